/*
 * Launch screen that holds back entry until the privacy agreement is accepted, then routes to a
 * single next page. If the stored "Privacy" flag is false, a dialog is shown and agreeing
 * navigates; otherwise navigation runs after a one-second delay. navigateToNextPage picks the next
 * activity from stored flags and the token, starts it and finishes this one, acting at most once
 * per instance.
 */
package rw.android.com.qz.ui.activity;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.gyf.barlibrary.ImmersionBar;

import rw.android.com.qz.R;
import rw.android.com.qz.dialog.PrivacyDialog;
import rw.android.com.qz.widget.CommonVideo;

public class SplashActivity extends AppCompatActivity {
    @BindView(R.id.iv_content)
    ImageView mIvContent;
    @BindView(R.id.top_view)
    View mTopView;
    @BindView(R.id.btn_submit)
    Button mBtnSubmit;
    @BindView(R.id.cv_view)
    CommonVideo mCvView;
    private ImmersionBar immersionBar;
    /**
     * Guard that makes navigateToNextPage act only on its first call.
     */
    private Boolean navigated = false;
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_activity_splash);
        unbinder = ButterKnife.bind(this);

        initImmersionBar();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//判断当前手机版本号是否不低于23
            getWindow().getDecorView().setSystemUiVisibility(//6.0才用
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR |//全局黑色
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        if (!SPUtils.getInstance().getBoolean("Privacy", false)) {
            showPrivacyDialog();
        } else {
            // A Handler built without a Looper uses the current thread's looper, which in onCreate
            // is the main thread, so the delayed navigation runs on the UI thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    navigateToNextPage();
                }
            }, 1000);
        }
    }

    private void showPrivacyDialog() {
        PrivacyDialog privacyDialog = new PrivacyDialog(this);
        privacyDialog.setAgreeListener(new PrivacyDialog.AgreeListener() {
            @Override
            public void onAgree() {
                // Navigation starts before the flag is saved and the dialog dismissed; the saved
                // flag makes later launches skip the dialog.
                navigateToNextPage();
                SPUtils.getInstance().put("Privacy", true);
                privacyDialog.dismiss();
            }
        });
        privacyDialog.setDisagreeListener(new PrivacyDialog.DisagreeListener() {
            @Override
            public void onDisagree() {
                // Declining closes the splash screen without starting any other page.
                finish();
            }
        });
        privacyDialog.show();
    }

    private void navigateToNextPage() {
        if (!navigated) {
            navigated = true;
            // With no "welcome" flag the user goes to WelcomeActivity. With welcome set but no
            // "only_login" flag they go to LoginActivity. With both set they go to MainActivity if
            // a non-empty token is stored, otherwise to LoginActivity.
            if (!SPUtils.getInstance().getBoolean("welcome", false)) {
                ActivityUtils.startActivity(this, WelcomeActivity.class);
            } else if (!SPUtils.getInstance().getBoolean("only_login", false)) {
                ActivityUtils.startActivity(this, LoginActivity.class);
            } else {
                if (!TextUtils.isEmpty(SPUtils.getInstance().getString("token"))) {
                    ActivityUtils.startActivity(this, MainActivity.class);
                } else {
                    ActivityUtils.startActivity(this, LoginActivity.class);
                }
            }
            finish();
        }
    }

    protected void initImmersionBar() {
        //设置共同沉浸式样式
        immersionBar = ImmersionBar.with(this);
        // When the layout has top_view, it becomes the title-bar spacer under a transparent status
        // bar; without it only the default bar setup is applied.
        View view = findViewById(R.id.top_view);
        if (view != null) {
            immersionBar.titleBar(view).fitsSystemWindows(false).statusBarColor(R.color.transparent);
        }
        immersionBar.init();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the bindings made in onCreate.
        unbinder.unbind();
    }
}
