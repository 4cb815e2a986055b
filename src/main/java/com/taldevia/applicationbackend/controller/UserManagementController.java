package com.taldevia.applicationbackend.controller;

import com.taldevia.applicationbackend.domain.BackendUserConnectionEntity;
import com.taldevia.applicationbackend.domain.BackendUserEntity;
import com.taldevia.applicationbackend.domain.BackendUserRoleEntity;
import com.taldevia.applicationbackend.model.BackEndModel;
import com.taldevia.applicationbackend.service.BackendUserConnectionService;
import com.taldevia.applicationbackend.service.BackendUserService;
import com.taldevia.applicationmetamodel.model.entity.system.userrole.UserRole;
import com.taldevia.datatype.email.Email;

import io.swagger.annotations.ApiOperation;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.springframework.beans.factory.SmartInitializingSingleton;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.security.crypto.password.PasswordEncoder;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.server.ResponseStatusException;

/**
 * The log-in and log-out of the users, and the first admin.
 *
 * @param <U> the user entity.
 * @param <R> the user role entity.
 */
public abstract class UserManagementController<U extends BackendUserEntity, R extends BackendUserRoleEntity> implements SmartInitializingSingleton {

	/** The service of the users. */
	@Autowired
	private BackendUserService<U> userService;

	/** The service of the connections. */
	@Autowired
	private BackendUserConnectionService<?> userConnectionService;

	/** The hash of the users' passwords. */
	@Autowired
	private PasswordEncoder passwordEncoder;

	/** The login of the first admin. */
	@Value("${taskmanagement.admin.login}")
	private String adminLogin;

	/** The password of the first admin. */
	@Value("${taskmanagement.admin.password}")
	private String adminPassword;

	/**
	 * Makes the first admin where no user has its login, once the data layer is made and before any request comes.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public void afterSingletonsInstantiated() {
		// The check by login makes this run only once per database: a restart leaves an existing
		// admin as it is, even where its stored password no longer matches the property.
		if (userService.findByLogin(new Email(adminLogin)) != null)
			return;
		try {
			// The cast to U is unchecked; createEntity answers the first entity type in the
			// metamodel that extends BackendUserEntity.
			U anAdmin = (U) BackEndModel.getInstance().createEntity(BackendUserEntity.class);
			anAdmin.setLogin(new Email(adminLogin));
			// The password is set in clear; saveEntity hashes it, because a user not stored yet
			// always has its password encoded.
			anAdmin.setPassword(adminPassword);
			anAdmin.createRolesItem().setRole(UserRole.ADMIN);
			BackEndModel.getInstance().saveEntity(anAdmin);
		} catch (Exception anException) {
			// Throwing here stops the start of the context, so the application never serves
			// requests without its first admin.
			throw new IllegalStateException("The first admin can't be made", anException);
		}
	}

	/**
	 * @param aData the login and the password of a user.
	 * @return the answer, with the new token of the user's connection.
	 * @throws Exception 401 where the login or the password is wrong.
	 */
	@ApiOperation(value = "Log a user in")
	@RequestMapping(value = "/api/usermanagement/login", method = RequestMethod.POST)
	public ResponseEntity<WSResponseStatus> login(@RequestBody U aData) throws Exception {
		U aUser = aData.getLogin() == null ? null : userService.findByLogin(aData.getLogin());
		// A missing login, an unknown user, a user without a stored password and a wrong password
		// all give the same 401.
		if (aUser == null || aUser.getPassword() == null || aData.getPassword() == null || !passwordEncoder.matches(aData.getPassword(), aUser.getPassword()))
			throw new ResponseStatusException(HttpStatus.UNAUTHORIZED, "Wrong login or password");
		// There is one connection per login, so a new log-in replaces the token, and the user's
		// earlier token stops matching.
		BackendUserConnectionEntity aConnection = userConnectionService.findByUser(aUser.getLogin());
		if (aConnection == null) {
			aConnection = (BackendUserConnectionEntity) BackEndModel.getInstance().createEntity(BackendUserConnectionEntity.class);
			aConnection.setUser(aUser.getLogin());
		}
		aConnection.setToken(UUID.randomUUID().toString());
		BackEndModel.getInstance().saveEntity(aConnection);

		Map<String, String> aResponseStatusValues = new HashMap<String, String>();
		aResponseStatusValues.put("token", aConnection.getToken());
		return WSResponseStatus.createResponseStatus("user logged in", aResponseStatusValues);
	}

	/**
	 * Ends the connection whose token the request carries.
	 *
	 * @return the answer.
	 * @throws Exception 401 where the request carries no known token.
	 */
	@ApiOperation(value = "Log the request user out")
	@RequestMapping(value = "/api/usermanagement/logout", method = RequestMethod.GET)
	public ResponseEntity<WSResponseStatus> logout() throws Exception {
		// Deleting the connection, rather than clearing its token, also records a DELETE data
		// event for it.
		BackEndModel.getInstance().deleteEntity(BackendController.getRequestConnection(userConnectionService));
		return WSResponseStatus.createResponseStatus("user logged out", new HashMap<String, String>());
	}

}
