/*
 * Wraps an audit-event FHIR resource object and exposes its event, participant, source and object
 * elements through typed getters and chainable setters that convert between wrapper objects and
 * the underlying FHIR elements. Construction either adopts a supplied resource or creates an empty
 * one, then checks or adds this class's profile on the resource metadata, so an instance that
 * leaves the constructor carries that profile; otherwise construction throws. Four nested wrapper
 * classes declare the search parameter names and client parameter objects for their element paths.
 * The outer class gathers these into one lazily built static map, guarded by a synchronized
 * getter, that turns a dotted path string into the client parameter used to build searches.
 */
package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.dstu2.valueset.AuditEventActionEnum;
import ca.uhn.fhir.model.dstu2.valueset.AuditEventOutcomeEnum;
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
import com.privivio.cura.services.api.resources.fhir.AuthorizationAuditEventFHIR;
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
 * <p>
 * AuthorizationAuditEvent Wrapper. The data wrapper object around an {@link AuthorizationAuditEventFHIR} audit event.
 * </p>
 * 
 * @see AuthorizationAuditEventFHIR
 * @see CuraOrganization
 * @see CuraCitizen
 */
public class AuthorizationAuditEvent extends FhirWrapper<AuthorizationAuditEventFHIR> {
	
	/**
	 * Identity string returned by getFhirId; together with FHIR_NAME and FHIR_PROFILE it answers
	 * the three identity overrides further down.
	 */
	public static final String FHIR_ID = "AuthorizationAuditEvent";
	/**
	 * Profile URI that registerProfile checks for or adds on the resource metadata. Changing this
	 * value makes resources already stamped with the old value fail construction with
	 * IllegalStateException.
	 */
	public static final String FHIR_PROFILE = "http://curafhir.dk/p/AuthorizationAuditEvent";
	/**
	 * Base resource type name returned by getFhirName, so this profiled resource is stored and
	 * searched as a plain audit event; it matches the resource prefix of the two Include
	 * specifications below.
	 */
	public static final String FHIR_NAME = "AuditEvent";
	
	/**
	 * Element names of the four top-level components, equal to the first segment of the search
	 * paths mapped in initClientParamMap.
	 */
	public static final String FIELD_EVENT = "event";
	public static final String FIELD_PARTICIPANT = "participant";
	public static final String FIELD_SOURCE = "source";
	public static final String FIELD_OBJECT = "object";
	
	/**
	 * Include specifications in the ResourceType:path form used by HAPI searches, asking that the
	 * resources referenced from participant.reference or object.reference come back together with
	 * the matching audit events.
	 */
	public static final Include INCLUDE_PARTICIPANT_REFERENCE = new Include("AuditEvent:participant.reference");
	public static final Include INCLUDE_OBJECT_REFERENCE = new Include("AuditEvent:object.reference");
	
	/**
	 * Delegates to the wrapping constructor with null, which takes the branch that creates a fresh
	 * empty resource.
	 */
	public AuthorizationAuditEvent() {
		this(null);
	}
	
	/**
	 * A null argument is replaced by a new empty resource before super runs, so the inherited fhir
	 * field has a resource to read. registerProfile must come after super because it reads that
	 * inherited field.
	 */
	public AuthorizationAuditEvent(final AuthorizationAuditEventFHIR fhir) {
		super(fhir == null ? new AuthorizationAuditEventFHIR() : fhir);
	
		// Register that this is our main profile
		registerProfile();
	}
	
	/**
	 * Ensures the resource carries this class's profile. With no profiles it adds
	 * getFhirProfile(); with some, one of them must equal it. Example: profiles [] become
	 * [FHIR_PROFILE]; [FHIR_PROFILE, X] pass unchanged; [X] alone throws IllegalStateException
	 * whose message lists [X]. Because getFhirProfile is an overridable instance method, a
	 * subclass override decides which URI is checked, even while this constructor is still
	 * running.
	 */
	private void registerProfile() {
		// Profiles are held as URI datatypes, so each is reduced to its string value first; the
		// contains test below then compares with exact String equality.
		final List<String> profiles = fhir.getMeta().getProfile().stream().map(u -> u.getValue()).collect(Collectors.toList());
		if (profiles.isEmpty()) {
			fhir.getMeta().addProfile(getFhirProfile());
		} else {
			if (!profiles.contains(getFhirProfile())) {
				throw new IllegalStateException("Main profile not among profiles " + profiles);
			}
		}
	}
	
