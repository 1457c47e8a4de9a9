package rw.android.com.qz.widget;

import android.widget.TextView;

import rw.android.com.qz.util.CodeCountDownTimer;

/**
 * The SMS code button countdown of util.CodeCountDownTimer, which puts the given text back on the
 * button when it ends.
 */
public class SmsCountDownTimer extends CodeCountDownTimer {

    private final TextView textView;
    private final String finishText;

    public SmsCountDownTimer(long millisInFuture, long countDownInterval, TextView textView, String finishText) {
        super(millisInFuture, countDownInterval, textView);
        this.textView = textView;
        this.finishText = finishText;
    }

    @Override
    public void onFinish() {
        super.onFinish();
        textView.setText(finishText);
    }
}
