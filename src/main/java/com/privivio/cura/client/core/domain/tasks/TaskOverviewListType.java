/*
 * Lists the kinds of task overview list, each paired with the resource key for its label text.
 */
package com.privivio.cura.client.core.domain.tasks;

public enum TaskOverviewListType {
	USER_TASKS("task_list_type_my"),
	GROUP_TASKS("task_list_type_group"),
	CORRESPONDENCE_TASKS("task_list_type_correspondence"),
	TASKS_WITH_DEADLINES("task_list_with_deadlines");

	private final String resourceKey;

	TaskOverviewListType(String resourceKey) {
		this.resourceKey = resourceKey;
	}

	public String getResourceKey() {
		return this.resourceKey;
	}
}
