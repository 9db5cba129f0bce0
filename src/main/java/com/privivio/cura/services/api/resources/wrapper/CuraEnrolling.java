/*
 * Wraps a CuraEnrollingFHIR model object as a CarePlan resource that carries the CuraEnrolling
 * profile. It exposes the subject (as citizen), status, period, author organisation, a single
 * participant and a note. Accessors convert between the Reference, Period and Participant wrappers
 * and the datatypes inside the shared `fhir` object. The constructor stamps or checks the profile
 * before any accessor is used. Static search-parameter constants, a lazily built
 * name-to-client-parameter map and Include constants support queries, including the
 * participant.member parameter defined by the nested Participant type.
 */
package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.dstu2.composite.AnnotationDt;
import ca.uhn.fhir.model.dstu2.valueset.CarePlanStatusEnum;
import ca.uhn.fhir.rest.gclient.DateClientParam;
import ca.uhn.fhir.rest.gclient.IParam;
import ca.uhn.fhir.rest.gclient.StringClientParam;
import ca.uhn.fhir.rest.gclient.TokenClientParam;

import com.privivio.cura.services.api.clientparam.FhirReferenceClientParam;
import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.CuraEnrollingFHIR;
import com.privivio.cura.services.api.resources.wrapper.common.Period;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.hl7.fhir.instance.model.api.IAnyResource;

public class CuraEnrolling extends FhirWrapper<CuraEnrollingFHIR> {

	/**
	 * The wire resource type is CarePlan even though the Java and profile names say Enrolling; the
	 * Include constants below hardcode the same "CarePlan" prefix.
	 */
	public static final String FHIR_NAME = "CarePlan";
	public static final String FHIR_ID = "CuraEnrolling";
	public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraEnrolling";

	public static final String FIELD_SUBJECT = "subject";
	public static final String FIELD_STATUS = "status";
	public static final String FIELD_PERIOD = "period";
	public static final String FIELD_AUTHOR = "author";
	public static final String FIELD_PARTICIPANT = "participant";
	public static final String FIELD_NOTE = "note";

	@SearchParamDefinition(name="CarePlan-subject", path="CarePlan.subject", description="Who the care plan is for", type="reference")
	public static final String SP_SUBJECT = "subject";
	@SearchParamDefinition(name="CarePlan-status", path="CarePlan.status", description="draft | active | suspended | completed | entered-in-error | cancelled | unknown", type="string")
	public static final String SP_STATUS = "status";
	@SearchParamDefinition(name="CarePlan-period", path="CarePlan.period", description="Time period plan covers", type="date")
	public static final String SP_PERIOD = "period";
	/**
	 * Period bounds use hyphenated names such as "period-start", while the note sub-parameters use
	 * dotted paths such as "note.time". The map keys below follow these spellings exactly.
	 */
	@SearchParamDefinition(name="CarePlan-period-start", path="CarePlan.period.start", description="Starting time with inclusive boundary", type="date")
	public static final String SP_PERIOD_START = "period-start";
	@SearchParamDefinition(name="CarePlan-period-end", path="CarePlan.period.end", description="End time with inclusive boundary, if not ongoing", type="date")
	public static final String SP_PERIOD_END = "period-end";
	@SearchParamDefinition(name="CarePlan-author", path="CarePlan.author", description="", type="reference")
	public static final String SP_AUTHOR = "author";
	@SearchParamDefinition(name="CarePlan-note", path="CarePlan.note", description="", type="token")
	public static final String SP_NOTE = "note";
	@SearchParamDefinition(name="CarePlan-note-author", path="CarePlan.note.author", description="Individual responsible for the annotation", type="token")
	public static final String SP_NOTE_AUTHOR = "note.author";
	@SearchParamDefinition(name="CarePlan-note-time", path="CarePlan.note.time", description="When the annotation was made", type="date")
	public static final String SP_NOTE_TIME = "note.time";
	@SearchParamDefinition(name="CarePlan-note-text", path="CarePlan.note.text", description="The annotation  - text content", type="string")
	public static final String SP_NOTE_TEXT = "note.text";

