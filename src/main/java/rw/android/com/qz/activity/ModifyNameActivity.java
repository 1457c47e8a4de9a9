/*
 * Screen for changing the nickname. init2 reads the user id and current nickname from the intent,
 * prefills the field and limits what can be typed. onClick sends the new name through ApiService.
 * On success the callback broadcasts an event, returns RESULT_OK to the caller and closes the
 * screen.
 */
package rw.android.com.qz.activity;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;


import rw.android.com.qz.R;
import rw.android.com.qz.api.ApiService;
import rw.android.com.qz.base.BaseActivity;
import rw.android.com.qz.callback.BaseHttpCallbackListener;
import rw.android.com.qz.common.EventBusHelper;
import rw.android.com.qz.common.MessageEvent;
import rw.android.com.qz.model.UserInfoData;
import rw.android.com.qz.util.ToastUtil;

public class ModifyNameActivity extends BaseActivity implements View.OnClickListener {
    private EditText nicknameEdit;
    private TextView sureButton;
    /**
     * userGuid stays an empty string when the "userguid" extra is missing or empty, and the update
     * request then carries it as such.
     */
    private String userGuid = "";
    private String NickName ="";

    @Override
    public void init2(Bundle savedInstanceState) {
        setToolbarStyle(0);
        setTitle("修改昵称");
        nicknameEdit = findViewById(R.id.nickname);
        if (!TextUtils.isEmpty(getIntent().getStringExtra("userguid"))) {
            userGuid = getIntent().getStringExtra("userguid");
        }

        if (!android.text.TextUtils.isEmpty(getIntent().getStringExtra("NickName"))) {
            NickName = getIntent().getStringExtra("NickName");
            nicknameEdit.setText(NickName);
        }
        setNameFilter(nicknameEdit,6);

        sureButton = findViewById(R.id.sure);
        sureButton.setOnClickListener(this);

    }


    @Override
    public void onClick(View view) {

        if (view.getId() == R.id.sure) {
            // Only an empty field is rejected; any non-empty name is sent to the server unchanged.
            if(TextUtils.isEmpty(nicknameEdit.getText().toString())){
                ToastUtil.showToast("请输入昵称");
                return;

            }

            ApiService.getInstance().updateNickname(ModifyNameActivity.this, userGuid, nicknameEdit.getText().toString(), new BaseHttpCallbackListener<UserInfoData>() {
                @Override
                public Void onSuccess(UserInfoData data) {
                    // Posts event code 2000 before finishing.
                    EventBusHelper.post(new MessageEvent(2000));
                    // setResult comes before finish so the activity that opened this screen
                    // receives RESULT_OK.
                    ModifyNameActivity.this.setResult(RESULT_OK);
                    ModifyNameActivity.this.finish();
                    ToastUtil.showToast("修改成功");
                    return null;
                }
            });

        }



    }

    @Override
    public int getLayoutId2() {
        return R.layout.ac_modify_name_layout;
    }

    /**
     * Installs two filters that run in array order. The first replaces an insertion equal to a
     * single space with nothing. The second caps the total length at the given count. For example,
     * a lone space keystroke is dropped. Pasting "a b" passes the first filter, because the whole
     * inserted text is not one space, and with length 6 it is then cut to fit.
     */
    public static void  setNameFilter(EditText editText, final int length){
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if(source.equals(" ")){
                    return "";
                }
                // Returning null keeps the inserted text as it is.
                return null;
            }
        };
        editText.setFilters(new InputFilter[]{filter,new InputFilter.LengthFilter(length)});
    }
}
