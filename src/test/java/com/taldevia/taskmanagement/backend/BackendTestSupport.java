/*
 * Base of the backend tests: starts the whole application against an in-memory H2 database and
 * wraps MockMvc so that tests speak in paths, tokens and JSON. Every request goes through call,
 * which adds a bearer token when one is given, asserts the status and parses the body; get and
 * post narrow it, add reads the created id, and the login helpers chain these to obtain tokens.
 * The database is named and kept open for as long as the JVM runs, so data added by one test stays
 * visible to later tests sharing the context.
 */
package com.taldevia.taskmanagement.backend;

import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.context.SpringBootTest.WebEnvironment;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;

/**
 * The application started on an in-memory database, and calls of its endpoints.
 */
@SpringBootTest(webEnvironment = WebEnvironment.RANDOM_PORT, properties = "spring.datasource.url=jdbc:h2:mem:taskmanagement;DB_CLOSE_DELAY=-1")
@AutoConfigureMockMvc
public abstract class BackendTestSupport {

	@Autowired
	protected MockMvc mockMvc;

	@Autowired
	private ObjectMapper objectMapper;

	/**
	 * These two properties are the admin credentials that every admin login in the tests uses.
	 */
	@Value("${taskmanagement.admin.login}")
	private String adminLogin;

	@Value("${taskmanagement.admin.password}")
	private String adminPassword;

	/** Calls an endpoint with the token, where there is one, checks the status and answers the JSON body, or null. */
	protected JsonNode call(MockHttpServletRequestBuilder aRequest, String aToken, int aStatus) throws Exception {
		// A null token sends no Authorization header, which is how tests act as an anonymous
		// caller.
		if (aToken != null)
			aRequest.header(HttpHeaders.AUTHORIZATION, "Bearer " + aToken);
		// andExpect fails the test when the status differs, before the body is read.
		String aBody = mockMvc.perform(aRequest).andExpect(status().is(aStatus)).andReturn().getResponse().getContentAsString();
		// An empty body, as answered for an unknown or removed id, yields null instead of a parse
		// error.
		return aBody.isEmpty() ? null : objectMapper.readTree(aBody);
	}

	protected JsonNode get(String aPath, String aToken) throws Exception {
		return call(MockMvcRequestBuilders.get(aPath), aToken, 200);
	}

	protected JsonNode post(String aPath, String aToken, String aJson, int aStatus) throws Exception {
		return call(MockMvcRequestBuilders.post(aPath).contentType(MediaType.APPLICATION_JSON).content(aJson), aToken, aStatus);
	}

	/** Posts an entity to an add endpoint and answers its id. */
	protected int add(String aPath, String aToken, String aJson) throws Exception {
		// The add endpoints wrap their answer, with the id under values.id; a missing node gives 0
		// through asInt.
		return post(aPath, aToken, aJson, 200).at("/values/id").asInt();
	}

	protected String login(String aLogin, String aPassword) throws Exception {
		String aJson = "{\"login\": \"" + aLogin + "\", \"password\": \"" + aPassword + "\"}";
		// Login needs no token; the new token comes back under values.token, and each login
		// replaces the previous token of that user, as UserManagementTest checks.
		return post("/api/usermanagement/login", null, aJson, 200).at("/values/token").asText();
	}

	protected String loginAdmin() throws Exception {
		return login(adminLogin, adminPassword);
	}

	/** Makes, as the admin, a user with the role USER and answers its token. */
	protected String loginNewUser(String aLogin) throws Exception {
		// This logs the admin in again, which replaces any admin token the caller already holds,
		// so a test should fetch its admin token after calling this.
		add("/api/user/add", loginAdmin(), "{\"login\": \"" + aLogin + "\", \"password\": \"secret\", \"roles\": [{\"role\": \"USER\"}]}");
		return login(aLogin, "secret");
	}

}
