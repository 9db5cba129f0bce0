package com.privivio.cura.services.api.resources.fhir;

import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.TemporalPrecisionEnum;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.ResourceDef;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.CodingDt;
import ca.uhn.fhir.model.dstu2.composite.IdentifierDt;
import ca.uhn.fhir.model.dstu2.composite.PeriodDt;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.dstu2.resource.ReferralRequest;
import ca.uhn.fhir.model.dstu2.valueset.ReferralStatusEnum;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.CodeDt;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.wrapper.CuraReferralRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

@Description(
		value = "Request and cases - old, deprecated model replaced by CuraRequest and CuraCase."
)
@ResourceDef(name = CuraReferralRequestFHIR.FHIR_NAME, profile = CuraReferralRequestFHIR.FHIR_PROFILE, id = CuraReferralRequestFHIR.FHIR_ID)
public class CuraReferralRequestFHIR extends ReferralRequest implements CuraFhirResource, PatientAware {

	public static final String FHIR_ID = "CuraReferralRequest";
	public static final String FHIR_NAME = "ReferralRequest";
	public static final String FHIR_PROFILE = "http://curafhir.dk/p/" + FHIR_ID;

	public static final String FIELD_DATE = "date";
	public static final String FIELD_DATESENT = "dateSent";
	public static final String FIELD_DESCRIPTION = "description";
	public static final String FIELD_FULFILLMENTTIME = "fulfillmentTime";
	public static final String FIELD_IDENTIFIER = "identifier";
	public static final String FIELD_PATIENT = "patient";
	public static final String FIELD_PRIORITY = "priority";
	public static final String FIELD_REASON = "reason";
	public static final String FIELD_RECIPIENT = "recipient";
	public static final String FIELD_REQUESTER = "requester";
	public static final String FIELD_SERVICEREQUESTED = "serviceRequested";
	public static final String FIELD_SPECIALTY = "specialty";
	public static final String FIELD_STATUS = "status";
	public static final String FIELD_TYPE = "type";

	/**
	 * Every child uses order -2, which HAPI treats as replacing the parent ReferralRequest child
	 * of the same name. The element is then read and written through this class's own field
	 * instead of the inherited one, so renaming a FIELD_ constant breaks that match.
	 */
	@Child(order = -2, name = FIELD_DATE, type = DateTimeDt.class, min = 0, max = 1, modifier = false, summary = true)
	@Description(shortDefinition = "when.init", value = "Date/DateTime of creation for draft requests and date of activation for active requests")
	protected DateTimeDt ourDate;

	@Child(order = -2, name = FIELD_DATESENT, type = DateTimeDt.class, min = 0, max = 1, modifier = false, summary = true)
	@Description(shortDefinition = "when.init", value = "Date/DateTime the request for referral or transfer of care is sent by the author")
	protected DateTimeDt ourDateSent;

	@Child(order = -2, name = FIELD_DESCRIPTION, type = StringDt.class, min = 0, max = 1, modifier = false, summary = false)
	@Description(shortDefinition = "", value = "The reason element gives a short description of why the referral is being made, the description expands on this to support a more complete clinical summary")
	protected StringDt ourDescription;

	/**
	 * With max = 0 the parent's encounter element is replaced by one that may never hold a value.
	 * It is also left out of isEmpty and getAllPopulatedChildElementsOfType.
	 */
	@Deprecated
	@Child(order = -2, name = "encounter", min = 0, max = 0, modifier = false, summary = false)
	protected IElement ourEncounter;

	@Child(order = -2, name = FIELD_FULFILLMENTTIME, type = PeriodDt.class, min = 0, max = 1, modifier = false, summary = true)
	@Description(shortDefinition = "when.planned", value = "The period of time within which the services identified in the referral/transfer of care is specified or required to occur")
	protected PeriodDt ourFulfillmentTime;

	@Child(order = -2, name = FIELD_IDENTIFIER, type = IdentifierDt.class, min = 0, max = Child.MAX_UNLIMITED, modifier = false, summary = false)
	@Description(shortDefinition = "id", value = "Business identifier that uniquely identifies the referral/care transfer request instance")
	protected List<IdentifierDt> ourIdentifier;

	@Child(order = -2, name = FIELD_PATIENT, type = {CuraCitizenFHIR.class}, min = 0, max = 1, modifier = false, summary = true)
	@Description(shortDefinition = "who.focus", value = "The patient who is the subject of a referral or transfer of care request")
	protected ResourceReferenceDt ourPatient;

