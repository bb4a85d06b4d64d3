// Stand-in for the host command-line framework's command base class (the real framework is not available here).
package com._1c.ring.framework.definition;

public abstract class Command<T> {
	public abstract T execute(CommandContext context) throws CommandFailedException;

	public abstract String getDescription();

	public abstract String getParameterDescription(String name);
}
