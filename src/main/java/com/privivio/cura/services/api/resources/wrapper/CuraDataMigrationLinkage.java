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
import com.privivio.cura.services.api.resources.fhir.CuraDataMigrationLinkageFHIR;
import com.privivio.cura.services.api.resources.fhir.common.CuraLinkageItemDt;
import com.privivio.cura.services.api.resources.wrapper.common.CuraLinkageItem;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * This class wraps a FHIR Basic resource that has the CuraDataMigrationLinkage profile. It exposes
 * its linkage items and code, and it defines the search and include constants used to query such
 * resources.
 */
public class CuraDataMigrationLinkage extends FhirWrapper<CuraDataMigrationLinkageFHIR> {

	/**
	 * This is the base resource type name. Resources of this kind travel as Basic, and are told
	 * apart by FHIR_PROFILE.
	 */
	public static final String FHIR_NAME = "Basic";	
	public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraDataMigrationLinkage";
	public static final String FHIR_ID = "CuraDataMigrationLinkage";

	/**
	 * <p>Search parameter constant for <b>code</b></p>
	 * <p>Description: <b>Kind of Basic resource</b><br>
	 * Type: <b>token</b><br>
	 * Path: <b>Basic.code</b></p>
	 */
	@SearchParamDefinition(name="Basic-code", path="Basic.code")
	public static final String SP_CODE = "code";
	
	/**
	 * <p>Search parameter constant for <b>code.coding</b></p>
	 * <p>Description: <b>Code defined by a terminology system</b><br>
	 * Type: <b>token</b><br>
	 * Path: <b>Basic.code.coding</b></p>
	 */
	@SearchParamDefinition(name="Basic-code-coding", path="Basic.code.coding")
	public static final String SP_CODE_CODING = "code.coding";

	/**
	 * <p>Search parameter constant for <b>code.coding.code</b></p>
	 * <p>Description: <b>Symbol in syntax defined by the system</b><br>
	 * Type: <b>string</b><br>
	 * Path: <b>Basic.code.coding.code</b></p>
	 */
	@SearchParamDefinition(name="Basic-code-coding-code", path="Basic.code.coding.code")
	public static final String SP_CODE_CODING_CODE = "code.coding.code";

	/**
	 * <p>Search parameter constant for <b>code.coding.display</b></p>
	 * <p>Description: <b>Representation defined by the system</b><br>
	 * Type: <b>string</b><br>
	 * Path: <b>Basic.code.coding.display</b></p>
	 */
	@SearchParamDefinition(name="Basic-code-coding-display", path="Basic.code.coding.display")
	public static final String SP_CODE_CODING_DISPLAY = "code.coding.display";

	/**
	 * <p>Search parameter constant for <b>code.coding.system</b></p>
	 * <p>Description: <b>Identity of the terminology system</b><br>
	 * Type: <b>uri</b><br>
	 * Path: <b>Basic.code.coding.system</b></p>
	 */
	@SearchParamDefinition(name="Basic-code-coding-system", path="Basic.code.coding.system")
	public static final String SP_CODE_CODING_SYSTEM = "code.coding.system";

	/**
	 * <p>Search parameter constant for <b>code.coding.userSelected</b></p>
	 * <p>Description: <b>If this code was chosen directly by the user</b><br>
	 * Type: <b>token</b><br>
	 * Path: <b>Basic.code.coding.userSelected</b></p>
	 */
	@SearchParamDefinition(name="Basic-code-coding-userSelected", path="Basic.code.coding.userSelected")
	public static final String SP_CODE_CODING_USERSELECTED = "code.coding.userSelected";

	/**
	 * <p>Search parameter constant for <b>code.coding.version</b></p>
	 * <p>Description: <b>Version of the system - if relevant</b><br>
	 * Type: <b>string</b><br>
	 * Path: <b>Basic.code.coding.version</b></p>
	 */
	@SearchParamDefinition(name="Basic-code-coding-version", path="Basic.code.coding.version")
	public static final String SP_CODE_CODING_VERSION = "code.coding.version";

