/*
 * Wraps a RecordAccessFHIR object as a Basic resource and gives it typed access to a list of
 * attachments, a code and a subject reference exposed as a citizen. Construction follows the same
 * route as the other wrappers: null becomes an empty FHIR object, then the profile tag is added or
 * checked. The attachment accessors handle a list: the getter returns a read-only copy, the setter
 * replaces the list with a copy, and the two add methods append one element at a time. Client
 * parameters for the attachments, code and subject paths are collected into a lazily built static
 * map behind a synchronized accessor.
 */
package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.dstu2.composite.AttachmentDt;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.rest.gclient.DateClientParam;
import ca.uhn.fhir.rest.gclient.IParam;
import ca.uhn.fhir.rest.gclient.StringClientParam;
import ca.uhn.fhir.rest.gclient.TokenClientParam;
import ca.uhn.fhir.rest.gclient.UriClientParam;

import com.privivio.cura.services.api.clientparam.FhirReferenceClientParam;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.RecordAccessFHIR;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * RecordAccess
 */
public class RecordAccess extends FhirWrapper<RecordAccessFHIR> {

	/**FHIR name of the RecordAccess resource: <code>Basic</code>.*/
	public static final String FHIR_NAME = "Basic";
	/**FHIR Id of the RecordAccess resource: <code>RecordAccess</code>.*/
	public static final String FHIR_ID = "RecordAccess";
        /**
         * registerProfile uses this value both to tag resources that have no profile and to reject
         * resources tagged with other profiles.
         */
        public static final String FHIR_PROFILE = "http://curafhir.dk/p/RecordAccess";
	
	/********************
	 * FHIR field names *
	 ********************/

	/**RecordAccess FHIR field name for 'attachments': <code>attachments</code>.*/
	public static final String FIELD_ATTACHMENTS = "attachments";
	/**RecordAccess FHIR field name for 'code': <code>code</code>.*/
	public static final String FIELD_CODE = "code";
	/**RecordAccess FHIR field name for 'subject': <code>subject</code>.*/
	public static final String FIELD_SUBJECT = "subject";

	/************************
	 * FHIR search parameter names *
	 ************************/

	/**RecordAccess FHIR search parameter name for 'attachments': <code>attachments</code>.*/
	@SearchParamDefinition(name="Basic-attachments", path="Basic.attachments")
	public static final String SP_ATTACHMENTS = "attachments";
	/**RecordAccess FHIR search parameter name for 'attachments-contentType': <code>attachments.contentType</code>.*/
	@SearchParamDefinition(name="Basic-attachments-contentType", path="Basic.attachments.contentType")
	public static final String SP_ATTACHMENTS_CONTENTTYPE = "attachments.contentType";
	/**RecordAccess FHIR search parameter name for 'attachments-language': <code>attachments.language</code>.*/
	@SearchParamDefinition(name="Basic-attachments-language", path="Basic.attachments.language")
	public static final String SP_ATTACHMENTS_LANGUAGE = "attachments.language";
	/**RecordAccess FHIR search parameter name for 'attachments-data': <code>attachments.data</code>.*/
	@SearchParamDefinition(name="Basic-attachments-data", path="Basic.attachments.data")
	public static final String SP_ATTACHMENTS_DATA = "attachments.data";
	/**RecordAccess FHIR search parameter name for 'attachments-url': <code>attachments.url</code>.*/
	@SearchParamDefinition(name="Basic-attachments-url", path="Basic.attachments.url")
	public static final String SP_ATTACHMENTS_URL = "attachments.url";
	/**RecordAccess FHIR search parameter name for 'attachments-size': <code>attachments.size</code>.*/
	@SearchParamDefinition(name="Basic-attachments-size", path="Basic.attachments.size")
	public static final String SP_ATTACHMENTS_SIZE = "attachments.size";
	/**RecordAccess FHIR search parameter name for 'attachments-hash': <code>attachments.hash</code>.*/
	@SearchParamDefinition(name="Basic-attachments-hash", path="Basic.attachments.hash")
	public static final String SP_ATTACHMENTS_HASH = "attachments.hash";
	/**RecordAccess FHIR search parameter name for 'attachments-title': <code>attachments.title</code>.*/
	@SearchParamDefinition(name="Basic-attachments-title", path="Basic.attachments.title")
	public static final String SP_ATTACHMENTS_TITLE = "attachments.title";
	/**RecordAccess FHIR search parameter name for 'attachments-creation': <code>attachments.creation</code>.*/
	@SearchParamDefinition(name="Basic-attachments-creation", path="Basic.attachments.creation")
	public static final String SP_ATTACHMENTS_CREATION = "attachments.creation";
	/**RecordAccess FHIR search parameter name for 'code': <code>code</code>.*/
	@SearchParamDefinition(name="Basic-code", path="Basic.code")
	public static final String SP_CODE = "code";
	/**RecordAccess FHIR search parameter name for 'code-coding': <code>code.coding</code>.*/
	@SearchParamDefinition(name="Basic-code-coding", path="Basic.code.coding")
	public static final String SP_CODE_CODING = "code.coding";
	/**RecordAccess FHIR search parameter name for 'code-coding-system': <code>code.coding.system</code>.*/
	@SearchParamDefinition(name="Basic-code-coding-system", path="Basic.code.coding.system")
	public static final String SP_CODE_CODING_SYSTEM = "code.coding.system";
	/**RecordAccess FHIR search parameter name for 'code-coding-version': <code>code.coding.version</code>.*/
	@SearchParamDefinition(name="Basic-code-coding-version", path="Basic.code.coding.version")
	public static final String SP_CODE_CODING_VERSION = "code.coding.version";
	/**RecordAccess FHIR search parameter name for 'code-coding-code': <code>code.coding.code</code>.*/
	@SearchParamDefinition(name="Basic-code-coding-code", path="Basic.code.coding.code")
	public static final String SP_CODE_CODING_CODE = "code.coding.code";
	/**RecordAccess FHIR search parameter name for 'code-coding-display': <code>code.coding.display</code>.*/
	@SearchParamDefinition(name="Basic-code-coding-display", path="Basic.code.coding.display")
	public static final String SP_CODE_CODING_DISPLAY = "code.coding.display";
	/**RecordAccess FHIR search parameter name for 'code-coding-userSelected': <code>code.coding.userSelected</code>.*/
	@SearchParamDefinition(name="Basic-code-coding-userSelected", path="Basic.code.coding.userSelected")
	public static final String SP_CODE_CODING_USERSELECTED = "code.coding.userSelected";
	/**RecordAccess FHIR search parameter name for 'code-text': <code>code.text</code>.*/
	@SearchParamDefinition(name="Basic-code-text", path="Basic.code.text")
	public static final String SP_CODE_TEXT = "code.text";
	/**RecordAccess FHIR search parameter name for 'subject': <code>subject</code>.*/
	@SearchParamDefinition(name="Basic-subject", path="Basic.subject")
	public static final String SP_SUBJECT = "subject";

