/*
 * Describes one waiting-list entry as a case, plus a citizen, a hospital admission and a list of
 * stays with their housing units, all three filled in afterwards.
 */
package com.privivio.cura.client.core.service.fhir.model.housing;

import com.privivio.cura.services.api.resources.wrapper.CuraCase;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.shared.hospitalencounter.HospitalEncounterModel;

import java.util.List;

public class WaitingListItemModel {

	private CuraCase curaCase;

	private CuraCitizen citizen;
	
	private HospitalEncounterModel admission;

	private List<WaitingListStay> waitingStays;

	/**
	 * Only the case is set here. Citizen, admission and waitingStays stay null until set, so
	 * readers must check for null.
	 */
	public WaitingListItemModel(CuraCase curaCase) {
		super();
		this.curaCase = curaCase;
	}

	/**
	 * The accessor pair for curaCase uses the shorter names getCase and setCase.
	 */
	public CuraCase getCase() {
		return curaCase;
	}

	public void setCase(CuraCase curaCase) {
		this.curaCase = curaCase;
	}

	public CuraCitizen getCitizen() {
		return citizen;
	}

	public void setCitizen(CuraCitizen citizen) {
		this.citizen = citizen;
	}

	public HospitalEncounterModel getAdmission() {
		return admission;
	}

	public void setAdmission(HospitalEncounterModel admission) {
		this.admission = admission;
	}

	public List<WaitingListStay> getWaitingStays() {
		return waitingStays;
	}

	public void setWaitingStays(List<WaitingListStay> waitingStays) {
		this.waitingStays = waitingStays;
	}

}
