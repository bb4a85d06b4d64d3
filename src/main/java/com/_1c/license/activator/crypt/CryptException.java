/*
 * Unchecked error for a missing signature, damaged data or unavailable cryptography.
 */
package com._1c.license.activator.crypt;

public class CryptException extends RuntimeException {
	public CryptException(String message) {
		super(message);
	}

	public CryptException(String message, Throwable cause) {
		super(message, cause);
	}
}
