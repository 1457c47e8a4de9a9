/*
 * Drives the trade-matching tab of MainFragmentActivity. Switching matching on opens an amount
 * dialog, the confirmed amount creates an incubation order, and the order list lets the user
 * confirm the received amount or lodge a complaint. Both tests start from host(), which keeps the
 * launched activity in shown so the @After method can reach its order list. dialogWith finds a
 * dialog by a view id because several dialogs may be open at once. The seeded user starts with
 * 5000 balance and 300 dividend, so a paid 1000 order brings the dividend to 350.
 */
package rw.android.com.qz.wallet;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.GridView;
import android.view.View;
import android.widget.EditText;

import ch.ielse.view.SwitchView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.After;
import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.Map;

import rw.android.com.qz.R;
import rw.android.com.qz.ui.activity.MainFragmentActivity;
import rw.android.com.qz.ui.adapter.SecondFragmentAdapter;
import server.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * W10: trade matching (SecondFragment, the 趣赚 tab of MainFragmentActivity): switch
 * matching on with an amount, confirm the received amount of the order, see the dividend.
 */
public class TradeMatchingTest extends WalletSteps {

    private MainFragmentActivity shown;

    private MainFragmentActivity host() {
        shown = launch(MainFragmentActivity.class);
        // Clicking rb_quzhuan switches to the matching tab before any of its views are looked up.
        click(shown, R.id.rb_quzhuan);
        return shown;
    }

    /** The order list's countdown thread runs until the list is empty; it must not post into the next test. */
    @After
    public void endOrderCountdown() throws InterruptedException {
        RecyclerView orders = shown.findViewById(R.id.rlv_content);
        ((BaseQuickAdapter<?, ?>) orders.getAdapter()).setNewData(null);
        // Any thread whose stack mentions OrderCountdownTask is joined for up to 5 seconds, so it
        // has stopped before the next test starts.
        for (Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet()) {
            if (Arrays.toString(thread.getValue()).contains("OrderCountdownTask")) {
                thread.getKey().join(5000);
            }
        }
    }

    @Test
    public void matchAndConfirmTheReceivedAmount() {
        User user = signIn(PHONE);
        MainFragmentActivity host = host();
        waitUntil("balances", () -> "5000".equals(text(host, R.id.tv_num_1)));
        SwitchView matching = host.findViewById(R.id.sv_view);
        // The switch click opens the amount dialog rather than turning matching on by itself.
        matching.performClick();
        idle();
        Dialog open = dialogWith(R.id.et_num);
        ((EditText) open.findViewById(R.id.et_num)).setText("1000");
        open.findViewById(R.id.sb_btn_1).performClick();
        waitUntil("matching", () -> "1000".equals(text(host, R.id.tv_num_2)));
        assertTrue(matching.isOpened());

        tap(host, "孵化订单(1)");
        waitUntil("order listed", () -> shows(host, "待分红"));
        click(host.findViewById(R.id.rlv_content), R.id.stv_btn_1);
        tapInDialog("确认收款");
        Dialog amount = dialogWith(R.id.et_num);
        ((EditText) amount.findViewById(R.id.et_num)).setText("1000");
        amount.findViewById(R.id.sb_btn_1).performClick();
        idle();
        waitUntil("success shown", () -> dialogShowing("我知道了") != null);
        // The success dialog shows the order's dividend of 50, 5% of 1000.
        assertTrue(shows(dialogShowing("我知道了").getWindow().getDecorView(), "50"));
        tapInDialog("我知道了");
        waitUntil("order paid", () -> shows(host, "已分红"));
        // 300 plus 50 gives 350 dividend, and the balance stays at 5000.
        assertEquals(350, user.num("HlAmount"), 0);
        assertEquals(5000, user.num("BzjAmount"), 0);
    }

    /** Cancelling the amount leaves matching off; a wrong received amount is refused; a complaint needs a picture. */
    @Test
    public void matchingRules() throws Exception {
        User user = signIn(PHONE);
        MainFragmentActivity host = host();
        SwitchView matching = host.findViewById(R.id.sv_view);
        waitUntil("balances", () -> "5000".equals(text(host, R.id.tv_num_1)));
        matching.performClick();
        idle();
        // sb_btn_2 cancels the amount dialog, which must leave the switch off and IsGrabSheet at
        // 0.
        dialogWith(R.id.et_num).findViewById(R.id.sb_btn_2).performClick();
        idle();
        assertFalse(matching.isOpened());
        assertEquals(0, user.num("IsGrabSheet"), 0);

        matching.performClick();
        idle();
        Dialog open = dialogWith(R.id.et_num);
        ((EditText) open.findViewById(R.id.et_num)).setText("1000");
        open.findViewById(R.id.sb_btn_1).performClick();
        waitUntil("matching", () -> "1000".equals(text(host, R.id.tv_num_2)));
        tap(host, "孵化订单(1)");
        waitUntil("order listed", () -> shows(host, "待分红"));
        click(host.findViewById(R.id.rlv_content), R.id.stv_btn_1);
        tapInDialog("确认收款");
        Dialog amount = dialogWith(R.id.et_num);
        ((EditText) amount.findViewById(R.id.et_num)).setText("999");
        amount.findViewById(R.id.sb_btn_1).performClick();
        waitForToast("确认金额与订单金额不符");

        click(host.findViewById(R.id.rlv_content), R.id.stv_btn_2);
        Dialog complaint = dialogWith(R.id.iv_add_pic);
        complaint.findViewById(R.id.stv_submit).performClick();
        waitForToast("请上传图片！");
        Map<String, Object> order = user.list("tradeOrders").get(0);
        // The refused confirmation and the complaint without a picture both leave the order at
        // Status 0; the sent complaint below moves it to 2.
        assertEquals(0, order.get("Status"));
        File album = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        album.mkdirs();
        // A blank 40 by 40 PNG is written into DCIM so the picker has a picture to choose.
        try (FileOutputStream out = new FileOutputStream(new File(album, "proof.png"))) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        complaint.findViewById(R.id.iv_add_pic).performClick();
        idle();
        Activity picker = follow(host);
        ((GridView) ((ViewGroup) ((ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1)).getChildAt(0))
                .performItemClick(null, 0, 0);
        returnResult(host, picker);
        View shown = complaint.findViewById(R.id.iv_add_pic);
        // The picture counts as attached once iv_add_pic carries a tag.
        waitUntil("picture shown", () -> shown.getTag() != null);
        complaint.findViewById(R.id.stv_submit).performClick();
        waitUntil("complaint sent", () -> shows(host, "金额异常，申诉中"));
        assertEquals(2, order.get("Status"));

        // A countdown tick between the list getting shorter and its next layout skips the gone row.
        SecondFragmentAdapter rows = (SecondFragmentAdapter) ((RecyclerView) host.findViewById(R.id.rlv_content)).getAdapter();
        rows.setNewData(new java.util.ArrayList<>());
        rows.updateCountdowns();
    }

    /** The showing dialog (shown last) that has a view with this id. */
    private static Dialog dialogWith(int id) {
        java.util.List<Dialog> dialogs = org.robolectric.shadows.ShadowDialog.getShownDialogs();
        // Searching from the newest shown dialog returns the latest one when an older dialog with
        // the same view id is still open.
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            View view = dialogs.get(i).findViewById(id);
            if (dialogs.get(i).isShowing() && view != null) {
                return dialogs.get(i);
            }
        }
        // Throwing AssertionError makes a missing dialog fail the test with the id it was looking
        // for.
        throw new AssertionError("no dialog with " + id);
    }
}
