/*
 * Holds the identifying details of one computer and is Java-serializable, so it travels inside a
 * licence request. Equality compares every field by value, including the MAC and disk lists in
 * their order. The same entries in a different order therefore make two computers unequal.
 */
package com._1c.license.activator.hard;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

/** What identifies a computer: host name, OS, CPU, memory, network adapters' MAC addresses and disks. */
public final class ComputerInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	private final String hostName, os, cpu;
	/**
	 * Total physical memory in bytes, as HardInfo reads it.
	 */
	private final long memory;
	/**
	 * These lists are compared in order. HardInfo sorts both, so repeated reads of the same
	 * machine line up.
	 */
	private final List<String> macs, disks;

	public ComputerInfo(String hostName, String os, String cpu, long memory, List<String> macs, List<String> disks) {
		this.hostName = hostName;
		this.os = os;
		this.cpu = cpu;
		this.memory = memory;
		this.macs = macs;
		this.disks = disks;
	}

	public String getHostName() { return hostName; }
	public String getOs() { return os; }
	public String getCpu() { return cpu; }
	public long getMemory() { return memory; }
	public List<String> getMacs() { return macs; }
	public List<String> getDisks() { return disks; }

	@Override
	public boolean equals(Object other) {
		if (!(other instanceof ComputerInfo)) return false;
		ComputerInfo o = (ComputerInfo) other;
		return Objects.equals(hostName, o.hostName) && Objects.equals(os, o.os) && Objects.equals(cpu, o.cpu)
				&& memory == o.memory && Objects.equals(macs, o.macs) && Objects.equals(disks, o.disks);
	}

	@Override
	public int hashCode() {
		return Objects.hash(hostName, os, cpu, memory, macs, disks);
	}
}
