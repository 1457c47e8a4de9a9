/*
 * Shows a list of group-buy products and opens the group creation screen when any row is tapped.
 * Once the view fields are bound, init2 sets the toolbar style and title and attaches an
 * AllShopAdapter to the list view. It then fills the shared list with the strings "0" to "4" and
 * hands that list to the adapter. A click listener on the list starts CreateGroupBuyActivity
 * whichever row was tapped.
 */
package rw.android.com.qz.GroupBuy.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.ArrayList;
import java.util.List;

import rw.android.com.qz.GroupBuy.adapter.AllShopAdapter;
import rw.android.com.qz.R;
import rw.android.com.qz.base.BaseActivity;

/**
 * 全部 拼团商品列表
 */
public class AllShopActivity extends BaseActivity {
    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.toobar_left_back)
    ImageView toobarLeftBack;
    @BindView(R.id.toobar_left_text)
    TextView toobarLeftText;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right_button)
    ImageView toolbarRightButton;
    @BindView(R.id.toolbar_subtitle)
    TextView toolbarSubtitle;
    @BindView(R.id.setting_layout)
    LinearLayout settingLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ll_toobar_content)
    LinearLayout llToobarContent;
    @BindView(R.id.llay_search)
    LinearLayout llaySearch;
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.rotate_header_list_view_frame)
    PtrClassicFrameLayout rotateHeaderListViewFrame;


    /**
     * Built in init2; the list view reads its rows through this adapter.
     */
    private AllShopAdapter adapter;
    /**
     * Row data for the adapter; init2 appends to it, so each run of init2 adds five more entries.
     */
    List<String> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding fills the @BindView fields from the inflated layout, so any code that touches
        // listview before this line sees null.
        ButterKnife.bind(this);

    }

    @Override
    public void init2(Bundle savedInstanceState) {
        setToolbarStyle(3);
        setTitle("全部商品");
        adapter = new AllShopAdapter(getApplicationContext());
        listview.setAdapter(adapter);
        // Five passes add "0" through "4", so the list shows five rows.
        for (int i = 0; i < 5; i++) {
            list.add(i + "");
        }
        adapter.setList(list);
        // Makes the list view redraw from the list just passed in.
        adapter.notifyDataSetChanged();

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position and id are ignored, so every row opens the same screen.
                startActivity(new Intent(AllShopActivity.this, CreateGroupBuyActivity.class));
            }
        });
    }

    @Override
    public int getLayoutId2() {
        // The ids looked up for the @BindView fields must exist in this layout.
        return R.layout.acti_all_shop;
    }
}
