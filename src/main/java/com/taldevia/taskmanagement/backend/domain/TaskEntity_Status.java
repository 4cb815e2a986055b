/*
 * Task lifecycle states, stored by name, so renaming a constant breaks existing rows.
 */
package com.taldevia.taskmanagement.backend.domain;

import com.taldevia.applicationmetamodel.annotation.clazz.AnnotationGeneratedClass;

// Generated enumeration

@AnnotationGeneratedClass

public enum TaskEntity_Status {

    CLOSE,
    INPROGRESS,
    OPEN;

}
