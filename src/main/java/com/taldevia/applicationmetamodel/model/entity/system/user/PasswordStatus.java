package com.taldevia.applicationmetamodel.model.entity.system.user;

/**
 * The status of a user's password.
 */
public enum PasswordStatus {

	VALID,
	EXPIRED;

}
