/*
 * Encodes and decodes licence requests and licences as Base64 text, and builds a licence from a
 * request plus an activation code. The request and licence encoders both go through encode, and
 * both decoders go through decode. The flags byte that encode writes first is the only thing that
 * tells decode whether to gunzip the payload and whether the last 32 bytes are a digest to check.
 * getLicensePermitFromBase64 also accepts a bare request and returns a permit with no box and no
 * signature.
 */
package com._1c.license.activator.crypt;

import com._1c.license.activator.data.BoxInfo;
import com._1c.license.activator.data.LicensePermit;
import com._1c.license.activator.data.LicenseRequest;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.StringReader;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.Properties;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * Turns requests and licences to Base64 text and back: a flags byte, the serialized object (gzip-compressed when
 * asked) and, when asked, its SHA-256 digest. An activation code is properties text: code, descr and sign (Base64).
 */
public final class Converter {
	static final String DIGEST = "SHA-256";
	/**
	 * These are bit values inside the flags byte and can be combined, e.g. 3 means the payload is
	 * both compressed and digested.
	 */
	private static final int COMPRESSED = 1, DIGESTED = 2;

	public String getBase64FromLicenseRequest(LicenseRequest request, boolean compress, boolean digest) {
		return encode(request, compress, digest);
	}

	public LicenseRequest getLicenseRequestFromBase64(String text) {
		Object value = decode(text);
		if (!(value instanceof LicenseRequest)) throw new StreamException("The input data is not a license request.");
		return (LicenseRequest) value;
	}

	/**
	 * Reads the activation code as properties text. A missing code or descr ends up as null in the
	 * box, but a missing sign is rejected. The box takes the request's serial and the current
	 * date, and the licence is always written compressed and digested.
	 */
	public String getBase64License(LicenseRequest request, String activationCode) {
		Properties answer = new Properties();
		try {
			answer.load(new StringReader(activationCode));
		} catch (IOException | IllegalArgumentException e) {
			throw new StreamException("Cannot read the activation code", e);
		}
		String sign = answer.getProperty("sign");
		if (sign == null) throw new CryptException("The activation code has no signature.");
		BoxInfo box = new BoxInfo(answer.getProperty("descr"), new Date(), request.getSerial(), answer.getProperty("code"));
		return encode(new LicensePermit(request, box, Base64.getMimeDecoder().decode(sign)), true, true);
	}

	public LicensePermit getLicensePermitFromBase64(String text) {
		Object value = decode(text);
		// A bare request becomes a permit whose box and signature are null, so callers must allow
		// for null in both.
		if (value instanceof LicenseRequest) return new LicensePermit((LicenseRequest) value, null, null);
		if (!(value instanceof LicensePermit)) throw new StreamException("The input data is not a license.");
		return (LicensePermit) value;
	}

	private static String encode(Object value, boolean compress, boolean digest) {
		try {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			bytes.write((compress ? COMPRESSED : 0) | (digest ? DIGESTED : 0));
			ByteArrayOutputStream payload = new ByteArrayOutputStream();
			OutputStream out = compress ? new GZIPOutputStream(payload) : payload;
			try (ObjectOutputStream objects = new ObjectOutputStream(out)) {
				objects.writeObject(value);
			}
			bytes.write(payload.toByteArray());
			// The digest covers the payload after compression and excludes the flags byte, which
			// is exactly the range decode hashes again.
			if (digest) bytes.write(MessageDigest.getInstance(DIGEST).digest(payload.toByteArray()));
			return Base64.getEncoder().encodeToString(bytes.toByteArray());
		} catch (IOException | NoSuchAlgorithmException e) {
			throw new StreamException("Cannot write the data", e);
		}
	}

	private static Object decode(String text) {
		try {
			// The MIME decoder skips line breaks and other characters outside the Base64 alphabet,
			// so wrapped or pasted text still decodes.
			byte[] bytes = Base64.getMimeDecoder().decode(text.trim());
			if (bytes.length == 0) throw new StreamException("The input data is empty.");
			// The byte is read as a signed value, but only the two low bits are ever tested.
			int flags = bytes[0];
			int end = bytes.length;
			if ((flags & DIGESTED) != 0) {
				// A SHA-256 digest is 32 bytes. Together with the flags byte, a digested input
				// shorter than 33 bytes is rejected, e.g. 20 bytes gives end = -12.
				end -= 32;
				if (end < 1) throw new CryptException("The input data is damaged.");
				byte[] payload = Arrays.copyOfRange(bytes, 1, end);
				// isEqual takes the same time wherever the two arrays first differ.
				if (!MessageDigest.isEqual(MessageDigest.getInstance(DIGEST).digest(payload),
						Arrays.copyOfRange(bytes, end, bytes.length))) {
					throw new CryptException("The input data is damaged.");
				}
			}
			// Starts at offset 1 to skip the flags byte and reads end - 1 bytes, so it stops
			// before any digest.
			InputStream in = new ByteArrayInputStream(bytes, 1, end - 1);
			try (ObjectInputStream objects = new ObjectInputStream((flags & COMPRESSED) != 0 ? new GZIPInputStream(in) : in)) {
				return objects.readObject();
			}
		} catch (IOException | ClassNotFoundException | IllegalArgumentException | NoSuchAlgorithmException e) {
			throw new StreamException("Cannot read the data", e);
		}
	}
}