	public static final String VS_STATUS = "http://hl7.org/fhir/ValueSet/care-plan-status";

	
	/** Client Search parameters **/
	public static final FhirReferenceClientParam SUBJECT = new FhirReferenceClientParam(SP_SUBJECT);
	public static final StringClientParam STATUS = new StringClientParam(SP_STATUS);
	public static final DateClientParam PERIOD = new DateClientParam(SP_PERIOD);
	public static final DateClientParam PERIOD_START = new DateClientParam(SP_PERIOD_START);
	public static final DateClientParam PERIOD_END = new DateClientParam(SP_PERIOD_END);
	public static final FhirReferenceClientParam AUTHOR = new FhirReferenceClientParam(SP_AUTHOR);
	public static final TokenClientParam NOTE = new TokenClientParam(SP_NOTE);
	public static final TokenClientParam NOTE_AUTHOR = new TokenClientParam(SP_NOTE_AUTHOR);
	public static final DateClientParam NOTE_TIME = new DateClientParam(SP_NOTE_TIME);
	public static final StringClientParam NOTE_TEXT = new StringClientParam(SP_NOTE_TEXT);
	
	/** Constructor */
	public CuraEnrolling() {
		// Passing null creates an empty CuraEnrollingFHIR and stamps the profile on it.
		this(null);
	}

	public CuraEnrolling(CuraEnrollingFHIR fhir) {
		// A null argument is replaced, so `fhir` is always set before registerProfile reads its
		// meta.
		super(fhir != null ? fhir : new CuraEnrollingFHIR());
		registerProfile();
	}

	/**
	 * An empty meta.profile gets FHIR_PROFILE added. A non-empty list without it throws
	 * IllegalStateException, and a list that contains it is left as is.
	 */
	private void registerProfile() {
		List<String> fhirProfiles = fhir.getMeta().getProfile().stream().map(e -> e.getValue()).collect(Collectors.toList());
		if (fhirProfiles.isEmpty()) {
			fhir.getMeta().addProfile(getFhirProfile());
		} else if (!fhirProfiles.contains(getFhirProfile())) {
			throw new IllegalStateException("Main profile not among profiles " + fhirProfiles);
		}
	}

	@Override
	public Reference<CuraEnrolling> getReference() {
		return new Reference<>(this);
	}

	@Override
	public String getFhirName() {
		return FHIR_NAME;
	}

	@Override
	public String getFhirId() {
		return FHIR_ID;
	}

	@Override
	public String getFhirProfile() {
		return FHIR_PROFILE;
	}

	/** Getter/Setter methods for elements **/
	public Reference<CuraCitizen> getCitizen() {
		// The citizen maps onto the CarePlan subject element.
		return new Reference<>(fhir._getSubject());
	}

