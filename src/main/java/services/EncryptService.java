/*
 * Keeps one shared Jasypt password-based string encryptor, keyed from the forgot-password config
 * value, that writes hex text; decrypt logs any failure and returns null instead of throwing.
 */
package services;

import org.jasypt.encryption.pbe.StandardPBEStringEncryptor;

import play.Logger;

import utils.Utils;

public class EncryptService {
	static StandardPBEStringEncryptor pbeEncryptor = new StandardPBEStringEncryptor();
	static String password = String.valueOf(ConfigService.ForgotPassword.encryptionPassword);
	
	static {
		pbeEncryptor.setPassword(password);
		pbeEncryptor.setStringOutputType("hexadecimal");
	}
	
	public static String encrypt(String message) {
		return pbeEncryptor.encrypt(message);
		
	}
	
	public static String decrypt(String message) {
		try {
			return pbeEncryptor.decrypt(message);
		} catch(Exception e) {
			Logger.error(Utils.stackTraceToString(e));
		}

		return null;
		
	}
}
