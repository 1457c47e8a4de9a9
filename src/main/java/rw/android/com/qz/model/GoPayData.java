package rw.android.com.qz.model;

public class GoPayData {

    /** 1 means the order has timed out and can no longer be paid. */
    private int data;

    public int getData() {
        return data;
    }
}
