/*
 * Shows the items of an order or cart, one row per ShopCartCloseData.DataBean. Each row has a
 * Glide-loaded image, a title, a quantity and a price whose integer part and decimals get
 * different text styles. The minus and plus buttons change the quantity through one of two server
 * calls, chosen by type. When type is "1", changeStock is sent with the row's cart id, the
 * quantity text is updated only after success, and events 12000 and 8000 are posted. Otherwise the
 * text changes at once, closeCart is sent with the shared productId and AddressGUID, and the
 * CountChangeListener then receives the new count.
 */
package rw.android.com.qz.shop.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.util.List;

import rw.android.com.qz.R;
import rw.android.com.qz.api.ApiService;
import rw.android.com.qz.callback.BaseHttpCallbackListener;
import rw.android.com.qz.common.EventBusHelper;
import rw.android.com.qz.common.MessageEvent;
import rw.android.com.qz.model.ShopCartCloseData;
import rw.android.com.qz.model.ShopChangeStockData;
import rw.android.com.qz.util.ToastUtil;
import rw.android.com.qz.view.RoundCornerImageView;

public class ShopCartAdapter extends BaseAdapter {
    private List<ShopCartCloseData.DataBean> list;
    private Context context;
    private TextView total_num;
    private TextView total_price;
    /**
     * Passed unchanged to every changeStock request.
     */
    private String freight;
    /**
     * Compared with "1" to pick the changeStock path; any other value, null included, takes the
     * closeCart path.
     */
    private String type;
    /**
     * One product id shared by all rows and sent with each closeCart request, whichever row was
     * tapped.
     */
    private int productId;
    private String AddressGUID;

