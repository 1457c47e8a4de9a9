/*
 * Shows a two-level category browser. loadCategories fetches the top level into one_list and
 * immediately loads the first category's children into two_list. Tapping a top-level row marks it
 * selected and fetches that category's children, replacing two_list's adapter. The click handler
 * indexes categories, which loadCategories replaces with the same server list given to the
 * adapter, so row positions and list indexes stay aligned. Status bar styling goes through
 * SimpleImmersionProxy via the forwarded lifecycle callbacks.
 */
package rw.android.com.qz.fragment;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.barlibrary.ImmersionBar;
import com.gyf.barlibrary.SimpleImmersionOwner;
import com.gyf.barlibrary.SimpleImmersionProxy;

import java.util.ArrayList;
import java.util.List;

import rw.android.com.qz.R;
import rw.android.com.qz.api.ApiService;
import rw.android.com.qz.callback.BaseHttpCallbackListener;
import rw.android.com.qz.model.ShopCategoryListData;
import rw.android.com.qz.model.ShopgetCategoryData;
import rw.android.com.qz.shop.adapter.CategoryAdapter;
import rw.android.com.qz.shop.adapter.ParentCategoryAdapter;
import rw.android.com.qz.util.ToastUtil;

/**
 * 新搞到买 - 分类页面
 */
public class NewFunToBuyFenleiFragment extends Fragment implements SimpleImmersionOwner {

    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.ll_toobar_content)
    LinearLayout mLlToobarContent;

    @BindView(R.id.one_list)
    ListView one_list;

    @BindView(R.id.two_list)
    ListView two_list;

    /**
     * Replaced by the server list on load; row positions in one_list index into it.
     */
    private List<ShopgetCategoryData.DataBean> categories = new ArrayList<>();
    private CategoryAdapter categoryAdapter;
    private ParentCategoryAdapter subCategoryAdapter;

    private SimpleImmersionProxy immersionDelegate = new SimpleImmersionProxy(this);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ac_fragment_new_fun_to_buy_fenlei_layout, null);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        mToolbarTitle.setText("商品分类");
        mLlToobarContent.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.rgb_FF8307));
        loadCategories();
        // The listener is attached before any data arrives, but one_list has no rows until
        // loadCategories installs the adapter.
        one_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position drives both the highlight and the category id, which relies on
                // categories matching the adapter's rows.
                categoryAdapter.setSelectedPosition(position);
                loadSubCategories(categories.get(position).getCate_id());
            }
        });
    }

    private void loadCategories() {
        ApiService.getInstance().getShopCategory(getActivity(), new BaseHttpCallbackListener<ShopgetCategoryData>() {
            @Override
            public Void onSuccess(ShopgetCategoryData result) {
                // An empty result installs no adapters and only shows a toast.
                if (result.getData().size() != 0) {
                    categories = result.getData();
                    // The first category is loaded by default; with ids [5, 9] the right-hand list
                    // first shows category 5's children.
                    int id = result.getData().get(0).getCate_id();
                    categoryAdapter = new CategoryAdapter(getActivity(), categories);
                    one_list.setAdapter(categoryAdapter);
                    loadSubCategories(id);
                } else {
                    ToastUtil.showToast("暂无分类数据");
                }
                return null;
            }
        });
    }

    private void loadSubCategories(int categoryId) {
        ApiService.getInstance().getCategoryList(getActivity(), categoryId, new BaseHttpCallbackListener<ShopCategoryListData>() {
            @Override
            public Void onSuccess(ShopCategoryListData result) {
                // Each response builds a new adapter, so two_list shows the children from
                // whichever response was handled last.
                subCategoryAdapter = new ParentCategoryAdapter(getActivity(), result.getData());
                two_list.setAdapter(subCategoryAdapter);
                return null;
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        immersionDelegate.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        immersionDelegate.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        immersionDelegate.onHiddenChanged(hidden);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        immersionDelegate.onConfigurationChanged(newConfig);
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true).statusBarColor(R.color.rgb_FF8307).init();
    }

    @Override
    public boolean immersionBarEnabled() {
        return true;
    }

}
