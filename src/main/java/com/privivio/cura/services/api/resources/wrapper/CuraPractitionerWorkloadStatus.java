/*
 * Wraps a FHIR Flag resource that records a citizen's declined preventive visit, with a comment,
 * next action date, flag status, period, subject and code, behind typed getters and fluent setters
 * over the inherited fhir object. Every constructor runs registerProfile, which stamps
 * FHIR_PROFILE on the meta or checks that it is already there. The static half maps
 * search-parameter names to HAPI client parameters used to build queries, and getClientParam reads
 * from that map. getFieldValuesForSearchParam hands the extraction of field values for a parameter
 * to the underlying FHIR class.
 */
package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.rest.gclient.IParam;
import ca.uhn.fhir.rest.gclient.StringClientParam;
import ca.uhn.fhir.rest.gclient.TokenClientParam;
import ca.uhn.fhir.rest.gclient.UriClientParam;

import com.privivio.cura.services.api.clientparam.FhirReferenceClientParam;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.CuraPractitionerWorkloadStatusFHIR;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class CuraPractitionerWorkloadStatus extends FhirWrapper<CuraPractitionerWorkloadStatusFHIR>
{

	/**
	 * FHIR_ID names this wrapper type, FHIR_NAME the base resource type it is stored as, and
	 * FHIR_PROFILE the profile URL that marks a Basic resource as this kind.
	 */
	public static final String FHIR_ID = "CuraPractitionerWorkloadStatus";
	public static final String FHIR_NAME = "Basic";
	public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraPractitionerWorkloadStatus";

	public static final String FIELD_PRACTITIONER = "practitioner";
	public static final String FIELD_STATUS = "status";
	public static final String FIELD_WORKLOAD = "workload";
	public static final String FIELD_CODE = "code";

	/**
	 * Each annotation ties a search name to a path on the Basic resource; FHIR_NAME+".code"
	 * produces the same "Basic.code" form that the others spell out literally.
	 */
	@SearchParamDefinition(name = "Basic-code", path = FHIR_NAME+".code")
	public static final String SP_CODE = "code";
	@SearchParamDefinition(name = "Basic-code-coding", path = "Basic.code.coding")
	public static final String SP_CODE_CODING = "code.coding";
	@SearchParamDefinition(name = "Basic-code-coding-code", path = "Basic.code.coding.code")
	public static final String SP_CODE_CODING_CODE = "code.coding.code";
	@SearchParamDefinition(name = "Basic-code-coding-display", path = "Basic.code.coding.display")
	public static final String SP_CODE_CODING_DISPLAY = "code.coding.display";
	@SearchParamDefinition(name = "Basic-code-coding-system", path = "Basic.code.coding.system")
	public static final String SP_CODE_CODING_SYSTEM = "code.coding.system";
	@SearchParamDefinition(name = "Basic-code-coding-userSelected", path = "Basic.code.coding.userSelected")
	public static final String SP_CODE_CODING_USERSELECTED = "code.coding.userSelected";
	@SearchParamDefinition(name = "Basic-code-coding-version", path = "Basic.code.coding.version")
	public static final String SP_CODE_CODING_VERSION = "code.coding.version";
	@SearchParamDefinition(name = "Basic-code-text", path = "Basic.code.text")
	public static final String SP_CODE_TEXT = "code.text";
	@SearchParamDefinition(name = "Basic-workload", path = "Basic.workload")
	public static final String SP_WORKLOAD = "workload";
	@SearchParamDefinition(name = "Basic-practitioner", path = "Basic.practitioner")
	public static final String SP_PRACTITIONER = "practitioner";
	@SearchParamDefinition(name = "Basic-status", path = "Basic.status")
	public static final String SP_STATUS = "status";

	/*=====================================================
	 * Constructors etc
	 */
	public CuraPractitionerWorkloadStatus()
	{
		// Passing null makes the other constructor create an empty FHIR object, so both routes run
		// registerProfile.
		this(null);
	}

	public CuraPractitionerWorkloadStatus(CuraPractitionerWorkloadStatusFHIR curaPractitionerWorkloadStatusFHIR)
	{
		// A null argument is replaced by a new empty FHIR object, so fhir is set before
		// registerProfile reads its meta.
		super(curaPractitionerWorkloadStatusFHIR==null?new CuraPractitionerWorkloadStatusFHIR():curaPractitionerWorkloadStatusFHIR);
		registerProfile();
	}

	private void registerProfile()
	{
		// Collects the string value of every profile URL already on the resource's meta.
		List<String> meta = fhir.getMeta().getProfile().stream().map(it -> it.getValue()).collect(Collectors.toList());
		// If the meta has no profiles, this profile is added. Otherwise this profile must already
		// be among them. A resource tagged only with some other profile makes construction throw
		// IllegalStateException, and one listing both that profile and this one is kept unchanged.
		if(meta.isEmpty())
			fhir.getMeta().addProfile(getFhirProfile());
		else if(!meta.contains(getFhirProfile()))
			throw new IllegalStateException("Main profile not among profiles " + meta);
	}

	@Override
	public Reference<CuraPractitionerWorkloadStatus> getReference()
	{
		return new Reference<CuraPractitionerWorkloadStatus>(this);
	}

	@Override
	public String getFhirName(){ return FHIR_NAME; }

    @Override
    public String getFhirId(){ return FHIR_ID; }

    @Override
    public String getFhirProfile(){ return FHIR_PROFILE; }

	/*=====================================================
	 * Properties
	 */
	public Reference<CuraPractitioner> getPractitioner()
	{
		// Each call wraps the stored reference in a new Reference, so two calls give two distinct
		// wrapper objects.
		return new Reference<>(fhir._getPractitioner());
	}

	public CuraPractitionerWorkloadStatus setPractitioner(Reference<CuraPractitioner> theValue)
	{
		// Null clears the practitioner; otherwise the reference's underlying datatype is stored.
		fhir._setPractitioner( ( theValue == null ? null : theValue.getBaseDt() ) );
		return this;
	}

	public String getStatus()
	{
		return fhir._getStatus().getValue();
	}

	public CuraPractitionerWorkloadStatus setStatus(String theValue)
	{
		// Null clears the status rather than storing an empty StringDt, and setWorkload below does
		// the same. Each setter returns this, so calls can be chained.
		fhir._setStatus( theValue == null ? null : new StringDt(theValue) );
		return this;
	}
	public String getWorkload()
	{
		return fhir._getWorkload().getValue();
	}
	public CuraPractitionerWorkloadStatus setWorkload(String theValue)
	{
		fhir._setWorkload( theValue == null ? null : new StringDt(theValue) );
		return this;
	}

    public CodeableConceptDt getCode()
    {
		return fhir._getCode();
    }

	@Override
	public List<String> getFieldValuesForSearchParam(String searchParam)
	{
		return ((CuraPractitionerWorkloadStatusFHIR)fhir).getFieldValuesForSearchParam(searchParam);
	}

	/*============================================================
	 * Client stuff
	 */
	public static final FhirReferenceClientParam PRACTITIONER = new FhirReferenceClientParam(FIELD_PRACTITIONER);
	/**
	 * These client parameters use the same names as the SP_ constants, but are typed as string,
	 * token, uri or reference, so a query built from one uses the matching HAPI criterion type.
	 */
	public static final StringClientParam STATUS = new StringClientParam(FIELD_STATUS);
	public static final StringClientParam WORKLOAD = new StringClientParam(FIELD_WORKLOAD);
	public static final TokenClientParam CODE = new TokenClientParam(FIELD_CODE);
	public static final TokenClientParam CODE_CODING = new TokenClientParam("code.coding");
	public static final UriClientParam CODE_CODING_SYSTEM = new UriClientParam("code.coding.system");
	public static final StringClientParam CODE_CODING_VERSION = new StringClientParam("code.coding.version");
	public static final StringClientParam CODE_CODING_CODE = new StringClientParam("code.coding.code");
	public static final StringClientParam CODE_CODING_DISPLAY = new StringClientParam("code.coding.display");
	public static final TokenClientParam CODE_CODING_USERSELECTED = new TokenClientParam("code.coding.userSelected");
	public static final StringClientParam CODE_TEXT = new StringClientParam("code.text");

	/**
	 * Filled lazily on first use; getClientParamMap is synchronized, so the map is built once and
	 * seen only when filled.
	 */
	private static Map<String,IParam> clientParamMap;
	private static void initClientParamMap()
	{
		clientParamMap = new HashMap<>();
		// "_id" maps to the inherited RES_ID parameter, so a search by resource id goes through
		// the same lookup as the field names.
		clientParamMap.put("_id",   RES_ID);
		clientParamMap.put(FIELD_PRACTITIONER, PRACTITIONER);
		clientParamMap.put(FIELD_STATUS, STATUS);
		clientParamMap.put(FIELD_WORKLOAD, WORKLOAD);
		clientParamMap.put("code", CODE);
		clientParamMap.put("code.coding", CODE_CODING);
		clientParamMap.put("code.coding.system", CODE_CODING_SYSTEM);
		clientParamMap.put("code.coding.version", CODE_CODING_VERSION);
		clientParamMap.put("code.coding.code", CODE_CODING_CODE);
		clientParamMap.put("code.coding.display", CODE_CODING_DISPLAY);
		clientParamMap.put("code.coding.userSelected", CODE_CODING_USERSELECTED);
		clientParamMap.put("code.text", CODE_TEXT);
	}
	public static synchronized Map<String,IParam> getClientParamMap()
	{
		if(clientParamMap==null)
			initClientParamMap();
		// Each call returns a new read-only view of the one shared map, so callers cannot add or
		// remove entries.
		return Collections.unmodifiableMap(clientParamMap);
	}
	@Override
	public IParam getClientParam(String searchParam)
	{
		// A name that is not in the map returns null instead of throwing.
		return getClientParamMap().get(searchParam);
	}

	/**
	 * Include for "Basic:practitioner", so the practitioners that results refer to can be returned
	 * with a search.
	 */
	public static final Include INCLUDE_PRACTITIONER = new Include(FHIR_NAME+":"+FIELD_PRACTITIONER);
}
