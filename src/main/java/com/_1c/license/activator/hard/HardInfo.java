/*
 * Gathers this computer's identity: host name, OS name and version, CPU architecture with
 * processor count, total memory, MAC addresses and disks. The two scans for MAC addresses and
 * disks run as tasks on the supplied executor. The remaining values are read on the calling
 * thread, and getComputerInfo then blocks until both tasks finish.
 */
package com._1c.license.activator.hard;

import java.io.IOException;
import java.lang.management.ManagementFactory;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.nio.file.FileStore;
import java.nio.file.FileSystems;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

/** Reads this computer's data through the JDK, the network adapters and disks on the given executor. */
public final class HardInfo {
	/**
	 * This class never shuts the executor down, so its owner manages the executor's lifecycle.
	 */
	private final ExecutorService executor;

	public HardInfo(ExecutorService executor) {
		this.executor = executor;
	}

	public ComputerInfo getComputerInfo() {
		Future<List<String>> macs = executor.submit(HardInfo::macs);
		Future<List<String>> disks = executor.submit(HardInfo::disks);
		String os = System.getProperty("os.name") + " " + System.getProperty("os.version");
		String cpu = System.getProperty("os.arch") + " x" + Runtime.getRuntime().availableProcessors();
		long memory = ((com.sun.management.OperatingSystemMXBean) ManagementFactory.getOperatingSystemMXBean())
				.getTotalMemorySize();
		try {
			// A failure inside either scan arrives as ExecutionException and is rethrown as
			// ComputerInfoException.
			return new ComputerInfo(hostName(), os, cpu, memory, macs.get(), disks.get());
		} catch (InterruptedException | ExecutionException e) {
			throw new ComputerInfoException("Cannot read the computer's data", e);
		}
	}

	private static String hostName() {
		try {
			return InetAddress.getLocalHost().getHostName();
		} catch (IOException e) {
			// A host name that cannot be resolved becomes null, which ComputerInfoValidator then
			// reports.
			return null;
		}
	}

	private static List<String> macs() throws IOException {
		List<String> result = new ArrayList<>();
		for (NetworkInterface adapter : Collections.list(NetworkInterface.getNetworkInterfaces())) {
			byte[] address = adapter.getHardwareAddress();
			if (address == null || address.length == 0 || adapter.isLoopback()) continue;
			StringBuilder mac = new StringBuilder();
			// Each byte becomes two upper-case hex digits, joined by hyphens, e.g. bytes 0x00 0x1A
			// 0x2B give 00-1A-2B.
			for (byte part : address) mac.append(mac.length() > 0 ? "-" : "").append(String.format("%02X", part));
			result.add(mac.toString());
		}
		// Sorting makes the list independent of the order in which adapters are enumerated, which
		// ComputerInfo equality depends on.
		Collections.sort(result);
		return result;
	}

	private static List<String> disks() throws IOException {
		List<String> result = new ArrayList<>();
		for (FileStore store : FileSystems.getDefault().getFileStores()) {
			try {
				// Only writable stores with a non-zero size are counted, each recorded as its name
				// followed by its total bytes.
				if (store.getTotalSpace() > 0 && !store.isReadOnly()) result.add(store.name() + " " + store.getTotalSpace());
			} catch (IOException e) {
				// a store that this user may not read, such as another user's mount, is left out
			}
		}
		Collections.sort(result);
		return result;
	}
}
