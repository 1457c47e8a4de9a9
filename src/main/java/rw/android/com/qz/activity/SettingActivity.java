/*
 * A settings screen that shows the phone number and nickname passed in as extras, and opens a
 * different screen for each tapped row. init2 uses the @BindView fields, so they must be bound
 * before it runs. Two rows are opened for a result: the nickname editor (10) and the account row
 * (10005). Either one returning RESULT_OK closes this screen, and 10005 also posts MessageEvent
 * 2000. Logging out asks for confirmation, then calls UserManager.logout and deletes the JPush
 * alias.
 */
package rw.android.com.qz.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.ActivityUtils;

import rw.android.com.qz.R;
import rw.android.com.qz.base.BaseActivity;
import rw.android.com.qz.common.EventBusHelper;
import rw.android.com.qz.common.MessageEvent;
import rw.android.com.qz.common.UserManager;
import rw.android.com.qz.dialog.SureDialog;
import rw.android.com.qz.ui.activity.AccountListActivity;
import rw.android.com.qz.ui.activity.EditPswActivity;

public class SettingActivity extends BaseActivity implements View.OnClickListener {
    private RelativeLayout nameLayout;
    private RelativeLayout addressLayout;
    private RelativeLayout realNameLayout;
    private RelativeLayout modifyPasswordLayout;
    private RelativeLayout withdrawalLayout;
    private RelativeLayout aboutMeLayout;
    private TextView loginOutView;
    private ImageView backButton;
    /**
     * Stays "" unless the "userguid" extra is non-empty; it is forwarded to ModifyNameActivity.
     */
    private String userGuid = "";
    private String NickName = "";
    @BindView(R.id.phone)
    TextView phone;
    /**
     * One Intent field is reused by the name and address cases, each of which replaces it.
     */
    Intent intent;
    @BindView(R.id.ll_toobar_content)
    LinearLayout mLlToobarContent;
    @BindView(R.id.nick_name)
    TextView nick_name;
    @BindView(R.id.rlay_account)
    RelativeLayout rlayAccount;

    @Override
    public void init2(Bundle savedInstanceState) {
        mLlToobarContent.setBackgroundColor(ContextCompat.getColor(this, R.color.setting_bg));
        setTitle("设置");
        // A missing or empty extra keeps the default value, and the bound TextViews keep their
        // layout text.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("userguid"))) {
            userGuid = getIntent().getStringExtra("userguid");
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("usercode"))) {
            phone.setText(getIntent().getStringExtra("usercode"));
        }
        // Read under the key "nikename" but forwarded as "NickName" to ModifyNameActivity.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("nikename"))) {
            NickName = getIntent().getStringExtra("nikename");
            nick_name.setText(getIntent().getStringExtra("nikename"));
        }
        // These views are looked up with findViewById here and are not among the bound fields.
        backButton = (ImageView) findViewById(R.id.toobar_left_back);
        backButton.setImageResource(R.mipmap.left_back_white_icon);
        nameLayout = (RelativeLayout) findViewById(R.id.relative_name);
        addressLayout = (RelativeLayout) findViewById(R.id.relative_address);
        realNameLayout = (RelativeLayout) findViewById(R.id.relative_real_name);
        modifyPasswordLayout = (RelativeLayout) findViewById(R.id.relative_modify_password);
        withdrawalLayout = (RelativeLayout) findViewById(R.id.relative_withdrawal_account);
        aboutMeLayout = (RelativeLayout) findViewById(R.id.relative_about_me);
        loginOutView = (TextView) findViewById(R.id.login_out);
        nameLayout.setOnClickListener(this);
        addressLayout.setOnClickListener(this);
        realNameLayout.setOnClickListener(this);
        modifyPasswordLayout.setOnClickListener(this);
        withdrawalLayout.setOnClickListener(this);
        aboutMeLayout.setOnClickListener(this);
        loginOutView.setOnClickListener(this);
        rlayAccount.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // All eight listeners set in init2 land here; an unmatched id does nothing.
        switch (v.getId()) {
            case R.id.rlay_account:
                // Request code 10005 is checked in onActivityResult.
                ActivityUtils.startActivityForResult(SettingActivity.this, EditPhoneActivity.class, 10005);
                break;
            case R.id.relative_name:
                intent = new Intent(SettingActivity.this, ModifyNameActivity.class);
                intent.putExtra("userguid", userGuid);
                intent.putExtra("NickName", NickName);
                // Request code 10 is checked in onActivityResult.
                startActivityForResult(intent, 10);
                break;
            case R.id.relative_address:
                intent = new Intent(SettingActivity.this, MyAddressActivity.class);
                intent.putExtra("type", "0");
                ActivityUtils.startActivity(intent);
                break;
            case R.id.relative_modify_password:
                ActivityUtils.startActivity(SettingActivity.this, EditPswActivity.class);
                break;
            case R.id.relative_withdrawal_account:
                ActivityUtils.startActivity(SettingActivity.this, AccountListActivity.class);
                break;
            case R.id.relative_about_me:
                ActivityUtils.startActivity(SettingActivity.this, AboutMeActivity.class);
                break;
            case R.id.relative_real_name:
                ActivityUtils.startActivity(SettingActivity.this, RealNameActivity.class);
                break;
            case R.id.login_out:
                SureDialog logoutDialog = new SureDialog(SettingActivity.this);
                logoutDialog.setMessage("是否退出登录？");
                logoutDialog.setYes("确定", new SureDialog.YesListener() {
                    @Override
                    public void onYes() {
                        UserManager.logout();
                        JPushInterface.deleteAlias(SettingActivity.this, 0);
                    }
                });
                logoutDialog.show();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful name edit closes settings too; a cancel or any other result leaves the
        // screen open.
        if (requestCode == 10 && resultCode == RESULT_OK) {
            finish();
        } else if (requestCode == 10005 && resultCode == RESULT_OK) {
            // The event is posted before finish so that listeners on the bus learn the account
            // changed.
            EventBusHelper.post(new MessageEvent(2000));
            finish();
        }
    }

    @Override
    public int getLayoutId2() {
        return R.layout.ac_setting_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding looks up the four @BindView views by id in this activity's window.
        ButterKnife.bind(this);
    }
}
