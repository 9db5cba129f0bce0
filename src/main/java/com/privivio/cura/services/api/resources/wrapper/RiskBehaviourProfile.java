package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.primitive.DateDt;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.rest.gclient.DateClientParam;
import ca.uhn.fhir.rest.gclient.IParam;
import ca.uhn.fhir.rest.gclient.StringClientParam;
import ca.uhn.fhir.rest.gclient.TokenClientParam;
import ca.uhn.fhir.rest.gclient.UriClientParam;

import com.privivio.cura.services.api.clientparam.FhirReferenceClientParam;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.RiskBehaviourProfileFHIR;
import com.privivio.cura.services.api.resources.fhir.common.RiskBehaviourManualSituationDt;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.resources.wrapper.common.RiskBehaviourAssessmentMethod;
import com.privivio.cura.services.api.resources.wrapper.common.RiskBehaviourManualSituation;
import com.privivio.cura.services.api.resources.wrapper.common.RiskBehaviourSet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.hl7.fhir.instance.model.api.IPrimitiveType;

/**
 * Wrapper around RiskBehaviourProfileFHIR that exposes the profile's fields as typed getters and
 * setters and maps search parameter names to client parameters for fluent queries. Every
 * constructed instance carries FHIR_PROFILE among its meta profiles, or construction fails.
 */
public class RiskBehaviourProfile extends FhirWrapper<RiskBehaviourProfileFHIR> {

	private static Map<String, IParam> clientParamMap;
	
	public static final String FHIR_ID = "RiskBehaviourProfile";

	public static final String FHIR_NAME = "Basic";

	public static final String FHIR_PROFILE = "http://curafhir.dk/p/RiskBehaviourProfile";

	public static final String FIELD_ASSESSMENTMETHOD = "assessmentMethod";

	public static final String FIELD_CODE = "code";

	public static final String FIELD_ENDDATE = "endDate";

	public static final String FIELD_FOLLOWUPDATE = "followUpDate";

	public static final String FIELD_GENERALBEHAVIOUR = "generalBehaviour";

	public static final String FIELD_MANUALSITUATION = "manualSituation";

	public static final String FIELD_ORGANIZATION = "organization";

	public static final String FIELD_SUBJECT = "subject";

	public static final String FIELD_VALIDFROM = "validFrom";

	/**
	 * Search parameter constant for "Basic-assessmentMethod-method"
	 * <p>
	 * Type: token
	 * </p>
	 * <p>
	 * Path: Basic.assessmentMethod.method
	 * </p>
	 */
	@SearchParamDefinition(name = "Basic-assessmentMethod-method", path = "Basic.assessmentMethod.method")
	public static final String SP_ASSESSMENTMETHOD_METHOD = "assessmentMethod.method";

	/**
	 * Search parameter constant for
	 * "Basic-assessmentMethod-methodSituation"
	 * <p>
	 * Type: token
	 * </p>
	 * <p>
	 * Path: Basic.assessmentMethod.methodSituation
	 * </p>
	 */
	@SearchParamDefinition(name = "Basic-assessmentMethod-methodSituation", path = "Basic.assessmentMethod.methodSituation")
	public static final String SP_ASSESSMENTMETHOD_METHODSITUATION = "assessmentMethod.methodSituation";

	/**
	 * Search parameter constant for
	 * "Basic-assessmentMethod-methodSituation-behaviours"
	 * <p>
	 * Type: token
	 * </p>
	 * <p>
	 * Path: Basic.assessmentMethod.methodSituation.behaviours
	 * </p>
	 */
	@SearchParamDefinition(name = "Basic-assessmentMethod-methodSituation-behaviours", path = "Basic.assessmentMethod.methodSituation.behaviours")
	public static final String SP_ASSESSMENTMETHOD_METHODSITUATION_BEHAVIOURS = "assessmentMethod.methodSituation.behaviours";

	/**
	 * Search parameter constant for
	 * "Basic-assessmentMethod-methodSituation-behaviours-greenBehaviour"
	 * <p>
	 * Type: token
	 * </p>
	 * <p>
	 * Path: Basic.assessmentMethod.methodSituation.behaviours.greenBehaviour
	 * </p>
	 */
	@SearchParamDefinition(name = "Basic-assessmentMethod-methodSituation-behaviours-greenBehaviour", path = "Basic.assessmentMethod.methodSituation.behaviours.greenBehaviour")
	public static final String SP_ASSESSMENTMETHOD_METHODSITUATION_BEHAVIOURS_GREENBEHAVIOUR = "assessmentMethod.methodSituation.behaviours.greenBehaviour";

	/**
	 * Search parameter constant for
	 * "Basic-assessmentMethod-methodSituation-behaviours-greenBehaviour-actions"
	 * <p>
	 * Type: string
	 * </p>
	 * <p>
	 * Path:
	 * Basic.assessmentMethod.methodSituation.behaviours.greenBehaviour.actions
	 * </p>
	 */
	@SearchParamDefinition(name = "Basic-assessmentMethod-methodSituation-behaviours-greenBehaviour-actions", path = "Basic.assessmentMethod.methodSituation.behaviours.greenBehaviour.actions")
	public static final String SP_ASSESSMENTMETHOD_METHODSITUATION_BEHAVIOURS_GREENBEHAVIOUR_ACTIONS = "assessmentMethod.methodSituation.behaviours.greenBehaviour.actions";

	/**
	 * Search parameter constant for
	 * "Basic-assessmentMethod-methodSituation-behaviours-greenBehaviour-signs"
	 * <p>
	 * Type: string
	 * </p>
	 * <p>
	 * Path:
	 * Basic.assessmentMethod.methodSituation.behaviours.greenBehaviour.signs
	 * </p>
	 */
	@SearchParamDefinition(name = "Basic-assessmentMethod-methodSituation-behaviours-greenBehaviour-signs", path = "Basic.assessmentMethod.methodSituation.behaviours.greenBehaviour.signs")
	public static final String SP_ASSESSMENTMETHOD_METHODSITUATION_BEHAVIOURS_GREENBEHAVIOUR_SIGNS = "assessmentMethod.methodSituation.behaviours.greenBehaviour.signs";

	/**
	 * Search parameter constant for
	 * "Basic-assessmentMethod-methodSituation-behaviours-redBehaviour"
	 * <p>
	 * Type: token
	 * </p>
	 * <p>
	 * Path: Basic.assessmentMethod.methodSituation.behaviours.redBehaviour
	 * </p>
	 */
	@SearchParamDefinition(name = "Basic-assessmentMethod-methodSituation-behaviours-redBehaviour", path = "Basic.assessmentMethod.methodSituation.behaviours.redBehaviour")
	public static final String SP_ASSESSMENTMETHOD_METHODSITUATION_BEHAVIOURS_REDBEHAVIOUR = "assessmentMethod.methodSituation.behaviours.redBehaviour";

	/**
	 * Search parameter constant for
	 * "Basic-assessmentMethod-methodSituation-behaviours-redBehaviour-actions"
	 * <p>
	 * Type: string
	 * </p>
	 * <p>
	 * Path:
	 * Basic.assessmentMethod.methodSituation.behaviours.redBehaviour.actions
	 * </p>
	 */
	@SearchParamDefinition(name = "Basic-assessmentMethod-methodSituation-behaviours-redBehaviour-actions", path = "Basic.assessmentMethod.methodSituation.behaviours.redBehaviour.actions")
	public static final String SP_ASSESSMENTMETHOD_METHODSITUATION_BEHAVIOURS_REDBEHAVIOUR_ACTIONS = "assessmentMethod.methodSituation.behaviours.redBehaviour.actions";

	/**
	 * Search parameter constant for
	 * "Basic-assessmentMethod-methodSituation-behaviours-redBehaviour-signs"
	 * <p>
	 * Type: string
	 * </p>
	 * <p>
	 * Path:
	 * Basic.assessmentMethod.methodSituation.behaviours.redBehaviour.signs
	 * </p>
	 */
	@SearchParamDefinition(name = "Basic-assessmentMethod-methodSituation-behaviours-redBehaviour-signs", path = "Basic.assessmentMethod.methodSituation.behaviours.redBehaviour.signs")
	public static final String SP_ASSESSMENTMETHOD_METHODSITUATION_BEHAVIOURS_REDBEHAVIOUR_SIGNS = "assessmentMethod.methodSituation.behaviours.redBehaviour.signs";

	/**
	 * Search parameter constant for
	 * "Basic-assessmentMethod-methodSituation-behaviours-yellowBehaviour"
	 * <p>
	 * Type: token
	 * </p>
	 * <p>
	 * Path: Basic.assessmentMethod.methodSituation.behaviours.yellowBehaviour
	 * </p>
	 */
	@SearchParamDefinition(name = "Basic-assessmentMethod-methodSituation-behaviours-yellowBehaviour", path = "Basic.assessmentMethod.methodSituation.behaviours.yellowBehaviour")
	public static final String SP_ASSESSMENTMETHOD_METHODSITUATION_BEHAVIOURS_YELLOWBEHAVIOUR = "assessmentMethod.methodSituation.behaviours.yellowBehaviour";

