/*
 * Binds shopping cart entries to list rows and turns taps on those rows into server calls through
 * ApiService. getView checks two shelf flags. When both are 1 the row is live: it shows the check
 * state, the quantity and a price split into two text styles, and it gets working minus, plus and
 * check buttons and a row tap that opens ShopDetailsActivity. Otherwise the row is drawn as
 * invalid and offers only a long press that asks to delete it. Quantity and check changes call
 * changeStock, and on success post a MessageEvent with code 8000 through EventBusHelper instead of
 * updating the list here. Deleting an invalid item removes it from the shared list only after the
 * server confirms.
 */
package rw.android.com.qz.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import rw.android.com.qz.R;
import rw.android.com.qz.api.ApiService;
import rw.android.com.qz.callback.BaseHttpCallbackListener;
import rw.android.com.qz.common.EventBusHelper;
import rw.android.com.qz.common.MessageEvent;
import rw.android.com.qz.dialog.PayFailDialog;
import rw.android.com.qz.model.ShopCartListData;
import rw.android.com.qz.model.ShopChangeStockData;
import rw.android.com.qz.shop.activity.ShopDetailsActivity;
import rw.android.com.qz.util.ToastUtil;
import rw.android.com.qz.view.RoundCornerImageView;

public class ShopCartAdapter extends BaseAdapter {

    private Context context;
    /**
     * The caller's list itself is held, so removals in confirmRemoveInvalid change the caller's
     * data too.
     */
    private List<ShopCartListData.DataBean> list;

