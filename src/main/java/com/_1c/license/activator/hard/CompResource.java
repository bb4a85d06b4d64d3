/*
 * One name and value pair compared between two computers. Equality and hashing use both parts, and
 * the value may be null.
 */
package com._1c.license.activator.hard;

import java.util.Objects;

/** One compared computer resource: its kind (name) and value. */
public final class CompResource {
	private final String name, value;

	public CompResource(String name, String value) {
		this.name = name;
		this.value = value;
	}

	public String getName() { return name; }
	public String getValue() { return value; }

	@Override
	public boolean equals(Object other) {
		// name must not be null here, while value may be.
		return other instanceof CompResource && name.equals(((CompResource) other).name)
				&& Objects.equals(value, ((CompResource) other).value);
	}

	@Override
	public int hashCode() {
		return Objects.hash(name, value);
	}
}
