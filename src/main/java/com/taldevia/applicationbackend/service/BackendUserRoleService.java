package com.taldevia.applicationbackend.service;

import com.taldevia.applicationbackend.domain.BackendUserEntity;
import com.taldevia.applicationbackend.domain.BackendUserRoleEntity;
import com.taldevia.applicationmetamodel.model.entity.system.userrole.UserRole;

import java.util.List;

import org.springframework.data.repository.NoRepositoryBean;

/**
 * The service of the user role entity.
 *
 * @param <U> the user entity.
 * @param <R> the user role entity.
 */
@NoRepositoryBean
public interface BackendUserRoleService<U extends BackendUserEntity, R extends BackendUserRoleEntity> extends BackendService<R> {

	/**
	 * @param aParentUser a user.
	 * @param aRole a role.
	 * @return the role of that user, or <code>null</code>.
	 */
	R findByParentUserAndRole(U aParentUser, UserRole aRole);

	/**
	 * @param aParentUser a user.
	 * @return the roles of that user.
	 */
	List<R> findByParentUser(U aParentUser);

}
