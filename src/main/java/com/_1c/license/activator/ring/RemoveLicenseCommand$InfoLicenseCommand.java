package com._1c.license.activator.ring;

// Holder of hidden strings: each method hands its argument to StringDecryptor.
final class RemoveLicenseCommand$InfoLicenseCommand {
	private RemoveLicenseCommand$InfoLicenseCommand() {
	}

	static String 돏(String value) {
		return StringDecryptor.decrypt(value);
	}

	static String decode(String value) {
		return StringDecryptor.decrypt(value);
	}

	static String decrypt(String value) {
		return StringDecryptor.decrypt(value);
	}
}
