/*
 * Wraps a Practitioner-based FHIR object for the CuraExternalAppointmentPractitioner profile, with
 * typed accessors and a mapping from search parameter names to HAPI client parameters.
 * Construction either adopts a given FHIR object or creates an empty one, then checks or stamps
 * the profile URL in its meta before any accessor is used. The name and practitionerRole getters
 * wrap the underlying elements in Name and PractitionerRole wrappers. Setters unwrap those
 * wrappers and return this for chaining. Search lookups go through one static map, filled on first
 * request, whose keys are the SP_ strings of this class and its nested PractitionerRole.
 */
package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.rest.gclient.DateClientParam;
import ca.uhn.fhir.rest.gclient.IParam;
import ca.uhn.fhir.rest.gclient.StringClientParam;
import ca.uhn.fhir.rest.gclient.TokenClientParam;
import ca.uhn.fhir.rest.gclient.UriClientParam;

import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.CuraExternalAppointmentPractitionerFHIR;
import com.privivio.cura.services.api.resources.wrapper.common.Name;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.hl7.fhir.instance.model.api.IPrimitiveType;

public class CuraExternalAppointmentPractitioner extends FhirWrapper<CuraExternalAppointmentPractitionerFHIR>{

	/**
	 * Field names of the two elements this wrapper exposes, name and practitionerRole; they match
	 * the stem of the underlying _get/_set accessors.
	 */
	public static final String FIELD_NAME = "name";
	public static final String FIELD_PRACTITIONERROLE = "practitionerRole";

	/**
	 * FHIR_NAME is the base resource type the profile constrains, FHIR_ID is the profile's own
	 * identifier, and FHIR_PROFILE is the URL that registerProfile requires in meta.profile.
	 */
	public static final String FHIR_NAME = "Practitioner";
	public static final String FHIR_ID = "CuraExternalAppointmentPractitioner";
	public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraExternalAppointmentPractitioner";

	/**
	 * Each SP_ string is the key used in clientParamMap. The annotation's name adds a resource
	 * prefix and its path gives the element searched, so SP_NAME_FAMILY is looked up as
	 * "name-family" and targets Practitioner.name.family.
	 */
	@SearchParamDefinition(name="Practitioner-name-use", path="Practitioner.name.use")
	public static final String SP_NAME_USE = "name-use";
	@SearchParamDefinition(name="Practitioner-name-text", path="Practitioner.name.text")
	public static final String SP_NAME_TEXT = "name-text";
	@SearchParamDefinition(name="Practitioner-name-family", path="Practitioner.name.family")
	public static final String SP_NAME_FAMILY = "name-family";
	@SearchParamDefinition(name="Practitioner-name-given", path="Practitioner.name.given")
	public static final String SP_NAME_GIVEN = "name-given";
	@SearchParamDefinition(name="Practitioner-name", path="Practitioner.name")
	public static final String SP_NAME = "name";
	@SearchParamDefinition(name="Practitioner-name-prefix", path="Practitioner.name.prefix")
	public static final String SP_NAME_PREFIX = "name-prefix";
	@SearchParamDefinition(name="Practitioner-name-suffix", path="Practitioner.name.suffix")
	public static final String SP_NAME_SUFFIX = "name-suffix";
	@SearchParamDefinition(name="Practitioner-name-period", path="Practitioner.name.period")
	public static final String SP_NAME_PERIOD = "name-period";
	@SearchParamDefinition(name="Practitioner-name-period-start", path="Practitioner.name.period.start")
	public static final String SP_NAME_PERIOD_START = "name-period-start";
	@SearchParamDefinition(name="Practitioner-name-period-end", path="Practitioner.name.period.end")
	public static final String SP_NAME_PERIOD_END = "name-period-end";

