/*
 * Provides REST endpoints under /api/task for tasks, plus a listing of the tasks that belong to
 * one project. The task itself is created, read, saved and deleted through the BackEndModel
 * singleton. TaskService handles the existence check before removal and the per-project query. The
 * project listing first resolves the parent through a separately injected ProjectService, then
 * passes the project entity to TaskService. No admin or owner check is called here.
 */
package com.taldevia.taskmanagement.backend.controller;

import com.taldevia.applicationbackend.controller.BackendController;
import com.taldevia.applicationbackend.controller.WSResponseStatus;
import com.taldevia.applicationbackend.json.EntityList;
import com.taldevia.applicationbackend.model.BackEndModel;
import com.taldevia.applicationmetamodel.annotation.clazz.AnnotationGeneratedClass;
import com.taldevia.applicationmodel.model.Model;
import com.taldevia.applicationmodel.model.entity.ModelEntity;
import com.taldevia.taskmanagement.backend.domain.ProjectEntity;
import com.taldevia.taskmanagement.backend.domain.TaskEntity;
import com.taldevia.taskmanagement.backend.service.ProjectService;
import com.taldevia.taskmanagement.backend.service.TaskService;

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
public class TaskController extends BackendController<TaskEntity, Integer> {

	/**
	 * Metadata for "task", resolved at construction; its name keys get() and the status messages.
	 */
	private final ModelEntity modelEntity;
	
	@Resource(name = "TaskService")
	private TaskService service;
	
	/**
	 * This second service is used only to resolve the parent project in getAllFromParentProject.
	 */
	@Resource(name = "ProjectService")
	private ProjectService parentProject_projectService;
	
	public TaskController() throws Exception {
		modelEntity = Model.getInstance().getEntity("task");
	}
	
	@Override
	@ApiOperation(value = "Create a task")
	@ApiResponses(value = {
		@ApiResponse(code = 200, message = "")})
    @RequestMapping(value = "/task/new", method = RequestMethod.GET)
	public TaskEntity create() throws Exception {
		// No parent project or other field is set here, unlike ProjectController.create, which
		// stamps an owner.
		return (TaskEntity) BackEndModel.getInstance().createEntity("task");
	}
	
	@Override
	@ApiOperation(value = "Retrieve a task from id")
	@ApiResponses(value = {
		@ApiResponse(code = 200, message = "")})
    @RequestMapping(value = "/task/{id}", method = RequestMethod.GET)
	public TaskEntity get(@PathVariable("id") Integer anId) throws Exception {
		// Looks up by model name and id; the literal /task/new path is matched ahead of this {id}
		// pattern.
		return (TaskEntity) BackEndModel.getInstance().getEntity(modelEntity.getName(), anId);
	}
	
	@ApiOperation(value = "Retrieve all tasks from parentProject")
	@ApiResponses(value = {
		@ApiResponse(code = 200, message = "")})
    @RequestMapping(value = "/task/all/parentproject/{parentId}", method = RequestMethod.GET)
	public EntityList<TaskEntity> getAllFromParentProject(@PathVariable("parentId") Integer aParentId) throws Exception {
		// The path id must name an existing project, e.g. /task/all/parentproject/5 with no
		// project 5 throws "Unknown data of type(project) from id(5)" before any task query runs.
		Optional<ProjectEntity> anOptionalParent = parentProject_projectService.findById(aParentId);
		if(anOptionalParent == null || !anOptionalParent.isPresent())
			throw new Exception("Unknown data of type(project) from id(" + aParentId + ")");

		ProjectEntity aParent = anOptionalParent.get();
		if(aParent == null)
			throw new Exception("Unknown data of type(project) from id(" + aParentId + ")");

		// The resolved ProjectEntity itself, not its id, is handed to findByParentProject.
		return new EntityList<TaskEntity>(service.findByParentProject(aParent));
	}
	
	@Override
	@ApiOperation(value = "Add a task")
	@ApiResponses(value = {
		@ApiResponse(code = 200, message = "")})
    @RequestMapping(value = "/task/add", method = RequestMethod.POST)
	public ResponseEntity<WSResponseStatus> add(@RequestBody TaskEntity aData) throws Exception {
		// The body is saved as sent, so the parent project, if any, comes only from the request
		// JSON.
		aData = (TaskEntity) BackEndModel.getInstance().saveEntity(aData);
		
		// The status map carries the saved id as text, e.g. id 9 gives "id" -> "9".
		Map<String, String> aResponseStatusValues = new HashMap<String, String>();
		aResponseStatusValues.put("id", String.valueOf(aData.getId()));
		return WSResponseStatus.createResponseStatus(modelEntity.getName() + " added", aResponseStatusValues);
	}

	@Override
	@ApiOperation(value = "Remove a task")
	@ApiResponses(value = {
		@ApiResponse(code = 200, message = "")})
	@RequestMapping(value = "/task/remove/{id}", method = RequestMethod.GET)
	public ResponseEntity<WSResponseStatus> remove(@PathVariable("id") Integer anId) throws Exception {
		// Existence is checked through TaskService; an unknown id throws with the entity name and
		// id before deleteEntity is reached.
		Optional<TaskEntity> anOptionalData = service.findById(anId);
		if(anOptionalData == null || !anOptionalData.isPresent())
			throw new Exception("Unknown data of type(" + modelEntity.getName() + ") width id(" + anId + ")");
		
		TaskEntity aData = anOptionalData.get();
		if(aData != null) {
			BackEndModel.getInstance().deleteEntity(aData);
			
			Map<String, String> aResponseStatusValues = new HashMap<String, String>();
			// The response echoes the id of the deleted task.
			aResponseStatusValues.put("id", String.valueOf(aData.getId()));
			return WSResponseStatus.createResponseStatus(modelEntity.getName() + " removed", aResponseStatusValues);
		} else
			throw new Exception("Unknown data of type(" + modelEntity.getName() + ") width id(" + anId + ")");
	}
}
