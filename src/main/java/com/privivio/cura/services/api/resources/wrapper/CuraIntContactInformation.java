/*
 * Wraps a FHIR Basic resource holding a cpr identifier, mobile, home and work phone numbers, a
 * code, and the name, type, organization name and time of the data enterer, behind plain Java
 * getters and chainable setters. Both constructors end in the one taking the FHIR object, which
 * puts a new empty object in place of null and then stamps or checks this class's profile URL in
 * the resource meta. Each accessor reads or writes the wrapped object in the inherited fhir field,
 * converting between plain Java values and HAPI datatypes. For searching, each SP_ string names a
 * search parameter, a typed client parameter is built for each, and a lazily filled static map
 * lets getClientParam turn a name into its parameter.
 */
package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.rest.gclient.DateClientParam;
import ca.uhn.fhir.rest.gclient.IParam;
import ca.uhn.fhir.rest.gclient.StringClientParam;
import ca.uhn.fhir.rest.gclient.TokenClientParam;
import ca.uhn.fhir.rest.gclient.UriClientParam;

import com.privivio.cura.services.api.clientparam.FhirReferenceClientParam;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.CuraIntContactInformationFHIR;
import com.privivio.cura.services.api.resources.wrapper.common.Identifier;
import com.privivio.cura.services.api.resources.wrapper.common.Name;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * The generic argument types the inherited fhir field as CuraIntContactInformationFHIR, so its
 * underscore accessors can be called directly.
 */
public class CuraIntContactInformation extends FhirWrapper<CuraIntContactInformationFHIR> {

	/** CuraIntContactInformation */
	public static final String FHIR_ID = "CuraIntContactInformation";
	/** Basic */
	public static final String FHIR_NAME = "Basic";
	/**
	 * Profile URL that registerProfile adds to a new resource's meta and requires among a wrapped
	 * resource's profiles; if it changes, wrapped objects that carry only the old value are
	 * rejected by the constructor.
	 */
	public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraIntContactInformation";

	/**
	 * Plain field names; for the top-level fields each equals its SP_ search name, e.g. FIELD_CPR
	 * and SP_CPR are both "cpr".
	 */
	public static final String FIELD_CPR = "cpr";
	public static final String FIELD_MOBILEPHONE = "mobilePhone";
	public static final String FIELD_HOMEPHONE = "homePhone";
	public static final String FIELD_WORKPHONE = "workPhone";
	public static final String FIELD_DATAENTERERNAME = "dataEntererName";
	public static final String FIELD_DATAENTERERTYPE = "dataEntererType";
	public static final String FIELD_DATAENTERERORGANIZATIONNAME = "dataEntererOrganizationName";
	public static final String FIELD_DATAENTERERTIME = "dataEntererTime";
	public static final String FIELD_CODE = "code";

	/** <b>Basic-code</b>: Basic.code <p><code>{@link . DCode}</code></p> */
	@SearchParamDefinition(name = "Basic-code", path = "Basic.code")
	public static final String SP_CODE = "code";
	/** <b>Basic-code-coding</b>: Basic.code.coding <p><code></code></p> */
	@SearchParamDefinition(name = "Basic-code-coding", path = "Basic.code.coding")
	public static final String SP_CODE_CODING = "code.coding";
	/** <b>Basic-code-coding-code</b>: Basic.code.coding.code <p><code>{@link . Code}</code></p> */
	@SearchParamDefinition(name = "Basic-code-coding-code", path = "Basic.code.coding.code")
	public static final String SP_CODE_CODING_CODE = "code.coding.code";
	/** <b>Basic-code-coding-display</b>: Basic.code.coding.display <p><code>{@link . String}</code></p> */
	@SearchParamDefinition(name = "Basic-code-coding-display", path = "Basic.code.coding.display")
	public static final String SP_CODE_CODING_DISPLAY = "code.coding.display";
	/** <b>Basic-code-coding-system</b>: Basic.code.coding.system <p><code>{@link . Uri}</code></p> */
	@SearchParamDefinition(name = "Basic-code-coding-system", path = "Basic.code.coding.system")
	public static final String SP_CODE_CODING_SYSTEM = "code.coding.system";
	/** <b>Basic-code-coding-userSelected</b>: Basic.code.coding.userSelected <p><code>{@link . Value}</code></p> */
	@SearchParamDefinition(name = "Basic-code-coding-userSelected", path = "Basic.code.coding.userSelected")
	public static final String SP_CODE_CODING_USERSELECTED = "code.coding.userSelected";
	/** <b>Basic-code-coding-version</b>: Basic.code.coding.version <p><code>{@link . String}</code></p> */
	@SearchParamDefinition(name = "Basic-code-coding-version", path = "Basic.code.coding.version")
	public static final String SP_CODE_CODING_VERSION = "code.coding.version";
	/** <b>Basic-code-text</b>: Basic.code.text <p><code>{@link . String}</code></p> */
	@SearchParamDefinition(name = "Basic-code-text", path = "Basic.code.text")
	public static final String SP_CODE_TEXT = "code.text";

