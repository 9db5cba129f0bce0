/*
 * Wraps a FHIR Basic resource object under the CuraCitizenLinkage profile. Typed getters and
 * fluent setters convert between the wrapper objects callers use and the data types stored in that
 * object, for its code and its list of linkage resources. Both constructors end in a profile
 * check: a resource with no profile gets this one stamped on, and one whose profiles do not
 * include it is rejected. Static search-parameter names, their HAPI client parameter objects and
 * an include are declared together. A lazily built map ties each name to its client parameter, so
 * getClientParam can resolve a name at search time.
 */
package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.rest.gclient.IParam;
import ca.uhn.fhir.rest.gclient.StringClientParam;
import ca.uhn.fhir.rest.gclient.TokenClientParam;
import ca.uhn.fhir.rest.gclient.UriClientParam;

import com.privivio.cura.services.api.clientparam.FhirReferenceClientParam;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.CuraCitizenLinkageFHIR;
import com.privivio.cura.services.api.resources.fhir.common.CuraLinkageResourceDt;
import com.privivio.cura.services.api.resources.wrapper.common.CuraLinkageResource;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.hl7.fhir.instance.model.api.IAnyResource;

/**
 * 
 * Wrapper for a Basic resource with the CuraCitizenLinkage profile, holding
 * a code and a list of linkage resources
 *
 */
public class CuraCitizenLinkage extends FhirWrapper<CuraCitizenLinkageFHIR>
{
	/**
	 * The annotation gives the FHIR path, but the string value is the key getClientParam accepts:
	 * "code.text" resolves to CODE_TEXT, while the annotation name "Basic-code-text" returns null.
	 */
	@SearchParamDefinition(name = "Basic-code", path = "Basic.code")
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
	@SearchParamDefinition(name = "Basic-linkageResource-reference", path = "Basic.linkageResource.reference")
	public static final String SP_LINKAGERESOURCE_REFERENCE = "linkageResource.reference";
	@SearchParamDefinition(name = "Basic-linkageResource-type", path = "Basic.linkageResource.type")
	public static final String SP_LINKAGERESOURCE_TYPE = "linkageResource.type";
	public static final String FHIR_ID = "CuraCitizenLinkage";
	public static final String FHIR_NAME = "Basic";
	/**
	 * registerProfile adds this URI to the resource's meta, or requires it to be there already.
	 */
	public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraCitizenLinkage";
	public static final String FIELD_CODE = "code";
	public static final String FIELD_LINKAGERESOURCE = "linkageResource";
	/**
	 * Built lazily by getClientParamMap, not in a static initializer, and filled under the class
	 * lock.
	 */
	private static Map<String, IParam> clientParamMap;
	/**
	 * Each client parameter is stored in clientParamMap under its SP_ name. A new search parameter
	 * therefore needs both a constant here and a matching put in initClientParamMap, or
	 * getClientParam will return null for it.
	 */
	public static final StringClientParam LINKAGERESOURCE_TYPE = new StringClientParam(SP_LINKAGERESOURCE_TYPE);
	public static final FhirReferenceClientParam LINKAGERESOURCE_REFERENCE = new FhirReferenceClientParam(
			SP_LINKAGERESOURCE_REFERENCE);
	public static final TokenClientParam CODE = new TokenClientParam(SP_CODE);
	public static final TokenClientParam CODE_CODING = new TokenClientParam(SP_CODE_CODING);
	public static final UriClientParam CODE_CODING_SYSTEM = new UriClientParam(SP_CODE_CODING_SYSTEM);
	public static final StringClientParam CODE_CODING_VERSION = new StringClientParam(SP_CODE_CODING_VERSION);
	public static final StringClientParam CODE_CODING_CODE = new StringClientParam(SP_CODE_CODING_CODE);
	public static final StringClientParam CODE_CODING_DISPLAY = new StringClientParam(SP_CODE_CODING_DISPLAY);
	public static final TokenClientParam CODE_CODING_USERSELECTED = new TokenClientParam(
			SP_CODE_CODING_USERSELECTED);
	public static final StringClientParam CODE_TEXT = new StringClientParam(SP_CODE_TEXT);
	/**
	 * HAPI include spec for pulling the resources named by linkageResource.reference into search
	 * results alongside the Basic resources.
	 */
	public static final Include INCLUDE_LINKAGERESOURCE_REFERENCE = new Include("Basic:linkageResource.reference");

	public CuraCitizenLinkage()
	{
		this(null);
	}

	/**
	 * A null argument is replaced by a new empty FHIR object, so every wrapper has a backing
	 * resource. registerProfile runs afterwards because it reads the meta of that resource.
	 */
	public CuraCitizenLinkage(CuraCitizenLinkageFHIR fhir)
	{
		super(fhir != null ? fhir : new CuraCitizenLinkageFHIR());
		registerProfile();
	}

