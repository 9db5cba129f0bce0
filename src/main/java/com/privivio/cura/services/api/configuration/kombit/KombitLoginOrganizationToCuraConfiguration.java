/*
 * Carries a string-to-string map from login organization identifiers to their counterparts, stored
 * by the setter and handed back unchanged by the getter.
 */
package com.privivio.cura.services.api.configuration.kombit;

import java.io.Serializable;
import java.util.Map;

public class KombitLoginOrganizationToCuraConfiguration implements Serializable {

	private Map<String, String> kombitLoginOrganizationsToCuraLoginOrganizations;

	public void setKombitLoginOrganizationsToCuraLoginOrganizations(
			Map<String, String> kombitLoginOrganizationsToCuraLoginOrganizations) {
		this.kombitLoginOrganizationsToCuraLoginOrganizations = kombitLoginOrganizationsToCuraLoginOrganizations;
	}

	/**
	 * Returns the very map passed to the setter, so a caller that modifies it modifies this
	 * configuration too; before any setter call it is null.
	 */
	public Map<String, String> getKombitLoginOrganizationsToCuraLoginOrganizations() {
		return kombitLoginOrganizationsToCuraLoginOrganizations;
	}

	@Override
	public String toString() {
		return "KombitLoginOrganizationToCuraConfiguration: {" + kombitLoginOrganizationsToCuraLoginOrganizations +"}";
	}
}
