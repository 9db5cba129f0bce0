/*
 * Wraps an AuthenticationAuditEventFHIR resource object in a typed API. On construction the outer
 * class checks or fills the resource's meta profile, then exposes event, participant, source and a
 * list of object elements. Five nested static classes each wrap one nested FHIR element in the
 * same way. Getters build a fresh wrapper around whatever element the FHIR object returns; setters
 * unwrap through getBaseDt, pass null through as null, and return the wrapper so calls can be
 * chained. Search support runs through one static map, built on first use, that ties each search
 * parameter name to a typed client parameter constant held on the nested class owning that field.
 */
package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.dstu2.valueset.AuditEventActionEnum;
import ca.uhn.fhir.model.dstu2.valueset.AuditEventOutcomeEnum;
import ca.uhn.fhir.model.dstu2.valueset.AuditEventParticipantNetworkTypeEnum;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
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
import com.privivio.cura.services.api.resources.fhir.AuthenticationAuditEventFHIR;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.resources.wrapper.common.Identifier;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * FHIR Resource AuditEvent (AuthenticationAuditEvent)
 */
public class AuthenticationAuditEvent extends FhirWrapper<AuthenticationAuditEventFHIR> {

	//Fixes for AuthenticationAuditEvent
	public static final String FHIR_ID = "AuthenticationAuditEvent";
	/**
	 * Profile that registerProfile adds to an empty meta.profile or requires to be present;
	 * changing the value makes resources already carrying the old value fail construction with
	 * IllegalStateException.
	 */
	public static final String FHIR_PROFILE = "http://curafhir.dk/p/AuthenticationAuditEvent";
	/**
	 * Resource type name returned by getFhirName, kept apart from FHIR_ID, which names this
	 * profile-specific variant and is returned by getFhirId.
	 */
	public static final String FHIR_NAME = "AuditEvent";
	
	//Fields for general use
	public static final String FIELD_EVENT = "event";
	public static final String FIELD_PARTICIPANT = "participant";
	public static final String FIELD_SOURCE = "source";
	public static final String FIELD_OBJECT = "object";

	//Lazily built by getClientParamMap()
	private static Map<String, IParam> clientParamMap;

	/**
	 * Delegates with null so the one-argument constructor supplies the empty FHIR object and runs
	 * the profile check in one place.
	 */
	public AuthenticationAuditEvent() {
		this(null);
	}

	/**
	 * A null argument is swapped for a new, empty AuthenticationAuditEventFHIR before super is
	 * called, so this constructor never passes null to the superclass and registerProfile always
	 * has a resource to inspect.
	 */
	public AuthenticationAuditEvent(AuthenticationAuditEventFHIR fhirObject) {
		super(fhirObject == null ? new AuthenticationAuditEventFHIR() : fhirObject );
		// Must come after super, because registerProfile reads this.fhir and that object is handed
		// over only in the super call.
		this.registerProfile();
	}

	/**
	 * Collects meta.profile as plain strings and picks one of three cases. An empty list gets
	 * FHIR_PROFILE added. A list that already holds FHIR_PROFILE, alone or next to others, is left
	 * untouched. Any other non-empty list throws. Example: a parsed resource whose only profile is
	 * some other URL stops construction instead of being silently re-profiled; with that URL plus
	 * FHIR_PROFILE it is accepted unchanged.
	 */
	private void registerProfile() {
		// Maps each profile element through getValue, so the contains check below compares string
		// values rather than element objects.
		List<String> profileUrls = this.fhir.getMeta().getProfile().stream().map(p -> p.getValue()).collect(Collectors.toList());
		if ( profileUrls.isEmpty() ) {
			// Reached for a new resource or one parsed without any profile; the resource is
			// claimed for this profile by adding it.
			this.fhir.getMeta().addProfile(this.getFhirProfile());
		} else if ( !profileUrls.contains(this.getFhirProfile()) ) {
			// Throwing here aborts the constructor, so no wrapper is returned for a resource that
			// lists only other profiles; the message includes the profiles found to help trace the
			// input.
			throw new IllegalStateException("Main profile not among profiles " + profileUrls);
		}
	}

	/**
	 * Builds a new Reference around this wrapper on every call; nothing is cached, so two calls
	 * give two distinct Reference objects.
	 */
	@Override
	public Reference<AuthenticationAuditEvent> getReference() {
		return new Reference<AuthenticationAuditEvent>(this);
	}

	/**
	 * @return FHIR Name (e.g. <b>AuditEvent</b>)
	 */
	@Override
	public String getFhirName() {
		return FHIR_NAME;
	}

	/**
	 * Returns the profile-specific id, unlike getFhirName, which returns the resource type.
	 */
	@Override
	public String getFhirId() {
		return FHIR_ID;
	}

	/**
	 * registerProfile calls this through this, so a subclass override decides which profile
	 * construction adds or requires; the override runs before any subclass fields are initialised.
	 */
	@Override
	public String getFhirProfile() {
		return FHIR_PROFILE;
	}

	/**
	 * AuditEvent.event
	 */
	public Event getEvent() {
		// Wraps the element returned by _getEvent in a new Event. If that element were null, the
		// Event constructor would substitute a fresh element that is not attached to this
		// resource, so edits through it would not reach the resource.
		return new Event(this.fhir._getEvent());
	}

	public AuthenticationAuditEvent setEvent(Event theValue) {
		// Null clears the event by handing null to _setEvent; otherwise the element from getBaseDt
		// is stored. Returns this so setters can be chained.
		this.fhir._setEvent(theValue==null?null:theValue.getBaseDt());
		return this;
	}

	/**
	 * AuditEvent.participant
	 */
	public Participant getParticipant() {
		// Same pattern as getEvent: a new Participant wrapper on each call around the element the
		// FHIR object holds.
		return new Participant(this.fhir._getParticipant());
	}

	public AuthenticationAuditEvent setParticipant(Participant theValue) {
		// Null clears the participant element; otherwise the wrapper's base element is passed on
		// and this is returned for chaining.
		this.fhir._setParticipant(theValue==null?null:theValue.getBaseDt());
		return this;
	}


	/**
	 * AuditEvent.source
	 */
	public Source getSource() {
		// New Source wrapper per call around the stored source element; a null element would
		// become a detached empty one inside the Source constructor.
		return new Source(this.fhir._getSource());
	}

	public AuthenticationAuditEvent setSource(Source theValue) {
		// Null clears the source; otherwise the element from getBaseDt is set, and this is
		// returned.
		this.fhir._setSource(theValue==null?null:theValue.getBaseDt());
		return this;
	}

	/**
	 * AuditEvent.object
	 */
	public List<ObjectElement> getObjects() {
		// Reads the FHIR object's list and wraps each entry in a new ObjectElement. Null entries
		// stay null, so index i of the result lines up with index i of the underlying list.
		List<AuthenticationAuditEventFHIR._ObjectElement> baseList = ((AuthenticationAuditEventFHIR)this.fhir)._getObject();
		List<ObjectElement> resultList = new ArrayList<ObjectElement>();
		for ( AuthenticationAuditEventFHIR._ObjectElement baseElement : baseList ) {
			resultList.add( baseElement==null?null:new ObjectElement(baseElement) );
		}
		// The result is a snapshot in an unmodifiable list: add or remove calls on it throw, and
		// objects added to the resource later do not appear in it. Use addObject or setObjects to
		// change the list.
		return Collections.unmodifiableList(resultList);
	}