	/**
	 * Builds a reference that points at this wrapper, typed to audit events so it can be passed
	 * wherever a Reference<AuthorizationAuditEvent> is expected.
	 */
	@Override
	public Reference<AuthorizationAuditEvent> getReference() {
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
	
	/**
	 * <p>
	 * The audited event.
	 * </p>
	 * 
	 * @return {@link Event} event
	 */
	public Event getEvent() {
		// Returns a new Event wrapper around whatever _getEvent yields, on every call; nothing is
		// cached here. If _getEvent yields null, Event's constructor substitutes a detached empty
		// element, so the getter never returns null. Edits to that substitute reach the resource
		// only once it is passed to setEvent.
		return new Event(fhir._getEvent());
	}
	
	/**
	 * <p>
	 * The audited event.
	 * </p>
	 * 
	 * @param {@link Event} theValue
	 * @return {@link AuthorizationAuditEvent} event
	 */
	public AuthorizationAuditEvent setEvent(final Event theValue) {
		// Stores the element held by the wrapper (getBaseDt), not the wrapper itself. Passing null
		// hands null to _setEvent and so clears the event. Returns this so that setters can be
		// chained.
		fhir._setEvent(theValue == null ? null : theValue.getBaseDt());
		return this;
	}
	
	/**
	 * <p>
	 * Indicates who or what performed the event.
	 * </p>
	 * 
	 * @return {@link Participant} participant
	 */
	public Participant getParticipant() {
		// Same pattern as getEvent: a new Participant on each call, and a detached empty element
		// if the resource has none.
		return new Participant(fhir._getParticipant());
	}
	
	/**
	 * <p>
	 * Indicates who or what performed the event.
	 * </p>
	 * 
	 * @param {@link Participant} theValue
	 * @return {@link AuthorizationAuditEvent} participant
	 */
	public AuthorizationAuditEvent setParticipant(final Participant theValue) {
		// Stores the participant's base element; null clears it. Returns this for chaining.
		fhir._setParticipant(theValue == null ? null : theValue.getBaseDt());
		return this;
	}
	
	/**
	 * <p>
	 * The system that is reporting the event.
	 * </p>
	 * 
	 * @return {@link Source} source
	 */
	public Source getSource() {
		// New Source wrapper on each call; a missing source gives a detached empty element rather
		// than null.
		return new Source(fhir._getSource());
	}
	
	/**
	 * <p>
	 * The system that is reporting the event.
	 * </p>
	 * 
	 * @param {@link Source} theValue
	 * @return {@link AuthorizationAuditEvent} source
	 */
	public AuthorizationAuditEvent setSource(final Source theValue) {
		// Stores the source's base element; null clears it. Returns this for chaining.
		fhir._setSource(theValue == null ? null : theValue.getBaseDt());
		return this;
	}
	
	/**
	 * <p>
	 * Specific instances of resources (e.g. Patient, Encounter, etc.) involved in the event with descriptive information about them.
	 * </p>
	 * 
	 * @return {@link List<ObjectElement>} _objects
	 */
	public List<ObjectElement> getObjects() {
		// Builds a fresh list on each call, wrapping each stored object element in its own
		// ObjectElement and keeping the stored order. Example: stored [a, b] yields
		// [ObjectElement(a), ObjectElement(b)].
		final List<AuthorizationAuditEventFHIR._ObjectElement> internal = fhir._getObject();
		final List<ObjectElement> external = new ArrayList<>();
		for (final AuthorizationAuditEventFHIR._ObjectElement o : internal) {
			// A null slot stays null instead of being wrapped. ObjectElement's constructor would
			// otherwise swap in a new empty element and hide that the slot was empty.
			external.add(o == null ? null : new ObjectElement(o));
		}
		// The returned view rejects add, remove and set with UnsupportedOperationException, so
		// callers change the object list through setObjects or addObject instead.
		return Collections.unmodifiableList(external);
	}
	
	/**
	 * <p>
	 * Specific instances of resources (e.g. Patient, Encounter, etc.) involved in the event with descriptive information about them.
	 * </p>
	 * 
	 * @param {@link List<ObjectElement>} _objects
	 * @return {@link AuthorizationAuditEvent} _objects
	 */
	public AuthorizationAuditEvent setObjects(final List<ObjectElement> curaList) {
		// Null clears the objects by passing null to the resource. The early return keeps the loop
		// below from iterating over a null list.
		if (curaList == null) {
			this.fhir._setObject(null);
			return this;
		}
		
		// Unwraps each wrapper to its base element in the same order and keeps null entries as
		// null. Example: [w1, null, w2] is stored as [base of w1, null, base of w2].
		final List<AuthorizationAuditEventFHIR._ObjectElement> internalList = new ArrayList<>();
		for (final ObjectElement curaObj : curaList) {
			internalList.add(curaObj == null ? null : curaObj.getBaseDt());
		}
		
		// The new list replaces the stored one as a whole; earlier objects that are not in
		// curaList are dropped, not merged.
		this.fhir._setObject(internalList);
		return this;
	}
	
	/**
	 * <p>
	 * Specific instances of resources (e.g. Patient, Encounter, etc.) involved in the event with descriptive information about them.
	 * </p>
	 * 
	 * @param {@link ObjectElement} _objects
	 * @return {@link AuthorizationAuditEvent} _objects
	 */
	public AuthorizationAuditEvent addObject(final ObjectElement curaObj) {
		// Appends directly to the list returned by _getObject instead of building a new list as
		// setObjects does. A null argument appends a null entry, which getObjects later returns as
		// null.
		fhir._getObject().add(curaObj == null ? null : curaObj.getBaseDt());
		return this;
	}
	
	/**
	 * <p>
	 * Specific instances of resources (e.g. Patient, Encounter, etc.) involved in the event with descriptive information about them.
	 * </p>
	 * 
	 * @return {@link ObjectElement} _objects
	 */
	public ObjectElement addObject() {
		// Creates an element with a new empty base, appends it, then returns it so the caller can
		// fill in identifier, reference or security label after the call. Each call adds one more
		// entry, even if it is never filled.
		final ObjectElement curaObj = new ObjectElement();
		this.addObject(curaObj);
		return curaObj;
	}
	
	/**
	 * Delegates to the resource object, which resolves the search parameter against its own
	 * fields; this wrapper adds no logic of its own.
	 */
	@Override
	public List<String> getFieldValuesForSearchParam(final String searchParam) {
		return ((AuthorizationAuditEventFHIR) fhir).getFieldValuesForSearchParam(searchParam);
	}
	
	/**
	 * Shared lookup from a search parameter path to its client parameter object. It stays null
	 * until getClientParamMap builds it on first use, and is then kept for the life of the class.
	 */
	private static Map<String, IParam> clientParamMap;
	
	/**
	 * Fills the map with one entry per listed searchable path: the resource id first, then the
	 * event, participant, source and object paths, each mapped to a client parameter declared by
	 * the matching nested class. Only getClientParamMap calls this, and it does so while holding
	 * the class lock.
	 */
	private static void initClientParamMap() {
		// The field is assigned before the puts, so only the synchronized getter stops other
		// threads from seeing a half-filled map. Any new caller of this method must hold the same
		// lock.
		clientParamMap = new HashMap<>();
		
		// Resource id search uses RES_ID, which is declared outside this class and reached through
		// inheritance.
		clientParamMap.put("_id", RES_ID);
		
		// Event keys are written out as literals equal to the Event SP_ values rather than
		// referring to those constants. Changing an SP_ value therefore also requires changing the
		// key here.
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
		clientParamMap.put("event.action", Event.ACTION);
		clientParamMap.put("event.dateTime", Event.DATETIME);
		clientParamMap.put("event.outcome", Event.OUTCOME);
		clientParamMap.put("event.outcomeDesc", Event.OUTCOMEDESC);
		
		// Participant keys follow the same dotted-path scheme. Requestor maps to a token
		// parameter, the search type for its boolean element.
		clientParamMap.put("participant.reference", Participant.REFERENCE);
		clientParamMap.put("participant.userId", Participant.USERID);
		clientParamMap.put("participant.userId.use", Participant.USERID_USE);
		clientParamMap.put("participant.userId.type", Participant.USERID_TYPE);
		clientParamMap.put("participant.userId.type.coding", Participant.USERID_TYPE_CODING);
		clientParamMap.put("participant.userId.type.coding.system",
				Participant.USERID_TYPE_CODING_SYSTEM);
		clientParamMap.put("participant.userId.type.coding.version",
				Participant.USERID_TYPE_CODING_VERSION);
		clientParamMap.put("participant.userId.type.coding.code",
				Participant.USERID_TYPE_CODING_CODE);
		clientParamMap.put("participant.userId.type.coding.display",
				Participant.USERID_TYPE_CODING_DISPLAY);
		clientParamMap.put("participant.userId.type.coding.userSelected",
				Participant.USERID_TYPE_CODING_USERSELECTED);
		clientParamMap.put("participant.userId.type.text", Participant.USERID_TYPE_TEXT);
		clientParamMap.put("participant.userId.system", Participant.USERID_SYSTEM);
		clientParamMap.put("participant.userId.value", Participant.USERID_VALUE);
		clientParamMap.put("participant.userId.period", Participant.USERID_PERIOD);
		// Unlike the neighbouring entries, the period start and end keys come from the constants,
		// whose values use hyphens (participant-userId-period-start). Lookups for these two must
		// use the hyphenated form, while participant.userId.period itself stays dotted.
		clientParamMap.put(Participant.SP_USERID_PERIOD_START, Participant.USERID_PERIOD_START);
		clientParamMap.put(Participant.SP_USERID_PERIOD_END, Participant.USERID_PERIOD_END);
		clientParamMap.put("participant.userId.assigner", Participant.USERID_ASSIGNER);
		clientParamMap.put("participant.requestor", Participant.REQUESTOR);
		
		clientParamMap.put("source.identifier", Source.IDENTIFIER);
		clientParamMap.put("source.identifier.use", Source.IDENTIFIER_USE);
		clientParamMap.put("source.identifier.type", Source.IDENTIFIER_TYPE);
		clientParamMap.put("source.identifier.type.coding",
				Source.IDENTIFIER_TYPE_CODING);
		clientParamMap.put("source.identifier.type.coding.system",
				Source.IDENTIFIER_TYPE_CODING_SYSTEM);
		clientParamMap.put("source.identifier.type.coding.version",
				Source.IDENTIFIER_TYPE_CODING_VERSION);
		clientParamMap.put("source.identifier.type.coding.code",
				Source.IDENTIFIER_TYPE_CODING_CODE);
		clientParamMap.put("source.identifier.type.coding.display",
				Source.IDENTIFIER_TYPE_CODING_DISPLAY);
		clientParamMap.put("source.identifier.type.coding.userSelected",
				Source.IDENTIFIER_TYPE_CODING_USERSELECTED);
		clientParamMap.put("source.identifier.type.text",
				Source.IDENTIFIER_TYPE_TEXT);
		clientParamMap.put("source.identifier.system", Source.IDENTIFIER_SYSTEM);
		clientParamMap.put("source.identifier.value", Source.IDENTIFIER_VALUE);
		clientParamMap.put("source.identifier.period", Source.IDENTIFIER_PERIOD);
		// Source identifier period bounds are keyed by their hyphenated constant values, in the
		// same way as the participant ones.
		clientParamMap.put(Source.SP_IDENTIFIER_PERIOD_START, Source.IDENTIFIER_PERIOD_START);
		clientParamMap.put(Source.SP_IDENTIFIER_PERIOD_END, Source.IDENTIFIER_PERIOD_END);
		clientParamMap.put("source.identifier.assigner", Source.IDENTIFIER_ASSIGNER);
		
		// Object keys cover the identifier, reference, type and securityLabel paths. The
		// identifier entries mirror the source identifier ones with an object prefix.
		clientParamMap.put("object.identifier", ObjectElement.IDENTIFIER);
		clientParamMap.put("object.identifier.use",
				ObjectElement.IDENTIFIER_USE);
		clientParamMap.put("object.identifier.type",
				ObjectElement.IDENTIFIER_TYPE);
		clientParamMap.put("object.identifier.type.coding",
				ObjectElement.IDENTIFIER_TYPE_CODING);
		clientParamMap.put(
				"object.identifier.type.coding.system",
				ObjectElement.IDENTIFIER_TYPE_CODING_SYSTEM);
		clientParamMap.put(
				"object.identifier.type.coding.version",
				ObjectElement.IDENTIFIER_TYPE_CODING_VERSION);
		clientParamMap.put(
				"object.identifier.type.coding.code",
				ObjectElement.IDENTIFIER_TYPE_CODING_CODE);
		clientParamMap.put(
				"object.identifier.type.coding.display",
				ObjectElement.IDENTIFIER_TYPE_CODING_DISPLAY);
		clientParamMap.put(
				"object.identifier.type.coding.userSelected",
				ObjectElement.IDENTIFIER_TYPE_CODING_USERSELECTED);
		clientParamMap.put(
				"object.identifier.type.text",
				ObjectElement.IDENTIFIER_TYPE_TEXT);
		clientParamMap.put("object.identifier.system", ObjectElement.IDENTIFIER_SYSTEM);
		clientParamMap.put("object.identifier.value", ObjectElement.IDENTIFIER_VALUE);
		clientParamMap.put("object.identifier.period", ObjectElement.IDENTIFIER_PERIOD);
		// Hyphenated keys again, taken from the ObjectElement constants for the period bounds.
		clientParamMap.put(ObjectElement.SP_IDENTIFIER_PERIOD_START, ObjectElement.IDENTIFIER_PERIOD_START);
		clientParamMap.put(ObjectElement.SP_IDENTIFIER_PERIOD_END, ObjectElement.IDENTIFIER_PERIOD_END);
		clientParamMap.put("object.identifier.assigner",
				ObjectElement.IDENTIFIER_ASSIGNER);
		// The object reference resolves to a FhirReferenceClientParam, the same parameter type
		// used for the assigner paths.
		clientParamMap.put("object.reference", ObjectElement.REFERENCE);
		clientParamMap.put("object.type", ObjectElement.TYPE);
		clientParamMap.put("object.type.system", ObjectElement.TYPE_SYSTEM);
		clientParamMap.put("object.type.version", ObjectElement.TYPE_VERSION);
		clientParamMap.put("object.type.code", ObjectElement.TYPE_CODE);
		clientParamMap.put("object.type.display", ObjectElement.TYPE_DISPLAY);
		clientParamMap.put("object.type.userSelected", ObjectElement.TYPE_USERSELECTED);
		clientParamMap.put("object.securityLabel", ObjectElement.SECURITYLABEL);
		clientParamMap.put("object.securityLabel.system",
				ObjectElement.SECURITYLABEL_SYSTEM);
		clientParamMap.put("object.securityLabel.version",
				ObjectElement.SECURITYLABEL_VERSION);
		clientParamMap.put("object.securityLabel.code", ObjectElement.SECURITYLABEL_CODE);
		clientParamMap.put("object.securityLabel.display",
				ObjectElement.SECURITYLABEL_DISPLAY);
		clientParamMap.put("object.securityLabel.userSelected",
				ObjectElement.SECURITYLABEL_USERSELECTED);
	}
	
	/**
	 * Builds the map on the first call and reuses it afterwards. The method is synchronized on the
	 * class, so concurrent first calls build it only once and no caller reads it while it is half
	 * filled.
	 */
	public static synchronized Map<String, IParam> getClientParamMap() {
		if (clientParamMap == null) {
			initClientParamMap();
		}
		// Each call returns a new read-only view over the one shared map, so callers cannot add or
		// replace entries.
		return Collections.unmodifiableMap(clientParamMap);
	}
	
	/**
	 * Looks the name up in the shared map. An unknown name returns null, as HashMap.get does, so
	 * callers need to check the result before building a search with it.
	 */
	@Override
	public IParam getClientParam(final String searchParam) {
		return getClientParamMap().get(searchParam);
	}
	
	/**
	 * <p>
	 * Specific instances of data or objects that have been accessed.
	 * </p>
	 * 
	 */
	public static class ObjectElement extends DtWrapper<AuthorizationAuditEventFHIR._ObjectElement> {
		
		/**
		 * Element names within an object entry, equal to the segment after object in the search
		 * paths below.
		 */
		public static final String FIELD_IDENTIFIER = "identifier";
		public static final String FIELD_REFERENCE = "reference";
		public static final String FIELD_TYPE = "type";
		public static final String FIELD_SECURITYLABEL = "securityLabel";
		
		/**
		 * Each SP_ constant pairs a HAPI search parameter definition (a hyphenated name plus the
		 * resource path) with the dotted string that names the client parameter and is used as the
		 * key in the outer map.
		 */
		@SearchParamDefinition(name = "AuditEvent-object-identifier", path = "AuditEvent.object.identifier")
		public static final String SP_IDENTIFIER = "object.identifier";
		
		@SearchParamDefinition(name = "AuditEvent-object-identifier-use", path = "AuditEvent.object.identifier.use")
		public static final String SP_IDENTIFIER_USE = "object.identifier.use";
		
		@SearchParamDefinition(name = "AuditEvent-object-identifier-type", path = "AuditEvent.object.identifier.type")
		public static final String SP_IDENTIFIER_TYPE = "object.identifier.type";
		
		@SearchParamDefinition(name = "AuditEvent-object-identifier-type-coding", path = "AuditEvent.object.identifier.type.coding")
		public static final String SP_IDENTIFIER_TYPE_CODING = "object.identifier.type.coding";
		
		@SearchParamDefinition(name = "AuditEvent-object-identifier-type-coding-system", path = "AuditEvent.object.identifier.type.coding.system")
		public static final String SP_IDENTIFIER_TYPE_CODING_SYSTEM = "object.identifier.type.coding.system";
		
		@SearchParamDefinition(name = "AuditEvent-object-identifier-type-coding-version", path = "AuditEvent.object.identifier.type.coding.version")
		public static final String SP_IDENTIFIER_TYPE_CODING_VERSION = "object.identifier.type.coding.version";
		
		@SearchParamDefinition(name = "AuditEvent-object-identifier-type-coding-code", path = "AuditEvent.object.identifier.type.coding.code")
		public static final String SP_IDENTIFIER_TYPE_CODING_CODE = "object.identifier.type.coding.code";
		
		@SearchParamDefinition(name = "AuditEvent-object-identifier-type-coding-display", path = "AuditEvent.object.identifier.type.coding.display")
		public static final String SP_IDENTIFIER_TYPE_CODING_DISPLAY = "object.identifier.type.coding.display";
		
		@SearchParamDefinition(name = "AuditEvent-object-identifier-type-coding-userSelected", path = "AuditEvent.object.identifier.type.coding.userSelected")
		public static final String SP_IDENTIFIER_TYPE_CODING_USERSELECTED = "object.identifier.type.coding.userSelected";
		
		@SearchParamDefinition(name = "AuditEvent-object-identifier-type-text", path = "AuditEvent.object.identifier.type.text")
		public static final String SP_IDENTIFIER_TYPE_TEXT = "object.identifier.type.text";
		
		@SearchParamDefinition(name = "AuditEvent-object-identifier-system", path = "AuditEvent.object.identifier.system")
		public static final String SP_IDENTIFIER_SYSTEM = "object.identifier.system";
		
		@SearchParamDefinition(name = "AuditEvent-object-identifier-value", path = "AuditEvent.object.identifier.value")
		public static final String SP_IDENTIFIER_VALUE = "object.identifier.value";
		
		@SearchParamDefinition(name = "AuditEvent-object-identifier-period", path = "AuditEvent.object.identifier.period")
		public static final String SP_IDENTIFIER_PERIOD = "object.identifier.period";
		
		/**
		 * The period start and end values are hyphenated instead of dotted like their siblings,
		 * and the outer map is keyed by these values.
		 */
		@SearchParamDefinition(name = "AuditEvent-object-identifier-period-start", path = "AuditEvent.object.identifier.period.start")
		public static final String SP_IDENTIFIER_PERIOD_START = "object-identifier-period-start";
		
		@SearchParamDefinition(name = "AuditEvent-object-identifier-period-end", path = "AuditEvent.object.identifier.period.end")
		public static final String SP_IDENTIFIER_PERIOD_END = "object-identifier-period-end";
		
		@SearchParamDefinition(name = "AuditEvent-object-identifier-assigner", path = "AuditEvent.object.identifier.assigner")
		public static final String SP_IDENTIFIER_ASSIGNER = "object.identifier.assigner";
		
		@SearchParamDefinition(name = "AuditEvent-object-reference", path = "AuditEvent.object.reference")
		public static final String SP_REFERENCE = "object.reference";
		
		@SearchParamDefinition(name = "AuditEvent-object-type", path = "AuditEvent.object.type")
		public static final String SP_TYPE = "object.type";
		
		@SearchParamDefinition(name = "AuditEvent-object-type-system", path = "AuditEvent.object.type.system")
		public static final String SP_TYPE_SYSTEM = "object.type.system";
		
		@SearchParamDefinition(name = "AuditEvent-object-type-version", path = "AuditEvent.object.type.version")
		public static final String SP_TYPE_VERSION = "object.type.version";
		
		@SearchParamDefinition(name = "AuditEvent-object-type-code", path = "AuditEvent.object.type.code")
		public static final String SP_TYPE_CODE = "object.type.code";
		
		@SearchParamDefinition(name = "AuditEvent-object-type-display", path = "AuditEvent.object.type.display")
		public static final String SP_TYPE_DISPLAY = "object.type.display";
		
		@SearchParamDefinition(name = "AuditEvent-object-type-userSelected", path = "AuditEvent.object.type.userSelected")
		public static final String SP_TYPE_USERSELECTED = "object.type.userSelected";
		
		@SearchParamDefinition(name = "AuditEvent-object-securityLabel", path = "AuditEvent.object.securityLabel")
		public static final String SP_SECURITYLABEL = "object.securityLabel";
		
		@SearchParamDefinition(name = "AuditEvent-object-securityLabel-system", path = "AuditEvent.object.securityLabel.system")
		public static final String SP_SECURITYLABEL_SYSTEM = "object.securityLabel.system";
		
		@SearchParamDefinition(name = "AuditEvent-object-securityLabel-version", path = "AuditEvent.object.securityLabel.version")
		public static final String SP_SECURITYLABEL_VERSION = "object.securityLabel.version";
		
		@SearchParamDefinition(name = "AuditEvent-object-securityLabel-code", path = "AuditEvent.object.securityLabel.code")
		public static final String SP_SECURITYLABEL_CODE = "object.securityLabel.code";
		
		@SearchParamDefinition(name = "AuditEvent-object-securityLabel-display", path = "AuditEvent.object.securityLabel.display")
		public static final String SP_SECURITYLABEL_DISPLAY = "object.securityLabel.display";
		
		@SearchParamDefinition(name = "AuditEvent-object-securityLabel-userSelected", path = "AuditEvent.object.securityLabel.userSelected")
		public static final String SP_SECURITYLABEL_USERSELECTED = "object.securityLabel.userSelected";
		
		/**
		 * Client parameter objects named by the SP_ strings. Codings, identifiers and flags use
		 * tokens, system paths use URIs, periods use dates, and use, version, code, display, text
		 * and value use strings.
		 */
		public static final TokenClientParam IDENTIFIER = new TokenClientParam(SP_IDENTIFIER);
		public static final StringClientParam IDENTIFIER_USE = new StringClientParam(SP_IDENTIFIER_USE);
		public static final TokenClientParam IDENTIFIER_TYPE = new TokenClientParam(SP_IDENTIFIER_TYPE);
		public static final TokenClientParam IDENTIFIER_TYPE_CODING = new TokenClientParam(SP_IDENTIFIER_TYPE_CODING);
		public static final UriClientParam IDENTIFIER_TYPE_CODING_SYSTEM = new UriClientParam(SP_IDENTIFIER_TYPE_CODING_SYSTEM);
		public static final StringClientParam IDENTIFIER_TYPE_CODING_VERSION = new StringClientParam(SP_IDENTIFIER_TYPE_CODING_VERSION);
		public static final StringClientParam IDENTIFIER_TYPE_CODING_CODE = new StringClientParam(SP_IDENTIFIER_TYPE_CODING_CODE);
		public static final StringClientParam IDENTIFIER_TYPE_CODING_DISPLAY = new StringClientParam(SP_IDENTIFIER_TYPE_CODING_DISPLAY);
		public static final TokenClientParam IDENTIFIER_TYPE_CODING_USERSELECTED = new TokenClientParam(SP_IDENTIFIER_TYPE_CODING_USERSELECTED);
		public static final StringClientParam IDENTIFIER_TYPE_TEXT = new StringClientParam(SP_IDENTIFIER_TYPE_TEXT);
		public static final UriClientParam IDENTIFIER_SYSTEM = new UriClientParam(SP_IDENTIFIER_SYSTEM);
		public static final StringClientParam IDENTIFIER_VALUE = new StringClientParam(SP_IDENTIFIER_VALUE);
		public static final DateClientParam IDENTIFIER_PERIOD = new DateClientParam(SP_IDENTIFIER_PERIOD);
		public static final DateClientParam IDENTIFIER_PERIOD_START = new DateClientParam(SP_IDENTIFIER_PERIOD_START);
		public static final DateClientParam IDENTIFIER_PERIOD_END = new DateClientParam(SP_IDENTIFIER_PERIOD_END);
		/**
		 * Reference-typed parameter for the identifier assigner, like the reference search
		 * declared next.
		 */
		public static final FhirReferenceClientParam IDENTIFIER_ASSIGNER = new FhirReferenceClientParam(SP_IDENTIFIER_ASSIGNER);
		/**
		 * Search on the object's reference, registered in the outer map under object.reference,
		 * the same path that INCLUDE_OBJECT_REFERENCE names.
		 */
		public static final FhirReferenceClientParam REFERENCE = new FhirReferenceClientParam(SP_REFERENCE);
		public static final TokenClientParam TYPE = new TokenClientParam(SP_TYPE);
		public static final UriClientParam TYPE_SYSTEM = new UriClientParam(SP_TYPE_SYSTEM);
		public static final StringClientParam TYPE_VERSION = new StringClientParam(SP_TYPE_VERSION);
		public static final StringClientParam TYPE_CODE = new StringClientParam(SP_TYPE_CODE);
		public static final StringClientParam TYPE_DISPLAY = new StringClientParam(SP_TYPE_DISPLAY);
		public static final TokenClientParam TYPE_USERSELECTED = new TokenClientParam(SP_TYPE_USERSELECTED);
		public static final TokenClientParam SECURITYLABEL = new TokenClientParam(SP_SECURITYLABEL);
		public static final UriClientParam SECURITYLABEL_SYSTEM = new UriClientParam(SP_SECURITYLABEL_SYSTEM);
		public static final StringClientParam SECURITYLABEL_VERSION = new StringClientParam(SP_SECURITYLABEL_VERSION);
		public static final StringClientParam SECURITYLABEL_CODE = new StringClientParam(SP_SECURITYLABEL_CODE);
		public static final StringClientParam SECURITYLABEL_DISPLAY = new StringClientParam(SP_SECURITYLABEL_DISPLAY);
		public static final TokenClientParam SECURITYLABEL_USERSELECTED = new TokenClientParam(SP_SECURITYLABEL_USERSELECTED);
		
		/**
		 * Starts with a new empty element that is not attached to any resource; it is stored only
		 * when passed to addObject or setObjects.
		 */
		public ObjectElement() {
			this(null);
		}
		
		/**
		 * Null is replaced with a new empty element, so the wrapper always has a base element to
		 * read and write.
		 */
		public ObjectElement(final AuthorizationAuditEventFHIR._ObjectElement fhir) {
			super(fhir == null ? new AuthorizationAuditEventFHIR._ObjectElement() : fhir);
		}
		
		/**
		 * <p>
		 * Identifies a specific instance of the participant object. The reference should always be version specific.
		 * </p>
		 * 
		 * @return {@link Identifier} identifier
		 */
		public Identifier getIdentifier() {
			// Returns a new Identifier wrapper around whatever _getIdentifier yields, on every
			// call.
			return new Identifier(fhir._getIdentifier());
		}
		
		/**
		 * <p>
		 * Identifies a specific instance of the participant object. The reference should always be version specific.
		 * </p>
		 * 
		 * @param {@link Identifier} theValue
		 * @return {@link ObjectElement} identifier
		 */
		public ObjectElement setIdentifier(final Identifier theValue) {
			// Stores the identifier's base element; null clears it. Returns this for chaining.
			fhir._setIdentifier(theValue == null ? null : theValue.getBaseDt());
			return this;
		}
		
		/**
		 * <p>
		 * Identifies a specific instance of the participant object. The reference should always be version specific.
		 * </p>
		 * 
		 * @return {@link Reference} reference
		 */
		public Reference getReference() {
			// Returns an untyped Reference, because the target may be a citizen, an organization
			// or any resource stored through setReference.
			return new Reference<>(fhir._getReference());
		}
		
		/**
		 * <p>
		 * Identifies a specific instance of the participant object. The reference should always be version specific.
		 * </p>
		 * 
		 * @param {@link Reference} theValue
		 * @return {@link ObjectElement} reference
		 */
		public ObjectElement setReferenceAsCitizen(final Reference<CuraCitizen> theValue) {
			// Typed variant for a citizen target. The stored value is the same as setReference
			// would store; the generic parameter only limits what callers can pass at compile
			// time.
			fhir._setReference(theValue == null ? null : theValue.getBaseDt());
			return this;
		}
		
		/**
		 * <p>
		 * Identifies a specific instance of the participant object. The reference should always be version specific.
		 * </p>
		 * 
		 * @param {@link Reference} theValue
		 * @return {@link ObjectElement} reference
		 */
		public ObjectElement setReferenceAsOrganization(final Reference<CuraOrganization> theValue) {
			// Organization counterpart of setReferenceAsCitizen, storing the base element the same
			// way.
			fhir._setReference(theValue == null ? null : theValue.getBaseDt());
			return this;
		}
		
		/**
		 * Untyped setter that accepts a reference to any resource; null clears the element.
		 */
		public ObjectElement setReference(final Reference theValue) {
			fhir._setReference(theValue == null ? null : theValue.getBaseDt());
			return this;
		}
		
		/**
		 * <p>
		 * The type of the object that was involved in this audit event.
		 * </p>
		 * 
		 * @return {@link Coding} type
		 */
		public Coding getType() {
			// Returns a new Coding wrapper around the type element on each call.
			return new Coding<>(fhir._getType());
		}
		
		/**
		 * <p>
		 * Security label of the object.
		 * </p>
		 * 
		 * @return {@link Coding} securityLabel
		 */
		public Coding getSecurityLabel() {
			// Wraps the security label on each read. setSecurityLabel below replaces the whole
			// element with the base of another Coding.
			return new Coding<>(fhir._getSecurityLabel());
		}
		
		/**
		 * <p>
		 * Security label of the object.
		 * </p>
		 * 
		 * @param {@link Coding} theValue
		 * @return {@link ObjectElement} securityLabel
		 */
		public ObjectElement setSecurityLabel(final Coding theValue) {
			// Stores the coding's base element; null removes the label. Returns this for chaining.
			fhir._setSecurityLabel(theValue == null ? null : theValue.getBaseDt());
			return this;
		}
		
	}
	
	/**
	 * <p>
	 * The system that is reporting the event.
	 * </p>
	 * 
	 */
	public static class Source extends DtWrapper<AuthorizationAuditEventFHIR._Source> {
		
		/**
		 * Element name of the one component that Source exposes.
		 */
		public static final String FIELD_IDENTIFIER = "identifier";
		
		/**
		 * Search definitions for the source identifier paths, using the same scheme as
		 * ObjectElement: a hyphenated HAPI name and a dotted client name.
		 */
		@SearchParamDefinition(name = "AuditEvent-source-identifier", path = "AuditEvent.source.identifier")
		public static final String SP_IDENTIFIER = "source.identifier";
		
		@SearchParamDefinition(name = "AuditEvent-source-identifier-use", path = "AuditEvent.source.identifier.use")
		public static final String SP_IDENTIFIER_USE = "source.identifier.use";
		
		@SearchParamDefinition(name = "AuditEvent-source-identifier-type", path = "AuditEvent.source.identifier.type")
		public static final String SP_IDENTIFIER_TYPE = "source.identifier.type";
		
		@SearchParamDefinition(name = "AuditEvent-source-identifier-type-coding", path = "AuditEvent.source.identifier.type.coding")
		public static final String SP_IDENTIFIER_TYPE_CODING = "source.identifier.type.coding";
		
		@SearchParamDefinition(name = "AuditEvent-source-identifier-type-coding-system", path = "AuditEvent.source.identifier.type.coding.system")
		public static final String SP_IDENTIFIER_TYPE_CODING_SYSTEM = "source.identifier.type.coding.system";
		
		@SearchParamDefinition(name = "AuditEvent-source-identifier-type-coding-version", path = "AuditEvent.source.identifier.type.coding.version")
		public static final String SP_IDENTIFIER_TYPE_CODING_VERSION = "source.identifier.type.coding.version";
		
		@SearchParamDefinition(name = "AuditEvent-source-identifier-type-coding-code", path = "AuditEvent.source.identifier.type.coding.code")
		public static final String SP_IDENTIFIER_TYPE_CODING_CODE = "source.identifier.type.coding.code";
		
		@SearchParamDefinition(name = "AuditEvent-source-identifier-type-coding-display", path = "AuditEvent.source.identifier.type.coding.display")
		public static final String SP_IDENTIFIER_TYPE_CODING_DISPLAY = "source.identifier.type.coding.display";
		
		@SearchParamDefinition(name = "AuditEvent-source-identifier-type-coding-userSelected", path = "AuditEvent.source.identifier.type.coding.userSelected")
		public static final String SP_IDENTIFIER_TYPE_CODING_USERSELECTED = "source.identifier.type.coding.userSelected";
		
		@SearchParamDefinition(name = "AuditEvent-source-identifier-type-text", path = "AuditEvent.source.identifier.type.text")
		public static final String SP_IDENTIFIER_TYPE_TEXT = "source.identifier.type.text";
		
		@SearchParamDefinition(name = "AuditEvent-source-identifier-system", path = "AuditEvent.source.identifier.system")
		public static final String SP_IDENTIFIER_SYSTEM = "source.identifier.system";
		
		@SearchParamDefinition(name = "AuditEvent-source-identifier-value", path = "AuditEvent.source.identifier.value")
		public static final String SP_IDENTIFIER_VALUE = "source.identifier.value";
		
		@SearchParamDefinition(name = "AuditEvent-source-identifier-period", path = "AuditEvent.source.identifier.period")
		public static final String SP_IDENTIFIER_PERIOD = "source.identifier.period";
		
		/**
		 * Hyphenated like the object counterparts, and used in that form as keys in the outer map.
		 */
		@SearchParamDefinition(name = "AuditEvent-source-identifier-period-start", path = "AuditEvent.source.identifier.period.start")
		public static final String SP_IDENTIFIER_PERIOD_START = "source-identifier-period-start";
		
		@SearchParamDefinition(name = "AuditEvent-source-identifier-period-end", path = "AuditEvent.source.identifier.period.end")
		public static final String SP_IDENTIFIER_PERIOD_END = "source-identifier-period-end";
		
		@SearchParamDefinition(name = "AuditEvent-source-identifier-assigner", path = "AuditEvent.source.identifier.assigner")
		public static final String SP_IDENTIFIER_ASSIGNER = "source.identifier.assigner";
		
		/**
		 * Client parameters for the source identifier paths, typed the same way as the object
		 * identifier ones.
		 */
		public static final TokenClientParam IDENTIFIER = new TokenClientParam(SP_IDENTIFIER);
		public static final StringClientParam IDENTIFIER_USE = new StringClientParam(SP_IDENTIFIER_USE);
		public static final TokenClientParam IDENTIFIER_TYPE = new TokenClientParam(SP_IDENTIFIER_TYPE);
		public static final TokenClientParam IDENTIFIER_TYPE_CODING = new TokenClientParam(SP_IDENTIFIER_TYPE_CODING);
		public static final UriClientParam IDENTIFIER_TYPE_CODING_SYSTEM = new UriClientParam(SP_IDENTIFIER_TYPE_CODING_SYSTEM);
		public static final StringClientParam IDENTIFIER_TYPE_CODING_VERSION = new StringClientParam(SP_IDENTIFIER_TYPE_CODING_VERSION);
		public static final StringClientParam IDENTIFIER_TYPE_CODING_CODE = new StringClientParam(SP_IDENTIFIER_TYPE_CODING_CODE);
		public static final StringClientParam IDENTIFIER_TYPE_CODING_DISPLAY = new StringClientParam(SP_IDENTIFIER_TYPE_CODING_DISPLAY);
		public static final TokenClientParam IDENTIFIER_TYPE_CODING_USERSELECTED = new TokenClientParam(SP_IDENTIFIER_TYPE_CODING_USERSELECTED);
		public static final StringClientParam IDENTIFIER_TYPE_TEXT = new StringClientParam(SP_IDENTIFIER_TYPE_TEXT);
		public static final UriClientParam IDENTIFIER_SYSTEM = new UriClientParam(SP_IDENTIFIER_SYSTEM);
		public static final StringClientParam IDENTIFIER_VALUE = new StringClientParam(SP_IDENTIFIER_VALUE);
		public static final DateClientParam IDENTIFIER_PERIOD = new DateClientParam(SP_IDENTIFIER_PERIOD);
		public static final DateClientParam IDENTIFIER_PERIOD_START = new DateClientParam(SP_IDENTIFIER_PERIOD_START);
		public static final DateClientParam IDENTIFIER_PERIOD_END = new DateClientParam(SP_IDENTIFIER_PERIOD_END);
		public static final FhirReferenceClientParam IDENTIFIER_ASSIGNER = new FhirReferenceClientParam(SP_IDENTIFIER_ASSIGNER);
		
		/**
		 * Empty source element, detached until it is given to setSource.
		 */
		public Source() {
			this(null);
		}
		
		/**
		 * Null becomes a new empty source element, so the wrapper always has a base.
		 */
		public Source(final AuthorizationAuditEventFHIR._Source fhir) {
			super(fhir == null ? new AuthorizationAuditEventFHIR._Source() : fhir);
		}
		
		/**
		 * <p>
		 * Logical source location within the enterprise site.
		 * </p>
		 * 
		 * @return {@link Identifier} identifier
		 */
		public Identifier getIdentifier() {
			// New Identifier wrapper around the source identifier on each read.
			return new Identifier(fhir._getIdentifier());
		}
		
	}
	
	/**
	 * <p>
	 * Indicates who or what performed the event.
	 * </p>
	 * 
	 */
	public static class Participant extends DtWrapper<AuthorizationAuditEventFHIR._Participant> {
		
		/**
		 * Element names of a participant, used as the segment after participant in the search
		 * paths below.
		 */
		public static final String FIELD_REFERENCE = "reference";
		public static final String FIELD_USERID = "userId";
		public static final String FIELD_REQUESTOR = "requestor";
		
		/**
		 * Participant search definitions. The reference, userId and requestor paths follow the
		 * pattern of the other elements.
		 */
		@SearchParamDefinition(name = "AuditEvent-participant-reference", path = "AuditEvent.participant.reference")
		public static final String SP_REFERENCE = "participant.reference";
		
		@SearchParamDefinition(name = "AuditEvent-participant-userId", path = "AuditEvent.participant.userId")
		public static final String SP_USERID = "participant.userId";
		
		@SearchParamDefinition(name = "AuditEvent-participant-userId-use", path = "AuditEvent.participant.userId.use")
		public static final String SP_USERID_USE = "participant.userId.use";
		
		@SearchParamDefinition(name = "AuditEvent-participant-userId-type", path = "AuditEvent.participant.userId.type")
		public static final String SP_USERID_TYPE = "participant.userId.type";
		
		@SearchParamDefinition(name = "AuditEvent-participant-userId-type-coding", path = "AuditEvent.participant.userId.type.coding")
		public static final String SP_USERID_TYPE_CODING = "participant.userId.type.coding";
		
		@SearchParamDefinition(name = "AuditEvent-participant-userId-type-coding-system", path = "AuditEvent.participant.userId.type.coding.system")
		public static final String SP_USERID_TYPE_CODING_SYSTEM = "participant.userId.type.coding.system";
		
		@SearchParamDefinition(name = "AuditEvent-participant-userId-type-coding-version", path = "AuditEvent.participant.userId.type.coding.version")
		public static final String SP_USERID_TYPE_CODING_VERSION = "participant.userId.type.coding.version";
		
		@SearchParamDefinition(name = "AuditEvent-participant-userId-type-coding-code", path = "AuditEvent.participant.userId.type.coding.code")
		public static final String SP_USERID_TYPE_CODING_CODE = "participant.userId.type.coding.code";
		
		@SearchParamDefinition(name = "AuditEvent-participant-userId-type-coding-display", path = "AuditEvent.participant.userId.type.coding.display")
		public static final String SP_USERID_TYPE_CODING_DISPLAY = "participant.userId.type.coding.display";
		
		@SearchParamDefinition(name = "AuditEvent-participant-userId-type-coding-userSelected", path = "AuditEvent.participant.userId.type.coding.userSelected")
		public static final String SP_USERID_TYPE_CODING_USERSELECTED = "participant.userId.type.coding.userSelected";
		
		@SearchParamDefinition(name = "AuditEvent-participant-userId-type-text", path = "AuditEvent.participant.userId.type.text")
		public static final String SP_USERID_TYPE_TEXT = "participant.userId.type.text";
		
		@SearchParamDefinition(name = "AuditEvent-participant-userId-system", path = "AuditEvent.participant.userId.system")
		public static final String SP_USERID_SYSTEM = "participant.userId.system";
		
		@SearchParamDefinition(name = "AuditEvent-participant-userId-value", path = "AuditEvent.participant.userId.value")
		public static final String SP_USERID_VALUE = "participant.userId.value";
		
		@SearchParamDefinition(name = "AuditEvent-participant-userId-period", path = "AuditEvent.participant.userId.period")
		public static final String SP_USERID_PERIOD = "participant.userId.period";
		
		/**
		 * Hyphenated period bounds, keyed by these values in the outer map.
		 */
		@SearchParamDefinition(name = "AuditEvent-participant-userId-period-start", path = "AuditEvent.participant.userId.period.start")
		public static final String SP_USERID_PERIOD_START = "participant-userId-period-start";
		
		@SearchParamDefinition(name = "AuditEvent-participant-userId-period-end", path = "AuditEvent.participant.userId.period.end")
		public static final String SP_USERID_PERIOD_END = "participant-userId-period-end";
		
		@SearchParamDefinition(name = "AuditEvent-participant-userId-assigner", path = "AuditEvent.participant.userId.assigner")
		public static final String SP_USERID_ASSIGNER = "participant.userId.assigner";
		
		@SearchParamDefinition(name = "AuditEvent-participant-requestor", path = "AuditEvent.participant.requestor")
		public static final String SP_REQUESTOR = "participant.requestor";
		
		/**
		 * Reference search on participant.reference, the same path that
		 * INCLUDE_PARTICIPANT_REFERENCE names.
		 */
		public static final FhirReferenceClientParam REFERENCE = new FhirReferenceClientParam(SP_REFERENCE);
		public static final TokenClientParam USERID = new TokenClientParam(SP_USERID);
		public static final StringClientParam USERID_USE = new StringClientParam(SP_USERID_USE);
		public static final TokenClientParam USERID_TYPE = new TokenClientParam(SP_USERID_TYPE);
		public static final TokenClientParam USERID_TYPE_CODING = new TokenClientParam(SP_USERID_TYPE_CODING);
		public static final UriClientParam USERID_TYPE_CODING_SYSTEM = new UriClientParam(SP_USERID_TYPE_CODING_SYSTEM);
		public static final StringClientParam USERID_TYPE_CODING_VERSION = new StringClientParam(SP_USERID_TYPE_CODING_VERSION);
		public static final StringClientParam USERID_TYPE_CODING_CODE = new StringClientParam(SP_USERID_TYPE_CODING_CODE);
		public static final StringClientParam USERID_TYPE_CODING_DISPLAY = new StringClientParam(SP_USERID_TYPE_CODING_DISPLAY);
		public static final TokenClientParam USERID_TYPE_CODING_USERSELECTED = new TokenClientParam(SP_USERID_TYPE_CODING_USERSELECTED);
		public static final StringClientParam USERID_TYPE_TEXT = new StringClientParam(SP_USERID_TYPE_TEXT);
		public static final UriClientParam USERID_SYSTEM = new UriClientParam(SP_USERID_SYSTEM);
		public static final StringClientParam USERID_VALUE = new StringClientParam(SP_USERID_VALUE);
		public static final DateClientParam USERID_PERIOD = new DateClientParam(SP_USERID_PERIOD);
		public static final DateClientParam USERID_PERIOD_START = new DateClientParam(SP_USERID_PERIOD_START);
		public static final DateClientParam USERID_PERIOD_END = new DateClientParam(SP_USERID_PERIOD_END);
		public static final FhirReferenceClientParam USERID_ASSIGNER = new FhirReferenceClientParam(SP_USERID_ASSIGNER);
		/**
		 * Requestor is a boolean element, so it is searched as a token.
		 */
		public static final TokenClientParam REQUESTOR = new TokenClientParam(SP_REQUESTOR);
		
		/**
		 * Empty participant element, detached until it is passed to setParticipant.
		 */
		public Participant() {
			this(null);
		}
		
		/**
		 * Null is swapped for a new empty element, so the base element is always present.
		 */
		public Participant(final AuthorizationAuditEventFHIR._Participant fhir) {
			super(fhir == null ? new AuthorizationAuditEventFHIR._Participant() : fhir);
		}
		
		/**
		 * <p>
		 * Direct reference to a resource that identifies the participant. The reference should always be version specific.
		 * </p>
		 * 
		 * @return {@link Reference} reference
		 */
		public Reference getReference() {
			// Untyped because the participant may be a citizen, a practitioner, a service account,
			// a delegated person or another resource.
			return new Reference<>(fhir._getReference());
		}
		
		/**
		 * <p>
		 * Direct reference to a resource that identifies the participant. The reference should always be version specific.
		 * </p>
		 * 
		 * @param {@link Reference} theValue
		 * @return {@link Participant} reference
		 */
		public Participant setReferenceAsCitizen(final Reference<CuraCitizen> theValue) {
			// The four typed setters differ only in their generic parameter. Each stores
			// theValue.getBaseDt() exactly as setReference does, so another participant type can
			// be added by copying one of them.
			fhir._setReference(theValue == null ? null : theValue.getBaseDt());
			return this;
		}
		
		/**
		 * <p>
		 * Direct reference to a resource that identifies the participant. The reference should always be version specific.
		 * </p>
		 * 
		 * @param {@link Reference} theValue
		 * @return {@link Participant} reference
		 */
		public Participant setReferenceAsPractitioner(final Reference<CuraPractitioner> theValue) {
			// Practitioner variant; it stores the reference the same way as the citizen variant.
			fhir._setReference(theValue == null ? null : theValue.getBaseDt());
			return this;
		}
		
		/**
		 * <p>
		 * Direct reference to a resource that identifies the participant. The reference should always be version specific.
		 * </p>
		 * 
		 * @param {@link Reference} theValue
		 * @return {@link Participant} reference
		 */
		public Participant setReferenceAsServiceAccount(final Reference<ServiceAccount> theValue) {
			// Service account variant; same storage, with null clearing the reference.
			fhir._setReference(theValue == null ? null : theValue.getBaseDt());
			return this;
		}
		
		/**
		 * <p>
		 * Direct reference to a resource that identifies the participant. The reference should always be version specific.
		 * </p>
		 * 
		 * @param {@link Reference} theValue
		 * @return {@link Participant} reference
		 */
		public Participant setReferenceAsDelegatedPerson(final Reference<CuraDelegatedPerson> theValue) {
			// Delegated person variant; same storage as the other typed setters.
			fhir._setReference(theValue == null ? null : theValue.getBaseDt());
			return this;
		}
		
		/**
		 * <p>
		 * Direct reference to a resource that identifies the participant. The reference should always be version specific.
		 * </p>
		 * 
		 * @param {@link Reference} theValue
		 * @return {@link Participant} reference
		 */
		public Participant setReference(final Reference theValue) {
			// Untyped setter for any target type; null clears the reference.
			fhir._setReference(theValue == null ? null : theValue.getBaseDt());
			return this;
		}
		
		/**
		 * <p>
		 * Unique identifier for the user actively participating in the event.
		 * </p>
		 * 
		 * @return {@link Identifier} userId
		 */
		public Identifier getUserId() {
			// New Identifier wrapper around the user id on each call.
			return new Identifier(fhir._getUserId());
		}
		
		/**
		 * <p>
		 * Unique identifier for the user actively participating in the event.
		 * </p>
		 * 
		 * @param {@link Identifier} theValue
		 * @return {@link Participant} userId
		 */
		public Participant setUserId(final Identifier theValue) {
			// Stores the identifier's base element; null clears the user id. Returns this for
			// chaining.
			fhir._setUserId(theValue == null ? null : theValue.getBaseDt());
			return this;
		}
		
		/**
		 * <p>
		 * Whether the participant is the requestor.
		 * </p>
		 * 
		 * @return {@link Boolean} requestor
		 */
		public Boolean getRequestor() {
			// Reads the value of the boolean element directly. The result is a Boolean object, so
			// unboxing it when no value is set would throw NullPointerException.
			return fhir._getRequestor().getValue();
		}
		
	}
	
	/**
	 * <p>
	 * The audited event: its type, action, time and outcome.
	 * </p>
	 * 
	 */
	public static class Event extends DtWrapper<AuthorizationAuditEventFHIR._Event> {
		
		/**
		 * Element names of the event, equal to the segment after event in the event search paths.
		 */
		public static final String FIELD_TYPE = "type";
		public static final String FIELD_SUBTYPE = "subtype";
		public static final String FIELD_ACTION = "action";
		public static final String FIELD_DATETIME = "dateTime";
		public static final String FIELD_OUTCOME = "outcome";
		public static final String FIELD_OUTCOMEDESC = "outcomeDesc";
		
		/**
		 * Event search definitions. Type and subtype expand into coding subpaths, while action,
		 * dateTime, outcome and outcomeDesc are single paths.
		 */
		@SearchParamDefinition(name = "AuditEvent-event-type", path = "AuditEvent.event.type")
		public static final String SP_TYPE = "event.type";
		
		@SearchParamDefinition(name = "AuditEvent-event-type-system", path = "AuditEvent.event.type.system")
		public static final String SP_TYPE_SYSTEM = "event.type.system";
		
		@SearchParamDefinition(name = "AuditEvent-event-type-version", path = "AuditEvent.event.type.version")
		public static final String SP_TYPE_VERSION = "event.type.version";
		
		@SearchParamDefinition(name = "AuditEvent-event-type-code", path = "AuditEvent.event.type.code")
		public static final String SP_TYPE_CODE = "event.type.code";
		
		@SearchParamDefinition(name = "AuditEvent-event-type-display", path = "AuditEvent.event.type.display")
		public static final String SP_TYPE_DISPLAY = "event.type.display";
		
		@SearchParamDefinition(name = "AuditEvent-event-type-userSelected", path = "AuditEvent.event.type.userSelected")
		public static final String SP_TYPE_USERSELECTED = "event.type.userSelected";
		
		@SearchParamDefinition(name = "AuditEvent-event-subtype", path = "AuditEvent.event.subtype")
		public static final String SP_SUBTYPE = "event.subtype";
		
		@SearchParamDefinition(name = "AuditEvent-event-subtype-system", path = "AuditEvent.event.subtype.system")
		public static final String SP_SUBTYPE_SYSTEM = "event.subtype.system";
		
		@SearchParamDefinition(name = "AuditEvent-event-subtype-version", path = "AuditEvent.event.subtype.version")
		public static final String SP_SUBTYPE_VERSION = "event.subtype.version";
		
		@SearchParamDefinition(name = "AuditEvent-event-subtype-code", path = "AuditEvent.event.subtype.code")
		public static final String SP_SUBTYPE_CODE = "event.subtype.code";
		
		@SearchParamDefinition(name = "AuditEvent-event-subtype-display", path = "AuditEvent.event.subtype.display")
		public static final String SP_SUBTYPE_DISPLAY = "event.subtype.display";
		
		@SearchParamDefinition(name = "AuditEvent-event-subtype-userSelected", path = "AuditEvent.event.subtype.userSelected")
		public static final String SP_SUBTYPE_USERSELECTED = "event.subtype.userSelected";
		
		@SearchParamDefinition(name = "AuditEvent-event-action", path = "AuditEvent.event.action")
		public static final String SP_ACTION = "event.action";
		
		@SearchParamDefinition(name = "AuditEvent-event-dateTime", path = "AuditEvent.event.dateTime")
		public static final String SP_DATETIME = "event.dateTime";
		
		@SearchParamDefinition(name = "AuditEvent-event-outcome", path = "AuditEvent.event.outcome")
		public static final String SP_OUTCOME = "event.outcome";
		
		@SearchParamDefinition(name = "AuditEvent-event-outcomeDesc", path = "AuditEvent.event.outcomeDesc")
		public static final String SP_OUTCOMEDESC = "event.outcomeDesc";
		
		/**
		 * Type and subtype are token searches, with a URI for system and strings for version, code
		 * and display.
		 */
		public static final TokenClientParam TYPE = new TokenClientParam(SP_TYPE);
		public static final UriClientParam TYPE_SYSTEM = new UriClientParam(SP_TYPE_SYSTEM);
		public static final StringClientParam TYPE_VERSION = new StringClientParam(SP_TYPE_VERSION);
		public static final StringClientParam TYPE_CODE = new StringClientParam(SP_TYPE_CODE);
		public static final StringClientParam TYPE_DISPLAY = new StringClientParam(SP_TYPE_DISPLAY);
		public static final TokenClientParam TYPE_USERSELECTED = new TokenClientParam(SP_TYPE_USERSELECTED);
		public static final TokenClientParam SUBTYPE = new TokenClientParam(SP_SUBTYPE);
		public static final UriClientParam SUBTYPE_SYSTEM = new UriClientParam(SP_SUBTYPE_SYSTEM);
		public static final StringClientParam SUBTYPE_VERSION = new StringClientParam(SP_SUBTYPE_VERSION);
		public static final StringClientParam SUBTYPE_CODE = new StringClientParam(SP_SUBTYPE_CODE);
		public static final StringClientParam SUBTYPE_DISPLAY = new StringClientParam(SP_SUBTYPE_DISPLAY);
		public static final TokenClientParam SUBTYPE_USERSELECTED = new TokenClientParam(SP_SUBTYPE_USERSELECTED);
		/**
		 * Action and outcome are coded elements, but here they are searched through string
		 * parameters, unlike type and subtype, which use tokens.
		 */
		public static final StringClientParam ACTION = new StringClientParam(SP_ACTION);
		/**
		 * The only date parameter in Event; it targets the instant written by setDateTime.
		 */
		public static final DateClientParam DATETIME = new DateClientParam(SP_DATETIME);
		public static final StringClientParam OUTCOME = new StringClientParam(SP_OUTCOME);
		public static final StringClientParam OUTCOMEDESC = new StringClientParam(SP_OUTCOMEDESC);
		
		/**
		 * Value set URIs for the action and outcome codes, matching the enums that getAction,
		 * getOutcome and setOutcome work with.
		 */
		public static final String VS_ACTION = "http://hl7.org/fhir/ValueSet/audit-event-action";
		public static final String VS_OUTCOME = "http://hl7.org/fhir/ValueSet/audit-event-outcome";
		
		/**
		 * Empty event element, detached until it is passed to setEvent.
		 */
		public Event() {
			this(null);
		}
		
		/**
		 * Null is replaced by a new empty element, so the wrapper always has a base.
		 */
		public Event(final AuthorizationAuditEventFHIR._Event fhir) {
			super(fhir == null ? new AuthorizationAuditEventFHIR._Event() : fhir);
		}
		
		/**
		 * <p>
		 * Identifier for the category of event.
		 * </p>
		 * 
		 * @return {@link Coding} type
		 */
		public Coding getType() {
			// New Coding wrapper around the event type on each call.
			return new Coding<>(fhir._getType());
		}
		
		/**
		 * <p>
		 * Identifier for the category of event.
		 * </p>
		 * 
		 * @return {@link Coding} subtype
		 */
		public Coding getSubtype() {
			// Subtype is read and written separately from type; setSubtype replaces the whole
			// subtype element.
			return new Coding<>(fhir._getSubtype());
		}
		
		/**
		 * <p>
		 * Identifier for the category of event.
		 * </p>
		 * 
		 * @param {@link Coding} theValue
		 * @return {@link Event} subtype
		 */
		public Event setSubtype(final Coding theValue) {
			// Stores the coding's base element; null clears the subtype. Returns this for
			// chaining.
			fhir._setSubtype(theValue == null ? null : theValue.getBaseDt());
			return this;
		}
		
		/**
		 * <p>
		 * Indicator for type of action performed during the event that generated the audit.
		 * </p>
		 * 
		 * @return {@link AuditEventActionEnum} type
		 */
		public AuditEventActionEnum getAction() {
			// An empty action element returns null before any enum lookup, so callers can tell
			// that nothing is set by the null result.
			if (fhir._getAction().isEmpty()) {
				return null;
			}
			// Converts the stored code to its enum constant through the bound code element.
			return fhir._getAction().getValueAsEnum();
		}
		
		/**
		 * <p>
		 * The time when the event occurred on the source.
		 * </p>
		 * 
		 * @return {@link Date} dateTime
		 */
		public Date getDateTime() {
			// Returns the Date held by the instant element without conversion.
			return fhir._getDateTime().getValue();
		}
		
		/**
		 * <p>
		 * The time when the event occurred on the source.
		 * </p>
		 * 
		 * @param {@link Date} theValue
		 * @return {@link Event} dateTime
		 */
		public Event setDateTime(final Date theValue) {
			// Wraps the date in an InstantDt; null clears the element. Example: setDateTime(d)
			// followed by getDateTime() gives back a Date for the same instant as d.
			fhir._setDateTime(theValue == null ? null : new InstantDt(theValue));
			return this;
		}
		
		/**
		 * <p>
		 * Indicates whether the event succeeded or failed.
		 * </p>
		 * 
		 * @return {@link AuditEventOutcomeEnum} outcome
		 */
		public AuditEventOutcomeEnum getOutcome() {
			// Same empty check as getAction: null when unset, otherwise the enum taken from the
			// bound code.
			if (fhir._getOutcome().isEmpty()) {
				return null;
			}
			return fhir._getOutcome().getValueAsEnum();
		}
		
		/**
		 * <p>
		 * Indicates whether the event succeeded or failed.
		 * </p>
		 * 
		 * @param {@link AuditEventOutcomeEnum} theValue
		 * @return {@link Event} outcome
		 */
		public Event setOutcome(final AuditEventOutcomeEnum theValue) {
			// Binds the enum through AuditEventOutcomeEnum.VALUESET_BINDER, so the stored code is
			// derived from the enum constant; null clears the outcome.
			fhir._setOutcome(theValue == null ? null : new BoundCodeDt<>(AuditEventOutcomeEnum.VALUESET_BINDER, theValue));
			return this;
		}
		
		/**
		 * <p>
		 * A free text description of the outcome of the event.
		 * </p>
		 * 
		 * @return {@link String} outcomeDesc
		 */
		public String getOutcomeDesc() {
			// Returns the plain String held by the description element.
			return fhir._getOutcomeDesc().getValue();
		}
		
		/**
		 * <p>
		 * A free text description of the outcome of the event.
		 * </p>
		 * 
		 * @param {@link String} theValue
		 * @return {@link Event} outcomeDesc
		 */
		public Event setOutcomeDesc(final String theValue) {
			// Wraps the text in a StringDt; null clears the description. Returns this for
			// chaining.
			fhir._setOutcomeDesc(theValue == null ? null : new StringDt(theValue));
			return this;
		}
		
	}
	
}
