/*
 * Encrypts bytes with an RSA public key given as Base64 X.509 data, one cipher block at a time.
 */
package com.evdazo.f3.android.util;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.security.KeyFactory;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class RSAUtils {

	/**
	 * 用Base64的X509公钥做RSA加密, 超过一块的数据分块加密后拼接
	 */
	public static byte[] encryptByPublicKey(byte[] data, String publicKey) throws Exception {
		RSAPublicKey key = (RSAPublicKey) KeyFactory.getInstance("RSA")
				.generatePublic(new X509EncodedKeySpec(Base64.decode(publicKey, Base64.DEFAULT)));
		Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
		cipher.init(Cipher.ENCRYPT_MODE, key);
		// PKCS#1 v1.5 padding takes 11 bytes per block, so a 1024-bit key of 128 bytes carries 117
		// data bytes; 124 bytes become two 128-byte blocks, and empty input gives empty output.
		int block = (key.getModulus().bitLength() + 7) / 8 - 11;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		for (int offset = 0; offset < data.length; offset += block) {
			out.write(cipher.doFinal(data, offset, Math.min(block, data.length - offset)));
		}
		return out.toByteArray();
	}
}
