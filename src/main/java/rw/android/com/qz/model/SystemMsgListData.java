/*
 * Holds the id, title, int sort value and creation time string of one message, with a plain getter
 * and setter for each and no validation. Unlike SystemMsgDetailsData it has no body text.
 */
package rw.android.com.qz.model;

public class SystemMsgListData {
    private String Id;
    private String Title;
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
