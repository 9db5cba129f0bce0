package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.rest.gclient.DateClientParam;
import ca.uhn.fhir.rest.gclient.IParam;
import ca.uhn.fhir.rest.gclient.StringClientParam;
import ca.uhn.fhir.rest.gclient.TokenClientParam;
import ca.uhn.fhir.rest.gclient.UriClientParam;

import com.privivio.cura.services.api.clientparam.FhirReferenceClientParam;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.CuraActivityPaymentsFHIR;
import com.privivio.cura.services.api.resources.fhir.common.CuraActivityPaymentTypeDt;
import com.privivio.cura.services.api.resources.wrapper.common.CuraActivityPaymentType;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Wrapper over a Basic resource marked with the CuraActivityPayments profile. It exposes the
 * payment types, the granted procedure request and the code, along with the search and include
 * constants for client queries on this profile.
 */
public class CuraActivityPayments extends FhirWrapper<CuraActivityPaymentsFHIR>{
	
	// constants
	public static final String FHIR_ID = "CuraActivityPayments";
	/**
	 * All search paths below start with this base type name, as in
	 * "Basic.activityPaymentTypes.paymentPrice".
	 */
	public static final String FHIR_NAME = "Basic";
	/**
	 * registerProfile compares this string exactly, so changing it breaks wrapping of resources
	 * stored with the old value.
	 */
	public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraActivityPayments";
	/**
	 * The field names here match the first segment of the matching search parameter names, such as
	 * "code" in "code.coding.system".
	 */
	public static final String FIELD_ACTIVITYPAYMENTTYPES = "activityPaymentTypes";
	public static final String FIELD_CODE = "code";
	public static final String FIELD_GRANTEDPROCEDUREREQUEST = "grantedProcedureRequest";
	/** Search parameter constant for <b>activityPaymentTypes.paymentAttachment</b>
	 */
    @SearchParamDefinition(name="Basic-activityPaymentTypes-paymentAttachment", path="Basic.activityPaymentTypes.paymentAttachment")
	public static final String SP_ACTIVITYPAYMENTTYPES_PAYMENTATTACHMENT = "activityPaymentTypes.paymentAttachment";
	/** Search parameter constant for <b>activityPaymentTypes.paymentAttachment.contentType</b>
	 * <p>
	 * Path: <b>Basic.activityPaymentTypes.paymentAttachment.contentType</b><br>
	 * </p>
	 */
    @SearchParamDefinition(name="Basic-activityPaymentTypes-paymentAttachment-contentType", path="Basic.activityPaymentTypes.paymentAttachment.contentType")
	public static final String SP_ACTIVITYPAYMENTTYPES_PAYMENTATTACHMENT_CONTENTTYPE = "activityPaymentTypes.paymentAttachment.contentType";
	/** Search parameter constant for <b>activityPaymentTypes.paymentAttachment.creation</b>
	 * <p>
	 * Path: <b>Basic.activityPaymentTypes.paymentAttachment.creation</b><br>
	 * </p>
	 */
    @SearchParamDefinition(name="Basic-activityPaymentTypes-paymentAttachment-creation", path="Basic.activityPaymentTypes.paymentAttachment.creation")
	public static final String SP_ACTIVITYPAYMENTTYPES_PAYMENTATTACHMENT_CREATION = "activityPaymentTypes.paymentAttachment.creation";
	/** Search parameter constant for <b>activityPaymentTypes.paymentAttachment.data</b>
	 * <p>
	 * Path: <b>Basic.activityPaymentTypes.paymentAttachment.data</b><br>
	 * </p>
	 */
    @SearchParamDefinition(name="Basic-activityPaymentTypes-paymentAttachment-data", path="Basic.activityPaymentTypes.paymentAttachment.data")
	public static final String SP_ACTIVITYPAYMENTTYPES_PAYMENTATTACHMENT_DATA = "activityPaymentTypes.paymentAttachment.data";
	/** Search parameter constant for <b>activityPaymentTypes.paymentAttachment.hash</b>
	 * <p>
	 * Path: <b>Basic.activityPaymentTypes.paymentAttachment.hash</b><br>
	 * </p>
	 */
    @SearchParamDefinition(name="Basic-activityPaymentTypes-paymentAttachment-hash", path="Basic.activityPaymentTypes.paymentAttachment.hash")
	public static final String SP_ACTIVITYPAYMENTTYPES_PAYMENTATTACHMENT_HASH = "activityPaymentTypes.paymentAttachment.hash";
	/** Search parameter constant for <b>activityPaymentTypes.paymentAttachment.language</b>
	 * <p>
	 * Path: <b>Basic.activityPaymentTypes.paymentAttachment.language</b><br>
	 * </p>
	 */
    @SearchParamDefinition(name="Basic-activityPaymentTypes-paymentAttachment-language", path="Basic.activityPaymentTypes.paymentAttachment.language")
	public static final String SP_ACTIVITYPAYMENTTYPES_PAYMENTATTACHMENT_LANGUAGE = "activityPaymentTypes.paymentAttachment.language";
	/** Search parameter constant for <b>activityPaymentTypes.paymentAttachment.size</b>
	 * <p>
	 * Path: <b>Basic.activityPaymentTypes.paymentAttachment.size</b><br>
	 * </p>
	 */
    @SearchParamDefinition(name="Basic-activityPaymentTypes-paymentAttachment-size", path="Basic.activityPaymentTypes.paymentAttachment.size")
	public static final String SP_ACTIVITYPAYMENTTYPES_PAYMENTATTACHMENT_SIZE = "activityPaymentTypes.paymentAttachment.size";
	/** Search parameter constant for <b>activityPaymentTypes.paymentAttachment.title</b>
	 * <p>
	 * Path: <b>Basic.activityPaymentTypes.paymentAttachment.title</b><br>
	 * </p>
	 */
    @SearchParamDefinition(name="Basic-activityPaymentTypes-paymentAttachment-title", path="Basic.activityPaymentTypes.paymentAttachment.title")
	public static final String SP_ACTIVITYPAYMENTTYPES_PAYMENTATTACHMENT_TITLE = "activityPaymentTypes.paymentAttachment.title";
	/** Search parameter constant for <b>activityPaymentTypes.paymentAttachment.url</b>
	 * <p>
	 * Path: <b>Basic.activityPaymentTypes.paymentAttachment.url</b><br>
	 * </p>
	 */
    @SearchParamDefinition(name="Basic-activityPaymentTypes-paymentAttachment-url", path="Basic.activityPaymentTypes.paymentAttachment.url")
	public static final String SP_ACTIVITYPAYMENTTYPES_PAYMENTATTACHMENT_URL = "activityPaymentTypes.paymentAttachment.url";
	/** Search parameter constant for <b>activityPaymentTypes.paymentPrice</b>
	 */
    @SearchParamDefinition(name="Basic-activityPaymentTypes-paymentPrice", path="Basic.activityPaymentTypes.paymentPrice")
	public static final String SP_ACTIVITYPAYMENTTYPES_PAYMENTPRICE = "activityPaymentTypes.paymentPrice";
	/** Search parameter constant for <b>activityPaymentTypes.paymentType</b>
	 */
    @SearchParamDefinition(name="Basic-activityPaymentTypes-paymentType", path="Basic.activityPaymentTypes.paymentType")
	public static final String SP_ACTIVITYPAYMENTTYPES_PAYMENTTYPE = "activityPaymentTypes.paymentType";
	/** Search parameter constant for <b>activityPaymentTypes.paymentType.code</b>
	 * <p>
	 * Path: <b>Basic.activityPaymentTypes.paymentType.code</b><br>
	 * </p>
	 */
    @SearchParamDefinition(name="Basic-activityPaymentTypes-paymentType-code", path="Basic.activityPaymentTypes.paymentType.code")
	public static final String SP_ACTIVITYPAYMENTTYPES_PAYMENTTYPE_CODE = "activityPaymentTypes.paymentType.code";
	/** Search parameter constant for <b>activityPaymentTypes.paymentType.display</b>
	 * <p>
	 * Path: <b>Basic.activityPaymentTypes.paymentType.display</b><br>
	 * </p>
	 */
    @SearchParamDefinition(name="Basic-activityPaymentTypes-paymentType-display", path="Basic.activityPaymentTypes.paymentType.display")
	public static final String SP_ACTIVITYPAYMENTTYPES_PAYMENTTYPE_DISPLAY = "activityPaymentTypes.paymentType.display";
	/** Search parameter constant for <b>activityPaymentTypes.paymentType.system</b>
	 * <p>
	 * Path: <b>Basic.activityPaymentTypes.paymentType.system</b><br>
	 * </p>
	 */
    @SearchParamDefinition(name="Basic-activityPaymentTypes-paymentType-system", path="Basic.activityPaymentTypes.paymentType.system")
	public static final String SP_ACTIVITYPAYMENTTYPES_PAYMENTTYPE_SYSTEM = "activityPaymentTypes.paymentType.system";
	/** Search parameter constant for <b>activityPaymentTypes.paymentType.userSelected</b>
	 * <p>
	 * Path: <b>Basic.activityPaymentTypes.paymentType.userSelected</b><br>
	 * </p>
	 */
    @SearchParamDefinition(name="Basic-activityPaymentTypes-paymentType-userSelected", path="Basic.activityPaymentTypes.paymentType.userSelected")
	public static final String SP_ACTIVITYPAYMENTTYPES_PAYMENTTYPE_USERSELECTED = "activityPaymentTypes.paymentType.userSelected";
	/** Search parameter constant for <b>activityPaymentTypes.paymentType.version</b>
	 * <p>
	 * Path: <b>Basic.activityPaymentTypes.paymentType.version</b><br>
	 * </p>
	 */
    @SearchParamDefinition(name="Basic-activityPaymentTypes-paymentType-version", path="Basic.activityPaymentTypes.paymentType.version")
	public static final String SP_ACTIVITYPAYMENTTYPES_PAYMENTTYPE_VERSION = "activityPaymentTypes.paymentType.version";
	/** Search parameter constant for <b>activityPaymentTypes.paymentUpdatedDate</b>
	 */
    @SearchParamDefinition(name="Basic-activityPaymentTypes-paymentUpdatedDate", path="Basic.activityPaymentTypes.paymentUpdatedDate")
	public static final String SP_ACTIVITYPAYMENTTYPES_PAYMENTUPDATEDDATE = "activityPaymentTypes.paymentUpdatedDate";
	/** Search parameter constant for <b>code</b>
	 */
    @SearchParamDefinition(name="Basic-code", path="Basic.code")
	public static final String SP_CODE = "code";
	/** Search parameter constant for <b>code.coding</b>
	 */
    @SearchParamDefinition(name="Basic-code-coding", path="Basic.code.coding")
	public static final String SP_CODE_CODING = "code.coding";
	/** Search parameter constant for <b>code.coding.code</b>
	 * <p>
	 * Path: <b>Basic.code.coding.code</b><br>
	 * </p>
	 */
    @SearchParamDefinition(name="Basic-code-coding-code", path="Basic.code.coding.code")
	public static final String SP_CODE_CODING_CODE = "code.coding.code";
	/** Search parameter constant for <b>code.coding.display</b>
	 * <p>
	 * Path: <b>Basic.code.coding.display</b><br>
	 * </p>
	 */
    @SearchParamDefinition(name="Basic-code-coding-display", path="Basic.code.coding.display")
	public static final String SP_CODE_CODING_DISPLAY = "code.coding.display";
	/** Search parameter constant for <b>code.coding.system</b>
	 * <p>
	 * Path: <b>Basic.code.coding.system</b><br>
	 * </p>
	 */
    @SearchParamDefinition(name="Basic-code-coding-system", path="Basic.code.coding.system")
	public static final String SP_CODE_CODING_SYSTEM = "code.coding.system";
	/** Search parameter constant for <b>code.coding.userSelected</b>
	 * <p>
	 * Path: <b>Basic.code.coding.userSelected</b><br>
	 * </p>
	 */
    @SearchParamDefinition(name="Basic-code-coding-userSelected", path="Basic.code.coding.userSelected")
	public static final String SP_CODE_CODING_USERSELECTED = "code.coding.userSelected";
	/** Search parameter constant for <b>code.coding.version</b>
	 * <p>
	 * Path: <b>Basic.code.coding.version</b><br>
	 * </p>
	 */
    @SearchParamDefinition(name="Basic-code-coding-version", path="Basic.code.coding.version")
	public static final String SP_CODE_CODING_VERSION = "code.coding.version";
	/** Search parameter constant for <b>code.text</b>
	 * <p>
	 * Path: <b>Basic.code.text</b><br>
	 * </p>
	 */
    @SearchParamDefinition(name="Basic-code-text", path="Basic.code.text")
	public static final String SP_CODE_TEXT = "code.text";
	/** Search parameter constant for <b>grantedProcedureRequest</b>
	 */
    @SearchParamDefinition(name="Basic-grantedProcedureRequest", path="Basic.grantedProcedureRequest")
	public static final String SP_GRANTEDPROCEDUREREQUEST = "grantedProcedureRequest";

