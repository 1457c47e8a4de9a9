/*
 * Checks the home tab of MainActivity against the home page map that the test server answers with:
 * the goods, notice, oil price, location and banner it renders, the popups and screens they lead
 * to, the feature gates and the forced update dialog. Tests edit that map through page(), either
 * before launching or before a pull-to-refresh, and expect the app's next request to see the
 * edits. goods() is the point to synchronise on, since it blocks until the list has bound items.
 * shown() picks dialogs from Robolectric's record of shown dialogs.
 */
package rw.android.com.qz.home;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

import in.srain.cube.views.ptr.PtrFrameLayout;
import rw.android.com.qz.AppTest;
import rw.android.com.qz.R;
import rw.android.com.qz.activity.FullWebViewActivity;
import rw.android.com.qz.activity.NewFunMoneyActivity;
import rw.android.com.qz.activity.PlusOilActivity;
import rw.android.com.qz.activity.ScenicSpotDetailsActivity;
import rw.android.com.qz.dialog.RemindDialog;
import rw.android.com.qz.dialog.TravelDialog;
import rw.android.com.qz.dialog.UpdateVersionDialog;
import rw.android.com.qz.shop.activity.ShopDetailsActivity;
import rw.android.com.qz.ui.activity.MainActivity;
import server.HomeApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeTabTest extends AppTest {

    /**
     * Returns the live map behind the home page request, so puts into it change what the app
     * receives on its later requests.
     */
    private Map<String, Object> page() {
        return server.api(HomeApi.class).page();
    }

    private static RecyclerView goods(MainActivity main) {
        RecyclerView list = main.findViewById(R.id.home_recycle);
        // Waits for a non-null adapter holding at least one item, so callers read rows only after
        // the home request has been answered and bound.
        waitUntil("home goods", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        return list;
    }

    @Test
    public void homeTabShowsTheServersPage() {
        signIn(PHONE);
        MainActivity main = launch(MainActivity.class);
        RecyclerView list = goods(main);
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("65吋4K智能电视", ((TextView) list.getChildAt(0).findViewById(R.id.title)).getText().toString());
        assertEquals("畅游年卡全新上线，持卡畅游全国景区", ((TextView) main.findViewById(R.id.tv_notice)).getText().toString());
        assertEquals("6.95/L", text(main, R.id.oil_price));
        assertEquals("杭州市", text(main, R.id.location));
        // The banner widget wraps its ViewPager, so findPager searches the banner's view tree for
        // it.
        ViewPager bannerPages = findPager(main.findViewById(R.id.banner));
        assertEquals(3, bannerPages.getAdapter().getCount());
        // Clicking the pager's first child opens the first banner's target as a full-screen web
        // page, with the url passed as an extra.
        bannerPages.getChildAt(0).performClick();
        Intent bannerPage = nextScreen(main);
        assertEquals(FullWebViewActivity.class.getName(), bannerPage.getComponent().getClassName());
        assertEquals("http://203.0.113.1/ActivityRules.html?type=android", bannerPage.getStringExtra("url"));
        assertEquals(View.VISIBLE, main.findViewById(R.id.home_bt3).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.red_image).getVisibility());

        // The inner popup (IsJump 7) leads to the oil page.
        Dialog popup = shown(TravelDialog.class);
        // shown returns the last TravelDialog still showing. Tapping its image both dismisses it
        // and queues the next screen, so idle lets that work run before the checks.
        popup.findViewById(R.id.image).performClick();
        idle();
        assertFalse(popup.isShowing());
        assertEquals(PlusOilActivity.class.getName(), nextScreen(main).getComponent().getClassName());

        // Nearby scenic spots (no travel card: the travel platform's list), nearest first.
        View scenic = main.findViewById(R.id.banner_view);
        ArrayList<View> spot = new ArrayList<>();
        // findViewsWithText appends to spot. The wait ends once the scenic banner has laid out a
        // view carrying the spot's name.
        waitUntil("nearby scenic", () -> {
            scenic.findViewsWithText(spot, "西湖风景区", View.FIND_VIEWS_WITH_TEXT);
            return !spot.isEmpty();
        });
        View page = spot.get(0);
        // The matching text view has no click listener itself, so walk up its parents to the page
        // view that holds one.
        while (!page.hasOnClickListeners()) {
            page = (View) page.getParent();
        }
        page.performClick();
        Intent spotDetails = nextScreen(main);
        assertEquals(ScenicSpotDetailsActivity.class.getName(), spotDetails.getComponent().getClassName());
        assertEquals("西湖风景区", spotDetails.getStringExtra("title"));

        // The tap goes to the R.id.relative area inside the second goods row, not to the row view
        // itself.
        list.getChildAt(1).findViewById(R.id.relative).performClick();
        Intent details = nextScreen(main);
        assertEquals(ShopDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("102", details.getStringExtra("shopId"));
    }

    @Test
    public void featureGatesFollowTheServer() {
        // Both gates are closed and the user is given Quzuan "0" before launch. signIn returns
        // that user's map, so the put changes the user the server answers with.
        page().put("hatchStatus", 0);
        page().put("activeShow", 0);
        signIn(PHONE).put("Quzuan", "0");
        MainActivity main = launch(MainActivity.class);
        goods(main);
        assertEquals(View.GONE, main.findViewById(R.id.home_bt3).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.red_image).getVisibility());

        page().put("hatchStatus", 1);
        page().put("activeShow", 1);
        page().put("bulletinList", Collections.singletonList("新公告"));
        ((PtrFrameLayout) main.findViewById(R.id.rotate_header_list_view_frame)).autoRefresh();
        waitUntil("gates open", () -> main.findViewById(R.id.home_bt3).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, main.findViewById(R.id.red_image).getVisibility());
        assertEquals("新公告", ((TextView) main.findViewById(R.id.tv_notice)).getText().toString());

        // With Quzuan "0", the button shows a RemindDialog instead of opening incubation. After
        // confirming it and setting Quzuan to "1" on the server, a second tap starts
        // NewFunMoneyActivity. Waiting on peekNextStartedActivity allows for the screen opening
        // only after a request answers.
        click(main, R.id.home_bt3);
        waitUntil("reminder", () -> shown(RemindDialog.class) != null);
        shown(RemindDialog.class).findViewById(R.id.iv_ok).performClick();
        server.state().userByPhone(PHONE).put("Quzuan", "1");
        click(main, R.id.home_bt3);
        waitUntil("incubation", () -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(NewFunMoneyActivity.class.getName(), nextScreen(main).getComponent().getClassName());
    }

    @Test
    public void aNewerVersionForcesTheUpdate() {
        @SuppressWarnings("unchecked")
        Map<String, Object> version = (Map<String, Object>) ((Map<String, Object>) page().get("versions")).get("appStore");
        version.put("version_code", 2);
        version.put("version", "1.1");
        signIn(PHONE);
        MainActivity main = launch(MainActivity.class);
        goods(main);
        Dialog update = shown(UpdateVersionDialog.class);
        assertEquals("V1.1", ((TextView) update.findViewById(R.id.version_code)).getText().toString());
        // Back leaves the dialog showing, so the update cannot be skipped.
        update.onBackPressed();
        assertTrue(update.isShowing());

        // Tapping update clears the stored token to "" and starts an ACTION_VIEW intent for the
        // download address.
        update.findViewById(R.id.new_update).performClick();
        assertEquals("", SPUtils.getInstance().getString("token"));
        Intent download = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("http://203.0.113.1/download/qz.apk", download.getDataString());
    }

    /** The last shown dialog of the class, or null (loading spinners may open after it). */
    private static Dialog shown(Class<? extends Dialog> type) {
        Dialog last = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // Keeps overwriting last, so the latest showing match wins and dialogs that are no
            // longer showing are passed over. For example, with a TravelDialog shown and then a
            // spinner, the TravelDialog is still returned because the spinner is not an instance
            // of the type.
            last = type.isInstance(d) && d.isShowing() ? d : last;
        }
        return last;
    }

    /**
     * Depth-first search that returns the first ViewPager found in the tree, or null when there is
     * none.
     */
    private static ViewPager findPager(View view) {
        if (view instanceof ViewPager) {
            return (ViewPager) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ViewPager found = findPager(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
