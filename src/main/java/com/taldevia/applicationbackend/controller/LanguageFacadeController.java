package com.taldevia.applicationbackend.controller;

import com.taldevia.applicationbackend.domain.BackendLanguageEntity;
import com.taldevia.applicationbackend.json.EntityList;
import com.taldevia.applicationbackend.service.BackendLanguageService;
import com.taldevia.applicationmetamodel.model.entity.system.language.LanguageCode;

import io.swagger.annotations.ApiOperation;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * The languages, for any caller.
 *
 * @param <L> the language entity.
 */
public abstract class LanguageFacadeController<L extends BackendLanguageEntity> {

	/** The service of the languages. */
	@Autowired
	private BackendLanguageService<L> service;

	/**
	 * @return all languages.
	 */
	@ApiOperation(value = "Retrieve all languages")
	@RequestMapping(value = "/api/languagefacade/all", method = RequestMethod.GET)
	public EntityList<L> getAll() {
		return new EntityList<L>(service.findAll());
	}

	/**
	 * @param aCode a language code.
	 * @return the language of that code, or nothing.
	 */
	@ApiOperation(value = "Retrieve a language from its code")
	@RequestMapping(value = "/api/languagefacade/code/{code}", method = RequestMethod.GET)
	public L get(@PathVariable("code") LanguageCode aCode) {
		return service.findByCode(aCode);
	}

}