	// search parameter
	/**
 	 * <b>Fluent Client</b> search parameter constant for <b>activityPaymentTypes.paymentPrice</b>
 	 */
	public static final TokenClientParam ACTIVITYPAYMENTTYPES_PAYMENTPRICE = new TokenClientParam("activityPaymentTypes.paymentPrice");
	/**
	 * <b>Fluent Client</b> search parameter constant for <b>activityPaymentTypes.paymentAttachment</b>
	 */
	public static final TokenClientParam ACTIVITYPAYMENTTYPES_PAYMENTATTACHMENT = new TokenClientParam("activityPaymentTypes.paymentAttachment");
	/**
	 * <b>Fluent Client</b> search parameter constant for <b>activityPaymentTypes.paymentAttachment.contentType</b>
	 */
	public static final StringClientParam ACTIVITYPAYMENTTYPES_PAYMENTATTACHMENT_CONTENTTYPE = new StringClientParam("activityPaymentTypes.paymentAttachment.contentType");
	/**
	 * <b>Fluent Client</b> search parameter constant for <b>activityPaymentTypes.paymentAttachment.language</b>
	 */
	public static final StringClientParam ACTIVITYPAYMENTTYPES_PAYMENTATTACHMENT_LANGUAGE = new StringClientParam("activityPaymentTypes.paymentAttachment.language");
	/**
	 * <b>Fluent Client</b> search parameter constant for <b>activityPaymentTypes.paymentAttachment.data</b>
	 */
	public static final TokenClientParam ACTIVITYPAYMENTTYPES_PAYMENTATTACHMENT_DATA = new TokenClientParam("activityPaymentTypes.paymentAttachment.data");
	/**
	 * <b>Fluent Client</b> search parameter constant for <b>activityPaymentTypes.paymentAttachment.url</b>
	 */
	public static final UriClientParam ACTIVITYPAYMENTTYPES_PAYMENTATTACHMENT_URL = new UriClientParam("activityPaymentTypes.paymentAttachment.url");
	/**
	 * <b>Fluent Client</b> search parameter constant for <b>activityPaymentTypes.paymentAttachment.size</b>
	 */
	public static final TokenClientParam ACTIVITYPAYMENTTYPES_PAYMENTATTACHMENT_SIZE = new TokenClientParam("activityPaymentTypes.paymentAttachment.size");
	/**
	 * <b>Fluent Client</b> search parameter constant for <b>activityPaymentTypes.paymentAttachment.hash</b>
	 */
	public static final TokenClientParam ACTIVITYPAYMENTTYPES_PAYMENTATTACHMENT_HASH = new TokenClientParam("activityPaymentTypes.paymentAttachment.hash");
	/**
	 * <b>Fluent Client</b> search parameter constant for <b>activityPaymentTypes.paymentAttachment.title</b>
	 */
	public static final StringClientParam ACTIVITYPAYMENTTYPES_PAYMENTATTACHMENT_TITLE = new StringClientParam("activityPaymentTypes.paymentAttachment.title");
	/**
	 * <b>Fluent Client</b> search parameter constant for <b>activityPaymentTypes.paymentAttachment.creation</b>
	 */
	public static final DateClientParam ACTIVITYPAYMENTTYPES_PAYMENTATTACHMENT_CREATION = new DateClientParam("activityPaymentTypes.paymentAttachment.creation");
	/**
	 * <b>Fluent Client</b> search parameter constant for <b>activityPaymentTypes.paymentType</b>
	 */
	public static final TokenClientParam ACTIVITYPAYMENTTYPES_PAYMENTTYPE = new TokenClientParam("activityPaymentTypes.paymentType");
	/**
	 * <b>Fluent Client</b> search parameter constant for <b>activityPaymentTypes.paymentType.system</b>
	 */
	public static final UriClientParam ACTIVITYPAYMENTTYPES_PAYMENTTYPE_SYSTEM = new UriClientParam("activityPaymentTypes.paymentType.system");
	/**
	 * <b>Fluent Client</b> search parameter constant for <b>activityPaymentTypes.paymentType.version</b>
	 */
	public static final StringClientParam ACTIVITYPAYMENTTYPES_PAYMENTTYPE_VERSION = new StringClientParam("activityPaymentTypes.paymentType.version");
	/**
	 * <b>Fluent Client</b> search parameter constant for <b>activityPaymentTypes.paymentType.code</b>
	 */
	public static final StringClientParam ACTIVITYPAYMENTTYPES_PAYMENTTYPE_CODE = new StringClientParam("activityPaymentTypes.paymentType.code");
	/**
	 * <b>Fluent Client</b> search parameter constant for <b>activityPaymentTypes.paymentType.display</b>
	 */
	public static final StringClientParam ACTIVITYPAYMENTTYPES_PAYMENTTYPE_DISPLAY = new StringClientParam("activityPaymentTypes.paymentType.display");
	/**
	 * <b>Fluent Client</b> search parameter constant for <b>activityPaymentTypes.paymentType.userSelected</b>
	 */
	public static final TokenClientParam ACTIVITYPAYMENTTYPES_PAYMENTTYPE_USERSELECTED = new TokenClientParam("activityPaymentTypes.paymentType.userSelected");
	/**
	 * <b>Fluent Client</b> search parameter constant for <b>activityPaymentTypes.paymentUpdatedDate</b>
	 */
	public static final DateClientParam ACTIVITYPAYMENTTYPES_PAYMENTUPDATEDDATE = new DateClientParam("activityPaymentTypes.paymentUpdatedDate");
	/**
	 * <b>Fluent Client</b> search parameter constant for <b>grantedProcedureRequest</b>
	 */
	public static final FhirReferenceClientParam GRANTEDPROCEDUREREQUEST = new FhirReferenceClientParam("grantedProcedureRequest");
	/**
	 * <b>Fluent Client</b> search parameter constant for <b>code</b>
	 */
	public static final TokenClientParam CODE = new TokenClientParam("code");
	/**
	 * <b>Fluent Client</b> search parameter constant for <b>code.coding</b>
	 */
	public static final TokenClientParam CODE_CODING = new TokenClientParam("code.coding");
	/**
	 * <b>Fluent Client</b> search parameter constant for <b>code.coding.system</b>
	 */
	public static final UriClientParam CODE_CODING_SYSTEM = new UriClientParam("code.coding.system");
	/**
	 * <b>Fluent Client</b> search parameter constant for <b>code.coding.version</b>
	 */
	public static final StringClientParam CODE_CODING_VERSION = new StringClientParam("code.coding.version");
	/**
	 * <b>Fluent Client</b> search parameter constant for <b>code.coding.code</b>
	 */
	public static final StringClientParam CODE_CODING_CODE = new StringClientParam("code.coding.code");
	/**
	 * <b>Fluent Client</b> search parameter constant for <b>code.coding.display</b>
	 */
	public static final StringClientParam CODE_CODING_DISPLAY = new StringClientParam("code.coding.display");
	/**
	 * <b>Fluent Client</b> search parameter constant for <b>code.coding.userSelected</b>
	 */
	public static final TokenClientParam CODE_CODING_USERSELECTED = new TokenClientParam("code.coding.userSelected");
	/**
	 * <b>Fluent Client</b> search parameter constant for <b>code.text</b>
	 */
	public static final StringClientParam CODE_TEXT = new StringClientParam("code.text");

