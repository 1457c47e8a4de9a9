/*
 * Covers the receiving-account screens: the pay-type list opened from settings, the account list
 * for each type, and the WeChat and bank-card forms. Results are checked on screen and in the
 * user's receivingAccounts list on the test server. qrImage encodes text with the zxing CodeUtils
 * into a temporary PNG. One test queues such an image for the scanner, and another places one in
 * the DCIM album to choose it through the image picker. One test seeds an Alipay account map
 * directly and takes it through stop, edit and delete, reading the same map back after each step.
 */
package rw.android.com.qz.wallet;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.GridView;

import com.uuzuche.lib_zxing.activity.CaptureActivity;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.Map;

import rw.android.com.qz.R;
import rw.android.com.qz.activity.SettingActivity;
import rw.android.com.qz.model.AccountListData;
import rw.android.com.qz.ui.activity.AccountTypeListActivity;
import rw.android.com.qz.ui.activity.EditWxAccountActivity;
import server.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** W3: receiving accounts from the settings screen: pay types, add a WeChat account by scanning its QR code, stop, delete. */
public class ReceivingAccountTest extends WalletSteps {

    @Test
    public void addWeChatAccountByScanningItsCode() throws Exception {
        User user = signIn(PHONE);
        Activity settings = launch(SettingActivity.class);
        click(settings, R.id.relative_withdrawal_account);
        Activity types = follow(settings);
        waitUntil("pay types", () -> shows(types, "支付宝转卡"));

        tap(types, "微信");
        Activity accounts = follow(types);
        // The add button's visibility is what marks the empty list as loaded.
        waitUntil("empty list", () -> accounts.findViewById(R.id.iv_add_account).getVisibility() == android.view.View.VISIBLE);
        click(accounts, R.id.iv_add_account);
        Activity form = follow(accounts);
        type(form, R.id.et_text_1, "小明");
        click(form, R.id.add_pic);
        tapInDialog("识别二维码");
        // The QR image must be set before the form receives the scan result in the next step.
        CaptureActivity.setNextImage(qrImage("wxp://f2f0Tkq8JqOS7cz1"));
        answer(form);
        click(form, R.id.stv_submit);
        waitUntil("saved", form::isFinishing);

        List<Map<String, Object>> saved = user.list("receivingAccounts");
        assertEquals(1, saved.size());
        // The saved PayUrl is exactly the text encoded in the scanned image.
        assertEquals("wxp://f2f0Tkq8JqOS7cz1", saved.get(0).get("PayUrl"));
        waitUntil("account listed", () -> shows(accounts, "小明"));
    }

    @Test
    public void stopEditAndDeleteAnAccount() {
        User user = signIn(PHONE);
        Map<String, Object> account = new java.util.LinkedHashMap<>();
        account.put("PaymentCodeGUID", "A1");
        // PayOrder 2 puts the account under the Alipay type, and Status 1 makes that type read as
        // enabled on the type list.
        account.put("PayOrder", 2);
        account.put("PayName", "xiaoming@example.com");
        account.put("PayID", "xiaoming@example.com");
        account.put("Status", 1);
        user.list("receivingAccounts").add(account);
        Activity settings = launch(SettingActivity.class);
        click(settings, R.id.relative_withdrawal_account);
        Activity types = follow(settings);
        waitUntil("Alipay enabled", () -> shows(types, "已启用"));
        tap(types, "支付宝");
        Activity accounts = follow(types);
        waitUntil("account listed", () -> shows(accounts, "xiaoming@example.com"));

        click(accounts.findViewById(R.id.rlv_content), R.id.iv_strat);
        tapInDialog("停用");
        waitUntil("stopped", () -> shows(accounts, "未启用"));
        // account is the map added above, so this reads the server's change to it directly.
        assertEquals(0, account.get("Status"));

        click(accounts.findViewById(R.id.rlv_content), R.id.iv_et);
        Activity edit = follow(accounts);
        type(edit, R.id.alipay_num, "13800000000");
        click(edit, R.id.sure_modify);
        waitUntil("changed", edit::isFinishing);
        // The edit writes the new Alipay number into PayID of the same map.
        assertEquals("13800000000", account.get("PayID"));

        click(accounts.findViewById(R.id.rlv_content), R.id.iv_del);
        waitUntil("deleted", () -> accounts.findViewById(R.id.iv_add_account).getVisibility() == android.view.View.VISIBLE);
        assertTrue(user.list("receivingAccounts").isEmpty());
    }

