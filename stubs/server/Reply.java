/* Part of the app's server stand-in: a successful answer with its own Message. */
package server;

public class Reply {

    public final Object data;
    public final String message;

    private Reply(Object data, String message) {
        this.data = data;
        this.message = message;
    }

    public static Reply ok(Object data, String message) {
        return new Reply(data, message);
    }
}
