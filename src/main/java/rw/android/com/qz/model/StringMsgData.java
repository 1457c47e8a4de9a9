package rw.android.com.qz.model;

/**
 * One choice of a string list dialog: the id it stands for, the text shown and a type (a list
 * index or a kind of action, as the caller chooses).
 */
public class StringMsgData {

    private String id;
    private String text;
    private int type;

    public StringMsgData(String id, String text, int type) {
        this.id = id;
        this.text = text;
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    public int getType() {
        return type;
    }
}
