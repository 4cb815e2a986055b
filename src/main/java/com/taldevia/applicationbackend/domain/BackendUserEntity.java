package com.taldevia.applicationbackend.domain;

import com.taldevia.datatype.email.Email;

import java.util.Set;

/**
 * The base of the user entity.
 */
public abstract class BackendUserEntity extends BackendEntity {

	/** Internal variable for serialization process. */
	private static final long serialVersionUID = 1L;

	/**
	 * @return the login.
	 */
	public abstract Email getLogin();

	/**
	 * @param aLogin the login.
	 */
	public abstract void setLogin(Email aLogin);

	/**
	 * @return the password, as it is stored.
	 */
	public abstract String getPassword();

	/**
	 * @param aPassword the password.
	 */
	public abstract void setPassword(String aPassword);

	/**
	 * @return the language of the user.
	 */
	public abstract BackendLanguageEntity getLanguage();

	/**
	 * @return a new role, added to the user's roles.
	 * @throws Exception the exception.
	 */
	public abstract BackendUserRoleEntity createRolesItem() throws Exception;

	/**
	 * @return the roles of the user.
	 */
	public abstract Set<? extends BackendUserRoleEntity> getRoles();

}
