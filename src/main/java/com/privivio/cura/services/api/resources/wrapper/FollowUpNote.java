package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.valueset.ClinicalImpressionStatusEnum;
import ca.uhn.fhir.model.primitive.DateDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.rest.gclient.DateClientParam;
import ca.uhn.fhir.rest.gclient.IParam;
import ca.uhn.fhir.rest.gclient.StringClientParam;
import ca.uhn.fhir.rest.gclient.TokenClientParam;
import ca.uhn.fhir.rest.gclient.UriClientParam;

import com.privivio.cura.services.api.clientparam.FhirReferenceClientParam;
import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.FollowUpNoteFHIR;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.resources.wrapper.common.CuraUnfinished;
import com.privivio.cura.services.api.resources.wrapper.common.IndividualAudit;
import com.privivio.cura.services.api.resources.wrapper.common.Meeting;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.resources.wrapper.interfaces.SupportsCuraUnfinished;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Wraps a FollowUpNoteFHIR, which is stored as a ClinicalImpression (FHIR_NAME) under the
 * FollowUpNote profile. Typed getters and setters convert between wrapper types and the underlying
 * datatypes, and static client params drive searches.
 */
public class FollowUpNote extends FhirWrapper<FollowUpNoteFHIR>  implements SupportsCuraUnfinished {

	/* Fhir variable names */
	public static final String FIELD_CITIZENSCURRENTSUPPORTNEEDS = "citizensCurrentSupportNeeds";
	/**
	 * The constant name drops an S that its value keeps ("citizenSignificant..."). Search keys
	 * must use the value as written.
	 */
	public static final String FIELD_CITIZENSIGNIFICANTCHANGESDESCRIPTION = "citizenSignificantChangesDescription";
	public static final String FIELD_COMMENTSFROMRELATIVES = "commentsFromRelatives";
	public static final String FIELD_CORRESPONDINGSTATUSNOTE = "correspondingStatusNote";
	public static final String FIELD_DESCRIPTION = "description";
	public static final String FIELD_INDIVIDUALAUDIT = "individualAudit";
	public static final String FIELD_INVESTIGATIONS = "investigations";
	public static final String FIELD_MEETING = "meeting";
	public static final String FIELD_NEXTFOLLOWUPDATE = "nextFollowUpDate";
	public static final String FIELD_OUTCOME = "outcome";
	public static final String FIELD_PATIENT = "patient";
	public static final String FIELD_STATUS = "status";
	public static final String FIELD_TRIGGER = "trigger";
	public static final String FIELD_UNFINISHED = "unfinished";