    /** A WeChat code is needed: a picture from the album with another code is refused, and so is a form without one. */
    @Test
    public void weChatFormNeedsAWeChatCode() throws Exception {
        signIn(PHONE);
        File album = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        album.mkdirs();
        // The image encodes an Alipay code, not a WeChat one, and is moved into the album as
        // code.png so the picker can list it.
        new File(qrImage("HTTPS://QR.ALIPAY.COM/FKX01234")).renameTo(new File(album, "code.png"));
        Activity form = launch(EditWxAccountActivity.class);
        click(form, R.id.stv_submit);
        waitForToast("请填写微信昵称");
        type(form, R.id.et_text_1, "小明");
        click(form, R.id.add_pic);
        tapInDialog("相册");
        // The picker is the screen opened by the album choice; clicking item 0 of the GridView,
        // found by position in its view tree, picks the picture placed in DCIM above.
        Activity picker = follow(form);
        ((GridView) ((ViewGroup) ((ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1)).getChildAt(0))
                .performItemClick(null, 0, 0);
        returnResult(form, picker);
        // The picked code is read and rejected for not being a WeChat code.
        waitForToast("识别二维码失败，请上传正确的微信二维码");
        click(form, R.id.stv_submit);
        // After that rejection no code is kept, so submitting still asks for one.
        waitForToast("请上传微信二维码");
        assertFalse(form.isFinishing());
    }

    /** The bank-card form: bank from the server's list, the number typed twice, the area picked; the server checks the number. */
    @Test
    public void addBankCard() {
        User user = signIn(PHONE);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AccountTypeListActivity.class);
        AccountListData type = new AccountListData();
        type.setPayOrder(4);
        type.setPayName("银行卡");
        intent.putExtra("data", type);
        // The account list is launched directly with an AccountListData of PayOrder 4 under the
        // "data" extra, instead of by tapping a type.
        Activity accounts = launch(AccountTypeListActivity.class, intent);
        waitUntil("empty list", () -> accounts.findViewById(R.id.iv_add_account).getVisibility() == android.view.View.VISIBLE);
        click(accounts, R.id.iv_add_account);
        Activity form = follow(accounts);
        click(form, R.id.rl_1);
        tapInDialog("中国建设银行");
        click(form, R.id.rl_4);
        tapInDialog("浙江省");
        tapInDialog("杭州市");
        tapInDialog("西湖区");
        type(form, R.id.edit_3, "王小明");
        type(form, R.id.edit_2, "6225 8801");
        type(form, R.id.edit_6, "6225 880");
        click(form, R.id.stv_submit);
        // edit_2 and edit_6 differ ("6225 8801" against "6225 880"), so the form refuses the two
        // numbers as not matching.
        waitForToast("银行账户不一致，请重新输入");
        type(form, R.id.edit_6, "6225 8801");
        click(form, R.id.stv_submit);
        // Once the two numbers match, the short number reaches the server's check and is refused
        // there.
        waitForToast("请输入正确的银行卡号");
        // Sixteen digits with no spaces, entered in both fields, pass both checks.
        type(form, R.id.edit_2, "6225880112345678");
        type(form, R.id.edit_6, "6225880112345678");
        click(form, R.id.stv_submit);
        waitUntil("saved", form::isFinishing);

        Map<String, Object> card = user.list("receivingAccounts").get(0);
        // The chosen bank's name is stored in PayPic.
        assertEquals("中国建设银行", card.get("PayPic"));
        assertEquals("6225880112345678", card.get("PayID"));
        assertEquals("浙江省", card.get("Province"));
        assertEquals("杭州市", card.get("City"));
    }

    /**
     * Encodes the text as a 400 by 400 QR bitmap, writes it as a PNG to a new temporary file and
     * returns that file's path; try-with-resources closes the stream even if compress throws.
     */
    private static String qrImage(String text) throws Exception {
        Bitmap bitmap = CodeUtils.createImage(text, 400, 400, null);
        File file = File.createTempFile("wxcode", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }
}
