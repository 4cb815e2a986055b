package com.taldevia.util.collection;

import java.util.Collection;

/**
 * Helpers for collections.
 */
public class CollectionUtil {

	/**
	 * @param aCollection a collection, or <code>null</code>.
	 * @return <code>true</code> where the collection is <code>null</code> or empty.
	 */
	public static boolean isEmptyOrNull(Collection<?> aCollection) {
		return aCollection == null || aCollection.isEmpty();
	}

}
