package rw.android.com.qz.model;

import java.util.List;

/**
 * The trace of one shop package; its steps are LogisticsinforData steps.
 */
public class ShopExpressInfoData {

    private List<LogisticsinforData.DataBean> data;

    public List<LogisticsinforData.DataBean> getData() {
        return data;
    }
}