	/** <b>Basic-cpr</b>: Basic.cpr <p><code>{@link . Identifier}</code></p> */
	@SearchParamDefinition(name = "Basic-cpr", path = "Basic.cpr")
	public static final String SP_CPR = "cpr";
	/** <b>Basic-cpr-assigner</b>: Basic.cpr.assigner <p><code></code></p> */
	@SearchParamDefinition(name = "Basic-cpr-assigner", path = "Basic.cpr.assigner")
	public static final String SP_CPR_ASSIGNER = "cpr.assigner";
	/** <b>Basic-cpr-period</b>: Basic.cpr.period <p><code>{@link . Period}</code></p> */
	@SearchParamDefinition(name = "Basic-cpr-period", path = "Basic.cpr.period")
	public static final String SP_CPR_PERIOD = "cpr.period";
	/** <b>Basic-cpr-period-end</b>: Basic.cpr.period.end <p><code>{@link . Date}</code></p> */
	@SearchParamDefinition(name = "Basic-cpr-period-end", path = "Basic.cpr.period.end")
	public static final String SP_CPR_PERIOD_END = "cpr-period-end";
	/** <b>Basic-cpr-period-start</b>: Basic.cpr.period.start <p><code>{@link . Date}</code></p> */
	@SearchParamDefinition(name = "Basic-cpr-period-start", path = "Basic.cpr.period.start")
	public static final String SP_CPR_PERIOD_START = "cpr-period-start";
	/** <b>Basic-cpr-system</b>: Basic.cpr.system <p><code>{@link . Uri}</code></p> */
	@SearchParamDefinition(name = "Basic-cpr-system", path = "Basic.cpr.system")
	public static final String SP_CPR_SYSTEM = "cpr.system";
	/** <b>Basic-cpr-type</b>: Basic.cpr.type <p><code>{@link . DCode}</code></p> */
	@SearchParamDefinition(name = "Basic-cpr-type", path = "Basic.cpr.type")
	public static final String SP_CPR_TYPE = "cpr.type";
	/** <b>Basic-cpr-type-coding</b>: Basic.cpr.type.coding <p><code></code></p> */
	@SearchParamDefinition(name = "Basic-cpr-type-coding", path = "Basic.cpr.type.coding")
	public static final String SP_CPR_TYPE_CODING = "cpr.type.coding";
	/** <b>Basic-cpr-type-coding-code</b>: Basic.cpr.type.coding.code <p><code>{@link . Code}</code></p> */
	@SearchParamDefinition(name = "Basic-cpr-type-coding-code", path = "Basic.cpr.type.coding.code")
	public static final String SP_CPR_TYPE_CODING_CODE = "cpr.type.coding.code";
	/** <b>Basic-cpr-type-coding-display</b>: Basic.cpr.type.coding.display <p><code>{@link . String}</code></p> */
	@SearchParamDefinition(name = "Basic-cpr-type-coding-display", path = "Basic.cpr.type.coding.display")
	public static final String SP_CPR_TYPE_CODING_DISPLAY = "cpr.type.coding.display";
	/** <b>Basic-cpr-type-coding-system</b>: Basic.cpr.type.coding.system <p><code>{@link . Uri}</code></p> */
	@SearchParamDefinition(name = "Basic-cpr-type-coding-system", path = "Basic.cpr.type.coding.system")
	public static final String SP_CPR_TYPE_CODING_SYSTEM = "cpr.type.coding.system";
	/** <b>Basic-cpr-type-coding-userSelected</b>: Basic.cpr.type.coding.userSelected <p><code>{@link . Value}</code></p> */
	@SearchParamDefinition(name = "Basic-cpr-type-coding-userSelected", path = "Basic.cpr.type.coding.userSelected")
	public static final String SP_CPR_TYPE_CODING_USERSELECTED = "cpr.type.coding.userSelected";
	/** <b>Basic-cpr-type-coding-version</b>: Basic.cpr.type.coding.version <p><code>{@link . String}</code></p> */
	@SearchParamDefinition(name = "Basic-cpr-type-coding-version", path = "Basic.cpr.type.coding.version")
	public static final String SP_CPR_TYPE_CODING_VERSION = "cpr.type.coding.version";
	/** <b>Basic-cpr-type-text</b>: Basic.cpr.type.text <p><code>{@link . String}</code></p> */
	@SearchParamDefinition(name = "Basic-cpr-type-text", path = "Basic.cpr.type.text")
	public static final String SP_CPR_TYPE_TEXT = "cpr.type.text";
	/** <b>Basic-cpr-use</b>: Basic.cpr.use <p><code>{@link . Code}</code></p> */
	@SearchParamDefinition(name = "Basic-cpr-use", path = "Basic.cpr.use")
	public static final String SP_CPR_USE = "cpr.use";
	/** <b>Basic-cpr-value</b>: Basic.cpr.value <p><code>{@link . String}</code></p> */
	@SearchParamDefinition(name = "Basic-cpr-value", path = "Basic.cpr.value")
	public static final String SP_CPR_VALUE = "cpr.value";

