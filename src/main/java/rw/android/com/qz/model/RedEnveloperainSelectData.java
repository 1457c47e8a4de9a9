package rw.android.com.qz.model;

import java.util.List;

/**
 * One round of the red packet rain: the packets, how long it lasts and the chances left. red
 * is null when no chance is left.
 */
public class RedEnveloperainSelectData {

    private List<RedBean> red;
    /** Seconds. */
    private int time;
    private int num;

    public List<RedBean> getRed() {
        return red;
    }

    public int getTime() {
        return time;
    }

    public int getNum() {
        return num;
    }

    public static class RedBean {

        private double money;

        public double getMoney() {
            return money;
        }
    }
}
