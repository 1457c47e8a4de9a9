/*
 * Covers the favourites screen and the hot goods list it leads to. The first test seeds two
 * favourites and checks their order and the six guess-you-like goods. It then opens one favourite,
 * removes another through a long press and its dialog, and follows the hot-list button to check
 * the sales sort. The second test starts with no favourites and expects the empty view.
 */
package rw.android.com.qz.shop;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;

import rw.android.com.qz.R;
import rw.android.com.qz.fragment.NewMineFragment;
import rw.android.com.qz.shop.activity.MyCollectionActivity;
import rw.android.com.qz.shop.activity.ShopDetailsActivity;
import rw.android.com.qz.shop.activity.ShopHotMoneyActivity;
import rw.android.com.qz.ui.activity.MainActivity;
import server.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** S6: the favourites (list, remove, the guess-you-like goods) and the hot goods list. */
public class FavouritesTest extends ShopTest {

    @Test
    public void listAndRemoveFavouritesThenOpenTheHotList() {
        User user = signIn(PHONE);
        // Each id is inserted at index 0, so 103 ends up ahead of 101, and the screen lists the
        // headphones before the TV.
        for (String id : new String[]{"101", "103"}) {
            user.list("collect").add(0, new LinkedHashMap<>(Collections.singletonMap("good_id", id)));
        }
        MainActivity main = launch(MainActivity.class);
        // Tab 3 of the main screen holds NewMineFragment, whose favourites entry opens the list.
        tab(main, 3, NewMineFragment.class).findViewById(R.id.me_collection).performClick();
        Activity favourites = follow(main);
        assertTrue(favourites instanceof MyCollectionActivity);
        later(100);
        ListView list = favourites.findViewById(R.id.listview);
        waitUntil("favourites", () -> texts(list, R.id.shop_title).equals(Arrays.asList("无线降噪耳机", "65吋4K智能电视")));
        RecyclerView guess = favourites.findViewById(R.id.fun_recycle);
        waitUntil("guess you like", () -> guess.getAdapter() != null);
        assertEquals(6, guess.getAdapter().getItemCount());
        // Row 1 is the favourite seeded first, so it opens product 101.
        row(list, 1).findViewById(R.id.relative).performClick();
        assertOpened(favourites, ShopDetailsActivity.class, "101");

        // A long press asks for confirmation, and yes removes row 0, product 103, from both the
        // screen and the stored list.
        row(list, 0).findViewById(R.id.relative).performLongClick();
        latestDialog().findViewById(R.id.yes).performClick();
        waitForToast("取消收藏成功");
        waitUntil("one left", () -> texts(list, R.id.shop_title).equals(Arrays.asList("65吋4K智能电视")));
        assertEquals(1, user.list("collect").size());

        click(favourites, R.id.hot_money);
        // Opening the hot list also finishes the favourites screen, as the next assertions check.
        Activity hot = follow(favourites);
        assertTrue(hot instanceof ShopHotMoneyActivity);
        assertTrue(favourites.isFinishing());
        later(100);
        RecyclerView hotList = hot.findViewById(R.id.shop_type_recycle);
        waitUntil("hot goods", () -> texts(hotList, R.id.title).equals(
                Arrays.asList("65吋4K智能电视", "无线降噪耳机", "轻跑运动鞋", "每日坚果25袋", "全棉四件套")));
        // linear2 sorts by sales: the first tap is ascending, so 全棉四件套 is expected at index 1, and
        // the second tap reverses the order.
        click(hot, R.id.linear2);
        waitUntil("fewest sold first", () -> texts(hotList, R.id.title).get(1).equals("全棉四件套"));
        click(hot, R.id.linear2);
        waitUntil("most sold first", () -> texts(hotList, R.id.title).get(0).equals("每日坚果25袋"));
    }

    @Test
    public void withoutFavouritesTheEmptyViewShows() {
        signIn(PHONE);
        Activity favourites = launch(MyCollectionActivity.class);
        later(100);
        // With nothing seeded, the no_data view shows and the list is hidden.
        waitUntil("empty view", () -> favourites.findViewById(R.id.no_data).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, favourites.findViewById(R.id.listview).getVisibility());
    }
}