	/*********************
	 * FHIR client parameter constants *
	 ********************/

	/**RecordAccess FHIR client parameter for 'attachments'.*/
	public static final TokenClientParam ATTACHMENTS = new TokenClientParam(SP_ATTACHMENTS);
	/**RecordAccess FHIR client parameter for 'attachments-contentType'.*/
	public static final StringClientParam ATTACHMENTS_CONTENTTYPE = new StringClientParam(SP_ATTACHMENTS_CONTENTTYPE);
	/**RecordAccess FHIR client parameter for 'attachments-language'.*/
	public static final StringClientParam ATTACHMENTS_LANGUAGE = new StringClientParam(SP_ATTACHMENTS_LANGUAGE);
	/**RecordAccess FHIR client parameter for 'attachments-data'.*/
	public static final TokenClientParam ATTACHMENTS_DATA = new TokenClientParam(SP_ATTACHMENTS_DATA);
	/**RecordAccess FHIR client parameter for 'attachments-url'.*/
	public static final UriClientParam ATTACHMENTS_URL = new UriClientParam(SP_ATTACHMENTS_URL);
	/**RecordAccess FHIR client parameter for 'attachments-size'.*/
	public static final TokenClientParam ATTACHMENTS_SIZE = new TokenClientParam(SP_ATTACHMENTS_SIZE);
	/**RecordAccess FHIR client parameter for 'attachments-hash'.*/
	public static final TokenClientParam ATTACHMENTS_HASH = new TokenClientParam(SP_ATTACHMENTS_HASH);
	/**RecordAccess FHIR client parameter for 'attachments-title'.*/
	public static final StringClientParam ATTACHMENTS_TITLE = new StringClientParam(SP_ATTACHMENTS_TITLE);
	/**RecordAccess FHIR client parameter for 'attachments-creation'.*/
	public static final DateClientParam ATTACHMENTS_CREATION = new DateClientParam(SP_ATTACHMENTS_CREATION);
	/**RecordAccess FHIR client parameter for 'code'.*/
	public static final TokenClientParam CODE = new TokenClientParam(SP_CODE);
	/**RecordAccess FHIR client parameter for 'code-coding'.*/
	public static final TokenClientParam CODE_CODING = new TokenClientParam(SP_CODE_CODING);
	/**RecordAccess FHIR client parameter for 'code-coding-system'.*/
	public static final UriClientParam CODE_CODING_SYSTEM = new UriClientParam(SP_CODE_CODING_SYSTEM);
	/**RecordAccess FHIR client parameter for 'code-coding-version'.*/
	public static final StringClientParam CODE_CODING_VERSION = new StringClientParam(SP_CODE_CODING_VERSION);
	/**RecordAccess FHIR client parameter for 'code-coding-code'.*/
	public static final StringClientParam CODE_CODING_CODE = new StringClientParam(SP_CODE_CODING_CODE);
	/**RecordAccess FHIR client parameter for 'code-coding-display'.*/
	public static final StringClientParam CODE_CODING_DISPLAY = new StringClientParam(SP_CODE_CODING_DISPLAY);
	/**RecordAccess FHIR client parameter for 'code-coding-userSelected'.*/
	public static final TokenClientParam CODE_CODING_USERSELECTED = new TokenClientParam(SP_CODE_CODING_USERSELECTED);
	/**RecordAccess FHIR client parameter for 'code-text'.*/
	public static final StringClientParam CODE_TEXT = new StringClientParam(SP_CODE_TEXT);
	/**RecordAccess FHIR client parameter for 'subject'.*/
	public static final FhirReferenceClientParam SUBJECT = new FhirReferenceClientParam(SP_SUBJECT);