	/**
	 * <p>Search parameter constant for <b>code.text</b></p>
	 * <p>Description: <b>Plain text representation of the concept</b><br>
	 * Type: <b>string</b><br>
	 * Path: <b>Basic.code.text</b></p>
	 */
	@SearchParamDefinition(name="Basic-code-text", path="Basic.code.text")
	public static final String SP_CODE_TEXT = "code.text";

	/**
	 * <p>Search parameter constant for <b>linkageItem.resource</b></p>
	 * <p>Description: <b>Resource being linked</b><br>
	 * Type: <b>reference</b><br>
	 * Path: <b>Basic.linkageItem.resource</b></p>
	 */
	@SearchParamDefinition(name="Basic-linkageItem-resource", path="Basic.linkageItem.resource")
	public static final String SP_LINKAGEITEM_RESOURCE = "linkageItem.resource";

	/**
	 * <p>Search parameter constant for <b>linkageItem.resource.display</b></p>
	 * <p>Description: <b>Text alternative for the resource</b><br>
	 * Type: <b>string</b><br>
	 * Path: <b>Basic.linkageItem.resource.display</b></p>
	 */
	@SearchParamDefinition(name="Basic-linkageItem-resource-display", path="Basic.linkageItem.resource.display")
	public static final String SP_LINKAGEITEM_RESOURCE_DISPLAY = "linkageItem.resource.display";

	/**
	 * <p>Search parameter constant for <b>linkageItem.resource.reference</b></p>
	 * <p>Description: <b>Literal reference, Relative, internal or absolute URL</b><br>
	 * Type: <b>token</b><br>
	 * Path: <b>Basic.linkageItem.resource.reference</b></p>
	 */
	@SearchParamDefinition(name="Basic-linkageItem-resource-reference", path="Basic.linkageItem.resource.reference")
	public static final String SP_LINKAGEITEM_RESOURCE_REFERENCE = "linkageItem.resource.reference";

	/**
	 * <p>Search parameter constant for <b>linkageItem.type</b></p>
	 * <p>Description: <b>Type of association defined by the linkage - FHIR Defines Code Values</b><br>
	 * Type: <b>string</b><br>
	 * Path: <b>Basic.linkageItem.type</b></p>
	 */
	@SearchParamDefinition(name="Basic-linkageItem-type", path="Basic.linkageItem.type")
	public static final String SP_LINKAGEITEM_TYPE = "linkageItem.type";

	/**
	 * <b>Fluent Client</b> search parameter constant for <b>linkageItem.type</b>
	 * <p>
	 * Description: <b>Type of association defined by the linkage - FHIR Defines Code Values</b><br>
	 * Type: <b>string</b><br>
	 * Path: <b>Basic.linkageItem.type</b>
	 * </p>
	 */
	public static final StringClientParam LINKAGEITEM_TYPE = 
		new StringClientParam("linkageItem.type");
	
	/**
	 * <b>Fluent Client</b> search parameter constant for <b>linkageItem.resource</b>
	 * <p>
	 * Description: <b>Resource being linked</b><br>
	 * Type: <b>reference</b><br>
	 * Path: <b>Basic.linkageItem.resource</b>
	 * </p>
	 */
	public static final FhirReferenceClientParam LINKAGEITEM_RESOURCE = 
		new FhirReferenceClientParam("linkageItem.resource");
	
	/**
	 * Constant for fluent queries to be used to add include statements. Specifies
	 * the path value of "<b>Basic:linkageItem.resource</b>".
	 */
	public static final Include INCLUDE_LINKAGEITEM_RESOURCE = 
		new Include("Basic:linkageItem.resource");
	
