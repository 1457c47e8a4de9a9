/*
 * Lists the user's withdrawal accounts in a RecyclerView backed by AccountListAdapter. The list is
 * fetched again from getReceivingAccounts in every onResume, so it refreshes each time the screen
 * comes back to the front. Tapping an item opens AccountTypeListActivity with that item passed as
 * a Serializable under "data".
 */
package rw.android.com.qz.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.io.Serializable;
import java.util.List;

import rw.android.com.qz.R;
import rw.android.com.qz.api.ApiService;
import rw.android.com.qz.base.BaseActivity;
import rw.android.com.qz.callback.BaseHttpCallbackListener;
import rw.android.com.qz.model.AccountListData;
import rw.android.com.qz.ui.adapter.AccountListAdapter;

public class AccountListActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener{

    @BindView(R.id.rlv_content)
    RecyclerView mRlvContent;

    private AccountListAdapter accountAdapter;

    @Override
    public void initData() {
        super.initData();

        // The adapter and click listener are set up here. The data arrives later from onResume's
        // request, which replaces the adapter's contents through setNewData.
        mRlvContent.setLayoutManager(new LinearLayoutManager(this));
        accountAdapter = new AccountListAdapter();
        mRlvContent.setAdapter(accountAdapter);
        accountAdapter.setOnItemClickListener(this);
    }

    @Override
    public void init2(Bundle savedInstanceState) {
        setToolbarStyle(0);
        setTitle("提现账户");
    }

    @Override
    public void initView() {
        super.initView();
    }

    @Override
    protected void onResume(){
        super.onResume();
        ApiService.getInstance().getReceivingAccounts(this, new BaseHttpCallbackListener<List<AccountListData>>() {
            @Override
            public Void onSuccess(List<AccountListData> list) {
                // setNewData replaces the whole list with the response. The callback uses
                // accountAdapter, so initData must already have created it.
                accountAdapter.setNewData(list);
                return null;
            }
        });
    }

    @Override
    protected void onDestroy(){
        super.onDestroy();
    }

    @Override
    public int getLayoutId2() {
        return R.layout.a_activity_account_list;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The item is read from the adapter's current data at the clicked position.
        Intent intent = new Intent(this,AccountTypeListActivity.class);
        Bundle bundle = new Bundle();
        // putSerializable needs AccountListData to be Serializable; AccountTypeListActivity reads it back
        // with getSerializableExtra("data").
        bundle.putSerializable("data",accountAdapter.getData().get(position));
        intent.putExtras(bundle);
        ActivityUtils.startActivity(this,intent);
    }


}
