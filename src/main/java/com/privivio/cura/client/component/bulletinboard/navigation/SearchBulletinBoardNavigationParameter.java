/*
 * Marks a bulletin board search and holds a list of organizations, empty by default.
 * BulletinBoardOverview checks only for this type and then filters by the login organization.
 */
package com.privivio.cura.client.component.bulletinboard.navigation;

import com.privivio.cura.client.core.navigation.AbstractNavigationParameter;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SearchBulletinBoardNavigationParameter extends AbstractNavigationParameter {

	private List<Reference<CuraOrganization>> organizations = new ArrayList<>();

	/**
	 * Arrays.asList gives a fixed-size list backed by the given array, so adding or removing
	 * throws and later writes to the array show through.
	 */
	public SearchBulletinBoardNavigationParameter setOrganisations(Reference<CuraOrganization>[] organizations) {
		this.organizations = Arrays.asList(organizations);
		return this;
	}

	/**
	 * Through varargs, the single reference becomes a one-element, fixed-size list.
	 */
	public SearchBulletinBoardNavigationParameter setOrganisations(Reference<CuraOrganization> organizations) {
		this.organizations = Arrays.asList(organizations);
		return this;
	}

	public List<Reference<CuraOrganization>> getOrganizations() {
		return organizations;
	}
}
