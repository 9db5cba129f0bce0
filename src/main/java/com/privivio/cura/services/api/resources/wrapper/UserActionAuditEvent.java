/*
 * Wraps a HAPI FHIR DSTU2 AuditEvent resource, held as UserActionAuditEventFHIR, behind typed
 * getters and setters, with nested wrappers for its event, participant, source and object
 * elements. Each wrapper keeps its underlying element in the inherited fhir field. Most accessors
 * convert between wrapper types such as Coding, Identifier and Reference and the library data
 * types on each call, so reads create fresh wrapper objects and writes pass the unwrapped element
 * down. Construction either adds the resource profile to the meta block or rejects a resource
 * whose profiles do not include it. Static string constants name each searchable path, and a
 * lazily built shared map ties those names to client search parameter objects for building
 * queries.
 */
package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.valueset.AuditEventActionEnum;
import ca.uhn.fhir.model.dstu2.valueset.AuditEventOutcomeEnum;
import ca.uhn.fhir.rest.gclient.DateClientParam;
import ca.uhn.fhir.rest.gclient.IParam;
import ca.uhn.fhir.rest.gclient.StringClientParam;
import ca.uhn.fhir.rest.gclient.TokenClientParam;
import ca.uhn.fhir.rest.gclient.UriClientParam;

import com.privivio.cura.services.api.clientparam.FhirReferenceClientParam;
import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.UserActionAuditEventFHIR;
import com.privivio.cura.services.api.resources.fhir.UserActionAuditEventFHIR._Event;
import com.privivio.cura.services.api.resources.fhir.UserActionAuditEventFHIR._ObjectElement;
import com.privivio.cura.services.api.resources.fhir.UserActionAuditEventFHIR._Participant;
import com.privivio.cura.services.api.resources.fhir.UserActionAuditEventFHIR._Source;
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
 * Top-level wrapper for one AuditEvent resource. The type argument fixes the inherited fhir field
 * to UserActionAuditEventFHIR, which the accessors below read from and write to. The nested Event,
 * Participant, Source and ObjectElement classes wrap the resource's sub-elements the same way.
 * Their search constants feed the shared client parameter map that getClientParam consults.
 */
public class UserActionAuditEvent extends FhirWrapper<UserActionAuditEventFHIR> {

	/**
	 * Identifier returned by getFhirId and appended to the profile base to form FHIR_PROFILE. Both
	 * are constant expressions, so FHIR_PROFILE is fixed at compile time and changes whenever this
	 * value changes.
	 */
	public static final String FHIR_ID = "UserActionAuditEvent";

	/**
	 * Base resource type name returned by getFhirName. It also prefixes each Include path below,
	 * for example giving AuditEvent:participant.reference for INCLUDE_PARTICIPANT_REFERENCE.
	 */
	public static final String FHIR_NAME = "AuditEvent";

	/**
	 * Profile that registerProfile adds to a resource with no profiles and requires on any other
	 * resource. Changing this value makes construction throw for every resource whose meta lists
	 * profiles but not the new value.
	 */
	public static final String FHIR_PROFILE = "http://curafhir.dk/p/" + FHIR_ID;

	/**
	 * Top-level element names. The nested classes prefix their search parameter names with these,
	 * so Event.SP_ACTION reads event.action and ObjectElement.SP_ROLE reads object.role.
	 */
	public static final String FIELD_EVENT = "event";

	public static final String FIELD_OBJECT = "object";

	public static final String FIELD_PARTICIPANT = "participant";

	public static final String FIELD_SOURCE = "source";

	/**
	 * Include for the login organization reference of a participant. Because a String is on the
	 * left, each char is appended as text rather than added as a number, giving
	 * AuditEvent:participant.practitionerLoginOrganization. The nested field it reads is a
	 * compile-time constant, so building this Include does not force Participant to be initialized
	 * first.
	 */
	public static final Include INCLUDE_PARTICIPANT_PRACTITIONERLOGINORGANIZATION = new Include(FHIR_NAME + ':' + FIELD_PARTICIPANT + '.' + Participant.FIELD_PRACTITIONERLOGINORGANIZATION);

	/**
	 * Built the same way for the participant's reference target, which yields
	 * AuditEvent:participant.reference.
	 */
	public static final Include INCLUDE_PARTICIPANT_REFERENCE = new Include(FHIR_NAME + ':' + FIELD_PARTICIPANT + '.' + Participant.FIELD_REFERENCE);

	/**
	 * Include for the referenced resource of each object element, which yields
	 * AuditEvent:object.reference.
	 */
	public static final Include INCLUDE_OBJECT_REFERENCE = new Include(FHIR_NAME + ':' + FIELD_OBJECT + '.' + ObjectElement.FIELD_REFERENCE);

	/**
	 * Wraps a brand-new empty resource by delegating with null. The profile is therefore
	 * registered on that fresh resource by the path below.
	 */
	public UserActionAuditEvent() {
		this(null);
	}

	/**
	 * Wraps the given resource, or a new empty one when null is passed, so the superclass always
	 * receives a non-null resource.
	 */
	public UserActionAuditEvent(UserActionAuditEventFHIR fhir) {
		super((fhir != null) ? fhir : new UserActionAuditEventFHIR());
		// Runs after the superclass has stored the resource, because registerProfile reads the
		// fhir field. It can throw IllegalStateException, in which case no wrapper is returned to
		// the caller.
		registerProfile();
	}

	// Adds the main profile when none is set; otherwise it must already be among the profiles
	private void registerProfile() {
		// Collects the profile values as plain strings so that the main profile can be compared
		// with equals through contains.
		List<String> fhirProfiles = fhir.getMeta().getProfile().stream()
				.map(p -> p.getValue()).collect(Collectors.toList());
		// A resource with no profile at all, such as the one made by the no-argument constructor,
		// is tagged with FHIR_PROFILE in place.
		if(fhirProfiles.isEmpty()) {
			fhir.getMeta().addProfile(getFhirProfile());
		} else if(!fhirProfiles.contains(getFhirProfile())) {
			// Example: with profiles [A, B], where neither equals FHIR_PROFILE, execution reaches
			// this line and construction fails. With [A, FHIR_PROFILE] nothing changes and
			// construction succeeds, because the position of the main profile in the list does not
			// matter.
			throw new IllegalStateException("Main profile not among profiles " + fhirProfiles);
		}
	}

	/**
	 * Builds a reference to this wrapper. A new Reference object is made on each call.
	 */
	@Override
	public Reference<UserActionAuditEvent> getReference() {
		return new Reference<>(this);
	}

	/**
	 * @return what the FHIR resource is called (not the extension name)
	 */
	@Override
	public String getFhirName() {
		return FHIR_NAME;
	}

	/**
	 * Returns the same value as FHIR_ID through the inherited contract, so generic code can ask
	 * any wrapper for its identifier.
	 */
	@Override
	public String getFhirId() {
		return FHIR_ID;
	}

	/**
	 * @return the profile of this resource
	 */
	@Override
	public String getFhirProfile() {
		return FHIR_PROFILE;
	}

	/**
	 * Returns a new Event wrapper around what _getEvent yields, on each call. If that is null,
	 * Event's constructor substitutes an empty element that is not attached to this resource. In
	 * that case, edits through the wrapper reach the resource only after the wrapper is passed
	 * back to setEvent.
	 */
	public Event getEvent() {
		return new Event(fhir._getEvent());
	}
	/**
	 * Stores the element held by the given wrapper, or clears the event when null is passed.
	 * Returns this so that setters can be chained.
	 */
	public UserActionAuditEvent setEvent(Event theValue) {
		fhir._setEvent((theValue == null) ? null : theValue.getBaseDt());
		return this;
	}

	/**
	 * Wraps the participant element the same way as getEvent. This accessor deals with a single
	 * participant element rather than a list.
	 */
	public Participant getParticipant() {
		return new Participant(fhir._getParticipant());
	}
	/**
	 * Passing null clears the participant; otherwise the wrapper's underlying element is stored.
	 * Returns this for chaining.
	 */
	public UserActionAuditEvent setParticipant(Participant theValue) {
		fhir._setParticipant((theValue == null) ? null : theValue.getBaseDt());
		return this;
	}

	/**
	 * Wraps the source element as getEvent does, with a fresh wrapper on each call.
	 */
	public Source getSource() {
		return new Source(fhir._getSource());
	}
	/**
	 * Stores the source wrapper's element, or clears the source on null. Returns this for
	 * chaining.
	 */
	public UserActionAuditEvent setSource(Source theValue) {
		fhir._setSource((theValue == null) ? null : theValue.getBaseDt());
		return this;
	}

	/**
	 * Builds a new list with one ObjectElement per underlying element, in the same order, keeping
	 * null entries as null. The result is unmodifiable, so adding to it throws
	 * UnsupportedOperationException; callers must use addObject or setObjects to change the
	 * objects.
	 */
	public List<ObjectElement> getObjects() {
		List<_ObjectElement> baseValues = fhir._getObject();
		List<ObjectElement> curaValues = new ArrayList<>();
		for(_ObjectElement baseValue : baseValues) {
			curaValues.add((baseValue == null) ? null : new ObjectElement(baseValue));
		}
		return Collections.unmodifiableList(curaValues);
	}
	/**
	 * Replaces the whole object list. Null clears it. Otherwise each wrapper is unwrapped in order
	 * into a new list, with null entries passed through; for example [a, null, b] becomes [a's
	 * element, null, b's element].
	 */
	public UserActionAuditEvent setObjects(List<ObjectElement> curaValues) {
		if(curaValues == null) {
			fhir._setObject(null);
			return this;
		}
		// A fresh list is built, so later changes to the caller's list of wrappers do not alter
		// the list handed to the resource.
		List<_ObjectElement> baseValues = new ArrayList<>();
		for(ObjectElement curaValue : curaValues) {
			baseValues.add((curaValue == null) ? null : curaValue.getBaseDt());
		}
		fhir._setObject(baseValues);
		return this;
	}
	/**
	 * Appends the unwrapped element, or null, to the list that _getObject returns. Returns this
	 * for chaining.
	 */
	public UserActionAuditEvent addObject(ObjectElement curaValue) {
		fhir._getObject().add((curaValue == null) ? null : curaValue.getBaseDt());
		return this;
	}
	/**
	 * Creates an empty ObjectElement, appends it through addObject and returns it. The caller
	 * fills in the element after it has already been added.
	 */
	public ObjectElement addObject() {
		ObjectElement curaValue = new ObjectElement();
		addObject(curaValue);
		return curaValue;
	}

	/**
	 * Delegates to the resource class the lookup of field values for a search parameter name.
	 */
	@Override
	public List<String> getFieldValuesForSearchParam(String searchParam) {
		return fhir.getFieldValuesForSearchParam(searchParam);
	}

