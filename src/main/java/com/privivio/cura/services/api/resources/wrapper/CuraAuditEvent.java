package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.CodingDt;
import ca.uhn.fhir.model.dstu2.valueset.AuditEventOutcomeEnum;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.DecimalDt;
import ca.uhn.fhir.model.primitive.InstantDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.rest.gclient.DateClientParam;
import ca.uhn.fhir.rest.gclient.IParam;
import ca.uhn.fhir.rest.gclient.StringClientParam;
import ca.uhn.fhir.rest.gclient.TokenClientParam;
import ca.uhn.fhir.rest.gclient.UriClientParam;

import com.privivio.cura.services.api.clientparam.FhirReferenceClientParam;
import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.CuraAuditEventFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraAuditEventFHIR._Event;
import com.privivio.cura.services.api.resources.fhir.CuraAuditEventFHIR._Participant;
import com.privivio.cura.services.api.resources.fhir.CuraAuditEventFHIR._Source;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.resources.wrapper.common.Identifier;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.AuditLogType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.hl7.fhir.instance.model.api.IPrimitiveType;

/**
 * Wrapper class for the AuditEvent resource.
 */
public class CuraAuditEvent extends FhirWrapper<CuraAuditEventFHIR> {

	public final static String FHIR_NAME = "AuditEvent";
	public final static String FHIR_ID = "CuraAuditEvent";
	public final static String FHIR_PROFILE = "http://curafhir.dk/p/CuraAuditEvent";

	// Root elements
	public final static String FIELD_EVENT = "event";
	public final static String FIELD_PARTICIPANT = "participant";
	public final static String FIELD_SOURCE = "source";


	// Include non-default search parameters
	public final static Include INCLUDE_PARTICIPANT_REFERENCE = new ca.uhn.fhir.model.api.Include("AuditEvent:" + Participant.SP_REFERENCE);
	
	/**
	 * Instantiate new CuraAuditEvent wrapper
	 */
	public CuraAuditEvent() {
		this(null);
	}


	/**
	 * Instantiate new CuraAuditEvent wrapper with supplied fhir resource object
	 * 
	 * @param fhir
	 */
	public CuraAuditEvent(CuraAuditEventFHIR fhir) {
		// A null argument is replaced by a new empty resource, so the wrapped resource is never
		// null and registerProfile can read its meta straight away.
		super(fhir != null ? fhir : new CuraAuditEventFHIR());
		// This runs after super so that the fhir field is already set when the profile is checked
		// or added.
		registerProfile();
	}
	

	private void registerProfile() {
		List<? extends IPrimitiveType<String>> profiles = fhir.getMeta().getProfile();
		// The profile values are pulled out as plain strings so the contains check compares
		// values, not the primitive wrapper objects.
		List<String> profileIds = profiles.stream().map(p -> p.getValue()).collect(Collectors.toList());

		// A resource with no profiles is stamped with the main profile, so a fresh wrapper always
		// ends up declaring it.
		if (profileIds.isEmpty()) {
			fhir.getMeta().addProfile(getFhirProfile());
		} else if (!profileIds.contains(getFhirProfile())) {
			// A resource that already lists profiles must include this wrapper's main profile.
			// Wrapping one that carries only other profiles fails here, at construction, not
			// later.
			throw new IllegalStateException("Main profile not among profiles " + profileIds);
		}

	}
	

