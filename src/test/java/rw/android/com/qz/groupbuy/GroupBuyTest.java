/*
 * Signs in and drives the group-buy screens against the fake server. It covers the area's banner
 * and list, the goods details screen with collecting, delivery address, spec popup and sharing,
 * and the shop list leading to creating a group. openDetails is the shared step that opens the
 * goods from the area and waits for them to load. Server data comes from server.state() or ShopApi
 * so on-screen values can be compared with it.
 */
package rw.android.com.qz.groupbuy;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;

import com.youth.banner.Banner;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import rw.android.com.qz.AppTest;
import rw.android.com.qz.GroupBuy.activitys.AllShopActivity;
import rw.android.com.qz.GroupBuy.activitys.CreateGroupBuyActivity;
import rw.android.com.qz.GroupBuy.activitys.GroupBuyAgencyAreaActivity;
import rw.android.com.qz.GroupBuy.activitys.LookGroupDetailActivity;
import rw.android.com.qz.GroupBuy.activitys.ShopListActivity;
import rw.android.com.qz.R;
import rw.android.com.qz.activity.MyAddressActivity;
import server.ShopApi;
import server.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** G1: the group-buy area (started through the manifest; nothing in the code opens it) and the screens it leads to. */
public class GroupBuyTest extends AppTest {
    /** The goods the details screen shows (fixed in GroupBuyShopDetailsActivity). */
    private static final int GOODS = 8;

    @Test
    public void areaShowsBannerAndListAndOpensTheGoodsAndTheShopList() {
        signIn(PHONE);
        GroupBuyAgencyAreaActivity area = launch(GroupBuyAgencyAreaActivity.class);
        // Advances the main looper by 100 ms so the banner's delayed setup runs before its pager
        // is read.
        shadowOf(area.getMainLooper()).idleFor(Duration.ofMillis(100));
        // The banner's first child is its ViewPager; the wait ends once the pager has two pages.
        ViewPager pages = (ViewPager) ((Banner) area.findViewById(R.id.banner)).getChildAt(0);
        waitUntil("banner", () -> pages.getAdapter() != null && pages.getAdapter().getCount() == 2);
        assertEquals(8, ((RecyclerView) area.findViewById(R.id.group_buy_home_recycle)).getAdapter().getItemCount());

        Activity details = openDetails(area);
        assertTrue(((ViewPager) ((Banner) details.findViewById(R.id.banner)).getChildAt(0)).getAdapter().getCount() > 0);
        assertTrue(((ListView) details.findViewById(R.id.introduce_list)).getAdapter().getCount() > 0);
        // The countdown's first field shows 22 with the hour unit beside it.
        assertEquals("22", text(details, R.id.cutdown_time_1));
        assertEquals("时", text(details, R.id.time_1));

        click(area, R.id.home_bt2);
        assertTrue(follow(area) instanceof ShopListActivity);
    }

    @Test
    public void collectingAddsAndRemovesTheGoodsOnTheServer() {
        User user = signIn(PHONE);
        Activity details = openDetails(launch(GroupBuyAgencyAreaActivity.class));
        assertEquals("收藏", text(details, R.id.collection_txt));
        click(details, R.id.shop_collection);
        waitForToast("收藏成功");
        assertEquals("已收藏", text(details, R.id.collection_txt));
        // The collect list stores good_id as a string, hence String.valueOf(GOODS).
        assertEquals(String.valueOf(GOODS), user.list("collect").get(0).get("good_id"));
        click(details, R.id.shop_collection);
        waitForToast("取消收藏成功");
        assertEquals("收藏", text(details, R.id.collection_txt));
        // The second tap removes the goods again, leaving the collect list empty.
        assertTrue(user.list("collect").isEmpty());
    }

