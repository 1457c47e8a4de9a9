/*
 * Shows the user's travel cards in a list with two row layouts: one for cards that are activated
 * or were given away, and one for unactivated cards with activate and gift buttons.
 * getItemViewType picks the layout from the activation flag and the card status and stores it in
 * the shared type field. getView then reads that field to inflate or recycle the matching holder
 * and fill it. Pressing activate asks the server for the user's info and opens
 * ActivationCardActivity in a state chosen from the reply. Gifting collects a phone number in a
 * dialog and calls handselCard; on success it notifies the OnCardsChangedListener.
 */
package rw.android.com.qz.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.util.ArrayList;
import java.util.List;

import rw.android.com.qz.R;
import rw.android.com.qz.activity.ActivationCardActivity;
import rw.android.com.qz.bean.TravelInfoBean;
import rw.android.com.qz.callback.BaseHttpCallbackListener;
import rw.android.com.qz.dialog.PhoneInputDialog;
import rw.android.com.qz.api.ApiService;
import rw.android.com.qz.api.BeanCallback;
import rw.android.com.qz.common.UserManager;
import rw.android.com.qz.model.Oiloil_indexData;
import rw.android.com.qz.model.TravelMyCardsData;
import rw.android.com.qz.model.UserInfoData;
import rw.android.com.qz.util.ToastUtil;

public class CardBagAdapter extends BaseAdapter {
    /**
     * Starts empty, so getCount returns 0 until setCards is called.
     */
    private List<TravelMyCardsData.DataBean> cards = new ArrayList<>();
    private Context context;
    /**
     * Read once in the constructor; activateCard sends its user code as the tel parameter, so a
     * later change of user is not seen by this adapter.
     */
    private UserInfoData userInfo;

    /**
     * Replaces the list reference without notifying; the caller must call notifyDataSetChanged
     * afterwards for the list to redraw.
     */
    public void setCards(List<TravelMyCardsData.DataBean> cards) {
        this.cards = cards;
    }

    /**
     * Last layout type computed by getItemViewType and reused by getView: 0 is the activated or
     * given-away layout, 1 the unactivated one.
     */
    private int type;

    public CardBagAdapter(Context context) {
        this.context = context;
        userInfo = UserManager.getUserInfo();
    }

    /**
     * Called from the gift success callback without a null check, so it must be set before any
     * gift can complete.
     */
    public OnCardsChangedListener listener;

    public void setListener(OnCardsChangedListener listener) {
        this.listener = listener;
    }

    @Override
    public int getViewTypeCount() {
        // Two layouts, so getItemViewType must return only 0 or 1.
        return 2;
    }

    @Override
    public int getCount() {
        return cards.size();
    }

