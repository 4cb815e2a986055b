/*
 * Holds the string names of the task-management model. One array lists every entity name, and each
 * entity has a nested class with its entity name, one constant per field and a FIELDS array of the
 * same field names. All values are plain string literals, and the arrays repeat the literals
 * instead of referring to the constants, so a renamed entity or field must be changed in both
 * places. Entries in every array are sorted in Java's case-sensitive String order, which is why
 * UserRole, starting with an uppercase letter, comes before attachment.
 */
package com.taldevia.taskmanagement.backend.definition;

/*
 * TaskManagement model definition
 */
public class TaskManagementModelDefinition {

	/*  Entity names */
	public static final String[] ENTITIES = {
		"UserRole",
		"attachment",
		"dataEvent",
		"language",
		"project",
		"task",
		"user",
		"userConnection"
	};

	/**
	 * Names for the UserRole entity. Its entity name is the only capitalised value in ENTITIES and
	 * matches the literal UserRoleController passes to the model.
	 */
	public static class USERROLE{

		public static final String ENTITY_USERROLE = "UserRole";

		/**
		 * creationDate, id and modificationDate recur in every nested class of this file, so these
		 * three names are common to all eight entities.
		 */
		public static final String FIELD_CREATIONDATE = "creationDate";
		public static final String FIELD_ID = "id";
		public static final String FIELD_MODIFICATIONDATE = "modificationDate";
		public static final String FIELD_PARENTUSER = "parentUser";
		public static final String FIELD_ROLE = "role";

		/* All the fields array */
		public static final String[] FIELDS = {
			"creationDate",
			"id",
			"modificationDate",
			"parentUser",
			"role"
		};
	}

	/**
	 * Names for the attachment entity, whose own fields beyond the common three are file and
	 * parentTask.
	 */
	public static class ATTACHMENT{

		public static final String ENTITY_ATTACHMENT = "attachment";

		public static final String FIELD_CREATIONDATE = "creationDate";
		public static final String FIELD_FILE = "file";
		public static final String FIELD_ID = "id";
		public static final String FIELD_MODIFICATIONDATE = "modificationDate";
		public static final String FIELD_PARENTTASK = "parentTask";

		/* All the fields array */
		public static final String[] FIELDS = {
			"creationDate",
			"file",
			"id",
			"modificationDate",
			"parentTask"
		};
	}

	/**
	 * Names for dataEvent. Besides the common three, it has dataId, dataName, key, time and type.
	 */
	public static class DATAEVENT{

		public static final String ENTITY_DATAEVENT = "dataEvent";

		public static final String FIELD_CREATIONDATE = "creationDate";
		public static final String FIELD_DATAID = "dataId";
		public static final String FIELD_DATANAME = "dataName";
		public static final String FIELD_ID = "id";
		public static final String FIELD_KEY = "key";
		public static final String FIELD_MODIFICATIONDATE = "modificationDate";
		public static final String FIELD_TIME = "time";
		public static final String FIELD_TYPE = "type";

		/* All the fields array */
		public static final String[] FIELDS = {
			"creationDate",
			"dataId",
			"dataName",
			"id",
			"key",
			"modificationDate",
			"time",
			"type"
		};
	}

	/**
	 * Names for language, the smallest entity here, with only code beyond the common three.
	 */
	public static class LANGUAGE{

		public static final String ENTITY_LANGUAGE = "language";

		public static final String FIELD_CODE = "code";
		public static final String FIELD_CREATIONDATE = "creationDate";
		public static final String FIELD_ID = "id";
		public static final String FIELD_MODIFICATIONDATE = "modificationDate";

		/* All the fields array */
		public static final String[] FIELDS = {
			"code",
			"creationDate",
			"id",
			"modificationDate"
		};
	}

	/**
	 * Names for project. Its own fields are childTasks, description, name and owner.
	 */
	public static class PROJECT{

		public static final String ENTITY_PROJECT = "project";

		public static final String FIELD_CHILDTASKS = "childTasks";
		public static final String FIELD_CREATIONDATE = "creationDate";
		public static final String FIELD_DESCRIPTION = "description";
		public static final String FIELD_ID = "id";
		public static final String FIELD_MODIFICATIONDATE = "modificationDate";
		public static final String FIELD_NAME = "name";
		public static final String FIELD_OWNER = "owner";

		/* All the fields array */
		public static final String[] FIELDS = {
			"childTasks",
			"creationDate",
			"description",
			"id",
			"modificationDate",
			"name",
			"owner"
		};
	}

	/**
	 * Names for task, which has childAttachments, description, name, parentProject, priority and
	 * status beyond the common three.
	 */
	public static class TASK{

		public static final String ENTITY_TASK = "task";

		public static final String FIELD_CHILDATTACHMENTS = "childAttachments";
		public static final String FIELD_CREATIONDATE = "creationDate";
		public static final String FIELD_DESCRIPTION = "description";
		public static final String FIELD_ID = "id";
		public static final String FIELD_MODIFICATIONDATE = "modificationDate";
		public static final String FIELD_NAME = "name";
		public static final String FIELD_PARENTPROJECT = "parentProject";
		public static final String FIELD_PRIORITY = "priority";
		public static final String FIELD_STATUS = "status";

		/* All the fields array */
		public static final String[] FIELDS = {
			"childAttachments",
			"creationDate",
			"description",
			"id",
			"modificationDate",
			"name",
			"parentProject",
			"priority",
			"status"
		};
	}

	/**
	 * Names for user, the largest entity here with eleven fields. Its entity name matches the
	 * lowercase literal UserController passes to the model.
	 */
	public static class USER{

		public static final String ENTITY_USER = "user";

		public static final String FIELD_CREATIONDATE = "creationDate";
		public static final String FIELD_FIRSTNAME = "firstName";
		public static final String FIELD_ID = "id";
		public static final String FIELD_LANGUAGE = "language";
		/**
		 * In FIELDS, lastName sits between language and login by case-sensitive String order:
		 * "lan" sorts before "las", which sorts before "lo".
		 */
		public static final String FIELD_LASTNAME = "lastName";
		public static final String FIELD_LOGIN = "login";
		public static final String FIELD_MODIFICATIONDATE = "modificationDate";
		public static final String FIELD_PASSWORD = "password";
		public static final String FIELD_PASSWORDSTATUS = "passwordStatus";
		public static final String FIELD_ROLES = "roles";
		public static final String FIELD_USERSTATUS = "userStatus";

		/* All the fields array */
		public static final String[] FIELDS = {
			"creationDate",
			"firstName",
			"id",
			"language",
			"lastName",
			"login",
			"modificationDate",
			"password",
			"passwordStatus",
			"roles",
			"userStatus"
		};
	}

	/**
	 * Names for userConnection. It is last in ENTITIES because user is a prefix of it and
	 * therefore sorts first.
	 */
	public static class USERCONNECTION{

		public static final String ENTITY_USERCONNECTION = "userConnection";

		public static final String FIELD_CREATIONDATE = "creationDate";
		public static final String FIELD_ID = "id";
		public static final String FIELD_MODIFICATIONDATE = "modificationDate";
		/**
		 * token and user are the only fields beyond the common three, and the FIELDS array below
		 * keeps them in sorted order after modificationDate.
		 */
		public static final String FIELD_TOKEN = "token";
		public static final String FIELD_USER = "user";

		/* All the fields array */
		public static final String[] FIELDS = {
			"creationDate",
			"id",
			"modificationDate",
			"token",
			"user"
		};
	}

}
