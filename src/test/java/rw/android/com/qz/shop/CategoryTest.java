/*
 * Exercises the shop's category screens. The first test starts at the shop tab's category button
 * and goes through the two-level tree. It then picks another top category, which reloads its
 * groups, opens a sub-category's goods and finally one product. The second test launches the goods
 * list directly for a top category and checks the price and sales sorts. It also checks keyword
 * search, including a search with no match. Every check polls the list contents with waitUntil
 * instead of reading them once, since the data arrives asynchronously.
 */
package rw.android.com.qz.shop;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import org.junit.Test;

import java.util.Arrays;

import rw.android.com.qz.R;
import rw.android.com.qz.fragment.FunToBuyFragment;
import rw.android.com.qz.shop.activity.ShopClassificationActivity;
import rw.android.com.qz.shop.activity.ShopClassificationTypeActivity;
import rw.android.com.qz.shop.activity.ShopDetailsActivity;
import rw.android.com.qz.ui.activity.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** S3: the category tree, then a category's goods with sorting and a keyword. */
public class CategoryTest extends ShopTest {

    @Test
    public void pickASubCategoryAndSeeItsGoods() {
        signIn(PHONE);
        MainActivity main = launch(MainActivity.class);
        // Tab index 1 of the main screen holds FunToBuyFragment; its category button starts the
        // tree screen.
        tab(main, 1, FunToBuyFragment.class).findViewById(R.id.all_fenlei_img).performClick();
        Activity tree = follow(main);
        assertTrue(tree instanceof ShopClassificationActivity);
        ListView top = tree.findViewById(R.id.one_list);
        ListView groups = tree.findViewById(R.id.two_list);
        waitUntil("groups", () -> groups.getAdapter() != null);
        // The left list holds the top categories, and the right list holds the groups of the first
        // top category, shown before any selection.
        assertEquals(Arrays.asList("数码家电", "服饰鞋包", "美食生鲜", "家居日用"), texts(top, R.id.text));
        assertEquals(Arrays.asList("影音娱乐", "智能设备"), texts(groups, R.id.type));

        // Selecting position 1, the second top category, replaces the groups; the wait polls until
        // the first group label changes.
        top.performItemClick(null, 1, 1);
        waitUntil("clothes", () -> texts(groups, R.id.type).get(0).equals("男装"));
        // Each group row embeds a GridView of its child categories, and row 0 is the first group.
        GridView children = row(groups, 0).findViewById(R.id.gridview);
        assertEquals(Arrays.asList("T恤"), texts(children, R.id.little_type));
        row(children, 0).findViewById(R.id.linear).performClick();
        Activity goods = follow(tree);
        assertTrue(goods instanceof ShopClassificationTypeActivity);
        later(100);
        RecyclerView list = goods.findViewById(R.id.shop_type_recycle);
        waitUntil("goods", () -> list.getAdapter().getItemCount() > 0);
        assertEquals(Arrays.asList("纯棉圆领T恤"), texts(list, R.id.title));
        row(list, 0).findViewById(R.id.relative).performClick();
        assertOpened(goods, ShopDetailsActivity.class, "104");
    }

    @Test
    public void aTopCategorySortsAndSearches() {
        signIn(PHONE);
        // The extras give the category by Cate_id and cateType, and an empty name is passed
        // explicitly.
        Activity goods = launch(ShopClassificationTypeActivity.class, new android.content.Intent()
                .setClass(org.robolectric.RuntimeEnvironment.getApplication(), ShopClassificationTypeActivity.class)
                .putExtra("Cate_id", "1").putExtra("cateType", "1").putExtra("name", ""));
        later(100);
        RecyclerView list = goods.findViewById(R.id.shop_type_recycle);
        // The off-shelf speaker is not listed.
        waitUntil("goods", () -> texts(list, R.id.title).equals(Arrays.asList("65吋4K智能电视", "复古机械手表", "无线降噪耳机")));
        // linear4 toggles the price sort: the first tap puts the cheapest first and the second
        // reverses it.
        click(goods, R.id.linear4);
        waitUntil("cheapest first", () -> texts(list, R.id.title).get(0).equals("无线降噪耳机"));
        click(goods, R.id.linear4);
        waitUntil("dearest first", () -> texts(list, R.id.title).get(0).equals("65吋4K智能电视"));
        // linear2 sorts by sales, and its first tap puts the lowest seller first.
        click(goods, R.id.linear2);
        waitUntil("fewest sold first", () -> texts(list, R.id.title).get(0).equals("复古机械手表"));

        EditText search = goods.findViewById(R.id.et_shop_search);
        search.setText("坚果");
        // 3 is the value of EditorInfo.IME_ACTION_SEARCH, the same action SearchTest sends by
        // name.
        search.onEditorAction(3);
        waitUntil("search", () -> texts(list, R.id.title).equals(Arrays.asList("坚果小食礼盒", "每日坚果25袋")));
        search.setText("没有的东西");
        search.onEditorAction(3);
        // With no match, the empty-state layout R.id.linear is shown and the list is hidden, as
        // the next assertion checks.
        waitUntil("nothing found", () -> goods.findViewById(R.id.linear).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.getVisibility());
    }
}
