/*
 * Supplies the layout and the binding for one page of the com.zhpan bannerview carousel, with four
 * product tiles on each page. onBind looks up the tile views by id, fills the four price labels
 * from the bound data and the drop labels with fixed text, then gives each tile container a click
 * listener. A click shows a short toast and starts ShopSeckillDetailsActivity through
 * ActivityUtils. Tiles one and two pass seckillType "0", and tiles three and four pass "1". The
 * constructor's context is used only as the source for those intents.
 */
package rw.android.com.qz.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import rw.android.com.qz.R;
import rw.android.com.qz.model.FunToBuyShopData;
import rw.android.com.qz.shop.activity.ShopSeckillDetailsActivity;
import rw.android.com.qz.view.RoundCornerImageView;

public class SeckillBannerHolder implements com.zhpan.bannerview.holder.ViewHolder<FunToBuyShopData> {
    /**
     * 秒杀专区轮播图adapter
     */
    private Context mContext;
    /**
     * The context is needed only to build the explicit intents started from the tile clicks.
     */
    public SeckillBannerHolder(Context mContext) {
        this.mContext = mContext;
    }


    @Override
    public int getLayoutId() {
        // This layout must contain every id looked up in onBind, or findViewById returns null and
        // the setText or setOnClickListener calls that follow throw.
        return R.layout.new_seckill_module_item;
    }

    @Override
    public void onBind(View view, final FunToBuyShopData data, int position, int size) {
        RoundCornerImageView image1 = view.findViewById(R.id.image1);
        RoundCornerImageView image2 = view.findViewById(R.id.image2);
        RoundCornerImageView image3 = view.findViewById(R.id.image3);
        RoundCornerImageView image4 = view.findViewById(R.id.image4);
        TextView seckillPrice1 = view.findViewById(R.id.seckill_price1);
        TextView seckillPrice2 = view.findViewById(R.id.seckill_price2);
        TextView seckillPrice3 = view.findViewById(R.id.seckill_price3);
        TextView seckillPrice4 = view.findViewById(R.id.seckill_price4);
        TextView dropPrice1 = view.findViewById(R.id.drop_price1);
        TextView dropPrice2 = view.findViewById(R.id.drop_price2);
        TextView dropPrice3 = view.findViewById(R.id.drop_price3);
        TextView dropPrice4 = view.findViewById(R.id.drop_price4);
        LinearLayout module1 = view.findViewById(R.id.seckill_module_1);
        LinearLayout module2 = view.findViewById(R.id.seckill_module_2);
        LinearLayout module3 = view.findViewById(R.id.seckill_module_3);
        LinearLayout module4 = view.findViewById(R.id.seckill_module_4);
        // All four price labels show the same value after the yuan sign, for example goods id 12
        // gives "￥12".
        seckillPrice1.setText("￥"+data.getGoods_id());
        seckillPrice2.setText("￥"+data.getGoods_id());
        seckillPrice3.setText("￥"+data.getGoods_id());
        seckillPrice4.setText("￥"+data.getGoods_id());
        dropPrice1.setText("100");
        dropPrice2.setText("200");
        dropPrice3.setText("300");
        dropPrice4.setText("400");
        // Data is final so each listener can read it after onBind returns; the toast joins the
        // goods id and the tile number, for example id 12 on tile 1 gives "121".
        module1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                com.blankj.utilcode.util.ToastUtils.showShort(data.getGoods_id()+"1");
                com.blankj.utilcode.util.ActivityUtils.startActivity(new Intent(mContext,ShopSeckillDetailsActivity.class)
                        .putExtra("seckillType","0"));
            }
        });
        module2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                com.blankj.utilcode.util.ToastUtils.showShort(data.getGoods_id()+"2");
                com.blankj.utilcode.util.ActivityUtils.startActivity(new Intent(mContext,ShopSeckillDetailsActivity.class)
                        .putExtra("seckillType","0"));
            }
        });
        // From the third tile on, the details screen is opened with seckillType "1" instead of
        // "0".
        module3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                com.blankj.utilcode.util.ToastUtils.showShort(data.getGoods_id()+"3");
                com.blankj.utilcode.util.ActivityUtils.startActivity(new Intent(mContext,ShopSeckillDetailsActivity.class)
                        .putExtra("seckillType","1"));
            }
        });
        module4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                com.blankj.utilcode.util.ToastUtils.showShort(data.getGoods_id()+"4");
                com.blankj.utilcode.util.ActivityUtils.startActivity(new Intent(mContext,ShopSeckillDetailsActivity.class)
                        .putExtra("seckillType","1"));
            }
        });

    }
}
