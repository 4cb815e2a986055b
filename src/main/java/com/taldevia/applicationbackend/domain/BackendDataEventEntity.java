package com.taldevia.applicationbackend.domain;

import com.taldevia.applicationmetamodel.model.entity.system.dataevent.DataEventType;

/**
 * The base of the entity that records a change of a data.
 */
public abstract class BackendDataEventEntity extends BackendEntity {

	/** Internal variable for serialization process. */
	private static final long serialVersionUID = 1L;

	/**
	 * @param aDataId the id of the changed data.
	 */
	public abstract void setDataId(Integer aDataId);

	/**
	 * @param aDataName the entity name of the changed data.
	 */
	public abstract void setDataName(String aDataName);

	/**
	 * @param aKey the unique key of the event.
	 */
	public abstract void setKey(String aKey);

	/**
	 * @param aTime the moment of the change, as ISO-8601 text.
	 */
	public abstract void setTime(String aTime);

	/**
	 * @param aType the type of the change.
	 */
	public abstract void setType(DataEventType aType);

}
