package com._1c.license.activator.ring;

abstract class LicenseDefaultProps {
	public static final String PIN_PARAM = GetLicenseCommand$GetLicenseCommand.瘄("");
	//Имена параметров
	public static final String REQUEST_PARAM = GetLicenseCommand$GetLicenseCommand.瘄("");
	public static final String LICENSE_PARAM = GetLicenseCommand$GetLicenseCommand.瘄("");
	public static final String NAME_PARAM = GetLicenseCommand$GetLicenseCommand.瘄("");

	//КС для проверки цифровой подписи
	public static final String SIGN_PUBLIC_KEY = GetLicenseCommand$GetLicenseCommand.瘄("");

	public static LicenseDefaultProps$IMessagesList getMessages(){
		return LicenseDefaultProps$IMessagesList.Messages;
	}

	private LicenseDefaultProps() {
	}
}
