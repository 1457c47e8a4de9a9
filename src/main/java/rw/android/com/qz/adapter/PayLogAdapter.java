/*
 * Binds a list of pay-log records to list rows, reusing each inflated row through a view holder.
 * getView reads each record's pay type string and picks an icon, a title, the amount colour and
 * which optional lines are visible: pay method, order number and failure reason. The list given to
 * the constructor is kept by reference, so getCount and getView read its contents at the time the
 * widget asks. Rows are recycled, so each branch sets the visibility of the optional lines itself
 * rather than relying on the inflated defaults.
 */
package rw.android.com.qz.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import rw.android.com.qz.R;
import rw.android.com.qz.model.TravelPayLogListData;

/**
 * 支付记录列表
 */

public class PayLogAdapter extends BaseAdapter {
    /**
     * Used only to get a LayoutInflater when a new row must be inflated.
     */
    private Context mContext;
    private List<TravelPayLogListData.PayLogListBean> list;

    public PayLogAdapter(Context context, List<TravelPayLogListData.PayLogListBean> list) {
        this.mContext = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // The list must be non-null. Since it is not copied, later changes appear once the host
        // calls notifyDataSetChanged.
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not stay with a record when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PayLogViewHolder holder;

        // On a row's first use, inflate it and cache its seven child views in a holder stored as
        // the view's tag. Recycled rows get the holder back from the tag and skip findViewById.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.ac_travel_money_records_item, null);
            holder = new PayLogViewHolder();
            holder.typeImage = (ImageView) convertView.findViewById(R.id.type_image);
            holder.title = (TextView) convertView.findViewById(R.id.title);
            holder.price = (TextView) convertView.findViewById(R.id.price);
            holder.date = (TextView) convertView.findViewById(R.id.date);
            holder.order_num = (TextView) convertView.findViewById(R.id.order_num);
            holder.reasonText = (TextView) convertView.findViewById(R.id.reason);
            holder.payTypeText = (TextView) convertView.findViewById(R.id.pay_type);
            convertView.setTag(holder);
        } else {
            holder = (PayLogViewHolder) convertView.getTag();
        }

        // The pay time is shown as given, whatever the pay type.
        holder.date.setText(list.get(position).getPayTime());

