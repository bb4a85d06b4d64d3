package com._1c.license.activator.data;

import java.io.Serializable;
import java.util.Date;

/** The product details of a licence: description, generation date, kit serial and product code. */
public final class BoxInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	private final String descr, serial, code;
	private final Date releaseDate;

	public BoxInfo(String descr, Date releaseDate, String serial, String code) {
		this.descr = descr;
		this.releaseDate = releaseDate;
		this.serial = serial;
		this.code = code;
	}

	public String getDescr() { return descr; }
	public Date getReleaseDate() { return releaseDate; }
	public String getSerial() { return serial; }
	public String getCode() { return code; }
}
