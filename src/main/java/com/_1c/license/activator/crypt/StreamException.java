/*
 * Unchecked error for data that cannot be read or written, or that has the wrong type.
 */
package com._1c.license.activator.crypt;

public class StreamException extends RuntimeException {
	public StreamException(String message) {
		super(message);
	}

	public StreamException(String message, Throwable cause) {
		super(message, cause);
	}
}
