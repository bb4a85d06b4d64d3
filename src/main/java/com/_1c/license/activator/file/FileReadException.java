/*
 * Unchecked exception that carries a message and, optionally, the cause it wraps.
 */
package com._1c.license.activator.file;

public class FileReadException extends RuntimeException {
	public FileReadException(String message) {
		super(message);
	}

	public FileReadException(String message, Throwable cause) {
		super(message, cause);
	}
}
