package com.taldevia.datatype.email;

import java.io.Serializable;

/**
 * An e-mail address, kept as its text.
 */
public class Email implements Serializable {

	/** Internal variable for serialization process. */
	private static final long serialVersionUID = 1L;

	/** The text of the address. */
	private final String value;

	/**
	 * The constructor.
	 *
	 * @param aValue the text of the address.
	 */
	public Email(String aValue) {
		this.value = aValue;
	}

	@Override
	public boolean equals(Object anObject) {
		return anObject instanceof Email && value.equals(((Email) anObject).value);
	}

	@Override
	public int hashCode() {
		return value.hashCode();
	}

	/**
	 * @return the text of the address.
	 */
	@Override
	public String toString() {
		return value;
	}

}
