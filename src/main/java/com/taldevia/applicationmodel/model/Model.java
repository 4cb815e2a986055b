package com.taldevia.applicationmodel.model;

import com.taldevia.applicationmodel.model.entity.ModelEntity;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The application model: its entities by name.
 */
public class Model {

	/** The single instance. */
	private static final Model instance = new Model();

	/** The entities by name. */
	private final Map<String, ModelEntity> entities = new ConcurrentHashMap<String, ModelEntity>();

	/**
	 * @return the single instance of the model.
	 */
	public static Model getInstance() {
		return instance;
	}

	/**
	 * @param anEntityName the name of an entity.
	 * @return the entity of that name.
	 */
	public ModelEntity getEntity(String anEntityName) {
		return entities.computeIfAbsent(anEntityName, ModelEntity::new);
	}

}