	/**
	 * Example: a fresh resource has no profiles, so FHIR_PROFILE is added. A resource listing only
	 * some other profile URI throws IllegalStateException from the constructor. One listing
	 * FHIR_PROFILE among others is accepted unchanged.
	 */
	private void registerProfile()
	{
		List<?> profiles = fhir.getMeta().getProfile().stream().map(bound -> bound.getValue())
				.collect(Collectors.toList());
		if (profiles.isEmpty())
		{
			fhir.getMeta().addProfile(getFhirProfile());
		}
		else
		{
			if (!profiles.contains(getFhirProfile()))
			{
				throw new IllegalStateException("Main profile not among profiles " + profiles);
			}
		}
	}

	@Override
	public Reference<CuraCitizenLinkage> getReference()
	{
		return new Reference<CuraCitizenLinkage>(this);
	}

	@Override
	public String getFhirName()
	{
		return FHIR_NAME;
	}

	@Override
	public String getFhirId()
	{
		return FHIR_ID;
	}

	@Override
	public String getFhirProfile()
	{
		return FHIR_PROFILE;
	}

	/**
	 * Builds a new wrapper around each stored data type on every call, keeping null entries as
	 * null and the original order. The list itself cannot be modified, so additions must go
	 * through addLinkageResource.
	 */
	public List<CuraLinkageResource> getLinkageResources()
	{
		List<CuraLinkageResourceDt> baseDts = fhir._getLinkageResource();
		List<CuraLinkageResource> result = new ArrayList<>();
		for (CuraLinkageResourceDt baseDt : baseDts)
		{
			result.add(baseDt == null ? null : new CuraLinkageResource(baseDt));
		}
		return Collections.unmodifiableList(result);
	}

	/**
	 * Null passes null to the FHIR object. Otherwise each wrapper is unwrapped to its base data
	 * type, with null entries kept, so a list of three with one null stores three entries.
	 */
	public CuraCitizenLinkage setLinkageResources(List<CuraLinkageResource> curaList)
	{
		if (curaList == null)
		{
			this.fhir._setLinkageResource(null);
			return this;
		}
		List<CuraLinkageResourceDt> baseDtList = new ArrayList<>();
		for (CuraLinkageResource obj : curaList)
		{
			baseDtList.add(obj == null ? null : obj.getBaseDt());
		}
		this.fhir._setLinkageResource(baseDtList);
		return this;
	}

	/**
	 * Appends to the list returned by _getLinkageResource; a null argument appends a null entry.
	 * Returns this for chaining.
	 */
	public CuraCitizenLinkage addLinkageResource(CuraLinkageResource curaObj)
	{
		fhir._getLinkageResource().add(curaObj == null ? null : curaObj.getBaseDt());
		return this;
	}

	/**
	 * Creates an empty linkage resource, appends it through the overload above and returns that
	 * wrapper rather than this.
	 */
	public CuraLinkageResource addLinkageResource()
	{
		CuraLinkageResource curaObj = new CuraLinkageResource();
		addLinkageResource(curaObj);
		return curaObj;
	}

	/**
	 * Returned as the raw data type, with no wrapper, unlike the linkage resources.
	 */
	public CodeableConceptDt getCode()
	{
		return fhir._getCode();
	}

	@Override
	public List<String> getFieldValuesForSearchParam(String curaSearchParam)
	{
		return fhir.getFieldValuesForSearchParam(curaSearchParam);
	}

	/**
	 * Not synchronized on its own; only getClientParamMap calls it, under the class lock. It
	 * stores eleven entries: the resource id plus each client parameter declared above.
	 */
	private static void initClientParamMap()
	{
		clientParamMap = new HashMap<>();
		clientParamMap.put(IAnyResource.SP_RES_ID, RES_ID);
		clientParamMap.put(SP_LINKAGERESOURCE_TYPE, LINKAGERESOURCE_TYPE);
		clientParamMap.put(SP_LINKAGERESOURCE_REFERENCE, LINKAGERESOURCE_REFERENCE);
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
	 * The first call builds the map. Later calls find it non-null and return a fresh read-only
	 * view of the same map, so callers cannot add or replace entries.
	 */
	public static synchronized Map<String, IParam> getClientParamMap()
	{
		if (clientParamMap == null)
		{
			initClientParamMap();
		}
		return Collections.unmodifiableMap(clientParamMap);
	}

	/**
	 * Returns null for any name that is not a key in the map, including the annotation names.
	 */
	@Override
	public IParam getClientParam(String curaSearchParam)
	{
		return getClientParamMap().get(curaSearchParam);
	}
}