	/*******************************************
	 * Fluent Client search parameter constants *
	 ******************************************/

	/**
	 * Fluent Client search parameter constant for the path 'RecordAccess.subject'.
	 * @see #SUBJECT
	 */
	public static final Include INCLUDE_SUBJECT = new Include("Basic:subject");

	/**
	 * Delegates with null, so the new wrapper starts from an empty RecordAccessFHIR that carries
	 * this class's profile.
	 */
	public RecordAccess() {
		this(null);
	}

	public RecordAccess(RecordAccessFHIR fhir) {
		// Null must be replaced before super runs, because every method here uses the fhir field
		// without checking it.
		super(fhir==null? new RecordAccessFHIR(): fhir);
		// Must follow super, because it reads fhir.getMeta(); a resource with an unexpected
		// profile fails here.
		registerProfile();
	}
	
	/**
	 * If the profile list is empty, FHIR_PROFILE is added. If it already contains FHIR_PROFILE,
	 * nothing changes. Any other non-empty list throws IllegalStateException; for example, a
	 * resource tagged only with the PotentialProblems profile cannot be wrapped here.
	 */
	private void registerProfile(){
		// Turns the profile URI datatypes into strings so contains() can compare them with
		// getFhirProfile().
		final List<String> profiles = fhir.getMeta().getProfile().stream().map(c -> c.getValue()).collect(Collectors.toList());
		if(profiles.isEmpty()) {
			fhir.getMeta().addProfile(getFhirProfile());
		} else if(!profiles.contains(getFhirProfile())) throw new IllegalStateException("Main profile not among profiles "+profiles);
	}

	/* ****************
	 * FHIR Accessors *
	 ******************/

	@Override
	public Reference<RecordAccess> getReference() {
		// Creates a new Reference to this wrapper on each call.
		return new Reference<>(this);
	}

	@Override
	public String getFhirName() {
		// Shared with PotentialProblems; the id and profile are what distinguish this wrapper.
		return FHIR_NAME;
	}

	@Override
	public String getFhirId() {
		return FHIR_ID;
	}

	@Override
        public String getFhirProfile() {
            // This is the value registerProfile checks; changing it changes which stored resources
            // can be wrapped.
            return FHIR_PROFILE;
        }

	/*********************
	 * Custom accesssors *
	 ********************/
	/* ********************************************************************************************************************************************
	 * ATTACHMENTS
	 ***********************************************************************************************************************************************/
	public List<AttachmentDt> getAttachmentses() {
		// Copies the element references into a new list and returns it read-only. Adding to or
		// removing from the result throws, and does not touch the resource. The AttachmentDt
		// objects are the same instances, so changing their fields does change the resource.
		List<AttachmentDt> childList = fhir._getAttachments();
		List<AttachmentDt> newList = new ArrayList<>();
		for(AttachmentDt child: childList)
			newList.add(child);
		return Collections.unmodifiableList(newList);
	}

	public RecordAccess setAttachmentses(List<AttachmentDt> theValue) {
		// Null is passed down to clear the attachments, and the method returns early so the loop
		// below never iterates over null.
		if(theValue == null) {fhir._setAttachments(null); return this;}
		// Copies the caller's list, so that list object is never the one handed to the FHIR
		// object. Adding to it later has no effect on the resource. Null entries are copied as
		// they are.
		List<AttachmentDt> childList = new ArrayList<>();
		for(AttachmentDt child: theValue)
			childList.add(child);
		fhir._setAttachments(childList);
		return this;
	}
	
