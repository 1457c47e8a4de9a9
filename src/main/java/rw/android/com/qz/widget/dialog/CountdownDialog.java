/*
 * Centered popup that starts a 60-second countdown as soon as it is created and shows the
 * remaining seconds each tick. Pressing the button cancels the timer, calls SuccessListener and
 * closes the dialog. If the time runs out, an EventBus message is posted instead and the dialog
 * closes, so the listener only hears about the button path.
 */
package rw.android.com.qz.widget.dialog;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import com.allen.library.SuperButton;

import rw.android.com.qz.R;
import rw.android.com.qz.common.EventBusHelper;
import rw.android.com.qz.common.MessageEvent;

public class CountdownDialog extends com.lxj.xpopup.core.CenterPopupView {
    public interface SuccessListener {
        void onSuccess();
    }

    private final SuccessListener listener;
    private TextView timeText;
    /**
     * The timer is created in startCountdown, so it is null until onCreate has run. The button
     * handler relies on that order.
     */
    private CountDownTimer timer;

    public CountdownDialog(Context context, SuccessListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        SuperButton button = findViewById(R.id.sb_btn_1);
        timeText = findViewById(R.id.tv_time);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling first stops onFinish from firing later and posting the timeout event
                // after a success.
                timer.cancel();
                listener.onSuccess();
                dismiss();
            }
        });

        // Example: 60 seconds becomes 60 * 1000 = 60000 ms in total, ticking every 1000 ms.
        startCountdown(60);
    }

    private void startCountdown(int seconds) {
        timer = new CountDownTimer(seconds * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 59998 ms left shows as 59s.
                timeText.setText("倒数:" + millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                // 定时器超时，发送消息
                EventBusHelper.post(new MessageEvent(1004));
                // The timeout path closes the dialog without calling the listener.
                dismiss();
            }
        };

        timer.start();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_dialog_zn;
    }
}
