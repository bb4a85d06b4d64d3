/*
 * Flattens a ComputerInfo into a list of name and value resources, with one entry per MAC address
 * and per disk, and compares two such lists.
 */
package com._1c.license.activator.hard;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** The resources of one computer as compared on an OS family (names are case-insensitive on Windows). */
public final class CompareProps {
	private final List<CompResource> resources;

	CompareProps(ComputerInfo info, OsFamily family) {
		resources = new ArrayList<>();
		add("host", info.getHostName(), family);
		add("os", info.getOs(), family);
		add("cpu", info.getCpu(), family);
		add("memory", Long.toString(info.getMemory()), family);
		// Both lists must be non-null, because they are iterated directly.
		for (String mac : info.getMacs()) add("mac", mac, family);
		for (String disk : info.getDisks()) add("disk", disk, family);
	}

	private void add(String name, String value, OsFamily family) {
		resources.add(new CompResource(name,
				family == OsFamily.WINDOWS && value != null ? value.toLowerCase(Locale.ROOT) : value));
	}

	/**
	 * added holds what other has and this object lacks, and removed holds the reverse. removeAll
	 * drops every equal entry, so a duplicate on one side disappears when the other side has it
	 * just once. Example: this has mac A and mac B, other has mac B and mac C, so added is [C] and
	 * removed is [A].
	 */
	public ComparedComputerInfo getDiff(CompareProps other) {
		List<CompResource> added = new ArrayList<>(other.resources);
		added.removeAll(resources);
		List<CompResource> removed = new ArrayList<>(resources);
		removed.removeAll(other.resources);
		return new ComparedComputerInfo(added, removed);
	}

	/** Builds the CompareProps of a computer on an OS family. */
	public static final class Builder {
		private ComputerInfo info;
		private OsFamily family;

		public Builder computerInfo(ComputerInfo info, OsFamily family) {
			this.info = info;
			this.family = family;
			return this;
		}

		public CompareProps build() {
			return new CompareProps(info, family);
		}
	}
}