	/**
	 * Replaces the whole object list. Null clears it. Otherwise a new list is built by unwrapping
	 * each wrapper through getBaseDt, so the resource never holds the caller's own list object.
	 */
	public AuthenticationAuditEvent setObjects(List<ObjectElement> curaList) {
		if ( curaList == null ) {
			((AuthenticationAuditEventFHIR)this.fhir)._setObject(null);
			// Returns early so the loop below never iterates a null list.
			return this;
		}
		// Order and duplicates are kept one to one, null entries become null entries, and an empty
		// input sets an empty list rather than null; for example, three wrappers give a
		// three-element base list in the same order.
		List<AuthenticationAuditEventFHIR._ObjectElement> baseList = new ArrayList<AuthenticationAuditEventFHIR._ObjectElement>();
		for ( ObjectElement curaElement : curaList ) {
			baseList.add( curaElement == null ? null : curaElement.getBaseDt() );
		}
		((AuthenticationAuditEventFHIR)this.fhir)._setObject(baseList);
		return this;
	}

	/**
	 * Appends to the list returned by _getObject instead of replacing it, so earlier entries stay
	 * in place; a null argument appends a null entry, which getObjects later reports as null.
	 */
	public AuthenticationAuditEvent addObject(ObjectElement curaObj) {
		((AuthenticationAuditEventFHIR)this.fhir)._getObject().add(curaObj==null?null:curaObj.getBaseDt());
		return this;
	}

	/**
	 * Creates an empty ObjectElement, appends its element through addObject(ObjectElement) and
	 * returns that same wrapper for the caller to fill in.
	 */
	public ObjectElement addObject() {
		ObjectElement result = new ObjectElement();
		this.addObject(result);
		return result;
	}

	@Override
	public List<String> getFieldValuesForSearchParam(String searchParam) {
		// Delegates entirely to the FHIR object; this wrapper adds no lookup of its own, so
		// supported names and value formats are decided there.
		return ((AuthenticationAuditEventFHIR)fhir).getFieldValuesForSearchParam(searchParam);	}

	/*
	 * #################
	 * Client Params
	 * #################
	 */
	private static void initClientParamMap() {
		// Builds a new HashMap each time it runs and assigns it to the static field. In this class
		// it is called only from getClientParamMap, whose lock stops concurrent callers from
		// building the map twice.
		clientParamMap = new HashMap<String, IParam>();
		// _id maps to the resource id parameter shared from FhirWrapper. Each other key is the
		// exact string of a matching SP_ constant on a nested class, and the value is the client
		// param built from that same string.
		clientParamMap.put("_id", FhirWrapper.RES_ID);
		// Event type and subtype each get a token param for the whole coding plus one param per
		// coding part: system as URI; version, code and display as strings; userSelected as token.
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
		// Action and outcome map to string params although their getters return enums; dateTime
		// maps to a date param, so searches on it take date comparisons.
		clientParamMap.put("event.action", Event.ACTION);
		clientParamMap.put("event.dateTime", Event.DATETIME);
		clientParamMap.put("event.outcome", Event.OUTCOME);
		clientParamMap.put("event.outcomeDesc", Event.OUTCOMEDESC);
		// Participant keys cover client and session ids, every part of the userId identifier, then
		// altId, name and requestor.
		clientParamMap.put("participant.clientId", Participant.CLIENTID);
		clientParamMap.put("participant.sessionId", Participant.SESSIONID);
		clientParamMap.put("participant.userId", Participant.USERID);
		clientParamMap.put("participant.userId.use", Participant.USERID_USE);
		clientParamMap.put("participant.userId.type", Participant.USERID_TYPE);
		clientParamMap.put("participant.userId.type.coding", Participant.USERID_TYPE_CODING);
		clientParamMap.put("participant.userId.type.coding.system", Participant.USERID_TYPE_CODING_SYSTEM);
		clientParamMap.put("participant.userId.type.coding.version", Participant.USERID_TYPE_CODING_VERSION);
		clientParamMap.put("participant.userId.type.coding.code", Participant.USERID_TYPE_CODING_CODE);
		clientParamMap.put("participant.userId.type.coding.display", Participant.USERID_TYPE_CODING_DISPLAY);
		clientParamMap.put("participant.userId.type.coding.userSelected", Participant.USERID_TYPE_CODING_USERSELECTED);
		clientParamMap.put("participant.userId.type.text", Participant.USERID_TYPE_TEXT);
		clientParamMap.put("participant.userId.system", Participant.USERID_SYSTEM);
		clientParamMap.put("participant.userId.value", Participant.USERID_VALUE);
		clientParamMap.put("participant.userId.period", Participant.USERID_PERIOD);
		// Period start and end keys use hyphens instead of dots. Lookup in getClientParam is an
		// exact match, so "participant.userId.period.start" returns null while
		// "participant-userId-period-start" returns USERID_PERIOD_START.
		clientParamMap.put("participant-userId-period-start", Participant.USERID_PERIOD_START);
		clientParamMap.put("participant-userId-period-end", Participant.USERID_PERIOD_END);
		clientParamMap.put("participant.userId.assigner", Participant.USERID_ASSIGNER);
		clientParamMap.put("participant.altId", Participant.ALTID);
		clientParamMap.put("participant.name", Participant.NAME);
		clientParamMap.put("participant.requestor", Participant.REQUESTOR);
		// Source keys repeat the identifier layout used for participant.userId, with a source
		// prefix and Source constants.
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
		clientParamMap.put("source-identifier-period-start", Source.IDENTIFIER_PERIOD_START);
		clientParamMap.put("source-identifier-period-end", Source.IDENTIFIER_PERIOD_END);
		clientParamMap.put("source.identifier.assigner", Source.IDENTIFIER_ASSIGNER);
		// Object identifier keys follow the same identifier layout, with the same hyphenated
		// period start and end keys below.
		clientParamMap.put("object.identifier", ObjectElement.IDENTIFIER);
		clientParamMap.put("object.identifier.use", ObjectElement.IDENTIFIER_USE);
		clientParamMap.put("object.identifier.type", ObjectElement.IDENTIFIER_TYPE);
		clientParamMap.put("object.identifier.type.coding", ObjectElement.IDENTIFIER_TYPE_CODING);
		clientParamMap.put("object.identifier.type.coding.system", ObjectElement.IDENTIFIER_TYPE_CODING_SYSTEM);
		clientParamMap.put("object.identifier.type.coding.version", ObjectElement.IDENTIFIER_TYPE_CODING_VERSION);
		clientParamMap.put("object.identifier.type.coding.code", ObjectElement.IDENTIFIER_TYPE_CODING_CODE);
		clientParamMap.put("object.identifier.type.coding.display", ObjectElement.IDENTIFIER_TYPE_CODING_DISPLAY);
		clientParamMap.put("object.identifier.type.coding.userSelected", ObjectElement.IDENTIFIER_TYPE_CODING_USERSELECTED);
		clientParamMap.put("object.identifier.type.text", ObjectElement.IDENTIFIER_TYPE_TEXT);
		clientParamMap.put("object.identifier.system", ObjectElement.IDENTIFIER_SYSTEM);
		clientParamMap.put("object.identifier.value", ObjectElement.IDENTIFIER_VALUE);
		clientParamMap.put("object.identifier.period", ObjectElement.IDENTIFIER_PERIOD);
		clientParamMap.put("object-identifier-period-start", ObjectElement.IDENTIFIER_PERIOD_START);
		clientParamMap.put("object-identifier-period-end", ObjectElement.IDENTIFIER_PERIOD_END);
		clientParamMap.put("object.identifier.assigner", ObjectElement.IDENTIFIER_ASSIGNER);
		// Object type is a coding, mapped the same way as event type: a token for the whole coding
		// and one param for each part.
		clientParamMap.put("object.type", ObjectElement.TYPE);
		clientParamMap.put("object.type.system", ObjectElement.TYPE_SYSTEM);
		clientParamMap.put("object.type.version", ObjectElement.TYPE_VERSION);
		clientParamMap.put("object.type.code", ObjectElement.TYPE_CODE);
		clientParamMap.put("object.type.display", ObjectElement.TYPE_DISPLAY);
		clientParamMap.put("object.type.userSelected", ObjectElement.TYPE_USERSELECTED);
		// These keys sit under the participant path, but their constants are declared on
		// ParticipantNetwork rather than Participant.
		clientParamMap.put("participant.network.address", ParticipantNetwork.ADDRESS);
		clientParamMap.put("participant.network.type", ParticipantNetwork.TYPE);
	}