	/**
	 * Constant for fluent queries to be used to add include statements. Specifies the path value of "<b>Basic:grantedProcedureRequest</b>".
	 */
	public static final Include INCLUDE_GRANTEDPROCEDUREREQUEST = new Include("Basic:grantedProcedureRequest");

	// constructors
	public CuraActivityPayments() {
		// Delegates with null so the no-argument form takes the same path as wrapping a new
		// resource, including profile registration.
		this(null);
	}

	public CuraActivityPayments(CuraActivityPaymentsFHIR fhir) {
		// A null argument is replaced by a fresh resource, so the wrapped object is never null and
		// registerProfile can read its meta without a null check.
		super((fhir != null) ? fhir : new CuraActivityPaymentsFHIR());
		// This runs after super has stored the resource, because registerProfile reads and may
		// modify the stored fhir field.
		registerProfile();
	}

	private void registerProfile() {
		// Profiles are compared as plain strings, so a profile URL that differs only by a trailing
		// slash or letter case counts as a different profile.
		List<String> profiles = fhir.getMeta().getProfile().stream().map(p -> p.getValue()).collect(Collectors.toList());
		// A resource with no profiles gets this class's profile stamped on it, so a freshly
		// created wrapper always carries FHIR_PROFILE.
		if (profiles.isEmpty()) {
			fhir.getMeta().addProfile(getFhirProfile());
		} else {
			// A resource that already lists profiles must include FHIR_PROFILE among them; extra
			// profiles are allowed, but wrapping a resource whose profiles all differ fails at
			// construction with IllegalStateException naming the profiles found.
			if (!profiles.contains(getFhirProfile())) {
				throw new IllegalStateException("Main profile not among profiles "+profiles);
			}
		}
	}

