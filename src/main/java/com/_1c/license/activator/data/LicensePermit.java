package com._1c.license.activator.data;

import java.io.Serializable;

/** A licence: the request it was issued for, the product details and the Licensing Center's signature. */
public final class LicensePermit implements Serializable {
	private static final long serialVersionUID = 1L;
	private final LicenseRequest request;
	private final BoxInfo box;
	private final byte[] sign;

	public LicensePermit(LicenseRequest request, BoxInfo box, byte[] sign) {
		this.request = request;
		this.box = box;
		this.sign = sign;
	}

	public LicenseRequest getRequest() { return request; }
	public BoxInfo getBox() { return box; }
	public byte[] getSign() { return sign; }
}