	/**
	 * Synchronizing on the class makes the null check and the build one step, so the map is built
	 * once even under concurrent first calls. Each call returns a new unmodifiable view of that
	 * one map, so callers cannot add or remove entries.
	 */
	public static synchronized Map<String, IParam> getClientParamMap() {
		if ( clientParamMap == null ) {
			initClientParamMap();
		}
		return Collections.unmodifiableMap(clientParamMap);
	}

	@Override
	public IParam getClientParam(String searchParam) {
		// Exact-key lookup on the shared static map. An unknown name, a name with other
		// separators, or null yields null rather than an exception, so callers must check the
		// result.
		return getClientParamMap().get(searchParam);
	}

	/**
	 * Wraps the event element. Its constants come in three groups: SP_ names carrying search
	 * definitions, VS_ value set identifiers, and typed client params that the outer map uses as
	 * values.
	 */
	public static class Event extends DtWrapper<AuthenticationAuditEventFHIR._Event> {

		//Fields for general use
		public static final String FIELD_TYPE = "type";
		public static final String FIELD_SUBTYPE = "subtype";
		public static final String FIELD_ACTION = "action";
		public static final String FIELD_DATETIME = "dateTime";
		public static final String FIELD_OUTCOME = "outcome";
		public static final String FIELD_OUTCOMEDESC = "outcomeDesc";

		//Search param names
		@SearchParamDefinition(name="AuditEvent-event-type", path="AuditEvent.event.type")
		public static final String SP_TYPE = "event.type";
		/**
		 * Each SP_ string equals the matching client param's name below and its key in the outer
		 * map; the annotation holds the dashed AuditEvent-prefixed name and the element path.
		 */
		@SearchParamDefinition(name="AuditEvent-event-type-system", path="AuditEvent.event.type.system")
		public static final String SP_TYPE_SYSTEM = "event.type.system";
		@SearchParamDefinition(name="AuditEvent-event-type-version", path="AuditEvent.event.type.version")
		public static final String SP_TYPE_VERSION = "event.type.version";
		@SearchParamDefinition(name="AuditEvent-event-type-code", path="AuditEvent.event.type.code")
		public static final String SP_TYPE_CODE = "event.type.code";
		@SearchParamDefinition(name="AuditEvent-event-type-display", path="AuditEvent.event.type.display")
		public static final String SP_TYPE_DISPLAY = "event.type.display";
		@SearchParamDefinition(name="AuditEvent-event-type-userSelected", path="AuditEvent.event.type.userSelected")
		public static final String SP_TYPE_USERSELECTED = "event.type.userSelected";

		@SearchParamDefinition(name="AuditEvent-event-subtype", path="AuditEvent.event.subtype")
		public static final String SP_SUBTYPE = "event.subtype";
		@SearchParamDefinition(name="AuditEvent-event-subtype-system", path="AuditEvent.event.subtype.system")
		public static final String SP_SUBTYPE_SYSTEM = "event.subtype.system";
		@SearchParamDefinition(name="AuditEvent-event-subtype-version", path="AuditEvent.event.subtype.version")
		public static final String SP_SUBTYPE_VERSION = "event.subtype.version";
		@SearchParamDefinition(name="AuditEvent-event-subtype-code", path="AuditEvent.event.subtype.code")
		public static final String SP_SUBTYPE_CODE = "event.subtype.code";
		@SearchParamDefinition(name="AuditEvent-event-subtype-display", path="AuditEvent.event.subtype.display")
		public static final String SP_SUBTYPE_DISPLAY = "event.subtype.display";
		@SearchParamDefinition(name="AuditEvent-event-subtype-userSelected", path="AuditEvent.event.subtype.userSelected")
		public static final String SP_SUBTYPE_USERSELECTED = "event.subtype.userSelected";

		//Action: http://hl7.org/fhir/ValueSet/audit-event-action
		@SearchParamDefinition(name="AuditEvent-event-action", path="AuditEvent.event.action")
		public static final String SP_ACTION = "event.action";

		//Timestamp: Instant!!!
		@SearchParamDefinition(name="AuditEvent-event-dateTime", path="AuditEvent.event.dateTime")
		public static final String SP_DATETIME = "event.dateTime";

		//Outcome: http://hl7.org/fhir/ValueSet/audit-event-outcome
		@SearchParamDefinition(name="AuditEvent-event-outcome", path="AuditEvent.event.outcome")
		public static final String SP_OUTCOME = "event.outcome";
		@SearchParamDefinition(name="AuditEvent-event-outcomeDesc", path="AuditEvent.event.outcomeDesc")
		public static final String SP_OUTCOMEDESC = "event.outcomeDesc";

		//Value sets
		public static final String VS_ACTION = "http://hl7.org/fhir/ValueSet/audit-event-action";
		/**
		 * Value set identifiers are kept as constants only; setOutcome binds through
		 * AuditEventOutcomeEnum's binder, not through these strings.
		 */
		public static final String VS_OUTCOME = "http://hl7.org/fhir/ValueSet/audit-event-outcome";

		//Fixes
		public static final TokenClientParam TYPE = new TokenClientParam("event.type");
		/**
		 * Param types follow the coding part: the whole coding and userSelected are tokens, system
		 * is a URI, and version, code and display are plain strings.
		 */
		public static final UriClientParam TYPE_SYSTEM = new UriClientParam("event.type.system");
		public static final StringClientParam TYPE_VERSION = new StringClientParam("event.type.version");
		public static final StringClientParam TYPE_CODE = new StringClientParam("event.type.code");
		public static final StringClientParam TYPE_DISPLAY = new StringClientParam("event.type.display");
		public static final TokenClientParam TYPE_USERSELECTED = new TokenClientParam("event.type.userSelected");

		public static final TokenClientParam SUBTYPE = new TokenClientParam("event.subtype");
		public static final UriClientParam SUBTYPE_SYSTEM = new UriClientParam("event.subtype.system");
		public static final StringClientParam SUBTYPE_VERSION = new StringClientParam("event.subtype.version");
		public static final StringClientParam SUBTYPE_CODE = new StringClientParam("event.subtype.code");
		public static final StringClientParam SUBTYPE_DISPLAY = new StringClientParam("event.subtype.display");
		public static final TokenClientParam SUBTYPE_USERSELECTED = new TokenClientParam("event.subtype.userSelected");

		//Action: http://hl7.org/fhir/ValueSet/audit-event-action
		public static final StringClientParam ACTION = new StringClientParam("event.action");

		//Timestamp: Instant!!!
		public static final DateClientParam DATETIME = new DateClientParam("event.dateTime");

