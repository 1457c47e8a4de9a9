/*
 * Holds a single int status value, which reads 0 until the setter assigns it.
 */
package rw.android.com.qz.model;

public class FunEarnStatusData {

    private int FunEarnStatus;

    public int getFunEarnStatus() {
        return FunEarnStatus;
    }

    public void setFunEarnStatus(int FunEarnStatus) {
        this.FunEarnStatus = FunEarnStatus;
    }
}
