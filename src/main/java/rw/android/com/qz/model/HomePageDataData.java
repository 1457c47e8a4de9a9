/*
 * Read-only holder for everything the home tab shows: version info, an inner pop-up, banners,
 * bulletin lines, two display flags, goods and the daily oil price. The pop-up, banner and goods
 * classes declare no members of their own. They therefore carry exactly the fields of the beans
 * they extend.
 */
package rw.android.com.qz.model;

import java.util.List;

/**
 * Everything the home tab shows. Its banner and pop-up beans are the ones of HomeData; a goods
 * row is a ShopHomesubGoodsListData.DataBean.
 */
public class HomePageDataData {

    private VersionInfoBean versionInfo;
    private InnerPopBean innerPop;
    private List<BannerListBean> bannerList;
    /**
     * Bulletin lines arrive as plain strings, not as beans.
     */
    private List<String> bulletinList;
    /** 1 shows the fun-earn entry. */
    private int hatchStatus;
    /** 1 shows the red packet entry. */
    private int activeShow;
    private List<GoodsListBean> goodsList;
    /**
     * The daily oil price is text and is displayed as given.
     */
    private String dailyOilPrice;

    public VersionInfoBean getVersionInfo() {
        return versionInfo;
    }

    public InnerPopBean getInnerPop() {
        return innerPop;
    }

    public List<BannerListBean> getBannerList() {
        return bannerList;
    }

    public List<String> getBulletinList() {
        return bulletinList;
    }

    public int getHatchStatus() {
        return hatchStatus;
    }

    public int getActiveShow() {
        return activeShow;
    }

    public List<GoodsListBean> getGoodsList() {
        return goodsList;
    }

    public String getDailyOilPrice() {
        return dailyOilPrice;
    }

    public static class VersionInfoBean {

        /**
         * version_code is numeric, so it can be compared with the installed version. version is
         * the text for display.
         */
        private int version_code;
        private String version;
        private String content;
        private String url;

        public int getVersion_code() {
            return version_code;
        }

        public String getVersion() {
            return version;
        }

        public String getContent() {
            return content;
        }

        public String getUrl() {
            return url;
        }
    }

    public static class InnerPopBean extends HomeData.InnerPopBean {
    }

    public static class BannerListBean extends HomeData.BannerListBean {
    }

    public static class GoodsListBean extends ShopHomesubGoodsListData.DataBean {
    }
}
