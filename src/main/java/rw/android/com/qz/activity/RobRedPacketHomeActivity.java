/*
 * Shows the entry screen for the red-packet rain. It loads the user's portrait, point total,
 * remaining chances and activity status from the server, and routes button taps to the records,
 * rules, play and more-chances screens. Every button does nothing unless the last loaded status is
 * 1, and play also needs at least one chance. The screen listens on the event bus and reloads when
 * a 3000 event arrives, which the game screen posts when it is left, so the shown counts stay
 * current.
 */
package rw.android.com.qz.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rw.android.com.qz.R;
import rw.android.com.qz.api.ApiService;
import rw.android.com.qz.base.BaseActivity;
import rw.android.com.qz.callback.BaseHttpCallbackListener;
import rw.android.com.qz.common.EventBusHelper;
import rw.android.com.qz.common.ImageLoader;
import rw.android.com.qz.common.MessageEvent;
import rw.android.com.qz.model.RedEnveloperainIndexData;
import rw.android.com.qz.util.ToastUtil;

public class RobRedPacketHomeActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.head_pic)
    CircleImageView head_pic;
    @BindView(R.id.total_price)
    TextView total_price;
    @BindView(R.id.redpacket_num)
    TextView redpacket_num;
    @BindView(R.id.rob_redpacket)
    ImageView rob_redpacket;
    @BindView(R.id.redpacket_btn_morechance)
    ImageView redpacket_btn_morechance;
    @BindView(R.id.redpacket_tip_rule)
    ImageView redpacket_tip_rule;


    private int remainingChances = 0; // 剩余机会次数
    private String pic = "";
    private String totalMoney = "";
    /**
     * Starts at 0, so every button stays inert until a load reports status 1.
     */
    private int status = 0; // 活动状态。0为已结束，1为进行中

    @Override
    public int getLayoutId2() {
        return R.layout.ac_rob_red_packet_home_layout;
    }

    private Intent intent;

    @Override
    public void init2(Bundle savedInstanceState) {
        // 设置样式
        setToolbarStyle(2);
        // 设置标题
        setTitle("天降红包，抢到就算");

        // Registered here and unregistered in onDestroy; onMoonEvent depends on this registration.
        EventBusHelper.register(this);

        rob_redpacket.setOnClickListener(this);
        redpacket_btn_morechance.setOnClickListener(this);
        redpacket_tip_rule.setOnClickListener(this);
        total_price.setOnClickListener(this);

        // 加载首页数据
        loadIndexData();

    }

    /**
     * On success it stores status, portrait, chances and total for onClick, then refreshes the
     * views. A status of 0 only adds a toast, and the fields are still filled.
     */
    public void loadIndexData() {

        ApiService.getInstance().getRedEnvelopeIndex(this, new BaseHttpCallbackListener<RedEnveloperainIndexData>() {
            @Override
            public Void onSuccess(RedEnveloperainIndexData data) {

                status = data.getStatus();
                if (status == 0) {
                    ToastUtil.showToast("红包雨福利已结束");
                }

                pic = data.getPic();
                remainingChances = data.getRedpacknum(); // 剩余机会次数
                totalMoney = data.getTotal();

                if (TextUtils.isEmpty(data.getPic())) {
                    head_pic.setImageResource(R.mipmap.default_portrait_icon);
                } else
                    ImageLoader.load(RobRedPacketHomeActivity.this, data.getPic(), head_pic);

                // For example, with 2 chances the label reads 剩余2次.
                redpacket_num.setText("剩余" + remainingChances + "次");

                total_price.setText(totalMoney);
                total_price.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
                total_price.getPaint().setAntiAlias(true);//抗锯齿

                return null;
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Each case checks status == 1 on its own, so a tap under any other status value does
        // nothing.
        switch (v.getId()) {
            case R.id.total_price: // 旅游积分记录
                if (status == 1) {
                    ActivityUtils.startActivity(new Intent(this, TravelMoneyRecordsActivity.class));
                }
                break;
            case R.id.redpacket_tip_rule: // 活动规则
                if (status == 1) {
                    intent = new Intent(this, FullWebViewActivity.class);
                    intent.putExtra("url", "http://203.0.113.10/ActivityRules.html");
                    intent.putExtra("title", "活动规则");
                    ActivityUtils.startActivity(intent);
                }
                break;
            case R.id.rob_redpacket: // 开始抢红包
                if (status == 1) {
                    if (remainingChances > 0) {
                        // The extras total_money and pic match the names that RobRedPacketActivity
                        // reads in init2.
                        intent = new Intent(this, RobRedPacketActivity.class);
                        intent.putExtra("total_money", totalMoney);
                        intent.putExtra("pic", pic);
                        ActivityUtils.startActivity(intent);
                    } else
                        ToastUtil.showToast("红包雨次数不足，请前往获取更多机会");
                }
                break;
            case R.id.redpacket_btn_morechance: // 获赠机会
                if (status == 1) {
                    ActivityUtils.startActivity(new Intent(this, RedPacketMoreChanceActivity.class));
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusHelper.unregister(this);
    }

    /**
     * Runs on the main thread because loadIndexData updates views; codes other than 3000 are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(MessageEvent event) {
        if (event.code==3000)
        loadIndexData();
    }
}
