// Stand-in for the host command-line framework's logger interface (the real framework is not available here).
package com._1c.ring.framework.definition;

public interface IFrameworkLogger {
	void warn(String message);

	void debug(String message);
}
