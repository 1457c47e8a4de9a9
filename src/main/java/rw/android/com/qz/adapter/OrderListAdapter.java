/*
 * Binds a list of orders to list rows using two layouts, one for shop orders and one for tour
 * orders, chosen by each order's type string. getView either inflates a row or reuses one. It
 * caches the row's child views in a holder stored as the view's tag, then sets texts, button
 * visibility and click handlers from the order's status code. Some button clicks open other
 * screens with the order number as an extra. Others go through a confirmation dialog that calls
 * the server and, on success, edits the shared order list in place and calls notifyDataSetChanged
 * so the rows are rebound.
 */
package rw.android.com.qz.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;

import java.util.List;

import rw.android.com.qz.R;
import rw.android.com.qz.activity.LogisticsinfoActivity;
import rw.android.com.qz.api.ApiService;
import rw.android.com.qz.callback.BaseHttpCallbackListener;
import rw.android.com.qz.common.EventBusHelper;
import rw.android.com.qz.common.MessageEvent;
import rw.android.com.qz.dialog.PayFailDialog;
import rw.android.com.qz.model.GoPayData;
import rw.android.com.qz.model.MyAddressData;
import rw.android.com.qz.model.MyOrderData;
import rw.android.com.qz.shop.activity.OrderPayActivity;
import rw.android.com.qz.shop.activity.SelectAfterSaleActivity;
import rw.android.com.qz.shop.activity.ShopPackageListActivity;
import rw.android.com.qz.shop.adapter.OrderChildAdapter;
import rw.android.com.qz.util.ToastUtil;
import rw.android.com.qz.view.MylListView;

/**
 * 订单列表
 */
public class OrderListAdapter extends BaseAdapter {
    /**
     * Backing list shared with the caller. It is read by position on every bind and changed by the
     * goPay, cancel and confirm callbacks, so the caller sees these removals and status changes.
     */
    private List<MyOrderData.OrdersBean> list;
    private Context context;
    /**
     * Only compared with 1 and 3 in the receipt callbacks. A value of 1 keeps the order and sets
     * its completed status, 3 removes it, and any other value leaves the list untouched before the
     * refresh.
     */
    private int type;

