package com.taldevia.applicationbackend.controller;

import com.taldevia.applicationbackend.domain.BackendDataEventEntity;
import com.taldevia.applicationbackend.json.EntityList;
import com.taldevia.applicationbackend.service.BackendDataEventService;

import io.swagger.annotations.ApiOperation;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * The feed of the data events.
 *
 * @param <E> the data event entity.
 */
public abstract class EventController<E extends BackendDataEventEntity> {

	/** The service of the data events. */
	@Autowired
	private BackendDataEventService<E> service;

	/**
	 * @return all recorded data events.
	 */
	@ApiOperation(value = "Retrieve all data events")
	@RequestMapping(value = "/api/event/all", method = RequestMethod.GET)
	public EntityList<E> getAll() {
		return new EntityList<E>(service.findAll());
	}

}
