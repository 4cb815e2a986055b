package com.taldevia.taskmanagement.backend;

import org.junit.jupiter.api.Test;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;

class UserManagementTest extends BackendTestSupport {

	@Test
	void firstAdminLogsInAndOut() throws Exception {
		String aToken = loginAdmin();
		call(MockMvcRequestBuilders.get("/api/user/all"), aToken, 200);
		call(MockMvcRequestBuilders.get("/api/usermanagement/logout"), aToken, 200);
		call(MockMvcRequestBuilders.get("/api/user/all"), aToken, 401);
		call(MockMvcRequestBuilders.get("/api/usermanagement/logout"), aToken, 401);
	}

	@Test
	void secondLoginReplacesTheToken() throws Exception {
		String aFirstToken = loginAdmin();
		String aSecondToken = loginAdmin();
		call(MockMvcRequestBuilders.get("/api/user/all"), aFirstToken, 401);
		call(MockMvcRequestBuilders.get("/api/user/all"), aSecondToken, 200);
	}

	@Test
	void wrongCredentialsAndMissingRightsAreRefused() throws Exception {
		String aUserToken = loginNewUser("refused@example.com");
		post("/api/usermanagement/login", null, "{\"login\": \"refused@example.com\", \"password\": \"wrong\"}", 401);
		post("/api/usermanagement/login", null, "{\"login\": \"nobody@example.com\", \"password\": \"secret\"}", 401);
		call(MockMvcRequestBuilders.get("/api/language/all"), null, 401);
		call(MockMvcRequestBuilders.get("/api/language/all"), "not-a-token", 401);
		call(MockMvcRequestBuilders.get("/api/language/all"), aUserToken, 403);
		call(MockMvcRequestBuilders.get("/api/project/all"), null, 401);
	}

}
