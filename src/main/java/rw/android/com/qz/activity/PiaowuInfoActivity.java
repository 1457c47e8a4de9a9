/*
 * Shows ticket details for one order. init2 reads the "Prmk" intent extra and passes it to
 * ApiService.h5ToString. The success callback fills the bound text views and hides the link row or
 * the hotline row when its value is empty. It also stores ticketUrl and consumerHotline, which
 * onClick later reads to open FullWebViewActivity or the phone dialer.
 */
package rw.android.com.qz.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;

import rw.android.com.qz.R;
import rw.android.com.qz.api.ApiService;
import rw.android.com.qz.base.BaseActivity;
import rw.android.com.qz.callback.BaseHttpCallbackListener;
import rw.android.com.qz.model.PiaowuInfoData;

/**
 * 票务信息
 */
public class PiaowuInfoActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.order_num)
    TextView order_num;
    @BindView(R.id.order_zheng)
    TextView order_zheng;
    @BindView(R.id.order_url)
    TextView order_url;
    @BindView(R.id.order_zheng_num)
    TextView order_zheng_num;
    @BindView(R.id.order_address)
    TextView order_address;
    @BindView(R.id.order_date)
    TextView order_date;
    @BindView(R.id.kefu_phone)
    TextView kefu_phone;
    @BindView(R.id.order_url_rela)
    RelativeLayout order_url_relative;
    @BindView(R.id.kefu_phone_relative)
    RelativeLayout kefu_phone_relative;
    private String orderKey;
    /**
     * Starts as an empty string, so a tap on the link before the response arrives passes "" as the
     * url extra rather than null.
     */
    private String ticketUrl="";
    /**
     * Also starts as an empty string, so a tap on the hotline before the response arrives dials
     * the bare "tel:" URI.
     */
    private String consumerHotline="";
    @Override
    public void init2(Bundle savedInstanceState) {
        setToolbarStyle(2);
        setTitle("票务信息");
        // The key is read once here and handed straight to loadTicketInfo, which is the field's
        // only use.
        orderKey=getIntent().getStringExtra("Prmk");
        loadTicketInfo(orderKey);
        // Listeners are set after the request starts; both handlers depend on fields that only the
        // callback fills.
        order_url.setOnClickListener(this);
        kefu_phone.setOnClickListener(this);
    }

    private void loadTicketInfo(String orderKey) {
        ApiService.getInstance().h5ToString(this, orderKey, new BaseHttpCallbackListener<PiaowuInfoData>() {
            @Override
            public Void onSuccess(PiaowuInfoData data) {
                ticketUrl=data.getTicket_url();
                // TextUtils.isEmpty treats null and "" alike, so a missing URL hides the whole
                // link row.
                if (TextUtils.isEmpty(ticketUrl)){
                    order_url_relative.setVisibility(View.GONE);
                }else {
                    order_url_relative.setVisibility(View.VISIBLE);
                }
                order_num.setText(data.getTicket_info());
                order_zheng.setText(data.getTicket_method());
                order_url.setText(data.getTicket_url());
                order_zheng_num.setText(data.getTicket_code());
                order_address.setText(data.getTicket_address());
                order_date.setText(data.getTicket_date());
                consumerHotline=data.getConsumer_hotline();
                // Only an exact "" hides the hotline row. The text is set only in the visible
                // branch, so a hidden row keeps whatever text the layout gave it.
                if ("".equals(data.getConsumer_hotline())){
                    kefu_phone_relative.setVisibility(View.GONE);
                }else {
                    kefu_phone_relative.setVisibility(View.VISIBLE);
                    kefu_phone.setText(consumerHotline);
                }
                // The callback's return type is Void, so null is the only value it can return.
                return null;
            }
        });

    }

    @Override
    public int getLayoutId2() {
        return R.layout.ac_piaowu_layout;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.order_url: {
                // The stored URL and this screen's own title go to the web view screen under the
                // "url" and "title" extras.
                Intent intent = new Intent(this, FullWebViewActivity.class);
                intent.putExtra("url", ticketUrl);
                intent.putExtra("title", "票务信息");
                ActivityUtils.startActivity(intent);
                break;
            }
            case R.id.kefu_phone: {
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:"+consumerHotline));
                startActivity(intent);
                break;
            }
        }
    }
}
