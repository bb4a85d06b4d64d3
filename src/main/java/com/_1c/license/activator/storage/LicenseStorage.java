/*
 * Stores each licence as its Base64 text in a .lic file of its own, and finds licences by decoding
 * every file with Converter and matching the description of its box. Adding decodes the text first
 * and refuses any text without a box. Listing, lookups and removal all rescan the folder in sorted
 * file-name order, with no index kept between calls. Several licences of one name can sit side by
 * side.
 */
package com._1c.license.activator.storage;

import com._1c.license.activator.crypt.Converter;
import com._1c.license.activator.data.LicensePermit;
import com._1c.license.activator.data.LicenseRequest;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/** Keeps licences as .lic files in a folder; a licence's name is its product description. */
public final class LicenseStorage {
	private static final String SUFFIX = ".lic";
	private final File folder;
	private final Converter converter = new Converter();

	public LicenseStorage(File folder) {
		this.folder = folder;
	}

	public void addLicense(LicenseRequest request, String activationCode) throws StorageException {
		addLicense(converter.getBase64License(request, activationCode));
	}

	public void addLicense(String license) throws StorageException {
		// Decoding comes before the folder is touched, so text that is refused leaves the storage
		// unchanged.
		if (converter.getLicensePermitFromBase64(license).getBox() == null) {
			throw new StorageException("The text holds no product details: it is not a license.");
		}
		try {
			Files.createDirectories(folder.toPath());
			// createTempFile picks a fresh random name, so adding the same licence twice makes two
			// files rather than overwriting one.
			File file = File.createTempFile("license-", SUFFIX, folder);
			Files.write(file.toPath(), license.trim().getBytes(StandardCharsets.UTF_8));
		} catch (IOException e) {
			throw new StorageException("Cannot write to the license storage " + folder, e);
		}
	}

	public List<LicensePermit> getLicenses() throws StorageException {
		List<LicensePermit> result = new ArrayList<>();
		// Every .lic file is decoded, and one unreadable file stops the whole listing with
		// StorageException.
		for (File file : files()) result.add(converter.getLicensePermitFromBase64(read(file)));
		return result;
	}

	public List<LicensePermit> getLicensesByName(String name) throws StorageException {
		List<LicensePermit> result = new ArrayList<>();
		for (LicensePermit permit : getLicenses()) if (hasName(permit, name)) result.add(permit);
		return result;
	}

	public List<String> getEncryptedLicensesByName(String name) throws StorageException {
		return new ArrayList<>(textsByName(name).values());
	}

	/** Removes the first licence of that name, or all of them; tells how many were removed. */
	public int removeLicense(String name, boolean all) throws StorageException {
		int removed = 0;
		for (File file : textsByName(name).keySet()) {
			// A failed delete throws at once, so files removed before it stay removed but their
			// count is not returned. A name that matches nothing gives 0.
			if (!file.delete()) throw new StorageException("Cannot remove " + file);
			removed++;
			if (!all) break;
		}
		return removed;
	}

	/** The files of the licences of that name, in storage order, each with its text. */
	private Map<File, String> textsByName(String name) throws StorageException {
		Map<File, String> result = new LinkedHashMap<>();
		for (File file : files()) {
			String text = read(file);
			if (hasName(converter.getLicensePermitFromBase64(text), name)) result.put(file, text);
		}
		return result;
	}

	private static boolean hasName(LicensePermit permit, String name) {
		// A licence without a box never matches, not even a null name. With a box, a null
		// description matches only a null name.
		return permit.getBox() != null && Objects.equals(permit.getBox().getDescr(), name);
	}

	private List<File> files() {
		// listFiles gives null when the folder is missing or is not a directory, which this treats
		// as an empty storage.
		File[] files = folder.listFiles((dir, file) -> file.endsWith(SUFFIX));
		if (files == null) return new ArrayList<>();
		// Sorting is by path, and the names are random, so the "first" licence that removeLicense
		// takes is the lowest file name, not the oldest one.
		Arrays.sort(files);
		return Arrays.asList(files);
	}

	private static String read(File file) throws StorageException {
		try {
			return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
		} catch (IOException e) {
			throw new StorageException("Cannot read " + file, e);
		}
	}
}