    public OrderListAdapter(Context context, List<MyOrderData.OrdersBean> list, int type) {
        this.context = context;
        this.list = list;
        this.type = type;

    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Must match the number of distinct values getItemViewType returns (0 and 1), so that ListView
     * keeps a separate recycle pool for each layout.
     */
    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {

        // "shop" maps to 0 and "tour" to 1. Any other string falls back to the shop layout, so an
        // order type such as "gift" would be drawn as a shop row.
        String goodsType = list.get(position).getOrderType();
        switch (goodsType) {
            case "shop":
                return 0;
            case "tour":
                return 1;
            default:
                return 0;
        }

    }

    /**
     * 商城项
     */
    class ShopItemHolder {
        /**
         * Cached views of the shop row layout. The bottom buttons are relabeled per status, so the
         * same TextView can act as cancel, confirm receipt or view logistics.
         */
        TextView shopType;
        TextView total_price;
        TextView cancel_order;
        TextView to_pay;
        TextView applyRefundButton;
        MylListView listview;
    }

    /**
     * 环球项
     */
    class TourItemHolder {
        /**
         * Cached views of the tour row layout. The logistics layout holds the shipment number and
         * name and is shown only for statuses 1 and 2.
         */
        TextView order_num;
        TextView tourName;
        TextView number;
        TextView order_date;
        TextView orderStatus;//订单状态
        TextView shipmentNo;//物流编号
        TextView shipmentName;//物流名称
        TextView confirmReceivedButton;//确认收货
        TextView lookLogisticsButton;//查看物流
        RelativeLayout logisticsLayout;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ShopItemHolder shopHolder = null;
        TourItemHolder tourHolder = null;
        // The view type is computed once and drives inflation, holder lookup and binding, so all
        // three switches agree on the layout.
        int currentType = getItemViewType(position);
        // A null convertView means no recycled row is available, so the layout for the current
        // type is inflated with attachToRoot false, because ListView attaches the row itself.
        if (convertView == null) {
            switch (currentType) {
                case 0:
                    shopHolder = new ShopItemHolder();
                    convertView = LayoutInflater.from(context).inflate(R.layout.ac_order_shop_item, parent, false);
                    //TopView
                    shopHolder.shopType = (TextView) convertView.findViewById(R.id.shop_type);
                    //BottomView
                    shopHolder.total_price = (TextView) convertView.findViewById(R.id.total_price);
                    shopHolder.cancel_order = (TextView) convertView.findViewById(R.id.cancel_order);
                    shopHolder.to_pay = (TextView) convertView.findViewById(R.id.to_pay);
                    shopHolder.applyRefundButton = (TextView) convertView.findViewById(R.id.shenqingPay);
                    //ListView
                    shopHolder.listview = (MylListView) convertView.findViewById(R.id.listview);

                    // Storing the holder as the tag lets later binds skip findViewById. The casts
                    // in the reuse branch rely on ListView handing back only a view inflated for
                    // the same view type.
                    convertView.setTag(shopHolder);
                    break;
                case 1:
                    tourHolder = new TourItemHolder();
                    convertView = LayoutInflater.from(context).inflate(R.layout.ac_order_tour_item, parent, false);
                    tourHolder.order_num = (TextView) convertView.findViewById(R.id.order_num);
                    tourHolder.orderStatus = (TextView) convertView.findViewById(R.id.order_type);
                    tourHolder.shipmentNo = (TextView) convertView.findViewById(R.id.wuliu_num);
                    tourHolder.shipmentName = (TextView) convertView.findViewById(R.id.wuliu_name);
                    tourHolder.tourName = (TextView) convertView.findViewById(R.id.tour_name);
                    tourHolder.number = (TextView) convertView.findViewById(R.id.number);
                    tourHolder.order_date = (TextView) convertView.findViewById(R.id.order_date);
                    tourHolder.confirmReceivedButton = (TextView) convertView.findViewById(R.id.sure_received_goods);
                    tourHolder.lookLogisticsButton = (TextView) convertView.findViewById(R.id.look_wuliu);
                    tourHolder.logisticsLayout = (RelativeLayout) convertView.findViewById(R.id.wuliu_relative);

                    convertView.setTag(tourHolder);
                    break;

            }
        } else {
            switch (currentType) {
                case 0:
                    shopHolder = (ShopItemHolder) convertView.getTag();
                    break;
                case 1:
                    tourHolder = (TourItemHolder) convertView.getTag();
                    break;
            }
        }

        // Status codes differ between the layouts. Shop rows use 1 for awaiting payment, 2 for
        // awaiting shipment, 3 or 7 for awaiting receipt and 4 for completed. Tour rows use 0 for
        // awaiting shipment, 1 for awaiting receipt and 2 for completed.
        switch (currentType) {
            case 0:
                // Each status branch resets visibility and listeners on the buttons, because a
                // recycled row still carries whatever the previous order set.
                if (list.get(position).getStatus() == 1) {
                    //等待付款
                    shopHolder.shopType.setText("等待付款");
                    shopHolder.applyRefundButton.setVisibility(View.GONE);
                    shopHolder.cancel_order.setVisibility(View.VISIBLE);
                    shopHolder.to_pay.setVisibility(View.VISIBLE);
                    shopHolder.cancel_order.setText("取消订单");
                    shopHolder.to_pay.setText("去支付");
                    shopHolder.to_pay.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Asks the server before opening payment. The order is looked up again
                            // by the captured position when the response arrives.
                            ApiService.getInstance().goPay(context, list.get(position).getOrderNum(), new BaseHttpCallbackListener<GoPayData>() {
                                @Override
                                public Void onSuccess(GoPayData goPayData) {
                                    // A data value of 1 is treated as an expired order: the row is
                                    // removed and the list refreshed instead of opening payment.
                                    if (goPayData.getData() == 1) {
                                        list.remove(position);
                                        OrderListAdapter.this.notifyDataSetChanged();
                                        ToastUtil.showToast("订单已超时,请重新下单购买！");
                                    } else {
                                        // Passes the order number, the price prefixed with the ¥
                                        // sign (a total price of 99.00 becomes "¥99.00") and the
                                        // fixed type "order" to the payment screen.
                                        ActivityUtils.startActivity(new Intent(context, OrderPayActivity.class).putExtra("OrderNo", list.get(position).getOrderNum())
                                                .putExtra("money", "\u00a5" + list.get(position).getTotal_price()).
                                                        putExtra("type", "order"));
                                    }
                                    return null;
                                }
                            });

                        }
                    });
                    shopHolder.cancel_order.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            cancelOrder(list.get(position).getOrderNum(), position);
                        }
                    });
                    // Cleared because this status hides the refund button, and a recycled row
                    // could otherwise still hold a handler set for an awaiting-receipt order.
                    shopHolder.applyRefundButton.setOnClickListener(null);
                } else if (list.get(position).getStatus() == 2) {
                    //待发货
                    shopHolder.shopType.setText("等待发货");
                    shopHolder.cancel_order.setVisibility(View.GONE);
                    shopHolder.to_pay.setVisibility(View.GONE);
                    shopHolder.to_pay.setText("申请退款");
                    shopHolder.applyRefundButton.setVisibility(View.GONE);
                    shopHolder.to_pay.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ActivityUtils.startActivity(new Intent(context, SelectAfterSaleActivity.class));
                        }
                    });
                    shopHolder.cancel_order.setOnClickListener(null);
                    shopHolder.applyRefundButton.setOnClickListener(null);
                } else if (list.get(position).getStatus() == 3 || list.get(position).getStatus() == 7) {
                    //待收货
                    shopHolder.shopType.setText("等待收货");
                    // Awaiting-receipt rows reuse the cancel button as confirm receipt and the pay
                    // button as view logistics. The refund button gets a label and a handler but
                    // stays hidden.
                    shopHolder.applyRefundButton.setVisibility(View.GONE);
                    shopHolder.cancel_order.setVisibility(View.VISIBLE);
                    shopHolder.to_pay.setVisibility(View.VISIBLE);
                    shopHolder.cancel_order.setText("确认收货");
                    shopHolder.to_pay.setText("查看物流");
                    shopHolder.applyRefundButton.setText("申请退款");
                    shopHolder.to_pay.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ActivityUtils.startActivity(new Intent(context, ShopPackageListActivity.class).putExtra("OrderNum", list.get(position).getOrderNum()));
                        }
                    });
                    shopHolder.cancel_order.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            confirmReceipt(list.get(position).getOrderNum(), position);
                        }
                    });
                    shopHolder.applyRefundButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ActivityUtils.startActivity(new Intent(context, SelectAfterSaleActivity.class));
                        }
                    });
                } else if (list.get(position).getStatus() == 4) {
                    //已完成
                    shopHolder.shopType.setText("订单已完成");
                    // Completed orders show no buttons, and all three listeners are cleared so
                    // that no handler from an earlier order stays attached to the recycled row.
                    shopHolder.cancel_order.setVisibility(View.GONE);
                    shopHolder.to_pay.setVisibility(View.GONE);
                    shopHolder.applyRefundButton.setVisibility(View.GONE);
                    shopHolder.to_pay.setOnClickListener(null);
                    shopHolder.cancel_order.setOnClickListener(null);
                    shopHolder.applyRefundButton.setOnClickListener(null);
                }

                // The same ¥ prefix as the payment extra, so a total price of 120 shows as "¥120".
                shopHolder.total_price.setText("\u00a5" + list.get(position).getTotal_price());
                //具体商品列表
                OrderChildAdapter adapter = new OrderChildAdapter(context, list.get(position).getStatus(), list.get(position).getChild());
                shopHolder.listview.setAdapter(adapter);
                break;
            case 1:
                tourHolder.order_num.setText(list.get(position).getOrderNum());
                tourHolder.tourName.setText(list.get(position).getGoods_name());
                tourHolder.order_date.setText(list.get(position).getAdd_time());
                // Quantity is shown with an X prefix, so a buy number of 2 gives "X2".
                tourHolder.number.setText("X" + list.get(position).getBuy_number());
                // Statuses 1 and 2 both show the logistics block with shipment number and name;
                // only status 1 also shows the confirm receipt button.
                if (list.get(position).getStatus() == 0) {
                    //待发货
                    tourHolder.orderStatus.setText("待发货");
                    tourHolder.logisticsLayout.setVisibility(View.GONE);
                    tourHolder.lookLogisticsButton.setVisibility(View.GONE);
                    tourHolder.confirmReceivedButton.setVisibility(View.GONE);
                } else if (list.get(position).getStatus() == 1) {
                    //待收货
                    tourHolder.orderStatus.setText("待收货");
                    tourHolder.logisticsLayout.setVisibility(View.VISIBLE);
                    tourHolder.shipmentNo.setText(list.get(position).getShipmentNo());
                    tourHolder.shipmentName.setText(list.get(position).getShipmentName());
                    tourHolder.lookLogisticsButton.setVisibility(View.VISIBLE);
                    tourHolder.confirmReceivedButton.setVisibility(View.VISIBLE);
                } else if (list.get(position).getStatus() == 2) {
                    //已完成
                    tourHolder.orderStatus.setText("已完成");
                    tourHolder.logisticsLayout.setVisibility(View.VISIBLE);
                    tourHolder.shipmentNo.setText(list.get(position).getShipmentNo());
                    tourHolder.shipmentName.setText(list.get(position).getShipmentName());
                    tourHolder.lookLogisticsButton.setVisibility(View.VISIBLE);
                    tourHolder.confirmReceivedButton.setVisibility(View.GONE);
                }
                //查看物流
                tourHolder.lookLogisticsButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes only the shipment number, the same value shown in the logistics
                        // block.
                        Intent intent = new Intent(context, LogisticsinfoActivity.class);
                        intent.putExtra("shipmentNo", list.get(position).getShipmentNo());
                        ActivityUtils.startActivity(intent);
                    }
                });
                //确认收货
                tourHolder.confirmReceivedButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // This listener and the logistics one are set for every tour status,
                        // including those where the buttons are hidden.
                        confirmGoodsReceived(list.get(position).getOrderNum(), position);
                    }
                });
                break;

            default:
                break;
        }
        return convertView;
    }

    //取消订单
    private void cancelOrder(final String orderNum, final int position) {
        // The order object is captured before the dialog opens, so the success callback removes
        // that object rather than whatever sits at the index by then.
        final MyOrderData.OrdersBean order = list.get(position);
        final PayFailDialog dialog = new PayFailDialog(context);
        dialog.setMessage("是否确认取消订单？");
        // The server call runs only after the user confirms. The dialog is dismissed inside
        // onSuccess, after the list has been updated.
        dialog.setYes("确认", new PayFailDialog.YesListener() {
            @Override
            public void onYes() {
                ApiService.getInstance().cancelOrder(context, orderNum, new BaseHttpCallbackListener<MyAddressData>() {
                    @Override
                    public Void onSuccess(MyAddressData data) {
                        // Removes by object, so with orders [A, B, C], cancelling B leaves [A, C]
                        // even if the list was changed while the request was pending.
                        list.remove(order);
                        OrderListAdapter.this.notifyDataSetChanged();
                        ToastUtil.showToast("取消订单成功");
                        // Broadcasts event code 9000 through the event bus so that subscribers can
                        // react to the cancellation.
                        EventBusHelper.post(new MessageEvent(9000));
                        dialog.dismiss();
                        return null;
                    }
                });
            }
        });
        // The negative button only closes the dialog; no request is sent.
        dialog.setNo("取消", new PayFailDialog.NoListener() {
            @Override
            public void onNo() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    //确认收货
    private void confirmReceipt(final String orderNum, final int position) {
        // Captured as in cancelOrder, so the callback edits or removes this order object even if
        // positions shift while the request is pending.
        final MyOrderData.OrdersBean order = list.get(position);
        final PayFailDialog dialog = new PayFailDialog(context);
        dialog.setMessage("是否确认收货？");
        dialog.setYes("确认", new PayFailDialog.YesListener() {
            @Override
            public void onYes() {
                ApiService.getInstance().confirmGoods(context, orderNum, new BaseHttpCallbackListener<MyAddressData>() {
                    @Override
                    public Void onSuccess(MyAddressData data) {
                        // Type 1 marks the shop order as status 4, which the next bind shows as
                        // completed with no buttons; type 3 removes it. The refresh runs for any
                        // type.
                        if (type == 1) {
                            order.setStatus(4);
                        } else if (type == 3) {
                            list.remove(order);
                        }
                        OrderListAdapter.this.notifyDataSetChanged();
                        ToastUtil.showToast("确认收货成功");
                        dialog.dismiss();
                        // Posts event code 2000 after a shop receipt confirmation; the tour
                        // variant below posts no event.
                        EventBusHelper.post(new MessageEvent(2000));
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

    //确认收货
    private void confirmGoodsReceived(final String orderNum, final int position) {
        // Same dialog flow as confirmReceipt but for tour rows, calling the confirmReceipt
        // endpoint instead of confirmGoods.
        final MyOrderData.OrdersBean order = list.get(position);
        final PayFailDialog dialog = new PayFailDialog(context);
        dialog.setMessage("是否确认收货？");
        dialog.setYes("确认", new PayFailDialog.YesListener() {
            @Override
            public void onYes() {
                ApiService.getInstance().confirmReceipt(context, orderNum, new BaseHttpCallbackListener<MyAddressData>() {
                    @Override
                    public Void onSuccess(MyAddressData data) {
                        // Tour orders use status 2 for completed, so type 1 sets 2, which the next
                        // bind shows with the logistics block and no confirm button.
                        if (type == 1) {
                            order.setStatus(2);
                        } else if (type == 3) {
                            list.remove(order);
                        }
                        OrderListAdapter.this.notifyDataSetChanged();
                        ToastUtil.showToast("确认收货成功");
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
}
