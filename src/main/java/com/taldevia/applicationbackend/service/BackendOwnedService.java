package com.taldevia.applicationbackend.service;

import com.taldevia.applicationbackend.domain.BackendEntity;
import com.taldevia.applicationbackend.domain.BackendUserEntity;

import java.util.List;

import org.springframework.data.repository.NoRepositoryBean;

/**
 * The service of an entity that a user owns.
 *
 * @param <E> the entity.
 * @param <O> the owner.
 */
@NoRepositoryBean
public interface BackendOwnedService<E extends BackendEntity, O extends BackendUserEntity> extends BackendService<E> {

	/**
	 * @param anOwner the owner.
	 * @return the entities of that owner.
	 */
	List<E> findByOwner(O anOwner);

}
