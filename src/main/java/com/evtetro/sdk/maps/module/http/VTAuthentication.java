/*
 * Lazily builds and caches a public key from the map manager's Base64 X.509 key text, using a key
 * algorithm named by native code. getKey decodes and parses only while nothing is cached, and
 * clearKey empties the cache so the next getKey parses the raw key again.
 */
package com.evtetro.sdk.maps.module.http;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

class VTAuthentication {
    private static final VTAuthentication ourInstance = new VTAuthentication();
    private PublicKey publicKey = null;

    private VTAuthentication() {
    }

    public static VTAuthentication getInstance() {
        return ourInstance;
    }

    PublicKey getKey() {

        // If the raw key is absent or parsing fails, null is returned and the next call tries
        // again.
        if (publicKey == null && EvtetroMapManager.getInstance().getRawPublicKey() != null) {
            try {
                byte[] b = android.util.Base64.decode(EvtetroMapManager.getInstance().getRawPublicKey(), Base64.NO_WRAP);
                X509EncodedKeySpec spec = new X509EncodedKeySpec(b);
                KeyFactory kf = KeyFactory.getInstance(getKeyAlgorithm());
                publicKey = kf.generatePublic(spec);
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            } catch (InvalidKeySpecException e) {
                e.printStackTrace();
            }
        }
        return publicKey;
    }

    void clearKey() {
        publicKey = null;
    }

    // Key algorithm name supplied by the native library.
    private native String getKeyAlgorithm();

}
