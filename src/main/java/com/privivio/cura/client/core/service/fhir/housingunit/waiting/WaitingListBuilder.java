/*
 * Turns the bundle returned by the waiting-list operation into waiting-list rows. Citizens,
 * hospital encounters, housing stays and housing unit locations are each wrapped and put into a
 * map keyed by an id part. The cases are then walked in bundle order and joined against those
 * maps. A case yields a row only when its citizen is in the bundle and the caller's filter accepts
 * that citizen's admission. Each row carries its stays paired with their units, and the maps are
 * rebuilt on every call.
 */
package com.privivio.cura.client.core.service.fhir.housingunit.waiting;

import ca.uhn.fhir.model.dstu2.resource.Bundle;

import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.FHIRServiceResourceWrapper;
import com.privivio.cura.client.core.service.fhir.model.housing.WaitingListItemModel;
import com.privivio.cura.client.core.service.fhir.model.housing.WaitingListStay;
import com.privivio.cura.services.api.resources.fhir.CuraCaseFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraCitizenFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraHospitalEncounterFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraHousingStayFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraHousingUnitLocationFHIR;
import com.privivio.cura.services.api.resources.wrapper.CuraCase;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraHospitalEncounter;
import com.privivio.cura.services.api.resources.wrapper.CuraHousingStay;
import com.privivio.cura.services.api.resources.wrapper.CuraHousingUnitLocation;
import com.privivio.cura.services.shared.hospitalencounter.HospitalEncounterModel;
import com.privivio.cura.services.shared.housing.CustomOperationCitizenFilterParam;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WaitingListBuilder {

	private final FHIRServiceResourceWrapper fhirServiceResourceWrapper;
	
	public WaitingListBuilder(FHIRServiceResourceWrapper fhirServiceResourceWrapper) {
		this.fhirServiceResourceWrapper = fhirServiceResourceWrapper;
	}
	
	/**
	 * Builds all four indexes first, then makes one pass over the cases. The join key is the id
	 * part of each case's citizen reference, so it must match the citizen resource's own id part.
	 * Example: cases A and B for citizens 1 and 2, where the bundle holds only citizen 1, give one
	 * row for A; B is dropped whatever the filter says.
	 */
	@SuppressWarnings("unchecked")
	public ArrayList<WaitingListItemModel> buildFromBundle(Bundle bundle, CustomOperationCitizenFilterParam citizenFilterParam) throws ServiceException {
		List<CuraCase> cases = fhirServiceResourceWrapper.wrapResources(bundle.getAllPopulatedChildElementsOfType(CuraCaseFHIR.class), null, CuraCase.class);
		Map<String, CuraCitizen> citizenByRefId = getCitizenMap(bundle);
		Map<String, HospitalEncounterModel> admissionByRefId = getAdmissionsByCitizen(bundle);
		Map<String, List<CuraHousingStay>> stayByCitizenId = getStaysByCitizen(bundle);
		Map<String, CuraHousingUnitLocation> unitsById = getUnitsById(bundle);
		ArrayList<WaitingListItemModel> waitingList = new ArrayList<>();
		for(CuraCase caze : cases){
			String citizenRefId = caze.getCitizen().getId().getIdPart();
			// Null when no encounter in the bundle names this citizen; that null is still passed
			// to the filter and stored on the row.
			HospitalEncounterModel admission = admissionByRefId.get(citizenRefId);			
			if(citizenByRefId.containsKey(citizenRefId) && citizenFilterParam.filterByAdmissionStatus(admission)) {
				WaitingListItemModel item = new WaitingListItemModel(caze);
				item.setCitizen(citizenByRefId.get(citizenRefId));
				item.setAdmission(admission);
				// Null for a citizen with no stays; getWaitingListStays turns that into an empty
				// list.
				List<CuraHousingStay> stays = stayByCitizenId.get(citizenRefId);
				item.setWaitingStays(getWaitingListStays(stays, unitsById));
				waitingList.add(item);
			}
		}	
		return waitingList;
	}
	
	/**
	 * Keyed by each citizen's own id part; if two citizens share an id part, the later one
	 * replaces the earlier.
	 */
	@SuppressWarnings("unchecked")
	private Map<String, CuraCitizen> getCitizenMap(Bundle bundle) throws ServiceException {
		List<CuraCitizen> citizenList = fhirServiceResourceWrapper.wrapResources(bundle.getAllPopulatedChildElementsOfType(CuraCitizenFHIR.class), null, CuraCitizen.class);
		Map<String, CuraCitizen> citizenByRefId = new HashMap<>();
		for(CuraCitizen citizen : citizenList){
			citizenByRefId.put(citizen.getId().getIdPart(), citizen);
		}
		return citizenByRefId;
	}
	
	/**
	 * Groups stays under their citizen's id part, keeping bundle order within each list; a citizen
	 * with no stays gets no key at all.
	 */
	@SuppressWarnings("unchecked")
	private Map<String, List<CuraHousingStay>> getStaysByCitizen(Bundle bundle) throws ServiceException {
		List<CuraHousingStay> stayList = fhirServiceResourceWrapper.wrapResources(bundle.getAllPopulatedChildElementsOfType(CuraHousingStayFHIR.class), null, CuraHousingStay.class);
		Map<String, List<CuraHousingStay>> stayByCitizenId = new HashMap<>();
		for(CuraHousingStay stay : stayList){
			String citizenRefId = stay.getCitizen().getId().getIdPart();
			if (stayByCitizenId.containsKey(citizenRefId)) {
				stayByCitizenId.get(citizenRefId).add(stay);
			} else {
				ArrayList<CuraHousingStay> newStays = new ArrayList<>();
				newStays.add(stay);
				stayByCitizenId.put(citizenRefId, newStays);
			}
		}
		return stayByCitizenId;
	}
	
	/**
	 * Keeps one encounter per citizen: when the bundle holds several for the same citizen, the
	 * last one wrapped overwrites the others. Each is converted to a HospitalEncounterModel here.
	 */
	@SuppressWarnings("unchecked")
	private Map<String, HospitalEncounterModel> getAdmissionsByCitizen(Bundle bundle) throws ServiceException {
		List<CuraHospitalEncounter> admissionList = fhirServiceResourceWrapper.wrapResources(bundle.getAllPopulatedChildElementsOfType(CuraHospitalEncounterFHIR.class), null, CuraHospitalEncounter.class);
		Map<String, HospitalEncounterModel> admissionByCitizen = new HashMap<>();
		for(CuraHospitalEncounter admission : admissionList){
			admissionByCitizen.put(admission.getCitizen().getId().getIdPart(), HospitalEncounterModel.createModelForExistingEncounter(admission));
		}
		return admissionByCitizen;
	}
	
	@SuppressWarnings("unchecked")
	private Map<String, CuraHousingUnitLocation> getUnitsById(Bundle bundle) throws ServiceException {
		List<CuraHousingUnitLocation> units = fhirServiceResourceWrapper.wrapResources(bundle.getAllPopulatedChildElementsOfType(CuraHousingUnitLocationFHIR.class), null, CuraHousingUnitLocation.class);
		Map<String, CuraHousingUnitLocation> unitsById = new HashMap<>();
		for(CuraHousingUnitLocation unit : units){
			unitsById.put(unit.getId().getIdPart(), unit);
		}
		return unitsById;
	}
	
	/**
	 * Pairs each stay with the unit its reference points to. A stay whose unit is not in the
	 * bundle gets a null unit and is kept, so there is one entry per stay; a null stay list gives
	 * an empty list.
	 */
	private List<WaitingListStay> getWaitingListStays(List<CuraHousingStay> staysForCitizen, Map<String, CuraHousingUnitLocation> unitsById) {
		List<WaitingListStay> waitingStays = new ArrayList<>();
		if(staysForCitizen != null){
			for(CuraHousingStay stay : staysForCitizen){
				CuraHousingUnitLocation unit = unitsById.get(stay.getUnitReference().getId().getIdPart());
				waitingStays.add(new WaitingListStay(stay, unit));
			}
		}
		return waitingStays;
	}
	
}
