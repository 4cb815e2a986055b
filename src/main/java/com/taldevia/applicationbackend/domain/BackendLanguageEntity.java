package com.taldevia.applicationbackend.domain;

/**
 * The base of the language entity.
 */
public abstract class BackendLanguageEntity extends BackendEntity {

	/** Internal variable for serialization process. */
	private static final long serialVersionUID = 1L;

}
