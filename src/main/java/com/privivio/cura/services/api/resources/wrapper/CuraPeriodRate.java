/*
 * Wraps a Basic FHIR resource that carries a decimal value, start and end dates and a code
 * concept, through typed getters and chainable setters that convert java.util.Date to and from
 * DateDt. Construction wraps a given resource object, or a new one for null, and then checks its
 * profile metadata, adding this class's profile when none exists and throwing when other profiles
 * are present without it. SP_ names are paired with HAPI client params, and a lazily built static
 * map lets getClientParam find a parameter by name.
 */
package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.primitive.DateDt;
import ca.uhn.fhir.model.primitive.DecimalDt;
import ca.uhn.fhir.rest.gclient.DateClientParam;
import ca.uhn.fhir.rest.gclient.IParam;
import ca.uhn.fhir.rest.gclient.StringClientParam;
import ca.uhn.fhir.rest.gclient.TokenClientParam;
import ca.uhn.fhir.rest.gclient.UriClientParam;

import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.CuraPeriodRateFHIR;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * The type argument binds the inherited fhir field to the generated period-rate resource class.
 */
public class CuraPeriodRate extends FhirWrapper<CuraPeriodRateFHIR>  {

	/**
	 * The base type is Basic, so FHIR_PROFILE is what marks a Basic resource as a period rate when
	 * registerProfile checks it.
	 */
	public static final String FHIR_NAME = "Basic";
	public static final String FHIR_ID = "CuraPeriodRate";
	public static final String FHIR_PROFILE = "http://curafhir.dk/p/"+FHIR_ID;

	// fields
	public static final String FIELD_VALUE = "value";
	public static final String FIELD_STARTDATE = "startDate";
	public static final String FIELD_ENDDATE = "endDate";
	public static final String FIELD_CODE = "code";

	//VALUE 	token
	@SearchParamDefinition(name="Basic-value", path="Basic.value")
	public static final String SP_VALUE = "value";
	public static final TokenClientParam VALUE = new TokenClientParam(SP_VALUE);

	//STARTDATE 	date
	@SearchParamDefinition(name="Basic-startDate", path="Basic.startDate")
	public static final String SP_STARTDATE = "startDate";
	public static final DateClientParam STARTDATE = new DateClientParam(SP_STARTDATE);

	//ENDDATE 	date
	@SearchParamDefinition(name="Basic-endDate", path="Basic.endDate")
	public static final String SP_ENDDATE = "endDate";
	public static final DateClientParam ENDDATE = new DateClientParam(SP_ENDDATE);

	//CODE 	token
	@SearchParamDefinition(name="Basic-code", path="Basic.code")
	public static final String SP_CODE = "code";
	public static final TokenClientParam CODE = new TokenClientParam(SP_CODE);

	//CODE-CODING 	token
	@SearchParamDefinition(name="Basic-code-coding", path="Basic.code.coding")
	public static final String SP_CODE_CODING = "code.coding";
	public static final TokenClientParam CODE_CODING = new TokenClientParam(SP_CODE_CODING);

	//CODE-CODING-SYSTEM 	uri
	@SearchParamDefinition(name="Basic-code-coding-system", path="Basic.code.coding.system")
	public static final String SP_CODE_CODING_SYSTEM = "code.coding.system";
	public static final UriClientParam CODE_CODING_SYSTEM = new UriClientParam(SP_CODE_CODING_SYSTEM);

	//CODE-CODING-VERSION 	string
	@SearchParamDefinition(name="Basic-code-coding-version", path="Basic.code.coding.version")
	public static final String SP_CODE_CODING_VERSION = "code.coding.version";
	public static final StringClientParam CODE_CODING_VERSION = new StringClientParam(SP_CODE_CODING_VERSION);

	//CODE-CODING-CODE 	string
	@SearchParamDefinition(name="Basic-code-coding-code", path="Basic.code.coding.code")
	public static final String SP_CODE_CODING_CODE = "code.coding.code";
	public static final StringClientParam CODE_CODING_CODE = new StringClientParam(SP_CODE_CODING_CODE);

	//CODE-CODING-DISPLAY 	string
	@SearchParamDefinition(name="Basic-code-coding-display", path="Basic.code.coding.display")
	public static final String SP_CODE_CODING_DISPLAY = "code.coding.display";
	public static final StringClientParam CODE_CODING_DISPLAY = new StringClientParam(SP_CODE_CODING_DISPLAY);

