package com.taldevia.datatype.util.checker;

import java.util.Objects;

/**
 * Compares integers.
 */
public class IntegerChecker {

	/** The single instance. */
	private static final IntegerChecker instance = new IntegerChecker();

	/**
	 * @return the single instance.
	 */
	public static IntegerChecker getInstance() {
		return instance;
	}

	/**
	 * @param aValue a value, or <code>null</code>.
	 * @param anOtherValue an other value, or <code>null</code>.
	 * @return <code>true</code> where both are equal or both <code>null</code>.
	 */
	public boolean isEquals(Integer aValue, Integer anOtherValue) {
		return Objects.equals(aValue, anOtherValue);
	}

}
