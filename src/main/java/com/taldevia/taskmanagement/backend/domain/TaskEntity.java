/*
 * Persists a task with its name, description, priority and status, the project it belongs to, and
 * the attachments it owns. It sits between ProjectEntity and AttachmentEntity and handles its
 * attachments the way a project handles its tasks: the attachment set cascades all operations with
 * orphan removal, is changed only in place, and is exposed through copies. Priority and status are
 * nullable and stored as enum names, and each isPriority_ and isStatus_ predicate compares against
 * a single constant.
 */
package com.taldevia.taskmanagement.backend.domain;

import com.taldevia.applicationbackend.domain.BackendEntity;
import com.taldevia.applicationmetamodel.annotation.clazz.AnnotationGeneratedClass;
import com.taldevia.datatype.util.checker.IntegerChecker;
import com.taldevia.util.collection.CollectionUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

// Generated entity class

@AnnotationGeneratedClass

@XmlRootElement(name = "task")

@XmlAccessorType(XmlAccessType.FIELD)

@Entity(name = "task")

@Table(name = "\"T_TASK\"")

public class TaskEntity extends BackendEntity {


    private static final long serialVersionUID = 1L;




    @Column(name = "\"C_DESCRIPTION\"", nullable = true, unique = false)

    private String description = null;


    @Column(name = "\"C_NAME\"", nullable = true, unique = false)

    private String name = null;


    /**
     * Stored by constant name, so renaming a TaskEntity_Priority constant stops it matching
     * existing rows; null is allowed.
     */
    @Column(name = "\"C_PRIORITY\"", nullable = true, unique = false)

    @Enumerated(EnumType.STRING)

    private TaskEntity_Priority priority = null;


    @Column(name = "\"C_STATUS\"", nullable = true, unique = false)

    @Enumerated(EnumType.STRING)

    private TaskEntity_Status status = null;


    /**
     * Keep this instance: the setters clear and refill it, because orphan removal tracks the
     * collection object itself.
     */
    @XmlElementWrapper(name = "childAttachments")

    @XmlElement(name = "attachment")

    @OneToMany(mappedBy = "parentTask",
            cascade = CascadeType.ALL,
            orphanRemoval = true,
            fetch = FetchType.EAGER)

    private Set<AttachmentEntity> childAttachments = new HashSet<AttachmentEntity>();


    /**
     * Left out of XML because the project element already nests its tasks, and following this link
     * back would cycle.
     */
    @XmlTransient

    @ManyToOne(fetch = FetchType.EAGER)

    @JoinColumn(name = "\"C_PARENTPROJECT\"")

    private ProjectEntity parentProject = null;


    public TaskEntity() throws Exception {

        super();

    }


    @Override

    public final String getEntityName() {

        return "task";

    }


    /**
     * Creates an attachment, adds it to this task and sets its parentTask, which is the owning
     * side of the mapping and fills C_PARENTTASK when saved.
     */
    public AttachmentEntity createChildAttachmentsItem() throws Exception {

        AttachmentEntity anItem = new AttachmentEntity();

        childAttachments.add(anItem);

        anItem.setParentTask(this);

        return anItem;

    }


    /**
     * Removes at most one attachment, the first whose id equals anItem's id, by copying the set to
     * a list, removing that index and refilling the set. The removed attachment then becomes an
     * orphan and is deleted when the change is flushed. With attachments of ids 2 and 9, passing
     * an item with id 9 leaves only 2.
     */
    public void removeChildAttachmentsItem(AttachmentEntity anItem) throws Exception {

        int index = -1;

        if (childAttachments != null) {

        List<AttachmentEntity> aChildList = new ArrayList<AttachmentEntity>(childAttachments);

        for (int i = 0; i < aChildList.size(); i++) {

            AttachmentEntity aChild = aChildList.get(i);

            if (IntegerChecker.getInstance().isEquals(anItem.getId(), aChild.getId())) {

                index = i;

                break;

            }

        }

        if (index >= 0) {

            aChildList.remove(index);

            childAttachments.clear();

            childAttachments.addAll(aChildList);

        }

        }

    }


    /**
     * Replaces the contents but not the set itself, and a null or empty argument simply empties
     * it.
     */
    public void setChildAttachments(Set<AttachmentEntity> aChildAttachments) {

        childAttachments.clear();

        if (!CollectionUtil.isEmptyOrNull(aChildAttachments)) {

            for (AttachmentEntity aChild : aChildAttachments) {

                childAttachments.add(aChild);

            }

        }

    }


    /**
     * Returns a copy, so edits to it never reach the persisted collection.
     */
    public Set<AttachmentEntity> getChildAttachments() {

        return new HashSet<AttachmentEntity>(childAttachments);

    }


    /**
     * Returns the attachments' ids sorted smallest first.
     */
    public TreeSet<Integer> getChildAttachmentsIds() {

        if (childAttachments != null) {

            TreeSet<Integer> anIds = new TreeSet<Integer>();

            for (AttachmentEntity aChild : childAttachments) {

                anIds.add(aChild.getId());

            }

            return anIds;

        }

        return null;

    }


    public int getChildAttachmentsCount() {

        return childAttachments.size();

    }


    public boolean hasChildAttachments() {

        return getChildAttachmentsCount() > 0;

    }


    public void setDescription(String aDescription) {

        this.description = aDescription;

    }


    public String getDescription() {

        return this.description;

    }


    public void setName(String aName) {

        this.name = aName;

    }


    public String getName() {

        return this.name;

    }


    public ProjectEntity getParentProject() {

        return this.parentProject;

    }


    public void setParentProject(ProjectEntity aParentProject) {

        this.parentProject = aParentProject;

    }


    public TaskEntity_Priority getPriority() {

        return this.priority;

    }


    public void setPriority(TaskEntity_Priority aPriority) {

        this.priority = aPriority;

    }


    /**
     * All three priority checks return false while priority is null.
     */
    public boolean isPriority_HIGH() {

        return getPriority() == TaskEntity_Priority.HIGH;

    }


    public boolean isPriority_LOW() {

        return getPriority() == TaskEntity_Priority.LOW;

    }


    public boolean isPriority_MEDIUM() {

        return getPriority() == TaskEntity_Priority.MEDIUM;

    }


    public TaskEntity_Status getStatus() {

        return this.status;

    }


    public void setStatus(TaskEntity_Status aStatus) {

        this.status = aStatus;

    }


    /**
     * Each status check returns false when status is null, so a task with no status set is neither
     * open, in progress nor closed.
     */
    public boolean isStatus_CLOSE() {

        return getStatus() == TaskEntity_Status.CLOSE;

    }


    public boolean isStatus_INPROGRESS() {

        return getStatus() == TaskEntity_Status.INPROGRESS;

    }


    public boolean isStatus_OPEN() {

        return getStatus() == TaskEntity_Status.OPEN;

    }


}
