/*
 * Verifies an RSA signature over the Java serialization of a licence request. The signed bytes
 * therefore have to match what ObjectOutputStream writes for an equal request. A missing input, a
 * bad key or a bad signature all return false instead of throwing; only a failure to serialize the
 * request throws.
 */
package com._1c.license.activator.crypt;

import com._1c.license.activator.data.LicenseRequest;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;

/** Checks a licence's signature over its request against the public key (Base64 X.509) it is given. */
public final class DigestValidator {
	static final String ALGORITHM = "SHA256withRSA";
	private final String key;

	public DigestValidator(String key) {
		this.key = key;
	}

	public boolean validate(LicenseRequest request, byte[] sign) throws CryptException, StreamException {
		if (request == null || sign == null || key == null || key.isEmpty()) return false;
		try {
			// The key is parsed again on every call. A malformed Base64 key raises
			// IllegalArgumentException, which the catch below turns into false.
			PublicKey publicKey = KeyFactory.getInstance("RSA")
					.generatePublic(new X509EncodedKeySpec(Base64.getMimeDecoder().decode(key)));
			Signature signature = Signature.getInstance(ALGORITHM);
			signature.initVerify(publicKey);
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
				out.writeObject(request);
			}
			signature.update(bytes.toByteArray());
			return signature.verify(sign);
		} catch (GeneralSecurityException | IllegalArgumentException e) {
			return false;
		} catch (IOException e) {
			throw new StreamException("Cannot read the request", e);
		}
	}
}
