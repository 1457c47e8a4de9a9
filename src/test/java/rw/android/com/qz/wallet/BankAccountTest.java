/*
 * Walks one withdrawal account through its whole life on the list screen and its form, checking
 * each step on screen and in the user's record on the test server. The test starts from an empty
 * list and draws two refusals, first by submitting the form empty and then with a short card
 * number. It then saves a valid account, edits the holder's name and deletes the account. Every
 * later step reuses the list screen launched at the start, so the steps must run in this order.
 */
package rw.android.com.qz.wallet;

import android.app.Activity;

import org.junit.Test;

import java.util.List;
import java.util.Map;

import rw.android.com.qz.R;
import rw.android.com.qz.ui.activity.TXAccountListActivity;
import server.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** W4: bank withdrawal accounts (a screen nothing opens): add, with the server's checks, then edit and delete. */
public class BankAccountTest extends WalletSteps {

    @Test
    public void addEditAndDeleteABankAccount() {
        User user = signIn(PHONE);
        Activity list = launch(TXAccountListActivity.class);
        waitUntil("empty list", () -> shows(list, "暂无数据"));
        click(list, R.id.iv_add_account);
        Activity form = follow(list);
        click(form, R.id.stv_submit);
        // Submitting before a bank is chosen is refused before any other field is looked at.
        waitForToast("请选择开户银行");
        click(form, R.id.tv_text_1);
        tapInDialog("中国农业银行");
        type(form, R.id.et_text_2, "62284800");
        type(form, R.id.et_text_3, "李雷");
        click(form, R.id.tv_text_4);
        tapInDialog("广东省");
        tapInDialog("广州市");
        tapInDialog("天河区");
        click(form, R.id.stv_submit);
        // The eight-digit number gets past the form but is refused by the server's card-number
        // check.
        waitForToast("请输入正确的银行卡号");
        type(form, R.id.et_text_2, "6228480012345678");
        click(form, R.id.stv_submit);
        waitUntil("saved", form::isFinishing);
        waitUntil("listed", () -> shows(list, "6228480012345678"));

        // The edit and delete buttons are found inside the list's row view, rlv_content, so they
        // act on the one saved account.
        click(list.findViewById(R.id.rlv_content), R.id.iv_et);
        Activity edit = follow(list);
        assertEquals("6228480012345678", text(edit, R.id.et_text_2));
        type(edit, R.id.et_text_3, "韩梅梅");
        click(edit, R.id.stv_submit);
        waitUntil("saved", edit::isFinishing);
        // The same list reference is checked again after the delete, where it is expected to be
        // empty.
        List<Map<String, Object>> accounts = user.list("withdrawalsAccounts");
        assertEquals(1, accounts.size());
        assertEquals("韩梅梅", accounts.get(0).get("BankUser"));
        assertEquals("广东省", accounts.get(0).get("Province"));

        click(list.findViewById(R.id.rlv_content), R.id.iv_del);
        waitUntil("deleted", () -> shows(list, "暂无数据"));
        assertTrue(accounts.isEmpty());
    }
}
