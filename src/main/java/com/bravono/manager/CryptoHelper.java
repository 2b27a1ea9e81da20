/*
 * Encrypts request values with AES in CBC mode, pads them with zero bytes to whole blocks, and
 * returns Base64 text. encrypt handles a single string, while encryptMap rewrites every value of a
 * parameter map in place. Both skip encryption when the type is AESEnum.NONE. Key and IV come from
 * getKey and getIv, which return the same pair for every type.
 */
package com.bravono.manager;

import android.util.Base64;

import com.common.util.LogUtils;
import com.bravono.enumerate.AESEnum;

import java.util.HashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 加密助手
 */
public class CryptoHelper {
    private final String tag = getClass().getSimpleName();
    /** 单例 */
    private static volatile CryptoHelper instance = null;
    /** 提交时默认加密 */
    private final String key = "AES_KEY_16_CHARS";  //请求key;
    /**
     * Both strings are turned into bytes for the cipher: the IV must give exactly 16 bytes, the
     * AES block size, and the key 16, 24 or 32 bytes.
     */
    private final String iv = "AES_IV_16_CHARS_";  //请求iv;

    private CryptoHelper() { }

    public static CryptoHelper getInstance() {
        if (instance == null) {
            synchronized (CryptoHelper.class) {
                if (instance == null) {
                    instance = new CryptoHelper();
                }
            }
        }
        return instance;
    }

    /**
     * 加密
     *
     * @param value String
     * @param type 加密钥匙的类型
     */
    @SuppressWarnings({"ConstantConditions", "WeakerAccess"})
    public String encrypt(String value, AESEnum type) {
        // Returns the input unchanged for NONE. Otherwise it returns the Base64 ciphertext, or
        // null if encryption failed.
        return AESEnum.NONE != type ? encryptWithKey(value, getKey(type), getIv(type)) : value;
    }

    /**
     * 加密
     *
     * @param value String
     * @param k 加密钥匙
     * @param v iv值
     */
    private String encryptWithKey(String value, String k, String v) {
        String outStr = null;
        Cipher cipher;
        try {
            // With NoPadding the cipher rejects input that is not a whole number of blocks, so the
            // padding below is done by hand.
            cipher = Cipher.getInstance("AES/CBC/NoPadding");//"后面的"内容要跟服务端解密的一致
            int blockSize = cipher.getBlockSize();

            // getBytes uses the platform default charset, so the padding is counted in bytes, not
            // characters.
            byte[] dataBytes = value.getBytes();
            int plaintextLength = dataBytes.length;
            if (plaintextLength % blockSize != 0) {
                // Rounds the length up to the next multiple of the block size; for example, 20
                // bytes with a 16-byte block becomes 20 + (16 - 4) = 32. A length that is already
                // a multiple, including 0, is kept as it is.
                plaintextLength = plaintextLength + (blockSize - (plaintextLength % blockSize));
            }

            // A new byte array starts as zeros, so everything after the copied text is zero
            // padding.
            byte[] plaintext = new byte[plaintextLength];
            System.arraycopy(dataBytes, 0, plaintext, 0, dataBytes.length);

            SecretKeySpec keySpec = new SecretKeySpec(k.getBytes(), "AES");
            //IV向量必须让客服端和服务端一致，否则解密不了
            IvParameterSpec ivspec = new IvParameterSpec(v.getBytes());

            cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivspec);

            byte[] encryptedBytes = cipher.doFinal(plaintext);

            // trim removes the line break that Base64.DEFAULT appends at the end.
            String encryptedStr = new String(Base64.encode(encryptedBytes, Base64.DEFAULT), "UTF-8").trim();
            outStr = encryptedStr;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return outStr;
    }

    /**
     * 加密参数
     *
     * @param params  HashMap<String, String>
     * @param type AESEnum
     */
    public HashMap<String, String> encryptMap(HashMap<String, String> params, AESEnum type) {
        // put only replaces the values of existing keys, so changing the map while iterating its
        // keySet does not alter its structure. The caller's own map is modified and then returned;
        // a value whose encryption fails becomes null.
        for (String key : params.keySet()) {
            try {
                LogUtils.debug(tag, "加密前key:" + key + ",value:" + params.get(key));
                String str;
                if (AESEnum.NONE == type) {
                    str = params.get(key);
                    LogUtils.debug(tag, "不加密key:" + key + ",value:" + str);
                } else {
                    str = encryptWithKey(params.get(key), getKey(type), getIv(type));
                    LogUtils.debug(tag, "加密后key:" + key + ",value:" + str);
                }
                params.put(key, str);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return params;
    }

    /**
     * 根据type返回对应的Key
     *
     * @param type AESEnum
     */
    @SuppressWarnings({"WeakerAccess", "unused"})
    private String getKey(AESEnum type) {
        // The switch has only a default branch, so every type, NONE included, gets the same key.
        String aesKey;
        switch (type) {
            default:
                aesKey = key;
                break;
        }
        return aesKey;
    }

    /**
     * 根据type返回对应的Iv
     *
     * @param type AESEnum
     */
    @SuppressWarnings("unused")
    private String getIv(AESEnum type) {
        String aesIv;
        switch (type) {
            default:
                aesIv = iv;
                break;
        }
        return aesIv;
    }

    /**
     * 解密
     *
     * @param str 密文
     * @param k 加密钥匙
     * @param v iv值
     */
    @SuppressWarnings("unused")
    private String decryptWithKey(String str, String k, String v) {
        String outStr = null;
        try {
            byte[] decrypted = Base64.decode(str, Base64.DEFAULT);
            Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
            SecretKeySpec keySpec = new SecretKeySpec(k.getBytes(), "AES");
            IvParameterSpec ivspec = new IvParameterSpec(v.getBytes());
            cipher.init(Cipher.DECRYPT_MODE, keySpec, ivspec);
            byte[] originalBytes = cipher.doFinal(decrypted);
            // trim strips the trailing zero bytes added as padding, along with any real trailing
            // whitespace in the text.
            outStr = new String(originalBytes, "UTF-8").trim();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return outStr;
    }
}
