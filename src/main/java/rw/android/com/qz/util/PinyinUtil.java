/*
 * Turns Chinese text into lowercase toneless pinyin with pinyin4j, one syllable per character, and
 * leaves other characters as they are.
 */
package rw.android.com.qz.util;

public class PinyinUtil {
    /**
     * Shared by every call and cleared at the start of each one; the returned string is a copy of
     * its content at return.
     */
    public static StringBuffer pinyinBuffer = new StringBuffer();

    public static String toPinyin(String chinese) {
        pinyinBuffer.setLength(0);
        char[] chinese_c = chinese.toCharArray();
        net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat format = new net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat();
        format.setCaseType(net.sourceforge.pinyin4j.format.HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(net.sourceforge.pinyin4j.format.HanyuPinyinToneType.WITHOUT_TONE);
        for (int i = 0; i < chinese_c.length; i++) {
            // Chars above 128 go to pinyin4j, and only the first reading is kept, so 中a gives
            // zhonga. If no reading comes back, the exception is caught and that char is dropped.
            if (chinese_c[i] > 128) {
                try {
                    String[] str = net.sourceforge.pinyin4j.PinyinHelper.toHanyuPinyinStringArray(chinese_c[i], format);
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
