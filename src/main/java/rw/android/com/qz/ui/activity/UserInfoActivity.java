/*
 * Shows the signed-in user's account details and opens editors for them. Each time the screen
 * resumes it fetches the user info from ApiService, caches it through UserManager and fills three
 * SuperTextView rows with the code, name and QQ values. Taps on the name and QQ rows pass the
 * cached value to EditTextActivity with a type of 0 or 1. Returning from an edit runs onResume
 * again, which fetches the info afresh. The fourth row opens EditPswActivity.
 */
package rw.android.com.qz.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.blankj.utilcode.util.ActivityUtils;

import rw.android.com.qz.R;
import rw.android.com.qz.api.ApiService;
import rw.android.com.qz.base.BaseActivity;
import rw.android.com.qz.callback.BaseHttpCallbackListener;
import rw.android.com.qz.model.UserInfoData;
import rw.android.com.qz.common.UserManager;

public class UserInfoActivity extends BaseActivity {
    @BindView(R.id.stv_text_1)
    SuperTextView mStvText1;
    @BindView(R.id.stv_text_2)
    SuperTextView mStvText2;
    @BindView(R.id.stv_text_3)
    SuperTextView mStvText3;
    @BindView(R.id.stv_text_4)
    SuperTextView mStvText4;

    private Intent intent;
    /**
     * Set only by the fetch callback and null until the first response arrives, which is why the
     * edit clicks check it.
     */
    private UserInfoData userInfo;

    @Override
    public void initView() {
        super.initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching in onResume rather than once at creation refreshes the rows after the user
        // comes back from an edit screen.
        ApiService.getInstance().getUserInfo(this, new BaseHttpCallbackListener<UserInfoData>() {
            @Override
            public Void onSuccess(UserInfoData data) {
                userInfo=data;
                UserManager.saveUserInfo(userInfo);
                mStvText1.setRightString(userInfo.getUserCode());
                mStvText2.setRightString(userInfo.getUserName());
                mStvText3.setRightString(userInfo.getQQ());
                return null;
            }
        });
    }

    @Override
    public void init2(Bundle savedInstanceState) {
        setToolbarStyle(0);
        setTitle("账户安全");
    }


    @OnClick({R.id.stv_text_2, R.id.stv_text_3, R.id.stv_text_4})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.stv_text_2:
                // Ignores the tap until the fetch has filled userInfo, since the intent must carry
                // the current value.
                if (userInfo == null) {
                    break;
                }
                intent = new Intent(this, EditTextActivity.class);
                intent.putExtra("type", 0);
                intent.putExtra("text", userInfo.getUserName());
                ActivityUtils.startActivity(this, intent);
                break;
            case R.id.stv_text_3:
                if (userInfo == null) {
                    break;
                }
                intent = new Intent(this, EditTextActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("text", userInfo.getQQ());
                ActivityUtils.startActivity(this, intent);

                break;
            // The password row needs no cached data, so it opens without a null check.
            case R.id.stv_text_4:
                ActivityUtils.startActivity(this, EditPswActivity.class);
                break;
        }
    }

    @Override
    public int getLayoutId2() {
        return R.layout.a_activity_user_info;
    }
}
