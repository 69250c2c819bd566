package jp.co.cyvalia.commonlibrary.utils;

import androidx.annotation.NonNull;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 暗号処理Utility
 */
public class CryptogramUtils {

    private static final String TRANSFORMATION  = "AES/CBC/PKCS5Padding";
    private static final int KEY_LENGTH_BITS    = 128;
    private static final int KEY_LENGTH_BYTES   = KEY_LENGTH_BITS / Byte.SIZE;

    /**
     * 暗号化.
     *
     * @param original 暗号化するデータ
     * @param key 鍵
     * @return 暗号化した値
     * @throws InvalidAlgorithmParameterException
     * @throws InvalidKeyException
     * @throws NoSuchAlgorithmException
     * @throws BadPaddingException
     * @throws IllegalBlockSizeException
     * @throws NoSuchPaddingException
     */
    public static byte[] encrypt(byte[] original, Key key)
            throws InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException {
        AlgorithmParameterSpec algorithmParameterSpec = getIvParameterSpec();
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, key, algorithmParameterSpec);
        return cipher.doFinal(original);
    }

    /**
     * 暗号化.
     *
     * @param original 暗号化するデータ
     * @param key 鍵データ
     * @return 暗号化した値
     * @throws InvalidAlgorithmParameterException
     * @throws InvalidKeyException
     * @throws NoSuchAlgorithmException
     * @throws BadPaddingException
     * @throws IllegalBlockSizeException
     * @throws NoSuchPaddingException
     */
    public static byte[] encrypt(byte[] original, byte[] key)
            throws InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException {
        return encrypt(original, getKey(key));
    }

    /**
     * 復号化.
     *
     * @param cipherText 復号化するデータ
     * @param key        鍵
     * @return 復号化した値
     * @throws InvalidAlgorithmParameterException
     * @throws InvalidKeyException
     * @throws NoSuchAlgorithmException
     * @throws BadPaddingException
     * @throws IllegalBlockSizeException
     * @throws NoSuchPaddingException
     */
    public static byte[] decrypt(byte[] cipherText, Key key)
            throws InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException {
        AlgorithmParameterSpec algorithmParameterSpec = getIvParameterSpec();
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.DECRYPT_MODE, key, algorithmParameterSpec);
        return cipher.doFinal(cipherText);
    }

    /**
     * 復号化.
     *
     * @param cipherText 復号化するデータ
     * @param key        鍵データ
     * @return 復号化した値
     * @throws InvalidAlgorithmParameterException
     * @throws InvalidKeyException
     * @throws NoSuchAlgorithmException
     * @throws BadPaddingException
     * @throws IllegalBlockSizeException
     * @throws NoSuchPaddingException
     */
    public static byte[] decrypt(byte[] cipherText, byte[] key)
            throws InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException {
        return decrypt(cipherText, getKey(key));
    }

    @NonNull
    private static IvParameterSpec getIvParameterSpec() {
        byte iv[] = new byte[KEY_LENGTH_BYTES];
        Arrays.fill(iv, (byte) 0x00);
        return new IvParameterSpec(iv);
    }

    /**
     * キーの生成.
     *
     * @return キー
     */
    public static Key generateKey(){

        byte keyBytes[] = new byte[KEY_LENGTH_BYTES];
        for (int i = 0; i < keyBytes.length; i++)
        {
            keyBytes[i] = (byte) (i+1);
        }

        SecretKeySpec key = new SecretKeySpec(keyBytes, "AES");

        return key;
    }

    /**
     * 指定文字列からキー生成.
     *
     * @param password 暗号化に用いるパスワード
     * @return キー
     */
    public static Key getKey(byte[] password){
        byte[] keyBytes = new byte[KEY_LENGTH_BYTES];

        for (int i = 0; i < keyBytes.length; i++) {
            keyBytes[i] = i < password.length ? password[i] : 0;
        }

        SecretKeySpec key = new SecretKeySpec(keyBytes, "AES");

        return key;
    }
}
