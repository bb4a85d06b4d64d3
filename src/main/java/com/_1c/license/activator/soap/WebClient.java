package com._1c.license.activator.soap;

import java.io.IOException;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

/**
 * Sends a licence request to the Licensing Center as a SOAP-style XML body and returns its answer text; an answer
 * with an HTTP error status is refused, with the server's reason where ResponseValidator finds a SOAP fault in it.
 * The server's address is the system property license.server.url.
 */
public final class WebClient {
	public String getLicense(String requestBase64) throws ResponseValidatorException {
		String url = System.getProperty("license.server.url");
		if (url == null || url.isEmpty()) {
			throw new ResponseValidatorException("The Licensing Center address (license.server.url) is not set.");
		}
		String body = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">"
				+ "<soap:Body><getLicense><request>" + requestBase64 + "</request></getLicense></soap:Body></soap:Envelope>";
		try {
			HttpResponse<String> response = HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(url))
					.header("Content-Type", "text/xml; charset=utf-8").POST(HttpRequest.BodyPublishers.ofString(body))
					.build(), HttpResponse.BodyHandlers.ofString());
			if (response.statusCode() / 100 != 2) {
				new ResponseValidator().validate(response.body());
				throw new ResponseValidatorException("The Licensing Center at " + url + " answered HTTP " + response.statusCode());
			}
			return response.body();
		} catch (IOException | IllegalArgumentException e) {
			throw new ResponseValidatorException("Cannot connect to the Licensing Center at " + url + ": " + e, e);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
			throw new ResponseValidatorException("Interrupted", e);
		}
	}
}
