/*
 * Runs an after-sales application screen: two buttons step a requested quantity between 1 and the
 * purchased count shown in shop_num, a slide-up popup lists fixed reasons, and an edit box counts
 * the characters of the typed explanation. The quantity is kept only as text in number, and after
 * each change that text is copied into apply_shop_num. Each tap on choice_reason builds a new
 * popup and stores it in dialogView, which dismiss later detaches. The index of the picked reason
 * is kept in mPosition. Submitting only shows a toast.
 */
package rw.android.com.qz.shop.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import rw.android.com.qz.R;
import rw.android.com.qz.base.BaseActivity;
import rw.android.com.qz.dialog.DialogCloseListener;
import rw.android.com.qz.dialog.SlidePopup;
import rw.android.com.qz.shop.adapter.SaleApplyAdapter;
import rw.android.com.qz.util.ToastUtil;
import rw.android.com.qz.view.MylListView;

public class ShopSaleApplyActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.shop_num)
    TextView shop_num;
    @BindView(R.id.apply_shop_num)
    TextView apply_shop_num;
    @BindView(R.id.jian)
    ImageView jian;
    @BindView(R.id.jia)
    ImageView jia;
    @BindView(R.id.number)
    TextView number;
    @BindView(R.id.choice_reason)
    RelativeLayout choice_reason;
    @BindView(R.id.reason_text)
    TextView reason_text;
    @BindView(R.id.reason)
    EditText reason;
    @BindView(R.id.word_num)
    TextView word_num;
    @BindView(R.id.submit_apply)
    TextView submit_apply;

    /**
     * Index of the last picked reason, -1 until one is chosen. It is handed to each new
     * SaleApplyAdapter, so a reopened list receives the earlier choice.
     */
    private int mPosition = -1;
    /**
     * Root view of the most recently shown reason popup. It is null until choice_reason is first
     * tapped, and dismiss relies on it being set.
     */
    private View dialogView;
    @Override
    public void init2(Bundle bundle) {

        setToolbarStyle(2);
        setTitle("售后申请");
        jian.setOnClickListener(this);
        jia.setOnClickListener(this);
        choice_reason.setOnClickListener(this);
        submit_apply.setOnClickListener(this);
        reason.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counts the trimmed text, so leading and trailing spaces are not counted. At 500
                // or more a toast appears and word_num keeps its last count below 500; the typed
                // text itself is left as it is.
                int len = reason.getText().toString().trim().length();
                if (len >= 500) {
                    ToastUtil.showToast("最大输入数量字数500");
                } else {
                    word_num.setText(len + "");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.jian:
                // The quantity is read back from the displayed text, which must parse as an
                // integer or Integer.valueOf throws NumberFormatException. Example: "3" becomes
                // "2"; at "1" the value stays and a toast warns instead.
                String num_t = number.getText().toString();
                int num = Integer.valueOf(num_t);
                if (num > 1) {
                    number.setText((num - 1) + "");
                    apply_shop_num.setText(number.getText().toString());
                } else {
                    ToastUtil.showToast("最小申请数量不能少于1");
                }

                break;
            case R.id.jia:
                String num_t2 = number.getText().toString();
                int num2 = Integer.valueOf(num_t2);
                // The upper bound comes from the purchased count in shop_num. With shop_num "5",
                // number climbs to 5 and the next tap only shows a toast.
                String shopnum = shop_num.getText().toString();
                int buynum = Integer.valueOf(shopnum);
                if (num2 < buynum) {
                    number.setText((num2 + 1) + "");
                    apply_shop_num.setText(number.getText().toString());
                } else {
                    ToastUtil.showToast("最大购买数量不能超过购买数量");
                }

                break;
            case R.id.choice_reason:
                final String[] reasons = {"不想要了", "质量问题", "商品损坏", "发错货", "缺少件","商品与页面描述不符","其他"};
                // Each tap builds and shows a fresh popup and overwrites dialogView, so dismiss
                // detaches only the latest one.
                dialogView = new SlidePopup().setLayoutRes(R.layout.ac_shop_reason_dialog)
                        .setLayoutParams(new RelativeLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT))
                        .show(this);

                // A tap on the popup's root view is handed to DialogCloseListener, built with that
                // same view.
                dialogView.setOnClickListener(new DialogCloseListener(dialogView));
                ImageView shop_cha = (ImageView) dialogView.findViewById(R.id.shop_cha);
                MylListView listview_reason = (MylListView) dialogView.findViewById(R.id.listview);
                SaleApplyAdapter adapter = new SaleApplyAdapter(this, reasons,mPosition);
                listview_reason.setAdapter(adapter);
                listview_reason.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // position indexes reasons directly, so the adapter's row order must match
                        // this array.
                        reason_text.setText(reasons[position]);
                        mPosition = position;
                        dismiss();
                    }
                });
                shop_cha.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                     dismiss();
                    }
                });

                break;
            case R.id.submit_apply:
                ToastUtil.showToast("提交申请");


                break;
        }
    }

    /**
     * Dismiss the {@link #dialogView}.
     */
    public void dismiss() {
        // Detaches the popup by removing it from its parent; if it has no parent, nothing happens.
        // The callers here are listeners created after dialogView is assigned, so it is not null
        // when they run.
        ViewGroup parent = (ViewGroup) dialogView.getParent();
        if (parent != null) {
            parent.removeView(dialogView);
        }
    }
    @Override
    public int getLayoutId2() {
        return R.layout.ac_shop_sale_apply_layout;
    }
}
