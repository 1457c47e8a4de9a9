/*
 * Combines two amounts and a nickname, all kept as text, with a list of article entries. Each
 * MISArticleListBean holds an id, a title, an int sort value and a creation-time string. Every
 * field is read and overwritten through accessors that do no checking.
 */
package rw.android.com.qz.model;

import java.util.List;

public class FirstFragmentData {

    private String BzjAmount;
    private String HlAmount;
    private String NickName;
    /**
     * The list field keeps its underscored name, and the accessors follow it as getMIS_ArticleList
     * and setMIS_ArticleList.
     */
    private List<MISArticleListBean> MIS_ArticleList;

    public String getBzjAmount() {
        return BzjAmount;
    }

    public void setBzjAmount(String BzjAmount) {
        this.BzjAmount = BzjAmount;
    }

    public String getHlAmount() {
        return HlAmount;
    }

    public void setHlAmount(String HlAmount) {
        this.HlAmount = HlAmount;
    }

    public String getNickName() {
        return NickName;
    }

    public void setNickName(String NickName) {
        this.NickName = NickName;
    }

    public List<MISArticleListBean> getMIS_ArticleList() {
        // Returns the stored list reference, or null if none was set.
        return MIS_ArticleList;
    }

    public void setMIS_ArticleList(List<MISArticleListBean> MIS_ArticleList) {
        this.MIS_ArticleList = MIS_ArticleList;
    }

    public static class MISArticleListBean {

        private String Id;
        private String Title;
        /**
         * Sort is an int that reads 0 until set; this class does not order the list by it.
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
}
