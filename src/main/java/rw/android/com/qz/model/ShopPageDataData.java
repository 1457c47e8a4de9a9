/*
 * Collects the four home lists, each read through its own getter. Three of the row types add no
 * members and only extend beans of other models, so their fields are defined and changed in those
 * classes. Only BannerListBean declares its own fields.
 */
package rw.android.com.qz.model;

import java.util.List;

/**
 * Everything the shop home shows: categories, banners, selected goods and guess-you-like.
 */
public class ShopPageDataData {

    private List<CateListBean> cateList;
    private List<BannerListBean> bannerList;
    private List<SelectedListBean> selectedList;
    private List<GuessLikeListBean> guessLikeList;

    public List<CateListBean> getCateList() {
        return cateList;
    }

    public List<BannerListBean> getBannerList() {
        return bannerList;
    }

    public List<SelectedListBean> getSelectedList() {
        return selectedList;
    }

    public List<GuessLikeListBean> getGuessLikeList() {
        return guessLikeList;
    }

    /**
     * Adds nothing, so a category entry has exactly ShopgetCategoryData.DataBean's cate_id and
     * name, along with its setters.
     */
    public static class CateListBean extends ShopgetCategoryData.DataBean {
    }

    public static class BannerListBean {

        private String name;
        private String imgUrl;
        /** 1 opens jumpUrl, 3 opens the goods goods_id. */
        private int isJump;
        private String jumpUrl;
        /**
         * An int, so it reads as 0 for a banner whose goods id was never set.
         */
        private int goods_id;

        public String getName() {
            return name;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public int getIsJump() {
            return isJump;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }

        public int getGoods_id() {
            return goods_id;
        }
    }

    /**
     * Adds no members to FunToBuyShopData.
     */
    public static class SelectedListBean extends FunToBuyShopData {
    }

    public static class GuessLikeListBean extends ShopHomesubGoodsListData.DataBean {
    }
}
