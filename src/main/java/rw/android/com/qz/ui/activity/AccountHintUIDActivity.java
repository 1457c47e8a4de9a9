/*
 * Shows a QR code made from the signed-in user's getApliayUid value, drawn 140 dp square under a
 * fixed title. The submit button just closes the screen.
 */
package rw.android.com.qz.ui.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import rw.android.com.qz.R;
import rw.android.com.qz.base.BaseActivity;
import rw.android.com.qz.common.UserManager;
import rw.android.com.qz.model.UserInfoData;

public class AccountHintUIDActivity extends BaseActivity {

    @BindView(R.id.iv_qr_code)
    ImageView mIvQrCode;
    @BindView(R.id.stv_submit)
    SuperTextView mStvSubmit;

    @Override
    public void initView() {
        super.initView();

        UserInfoData data = UserManager.getUserInfo();
        // Both sides are 140 dp converted to pixels, so the bitmap is square.
        // UserManager.getUserInfo must return a non-null user here.
        Bitmap mBitmap = CodeUtils.createImage(data.getApliayUid(), UserManager.dp2px(this,140.0F),UserManager.dp2px(this,140.0F), null);
        mIvQrCode.setImageBitmap(mBitmap);
    }

    @Override
    public void init2(Bundle savedInstanceState) {
        setToolbarStyle(0);
        setTitle("如何获得我的支付宝UID");
    }

    @Override
    public int getLayoutId2() {
        return R.layout.a_activity_account_hint_uid;
    }

    @OnClick(R.id.stv_submit)
    public void onViewClicked() {
        // Closing is all the button does; no result is set.
        finish();
    }
}