	// reference 
	@Override
	public Reference<CuraActivityPayments> getReference() {
		// The reference points at this wrapper instance, not at a copy.
		return new Reference<>(this);
	}
	
	// meta
	@Override public String getFhirName() { return FHIR_NAME; }
	/**
	 * FHIR_ID names this wrapper type, while getFhirName returns the base resource type "Basic"
	 * that carries it.
	 */
	@Override public String getFhirId() { return FHIR_ID; }
	@Override public String getFhirProfile() { return FHIR_PROFILE; }
	
	/**
	 * Builds a new wrapper list on every call, so the returned list is a snapshot: adding to the
	 * resource later does not change a list already returned, and the list itself rejects changes.
	 * Null entries in the underlying list stay null in the same positions.
	 */
	public List<CuraActivityPaymentType> getActivityPaymentTypes() {
		List<CuraActivityPaymentTypeDt> fhirList = fhir._getActivityPaymentTypes();
		List<CuraActivityPaymentType> curaList = new ArrayList<>();
		for (CuraActivityPaymentTypeDt fhirObj: fhirList) {
			// Each call creates new CuraActivityPaymentType objects around the same underlying
			// elements, so two calls return distinct wrappers, and edits made through either
			// wrapper reach the resource.
			curaList.add((fhirObj == null) ? null : new CuraActivityPaymentType(fhirObj));
		}
		return Collections.unmodifiableList(curaList);
	}
	
