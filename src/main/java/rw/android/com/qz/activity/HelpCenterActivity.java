/*
 * Lists help-center FAQ entries and opens a detail screen for a tapped entry. init2 builds a
 * RecyclerView with a ThirdFragmentAdapter and a header view, registers this activity as the item
 * click listener and fetches the FAQ list. The fetched list replaces the adapter data. Each click
 * passes that entry's name and content to FQADetailsActivity as extras.
 */
package rw.android.com.qz.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import rw.android.com.qz.R;
import rw.android.com.qz.api.ApiService;
import rw.android.com.qz.base.BaseActivity;
import rw.android.com.qz.callback.BaseHttpCallbackListener;
import rw.android.com.qz.common.UserManager;
import rw.android.com.qz.model.FQAListData;
import rw.android.com.qz.model.UserInfoData;
import rw.android.com.qz.ui.activity.FQADetailsActivity;
import rw.android.com.qz.ui.adapter.ThirdFragmentAdapter;

public class HelpCenterActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.ll_toobar_content)
    LinearLayout mLlToobarContent;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.rlv_content)
    RecyclerView mRlvContent;
    private ThirdFragmentAdapter thirdAdapter;
    private UserInfoData userInfo;

    @Override
    public void init2(Bundle bundle) {
        setToolbarStyle(0);
        setTitle("帮助中心");
        userInfo = UserManager.getUserInfo();
        // The parent is passed only so the header gets proper layout params; attachToRoot false
        // lets the adapter add it instead.
        View headerView = LayoutInflater.from(this)
                .inflate(R.layout.layout_header_third, (ViewGroup) mRlvContent.getParent(), false);
        mRlvContent.setLayoutManager(new LinearLayoutManager(this));
        thirdAdapter = new ThirdFragmentAdapter();
        mRlvContent.setAdapter(thirdAdapter);
        thirdAdapter.addHeaderView(headerView);
        thirdAdapter.setOnItemClickListener(this);
        getFqaList();
    }

    private void getFqaList() {
        ApiService.getInstance().getNoviceHelp(this,"1", new BaseHttpCallbackListener<List<FQAListData>>() {
            @Override
            public Void onSuccess(List<FQAListData> result) {
                // If the bound views are already gone when the response arrives, the result is
                // dropped.
                if(null == mRlvContent){
                    return null;
                }
                // setNewData replaces any earlier list rather than appending to it.
                thirdAdapter.setNewData(result);
                return null;
            }
        });
    }

    @Override
    public int getLayoutId2() {
        return R.layout.ac_help_center_layout;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position is used directly as an index into the adapter's data list.
        FQAListData fqaListData = thirdAdapter.getData().get(position);
        Intent intent = new Intent(this, FQADetailsActivity.class);
        intent.putExtra("CommonName",fqaListData.getCommonName());
        intent.putExtra("CommonContent",fqaListData.getCommonContent());
        // The extra keys "CommonName" and "CommonContent" must match what FQADetailsActivity
        // reads.
        com.blankj.utilcode.util.ActivityUtils.startActivity(this, intent);
    }

}
