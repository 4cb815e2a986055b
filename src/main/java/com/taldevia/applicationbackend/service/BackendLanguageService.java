package com.taldevia.applicationbackend.service;

import com.taldevia.applicationbackend.domain.BackendLanguageEntity;
import com.taldevia.applicationmetamodel.model.entity.system.language.LanguageCode;

import org.springframework.data.repository.NoRepositoryBean;

/**
 * The service of the language entity.
 *
 * @param <L> the language entity.
 */
@NoRepositoryBean
public interface BackendLanguageService<L extends BackendLanguageEntity> extends BackendService<L> {

	/**
	 * @param aCode a language code.
	 * @return the language of that code, or <code>null</code>.
	 */
	L findByCode(LanguageCode aCode);

}
