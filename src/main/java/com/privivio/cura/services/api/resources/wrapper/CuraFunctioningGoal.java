/*
 * Wraps a CuraFunctioningGoalFHIR resource and exposes its fields as plain Java values, converting
 * them to and from HAPI datatypes such as DateDt, StringDt, BooleanDt and BoundCodeDt. Every
 * instance gets a wrapped resource, either passed in or newly made. The constructor then checks or
 * stamps the profile URL in the resource meta, so a resource carrying other profiles but not this
 * one is rejected at construction. Search support pairs each SP_ name with a client parameter
 * object in a static map, built once on first use. Setters return this so calls can be chained.
 */
package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.valueset.GoalStatusEnum;
import ca.uhn.fhir.model.primitive.BooleanDt;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.DateDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.rest.gclient.DateClientParam;
import ca.uhn.fhir.rest.gclient.IParam;
import ca.uhn.fhir.rest.gclient.StringClientParam;
import ca.uhn.fhir.rest.gclient.TokenClientParam;
import ca.uhn.fhir.rest.gclient.UriClientParam;

import com.privivio.cura.services.api.clientparam.FhirReferenceClientParam;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.CuraFunctioningGoalFHIR;
import com.privivio.cura.services.api.resources.wrapper.common.CuraUnfinished;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.resources.wrapper.interfaces.LegacyConditionGoal;
import com.privivio.cura.services.api.resources.wrapper.interfaces.SupportsCuraUnfinished;
import com.privivio.cura.services.api.resources.wrapper.interfaces.SupportsIsRelevant;

import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Getters and setters read and write the wrapped resource through the inherited fhir field. The
 * get and set calls for isRelevant, unfinished and citizen implement the listed interfaces.
 */
