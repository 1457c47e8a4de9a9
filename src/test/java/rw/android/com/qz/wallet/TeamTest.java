/*
 * Checks the incubation team screen opened from the incubation screen, one member's own team, and
 * the older team list screens, all against the team seeded on the test server. Before launching,
 * one order for 800 with Status 1 is added to the user under 13700000003, and the team performance
 * then shows 800.
 */
package rw.android.com.qz.wallet;

import android.app.Activity;

import org.junit.Test;

import rw.android.com.qz.R;
import rw.android.com.qz.activity.NewFunMoneyActivity;
import rw.android.com.qz.ui.activity.TeamListActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Tm2 and Tm3: the incubation team from the incubation screen, one member's team, and the older team lists. */
public class TeamTest extends WalletSteps {

    @Test
    public void incubationTeamAndOneMembersTeam() {
        signIn(PHONE);
        server.state().userByPhone("13700000003").list("tradeOrders").add(order(800));
        Activity hatch = launch(NewFunMoneyActivity.class);
        settle();
        waitUntil("incubation page", () -> "5000".equals(text(hatch, R.id.incubation_balance)));
        click(hatch, R.id.me_team);
        Activity team = follow(hatch);
        settle();
        // The group has 3 members, 2 of them invited directly.
        waitUntil("team", () -> "3".equals(text(team, R.id.new_team_group_num)));
        assertEquals("演示用户", text(team, R.id.name));
        assertEquals("2", text(team, R.id.new_team_invter_num));
        assertEquals("800", text(team, R.id.team_performance));
        assertTrue(shows(team, "团队成员一") && shows(team, "团队成员二"));

        tap(team, "团队成员一");
        Activity member = follow(team);
        settle();
        waitUntil("member's team", () -> "团队成员一".equals(text(member, R.id.name)));
        // The member's team lists its own member, with the phone shown as the first three and last
        // four digits around asterisks.
        assertTrue(shows(member, "团队成员三") && shows(member, "137****0003"));
    }

    @Test
    public void olderTeamLists() {
        signIn(PHONE);
        Activity team = launch(TeamListActivity.class);
        waitUntil("totals", () -> "3".equals(text(team, R.id.tv_text_1)));
        assertEquals("2", text(team, R.id.tv_text_2));
        tap(team, "团队成员一");
        Activity member = follow(team);
        waitUntil("member's list", () -> shows(member, "团队成员三"));
        // The member's own list has a total of 1.
        assertEquals("1", text(member, R.id.tv_text_1));
    }

    /**
     * Builds a trade order with the given amount and Status 1, the form this test expects team
     * performance to count.
     */
    private static java.util.Map<String, Object> order(int amount) {
        java.util.Map<String, Object> order = new java.util.LinkedHashMap<>();
        order.put("Amount", amount);
        order.put("Status", 1);
        return order;
    }
}