	/**
	 * Search parameter constant for
	 * "Basic-assessmentMethod-methodSituation-behaviours-yellowBehaviour-actions"
	 * <p>
	 * Type: string
	 * </p>
	 * <p>
	 * Path:
	 * Basic.assessmentMethod.methodSituation.behaviours.yellowBehaviour.actions
	 * </p>
	 */
	@SearchParamDefinition(name = "Basic-assessmentMethod-methodSituation-behaviours-yellowBehaviour-actions", path = "Basic.assessmentMethod.methodSituation.behaviours.yellowBehaviour.actions")
	public static final String SP_ASSESSMENTMETHOD_METHODSITUATION_BEHAVIOURS_YELLOWBEHAVIOUR_ACTIONS = "assessmentMethod.methodSituation.behaviours.yellowBehaviour.actions";

	/**
	 * Search parameter constant for
	 * "Basic-assessmentMethod-methodSituation-behaviours-yellowBehaviour-signs"
	 * <p>
	 * Type: string
	 * </p>
	 * <p>
	 * Path:
	 * Basic.assessmentMethod.methodSituation.behaviours.yellowBehaviour.signs
	 * </p>
	 */
	@SearchParamDefinition(name = "Basic-assessmentMethod-methodSituation-behaviours-yellowBehaviour-signs", path = "Basic.assessmentMethod.methodSituation.behaviours.yellowBehaviour.signs")
	public static final String SP_ASSESSMENTMETHOD_METHODSITUATION_BEHAVIOURS_YELLOWBEHAVIOUR_SIGNS = "assessmentMethod.methodSituation.behaviours.yellowBehaviour.signs";

	/**
	 * Search parameter constant for
	 * "Basic-assessmentMethod-methodSituation-situation"
	 * <p>
	 * Type: token
	 * </p>
	 * <p>
	 * Path: Basic.assessmentMethod.methodSituation.situation
	 * </p>
	 */
	@SearchParamDefinition(name = "Basic-assessmentMethod-methodSituation-situation", path = "Basic.assessmentMethod.methodSituation.situation")
	public static final String SP_ASSESSMENTMETHOD_METHODSITUATION_SITUATION = "assessmentMethod.methodSituation.situation";

	/**
	 * Search parameter constant for
	 * "Basic-assessmentMethod-methodSituation-situation-code"
	 * <p>
	 * Type: string
	 * </p>
	 * <p>
	 * Path: Basic.assessmentMethod.methodSituation.situation.code
	 * </p>
	 */
	@SearchParamDefinition(name = "Basic-assessmentMethod-methodSituation-situation-code", path = "Basic.assessmentMethod.methodSituation.situation.code")
	public static final String SP_ASSESSMENTMETHOD_METHODSITUATION_SITUATION_CODE = "assessmentMethod.methodSituation.situation.code";

	/**
	 * Search parameter constant for
	 * "Basic-assessmentMethod-methodSituation-situation-display"
	 * <p>
	 * Type: string
	 * </p>
	 * <p>
	 * Path: Basic.assessmentMethod.methodSituation.situation.display
	 * </p>
	 */
	@SearchParamDefinition(name = "Basic-assessmentMethod-methodSituation-situation-display", path = "Basic.assessmentMethod.methodSituation.situation.display")
	public static final String SP_ASSESSMENTMETHOD_METHODSITUATION_SITUATION_DISPLAY = "assessmentMethod.methodSituation.situation.display";

	/**
	 * Search parameter constant for
	 * "Basic-assessmentMethod-methodSituation-situation-system"
	 * <p>
	 * Type: uri
	 * </p>
	 * <p>
	 * Path: Basic.assessmentMethod.methodSituation.situation.system
	 * </p>
	 */
	@SearchParamDefinition(name = "Basic-assessmentMethod-methodSituation-situation-system", path = "Basic.assessmentMethod.methodSituation.situation.system")
	public static final String SP_ASSESSMENTMETHOD_METHODSITUATION_SITUATION_SYSTEM = "assessmentMethod.methodSituation.situation.system";

	/**
	 * Search parameter constant for
	 * "Basic-assessmentMethod-methodSituation-situation-userSelected"
	 * <p>
	 * Type: token
	 * </p>
	 * <p>
	 * Path: Basic.assessmentMethod.methodSituation.situation.userSelected
	 * </p>
	 */
	@SearchParamDefinition(name = "Basic-assessmentMethod-methodSituation-situation-userSelected", path = "Basic.assessmentMethod.methodSituation.situation.userSelected")
	public static final String SP_ASSESSMENTMETHOD_METHODSITUATION_SITUATION_USERSELECTED = "assessmentMethod.methodSituation.situation.userSelected";

	/**
	 * Search parameter constant for
	 * "Basic-assessmentMethod-methodSituation-situation-version"
	 * <p>
	 * Type: string
	 * </p>
	 * <p>
	 * Path: Basic.assessmentMethod.methodSituation.situation.version
	 * </p>
	 */
	@SearchParamDefinition(name = "Basic-assessmentMethod-methodSituation-situation-version", path = "Basic.assessmentMethod.methodSituation.situation.version")
	public static final String SP_ASSESSMENTMETHOD_METHODSITUATION_SITUATION_VERSION = "assessmentMethod.methodSituation.situation.version";

	/**
	 * Search parameter constant for "Basic-assessmentMethod-method-code"
	 * <p>
	 * Type: string
	 * </p>
	 * <p>
	 * Path: Basic.assessmentMethod.method.code
	 * </p>
	 */
	@SearchParamDefinition(name = "Basic-assessmentMethod-method-code", path = "Basic.assessmentMethod.method.code")
	public static final String SP_ASSESSMENTMETHOD_METHOD_CODE = "assessmentMethod.method.code";

	/**
	 * Search parameter constant for "Basic-assessmentMethod-method-display"
	 * <p>
	 * Type: string
	 * </p>
	 * <p>
	 * Path: Basic.assessmentMethod.method.display
	 * </p>
	 */
	@SearchParamDefinition(name = "Basic-assessmentMethod-method-display", path = "Basic.assessmentMethod.method.display")
	public static final String SP_ASSESSMENTMETHOD_METHOD_DISPLAY = "assessmentMethod.method.display";

	/**
	 * Search parameter constant for "Basic-assessmentMethod-method-system"
	 * <p>
	 * Type: uri
	 * </p>
	 * <p>
	 * Path: Basic.assessmentMethod.method.system
	 * </p>
	 */
	@SearchParamDefinition(name = "Basic-assessmentMethod-method-system", path = "Basic.assessmentMethod.method.system")
	public static final String SP_ASSESSMENTMETHOD_METHOD_SYSTEM = "assessmentMethod.method.system";

	/**
	 * Search parameter constant for
	 * "Basic-assessmentMethod-method-userSelected"
	 * <p>
	 * Type: token
	 * </p>
	 * <p>
	 * Path: Basic.assessmentMethod.method.userSelected
	 * </p>
	 */
	@SearchParamDefinition(name = "Basic-assessmentMethod-method-userSelected", path = "Basic.assessmentMethod.method.userSelected")
	public static final String SP_ASSESSMENTMETHOD_METHOD_USERSELECTED = "assessmentMethod.method.userSelected";

	/**
	 * Search parameter constant for "Basic-assessmentMethod-method-version"
	 * <p>
	 * Type: string
	 * </p>
	 * <p>
	 * Path: Basic.assessmentMethod.method.version
	 * </p>
	 */
	@SearchParamDefinition(name = "Basic-assessmentMethod-method-version", path = "Basic.assessmentMethod.method.version")
	public static final String SP_ASSESSMENTMETHOD_METHOD_VERSION = "assessmentMethod.method.version";

	/**
	 * Search parameter constant for "Basic-code"
	 * <p>
	 * Type: token
	 * </p>
	 * <p>
	 * Path: Basic.code
	 * </p>
	 */
	@SearchParamDefinition(name = "Basic-code", path = "Basic.code")
	public static final String SP_CODE = "code";

	/**
	 * Search parameter constant for "Basic-code-coding"
	 * <p>
	 * Type: token
	 * </p>
	 * <p>
	 * Path: Basic.code.coding
	 * </p>
	 */
	@SearchParamDefinition(name = "Basic-code-coding", path = "Basic.code.coding")
	public static final String SP_CODE_CODING = "code.coding";

	/**
	 * Search parameter constant for "Basic-code-coding-code"
	 * <p>
	 * Type: string
	 * </p>
	 * <p>
	 * Path: Basic.code.coding.code
	 * </p>
	 */
	@SearchParamDefinition(name = "Basic-code-coding-code", path = "Basic.code.coding.code")
	public static final String SP_CODE_CODING_CODE = "code.coding.code";

	/**
	 * Search parameter constant for "Basic-code-coding-display"
	 * <p>
	 * Type: string
	 * </p>
	 * <p>
	 * Path: Basic.code.coding.display
	 * </p>
	 */
	@SearchParamDefinition(name = "Basic-code-coding-display", path = "Basic.code.coding.display")
	public static final String SP_CODE_CODING_DISPLAY = "code.coding.display";

	/**
	 * Search parameter constant for "Basic-code-coding-system"
	 * <p>
	 * Type: uri
	 * </p>
	 * <p>
	 * Path: Basic.code.coding.system
	 * </p>
	 */
	@SearchParamDefinition(name = "Basic-code-coding-system", path = "Basic.code.coding.system")
	public static final String SP_CODE_CODING_SYSTEM = "code.coding.system";

	/**
	 * Search parameter constant for "Basic-code-coding-userSelected"
	 * <p>
	 * Type: token
	 * </p>
	 * <p>
	 * Path: Basic.code.coding.userSelected
	 * </p>
	 */
	@SearchParamDefinition(name = "Basic-code-coding-userSelected", path = "Basic.code.coding.userSelected")
	public static final String SP_CODE_CODING_USERSELECTED = "code.coding.userSelected";

