/*
 * Binds the user's cards into list rows, showing travel cards and fuel cards with their number and
 * password. Rows are recycled through a holder kept in each view's tag, so each bind sets the
 * colours, background and listener a previous card may have left. An unactivated travel card's
 * icon gets a click handler that posts a form request carrying the user's code, and the reply
 * decides whether the activation screen opens and with which state. Every path that opens that
 * screen also finishes the host, so the adapter must be built with an Activity as its context.
 */
package rw.android.com.qz.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.util.List;

import rw.android.com.qz.R;
import rw.android.com.qz.activity.ActivationCardActivity;
import rw.android.com.qz.api.BeanCallback;
import rw.android.com.qz.bean.TravelInfoBean;
import rw.android.com.qz.common.UserManager;
import rw.android.com.qz.model.MineCardsData;
import rw.android.com.qz.model.UserInfoData;
import rw.android.com.qz.util.ToastUtil;

//卡包adapter

public class CardBagAdapter2 extends BaseAdapter {

    private Context context;
    private List<MineCardsData.DataBean> cardList;
    /**
     * Read once in the constructor; the activation request later sends its user code, so a user
     * change after the adapter is built is not picked up here.
     */
    private UserInfoData userInfo;

    public CardBagAdapter2(Context context, List<MineCardsData.DataBean> cardList) {
        this.context = context;
        this.cardList = cardList;
        userInfo = UserManager.getUserInfo();
    }

    @Override
    public int getCount() {
        return cardList.size();
    }