	/**
	 * Passing null hands null to the resource setter, while an empty list sets an empty list;
	 * these two inputs are kept apart rather than merged.
	 */
	public CuraActivityPayments setActivityPaymentTypes(List<CuraActivityPaymentType> curaList) {
		if (curaList == null) {
			fhir._setActivityPaymentTypes(null);
			return this;
		}
		List<CuraActivityPaymentTypeDt> fhirList = new ArrayList<>();
		for (CuraActivityPaymentType curaObj: curaList) {
			// Null entries are kept as null in the same positions, so the resource list always has
			// the same length and order as the input.
			fhirList.add((curaObj == null) ? null : curaObj.getBaseDt());
		}
		fhir._setActivityPaymentTypes(fhirList);
		return this;
	}
	
	public CuraActivityPayments addActivityPaymentTypes(CuraActivityPaymentType curaObj) {
		// Appends straight to the list held by the resource; this relies on
		// _getActivityPaymentTypes returning that live list rather than a copy.
		fhir._getActivityPaymentTypes().add((curaObj == null) ? null : curaObj.getBaseDt());
		return this;
	}
	
	/**
	 * Creates an empty payment type, attaches it, and returns it so the caller can fill it in;
	 * fields set on the returned object afterwards show up in the resource.
	 */
	public CuraActivityPaymentType addActivityPaymentTypes() {
		CuraActivityPaymentType curaObj = new CuraActivityPaymentType();
		addActivityPaymentTypes(curaObj);
		return curaObj;
	}
	
