/*
 * Shows the user's delivery addresses. The list is fetched from ApiService every time the screen
 * resumes and is shown through a fresh AddressAdapter. The toolbar subtitle opens
 * AddAddressActivity. The bound toolbar fields are filled by ButterKnife in onCreate, after the
 * base class's onCreate has run.
 */
package rw.android.com.qz.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ActivityUtils;

import rw.android.com.qz.R;
import rw.android.com.qz.adapter.AddressAdapter;
import rw.android.com.qz.api.ApiService;
import rw.android.com.qz.base.BaseActivity;
import rw.android.com.qz.callback.BaseHttpCallbackListener;
import rw.android.com.qz.model.MyAddressData;

public class MyAddressActivity extends BaseActivity {
    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.toobar_left_back)
    ImageView toobarLeftBack;
    @BindView(R.id.toobar_left_text)
    TextView toobarLeftText;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right_button)
    ImageView toolbarRightButton;
    @BindView(R.id.toolbar_subtitle)
    TextView toolbarSubtitle;
    @BindView(R.id.setting_layout)
    LinearLayout settingLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ll_toobar_content)
    LinearLayout llToobarContent;

    private ListView addressListView;
    private AddressAdapter addressAdapter;
    /**
     * Overwritten in init2 by the "type" extra, so it becomes null when the caller sets none. It
     * is handed to every adapter this screen builds.
     */
    private String type = "";

    @Override
    public void init2(Bundle savedInstanceState) {
        setToolbarStyle(2);
        setTitle("收货地址");
        toolbarSubtitle.setText("新增");
        toolbarSubtitle.setTextColor(Color.parseColor("#FF0B9FEC"));
        toolbarSubtitle.setVisibility(View.VISIBLE);
        toolbarSubtitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.startActivity(MyAddressActivity.this,AddAddressActivity.class);
            }
        });
        type = getIntent().getStringExtra("type");

        addressListView = findViewById(R.id.addressListView);


    }

    @Override
    protected void onResume() {
        // Reloading here rather than once in init2 means an address added in AddAddressActivity
        // appears when the user comes back.
        super.onResume();
        loadAddressList();
    }

    private void  loadAddressList(){
        ApiService.getInstance().getAddressList(MyAddressActivity.this, new BaseHttpCallbackListener<MyAddressData>() {
            @Override
            public Void onSuccess(MyAddressData data) {
                // A new adapter is built for each response, so the list always shows the latest
                // fetch instead of adding to the old rows.
                addressAdapter = new AddressAdapter(MyAddressActivity.this, data.getAddressList(),type);
                addressListView.setAdapter(addressAdapter);
                return null;
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate returns, so the @BindView fields are null until this
        // line.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId2() {
        return R.layout.ac_address_list_layout;
    }
}
