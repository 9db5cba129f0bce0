/*
 * Two date intervals for overview items, each paired with a fixed resource key string returned by
 * getResourceKey.
 */
package com.privivio.cura.client.core.context.cards;

public enum OverviewItemDateIntervalType {
	TWENTYFOUR_HOURS("overview_24_hours"),
	OLDER("overview_older");

	private final String resourceKey;

	OverviewItemDateIntervalType(String resourceKey) {
		this.resourceKey = resourceKey;
	}

	public String getResourceKey() {
		return resourceKey;
	}
}
