/*
 * Wraps a FHIR Dstu2 Flag structure with typed getters and setters that tie a flag to a dynamic
 * observation, a citizen subject, a status, a period and a code. Both constructors end with a
 * wrapped structure and then check its profile list, refusing one that carries other profiles but
 * not this one. Setters turn typed values into FHIR datatypes, pass null straight through, and
 * return this for chaining. Static constants name the search parameters, client params and
 * includes, and a lazily built map lets callers look up a client param by its search name.
 */
package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.dstu2.composite.BoundCodeableConceptDt;
import ca.uhn.fhir.model.dstu2.valueset.FlagStatusEnum;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.rest.gclient.DateClientParam;
import ca.uhn.fhir.rest.gclient.IParam;
import ca.uhn.fhir.rest.gclient.StringClientParam;
import ca.uhn.fhir.rest.gclient.TokenClientParam;
import ca.uhn.fhir.rest.gclient.UriClientParam;

import com.privivio.cura.services.api.clientparam.FhirReferenceClientParam;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.CuraObservationFlagFHIR;
import com.privivio.cura.services.api.resources.wrapper.common.Period;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.DynamicObservationFlagTypeValueSet;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Wrapper class - dynamic observation flag (Flag).
 * 
 * 
 */
public class CuraObservationFlag extends FhirWrapper<CuraObservationFlagFHIR> {
	// Structure
	public static final String FHIR_ID = "CuraObservationFlag";
	/**
	 * Resource type the wrapper maps onto, returned by getFhirName.
	 */
	public static final String FHIR_NAME = "Flag";
	/**
	 * Profile URI that registerProfile adds to an untagged structure or requires in a tagged one.
	 */
	public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraObservationFlag";

	// Field names
	public static final String FIELD_DYNAMICOBSERVATION = "dynamicObservation";
	/**
	 * Field names are the top-level client param names and also the keys of the client param map.
	 */
	public static final String FIELD_STATUS = "status";
	public static final String FIELD_PERIOD = "period";
	public static final String FIELD_SUBJECT = "subject";
	public static final String FIELD_CODE = "code";

	// Search params
	
	/**
	 * Search params for FHIR Dstu2
	 */
	@SearchParamDefinition(name="Flag-dynamicObservation", path="Flag.dynamicObservation", description="search field CuraObservationFlag.dynamicObservation for FHIR Dstu2", type="reference" )
	public static final String SP_DYNAMICOBSERVATION = "dynamicObservation";
	/**
	 * Status is a single coded value from the flag-status value set, read and written through
	 * FlagStatusEnum.
	 */
	@SearchParamDefinition(name="Flag-status", path="Flag.status", description="search field CuraObservationFlag.status for FHIR Dstu2", type="token" )
	public static final String SP_STATUS = "status";
	@SearchParamDefinition(name="Flag-period", path="Flag.period", description="search field CuraObservationFlag.period for FHIR Dstu2", type="date" )
	public static final String SP_PERIOD = "period";
	/**
	 * Period start and end use hyphenated names, unlike the dotted code paths, and each has its
	 * own client param and map key.
	 */
	@SearchParamDefinition(name="Flag-period-start", path="Flag.period.start", description="search field CuraObservationFlag.period.start for FHIR Dstu2", type="" )
	public static final String SP_PERIOD_START = "period-start";
	@SearchParamDefinition(name="Flag-period-end", path="Flag.period.end", description="search field CuraObservationFlag.period.end for FHIR Dstu2", type="" )
	public static final String SP_PERIOD_END = "period-end";
	@SearchParamDefinition(name="Flag-subject", path="Flag.subject", description="search field CuraObservationFlag.subject for FHIR Dstu2", type="reference" )
	public static final String SP_SUBJECT = "subject";
	@SearchParamDefinition(name="Flag-code", path="Flag.code", description="search field CuraObservationFlag.code for FHIR Dstu2", type="token" )
	public static final String SP_CODE = "code";
	/**
	 * The dotted code paths serve both as search names and as the names their client params are
	 * built with.
	 */
	@SearchParamDefinition(name="Flag-code-coding", path="Flag.code.coding", description="search field CuraObservationFlag.code.coding for FHIR Dstu2", type="token" )
	public static final String SP_CODE_CODING = "code.coding";
	@SearchParamDefinition(name="Flag-code-coding-system", path="Flag.code.coding.system", description="search field CuraObservationFlag.code.coding.system for FHIR Dstu2", type="uri" )
	public static final String SP_CODE_CODING_SYSTEM = "code.coding.system";
	@SearchParamDefinition(name="Flag-code-coding-version", path="Flag.code.coding.version", description="search field CuraObservationFlag.code.coding.version for FHIR Dstu2", type="string" )
	public static final String SP_CODE_CODING_VERSION = "code.coding.version";
	@SearchParamDefinition(name="Flag-code-coding-code", path="Flag.code.coding.code", description="search field CuraObservationFlag.code.coding.code for FHIR Dstu2", type="string" )
	public static final String SP_CODE_CODING_CODE = "code.coding.code";
	@SearchParamDefinition(name="Flag-code-coding-display", path="Flag.code.coding.display", description="search field CuraObservationFlag.code.coding.display for FHIR Dstu2", type="string" )
	public static final String SP_CODE_CODING_DISPLAY = "code.coding.display";
	@SearchParamDefinition(name="Flag-code-coding-userSelected", path="Flag.code.coding.userSelected", description="search field CuraObservationFlag.code.coding.userSelected for FHIR Dstu2", type="token" )
	public static final String SP_CODE_CODING_USERSELECTED = "code.coding.userSelected";
	@SearchParamDefinition(name="Flag-code-text", path="Flag.code.text", description="search field CuraObservationFlag.code.text for FHIR Dstu2", type="string" )
	public static final String SP_CODE_TEXT = "code.text";
	