	/* Search parameter names */
	@SearchParamDefinition(name = "ClinicalImpression-citizensCurrentSupportNeeds", path = "ClinicalImpression.citizensCurrentSupportNeeds")
	public static final String SP_CITIZENSCURRENTSUPPORTNEEDS = "citizensCurrentSupportNeeds";
	/**
	 * Each name pairs the native resource with a dotted path under it. The SP_ value is the key
	 * used by clientParamMap and getClientParam.
	 */
	@SearchParamDefinition(name = "ClinicalImpression-citizensCurrentSupportNeeds-code", path = "ClinicalImpression.citizensCurrentSupportNeeds.code")
	public static final String SP_CITIZENSCURRENTSUPPORTNEEDS_CODE = "citizensCurrentSupportNeeds.code";
	@SearchParamDefinition(name = "ClinicalImpression-citizensCurrentSupportNeeds-display", path = "ClinicalImpression.citizensCurrentSupportNeeds.display")
	public static final String SP_CITIZENSCURRENTSUPPORTNEEDS_DISPLAY = "citizensCurrentSupportNeeds.display";
	@SearchParamDefinition(name = "ClinicalImpression-citizensCurrentSupportNeeds-system", path = "ClinicalImpression.citizensCurrentSupportNeeds.system")
	public static final String SP_CITIZENSCURRENTSUPPORTNEEDS_SYSTEM = "citizensCurrentSupportNeeds.system";
	@SearchParamDefinition(name = "ClinicalImpression-citizensCurrentSupportNeeds-userSelected", path = "ClinicalImpression.citizensCurrentSupportNeeds.userSelected")
	public static final String SP_CITIZENSCURRENTSUPPORTNEEDS_USERSELECTED = "citizensCurrentSupportNeeds.userSelected";
	@SearchParamDefinition(name = "ClinicalImpression-citizensCurrentSupportNeeds-version", path = "ClinicalImpression.citizensCurrentSupportNeeds.version")
	public static final String SP_CITIZENSCURRENTSUPPORTNEEDS_VERSION = "citizensCurrentSupportNeeds.version";
	@SearchParamDefinition(name = "ClinicalImpression-citizenSignificantChangesDescription", path = "ClinicalImpression.citizenSignificantChangesDescription")
	public static final String SP_CITIZENSIGNIFICANTCHANGESDESCRIPTION = "citizenSignificantChangesDescription";
	@SearchParamDefinition(name = "ClinicalImpression-commentsFromRelatives", path = "ClinicalImpression.commentsFromRelatives")
	public static final String SP_COMMENTSFROMRELATIVES = "commentsFromRelatives";
	@SearchParamDefinition(name = "ClinicalImpression-correspondingStatusNote", path = "ClinicalImpression.correspondingStatusNote")
	public static final String SP_CORRESPONDINGSTATUSNOTE = "correspondingStatusNote";
	@SearchParamDefinition(name = "ClinicalImpression-description", path = "ClinicalImpression.description")
	public static final String SP_DESCRIPTION = "description";
	@SearchParamDefinition(name = "ClinicalImpression-individualAudit-citizenDoingFine", path = "ClinicalImpression.individualAudit.citizenDoingFine")
	public static final String SP_INDIVIDUALAUDIT_CITIZENDOINGFINE = "individualAudit.citizenDoingFine";
	@SearchParamDefinition(name = "ClinicalImpression-individualAudit-citizenWellBeingComment", path = "ClinicalImpression.individualAudit.citizenWellBeingComment")
	public static final String SP_INDIVIDUALAUDIT_CITIZENWELLBEINGCOMMENT = "individualAudit.citizenWellBeingComment";
	@SearchParamDefinition(name = "ClinicalImpression-individualAudit-conclusion", path = "ClinicalImpression.individualAudit.conclusion")
	public static final String SP_INDIVIDUALAUDIT_CONCLUSION = "individualAudit.conclusion";
	@SearchParamDefinition(name = "ClinicalImpression-individualAudit-followUpOnUseOfForce", path = "ClinicalImpression.individualAudit.followUpOnUseOfForce")
	public static final String SP_INDIVIDUALAUDIT_FOLLOWUPONUSEOFFORCE = "individualAudit.followUpOnUseOfForce";
	@SearchParamDefinition(name = "ClinicalImpression-individualAudit-forceUsed", path = "ClinicalImpression.individualAudit.forceUsed")
	public static final String SP_INDIVIDUALAUDIT_FORCEUSED = "individualAudit.forceUsed";
	@SearchParamDefinition(name = "ClinicalImpression-meeting-date", path = "ClinicalImpression.meeting.date")
	public static final String SP_MEETING_DATE = "meeting.date";
	@SearchParamDefinition(name = "ClinicalImpression-meeting-participantNames", path = "ClinicalImpression.meeting.participantNames")
	public static final String SP_MEETING_PARTICIPANTNAMES = "meeting.participantNames";
	@SearchParamDefinition(name = "ClinicalImpression-meeting-type", path = "ClinicalImpression.meeting.type")
	public static final String SP_MEETING_TYPE = "meeting.type";
	@SearchParamDefinition(name = "ClinicalImpression-meeting-type-coding", path = "ClinicalImpression.meeting.type.coding")
	public static final String SP_MEETING_TYPE_CODING = "meeting.type.coding";
	@SearchParamDefinition(name = "ClinicalImpression-meeting-type-coding-code", path = "ClinicalImpression.meeting.type.coding.code")
	public static final String SP_MEETING_TYPE_CODING_CODE = "meeting.type.coding.code";
	@SearchParamDefinition(name = "ClinicalImpression-meeting-type-coding-display", path = "ClinicalImpression.meeting.type.coding.display")
	public static final String SP_MEETING_TYPE_CODING_DISPLAY = "meeting.type.coding.display";
	@SearchParamDefinition(name = "ClinicalImpression-meeting-type-coding-system", path = "ClinicalImpression.meeting.type.coding.system")
	public static final String SP_MEETING_TYPE_CODING_SYSTEM = "meeting.type.coding.system";
	@SearchParamDefinition(name = "ClinicalImpression-meeting-type-coding-userSelected", path = "ClinicalImpression.meeting.type.coding.userSelected")
	public static final String SP_MEETING_TYPE_CODING_USERSELECTED = "meeting.type.coding.userSelected";
	@SearchParamDefinition(name = "ClinicalImpression-meeting-type-coding-version", path = "ClinicalImpression.meeting.type.coding.version")
	public static final String SP_MEETING_TYPE_CODING_VERSION = "meeting.type.coding.version";
	@SearchParamDefinition(name = "ClinicalImpression-meeting-type-text", path = "ClinicalImpression.meeting.type.text")
	public static final String SP_MEETING_TYPE_TEXT = "meeting.type.text";
	@SearchParamDefinition(name = "ClinicalImpression-nextFollowUpDate", path = "ClinicalImpression.nextFollowUpDate")
	public static final String SP_NEXTFOLLOWUPDATE = "nextFollowUpDate";
	@SearchParamDefinition(name = "ClinicalImpression-outcome", path = "ClinicalImpression.outcome")
	public static final String SP_OUTCOME = "outcome";
	@SearchParamDefinition(name = "ClinicalImpression-outcome-coding", path = "ClinicalImpression.outcome.coding")
	public static final String SP_OUTCOME_CODING = "outcome.coding";
	@SearchParamDefinition(name = "ClinicalImpression-outcome-coding-code", path = "ClinicalImpression.outcome.coding.code")
	public static final String SP_OUTCOME_CODING_CODE = "outcome.coding.code";
	@SearchParamDefinition(name = "ClinicalImpression-outcome-coding-display", path = "ClinicalImpression.outcome.coding.display")
	public static final String SP_OUTCOME_CODING_DISPLAY = "outcome.coding.display";
	@SearchParamDefinition(name = "ClinicalImpression-outcome-coding-system", path = "ClinicalImpression.outcome.coding.system")
	public static final String SP_OUTCOME_CODING_SYSTEM = "outcome.coding.system";
	@SearchParamDefinition(name = "ClinicalImpression-outcome-coding-userSelected", path = "ClinicalImpression.outcome.coding.userSelected")
	public static final String SP_OUTCOME_CODING_USERSELECTED = "outcome.coding.userSelected";
	@SearchParamDefinition(name = "ClinicalImpression-outcome-coding-version", path = "ClinicalImpression.outcome.coding.version")
	public static final String SP_OUTCOME_CODING_VERSION = "outcome.coding.version";
	@SearchParamDefinition(name = "ClinicalImpression-outcome-text", path = "ClinicalImpression.outcome.text")
	public static final String SP_OUTCOME_TEXT = "outcome.text";
	@SearchParamDefinition(name = "ClinicalImpression-patient", path = "ClinicalImpression.patient")
	public static final String SP_PATIENT = "patient";
	@SearchParamDefinition(name = "ClinicalImpression-status", path = "ClinicalImpression.status")
	public static final String SP_STATUS = "status";
	@SearchParamDefinition(name = "ClinicalImpression-trigger", path = "ClinicalImpression.trigger")
	public static final String SP_TRIGGER = "trigger";
	@SearchParamDefinition(name = "ClinicalImpression-unfinished-date", path = "ClinicalImpression.unfinished.date")
	public static final String SP_UNFINISHED_DATE = "unfinished.date";
	@SearchParamDefinition(name = "ClinicalImpression-unfinished-practitioner", path = "ClinicalImpression.unfinished.practitioner")
	public static final String SP_UNFINISHED_PRACTITIONER = "unfinished-practitioner";

	/* Value set for status */
	public static final String VS_STATUS = "http://hl7.org/fhir/ValueSet/clinical-impression-status";
	
	/***
	 * Fhir static resource name.
	 */
	public static final String FHIR_ID = "FollowUpNote";
	
	/**
	 * Fhir native corresponding resource.
	 */
	public static final String FHIR_NAME = "ClinicalImpression";

	/***
	 * Fhir profile
	 */
	public static final String FHIR_PROFILE = "http://curafhir.dk/p/FollowUpNote";

	/**
	 * Delegates with null, so a new note starts from an empty FollowUpNoteFHIR that already
	 * carries FHIR_PROFILE.
	 */
	public FollowUpNote() {
		this(null);
	}
	
