/*
 * Encrypts and decrypts byte arrays with DES in ECB mode with PKCS7 padding, using the given bytes
 * directly as the key. Both methods load a fresh Cipher into the shared static field on each call.
 * They print any exception and return null instead of throwing.
 */
package com.cyranor.camera.utils;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public class DesCipher {

    /**
     * Reassigned by every encrypt or decrypt call before use.
     */
    static Cipher cipher;
    static final String TRANSFORMATION = "DES/ECB/PKCS7Padding";

    /**
     * The output is the input padded up to the next multiple of the 8-byte DES block, always
     * adding at least one byte: 5 input bytes give 8 and 8 give 16. The key length is checked by
     * Cipher.init, not here.
     */
    public static byte[] encrypt(byte[] dataSource, byte[] password) {
        SecretKeySpec key = new SecretKeySpec(password, TRANSFORMATION);
        try {
            cipher = Cipher.getInstance(TRANSFORMATION);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        }
        try {
            cipher.init(Cipher.ENCRYPT_MODE, key);
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        }
        // An exception from doFinal, including one from a cipher that init did not prepare, ends
        // in a null return.
        try {
            return cipher.doFinal(dataSource);
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        } catch (BadPaddingException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Reverses encrypt when given the same key bytes. Any failure in the outer try, whether from
     * init or from doFinal such as bad padding, returns null.
     */
    public static byte[] decrypt(byte[] dataSource, byte[] password) {
        try {
            SecretKeySpec key = new SecretKeySpec(password, TRANSFORMATION);
            try {
                cipher = Cipher.getInstance(TRANSFORMATION);
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            } catch (NoSuchPaddingException e) {
                e.printStackTrace();
            }
            cipher.init(Cipher.DECRYPT_MODE, key);
            // 真正开始解密操作
            return cipher.doFinal(dataSource);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    private static byte[][] tables = {
            {'P', 'L', 'A', 'C', 'E', 'H', 'O', 'L', 'D', 'E', 'R', '_', 'K', 'E', 'Y', '_', '2', '4', '_', 'B', 'Y', 'T', 'E', 'S'},
            {0, 0, -64, -63, -63, -127, 1, 64, -61, 1, 3, -64, 2, -128, -62, 65, 65, 5, 0, -59, -63, -60, -127, 4,},
            {-58, 1, 6, -64, 7, -128, -57, 65, 5, 0, -59, -63, -60, -127, 4, 64, 15, 0, -49, -63, -50, -127, 14, 64,},
            {-52, 1, 12, -64, 13, -128, -51, 65, 15, 0, -49, -63, -50, -127, 14, 64, -55, 1, 9, -64, 8, -128, -56, 65,},
            {-40, 1, 24, -64, 25, -128, -39, 65, 27, 0, -37, -63, -38, -127, 26, 64, -35, 1, 29, -64, 28, -128, -36, 65,},
            {30, 0, -34, -63, -33, -127, 31, 64, -35, 1, 29, -64, 28, -128, -36, 65, 1, 23, -64, 22, -128, -42, 65, -56,},
            {20, 0, -44, -63, -43, -127, 21, 64, -41, 1, 23, -64, 22, -128, -42, 65, 65, 17, 0, -47, -63, -48, -127, 16,},
            {-46, 1, 18, -64, 19, -128, -45, 65, 17, 0, -47, -63, -48, -127, 16, 64, -127, 11, 64, -55, 1, 9, -64, -7,},
            {-16, 1, 48, -64, 49, -128, -15, 65, 51, 0, -13, -63, -14, -127, 50, 64, 58, -64, 59, -128, -5, 65, 57, 0,},
            {54, 0, -10, -63, -9, -127, 55, 64, -11, 1, 53, -64, 52, -128, -12, 65, 9, -64, 8, -128, -56, 65, 27, 0,},
    };
}
