/*
 * Exposes REST endpoints under /api/language that create, fetch, list, save and delete language
 * entities, and every handler calls checkRequestUserAdmin before it touches any data.
 * Single-entity work goes through the shared BackEndModel singleton. Listing and the existence
 * check before a delete use the injected LanguageService. The "language" model metadata is
 * resolved once in the constructor, and its name is reused for lookups and response messages.
 */
package com.taldevia.taskmanagement.backend.controller;

import com.taldevia.applicationbackend.controller.BackendRootController;
import com.taldevia.applicationbackend.controller.WSResponseStatus;
import com.taldevia.applicationbackend.json.EntityList;
import com.taldevia.applicationbackend.model.BackEndModel;
import com.taldevia.applicationmetamodel.annotation.clazz.AnnotationGeneratedClass;
import com.taldevia.applicationmodel.model.Model;
import com.taldevia.applicationmodel.model.entity.ModelEntity;
import com.taldevia.taskmanagement.backend.domain.LanguageEntity;
import com.taldevia.taskmanagement.backend.service.LanguageService;

import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiResponse;
import io.swagger.annotations.ApiResponses;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import javax.annotation.Resource;

import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@AnnotationGeneratedClass
@Controller
@RestController
@RequestMapping("/api")
public class LanguageController extends BackendRootController<LanguageEntity, Integer> {

	/**
	 * Metadata for the "language" model entity; its getName() result keys the get() lookup and
	 * prefixes the "added" and "removed" status messages.
	 */
	private final ModelEntity modelEntity;
	
	/**
	 * Injected by bean name, so a bean registered under exactly "LanguageService" is required.
	 */
	@Resource(name = "LanguageService")
	private LanguageService service;

	/**
	 * Resolving the entity at construction means a failing lookup stops the controller from being
	 * built, instead of failing on each request.
	 */
	public LanguageController() throws Exception {
		modelEntity = Model.getInstance().getEntity("language");
	}
	
	@Override
	@ApiOperation(value = "Create a language")
	@ApiResponses(value = {
		@ApiResponse(code = 200, message = "")})
    @RequestMapping(value = "/language/new", method = RequestMethod.GET)
	public LanguageEntity create() throws Exception {
		// The admin check runs before createEntity, so if it throws, no instance is created.
		checkRequestUserAdmin();

		return (LanguageEntity) BackEndModel.getInstance().createEntity("language");
	}
	
	@Override
	@ApiOperation(value = "Retrieve a language from id")
	@ApiResponses(value = {
		@ApiResponse(code = 200, message = "")})
    @RequestMapping(value = "/language/{id}", method = RequestMethod.GET)
	public LanguageEntity get(@PathVariable("id") Integer anId) throws Exception {
		checkRequestUserAdmin();

		// Reads by model name and id through BackEndModel rather than the service; the literal
		// /language/new and /language/all paths are matched by Spring ahead of this {id} pattern.
		return (LanguageEntity) BackEndModel.getInstance().getEntity(modelEntity.getName(), anId);
	}
	
	@ApiOperation(value = "Retrieve all languages")
	@ApiResponses(value = {
		@ApiResponse(code = 200, message = "")})
    @RequestMapping(value = "/language/all", method = RequestMethod.GET)
	public EntityList<LanguageEntity> getAll() throws Exception {
		checkRequestUserAdmin();

		// Every language the service returns is wrapped in an EntityList for the JSON response.
		return new EntityList<LanguageEntity>(service.findAll());
	}
	
	@Override
	@ApiOperation(value = "Add a language")
	@ApiResponses(value = {
		@ApiResponse(code = 200, message = "")})
    @RequestMapping(value = "/language/add", method = RequestMethod.POST)
	public ResponseEntity<WSResponseStatus> add(@RequestBody LanguageEntity aData) throws Exception {
		checkRequestUserAdmin();

		// The object returned by saveEntity replaces the request body, so the id read below is the
		// one after saving.
		aData = (LanguageEntity) BackEndModel.getInstance().saveEntity(aData);
		
		// The status map carries the saved id as text, e.g. an entity saved with id 7 gives "id"
		// -> "7".
		Map<String, String> aResponseStatusValues = new HashMap<String, String>();
		aResponseStatusValues.put("id", String.valueOf(aData.getId()));
		return WSResponseStatus.createResponseStatus(modelEntity.getName() + " added", aResponseStatusValues);
	}

	@Override
	@ApiOperation(value = "Remove a language")
	@ApiResponses(value = {
		@ApiResponse(code = 200, message = "")})
	@RequestMapping(value = "/language/remove/{id}", method = RequestMethod.GET)
	public ResponseEntity<WSResponseStatus> remove(@PathVariable("id") Integer anId) throws Exception {
		checkRequestUserAdmin();

		// Existence is checked through the service first, so an unknown id raises an exception
		// naming the type and id before BackEndModel is called.
		Optional<LanguageEntity> anOptionalData = service.findById(anId);
		if(anOptionalData == null || !anOptionalData.isPresent())
			throw new Exception("Unknown data of type(" + modelEntity.getName() + ") width id(" + anId + ")");
		
		LanguageEntity aData = anOptionalData.get();
		if(aData != null) {
			BackEndModel.getInstance().deleteEntity(aData);
			
			Map<String, String> aResponseStatusValues = new HashMap<String, String>();
			// The response echoes the id of the entity just passed to deleteEntity.
			aResponseStatusValues.put("id", String.valueOf(aData.getId()));
			return WSResponseStatus.createResponseStatus(modelEntity.getName() + " removed", aResponseStatusValues);
		} else
			throw new Exception("Unknown data of type(" + modelEntity.getName() + ") width id(" + anId + ")");
	}
}
