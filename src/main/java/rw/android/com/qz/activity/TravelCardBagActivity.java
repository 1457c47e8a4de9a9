/*
 * Shows the user's travel cards in a list. It fetches them from ApiService when the screen starts,
 * and again whenever the CardBagAdapter reports a change through its listener. A successful
 * response with no cards hides the list and shows the linear placeholder. Otherwise the adapter
 * receives the new card list and is told to redraw.
 */
package rw.android.com.qz.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import rw.android.com.qz.R;
import rw.android.com.qz.adapter.CardBagAdapter;
import rw.android.com.qz.api.ApiService;
import rw.android.com.qz.base.BaseActivity;
import rw.android.com.qz.callback.BaseHttpCallbackListener;
import rw.android.com.qz.model.TravelMyCardsData;

public class TravelCardBagActivity extends BaseActivity implements CardBagAdapter.OnCardsChangedListener{

    private ListView listView;
    private LinearLayout linear;
    private CardBagAdapter cardAdapter;

    @Override
    public void init2(Bundle savedInstanceState) {
        setToolbarStyle(2);
        setTitle("我的卡包");

        listView = findViewById(R.id.listview);
        linear = findViewById(R.id.linear);
        cardAdapter = new CardBagAdapter(this);
        listView.setAdapter(cardAdapter);
        cardAdapter.setListener(this);
        loadCards();
    }

    private void loadCards(){
        ApiService.getInstance().getTravelMyCards(this, new BaseHttpCallbackListener<TravelMyCardsData>() {
            @Override
            public Void onSuccess(TravelMyCardsData result) {
                // Zero cards swaps to the placeholder without calling setCards, so whatever the
                // adapter last held stays in it while hidden.
                if (result.getData().size() == 0){
                    listView.setVisibility(View.GONE);
                    linear.setVisibility(View.VISIBLE);
                }else {
                    listView.setVisibility(View.VISIBLE);
                    linear.setVisibility(View.GONE);
                    cardAdapter.setCards(result.getData());
                    cardAdapter.notifyDataSetChanged();
                }
                return null;
            }
        });
    }

    @Override
    public int getLayoutId2() {
        return R.layout.ac_travel_card_bag_layout;
    }

    /**
     * Called by the adapter after its cards change. It refetches the whole list rather than
     * patching it locally, so the screen reflects the server's latest answer.
     */
    @Override
    public void onCardsChanged() {
        loadCards();
    }
}
