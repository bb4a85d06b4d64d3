/*
 * Logs an uncaught error at error level under the thread's name, together with its stack trace.
 */
package com._1c.license.activator.ring;

import org.slf4j.Logger;

// Logs what a thread of DefaultThreadFactory leaves uncaught.
final class LoggingUncaughtExceptionHandler implements Thread.UncaughtExceptionHandler {
	private final Logger logger;

	LoggingUncaughtExceptionHandler(Logger logger) {
		this.logger = logger;
	}

	@Override
	public void uncaughtException(Thread thread, Throwable error) {
		logger.error(thread.getName(), error);
	}
}
