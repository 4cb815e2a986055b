/*
 * Serves REST endpoints under /api/project for projects tied to an owner, taken from getOwner() in
 * the BackendOwnedController base with UserEntity as the owner type. create and add stamp that
 * owner on the entity, and getAll asks the service only for projects of that owner. get, add and
 * remove go through the BackEndModel singleton, and remove first checks existence through the
 * injected ProjectService. No admin check is called in this controller.
 */
package com.taldevia.taskmanagement.backend.controller;

import com.taldevia.applicationbackend.controller.BackendOwnedController;
import com.taldevia.applicationbackend.controller.WSResponseStatus;
import com.taldevia.applicationbackend.json.EntityList;
import com.taldevia.applicationbackend.model.BackEndModel;
import com.taldevia.applicationmetamodel.annotation.clazz.AnnotationGeneratedClass;
import com.taldevia.applicationmodel.model.Model;
import com.taldevia.applicationmodel.model.entity.ModelEntity;
import com.taldevia.taskmanagement.backend.domain.ProjectEntity;
import com.taldevia.taskmanagement.backend.domain.UserEntity;
import com.taldevia.taskmanagement.backend.service.ProjectService;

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
public class ProjectController extends BackendOwnedController<ProjectEntity, Integer, UserEntity> {

	/**
	 * Metadata for the "project" model entity, looked up once in the constructor; its name keys
	 * get() and the status messages.
	 */
	private final ModelEntity modelEntity;
	
	@Resource(name = "ProjectService")
	private ProjectService service;

	public ProjectController() throws Exception {
		modelEntity = Model.getInstance().getEntity("project");
	}
	
	@Override
	@ApiOperation(value = "Create a project")
	@ApiResponses(value = {
		@ApiResponse(code = 200, message = "")})
    @RequestMapping(value = "/project/new", method = RequestMethod.GET)
	public ProjectEntity create() throws Exception {
		ProjectEntity aData = (ProjectEntity) BackEndModel.getInstance().createEntity("project");
		// The owner is set on the fresh instance, so the client receives a template already bound
		// to the current owner.
		aData.setOwner(this.getOwner());

		return aData;	
	}
	
	@Override
	@ApiOperation(value = "Retrieve a project from id")
	@ApiResponses(value = {
		@ApiResponse(code = 200, message = "")})
    @RequestMapping(value = "/project/{id}", method = RequestMethod.GET)
	public ProjectEntity get(@PathVariable("id") Integer anId) throws Exception {
		// Reads by model name and id; the literal /project/new and /project/all routes win over
		// this {id} pattern in Spring matching.
		return (ProjectEntity) BackEndModel.getInstance().getEntity(modelEntity.getName(), anId);
	}
	
	@ApiOperation(value = "Retrieve all projects")
	@ApiResponses(value = {
		@ApiResponse(code = 200, message = "")})
    @RequestMapping(value = "/project/all", method = RequestMethod.GET)
	public EntityList<ProjectEntity> getAll() throws Exception {
		// The list comes from findByOwner with the current owner, not from a findAll.
		return new EntityList<ProjectEntity>(service.findByOwner(this.getOwner()));
	}
	
	@Override
	@ApiOperation(value = "Add a project")
	@ApiResponses(value = {
		@ApiResponse(code = 200, message = "")})
    @RequestMapping(value = "/project/add", method = RequestMethod.POST)
	public ResponseEntity<WSResponseStatus> add(@RequestBody ProjectEntity aData) throws Exception {
		// Any owner sent in the request body is replaced with getOwner() before saving.
		aData.setOwner(this.getOwner());

		// The saved result replaces aData, so the id in the response is the stored one.
		aData = (ProjectEntity) BackEndModel.getInstance().saveEntity(aData);
		
		Map<String, String> aResponseStatusValues = new HashMap<String, String>();
		aResponseStatusValues.put("id", String.valueOf(aData.getId()));
		return WSResponseStatus.createResponseStatus(modelEntity.getName() + " added", aResponseStatusValues);
	}

	@Override
	@ApiOperation(value = "Remove a project")
	@ApiResponses(value = {
		@ApiResponse(code = 200, message = "")})
	@RequestMapping(value = "/project/remove/{id}", method = RequestMethod.GET)
	public ResponseEntity<WSResponseStatus> remove(@PathVariable("id") Integer anId) throws Exception {
		// Looks the project up through the service; if it is absent, an exception carrying the
		// entity name and id is thrown and nothing is deleted.
		Optional<ProjectEntity> anOptionalData = service.findById(anId);
		if(anOptionalData == null || !anOptionalData.isPresent())
			throw new Exception("Unknown data of type(" + modelEntity.getName() + ") width id(" + anId + ")");
		
		ProjectEntity aData = anOptionalData.get();
		if(aData != null) {
			BackEndModel.getInstance().deleteEntity(aData);
			
			Map<String, String> aResponseStatusValues = new HashMap<String, String>();
			// Echoes the deleted project's id, e.g. removing project 12 yields "id" -> "12".
			aResponseStatusValues.put("id", String.valueOf(aData.getId()));
			return WSResponseStatus.createResponseStatus(modelEntity.getName() + " removed", aResponseStatusValues);
		} else
			throw new Exception("Unknown data of type(" + modelEntity.getName() + ") width id(" + anId + ")");
	}
}