	//CODE-CODING-USERSELECTED 	token
	@SearchParamDefinition(name="Basic-code-coding-userSelected", path="Basic.code.coding.userSelected")
	public static final String SP_CODE_CODING_USERSELECTED = "code.coding.userSelected";
	public static final TokenClientParam CODE_CODING_USERSELECTED = new TokenClientParam(SP_CODE_CODING_USERSELECTED);

	//CODE-TEXT 	string
	@SearchParamDefinition(name="Basic-code-text", path="Basic.code.text")
	public static final String SP_CODE_TEXT = "code.text";
	public static final StringClientParam CODE_TEXT = new StringClientParam(SP_CODE_TEXT);
	
	/**
	 * Passes null so a new resource object is created and stamped with the profile.
	 */
	public CuraPeriodRate() {
    	this(null);
    }

    public CuraPeriodRate(CuraPeriodRateFHIR curaPeriodRateFHIR) {
    	// registerProfile must follow super, since it reads the resource that super stores.
    	super((curaPeriodRateFHIR == null) ? new CuraPeriodRateFHIR() : curaPeriodRateFHIR);
    	registerProfile();
    }

    /**
     * Empty profile metadata gets FHIR_PROFILE added; a list containing it is accepted unchanged;
     * a list such as [other] without it throws from the constructor.
     */
    private void registerProfile() {

    	final List<String> metaProfiles = this.fhir.getMeta().getProfile().stream()
    			.map(metaProfile -> metaProfile.getValue()).collect(Collectors.toList());		

		if(metaProfiles.isEmpty()) {
			this.fhir.getMeta().addProfile(this.getFhirProfile());
			return;
		}

		if(!metaProfiles.contains(this.getFhirProfile())) {
			throw new IllegalStateException("Main profile not among profiles " + metaProfiles);		
		}

    }

    @Override
  	public Reference<CuraPeriodRate> getReference() {
    	return new Reference<CuraPeriodRate>(this);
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
     * Returns the decimal datatype itself, so the caller works with DecimalDt rather than a
     * number.
     */
    public DecimalDt getValue() {
		return fhir._getValue();
	}

    public CuraPeriodRate setValue(final DecimalDt theValue) { 
		fhir._setValue(theValue);
		return this;
	} 

    public Date getStartDate() {
		// Unwraps the stored DateDt to a java.util.Date.
		return fhir._getStartDate().getValue();
	}

	public CuraPeriodRate setStartDate(final Date theValue) { 
		// Null is passed on to the resource; otherwise the date is wrapped in a new DateDt before
		// it is stored.
		fhir._setStartDate((theValue == null) ? null : new DateDt(theValue));
		return this;
	} 

    public Date getEndDate() {
		return fhir._getEndDate().getValue();
	}

    public CuraPeriodRate setEndDate(final Date theValue) { 
		fhir._setEndDate((theValue == null) ? null :new DateDt(theValue));
		return this;
	} 

    /**
     * Returns the resource's code concept as is.
     */
    public CodeableConceptDt getCode() {
		return fhir._getCode();
	}

    @Override
    public List<String> getFieldValuesForSearchParam(final String searchParam) {
        // Search values come from the resource object, not from the wrapper.
        return fhir.getFieldValuesForSearchParam(searchParam);
    }


	////////////////////////////////////////// static ClientParam data ////////////////////////////////////////

    private static Map<String, IParam> clientParamMap;

	/**
	 * Lazily built; getClientParamMap is synchronized, so the map is built once and seen only
	 * when filled. Any new search parameter has to be added here to be found by getClientParam.
	 */
	private static void initClientParamMap() {

		// The map is rebuilt from a new HashMap whenever this runs, which getClientParamMap allows
		// only once.
		clientParamMap = new HashMap<>();

		// RES_ID is inherited; "_id" lets lookups by resource id resolve through the same map.
		clientParamMap.put("_id", RES_ID);
		clientParamMap.put(SP_VALUE, VALUE);
		clientParamMap.put(SP_STARTDATE, STARTDATE);
		clientParamMap.put(SP_ENDDATE, ENDDATE);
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
	 * @return A map from field name to client param definition.
	 */
    public static synchronized Map<String, IParam> getClientParamMap() {
		// The null check inside the synchronized method means the first caller builds the map and
		// later callers reuse it; each gets an unmodifiable view.
		if (clientParamMap == null)
			initClientParamMap();
		return Collections.unmodifiableMap(clientParamMap);
	} 

	@Override
	public IParam getClientParam(String fieldName) {
		// Returns null for any name not registered in initClientParamMap, for example "value"
		// finds VALUE but "code.coding.unknown" finds nothing.
		return CuraPeriodRate.getClientParamMap().get(fieldName);
	}

}
