/*
 * Checks the help and FAQ screens: each lists questions from the server and opens the tapped one
 * on FQADetailsActivity. Every test waits for the adapter count, then idles so the rows get laid
 * out before rowText reads a child. tabList finds a category's list by the "type" argument its
 * FQAListFragment was created with.
 */
package rw.android.com.qz.message;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import rw.android.com.qz.AppTest;
import rw.android.com.qz.R;
import rw.android.com.qz.activity.HelpCenterActivity;
import rw.android.com.qz.ui.activity.FQADetailsActivity;
import rw.android.com.qz.ui.activity.FQAListActivity;
import rw.android.com.qz.ui.fragment.FQAListFragment;
import rw.android.com.qz.ui.fragment.ThirdFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class HelpTest extends AppTest {

    @Test
    public void helpCentreOpensTheTappedAnswer() {
        signIn(PHONE);
        HelpCenterActivity help = launch(HelpCenterActivity.class);
        RecyclerView rows = help.findViewById(R.id.rlv_content);
        waitUntil("questions", () -> rows.getAdapter().getItemCount() == 3);
        idle();
        // Row 2 is the third of the three questions.
        assertEquals("忘记密码怎么办？", rowText(rows, 2));

        rows.getChildAt(2).performClick();
        idle();
        Activity answer = follow(help);
        assertTrue(answer instanceof FQADetailsActivity);
        assertEquals("忘记密码怎么办？", text(answer, R.id.tv_text_1));
        assertTrue(text(answer, R.id.tv_text_2).contains("通过短信验证码重新设置登录密码"));
    }

    @Test
    public void faqTabsListTheirOwnCategory() {
        signIn(PHONE);
        FQAListActivity faq = launch(FQAListActivity.class);
        // Type 2 is the withdrawal category and type 4 the investment one. Each tab loads on its
        // own, so the wait needs both counts at once.
        RecyclerView withdrawal = tabList(faq, 2);
        RecyclerView investment = tabList(faq, 4);
        waitUntil("questions", () -> withdrawal.getAdapter().getItemCount() == 2
                && investment.getAdapter().getItemCount() == 1);
        idle();
        assertEquals("提现多久到账？", rowText(withdrawal, 0));
        assertEquals("什么是趣奢孵化？", rowText(investment, 0));

        // The second withdrawal question opens its own answer, not the first row's.
        withdrawal.getChildAt(1).performClick();
        idle();
        Activity answer = follow(faq);
        assertEquals("提现有手续费吗？", text(answer, R.id.tv_text_1));
    }

    @Test
    public void helpFragmentListsNewcomerQuestions() {
        signIn(PHONE);
        // ThirdFragment is hosted in a bare FragmentActivity. commitNow attaches it at once, so
        // getView is not null on the next line.
        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        ThirdFragment third = new ThirdFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, third).commitNow();
        RecyclerView rows = third.getView().findViewById(R.id.rlv_content);
        waitUntil("questions", () -> rows.getAdapter().getItemCount() == 3);
        idle();
        assertEquals("如何注册账号？", rowText(rows, 1));
        rows.getChildAt(1).performClick();
        idle();
        // follow(host) starts the details screen that the fragment launched through its host.
        assertEquals("如何注册账号？", text(follow(host), R.id.tv_text_1));
    }

    /** The list of the tab made with FQAListFragment.newInstance(type). */
    private static RecyclerView tabList(FQAListActivity faq, int type) {
        // Picks the fragment whose "type" argument matches. get() throws NoSuchElementException
        // when no tab has that type.
        Fragment page = faq.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof FQAListFragment && f.getArguments().getInt("type") == type)
                .findFirst().get();
        return page.getView().findViewById(R.id.rlv_content);
    }

    private static String rowText(RecyclerView rows, int row) {
        // getChildAt counts laid-out children only, so row must be one already on screen.
        View child = rows.getChildAt(row);
        return ((TextView) child.findViewById(R.id.tv_text)).getText().toString();
    }
}
