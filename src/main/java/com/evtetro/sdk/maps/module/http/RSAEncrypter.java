/*
 * Process-wide singleton that encrypts a string's bytes with a given public key, using a cipher
 * transformation named by native code, so the native library must be loaded before encryptWithRSA
 * runs.
 */
package com.evtetro.sdk.maps.module.http;

import java.security.PublicKey;

import javax.crypto.Cipher;

class RSAEncrypter {
    private static final RSAEncrypter ourInstance = new RSAEncrypter();

    static RSAEncrypter getInstance() {
        return ourInstance;
    }

    private RSAEncrypter() {
    }

    public byte[] encryptWithRSA(PublicKey aPublicKey, String textToEncrypt) throws Exception {
        Cipher rsa = Cipher.getInstance(getAlgorithm());
        rsa.init(Cipher.ENCRYPT_MODE, aPublicKey);
        // Uses the platform default charset.
        byte[] textToEncryptBytes = textToEncrypt.getBytes();
        byte[] codeByte = rsa.doFinal(textToEncryptBytes);
        return codeByte;
    }

    // Cipher transformation supplied by the native library.
    private native String getAlgorithm();

}
