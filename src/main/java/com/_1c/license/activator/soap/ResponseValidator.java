package com._1c.license.activator.soap;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Refuses an empty answer or a SOAP fault of the Licensing Center, with the server's reason. */
public final class ResponseValidator {
	private static final Pattern FAULT = Pattern.compile("<(?:\\w+:)?faultstring>(.*?)</(?:\\w+:)?faultstring>", Pattern.DOTALL);

	public void validate(String answer) throws ResponseValidatorException {
		if (answer == null || answer.trim().isEmpty()) {
			throw new ResponseValidatorException("The Licensing Center sent an empty answer.");
		}
		Matcher fault = FAULT.matcher(answer);
		if (fault.find()) throw new ResponseValidatorException(fault.group(1).trim());
		if (answer.contains("Fault>")) throw new ResponseValidatorException(answer.trim());
	}
}