    /**
     * totalPriceView becomes total_price and totalNumView becomes total_num, so callers must pass
     * them in that order.
     */
    public ShopCartAdapter(Context context, List<ShopCartCloseData.DataBean> list, String freight, String type, TextView totalPriceView, TextView totalNumView, int productId, String AddressGUID) {
        this.context = context;
        this.list = list;
        this.freight = freight;
        this.type = type;
        this.total_price = totalPriceView;
        this.total_num = totalNumView;
        this.productId = productId;
        this.AddressGUID = AddressGUID;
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

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ShopCartViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.ac_sure_order_list_item, null);
            viewHolder = new ShopCartViewHolder();
            viewHolder.image = (RoundCornerImageView) convertView.findViewById(R.id.image);
            viewHolder.minusButton = (ImageView) convertView.findViewById(R.id.jian);
            viewHolder.plusButton = (ImageView) convertView.findViewById(R.id.jia);
            viewHolder.shopTitle = (TextView) convertView.findViewById(R.id.shop_title);
            viewHolder.shop_price = (TextView) convertView.findViewById(R.id.shop_price);
            viewHolder.shop_num = (TextView) convertView.findViewById(R.id.shop_num);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ShopCartViewHolder) convertView.getTag();
        }
        // DiskCacheStrategy.ALL caches both the source image and the resized result on disk.
        com.bumptech.glide.request.RequestOptions requestOptions = new com.bumptech.glide.request.RequestOptions().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL);
        //用于处理图片
        com.bumptech.glide.Glide.with(context)
                .load(list.get(position).getImages())
                .apply(requestOptions).into(viewHolder.image);
        viewHolder.shopTitle.setText(list.get(position).getTitle());
        viewHolder.shop_num.setText(list.get(position).getStock()+"");
        // getPrice must not return null, since indexOf is called on it.
        String price = list.get(position).getPrice();
        // Only a price with a dot after its first character gets styled; for "12" or ".5" the
        // plain text is shown instead.
        if (price.indexOf(".") > 0) {
            SpannableString span = new SpannableString(price);

            // For "12.50" the dot is at index 2, so the large style covers "12." (0 to 3) and the
            // small style covers ".50" (2 to 5).
            span.setSpan(new TextAppearanceSpan(context, R.style.bigTextCoupon),
                    0,price.indexOf(".") + 1,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            span.setSpan(new TextAppearanceSpan(context, R.style.smallTextCoupon),
                    price.indexOf("."),
                    price.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


            viewHolder.shop_price.setText(span, TextView.BufferType.SPANNABLE);
        } else {
            viewHolder.shop_price.setText(price);
        }

        DecimalFormat decimalFormat = new DecimalFormat("###.00");



        // A final copy of the holder, so the click listeners can read and write this row's
        // quantity text.
        final ShopCartViewHolder cyd = viewHolder;
        viewHolder.minusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The quantity is parsed back from the text view, so the text must hold a whole
                // number or Integer.valueOf throws NumberFormatException.
                int number = Integer.valueOf(cyd.shop_num.getText().toString());
                // 1 is the floor: at 1 a toast shows and no request is made.
                if (number <= 1){
                    ToastUtil.showToast("最小购买数量不能少于1");
                }else {
                    if ("1".equals(type)){
                        // Requests the current quantity minus one, with source 1 and isAll 0; the
                        // text changes only in the success callback.
                        updateCartStock(list.get(position).getCart_id(),Integer.valueOf(cyd.shop_num.getText().toString()) - 1,1,0, cyd.shop_num,"jian");
                    }else{
                        // Off the "1" path the text drops first, and then the new count is sent to
                        // the server.
                        cyd.shop_num.setText((number - 1) + "");
                        updateCartCount(0,productId,number-1);
                    }
                }
            }
        });
        viewHolder.plusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int number = Integer.valueOf(cyd.shop_num.getText().toString());
                // 99 is the ceiling: from 98 a tap goes to 99, and at 99 a toast shows and nothing
                // is sent.
                if (number >= 99){
                    ToastUtil.showToast("最大购买数量不能超过100");
                }else {
                    if ("1".equals(type)){
                        updateCartStock(list.get(position).getCart_id(),Integer.valueOf(cyd.shop_num.getText().toString()) + 1,1,0, cyd.shop_num,"jia");
                    }else{
                        // This path is also capped by the item's inventory: with an inventory of 5
                        // and 5 shown, a tap only shows a toast.
                        if (Integer.valueOf(cyd.shop_num.getText().toString()) >= (list.get(position).getInventoryNum())){
                            ToastUtil.showToast("库存已达上限，无法添加");
                        }else {
                            cyd.shop_num.setText((number + 1) + "");
                            updateCartCount(0, productId, number + 1);
                        }
                    }
                }
            }
        });
        return convertView;
    }

    /**
     * 修改购物车加入库存
     */
    private void updateCartStock(int cartId,int number,int source,int isAll,TextView num,String type){
        // The type parameter hides the field of the same name; here type is "jia" or "jian".
        ApiService.getInstance().changeStock(context, cartId, number,source, isAll,freight, new BaseHttpCallbackListener<ShopChangeStockData>() {
            @Override
            public Void onSuccess(ShopChangeStockData data) {
                // An is_ast of 1 leaves the shown quantity unchanged and only shows a toast. Any
                // other value writes the requested number to num, whichever direction was asked
                // for.
                if (data.getIs_ast() == 1){
                    ToastUtil.showToast("库存已达上限，无法添加购物车！");
                }else {
                    if ("jian".equals(type)){
                        num.setText(number + "");
                    }else{
                        num.setText(number + "");
                    }
                    // Events 12000 and 8000 are posted only after a successful change.
                    EventBusHelper.post(new MessageEvent(12000));
                    EventBusHelper.post(new MessageEvent(8000));
                }
                return null;
            }
        });
    }
    /**
     * 更新购物车数量
     * @param status
     * @param productId
     * @param num
     */
    private void updateCartCount(int status, int productId,int num){
        // status is 0 from every caller here. The success callback calls countChangeListener
        // directly, so setCountChangeListener must have been called before any quantity change on
        // this path.
        ApiService.getInstance().closeCart(context, status, productId, num, AddressGUID, new BaseHttpCallbackListener() {
            @Override
            public Void onSuccess(Object o) {
                countChangeListener.onCountChanged(num);
                return null;
            }
        });

    }

    public CountChangeListener countChangeListener;
    public void setCountChangeListener(CountChangeListener countChangeListener){
        this.countChangeListener = countChangeListener;
    }

    /**
     * Receives the new quantity after closeCart succeeds; for example, a tap on plus at 2 delivers
     * 3.
     */
    public interface CountChangeListener{
        void onCountChanged(int count);
    }

    class ShopCartViewHolder {
        private RoundCornerImageView image;
        private TextView shopTitle;
        private ImageView plusButton;
        private ImageView minusButton;
        private TextView shop_num;
        private TextView shop_price;

    }

}
