/*
 * Checks logging in and out, token replacement, refusal of bad credentials and missing rights, and
 * how passwords are stored. Calls go through call so that each expected status, 200, 401 or 403,
 * is asserted explicitly.
 */
package com.taldevia.taskmanagement.backend;

import static org.junit.jupiter.api.Assertions.assertNotEquals;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import org.junit.jupiter.api.Test;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;

class UserManagementTest extends BackendTestSupport {

	@Test
	void firstAdminLogsInAndOut() throws Exception {
		String aToken = loginAdmin();
		call(MockMvcRequestBuilders.get("/api/user/all"), aToken, 200);
		call(MockMvcRequestBuilders.get("/api/usermanagement/logout"), aToken, 200);
		// After logout the same token is refused with 401, and logging out again with it is
		// refused too.
		call(MockMvcRequestBuilders.get("/api/user/all"), aToken, 401);
		call(MockMvcRequestBuilders.get("/api/usermanagement/logout"), aToken, 401);
	}

	@Test
	void secondLoginReplacesTheToken() throws Exception {
		String aFirstToken = loginAdmin();
		String aSecondToken = loginAdmin();
		// The second login replaced the first token, so the first one is refused.
		call(MockMvcRequestBuilders.get("/api/user/all"), aFirstToken, 401);
		call(MockMvcRequestBuilders.get("/api/user/all"), aSecondToken, 200);
	}

	@Test
	void wrongCredentialsAndMissingRightsAreRefused() throws Exception {
		String aUserToken = loginNewUser("refused@example.com");
		post("/api/usermanagement/login", null, "{\"login\": \"refused@example.com\", \"password\": \"wrong\"}", 401);
		post("/api/usermanagement/login", null, "{\"login\": \"nobody@example.com\", \"password\": \"secret\"}", 401);
		// No token, or one the server doesn't know, answers 401; a known token without the admin
		// role answers 403.
		call(MockMvcRequestBuilders.get("/api/language/all"), null, 401);
		call(MockMvcRequestBuilders.get("/api/language/all"), "not-a-token", 401);
		call(MockMvcRequestBuilders.get("/api/language/all"), aUserToken, 403);
		// Projects need a token, unlike tasks.
		call(MockMvcRequestBuilders.get("/api/project/all"), null, 401);
	}

	@Test
	void passwordsAreStoredHashedAndKeptOnUpdate() throws Exception {
		loginNewUser("hashed@example.com");
		String anAdminToken = loginAdmin();
		JsonNode aUser = get("/api/user/login/hashed@example.com", anAdminToken);
		// The password is answered as stored, and that differs from the plain text that was sent.
		assertNotEquals("secret", aUser.get("password").asText());
		// Posting the user back unchanged, stored password included, must leave the old password
		// working.
		post("/api/user/add", anAdminToken, aUser.toString(), 200);
		login("hashed@example.com", "secret");
		// A plain new password replaces the old one for the next login.
		post("/api/user/add", anAdminToken, ((ObjectNode) aUser).put("password", "changed").toString(), 200);
		login("hashed@example.com", "changed");
		// A login body with no password is refused.
		post("/api/usermanagement/login", null, "{\"login\": \"hashed@example.com\"}", 401);
	}

}
