/*
 * Tests the product details screen: spec choice in the popup, stock limits, favouriting, add to
 * cart and buy now. Each result is checked on screen and also in the user's stored lists returned
 * by signIn. The static helpers find the popup as the newest child of the content frame, open it
 * from a page button, click a tag in a spec row and read the stock label. OldShopShellTest reuses
 * these helpers for the flash-sale screen. details builds the screen for a product id and waits
 * until its name is filled in.
 */
package rw.android.com.qz.shop;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import rw.android.com.qz.R;
import rw.android.com.qz.fragment.FunToBuyFragment;
import rw.android.com.qz.shop.activity.ShopDetailsActivity;
import rw.android.com.qz.shop.activity.SureOrderActivity;
import rw.android.com.qz.ui.activity.MainActivity;
import server.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** S5: a product's details, its spec and stock popup, favourite, add to cart and buy now. */
public class DetailsTest extends ShopTest {

    /** The spec popup the details screen shows over its content. */
    static View popup(Activity details) {
        // The popup is added as the last child of the content frame, so it has the highest index;
        // called before the popup exists, this returns the page's own content instead.
        ViewGroup content = details.findViewById(android.R.id.content);
        return content.getChildAt(content.getChildCount() - 1);
    }

    /** Opens the popup with the given page button and waits for its stock. */
    static View openPopup(Activity details, int button) {
        // The count is taken before the click, so the wait detects a newly added child rather than
        // one that was already there.
        int before = ((ViewGroup) details.findViewById(android.R.id.content)).getChildCount();
        click(details, button);
        waitUntil("spec popup", () -> ((ViewGroup) details.findViewById(android.R.id.content)).getChildCount() > before);
        return popup(details);
    }

    /**
     * row is the id of a tag flow layout and index picks a tag within it, e.g. 1 is the second
     * spec value.
     */
    static void tag(View popup, int row, int index) {
        ((ViewGroup) popup.findViewById(row)).getChildAt(index).performClick();
        idle();
    }

    static String stock(View popup) {
        return ((TextView) popup.findViewById(R.id.kucun_num)).getText().toString();
    }

    /**
     * Built straight from the shopId extra; waiting for a non-empty name means the details have
     * loaded before any field is read.
     */
    static Activity details(String goodsId) {
        Activity details = org.robolectric.Robolectric.buildActivity(ShopDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ShopDetailsActivity.class).putExtra("shopId", goodsId)).setup().get();
        waitUntil("details", () -> !((TextView) details.findViewById(R.id.shop_name)).getText().toString().isEmpty());
        return details;
    }

    @Test
    public void pickASpecThenAddToCartFavouriteAndBuy() {
        User user = signIn(PHONE);
        MainActivity main = launch(MainActivity.class);
        RecyclerView guess = tab(main, 1, FunToBuyFragment.class).findViewById(R.id.fun_recycle);
        waitUntil("shop page", () -> guess.getAdapter() != null);
        // Opens the first guessed product, which the checks below expect to be the watch with id
        // 102.
        row(guess, 0).findViewById(R.id.relative).performClick();
        Activity details = follow(main);
        waitUntil("details", () -> text(details, R.id.shop_name).equals("复古机械手表"));
        assertEquals("月销12", text(details, R.id.sale_num));
        assertEquals("上海", text(details, R.id.address));

        click(details, R.id.shop_collection);
        waitForToast("收藏成功");
        assertEquals("已收藏", text(details, R.id.collection_txt));
        // The collect list holds the user's favourites, and its first row records the good id as a
        // string.
        assertEquals("102", user.list("collect").get(0).get("good_id"));

        View popup = openPopup(details, R.id.add_shop_car);
        assertEquals("库存：8", stock(popup));
        tag(popup, R.id.tagFlowLayout, 1);
        // Choosing the second strap lowers the stock shown from 8 to 2.
        waitUntil("steel strap", () -> stock(popup).equals("库存：2"));
        // The quantity starts at 1: the first tap reaches 2, equal to the stock, and the second
        // would exceed it, so it is refused with a shortage toast and the count stays at 2.
        popup.findViewById(R.id.jia).performClick();
        popup.findViewById(R.id.jia).performClick();
        waitForToast("库存不足");
        assertEquals("2", ((TextView) popup.findViewById(R.id.shop_num)).getText().toString());
        popup.findViewById(R.id.sure_enter).performClick();
        waitForToast("加入购物车成功");
        Map<String, Object> row = user.list("cart").get(0);
        // The cart row stores the spec's product id 1022 and the quantity 2 as ints, not strings.
        assertEquals(1022, row.get("product_id"));
        assertEquals(2, row.get("stock"));

        View buy = openPopup(details, R.id.new_buy);
        tag(buy, R.id.tagFlowLayout, 0);
        waitUntil("leather strap", () -> stock(buy).equals("库存：6"));
        buy.findViewById(R.id.sure_enter).performClick();
        // Buy now opens the order confirmation instead of writing a cart row; the extras carry
        // type "0", the chosen spec 1021 and quantity 1.
        Intent order = nextScreen(details);
        assertEquals(SureOrderActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("0", order.getStringExtra("type"));
        assertEquals("1021", order.getStringExtra("product"));
        assertEquals("1", order.getStringExtra("skoct"));
    }

    @Test
    public void specsMustBeChosenOnShelfAndInStock() {
        User user = signIn(PHONE);
        // A favourite for 104 is seeded before the screen opens, so the page starts in the
        // favourited state.
        user.list("collect").add(new java.util.LinkedHashMap<>(java.util.Collections.singletonMap("good_id", "104")));
        Activity details = details("104");
        assertEquals("已收藏", text(details, R.id.collection_txt));
        View popup = openPopup(details, R.id.add_shop_car);
        // Product 104 has two spec rows, and choosing only the first leaves the second unset,
        // which the confirm button refuses.
        tag(popup, R.id.tagFlowLayout, 1);
        popup.findViewById(R.id.sure_enter).performClick();
        waitForToast("请选择商品属性");
        tag(popup, R.id.tagFlowLayout1, 1);
        // Black L shows a stock of 10, yet confirming it is still refused because it is off the
        // shelf.
        waitUntil("black L", () -> stock(popup).equals("库存：10"));
        popup.findViewById(R.id.sure_enter).performClick();
        waitForToast("该规格已下架");
        tag(popup, R.id.tagFlowLayout1, 0);
        // Black M has no stock and is refused for shortage, so none of the three attempts added a
        // cart row.
        waitUntil("black M", () -> stock(popup).equals("库存：0"));
        popup.findViewById(R.id.sure_enter).performClick();
        waitForToast("库存不足");
        assertTrue(user.list("cart").isEmpty());

        // Tapping the favourite button again removes the seeded favourite from the stored list.
        click(details, R.id.shop_collection);
        waitForToast("取消收藏成功");
        assertTrue(user.list("collect").isEmpty());

        // Product 110 is off the shelf as a whole, so the page's own add-to-cart button is refused
        // with a toast.
        Activity offShelf = details("110");
        click(offShelf, R.id.add_shop_car);
        waitForToast("该商品已下架！");
    }
}
