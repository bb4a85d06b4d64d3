package com._1c.license.activator.data;

import com._1c.license.activator.hard.ComputerInfo;

import java.util.Date;

/** Builds a LicenseRequest. */
public final class LicenseRequest$Builder {
	CustomerInfo customer;
	String pin, prevPin, serial;
	Date time;
	ComputerInfo computer;

	public LicenseRequest$Builder customer(CustomerInfo value) { customer = value; return this; }
	public LicenseRequest$Builder pin(String value) { pin = value; return this; }
	public LicenseRequest$Builder prevPin(String value) { prevPin = value; return this; }
	public LicenseRequest$Builder time(Date value) { time = value; return this; }
	public LicenseRequest$Builder serial(String value) { serial = value; return this; }
	public LicenseRequest$Builder computer(ComputerInfo value) { computer = value; return this; }

	public LicenseRequest build() {
		return new LicenseRequest(this);
	}
}
