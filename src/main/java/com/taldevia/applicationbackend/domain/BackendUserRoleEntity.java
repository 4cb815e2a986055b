package com.taldevia.applicationbackend.domain;

import com.taldevia.applicationmetamodel.model.entity.system.userrole.UserRole;

/**
 * The base of the entity that gives a role to a user.
 */
public abstract class BackendUserRoleEntity extends BackendEntity {

	/** Internal variable for serialization process. */
	private static final long serialVersionUID = 1L;

	/**
	 * @return the user who holds the role.
	 */
	public abstract BackendUserEntity getParentUser();

	/**
	 * @return the role.
	 */
	public abstract UserRole getRole();

	/**
	 * @param aRole the role.
	 */
	public abstract void setRole(UserRole aRole);

}
