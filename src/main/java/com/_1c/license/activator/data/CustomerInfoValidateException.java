/*
 * Checked error naming a required customer field that was found empty.
 */
package com._1c.license.activator.data;

public class CustomerInfoValidateException extends Exception {
	public CustomerInfoValidateException(String message) {
		super(message);
	}

	public CustomerInfoValidateException(String message, Throwable cause) {
		super(message, cause);
	}
}
