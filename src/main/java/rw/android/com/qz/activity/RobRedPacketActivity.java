/*
 * Runs one round of a red-packet rain game. It fetches the round's packets and duration from the
 * server, plays a short animated lead-in countdown, then drops packets while a round timer runs,
 * adding up the money of each tapped packet. When the timer ends, the displayed total and tap
 * count go to the server, and a result dialog offers another round or a return. The two timers
 * chain through their onFinish callbacks, sharing list, time, earnedMoney and clickCount. Leaving
 * the screen posts event 3000, which the home screen uses to reload its data.
 */
package rw.android.com.qz.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import rw.android.com.qz.R;
import rw.android.com.qz.api.ApiService;
import rw.android.com.qz.base.BaseActivity;
import rw.android.com.qz.callback.BaseHttpCallbackListener;
import rw.android.com.qz.common.EventBusHelper;
import rw.android.com.qz.common.ImageLoader;
import rw.android.com.qz.common.MessageEvent;
import rw.android.com.qz.dialog.RedPacketDialog;
import rw.android.com.qz.model.RedEnveloperainSelectData;
import rw.android.com.qz.model.RedEnveloperaingetRedpackData;
import rw.android.com.qz.redbag.FallingPacket;
import rw.android.com.qz.redbag.RedPacketTest;

public class RobRedPacketActivity extends BaseActivity {

    @BindView(R.id.toobar_left_back)
    ImageView toobar_left_back;
    @BindView(R.id.head_pic)
    CircleImageView head_pic;
    @BindView(R.id.total_price)
    TextView total_price;
    @BindView(R.id.daojishi)
    TextView daojishi;
    @BindView(R.id.daojishi_text)
    TextView daojishi_text;
    @BindView(R.id.red_daojishi)
    TextView red_daojishi;
    @BindView(R.id.signal_bag)
    TextView signal_bag;
    @BindView(R.id.red_packets_view)
    RedPacketTest red_packets_view;

    RedPacketDialog resultDialog;

    private double earnedMoney = 0; // 当前累计价格
    private String totalMoney = "";
    private String pic = "";

    List<RedEnveloperainSelectData.RedBean> list = new ArrayList<>();
    /**
     * Holds milliseconds, converted in loadSelectData from the seconds value in the server reply.
     */
    private int time = 0; // 持续时长
    /**
     * Copied from the server on each load; the play-again handler reads it to decide whether
     * another round may start.
     */
    private int remainingChances = 0; // 剩余的机会次数

    @Override
    public int getLayoutId2() {
        return R.layout.ac_rob_red_packet_layout;
    }

