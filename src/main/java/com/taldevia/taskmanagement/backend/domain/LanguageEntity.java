/*
 * Maps a language to a row of T_LANGUAGE identified by its LanguageCode, and getEntityName reports
 * the same name used in the @Entity and XML root annotations.
 */
package com.taldevia.taskmanagement.backend.domain;

import com.taldevia.applicationbackend.domain.BackendLanguageEntity;
import com.taldevia.applicationmetamodel.annotation.clazz.AnnotationGeneratedClass;
import com.taldevia.applicationmetamodel.model.entity.system.language.LanguageCode;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Table;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

// Generated entity class

@AnnotationGeneratedClass

@XmlRootElement(name = "language")

@XmlAccessorType(XmlAccessType.FIELD)

@Entity(name = "language")

@Table(name = "\"T_LANGUAGE\"")

public class LanguageEntity extends BackendLanguageEntity {


    private static final long serialVersionUID = 1L;




    /**
     * Stored by constant name and unique, so each LanguageCode can appear in at most one row, and
     * renaming a constant stops it matching existing rows.
     */
    @Column(name = "\"C_CODE\"", nullable = false, unique = true)

    @Enumerated(EnumType.STRING)

    private LanguageCode code = null;


    public LanguageEntity() throws Exception {

        super();

    }


    @Override

    public final String getEntityName() {

        return "language";

    }


    public LanguageCode getCode() {

        return this.code;

    }


    public void setCode(LanguageCode aCode) {

        this.code = aCode;

    }


}
