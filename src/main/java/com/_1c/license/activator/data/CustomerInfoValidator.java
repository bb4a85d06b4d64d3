/*
 * Rejects a customer whose required address fields are blank, one field at a time.
 */
package com._1c.license.activator.data;

import com.google.common.base.Strings;

/** Checks that the required customer fields (country, ZIP code, town, street) are filled. */
public final class CustomerInfoValidator {
	private final CustomerInfo customer;

	public CustomerInfoValidator(CustomerInfo customer) {
		this.customer = customer;
	}

	/**
	 * Checks the fields in a fixed order and stops at the first blank one, so each call reports at
	 * most one field.
	 */
	public void validateFields() throws CustomerInfoValidateException {
		check(customer.country, "country");
		check(customer.zipCode, "zip-code");
		check(customer.town, "town");
		check(customer.street, "street");
	}

	private static void check(String value, String field) throws CustomerInfoValidateException {
		// A value made only of whitespace counts as empty, e.g. "  " fails.
		if (Strings.isNullOrEmpty(value) || value.trim().isEmpty()) {
			throw new CustomerInfoValidateException("Required customer field is empty: " + field);
		}
	}
}
