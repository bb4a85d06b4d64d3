/*
 * Unchecked exception that carries a message and, optionally, the cause it wraps.
 */
package com._1c.license.activator.file;

public class FileWriteException extends RuntimeException {
	public FileWriteException(String message) {
		super(message);
	}

	public FileWriteException(String message, Throwable cause) {
		super(message, cause);
	}
}
