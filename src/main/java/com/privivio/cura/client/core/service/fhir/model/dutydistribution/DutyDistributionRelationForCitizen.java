package com.privivio.cura.client.core.service.fhir.model.dutydistribution;

import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.domain.citizen.Citizen;
import com.privivio.cura.client.core.domain.citizen.CitizenDisplayModel;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.io.Serializable;
import java.util.List;

/**
 * Relationship between a citizen and the citizen's duty practitioners
 */
public class DutyDistributionRelationForCitizen implements Serializable {

	/**
	 * Only the reference is kept from the citizen; display data lives in the display model.
	 */
	private final Reference<CuraCitizen> citizenReference;

	private final CitizenDisplayModel citizenDisplayModel;

	/**
	 * True when the logged in practitioner is one of the citizen's duty practitioners; that
	 * practitioner is then absent from otherPractitioners.
	 */
	private final boolean isLoginPractitionerAResponsible;

	/**
	 * Stored as given and returned directly, so changes by the caller or through the getter show
	 * up here.
	 */
	private final List<DutyDistributionResponsiblePractitioner> otherPractitioners;

	/**
	 * Create a new duty distribution relation for a citizen
	 *
	 * @param citizen   citizen for the duty distribution
	 * @param otherPractitioners all practitioners associated with the citizen excluding the login practitioner
	 * @param isLoginPractitionerAResponsible true if the practitioner logged in is one of the citizen's duty practitioners
	 * @param citizenContext context used for the citizen display model
	 */
	public DutyDistributionRelationForCitizen(Citizen citizen, List<DutyDistributionResponsiblePractitioner> otherPractitioners, boolean isLoginPractitionerAResponsible, CitizenContext citizenContext) {
		this.citizenReference = citizen.getReference();
		// The display model is built once here with null as its third argument.
		this.citizenDisplayModel = new CitizenDisplayModel(citizen, citizenContext, null);
		this.isLoginPractitionerAResponsible = isLoginPractitionerAResponsible;
		this.otherPractitioners = otherPractitioners;
	}

	/**
	 * Returns the stored list itself, not a copy.
	 */
	public List<DutyDistributionResponsiblePractitioner> getOtherPractitioners() {
		return otherPractitioners;
	}

	public boolean isLoginPractitionerAResponsible() {
		return isLoginPractitionerAResponsible;
	}

	public Reference<CuraCitizen> getCitizenReference() {
		return citizenReference;
	}

	public CitizenDisplayModel getCitizenDisplayModel() {
		return citizenDisplayModel;
	}

}
