package com._1c.license.activator.ring;

// Holder of hidden strings: each method hands its argument to StringDecryptor.
final class GetLicenseCommand$GetLicenseCommand {
	private GetLicenseCommand$GetLicenseCommand() {
	}

	static String 瘄(String value) {
		return StringDecryptor.decrypt(value);
	}

	static String decode(String value) {
		return StringDecryptor.decrypt(value);
	}
}
