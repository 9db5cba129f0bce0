/*
 * Organization editor model that also keeps a list of eligible organizations next to the chosen
 * ones.
 */
package com.privivio.cura.client.core.service.fhir.model;

import java.util.List;

public class OrganizationListEditorModel extends AbstractOrganizationEditorModel {

	/**
	 * Stored as given and returned by getEligibleOrganizations as the same list, without a copy.
	 */
	private List<LockableOrganization> eligibleOrganizations;

	public OrganizationListEditorModel(List<LockableOrganization> chosenOrganizations, List<LockableOrganization> eligibleOrganizations) {
		super(chosenOrganizations);
		this.eligibleOrganizations = eligibleOrganizations;
	}
	
	public List<LockableOrganization> getEligibleOrganizations() {
		return eligibleOrganizations;
	}

}