	/** <b>Basic-dataEntererName</b>: Basic.dataEntererName <p><code>{@link . DHumanName}</code></p> */
	@SearchParamDefinition(name = "Basic-dataEntererName", path = "Basic.dataEntererName")
	public static final String SP_DATAENTERERNAME = "dataEntererName";
	/** <b>Basic-dataEntererName-family</b>: Basic.dataEntererName.family <p><code>{@link . String}</code></p> */
	@SearchParamDefinition(name = "Basic-dataEntererName-family", path = "Basic.dataEntererName.family")
	public static final String SP_DATAENTERERNAME_FAMILY = "dataEntererName.family";
	/** <b>Basic-dataEntererName-given</b>: Basic.dataEntererName.given <p><code>{@link . String}</code></p> */
	@SearchParamDefinition(name = "Basic-dataEntererName-given", path = "Basic.dataEntererName.given")
	public static final String SP_DATAENTERERNAME_GIVEN = "dataEntererName.given";
	/** <b>Basic-dataEntererName-period</b>: Basic.dataEntererName.period <p><code>{@link . Period}</code></p> */
	@SearchParamDefinition(name = "Basic-dataEntererName-period", path = "Basic.dataEntererName.period")
	public static final String SP_DATAENTERERNAME_PERIOD = "dataEntererName.period";
	/** <b>Basic-dataEntererName-period-end</b>: Basic.dataEntererName.period.end <p><code>{@link . Date}</code></p> */
	@SearchParamDefinition(name = "Basic-dataEntererName-period-end", path = "Basic.dataEntererName.period.end")
	public static final String SP_DATAENTERERNAME_PERIOD_END = "dataEntererName-period-end";
	/** <b>Basic-dataEntererName-period-start</b>: Basic.dataEntererName.period.start <p><code>{@link . Date}</code></p> */
	@SearchParamDefinition(name = "Basic-dataEntererName-period-start", path = "Basic.dataEntererName.period.start")
	public static final String SP_DATAENTERERNAME_PERIOD_START = "dataEntererName-period-start";
	/** <b>Basic-dataEntererName-prefix</b>: Basic.dataEntererName.prefix <p><code>{@link . String}</code></p> */
	@SearchParamDefinition(name = "Basic-dataEntererName-prefix", path = "Basic.dataEntererName.prefix")
	public static final String SP_DATAENTERERNAME_PREFIX = "dataEntererName.prefix";
	/** <b>Basic-dataEntererName-suffix</b>: Basic.dataEntererName.suffix <p><code>{@link . String}</code></p> */
	@SearchParamDefinition(name = "Basic-dataEntererName-suffix", path = "Basic.dataEntererName.suffix")
	public static final String SP_DATAENTERERNAME_SUFFIX = "dataEntererName.suffix";
	/** <b>Basic-dataEntererName-text</b>: Basic.dataEntererName.text <p><code>{@link . String}</code></p> */
	@SearchParamDefinition(name = "Basic-dataEntererName-text", path = "Basic.dataEntererName.text")
	public static final String SP_DATAENTERERNAME_TEXT = "dataEntererName.text";
	/** <b>Basic-dataEntererName-use</b>: Basic.dataEntererName.use <p><code>{@link . Code}</code></p> */
	@SearchParamDefinition(name = "Basic-dataEntererName-use", path = "Basic.dataEntererName.use")
	public static final String SP_DATAENTERERNAME_USE = "dataEntererName.use";
	/** <b>Basic-dataEntererOrganizationName</b>: Basic.dataEntererOrganizationName <p><code>{@link . String}</code></p> */
	@SearchParamDefinition(name = "Basic-dataEntererOrganizationName", path = "Basic.dataEntererOrganizationName")
	public static final String SP_DATAENTERERORGANIZATIONNAME = "dataEntererOrganizationName";
	/** <b>Basic-dataEntererTime</b>: Basic.dataEntererTime <p><code>{@link . DateTime}</code></p> */
	@SearchParamDefinition(name = "Basic-dataEntererTime", path = "Basic.dataEntererTime")
	public static final String SP_DATAENTERERTIME = "dataEntererTime";
	/** <b>Basic-dataEntererType</b>: Basic.dataEntererType <p><code>{@link . String}</code></p> */
	@SearchParamDefinition(name = "Basic-dataEntererType", path = "Basic.dataEntererType")
	public static final String SP_DATAENTERERTYPE = "dataEntererType";

