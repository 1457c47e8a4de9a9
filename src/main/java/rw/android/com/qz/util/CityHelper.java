package rw.android.com.qz.util;

/**
 * Shared helper of the city screens. The city list screen only keeps a reference to it.
 */
public class CityHelper {

    private static CityHelper instance;

    private CityHelper() {
    }

    public static synchronized CityHelper getInstance() {
        if (instance == null) {
            instance = new CityHelper();
        }
        return instance;
    }
}
