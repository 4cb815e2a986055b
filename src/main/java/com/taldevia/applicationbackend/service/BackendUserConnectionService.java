package com.taldevia.applicationbackend.service;

import com.taldevia.applicationbackend.domain.BackendUserConnectionEntity;
import com.taldevia.datatype.email.Email;

import org.springframework.data.repository.NoRepositoryBean;

/**
 * The service of the user connection entity.
 *
 * @param <C> the user connection entity.
 */
@NoRepositoryBean
public interface BackendUserConnectionService<C extends BackendUserConnectionEntity> extends BackendService<C> {

	/**
	 * @param aToken a token.
	 * @return the connection of that token, or <code>null</code>.
	 */
	C findByToken(String aToken);

	/**
	 * @param anUser the login of a user.
	 * @return the connection of that user, or <code>null</code>.
	 */
	C findByUser(Email anUser);

}
