package com.taldevia.taskmanagement.backend.service;

import com.taldevia.applicationbackend.service.BackendLanguageService;
import com.taldevia.applicationmetamodel.annotation.clazz.AnnotationGeneratedClass;
import com.taldevia.applicationmetamodel.model.entity.system.language.LanguageCode;
import com.taldevia.taskmanagement.backend.domain.LanguageEntity;

import org.springframework.core.Ordered;
import org.springframework.core.annotation.Order;
import org.springframework.stereotype.Component;
import org.springframework.stereotype.Service;

/**
 * The service implementation of the entity <code>Language</code>.
 */
@AnnotationGeneratedClass
@Service
@Component("LanguageService")
@Order(Ordered.HIGHEST_PRECEDENCE)
public interface LanguageService extends BackendLanguageService<LanguageEntity> {

	/**
	 * Implements the query <code>findByCode</code>.
	 *
	 * @param aCode The given attribute <code>Code</code> of the entity <code>Language</code>.
	 * @return The searched entity or <code>null</code> if the entity has not been found.
	 */
    @Override
    LanguageEntity findByCode(LanguageCode aCode);

}
