package com.evtetro.sdk.core.utils;

import android.util.Base64;

import com.evtetro.sdk.core.logger.CoreLogger;

import java.nio.charset.Charset;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The cipher names, keys and IV all come from the native library. The static block must load it
 * before any native method is called.
 */
public abstract class EncryptionUtility {

  static {
    // Runs once, on first use of the class. If the library is missing, that first use fails with
    // UnsatisfiedLinkError.
    System.loadLibrary("evtetro-core-native-lib");
  }

  /**
   * Unwraps a key using a given key and wrapped key bytes.
   *
   * @param wrappedKeyBytes The wrapped key bytes.
   * @param key The key used for unwrapping.
   * @return The unwrapped key bytes.
   * @throws InvalidAlgorithmParameterException If the algorithm parameters are invalid.
   * @throws InvalidKeyException If the given key is invalid.
   * @throws NoSuchAlgorithmException If the algorithm is not available.
   * @throws NoSuchPaddingException If the padding scheme is not available.
   */
  public static byte[] unwrapKey(byte[] wrappedKeyBytes, byte[] key)
      throws InvalidAlgorithmParameterException, InvalidKeyException,
          NoSuchAlgorithmException, NoSuchPaddingException {
    Cipher unwrapper = Cipher.getInstance(getConfAlgorithm());
    // Layout: the first 16 bytes are the IV and the rest is the wrapped key. For example, 48 bytes
    // split into a 16-byte IV and 32 bytes of data. Input under 16 bytes throws from arraycopy.
    byte[] iv = new byte[16];
    System.arraycopy(wrappedKeyBytes, 0, iv, 0, 16);
    IvParameterSpec ivSpec = new IvParameterSpec(iv);
    byte[] data = new byte[wrappedKeyBytes.length - 16];
    System.arraycopy(wrappedKeyBytes, 16, data, 0, data.length);

    unwrapper.init(
        Cipher.UNWRAP_MODE, new SecretKeySpec(key, getConfKeyAlgo()), ivSpec);
    Key recoveredSecretKey =
        unwrapper.unwrap(data, getConfKeyAlgo(), Cipher.SECRET_KEY);
    return recoveredSecretKey.getEncoded();
  }

