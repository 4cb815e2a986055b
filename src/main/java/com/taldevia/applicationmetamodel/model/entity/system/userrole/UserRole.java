package com.taldevia.applicationmetamodel.model.entity.system.userrole;

/**
 * The roles that a user can hold.
 */
public enum UserRole {

	ADMIN,
	USER;

}
