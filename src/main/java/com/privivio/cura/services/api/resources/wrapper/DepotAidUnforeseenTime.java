/*
 * Wraps a FHIR Basic resource that carries the DepotAidUnforeseenTime profile and gives typed
 * access to its reason, comment, timeUsed, code, author and created elements. Both constructors
 * pass through the one that takes the resource, which puts a new resource in place of null and
 * then adds or checks the profile. Getters and setters convert between plain Java values or
 * project wrappers and the library datatypes that the resource stores. Static constants name every
 * search parameter, including the nested reason and code paths. A map that is built on first use
 * and guarded by a synchronized getter links those names to client parameters.
 */
package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.primitive.DateDt;
import ca.uhn.fhir.model.primitive.DecimalDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.rest.gclient.DateClientParam;
import ca.uhn.fhir.rest.gclient.IParam;
import ca.uhn.fhir.rest.gclient.StringClientParam;
import ca.uhn.fhir.rest.gclient.TokenClientParam;
import ca.uhn.fhir.rest.gclient.UriClientParam;

import com.privivio.cura.services.api.clientparam.FhirReferenceClientParam;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.DepotAidUnforeseenTimeFHIR;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class DepotAidUnforeseenTime extends FhirWrapper<DepotAidUnforeseenTimeFHIR> {

	/**
	 * This wrapper shares the Basic resource type with other wrappers; the profile URL is what
	 * marks a resource as this kind of record.
	 */
	public static final String FHIR_NAME = "Basic";
	public static final String FHIR_ID = "DepotAidUnforeseenTime";
	public static final String FHIR_PROFILE = "http://curafhir.dk/p/DepotAidUnforeseenTime";

	// These fields are used in this class in order to lower the
	// number of typos.
	public static final String FIELD_REASON = "reason";
	/**
	 * Reason's nested paths sit directly under reason, while code's go through code.coding. For
	 * example, SP_REASON_SYSTEM is "reason.system", with the annotation name
	 * "Basic-reason-system", against "code.coding.system" for code. This matches the Coding and
	 * CodeableConceptDt types that the getters return.
	 */
	@SearchParamDefinition(name = FHIR_NAME + "-" + FIELD_REASON, path = FHIR_NAME + "." + FIELD_REASON)
	public static final String SP_REASON = FIELD_REASON;
	@SearchParamDefinition(name = FHIR_NAME + "-" + SP_REASON + "-code", path = FHIR_NAME + "." + SP_REASON + ".code")
	public static final String SP_REASON_CODE = SP_REASON + ".code";
	@SearchParamDefinition(name = FHIR_NAME + "-" + SP_REASON + "-display", path = FHIR_NAME + "." + SP_REASON + ".display")
	public static final String SP_REASON_DISPLAY = SP_REASON + ".display";
	@SearchParamDefinition(name = FHIR_NAME + "-" + SP_REASON + "-system", path = FHIR_NAME + "." + SP_REASON + ".system")
	public static final String SP_REASON_SYSTEM = SP_REASON + ".system";
	@SearchParamDefinition(name = FHIR_NAME + "-" + SP_REASON + "-userSelected", path = FHIR_NAME + "." + SP_REASON + ".userSelected")
	public static final String SP_REASON_USERSELECTED = SP_REASON + ".userSelected";
	@SearchParamDefinition(name = FHIR_NAME + "-" + SP_REASON + "-version", path = FHIR_NAME + "." + SP_REASON + ".version")
	public static final String SP_REASON_VERSION = SP_REASON + ".version";

	public static final String FIELD_COMMENT = "comment";
	@SearchParamDefinition(name = FHIR_NAME + "-" + FIELD_COMMENT, path = FHIR_NAME + "." + FIELD_COMMENT)
	public static final String SP_COMMENT = FIELD_COMMENT;

	public static final String FIELD_TIMEUSED = "timeUsed";
	@SearchParamDefinition(name = FHIR_NAME + "-" + FIELD_TIMEUSED, path = FHIR_NAME + "." + FIELD_TIMEUSED)
	public static final String SP_TIMEUSED = FIELD_TIMEUSED;

	public static final String FIELD_CODE = "code";
	@SearchParamDefinition(name = FHIR_NAME + "-" + FIELD_CODE, path = FHIR_NAME + "." + FIELD_CODE)
	public static final String SP_CODE = FIELD_CODE;
	@SearchParamDefinition(name = FHIR_NAME + "-" + SP_CODE + "-coding", path = FHIR_NAME + "." + SP_CODE + ".coding")
	public static final String SP_CODE_CODING = SP_CODE + ".coding";
	@SearchParamDefinition(name = FHIR_NAME + "-" + SP_CODE + "-coding-code", path = FHIR_NAME + "." + SP_CODE_CODING + ".code")
	public static final String SP_CODE_CODING_CODE = SP_CODE_CODING + ".code";
	@SearchParamDefinition(name = FHIR_NAME + "-" + SP_CODE + "-coding-display", path = FHIR_NAME + "." + SP_CODE_CODING + ".display")
	public static final String SP_CODE_CODING_DISPLAY = SP_CODE_CODING + ".display";
	@SearchParamDefinition(name = FHIR_NAME + "-" + SP_CODE + "-coding-system", path = FHIR_NAME + "." + SP_CODE_CODING + ".system")
	public static final String SP_CODE_CODING_SYSTEM = SP_CODE_CODING + ".system";
	@SearchParamDefinition(name = FHIR_NAME + "-" + SP_CODE + "-coding-userSelected", path = FHIR_NAME + "." + SP_CODE_CODING + ".userSelected")
	public static final String SP_CODE_CODING_USERSELECTED = SP_CODE_CODING + ".userSelected";
	@SearchParamDefinition(name = FHIR_NAME + "-" + SP_CODE + "-coding-version", path = FHIR_NAME + "." + SP_CODE_CODING + ".version")
	public static final String SP_CODE_CODING_VERSION = SP_CODE_CODING + ".version";
	@SearchParamDefinition(name = FHIR_NAME + "-" + SP_CODE + "-text", path = FHIR_NAME + "." + SP_CODE + ".text")
	public static final String SP_CODE_TEXT = SP_CODE + ".text";

	public static final String FIELD_AUTHOR = "author";
	@SearchParamDefinition(name = FHIR_NAME + "-" + FIELD_AUTHOR, path = FHIR_NAME + "." + FIELD_AUTHOR)
	public static final String SP_AUTHOR = FIELD_AUTHOR;

	public static final String FIELD_CREATED = "created";
	@SearchParamDefinition(name = FHIR_NAME + "-" + FIELD_CREATED, path = FHIR_NAME + "." + FIELD_CREATED)
	public static final String SP_CREATED = FIELD_CREATED;

	// These fields are for use in client code.
	public static final TokenClientParam REASON = new TokenClientParam(FIELD_REASON);
	/**
	 * The reason parameters mirror the code.coding set one level higher, with the same mix of URI,
	 * string and token classes.
	 */
	public static final UriClientParam REASON_SYSTEM = new UriClientParam(SP_REASON_SYSTEM);
	public static final StringClientParam REASON_VERSION = new StringClientParam(SP_REASON_VERSION);
	public static final StringClientParam REASON_CODE = new StringClientParam(SP_REASON_CODE);
	public static final StringClientParam REASON_DISPLAY = new StringClientParam(SP_REASON_DISPLAY);
	public static final TokenClientParam REASON_USERSELECTED = new TokenClientParam(SP_REASON_USERSELECTED);

	public static final StringClientParam COMMENT = new StringClientParam(FIELD_COMMENT);

	/**
	 * timeUsed is queried through a token parameter.
	 */
	public static final TokenClientParam TIMEUSED = new TokenClientParam(FIELD_TIMEUSED);

	public static final TokenClientParam CODE = new TokenClientParam(FIELD_CODE);
	public static final TokenClientParam CODE_CODING = new TokenClientParam(SP_CODE_CODING);
	public static final UriClientParam CODE_CODING_SYSTEM = new UriClientParam(SP_CODE_CODING_SYSTEM);
	public static final StringClientParam CODE_CODING_VERSION = new StringClientParam(SP_CODE_CODING_VERSION);
	public static final StringClientParam CODE_CODING_CODE = new StringClientParam(SP_CODE_CODING_CODE);
	public static final StringClientParam CODE_CODING_DISPLAY = new StringClientParam(SP_CODE_CODING_DISPLAY);
	public static final TokenClientParam CODE_CODING_USERSELECTED = new TokenClientParam(SP_CODE_CODING_USERSELECTED);

	public static final StringClientParam CODE_TEXT = new StringClientParam(SP_CODE_TEXT);

	/**
	 * Author is a reference, typed by its getter to CuraPractitioner, so it uses the project's
	 * reference parameter; it is the only element here with an include constant.
	 */
	public static final FhirReferenceClientParam AUTHOR = new FhirReferenceClientParam(FIELD_AUTHOR);

	/**
	 * created is queried through the library's date parameter, which builds date comparisons
	 * rather than plain matches.
	 */
	public static final DateClientParam CREATED = new DateClientParam(FIELD_CREATED);

	// These are references that can be used for includes
	public static final Include INCLUDE_AUTHOR = new Include(FHIR_NAME + ":" + FIELD_AUTHOR);

	public DepotAidUnforeseenTime() {
		// Null makes the main constructor create a new empty resource.
		this(null);
	}

	/**
	 * Wraps an FHIR Basic resource in this class providing extra functionality
	 * 
	 * @param fhir
	 *            The resource to wrap
	 */
	public DepotAidUnforeseenTime(DepotAidUnforeseenTimeFHIR fhir) {
		// The null check runs before the superclass receives the resource, so registerProfile
		// always has a resource to inspect.
		super(fhir == null ? new DepotAidUnforeseenTimeFHIR() : fhir);
		registerProfile();
	}

	private void registerProfile() {
		// Make sure that the profile is added and correct. The given
		// profile must be among the assigned or we do not allow registering it.
		List<String> tmpProfiles = fhir.getMeta().getProfile().stream().map(profile -> profile.getValue()).collect(Collectors.toList());
		// If the profile list is empty, this class's profile is added. If the list already names
		// it, nothing changes. Any other list throws, so a Basic resource whose only profile is
		// the DepotAidServiceInspectionTask one cannot be wrapped here.
		if (tmpProfiles.isEmpty()) {
			fhir.getMeta().addProfile(getFhirProfile());
		} else if (tmpProfiles.contains(getFhirProfile()) == false) {
			throw new IllegalStateException("Main profile not among profiles " + tmpProfiles);
		}
	}

	/**
	 * Gets a {@link Reference} which can be used to point to this object without
	 * including the entire resource.
	 */
	@Override
	public Reference<DepotAidUnforeseenTime> getReference() {
		return new Reference<DepotAidUnforeseenTime>(this);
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
	 * 
	 * Getter for the reason field. Searchable using reason parameter.
	 * 
	 * @return
	 * 
	 */
	public Coding getReason() {
		// Each call wraps the stored reason in a new Coding, used here as a raw type with no type
		// argument.
		return new Coding<>(fhir._getReason());
	}

	/**
	 * Setter for the reason field. Searchable using reason parameter.
	 * 
	 * @param theValue
	 * 
	 */
	public DepotAidUnforeseenTime setReason(Coding theValue) {
		// Null is passed on as null; otherwise only the coding datatype inside the wrapper is
		// stored.
		fhir._setReason(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	/**
	 * 
	 * Getter for the comment field. Searchable using comment parameter.
	 * 
	 * @return
	 * 
	 */
	public String getComment() {
		return fhir._getComment().getValue();
	}

	/**
	 * Setter for the comment field. Searchable using comment parameter.
	 * 
	 * @param theValue
	 * 
	 */
	public DepotAidUnforeseenTime setComment(String theValue) {
		// A non-null string is wrapped in a new StringDt; null is passed on to the resource
		// unchanged.
		fhir._setComment(theValue == null ? null : new StringDt(theValue));
		return this;
	}

	/**
	 * 
	 * Getter for the timeUsed field. Searchable using timeUsed parameter.
	 * 
	 * @return
	 * 
	 */
	public DecimalDt getTimeUsed() {
		// timeUsed passes through as a DecimalDt in both directions, with no conversion to a Java
		// number.
		return fhir._getTimeUsed();
	}

	/**
	 * Setter for the timeUsed field. Searchable using timeUsed parameter.
	 * 
	 * @param theValue
	 * 
	 */
	public DepotAidUnforeseenTime setTimeUsed(DecimalDt theValue) {
		fhir._setTimeUsed(theValue);
		return this;
	}

	/**
	 * 
	 * Getter for the code field. Searchable using code parameter.
	 * 
	 * @return
	 * 
	 */
	public CodeableConceptDt getCode() {
		// The code has only a getter, and it is returned in its library datatype form with no
		// wrapper.
		return fhir._getCode();
	}

	/**
	 * 
	 * Getter for the author field. Searchable using author parameter.
	 * 
	 * @return
	 * 
	 */
	public Reference<CuraPractitioner> getAuthor() {
		// Every call builds a new Reference typed to CuraPractitioner around the stored element.
		return new Reference<CuraPractitioner>(fhir._getAuthor());
	}

	/**
	 * Setter for the author field. Searchable using author parameter.
	 * 
	 * @param theValue
	 * 
	 */
	public DepotAidUnforeseenTime setAuthor(Reference<CuraPractitioner> theValue) {
		// Null is passed on; otherwise only the datatype inside the Reference is stored.
		fhir._setAuthor(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	/**
	 * 
	 * Getter for the created field. Searchable using created parameter.
	 * 
	 * @return
	 * 
	 */
	public Date getCreated() {
		// Unwraps the stored DateDt into a java.util.Date.
		return fhir._getCreated().getValue();
	}

	/**
	 * Setter for the created field. Searchable using created parameter.
	 * 
	 * @param theValue
	 * 
	 */
	public DepotAidUnforeseenTime setCreated(Date theValue) {
		// DateDt built from a Date uses day precision by default, so the time of day in theValue
		// is not kept.
		fhir._setCreated(theValue == null ? null : new DateDt(theValue));
		return this;
	}

	@Override
	public List<String> getFieldValuesForSearchParam(String searchParam) {
		// Pulling values out for a search parameter is left entirely to the wrapped resource
		// class.
		return fhir.getFieldValuesForSearchParam(searchParam);
	}

	private static void initClientParamMap() {
		// The field is assigned before the map is filled. This method runs only from the
		// synchronized getter, so no other thread sees a partly filled map.
		clientParamMap = new HashMap<String, IParam>();

		// RES_ID comes from a supertype. The entries that follow register every client parameter
		// constant declared above, each under its SP_ string, so "reason.system" maps to
		// REASON_SYSTEM.
		clientParamMap.put("_id", RES_ID);
		clientParamMap.put(SP_REASON, REASON);
		clientParamMap.put(SP_REASON_SYSTEM, REASON_SYSTEM);
		clientParamMap.put(SP_REASON_VERSION, REASON_VERSION);
		clientParamMap.put(SP_REASON_CODE, REASON_CODE);
		clientParamMap.put(SP_REASON_DISPLAY, REASON_DISPLAY);
		clientParamMap.put(SP_REASON_USERSELECTED, REASON_USERSELECTED);
		clientParamMap.put(SP_COMMENT, COMMENT);
		clientParamMap.put(SP_TIMEUSED, TIMEUSED);
		clientParamMap.put(SP_CODE, CODE);
		clientParamMap.put(SP_CODE_CODING, CODE_CODING);
		clientParamMap.put(SP_CODE_CODING_SYSTEM, CODE_CODING_SYSTEM);
		clientParamMap.put(SP_CODE_CODING_VERSION, CODE_CODING_VERSION);
		clientParamMap.put(SP_CODE_CODING_CODE, CODE_CODING_CODE);
		clientParamMap.put(SP_CODE_CODING_DISPLAY, CODE_CODING_DISPLAY);
		clientParamMap.put(SP_CODE_CODING_USERSELECTED, CODE_CODING_USERSELECTED);
		clientParamMap.put(SP_CODE_TEXT, CODE_TEXT);
		clientParamMap.put(SP_AUTHOR, AUTHOR);
		clientParamMap.put(SP_CREATED, CREATED);

	}

	/**
	 * Stays null until getClientParamMap is first called; this initializer runs during class
	 * initialization, before any static method can run.
	 */
	private static Map<String, IParam> clientParamMap = null;

	/**
	 * Being synchronized makes the null check and the build a single step, so two threads cannot
	 * both build the map.
	 */
	public static synchronized Map<String, IParam> getClientParamMap() {
		// Initialized lazily on first use
		if (clientParamMap == null) {
			initClientParamMap();
		}

		// Each call returns a read-only view of the same shared map, so callers cannot change the
		// entries.
		return Collections.unmodifiableMap(clientParamMap);
	}

	@Override
	public IParam getClientParam(String searchParam) {
		// A name with no entry, such as "Basic:author" or "Basic-reason", makes the lookup return
		// null.
		return getClientParamMap().get(searchParam);
	}

}
