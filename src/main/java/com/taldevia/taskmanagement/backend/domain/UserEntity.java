package com.taldevia.taskmanagement.backend.domain;

import com.taldevia.applicationbackend.domain.BackendLanguageEntity;
import com.taldevia.applicationbackend.domain.BackendUserEntity;
import com.taldevia.applicationbackend.domain.BackendUserRoleEntity;
import com.taldevia.applicationmetamodel.annotation.clazz.AnnotationGeneratedClass;
import com.taldevia.applicationmetamodel.model.entity.system.user.PasswordStatus;
import com.taldevia.applicationmetamodel.model.entity.system.user.UserStatus;
import com.taldevia.datatype.email.Email;
import com.taldevia.datatype.util.checker.IntegerChecker;
import com.taldevia.util.collection.CollectionUtil;
import com.taldevia.xml.adapter.email.EmailXmlAdapter;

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
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * Data class implements an <code>user</code>.
 */
@AnnotationGeneratedClass
@XmlRootElement(name = "user")
@XmlAccessorType(XmlAccessType.FIELD)
@Entity(name = "user")
@Table(name = "\"T_USER\"")
public class UserEntity extends BackendUserEntity {

    /** Internal variable for serialization process. */
    private static final long serialVersionUID = 1L;

    /** The first name. */
    @Column(name = "\"C_FIRSTNAME\"", nullable = true, unique = false)
    private String firstName = null;

    /** The last name. */
    @Column(name = "\"C_LASTNAME\"", nullable = true, unique = false)
    private String lastName = null;

    /** The login. */
    @XmlAttribute
    @XmlJavaTypeAdapter(EmailXmlAdapter.class)
    @Column(name = "\"C_LOGIN\"", nullable = false, unique = true)
    private Email login = null;

    /** The password. */
    @Column(name = "\"C_PASSWORD\"", nullable = true, unique = false)
    private String password = null;

    /** The password status. */
    @Column(name = "\"C_PASSWORDSTATUS\"", nullable = true, unique = false)
    @Enumerated(EnumType.STRING)
    private PasswordStatus passwordStatus = null;

    /** The user status. */
    @Column(name = "\"C_USERSTATUS\"", nullable = true, unique = false)
    @Enumerated(EnumType.STRING)
    private UserStatus userStatus = null;

    /** Relation to the Language. */
    @ManyToOne(fetch = FetchType.EAGER)
    @JoinColumn(name = "\"C_LANGUAGE\"")
    private LanguageEntity language = null;

    /** Roles of the User. */
    @XmlElementWrapper(name = "roles")
    @XmlElement(name = "UserRole")
    @OneToMany(mappedBy = "parentUser", cascade = CascadeType.ALL, orphanRemoval = true, fetch = FetchType.EAGER)
    private Set<UserRoleEntity> roles = new HashSet<UserRoleEntity>();

    /**
     * This method returns the name of the entity.
     *
     * @return the name of the entity.
     */
    public final String getEntityName() {
        // Must stay equal to the @Entity name, because the JPQL in UserService selects "from
        // user"; renaming one without the other breaks those queries.
        return "user";
    }

    /**
     * The default constructor for class <code>UserEntity</code>.
     *
     * @throws Exception
     *             the exception.
     */
    public UserEntity() throws Exception {
        super();
    }

    /**
     * This method sets the <code>firstName</code> of the <code>user</code>.
     *
     * @param aFirstName the value for property firstName
     */
    public void setFirstName(String aFirstName) {
        this.firstName = aFirstName;
    }

    /**
     * This method returns the contents of the property <code>firstName</code>.
     *
     * @return the value of the property firstName
     */
    public String getFirstName() {
        return this.firstName;
    }

    /**
     * This method returns the selected <code>Language</code>. If no <code>Language</code> is connected <code>null</code> will be returned.
     *
     * @return the selected <code>Language</code>.
     */
    @Override
    public LanguageEntity getLanguage() {
        return this.language;
    }

    /**
     * This method sets the connected entity to the <code>user</code>.
     *
     * @param aLanguage the instance of the entity <code>language</code>.
     */
    public void setLanguage(BackendLanguageEntity aLanguage) {
        // A BackendLanguageEntity that is not a LanguageEntity throws ClassCastException here.
        // Null passes the cast and clears the relation.
        this.language = (LanguageEntity) aLanguage;
    }

    /**
     * This method sets the <code>lastName</code> of the <code>user</code>.
     *
     * @param aLastName the value for property lastName
     */
    public void setLastName(String aLastName) {
        this.lastName = aLastName;
    }

    /**
     * This method returns the contents of the property <code>lastName</code>.
     *
     * @return the value of the property lastName
     */
    public String getLastName() {
        return this.lastName;
    }

    /**
     * This method sets the <code>login</code> of the <code>user</code>.
     *
     * @param aLogin the value for property login
     */
    public void setLogin(Email aLogin) {
        // The login must be set and must be unique before saving, because C_LOGIN is non-nullable
        // and unique. UserService.findByLogin depends on that uniqueness to return a single user.
        this.login = aLogin;
    }

    /**
     * This method returns the contents of the property <code>login</code>.
     *
     * @return the value of the property login
     */
    public Email getLogin() {
        return this.login;
    }