	@Child(order = -2, name = FIELD_PRIORITY, type = CodeableConceptDt.class, min = 0, max = 1, modifier = false, summary = true)
	@Description(shortDefinition = "grade", value = "An indication of the urgency of referral (or where applicable the type of transfer of care) request")
	protected CodeableConceptDt ourPriority;

	@Child(order = -2, name = FIELD_REASON, type = CodeableConceptDt.class, min = 0, max = 1, modifier = false, summary = true)
	@Description(shortDefinition = "why", value = "Description of clinical condition indicating why referral/transfer of care is requested.  For example:  Pathological Anomalies, Disabled (physical or mental),  Behavioral Management")
	protected CodeableConceptDt ourReason;

	@Child(order = -2, name = FIELD_RECIPIENT, type = {CuraPractitionerFHIR.class, CuraOrganizationFHIR.class}, min = 0, max = Child.MAX_UNLIMITED, modifier = false, summary = true)
	@Description(shortDefinition = "who.actor", value = "The healthcare provider(s) or provider organization(s) who/which is to receive the referral/transfer of care request")
	protected List<ResourceReferenceDt> ourRecipient;

	@Child(order = -2, name = FIELD_REQUESTER, type = {CuraPractitionerFHIR.class, CuraOrganizationFHIR.class, CuraCitizenFHIR.class}, min = 0, max = 1, modifier = false, summary = true)
	@Description(shortDefinition = "who.author", value = "The healthcare provider or provider organization who/which initiated the referral/transfer of care request. Can also be  Patient (a self referral)")
	protected ResourceReferenceDt ourRequester;

	@Child(order = -2, name = FIELD_SERVICEREQUESTED, type = CodeableConceptDt.class, min = 0, max = Child.MAX_UNLIMITED, modifier = false, summary = true)
	@Description(shortDefinition = "what", value = "The service(s) that is/are requested to be provided to the patient.  For example: cardiac pacemaker insertion")
	protected List<CodeableConceptDt> ourServiceRequested;

	@Child(order = -2, name = FIELD_SPECIALTY, type = CodeableConceptDt.class, min = 0, max = 1, modifier = false, summary = false)
	@Description(shortDefinition = "", value = "Indication of the clinical domain or discipline to which the referral or transfer of care request is sent.  For example: Cardiology Gastroenterology Diabetology")
	protected CodeableConceptDt ourSpecialty;

	/**
	 * Status is the only required child (min = 1) and the only modifier. It is typed as CodeDt but
	 * stored as a BoundCodeDt bound to the ReferralStatusEnum value set.
	 */
	@Child(order = -2, name = FIELD_STATUS, type = CodeDt.class, min = 1, max = 1, modifier = true, summary = true)
	@Description(shortDefinition = "status", value = "The workflow status of the referral or transfer of care request")
	protected BoundCodeDt<ReferralStatusEnum> ourStatus;

	/**
	 * Like encounter, max = 0 removes supportingInformation from this resource. Its inherited
	 * accessors below throw.
	 */
	@Deprecated
	@Child(order = -2, name = "supportingInformation", min = 0, max = 0, modifier = false, summary = false)
	protected IElement ourSupportingInformation;

	@Child(order = -2, name = FIELD_TYPE, type = CodeableConceptDt.class, min = 0, max = 1, modifier = false, summary = true)
	@Description(shortDefinition = "class", value = "An indication of the type of referral (or where applicable the type of transfer of care) request")
	protected CodeableConceptDt ourType;

	/**
	 * The resource counts as empty only when the inherited content and every field declared here
	 * hold nothing. The two max = 0 fields are deliberately not listed. A field added to this
	 * class must be added both here and in getAllPopulatedChildElementsOfType, or it is ignored by
	 * emptiness checks and element walks.
	 */
	@Override
	public boolean isEmpty() {
		return super.isEmpty() && ElementUtil.isEmpty(ourStatus, ourIdentifier, ourDate, ourType, ourSpecialty, ourPriority, ourPatient, ourRequester, ourRecipient, ourDateSent, ourReason, ourDescription, ourServiceRequested, ourFulfillmentTime);
	}

