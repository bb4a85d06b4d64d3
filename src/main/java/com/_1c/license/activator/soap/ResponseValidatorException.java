/*
 * Checked exception whose message carries a Licensing Center refusal, HTTP error or connection
 * failure.
 */
package com._1c.license.activator.soap;

public class ResponseValidatorException extends Exception {
	public ResponseValidatorException(String message) {
		super(message);
	}

	public ResponseValidatorException(String message, Throwable cause) {
		super(message, cause);
	}
}
