package com.taldevia.applicationmetamodel.model.entity.system.dataevent;

/**
 * What a data event records: the creation, the update or the deletion of a data.
 */
public enum DataEventType {

	CREATE,
	UPDATE,
	DELETE;

}