		//Outcome: http://hl7.org/fhir/ValueSet/audit-event-outcome
		public static final StringClientParam OUTCOME = new StringClientParam("event.outcome");
		public static final StringClientParam OUTCOMEDESC = new StringClientParam("event.outcomeDesc");

		/**
		 * Delegates with null so the other constructor supplies an empty element.
		 */
		public Event() {
			this(null);
		}

		/**
		 * Swaps null for a new empty _Event; unlike the outer class, no profile check applies to
		 * nested elements.
		 */
		public Event(AuthenticationAuditEventFHIR._Event theValue) {
			super(theValue == null ? new AuthenticationAuditEventFHIR._Event() : theValue );
		}

		/**
		 * AuditEvent.event.type
		 * Search: <b>AuditEvent-event-type</b><br>
		 * Suffix: <b>type</b> (Coding)
		 */
		public com.privivio.cura.services.api.resources.wrapper.common.Coding<?> getType() {
			// The fully qualified name is the same Coding class imported above; the wrapper is
			// typed to AuthenticationAuditEvent and built anew on each call.
			return new com.privivio.cura.services.api.resources.wrapper.common.Coding<AuthenticationAuditEvent>(this.fhir._getType());
		}

		/**
		 * AuditEvent.event.subtype
		 * Search: <b>AuditEvent-event-subtype</b><br>
		 * Suffix: <b>subtype</b> (Coding)
		 */
		public Coding<?> getSubtype() {
			// Same construction as getType, reading the subtype coding instead.
			return new com.privivio.cura.services.api.resources.wrapper.common.Coding<AuthenticationAuditEvent>(this.fhir._getSubtype());
		}

		public Event setSubtype(Coding<?> theValue) {
			// Null clears the subtype; otherwise the coding's base element is stored, and this is
			// returned for chaining.
			this.fhir._setSubtype(theValue==null?null:theValue.getBaseDt());
			return this;
		}


		/**
		 * AuditEvent.event.action
		 * Search: <b>AuditEvent-event-action</b>
		 */
		public AuditEventActionEnum getAction() {
			// An empty action code yields null before getValueAsEnum is reached, so callers get
			// null rather than an enum lookup on a blank code; the cast narrows the result to
			// AuditEventActionEnum.
			if ( this.fhir._getAction().isEmpty() ) return null;
			return (AuditEventActionEnum)this.fhir._getAction().getValueAsEnum();
		}

		//http://hl7.org/fhir/ValueSet/audit-event-action
		//No setter for action

		/**
		 * Timestamp: Instant!!!<br/>
		 * AuditEvent.event.dateTime
		 * Search: <b>AuditEvent-event-dateTime</b>
		 */
		public Date getDateTime() {
			// Unwraps the instant element to a java.util.Date; setDateTime is what stores that
			// element.
			return this.fhir._getDateTime().getValue();
		}

		/**
		 * Timestamp: Instant!!!<br/>
		 * AuditEvent.event.dateTime
		 * Search: <b>AuditEvent-event-dateTime</b>
		 * @param theValue instant
		 */
		public Event setDateTime(Date theValue) {
			// Wraps the date in InstantDt, which is what the Instant notes refer to; null clears
			// the timestamp instead of storing an empty instant.
			this.fhir._setDateTime(theValue==null?null:new InstantDt(theValue));
			return this;
		}

		/**
		 * - Wert fest: http://hl7.org/fhir/ValueSet/audit-event-outcome
		 * AuditEvent.event.outcome
		 * Search: <b>AuditEvent-event-outcome</b>
		 */
		public AuditEventOutcomeEnum getOutcome() {
			// Same empty check as getAction: an empty outcome code returns null, otherwise the
			// code is converted and cast to AuditEventOutcomeEnum.
			if ( this.fhir._getOutcome().isEmpty() ) return null;
			return (AuditEventOutcomeEnum)this.fhir._getOutcome().getValueAsEnum();
		}

		//http://hl7.org/fhir/ValueSet/audit-event-outcome
		public Event setOutcome(AuditEventOutcomeEnum theValue) {
			// Stores the enum as a BoundCodeDt tied to AuditEventOutcomeEnum's VALUESET_BINDER,
			// the binder getOutcome relies on to turn the code back into an enum; null clears the
			// outcome.
			this.fhir._setOutcome(theValue==null?null:new
					BoundCodeDt<AuditEventOutcomeEnum>(AuditEventOutcomeEnum.VALUESET_BINDER, theValue));
			return this;
		}

		/**
		 * AuditEvent.event.outcomeDesc
		 * Search: <b>AuditEvent-event-outcomeDesc</b><br>
		 * Suffix: <b>outcomeDesc</b> (String)
		 */
		public String getOutcomeDesc() {
			// Returns the plain string inside the StringDt that setOutcomeDesc stores.
			return this.fhir._getOutcomeDesc().getValue();
		}

		/**
		 * AuditEvent.event.outcomeDesc
		 * Search: <b>AuditEvent-event-outcomeDesc</b><br>
		 * Suffix: <b>outcomeDesc</b> (String)
		 * @param theValue outcome description
		 */
		public Event setOutcomeDesc(String theValue) {
			// Wraps the text in a new StringDt; null clears the element rather than storing an
			// empty string.
			this.fhir._setOutcomeDesc(theValue==null?null:new StringDt(theValue));
			return this;
		}

	}

	/**
	 * Wraps one participant element: string ids, a userId identifier, a requestor flag and a
	 * nested network element, each searchable through the constants declared here.
	 */
	public static class Participant extends DtWrapper<AuthenticationAuditEventFHIR._Participant> {

		//Fields for general use
		public static final String FIELD_CLIENTID = "clientId";
		public static final String FIELD_SESSIONID = "sessionId";
		public static final String FIELD_USERID = "userId";
		public static final String FIELD_ALTID = "altId";
		public static final String FIELD_NAME = "name";
		public static final String FIELD_REQUESTOR = "requestor";
		public static final String FIELD_NETWORK = "network";

		//Search param names
		@SearchParamDefinition(name="AuditEvent-participant-clientId", path="AuditEvent.participant.clientId")
		public static final String SP_CLIENTID = "participant.clientId";
		/**
		 * Client and session ids are searched as plain strings, matching the StringClientParam
		 * constants below.
		 */
		@SearchParamDefinition(name="AuditEvent-participant-sessionId", path="AuditEvent.participant.sessionId")
		public static final String SP_SESSIONID = "participant.sessionId";

		/**
		 * The userId group mirrors the parts of an Identifier: use, type with its codings and
		 * text, system, value, period and assigner, one search name per part.
		 */
		@SearchParamDefinition(name="AuditEvent-participant-userId", path="AuditEvent.participant.userId")
		public static final String SP_USERID = "participant.userId";
		//Ab hier Identifier
		@SearchParamDefinition(name="AuditEvent-participant-userId-use", path="AuditEvent.participant.userId.use")
		public static final String SP_USERID_USE = "participant.userId.use";

