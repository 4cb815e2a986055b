package com.taldevia.applicationbackend.service;

import com.taldevia.applicationbackend.domain.BackendEntity;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.repository.NoRepositoryBean;

/**
 * The service of an entity: a Spring Data repository with <code>Integer</code> ids.
 *
 * @param <E> the entity.
 */
@NoRepositoryBean
public interface BackendService<E extends BackendEntity> extends JpaRepository<E, Integer> {
}