	public RecordAccess addAttachments(AttachmentDt theChild){
		// Appends to the list returned by _getAttachments instead of calling _setAttachments, so
		// the child reaches the resource only if that list is the resource's own. Neither
		// duplicates nor null are rejected.
		fhir._getAttachments().add(theChild);
		return this;
	}
	
	/**
	 * Creates an empty AttachmentDt, adds it through the other overload and returns the child
	 * rather than this, so the caller fills in the attachment in place.
	 */
	public AttachmentDt addAttachments(){
		AttachmentDt newChild = new AttachmentDt();
		addAttachments(newChild);
		return newChild;
	}
	/* ********************************************************************************************************************************************
	 * CODE
	 ***********************************************************************************************************************************************/
	public CodeableConceptDt getCode() {
		// No setter is declared for code; the CodeableConceptDt is returned exactly as _getCode
		// supplies it.
		return this.fhir._getCode();
	}

	/* ********************************************************************************************************************************************
	 * SUBJECT
	 ***********************************************************************************************************************************************/
	public Reference<CuraCitizen> getCitizen() {
		// The subject element is exposed as a citizen reference; a new Reference wraps the raw
		// element on every call.
		return new Reference<>(this.fhir._getSubject());
	}

	public RecordAccess setCitizen(Reference<CuraCitizen> theValue) {
		// Stores only the datatype obtained from getBaseDt; null clears the subject.
		this.fhir._setSubject(theValue==null?null:theValue.getBaseDt());
		return this;
	}

	/**
	 * Get the value of the field in this instance corresponding to the search param.
	 * @param searchParam the search parameter corresponding to the field
	 * @return the entry value
	 * @see FhirWrapper#getFieldValuesForSearchParam(String)
	 */
	@Override
	public List<String> getFieldValuesForSearchParam(final String searchParam){
		// Resolution of search parameters is left entirely to the wrapped FHIR object.
		return fhir.getFieldValuesForSearchParam(searchParam);
	}
	
	/*********************************
	 * Client param map
	 ******************************/
	
	private static Map<String, IParam> clientParamMap;
	
	/**
	 * Fills the static map that belongs to this class only; PotentialProblems keeps its own
	 * separate map. It is called only from the synchronized getClientParamMap, the first time that
	 * method sees null.
	 */
	private static void initClientParamMap(){
		clientParamMap = new HashMap<>();
		// RES_ID comes from FhirWrapper and lets the resource id be looked up just like a field.
		clientParamMap.put("_id", RES_ID);
		clientParamMap.put(FIELD_ATTACHMENTS, ATTACHMENTS);
		// Each literal key must equal the matching SP_ATTACHMENTS_* value, or getClientParam
		// returns null for that path.
		clientParamMap.put("attachments.contentType", ATTACHMENTS_CONTENTTYPE);
		clientParamMap.put("attachments.language", ATTACHMENTS_LANGUAGE);
		clientParamMap.put("attachments.data", ATTACHMENTS_DATA);
		clientParamMap.put("attachments.url", ATTACHMENTS_URL);
		clientParamMap.put("attachments.size", ATTACHMENTS_SIZE);
		clientParamMap.put("attachments.hash", ATTACHMENTS_HASH);
		clientParamMap.put("attachments.title", ATTACHMENTS_TITLE);
		clientParamMap.put("attachments.creation", ATTACHMENTS_CREATION);
		clientParamMap.put(FIELD_CODE, CODE);
		// These literal keys must likewise stay equal to the SP_CODE_* values.
		clientParamMap.put("code.coding", CODE_CODING);
		clientParamMap.put("code.coding.system", CODE_CODING_SYSTEM);
		clientParamMap.put("code.coding.version", CODE_CODING_VERSION);
		clientParamMap.put("code.coding.code", CODE_CODING_CODE);
		clientParamMap.put("code.coding.display", CODE_CODING_DISPLAY);
		clientParamMap.put("code.coding.userSelected", CODE_CODING_USERSELECTED);
		clientParamMap.put("code.text", CODE_TEXT);
		clientParamMap.put(FIELD_SUBJECT, SUBJECT);
	}
	
	/**
	 * Builds the map once, under the class lock, then hands out a new unmodifiable view on each
	 * call so the shared map cannot be changed.
	 */
	public static synchronized Map<String, IParam> getClientParamMap(){
		if(clientParamMap == null) initClientParamMap();
		return Collections.unmodifiableMap(clientParamMap);
	}
	
	@Override
	public IParam getClientParam(final String searchParam){
		// Returns null for any key not in the map. For example, "attachments.title" gives
		// ATTACHMENTS_TITLE, while "Basic-attachments-title" gives null.
		return getClientParamMap().get(searchParam);
	}
}
