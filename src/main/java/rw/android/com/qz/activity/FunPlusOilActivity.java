/*
 * Shows the oil card value in the price text. init2 sets the toolbar and title, then requests the
 * value from ApiService and writes the result into the price view, which is bound through Butter
 * Knife.
 */
package rw.android.com.qz.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import rw.android.com.qz.R;
import rw.android.com.qz.api.ApiService;
import rw.android.com.qz.base.BaseActivity;
import rw.android.com.qz.callback.BaseHttpCallbackListener;
import rw.android.com.qz.model.OilCardData;

public class FunPlusOilActivity extends BaseActivity {
    @BindView(R.id.price)
    TextView price;
    @Override
    public void init2(Bundle bundle) {
        setToolbarStyle(2);
        setTitle("趣加油");
        loadOilCard();
    }
    private void loadOilCard(){
        ApiService.getInstance().getOilCardValue(FunPlusOilActivity.this, new BaseHttpCallbackListener<OilCardData>() {
            @Override
            public Void onSuccess(OilCardData result) {
                // The value is shown with the currency suffix appended, e.g. 200 becomes "200元".
                price.setText(result.getOilCardValue()+"元");
                return null;
            }
        });
    }

    @Override
    public int getLayoutId2() {
        return R.layout.ac_fun_plus_oil_layout;
    }
}
