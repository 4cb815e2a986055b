/*
 * Serves the /api/userrole endpoints for user roles, and each handler calls the inherited
 * checkRequestUserAdmin before any data is touched. Creation, lookup by id, saving and deletion go
 * through the BackEndModel singleton. Listing by user, lookup by user and role, and the existence
 * check before a delete go through the injected UserRoleService. Queries keyed by a user id first
 * load that user through a second field backed by UserService, then pass the loaded entity rather
 * than the raw id to the role service. As a result, an unknown user id raises an exception instead
 * of producing a result.
 */
package com.taldevia.taskmanagement.backend.controller;

import com.taldevia.applicationbackend.controller.BackendController;
import com.taldevia.applicationbackend.controller.WSResponseStatus;
import com.taldevia.applicationbackend.json.EntityList;
import com.taldevia.applicationbackend.model.BackEndModel;
import com.taldevia.applicationmetamodel.annotation.clazz.AnnotationGeneratedClass;
import com.taldevia.applicationmetamodel.model.entity.system.userrole.UserRole;
import com.taldevia.applicationmodel.model.Model;
import com.taldevia.applicationmodel.model.entity.ModelEntity;
import com.taldevia.taskmanagement.backend.domain.UserEntity;
import com.taldevia.taskmanagement.backend.domain.UserRoleEntity;
import com.taldevia.taskmanagement.backend.service.UserRoleService;
import com.taldevia.taskmanagement.backend.service.UserService;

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

/*       The controller class of entity UserRole       */
@AnnotationGeneratedClass
/*       Controllers       */
@Controller
@RestController
@RequestMapping("/api")
public class UserRoleController extends BackendController<UserRoleEntity, Integer>{

	/**
	 * Metadata for the entity named UserRole, with capital U and R, unlike the lowercase path
	 * segment userrole. Its name drives the id lookup and the status messages.
	 */
	private final ModelEntity modelEntity;

	/*       Constructor       */
	public UserRoleController() throws Exception{

		super();
		// The key must match the entity name exactly as the model defines it, UserRole, which is
		// also the literal passed to createEntity below.
		modelEntity = Model.getInstance().getEntity("UserRole");
	}

	/*       Create a UserRole       */
	@ApiOperation(value = "Create a UserRole")
	@ApiResponses(value = { @ApiResponse(code = 200, message = "") })
	@RequestMapping(value = "/userrole/new", method = RequestMethod.GET)
	@Override
	public UserRoleEntity create() throws Exception{

		// Called first, as in every handler in this class, so a failing check ends the request
		// before the model is reached.
		checkRequestUserAdmin();

		// The cast assumes the model builds a UserRoleEntity for this name.
		return (UserRoleEntity)BackEndModel.getInstance().createEntity("UserRole");
	}

	/*       Get a UserRole from id       */
	@ApiOperation(value = "Retrieve a UserRole from id")
	@ApiResponses(value = { @ApiResponse(code = 200, message = "") })
	@RequestMapping(value = "/userrole/{id}", method = RequestMethod.GET)
	@Override
	public UserRoleEntity get(@PathVariable(value="id") Integer anId) throws Exception{

		checkRequestUserAdmin();

		// Reads by model entity name and id through BackEndModel, not through the role service.
		return (UserRoleEntity)BackEndModel.getInstance().getEntity(modelEntity.getName(), anId);
	}

	/*       Get all UserRoles from parentUser       */
	@ApiOperation(value = "Retrieve all UserRoles from parentUser")
	@ApiResponses(value = { @ApiResponse(code = 200, message = "") })
	@RequestMapping(value = "/userrole/all/parentuser/{parentId}", method = RequestMethod.GET)
	public EntityList<UserRoleEntity> getAllFromParentUser(@PathVariable(value="parentId") Integer aParentId) throws Exception{

		checkRequestUserAdmin();

		// The path id is resolved to a full user first, because the role service is queried with
		// the user entity, not with its id.
		Optional<UserEntity> anOptionalParent = parentUser_userService.findById(aParentId);
		UserEntity aParent = null;
		// Every failure branch (null Optional, empty Optional, Optional holding null) throws the
		// same message with the hard-coded type user, so no role list is returned for an unknown
		// parent.
		if(anOptionalParent != null){
			if(anOptionalParent.isPresent()){
				aParent = anOptionalParent.get();
				if(aParent != null){
					// Roles the service finds for the loaded user, wrapped in an EntityList.
					return new EntityList<>(service.findByParentUser(aParent));
				}
				else{
					throw new Exception("Unknown data of type(user) from id(" + aParentId + ")");
				}
			}
			else{
				throw new Exception("Unknown data of type(user) from id(" + aParentId + ")");
			}
		}
		else{
			throw new Exception("Unknown data of type(user) from id(" + aParentId + ")");
		}
	}