	/**
	 * Built on first use by getClientParamMap and kept for the life of the class; null means the
	 * map is not built yet. It is read and written only inside that synchronized getter, so the
	 * lazy build happens once across threads.
	 */
	private static Map<String, IParam> clientParamMap = null;
	/**
	 * Fills a fresh map from search parameter name to client parameter object, covering the
	 * resource id and the search paths declared by the four nested elements. Keys come from the
	 * SP_ constants, so a name used in a search must match one of them exactly, or getClientParam
	 * returns null. Reading the nested, non-constant parameter fields here initializes Event,
	 * Participant, Source and ObjectElement on the first call. A repeated key would replace the
	 * earlier entry; the element prefix keeps these keys apart, so event.type and object.type are
	 * separate entries.
	 */
	private static void initClientParamMap() {
		clientParamMap = new HashMap<>();
		// The resource id is mapped under the name _id to RES_ID, which is not declared here and
		// so comes from a supertype.
		clientParamMap.put("_id", RES_ID);
		// Event entries. Each key is a dotted path such as event.type, mapped to the client
		// parameter built from that same constant.
		clientParamMap.put(Event.SP_TYPE, Event.TYPE);
		clientParamMap.put(Event.SP_TYPE_SYSTEM, Event.TYPE_SYSTEM);
		clientParamMap.put(Event.SP_TYPE_VERSION, Event.TYPE_VERSION);
		clientParamMap.put(Event.SP_TYPE_CODE, Event.TYPE_CODE);
		clientParamMap.put(Event.SP_TYPE_DISPLAY, Event.TYPE_DISPLAY);
		clientParamMap.put(Event.SP_TYPE_USERSELECTED, Event.TYPE_USERSELECTED);
		clientParamMap.put(Event.SP_SUBTYPE, Event.SUBTYPE);
		clientParamMap.put(Event.SP_SUBTYPE_SYSTEM, Event.SUBTYPE_SYSTEM);
		clientParamMap.put(Event.SP_SUBTYPE_VERSION, Event.SUBTYPE_VERSION);
		clientParamMap.put(Event.SP_SUBTYPE_CODE, Event.SUBTYPE_CODE);
		clientParamMap.put(Event.SP_SUBTYPE_DISPLAY, Event.SUBTYPE_DISPLAY);
		clientParamMap.put(Event.SP_SUBTYPE_USERSELECTED, Event.SUBTYPE_USERSELECTED);
		clientParamMap.put(Event.SP_ACTION, Event.ACTION);
		clientParamMap.put(Event.SP_DATETIME, Event.DATETIME);
		clientParamMap.put(Event.SP_OUTCOME, Event.OUTCOME);
		clientParamMap.put(Event.SP_OUTCOMEDESC, Event.OUTCOMEDESC);
		// Participant entries, including the reference-typed login organization and reference
		// parameters.
		clientParamMap.put(Participant.SP_PRACTITIONERROLE, Participant.PRACTITIONERROLE);
		clientParamMap.put(Participant.SP_PRACTITIONERROLE_CODING, Participant.PRACTITIONERROLE_CODING);
		clientParamMap.put(Participant.SP_PRACTITIONERROLE_CODING_SYSTEM, Participant.PRACTITIONERROLE_CODING_SYSTEM);
		clientParamMap.put(Participant.SP_PRACTITIONERROLE_CODING_VERSION, Participant.PRACTITIONERROLE_CODING_VERSION);
		clientParamMap.put(Participant.SP_PRACTITIONERROLE_CODING_CODE, Participant.PRACTITIONERROLE_CODING_CODE);
		clientParamMap.put(Participant.SP_PRACTITIONERROLE_CODING_DISPLAY, Participant.PRACTITIONERROLE_CODING_DISPLAY);
		clientParamMap.put(Participant.SP_PRACTITIONERROLE_CODING_USERSELECTED, Participant.PRACTITIONERROLE_CODING_USERSELECTED);
		clientParamMap.put(Participant.SP_PRACTITIONERROLE_TEXT, Participant.PRACTITIONERROLE_TEXT);
		clientParamMap.put(Participant.SP_PRACTITIONERLOGINORGANIZATION, Participant.PRACTITIONERLOGINORGANIZATION);
		clientParamMap.put(Participant.SP_ROLE, Participant.ROLE);
		clientParamMap.put(Participant.SP_ROLE_CODING, Participant.ROLE_CODING);
		clientParamMap.put(Participant.SP_ROLE_CODING_SYSTEM, Participant.ROLE_CODING_SYSTEM);
		clientParamMap.put(Participant.SP_ROLE_CODING_VERSION, Participant.ROLE_CODING_VERSION);
		clientParamMap.put(Participant.SP_ROLE_CODING_CODE, Participant.ROLE_CODING_CODE);
		clientParamMap.put(Participant.SP_ROLE_CODING_DISPLAY, Participant.ROLE_CODING_DISPLAY);
		clientParamMap.put(Participant.SP_ROLE_CODING_USERSELECTED, Participant.ROLE_CODING_USERSELECTED);
		clientParamMap.put(Participant.SP_ROLE_TEXT, Participant.ROLE_TEXT);
		clientParamMap.put(Participant.SP_REFERENCE, Participant.REFERENCE);
		clientParamMap.put(Participant.SP_USERID, Participant.USERID);
		clientParamMap.put(Participant.SP_USERID_USE, Participant.USERID_USE);
		clientParamMap.put(Participant.SP_USERID_TYPE, Participant.USERID_TYPE);
		clientParamMap.put(Participant.SP_USERID_TYPE_CODING, Participant.USERID_TYPE_CODING);
		clientParamMap.put(Participant.SP_USERID_TYPE_CODING_SYSTEM, Participant.USERID_TYPE_CODING_SYSTEM);
		clientParamMap.put(Participant.SP_USERID_TYPE_CODING_VERSION, Participant.USERID_TYPE_CODING_VERSION);
		clientParamMap.put(Participant.SP_USERID_TYPE_CODING_CODE, Participant.USERID_TYPE_CODING_CODE);
		clientParamMap.put(Participant.SP_USERID_TYPE_CODING_DISPLAY, Participant.USERID_TYPE_CODING_DISPLAY);
		clientParamMap.put(Participant.SP_USERID_TYPE_CODING_USERSELECTED, Participant.USERID_TYPE_CODING_USERSELECTED);
		clientParamMap.put(Participant.SP_USERID_TYPE_TEXT, Participant.USERID_TYPE_TEXT);
		clientParamMap.put(Participant.SP_USERID_SYSTEM, Participant.USERID_SYSTEM);
		clientParamMap.put(Participant.SP_USERID_VALUE, Participant.USERID_VALUE);
		clientParamMap.put(Participant.SP_USERID_PERIOD, Participant.USERID_PERIOD);
		// The period start and end keys are hyphenated literals, such as
		// participant-userId-period-start, rather than dotted paths, so callers must pass exactly
		// that text.
		clientParamMap.put(Participant.SP_USERID_PERIOD_START, Participant.USERID_PERIOD_START);
		clientParamMap.put(Participant.SP_USERID_PERIOD_END, Participant.USERID_PERIOD_END);
		clientParamMap.put(Participant.SP_USERID_ASSIGNER, Participant.USERID_ASSIGNER);
		clientParamMap.put(Participant.SP_NAME, Participant.NAME);
		clientParamMap.put(Participant.SP_REQUESTOR, Participant.REQUESTOR);
		// Source entries: the autoConverted flag, the identifier paths and the type coding paths.
		clientParamMap.put(Source.SP_AUTOCONVERTED, Source.AUTOCONVERTED);
		clientParamMap.put(Source.SP_IDENTIFIER, Source.IDENTIFIER);
		clientParamMap.put(Source.SP_IDENTIFIER_USE, Source.IDENTIFIER_USE);
		clientParamMap.put(Source.SP_IDENTIFIER_TYPE, Source.IDENTIFIER_TYPE);
		clientParamMap.put(Source.SP_IDENTIFIER_TYPE_CODING, Source.IDENTIFIER_TYPE_CODING);
		clientParamMap.put(Source.SP_IDENTIFIER_TYPE_CODING_SYSTEM, Source.IDENTIFIER_TYPE_CODING_SYSTEM);
		clientParamMap.put(Source.SP_IDENTIFIER_TYPE_CODING_VERSION, Source.IDENTIFIER_TYPE_CODING_VERSION);
		clientParamMap.put(Source.SP_IDENTIFIER_TYPE_CODING_CODE, Source.IDENTIFIER_TYPE_CODING_CODE);
		clientParamMap.put(Source.SP_IDENTIFIER_TYPE_CODING_DISPLAY, Source.IDENTIFIER_TYPE_CODING_DISPLAY);
		clientParamMap.put(Source.SP_IDENTIFIER_TYPE_CODING_USERSELECTED, Source.IDENTIFIER_TYPE_CODING_USERSELECTED);
		clientParamMap.put(Source.SP_IDENTIFIER_TYPE_TEXT, Source.IDENTIFIER_TYPE_TEXT);
		clientParamMap.put(Source.SP_IDENTIFIER_SYSTEM, Source.IDENTIFIER_SYSTEM);
		clientParamMap.put(Source.SP_IDENTIFIER_VALUE, Source.IDENTIFIER_VALUE);
		clientParamMap.put(Source.SP_IDENTIFIER_PERIOD, Source.IDENTIFIER_PERIOD);
		clientParamMap.put(Source.SP_IDENTIFIER_PERIOD_START, Source.IDENTIFIER_PERIOD_START);
		clientParamMap.put(Source.SP_IDENTIFIER_PERIOD_END, Source.IDENTIFIER_PERIOD_END);
		clientParamMap.put(Source.SP_IDENTIFIER_ASSIGNER, Source.IDENTIFIER_ASSIGNER);
		clientParamMap.put(Source.SP_TYPE, Source.TYPE);
		clientParamMap.put(Source.SP_TYPE_SYSTEM, Source.TYPE_SYSTEM);
		clientParamMap.put(Source.SP_TYPE_VERSION, Source.TYPE_VERSION);
		clientParamMap.put(Source.SP_TYPE_CODE, Source.TYPE_CODE);
		clientParamMap.put(Source.SP_TYPE_DISPLAY, Source.TYPE_DISPLAY);
		clientParamMap.put(Source.SP_TYPE_USERSELECTED, Source.TYPE_USERSELECTED);
		// Object element entries, ending with the lifecycle coding paths.
		clientParamMap.put(ObjectElement.SP_IDENTIFIER, ObjectElement.IDENTIFIER);
		clientParamMap.put(ObjectElement.SP_IDENTIFIER_USE, ObjectElement.IDENTIFIER_USE);
		clientParamMap.put(ObjectElement.SP_IDENTIFIER_TYPE, ObjectElement.IDENTIFIER_TYPE);
		clientParamMap.put(ObjectElement.SP_IDENTIFIER_TYPE_CODING, ObjectElement.IDENTIFIER_TYPE_CODING);
		clientParamMap.put(ObjectElement.SP_IDENTIFIER_TYPE_CODING_SYSTEM, ObjectElement.IDENTIFIER_TYPE_CODING_SYSTEM);
		clientParamMap.put(ObjectElement.SP_IDENTIFIER_TYPE_CODING_VERSION, ObjectElement.IDENTIFIER_TYPE_CODING_VERSION);
		clientParamMap.put(ObjectElement.SP_IDENTIFIER_TYPE_CODING_CODE, ObjectElement.IDENTIFIER_TYPE_CODING_CODE);
		clientParamMap.put(ObjectElement.SP_IDENTIFIER_TYPE_CODING_DISPLAY, ObjectElement.IDENTIFIER_TYPE_CODING_DISPLAY);
		clientParamMap.put(ObjectElement.SP_IDENTIFIER_TYPE_CODING_USERSELECTED, ObjectElement.IDENTIFIER_TYPE_CODING_USERSELECTED);
		clientParamMap.put(ObjectElement.SP_IDENTIFIER_TYPE_TEXT, ObjectElement.IDENTIFIER_TYPE_TEXT);
		clientParamMap.put(ObjectElement.SP_IDENTIFIER_SYSTEM, ObjectElement.IDENTIFIER_SYSTEM);
		clientParamMap.put(ObjectElement.SP_IDENTIFIER_VALUE, ObjectElement.IDENTIFIER_VALUE);
		clientParamMap.put(ObjectElement.SP_IDENTIFIER_PERIOD, ObjectElement.IDENTIFIER_PERIOD);
		clientParamMap.put(ObjectElement.SP_IDENTIFIER_PERIOD_START, ObjectElement.IDENTIFIER_PERIOD_START);
		clientParamMap.put(ObjectElement.SP_IDENTIFIER_PERIOD_END, ObjectElement.IDENTIFIER_PERIOD_END);
		clientParamMap.put(ObjectElement.SP_IDENTIFIER_ASSIGNER, ObjectElement.IDENTIFIER_ASSIGNER);
		clientParamMap.put(ObjectElement.SP_REFERENCE, ObjectElement.REFERENCE);
		clientParamMap.put(ObjectElement.SP_REFERENCE_REFERENCE, ObjectElement.REFERENCE_REFERENCE);
		clientParamMap.put(ObjectElement.SP_REFERENCE_DISPLAY, ObjectElement.REFERENCE_DISPLAY);
		clientParamMap.put(ObjectElement.SP_TYPE, ObjectElement.TYPE);
		clientParamMap.put(ObjectElement.SP_TYPE_SYSTEM, ObjectElement.TYPE_SYSTEM);
		clientParamMap.put(ObjectElement.SP_TYPE_VERSION, ObjectElement.TYPE_VERSION);
		clientParamMap.put(ObjectElement.SP_TYPE_CODE, ObjectElement.TYPE_CODE);
		clientParamMap.put(ObjectElement.SP_TYPE_DISPLAY, ObjectElement.TYPE_DISPLAY);
		clientParamMap.put(ObjectElement.SP_TYPE_USERSELECTED, ObjectElement.TYPE_USERSELECTED);
		clientParamMap.put(ObjectElement.SP_ROLE, ObjectElement.ROLE);
		clientParamMap.put(ObjectElement.SP_ROLE_SYSTEM, ObjectElement.ROLE_SYSTEM);
		clientParamMap.put(ObjectElement.SP_ROLE_VERSION, ObjectElement.ROLE_VERSION);
		clientParamMap.put(ObjectElement.SP_ROLE_CODE, ObjectElement.ROLE_CODE);
		clientParamMap.put(ObjectElement.SP_ROLE_DISPLAY, ObjectElement.ROLE_DISPLAY);
		clientParamMap.put(ObjectElement.SP_ROLE_USERSELECTED, ObjectElement.ROLE_USERSELECTED);
		clientParamMap.put(ObjectElement.SP_LIFECYCLE, ObjectElement.LIFECYCLE);
		clientParamMap.put(ObjectElement.SP_LIFECYCLE_SYSTEM, ObjectElement.LIFECYCLE_SYSTEM);
		clientParamMap.put(ObjectElement.SP_LIFECYCLE_VERSION, ObjectElement.LIFECYCLE_VERSION);
		clientParamMap.put(ObjectElement.SP_LIFECYCLE_CODE, ObjectElement.LIFECYCLE_CODE);
		clientParamMap.put(ObjectElement.SP_LIFECYCLE_DISPLAY, ObjectElement.LIFECYCLE_DISPLAY);
		clientParamMap.put(ObjectElement.SP_LIFECYCLE_USERSELECTED, ObjectElement.LIFECYCLE_USERSELECTED);
	}
	/**
	 * Returns the shared map, building it on the first call. The method is synchronized so that
	 * two threads cannot both see null and build the map at the same time. Each call wraps the map
	 * in a new unmodifiable view, so callers cannot add or remove entries.
	 */
	public static synchronized Map<String, IParam> getClientParamMap() {
		if(clientParamMap == null) {
			initClientParamMap();
		}
		return Collections.unmodifiableMap(clientParamMap);
	}
	/**
	 * Looks up the client parameter for a search parameter name. For example, event.action gives
	 * Event.ACTION, a StringClientParam. An unknown name yields null rather than an error, so
	 * callers must check the result.
	 */
	@Override
	public IParam getClientParam(String searchParam) {
		return getClientParamMap().get(searchParam);
	}

