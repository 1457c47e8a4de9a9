/*
 * Saves and loads one RememberPassInfo as JSON through SharedPrefsBase, using RemeberPass as both
 * the preferences file and the key.
 */
package rw.android.com.qz.util;

import com.google.gson.Gson;

import rw.android.com.qz.bean.RememberPassInfo;

public class RememberPassStore extends SharedPrefsBase {
    private static RememberPassStore instance;

    public static RememberPassStore getInstance() {
        if (instance == null)
            instance = new RememberPassStore();
        return instance;
    }


    /**
     * Each save replaces the previous record under the same key.
     */
    public void save(RememberPassInfo remeberpass) {
        Gson gson = new Gson();
        this.set("RemeberPass", gson.toJson(remeberpass));
    }

    public RememberPassInfo load() {
        String infos = this.get("RemeberPass");
        RememberPassInfo pass = null;
        // get returns an empty string when nothing is saved, so a length of 0 or 1 yields null
        // instead of being parsed.
        if (infos.length() > 1) {
            Gson gson = new Gson();
            pass = new RememberPassInfo();
            // The new instance only supplies the class for Gson; the parsed object replaces it.
            pass = gson.fromJson(infos, pass.getClass());
        }
        return pass;
    }

    @Override
    public String getPrefsName() {

        return "RemeberPass";
    }
}
