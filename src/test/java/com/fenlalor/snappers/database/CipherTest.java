/*
 * Round-trips both ciphers' public decrypt calls. AesCipher is checked against its own encrypt.
 * For PbeCipher, text is encrypted here with the JDK's PBEWithMD5AndDES, a fixed salt and 20
 * iterations, hex-encoded and then decrypted. Conscrypt is turned off so the JVM's providers serve
 * these calls.
 */
package com.fenlalor.snappers.database;

import static org.junit.Assert.assertEquals;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.PBEParameterSpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;

/**
 * The ciphers' public calls; AesCipher's seeded SHA1PRNG key needs the JVM's provider, not Conscrypt.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class CipherTest {

    @Test
    public void ciphersDecryptWhatWasEncrypted() throws Exception {
        assertEquals("level data", AesCipher.decrypt("key", AesCipher.encrypt("key", "level data")));
        Cipher pbe = Cipher.getInstance("PBEWithMD5AndDES");
        pbe.init(Cipher.ENCRYPT_MODE,
                SecretKeyFactory.getInstance("PBEWithMD5AndDES").generateSecret(new PBEKeySpec("secret".toCharArray())),
                new PBEParameterSpec(new byte[] {1, 2, 3, 4, 5, 6, 7, 8}, 20));
        StringBuilder hex = new StringBuilder();
        // Each byte becomes two upper-case hex digits, the form PbeCipher.decrypt is given here.
        for (byte b : pbe.doFinal("pack 3".getBytes())) hex.append(String.format("%02X", b));
        assertEquals("pack 3", PbeCipher.decrypt("secret", hex.toString()));
    }
}
