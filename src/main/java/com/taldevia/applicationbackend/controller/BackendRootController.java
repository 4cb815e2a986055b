package com.taldevia.applicationbackend.controller;

import com.taldevia.applicationbackend.domain.BackendEntity;

/**
 * The controller of an entity that has no parent.
 *
 * @param <E> the entity.
 * @param <ID> the id of the entity.
 */
public abstract class BackendRootController<E extends BackendEntity, ID> extends BackendController<E, ID> {
}
