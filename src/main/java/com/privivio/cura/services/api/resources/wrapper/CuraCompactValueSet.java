/*
 * Wraps a ValueSet resource profiled as cura-code-set, exposing hash, last-modified date, URL and
 * status as plain Java values and supplying the client search parameters for them. Constructors
 * wrap a given resource or a new empty one, then check or assign the main profile in the same way
 * CuraComment does. Setters convert values into the resource's datatypes, clear the element on
 * null, and return this for chaining. A lazily built static map links each search name to its
 * typed parameter for getClientParam.
 */
package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.dstu2.valueset.ConformanceResourceStatusEnum;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.model.primitive.UriDt;
import ca.uhn.fhir.rest.gclient.DateClientParam;
import ca.uhn.fhir.rest.gclient.IParam;
import ca.uhn.fhir.rest.gclient.StringClientParam;
import ca.uhn.fhir.rest.gclient.UriClientParam;

import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.CuraCompactValueSetFHIR;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/*
 * Wrapper class for the CuraCompactValueSet profile
 */

public class CuraCompactValueSet extends FhirWrapper<CuraCompactValueSetFHIR> {

	/**
	 * Field names match the SP_ values one for one, e.g. FIELD_HASH and SP_HASH are both "hash".
	 */
	public static final String FIELD_LASTMODIFIEDDATE = "lastModifiedDate";
	public static final String FIELD_URL = "url";
	public static final String FIELD_STATUS = "status";
	public static final String FIELD_HASH = "hash";

	@SearchParamDefinition(name = "ValueSet-lastModifiedDate", path = "ValueSet.lastModifiedDate")
	public static final String SP_LASTMODIFIEDDATE = "lastModifiedDate";

	@SearchParamDefinition(name = "ValueSet-url", path = "ValueSet.url")
	public static final String SP_URL = "url";

	@SearchParamDefinition(name = "ValueSet-status", path = "ValueSet.status")
	public static final String SP_STATUS = "status";

	@SearchParamDefinition(name = "ValueSet-hash", path = "ValueSet.hash")
	public static final String SP_HASH = "hash";

	public static final String FHIR_ID = "cura-code-set";
	public static final String FHIR_NAME = "ValueSet";
	public static final String FHIR_PROFILE = "http://curafhir.dk/sd/cura-code-set";

	public static final String VS_STATUS = "http://hl7.org/fhir/ValueSet/conformance-resource-status";
	/**
	 * Typed client parameters keyed by the SP_ names; LASTMODIFIEDDATE is a date parameter, so
	 * searches can compare dates, while STATUS is matched as a string.
	 */
	public static final StringClientParam HASH = new StringClientParam(SP_HASH);
	public static final DateClientParam LASTMODIFIEDDATE = new DateClientParam(SP_LASTMODIFIEDDATE);
	public static final UriClientParam URL = new UriClientParam(SP_URL);
	public static final StringClientParam STATUS = new StringClientParam(SP_STATUS);

	/**
	 * Filled lazily on first call to getClientParamMap, which is synchronized, so the map is
	 * built once and seen only when filled.
	 */
	private static Map<String, IParam> clientParamMap;

	public CuraCompactValueSet() {
		// Null leads to a fresh empty resource tagged with the main profile.
		this(null);
	}

	public CuraCompactValueSet(CuraCompactValueSetFHIR fhir) {
		super(fhir != null ? fhir : new CuraCompactValueSetFHIR());
		registerProfile();
	}

	/**
	 * No profiles means the main one is added; main among others leaves them unchanged; others
	 * without main throw IllegalStateException.
	 */
	private void registerProfile() {
		// check if Resource has the default profile set
		List<String> assignedProfiles = fhir.getMeta().getProfile().stream().map(p -> p.getValue())
				.collect(Collectors.toList());
		if (assignedProfiles.isEmpty()) {
			// if there are no profiles, assign the main profile
			fhir.getMeta().addProfile(getFhirProfile());
		} else {
			// if there are profiles assigned, check that main profile is among them
			if (!assignedProfiles.contains(getFhirProfile())) {
				throw new IllegalStateException("Main profile not among profiles " + assignedProfiles);
			}
		}
	}

	@Override
	public Reference<CuraCompactValueSet> getReference() {
		return new Reference<CuraCompactValueSet>(this);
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

	public String getHash() {
		return fhir._getHash().getValue();
	}

	public CuraCompactValueSet setHash(String theValue) {
		fhir._setHash(theValue == null ? null : new StringDt(theValue));
		return this;
	}

	public Date getLastModifiedDate() {
		// Returns the Date held by the DateTimeDt element.
		return fhir._getLastModifiedDate().getValue();
	}

	public CuraCompactValueSet setLastModifiedDate(Date theValue) {
		// Wraps the Date as a DateTimeDt; null clears the element.
		fhir._setLastModifiedDate(theValue == null ? null : new DateTimeDt(theValue));
		return this;
	}

	public String getUrl() {
		return fhir._getUrl().getValue();
	}

	public CuraCompactValueSet setUrl(String theValue) {
		// Stored as a UriDt; null clears the element.
		fhir._setUrl(theValue == null ? null : new UriDt(theValue));
		return this;
	}

	public ConformanceResourceStatusEnum getStatus() {
		// An empty status element yields null instead of an enum; otherwise its code is converted
		// back to the enum constant through its binder.
		return fhir._getStatus().isEmpty() ? null
				: (ConformanceResourceStatusEnum) fhir._getStatus().getValueAsEnum();
	}

	public CuraCompactValueSet setStatus(ConformanceResourceStatusEnum theValue) {
		// The binder ties the code to the enum so getStatus can turn it back into a constant; null
		// clears the status.
		fhir._setStatus(theValue == null ? null
				: new BoundCodeDt<ConformanceResourceStatusEnum>(ConformanceResourceStatusEnum.VALUESET_BINDER, theValue));
		return this;
	}

	@Override
	public List<String> getFieldValuesForSearchParam(String searchParam) {
		return fhir.getFieldValuesForSearchParam(searchParam);
	}

	private static void initClientParamMap() {
		// Five entries: "_id" for the shared resource-id parameter plus the four SP_ names.
		clientParamMap = new HashMap<String, IParam>();
		clientParamMap.put("_id", FhirWrapper.RES_ID);
		clientParamMap.put(SP_HASH, HASH);
		clientParamMap.put(SP_LASTMODIFIEDDATE, LASTMODIFIEDDATE);
		clientParamMap.put(SP_URL, URL);
		clientParamMap.put(SP_STATUS, STATUS);
	}

	public static synchronized Map<String, IParam> getClientParamMap() {
		if (clientParamMap == null) {
			initClientParamMap();
		}
		// A read-only view on each call keeps callers from changing the shared map.
		return Collections.unmodifiableMap(clientParamMap);
	}

	@Override
	public IParam getClientParam(String searchParam) {
		// Names not in the map, such as "name", give null.
		return getClientParamMap().get(searchParam);
	}
}
