/*
 * Checks that projects belong to the user who creates them: the owner is taken from the token, the
 * list shows only the caller's projects, and child tasks are created and removed together with
 * their project.
 */
package com.taldevia.taskmanagement.backend;

import static org.assertj.core.api.Assertions.assertThat;

import com.fasterxml.jackson.databind.JsonNode;

import org.junit.jupiter.api.Test;

class ProjectControllerTest extends BackendTestSupport {

	@Test
	void userKeepsOwnProjectsWithTheirTasks() throws Exception {
		String aToken = loginNewUser("owner@example.com");
		String anOtherToken = loginNewUser("other@example.com");
		// A project of another user, made first, must not appear in the owner's list.
		add("/api/project/add", anOtherToken, "{\"name\": \"Not mine\"}");

		// The template for a new project already carries the caller as its owner.
		assertThat(get("/api/project/new", aToken).at("/owner/login").asText()).isEqualTo("owner@example.com");
		int anId = add("/api/project/add", aToken, "{\"name\": \"House\", \"childTasks\": [{\"name\": \"Paint\"}, {\"name\": \"Clean\"}]}");
		assertThat(get("/api/task/all/parentproject/" + anId, null).findValuesAsText("name")).containsExactlyInAnyOrder("Paint", "Clean");
		JsonNode aProject = get("/api/project/" + anId, aToken);
		assertThat(aProject.at("/owner/login").asText()).isEqualTo("owner@example.com");
		JsonNode someProjects = get("/api/project/all", aToken);
		// Exactly one, so the other user's project is filtered out.
		assertThat(someProjects).hasSize(1);
		assertThat(someProjects.get(0).get("id").asInt()).isEqualTo(anId);

		int aTaskId = aProject.at("/childTasks/0/id").asInt();
		get("/api/project/remove/" + anId, aToken);
		assertThat(get("/api/project/" + anId, aToken)).isNull();
		// Removing the project removed its child task as well.
		assertThat(get("/api/task/" + aTaskId, null)).isNull();
		assertThat(get("/api/project/all", aToken)).isEmpty();
	}

}
