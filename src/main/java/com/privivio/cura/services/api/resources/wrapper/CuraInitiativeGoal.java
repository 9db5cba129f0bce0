/*
 * Wraps a CuraInitiativeGoalFHIR resource (a HAPI DSTU2 Goal extended with initiative fields)
 * behind typed getters and chaining setters that convert between plain Java values and HAPI
 * datatypes such as StringDt, DateDt, CodingDt, BoundCodeDt and ResourceReferenceDt. Construction
 * either creates a new resource or adopts a given one, then adds the CuraInitiativeGoal profile to
 * its meta when none is present or checks that it is there. Every field accessor reads or writes
 * through the fhir resource held by the FhirWrapper superclass, and the wrapper keeps no field
 * values of its own. Static search parameter definitions, client parameters and include specs
 * describe how goals can be queried. A lazily built, class-wide map resolves search parameter
 * names to those client parameters.
 */
package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.dstu2.composite.CodingDt;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.dstu2.valueset.GoalStatusEnum;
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
import com.privivio.cura.services.api.resources.fhir.CuraInitiativeGoalFHIR;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.ShieldingType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * HAPI/FHIR <b>CuraInitiativeGoal</b> Resource
 */
public class CuraInitiativeGoal 
	extends FhirWrapper<CuraInitiativeGoalFHIR>
{

	//=============== Constants ===============
	
	public static final String VS_STATUS = "http://hl7.org/fhir/ValueSet/goal-status";
	public static final String VS_SHIELDINGTYPE = "http://curafhir.dk/vs/initiative-purpose-type";
	
	/**
	 * Base resource type. The same "Goal" prefix is also written out literally in every search
	 * parameter name and path and in the include specs, so changing this constant alone leaves
	 * those out of step.
	 */
	public static final String FHIR_NAME = "Goal";
	/**
	 * Identifies this wrapper's resource definition and is kept separate from FHIR_NAME, which
	 * stays the base type Goal.
	 */
	public static final String FHIR_ID = "CuraInitiativeGoal";
	/**
	 * Profile URL that registerProfile either writes into the resource meta or requires to be
	 * present there. getFhirProfile returns it.
	 */
	public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraInitiativeGoal";

	/**
	 * Element names of the wrapped resource. Each SP_ constant below uses the same spelling for
	 * its search parameter.
	 */
	public static final String FIELD_INITIATIVEPURPOSE = "initiativePurpose";
	public static final String FIELD_COMMENT = "comment";
	public static final String FIELD_OBJECTIVE = "objective";
	public static final String FIELD_STARTDATE = "startDate";
	public static final String FIELD_ENDDATE = "endDate";
	public static final String FIELD_ENDREASON = "endReason";
	public static final String FIELD_GRANTEDPROCEDURE = "grantedProcedure";
	public static final String FIELD_CITIZENDESCRIPTIONOFGOAL = "citizenDescriptionOfGoal";
	public static final String FIELD_PRIMARYEVALUATIONTHEME = "primaryEvaluationTheme";
	public static final String FIELD_OTHEREVALUATIONTHEMES = "otherEvaluationThemes";
	public static final String FIELD_FOLLOWUPDATE = "followupDate";
	public static final String FIELD_RESPONSIBLEFOLLOWUPORGANIZATION = "responsibleFollowupOrganization";
	public static final String FIELD_EXPECTEDSCORE = "expectedScore";
	public static final String FIELD_SHIELDINGTYPE = "shieldingType";
	public static final String FIELD_SUBJECT = "subject";
	public static final String FIELD_DESCRIPTION = "description";
	public static final String FIELD_STATUS = "status";

	// =============== Search parameter constants ===============

	@SearchParamDefinition(name="Goal-initiativePurpose",path="Goal.initiativePurpose")
	public static final String SP_INITIATIVEPURPOSE = "initiativePurpose";
	@SearchParamDefinition(name="Goal-comment",path="Goal.comment")
	public static final String SP_COMMENT = "comment";
	@SearchParamDefinition(name="Goal-objective",path="Goal.objective")
	public static final String SP_OBJECTIVE = "objective";
	/**
	 * Each coded element (objective, primaryEvaluationTheme, otherEvaluationThemes, expectedScore)
	 * gets one parameter for the whole coding and one per coding part, named element.part. For
	 * example, objective.code has the path Goal.objective.code.
	 */
	@SearchParamDefinition(name="Goal-objective-system",path="Goal.objective.system")
	public static final String SP_OBJECTIVE_SYSTEM = "objective.system";
	@SearchParamDefinition(name="Goal-objective-version",path="Goal.objective.version")
	public static final String SP_OBJECTIVE_VERSION = "objective.version";
	@SearchParamDefinition(name="Goal-objective-code",path="Goal.objective.code")
	public static final String SP_OBJECTIVE_CODE = "objective.code";
	@SearchParamDefinition(name="Goal-objective-display",path="Goal.objective.display")
	public static final String SP_OBJECTIVE_DISPLAY = "objective.display";
	@SearchParamDefinition(name="Goal-objective-userSelected",path="Goal.objective.userSelected")
	public static final String SP_OBJECTIVE_USERSELECTED = "objective.userSelected";
	@SearchParamDefinition(name="Goal-startDate",path="Goal.startDate")
	public static final String SP_STARTDATE = "startDate";
	@SearchParamDefinition(name="Goal-endDate",path="Goal.endDate")
	public static final String SP_ENDDATE = "endDate";
	@SearchParamDefinition(name="Goal-endReason",path="Goal.endReason")
	public static final String SP_ENDREASON = "endReason";
	@SearchParamDefinition(name="Goal-grantedProcedure",path="Goal.grantedProcedure")
	public static final String SP_GRANTEDPROCEDURE = "grantedProcedure";
	@SearchParamDefinition(name="Goal-citizenDescriptionOfGoal",path="Goal.citizenDescriptionOfGoal")
	public static final String SP_CITIZENDESCRIPTIONOFGOAL = "citizenDescriptionOfGoal";
	@SearchParamDefinition(name="Goal-primaryEvaluationTheme",path="Goal.primaryEvaluationTheme")
	public static final String SP_PRIMARYEVALUATIONTHEME = "primaryEvaluationTheme";
	@SearchParamDefinition(name="Goal-primaryEvaluationTheme-system",path="Goal.primaryEvaluationTheme.system")
	public static final String SP_PRIMARYEVALUATIONTHEME_SYSTEM = "primaryEvaluationTheme.system";
	@SearchParamDefinition(name="Goal-primaryEvaluationTheme-version",path="Goal.primaryEvaluationTheme.version")
	public static final String SP_PRIMARYEVALUATIONTHEME_VERSION = "primaryEvaluationTheme.version";
	@SearchParamDefinition(name="Goal-primaryEvaluationTheme-code",path="Goal.primaryEvaluationTheme.code")
	public static final String SP_PRIMARYEVALUATIONTHEME_CODE = "primaryEvaluationTheme.code";
	@SearchParamDefinition(name="Goal-primaryEvaluationTheme-display",path="Goal.primaryEvaluationTheme.display")
	public static final String SP_PRIMARYEVALUATIONTHEME_DISPLAY = "primaryEvaluationTheme.display";
	@SearchParamDefinition(name="Goal-primaryEvaluationTheme-userSelected",path="Goal.primaryEvaluationTheme.userSelected")
	public static final String SP_PRIMARYEVALUATIONTHEME_USERSELECTED = "primaryEvaluationTheme.userSelected";
	@SearchParamDefinition(name="Goal-otherEvaluationThemes",path="Goal.otherEvaluationThemes")
	public static final String SP_OTHEREVALUATIONTHEMES = "otherEvaluationThemes";
	@SearchParamDefinition(name="Goal-otherEvaluationThemes-system",path="Goal.otherEvaluationThemes.system")
	public static final String SP_OTHEREVALUATIONTHEMES_SYSTEM = "otherEvaluationThemes.system";
	@SearchParamDefinition(name="Goal-otherEvaluationThemes-version",path="Goal.otherEvaluationThemes.version")
	public static final String SP_OTHEREVALUATIONTHEMES_VERSION = "otherEvaluationThemes.version";
	@SearchParamDefinition(name="Goal-otherEvaluationThemes-code",path="Goal.otherEvaluationThemes.code")
	public static final String SP_OTHEREVALUATIONTHEMES_CODE = "otherEvaluationThemes.code";
	@SearchParamDefinition(name="Goal-otherEvaluationThemes-display",path="Goal.otherEvaluationThemes.display")
	public static final String SP_OTHEREVALUATIONTHEMES_DISPLAY = "otherEvaluationThemes.display";
	@SearchParamDefinition(name="Goal-otherEvaluationThemes-userSelected",path="Goal.otherEvaluationThemes.userSelected")
	public static final String SP_OTHEREVALUATIONTHEMES_USERSELECTED = "otherEvaluationThemes.userSelected";
	@SearchParamDefinition(name="Goal-followupDate",path="Goal.followupDate")
	public static final String SP_FOLLOWUPDATE = "followupDate";
	@SearchParamDefinition(name="Goal-responsibleFollowupOrganization",path="Goal.responsibleFollowupOrganization")
	public static final String SP_RESPONSIBLEFOLLOWUPORGANIZATION = "responsibleFollowupOrganization";
	@SearchParamDefinition(name="Goal-expectedScore",path="Goal.expectedScore")
	public static final String SP_EXPECTEDSCORE = "expectedScore";
	@SearchParamDefinition(name="Goal-expectedScore-system",path="Goal.expectedScore.system")
	public static final String SP_EXPECTEDSCORE_SYSTEM = "expectedScore.system";
	@SearchParamDefinition(name="Goal-expectedScore-version",path="Goal.expectedScore.version")
	public static final String SP_EXPECTEDSCORE_VERSION = "expectedScore.version";
	@SearchParamDefinition(name="Goal-expectedScore-code",path="Goal.expectedScore.code")
	public static final String SP_EXPECTEDSCORE_CODE = "expectedScore.code";
	@SearchParamDefinition(name="Goal-expectedScore-display",path="Goal.expectedScore.display")
	public static final String SP_EXPECTEDSCORE_DISPLAY = "expectedScore.display";
	@SearchParamDefinition(name="Goal-expectedScore-userSelected",path="Goal.expectedScore.userSelected")
	public static final String SP_EXPECTEDSCORE_USERSELECTED = "expectedScore.userSelected";
	@SearchParamDefinition(name="Goal-shieldingType",path="Goal.shieldingType")
	public static final String SP_SHIELDINGTYPE = "shieldingType";
	@SearchParamDefinition(name="Goal-subject",path="Goal.subject")
	public static final String SP_SUBJECT = "subject";
	@SearchParamDefinition(name="Goal-description",path="Goal.description")
	public static final String SP_DESCRIPTION = "description";
	@SearchParamDefinition(name="Goal-status",path="Goal.status")
	public static final String SP_STATUS = "status";

	// =============== Search parameters ===============

	public static final FhirReferenceClientParam INITIATIVEPURPOSE = new FhirReferenceClientParam(SP_INITIATIVEPURPOSE);
	public static final StringClientParam COMMENT = new StringClientParam(SP_COMMENT);
	/**
	 * Coded elements are split by part type. The whole coding and userSelected are tokens, system
	 * is a URI, and version, code and display are plain strings.
	 */
	public static final TokenClientParam OBJECTIVE = new TokenClientParam(SP_OBJECTIVE);
	public static final UriClientParam OBJECTIVE_SYSTEM = new UriClientParam(SP_OBJECTIVE_SYSTEM);
	public static final StringClientParam OBJECTIVE_VERSION = new StringClientParam(SP_OBJECTIVE_VERSION);
	public static final StringClientParam OBJECTIVE_CODE = new StringClientParam(SP_OBJECTIVE_CODE);
	public static final StringClientParam OBJECTIVE_DISPLAY = new StringClientParam(SP_OBJECTIVE_DISPLAY);
	public static final TokenClientParam OBJECTIVE_USERSELECTED = new TokenClientParam(SP_OBJECTIVE_USERSELECTED);
	public static final DateClientParam STARTDATE = new DateClientParam(SP_STARTDATE);
	public static final DateClientParam ENDDATE = new DateClientParam(SP_ENDDATE);
	public static final StringClientParam ENDREASON = new StringClientParam(SP_ENDREASON);
	public static final FhirReferenceClientParam GRANTEDPROCEDURE = new FhirReferenceClientParam(SP_GRANTEDPROCEDURE);
	public static final StringClientParam CITIZENDESCRIPTIONOFGOAL = new StringClientParam(SP_CITIZENDESCRIPTIONOFGOAL);
	public static final TokenClientParam PRIMARYEVALUATIONTHEME = new TokenClientParam(SP_PRIMARYEVALUATIONTHEME);
	public static final UriClientParam PRIMARYEVALUATIONTHEME_SYSTEM = new UriClientParam(SP_PRIMARYEVALUATIONTHEME_SYSTEM);
	public static final StringClientParam PRIMARYEVALUATIONTHEME_VERSION = new StringClientParam(SP_PRIMARYEVALUATIONTHEME_VERSION);
	public static final StringClientParam PRIMARYEVALUATIONTHEME_CODE = new StringClientParam(SP_PRIMARYEVALUATIONTHEME_CODE);
	public static final StringClientParam PRIMARYEVALUATIONTHEME_DISPLAY = new StringClientParam(SP_PRIMARYEVALUATIONTHEME_DISPLAY);
	public static final TokenClientParam PRIMARYEVALUATIONTHEME_USERSELECTED = new TokenClientParam(SP_PRIMARYEVALUATIONTHEME_USERSELECTED);
	public static final TokenClientParam OTHEREVALUATIONTHEMES = new TokenClientParam(SP_OTHEREVALUATIONTHEMES);
	public static final UriClientParam OTHEREVALUATIONTHEMES_SYSTEM = new UriClientParam(SP_OTHEREVALUATIONTHEMES_SYSTEM);
	public static final StringClientParam OTHEREVALUATIONTHEMES_VERSION = new StringClientParam(SP_OTHEREVALUATIONTHEMES_VERSION);
	public static final StringClientParam OTHEREVALUATIONTHEMES_CODE = new StringClientParam(SP_OTHEREVALUATIONTHEMES_CODE);
	public static final StringClientParam OTHEREVALUATIONTHEMES_DISPLAY = new StringClientParam(SP_OTHEREVALUATIONTHEMES_DISPLAY);
	public static final TokenClientParam OTHEREVALUATIONTHEMES_USERSELECTED = new TokenClientParam(SP_OTHEREVALUATIONTHEMES_USERSELECTED);
	public static final DateClientParam FOLLOWUPDATE = new DateClientParam(SP_FOLLOWUPDATE);
	public static final FhirReferenceClientParam RESPONSIBLEFOLLOWUPORGANIZATION = new FhirReferenceClientParam(SP_RESPONSIBLEFOLLOWUPORGANIZATION);
	public static final TokenClientParam EXPECTEDSCORE = new TokenClientParam(SP_EXPECTEDSCORE);
	public static final UriClientParam EXPECTEDSCORE_SYSTEM = new UriClientParam(SP_EXPECTEDSCORE_SYSTEM);
	public static final StringClientParam EXPECTEDSCORE_VERSION = new StringClientParam(SP_EXPECTEDSCORE_VERSION);
	public static final StringClientParam EXPECTEDSCORE_CODE = new StringClientParam(SP_EXPECTEDSCORE_CODE);
	public static final StringClientParam EXPECTEDSCORE_DISPLAY = new StringClientParam(SP_EXPECTEDSCORE_DISPLAY);
	public static final TokenClientParam EXPECTEDSCORE_USERSELECTED = new TokenClientParam(SP_EXPECTEDSCORE_USERSELECTED);
	/**
	 * shieldingType and status are coded in the resource, but they are declared here as string
	 * parameters, not tokens.
	 */
	public static final StringClientParam SHIELDINGTYPE = new StringClientParam(SP_SHIELDINGTYPE);
	public static final FhirReferenceClientParam SUBJECT = new FhirReferenceClientParam(SP_SUBJECT);
	public static final StringClientParam DESCRIPTION = new StringClientParam(SP_DESCRIPTION);
	public static final StringClientParam STATUS = new StringClientParam(SP_STATUS);

	// =============== Includes===============

	public static final Include INCLUDE_INITIATIVEPURPOSE = new Include("Goal:" + SP_INITIATIVEPURPOSE);
	/**
	 * Together with INITIATIVEPURPOSE above, there are includes only for the four reference-valued
	 * elements. Each spec is "Goal:" plus the parameter name, for example "Goal:grantedProcedure",
	 * so referenced resources can be requested alongside the matching goals.
	 */
	public static final Include INCLUDE_GRANTEDPROCEDURE = new Include("Goal:" + SP_GRANTEDPROCEDURE);
	public static final Include INCLUDE_RESPONSIBLEFOLLOWUPORGANIZATION = new Include("Goal:" + SP_RESPONSIBLEFOLLOWUPORGANIZATION);
	public static final Include INCLUDE_SUBJECT = new Include("Goal:" + SP_SUBJECT);

	//=============== Constructors ===============
	
	public CuraInitiativeGoal()
	{
		// Passing null makes the other constructor create an empty CuraInitiativeGoalFHIR, so a
		// wrapper built this way always has a resource.
		this(null);
	}

	/**
	 * Wraps the given resource, or a new one when the argument is null. The profile check can
	 * throw IllegalStateException for a resource whose profiles do not include this one.
	 */
	public CuraInitiativeGoal(CuraInitiativeGoalFHIR curaInitiativeGoalFHIR)
	{
		// The null substitution has to happen inside the super call, because Java requires
		// super(...) to come first. registerProfile runs only after super returns, so it works on
		// the resource passed up.
		super(curaInitiativeGoalFHIR != null ? curaInitiativeGoalFHIR : new CuraInitiativeGoalFHIR());
		registerProfile();
	}

	private void registerProfile()
	{
		// Profile elements are turned into their string values so they can be compared with the
		// profile URL by equals.
		List<String> profiles = fhir.getMeta().getProfile().stream().map(p -> p.getValue()).collect(Collectors.toList());
		// For example, a resource with no profiles gets the CuraInitiativeGoal profile added. One
		// with [CuraInitiativeGoal, X] passes unchanged, and one with only [X] is rejected below.
		if(profiles.isEmpty())
		{
			fhir.getMeta().addProfile(getFhirProfile());
		}
		else if(!profiles.contains(getFhirProfile()))
		{
			// The message lists the profiles found, for example "Main profile not among profiles
			// [X]". The exception leaves the constructor, so no wrapper is returned.
			throw new IllegalStateException("Main profile not among profiles "+profiles.toString());
		}
	}

	//=============== Reference ===============
	
	@Override
	public Reference<CuraInitiativeGoal> getReference()
	{
		// Produces the same Reference type that the reference setters of wrapper classes accept;
		// for example, setInitiativePurpose here takes a Reference<CuraInitiativePurpose>.
		return new Reference<CuraInitiativeGoal>(this);
	}
	
	//=============== FHIR ===============

	@Override
	public String getFhirName()
	{
		// The resource type name, not the profile id; see getFhirId and getFhirProfile.
		return FHIR_NAME;
	}
	
	/**
	 * Wrapper-level identifier, distinct from the Goal resource type that getFhirName returns.
	 */
	@Override
	public String getFhirId()
	{
		return FHIR_ID;
	}
	
	/**
	 * registerProfile calls this, so its value decides which profile a wrapped resource must
	 * carry.
	 */
	@Override
	public String getFhirProfile()
	{
		return FHIR_PROFILE;
	}

	// =============== Field: initiativePurpose ===============

	public Reference<CuraInitiativePurpose> getInitiativePurpose()
	{
		// A new Reference is built on every call around whatever the resource returns for this
		// element. Nothing is cached, so repeated calls return distinct wrapper objects.
		return new Reference<CuraInitiativePurpose>(fhir._getInitiativePurpose());
	}
	
	public CuraInitiativeGoal setInitiativePurpose(Reference<CuraInitiativePurpose> theValue)
	{
		// A null argument is passed on to the resource setter as null. Otherwise the Reference's
		// ResourceReferenceDt is stored.
		fhir._setInitiativePurpose(theValue == null ? null :theValue.getBaseDt());
		return this;
	}

	// =============== Field: comment ===============

	public String getComment()
	{
		// Unwraps the StringDt value on read. comment, endReason, citizenDescriptionOfGoal and
		// description all use the same pattern of unwrapping on read and wrapping in a new
		// StringDt on write.
		return fhir._getComment().getValue();
	}
	
	public CuraInitiativeGoal setComment(String theValue)
	{
		// A null argument is handed to the resource as null rather than as a StringDt holding
		// null.
		fhir._setComment(theValue == null ? null : new StringDt(theValue));
		return this;
	}

	// =============== Field: objective ===============

	public Coding getObjective()
	{
		// Uses the same per-call wrapping as the reference getters: a new Coding is built around
		// the resource's CodingDt each time.
		return new Coding(fhir._getObjective());
	}
	
	public CuraInitiativeGoal setObjective(Coding theValue)
	{
		fhir._setObjective(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	// =============== Field: startDate ===============

	public Date getStartDate()
	{
		// Dates are stored as DateDt, HAPI's day-precision date type. Start, end and follow-up
		// dates all use this read and write pattern.
		return fhir._getStartDate().getValue();
	}
	
	public CuraInitiativeGoal setStartDate(Date theValue)
	{
		fhir._setStartDate(theValue == null ? null : new DateDt(theValue));
		return this;
	}

	// =============== Field: endDate ===============

	public Date getEndDate()
	{
		return fhir._getEndDate().getValue();
	}
	
	public CuraInitiativeGoal setEndDate(Date theValue)
	{
		fhir._setEndDate(theValue == null ? null : new DateDt(theValue));
		return this;
	}

	// =============== Field: endReason ===============

	public String getEndReason()
	{
		return fhir._getEndReason().getValue();
	}
	
	public CuraInitiativeGoal setEndReason(String theValue)
	{
		fhir._setEndReason(theValue == null ? null : new StringDt(theValue));
		return this;
	}

	// =============== Field: grantedProcedure ===============

	public List<Reference<CuraGrantedProcedureRequest>> getGrantedProcedures()
	{
		// The resource's list is read once and its items are copied into a new ArrayList, so
		// entries added to the resource later do not appear in the returned list.
		List<ResourceReferenceDt> fhirList = fhir._getGrantedProcedure();
		List<Reference<CuraGrantedProcedureRequest>> list = new ArrayList<Reference<CuraGrantedProcedureRequest>>();
		for(ResourceReferenceDt fhirItem : fhirList)
		{
			// Null entries in the resource list stay null at the same position, so indexes match
			// the resource's list.
			list.add(fhirItem == null ? null : new Reference<CuraGrantedProcedureRequest>(fhirItem));
		}
		// Returns a read-only view; add or set on it throws UnsupportedOperationException. To
		// change the list, use setGrantedProcedures or addGrantedProcedure.
		return Collections.unmodifiableList(list);
	}
	
	public CuraInitiativeGoal setGrantedProcedures(List<Reference<CuraGrantedProcedureRequest>> curaList)
	{
		// A null list is passed straight to the resource setter. An empty list instead stores an
		// empty ArrayList, which is a different call to _setGrantedProcedure.
		if(curaList == null)
		{
			fhir._setGrantedProcedure(null);
			return this;
		}
		
		// A new list is built, so the caller's list object is never handed to the resource. Null
		// items become null entries; for example, [a, null] stores [a.getBaseDt(), null].
		List<ResourceReferenceDt> fhirList = new ArrayList<ResourceReferenceDt>();
		for(Reference<CuraGrantedProcedureRequest> curaItem : curaList)
		{
			fhirList.add(curaItem == null ? null : curaItem.getBaseDt());
		}
		fhir._setGrantedProcedure(fhirList);
		return this;
	}
	
	public CuraInitiativeGoal addGrantedProcedure(Reference<CuraGrantedProcedureRequest> curaObj)
	{
		// Appends to whatever list _getGrantedProcedure returns, so the change reaches the
		// resource only as far as that list is the resource's own. A null argument appends a null
		// entry rather than being ignored.
		fhir._getGrantedProcedure().add(curaObj == null ? null : curaObj.getBaseDt());
		return this;
	}
	
	// =============== Field: citizenDescriptionOfGoal ===============

	public String getCitizenDescriptionOfGoal()
	{
		return fhir._getCitizenDescriptionOfGoal().getValue();
	}
	
	public CuraInitiativeGoal setCitizenDescriptionOfGoal(String theValue)
	{
		fhir._setCitizenDescriptionOfGoal(theValue == null ? null : new StringDt(theValue));
		return this;
	}

	// =============== Field: primaryEvaluationTheme ===============

	public Coding getPrimaryEvaluationTheme()
	{
		return new Coding(fhir._getPrimaryEvaluationTheme());
	}
	
	public CuraInitiativeGoal setPrimaryEvaluationTheme(Coding theValue)
	{
		fhir._setPrimaryEvaluationTheme(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	// =============== Field: otherEvaluationThemes ===============

	public List<Coding> getOtherEvaluationThemes()
	{
		// Uses the same copy-then-read-only scheme as getGrantedProcedures, with each CodingDt
		// wrapped in a new Coding.
		List<CodingDt> fhirList = fhir._getOtherEvaluationThemes();
		List<Coding> list = new ArrayList<Coding>();
		for(CodingDt fhirItem : fhirList)
		{
			list.add(fhirItem == null ? null : new Coding(fhirItem));
		}
		return Collections.unmodifiableList(list);
	}
	
	/**
	 * Handles null the same way as setGrantedProcedures: a null list goes straight to the
	 * resource, and null items become null entries in a newly built list.
	 */
	public CuraInitiativeGoal setOtherEvaluationThemes(List<Coding> curaList)
	{
		if(curaList == null)
		{
			fhir._setOtherEvaluationThemes(null);
			return this;
		}
		
		List<CodingDt> fhirList = new ArrayList<CodingDt>();
		for(Coding curaItem : curaList)
		{
			fhirList.add(curaItem == null ? null : curaItem.getBaseDt());
		}
		fhir._setOtherEvaluationThemes(fhirList);
		return this;
	}
	
	public CuraInitiativeGoal addOtherEvaluationThemes(Coding curaObj)
	{
		// Appends directly to the list the resource returns. A null Coding adds a null entry.
		fhir._getOtherEvaluationThemes().add(curaObj == null ? null : curaObj.getBaseDt());
		return this;
	}
	
	/**
	 * Creates an empty Coding, appends its CodingDt through the one-argument overload, and returns
	 * that same Coding object to the caller.
	 */
	public Coding addOtherEvaluationThemes()
	{
		Coding curaObj = new Coding();
		// Delegating to the overload keeps the append and its null handling in one place.
		addOtherEvaluationThemes(curaObj);
		return curaObj;
	}

	// =============== Field: followupDate ===============

	public Date getFollowupDate()
	{
		return fhir._getFollowupDate().getValue();
	}
	
	public CuraInitiativeGoal setFollowupDate(Date theValue)
	{
		fhir._setFollowupDate(theValue == null ? null : new DateDt(theValue));
		return this;
	}

	// =============== Field: responsibleFollowupOrganization ===============

	public Reference<CuraOrganization> getResponsibleFollowupOrganization()
	{
		// Follows the same pattern as the other single references: a new Reference per call on
		// read, and null passed through on write.
		return new Reference<CuraOrganization>(fhir._getResponsibleFollowupOrganization());
	}
	
	public CuraInitiativeGoal setResponsibleFollowupOrganization(Reference<CuraOrganization> theValue)
	{
		fhir._setResponsibleFollowupOrganization(theValue == null ? null :theValue.getBaseDt());
		return this;
	}

	// =============== Field: expectedScore ===============

	public Coding getExpectedScore()
	{
		return new Coding(fhir._getExpectedScore());
	}
	
	public CuraInitiativeGoal setExpectedScore(Coding theValue)
	{
		fhir._setExpectedScore(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	// =============== Field: shieldingType ===============

	public ShieldingType getShieldingType()
	{
		// The empty check comes first, so an unset code returns null instead of reaching
		// getValueAsEnum.
		if (fhir._getShieldingType().isEmpty())
		{
			return null;
		}
		// The cast matches setShieldingType, which binds the code through
		// ShieldingType.VALUESET_BINDER.
		return (ShieldingType)fhir._getShieldingType().getValueAsEnum();
	}
	
	public CuraInitiativeGoal setShieldingType(ShieldingType theValue)
	{
		// BoundCodeDt pairs the enum value with its binder, which keeps the code and the enum
		// linked. A null argument is passed on as null.
		fhir._setShieldingType(theValue == null ? null : new BoundCodeDt<>(ShieldingType.VALUESET_BINDER, theValue));
		return this;
	}

	// =============== Field: subject ===============

	public Reference<CuraCitizen> getCitizen()
	{
		// The resource's subject element is exposed here as the citizen, typed as a Reference to
		// CuraCitizen. Search and include still use the name subject.
		return new Reference<CuraCitizen>(fhir._getSubject());
	}
	
	public CuraInitiativeGoal setCitizen(Reference<CuraCitizen> theValue)
	{
		fhir._setSubject(theValue == null ? null :theValue.getBaseDt());
		return this;
	}

	// =============== Field: description ===============

	public String getDescription()
	{
		return fhir._getDescription().getValue();
	}
	
	public CuraInitiativeGoal setDescription(String theValue)
	{
		fhir._setDescription(theValue == null ? null : new StringDt(theValue));
		return this;
	}

	// =============== Field: status ===============

	public GoalStatusEnum getStatus()
	{
		// Same empty-before-enum check as getShieldingType, applied here to the goal status.
		if (fhir._getStatus().isEmpty())
		{
			return null;
		}
		// GoalStatusEnum is HAPI's DSTU2 goal status enum, which setStatus binds through its
		// VALUESET_BINDER.
		return (GoalStatusEnum)fhir._getStatus().getValueAsEnum();
	}
	
	public CuraInitiativeGoal setStatus(GoalStatusEnum theValue)
	{
		fhir._setStatus(theValue == null ? null : new BoundCodeDt<>(GoalStatusEnum.VALUESET_BINDER, theValue));
		return this;
	}

	@Override
	public List<String> getFieldValuesForSearchParam(String searchParam)
	{
		// Delegates entirely to the resource; the wrapper adds no mapping of its own between
		// parameter names and values.
		return fhir.getFieldValuesForSearchParam(searchParam);
	}
	
	//=============== Client parameter map =============== 
	
	private static Map<String, IParam> clientParamMap = null;
	
	/**
	 * Fills the map with one entry per SP_ constant plus "_id", 38 entries in all. It is called
	 * only from getClientParamMap, while that method holds the class lock.
	 */
	private static void initClientParamMap()
	{
		// Assigns a new HashMap before filling it. Because the only caller checks for null under
		// synchronization, this runs at most once per loaded class.
		clientParamMap = new HashMap<String, IParam>();
		// "_id" maps to RES_ID, which is inherited rather than declared here, so lookups by
		// resource id go through the same map as the element parameters.
		clientParamMap.put("_id", RES_ID);
		clientParamMap.put(SP_INITIATIVEPURPOSE, INITIATIVEPURPOSE);
		clientParamMap.put(SP_COMMENT, COMMENT);
		clientParamMap.put(SP_OBJECTIVE, OBJECTIVE);
		clientParamMap.put(SP_OBJECTIVE_SYSTEM, OBJECTIVE_SYSTEM);
		clientParamMap.put(SP_OBJECTIVE_VERSION, OBJECTIVE_VERSION);
		clientParamMap.put(SP_OBJECTIVE_CODE, OBJECTIVE_CODE);
		clientParamMap.put(SP_OBJECTIVE_DISPLAY, OBJECTIVE_DISPLAY);
		clientParamMap.put(SP_OBJECTIVE_USERSELECTED, OBJECTIVE_USERSELECTED);
		clientParamMap.put(SP_STARTDATE, STARTDATE);
		clientParamMap.put(SP_ENDDATE, ENDDATE);
		clientParamMap.put(SP_ENDREASON, ENDREASON);
		clientParamMap.put(SP_GRANTEDPROCEDURE, GRANTEDPROCEDURE);
		clientParamMap.put(SP_CITIZENDESCRIPTIONOFGOAL, CITIZENDESCRIPTIONOFGOAL);
		clientParamMap.put(SP_PRIMARYEVALUATIONTHEME, PRIMARYEVALUATIONTHEME);
		clientParamMap.put(SP_PRIMARYEVALUATIONTHEME_SYSTEM, PRIMARYEVALUATIONTHEME_SYSTEM);
		clientParamMap.put(SP_PRIMARYEVALUATIONTHEME_VERSION, PRIMARYEVALUATIONTHEME_VERSION);
		clientParamMap.put(SP_PRIMARYEVALUATIONTHEME_CODE, PRIMARYEVALUATIONTHEME_CODE);
		clientParamMap.put(SP_PRIMARYEVALUATIONTHEME_DISPLAY, PRIMARYEVALUATIONTHEME_DISPLAY);
		clientParamMap.put(SP_PRIMARYEVALUATIONTHEME_USERSELECTED, PRIMARYEVALUATIONTHEME_USERSELECTED);
		clientParamMap.put(SP_OTHEREVALUATIONTHEMES, OTHEREVALUATIONTHEMES);
		clientParamMap.put(SP_OTHEREVALUATIONTHEMES_SYSTEM, OTHEREVALUATIONTHEMES_SYSTEM);
		clientParamMap.put(SP_OTHEREVALUATIONTHEMES_VERSION, OTHEREVALUATIONTHEMES_VERSION);
		clientParamMap.put(SP_OTHEREVALUATIONTHEMES_CODE, OTHEREVALUATIONTHEMES_CODE);
		clientParamMap.put(SP_OTHEREVALUATIONTHEMES_DISPLAY, OTHEREVALUATIONTHEMES_DISPLAY);
		clientParamMap.put(SP_OTHEREVALUATIONTHEMES_USERSELECTED, OTHEREVALUATIONTHEMES_USERSELECTED);
		clientParamMap.put(SP_FOLLOWUPDATE, FOLLOWUPDATE);
		clientParamMap.put(SP_RESPONSIBLEFOLLOWUPORGANIZATION, RESPONSIBLEFOLLOWUPORGANIZATION);
		clientParamMap.put(SP_EXPECTEDSCORE, EXPECTEDSCORE);
		clientParamMap.put(SP_EXPECTEDSCORE_SYSTEM, EXPECTEDSCORE_SYSTEM);
		clientParamMap.put(SP_EXPECTEDSCORE_VERSION, EXPECTEDSCORE_VERSION);
		clientParamMap.put(SP_EXPECTEDSCORE_CODE, EXPECTEDSCORE_CODE);
		clientParamMap.put(SP_EXPECTEDSCORE_DISPLAY, EXPECTEDSCORE_DISPLAY);
		clientParamMap.put(SP_EXPECTEDSCORE_USERSELECTED, EXPECTEDSCORE_USERSELECTED);
		clientParamMap.put(SP_SHIELDINGTYPE, SHIELDINGTYPE);
		clientParamMap.put(SP_SUBJECT, SUBJECT);
		clientParamMap.put(SP_DESCRIPTION, DESCRIPTION);
		clientParamMap.put(SP_STATUS, STATUS);
	}
	
	/**
	 * Builds the shared map on first use. The method is synchronized on the class, so two threads
	 * cannot both see null and build the map twice.
	 */
	public static synchronized Map<String, IParam> getClientParamMap()
	{
		if (clientParamMap == null)
		{
			initClientParamMap();
		}
		// Each call returns a new unmodifiable view over the same map, so callers cannot add or
		// replace parameters.
		return Collections.unmodifiableMap(clientParamMap);
	}

	/**
	 * Resolves a parameter name through the shared static map, so the result does not depend on
	 * this wrapper's resource.
	 */
	@Override
	public IParam getClientParam(String searchParam)
	{
		// Unknown names return null. For example, getClientParam("objective.code") returns
		// OBJECTIVE_CODE, while getClientParam("objectiveCode") returns null.
		return getClientParamMap().get(searchParam);
	}
}