	/** <b>Basic-homePhone</b>: Basic.homePhone <p><code>{@link . String}</code></p> */
	@SearchParamDefinition(name = "Basic-homePhone", path = "Basic.homePhone")
	public static final String SP_HOMEPHONE = "homePhone";
	/** <b>Basic-mobilePhone</b>: Basic.mobilePhone <p><code>{@link . String}</code></p> */
	@SearchParamDefinition(name = "Basic-mobilePhone", path = "Basic.mobilePhone")
	public static final String SP_MOBILEPHONE = "mobilePhone";
	/** <b>Basic-workPhone</b>: Basic.workPhone <p><code>{@link . String}</code></p> */
	@SearchParamDefinition(name = "Basic-workPhone", path = "Basic.workPhone")
	public static final String SP_WORKPHONE = "workPhone";

	/**
	 * Stays null until the first call to getClientParamMap builds it, then is reused for the life
	 * of the class; reads and the one-time build both go through that synchronized getter.
	 */
	private static Map<String, IParam> clientParamMap = null;

	/**
	 * Typed client parameters, one per SP_ name. The HAPI class chosen (token, string, URI, date
	 * or reference) decides which matchers a query builder offers for that parameter, and these
	 * objects are the values in the client parameter map.
	 */
	public static final TokenClientParam CPR = new TokenClientParam(SP_CPR);
	public static final StringClientParam CPR_USE = new StringClientParam(SP_CPR_USE);
	public static final TokenClientParam CPR_TYPE = new TokenClientParam(SP_CPR_TYPE);
	public static final TokenClientParam CPR_TYPE_CODING = new TokenClientParam(SP_CPR_TYPE_CODING);
	public static final UriClientParam CPR_TYPE_CODING_SYSTEM = new UriClientParam(SP_CPR_TYPE_CODING_SYSTEM);
	public static final StringClientParam CPR_TYPE_CODING_VERSION = new StringClientParam(SP_CPR_TYPE_CODING_VERSION);
	public static final StringClientParam CPR_TYPE_CODING_CODE = new StringClientParam(SP_CPR_TYPE_CODING_CODE);
	public static final StringClientParam CPR_TYPE_CODING_DISPLAY = new StringClientParam(SP_CPR_TYPE_CODING_DISPLAY);
	public static final TokenClientParam CPR_TYPE_CODING_USERSELECTED = new TokenClientParam(SP_CPR_TYPE_CODING_USERSELECTED);
	public static final StringClientParam CPR_TYPE_TEXT = new StringClientParam(SP_CPR_TYPE_TEXT);
	public static final UriClientParam CPR_SYSTEM = new UriClientParam(SP_CPR_SYSTEM);
	public static final StringClientParam CPR_VALUE = new StringClientParam(SP_CPR_VALUE);
	public static final DateClientParam CPR_PERIOD = new DateClientParam(SP_CPR_PERIOD);
	/**
	 * Unlike the dotted nested names, the period start and end names join with hyphens
	 * ("cpr-period-start"), so a lookup must use that exact spelling.
	 */
	public static final DateClientParam CPR_PERIOD_START = new DateClientParam(SP_CPR_PERIOD_START);
	public static final DateClientParam CPR_PERIOD_END = new DateClientParam(SP_CPR_PERIOD_END);
	/**
	 * The assigner is a reference, so it uses the project's own reference parameter type rather
	 * than a HAPI one.
	 */
	public static final FhirReferenceClientParam CPR_ASSIGNER = new FhirReferenceClientParam(SP_CPR_ASSIGNER);
	public static final StringClientParam MOBILEPHONE = new StringClientParam(SP_MOBILEPHONE);
	public static final StringClientParam HOMEPHONE = new StringClientParam(SP_HOMEPHONE);
	public static final StringClientParam WORKPHONE = new StringClientParam(SP_WORKPHONE);
	public static final StringClientParam DATAENTERERNAME = new StringClientParam(SP_DATAENTERERNAME);
	public static final StringClientParam DATAENTERERNAME_USE = new StringClientParam(SP_DATAENTERERNAME_USE);
	public static final StringClientParam DATAENTERERNAME_TEXT = new StringClientParam(SP_DATAENTERERNAME_TEXT);
	public static final StringClientParam DATAENTERERNAME_FAMILY = new StringClientParam(SP_DATAENTERERNAME_FAMILY);
	public static final StringClientParam DATAENTERERNAME_GIVEN = new StringClientParam(SP_DATAENTERERNAME_GIVEN);
	public static final StringClientParam DATAENTERERNAME_PREFIX = new StringClientParam(SP_DATAENTERERNAME_PREFIX);
	public static final StringClientParam DATAENTERERNAME_SUFFIX = new StringClientParam(SP_DATAENTERERNAME_SUFFIX);
	public static final DateClientParam DATAENTERERNAME_PERIOD = new DateClientParam(SP_DATAENTERERNAME_PERIOD);
	/**
	 * Hyphenated like the cpr period names: "dataEntererName-period-start", not a dotted path.
	 */
	public static final DateClientParam DATAENTERERNAME_PERIOD_START = new DateClientParam(SP_DATAENTERERNAME_PERIOD_START);
	public static final DateClientParam DATAENTERERNAME_PERIOD_END = new DateClientParam(SP_DATAENTERERNAME_PERIOD_END);
	public static final StringClientParam DATAENTERERTYPE = new StringClientParam(SP_DATAENTERERTYPE);
	public static final StringClientParam DATAENTERERORGANIZATIONNAME = new StringClientParam(SP_DATAENTERERORGANIZATIONNAME);
	public static final DateClientParam DATAENTERERTIME = new DateClientParam(SP_DATAENTERERTIME);
	/**
	 * Parameters for the code element and its codings, built the same way as the cpr type ones.
	 */
	public static final TokenClientParam CODE = new TokenClientParam(SP_CODE);
	public static final TokenClientParam CODE_CODING = new TokenClientParam(SP_CODE_CODING);
	public static final UriClientParam CODE_CODING_SYSTEM = new UriClientParam(SP_CODE_CODING_SYSTEM);
	public static final StringClientParam CODE_CODING_VERSION = new StringClientParam(SP_CODE_CODING_VERSION);
	public static final StringClientParam CODE_CODING_CODE = new StringClientParam(SP_CODE_CODING_CODE);
	public static final StringClientParam CODE_CODING_DISPLAY = new StringClientParam(SP_CODE_CODING_DISPLAY);
	public static final TokenClientParam CODE_CODING_USERSELECTED = new TokenClientParam(SP_CODE_CODING_USERSELECTED);
	public static final StringClientParam CODE_TEXT = new StringClientParam(SP_CODE_TEXT);

