/* Part of the app's server stand-in: an answer with Result false, the given StrCode and Message
 * (StrCode 7 = token invalid; 1 = a message the app shows). */
package server;

public class Failure extends RuntimeException {

    public final int strCode;

    public Failure(int strCode, String message) {
        super(message);
        this.strCode = strCode;
    }

    public Failure(String message) {
        this(1, message);
    }
}
