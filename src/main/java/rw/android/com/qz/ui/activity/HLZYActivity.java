/*
 * Moves a dividend amount. The entered amount must be non-empty after trimming. A confirmation
 * dialog that ignores back presses and outside taps then asks for a choice. Choice 1 sends
 * HlAmount to dividendTransfer; on success it posts MessageEvent 1003 and closes.
 */
package rw.android.com.qz.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.blankj.utilcode.util.ToastUtils;

import java.util.Map;

import rw.android.com.qz.R;
import rw.android.com.qz.api.ApiService;
import rw.android.com.qz.base.BaseActivity;
import rw.android.com.qz.callback.BaseHttpCallbackListener;
import rw.android.com.qz.common.EventBusHelper;
import rw.android.com.qz.common.MessageEvent;
import rw.android.com.qz.common.UserManager;
import rw.android.com.qz.model.BaseData;
import rw.android.com.qz.widget.dialog.CheckTransferDialog;

public class HLZYActivity extends BaseActivity {

    @BindView(R.id.et_text)
    EditText mEtText;
    @BindView(R.id.stv_submit)
    SuperTextView mStvSubmit;

    @Override
    public void init2(Bundle savedInstanceState) {
        setToolbarStyle(0);
        setTitle("分红转移");
    }

    @Override
    public int getLayoutId2() {
        return R.layout.a_activity_hlzy;
    }


    @OnClick(R.id.stv_submit)
    public void onViewClicked() {
        // Only emptiness is checked; the amount is not parsed as a number here.
        if (TextUtils.isEmpty(mEtText.getText().toString().trim())) {
            ToastUtils.showShort("请输入金额");
            return;
        }
        // With back and outside dismissal disabled, the dialog closes only through one of its two
        // buttons.
        new com.lxj.xpopup.XPopup.Builder(this)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(new CheckTransferDialog(this, "是否确认转移?", "放弃",
                        "确认", new CheckTransferDialog.ChoiceListener() {
                    @Override
                    public void onChoose(int choice) {
                        // Only choice 1 sends the request; any other value closes without action.
                        if (choice == 1) {
                            Map<String, Object> map = UserManager.getBaseParams();
                            // The amount is read again when confirm is pressed, not captured when
                            // the dialog opened.
                            map.put("HlAmount", mEtText.getText().toString().trim());
                            ApiService.getInstance().dividendTransfer(HLZYActivity.this, map, new BaseHttpCallbackListener<BaseData>() {
                                @Override
                                public Void onSuccess(BaseData result) {
                                    EventBusHelper.post(new MessageEvent(1003));
                                    finish();
                                    return null;
                                }
                            });
                        }
                    }
                }))
                .show();
    }
}
