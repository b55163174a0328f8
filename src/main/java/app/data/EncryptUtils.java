/*
 * Encodes text by XOR with an eight-entry key, appends two checksum bytes and wraps the result in
 * Base64, and separately produces lowercase MD5 hex digests. toSignedByte keeps every intermediate
 * value in the signed byte range -128..127, so the Integer list narrows to bytes with byteValue
 * without change. encrypt is the public entry point for the XOR scheme.
 */
package app.data;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class EncryptUtils {

    // XORs each byte with the key, appends two checksum bytes and Base64-encodes the result
    public static String xorBase64(String data) {
        List<Integer> xorKey = Arrays.asList(
                toSignedByte(0x00),
                toSignedByte(0x00),
                toSignedByte(0x00),
                toSignedByte(0x00),
                toSignedByte(0x00),
                toSignedByte(0x00),
                toSignedByte(0x00),
                toSignedByte(0x00)
        );
        // getBytes() uses the platform default charset. The key repeats every 8 bytes through i %
        // 8, so the ninth byte uses key entry 0 again.
        byte[] bytes = data.getBytes();
        int length = bytes.length;
        int valueSum = 0;
        List<Integer> newByteArray = new ArrayList<>();
        for (int i = 0; i < length; i++) {
            int val = toSignedByte(bytes[i] ^ xorKey.get(i % 8));
            newByteArray.add(val);
            // valueSum is the running XOR of every encoded byte. The two entries after the data
            // are that sum XORed with key entries 0 and 1, so a 3-byte input yields 5 bytes before
            // Base64.
            valueSum = toSignedByte(valueSum ^ val);
        }
        newByteArray.add(length, toSignedByte(toSignedByte(valueSum ^ xorKey.get(0)) & 0xFF));
        newByteArray.add(length + 1, toSignedByte(toSignedByte(valueSum ^ xorKey.get(1)) & 0xFF));
        byte[] encoded = new byte[newByteArray.size()];
        for (int i = 0; i < newByteArray.size(); i++) {
            encoded[i] = newByteArray.get(i).byteValue();
        }
        // Base64.DEFAULT inserts line breaks in long output. Receivers must accept them.
        return Base64.encodeToString(encoded, Base64.DEFAULT);
    }

    // Interprets the lowest bits of the binary form as a signed byte value
    public static Integer toSignedByte(Integer value) {
        // A negative int gives all 32 bits here, so keeping the last 8 also works for negatives.
        // For example, 200 and -56 both end in 11001000 and return -56, while 300 keeps 00101100
        // and returns 44. A null argument throws on unboxing.
        String binaryStr = Integer.toBinaryString(value);
        if (binaryStr.length() >= 8) {
            binaryStr = binaryStr.substring(binaryStr.length() - 8);
        }
        // Only an 8-digit string has a sign bit; a shorter one is a small positive value.
        if (binaryStr.length() == 8 && Integer.parseInt(binaryStr.substring(0, 1)) == 1) {
            return Integer.parseInt(binaryStr, 2) - 256;
        } else {
            return Integer.parseInt(binaryStr, 2);
        }
    }

    public static String encrypt(String orgData) {
        return xorBase64(orgData);
    }

    public static String md5(String str) {// 进行MD5加密
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(str.getBytes("UTF-8"));
            byte[] hash = digest.digest();
            StringBuffer hexString = new StringBuffer();
            for (int i = 0; i < hash.length; i++) {//循环每个字符 将计算结果转化为字符串
                // Masking with 0xFF avoids sign extension, so a byte of -1 gives "ff", not
                // "ffffffff". A byte of 10 gives "a" and is padded to "0a", so every digest is 32
                // characters.
                String byteHex = Integer.toHexString(hash[i] & 0xFF);
                if (byteHex.length() == 1) {
                    hexString.append('0').append(byteHex);
                } else {
                    hexString.append(byteHex);
                }
            }
            return hexString.toString();
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            return "";
        }
    }
}
