/*
 * Shows the login screen, which can prefill the phone and password from the remembered-password
 * store. On Android 6.0 and above it first asks for location and phone-state permissions. Confirm
 * logs in and stores the returned user id and token. It then fetches and saves the user info,
 * updates or clears the remembered password, and registers a JPush alias. When the login
 * response's is_agree is 0, an agreement dialog must be accepted before MainActivity opens;
 * otherwise MainActivity opens at once and this screen closes.
 */
package rw.android.com.qz.ui.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.allen.library.SuperTextView;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;

import java.util.HashMap;
import java.util.Map;

import rw.android.com.qz.R;
import rw.android.com.qz.api.ApiService;
import rw.android.com.qz.base.BaseActivity;
import rw.android.com.qz.bean.RememberPassInfo;
import rw.android.com.qz.callback.BaseHttpCallbackListener;
import rw.android.com.qz.common.UserManager;
import rw.android.com.qz.dialog.FrozenDialog;
import rw.android.com.qz.dialog.PrivacyDialog;
import rw.android.com.qz.model.LoginData;
import rw.android.com.qz.model.UserInfoData;
import rw.android.com.qz.util.Md5Util;
import rw.android.com.qz.util.RememberPassStore;

public class LoginActivity extends BaseActivity {


	public final int requestCode = 211;
	@BindView(R.id.et_phone)
	EditText mEtPhone;
	@BindView(R.id.et_psw)
	EditText mEtPsw;
	@BindView(R.id.stv_confirm)
	SuperTextView mStvConfirm;
	@BindView(R.id.tv_forget)
	TextView mTvForget;
	@BindView(R.id.iv_logo)
	ImageView mIvLogo;
	@BindView(R.id.tv_reg)
	TextView tvReg;
	@BindView(R.id.cb_remember_password)
	CheckBox checkBox;
	@BindView(R.id.guanbi)
	ImageView guanbi;

	@Override
	public void initListener() {
		super.initListener();
	}

	@Override
	protected boolean showBackButton() {
		return false;
	}

	@Override
	public int getLayoutId2() {
		return R.layout.a_layout_login;
	}