	/**
	 * Wraps the event sub-element. Its type and subtypes are codings, action and outcome are bound
	 * codes exposed as library enums, dateTime is an instant and outcomeDesc is plain text. The
	 * SP_ constants name each searchable path under event, and the client parameter constants pair
	 * each path with a parameter kind.
	 */
	public static class Event extends DtWrapper<_Event> {

		/**
		 * Element names from which the SP_ paths are built; for example, FIELD_TYPE gives
		 * event.type.
		 */
		public static final String FIELD_TYPE = "type";
		public static final String FIELD_SUBTYPE = "subtype";
		public static final String FIELD_ACTION = "action";
		public static final String FIELD_DATETIME = "dateTime";
		public static final String FIELD_OUTCOME = "outcome";
		public static final String FIELD_OUTCOMEDESC = "outcomeDesc";

		/**
		 * Search Parameter constants for type
		 */
		@SearchParamDefinition(name="AuditEvent-event-type", path="AuditEvent.event.type")
		public static final String SP_TYPE = UserActionAuditEvent.FIELD_EVENT + '.' + FIELD_TYPE;
		/**
		 * Sub-paths of the type coding add the coding part after a dot, so this one is
		 * event.type.code. The annotation's name and path are separate literals, so they have to
		 * be edited by hand to match whenever a field name changes.
		 */
		@SearchParamDefinition(name="AuditEvent-event-type-code", path="AuditEvent.event.type.code")
		public static final String SP_TYPE_CODE = UserActionAuditEvent.FIELD_EVENT + '.' + FIELD_TYPE + ".code";
		@SearchParamDefinition(name="AuditEvent-event-type-display", path="AuditEvent.event.type.display")
		public static final String SP_TYPE_DISPLAY = UserActionAuditEvent.FIELD_EVENT + '.' + FIELD_TYPE + ".display";
		@SearchParamDefinition(name="AuditEvent-event-type-system", path="AuditEvent.event.type.system")
		public static final String SP_TYPE_SYSTEM = UserActionAuditEvent.FIELD_EVENT + '.' + FIELD_TYPE + ".system";
		@SearchParamDefinition(name="AuditEvent-event-type-userSelected", path="AuditEvent.event.type.userSelected")
		public static final String SP_TYPE_USERSELECTED = UserActionAuditEvent.FIELD_EVENT + '.' + FIELD_TYPE + ".userSelected";
		@SearchParamDefinition(name="AuditEvent-event-type-version", path="AuditEvent.event.type.version")
		public static final String SP_TYPE_VERSION = UserActionAuditEvent.FIELD_EVENT + '.' + FIELD_TYPE + ".version";

		/**
		 * Value set for action
		 */
		public static final String VS_ACTION = "http://hl7.org/fhir/ValueSet/audit-event-action";

		/**
		 * Value set for outcome
		 */
		public static final String VS_OUTCOME = "http://hl7.org/fhir/ValueSet/audit-event-outcome";

		/**
		 * Client Param constants for type
		 */
		public static final TokenClientParam TYPE = new TokenClientParam(SP_TYPE);
		/**
		 * The parameter kind follows the coding part. The whole coding and userSelected use token
		 * parameters, system uses a URI parameter, and version, code and display use string
		 * parameters.
		 */
		public static final UriClientParam TYPE_SYSTEM = new UriClientParam(SP_TYPE_SYSTEM);
		public static final StringClientParam TYPE_VERSION = new StringClientParam(SP_TYPE_VERSION);
		public static final StringClientParam TYPE_CODE = new StringClientParam(SP_TYPE_CODE);
		public static final StringClientParam TYPE_DISPLAY = new StringClientParam(SP_TYPE_DISPLAY);
		public static final TokenClientParam TYPE_USERSELECTED = new TokenClientParam(SP_TYPE_USERSELECTED);

		/**
		 * Subtype paths mirror the type paths under event.subtype and use the same parameter
		 * kinds.
		 */
		@SearchParamDefinition(name="AuditEvent-event-subtype", path="AuditEvent.event.subtype")
		public static final String SP_SUBTYPE = UserActionAuditEvent.FIELD_EVENT + '.' + FIELD_SUBTYPE;
		@SearchParamDefinition(name="AuditEvent-event-subtype-code", path="AuditEvent.event.subtype.code")
		public static final String SP_SUBTYPE_CODE = UserActionAuditEvent.FIELD_EVENT + '.' + FIELD_SUBTYPE + ".code";
		@SearchParamDefinition(name="AuditEvent-event-subtype-display", path="AuditEvent.event.subtype.display")
		public static final String SP_SUBTYPE_DISPLAY = UserActionAuditEvent.FIELD_EVENT + '.' + FIELD_SUBTYPE + ".display";
		@SearchParamDefinition(name="AuditEvent-event-subtype-system", path="AuditEvent.event.subtype.system")
		public static final String SP_SUBTYPE_SYSTEM = UserActionAuditEvent.FIELD_EVENT + '.' + FIELD_SUBTYPE + ".system";
		@SearchParamDefinition(name="AuditEvent-event-subtype-userSelected", path="AuditEvent.event.subtype.userSelected")
		public static final String SP_SUBTYPE_USERSELECTED = UserActionAuditEvent.FIELD_EVENT + '.' + FIELD_SUBTYPE + ".userSelected";
		@SearchParamDefinition(name="AuditEvent-event-subtype-version", path="AuditEvent.event.subtype.version")
		public static final String SP_SUBTYPE_VERSION = UserActionAuditEvent.FIELD_EVENT + '.' + FIELD_SUBTYPE + ".version";
		public static final TokenClientParam SUBTYPE = new TokenClientParam(SP_SUBTYPE);
		public static final UriClientParam SUBTYPE_SYSTEM = new UriClientParam(SP_SUBTYPE_SYSTEM);
		public static final StringClientParam SUBTYPE_VERSION = new StringClientParam(SP_SUBTYPE_VERSION);
		public static final StringClientParam SUBTYPE_CODE = new StringClientParam(SP_SUBTYPE_CODE);
		public static final StringClientParam SUBTYPE_DISPLAY = new StringClientParam(SP_SUBTYPE_DISPLAY);
		public static final TokenClientParam SUBTYPE_USERSELECTED = new TokenClientParam(SP_SUBTYPE_USERSELECTED);

