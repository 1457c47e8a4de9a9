/*
 * Screen for changing the password. The submit button runs next, which checks the three fields in
 * order and stops at the first failure with a toast. When all fields are filled and the two new
 * entries match, it shows a success toast and closes. No request is sent from this code.
 */
package rw.android.com.qz.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import rw.android.com.qz.R;
import rw.android.com.qz.base.BaseActivity;
import rw.android.com.qz.util.ToastUtil;

public class ModifyPasswordActivity extends BaseActivity implements View.OnClickListener {

    private EditText oldPasswordEdit;
    private EditText newPasswordEdit;
    private EditText confirmPasswordEdit;
    private TextView submitButton;


    @Override
    public void init2(Bundle savedInstanceState) {
        setToolbarStyle(0);
        setTitle("变更密码");
        oldPasswordEdit = findViewById(R.id.old_password);
        newPasswordEdit = findViewById(R.id.et_password);
        confirmPasswordEdit = findViewById(R.id.et_confirm_password);

        submitButton = findViewById(R.id.tv_register);
        submitButton.setOnClickListener(this);


    }




    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_register) {

            next();

        }
    }

    /**
     * Checks run in the order old, new, confirm, then match, so only the first problem is
     * reported. For example, an empty old field with mismatched new entries reports only the
     * missing old password.
     */
    private void next(){
        if(TextUtils.isEmpty(oldPasswordEdit.getText().toString())){
            ToastUtil.showToastWithContext(ModifyPasswordActivity.this,"请输入原密码");
            return;
        }
        if(TextUtils.isEmpty(newPasswordEdit.getText().toString())){
            ToastUtil.showToastWithContext(ModifyPasswordActivity.this,"请输入新密码");
            return;
        }
        if(TextUtils.isEmpty(confirmPasswordEdit.getText().toString())){
            ToastUtil.showToastWithContext(ModifyPasswordActivity.this,"请输入确认密码");
            return;
        }
        // The comparison is exact and case-sensitive, and spaces count as characters.
        if(!(newPasswordEdit.getText().toString()).equals(confirmPasswordEdit.getText().toString())){
            ToastUtil.showToastWithContext(ModifyPasswordActivity.this,"两次输入密码不一致");
            return;
        }

        ToastUtil.showToast("修改成功");
        finish();
    }

    @Override
    public int getLayoutId2() {
        return R.layout.ac_modify_pass_layout;
    }
}
