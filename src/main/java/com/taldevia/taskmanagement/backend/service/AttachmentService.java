package com.taldevia.taskmanagement.backend.service;

import com.taldevia.applicationbackend.service.BackendService;
import com.taldevia.applicationmetamodel.annotation.clazz.AnnotationGeneratedClass;
import com.taldevia.taskmanagement.backend.domain.AttachmentEntity;
import com.taldevia.taskmanagement.backend.domain.TaskEntity;

import java.util.List;

import org.springframework.core.Ordered;
import org.springframework.core.annotation.Order;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.query.Param;
import org.springframework.stereotype.Component;
import org.springframework.stereotype.Service;

/**
 * The service implementation of the entity <code>Attachment</code>.
 */
@AnnotationGeneratedClass
@Service
@Component("AttachmentService")
@Order(Ordered.HIGHEST_PRECEDENCE)
public interface AttachmentService extends BackendService<AttachmentEntity> {

	/**
	 * Implements the query <code>FindByParentTask</code>.
	 *
	 * @param aParentTask the given parent instance.
	 * @return The list of queried elements.
	 */
    @Query(value = "select data from attachment data where data.parentTask.id = :#{#task.id}")
	List<AttachmentEntity> findByParentTask(@Param("task") TaskEntity aParentTask);

}