		@SearchParamDefinition(name="AuditEvent-participant-userId-type", path="AuditEvent.participant.userId.type")
		public static final String SP_USERID_TYPE = "participant.userId.type";
		@SearchParamDefinition(name="AuditEvent-participant-userId-type-coding", path="AuditEvent.participant.userId.type.coding")
		public static final String SP_USERID_TYPE_CODING = "participant.userId.type.coding";
		@SearchParamDefinition(name="AuditEvent-participant-userId-type-coding-system", path="AuditEvent.participant.userId.type.coding.system")
		public static final String SP_USERID_TYPE_CODING_SYSTEM = "participant.userId.type.coding.system";
		@SearchParamDefinition(name="AuditEvent-participant-userId-type-coding-version", path="AuditEvent.participant.userId.type.coding.version")
		public static final String SP_USERID_TYPE_CODING_VERSION = "participant.userId.type.coding.version";
		@SearchParamDefinition(name="AuditEvent-participant-userId-type-coding-code", path="AuditEvent.participant.userId.type.coding.code")
		public static final String SP_USERID_TYPE_CODING_CODE = "participant.userId.type.coding.code";
		@SearchParamDefinition(name="AuditEvent-participant-userId-type-coding-display", path="AuditEvent.participant.userId.type.coding.display")
		public static final String SP_USERID_TYPE_CODING_DISPLAY = "participant.userId.type.coding.display";
		@SearchParamDefinition(name="AuditEvent-participant-userId-type-coding-userSelected", path="AuditEvent.participant.userId.type.coding.userSelected")
		public static final String SP_USERID_TYPE_CODING_USERSELECTED = "participant.userId.type.coding.userSelected";
		@SearchParamDefinition(name="AuditEvent-participant-userId-type-text", path="AuditEvent.participant.userId.type.text")
		public static final String SP_USERID_TYPE_TEXT = "participant.userId.type.text";
		@SearchParamDefinition(name="AuditEvent-participant-userId-system", path="AuditEvent.participant.userId.system")
		public static final String SP_USERID_SYSTEM = "participant.userId.system";
		@SearchParamDefinition(name="AuditEvent-participant-userId-value", path="AuditEvent.participant.userId.value")
		public static final String SP_USERID_VALUE = "participant.userId.value";
		@SearchParamDefinition(name="AuditEvent-participant-userId-period", path="AuditEvent.participant.userId.period")
		public static final String SP_USERID_PERIOD = "participant.userId.period";
		/**
		 * Start and end use hyphenated names although their paths are dotted, and the outer map
		 * keys on these exact strings.
		 */
		@SearchParamDefinition(name="AuditEvent-participant-userId-period-start", path="AuditEvent.participant.userId.period.start")
		public static final String SP_USERID_PERIOD_START = "participant-userId-period-start";
		@SearchParamDefinition(name="AuditEvent-participant-userId-period-end", path="AuditEvent.participant.userId.period.end")
		public static final String SP_USERID_PERIOD_END = "participant-userId-period-end";
		@SearchParamDefinition(name="AuditEvent-participant-userId-assigner", path="AuditEvent.participant.userId.assigner")
		public static final String SP_USERID_ASSIGNER = "participant.userId.assigner";


		@SearchParamDefinition(name="AuditEvent-participant-altId", path="AuditEvent.participant.altId")
		public static final String SP_ALTID = "participant.altId";
		@SearchParamDefinition(name="AuditEvent-participant-name", path="AuditEvent.participant.name")
		public static final String SP_NAME = "participant.name";
		@SearchParamDefinition(name="AuditEvent-participant-requestor", path="AuditEvent.participant.requestor")
		public static final String SP_REQUESTOR = "participant.requestor";

		//Fixes
		public static final StringClientParam CLIENTID = new StringClientParam("participant.clientId");
		/**
		 * Whole userId searches use a token param; the parts below use string, URI, date or
		 * reference params according to their kind.
		 */
		public static final StringClientParam SESSIONID = new StringClientParam("participant.sessionId");
		public static final TokenClientParam USERID = new TokenClientParam("participant.userId");
		public static final StringClientParam USERID_USE = new StringClientParam("participant.userId.use");
		public static final TokenClientParam USERID_TYPE = new TokenClientParam("participant.userId.type");
		public static final TokenClientParam USERID_TYPE_CODING = new TokenClientParam("participant.userId.type.coding");
		public static final UriClientParam USERID_TYPE_CODING_SYSTEM = new UriClientParam("participant.userId.type.coding.system");
		public static final StringClientParam USERID_TYPE_CODING_VERSION = new StringClientParam("participant.userId.type.coding.version");
		public static final StringClientParam USERID_TYPE_CODING_CODE = new StringClientParam("participant.userId.type.coding.code");
		public static final StringClientParam USERID_TYPE_CODING_DISPLAY = new StringClientParam("participant.userId.type.coding.display");
		public static final TokenClientParam USERID_TYPE_CODING_USERSELECTED = new TokenClientParam("participant.userId.type.coding.userSelected");
		public static final StringClientParam USERID_TYPE_TEXT = new StringClientParam("participant.userId.type.text");
		public static final UriClientParam USERID_SYSTEM = new UriClientParam("participant.userId.system");
		public static final StringClientParam USERID_VALUE = new StringClientParam("participant.userId.value");
		/**
		 * Period, start and end are date params, so they take date comparisons rather than text
		 * matches.
		 */
		public static final DateClientParam USERID_PERIOD = new DateClientParam("participant.userId.period");
		public static final DateClientParam USERID_PERIOD_START = new DateClientParam("participant-userId-period-start");
		public static final DateClientParam USERID_PERIOD_END = new DateClientParam("participant-userId-period-end");
		/**
		 * Assigner uses the project's FhirReferenceClientParam rather than a HAPI reference param.
		 */
		public static final FhirReferenceClientParam USERID_ASSIGNER = new FhirReferenceClientParam("participant.userId.assigner");

		public static final StringClientParam ALTID = new StringClientParam("participant.altId");
		public static final StringClientParam NAME = new StringClientParam("participant.name");
		public static final TokenClientParam REQUESTOR = new TokenClientParam("participant.requestor");

		/**
		 * Delegates with null so the other constructor provides an empty element.
		 */
		public Participant() {
			this(null);
		}

		/**
		 * Swaps null for a new empty _Participant so the wrapper always has an element to read and
		 * write.
		 */
		public Participant(AuthenticationAuditEventFHIR._Participant theValue) {
			super(theValue == null ? new AuthenticationAuditEventFHIR._Participant() : theValue );
		}

		/**
		 * AuditEvent.participant.clientId
		 * Search: <b>AuditEvent-participant-clientId</b><br>
		 * Suffix: <b>clientId</b> (String)
		 */
		public String getClientId() {
			// Returns the string inside the StringDt written by setClientId.
			return this.fhir._getClientId().getValue();
		}

		/**
		 * AuditEvent.participant.clientId
		 * Search: <b>AuditEvent-participant-clientId</b><br>
		 * Suffix: <b>clientId</b> (String)
		 * @param theValue client id
		 */
		public Participant setClientId(String theValue) {
			// Null clears the client id; any other value is wrapped in a new StringDt.
			this.fhir._setClientId(theValue==null?null:new StringDt(theValue));
			return this;
		}

		/**
		 * AuditEvent.participant.sessionId
		 * Search: <b>AuditEvent-participant-sessionId</b><br>
		 * Suffix: <b>sessionId</b> (String)
		 */
		public String getSessionId() {
			// Reads the session id string from its StringDt.
			return this.fhir._getSessionId().getValue();
		}

		/**
		 * AuditEvent.participant.sessionId
		 * Search: <b>AuditEvent-participant-sessionId</b><br>
		 * Suffix: <b>sessionId</b> (String)
		 * @param theValue session id
		 */
		public Participant setSessionId(String theValue) {
			// Null clears the session id; otherwise a new StringDt holds the value.
			this.fhir._setSessionId(theValue==null?null:new StringDt(theValue));
			return this;
		}

		/**
		 * AuditEvent.participant.userId
		 * Search: <b>AuditEvent-participant-userId</b><br>
		 * Suffix: <b>userId</b> (Identifier)
		 */
		public Identifier getUserId() {
			// Wraps the userId element in a new Identifier on each call.
			return new Identifier(this.fhir._getUserId());
		}

