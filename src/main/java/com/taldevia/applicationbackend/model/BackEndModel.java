package com.taldevia.applicationbackend.model;

import com.taldevia.applicationbackend.domain.BackendDataEventEntity;
import com.taldevia.applicationbackend.domain.BackendEntity;
import com.taldevia.applicationbackend.domain.BackendUserEntity;
import com.taldevia.applicationmetamodel.model.entity.system.dataevent.DataEventType;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.function.Predicate;

import javax.persistence.EntityManager;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.PersistenceContext;
import javax.persistence.metamodel.EntityType;
import javax.xml.bind.annotation.XmlTransient;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.crypto.password.PasswordEncoder;
import org.springframework.stereotype.Component;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.support.DefaultTransactionDefinition;

/**
 * The data of the application: makes, reads, saves and deletes the entities, and records a data event for each change.
 */
@Component
public class BackEndModel {

	/** The single instance, made by Spring. */
	private static BackEndModel instance = null;

	/** The entity manager. */
	@PersistenceContext
	private EntityManager entityManager;

	/** The transaction manager. */
	private final PlatformTransactionManager transactionManager;

	/** The hash of the users' passwords. */
	@Autowired
	private PasswordEncoder passwordEncoder;

	/**
	 * The constructor.
	 *
	 * @param aTransactionManager the transaction manager.
	 */
	public BackEndModel(PlatformTransactionManager aTransactionManager) {
		this.transactionManager = aTransactionManager;
		// The static reference lets code outside Spring reach this bean; getInstance answers null
		// until Spring has made it.
		instance = this;
	}

	/**
	 * @return the single instance.
	 */
	public static BackEndModel getInstance() {
		return instance;
	}

	/**
	 * @param anEntityName the JPA entity name.
	 * @return a new, unsaved instance of the entity of that name.
	 * @throws Exception where no entity has that name.
	 */
	public BackendEntity createEntity(String anEntityName) throws Exception {
		return newEntity(getEntityType(aType -> aType.getName().equals(anEntityName), anEntityName));
	}

	/**
	 * @param aBaseClass a base class of the framework.
	 * @return a new, unsaved instance of the entity that extends that class.
	 * @throws Exception where no entity extends it.
	 */
	public BackendEntity createEntity(Class<? extends BackendEntity> aBaseClass) throws Exception {
		// Where two entity types extend the base class, the order of the metamodel picks which one
		// is made.
		return newEntity(getEntityType(aType -> aBaseClass.isAssignableFrom(aType.getJavaType()), aBaseClass.getSimpleName()));
	}

	/**
	 * @param anEntityName the JPA entity name.
	 * @param anId an id.
	 * @return the stored entity of that name and id, or <code>null</code>.
	 * @throws Exception where no entity has that name.
	 */
	public BackendEntity getEntity(String anEntityName, Integer anId) throws Exception {
		Class<?> aClass = getEntityType(aType -> aType.getName().equals(anEntityName), anEntityName).getJavaType();
		// A null id answers null without a query, but an unknown name still throws first.
		return anId == null ? null : (BackendEntity) entityManager.find(aClass, anId);
	}

	/**
	 * Inserts or updates an entity with the children of its collections, and records the data event.
	 *
	 * @param anEntity the entity.
	 * @return the saved entity, with its id.
	 * @throws Exception the exception.
	 */
	public BackendEntity saveEntity(BackendEntity anEntity) throws Exception {
		return inTransaction(() -> {
			// prepare must run before merge: it reads the stored row to keep the creation date and
			// to choose CREATE or UPDATE, and after merge every entity would look stored.
			boolean isStored = prepare(anEntity, new Date());
			BackendEntity aSavedEntity = entityManager.merge(anEntity);
			// The flush gives a new entity its generated id before the event reads it as dataId.
			entityManager.flush();
			record(aSavedEntity, isStored ? DataEventType.UPDATE : DataEventType.CREATE);
			return aSavedEntity;
		});
	}

	/**
	 * Deletes an entity with its children, and records the data event.
	 *
	 * @param anEntity the entity.
	 * @throws Exception the exception.
	 */
	public void deleteEntity(BackendEntity anEntity) throws Exception {
		inTransaction(() -> {
			// Only the managed copy can be removed; the argument may be detached, as when it comes
			// from JSON.
			BackendEntity aStoredEntity = entityManager.find(anEntity.getClass(), anEntity.getId());
			if (aStoredEntity == null)
				throw new Exception("Unknown entity(" + anEntity.getEntityName() + ") with id(" + anEntity.getId() + ")");
			// For each @ManyToOne parent, the child is taken out of the parent's @OneToMany
			// collection mapped by that field, so the parent does not keep a removed child.
			for (Field aField : getFields(aStoredEntity.getClass())) {
				Object aParent = aField.isAnnotationPresent(ManyToOne.class) ? aField.get(aStoredEntity) : null;
				for (Field aParentField : aParent == null ? new ArrayList<Field>() : getFields(aParent.getClass())) {
					OneToMany aOneToMany = aParentField.getAnnotation(OneToMany.class);
					if (aOneToMany != null && aOneToMany.mappedBy().equals(aField.getName())) {
						String aName = aParentField.getName();
						// For a collection field named "roles", this gives "removeRolesItem"; the
						// parent must declare it with the child's exact class, or the whole delete
						// rolls back.
						String aMethodName = "remove" + Character.toUpperCase(aName.charAt(0)) + aName.substring(1) + "Item";
						aParent.getClass().getMethod(aMethodName, aStoredEntity.getClass()).invoke(aParent, aStoredEntity);
					}
				}
			}
			entityManager.remove(aStoredEntity);
			entityManager.flush();
			// The removed entity keeps its id in memory, so the event can still name it.
			record(aStoredEntity, DataEventType.DELETE);
			return null;
		});
	}