	/**
	 * Constructor that wraps a new FHIR object
	 */
	public CuraIntContactInformation() {
		// Passing null lets the other constructor create the empty FHIR object, so both paths run
		// the same profile registration.
		this(null);
	}

	/**
	 * Constructor that wraps an existing FHIR object
	 */
	public CuraIntContactInformation(CuraIntContactInformationFHIR fhirObj) {
		// The super call must come first, so the null check is done inline; after this the fhir
		// field is never null.
		super((fhirObj != null) ? fhirObj : new CuraIntContactInformationFHIR());
		// Runs after super so fhir is set; if it throws, construction fails and no wrapper is
		// returned.
		registerProfile();
	}

	/**
	 * Reads the profile URLs from the resource meta. An empty list means a fresh object, so
	 * FHIR_PROFILE is added; a list such as [P] that lacks FHIR_PROFILE makes the constructor
	 * reject the object; a list that includes it, alone or beside others, is left unchanged.
	 */
	private void registerProfile() {
		// Profile entries are URI datatypes; getValue pulls out each string so contains can
		// compare it with getFhirProfile.
		List<String> profileList = fhir.getMeta().getProfile().stream().map(t -> (t.getValue())).collect(Collectors.toList());
		if (profileList.isEmpty()) {
			fhir.getMeta().addProfile(getFhirProfile());
		}
		else if (!profileList.contains(getFhirProfile())) {
			// Surfaces from the constructor, so wrapping a resource that carries other profiles
			// but not this one fails at construction, with the found profiles in the message.
			throw new IllegalStateException("Main profile not among profiles " + profileList);
		}
	}