    public ShopCartAdapter(Context context, List<ShopCartListData.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        // Final so the click listeners below can read and update this row's quantity label.
        final ShopCartViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.ac_shop_item, null);
            //实例化ViewHolder
            holder = new ShopCartViewHolder();
            holder.checkImage = view.findViewById(R.id.check);
            holder.productImage =  view.findViewById(R.id.img);
            holder.subButton =  view.findViewById(R.id.jian);
            holder.addButton =  view.findViewById(R.id.jia);
            holder.titleText =  view.findViewById(R.id.shop_title);
            holder.shop_num =  view.findViewById(R.id.shop_num);
            holder.shop_price =  view.findViewById(R.id.shop_price);
            holder.invalidImage = view.findViewById(R.id.shixiao_image);
            holder.invalidText = view.findViewById(R.id.shixiao_text);
            holder.linear = view.findViewById(R.id.linear);
            holder.standardLayout = view.findViewById(R.id.biaozhun);
            //存储控件对象
            view.setTag(holder);
        } else {
            holder = (ShopCartViewHolder) view.getTag();
        }

        // DiskCacheStrategy.ALL keeps both the original image and the resized one on disk for
        // later binds.
        com.bumptech.glide.request.RequestOptions options = new com.bumptech.glide.request.RequestOptions().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL);
        com.bumptech.glide.Glide.with(context)
                .load(list.get(position).getImages())
                .apply(options)
                .into(holder.productImage);
        holder.titleText.setText(list.get(position).getTitle());
        // Both flags must equal 1 for a live row; every other combination takes the invalid
        // branch.
        if(list.get(position).getIs_shelves()==1&&list.get(position).getG_shelves()==1){
            holder.invalidImage.setVisibility(View.GONE);
            holder.invalidText.setVisibility(View.GONE);
            holder.linear.setVisibility(View.VISIBLE);
            holder.shop_price.setVisibility(View.VISIBLE);
            holder.standardLayout.setVisibility(View.VISIBLE);

            // 0 shows the unchecked image, and any other value shows the checked one.
            if(list.get(position).getIs_check()==0){
                holder.checkImage.setImageResource(R.drawable.shop_select_false);
            }else{
                holder.checkImage.setImageResource(R.drawable.shop_select_on);
            }
        // The dark color is set again because a recycled view may still carry the grey that the
        // invalid branch applied.
        holder.titleText.setTextColor(Color.parseColor("#333333"));
        // The stock field fills the quantity label that the minus and plus handlers read back.
        holder.shop_num.setText(list.get(position).getStock() + "");
        String price = list.get(position).getPrice();
        // The price is restyled only when a dot appears after index 0. For "12.50", "12." gets the
        // big style and ".50" the small one, so the dot is covered by both. Otherwise the price
        // is shown as plain text.
        if (price.indexOf(".") > 0) {
            SpannableString sp = new SpannableString(price);
            sp.setSpan(new TextAppearanceSpan(context, R.style.bigTextCoupon), 0, price.indexOf(".") + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            sp.setSpan(new TextAppearanceSpan(context, R.style.smallTextCoupon), price.indexOf("."), price.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.shop_price.setText(sp, TextView.BufferType.SPANNABLE);
        } else {
            holder.shop_price.setText(price);
        }

           //减号
            holder.subButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The quantity is parsed from the label, not the list, so several quick taps
                    // build on each other; text that is not a number throws NumberFormatException.
                    int num = Integer.valueOf(holder.shop_num.getText().toString());
                    if (num <= 1) {
                       ToastUtil.showToast("最小购买数量不能少于1");
                       return;
                    }
                    // The label is lowered before the request, for example 3 shows 2 and 2 is sent
                    // to the server.
                    holder.shop_num.setText((num - 1) + "");
                    changeCartQuantityChecked(list.get(position).getCart_id(), Integer.valueOf(holder.shop_num.getText().toString()),1,0 , holder.checkImage,holder.shop_num);
                }
            });
            //加号
            holder.addButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int num = Integer.valueOf(holder.shop_num.getText().toString());
                    // At 99 the tap is refused, so plus taps can raise the label to 99 at most.
                    if(num>=99){
                        ToastUtil.showToast("最大购买数量不能超过100");
                        return;
                    }else{
                        holder.shop_num.setText((num + 1) + "");
                    }

                    // Quantity changes send is_check 1 and type 0, and pass the label so a
                    // stock-limit reply can roll it back.
                    changeCartQuantityChecked(list.get(position).getCart_id(), Integer.valueOf(holder.shop_num.getText().toString()),1,0 , holder.checkImage,holder.shop_num);

                }
            });
            //check
            holder.checkImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A check tap sends the current quantity with is_check 0; the check image is
                    // not swapped here.
                    changeCartQuantity(list.get(position).getCart_id(), Integer.valueOf(holder.shop_num.getText().toString()),0,0 , holder.checkImage);

                }
            });

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    com.blankj.utilcode.util.ActivityUtils.startActivity(new Intent(context, ShopDetailsActivity.class).putExtra("shopId",list.get(position).getGoods_id()+""));
                }
            });
            // Cleared so a view recycled from an invalid row does not keep its delete prompt.
            view.setOnLongClickListener(null);

        } else {
            holder.invalidImage.setVisibility(View.VISIBLE);
            holder.invalidText.setVisibility(View.VISIBLE);
            holder.linear.setVisibility(View.GONE);
            holder.standardLayout.setVisibility(View.GONE);
            holder.titleText.setTextColor(Color.parseColor("#979797"));
            holder.checkImage.setImageResource(R.drawable.shop_shixiao_image);
            // The row and check taps are cleared so a view recycled from a live row stops opening
            // details or sending check changes.
            holder.checkImage.setOnClickListener(null);
            view.setOnClickListener(null);
            view.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    // The cart id is turned into a string because deleteCart takes it in that
                    // form.
                    confirmRemoveInvalid(list.get(position).getCart_id() +"",position);
                    return true;
                }
            });

        }

        return view;
    }
    /**
     * 修改购物车数量
     */
    private void changeCartQuantity(int cartId, int num, int is_check ,int type, ImageView imageView) {

        // Only success is handled: it posts the 8000 event, and the passed image view is left
        // unchanged.
        ApiService.getInstance().changeStock(context,cartId,num,is_check,type,"0", new BaseHttpCallbackListener<ShopChangeStockData>() {
            @Override
            public Void onSuccess(ShopChangeStockData data) {
                //刷新购物车---活动
                EventBusHelper.post(new MessageEvent(8000));
                return null;
            }
        });

    }

    private void changeCartQuantityChecked(int cartId, final int num, int is_check ,int type, ImageView imageView, final TextView holder_num) {

        ApiService.getInstance().changeStock(context,cartId,num,is_check,type,"0", new BaseHttpCallbackListener<ShopChangeStockData>() {
            @Override
            public Void onSuccess(ShopChangeStockData data) {
                // An is_ast of 1 rolls the label back one step, for example plus from 4 sends 5,
                // and on this reply the label returns to 4.
                if (data.getIs_ast() ==1){
                    ToastUtil.showToast("库存已达上限，无法添加购物车！");
                    holder_num.setText(String.valueOf(num - 1));
                }else {
                    //刷新购物车--活动
                    EventBusHelper.post(new MessageEvent(8000));
                }
                return null;
            }
        });

    }

    /**
     * 确认是否删除失效商品
     */
    private void confirmRemoveInvalid(final String cartId, final int position){
        // The dialog is dismissed by the cancel button or inside the delete success handler, so it
        // stays open while the request runs.
        final PayFailDialog dialog = new PayFailDialog(context);
        dialog.setMessage("是否删除失效商品？");
        dialog.setYes("确认", new PayFailDialog.YesListener() {
            @Override
            public void onYes() {
                ApiService.getInstance().deleteCart(context,cartId,0, new BaseHttpCallbackListener<ShopChangeStockData>() {
                    @Override
                    public Void onSuccess(ShopChangeStockData data) {
                        // The position was captured when the long press was bound; that index is
                        // removed and notifyDataSetChanged rebinds the rows.
                        list.remove(position);
                        notifyDataSetChanged();
                        ToastUtil.showToast("失效商品删除成功");
                        dialog.dismiss();
                        return null;
                    }
                });
            }
        });
        dialog.setNo("取消", new PayFailDialog.NoListener() {
            @Override
            public void onNo() {
                dialog.dismiss();

            }
        });
        dialog.show();
    }

    /**
     * Static, so a holder keeps no reference to the adapter; its fields are filled once per
     * inflated row in getView.
     */
    public static class ShopCartViewHolder {
        ImageView checkImage;
        RoundCornerImageView productImage;
        ImageView subButton;
        ImageView addButton;
        TextView titleText;
        TextView shop_num;
        TextView shop_price;
        TextView invalidImage;
        TextView invalidText;
        LinearLayout linear;
        LinearLayout standardLayout;
    }
}
