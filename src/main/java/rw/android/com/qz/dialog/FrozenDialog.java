/*
 * Shows a non-cancelable notice built from a LoginData.DataBean: its title, and its content with
 * one range that is clickable and coloured orange. Tapping that range opens FullWebViewActivity
 * with the bean's url and title as extras. The agree and no-agree buttons reuse PrivacyDialog's
 * listener interfaces and only forward the click, so closing the dialog is up to the callers. The
 * bean is read in initViews during onCreate, so it must be non-null and its start and length must
 * fit inside its content.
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
import rw.android.com.qz.model.LoginData;

public class FrozenDialog extends Dialog {
    /**
     * Borrowing PrivacyDialog's callback types lets one listener implementation serve both
     * dialogs.
     */
    private PrivacyDialog.AgreeListener agreeListener;
    private PrivacyDialog.DisagreeListener disagreeListener;

    public void setAgreeListener(PrivacyDialog.AgreeListener agreeListener) {
        this. agreeListener = agreeListener;
    }

    public void setDisagreeListener(PrivacyDialog.DisagreeListener disagreeListener) {
        this.disagreeListener = disagreeListener;
    }

    private Context context;
    private TextView privacyView;
    private TextView agreeView;
    private TextView noAgreeView;
    /**
     * Read only during onCreate, so replacing the bean's values after the dialog is first shown
     * does not change what is displayed.
     */
    private LoginData.DataBean data;
    private TextView title;

    public FrozenDialog(Context context, LoginData.DataBean data) {
        super(context, R.style.MyDialog);
        this.context = context;
        this.data=data;
        setCancelable(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_frozen);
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
        title = (TextView) findViewById(R.id.title);
        privacyView = (TextView) findViewById(R.id.privacy);
        noAgreeView = (TextView) findViewById(R.id.no_agree);
        agreeView = (TextView) findViewById(R.id.agree);


        title.setText(data.getTitle());
        SpannableStringBuilder builderWithin = new SpannableStringBuilder();
        builderWithin.append(data.getContent());
        // The link covers [start, start+length). For example, start 10 and length 4 link
        // characters 10 to 13. EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the
        // span. setSpan throws if the end passes the content length.
        builderWithin.setSpan(new ClickableSpan() {

            @Override
            public void onClick(View widget) {
                // The intent is built with the dialog's context and launched through
                // ActivityUtils, not through the dialog's own context.
                Intent intent =new Intent(context, FullWebViewActivity.class);
                intent.putExtra("url", data.getUrl());
                intent.putExtra("title", data.getTitle());
                com.blankj.utilcode.util.ActivityUtils.startActivity(intent);

            }
        }, data.getStart(), data.getStart()+data.getLength(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // 设置内容到 TextView
        privacyView.setText(builderWithin);

        // The colour span uses the same range as the link, so exactly the clickable characters
        // turn orange.
        builderWithin.setSpan(new ForegroundColorSpan(Color.parseColor("#FF8307")), data.getStart(), data.getStart()+data.getLength(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        //必须设置movement method
        privacyView.setMovementMethod(LinkMovementMethod.getInstance());


        // The builder is handed to the TextView again now that it carries both the link and the
        // colour span, after the movement method has been set.
        privacyView.setText(builderWithin);


    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    private void initData() {

    }
}