	/**
	 * Construct a new FollowUpNote object from FollowUpNoteFHIR object given.
	 * Will create a new FollowUpNoteFHIR if FHIR object given is null.
	 * 
	 * @param fhir A FollowUpNoteFHIR object to wrap.
	 * If null, will create a new FollowUpNoteFHIR
	 */public FollowUpNote(FollowUpNoteFHIR fhir) {
		// A null argument is replaced with a fresh FollowUpNoteFHIR before registerProfile runs.
		// registerProfile reads fhir.getMeta(), so that field must already be set when it is
		// called.
		super(fhir == null ? new FollowUpNoteFHIR() : fhir);
		// This call must stay after super(...), because it reads the fhir field that super sets.
		registerProfile();
	}
	/**
	 * The profile check runs on every construction. A resource with no profiles gets FHIR_PROFILE
	 * added. A resource that already lists profiles must include FHIR_PROFILE, otherwise an
	 * IllegalStateException is thrown and no wrapper is created. Extra profiles next to
	 * FHIR_PROFILE are accepted.
	 */
	private void registerProfile() {		
		List<String> profiles = fhir.getMeta().getProfile().stream()
			.map(t -> t.getValue())
			.collect(Collectors.toList());
		// Only an empty profile list is filled in. A resource arriving with profiles is never
		// changed here.
		if (profiles.isEmpty()) {
			fhir.getMeta().addProfile(getFhirProfile());
		} else {
			if (!profiles.contains(getFhirProfile())) {
				throw new IllegalStateException("Main profile not among profiles "+profiles);
			}
		}
	}
	
	/**
	 * The reference points at this wrapper, so it follows this note rather than a copied id.
	 */
	@Override
	public Reference<FollowUpNote> getReference() {
		return new Reference<FollowUpNote>(this);
	}
	
	/**
	 * Returns the native resource name ClinicalImpression, not FHIR_ID.
	 */
	@Override
	public String getFhirName() {
		return FHIR_NAME;
	}
	
	/**
	 * Returns the Cura resource name, which differs from the native name returned by getFhirName.
	 */
	@Override
	public String getFhirId() {
		return FHIR_ID;
	}