	/**
	 * Search parameter constant for "Basic-code-coding-version"
	 * <p>
	 * Type: string
	 * </p>
	 * <p>
	 * Path: Basic.code.coding.version
	 * </p>
	 */
	@SearchParamDefinition(name = "Basic-code-coding-version", path = "Basic.code.coding.version")
	public static final String SP_CODE_CODING_VERSION = "code.coding.version";

	/**
	 * Search parameter constant for "Basic-code-text"
	 * <p>
	 * Type: string
	 * </p>
	 * <p>
	 * Path: Basic.code.text
	 * </p>
	 */
	@SearchParamDefinition(name = "Basic-code-text", path = "Basic.code.text")
	public static final String SP_CODE_TEXT = "code.text";

	/**
	 * Search parameter constant for "Basic-endDate"
	 * <p>
	 * Type: date
	 * </p>
	 * <p>
	 * Path: Basic.endDate
	 * </p>
	 */
	@SearchParamDefinition(name = "Basic-endDate", path = "Basic.endDate")
	public static final String SP_ENDDATE = "endDate";

	/**
	 * Search parameter constant for "Basic-followUpDate"
	 * <p>
	 * Type: date
	 * </p>
	 * <p>
	 * Path: Basic.followUpDate
	 * </p>
	 */
	@SearchParamDefinition(name = "Basic-followUpDate", path = "Basic.followUpDate")
	public static final String SP_FOLLOWUPDATE = "followUpDate";

	/**
	 * Search parameter constant for "Basic-generalBehaviour-greenBehaviour"
	 * <p>
	 * Type: token
	 * </p>
	 * <p>
	 * Path: Basic.generalBehaviour.greenBehaviour
	 * </p>
	 */
	@SearchParamDefinition(name = "Basic-generalBehaviour-greenBehaviour", path = "Basic.generalBehaviour.greenBehaviour")
	public static final String SP_GENERALBEHAVIOUR_GREENBEHAVIOUR = "generalBehaviour.greenBehaviour";

	/**
	 * Search parameter constant for
	 * "Basic-generalBehaviour-greenBehaviour-actions"
	 * <p>
	 * Type: string
	 * </p>
	 * <p>
	 * Path: Basic.generalBehaviour.greenBehaviour.actions
	 * </p>
	 */
	@SearchParamDefinition(name = "Basic-generalBehaviour-greenBehaviour-actions", path = "Basic.generalBehaviour.greenBehaviour.actions")
	public static final String SP_GENERALBEHAVIOUR_GREENBEHAVIOUR_ACTIONS = "generalBehaviour.greenBehaviour.actions";

	/**
	 * Search parameter constant for
	 * "Basic-generalBehaviour-greenBehaviour-signs"
	 * <p>
	 * Type: string
	 * </p>
	 * <p>
	 * Path: Basic.generalBehaviour.greenBehaviour.signs
	 * </p>
	 */
	@SearchParamDefinition(name = "Basic-generalBehaviour-greenBehaviour-signs", path = "Basic.generalBehaviour.greenBehaviour.signs")
	public static final String SP_GENERALBEHAVIOUR_GREENBEHAVIOUR_SIGNS = "generalBehaviour.greenBehaviour.signs";

	/**
	 * Search parameter constant for "Basic-generalBehaviour-redBehaviour"
	 * <p>
	 * Type: token
	 * </p>
	 * <p>
	 * Path: Basic.generalBehaviour.redBehaviour
	 * </p>
	 */
	@SearchParamDefinition(name = "Basic-generalBehaviour-redBehaviour", path = "Basic.generalBehaviour.redBehaviour")
	public static final String SP_GENERALBEHAVIOUR_REDBEHAVIOUR = "generalBehaviour.redBehaviour";

	/**
	 * Search parameter constant for
	 * "Basic-generalBehaviour-redBehaviour-actions"
	 * <p>
	 * Type: string
	 * </p>
	 * <p>
	 * Path: Basic.generalBehaviour.redBehaviour.actions
	 * </p>
	 */
	@SearchParamDefinition(name = "Basic-generalBehaviour-redBehaviour-actions", path = "Basic.generalBehaviour.redBehaviour.actions")
	public static final String SP_GENERALBEHAVIOUR_REDBEHAVIOUR_ACTIONS = "generalBehaviour.redBehaviour.actions";

	/**
	 * Search parameter constant for
	 * "Basic-generalBehaviour-redBehaviour-signs"
	 * <p>
	 * Type: string
	 * </p>
	 * <p>
	 * Path: Basic.generalBehaviour.redBehaviour.signs
	 * </p>
	 */
	@SearchParamDefinition(name = "Basic-generalBehaviour-redBehaviour-signs", path = "Basic.generalBehaviour.redBehaviour.signs")
	public static final String SP_GENERALBEHAVIOUR_REDBEHAVIOUR_SIGNS = "generalBehaviour.redBehaviour.signs";

	/**
	 * Search parameter constant for "Basic-generalBehaviour-yellowBehaviour"
	 * <p>
	 * Type: token
	 * </p>
	 * <p>
	 * Path: Basic.generalBehaviour.yellowBehaviour
	 * </p>
	 */
	@SearchParamDefinition(name = "Basic-generalBehaviour-yellowBehaviour", path = "Basic.generalBehaviour.yellowBehaviour")
	public static final String SP_GENERALBEHAVIOUR_YELLOWBEHAVIOUR = "generalBehaviour.yellowBehaviour";

	/**
	 * Search parameter constant for
	 * "Basic-generalBehaviour-yellowBehaviour-actions"
	 * <p>
	 * Type: string
	 * </p>
	 * <p>
	 * Path: Basic.generalBehaviour.yellowBehaviour.actions
	 * </p>
	 */
	@SearchParamDefinition(name = "Basic-generalBehaviour-yellowBehaviour-actions", path = "Basic.generalBehaviour.yellowBehaviour.actions")
	public static final String SP_GENERALBEHAVIOUR_YELLOWBEHAVIOUR_ACTIONS = "generalBehaviour.yellowBehaviour.actions";

	/**
	 * Search parameter constant for
	 * "Basic-generalBehaviour-yellowBehaviour-signs"
	 * <p>
	 * Type: string
	 * </p>
	 * <p>
	 * Path: Basic.generalBehaviour.yellowBehaviour.signs
	 * </p>
	 */
	@SearchParamDefinition(name = "Basic-generalBehaviour-yellowBehaviour-signs", path = "Basic.generalBehaviour.yellowBehaviour.signs")
	public static final String SP_GENERALBEHAVIOUR_YELLOWBEHAVIOUR_SIGNS = "generalBehaviour.yellowBehaviour.signs";

	/**
	 * Search parameter constant for "Basic-manualSituation-behaviours"
	 * <p>
	 * Type: token
	 * </p>
	 * <p>
	 * Path: Basic.manualSituation.behaviours
	 * </p>
	 */
	@SearchParamDefinition(name = "Basic-manualSituation-behaviours", path = "Basic.manualSituation.behaviours")
	public static final String SP_MANUALSITUATION_BEHAVIOURS = "manualSituation.behaviours";

	/**
	 * Search parameter constant for
	 * "Basic-manualSituation-behaviours-greenBehaviour"
	 * <p>
	 * Type: token
	 * </p>
	 * <p>
	 * Path: Basic.manualSituation.behaviours.greenBehaviour
	 * </p>
	 */
	@SearchParamDefinition(name = "Basic-manualSituation-behaviours-greenBehaviour", path = "Basic.manualSituation.behaviours.greenBehaviour")
	public static final String SP_MANUALSITUATION_BEHAVIOURS_GREENBEHAVIOUR = "manualSituation.behaviours.greenBehaviour";

	/**
	 * Search parameter constant for
	 * "Basic-manualSituation-behaviours-greenBehaviour-actions"
	 * <p>
	 * Type: string
	 * </p>
	 * <p>
	 * Path: Basic.manualSituation.behaviours.greenBehaviour.actions
	 * </p>
	 */
	@SearchParamDefinition(name = "Basic-manualSituation-behaviours-greenBehaviour-actions", path = "Basic.manualSituation.behaviours.greenBehaviour.actions")
	public static final String SP_MANUALSITUATION_BEHAVIOURS_GREENBEHAVIOUR_ACTIONS = "manualSituation.behaviours.greenBehaviour.actions";

	/**
	 * Search parameter constant for
	 * "Basic-manualSituation-behaviours-greenBehaviour-signs"
	 * <p>
	 * Type: string
	 * </p>
	 * <p>
	 * Path: Basic.manualSituation.behaviours.greenBehaviour.signs
	 * </p>
	 */
	@SearchParamDefinition(name = "Basic-manualSituation-behaviours-greenBehaviour-signs", path = "Basic.manualSituation.behaviours.greenBehaviour.signs")
	public static final String SP_MANUALSITUATION_BEHAVIOURS_GREENBEHAVIOUR_SIGNS = "manualSituation.behaviours.greenBehaviour.signs";

	/**
	 * Search parameter constant for
	 * "Basic-manualSituation-behaviours-redBehaviour"
	 * <p>
	 * Type: token
	 * </p>
	 * <p>
	 * Path: Basic.manualSituation.behaviours.redBehaviour
	 * </p>
	 */
	@SearchParamDefinition(name = "Basic-manualSituation-behaviours-redBehaviour", path = "Basic.manualSituation.behaviours.redBehaviour")
	public static final String SP_MANUALSITUATION_BEHAVIOURS_REDBEHAVIOUR = "manualSituation.behaviours.redBehaviour";

