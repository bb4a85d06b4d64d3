/*
 * The OS families recognised; OTHER covers any name that is not matched.
 */
package com._1c.license.activator.hard;

public enum OsFamily {
	WINDOWS, LINUX, MAC_OS, OTHER
}