		/**
		 * Action is searched with a string parameter on event.action, although the accessor below
		 * exposes it as an enum.
		 */
		@SearchParamDefinition(name="AuditEvent-event-action", path="AuditEvent.event.action")
		public static final String SP_ACTION = UserActionAuditEvent.FIELD_EVENT + '.' + FIELD_ACTION;
		public static final StringClientParam ACTION = new StringClientParam(SP_ACTION);

		/**
		 * The event time is searched with a date parameter on event.dateTime.
		 */
		@SearchParamDefinition(name="AuditEvent-event-dateTime", path="AuditEvent.event.dateTime")
		public static final String SP_DATETIME = UserActionAuditEvent.FIELD_EVENT + '.' + FIELD_DATETIME;
		public static final DateClientParam DATETIME = new DateClientParam(SP_DATETIME);

		/**
		 * Outcome, like action, is searched by string on event.outcome.
		 */
		@SearchParamDefinition(name="AuditEvent-event-outcome", path="AuditEvent.event.outcome")
		public static final String SP_OUTCOME = UserActionAuditEvent.FIELD_EVENT + '.' + FIELD_OUTCOME;
		public static final StringClientParam OUTCOME = new StringClientParam(SP_OUTCOME);

		/**
		 * The free-text outcome description is searched by string on event.outcomeDesc.
		 */
		@SearchParamDefinition(name="AuditEvent-event-outcomeDesc", path="AuditEvent.event.outcomeDesc")
		public static final String SP_OUTCOMEDESC = UserActionAuditEvent.FIELD_EVENT + '.' + FIELD_OUTCOMEDESC;
		public static final StringClientParam OUTCOMEDESC = new StringClientParam(SP_OUTCOMEDESC);

		/**
		 * Creates an event wrapper around a new empty element. The element is not part of any
		 * resource until the wrapper is passed to setEvent.
		 */
		public Event() {
			this(null);
		}

		/**
		 * Substitutes a new empty element for null, so the wrapper always has an element to read
		 * and write.
		 */
		public Event(_Event fhir) {
			super((fhir != null) ? fhir : new _Event());
		}

		/**
		 * Wraps the type coding in a new Coding on each call.
		 */
		public Coding getType() {
			return new Coding(fhir._getType());
		}
		/**
		 * Stores the coding's underlying element, or clears the type on null. Returns this for
		 * chaining.
		 */
		public Event setType(Coding theValue) {
			fhir._setType((theValue == null) ? null : theValue.getBaseDt());
			return this;
		}

		/**
		 * Copies the subtype codings into a new unmodifiable list of Coding wrappers, in the same
		 * order and with nulls kept. Changing the returned list throws, so use addSubtype or
		 * setSubtypes instead.
		 */
		public List<Coding> getSubtypes() {
			List<ca.uhn.fhir.model.dstu2.composite.CodingDt> baseValues = fhir._getSubtype();
			List<Coding> curaValues = new ArrayList<>();
			for(ca.uhn.fhir.model.dstu2.composite.CodingDt baseValue : baseValues) {
				curaValues.add((baseValue == null) ? null : new Coding(baseValue));
			}
			return Collections.unmodifiableList(curaValues);
		}
		/**
		 * Replaces all subtypes. Null clears them; otherwise each wrapper is unwrapped in order
		 * into a fresh list, with null entries passed through unchanged.
		 */
		public Event setSubtypes(List<Coding> curaValues) {
			if(curaValues == null) {
				fhir._setSubtype(null);
				return this;
			}
			List<ca.uhn.fhir.model.dstu2.composite.CodingDt> baseValues = new ArrayList<>();
			for(Coding curaValue : curaValues) {
				baseValues.add((curaValue == null) ? null : curaValue.getBaseDt());
			}
			fhir._setSubtype(baseValues);
			return this;
		}
		/**
		 * Appends the unwrapped coding, or null, to the list that _getSubtype returns. Returns
		 * this for chaining.
		 */
		public Event addSubtype(Coding curaValue) {
			fhir._getSubtype().add((curaValue == null) ? null : curaValue.getBaseDt());
			return this;
		}
		/**
		 * Creates an empty Coding, appends it and returns it for the caller to fill in.
		 */
		public Coding addSubtype() {
			Coding curaValue = new Coding();
			addSubtype(curaValue);
			return curaValue;
		}

		/**
		 * Returns null when no action code is set. Otherwise returns the bound code's enum value,
		 * cast to AuditEventActionEnum.
		 */
		public AuditEventActionEnum getAction() {
			if(fhir._getAction().isEmpty()) return null;
			return (AuditEventActionEnum) fhir._getAction().getValueAsEnum();
		}
		/**
		 * Wraps the enum in a bound code tied to the action value set binder, which converts
		 * between the enum and its code. Null clears the action.
		 */
		public Event setAction(AuditEventActionEnum theValue) {
			fhir._setAction((theValue == null) ? null : new ca.uhn.fhir.model.primitive.BoundCodeDt<>(AuditEventActionEnum.VALUESET_BINDER, theValue));
			return this;
		}

		/**
		 * Returns the Date held by the instant value of dateTime.
		 */
		public Date getDateTime() {
			return fhir._getDateTime().getValue();
		}
		/**
		 * Wraps the Date in an InstantDt; null clears the time. Returns this for chaining.
		 */
		public Event setDateTime(Date theValue) {
			fhir._setDateTime((theValue == null) ? null : new ca.uhn.fhir.model.primitive.InstantDt(theValue));
			return this;
		}

		/**
		 * Follows the same pattern as getAction for the outcome code: returns null when nothing is
		 * set, otherwise the enum.
		 */
		public AuditEventOutcomeEnum getOutcome() {
			if(fhir._getOutcome().isEmpty()) return null;
			return (AuditEventOutcomeEnum) fhir._getOutcome().getValueAsEnum();
		}
		/**
		 * Works like setAction but binds to the outcome value set binder; null clears the outcome.
		 */
		public Event setOutcome(AuditEventOutcomeEnum theValue) {
			fhir._setOutcome((theValue == null) ? null : new ca.uhn.fhir.model.primitive.BoundCodeDt<>(AuditEventOutcomeEnum.VALUESET_BINDER, theValue));
			return this;
		}

		/**
		 * Returns the string value of the outcome description.
		 */
		public String getOutcomeDesc() {
			return fhir._getOutcomeDesc().getValue();
		}
		/**
		 * Wraps the text in a StringDt; null clears the description.
		 */
		public Event setOutcomeDesc(String theValue) {
			fhir._setOutcomeDesc((theValue == null) ? null : new ca.uhn.fhir.model.primitive.StringDt(theValue));
			return this;
		}

	}

	/**
	 * Wraps the participant sub-element. The practitioner role and the roles are passed through as
	 * library CodeableConceptDt objects, the login organization and reference are Reference
	 * wrappers, userId is an Identifier, and name and requestor are primitives. The constants
	 * describe the searchable paths under participant.
	 */
	public static class Participant extends DtWrapper<_Participant> {

		/**
		 * Element names for the participant paths; for example, FIELD_ROLE gives participant.role.
		 */
		public static final String FIELD_PRACTITIONERROLE = "practitionerRole";
		public static final String FIELD_PRACTITIONERLOGINORGANIZATION = "practitionerLoginOrganization";
		public static final String FIELD_ROLE = "role";
		public static final String FIELD_REFERENCE = "reference";
		public static final String FIELD_USERID = "userId";
		public static final String FIELD_NAME = "name";
		public static final String FIELD_REQUESTOR = "requestor";

		/**
		 * Search Parameter constants for practitionerRole
		 */
		@SearchParamDefinition(name="AuditEvent-participant-practitionerRole", path="AuditEvent.participant.practitionerRole")
		public static final String SP_PRACTITIONERROLE = UserActionAuditEvent.FIELD_PARTICIPANT + '.' + FIELD_PRACTITIONERROLE;
		/**
		 * Codeable concept paths add .coding and then the coding part, plus .text for the free
		 * text, which gives eight names per concept.
		 */
		@SearchParamDefinition(name="AuditEvent-participant-practitionerRole-coding", path="AuditEvent.participant.practitionerRole.coding")
		public static final String SP_PRACTITIONERROLE_CODING = UserActionAuditEvent.FIELD_PARTICIPANT + '.' + FIELD_PRACTITIONERROLE + ".coding";
		@SearchParamDefinition(name="AuditEvent-participant-practitionerRole-coding-code", path="AuditEvent.participant.practitionerRole.coding.code")
		public static final String SP_PRACTITIONERROLE_CODING_CODE = UserActionAuditEvent.FIELD_PARTICIPANT + '.' + FIELD_PRACTITIONERROLE + ".coding.code";
		@SearchParamDefinition(name="AuditEvent-participant-practitionerRole-coding-display", path="AuditEvent.participant.practitionerRole.coding.display")
		public static final String SP_PRACTITIONERROLE_CODING_DISPLAY = UserActionAuditEvent.FIELD_PARTICIPANT + '.' + FIELD_PRACTITIONERROLE + ".coding.display";
		@SearchParamDefinition(name="AuditEvent-participant-practitionerRole-coding-system", path="AuditEvent.participant.practitionerRole.coding.system")
		public static final String SP_PRACTITIONERROLE_CODING_SYSTEM = UserActionAuditEvent.FIELD_PARTICIPANT + '.' + FIELD_PRACTITIONERROLE + ".coding.system";
		@SearchParamDefinition(name="AuditEvent-participant-practitionerRole-coding-userSelected", path="AuditEvent.participant.practitionerRole.coding.userSelected")
		public static final String SP_PRACTITIONERROLE_CODING_USERSELECTED = UserActionAuditEvent.FIELD_PARTICIPANT + '.' + FIELD_PRACTITIONERROLE + ".coding.userSelected";
		@SearchParamDefinition(name="AuditEvent-participant-practitionerRole-coding-version", path="AuditEvent.participant.practitionerRole.coding.version")
		public static final String SP_PRACTITIONERROLE_CODING_VERSION = UserActionAuditEvent.FIELD_PARTICIPANT + '.' + FIELD_PRACTITIONERROLE + ".coding.version";
		@SearchParamDefinition(name="AuditEvent-participant-practitionerRole-text", path="AuditEvent.participant.practitionerRole.text")
		public static final String SP_PRACTITIONERROLE_TEXT = UserActionAuditEvent.FIELD_PARTICIPANT + '.' + FIELD_PRACTITIONERROLE + ".text";

