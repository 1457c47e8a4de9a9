/*
 * Exercises the delivery address screens against the signed-in user's addresses list on the test
 * server. The first test goes from settings to the address list, adds an address using the
 * province and district wheels, then edits it and deletes it, checking the stored map after each
 * step. The second test saves the add form again and again to see each field check's toast in
 * turn, then saves a second address next to an existing default. pickHangzhouXihu fills the region
 * for both tests.
 */
package rw.android.com.qz.order;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import ch.ielse.view.SwitchView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.Map;

import rw.android.com.qz.R;
import rw.android.com.qz.activity.AddAddressActivity;
import rw.android.com.qz.activity.EditAddressActivity;
import rw.android.com.qz.activity.MyAddressActivity;
import rw.android.com.qz.activity.SettingActivity;
import rw.android.com.qz.shop.ShopTest;
import rw.android.com.qz.wheelview.widget.WheelView;
import server.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** C8: the delivery addresses: list, add with the pickers, edit, delete, the default. */
public class AddressTest extends ShopTest {

    /**
     * Opens the region picker, checks that it is visible, sets the province wheel to index 3 and
     * the district wheel to index 1, then confirms; the tests assert that this selection reads
     * 浙江省, 杭州市, 西湖区.
     */
    private static void pickHangzhouXihu(Activity form) {
        click(form, R.id.select_address);
        assertEquals(View.VISIBLE, form.findViewById(R.id.location).getVisibility());
        ((WheelView) form.findViewById(R.id.id_province)).setCurrentItem(3);
        ((WheelView) form.findViewById(R.id.id_district)).setCurrentItem(1);
        click(form, R.id.btn_confim);
    }

    @Test
    public void addEditAndDeleteAnAddress() {
        User user = signIn(PHONE);
        Activity settings = launch(SettingActivity.class);
        click(settings, R.id.relative_address);
        // Builds the list screen from the intent that settings started, and keeps the controller
        // so the screen can later be paused and resumed to reload.
        ActivityController<MyAddressActivity> list = Robolectric.buildActivity(MyAddressActivity.class, nextScreen(settings)).setup();
        MyAddressActivity addresses = list.get();
        ListView rows = addresses.findViewById(R.id.addressListView);
        // Waits for the adapter to exist as well as to be empty, since the user starts with no
        // addresses.
        waitUntil("no addresses", () -> rows.getAdapter() != null && rows.getAdapter().getCount() == 0);

        click(addresses, R.id.toolbar_subtitle);
        Activity add = follow(addresses);
        assertTrue(add instanceof AddAddressActivity);
        // The default switch starts on, which is why the saved address is stored with IsDefault 1.
        assertTrue(((SwitchView) add.findViewById(R.id.sv_view)).isOpened());
        type(add, R.id.name, "李四");
        type(add, R.id.phone, "13912345678");
        pickHangzhouXihu(add);
        assertEquals("浙江省,杭州市,西湖区", text(add, R.id.address));
        type(add, R.id.detailed_address, "文三路1号");
        click(add, R.id.save);
        waitUntil("saved", () -> add.isFinishing());
        Map<String, Object> saved = user.list("addresses").get(0);
        // FullAddress joins the three region names with no separators, while the form shows them
        // separated by commas.
        assertEquals("浙江省杭州市西湖区", saved.get("FullAddress"));
        assertEquals(1, saved.get("IsDefault"));

        // Pausing and resuming the list screen makes it fetch again, so the new address appears.
        list.pause().resume();
        waitUntil("one address", () -> rows.getAdapter().getCount() == 1);
        View row = row(rows, 0);
        assertEquals("浙江省杭州市西湖区文三路1号", ((android.widget.TextView) row.findViewById(R.id.address)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_default).getVisibility());
        // With the list opened from settings, that is not in pick mode, a row click leaves the
        // screen open.
        row.performClick();
        assertTrue(!addresses.isFinishing());

        row.findViewById(R.id.tv_edit).performClick();
        Activity edit = follow(addresses);
        assertTrue(edit instanceof EditAddressActivity);
        type(edit, R.id.name, "王五");
        click(edit, R.id.save);
        // Reading saved again shows the edit, because the server updates that same stored map; the
        // region fields keep their old values.
        waitUntil("edited", () -> "王五".equals(saved.get("CustomerName")));
        assertEquals("西湖区", saved.get("county"));

        // Opens the edit screen again from the same row view; on that screen the toolbar subtitle
        // is the delete action.
        row.findViewById(R.id.tv_edit).performClick();
        Activity again = follow(addresses);
        click(again, R.id.toolbar_subtitle);
        waitForToast("删除地址成功");
        assertTrue(user.list("addresses").isEmpty());
    }

    @Test
    public void theFormChecksItsFieldsAndOnlyOneAddressIsTheDefault() {
        User user = signIn(PHONE);
        ConfirmOrderTest.address(user, "AD1", "张三", 1);
        Activity add = launch(AddAddressActivity.class);
        // Each save shows the toast for the first check that fails, so the fields are filled one
        // at a time: name, phone, region, then detail.
        click(add, R.id.save);
        waitForToast("请输入收货人姓名");
        type(add, R.id.name, "李四");
        click(add, R.id.save);
        waitForToast("请输入联系电话");
        type(add, R.id.phone, "12345");
        click(add, R.id.save);
        waitForToast("请选择省市区");
        pickHangzhouXihu(add);
        click(add, R.id.save);
        waitForToast("请输入详细地址");
        type(add, R.id.detailed_address, "文三路1号");
        click(add, R.id.save);
        // The phone 12345 passes the empty check, but its format is rejected only once every other
        // field is set.
        waitForToast("请输入正确的手机号码");
        type(add, R.id.phone, "13912345678");
        click(add, R.id.save);
        // The new address is appended after AD1.
        waitUntil("saved", () -> user.list("addresses").size() == 2);
        List<Map<String, Object>> all = user.list("addresses");
        assertEquals(1, all.get(0).get("IsDefault"));
        // Although the form's default switch starts on, the new address is stored with 0 and AD1
        // keeps 1.
        assertEquals(0, all.get(1).get("IsDefault"));
    }
}
