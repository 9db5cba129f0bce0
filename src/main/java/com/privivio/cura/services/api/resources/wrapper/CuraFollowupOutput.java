/*
 * Wraps a Basic-based FHIR object for the CuraFollowupOutput profile, with typed access to
 * performed date, result coding, reason, topic, code and the citizen held in subject. Construction
 * adopts the given FHIR object or creates an empty one, then checks or stamps the profile URL in
 * its meta. Getters unwrap FHIR primitives to Java values or wrap composite elements, and setters
 * do the reverse, pass a null argument through as null and return this for chaining. Search
 * support rests on SP_ strings mapped to HAPI client parameters in a static map filled on first
 * request, plus Include constants for the two reference fields.
 */
package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.primitive.DateDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.rest.gclient.DateClientParam;
import ca.uhn.fhir.rest.gclient.IParam;
import ca.uhn.fhir.rest.gclient.StringClientParam;
import ca.uhn.fhir.rest.gclient.TokenClientParam;
import ca.uhn.fhir.rest.gclient.UriClientParam;

import com.privivio.cura.services.api.clientparam.FhirReferenceClientParam;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.CuraFollowupOutputFHIR;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.hl7.fhir.instance.model.api.IPrimitiveType;

public class CuraFollowupOutput extends FhirWrapper<CuraFollowupOutputFHIR>{

	/**
	 * Field names of the six exposed elements; FIELD_SUBJECT is the element behind getCitizen and
	 * setCitizen.
	 */
	public static final String FIELD_PERFORMEDDATE = "performedDate";
	public static final String FIELD_RESULT = "result";
	public static final String FIELD_REASON = "reason";
	public static final String FIELD_TOPIC = "topic";
	public static final String FIELD_CODE = "code";
	public static final String FIELD_SUBJECT = "subject";

	/**
	 * The profile constrains the generic Basic resource; FHIR_PROFILE is the URL registerProfile
	 * requires in meta.profile.
	 */
	public static final String FHIR_NAME = "Basic";
	public static final String FHIR_ID = "CuraFollowupOutput";
	public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraFollowupOutput";

	/**
	 * SP_ strings are the clientParamMap keys and name dotted paths into Basic, so SP_RESULT_CODE
	 * is "result.code" and searches Basic.result.code.
	 */
	@SearchParamDefinition(name="Basic-performedDate", path="Basic.performedDate")
	public static final String SP_PERFORMEDDATE = "performedDate";
	@SearchParamDefinition(name="Basic-result-userSelected", path="Basic.result.userSelected")
	public static final String SP_RESULT_USERSELECTED = "result.userSelected";
	@SearchParamDefinition(name="Basic-result-code", path="Basic.result.code")
	public static final String SP_RESULT_CODE = "result.code";
	@SearchParamDefinition(name="Basic-result-system", path="Basic.result.system")
	public static final String SP_RESULT_SYSTEM = "result.system";
	@SearchParamDefinition(name="Basic-result-version", path="Basic.result.version")
	public static final String SP_RESULT_VERSION = "result.version";
	@SearchParamDefinition(name="Basic-result-display", path="Basic.result.display")
	public static final String SP_RESULT_DISPLAY = "result.display";
	@SearchParamDefinition(name="Basic-result", path="Basic.result")
	public static final String SP_RESULT = "result";
	@SearchParamDefinition(name="Basic-reason", path="Basic.reason")
	public static final String SP_REASON = "reason";
	@SearchParamDefinition(name="Basic-topic", path="Basic.topic")
	public static final String SP_TOPIC = "topic";
	@SearchParamDefinition(name="Basic-code-coding-system", path="Basic.code.coding.system")
	public static final String SP_CODE_CODING_SYSTEM = "code.coding.system";
	@SearchParamDefinition(name="Basic-code-coding-display", path="Basic.code.coding.display")
	public static final String SP_CODE_CODING_DISPLAY = "code.coding.display";
	@SearchParamDefinition(name="Basic-code-coding-code", path="Basic.code.coding.code")
	public static final String SP_CODE_CODING_CODE = "code.coding.code";
	@SearchParamDefinition(name="Basic-code-text", path="Basic.code.text")
	public static final String SP_CODE_TEXT = "code.text";
	@SearchParamDefinition(name="Basic-code-coding", path="Basic.code.coding")
	public static final String SP_CODE_CODING = "code.coding";
	@SearchParamDefinition(name="Basic-code-coding-userSelected", path="Basic.code.coding.userSelected")
	public static final String SP_CODE_CODING_USERSELECTED = "code.coding.userSelected";
	@SearchParamDefinition(name="Basic-code", path="Basic.code")
	public static final String SP_CODE = "code";
	@SearchParamDefinition(name="Basic-code-coding-version", path="Basic.code.coding.version")
	public static final String SP_CODE_CODING_VERSION = "code.coding.version";
	@SearchParamDefinition(name="Basic-subject", path="Basic.subject")
	public static final String SP_SUBJECT = "subject";

