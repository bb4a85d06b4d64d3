package com._1c.license.activator.ring;

// The start: runs one command of the licence activator module from the command line.
public final class Main {
	private Main() {
	}

	public static void main(String[] args) {
		System.exit(new LicenseActivatorModule().run(args, System.out, System.err));
	}
}
