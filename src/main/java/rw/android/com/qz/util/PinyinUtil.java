package rw.android.com.qz.util;

public class PinyinUtil {
    /**
     * One buffer is shared by every call and cleared at the start of each.
     */
    public static StringBuffer pinyinBuffer = new StringBuffer();

    /**
     * Throws on null input.
     */
    public static String toPinyin(String chinese) {
        pinyinBuffer.setLength(0);
        char[] chinese_c = chinese.toCharArray();
        c.a.a.a.b_2 format = new c.a.a.a.b_2();
        format.a(c.a.a.a.a_2.cha);
        format.a(c.a.a.a.c_2.chf);
        for (int i = 0; i < chinese_c.length; i++) {
            // Only chars above 128 are converted, and only the first reading is kept. A char that
            // fails conversion is dropped.
            if (chinese_c[i] > 128) {
                try {
                    String[] str = c.a.a.c_2.a(chinese_c[i], format);
                    pinyinBuffer.append(str[0]);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                pinyinBuffer.append(chinese_c[i]);
            }
        }
        return pinyinBuffer.toString();
    }


}