    /**
     * This method sets the <code>password</code> of the <code>user</code>.
     *
     * @param aPassword the value for property password
     */
    public void setPassword(String aPassword) {
        this.password = aPassword;
    }

    /**
     * This method returns the contents of the property <code>password</code>.
     *
     * @return the value of the property password
     */
    public String getPassword() {
        return this.password;
    }

    /**
     * This method gets the <code>passwordStatus</code> of the <code>user</code>.
     *
     * @return the value of the property passwordStatus
     */
    public PasswordStatus getPasswordStatus() {
        return this.passwordStatus;
    }

    /**
     * This method sets the <code>passwordStatus</code> of the <code>user</code>.
     *
     * @param aPasswordStatus the value for property passwordStatus
     */
    public void setPasswordStatus(PasswordStatus aPasswordStatus) {
        this.passwordStatus = aPasswordStatus;
    }

    /**
     * This method adds an item to the collection <code>roles</code>.
     *
     * @return the created instance of the entity <code>UserRole</code>.
     *
     * @throws Exception
     *             the throwed exception.
     */
    @Override
    public UserRoleEntity createRolesItem() throws Exception {

        // The new role is cascaded on save through CascadeType.ALL. Its role is still null, and
        // C_ROLE is not nullable, so the caller must set it before flushing.
        UserRoleEntity anItem = new UserRoleEntity();
        this.roles.add(anItem);
        // The relation is mapped by parentUser, so the child's C_PARENTUSER column is written from
        // this link. Adding the item to the set alone would leave the join column empty.
        anItem.setParentUser(this);

        return anItem;
    }

    /**
     * This method removes an item from the collection <code>roles</code>.
     *
     * @param anItem the item to remove.
     *
     * @throws Exception
     *             the throwed exception.
     */
    public void removeRolesItem(UserRoleEntity anItem) throws Exception {
        // Items are matched by id, not by reference, and only the first match is removed. When the
        // set holds any items, anItem must not be null.
        int index = -1;
        if (roles != null) {
            // The set is copied into a list, edited there, and written back, so the same Set
            // instance stays in the field.
            List<UserRoleEntity> aChildList = new ArrayList<UserRoleEntity>(this.roles);
            for (int i = 0; i < aChildList.size(); i++) {
                final UserRoleEntity aChild = aChildList.get(i);
                if (IntegerChecker.getInstance().isEquals(anItem.getId(), aChild.getId())) {
                    index = i;
                    break;
                }
            }
            if (index >= 0) {
                aChildList.remove(index);
                // With orphanRemoval, the dropped role is deleted from the database on the next
                // flush.
                this.roles.clear();
                this.roles.addAll(aChildList);
            }
        }
    }

    /**
     * This method sets all <code>UserRole</code>.
     *
     * @param someRoles
     *            the collection with the childs to set.
     */
    public void setRoles(Set<UserRoleEntity> someRoles) {
        // The existing Set instance is cleared and refilled rather than replaced, so the
        // persistence provider keeps tracking it for cascade and orphan removal. Null or empty
        // input leaves no roles. The children's parentUser is not set here, so the caller must set
        // it.
        this.roles.clear();
        if (!CollectionUtil.isEmptyOrNull(someRoles)) {
            for (UserRoleEntity aChild : someRoles) {
                this.roles.add(aChild);
            }
        }
    }

    /**
     * This method gets all <code>UserRole</code>.
     *
     * @return the collection with the childs.
     */
    public Set<? extends BackendUserRoleEntity> getRoles() {
        // This returns a copy, so changes to it never reach the entity. Use createRolesItem and
        // removeRolesItem instead. Because it is a copy, setRoles(getRoles()) keeps the same
        // content.
        return new HashSet<UserRoleEntity>(this.roles);
    }

    /**
     * This method returns the <code>Set</code> of the child ids.
     *
     * @return The <code>TreeSet</code> with the ids of all childs.
     */
    public TreeSet<Integer> getRolesIds() {
        // The ids come back sorted ascending in a TreeSet, and equal ids appear once. For example,
        // children with ids 7, 3 and 7 give [3, 7].
        if (this.roles != null) {
            final TreeSet<Integer> anIds = new TreeSet<Integer>();
            for (UserRoleEntity aChild : roles) {
                anIds.add(aChild.getId());
            }
            return anIds;
        } else {
            return null;
        }
    }

    /**
     * This method returns the number of registered childs.
     *
     * @return The number of registered childs.
     */
    public int getRolesCount() {
        return this.roles.size();
    }

    /** This method returns if there is at least one child in the collection.
     * @return <code>true</code> if there is at least one child; <code>false</code> otherwise.
     */
    public boolean hasRoles() {
        return this.getRolesCount() > 0;
    }

    /**
     * This method gets the <code>userStatus</code> of the <code>user</code>.
     *
     * @return the value of the property userStatus
     */
    public UserStatus getUserStatus() {
        return this.userStatus;
    }

    /**
     * This method sets the <code>userStatus</code> of the <code>user</code>.
     *
     * @param anUserStatus the value for property userStatus
     */
    public void setUserStatus(UserStatus anUserStatus) {
        this.userStatus = anUserStatus;
    }

}
