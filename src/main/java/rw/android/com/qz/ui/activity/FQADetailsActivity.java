/*
 * Shows one FAQ entry passed in by intent extras: CommonName as the plain-text heading and
 * CommonContent as HTML. Images in the HTML are loaded over HTTP by HtmlHttpImageGetter.
 */
package rw.android.com.qz.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import org.sufficientlysecure.htmltextview.HtmlTextView;
import org.sufficientlysecure.htmltextview.HtmlHttpImageGetter;

import rw.android.com.qz.R;
import rw.android.com.qz.base.BaseActivity;

public class FQADetailsActivity extends BaseActivity {
    @BindView(R.id.tv_text_1)
    TextView mTvText1;
    @BindView(R.id.tv_text_2)
    HtmlTextView mTvText2;

    @Override
    public void initView() {
        super.initView();
        // Runs after super.initView(), by which point the bound fields are expected to be set.
        mTvText1.setText(getIntent().getStringExtra("CommonName"));


        //load html content
        mTvText2.setHtml(getIntent().getStringExtra("CommonContent"), new HtmlHttpImageGetter(mTvText2));

    }

    @Override
    public void init2(Bundle savedInstanceState) {
        setToolbarStyle(0);
        setTitle("问题详情");
    }

    @Override
    public int getLayoutId2() {
        return R.layout.a_activity_fqa_details;
    }
}
