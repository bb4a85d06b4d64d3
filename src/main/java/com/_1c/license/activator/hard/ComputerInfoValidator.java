/*
 * Collects the reasons computer data cannot identify a machine: an unknown host name, no MAC
 * address, or no disk.
 */
package com._1c.license.activator.hard;

import com.google.common.base.Strings;

import java.util.ArrayList;
import java.util.List;

/** Rejects computer data that cannot identify the computer. */
public final class ComputerInfoValidator {
	private final ComputerInfo info;

	public ComputerInfoValidator(ComputerInfo info) {
		this.info = info;
	}

	/**
	 * Returns every problem found, and an empty list when there are none. The macs and disks lists
	 * must be non-null.
	 */
	public List<String> validateSilent() {
		List<String> problems = new ArrayList<>();
		if (Strings.isNullOrEmpty(info.getHostName())) problems.add("The computer's host name is unknown.");
		if (info.getMacs().isEmpty()) problems.add("No network adapter with a hardware address was found.");
		if (info.getDisks().isEmpty()) problems.add("No disk was found.");
		return problems;
	}

	/**
	 * All problems are joined by single spaces into one exception message.
	 */
	public void validate() throws ComputerInfoException {
		List<String> problems = validateSilent();
		if (!problems.isEmpty()) throw new ComputerInfoException(String.join(" ", problems));
	}
}
