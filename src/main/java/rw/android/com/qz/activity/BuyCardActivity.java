/*
 * Handles buying annual cards. A minus/plus stepper keeps the quantity between 1 and 50 and shows
 * the total at 268 per card. Two checkboxes act as a pair: type 1 needs no address, while type 0
 * shows an address row that opens MyAddressActivity with request code 1000. The buy button first
 * needs the agreement box checked, and for type 0 an address returned from that screen, then
 * starts PayStyleActivity with request code 10002. An OK result from the payment screen closes
 * this one. The quantity shown on screen is the only value the buttons read.
 */
package rw.android.com.qz.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;

import rw.android.com.qz.R;
import rw.android.com.qz.base.BaseActivity;

public class BuyCardActivity extends BaseActivity implements View.OnClickListener {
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
    @BindView(R.id.ck_chose)
    CheckBox ckChose;
    @BindView(R.id.ck_chose_real)
    CheckBox ckChoseReal;
    @BindView(R.id.jian)
    ImageView jian;
    @BindView(R.id.et_num)
    TextView etNum;
    @BindView(R.id.add)
    ImageView add;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.cb_buy_card)
    CheckBox cbBuyCard;
    @BindView(R.id.tv_xy)
    TextView tvXy;
    @BindView(R.id.new_buy)
    TextView newBuy;
    @BindView(R.id.tv_selcet)
    TextView tvSelcet;
    @BindView(R.id.rlay_region)
    RelativeLayout rlayRegion;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    private Intent intent;
    private int type=1;//1：ck_chose，0：ck_chose_real（需选择收货地址）
    /**
     * Empty until an address comes back under request 1000; while it is empty, buying with type 0
     * is refused.
     */
    private  String AddressGUID="";
    //数量
    private int number=1;
    @Override
    public int getLayoutId2() {
        return R.layout.ac_buy_card_layout;
    }

    @Override
    public void init2(Bundle savedInstanceState) {
        setToolbarStyle(2);
        setTitle("年卡购买");
        tvSelcet.setOnClickListener(this);
        tvXy.setOnClickListener(this);
        newBuy.setOnClickListener(this);
        add.setOnClickListener(this);
        jian.setOnClickListener(this);
        ckChoseReal.setOnClickListener(this);
        ckChose.setOnClickListener(this);
        tvSelcet.setVisibility(View.VISIBLE);
        // The region row shares the same click handler as the other views, through a method
        // reference.
        rlayRegion.setOnClickListener(this::onClick);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.add:
                // The count is re-read from the displayed text on each tap, and the field is not
                // updated to the new value. From "2" the screen shows "3" and "￥804.00"; at 50 a
                // toast shows and nothing changes.
                number = Integer.valueOf(etNum.getText().toString());
                if (number >= 50) {
                    ToastUtils.showShort("最大购买数量为50");
                } else {
                    etNum.setText(number + 1 + "");
                    tvPrice.setText("￥" + (number + 1) * 268 + ".00");
                }
                break;
            case R.id.ck_chose_real:
                type = 0;
                // Disabling the checked box stops a tap from unchecking it, and re-enabling the
                // other keeps one choice selectable, so the pair behaves like radio buttons.
                ckChoseReal.setEnabled(false);
                ckChoseReal.setChecked(true);
                ckChose.setEnabled(true);
                ckChose.setChecked(false);
                rlayRegion.setVisibility(View.VISIBLE);
                break;
            case R.id.ck_chose:
                type = 1;
                ckChose.setEnabled(false);
                ckChose.setChecked(true);
                ckChoseReal.setEnabled(true);
                ckChoseReal.setChecked(false);
                rlayRegion.setVisibility(View.GONE);
                break;
            case R.id.tv_selcet:
            case R.id.rlay_region: {
                //进入我的地址
                Intent intent = new Intent(BuyCardActivity.this, MyAddressActivity.class);
                intent.putExtra("type", "1");
                // 1000 is the request code onActivityResult checks for the address result.
                this.startActivityForResult(intent,1000);
                break;
            }
            case R.id.jian:
                number = Integer.valueOf(etNum.getText().toString());
                // From "2" the screen shows "1" and "￥268.00"; at 1 or below a toast shows and the
                // count stays.
                if (number <= 1) {
                    ToastUtils.showShort("最小购买数量为1");
                } else {
                    etNum.setText(number - 1 + "");
                    tvPrice.setText("￥" + (number - 1) * 268 + ".00");
                }


                break;
            case R.id.tv_xy:
                // Opens the agreement page in FullWebViewActivity titled "购买协议", using the
                // activity-level intent field.
                intent = new Intent(BuyCardActivity.this, FullWebViewActivity.class);
                intent.putExtra("url", "http://203.0.113.1/Agree.html");
                intent.putExtra("title", "购买协议");
                ActivityUtils.startActivity(intent);
                break;
            case R.id.new_buy: {
                // Returning here leaves onClick without starting payment.
                if (!cbBuyCard.isChecked()){
                    Toast.makeText(BuyCardActivity.this,"请阅读并同意购买协议", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = new Intent(BuyCardActivity.this, PayStyleActivity.class);
                // Quantity and type go out as strings ("1" or "0"); type 0 also carries the chosen
                // address id and is refused while that id is empty.
                if(type==1){
                    intent.putExtra("key_num",etNum.getText().toString());
                    intent.putExtra("key_type",type+"");
                }else if(type==0){
                    if("".equals(AddressGUID)){
                        ToastUtils.showShort("请选择收货人信息");
                        return;
                    }
                    intent.putExtra("key_num",etNum.getText().toString());
                    intent.putExtra("key_type",type+"");
                    intent.putExtra("key_adrid",AddressGUID);
                }
                // 10002 is matched in onActivityResult, where an OK result closes this screen.
                this.startActivityForResult(intent,10002);

                break;
            }
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        
        switch (requestCode){
            case 1000: //地址选择
                if(resultCode == Activity.RESULT_OK){
                    // The address parts are joined with no separator before being shown; the
                    // select prompt is hidden, but the region row can still be tapped to choose
                    // again.
                    AddressGUID=data.getExtras().getString("AddressGUID");
                    String CustomerName=data.getExtras().getString("CustomerName");
                    String Phone=data.getExtras().getString("Phone");
                    String FullAddress=data.getExtras().getString("FullAddress");
                    String Address=data.getExtras().getString("Address");
                    tvAddress.setText(CustomerName+Phone+FullAddress+Address);
                    tvSelcet.setVisibility(View.GONE);

                }
                break;
            case 10002: //购买
                if(resultCode == Activity.RESULT_OK){
                    // Only an OK result from the payment screen closes this activity; any other
                    // result leaves the form as it was.
                    finish();
                }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