	/**
	 * registerProfile uses this value both to add the profile and to check it.
	 */
	@Override
	public String getFhirProfile() {
		return FHIR_PROFILE;
	}
	/**
	 * Corresponding status note
	 * 
	 * @return the instance of {@link Reference StatusNote}
	 */
	public Reference<StatusNote> getCorrespondingStatusNote() { 
		// A new Reference wrapper is built on every call around the current underlying value.
		return new Reference<StatusNote>(fhir._getCorrespondingStatusNote());
	}
	/**
	 * Corresponding status note
	 * 
	 * @param theValue the instance of {@link Reference StatusNote} to set
	 * @return this
	 */
	public FollowUpNote setCorrespondingStatusNote(Reference<StatusNote> theValue) { 
		// Null clears the field. Otherwise only the reference's base datatype is stored, not the
		// Reference wrapper itself.
		fhir._setCorrespondingStatusNote(theValue == null ? null : theValue.getBaseDt());
		return this;
	}
	/**
	 * Comments from relatives
	 * 
	 * @return the comments
	 */
	public String getCommentsFromRelatives() { 
		return fhir._getCommentsFromRelatives().getValue();
	}
	/**
	 * Comments from relatives
	 * 
	 * @param theValue the comments to set
	 * @return this
	 */
	public FollowUpNote setCommentsFromRelatives(String theValue) { 
		// Null clears the field instead of storing an empty StringDt.
		fhir._setCommentsFromRelatives(theValue == null ? null : new StringDt(theValue));
		return this;
	}
	/**
	 * Meeting
	 * 
	 * @return the instance of {@link Meeting}
	 */
	public Meeting getMeeting() { 
		// A new Meeting wrapper is built on every call around the current underlying meeting.
		return new Meeting(fhir._getMeeting());
	}
	/**
	 * Meeting
	 * 
	 * @param theValue the instance of {@link Meeting} to set
	 * @return this
	 */
	public FollowUpNote setMeeting(Meeting theValue) { 
		// Null clears the meeting. Otherwise the meeting's base datatype is stored.
		fhir._setMeeting(theValue == null ? null : theValue.getBaseDt());
		return this;
	}
	/**
	 * Date of follow up meeting
	 * 
	 * @return the date
	 */
	public Date getNextFollowUpDate() { 
		return fhir._getNextFollowUpDate().getValue();
	}
	/**
	 * Date of follow up meeting
	 * 
	 * @param theValue the date to set
	 * @return this
	 */
	public FollowUpNote setNextFollowUpDate(Date theValue) { 
		// Null clears the date. Otherwise the value is wrapped in a DateDt.
		fhir._setNextFollowUpDate(theValue == null ? null : new DateDt(theValue));
		return this;
	}
	/**
	 * Citizens significant changes description
	 * 
	 * @return the description
	 */
	public String getCitizenSignificantChangesDescription() { 
		return fhir._getCitizenSignificantChangesDescription().getValue();
	}
	/**
	 * Citizens significant changes description
	 * 
	 * @param theValue the description to set
	 * @return this
	 */
	public FollowUpNote setCitizenSignificantChangesDescription(String theValue) { 
		fhir._setCitizenSignificantChangesDescription(theValue == null ? null : new StringDt(theValue));
		return this;
	}
	/**
	 * Citizens current support needs
	 * 
	 * @return the instance of {@link Coding}
	 */
	public Coding getCitizensCurrentSupportNeeds() { 
		// A new Coding wrapper is built on every call around the current support needs value.
		return new Coding(fhir._getCitizensCurrentSupportNeeds());
	}
	/**
	 * Citizens current support needs
	 * 
	 * @param theValue the instance of {@link Coding} to set
	 * @return this
	 */
	public FollowUpNote setCitizensCurrentSupportNeeds(Coding theValue) { 
		// Null clears the support needs. Otherwise the Coding's base datatype is stored.
		fhir._setCitizensCurrentSupportNeeds(theValue == null ? null : theValue.getBaseDt());
		return this;
	}
	/**
	 * Outcome for follow up meeting
	 * 
	 * @return the outcome
	 */
	public CodeableConceptDt getOutcome() { 
		// Outcome is exposed as the raw CodeableConceptDt, unlike the other coded fields, which go
		// through a Coding wrapper.
		return fhir._getOutcome();
	}
	/**
	 * Outcome for follow up meeting
	 * 
	 * @param theValue the outcome to set
	 * @return this
	 */
	public FollowUpNote setOutcome(CodeableConceptDt theValue) { 
		// The value is stored as given, including null, with no conversion.
		fhir._setOutcome(theValue);
		return this;
	}
	/**
	 * Outcome for individual audit
	 * 
	 * @return the instance of {@link IndividualAudit}
	 */
	public IndividualAudit getIndividualAudit() { 
		// A new IndividualAudit wrapper is built on every call around the current underlying
		// audit.
		return new IndividualAudit(fhir._getIndividualAudit());
	}
	/**
	 * Outcome for individual audit
	 * 
	 * @param theValue the instance of {@link IndividualAudit} to set
	 * @return this
	 */
	public FollowUpNote setIndividualAudit(IndividualAudit theValue) { 
		// Null clears the audit. Otherwise the audit's base datatype is stored.
		fhir._setIndividualAudit(theValue == null ? null : theValue.getBaseDt());
		return this;
	}
	/**
	 * Unfinished FU
	 * 
	 * @return the instance of {@link CuraUnfinished}
	 */
	@Override
	public CuraUnfinished getUnfinished() { 
		// A new CuraUnfinished wrapper is built on every call around the current underlying value.
		return new CuraUnfinished(fhir._getUnfinished());
	}
	/**
	 * Unfinished FU
	 * 
	 * @param theValue the instance of {@link CuraUnfinished} to set
	 * @return this
	 */
	@Override
	public FollowUpNote setUnfinished(CuraUnfinished theValue) { 
		// Null clears the unfinished marker. Otherwise its base datatype is stored.
		fhir._setUnfinished(theValue == null ? null : theValue.getBaseDt());
		return this;
	}
	/**
	 * Patient
	 * 
	 * @return the instance of {@link Reference CuraCitizen}
	 */
	public Reference<CuraCitizen> getCitizen() { 
		// The citizen is read from the FHIR patient element, which is the element the PATIENT
		// param searches.
		return new Reference<CuraCitizen>(fhir._getPatient());
	}
	/**
	 * Patient
	 * 
	 * @param theValue the instance of {@link Reference CuraCitizen} to set
	 * @return this
	 */
	public FollowUpNote setCitizen(Reference<CuraCitizen> theValue) { 
		// The citizen is stored in the FHIR patient element. Null clears it.
		fhir._setPatient(theValue == null ? null : theValue.getBaseDt());
		return this;
	}
	/**
	 * Status
	 * 
	 * @return the status, or null if none is set
	 */
	public ClinicalImpressionStatusEnum getStatus() { 
		// An empty status element gives null rather than an enum value, so callers can tell an
		// unset status apart from a real one.
		return fhir._getStatus().isEmpty() ? null : fhir._getStatus().getValueAsEnum();
	}
	/**
	 * Description
	 * 
	 * @return the description
	 */
	public String getDescription() { 
		return fhir._getDescription().getValue();
	}
	/**
	 * Description
	 * 
	 * @param theValue the description to set
	 * @return this
	 */
	public FollowUpNote setDescription(String theValue) { 
		// Null clears the description instead of storing an empty StringDt.
		fhir._setDescription(theValue == null ? null : new StringDt(theValue));
		return this;
	}
	/**
	 * Trigger for FollowUp note
	 * 
	 * @return the instance of {@link Reference CuraRequestOrder}
	 */
	public Reference<CuraRequestOrder> getTrigger() { 
		// The trigger is returned as a Reference typed to CuraRequestOrder around the current
		// underlying value.
		return new Reference<CuraRequestOrder>(fhir._getTrigger());
	}
	/**
	 * Trigger for FollowUp note
	 * 
	 * @param theValue the instance of {@link Reference CuraRequestOrder} to set
	 * @return this
	 */
	public FollowUpNote setTrigger(Reference<CuraRequestOrder> theValue) { 
		// Null clears the trigger. Otherwise the reference's base datatype is stored.
		fhir._setTrigger(theValue == null ? null : theValue.getBaseDt());
		return this;
	}
	/**
	 * Investigations
	 * 
	 * @return a list of {@link Investigations} objects
	 */
	public List<Investigations> getInvestigationses() { 
		// Each underlying entry gets a new wrapper. A null entry stays null at the same position,
		// so indexes line up with the resource list.
		List<FollowUpNoteFHIR._Investigations> baseDts = fhir._getInvestigations();
		List<Investigations> curaObjects = new ArrayList<>();
		for (FollowUpNoteFHIR._Investigations baseDt : baseDts) {
			curaObjects.add(baseDt == null ? null : new Investigations(baseDt)); 
		}
		// The returned list is read-only, and adding to it throws. Use addInvestigations or
		// setInvestigationses to change the entries.
		return Collections.unmodifiableList(curaObjects);
	}
	/**
	 * Investigations
	 * 
	 * @param theValue a list of {@link Investigations} to set
	 * @return this
	 */
	public FollowUpNote setInvestigationses(List<Investigations> theValue) { 
		// Passing null clears the investigations on the resource. It does not leave the current
		// list in place.
		if (theValue == null) {
			fhir._setInvestigations(null);
			return this;
		}
		List<FollowUpNoteFHIR._Investigations> baseDts = new ArrayList<>();
		for (Investigations curaObj : theValue) {
			// Null elements are kept as nulls at the same index instead of being dropped. For
			// example, [a, null, b] becomes three entries.
			baseDts.add(curaObj == null ? null : curaObj.getBaseDt()); 
		}
		// A new list replaces the resource's entries. Later changes to the caller's list are not
		// carried over.
		fhir._setInvestigations(baseDts);
		return this;
	}
	/**
	 * Add a {@link Investigations} to the existing list of Investigations.
	 * 
	 * @param theValue a {@link Investigations} to add to the existing list of Investigations
	 */
	public FollowUpNote addInvestigations(Investigations theValue) {
		// The entry is appended to the list that _getInvestigations returns, so repeated calls add
		// entries in call order. A null argument appends a null entry.
		fhir._getInvestigations().add(theValue == null ? null : theValue.getBaseDt());
		return this;
	}
	
	/**
	 * Creates a new {@link Investigations} and adds it to the existing list of Investigations in one step.
	 * 
	 * @return return a new {@link Investigations} which is added to the existing list of Investigations.
	 */
	public Investigations addInvestigations() {
		// The new wrapper is added before it is filled in. The caller sets its fields on the
		// returned object afterwards.
		Investigations curaObj = new Investigations();
		addInvestigations(curaObj);
		return curaObj;
	}
	
