package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.valueset.ObservationStatusEnum;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.rest.gclient.DateClientParam;
import ca.uhn.fhir.rest.gclient.IParam;
import ca.uhn.fhir.rest.gclient.StringClientParam;
import ca.uhn.fhir.rest.gclient.TokenClientParam;
import ca.uhn.fhir.rest.gclient.UriClientParam;

import com.privivio.cura.services.api.clientparam.FhirReferenceClientParam;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.GoalFollowUpFHIR;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.resources.wrapper.common.CuraUnfinished;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.resources.wrapper.interfaces.SupportsCuraUnfinished;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * (on http://hl7.org/fhir/StructureDefinition/Observation) Measurements and simple assertions made about a patient, device or other subject.
 */
public class GoalFollowUp extends FhirWrapper<GoalFollowUpFHIR> implements SupportsCuraUnfinished {

	/**
	 * FHIR_NAME is the base resource type. FHIR_ID and FHIR_PROFILE name the profile that
	 * registerProfile enforces on every instance.
	 */
	public static final String FHIR_NAME = "Observation";
	public static final String FHIR_ID = "GoalFollowUp";
	public static final String FHIR_PROFILE = "http://curafhir.dk/p/GoalFollowUp";

	/**
	 * These FIELD_ names are the keys clients use in getClientParamMap. Changing one changes both
	 * the search parameter and its map key.
	 */
	public static final String FIELD_SUBJECT = "subject";
	public static final String FIELD_TEXTFROMCASEWORKER = "textFromCaseWorker";
	public static final String FIELD_CURRENTSCORE = "currentScore";
	public static final String FIELD_RELATEDGOAL = "relatedGoal";
	public static final String FIELD_RELATEDSTATUS = "relatedStatus";
	public static final String FIELD_COMPLETIONACTION = "completionAction";
	public static final String FIELD_UNFINISHED = "unfinished";
	public static final String FIELD_STATUS = "status";
	public static final String FIELD_CODE = "code";

	/**
	 * Include this as parameter to search functions, to make the server include all resources referenced by {@link #SUBJECT} 
	 */
	public static final Include INCLUDE_SUBJECT = new Include("Observation" + ":" + "subject");
	/**
	 * Search parameter to be treated as text, specified as wild card strings separated by ','. 
	 * Strings should not contain any ',' or '*'.
	 */
	public static final StringClientParam TEXTFROMCASEWORKER = 
			new StringClientParam(GoalFollowUp.FIELD_TEXTFROMCASEWORKER);
	/**
	 * Search parameter to be treated as a token, specified in the form 'system#value'. 
	 * See also {@link #CURRENTSCORE_SYSTEM}, {@link #CURRENTSCORE_VERSION}, 
	 * {@link #CURRENTSCORE_CODE}, {@link #CURRENTSCORE_DISPLAY} and {@link #CURRENTSCORE_USERSELECTED}.
	 */
	public static final TokenClientParam CURRENTSCORE = 
			new TokenClientParam(GoalFollowUp.FIELD_CURRENTSCORE);
	/** 
	 * Search parameter to be treated as a {@link UriClientParam}.
	 * @see #CURRENTSCORE
	 */
	public static final UriClientParam CURRENTSCORE_SYSTEM = 
			new UriClientParam(GoalFollowUp.FIELD_CURRENTSCORE + "." + "system");
	/**
	 * Search parameter to be treated as a {@link StringClientParam}
	 * @see #CURRENTSCORE
	 */
	public static final StringClientParam CURRENTSCORE_VERSION =
			new StringClientParam(GoalFollowUp.FIELD_CURRENTSCORE + "." + "version");
	/**
	 * Search parameter to be treated as a {@link StringClientParam}
	 * @see #CURRENTSCORE
	 */
	public static final StringClientParam CURRENTSCORE_CODE =
			new StringClientParam(GoalFollowUp.FIELD_CURRENTSCORE + "." + "code");
	/**
	 * Search parameter to be treated as a {@link StringClientParam}
	 * @see #CURRENTSCORE
	 */
	public static final StringClientParam CURRENTSCORE_DISPLAY =
			new StringClientParam(GoalFollowUp.FIELD_CURRENTSCORE + "." + "display");
	/**
	 * Search parameter to be treated as a {@link TokenClientParam}
	 * @see #CURRENTSCORE
	 */
	public static final TokenClientParam CURRENTSCORE_USERSELECTED =
			new TokenClientParam(GoalFollowUp.FIELD_CURRENTSCORE + "." + "userSelected");
	/**
	 * Search parameter to be treated as a token, specified in the form 'system#value'. 
	 * See also {@link #COMPLETIONACTION_CODING_SYSTEM}, {@link #COMPLETIONACTION_CODING_VERSION}, 
	 * {@link #COMPLETIONACTION_CODING_CODE}, {@link #COMPLETIONACTION_CODING_DISPLAY}, 
	 * {@link #COMPLETIONACTION_CODING_USERSELECTED} and {@link #COMPLETIONACTION_TEXT}.
	 */
	public static final TokenClientParam COMPLETIONACTION = 
			new TokenClientParam(GoalFollowUp.FIELD_COMPLETIONACTION);
	/**
	 * Search parameter to be treated as {@link TokenClientParam}.
	 * @see #COMPLETIONACTION
	 */
	public static final TokenClientParam COMPLETIONACTION_CODING =
			new TokenClientParam(GoalFollowUp.FIELD_COMPLETIONACTION + "." + "coding");
	/** 
	 * Search parameter to be treated as a {@link UriClientParam}.
	 * @see #COMPLETIONACTION
	 */
	public static final UriClientParam COMPLETIONACTION_CODING_SYSTEM = 
			new UriClientParam(GoalFollowUp.FIELD_COMPLETIONACTION + "." + "coding" + "." + "system");
	/**
	 * Search parameter to be treated as a {@link StringClientParam} 
	 * @see #COMPLETIONACTION
	 */
	public static final StringClientParam COMPLETIONACTION_CODING_VERSION =
			new StringClientParam(GoalFollowUp.FIELD_COMPLETIONACTION + "." + "coding" + "." + "version");
	/**
	 * Search parameter to be treated as a {@link StringClientParam} 
	 * @see #COMPLETIONACTION
	 */
	public static final StringClientParam COMPLETIONACTION_CODING_CODE =
			new StringClientParam(GoalFollowUp.FIELD_COMPLETIONACTION + "." + "coding" + "." + "code");
	/**
	 * Search parameter to be treated as a {@link StringClientParam} 
	 * @see #COMPLETIONACTION
	 */
	public static final StringClientParam COMPLETIONACTION_CODING_DISPLAY =
			new StringClientParam(GoalFollowUp.FIELD_COMPLETIONACTION + "." + "coding" + "." + "display");
	/**
	 * Search parameter to be treated as a {@link TokenClientParam} 
	 * @see #COMPLETIONACTION
	 */
	public static final TokenClientParam COMPLETIONACTION_CODING_USERSELECTED =
			new TokenClientParam(GoalFollowUp.FIELD_COMPLETIONACTION + "." + "coding" + "." + "userSelected");
	/**
	 * Search parameter to be treated as a {@link StringClientParam} 
	 * @see #COMPLETIONACTION
	 */
	public static final StringClientParam COMPLETIONACTION_TEXT =
			new StringClientParam(GoalFollowUp.FIELD_COMPLETIONACTION + "." + "text");
	/**
	 * Search parameter to be treated as a reference, specified in the form 'ResourceType/ResourceName'.
	 * @see #INCLUDE_RELATEDGOAL 
	 */
	public static final FhirReferenceClientParam RELATEDGOAL =
			new FhirReferenceClientParam(GoalFollowUp.FIELD_RELATEDGOAL);
	/**
	 * Include this as parameter to search functions, to make the server include all resources referenced by {@link #RELATEDGOAL} 
	 */
	public static final Include INCLUDE_RELATEDGOAL = new Include("Observation" + ":" + "relatedGoal");
	/**
	 * Search parameter to be treated as a reference, specified in the form 'ResourceType/ResourceName'.
	 * @see #INCLUDE_RELATEDSTATUS 
	 */
	public static final FhirReferenceClientParam RELATEDSTATUS =
			new FhirReferenceClientParam(GoalFollowUp.FIELD_RELATEDSTATUS);
	/**
	 * Include this as parameter to search functions, to make the server include all resources referenced by {@link #RELATEDSTATUS} 
	 */
	public static final Include INCLUDE_RELATEDSTATUS = new Include("Observation" + ":" + "relatedStatus");
	/**
	 * Search parameter to be treated as a reference, specified in the form 'ResourceType/ResourceName'.
	 * @see #INCLUDE_UNFINISHED_PRACTITIONER 
	 */
	public static final FhirReferenceClientParam UNFINISHED_PRACTITIONER =
			new FhirReferenceClientParam("unfinished-practitioner");
	/**
	 * Include this as parameter to search functions, to make the server include all resources referenced by {@link #UNFINISHED_PRACTITIONER} 
	 */
	public static final Include INCLUDE_UNFINISHED_PRACTITIONER = new Include("Observation" + ":" + "unfinished.practitioner");
	/**
	 * Search parameter to be treated as a date. 
	 * Can receive parameter expressed using the standard FHIR date search parameter syntax.
	 */
	public static final DateClientParam UNFINISHED_DATE = 
			new DateClientParam("unfinished.date");
	/**
	 * Search parameter to be treated as a text
	 */
	public static final StringClientParam STATUS = 
			new StringClientParam(GoalFollowUp.FIELD_STATUS);
	/**
	 * Search parameter to be treated as a token, specified in the form 'system#value'. 
	 * See also {@link #CODE_CODING_SYSTEM}, {@link #CODE_CODING_VERSION}, {@link #CODE_CODING_CODE}, 
	 * {@link #CODE_CODING_DISPLAY}, {@link #CODE_CODING_USERSELECTED} and {@link #CODE_TEXT}.
	 */
	public static final TokenClientParam CODE = 
			new TokenClientParam(GoalFollowUp.FIELD_CODE);
	/**
	 * Search parameter to be treated as {@link TokenClientParam}.
	 * @see #CODE
	 */
	public static final TokenClientParam CODE_CODING =
			new TokenClientParam(GoalFollowUp.FIELD_CODE + "." + "coding");
	/** 
	 * Search parameter to be treated as a {@link UriClientParam}.
	 * @see #CODE
	 */
	public static final UriClientParam CODE_CODING_SYSTEM = 
			new UriClientParam(GoalFollowUp.FIELD_CODE + "." + "coding" + "." + "system");
	/**
	 * Search parameter to be treated as a {@link StringClientParam} 
	 * @see #CODE
	 */
	public static final StringClientParam CODE_CODING_VERSION =
			new StringClientParam(GoalFollowUp.FIELD_CODE + "." + "coding" + "." + "version");
	/**
	 * Search parameter to be treated as a {@link StringClientParam} 
	 * @see #CODE
	 */
	public static final StringClientParam CODE_CODING_CODE =
			new StringClientParam(GoalFollowUp.FIELD_CODE + "." + "coding" + "." + "code");
	/**
	 * Search parameter to be treated as a {@link StringClientParam} 
	 * @see #CODE
	 */
	public static final StringClientParam CODE_CODING_DISPLAY =
			new StringClientParam(GoalFollowUp.FIELD_CODE + "." + "coding" + "." + "display");
	/**
	 * Search parameter to be treated as a {@link TokenClientParam} 
	 * @see #CODE
	 */
	public static final TokenClientParam CODE_CODING_USERSELECTED =
			new TokenClientParam(GoalFollowUp.FIELD_CODE + "." + "coding" + "." + "userSelected");
	/**
	 * Search parameter to be treated as a {@link StringClientParam} 
	 * @see #CODE
	 */
	public static final StringClientParam CODE_TEXT =
			new StringClientParam(GoalFollowUp.FIELD_CODE + "." + "text");
	/**
	 * Search parameter to be treated as a reference, specified in the form 'ResourceType/ResourceName'.
	 * @see #INCLUDE_SUBJECT 
	 */
	public static final FhirReferenceClientParam SUBJECT = 
			new FhirReferenceClientParam(GoalFollowUp.FIELD_SUBJECT);

	/**
	 * This is the value set URI for the status element, whose values getStatus returns as
	 * ObservationStatusEnum.
	 */
	public static final String VS_STATUS = "http://hl7.org/fhir/ValueSet/observation-status";
	
	public GoalFollowUp() {
		super(new GoalFollowUpFHIR());
		// This call must come after super(...), because it reads the fhir field that the
		// superclass constructor has just set.
		registerProfile();
	}
	
	public GoalFollowUp(GoalFollowUpFHIR fhir) {
		// A null argument is replaced with a fresh GoalFollowUpFHIR, so this wrapper never holds a
		// null resource. The profile check that follows then always has meta to read.
		super(fhir == null ? new GoalFollowUpFHIR() : fhir);
		registerProfile();
	}
	
	/**
	 * Every instance must carry FHIR_PROFILE in its meta profiles. An instance with no profiles
	 * gets FHIR_PROFILE added, and one that already lists FHIR_PROFILE is left unchanged. One that
	 * lists other profiles but not this one throws IllegalStateException, so wrapping a
	 * GoalFollowUpFHIR that was built for a different profile fails at construction time and not
	 * later.
	 */
	private void registerProfile() {
		List<String> profileList = fhir.getMeta().getProfile().stream().map(p -> p.getValue()).collect(Collectors.toList());
		if (profileList.isEmpty()) fhir.getMeta().addProfile(getFhirProfile());
		else if (!profileList.contains(getFhirProfile())) {
			throw new IllegalStateException("Main profile not among profiles " + profileList);
		}
	}
	
	@Override
	public Reference<GoalFollowUp> getReference() {
		// The reference is built from this wrapper itself, so it points at this resource.
		return new Reference<GoalFollowUp>(this);
	}
	
	@Override
	public String getFhirName() {
		// The resource is of type Observation. INCLUDE_ parameters and search parameter paths are
		// prefixed with this name, while FHIR_ID names the profile.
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
	 * This reads the value of the text element. The setter below clears the element when it is
	 * given null.
	 */
	public String getTextFromCaseWorker() {
		return fhir._getTextFromCaseWorker().getValue();
	}

	public GoalFollowUp setTextFromCaseWorker(String theValue) {
		// Passing null clears the element instead of storing an empty StringDt.
		fhir._setTextFromCaseWorker(theValue == null ? null : new StringDt(theValue));
		return this;
	}

	/**
	 * A new Coding wrapper is created on each call around the underlying element, so two calls
	 * return two different wrapper objects.
	 */
	public Coding getCurrentScore() {
		return new Coding(fhir._getCurrentScore());
	}

	public GoalFollowUp setCurrentScore(Coding theValue) {
		// Passing null clears the score, and otherwise the wrapped datatype is stored.
		fhir._setCurrentScore(theValue == null ? null : theValue.getBaseDt());
		return this;
	}
	
	/**
	 * This returns the datatype from the resource directly, with no wrapper around it.
	 */
	public CodeableConceptDt getCompletionAction() {
		return fhir._getCompletionAction();
	}

	public GoalFollowUp setCompletionAction(CodeableConceptDt theValue) {
		// The value is passed through unchanged, including null.
		fhir._setCompletionAction(theValue);
		return this;
	}

	/**
	 * The reference is typed to CuraInitiativeGoal here. The stored element itself is an untyped
	 * reference datatype.
	 */
	public Reference<CuraInitiativeGoal> getRelatedGoal() {
		return new Reference<CuraInitiativeGoal>(fhir._getRelatedGoal());
	}

	public GoalFollowUp setRelatedGoal(Reference<CuraInitiativeGoal> theValue) {
		fhir._setRelatedGoal(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	/**
	 * The reference is typed to GoalStatus in the same way as the related goal.
	 */
	public Reference<GoalStatus> getRelatedStatus() {
		return new Reference<GoalStatus>(fhir._getRelatedStatus());
	}

	public GoalFollowUp setRelatedStatus(Reference<GoalStatus> theValue) {
		fhir._setRelatedStatus(theValue == null ? null : theValue.getBaseDt());
		return this;
	}
	
	/**
	 * This comes from SupportsCuraUnfinished, and the unfinished data is stored in the resource's
	 * own unfinished element.
	 */
	@Override
	public CuraUnfinished getUnfinished() {
		return new CuraUnfinished(fhir._getUnfinished());
	}

	@Override
	public GoalFollowUp setUnfinished(CuraUnfinished theValue) {
		// Passing null clears the unfinished element.
		fhir._setUnfinished(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	public ObservationStatusEnum getStatus() {
		// If the status element holds no value, this returns null rather than passing an empty
		// value to the enum lookup.
		if(fhir._getStatus().isEmpty()) return null;
		return (ObservationStatusEnum) fhir._getStatus().getValueAsEnum();
	}
	
	public CodeableConceptDt getCode() {
		return fhir._getCode();
	}

	/**
	 * The citizen is stored in the Observation's subject element. SUBJECT and INCLUDE_SUBJECT
	 * search on and include that same element.
	 */
	public Reference<CuraCitizen> getCitizen() {
		return new Reference<CuraCitizen>(fhir._getSubject());
	}

	public GoalFollowUp setCitizen(Reference<CuraCitizen> theValue) {
		// Passing null clears the subject.
		fhir._setSubject(theValue == null ? null : theValue.getBaseDt());
		return this;
	}


    @Override
    public List<String> getFieldValuesForSearchParam(String key) {
        // Looking up field values for a search parameter is handed on to the underlying resource,
        // so the matching rules live there and not in this wrapper.
        return fhir.getFieldValuesForSearchParam(key);
    }
    
    private static Map<String, IParam> clientParamMap;
    
    /**
     * Each key is the search parameter name as it appears in a query string, and each value is the
     * client parameter constant with the same name. Keys are built from the same FIELD_ and SP_
     * constants as the parameters themselves, so renaming a field keeps the two in step. A new
     * search parameter must be added both here and in the constants above, or getClientParam
     * returns null for it.
     */
    private static void initClientParamMap() {
    	clientParamMap = new HashMap<>();
        // "_id" maps to the resource id parameter shared by all wrappers, so searching by id works
        // here as well.
        clientParamMap.put("_id", FhirWrapper.RES_ID);
        clientParamMap.put(GoalFollowUp.FIELD_TEXTFROMCASEWORKER, GoalFollowUp.TEXTFROMCASEWORKER);
        clientParamMap.put(GoalFollowUp.FIELD_CURRENTSCORE, GoalFollowUp.CURRENTSCORE);
        clientParamMap.put(GoalFollowUp.FIELD_CURRENTSCORE + "." + "system", GoalFollowUp.CURRENTSCORE_SYSTEM);
        clientParamMap.put(GoalFollowUp.FIELD_CURRENTSCORE + "." + "version", GoalFollowUp.CURRENTSCORE_VERSION);
        clientParamMap.put(GoalFollowUp.FIELD_CURRENTSCORE + "." + "code", GoalFollowUp.CURRENTSCORE_CODE);
        clientParamMap.put(GoalFollowUp.FIELD_CURRENTSCORE + "." + "display", GoalFollowUp.CURRENTSCORE_DISPLAY);
        clientParamMap.put(GoalFollowUp.FIELD_CURRENTSCORE + "." + "userSelected", GoalFollowUp.CURRENTSCORE_USERSELECTED);
        clientParamMap.put(GoalFollowUp.FIELD_COMPLETIONACTION, GoalFollowUp.COMPLETIONACTION);
        clientParamMap.put(GoalFollowUp.FIELD_COMPLETIONACTION + "." + "coding", GoalFollowUp.COMPLETIONACTION_CODING);
        clientParamMap.put(GoalFollowUp.FIELD_COMPLETIONACTION + "." + "coding" + "." + "system", GoalFollowUp.COMPLETIONACTION_CODING_SYSTEM);
        clientParamMap.put(GoalFollowUp.FIELD_COMPLETIONACTION + "." + "coding" + "." + "version", GoalFollowUp.COMPLETIONACTION_CODING_VERSION);
        clientParamMap.put(GoalFollowUp.FIELD_COMPLETIONACTION + "." + "coding" + "." + "code", GoalFollowUp.COMPLETIONACTION_CODING_CODE);
        clientParamMap.put(GoalFollowUp.FIELD_COMPLETIONACTION + "." + "coding" + "." + "display", GoalFollowUp.COMPLETIONACTION_CODING_DISPLAY);
        clientParamMap.put(GoalFollowUp.FIELD_COMPLETIONACTION + "." + "coding" + "." + "userSelected", GoalFollowUp.COMPLETIONACTION_CODING_USERSELECTED);
        clientParamMap.put(GoalFollowUp.FIELD_COMPLETIONACTION + "." + "text", GoalFollowUp.COMPLETIONACTION_TEXT);
        clientParamMap.put(GoalFollowUp.FIELD_RELATEDGOAL, GoalFollowUp.RELATEDGOAL);
        clientParamMap.put(GoalFollowUp.FIELD_RELATEDSTATUS, GoalFollowUp.RELATEDSTATUS);
        // The key comes from SP_UNFINISHED_PRACTITIONER, which evaluates to
        // "unfinished-practitioner" with a hyphen. This matches the name passed to
        // UNFINISHED_PRACTITIONER, while the date entry below uses a dot.
        clientParamMap.put(GoalFollowUp.SP_UNFINISHED_PRACTITIONER, GoalFollowUp.UNFINISHED_PRACTITIONER);
        // The key is "unfinished.date", the same string UNFINISHED_DATE was built with.
        clientParamMap.put(GoalFollowUp.SP_UNFINISHED_DATE, GoalFollowUp.UNFINISHED_DATE);
        clientParamMap.put(GoalFollowUp.FIELD_STATUS, GoalFollowUp.STATUS);
        clientParamMap.put(GoalFollowUp.FIELD_CODE, GoalFollowUp.CODE);
        clientParamMap.put(GoalFollowUp.FIELD_CODE + "." + "coding", GoalFollowUp.CODE_CODING);
        clientParamMap.put(GoalFollowUp.FIELD_CODE + "." + "coding" + "." + "system", GoalFollowUp.CODE_CODING_SYSTEM);
        clientParamMap.put(GoalFollowUp.FIELD_CODE + "." + "coding" + "." + "version", GoalFollowUp.CODE_CODING_VERSION);
        clientParamMap.put(GoalFollowUp.FIELD_CODE + "." + "coding" + "." + "code", GoalFollowUp.CODE_CODING_CODE);
        clientParamMap.put(GoalFollowUp.FIELD_CODE + "." + "coding" + "." + "display", GoalFollowUp.CODE_CODING_DISPLAY);
        clientParamMap.put(GoalFollowUp.FIELD_CODE + "." + "coding" + "." + "userSelected", GoalFollowUp.CODE_CODING_USERSELECTED);
        clientParamMap.put(GoalFollowUp.FIELD_CODE + "." + "text", GoalFollowUp.CODE_TEXT);
        clientParamMap.put(GoalFollowUp.FIELD_SUBJECT, GoalFollowUp.SUBJECT);
	}
    
    public static synchronized Map<String, IParam> getClientParamMap() {
    	// The map is built lazily on first access. The method is synchronized, so the map is built
    	// once and no thread sees it before it is fully filled.
    	if (clientParamMap == null) initClientParamMap();
    	// Callers receive a read-only view, so the shared static map cannot be changed through
    	// this method. It is a view and not a copy.
    	return Collections.unmodifiableMap(clientParamMap);
    }
    
    @Override
    public IParam getClientParam(String paramName) {
    	// This returns null for any name that is not a key in the map, including names that differ
    	// only in case.
    	return getClientParamMap().get(paramName);
    }

	/**
	 * Each SP_ constant gives a search parameter name, and its annotation names the element path
	 * it covers. Nested names are joined with ".", so SP_CODE_CODING_SYSTEM is
	 * "code.coding.system". The unfinished practitioner name, "unfinished-practitioner", is the
	 * only one joined with a hyphen.
	 */
	@SearchParamDefinition(name = "Observation-subject", path = "Observation.subject")
	public static final String SP_SUBJECT = "subject";
	@SearchParamDefinition(name = "Observation-textFromCaseWorker", path = "Observation.textFromCaseWorker")
	public static final String SP_TEXTFROMCASEWORKER = "textFromCaseWorker";
	@SearchParamDefinition(name = "Observation-currentScore", path = "Observation.currentScore")
	public static final String SP_CURRENTSCORE = "currentScore";
	@SearchParamDefinition(name = "Observation-currentScore-system", path = "Observation.currentScore.system")
	public static final String SP_CURRENTSCORE_SYSTEM = SP_CURRENTSCORE + "." + "system";
	@SearchParamDefinition(name = "Observation-currentScore-version", path = "Observation.currentScore.version")
	public static final String SP_CURRENTSCORE_VERSION = SP_CURRENTSCORE + "." + "version";
	@SearchParamDefinition(name = "Observation-currentScore-code", path = "Observation.currentScore.code")
	public static final String SP_CURRENTSCORE_CODE = SP_CURRENTSCORE + "." + "code";
	@SearchParamDefinition(name = "Observation-currentScore-display", path = "Observation.currentScore.display")
	public static final String SP_CURRENTSCORE_DISPLAY = SP_CURRENTSCORE + "." + "display";
	@SearchParamDefinition(name = "Observation-currentScore-userSelected", path = "Observation.currentScore.userSelected")
	public static final String SP_CURRENTSCORE_USERSELECTED = SP_CURRENTSCORE + "." + "userSelected";
	@SearchParamDefinition(name = "Observation-relatedGoal", path = "Observation.relatedGoal")
	public static final String SP_RELATEDGOAL = "relatedGoal";
	@SearchParamDefinition(name = "Observation-relatedStatus", path = "Observation.relatedStatus")
	public static final String SP_RELATEDSTATUS = "relatedStatus";
	@SearchParamDefinition(name = "Observation-completionAction", path = "Observation.completionAction")
	public static final String SP_COMPLETIONACTION = "completionAction";
	@SearchParamDefinition(name = "Observation-completionAction-coding", path = "Observation.completionAction.coding")
	public static final String SP_COMPLETIONACTION_CODING = SP_COMPLETIONACTION + "." + "coding";
	@SearchParamDefinition(name = "Observation-completionAction-coding-system", path = "Observation.completionAction.coding.system")
	public static final String SP_COMPLETIONACTION_CODING_SYSTEM = SP_COMPLETIONACTION + "." + "coding" + "." + "system";
	@SearchParamDefinition(name = "Observation-completionAction-coding-version", path = "Observation.completionAction.coding.version")
	public static final String SP_COMPLETIONACTION_CODING_VERSION = SP_COMPLETIONACTION + "." + "coding" + "." + "version";
	@SearchParamDefinition(name = "Observation-completionAction-coding-code", path = "Observation.completionAction.coding.code")
	public static final String SP_COMPLETIONACTION_CODING_CODE = SP_COMPLETIONACTION + "." + "coding" + "." + "code";
	@SearchParamDefinition(name = "Observation-completionAction-coding-display", path = "Observation.completionAction.coding.display")
	public static final String SP_COMPLETIONACTION_CODING_DISPLAY = SP_COMPLETIONACTION + "." + "coding" + "." + "display";
	@SearchParamDefinition(name = "Observation-completionAction-coding-userSelected", path = "Observation.completionAction.coding.userSelected")
	public static final String SP_COMPLETIONACTION_CODING_USERSELECTED = SP_COMPLETIONACTION + "." + "coding" + "." + "userSelected";
	@SearchParamDefinition(name = "Observation-completionAction-text", path = "Observation.completionAction.text")
	public static final String SP_COMPLETIONACTION_TEXT = SP_COMPLETIONACTION + "." + "text";
	/**
	 * The name is built with "-" even though the path uses ".". It must stay equal to the string
	 * given to UNFINISHED_PRACTITIONER, because the client parameter map looks entries up by this
	 * name.
	 */
	@SearchParamDefinition(name = "Observation-unfinished-practitioner", path = "Observation.unfinished.practitioner")
	public static final String SP_UNFINISHED_PRACTITIONER = "unfinished" + "-" + "practitioner";
	@SearchParamDefinition(name = "Observation-unfinished-date", path = "Observation.unfinished.date")
	public static final String SP_UNFINISHED_DATE = "unfinished" + "." + "date";
	@SearchParamDefinition(name = "Observation-status", path = "Observation.status")
	public static final String SP_STATUS = "status";
	@SearchParamDefinition(name = "Observation-code", path = "Observation.code")
	public static final String SP_CODE = "code";
	@SearchParamDefinition(name = "Observation-code-coding", path = "Observation.code.coding")
	public static final String SP_CODE_CODING = SP_CODE + "." + "coding";
	@SearchParamDefinition(name = "Observation-code-coding-system", path = "Observation.code.coding.system")
	public static final String SP_CODE_CODING_SYSTEM = SP_CODE + "." + "coding" + "." + "system";
	@SearchParamDefinition(name = "Observation-code-coding-version", path = "Observation.code.coding.version")
	public static final String SP_CODE_CODING_VERSION = SP_CODE + "." + "coding" + "." + "version";
	@SearchParamDefinition(name = "Observation-code-coding-code", path = "Observation.code.coding.code")
	public static final String SP_CODE_CODING_CODE = SP_CODE + "." + "coding" + "." + "code";
	@SearchParamDefinition(name = "Observation-code-coding-display", path = "Observation.code.coding.display")
	public static final String SP_CODE_CODING_DISPLAY = SP_CODE + "." + "coding" + "." + "display";
	@SearchParamDefinition(name = "Observation-code-coding-userSelected", path = "Observation.code.coding.userSelected")
	public static final String SP_CODE_CODING_USERSELECTED = SP_CODE + "." + "coding" + "." + "userSelected";
	@SearchParamDefinition(name = "Observation-code-text", path = "Observation.code.text")
	public static final String SP_CODE_TEXT = SP_CODE + "." + "text";

}
