// Stand-in for the host command-line framework's command failure (the real framework is not available here).
package com._1c.ring.framework.definition;

public class CommandFailedException extends RuntimeException {
	private final int code;

	public CommandFailedException(String message) {
		this(1, message, null);
	}

	public CommandFailedException(String message, Throwable cause) {
		this(1, message, cause);
	}

	public CommandFailedException(int code, String message) {
		this(code, message, null);
	}

	private CommandFailedException(int code, String message, Throwable cause) {
		super(message, cause);
		this.code = code;
	}

	public int getCode() {
		return code;
	}
}
