package com.evtetro.sdk.core.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.provider.Settings;

import com.evtetro.sdk.core.logger.CoreLogger;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Static helpers that read the app's package identity, signing hash and device ID.
 */
public class AndroidUtils {

  /**
   * Retrieves the application ID as a SHA-256 hash of the application's signature.
   *
   * @param context The Android context.
   * @return The application ID as a SHA-256 hash, or an empty string if an error occurs.
   */
  public static String getAppId(Context context) {
    // Stays empty when the package lookup fails or no signature is present, so callers get ""
    // rather than null.
    String appId = "";
    try {
      PackageInfo packageInfo =
          context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
      Signature[] signatures = packageInfo.signatures;
      // Only the first signature is hashed; any further signatures are ignored.
      if (signatures.length > 0) {
        appId = getSHA256(signatures[0].toByteArray());
      }
    } catch (PackageManager.NameNotFoundException e) {
      CoreLogger.e("Error In Getting App Id", e);
    }
    return appId;
  }

  /**
   * Retrieves the application ID as a SHA-256 hash, formatted with colons between pairs of
   * characters, from the application's signature.
   *
   * @param context The Android context.
   * @return The formatted application ID as a SHA-256 hash, or an empty string if an error occurs.
   */
  public static String getAppIdWithColon(Context context) {
    String appIdWithColon = "";
    try {
      PackageInfo packageInfo =
          context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
      Signature[] signatures = packageInfo.signatures;
      if (signatures.length > 0) {
        // Example: "AB12CD" becomes "AB:12:CD". A 64-character digest yields 32 pairs and 31
        // colons.
        appIdWithColon = formatSHA256(getSHA256(signatures[0].toByteArray()));
      }
    } catch (PackageManager.NameNotFoundException e) {
      CoreLogger.e("Error In Getting App Id", e);
    }
    return appIdWithColon;
  }

  /**
   * Formats the given string by inserting colons between pairs of characters.
   *
   * @param s The input string.
   * @return The formatted string with colons between pairs of characters.
   */
  private static String formatSHA256(String s) {
    // Regular expression to match pairs of characters
    String regex = "(.{2})";
    // Insert colon after each pair of characters
    s = s.replaceAll(regex, "$1:");
    // Remove the trailing colon after the last pair
    s = s.replaceAll(":$", "");
    return s;
  }

  /**
   * Retrieves the application's package name.
   *
   * @param context The Android context.
   * @return The package name, or an empty string if an error occurs.
   */
  public static String getPackageName(Context context) {
    String packageName = "";
    try {
      // Flags 0 because only the package name is needed, not signatures.
      PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
      packageName = packageInfo.packageName;
    } catch (PackageManager.NameNotFoundException e) {
      CoreLogger.e("Error In Getting Package Name", e);
    }
    return packageName;
  }

  /**
   * Retrieves the device's unique ID.
   *
   * @param context The Android context.
   * @return The device ID.
   */
  public static String getDeviceId(Context context) {
    return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
  }

  /**
   * Computes the SHA-256 hash of a byte array and returns it as a hexadecimal string.
   *
   * @param input The byte array to hash.
   * @return The SHA-256 hash as a hexadecimal string.
   */
  private static String getSHA256(byte[] input) {
    MessageDigest digest = null;
    try {
      // The name is passed as-is to the installed security providers.
      digest = MessageDigest.getInstance("SHA256");
    } catch (NoSuchAlgorithmException e) {
      CoreLogger.e("Error In Getting App Config", e);
    }
    digest.update(input);
    return bytesToHex(digest.digest());
  }

  /**
   * Converts a byte array to a hexadecimal string.
   *
   * @param bytes The byte array to convert.
   * @return The hexadecimal string.
   */
  private static String bytesToHex(byte[] bytes) {
    char[] hexArray = "0123456789ABCDEF".toCharArray();
    // Two hex characters per byte, so a 32-byte SHA-256 digest gives 64 characters.
    char[] hexChars = new char[bytes.length * 2];
    int v;
    for (int j = 0; j < bytes.length; j++) {
      // The mask keeps v in 0..255 so negative bytes index the table correctly. Example: (byte)
      // 0xF3 gives v = 243, which is 'F' then '3'.
      v = bytes[j] & 0xFF;
      hexChars[j * 2] = hexArray[v >>> 4];
      hexChars[j * 2 + 1] = hexArray[v & 0x0F];
    }
    return new String(hexChars);
  }
}
