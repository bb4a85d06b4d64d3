package com._1c.license.activator.data;

/** Builds a CustomerInfo field by field. */
public final class CustomerInfo$Builder {
	String firstName, middleName, lastName, email, enterprise, country, zipCode, state, area, town, street, house,
			building, room;

	public CustomerInfo$Builder firstName(String value) { firstName = value; return this; }
	public CustomerInfo$Builder middleName(String value) { middleName = value; return this; }
	public CustomerInfo$Builder lastName(String value) { lastName = value; return this; }
	public CustomerInfo$Builder email(String value) { email = value; return this; }
	public CustomerInfo$Builder enterprise(String value) { enterprise = value; return this; }
	public CustomerInfo$Builder country(String value) { country = value; return this; }
	public CustomerInfo$Builder zipCode(String value) { zipCode = value; return this; }
	public CustomerInfo$Builder state(String value) { state = value; return this; }
	public CustomerInfo$Builder area(String value) { area = value; return this; }
	public CustomerInfo$Builder town(String value) { town = value; return this; }
	public CustomerInfo$Builder street(String value) { street = value; return this; }
	public CustomerInfo$Builder house(String value) { house = value; return this; }
	public CustomerInfo$Builder building(String value) { building = value; return this; }
	public CustomerInfo$Builder room(String value) { room = value; return this; }

	public CustomerInfo build() {
		return new CustomerInfo(this);
	}
}
