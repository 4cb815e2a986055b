/*
 * Exercises, as the admin, the management endpoints for languages, users, user roles and user
 * connections through the helpers of BackendTestSupport. Each test logs the admin in first,
 * creates an entity through an add endpoint, reads it back by id and by other keys, then removes
 * it and expects an empty body, which the helper turns into null. The user tests also check that
 * roles follow their parent user: removing the user takes its roles with it, and removing a role
 * empties the user's list.
 */
package com.taldevia.taskmanagement.backend;

import static org.assertj.core.api.Assertions.assertThat;

import com.fasterxml.jackson.databind.JsonNode;

import org.junit.jupiter.api.Test;

class AdminControllersTest extends BackendTestSupport {

	@Test
	void adminManagesLanguages() throws Exception {
		String aToken = loginAdmin();
		// The new endpoint answers a blank template; only the presence of the field is checked,
		// not its value.
		assertThat(get("/api/language/new", aToken).has("code")).isTrue();
		int anId = add("/api/language/add", aToken, "{\"code\": \"DE\"}");
		assertThat(get("/api/language/" + anId, aToken).get("code").asText()).isEqualTo("DE");
		assertThat(get("/api/language/all", aToken).findValuesAsText("code")).contains("DE");
		get("/api/language/remove/" + anId, aToken);
		// A removed entity is still answered with status 200 but with an empty body, so get
		// returns null rather than failing.
		assertThat(get("/api/language/" + anId, aToken)).isNull();
	}

	@Test
	void adminManagesUsersWithTheirRolesAndLanguage() throws Exception {
		String aToken = loginAdmin();
		assertThat(get("/api/user/new", aToken).has("roles")).isTrue();
		int aLanguageId = add("/api/language/add", aToken, "{\"code\": \"ES\"}");
		// The language is linked by its id only, and the roles are sent inline in the user's JSON,
		// so this one add creates the user and both of its roles.
		int anId = add("/api/user/add", aToken, "{\"login\": \"ana@example.com\", \"firstName\": \"Ana\", \"language\": {\"id\": " + aLanguageId + "}, \"roles\": [{\"role\": \"USER\"}, {\"role\": \"ADMIN\"}]}");
		JsonNode aUser = get("/api/user/" + anId, aToken);
		assertThat(aUser.get("login").asText()).isEqualTo("ana@example.com");
		// The nested language comes back with its code filled in, not just the id that was sent.
		assertThat(aUser.at("/language/code").asText()).isEqualTo("ES");
		assertThat(aUser.get("roles").findValuesAsText("role")).containsExactlyInAnyOrder("USER", "ADMIN");
		assertThat(get("/api/user/login/ana@example.com", aToken).get("id").asInt()).isEqualTo(anId);
		assertThat(get("/api/user/all", aToken).findValuesAsText("login")).contains("ana@example.com");

		// The role id is read before the user is removed, since the user can't be read afterwards.
		int aRoleId = aUser.at("/roles/0/id").asInt();
		get("/api/user/remove/" + anId, aToken);
		assertThat(get("/api/user/" + anId, aToken)).isNull();
		// The role is gone with its user, so roles are removed together with their parent user.
		assertThat(get("/api/userrole/" + aRoleId, aToken)).isNull();
	}

	@Test
	void adminManagesUserRoles() throws Exception {
		String aToken = loginAdmin();
		assertThat(get("/api/userrole/new", aToken).has("role")).isTrue();
		int aUserId = add("/api/user/add", aToken, "{\"login\": \"role@example.com\", \"roles\": [{\"role\": \"USER\"}]}");
		JsonNode aRole = get("/api/userrole/parentuser/role/" + aUserId + "/USER", aToken);
		int aRoleId = aRole.get("id").asInt();
		assertThat(get("/api/userrole/" + aRoleId, aToken).get("role").asText()).isEqualTo("USER");

		// Posting an existing id to add updates that role in place instead of creating a second
		// one, so the user keeps a single role, now ADMIN.
		add("/api/userrole/add", aToken, "{\"id\": " + aRoleId + ", \"role\": \"ADMIN\"}");
		assertThat(get("/api/userrole/all/parentuser/" + aUserId, aToken).findValuesAsText("role")).containsExactly("ADMIN");
		// The lookup by parent user and role name answers an empty body once no role of that name
		// is left.
		assertThat(get("/api/userrole/parentuser/role/" + aUserId + "/USER", aToken)).isNull();

		get("/api/userrole/remove/" + aRoleId, aToken);
		assertThat(get("/api/userrole/all/parentuser/" + aUserId, aToken)).isEmpty();
		// The user's own list of roles reflects the removal as well.
		assertThat(get("/api/user/" + aUserId, aToken).get("roles")).isEmpty();
	}

	@Test
	void adminManagesUserConnections() throws Exception {
		String aToken = loginAdmin();
		assertThat(get("/api/userconnection/new", aToken).has("token")).isTrue();
		int anId = add("/api/userconnection/add", aToken, "{\"user\": \"carol@example.com\", \"token\": \"carol-token\"}");
		assertThat(get("/api/userconnection/" + anId, aToken).get("user").asText()).isEqualTo("carol@example.com");
		assertThat(get("/api/userconnection/token/carol-token", aToken).get("id").asInt()).isEqualTo(anId);
		assertThat(get("/api/userconnection/user/carol@example.com", aToken).get("token").asText()).isEqualTo("carol-token");
		// The admin's own login also made a connection, so the list holds both the token added
		// here and the one in use.
		assertThat(get("/api/userconnection/all", aToken).findValuesAsText("token")).contains("carol-token", aToken);
		get("/api/userconnection/remove/" + anId, aToken);
		assertThat(get("/api/userconnection/" + anId, aToken)).isNull();
	}

}
