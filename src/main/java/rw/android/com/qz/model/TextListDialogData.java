package rw.android.com.qz.model;

/**
 * One choice of a text list dialog (e.g. a bank name), with a second text and a type the caller
 * may set.
 */
public class TextListDialogData {

    private String name;
    private String value;
    private int type;

    public TextListDialogData(String name, String value, int type) {
        this.name = name;
        this.value = value;
        this.type = type;
    }

    public String getName() {
        return name;
    }
}
