/*
 * Result bundle returned to the activity browser: every active configuration, the condition-based
 * suggestions, the organization's catalogues and the practitioner's recently used catalogues. All
 * fields are public final and hold exactly the references passed in.
 */
package com.privivio.cura.client.core.domain.activity;

import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.services.api.realvaluesets.ActivityCatalogues;

import java.util.List;

public class ActivityBrowserConfigurations {
	public final ActivitiesConfigurations allItemsConfiguration;
	/**
	 * Empty, with no condition name, when no complete condition context was supplied; it is never
	 * null when built by ActivitiesBrowserService.
	 */
	public final ActivitiesConfigurations suggestedItemsConfiguration;

	public final List<CodeDTO<ActivityCatalogues>> catalogues;
	public final RecentlyUsedCataloguesDTO recentlyUsedCatalogues;

	public ActivityBrowserConfigurations(ActivitiesConfigurations allItemsConfiguration,
										 ActivitiesConfigurations suggestedItemsConfiguration,
										 List<CodeDTO<ActivityCatalogues>> catalogues,
										 RecentlyUsedCataloguesDTO recentlyUsedCatalogues) {
		this.allItemsConfiguration = allItemsConfiguration;
		this.suggestedItemsConfiguration = suggestedItemsConfiguration;
		this.catalogues = catalogues;
		this.recentlyUsedCatalogues = recentlyUsedCatalogues;
	}
}
