/*
 * Checks the team screen's counts of direct and indirect referrals. The work is split between the
 * two member overloads. One builds a user on the test server, with a referrer phone in UserPCode
 * and a number of cards. The other opens one of the team lists and reads its title and its single
 * row.
 */
package rw.android.com.qz.travel;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;

import rw.android.com.qz.AppTest;
import rw.android.com.qz.R;
import rw.android.com.qz.activity.TravelActivity;
import rw.android.com.qz.activity.TravelTeamActivity;
import rw.android.com.qz.activity.TravelTeamListActivity;
import server.TravelApi;
import server.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class TeamTest extends AppTest {

    /**
     * UserPCode holds the referrer's phone, so the chain built below is OTHER_PHONE, then
     * 13600000000, then 小A, then 小B.
     */
    private User member(String phone, String name, String referrer, int cards) {
        User user = server.state().addUser(phone, PASSWORD, name);
        user.put("UserPCode", referrer);
        for (int i = 0; i < cards; i++) {
            server.api(TravelApi.class).newCard(user);
        }
        return user;
    }

    private String member(Activity team, int tab) {
        click(team, tab);
        Activity list = follow(team);
        assertTrue(list instanceof TravelTeamListActivity);
        ListView view = list.findViewById(R.id.listview);
        // Exactly one row is awaited, matching one member per level in this test.
        waitUntil("members", () -> view.getAdapter().getCount() == 1);
        View row = view.getAdapter().getView(0, null, view);
        return text(list, R.id.toolbar_title) + " " + ((TextView) row.findViewById(R.id.name)).getText();
    }

    @Test
    public void teamSummaryAndBothLevels() {
        // The signed-in leader holds no card and shows as 普通用户; 小A is a direct referral with 2
        // cards and 小B an indirect one with 1, matching the tv_zt value 2 and the tv_jt value 1.
        member("13600000000", "团长", OTHER_PHONE, 0);
        signIn("13600000000");
        member("13600000001", "小A", "13600000000", 2);
        member("13600000002", "小B", "13600000001", 1);
        Activity travel = launch(TravelActivity.class);
        click(travel, R.id.travel_team);
        Activity team = follow(travel);
        assertTrue(team instanceof TravelTeamActivity);
        waitUntil("summary", () -> "直推人数：1".equals(text(team, R.id.tv_zt_num)));
        assertEquals("间推人数：1", text(team, R.id.tv_jt_num));
        assertEquals("2", text(team, R.id.tv_zt));
        assertEquals("1", text(team, R.id.tv_jt));
        assertEquals("普通用户", text(team, R.id.tv_p));
        assertEquals("直推人数(1) 小A", member(team, R.id.tv_look));
        assertEquals("间推人数(1) 小B", member(team, R.id.tv_look_t));
    }
}