		/**
		 * Client Param constants for practitionerRole
		 */
		public static final TokenClientParam PRACTITIONERROLE = new TokenClientParam(SP_PRACTITIONERROLE);
		/**
		 * Follows the same kind mapping as the event codings, with the whole concept and the
		 * .coding level both searched as tokens and the text searched as a string.
		 */
		public static final TokenClientParam PRACTITIONERROLE_CODING = new TokenClientParam(SP_PRACTITIONERROLE_CODING);
		public static final UriClientParam PRACTITIONERROLE_CODING_SYSTEM = new UriClientParam(SP_PRACTITIONERROLE_CODING_SYSTEM);
		public static final StringClientParam PRACTITIONERROLE_CODING_VERSION = new StringClientParam(SP_PRACTITIONERROLE_CODING_VERSION);
		public static final StringClientParam PRACTITIONERROLE_CODING_CODE = new StringClientParam(SP_PRACTITIONERROLE_CODING_CODE);
		public static final StringClientParam PRACTITIONERROLE_CODING_DISPLAY = new StringClientParam(SP_PRACTITIONERROLE_CODING_DISPLAY);
		public static final TokenClientParam PRACTITIONERROLE_CODING_USERSELECTED = new TokenClientParam(SP_PRACTITIONERROLE_CODING_USERSELECTED);
		public static final StringClientParam PRACTITIONERROLE_TEXT = new StringClientParam(SP_PRACTITIONERROLE_TEXT);

		/**
		 * Search Parameter constants for practitionerLoginOrganization
		 */
		@SearchParamDefinition(name="AuditEvent-participant-practitionerLoginOrganization", path="AuditEvent.participant.practitionerLoginOrganization")
		public static final String SP_PRACTITIONERLOGINORGANIZATION = UserActionAuditEvent.FIELD_PARTICIPANT + '.' + FIELD_PRACTITIONERLOGINORGANIZATION;

		/**
		 * Client Param constants for practitionerLoginOrganization
		 */
		public static final FhirReferenceClientParam PRACTITIONERLOGINORGANIZATION = new FhirReferenceClientParam(SP_PRACTITIONERLOGINORGANIZATION);

		/**
		 * Search Parameter constants for role
		 */
		@SearchParamDefinition(name="AuditEvent-participant-role", path="AuditEvent.participant.role")
		public static final String SP_ROLE = UserActionAuditEvent.FIELD_PARTICIPANT + '.' + FIELD_ROLE;
		/**
		 * Role paths repeat the practitionerRole layout under participant.role.
		 */
		@SearchParamDefinition(name="AuditEvent-participant-role-coding", path="AuditEvent.participant.role.coding")
		public static final String SP_ROLE_CODING = UserActionAuditEvent.FIELD_PARTICIPANT + '.' + FIELD_ROLE + ".coding";
		@SearchParamDefinition(name="AuditEvent-participant-role-coding-code", path="AuditEvent.participant.role.coding.code")
		public static final String SP_ROLE_CODING_CODE = UserActionAuditEvent.FIELD_PARTICIPANT + '.' + FIELD_ROLE + ".coding.code";
		@SearchParamDefinition(name="AuditEvent-participant-role-coding-display", path="AuditEvent.participant.role.coding.display")
		public static final String SP_ROLE_CODING_DISPLAY = UserActionAuditEvent.FIELD_PARTICIPANT + '.' + FIELD_ROLE + ".coding.display";
		@SearchParamDefinition(name="AuditEvent-participant-role-coding-system", path="AuditEvent.participant.role.coding.system")
		public static final String SP_ROLE_CODING_SYSTEM = UserActionAuditEvent.FIELD_PARTICIPANT + '.' + FIELD_ROLE + ".coding.system";
		@SearchParamDefinition(name="AuditEvent-participant-role-coding-userSelected", path="AuditEvent.participant.role.coding.userSelected")
		public static final String SP_ROLE_CODING_USERSELECTED = UserActionAuditEvent.FIELD_PARTICIPANT + '.' + FIELD_ROLE + ".coding.userSelected";
		@SearchParamDefinition(name="AuditEvent-participant-role-coding-version", path="AuditEvent.participant.role.coding.version")
		public static final String SP_ROLE_CODING_VERSION = UserActionAuditEvent.FIELD_PARTICIPANT + '.' + FIELD_ROLE + ".coding.version";
		@SearchParamDefinition(name="AuditEvent-participant-role-text", path="AuditEvent.participant.role.text")
		public static final String SP_ROLE_TEXT = UserActionAuditEvent.FIELD_PARTICIPANT + '.' + FIELD_ROLE + ".text";

		/**
		 * Client Param constants for role
		 */
		public static final TokenClientParam ROLE = new TokenClientParam(SP_ROLE);
		public static final TokenClientParam ROLE_CODING = new TokenClientParam(SP_ROLE_CODING);
		public static final UriClientParam ROLE_CODING_SYSTEM = new UriClientParam(SP_ROLE_CODING_SYSTEM);
		public static final StringClientParam ROLE_CODING_VERSION = new StringClientParam(SP_ROLE_CODING_VERSION);
		public static final StringClientParam ROLE_CODING_CODE = new StringClientParam(SP_ROLE_CODING_CODE);
		public static final StringClientParam ROLE_CODING_DISPLAY = new StringClientParam(SP_ROLE_CODING_DISPLAY);
		public static final TokenClientParam ROLE_CODING_USERSELECTED = new TokenClientParam(SP_ROLE_CODING_USERSELECTED);
		public static final StringClientParam ROLE_TEXT = new StringClientParam(SP_ROLE_TEXT);

		/**
		 * The participant's reference is searched with the same reference parameter type that the
		 * login organization uses.
		 */
		@SearchParamDefinition(name="AuditEvent-participant-reference", path="AuditEvent.participant.reference")
		public static final String SP_REFERENCE = UserActionAuditEvent.FIELD_PARTICIPANT + '.' + FIELD_REFERENCE;
		public static final FhirReferenceClientParam REFERENCE = new FhirReferenceClientParam(SP_REFERENCE);

		/**
		 * Search Parameter constants for userId
		 */
		@SearchParamDefinition(name="AuditEvent-participant-userId", path="AuditEvent.participant.userId")
		public static final String SP_USERID = UserActionAuditEvent.FIELD_PARTICIPANT + '.' + FIELD_USERID;
		/**
		 * Identifier paths cover use, type as a full codeable concept, system, value, period and
		 * assigner. The assigner is searched as a reference and the period parts as dates.
		 */
		@SearchParamDefinition(name="AuditEvent-participant-userId-assigner", path="AuditEvent.participant.userId.assigner")
		public static final String SP_USERID_ASSIGNER = UserActionAuditEvent.FIELD_PARTICIPANT + '.' + FIELD_USERID + ".assigner";
		@SearchParamDefinition(name="AuditEvent-participant-userId-period", path="AuditEvent.participant.userId.period")
		public static final String SP_USERID_PERIOD = UserActionAuditEvent.FIELD_PARTICIPANT + '.' + FIELD_USERID + ".period";
		/**
		 * Unlike the dotted names around it, this key is the fixed literal
		 * participant-userId-period-end, so it does not change when FIELD_USERID changes. The
		 * start key below has the same form.
		 */
		@SearchParamDefinition(name="AuditEvent-participant-userId-period-end", path="AuditEvent.participant.userId.period.end")
		public static final String SP_USERID_PERIOD_END = "participant-userId-period-end";
		@SearchParamDefinition(name="AuditEvent-participant-userId-period-start", path="AuditEvent.participant.userId.period.start")
		public static final String SP_USERID_PERIOD_START = "participant-userId-period-start";
		@SearchParamDefinition(name="AuditEvent-participant-userId-system", path="AuditEvent.participant.userId.system")
		public static final String SP_USERID_SYSTEM = UserActionAuditEvent.FIELD_PARTICIPANT + '.' + FIELD_USERID + ".system";
		@SearchParamDefinition(name="AuditEvent-participant-userId-type", path="AuditEvent.participant.userId.type")
		public static final String SP_USERID_TYPE = UserActionAuditEvent.FIELD_PARTICIPANT + '.' + FIELD_USERID + ".type";
		@SearchParamDefinition(name="AuditEvent-participant-userId-type-coding", path="AuditEvent.participant.userId.type.coding")
		public static final String SP_USERID_TYPE_CODING = UserActionAuditEvent.FIELD_PARTICIPANT + '.' + FIELD_USERID + ".type.coding";
		@SearchParamDefinition(name="AuditEvent-participant-userId-type-coding-code", path="AuditEvent.participant.userId.type.coding.code")
		public static final String SP_USERID_TYPE_CODING_CODE = UserActionAuditEvent.FIELD_PARTICIPANT + '.' + FIELD_USERID + ".type.coding.code";
		@SearchParamDefinition(name="AuditEvent-participant-userId-type-coding-display", path="AuditEvent.participant.userId.type.coding.display")
		public static final String SP_USERID_TYPE_CODING_DISPLAY = UserActionAuditEvent.FIELD_PARTICIPANT + '.' + FIELD_USERID + ".type.coding.display";
		@SearchParamDefinition(name="AuditEvent-participant-userId-type-coding-system", path="AuditEvent.participant.userId.type.coding.system")
		public static final String SP_USERID_TYPE_CODING_SYSTEM = UserActionAuditEvent.FIELD_PARTICIPANT + '.' + FIELD_USERID + ".type.coding.system";
		@SearchParamDefinition(name="AuditEvent-participant-userId-type-coding-userSelected", path="AuditEvent.participant.userId.type.coding.userSelected")
		public static final String SP_USERID_TYPE_CODING_USERSELECTED = UserActionAuditEvent.FIELD_PARTICIPANT + '.' + FIELD_USERID + ".type.coding.userSelected";
		@SearchParamDefinition(name="AuditEvent-participant-userId-type-coding-version", path="AuditEvent.participant.userId.type.coding.version")
		public static final String SP_USERID_TYPE_CODING_VERSION = UserActionAuditEvent.FIELD_PARTICIPANT + '.' + FIELD_USERID + ".type.coding.version";
		@SearchParamDefinition(name="AuditEvent-participant-userId-type-text", path="AuditEvent.participant.userId.type.text")
		public static final String SP_USERID_TYPE_TEXT = UserActionAuditEvent.FIELD_PARTICIPANT + '.' + FIELD_USERID + ".type.text";
		@SearchParamDefinition(name="AuditEvent-participant-userId-use", path="AuditEvent.participant.userId.use")
		public static final String SP_USERID_USE = UserActionAuditEvent.FIELD_PARTICIPANT + '.' + FIELD_USERID + ".use";
		@SearchParamDefinition(name="AuditEvent-participant-userId-value", path="AuditEvent.participant.userId.value")
		public static final String SP_USERID_VALUE = UserActionAuditEvent.FIELD_PARTICIPANT + '.' + FIELD_USERID + ".value";