	/**
	 * Each client parameter type follows its element. performedDate is a date search, whole
	 * codings and userSelected flags are tokens and systems are URIs. The remaining coding parts
	 * and reason are strings, and topic and subject use the project's reference parameter.
	 */
	public static final DateClientParam PERFORMEDDATE = new DateClientParam(SP_PERFORMEDDATE);
	public static final TokenClientParam RESULT = new TokenClientParam(SP_RESULT);
	public static final UriClientParam RESULT_SYSTEM = new UriClientParam(SP_RESULT_SYSTEM);
	public static final StringClientParam RESULT_VERSION = new StringClientParam(SP_RESULT_VERSION);
	public static final StringClientParam RESULT_CODE = new StringClientParam(SP_RESULT_CODE);
	public static final StringClientParam RESULT_DISPLAY = new StringClientParam(SP_RESULT_DISPLAY);
	public static final TokenClientParam RESULT_USERSELECTED = new TokenClientParam(SP_RESULT_USERSELECTED);
	public static final StringClientParam REASON = new StringClientParam(SP_REASON);
	public static final FhirReferenceClientParam TOPIC = new FhirReferenceClientParam(SP_TOPIC);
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
	 * Include specs in resource:searchParam form, used to ask a search to also return the
	 * resources that topic or subject point to.
	 */
	public static final Include INCLUDE_TOPIC = new Include("Basic:topic");
	public static final Include INCLUDE_SUBJECT = new Include("Basic:subject");

	public CuraFollowupOutput() {
		this(null);
	}
	
	public CuraFollowupOutput(CuraFollowupOutputFHIR fhirBase) {
		// A null argument yields a new empty FHIR object. registerProfile then checks the chosen
		// object, so passing one tagged only with other profiles fails here.
		super(fhirBase == null ? new CuraFollowupOutputFHIR() : fhirBase);
		registerProfile();
	}
	
	/**
	 * Same rule as in CuraExternalAppointmentPractitioner. An empty meta.profile gets FHIR_PROFILE
	 * added and a list containing it is left as is, while a list without it, such as [X], throws
	 * IllegalStateException listing [X].
	 */
	private void registerProfile() {
		List<String> profiles = fhir.getMeta().getProfile().stream().map(IPrimitiveType::getValue).collect(Collectors.toList());
		if (profiles.isEmpty()) {
			fhir.getMeta().addProfile(getFhirProfile());
		} else {
			if (!profiles.contains(getFhirProfile())) {
				throw new IllegalStateException("Main profile not among profiles " + profiles);
			}
		}
	}
	
