/*
 * Wraps a CommunicationRequest object of type MedcomFs3DataExchangeSetLetterRequestFHIR in typed
 * accessors, and describes how that resource is searched. Every getter reads from, and every
 * setter writes to, the one fhir object held by the superclass. Reference fields are converted in
 * both directions between raw ResourceReferenceDt values and typed Reference wrappers. Strings,
 * dates and the status code are boxed into HAPI primitive types. Construction makes sure the
 * object's meta carries this class's profile. Static members cover searching: annotated SP_ names,
 * client params gathered in a lazily built map, and Include constants.
 */
package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.rest.gclient.DateClientParam;
import ca.uhn.fhir.rest.gclient.IParam;
import ca.uhn.fhir.rest.gclient.StringClientParam;
import ca.uhn.fhir.rest.gclient.TokenClientParam;
import ca.uhn.fhir.rest.gclient.UriClientParam;

import com.privivio.cura.services.api.clientparam.FhirReferenceClientParam;
import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.MedcomFs3DataExchangeSetLetterRequestFHIR;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.resources.wrapper.common.Identifier;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.resources.wrapper.interfaces.MedcomLetterCommunicationRequest;
import com.privivio.cura.services.api.resources.wrapper.interfaces.MedcomLetterCommunicationRequestWithHandledComment;

import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

