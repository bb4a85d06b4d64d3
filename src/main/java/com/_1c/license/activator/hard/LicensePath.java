package com._1c.license.activator.hard;

import java.io.File;

/** The default licence storage folder: under the user's home (APPDATA on Windows). */
public final class LicensePath {
	public File getPath() {
		String base = new OsFamilyInfo().getOsFamily() == OsFamily.WINDOWS && System.getenv("APPDATA") != null
				? System.getenv("APPDATA") : System.getProperty("user.home");
		return new File(new File(base, ".1c-licenses"), "licenses");
	}
}
