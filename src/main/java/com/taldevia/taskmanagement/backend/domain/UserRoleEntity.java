package com.taldevia.taskmanagement.backend.domain;

import com.taldevia.applicationbackend.domain.BackendUserEntity;
import com.taldevia.applicationbackend.domain.BackendUserRoleEntity;
import com.taldevia.applicationmetamodel.annotation.clazz.AnnotationGeneratedClass;
import com.taldevia.applicationmetamodel.model.entity.system.userrole.UserRole;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.UniqueConstraint;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

/**
 * Data class implements an <code>UserRole</code>.
 */
@AnnotationGeneratedClass
@XmlRootElement(name = "UserRole")
@XmlAccessorType(XmlAccessType.FIELD)
@Entity(name = "UserRole")
@Table(name = "\"T_USERROLE\"", uniqueConstraints = @UniqueConstraint(columnNames = { "\"C_PARENTUSER\"", "\"C_ROLE\"" }))
public class UserRoleEntity extends BackendUserRoleEntity {

    /** Internal variable for serialization process. */
    private static final long serialVersionUID = 1L;

    /** The role. */
    @Column(name = "\"C_ROLE\"", nullable = false, unique = false)
    @Enumerated(EnumType.STRING)
    private UserRole role = null;

    /** Relation to the User. */
    @XmlTransient
    @ManyToOne(fetch = FetchType.EAGER)
    @JoinColumn(name = "\"C_PARENTUSER\"")
    private UserEntity parentUser = null;

    /**
     * This method returns the name of the entity.
     *
     * @return the name of the entity.
     */
    public final String getEntityName() {
        // Must stay equal to the @Entity name, because the JPQL in UserRoleService selects "from
        // UserRole".
        return "UserRole";
    }

    /**
     * The default constructor for class <code>UserRoleEntity</code>.
     *
     * @throws Exception
     *             the exception.
     */
    public UserRoleEntity() throws Exception {
        super();
    }

    /**
     * This method returns the selected <code>User</code>. If no <code>User</code> is connected <code>null</code> will be returned.
     *
     * @return the selected <code>User</code>.
     */
    @Override
    public UserEntity getParentUser() {
        // parentUser is @XmlTransient, so after reading from XML it is null until it is set again.
        return this.parentUser;
    }

    /**
     * This method sets the connected entity to the <code>UserRole</code>.
     *
     * @param aParentUser the instance of the entity <code>user</code>.
     */
    public void setParentUser(BackendUserEntity aParentUser) {
        // Another BackendUserEntity subtype throws ClassCastException here. This only sets the
        // child side and does not add the item to the user's roles; UserEntity.createRolesItem
        // keeps both sides in step.
        this.parentUser = (UserEntity) aParentUser;
    }

    /**
     * This method gets the <code>role</code> of the <code>UserRole</code>.
     *
     * @return the value of the property role
     */
    public UserRole getRole() {
        return this.role;
    }

    /**
     * This method sets the <code>role</code> of the <code>UserRole</code>.
     *
     * @param aRole the value for property role
     */
    public void setRole(UserRole aRole) {
        // The role is required because C_ROLE is not nullable. Each user may hold a role only
        // once, since C_PARENTUSER and C_ROLE form a unique pair, so a duplicate fails at flush.
        this.role = aRole;
    }

}
