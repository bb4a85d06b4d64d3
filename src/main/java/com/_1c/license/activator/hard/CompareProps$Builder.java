package com._1c.license.activator.hard;

/** Builds the CompareProps of a computer on an OS family. */
public final class CompareProps$Builder {
	private ComputerInfo info;
	private OsFamily family;

	public CompareProps$Builder computerInfo(ComputerInfo info, OsFamily family) {
		this.info = info;
		this.family = family;
		return this;
	}

	public CompareProps build() {
		return new CompareProps(info, family);
	}
}
