/*
 * Bundles a single object made of an optional pop-up entry, an int hatch status, a list of banner
 * entries and a list of bulletin entries. The three nested static classes are independent holders
 * with accessors that do no checking. BannerListBean and InnerPopBean share the same six fields,
 * and InnerPopBean adds an int status. Neither type extends the other, so moving values between
 * them means copying each field. This BannerListBean is distinct from the one in BannerData, which
 * types Desc as Object and adds goods_id.
 */
package rw.android.com.qz.model;

import java.util.List;

public class HomeData {

    /**
     * Null until set, so a caller must check it before reading its fields.
     */
    private InnerPopBean innerPop;
    /**
     * Reads 0 until set; this class attaches no meaning to particular values.
     */
    private int hatchStatus;
    private List<BannerListBean> bannerList;
    private List<BulletinListBean> bulletinList;

    public InnerPopBean getInnerPop() {
        return innerPop;
    }

    public void setInnerPop(InnerPopBean innerPop) {
        this.innerPop = innerPop;
    }

    public int getHatchStatus() {
        return hatchStatus;
    }

    public void setHatchStatus(int hatchStatus) {
        this.hatchStatus = hatchStatus;
    }

    public List<BannerListBean> getBannerList() {
        // Returns the held list reference rather than a copy, or null if never assigned.
        return bannerList;
    }

    public void setBannerList(List<BannerListBean> bannerList) {
        this.bannerList = bannerList;
    }

    public List<BulletinListBean> getBulletinList() {
        // Also returns the held list reference, or null if never assigned.
        return bulletinList;
    }

    public void setBulletinList(List<BulletinListBean> bulletinList) {
        this.bulletinList = bulletinList;
    }

    /**
     * Static nested class, so entries can be created without a HomeData instance.
     */
    public static class BannerListBean {

        private String BannerGUID;
        private String Name;
        private String ImgUrl;
        /**
         * Desc is a String here, unlike the Object-typed Desc in BannerData.
         */
        private String Desc;
        private int IsJump;
        private String JumpUrl;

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

        public String getDesc() {
            return Desc;
        }

        public void setDesc(String Desc) {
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
    }

    /**
     * Static holder for one bulletin entry: id, title, body, sort value and creation time.
     */
    public static class BulletinListBean {

        private String Id;
        private String Title;
        /**
         * BodyContent is returned as stored text, with no formatting applied.
         */
        private String BodyContent;
        /**
         * Sort reads 0 until set; the list holding these beans is not sorted by this class.
         */
        private int Sort;
        private String CreateTime;

        public String getId() {
            return Id;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public String getBodyContent() {
            return BodyContent;
        }

        public void setBodyContent(String BodyContent) {
            this.BodyContent = BodyContent;
        }

        public int getSort() {
            return Sort;
        }

        public void setSort(int Sort) {
            this.Sort = Sort;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }
    }

    public static class InnerPopBean {

        private String BannerGUID;
        private String Name;
        private String ImgUrl;
        private String Desc;
        private int IsJump;
        private String JumpUrl;
        /**
         * This lowercase status is the one field InnerPopBean has beyond BannerListBean.
         */
        private int status;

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

        public String getDesc() {
            return Desc;
        }

        public void setDesc(String Desc) {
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

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