		/**
		 * AuditEvent.participant.userId
		 * Search: <b>AuditEvent-participant-userId</b><br>
		 * Suffix: <b>userId</b> (Identifier)
		 * @param theValue user identifier
		 */
		public Participant setUserId(Identifier theValue) {
			// Null clears userId; otherwise the Identifier's base element is stored and this is
			// returned.
			this.fhir._setUserId(theValue==null?null:theValue.getBaseDt());
			return this;
		}

		/**
		 * AuditEvent.participant.altId
		 * Search: <b>AuditEvent-participant-altId</b><br>
		 * Suffix: <b>altId</b> (String)
		 */
		public String getAltId() {
			// Returns the alternative id string from its StringDt.
			return this.fhir._getAltId().getValue();
		}

		/**
		 * AuditEvent.participant.altId
		 * Search: <b>AuditEvent-participant-altId</b><br>
		 * Suffix: <b>altId</b> (String)
		 * @param theValue alternative id
		 */
		public Participant setAltId(String theValue) {
			// Null clears altId; any other value is wrapped in a new StringDt.
			this.fhir._setAltId(theValue==null?null:new StringDt(theValue));
			return this;
		}

		/**
		 * AuditEvent.participant.name
		 * Search: <b>AuditEvent-participant-name</b><br>
		 * Suffix: <b>name</b> (String)
		 */
		public String getName() {
			// Returns the participant name as a plain string.
			return this.fhir._getName().getValue();
		}

		/**
		 * AuditEvent.participant.name
		 * Search: <b>AuditEvent-participant-name</b><br>
		 * Suffix: <b>name</b> (String)
		 * @param theValue name
		 */
		public Participant setName(String theValue) {
			// Null clears the name; otherwise a new StringDt holds it.
			this.fhir._setName(theValue==null?null:new StringDt(theValue));
			return this;
		}

		/**
		 * AuditEvent.participant.requestor
		 * Search: <b>AuditEvent-participant-requestor</b><br>
		 * Suffix: <b>requestor</b> (boolean)
		 */
		public Boolean getRequestor() {
			// Returns a boxed Boolean, so callers must handle null as well as true and false.
			return this.fhir._getRequestor().getValue();
		}

		/**
		 * AuditEvent.participant.network
		 * Suffix: <b>network</b> (ParticipantNetwork)
		 */
		public ParticipantNetwork getNetwork() {
			// Wraps the network element in a new ParticipantNetwork on each call.
			return new ParticipantNetwork(this.fhir._getNetwork());
		}

		/**
		 * AuditEvent.participant.network
		 * Suffix: <b>network</b> (ParticipantNetwork)
		 * @param theValue network
		 */
		public Participant setNetwork(ParticipantNetwork theValue) {
			// Null clears the network element; otherwise the wrapper's base element is stored and
			// this is returned.
			this.fhir._setNetwork(theValue==null?null:theValue.getBaseDt());
			return this;
		}

	}

	/**
	 * Wraps the source element, which holds one identifier; its search constants repeat the
	 * identifier layout used for participant.userId.
	 */
	public static class Source extends DtWrapper<AuthenticationAuditEventFHIR._Source> {

		//Fields for general use
		public static final String FIELD_IDENTIFIER = "identifier";

		//Search param names
		@SearchParamDefinition(name="AuditEvent-source-identifier", path="AuditEvent.source.identifier")
		public static final String SP_IDENTIFIER = "source.identifier";	
		/**
		 * Each part of the source identifier gets its own search name, all prefixed with source.
		 */
		@SearchParamDefinition(name="AuditEvent-source-identifier-use", path="AuditEvent.source.identifier.use")
		public static final String SP_IDENTIFIER_USE = "source.identifier.use";
		@SearchParamDefinition(name="AuditEvent-source-identifier-type", path="AuditEvent.source.identifier.type")
		public static final String SP_IDENTIFIER_TYPE = "source.identifier.type";
		@SearchParamDefinition(name="AuditEvent-source-identifier-type-coding", path="AuditEvent.source.identifier.type.coding")
		public static final String SP_IDENTIFIER_TYPE_CODING = "source.identifier.type.coding";
		@SearchParamDefinition(name="AuditEvent-source-identifier-type-coding-system", path="AuditEvent.source.identifier.type.coding.system")
		public static final String SP_IDENTIFIER_TYPE_CODING_SYSTEM = "source.identifier.type.coding.system";
		@SearchParamDefinition(name="AuditEvent-source-identifier-type-coding-version", path="AuditEvent.source.identifier.type.coding.version")
		public static final String SP_IDENTIFIER_TYPE_CODING_VERSION = "source.identifier.type.coding.version";
		@SearchParamDefinition(name="AuditEvent-source-identifier-type-coding-code", path="AuditEvent.source.identifier.type.coding.code")
		public static final String SP_IDENTIFIER_TYPE_CODING_CODE = "source.identifier.type.coding.code";
		@SearchParamDefinition(name="AuditEvent-source-identifier-type-coding-display", path="AuditEvent.source.identifier.type.coding.display")
		public static final String SP_IDENTIFIER_TYPE_CODING_DISPLAY = "source.identifier.type.coding.display";
		@SearchParamDefinition(name="AuditEvent-source-identifier-type-coding-userSelected", path="AuditEvent.source.identifier.type.coding.userSelected")
		public static final String SP_IDENTIFIER_TYPE_CODING_USERSELECTED = "source.identifier.type.coding.userSelected";
		@SearchParamDefinition(name="AuditEvent-source-identifier-type-text", path="AuditEvent.source.identifier.type.text")
		public static final String SP_IDENTIFIER_TYPE_TEXT = "source.identifier.type.text";
		@SearchParamDefinition(name="AuditEvent-source-identifier-system", path="AuditEvent.source.identifier.system")
		public static final String SP_IDENTIFIER_SYSTEM = "source.identifier.system";
		@SearchParamDefinition(name="AuditEvent-source-identifier-value", path="AuditEvent.source.identifier.value")
		public static final String SP_IDENTIFIER_VALUE = "source.identifier.value";
		@SearchParamDefinition(name="AuditEvent-source-identifier-period", path="AuditEvent.source.identifier.period")
		public static final String SP_IDENTIFIER_PERIOD = "source.identifier.period";
		/**
		 * Hyphenated start and end names, matching the outer map keys exactly.
		 */
		@SearchParamDefinition(name="AuditEvent-source-identifier-period-start", path="AuditEvent.source.identifier.period.start")
		public static final String SP_IDENTIFIER_PERIOD_START = "source-identifier-period-start";
		@SearchParamDefinition(name="AuditEvent-source-identifier-period-end", path="AuditEvent.source.identifier.period.end")
		public static final String SP_IDENTIFIER_PERIOD_END = "source-identifier-period-end";
		@SearchParamDefinition(name="AuditEvent-source-identifier-assigner", path="AuditEvent.source.identifier.assigner")
		public static final String SP_IDENTIFIER_ASSIGNER = "source.identifier.assigner";