	/*       Add a UserRole       */
	@ApiOperation(value = "Add a UserRole")
	@ApiResponses(value = { @ApiResponse(code = 200, message = "") })
	@RequestMapping(value = "/userrole/add", method = RequestMethod.POST)
	@Override
	public ResponseEntity<WSResponseStatus> add(@RequestBody UserRoleEntity aData) throws Exception{

		checkRequestUserAdmin();

		// The returned entity replaces the request body, so the reported id is the one the save
		// produced.
		aData = (UserRoleEntity)BackEndModel.getInstance().saveEntity(aData);

		Map<String, String> aResponseStatusValues = new HashMap<>();
		// For example, a saved role with id 7 gives the map entry id mapped to "7".
		aResponseStatusValues.put("id", String.valueOf(aData.getId()));

		// The message is the model entity name followed by " added".
		return WSResponseStatus.createResponseStatus(modelEntity.getName() + " added", aResponseStatusValues);
	}

	/*       Remove a UserRole       */
	@ApiOperation(value = "Remove a UserRole")
	@ApiResponses(value = { @ApiResponse(code = 200, message = "") })
	@RequestMapping(value = "/userrole/remove/{id}", method = RequestMethod.GET)
	@Override
	public ResponseEntity<WSResponseStatus> remove(@PathVariable(value="id") Integer anId) throws Exception{

		checkRequestUserAdmin();

		// Existence is checked through the role service, and deletion is then done by
		// BackEndModel.
		Optional<UserRoleEntity> anOptionalData = service.findById(anId);
		UserRoleEntity aData = null;
		// Null, empty and null-holding Optionals all throw the same exception naming the entity
		// and id, so nothing is deleted for an unknown id.
		if(anOptionalData != null){
			if(anOptionalData.isPresent()){
				aData = anOptionalData.get();
				if(aData  != null){
					// The id in the response is read from the loaded entity after the delete call.
					BackEndModel.getInstance().deleteEntity(aData);
					Map<String, String> aResponseStatusValues = new HashMap<>();
					aResponseStatusValues.put("id", String.valueOf(aData.getId()));
					return WSResponseStatus.createResponseStatus(modelEntity.getName() + " removed", aResponseStatusValues);
				}
				else{
					throw new Exception("Unknown data of type(" + modelEntity.getName() + ") width id(" + anId + ")");
				}
			}
			else{
				throw new Exception("Unknown data of type(" + modelEntity.getName() + ") width id(" + anId + ")");
			}
		}
		else{
			throw new Exception("Unknown data of type(" + modelEntity.getName() + ") width id(" + anId + ")");
		}
	}

	/*       Get a UserRole from ParentUser and Role       */
	@ApiOperation(value = "Retrieve a UserRole from ParentUser and Role")
	@ApiResponses(value = { @ApiResponse(code = 200, message = "") })
	@RequestMapping(value = "/userrole/parentuser/role/{parentUser-value}/{role-value}", method = RequestMethod.GET)
	public UserRoleEntity findByParentUserAndRole(@PathVariable(value="parentUser-value") Integer aParentUserId, @PathVariable(value="role-value") UserRole aRole) throws Exception{

		// Runs before the parent user is looked up, so a failing check ends the request before any
		// lookup.
		checkRequestUserAdmin();

		//Retrieve: parent.
		Optional<UserEntity> aParentUserOptional = parentUser_userService.findById(aParentUserId);

		if(aParentUserOptional.isPresent()){
			// With the user found, the role service is asked for the entry matching both that user
			// and the role bound from the path. What it returns when no such entry exists is up to
			// the service.
			return service.findByParentUserAndRole(aParentUserOptional.get(), aRole);
		}
		else{
			// An unknown user id ends the request here, before the role service is asked.
			throw new Exception("Unknown data of type(user) width id(" + aParentUserId + ")");
		}

	}

	/*       List of parent user entity services. (internal or foreign keys)       */
	@Resource(name="UserService")
	private UserService parentUser_userService;

	/*       Service       */
	@Resource(name="UserRoleService")
	private UserRoleService service;

}
