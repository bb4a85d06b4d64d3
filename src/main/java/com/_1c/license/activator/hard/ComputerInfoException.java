/*
 * Unchecked error for computer data that cannot be read or that identifies nothing.
 */
package com._1c.license.activator.hard;

public class ComputerInfoException extends RuntimeException {
	public ComputerInfoException(String message) {
		super(message);
	}

	public ComputerInfoException(String message, Throwable cause) {
		super(message, cause);
	}
}
