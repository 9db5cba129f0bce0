/*
 * Wraps one list of organization strings behind a getter; nothing in the class assigns it, so a
 * new instance returns null.
 */
package com.privivio.cura.services.api.configuration.integrations.sei;

import java.io.Serializable;
import java.util.List;

public class NabOrganizationsConfiguration implements Serializable {
	private List<String> nabOrganizations;

	public List<String> getNabOrganizations() {
		return nabOrganizations;
	}
}
