/* Stand-in for the Alibaba SecurityGuard / JAQ AVMP signing service (an outside service): a plain stand-in that lets
 * ApiService sign its requests; only the members this app calls. */
package com.alibaba.wireless.security.jaq;

public class JAQException extends Exception {

    private final int errorCode;

    public JAQException(int errorCode) {
        super("JAQ error " + errorCode);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
