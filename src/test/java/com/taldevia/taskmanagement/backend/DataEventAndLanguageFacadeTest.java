/*
 * Checks that every change to a task is recorded as a data event, and that the language facade
 * answers languages to callers with no token. The event test filters the shared event list down to
 * the one task it made, since other tests add events of their own to the same database.
 */
package com.taldevia.taskmanagement.backend;

import static org.assertj.core.api.Assertions.assertThat;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class DataEventAndLanguageFacadeTest extends BackendTestSupport {

	@Test
	void taskChangesAreRecordedAsEvents() throws Exception {
		// The task endpoints are called with no token, so they are open to anonymous callers.
		int anId = add("/api/task/add", null, "{\"name\": \"Tracked\"}");
		add("/api/task/add", null, "{\"id\": " + anId + ", \"name\": \"Tracked again\"}");
		get("/api/task/remove/" + anId, null);

		List<String> someTypes = new ArrayList<String>();
		List<String> someKeys = new ArrayList<String>();
		for (JsonNode anEvent : get("/api/event/all", null))
			if (anEvent.get("dataName").asText().equals("task") && anEvent.get("dataId").asInt() == anId) {
				someTypes.add(anEvent.get("type").asText());
				someKeys.add(anEvent.get("key").asText());
				// The time must be an ISO-8601 instant in UTC, ending in Z.
				assertThat(anEvent.get("time").asText()).matches("\\d{4}-\\d\\d-\\d\\dT.*Z");
			}
		// The events are listed in the order of the changes: creation, update, then removal.
		assertThat(someTypes).containsExactly("CREATE", "UPDATE", "DELETE");
		assertThat(someKeys).doesNotHaveDuplicates();
		// No events are recorded about the events themselves.
		assertThat(get("/api/event/all", null).findValuesAsText("dataName")).doesNotContain("dataEvent");
	}

	@Test
	void anyCallerReadsTheLanguages() throws Exception {
		String aToken = loginAdmin();
		add("/api/language/add", aToken, "{\"code\": \"EN\"}");
		add("/api/language/add", aToken, "{\"code\": \"FR\"}");
		assertThat(get("/api/languagefacade/all", null).findValuesAsText("code")).contains("EN", "FR");
		assertThat(get("/api/languagefacade/code/EN", null).get("code").asText()).isEqualTo("EN");
		// An unknown code answers an empty body, not an error.
		assertThat(get("/api/languagefacade/code/ZH", null)).isNull();
	}

}
