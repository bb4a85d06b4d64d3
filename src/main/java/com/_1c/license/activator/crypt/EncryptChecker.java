package com._1c.license.activator.crypt;

import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.Signature;

/** Checks that the JDK offers the digest the Converter uses and the signature DigestValidator checks. */
public final class EncryptChecker {
	public void checkEncryption() throws CryptException {
		try {
			MessageDigest.getInstance(Converter.DIGEST);
			Signature.getInstance(DigestValidator.ALGORITHM);
		} catch (GeneralSecurityException e) {
			throw new CryptException("The required cryptography is not available", e);
		}
	}
}