	/**
	 * <b>Fluent Client</b> search parameter constant for <b>linkageItem.resource.reference</b>
	 * <p>
	 * Description: <b>Literal reference, Relative, internal or absolute URL</b><br>
	 * Type: <b>token</b><br>
	 * Path: <b>Basic.linkageItem.resource.reference</b>
	 * </p>
	 */
	public static final TokenClientParam LINKAGEITEM_RESOURCE_REFERENCE = 
		new TokenClientParam("linkageItem.resource.reference");
	
	/**
	 * <b>Fluent Client</b> search parameter constant for <b>linkageItem.resource.display</b>
	 * <p>
	 * Description: <b>Text alternative for the resource</b><br>
	 * Type: <b>string</b><br>
	 * Path: <b>Basic.linkageItem.resource.display</b>
	 * </p>
	 */
	public static final StringClientParam LINKAGEITEM_RESOURCE_DISPLAY = 
		new StringClientParam("linkageItem.resource.display");
	
	/**
	 * <b>Fluent Client</b> search parameter constant for <b>code</b>
	 * <p>
	 * Description: <b>Kind of Basic resource</b><br>
	 * Type: <b>token</b><br>
	 * Path: <b>Basic.code</b>
	 * </p>
	 */
	public static final TokenClientParam CODE = 
		new TokenClientParam("code");
	
	/**
	 * <b>Fluent Client</b> search parameter constant for <b>code.coding</b>
	 * <p>
	 * Description: <b>Code defined by a terminology system</b><br>
	 * Type: <b>token</b><br>
	 * Path: <b>Basic.code.coding</b>
	 * </p>
	 */
	public static final TokenClientParam CODE_CODING = 
		new TokenClientParam("code.coding");
	
	/**
	 * <b>Fluent Client</b> search parameter constant for <b>code.coding.system</b>
	 * <p>
	 * Description: <b>Identity of the terminology system</b><br>
	 * Type: <b>uri</b><br>
	 * Path: <b>Basic.code.coding.system</b>
	 * </p>
	 */
	public static final UriClientParam CODE_CODING_SYSTEM = 
		new UriClientParam("code.coding.system");
	
	/**
	 * <b>Fluent Client</b> search parameter constant for <b>code.coding.version</b>
	 * <p>
	 * Description: <b>Version of the system - if relevant</b><br>
	 * Type: <b>string</b><br>
	 * Path: <b>Basic.code.coding.version</b>
	 * </p>
	 */
	public static final StringClientParam CODE_CODING_VERSION = 
		new StringClientParam("code.coding.version");
	
	/**
	 * <b>Fluent Client</b> search parameter constant for <b>code.coding.code</b>
	 * <p>
	 * Description: <b>Symbol in syntax defined by the system</b><br>
	 * Type: <b>string</b><br>
	 * Path: <b>Basic.code.coding.code</b>
	 * </p>
	 */
	public static final StringClientParam CODE_CODING_CODE = 
		new StringClientParam("code.coding.code");
	
	/**
	 * <b>Fluent Client</b> search parameter constant for <b>code.coding.display</b>
	 * <p>
	 * Description: <b>Representation defined by the system</b><br>
	 * Type: <b>string</b><br>
	 * Path: <b>Basic.code.coding.display</b>
	 * </p>
	 */
	public static final StringClientParam CODE_CODING_DISPLAY = 
		new StringClientParam("code.coding.display");
	
	/**
	 * <b>Fluent Client</b> search parameter constant for <b>code.coding.userSelected</b>
	 * <p>
	 * Description: <b>If this code was chosen directly by the user</b><br>
	 * Type: <b>token</b><br>
	 * Path: <b>Basic.code.coding.userSelected</b>
	 * </p>
	 */
	public static final TokenClientParam CODE_CODING_USERSELECTED = 
		new TokenClientParam("code.coding.userSelected");
	