	/**
	 * Typed client parameters built from the SP_ strings. The name parts are string searches,
	 * while the period and its start and end use DateClientParam so callers can express date
	 * comparisons.
	 */
	public static final StringClientParam NAME = new StringClientParam(SP_NAME);
	public static final StringClientParam NAME_USE = new StringClientParam(SP_NAME_USE);
	public static final StringClientParam NAME_TEXT = new StringClientParam(SP_NAME_TEXT);
	public static final StringClientParam NAME_FAMILY = new StringClientParam(SP_NAME_FAMILY);
	public static final StringClientParam NAME_GIVEN = new StringClientParam(SP_NAME_GIVEN);
	public static final StringClientParam NAME_PREFIX = new StringClientParam(SP_NAME_PREFIX);
	public static final StringClientParam NAME_SUFFIX = new StringClientParam(SP_NAME_SUFFIX);
	public static final DateClientParam NAME_PERIOD = new DateClientParam(SP_NAME_PERIOD);
	public static final DateClientParam NAME_PERIOD_START = new DateClientParam(SP_NAME_PERIOD_START);
	public static final DateClientParam NAME_PERIOD_END = new DateClientParam(SP_NAME_PERIOD_END);

	/**
	 * Delegates with null so the other constructor creates a fresh FHIR object and registers the
	 * profile.
	 */
	public CuraExternalAppointmentPractitioner() {
		this(null);
	}
	
	public CuraExternalAppointmentPractitioner(CuraExternalAppointmentPractitionerFHIR fhirBase) {
		// A null argument yields a new empty FHIR object, so the wrapper never holds null;
		// registerProfile then runs on whichever object was chosen.
		super(fhirBase == null ? new CuraExternalAppointmentPractitionerFHIR() : fhirBase);
		registerProfile();
	}
	
	/**
	 * Enforces that the wrapped object carries this class's profile. An object with no profiles is
	 * stamped with FHIR_PROFILE, one that already lists it passes unchanged, and one with only
	 * other profiles is rejected. For example, meta.profile [FHIR_PROFILE, X] passes, while [X]
	 * throws IllegalStateException naming [X].
	 */
	private void registerProfile() {
		// Profile entries are read as plain string values so the contains check compares URLs, not
		// primitive wrapper objects.
		List<String> profiles = fhir.getMeta().getProfile().stream().map(IPrimitiveType::getValue).collect(Collectors.toList());
		if (profiles.isEmpty()) {
			fhir.getMeta().addProfile(getFhirProfile());
		} else {
			if (!profiles.contains(getFhirProfile())) {
				throw new IllegalStateException("Main profile not among profiles " + profiles);
			}
		}
	}
	