	// Client params for FHIR Dstu2
	
	public static final FhirReferenceClientParam DYNAMICOBSERVATION = new FhirReferenceClientParam(FIELD_DYNAMICOBSERVATION);
	/**
	 * Top-level client params take the FIELD_ names, while the nested ones below take the SP_
	 * names.
	 */
	public static final StringClientParam STATUS = new StringClientParam(FIELD_STATUS);
	public static final DateClientParam PERIOD = new DateClientParam(FIELD_PERIOD);
	public static final DateClientParam PERIOD_START = new DateClientParam(SP_PERIOD_START);
	public static final DateClientParam PERIOD_END = new DateClientParam(SP_PERIOD_END);
	public static final FhirReferenceClientParam SUBJECT = new FhirReferenceClientParam(FIELD_SUBJECT);
	public static final TokenClientParam CODE = new TokenClientParam(FIELD_CODE);
	public static final TokenClientParam CODE_CODING = new TokenClientParam(SP_CODE_CODING);
	public static final UriClientParam CODE_CODING_SYSTEM = new UriClientParam(SP_CODE_CODING_SYSTEM);
	public static final StringClientParam CODE_CODING_VERSION = new StringClientParam(SP_CODE_CODING_VERSION);
	public static final StringClientParam CODE_CODING_CODE = new StringClientParam(SP_CODE_CODING_CODE);
	public static final StringClientParam CODE_CODING_DISPLAY = new StringClientParam(SP_CODE_CODING_DISPLAY);
	public static final TokenClientParam CODE_CODING_USERSELECTED = new TokenClientParam(SP_CODE_CODING_USERSELECTED);
	public static final StringClientParam CODE_TEXT = new StringClientParam(SP_CODE_TEXT);
	
	/**
	 * FHIR include references for Dstu2
	 */
	public static final Include INCLUDE_DYNAMICOBSERVATION = new Include("Flag:dynamicObservation");
	/**
	 * Includes ask a search to also return the resources that the dynamic observation and subject
	 * references point to.
	 */
	public static final Include INCLUDE_SUBJECT = new Include("Flag:subject");

	// ---------------------------------------
	// Wrapper implementation
	// ---------------------------------------
	
	/**
	 * FHIR value sets
	 */
	public static final String VS_STATUS = "http://hl7.org/fhir/ValueSet/flag-status";
	/**
	 * Code values come from DynamicObservationFlagTypeValueSet, whose binder is used in setCode.
	 */
	public static final String VS_CODE = "http://curafhir.dk/vs/dynamicObservationFlagType-valueSet";
	
