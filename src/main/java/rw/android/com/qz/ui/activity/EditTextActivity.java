/*
 * Edits one user profile value chosen by the "type" extra and saves it to the server. The type
 * picks the title from titles. On submit it also decides which key and sType value are added to
 * the base parameters. Blank input is ignored, and success closes the screen.
 */
package rw.android.com.qz.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperTextView;

import java.util.Map;

import rw.android.com.qz.R;
import rw.android.com.qz.api.ApiService;
import rw.android.com.qz.base.BaseActivity;
import rw.android.com.qz.callback.BaseHttpCallbackListener;
import rw.android.com.qz.common.UserManager;
import rw.android.com.qz.model.BaseData;

public class EditTextActivity extends BaseActivity {
    @BindView(R.id.et_text)
    EditText mEtText;
    @BindView(R.id.stv_submit)
    SuperTextView mStvSubmit;
    /**
     * Indexed by type, so only types 0 and 1 have a title; any other value throws
     * ArrayIndexOutOfBoundsException in init2.
     */
    private String[] titles = {
     "设定姓名",
    "设定支付宝",
    };

    private int type;
    private String text;

    @Override
    public int getLayoutId2() {
        return R.layout.a_activity_edit_text;
    }

    @Override
    public void init2(Bundle savedInstanceState) {
        setToolbarStyle(0);
        type = getIntent().getIntExtra("type", 0);
        text = getIntent().getStringExtra("text");
        setTitle(titles[type]);
        mEtText.setText(text);
    }


    @OnClick(R.id.stv_submit)
    public void onViewClicked() {
        // The trimmed text is checked, so input made only of spaces sends nothing.
        if (TextUtils.isEmpty(mEtText.getText().toString().trim())){
            return;
        }
        Map<String, Object> user = UserManager.getBaseParams();
        // Type 0 sends the text under UserName with sType "0". Every other type sends it under the
        // second key with sType "2".
        if (type==0){
            user.put("UserName", mEtText.getText().toString().trim());
            user.put("sType", "0");
        }else {
            user.put("QQ", mEtText.getText().toString().trim());
            user.put("sType", "2");
        }


        ApiService.getInstance().updateUserPersonInfo(this, user, new BaseHttpCallbackListener<BaseData>() {
            @Override
            public Void onSuccess(BaseData data) {
              finish();
              return null;
            }
        });
    }
}
