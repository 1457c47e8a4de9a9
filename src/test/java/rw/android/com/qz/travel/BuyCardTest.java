/*
 * Covers buying annual cards from the travel home: choosing quantity and delivery on the buy
 * screen, picking a payment way on the pay screen, and checking the test server's balances, cards
 * and orders afterwards. buyScreen and payScreen make the same taps a user makes and assert that
 * each step lands on the expected activity. look ends the flow through the success popup. The
 * three tests differ in what pays: the Wallet balance, the BzjAmount balance for a mailed physical
 * card, and Alipay.
 */
package rw.android.com.qz.travel;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.CheckBox;
import android.widget.PopupWindow;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.math.BigDecimal;
import java.util.LinkedHashMap;
import java.util.Map;

import rw.android.com.qz.AppTest;
import rw.android.com.qz.R;
import rw.android.com.qz.activity.AllOrderActivity;
import rw.android.com.qz.activity.BuyCardActivity;
import rw.android.com.qz.activity.MyAddressActivity;
import rw.android.com.qz.activity.PayStyleActivity;
import rw.android.com.qz.activity.TravelActivity;
import rw.android.com.qz.activity.TravelCardBagActivity;
import server.TravelApi;
import server.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class BuyCardTest extends AppTest {

    private Activity buyScreen() {
        Activity travel = launch(TravelActivity.class);
        click(travel, R.id.travel_buy_card);
        Activity buy = follow(travel);
        assertTrue(buy instanceof BuyCardActivity);
        return buy;
    }

    /**
     * cb_buy_card is set checked directly rather than clicked, so the box ends ticked whatever its
     * prior state; new_buy then moves on to the pay screen.
     */
    private Activity payScreen(Activity buy) {
        ((CheckBox) buy.findViewById(R.id.cb_buy_card)).setChecked(true);
        click(buy, R.id.new_buy);
        Activity pay = follow(buy);
        assertTrue(pay instanceof PayStyleActivity);
        return pay;
    }

    /** Taps "look" on the success popup and returns the screen it opens. */
    private Activity look(Activity pay) {
        // The success popup is not reached through the activity's views, so it is taken from the
        // application shadow's latest popup window once one exists.
        waitUntil("success popup", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.tv_look).performClick();
        idle();
        return follow(pay);
    }

    @Test
    public void buyTwoElectronicCardsFromTheWallet() {
        User user = signIn(PHONE);
        Activity buy = buyScreen();
        click(buy, R.id.add);
        // One tap of add makes two cards, shown as ￥536.00 in total.
        assertEquals("￥536.00", text(buy, R.id.tv_price));
        Activity pay = payScreen(buy);
        click(pay, R.id.rl_q);
        click(pay, R.id.tv_sure);
        waitUntil("cards", () -> server.api(TravelApi.class).cardsHeldBy(user).size() == 2);
        // After the 536 charge the Wallet must read 464, and cardsHeldBy reaching 2 shows that
        // both cards were issued.
        assertEquals(464.0, user.num("Wallet"), 0.001);
        // Paying for electronic cards leads to the card bag rather than to an order list.
        assertTrue(look(pay) instanceof TravelCardBagActivity);
    }

    @Test
    public void physicalCardToAnAddressBecomesATourOrder() {
        User user = signIn(PHONE);
        Map<String, Object> address = new LinkedHashMap<>();
        address.put("AddressGUID", "AD1");
        user.list("addresses").add(address);
        TravelApi.setMoney(user, "BzjAmount", new BigDecimal("2000"));
        Activity buy = buyScreen();
        // ck_chose_real picks the physical card, which needs a delivery address before new_buy
        // goes on, hence the toast on the first try.
        click(buy, R.id.ck_chose_real);
        ((CheckBox) buy.findViewById(R.id.cb_buy_card)).setChecked(true);
        click(buy, R.id.new_buy);
        waitForToast("请选择收货人信息");
        click(buy, R.id.tv_selcet);
        Intent pick = nextScreen(buy);
        assertEquals(MyAddressActivity.class.getName(), pick.getComponent().getClassName());
        // receiveResult hands these extras back to the buy screen as MyAddressActivity's RESULT_OK
        // answer, so the address screen itself never runs; AddressGUID matches the AD1 entry
        // stored on the user above.
        Intent picked = new Intent().putExtra("AddressGUID", "AD1").putExtra("CustomerName", "张三")
                .putExtra("Phone", PHONE).putExtra("FullAddress", "浙江省杭州市西湖区")
                .putExtra("Address", "1号");
        shadowOf(buy).receiveResult(pick, Activity.RESULT_OK, picked);
        Activity pay = payScreen(buy);
        click(pay, R.id.rl_f);
        click(pay, R.id.tv_sure);
        waitUntil("order", () -> user.list("orders").size() == 1);
        Map<String, Object> order = user.list("orders").get(0);
        // A physical card is recorded as a tour order with status 0, and BzjAmount goes from 2000
        // to 1732, a charge of 268, half the two-card price of the first test.
        assertEquals("tour", order.get("orderType"));
        assertEquals(0, order.get("status"));
        assertEquals(1732.0, user.num("BzjAmount"), 0.001);
        assertTrue(look(pay) instanceof AllOrderActivity);
    }

    @Test
    public void alipayStaysUnpaidAndABalanceMustCoverThePrice() {
        User user = signIn(PHONE);
        // With 100 in the Wallet, paying from it is refused with the insufficient-balance toast.
        TravelApi.setMoney(user, "Wallet", new BigDecimal("100"));
        Activity pay = payScreen(buyScreen());
        click(pay, R.id.rl_q);
        click(pay, R.id.tv_sure);
        waitForToast("账户余额不足");

        ResolveInfo alipay = new ResolveInfo();
        alipay.activityInfo = new ActivityInfo();
        alipay.activityInfo.packageName = "com.eg.android.AlipayGphone";
        alipay.activityInfo.name = "AlipayActivity";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("alipays://")), alipay);
        click(pay, R.id.rl_z);
        click(pay, R.id.tv_sure);
        waitForToast("购买失败");
        assertEquals(0, server.api(TravelApi.class).cardsHeldBy(user).size());
        assertEquals(100.0, user.num("Wallet"), 0.001);
    }
}
