/*
 * Wraps a FHIR Goal resource object behind typed getters and setters, and publishes the
 * search-parameter names, client params and include paths used to query goals. Each setter turns a
 * plain Java value into the matching FHIR datatype, or passes null to clear the field, then
 * returns this so calls can chain. Getters unwrap values from the wrapped fhir object. Every
 * constructor stamps or checks the goal profile before the object is used. A static
 * name-to-parameter map is built on first request, shared by all instances and handed out
 * read-only.
 */
package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.dstu2.valueset.GoalStatusEnum;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.DateDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.rest.gclient.DateClientParam;
import ca.uhn.fhir.rest.gclient.IParam;
import ca.uhn.fhir.rest.gclient.StringClientParam;

import com.privivio.cura.services.api.clientparam.FhirReferenceClientParam;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.CuraHealthGoalFHIR;
import com.privivio.cura.services.api.resources.wrapper.common.CuraUnfinished;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.resources.wrapper.interfaces.LegacyConditionGoal;
import com.privivio.cura.services.api.resources.wrapper.interfaces.SupportsCuraUnfinished;

import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class CuraHealthGoal extends FhirWrapper<CuraHealthGoalFHIR> implements SupportsCuraUnfinished, LegacyConditionGoal {

	/**
	 * Field names used as element names, as codes for the SP_ constants below and as keys in the
	 * client parameter map.
	 */
	public static final String FIELD_CITIZENWISH = "citizenWish",
			FIELD_FOLLOWUPDATE = "followupDate",
			FIELD_RESPONSIBLEFOLLOWUPORGANIZATION = "responsibleFollowupOrganization",
			FIELD_UNFINISHED = "unfinished",
			FIELD_SUBJECT = "subject",
			FIELD_START = "start",
			FIELD_TARGET = "target",
			FIELD_DESCRIPTION = "description",
			FIELD_STATUS = "status",
			FIELD_ADDRESSES = "addresses";

	@SearchParamDefinition(
		name="Goal-citizenWish",
		path="Goal.citizenWish",
	type="string")
	public static final String SP_CITIZENWISH = FIELD_CITIZENWISH;
	@SearchParamDefinition(
		name="Goal-followupDate",
		path="Goal.followupDate",
	type="date")
	public static final String SP_FOLLOWUPDATE = FIELD_FOLLOWUPDATE;
	@SearchParamDefinition(
		name="Goal-responsibleFollowupOrganization",
		path="Goal.responsibleFollowupOrganization",
	type="reference")
	public static final String SP_RESPONSIBLEFOLLOWUPORGANIZATION = FIELD_RESPONSIBLEFOLLOWUPORGANIZATION;
	/**
	 * The unfinished codes are spelled differently: the practitioner one uses a hyphen, the date
	 * one a dot, and the include at INCLUDE_UNFINISHED_PRACTITIONER a dot. Lookups must use these
	 * exact strings.
	 */
	@SearchParamDefinition(
		name="Goal-unfinished-practitioner",
		path="Goal.unfinished.practitioner",
	type="reference")
	public static final String SP_UNFINISHED_PRACTITIONER = "unfinished-practitioner";
	@SearchParamDefinition(
		name="Goal-unfinished-date",
		path="Goal.unfinished.date",
	type="date")
	public static final String SP_UNFINISHED_DATE = "unfinished.date";
	@SearchParamDefinition(
		name="Goal-subject",
		path="Goal.subject",
	type="reference")
	public static final String SP_SUBJECT = FIELD_SUBJECT;
	@SearchParamDefinition(
		name="Goal-start",
		path="Goal.start",
	type="date")
	public static final String SP_START = FIELD_START;
	@SearchParamDefinition(
		name="Goal-target",
		path="Goal.target",
	type="date")
	public static final String SP_TARGET = FIELD_TARGET;
	@SearchParamDefinition(
		name="Goal-description",
		path="Goal.description",
	type="string")
	public static final String SP_DESCRIPTION = FIELD_DESCRIPTION;
	@SearchParamDefinition(
		name="Goal-status",
		path="Goal.status",
	type="token")
	public static final String SP_STATUS = FIELD_STATUS;
	@SearchParamDefinition(
		name="Goal-addresses",
		path="Goal.addresses",
	type="reference")
	public static final String SP_ADDRESSES = FIELD_ADDRESSES;

	public static final String VS_STATUS = "http://hl7.org/fhir/ValueSet/goal-status";

	public static final String FHIR_NAME = "Goal",
			FHIR_ID = "CuraHealthGoal",
			FHIR_PROFILE = "http://curafhir.dk/p/CuraHealthGoal";

	/**
	 * Client params are built from the same field names as the SP codes, so a field name doubles
	 * as the lookup key for its parameter.
	 */
	public static final StringClientParam CITIZENWISH = new StringClientParam(FIELD_CITIZENWISH);
	public static final DateClientParam FOLLOWUPDATE = new DateClientParam(FIELD_FOLLOWUPDATE);
	public static final FhirReferenceClientParam RESPONSIBLEFOLLOWUPORGANIZATION = new FhirReferenceClientParam(FIELD_RESPONSIBLEFOLLOWUPORGANIZATION);
	public static final FhirReferenceClientParam UNFINISHED_PRACTITIONER = new FhirReferenceClientParam(SP_UNFINISHED_PRACTITIONER);
	public static final DateClientParam UNFINISHED_DATE = new DateClientParam(SP_UNFINISHED_DATE);
	public static final FhirReferenceClientParam SUBJECT = new FhirReferenceClientParam(FIELD_SUBJECT);
	public static final DateClientParam START = new DateClientParam(FIELD_START);
	public static final DateClientParam TARGET = new DateClientParam(FIELD_TARGET);
	public static final StringClientParam DESCRIPTION = new StringClientParam(FIELD_DESCRIPTION);
	public static final StringClientParam STATUS = new StringClientParam(FIELD_STATUS);
	public static final FhirReferenceClientParam ADDRESSES = new FhirReferenceClientParam(FIELD_ADDRESSES);

	/**
	 * Each include joins the resource name and a path with a colon, for example FHIR_NAME plus
	 * FIELD_SUBJECT gives "Goal:subject".
	 */
	public static final Include INCLUDE_RESPONSIBLEFOLLOWUPORGANIZATION = new Include(FHIR_NAME + ":" + FIELD_RESPONSIBLEFOLLOWUPORGANIZATION),
			INCLUDE_UNFINISHED_PRACTITIONER = new Include(FHIR_NAME + ":unfinished.practitioner"),
			INCLUDE_SUBJECT = new Include(FHIR_NAME + ":" + FIELD_SUBJECT),
			INCLUDE_ADDRESSES = new Include(FHIR_NAME + ":" + FIELD_ADDRESSES);

	/**
	 * Stays null until the first call to getClientParamMap, then is shared by every instance.
	 */
	private static Map<String, IParam> clientParamMap;

	public CuraHealthGoal() {
		// Passing null makes the other constructor create a fresh empty resource.
		this(null);
	}

	public CuraHealthGoal(CuraHealthGoalFHIR theFHIR) {
		// The null check sits inline because the super call must be the first statement.
		super(theFHIR != null ? theFHIR : new CuraHealthGoalFHIR());
		// Runs after super so that the wrapped fhir object already exists.
		registerProfile();
	}

	/**
	 * With no profiles, FHIR_PROFILE is added. With profiles that include it, nothing changes.
	 * Otherwise it throws: a resource whose only profile is "X" fails with a message ending "[X]".
	 */
	private void registerProfile() {
		List<String> profiles = fhir.getMeta().getProfile().stream().map(x -> x.getValue()).collect(Collectors.toList());
		if (profiles.isEmpty()) {
			fhir.getMeta().addProfile(getFhirProfile());
		} else if (!profiles.contains(getFhirProfile())) {
			throw new IllegalStateException("Main profile not among profiles " + profiles);
		}
	}

	public Reference<CuraHealthGoal> getReference() {
		return new Reference<>(this);
	}
	
	public String getFhirName() {
		return FHIR_NAME;
	}

	public String getFhirId() {
		return FHIR_ID;
	}
	
	public String getFhirProfile() {
		return FHIR_PROFILE;
	}
	
	public String getCitizenWish() {
		return fhir._getCitizenWish().getValue();
	}

	/**
	 * Null clears the element; any other string is wrapped in a new StringDt.
	 */
	public CuraHealthGoal setCitizenWish(String theValue) {
		this.fhir._setCitizenWish(theValue == null ? null : new StringDt(theValue));
		return this;
	}

	public Date getFollowupDate() {
		return fhir._getFollowupDate().getValue();
	}

	/**
	 * Only the date is kept through DateDt; a null argument clears the element.
	 */
	public CuraHealthGoal setFollowupDate(Date theValue) {
		this.fhir._setFollowupDate(theValue == null ? null : new DateDt(theValue));
		return this;
	}

	/**
	 * Builds a new Reference around the stored reference on every call, so two calls return
	 * distinct wrapper objects.
	 */
	public Reference<CuraOrganization> getResponsibleFollowupOrganization() {
		return new Reference<>(fhir._getResponsibleFollowupOrganization());
	}

	public CuraHealthGoal setResponsibleFollowupOrganization(Reference<CuraOrganization> theValue) {
		this.fhir._setResponsibleFollowupOrganization(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	public CuraUnfinished getUnfinished() {
		return new CuraUnfinished(fhir._getUnfinished());
	}

	/**
	 * The unfinished block is stored through its base datatype; null clears it.
	 */
	public CuraHealthGoal setUnfinished(CuraUnfinished theValue) {
		this.fhir._setUnfinished(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	/**
	 * The citizen is kept in the subject element, so it is searched with SUBJECT and fetched with
	 * INCLUDE_SUBJECT.
	 */
	public Reference<CuraCitizen> getCitizen() {
		return new Reference<>(fhir._getSubject());
	}

	public CuraHealthGoal setCitizen(Reference<CuraCitizen> theValue) {
		this.fhir._setSubject(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	public Date getStart() {
		return fhir._getStart().getValue();
	}

	public CuraHealthGoal setStart(Date theValue) {
		this.fhir._setStart(theValue == null ? null : new DateDt(theValue));
		return this;
	}

	public Date getTarget() {
		return fhir._getTarget().getValue();
	}

	public CuraHealthGoal setTarget(Date theValue) {
		this.fhir._setTarget(theValue == null ? null : new DateDt(theValue));
		return this;
	}

	public String getDescription() {
		return fhir._getDescription().getValue();
	}

	public CuraHealthGoal setDescription(String theValue) {
		this.fhir._setDescription(theValue == null ? null : new StringDt(theValue));
		return this;
	}

	public GoalStatusEnum getStatus() {
		// With no code stored, null is returned instead of converting an empty code to an enum.
		if (fhir._getStatus().isEmpty()) {
			return null;
		}
		// The cast is needed because the bound code's enum type is not carried in the declared
		// return type here.
		return (GoalStatusEnum) fhir._getStatus().getValueAsEnum();
	}

	public CuraHealthGoal setStatus(GoalStatusEnum theValue) {
		// Binding with GoalStatusEnum.VALUESET_BINDER is what lets getStatus map the stored code
		// back to an enum constant.
		fhir._setStatus(theValue == null ? null : new BoundCodeDt<>(GoalStatusEnum.VALUESET_BINDER, theValue));
		return this;
	}

	/**
	 * Addresses points at a health condition. It uses the same reference wrapping as the citizen
	 * and organization fields.
	 */
	public Reference<CuraHealthCondition> getAddresses() {
		return new Reference<>(fhir._getAddresses());
	}

	public CuraHealthGoal setAddresses(Reference<CuraHealthCondition> theValue) {
		this.fhir._setAddresses(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	public List<String> getFieldValuesForSearchParam(String searchParam) {
		// Delegates entirely to the wrapped resource, which matches the search parameter code to
		// its own elements.
		return fhir.getFieldValuesForSearchParam(searchParam);
	}

	/**
	 * Fills 12 entries: "_id" plus one per client param. It is not synchronized itself and is
	 * reached only through the synchronized getClientParamMap, so the map is built once.
	 */
	private static void initClientParamMap() {
		clientParamMap = new HashMap<>();
		clientParamMap.put("_id", RES_ID);
		clientParamMap.put(FIELD_CITIZENWISH, CITIZENWISH);
		clientParamMap.put(FIELD_FOLLOWUPDATE, FOLLOWUPDATE);
		clientParamMap.put(FIELD_RESPONSIBLEFOLLOWUPORGANIZATION, RESPONSIBLEFOLLOWUPORGANIZATION);
		clientParamMap.put(SP_UNFINISHED_PRACTITIONER, UNFINISHED_PRACTITIONER);
		clientParamMap.put(SP_UNFINISHED_DATE, UNFINISHED_DATE);
		clientParamMap.put(FIELD_SUBJECT, SUBJECT);
		clientParamMap.put(FIELD_START, START);
		clientParamMap.put(FIELD_TARGET, TARGET);
		clientParamMap.put(FIELD_DESCRIPTION, DESCRIPTION);
		clientParamMap.put(FIELD_STATUS, STATUS);
		clientParamMap.put(FIELD_ADDRESSES, ADDRESSES);
	}

	/**
	 * Synchronizing on the class means concurrent first calls cannot both build the map. Each call
	 * returns a fresh unmodifiable view, so callers cannot add or remove entries.
	 */
	public static synchronized Map<String, IParam> getClientParamMap() {
		if (clientParamMap == null) {
			initClientParamMap();
		}
		return Collections.unmodifiableMap(clientParamMap);
	}

	/**
	 * Returns null for any name not in the map. For example "unfinished.practitioner" finds
	 * nothing, since the key is "unfinished-practitioner".
	 */
	public IParam getClientParam(String searchParam) {
		return getClientParamMap().get(searchParam);
	}

}
