/* Stand-in for the app's own variant of tsy MyOkHttp (not served): the protocol's ciphers, used by both the client
 * (api/ApiService.postEncrypted, response.GsonResponseHandler) and the server stand-in (stubs/server).
 * Request: screctString = hex(DESede/ECB/PKCS5Padding(json UTF-8)), key = the key string's UTF-8 bytes fitted to 24.
 * Checksum: strAesKey = HEX(MD5WithSalt(HEX(MD5WithSalt(json, "")), salt)), upper case, MD5WithSalt = MD5(text + salt).
 * Answer body: hex upper case of AES/ECB/PKCS5Padding(json UTF-8), key = the key string's UTF-8 bytes fitted to 16. */
package com.tsy.sdk.myokhttp.util;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class DESedeEncrypt {

    public static final String DEFAULT_CHARSET = "UTF-8";

    private static final Charset UTF8 = Charset.forName(DEFAULT_CHARSET);
    private static final char[] HEX = "0123456789ABCDEF".toCharArray();

    /** The key string's UTF-8 bytes, cut or zero-padded to {@code length}. */
    private static byte[] fitKey(String key, int length) {
        return Arrays.copyOf(key.getBytes(UTF8), length);
    }

    private static byte[] run(String transformation, String algorithm, int keyLength, int mode, byte[] data, String key)
            throws Exception {
        Cipher cipher = Cipher.getInstance(transformation);
        cipher.init(mode, new SecretKeySpec(fitKey(key, keyLength), algorithm));
        return cipher.doFinal(data);
    }

    public static byte[] desedeEncrypt(byte[] data, String key) throws Exception {
        return run("DESede/ECB/PKCS5Padding", "DESede", 24, Cipher.ENCRYPT_MODE, data, key);
    }

    public static byte[] desedeDecrypt(byte[] data, String key) throws Exception {
        return run("DESede/ECB/PKCS5Padding", "DESede", 24, Cipher.DECRYPT_MODE, data, key);
    }

    /** The answer body: upper-case hex of the AES-encrypted text. */
    public static String aesEncrypt(String text, String key) throws Exception {
        return BCDEncode(run("AES/ECB/PKCS5Padding", "AES", 16, Cipher.ENCRYPT_MODE, text.getBytes(UTF8), key));
    }

    public static String aesDecrypt(String hex, String key) throws Exception {
        return new String(run("AES/ECB/PKCS5Padding", "AES", 16, Cipher.DECRYPT_MODE, BCDDecode(hex.trim()), key), UTF8);
    }

    /** Bytes as hex, two digits per byte. */
    public static String BCDEncode(byte[] bytes) {
        char[] out = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            out[2 * i] = HEX[(bytes[i] >> 4) & 0xF];
            out[2 * i + 1] = HEX[bytes[i] & 0xF];
        }
        return new String(out);
    }

    public static byte[] BCDDecode(String hex) {
        if (hex.length() % 2 != 0) {
            throw new IllegalArgumentException("odd hex length");
        }
        byte[] out = new byte[hex.length() / 2];
        for (int i = 0; i < out.length; i++) {
            int hi = Character.digit(hex.charAt(2 * i), 16);
            int lo = Character.digit(hex.charAt(2 * i + 1), 16);
            if (hi < 0 || lo < 0) {
                throw new IllegalArgumentException("not hex");
            }
            out[i] = (byte) ((hi << 4) | lo);
        }
        return out;
    }

    /** MD5 of the text followed by the salt (UTF-8). */
    public static byte[] MD5WithSalt(String text, String salt) throws Exception {
        return MessageDigest.getInstance("MD5").digest((text + salt).getBytes(UTF8));
    }

    /** The request checksum as ApiService.postEncrypted computes it. */
    public static String checksum(String json, String salt) throws Exception {
        return BCDEncode(MD5WithSalt(BCDEncode(MD5WithSalt(json, "")).toUpperCase(), salt)).toUpperCase();
    }
}
