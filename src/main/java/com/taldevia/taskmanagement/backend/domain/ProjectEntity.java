/*
 * Persists a project with a name, a description, an owning user and the set of tasks it contains.
 * Tasks hold the link through their parentProject field, and cascade ALL with orphan removal means
 * saving the project saves its tasks, while dropping a task from childTasks deletes it. Callers
 * change membership through createChildTasksItem, removeChildTasksItem and setChildTasks, which
 * all mutate the one set instance, while getChildTasks hands out a copy.
 */
package com.taldevia.taskmanagement.backend.domain;

import com.taldevia.applicationbackend.domain.BackendEntity;
import com.taldevia.applicationbackend.domain.BackendUserEntity;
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

// Generated entity class

@AnnotationGeneratedClass

@XmlRootElement(name = "project")

@XmlAccessorType(XmlAccessType.FIELD)

@Entity(name = "project")

@Table(name = "\"T_PROJECT\"")

public class ProjectEntity extends BackendEntity {


    private static final long serialVersionUID = 1L;




    @Column(name = "\"C_DESCRIPTION\"", nullable = true, unique = false)

    private String description = null;


    @Column(name = "\"C_NAME\"", nullable = true, unique = false)

    private String name = null;


    /**
     * This set instance is created once and afterwards only cleared or refilled, because
     * Hibernate's orphan removal tracks the collection object itself and would lose track if it
     * were replaced.
     */
    @XmlElementWrapper(name = "childTasks")

    @XmlElement(name = "task")

    @OneToMany(mappedBy = "parentProject",
            cascade = CascadeType.ALL,
            orphanRemoval = true,
            fetch = FetchType.EAGER)

    private Set<TaskEntity> childTasks = new HashSet<TaskEntity>();


    @ManyToOne(fetch = FetchType.EAGER)

    @JoinColumn(name = "\"C_OWNER\"")

    private UserEntity owner = null;


    public ProjectEntity() throws Exception {

        super();

    }


    @Override

    public final String getEntityName() {

        return "project";

    }


    @Override

    public UserEntity getOwner() {

        return this.owner;

    }


    /**
     * The cast needs a UserEntity; any other BackendUserEntity subtype throws ClassCastException.
     */
    @Override

    public void setOwner(BackendUserEntity anOwner) {

        this.owner = (UserEntity)anOwner;

    }


    /**
     * Adds a fresh task to the set and points it back at this project, so both sides of the
     * relation agree before the next save.
     */
    public TaskEntity createChildTasksItem() throws Exception {

        TaskEntity anItem = new TaskEntity();

        childTasks.add(anItem);

        anItem.setParentProject(this);

        return anItem;

    }


    /**
     * Matches by id, not by object identity. The set is copied to a list, the first child whose id
     * equals anItem's id is removed from the copy, and the set is refilled from it. With children
     * of ids 3, 5 and 8, removing an item with id 5 leaves 3 and 8, and with no match the set
     * stays as it was.
     */
    public void removeChildTasksItem(TaskEntity anItem) throws Exception {

        int index = -1;

        if (childTasks != null) {

        List<TaskEntity> aChildList = new ArrayList<TaskEntity>(childTasks);

        for (int i = 0; i < aChildList.size(); i++) {

            TaskEntity aChild = aChildList.get(i);

            if (IntegerChecker.getInstance().isEquals(anItem.getId(), aChild.getId())) {

                index = i;

                break;

            }

        }

        if (index >= 0) {

            aChildList.remove(index);

            childTasks.clear();

            childTasks.addAll(aChildList);

        }

        }

    }


    public void setChildTasks(Set<TaskEntity> aChildTasks) {

        childTasks.clear();

        if (!CollectionUtil.isEmptyOrNull(aChildTasks)) {

            for (TaskEntity aChild : aChildTasks) {

                childTasks.add(aChild);

            }

        }

    }


    /**
     * Returns a copy, so adding to or removing from the result does not change the project.
     */
    public Set<TaskEntity> getChildTasks() {

        return new HashSet<TaskEntity>(childTasks);

    }


    /**
     * Collects the children's ids in ascending order, so ids 8, 3 and 5 come back as 3, 5, 8.
     */
    public TreeSet<Integer> getChildTasksIds() {

        if (childTasks != null) {

            TreeSet<Integer> anIds = new TreeSet<Integer>();

            for (TaskEntity aChild : childTasks) {

                anIds.add(aChild.getId());

            }

            return anIds;

        }

        return null;

    }


    public int getChildTasksCount() {

        return childTasks.size();

    }


    public boolean hasChildTasks() {

        return getChildTasksCount() > 0;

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


}
