package com.taldevia.taskmanagement.backend.service;

import com.taldevia.applicationbackend.service.BackendService;
import com.taldevia.applicationmetamodel.annotation.clazz.AnnotationGeneratedClass;
import com.taldevia.taskmanagement.backend.domain.ProjectEntity;
import com.taldevia.taskmanagement.backend.domain.TaskEntity;

import java.util.List;

import org.springframework.core.Ordered;
import org.springframework.core.annotation.Order;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.query.Param;
import org.springframework.stereotype.Component;
import org.springframework.stereotype.Service;

/**
 * The service implementation of the entity <code>Task</code>.
 */
@AnnotationGeneratedClass
@Service
@Component("TaskService")
@Order(Ordered.HIGHEST_PRECEDENCE)
public interface TaskService extends BackendService<TaskEntity> {

	/**
	 * Implements the query <code>FindByParentProject</code>.
	 *
	 * @param aParentProject the given parent instance.
	 * @return The list of queried elements.
	 */
    @Query(value = "select data from task data where data.parentProject.id = :#{#project.id}")
	List<TaskEntity> findByParentProject(@Param("project") ProjectEntity aParentProject);

}
