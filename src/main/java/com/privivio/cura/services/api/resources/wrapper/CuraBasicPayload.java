/*
 * Wraps a generated CuraBasicPayloadFHIR object, a FHIR Basic resource, exposing its string
 * payload and its code. The constructors always finish in registerProfile, which adds the
 * CuraBasicPayload profile to a fresh resource or rejects one whose profiles leave it out. Static
 * constants name the search parameters for payload and for each part of the code's codings. A
 * lazily built, shared, read-only map lets getClientParam look up the fluent client param for a
 * search name.
 */
package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.rest.gclient.IParam;
import ca.uhn.fhir.rest.gclient.StringClientParam;
import ca.uhn.fhir.rest.gclient.TokenClientParam;
import ca.uhn.fhir.rest.gclient.UriClientParam;

import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.CuraBasicPayloadFHIR;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * <b>CuraBasicPayload</b>, wrapper for a FHIR Basic resource
 */
public class CuraBasicPayload extends FhirWrapper<CuraBasicPayloadFHIR> {

	/**
	 * These values are returned by getFhirId, getFhirName and getFhirProfile, and FHIR_PROFILE is
	 * the one registerProfile requires.
	 */
	public static final String FHIR_ID = "CuraBasicPayload";
	public static final String FHIR_NAME = "Basic";
	public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraBasicPayload";
	
	/**
	 * The dotted code search names follow the CodeableConcept structure, and each one is also a
	 * key in the client param map.
	 */
	public static final String FIELD_CODE = "code";
	@SearchParamDefinition(name="Basic-code", path="Basic.code")
	public static final String SP_CODE = "code";
	@SearchParamDefinition(name="Basic-code-coding", path="Basic.code.coding")
	public static final String SP_CODE_CODING = "code.coding";
	@SearchParamDefinition(name="Basic-code-coding-code", path="Basic.code.coding.code")
	public static final String SP_CODE_CODING_CODE = "code.coding.code";
	@SearchParamDefinition(name="Basic-code-coding-display", path="Basic.code.coding.display")
	public static final String SP_CODE_CODING_DISPLAY = "code.coding.display";
	@SearchParamDefinition(name="Basic-code-coding-system", path="Basic.code.coding.system")
	public static final String SP_CODE_CODING_SYSTEM = "code.coding.system";
	@SearchParamDefinition(name="Basic-code-coding-userSelected", path="Basic.code.coding.userSelected")
	public static final String SP_CODE_CODING_USERSELECTED = "code.coding.userSelected";
	@SearchParamDefinition(name="Basic-code-coding-version", path="Basic.code.coding.version")
	public static final String SP_CODE_CODING_VERSION = "code.coding.version";
	@SearchParamDefinition(name="Basic-code-text", path="Basic.code.text")
	public static final String SP_CODE_TEXT = "code.text";
	public static final String FIELD_PAYLOAD = "payload";
	@SearchParamDefinition(name="Basic-payload", path="Basic.payload")
	public static final String SP_PAYLOAD = "payload";
	/**
	 * Fluent Client search parameter constant for <b>payload</b>
	 */
	public static final StringClientParam PAYLOAD = new StringClientParam(SP_PAYLOAD);
	/**
	 * Fluent Client search parameter constant for <b>code</b>
	 */
	public static final TokenClientParam CODE = new TokenClientParam(SP_CODE);
	/**
	 * Fluent Client search parameter constant for <b>code.coding</b>
	 */
	public static final TokenClientParam CODE_CODING = new TokenClientParam(SP_CODE_CODING);
	/**
	 * Fluent Client search parameter constant for <b>code.coding.system</b>
	 */
	public static final UriClientParam CODE_CODING_SYSTEM = new UriClientParam(SP_CODE_CODING_SYSTEM);
	/**
	 * Fluent Client search parameter constant for <b>code.coding.version</b>
	 */
	public static final StringClientParam CODE_CODING_VERSION = new StringClientParam(SP_CODE_CODING_VERSION);
	/**
	 * Fluent Client search parameter constant for <b>code.coding.code</b>
	 */
	public static final StringClientParam CODE_CODING_CODE = new StringClientParam(SP_CODE_CODING_CODE);
	/**
	 * Fluent Client search parameter constant for <b>code.coding.display</b>
	 */
	public static final StringClientParam CODE_CODING_DISPLAY = new StringClientParam(SP_CODE_CODING_DISPLAY);
	/**
	 * Fluent Client search parameter constant for <b>code.coding.userSelected</b>
	 */
	public static final TokenClientParam CODE_CODING_USERSELECTED = new TokenClientParam(SP_CODE_CODING_USERSELECTED);
	/**
	 * Fluent Client search parameter constant for <b>code.text</b>
	 */
	public static final StringClientParam CODE_TEXT = new StringClientParam(SP_CODE_TEXT);
	/**
	 * Built lazily on the first call to getClientParamMap and shared across instances. That
	 * method is synchronized, so the map is built once and seen only when filled.
	 */
	private static Map<String, IParam> clientParamMap;
	/**
	 * Passing null makes the main constructor create an empty resource, which then receives the
	 * profile.
	 */
	public CuraBasicPayload() {
		this(null);
	}