        // For purchases, the pay method is chosen by a string code: "0" is Alipay, "1" is the
        // incubation fund, and any other value, null included, is shown as account balance.
        if("bought".equals(list.get(position).getPayType())){ //购买
            holder.typeImage.setImageResource(R.mipmap.buy_year_card_image);
            holder.payTypeText.setVisibility(View.VISIBLE);
            if("0".equals(list.get(position).getPayMethod())){
                holder.payTypeText.setText("支付方式：支付宝");
            }else if("1".equals(list.get(position).getPayMethod())){
                holder.payTypeText.setText("支付方式：孵化金");
            }else{
                holder.payTypeText.setText("支付方式：账户余额");
            }
            // A card_type of "1" titles the row as a virtual card, "0" as a physical card.
            if("1".equals(list.get(position).getCard_type())){
                holder.title.setText("购买年卡-虚拟卡");
            }else if("0".equals(list.get(position).getCard_type())){
                holder.title.setText("购买年卡-实体卡");
            }
            // Only a payResult of exactly 1 counts as success. Any other value takes the failure
            // layout: the price slot holds the result description in red instead of an amount, and
            // the order number is hidden.
            if (list.get(position).getPayResult() == 1) {//支付成功
                holder.price.setText(list.get(position).getPayAmount());
                holder.price.setTextColor(Color.parseColor("#333333"));
                holder.order_num.setVisibility(View.VISIBLE);
                holder.order_num.setText("订单号：" + list.get(position).getPayOrderNo());
                holder.reasonText.setVisibility(View.GONE);
            } else {//支付失败
                holder.order_num.setVisibility(View.GONE);
                holder.price.setText(list.get(position).getPayResultDesc());
                holder.price.setTextColor(Color.parseColor("#EE4040"));
                holder.reasonText.setVisibility(View.VISIBLE);
                holder.reasonText.setText("(" + list.get(position).getFailReason() + ")");
            }
        }else if("transfer".equals(list.get(position).getPayType())){ //提现
            holder.typeImage.setImageResource(R.mipmap.tixian_image);
            holder.title.setText(list.get(position).getPayResultDesc());
            holder.payTypeText.setVisibility(View.GONE);
            if (list.get(position).getPayResult() == 1) {//支付成功
                holder.price.setText(list.get(position).getPayAmount());
                holder.price.setTextColor(Color.parseColor("#333333"));
                holder.order_num.setVisibility(View.GONE);
                holder.reasonText.setVisibility(View.GONE);
            } else {//支付失败
                holder.price.setText("提现失败");
                holder.price.setTextColor(Color.parseColor("#EE4040"));
                holder.order_num.setVisibility(View.GONE);
                holder.reasonText.setVisibility(View.VISIBLE);
                holder.reasonText.setText("(" + list.get(position).getFailReason() + ")");
            }

        }else if("bonu".equals((list.get(position).getPayType()))){ //奖金
            holder.payTypeText.setVisibility(View.GONE);
            holder.typeImage.setImageResource(R.mipmap.push_money_image);
            holder.title.setText(list.get(position).getPayResultDesc()+"-"+list.get(position).getBonuNickName());
            holder.order_num.setVisibility(View.GONE);
            holder.price.setText(list.get(position).getPayAmount());
            holder.price.setTextColor(Color.parseColor("#EE4040"));
            holder.reasonText.setVisibility(View.GONE);
        }else if("redpack".equals((list.get(position).getPayType()))){ //红包
            holder.payTypeText.setVisibility(View.GONE);
            holder.typeImage.setImageResource(R.mipmap.red_pack_image);
            holder.title.setText(list.get(position).getPayResultDesc());
            holder.order_num.setVisibility(View.GONE);
            holder.price.setText(list.get(position).getPayAmount());
            holder.price.setTextColor(Color.parseColor("#EE4040"));
            holder.reasonText.setVisibility(View.GONE);
        }else if("shop".equals(list.get(position).getPayType())){//商城
            holder.title.setText("趣奢购-购物");
            holder.typeImage.setImageResource(R.mipmap.buy_shop_image);
            holder.payTypeText.setVisibility(View.VISIBLE);
            if("0".equals(list.get(position).getPayMethod())){
                holder.payTypeText.setText("支付方式：支付宝");
            }else if("1".equals(list.get(position).getPayMethod())){
                holder.payTypeText.setText("支付方式：孵化金");
            }else{
                holder.payTypeText.setText("支付方式：账户余额");
            }
            holder.price.setText(list.get(position).getPayAmount());
            holder.price.setTextColor(Color.parseColor("#333333"));
            holder.order_num.setVisibility(View.VISIBLE);
            holder.order_num.setText("订单号：" + list.get(position).getPayOrderNo());
            holder.reasonText.setVisibility(View.GONE);
        }else if("refund".equals(list.get(position).getPayType())){
            holder.title.setText("趣奢分红");
            holder.order_num.setVisibility(View.GONE);
            holder.payTypeText.setVisibility(View.GONE);
            holder.typeImage.setImageResource(R.mipmap.icon_thawing);
            holder.price.setText(list.get(position).getPayAmount());
            holder.reasonText.setVisibility(View.GONE);
            holder.price.setTextColor(Color.parseColor("#EE4040"));

        }

        return convertView;
    }

    /**
     * Filled once per inflated row. Being static, it holds no reference to the adapter.
     */
    public static class PayLogViewHolder {
        ImageView typeImage;
        TextView title;
        TextView price;
        TextView date;
        TextView order_num;
        TextView reasonText;
        TextView payTypeText;
    }
}
