/*
 * Persists a connection between one user, identified by email address, and a token, in
 * T_USERCONNECTION. Both columns are required and unique, so each email and each token appears in
 * at most one row.
 */
package com.taldevia.taskmanagement.backend.domain;

import com.taldevia.applicationbackend.domain.BackendUserConnectionEntity;
import com.taldevia.applicationmetamodel.annotation.clazz.AnnotationGeneratedClass;
import com.taldevia.datatype.email.Email;
import com.taldevia.xml.adapter.email.EmailXmlAdapter;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

// Generated entity class

@AnnotationGeneratedClass

@XmlRootElement(name = "userConnection")

@XmlAccessorType(XmlAccessType.FIELD)

@Entity(name = "userConnection")

@Table(name = "\"T_USERCONNECTION\"")

public class UserConnectionEntity extends BackendUserConnectionEntity {


    private static final long serialVersionUID = 1L;




    /**
     * Unique, so a lookup by token finds at most one connection.
     */
    @Column(name = "\"C_TOKEN\"", nullable = false, unique = true)

    private String token = null;


    /**
     * Written as an XML attribute, with EmailXmlAdapter converting the Email for XML, and the
     * unique column allows only one connection per address.
     */
    @XmlAttribute

    @XmlJavaTypeAdapter(EmailXmlAdapter.class)

    @Column(name = "\"C_USER\"", nullable = false, unique = true)

    private Email user = null;


    public UserConnectionEntity() throws Exception {

        super();

    }


    @Override

    public final String getEntityName() {

        return "userConnection";

    }


    public void setToken(String aToken) {

        this.token = aToken;

    }


    public String getToken() {

        return this.token;

    }


    public void setUser(Email anUser) {

        this.user = anUser;

    }


    public Email getUser() {

        return this.user;

    }


}
