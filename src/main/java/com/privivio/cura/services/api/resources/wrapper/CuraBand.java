/*
 * Wraps a CuraBandFHIR resource, which presents itself under the FHIR type name List, and gives
 * typed access to its fields by converting between HAPI datatypes (ResourceReferenceDt,
 * IdentifierDt, BoundCodeDt, StringDt) and the Cura wrapper types Reference, Identifier,
 * NoteUpdated and CuraTime. Construction always ends with the wrapped resource carrying this
 * class's profile, or with an exception. List getters build fresh unmodifiable snapshots, while
 * setters and adders write into the underlying resource and return this for chaining. Search
 * support is declared three ways from the same parameter names: annotated SP_ strings, typed
 * client parameters gathered into a lazily built lookup map, and Include objects for
 * reference-valued fields.
 */
package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.dstu2.composite.IdentifierDt;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.dstu2.valueset.ListModeEnum;
import ca.uhn.fhir.model.dstu2.valueset.ListStatusEnum;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.rest.gclient.DateClientParam;
import ca.uhn.fhir.rest.gclient.IParam;
import ca.uhn.fhir.rest.gclient.StringClientParam;
import ca.uhn.fhir.rest.gclient.TokenClientParam;
import ca.uhn.fhir.rest.gclient.UriClientParam;

