package com.taldevia.applicationbackend.controller;

import java.util.Map;

import org.springframework.http.ResponseEntity;

/**
 * The answer of an operation: a message and its values.
 */
public class WSResponseStatus {

	/** The message. */
	private final String message;

	/** The values, by name. */
	private final Map<String, String> values;

	/**
	 * The constructor.
	 *
	 * @param aMessage the message.
	 * @param someValues the values, by name.
	 */
	public WSResponseStatus(String aMessage, Map<String, String> someValues) {
		this.message = aMessage;
		this.values = someValues;
	}

	/**
	 * @param aMessage the message.
	 * @param someValues the values, by name.
	 * @return the answer, with the status OK.
	 */
	public static ResponseEntity<WSResponseStatus> createResponseStatus(String aMessage, Map<String, String> someValues) {
		return ResponseEntity.ok(new WSResponseStatus(aMessage, someValues));
	}

	/**
	 * @return the message.
	 */
	public String getMessage() {
		return this.message;
	}

	/**
	 * @return the values, by name.
	 */
	public Map<String, String> getValues() {
		return this.values;
	}

}
