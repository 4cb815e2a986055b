package com.taldevia.taskmanagement.backend.service;

import com.taldevia.applicationbackend.service.BackendUserService;
import com.taldevia.applicationmetamodel.annotation.clazz.AnnotationGeneratedClass;
import com.taldevia.datatype.email.Email;
import com.taldevia.taskmanagement.backend.domain.LanguageEntity;
import com.taldevia.taskmanagement.backend.domain.UserEntity;

import java.util.List;

import org.springframework.core.Ordered;
import org.springframework.core.annotation.Order;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.query.Param;
import org.springframework.stereotype.Component;
import org.springframework.stereotype.Service;

/**
 * The service implementation of the entity <code>User</code>.
 */
@AnnotationGeneratedClass
@Service
@Component("UserService")
@Order(Ordered.HIGHEST_PRECEDENCE)
public interface UserService extends BackendUserService<UserEntity> {

	/**
	 * Implements the query <code>findByLogin</code>.
	 *
	 * @param aLogin The given attribute <code>Login</code> of the entity <code>User</code>.
	 * @return The searched entity or <code>null</code> if the entity has not been found.
	 */
    @Override
    UserEntity findByLogin(Email aLogin);

    /**
     * This query selects the entities <code>User</code> that are connected to the given
     * <code>Language</code>.
     *
     * @param aLanguage The associated entity <code>Language</code>.
     * @return The list of queried elements.
     */
    @Query(value = "select data from user data where data.language.id = :#{#language.id}")
    List<UserEntity> findByLanguage(@Param("language") LanguageEntity aLanguage);


}