    @Override
    public void init2(Bundle savedInstanceState) {
        toobar_left_back.setImageResource(R.drawable.back_left);
        setToolbarStyle(2);
        setTitle("天降红包，抢到就算");

        Intent intent = getIntent();
        totalMoney = intent.getStringExtra("total_money");
        pic = intent.getStringExtra("pic");

        if (TextUtils.isEmpty(pic)) {
            head_pic.setImageResource(R.mipmap.default_portrait_icon);
        } else
            ImageLoader.load(this, pic, head_pic);

        // Underlined to mark the total as a link to the records screen that the click listener
        // below opens.
        total_price.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        total_price.getPaint().setAntiAlias(true);//抗锯齿
        total_price.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.startActivity(new Intent(RobRedPacketActivity.this, TravelMoneyRecordsActivity.class));
            }
        });
        toobar_left_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RobRedPacketActivity.this.finish();
                // Event 3000 makes the home screen reload its chances and total.
                EventBusHelper.post(new MessageEvent(3000));
            }
        });


        // 加载红包数据
        loadSelectData();
    }

    /**
     * When the reply has no packet list, the screen closes with a toast. Otherwise the list,
     * duration and chances are stored before the lead-in starts, because IntroCountdown.onFinish
     * reads them.
     */
    private void loadSelectData() {

        ApiService.getInstance().getRedEnvelopeSelect(this, new BaseHttpCallbackListener<RedEnveloperainSelectData>() {
            @Override
            public Void onSuccess(RedEnveloperainSelectData data) {

                if (data.getRed() == null) {
                    RobRedPacketActivity.this.finish();
                    ToastUtils.showShort("红包雨次数不足，请前往获取更多机会");
                    EventBusHelper.post(new MessageEvent(3000));
                } else {
                    list = data.getRed();
                    // For example, a time of 10 becomes 10000 ms for RedPacketCountdown.
                    time = data.getTime() * 1000; // 持续时长
                    remainingChances = data.getNum(); // 剩余的机会次数
                    startIntroCountdown();
                }

                return null;
            }
        });

    }

    /**
     * Length of the lead-in; with 800 ms ticks it shows 3, 2, 1 and then 开始.
     */
    private long introCountdownMillis = 3000;
    IntroCountdown introCountdownTimer;
    RedPacketCountdown  redPacketCountdown;

    // 开始倒计时
    private void startIntroCountdown() {
        introCountdownTimer = new IntroCountdown(introCountdownMillis, 800, daojishi);
        introCountdownTimer.start();
    }

    // 红包倒计时
    public class RedPacketCountdown extends CountDownTimer {

        private TextView countdownText;

        /**
         * Runs for the round duration, and finishing ends the round.
         */
        public RedPacketCountdown(long millisInFuture, long countDownInterval, TextView countdownText) {
            super(millisInFuture, countDownInterval);
            this.countdownText = countdownText;
        }

        /**
         * Integer division truncates, so 9500 ms left shows 9s.
         */
        @Override
        public void onTick(long millisUntilFinished) {
            // 更新倒计时显示
            countdownText.setText((millisUntilFinished / 1000) + "s");

        }

        @Override
        public void onFinish() {
            // 倒计时结束
            endGame();
        }

    }

    // 倒计时
    public class IntroCountdown extends CountDownTimer {
        private TextView countdownText;

        /**
         * Lead-in timer that ticks every 800 ms. When it finishes, it swaps to the round label and
         * starts the packets and the round timer.
         */
        public IntroCountdown(long millisInFuture, long countDownInterval, TextView countdownText) {
            super(millisInFuture, countDownInterval);
            this.countdownText = countdownText;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            countdownText.setGravity(Gravity.CENTER);
            // Ticks at about 3000, 2200, 1400 and 600 ms left give 3, 2, 1 and 0, so the last tick
            // shows 开始 instead of a number.
            long i = millisUntilFinished / 800;
            if (i == 0) {
                countdownText.setText("开始");
            } else {
                countdownText.setText("" + i);
            }


            // Each tick animates the label in over 800 ms, the same as the tick interval.
            AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
            alphaAnimation.setDuration(800); // 渐变时长
            countdownText.startAnimation(alphaAnimation);

            ScaleAnimation scaleAnimation = new ScaleAnimation(0.5f, 1.6f, 0.5f, 1.6f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            scaleAnimation.setDuration(800); // 动画时长
            countdownText.startAnimation(scaleAnimation);
        }

        @Override
        public void onFinish() {
            // Hides both lead-in labels and shows the label that the round timer writes to.
            countdownText.setVisibility(View.GONE);
            daojishi_text.setVisibility(View.GONE);
            red_daojishi.setVisibility(View.VISIBLE);
            showRedPackets(list);

            // The round timer starts after the packets begin falling, using the time loaded in
            // loadSelectData with 1 s ticks.
            redPacketCountdown = new RedPacketCountdown(time, 1000, red_daojishi);
            redPacketCountdown.start();

        }
    }

    /**
     * Starts the packet view with the loaded list. Each tapped packet increments clickCount and
     * adds its money to earnedMoney before the total is redrawn.
     */
    private void showRedPackets(List<RedEnveloperainSelectData.RedBean> list) {
        red_packets_view.startDropping(list);
        red_packets_view.setOnRedPacketClickListener(new RedPacketTest.OnRedPacketClickListener() {
            @Override
            public void onRedPacketClick(FallingPacket packet) {
                // The #.000 pattern drops the leading zero below 1, so 0.5 formats as .500 and the
                // code prefixes 0 to give 0.500; 1.25 formats as 1.250 unchanged.
                DecimalFormat df = new DecimalFormat("#.000");
                clickCount++;
                earnedMoney += packet.money;
                // 使用 DecimalFormat 格式化数字

                if (earnedMoney < 1) {
                    total_price.setText("0" + df.format(earnedMoney));
                } else {
                    total_price.setText("" + df.format(earnedMoney));
                }

            }
        });
    }

    // 抢红包的数量
    private int clickCount = 0;

    /**
     * Stops the falling packets, then reports the round; it runs from the round timer's onFinish
     * and from onDestroy.
     */
    private void endGame() {
        if (red_packets_view != null) {
            red_packets_view.stop();
            showResultDialog();
        }
    }

    // 结果说明的弹框
    private void showResultDialog() {

        // The server receives the total as the displayed text rather than earnedMoney, plus the
        // tap count. The dialog is built only in onSuccess, using data.getCount() from the reply.
        ApiService.getInstance().getRedpack(this, total_price.getText().toString(), clickCount, new BaseHttpCallbackListener<RedEnveloperaingetRedpackData>() {
            @Override
            public Void onSuccess(RedEnveloperaingetRedpackData data) {
                resultDialog = new RedPacketDialog(RobRedPacketActivity.this, clickCount, total_price.getText().toString(), data.getCount());
                resultDialog.setOnceMore("再玩一次", new RedPacketDialog.OnceMoreListener() {
                    @Override
                    public void onOnceMore() {
                        // Compares against the count from the last load. When it is positive, the
                        // round state is reset and loadSelectData fetches a new round, which
                        // restarts the lead-in.
                        if (remainingChances <= 0) {
                            ToastUtils.showShort("红包雨次数不足，请返回前往获取");
                        } else {
                            earnedMoney = 0; // 当前累计价格
                            clickCount = 0; // 抢红包的数量
                            total_price.setText("0.000");
                            introCountdownMillis = 3000;
                            // 红包雨游戏
                            loadSelectData();
                            resultDialog.dismiss();
                        }
                    }
                });
                resultDialog.setBackListener(new RedPacketDialog.BackListener() {
                    @Override
                    public void onBack() {
                        // Posts 3000 so the home screen reloads, and 2000 as well, before closing.
                        EventBusHelper.post(new MessageEvent(3000));
                        EventBusHelper.post(new MessageEvent(2000));
                        RobRedPacketActivity.this.finish();
                        resultDialog.dismiss();
                    }
                });
                resultDialog.show();
                return null;
            }
        });


    }


    // 返回键：关闭页面
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only a first key-down of back closes the screen and notifies the home screen; repeats
        // and other keys fall through to default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            this.finish();
            EventBusHelper.post(new MessageEvent(3000));
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // endGame runs here as well, and then both timers are cancelled so their callbacks stop
        // writing to this screen's views.
        endGame();

        if (introCountdownTimer != null) {
            introCountdownTimer.cancel();
        }
        if (redPacketCountdown != null) {
            redPacketCountdown.cancel();
        }
    }
}
