package com.taldevia.applicationmodel.model.entity;

/**
 * An entity of the application model.
 */
public class ModelEntity {

	/** The name of the entity. */
	private final String name;

	/**
	 * The constructor.
	 *
	 * @param aName the name of the entity.
	 */
	public ModelEntity(String aName) {
		this.name = aName;
	}

	/**
	 * @return the name of the entity.
	 */
	public String getName() {
		return this.name;
	}

}
