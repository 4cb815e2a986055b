package com.taldevia.applicationbackend.domain;

import com.taldevia.datatype.email.Email;

/**
 * The base of the entity that ties a token to the login of a connected user.
 */
public abstract class BackendUserConnectionEntity extends BackendEntity {

	/** Internal variable for serialization process. */
	private static final long serialVersionUID = 1L;

	/**
	 * @return the token.
	 */
	public abstract String getToken();

	/**
	 * @param aToken the token.
	 */
	public abstract void setToken(String aToken);

	/**
	 * @return the login of the connected user.
	 */
	public abstract Email getUser();

	/**
	 * @param anUser the login of the connected user.
	 */
	public abstract void setUser(Email anUser);

}
