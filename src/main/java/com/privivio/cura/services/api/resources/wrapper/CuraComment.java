/*
 * Wraps a Basic resource profiled as CuraComment behind typed accessors and supplies the client
 * search parameters used to query it. A constructor takes an existing resource or makes an empty
 * one, then registerProfile either tags it with the main profile or rejects it when other profiles
 * are present without it. Getters and setters translate between plain Java values or Reference
 * objects and the resource's internal elements, and setters return this so calls can be chained.
 * The static search-parameter constants feed a lazily built name-to-parameter map that
 * getClientParam consults.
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
import com.privivio.cura.services.api.resources.fhir.CuraCommentFHIR;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/*
 * Wrapper class for the CuraComment profile
 */

public class CuraComment extends FhirWrapper<CuraCommentFHIR> {

	/**
	 * Element names of the profile; each shares its string with the matching SP_ constant below,
	 * e.g. FIELD_CONTEXT and SP_CONTEXT are both "context".
	 */
	public static final String FIELD_CONTEXT = "context";
	public static final String FIELD_COMMENT = "comment";
	public static final String FIELD_CODE = "code";
	public static final String FIELD_SUBJECT = "subject";

	/**
	 * Each annotation records the search name and the Basic element path it queries; the
	 * constant's value is the parameter name used in requests, e.g. "code.coding.system" for the
	 * nested coding system.
	 */
	@SearchParamDefinition(name = "Basic-context", path = "Basic.context")
	public static final String SP_CONTEXT = "context";

	@SearchParamDefinition(name = "Basic-comment", path = "Basic.comment")
	public static final String SP_COMMENT = "comment";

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

	@SearchParamDefinition(name = "Basic-subject", path = "Basic.subject")
	public static final String SP_SUBJECT = "subject";

	public static final String FHIR_NAME = "Basic";
	public static final String FHIR_ID = "CuraComment";
	public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraComment";

	/**
	 * Typed client parameters, one per SP_ name, used when building searches; the parameter kind
	 * decides how a value is matched, e.g. CODE_CODING_SYSTEM takes a URI while CODE_TEXT takes a
	 * string.
	 */
	public static final FhirReferenceClientParam CONTEXT = new FhirReferenceClientParam(SP_CONTEXT);
	public static final StringClientParam COMMENT = new StringClientParam(SP_COMMENT);
	public static final TokenClientParam CODE = new TokenClientParam(SP_CODE);
	public static final TokenClientParam CODE_CODING = new TokenClientParam(SP_CODE_CODING);
	public static final UriClientParam CODE_CODING_SYSTEM = new UriClientParam(SP_CODE_CODING_SYSTEM);
	public static final StringClientParam CODE_CODING_VERSION = new StringClientParam(SP_CODE_CODING_VERSION);
	public static final StringClientParam CODE_CODING_CODE = new StringClientParam(SP_CODE_CODING_CODE);
	public static final StringClientParam CODE_CODING_DISPLAY = new StringClientParam(SP_CODE_CODING_DISPLAY);
	public static final TokenClientParam CODE_CODING_USERSELECTED = new TokenClientParam(SP_CODE_CODING_USERSELECTED);
	public static final StringClientParam CODE_TEXT = new StringClientParam(SP_CODE_TEXT);
	public static final FhirReferenceClientParam SUBJECT = new FhirReferenceClientParam(SP_SUBJECT);
	/**
	 * Include directives built as resource name, colon, parameter, giving "Basic:context" and
	 * "Basic:subject", so the referenced resources can be returned alongside search results.
	 */
	public static final Include INCLUDE_CONTEXT = new Include(FHIR_NAME + ":" + SP_CONTEXT);
	public static final Include INCLUDE_SUBJECT = new Include(FHIR_NAME + ":" + SP_SUBJECT);

	/**
	 * Built lazily on first use and never rebuilt; access is synchronized, so the map is built
	 * once and seen only when filled.
	 */
	private static Map<String, IParam> clientParamMap;