	/**
	 * @param aFilter what the entity type must match.
	 * @param aDescription what is searched, for the message.
	 * @return the first entity type that matches.
	 * @throws Exception where none matches.
	 */
	private EntityType<?> getEntityType(Predicate<EntityType<?>> aFilter, String aDescription) throws Exception {
		// The first match wins, in the order the metamodel gives its entity types.
		for (EntityType<?> aType : entityManager.getMetamodel().getEntities())
			if (aFilter.test(aType))
				return aType;
		throw new Exception("Unknown entity(" + aDescription + ")");
	}

	/**
	 * @param aType an entity type.
	 * @return a new, unsaved instance of it.
	 * @throws Exception the exception.
	 */
	private static BackendEntity newEntity(EntityType<?> aType) throws Exception {
		// Every entity class needs a constructor without arguments.
		return (BackendEntity) aType.getJavaType().getDeclaredConstructor().newInstance();
	}

	/**
	 * Stamps the dates of an entity and of the children of its collections, links each child to its parent,
	 * gives a stored entity back the references that JSON does not carry (<code>@XmlTransient</code>),
	 * and keeps a user's password as its hash, where it is not the stored one.
	 *
	 * @param anEntity the entity.
	 * @param aNow the moment of the save.
	 * @return <code>true</code> where the entity is stored already.
	 * @throws Exception the exception.
	 */
	private boolean prepare(BackendEntity anEntity, Date aNow) throws Exception {
		BackendEntity aStoredEntity = anEntity.getId() == null ? null : entityManager.find(anEntity.getClass(), anEntity.getId());
		// A single aNow is passed down the tree, so a parent and all its children get the same
		// stamps.
		anEntity.setCreationDate(aStoredEntity == null ? aNow : aStoredEntity.getCreationDate());
		anEntity.setModificationDate(aNow);
		// A password equal to the stored one is already a hash and stays as it is; any other
		// password is hashed, so sending back the stored hash keeps it.
		if (anEntity instanceof BackendUserEntity aUser && aUser.getPassword() != null
				&& (aStoredEntity == null || !aUser.getPassword().equals(((BackendUserEntity) aStoredEntity).getPassword())))
			aUser.setPassword(passwordEncoder.encode(aUser.getPassword()));
		for (Field aField : getFields(anEntity.getClass())) {
			OneToMany aOneToMany = aField.getAnnotation(OneToMany.class);
			// JSON leaves @XmlTransient fields null; copying the stored value stops merge from
			// clearing them. Such a field is never walked as a collection of children.
			if (aStoredEntity != null && aField.isAnnotationPresent(XmlTransient.class) && aField.get(anEntity) == null)
				aField.set(anEntity, aField.get(aStoredEntity));
			else if (aOneToMany != null && aField.get(anEntity) != null)
				for (Object aChild : (Collection<?>) aField.get(anEntity)) {
					// Children read from JSON carry no parent; the field named by mappedBy is set
					// here, and the recursion does the same for grandchildren.
					for (Field aChildField : getFields(aChild.getClass()))
						if (aChildField.getName().equals(aOneToMany.mappedBy()))
							aChildField.set(aChild, anEntity);
					prepare((BackendEntity) aChild, aNow);
				}
		}
		return aStoredEntity != null;
	}

	/**
	 * Records the data event of a change; the change of a data event records none.
	 *
	 * @param anEntity the changed entity.
	 * @param aType the type of the change.
	 * @throws Exception the exception.
	 */
	private void record(BackendEntity anEntity, DataEventType aType) throws Exception {
		// Without this return, saving an event would record another event, without end.
		if (anEntity instanceof BackendDataEventEntity)
			return;
		BackendDataEventEntity anEvent = (BackendDataEventEntity) createEntity(BackendDataEventEntity.class);
		anEvent.setDataId(anEntity.getId());
		anEvent.setDataName(anEntity.getEntityName());
		anEvent.setKey(UUID.randomUUID().toString());
		// Instant.toString gives ISO-8601 in UTC, ending in "Z".
		anEvent.setTime(Instant.now().toString());
		anEvent.setType(aType);
		prepare(anEvent, new Date());
		// persist inside the running transaction, not saveEntity, so the event needs no
		// transaction of its own and records no event.
		entityManager.persist(anEvent);
	}

	/**
	 * @param aClass a class.
	 * @return the fields of the class and of its super classes, but the static ones, made accessible.
	 */
	private static List<Field> getFields(Class<?> aClass) {
		List<Field> someFields = new ArrayList<Field>();
		for (Class<?> aCurrentClass = aClass; aCurrentClass != null; aCurrentClass = aCurrentClass.getSuperclass())
			for (Field aField : aCurrentClass.getDeclaredFields())
				if (!Modifier.isStatic(aField.getModifiers())) {
					// Fields are made accessible because JPA fields are mostly private; the fields
					// of the class come before those of its super classes.
					aField.setAccessible(true);
					someFields.add(aField);
				}
		return someFields;
	}

	/**
	 * Runs a work in a transaction, which it commits, or rolls back where the work fails.
	 *
	 * @param aWork the work.
	 * @return what the work answers.
	 * @throws Exception what the work throws.
	 */
	private <T> T inTransaction(Callable<T> aWork) throws Exception {
		TransactionStatus aStatus = transactionManager.getTransaction(new DefaultTransactionDefinition());
		T aResult;
		try {
			aResult = aWork.call();
		} catch (Exception anException) {
			// The rollback comes before the exception is thrown again, so the caller sees the
			// work's own exception.
			transactionManager.rollback(aStatus);
			throw anException;
		}
		transactionManager.commit(aStatus);
		return aResult;
	}

}
