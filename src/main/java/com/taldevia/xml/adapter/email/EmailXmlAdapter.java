package com.taldevia.xml.adapter.email;

import com.taldevia.datatype.email.Email;

import javax.xml.bind.annotation.adapters.XmlAdapter;

/**
 * Writes an <code>Email</code> as its text, and reads it back.
 */
public class EmailXmlAdapter extends XmlAdapter<String, Email> {

	@Override
	public Email unmarshal(String aValue) {
		return aValue == null ? null : new Email(aValue);
	}

	@Override
	public String marshal(Email anEmail) {
		return anEmail == null ? null : anEmail.toString();
	}

}
