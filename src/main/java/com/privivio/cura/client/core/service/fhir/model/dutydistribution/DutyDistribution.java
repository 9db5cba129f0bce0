/*
 * Builds, for each citizen, a relation that separates the logged-in practitioner from the
 * citizen's other duty practitioners, and indexes these relations by citizen id part. The
 * constructor resolves each duty-practitioner reference through the supplied lookup map. Each
 * practitioner that is not the logged-in one is wrapped into a responsible-practitioner entry.
 * Triage plan indications and risk-assessment colours are taken as given and looked up by the same
 * citizen id part key. All state is set in the constructor; the getters only read the maps.
 */
package com.privivio.cura.client.core.service.fhir.model.dutydistribution;

import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.domain.citizen.Citizen;
import com.privivio.cura.client.core.domain.practitioner.Practitioner;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.triage.dto.TriagePlanIndicationDTO;
import com.privivio.cura.kotlin.valuesets.RiskBehaviourColorValueSet;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * Wraps the relationship between citizens and their duty practitioners
 */
public class DutyDistribution implements Serializable {

	/**
	 * Keyed by citizen id part; a later citizen with the same id part replaces the earlier one,
	 * since put overwrites.
	 */
	private final Map<String, DutyDistributionRelationForCitizen> relations;

	private final Map<String, TriagePlanIndicationDTO> triagePlans;

	private final Map<String, RiskBehaviourColorValueSet> riskAssessmentPrimaryColors;

	/**
	 * Create a new duty distribution with citizens and practitioners
	 *
	 * @param citizens              citizens for the duty distribution
	 * @param practitionersByRef    practitioners by their reference
	 * @param loggedInPractitionerRef reference to the logged in practitioner
	 * @param citizenContext        context used for the citizen display models
	 */
	public DutyDistribution(List<Citizen> citizens, Map<Reference<CuraPractitioner>, Practitioner> practitionersByRef, Reference<CuraPractitioner> loggedInPractitionerRef, CitizenContext citizenContext,
	                        ResourceManager resourceManager, Map<String, TriagePlanIndicationDTO> triagePlans, Map<String, RiskBehaviourColorValueSet> riskAssessmentPrimaryColors) {
		relations = new HashMap<>();

		// Both maps are kept by reference, not copied, so later changes by the caller show through
		// the getters.
		this.triagePlans = triagePlans;
		this.riskAssessmentPrimaryColors = riskAssessmentPrimaryColors;

		for (Citizen citizen : citizens) {
			List<DutyDistributionResponsiblePractitioner> otherPractitioners = new ArrayList<>();
			boolean isLoggedInPractitionerRelated = false;

			// The HashSet drops references that are equal by Reference's equals and hashCode, so a
			// practitioner listed twice yields one entry; otherPractitioners then follows set
			// iteration order, not the citizen's order.
			for (Reference<CuraPractitioner> practitionerReference : new HashSet<>(citizen.getDutyPractitioners())) {
				Practitioner practitioner = practitionersByRef.get(practitionerReference);
				// Every reference must resolve, and a single unknown one aborts building the whole
				// distribution.
				if (practitioner == null) {
					throw new IllegalStateException("Could not resolve practitioner reference " + practitionerReference + " from citizen " + citizen.getId());
				}

				// The logged-in practitioner only sets the flag and never enters
				// otherPractitioners; e.g. duty refs A, B, C with B logged in give flag true and
				// list [A, C] in some order.
				if (practitioner.getReference().equalIdParts(loggedInPractitionerRef)) {
					isLoggedInPractitionerRelated = true;
				}else {
					otherPractitioners.add(new DutyDistributionResponsiblePractitioner(practitioner, resourceManager));
				}
			}

			relations.put(citizen.getIdPart(),new DutyDistributionRelationForCitizen(citizen, otherPractitioners, isLoggedInPractitionerRelated, citizenContext));
		}
	}


	/**
	 * A fresh list on each call, so callers may modify it freely; its order is HashMap order and
	 * unspecified.
	 */
	public List<DutyDistributionRelationForCitizen> getRelations() {
		return new ArrayList<>(relations.values());
	}

	/**
	 * Null when no citizen with this id part was given.
	 */
	public DutyDistributionRelationForCitizen getRelationForCitizen(String citizenIdPart) {
		return relations.get(citizenIdPart);
	}

	/**
	 * Null when the triage map has no entry for the id part.
	 */
	public TriagePlanIndicationDTO getTriagePlanIndicationForCitizen(String citizenIdPart) {
		return triagePlans.get(citizenIdPart);
	}

	public RiskBehaviourColorValueSet getRiskAssessmentPrimaryColorForCitizen(String citizenIdPart) {
		return riskAssessmentPrimaryColors.get(citizenIdPart);
	}
}