	public CuraEnrolling setCitizen(Reference<CuraCitizen> theValue) {
		fhir._setSubject(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	public CarePlanStatusEnum getStatus() {
		// An empty status yields null; otherwise the code is converted to a CarePlanStatusEnum
		// constant.
		return fhir._getStatus().isEmpty() ? null : fhir._getStatus().getValueAsEnum();
	}

	public Period getPeriod() {
		// Wraps the period element in the Period helper, creating a new wrapper on each call.
		return new Period(fhir._getPeriod());
	}

	public CuraEnrolling setPeriod(Period theValue) {
		fhir._setPeriod(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	public Reference<CuraOrganization> getAuthor() {
		return new Reference<>(fhir._getAuthor());
	}

	public CuraEnrolling setAuthor(Reference<CuraOrganization> theValue) {
		// The author is typed as an organisation reference; null clears it.
		fhir._setAuthor(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	public Participant getParticipant() {
		// Wraps the single participant element. If the model returns null, the Participant
		// constructor substitutes a fresh _Participant inside the wrapper.
		return new Participant(fhir._getParticipant());
	}

	public CuraEnrolling setParticipant(Participant theValue) {
		// Stores the participant's underlying model object; null clears the element.
		fhir._setParticipant(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	public AnnotationDt getNote() {
		// The AnnotationDt is passed through without conversion.
		return fhir._getNote();
	}

	public CuraEnrolling setNote(AnnotationDt theValue) {
		fhir._setNote(theValue);
		return this;
	}

	/** Other methods **/
	@Override
	public List<String> getFieldValuesForSearchParam(String searchParam) {
		return fhir.getFieldValuesForSearchParam(searchParam);
	}

	/**
	 * This field is not volatile; every access goes through the synchronized getClientParamMap.
	 */
	private static Map<String, IParam> clientParamMap;

	private static void initClientParamMap() {
		// The field is assigned before it is filled, which relies on the only caller holding the
		// class lock.
		clientParamMap = new HashMap<>();

		clientParamMap.put(IAnyResource.SP_RES_ID, RES_ID);
		clientParamMap.put(FIELD_SUBJECT, SUBJECT);
		clientParamMap.put(FIELD_STATUS, STATUS);
		clientParamMap.put(FIELD_PERIOD, PERIOD);
		clientParamMap.put(SP_PERIOD_START, PERIOD_START);
		clientParamMap.put(SP_PERIOD_END, PERIOD_END);
		clientParamMap.put(FIELD_AUTHOR, AUTHOR);
		clientParamMap.put(FIELD_NOTE, NOTE);
		clientParamMap.put(SP_NOTE_AUTHOR, NOTE_AUTHOR);
		clientParamMap.put(SP_NOTE_TIME, NOTE_TIME);
		clientParamMap.put(SP_NOTE_TEXT, NOTE_TEXT);
		// Registered under the key defined on the nested Participant type, so a search for
		// "participant.member" resolves to Participant.MEMBER.
		clientParamMap.put(Participant.SP_MEMBER, Participant.MEMBER);
	}

	public static synchronized Map<String, IParam> getClientParamMap() {
		// Lazy initialisation under the class lock, so the map is seen only when filled; the
		// returned view cannot be modified.
		if (clientParamMap == null) initClientParamMap();
		return Collections.unmodifiableMap(clientParamMap);
	}

	@Override
	public IParam getClientParam(String searchParam) {
		// For example, "period-start" returns PERIOD_START, and an unlisted name such as "patient"
		// returns null.
		return getClientParamMap().get(searchParam);
	}

	public static final Include INCLUDE_SUBJECT = new Include("CarePlan" + ":" + SP_SUBJECT);
	public static final Include INCLUDE_AUTHOR = new Include("CarePlan" + ":" + SP_AUTHOR);
	/**
	 * Yields "CarePlan:participant.member", reaching through the nested participant to the
	 * practitioner reference.
	 */
	public static final Include INCLUDE_PARTICIPANT_MEMBER = new Include("CarePlan" + ":" + Participant.SP_MEMBER);

	/** Support types **/
	public static class Participant extends DtWrapper<CuraEnrollingFHIR._Participant> {

		public static final String FIELD_MEMBER = "member";

		@SearchParamDefinition(name="CarePlan-participant-member", path="CarePlan.participant.member", description="Who is involved", type="reference")
		public static final String SP_MEMBER = "participant.member";

		
		/** Client Search parameters **/
		public static final FhirReferenceClientParam MEMBER = new FhirReferenceClientParam(SP_MEMBER);
		
		public Participant() {
			this(null);
		}

		public Participant(CuraEnrollingFHIR._Participant fhir) {
			// A null argument is replaced, so `fhir` is never null. No profile is registered,
			// because this wraps an element, not a resource.
			super(fhir != null ? fhir : new CuraEnrollingFHIR._Participant());
		}

		/** Getter/Setter methods **/
		public Reference<CuraPractitioner> getMember() {
			return new Reference<>(fhir._getMember());
		}

		public Participant setMember(Reference<CuraPractitioner> theValue) {
			// Stores the reference's base datatype, or clears the member when given null.
			fhir._setMember(theValue == null ? null : theValue.getBaseDt());
			return this;
		}

	}

}
