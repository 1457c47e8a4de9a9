/*
 * Pairs an integer status with an integer num; either one reads as 0 when never set.
 */
package rw.android.com.qz.model;

public class RedEnveloperainisSignInData {

    private int status;
    private int num;

    public int getStatus() {
        return status;
    }

    public int getNum() {
        return num;
    }
}
