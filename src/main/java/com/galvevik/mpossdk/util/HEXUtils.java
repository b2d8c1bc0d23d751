package com.galvevik.mpossdk.util;

/**
 * Turns bytes into upper-case hex text and back; the frames travel as hex text inside the SDK.
 */
public class HEXUtils {
    private static final char[] DIGITS = "0123456789ABCDEF".toCharArray();

    public static String byteArrayToHexString(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // Masking with 0x0F removes sign extension, so byte -1 (0xFF) gives "FF" and never a
            // negative index.
            sb.append(DIGITS[(b >> 4) & 0x0F]).append(DIGITS[b & 0x0F]);
        }
        return sb.toString();
    }

    public static byte[] hexStringToByteArray(String hex) {
        // An odd length drops the last digit, and a non-hex pair throws NumberFormatException.
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }
}
