/*
 * Holds three fixed lists of FHIR wrapper resource classes: admission reports, other outgoing
 * communications, and forwarded referrals and plans. The lists are public constants and are meant
 * to be read by other code, for example to decide which resource types to subscribe to. Each list
 * comes from Arrays.asList, so its size is fixed: add or remove throws
 * UnsupportedOperationException, while set would still replace an element in the shared list.
 */
package com.privivio.cura.client.core.service.fhir.model;

import ca.uhn.fhir.model.dstu2.resource.BaseResource;

import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.CuraAdmissionReport;
import com.privivio.cura.services.api.resources.wrapper.CuraCommunicationRequest;
import com.privivio.cura.services.api.resources.wrapper.CuraDischargeSummaryCommunicationRequest;
import com.privivio.cura.services.api.resources.wrapper.CuraForwardEmergencyMunicipalityReferral;
import com.privivio.cura.services.api.resources.wrapper.CuraForwardMunicipalityReferral;
import com.privivio.cura.services.api.resources.wrapper.CuraForwardReferral;
import com.privivio.cura.services.api.resources.wrapper.CuraForwardRehabilitationPlan;
import com.privivio.cura.services.api.resources.wrapper.CuraMunicipalityLetter;
import com.privivio.cura.services.api.resources.wrapper.CuraMunicipalityLetterRequest;
import com.privivio.cura.services.api.resources.wrapper.MedComEmergencyMunicipalityLetter;
import com.privivio.cura.services.api.resources.wrapper.MedComEmergencyMunicipalityLetterReq;
import com.privivio.cura.services.api.resources.wrapper.MedcomCareCommunicationComReq;
import com.privivio.cura.services.api.resources.wrapper.MedcomFs3DataExchangeSetLetterRequest;
import com.privivio.cura.services.api.resources.wrapper.MedcomHomeCareObservationComReq;

import java.util.Arrays;
import java.util.List;

public final class OutgoingCommunicationWrappers {

	/**
	 * Two classes for admission reports. CuraCommunicationRequest is also in
	 * OTHER_COMMUNICATION_SUBSCRIBE_CLASSES, so that type belongs to both groups.
	 */
	public final static List<Class<? extends FhirWrapper<? extends BaseResource>>> ADMISSION_REPORT_SUBSCRIBE_CLASSES = Arrays
			.asList(CuraCommunicationRequest.class,
					CuraAdmissionReport.class);

	/**
	 * Covers discharge summary, municipality letter, emergency letter, data exchange, care
	 * communication and home care observation wrappers, plus the generic CuraCommunicationRequest.
	 */
	public final static List<Class<? extends FhirWrapper<? extends BaseResource>>> OTHER_COMMUNICATION_SUBSCRIBE_CLASSES = Arrays
			.asList(CuraCommunicationRequest.class,
					CuraDischargeSummaryCommunicationRequest.class,
					CuraMunicipalityLetterRequest.class,
					CuraMunicipalityLetter.class,
					MedComEmergencyMunicipalityLetter.class,
					MedComEmergencyMunicipalityLetterReq.class,
					MedcomFs3DataExchangeSetLetterRequest.class,
					MedcomCareCommunicationComReq.class,
                    MedcomHomeCareObservationComReq.class);

	/**
	 * Contains only the forward wrappers; none of them appears in the other two lists.
	 */
	public static final List<Class<? extends FhirWrapper<? extends BaseResource>>> FORWARD_COMMUNICATION_SUBSCRIBE_CLASSES = Arrays
			.asList(CuraForwardReferral.class,
					CuraForwardMunicipalityReferral.class,
					CuraForwardEmergencyMunicipalityReferral.class,
					CuraForwardRehabilitationPlan.class);

}
