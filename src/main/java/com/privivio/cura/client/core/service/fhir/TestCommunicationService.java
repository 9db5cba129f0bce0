/*
 * Works out which FHIR resources must be saved when a new incoming hospital communication arrives
 * for a citizen, without saving any of them. addIncomingComunication gathers earlier messages of
 * the same topic and the citizen's in-progress hospital encounters through FhirServiceWrapper. It
 * hands them to HospitalEncounterService to derive the encounter and the admission flag, then
 * returns the collected resources for the caller to persist.
 */
package com.privivio.cura.client.core.service.fhir;

import ca.uhn.fhir.model.dstu2.valueset.EncounterStateEnum;
import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.rest.gclient.TokenClientParam;

import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.CuraHospitalEncounter;
import com.privivio.cura.services.api.resources.wrapper.interfaces.IncomingCommunication;
import com.privivio.cura.services.shared.hospitalencounter.CitizenAdmissionFlagModel;
import com.privivio.cura.services.shared.hospitalencounter.HospitalEncounterModel;
import com.privivio.cura.services.shared.hospitalencounter.HospitalEncounterService;
import com.privivio.cura.services.shared.hospitalencounter.HospitalEncounterServiceUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

public class TestCommunicationService {
	private final FhirServiceWrapper fhirServiceWrapper;
	private final FHIRServiceResourceWrapper serviceResourceWrapper;

	@Inject
	public TestCommunicationService(final FhirServiceWrapper fhirServiceWrapper, final FHIRServiceResourceWrapper serviceResourceWrapper) {
		this.fhirServiceWrapper = fhirServiceWrapper;
		this.serviceResourceWrapper = serviceResourceWrapper;
	}

	/**
	 * The returned list starts with the communication. When an encounter results, the list goes on
	 * with that encounter, then each non-system active encounter set to CANCELLED, then the
	 * admission flag. If handleHospitalCommunication returns null, only the communication is
	 * returned.
	 */
	public List<FhirWrapper> addIncomingComunication(IdDt citizenId, IncomingCommunication newCommunication, HospitalEncounterModel encounterModelOrNull,
													 CitizenAdmissionFlagModel citizenAdmittedFlagOrNull) throws ServiceException {
		List<FhirWrapper> resourcesToSave = new ArrayList<>();

		// The cast requires the communication object to also be a FhirWrapper; any other type
		// throws ClassCastException here.
		resourcesToSave.add((FhirWrapper) newCommunication);

		HospitalEncounterModel encounterModel = HospitalEncounterService.handleHospitalCommunication(newCommunication,encounterModelOrNull ,
				getExistingCommunicationMessages(citizenId, newCommunication.getTopicID()), Collections.emptyList());
		if (encounterModel != null) {
			resourcesToSave.add(encounterModel.getWrapper());

			List<HospitalEncounterModel> allActiveHospitalEncounters = getExistingActiveHospitalEncounters(citizenId);

			// Non-system in-progress encounters are marked CANCELLED in memory only;
			// system-created ones keep their status.
			allActiveHospitalEncounters.stream()
					.filter(encounter -> !encounter.isSystemCreatedEncounter())
					.map(encounter -> (CuraHospitalEncounter)encounter.getWrapper())
					.forEach(encounter -> {
						encounter.setStatus(EncounterStateEnum.CANCELLED);
						resourcesToSave.add(encounter);
					});

			CitizenAdmissionFlagModel admittedFlag = HospitalEncounterService.handleAdmissionFlag(newCommunication,citizenAdmittedFlagOrNull, encounterModel, allActiveHospitalEncounters);

			resourcesToSave.add(admittedFlag.getFlag());
		}

		return resourcesToSave;
	}


	/**
	 * This method retrieves messages from the same topic
	 * @return a list of incoming communication resources with the same topicID
	 * @throws ServiceException
	 */
	private List<IncomingCommunication> getExistingCommunicationMessages(IdDt citizenId, String topicId) throws ServiceException {
		// A blank topic cannot group messages, so no search is made and the list is empty.
		if (StringUtils.isBlank(topicId)) {
			return Collections.emptyList();
		}
		List<IncomingCommunication> existingCommunicationMessages = new ArrayList<>();

		// Searches each communication type in the order of COMMUNICATION_MESSAGE_PROCESSING_ORDER,
		// so the result is grouped by type in that order.
		for (Class<? extends IncomingCommunication> communicationType : HospitalEncounterServiceUtils.COMMUNICATION_MESSAGE_PROCESSING_ORDER) {
			List<? extends IncomingCommunication> existingCommunications = fhirServiceWrapper.searchForType((Class) communicationType,
					IncomingCommunication.SUBJECT.hasId(citizenId),
					IncomingCommunication.TOPICID.matches().value(topicId)
			);

			existingCommunicationMessages.addAll(existingCommunications);
		}

		return existingCommunicationMessages;
	}

	private List<HospitalEncounterModel> getExistingActiveHospitalEncounters(final IdDt citizenId) throws ServiceException {
		// Only this patient's encounters with status IN_PROGRESS are returned, each wrapped as a
		// model of an existing encounter.
		final List<CuraHospitalEncounter> activeHospitalEncounter = fhirServiceWrapper.searchForType(CuraHospitalEncounter.class,
				CuraHospitalEncounter.PATIENT.hasId(citizenId),
				new TokenClientParam("status").exactly().code(EncounterStateEnum.IN_PROGRESS.getCode()));
		return activeHospitalEncounter.stream().map(encounter -> HospitalEncounterModel.createModelForExistingEncounter(encounter)).collect(Collectors.toList());
	}
}
