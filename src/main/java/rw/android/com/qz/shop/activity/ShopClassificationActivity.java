/*
 * Shows shop categories in two lists. The left list holds top-level categories from
 * getShopCategory, and the right list shows what getCategoryList returns for the left item chosen
 * last. Loading the categories also loads the right list for the first category, so both panes are
 * filled when the screen opens. The activity stays registered on EventBus for its lifetime and
 * closes itself on message code 5000.
 */
package rw.android.com.qz.shop.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rw.android.com.qz.R;
import rw.android.com.qz.api.ApiService;
import rw.android.com.qz.base.BaseActivity;
import rw.android.com.qz.callback.BaseHttpCallbackListener;
import rw.android.com.qz.common.EventBusHelper;
import rw.android.com.qz.common.MessageEvent;
import rw.android.com.qz.model.ShopCategoryListData;
import rw.android.com.qz.model.ShopgetCategoryData;
import rw.android.com.qz.shop.adapter.CategoryAdapter;
import rw.android.com.qz.shop.adapter.ParentCategoryAdapter;
import rw.android.com.qz.util.ToastUtil;

/*
* 商品分类
* */
public class ShopClassificationActivity extends BaseActivity {

    @BindView(R.id.one_list)
    ListView one_list;

    @BindView(R.id.two_list)
    ListView two_list;

    /**
     * The server list replaces this list whole on load. The click listener indexes it by the
     * clicked row, so it must stay the same list the left adapter was built with.
     */
    private List<ShopgetCategoryData.DataBean> categoryList = new ArrayList<>();
    private CategoryAdapter oneAdapter;
    private ParentCategoryAdapter twoAdapter;

    @Override
    public int getLayoutId2() {
        return R.layout.ac_shop_classification_layout;
    }

    @Override
    public void init2(Bundle savedInstanceState) {
        setToolbarStyle(2);
        setTitle("商品分类");
        EventBusHelper.register(this);

        loadCategories(); // 加载分类列表接口

        // Rows exist only after loadCategories sets the adapter, so position indexes categoryList,
        // which backs that adapter.
        one_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                oneAdapter.setSelectedPosition(position);
                loadCategoryGoods(categoryList.get(position).getCate_id());
            }
        });
    }

    private void loadCategories() {
        ApiService.getInstance().getShopCategory(this, new BaseHttpCallbackListener<ShopgetCategoryData>() {
            @Override
            public Void onSuccess(ShopgetCategoryData data) {
                // An empty list shows a toast and sets no adapter, which leaves both lists blank.
                if (data.getData().size()!=0){

                    categoryList = data.getData();
                    int firstCateId = categoryList.get(0).getCate_id();
                    oneAdapter = new CategoryAdapter(ShopClassificationActivity.this, categoryList);
                    one_list.setAdapter(oneAdapter);

                    loadCategoryGoods(firstCateId); // 加载一级目录商品数据
                }else {
                    ToastUtil.showToast("暂无分类数据");
                }
                return null;
            }
        });
    }


    // 加载一级目录商品数据
    private void loadCategoryGoods(int cate_id) {

        ApiService.getInstance().getCategoryList(this, cate_id, new BaseHttpCallbackListener<ShopCategoryListData>() {
            @Override
            public Void onSuccess(ShopCategoryListData data) {

                // Each response builds a fresh adapter that replaces the previous one, so the
                // right list shows only the latest result. If two requests overlap, whichever
                // response arrives last wins.
                twoAdapter = new ParentCategoryAdapter(ShopClassificationActivity.this, data.getData());
                two_list.setAdapter(twoAdapter);
                return null;
            }
        });
    }


    // EventBus 消息通知
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(MessageEvent messageEvent) {
        // Code 5000 closes this screen; other codes are ignored.
        if (messageEvent.code == 5000) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in init2, so EventBus stops delivering to a destroyed
        // activity.
        EventBusHelper.unregister(this);
    }
}
