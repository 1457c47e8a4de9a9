/*
 * Displays one system announcement. The "Id" extra from the launching intent is sent to
 * getSystemBulletinDetail, and the callback fills the title, the creation time and an HTML body
 * shown in a WebView.
 */
package rw.android.com.qz.ui.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import rw.android.com.qz.R;
import rw.android.com.qz.api.ApiService;
import rw.android.com.qz.base.BaseActivity;
import rw.android.com.qz.callback.BaseHttpCallbackListener;
import rw.android.com.qz.model.SystemMsgDetailsData;

public class SystemMsgDetailsActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_date)
    TextView mTvDate;
    @BindView(R.id.tv_text)
    WebView tvText;


    @Override
    public int getLayoutId2() {
        return R.layout.a_activity_system_msg_details;
    }

    @Override
    public void init2(Bundle savedInstanceState) {
        setToolbarStyle(0);
        setTitle("公告内容");
    }

    @Override
    public void initView() {
        super.initView();
        // A missing "Id" extra is passed on as null.
        ApiService.getInstance().getSystemBulletinDetail(this, getIntent().getStringExtra("Id"), new BaseHttpCallbackListener() {
            @Override
            public Void onSuccess(Object object) {
                return onData((SystemMsgDetailsData) object);
            }

            // The views are filled only after the request succeeds. The HTML body is loaded with a
            // null base URL, so relative links in it have no base to resolve against.
            public Void onData(SystemMsgDetailsData object) {
                mTvTitle.setText(object.getTitle());
                mTvDate.setText(object.getCreateTime());
                // The encoding argument tells the WebView to decode the body as UTF-8.
                tvText.loadDataWithBaseURL(null, object.getBodyContent(), "text/html", "UTF-8", null);
                return null;
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields to this activity's views after super.onCreate has run.
        ButterKnife.bind(this);
    }
}