		/**
		 * Client Param constants for userId
		 */
		public static final TokenClientParam USERID = new TokenClientParam(SP_USERID);
		/**
		 * Identifier use and value are searched as strings, system as a URI, and the type levels
		 * as tokens, following the coding mapping.
		 */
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
		/**
		 * The whole period, its start and its end each get a date parameter.
		 */
		public static final DateClientParam USERID_PERIOD = new DateClientParam(SP_USERID_PERIOD);
		public static final DateClientParam USERID_PERIOD_START = new DateClientParam(SP_USERID_PERIOD_START);
		public static final DateClientParam USERID_PERIOD_END = new DateClientParam(SP_USERID_PERIOD_END);
		public static final FhirReferenceClientParam USERID_ASSIGNER = new FhirReferenceClientParam(SP_USERID_ASSIGNER);

		/**
		 * Search Parameter constants for name
		 */
		@SearchParamDefinition(name="AuditEvent-participant-name", path="AuditEvent.participant.name")
		public static final String SP_NAME = UserActionAuditEvent.FIELD_PARTICIPANT + '.' + FIELD_NAME;

		/**
		 * Client Param constants for name
		 */
		public static final StringClientParam NAME = new StringClientParam(SP_NAME);

		/**
		 * The requestor flag is searched as a token on participant.requestor.
		 */
		@SearchParamDefinition(name="AuditEvent-participant-requestor", path="AuditEvent.participant.requestor")
		public static final String SP_REQUESTOR = UserActionAuditEvent.FIELD_PARTICIPANT + '.' + FIELD_REQUESTOR;
		public static final TokenClientParam REQUESTOR = new TokenClientParam(SP_REQUESTOR);

		/**
		 * Creates a participant wrapper around a new empty element, which stays detached until the
		 * wrapper is passed to setParticipant.
		 */
		public Participant() {
			this(null);
		}

		/**
		 * Substitutes a new empty element for null.
		 */
		public Participant(_Participant fhir) {
			super((fhir != null) ? fhir : new _Participant());
		}

		/**
		 * Returns the library object itself rather than a wrapper, so edits made to it act on the
		 * object that _getPractitionerRole returned.
		 */
		public CodeableConceptDt getPractitionerRole() {
			return fhir._getPractitionerRole();
		}
		/**
		 * Stores the given concept as it is, with no unwrapping; null is passed straight through.
		 */
		public Participant setPractitionerRole(CodeableConceptDt theValue) {
			fhir._setPractitionerRole(theValue);
			return this;
		}

		/**
		 * Wraps the login organization reference, typed to CuraOrganization, in a new wrapper on
		 * each call.
		 */
		public Reference<CuraOrganization> getPractitionerLoginOrganization() {
			return new Reference<>(fhir._getPractitionerLoginOrganization());
		}
		/**
		 * Stores the reference's underlying element, or clears it on null. Returns this for
		 * chaining.
		 */
		public Participant setPractitionerLoginOrganization(Reference<CuraOrganization> theValue) {
			fhir._setPractitionerLoginOrganization((theValue == null) ? null : theValue.getBaseDt());
			return this;
		}

		/**
		 * Copies the roles into a new unmodifiable list that holds the same CodeableConceptDt
		 * objects, nulls included. Use addRole or setRoles to change the roles.
		 */
		public List<CodeableConceptDt> getRoles() {
			List<ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt> baseValues = fhir._getRole();
			List<CodeableConceptDt> curaValues = new ArrayList<>();
			for(ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt baseValue : baseValues) {
				curaValues.add((baseValue == null) ? null : baseValue);
			}
			return Collections.unmodifiableList(curaValues);
		}
		/**
		 * Null clears the roles. Otherwise the caller's entries, nulls included, are copied in
		 * order into a fresh list that is handed to the resource.
		 */
		public Participant setRoles(List<CodeableConceptDt> curaValues) {
			if(curaValues == null) {
				fhir._setRole(null);
				return this;
			}
			List<ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt> baseValues = new ArrayList<>();
			for(CodeableConceptDt curaValue : curaValues) {
				baseValues.add(curaValue);
			}
			fhir._setRole(baseValues);
			return this;
		}
		/**
		 * Appends the concept, which may be null, to the list that _getRole returns. Returns this
		 * for chaining.
		 */
		public Participant addRole(CodeableConceptDt curaValue) {
			fhir._getRole().add(curaValue);
			return this;
		}
		/**
		 * Creates an empty concept, appends it and returns it for the caller to fill in.
		 */
		public CodeableConceptDt addRole() {
			CodeableConceptDt curaValue = new CodeableConceptDt();
			addRole(curaValue);
			return curaValue;
		}

		/**
		 * Returns an untyped Reference, because the stored target can be whatever type of
		 * reference the last setter wrote.
		 */
		public Reference getReference() {
			return new Reference(fhir._getReference());
		}
		/**
		 * The typed setters below differ only in the compile-time target type they accept. All of
		 * them write the same field, so the last call to any of them wins.
		 */
		public Participant setReferenceAsCitizen(Reference<CuraCitizen> theValue) {
			fhir._setReference((theValue == null) ? null : theValue.getBaseDt());
			return this;
		}
		public Participant setReferenceAsPractitioner(Reference<CuraPractitioner> theValue) {
			fhir._setReference((theValue == null) ? null : theValue.getBaseDt());
			return this;
		}
		public Participant setReferenceAsDelegatedPerson(Reference<CuraDelegatedPerson> theValue) {
			fhir._setReference((theValue == null) ? null : theValue.getBaseDt());
			return this;
		}
		/**
		 * Accepts a reference of any target type; null clears the field.
		 */
		public Participant setReference(Reference theValue) {
			fhir._setReference((theValue == null) ? null : theValue.getBaseDt());
			return this;
		}

		/**
		 * Wraps the user identifier in a new Identifier on each call.
		 */
		public Identifier getUserId() {
			return new Identifier(fhir._getUserId());
		}
		/**
		 * Stores the identifier's underlying element, or clears it on null.
		 */
		public Participant setUserId(Identifier theValue) {
			fhir._setUserId((theValue == null) ? null : theValue.getBaseDt());
			return this;
		}

		/**
		 * Returns the name string held in the StringDt.
		 */
		public String getName() {
			return fhir._getName().getValue();
		}
		/**
		 * Wraps the text in a StringDt; null clears the name.
		 */
		public Participant setName(String theValue) {
			fhir._setName((theValue == null) ? null : new ca.uhn.fhir.model.primitive.StringDt(theValue));
			return this;
		}

		/**
		 * Returns a Boolean object rather than a primitive, so callers must allow for null before
		 * unboxing.
		 */
		public Boolean getRequestor() {
			return fhir._getRequestor().getValue();
		}

	}

	/**
	 * Wraps the source sub-element. The identifier has a setter here, while autoConverted and type
	 * are only read. The constants describe the searchable paths under source.
	 */
	public static class Source extends DtWrapper<_Source> {

		/**
		 * Element names for the source paths; for example, FIELD_IDENTIFIER gives
		 * source.identifier.
		 */
		public static final String FIELD_AUTOCONVERTED = "autoConverted";
		public static final String FIELD_IDENTIFIER = "identifier";
		public static final String FIELD_TYPE = "type";

		/**
		 * Search Parameter constants for autoConverted
		 */
		@SearchParamDefinition(name="AuditEvent-source-autoConverted", path="AuditEvent.source.autoConverted")
		public static final String SP_AUTOCONVERTED = UserActionAuditEvent.FIELD_SOURCE + '.' + FIELD_AUTOCONVERTED;

		/**
		 * Client Param constants for autoConverted
		 */
		public static final TokenClientParam AUTOCONVERTED = new TokenClientParam(SP_AUTOCONVERTED);

		/**
		 * Search Parameter constants for identifier
		 */
		@SearchParamDefinition(name="AuditEvent-source-identifier", path="AuditEvent.source.identifier")
		public static final String SP_IDENTIFIER = UserActionAuditEvent.FIELD_SOURCE + '.' + FIELD_IDENTIFIER;
		/**
		 * Identifier sub-paths follow the same layout and parameter kinds as the participant
		 * userId, under source.identifier.
		 */
		@SearchParamDefinition(name="AuditEvent-source-identifier-assigner", path="AuditEvent.source.identifier.assigner")
		public static final String SP_IDENTIFIER_ASSIGNER = UserActionAuditEvent.FIELD_SOURCE + '.' + FIELD_IDENTIFIER + ".assigner";
		@SearchParamDefinition(name="AuditEvent-source-identifier-period", path="AuditEvent.source.identifier.period")
		public static final String SP_IDENTIFIER_PERIOD = UserActionAuditEvent.FIELD_SOURCE + '.' + FIELD_IDENTIFIER + ".period";
		/**
		 * A fixed hyphenated literal, source-identifier-period-end, rather than a dotted path. The
		 * start key below has the same form.
		 */
		@SearchParamDefinition(name="AuditEvent-source-identifier-period-end", path="AuditEvent.source.identifier.period.end")
		public static final String SP_IDENTIFIER_PERIOD_END = "source-identifier-period-end";
		@SearchParamDefinition(name="AuditEvent-source-identifier-period-start", path="AuditEvent.source.identifier.period.start")
		public static final String SP_IDENTIFIER_PERIOD_START = "source-identifier-period-start";
		@SearchParamDefinition(name="AuditEvent-source-identifier-system", path="AuditEvent.source.identifier.system")
		public static final String SP_IDENTIFIER_SYSTEM = UserActionAuditEvent.FIELD_SOURCE + '.' + FIELD_IDENTIFIER + ".system";
		@SearchParamDefinition(name="AuditEvent-source-identifier-type", path="AuditEvent.source.identifier.type")
		public static final String SP_IDENTIFIER_TYPE = UserActionAuditEvent.FIELD_SOURCE + '.' + FIELD_IDENTIFIER + ".type";
		@SearchParamDefinition(name="AuditEvent-source-identifier-type-coding", path="AuditEvent.source.identifier.type.coding")
		public static final String SP_IDENTIFIER_TYPE_CODING = UserActionAuditEvent.FIELD_SOURCE + '.' + FIELD_IDENTIFIER + ".type.coding";
		@SearchParamDefinition(name="AuditEvent-source-identifier-type-coding-code", path="AuditEvent.source.identifier.type.coding.code")
		public static final String SP_IDENTIFIER_TYPE_CODING_CODE = UserActionAuditEvent.FIELD_SOURCE + '.' + FIELD_IDENTIFIER + ".type.coding.code";
		@SearchParamDefinition(name="AuditEvent-source-identifier-type-coding-display", path="AuditEvent.source.identifier.type.coding.display")
		public static final String SP_IDENTIFIER_TYPE_CODING_DISPLAY = UserActionAuditEvent.FIELD_SOURCE + '.' + FIELD_IDENTIFIER + ".type.coding.display";
		@SearchParamDefinition(name="AuditEvent-source-identifier-type-coding-system", path="AuditEvent.source.identifier.type.coding.system")
		public static final String SP_IDENTIFIER_TYPE_CODING_SYSTEM = UserActionAuditEvent.FIELD_SOURCE + '.' + FIELD_IDENTIFIER + ".type.coding.system";
		@SearchParamDefinition(name="AuditEvent-source-identifier-type-coding-userSelected", path="AuditEvent.source.identifier.type.coding.userSelected")
		public static final String SP_IDENTIFIER_TYPE_CODING_USERSELECTED = UserActionAuditEvent.FIELD_SOURCE + '.' + FIELD_IDENTIFIER + ".type.coding.userSelected";
		@SearchParamDefinition(name="AuditEvent-source-identifier-type-coding-version", path="AuditEvent.source.identifier.type.coding.version")
		public static final String SP_IDENTIFIER_TYPE_CODING_VERSION = UserActionAuditEvent.FIELD_SOURCE + '.' + FIELD_IDENTIFIER + ".type.coding.version";
		@SearchParamDefinition(name="AuditEvent-source-identifier-type-text", path="AuditEvent.source.identifier.type.text")
		public static final String SP_IDENTIFIER_TYPE_TEXT = UserActionAuditEvent.FIELD_SOURCE + '.' + FIELD_IDENTIFIER + ".type.text";
		@SearchParamDefinition(name="AuditEvent-source-identifier-use", path="AuditEvent.source.identifier.use")
		public static final String SP_IDENTIFIER_USE = UserActionAuditEvent.FIELD_SOURCE + '.' + FIELD_IDENTIFIER + ".use";
		@SearchParamDefinition(name="AuditEvent-source-identifier-value", path="AuditEvent.source.identifier.value")
		public static final String SP_IDENTIFIER_VALUE = UserActionAuditEvent.FIELD_SOURCE + '.' + FIELD_IDENTIFIER + ".value";

