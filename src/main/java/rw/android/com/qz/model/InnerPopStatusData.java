/*
 * Wraps a single InnerPopStatusBean, which carries the same seven fields as HomeData.InnerPopBean
 * except that Desc is typed Object rather than String. Both levels are plain holders: getters
 * return what the setters stored, with no checks and no copies.
 */
package rw.android.com.qz.model;

public class InnerPopStatusData {

    /**
     * Null until set, so callers must check it before reading nested fields.
     */
    private InnerPopStatusBean InnerPopStatus;

    public InnerPopStatusBean getInnerPopStatus() {
        return InnerPopStatus;
    }

    public void setInnerPopStatus(InnerPopStatusBean InnerPopStatus) {
        this.InnerPopStatus = InnerPopStatus;
    }

    /**
     * The nested class is static, so it can be built and filled without an outer instance.
     */
    public static class InnerPopStatusBean {

        private String BannerGUID;
        private String Name;
        private String ImgUrl;
        /**
         * Typed Object, so a caller must test its runtime type before casting.
         */
        private Object Desc;
        private int IsJump;
        private String JumpUrl;
        /**
         * Reads 0 until set, as does IsJump.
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

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
