package rw.android.com.qz.bean;

/**
 * One line of the home notice ticker.
 */
public class XMarqueeViewBean {

    private String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