	/**
	 * Wraps one investigations entry of the note. Its SP_ names and client params are prefixed
	 * with "investigations." because they are searched from the parent ClinicalImpression.
	 */
	public static class Investigations extends DtWrapper<FollowUpNoteFHIR._Investigations> {

		/* Fhir variable names */
		public static final String FIELD_CODE = "code";
		public static final String FIELD_ITEM = "item";
		
		/**
		 * Delegates with null, so a standalone Investigations starts from a new, empty
		 * _Investigations.
		 */
		public Investigations() {
			this(null);
		}

		public Investigations(FollowUpNoteFHIR._Investigations fhir) {
			// A null argument is replaced by a fresh _Investigations, so getBaseDt on this wrapper
			// never hands out null.
			super(fhir == null ? new FollowUpNoteFHIR._Investigations() : fhir);
		}
		
		/**
		 * What investigation was performed
		 * 
		 * @return the code
		 */
		public CodeableConceptDt getCode() { 
			// The code is returned as the underlying CodeableConceptDt with no wrapper. Changes
			// made to it act on that returned object directly.
			return fhir._getCode();
		}
		
		/**
		 * Record of an investigation
		 * 
		 * @return the instance of {@link Reference GoalFollowUp}
		 */
		public Reference<GoalFollowUp> getItem() { 
			// The item is returned as a Reference typed to GoalFollowUp around the current
			// underlying value.
			return new Reference<GoalFollowUp>(fhir._getItem());
		}
		/**
		 * Record of an investigation
		 * 
		 * @param theValue the instance of {@link Reference GoalFollowUp} to set
		 * @return this
		 */
		public Investigations setItem(Reference<GoalFollowUp> theValue) { 
			// Null clears the item reference. Otherwise the reference's base datatype is stored.
			fhir._setItem(theValue == null ? null : theValue.getBaseDt());
			return this;
		}
	
		/**
		 * Path: ClinicalImpression.investigations.code
		 */
		@SearchParamDefinition(name = "ClinicalImpression-investigations-code", path = "ClinicalImpression.investigations.code")
		public final static String SP_CODE = "investigations.code";
		
		/**
		 * Type: token
		 * Path: ClinicalImpression.investigations.code
		 */
		public final static TokenClientParam CODE = new TokenClientParam(SP_CODE);
		/**
		 * Path: ClinicalImpression.investigations.code.coding
		 */
		@SearchParamDefinition(name = "ClinicalImpression-investigations-code-coding", path = "ClinicalImpression.investigations.code.coding")
		public final static String SP_CODE_CODING = "investigations.code.coding";
		
		/**
		 * Type: token
		 * Path: ClinicalImpression.investigations.code.coding
		 */
		public final static TokenClientParam CODE_CODING = new TokenClientParam("investigations.code.coding");
		
		/**
		 * Type: uri
		 * Path: ClinicalImpression.investigations.code.coding.system
		 */
		public final static UriClientParam CODE_CODING_SYSTEM = new UriClientParam("investigations.code.coding.system");
		/**
		 * Path: ClinicalImpression.investigations.code.coding.system
		 */
		@SearchParamDefinition(name = "ClinicalImpression-investigations-code-coding-system", path = "ClinicalImpression.investigations.code.coding.system")
		public final static String SP_CODE_CODING_SYSTEM = "investigations.code.coding.system";
		
		/**
		 * Type: string
		 * Path: ClinicalImpression.investigations.code.coding.version
		 */
		public final static StringClientParam CODE_CODING_VERSION = new StringClientParam("investigations.code.coding.version");
		/**
		 * Path: ClinicalImpression.investigations.code.coding.version
		 */
		@SearchParamDefinition(name = "ClinicalImpression-investigations-code-coding-version", path = "ClinicalImpression.investigations.code.coding.version")
		public final static String SP_CODE_CODING_VERSION = "investigations.code.coding.version";
		
		/**
		 * Type: string
		 * Path: ClinicalImpression.investigations.code.coding.code
		 */
		public final static StringClientParam CODE_CODING_CODE = new StringClientParam("investigations.code.coding.code");
		/**
		 * Path: ClinicalImpression.investigations.code.coding.code
		 */
		@SearchParamDefinition(name = "ClinicalImpression-investigations-code-coding-code", path = "ClinicalImpression.investigations.code.coding.code")
		public final static String SP_CODE_CODING_CODE = "investigations.code.coding.code";
		
		/**
		 * Type: string
		 * Path: ClinicalImpression.investigations.code.coding.display
		 */
		public final static StringClientParam CODE_CODING_DISPLAY = new StringClientParam("investigations.code.coding.display");
		/**
		 * Path: ClinicalImpression.investigations.code.coding.display
		 */
		@SearchParamDefinition(name = "ClinicalImpression-investigations-code-coding-display", path = "ClinicalImpression.investigations.code.coding.display")
		public final static String SP_CODE_CODING_DISPLAY = "investigations.code.coding.display";
		
		/**
		 * Type: token
		 * Path: ClinicalImpression.investigations.code.coding.userSelected
		 */
		public final static TokenClientParam CODE_CODING_USERSELECTED = new TokenClientParam("investigations.code.coding.userSelected");
		/**
		 * Path: ClinicalImpression.investigations.code.coding.userSelected
		 */
		@SearchParamDefinition(name = "ClinicalImpression-investigations-code-coding-userSelected", path = "ClinicalImpression.investigations.code.coding.userSelected")
		public final static String SP_CODE_CODING_USERSELECTED = "investigations.code.coding.userSelected";
		
		/**
		 * Type: string
		 * Path: ClinicalImpression.investigations.code.text
		 */
		public final static StringClientParam CODE_TEXT = new StringClientParam("investigations.code.text");
		/**
		 * Path: ClinicalImpression.investigations.code.text
		 */
		@SearchParamDefinition(name = "ClinicalImpression-investigations-code-text", path = "ClinicalImpression.investigations.code.text")
		public final static String SP_CODE_TEXT = "investigations.code.text";
		
		/**
		 * Type: reference
		 * Path: ClinicalImpression.investigations.item
		 */
		public final static FhirReferenceClientParam ITEM = new FhirReferenceClientParam("investigations.item");
		/**
		 * Path: ClinicalImpression.investigations.item
		 */
		@SearchParamDefinition(name = "ClinicalImpression-investigations-item", path = "ClinicalImpression.investigations.item")
		public final static String SP_ITEM = "investigations.item";
	}

