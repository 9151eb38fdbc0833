package com.evtetro.sdk.core.utils;

import android.content.Context;

import com.evtetro.sdk.core.logger.CoreLogger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public abstract class ConfigFileUtils {

    /**
     * Reads the configuration file and returns its contents as a byte array.
     *
     * @param context The application context.
     * @return The byte array containing the configuration file's contents, or null if an error occurs.
     */
    public static byte[] readConfigFile(Context context) {
        byte[] data = null;
        // readConfigFile and writeConfigFile must use the same name in the app's internal files
        // directory.
        File configFile = new File(context.getFilesDir(), "evtetro-conf.txt");

        try {
            if (configFile.exists()) {
                try (FileInputStream fis = new FileInputStream(configFile)) {
                    long fileSize = configFile.length();
                    // The size is cast to int, so files are assumed to fit in an int-sized array.
                    data = new byte[(int) fileSize];
                    int bytesRead = fis.read(data);
                    // A short read is treated as failure and returns null; it is not retried.
                    if (bytesRead != fileSize) {
                        CoreLogger.e("Error: Not all bytes were read from the config file");
                        return null;
                    }
                }
            } else {
                // A missing file also returns null, but is logged differently from read errors.
                CoreLogger.e("Config File does not exist in storage");
            }
        } catch (IOException e) {
            CoreLogger.e("Error in reading Config File", e);
            return null;
        }
        return data;
    }



    /**
     * Writes a byte array to the configuration file.
     *
     * @param context The application context.
     * @param content The byte array to write to the configuration file.
     */
    public static void writeConfigFile(Context context, byte[] content) {
        File configFile = new File(context.getFilesDir(), "evtetro-conf.txt");
        // FileOutputStream truncates any existing file. Try-with-resources closes it. Write errors
        // are only printed and never reported to the caller.
        try (FileOutputStream fos = new FileOutputStream(configFile)) {
            fos.write(content);
        } catch (IOException ioException) {
            ioException.printStackTrace();
        }
    }
}
