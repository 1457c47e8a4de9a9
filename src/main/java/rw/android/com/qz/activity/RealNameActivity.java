/*
 * Real-name verification screen. It checks that a name and an ID number were entered and that the
 * number passes IdCardUtil's check, then shows a success toast. On opening it also strips escaped
 * HTML markup from a fixed booking text and shows the first link found in it.
 */
package rw.android.com.qz.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import rw.android.com.qz.R;
import rw.android.com.qz.base.BaseActivity;
import rw.android.com.qz.util.IdCardUtil;
import rw.android.com.qz.util.ToastUtil;

public class RealNameActivity extends BaseActivity implements View.OnClickListener {
    private TextView sureView, htmlView;
    private EditText realNameEdit, idNumberEdit;
    private String htmlContent = "预订成功：订单11632798016，中坝大峡谷&lt;br /&gt;\r\n成人票*1份，2020-07-16使用。&lt;br /&gt;\r\n使用方法：凭证码取票入园。&lt;br /&gt;\r\n凭证链接：&lt;a href=&quot;https://t.example/?voucher&quot; target=&quot;_blank&quot;&gt;https://t.example/?voucher&lt;/a&gt;&lt;br /&gt;\r\n凭证码：0000000000。&lt;br /&gt;\r\n取票地址：中坝大峡谷景区游客服务中心2楼售票处，入园时需出示本人身份证。&lt;br /&gt;\r\n入园时间：08:30~16:00。如需帮助请联系公众号客服。“诚招旅游年票渠道分销商”&lt;br /&gt;";

    @Override
    public void init2(Bundle savedInstanceState) {
        setToolbarStyle(0);
        setTitle("实名认证");
        realNameEdit = findViewById(R.id.realname);
        idNumberEdit = findViewById(R.id.id_number);
        sureView = findViewById(R.id.sure);
        htmlView = findViewById(R.id.html);
        sureView.setOnClickListener(this);
        String cleaned = stripHtmlTags(htmlContent);
        String link = cleaned.substring(cleaned.indexOf("https"), cleaned.indexOf("&quot;", cleaned.indexOf("https")));
        htmlView.setText(link);
    }

    /**
     * Removes escaped break and anchor tags by plain replacement, so "&lt;br /&gt;" becomes a
     * single space. Each pattern is a regex, but none holds a special character. "&quot;"
     * survives, and the link extraction relies on that.
     */
    public static String stripHtmlTags(String html) {
        if (TextUtils.isEmpty(html))
            return html;
        return html.replaceAll("&lt;br", "")
                .replaceAll("/&gt;", "")
                .replaceAll("\r", "")
                .replaceAll("&lt;a href=&quot;", "")
                .replaceAll("&gt;", "")
                .replaceAll("&lt;/a", "");
    }

    @Override
    public int getLayoutId2() {
        return R.layout.ac_real_name_layout;
    }

    @Override
    public void onClick(View v) {
        // The checks run in order and stop at the first failure, so only one toast shows. An empty
        // name is reported even if the number is also missing.
        if (v.getId() == R.id.sure) {
            if (TextUtils.isEmpty(realNameEdit.getText().toString())) {
                ToastUtil.showToast("请输入姓名");
                return;
            }
            if (TextUtils.isEmpty(idNumberEdit.getText().toString())) {
                ToastUtil.showToast("请输入身份证号");
                return;
            }
            if (!IdCardUtil.isValidIdCard(idNumberEdit.getText().toString())) {
                ToastUtil.showToast("请输入正确身份证号");
                return;
            }
            ToastUtil.showToast("实名认证成功");
        }
    }
}