	/**
	 * Wraps the given resource, or a new one for null, then checks or sets its profile, which can
	 * throw.
	 */
	public CuraBasicPayload(final CuraBasicPayloadFHIR curabasicpayloadFHIR) {
		super(curabasicpayloadFHIR == null ? new CuraBasicPayloadFHIR() : curabasicpayloadFHIR);
		registerProfile();
	}
	
	/**
	 * With no profiles present, FHIR_PROFILE is added. Otherwise it must already be listed:
	 * profiles ["X"] throw IllegalStateException, while ["X", FHIR_PROFILE] pass with no change.
	 */
	private void registerProfile() {
		List<String> profiles = fhir.getMeta()
				.getProfile()
				.stream()
				.map(p -> p.getValue())
				.collect(Collectors.toList());
		if (profiles.isEmpty()) {
			fhir.getMeta().addProfile(getFhirProfile());
		} else if (!profiles.contains(getFhirProfile())) {
			throw new IllegalStateException("Main profile not among profiles " + profiles);
		}
	}
	
	public Reference<CuraBasicPayload> getReference() {
		return new Reference<CuraBasicPayload>(this);
	}

	public String getFhirName() {
		return FHIR_NAME;
	}

	public String getFhirId() {
		return FHIR_ID;
	}

	public String getFhirProfile() {
		return FHIR_PROFILE;
	}

	@Override
	public List<String> getFieldValuesForSearchParam(String valKey) {
		return fhir.getFieldValuesForSearchParam(valKey);
	}
	
	// Fields
	
	
	/**
	 * Basic payload
	 */
	public String getPayload() {
		// The payload string is read straight from the stored StringDt.
		return fhir._getPayload().getValue();
	}

	/**
	 * Basic payload
	 */
	public CuraBasicPayload setPayload(String theValue) {
		// The string is wrapped in a StringDt; null clears the payload.
		fhir._setPayload(theValue == null ? null : new StringDt(theValue)); 
		return this;
	}

	/**
	 * Basic code
	 */
	public CodeableConceptDt getCode() {
		// The code is returned as a FHIR CodeableConceptDt, not converted to a wrapper type.
		return fhir._getCode();
	}

	@Override
	public IParam getClientParam(String name) {
		// Lookup in the shared map; a name with no entry gives null.
		return getClientParamMap().get(name);
	}

	/**
	 * Fills ten keys: "_id" mapped to FhirWrapper.RES_ID, payload, and eight code paths. The param
	 * kind follows the datatype: token for code, coding and userSelected, uri for system, and
	 * string for the rest.
	 */
	private static void initClientParamMap() {

		clientParamMap = new HashMap<String, IParam>();
		clientParamMap.put("_id", FhirWrapper.RES_ID);
		clientParamMap.put(SP_PAYLOAD, PAYLOAD);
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
	 * Get client param map.
	 * @return Map from field paths to client param.
	 */
	public static synchronized Map<String, IParam> getClientParamMap() {
		// Runs under the class lock, so the map is built once and never seen half filled.
		if (clientParamMap == null) {
			initClientParamMap();
		}
		// A read-only view is returned on each call, which keeps the shared map unchanged.
		return Collections.unmodifiableMap(clientParamMap);
	}
	
}
