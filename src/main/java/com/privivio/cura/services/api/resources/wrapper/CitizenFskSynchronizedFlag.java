/*
 * Wraps a FHIR Flag resource of type CitizenFskSynchronizedFlagFHIR and gives it typed accessors
 * for a citizen's fsk merge state, sync times, last operation outcomes, status, subject and code.
 * Each getter reads the inherited fhir object and unwraps the FHIR datatype; each setter wraps a
 * plain Java value, or passes null to clear the field, and returns this so calls can be chained.
 * The constructor ensures the resource's meta carries FHIR_PROFILE before any accessor is used.
 * The static SP_ constants, client parameters and a lazily built name-to-parameter map let callers
 * turn a search parameter name into a typed client parameter through getClientParam.
 */
package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.dstu2.valueset.FlagStatusEnum;
import ca.uhn.fhir.model.primitive.BooleanDt;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.rest.gclient.DateClientParam;
import ca.uhn.fhir.rest.gclient.IParam;
import ca.uhn.fhir.rest.gclient.StringClientParam;
import ca.uhn.fhir.rest.gclient.TokenClientParam;
import ca.uhn.fhir.rest.gclient.UriClientParam;

import com.privivio.cura.services.api.clientparam.FhirReferenceClientParam;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.CitizenFskSynchronizedFlagFHIR;
import com.privivio.cura.services.api.resources.fhir.common.LastOperationOutcomeDt;
import com.privivio.cura.services.api.resources.wrapper.common.LastOperationOutcome;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.FlagCodeValueSet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class CitizenFskSynchronizedFlag extends FhirWrapper<CitizenFskSynchronizedFlagFHIR> {

	// Main FHIR details
	public static final String FHIR_ID = "CitizenFskSynchronizedFlag";
	/**
	 * Base resource type, used as the prefix of INCLUDE_SUBJECT (giving "Flag:subject") and
	 * matching the "Flag." prefix of each search path below.
	 */
	public static final String FHIR_NAME = "Flag";
	/**
	 * Profile URI that registerProfile adds to, or requires in, the resource's meta profile list.
	 */
	public static final String FHIR_PROFILE = "http://curafhir.dk/p/CitizenFskSynchronizedFlag";

	// Fields
	public static final String FIELD_FIRSTMERGETIME = "firstMergeTime";
	public static final String FIELD_ISMERGEDWITHFSK = "isMergedWithFsk";
	public static final String FIELD_LASTFSKUPDATEDTIME = "lastFskUpdatedTime";
	public static final String FIELD_LASTOPERATIONOUTCOME = "lastOperationOutcome";
	public static final String FIELD_LASTSYNCHRONIZATION = "lastSynchronization";
	public static final String FIELD_STATUS = "status";
	public static final String FIELD_SUBJECT = "subject";
	public static final String FIELD_CODE = "code";

	// Codings of value sets (sets from which coded fields draw values)
	public static final String VS_STATUS = "http://hl7.org/fhir/ValueSet/flag-status";
	public static final String VS_CODE = "http://curafhir.dk/vs/flagCode-valueSet";

	// Paths for search parameters
	@SearchParamDefinition(name = "Flag-code", path = "Flag.code")
	public static final String SP_CODE = "code";
	@SearchParamDefinition(name = "Flag-code-coding", path = "Flag.code.coding")
	public static final String SP_CODE_CODING = "code.coding";
	@SearchParamDefinition(name = "Flag-code-coding-code", path = "Flag.code.coding.code")
	public static final String SP_CODE_CODING_CODE = "code.coding.code";
	@SearchParamDefinition(name = "Flag-code-coding-display", path = "Flag.code.coding.display")
	public static final String SP_CODE_CODING_DISPLAY = "code.coding.display";
	@SearchParamDefinition(name = "Flag-code-coding-system", path = "Flag.code.coding.system")
	public static final String SP_CODE_CODING_SYSTEM = "code.coding.system";
	@SearchParamDefinition(name = "Flag-code-coding-userSelected", path = "Flag.code.coding.userSelected")
	public static final String SP_CODE_CODING_USERSELECTED = "code.coding.userSelected";
	@SearchParamDefinition(name = "Flag-code-coding-version", path = "Flag.code.coding.version")
	public static final String SP_CODE_CODING_VERSION = "code.coding.version";
	@SearchParamDefinition(name = "Flag-code-text", path = "Flag.code.text")
	public static final String SP_CODE_TEXT = "code.text";
	/**
	 * The search paths from here on name fields beyond the standard Flag ones, so their SP_ values
	 * are bare field names rather than nested paths.
	 */
	@SearchParamDefinition(name = "Flag-firstMergeTime", path = "Flag.firstMergeTime")
	public static final String SP_FIRSTMERGETIME = "firstMergeTime";
	@SearchParamDefinition(name = "Flag-isMergedWithFsk", path = "Flag.isMergedWithFsk")
	public static final String SP_ISMERGEDWITHFSK = "isMergedWithFsk";
	@SearchParamDefinition(name = "Flag-lastFskUpdatedTime", path = "Flag.lastFskUpdatedTime")
	public static final String SP_LASTFSKUPDATEDTIME = "lastFskUpdatedTime";
	@SearchParamDefinition(name = "Flag-lastOperationOutcome-issueText", path = "Flag.lastOperationOutcome.issueText")
	public static final String SP_LASTOPERATIONOUTCOME_ISSUETEXT = "lastOperationOutcome.issueText";
	@SearchParamDefinition(name = "Flag-lastOperationOutcome-issueType", path = "Flag.lastOperationOutcome.issueType")
	public static final String SP_LASTOPERATIONOUTCOME_ISSUETYPE = "lastOperationOutcome.issueType";
	@SearchParamDefinition(name = "Flag-lastSynchronization", path = "Flag.lastSynchronization")
	public static final String SP_LASTSYNCHRONIZATION = "lastSynchronization";
	@SearchParamDefinition(name = "Flag-status", path = "Flag.status")
	public static final String SP_STATUS = "status";
	@SearchParamDefinition(name = "Flag-subject", path = "Flag.subject")
	public static final String SP_SUBJECT = "subject";

	/**
	 * Stays null until the first getClientParamMap call; only initClientParamMap assigns it.
	 */
	private static Map<String, IParam> clientParamMap;

	// Client parameters for search parameters
	public static final TokenClientParam ISMERGEDWITHFSK = new TokenClientParam(CitizenFskSynchronizedFlag.SP_ISMERGEDWITHFSK);
	/**
	 * Each client parameter is built from its SP_ constant, so its name equals the key it gets in
	 * clientParamMap; the class decides the query form: token for the boolean and coded fields,
	 * date for times, string for text.
	 */
	public static final DateClientParam FIRSTMERGETIME = new DateClientParam(CitizenFskSynchronizedFlag.SP_FIRSTMERGETIME);
	public static final DateClientParam LASTSYNCHRONIZATION = new DateClientParam(CitizenFskSynchronizedFlag.SP_LASTSYNCHRONIZATION);
	public static final DateClientParam LASTFSKUPDATEDTIME = new DateClientParam(CitizenFskSynchronizedFlag.SP_LASTFSKUPDATEDTIME);
	public static final StringClientParam LASTOPERATIONOUTCOME_ISSUETYPE = new StringClientParam(CitizenFskSynchronizedFlag.SP_LASTOPERATIONOUTCOME_ISSUETYPE);
	public static final StringClientParam LASTOPERATIONOUTCOME_ISSUETEXT = new StringClientParam(CitizenFskSynchronizedFlag.SP_LASTOPERATIONOUTCOME_ISSUETEXT);
	public static final StringClientParam STATUS = new StringClientParam(CitizenFskSynchronizedFlag.SP_STATUS);
	/**
	 * Reference searches on subject use the project's own reference parameter class, not a HAPI
	 * one.
	 */
	public static final FhirReferenceClientParam SUBJECT = new FhirReferenceClientParam(CitizenFskSynchronizedFlag.SP_SUBJECT);
	public static final TokenClientParam CODE = new TokenClientParam(CitizenFskSynchronizedFlag.SP_CODE);
	public static final TokenClientParam CODE_CODING = new TokenClientParam(CitizenFskSynchronizedFlag.SP_CODE_CODING);
	public static final UriClientParam CODE_CODING_SYSTEM = new UriClientParam(CitizenFskSynchronizedFlag.SP_CODE_CODING_SYSTEM);
	public static final StringClientParam CODE_CODING_VERSION = new StringClientParam(CitizenFskSynchronizedFlag.SP_CODE_CODING_VERSION);
	public static final StringClientParam CODE_CODING_CODE = new StringClientParam(CitizenFskSynchronizedFlag.SP_CODE_CODING_CODE);
	public static final StringClientParam CODE_CODING_DISPLAY = new StringClientParam(CitizenFskSynchronizedFlag.SP_CODE_CODING_DISPLAY);
	public static final TokenClientParam CODE_CODING_USERSELECTED = new TokenClientParam(CitizenFskSynchronizedFlag.SP_CODE_CODING_USERSELECTED);
	public static final StringClientParam CODE_TEXT = new StringClientParam(CitizenFskSynchronizedFlag.SP_CODE_TEXT);

	// Include of subject on to bundles
	public static final Include INCLUDE_SUBJECT = new Include(FHIR_NAME + ":" + SP_SUBJECT);

	public CitizenFskSynchronizedFlag() {
		// Delegates with null so the one-argument constructor creates a fresh, empty FHIR object.
		this(null);
	}

	public CitizenFskSynchronizedFlag(CitizenFskSynchronizedFlagFHIR base) {
		// A null base is replaced before reaching the superclass, so the wrapper always has a FHIR
		// object to work on.
		super(base == null ? new CitizenFskSynchronizedFlagFHIR() : base);
		// Runs after super so fhir is set; it can throw, in which case no wrapper is created for
		// that base.
		registerProfile();
	}

	private void registerProfile() {
		// Collects the profile URIs as plain strings so they can be compared with getFhirProfile.
		List<String> profs = fhir.getMeta().getProfile().stream().map(p -> p.getValue()).collect(Collectors.toList());
		// New object, no profiles: FHIR_PROFILE is added; profiles already including it: nothing
		// changes; profiles such as ["x"] without it: IllegalStateException naming the list.
		if (profs.isEmpty()) {
			fhir.getMeta().addProfile(getFhirProfile());
		} else if (!profs.contains(getFhirProfile())) {
			throw new IllegalStateException("Main profile not among profiles " + profs);
		}
	}

	@Override
	public Reference<CitizenFskSynchronizedFlag> getReference() {
		// Builds a reference to this wrapper itself, typed with this class so callers keep the
		// resource type.
		return new Reference<CitizenFskSynchronizedFlag>(this);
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
	 * Gets Indicator for if this citizen has been merged with fsk
	 */
	public Boolean getIsMergedWithFsk() {
		// Unwraps the BooleanDt value held by the FHIR object.
		return fhir._getIsMergedWithFsk().getValue();
	}

	public CitizenFskSynchronizedFlag setIsMergedWithFsk(Boolean theValue) {
		// Null clears the field instead of storing a BooleanDt with no value; the date setters
		// below follow the same rule with DateTimeDt.
		fhir._setIsMergedWithFsk(theValue == null ? null : new BooleanDt(theValue));
		return this;
	}

	/**
	 * Gets Time when citizen was first merged with fsk
	 */
	public Date getFirstMergeTime() {
		return fhir._getFirstMergeTime().getValue();
	}

	public CitizenFskSynchronizedFlag setFirstMergeTime(Date theValue) {
		fhir._setFirstMergeTime(theValue == null ? null : new DateTimeDt(theValue));
		return this;
	}

	/**
	 * Gets Time when citizen was last synchronized with fsk
	 */
	public Date getLastSynchronization() {
		return fhir._getLastSynchronization().getValue();
	}

	public CitizenFskSynchronizedFlag setLastSynchronization(Date theValue) {
		fhir._setLastSynchronization(theValue == null ? null : new DateTimeDt(theValue));
		return this;
	}

	/**
	 * Gets Time when the merged citizen in fsk was last updated
	 */
	public Date getLastFskUpdatedTime() {
		return fhir._getLastFskUpdatedTime().getValue();
	}

	public CitizenFskSynchronizedFlag setLastFskUpdatedTime(Date theValue) {
		fhir._setLastFskUpdatedTime(theValue == null ? null : new DateTimeDt(theValue));
		return this;
	}

	public List<LastOperationOutcome> getLastOperationOutcomes() {
		// Each stored datatype is wrapped in a new LastOperationOutcome per call, and null entries
		// stay null so indices match the FHIR list.
		List<LastOperationOutcomeDt> dts = fhir._getLastOperationOutcome();
		List<LastOperationOutcome> objs = new ArrayList<>();
		for (LastOperationOutcomeDt dt : dts) {
			objs.add(dt == null ? null : new LastOperationOutcome(dt));
		}
		// The returned list cannot be changed; adding goes through addLastOperationOutcome or a
		// full replace through setLastOperationOutcomes.
		return Collections.unmodifiableList(objs);
	}

	public CitizenFskSynchronizedFlag setLastOperationOutcomes(List<LastOperationOutcome> theValues) {
		// Null is passed through as null, while an empty list passes an empty list, so the two
		// inputs are handled differently.
		if (theValues == null) {
			fhir._setLastOperationOutcome(null);
		} else {
			List<LastOperationOutcomeDt> dts = new ArrayList<>();
			for (LastOperationOutcome theValue : theValues) {
				// Null elements are kept as null entries, so the stored list has the same size and
				// order as the input.
				dts.add(theValue == null ? null : theValue.getBaseDt());
			}
			fhir._setLastOperationOutcome(dts);
		}
		return this;
	}

	public CitizenFskSynchronizedFlag addLastOperationOutcome(LastOperationOutcome theValue) {
		// Appends into the list returned by _getLastOperationOutcome rather than replacing it, so
		// existing outcomes stay.
		fhir._getLastOperationOutcome().add(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	public LastOperationOutcome addLastOperationOutcome() {
		// Creates an empty outcome, appends it, then returns it so the caller fills in its fields
		// after it is already in the resource.
		LastOperationOutcome temp = new LastOperationOutcome();
		addLastOperationOutcome(temp);
		return temp;
	}

	/**
	 * Gets the status of the flag, or null if none is set.
	 * Bound to http://hl7.org/fhir/ValueSet/flag-status
	 */
	public FlagStatusEnum getStatus() {
		// An unset status yields null instead of converting an empty code to an enum.
		return fhir._getStatus().isEmpty() ? null : fhir._getStatus().getValueAsEnum();
	}

	public CitizenFskSynchronizedFlag setStatus(FlagStatusEnum theValue) {
		// The binder maps the enum constant to its flag-status code string when it is stored.
		fhir._setStatus(theValue == null ? null : new BoundCodeDt<FlagStatusEnum>(FlagStatusEnum.VALUESET_BINDER, theValue));
		return this;
	}

	/**
	 * Gets the citizen that is the subject of this flag.
	 */
	public Reference<CuraCitizen> getCitizen() {
		// A new Reference wrapper is built on each call around the stored subject.
		return new Reference<CuraCitizen>(fhir._getSubject());
	}

	public CitizenFskSynchronizedFlag setCitizen(Reference<CuraCitizen> theValue) {
		// Null clears the subject; otherwise the reference's underlying datatype is stored.
		fhir._setSubject(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	/**
	 * Gets the first coded value of the flag's code, or null if none is set.
	 */
	public FlagCodeValueSet getCode() {
		// Only one code comes back: the first in the collection's iteration order; if the code
		// holds several values the rest are ignored, and null is returned when it holds none.
		return fhir._getCode().getValueAsEnum().isEmpty() ? null : fhir._getCode().getValueAsEnum().iterator().next();
	}

	@Override
	public List<String> getFieldValuesForSearchParam(String searchParam) {
		// Delegates to the FHIR object, which resolves the search parameter path against its own
		// fields.
		return fhir.getFieldValuesForSearchParam(searchParam);
	}

	private static void initClientParamMap() {
		clientParamMap = new HashMap<>();
		// "_id" maps to RES_ID from FhirWrapper, so resource id searches resolve alongside this
		// class's own parameters.
		clientParamMap.put("_id", RES_ID);
		clientParamMap.put(SP_ISMERGEDWITHFSK, ISMERGEDWITHFSK);
		clientParamMap.put(SP_FIRSTMERGETIME, FIRSTMERGETIME);
		clientParamMap.put(SP_LASTSYNCHRONIZATION, LASTSYNCHRONIZATION);
		clientParamMap.put(SP_LASTFSKUPDATEDTIME, LASTFSKUPDATEDTIME);
		clientParamMap.put(SP_LASTOPERATIONOUTCOME_ISSUETYPE, LASTOPERATIONOUTCOME_ISSUETYPE);
		clientParamMap.put(SP_LASTOPERATIONOUTCOME_ISSUETEXT, LASTOPERATIONOUTCOME_ISSUETEXT);
		clientParamMap.put(SP_STATUS, STATUS);
		clientParamMap.put(SP_SUBJECT, SUBJECT);
		clientParamMap.put(SP_CODE, CODE);
		clientParamMap.put(SP_CODE_CODING, CODE_CODING);
		clientParamMap.put(SP_CODE_CODING_SYSTEM, CODE_CODING_SYSTEM);
		clientParamMap.put(SP_CODE_CODING_VERSION, CODE_CODING_VERSION);
		clientParamMap.put(SP_CODE_CODING_CODE, CODE_CODING_CODE);
		clientParamMap.put(SP_CODE_CODING_DISPLAY, CODE_CODING_DISPLAY);
		clientParamMap.put(SP_CODE_CODING_USERSELECTED, CODE_CODING_USERSELECTED);
		clientParamMap.put(SP_CODE_TEXT, CODE_TEXT);
	}

	public static synchronized Map<String, IParam> getClientParamMap() {
		// The map is built lazily on first use under the class lock, so it is built once and seen
		// only when filled.
		if (clientParamMap == null) {
			initClientParamMap();
		}
		// A read-only view is returned on each call so callers cannot change the shared map.
		return Collections.unmodifiableMap(clientParamMap);
	}

	@Override
	public IParam getClientParam(String searchParam) {
		// Names not in the map, such as the code.coding subparameters' misspellings or unknown
		// fields, give null from the map lookup.
		return getClientParamMap().get(searchParam);
	}

}
