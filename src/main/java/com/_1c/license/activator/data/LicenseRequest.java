/*
 * Holds one licence request, built only through the nested Builder. The request is Java-serialized
 * both when it is encoded as Base64 text and when its signature is checked. Equality compares the
 * customer, both PIN codes, the time, the serial and the computer by value. A decoded request
 * therefore equals the request it was encoded from whenever each nested part also compares by
 * value.
 */
package com._1c.license.activator.data;

import com._1c.license.activator.hard.ComputerInfo;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Date;
import java.util.Objects;

/** A licence request: the customer, the PIN codes, the time, the kit's serial and this computer. */
public final class LicenseRequest implements Serializable {
	private static final long serialVersionUID = 1L;
	private final CustomerInfo customer;
	private final String pin, prevPin, serial;
	private final Date time;
	private final ComputerInfo computer;

	LicenseRequest(Builder b) {
		customer = b.customer;
		pin = b.pin;
		prevPin = b.prevPin;
		time = b.time;
		serial = b.serial;
		computer = b.computer;
	}

	public CustomerInfo getCustomer() { return customer; }
	public String getPin() { return pin; }
	public String getPrevPin() { return prevPin; }
	public Date getTime() { return time; }
	public String getSerial() { return serial; }
	public ComputerInfo getComputer() { return computer; }

	/**
	 * This fixed order defines both equality and hashing, so a new field must be added here to
	 * keep them consistent.
	 */
	private Object[] fields() {
		return new Object[] {customer, pin, prevPin, time, serial, computer};
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof LicenseRequest && Arrays.equals(fields(), ((LicenseRequest) other).fields());
	}

	@Override
	public int hashCode() {
		return Objects.hash(fields());
	}

	/** Builds a LicenseRequest. */
	public static final class Builder {
		/**
		 * Unset parts stay null, and build() performs no checks.
		 */
		CustomerInfo customer;
		String pin, prevPin, serial;
		Date time;
		ComputerInfo computer;

		public Builder customer(CustomerInfo value) { customer = value; return this; }
		public Builder pin(String value) { pin = value; return this; }
		public Builder prevPin(String value) { prevPin = value; return this; }
		public Builder time(Date value) { time = value; return this; }
		public Builder serial(String value) { serial = value; return this; }
		public Builder computer(ComputerInfo value) { computer = value; return this; }

		public LicenseRequest build() {
			return new LicenseRequest(this);
		}
	}
}
