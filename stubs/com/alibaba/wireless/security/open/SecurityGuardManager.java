/* Stand-in for the Alibaba SecurityGuard / JAQ AVMP signing service (an outside service): a plain stand-in that lets
 * ApiService sign its requests; only the members this app calls. */
package com.alibaba.wireless.security.open;

import android.content.Context;

import com.alibaba.wireless.security.jaq.JAQException;
import com.alibaba.wireless.security.jaq.avmp.IJAQAVMPSignComponent;

import java.nio.charset.Charset;
import java.security.MessageDigest;

public class SecurityGuardManager {

    private static SecurityGuardManager instance;

    public static synchronized SecurityGuardManager getInstance(Context context) {
        if (instance == null) {
            instance = new SecurityGuardManager();
        }
        return instance;
    }

    /** Hands out the AVMP sign component; other components are not offered. */
    public <T> T getInterface(Class<T> clazz) {
        if (clazz == IJAQAVMPSignComponent.class) {
            return clazz.cast(new LocalSign());
        }
        throw new IllegalArgumentException("no component " + clazz.getName());
    }

    /** Signs locally: the signature is the upper-case hex SHA-1 of the input, as UTF-8 bytes. */
    private static class LocalSign implements IJAQAVMPSignComponent {
        @Override
        public boolean initialize() {
            return true;
        }

        @Override
        public byte[] avmpSign(int signType, byte[] input) throws JAQException {
            try {
                StringBuilder hex = new StringBuilder();
                for (byte b : MessageDigest.getInstance("SHA-1").digest(input)) {
                    hex.append(String.format("%02X", b & 0xFF));
                }
                return hex.toString().getBytes(Charset.forName("UTF-8"));
            } catch (Exception e) {
                throw new JAQException(-1);
            }
        }
    }
}
