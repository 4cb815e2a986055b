package com.taldevia.applicationbackend.json;

import java.util.ArrayList;
import java.util.List;

/**
 * The list of entities that an "all" endpoint answers; written as a JSON array.
 *
 * @param <E> the entity.
 */
public class EntityList<E> extends ArrayList<E> {

	/** Internal variable for serialization process. */
	private static final long serialVersionUID = 1L;

	/**
	 * The constructor.
	 *
	 * @param someEntities the entities.
	 */
	public EntityList(List<E> someEntities) {
		super(someEntities);
	}

}
