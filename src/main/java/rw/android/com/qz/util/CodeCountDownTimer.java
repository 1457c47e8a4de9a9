/*
 * Counts down on a TextView, showing the seconds left and keeping the view disabled until the
 * timer finishes.
 */
package rw.android.com.qz.util;

import android.os.CountDownTimer;
import android.widget.TextView;

public class CodeCountDownTimer extends CountDownTimer {
    private TextView textView;

    public CodeCountDownTimer(long millisUntilFinished, long countDownInterval, TextView textView) {
        super(millisUntilFinished, countDownInterval);
        this.textView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division drops the remainder, so 59999 ms shows as 59s.
        textView.setText(millisUntilFinished / 1000 + "s");
        textView.setEnabled(false);
    }

    @Override
    public void onFinish() {
        // Restores the resend label and enables the view again.
        textView.setText("重新发送");
        textView.setEnabled(true);
        cancel();
    }

}
