package com.taldevia.applicationbackend.service;

import com.taldevia.applicationbackend.domain.BackendUserEntity;
import com.taldevia.datatype.email.Email;

import org.springframework.data.repository.NoRepositoryBean;

/**
 * The service of the user entity.
 *
 * @param <U> the user entity.
 */
@NoRepositoryBean
public interface BackendUserService<U extends BackendUserEntity> extends BackendService<U> {

	/**
	 * @param aLogin a login.
	 * @return the user of that login, or <code>null</code>.
	 */
	U findByLogin(Email aLogin);

}
