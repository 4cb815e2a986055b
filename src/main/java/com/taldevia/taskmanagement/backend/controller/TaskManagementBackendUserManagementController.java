/*
 * Registers the generic UserManagementController as a REST controller bound to UserEntity users
 * and UserRoleEntity roles; its body is empty, so every endpoint and rule comes from the base, and
 * it adds no /api class-level mapping.
 */
package com.taldevia.taskmanagement.backend.controller;

import com.taldevia.applicationbackend.controller.UserManagementController;
import com.taldevia.applicationmetamodel.annotation.clazz.AnnotationGeneratedClass;
import com.taldevia.taskmanagement.backend.domain.UserEntity;
import com.taldevia.taskmanagement.backend.domain.UserRoleEntity;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RestController;

@AnnotationGeneratedClass
@Controller
@RestController
public class TaskManagementBackendUserManagementController extends UserManagementController<UserEntity, UserRoleEntity>{
}
