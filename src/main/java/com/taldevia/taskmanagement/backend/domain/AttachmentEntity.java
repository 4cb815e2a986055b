/*
 * Persists a single file attached to a task as one row of T_ATTACHMENT, with parentTask linking
 * the row to its owning TaskEntity through C_PARENTTASK. The three setFile overloads all end in
 * setFile(FileData), so the file field is the only storage for the content.
 * TaskEntity.createChildAttachmentsItem creates attachments and sets their parent, and the task's
 * cascade persists them with it.
 */
package com.taldevia.taskmanagement.backend.domain;

import com.taldevia.applicationbackend.domain.BackendEntity;
import com.taldevia.applicationmetamodel.annotation.clazz.AnnotationGeneratedClass;
import com.taldevia.datatype.filedata.FileData;

import java.io.File;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import org.hibernate.annotations.Columns;

// Generated entity class

@AnnotationGeneratedClass

@XmlRootElement(name = "attachment")

@XmlAccessorType(XmlAccessType.FIELD)

@Entity(name = "attachment")

@Table(name = "\"T_ATTACHMENT\"")

public class AttachmentEntity extends BackendEntity {


    private static final long serialVersionUID = 1L;




    /**
     * One FileData value spreads over two columns, extension first and bytes second, and the data
     * column's length of Integer.MAX_VALUE lets the schema hold large files.
     */
    @Columns(columns = {
        @Column(name = "\"C_FILE_EXTENSION\""),
        @Column(name = "\"C_FILE_DATA\"", length = Integer.MAX_VALUE)
    })

    private FileData file = null;


    /**
     * Left out of XML so that marshalling a task, which nests its attachments, does not loop from
     * each attachment back to the task.
     */
    @XmlTransient

    @ManyToOne(fetch = FetchType.EAGER)

    @JoinColumn(name = "\"C_PARENTTASK\"")

    private TaskEntity parentTask = null;


    public AttachmentEntity() throws Exception {

        super();

    }


    @Override

    public final String getEntityName() {

        return "attachment";

    }


    public void setFile(File aFile) throws Exception {

        setFile(new FileData(aFile));

    }


    public void setFile(String aFileExtension, byte[] aFileData) throws Exception {

        setFile(new FileData(aFileExtension, aFileData));

    }


    public void setFile(FileData aFile) {

        this.file = aFile;

    }


    public FileData getFile() {

        return this.file;

    }


    public TaskEntity getParentTask() {

        return this.parentTask;

    }


    public void setParentTask(TaskEntity aParentTask) {

        this.parentTask = aParentTask;

    }


}
