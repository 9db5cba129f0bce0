/*
 * Serializable holder that pairs an activity name with its follow-up date and is kept in the
 * detail lists of LockableOrganizationDetailedReasons.
 */
package com.privivio.cura.client.core.service.fhir.model;

import java.io.Serializable;
import java.util.Date;

public class LockableActivitiesReason implements Serializable {

	/**
	 * The fields are public and also exposed through getters and setters; both routes touch the
	 * same values, and either value may be null.
	 */
	public String activityName;
	public Date activityFollowUpDate;

	public LockableActivitiesReason() {
	}

	public LockableActivitiesReason(String activityName, Date activityFollowUpDate) {
		this.activityName = activityName;
		this.activityFollowUpDate = activityFollowUpDate;
	}


	public String getActivityName() {
		return activityName;
	}

	public Date getActivityFolloUpDate() {
		return activityFollowUpDate;
	}

	public void setActivityName(String activityName) {
		this.activityName = activityName;
	}

	public void setActivityFollowUpDate(Date activityFollowUpDate) {
		this.activityFollowUpDate = activityFollowUpDate;
	}
}
