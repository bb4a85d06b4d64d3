package com._1c.license.activator.hard;

import java.util.List;

/** The resources that another computer has beyond this one (added) and lacks (removed). */
public final class ComparedComputerInfo {
	private final List<CompResource> added, removed;

	ComparedComputerInfo(List<CompResource> added, List<CompResource> removed) {
		this.added = added;
		this.removed = removed;
	}

	public List<CompResource> getAdded() { return added; }
	public List<CompResource> getRemoved() { return removed; }
}