	@Override
	public Reference<CuraIntContactInformation> getReference() {
		// A new reference object is built on every call; nothing is cached.
		return new Reference<CuraIntContactInformation>(this);
	}

	/**
	 * These three overrides return the class constants so code holding a FhirWrapper can ask for
	 * the resource name, identifier and profile without knowing the subclass; registerProfile also
	 * relies on getFhirProfile.
	 */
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

	public Identifier getCpr() {
		// Wraps the stored datatype in a new Identifier on each call.
		return new Identifier(fhir._getCpr());
	}

	/**
	 * null clears the element; otherwise the wrapper's underlying datatype is stored. Returning
	 * this allows chaining, e.g. new CuraIntContactInformation().setCpr(id).setMobilePhone("x").
	 */
	public CuraIntContactInformation setCpr(Identifier theValue) {
		fhir._setCpr(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	public String getMobilePhone() {
		// Unwraps the stored string datatype to its plain value.
		return fhir._getMobilePhone().getValue();
	}

	public CuraIntContactInformation setMobilePhone(String theValue) {
		// A null argument is passed through as null, clearing the element; any other string is
		// wrapped in a new StringDt.
		fhir._setMobilePhone(theValue == null ? null : new StringDt(theValue));
		return this;
	}

	public String getHomePhone() {
		// Same unwrapping as getMobilePhone.
		return fhir._getHomePhone().getValue();
	}

	public CuraIntContactInformation setHomePhone(String theValue) {
		// Same null handling as setMobilePhone.
		fhir._setHomePhone(theValue == null ? null : new StringDt(theValue));
		return this;
	}

	public String getWorkPhone() {
		// Same unwrapping as getMobilePhone.
		return fhir._getWorkPhone().getValue();
	}

	public CuraIntContactInformation setWorkPhone(String theValue) {
		// Same null handling as setMobilePhone.
		fhir._setWorkPhone(theValue == null ? null : new StringDt(theValue));
		return this;
	}

	public Name getDataEntererName() {
		// Wraps the stored human name datatype in a new Name on each call.
		return new Name(fhir._getDataEntererName());
	}

	public CuraIntContactInformation setDataEntererName(Name theValue) {
		// null clears the name; otherwise the Name wrapper's underlying datatype is stored.
		fhir._setDataEntererName(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	public String getDataEntererType() {
		// Returned as a plain string, not a coded value.
		return fhir._getDataEntererType().getValue();
	}

	public CuraIntContactInformation setDataEntererType(String theValue) {
		// Same null handling as the phone setters.
		fhir._setDataEntererType(theValue == null ? null : new StringDt(theValue));
		return this;
	}

	public String getDataEntererOrganizationName() {
		// Unwraps the stored string datatype to its plain value.
		return fhir._getDataEntererOrganizationName().getValue();
	}

	public CuraIntContactInformation setDataEntererOrganizationName(String theValue) {
		// Same null handling as the phone setters.
		fhir._setDataEntererOrganizationName(theValue == null ? null : new StringDt(theValue));
		return this;
	}

	public java.util.Date getDataEntererTime() {
		// Converts the stored DateTimeDt to a java.util.Date.
		return fhir._getDataEntererTime().getValue();
	}

	public CuraIntContactInformation setDataEntererTime(java.util.Date theValue) {
		// Wraps the date in a new DateTimeDt; null clears the element.
		fhir._setDataEntererTime(theValue == null ? null : new DateTimeDt(theValue));
		return this;
	}

	public CodeableConceptDt getCode() {
		// Returns the HAPI CodeableConceptDt directly instead of a wrapper as getCpr does; this
		// class declares no setter for code.
		return fhir._getCode();
	}

	@Override
	public List<String> getFieldValuesForSearchParam(String searchParamName) {
		// Passes the search name unchanged to the wrapped FHIR object, which produces the values.
		return fhir.getFieldValuesForSearchParam(searchParamName);
	}

	/**
	 * Fills the map with 41 entries: "_id" plus each SP_ name mapped to its client parameter. Not
	 * synchronized itself; being private, it is only called from the synchronized getter.
	 */
	private static void initClientParamMap() {
		// The field is assigned before it is filled, which works because the caller holds the
		// class lock for the whole build.
		clientParamMap = new HashMap<>();
		// RES_ID is not declared in this class, so it is inherited from the superclass.
		clientParamMap.put("_id", RES_ID);
		clientParamMap.put(SP_CPR, CPR);
		clientParamMap.put(SP_CPR_USE, CPR_USE);
		clientParamMap.put(SP_CPR_TYPE, CPR_TYPE);
		clientParamMap.put(SP_CPR_TYPE_CODING, CPR_TYPE_CODING);
		clientParamMap.put(SP_CPR_TYPE_CODING_SYSTEM, CPR_TYPE_CODING_SYSTEM);
		clientParamMap.put(SP_CPR_TYPE_CODING_VERSION, CPR_TYPE_CODING_VERSION);
		clientParamMap.put(SP_CPR_TYPE_CODING_CODE, CPR_TYPE_CODING_CODE);
		clientParamMap.put(SP_CPR_TYPE_CODING_DISPLAY, CPR_TYPE_CODING_DISPLAY);
		clientParamMap.put(SP_CPR_TYPE_CODING_USERSELECTED, CPR_TYPE_CODING_USERSELECTED);
		clientParamMap.put(SP_CPR_TYPE_TEXT, CPR_TYPE_TEXT);
		clientParamMap.put(SP_CPR_SYSTEM, CPR_SYSTEM);
		clientParamMap.put(SP_CPR_VALUE, CPR_VALUE);
		clientParamMap.put(SP_CPR_PERIOD, CPR_PERIOD);
		// Stored under the hyphenated key, so getClientParam("cpr.period.start") finds nothing and
		// returns null.
		clientParamMap.put(SP_CPR_PERIOD_START, CPR_PERIOD_START);
		clientParamMap.put(SP_CPR_PERIOD_END, CPR_PERIOD_END);
		clientParamMap.put(SP_CPR_ASSIGNER, CPR_ASSIGNER);
		clientParamMap.put(SP_MOBILEPHONE, MOBILEPHONE);
		clientParamMap.put(SP_HOMEPHONE, HOMEPHONE);
		clientParamMap.put(SP_WORKPHONE, WORKPHONE);
		clientParamMap.put(SP_DATAENTERERNAME, DATAENTERERNAME);
		clientParamMap.put(SP_DATAENTERERNAME_USE, DATAENTERERNAME_USE);
		clientParamMap.put(SP_DATAENTERERNAME_TEXT, DATAENTERERNAME_TEXT);
		clientParamMap.put(SP_DATAENTERERNAME_FAMILY, DATAENTERERNAME_FAMILY);
		clientParamMap.put(SP_DATAENTERERNAME_GIVEN, DATAENTERERNAME_GIVEN);
		clientParamMap.put(SP_DATAENTERERNAME_PREFIX, DATAENTERERNAME_PREFIX);
		clientParamMap.put(SP_DATAENTERERNAME_SUFFIX, DATAENTERERNAME_SUFFIX);
		clientParamMap.put(SP_DATAENTERERNAME_PERIOD, DATAENTERERNAME_PERIOD);
		clientParamMap.put(SP_DATAENTERERNAME_PERIOD_START, DATAENTERERNAME_PERIOD_START);
		clientParamMap.put(SP_DATAENTERERNAME_PERIOD_END, DATAENTERERNAME_PERIOD_END);
		clientParamMap.put(SP_DATAENTERERTYPE, DATAENTERERTYPE);
		clientParamMap.put(SP_DATAENTERERORGANIZATIONNAME, DATAENTERERORGANIZATIONNAME);
		clientParamMap.put(SP_DATAENTERERTIME, DATAENTERERTIME);
		// The code entries come last; order does not matter because the map is keyed by name.
		clientParamMap.put(SP_CODE, CODE);
		clientParamMap.put(SP_CODE_CODING, CODE_CODING);
		clientParamMap.put(SP_CODE_CODING_SYSTEM, CODE_CODING_SYSTEM);
		clientParamMap.put(SP_CODE_CODING_VERSION, CODE_CODING_VERSION);
		clientParamMap.put(SP_CODE_CODING_CODE, CODE_CODING_CODE);
		clientParamMap.put(SP_CODE_CODING_DISPLAY, CODE_CODING_DISPLAY);
		clientParamMap.put(SP_CODE_CODING_USERSELECTED, CODE_CODING_USERSELECTED);
		clientParamMap.put(SP_CODE_TEXT, CODE_TEXT);
	}

	/**
	 * Synchronized on the class so the map is built once even under concurrent first calls; each
	 * call returns a new read-only view over the same map, so callers cannot add or remove
	 * entries.
	 */
	public static synchronized Map<String, IParam> getClientParamMap() {
		if (clientParamMap == null) initClientParamMap();
		return Collections.unmodifiableMap(clientParamMap);
	}

	@Override
	public IParam getClientParam(String searchParamName) {
		// Map.get returns null for any name that is not a key, e.g. "phone", so callers must
		// handle a null parameter.
		return getClientParamMap().get(searchParamName);
	}
}
