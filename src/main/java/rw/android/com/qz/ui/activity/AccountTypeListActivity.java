/*
 * Manages the receiving accounts of one payment type, given as the AccountListData passed under
 * "data". Every list request goes through loadAccounts, which also carries an optional account id
 * and status, so the same call both changes an account's status and reloads the list. The list
 * reloads in onResume, after a delete, after a status choice and on EventBus event 1001. After
 * each load the add button is shown for an empty list and hidden otherwise, and it opens the edit
 * screen that matches the pay order.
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

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rw.android.com.qz.R;
import rw.android.com.qz.activity.ModifyAlipayActivity;
import rw.android.com.qz.api.ApiService;
import rw.android.com.qz.base.BaseActivity;
import rw.android.com.qz.callback.BaseHttpCallbackListener;
import rw.android.com.qz.common.EventBusHelper;
import rw.android.com.qz.common.MessageEvent;
import rw.android.com.qz.common.UserManager;
import rw.android.com.qz.model.AccountListData;
import rw.android.com.qz.model.StringMsgData;
import rw.android.com.qz.ui.adapter.AccountTypeListAdapter;
import rw.android.com.qz.widget.dialog.StringListDialog;

public class AccountTypeListActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.rlv_content)
    RecyclerView mRlvContent;
    @BindView(R.id.iv_add_account)
    ImageView mIvAddAccount;

    private AccountTypeListAdapter accountTypeAdapter;
    /**
     * Read from the intent in init2 and used by every later request and by the add button, so it
     * must be present and non-null.
     */
    private AccountListData payAccount;

    @Override
    public void init2(Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroy, so onMoonEvent gets events between those
        // two calls.
        EventBusHelper.register(this);

        setToolbarStyle(0);

        payAccount = (AccountListData) getIntent().getSerializableExtra("data");
        // Pay orders 1 and 2 add a suffix to the pay name in the title; any other order shows the
        // name alone.
        if(payAccount.getPayOrder() == 1 || payAccount.getPayOrder() == 2){
            setTitle(payAccount.getPayName()+"收款账户");
        }else{
            setTitle(payAccount.getPayName());
        }

    }

    @Override
    protected void onResume(){
        super.onResume();
        // Sends empty PaymentCodeGUID and Status values, the same as the other plain refreshes.
        loadAccounts("","");
    }

    @Override
    public void initView() {
        super.initView();
    }


    private void loadAccounts(String paymentCodeGuid,String status){
        // Starts from the shared base parameters, then adds the pay order and PayGUID of
        // payAccount plus the given account id and status.
        Map<String,Object> map = UserManager.getBaseParams();
        map.put("PayOrder",payAccount.getPayOrder());
        map.put("PaymentCodeGUID",paymentCodeGuid);
        map.put("PayGUID",payAccount.getPayGUID());
        map.put("Status",status);
        ApiService.getInstance().getMyReceivingAccounts(this, map, new BaseHttpCallbackListener<List<AccountListData>>() {
            @Override
            public Void onSuccess(List<AccountListData> list) {
                // A null or empty response shows the add button, and any account in the response
                // hides it.
                if(list!=null && list.size() > 0){
                    mIvAddAccount.setVisibility(View.GONE);
                }else{
                    mIvAddAccount.setVisibility(View.VISIBLE);
                }
                accountTypeAdapter.setNewData(list);
                UserManager.setEmptyView(accountTypeAdapter,mRlvContent);
                return null;
            }
        });
    }

    @Override
    public void initData() {
        super.initData();

        mRlvContent.setLayoutManager(new LinearLayoutManager(this));
        accountTypeAdapter = new AccountTypeListAdapter();
        mRlvContent.setAdapter(accountTypeAdapter);
        accountTypeAdapter.setOnItemChildClickListener(this);
    }

    @Override
    public int getLayoutId2() {
        return R.layout.a_activity_account_type_list;
    }

    @OnClick(R.id.iv_add_account)
    public void onViewClicked() {
        // Order 1 opens EditWxAccountActivity, 2 opens EditAlipayAccountActivity, 3 opens
        // EditAlipayToCardAccountActivity, and any other value opens EditCardAccountActivity.
        switch (payAccount.getPayOrder()){
            case 1:
                ActivityUtils.startActivity(this,EditWxAccountActivity.class);
                break;
            case 2:
                ActivityUtils.startActivity(this,EditAlipayAccountActivity.class);
                break;
            case 3:
                ActivityUtils.startActivity(this,EditAlipayToCardAccountActivity.class);
                break;
            default:
                ActivityUtils.startActivity(this,EditCardAccountActivity.class);
                break;

        }

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The account is taken from the adapter's data at the tapped position before the view id
        // picks the action.
        AccountListData account = accountTypeAdapter.getData().get(position);
        switch (view.getId()){
            case R.id.iv_del:
                Map<String,Object> map = UserManager.getBaseParams();
                map.put("PaymentCodeGUID",account.getPaymentCodeGUID());
                // After the delete succeeds, the list reloads and event 1005 is posted.
                ApiService.getInstance().deleteReceivingAccount(this, map, new BaseHttpCallbackListener<Void>() {
                    @Override
                    public Void onSuccess(Void aVoid) {
                        loadAccounts("","");
                        EventBusHelper.post(new MessageEvent(1005));
                        return null;
                    }
                });
                break;
            case R.id.iv_strat:
                List<StringMsgData> mData = new ArrayList<>();
                // One option is offered. It is labelled by whether the status is 0, and it carries
                // the account's PaymentCodeGUID as its id and its status as the third argument.
                mData.add(new StringMsgData(account.getPaymentCodeGUID(),(account.getStatus() == 0)?"启动":"停用",account.getStatus()));
                new com.lxj.xpopup.XPopup.Builder(this)
                        .asCustom(new StringListDialog(this, mData, new StringListDialog.SelectListener() {
                                    // Type 3 does nothing, type 0 sends Status "1", and any other
                                    // type sends Status "0"; each of these calls passes the
                                    // option's id through loadAccounts.
                                    @Override
                                    public void onSelect(StringMsgData data) {
                                        //刷新
                                        if(data.getType() == 3){
                                        }else if(data.getType() == 0){
                                            loadAccounts(data.getId(),"1");
                                        }else{
                                            loadAccounts(data.getId(),"0");
                                        }
                                    }
                                }))
                        .show();
                break;
            case R.id.iv_et:
                Intent intent = new Intent(this,ModifyAlipayActivity.class);
                // The edit screen receives only the account's PaymentCodeGUID, under the key
                // "PaymentCodeGUID".
                intent.putExtra("PaymentCodeGUID",account.getPaymentCodeGUID());
                ActivityUtils.startActivity(intent);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(MessageEvent event) {
        switch (event.code) {
            // Event 1001 reloads the list; other codes are ignored.
            case 1001:
                loadAccounts("","");//刷新提现账号列表
                break;
        }
    }

    @Override
    protected void onDestroy(){
        super.onDestroy();
        EventBusHelper.unregister(this);
    }

}
