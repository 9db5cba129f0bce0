/*
 * Wraps a FHIR Basic resource that carries the DepotAidServiceInspectionTask profile and gives
 * typed access to its status, deviceEntity, worksheet and code elements. Both constructors end in
 * the one that takes the resource, which puts a new resource in place of null and then adds or
 * checks the profile before the object is used. Accessors read and write the wrapped resource
 * through its underscore-prefixed methods, converting between enum, Reference and raw datatype
 * forms. Static constants name the search parameters and their nested paths. A map that is built
 * on first use and guarded by a synchronized getter links each of those names to the client
 * parameter used to query by it.
 */
package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.rest.gclient.IParam;
import ca.uhn.fhir.rest.gclient.StringClientParam;
import ca.uhn.fhir.rest.gclient.TokenClientParam;
import ca.uhn.fhir.rest.gclient.UriClientParam;

import com.privivio.cura.services.api.clientparam.FhirReferenceClientParam;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.DepotAidServiceInspectionTaskFHIR;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.AidRequisitionTaskStatus;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class DepotAidServiceInspectionTask extends FhirWrapper<DepotAidServiceInspectionTaskFHIR> {

	/**
	 * Basic is the resource type on the wire; FHIR_ID and FHIR_PROFILE are what set this kind of
	 * Basic apart from other wrappers, such as DepotAidUnforeseenTime, that share the same type.
	 */
	public static final String FHIR_NAME = "Basic";
	public static final String FHIR_ID = "DepotAidServiceInspectionTask";
	public static final String FHIR_PROFILE = "http://curafhir.dk/p/DepotAidServiceInspectionTask";

	// These fields are used in this class in order to lower the
	// number of typos.
	
	public static final String FIELD_CODE = "code";
	/**
	 * Each SP_ constant is a dotted path used as a map key, while its annotation builds a
	 * hyphenated name and a path prefixed with the resource type. For example,
	 * SP_CODE_CODING_SYSTEM is the key "code.coding.system", with the name
	 * "Basic-code-coding-system" and the path "Basic.code.coding.system".
	 */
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

	public static final String FIELD_STATUS = "status";
	@SearchParamDefinition(name = FHIR_NAME + "-" + FIELD_STATUS, path = FHIR_NAME + "." + FIELD_STATUS)
	public static final String SP_STATUS = FIELD_STATUS;
	/**
	 * Status is queried through a string parameter that has the same name as the field.
	 */
	public static final StringClientParam STATUS = new StringClientParam(FIELD_STATUS);

	public static final String FIELD_DEVICEENTITY = "deviceEntity";
	@SearchParamDefinition(name = FHIR_NAME + "-" + FIELD_DEVICEENTITY, path = FHIR_NAME + "." + FIELD_DEVICEENTITY)
	public static final String SP_DEVICEENTITY = FIELD_DEVICEENTITY;
	/**
	 * Reference elements use the project's FhirReferenceClientParam, not a library parameter
	 * class.
	 */
	public static final FhirReferenceClientParam DEVICEENTITY = new FhirReferenceClientParam(FIELD_DEVICEENTITY);

	public static final String FIELD_WORKSHEET = "worksheet";
	@SearchParamDefinition(name = FHIR_NAME + "-" + FIELD_WORKSHEET, path = FHIR_NAME + "." + FIELD_WORKSHEET)
	public static final String SP_WORKSHEET = FIELD_WORKSHEET;
	public static final FhirReferenceClientParam WORKSHEET = new FhirReferenceClientParam(FIELD_WORKSHEET);

	// Defining the valueSet for status

	public static final String VS_STATUS = "http://curafhir.dk/vs/aidRequisitionTaskStatus-valueSet";

	// These fields are for use in client code.

	public static final TokenClientParam CODE = new TokenClientParam(FIELD_CODE);
	/**
	 * For the nested code paths, system takes a URI parameter, the coding itself and userSelected
	 * take token parameters, and version, code, display and text take string parameters.
	 */
	public static final TokenClientParam CODE_CODING = new TokenClientParam(SP_CODE_CODING);
	public static final UriClientParam CODE_CODING_SYSTEM = new UriClientParam(SP_CODE_CODING_SYSTEM);
	public static final StringClientParam CODE_CODING_VERSION = new StringClientParam(SP_CODE_CODING_VERSION);
	public static final StringClientParam CODE_CODING_CODE = new StringClientParam(SP_CODE_CODING_CODE);
	public static final StringClientParam CODE_CODING_DISPLAY = new StringClientParam(SP_CODE_CODING_DISPLAY);
	public static final TokenClientParam CODE_CODING_USERSELECTED = new TokenClientParam(SP_CODE_CODING_USERSELECTED);
	public static final StringClientParam CODE_TEXT = new StringClientParam(SP_CODE_TEXT);

	// These are references that can be used for includes

	public static final Include INCLUDE_DEVICEENTITY = new Include(
			FHIR_NAME + ":" + FIELD_DEVICEENTITY);

	/**
	 * Includes take the form "Basic:worksheet", which names the referencing element so that a
	 * search can bring back the referenced resources with the matches.
	 */
	public static final Include INCLUDE_WORKSHEET = new Include(
			FHIR_NAME + ":" + FIELD_WORKSHEET);

	public DepotAidServiceInspectionTask() {
		// Null makes the main constructor create a new empty resource.
		this(null);
	}

	/**
	 * Wraps an FHIR Basic resource in this class providing extra functionality
	 * 
	 * @param fhir
	 *            The resource to wrap
	 */
	public DepotAidServiceInspectionTask(DepotAidServiceInspectionTaskFHIR fhir) {
		// Null is replaced before the superclass receives the resource, so the superclass is never
		// given null.
		super(fhir == null ? new DepotAidServiceInspectionTaskFHIR() : fhir);
		registerProfile();
	}

	private void registerProfile() {
		// Make sure that the profile is added and correct. The given
		// profile must be among the assigned or we do not allow registering it.
		List<String> tmpProfiles = fhir.getMeta().getProfile().stream().map(profile -> profile.getValue()).collect(Collectors.toList());
		// If the profile list is empty, this class's profile is added. If the list already names
		// it, the list is left as it is. Any other list throws, so a Basic resource whose only
		// profile is the DepotAidUnforeseenTime one is refused.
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
	public Reference<DepotAidServiceInspectionTask> getReference() {
		return new Reference<DepotAidServiceInspectionTask>(this);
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
	 * Getter for the status field. Searchable using status parameter.
	 * 
	 * @return
	 * 
	 */

	public AidRequisitionTaskStatus getStatus() {
		// An empty status reads as null and is not passed to the enum conversion.
		if (fhir._getStatus().isEmpty()) {
			return null;
		}
		return fhir._getStatus().getValueAsEnum();
	}

	/**
	 * Setter for the status field. Searchable using status parameter.
	 * 
	 * @param theValue
	 * 
	 */

	public DepotAidServiceInspectionTask setStatus(AidRequisitionTaskStatus theValue) {
		// Null is passed on as null. Otherwise the enum is bound through VALUESET_BINDER, which is
		// what lets getStatus turn the stored code back into the enum.
		fhir._setStatus(theValue == null ? null : new BoundCodeDt<AidRequisitionTaskStatus>(AidRequisitionTaskStatus.VALUESET_BINDER, theValue));
		return this;
	}

	/**
	 * 
	 * Getter for the deviceEntity field. Searchable using deviceEntity parameter.
	 * 
	 * @return
	 * 
	 */
	public Reference<DepotAidEntity> getDeviceEntity() {
		// Every call builds a new Reference around the stored element, so repeated calls return
		// separate wrapper objects.
		return new Reference<DepotAidEntity>(fhir._getDeviceEntity());
	}

	/**
	 * Setter for the deviceEntity field. Searchable using deviceEntity parameter.
	 * 
	 * @param theValue
	 * 
	 */
	public DepotAidServiceInspectionTask setDeviceEntity(Reference<DepotAidEntity> theValue) {
		// Null is passed on to clear the element; otherwise only the datatype held inside the
		// Reference is stored.
		fhir._setDeviceEntity(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	/**
	 * 
	 * Getter for the worksheet field. Searchable using worksheet parameter.
	 * 
	 * @return
	 * 
	 */
	public Reference<DepotAidWorksheet> getWorksheet() {
		// Like getDeviceEntity, this builds a new typed Reference on each call.
		return new Reference<DepotAidWorksheet>(fhir._getWorksheet());
	}

	/**
	 * Setter for the worksheet field. Searchable using worksheet parameter.
	 * 
	 * @param theValue
	 * 
	 */
	public DepotAidServiceInspectionTask setWorksheet(Reference<DepotAidWorksheet> theValue) {
		// Null is passed on as null; otherwise the underlying datatype is taken out of the
		// Reference.
		fhir._setWorksheet(theValue == null ? null : theValue.getBaseDt());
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

		// RES_ID is not declared here, so it comes from a supertype. The entries that follow cover
		// every client parameter constant above, each keyed by its SP_ string.
		clientParamMap.put("_id", RES_ID);
		clientParamMap.put(SP_STATUS, STATUS);
		clientParamMap.put(SP_DEVICEENTITY, DEVICEENTITY);
		clientParamMap.put(SP_WORKSHEET, WORKSHEET);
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
	 * Stays null until getClientParamMap is first called; this initializer runs during class
	 * initialization, before any static method can run.
	 */
	private static Map<String, IParam> clientParamMap = null;

	public static synchronized Map<String, IParam> getClientParamMap() {
		// Initialized lazily on first use
		if (clientParamMap == null) {
			initClientParamMap();
		}

		// Each call returns a read-only view of the same shared map, so callers cannot add or
		// remove entries.
		return Collections.unmodifiableMap(clientParamMap);
	}

	@Override
	public IParam getClientParam(String searchParam) {
		// A name with no entry, such as the include form "Basic:worksheet" or an annotation name
		// like "Basic-status", makes the lookup return null.
		return getClientParamMap().get(searchParam);
	}

}
