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
	 * @return the token of the header <code>Authorization: Bearer &lt;token&gt;</code> of the request, or <code>null</code>.
	 */
	public static String getRequestToken() {
		String aHeader = ((ServletRequestAttributes) RequestContextHolder.currentRequestAttributes()).getRequest().getHeader(HttpHeaders.AUTHORIZATION);
		return aHeader != null && aHeader.startsWith(BEARER) ? aHeader.substring(BEARER.length()).trim() : null;
	}

	/**
	 * @return the user of the connection whose token the request carries.
	 * @throws ResponseStatusException 401 where the request carries no known token.
	 */
	protected BackendUserEntity getRequestUser() {
		String aToken = getRequestToken();
		BackendUserConnectionEntity aConnection = aToken == null ? null : userConnectionService.findByToken(aToken);
		BackendUserEntity aUser = aConnection == null ? null : userService.findByLogin(aConnection.getUser());
		if (aUser == null)
			throw new ResponseStatusException(HttpStatus.UNAUTHORIZED, "No known token in the request");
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
