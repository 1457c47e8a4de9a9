/*
 * Shows the non-cancelable privacy consent prompt. The text is fixed, and two ranges in it are
 * clickable: each opens FullWebViewActivity with its own page and title, and both ranges are
 * coloured orange. The agree and no-agree buttons only forward to the listeners, whose interfaces
 * are declared here and also used by FrozenDialog. Nothing in this class dismisses the dialog, so
 * the caller decides what happens after each choice.
 */
package rw.android.com.qz.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import rw.android.com.qz.R;
import rw.android.com.qz.activity.FullWebViewActivity;

public class PrivacyDialog extends Dialog {
    private AgreeListener agreeListener;
    private DisagreeListener disagreeListener;

    public void setAgreeListener(AgreeListener agreeListener) {
        this. agreeListener = agreeListener;
    }

    public void setDisagreeListener(DisagreeListener disagreeListener) {
        this.disagreeListener = disagreeListener;
    }

    private Context context;
    private TextView privacyView;
    private TextView agreeView;
    private TextView noAgreeView;

    public PrivacyDialog(Context context) {
        super(context, R.style.MyDialog);
        this.context = context;
        // Combined with setCanceledOnTouchOutside(false), the user cannot dismiss the prompt
        // without choosing one of the two buttons.
        setCancelable(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_privacy);
        setCanceledOnTouchOutside(false);
        initViews();
        initData();
        bindListeners();
    }

    private void bindListeners() {
        agreeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(agreeListener != null){
                    agreeListener.onAgree();
                }
            }
        });
        noAgreeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(disagreeListener != null){
                    disagreeListener.onDisagree();
                }
            }
        });
    }

    private void initViews() {
        privacyView = (TextView) findViewById(R.id.privacy);
        noAgreeView = (TextView) findViewById(R.id.no_agree);
        agreeView = (TextView) findViewById(R.id.agree);


        SpannableStringBuilder builderWithin = new SpannableStringBuilder();
        builderWithin.append("请你务必审慎阅读、充分理解“用户协议”和“隐私政策”各条款、包括但不限于：为了向您提供即时通讯、内容分享等服务，我们需要收集您的设备信息、操作日志等个人信息。您可以在“设置”中查看、变更、删除个人信息并管理你的授权。您可阅读用户协议和隐私政策了解详细信息。如您同意，请点击“同意”开始接受我们的服务。");
        // 112 and 116 are character offsets into the fixed text appended above, and they mark the
        // first link as [112,116). If that text changes, every offset in this method must move
        // with it, because setSpan throws when an end passes the text length.
        builderWithin.setSpan(new ClickableSpan() {

            @Override
            public void onClick(View widget) {
                Intent intent =new Intent(context, FullWebViewActivity.class);
                intent.putExtra("url", "http://203.0.113.10/xy.html");
                intent.putExtra("title", "用户协议");
                com.blankj.utilcode.util.ActivityUtils.startActivity(intent);

            }
        }, 112, 116, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // 设置内容到 TextView
        privacyView.setText(builderWithin);

        // The second link is [117,121), which leaves character 116 between the two links
        // unclickable.
        builderWithin.setSpan(new ClickableSpan() {

            @Override
            public void onClick(View widget) {
                Intent intent =new Intent(context, FullWebViewActivity.class);
                intent.putExtra("url", "http://203.0.113.10/yszc.html");
                intent.putExtra("title", "隐私政策");
                com.blankj.utilcode.util.ActivityUtils.startActivity(intent);

            }
        }, 117, 121, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        // 设置内容到 TextView
        privacyView.setText(builderWithin);

        // One colour span from 112 to 121 covers both links and also the single character between
        // them.
        builderWithin.setSpan(new ForegroundColorSpan(Color.parseColor("#FF8307")), 112, 121, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        //必须设置movement method
        privacyView.setMovementMethod(LinkMovementMethod.getInstance());


        // The builder is set again only after both link spans and the colour span have been
        // attached.
        privacyView.setText(builderWithin);


    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    private void initData() {

    }

    /**
     * Declared here and reused by FrozenDialog, so an implementation works with both dialogs.
     */
    public interface AgreeListener {
        void onAgree();
    }

    public interface DisagreeListener {
        void onDisagree();
    }
}
