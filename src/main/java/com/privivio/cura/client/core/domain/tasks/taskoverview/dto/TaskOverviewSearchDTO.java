/*
 * Holds the filter, scope and paging criteria for one task overview search as serializable public
 * fields.
 */
package com.privivio.cura.client.core.domain.tasks.taskoverview.dto;

import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.services.api.valuesets.TaskOverviewStatus;
import com.privivio.cura.services.api.valuesets.TaskType;
import com.privivio.cura.services.api.valuesets.UserRole;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

public class TaskOverviewSearchDTO implements Serializable {

	/**
	 * Lists that start as Collections.emptyList() are immutable, so callers must replace them
	 * rather than add to them; organizationIds, practitionerIds and citizenCprs start as null
	 * instead.
	 */
	public List<CodeDTO<TaskType>> taskTypes = Collections.emptyList();

	public List<CodeDTO<TaskOverviewStatus>> taskStatuses = Collections.emptyList();

	public List<CodeDTO> practitionerRoles = Collections.emptyList();

	public List<String> expiredPractitionerRoles = Collections.emptyList();

	public List<String> organizationIds;

	public List<String> practitionerIds;

	public List<String> citizenCprs;

	public Integer dateFrom;

	public Integer dateTo;

	public DateTaskSearchDTO dateParams;

	/** User roles that scope which tasks are shown. */
	public List<UserRole> userRoles;
	public String showAdmittedCitizen;

	/**
	 * Both role switches are Boolean objects that default to false rather than null.
	 */
	public Boolean showTasksWithCurrentLogInUserRole = false;
	public Boolean showTasksWithInvalidRoles = false;

	public EntityToShowTasksFor showingFor;

	public String name;

	/**
	 * Unless set, paging starts at page 0 with 25 rows per page.
	 */
	public Integer page = 0;

	public Integer pageSize = 25;

    public boolean showOnlyHighPriority;

    public enum EntityToShowTasksFor {
	    ORGANIZATION, USERS, SELECTEDORGANIZATIONS
    }

}
