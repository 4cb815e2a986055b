package com.taldevia.applicationbackend.service;

import com.taldevia.applicationbackend.domain.BackendDataEventEntity;

import org.springframework.data.repository.NoRepositoryBean;

/**
 * The service of the data event entity.
 *
 * @param <E> the data event entity.
 */
@NoRepositoryBean
public interface BackendDataEventService<E extends BackendDataEventEntity> extends BackendService<E> {
}
