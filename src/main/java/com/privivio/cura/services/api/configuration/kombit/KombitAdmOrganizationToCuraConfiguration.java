/*
 * Carries a string-to-string map from administrative organization identifiers to their
 * counterparts, written once through the setter and read back through the getter.
 */
package com.privivio.cura.services.api.configuration.kombit;

import java.io.Serializable;
import java.util.Map;

public class KombitAdmOrganizationToCuraConfiguration implements Serializable {

	private Map<String, String> kombitAdmOrganizationsToCuraAdmOrganizations;

	public void setKombitAdmOrganizationsToCuraAdmOrganizations(
			Map<String, String> kombitAdmOrganizationsToCuraAdmOrganizations) {
		this.kombitAdmOrganizationsToCuraAdmOrganizations = kombitAdmOrganizationsToCuraAdmOrganizations;
	}

	/**
	 * Returns the stored map itself rather than a copy, so edits made by a caller change this
	 * configuration.
	 */
	public Map<String, String> getKombitAdmOrganizationsToCuraAdmOrganizations() {
		return kombitAdmOrganizationsToCuraAdmOrganizations;
	}

	@Override
	public String toString() {
		// Embeds the map's own string form, and prints null if the setter was never called.
		return "KombitAdmOrganizationToCuraConfiguration{" + kombitAdmOrganizationsToCuraAdmOrganizations + "}";
	}
}
