/*
 * Lists the user's withdrawal accounts and lets the user add, edit or delete them. initView
 * fetches the accounts and fills the adapter, and every change leads back to initView to reload
 * the list. A deletion reloads from its success callback. The add and edit screens are opened
 * without a result callback, so this screen instead listens on EventBus and reloads when an event
 * with code 1001 arrives. Registration in init2 is paired with unregistration in onDestroy, so
 * events reach the activity only while it lives.
 */
package rw.android.com.qz.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

import rw.android.com.qz.R;
import rw.android.com.qz.api.ApiService;
import rw.android.com.qz.base.BaseActivity;
import rw.android.com.qz.callback.BaseHttpCallbackListener;
import rw.android.com.qz.common.EventBusHelper;
import rw.android.com.qz.common.MessageEvent;
import rw.android.com.qz.common.UserManager;
import rw.android.com.qz.model.WithdrawalsAccountData;
import rw.android.com.qz.ui.adapter.TXAccountListAdapter;

public class TXAccountListActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener {
    /**
     * Holds the last intent built for the edit screen; it is overwritten on each edit tap.
     */
    private Intent intent;

    @BindView(R.id.rlv_content)
    RecyclerView mRlvContent;
    @BindView(R.id.iv_add_account)
    ImageView mIvAddAccount;
    private TXAccountListAdapter adapter;

    @Override
    public int getLayoutId2() {
        return R.layout.a_activity_tx_account_list;
    }


    @Override
    public void initData() {
        super.initData();
        mRlvContent.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TXAccountListAdapter();
        mRlvContent.setAdapter(adapter);
        adapter.setOnItemChildClickListener(this);
    }

    @Override
    public void init2(Bundle savedInstanceState) {
        // Registers for the @Subscribe method below; without this, the 1001 reload events would
        // never reach onMoonEvent.
        EventBusHelper.register(this);
        setToolbarStyle(0);
        setTitle("提现账户");
    }

    @Override
    public void initView() {
        super.initView();
        ApiService.getInstance().getWithdrawalsAccounts(this, new BaseHttpCallbackListener<List<WithdrawalsAccountData>>() {
            @Override
            public Void onSuccess(List<WithdrawalsAccountData> data) {
                adapter.setNewData(data);
                // Runs after setNewData so the empty view reflects the list just loaded, including
                // an empty result.
                UserManager.setEmptyView(adapter, mRlvContent);
                return null;
            }
        });
    }

    /**
     * Opens the account editor with no "data" extra, which is how it is started for a new account
     * rather than an edit.
     */
    @OnClick(R.id.iv_add_account)
    public void onViewClicked() {
        com.blankj.utilcode.util.ActivityUtils.startActivity(this, EditTXCardAccountActivity.class);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(MessageEvent event) {
        // Only code 1001 triggers a reload; events with any other code are ignored here.
        if (event.code == 1001) {
            initView();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters so the bus stops holding and calling this activity after it is destroyed.
        EventBusHelper.unregister(this);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Declared outside the switch because only the delete case fills it.
        Map<String, Object> params;
        switch (view.getId()) {
            case R.id.iv_et:
                WithdrawalsAccountData data = this.adapter.getData().get(position);
                intent = new Intent(this, EditTXCardAccountActivity.class);
                Bundle bundle = new Bundle();
                // The whole account object travels as a Serializable under "data", so the editor
                // can prefill its fields from it.
                bundle.putSerializable("data", data);
                intent.putExtras(bundle);
                com.blankj.utilcode.util.ActivityUtils.startActivity(this, intent);
                break;
            case R.id.iv_del:
                params = UserManager.getBaseParams();
                // The server identifies the account to delete by its bankGUID, added to the shared
                // base parameters.
                params.put("bankGUID", this.adapter.getData().get(position).getBankGUID());
                ApiService.getInstance().deleteWithdrawalsAccount(this, params, new BaseHttpCallbackListener<Void>() {
                    @Override
                    public Void onSuccess(Void data) {
                        // Reloads from the server instead of removing the row locally, so the list
                        // matches what the server kept.
                        initView();
                        return null;
                    }
                });

                break;
        }
    }
}