	/**
	 * Get {@link Reference} to this object with correct type info
	 * 
	 * @return
	 */
	@Override
	public Reference<CuraAuditEvent> getReference() {
		return new Reference<CuraAuditEvent>(this);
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


	public Event getEvent() {
		// Each call returns a new wrapper around the element that _getEvent returns. Two calls
		// give distinct wrapper objects.
		return new Event(fhir._getEvent());
	}


	public CuraAuditEvent setEvent(Event theValue) {
		// Passing null hands null to the resource for the event element.
		fhir._setEvent(theValue == null ? null : theValue.getBaseDt());
		return this;
	}


	public List<Participant> getParticipants() {
		List<_Participant> fhirList = fhir._getParticipant();

		List<Participant> myList = new ArrayList<Participant>();
		for (_Participant fhirObj : fhirList) {
			// Null entries are kept as nulls, so positions match the underlying list one to one.
			myList.add(fhirObj == null ? null : new Participant(fhirObj));
		}

		// The result is a read-only snapshot of wrappers. Adding to it throws, so use
		// addParticipant or setParticipants to change the resource.
		return Collections.unmodifiableList(myList);
	}


	public CuraAuditEvent setParticipants(List<Participant> theValues) {
		// Null is passed to the resource as null, not turned into an empty list.
		if (theValues == null) {
			fhir._setParticipant(null);
			return this;
		}
		List<_Participant> fhirList = new ArrayList<CuraAuditEventFHIR._Participant>();
		for (Participant theValue : theValues) {
			// Null elements are kept as null entries, in the same order as given.
			fhirList.add(theValue == null ? null : theValue.getBaseDt());
		}
		fhir._setParticipant(fhirList);
		return this;
	}


	public CuraAuditEvent addParticipant(Participant theValue) {
		// This appends to the list that _getParticipant returns. A null argument appends a null
		// entry.
		fhir._getParticipant().add(theValue == null ? null : theValue.getBaseDt());
		return this;
	}


	public Participant addParticipant() {
		Participant theValue = new Participant();
		// The new wrapper's own base object is what gets appended, so values set on the returned
		// Participant land in this resource.
		addParticipant(theValue);
		return theValue;
	}


	public Source getSource() {
		// Each call builds a new Source wrapper around the element that _getSource returns.
		return new Source(fhir._getSource());
	}


	public CuraAuditEvent setSource(Source theValue) {
		fhir._setSource(theValue == null ? null : theValue.getBaseDt());
		return this;
	}


	@Override
	public List<String> getFieldValuesForSearchParam(String fieldId) {
		// The lookup is done by the underlying resource.
		return fhir.getFieldValuesForSearchParam(fieldId);
	}


	/**
	 * The map is built once and shared by all instances. Keys are the dotted field paths used by
	 * getClientParam.
	 */
	private static Map<String, IParam> clientParamMap;


	private static void initClientParamMap() {
		clientParamMap = new HashMap<String, IParam>();
		clientParamMap.put("_id", RES_ID);
		clientParamMap.put("event.executionTime", Event.EXECUTIONTIME);
		clientParamMap.put("event.comment", Event.COMMENT);
		clientParamMap.put("event.measurement", Event.MEASUREMENT);
		clientParamMap.put("event.measurement.system", Event.MEASUREMENT_SYSTEM);
		clientParamMap.put("event.measurement.version", Event.MEASUREMENT_VERSION);
		clientParamMap.put("event.measurement.code", Event.MEASUREMENT_CODE);
		clientParamMap.put("event.measurement.display", Event.MEASUREMENT_DISPLAY);
		clientParamMap.put("event.measurement.userSelected", Event.MEASUREMENT_USERSELECTED);
		clientParamMap.put("event.identifier", Event.IDENTIFIER);
		clientParamMap.put("event.identifier.use", Event.IDENTIFIER_USE);
		clientParamMap.put("event.identifier.type", Event.IDENTIFIER_TYPE);
		clientParamMap.put("event.identifier.type.coding", Event.IDENTIFIER_TYPE_CODING);
		clientParamMap.put("event.identifier.type.coding.system", Event.IDENTIFIER_TYPE_CODING_SYSTEM);
		clientParamMap.put("event.identifier.type.coding.version", Event.IDENTIFIER_TYPE_CODING_VERSION);
		clientParamMap.put("event.identifier.type.coding.code", Event.IDENTIFIER_TYPE_CODING_CODE);
		clientParamMap.put("event.identifier.type.coding.display", Event.IDENTIFIER_TYPE_CODING_DISPLAY);
		clientParamMap.put("event.identifier.type.coding.userSelected", Event.IDENTIFIER_TYPE_CODING_USERSELECTED);
		clientParamMap.put("event.identifier.type.text", Event.IDENTIFIER_TYPE_TEXT);
		clientParamMap.put("event.identifier.system", Event.IDENTIFIER_SYSTEM);
		clientParamMap.put("event.identifier.value", Event.IDENTIFIER_VALUE);
		clientParamMap.put("event.identifier.period", Event.IDENTIFIER_PERIOD);
		// The period start and end keys use the hyphenated form, the same strings as the
		// SP_IDENTIFIER_PERIOD_START and SP_IDENTIFIER_PERIOD_END constants, not the dotted paths
		// used elsewhere.
		clientParamMap.put("event-identifier-period-start", Event.IDENTIFIER_PERIOD_START);
		clientParamMap.put("event-identifier-period-end", Event.IDENTIFIER_PERIOD_END);
		clientParamMap.put("event.identifier.assigner", Event.IDENTIFIER_ASSIGNER);
		clientParamMap.put("event.type", Event.TYPE);
		clientParamMap.put("event.type.system", Event.TYPE_SYSTEM);
		clientParamMap.put("event.type.version", Event.TYPE_VERSION);
		clientParamMap.put("event.type.code", Event.TYPE_CODE);
		clientParamMap.put("event.type.display", Event.TYPE_DISPLAY);
		clientParamMap.put("event.type.userSelected", Event.TYPE_USERSELECTED);
		clientParamMap.put("event.subtype", Event.SUBTYPE);
		clientParamMap.put("event.subtype.system", Event.SUBTYPE_SYSTEM);
		clientParamMap.put("event.subtype.version", Event.SUBTYPE_VERSION);
		clientParamMap.put("event.subtype.code", Event.SUBTYPE_CODE);
		clientParamMap.put("event.subtype.display", Event.SUBTYPE_DISPLAY);
		clientParamMap.put("event.subtype.userSelected", Event.SUBTYPE_USERSELECTED);
		clientParamMap.put("event.dateTime", Event.DATETIME);
		clientParamMap.put("event.outcome", Event.OUTCOME);
		clientParamMap.put("event.outcomeDesc", Event.OUTCOMEDESC);
		clientParamMap.put("event.purposeOfEvent", Event.PURPOSEOFEVENT);
		clientParamMap.put("event.purposeOfEvent.system", Event.PURPOSEOFEVENT_SYSTEM);
		clientParamMap.put("event.purposeOfEvent.version", Event.PURPOSEOFEVENT_VERSION);
		clientParamMap.put("event.purposeOfEvent.code", Event.PURPOSEOFEVENT_CODE);
		clientParamMap.put("event.purposeOfEvent.display", Event.PURPOSEOFEVENT_DISPLAY);
		clientParamMap.put("event.purposeOfEvent.userSelected", Event.PURPOSEOFEVENT_USERSELECTED);
		clientParamMap.put("participant.role", Participant.ROLE);
		clientParamMap.put("participant.role.coding", Participant.ROLE_CODING);
		clientParamMap.put("participant.role.coding.system", Participant.ROLE_CODING_SYSTEM);
		clientParamMap.put("participant.role.coding.version", Participant.ROLE_CODING_VERSION);
		clientParamMap.put("participant.role.coding.code", Participant.ROLE_CODING_CODE);
		clientParamMap.put("participant.role.coding.display", Participant.ROLE_CODING_DISPLAY);
		clientParamMap.put("participant.role.coding.userSelected", Participant.ROLE_CODING_USERSELECTED);
		clientParamMap.put("participant.role.text", Participant.ROLE_TEXT);
		clientParamMap.put("participant.reference", Participant.REFERENCE);
		clientParamMap.put("participant.altId", Participant.ALTID);
		clientParamMap.put("participant.requestor", Participant.REQUESTOR);
		clientParamMap.put("source.identifier", Source.IDENTIFIER);
		clientParamMap.put("source.identifier.use", Source.IDENTIFIER_USE);
		clientParamMap.put("source.identifier.type", Source.IDENTIFIER_TYPE);
		clientParamMap.put("source.identifier.type.coding", Source.IDENTIFIER_TYPE_CODING);
		clientParamMap.put("source.identifier.type.coding.system", Source.IDENTIFIER_TYPE_CODING_SYSTEM);
		clientParamMap.put("source.identifier.type.coding.version", Source.IDENTIFIER_TYPE_CODING_VERSION);
		clientParamMap.put("source.identifier.type.coding.code", Source.IDENTIFIER_TYPE_CODING_CODE);
		clientParamMap.put("source.identifier.type.coding.display", Source.IDENTIFIER_TYPE_CODING_DISPLAY);
		clientParamMap.put("source.identifier.type.coding.userSelected", Source.IDENTIFIER_TYPE_CODING_USERSELECTED);
		clientParamMap.put("source.identifier.type.text", Source.IDENTIFIER_TYPE_TEXT);
		clientParamMap.put("source.identifier.system", Source.IDENTIFIER_SYSTEM);
		clientParamMap.put("source.identifier.value", Source.IDENTIFIER_VALUE);
		clientParamMap.put("source.identifier.period", Source.IDENTIFIER_PERIOD);
		// These two keys are hyphenated to match the Source period constants. A dotted lookup such
		// as "source.identifier.period.start" finds nothing.
		clientParamMap.put("source-identifier-period-start", Source.IDENTIFIER_PERIOD_START);
		clientParamMap.put("source-identifier-period-end", Source.IDENTIFIER_PERIOD_END);
		clientParamMap.put("source.identifier.assigner", Source.IDENTIFIER_ASSIGNER);
	}


	public static synchronized Map<String, IParam> getClientParamMap() {
		if (clientParamMap == null) {
			// Built lazily on first use
			initClientParamMap();
		}
		// Callers get a read-only view, so the shared map cannot be changed through this method.
		return Collections.unmodifiableMap(clientParamMap);
	}


	@Override
	public IParam getClientParam(String fieldId) {
		// An unknown field id yields null, not an exception.
		return getClientParamMap().get(fieldId);
	}


	/**
	 * Sets the source identifier to the given code in the audit source code system
	 * 
	 * @param code
	 * @return
	 */
	public CuraAuditEvent setSource(String code) {
		// This sets the source identifier with the fixed audit source system and the given code,
		// replacing any earlier identifier.
		getSource().setIdentifier(new Identifier("http://curafhir.dk/s/AuditSource", code));
		return this;
	}


	public static class Source extends DtWrapper<_Source> {

		public final static String FIELD_IDENTIFIER = "identifier";

		/**
		 * Instantiate new Source wrapper
		 */
		public Source() {
			this(null);
		}

		/**
		 * Instantiate new Source wrapper with supplied fhir object
		 * 
		 * @param fhir
		 */
		public Source(_Source fhir) {
			// A null argument is replaced by a new empty element, so the wrapper never holds null.
			super(fhir != null ? fhir : new _Source());
		}

		public Identifier getIdentifier() {
			// A new Identifier wrapper is built on each call.
			return new Identifier(fhir._getIdentifier());
		}

		public Source setIdentifier(Identifier theValue) {
			fhir._setIdentifier(theValue == null ? null : theValue.getBaseDt());
			return this;
		}

		@SearchParamDefinition(name = "AuditEvent-source-identifier", path = "AuditEvent.source.identifier", description = "The identity of source detecting the event", type = "token")
		public static final java.lang.String SP_IDENTIFIER = "source.identifier";

		@SearchParamDefinition(name = "AuditEvent-source-identifier-assigner", path = "AuditEvent.source.identifier.assigner", description = "The organization that assigned the identifier to the assigning.", type = "reference")
		public static final java.lang.String SP_IDENTIFIER_ASSIGNER = "source.identifier.assigner";

		@SearchParamDefinition(name = "AuditEvent-source-identifier-period", path = "AuditEvent.source.identifier.period", description = "Time period during which identifier is/was valid for use", type = "date")
		public static final java.lang.String SP_IDENTIFIER_PERIOD = "source.identifier.period";

		@SearchParamDefinition(name = "AuditEvent-source-identifier-period-end", path = "AuditEvent.source.identifier.period.end", description = "End time with inclusive boundary, if not ongoing", type = "date")
		public static final java.lang.String SP_IDENTIFIER_PERIOD_END = "source-identifier-period-end";

		@SearchParamDefinition(name = "AuditEvent-source-identifier-period-start", path = "AuditEvent.source.identifier.period.start", description = "Starting time with inclusive boundary", type = "date")
		public static final java.lang.String SP_IDENTIFIER_PERIOD_START = "source-identifier-period-start";

		@SearchParamDefinition(name = "AuditEvent-source-identifier-system", path = "AuditEvent.source.identifier.system", description = "The namespace for the identifier value", type = "uri")
		public static final java.lang.String SP_IDENTIFIER_SYSTEM = "source.identifier.system";

		@SearchParamDefinition(name = "AuditEvent-source-identifier-type", path = "AuditEvent.source.identifier.type", description = "Description of identifier", type = "token")
		public static final java.lang.String SP_IDENTIFIER_TYPE = "source.identifier.type";

		@SearchParamDefinition(name = "AuditEvent-source-identifier-type-coding", path = "AuditEvent.source.identifier.type.coding", description = "Code defined by a terminology system", type = "token")
		public static final java.lang.String SP_IDENTIFIER_TYPE_CODING = "source.identifier.type.coding";

		@SearchParamDefinition(name = "AuditEvent-source-identifier-type-coding-code", path = "AuditEvent.source.identifier.type.coding.code", description = "Symbol in syntax defined by the system", type = "string")
		public static final java.lang.String SP_IDENTIFIER_TYPE_CODING_CODE = "source.identifier.type.coding.code";

		@SearchParamDefinition(name = "AuditEvent-source-identifier-type-coding-display", path = "AuditEvent.source.identifier.type.coding.display", description = "Representation defined by the system", type = "string")
		public static final java.lang.String SP_IDENTIFIER_TYPE_CODING_DISPLAY = "source.identifier.type.coding.display";

		@SearchParamDefinition(name = "AuditEvent-source-identifier-type-coding-system", path = "AuditEvent.source.identifier.type.coding.system", description = "Identity of the terminology system", type = "uri")
		public static final java.lang.String SP_IDENTIFIER_TYPE_CODING_SYSTEM = "source.identifier.type.coding.system";

		@SearchParamDefinition(name = "AuditEvent-source-identifier-type-coding-userSelected", path = "AuditEvent.source.identifier.type.coding.userSelected", description = "If this coding was chosen directly by the user", type = "token")
		public static final java.lang.String SP_IDENTIFIER_TYPE_CODING_USERSELECTED = "source.identifier.type.coding.userSelected";

		@SearchParamDefinition(name = "AuditEvent-source-identifier-type-coding-version", path = "AuditEvent.source.identifier.type.coding.version", description = "Version of the system - if relevant", type = "string")
		public static final java.lang.String SP_IDENTIFIER_TYPE_CODING_VERSION = "source.identifier.type.coding.version";

		@SearchParamDefinition(name = "AuditEvent-source-identifier-type-text", path = "AuditEvent.source.identifier.type.text", description = "Plain text representation of the concept", type = "string")
		public static final java.lang.String SP_IDENTIFIER_TYPE_TEXT = "source.identifier.type.text";

		@SearchParamDefinition(name = "AuditEvent-source-identifier-use", path = "AuditEvent.source.identifier.use", description = "The purpose of this identifier", type = "token")
		public static final java.lang.String SP_IDENTIFIER_USE = "source.identifier.use";

		@SearchParamDefinition(name = "AuditEvent-source-identifier-value", path = "AuditEvent.source.identifier.value", description = "The value that is unique", type = "string")
		public static final java.lang.String SP_IDENTIFIER_VALUE = "source.identifier.value";

		/**
		 * Search parameter constant for <b>AuditEvent-source-identifier</b>
		 * <p>
		 * Description: <b>The identity of source detecting the event</b><br>
		 * Type: <b>token</b><br>
		 */
		public static final TokenClientParam IDENTIFIER = new TokenClientParam(SP_IDENTIFIER);

		/**
		 * Search parameter constant for <b>AuditEvent-source-identifier-use</b>
		 * <p>
		 * Description: <b>The purpose of this identifier</b><br>
		 * Type: <b>token</b><br>
		 */
		public static final StringClientParam IDENTIFIER_USE = new StringClientParam(SP_IDENTIFIER_USE);

		/**
		 * Search parameter constant for <b>AuditEvent-source-identifier-type</b>
		 * <p>
		 * Description: <b>Description of identifier</b><br>
		 * Type: <b>token</b><br>
		 */
		public static final TokenClientParam IDENTIFIER_TYPE = new TokenClientParam(SP_IDENTIFIER_TYPE);

		/**
		 * Search parameter constant for <b>AuditEvent-source-identifier-type-coding</b>
		 * <p>
		 * Description: <b>Code defined by a terminology system</b><br>
		 * Type: <b>token</b><br>
		 */
		public static final TokenClientParam IDENTIFIER_TYPE_CODING = new TokenClientParam(SP_IDENTIFIER_TYPE_CODING);

		/**
		 * Search parameter constant for <b>AuditEvent-source-identifier-type-coding-system</b>
		 * <p>
		 * Description: <b>Identity of the terminology system</b><br>
		 * Type: <b>uri</b><br>
		 */
		public static final UriClientParam IDENTIFIER_TYPE_CODING_SYSTEM = new UriClientParam(SP_IDENTIFIER_TYPE_CODING_SYSTEM);

		/**
		 * Search parameter constant for <b>AuditEvent-source-identifier-type-coding-version</b>
		 * <p>
		 * Description: <b>Version of the system - if relevant</b><br>
		 * Type: <b>string</b><br>
		 */
		public static final StringClientParam IDENTIFIER_TYPE_CODING_VERSION = new StringClientParam(SP_IDENTIFIER_TYPE_CODING_VERSION);

		/**
		 * Search parameter constant for <b>AuditEvent-source-identifier-type-coding-code</b>
		 * <p>
		 * Description: <b>Symbol in syntax defined by the system</b><br>
		 * Type: <b>string</b><br>
		 */
		public static final StringClientParam IDENTIFIER_TYPE_CODING_CODE = new StringClientParam(SP_IDENTIFIER_TYPE_CODING_CODE);

		/**
		 * Search parameter constant for <b>AuditEvent-source-identifier-type-coding-display</b>
		 * <p>
		 * Description: <b>Representation defined by the system</b><br>
		 * Type: <b>string</b><br>
		 */
		public static final StringClientParam IDENTIFIER_TYPE_CODING_DISPLAY = new StringClientParam(SP_IDENTIFIER_TYPE_CODING_DISPLAY);

		/**
		 * Search parameter constant for <b>AuditEvent-source-identifier-type-coding-userSelected</b>
		 * <p>
		 * Description: <b>If this coding was chosen directly by the user</b><br>
		 * Type: <b>token</b><br>
		 */
		public static final TokenClientParam IDENTIFIER_TYPE_CODING_USERSELECTED = new TokenClientParam(SP_IDENTIFIER_TYPE_CODING_USERSELECTED);

		/**
		 * Search parameter constant for <b>AuditEvent-source-identifier-type-text</b>
		 * <p>
		 * Description: <b>Plain text representation of the concept</b><br>
		 * Type: <b>string</b><br>
		 */
		public static final StringClientParam IDENTIFIER_TYPE_TEXT = new StringClientParam(SP_IDENTIFIER_TYPE_TEXT);

		/**
		 * Search parameter constant for <b>AuditEvent-source-identifier-system</b>
		 * <p>
		 * Description: <b>The namespace for the identifier value</b><br>
		 * Type: <b>uri</b><br>
		 */
		public static final UriClientParam IDENTIFIER_SYSTEM = new UriClientParam(SP_IDENTIFIER_SYSTEM);

		/**
		 * Search parameter constant for <b>AuditEvent-source-identifier-value</b>
		 * <p>
		 * Description: <b>The value that is unique</b><br>
		 * Type: <b>string</b><br>
		 */
		public static final StringClientParam IDENTIFIER_VALUE = new StringClientParam(SP_IDENTIFIER_VALUE);

		/**
		 * Search parameter constant for <b>AuditEvent-source-identifier-period</b>
		 * <p>
		 * Description: <b>Time period during which identifier is/was valid for use</b><br>
		 * Type: <b>date</b><br>
		 */
		public static final DateClientParam IDENTIFIER_PERIOD = new DateClientParam(SP_IDENTIFIER_PERIOD);

		/**
		 * Search parameter constant for <b>AuditEvent-source-identifier-period-start</b>
		 * <p>
		 * Description: <b>Starting time with inclusive boundary</b><br>
		 * Type: <b>date</b><br>
		 */
		public static final DateClientParam IDENTIFIER_PERIOD_START = new DateClientParam(SP_IDENTIFIER_PERIOD_START);

		/**
		 * Search parameter constant for <b>AuditEvent-source-identifier-period-end</b>
		 * <p>
		 * Description: <b>End time with inclusive boundary, if not ongoing</b><br>
		 * Type: <b>date</b><br>
		 */
		public static final DateClientParam IDENTIFIER_PERIOD_END = new DateClientParam(SP_IDENTIFIER_PERIOD_END);

		/**
		 * Search parameter constant for <b>AuditEvent-source-identifier-assigner</b>
		 * <p>
		 * Description: <b>The organization that assigned the identifier to the assigning.</b><br>
		 * Type: <b>reference</b><br>
		 */
		public static final FhirReferenceClientParam IDENTIFIER_ASSIGNER = new FhirReferenceClientParam(SP_IDENTIFIER_ASSIGNER);

	}


	public static class Participant extends DtWrapper<_Participant> {

		public final static String FIELD_ROLE = "role";
		public final static String FIELD_REFERENCE = "reference";
		public final static String FIELD_ALTID = "altId";
		public final static String FIELD_REQUESTOR = "requestor";

		/**
		 * Instantiate new Participant wrapper
		 */
		public Participant() {
			this(null);
		}

		/**
		 * Instantiate new Participant wrapper with supplied fhir object
		 * 
		 * @param fhir
		 */
		public Participant(_Participant fhir) {
			// A null argument is replaced by a new empty element, so the wrapper never holds null.
			super(fhir != null ? fhir : new _Participant());
		}

		/**
		 * Specification of role played by participant
		 * 
		 * (CodeableConceptDt)
		 * 
		 * @return
		 */
		public CodeableConceptDt getRole() {
			return fhir._getRole();
		}

		/**
		 * Specification of role played by participant
		 * 
		 * @param theValue
		 * @return
		 */
		public Participant setRole(CodeableConceptDt theValue) {
			fhir._setRole(theValue);
			return this;
		}

		/**
		 * Get reference
		 * 
		 * @return
		 */
		public Reference getReference() {
			return new Reference(fhir._getReference());
		}

		/**
		 * Set reference
		 * 
		 * @param theValue
		 * @return
		 */
		public Participant setReferenceAsPractitioner(Reference<CuraPractitioner> theValue) {
			// The typed setters differ only in the generic type they accept. All of them store the
			// same reference element.
			fhir._setReference(theValue == null ? null : theValue.getBaseDt());
			return this;
		}

		/**
		 * Set reference
		 * 
		 * @param theValue
		 * @return
		 */
		public Participant setReferenceAsCitizen(Reference<CuraCitizen> theValue) {
			fhir._setReference(theValue == null ? null : theValue.getBaseDt());
			return this;
		}

		/**
		 * Set reference
		 * 
		 * @param theValue
		 * @return
		 */
		public Participant setReferenceAsOrganization(Reference<CuraOrganization> theValue) {
			fhir._setReference(theValue == null ? null : theValue.getBaseDt());
			return this;
		}

		/**
		 * Set reference
		 * 
		 * @param theValue
		 * @return
		 */
		public Participant setReference(Reference theValue) {
			fhir._setReference(theValue == null ? null : theValue.getBaseDt());
			return this;
		}

		/**
		 * Alternative participant Identifier
		 * 
		 * (String)
		 * 
		 * @return
		 */
		public String getAltId() {
			return fhir._getAltId().getValue();
		}

		/**
		 * Alternative participant Identifier
		 * 
		 * @param theValue
		 * @return
		 */
		public Participant setAltId(String theValue) {
			// A null argument clears altId. Otherwise the string is wrapped in a new StringDt.
			fhir._setAltId(theValue == null ? null : new StringDt(theValue));
			return this;
		}

		/**
		 * Whether user is initiator
		 * 
		 * (BooleanDt)
		 * 
		 * @return
		 */
		public Boolean getRequestor() {
			return fhir._getRequestor().getValue();
		}

		@SearchParamDefinition(name = "AuditEvent-participant-altId", path = "AuditEvent.participant.altId", description = "Alternative participant Identifier", type = "string")
		public static final java.lang.String SP_ALTID = "participant.altId";

		@SearchParamDefinition(name = "AuditEvent-participant-reference", path = "AuditEvent.participant.reference", description = "Direct reference to resource", type = "reference")
		public static final java.lang.String SP_REFERENCE = "participant.reference";

		@SearchParamDefinition(name = "AuditEvent-participant-requestor", path = "AuditEvent.participant.requestor", description = "Whether user is initiator", type = "token")
		public static final java.lang.String SP_REQUESTOR = "participant.requestor";

		@SearchParamDefinition(name = "AuditEvent-participant-role", path = "AuditEvent.participant.role", description = "Participant's role when performing the event", type = "token")
		public static final java.lang.String SP_ROLE = "participant.role";

		@SearchParamDefinition(name = "AuditEvent-participant-role-coding", path = "AuditEvent.participant.role.coding", description = "Code defined by a terminology system", type = "token")
		public static final java.lang.String SP_ROLE_CODING = "participant.role.coding";

		@SearchParamDefinition(name = "AuditEvent-participant-role-coding-code", path = "AuditEvent.participant.role.coding.code", description = "Symbol in syntax defined by the system", type = "string")
		public static final java.lang.String SP_ROLE_CODING_CODE = "participant.role.coding.code";

		@SearchParamDefinition(name = "AuditEvent-participant-role-coding-display", path = "AuditEvent.participant.role.coding.display", description = "Representation defined by the system", type = "string")
		public static final java.lang.String SP_ROLE_CODING_DISPLAY = "participant.role.coding.display";

		@SearchParamDefinition(name = "AuditEvent-participant-role-coding-system", path = "AuditEvent.participant.role.coding.system", description = "Identity of the terminology system", type = "uri")
		public static final java.lang.String SP_ROLE_CODING_SYSTEM = "participant.role.coding.system";

		@SearchParamDefinition(name = "AuditEvent-participant-role-coding-userSelected", path = "AuditEvent.participant.role.coding.userSelected", description = "If this coding was chosen directly by the user", type = "token")
		public static final java.lang.String SP_ROLE_CODING_USERSELECTED = "participant.role.coding.userSelected";

		@SearchParamDefinition(name = "AuditEvent-participant-role-coding-version", path = "AuditEvent.participant.role.coding.version", description = "Version of the system - if relevant", type = "string")
		public static final java.lang.String SP_ROLE_CODING_VERSION = "participant.role.coding.version";

		@SearchParamDefinition(name = "AuditEvent-participant-role-text", path = "AuditEvent.participant.role.text", description = "Plain text representation of the concept", type = "string")
		public static final java.lang.String SP_ROLE_TEXT = "participant.role.text";

		/**
		 * Search parameter constant for <b>AuditEvent-participant-role</b>
		 * <p>
		 * Description: <b>Participant's role when performing the event</b><br>
		 * Type: <b>token</b><br>
		 */
		public static final TokenClientParam ROLE = new TokenClientParam(SP_ROLE);

		/**
		 * Search parameter constant for <b>AuditEvent-participant-role-coding</b>
		 * <p>
		 * Description: <b>Code defined by a terminology system</b><br>
		 * Type: <b>token</b><br>
		 */
		public static final TokenClientParam ROLE_CODING = new TokenClientParam(SP_ROLE_CODING);

		/**
		 * Search parameter constant for <b>AuditEvent-participant-role-coding-system</b>
		 * <p>
		 * Description: <b>Identity of the terminology system</b><br>
		 * Type: <b>uri</b><br>
		 */
		public static final UriClientParam ROLE_CODING_SYSTEM = new UriClientParam(SP_ROLE_CODING_SYSTEM);

		/**
		 * Search parameter constant for <b>AuditEvent-participant-role-coding-version</b>
		 * <p>
		 * Description: <b>Version of the system - if relevant</b><br>
		 * Type: <b>string</b><br>
		 */
		public static final StringClientParam ROLE_CODING_VERSION = new StringClientParam(SP_ROLE_CODING_VERSION);

		/**
		 * Search parameter constant for <b>AuditEvent-participant-role-coding-code</b>
		 * <p>
		 * Description: <b>Symbol in syntax defined by the system</b><br>
		 * Type: <b>string</b><br>
		 */
		public static final StringClientParam ROLE_CODING_CODE = new StringClientParam(SP_ROLE_CODING_CODE);

		/**
		 * Search parameter constant for <b>AuditEvent-participant-role-coding-display</b>
		 * <p>
		 * Description: <b>Representation defined by the system</b><br>
		 * Type: <b>string</b><br>
		 */
		public static final StringClientParam ROLE_CODING_DISPLAY = new StringClientParam(SP_ROLE_CODING_DISPLAY);

		/**
		 * Search parameter constant for <b>AuditEvent-participant-role-coding-userSelected</b>
		 * <p>
		 * Description: <b>If this coding was chosen directly by the user</b><br>
		 * Type: <b>token</b><br>
		 */
		public static final TokenClientParam ROLE_CODING_USERSELECTED = new TokenClientParam(SP_ROLE_CODING_USERSELECTED);

		/**
		 * Search parameter constant for <b>AuditEvent-participant-role-text</b>
		 * <p>
		 * Description: <b>Plain text representation of the concept</b><br>
		 * Type: <b>string</b><br>
		 */
		public static final StringClientParam ROLE_TEXT = new StringClientParam(SP_ROLE_TEXT);

		/**
		 * Search parameter constant for <b>AuditEvent-participant-reference</b>
		 * <p>
		 * Description: <b>Direct reference to resource</b><br>
		 * Type: <b>reference</b><br>
		 */
		public static final FhirReferenceClientParam REFERENCE = new FhirReferenceClientParam(SP_REFERENCE);

		/**
		 * Search parameter constant for <b>AuditEvent-participant-altId</b>
		 * <p>
		 * Description: <b>Alternative participant Identifier</b><br>
		 * Type: <b>string</b><br>
		 */
		public static final StringClientParam ALTID = new StringClientParam(SP_ALTID);

		/**
		 * Search parameter constant for <b>AuditEvent-participant-requestor</b>
		 * <p>
		 * Description: <b>Whether user is initiator</b><br>
		 * Type: <b>token</b><br>
		 */
		public static final TokenClientParam REQUESTOR = new TokenClientParam(SP_REQUESTOR);

	}


	public static class Event extends DtWrapper<_Event> {

		public final static String FIELD_EXECUTIONTIME = "executionTime";
		public final static String FIELD_COMMENT = "comment";
		public final static String FIELD_MEASUREMENT = "measurement";
		public final static String FIELD_IDENTIFIER = "identifier";
		public final static String FIELD_TYPE = "type";
		public final static String FIELD_SUBTYPE = "subtype";
		public final static String FIELD_DATETIME = "dateTime";
		public final static String FIELD_OUTCOME = "outcome";
		public final static String FIELD_OUTCOMEDESC = "outcomeDesc";
		public final static String FIELD_PURPOSEOFEVENT = "purposeOfEvent";


		/**
		 * Instantiate new Event wrapper
		 */
		public Event() {
			this(null);
		}

		/**
		 * Instantiate new Event wrapper with supplied fhir object
		 * 
		 * @param fhir
		 */
		public Event(_Event fhir) {
			// A null argument is replaced by a new empty element, so the wrapper never holds null.
			super(fhir != null ? fhir : new _Event());
		}

		/**
		 * Execution time of the event
		 * 
		 * (DecimalDt)
		 * 
		 * @return
		 */
		public DecimalDt getExecutionTime() {
			return fhir._getExecutionTime();
		}

		/**
		 * Execution time of the event
		 * 
		 * @param theValue
		 * @return
		 */
		public Event setExecutionTime(DecimalDt theValue) {
			fhir._setExecutionTime(theValue);
			return this;
		}

		/**
		 * Comment on the event
		 * 
		 * (String)
		 * 
		 * @return
		 */
		public String getComment() {
			return fhir._getComment().getValue();
		}

		/**
		 * Comment on the event
		 * 
		 * @param theValue
		 * @return
		 */
		public Event setComment(String theValue) {
			fhir._setComment(theValue == null ? null : new StringDt(theValue));
			return this;
		}

		/**
		 * Measurement scales
		 * 
		 * (List of Coding)
		 * 
		 * @return
		 */
		public List<Coding> getMeasurements() {
			List<CodingDt> fhirList = fhir._getMeasurement();

			List<Coding> myList = new ArrayList<Coding>();
			for (CodingDt fhirObj : fhirList) {
				myList.add(fhirObj == null ? null : new Coding(fhirObj));
			}

			// This is a read-only snapshot. Use addMeasurement or setMeasurements to change the
			// element.
			return Collections.unmodifiableList(myList);
		}

		/**
		 * Measurement scales
		 * 
		 * @param theValuess
		 * @return
		 */
		public Event setMeasurements(List<Coding> theValuess) {
			if (theValuess == null) {
				fhir._setMeasurement(null);
				return this;
			}

			List<CodingDt> fhirList = new ArrayList<CodingDt>();
			for (Coding theValues : theValuess) {
				// Null list entries are stored as null, in order.
				fhirList.add(theValues == null ? null : theValues.getBaseDt());
			}

			fhir._setMeasurement(fhirList);
			return this;
		}

		/**
		 * Measurement scales
		 * 
		 * @param theValue
		 * @return
		 */
		public Event addMeasurement(Coding theValue) {
			// This appends to the list that _getMeasurement returns. A null argument appends a
			// null entry.
			fhir._getMeasurement().add(theValue == null ? null : theValue.getBaseDt());
			return this;
		}

		/**
		 * Measurement scales
		 * 
		 * @return
		 */
		public Coding addMeasurement() {
			Coding theValue = new Coding();
			// The appended object is the returned Coding's base, so later edits on it show up in
			// the event.
			addMeasurement(theValue);
			return theValue;
		}

		/**
		 * Event Categorization
		 * 
		 * (Identifier)
		 * 
		 * @return
		 */
		public Identifier getIdentifier() {
			return new Identifier(fhir._getIdentifier());
		}

		/**
		 * Event Categorization
		 * 
		 * @param theValue
		 * @return
		 */
		public Event setIdentifier(Identifier theValue) {
			fhir._setIdentifier(theValue == null ? null : theValue.getBaseDt());
			return this;
		}

		/**
		 * Type/identifier of event
		 * 
		 * (Coding)
		 * 
		 * @return
		 */
		public Coding getType() {
			return new Coding(fhir._getType());
		}

		/**
		 * Type/identifier of event
		 * 
		 * @param theValue
		 * @return
		 */
		public Event setType(Coding theValue) {
			fhir._setType(theValue == null ? null : theValue.getBaseDt());
			return this;
		}

		/**
		 * More specific definition within event type
		 * 
		 * (List of Coding)
		 * 
		 * @return
		 */
		public List<Coding> getSubtypes() {
			List<CodingDt> fhirList = fhir._getSubtype();

			List<Coding> myList = new ArrayList<Coding>();
			for (CodingDt fhirObj : fhirList) {
				myList.add(fhirObj == null ? null : new Coding(fhirObj));
			}

			// This is a read-only snapshot. Use addSubtype or setSubtypes to change the element.
			return Collections.unmodifiableList(myList);
		}

		/**
		 * More specific definition within event type
		 * 
		 * @param theValuess
		 * @return
		 */
		public Event setSubtypes(List<Coding> theValuess) {
			// Null clears the subtype list instead of setting it to empty.
			if (theValuess == null) {
				fhir._setSubtype(null);
				return this;
			}

			List<CodingDt> fhirList = new ArrayList<CodingDt>();
			for (Coding theValues : theValuess) {
				fhirList.add(theValues == null ? null : theValues.getBaseDt());
			}

			fhir._setSubtype(fhirList);
			return this;
		}

		/**
		 * More specific definition within event type
		 * 
		 * @param theValue
		 * @return
		 */
		public Event addSubtype(Coding theValue) {
			fhir._getSubtype().add(theValue == null ? null : theValue.getBaseDt());
			return this;
		}

		/**
		 * More specific definition within event type
		 * 
		 * @return
		 */
		public Coding addSubtype() {
			Coding theValue = new Coding();
			// The appended object is the returned Coding's base, so later edits on it show up in
			// the event.
			addSubtype(theValue);
			return theValue;
		}

		/**
		 * Time when the event occurred on source
		 * 
		 * (InstantDt)
		 * 
		 * @return
		 */
		public Date getDateTime() {
			return fhir._getDateTime().getValue();
		}

		/**
		 * Time when the event occurred on source
		 * 
		 * @param theValue
		 * @return
		 */
		public Event setDateTime(Date theValue) {
			// Null clears the dateTime. Otherwise the Date is wrapped as an InstantDt.
			fhir._setDateTime(theValue == null ? null : new InstantDt(theValue));
			return this;
		}

		/**
		 * Whether the event succeeded or failed
		 * 
		 * (BoundCodeDt)
		 * 
		 * @return
		 */
		public AuditEventOutcomeEnum getOutcome() {
			// An empty outcome code returns null, so callers can tell an unset outcome apart from
			// a set one.
			if (fhir._getOutcome().isEmpty()) {
				return null;
			}
			return fhir._getOutcome().getValueAsEnum();
		}

		/**
		 * Whether the event succeeded or failed
		 * 
		 * @param theValue
		 * @return
		 */
		public Event setOutcome(AuditEventOutcomeEnum theValue) {
			// The code is bound to AuditEventOutcomeEnum's value set binder, so it can be read
			// back as an enum. Null clears it.
			fhir._setOutcome(theValue == null ? null : new BoundCodeDt<>(AuditEventOutcomeEnum.VALUESET_BINDER, theValue));
			return this;
		}

		/**
		 * Description of the event outcome
		 * 
		 * (StringDt)
		 * 
		 * @return
		 */
		public String getOutcomeDesc() {
			return fhir._getOutcomeDesc().getValue();
		}

		/**
		 * Description of the event outcome
		 * 
		 * @param theValue
		 * @return
		 */
		public Event setOutcomeDesc(String theValue) {
			// A null argument clears outcomeDesc.
			fhir._setOutcomeDesc(theValue == null ? null : new StringDt(theValue));
			return this;
		}

		/**
		 * The purposeOfUse of the event
		 * 
		 * (Coding)
		 * 
		 * @return
		 */
		public Coding getPurposeOfEvent() {
			return new Coding(fhir._getPurposeOfEvent());
		}

		/**
		 * The purposeOfUse of the event
		 * 
		 * @param theValue
		 * @return
		 */
		public Event setPurposeOfEvent(Coding theValue) {
			fhir._setPurposeOfEvent(theValue == null ? null : theValue.getBaseDt());
			return this;
		}

		@SearchParamDefinition(name = "AuditEvent-event-subtype", path = "AuditEvent.event.subtype", description = "More specific type/id for the event", type = "token")
		public static final java.lang.String SP_SUBTYPE = "event.subtype";

		@SearchParamDefinition(name = "AuditEvent-event-subtype-code", path = "AuditEvent.event.subtype.code", description = "Symbol in syntax defined by the system", type = "string")
		public static final java.lang.String SP_SUBTYPE_CODE = "event.subtype.code";

		@SearchParamDefinition(name = "AuditEvent-event-subtype-display", path = "AuditEvent.event.subtype.display", description = "Representation defined by the system", type = "string")
		public static final java.lang.String SP_SUBTYPE_DISPLAY = "event.subtype.display";

		@SearchParamDefinition(name = "AuditEvent-event-subtype-system", path = "AuditEvent.event.subtype.system", description = "Identity of the terminology system", type = "uri")
		public static final java.lang.String SP_SUBTYPE_SYSTEM = "event.subtype.system";

		@SearchParamDefinition(name = "AuditEvent-event-subtype-userSelected", path = "AuditEvent.event.subtype.userSelected", description = "If this coding was chosen directly by the user", type = "token")
		public static final java.lang.String SP_SUBTYPE_USERSELECTED = "event.subtype.userSelected";

		@SearchParamDefinition(name = "AuditEvent-event-subtype-version", path = "AuditEvent.event.subtype.version", description = "Version of the system - if relevant", type = "string")
		public static final java.lang.String SP_SUBTYPE_VERSION = "event.subtype.version";

		@SearchParamDefinition(name = "AuditEvent-event-type", path = "AuditEvent.event.type", description = "Type/identifier of event", type = "token")
		public static final java.lang.String SP_TYPE = "event.type";

		@SearchParamDefinition(name = "AuditEvent-event-type-code", path = "AuditEvent.event.type.code", description = "Symbol in syntax defined by the system", type = "string")
		public static final java.lang.String SP_TYPE_CODE = "event.type.code";

		@SearchParamDefinition(name = "AuditEvent-event-type-display", path = "AuditEvent.event.type.display", description = "Representation defined by the system", type = "string")
		public static final java.lang.String SP_TYPE_DISPLAY = "event.type.display";

		@SearchParamDefinition(name = "AuditEvent-event-type-system", path = "AuditEvent.event.type.system", description = "Identity of the terminology system", type = "uri")
		public static final java.lang.String SP_TYPE_SYSTEM = "event.type.system";

		@SearchParamDefinition(name = "AuditEvent-event-type-userSelected", path = "AuditEvent.event.type.userSelected", description = "If this coding was chosen directly by the user", type = "token")
		public static final java.lang.String SP_TYPE_USERSELECTED = "event.type.userSelected";

		@SearchParamDefinition(name = "AuditEvent-event-type-version", path = "AuditEvent.event.type.version", description = "Version of the system - if relevant", type = "string")
		public static final java.lang.String SP_TYPE_VERSION = "event.type.version";

		@SearchParamDefinition(name = "AuditEvent-event-executionTime", path = "AuditEvent.event.executionTime", description = "Whether the event succeeded or failed", type = "token")
		public static final java.lang.String SP_EXECUTIONTIME = "event.executionTime";

		@SearchParamDefinition(name = "AuditEvent-event-comment", path = "AuditEvent.event.comment", description = "Description of the event outcome", type = "string")
		public static final java.lang.String SP_COMMENT = "event.comment";

		/**
		 * MEASUREMENT_SYSTEM and its siblings are derived as MEASUREMENT's name plus a suffix. For
		 * example, "event.measurement" + ".code" gives "event.measurement.code", the same as
		 * SP_MEASUREMENT_CODE.
		 */
		@SearchParamDefinition(name = "AuditEvent-event-measurement", path = "AuditEvent.event.measurement", description = "Measurement scales", type = "token")
		public static final java.lang.String SP_MEASUREMENT = "event.measurement";

		@SearchParamDefinition(name = "AuditEvent-event-measurement-code", path = "AuditEvent.event.measurement.code", description = "Symbol in syntax defined by the system", type = "string")
		public static final java.lang.String SP_MEASUREMENT_CODE = "event.measurement.code";

		@SearchParamDefinition(name = "AuditEvent-event-measurement-display", path = "AuditEvent.event.measurement.display", description = "Representation defined by the system", type = "string")
		public static final java.lang.String SP_MEASUREMENT_DISPLAY = "event.measurement.display";

		@SearchParamDefinition(name = "AuditEvent-event-measurement-system", path = "AuditEvent.event.measurement.system", description = "Identity of the terminology system", type = "uri")
		public static final java.lang.String SP_MEASUREMENT_SYSTEM = "event.measurement.system";

		@SearchParamDefinition(name = "AuditEvent-event-measurement-userSelected", path = "AuditEvent.event.measurement.userSelected", description = "If this coding was chosen directly by the user", type = "token")
		public static final java.lang.String SP_MEASUREMENT_USERSELECTED = "event.measurement.userSelected";

		@SearchParamDefinition(name = "AuditEvent-event-measurement-version", path = "AuditEvent.event.measurement.version", description = "Version of the system - if relevant", type = "string")
		public static final java.lang.String SP_MEASUREMENT_VERSION = "event.measurement.version";

		/**
		 * The client params for identifier sub-fields are built by adding a suffix to the parent's
		 * name. For example, IDENTIFIER_TYPE_CODING_SYSTEM becomes "event.identifier" + ".type" +
		 * ".coding" + ".system" = "event.identifier.type.coding.system". Period start and end use
		 * the hyphenated SP constants instead.
		 */
		@SearchParamDefinition(name = "AuditEvent-event-identifier", path = "AuditEvent.event.identifier", description = "Event Categorization", type = "token")
		public static final java.lang.String SP_IDENTIFIER = "event.identifier";

		@SearchParamDefinition(name = "AuditEvent-event-identifier-assigner", path = "AuditEvent.event.identifier.assigner", description = "The organization that assigned the identifier to the assigning.", type = "reference")
		public static final java.lang.String SP_IDENTIFIER_ASSIGNER = "event.identifier.assigner";

		@SearchParamDefinition(name = "AuditEvent-event-identifier-period", path = "AuditEvent.event.identifier.period", description = "Time period during which identifier is/was valid for use", type = "date")
		public static final java.lang.String SP_IDENTIFIER_PERIOD = "event.identifier.period";

		@SearchParamDefinition(name = "AuditEvent-event-identifier-period-end", path = "AuditEvent.event.identifier.period.end", description = "End time with inclusive boundary, if not ongoing", type = "date")
		public static final java.lang.String SP_IDENTIFIER_PERIOD_END = "event-identifier-period-end";

		@SearchParamDefinition(name = "AuditEvent-event-identifier-period-start", path = "AuditEvent.event.identifier.period.start", description = "Starting time with inclusive boundary", type = "date")
		public static final java.lang.String SP_IDENTIFIER_PERIOD_START = "event-identifier-period-start";

		@SearchParamDefinition(name = "AuditEvent-event-identifier-system", path = "AuditEvent.event.identifier.system", description = "The namespace for the identifier value", type = "uri")
		public static final java.lang.String SP_IDENTIFIER_SYSTEM = "event.identifier.system";

		@SearchParamDefinition(name = "AuditEvent-event-identifier-type", path = "AuditEvent.event.identifier.type", description = "Description of identifier", type = "token")
		public static final java.lang.String SP_IDENTIFIER_TYPE = "event.identifier.type";

		@SearchParamDefinition(name = "AuditEvent-event-identifier-type-coding", path = "AuditEvent.event.identifier.type.coding", description = "Code defined by a terminology system", type = "token")
		public static final java.lang.String SP_IDENTIFIER_TYPE_CODING = "event.identifier.type.coding";

		@SearchParamDefinition(name = "AuditEvent-event-identifier-type-coding-code", path = "AuditEvent.event.identifier.type.coding.code", description = "Symbol in syntax defined by the system", type = "string")
		public static final java.lang.String SP_IDENTIFIER_TYPE_CODING_CODE = "event.identifier.type.coding.code";

		@SearchParamDefinition(name = "AuditEvent-event-identifier-type-coding-display", path = "AuditEvent.event.identifier.type.coding.display", description = "Representation defined by the system", type = "string")
		public static final java.lang.String SP_IDENTIFIER_TYPE_CODING_DISPLAY = "event.identifier.type.coding.display";

		@SearchParamDefinition(name = "AuditEvent-event-identifier-type-coding-system", path = "AuditEvent.event.identifier.type.coding.system", description = "Identity of the terminology system", type = "uri")
		public static final java.lang.String SP_IDENTIFIER_TYPE_CODING_SYSTEM = "event.identifier.type.coding.system";

		@SearchParamDefinition(name = "AuditEvent-event-identifier-type-coding-userSelected", path = "AuditEvent.event.identifier.type.coding.userSelected", description = "If this coding was chosen directly by the user", type = "token")
		public static final java.lang.String SP_IDENTIFIER_TYPE_CODING_USERSELECTED = "event.identifier.type.coding.userSelected";

		@SearchParamDefinition(name = "AuditEvent-event-identifier-type-coding-version", path = "AuditEvent.event.identifier.type.coding.version", description = "Version of the system - if relevant", type = "string")
		public static final java.lang.String SP_IDENTIFIER_TYPE_CODING_VERSION = "event.identifier.type.coding.version";

		@SearchParamDefinition(name = "AuditEvent-event-identifier-type-text", path = "AuditEvent.event.identifier.type.text", description = "Plain text representation of the concept", type = "string")
		public static final java.lang.String SP_IDENTIFIER_TYPE_TEXT = "event.identifier.type.text";

		@SearchParamDefinition(name = "AuditEvent-event-identifier-use", path = "AuditEvent.event.identifier.use", description = "The purpose of this identifier", type = "token")
		public static final java.lang.String SP_IDENTIFIER_USE = "event.identifier.use";

		@SearchParamDefinition(name = "AuditEvent-event-identifier-value", path = "AuditEvent.event.identifier.value", description = "The value that is unique", type = "string")
		public static final java.lang.String SP_IDENTIFIER_VALUE = "event.identifier.value";

		@SearchParamDefinition(name = "AuditEvent-event-dateTime", path = "AuditEvent.event.dateTime", description = "Time when the event occurred on source", type = "date")
		public static final java.lang.String SP_DATETIME = "event.dateTime";

		@SearchParamDefinition(name = "AuditEvent-event-outcome", path = "AuditEvent.event.outcome", description = "Whether the event succeeded or failed", type = "string")
		public static final java.lang.String SP_OUTCOME = "event.outcome";

		@SearchParamDefinition(name = "AuditEvent-event-outcomeDesc", path = "AuditEvent.event.outcomeDesc", description = "Description of the event outcome", type = "string")
		public static final java.lang.String SP_OUTCOMEDESC = "event.outcomeDesc";

		@SearchParamDefinition(name = "AuditEvent-event-purposeOfEvent", path = "AuditEvent.event.purposeOfEvent", description = "The purposeOfUse of the event", type = "token")
		public static final java.lang.String SP_PURPOSEOFEVENT = "event.purposeOfEvent";

		@SearchParamDefinition(name = "AuditEvent-event-purposeOfEvent-code", path = "AuditEvent.event.purposeOfEvent.code", description = "Symbol in syntax defined by the system", type = "string")
		public static final java.lang.String SP_PURPOSEOFEVENT_CODE = "event.purposeOfEvent.code";

		@SearchParamDefinition(name = "AuditEvent-event-purposeOfEvent-display", path = "AuditEvent.event.purposeOfEvent.display", description = "Representation defined by the system", type = "string")
		public static final java.lang.String SP_PURPOSEOFEVENT_DISPLAY = "event.purposeOfEvent.display";

		@SearchParamDefinition(name = "AuditEvent-event-purposeOfEvent-system", path = "AuditEvent.event.purposeOfEvent.system", description = "Identity of the terminology system", type = "uri")
		public static final java.lang.String SP_PURPOSEOFEVENT_SYSTEM = "event.purposeOfEvent.system";

		@SearchParamDefinition(name = "AuditEvent-event-purposeOfEvent-userSelected", path = "AuditEvent.event.purposeOfEvent.userSelected", description = "If this coding was chosen directly by the user", type = "token")
		public static final java.lang.String SP_PURPOSEOFEVENT_USERSELECTED = "event.purposeOfEvent.userSelected";

		@SearchParamDefinition(name = "AuditEvent-event-purposeOfEvent-version", path = "AuditEvent.event.purposeOfEvent.version", description = "Version of the system - if relevant", type = "string")
		public static final java.lang.String SP_PURPOSEOFEVENT_VERSION = "event.purposeOfEvent.version";

		// Value set bound to the outcome element
		public final static String VS_OUTCOME = "http://hl7.org/fhir/ValueSet/audit-event-outcome";

		/**
		 * Search parameter constant for <b>AuditEvent-event-executionTime</b>
		 * <p>
		 * Description: <b>Whether the event succeeded or failed</b><br>
		 * Type: <b>token</b><br>
		 */
		public static final TokenClientParam EXECUTIONTIME = new TokenClientParam(SP_EXECUTIONTIME);

		/**
		 * Search parameter constant for <b>AuditEvent-event-comment</b>
		 * <p>
		 * Description: <b>Description of the event outcome</b><br>
		 * Type: <b>string</b><br>
		 */
		public static final StringClientParam COMMENT = new StringClientParam(SP_COMMENT);

		/**
		 * Search parameter constant for <b>AuditEvent-event-measurement</b>
		 * <p>
		 * Description: <b>Measurement scales</b><br>
		 * Type: <b>token</b><br>
		 */
		public static final TokenClientParam MEASUREMENT = new TokenClientParam(SP_MEASUREMENT);

		/**
		 * Search parameter constant for <b>AuditEvent-event-measurement-system</b>
		 * <p>
		 * Description: <b>Identity of the terminology system</b><br>
		 * Type: <b>uri</b><br>
		 */
		public static final UriClientParam MEASUREMENT_SYSTEM = new UriClientParam(MEASUREMENT.getParamName() + ".system");

		/**
		 * Search parameter constant for <b>AuditEvent-event-measurement-version</b>
		 * <p>
		 * Description: <b>Version of the system - if relevant</b><br>
		 * Type: <b>string</b><br>
		 */
		public static final StringClientParam MEASUREMENT_VERSION = new StringClientParam(MEASUREMENT.getParamName() + ".version");

		/**
		 * Search parameter constant for <b>AuditEvent-event-measurement-code</b>
		 * <p>
		 * Description: <b>Symbol in syntax defined by the system</b><br>
		 * Type: <b>string</b><br>
		 */
		public static final StringClientParam MEASUREMENT_CODE = new StringClientParam(MEASUREMENT.getParamName() + ".code");
		/**
		 * Search parameter constant for <b>AuditEvent-event-measurement-display</b>
		 * <p>
		 * Description: <b>Representation defined by the system</b><br>
		 * Type: <b>string</b><br>
		 */
		public static final StringClientParam MEASUREMENT_DISPLAY = new StringClientParam(MEASUREMENT.getParamName() + ".display");
		/**
		 * Search parameter constant for <b>AuditEvent-event-measurement-userSelected</b>
		 * <p>
		 * Description: <b>If this coding was chosen directly by the user</b><br>
		 * Type: <b>token</b><br>
		 */
		public static final TokenClientParam MEASUREMENT_USERSELECTED = new TokenClientParam(MEASUREMENT.getParamName() + ".userSelected");

		/**
		 * Search parameter constant for <b>AuditEvent-event-identifier</b>
		 * <p>
		 * Description: <b>Event Categorization</b><br>
		 * Type: <b>token</b><br>
		 */
		public static final TokenClientParam IDENTIFIER = new TokenClientParam(SP_IDENTIFIER);

		/**
		 * Search parameter constant for <b>AuditEvent-event-identifier-use</b>
		 * <p>
		 * Description: <b>The purpose of this identifier</b><br>
		 * Type: <b>token</b><br>
		 */
		public static final StringClientParam IDENTIFIER_USE = new StringClientParam(IDENTIFIER.getParamName() + ".use");

		/**
		 * Search parameter constant for <b>AuditEvent-event-identifier-type</b>
		 * <p>
		 * Description: <b>Description of identifier</b><br>
		 * Type: <b>token</b><br>
		 */
		public static final TokenClientParam IDENTIFIER_TYPE = new TokenClientParam(IDENTIFIER.getParamName() + ".type");

		/**
		 * Search parameter constant for <b>AuditEvent-event-identifier-type-coding</b>
		 * <p>
		 * Description: <b>Code defined by a terminology system</b><br>
		 * Type: <b>token</b><br>
		 */
		public static final TokenClientParam IDENTIFIER_TYPE_CODING = new TokenClientParam(IDENTIFIER_TYPE.getParamName() + ".coding");

		/**
		 * Search parameter constant for <b>AuditEvent-event-identifier-type-coding-system</b>
		 * <p>
		 * Description: <b>Identity of the terminology system</b><br>
		 * Type: <b>uri</b><br>
		 */
		public static final UriClientParam IDENTIFIER_TYPE_CODING_SYSTEM = new UriClientParam(IDENTIFIER_TYPE_CODING.getParamName() + ".system");

		/**
		 * Search parameter constant for <b>AuditEvent-event-identifier-type-coding-version</b>
		 * <p>
		 * Description: <b>Version of the system - if relevant</b><br>
		 * Type: <b>string</b><br>
		 */
		public static final StringClientParam IDENTIFIER_TYPE_CODING_VERSION = new StringClientParam(IDENTIFIER_TYPE_CODING.getParamName() + ".version");

		/**
		 * Search parameter constant for <b>AuditEvent-event-identifier-type-coding-code</b>
		 * <p>
		 * Description: <b>Symbol in syntax defined by the system</b><br>
		 * Type: <b>string</b><br>
		 */
		public static final StringClientParam IDENTIFIER_TYPE_CODING_CODE = new StringClientParam(IDENTIFIER_TYPE_CODING.getParamName() + ".code");

		/**
		 * Search parameter constant for <b>AuditEvent-event-identifier-type-coding-display</b>
		 * <p>
		 * Description: <b>Representation defined by the system</b><br>
		 * Type: <b>string</b><br>
		 */
		public static final StringClientParam IDENTIFIER_TYPE_CODING_DISPLAY = new StringClientParam(IDENTIFIER_TYPE_CODING.getParamName() + ".display");

		/**
		 * Search parameter constant for <b>AuditEvent-event-identifier-type-coding-userSelected</b>
		 * <p>
		 * Description: <b>If this coding was chosen directly by the user</b><br>
		 * Type: <b>token</b><br>
		 */
		public static final TokenClientParam IDENTIFIER_TYPE_CODING_USERSELECTED = new TokenClientParam(IDENTIFIER_TYPE_CODING.getParamName() + ".userSelected");

		/**
		 * Search parameter constant for <b>AuditEvent-event-identifier-type-text</b>
		 * <p>
		 * Description: <b>Plain text representation of the concept</b><br>
		 * Type: <b>string</b><br>
		 */
		public static final StringClientParam IDENTIFIER_TYPE_TEXT = new StringClientParam(IDENTIFIER_TYPE.getParamName() + ".text");

		/**
		 * Search parameter constant for <b>AuditEvent-event-identifier-system</b>
		 * <p>
		 * Description: <b>The namespace for the identifier value</b><br>
		 * Type: <b>uri</b><br>
		 */
		public static final UriClientParam IDENTIFIER_SYSTEM = new UriClientParam(IDENTIFIER.getParamName() + ".system");

		/**
		 * Search parameter constant for <b>AuditEvent-event-identifier-value</b>
		 * <p>
		 * Description: <b>The value that is unique</b><br>
		 * Type: <b>string</b><br>
		 */
		public static final StringClientParam IDENTIFIER_VALUE = new StringClientParam(IDENTIFIER.getParamName() + ".value");

		/**
		 * Search parameter constant for <b>AuditEvent-event-identifier-period</b>
		 * <p>
		 * Description: <b>Time period during which identifier is/was valid for use</b><br>
		 * Type: <b>date</b><br>
		 */
		public static final DateClientParam IDENTIFIER_PERIOD = new DateClientParam(IDENTIFIER.getParamName() + ".period");

		/**
		 * Search parameter constant for <b>AuditEvent-event-identifier-period-start</b>
		 * <p>
		 * Description: <b>Starting time with inclusive boundary</b><br>
		 * Type: <b>date</b><br>
		 */
		public static final DateClientParam IDENTIFIER_PERIOD_START = new DateClientParam(SP_IDENTIFIER_PERIOD_START);

		/**
		 * Search parameter constant for <b>AuditEvent-event-identifier-period-end</b>
		 * <p>
		 * Description: <b>End time with inclusive boundary, if not ongoing</b><br>
		 * Type: <b>date</b><br>
		 */
		public static final DateClientParam IDENTIFIER_PERIOD_END = new DateClientParam(SP_IDENTIFIER_PERIOD_END);

		/**
		 * Search parameter constant for <b>AuditEvent-event-identifier-assigner</b>
		 * <p>
		 * Description: <b>The organization that assigned the identifier to the assigning.</b><br>
		 * Type: <b>reference</b><br>
		 */
		public static final FhirReferenceClientParam IDENTIFIER_ASSIGNER = new FhirReferenceClientParam(IDENTIFIER.getParamName() + ".assigner");

		/**
		 * Search parameter constant for <b>AuditEvent-event-type</b>
		 * <p>
		 * Description: <b>Type/identifier of event</b><br>
		 * Type: <b>token</b><br>
		 */
		public static final TokenClientParam TYPE = new TokenClientParam(SP_TYPE);

		/**
		 * Search parameter constant for <b>AuditEvent-event-type-system</b>
		 * <p>
		 * Description: <b>Identity of the terminology system</b><br>
		 * Type: <b>uri</b><br>
		 */
		public static final UriClientParam TYPE_SYSTEM = new UriClientParam(TYPE.getParamName() + ".system");

		/**
		 * Search parameter constant for <b>AuditEvent-event-type-version</b>
		 * <p>
		 * Description: <b>Version of the system - if relevant</b><br>
		 * Type: <b>string</b><br>
		 */
		public static final StringClientParam TYPE_VERSION = new StringClientParam(TYPE.getParamName() + ".version");

		/**
		 * Search parameter constant for <b>AuditEvent-event-type-code</b>
		 * <p>
		 * Description: <b>Symbol in syntax defined by the system</b><br>
		 * Type: <b>string</b><br>
		 */
		public static final StringClientParam TYPE_CODE = new StringClientParam(TYPE.getParamName() + ".code");
		/**
		 * Search parameter constant for <b>AuditEvent-event-type-display</b>
		 * <p>
		 * Description: <b>Representation defined by the system</b><br>
		 * Type: <b>string</b><br>
		 */
		public static final StringClientParam TYPE_DISPLAY = new StringClientParam(TYPE.getParamName() + ".display");
		/**
		 * Search parameter constant for <b>AuditEvent-event-type-userSelected</b>
		 * <p>
		 * Description: <b>If this coding was chosen directly by the user</b><br>
		 * Type: <b>token</b><br>
		 */
		public static final TokenClientParam TYPE_USERSELECTED = new TokenClientParam(TYPE.getParamName() + ".userSelected");

		/**
		 * Search parameter constant for <b>AuditEvent-event-subtype</b>
		 * <p>
		 * Description: <b>More specific type/id for the event</b><br>
		 * Type: <b>token</b><br>
		 */
		public static final TokenClientParam SUBTYPE = new TokenClientParam(SP_SUBTYPE);

		/**
		 * Search parameter constant for <b>AuditEvent-event-subtype-system</b>
		 * <p>
		 * Description: <b>Identity of the terminology system</b><br>
		 * Type: <b>uri</b><br>
		 */
		public static final UriClientParam SUBTYPE_SYSTEM = new UriClientParam(SUBTYPE.getParamName() + ".system");

		/**
		 * Search parameter constant for <b>AuditEvent-event-subtype-version</b>
		 * <p>
		 * Description: <b>Version of the system - if relevant</b><br>
		 * Type: <b>string</b><br>
		 */
		public static final StringClientParam SUBTYPE_VERSION = new StringClientParam(SUBTYPE.getParamName() + ".version");

		/**
		 * Search parameter constant for <b>AuditEvent-event-subtype-code</b>
		 * <p>
		 * Description: <b>Symbol in syntax defined by the system</b><br>
		 * Type: <b>string</b><br>
		 */
		public static final StringClientParam SUBTYPE_CODE = new StringClientParam(SUBTYPE.getParamName() + ".code");
		/**
		 * Search parameter constant for <b>AuditEvent-event-subtype-display</b>
		 * <p>
		 * Description: <b>Representation defined by the system</b><br>
		 * Type: <b>string</b><br>
		 */
		public static final StringClientParam SUBTYPE_DISPLAY = new StringClientParam(SUBTYPE.getParamName() + ".display");
		/**
		 * Search parameter constant for <b>AuditEvent-event-subtype-userSelected</b>
		 * <p>
		 * Description: <b>If this coding was chosen directly by the user</b><br>
		 * Type: <b>token</b><br>
		 */
		public static final TokenClientParam SUBTYPE_USERSELECTED = new TokenClientParam(SUBTYPE.getParamName() + ".userSelected");

		/**
		 * Search parameter constant for <b>AuditEvent-event-dateTime</b>
		 * <p>
		 * Description: <b>Time when the event occurred on source</b><br>
		 * Type: <b>date</b><br>
		 */
		public static final DateClientParam DATETIME = new DateClientParam(SP_DATETIME);

		/**
		 * Search parameter constant for <b>AuditEvent-event-outcome</b>
		 * <p>
		 * Description: <b>Whether the event succeeded or failed</b><br>
		 * Type: <b>string</b><br>
		 */
		public static final StringClientParam OUTCOME = new StringClientParam(SP_OUTCOME);

		/**
		 * Search parameter constant for <b>AuditEvent-event-outcomeDesc</b>
		 * <p>
		 * Description: <b>Description of the event outcome</b><br>
		 * Type: <b>string</b><br>
		 */
		public static final StringClientParam OUTCOMEDESC = new StringClientParam(SP_OUTCOMEDESC);

		/**
		 * Search parameter constant for <b>AuditEvent-event-purposeOfEvent</b>
		 * <p>
		 * Description: <b>The purposeOfUse of the event</b><br>
		 * Type: <b>token</b><br>
		 */
		public static final TokenClientParam PURPOSEOFEVENT = new TokenClientParam(SP_PURPOSEOFEVENT);

		/**
		 * Search parameter constant for <b>AuditEvent-event-purposeOfEvent-system</b>
		 * <p>
		 * Description: <b>Identity of the terminology system</b><br>
		 * Type: <b>uri</b><br>
		 */
		public static final UriClientParam PURPOSEOFEVENT_SYSTEM = new UriClientParam(PURPOSEOFEVENT.getParamName() + ".system");

		/**
		 * Search parameter constant for <b>AuditEvent-event-purposeOfEvent-version</b>
		 * <p>
		 * Description: <b>Version of the system - if relevant</b><br>
		 * Type: <b>string</b><br>
		 */
		public static final StringClientParam PURPOSEOFEVENT_VERSION = new StringClientParam(PURPOSEOFEVENT.getParamName() + ".version");

		/**
		 * Search parameter constant for <b>AuditEvent-event-purposeOfEvent-code</b>
		 * <p>
		 * Description: <b>Symbol in syntax defined by the system</b><br>
		 * Type: <b>string</b><br>
		 */
		public static final StringClientParam PURPOSEOFEVENT_CODE = new StringClientParam(PURPOSEOFEVENT.getParamName() + ".code");
		/**
		 * Search parameter constant for <b>AuditEvent-event-purposeOfEvent-display</b>
		 * <p>
		 * Description: <b>Representation defined by the system</b><br>
		 * Type: <b>string</b><br>
		 */
		public static final StringClientParam PURPOSEOFEVENT_DISPLAY = new StringClientParam(PURPOSEOFEVENT.getParamName() + ".display");
		/**
		 * Search parameter constant for <b>AuditEvent-event-purposeOfEvent-userSelected</b>
		 * <p>
		 * Description: <b>If this coding was chosen directly by the user</b><br>
		 * Type: <b>token</b><br>
		 */
		public static final TokenClientParam PURPOSEOFEVENT_USERSELECTED = new TokenClientParam(PURPOSEOFEVENT.getParamName() + ".userSelected");


		/**
		 * Setter for type coded by system
		 * 
		 * @param type
		 */
		public Event setType(AuditLogType type) {
			// The type must not be null, because its system and code are read directly. The result
			// replaces any existing type coding.
			this.setType(new Coding(type.getSystem(), type.getCode()));
			return this;
		}

	}
}
