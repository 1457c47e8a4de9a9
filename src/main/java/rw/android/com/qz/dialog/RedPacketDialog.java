/*
 * Shows a red-packet result dialog with two counts and an amount supplied at construction, plus
 * two actions. Once-more forwards to its listener and leaves the dialog open. Back forwards to its
 * listener and then always dismisses. The constructor values are written into the views in
 * initViews during onCreate. The once-more label from setOnceMore is applied once by updateViews,
 * so it must be set before the first show.
 */
package rw.android.com.qz.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import rw.android.com.qz.R;

public class RedPacketDialog extends Dialog {
    private BackListener backListener;
    private OnceMoreListener onceMoreListener;
    private String onceMoreText;
    private TextView onceMoreView;
    private TextView backView;
    private TextView numberView;
    private TextView moneyView;
    private TextView number1View;
    /**
     * The empty default is always overwritten by the constructor, even with null.
     */
    private String money="";
    private int number1=0;
    private int number=0;

    public void setOnceMore(String text, OnceMoreListener listener) {
        // A null text keeps any earlier label. The listener is always replaced.
        if(text != null){
            onceMoreText = text;
        }
        this.onceMoreListener = listener;
    }

    public void setBackListener(BackListener backListener) {
        this.backListener = backListener;
    }

    /**
     * number, money and number1 fill number, money and number_1 in that order; a null money is
     * shown as "null" because of the string concatenation.
     */
    public RedPacketDialog(Context context,int number,String money, int number1) {
        super(context, R.style.MyDialog);
        this.number = number;
        this.money = money;
        this.number1 = number1;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_red_packet);
        setCanceledOnTouchOutside(false);
        initViews();
        // Runs after initViews because it writes to onceMoreView.
        updateViews();
        bindListeners();
    }

    private void bindListeners() {
        onceMoreView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onceMoreListener != null){
                    onceMoreListener.onOnceMore();
                }
            }
        });
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(backListener != null){
                    backListener.onBack();
                }
                // Dismisses whether or not a back listener is set, and only after the listener has
                // run.
                dismiss();
            }
        });
    }

    private void updateViews() {
        if(onceMoreText != null){
            onceMoreView.setText(onceMoreText);
        }
    }

    private void initViews() {
        onceMoreView = (TextView) findViewById(R.id.once_more);
        backView = (TextView) findViewById(R.id.back);
        numberView = (TextView) findViewById(R.id.number);
        moneyView = (TextView) findViewById(R.id.money);
        number1View = (TextView) findViewById(R.id.number_1);
        // Concatenating with "" turns the int into its decimal text, so 3 becomes "3".
        numberView.setText(number+"");
        moneyView.setText(money+"");
        number1View.setText(number1+"");
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public interface OnceMoreListener {
        public void onOnceMore();
    }
    public interface BackListener{
        public void onBack();
    }
}
