package com.evtetro.sdk.core.preference;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.evtetro.sdk.core.utils.EvtetroCoreConstant;

public final class CorePreferences {

  public static final CorePreferences instance = new CorePreferences();

  public SharedPreferences preferences;

  /**
   * Initialize the CorePreferences with the application context.
   *
   * @param context The Android context.
   */
  public void init(Context context) {
    // deleteSharedPreferences exists only from API 24, so older devices keep that store. Any
    // failure is swallowed so that preferences below is still set.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      try {
        context.deleteSharedPreferences(
            "com.evtetro.sdk.services.api.STORAGE_SHARED_PREFERENCE");
      } catch (Exception ignored) {
      }
    }
    // Until init runs, preferences is null and saveDownloadTime throws a NullPointerException.
    preferences =
        context.getSharedPreferences(EvtetroCoreConstant.PREFERENCE_NAME, Context.MODE_PRIVATE);
  }

  /**
   * Save the last download time of the core configuration data.
   *
   * @param timeMillis The download time.
   */
  public void saveDownloadTime(long timeMillis) {
    // apply updates memory at once and writes to disk in the background.
    preferences.edit().putLong(EvtetroCoreConstant.CORE_CONFIG_DATA_DOWNLOAD_TIME, timeMillis).apply();
  }
}
