/*
 * Wraps a FHIR Basic resource (RiskBehaviourAssessmentFHIR) in typed accessors that convert
 * between plain Java values, value-set enums and wrapper objects on one side and FHIR datatypes on
 * the other. Each constructor guarantees a non-null wrapped object and stamps or checks the
 * RiskBehaviourAssessment profile in its meta before any accessor is used. Setters hand their
 * converted value straight to the wrapped object's underscore setters and return this for
 * chaining. Static SP_ and client-param constants describe every searchable path, and a lazily
 * built, class-wide map links each search parameter name to its client parameter for
 * getClientParam.
 */
package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.primitive.BooleanDt;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.rest.gclient.DateClientParam;
import ca.uhn.fhir.rest.gclient.IParam;
import ca.uhn.fhir.rest.gclient.StringClientParam;
import ca.uhn.fhir.rest.gclient.TokenClientParam;
import ca.uhn.fhir.rest.gclient.UriClientParam;

import com.privivio.cura.services.api.clientparam.FhirReferenceClientParam;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.RiskBehaviourAssessmentFHIR;
import com.privivio.cura.services.api.resources.fhir.common.RiskBehaviourManualSituationAssessmentDt;
import com.privivio.cura.services.api.resources.fhir.common.RiskBehaviourMethodSituationAssessmentDt;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.resources.wrapper.common.RiskBehaviourManualSituationAssessment;
import com.privivio.cura.services.api.resources.wrapper.common.RiskBehaviourMethodSituationAssessment;
import com.privivio.cura.services.api.valuesets.RiskBehaviourColorValueSet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Holds no state of its own besides the inherited fhir object, so every getter reads the wrapped
 * resource and every setter writes into it.
 */
public class RiskBehaviourAssessment extends FhirWrapper<RiskBehaviourAssessmentFHIR> {

	public static final String FHIR_ID = "RiskBehaviourAssessment";
	public static final String FHIR_NAME = "Basic";
	/**
	 * Null until the first getClientParamMap call; it is shared by all instances and is only
	 * created inside that synchronized method.
	 */
	private static Map<String, IParam> clientParamMap;

	public RiskBehaviourAssessment() {
		// Passing null makes the other constructor create a fresh, empty FHIR object, so a new
		// assessment always starts with no profiles and gets the default one.
		this(null);
	}
	public RiskBehaviourAssessment(RiskBehaviourAssessmentFHIR riskBehaviourAssessmentFHIR) {
		// A null argument is replaced before reaching the superclass, so the wrapped object handed
		// to it is never null and the accessors below need no null check on fhir.
		super(riskBehaviourAssessmentFHIR == null ? new RiskBehaviourAssessmentFHIR() : riskBehaviourAssessmentFHIR);
		// Must run after super so the wrapped object is available; for a loaded resource it may
		// throw, which aborts construction.
		registerProfile();
	}

	/**
	 * Enforces that the wrapped resource carries FHIR_PROFILE: it is added when no profile is
	 * present and required when others are.
	 */
	private void registerProfile() {
		// Compares plain strings, so a profile entry matches only if its URL equals FHIR_PROFILE
		// exactly.
		List<String> profileList = fhir.getMeta().getProfile().stream().map(e -> e.getValue()).collect(Collectors.toList());
		// Example: a new empty object has profiles [] and gets FHIR_PROFILE added; one with
		// [FHIR_PROFILE, X] passes unchanged; one with only [X] reaches the throw below.
		if (profileList.isEmpty()) {
			fhir.getMeta().addProfile(getFhirProfile());
		} else if (!profileList.contains(getFhirProfile())) {
			// Fails fast when the wrapped resource is tagged with other profiles only, which would
			// indicate a different kind of Basic resource; the message lists the profiles found.
			throw new IllegalStateException("Main profile not among profiles " + profileList);
		}

	}