	/**
	 * The list of fields must match the one in isEmpty. Unlike isEmpty, this does not merge in the
	 * parent's populated elements.
	 */
	@Override
	public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
		return ElementUtil.allPopulatedChildElements(theType, ourStatus, ourIdentifier, ourDate, ourType, ourSpecialty, ourPriority, ourPatient, ourRequester, ourRecipient, ourDateSent, ourReason, ourDescription, ourServiceRequested, ourFulfillmentTime);
	}

	/**
	 * Gets the value(s) for status (replaced)
	 * <p>
	 * <b>Definition:</b>
	 * The workflow status of the referral or transfer of care request
	 * </p>
	 */
	public BoundCodeDt<ReferralStatusEnum> _getStatus() {
		// Each _get accessor creates and stores an empty value on first call, so it never returns
		// null. The side effect is that the field becomes non-null, which changes the null checks
		// in getFieldValuesForSearchParam for that field.
		if (ourStatus == null) {
			ourStatus = new BoundCodeDt<ReferralStatusEnum>(ReferralStatusEnum.VALUESET_BINDER);
		}
		return ourStatus;
	}

	/**
	 * Sets the value(s) for status (replaced)
	 * <p>
	 * <b>Definition:</b>
	 * The workflow status of the referral or transfer of care request
	 * </p>
	 */
	public CuraReferralRequestFHIR _setStatus(BoundCodeDt<ReferralStatusEnum> theValue) {
		// The _set accessors store the given object as is, and null is accepted. A later _get call
		// then creates a fresh empty value.
		ourStatus = theValue;
		return this;
	}

	/**
	 * Gets the value(s) for identifier (replaced)
	 * <p>
	 * <b>Definition:</b>
	 * Business identifier that uniquely identifies the referral/care transfer request instance
	 * </p>
	 */
	public List<IdentifierDt> _getIdentifier() {
		if (ourIdentifier == null) {
			ourIdentifier = new ArrayList<IdentifierDt>();
		}
		return ourIdentifier;
	}

	/**
	 * Sets the value(s) for identifier (replaced)
	 * <p>
	 * <b>Definition:</b>
	 * Business identifier that uniquely identifies the referral/care transfer request instance
	 * </p>
	 */
	public CuraReferralRequestFHIR _setIdentifier(List<IdentifierDt> theValue) {
		ourIdentifier = theValue;
		return this;
	}

	/**
	 * Gets the value(s) for date (replaced)
	 * <p>
	 * <b>Definition:</b>
	 * Date/DateTime of creation for draft requests and date of activation for active requests
	 * </p>
	 */
	public DateTimeDt _getDate() {
		if (ourDate == null) {
			ourDate = new DateTimeDt();
		}
		return ourDate;
	}

	/**
	 * Sets the value(s) for date (replaced)
	 * <p>
	 * <b>Definition:</b>
	 * Date/DateTime of creation for draft requests and date of activation for active requests
	 * </p>
	 */
	public CuraReferralRequestFHIR _setDate(DateTimeDt theValue) {
		ourDate = theValue;
		return this;
	}

	/**
	 * Gets the value(s) for type (replaced)
	 * <p>
	 * <b>Definition:</b>
	 * An indication of the type of referral (or where applicable the type of transfer of care) request
	 * </p>
	 */
	public CodeableConceptDt _getType() {
		if (ourType == null) {
			ourType = new CodeableConceptDt();
		}
		return ourType;
	}

	/**
	 * Sets the value(s) for type (replaced)
	 * <p>
	 * <b>Definition:</b>
	 * An indication of the type of referral (or where applicable the type of transfer of care) request
	 * </p>
	 */
	public CuraReferralRequestFHIR _setType(CodeableConceptDt theValue) {
		ourType = theValue;
		return this;
	}

	/**
	 * Gets the value(s) for specialty (replaced)
	 * <p>
	 * <b>Definition:</b>
	 * Indication of the clinical domain or discipline to which the referral or transfer of care request is sent.  For example: Cardiology Gastroenterology Diabetology
	 * </p>
	 */
	public CodeableConceptDt _getSpecialty() {
		if (ourSpecialty == null) {
			ourSpecialty = new CodeableConceptDt();
		}
		return ourSpecialty;
	}

	/**
	 * Sets the value(s) for specialty (replaced)
	 * <p>
	 * <b>Definition:</b>
	 * Indication of the clinical domain or discipline to which the referral or transfer of care request is sent.  For example: Cardiology Gastroenterology Diabetology
	 * </p>
	 */
	public CuraReferralRequestFHIR _setSpecialty(CodeableConceptDt theValue) {
		ourSpecialty = theValue;
		return this;
	}

	/**
	 * Gets the value(s) for priority (replaced)
	 * <p>
	 * <b>Definition:</b>
	 * An indication of the urgency of referral (or where applicable the type of transfer of care) request
	 * </p>
	 */
	public CodeableConceptDt _getPriority() {
		if (ourPriority == null) {
			ourPriority = new CodeableConceptDt();
		}
		return ourPriority;
	}

	/**
	 * Sets the value(s) for priority (replaced)
	 * <p>
	 * <b>Definition:</b>
	 * An indication of the urgency of referral (or where applicable the type of transfer of care) request
	 * </p>
	 */
	public CuraReferralRequestFHIR _setPriority(CodeableConceptDt theValue) {
		ourPriority = theValue;
		return this;
	}

	/**
	 * Gets the value(s) for patient (replaced)
	 * <p>
	 * <b>Definition:</b>
	 * The patient who is the subject of a referral or transfer of care request
	 * </p>
	 */
	public ResourceReferenceDt _getPatient() {
		if (ourPatient == null) {
			ourPatient = new ResourceReferenceDt();
		}
		return ourPatient;
	}

	/**
	 * Sets the value(s) for patient (replaced)
	 * <p>
	 * <b>Definition:</b>
	 * The patient who is the subject of a referral or transfer of care request
	 * </p>
	 */
	public CuraReferralRequestFHIR _setPatient(ResourceReferenceDt theValue) {
		ourPatient = theValue;
		return this;
	}

	/**
	 * Gets the value(s) for requester (replaced)
	 * <p>
	 * <b>Definition:</b>
	 * The healthcare provider or provider organization who/which initiated the referral/transfer of care request. Can also be  Patient (a self referral)
	 * </p>
	 */
	public ResourceReferenceDt _getRequester() {
		if (ourRequester == null) {
			ourRequester = new ResourceReferenceDt();
		}
		return ourRequester;
	}

	/**
	 * Sets the value(s) for requester (replaced)
	 * <p>
	 * <b>Definition:</b>
	 * The healthcare provider or provider organization who/which initiated the referral/transfer of care request. Can also be  Patient (a self referral)
	 * </p>
	 */
	public CuraReferralRequestFHIR _setRequester(ResourceReferenceDt theValue) {
		ourRequester = theValue;
		return this;
	}

	/**
	 * Gets the value(s) for recipient (replaced)
	 * <p>
	 * <b>Definition:</b>
	 * The healthcare provider(s) or provider organization(s) who/which is to receive the referral/transfer of care request
	 * </p>
	 */
	public List<ResourceReferenceDt> _getRecipient() {
		if (ourRecipient == null) {
			ourRecipient = new ArrayList<ResourceReferenceDt>();
		}
		return ourRecipient;
	}

	/**
	 * Sets the value(s) for recipient (replaced)
	 * <p>
	 * <b>Definition:</b>
	 * The healthcare provider(s) or provider organization(s) who/which is to receive the referral/transfer of care request
	 * </p>
	 */
	public CuraReferralRequestFHIR _setRecipient(List<ResourceReferenceDt> theValue) {
		ourRecipient = theValue;
		return this;
	}

	/**
	 * Gets the value(s) for dateSent (replaced)
	 * <p>
	 * <b>Definition:</b>
	 * Date/DateTime the request for referral or transfer of care is sent by the author
	 * </p>
	 */
	public DateTimeDt _getDateSent() {
		if (ourDateSent == null) {
			ourDateSent = new DateTimeDt();
		}
		return ourDateSent;
	}

	/**
	 * Sets the value(s) for dateSent (replaced)
	 * <p>
	 * <b>Definition:</b>
	 * Date/DateTime the request for referral or transfer of care is sent by the author
	 * </p>
	 */
	public CuraReferralRequestFHIR _setDateSent(DateTimeDt theValue) {
		ourDateSent = theValue;
		return this;
	}

	/**
	 * Gets the value(s) for reason (replaced)
	 * <p>
	 * <b>Definition:</b>
	 * Description of clinical condition indicating why referral/transfer of care is requested.  For example:  Pathological Anomalies, Disabled (physical or mental),  Behavioral Management
	 * </p>
	 */
	public CodeableConceptDt _getReason() {
		if (ourReason == null) {
			ourReason = new CodeableConceptDt();
		}
		return ourReason;
	}

	/**
	 * Sets the value(s) for reason (replaced)
	 * <p>
	 * <b>Definition:</b>
	 * Description of clinical condition indicating why referral/transfer of care is requested.  For example:  Pathological Anomalies, Disabled (physical or mental),  Behavioral Management
	 * </p>
	 */
	public CuraReferralRequestFHIR _setReason(CodeableConceptDt theValue) {
		ourReason = theValue;
		return this;
	}

	/**
	 * Gets the value(s) for description (replaced)
	 * <p>
	 * <b>Definition:</b>
	 * The reason element gives a short description of why the referral is being made, the description expands on this to support a more complete clinical summary
	 * </p>
	 */
	public StringDt _getDescription() {
		if (ourDescription == null) {
			ourDescription = new StringDt();
		}
		return ourDescription;
	}

	/**
	 * Sets the value(s) for description (replaced)
	 * <p>
	 * <b>Definition:</b>
	 * The reason element gives a short description of why the referral is being made, the description expands on this to support a more complete clinical summary
	 * </p>
	 */
	public CuraReferralRequestFHIR _setDescription(StringDt theValue) {
		ourDescription = theValue;
		return this;
	}

	/**
	 * Gets the value(s) for serviceRequested (replaced)
	 * <p>
	 * <b>Definition:</b>
	 * The service(s) that is/are requested to be provided to the patient.  For example: cardiac pacemaker insertion
	 * </p>
	 */
	public List<CodeableConceptDt> _getServiceRequested() {
		if (ourServiceRequested == null) {
			ourServiceRequested = new ArrayList<CodeableConceptDt>();
		}
		return ourServiceRequested;
	}

	/**
	 * Sets the value(s) for serviceRequested (replaced)
	 * <p>
	 * <b>Definition:</b>
	 * The service(s) that is/are requested to be provided to the patient.  For example: cardiac pacemaker insertion
	 * </p>
	 */
	public CuraReferralRequestFHIR _setServiceRequested(List<CodeableConceptDt> theValue) {
		ourServiceRequested = theValue;
		return this;
	}

	/**
	 * Gets the value(s) for fulfillmentTime (replaced)
	 * <p>
	 * <b>Definition:</b>
	 * The period of time within which the services identified in the referral/transfer of care is specified or required to occur
	 * </p>
	 */
	public PeriodDt _getFulfillmentTime() {
		if (ourFulfillmentTime == null) {
			ourFulfillmentTime = new PeriodDt();
		}
		return ourFulfillmentTime;
	}

	/**
	 * Sets the value(s) for fulfillmentTime (replaced)
	 * <p>
	 * <b>Definition:</b>
	 * The period of time within which the services identified in the referral/transfer of care is specified or required to occur
	 * </p>
	 */
	public CuraReferralRequestFHIR _setFulfillmentTime(PeriodDt theValue) {
		ourFulfillmentTime = theValue;
		return this;
	}

	/**
	 * Rebuilds the whole resource from a generic map, such as parsed JSON. Every field is
	 * overwritten, including fields whose key is absent, so this is not a partial update.
	 */
	@Override
	public void setValuesFromMap(Map<String, Object> valueMap) {
		// Id
		setId(ValueFromObjectUtil.getIdFromObject(valueMap));

		// Contained
		setContained(ValueFromObjectUtil.createContainedFromObject(valueMap.get("contained")));

		// Extensions
		valueMap.get("extension");

		// Simple
		// Status
		ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_STATUS), FIELD_STATUS, 1);
		// A single-valued field may arrive either bare or wrapped in a list. The size check above
		// limits a list to one entry, and the first entry is then unwrapped, so {"status":
		// ["active"]} and {"status": "active"} are read the same way.
		Object boundCode = valueMap.get(FIELD_STATUS);
		boundCode = (boundCode instanceof List ? ((List<?>) boundCode).get(0) : boundCode);
		ourStatus = ValueFromObjectUtil.getValueFromObjectInBoundCode(boundCode, ReferralStatusEnum.VALUESET_BINDER);

		// Repeating
		// identifier
		Object identifierList = valueMap.get("identifier");
		// Repeating fields skip the size check and are converted as a whole list.
		ourIdentifier = ValueFromObjectUtil.getValueFromObjectInList(valueMap, identifierList, IdentifierDt.class, this);

		// Simple
		// date
		ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_DATE), FIELD_DATE, 1);
		// The same unwrap-first pattern as status is used for every single-valued field below.
		// Keep the size check before the get(0) so that a list with more than one entry is
		// rejected rather than silently truncated.
		Object simple = valueMap.get(FIELD_DATE);
		simple = (simple instanceof List ? ((List<?>) simple).get(0) : simple);
		ourDate = ValueFromObjectUtil.getValueFromObject(valueMap, simple, DateTimeDt.class, this);

		// Single
		// type
		ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_TYPE), FIELD_TYPE, 1);
		Object normalList = valueMap.get(FIELD_TYPE);
		normalList = (normalList instanceof List ? ((List<?>) normalList).get(0) : normalList);
		ourType = ValueFromObjectUtil.getValueFromObject(valueMap, normalList, CodeableConceptDt.class, this);

		// Single
		// specialty
		ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_SPECIALTY), FIELD_SPECIALTY, 1);
		normalList = valueMap.get(FIELD_SPECIALTY);
		normalList = (normalList instanceof List ? ((List<?>) normalList).get(0) : normalList);
		ourSpecialty = ValueFromObjectUtil.getValueFromObject(valueMap, normalList, CodeableConceptDt.class, this);

		// Single
		// priority
		ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_PRIORITY), FIELD_PRIORITY, 1);
		normalList = valueMap.get(FIELD_PRIORITY);
		normalList = (normalList instanceof List ? ((List<?>) normalList).get(0) : normalList);
		ourPriority = ValueFromObjectUtil.getValueFromObject(valueMap, normalList, CodeableConceptDt.class, this);

		// Single
		// patient
		ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_PATIENT), FIELD_PATIENT, 1);
		normalList = valueMap.get(FIELD_PATIENT);
		normalList = (normalList instanceof List ? ((List<?>) normalList).get(0) : normalList);
		ourPatient = ValueFromObjectUtil.getValueFromObject(valueMap, normalList, ResourceReferenceDt.class, this);

		// Single
		// requester
		ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_REQUESTER), FIELD_REQUESTER, 1);
		normalList = valueMap.get(FIELD_REQUESTER);
		normalList = (normalList instanceof List ? ((List<?>) normalList).get(0) : normalList);
		ourRequester = ValueFromObjectUtil.getValueFromObject(valueMap, normalList, ResourceReferenceDt.class, this);

		// Repeating
		// recipient
		Object recipientList = valueMap.get("recipient");
		ourRecipient = ValueFromObjectUtil.getValueFromObjectInList(valueMap, recipientList, ResourceReferenceDt.class, this);

		// Single
		// dateSent
		ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_DATESENT), FIELD_DATESENT, 1);
		normalList = valueMap.get(FIELD_DATESENT);
		normalList = (normalList instanceof List ? ((List<?>) normalList).get(0) : normalList);
		ourDateSent = ValueFromObjectUtil.getValueFromObject(valueMap, normalList, DateTimeDt.class, this);

		// Single
		// reason
		ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_REASON), FIELD_REASON, 1);
		normalList = valueMap.get(FIELD_REASON);
		normalList = (normalList instanceof List ? ((List<?>) normalList).get(0) : normalList);
		ourReason = ValueFromObjectUtil.getValueFromObject(valueMap, normalList, CodeableConceptDt.class, this);

		// Single
		// description
		ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_DESCRIPTION), FIELD_DESCRIPTION, 1);
		normalList = valueMap.get(FIELD_DESCRIPTION);
		normalList = (normalList instanceof List ? ((List<?>) normalList).get(0) : normalList);
		ourDescription = ValueFromObjectUtil.getValueFromObject(valueMap, normalList, StringDt.class, this);

		// Repeating
		// serviceRequested
		Object serviceRequestedList = valueMap.get("serviceRequested");
		ourServiceRequested = ValueFromObjectUtil.getValueFromObjectInList(valueMap, serviceRequestedList, CodeableConceptDt.class, this);

		// Single
		// fulfillmentTime
		ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_FULFILLMENTTIME), FIELD_FULFILLMENTTIME, 1);
		normalList = valueMap.get(FIELD_FULFILLMENTTIME);
		normalList = (normalList instanceof List ? ((List<?>) normalList).get(0) : normalList);
		ourFulfillmentTime = ValueFromObjectUtil.getValueFromObject(valueMap, normalList, PeriodDt.class, this);

		// UnknownExtensions
		ValueFromObjectUtil.handleUnknownExtensions(this, this, Collections.emptyList(), valueMap);
	}

	/**
	 * Reading the patient reference goes through _getPatient, so it creates an empty patient
	 * reference when none exists.
	 */
	@Override
	public IdDt getPatientReference() {
		return _getPatient().getReference();
	}

	/**
	 * Writes into the existing patient reference, creating one first if needed, rather than
	 * replacing the reference object.
	 */
	@Override
	public void setPatientReference(IdDt idDt) {
		_getPatient().setReference(idDt);
	}

	/**
	 * Returns the string forms matched by search for one parameter name. An unknown name yields an
	 * empty list. Token values are formatted as "system|code", and identifiers as "system|value".
	 */
	public List<String> getFieldValuesForSearchParam(String param) {

		List<String> fields = new ArrayList<>();

		switch (param) {
			case "description":
				if (ourDescription != null) {
					fields.add(ourDescription.toString());
				}
				break;
			case "date":
				if (ourDate != null) {
					fields.add(ourDate.getValueAsString());
				}
				break;
			case "dateSent":
				if (ourDateSent != null) {
					fields.add(ourDateSent.getValueAsString());
				}
				break;
			case "identifier":
				if (ourIdentifier != null) {
					for (IdentifierDt id : ourIdentifier) {
						fields.add(id.getSystem() + "|" + id.getValue());
					}
				}
				break;
			// "subject" is accepted as an alias for "patient" and gives the same reference value.
			case "patient":
			case "subject":
				if (ourPatient != null) {
					fields.add(ourPatient.getReference().getValue());
				}
				break;
			case "requester":
				if (ourRequester != null) {
					fields.add(ourRequester.getReference().getValue());
				}
				break;
			case "recipient":
				if (ourRecipient != null) {
					for (ResourceReferenceDt ref : ourRecipient) {
						fields.add(ref.getReference().getValue());
					}
				}
				break;
			case "status":
				if (ourStatus != null) {
					fields.add(ourStatus.getValue());
				}
				break;
			// The resource id is checked through getId().isEmpty(), because the id is never null
			// here, unlike the optional fields.
			case "_id":
				if (!this.getId().isEmpty()) {
					fields.add(this.getId().getValue());
				}
				break;

			// For a coding with no system, two entries are added. With system null and code "X",
			// the first add gives "null|X" because of string concatenation, and the second gives
			// "|X". The same rule applies to priority, type, reason and serviceRequested.
			case "specialty":
				if (ourSpecialty != null) {
					for (CodingDt c : ourSpecialty.getCoding()) {
						String code = c.getSystem();
						fields.add(code + "|" + c.getCode());
						if (code == null)
							fields.add("|" + c.getCode());
					}
				}
				break;
			case "priority":
				if (ourPriority != null) {
					for (CodingDt c : ourPriority.getCoding()) {
						String code = c.getSystem();
						fields.add(code + "|" + c.getCode());
						if (code == null)
							fields.add("|" + c.getCode());
					}
				}
				break;
			case "type":
				if (ourType != null) {
					for (CodingDt c : ourType.getCoding()) {
						String code = c.getSystem();
						fields.add(code + "|" + c.getCode());
						if (code == null)
							fields.add("|" + c.getCode());
					}
				}
				break;
			case "reason":
				if (ourReason != null) {
					for (CodingDt c : ourReason.getCoding()) {
						String code = c.getSystem();
						fields.add(code + "|" + c.getCode());
						if (code == null)
							fields.add("|" + c.getCode());
					}
				}
				break;
			// Codings from every requested service are flattened into one list, in order.
			case "serviceRequested":
				if (ourServiceRequested != null) {
					for (CodeableConceptDt cc : ourServiceRequested) {
						for (CodingDt c : cc.getCoding()) {
							String code = c.getSystem();
							fields.add(code + "|" + c.getCode());
							if (code == null)
								fields.add("|" + c.getCode());
						}
					}
				}
				break;
			// The combined form is "start|end", using each element's string value. The separate
			// start and end cases below return just one side.
			case "fulfillmentTime":
				if (ourFulfillmentTime != null) {
					fields.add(ourFulfillmentTime.getStartElement().getValueAsString() + "|" + ourFulfillmentTime.getEndElement().getValueAsString());
				}
				break;
			case "fulfillmentTime.start":
				if (ourFulfillmentTime != null) {
					fields.add(ourFulfillmentTime.getStartElement().getValueAsString());
				}
				break;
			case "fulfillmentTime.end":
				if (ourFulfillmentTime != null) {
					fields.add(ourFulfillmentTime.getEndElement().getValueAsString());
				}
				break;


		}

		//Remove empty and null
		fields.removeAll(Arrays.asList(null, "null", ""));

		return fields;
	}


	/**
	 * The field values live in this class's own fields and are reached only through the _get and
	 * _set pairs above. Every inherited ReferralRequest accessor below throws, so no caller can
	 * read or write the parent's separate copy by mistake.
	 */
	@Deprecated
	public CodeableConceptDt addServiceRequested() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	public CodeableConceptDt getPriority() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	public CodeableConceptDt getReason() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	public CodeableConceptDt getServiceRequestedFirstRep() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	public CodeableConceptDt getSpecialty() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	public CodeableConceptDt getType() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	public IdentifierDt addIdentifier() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	public IdentifierDt getIdentifierFirstRep() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	public PeriodDt getFulfillmentTime() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	public ResourceReferenceDt addRecipient() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	public ResourceReferenceDt addSupportingInformation() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	public ResourceReferenceDt getEncounter() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	public ResourceReferenceDt getPatient() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	public ResourceReferenceDt getRequester() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	public ReferralRequest addIdentifier(IdentifierDt theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	public ReferralRequest addServiceRequested(CodeableConceptDt theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	public ReferralRequest setDate(DateTimeDt theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	public ReferralRequest setDate(Date theDate, TemporalPrecisionEnum thePrecision) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	public ReferralRequest setDateSent(DateTimeDt theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	public ReferralRequest setDateSent(Date theDate, TemporalPrecisionEnum thePrecision) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	public ReferralRequest setDateSentWithSecondsPrecision(Date theDate) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	public ReferralRequest setDateWithSecondsPrecision(Date theDate) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	public ReferralRequest setDescription(StringDt theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	public ReferralRequest setDescription(String theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	public ReferralRequest setEncounter(ResourceReferenceDt theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	public ReferralRequest setFulfillmentTime(PeriodDt theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	public ReferralRequest setIdentifier(List theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	public ReferralRequest setPatient(ResourceReferenceDt theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	public ReferralRequest setPriority(CodeableConceptDt theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	public ReferralRequest setReason(CodeableConceptDt theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	public ReferralRequest setRecipient(List theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	public ReferralRequest setRequester(ResourceReferenceDt theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	public ReferralRequest setServiceRequested(List theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	public ReferralRequest setSpecialty(CodeableConceptDt theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	public ReferralRequest setStatus(ReferralStatusEnum theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	public ReferralRequest setStatus(BoundCodeDt theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	public ReferralRequest setSupportingInformation(List theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	public ReferralRequest setType(CodeableConceptDt theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	public BoundCodeDt<ReferralStatusEnum> getStatusElement() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	public DateTimeDt getDateElement() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	public DateTimeDt getDateSentElement() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	public StringDt getDescriptionElement() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	public String getDescription() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	public String getStatus() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	public Date getDate() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	public Date getDateSent() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	public List<IdentifierDt> getIdentifier() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	public List<ResourceReferenceDt> getRecipient() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	public List<CodeableConceptDt> getServiceRequested() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	public List<ResourceReferenceDt> getSupportingInformation() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	/**
	 * Returns a new wrapper around this instance on each call.
	 */
	@Override
	public CuraReferralRequest wrap() {
		return new CuraReferralRequest(this);
	}

	/**
	 * Equality is by resource id only. An instance whose id is empty equals nothing but itself, so
	 * two unsaved resources are never equal even when their contents match.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		// This check comes after the class check, and only this instance's id is tested. A
		// non-empty id compared with an empty one falls through to Objects.equals and gives false.
		if (getId().isEmpty()) return false;
		CuraReferralRequestFHIR that = (CuraReferralRequestFHIR) o;
		return Objects.equals(getId(), that.getId());
	}

	/**
	 * Hashes the same id that equals compares, so equal resources share a hash. Changing the id
	 * after insertion into a hash-based collection moves the element to a different bucket.
	 */
	@Override
	public int hashCode() {
		return Objects.hashCode(getId());
	}

}
