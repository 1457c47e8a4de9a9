/*
 * Holds a single integer count, which reads as 0 when it was never set.
 */
package rw.android.com.qz.model;

public class RedEnveloperaingetRedpackData {

    private int count;

    public int getCount() {
        return count;
    }
}
