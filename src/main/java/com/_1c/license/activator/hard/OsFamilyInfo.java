package com._1c.license.activator.hard;

import java.util.Locale;

/** Tells the family of this computer's OS from the os.name property. */
public final class OsFamilyInfo {
	public OsFamily getOsFamily() {
		String name = System.getProperty("os.name", "").toLowerCase(Locale.ROOT);
		if (name.startsWith("windows")) return OsFamily.WINDOWS;
		if (name.contains("linux")) return OsFamily.LINUX;
		if (name.startsWith("mac")) return OsFamily.MAC_OS;
		return OsFamily.OTHER;
	}
}
