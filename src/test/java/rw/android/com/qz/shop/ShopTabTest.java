/*
 * Tests the shop tab of the main screen. It taps a top category, a guessed product, the first page
 * of each banner, the search box and the category button, and checks what each one opens. pager is
 * a recursive finder that the banner checks rely on; DetailsTest and OldShopShellTest reuse it as
 * well.
 */
package rw.android.com.qz.shop;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;

import rw.android.com.qz.R;
import rw.android.com.qz.fragment.FunToBuyFragment;
import rw.android.com.qz.shop.activity.SearchAllActivity;
import rw.android.com.qz.shop.activity.ShopClassificationActivity;
import rw.android.com.qz.shop.activity.ShopClassificationTypeActivity;
import rw.android.com.qz.shop.activity.ShopDetailsActivity;
import rw.android.com.qz.ui.activity.MainActivity;

import static org.junit.Assert.assertEquals;

/** S2: the shop tab of the main screen. */
public class ShopTabTest extends ShopTest {

    /**
     * Depth-first search that returns view itself if it is a ViewPager, otherwise the first one
     * among its descendants, or null if there is none.
     */
    static ViewPager pager(View view) {
        if (view instanceof ViewPager) {
            return (ViewPager) view;
        }
        // The instanceof test sits in the loop condition, so a view that is not a group ends the
        // loop at once.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ViewPager found = pager(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void shopTabShowsCategoriesBannerAndGoods() {
        signIn(PHONE);
        MainActivity main = launch(MainActivity.class);
        View shop = tab(main, 1, FunToBuyFragment.class);
        RecyclerView top = shop.findViewById(R.id.top_recycle);
        RecyclerView guess = shop.findViewById(R.id.fun_recycle);
        waitUntil("shop page", () -> guess.getAdapter() != null && top.getAdapter() != null);

        assertEquals(5, top.getAdapter().getItemCount());
        // Index 2 follows a leading home entry, so the item at index i opens category i; here
        // index 2 sends Cate_id "2".
        assertEquals("服饰鞋包", ((TextView) top.getChildAt(2).findViewById(R.id.title)).getText().toString());
        top.getChildAt(2).findViewById(R.id.linear).performClick();
        Intent category = nextScreen(main);
        assertEquals(ShopClassificationTypeActivity.class.getName(), category.getComponent().getClassName());
        assertEquals("2", category.getStringExtra("Cate_id"));

        assertEquals(6, guess.getAdapter().getItemCount());
        assertEquals("复古机械手表", ((TextView) guess.getChildAt(0).findViewById(R.id.title)).getText().toString());
        guess.getChildAt(0).findViewById(R.id.relative).performClick();
        // The first guessed product is the watch, id 102.
        assertOpened(main, ShopDetailsActivity.class, "102");

        // The first page of the main banner opens product 101.
        pager(shop.findViewById(R.id.banner)).getChildAt(0).performClick();
        assertOpened(main, ShopDetailsActivity.class, "101");
        ViewPager selected = pager(shop.findViewById(R.id.good_select_banner));
        // The selected-goods banner has four pages, and its first page also opens product 101.
        assertEquals(4, selected.getAdapter().getCount());
        selected.getChildAt(0).performClick();
        assertOpened(main, ShopDetailsActivity.class, "101");

        shop.findViewById(R.id.et_home_search).performClick();
        // A null id means no product id is expected in the intent.
        assertOpened(main, SearchAllActivity.class, null);
        shop.findViewById(R.id.all_fenlei_img).performClick();
        assertOpened(main, ShopClassificationActivity.class, null);
    }
}