	/**
	 * Create new empty FHIR structure and use it.
	 */
	public CuraObservationFlag() {
		// Delegates with null so that creating a structure and registering its profile stay in one
		// constructor.
		this(null);
	}
	
	/**
	 * Wrapping existing FHIR structure (null is create new). 
	 * 
	 * @param fhir structure to wrap or null for create new.
	 */
	public CuraObservationFlag(CuraObservationFlagFHIR fhir) {
		// The null check sits inside the super call because super must be the first statement.
		super((fhir == null) ? new CuraObservationFlagFHIR() : fhir);
		// Must run after super, since it reads and changes the wrapped structure.
		registerProfile();
	}

	/**
	 * Registers the profile on the underlying FHIR object.
	 */
	private void registerProfile() {
		// Profiles are compared as URI strings, so contains matches by value and not by datatype
		// object.
		List<String> profiles = fhir.getMeta().getProfile().stream().map(p ->  p.getValue()).collect(Collectors.toList());
		// A new structure has no profiles and gets this one; one tagged only with another profile
		// throws; one tagged with this profile and others is kept as is.
		if (profiles.isEmpty()) {
			// Add profile
			fhir.getMeta().addProfile(getFhirProfile());
		} else if (!profiles.contains(getFhirProfile())) {
			// The message lists the profiles found, to show what the structure was tagged with.
			throw new IllegalStateException("Main profile not among profiles " + profiles);
		}
	}
	
	/**
	 * Get reference to this object
	 * @return reference to this object
	 */
	@Override
	public Reference<CuraObservationFlag> getReference() {
		// The reference is built from this wrapper, not from a copy of its fields.
		return new Reference<CuraObservationFlag>(this);
	}
	
	/**
	 * Get FHIR name
	 * @return FHIR name
	 */
	@Override
	public String getFhirName() {
		return FHIR_NAME;
	}

	/**
	 * Get FHIR identifier
	 * @return FHIR identifier.
	 */
	@Override
	public String getFhirId() {
		return FHIR_ID;
	}

	/**
	 * registerProfile calls this method, so the value returned here decides which profile is added
	 * or required.
	 */
	@Override
	public String getFhirProfile() {
		return FHIR_PROFILE;
	}

	/**
	 * Builds a new Reference around the structure's dynamic observation reference on each call.
	 */
	public Reference<CuraDynamicObservation> getDynamicObservation() {
		return new Reference<CuraDynamicObservation>(fhir._getDynamicObservation());
	}
	
	public CuraObservationFlag setDynamicObservation(Reference<CuraDynamicObservation> theValue) {
		// A non-null reference is stored as its underlying base datatype.
		fhir._setDynamicObservation((theValue == null) ? null : theValue.getBaseDt());
		return this;
	}

	/**
	 * Returns null for an empty status instead of converting it to an enum.
	 */
	public FlagStatusEnum getStatus() {
		if (fhir._getStatus().isEmpty()) {
			return null;
		}
		// Maps the stored code back to its FlagStatusEnum constant.
		return fhir._getStatus().getValueAsEnum();		
	}
	
	public CuraObservationFlag setStatus(FlagStatusEnum theValue) {
		// The binder ties the stored code to the enum, so the enum chosen sets the code written.
		fhir._setStatus((theValue == null) ? null : 
			new BoundCodeDt<FlagStatusEnum>(FlagStatusEnum.VALUESET_BINDER, theValue));
		return this;
	}
	
	/**
	 * Wraps the structure's period in a new Period on each call.
	 */
	public Period getPeriod() {
		return new Period(fhir._getPeriod());
	}
	
	public CuraObservationFlag setPeriod(Period theValue) {
		fhir._setPeriod((theValue == null) ? null : theValue.getBaseDt());
		return this;
	}
	
	/**
	 * The citizen is kept in the FHIR subject field, so searches use the name subject and not
	 * citizen.
	 */
	public Reference<CuraCitizen> getCitizen() {
		return new Reference<CuraCitizen>(fhir._getSubject());
	}
	