	/**
	 * The URL added to meta by registerProfile and returned by getFhirProfile.
	 */
	public static final String FHIR_PROFILE = "http://curafhir.dk/p/RiskBehaviourAssessment";

	@Override
	public Reference<RiskBehaviourAssessment> getReference() {
		// The reference is built from this wrapper, so it points at the same underlying resource.
		return new Reference<RiskBehaviourAssessment>(this);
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
	 * The date the gereral behaviour was assessed.
	 */
	@SearchParamDefinition(name = "Basic-assessmentDate", path = "Basic.assessmentDate")
	public static final String SP_ASSESSMENTDATE = "assessmentDate";
	/**
	 * Same string as the search parameter name; the FIELD_ constants name the element, while the
	 * SP_ constants name what is searched.
	 */
	public static final String FIELD_ASSESSMENTDATE = "assessmentDate";
    /**
     * @see SP_ASSESSMENTDATE
     * @see FIELD_ASSESSMENTDATE
     */
	public static final DateClientParam ASSESSMENTDATE = new DateClientParam(SP_ASSESSMENTDATE);
    /**
     * @see SP_ASSESSMENTDATE
     * @see FIELD_ASSESSMENTDATE
     */
	public Date getAssessmentDate() { 
		// Unwraps the DateTimeDt held by the FHIR object into a java.util.Date.
		return fhir._getAssessmentDate().getValue();
	}
	public RiskBehaviourAssessment setAssessmentDate(Date theValue) { 
		// Null is passed through unwrapped rather than as an empty DateTimeDt; any other date is
		// wrapped in a new DateTimeDt.
		fhir._setAssessmentDate(theValue == null ? null : new DateTimeDt(theValue));
		return this;
	}

	/**
	 * Risk profile for the given behaviour
	 */
	@SearchParamDefinition(name = "Basic-riskBehaviourProfile", path = "Basic.riskBehaviourProfile")
	public static final String SP_RISKBEHAVIOURPROFILE = "riskBehaviourProfile";
	public static final String FIELD_RISKBEHAVIOURPROFILE = "riskBehaviourProfile";
    /**
     * @see SP_RISKBEHAVIOURPROFILE
     * @see FIELD_RISKBEHAVIOURPROFILE
     */
	public static final FhirReferenceClientParam RISKBEHAVIOURPROFILE = new FhirReferenceClientParam(SP_RISKBEHAVIOURPROFILE);
	/**
	 * Include for Basic:riskBehaviourProfile, used by searches that should also return the
	 * referenced profile resource.
	 */
	public static final Include INCLUDE_RISKBEHAVIOURPROFILE = new Include("Basic:riskBehaviourProfile");
	/**
	 * A new Reference wrapper is created on every call around the FHIR reference datatype, even
	 * when that reference is unset.
	 */
	public Reference<RiskBehaviourProfile> getRiskBehaviourProfile() { 
		return new Reference<RiskBehaviourProfile>(fhir._getRiskBehaviourProfile());
	}
	public RiskBehaviourAssessment setRiskBehaviourProfile(Reference<RiskBehaviourProfile> theValue) { 
		// getBaseDt extracts the FHIR reference datatype from the wrapper; a null wrapper passes
		// null to the FHIR setter.
		fhir._setRiskBehaviourProfile(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	/**
	 * Color for assessment of the risk behaviour
	 */
	@SearchParamDefinition(name = "Basic-generalBehaviourAssessment", path = "Basic.generalBehaviourAssessment")
	public static final String SP_GENERALBEHAVIOURASSESSMENT = "generalBehaviourAssessment";
	public static final String FIELD_GENERALBEHAVIOURASSESSMENT = "generalBehaviourAssessment";
    /**
     * @see SP_GENERALBEHAVIOURASSESSMENT
     * @see FIELD_GENERALBEHAVIOURASSESSMENT
     */
	public static final StringClientParam GENERALBEHAVIOURASSESSMENT = new StringClientParam(SP_GENERALBEHAVIOURASSESSMENT);
    /**
     * @see SP_GENERALBEHAVIOURASSESSMENT
     * @see FIELD_GENERALBEHAVIOURASSESSMENT
     */
	public  static final String VS_GENERALBEHAVIOURASSESSMENT = "http://curafhir.dk/vs/riskBehaviourColor-valueSet";
    /**
     * @see SP_GENERALBEHAVIOURASSESSMENT
     * @see FIELD_GENERALBEHAVIOURASSESSMENT
     * @see VS_GENERALBEHAVIOURASSESSMENT
     */
	public RiskBehaviourColorValueSet getGeneralBehaviourAssessment() { 
		// Bound[Code][Enum]
		if(fhir._getGeneralBehaviourAssessment().isEmpty()) {
			// Returning null for an empty code avoids asking the binder to map a code that is not
			// there, so callers must handle null.
			return null;
		} else {
			// The binder on the BoundCodeDt turns the stored code string back into a
			// RiskBehaviourColorValueSet constant.
			return fhir._getGeneralBehaviourAssessment().getValueAsEnum();
		}
	}

    /**
     * The stored value is bound to the riskBehaviourColor value set through
     * RiskBehaviourColorValueSet.VALUESET_BINDER, so only enum constants of that set can be
     * written here.
     */
    public RiskBehaviourAssessment setGeneralBehaviourAssessment(RiskBehaviourColorValueSet theValue) { 
		// Bound[Code][Enum]
		fhir._setGeneralBehaviourAssessment( theValue == null ? null : new BoundCodeDt<RiskBehaviourColorValueSet>(RiskBehaviourColorValueSet.VALUESET_BINDER, theValue));
		// Returned for chaining, like every setter in this class.
		return this;
	}

	/**
	 * If true this is the guiding treatement process
	 */
	@SearchParamDefinition(name = "Basic-generalBehaviourAssessmentPrimary", path = "Basic.generalBehaviourAssessmentPrimary")
	public static final String SP_GENERALBEHAVIOURASSESSMENTPRIMARY = "generalBehaviourAssessmentPrimary";
	/**
	 * This boolean element is searched as a token, which is why the matching client param is a
	 * TokenClientParam.
	 */
	public static final String FIELD_GENERALBEHAVIOURASSESSMENTPRIMARY = "generalBehaviourAssessmentPrimary";
    /**
     * @see SP_GENERALBEHAVIOURASSESSMENTPRIMARY
     * @see FIELD_GENERALBEHAVIOURASSESSMENTPRIMARY
     */
	public static final TokenClientParam GENERALBEHAVIOURASSESSMENTPRIMARY = new TokenClientParam(SP_GENERALBEHAVIOURASSESSMENTPRIMARY);
    /**
     * @see SP_GENERALBEHAVIOURASSESSMENTPRIMARY
     * @see FIELD_GENERALBEHAVIOURASSESSMENTPRIMARY
     */
	public Boolean getGeneralBehaviourAssessmentPrimary() { 
		// Boolean
		return (Boolean) fhir._getGeneralBehaviourAssessmentPrimary().getValue(); 
	}
	/**
	 * A null Boolean is passed on as null; any other value is wrapped in a new BooleanDt.
	 */
	public RiskBehaviourAssessment setGeneralBehaviourAssessmentPrimary(Boolean theValue) { 
		// Boolean
		fhir._setGeneralBehaviourAssessmentPrimary(theValue == null ? null : new BooleanDt(theValue)); 
		// Returned for chaining.
		return this;
	}

	/**
	 * The assessment of the risk behaviour dependent on method and situation
	 */
	public static final String FIELD_METHODSITUATIONASSESSMENT = "methodSituationAssessment";
	/**
	 * One SP_ constant per searchable nested path inside methodSituationAssessment, each
	 * registered in initClientParamMap under its own dotted name.
	 */
	@SearchParamDefinition(name = "Basic-methodSituationAssessment-situation", path = "Basic.methodSituationAssessment.situation")
	public static final String SP_METHODSITUATIONASSESSMENT_SITUATION = "methodSituationAssessment.situation";
	@SearchParamDefinition(name = "Basic-methodSituationAssessment-situation-system", path = "Basic.methodSituationAssessment.situation.system")
	public static final String SP_METHODSITUATIONASSESSMENT_SITUATION_SYSTEM = "methodSituationAssessment.situation.system";
	@SearchParamDefinition(name = "Basic-methodSituationAssessment-situation-version", path = "Basic.methodSituationAssessment.situation.version")
	public static final String SP_METHODSITUATIONASSESSMENT_SITUATION_VERSION = "methodSituationAssessment.situation.version";
	@SearchParamDefinition(name = "Basic-methodSituationAssessment-situation-code", path = "Basic.methodSituationAssessment.situation.code")
	public static final String SP_METHODSITUATIONASSESSMENT_SITUATION_CODE = "methodSituationAssessment.situation.code";
	@SearchParamDefinition(name = "Basic-methodSituationAssessment-situation-display", path = "Basic.methodSituationAssessment.situation.display")
	public static final String SP_METHODSITUATIONASSESSMENT_SITUATION_DISPLAY = "methodSituationAssessment.situation.display";
	@SearchParamDefinition(name = "Basic-methodSituationAssessment-situation-userSelected", path = "Basic.methodSituationAssessment.situation.userSelected")
	public static final String SP_METHODSITUATIONASSESSMENT_SITUATION_USERSELECTED = "methodSituationAssessment.situation.userSelected";
	@SearchParamDefinition(name = "Basic-methodSituationAssessment-assessment", path = "Basic.methodSituationAssessment.assessment")
	public static final String SP_METHODSITUATIONASSESSMENT_ASSESSMENT = "methodSituationAssessment.assessment";
	@SearchParamDefinition(name = "Basic-methodSituationAssessment-primary", path = "Basic.methodSituationAssessment.primary")
	public static final String SP_METHODSITUATIONASSESSMENT_PRIMARY = "methodSituationAssessment.primary";
	/**
	 * The coded situation and userSelected flag are token params, the system a URI param, and
	 * version, code, display and assessment string params, matching the datatype at each path.
	 */
	public static final TokenClientParam METHODSITUATIONASSESSMENT_SITUATION = new TokenClientParam(SP_METHODSITUATIONASSESSMENT_SITUATION);
	public static final UriClientParam METHODSITUATIONASSESSMENT_SITUATION_SYSTEM = new UriClientParam(SP_METHODSITUATIONASSESSMENT_SITUATION_SYSTEM);
	public static final StringClientParam METHODSITUATIONASSESSMENT_SITUATION_VERSION = new StringClientParam(SP_METHODSITUATIONASSESSMENT_SITUATION_VERSION);
	public static final StringClientParam METHODSITUATIONASSESSMENT_SITUATION_CODE = new StringClientParam(SP_METHODSITUATIONASSESSMENT_SITUATION_CODE);
	public static final StringClientParam METHODSITUATIONASSESSMENT_SITUATION_DISPLAY = new StringClientParam(SP_METHODSITUATIONASSESSMENT_SITUATION_DISPLAY);
	public static final TokenClientParam METHODSITUATIONASSESSMENT_SITUATION_USERSELECTED = new TokenClientParam(SP_METHODSITUATIONASSESSMENT_SITUATION_USERSELECTED);
	public static final StringClientParam METHODSITUATIONASSESSMENT_ASSESSMENT = new StringClientParam(SP_METHODSITUATIONASSESSMENT_ASSESSMENT);
	public static final TokenClientParam METHODSITUATIONASSESSMENT_PRIMARY = new TokenClientParam(SP_METHODSITUATIONASSESSMENT_PRIMARY);
	/**
	 * Builds a new list on every call, with one fresh wrapper per stored datatype, and returns it
	 * unmodifiable, so adding or removing through it throws UnsupportedOperationException; use the
	 * set or add methods instead.
	 */
	public List<RiskBehaviourMethodSituationAssessment> getMethodSituationAssessments() { 
		// BackboneElement
		List<RiskBehaviourMethodSituationAssessmentDt> fhirList = fhir._getMethodSituationAssessment();
		List<RiskBehaviourMethodSituationAssessment> curaList = new ArrayList<RiskBehaviourMethodSituationAssessment>();
		for(RiskBehaviourMethodSituationAssessmentDt fhirObj:fhirList) {
			// Null entries are kept as null, so positions match the stored list one for one.
			curaList.add(fhirObj == null? null : new RiskBehaviourMethodSituationAssessment(fhirObj));
		}
		return Collections.unmodifiableList(curaList);
	}

	/**
	 * Replaces the whole stored list; the caller's list itself is not kept, only the datatypes
	 * taken from its wrappers.
	 */
	public RiskBehaviourAssessment setMethodSituationAssessments(List<RiskBehaviourMethodSituationAssessment> curaList) { 
		// BackboneElement
		if(curaList == null) {
			// A null list goes straight to the FHIR setter instead of being turned into an empty
			// list.
			fhir._setMethodSituationAssessment(null);
			return this;
		}
		// Each wrapper is converted back to its datatype with getBaseDt; null entries stay null,
		// so [a, null] becomes [a.getBaseDt(), null].
		List<RiskBehaviourMethodSituationAssessmentDt> fhirList = new ArrayList<RiskBehaviourMethodSituationAssessmentDt>();			
		for(RiskBehaviourMethodSituationAssessment curaObj:curaList) {
			fhirList.add(curaObj == null? null : curaObj.getBaseDt());	
		}
		// Hands the newly built list to the wrapped object in one call, after all conversions
		// succeed.
		fhir._setMethodSituationAssessment(fhirList);
		return this;

	}

	/**
	 * Appends to the list returned by _getMethodSituationAssessment rather than building a copy,
	 * so existing entries stay in place and the new one goes last.
	 */
	public RiskBehaviourAssessment addMethodSituationAssessment(RiskBehaviourMethodSituationAssessment curaObj) { 
		// BackboneElement
		fhir._getMethodSituationAssessment().add(curaObj == null? null : curaObj.getBaseDt());
		return this;
	}

	/**
	 * Convenience form: creates an empty element, appends it through the overload above and
	 * returns it for the caller to fill in.
	 */
	public RiskBehaviourMethodSituationAssessment addMethodSituationAssessment() { 
		// BackboneElement
		RiskBehaviourMethodSituationAssessment  curaObj = new RiskBehaviourMethodSituationAssessment ();
		// Added before any field is set, so the element is already in the list when the caller
		// starts editing it.
		addMethodSituationAssessment(curaObj);
		return curaObj;
	}


	/**
	 * The assessment of the risk behaviour dependent on all manual situation combined
	 */
	public static final String FIELD_MANUALSITUATIONASSESSMENT = "manualSituationAssessment";
	/**
	 * Search paths for the manual situation entries: situation, assessment and primary, with only
	 * primary searched as a token.
	 */
	@SearchParamDefinition(name = "Basic-manualSituationAssessment-situation", path = "Basic.manualSituationAssessment.situation")
	public static final String SP_MANUALSITUATIONASSESSMENT_SITUATION = "manualSituationAssessment.situation";
	@SearchParamDefinition(name = "Basic-manualSituationAssessment-assessment", path = "Basic.manualSituationAssessment.assessment")
	public static final String SP_MANUALSITUATIONASSESSMENT_ASSESSMENT = "manualSituationAssessment.assessment";
	@SearchParamDefinition(name = "Basic-manualSituationAssessment-primary", path = "Basic.manualSituationAssessment.primary")
	public static final String SP_MANUALSITUATIONASSESSMENT_PRIMARY = "manualSituationAssessment.primary";
	public static final StringClientParam MANUALSITUATIONASSESSMENT_SITUATION = new StringClientParam(SP_MANUALSITUATIONASSESSMENT_SITUATION);
	public static final StringClientParam MANUALSITUATIONASSESSMENT_ASSESSMENT = new StringClientParam(SP_MANUALSITUATIONASSESSMENT_ASSESSMENT);
	public static final TokenClientParam MANUALSITUATIONASSESSMENT_PRIMARY = new TokenClientParam(SP_MANUALSITUATIONASSESSMENT_PRIMARY);
	/**
	 * Same conversion as getMethodSituationAssessments: a new unmodifiable list of fresh wrappers
	 * per call, with null entries kept in position.
	 */
	public List<RiskBehaviourManualSituationAssessment> getManualSituationAssessments() { 
		// BackboneElement
		List<RiskBehaviourManualSituationAssessmentDt> fhirList = fhir._getManualSituationAssessment();
		List<RiskBehaviourManualSituationAssessment> curaList = new ArrayList<RiskBehaviourManualSituationAssessment>();
		for(RiskBehaviourManualSituationAssessmentDt fhirObj:fhirList) {
			curaList.add(fhirObj == null? null : new RiskBehaviourManualSituationAssessment(fhirObj));
		}
		return Collections.unmodifiableList(curaList);
	}

	/**
	 * Replaces the whole stored manual list; a null argument is passed on as null, and null
	 * entries in the list stay null.
	 */
	public RiskBehaviourAssessment setManualSituationAssessments(List<RiskBehaviourManualSituationAssessment> curaList) { 
		// BackboneElement
		if(curaList == null) {
			fhir._setManualSituationAssessment(null);
			return this;
		}
		List<RiskBehaviourManualSituationAssessmentDt> fhirList = new ArrayList<RiskBehaviourManualSituationAssessmentDt>();			
		for(RiskBehaviourManualSituationAssessment curaObj:curaList) {
			// getBaseDt extracts the datatype that is actually stored on the FHIR object.
			fhirList.add(curaObj == null? null : curaObj.getBaseDt());	
		}
		// Written only after every entry has been converted.
		fhir._setManualSituationAssessment(fhirList);
		return this;

	}

	/**
	 * Appends to the stored list directly, leaving earlier entries untouched.
	 */
	public RiskBehaviourAssessment addManualSituationAssessment(RiskBehaviourManualSituationAssessment curaObj) { 
		// BackboneElement
		fhir._getManualSituationAssessment().add(curaObj == null? null : curaObj.getBaseDt());
		return this;
	}

	/**
	 * Creates an empty manual element, appends it and returns it for the caller to fill in.
	 */
	public RiskBehaviourManualSituationAssessment addManualSituationAssessment() { 
		// BackboneElement
		RiskBehaviourManualSituationAssessment  curaObj = new RiskBehaviourManualSituationAssessment ();
		addManualSituationAssessment(curaObj);
		return curaObj;
	}


	/**
	 * Human readable comment for this risk behaviour profile
	 */
	@SearchParamDefinition(name = "Basic-comment", path = "Basic.comment")
	public static final String SP_COMMENT = "comment";
	/**
	 * Free-text element, searched with a string param.
	 */
	public static final String FIELD_COMMENT = "comment";
    /**
     * @see SP_COMMENT
     * @see FIELD_COMMENT
     */
	public static final StringClientParam COMMENT = new StringClientParam(SP_COMMENT);
    /**
     * @see SP_COMMENT
     * @see FIELD_COMMENT
     */
	public String getComment() { 
		// String
		return (String) fhir._getComment().getValue(); 
	}
	/**
	 * A null comment is passed on as null; any other string is wrapped in a new StringDt.
	 */
	public RiskBehaviourAssessment setComment(String theValue) { 
		// String
		fhir._setComment(theValue == null ? null : new StringDt(theValue)); 
		return this;
	}

	/**
	 * Identifies the general type of resource, e.g. 'Policy', 'Memo', 'Happiness'. Must be unique within a Document.
	 */
	@SearchParamDefinition(name = "Basic-code", path = "Basic.code")
	public static final String SP_CODE = "code";
	/**
	 * The code element is a CodeableConcept; the SP_CODE_ constants below address its coding parts
	 * and text.
	 */
	public static final String FIELD_CODE = "code";
	@SearchParamDefinition(name = "Basic-code-coding", path = "Basic.code.coding")
	public static final String SP_CODE_CODING = "code.coding";
	@SearchParamDefinition(name = "Basic-code-coding-system", path = "Basic.code.coding.system")
	public static final String SP_CODE_CODING_SYSTEM = "code.coding.system";
	@SearchParamDefinition(name = "Basic-code-coding-version", path = "Basic.code.coding.version")
	public static final String SP_CODE_CODING_VERSION = "code.coding.version";
	@SearchParamDefinition(name = "Basic-code-coding-code", path = "Basic.code.coding.code")
	public static final String SP_CODE_CODING_CODE = "code.coding.code";
	@SearchParamDefinition(name = "Basic-code-coding-display", path = "Basic.code.coding.display")
	public static final String SP_CODE_CODING_DISPLAY = "code.coding.display";
	@SearchParamDefinition(name = "Basic-code-coding-userSelected", path = "Basic.code.coding.userSelected")
	public static final String SP_CODE_CODING_USERSELECTED = "code.coding.userSelected";
	@SearchParamDefinition(name = "Basic-code-text", path = "Basic.code.text")
	public static final String SP_CODE_TEXT = "code.text";
    /**
     * @see SP_CODE
     * @see FIELD_CODE
     */
	public static final TokenClientParam CODE = new TokenClientParam(SP_CODE);
    /**
     * @see SP_CODE
     * @see FIELD_CODE
     */
	public static final TokenClientParam CODE_CODING = new TokenClientParam("code.coding");
	/**
	 * These client params use literal strings equal to the SP_CODE_ constants above, so renaming a
	 * constant without editing the matching literal would make the two disagree.
	 */
	public static final UriClientParam CODE_CODING_SYSTEM = new UriClientParam("code.coding.system");
	public static final StringClientParam CODE_CODING_VERSION = new StringClientParam("code.coding.version");
	public static final StringClientParam CODE_CODING_CODE = new StringClientParam("code.coding.code");
	public static final StringClientParam CODE_CODING_DISPLAY = new StringClientParam("code.coding.display");
	public static final TokenClientParam CODE_CODING_USERSELECTED = new TokenClientParam("code.coding.userSelected");
	public static final StringClientParam CODE_TEXT = new StringClientParam("code.text");
    /**
     * @see SP_CODE
     * @see FIELD_CODE
     */
	public CodeableConceptDt getCode() { 
		// CodeableConcept
		return fhir._getCode(); 
	}

	/**
	 * The citizen to which this risk behaviour profile relate
	 */
	@SearchParamDefinition(name = "Basic-subject", path = "Basic.subject")
	public static final String SP_SUBJECT = "subject";
	public static final String FIELD_SUBJECT = "subject";
    /**
     * @see SP_SUBJECT
     * @see FIELD_SUBJECT
     */
	public static final FhirReferenceClientParam SUBJECT = new FhirReferenceClientParam(SP_SUBJECT);
	public static final Include INCLUDE_SUBJECT = new Include("Basic:subject");
	/**
	 * Exposes the FHIR subject element under the name citizen; a new Reference wrapper is created
	 * on every call.
	 */
	public Reference<CuraCitizen> getCitizen() { 
		return new Reference<CuraCitizen>(fhir._getSubject());
	}
	public RiskBehaviourAssessment setCitizen(Reference<CuraCitizen> theValue) { 
		// Writes the subject element; a null wrapper passes null to the FHIR setter.
		fhir._setSubject(theValue == null ? null : theValue.getBaseDt());
		return this;
	}
	@Override
	public List<String> getFieldValuesForSearchParam(String theSearchParamName) {
		// Delegates to the wrapped FHIR object, which resolves a search parameter name to the
		// values of the matching field.
		return fhir.getFieldValuesForSearchParam(theSearchParamName);
	}

	/**
	 * Maps every SP_ constant of this class plus "_id" to its client param, 26 entries in all; a
	 * new search parameter must be added here or getClientParam will return null for it.
	 */
	private static void initClientParamMap() {
				
		// A fresh map is assigned before filling; this runs only from the synchronized
		// getClientParamMap, so no other thread reads the map through that method while it is
		// filled.
		clientParamMap = new HashMap<String, IParam>();
		// RES_ID comes from the superclass and covers searching by resource id.
		clientParamMap.put("_id", RES_ID);
		clientParamMap.put(SP_ASSESSMENTDATE, ASSESSMENTDATE);
		clientParamMap.put(SP_RISKBEHAVIOURPROFILE, RISKBEHAVIOURPROFILE);
		clientParamMap.put(SP_GENERALBEHAVIOURASSESSMENT, GENERALBEHAVIOURASSESSMENT);
		clientParamMap.put(SP_GENERALBEHAVIOURASSESSMENTPRIMARY, GENERALBEHAVIOURASSESSMENTPRIMARY);	 			
		clientParamMap.put(SP_METHODSITUATIONASSESSMENT_SITUATION, METHODSITUATIONASSESSMENT_SITUATION);
		clientParamMap.put(SP_METHODSITUATIONASSESSMENT_SITUATION_SYSTEM, METHODSITUATIONASSESSMENT_SITUATION_SYSTEM);
		clientParamMap.put(SP_METHODSITUATIONASSESSMENT_SITUATION_VERSION, METHODSITUATIONASSESSMENT_SITUATION_VERSION);
		clientParamMap.put(SP_METHODSITUATIONASSESSMENT_SITUATION_CODE, METHODSITUATIONASSESSMENT_SITUATION_CODE);
		clientParamMap.put(SP_METHODSITUATIONASSESSMENT_SITUATION_DISPLAY, METHODSITUATIONASSESSMENT_SITUATION_DISPLAY);
		clientParamMap.put(SP_METHODSITUATIONASSESSMENT_SITUATION_USERSELECTED, METHODSITUATIONASSESSMENT_SITUATION_USERSELECTED);
		clientParamMap.put(SP_METHODSITUATIONASSESSMENT_ASSESSMENT, METHODSITUATIONASSESSMENT_ASSESSMENT);
		clientParamMap.put(SP_METHODSITUATIONASSESSMENT_PRIMARY, METHODSITUATIONASSESSMENT_PRIMARY);	 			
		clientParamMap.put(SP_MANUALSITUATIONASSESSMENT_SITUATION, MANUALSITUATIONASSESSMENT_SITUATION);
		clientParamMap.put(SP_MANUALSITUATIONASSESSMENT_ASSESSMENT, MANUALSITUATIONASSESSMENT_ASSESSMENT);
		clientParamMap.put(SP_MANUALSITUATIONASSESSMENT_PRIMARY, MANUALSITUATIONASSESSMENT_PRIMARY);	 			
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

	/**
	 * Synchronized so that threads calling this at the same time cannot build the map twice or
	 * read a half-built one.
	 */
	public static synchronized Map<String, IParam> getClientParamMap() {
		// Built on first use only; later calls reuse the same static map.
		if (clientParamMap == null) {
			initClientParamMap();
		}
		// Every call returns a new read-only view over the same shared map, so callers cannot
		// change the registered params.
		return Collections.unmodifiableMap(clientParamMap);
	}

	@Override
	public IParam getClientParam(String searchParamName) {
		// Returns null for a name that was not registered in initClientParamMap.
		return getClientParamMap().get(searchParamName);
	}
}