	/**
	 * Search parameter constant for
	 * "Basic-manualSituation-behaviours-redBehaviour-actions"
	 * <p>
	 * Type: string
	 * </p>
	 * <p>
	 * Path: Basic.manualSituation.behaviours.redBehaviour.actions
	 * </p>
	 */
	@SearchParamDefinition(name = "Basic-manualSituation-behaviours-redBehaviour-actions", path = "Basic.manualSituation.behaviours.redBehaviour.actions")
	public static final String SP_MANUALSITUATION_BEHAVIOURS_REDBEHAVIOUR_ACTIONS = "manualSituation.behaviours.redBehaviour.actions";

	/**
	 * Search parameter constant for
	 * "Basic-manualSituation-behaviours-redBehaviour-signs"
	 * <p>
	 * Type: string
	 * </p>
	 * <p>
	 * Path: Basic.manualSituation.behaviours.redBehaviour.signs
	 * </p>
	 */
	@SearchParamDefinition(name = "Basic-manualSituation-behaviours-redBehaviour-signs", path = "Basic.manualSituation.behaviours.redBehaviour.signs")
	public static final String SP_MANUALSITUATION_BEHAVIOURS_REDBEHAVIOUR_SIGNS = "manualSituation.behaviours.redBehaviour.signs";

	/**
	 * Search parameter constant for
	 * "Basic-manualSituation-behaviours-yellowBehaviour"
	 * <p>
	 * Type: token
	 * </p>
	 * <p>
	 * Path: Basic.manualSituation.behaviours.yellowBehaviour
	 * </p>
	 */
	@SearchParamDefinition(name = "Basic-manualSituation-behaviours-yellowBehaviour", path = "Basic.manualSituation.behaviours.yellowBehaviour")
	public static final String SP_MANUALSITUATION_BEHAVIOURS_YELLOWBEHAVIOUR = "manualSituation.behaviours.yellowBehaviour";

	/**
	 * Search parameter constant for
	 * "Basic-manualSituation-behaviours-yellowBehaviour-actions"
	 * <p>
	 * Type: string
	 * </p>
	 * <p>
	 * Path: Basic.manualSituation.behaviours.yellowBehaviour.actions
	 * </p>
	 */
	@SearchParamDefinition(name = "Basic-manualSituation-behaviours-yellowBehaviour-actions", path = "Basic.manualSituation.behaviours.yellowBehaviour.actions")
	public static final String SP_MANUALSITUATION_BEHAVIOURS_YELLOWBEHAVIOUR_ACTIONS = "manualSituation.behaviours.yellowBehaviour.actions";

	/**
	 * Search parameter constant for
	 * "Basic-manualSituation-behaviours-yellowBehaviour-signs"
	 * <p>
	 * Type: string
	 * </p>
	 * <p>
	 * Path: Basic.manualSituation.behaviours.yellowBehaviour.signs
	 * </p>
	 */
	@SearchParamDefinition(name = "Basic-manualSituation-behaviours-yellowBehaviour-signs", path = "Basic.manualSituation.behaviours.yellowBehaviour.signs")
	public static final String SP_MANUALSITUATION_BEHAVIOURS_YELLOWBEHAVIOUR_SIGNS = "manualSituation.behaviours.yellowBehaviour.signs";

	/**
	 * Search parameter constant for "Basic-manualSituation-situation"
	 * <p>
	 * Type: String
	 * </p>
	 * <p>
	 * Path: Basic.manualSituation.situation
	 * </p>
	 */
	@SearchParamDefinition(name = "Basic-manualSituation-situation", path = "Basic.manualSituation.situation")
	public static final String SP_MANUALSITUATION_SITUATION = "manualSituation.situation";

	/**
	 * Search parameter constant for "Basic-organization"
	 * <p>
	 * Type: reference
	 * </p>
	 * <p>
	 * Path: Basic.organization
	 * </p>
	 */
	@SearchParamDefinition(name = "Basic-organization", path = "Basic.organization")
	public static final String SP_ORGANIZATION = "organization";

	/**
	 * Search parameter constant for "Basic-subject"
	 * <p>
	 * Type: reference
	 * </p>
	 * <p>
	 * Path: Basic.subject
	 * </p>
	 */
	@SearchParamDefinition(name = "Basic-subject", path = "Basic.subject")
	public static final String SP_SUBJECT = "subject";

	/**
	 * Search parameter constant for "Basic-validFrom"
	 * <p>
	 * Type: date
	 * </p>
	 * <p>
	 * Path: Basic.validFrom
	 * </p>
	 */
	@SearchParamDefinition(name = "Basic-validFrom", path = "Basic.validFrom")
	public static final String SP_VALIDFROM = "validFrom";

	/**
	 * Search parameter constant for "Basic-organization"
	 * <p>
	 * Type: reference
	 * </p>
	 * <p>
	 * Path: Basic.organization
	 * </p>
	 */
	public static final FhirReferenceClientParam ORGANIZATION = new FhirReferenceClientParam(
			"organization");

	/**
	 * Search parameter constant for "Basic-validFrom"
	 * <p>
	 * Type: date
	 * </p>
	 * <p>
	 * Path: Basic.validFrom
	 * </p>
	 */
	public static final DateClientParam VALIDFROM = new DateClientParam(
			"validFrom");

	/**
	 * Search parameter constant for "Basic-followUpDate"
	 * <p>
	 * Type: date
	 * </p>
	 * <p>
	 * Path: Basic.followUpDate
	 * </p>
	 */
	public static final DateClientParam FOLLOWUPDATE = new DateClientParam(
			"followUpDate");

	/**
	 * Search parameter constant for "Basic-endDate"
	 * <p>
	 * Type: date
	 * </p>
	 * <p>
	 * Path: Basic.endDate
	 * </p>
	 */
	public static final DateClientParam ENDDATE = new DateClientParam("endDate");

	/**
	 * Search parameter constant for "Basic-generalBehaviour-greenBehaviour"
	 * <p>
	 * Type: token
	 * </p>
	 * <p>
	 * Path: Basic.generalBehaviour.greenBehaviour
	 * </p>
	 */
	public static final TokenClientParam GENERALBEHAVIOUR_GREENBEHAVIOUR = new TokenClientParam(
			"generalBehaviour.greenBehaviour");

	/**
	 * Search parameter constant for
	 * "Basic-generalBehaviour-greenBehaviour-signs"
	 * <p>
	 * Type: string
	 * </p>
	 * <p>
	 * Path: Basic.generalBehaviour.greenBehaviour.signs
	 * </p>
	 */
	public static final StringClientParam GENERALBEHAVIOUR_GREENBEHAVIOUR_SIGNS = new StringClientParam(
			"generalBehaviour.greenBehaviour.signs");

	/**
	 * Search parameter constant for
	 * "Basic-generalBehaviour-greenBehaviour-actions"
	 * <p>
	 * Type: string
	 * </p>
	 * <p>
	 * Path: Basic.generalBehaviour.greenBehaviour.actions
	 * </p>
	 */
	public static final StringClientParam GENERALBEHAVIOUR_GREENBEHAVIOUR_ACTIONS = new StringClientParam(
			"generalBehaviour.greenBehaviour.actions");

	/**
	 * Search parameter constant for "Basic-generalBehaviour-yellowBehaviour"
	 * <p>
	 * Type: token
	 * </p>
	 * <p>
	 * Path: Basic.generalBehaviour.yellowBehaviour
	 * </p>
	 */
	public static final TokenClientParam GENERALBEHAVIOUR_YELLOWBEHAVIOUR = new TokenClientParam(
			"generalBehaviour.yellowBehaviour");

	/**
	 * Search parameter constant for
	 * "Basic-generalBehaviour-yellowBehaviour-signs"
	 * <p>
	 * Type: string
	 * </p>
	 * <p>
	 * Path: Basic.generalBehaviour.yellowBehaviour.signs
	 * </p>
	 */
	public static final StringClientParam GENERALBEHAVIOUR_YELLOWBEHAVIOUR_SIGNS = new StringClientParam(
			"generalBehaviour.yellowBehaviour.signs");

	/**
	 * Search parameter constant for
	 * "Basic-generalBehaviour-yellowBehaviour-actions"
	 * <p>
	 * Type: string
	 * </p>
	 * <p>
	 * Path: Basic.generalBehaviour.yellowBehaviour.actions
	 * </p>
	 */
	public static final StringClientParam GENERALBEHAVIOUR_YELLOWBEHAVIOUR_ACTIONS = new StringClientParam(
			"generalBehaviour.yellowBehaviour.actions");

	/**
	 * Search parameter constant for "Basic-generalBehaviour-redBehaviour"
	 * <p>
	 * Type: token
	 * </p>
	 * <p>
	 * Path: Basic.generalBehaviour.redBehaviour
	 * </p>
	 */
	public static final TokenClientParam GENERALBEHAVIOUR_REDBEHAVIOUR = new TokenClientParam(
			"generalBehaviour.redBehaviour");

	/**
	 * Search parameter constant for
	 * "Basic-generalBehaviour-redBehaviour-signs"
	 * <p>
	 * Type: string
	 * </p>
	 * <p>
	 * Path: Basic.generalBehaviour.redBehaviour.signs
	 * </p>
	 */
	public static final StringClientParam GENERALBEHAVIOUR_REDBEHAVIOUR_SIGNS = new StringClientParam(
			"generalBehaviour.redBehaviour.signs");

