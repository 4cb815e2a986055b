package com.taldevia.taskmanagement.backend.service;

import com.taldevia.applicationbackend.service.BackendOwnedService;
import com.taldevia.applicationmetamodel.annotation.clazz.AnnotationGeneratedClass;
import com.taldevia.taskmanagement.backend.domain.ProjectEntity;
import com.taldevia.taskmanagement.backend.domain.UserEntity;

import java.util.List;

import org.springframework.core.Ordered;
import org.springframework.core.annotation.Order;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.query.Param;
import org.springframework.stereotype.Component;
import org.springframework.stereotype.Service;

/**
 * The service implementation of the entity <code>Project</code>.
 */
@AnnotationGeneratedClass
@Service
@Component("ProjectService")
@Order(Ordered.HIGHEST_PRECEDENCE)
public interface ProjectService extends BackendOwnedService<ProjectEntity, UserEntity> {

	/**
	 * Implements the query <code>FindByOwner</code>.
	 *
	 * @param anOwner the given owned object.
	 * @return The list of queried elements.
	 */
    @Override
    @Query(value = "select data from project data where data.owner.id = :#{#user.id}")
	List<ProjectEntity> findByOwner(@Param("user") UserEntity anOwner);


}
