package com.taldevia.taskmanagement.backend.service;

import com.taldevia.applicationbackend.service.BackendUserRoleService;
import com.taldevia.applicationmetamodel.annotation.clazz.AnnotationGeneratedClass;
import com.taldevia.applicationmetamodel.model.entity.system.userrole.UserRole;
import com.taldevia.taskmanagement.backend.domain.UserEntity;
import com.taldevia.taskmanagement.backend.domain.UserRoleEntity;

import java.util.List;

import org.springframework.core.Ordered;
import org.springframework.core.annotation.Order;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.query.Param;
import org.springframework.stereotype.Component;
import org.springframework.stereotype.Service;

/**
 * The service implementation of the entity <code>UserRole</code>.
 */
@AnnotationGeneratedClass
@Service
@Component("UserRoleService")
@Order(Ordered.HIGHEST_PRECEDENCE)
public interface UserRoleService extends BackendUserRoleService<UserEntity, UserRoleEntity> {

	/**
	 * Implements the query <code>findByParentUserAndRole</code>.
	 *
	 * @param aParentUser The given attribute <code>parentUser</code> of the entity <code>UserRole</code>.
	 * @param aRole The given attribute <code>role</code> of the entity <code>UserRole</code>.
	 * @return The searched entity or <code>null</code> if the entity has not been found.
	 */
    @Override
    UserRoleEntity findByParentUserAndRole(UserEntity aParentUser, UserRole aRole);

	/**
	 * Implements the query <code>FindByParentUser</code>.
	 *
	 * @param aParentUser the given parent instance.
	 * @return The list of queried elements.
	 */
    @Override
    @Query(value = "select data from UserRole data where data.parentUser.id = :#{#user.id}")
	List<UserRoleEntity> findByParentUser(@Param("user") UserEntity aParentUser);

}
