/*
 * Four interval categories for overview items, declared in this fixed order. Each carries a
 * constant resource key string, which getResourceKey returns.
 */
package com.privivio.cura.client.core.domain.followup;

public enum  UpcomingFollowupOverviewItemDateIntervalType {
	LATER("card_overview_followup_later"),
	SINCE_TWENTYFOUR_HOURS_AGO("card_overview_followup_coming"),
	SINCE_TWO_WEEKS_AGO("card_overview_followup_two_weeks"),
	OLDER("card_overview_followup_exceeded")
	;

	private final String resourceKey;

	UpcomingFollowupOverviewItemDateIntervalType(String resourceKey) {
		this.resourceKey = resourceKey;
	}

	public String getResourceKey() {
		return resourceKey;
	}
}
