package com._1c.license.activator.ring;

import com._1c.g5.i18n.DefaultString;
import com._1c.g5.i18n.Localizable;
import com._1c.g5.i18n.LocalizableFactory;

abstract class LicenseDefaultProps {
	public static final String PIN_PARAM = GetLicenseCommand$GetLicenseCommand.瘄("");
	//Имена параметров
	public static final String REQUEST_PARAM = GetLicenseCommand$GetLicenseCommand.瘄("");
	public static final String LICENSE_PARAM = GetLicenseCommand$GetLicenseCommand.瘄("");
	public static final String NAME_PARAM = GetLicenseCommand$GetLicenseCommand.瘄("");

	//КС для проверки цифровой подписи
	public static final String SIGN_PUBLIC_KEY = GetLicenseCommand$GetLicenseCommand.瘄("");

	public static IMessagesList getMessages(){
		return IMessagesList.Messages;
	}

	private LicenseDefaultProps() {
	}

	@Localizable
	interface IMessagesList {
		IMessagesList Messages = (IMessagesList) LocalizableFactory.create(IMessagesList.class);


		@DefaultString("License response file downloaded.")
		String response_ok();

		@DefaultString("Gets a license response file from the Licensing Center using a license request file.")
		String description_acquire();

		@DefaultString("License acquired.")
		String license_received();

		@DefaultString("License added to the storage.")
		String license_added();

		@DefaultString("Gets a license from the Licensing Center.")
		String description_activate();

		@DefaultString("First name")
		String firstname_short();

		@DefaultString("Middle name")
		String middlename_short();

		@DefaultString("Last name")
		String lastname_short();

		@DefaultString("Email")
		String email_short();

		@DefaultString("Company")
		String enterprise_short();

		@DefaultString("Country")
		String country_short();

		@DefaultString("ZIP code")
		String zipCode_short();

		@DefaultString("Region/area")
		String state_short();

		@DefaultString("District")
		String area_short();

		@DefaultString("Town")
		String town_short();

		@DefaultString("Street")
		String street_short();

		@DefaultString("House")
		String house_short();

		@DefaultString("Building")
		String building_short();

		@DefaultString("Apartment/office")
		String apartment_short();

		@DefaultString("First name of the license owner.")
		String firstname();

		@DefaultString("Middle name of the license owner.")
		String middlename();

		@DefaultString("Last name of the license owner.")
		String lastname();

		@DefaultString("Email.")
		String email();

		@DefaultString("Company.")
		String enterprise();

		@DefaultString("Country.")
		String country();

		@DefaultString("ZIP code.")
		String zipCode();

		@DefaultString("Region, republic, territory, state, area, province, prefecture, or county.")
		String state();

		@DefaultString("District, region, county, or province.")
		String area();

		@DefaultString("Town")
		String town();

		@DefaultString("Street, lane, avenue, road, boulevard, square, or line.")
		String street();

		@DefaultString("House, building, block, or property.")
		String house();

		@DefaultString("Building or section.")
		String building();

		@DefaultString("Apartment, office, room, suite.")
		String apartment();

		@DefaultString("Distribution kit registration number")
		String serial_short();

		@DefaultString("Distribution kit registration number.")
		String serial();

		@DefaultString("PIN code.")
		String pin();

		@DefaultString("Old PIN code. It is required for license recovery.")
		String previousPin();

		@DefaultString("Generates a license based on a license request file and license response file.")
		String description_generate();

		@DefaultString("Gets a license file.")
		String description_get();

		@DefaultString("Adds a license file to the storage.")
		String description_put();

		@DefaultString("Full path to license request file.")
		String file_request();

		@DefaultString("Full path to license response file.")
		String file_response();

		@DefaultString("Full path to license file.")
		String file_license();

		@DefaultString("Gets product details and license details.")
		String description_info();

		@DefaultString("Owner details:")
		String customer_info();

		@DefaultString("Product details:")
		String box_info();

		@DefaultString("Description")
		String descr();

		@DefaultString("License generation date")
		String release_date();

		@DefaultString("Product code")
		String code();

		@DefaultString("License management utility.")
		String description_module();

		@DefaultString("Displays the list of stored licenses.")
		String description_list();

		@DefaultString("License request file generated.")
		String prepare_ok();

		@DefaultString("Prepares a license request file for sending to the Licensing Center.")
		String description_prepare();

		@DefaultString("License \"{0}\" removed from the storage.")
		String license_removed(String description);

		@DefaultString("License \"{0}\" is not removed from the storage.")
		String license_not_removed(String description);

		@DefaultString("Removes a license from the storage.")
		String description_remove();

		@DefaultString("License description.")
		String license_name();

		@DefaultString("Remove all the licenses for the specified name.")
		String remove_all();

		@DefaultString("Failed to get the data")
		String get_data_error();

		@DefaultString("License not found.")
		String license_not_found();

		@DefaultString("License check passed for the following license: \"{0}\".")
		String license_correct(String name);

		@DefaultString("License check passed for the following license.")
		String license_unknow_correct();

		@DefaultString("The input data is not a license.")
		String license_incorrect();

		@DefaultString("Hardware added: {0}")
		String added(String result);

		@DefaultString("Hardware removed: {0}")
		String removed(String result);

		@DefaultString("The license is not specified.")
		String license_not_set();

		@DefaultString("Performs a license check.")
		String description_validate();

		@DefaultString("License storage directory.")
		String path();

		@DefaultString("License digital signature error.")
		String digest_error();

		@DefaultString("License activation error.")
		String activate_exception();

		@DefaultString("Cannot get license response file from the Licensing Center.")
		String acquire_exception();

		@DefaultString("generate exception")
		String generate_exception();

		@DefaultString("Cannot generate license file.")
		String get_exception();

		@DefaultString("Cannot get license details.")
		String info_exception();

		@DefaultString("Cannot get the list of stored licenses.")
		String list_exception();

		@DefaultString("Cannot generate license request file.")
		String prepare_exception();

		@DefaultString("Cannot add license file to the  storage.")
		String put_exception();

		@DefaultString("Cannot remove license file from the storage.")
		String remove_exception();

		@DefaultString("License check failed.")
		String validate_exception();

		@DefaultString("{0} If not specified, the system will wait for user input.")
		String maybe_system_in(String descriptionPin);

		@DefaultString("Enter PIN code: ")
		String in_wait_pin();

		@DefaultString("Waiting for user input: ")
		String waiting_system_in();

		@DefaultString("{0} If the \"{1}\" option is not set, the command will wait for user input.")
		String use_system_in(String descriptionPin, String descriptionForce);

		@DefaultString("Ignores the errors of computer resources.")
		String force();


	}
}
