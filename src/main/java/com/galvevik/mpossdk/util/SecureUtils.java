/*
 * AES encryption and decryption in ECB mode with no cipher padding. Encryption pads the data with
 * spaces itself, and decryption leaves those spaces in the returned string.
 */
package com.galvevik.mpossdk.util;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class SecureUtils
{

	public static byte[] encryptData(byte[] key, byte[] data) throws Exception
	{
		SecretKeySpec originalKey = new SecretKeySpec(key, "AES");
		byte[] originalData = null;
		// pad with spaces up to the next full 16-byte block
		int numberOfSpacesPadded = (16 - data.length % 16) % 16;
		// For example, 20 bytes gives (16 - 4) % 16 = 12 spaces and a 32-byte input, while 32
		// bytes gives 0; the outer % 16 stops a whole extra block being added.
		originalData = new byte[data.length + numberOfSpacesPadded];
		System.arraycopy(data, 0, originalData, 0, data.length);

		for (int i = 0; i < numberOfSpacesPadded; i++)
		{
			originalData[ (data.length +  i) ] = (byte) 32;
		}

		Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
		cipher.init(Cipher.ENCRYPT_MODE, originalKey);
		byte[] cipherText = cipher.doFinal(originalData);

		return cipherText;
	}

	public static String decrypt( byte[] key, byte [] encryptedData) throws Exception
	{
		SecretKeySpec originalKey = new SecretKeySpec(key, "AES");
		Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
		cipher.init(Cipher.DECRYPT_MODE, originalKey);
		// The input must be a whole number of 16-byte blocks, otherwise doFinal throws.
		byte[] plainData = cipher.doFinal(encryptedData);
		return new String(plainData, "windows-1256");
	}

}