	/**
	 * <b>Fluent Client</b> search parameter constant for <b>code.text</b>
	 * <p>
	 * Description: <b>Plain text representation of the concept</b><br>
	 * Type: <b>string</b><br>
	 * Path: <b>Basic.code.text</b>
	 * </p>
	 */
	public static final StringClientParam CODE_TEXT = 
		new StringClientParam("code.text");

	/**
	 * These are field names on the resource, distinct from the dotted search parameter names
	 * above, even where the text is the same, as with "code".
	 */
	public static final String FIELD_CODE = "code";
	public static final String FIELD_LINKAGEITEM = "linkageItem";
	
	/**
	 * This stays null until getClientParamMap is first called, and is then filled once by
	 * initClientParamMap.
	 */
	private static Map<String, IParam> clientParamMap = null;

	/**
	 * 
	 * Create a new CuraDataMigrationLinkage wrapping a new, empty CuraDataMigrationLinkageFHIR object
	 * 
	 */
	public CuraDataMigrationLinkage() {
		this(null);
	}

	/**
	 * @param fhir the resource to wrap, or null to create a new one
	 */
	public CuraDataMigrationLinkage(CuraDataMigrationLinkageFHIR fhir) {
		// Passing null wraps a new, empty resource, so the fhir field is never null after
		// construction.
		super(fhir == null ? new CuraDataMigrationLinkageFHIR() : fhir);

		// This must come after super(...) so that the fhir field is set before its meta is read.
		registerProfile();
	}
	
	/**
	 * This runs from the constructor, so a wrapper is never handed out around a resource whose
	 * profiles exclude the main profile.
	 */
	private void registerProfile() {

		// Add the main profile if no profile is set; otherwise the main profile must be among them
		List<String> profiles = fhir.getMeta().getProfile().stream().map(profile -> profile.getValue())
				.collect(Collectors.toList());
		// An empty profile list is the case for a freshly created resource, so the wrapper stamps
		// its own profile. This makes a wrapped new resource always carry FHIR_PROFILE.
		if (profiles.isEmpty()) {
			fhir.getMeta().addProfile(getFhirProfile());
		} else {
			// A resource that already carries profiles is accepted only if FHIR_PROFILE is among
			// them. For example, a resource with only some other profile URL fails here, so the
			// wrapper never silently takes on a resource of a different profile.
			if (!profiles.contains(getFhirProfile())) {
				throw new IllegalStateException("Main profile not among profiles " + profiles);
			}
		}
	}

