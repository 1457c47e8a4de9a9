package rw.android.com.qz.common;

/**
 * Keys the HTTP layer shares with the server.
 */
public class Constants {

    /**
     * The key the server AES-encrypts its answers with (see ApiService.postEncrypted).
     */
    public static String getAesKey() {
        return "YOUR_AES_KEY";
    }
}