	@Override
	public Reference<CuraExternalAppointmentPractitioner> getReference() {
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
	 * Each call builds a new Name wrapper around the current name element.
	 */
	public Name getName() {
		return new Name(fhir._getName());
	}
	
	public CuraExternalAppointmentPractitioner setName(Name theValue) {
		// A null Name is passed to the FHIR object as null instead of being dereferenced;
		// otherwise the wrapper's underlying datatype is stored.
		fhir._setName(theValue == null ? null : theValue.getBaseDt() );
		return this;
	}
	
	public PractitionerRole getPractitionerRole() {
		// Each call builds a new PractitionerRole wrapper around the current practitionerRole
		// element.
		return new PractitionerRole(fhir._getPractitionerRole());
	}
	
	public CuraExternalAppointmentPractitioner setPractitionerRole(PractitionerRole theValue) {
		fhir._setPractitionerRole(theValue == null ? null : theValue.getBaseDt() );
		return this;
	}
	

    /**
     * Wraps the practitionerRole element and exposes only its role code. Its SP_ strings are
     * dotted paths under practitionerRole and are registered in the outer class's clientParamMap,
     * not in a map of its own.
     */
    public static class PractitionerRole extends DtWrapper<CuraExternalAppointmentPractitionerFHIR._PractitionerRole> {

    	public static final String FIELD_ROLE = "role";

    	@SearchParamDefinition(name="Practitioner-practitionerRole-role", path="Practitioner.practitionerRole.role")
    	public static final String SP_ROLE = "practitionerRole.role";
    	@SearchParamDefinition(name="Practitioner-practitionerRole-role-coding", path="Practitioner.practitionerRole.role.coding")
    	public static final String SP_ROLE_CODING = "practitionerRole.role.coding";
    	@SearchParamDefinition(name="Practitioner-practitionerRole-role-coding-system", path="Practitioner.practitionerRole.role.coding.system")
    	public static final String SP_ROLE_CODING_SYSTEM = "practitionerRole.role.coding.system";
    	@SearchParamDefinition(name="Practitioner-practitionerRole-role-coding-version", path="Practitioner.practitionerRole.role.coding.version")
    	public static final String SP_ROLE_CODING_VERSION = "practitionerRole.role.coding.version";
    	@SearchParamDefinition(name="Practitioner-practitionerRole-role-coding-code", path="Practitioner.practitionerRole.role.coding.code")
    	public static final String SP_ROLE_CODING_CODE = "practitionerRole.role.coding.code";
    	@SearchParamDefinition(name="Practitioner-practitionerRole-role-coding-display", path="Practitioner.practitionerRole.role.coding.display")
    	public static final String SP_ROLE_CODING_DISPLAY = "practitionerRole.role.coding.display";
    	@SearchParamDefinition(name="Practitioner-practitionerRole-role-coding-userSelected", path="Practitioner.practitionerRole.role.coding.userSelected")
    	public static final String SP_ROLE_CODING_USERSELECTED = "practitionerRole.role.coding.userSelected";
    	@SearchParamDefinition(name="Practitioner-practitionerRole-role-text", path="Practitioner.practitionerRole.role.text")
    	public static final String SP_ROLE_TEXT = "practitionerRole.role.text";

        /**
         * Whole codings and the userSelected flag are token searches and the system is a URI,
         * while version, code, display and text are plain string searches.
         */
        public static final TokenClientParam ROLE = new TokenClientParam(SP_ROLE);
        public static final TokenClientParam ROLE_CODING = new TokenClientParam(SP_ROLE_CODING);
        public static final UriClientParam ROLE_CODING_SYSTEM = new UriClientParam(SP_ROLE_CODING_SYSTEM);
        public static final StringClientParam ROLE_CODING_VERSION = new StringClientParam(SP_ROLE_CODING_VERSION);
        public static final StringClientParam ROLE_CODING_CODE = new StringClientParam(SP_ROLE_CODING_CODE);
        public static final StringClientParam ROLE_CODING_DISPLAY = new StringClientParam(SP_ROLE_CODING_DISPLAY);
        public static final TokenClientParam ROLE_CODING_USERSELECTED = new TokenClientParam(SP_ROLE_CODING_USERSELECTED);
        public static final StringClientParam ROLE_TEXT = new StringClientParam(SP_ROLE_TEXT);

        public PractitionerRole() {
        	this(null);
        }

        public PractitionerRole(CuraExternalAppointmentPractitionerFHIR._PractitionerRole fhirDt) {
            // As in the outer constructor, null is replaced by a new empty element so fhir is
            // never null.
            super(fhirDt == null ? new CuraExternalAppointmentPractitionerFHIR._PractitionerRole() : fhirDt);
        }

		/**
		 * Returns the element's CodeableConceptDt as is, without a wrapper.
		 */
		public CodeableConceptDt getRole() {
			return fhir._getRole();
		}
		
		public PractitionerRole setRole(CodeableConceptDt theValue) {
			fhir._setRole( theValue );
			return this;
		}
	

    }

    @Override
	public List<String> getFieldValuesForSearchParam(String searchParamName) {
		// Delegates the lookup of values for the named search parameter to the wrapped FHIR
		// object.
		return fhir.getFieldValuesForSearchParam(searchParamName);
	}

	/**
	 * Built lazily on first access and shared by all instances. The lazy check is synchronized,
	 * so the map is built once and seen only when filled.
	 */
	private static Map<String, IParam> clientParamMap;


	/**
	 * Fills the map from scratch and is reached only from getClientParamMap, under the class lock.
	 * Keys are every SP_ string of both classes plus _id for the inherited RES_ID. A new search
	 * parameter therefore needs its SP_ constant, its client param and a put here, and a repeated
	 * key string would silently replace the earlier entry.
	 */
	private static void initClientParamMap() {
		clientParamMap =  new HashMap<>();
		clientParamMap.put("_id", RES_ID);
		clientParamMap.put(SP_NAME, CuraExternalAppointmentPractitioner.NAME);
		clientParamMap.put(SP_NAME_USE, CuraExternalAppointmentPractitioner.NAME_USE);
		clientParamMap.put(SP_NAME_TEXT, CuraExternalAppointmentPractitioner.NAME_TEXT);
		clientParamMap.put(SP_NAME_FAMILY, CuraExternalAppointmentPractitioner.NAME_FAMILY);
		clientParamMap.put(SP_NAME_GIVEN, CuraExternalAppointmentPractitioner.NAME_GIVEN);
		clientParamMap.put(SP_NAME_PREFIX, CuraExternalAppointmentPractitioner.NAME_PREFIX);
		clientParamMap.put(SP_NAME_SUFFIX, CuraExternalAppointmentPractitioner.NAME_SUFFIX);
		clientParamMap.put(SP_NAME_PERIOD, CuraExternalAppointmentPractitioner.NAME_PERIOD);
		clientParamMap.put(SP_NAME_PERIOD_START, CuraExternalAppointmentPractitioner.NAME_PERIOD_START);
		clientParamMap.put(SP_NAME_PERIOD_END, CuraExternalAppointmentPractitioner.NAME_PERIOD_END);

		// Role entries use the nested class's dotted keys, so "practitionerRole.role.coding.code"
		// maps to ROLE_CODING_CODE.
		clientParamMap.put(PractitionerRole.SP_ROLE, CuraExternalAppointmentPractitioner.PractitionerRole.ROLE);
		clientParamMap.put(PractitionerRole.SP_ROLE_CODING, CuraExternalAppointmentPractitioner.PractitionerRole.ROLE_CODING);
		clientParamMap.put(PractitionerRole.SP_ROLE_CODING_SYSTEM, CuraExternalAppointmentPractitioner.PractitionerRole.ROLE_CODING_SYSTEM);
		clientParamMap.put(PractitionerRole.SP_ROLE_CODING_VERSION, CuraExternalAppointmentPractitioner.PractitionerRole.ROLE_CODING_VERSION);
		clientParamMap.put(PractitionerRole.SP_ROLE_CODING_CODE, CuraExternalAppointmentPractitioner.PractitionerRole.ROLE_CODING_CODE);
		clientParamMap.put(PractitionerRole.SP_ROLE_CODING_DISPLAY, CuraExternalAppointmentPractitioner.PractitionerRole.ROLE_CODING_DISPLAY);
		clientParamMap.put(PractitionerRole.SP_ROLE_CODING_USERSELECTED, CuraExternalAppointmentPractitioner.PractitionerRole.ROLE_CODING_USERSELECTED);
		clientParamMap.put(PractitionerRole.SP_ROLE_TEXT, CuraExternalAppointmentPractitioner.PractitionerRole.ROLE_TEXT);
	}

	/**
	 * The null check and the fill both happen under the class lock, so concurrent first calls
	 * build the map only once. Each call returns a new read-only view, so callers cannot add or
	 * remove entries.
	 */
	public static synchronized Map<String, IParam> getClientParamMap() {
		if (clientParamMap == null) {
			initClientParamMap();
		}
		return Collections.unmodifiableMap(clientParamMap);
	}


	@Override
	public IParam getClientParam(String compositeParam) {
		// Exact, case-sensitive key lookup: "name-family" yields NAME_FAMILY, while an
		// unregistered name such as "family" or the annotation name "Practitioner-name-family"
		// yields null.
		return getClientParamMap().get(compositeParam);
	}

}