	public CuraObservationFlag setCitizen(Reference<CuraCitizen> theValue) {
		fhir._setSubject((theValue == null) ? null : theValue.getBaseDt());
		return this;
	}

	/**
	 * The code is a bound codeable concept whose enum view is a set; an empty set gives null.
	 */
	public DynamicObservationFlagTypeValueSet getCode() {
		if (fhir._getCode().getValueAsEnum().isEmpty()) {
			return null;
		}
		// If several codings map to values, only the first one the set's iterator yields is
		// returned.
		return fhir._getCode().getValueAsEnum().iterator().next();		
	}
	
	public CuraObservationFlag setCode(DynamicObservationFlagTypeValueSet theValue) {
		// Stores exactly one value as a singleton set, so the concept set here holds a single
		// code.
		fhir._setCode((theValue == null) ? null : 
			new BoundCodeableConceptDt<DynamicObservationFlagTypeValueSet>(DynamicObservationFlagTypeValueSet.VALUESET_BINDER, Collections.singleton(theValue)));
		return this;
	}
		
    /**
     * Get the field values as strings for a field identified by a search parameter.
     * @param searchParam the search parameter
     * @return Strings with field values
     */
    @Override
    public List<String> getFieldValuesForSearchParam(String searchParam) {
    	// Delegates to the structure, which knows how each search parameter maps onto its fields.
    	return fhir.getFieldValuesForSearchParam(searchParam);
    }
    
    // ---------------------------------------
    // Client params
    // ---------------------------------------
    
	private static Map<String, IParam> clientParamMap;

	/**
	 * Not synchronized itself; it is only called from the synchronized getClientParamMap, which
	 * guards the shared static field.
	 */
	private static void initClientParamMap() {
		clientParamMap = new HashMap<String, IParam>();
		
		// The standard resource id search name maps to RES_ID, which is not declared in this
		// class.
		clientParamMap.put("_id", RES_ID);
		clientParamMap.put(FIELD_DYNAMICOBSERVATION, DYNAMICOBSERVATION);
		clientParamMap.put(FIELD_STATUS, STATUS);
		// Period has three keys: the whole period plus its start and end.
		clientParamMap.put(FIELD_PERIOD, PERIOD);
		clientParamMap.put(SP_PERIOD_START, PERIOD_START);
		clientParamMap.put(SP_PERIOD_END, PERIOD_END);
		clientParamMap.put(FIELD_SUBJECT, SUBJECT);
		clientParamMap.put(FIELD_CODE, CODE);
		clientParamMap.put(SP_CODE_CODING, CODE_CODING);
		clientParamMap.put(SP_CODE_CODING_SYSTEM, CODE_CODING_SYSTEM);
		clientParamMap.put(SP_CODE_CODING_VERSION, CODE_CODING_VERSION);
		clientParamMap.put(SP_CODE_CODING_CODE, CODE_CODING_CODE);
		clientParamMap.put(SP_CODE_CODING_DISPLAY, CODE_CODING_DISPLAY);
		clientParamMap.put(SP_CODE_CODING_USERSELECTED, CODE_CODING_USERSELECTED);
		clientParamMap.put(SP_CODE_TEXT, CODE_TEXT);
	}
	
	/**
	 * Get mapping of name in FHIR search to FHIR client param usually identical to the name of the parameter defined above.
	 * @return map from name in FHIR search to FHIR client param
	 */
	public static synchronized Map<String, IParam> getClientParamMap() {
		// The map is built lazily under the class lock, so it is built once and seen only when
		// filled.
		if (clientParamMap == null) {
			// Runs at most once, because the field is no longer null after the first call.
			initClientParamMap();
		}
		// Each call wraps the shared map in a read-only view, so callers cannot add or remove
		// entries.
		return Collections.unmodifiableMap(clientParamMap);
	}	
	
	/**
	 * Get client param derived from name in FHIR search
	 * @param fhirSearchParamName name in FHIR search
	 * @return client param
	 */
	@Override
	public IParam getClientParam(String fhirSearchParamName) {
		// Unknown names return null, since Map.get gives null for a missing key; for example
		// "citizen" gives null while "subject" gives SUBJECT.
		return getClientParamMap().get(fhirSearchParamName);
	}

}