	@Override
	public Reference<CuraDataMigrationLinkage> getReference() {
		// The reference points at this wrapper instance.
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

	
	/*---------------------------------------------------------
	 * Fields
	 ---------------------------------------------------------*/

	public List<CuraLinkageItem> getLinkageItems() {
		List<CuraLinkageItemDt> fhirList = fhir._getLinkageItem();
		List<CuraLinkageItem> curaList = new ArrayList<>();
		for (CuraLinkageItemDt fhirObj : fhirList) {
			// Null entries in the underlying list are kept as nulls, so positions line up one to
			// one with the FHIR list.
			curaList.add(fhirObj == null ? null : new CuraLinkageItem(fhirObj));
		}
		// The returned list is a fresh, read-only snapshot. Changing its size does not reach the
		// resource, so use addLinkageItem or setLinkageItems instead. Edits made through the
		// CuraLinkageItem wrappers are a separate matter.
		return Collections.unmodifiableList(curaList);
	}

	public CuraDataMigrationLinkage setLinkageItems(List<CuraLinkageItem> curaList) {
		// A null argument is passed straight through as null rather than as an empty list, and the
		// resource decides what that means.
		if (curaList == null) {
			fhir._setLinkageItem(null);
			return this;
		}
		List<CuraLinkageItemDt> fhirList = new ArrayList<>();
		for (CuraLinkageItem curaObj : curaList) {
			// Each wrapper contributes its underlying data type rather than a copy, so later edits
			// to a passed item affect this resource. Null entries stay null in place.
			fhirList.add(curaObj == null ? null : curaObj.getBaseDt());
		}
		fhir._setLinkageItem(fhirList);
		return this;
	}

	public CuraDataMigrationLinkage addLinkageItem(CuraLinkageItem curaObj) {
		// This appends to the list returned by _getLinkageItem, so it relies on that list being
		// the live backing list, not a copy. A null argument appends a null entry.
		fhir._getLinkageItem().add(curaObj == null ? null : curaObj.getBaseDt());
		return this;
	}

	/**
	 * The new item is attached before it is returned, so filling in the returned item fills in the
	 * resource.
	 */
	public CuraLinkageItem addLinkageItem() {
		CuraLinkageItem casItem = new CuraLinkageItem();
		addLinkageItem(casItem);
		return casItem;
	}

	/**
	 * This returns the resource's own CodeableConceptDt, so changes made to it by the caller land
	 * directly on the resource. There is no setter for code.
	 */
	public CodeableConceptDt getCode() {
		return fhir._getCode();
	}



	/*---------------------------------------------------------
	 * Overrides
	 ---------------------------------------------------------*/

	@Override
	public List<String> getFieldValuesForSearchParam(String searchParam) {
		// Value lookup for a search parameter is left entirely to the wrapped resource.
		return fhir.getFieldValuesForSearchParam(searchParam);
	}

	/**
	 * Each key is the wire name of a search parameter, such as "linkageItem.resource", and maps to
	 * the fluent client param built with that same name. A key added here without a matching
	 * constant declared above would map to null.
	 */
	private static void initClientParamMap() {
		
		clientParamMap = new HashMap<>();
		// "_id" is the only key that is not one of this class's SP_ constants. Its param comes
		// from RES_ID, which is inherited.
		clientParamMap.put("_id",									RES_ID);
		clientParamMap.put(SP_LINKAGEITEM_TYPE,						LINKAGEITEM_TYPE);
		clientParamMap.put(SP_LINKAGEITEM_RESOURCE,					LINKAGEITEM_RESOURCE);	
		clientParamMap.put(SP_LINKAGEITEM_RESOURCE_REFERENCE,		LINKAGEITEM_RESOURCE_REFERENCE);		
		clientParamMap.put(SP_LINKAGEITEM_RESOURCE_DISPLAY,			LINKAGEITEM_RESOURCE_DISPLAY);		
		clientParamMap.put(SP_CODE,									CODE);
		clientParamMap.put(SP_CODE_CODING,							CODE_CODING);		
		clientParamMap.put(SP_CODE_CODING_SYSTEM,					CODE_CODING_SYSTEM);		
		clientParamMap.put(SP_CODE_CODING_VERSION,					CODE_CODING_VERSION);		
		clientParamMap.put(SP_CODE_CODING_CODE,						CODE_CODING_CODE);		
		clientParamMap.put(SP_CODE_CODING_DISPLAY,					CODE_CODING_DISPLAY);		
		clientParamMap.put(SP_CODE_CODING_USERSELECTED,			CODE_CODING_USERSELECTED);		
		clientParamMap.put(SP_CODE_TEXT,							CODE_TEXT);
	}
	
	public static synchronized Map<String, IParam> getClientParamMap() {
		// The map is built on the first call and then reused for the life of the class, because
		// the null check only triggers initialisation while the field is still null.
		if (clientParamMap == null) {
			initClientParamMap();
		}
		// The caller gets a read-only view of the shared map rather than a copy, so callers cannot
		// add or remove entries, but every caller sees the same cached contents.
		return Collections.unmodifiableMap(clientParamMap);
	}
	
	@Override
	public IParam getClientParam(String searchParam) {
		// An unknown search parameter name yields null rather than an exception, because Map.get
		// returns null for a missing key.
		return getClientParamMap().get(searchParam);
	}
}
