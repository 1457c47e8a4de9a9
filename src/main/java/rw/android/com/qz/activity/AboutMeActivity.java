/*
 * Shows the "about us" screen with two rows, user agreement and privacy policy. Each row opens
 * FullWebViewActivity with a page address and a title.
 */
package rw.android.com.qz.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import rw.android.com.qz.R;
import rw.android.com.qz.base.BaseActivity;

public class AboutMeActivity extends BaseActivity  implements View.OnClickListener{
    @BindView(R.id.user_agreement)
    RelativeLayout user_agreement;
    @BindView(R.id.privacy_policy)
    RelativeLayout privacy_policy;
    private Intent intent;

    @Override
    public void init2(Bundle savedInstanceState) {
        // The argument 0 selects a toolbar style defined in BaseActivity.
        setToolbarStyle(0);
        setTitle("关于我们");
        user_agreement.setOnClickListener(this);
        privacy_policy.setOnClickListener(this);
    }

    @Override
    public int getLayoutId2() {
        return R.layout.ac_about_me_layout;
    }

    /**
     * Both cases pass the same two extras, "url" and "title", which the web activity reads by
     * these keys. Clicks on any other id are ignored. The intent field is overwritten on each
     * click.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.user_agreement:
                intent = new Intent(this, FullWebViewActivity.class);
                intent.putExtra("url", "http://203.0.113.1/xy.html");
                intent.putExtra("title", "用户协议");
                com.blankj.utilcode.util.ActivityUtils.startActivity(intent);
                break;
            case R.id.privacy_policy:
                intent = new Intent(this, FullWebViewActivity.class);
                intent.putExtra("url", "http://203.0.113.1/yszc.html");
                intent.putExtra("title", "隐私政策");
                com.blankj.utilcode.util.ActivityUtils.startActivity(intent);
                break;
        }
    }
}