	public CuraComment() {
		// Passing null makes the other constructor create an empty resource, which then receives
		// the main profile.
		this(null);
	}

	public CuraComment(CuraCommentFHIR fhir) {
		// The null check has to sit inside the super call because nothing may run before it;
		// registerProfile then works on the resource the superclass stored.
		super(fhir != null ? fhir : new CuraCommentFHIR());
		registerProfile();
	}

	/**
	 * Outcomes by case: no profiles gives [main]; [other, main] is left as is; [other] alone
	 * throws, so a resource carrying only a different profile cannot be wrapped.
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
	public Reference<CuraComment> getReference() {
		return new Reference<CuraComment>(this);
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

	public Reference<CuraRequestOrder> getContext() {
		// Wraps the context element in a new Reference typed to CuraRequestOrder on each call.
		return new Reference<CuraRequestOrder>(fhir._getContext());
	}

	public CuraComment setContext(Reference<CuraRequestOrder> theValue) {
		// Null clears the context; otherwise the reference's underlying element is stored.
		fhir._setContext(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	public String getComment() {
		// Unwraps the string element to its plain text value.
		return fhir._getComment().getValue();
	}

	public CuraComment setComment(String theValue) {
		// Null clears the comment rather than storing a string element.
		fhir._setComment(theValue == null ? null : new StringDt(theValue));
		return this;
	}

	/**
	 * Returns the code element as the resource holds it, without unwrapping; this class offers no
	 * setter for code.
	 */
	public CodeableConceptDt getCode() {
		return fhir._getCode();
	}

	/**
	 * The citizen is read from the subject element, the same element SP_SUBJECT searches.
	 */
	public Reference<CuraCitizen> getCitizen() {
		return new Reference<CuraCitizen>(fhir._getSubject());
	}

	public CuraComment setCitizen(Reference<CuraCitizen> theValue) {
		// Null clears the subject; otherwise the reference's underlying element is stored.
		fhir._setSubject(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	@Override
	public List<String> getFieldValuesForSearchParam(String searchParam) {
		// Value lookup for a search name is handed to the resource itself.
		return fhir.getFieldValuesForSearchParam(searchParam);
	}

	/**
	 * "_id" maps to the shared resource-id parameter from FhirWrapper; every other key is an SP_
	 * name mapped to its typed parameter, twelve entries in all.
	 */
	private static void initClientParamMap() {
		clientParamMap = new HashMap<String, IParam>();
		clientParamMap.put("_id", FhirWrapper.RES_ID);
		clientParamMap.put(SP_CONTEXT, CONTEXT);
		clientParamMap.put(SP_COMMENT, COMMENT);
		clientParamMap.put(SP_CODE, CODE);
		clientParamMap.put(SP_CODE_CODING, CODE_CODING);
		clientParamMap.put(SP_CODE_CODING_SYSTEM, CODE_CODING_SYSTEM);
		clientParamMap.put(SP_CODE_CODING_VERSION, CODE_CODING_VERSION);
		clientParamMap.put(SP_CODE_CODING_CODE, CODE_CODING_CODE);
		clientParamMap.put(SP_CODE_CODING_DISPLAY, CODE_CODING_DISPLAY);
		clientParamMap.put(SP_CODE_CODING_USERSELECTED, CODE_CODING_USERSELECTED);
		clientParamMap.put(SP_CODE_TEXT, CODE_TEXT);
		clientParamMap.put(SP_SUBJECT, SUBJECT);
	}

	public static synchronized Map<String, IParam> getClientParamMap() {
		if (clientParamMap == null) {
			initClientParamMap();
		}
		// Each call returns a read-only view, so callers cannot alter the shared map.
		return Collections.unmodifiableMap(clientParamMap);
	}

	@Override
	public IParam getClientParam(String searchParam) {
		// Names not in the map return null, e.g. "context.x" yields null rather than an error.
		return getClientParamMap().get(searchParam);
	}
}
