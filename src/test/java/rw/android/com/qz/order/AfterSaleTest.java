/*
 * Walks one refund request from the list of shipped orders to the apply form. The order is seeded
 * as a shop order, shipped on the test server, and found on the to-receive tab of the orders
 * screen. From there the goods, method and apply screens are each followed from the screen before.
 * On the form the test checks that the quantity stays between 1 and the number bought, picks a
 * reason from the popup, and submits with a description.
 */
package rw.android.com.qz.order;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import rw.android.com.qz.R;
import rw.android.com.qz.activity.AllOrderActivity;
import rw.android.com.qz.fragment.ReceiptOfGoodsFragment;
import rw.android.com.qz.shop.ShopTest;
import rw.android.com.qz.shop.activity.SelectAfterSaleActivity;
import rw.android.com.qz.shop.activity.SelectAfterSaleMethodActivity;
import rw.android.com.qz.shop.activity.ShopSaleApplyActivity;
import server.OrderApi;
import server.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** C6: the after-sale screens: pick the goods, refund only or return, quantity, reason, description. */
public class AfterSaleTest extends ShopTest {

    @Test
    public void applyForARefund() {
        User user = signIn(PHONE);
        Orders.shop(user, "S3", 2, 101, 1011, "3999.00", 1);
        server.api(OrderApi.class).ship(user, "S3");
        // Position 3 opens the orders screen on the tab whose ReceiptOfGoodsFragment lists the
        // shipped S3.
        AllOrderActivity orders = launch(AllOrderActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                AllOrderActivity.class).putExtra("position", 3));
        later(100);
        ListView toReceive = MyOrdersTest.loaded(orders, ReceiptOfGoodsFragment.class, 1);
        row(toReceive, 0).findViewById(R.id.shenqingPay).performClick();
        Activity goods = follow(orders);
        assertTrue(goods instanceof SelectAfterSaleActivity);
        row((ListView) goods.findViewById(R.id.shop_after_sale_list), 0).findViewById(R.id.after_sale_apply).performClick();
        Activity method = follow(goods);
        assertTrue(method instanceof SelectAfterSaleMethodActivity);
        click(method, R.id.refund_money);
        Activity apply = follow(method);
        assertTrue(apply instanceof ShopSaleApplyActivity);

        // With one unit bought, both minus and plus are refused with toasts, and the count stays
        // at 1.
        click(apply, R.id.jian);
        waitForToast("最小申请数量不能少于1");
        click(apply, R.id.jia);
        waitForToast("最大购买数量不能超过购买数量");
        assertEquals("1", text(apply, R.id.number));

        click(apply, R.id.choice_reason);
        ViewGroup content = apply.findViewById(android.R.id.content);
        // Takes the reason popup as the last child added to the activity's content view.
        View popup = content.getChildAt(content.getChildCount() - 1);
        ListView reasons = popup.findViewById(R.id.listview);
        // Position 1 of the reason list is 质量问题; choosing it writes the reason and removes the
        // popup from its parent.
        reasons.performItemClick(null, 1, 1);
        assertEquals("质量问题", text(apply, R.id.reason_text));
        assertEquals(null, popup.getParent());
        ((EditText) apply.findViewById(R.id.reason)).setText("屏幕有坏点");
        // word_num counts the description's characters: 屏幕有坏点 has 5.
        assertEquals("5", text(apply, R.id.word_num));
        click(apply, R.id.submit_apply);
        waitForToast("提交申请");
    }
}
