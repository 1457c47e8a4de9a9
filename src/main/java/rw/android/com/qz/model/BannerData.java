/*
 * Wraps a list of banner entries. Each BannerListBean carries an id, name, image URL, description,
 * jump flag, jump URL and goods id, all read and written through plain accessors with no checks.
 */
package rw.android.com.qz.model;

import java.util.List;

public class BannerData {

    private List<BannerListBean> BannerList;

    public List<BannerListBean> getBannerList() {
        // Returns the held list itself rather than a copy, and returns null when none was set.
        return BannerList;
    }

    public void setBannerList(List<BannerListBean> BannerList) {
        this.BannerList = BannerList;
    }

    public static class BannerListBean {

        private String BannerGUID;
        private String Name;
        private String ImgUrl;
        /**
         * Desc is typed Object, so a caller must check its runtime type before casting.
         */
        private Object Desc;
        /**
         * IsJump and goods_id read as 0 until set.
         */
        private int IsJump;
        /**
         * JumpUrl is independent of IsJump; nothing in this class ties the two together.
         */
        private String JumpUrl;
        private int goods_id;

        public String getBannerGUID() {
            return BannerGUID;
        }

        public void setBannerGUID(String BannerGUID) {
            this.BannerGUID = BannerGUID;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getImgUrl() {
            return ImgUrl;
        }

        public void setImgUrl(String ImgUrl) {
            this.ImgUrl = ImgUrl;
        }

        public Object getDesc() {
            return Desc;
        }

        public void setDesc(Object Desc) {
            this.Desc = Desc;
        }

        public int getIsJump() {
            return IsJump;
        }

        public void setIsJump(int IsJump) {
            this.IsJump = IsJump;
        }

        public String getJumpUrl() {
            return JumpUrl;
        }

        public void setJumpUrl(String JumpUrl) {
            this.JumpUrl = JumpUrl;
        }

        public int getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(int goods_id) {
            this.goods_id = goods_id;
        }
    }
}
