package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.valueset.ConditionVerificationStatusEnum;
import ca.uhn.fhir.model.primitive.BooleanDt;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.rest.gclient.DateClientParam;
import ca.uhn.fhir.rest.gclient.IParam;
import ca.uhn.fhir.rest.gclient.StringClientParam;
import ca.uhn.fhir.rest.gclient.TokenClientParam;
import ca.uhn.fhir.rest.gclient.UriClientParam;

import com.privivio.cura.services.api.clientparam.FhirReferenceClientParam;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.FSIIIHealthConditionAreaFHIR;
import com.privivio.cura.services.api.resources.wrapper.common.FollowUp;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.resources.wrapper.interfaces.AssessmentConditionArea;
import com.privivio.cura.services.api.resources.wrapper.interfaces.AssessmentConditionAreaFollowup;
import com.privivio.cura.services.api.resources.wrapper.interfaces.SupportsIsRelevant;

import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class FSIIIHealthConditionArea 
		 extends FhirWrapper<FSIIIHealthConditionAreaFHIR> 
		 implements SupportsIsRelevant,AssessmentConditionArea,AssessmentConditionAreaFollowup
		 {

    /** The FHIR name */
	public static final String FHIR_NAME="Condition";

	/** The FHIR ID */
	public static final String FHIR_ID="FSIIIHealthConditionArea";

	/** The FHIR Profile */
	public static final String FHIR_PROFILE="http://curafhir.dk/p/FSIIIHealthConditionArea";

	/** The field name for isRelevant */
	public static final String FIELD_ISRELEVANT="isRelevant";

	/** The field name for followUp */
	public static final String FIELD_FOLLOWUP="followUp";

	/** The field name for patient */
	public static final String FIELD_PATIENT="patient";

	/** The field name for code */
	public static final String FIELD_CODE="code";

	/** The verification status value set */
	public static final String VS_VERIFICATIONSTATUS="http://hl7.org/fhir/ValueSet/condition-ver-status";

	/** The field name for verificationstatus */
	public static final String FIELD_VERIFICATIONSTATUS="verificationStatus";

	/** The field name for abatement */
	public static final String FIELD_ABATEMENT="abatement";

	/** The field name for notes */
	public static final String FIELD_NOTES="notes";

	/** The search param 'isrelevant' path */
	@SearchParamDefinition(name="Condition-"+FIELD_ISRELEVANT, path="Condition."+FIELD_ISRELEVANT)
	public static final String SP_ISRELEVANT="isRelevant";

	/** The search param 'followup_responsiblefollowuporganization' path */
	@SearchParamDefinition(name="Condition-"+FIELD_FOLLOWUP+"-responsibleFollowupOrganization", path="Condition."+FIELD_FOLLOWUP+".responsibleFollowupOrganization")
	public static final String SP_FOLLOWUP_RESPONSIBLEFOLLOWUPORGANIZATION="followUp.responsibleFollowupOrganization";

	/** The search param 'followup_followupdate' path */
	@SearchParamDefinition(name="Condition-"+FIELD_FOLLOWUP+"-followupDate", path="Condition."+FIELD_FOLLOWUP+".followupDate")
	public static final String SP_FOLLOWUP_FOLLOWUPDATE="followUp.followupDate";

	/** The search param 'patient' path */
	@SearchParamDefinition(name="Condition-"+FIELD_PATIENT, path="Condition."+FIELD_PATIENT)
	public static final String SP_PATIENT="patient";

	/** The search param 'code' path */
	@SearchParamDefinition(name="Condition-"+FIELD_CODE, path="Condition."+FIELD_CODE)
	public static final String SP_CODE="code";

	/** The search param 'code_coding' path */
	@SearchParamDefinition(name="Condition-"+FIELD_CODE+"-coding", path="Condition."+FIELD_CODE+".coding")
	public static final String SP_CODE_CODING="code.coding";

	/** The search param 'code_coding_system' path */
	@SearchParamDefinition(name="Condition-"+FIELD_CODE+"-coding-system", path="Condition."+FIELD_CODE+".coding.system")
	public static final String SP_CODE_CODING_SYSTEM="code.coding.system";

	/** The search param 'code_coding_version' path */
	@SearchParamDefinition(name="Condition-"+FIELD_CODE+"-coding-version", path="Condition."+FIELD_CODE+".coding.version")
	public static final String SP_CODE_CODING_VERSION="code.coding.version";

	/** The search param 'code_coding_code' path */
	@SearchParamDefinition(name="Condition-"+FIELD_CODE+"-coding-code", path="Condition."+FIELD_CODE+".coding.code")
	public static final String SP_CODE_CODING_CODE="code.coding.code";

	/** The search param 'code_coding_display' path */
	@SearchParamDefinition(name="Condition-"+FIELD_CODE+"-coding-display", path="Condition."+FIELD_CODE+".coding.display")
	public static final String SP_CODE_CODING_DISPLAY="code.coding.display";

	/** The search param 'code_coding_userselected' path */
	@SearchParamDefinition(name="Condition-"+FIELD_CODE+"-coding-userSelected", path="Condition."+FIELD_CODE+".coding.userSelected")
	public static final String SP_CODE_CODING_USERSELECTED="code.coding.userSelected";

	/** The search param 'code_text' path */
	@SearchParamDefinition(name="Condition-"+FIELD_CODE+"-text", path="Condition."+FIELD_CODE+".text")
	public static final String SP_CODE_TEXT="code.text";

	/** The search param 'verificationstatus' path */
	@SearchParamDefinition(name="Condition-"+FIELD_VERIFICATIONSTATUS, path="Condition."+FIELD_VERIFICATIONSTATUS)
	public static final String SP_VERIFICATIONSTATUS="verificationStatus";

	/** The search param 'abatement' path */
	@SearchParamDefinition(name="Condition-"+FIELD_ABATEMENT, path="Condition."+FIELD_ABATEMENT)
	public static final String SP_ABATEMENT="abatement";

	/** The search param 'notes' path */
	@SearchParamDefinition(name="Condition-"+FIELD_NOTES, path="Condition."+FIELD_NOTES)
	public static final String SP_NOTES="notes";

	// *****************************************************************************
	// The Client Param definitions
	// *****************************************************************************

	/** The search param isrelevant client param */
	public static final TokenClientParam ISRELEVANT = new TokenClientParam(SP_ISRELEVANT);

	/** The search param followup_responsiblefollowuporganization client param */
	public static final FhirReferenceClientParam FOLLOWUP_RESPONSIBLEFOLLOWUPORGANIZATION = new FhirReferenceClientParam(SP_FOLLOWUP_RESPONSIBLEFOLLOWUPORGANIZATION);

	/** The search param followup_followupdate client param */
	public static final DateClientParam FOLLOWUP_FOLLOWUPDATE = new DateClientParam(SP_FOLLOWUP_FOLLOWUPDATE);

	/** The search param patient client param */
	public static final FhirReferenceClientParam PATIENT = new FhirReferenceClientParam(SP_PATIENT);

	/** The search param code client param */
	public static final TokenClientParam CODE = new TokenClientParam(SP_CODE);

	/** The search param code_coding client param */
	public static final TokenClientParam CODE_CODING = new TokenClientParam(SP_CODE_CODING);

	/** The search param code_coding_system client param */
	public static final UriClientParam CODE_CODING_SYSTEM = new UriClientParam(SP_CODE_CODING_SYSTEM);

	/** The search param code_coding_version client param */
	public static final StringClientParam CODE_CODING_VERSION = new StringClientParam(SP_CODE_CODING_VERSION);

	/** The search param code_coding_code client param */
	public static final StringClientParam CODE_CODING_CODE = new StringClientParam(SP_CODE_CODING_CODE);

	/** The search param code_coding_display client param */
	public static final StringClientParam CODE_CODING_DISPLAY = new StringClientParam(SP_CODE_CODING_DISPLAY);

	/** The search param code_coding_userselected client param */
	public static final TokenClientParam CODE_CODING_USERSELECTED = new TokenClientParam(SP_CODE_CODING_USERSELECTED);

	/** The search param code_text client param */
	public static final StringClientParam CODE_TEXT = new StringClientParam(SP_CODE_TEXT);

	/** The search param verificationstatus client param */
	public static final StringClientParam VERIFICATIONSTATUS = new StringClientParam(SP_VERIFICATIONSTATUS);

	/** The search param abatement client param */
	public static final DateClientParam ABATEMENT = new DateClientParam(SP_ABATEMENT);

	/** The search param notes client param */
	public static final StringClientParam NOTES = new StringClientParam(SP_NOTES);

	/** The include FOLLOWUP_RESPONSIBLEFOLLOWUPORGANIZATION */
	public static final Include INCLUDE_FOLLOWUP_RESPONSIBLEFOLLOWUPORGANIZATION = new Include(FHIR_NAME + ":" + SP_FOLLOWUP_RESPONSIBLEFOLLOWUPORGANIZATION);

	/** The include PATIENT */
	public static final Include INCLUDE_PATIENT = new Include(FHIR_NAME + ":" + SP_PATIENT);

	// *****************************************************************************
	// Constructors
	// *****************************************************************************

	/**
	 * Initialises a new FSIIIHealthConditionArea with a new delegate.
	 */
	public FSIIIHealthConditionArea() {
		// Delegates to the one-argument constructor, whose null check creates the empty resource
		// and registers the profile.
		this(null);
	}

	/**
	 * Initialises a new FSIIIHealthConditionArea along with delegate.
	 */
	public FSIIIHealthConditionArea(FSIIIHealthConditionAreaFHIR delegate) {
		// A null delegate is replaced with a new, empty FHIR resource, so this.fhir is never null
		// inside this wrapper.
		super(delegate==null?new FSIIIHealthConditionAreaFHIR():delegate);
		// Runs after super() so that this.fhir is already assigned. It may throw
		// IllegalStateException, which aborts construction for a delegate that carries the wrong
		// profiles.
		registerProfile();
	}
	
	/**
	 * Adds the FHIR profile if no profile is set, otherwise checks that it is among the profiles
	 */
	private void registerProfile() {
		// Collects the profile URLs already on the delegate's meta. A wrapped resource may arrive
		// with profiles set, and those must be checked rather than overwritten.
		List<String>		remaining = this.fhir.getMeta().getProfile().stream().map(i -> i.getValue()).collect(Collectors.toList());
		if(remaining.isEmpty()) {
			// A fresh delegate, or one with no profile, gets FHIR_PROFILE. This means every
			// wrapper built through the constructors leaves with at least this profile present.
			this.fhir.getMeta().addProfile(getFhirProfile());
		}else {
			// A delegate that already carries profiles is accepted only if this wrapper's profile
			// is among them. For example, a meta that lists only another profile URL fails here,
			// and the constructor throws. Extra profiles next to FHIR_PROFILE are allowed.
			if(!remaining.contains(getFhirProfile())) {
				throw(new IllegalStateException("Main profile not among profiles "+remaining.toString()));
			}
		}
	}

	// *****************************************************************************
	// ResourceWrapper implementation methods
	// *****************************************************************************

	@Override
	public Reference<FSIIIHealthConditionArea> getReference() {
		// The reference points at this wrapper instance, so it follows the resource's id.
		return new Reference<>(this);
	}

	/** {@inheritDoc} **/
	@Override
	public String getFhirName() {
		return FHIR_NAME;
	}

	/** {@inheritDoc} */
	@Override
	public String getFhirId() {
		return FHIR_ID;
	}
	
	/** {@inheritDoc} */
	@Override
	public String getFhirProfile() {
		return FHIR_PROFILE;
	}

	// *****************************************************************************
	// Field Access methods
	// *****************************************************************************

	/**
	 * Returns the isRelevant field.
	 */
	@Override
	public Boolean getIsRelevant() {
		// Returns null when isRelevant is unset, so callers should not unbox the result directly
		// into a boolean.
		return fhir._getIsRelevant().getValue();
	}

	/**
	 * Sets the isRelevant field.
	 */
	@Override
	public FSIIIHealthConditionArea setIsRelevant(Boolean theIsRelevant) {
		// Passing null clears the field instead of storing a BooleanDt whose value is null.
		fhir._setIsRelevant(theIsRelevant==null?null:new BooleanDt(theIsRelevant));
		// Returns this so that setters can be chained.
		return this;
	}

	/**
	 * Returns the followUp field.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public FollowUp getFollowUp() {
		// Each call creates a new FollowUp around the same underlying datatype, so changes made
		// through the returned object reach this resource.
		return new FollowUp(fhir._getFollowUp());
	}

	/**
	 * Sets the followUp field.
	 */
	public FSIIIHealthConditionArea setFollowUp(FollowUp theFollowUp) {
		// Passing null clears followUp; otherwise the FollowUp's underlying datatype is stored,
		// not a copy.
		fhir._setFollowUp(theFollowUp==null?null:theFollowUp.getBaseDt());
		return this;
	}

	/**
	 * Returns the Citizen field.
	 */
	@Override
	public Reference<CuraCitizen> getCitizen() {
		// The patient reference of the Condition is exposed as a reference to a CuraCitizen.
		return new Reference<>(fhir._getPatient());
	}

	/**
	 * Sets the Citizen field.
	 */
	@Override
	public FSIIIHealthConditionArea setCitizen(Reference<CuraCitizen> theCitizen) {
		// Null clears the patient reference; otherwise the reference's underlying datatype is
		// stored.
		fhir._setPatient(theCitizen==null?null:theCitizen.getBaseDt());
		return this;
	}

	/**
	 * Returns the code field.
	 */
	@Override
	public CodeableConceptDt getCode() {
		// Returns the live CodeableConceptDt, so changes made through it change the resource.
		return fhir._getCode();
	}

	/**
	 * Sets the code field.
	 */
	@Override
	public FSIIIHealthConditionArea setCode(CodeableConceptDt theCode) {
		// The value is stored as given, and null is passed through unchanged.
		fhir._setCode(theCode);
		return this;
	}

	/**
	 * Returns the verificationstatus field, or null if it is empty.
	 */
	public ConditionVerificationStatusEnum getVerificationStatus() {
		// An unset status is reported as null rather than as an enum value, so callers can tell
		// "not set" apart from a real status.
		if(fhir._getVerificationStatus().isEmpty()) {return null;}
		return fhir._getVerificationStatus().getValueAsEnum();
	}

	/**
	 * Returns the abatement field.
	 */
	public Date getAbatement() {
		// Returns null when abatement is unset. Only the date/time form of abatement is read and
		// written by this wrapper.
		return fhir._getAbatement().getValue();
	}

	/**
	 * Sets the abatement field.
	 */
	public FSIIIHealthConditionArea setAbatement(Date theAbatement) {
		// Null clears abatement; otherwise the Date is wrapped as a DateTimeDt.
		fhir._setAbatement(theAbatement==null?null:new DateTimeDt(theAbatement));
		return this;
	}

	/**
	 * Returns the notes field.
	 */
	public String getNotes() {
		return fhir._getNotes().getValue();
	}

	/**
	 * Sets the notes field.
	 */
	public FSIIIHealthConditionArea setNotes(String theNotes) {
		// Null clears notes; otherwise the text is wrapped as a StringDt.
		fhir._setNotes(theNotes==null?null:new StringDt(theNotes));
		return this;
	}

	@Override
	public List<String> getFieldValuesForSearchParam(String paramName) {
		// Resolution of the parameter name to field values is left entirely to the FHIR resource
		// class.
		return fhir.getFieldValuesForSearchParam(paramName);
	}
	
	/**
	 * Associative array map for Searchparam/Includeparam/Revincludeparam
	 */
	private static Map<String,IParam> clientParamMap;
	
	/**
	 * Initializes the clientParamMap
	 */
	private static void initClientParamMap() {
		// Keys are the SP_ path strings, not the "Condition-..." names given in the
		// @SearchParamDefinition annotations. A new search parameter needs an entry here as well
		// as its constant, or getClientParam will not find it.
		clientParamMap = new HashMap<>();
		// "_id" is the only entry not declared on this class; it comes from FhirWrapper so that
		// resources can be searched by id.
		clientParamMap.put("_id", FhirWrapper.RES_ID);
		clientParamMap.put(SP_ISRELEVANT, ISRELEVANT);
		clientParamMap.put(SP_FOLLOWUP_RESPONSIBLEFOLLOWUPORGANIZATION, FOLLOWUP_RESPONSIBLEFOLLOWUPORGANIZATION);
		clientParamMap.put(SP_FOLLOWUP_FOLLOWUPDATE, FOLLOWUP_FOLLOWUPDATE);
		clientParamMap.put(SP_PATIENT, PATIENT);
		clientParamMap.put(SP_CODE, CODE);
		clientParamMap.put(SP_CODE_CODING, CODE_CODING);
		clientParamMap.put(SP_CODE_CODING_SYSTEM, CODE_CODING_SYSTEM);
		clientParamMap.put(SP_CODE_CODING_VERSION, CODE_CODING_VERSION);
		clientParamMap.put(SP_CODE_CODING_CODE, CODE_CODING_CODE);
		clientParamMap.put(SP_CODE_CODING_DISPLAY, CODE_CODING_DISPLAY);
		clientParamMap.put(SP_CODE_CODING_USERSELECTED, CODE_CODING_USERSELECTED);
		clientParamMap.put(SP_CODE_TEXT, CODE_TEXT);
		// Verification status is registered as a string parameter here, although the field is read
		// back as ConditionVerificationStatusEnum.
		clientParamMap.put(SP_VERIFICATIONSTATUS, VERIFICATIONSTATUS);
		clientParamMap.put(SP_ABATEMENT, ABATEMENT);
		clientParamMap.put(SP_NOTES, NOTES);
	}
	
	/**
	 * Returns an Associative array map for Searchparam/Includeparam/Revincludeparam
	 * @return an Associative array map for Searchparam/Includeparam/Revincludeparam
	 */
	public static synchronized Map<String,IParam> getClientParamMap(){
		// Built on first use and then reused. After the first call, every caller reads the same
		// map instance.
		if(clientParamMap==null) {
			initClientParamMap();
		}
		// Callers get a read-only view, so lookups cannot add or remove parameters from the shared
		// static map.
		return Collections.unmodifiableMap(clientParamMap);
	}
	
	/** {@inheritDoc} */
	@Override
	public IParam getClientParam(String param) {
		// Returns null for any name not registered in initClientParamMap. Lookup is by exact key,
		// for example "code.coding.system" or "_id".
		return getClientParamMap().get(param);
	}

}