    @Override
    public Object getItem(int position) {
        return cards.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Unactivated cards with status "-1" still use layout 0, as they were given away; other
        // unactivated cards get 1 and activated cards get 0. A flag other than 0 or 1 leaves type
        // as it was for the previous row.
        switch (cards.get(position).getIsActived()) { // 0 没有激活，1已经激活
            case 0:
                if (cards.get(position).getTravelCardStatus().equals("-1")) {
                    type = 0;
                } else {
                    type = 1;
                }
                break;
            case 1:
                type = 0;
                break;
        }
        return type;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // Only the holder matching type is filled; the other one stays null and is not touched in
        // that branch.
        ActivatedViewHolder viewHolder = null;
        UnactivatedViewHolder viewHolder2 = null;
        if (convertView == null) {
            // The layout comes from the type field, not from position, so getItemViewType must
            // have run for this same position just before.
            switch (type) {
                case 0:
                    viewHolder = new ActivatedViewHolder();
                    convertView = LayoutInflater.from(context).inflate(R.layout.ac_travel_card_bag_list_item2, null);
                    viewHolder.tvSend = convertView.findViewById(R.id.tv_send);
                    viewHolder.tvCardNumber = convertView.findViewById(R.id.tv_card_number);
                    viewHolder.tvPwNum = convertView.findViewById(R.id.tv_pw_num);
                    viewHolder.tvSend1 = convertView.findViewById(R.id.tv_send_1);
                    viewHolder.ivJudge = convertView.findViewById(R.id.iv_judge);

                    convertView.setTag(viewHolder);
                    break;
                case 1:
                    viewHolder2 = new UnactivatedViewHolder();
                    convertView = LayoutInflater.from(context).inflate(R.layout.ac_travel_card_bag_list_item1, null);
                    viewHolder2.tvSend = convertView.findViewById(R.id.tv_send);
                    viewHolder2.tvCardNumber = convertView.findViewById(R.id.tv_card_number);
                    viewHolder2.tvPwNum = convertView.findViewById(R.id.tv_pw_num);
                    viewHolder2.tvCancel = convertView.findViewById(R.id.tv_cancel);
                    viewHolder2.tvSure = convertView.findViewById(R.id.tv_sure);

                    convertView.setTag(viewHolder2);
                    break;
            }
        } else {
            // A recycled view comes from the pool of the same type, so its tag holds the matching
            // holder class.
            switch (type) {
                case 0:
                    viewHolder = (ActivatedViewHolder) convertView.getTag();
                    break;
                case 1:
                    viewHolder2 = (UnactivatedViewHolder) convertView.getTag();
                    break;
            }
        }
        switch (type) {
            case 0:
                // Status "-1" marks a card given away: gift icon, a "time: given to phone" line
                // and the activation time. Any other status sets only the activation icon and
                // leaves the two send lines as they are.
                if ("-1".equals(cards.get(position).getTravelCardStatus())) {
                    viewHolder.ivJudge.setBackgroundResource(R.drawable.ic_zs);
                    viewHolder.tvSend.setText(String.format("%s：赠送给%s",
                            cards.get(position).getHandselTime(),
                            cards.get(position).getHandselUserPhone())
                    );
                    viewHolder.tvSend1.setText(cards.get(position).getActivedTime() + "激活会员卡");
                } else {
                    viewHolder.ivJudge.setBackgroundResource(R.drawable.ic_jh);
                }

                viewHolder.tvCardNumber.setText(
                        "卡号：" + cards.get(position).getTravelCardNumber()
                );
                viewHolder.tvPwNum.setText(
                        "密码：" + cards.get(position).getTravelCardPwd()
                );

                break;
            case 1:
                viewHolder2.tvCardNumber.setText(
                        "卡号：" + cards.get(position).getTravelCardNumber()
                );
                viewHolder2.tvPwNum.setText(
                        "密码：" + cards.get(position).getTravelCardPwd()
                );

                // Status "0" hides the gift line but keeps its space (INVISIBLE); any other status
                // shows when and by which user the card was given.
                if ("0".equals(cards.get(position).getTravelCardStatus())) {
                    viewHolder2.tvSend.setVisibility(View.INVISIBLE);
                } else {
                    viewHolder2.tvSend.setVisibility(View.VISIBLE);
                    viewHolder2.tvSend.setText(String.format("%s由用户%s赠送",
                            cards.get(position).getHandselTime(),
                            cards.get(position).getHandselUserPhone())
                    );
                }
                // Listeners are bound again on every getView, so a recycled row acts on the card
                // at its current position.
                viewHolder2.tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // 激活
                        activateCard(cards.get(position).getTravelCardNumber(), cards.get(position).getTravelCardPwd());
                    }
                });
                viewHolder2.tvSure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Kept final so the network callback can dismiss it; it is dismissed only
                        // inside onSuccess.
                        final PhoneInputDialog dialog = new PhoneInputDialog(context);
                        dialog.setListener(new PhoneInputDialog.InputCallback() {
                            @Override
                            public void onInput(String input) {
                                // Sends the card number with the entered phone number; on success
                                // the listener is told before the dialog closes.
                                ApiService.getInstance().handselCard(context, cards.get(position).getTravelCardNumber(), input, new BaseHttpCallbackListener<Oiloil_indexData>() {
                                    @Override
                                    public Void onSuccess(Oiloil_indexData data) {
                                        listener.onCardsChanged();
                                        dialog.dismiss();
                                        return null;
                                    }
                                });
                            }
                        });
                        dialog.show();

                    }
                });
                break;

        }
        return convertView;
    }

    // 激活会员卡
    private void activateCard(String cardNumber, String cardPwd) {
        // Posts the app id and the user's code to the info endpoint; the status and utype in the
        // reply decide what happens next.
        PostFormBuilder postFormBuilder = OkHttpUtils.post().url("https://travel-service.example/Apppub/myinfo");
        postFormBuilder.addParams("appid", "YOUR_APP_ID");
        postFormBuilder.addParams("tel", userInfo.getUserCode());
        postFormBuilder.build().execute(new BeanCallback<TravelInfoBean>(TravelInfoBean.class, true, context) {
            @Override
            public void onResponse(TravelInfoBean response, int id) {

                // Status 1 with utype "0" opens activation with state "0", any other non-empty
                // utype uses state "1", and missing data or utype shows a toast. Status 2 shows
                // the server's info text, status 3 opens activation with state "0", and any other
                // status does nothing.
                if (response.getStatus() == 1) {
                    if (response.getData() != null && !TextUtils.isEmpty(response.getData().getUtype())) {
                        if (TextUtils.equals("0", response.getData().getUtype())) {

                            ActivityUtils.startActivity(new Intent(context, ActivationCardActivity.class)
                                    .putExtra("state", "0")
                                    .putExtra("TravelCardNumber", cardNumber)
                                    .putExtra("TravelCardPwd", cardPwd)

                            );
                        } else {
                            ActivityUtils.startActivity(new Intent(context, ActivationCardActivity.class)
                                    .putExtra("state", "1")
                                    .putExtra("TravelCardNumber", cardNumber)
                                    .putExtra("TravelCardPwd", cardPwd)
                            );
                        }
                    } else {
                        ToastUtil.showToast("1111");
                    }
                } else if (response.getStatus() == 2) {
                    ToastUtil.showToast(response.getInfo());
                } else if (response.getStatus() == 3) {
                    ActivityUtils.startActivity(new Intent(context, ActivationCardActivity.class)
                            .putExtra("state", "0")
                            .putExtra("TravelCardNumber", cardNumber)
                            .putExtra("TravelCardPwd", cardPwd)
                    );
                }
            }
        });
    }

    /**
     * Views of the layout for activated or given-away cards; ivJudge shows the gift or the
     * activation icon.
     */
    class ActivatedViewHolder {
        TextView tvSend;
        TextView tvSend1;
        TextView tvCardNumber;
        TextView tvPwNum;
        ImageView ivJudge;

    }

    /**
     * Views of the unactivated layout; a click on tvCancel starts activation and a click on tvSure
     * opens the gift dialog.
     */
    class UnactivatedViewHolder {
        TextView tvSend;
        TextView tvCardNumber;
        TextView tvPwNum;
        TextView tvCancel;
        TextView tvSure;
    }

    /**
     * Called once for each successful gift, from the network callback, before the phone dialog is
     * dismissed.
     */
    public interface OnCardsChangedListener {
        void onCardsChanged();
    }
}
