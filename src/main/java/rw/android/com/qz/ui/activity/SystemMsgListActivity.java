/*
 * Shows the list of system bulletins and opens the detail screen for a tapped row. initData builds
 * the RecyclerView and adapter, and initView requests the bulletins through ApiService. The
 * success callback fills the adapter that initData created, so that adapter must exist before the
 * response arrives. A row tap reads that row's id from the adapter's data and passes it to
 * SystemMsgDetailsActivity as the "Id" extra.
 */
package rw.android.com.qz.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import rw.android.com.qz.R;
import rw.android.com.qz.api.ApiService;
import rw.android.com.qz.base.BaseActivity;
import rw.android.com.qz.callback.BaseHttpCallbackListener;
import rw.android.com.qz.model.SystemMsgListData;
import rw.android.com.qz.ui.adapter.SystemMsgListAdapter;

public class SystemMsgListActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.rlv_content)
    RecyclerView mRlvContent;
    private SystemMsgListAdapter adapter;
    /**
     * Reused for every tap; each click replaces it with a fresh Intent before starting the detail
     * screen.
     */
    private Intent intent;

    @Override
    public int getLayoutId2() {
        return R.layout.a_activity_system_msg_list;
    }

    @Override
    public void initData() {
        super.initData();
        mRlvContent.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SystemMsgListAdapter();
        mRlvContent.setAdapter(adapter);
        // onItemClick below is the callback this activity supplies to the adapter for row taps.
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void init2(Bundle savedInstanceState) {
        setToolbarStyle(0);
        setTitle("系统公告");
    }

    @Override
    public void initView() {
        super.initView();
        ApiService.getInstance().getSystemBulletins(this, new BaseHttpCallbackListener<List<SystemMsgListData>>() {
            @Override
            public Void onSuccess(List<SystemMsgListData> data) {
                // setNewData replaces the whole list, so each successful request shows only the
                // latest server result.
                adapter.setNewData(data);
                return null;
            }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        intent = new Intent(this,SystemMsgDetailsActivity.class);
        // The position indexes this.adapter's own data list, not the adapter parameter, which is
        // the same adapter under its base type.
        intent.putExtra("Id",this.adapter.getData().get(position).getId());
        com.blankj.utilcode.util.ActivityUtils.startActivity(this, intent);
    }
}