public class CuraFunctioningGoal extends FhirWrapper<CuraFunctioningGoalFHIR> implements
		SupportsCuraUnfinished, SupportsIsRelevant, LegacyConditionGoal {

	//Properties
	public static final String FHIR_ID ="CuraFunctioningGoal";
	/**
	 * Resource type name returned by getFhirName, kept apart from FHIR_ID, which names this
	 * profile-specific type.
	 */
	public static final String FHIR_NAME = "Goal";
	/**
	 * Stamped into meta.profile by registerProfile when the resource has no profiles. Otherwise it
	 * must already be among the existing profiles.
	 */
	public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraFunctioningGoal";
	/**
	 * Field names of the resource; each matches the value of the SP_ constant with the same
	 * suffix.
	 */
	public static final String FIELD_ADDRESSES = "addresses";
	public static final String FIELD_CITIZENWISH = "citizenWish";
	public static final String FIELD_DESCRIPTION = "description";
	public static final String FIELD_FOLLOWUPDATE = "followupDate";
	public static final String FIELD_ISRELEVANT = "isRelevant";
	public static final String FIELD_RESPONSIBLEFOLLOWUPORGANIZATION = "responsibleFollowupOrganization";
	public static final String FIELD_START = "start";
	public static final String FIELD_STATUS = "status";
	public static final String FIELD_SUBJECT = "subject";
	public static final String FIELD_TARGET = "target";
	public static final String FIELD_TARGETSEVERITY = "targetSeverity";
	public static final String FIELD_UNFINISHED = "unfinished";
	
	//Search parameter definitions
	@SearchParamDefinition(name="Goal-addresses", path="Goal.addresses")
	public static final String SP_ADDRESSES = "addresses";
	/**
	 * Each annotation ties a search parameter name to its path in the Goal resource. The constant
	 * values are the keys of clientParamMap.
	 */
	@SearchParamDefinition(name="Goal-citizenWish", path="Goal.citizenWish")
	public static final String SP_CITIZENWISH = "citizenWish";
	@SearchParamDefinition(name="Goal-description", path="Goal.description")
	public static final String SP_DESCRIPTION = "description";
	@SearchParamDefinition(name="Goal-followupDate", path="Goal.followupDate")
	public static final String SP_FOLLOWUPDATE = "followupDate";
	@SearchParamDefinition(name="Goal-isRelevant", path="Goal.isRelevant")
	public static final String SP_ISRELEVANT = "isRelevant";
	@SearchParamDefinition(name="Goal-responsibleFollowupOrganization", path="Goal.responsibleFollowupOrganization")
	public static final String SP_RESPONSIBLEFOLLOWUPORGANIZATION = "responsibleFollowupOrganization";
	@SearchParamDefinition(name="Goal-start", path="Goal.start")
	public static final String SP_START = "start";
	@SearchParamDefinition(name="Goal-status", path="Goal.status")
	public static final String SP_STATUS = "status";
	@SearchParamDefinition(name="Goal-subject", path="Goal.subject")
	public static final String SP_SUBJECT = "subject";
	@SearchParamDefinition(name="Goal-target", path="Goal.target")
	public static final String SP_TARGET = "target";
	@SearchParamDefinition(name="Goal-targetSeverity", path="Goal.targetSeverity")
	public static final String SP_TARGETSEVERITY = "targetSeverity";
	@SearchParamDefinition(name="Goal-targetSeverity-coding", path="Goal.targetSeverity.coding")
	public static final String SP_TARGETSEVERITY_CODING = "targetSeverity.coding";
	@SearchParamDefinition(name="Goal-targetSeverity-coding-code", path="Goal.targetSeverity.coding.code")
	public static final String SP_TARGETSEVERITY_CODING_CODE = "targetSeverity.coding.code";
	@SearchParamDefinition(name="Goal-targetSeverity-coding-display", path="Goal.targetSeverity.coding.display")
	public static final String SP_TARGETSEVERITY_CODING_DISPLAY = "targetSeverity.coding.display";
	@SearchParamDefinition(name="Goal-targetSeverity-coding-system", path="Goal.targetSeverity.coding.system")
	public static final String SP_TARGETSEVERITY_CODING_SYSTEM = "targetSeverity.coding.system";
	@SearchParamDefinition(name="Goal-targetSeverity-coding-userSelected", path="Goal.targetSeverity.coding.userSelected")
	public static final String SP_TARGETSEVERITY_CODING_USERSELECTED = "targetSeverity.coding.userSelected";
	@SearchParamDefinition(name="Goal-targetSeverity-coding-version", path="Goal.targetSeverity.coding.version")
	public static final String SP_TARGETSEVERITY_CODING_VERSION = "targetSeverity.coding.version";
	@SearchParamDefinition(name="Goal-targetSeverity-text", path="Goal.targetSeverity.text")
	public static final String SP_TARGETSEVERITY_TEXT = "targetSeverity.text";
	@SearchParamDefinition(name="Goal-unfinished-date", path="Goal.unfinished.date")
	public static final String SP_UNFINISHED_DATE = "unfinished.date";
	/**
	 * The constant value uses a hyphen while the annotation path uses a dot.
	 * UNFINISHED_PRACTITIONER is built with the same hyphenated name, so the map key and the
	 * parameter name agree.
	 */
	@SearchParamDefinition(name="Goal-unfinished-practitioner", path="Goal.unfinished.practitioner")
	public static final String SP_UNFINISHED_PRACTITIONER = "unfinished-practitioner";
	/**
	 * Value set for status; setStatus binds codes to it through GoalStatusEnum.VALUESET_BINDER.
	 */
	public static final String VS_STATUS = "http://hl7.org/fhir/ValueSet/goal-status";
	/**
	 * Null until the first getClientParamMap call builds it. It is then shared by every instance
	 * and never rebuilt.
	 */
	private static Map<String, IParam> clientParamMap;
	
	//Client Params
	public static final TokenClientParam TARGETSEVERITY = new TokenClientParam("targetSeverity");
	public static final TokenClientParam TARGETSEVERITY_CODING = new TokenClientParam("targetSeverity.coding");
	public static final UriClientParam TARGETSEVERITY_CODING_SYSTEM = new UriClientParam("targetSeverity.coding.system");
	public static final StringClientParam TARGETSEVERITY_CODING_VERSION = new StringClientParam("targetSeverity.coding.version");
	public static final StringClientParam TARGETSEVERITY_CODING_CODE = new StringClientParam("targetSeverity.coding.code");
	public static final StringClientParam TARGETSEVERITY_CODING_DISPLAY = new StringClientParam("targetSeverity.coding.display");
	public static final TokenClientParam TARGETSEVERITY_CODING_USERSELECTED = new TokenClientParam("targetSeverity.coding.userSelected");
	public static final StringClientParam TARGETSEVERITY_TEXT = new StringClientParam("targetSeverity.text");
	public static final TokenClientParam ISRELEVANT = new TokenClientParam("isRelevant");
	public static final DateClientParam FOLLOWUPDATE = new DateClientParam("followupDate");
	public static final StringClientParam CITIZENWISH = new StringClientParam("citizenWish");
	/**
	 * Reference-typed fields use FhirReferenceClientParam: responsibleFollowupOrganization,
	 * unfinished-practitioner, subject and addresses.
	 */
	public static final FhirReferenceClientParam RESPONSIBLEFOLLOWUPORGANIZATION = new FhirReferenceClientParam("responsibleFollowupOrganization");
	public static final FhirReferenceClientParam UNFINISHED_PRACTITIONER = new FhirReferenceClientParam("unfinished-practitioner");
	public static final DateClientParam UNFINISHED_DATE = new DateClientParam("unfinished.date");
	public static final FhirReferenceClientParam SUBJECT = new FhirReferenceClientParam("subject");
	public static final DateClientParam START = new DateClientParam("start");
	public static final DateClientParam TARGET = new DateClientParam("target");
	public static final StringClientParam DESCRIPTION = new StringClientParam("description");
	/**
	 * Status is searched through a StringClientParam, although the field itself is stored as a
	 * bound code.
	 */
	public static final StringClientParam STATUS = new StringClientParam("status");
	public static final FhirReferenceClientParam ADDRESSES = new FhirReferenceClientParam("addresses");
	
	//Include statements
	public static final Include INCLUDE_RESPONSIBLEFOLLOWUPORGANIZATION = new Include("Goal:responsibleFollowupOrganization");
	/**
	 * Unlike UNFINISHED_PRACTITIONER, this include path uses a dot between unfinished and
	 * practitioner.
	 */
	public static final Include INCLUDE_UNFINISHED_PRACTITIONER = new Include("Goal:unfinished.practitioner");
	public static final Include INCLUDE_SUBJECT = new Include("Goal:subject");
	public static final Include INCLUDE_ADDRESSES = new Include("Goal:addresses");
	
	/**
	 * Passing null makes the main constructor create an empty resource, which then gets the
	 * profile stamped.
	 */
	public CuraFunctioningGoal() {
		this(null);
	}
	
	public CuraFunctioningGoal(CuraFunctioningGoalFHIR theWrapped) {
		// The null check has to sit inside the super call because super must come first.
		// registerProfile then runs with fhir already set.
		super (theWrapped == null ? new CuraFunctioningGoalFHIR() : theWrapped);
		registerProfile();
	}
	
	/**
	 * Checks the resource's declared profiles. With none, FHIR_PROFILE is added. With [X], where X
	 * is another URL, it throws IllegalStateException naming [X]. If the list contains
	 * FHIR_PROFILE, nothing changes.
	 */
	private void registerProfile() {
		// Profile entries are mapped to their string values so they can be compared with the
		// profile URL.
		List<String> profiles = fhir.getMeta().getProfile().stream().map(p -> p.getValue()).collect(Collectors.toList());
		
		if (profiles.isEmpty()) {
			fhir.getMeta().addProfile(getFhirProfile());
		} else if (!profiles.contains(getFhirProfile())) {
			throw new IllegalStateException ("Main profile not among profiles " + profiles);
		}
	}
	
	@Override
	public Reference<CuraFunctioningGoal> getReference() {
		// Builds a new Reference around this wrapper on each call.
		return new Reference<CuraFunctioningGoal> (this);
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
	 * type: CodeableConcept<br>
	 * cardinality: 0..1<br>
	 */
	public CodeableConceptDt getTargetSeverity() {
		// Returns the stored CodeableConceptDt itself; there is no conversion to a Java type.
		return fhir._getTargetSeverity();
	}

	public CuraFunctioningGoal setTargetSeverity(CodeableConceptDt theValue) {
		this.fhir._setTargetSeverity(theValue);
		return this;
	}
	
	/**
	 * type: boolean<br>
	 * cardinality: 0..1<br>
	 */
	@Override
	public Boolean getIsRelevant() {
		// Unwraps the BooleanDt. The result is a Boolean object, so a field with no value can come
		// back as null rather than false.
		return fhir._getIsRelevant().getValue();
	}
	
	@Override
	public CuraFunctioningGoal setIsRelevant(Boolean theValue) {
		// A null argument clears the field instead of storing a BooleanDt that wraps null. The
		// date, string and status setters follow the same pattern.
		this.fhir._setIsRelevant(theValue == null ? null : new BooleanDt (theValue));
		return this;
	}
	
	/**
	 * type: date<br>
	 * cardinality: 0..1<br>
	 */
	public Date getFollowupDate() {
		// Unwraps the DateDt held in the followupDate element into a java.util.Date.
		return fhir._getFollowupDate().getValue();
	}
	
	public CuraFunctioningGoal setFollowupDate(Date theValue) {
		this.fhir._setFollowupDate(theValue == null ? null : new DateDt (theValue));
		return this;
	}
	
	/**
	 * type: string<br>
	 * cardinality: 0..1<br>
	 */
	public String getCitizenWish() {
		return fhir._getCitizenWish().getValue();
	}
	
	public CuraFunctioningGoal setCitizenWish(String theValue) {
		this.fhir._setCitizenWish(theValue == null ? null : new StringDt (theValue));
		return this;
	}
	
	/**
	 * type: Reference(CuraOrganization)<br>
	 * cardinality: 0..1<br>
	 */
	public Reference<CuraOrganization> getResponsibleFollowupOrganization() {
		// Builds a new typed Reference around the stored reference element on each call.
		return new Reference<CuraOrganization> (fhir._getResponsibleFollowupOrganization());
	}
	
	public CuraFunctioningGoal setResponsibleFollowupOrganization(Reference<CuraOrganization> theValue) {
		// The element is taken out of the wrapper with getBaseDt before it is stored; null clears
		// the field.
		this.fhir._setResponsibleFollowupOrganization(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	@Override
	public CuraUnfinished getUnfinished() {
		// Builds a new CuraUnfinished around the stored element on each call.
		return new CuraUnfinished(fhir._getUnfinished());
	}
	
	@Override
	public CuraFunctioningGoal setUnfinished(CuraUnfinished theValue) {
		this.fhir._setUnfinished(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	/**
	 * type: Reference(CuraCitizen)<br>
	 * cardinality: 0..1<br>
	 */
	@Override
	public Reference<CuraCitizen> getCitizen() {
		// The citizen is kept in the resource's subject element, which is what the SUBJECT
		// parameter and INCLUDE_SUBJECT search on.
		return new Reference<CuraCitizen> (fhir._getSubject());
	}
	
	@Override
	public CuraFunctioningGoal setCitizen(Reference<CuraCitizen> theValue) {
		this.fhir._setSubject(theValue == null ? null : theValue.getBaseDt());
		return this;
	}
	
	/**
	 * type: date<br>
	 * cardinality: 0..1<br>
	 */
	public Date getStart() {
		return fhir._getStart().getValue();
	}
	
	public CuraFunctioningGoal setStart(Date theValue) {
		this.fhir._setStart(theValue == null ? null : new DateDt (theValue));
		return this;
	}

	/**
	 * type: date<br>
	 * cardinality: 0..1<br>
	 */
	public Date getTarget() {
		return fhir._getTarget().getValue();
	}
	
	public CuraFunctioningGoal setTarget(Date theValue) {
		this.fhir._setTarget(theValue == null ? null : new DateDt (theValue));
		return this;
	}
	
	/**
	 * type: string<br>
	 * cardinality: 0..1<br>
	 */
	public String getDescription() {
		return fhir._getDescription().getValue();
	}
	
	public CuraFunctioningGoal setDescription(String theValue) {
		this.fhir._setDescription(theValue == null ? null : new StringDt (theValue));
		return this;
	}
	
	public GoalStatusEnum getStatus() {
		// An empty status returns null before getValueAsEnum is called, so callers can tell an
		// unset status from a set one.
		if (fhir._getStatus().isEmpty()) return null;
		
		return fhir._getStatus().getValueAsEnum();
	}
	
	public CuraFunctioningGoal setStatus(GoalStatusEnum theValue) {
		// The binder ties the code to GoalStatusEnum, so the stored code comes from that enum's
		// value set.
		this.fhir._setStatus(theValue == null ? null : new BoundCodeDt<GoalStatusEnum> (GoalStatusEnum.VALUESET_BINDER, theValue));
		return this;
	}
	
	/**
	 * type: Reference(CuraFunctioningCondition)<br>
	 * cardinality: 0..1<br>
	 */
	public Reference<CuraFunctioningCondition> getAddresses() {
		// Builds a new reference, typed as a functioning condition, on each call.
		return new Reference<CuraFunctioningCondition>(fhir._getAddresses());
	}
	
	public CuraFunctioningGoal setAddresses(Reference<CuraFunctioningCondition> theValue) {
		this.fhir._setAddresses(theValue == null ? null : theValue.getBaseDt());
		return this;
	}
	
	@Override
	public List<String> getFieldValuesForSearchParam(String searchParam) {
		// Delegates to the wrapped resource, which resolves the search parameter name to the
		// values of that field.
		return this.fhir.getFieldValuesForSearchParam(searchParam);
	}
	
	/**
	 * Maps each SP_ name to its client parameter, and "_id" to the inherited RES_ID. It is called
	 * only from getClientParamMap, under that method's class lock.
	 */
	private static void initClientParamMap() {
		clientParamMap = new HashMap<>();
		clientParamMap.put("_id", RES_ID);
		clientParamMap.put(SP_TARGETSEVERITY, TARGETSEVERITY);
		clientParamMap.put(SP_TARGETSEVERITY_CODING, TARGETSEVERITY_CODING);
		clientParamMap.put(SP_TARGETSEVERITY_CODING_SYSTEM, TARGETSEVERITY_CODING_SYSTEM);
		clientParamMap.put(SP_TARGETSEVERITY_CODING_VERSION, TARGETSEVERITY_CODING_VERSION);
		clientParamMap.put(SP_TARGETSEVERITY_CODING_CODE, TARGETSEVERITY_CODING_CODE);
		clientParamMap.put(SP_TARGETSEVERITY_CODING_DISPLAY, TARGETSEVERITY_CODING_DISPLAY);
		clientParamMap.put(SP_TARGETSEVERITY_CODING_USERSELECTED, TARGETSEVERITY_CODING_USERSELECTED);
		clientParamMap.put(SP_TARGETSEVERITY_TEXT, TARGETSEVERITY_TEXT);
		clientParamMap.put(SP_ISRELEVANT, ISRELEVANT);
		clientParamMap.put(SP_FOLLOWUPDATE, FOLLOWUPDATE);
		clientParamMap.put(SP_CITIZENWISH, CITIZENWISH);
		clientParamMap.put(SP_RESPONSIBLEFOLLOWUPORGANIZATION, RESPONSIBLEFOLLOWUPORGANIZATION);
		clientParamMap.put(SP_UNFINISHED_PRACTITIONER, UNFINISHED_PRACTITIONER);
		clientParamMap.put(SP_UNFINISHED_DATE, UNFINISHED_DATE);
		clientParamMap.put(SP_SUBJECT, SUBJECT);
		clientParamMap.put(SP_START, START);
		clientParamMap.put(SP_TARGET, TARGET);
		clientParamMap.put(SP_DESCRIPTION, DESCRIPTION);
		clientParamMap.put(SP_STATUS, STATUS);
		clientParamMap.put(SP_ADDRESSES, ADDRESSES);
	}


	/**
	 * The class lock makes concurrent first callers build the map only once. Callers get an
	 * unmodifiable view, so the shared map cannot be changed through it.
	 */
	public static synchronized Map<String, IParam> getClientParamMap() {
		if (clientParamMap == null) {
			initClientParamMap();
		} 
		
		return Collections.unmodifiableMap(clientParamMap);
	}
	
	@Override
	public IParam getClientParam(String searchParam) {
		// Looks the name up in the shared map. An unknown name, such as one missing from
		// initClientParamMap, returns null.
		return getClientParamMap().get(searchParam);
	}
}
