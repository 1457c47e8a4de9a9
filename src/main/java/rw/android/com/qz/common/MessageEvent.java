package rw.android.com.qz.common;

/**
 * The one event type posted through EventBusHelper. Subscribers switch on code; some read the same
 * value as type.
 */
public class MessageEvent {

    public int code;
    public int type;
    public int position;

    public MessageEvent(int code) {
        this.code = code;
        this.type = code;
    }
}