import com.privivio.cura.services.api.clientparam.FhirReferenceClientParam;
import com.privivio.cura.services.api.resources.CuraTime;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.CuraBandFHIR;
import com.privivio.cura.services.api.resources.wrapper.common.Identifier;
import com.privivio.cura.services.api.resources.wrapper.common.NoteUpdated;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class CuraBand extends FhirWrapper<CuraBandFHIR> {
	/**
	 * FHIR_ID is what getFhirId reports; FHIR_NAME is what getFhirName reports and is the base
	 * type that prefixes every search parameter name and include below.
	 */
	public static final String FHIR_ID = "CuraBand";
	public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraBand";
	public static final String FHIR_NAME = "List";

	public static final String VS_STATUS = "http://hl7.org/fhir/ValueSet/list-status";
	public static final String VS_MODE = "http://hl7.org/fhir/ValueSet/list-mode";

	/**
	 * Each annotation names a parameter "List-<path>" and points at its element path, while the
	 * constant's value is the bare parameter name; these bare names are the exact keys used in
	 * initClientParamMap, so a renamed constant must be renamed there as well.
	 */
	@SearchParamDefinition(name="List-endTime", path="List.endTime")
	public static final String SP_ENDTIME = "endTime";
	@SearchParamDefinition(name="List-identifier", path="List.identifier")
	public static final String SP_IDENTIFIER = "identifier";
	@SearchParamDefinition(name="List-identifier-assigner", path="List.identifier.assigner")
	public static final String SP_IDENTIFIER_ASSIGNER = "identifier.assigner";
	@SearchParamDefinition(name="List-identifier-period", path="List.identifier.period")
	public static final String SP_IDENTIFIER_PERIOD = "identifier.period";
	/**
	 * The period end and start names are hyphenated, unlike the dotted names around them, and the
	 * map keys and client parameters use the same hyphenated spelling.
	 */
	@SearchParamDefinition(name="List-identifier-period-end", path="List.identifier.period.end")
	public static final String SP_IDENTIFIER_PERIOD_END = "identifier-period-end";
	@SearchParamDefinition(name="List-identifier-period-start", path="List.identifier.period.start")
	public static final String SP_IDENTIFIER_PERIOD_START = "identifier-period-start";
	@SearchParamDefinition(name="List-identifier-system", path="List.identifier.system")
	public static final String SP_IDENTIFIER_SYSTEM = "identifier.system";
	@SearchParamDefinition(name="List-identifier-type", path="List.identifier.type")
	public static final String SP_IDENTIFIER_TYPE = "identifier.type";
	@SearchParamDefinition(name="List-identifier-type-coding", path="List.identifier.type.coding")
	public static final String SP_IDENTIFIER_TYPE_CODING = "identifier.type.coding";
	@SearchParamDefinition(name="List-identifier-type-coding-code", path="List.identifier.type.coding.code")
	public static final String SP_IDENTIFIER_TYPE_CODING_CODE = "identifier.type.coding.code";
	@SearchParamDefinition(name="List-identifier-type-coding-display", path="List.identifier.type.coding.display")
	public static final String SP_IDENTIFIER_TYPE_CODING_DISPLAY = "identifier.type.coding.display";
	@SearchParamDefinition(name="List-identifier-type-coding-system", path="List.identifier.type.coding.system")
	public static final String SP_IDENTIFIER_TYPE_CODING_SYSTEM = "identifier.type.coding.system";
	@SearchParamDefinition(name="List-identifier-type-coding-userSelected", path="List.identifier.type.coding.userSelected")
	public static final String SP_IDENTIFIER_TYPE_CODING_USERSELECTED = "identifier.type.coding.userSelected";
	@SearchParamDefinition(name="List-identifier-type-coding-version", path="List.identifier.type.coding.version")
	public static final String SP_IDENTIFIER_TYPE_CODING_VERSION = "identifier.type.coding.version";
	@SearchParamDefinition(name="List-identifier-type-text", path="List.identifier.type.text")
	public static final String SP_IDENTIFIER_TYPE_TEXT = "identifier.type.text";
	@SearchParamDefinition(name="List-identifier-use", path="List.identifier.use")
	public static final String SP_IDENTIFIER_USE = "identifier.use";
	@SearchParamDefinition(name="List-identifier-value", path="List.identifier.value")
	public static final String SP_IDENTIFIER_VALUE = "identifier.value";
	@SearchParamDefinition(name="List-mode", path="List.mode")
	public static final String SP_MODE = "mode";
	@SearchParamDefinition(name="List-note", path="List.note")
	public static final String SP_NOTE = "note";
	@SearchParamDefinition(name="List-noteUpdated-instant", path="List.noteUpdated.instant")
	public static final String SP_NOTEUPDATED_INSTANT = "noteUpdated.instant";
	@SearchParamDefinition(name="List-noteUpdated-organization", path="List.noteUpdated.organization")
	public static final String SP_NOTEUPDATED_ORGANIZATION = "noteUpdated.organization";
	@SearchParamDefinition(name="List-noteUpdated-practitionerRole", path="List.noteUpdated.practitionerRole")
	public static final String SP_NOTEUPDATED_PRACTITIONERROLE = "noteUpdated.practitionerRole";
	@SearchParamDefinition(name="List-noteUpdated-practitionerRole-code", path="List.noteUpdated.practitionerRole.code")
	public static final String SP_NOTEUPDATED_PRACTITIONERROLE_CODE = "noteUpdated.practitionerRole.code";
	@SearchParamDefinition(name="List-noteUpdated-practitionerRole-display", path="List.noteUpdated.practitionerRole.display")
	public static final String SP_NOTEUPDATED_PRACTITIONERROLE_DISPLAY = "noteUpdated.practitionerRole.display";
	@SearchParamDefinition(name="List-noteUpdated-practitionerRole-system", path="List.noteUpdated.practitionerRole.system")
	public static final String SP_NOTEUPDATED_PRACTITIONERROLE_SYSTEM = "noteUpdated.practitionerRole.system";
	@SearchParamDefinition(name="List-noteUpdated-practitionerRole-userSelected", path="List.noteUpdated.practitionerRole.userSelected")
	public static final String SP_NOTEUPDATED_PRACTITIONERROLE_USERSELECTED = "noteUpdated.practitionerRole.userSelected";
	@SearchParamDefinition(name="List-noteUpdated-practitionerRole-version", path="List.noteUpdated.practitionerRole.version")
	public static final String SP_NOTEUPDATED_PRACTITIONERROLE_VERSION = "noteUpdated.practitionerRole.version";
	@SearchParamDefinition(name="List-noteUpdated-user", path="List.noteUpdated.user")
	public static final String SP_NOTEUPDATED_USER = "noteUpdated.user";
	@SearchParamDefinition(name="List-procedureRequest", path="List.procedureRequest")
	public static final String SP_PROCEDUREREQUEST = "procedureRequest";
	@SearchParamDefinition(name="List-startTime", path="List.startTime")
	public static final String SP_STARTTIME = "startTime";
	@SearchParamDefinition(name="List-status", path="List.status")
	public static final String SP_STATUS = "status";
	@SearchParamDefinition(name="List-subject", path="List.subject")
	public static final String SP_SUBJECT = "subject";

	/**
	 * Stays null until the first call to getClientParamMap builds it; it is not written again
	 * after that.
	 */
	private static Map<String, IParam> clientParamMap;

	/**
	 * The client parameter class chosen for each name decides which comparisons a query can
	 * express: token, date, URI, plain string, or reference.
	 */
	public static final TokenClientParam STARTTIME = new TokenClientParam("startTime");
	public static final TokenClientParam ENDTIME = new TokenClientParam("endTime");
	public static final FhirReferenceClientParam PROCEDUREREQUEST = new FhirReferenceClientParam("procedureRequest");
	public static final DateClientParam NOTEUPDATED_INSTANT = new DateClientParam("noteUpdated.instant");
	public static final FhirReferenceClientParam NOTEUPDATED_USER = new FhirReferenceClientParam("noteUpdated.user");
	public static final TokenClientParam NOTEUPDATED_PRACTITIONERROLE = new TokenClientParam("noteUpdated.practitionerRole");
	public static final UriClientParam NOTEUPDATED_PRACTITIONERROLE_SYSTEM = new UriClientParam("noteUpdated.practitionerRole.system");
	public static final StringClientParam NOTEUPDATED_PRACTITIONERROLE_VERSION = new StringClientParam("noteUpdated.practitionerRole.version");
	public static final StringClientParam NOTEUPDATED_PRACTITIONERROLE_CODE = new StringClientParam("noteUpdated.practitionerRole.code");
	public static final StringClientParam NOTEUPDATED_PRACTITIONERROLE_DISPLAY = new StringClientParam("noteUpdated.practitionerRole.display");
	public static final TokenClientParam NOTEUPDATED_PRACTITIONERROLE_USERSELECTED = new TokenClientParam("noteUpdated.practitionerRole.userSelected");
	public static final FhirReferenceClientParam NOTEUPDATED_ORGANIZATION = new FhirReferenceClientParam("noteUpdated.organization");
	public static final TokenClientParam IDENTIFIER = new TokenClientParam("identifier");
	public static final StringClientParam IDENTIFIER_USE = new StringClientParam("identifier.use");
	public static final TokenClientParam IDENTIFIER_TYPE = new TokenClientParam("identifier.type");
	public static final TokenClientParam IDENTIFIER_TYPE_CODING = new TokenClientParam("identifier.type.coding");
	public static final UriClientParam IDENTIFIER_TYPE_CODING_SYSTEM = new UriClientParam("identifier.type.coding.system");
	public static final StringClientParam IDENTIFIER_TYPE_CODING_VERSION = new StringClientParam("identifier.type.coding.version");
	public static final StringClientParam IDENTIFIER_TYPE_CODING_CODE = new StringClientParam("identifier.type.coding.code");
	public static final StringClientParam IDENTIFIER_TYPE_CODING_DISPLAY = new StringClientParam("identifier.type.coding.display");
	public static final TokenClientParam IDENTIFIER_TYPE_CODING_USERSELECTED = new TokenClientParam("identifier.type.coding.userSelected");
	public static final StringClientParam IDENTIFIER_TYPE_TEXT = new StringClientParam("identifier.type.text");
	public static final UriClientParam IDENTIFIER_SYSTEM = new UriClientParam("identifier.system");
	public static final StringClientParam IDENTIFIER_VALUE = new StringClientParam("identifier.value");
	public static final DateClientParam IDENTIFIER_PERIOD = new DateClientParam("identifier.period");
	public static final DateClientParam IDENTIFIER_PERIOD_START = new DateClientParam("identifier-period-start");
	public static final DateClientParam IDENTIFIER_PERIOD_END = new DateClientParam("identifier-period-end");
	public static final FhirReferenceClientParam IDENTIFIER_ASSIGNER = new FhirReferenceClientParam("identifier.assigner");
	public static final FhirReferenceClientParam SUBJECT = new FhirReferenceClientParam("subject");
	public static final StringClientParam STATUS = new StringClientParam("status");
	public static final StringClientParam MODE = new StringClientParam("mode");
	public static final StringClientParam NOTE = new StringClientParam("note");

	public static final Include INCLUDE_PROCEDUREREQUEST = new Include("List:procedureRequest");
	public static final Include INCLUDE_NOTEUPDATED_USER = new Include("List:noteUpdated.user");
	public static final Include INCLUDE_NOTEUPDATED_ORGANIZATION = new Include("List:noteUpdated.organization");
	public static final Include INCLUDE_SUBJECT = new Include("List:subject");

	/**
	 * Element names of the wrapped resource, as opposed to the search parameter names above; note
	 * that the citizen accessors work on the "subject" field.
	 */
	public static final String FIELD_STARTTIME = "startTime";
	public static final String FIELD_ENDTIME = "endTime";
	public static final String FIELD_PROCEDUREREQUEST = "procedureRequest";
	public static final String FIELD_NOTEUPDATED = "noteUpdated";
	public static final String FIELD_IDENTIFIER = "identifier";
	public static final String FIELD_SUBJECT = "subject";
	public static final String FIELD_STATUS = "status";
	public static final String FIELD_MODE = "mode";
	public static final String FIELD_NOTE = "note";


	/**
	 * Passing null lets the other constructor create an empty CuraBandFHIR, so a new band still
	 * gets its profile registered.
	 */
	public CuraBand() {
		this(null);
	}

	/**
	 * The null check happens inside the super call because it must be the first statement;
	 * registerProfile runs afterwards since it reads the resource through the inherited fhir
	 * field.
	 */
	public CuraBand(CuraBandFHIR fhirBand) {
		super((fhirBand != null) ? fhirBand : new CuraBandFHIR());
		registerProfile();
	}

	/**
	 * Gathers the profile URIs already in the resource meta as plain strings. With no profiles,
	 * FHIR_PROFILE is added; with profiles that include it, nothing changes; with profiles that
	 * lack it, for example a single other profile, an IllegalStateException naming the found list
	 * is thrown and the constructor fails.
	 */
	private void registerProfile() {
		List<String> profiles = fhir.getMeta().getProfile().stream()
				.map(t -> t.getValue())
				.collect(Collectors.toList());
		if (profiles.isEmpty()) {
			fhir.getMeta().addProfile(getFhirProfile());
		} else if (!profiles.contains(getFhirProfile())) {
			//Disallow this case
			throw new IllegalStateException("Main profile not among profiles " + profiles);
		}
	}

	/**
	 * A reference built from this wrapper, typed to CuraBand so callers can only pass it where a
	 * band is expected.
	 */
	@Override
	public Reference<CuraBand> getReference() {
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
	 * Builds a new list on every call, keeping the resource's order and turning null entries into
	 * null rather than dropping them, so indexes line up with the underlying list. The result is
	 * unmodifiable; adding or replacing entries must go through addProcedureRequest or
	 * setProcedureRequests.
	 */
	public List<Reference<CuraPlannedProcedureRequest>> getProcedureRequests() {
		List<ResourceReferenceDt> baseDtList =  fhir._getProcedureRequest();
		List<Reference<CuraPlannedProcedureRequest>> curaList = new ArrayList<>();
		for (ResourceReferenceDt baseDt : baseDtList) {
			Reference<CuraPlannedProcedureRequest> cura = (baseDt == null) ? null : new Reference<>(baseDt);
			curaList.add(cura);
		}
		return Collections.unmodifiableList(curaList);
	}

	/**
	 * A null argument passes null to _setProcedureRequest instead of an empty list. Otherwise each
	 * wrapper is unwrapped to its base datatype in order, null entries stay null, and the new list
	 * replaces the old one as a whole.
	 */
	public CuraBand setProcedureRequests(List<Reference<CuraPlannedProcedureRequest>> curaList) {
		if (curaList == null) {
			fhir._setProcedureRequest(null);
			return this;
		}
		List<ResourceReferenceDt> baseDtList = new ArrayList<>();
		for (Reference<CuraPlannedProcedureRequest> cura : curaList) {
			ResourceReferenceDt baseDt = (cura == null) ? null : cura.getBaseDt();
			baseDtList.add(baseDt);
		}
		fhir._setProcedureRequest(baseDtList);
		return this;
	}

	/**
	 * Appends to the list returned by _getProcedureRequest rather than replacing it, so existing
	 * entries are kept; a null argument appends a null entry.
	 */
	public CuraBand addProcedureRequest (Reference<CuraPlannedProcedureRequest> curaObj) {
		fhir._getProcedureRequest().add((curaObj == null) ? null : curaObj.getBaseDt());
		return this;
	}



	/**
	 * Returns a new NoteUpdated around the resource's note-updated element each time, so two calls
	 * give distinct wrapper objects.
	 */
	public NoteUpdated getNoteUpdated() {
		return new NoteUpdated(fhir._getNoteUpdated());
	}

	/**
	 * Null passes null to _setNoteUpdated; otherwise the wrapper's base datatype is stored.
	 */
	public CuraBand setNoteUpdated(NoteUpdated theValue) {
		fhir._setNoteUpdated((theValue == null) ? null : theValue.getBaseDt());
		return this;
	}


	/**
	 * Same snapshot pattern as getProcedureRequests: fresh, unmodifiable, order preserved, null
	 * entries kept as null.
	 */
	public List<Identifier> getIdentifiers() {
		List<IdentifierDt> baseDtList = fhir._getIdentifier();
		List<Identifier> curaList = new ArrayList<>();
		for (IdentifierDt baseDt : baseDtList) {
			Identifier cura = (baseDt == null) ? null : new Identifier(baseDt);
			curaList.add(cura);
		}
		return Collections.unmodifiableList(curaList);
	}

	/**
	 * Null passes null to _setIdentifier; any other list replaces the identifiers entirely,
	 * unwrapping each entry and keeping nulls in place.
	 */
	public CuraBand setIdentifiers(List<Identifier> curaList) {
		if (curaList == null) {
			fhir._setIdentifier(null);
			return this;
		}
		List<IdentifierDt> baseDtList = new ArrayList<>();
		for (Identifier cura : curaList) {
			IdentifierDt baseDt = (cura == null) ? null : cura.getBaseDt();
			baseDtList.add(baseDt);
		}
		fhir._setIdentifier(baseDtList);
		return this;
	}

	/**
	 * Appends one identifier's base datatype to the existing list; null appends a null entry.
	 */
	public CuraBand addIdentifier (Identifier curaObj) {
		fhir._getIdentifier().add((curaObj == null) ? null : curaObj.getBaseDt());
		return this;
	}

	/**
	 * Creates an empty Identifier, appends it through addIdentifier(Identifier), and hands back
	 * that same wrapper so the caller can fill in its values.
	 */
	public Identifier addIdentifier() {
		Identifier e = new Identifier();
		addIdentifier(e);
		return e;
	}


	/**
	 * The citizen is stored in the resource's subject element; a new Reference wrapper is made on
	 * every call.
	 */
	public Reference<CuraCitizen> getCitizen() {
		return new Reference<>(fhir._getSubject());
	}

	/**
	 * Null passes null to _setSubject; otherwise the reference's base datatype becomes the
	 * subject.
	 */
	public CuraBand setCitizen(Reference<CuraCitizen> theValue) {
		fhir._setSubject((theValue == null) ? null : theValue.getBaseDt());
		return this;
	}


	/**
	 * An empty status code gives null rather than an enum value, so callers can tell an unset
	 * status apart from a set one.
	 */
	public ListStatusEnum getStatus() {
		if (fhir._getStatus().isEmpty()) {
			return null;
		}
		return fhir._getStatus().getValueAsEnum();
	}

	/**
	 * A non-null value is stored as a code bound through ListStatusEnum.VALUESET_BINDER; null
	 * passes null to _setStatus.
	 */
	public CuraBand setStatus(ListStatusEnum theValue) {
		fhir._setStatus((theValue == null) ? null : new BoundCodeDt<ListStatusEnum>(ListStatusEnum.VALUESET_BINDER, theValue));
		return this;
	}


	/**
	 * Same rule as getStatus: an empty mode code gives null.
	 */
	public ListModeEnum getMode() {
		if (fhir._getMode().isEmpty()) {
			return null;
		}
		return fhir._getMode().getValueAsEnum();
	}

	/**
	 * Binds the mode through ListModeEnum.VALUESET_BINDER; null passes null to _setMode.
	 */
	public CuraBand setMode(ListModeEnum theValue) {
		fhir._setMode((theValue == null) ? null : new BoundCodeDt<ListModeEnum>(ListModeEnum.VALUESET_BINDER, theValue));
		return this;
	}


	/**
	 * Returns the raw string value of the note element.
	 */
	public String getNote() {
		return fhir._getNote().getValue();
	}

	/**
	 * Non-null text is wrapped in a new StringDt; null passes null to _setNote.
	 */
	public CuraBand setNote(String theValue) {
		fhir._setNote((theValue == null) ? null : new StringDt(theValue));
		return this;
	}



	/**
	 * The wrapped resource answers this itself; the wrapper adds nothing.
	 */
	@Override
	public List<String> getFieldValuesForSearchParam(String searchParam) {
		return fhir.getFieldValuesForSearchParam(searchParam);
	}


	/**
	 * Maps each bare parameter name to its client parameter object, plus "_id" mapped to RES_ID.
	 * Keys must match the SP_ constant values exactly, for example "identifier-period-start" with
	 * a hyphen and not a dot.
	 */
	private static void initClientParamMap() {
		clientParamMap = new HashMap<>();
		clientParamMap.put("_id", RES_ID);
		clientParamMap.put("startTime", STARTTIME);
		clientParamMap.put("endTime", ENDTIME);
		clientParamMap.put("procedureRequest", PROCEDUREREQUEST);
		clientParamMap.put("noteUpdated.instant", NOTEUPDATED_INSTANT);
		clientParamMap.put("noteUpdated.user", NOTEUPDATED_USER);
		clientParamMap.put("noteUpdated.practitionerRole", NOTEUPDATED_PRACTITIONERROLE);
		clientParamMap.put("noteUpdated.practitionerRole.system", NOTEUPDATED_PRACTITIONERROLE_SYSTEM);
		clientParamMap.put("noteUpdated.practitionerRole.version", NOTEUPDATED_PRACTITIONERROLE_VERSION);
		clientParamMap.put("noteUpdated.practitionerRole.code", NOTEUPDATED_PRACTITIONERROLE_CODE);
		clientParamMap.put("noteUpdated.practitionerRole.display", NOTEUPDATED_PRACTITIONERROLE_DISPLAY);
		clientParamMap.put("noteUpdated.practitionerRole.userSelected", NOTEUPDATED_PRACTITIONERROLE_USERSELECTED);
		clientParamMap.put("noteUpdated.organization", NOTEUPDATED_ORGANIZATION);
		clientParamMap.put("identifier", IDENTIFIER);
		clientParamMap.put("identifier.use", IDENTIFIER_USE);
		clientParamMap.put("identifier.type", IDENTIFIER_TYPE);
		clientParamMap.put("identifier.type.coding", IDENTIFIER_TYPE_CODING);
		clientParamMap.put("identifier.type.coding.system", IDENTIFIER_TYPE_CODING_SYSTEM);
		clientParamMap.put("identifier.type.coding.version", IDENTIFIER_TYPE_CODING_VERSION);
		clientParamMap.put("identifier.type.coding.code", IDENTIFIER_TYPE_CODING_CODE);
		clientParamMap.put("identifier.type.coding.display", IDENTIFIER_TYPE_CODING_DISPLAY);
		clientParamMap.put("identifier.type.coding.userSelected", IDENTIFIER_TYPE_CODING_USERSELECTED);
		clientParamMap.put("identifier.type.text", IDENTIFIER_TYPE_TEXT);
		clientParamMap.put("identifier.system", IDENTIFIER_SYSTEM);
		clientParamMap.put("identifier.value", IDENTIFIER_VALUE);
		clientParamMap.put("identifier.period", IDENTIFIER_PERIOD);
		clientParamMap.put("identifier-period-start", IDENTIFIER_PERIOD_START);
		clientParamMap.put("identifier-period-end", IDENTIFIER_PERIOD_END);
		clientParamMap.put("identifier.assigner", IDENTIFIER_ASSIGNER);
		clientParamMap.put("subject", SUBJECT);
		clientParamMap.put("status", STATUS);
		clientParamMap.put("mode", MODE);
		clientParamMap.put("note", NOTE);
	}

	/**
	 * Synchronized so that two threads racing on the first call cannot both run
	 * initClientParamMap. Each call returns a new unmodifiable view over the one shared map, so
	 * callers cannot add or remove entries.
	 */
	public static synchronized Map<String, IParam> getClientParamMap() {
		//Lazy evaluation
		if (clientParamMap == null) {
			initClientParamMap();
		}
		return Collections.unmodifiableMap(clientParamMap);
	}

	/**
	 * Plain map lookup, so an unknown or misspelled name gives null. For example
	 * "identifier-period-end" finds IDENTIFIER_PERIOD_END, while "identifier.period.end" finds
	 * nothing.
	 */
	@Override
	public IParam getClientParam(String searchParam) {
		return getClientParamMap().get(searchParam);
	}


	/**
	 * Always throws, whatever the resource holds; the start time is read as a CuraTime through
	 * getCuraStartTime.
	 */
	@Deprecated()
	public String getStartTime() {
		throw new UnsupportedOperationException("Use getCuraStartTime() instead");
	}

	/**
	 * Wraps the resource's start time element in a new CuraTime on each call.
	 */
	public CuraTime getCuraStartTime() {
		return new CuraTime(fhir._getStartTime());
	}

	/**
	 * Writes the time by wrapping the start time element in a throwaway CuraTime and calling
	 * setTime on it with false; the wrapper is not kept and the band is returned for chaining.
	 */
	public CuraBand setStartTime(String timeString) {
		new CuraTime(fhir._getStartTime()).setTime(timeString, false);
		return this;
	}

	/**
	 * Always throws, like getStartTime; the end time is read through getCuraEndTime.
	 */
	@Deprecated()
	public String getEndTime() {
		throw new UnsupportedOperationException("Use getCuraEndTime() instead");
	}

	/**
	 * Wraps the resource's end time element in a new CuraTime on each call.
	 */
	public CuraTime getCuraEndTime() {
		return new CuraTime(fhir._getEndTime());
	}

	/**
	 * Same as setStartTime, but applied to the end time element.
	 */
	public CuraBand setEndTime(String timeString) {
		new CuraTime(fhir._getEndTime()).setTime(timeString, false);
		return this;
	}



}