	@Override
	public void init2(Bundle savedInstanceState) {

		immersionBar.keyboardEnable(false).init();
		//检测6.0定位权限
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			requestLocationPermissions();
		}
		//记住密码
		if (RememberPassStore.getInstance().load() != null && RememberPassStore.getInstance().load().getPass() != null && RememberPassStore.getInstance().load().getPass().get(100001) != null) {
			for (Map.Entry<String, String> entry : RememberPassStore.getInstance().load().getPass().get(100001).entrySet()) {
				String userName = entry.getKey();
				String password = entry.getValue();
				mEtPhone.setText(userName);
				mEtPsw.setText(password);
				mEtPhone.setSelection(userName.length());
			}
			checkBox.setChecked(true);
		} else {
			checkBox.setChecked(false);
		}

	}

	/**
	 * Called from init2 only on API 23 and above. If any of the three permissions is missing, it
	 * shows a toast and requests all three together under request code 100, which
	 * onRequestPermissionsResult checks.
	 */
	public void requestLocationPermissions() {
		//检测是否拥有定位权限
		if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
				|| ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
				|| ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
			Toast.makeText(this, "没有权限,请手动开启定位权限", Toast.LENGTH_SHORT).show();
			// 申请授权，参数分别是上下文，权限，随便设一个常量
			ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE}, 100);

		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Only the first result, coarse location, is checked; an empty result array, which Android
		// returns when the request is interrupted, also counts as a failure.
		if (requestCode == 100 && (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED)) {
			Toast.makeText(this, "获取位置权限失败，请手动开启", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void initView() {
		super.initView();
		// Closes every other activity, so the login screen is the only one left on the stack.
		ActivityUtils.finishAllActivitiesExceptNewest();
	}


	@OnClick({R.id.stv_confirm, R.id.tv_forget, R.id.tv_reg, R.id.guanbi})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.guanbi:
				finish();
				break;
			case R.id.tv_forget:
				ActivityUtils.startActivity(LoginActivity.this, ForgetActivity.class);
				break;
			case R.id.stv_confirm:
				// The nested getUserInfo request starts only after the user id and token have been
				// written to SPUtils.
				ApiService.getInstance().login(LoginActivity.this, mEtPhone.getText().toString(), mEtPsw.getText().toString(), new BaseHttpCallbackListener<LoginData>() {
					@Override
					public Void onSuccess(LoginData data) {
						//存储token 以及userid
						SPUtils.getInstance().put("user", data.getUserGUID());
						SPUtils.getInstance().put("token", data.getToken());
						// Kept in fields because the decision to show the agreement dialog is made
						// later, inside the getUserInfo callback.
						is_agree = data.getIs_agree();
						userBean = data.getData();
						ApiService.getInstance().getUserInfo(LoginActivity.this, new BaseHttpCallbackListener<UserInfoData>() {
							@Override
							public Void onSuccess(UserInfoData data) {
								UserManager.saveUserInfo(data);
								//存储密码
								if (checkBox.isChecked()) {
									saveRememberPassword();
								} else {
									clearRememberPassword();
								}
								//推送别名
								String alias = Md5Util.getInstance().md5(data.getUserGUID()).toUpperCase();
								Log.i("alias", alias);
								JPushInterface.setAlias(LoginActivity.this,0, alias);
								SPUtils.getInstance().put("only_login", true);
								// An is_agree of 0 keeps the user on this screen until the dialog
								// is accepted; any other value goes straight to MainActivity.
								if(is_agree==0){
									showAgreementDialog(userBean);
								}else{
									ActivityUtils.startActivity(LoginActivity.this, MainActivity.class);
									finish();
								}
								return null;
							}
						});
						return null;
					}
				});
				break;
			case R.id.tv_reg:
				ActivityUtils.startActivity(LoginActivity.this, RegisterActivity.class);
				break;
		}
	}

	/**
	 *
	 * is_agree为0时弹出协议对话框
	 *
	 * */
	private int is_agree;
	/**
	 * The dialog receives the login's DataBean. Agreeing calls checkAgreement, and only on its
	 * success opens MainActivity, closes this screen and dismisses the dialog. Disagreeing removes
	 * the stored token and dismisses the dialog, leaving the user on the login screen.
	 */
	private void showAgreementDialog(LoginData.DataBean userBean) {
		FrozenDialog agreementDialog = new FrozenDialog(LoginActivity.this,userBean);
		agreementDialog.setAgreeListener(new PrivacyDialog.AgreeListener() {
			@Override
			public void onAgree() {
				//同意
				ApiService.getInstance().checkAgreement(LoginActivity.this, new BaseHttpCallbackListener<UserInfoData>() {
					@Override
					public Void onSuccess(UserInfoData data) {
						ActivityUtils.startActivity(LoginActivity.this, MainActivity.class);
						finish();
						agreementDialog.dismiss();
						return null;
					}
				});
			}
		});
		agreementDialog.setDisagreeListener(new PrivacyDialog.DisagreeListener() {
			@Override
			public void onDisagree() {
				SPUtils.getInstance().remove("token");
				agreementDialog.dismiss();
			}
		});
		agreementDialog.show();
	}
	/**
	 * Starts as an empty DataBean and is replaced by the login response's data before the dialog
	 * can be shown.
	 */
	private LoginData.DataBean userBean = new LoginData.DataBean();

	/**
	 * 清除记住密码设置
	 */
	public void clearRememberPassword() {
		// Overwrites any saved credentials with a new, empty RememberPassInfo.
		RememberPassStore.getInstance().save(new RememberPassInfo());
	}

	/**
	 * 记住密码
	 */
	public void saveRememberPassword() {
		HashMap<String, String> map = new HashMap<>();
		// Exactly one trimmed phone and password pair is saved, replacing whatever was stored; for
		// example "user " and " abc" become "user" and "abc".
		map.put(mEtPhone.getText().toString().trim(), mEtPsw.getText().toString().trim());
		RememberPassInfo rememberPassInfo = new RememberPassInfo();
		HashMap<Integer, HashMap<String, String>> passInfo = new HashMap<>();
		passInfo.put(100001, map);
		rememberPassInfo.setPass(passInfo);
		RememberPassStore.getInstance().save(rememberPassInfo);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Binds the annotated views and the click handler after the base onCreate has run.
		ButterKnife.bind(this);
	}
}
