/*
 * Groups the wrapper classes of incoming communications into fixed lookup tables: lists of
 * classes, and maps from a profile URL string to a wrapper class. The hospital, other and clinical
 * email groups each come as a map paired with a subscribe list, and two ALL lists gather classes
 * from several groups. Every table is built once at class initialization and shared through public
 * static fields. The lists come from Arrays.asList or Collections.singletonList, so none of them
 * can grow or shrink, and the Map.of maps reject any change.
 */
package com.privivio.cura.client.core.service.fhir.model;

import ca.uhn.fhir.model.dstu2.resource.BaseResource;

import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.CuraClinicalEmail;
import com.privivio.cura.services.api.resources.wrapper.CuraMunicipalityReferral;
import com.privivio.cura.services.api.resources.wrapper.CuraNotificationOfAdmission;
import com.privivio.cura.services.api.resources.wrapper.CuraNotificationOfDischarge;
import com.privivio.cura.services.api.resources.wrapper.CuraNotificationOfEndedTreatment;
import com.privivio.cura.services.api.resources.wrapper.CuraProgressOfCarePlan;
import com.privivio.cura.services.api.resources.wrapper.CuraReferral;
import com.privivio.cura.services.api.resources.wrapper.CuraRehabilitationPlan;
import com.privivio.cura.services.api.resources.wrapper.CuraReportOfDischarge;
import com.privivio.cura.services.api.resources.wrapper.MedComEmergencyMunicipalityReferral;
import com.privivio.cura.services.api.resources.wrapper.MedcomCareCommunication;
import com.privivio.cura.services.api.resources.wrapper.MedcomFs3DataExchangeSet;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class IncomingCommunicationWrappers {

	/**
	 * Wrappers that have a field "Admission Date".
	 */
	public static final List<Class<? extends FhirWrapper>> ADMISSION_DATE_WRAPPERS = Arrays.asList(
			CuraNotificationOfAdmission.class,
			CuraProgressOfCarePlan.class,
			CuraNotificationOfEndedTreatment.class,
			CuraReportOfDischarge.class);

	/**
	 * Holds all twelve wrapper classes, with the four admission-date classes first in the same
	 * order; Arrays.asList allows set but throws on add or remove.
	 */
	public static final List<Class<? extends FhirWrapper>> ALL_INCOMING_COMMUNICATION_WRAPPERS = Arrays.asList(
			CuraNotificationOfAdmission.class,
			CuraProgressOfCarePlan.class,
			CuraNotificationOfEndedTreatment.class,
			CuraReportOfDischarge.class,
			CuraNotificationOfDischarge.class,
			CuraRehabilitationPlan.class,
			CuraReferral.class,
			CuraClinicalEmail.class,
			CuraMunicipalityReferral.class,
			MedComEmergencyMunicipalityReferral.class,
			MedcomFs3DataExchangeSet.class,
			MedcomCareCommunication.class);

	/**
	 * Typed with the BaseResource-bounded generic, unlike the raw-wildcard lists, so it fits
	 * parameters that expect FhirWrapper<? extends BaseResource> classes; it holds eleven classes.
	 */
	public static final List<Class<? extends FhirWrapper<? extends BaseResource>>> ALL_INCOMING_COMMUNICATION_SUBSCRIBE_CLASSES = Arrays.asList(
			CuraNotificationOfAdmission.class,
			CuraProgressOfCarePlan.class,
			CuraNotificationOfEndedTreatment.class,
			CuraReportOfDischarge.class,
			CuraNotificationOfDischarge.class,
			CuraRehabilitationPlan.class,
			CuraReferral.class,
			CuraClinicalEmail.class,
			CuraMunicipalityReferral.class,
			MedComEmergencyMunicipalityReferral.class,
			MedcomFs3DataExchangeSet.class);

	/**
	 * Map.of throws during class initialization on a duplicate key or a null, and its iteration
	 * order is unspecified, so look classes up by key rather than rely on order.
	 */
	public static final Map<String, Class<? extends FhirWrapper>> OTHER_COMMUNICATION_WRAPPERS = Map.of(
			"http://curafhir.dk/p/CuraRehabilitationPlan", CuraRehabilitationPlan.class,
			"http://curafhir.dk/p/CuraReferral", CuraReferral.class,
			"http://curafhir.dk/p/CuraMunicipalityReferral", CuraMunicipalityReferral.class,
			"http://curafhir.dk/p/MedComEmergencyMunicipalityReferral", MedComEmergencyMunicipalityReferral.class,
			"http://curafhir.dk/p/MedcomFs3DataExchangeSet", MedcomFs3DataExchangeSet.class);

	/**
	 * Subscribe list paired with the other-communication map, typed with the BaseResource bound
	 * like the other subscribe lists.
	 */
	public static final List<Class<? extends FhirWrapper<? extends BaseResource>>> OTHER_COMMUNICATION_SUBSCRIBE_CLASSES = Arrays.asList(
			CuraRehabilitationPlan.class,
			CuraReferral.class,
			CuraMunicipalityReferral.class,
			MedComEmergencyMunicipalityReferral.class,
			MedcomFs3DataExchangeSet.class,
			MedcomCareCommunication.class);

	/**
	 * Hospital group: five keys, each mapped to the class whose name matches the last path segment
	 * of the key.
	 */
	public static final Map<String, Class<? extends FhirWrapper>> HOSPITAL_COMMUNICATION_WRAPPERS = Map.of(
			"http://curafhir.dk/p/CuraNotificationOfAdmission", CuraNotificationOfAdmission.class,
			"http://curafhir.dk/p/CuraProgressOfCarePlan", CuraProgressOfCarePlan.class,
			"http://curafhir.dk/p/CuraNotificationOfEndedTreatment", CuraNotificationOfEndedTreatment.class,
			"http://curafhir.dk/p/CuraReportOfDischarge", CuraReportOfDischarge.class,
			"http://curafhir.dk/p/CuraNotificationOfDischarge", CuraNotificationOfDischarge.class);

	/**
	 * The same five classes as the hospital map's values, in a fixed order.
	 */
	public static final List<Class<? extends FhirWrapper<? extends BaseResource>>> HOSPITAL_COMMUNICATION_SUBSCRIBE_CLASSES = Arrays.asList(
			CuraNotificationOfAdmission.class,
			CuraProgressOfCarePlan.class,
			CuraNotificationOfEndedTreatment.class,
			CuraReportOfDischarge.class,
			CuraNotificationOfDischarge.class);

	/**
	 * Single-entry map for clinical email, looked up by key like the other maps.
	 */
	public static final Map<String, Class<? extends FhirWrapper>> CLINICAL_EMAIL_WRAPPERS = Map.of(
			"http://curafhir.dk/p/CuraClinicalEmail", CuraClinicalEmail.class);

	/**
	 * Collections.singletonList gives an immutable one-element list, so any set, add or remove
	 * throws.
	 */
	public static final List<Class<? extends FhirWrapper<? extends BaseResource>>> CLINICAL_EMAIL_SUBSCRIBE_CLASSES = Collections.singletonList(CuraClinicalEmail.class);
}