	/**
	 * Search parameter constant for
	 * "Basic-generalBehaviour-redBehaviour-actions"
	 * <p>
	 * Type: string
	 * </p>
	 * <p>
	 * Path: Basic.generalBehaviour.redBehaviour.actions
	 * </p>
	 */
	public static final StringClientParam GENERALBEHAVIOUR_REDBEHAVIOUR_ACTIONS = new StringClientParam(
			"generalBehaviour.redBehaviour.actions");

	/**
	 * Search parameter constant for "Basic-assessmentMethod-method"
	 * <p>
	 * Type: token
	 * </p>
	 * <p>
	 * Path: Basic.assessmentMethod.method
	 * </p>
	 */
	public static final TokenClientParam ASSESSMENTMETHOD_METHOD = new TokenClientParam(
			"assessmentMethod.method");

	/**
	 * Search parameter constant for
	 * "Basic-assessmentMethod-method-userSelected"
	 * <p>
	 * Type: token
	 * </p>
	 * <p>
	 * Path: Basic.assessmentMethod.method.userSelected
	 * </p>
	 */
	public static final TokenClientParam ASSESSMENTMETHOD_METHOD_USERSELECTED = new TokenClientParam(
			"assessmentMethod.method.userSelected");

	/**
	 * Search parameter constant for
	 * "Basic-assessmentMethod-method-display"
	 * <p>
	 * Type: string
	 * </p>
	 * <p>
	 * Path: Basic.assessmentMethod.method.display
	 * </p>
	 */
	public static final StringClientParam ASSESSMENTMETHOD_METHOD_DISPLAY = new StringClientParam(
			"assessmentMethod.method.display");

	/**
	 * Search parameter constant for
	 * "Basic-assessmentMethod-method-version"
	 * <p>
	 * Type: string
	 * </p>
	 * <p>
	 * Path: Basic.assessmentMethod.method.version
	 * </p>
	 */
	public static final StringClientParam ASSESSMENTMETHOD_METHOD_VERSION = new StringClientParam(
			"assessmentMethod.method.version");

	/**
	 * Search parameter constant for "Basic-assessmentMethod-method-code"
	 * <p>
	 * Type: string
	 * </p>
	 * <p>
	 * Path: Basic.assessmentMethod.method.code
	 * </p>
	 */
	public static final StringClientParam ASSESSMENTMETHOD_METHOD_CODE = new StringClientParam(
			"assessmentMethod.method.code");

	/**
	 * Search parameter constant for "Basic-assessmentMethod-method-system"
	 * <p>
	 * Type: uri
	 * </p>
	 * <p>
	 * Path: Basic.assessmentMethod.method.system
	 * </p>
	 */
	public static final UriClientParam ASSESSMENTMETHOD_METHOD_SYSTEM = new UriClientParam(
			"assessmentMethod.method.system");

	/**
	 * Search parameter constant for
	 * "Basic-assessmentMethod-methodSituation"
	 * <p>
	 * Type: token
	 * </p>
	 * <p>
	 * Path: Basic.assessmentMethod.methodSituation
	 * </p>
	 */
	public static final TokenClientParam ASSESSMENTMETHOD_METHODSITUATION = new TokenClientParam(
			"assessmentMethod.methodSituation");

	/**
	 * Search parameter constant for
	 * "Basic-assessmentMethod-methodSituation-behaviours-redBehaviour-signs"
	 * <p>
	 * Type: string
	 * </p>
	 * <p>
	 * Path:
	 * Basic.assessmentMethod.methodSituation.behaviours.redBehaviour.signs
	 * </p>
	 */
	public static final StringClientParam ASSESSMENTMETHOD_METHODSITUATION_BEHAVIOURS_REDBEHAVIOUR_SIGNS = new StringClientParam(
			"assessmentMethod.methodSituation.behaviours.redBehaviour.signs");

	/**
	 * Search parameter constant for
	 * "Basic-assessmentMethod-methodSituation-behaviours-redBehaviour-actions"
	 * <p>
	 * Type: string
	 * </p>
	 * <p>
	 * Path:
	 * Basic.assessmentMethod.methodSituation.behaviours.redBehaviour.actions
	 * </p>
	 */
	public static final StringClientParam ASSESSMENTMETHOD_METHODSITUATION_BEHAVIOURS_REDBEHAVIOUR_ACTIONS = new StringClientParam(
			"assessmentMethod.methodSituation.behaviours.redBehaviour.actions");

	/**
	 * Search parameter constant for
	 * "Basic-assessmentMethod-methodSituation-situation"
	 * <p>
	 * Type: token
	 * </p>
	 * <p>
	 * Path: Basic.assessmentMethod.methodSituation.situation
	 * </p>
	 */
	public static final TokenClientParam ASSESSMENTMETHOD_METHODSITUATION_SITUATION = new TokenClientParam(
			"assessmentMethod.methodSituation.situation");

	/**
	 * Search parameter constant for
	 * "Basic-assessmentMethod-methodSituation-situation-version"
	 * <p>
	 * Type: string
	 * </p>
	 * <p>
	 * Path: Basic.assessmentMethod.methodSituation.situation.version
	 * </p>
	 */
	public static final StringClientParam ASSESSMENTMETHOD_METHODSITUATION_SITUATION_VERSION = new StringClientParam(
			"assessmentMethod.methodSituation.situation.version");

	/**
	 * Search parameter constant for
	 * "Basic-assessmentMethod-methodSituation-situation-code"
	 * <p>
	 * Type: string
	 * </p>
	 * <p>
	 * Path: Basic.assessmentMethod.methodSituation.situation.code
	 * </p>
	 */
	public static final StringClientParam ASSESSMENTMETHOD_METHODSITUATION_SITUATION_CODE = new StringClientParam(
			"assessmentMethod.methodSituation.situation.code");

	/**
	 * Search parameter constant for
	 * "Basic-assessmentMethod-methodSituation-situation-system"
	 * <p>
	 * Type: uri
	 * </p>
	 * <p>
	 * Path: Basic.assessmentMethod.methodSituation.situation.system
	 * </p>
	 */
	public static final UriClientParam ASSESSMENTMETHOD_METHODSITUATION_SITUATION_SYSTEM = new UriClientParam(
			"assessmentMethod.methodSituation.situation.system");

	/**
	 * Search parameter constant for
	 * "Basic-assessmentMethod-methodSituation-behaviours-greenBehaviour-signs"
	 * <p>
	 * Type: string
	 * </p>
	 * <p>
	 * Path:
	 * Basic.assessmentMethod.methodSituation.behaviours.greenBehaviour.signs
	 * </p>
	 */
	public static final StringClientParam ASSESSMENTMETHOD_METHODSITUATION_BEHAVIOURS_GREENBEHAVIOUR_SIGNS = new StringClientParam(
			"assessmentMethod.methodSituation.behaviours.greenBehaviour.signs");

	/**
	 * Search parameter constant for
	 * "Basic-assessmentMethod-methodSituation-situation-userSelected"
	 * <p>
	 * Type: token
	 * </p>
	 * <p>
	 * Path: Basic.assessmentMethod.methodSituation.situation.userSelected
	 * </p>
	 */
	public static final TokenClientParam ASSESSMENTMETHOD_METHODSITUATION_SITUATION_USERSELECTED = new TokenClientParam(
			"assessmentMethod.methodSituation.situation.userSelected");

	/**
	 * Search parameter constant for
	 * "Basic-assessmentMethod-methodSituation-situation-display"
	 * <p>
	 * Type: string
	 * </p>
	 * <p>
	 * Path: Basic.assessmentMethod.methodSituation.situation.display
	 * </p>
	 */
	public static final StringClientParam ASSESSMENTMETHOD_METHODSITUATION_SITUATION_DISPLAY = new StringClientParam(
			"assessmentMethod.methodSituation.situation.display");

	/**
	 * Search parameter constant for
	 * "Basic-assessmentMethod-methodSituation-behaviours"
	 * <p>
	 * Type: token
	 * </p>
	 * <p>
	 * Path: Basic.assessmentMethod.methodSituation.behaviours
	 * </p>
	 */
	public static final TokenClientParam ASSESSMENTMETHOD_METHODSITUATION_BEHAVIOURS = new TokenClientParam(
			"assessmentMethod.methodSituation.behaviours");

	/**
	 * Search parameter constant for
	 * "Basic-assessmentMethod-methodSituation-behaviours-greenBehaviour"
	 * <p>
	 * Type: token
	 * </p>
	 * <p>
	 * Path: Basic.assessmentMethod.methodSituation.behaviours.greenBehaviour
	 * </p>
	 */
	public static final TokenClientParam ASSESSMENTMETHOD_METHODSITUATION_BEHAVIOURS_GREENBEHAVIOUR = new TokenClientParam(
			"assessmentMethod.methodSituation.behaviours.greenBehaviour");

	/**
	 * Search parameter constant for
	 * "Basic-assessmentMethod-methodSituation-behaviours-greenBehaviour-actions"
	 * <p>
	 * Type: string
	 * </p>
	 * <p>
	 * Path:
	 * Basic.assessmentMethod.methodSituation.behaviours.greenBehaviour.actions
	 * </p>
	 */
	public static final StringClientParam ASSESSMENTMETHOD_METHODSITUATION_BEHAVIOURS_GREENBEHAVIOUR_ACTIONS = new StringClientParam(
			"assessmentMethod.methodSituation.behaviours.greenBehaviour.actions");

