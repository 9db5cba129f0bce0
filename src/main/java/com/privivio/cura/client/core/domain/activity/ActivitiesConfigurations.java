/*
 * Immutable-reference holder pairing a list of activity configurations with a list of pathway
 * configurations, plus an optional condition name used when the pair is a condition-based
 * suggestion set.
 */
package com.privivio.cura.client.core.domain.activity;

import com.privivio.cura.client.core.service.stubs.ActivityConfiguration;
import com.privivio.cura.client.core.service.stubs.PathwayConfiguration;

import java.util.Collections;
import java.util.List;

public class ActivitiesConfigurations {
	public final List<ActivityConfiguration> activityConfigurations;
	public final List<PathwayConfiguration> pathwayConfigurations;
	public final String conditionName;

	/**
	 * Leaves conditionName null, marking a set that is not tied to a condition. The lists are
	 * stored as given, not copied.
	 */
	public ActivitiesConfigurations(List<ActivityConfiguration> activityConfigurations,
									List<PathwayConfiguration> pathwayConfigurations) {
		this.activityConfigurations = activityConfigurations;
		this.pathwayConfigurations = pathwayConfigurations;
		conditionName = null;
	}

	public ActivitiesConfigurations(List<ActivityConfiguration> activityConfigurations,
									List<PathwayConfiguration> pathwayConfigurations,
									String conditionName) {
		this.activityConfigurations = activityConfigurations;
		this.pathwayConfigurations = pathwayConfigurations;
		this.conditionName = conditionName;
	}

	/**
	 * Both lists come from Collections.emptyList(), which is immutable, so calling add on either
	 * one throws UnsupportedOperationException.
	 */
	public static ActivitiesConfigurations emptyConfigurations() {
		return new ActivitiesConfigurations(Collections.emptyList(), Collections.emptyList());
	}
}