	@Override
	public List<String> getFieldValuesForSearchParam(String searchParam) {
		// Field values for a search parameter come from the underlying FHIR object. This wrapper
		// adds no mapping of its own.
		return fhir.getFieldValuesForSearchParam(searchParam);
	}
	
	/**
	 * Each key is the search parameter name a caller passes to getClientParam. The keys must match
	 * the SP_ strings and the names given to the client params, or lookups return null. The
	 * unfinished practitioner entry uses the hyphenated "unfinished-practitioner" name, matching
	 * both SP_UNFINISHED_PRACTITIONER and UNFINISHED_PRACTITIONER.
	 */
	private static void initClientParamMap() {
		clientParamMap = new HashMap<>();
		
		// "_id" maps to RES_ID rather than to a field of this resource, so id searches go through
		// the same lookup as every other parameter.
		clientParamMap.put("_id", RES_ID);
		clientParamMap.put("correspondingStatusNote", CORRESPONDINGSTATUSNOTE);
		clientParamMap.put("commentsFromRelatives", COMMENTSFROMRELATIVES);
		clientParamMap.put("meeting.date", MEETING_DATE);
		clientParamMap.put("meeting.type", MEETING_TYPE);
		clientParamMap.put("meeting.type.coding", MEETING_TYPE_CODING);
		clientParamMap.put("meeting.type.coding.system", MEETING_TYPE_CODING_SYSTEM);
		clientParamMap.put("meeting.type.coding.version", MEETING_TYPE_CODING_VERSION);
		clientParamMap.put("meeting.type.coding.code", MEETING_TYPE_CODING_CODE);
		clientParamMap.put("meeting.type.coding.display", MEETING_TYPE_CODING_DISPLAY);
		clientParamMap.put("meeting.type.coding.userSelected", MEETING_TYPE_CODING_USERSELECTED);
		clientParamMap.put("meeting.type.text", MEETING_TYPE_TEXT);
		clientParamMap.put("meeting.participantNames", MEETING_PARTICIPANTNAMES);
		clientParamMap.put("nextFollowUpDate", NEXTFOLLOWUPDATE);
		clientParamMap.put("citizenSignificantChangesDescription", CITIZENSIGNIFICANTCHANGESDESCRIPTION);
		clientParamMap.put("citizensCurrentSupportNeeds", CITIZENSCURRENTSUPPORTNEEDS);
		clientParamMap.put("citizensCurrentSupportNeeds.system", CITIZENSCURRENTSUPPORTNEEDS_SYSTEM);
		clientParamMap.put("citizensCurrentSupportNeeds.version", CITIZENSCURRENTSUPPORTNEEDS_VERSION);
		clientParamMap.put("citizensCurrentSupportNeeds.code", CITIZENSCURRENTSUPPORTNEEDS_CODE);
		clientParamMap.put("citizensCurrentSupportNeeds.display", CITIZENSCURRENTSUPPORTNEEDS_DISPLAY);
		clientParamMap.put("citizensCurrentSupportNeeds.userSelected", CITIZENSCURRENTSUPPORTNEEDS_USERSELECTED);
		clientParamMap.put("outcome", OUTCOME);
		clientParamMap.put("outcome.coding", OUTCOME_CODING);
		clientParamMap.put("outcome.coding.system", OUTCOME_CODING_SYSTEM);
		clientParamMap.put("outcome.coding.version", OUTCOME_CODING_VERSION);
		clientParamMap.put("outcome.coding.code", OUTCOME_CODING_CODE);
		clientParamMap.put("outcome.coding.display", OUTCOME_CODING_DISPLAY);
		clientParamMap.put("outcome.coding.userSelected", OUTCOME_CODING_USERSELECTED);
		clientParamMap.put("outcome.text", OUTCOME_TEXT);
		clientParamMap.put("individualAudit.citizenDoingFine", INDIVIDUALAUDIT_CITIZENDOINGFINE);
		clientParamMap.put("individualAudit.forceUsed", INDIVIDUALAUDIT_FORCEUSED);
		clientParamMap.put("individualAudit.conclusion", INDIVIDUALAUDIT_CONCLUSION);
		clientParamMap.put("individualAudit.citizenWellBeingComment", INDIVIDUALAUDIT_CITIZENWELLBEINGCOMMENT);
		clientParamMap.put("individualAudit.followUpOnUseOfForce", INDIVIDUALAUDIT_FOLLOWUPONUSEOFFORCE);
		clientParamMap.put("unfinished-practitioner", UNFINISHED_PRACTITIONER);
		clientParamMap.put("unfinished.date", UNFINISHED_DATE);
		clientParamMap.put("patient", PATIENT);
		clientParamMap.put("status", STATUS);
		clientParamMap.put("description", DESCRIPTION);
		clientParamMap.put("trigger", TRIGGER);
		// Nested investigations parameters are taken from the Investigations class, so their keys
		// carry the "investigations." prefix already used in that class's SP_ constants.
		clientParamMap.put("investigations.code", Investigations.CODE);
		clientParamMap.put("investigations.code.coding", Investigations.CODE_CODING);
		clientParamMap.put("investigations.code.coding.system", Investigations.CODE_CODING_SYSTEM);
		clientParamMap.put("investigations.code.coding.version", Investigations.CODE_CODING_VERSION);
		clientParamMap.put("investigations.code.coding.code", Investigations.CODE_CODING_CODE);
		clientParamMap.put("investigations.code.coding.display", Investigations.CODE_CODING_DISPLAY);
		clientParamMap.put("investigations.code.coding.userSelected", Investigations.CODE_CODING_USERSELECTED);
		clientParamMap.put("investigations.code.text", Investigations.CODE_TEXT);
		clientParamMap.put("investigations.item", Investigations.ITEM);
	}

	/**
	 * This field is filled lazily by getClientParamMap. The client param constants it refers to
	 * are static fields further down. They are initialised when the class loads, so they are set
	 * before any call can reach initClientParamMap.
	 */
	private static Map<String, IParam> clientParamMap;
	
	public static synchronized Map<String, IParam> getClientParamMap() {
		// The map is built only on the first call while the field is null. Every later call reuses
		// the same map.
		if (clientParamMap == null) {
			initClientParamMap();
		}
		// Callers get a read-only view, so a put or remove on the result throws
		// UnsupportedOperationException and cannot change lookups for other callers.
		return Collections.unmodifiableMap(clientParamMap);
	}
	
