/*
 * Checks the ways of browsing scenic spots from the travel home: the A-Z city list, keyword search
 * from that list, and the nearby-spots screen. city, search and titles all end by reading the
 * travel_name text of each row on the resulting screen, so the tests compare plain lists of spot
 * names. The second test issues the user a card first; the city list then holds 4 cities instead
 * of 20, and city and search return other spots.
 */
package rw.android.com.qz.travel;

import android.app.Activity;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import rw.android.com.qz.AppTest;
import rw.android.com.qz.R;
import rw.android.com.qz.activity.AllScenicSpotActivity;
import rw.android.com.qz.activity.NearbyScenicSpotActivity;
import rw.android.com.qz.activity.SearchTravelListActivity;
import rw.android.com.qz.activity.TravelActivity;
import rw.android.com.qz.bean.CityBean;
import server.TravelApi;
import server.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ScenicSpotsTest extends AppTest {

    /**
     * The grid filling is the sign that the home's card info and nearby spots have loaded before
     * any button is used.
     */
    private Activity travel() {
        Activity travel = launch(TravelActivity.class);
        GridView grid = travel.findViewById(R.id.local_list);
        waitUntil("card info and spots", () -> grid.getAdapter().getCount() > 0);
        return travel;
    }

    /** Opens a city of the A-Z list and returns the spot titles it lists. */
    private List<String> city(Activity all, String name) {
        ListView cities = all.findViewById(R.id.city_list);
        waitUntil("cities", () -> cities.getAdapter() != null && cities.getAdapter().getCount() > 0);
        for (int i = 0; i < cities.getAdapter().getCount(); i++) {
            // Cities are matched on the CityBean behind each row rather than on the row's text; an
            // unknown name fails the test instead of giving an empty list.
            if (name.equals(((CityBean) cities.getAdapter().getItem(i)).getCity_name())) {
                cities.getAdapter().getView(i, null, cities).performClick();
                return titles(follow(all));
            }
        }
        throw new AssertionError("no city " + name);
    }

    private List<String> titles(Activity list) {
        assertTrue(list instanceof SearchTravelListActivity || list instanceof NearbyScenicSpotActivity);
        // City and search results use the listview, the nearby screen uses local_list; both are
        // read as an AbsListView, so one loop serves either screen.
        int id = list instanceof NearbyScenicSpotActivity ? R.id.local_list : R.id.listview;
        android.widget.AbsListView view = list.findViewById(id);
        // Only the adapter being set is awaited, so an empty result gives an empty list rather
        // than a timeout.
        waitUntil("spots", () -> view.getAdapter() != null);
        ListAdapter adapter = view.getAdapter();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            titles.add(((TextView) adapter.getView(i, null, view).findViewById(R.id.travel_name)).getText().toString());
        }
        return titles;
    }

    private List<String> search(Activity all, String text) {
        EditText box = all.findViewById(R.id.et_search);
        box.setText(text);
        // IME_ACTION_SEARCH fires the box's search action as the keyboard's search key would, and
        // idle lets it start the results screen.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
        return titles(follow(all));
    }

    @Test
    public void browseByCitySearchAndNearby() {
        signIn(PHONE);
        Activity travel = travel();
        click(travel, R.id.all_scenic_spot);
        Activity all = follow(travel);
        assertTrue(all instanceof AllScenicSpotActivity);
        // Without a card there are 20 cities, 杭州 lists 4 spots, and searching 寺 finds only 灵隐寺.
        assertEquals(20, ((ListView) all.findViewById(R.id.city_list)).getAdapter().getCount());
        assertEquals(4, city(all, "杭州").size());
        assertEquals(java.util.Arrays.asList("灵隐寺"), search(all, "寺"));
        // zhoubianyou here and iv_more in the next test both open the nearby screen, which lists
        // the same three spots with or without a card.
        click(travel, R.id.zhoubianyou);
        assertEquals(java.util.Arrays.asList("西湖风景区", "灵隐寺", "杭州宋城"), titles(follow(travel)));
    }

    @Test
    public void cardHoldersBrowseTheCardServiceSpots() {
        User user = signIn(PHONE);
        server.api(TravelApi.class).newCard(user);
        Activity travel = travel();
        click(travel, R.id.all_scenic_spot);
        Activity all = follow(travel);
        ListView cities = all.findViewById(R.id.city_list);
        // Waiting for exactly 4 cities, not just any, confirms that the card holder's list is
        // shown before a city is chosen.
        waitUntil("cities", () -> cities.getAdapter() != null && cities.getAdapter().getCount() == 4);
        assertEquals(java.util.Arrays.asList("拙政园"), city(all, "苏州"));
        assertEquals(java.util.Arrays.asList("中山陵"), search(all, "南京"));
        click(travel, R.id.iv_more);
        assertEquals(java.util.Arrays.asList("西湖风景区", "灵隐寺", "杭州宋城"), titles(follow(travel)));
    }
}
