/*
 * Computes MD5 digests of strings as lowercase hex, through one shared instance that getInstance
 * creates lazily.
 */
package rw.android.com.qz.util;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Desc:MD5加密
 */
public class Md5Util {
    private static Md5Util instance;
    public static Md5Util getInstance()
    {
        if (instance == null)
            instance = new Md5Util();
        return instance;
    }

    /**
     * Hashes the UTF-8 bytes of str, which must not be null. Returns 32 hex characters, or an
     * empty string if MD5 or UTF-8 is unavailable.
     */
    public String md5(String str) {
        MessageDigest digest;
        try {
            digest = MessageDigest.getInstance("MD5");
            digest.update(str.getBytes("UTF-8"));
            byte[] byteRes = digest.digest();
            StringBuffer buffer = new StringBuffer();
            for (int i = 0; i < byteRes.length; i++) {
                // 0xFF & turns the signed byte into 0 to 255, so -1 gives ff. Values below 16 give
                // one digit and get a leading zero, so 10 becomes 0a.
                if (Integer.toHexString(0xFF & byteRes[i]).length() == 1)
                    buffer.append("0").append(
                            Integer.toHexString(0xFF & byteRes[i]));
                else
                    buffer.append(Integer.toHexString(0xFF & byteRes[i]));
            }
            return buffer.toString();
        } catch (NoSuchAlgorithmException e) {
            return "";
        } catch (UnsupportedEncodingException e) {

            return "";
        }
    }
}
