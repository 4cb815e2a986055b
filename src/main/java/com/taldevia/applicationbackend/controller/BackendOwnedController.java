package com.taldevia.applicationbackend.controller;

import com.taldevia.applicationbackend.domain.BackendEntity;
import com.taldevia.applicationbackend.domain.BackendUserEntity;

import org.springframework.web.server.ResponseStatusException;

/**
 * The controller of an entity that a user owns.
 *
 * @param <E> the entity.
 * @param <ID> the id of the entity.
 * @param <O> the owner.
 */
public abstract class BackendOwnedController<E extends BackendEntity, ID, O extends BackendUserEntity> extends BackendController<E, ID> {

	/**
	 * @return the request user, who owns what the request makes.
	 * @throws ResponseStatusException 401 where the request carries no known token.
	 */
	@SuppressWarnings("unchecked")
	protected O getOwner() {
		return (O) getRequestUser();
	}

}
