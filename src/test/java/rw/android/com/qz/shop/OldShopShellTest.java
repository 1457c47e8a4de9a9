/*
 * Tests the older shop shell with its four tabs: home, categories, cart and mine. It also tests a
 * standalone category fragment and the flash-sale screen reached from the shell's home tab. shown
 * finds the visible tab fragment, tapTab switches tabs through CommonTabLayout, and shell launches
 * the shell. The flash-sale test advances the main looper clock to drive the countdown, and it
 * borrows DetailsTest's popup helpers. One test destroys the shell before its page request returns
 * and only waits for the call to finish.
 */
package rw.android.com.qz.shop;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.flyco.tablayout.CommonTabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.Arrays;

import rw.android.com.qz.MyApplication;
import rw.android.com.qz.R;
import rw.android.com.qz.activity.NewFunToBuyActivity;
import rw.android.com.qz.fragment.ClassificationFragment;
import rw.android.com.qz.fragment.NewFunToBuyFenleiFragment;
import rw.android.com.qz.fragment.NewFunToBuyHomeFragment;
import rw.android.com.qz.fragment.NewFunToBuyMineFragment;
import rw.android.com.qz.fragment.ShopCarFragment;
import rw.android.com.qz.shop.activity.ShopSeckillDetailsActivity;
import server.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** S8: the old shop shell with its four tabs and the old category fragment; S7: its flash sale. */
public class OldShopShellTest extends ShopTest {

    /**
     * Several tab fragments can be attached at once, so a match must also be not hidden; if none
     * is, the test fails with the tab's name.
     */
    private static View shown(FragmentActivity shell, Class<? extends Fragment> tab) {
        for (Fragment f : shell.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(f) && !f.isHidden()) {
                return f.getView();
            }
        }
        throw new AssertionError(tab.getSimpleName() + " not shown");
    }

    private static void tapTab(FragmentActivity shell, int index) {
        ((View) ((CommonTabLayout) shell.findViewById(R.id.tab)).getTitleView(index).getParent()).performClick();
        idle();
    }

    private NewFunToBuyActivity shell() {
        NewFunToBuyActivity shell = launch(NewFunToBuyActivity.class);
        later(100);
        return shell;
    }

    @Test
    public void oldShellShowsTheShopAndSwitchesItsTabs() {
        signIn(PHONE);
        NewFunToBuyActivity shell = shell();
        View home = shown(shell, NewFunToBuyHomeFragment.class);
        RecyclerView top = home.findViewById(R.id.top_recycle);
        RecyclerView guess = home.findViewById(R.id.fun_recycle);
        waitUntil("shop page", () -> guess.getAdapter() != null && top.getAdapter() != null);
        assertEquals(Arrays.asList("首页", "数码家电", "服饰鞋包", "美食生鲜", "家居日用"), texts(top, R.id.title));
        assertEquals(6, guess.getAdapter().getItemCount());
        // The seckill banner wraps its ViewPager, so pager searches inside it; the banner has 3
        // pages.
        assertEquals(3, ShopTabTest.pager(home.findViewById(R.id.seckill_banner)).getAdapter().getCount());

        tapTab(shell, 1);
        View categories = shown(shell, NewFunToBuyFenleiFragment.class);
        ListView groups = categories.findViewById(R.id.two_list);
        waitUntil("groups", () -> groups.getAdapter() != null);
        assertEquals(Arrays.asList("影音娱乐", "智能设备"), texts(groups, R.id.type));
        ((ListView) categories.findViewById(R.id.one_list)).performItemClick(null, 3, 3);
        waitUntil("home goods", () -> texts(groups, R.id.type).equals(Arrays.asList("厨房用品", "家纺")));

        tapTab(shell, 2);
        View cart = shown(shell, ShopCarFragment.class);
        later(100);
        // A freshly signed-in user has an empty cart, so the empty layout becomes visible.
        waitUntil("empty cart", () -> cart.findViewById(R.id.linear_empty).getVisibility() == View.VISIBLE);
        tapTab(shell, 3);
        assertEquals("我的", ((TextView) shown(shell, NewFunToBuyMineFragment.class).findViewById(R.id.toolbar_title)).getText().toString());
    }

    @Test
    public void aPageArrivingAfterTheShopClosedIsDropped() {
        signIn(PHONE);
        // Built through a controller instead of launch, so the test can drive the lifecycle
        // itself.
        ActivityController<NewFunToBuyActivity> shell = Robolectric.buildActivity(NewFunToBuyActivity.class).setup();
        later(100);
        // Destroys the shell while its page request may still be running.
        shell.pause().stop().destroy();
        // OkHttp's dispatcher reports no running calls once the response has come back, which here
        // is after the destroy.
        waitUntil("page answered", () -> MyApplication.getInstance().getMyOkHttp().getOkHttpClient().dispatcher()
                .runningCallsCount() == 0);
        // The test has no assertions, so it passes as long as the late answer and anything it
        // schedules in the next 2 s do not throw.
        later(2000);
    }

    @Test
    public void oldCategoryFragmentShowsItsTitle() {
        signIn(PHONE);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // A bare FragmentActivity hosts the fragment, and commitNow attaches it synchronously so
        // its toolbar exists before the check.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ClassificationFragment()).commitNow();
        idle();
        assertEquals("分类", ((TextView) host.findViewById(R.id.toolbar_title)).getText().toString());
    }

    @Test
    public void flashSaleBuysWhileItsCountdownRunsThenCloses() {
        User user = signIn(PHONE);
        NewFunToBuyActivity shell = shell();
        View home = shown(shell, NewFunToBuyHomeFragment.class);
        ViewPager seckill = ShopTabTest.pager(home.findViewById(R.id.seckill_banner));
        // pager may return null, so the null check guards the lambda; a child count above zero
        // means a page view has been built.
        waitUntil("flash sale", () -> seckill != null && seckill.getAdapter() != null && seckill.getChildCount() > 0);
        seckill.getChildAt(0).findViewById(R.id.seckill_module_1).performClick();
        Activity sale = follow(shell);
        assertTrue(sale instanceof ShopSeckillDetailsActivity);
        waitUntil("details", () -> text(sale, R.id.shop_name).equals("秒杀·智能保温杯"));
        // idleFor moves the main looper clock 100 s forward, running the countdown's ticks; the
        // clock then reads 00:15:00, i.e. 900 s left.
        shadowOf(sale.getMainLooper()).idleFor(Duration.ofSeconds(100));
        assertEquals("00:15:00", text(sale, R.id.seckill_hour) + ":" + text(sale, R.id.seckill_minute) + ":"
                + text(sale, R.id.seckill_second));

        View popup = DetailsTest.openPopup(sale, R.id.add_shop_car);
        DetailsTest.tag(popup, R.id.tagFlowLayout, 1);
        // The second spec of the flash-sale item has a stock of 1.
        assertEquals("库存：1", DetailsTest.stock(popup));
        popup.findViewById(R.id.sure_enter).performClick();
        waitForToast("加入购物车成功");
        assertEquals(802, user.list("cart").get(0).get("product_id"));

        // Another 900 s uses up the 15 minutes left, so the countdown ends with a toast and the
        // screen finishes.
        shadowOf(sale.getMainLooper()).idleFor(Duration.ofSeconds(900));
        waitForToast("倒计时结束");
        assertTrue(sale.isFinishing());
    }
}
