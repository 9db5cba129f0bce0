/*
 * Organization editor model that adds nothing to AbstractOrganizationEditorModel beyond passing on
 * the chosen organizations.
 */
package com.privivio.cura.client.core.service.fhir.model;

import java.util.List;

public class OrganizationAllListEditorModel extends AbstractOrganizationEditorModel {

	public OrganizationAllListEditorModel(List<LockableOrganization> chosenOrganizations) {
		super(chosenOrganizations);
	}

}
