/*
 * Checked failure of the licence folder: unreadable, unwritable or undeletable files, or
 * non-licence text.
 */
package com._1c.license.activator.storage;

public class StorageException extends Exception {
	public StorageException(String message) {
		super(message);
	}

	public StorageException(String message, Throwable cause) {
		super(message, cause);
	}
}
