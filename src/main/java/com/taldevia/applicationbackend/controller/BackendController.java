package com.taldevia.applicationbackend.controller;

import com.taldevia.applicationbackend.domain.BackendEntity;
import com.taldevia.applicationbackend.domain.BackendUserConnectionEntity;
import com.taldevia.applicationbackend.domain.BackendUserEntity;
import com.taldevia.applicationbackend.domain.BackendUserRoleEntity;
import com.taldevia.applicationbackend.service.BackendUserConnectionService;
import com.taldevia.applicationbackend.service.BackendUserService;
import com.taldevia.applicationmetamodel.model.entity.system.userrole.UserRole;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;
import org.springframework.web.server.ResponseStatusException;

/**
 * The controller of an entity: its operations, and the user who calls them.
 *
 * @param <E> the entity.
 * @param <ID> the id of the entity.
 */
public abstract class BackendController<E extends BackendEntity, ID> {

	/** The start of the header that carries the token of the request user's connection. */
	private static final String BEARER = "Bearer ";

	/** The message of a request that carries no known token. */
	private static final String NO_KNOWN_TOKEN = "No known token in the request";

	/** The service of the connections. */
	@Autowired
	private BackendUserConnectionService<?> userConnectionService;

	/** The service of the users. */
	@Autowired
	private BackendUserService<?> userService;

	/**
	 * @return a new, unsaved entity.
	 * @throws Exception the exception.
	 */
	public abstract E create() throws Exception;

	/**
	 * @param anId an id.
	 * @return the entity of that id, or <code>null</code>.
	 * @throws Exception the exception.
	 */
	public abstract E get(ID anId) throws Exception;

	/**
	 * @param aData the entity to insert or update.
	 * @return the answer, with the id.
	 * @throws Exception the exception.
	 */
	public abstract ResponseEntity<WSResponseStatus> add(E aData) throws Exception;

	/**
	 * @param anId the id of the entity to remove.
	 * @return the answer, with the id.
	 * @throws Exception the exception.
	 */
	public abstract ResponseEntity<WSResponseStatus> remove(ID anId) throws Exception;

	/**
	 * @param aUserConnectionService the service of the connections.
	 * @return the connection whose token the request carries in the header <code>Authorization: Bearer &lt;token&gt;</code>.
	 * @throws ResponseStatusException 401 where the request carries no known token.
	 */
	public static BackendUserConnectionEntity getRequestConnection(BackendUserConnectionService<?> aUserConnectionService) {
		String aHeader = ((ServletRequestAttributes) RequestContextHolder.currentRequestAttributes()).getRequest().getHeader(HttpHeaders.AUTHORIZATION);
		BackendUserConnectionEntity aConnection = aHeader != null && aHeader.startsWith(BEARER) ? aUserConnectionService.findByToken(aHeader.substring(BEARER.length()).trim()) : null;
		if (aConnection == null)
			throw new ResponseStatusException(HttpStatus.UNAUTHORIZED, NO_KNOWN_TOKEN);
		return aConnection;
	}

	/**
	 * @return the user of the connection whose token the request carries.
	 * @throws ResponseStatusException 401 where the request carries no known token.
	 */
	protected BackendUserEntity getRequestUser() {
		BackendUserEntity aUser = userService.findByLogin(getRequestConnection(userConnectionService).getUser());
		if (aUser == null)
			throw new ResponseStatusException(HttpStatus.UNAUTHORIZED, NO_KNOWN_TOKEN);
		return aUser;
	}

	/**
	 * Passes where the request user has the role ADMIN.
	 *
	 * @throws ResponseStatusException 401 where the request carries no known token, 403 where its user is not ADMIN.
	 */
	protected void checkRequestUserAdmin() {
		for (BackendUserRoleEntity aRole : getRequestUser().getRoles())
			if (aRole.getRole() == UserRole.ADMIN)
				return;
		throw new ResponseStatusException(HttpStatus.FORBIDDEN, "The request user is not an admin");
	}

}