    @Override
    public Object getItem(int position) {
        return cardList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated and its views looked up once; on reuse, the holder stored in the
        // tag skips the lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(this.context).inflate(R.layout.ac_mine_card_bag_list_item, null);
            holder = new ViewHolder();
            holder.relative = (RelativeLayout) convertView.findViewById(R.id.relative);
            holder.travelTypeIcon = (ImageView) convertView.findViewById(R.id.travel_type);
            holder.cardText = (TextView) convertView.findViewById(R.id.card_text);
            holder.cardNum = (TextView) convertView.findViewById(R.id.card_num);
            holder.passwordLabel = (TextView) convertView.findViewById(R.id.card_password_text);
            holder.cardPassword = (TextView) convertView.findViewById(R.id.card_password);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Only the two type strings checked here set a row's content.
        if ("tourCard".equals(cardList.get(position).getType())) {
            //旅游卡包
            holder.cardText.setText("旅游卡号");
            holder.travelTypeIcon.setVisibility(View.VISIBLE);
            // An activated flag of 1 draws the grey, used look; any other value counts as not yet
            // activated and makes the icon clickable.
            if (cardList.get(position).getIsActived() == 1) {
                //已激活
                holder.relative.setBackgroundResource(R.mipmap.travel_bg_outcard);
                holder.travelTypeIcon.setBackgroundResource(R.mipmap.out_activation);
                // Clearing the listener matters because this view may be recycled from an
                // unactivated row that had one set.
                holder.travelTypeIcon.setOnClickListener(null);
                holder.cardText.setTextColor(Color.parseColor("#999999"));
                holder.cardNum.setTextColor(Color.parseColor("#999999"));
                holder.cardNum.setText(cardList.get(position).getTravelCardNumber());
                holder.passwordLabel.setTextColor(Color.parseColor("#999999"));
                holder.cardPassword.setTextColor(Color.parseColor("#999999"));
                holder.cardPassword.setText(cardList.get(position).getTravelCardPwd());
            } else {
                holder.relative.setBackgroundResource(R.mipmap.travel_bg_card);
                holder.travelTypeIcon.setBackgroundResource(R.mipmap.go_activation);
                holder.cardText.setTextColor(Color.parseColor("#55250B"));
                holder.cardNum.setTextColor(Color.parseColor("#55250B"));
                holder.cardNum.setText(cardList.get(position).getTravelCardNumber());
                holder.passwordLabel.setTextColor(Color.parseColor("#55250B"));
                holder.cardPassword.setTextColor(Color.parseColor("#55250B"));
                holder.cardPassword.setText(cardList.get(position).getTravelCardPwd());
                // The listener reads the card from the list at click time through the captured
                // position, so it sends whatever card sits at that index when tapped.
                holder.travelTypeIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openActivation(cardList.get(position).getTravelCardNumber(), cardList.get(position).getTravelCardPwd());
                    }
                });
            }
        } else if ("oilCard".equals(cardList.get(position).getType())) {
            //加油卡包
            holder.cardText.setText("加油卡号");
            holder.relative.setBackgroundResource(R.mipmap.oil_bg_card);
            // Fuel cards hide the activation icon, so a listener left from a recycled travel row
            // cannot be tapped.
            holder.travelTypeIcon.setVisibility(View.GONE);
            holder.cardText.setTextColor(Color.parseColor("#55250B"));
            holder.cardNum.setTextColor(Color.parseColor("#55250B"));
            holder.cardNum.setText(cardList.get(position).getOilCard_Number());
            holder.passwordLabel.setTextColor(Color.parseColor("#55250B"));
            holder.cardPassword.setTextColor(Color.parseColor("#55250B"));
            holder.cardPassword.setText(cardList.get(position).getOilCard_Password());
        }
        return convertView;
    }


    //点击按钮请求接口
    private void openActivation(final String travelCardNumber, final String travelCardPwd) {
        //根据返回的状态进入激活页面
        PostFormBuilder builder = OkHttpUtils.post();
        // Posts the app id and the stored user's code as form fields; the parsed reply comes back
        // in the callback below, which picks the activation state.
        builder.url("http://cards.example/Apppub/myinfo");
        builder.addParams("appid", "YOUR_APP_ID");
        // The user info read at construction supplies this field, so it must be non-null by the
        // time a card is tapped.
        builder.addParams("tel", userInfo.getUserCode());
        builder.build().execute(new BeanCallback<TravelInfoBean>(TravelInfoBean.class, true, context) {
            @Override
            public void onResponse(TravelInfoBean response, int id) {
                handleResponse(response, id);
            }

            public void handleResponse(TravelInfoBean response, int id) {
                // Status 1 with a user type opens the activation screen, passing state "0" for
                // type "0" and state "1" for any other non-empty type; status 1 without data or
                // type only shows a toast. Status 2 shows the server's info text, status 3 opens
                // the screen with state "0", and any other status does nothing.
                if(response.getStatus() == 1){
                    if(response.getData() == null || TextUtils.isEmpty(response.getData().getUtype())){
                        ToastUtil.showToast("1111");
                    }else {
                        if(TextUtils.equals("0", response.getData().getUtype())){
                            // Example: status 1 with type "2" skips this branch and opens the
                            // screen with state "1"; both branches pass the same card number and
                            // password extras.
                            ActivityUtils.startActivity(new Intent(CardBagAdapter2.this.context, ActivationCardActivity.class)
                                    .putExtra("state", "0")
                                    .putExtra("TravelCardNumber", travelCardNumber)
                                    .putExtra("TravelCardPwd", travelCardPwd));
                            ((Activity) CardBagAdapter2.this.context).finish();

                        }else {
                            ActivityUtils.startActivity(new Intent(CardBagAdapter2.this.context, ActivationCardActivity.class)
                                    .putExtra("state", "1")
                                    .putExtra("TravelCardNumber", travelCardNumber)
                                    .putExtra("TravelCardPwd", travelCardPwd));
                            ((Activity) CardBagAdapter2.this.context).finish();

                        }
                    }
                }else if(response.getStatus() == 2){
                    // The message comes straight from the reply's info field.
                    ToastUtil.showToast(response.getInfo());
                }else if(response.getStatus() == 3){
                    // Status 3 takes the same route as user type "0": state "0", the card's number
                    // and password, then the host is finished through an Activity cast.
                    ActivityUtils.startActivity(new Intent(CardBagAdapter2.this.context, ActivationCardActivity.class)
                            .putExtra("state", "0")
                            .putExtra("TravelCardNumber", travelCardNumber)
                            .putExtra("TravelCardPwd", travelCardPwd));
                    ((Activity) CardBagAdapter2.this.context).finish();
                }

            }
        });

    }



    /**
     * Built once per inflated row and stored in its tag; getView fills it on inflation and reads
     * it on every later bind of that view.
     */
    public static class ViewHolder {
        RelativeLayout relative;    //父布局背景
        ImageView travelTypeIcon;   //旅游卡的激活状态icon
        TextView cardText;          //xxx卡号 标签
        TextView cardNum;           //显示的卡号
        TextView passwordLabel;     //密码提示标签
        TextView cardPassword;      //卡的密码
    }


}
