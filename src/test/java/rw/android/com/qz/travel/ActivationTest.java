/*
 * Drives the annual-card activation screen end to end against the test server. A card issued to
 * another phone's user is activated by the signed-in user, and then a second card renews the term.
 * Each pass opens the screen from the travel home the way a user does. The form's checks are met
 * one at a time, so each rejection toast is seen before the accepted submit.
 */
package rw.android.com.qz.travel;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;

import org.junit.Test;

import rw.android.com.qz.AppTest;
import rw.android.com.qz.R;
import rw.android.com.qz.activity.ActivationCardActivity;
import rw.android.com.qz.activity.TravelActivity;
import server.TravelApi;
import server.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ActivationTest extends AppTest {

    private Activity openActivation() {
        Activity travel = launch(TravelActivity.class);
        GridView grid = travel.findViewById(R.id.local_list);
        // The grid filling up marks that the home's card info has come back, so the activation
        // button is only tapped after it.
        waitUntil("card info", () -> grid.getAdapter().getCount() > 0);
        click(travel, R.id.travel_activation_card);
        Intent[] next = new Intent[1];
        waitUntil("activation screen", () -> (next[0] = nextScreen(travel)) != null);
        // Launching the captured intent keeps whatever extras the travel screen put on it.
        return launch(ActivationCardActivity.class, next[0]);
    }

    @Test
    public void activateWithAHandedOverCardThenRenew() {
        User user = signIn(PHONE);
        TravelApi api = server.api(TravelApi.class);
        // The card belongs to OTHER_PHONE's user, so activating it as PHONE's user checks that a
        // handed-over card can be activated and that card.holder moves to the activator.
        TravelApi.Card card = api.newCard(server.state().userByPhone(OTHER_PHONE));
        Activity activation = openActivation();
        assertEquals("年卡激活", text(activation, R.id.toolbar_title));
        click(activation, R.id.sure_submit);
        waitForToast("请输入您的真实姓名");
        type(activation, R.id.name, "张三");
        type(activation, R.id.numids, "110105194912310021");
        click(activation, R.id.sure_submit);
        // The first ID number is rejected and the one ending in X is accepted; then a password
        // with a trailing 0 must fail before the real one succeeds.
        waitForToast("请输入正确的身份证号码");
        type(activation, R.id.numids, "11010519491231002X");
        type(activation, R.id.card_num, card.number);
        type(activation, R.id.card_pw, card.password + "0");
        click(activation, R.id.sure_submit);
        waitForToast("卡号或密码错误");
        type(activation, R.id.card_pw, card.password);
        click(activation, R.id.sure_submit);
        waitUntil("activated", () -> card.activatedBy != null);
        assertEquals(user.guid(), card.holder);
        String expire = (String) ((java.util.Map<?, ?>) server.userInfo(user).get("tourCard")).get("expire_date");

        TravelApi.Card renewal = api.newCard(user);
        Activity renew = openActivation();
        // The same screen serves renewal, so the test waits for its renewal title and then fills
        // in only the card number and password, with no name or ID.
        waitUntil("renewal form", () -> "年卡续费".equals(text(renew, R.id.toolbar_title)));
        type(renew, R.id.card_num, renewal.number);
        type(renew, R.id.card_pw, renewal.password);
        click(renew, R.id.sure_submit);
        waitUntil("renewed", () -> renewal.activatedBy != null);
        String renewed = (String) ((java.util.Map<?, ?>) server.userInfo(user).get("tourCard")).get("expire_date");
        // The expiry string's first four characters, read as a year, must rise by exactly one
        // while everything after them stays the same, so renewal adds a year to the existing term
        // rather than restarting it.
        assertEquals(Integer.parseInt(expire.substring(0, 4)) + 1, Integer.parseInt(renewed.substring(0, 4)));
        assertEquals(expire.substring(4), renewed.substring(4));
        assertTrue(api.isActive(user));
    }
}
