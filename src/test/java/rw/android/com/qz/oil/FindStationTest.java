/*
 * Checks the gas station flow: from the home oil entry through the station list, its filters,
 * search and city change, to station details, the partner's order page and the map. stations()
 * wraps the list in Stations, which reads the count and names through the adapter, so they can be
 * polled inside waitUntil. pick and popup tap entries of the drop-downs the filters open. get
 * fetches an app page from the test server so its text can be checked.
 */
package rw.android.com.qz.oil;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tencent.smtt.sdk.WebView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

import rw.android.com.qz.AppTest;
import rw.android.com.qz.R;
import rw.android.com.qz.activity.MapActivity;
import rw.android.com.qz.activity.PlusOilActivity;
import rw.android.com.qz.activity.PlusOilDetailsActivity;
import rw.android.com.qz.activity.PlusOilSearchActivity;
import rw.android.com.qz.activity.SelectCityActivity;
import rw.android.com.qz.bean.CityBean;
import rw.android.com.qz.ui.activity.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** O1: find a gas station, its details, and the partner's fuel page. */
public class FindStationTest extends AppTest {

    @Test
    public void homeOilEntryToStationDetailsAndPartnerPage() throws Exception {
        signIn(PHONE);
        MainActivity main = launch(MainActivity.class);
        // home_bt2 is the oil entry on the home tab.
        click(main, R.id.home_bt2);
        Activity oil = follow(main);
        assertTrue(oil instanceof PlusOilActivity);
        assertEquals(6, stations(oil).size());
        assertEquals("中石化曙光路加油站", stations(oil).name(0));

        // row builds the view outside the list, so the click works only through a listener the
        // adapter sets on the row itself.
        stations(oil).row(0).performClick();
        Activity details = follow(oil);
        waitUntil("station", () -> text(details, R.id.name).length() > 0);
        assertEquals("中石化曙光路加油站", text(details, R.id.name));
        assertEquals("￥6.95", text(details, R.id.price));
        GridView numbers = details.findViewById(R.id.listview_oil_number);
        // Choosing the second oil number changes the price from ￥6.95 to ￥7.42.
        numbers.performItemClick(null, 1, 1);
        assertEquals("￥7.42", text(details, R.id.price));
        ((GridView) details.findViewById(R.id.listview_oil_gun)).performItemClick(null, 1, 1);
        click(details, R.id.sure_order);

        Activity h5 = follow(details);
        WebView web = h5.findViewById(R.id.x5Webview);
        waitUntil("partner page", () -> web.getUrl() != null);
        Uri url = Uri.parse(web.getUrl());
        assertEquals("HZ001", url.getQueryParameter("gasId"));
        assertEquals("5", url.getQueryParameter("gunNo"));
        // The url is rewritten to the local server, and the page text must name the station and
        // the chosen gun and grade.
        String page = get(web.getUrl());
        assertTrue(page, page.contains("中石化曙光路加油站") && page.contains("5号油枪 · 95#"));

        click(details, R.id.navition);
        Activity map = follow(details);
        assertTrue(map instanceof MapActivity);
        assertEquals("中石化曙光路加油站", text(map, R.id.map_title));
        click(map, R.id.map_navigate);
        // Navigation hands off a geo: intent for a map app to handle.
        assertEquals("geo", shadowOf(map).getNextStartedActivity().getData().getScheme());
    }

    @Test
    public void radiusSortOilNumberSearchAndCityChangeReload() {
        signIn(PHONE);
        PlusOilActivity oil = launch(PlusOilActivity.class);
        Stations list = stations(oil);
        assertEquals(6, list.size());

        click(oil, R.id.llay_distance);
        // Entry 0 of the radius drop-down is 6 km, which shrinks the list from 6 stations to 3.
        pick(0);
        waitUntil("6 km", () -> list.size() == 3);
        assertEquals("6km内", text(oil, R.id.tv_distance));

        click(oil, R.id.linear);
        // Entry 1 of the sort drop-down puts the cheapest station first.
        pick(1);
        waitUntil("cheapest first", () -> "壳牌钱江路加油站".equals(list.name(0)));

        click(oil, R.id.relative);
        PopupWindow popup = popup();
        ((GridView) popup.getContentView().findViewById(R.id.chaiyou_list)).performItemClick(null, 0, 0);
        waitUntil("0# only", () -> list.size() == 1);
        assertEquals("中石化曙光路加油站", list.name(0));
        assertEquals("柴油  0#", text(oil, R.id.oil));

        click(oil, R.id.oil_search);
        Intent toSearch = nextScreen(oil);
        PlusOilSearchActivity search = launch(PlusOilSearchActivity.class, toSearch);
        type(search, R.id.et_search, "下沙");
        ListView places = search.findViewById(R.id.listview);
        waitUntil("places", () -> places.getAdapter() != null && places.getAdapter().getCount() == 2);
        places.performItemClick(null, 0, 0);
        // The result is delivered with the same intent that started the search, so the oil screen
        // can match it to its request. Launching from that intent lets the search return its pick.
        shadowOf(oil).receiveResult(toSearch, Activity.RESULT_OK, shadowOf(search).getResultIntent());
        waitUntil("near 下沙", () -> "中石化下沙加油站".equals(list.name(0)));

        click(oil, R.id.location_linear);
        Intent toCity = nextScreen(oil);
        SelectCityActivity city = launch(SelectCityActivity.class, toCity);
        ListView cities = city.findViewById(R.id.city_list);
        waitUntil("cities", () -> cities.getAdapter() != null);
        // Clicks every entry named 上海市, not only the first.
        for (int i = 0; i < cities.getAdapter().getCount(); i++) {
            if (((CityBean) cities.getAdapter().getItem(i)).getCity_name().equals("上海市")) {
                cities.performItemClick(null, i, i);
            }
        }
        shadowOf(oil).receiveResult(toCity, Activity.RESULT_OK, shadowOf(city).getResultIntent());
        waitUntil("Shanghai", () -> "中石油虹桥加油站".equals(list.name(0)));
        assertEquals("上海市", text(oil, R.id.location));
    }

