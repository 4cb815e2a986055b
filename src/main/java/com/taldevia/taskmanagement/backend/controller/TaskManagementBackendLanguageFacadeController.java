/*
 * Registers the generic LanguageFacadeController for LanguageEntity as a REST controller; it
 * declares nothing itself, and unlike LanguageController it sets no /api class-level prefix.
 */
package com.taldevia.taskmanagement.backend.controller;

import com.taldevia.applicationbackend.controller.LanguageFacadeController;
import com.taldevia.applicationmetamodel.annotation.clazz.AnnotationGeneratedClass;
import com.taldevia.taskmanagement.backend.domain.LanguageEntity;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RestController;

@AnnotationGeneratedClass
@Controller
@RestController
public class TaskManagementBackendLanguageFacadeController extends LanguageFacadeController<LanguageEntity>{

}
