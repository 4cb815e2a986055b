/*
 * Checks the task endpoints: the API description, the add, update and remove cycle with an
 * attached file, the link between tasks and their project, and the error bodies for unknown ids.
 * Most calls go through MockMvc from the base class; the last test uses TestRestTemplate against
 * the random port, which answers the error body as a string rather than asserting a status.
 */
package com.taldevia.taskmanagement.backend;

import static org.assertj.core.api.Assertions.assertThat;

import com.fasterxml.jackson.databind.JsonNode;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;

class TaskControllerTest extends BackendTestSupport {

	@Autowired
	private TestRestTemplate restTemplate;

	@Test
	void apiDocsListTheOperations() throws Exception {
		// The API description at this path must carry the summaries of these operations.
		assertThat(get("/v2/api-docs", null).toString()).contains("Create a task", "Retrieve all tasks from parentProject", "Log a user in");
	}

	@Test
	void taskIsAddedWithItsFileUpdatedAndRemoved() throws Exception {
		assertThat(get("/api/task/new", null).get("id").isNull()).isTrue();
		// The file content is sent as base64 text, the form a byte array takes in JSON.
		String aFile = "{\"extension\": \"txt\", \"data\": \"aGVsbG8gd29ybGQ=\"}";
		int anId = add("/api/task/add", null, "{\"name\": \"Write\", \"priority\": \"HIGH\", \"childAttachments\": [{\"file\": " + aFile + "}]}");
		JsonNode aTask = get("/api/task/" + anId, null);
		// Spaces are stripped because the answer is compact JSON; the file must come back field
		// for field as sent.
		assertThat(aTask.at("/childAttachments/0/file").toString()).isEqualTo(aFile.replace(" ", ""));
		assertThat(aTask.get("creationDate").isNull()).isFalse();

		// An add with an existing id updates that task and answers the same id.
		assertThat(add("/api/task/add", null, "{\"id\": " + anId + ", \"name\": \"Rewrite\", \"status\": \"OPEN\"}")).isEqualTo(anId);
		aTask = get("/api/task/" + anId, null);
		assertThat(aTask.get("name").asText()).isEqualTo("Rewrite");
		// Fields left out of the update are cleared rather than kept: the priority sent at
		// creation is now null.
		assertThat(aTask.get("priority").isNull()).isTrue();

		// The remove endpoint answers a message rather than the entity.
		assertThat(get("/api/task/remove/" + anId, null).get("message").asText()).isEqualTo("task removed");
		assertThat(get("/api/task/" + anId, null)).isNull();
	}

	@Test
	void taskOfAProjectStaysInItOnUpdateAndIsRemovedFromIt() throws Exception {
		String aToken = loginAdmin();
		int aProjectId = add("/api/project/add", aToken, "{\"name\": \"Garden\", \"childTasks\": [{\"name\": \"Dig\"}, {\"name\": \"Sow\"}]}");
		JsonNode someTasks = get("/api/task/all/parentproject/" + aProjectId, null);
		assertThat(someTasks).hasSize(2);
		int aTaskId = someTasks.get(0).get("id").asInt();

		// The update sends no parent project, yet the task stays listed under it.
		add("/api/task/add", null, "{\"id\": " + aTaskId + ", \"name\": \"Dig deeper\"}");
		assertThat(get("/api/task/all/parentproject/" + aProjectId, null).findValuesAsText("name")).contains("Dig deeper");

		get("/api/task/remove/" + aTaskId, null);
		assertThat(get("/api/task/" + aTaskId, null)).isNull();
		// Removing a task also drops it from its project's list, leaving one of the two.
		assertThat(get("/api/project/" + aProjectId, aToken).get("childTasks")).hasSize(1);
	}

	@Test
	void unknownIdsAnswerTheControllersMessage() {
		ResponseEntity<String> aResponse = restTemplate.getForEntity("/api/task/remove/999999", String.class);
		assertThat(aResponse.getStatusCode()).isEqualTo(HttpStatus.INTERNAL_SERVER_ERROR);
		// An unknown id answers status 500 with the controller's message in the body.
		assertThat(aResponse.getBody()).contains("Unknown data of type(task) width id(999999)");
		assertThat(restTemplate.getForEntity("/api/task/all/parentproject/999999", String.class).getBody()).contains("Unknown data of type(project) from id(999999)");
	}

}
