/*
 * Lists withdrawal entries and starts a withdrawal application. initData attaches a
 * WithdrawAdapter to the RecyclerView, and initView fetches the cash list from ApiService into it.
 * An EventBus message with code 1002 repeats that fetch. The confirm button first checks with the
 * server through checkAddCashTime, using parameters from UserManager, and opens
 * ApplyWithdrawalActivity only on success. The EventBus registration made in init2 is released in
 * onDestroy.
 */
package rw.android.com.qz.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rw.android.com.qz.R;
import rw.android.com.qz.api.ApiService;
import rw.android.com.qz.base.BaseActivity;
import rw.android.com.qz.callback.BaseHttpCallbackListener;
import rw.android.com.qz.model.WithdrawData;
import rw.android.com.qz.ui.adapter.WithdrawAdapter;
import rw.android.com.qz.common.EventBusHelper;
import rw.android.com.qz.common.MessageEvent;
import rw.android.com.qz.common.UserManager;

public class WithdrawActivity extends BaseActivity {
    @BindView(R.id.rlv_content)
    RecyclerView mRlvContent;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;

    /**
     * Created in initData; the fetch callback in initView writes into it, so it must exist before
     * a response arrives.
     */
    private WithdrawAdapter adapter;

    @Override
    public void init2(Bundle savedInstanceState) {
        EventBusHelper.register(this);
        setToolbarStyle(0);
        setTitle("我要提现");
    }

    @Override
    public void initData() {
        super.initData();

        mRlvContent.setLayoutManager(new LinearLayoutManager(this));
        adapter = new WithdrawAdapter();
        mRlvContent.setAdapter(adapter);
    }

    @Override
    public void initView() {
        super.initView();
        ApiService.getInstance().getCashList(this, new BaseHttpCallbackListener<List<WithdrawData>>() {
            @Override
            public Void onSuccess(List<WithdrawData> data) {
                adapter.setNewData(data);
                return null;
            }
        });
    }

    @OnClick(R.id.tv_confirm)
    public void onViewClicked() {

        Map<String,Object> map= UserManager.getWithdrawParams();
        // A failed check never reaches onSuccess, so the user stays on this screen.
        ApiService.getInstance().checkAddCashTime(this, map, new BaseHttpCallbackListener<Void>() {
            @Override
            public Void onSuccess(Void data) {
                ActivityUtils.startActivity(WithdrawActivity.this, ApplyWithdrawalActivity.class);
                return null;
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusHelper.unregister(this);
    }

    /**
     * Any event code other than 1002 is ignored; 1002 reloads the list by calling initView again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(MessageEvent event) {
        if (event.code == 1002)
            initView();
    }


    @Override
    public int getLayoutId2() {
        return R.layout.a_activity_withdraw;
    }
}
