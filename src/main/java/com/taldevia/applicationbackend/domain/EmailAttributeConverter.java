/*
 * Stores each Email attribute in one text column and reads it back from that text, applied
 * automatically to every Email attribute; null stays null both ways.
 */
package com.taldevia.applicationbackend.domain;

import com.taldevia.datatype.email.Email;

import javax.persistence.AttributeConverter;
import javax.persistence.Converter;

/**
 * Stores an <code>Email</code> as its text, in one column.
 */
@Converter(autoApply = true)
public class EmailAttributeConverter implements AttributeConverter<Email, String> {

	@Override
	public String convertToDatabaseColumn(Email anEmail) {
		return anEmail == null ? null : anEmail.toString();
	}

	@Override
	public Email convertToEntityAttribute(String aValue) {
		return aValue == null ? null : new Email(aValue);
	}

}
