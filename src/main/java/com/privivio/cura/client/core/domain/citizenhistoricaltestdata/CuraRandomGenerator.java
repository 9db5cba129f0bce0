/*
 * Picks a random practitioner reference from a list loaded through PractitionerService for a set
 * of organizations. The list stays null until loadPractitionersForOrganizations runs, so
 * getRandomPractitioner must only be called after loading, or it fails with a
 * NullPointerException.
 */
package com.privivio.cura.client.core.domain.citizenhistoricaltestdata;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.domain.practitioner.Practitioner;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.PractitionerService;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.List;

public class CuraRandomGenerator {
	private final PractitionerService practitionerService;
	private  List<Practitioner> practitionerReferences;
	
	public CuraRandomGenerator(PractitionerService practitionerService) {
		this.practitionerService = practitionerService;
	}
	public Reference<CuraPractitioner> getRandomPractitioner() {
		return practitionerReferences.get(TestDataRandomValueGenerator.getInstance()
				.createRandomInteger(0, practitionerReferences.size())).getReference();
	}
	
	/**
	 * Replaces the whole list on each call instead of adding to it, so picks reflect only the most
	 * recent load.
	 */
	public void loadPractitionersForOrganizations(List<IdDt> organizationIds) throws ServiceException {
		practitionerReferences = practitionerService.getPractitionersByOrganizationIds(organizationIds);
	}
}
