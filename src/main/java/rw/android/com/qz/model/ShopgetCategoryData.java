/*
 * Lists the top categories by int cate_id and name.
 */
package rw.android.com.qz.model;

import java.util.List;

/**
 * The top categories of the shop.
 */
public class ShopgetCategoryData {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int cate_id;
        private String name;

        public int getCate_id() {
            return cate_id;
        }

        /**
         * Unlike most models here, DataBean has setters. Entries, including ShopPageDataData's
         * CateListBean, can therefore be built or changed in code and not only filled from
         * outside.
         */
        public void setCate_id(int cate_id) {
            this.cate_id = cate_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
