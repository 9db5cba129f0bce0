/*
 * Carries into the activity selection screen the activities to offer, the ones to show as already
 * checked, and a save action. Its fields are final, and the lists are stored as given rather than
 * copied. The two-argument constructor defaults the action to SAVE. SelectActivitiesViewModel
 * shows a manual-order message only when the action is SAVE_AND_ORDER.
 */
package com.privivio.cura.client.component.activities.activityoverview.editactivity;

import com.privivio.cura.client.core.navigation.NavigationParameter;
import com.privivio.cura.client.core.service.fhir.model.activity.Activity;

import java.util.List;

public class SelectActivitiesNavigationParameter implements NavigationParameter{

	private final List<Activity> activities;
	private final List<Activity> preselectedActivities;
	private final EditActivityViewModel.SAVE_ACTIONS action;

	public SelectActivitiesNavigationParameter(List<Activity> activities, List<Activity> preselectedActivities) {
		this(activities, preselectedActivities, EditActivityViewModel.SAVE_ACTIONS.SAVE);
	}

	public SelectActivitiesNavigationParameter(List<Activity> activities, List<Activity> preselectedActivities, EditActivityViewModel.SAVE_ACTIONS action) {
		super();
		this.activities = activities;
		this.preselectedActivities = preselectedActivities;
		this.action = action;
	}

	public List<Activity> getActivities() {
		return activities;
	}

	public List<Activity> getPreselectedActivities() {
		return preselectedActivities;
	}

	public EditActivityViewModel.SAVE_ACTIONS getAction() {
		return action;
	}
}