	/**
	 * Search parameter constant for
	 * "Basic-assessmentMethod-methodSituation-behaviours-yellowBehaviour"
	 * <p>
	 * Type: token
	 * </p>
	 * <p>
	 * Path: Basic.assessmentMethod.methodSituation.behaviours.yellowBehaviour
	 * </p>
	 */
	public static final TokenClientParam ASSESSMENTMETHOD_METHODSITUATION_BEHAVIOURS_YELLOWBEHAVIOUR = new TokenClientParam(
			"assessmentMethod.methodSituation.behaviours.yellowBehaviour");

	/**
	 * Search parameter constant for
	 * "Basic-assessmentMethod-methodSituation-behaviours-yellowBehaviour-signs"
	 * <p>
	 * Type: string
	 * </p>
	 * <p>
	 * Path:
	 * Basic.assessmentMethod.methodSituation.behaviours.yellowBehaviour.signs
	 * </p>
	 */
	public static final StringClientParam ASSESSMENTMETHOD_METHODSITUATION_BEHAVIOURS_YELLOWBEHAVIOUR_SIGNS = new StringClientParam(
			"assessmentMethod.methodSituation.behaviours.yellowBehaviour.signs");

	/**
	 * Search parameter constant for
	 * "Basic-assessmentMethod-methodSituation-behaviours-yellowBehaviour-actions"
	 * <p>
	 * Type: string
	 * </p>
	 * <p>
	 * Path:
	 * Basic.assessmentMethod.methodSituation.behaviours.yellowBehaviour.actions
	 * </p>
	 */
	public static final StringClientParam ASSESSMENTMETHOD_METHODSITUATION_BEHAVIOURS_YELLOWBEHAVIOUR_ACTIONS = new StringClientParam(
			"assessmentMethod.methodSituation.behaviours.yellowBehaviour.actions");

	/**
	 * Search parameter constant for
	 * "Basic-assessmentMethod-methodSituation-behaviours-redBehaviour"
	 * <p>
	 * Type: token
	 * </p>
	 * <p>
	 * Path: Basic.assessmentMethod.methodSituation.behaviours.redBehaviour
	 * </p>
	 */
	public static final TokenClientParam ASSESSMENTMETHOD_METHODSITUATION_BEHAVIOURS_REDBEHAVIOUR = new TokenClientParam(
			"assessmentMethod.methodSituation.behaviours.redBehaviour");

	/**
	 * Search parameter constant for "Basic-manualSituation-situation"
	 * <p>
	 * Type: string
	 * </p>
	 * <p>
	 * Path: Basic.manualSituation.situation
	 * </p>
	 */
	public static final StringClientParam MANUALSITUATION_SITUATION = new StringClientParam(
			"manualSituation.situation");

	/**
	 * Search parameter constant for "Basic-manualSituation-behaviours"
	 * <p>
	 * Type: token
	 * </p>
	 * <p>
	 * Path: Basic.manualSituation.behaviours
	 * </p>
	 */
	public static final TokenClientParam MANUALSITUATION_BEHAVIOURS = new TokenClientParam(
			"manualSituation.behaviours");

	/**
	 * Search parameter constant for
	 * "Basic-manualSituation-behaviours-greenBehaviour"
	 * <p>
	 * Type: token
	 * </p>
	 * <p>
	 * Path: Basic.manualSituation.behaviours.greenBehaviour
	 * </p>
	 */
	public static final TokenClientParam MANUALSITUATION_BEHAVIOURS_GREENBEHAVIOUR = new TokenClientParam(
			"manualSituation.behaviours.greenBehaviour");

	/**
	 * Search parameter constant for
	 * "Basic-manualSituation-behaviours-greenBehaviour-signs"
	 * <p>
	 * Type: string
	 * </p>
	 * <p>
	 * Path: Basic.manualSituation.behaviours.greenBehaviour.signs
	 * </p>
	 */
	public static final StringClientParam MANUALSITUATION_BEHAVIOURS_GREENBEHAVIOUR_SIGNS = new StringClientParam(
			"manualSituation.behaviours.greenBehaviour.signs");

	/**
	 * Search parameter constant for
	 * "Basic-manualSituation-behaviours-greenBehaviour-actions"
	 * <p>
	 * Type: string
	 * </p>
	 * <p>
	 * Path: Basic.manualSituation.behaviours.greenBehaviour.actions
	 * </p>
	 */
	public static final StringClientParam MANUALSITUATION_BEHAVIOURS_GREENBEHAVIOUR_ACTIONS = new StringClientParam(
			"manualSituation.behaviours.greenBehaviour.actions");

	/**
	 * Search parameter constant for
	 * "Basic-manualSituation-behaviours-yellowBehaviour"
	 * <p>
	 * Type: token
	 * </p>
	 * <p>
	 * Path: Basic.manualSituation.behaviours.yellowBehaviour
	 * </p>
	 */
	public static final TokenClientParam MANUALSITUATION_BEHAVIOURS_YELLOWBEHAVIOUR = new TokenClientParam(
			"manualSituation.behaviours.yellowBehaviour");

	/**
	 * Search parameter constant for
	 * "Basic-manualSituation-behaviours-yellowBehaviour-signs"
	 * <p>
	 * Type: string
	 * </p>
	 * <p>
	 * Path: Basic.manualSituation.behaviours.yellowBehaviour.signs
	 * </p>
	 */
	public static final StringClientParam MANUALSITUATION_BEHAVIOURS_YELLOWBEHAVIOUR_SIGNS = new StringClientParam(
			"manualSituation.behaviours.yellowBehaviour.signs");

	/**
	 * Search parameter constant for
	 * "Basic-manualSituation-behaviours-yellowBehaviour-actions"
	 * <p>
	 * Type: string
	 * </p>
	 * <p>
	 * Path: Basic.manualSituation.behaviours.yellowBehaviour.actions
	 * </p>
	 */
	public static final StringClientParam MANUALSITUATION_BEHAVIOURS_YELLOWBEHAVIOUR_ACTIONS = new StringClientParam(
			"manualSituation.behaviours.yellowBehaviour.actions");

	/**
	 * Search parameter constant for
	 * "Basic-manualSituation-behaviours-redBehaviour"
	 * <p>
	 * Type: token
	 * </p>
	 * <p>
	 * Path: Basic.manualSituation.behaviours.redBehaviour
	 * </p>
	 */
	public static final TokenClientParam MANUALSITUATION_BEHAVIOURS_REDBEHAVIOUR = new TokenClientParam(
			"manualSituation.behaviours.redBehaviour");

	/**
	 * Search parameter constant for
	 * "Basic-manualSituation-behaviours-redBehaviour-signs"
	 * <p>
	 * Type: string
	 * </p>
	 * <p>
	 * Path: Basic.manualSituation.behaviours.redBehaviour.signs
	 * </p>
	 */
	public static final StringClientParam MANUALSITUATION_BEHAVIOURS_REDBEHAVIOUR_SIGNS = new StringClientParam(
			"manualSituation.behaviours.redBehaviour.signs");

	/**
	 * Search parameter constant for
	 * "Basic-manualSituation-behaviours-redBehaviour-actions"
	 * <p>
	 * Type: string
	 * </p>
	 * <p>
	 * Path: Basic.manualSituation.behaviours.redBehaviour.actions
	 * </p>
	 */
	public static final StringClientParam MANUALSITUATION_BEHAVIOURS_REDBEHAVIOUR_ACTIONS = new StringClientParam(
			"manualSituation.behaviours.redBehaviour.actions");

	/**
	 * Search parameter constant for "Basic-code"
	 * <p>
	 * Type: token
	 * </p>
	 * <p>
	 * Path: Basic.code
	 * </p>
	 */
	public static final TokenClientParam CODE = new TokenClientParam("code");

	/**
	 * Search parameter constant for "Basic-code-text"
	 * <p>
	 * Type: string
	 * </p>
	 * <p>
	 * Path: Basic.code.text
	 * </p>
	 */
	public static final StringClientParam CODE_TEXT = new StringClientParam(
			"code.text");

	/**
	 * Search parameter constant for "Basic-code-coding"
	 * <p>
	 * Type: token
	 * </p>
	 * <p>
	 * Path: Basic.code.coding
	 * </p>
	 */
	public static final TokenClientParam CODE_CODING = new TokenClientParam(
			"code.coding");

	/**
	 * Search parameter constant for "Basic-code-coding-system"
	 * <p>
	 * Type: uri
	 * </p>
	 * <p>
	 * Path: Basic.code.coding.system
	 * </p>
	 */
	public static final UriClientParam CODE_CODING_SYSTEM = new UriClientParam(
			"code.coding.system");

	/**
	 * Search parameter constant for "Basic-code-coding-version"
	 * <p>
	 * Type: string
	 * </p>
	 * <p>
	 * Path: Basic.code.coding.version
	 * </p>
	 */
	public static final StringClientParam CODE_CODING_VERSION = new StringClientParam(
			"code.coding.version");

	/**
	 * Search parameter constant for "Basic-code-coding-code"
	 * <p>
	 * Type: string
	 * </p>
	 * <p>
	 * Path: Basic.code.coding.code
	 * </p>
	 */
	public static final StringClientParam CODE_CODING_CODE = new StringClientParam(
			"code.coding.code");

	/**
	 * Search parameter constant for "Basic-code-coding-display"
	 * <p>
	 * Type: string
	 * </p>
	 * <p>
	 * Path: Basic.code.coding.display
	 * </p>
	 */
	public static final StringClientParam CODE_CODING_DISPLAY = new StringClientParam(
			"code.coding.display");