	public Reference<CuraGrantedProcedureRequest> getGrantedProcedureRequest() {
		// A new Reference is built around the resource's current value on every call.
		return new Reference<>(fhir._getGrantedProcedureRequest());
	}
	
	public CuraActivityPayments setGrantedProcedureRequest(Reference<CuraGrantedProcedureRequest> theValue) {
		// A null reference clears the granted procedure request on the resource.
		fhir._setGrantedProcedureRequest((theValue == null) ? null : theValue.getBaseDt());
		return this;
	}
	
	public CodeableConceptDt getCode() {
		// Returns the resource's own CodeableConceptDt instead of a wrapper, so changes made to it
		// act on the resource directly.
		return fhir._getCode();
	}

	@Override
	public List<String> getFieldValuesForSearchParam(String searchParam) {
		return fhir.getFieldValuesForSearchParam(searchParam);
	}

	// client param
    private static void initClientParamMap() {
        // Keys must match the SP_ string constants exactly, including dotted paths such as
        // "code.coding.system"; a key left out here makes getClientParam return null for that
        // search parameter rather than failing.
        clientParamMap = new HashMap<>();
		clientParamMap.put("_id", RES_ID);
		clientParamMap.put("activityPaymentTypes.paymentPrice", ACTIVITYPAYMENTTYPES_PAYMENTPRICE);
		clientParamMap.put("activityPaymentTypes.paymentAttachment", ACTIVITYPAYMENTTYPES_PAYMENTATTACHMENT);
		clientParamMap.put("activityPaymentTypes.paymentAttachment.contentType", ACTIVITYPAYMENTTYPES_PAYMENTATTACHMENT_CONTENTTYPE);
		clientParamMap.put("activityPaymentTypes.paymentAttachment.language", ACTIVITYPAYMENTTYPES_PAYMENTATTACHMENT_LANGUAGE);
		clientParamMap.put("activityPaymentTypes.paymentAttachment.data", ACTIVITYPAYMENTTYPES_PAYMENTATTACHMENT_DATA);
		clientParamMap.put("activityPaymentTypes.paymentAttachment.url", ACTIVITYPAYMENTTYPES_PAYMENTATTACHMENT_URL);
		clientParamMap.put("activityPaymentTypes.paymentAttachment.size", ACTIVITYPAYMENTTYPES_PAYMENTATTACHMENT_SIZE);
		clientParamMap.put("activityPaymentTypes.paymentAttachment.hash", ACTIVITYPAYMENTTYPES_PAYMENTATTACHMENT_HASH);
		clientParamMap.put("activityPaymentTypes.paymentAttachment.title", ACTIVITYPAYMENTTYPES_PAYMENTATTACHMENT_TITLE);
		clientParamMap.put("activityPaymentTypes.paymentAttachment.creation", ACTIVITYPAYMENTTYPES_PAYMENTATTACHMENT_CREATION);
		clientParamMap.put("activityPaymentTypes.paymentType", ACTIVITYPAYMENTTYPES_PAYMENTTYPE);
		clientParamMap.put("activityPaymentTypes.paymentType.system", ACTIVITYPAYMENTTYPES_PAYMENTTYPE_SYSTEM);
		clientParamMap.put("activityPaymentTypes.paymentType.version", ACTIVITYPAYMENTTYPES_PAYMENTTYPE_VERSION);
		clientParamMap.put("activityPaymentTypes.paymentType.code", ACTIVITYPAYMENTTYPES_PAYMENTTYPE_CODE);
		clientParamMap.put("activityPaymentTypes.paymentType.display", ACTIVITYPAYMENTTYPES_PAYMENTTYPE_DISPLAY);
		clientParamMap.put("activityPaymentTypes.paymentType.userSelected", ACTIVITYPAYMENTTYPES_PAYMENTTYPE_USERSELECTED);
		clientParamMap.put("activityPaymentTypes.paymentUpdatedDate", ACTIVITYPAYMENTTYPES_PAYMENTUPDATEDDATE);
		clientParamMap.put("grantedProcedureRequest", GRANTEDPROCEDUREREQUEST);
		clientParamMap.put("code", CODE);
		clientParamMap.put("code.coding", CODE_CODING);
		clientParamMap.put("code.coding.system", CODE_CODING_SYSTEM);
		clientParamMap.put("code.coding.version", CODE_CODING_VERSION);
		clientParamMap.put("code.coding.code", CODE_CODING_CODE);
		clientParamMap.put("code.coding.display", CODE_CODING_DISPLAY);
		clientParamMap.put("code.coding.userSelected", CODE_CODING_USERSELECTED);
		clientParamMap.put("code.text", CODE_TEXT);
    }

    private static Map<String, IParam> clientParamMap;
	public static synchronized Map<String, IParam> getClientParamMap() {
		// The map is built lazily on first call and never rebuilt; the method is synchronized,
		// so it is built once and seen only when filled.
		if (clientParamMap == null) {
			initClientParamMap();
		}
		// Callers get a read-only view over the shared map, so a put or remove through the
		// returned map throws UnsupportedOperationException instead of changing lookups for every
		// instance.
		return Collections.unmodifiableMap(clientParamMap);
	} 

	@Override
	public IParam getClientParam(String searchParam) {
		// Returns null for any search parameter name not registered in the map, including null
		// itself, since HashMap accepts a null key lookup.
		return getClientParamMap().get(searchParam);
	}
    
}