	@Override
	public IParam getClientParam(String searchParam) {
		// An unknown name returns null instead of throwing, so callers must handle a parameter
		// that is missing from the map.
		return getClientParamMap().get(searchParam);
	}
	
	/**
	 * CorrespondingStatusNote
	 * Reference to StatusNote instance connected to a FollowUp note
	 * 
	 * Type: reference
	 * Path: ClinicalImpression.correspondingStatusNote
	 */
	public static final FhirReferenceClientParam CORRESPONDINGSTATUSNOTE = new FhirReferenceClientParam(FIELD_CORRESPONDINGSTATUSNOTE);

	/**
	 * CommentsFromRelatives
	 * Comments from relatives
	 * 
	 * Type: string
	 * Path: ClinicalImpression.commentsFromRelatives
	 */
	public static final StringClientParam COMMENTSFROMRELATIVES = new StringClientParam(FIELD_COMMENTSFROMRELATIVES);

	/**
	 * Meeting-Date
	 * Path: ClinicalImpression.meeting.date
	 */
	public static final DateClientParam MEETING_DATE = new DateClientParam("meeting.date");

	/**
	 * Meeting-Type
	 * What meeting type
	 * 
	 * Type: token
	 * Path: ClinicalImpression.meeting.type
	 */
	public static final TokenClientParam MEETING_TYPE = new TokenClientParam("meeting.type");

	/**
	 * Meeting-Type-Coding
	 * Path: ClinicalImpression.meeting.type.coding
	 */
	public static final TokenClientParam MEETING_TYPE_CODING = new TokenClientParam("meeting.type.coding");

	/**
	 * Meeting-Type-CodingSystem
	 * Path: ClinicalImpression.meeting.type.coding.system
	 */
	public static final UriClientParam MEETING_TYPE_CODING_SYSTEM = new UriClientParam("meeting.type.coding.system");

	/**
	 * Meeting-Type-CodingVersion
	 * Path: ClinicalImpression.meeting.type.coding.version
	 */
	public static final StringClientParam MEETING_TYPE_CODING_VERSION = new StringClientParam("meeting.type.coding.version");

	/**
	 * Meeting-Type-CodingCode
	 * Path: ClinicalImpression.meeting.type.coding.code
	 */
	public static final StringClientParam MEETING_TYPE_CODING_CODE = new StringClientParam("meeting.type.coding.code");

	/**
	 * Meeting-Type-CodingDisplay
	 * Path: ClinicalImpression.meeting.type.coding.display
	 */
	public static final StringClientParam MEETING_TYPE_CODING_DISPLAY = new StringClientParam("meeting.type.coding.display");

	/**
	 * Meeting-Type-CodingUserselected
	 * Path: ClinicalImpression.meeting.type.coding.userSelected
	 */
	public static final TokenClientParam MEETING_TYPE_CODING_USERSELECTED = new TokenClientParam("meeting.type.coding.userSelected");

	/**
	 * Meeting-Type-Text
	 * Path: ClinicalImpression.meeting.type.text
	 */
	public static final StringClientParam MEETING_TYPE_TEXT = new StringClientParam("meeting.type.text");

	/**
	 * Meeting-ParticipantNames
	 * Persons participating in the meeting
	 * 
	 * Type: string
	 * Path: ClinicalImpression.meeting.participantNames
	 */
	public static final StringClientParam MEETING_PARTICIPANTNAMES = new StringClientParam("meeting.participantNames");

	/**
	 * NextFollowUpDate
	 * Date of follow up meeting
	 * 
	 * Type: date
	 * Path: ClinicalImpression.nextFollowUpDate
	 */
	public static final DateClientParam NEXTFOLLOWUPDATE = new DateClientParam(FIELD_NEXTFOLLOWUPDATE);

	/**
	 * CitizenSignificantChangesDescription
	 * Citizens significant changes description
	 * 
	 * Type: string
	 * Path: ClinicalImpression.citizenSignificantChangesDescription
	 */
	public static final StringClientParam CITIZENSIGNIFICANTCHANGESDESCRIPTION = new StringClientParam(FIELD_CITIZENSIGNIFICANTCHANGESDESCRIPTION);

	/**
	 * CitizensCurrentSupportNeeds
	 * Citizens current support needs
	 * 
	 * Type: token
	 * Path: ClinicalImpression.citizensCurrentSupportNeeds
	 */
	public static final TokenClientParam CITIZENSCURRENTSUPPORTNEEDS = new TokenClientParam(FIELD_CITIZENSCURRENTSUPPORTNEEDS);

	/**
	 * CitizensCurrentSupportNeeds-System
	 * Path: ClinicalImpression.citizensCurrentSupportNeeds.system
	 */
	public static final UriClientParam CITIZENSCURRENTSUPPORTNEEDS_SYSTEM = new UriClientParam("citizensCurrentSupportNeeds.system");

	/**
	 * CitizensCurrentSupportNeeds-Version
	 * Path: ClinicalImpression.citizensCurrentSupportNeeds.version
	 */
	public static final StringClientParam CITIZENSCURRENTSUPPORTNEEDS_VERSION = new StringClientParam("citizensCurrentSupportNeeds.version");

	/**
	 * CitizensCurrentSupportNeeds-Code
	 * Path: ClinicalImpression.citizensCurrentSupportNeeds.code
	 */
	public static final StringClientParam CITIZENSCURRENTSUPPORTNEEDS_CODE = new StringClientParam("citizensCurrentSupportNeeds.code");

	/**
	 * CitizensCurrentSupportNeeds-Display
	 * Path: ClinicalImpression.citizensCurrentSupportNeeds.display
	 */
	public static final StringClientParam CITIZENSCURRENTSUPPORTNEEDS_DISPLAY = new StringClientParam("citizensCurrentSupportNeeds.display");

	/**
	 * CitizensCurrentSupportNeeds-Userselected
	 * Path: ClinicalImpression.citizensCurrentSupportNeeds.userSelected
	 */
	public static final TokenClientParam CITIZENSCURRENTSUPPORTNEEDS_USERSELECTED = new TokenClientParam("citizensCurrentSupportNeeds.userSelected");

