/*
 * Tests keyword search over the goods. results holds the shared path: sign in, tap the shop tab's
 * search box, type the keyword and send the search action from the search screen, then return the
 * results screen it opens. One test opens the single match for a keyword. The other starts from an
 * empty keyword and checks each sort tab. It then pulls for another page to get the no-more-data
 * toast and runs a search with no match.
 */
package rw.android.com.qz.shop;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import org.junit.Test;

import java.util.Arrays;

import rw.android.com.qz.R;
import rw.android.com.qz.fragment.FunToBuyFragment;
import rw.android.com.qz.shop.activity.SearchAllActivity;
import rw.android.com.qz.shop.activity.ShopDetailsActivity;
import rw.android.com.qz.shop.activity.ShopSearchAllActivity;
import rw.android.com.qz.ui.activity.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** S4: searching the goods by keyword, with the sort tabs and paging. */
public class SearchTest extends ShopTest {

    /**
     * Returns the results screen for keyword after checking the type of both screens along the
     * way.
     */
    private Activity results(String keyword) {
        signIn(PHONE);
        MainActivity main = launch(MainActivity.class);
        tab(main, 1, FunToBuyFragment.class).findViewById(R.id.et_home_search).performClick();
        Activity search = follow(main);
        assertTrue(search instanceof SearchAllActivity);
        EditText box = search.findViewById(R.id.et_search);
        box.setText(keyword);
        // Sending the search action from the box is what opens the results screen.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Activity results = follow(search);
        assertTrue(results instanceof ShopSearchAllActivity);
        later(100);
        return results;
    }

    @Test
    public void searchAKeywordAndOpenAResult() {
        Activity results = results("耳机");
        RecyclerView list = results.findViewById(R.id.shop_type_recycle);
        waitUntil("results", () -> list.getAdapter().getItemCount() > 0);
        assertEquals(Arrays.asList("无线降噪耳机"), texts(list, R.id.title));
        row(list, 0).findViewById(R.id.relative).performClick();
        assertOpened(results, ShopDetailsActivity.class, "103");
    }

    @Test
    public void sortTabsOrderTheResultsAndTheLastPageEndsPaging() {
        // An empty keyword lists all 11 goods.
        Activity results = results("");
        RecyclerView list = results.findViewById(R.id.shop_type_recycle);
        waitUntil("all goods", () -> list.getAdapter().getItemCount() == 11);
        click(results, R.id.linear4);
        waitUntil("cheapest first", () -> texts(list, R.id.title).get(0).equals("坚果小食礼盒"));
        click(results, R.id.linear4);
        waitUntil("dearest first", () -> texts(list, R.id.title).get(0).equals("65吋4K智能电视"));
        click(results, R.id.linear2);
        waitUntil("fewest sold first", () -> texts(list, R.id.title).get(0).equals("复古机械手表"));
        // linear3 sorts by rating, and only the first four titles are checked.
        click(results, R.id.linear3);
        waitUntil("best rated first", () -> texts(list, R.id.title).subList(0, 4).equals(
                Arrays.asList("65吋4K智能电视", "无线降噪耳机", "每日坚果25袋", "西湖龙井250g")));
        // Pulling up asks for another page; since all 11 goods are already listed, the screen
        // shows a no-more-data toast instead.
        pullUp(results.findViewById(R.id.rotate_header_list_view_frame));
        waitForToast("没有更多数据");

        ((EditText) results.findViewById(R.id.et_shop_search)).setText("手机");
        ((EditText) results.findViewById(R.id.et_shop_search)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // A new search from the results screen with no match shows the empty layout R.id.linear.
        waitUntil("nothing found", () -> results.findViewById(R.id.linear).getVisibility() == View.VISIBLE);
    }
}