public class MedcomFs3DataExchangeSetLetterRequest extends
		FhirWrapper<MedcomFs3DataExchangeSetLetterRequestFHIR> implements MedcomLetterCommunicationRequest, MedcomLetterCommunicationRequestWithHandledComment {

	/*** Fhir ***/

	public static final String FHIR_ID = "MedcomFs3DataExchangeSetLetterRequest";

	/**
	 * Base resource type. Every SearchParamDefinition name and every Include string below begins
	 * with this same word, so changing it means changing all of them.
	 */
	public static final String FHIR_NAME = "CommunicationRequest";

	/**
	 * registerProfile adds this profile to the resource meta, or demands that it is already there;
	 * getFhirProfile hands it out.
	 */
	public static final String FHIR_PROFILE = "http://curafhir.dk/p/MedcomFs3DataExchangeSetLetterRequest";

	/*** Fields (path names) ***/

	public static final String FIELD_STATUSDETAILS = "statusDetails";

	/**
	 * The FIELD_ strings are the path names given to the client params near the end. Composite
	 * params append a dotted suffix, e.g. FIELD_IDENTIFIER plus ".type.coding.system".
	 */
	public static final String FIELD_HANDLEDCOMMENT = "handledComment";

	public static final String FIELD_COADDRESSCOMMENT = "coAddressComment";

	public static final String FIELD_RELATIVESCOMMENT = "relativesComment";

	/**
	 * Reference-list fields such as this one each pair with a FhirReferenceClientParam and an
	 * INCLUDE_ constant.
	 */
	public static final String FIELD_RELATIVES = "relatives";

	public static final String FIELD_REQUESTS = "requests";

	public static final String FIELD_DIAGNOSES = "diagnoses";

	public static final String FIELD_FUNCTIONINGCONDITIONS = "functioningConditions";

	public static final String FIELD_FUNCTIONINGGOALS = "functioningGoals";

	public static final String FIELD_HEALTHCONDITIONS = "healthConditions";

	public static final String FIELD_HEALTHGOALS = "healthGoals";

	public static final String FIELD_CLINICALIMPRESSION = "clinicalImpression";

	public static final String FIELD_ACTIVITIES = "activities";

	public static final String FIELD_MAPPINGS = "mappings";

	public static final String FIELD_OBSERVATIONS = "observations";

	public static final String FIELD_GENERALINFORMATION = "generalInformation";

	public static final String FIELD_CONSENTTYPE = "consentType";

	public static final String FIELD_CONSENTPROXYNAME = "consentProxyName";

	public static final String FIELD_IDENTIFIER = "identifier";

	public static final String FIELD_SENDER = "sender";

	public static final String FIELD_PAYLOAD = "payload";

	public static final String FIELD_RECIPIENT = "recipient";

	public static final String FIELD_REQUESTER = "requester";

	public static final String FIELD_STATUS = "status";

	public static final String FIELD_REQUESTEDON = "requestedOn";

	public static final String FIELD_SUBJECT = "subject";

	public static final String FIELD_TOPICID = "topicID";

	/*** Value set bindings ***/

	public static final String VS_STATUS = "http://hl7.org/fhir/ValueSet/communication-request-status";

	/**
	 * Passes null on, so a new empty FHIR object is created and stamped with the profile.
	 */
	public MedcomFs3DataExchangeSetLetterRequest() {
		this(null);
	}

	/**
	 * Wraps the given object, or a new empty one when null is given.
	 */
	public MedcomFs3DataExchangeSetLetterRequest(MedcomFs3DataExchangeSetLetterRequestFHIR fhirObj) {
		// The null check has to sit inside the super call, because super must receive the object
		// that registerProfile then reads through fhir.
		super(fhirObj == null ? new MedcomFs3DataExchangeSetLetterRequestFHIR() : fhirObj);
		// Runs only after super has set fhir. A passed-in object whose meta lists other profiles
		// but not this one makes construction fail with IllegalStateException.
		registerProfile();
	}

	@Override
	public Reference<MedcomFs3DataExchangeSetLetterRequest> getReference() {
		// Each call wraps this instance in a new Reference; nothing is cached.
		return new Reference<MedcomFs3DataExchangeSetLetterRequest>(this);
	}

	/**
	 * A identifier defining which Fhir resource this wrapper represents.
	 */
	@Override
	public String getFhirName() {
		return FHIR_NAME;
	}

	/**
	 * A identifier defining which Fhir resource this wrapper represents.
	 */
	@Override
	public String getFhirId() {
		return FHIR_ID;
	}

	/**
	 * A identifier defining which profile this wrapper represents.
	 */
	@Override
	public String getFhirProfile() {
		return FHIR_PROFILE;
	}

	// Adds the main profile when none is set; otherwise it must already be present.
	private void registerProfile() {

		// Collects the profile values as plain strings, so the checks below compare strings rather
		// than HAPI objects.
		List<String> profiles = fhir.getMeta().getProfile().stream().map(pro -> pro.getValue()).collect(Collectors.toList());
		// First case: no profile at all, as with a new object, so the main profile is added.
		if(profiles.isEmpty()) {
			fhir.getMeta().addProfile(getFhirProfile());
		}else if(!profiles.contains(getFhirProfile())) {
			throw new IllegalStateException("Main profile not among profiles " + profiles);
		}
	}

    /**
     * Each annotation records a search parameter's name and resource path, here
     * "CommunicationRequest-statusDetails" at CommunicationRequest.statusDetails. The constant's
     * value is its key in the client param map.
     */
    @SearchParamDefinition(name = "CommunicationRequest-statusDetails", path = "CommunicationRequest.statusDetails")
    public static final String SP_STATUSDETAILS = "statusDetails";
	@Override
	public String getStatusDetails() {
		// Returns the string held in the stored StringDt.
		return fhir._getStatusDetails().getValue();
	}

	@Override
	public MedcomFs3DataExchangeSetLetterRequest setStatusDetails(String theValue) {
		// A null argument is handed on as null, not as an empty StringDt; any other string is
		// boxed in a new StringDt.
		fhir._setStatusDetails(theValue == null ? null : new ca.uhn.fhir.model.primitive.StringDt(theValue));
		return this;
	}

    @SearchParamDefinition(name = "CommunicationRequest-handledComment", path = "CommunicationRequest.handledComment")
    public static final String SP_HANDLEDCOMMENT = "handledComment";
	@Override
	public String getHandledComment() {
		// Same string pattern as statusDetails, applied to the handled comment; it overrides a
		// supertype method.
		return fhir._getHandledComment().getValue();
	}

	@Override
	public MedcomFs3DataExchangeSetLetterRequest setHandledComment(String theValue) {
		// Setting null passes null to the FHIR setter; there is no separate clear method.
		fhir._setHandledComment(theValue == null ? null : new ca.uhn.fhir.model.primitive.StringDt(theValue));
		return this;
	}

    @SearchParamDefinition(name = "CommunicationRequest-topicID", path = "CommunicationRequest.topicID")
    public static final String SP_TOPICID = "topicID";
	public String getTopicID() {
		// topicID has no @Override, so only callers holding this class type can reach it.
		return fhir._getTopicID().getValue();
	}

	public MedcomFs3DataExchangeSetLetterRequest setTopicID(String theValue) {
		// Stores the topic as a new StringDt, or null when null is given.
		fhir._setTopicID(theValue == null ? null : new ca.uhn.fhir.model.primitive.StringDt(theValue));
		return this;
	}

    @SearchParamDefinition(name = "CommunicationRequest-coAddressComment", path = "CommunicationRequest.coAddressComment")
    public static final String SP_COADDRESSCOMMENT = "coAddressComment";
	public String getCoAddressComment() {
		// Plain string read of the co-address comment.
		return fhir._getCoAddressComment().getValue();
	}

	public MedcomFs3DataExchangeSetLetterRequest setCoAddressComment(String theValue) {
		// Boxes the comment in a StringDt; null is passed on as null.
		fhir._setCoAddressComment(theValue == null ? null : new ca.uhn.fhir.model.primitive.StringDt(theValue));
		return this;
	}

    @SearchParamDefinition(name = "CommunicationRequest-relatives", path = "CommunicationRequest.relatives")
    public static final String SP_RELATIVES = "relatives";
	/**
	 * Builds a new list at call time, wrapping each raw reference in a
	 * Reference<CuraRelatedPerson> and keeping null entries as null; e.g. raw [r1, null] gives
	 * [Reference(r1), null]. Later changes to the resource do not show up in a list already
	 * returned.
	 */
	public java.util.List<Reference<CuraRelatedPerson>> getRelatives() {
		java.util.List<ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt> dtList = this.fhir._getRelatives();
		java.util.List<Reference<CuraRelatedPerson>> retList = new java.util.ArrayList<Reference<CuraRelatedPerson>>();
		for (ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt dt : dtList) {
			retList.add(dt == null ? null : new Reference<CuraRelatedPerson>(dt));
		}
		// The returned view is read-only; calling add on it throws UnsupportedOperationException,
		// so changes must go through setRelatives or addRelatives.
		return Collections.unmodifiableList(retList);
	}
	
	/**
	 * Replaces the whole list. Null is passed on as null. Otherwise each Reference is unwrapped
	 * with getBaseDt, null entries stay null, and a new raw list is stored, so the caller's own
	 * list is not held on to.
	 */
	public MedcomFs3DataExchangeSetLetterRequest setRelatives(java.util.List<Reference<CuraRelatedPerson>> theValue) {
		if (theValue == null) {
			this.fhir._setRelatives(null);
		} else {
			java.util.List<ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt> dtList = 
					new java.util.ArrayList<ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt>();
			for (Reference<CuraRelatedPerson> ref : theValue) {
				dtList.add(ref == null ? null : ref.getBaseDt());
			}
			this.fhir._setRelatives(dtList);
		}
		return this;
	}

	/**
	 * Appends one entry to the list returned by _getRelatives, so it depends on that list being
	 * the one the resource stores. A null argument is appended as a null entry.
	 */
	public MedcomFs3DataExchangeSetLetterRequest addRelatives(Reference<CuraRelatedPerson> theValue) {
		this.fhir._getRelatives().add(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

    @SearchParamDefinition(name = "CommunicationRequest-relativesComment", path = "CommunicationRequest.relativesComment")
    public static final String SP_RELATIVESCOMMENT = "relativesComment";
	public String getRelativesComment() {
		// Plain string read, separate from the relatives reference list.
		return fhir._getRelativesComment().getValue();
	}

	public MedcomFs3DataExchangeSetLetterRequest setRelativesComment(String theValue) {
		// Null is passed on as null; any other value becomes a new StringDt.
		fhir._setRelativesComment(theValue == null ? null : new ca.uhn.fhir.model.primitive.StringDt(theValue));
		return this;
	}

    @SearchParamDefinition(name = "CommunicationRequest-requests", path = "CommunicationRequest.requests")
    public static final String SP_REQUESTS = "requests";
	/**
	 * Same conversion as getRelatives, here to Reference<CuraRequest>; an empty raw list gives an
	 * empty unmodifiable list.
	 */
	public java.util.List<Reference<CuraRequest>> getRequestses() {
		java.util.List<ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt> dtList = this.fhir._getRequests();
		java.util.List<Reference<CuraRequest>> retList = new java.util.ArrayList<Reference<CuraRequest>>();
		for (ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt dt : dtList) {
			retList.add(dt == null ? null : new Reference<CuraRequest>(dt));
		}
		return Collections.unmodifiableList(retList);
	}
	
	/**
	 * Passing an empty list stores an empty raw list, whereas passing null hands null to
	 * _setRequests. The two calls are not interchangeable.
	 */
	public MedcomFs3DataExchangeSetLetterRequest setRequestses(java.util.List<Reference<CuraRequest>> theValue) {
		if (theValue == null) {
			this.fhir._setRequests(null);
		} else {
			java.util.List<ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt> dtList = 
					new java.util.ArrayList<ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt>();
			for (Reference<CuraRequest> ref : theValue) {
				dtList.add(ref == null ? null : ref.getBaseDt());
			}
			this.fhir._setRequests(dtList);
		}
		return this;
	}

	/**
	 * No duplicate check, so adding the same reference twice leaves two entries.
	 */
	public MedcomFs3DataExchangeSetLetterRequest addRequests(Reference<CuraRequest> theValue) {
		this.fhir._getRequests().add(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

    @SearchParamDefinition(name = "CommunicationRequest-diagnoses", path = "CommunicationRequest.diagnoses")
    public static final String SP_DIAGNOSES = "diagnoses";
	/**
	 * Wraps each raw diagnosis reference in a Reference<CuraDiagnosisCondition>. The list is
	 * rebuilt on every call, so repeated calls inside a loop rebuild it each time.
	 */
	public java.util.List<Reference<CuraDiagnosisCondition>> getDiagnoses() {
		java.util.List<ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt> dtList = this.fhir._getDiagnoses();
		java.util.List<Reference<CuraDiagnosisCondition>> retList = new java.util.ArrayList<Reference<CuraDiagnosisCondition>>();
		for (ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt dt : dtList) {
			retList.add(dt == null ? null : new Reference<CuraDiagnosisCondition>(dt));
		}
		return Collections.unmodifiableList(retList);
	}
	
	/**
	 * Unwraps each Reference into its raw form with getBaseDt; the order of the input list is kept
	 * in the stored list.
	 */
	public MedcomFs3DataExchangeSetLetterRequest setDiagnoses(java.util.List<Reference<CuraDiagnosisCondition>> theValue) {
		if (theValue == null) {
			this.fhir._setDiagnoses(null);
		} else {
			java.util.List<ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt> dtList = 
					new java.util.ArrayList<ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt>();
			for (Reference<CuraDiagnosisCondition> ref : theValue) {
				dtList.add(ref == null ? null : ref.getBaseDt());
			}
			this.fhir._setDiagnoses(dtList);
		}
		return this;
	}

	/**
	 * Appends to the end of the current raw diagnosis list, after any entries placed there by
	 * setDiagnoses.
	 */
	public MedcomFs3DataExchangeSetLetterRequest addDiagnoses(Reference<CuraDiagnosisCondition> theValue) {
		this.fhir._getDiagnoses().add(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

    @SearchParamDefinition(name = "CommunicationRequest-functioningConditions", path = "CommunicationRequest.functioningConditions")
    public static final String SP_FUNCTIONINGCONDITIONS = "functioningConditions";
	/**
	 * Same read pattern, to Reference<CuraFunctioningCondition>; null raw entries come back as
	 * null elements, not as empty wrappers.
	 */
	public java.util.List<Reference<CuraFunctioningCondition>> getFunctioningConditionses() {
		java.util.List<ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt> dtList = this.fhir._getFunctioningConditions();
		java.util.List<Reference<CuraFunctioningCondition>> retList = new java.util.ArrayList<Reference<CuraFunctioningCondition>>();
		for (ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt dt : dtList) {
			retList.add(dt == null ? null : new Reference<CuraFunctioningCondition>(dt));
		}
		return Collections.unmodifiableList(retList);
	}
	
	/**
	 * Whole-list replacement for functioning conditions; entries already present are dropped, not
	 * merged.
	 */
	public MedcomFs3DataExchangeSetLetterRequest setFunctioningConditionses(java.util.List<Reference<CuraFunctioningCondition>> theValue) {
		if (theValue == null) {
			this.fhir._setFunctioningConditions(null);
		} else {
			java.util.List<ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt> dtList = 
					new java.util.ArrayList<ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt>();
			for (Reference<CuraFunctioningCondition> ref : theValue) {
				dtList.add(ref == null ? null : ref.getBaseDt());
			}
			this.fhir._setFunctioningConditions(dtList);
		}
		return this;
	}

	/**
	 * Single-entry append to the functioning condition list.
	 */
	public MedcomFs3DataExchangeSetLetterRequest addFunctioningConditions(Reference<CuraFunctioningCondition> theValue) {
		this.fhir._getFunctioningConditions().add(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

    @SearchParamDefinition(name = "CommunicationRequest-functioningGoals", path = "CommunicationRequest.functioningGoals")
    public static final String SP_FUNCTIONINGGOALS = "functioningGoals";
	/**
	 * Wraps each raw functioning goal reference; the result is read-only.
	 */
	public java.util.List<Reference<CuraFunctioningGoal>> getFunctioningGoalses() {
		java.util.List<ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt> dtList = this.fhir._getFunctioningGoals();
		java.util.List<Reference<CuraFunctioningGoal>> retList = new java.util.ArrayList<Reference<CuraFunctioningGoal>>();
		for (ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt dt : dtList) {
			retList.add(dt == null ? null : new Reference<CuraFunctioningGoal>(dt));
		}
		return Collections.unmodifiableList(retList);
	}
	
	/**
	 * Replaces the functioning goals; e.g. a list of two References stores a raw list of their two
	 * getBaseDt values in the same order.
	 */
	public MedcomFs3DataExchangeSetLetterRequest setFunctioningGoalses(java.util.List<Reference<CuraFunctioningGoal>> theValue) {
		if (theValue == null) {
			this.fhir._setFunctioningGoals(null);
		} else {
			java.util.List<ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt> dtList = 
					new java.util.ArrayList<ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt>();
			for (Reference<CuraFunctioningGoal> ref : theValue) {
				dtList.add(ref == null ? null : ref.getBaseDt());
			}
			this.fhir._setFunctioningGoals(dtList);
		}
		return this;
	}

	/**
	 * Appends one functioning goal; null becomes a null entry.
	 */
	public MedcomFs3DataExchangeSetLetterRequest addFunctioningGoals(Reference<CuraFunctioningGoal> theValue) {
		this.fhir._getFunctioningGoals().add(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

    @SearchParamDefinition(name = "CommunicationRequest-healthConditions", path = "CommunicationRequest.healthConditions")
    public static final String SP_HEALTHCONDITIONS = "healthConditions";
	/**
	 * Builds an unmodifiable list of Reference<CuraHealthCondition>, one per raw entry.
	 */
	public java.util.List<Reference<CuraHealthCondition>> getHealthConditionses() {
		java.util.List<ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt> dtList = this.fhir._getHealthConditions();
		java.util.List<Reference<CuraHealthCondition>> retList = new java.util.ArrayList<Reference<CuraHealthCondition>>();
		for (ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt dt : dtList) {
			retList.add(dt == null ? null : new Reference<CuraHealthCondition>(dt));
		}
		return Collections.unmodifiableList(retList);
	}
	
	/**
	 * Null clears the health conditions by passing null on; an empty list stores an empty raw
	 * list.
	 */
	public MedcomFs3DataExchangeSetLetterRequest setHealthConditionses(java.util.List<Reference<CuraHealthCondition>> theValue) {
		if (theValue == null) {
			this.fhir._setHealthConditions(null);
		} else {
			java.util.List<ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt> dtList = 
					new java.util.ArrayList<ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt>();
			for (Reference<CuraHealthCondition> ref : theValue) {
				dtList.add(ref == null ? null : ref.getBaseDt());
			}
			this.fhir._setHealthConditions(dtList);
		}
		return this;
	}

	/**
	 * Appends a health condition through the list returned by _getHealthConditions.
	 */
	public MedcomFs3DataExchangeSetLetterRequest addHealthConditions(Reference<CuraHealthCondition> theValue) {
		this.fhir._getHealthConditions().add(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

    @SearchParamDefinition(name = "CommunicationRequest-healthGoals", path = "CommunicationRequest.healthGoals")
    public static final String SP_HEALTHGOALS = "healthGoals";
	/**
	 * Read-only snapshot of the health goal references.
	 */
	public java.util.List<Reference<CuraHealthGoal>> getHealthGoalses() {
		java.util.List<ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt> dtList = this.fhir._getHealthGoals();
		java.util.List<Reference<CuraHealthGoal>> retList = new java.util.ArrayList<Reference<CuraHealthGoal>>();
		for (ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt dt : dtList) {
			retList.add(dt == null ? null : new Reference<CuraHealthGoal>(dt));
		}
		return Collections.unmodifiableList(retList);
	}
	
	/**
	 * Rebuilds the raw health goal list from the given References; the caller's list is not kept.
	 */
	public MedcomFs3DataExchangeSetLetterRequest setHealthGoalses(java.util.List<Reference<CuraHealthGoal>> theValue) {
		if (theValue == null) {
			this.fhir._setHealthGoals(null);
		} else {
			java.util.List<ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt> dtList = 
					new java.util.ArrayList<ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt>();
			for (Reference<CuraHealthGoal> ref : theValue) {
				dtList.add(ref == null ? null : ref.getBaseDt());
			}
			this.fhir._setHealthGoals(dtList);
		}
		return this;
	}

	/**
	 * Appends one health goal without checking for duplicates.
	 */
	public MedcomFs3DataExchangeSetLetterRequest addHealthGoals(Reference<CuraHealthGoal> theValue) {
		this.fhir._getHealthGoals().add(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

    @SearchParamDefinition(name = "CommunicationRequest-clinicalImpression", path = "CommunicationRequest.clinicalImpression")
    public static final String SP_CLINICALIMPRESSION = "clinicalImpression";
	public Reference<CuraClinicalImpressionResult> getClinicalImpression() {
		// Single reference, unlike the lists: each call wraps the raw value in a new
		// Reference<CuraClinicalImpressionResult>.
		return new Reference<CuraClinicalImpressionResult>(fhir._getClinicalImpression());
	}

	public MedcomFs3DataExchangeSetLetterRequest setClinicalImpression(Reference<CuraClinicalImpressionResult> theValue) {
		// Null is passed on to clear the field; otherwise the raw reference from getBaseDt is
		// stored.
		fhir._setClinicalImpression(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

    @SearchParamDefinition(name = "CommunicationRequest-activities", path = "CommunicationRequest.activities")
    public static final String SP_ACTIVITIES = "activities";
	/**
	 * Wraps each raw activity reference in a Reference<CuraGrantedProcedureRequest>; null entries
	 * stay null.
	 */
	public java.util.List<Reference<CuraGrantedProcedureRequest>> getActivities() {
		java.util.List<ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt> dtList = this.fhir._getActivities();
		java.util.List<Reference<CuraGrantedProcedureRequest>> retList = new java.util.ArrayList<Reference<CuraGrantedProcedureRequest>>();
		for (ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt dt : dtList) {
			retList.add(dt == null ? null : new Reference<CuraGrantedProcedureRequest>(dt));
		}
		return Collections.unmodifiableList(retList);
	}
	
	/**
	 * Replaces every activity at once; null is passed to _setActivities as null.
	 */
	public MedcomFs3DataExchangeSetLetterRequest setActivities(java.util.List<Reference<CuraGrantedProcedureRequest>> theValue) {
		if (theValue == null) {
			this.fhir._setActivities(null);
		} else {
			java.util.List<ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt> dtList = 
					new java.util.ArrayList<ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt>();
			for (Reference<CuraGrantedProcedureRequest> ref : theValue) {
				dtList.add(ref == null ? null : ref.getBaseDt());
			}
			this.fhir._setActivities(dtList);
		}
		return this;
	}

	/**
	 * Appends a single activity to the current raw list.
	 */
	public MedcomFs3DataExchangeSetLetterRequest addActivities(Reference<CuraGrantedProcedureRequest> theValue) {
		this.fhir._getActivities().add(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

    @SearchParamDefinition(name = "CommunicationRequest-mappings", path = "CommunicationRequest.mappings")
    public static final String SP_MAPPINGS = "mappings";
	/**
	 * Read-only list of Reference<CuraConditionActivityMapping>, built fresh on each call.
	 */
	public java.util.List<Reference<CuraConditionActivityMapping>> getMappingses() {
		java.util.List<ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt> dtList = this.fhir._getMappings();
		java.util.List<Reference<CuraConditionActivityMapping>> retList = new java.util.ArrayList<Reference<CuraConditionActivityMapping>>();
		for (ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt dt : dtList) {
			retList.add(dt == null ? null : new Reference<CuraConditionActivityMapping>(dt));
		}
		return Collections.unmodifiableList(retList);
	}
	
	/**
	 * Whole-list replacement for the mappings, with null entries kept in place.
	 */
	public MedcomFs3DataExchangeSetLetterRequest setMappingses(java.util.List<Reference<CuraConditionActivityMapping>> theValue) {
		if (theValue == null) {
			this.fhir._setMappings(null);
		} else {
			java.util.List<ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt> dtList = 
					new java.util.ArrayList<ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt>();
			for (Reference<CuraConditionActivityMapping> ref : theValue) {
				dtList.add(ref == null ? null : ref.getBaseDt());
			}
			this.fhir._setMappings(dtList);
		}
		return this;
	}

	/**
	 * Appends one mapping; earlier entries are left untouched.
	 */
	public MedcomFs3DataExchangeSetLetterRequest addMappings(Reference<CuraConditionActivityMapping> theValue) {
		this.fhir._getMappings().add(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

    @SearchParamDefinition(name = "CommunicationRequest-observations", path = "CommunicationRequest.observations")
    public static final String SP_OBSERVATIONS = "observations";
	/**
	 * Wraps each raw observation reference in a Reference<CuraDynamicObservation>.
	 */
	public java.util.List<Reference<CuraDynamicObservation>> getObservationses() {
		java.util.List<ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt> dtList = this.fhir._getObservations();
		java.util.List<Reference<CuraDynamicObservation>> retList = new java.util.ArrayList<Reference<CuraDynamicObservation>>();
		for (ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt dt : dtList) {
			retList.add(dt == null ? null : new Reference<CuraDynamicObservation>(dt));
		}
		return Collections.unmodifiableList(retList);
	}
	
	/**
	 * Stores a new raw observation list built from the given References, or null when null is
	 * given.
	 */
	public MedcomFs3DataExchangeSetLetterRequest setObservationses(java.util.List<Reference<CuraDynamicObservation>> theValue) {
		if (theValue == null) {
			this.fhir._setObservations(null);
		} else {
			java.util.List<ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt> dtList = 
					new java.util.ArrayList<ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt>();
			for (Reference<CuraDynamicObservation> ref : theValue) {
				dtList.add(ref == null ? null : ref.getBaseDt());
			}
			this.fhir._setObservations(dtList);
		}
		return this;
	}

	/**
	 * Appends an observation through the list returned by _getObservations.
	 */
	public MedcomFs3DataExchangeSetLetterRequest addObservations(Reference<CuraDynamicObservation> theValue) {
		this.fhir._getObservations().add(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

    @SearchParamDefinition(name = "CommunicationRequest-generalInformation", path = "CommunicationRequest.generalInformation")
    public static final String SP_GENERALINFORMATION = "generalInformation";
	public Reference<CuraGeneralAssessment> getGeneralInformation() {
		// Single reference to a CuraGeneralAssessment, wrapped anew on each call.
		return new Reference<CuraGeneralAssessment>(fhir._getGeneralInformation());
	}

	public MedcomFs3DataExchangeSetLetterRequest setGeneralInformation(Reference<CuraGeneralAssessment> theValue) {
		// Stores the raw reference, or null to clear the field.
		fhir._setGeneralInformation(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

    @SearchParamDefinition(name = "CommunicationRequest-consentType", path = "CommunicationRequest.consentType")
    public static final String SP_CONSENTTYPE = "consentType";
    /**
     * One sub-parameter per Coding element. Each one maps to a client param named
     * FIELD_CONSENTTYPE plus that element, e.g. "consentType.code".
     */
    @SearchParamDefinition(name = "CommunicationRequest-consentType-system", path = "CommunicationRequest.consentType.system")
    public static final String SP_CONSENTTYPE_SYSTEM = "consentType.system";
    @SearchParamDefinition(name = "CommunicationRequest-consentType-version", path = "CommunicationRequest.consentType.version")
    public static final String SP_CONSENTTYPE_VERSION = "consentType.version";
    @SearchParamDefinition(name = "CommunicationRequest-consentType-code", path = "CommunicationRequest.consentType.code")
    public static final String SP_CONSENTTYPE_CODE = "consentType.code";
    @SearchParamDefinition(name = "CommunicationRequest-consentType-display", path = "CommunicationRequest.consentType.display")
    public static final String SP_CONSENTTYPE_DISPLAY = "consentType.display";
    @SearchParamDefinition(name = "CommunicationRequest-consentType-userSelected", path = "CommunicationRequest.consentType.userSelected")
    public static final String SP_CONSENTTYPE_USERSELECTED = "consentType.userSelected";
	public Coding getConsentType() {
		// Returns a new Coding wrapper around the raw consent type value on every call.
		return new Coding(fhir._getConsentType());
	}

	public MedcomFs3DataExchangeSetLetterRequest setConsentType(Coding theValue) {
		// Unwraps the Coding with getBaseDt; null clears the field.
		fhir._setConsentType(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

    @SearchParamDefinition(name = "CommunicationRequest-consentProxyName", path = "CommunicationRequest.consentProxyName")
    public static final String SP_CONSENTPROXYNAME = "consentProxyName";
	public String getConsentProxyName() {
		// Plain string read of the consent proxy name.
		return fhir._getConsentProxyName().getValue();
	}

	public MedcomFs3DataExchangeSetLetterRequest setConsentProxyName(String theValue) {
		// Null is passed on as null; any other value is boxed in a new StringDt.
		fhir._setConsentProxyName(theValue == null ? null : new ca.uhn.fhir.model.primitive.StringDt(theValue));
		return this;
	}

    @SearchParamDefinition(name = "CommunicationRequest-identifier", path = "CommunicationRequest.identifier")
    public static final String SP_IDENTIFIER = "identifier";
    @SearchParamDefinition(name = "CommunicationRequest-identifier-use", path = "CommunicationRequest.identifier.use")
    public static final String SP_IDENTIFIER_USE = "identifier.use";
    @SearchParamDefinition(name = "CommunicationRequest-identifier-type", path = "CommunicationRequest.identifier.type")
    public static final String SP_IDENTIFIER_TYPE = "identifier.type";
    @SearchParamDefinition(name = "CommunicationRequest-identifier-type-coding", path = "CommunicationRequest.identifier.type.coding")
    public static final String SP_IDENTIFIER_TYPE_CODING = "identifier.type.coding";
    @SearchParamDefinition(name = "CommunicationRequest-identifier-type-coding-system", path = "CommunicationRequest.identifier.type.coding.system")
    public static final String SP_IDENTIFIER_TYPE_CODING_SYSTEM = "identifier.type.coding.system";
    @SearchParamDefinition(name = "CommunicationRequest-identifier-type-coding-version", path = "CommunicationRequest.identifier.type.coding.version")
    public static final String SP_IDENTIFIER_TYPE_CODING_VERSION = "identifier.type.coding.version";
    @SearchParamDefinition(name = "CommunicationRequest-identifier-type-coding-code", path = "CommunicationRequest.identifier.type.coding.code")
    public static final String SP_IDENTIFIER_TYPE_CODING_CODE = "identifier.type.coding.code";
    @SearchParamDefinition(name = "CommunicationRequest-identifier-type-coding-display", path = "CommunicationRequest.identifier.type.coding.display")
    public static final String SP_IDENTIFIER_TYPE_CODING_DISPLAY = "identifier.type.coding.display";
    @SearchParamDefinition(name = "CommunicationRequest-identifier-type-coding-userSelected", path = "CommunicationRequest.identifier.type.coding.userSelected")
    public static final String SP_IDENTIFIER_TYPE_CODING_USERSELECTED = "identifier.type.coding.userSelected";
    @SearchParamDefinition(name = "CommunicationRequest-identifier-type-text", path = "CommunicationRequest.identifier.type.text")
    public static final String SP_IDENTIFIER_TYPE_TEXT = "identifier.type.text";
    @SearchParamDefinition(name = "CommunicationRequest-identifier-system", path = "CommunicationRequest.identifier.system")
    public static final String SP_IDENTIFIER_SYSTEM = "identifier.system";
    @SearchParamDefinition(name = "CommunicationRequest-identifier-value", path = "CommunicationRequest.identifier.value")
    public static final String SP_IDENTIFIER_VALUE = "identifier.value";
    @SearchParamDefinition(name = "CommunicationRequest-identifier-period", path = "CommunicationRequest.identifier.period")
    public static final String SP_IDENTIFIER_PERIOD = "identifier.period";
    /**
     * Unlike their dotted neighbours, the period start and end names use hyphens. The client
     * params at the end use the same hyphenated strings, so map keys and param names agree.
     */
    @SearchParamDefinition(name = "CommunicationRequest-identifier-period-start", path = "CommunicationRequest.identifier.period.start")
    public static final String SP_IDENTIFIER_PERIOD_START = "identifier-period-start";
    @SearchParamDefinition(name = "CommunicationRequest-identifier-period-end", path = "CommunicationRequest.identifier.period.end")
    public static final String SP_IDENTIFIER_PERIOD_END = "identifier-period-end";
    @SearchParamDefinition(name = "CommunicationRequest-identifier-assigner", path = "CommunicationRequest.identifier.assigner")
    public static final String SP_IDENTIFIER_ASSIGNER = "identifier.assigner";
	public Identifier getIdentifier() {
		// Returns a new Identifier wrapper around the raw identifier each time.
		return new Identifier(fhir._getIdentifier());
	}

	public MedcomFs3DataExchangeSetLetterRequest setIdentifier(Identifier theValue) {
		// Unwraps the Identifier; null clears the field.
		fhir._setIdentifier(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

    @SearchParamDefinition(name = "CommunicationRequest-sender", path = "CommunicationRequest.sender")
    public static final String SP_SENDER = "sender";
	@Override
	public Reference<CuraOrganization> getSender() {
		// Overrides a supertype getter and wraps the raw sender as a Reference<CuraOrganization>.
		return new Reference<CuraOrganization>(fhir._getSender());
	}

	public MedcomFs3DataExchangeSetLetterRequest setSender(Reference<CuraOrganization> theValue) {
		// Has no @Override, unlike setRecipient, so a sender can only be set through this class
		// type.
		fhir._setSender(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

    @SearchParamDefinition(name = "CommunicationRequest-recipient", path = "CommunicationRequest.recipient")
    public static final String SP_RECIPIENT = "recipient";
	@Override
	public Reference<CuraExternalOrganization> getRecipient() {
		// Wraps the raw recipient as a Reference<CuraExternalOrganization>.
		return new Reference<CuraExternalOrganization>(fhir._getRecipient());
	}

	@Override
	public MedcomFs3DataExchangeSetLetterRequest setRecipient(Reference<CuraExternalOrganization> theValue) {
		// Overrides a supertype setter; null is passed on as null.
		fhir._setRecipient(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	public Payload getPayload() {
		// There is no SearchParamDefinition on payload itself; only its content is searchable,
		// through Payload.SP_CONTENT.
		return new Payload(fhir._getPayload());
	}

	public MedcomFs3DataExchangeSetLetterRequest setPayload(Payload theValue) {
		// Unwraps the Payload with getBaseDt, or passes null.
		fhir._setPayload(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

    @SearchParamDefinition(name = "CommunicationRequest-requester", path = "CommunicationRequest.requester")
    public static final String SP_REQUESTER = "requester";
	public Reference<CuraPractitioner> getRequester() {
		// Wraps the raw requester as a Reference<CuraPractitioner>.
		return new Reference<CuraPractitioner>(fhir._getRequester());
	}

	public MedcomFs3DataExchangeSetLetterRequest setRequester(Reference<CuraPractitioner> theValue) {
		// Stores the raw requester reference, or null.
		fhir._setRequester(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

    @SearchParamDefinition(name = "CommunicationRequest-status", path = "CommunicationRequest.status")
    public static final String SP_STATUS = "status";
	@Override
	public ca.uhn.fhir.model.dstu2.valueset.CommunicationRequestStatusEnum getStatus() {
		// Returns null when the coded status is empty rather than asking it for an enum, so an
		// unset status reads as null.
		return fhir._getStatus().isEmpty() ? null : fhir._getStatus().getValueAsEnum();
	}

	@Override
	public MedcomFs3DataExchangeSetLetterRequest setStatus(ca.uhn.fhir.model.dstu2.valueset.CommunicationRequestStatusEnum theValue) {
		// Wraps the enum in a BoundCodeDt using the enum's VALUESET_BINDER, so the stored code is
		// bound to the enum's values.
		fhir._setStatus(theValue == null ? null : new ca.uhn.fhir.model.primitive.BoundCodeDt<>(
				ca.uhn.fhir.model.dstu2.valueset.CommunicationRequestStatusEnum.VALUESET_BINDER, theValue));
		return this;
	}

    @SearchParamDefinition(name = "CommunicationRequest-requestedOn", path = "CommunicationRequest.requestedOn")
    public static final String SP_REQUESTEDON = "requestedOn";
	@Override
	public java.util.Date getRequestedOn() {
		// Returns the Date held by the stored DateTimeDt.
		return fhir._getRequestedOn().getValue();
	}

	public MedcomFs3DataExchangeSetLetterRequest setRequestedOn(java.util.Date theValue) {
		// Boxes the Date in a new DateTimeDt; null is passed on as null.
		fhir._setRequestedOn(theValue == null ? null : new ca.uhn.fhir.model.primitive.DateTimeDt(theValue));
		return this;
	}

    @SearchParamDefinition(name = "CommunicationRequest-subject", path = "CommunicationRequest.subject")
    public static final String SP_SUBJECT = "subject";
	@Override
	public Reference<CuraCitizen> getCitizen() {
		// Reads the subject field under the name citizen. Searching still uses the subject names,
		// SP_SUBJECT and SUBJECT.
		return new Reference<CuraCitizen>(fhir._getSubject());
	}

	public MedcomFs3DataExchangeSetLetterRequest setCitizen(Reference<CuraCitizen> theValue) {
		// Writes the subject field; null clears it.
		fhir._setSubject(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	@Override
	public List<String> getFieldValuesForSearchParam(String searchParam) {
		// Delegates to the FHIR object, which supplies the values for the named search parameter.
		return fhir.getFieldValuesForSearchParam(searchParam);
	}

	/**
	 * Wraps the payload element, again through a fhir field held by its superclass.
	 */
	public static class Payload extends DtWrapper<MedcomFs3DataExchangeSetLetterRequestFHIR._Payload> {

		/*** Fields (path names) ***/

		public static final String FIELD_CONTENT = "content";

		/**
		 * Passes null on, so a new empty payload element is created.
		 */
		public Payload() {
			this(null);
		}

		public Payload(MedcomFs3DataExchangeSetLetterRequestFHIR._Payload fhirObj) {
			// Replaces null with a new _Payload before super runs, so fhir always holds an
			// element.
			super(fhirObj == null ? new MedcomFs3DataExchangeSetLetterRequestFHIR._Payload() : fhirObj);
		}

        @SearchParamDefinition(name = "CommunicationRequest-payload-content", path = "CommunicationRequest.payload.content")
        public static final String SP_CONTENT = "payload.content";
        /**
         * Content param named with the dotted path from the parent resource. Its SP_CONTENT key is
         * the one nested entry in the outer client param map.
         */
        public static final StringClientParam CONTENT = new StringClientParam("payload.content");
		public String getContent() {
			// Plain string read of the payload content.
			return fhir._getContent().getValue();
		}

		public Payload setContent(String theValue) {
			// Boxes the content in a StringDt; null passes null. Returns the Payload, so chaining
			// stays on the element.
			fhir._setContent(theValue == null ? null : new ca.uhn.fhir.model.primitive.StringDt(theValue));
			return this;
		}
	}

    /**
     * Include constants use the form "CommunicationRequest:field". There is one for each reference
     * field, list or single, plus subject; the identifier assigner has none.
     */
    public static final Include INCLUDE_RELATIVES = new Include("CommunicationRequest:relatives");
    public static final Include INCLUDE_REQUESTS = new Include("CommunicationRequest:requests");
    public static final Include INCLUDE_DIAGNOSES = new Include("CommunicationRequest:diagnoses");
    public static final Include INCLUDE_FUNCTIONINGCONDITIONS = new Include("CommunicationRequest:functioningConditions");
    public static final Include INCLUDE_FUNCTIONINGGOALS = new Include("CommunicationRequest:functioningGoals");
    public static final Include INCLUDE_HEALTHCONDITIONS = new Include("CommunicationRequest:healthConditions");
    public static final Include INCLUDE_HEALTHGOALS = new Include("CommunicationRequest:healthGoals");
    public static final Include INCLUDE_CLINICALIMPRESSION = new Include("CommunicationRequest:clinicalImpression");
    public static final Include INCLUDE_ACTIVITIES = new Include("CommunicationRequest:activities");
    public static final Include INCLUDE_MAPPINGS = new Include("CommunicationRequest:mappings");
    public static final Include INCLUDE_OBSERVATIONS = new Include("CommunicationRequest:observations");
    public static final Include INCLUDE_GENERALINFORMATION = new Include("CommunicationRequest:generalInformation");
    public static final Include INCLUDE_SENDER = new Include("CommunicationRequest:sender");
    public static final Include INCLUDE_RECIPIENT = new Include("CommunicationRequest:recipient");
    public static final Include INCLUDE_REQUESTER = new Include("CommunicationRequest:requester");
    public static final Include INCLUDE_SUBJECT = new Include("CommunicationRequest:subject");

	/*** Client parameters (search parameters) map ***/

	private static java.util.Map<String, IParam> clientParamMap;

	/**
	 * Keys are the SP_ strings, "_id", and Payload's content key. All 48 keys are distinct, so no
	 * put overwrites another.
	 */
	private static void initClientParamMap() {
		// Called only from getClientParamMap, after class initialisation has finished, so the
		// client param constants declared further down are already set.
		clientParamMap = new java.util.HashMap<String, IParam>();
		clientParamMap.put("_id", RES_ID);
		clientParamMap.put(SP_STATUSDETAILS, STATUSDETAILS);
		clientParamMap.put(SP_HANDLEDCOMMENT, HANDLEDCOMMENT);
		clientParamMap.put(SP_TOPICID, TOPICID);
		clientParamMap.put(SP_COADDRESSCOMMENT, COADDRESSCOMMENT);
		clientParamMap.put(SP_RELATIVES, RELATIVES);
		clientParamMap.put(SP_RELATIVESCOMMENT, RELATIVESCOMMENT);
		clientParamMap.put(SP_REQUESTS, REQUESTS);
		clientParamMap.put(SP_DIAGNOSES, DIAGNOSES);
		clientParamMap.put(SP_FUNCTIONINGCONDITIONS, FUNCTIONINGCONDITIONS);
		clientParamMap.put(SP_FUNCTIONINGGOALS, FUNCTIONINGGOALS);
		clientParamMap.put(SP_HEALTHCONDITIONS, HEALTHCONDITIONS);
		clientParamMap.put(SP_HEALTHGOALS, HEALTHGOALS);
		clientParamMap.put(SP_CLINICALIMPRESSION, CLINICALIMPRESSION);
		clientParamMap.put(SP_ACTIVITIES, ACTIVITIES);
		clientParamMap.put(SP_MAPPINGS, MAPPINGS);
		clientParamMap.put(SP_OBSERVATIONS, OBSERVATIONS);
		clientParamMap.put(SP_GENERALINFORMATION, GENERALINFORMATION);
		clientParamMap.put(SP_CONSENTTYPE, CONSENTTYPE);
		clientParamMap.put(SP_CONSENTTYPE_SYSTEM, CONSENTTYPE_SYSTEM);
		clientParamMap.put(SP_CONSENTTYPE_VERSION, CONSENTTYPE_VERSION);
		clientParamMap.put(SP_CONSENTTYPE_CODE, CONSENTTYPE_CODE);
		clientParamMap.put(SP_CONSENTTYPE_DISPLAY, CONSENTTYPE_DISPLAY);
		clientParamMap.put(SP_CONSENTTYPE_USERSELECTED, CONSENTTYPE_USERSELECTED);
		clientParamMap.put(SP_CONSENTPROXYNAME, CONSENTPROXYNAME);
		clientParamMap.put(SP_IDENTIFIER, IDENTIFIER);
		clientParamMap.put(SP_IDENTIFIER_USE, IDENTIFIER_USE);
		clientParamMap.put(SP_IDENTIFIER_TYPE, IDENTIFIER_TYPE);
		clientParamMap.put(SP_IDENTIFIER_TYPE_CODING, IDENTIFIER_TYPE_CODING);
		clientParamMap.put(SP_IDENTIFIER_TYPE_CODING_SYSTEM, IDENTIFIER_TYPE_CODING_SYSTEM);
		clientParamMap.put(SP_IDENTIFIER_TYPE_CODING_VERSION, IDENTIFIER_TYPE_CODING_VERSION);
		clientParamMap.put(SP_IDENTIFIER_TYPE_CODING_CODE, IDENTIFIER_TYPE_CODING_CODE);
		clientParamMap.put(SP_IDENTIFIER_TYPE_CODING_DISPLAY, IDENTIFIER_TYPE_CODING_DISPLAY);
		clientParamMap.put(SP_IDENTIFIER_TYPE_CODING_USERSELECTED, IDENTIFIER_TYPE_CODING_USERSELECTED);
		clientParamMap.put(SP_IDENTIFIER_TYPE_TEXT, IDENTIFIER_TYPE_TEXT);
		clientParamMap.put(SP_IDENTIFIER_SYSTEM, IDENTIFIER_SYSTEM);
		clientParamMap.put(SP_IDENTIFIER_VALUE, IDENTIFIER_VALUE);
		clientParamMap.put(SP_IDENTIFIER_PERIOD, IDENTIFIER_PERIOD);
		clientParamMap.put(SP_IDENTIFIER_PERIOD_START, IDENTIFIER_PERIOD_START);
		clientParamMap.put(SP_IDENTIFIER_PERIOD_END, IDENTIFIER_PERIOD_END);
		clientParamMap.put(SP_IDENTIFIER_ASSIGNER, IDENTIFIER_ASSIGNER);
		clientParamMap.put(SP_SENDER, SENDER);
		clientParamMap.put(SP_RECIPIENT, RECIPIENT);
		clientParamMap.put(SP_REQUESTER, REQUESTER);
		clientParamMap.put(SP_STATUS, STATUS);
		clientParamMap.put(SP_REQUESTEDON, REQUESTEDON);
		clientParamMap.put(SP_SUBJECT, SUBJECT);
		// The one nested key; it lets "payload.content" be resolved from the outer class.
		clientParamMap.put(Payload.SP_CONTENT, Payload.CONTENT);
	}

	/**
	 * Synchronized so that concurrent first calls build the map only once. Each call returns a new
	 * unmodifiable view over the same map.
	 */
	public static synchronized java.util.Map<String, IParam> getClientParamMap() {
		if (clientParamMap == null) initClientParamMap();
		return Collections.unmodifiableMap(clientParamMap);
	}
	
	@Override
	public IParam getClientParam(String searchParam) {
		// Looks a param up by its SP name. A name with no entry, e.g. "payload", returns null.
		return getClientParamMap().get(searchParam);
	}

	/**
	 * Client param types follow the field kind: StringClientParam for text,
	 * FhirReferenceClientParam for references, TokenClientParam for codes and identifiers,
	 * UriClientParam for systems, DateClientParam for dates.
	 */
	public static final StringClientParam STATUSDETAILS = new StringClientParam(FIELD_STATUSDETAILS);
	public static final StringClientParam HANDLEDCOMMENT = new StringClientParam(FIELD_HANDLEDCOMMENT);
	public static final StringClientParam TOPICID = new StringClientParam(FIELD_TOPICID);
	public static final StringClientParam COADDRESSCOMMENT = new StringClientParam(FIELD_COADDRESSCOMMENT);
	public static final FhirReferenceClientParam RELATIVES = new FhirReferenceClientParam(FIELD_RELATIVES);
	public static final StringClientParam RELATIVESCOMMENT = new StringClientParam(FIELD_RELATIVESCOMMENT);
	public static final FhirReferenceClientParam REQUESTS = new FhirReferenceClientParam(FIELD_REQUESTS);
	public static final FhirReferenceClientParam DIAGNOSES = new FhirReferenceClientParam(FIELD_DIAGNOSES);
	public static final FhirReferenceClientParam FUNCTIONINGCONDITIONS = new FhirReferenceClientParam(FIELD_FUNCTIONINGCONDITIONS);
	public static final FhirReferenceClientParam FUNCTIONINGGOALS = new FhirReferenceClientParam(FIELD_FUNCTIONINGGOALS);
	public static final FhirReferenceClientParam HEALTHCONDITIONS = new FhirReferenceClientParam(FIELD_HEALTHCONDITIONS);
	public static final FhirReferenceClientParam HEALTHGOALS = new FhirReferenceClientParam(FIELD_HEALTHGOALS);
	public static final FhirReferenceClientParam CLINICALIMPRESSION = new FhirReferenceClientParam(FIELD_CLINICALIMPRESSION);
	public static final FhirReferenceClientParam ACTIVITIES = new FhirReferenceClientParam(FIELD_ACTIVITIES);
	public static final FhirReferenceClientParam MAPPINGS = new FhirReferenceClientParam(FIELD_MAPPINGS);
	public static final FhirReferenceClientParam OBSERVATIONS = new FhirReferenceClientParam(FIELD_OBSERVATIONS);
	public static final FhirReferenceClientParam GENERALINFORMATION = new FhirReferenceClientParam(FIELD_GENERALINFORMATION);
	public static final TokenClientParam CONSENTTYPE = new TokenClientParam(FIELD_CONSENTTYPE);
	/**
	 * Composite paths join the field name and the element name with a dot, giving
	 * "consentType.system".
	 */
	public static final UriClientParam CONSENTTYPE_SYSTEM = new UriClientParam(FIELD_CONSENTTYPE + ".system");
	public static final StringClientParam CONSENTTYPE_VERSION = new StringClientParam(FIELD_CONSENTTYPE + ".version");
	public static final StringClientParam CONSENTTYPE_CODE = new StringClientParam(FIELD_CONSENTTYPE + ".code");
	public static final StringClientParam CONSENTTYPE_DISPLAY = new StringClientParam(FIELD_CONSENTTYPE + ".display");
	public static final TokenClientParam CONSENTTYPE_USERSELECTED = new TokenClientParam(FIELD_CONSENTTYPE + ".userSelected");
	public static final StringClientParam CONSENTPROXYNAME = new StringClientParam(FIELD_CONSENTPROXYNAME);
	public static final TokenClientParam IDENTIFIER = new TokenClientParam(FIELD_IDENTIFIER);
	public static final StringClientParam IDENTIFIER_USE = new StringClientParam(FIELD_IDENTIFIER + ".use");
	public static final TokenClientParam IDENTIFIER_TYPE = new TokenClientParam(FIELD_IDENTIFIER + ".type");
	public static final TokenClientParam IDENTIFIER_TYPE_CODING = new TokenClientParam(FIELD_IDENTIFIER + ".type.coding");
	public static final UriClientParam IDENTIFIER_TYPE_CODING_SYSTEM = new UriClientParam(FIELD_IDENTIFIER + ".type.coding.system");
	public static final StringClientParam IDENTIFIER_TYPE_CODING_VERSION = new StringClientParam(FIELD_IDENTIFIER + ".type.coding.version");
	public static final StringClientParam IDENTIFIER_TYPE_CODING_CODE = new StringClientParam(FIELD_IDENTIFIER + ".type.coding.code");
	public static final StringClientParam IDENTIFIER_TYPE_CODING_DISPLAY = new StringClientParam(FIELD_IDENTIFIER + ".type.coding.display");
	public static final TokenClientParam IDENTIFIER_TYPE_CODING_USERSELECTED = new TokenClientParam(FIELD_IDENTIFIER + ".type.coding.userSelected");
	public static final StringClientParam IDENTIFIER_TYPE_TEXT = new StringClientParam(FIELD_IDENTIFIER + ".type.text");
	public static final UriClientParam IDENTIFIER_SYSTEM = new UriClientParam(FIELD_IDENTIFIER + ".system");
	public static final StringClientParam IDENTIFIER_VALUE = new StringClientParam(FIELD_IDENTIFIER + ".value");
	public static final DateClientParam IDENTIFIER_PERIOD = new DateClientParam(FIELD_IDENTIFIER + ".period");
	/**
	 * Hyphenated names, matching SP_IDENTIFIER_PERIOD_START and SP_IDENTIFIER_PERIOD_END.
	 */
	public static final DateClientParam IDENTIFIER_PERIOD_START = new DateClientParam("identifier-period-start");
	public static final DateClientParam IDENTIFIER_PERIOD_END = new DateClientParam("identifier-period-end");
	public static final FhirReferenceClientParam IDENTIFIER_ASSIGNER = new FhirReferenceClientParam(FIELD_IDENTIFIER + ".assigner");
	public static final FhirReferenceClientParam SENDER = new FhirReferenceClientParam(FIELD_SENDER);
	public static final FhirReferenceClientParam RECIPIENT = new FhirReferenceClientParam(FIELD_RECIPIENT);
	public static final FhirReferenceClientParam REQUESTER = new FhirReferenceClientParam(FIELD_REQUESTER);
	/**
	 * Status is searched through a StringClientParam on the status field name.
	 */
	public static final StringClientParam STATUS = new StringClientParam(FIELD_STATUS);
	public static final DateClientParam REQUESTEDON = new DateClientParam(FIELD_REQUESTEDON);
	/**
	 * Backs the subject field that getCitizen and setCitizen read and write.
	 */
	public static final FhirReferenceClientParam SUBJECT = new FhirReferenceClientParam(FIELD_SUBJECT);

}
