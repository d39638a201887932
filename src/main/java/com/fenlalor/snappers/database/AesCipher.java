/*
 * encrypt and decrypt each rebuild the key from the password on every call, so decrypting needs
 * the same password that encrypted. encrypt turns the input into bytes, encrypts them and
 * hex-encodes the result. decrypt parses the hex back into bytes, decrypts them and rebuilds the
 * string.
 */
package com.fenlalor.snappers.database;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

/*
 * AES encryption with a key derived from a password string;
 * the encrypted data is exchanged as a hex string.
 */

public final class AesCipher {

    /***
     * Derives a 128-bit AES key from the given password bytes.
     */
	private static byte[] deriveKey(byte[] password) throws NoSuchAlgorithmException {
		KeyGenerator generator = KeyGenerator.getInstance("AES");
		SecureRandom random = SecureRandom.getInstance("SHA1PRNG");
		random.setSeed(password);
		generator.init(128, random);	// this forces a 16 byte key
		SecretKey key = generator.generateKey();
		return key.getEncoded();
    }

    /**
     * Writes two uppercase hex digits per byte, high nibble first; a null array gives an empty
     * string.
     */
    private static String toHex(byte[] data) {
		if (data != null) {
		    StringBuffer buff = new StringBuffer(data.length * 2); // has to be even number of hex digits
		    for (int i = 0; i < data.length; i++) {
			int v = 0x00;
			v += data[i];
			// Sign extension only sets bits above bit 7, so the mask still yields the right
			// nibble. Byte -1 gives v = -1, and (-1 >> 4) & 0xF is 15, so 0xFF encodes as FF.
			v = (v >> 4) & 0xF;
			buff.append("0123456789ABCDEF".charAt(v));
			v = 0x00;
			v += data[i];
			v = v & 0xF;
			buff.append("0123456789ABCDEF".charAt(v));
		    }
		    return(buff.toString());
		}
		return (""); 
    }

    public static String encrypt(String password, String input) 
    		throws InvalidKeyException, NoSuchAlgorithmException, 
    		BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
		byte keyBytes[] = deriveKey(password.getBytes());
		// Both directions use the platform default charset, and decrypt rebuilds the text with new
		// String. The round trip therefore matches only where that charset is the same.
		byte bytes[] = input.getBytes();
		
		SecretKeySpec key = new SecretKeySpec(keyBytes, "AES");
		Cipher cipher = Cipher.getInstance("AES");
		cipher.init(Cipher.ENCRYPT_MODE, key);
		byte result[] = cipher.doFinal(bytes);
		return AesCipher.toHex(result);
    }

    public static String decrypt(String password, String input) 
    		throws InvalidKeyException, NoSuchAlgorithmException, 
    		BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
		byte keyBytes[] = deriveKey(password.getBytes());

		// Two hex digits make one byte, and an odd final digit is ignored. Integer.valueOf("FF",
		// 16) is 255, and byteValue turns it back into -1.
		byte data[] = new byte[input.length() / 2];
		for (int i = 0; i < data.length; i++)
		    data[i] = Integer.valueOf(
	    		input.substring(i * 2, i * 2 + 2), 16
			).byteValue();
		
		SecretKeySpec key = new SecretKeySpec(keyBytes, "AES");
		Cipher cipher = Cipher.getInstance("AES");
		cipher.init(Cipher.DECRYPT_MODE, key);
		byte result[] = cipher.doFinal(data);
		return new String(result);
    }
    
}
