/*
 * Decrypts hex-encoded text with the PBEWithMD5AndDES algorithm. The last generated key and the
 * parameter spec are kept in static fields, so repeated calls with the same password skip key
 * generation. Only decryption is done here; the hex is decoded into bytes first, then the cipher
 * is initialised with the cached or new key and spec.
 */
package com.fenlalor.snappers.database;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.PBEParameterSpec;

public final class PbeCipher {
	/**
	 * The password that cachedKey was generated from; each call compares against it to decide
	 * whether the cached key still applies.
	 */
	private static String cachedPassword;
	private static SecretKey cachedKey;
	private static PBEParameterSpec cachedParams;
	private static final byte[] salt = new byte[] { 
		(byte)0x01, (byte)0x02, (byte)0x03, (byte)0x04, 
		(byte)0x05, (byte)0x06, (byte)0x07, (byte)0x08 };
	
	public static String decrypt(String password, String input)
			throws InvalidAlgorithmParameterException, InvalidKeyException,
			NoSuchAlgorithmException, InvalidKeySpecException,
			BadPaddingException, IllegalBlockSizeException,
			NoSuchPaddingException {
		// decode hex input into bytes
		byte data[] = new byte[input.length() / 2];
		// Two hex digits per byte; data receives the decoded ciphertext.
		for (int i = 0; i < data.length; i++)
			data[i] = Integer.valueOf(input.substring(i * 2, i * 2 + 2),
					16).byteValue();

		Cipher cipher = Cipher.getInstance("PBEWithMD5AndDES");
		SecretKey key;
		// A different password replaces both cached fields, so alternating between two passwords
		// regenerates the key on every call.
		if (cachedKey != null && cachedPassword.equals(password))
			key = cachedKey;
		else {
			cachedPassword = password;
			PBEKeySpec pbeKeySpec = new PBEKeySpec(password.toCharArray());
			SecretKeyFactory keyFac = SecretKeyFactory
					.getInstance("PBEWithMD5AndDES");
			key = keyFac.generateSecret(pbeKeySpec);
			cachedKey = key;
		}
		PBEParameterSpec pbeParamSpec;
		// The salt and the iteration count of 20 never change, so the spec is built on the first
		// call and reused after that.
		if (cachedParams != null)
			pbeParamSpec = cachedParams;
		else {
			pbeParamSpec = new PBEParameterSpec(salt, 20);
			cachedParams = pbeParamSpec;
		}
		cipher.init(Cipher.DECRYPT_MODE, key, pbeParamSpec);

		byte[] result = cipher.doFinal(data);
		return new String(result);
	}
	
}
