/*
 * Encrypts and decrypts with symmetric ciphers whose transformation, key algorithm, public-config
 * key and public-config IV all come from native getters, available once the static block has
 * loaded the library. encryptPayload and decryptPublicConfig build a key from Base64 text and an
 * IV from the first 16 UTF-8 bytes of a string, then run one doFinal. getWrappingAESKey derives a
 * wrapping key from a key string, and unwrapAESKEY uses such a key to unwrap a Base64 blob whose
 * first 16 bytes are its IV. Caught crypto errors are logged and turned into a null result.
 */
package com.evtetro.sdk.maps.utils;

import android.util.Base64;

import com.evtetro.sdk.core.logger.CoreLogger;
import com.evtetro.sdk.maps.LibraryLoader;
import com.evtetro.sdk.maps.log.Logger;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encryption helpers whose algorithms, keys and IVs are supplied by the native library.
 */
public class EncryptionUtils {

  static {
    // Loading here, at class initialization, makes sure the library is present before any native
    // getter below can be called from a static method.
    LibraryLoader.load();
  }

  private static native String getConfAlgorithm();

  private static native String getConfKeyAlgo();

  private static native String getPublicConfigAlgorithm();

  private static native String getPublicConfigIV();

  private static native String getPublicConfigKey();

  public static String base64Encode(byte[] data) {
    return Base64.encodeToString(data, Base64.DEFAULT);
  }

  public static byte[] base64Decode(String data) {
    return Base64.decode(data, Base64.DEFAULT);
  }

  /**
   * Base64.DEFAULT output contains line breaks and a trailing newline. A caught checked crypto
   * exception yields null, but an IV string shorter than 16 UTF-8 bytes makes generateIv throw an
   * unchecked exception that is not caught here.
   */
  public static String encryptPayload(byte[] payload, String key, String iv) {
    try {
      Cipher c = Cipher.getInstance(getConfAlgorithm());
      c.init(Cipher.ENCRYPT_MODE, generateKey(key), generateIv(iv));

      byte[] encodedBytes = c.doFinal(payload);
      String encryptedData = Base64.encodeToString(encodedBytes, Base64.DEFAULT);

      return encryptedData;
    } catch (NoSuchAlgorithmException e) {
      CoreLogger.e("Error Encrypt Data ", e);
    } catch (NoSuchPaddingException e) {
      CoreLogger.e("Error Encrypt Data ", e);
    } catch (InvalidAlgorithmParameterException e) {
      CoreLogger.e("Error Encrypt Data ", e);
    } catch (UnsupportedEncodingException e) {
      CoreLogger.e("Error Encrypt Data ", e);
    } catch (InvalidKeyException e) {
      CoreLogger.e("Error Encrypt Data ", e);
    } catch (IllegalBlockSizeException e) {
      CoreLogger.e("Error Encrypt Data ", e);
    } catch (BadPaddingException e) {
      CoreLogger.e("Error Encrypt Data ", e);
    }
    return null;
  }

  /**
   * Only the ciphertext is passed in, since algorithm, key and IV all come from native getters.
   * The plaintext bytes become a String in the platform default charset, and null signals a caught
   * crypto error.
   */
  public static String decryptPublicConfig(byte[] encryptedPayload) {
    try {
      Cipher decrypt = Cipher.getInstance(getPublicConfigAlgorithm());
      SecretKey key = generateKey(getPublicConfigKey());
      IvParameterSpec iv = generateIv(getPublicConfigIV());
      decrypt.init(Cipher.DECRYPT_MODE, key, iv);
      return new String(decrypt.doFinal(encryptedPayload));

    } catch (NoSuchAlgorithmException e) {
      Logger.e("Encryption", "Error Encrypt Data ", e);
    } catch (NoSuchPaddingException e) {
      Logger.e("Encryption", "Error Encrypt Data ", e);
    } catch (InvalidAlgorithmParameterException e) {
      Logger.e("Encryption", "Error Encrypt Data ", e);
    } catch (UnsupportedEncodingException e) {
      Logger.e("Encryption", "Error Encrypt Data ", e);
    } catch (InvalidKeyException e) {
      Logger.e("Encryption", "Error Encrypt Data ", e);
    } catch (IllegalBlockSizeException e) {
      Logger.e("Encryption", "Error Encrypt Data ", e);
    } catch (BadPaddingException e) {
      Logger.e("Encryption", "Error Encrypt Data ", e);
    }

    return null;
  }