		//Fixes
		public static final TokenClientParam IDENTIFIER = new TokenClientParam("source.identifier");
		/**
		 * Use is searched as a string while the whole identifier, its type and its codings are
		 * tokens.
		 */
		public static final StringClientParam IDENTIFIER_USE = new StringClientParam("source.identifier.use");
		public static final TokenClientParam IDENTIFIER_TYPE = new TokenClientParam("source.identifier.type");
		public static final TokenClientParam IDENTIFIER_TYPE_CODING = new TokenClientParam("source.identifier.type.coding");
		public static final UriClientParam IDENTIFIER_TYPE_CODING_SYSTEM = new UriClientParam("source.identifier.type.coding.system");
		public static final StringClientParam IDENTIFIER_TYPE_CODING_VERSION = new StringClientParam("source.identifier.type.coding.version");
		public static final StringClientParam IDENTIFIER_TYPE_CODING_CODE = new StringClientParam("source.identifier.type.coding.code");
		public static final StringClientParam IDENTIFIER_TYPE_CODING_DISPLAY = new StringClientParam("source.identifier.type.coding.display");
		public static final TokenClientParam IDENTIFIER_TYPE_CODING_USERSELECTED = new TokenClientParam("source.identifier.type.coding.userSelected");
		public static final StringClientParam IDENTIFIER_TYPE_TEXT = new StringClientParam("source.identifier.type.text");
		public static final UriClientParam IDENTIFIER_SYSTEM = new UriClientParam("source.identifier.system");
		public static final StringClientParam IDENTIFIER_VALUE = new StringClientParam("source.identifier.value");
		public static final DateClientParam IDENTIFIER_PERIOD = new DateClientParam("source.identifier.period");
		/**
		 * Period bounds are date params, so searches compare dates.
		 */
		public static final DateClientParam IDENTIFIER_PERIOD_START = new DateClientParam("source-identifier-period-start");
		public static final DateClientParam IDENTIFIER_PERIOD_END = new DateClientParam("source-identifier-period-end");
		public static final FhirReferenceClientParam IDENTIFIER_ASSIGNER = new FhirReferenceClientParam("source.identifier.assigner");

		/**
		 * Delegates with null so an empty element is created.
		 */
		public Source() {
			this(null);
		}

		/**
		 * Swaps null for a new empty _Source so the wrapper never holds null.
		 */
		public Source(AuthenticationAuditEventFHIR._Source theValue) {
			super(theValue == null ? new AuthenticationAuditEventFHIR._Source() : theValue );
		}

		/**
		 * AuditEvent.source.identifier
		 * Search: <b>AuditEvent-source-identifier</b>
		 * @return identifier Identifier
		 */
		public Identifier getIdentifier() {
			// New Identifier wrapper on each call around the stored identifier element.
			return new Identifier(this.fhir._getIdentifier());
		}

		/**
		 * AuditEvent.source.identifier
		 * Search: <b>AuditEvent-source-identifier</b>
		 * @param theValue identifier
		 */
		public Source setIdentifier(Identifier theValue) {
			// Null clears the identifier; otherwise the Identifier's base element is stored.
			this.fhir._setIdentifier(theValue==null?null:theValue.getBaseDt());
			return this;
		}

	}

	/**
	 * Wraps one entry of the object list: an identifier and a type coding, with search constants
	 * for both.
	 */
	public static class ObjectElement extends DtWrapper<AuthenticationAuditEventFHIR._ObjectElement> {

		//Fields for general use
		public static final String FIELD_IDENTIFIER = "identifier";
		public static final String FIELD_TYPE = "type";

		//Search param names
		@SearchParamDefinition(name="AuditEvent-object-identifier", path="AuditEvent.object.identifier")
		public static final String SP_IDENTIFIER = "object.identifier";	
		/**
		 * Identifier search names repeat the source layout with an object prefix.
		 */
		@SearchParamDefinition(name="AuditEvent-object-identifier-use", path="AuditEvent.object.identifier.use")
		public static final String SP_IDENTIFIER_USE = "object.identifier.use";
		@SearchParamDefinition(name="AuditEvent-object-identifier-type", path="AuditEvent.object.identifier.type")
		public static final String SP_IDENTIFIER_TYPE = "object.identifier.type";
		@SearchParamDefinition(name="AuditEvent-object-identifier-type-coding", path="AuditEvent.object.identifier.type.coding")
		public static final String SP_IDENTIFIER_TYPE_CODING = "object.identifier.type.coding";
		@SearchParamDefinition(name="AuditEvent-object-identifier-type-coding-system", path="AuditEvent.object.identifier.type.coding.system")
		public static final String SP_IDENTIFIER_TYPE_CODING_SYSTEM = "object.identifier.type.coding.system";
		@SearchParamDefinition(name="AuditEvent-object-identifier-type-coding-version", path="AuditEvent.object.identifier.type.coding.version")
		public static final String SP_IDENTIFIER_TYPE_CODING_VERSION = "object.identifier.type.coding.version";
		@SearchParamDefinition(name="AuditEvent-object-identifier-type-coding-code", path="AuditEvent.object.identifier.type.coding.code")
		public static final String SP_IDENTIFIER_TYPE_CODING_CODE = "object.identifier.type.coding.code";
		@SearchParamDefinition(name="AuditEvent-object-identifier-type-coding-display", path="AuditEvent.object.identifier.type.coding.display")
		public static final String SP_IDENTIFIER_TYPE_CODING_DISPLAY = "object.identifier.type.coding.display";
		@SearchParamDefinition(name="AuditEvent-object-identifier-type-coding-userSelected", path="AuditEvent.object.identifier.type.coding.userSelected")
		public static final String SP_IDENTIFIER_TYPE_CODING_USERSELECTED = "object.identifier.type.coding.userSelected";
		@SearchParamDefinition(name="AuditEvent-object-identifier-type-text", path="AuditEvent.object.identifier.type.text")
		public static final String SP_IDENTIFIER_TYPE_TEXT = "object.identifier.type.text";
		@SearchParamDefinition(name="AuditEvent-object-identifier-system", path="AuditEvent.object.identifier.system")
		public static final String SP_IDENTIFIER_SYSTEM = "object.identifier.system";
		@SearchParamDefinition(name="AuditEvent-object-identifier-value", path="AuditEvent.object.identifier.value")
		public static final String SP_IDENTIFIER_VALUE = "object.identifier.value";
		@SearchParamDefinition(name="AuditEvent-object-identifier-period", path="AuditEvent.object.identifier.period")
		public static final String SP_IDENTIFIER_PERIOD = "object.identifier.period";
		@SearchParamDefinition(name="AuditEvent-object-identifier-period-start", path="AuditEvent.object.identifier.period.start")
		public static final String SP_IDENTIFIER_PERIOD_START = "object-identifier-period-start";
		@SearchParamDefinition(name="AuditEvent-object-identifier-period-end", path="AuditEvent.object.identifier.period.end")
		public static final String SP_IDENTIFIER_PERIOD_END = "object-identifier-period-end";
		@SearchParamDefinition(name="AuditEvent-object-identifier-assigner", path="AuditEvent.object.identifier.assigner")
		public static final String SP_IDENTIFIER_ASSIGNER = "object.identifier.assigner";

		/**
		 * Object type is a coding, searched like event type with one name per coding part.
		 */
		@SearchParamDefinition(name="AuditEvent-object-type", path="AuditEvent.object.type")
		public static final String SP_TYPE = "object.type";
		@SearchParamDefinition(name="AuditEvent-object-type-system", path="AuditEvent.object.type.system")
		public static final String SP_TYPE_SYSTEM = "object.type.system";
		@SearchParamDefinition(name="AuditEvent-object-type-version", path="AuditEvent.object.type.version")
		public static final String SP_TYPE_VERSION = "object.type.version";
		@SearchParamDefinition(name="AuditEvent-object-type-code", path="AuditEvent.object.type.code")
		public static final String SP_TYPE_CODE = "object.type.code";
		@SearchParamDefinition(name="AuditEvent-object-type-display", path="AuditEvent.object.type.display")
		public static final String SP_TYPE_DISPLAY = "object.type.display";
		@SearchParamDefinition(name="AuditEvent-object-type-userSelected", path="AuditEvent.object.type.userSelected")
		public static final String SP_TYPE_USERSELECTED = "object.type.userSelected";

