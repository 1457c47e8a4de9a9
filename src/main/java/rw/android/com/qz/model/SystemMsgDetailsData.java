/*
 * Holds one message's id, title, body text, int sort value and creation time string, each behind a
 * plain getter and setter. It has the fields of SystemMsgListData plus BodyContent.
 */
package rw.android.com.qz.model;

public class SystemMsgDetailsData {
    private String Id;
    private String Title;
    private String BodyContent;
    /**
     * Sort is a plain int that reads 0 until set, and this class does not order anything by it.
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