	/**
	 * Search parameter constant for "Basic-code-coding-userSelected"
	 * <p>
	 * Type: token
	 * </p>
	 * <p>
	 * Path: Basic.code.coding.userSelected
	 * </p>
	 */
	public static final TokenClientParam CODE_CODING_USERSELECTED = new TokenClientParam(
			"code.coding.userSelected");

	/**
	 * Search parameter constant for "Basic-subject"
	 * <p>
	 * Type: reference
	 * </p>
	 * <p>
	 * Path: Basic.subject
	 * </p>
	 */
	public static final FhirReferenceClientParam SUBJECT = new FhirReferenceClientParam(
			"subject");

	/**
	 * Constant for fluent queries to be used to add include statements.
	 * Specifies to include all resources referred to by the Basic <b>organization</b> field.  
	 */
	public static final Include INCLUDE_ORGANIZATION = new Include("Basic:organization");

	/**
	 * Constant for fluent queries to be used to add include statements.
	 * Specifies to include all resources referred to by the Basic <b>subject</b> field.  
	 */
	public static final Include INCLUDE_SUBJECT = new Include("Basic:subject");
	
	public RiskBehaviourProfile() {
		this(null);
	}
	
	/**
	 * Wraps the given resource, or a new empty one when it is null, so the wrapped resource is
	 * never null. The profile check in registerProfile runs here, so an unsuitable resource is
	 * rejected when it is wrapped rather than when it is first used.
	 */
	public RiskBehaviourProfile(RiskBehaviourProfileFHIR fhir) {
		super(fhir != null ? fhir : new RiskBehaviourProfileFHIR());

		// This must run after super() has stored the resource, because registerProfile reads
		// this.fhir. It can throw IllegalStateException, so wrapping a resource that already
		// declares other profiles fails unless one of them is FHIR_PROFILE.
		registerProfile();
	}

	/**
	 * Adds this wrapper's profile when the resource has no profiles; otherwise
	 * the profile must be among the resource's profiles.
	 */
	private void registerProfile() {
		// Profiles are compared by their string values, so the match is exact. A URI that differs
		// only in case or by a trailing slash counts as a different profile.
		final List<String> profiles = this.fhir.getMeta().getProfile().stream()
				.map(IPrimitiveType::getValue).collect(Collectors.toList());
		// A resource with no profiles is treated as new and gets this wrapper's profile stamped on
		// it. This is why the no-argument constructor produces a resource that already carries
		// FHIR_PROFILE.
		if (profiles.isEmpty()) {
			this.fhir.getMeta().addProfile(this.getFhirProfile());
		} else if (!profiles.contains(this.getFhirProfile())) {
			// Only a non-empty profile list that lacks FHIR_PROFILE ends up here. Extra profiles
			// next to FHIR_PROFILE are accepted and left in place.
			throw new IllegalStateException(
					"Main profile not among profiles " + profiles);
		}

	}