  /**
   * Encrypts data using a given key and initialization vector (IV).
   *
   * @param data The data to encrypt.
   * @param key The encryption key as a Base64-encoded string.
   * @param nIV The initialization vector as a string.
   * @return The encrypted data as a Base64-encoded string, or null if an error occurs.
   */
  public static String encryptData(byte[] data, String key, String nIV) {
    try {
      Cipher cipher = Cipher.getInstance(getConfAlgorithm());
      // Decoded with NO_PADDING; the decoded length sets the key size passed to SecretKeySpec.
      byte[] decodedKey = Base64.decode(key, Base64.NO_PADDING);
      SecretKeySpec secretKeySpec =
          new SecretKeySpec(decodedKey, 0, decodedKey.length, getConfKeyAlgo());
      cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, createIvSpec(nIV));
      byte[] encryptedData = cipher.doFinal(data);
      // DEFAULT adds line breaks every 76 characters and a trailing newline.
      return Base64.encodeToString(encryptedData, Base64.DEFAULT);
    } catch (NoSuchAlgorithmException
        | NoSuchPaddingException
        | InvalidAlgorithmParameterException
        | InvalidKeyException
        | IllegalBlockSizeException
        | BadPaddingException e) {
      CoreLogger.e("Error Encrypt Data ", e);
      return null;
    }
  }

  /**
   * Converts each character of the input to its hexadecimal code and Base64-decodes the first
   * 32 characters of the result into key bytes.
   *
   * @param inputStringMessageKey The input string.
   * @return The key bytes.
   */
  public static byte[] hexToKeyBytes(String inputStringMessageKey) {
    StringBuffer sb = new StringBuffer();
    for (char c : inputStringMessageKey.toCharArray()) {
      // toHexString has variable width: 'A' gives "41" but '\n' gives "a". The input needs enough
      // characters to reach 32 hex digits, or substring throws.
      sb.append(Integer.toHexString(c));
    }
    String key = sb.toString();
    // 32 Base64 characters decode to 24 key bytes. Hex digits are all valid Base64 characters.
    return Base64.decode(key.substring(0, 32), Base64.DEFAULT);
  }

  /**
   * Decodes a Base64-encoded string to bytes.
   *
   * @param input The Base64-encoded string.
   * @return The decoded bytes.
   */
  public static byte[] decodeBase64(String input) {
    return Base64.decode(input, Base64.DEFAULT);
  }

  /**
   * Decrypts data using a given key and initialization vector (IV).
   *
   * @param encData The encrypted data.
   * @param sKey The decryption key as a Base64-encoded string.
   * @param nIV The initialization vector as a string.
   * @return The decrypted data as a string, or null if an error occurs.
   */
  public static String decryptData(byte[] encData, String sKey, String nIV) {
    try {
      Cipher cipher = Cipher.getInstance(getConfAlgorithm());
      byte[] decodedKey = Base64.decode(sKey, Base64.NO_PADDING);
      SecretKeySpec secretKeySpec =
          new SecretKeySpec(decodedKey, 0, decodedKey.length, getConfKeyAlgo());
      cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, createIvSpec(nIV));
      byte[] decryptedMessage = cipher.doFinal(encData);
      // Bytes are read with the platform default charset.
      return new String(decryptedMessage);
    } catch (NoSuchAlgorithmException
        | NoSuchPaddingException
        | InvalidAlgorithmParameterException
        | InvalidKeyException
        | IllegalBlockSizeException
        | BadPaddingException e) {
      CoreLogger.e("Error Parsing Config Data ", e);
      return null;
    }
  }

  /**
   * Encrypts data using the public configuration key and IV.
   *
   * @param data The data to encrypt.
   * @return The encrypted data as a byte array, or null if an error occurs.
   */
  public static byte[] encryptWithPublicConfig(byte[] data) {
    try {
      Cipher cipher = Cipher.getInstance(getPublicConfigAlgorithm());
      byte[] decodedKey = Base64.decode(getPublicConfigKey(), Base64.NO_PADDING);
      SecretKeySpec secretKeySpec =
          new SecretKeySpec(decodedKey, 0, decodedKey.length, getConfKeyAlgo());
      cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, createIvSpec(getPublicConfigIV()));
      return cipher.doFinal(data);
    } catch (NoSuchAlgorithmException
        | NoSuchPaddingException
        | InvalidAlgorithmParameterException
        | InvalidKeyException
        | IllegalBlockSizeException
        | BadPaddingException e) {
      CoreLogger.e("Error Encrypt Data ", e);
      return null;
    }
  }

  /**
   * Decrypts data using a private key.
   * @param encryptedData The encrypted data.
   * @return The decrypted data as a string, or null if an error occurs.
   */
  public static String decryptLicense(byte[] encryptedData) {
    try{
      Cipher cipher = Cipher.getInstance(getOlfAlgorithm());
      // Load the private key
      PrivateKey privateKey;
      privateKey = loadPrivateKey();
      // No IV is passed; only the private key and the native algorithm name drive this cipher.
      cipher.init(Cipher.DECRYPT_MODE, privateKey);
      byte[] decryptedData = cipher.doFinal(encryptedData);
      return new String(decryptedData);
    } catch (NoSuchAlgorithmException
        | NoSuchPaddingException
        | IllegalBlockSizeException
        | InvalidKeySpecException
        | BadPaddingException
        | InvalidKeyException e) {
      CoreLogger.e("Error Parsing License Data ", e);
      return null;
    }
  }

  /**
   * Creates a {@link IvParameterSpec} from the first 16 UTF-8 bytes of the provided IV string.
   * @param iv The IV string.
   * @return The {@link IvParameterSpec}.
   */
  public static IvParameterSpec createIvSpec(String iv) {
    byte[] buffer = new byte[16];
    // The IV string must encode to at least 16 UTF-8 bytes, or the copy throws. Bytes beyond 16
    // are ignored. Multi-byte characters count by bytes, not characters.
    byte[] textBytes = iv.getBytes(Charset.forName("UTF-8"));
    for (int i = 0; i < 16; i++) {
      buffer[i] = textBytes[i];
    }
    return new IvParameterSpec(buffer);
  }

  /**
   * Loads the private key supplied by the native library.
   *
   * @return The private key.
   * @throws NoSuchAlgorithmException If the algorithm is not available.
   * @throws InvalidKeySpecException If the key spec is invalid.
   */
  public static PrivateKey loadPrivateKey() throws NoSuchAlgorithmException, InvalidKeySpecException {
    String privateKeyBase64 = getOlfPrivateKey();
    // The native value is Base64 of PKCS#8 key bytes, decoded without padding.
    byte[] privateKeyBytes = Base64.decode(privateKeyBase64, Base64.NO_PADDING);
    PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(privateKeyBytes);
    KeyFactory factory = KeyFactory.getInstance(getOlfKeyAlgo());
      return factory.generatePrivate(keySpec);
  }

  /**
   * Unwraps a Base64-encoded wrapped key and reads the Base64 form of the result as pairs of
   * hexadecimal digits, each turned into one character.
   *
   * @param data The Base64-encoded wrapped key.
   * @param key The key used for unwrapping.
   * @return The resulting string, or null if an error occurs.
   */
  public static String unwrapKeyToHex(String data, byte[] key) {
    // Decode Base64 encoded encrypted data
    byte[] encryptedData = Base64.decode(data, Base64.DEFAULT);
    try {
      // Unwrap the key with the given key
      String decString = Base64.encodeToString(unwrapKey(encryptedData, key),Base64.DEFAULT).trim();
      StringBuilder finalString = new StringBuilder();
      for (int i=0 ;i<decString.length(); i+=2)
      {
        finalString.append((char) Integer.parseInt(decString.substring(i,i+2),16));
      }
      return finalString.toString();
    } catch (Exception e) {
      e.printStackTrace();
      return null;
    }
  }

  /**
   * The native accessors below supply algorithm names, key material and IVs; their values are not
   * visible in Java.
   */
  private static native String getConfAlgorithm();

  private static native String getConfKeyAlgo();

  private static native String getPublicConfigAlgorithm();

  private static native String getPublicConfigKey();

  private static native String getPublicConfigIV();

  private static native String getOlfAlgorithm();

  private static native String getOlfPrivateKey();

  private static native String getOlfKeyAlgo();
}
