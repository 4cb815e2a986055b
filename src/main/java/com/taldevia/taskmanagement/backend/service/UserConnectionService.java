/*
 * Declares the user-connection service for UserConnectionEntity, overriding two inherited lookups
 * so each returns this entity type: one by token and one by an Email.
 */
package com.taldevia.taskmanagement.backend.service;

import com.taldevia.applicationbackend.service.BackendUserConnectionService;
import com.taldevia.applicationmetamodel.annotation.clazz.AnnotationGeneratedClass;
import com.taldevia.datatype.email.Email;
import com.taldevia.taskmanagement.backend.domain.UserConnectionEntity;

import org.springframework.core.Ordered;
import org.springframework.core.annotation.Order;
import org.springframework.stereotype.Component;
import org.springframework.stereotype.Service;

@AnnotationGeneratedClass
@Service
@Component("UserConnectionService")
@Order(Ordered.HIGHEST_PRECEDENCE)
public interface UserConnectionService extends BackendUserConnectionService<UserConnectionEntity> {

    /**
     * A token selects a single connection, not a list.
     */
    @Override
    UserConnectionEntity findByToken(String aToken);

    /**
     * Takes an Email value rather than a UserEntity, so callers need not load the user first.
     */
    @Override
    UserConnectionEntity findByUser(Email anUser);

}
