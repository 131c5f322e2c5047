package com.solsatra.android.ANMP.GloftPTHM.GLUtils;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts the query of the welcome and redirect URLs for their "data=" parameter: AES, then
 * URL-safe Base64.
 */
public class Encrypter {

	private static final byte[] KEY = "PTHM-welcome-key".getBytes();

	public static String crypt(String text) {
		try {
			Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
			cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY, "AES"));
			byte[] encrypted = cipher.doFinal(text.getBytes("UTF-8"));
			return Base64.encodeToString(encrypted, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
		} catch (Exception e) {
			return "";
		}
	}
}
