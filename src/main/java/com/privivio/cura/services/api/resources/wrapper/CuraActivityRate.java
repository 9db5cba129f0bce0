package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.rest.gclient.IParam;
import ca.uhn.fhir.rest.gclient.StringClientParam;
import ca.uhn.fhir.rest.gclient.TokenClientParam;
import ca.uhn.fhir.rest.gclient.UriClientParam;

import com.privivio.cura.services.api.clientparam.FhirReferenceClientParam;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.CuraActivityRateFHIR;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.ActivityRateUnitEnum;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * CURA wrapper Class for: CURA Activity Rate
 * 
 * 
 * <b>Resource name:</b><br/>
 * Basic<br/>
 * <br/>
 * <b>Resource id (logical) :</b><br/>
 * CuraActivityRate<br/>
 * <br/>
 * <b>Resource profile:</b><br/>
 * {@link #FHIR_PROFILE}<br/>
 * <br/>
 * <b>Definition:</b><br/>
 * Defines the maps to from activities to rates
 * <br/><br/>
 * <b>Parameters to constructor:</b>
 * <ul>
 * <li>fhir; a hapi fhir Basic resource <code>(or null if new resource shall be created)</code></li>
 * </ul>
 */
public class CuraActivityRate extends FhirWrapper<CuraActivityRateFHIR> {

	public static final String FHIR_ID = "CuraActivityRate";
	public static final String FHIR_NAME = "Basic";
	public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraActivityRate";
	public static final String FIELD_TITLE = "title";
	public static final String FIELD_PERIODRATE = "periodRate";
	public static final String FIELD_SUPPLIER = "supplier";
	public static final String FIELD_UNIT = "unit";
	public static final String FIELD_ACTIVITYCODE = "activityCode";
	public static final String FIELD_ACTIVITYVARIANT = "activityVariant";
	public static final String FIELD_CODE = "code";

	/**
	 * Main search 
	 */
	@SearchParamDefinition(name="Basic-title", path="Basic.title")
	public static final String SP_TITLE = "title";
	/** Fluent Client search parameter constant for main search */
	public static final StringClientParam TITLE = new StringClientParam(SP_TITLE);
	
	/**
	 * Searched as a reference, so values are given as resource references, not as text.
	 */
	@SearchParamDefinition(name="Basic-periodRate", path="Basic.periodRate")
	public static final String SP_PERIODRATE = "periodRate";
	/** Fluent Client search parameter constant for periodRate */
	public static final FhirReferenceClientParam PERIODRATE = new FhirReferenceClientParam(SP_PERIODRATE);
	/**
	 * The organization that defines the rates
	 */
	@SearchParamDefinition(name="Basic-supplier", path="Basic.supplier")
	public static final String SP_SUPPLIER = "supplier";
	/** Fluent Client search parameter constant for supplier */
	public static final FhirReferenceClientParam SUPPLIER = new FhirReferenceClientParam(SP_SUPPLIER);
	/**
	 * The unit  of the rates
	 */
	public static final String VS_UNIT = "http://curafhir.dk/vs/activityRateUnit-valueSet";
	/**
	 * Although the unit is a bound code, it is searched as a plain string parameter.
	 */
	@SearchParamDefinition(name="Basic-unit", path="Basic.unit")
	public static final String SP_UNIT = "unit";
	/** Fluent Client search parameter constant for unit */
	public static final StringClientParam UNIT = new StringClientParam(SP_UNIT);
	/**
	 * Coding that defines the activity
	 */
	@SearchParamDefinition(name="Basic-activityCode", path="Basic.activityCode")
	public static final String SP_ACTIVITYCODE = "activityCode";
	/** Fluent Client search parameter constant for activityCode */
	public static final TokenClientParam ACTIVITYCODE = new TokenClientParam(SP_ACTIVITYCODE);

	/** Fluent Client search parameter constant for Basic-activityCode-coding  */
	@SearchParamDefinition(name="Basic-activityCode-coding", path="Basic.activityCode.coding")
	public static final String SP_ACTIVITYCODE_CODING = "activityCode.coding";
	/** Fluent Client search parameter constant for Basic-activityCode-coding  */
	public static final TokenClientParam ACTIVITYCODE_CODING = new TokenClientParam(SP_ACTIVITYCODE_CODING);
	
	/** Fluent Client search parameter constant for Basic-activityCode-coding-system  */
	@SearchParamDefinition(name="Basic-activityCode-coding-system", path="Basic.activityCode.coding.system")
	public static final String SP_ACTIVITYCODE_CODING_SYSTEM = "activityCode.coding.system";
	/** Fluent Client search parameter constant for Basic-activityCode-coding-system  */
	public static final UriClientParam ACTIVITYCODE_CODING_SYSTEM = new UriClientParam(SP_ACTIVITYCODE_CODING_SYSTEM);
	
	/** Fluent Client search parameter constant for Basic-activityCode-coding-version  */
	@SearchParamDefinition(name="Basic-activityCode-coding-version", path="Basic.activityCode.coding.version")
	public static final String SP_ACTIVITYCODE_CODING_VERSION = "activityCode.coding.version";
	/** Fluent Client search parameter constant for Basic-activityCode-coding-version  */
	public static final StringClientParam ACTIVITYCODE_CODING_VERSION = new StringClientParam(SP_ACTIVITYCODE_CODING_VERSION);
	
	/** Fluent Client search parameter constant for Basic-activityCode-coding-code  */
	@SearchParamDefinition(name="Basic-activityCode-coding-code", path="Basic.activityCode.coding.code")
	public static final String SP_ACTIVITYCODE_CODING_CODE = "activityCode.coding.code";
	/** Fluent Client search parameter constant for Basic-activityCode-coding-code  */
	public static final StringClientParam ACTIVITYCODE_CODING_CODE = new StringClientParam(SP_ACTIVITYCODE_CODING_CODE);
	
	/** Fluent Client search parameter constant for Basic-activityCode-coding-display  */
	@SearchParamDefinition(name="Basic-activityCode-coding-display", path="Basic.activityCode.coding.display")
	public static final String SP_ACTIVITYCODE_CODING_DISPLAY = "activityCode.coding.display";
	/** Fluent Client search parameter constant for Basic-activityCode-coding-display  */
	public static final StringClientParam ACTIVITYCODE_CODING_DISPLAY = new StringClientParam(SP_ACTIVITYCODE_CODING_DISPLAY);
	
	/** Fluent Client search parameter constant for Basic-activityCode-coding-userSelected  */
	@SearchParamDefinition(name="Basic-activityCode-coding-userSelected", path="Basic.activityCode.coding.userSelected")
	public static final String SP_ACTIVITYCODE_CODING_USERSELECTED = "activityCode.coding.userSelected";
	/** Fluent Client search parameter constant for Basic-activityCode-coding-userSelected  */
	public static final TokenClientParam ACTIVITYCODE_CODING_USERSELECTED = new TokenClientParam(SP_ACTIVITYCODE_CODING_USERSELECTED);

	/** search on text in activityCode  */
	@SearchParamDefinition(name="Basic-activityCode-text", path="Basic.activityCode.text")
	public static final String SP_ACTIVITYCODE_TEXT = "activityCode.text";
	/** Fluent Client search parameter constant for Basic-activityCode-text */
	public static final StringClientParam ACTIVITYCODE_TEXT = new StringClientParam(SP_ACTIVITYCODE_TEXT);

	
	/**
	 * The variant of the coding
	 */
	@SearchParamDefinition(name="Basic-activityVariant", path="Basic.activityVariant")
	public static final String SP_ACTIVITYVARIANT = "activityVariant";
	/** Fluent Client search parameter constant for activityVariant */
	public static final StringClientParam ACTIVITYVARIANT = new StringClientParam(SP_ACTIVITYVARIANT);
	/**
	 * The code
	 */
	@SearchParamDefinition(name="Basic-code", path="Basic.code")
	public static final String SP_CODE = "code";
	/** Fluent Client search parameter constant for code */
	public static final TokenClientParam CODE = new TokenClientParam(SP_CODE);

	/** Fluent Client search parameter constant for Basic-code-coding  */
	@SearchParamDefinition(name="Basic-code-coding", path="Basic.code.coding")
	public static final String SP_CODE_CODING = "code.coding";
	/** Fluent Client search parameter constant for Basic-code-coding  */
	public static final TokenClientParam CODE_CODING = new TokenClientParam(SP_CODE_CODING);
	
	/** Fluent Client search parameter constant for Basic-code-coding-system  */
	@SearchParamDefinition(name="Basic-code-coding-system", path="Basic.code.coding.system")
	public static final String SP_CODE_CODING_SYSTEM = "code.coding.system";
	/** Fluent Client search parameter constant for Basic-code-coding-system  */
	public static final UriClientParam CODE_CODING_SYSTEM = new UriClientParam(SP_CODE_CODING_SYSTEM);
	
	/** Fluent Client search parameter constant for Basic-code-coding-version  */
	@SearchParamDefinition(name="Basic-code-coding-version", path="Basic.code.coding.version")
	public static final String SP_CODE_CODING_VERSION = "code.coding.version";
	/** Fluent Client search parameter constant for Basic-code-coding-version  */
	public static final StringClientParam CODE_CODING_VERSION = new StringClientParam(SP_CODE_CODING_VERSION);
	
	/** Fluent Client search parameter constant for Basic-code-coding-code  */
	@SearchParamDefinition(name="Basic-code-coding-code", path="Basic.code.coding.code")
	public static final String SP_CODE_CODING_CODE = "code.coding.code";
	/** Fluent Client search parameter constant for Basic-code-coding-code  */
	public static final StringClientParam CODE_CODING_CODE = new StringClientParam(SP_CODE_CODING_CODE);
	
	/** Fluent Client search parameter constant for Basic-code-coding-display  */
	@SearchParamDefinition(name="Basic-code-coding-display", path="Basic.code.coding.display")
	public static final String SP_CODE_CODING_DISPLAY = "code.coding.display";
	/** Fluent Client search parameter constant for Basic-code-coding-display  */
	public static final StringClientParam CODE_CODING_DISPLAY = new StringClientParam(SP_CODE_CODING_DISPLAY);
	
	/** Fluent Client search parameter constant for Basic-code-coding-userSelected  */
	@SearchParamDefinition(name="Basic-code-coding-userSelected", path="Basic.code.coding.userSelected")
	public static final String SP_CODE_CODING_USERSELECTED = "code.coding.userSelected";
	/** Fluent Client search parameter constant for Basic-code-coding-userSelected  */
	public static final TokenClientParam CODE_CODING_USERSELECTED = new TokenClientParam(SP_CODE_CODING_USERSELECTED);

	/** search on text in code  */
	@SearchParamDefinition(name="Basic-code-text", path="Basic.code.text")
	public static final String SP_CODE_TEXT = "code.text";
	/** Fluent Client search parameter constant for Basic-code-text */
	public static final StringClientParam CODE_TEXT = new StringClientParam(SP_CODE_TEXT);

	
	/**
	 * Include constant for periodRate
	 */
	public static final Include INCLUDE_PERIODRATE = new Include("Basic:periodRate");

	/**
	 * Include constant for supplier
	 */
	public static final Include INCLUDE_SUPPLIER = new Include("Basic:supplier");


	public CuraActivityRate() {
		// Delegating with null is what makes this create a new resource rather than wrap an
		// existing one.
		this(null);
	}

	/**
	 * @param fhir the wrapped resource, or null to create a new one; if it has profiles, {@link #FHIR_PROFILE} must be among them
	 * @exception IllegalStateException if the resource has profiles but not the main profile
	 */	
	public CuraActivityRate(CuraActivityRateFHIR fhir) {
		// A null argument yields a fresh empty resource, so the wrapper never holds a null
		// resource and registerProfile can always read its meta.
		super(fhir == null ? new CuraActivityRateFHIR() : fhir);
		// This must run after the super call has stored the resource, because it reads and may
		// change the stored resource's meta.
		registerProfile();
	}

	/**
	 * Register the main profile of the resource.
	 * Deal with case where resource already has a different profile.
	 */
	private void registerProfile() {
		// Profiles are compared as plain strings, so a profile URL that differs only by a trailing
		// slash or case counts as a different profile.
		List<String> profiles = fhir.getMeta().getProfile().stream().map(cs -> cs.getValue()).collect(Collectors.toList());
		// A resource with no profiles, whether new or loaded without meta, is stamped with the
		// main profile so later reads and writes see it as this type.
		if (profiles.isEmpty()) {
			fhir.getMeta().addProfile(getFhirProfile());
		} else {
			// A resource that already carries profiles is never changed here; it is accepted only
			// if the main profile is one of them, and a resource of another profile is rejected.
			if (! profiles.contains(getFhirProfile())) {
				throw new IllegalStateException("Main profile not among profiles " + profiles);
			}
		}
	}

	@Override
	public Reference<CuraActivityRate> getReference() {
		// The reference wraps this wrapper itself, so it points at this resource.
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
	 * Value of the "title" field.
	 */
	public String getTitle() {
		return fhir._getTitle().getValue();
	}
	
	/**
	 * Set value of the "title" field.
	 */
	public CuraActivityRate setTitle(String value) {
		// Passing null clears the field rather than storing an empty string.
		fhir._setTitle(value == null ? null : new StringDt(value));
		return this;
	}

	
	/**
	 * Value of the "periodRate" field.
	 */
	public List<Reference<CuraPeriodRate>> getPeriodRates() {
		List<ResourceReferenceDt> fhirList = fhir._getPeriodRate();
		List<Reference<CuraPeriodRate>> listOfResources = new ArrayList<>();
		for (ResourceReferenceDt fhirObj : fhirList) {
			// Null entries in the resource list are kept as null entries, so the returned list has
			// the same size and order as the resource list.
			listOfResources.add(fhirObj == null ? null : new Reference<>(fhirObj));
		}
		// The returned list is a read-only copy; changes to it are impossible, and later changes
		// to the resource do not show in it. Use setPeriodRates or addPeriodRate to change the
		// field.
		return Collections.unmodifiableList(listOfResources);
	}
	
	/**
	 * Set value of the "periodRate" field.
	 */
	public CuraActivityRate setPeriodRates(List<Reference<CuraPeriodRate>> curaList) {
		// Passing null clears the field. An empty list sets it to an empty list instead.
		if (curaList == null) {
			fhir._setPeriodRate(null);
		} else {
			List<ResourceReferenceDt> resourceRefs = new ArrayList<>();
			for (Reference<CuraPeriodRate> cura : curaList) {
				// Null elements are kept as null references, keeping the caller's positions.
				resourceRefs.add(cura == null ? null : cura.getBaseDt());
			}
			fhir._setPeriodRate(resourceRefs);
		}
		return this;
	}

	/**
	 * Add value for "periodRate", and return <code>this</code> (for method chaining).
	 */	
	public CuraActivityRate addPeriodRate(Reference<CuraPeriodRate> curaObj) {
		// This adds straight to the list held by the resource, so the new reference shows at once
		// in the resource and in later calls to getPeriodRates.
		fhir._getPeriodRate().add(curaObj == null ? null : curaObj.getBaseDt());
		return this;
	}
	
	
	/**
	 * Value of the "supplier" field.
	 */
	public Reference getSupplier() {
		// A new Reference is built on every call around whatever the resource holds for supplier,
		// so this never returns null itself.
		return new Reference(fhir._getSupplier());
	}
	
	/**
	 * Set value of the "supplier" field.
	 */
	public CuraActivityRate setSupplierAsOrganization(Reference<CuraOrganization> value) {
		// These typed setters and the untyped setSupplier all write the same field; the last call
		// wins.
		fhir._setSupplier(value == null ? null : value.getBaseDt());
		return this;
	}
	
	/**
	 * Set value of the "supplier" field.
	 */
	public CuraActivityRate setSupplierAsExternalOrganization(Reference<CuraExternalOrganization> value) {
		fhir._setSupplier(value == null ? null : value.getBaseDt());
		return this;
	}
	
	/**
	 * Set value of the "supplier" field.
	 */
	public CuraActivityRate setSupplier(Reference value) {
		fhir._setSupplier(value == null ? null : value.getBaseDt());
		return this;
	}

	
	/**
	 * Value of the "unit" field.
	 */
	public ActivityRateUnitEnum getUnit() {
		// An empty unit is reported as null rather than passed on to enum lookup.
		if (fhir._getUnit().isEmpty()) {
			return null;
		} else {
			return fhir._getUnit().getValueAsEnum();
		}
	}
	
	/**
	 * Set value of the "unit" field.
	 */
	public CuraActivityRate setUnit(ActivityRateUnitEnum value) {
		// The code is bound to ActivityRateUnitEnum's binder, so getUnit can read it back as the
		// same enum. Passing null clears the field.
		fhir._setUnit(value == null ? null : new BoundCodeDt<>(ActivityRateUnitEnum.VALUESET_BINDER, value));
		return this;
	}

	
	/**
	 * Value of the "activityCode" field.
	 */
	public CodeableConceptDt getActivityCode() {
		// This returns the resource's own object, not a copy, so changes made to it change the
		// wrapped resource.
		return fhir._getActivityCode();
	}
	
	/**
	 * Set value of the "activityCode" field.
	 */
	public CuraActivityRate setActivityCode(CodeableConceptDt value) {
		// The object is stored as given, not copied, so later changes to it by the caller also
		// change the resource.
		fhir._setActivityCode(value);
		return this;
	}

	
	/**
	 * Value of the "activityVariant" field.
	 */
	public String getActivityVariant() {
		return fhir._getActivityVariant().getValue();
	}
	
	/**
	 * Set value of the "activityVariant" field.
	 */
	public CuraActivityRate setActivityVariant(String value) {
		// Passing null clears the field, the same as setTitle.
		fhir._setActivityVariant(value == null ? null : new StringDt(value));
		return this;
	}

	
	/**
	 * Value of the "code" field.
	 */
	public CodeableConceptDt getCode() {
		// This returns the resource's own object, not a copy. There is no setter for code; callers
		// change it through this object.
		return fhir._getCode();
	}
	
	
	@Override
	public List<String> getFieldValuesForSearchParam(String searchParam) {
		// Lookup is left to the wrapped resource; this wrapper adds nothing of its own.
		return fhir.getFieldValuesForSearchParam(searchParam);
	}
	
	/*
 * **************************************
* Client search parameter support
 * **************************************/
	
	/** Client search parameter map */
	private static Map<String, IParam> clientParamMap;

	/** Initialize client parameter map  */
	private static void initClientParamMap() {
		// Each search parameter name is mapped to its fluent client parameter, so getClientParam
		// can turn a name into a typed parameter. "_id" maps to the inherited resource id
		// parameter.
		clientParamMap = new HashMap<>();
		
		clientParamMap.put("_id", RES_ID);
		clientParamMap.put(SP_TITLE, TITLE);
		clientParamMap.put(SP_PERIODRATE, PERIODRATE);
		clientParamMap.put(SP_SUPPLIER, SUPPLIER);
		clientParamMap.put(SP_UNIT, UNIT);
		clientParamMap.put(SP_ACTIVITYCODE, ACTIVITYCODE);
		clientParamMap.put(SP_ACTIVITYCODE_CODING, ACTIVITYCODE_CODING);
		clientParamMap.put(SP_ACTIVITYCODE_CODING_SYSTEM, ACTIVITYCODE_CODING_SYSTEM);
		clientParamMap.put(SP_ACTIVITYCODE_CODING_VERSION, ACTIVITYCODE_CODING_VERSION);
		clientParamMap.put(SP_ACTIVITYCODE_CODING_CODE, ACTIVITYCODE_CODING_CODE);
		clientParamMap.put(SP_ACTIVITYCODE_CODING_DISPLAY, ACTIVITYCODE_CODING_DISPLAY);
		clientParamMap.put(SP_ACTIVITYCODE_CODING_USERSELECTED, ACTIVITYCODE_CODING_USERSELECTED);
		clientParamMap.put(SP_ACTIVITYCODE_TEXT, ACTIVITYCODE_TEXT);
		clientParamMap.put(SP_ACTIVITYVARIANT, ACTIVITYVARIANT);
		clientParamMap.put(SP_CODE, CODE);
		clientParamMap.put(SP_CODE_CODING, CODE_CODING);
		clientParamMap.put(SP_CODE_CODING_SYSTEM, CODE_CODING_SYSTEM);
		clientParamMap.put(SP_CODE_CODING_VERSION, CODE_CODING_VERSION);
		clientParamMap.put(SP_CODE_CODING_CODE, CODE_CODING_CODE);
		clientParamMap.put(SP_CODE_CODING_DISPLAY, CODE_CODING_DISPLAY);
		clientParamMap.put(SP_CODE_CODING_USERSELECTED, CODE_CODING_USERSELECTED);
		clientParamMap.put(SP_CODE_TEXT, CODE_TEXT);

	}

	
	/** Get unmodifiable view of client parameter map */
	public static synchronized Map<String, IParam> getClientParamMap() {
		// The map is built lazily on first use. The method is synchronized, so the map is built
		// once and seen only when filled.
		if (clientParamMap == null) {
			initClientParamMap();
		}
		// Callers get a read-only view, so the shared static map cannot be altered through it.
		return Collections.unmodifiableMap(clientParamMap);
	}

	@Override
	public IParam getClientParam(String searchParam) {
		// Returns null for any name not put in the map, including SP_ constants that are left out
		// of initClientParamMap.
		return getClientParamMap().get(searchParam);
	}
	
}