    @Test
    public void withoutOilPointsOrChoicesNoOrderStarts() {
        // OTHER_PHONE lacks oil points, so tapping a station shows a toast and opens nothing.
        signIn(OTHER_PHONE);
        PlusOilActivity oil = launch(PlusOilActivity.class);
        stations(oil).row(0).performClick();
        assertEquals("悦购积分不足，请充值", ShadowToast.getTextOfLatestToast());
        assertNull(nextScreen(oil));

        // Details are opened directly for HZ002 with its coordinates as strings.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlusOilDetailsActivity.class)
                .putExtra("gasId", "HZ002").putExtra("lat", "30.29").putExtra("lng", "120.115");
        PlusOilDetailsActivity details = launch(PlusOilDetailsActivity.class, intent);
        waitUntil("station", () -> text(details, R.id.name).length() > 0);
        click(details, R.id.sure_order);
        // The checks run in order: the oil number before the gun, and no screen starts while
        // either is missing.
        assertEquals("请选择油号", ShadowToast.getTextOfLatestToast());
        ((GridView) details.findViewById(R.id.listview_oil_number)).performItemClick(null, 0, 0);
        click(details, R.id.sure_order);
        assertEquals("请选择枪号", ShadowToast.getTextOfLatestToast());
        assertNull(nextScreen(details));
    }

    @Test
    public void aGunTappedAfterAnotherKindIsOneOfTheGunsShown() {
        signIn(PHONE);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlusOilDetailsActivity.class)
                .putExtra("gasId", "HZ001").putExtra("lat", "30.284").putExtra("lng", "120.145");
        PlusOilDetailsActivity details = launch(PlusOilDetailsActivity.class, intent);
        waitUntil("station", () -> text(details, R.id.name).length() > 0);
        ((GridView) details.findViewById(R.id.listview_oil_number)).performItemClick(null, 1, 1);
        ((GridView) details.findViewById(R.id.listview_oil_type)).performItemClick(null, 1, 1);
        ((GridView) details.findViewById(R.id.listview_oil_gun)).performItemClick(null, 0, 0);
        click(details, R.id.sure_order);
        assertEquals("请选择油号", ShadowToast.getTextOfLatestToast());
    }

    // ---- helpers ----

    /** The station list of the oil screen, once the server's answer arrived. */
    static Stations stations(Activity oil) {
        // Waits only for an adapter to exist. Callers wait again for the count they expect.
        ListView list = oil.findViewById(R.id.listview);
        waitUntil("stations", () -> list.getAdapter() != null);
        return new Stations(list);
    }

    static final class Stations {
        final ListView list;

        Stations(ListView list) {
            this.list = list;
        }

        int size() {
            // A hidden list counts as empty, whatever its adapter still holds.
            return list.getVisibility() == View.VISIBLE ? list.getAdapter().getCount() : 0;
        }

        View row(int i) {
            // A null convertView builds a fresh row, so rows beyond the screen can be read too.
            return list.getAdapter().getView(i, null, list);
        }

        String name(int i) {
            // Returns null for an index past the end, so conditions like "x".equals(list.name(0))
            // simply stay false while loading.
            return size() > i ? ((TextView) row(i).findViewById(R.id.name)).getText().toString() : null;
        }
    }

    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Taps an entry of the sort or radius drop-down. */
    private static void pick(int position) {
        // The sort and radius drop-downs both use R.id.listView_type.
        AdapterView<?> grid = popup().getContentView().findViewById(R.id.listView_type);
        grid.performItemClick(null, position, position);
        idle();
    }

    /** The page at an address of the app's hosts, fetched from the server stand-in as a browser would. */
    String get(String url) throws Exception {
        String local = url.replaceFirst("^https?://[^/]+", "http://127.0.0.1:" + server.port());
        try (InputStream in = new URL(local).openStream(); Scanner s = new Scanner(in, "UTF-8")) {
            // The "\A" delimiter matches only at the start of input, so next() returns the whole
            // stream as one token. An empty body makes next() throw NoSuchElementException.
            return s.useDelimiter("\\A").next();
        }
    }
}