		//Fixes
		public static final TokenClientParam IDENTIFIER = new TokenClientParam("object.identifier");
		/**
		 * Param types follow the identifier layout used for source and participant.userId.
		 */
		public static final StringClientParam IDENTIFIER_USE = new StringClientParam("object.identifier.use");
		public static final TokenClientParam IDENTIFIER_TYPE = new TokenClientParam("object.identifier.type");
		public static final TokenClientParam IDENTIFIER_TYPE_CODING = new TokenClientParam("object.identifier.type.coding");
		public static final UriClientParam IDENTIFIER_TYPE_CODING_SYSTEM = new UriClientParam("object.identifier.type.coding.system");
		public static final StringClientParam IDENTIFIER_TYPE_CODING_VERSION = new StringClientParam("object.identifier.type.coding.version");
		public static final StringClientParam IDENTIFIER_TYPE_CODING_CODE = new StringClientParam("object.identifier.type.coding.code");
		public static final StringClientParam IDENTIFIER_TYPE_CODING_DISPLAY = new StringClientParam("object.identifier.type.coding.display");
		public static final TokenClientParam IDENTIFIER_TYPE_CODING_USERSELECTED = new TokenClientParam("object.identifier.type.coding.userSelected");
		public static final StringClientParam IDENTIFIER_TYPE_TEXT = new StringClientParam("object.identifier.type.text");
		public static final UriClientParam IDENTIFIER_SYSTEM = new UriClientParam("object.identifier.system");
		public static final StringClientParam IDENTIFIER_VALUE = new StringClientParam("object.identifier.value");
		public static final DateClientParam IDENTIFIER_PERIOD = new DateClientParam("object.identifier.period");
		public static final DateClientParam IDENTIFIER_PERIOD_START = new DateClientParam("object-identifier-period-start");
		public static final DateClientParam IDENTIFIER_PERIOD_END = new DateClientParam("object-identifier-period-end");
		public static final FhirReferenceClientParam IDENTIFIER_ASSIGNER = new FhirReferenceClientParam("object.identifier.assigner");

		/**
		 * Type params follow the same coding scheme as Event: token, URI, then strings, then a
		 * token for userSelected.
		 */
		public static final TokenClientParam TYPE = new TokenClientParam("object.type");
		public static final UriClientParam TYPE_SYSTEM = new UriClientParam("object.type.system");
		public static final StringClientParam TYPE_VERSION = new StringClientParam("object.type.version");
		public static final StringClientParam TYPE_CODE = new StringClientParam("object.type.code");
		public static final StringClientParam TYPE_DISPLAY = new StringClientParam("object.type.display");
		public static final TokenClientParam TYPE_USERSELECTED = new TokenClientParam("object.type.userSelected");

		/**
		 * Delegates with null so an empty element is created.
		 */
		public ObjectElement() {
			this(null);
		}

		/**
		 * Swaps null for a new empty _ObjectElement; getObjects never reaches this for null
		 * entries, because it keeps those as null instead.
		 */
		public ObjectElement(AuthenticationAuditEventFHIR._ObjectElement theValue) {
			super(theValue == null ? new AuthenticationAuditEventFHIR._ObjectElement() : theValue );
		}

		/**
		 * AuditEvent.object.identifier
		 * Search: <b>AuditEvent-object-identifier</b>
		 * Suffix: <b>identifier</b> (Identifier)
		 */
		public Identifier getIdentifier() {
			// New Identifier wrapper on each call around the object's identifier element.
			return new Identifier(this.fhir._getIdentifier());
		}

		/**
		 * AuditEvent.object.identifier
		 * Search: <b>AuditEvent-object-identifier</b>
		 * Suffix: <b>identifier</b> (Identifier)
		 * @param theValue identifier
		 */
		public ObjectElement setIdentifier(Identifier theValue) {
			// Null clears the identifier; otherwise the Identifier's base element is stored and
			// this is returned.
			this.fhir._setIdentifier(theValue==null?null:theValue.getBaseDt());
			return this;
		}

		/**
		 * AuditEvent.object.type
		 * Search: <b>AuditEvent-object-type</b>
		 */
		public Coding<?> getType() {
			// Wraps the object type coding in a Coding typed to AuthenticationAuditEvent, matching
			// Event's coding getters.
			return new Coding<AuthenticationAuditEvent>(this.fhir._getType());
		}

	}

	/**
	 * Wraps a participant's network element: an address string and a type code bound to the
	 * network-type enum.
	 */
	public static class ParticipantNetwork extends DtWrapper<AuthenticationAuditEventFHIR._ParticipantNetwork> {

		//Fields for general use
		public static final String FIELD_ADDRESS = "address";
		public static final String FIELD_TYPE = "type";

		//Search param names
		@SearchParamDefinition(name="AuditEvent-participant-network-address", path="AuditEvent.participant.network.address")
		public static final String SP_ADDRESS = "participant.network.address";
		//network-type: http://hl7.org/fhir/ValueSet/network-type
		@SearchParamDefinition(name="AuditEvent-participant-network-type", path="AuditEvent.participant.network.type")
		public static final String SP_TYPE = "participant.network.type";

		/**
		 * Value set identifier for the network type, kept as a constant beside the search names.
		 */
		public static final String VS_TYPE = "http://hl7.org/fhir/ValueSet/network-type";

		//Fixes
		public static final StringClientParam ADDRESS = new StringClientParam("participant.network.address");
		/**
		 * Type is searched as a plain string, although getType returns an enum.
		 */
		public static final StringClientParam TYPE = new StringClientParam("participant.network.type");

		/**
		 * Delegates with null so an empty element is created.
		 */
		public ParticipantNetwork() {
			this(null);
		}

		/**
		 * Swaps null for a new empty _ParticipantNetwork element.
		 */
		public ParticipantNetwork(AuthenticationAuditEventFHIR._ParticipantNetwork theValue) {
			super(theValue == null ? new AuthenticationAuditEventFHIR._ParticipantNetwork() : theValue );
		}

		/**
		 * AuditEvent.participant.network.address
		 * Search: <b>AuditEvent-participant-network-address</b><br>
		 * Suffix: <b>address</b> (String)
		 */
		public String getAddress() {
			// Returns the address string from its StringDt.
			return this.fhir._getAddress().getValue();
		}

		/**
		 * AuditEvent.participant.network.address
		 * Search: <b>AuditEvent-participant-network-address</b><br>
		 * Suffix: <b>address</b> (String)
		 * @param theValue address
		 */
		public ParticipantNetwork setAddress(String theValue) {
			// Null clears the address; any other value is wrapped in a new StringDt.
			this.fhir._setAddress(theValue==null?null:new StringDt(theValue));
			return this;
		}

		/**
		 * - Wert fest: http://hl7.org/fhir/ValueSet/network-type
		 * AuditEvent.participant.network.type
		 * Search: <b>AuditEvent-participant-network-type</b>
		 */
		public AuditEventParticipantNetworkTypeEnum getType() {
			// An empty type code returns null instead of converting it; otherwise getValueAsEnum
			// gives the enum directly, with no cast needed here.
			if ( this.fhir._getType().isEmpty() ) return null;
			return this.fhir._getType().getValueAsEnum();
		}

	}

}