  private static SecretKey generateKey(String key) throws UnsupportedEncodingException {
    // The decoded bytes are used directly as the key, with no hashing or stretching.
    byte[] symmetric = Base64.decode(key, Base64.NO_PADDING);
    SecretKeySpec skeySpec = new SecretKeySpec(symmetric, 0, symmetric.length, getConfKeyAlgo());
    return skeySpec;
  }

  private static IvParameterSpec generateIv(String id) throws UnsupportedEncodingException {
    // Only the first 16 UTF-8 bytes of id are used and the rest are ignored, so 16 ASCII
    // characters map to one byte each; fewer than 16 bytes makes ids[i] throw
    // ArrayIndexOutOfBoundsException.
    byte[] iv = new byte[16];
    byte[] ids = id.getBytes(Charset.forName("UTF-8"));
    for (int i = 0; i < iv.length; i++) {
      iv[i] = ids[i];
    }

    return new IvParameterSpec(iv);
  }

  /**
   * Reads the text two characters at a time as hex, so "41" becomes 65, the char 'A'; an odd
   * length makes substring throw.
   */
  private static String convertHexToString(String hex) {
    StringBuilder sb = new StringBuilder();
    //49204c6f7665204a617661 split into two characters 49, 20, 4c...
    for (int i = 0; i < hex.length(); i += 2) {
      //grab the hex in pairs
      String output = hex.substring(i, (i + 2));
      //convert hex to decimal
      int decimal = Integer.parseInt(output, 16);
      //convert the decimal to character
      sb.append((char) decimal);
    }
    return sb.toString();
  }

  public static String unwrapAESKEY(String externalID, byte[] aesWrapKey) {
    byte[] wrappedAESKey = EncryptionUtils.base64Decode(externalID);
    try {
      byte[] decryptedAESKey = aesKeyWrapDecrypt(wrappedAESKey, aesWrapKey);
      // trim drops the newline that Base64.DEFAULT appends before the text is read as hex pairs;
      // any exception, malformed input included, is printed and null is returned.
      return convertHexToString(EncryptionUtils.base64Encode(decryptedAESKey).trim());
    } catch (Exception e) {
      e.printStackTrace();
    }
    return null;
  }

  private static byte[] aesKeyWrapDecrypt(byte[] wrappedKeyWithIV, byte[] aesWrapKey) throws Exception {
    Cipher decryptCipher = Cipher.getInstance(getConfAlgorithm());
    // the first 16 bytes of the input are the IV
    byte[] iv = new byte[16];
    // Input shorter than 16 bytes throws here; the bytes after the IV are the wrapped key passed
    // to unwrap.
    System.arraycopy(wrappedKeyWithIV, 0, iv, 0, iv.length);
    IvParameterSpec mivSpec = new IvParameterSpec(iv);
    byte[] in = new byte[wrappedKeyWithIV.length - iv.length];
    System.arraycopy(wrappedKeyWithIV, iv.length, in, 0, in.length);
    SecretKey secretAesWrapKey = new SecretKeySpec(aesWrapKey, getConfKeyAlgo());
    decryptCipher.init(Cipher.UNWRAP_MODE, secretAesWrapKey, mivSpec);
    Key secretKey = decryptCipher.unwrap(in, getConfKeyAlgo(), Cipher.SECRET_KEY);
    byte[] decodedKeyData = secretKey.getEncoded();
    return decodedKeyData;
  }

  public static byte[] getWrappingAESKey(String evtetroKey) {
    return EncryptionUtils.base64Decode(getWrappingKey(evtetroKey));
  }

  // hex of each character of the key, cut to the first 32 characters
  private static String getWrappingKey(String key) {
    StringBuffer keyBuffer = new StringBuffer();
    char[] keyCharArray = key.toCharArray();
    for (char ch : keyCharArray) {
      int temp = ch;
      keyBuffer.append(Integer.toHexString(temp));
    }
    // A 16-letter ASCII key gives 16 two-digit hex values, exactly 32 characters, and shorter
    // output makes substring throw; getWrappingAESKey then reads those 32 characters as Base64,
    // giving 24 bytes.
    return keyBuffer.toString().substring(0, 32);
  }
}
