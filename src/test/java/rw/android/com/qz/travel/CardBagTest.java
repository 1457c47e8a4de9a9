/*
 * Exercises the card bag list: gifting a held card to another phone number and starting activation
 * from a card's row. Both tests first issue a card to the signed-in user on the test server, then
 * check the server's Card record after the UI action.
 */
package rw.android.com.qz.travel;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;

import rw.android.com.qz.AppTest;
import rw.android.com.qz.R;
import rw.android.com.qz.activity.ActivationCardActivity;
import rw.android.com.qz.activity.TravelActivity;
import rw.android.com.qz.activity.TravelCardBagActivity;
import server.TravelApi;
import server.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class CardBagTest extends AppTest {

    /**
     * Waits until the adapter exists and has more than position rows, then builds that row fresh
     * with getView, so each call reflects the list's current data.
     */
    private View row(Activity bag, int position) {
        ListView list = bag.findViewById(R.id.listview);
        waitUntil("cards", () -> list.getAdapter() != null && list.getAdapter().getCount() > position);
        return list.getAdapter().getView(position, null, list);
    }

    @Test
    public void giveACardToAnotherPhone() {
        User user = signIn(PHONE);
        TravelApi.Card card = server.api(TravelApi.class).newCard(user);
        Activity travel = launch(TravelActivity.class);
        click(travel, R.id.travel_card_bag);
        Activity bag = follow(travel);
        assertTrue(bag instanceof TravelCardBagActivity);
        View row = row(bag, 0);
        TextView number = row.findViewById(R.id.tv_card_number);
        assertEquals("卡号：" + card.number, number.getText().toString());
        // tv_sure on a row opens the gift dialog, which takes the receiving phone number in
        // edit_phone.
        row.findViewById(R.id.tv_sure).performClick();
        idle();
        Dialog dialog = latestDialog();
        ((EditText) dialog.findViewById(R.id.edit_phone)).setText(OTHER_PHONE);
        dialog.findViewById(R.id.tv_sure).performClick();
        // The dialog closing is the sign that the gift finished; card.holder is then the other
        // user's guid.
        waitUntil("gift", () -> !dialog.isShowing());
        assertEquals(server.state().userByPhone(OTHER_PHONE).guid(), card.holder);
        // The row is rebuilt inside the wait until its tv_send text ends with the phone the card
        // was given to.
        waitUntil("gifted row", () -> ((TextView) row(bag, 0).findViewById(R.id.tv_send)).getText().toString()
                .endsWith("赠送给" + OTHER_PHONE));
    }

    @Test
    public void activateACardFromTheBag() {
        User user = signIn(PHONE);
        TravelApi.Card card = server.api(TravelApi.class).newCard(user);
        Activity bag = launch(TravelCardBagActivity.class);
        // tv_cancel on the row starts activation for that card, and the screen arrives with the
        // card number filled in, so only the name and ID are typed.
        row(bag, 0).findViewById(R.id.tv_cancel).performClick();
        Intent[] next = new Intent[1];
        waitUntil("activation screen", () -> (next[0] = nextScreen(bag)) != null);
        Activity activation = launch(ActivationCardActivity.class, next[0]);
        assertEquals(card.number, text(activation, R.id.card_num));
        type(activation, R.id.name, "张三");
        type(activation, R.id.numids, "11010519491231002X");
        click(activation, R.id.sure_submit);
        waitUntil("activated", () -> card.activatedBy != null);
        // After activation the user's utype is "1" and the server counts the user as active.
        assertEquals("1", user.str("utype"));
        assertTrue(server.api(TravelApi.class).isActive(user));
    }
}