	@Override
	public Reference<CuraFollowupOutput> getReference() {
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

	public Date getPerformedDate() {
		// Unwraps the stored DateDt to its java.util.Date value.
		return fhir._getPerformedDate().getValue();
	}
	
	public CuraFollowupOutput setPerformedDate(Date theValue) {
		// Wraps the Date in a DateDt, the FHIR date type; a null argument is passed on as null
		// instead of being wrapped.
		fhir._setPerformedDate( theValue == null ? null : new DateDt(theValue) );
		return this;
	}
	
	public Coding getResult() {
		// Each call wraps the current result element in a new Coding.
		return new Coding(fhir._getResult());
	}
	
	public CuraFollowupOutput setResult(Coding theValue) {
		fhir._setResult(theValue == null ? null : theValue.getBaseDt() );
		return this;
	}
	
	public String getReason() {
		// Unwraps the StringDt so callers see a plain String.
		return fhir._getReason().getValue();
	}
	
	public CuraFollowupOutput setReason(String theValue) {
		fhir._setReason( theValue == null ? null : new StringDt(theValue) );
		return this;
	}
	
	/**
	 * Returns an untyped Reference because topic can point at several resource types, as the
	 * setTopicAs variants show.
	 */
	public com.privivio.cura.services.api.resources.wrapper.common.Reference getTopic() {
		return new com.privivio.cura.services.api.resources.wrapper.common.Reference(fhir._getTopic());
	}
	
	/**
	 * The setTopicAs methods differ only in the Reference type they accept, which fixes the target
	 * type at compile time. All of them write the same topic field, so the last call wins.
	 */
	public CuraFollowupOutput setTopicAsHealthGoal(com.privivio.cura.services.api.resources.wrapper.common.Reference<CuraHealthGoal> theValue) {
		fhir._setTopic(theValue == null ? null : theValue.getBaseDt() );
		return this;
	}

	public CuraFollowupOutput setTopicAsFunctioningGoal(com.privivio.cura.services.api.resources.wrapper.common.Reference<CuraFunctioningGoal> theValue) {
		fhir._setTopic(theValue == null ? null : theValue.getBaseDt() );
		return this;
	}

	public CuraFollowupOutput setTopicAsGrantedProcedureRequest(com.privivio.cura.services.api.resources.wrapper.common.Reference<CuraGrantedProcedureRequest> theValue) {
		fhir._setTopic(theValue == null ? null : theValue.getBaseDt() );
		return this;
	}

	public CuraFollowupOutput setTopicAsCarePlan(com.privivio.cura.services.api.resources.wrapper.common.Reference<CuraCarePlan> theValue) {
		fhir._setTopic(theValue == null ? null : theValue.getBaseDt() );
		return this;
	}

	public CuraFollowupOutput setTopicAsHealthConditionGroup(com.privivio.cura.services.api.resources.wrapper.common.Reference<CuraHealthConditionGroup> theValue) {
		fhir._setTopic(theValue == null ? null : theValue.getBaseDt() );
		return this;
	}

	public CuraFollowupOutput setTopicAsFunctioningConditionGroup(com.privivio.cura.services.api.resources.wrapper.common.Reference<CuraFunctioningConditionGroup> theValue) {
		fhir._setTopic(theValue == null ? null : theValue.getBaseDt() );
		return this;
	}

	/**
	 * Untyped setter that accepts any Reference, with no compile-time check of the target type.
	 */
	public CuraFollowupOutput setTopic(com.privivio.cura.services.api.resources.wrapper.common.Reference theValue) {
		fhir._setTopic(theValue == null ? null : theValue.getBaseDt() );
		return this;
	}
	
	/**
	 * Returns the CodeableConceptDt as is, without a wrapper.
	 */
	public CodeableConceptDt getCode() {
		return fhir._getCode();
	}

	/**
	 * The citizen is stored in the Basic subject element, so the subject search parameter and
	 * INCLUDE_SUBJECT apply to it.
	 */
	public Reference<CuraCitizen> getCitizen() {
		return new Reference<>(fhir._getSubject());
	}
	
	public CuraFollowupOutput setCitizen(Reference<CuraCitizen> theValue) {
		fhir._setSubject(theValue == null ? null : theValue.getBaseDt() );
		return this;
	}

	@Override
	public List<String> getFieldValuesForSearchParam(String searchParamName) {
		// Delegates the lookup of values for the named search parameter to the wrapped FHIR
		// object.
		return fhir.getFieldValuesForSearchParam(searchParamName);
	}

	/**
	 * Lazily built and shared across instances; getClientParamMap is synchronized, so the map
	 * is built once and seen only when filled.
	 */
	private static Map<String, IParam> clientParamMap;


	/**
	 * Keys are every SP_ string of this class plus _id for the inherited RES_ID, and this runs
	 * only from getClientParamMap under the class lock. A repeated key string would silently
	 * replace the earlier entry.
	 */
	private static void initClientParamMap() {
		clientParamMap =  new HashMap<>();
		clientParamMap.put("_id", RES_ID);
		clientParamMap.put(SP_PERFORMEDDATE, CuraFollowupOutput.PERFORMEDDATE);
		clientParamMap.put(SP_RESULT, CuraFollowupOutput.RESULT);
		clientParamMap.put(SP_RESULT_SYSTEM, CuraFollowupOutput.RESULT_SYSTEM);
		clientParamMap.put(SP_RESULT_VERSION, CuraFollowupOutput.RESULT_VERSION);
		clientParamMap.put(SP_RESULT_CODE, CuraFollowupOutput.RESULT_CODE);
		clientParamMap.put(SP_RESULT_DISPLAY, CuraFollowupOutput.RESULT_DISPLAY);
		clientParamMap.put(SP_RESULT_USERSELECTED, CuraFollowupOutput.RESULT_USERSELECTED);
		clientParamMap.put(SP_REASON, CuraFollowupOutput.REASON);
		clientParamMap.put(SP_TOPIC, CuraFollowupOutput.TOPIC);
		clientParamMap.put(SP_CODE, CuraFollowupOutput.CODE);
		clientParamMap.put(SP_CODE_CODING, CuraFollowupOutput.CODE_CODING);
		clientParamMap.put(SP_CODE_CODING_SYSTEM, CuraFollowupOutput.CODE_CODING_SYSTEM);
		clientParamMap.put(SP_CODE_CODING_VERSION, CuraFollowupOutput.CODE_CODING_VERSION);
		clientParamMap.put(SP_CODE_CODING_CODE, CuraFollowupOutput.CODE_CODING_CODE);
		clientParamMap.put(SP_CODE_CODING_DISPLAY, CuraFollowupOutput.CODE_CODING_DISPLAY);
		clientParamMap.put(SP_CODE_CODING_USERSELECTED, CuraFollowupOutput.CODE_CODING_USERSELECTED);
		clientParamMap.put(SP_CODE_TEXT, CuraFollowupOutput.CODE_TEXT);
		clientParamMap.put(SP_SUBJECT, CuraFollowupOutput.SUBJECT);
	}

	/**
	 * Holding the class lock across the null check and the fill lets concurrent first callers
	 * build the map only once. Each call returns a new read-only view.
	 */
	public static synchronized Map<String, IParam> getClientParamMap() {
		if (clientParamMap == null) {
			initClientParamMap();
		}
		return Collections.unmodifiableMap(clientParamMap);
	}


	@Override
	public IParam getClientParam(String compositeParam) {
		// Exact key lookup: "result.code" yields RESULT_CODE, while a name that was never
		// registered, such as the annotation name "Basic-result-code", yields null.
		return getClientParamMap().get(compositeParam);
	}

}