	/**
	 * Outcome
	 * Outcome for follow up meeting
	 * 
	 * Type: token
	 * Path: ClinicalImpression.outcome
	 */
	public static final TokenClientParam OUTCOME = new TokenClientParam(FIELD_OUTCOME);

	/**
	 * Outcome-Coding
	 * Path: ClinicalImpression.outcome.coding
	 */
	public static final TokenClientParam OUTCOME_CODING = new TokenClientParam("outcome.coding");

	/**
	 * Outcome-CodingSystem
	 * Path: ClinicalImpression.outcome.coding.system
	 */
	public static final UriClientParam OUTCOME_CODING_SYSTEM = new UriClientParam("outcome.coding.system");

	/**
	 * Outcome-CodingVersion
	 * Path: ClinicalImpression.outcome.coding.version
	 */
	public static final StringClientParam OUTCOME_CODING_VERSION = new StringClientParam("outcome.coding.version");

	/**
	 * Outcome-CodingCode
	 * Path: ClinicalImpression.outcome.coding.code
	 */
	public static final StringClientParam OUTCOME_CODING_CODE = new StringClientParam("outcome.coding.code");

	/**
	 * Outcome-CodingDisplay
	 * Path: ClinicalImpression.outcome.coding.display
	 */
	public static final StringClientParam OUTCOME_CODING_DISPLAY = new StringClientParam("outcome.coding.display");

	/**
	 * Outcome-CodingUserselected
	 * Path: ClinicalImpression.outcome.coding.userSelected
	 */
	public static final TokenClientParam OUTCOME_CODING_USERSELECTED = new TokenClientParam("outcome.coding.userSelected");

	/**
	 * Outcome-Text
	 * Path: ClinicalImpression.outcome.text
	 */
	public static final StringClientParam OUTCOME_TEXT = new StringClientParam("outcome.text");

	/**
	 * IndividualAudit-CitizenDoingFine
	 * Path: ClinicalImpression.individualAudit.citizenDoingFine
	 */
	public static final TokenClientParam INDIVIDUALAUDIT_CITIZENDOINGFINE = new TokenClientParam("individualAudit.citizenDoingFine");

	/**
	 * IndividualAudit-ForceUsed
	 * Path: ClinicalImpression.individualAudit.forceUsed
	 */
	public static final TokenClientParam INDIVIDUALAUDIT_FORCEUSED = new TokenClientParam("individualAudit.forceUsed");

	/**
	 * IndividualAudit-Conclusion
	 * Path: ClinicalImpression.individualAudit.conclusion
	 */
	public static final StringClientParam INDIVIDUALAUDIT_CONCLUSION = new StringClientParam("individualAudit.conclusion");

	/**
	 * IndividualAudit-CitizenWellbeingComment
	 * Path: ClinicalImpression.individualAudit.citizenWellBeingComment
	 */
	public static final StringClientParam INDIVIDUALAUDIT_CITIZENWELLBEINGCOMMENT = new StringClientParam("individualAudit.citizenWellBeingComment");

	/**
	 * IndividualAudit-FollowUpOnUseOfForce
	 * Path: ClinicalImpression.individualAudit.followUpOnUseOfForce
	 */
	public static final StringClientParam INDIVIDUALAUDIT_FOLLOWUPONUSEOFFORCE = new StringClientParam("individualAudit.followUpOnUseOfForce");

	/**
	 * UnfinishedPractitioner
	 * Practitioner who closed without finishing
	 * 
	 * Type: reference
	 * Path: ClinicalImpression.unfinished.practitioner
	 */
	public static final FhirReferenceClientParam UNFINISHED_PRACTITIONER = new FhirReferenceClientParam("unfinished-practitioner");

	/**
	 * UnfinishedDate
	 * Path: ClinicalImpression.unfinished.date
	 */
	public static final DateClientParam UNFINISHED_DATE = new DateClientParam("unfinished.date");

	/**
	 * Patient
	 * Type: reference
	 * Path: ClinicalImpression.patient
	 */
	public static final FhirReferenceClientParam PATIENT = new FhirReferenceClientParam(FIELD_PATIENT);

	/**
	 * Status
	 * 
	 * Type: string
	 * Path: ClinicalImpression.status
	 */
	public static final StringClientParam STATUS = new StringClientParam(FIELD_STATUS);

	/**
	 * Description
	 * Path: ClinicalImpression.description
	 */
	public static final StringClientParam DESCRIPTION = new StringClientParam(FIELD_DESCRIPTION);

	/**
	 * Trigger
	 * Trigger for FollowUp note
	 * 
	 * Type: reference
	 * Path: ClinicalImpression.trigger
	 */
	public static final FhirReferenceClientParam TRIGGER = new FhirReferenceClientParam(FIELD_TRIGGER);

	/**
	 * Search parameter: <b>correspondingStatusNote</b>
	 * <p>
	 * Description: <b>CorrespondingStatusNote</b><br>
	 * Type: reference<br>
	 * Path: ClinicalImpression.correspondingStatusNote
	 * </p>
	 */
	public static final Include INCLUDE_CORRESPONDINGSTATUSNOTE = new Include("ClinicalImpression:correspondingStatusNote");

	/**
	 * Search parameter: <b>unfinished-practitioner</b>
	 * <p>
	 * Description: <b>UnfinishedPractitioner</b><br>
	 * Type: reference<br>
	 * Path: ClinicalImpression.unfinished.practitioner
	 * </p>
	 */
	public static final Include INCLUDE_UNFINISHED_PRACTITIONER = new Include("ClinicalImpression:unfinished.practitioner");

	/**
	 * Search parameter: <b>patient</b>
	 * <p>
	 * Description: <b>Patient</b><br>
	 * Type: reference<br>
	 * Path: ClinicalImpression.patient
	 * </p>
	 */
	public static final Include INCLUDE_PATIENT = new Include("ClinicalImpression:patient");

	/**
	 * Search parameter: <b>trigger</b>
	 * <p>
	 * Description: <b>Trigger</b><br>
	 * Type: reference<br>
	 * Path: ClinicalImpression.trigger
	 * </p>
	 */
	public static final Include INCLUDE_TRIGGER = new Include("ClinicalImpression:trigger");

	/**
	 * Search parameter: <b>item</b>
	 * <p>
	 * Description: <b>Investigations item</b><br>
	 * Type: reference<br>
	 * Path: ClinicalImpression.investigations.item
	 * </p>
	 */
	public static final Include INCLUDE_INVESTIGATIONS_ITEM = new Include("ClinicalImpression:investigations.item");
}
