package com.taldevia.applicationmetamodel.model.entity.system.user;

/**
 * The status of a user.
 */
public enum UserStatus {

	ACTIVE,
	INACTIVE;

}
