/*
 * Declares the data-event service for DataEventEntity, adding to what BackendDataEventService
 * supplies one lookup by a string key.
 */
package com.taldevia.taskmanagement.backend.service;

import com.taldevia.applicationbackend.service.BackendDataEventService;
import com.taldevia.applicationmetamodel.annotation.clazz.AnnotationGeneratedClass;
import com.taldevia.taskmanagement.backend.domain.DataEventEntity;

import org.springframework.core.Ordered;
import org.springframework.core.annotation.Order;
import org.springframework.stereotype.Component;
import org.springframework.stereotype.Service;

/**
 * HIGHEST_PRECEDENCE sorts this bean first among ordered beans of its type.
 */
@AnnotationGeneratedClass
@Service
@Component("DataEventService")
@Order(Ordered.HIGHEST_PRECEDENCE)
public interface DataEventService extends BackendDataEventService<DataEventEntity> {

	DataEventEntity findByKey(String aKey);

}
