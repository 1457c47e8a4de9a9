/*
 * Wraps one map from integer keys to maps of string pairs, with plain get and set.
 */
package rw.android.com.qz.bean;

import java.util.HashMap;

public class RememberPassInfo {


    private HashMap<Integer, HashMap<String, String>> pass;

    public HashMap<Integer, HashMap<String, String>> getPass() {
        return pass;
    }

    public void setPass(HashMap<Integer, HashMap<String, String>> pass) {
        this.pass = pass;
    }
}