		/**
		 * Client Param constants for identifier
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
		 * Search Parameter constants for type
		 */
		@SearchParamDefinition(name="AuditEvent-source-type", path="AuditEvent.source.type")
		public static final String SP_TYPE = UserActionAuditEvent.FIELD_SOURCE + '.' + FIELD_TYPE;
		/**
		 * Type coding paths under source.type, mapped to parameter kinds in the same way as
		 * event.type.
		 */
		@SearchParamDefinition(name="AuditEvent-source-type-code", path="AuditEvent.source.type.code")
		public static final String SP_TYPE_CODE = UserActionAuditEvent.FIELD_SOURCE + '.' + FIELD_TYPE + ".code";
		@SearchParamDefinition(name="AuditEvent-source-type-display", path="AuditEvent.source.type.display")
		public static final String SP_TYPE_DISPLAY = UserActionAuditEvent.FIELD_SOURCE + '.' + FIELD_TYPE + ".display";
		@SearchParamDefinition(name="AuditEvent-source-type-system", path="AuditEvent.source.type.system")
		public static final String SP_TYPE_SYSTEM = UserActionAuditEvent.FIELD_SOURCE + '.' + FIELD_TYPE + ".system";
		@SearchParamDefinition(name="AuditEvent-source-type-userSelected", path="AuditEvent.source.type.userSelected")
		public static final String SP_TYPE_USERSELECTED = UserActionAuditEvent.FIELD_SOURCE + '.' + FIELD_TYPE + ".userSelected";
		@SearchParamDefinition(name="AuditEvent-source-type-version", path="AuditEvent.source.type.version")
		public static final String SP_TYPE_VERSION = UserActionAuditEvent.FIELD_SOURCE + '.' + FIELD_TYPE + ".version";

		/**
		 * Client Param constants for type
		 */
		public static final TokenClientParam TYPE = new TokenClientParam(SP_TYPE);
		public static final UriClientParam TYPE_SYSTEM = new UriClientParam(SP_TYPE_SYSTEM);
		public static final StringClientParam TYPE_VERSION = new StringClientParam(SP_TYPE_VERSION);
		public static final StringClientParam TYPE_CODE = new StringClientParam(SP_TYPE_CODE);
		public static final StringClientParam TYPE_DISPLAY = new StringClientParam(SP_TYPE_DISPLAY);
		public static final TokenClientParam TYPE_USERSELECTED = new TokenClientParam(SP_TYPE_USERSELECTED);

		/**
		 * Creates a source wrapper around a new empty element, which stays detached until the
		 * wrapper is passed to setSource.
		 */
		public Source() {
			this(null);
		}

		/**
		 * Substitutes a new empty element for null.
		 */
		public Source(_Source fhir) {
			super((fhir != null) ? fhir : new _Source());
		}

		/**
		 * Returns the flag as a Boolean object; callers should check it for null before unboxing.
		 */
		public Boolean getAutoConverted() {
			return fhir._getAutoConverted().getValue();
		}

		/**
		 * Wraps the identifier in a new Identifier on each call.
		 */
		public Identifier getIdentifier() {
			return new Identifier(fhir._getIdentifier());
		}
		/**
		 * Stores the identifier's element, or clears it on null. Returns this for chaining.
		 */
		public Source setIdentifier(Identifier theValue) {
			fhir._setIdentifier((theValue == null) ? null : theValue.getBaseDt());
			return this;
		}

		/**
		 * Wraps the type coding in a new Coding on each call.
		 */
		public Coding getType() {
			return new Coding(fhir._getType());
		}

	}

	/**
	 * Wraps one entry of the resource's object list: an identifier, a reference to the object, and
	 * codings for its type, role and lifecycle. Instances come from getObjects or addObject, or
	 * are built standalone and then passed to addObject or setObjects.
	 */
	public static class ObjectElement extends DtWrapper<_ObjectElement> {

		/**
		 * Element names for the object paths; for example, FIELD_LIFECYCLE gives object.lifecycle.
		 */
		public static final String FIELD_IDENTIFIER = "identifier";
		public static final String FIELD_REFERENCE = "reference";
		public static final String FIELD_TYPE = "type";
		public static final String FIELD_ROLE = "role";
		public static final String FIELD_LIFECYCLE = "lifecycle";

		/**
		 * Search Parameter constants for identifier
		 */
		@SearchParamDefinition(name="AuditEvent-object-identifier", path="AuditEvent.object.identifier")
		public static final String SP_IDENTIFIER = UserActionAuditEvent.FIELD_OBJECT + '.' + FIELD_IDENTIFIER;
		/**
		 * Identifier sub-paths follow the same layout as the source identifier, under
		 * object.identifier.
		 */
		@SearchParamDefinition(name="AuditEvent-object-identifier-assigner", path="AuditEvent.object.identifier.assigner")
		public static final String SP_IDENTIFIER_ASSIGNER = UserActionAuditEvent.FIELD_OBJECT + '.' + FIELD_IDENTIFIER + ".assigner";
		@SearchParamDefinition(name="AuditEvent-object-identifier-period", path="AuditEvent.object.identifier.period")
		public static final String SP_IDENTIFIER_PERIOD = UserActionAuditEvent.FIELD_OBJECT + '.' + FIELD_IDENTIFIER + ".period";
		/**
		 * A fixed hyphenated literal, object-identifier-period-end. The start key below has the
		 * same form.
		 */
		@SearchParamDefinition(name="AuditEvent-object-identifier-period-end", path="AuditEvent.object.identifier.period.end")
		public static final String SP_IDENTIFIER_PERIOD_END = "object-identifier-period-end";
		@SearchParamDefinition(name="AuditEvent-object-identifier-period-start", path="AuditEvent.object.identifier.period.start")
		public static final String SP_IDENTIFIER_PERIOD_START = "object-identifier-period-start";
		@SearchParamDefinition(name="AuditEvent-object-identifier-system", path="AuditEvent.object.identifier.system")
		public static final String SP_IDENTIFIER_SYSTEM = UserActionAuditEvent.FIELD_OBJECT + '.' + FIELD_IDENTIFIER + ".system";
		@SearchParamDefinition(name="AuditEvent-object-identifier-type", path="AuditEvent.object.identifier.type")
		public static final String SP_IDENTIFIER_TYPE = UserActionAuditEvent.FIELD_OBJECT + '.' + FIELD_IDENTIFIER + ".type";
		@SearchParamDefinition(name="AuditEvent-object-identifier-type-coding", path="AuditEvent.object.identifier.type.coding")
		public static final String SP_IDENTIFIER_TYPE_CODING = UserActionAuditEvent.FIELD_OBJECT + '.' + FIELD_IDENTIFIER + ".type.coding";
		@SearchParamDefinition(name="AuditEvent-object-identifier-type-coding-code", path="AuditEvent.object.identifier.type.coding.code")
		public static final String SP_IDENTIFIER_TYPE_CODING_CODE = UserActionAuditEvent.FIELD_OBJECT + '.' + FIELD_IDENTIFIER + ".type.coding.code";
		@SearchParamDefinition(name="AuditEvent-object-identifier-type-coding-display", path="AuditEvent.object.identifier.type.coding.display")
		public static final String SP_IDENTIFIER_TYPE_CODING_DISPLAY = UserActionAuditEvent.FIELD_OBJECT + '.' + FIELD_IDENTIFIER + ".type.coding.display";
		@SearchParamDefinition(name="AuditEvent-object-identifier-type-coding-system", path="AuditEvent.object.identifier.type.coding.system")
		public static final String SP_IDENTIFIER_TYPE_CODING_SYSTEM = UserActionAuditEvent.FIELD_OBJECT + '.' + FIELD_IDENTIFIER + ".type.coding.system";
		@SearchParamDefinition(name="AuditEvent-object-identifier-type-coding-userSelected", path="AuditEvent.object.identifier.type.coding.userSelected")
		public static final String SP_IDENTIFIER_TYPE_CODING_USERSELECTED = UserActionAuditEvent.FIELD_OBJECT + '.' + FIELD_IDENTIFIER + ".type.coding.userSelected";
		@SearchParamDefinition(name="AuditEvent-object-identifier-type-coding-version", path="AuditEvent.object.identifier.type.coding.version")
		public static final String SP_IDENTIFIER_TYPE_CODING_VERSION = UserActionAuditEvent.FIELD_OBJECT + '.' + FIELD_IDENTIFIER + ".type.coding.version";
		@SearchParamDefinition(name="AuditEvent-object-identifier-type-text", path="AuditEvent.object.identifier.type.text")
		public static final String SP_IDENTIFIER_TYPE_TEXT = UserActionAuditEvent.FIELD_OBJECT + '.' + FIELD_IDENTIFIER + ".type.text";
		@SearchParamDefinition(name="AuditEvent-object-identifier-use", path="AuditEvent.object.identifier.use")
		public static final String SP_IDENTIFIER_USE = UserActionAuditEvent.FIELD_OBJECT + '.' + FIELD_IDENTIFIER + ".use";
		@SearchParamDefinition(name="AuditEvent-object-identifier-value", path="AuditEvent.object.identifier.value")
		public static final String SP_IDENTIFIER_VALUE = UserActionAuditEvent.FIELD_OBJECT + '.' + FIELD_IDENTIFIER + ".value";

