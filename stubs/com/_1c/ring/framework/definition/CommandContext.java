// Stand-in for the host command-line framework's command context (the real framework is not available here).
package com._1c.ring.framework.definition;

import org.slf4j.Logger;

public class CommandContext {
	private final IFrameworkLogger logger;

	public CommandContext(Logger logger) {
		this.logger = new IFrameworkLogger() {
			public void warn(String message) {
				logger.warn(message);
			}

			public void debug(String message) {
				logger.debug(message);
			}
		};
	}

	public IFrameworkLogger getLogger() {
		return logger;
	}
}
