/*
 * Shows a payment-method picker with up to three rows (the alipay row, a fuhuajin balance row and
 * a qianbao wallet row) and reports the chosen method through PayTypeListener. The constructor
 * only stores the visibility flags and balance strings. initViews, run from onCreate, reads them
 * to show or hide each row and fill the balance labels, so they must be set before the dialog is
 * first shown. The three check boxes act as one radio group: each one writes its code into the
 * shared type field and unchecks the other two. Pressing pay passes type to the listener without
 * closing the dialog, so the caller decides when to dismiss it.
 */
package rw.android.com.qz.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import rw.android.com.qz.MyApplication;
import rw.android.com.qz.R;

/**
 * 选择支付方式Dialog
 */
public class ToPayDialog extends Dialog {

    private RelativeLayout alipayRow;
    private RelativeLayout fuhuajinRow;
    private RelativeLayout walletRow;
    private TextView payButton;
    private TextView fuhuajinBalance;
    private TextView qianbaoBalance;
    private LinearLayout cancelLayout;
    /**
     * Code of the selected method: 0 for to_pay_zhifubao, 1 for to_pay_fuhuajin, 2 for
     * to_pay_qianbao. It starts at 0 whichever rows end up visible.
     */
    private int type = 0;
    private CheckBox to_pay_zhifubao;
    private CheckBox to_pay_fuhuajin;
    private CheckBox to_pay_qianbao;
    private PayTypeListener listener;

    private String fuhuajinAmount;
    private String qianbaoAmount;
    /**
     * Row flags: a value of 1 shows the matching row, and any other value hides it.
     */
    private int alipayType;
    private int funEarnType;
    private int walletType;

    /**
     * The balance strings are shown as given, without formatting.
     */
    public ToPayDialog(Context context, int _alipayType, int _funEarnType, int _walletType, String _fuhuajinAmount, String _qianbaoAmount) {
        super(context, R.style.MyDialog);
        this.alipayType = _alipayType;
        this.funEarnType = _funEarnType;
        this.walletType = _walletType;
        this.fuhuajinAmount = _fuhuajinAmount;
        this.qianbaoAmount = _qianbaoAmount;
        // With cancelable false the back key does not close the dialog; only the cancel area or
        // the caller can.
        this.setCancelable(false);
    }

    public interface PayTypeListener {
        void onPayTypeSelected(int payType);
    }

    public void setListener(PayTypeListener listener) {
        this.listener = listener;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_to_pay);
        setCanceledOnTouchOutside(false);

        // setupListeners dereferences the views that initViews looks up, so it has to run after
        // it.
        initViews();
        initData();
        setupListeners();
    }


    private void setupListeners() {
        payButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, pressing pay does nothing.
                if (listener != null) {
                    listener.onPayTypeSelected(type);
                }
            }
        });

        cancelLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // When a box becomes checked it records its code and clears the other two. Clearing them
        // fires their listeners with isChecked false, which they ignore, so no loop results.
        // Unchecking a box changes nothing, so type keeps the last checked choice even when no box
        // is left checked.
        to_pay_zhifubao.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    type = 0;
                    to_pay_zhifubao.setChecked(true);
                    to_pay_fuhuajin.setChecked(false);
                    to_pay_qianbao.setChecked(false);
                }
            }
        });

        to_pay_fuhuajin.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    type = 1;
                    to_pay_zhifubao.setChecked(false);
                    to_pay_fuhuajin.setChecked(true);
                    to_pay_qianbao.setChecked(false);
                }
            }
        });

        to_pay_qianbao.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    type = 2;
                    to_pay_zhifubao.setChecked(false);
                    to_pay_fuhuajin.setChecked(false);
                    to_pay_qianbao.setChecked(true);
                }
            }
        });

    }

    private void initViews() {
        payButton = (TextView) findViewById(R.id.new_pay);
        fuhuajinBalance = (TextView) findViewById(R.id.fuhuajinyue);
        qianbaoBalance = (TextView) findViewById(R.id.qianbaoyue);
        cancelLayout = (LinearLayout) findViewById(R.id.cancel);
        to_pay_zhifubao = (CheckBox) findViewById(R.id.to_pay_zhifubao);
        to_pay_fuhuajin = (CheckBox) findViewById(R.id.to_pay_fuhuajin);
        to_pay_qianbao = (CheckBox) findViewById(R.id.to_pay_qianbao);

        alipayRow = (RelativeLayout) findViewById(R.id.relative1);
        fuhuajinRow = (RelativeLayout) findViewById(R.id.relative2);
        walletRow = (RelativeLayout) findViewById(R.id.relative3);

        //支付宝
        if (alipayType == 1) {
            alipayRow.setVisibility(View.VISIBLE);
        } else {
            alipayRow.setVisibility(View.GONE);
        }

        // The fuhuajin row is shown only when both the app-wide fun-earn status and the
        // funEarnType flag equal 1; otherwise it stays hidden.
        if (MyApplication.getInstance().getFunEarnStatus() == 1) {
            if (funEarnType == 1) {
                fuhuajinRow.setVisibility(View.VISIBLE);
                // The balance is wrapped as a label, e.g. an amount of "12.50" shows as
                // "(剩余￥12.50)".
                fuhuajinBalance.setText("(剩余￥" + fuhuajinAmount + ")");
            } else {
                fuhuajinRow.setVisibility(View.GONE);
            }
        } else {
            fuhuajinRow.setVisibility(View.GONE);
        }

        //钱包
        if (walletType == 1) {
            walletRow.setVisibility(View.VISIBLE);
            qianbaoBalance.setText("(剩余￥" + qianbaoAmount + ")");
        } else {
            walletRow.setVisibility(View.GONE);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    private void initData() {

    }

}