    @Test
    public void pickedDeliveryAddressShowsOnTheGoods() {
        User user = signIn(PHONE);
        Map<String, Object> address = new LinkedHashMap<>();
        address.put("AddressGUID", "A1");
        address.put("CustomerName", "张三");
        address.put("Phone", PHONE);
        address.put("FullAddress", "浙江省杭州市西湖区");
        address.put("Address", "文三路1号");
        address.put("IsDefault", 1);
        user.list("addresses").add(address);
        Activity details = openDetails(launch(GroupBuyAgencyAreaActivity.class));
        click(details, R.id.select_address_layout);
        Intent request = nextScreen(details);
        // The address screen is launched with the intent the details screen made, so its result
        // can be handed back against that same request.
        Activity pick = launch(MyAddressActivity.class, request);
        ListView rows = pick.findViewById(R.id.addressListView);
        waitUntil("addresses", () -> rows.getAdapter() != null);
        // Builds the first row and clicks it, which sets the address screen's result.
        rows.getAdapter().getView(0, null, rows).performClick();
        // Delivers the result code and intent to the details screen, as Android would when the
        // address screen closes.
        shadowOf(details).receiveResult(request, shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
        assertEquals("浙江省杭州市西湖区", text(details, R.id.address));
        assertEquals("文三路1号", text(details, R.id.details_address));
    }

    @Test
    public void specPopupPicksASpecAndKeepsTheQuantityBetweenOneAndFive() {
        signIn(PHONE);
        Activity details = openDetails(launch(GroupBuyAgencyAreaActivity.class));
        click(details, R.id.select_guige_layout);
        // The spec list comes from the server's own data for GOODS, so the tag count and the last
        // spec's title and price can be compared with the popup.
        List<ShopApi.Product> specs = server.api(ShopApi.class).goods(GOODS).products;
        ShopApi.Product last = specs.get(specs.size() - 1);
        ViewGroup tags = details.findViewById(R.id.tagFlowLayout);
        assertEquals(specs.size(), tags.getChildCount());
        tags.getChildAt(specs.size() - 1).performClick();
        assertEquals(last.title, text(details, R.id.select_guige_tv));
        assertEquals(ShopApi.money(last.price), text(details, R.id.shop_price));
        // Starting from 1, four taps reach the cap of 5 and the fifth is refused with the limit
        // toast.
        for (int i = 0; i < 5; i++) {
            click(details, R.id.jia);
        }
        assertEquals("5", text(details, R.id.shop_num));
        assertEquals("限购5件", ShadowToast.getTextOfLatestToast());
        // Four taps bring the quantity back to 1 and the fifth is refused with the minimum toast.
        for (int i = 0; i < 5; i++) {
            click(details, R.id.jian);
        }
        assertEquals("1", text(details, R.id.shop_num));
        assertEquals("最小购买数量不能少于1", ShadowToast.getTextOfLatestToast());
        click(details, R.id.add_shop_car);
        assertEquals("单独购买", ShadowToast.getTextOfLatestToast());
        click(details, R.id.new_buy);
        assertEquals("一键拼团", ShadowToast.getTextOfLatestToast());
        // After the group-buy button the popup is gone, so its tag layout no longer exists in the
        // window.
        assertNull(details.findViewById(R.id.tagFlowLayout));
    }

    @Test
    public void shareSendsTheGoodsPageToWechat() {
        signIn(PHONE);
        GroupBuyAgencyAreaActivity area = launch(GroupBuyAgencyAreaActivity.class);
        click(area, R.id.home_bt1);
        Activity details = follow(area);
        click(details, R.id.top_share_layout);
        click(details, R.id.share_wechat);
        assertEquals(Wechat.NAME, ShareSDK.getLastPlatform().getName());
        assertEquals("http://test-h5.shop.example/", ShareSDK.getLastShareParams().getTitleUrl());
        // The share panel must close after sharing, which removes its WeChat button from the
        // window.
        waitUntil("share panel closed", () -> details.findViewById(R.id.share_wechat) == null);
    }

    /**
     * Taps the area's first home button and returns the details screen once its image list has an
     * adapter, the sign the goods have loaded.
     */
    private Activity openDetails(Activity area) {
        click(area, R.id.home_bt1);
        Activity details = follow(area);
        ListView detailImages = details.findViewById(R.id.introduce_list);
        waitUntil("goods", () -> detailImages.getAdapter() != null);
        return details;
    }

    @Test
    public void shopListTabsLeadToCreatingAGroup() {
        signIn(PHONE);
        ShopListActivity list = launch(ShopListActivity.class);
        ViewPager pager = list.findViewById(R.id.viewpager);
        click(list, R.id.linear3);
        // Tapping the third tab moves the pager to index 2 and shows only that tab's underline.
        assertEquals(2, pager.getCurrentItem());
        assertEquals(View.VISIBLE, list.findViewById(R.id.line_3).getVisibility());
        assertEquals(View.GONE, list.findViewById(R.id.line_1).getVisibility());

        click(list, R.id.tv_add);
        Activity all = follow(list);
        assertTrue(all instanceof AllShopActivity);
        ListView goods = all.findViewById(R.id.listview);
        assertEquals(5, goods.getAdapter().getCount());
        // Clicking the first of the five goods opens the create-group screen for it.
        goods.performItemClick(goods.getChildAt(0), 0, 0);
        Activity create = follow(all);
        assertTrue(create instanceof CreateGroupBuyActivity);
        assertEquals(7, ((GridView) create.findViewById(R.id.gridview)).getAdapter().getCount());

        String before = text(create, R.id.tv_start_time);
        click(create, R.id.tv_start_time);
        // Confirming the time picker must change the start time from its initial text and format
        // it as year-month-day and hour-minute-second.
        latestDialog().findViewById(R.id.tv_sure).performClick();
        idle();
        assertNotEquals(before, text(create, R.id.tv_start_time));
        assertTrue(text(create, R.id.tv_start_time).matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}"));
    }

    @Test
    public void groupDetailsScreenStarts() {
        signIn(PHONE);
        // Only checks that the screen starts and sets its toolbar title.
        assertEquals("查看拼团详情", text(launch(LookGroupDetailActivity.class), R.id.toolbar_title));
    }
}
