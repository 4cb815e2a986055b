package com.taldevia.applicationbackend.domain;

import com.taldevia.datatype.filedata.FileData;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.MappedSuperclass;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.hibernate.annotations.TypeDef;

/**
 * The base of every entity: its id, its creation date and its modification date.
 */
@MappedSuperclass
@TypeDef(name = "fileData", typeClass = FileDataUserType.class, defaultForType = FileData.class)
public abstract class BackendEntity implements Serializable {

	/** Internal variable for serialization process. */
	private static final long serialVersionUID = 1L;

	/** The id. */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "\"C_ID\"")
	private Integer id = null;

	/** The creation date. */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "\"C_CREATIONDATE\"")
	private Date creationDate = null;

	/** The modification date. */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "\"C_MODIFICATIONDATE\"")
	private Date modificationDate = null;

	/**
	 * @return the name of the entity.
	 */
	public abstract String getEntityName();

	/**
	 * @return the id, or <code>null</code> before the entity is saved.
	 */
	public Integer getId() {
		return this.id;
	}

	/**
	 * @return the creation date.
	 */
	public Date getCreationDate() {
		return this.creationDate;
	}

	/**
	 * @param aCreationDate the creation date.
	 */
	public void setCreationDate(Date aCreationDate) {
		this.creationDate = aCreationDate;
	}

	/**
	 * @param aModificationDate the modification date.
	 */
	public void setModificationDate(Date aModificationDate) {
		this.modificationDate = aModificationDate;
	}

	/**
	 * @return the user who owns the entity; <code>null</code> for an entity that has no owner.
	 */
	public BackendUserEntity getOwner() {
		return null;
	}

	/**
	 * Gives the entity to an owner; an entity that has no owner ignores it.
	 *
	 * @param anOwner the owner.
	 */
	public void setOwner(BackendUserEntity anOwner) {
	}

}
