/*
 * Contract for an entry in a follow-up list: its type, display name, date, owning organisation,
 * citizen, navigation target and icon sort group.
 */
package com.privivio.cura.client.core.domain.followup;

import com.privivio.cura.client.core.domain.citizen.Citizen;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationParameter;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.Date;

public interface FollowupItemModel {

	FollowupItemType getFollowupType();

	String getFollowupDisplayNameValue();

	Date getFollowupDateValue();

	Reference<CuraOrganization> getFollowupOwner();

	NavigationParameter getNavigationParameter();

	NavigationNameValue getNavigationNameValue();

	Citizen getCitizen();

	FollowupItemSortOrder getFollowupItemIconSortOrder();

	/**
	 * The declared order, MY_LIFE then CLINICAL_IMPRESSION, fixes their ordinals and their natural
	 * compareTo order.
	 */
	enum FollowupItemSortOrder {
		MY_LIFE,
		CLINICAL_IMPRESSION
	}
}