		/**
		 * Client Param constants for identifier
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
		 * Search Parameter constants for reference
		 */
		@SearchParamDefinition(name="AuditEvent-object-reference", path="AuditEvent.object.reference")
		public static final String SP_REFERENCE = UserActionAuditEvent.FIELD_OBJECT + '.' + FIELD_REFERENCE;
		/**
		 * The reference's display text and its inner reference text get their own paths:
		 * object.reference.display and object.reference.reference.
		 */
		@SearchParamDefinition(name="AuditEvent-object-reference-display", path="AuditEvent.object.reference.display")
		public static final String SP_REFERENCE_DISPLAY = UserActionAuditEvent.FIELD_OBJECT + '.' + FIELD_REFERENCE + ".display";
		@SearchParamDefinition(name="AuditEvent-object-reference-reference", path="AuditEvent.object.reference.reference")
		public static final String SP_REFERENCE_REFERENCE = UserActionAuditEvent.FIELD_OBJECT + '.' + FIELD_REFERENCE + ".reference";

		/**
		 * Client Param constants for reference
		 */
		public static final FhirReferenceClientParam REFERENCE = new FhirReferenceClientParam(SP_REFERENCE);
		/**
		 * The inner reference string is searched as a token and the display as a string, while the
		 * whole reference uses the reference parameter type.
		 */
		public static final TokenClientParam REFERENCE_REFERENCE = new TokenClientParam(SP_REFERENCE_REFERENCE);
		public static final StringClientParam REFERENCE_DISPLAY = new StringClientParam(SP_REFERENCE_DISPLAY);

		/**
		 * Search Parameter constants for type
		 */
		@SearchParamDefinition(name="AuditEvent-object-type", path="AuditEvent.object.type")
		public static final String SP_TYPE = UserActionAuditEvent.FIELD_OBJECT + '.' + FIELD_TYPE;
		/**
		 * Type coding paths under object.type, mapped to parameter kinds in the same way as
		 * event.type.
		 */
		@SearchParamDefinition(name="AuditEvent-object-type-code", path="AuditEvent.object.type.code")
		public static final String SP_TYPE_CODE = UserActionAuditEvent.FIELD_OBJECT + '.' + FIELD_TYPE + ".code";
		@SearchParamDefinition(name="AuditEvent-object-type-display", path="AuditEvent.object.type.display")
		public static final String SP_TYPE_DISPLAY = UserActionAuditEvent.FIELD_OBJECT + '.' + FIELD_TYPE + ".display";
		@SearchParamDefinition(name="AuditEvent-object-type-system", path="AuditEvent.object.type.system")
		public static final String SP_TYPE_SYSTEM = UserActionAuditEvent.FIELD_OBJECT + '.' + FIELD_TYPE + ".system";
		@SearchParamDefinition(name="AuditEvent-object-type-userSelected", path="AuditEvent.object.type.userSelected")
		public static final String SP_TYPE_USERSELECTED = UserActionAuditEvent.FIELD_OBJECT + '.' + FIELD_TYPE + ".userSelected";
		@SearchParamDefinition(name="AuditEvent-object-type-version", path="AuditEvent.object.type.version")
		public static final String SP_TYPE_VERSION = UserActionAuditEvent.FIELD_OBJECT + '.' + FIELD_TYPE + ".version";

		/**
		 * Client Param constants for type
		 */
		public static final TokenClientParam TYPE = new TokenClientParam(SP_TYPE);
		public static final UriClientParam TYPE_SYSTEM = new UriClientParam(SP_TYPE_SYSTEM);
		public static final StringClientParam TYPE_VERSION = new StringClientParam(SP_TYPE_VERSION);
		public static final StringClientParam TYPE_CODE = new StringClientParam(SP_TYPE_CODE);
		public static final StringClientParam TYPE_DISPLAY = new StringClientParam(SP_TYPE_DISPLAY);
		public static final TokenClientParam TYPE_USERSELECTED = new TokenClientParam(SP_TYPE_USERSELECTED);

		/**
		 * Search Parameter constants for role
		 */
		@SearchParamDefinition(name="AuditEvent-object-role", path="AuditEvent.object.role")
		public static final String SP_ROLE = UserActionAuditEvent.FIELD_OBJECT + '.' + FIELD_ROLE;
		/**
		 * Role, and lifecycle below it, are single codings with the same six-path layout as type.
		 */
		@SearchParamDefinition(name="AuditEvent-object-role-code", path="AuditEvent.object.role.code")
		public static final String SP_ROLE_CODE = UserActionAuditEvent.FIELD_OBJECT + '.' + FIELD_ROLE + ".code";
		@SearchParamDefinition(name="AuditEvent-object-role-display", path="AuditEvent.object.role.display")
		public static final String SP_ROLE_DISPLAY = UserActionAuditEvent.FIELD_OBJECT + '.' + FIELD_ROLE + ".display";
		@SearchParamDefinition(name="AuditEvent-object-role-system", path="AuditEvent.object.role.system")
		public static final String SP_ROLE_SYSTEM = UserActionAuditEvent.FIELD_OBJECT + '.' + FIELD_ROLE + ".system";
		@SearchParamDefinition(name="AuditEvent-object-role-userSelected", path="AuditEvent.object.role.userSelected")
		public static final String SP_ROLE_USERSELECTED = UserActionAuditEvent.FIELD_OBJECT + '.' + FIELD_ROLE + ".userSelected";
		@SearchParamDefinition(name="AuditEvent-object-role-version", path="AuditEvent.object.role.version")
		public static final String SP_ROLE_VERSION = UserActionAuditEvent.FIELD_OBJECT + '.' + FIELD_ROLE + ".version";

		/**
		 * Client Param constants for role
		 */
		public static final TokenClientParam ROLE = new TokenClientParam(SP_ROLE);
		public static final UriClientParam ROLE_SYSTEM = new UriClientParam(SP_ROLE_SYSTEM);
		public static final StringClientParam ROLE_VERSION = new StringClientParam(SP_ROLE_VERSION);
		public static final StringClientParam ROLE_CODE = new StringClientParam(SP_ROLE_CODE);
		public static final StringClientParam ROLE_DISPLAY = new StringClientParam(SP_ROLE_DISPLAY);
		public static final TokenClientParam ROLE_USERSELECTED = new TokenClientParam(SP_ROLE_USERSELECTED);

		/**
		 * Search Parameter constants for lifecycle
		 */
		@SearchParamDefinition(name="AuditEvent-object-lifecycle", path="AuditEvent.object.lifecycle")
		public static final String SP_LIFECYCLE = UserActionAuditEvent.FIELD_OBJECT + '.' + FIELD_LIFECYCLE;
		@SearchParamDefinition(name="AuditEvent-object-lifecycle-code", path="AuditEvent.object.lifecycle.code")
		public static final String SP_LIFECYCLE_CODE = UserActionAuditEvent.FIELD_OBJECT + '.' + FIELD_LIFECYCLE + ".code";
		@SearchParamDefinition(name="AuditEvent-object-lifecycle-display", path="AuditEvent.object.lifecycle.display")
		public static final String SP_LIFECYCLE_DISPLAY = UserActionAuditEvent.FIELD_OBJECT + '.' + FIELD_LIFECYCLE + ".display";
		@SearchParamDefinition(name="AuditEvent-object-lifecycle-system", path="AuditEvent.object.lifecycle.system")
		public static final String SP_LIFECYCLE_SYSTEM = UserActionAuditEvent.FIELD_OBJECT + '.' + FIELD_LIFECYCLE + ".system";
		@SearchParamDefinition(name="AuditEvent-object-lifecycle-userSelected", path="AuditEvent.object.lifecycle.userSelected")
		public static final String SP_LIFECYCLE_USERSELECTED = UserActionAuditEvent.FIELD_OBJECT + '.' + FIELD_LIFECYCLE + ".userSelected";
		@SearchParamDefinition(name="AuditEvent-object-lifecycle-version", path="AuditEvent.object.lifecycle.version")
		public static final String SP_LIFECYCLE_VERSION = UserActionAuditEvent.FIELD_OBJECT + '.' + FIELD_LIFECYCLE + ".version";

		/**
		 * Client Param constants for lifecycle
		 */
		public static final TokenClientParam LIFECYCLE = new TokenClientParam(SP_LIFECYCLE);
		public static final UriClientParam LIFECYCLE_SYSTEM = new UriClientParam(SP_LIFECYCLE_SYSTEM);
		public static final StringClientParam LIFECYCLE_VERSION = new StringClientParam(SP_LIFECYCLE_VERSION);
		public static final StringClientParam LIFECYCLE_CODE = new StringClientParam(SP_LIFECYCLE_CODE);
		public static final StringClientParam LIFECYCLE_DISPLAY = new StringClientParam(SP_LIFECYCLE_DISPLAY);
		public static final TokenClientParam LIFECYCLE_USERSELECTED = new TokenClientParam(SP_LIFECYCLE_USERSELECTED);

		/**
		 * Creates an object wrapper around a new empty element, which stays detached until it is
		 * added to a resource.
		 */
		public ObjectElement() {
			this(null);
		}

		/**
		 * Substitutes a new empty element for null.
		 */
		public ObjectElement(_ObjectElement fhir) {
			super((fhir != null) ? fhir : new _ObjectElement());
		}

		/**
		 * Wraps the identifier in a new Identifier on each call.
		 */
		public Identifier getIdentifier() {
			return new Identifier(fhir._getIdentifier());
		}
		/**
		 * Stores the identifier's element, or clears it on null. Returns this for chaining.
		 */
		public ObjectElement setIdentifier(Identifier theValue) {
			fhir._setIdentifier((theValue == null) ? null : theValue.getBaseDt());
			return this;
		}

		/**
		 * Returns a wildcard-typed reference, because the setter below accepts a reference to any
		 * target type.
		 */
		public Reference<?> getReference() {
			return new Reference<>(fhir._getReference());
		}
		/**
		 * Stores the element of a reference with any target type, or clears it on null.
		 */
		public ObjectElement setReference(Reference<?> theValue) {
			fhir._setReference((theValue == null) ? null : theValue.getBaseDt());
			return this;
		}

		/**
		 * Wraps the type coding in a new Coding on each call.
		 */
		public Coding getType() {
			return new Coding(fhir._getType());
		}
		/**
		 * Stores the coding's element, or clears the type on null.
		 */
		public ObjectElement setType(Coding theValue) {
			fhir._setType((theValue == null) ? null : theValue.getBaseDt());
			return this;
		}

		/**
		 * Wraps the role coding in a new Coding on each call.
		 */
		public Coding getRole() {
			return new Coding(fhir._getRole());
		}
		/**
		 * Stores the coding's element, or clears the role on null.
		 */
		public ObjectElement setRole(Coding theValue) {
			fhir._setRole((theValue == null) ? null : theValue.getBaseDt());
			return this;
		}

		/**
		 * Wraps the lifecycle coding in a new Coding on each call.
		 */
		public Coding getLifecycle() {
			return new Coding(fhir._getLifecycle());
		}
		/**
		 * Stores the coding's element, or clears the lifecycle on null. Returns this for chaining.
		 */
		public ObjectElement setLifecycle(Coding theValue) {
			fhir._setLifecycle((theValue == null) ? null : theValue.getBaseDt());
			return this;
		}

	}

}