	@Override
	public Reference<RiskBehaviourProfile> getReference() {
		// Each call returns a new Reference to this wrapper.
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
	

	/**
	 * Always returns a new Reference wrapper, even when the resource holds no organization.
	 */
	public Reference<CuraOrganization> getOrganization() {
		// A new wrapper is created on each call, so two calls do not return the same Reference
		// object.
		return new Reference<>(fhir._getOrganization());
	}

	public RiskBehaviourProfile setOrganization(
			Reference<CuraOrganization> theValue) {
		// Passing null clears the organization reference on the resource. Otherwise the
		// reference's underlying datatype is stored.
		fhir._setOrganization(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	public Date getValidFrom() {
		// Reads the value held by the resource's validFrom element.
		return fhir._getValidFrom().getValue();
	}

	public RiskBehaviourProfile setValidFrom(Date theValue) {
		// validFrom is stored as a date-time, so the time of day is kept.
		fhir._setValidFrom(theValue == null ? null : new DateTimeDt(theValue));
		return this;
	}

	public Date getFollowUpDate() {
		return fhir._getFollowUpDate().getValue();
	}

	public RiskBehaviourProfile setFollowUpDate(Date theValue) {
		// followUpDate is stored as a DateDt, unlike validFrom and endDate, which are stored as
		// date-times.
		fhir._setFollowUpDate(theValue == null ? null : new DateDt(theValue));
		return this;
	}

	public Date getEndDate() {
		return fhir._getEndDate().getValue();
	}

	public RiskBehaviourProfile setEndDate(Date theValue) {
		// endDate is stored as a date-time, matching validFrom. Passing null clears the field.
		fhir._setEndDate(theValue == null ? null : new DateTimeDt(theValue));
		return this;
	}

	public RiskBehaviourSet getGeneralBehaviour() {
		return new RiskBehaviourSet(fhir._getGeneralBehaviour());
	}

	public RiskBehaviourProfile setGeneralBehaviour(
			RiskBehaviourSet theValue) {
		// Passing null clears the general behaviour set. Otherwise the set's underlying datatype
		// is stored.
		fhir._setGeneralBehaviour(
				theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	public RiskBehaviourAssessmentMethod getAssessmentMethod() {
		return new RiskBehaviourAssessmentMethod(
				fhir._getAssessmentMethod());
	}

	public RiskBehaviourProfile setAssessmentMethod(
			RiskBehaviourAssessmentMethod theValue) {
		// Passing null clears the assessment method.
		fhir._setAssessmentMethod(
				theValue == null ? null : theValue.getBaseDt());
		return this;

	}

	/**
	 * Each call builds a new wrapper list from the resource's current entries. A null entry stays
	 * null at the same position.
	 */
	public List<RiskBehaviourManualSituation> getManualSituations() {
		final List<RiskBehaviourManualSituationDt> fhirList = fhir._getManualSituation();

		List<RiskBehaviourManualSituation> curaList = new ArrayList<>();
		for (RiskBehaviourManualSituationDt fhirObj : fhirList) {
			curaList.add(fhirObj == null ? null
					: new RiskBehaviourManualSituation(fhirObj));
		}
		// The returned list is read-only, so adding to or removing from it throws
		// UnsupportedOperationException. Use addManualSituation or setManualSituations to change
		// the entries.
		return Collections.unmodifiableList(curaList);
	}

	public RiskBehaviourProfile setManualSituations(
			List<RiskBehaviourManualSituation> curaList) {
		// A null list is passed through to the resource as null rather than being turned into an
		// empty list.
		if (curaList == null) {
			fhir._setManualSituation(null);
		} else {
			List<RiskBehaviourManualSituationDt> fhirList = new ArrayList<>();
			for (RiskBehaviourManualSituation curaObj : curaList) {
				// Null elements are kept as null entries, so the size and order of the given list
				// are preserved.
				fhirList.add(curaObj == null ? null : curaObj.getBaseDt());
			}
			fhir._setManualSituation(fhirList);
		}
		return this;
	}

	public RiskBehaviourProfile addManualSituation(
			RiskBehaviourManualSituation manualSituation) {
		// Appends to the list returned by _getManualSituation. A null argument adds a null entry
		// rather than being ignored.
		fhir._getManualSituation().add(manualSituation == null ? null
				: manualSituation.getBaseDt());
		return this;
	}

	/**
	 * Creates an empty situation, appends it, and returns the same object, so the caller can fill
	 * it in after adding it.
	 */
	public RiskBehaviourManualSituation addManualSituation() {
		final RiskBehaviourManualSituation newManualSituation = new RiskBehaviourManualSituation();
		addManualSituation(newManualSituation);
		return newManualSituation;
	}

	public CodeableConceptDt getCode() {
		return fhir._getCode();
	}

	/**
	 * The citizen is stored in the resource's subject field. That is why the search parameter for
	 * it is SP_SUBJECT.
	 */
	public Reference<CuraCitizen> getCitizen() {
		return new Reference<>(fhir._getSubject());
	}

	public RiskBehaviourProfile setCitizen(
			Reference<CuraCitizen> theValue) {
		// Passing null clears the subject.
		fhir._setSubject(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	@Override
	public List<String> getFieldValuesForSearchParam(String searchParam) {
		// Field values are produced by the resource itself. This wrapper only forwards the search
		// parameter name.
		return fhir.getFieldValuesForSearchParam(searchParam);
	}

	private static void initClientParamMap() {
		// Keys are the SP_ string constants and values are the matching client parameter
		// constants. Each pair uses the same name on both sides, for example SP_VALIDFROM and
		// VALIDFROM are both "validFrom". A search parameter that is not put here cannot be
		// resolved by getClientParam, even if an SP_ constant exists for it.
		Map<String, IParam> m = new HashMap<>();

		// The resource id parameter is keyed by the literal "_id" rather than by an SP_ constant.
		// RES_ID is not declared in this class.
		m.put("_id", RES_ID);
		m.put(SP_ORGANIZATION, ORGANIZATION);
		m.put(SP_VALIDFROM, VALIDFROM);
		m.put(SP_FOLLOWUPDATE, FOLLOWUPDATE);
		m.put(SP_ENDDATE, ENDDATE);
		m.put(SP_GENERALBEHAVIOUR_GREENBEHAVIOUR, GENERALBEHAVIOUR_GREENBEHAVIOUR);
		m.put(SP_GENERALBEHAVIOUR_GREENBEHAVIOUR_SIGNS, GENERALBEHAVIOUR_GREENBEHAVIOUR_SIGNS);
		m.put(SP_GENERALBEHAVIOUR_GREENBEHAVIOUR_ACTIONS, GENERALBEHAVIOUR_GREENBEHAVIOUR_ACTIONS);
		m.put(SP_GENERALBEHAVIOUR_YELLOWBEHAVIOUR, GENERALBEHAVIOUR_YELLOWBEHAVIOUR);
		m.put(SP_GENERALBEHAVIOUR_YELLOWBEHAVIOUR_SIGNS, GENERALBEHAVIOUR_YELLOWBEHAVIOUR_SIGNS);
		m.put(SP_GENERALBEHAVIOUR_YELLOWBEHAVIOUR_ACTIONS, GENERALBEHAVIOUR_YELLOWBEHAVIOUR_ACTIONS);
		m.put(SP_GENERALBEHAVIOUR_REDBEHAVIOUR, GENERALBEHAVIOUR_REDBEHAVIOUR);
		m.put(SP_GENERALBEHAVIOUR_REDBEHAVIOUR_SIGNS, GENERALBEHAVIOUR_REDBEHAVIOUR_SIGNS);
		m.put(SP_GENERALBEHAVIOUR_REDBEHAVIOUR_ACTIONS, GENERALBEHAVIOUR_REDBEHAVIOUR_ACTIONS);
		m.put(SP_ASSESSMENTMETHOD_METHOD, ASSESSMENTMETHOD_METHOD);
		m.put(SP_ASSESSMENTMETHOD_METHOD_SYSTEM, ASSESSMENTMETHOD_METHOD_SYSTEM);
		m.put(SP_ASSESSMENTMETHOD_METHOD_VERSION, ASSESSMENTMETHOD_METHOD_VERSION);
		m.put(SP_ASSESSMENTMETHOD_METHOD_CODE, ASSESSMENTMETHOD_METHOD_CODE);
		m.put(SP_ASSESSMENTMETHOD_METHOD_DISPLAY, ASSESSMENTMETHOD_METHOD_DISPLAY);
		m.put(SP_ASSESSMENTMETHOD_METHOD_USERSELECTED, ASSESSMENTMETHOD_METHOD_USERSELECTED);
		m.put(SP_ASSESSMENTMETHOD_METHODSITUATION, ASSESSMENTMETHOD_METHODSITUATION);
		m.put(SP_ASSESSMENTMETHOD_METHODSITUATION_SITUATION, ASSESSMENTMETHOD_METHODSITUATION_SITUATION);
		m.put(SP_ASSESSMENTMETHOD_METHODSITUATION_SITUATION_SYSTEM, ASSESSMENTMETHOD_METHODSITUATION_SITUATION_SYSTEM);
		m.put(SP_ASSESSMENTMETHOD_METHODSITUATION_SITUATION_VERSION, ASSESSMENTMETHOD_METHODSITUATION_SITUATION_VERSION);
		m.put(SP_ASSESSMENTMETHOD_METHODSITUATION_SITUATION_CODE, ASSESSMENTMETHOD_METHODSITUATION_SITUATION_CODE);
		m.put(SP_ASSESSMENTMETHOD_METHODSITUATION_SITUATION_DISPLAY, ASSESSMENTMETHOD_METHODSITUATION_SITUATION_DISPLAY);
		m.put(SP_ASSESSMENTMETHOD_METHODSITUATION_SITUATION_USERSELECTED, ASSESSMENTMETHOD_METHODSITUATION_SITUATION_USERSELECTED);
		m.put(SP_ASSESSMENTMETHOD_METHODSITUATION_BEHAVIOURS, ASSESSMENTMETHOD_METHODSITUATION_BEHAVIOURS);
		m.put(SP_ASSESSMENTMETHOD_METHODSITUATION_BEHAVIOURS_GREENBEHAVIOUR, ASSESSMENTMETHOD_METHODSITUATION_BEHAVIOURS_GREENBEHAVIOUR);
		m.put(SP_ASSESSMENTMETHOD_METHODSITUATION_BEHAVIOURS_GREENBEHAVIOUR_SIGNS, ASSESSMENTMETHOD_METHODSITUATION_BEHAVIOURS_GREENBEHAVIOUR_SIGNS);
		m.put(SP_ASSESSMENTMETHOD_METHODSITUATION_BEHAVIOURS_GREENBEHAVIOUR_ACTIONS, ASSESSMENTMETHOD_METHODSITUATION_BEHAVIOURS_GREENBEHAVIOUR_ACTIONS);
		m.put(SP_ASSESSMENTMETHOD_METHODSITUATION_BEHAVIOURS_YELLOWBEHAVIOUR, ASSESSMENTMETHOD_METHODSITUATION_BEHAVIOURS_YELLOWBEHAVIOUR);
		m.put(SP_ASSESSMENTMETHOD_METHODSITUATION_BEHAVIOURS_YELLOWBEHAVIOUR_SIGNS, ASSESSMENTMETHOD_METHODSITUATION_BEHAVIOURS_YELLOWBEHAVIOUR_SIGNS);
		m.put(SP_ASSESSMENTMETHOD_METHODSITUATION_BEHAVIOURS_YELLOWBEHAVIOUR_ACTIONS, ASSESSMENTMETHOD_METHODSITUATION_BEHAVIOURS_YELLOWBEHAVIOUR_ACTIONS);
		m.put(SP_ASSESSMENTMETHOD_METHODSITUATION_BEHAVIOURS_REDBEHAVIOUR, ASSESSMENTMETHOD_METHODSITUATION_BEHAVIOURS_REDBEHAVIOUR);
		m.put(SP_ASSESSMENTMETHOD_METHODSITUATION_BEHAVIOURS_REDBEHAVIOUR_SIGNS, ASSESSMENTMETHOD_METHODSITUATION_BEHAVIOURS_REDBEHAVIOUR_SIGNS);
		m.put(SP_ASSESSMENTMETHOD_METHODSITUATION_BEHAVIOURS_REDBEHAVIOUR_ACTIONS, ASSESSMENTMETHOD_METHODSITUATION_BEHAVIOURS_REDBEHAVIOUR_ACTIONS);
		// The manual situation's situation is mapped as a string parameter, unlike the token-typed
		// situation under assessmentMethod.methodSituation.
		m.put(SP_MANUALSITUATION_SITUATION, MANUALSITUATION_SITUATION);
		m.put(SP_MANUALSITUATION_BEHAVIOURS, MANUALSITUATION_BEHAVIOURS);
		m.put(SP_MANUALSITUATION_BEHAVIOURS_GREENBEHAVIOUR, MANUALSITUATION_BEHAVIOURS_GREENBEHAVIOUR);
		m.put(SP_MANUALSITUATION_BEHAVIOURS_GREENBEHAVIOUR_SIGNS, MANUALSITUATION_BEHAVIOURS_GREENBEHAVIOUR_SIGNS);
		m.put(SP_MANUALSITUATION_BEHAVIOURS_GREENBEHAVIOUR_ACTIONS, MANUALSITUATION_BEHAVIOURS_GREENBEHAVIOUR_ACTIONS);
		m.put(SP_MANUALSITUATION_BEHAVIOURS_YELLOWBEHAVIOUR, MANUALSITUATION_BEHAVIOURS_YELLOWBEHAVIOUR);
		m.put(SP_MANUALSITUATION_BEHAVIOURS_YELLOWBEHAVIOUR_SIGNS, MANUALSITUATION_BEHAVIOURS_YELLOWBEHAVIOUR_SIGNS);
		m.put(SP_MANUALSITUATION_BEHAVIOURS_YELLOWBEHAVIOUR_ACTIONS, MANUALSITUATION_BEHAVIOURS_YELLOWBEHAVIOUR_ACTIONS);
		m.put(SP_MANUALSITUATION_BEHAVIOURS_REDBEHAVIOUR, MANUALSITUATION_BEHAVIOURS_REDBEHAVIOUR);
		m.put(SP_MANUALSITUATION_BEHAVIOURS_REDBEHAVIOUR_SIGNS, MANUALSITUATION_BEHAVIOURS_REDBEHAVIOUR_SIGNS);
		m.put(SP_MANUALSITUATION_BEHAVIOURS_REDBEHAVIOUR_ACTIONS, MANUALSITUATION_BEHAVIOURS_REDBEHAVIOUR_ACTIONS);
		m.put(SP_CODE, CODE);
		m.put(SP_CODE_CODING, CODE_CODING);
		m.put(SP_CODE_CODING_SYSTEM, CODE_CODING_SYSTEM);
		m.put(SP_CODE_CODING_VERSION, CODE_CODING_VERSION);
		m.put(SP_CODE_CODING_CODE, CODE_CODING_CODE);
		m.put(SP_CODE_CODING_DISPLAY, CODE_CODING_DISPLAY);
		m.put(SP_CODE_CODING_USERSELECTED, CODE_CODING_USERSELECTED);
		m.put(SP_CODE_TEXT, CODE_TEXT);
		m.put(SP_SUBJECT, SUBJECT);

		// The field is assigned only after the map is fully populated, so a caller that sees a
		// non-null field never sees a partly filled map from this method.
		clientParamMap = m;
	}
	
	/**
	 * The map is built lazily on the first call and then reused. Each call returns a fresh
	 * read-only view, so callers cannot add or remove entries.
	 */
	public static synchronized Map<String, IParam> getClientParamMap() {
		if (clientParamMap == null) {
			initClientParamMap();
		}
		return Collections.unmodifiableMap(clientParamMap);
	}

	@Override
	public IParam getClientParam(String searchParam) {
		// Returns null for any name not registered in the map, including names that have an SP_
		// constant but no map entry.
		return getClientParamMap().get(searchParam);
	}

}
