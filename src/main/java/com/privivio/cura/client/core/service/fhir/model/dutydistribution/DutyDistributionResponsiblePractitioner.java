/*
 * Holds a snapshot of a practitioner for duty-distribution display. The name with status is
 * resolved once through the resource manager when the object is constructed. The reference and
 * roles are captured alongside it, so later reads need no resource manager.
 */
package com.privivio.cura.client.core.service.fhir.model.dutydistribution;

import com.privivio.cura.client.core.domain.practitioner.Practitioner;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.io.Serializable;
import java.util.List;

public class DutyDistributionResponsiblePractitioner implements Serializable {

	private final String nameWithStatus;

	private final Reference<CuraPractitioner> reference;

	private final List<CuraPractitioner.PractitionerRole> practitionerRoles;

	/**
	 * Create a new responsible practitioner
	 *
	 * @param practitioner   	CURA practitioner
	 * @param resourceManager 	resource manager
	 */
	public DutyDistributionResponsiblePractitioner(Practitioner practitioner, ResourceManager resourceManager) {
		// Computed here rather than on demand, so the object does not hold on to the
		// ResourceManager.
		this.nameWithStatus = practitioner.getNameWithStatus(resourceManager);
		this.reference = practitioner.getReference();
		this.practitionerRoles = practitioner.getPractitionerRoles();
	}

	/**
	 * Returns the name including its status text, as built in the constructor.
	 */
	public String getName() {
		return nameWithStatus;
	}

	public Reference<CuraPractitioner> getReference() {
		return reference;
	}

	public List<CuraPractitioner.PractitionerRole> getPractitionerRoles() {
		return this.practitionerRoles;
	}
}
