/*
 * Holds a licence owner's name, contact details and address as fourteen final strings, filled only
 * through the nested Builder. The fields are package-private so that CustomerInfoValidator, in the
 * same package, reads them directly. Equality and hashing both go through fields(), which lists
 * the strings in one fixed order. Two customers are therefore equal when each field matches or
 * both are null.
 */
package com._1c.license.activator.data;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Objects;

/** The licence owner's details. */
public final class CustomerInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * Any field may be null, because neither the builder nor this constructor checks or trims the
	 * values.
	 */
	final String firstName, middleName, lastName, email, enterprise, country, zipCode, state, area, town, street,
			house, building, room;

	CustomerInfo(Builder b) {
		firstName = b.firstName;
		middleName = b.middleName;
		lastName = b.lastName;
		email = b.email;
		enterprise = b.enterprise;
		country = b.country;
		zipCode = b.zipCode;
		state = b.state;
		area = b.area;
		town = b.town;
		street = b.street;
		house = b.house;
		building = b.building;
		room = b.room;
	}

	public String getFirstName() { return firstName; }
	public String getMiddleName() { return middleName; }
	public String getLastName() { return lastName; }
	public String getEmail() { return email; }
	public String getEnterprise() { return enterprise; }
	public String getCountry() { return country; }
	public String getZipCode() { return zipCode; }
	public String getState() { return state; }
	public String getArea() { return area; }
	public String getTown() { return town; }
	public String getStreet() { return street; }
	public String getHouse() { return house; }
	public String getBuilding() { return building; }
	public String getRoom() { return room; }

	/**
	 * A new field must also be added here, or equals and hashCode will silently ignore it.
	 */
	private Object[] fields() {
		return new Object[] {firstName, middleName, lastName, email, enterprise, country, zipCode, state, area, town,
				street, house, building, room};
	}

	/**
	 * Arrays.equals compares the arrays element by element with equals, and treats two nulls as
	 * equal.
	 */
	@Override
	public boolean equals(Object other) {
		return other instanceof CustomerInfo && Arrays.equals(fields(), ((CustomerInfo) other).fields());
	}

	/**
	 * Objects.hash over this array gives the same value as Arrays.hashCode, which keeps it
	 * consistent with equals.
	 */
	@Override
	public int hashCode() {
		return Objects.hash(fields());
	}

	/** Builds a CustomerInfo field by field. */
	public static final class Builder {
		/**
		 * Unset fields stay null. A Builder can be reused, and each build() captures its values at
		 * the moment of the call.
		 */
		String firstName, middleName, lastName, email, enterprise, country, zipCode, state, area, town, street, house,
				building, room;

		public Builder firstName(String value) { firstName = value; return this; }
		public Builder middleName(String value) { middleName = value; return this; }
		public Builder lastName(String value) { lastName = value; return this; }
		public Builder email(String value) { email = value; return this; }
		public Builder enterprise(String value) { enterprise = value; return this; }
		public Builder country(String value) { country = value; return this; }
		public Builder zipCode(String value) { zipCode = value; return this; }
		public Builder state(String value) { state = value; return this; }
		public Builder area(String value) { area = value; return this; }
		public Builder town(String value) { town = value; return this; }
		public Builder street(String value) { street = value; return this; }
		public Builder house(String value) { house = value; return this; }
		public Builder building(String value) { building = value; return this; }
		public Builder room(String value) { room = value; return this; }

		public CustomerInfo build() {
			return new CustomerInfo(this);
		}
	}
}
