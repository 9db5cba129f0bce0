/*
 * Models a discharge-summary communication request as a HAPI FHIR DSTU2 CommunicationRequest
 * subclass. Some of its fields take the place of the parent's elements, and the others travel as
 * extensions under the EXTURL constants at the end of the class. setValuesFromMap fills every
 * field from a generic map, where extension values come grouped by URL, and the
 * underscore-prefixed accessors then read or replace those same fields, creating empty elements on
 * first read. The parent's own accessors for replaced or zero-occurrence elements throw
 * UnsupportedOperationException, so callers use the underscore methods instead.
 * getFieldValuesForSearchParam turns fields into flat strings for search, handing dotted names to
 * the nested diagnose, referral and payload types, while equals and hashCode look only at the
 * resource id.
 */
package com.privivio.cura.services.api.resources.fhir;

import ca.uhn.fhir.model.api.IDatatype;
import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.TemporalPrecisionEnum;
import ca.uhn.fhir.model.api.annotation.Block;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.api.annotation.ResourceDef;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.CodingDt;
import ca.uhn.fhir.model.dstu2.composite.IdentifierDt;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.dstu2.resource.CommunicationRequest;
import ca.uhn.fhir.model.dstu2.valueset.CommunicationRequestStatusEnum;
import ca.uhn.fhir.model.primitive.BooleanDt;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.CodeDt;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.fhir.common.CuraDischargeSummaryCommunicationRequest_RequestReferralDt;
import com.privivio.cura.services.api.resources.fhir.common.DiagnoseDt;
import com.privivio.cura.services.api.resources.wrapper.CuraDischargeSummaryCommunicationRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

// CHECKSTYLE:OFF
@ResourceDef(name = CuraDischargeSummaryCommunicationRequestFHIR.FHIR_NAME,
        profile = CuraDischargeSummaryCommunicationRequestFHIR.FHIR_PROFILE,
        id = CuraDischargeSummaryCommunicationRequestFHIR.FHIR_ID)
@Description(value = "A template for an outgoing discharge summary, that has not yet been sent from Cura.")
public class CuraDischargeSummaryCommunicationRequestFHIR extends CommunicationRequest implements CuraFhirResource, PatientAware {
    public static final String FHIR_NAME = "CommunicationRequest";
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraDischargeSummaryCommunicationRequest";
    public static final String FHIR_ID = "CuraDischargeSummaryCommunicationRequest";

    public static final String FIELD_ADMISSION = "admission";
    public static final String FIELD_DISCHARGE = "discharge";
    public static final String FIELD_RELATIVES = "relatives";
    public static final String FIELD_DIAGNOSE = "diagnose";
    public static final String FIELD_REQUESTREFERRAL = "requestReferral";
    public static final String FIELD_CLINICALINFORMATION = "clinicalInformation";
    public static final String FIELD_STATUSDETAILS = "statusDetails";
    public static final String FIELD_NEXTCOMMUNICATIONMESSAGEREFERENCE = "nextCommunicationMessageReference";
    public static final String FIELD_COMMUNICATIONMESSAGECOPY = "communicationMessageCopy";
    public static final String FIELD_PRACTITIONERSENDER = "practitionerSender";
    public static final String FIELD_CORRECTION = "correction";
    public static final String FIELD_REQUESTDETAIL = "requestDetail";
    public static final String FIELD_CONSENTTYPE = "consentType";
    public static final String FIELD_CONSENTPROXYNAME = "consentProxyName";
    public static final String FIELD_IDENTIFIER = "identifier";
    public static final String FIELD_SENDER = "sender";
    public static final String FIELD_RECIPIENT = "recipient";
    public static final String FIELD_PAYLOAD = "payload";
    public static final String FIELD_STATUS = "status";
    public static final String FIELD_REQUESTEDON = "requestedOn";
    public static final String FIELD_SUBJECT = "subject";

    @Child(max = 1, min = 0, name = CuraDischargeSummaryCommunicationRequestFHIR.FIELD_ADMISSION, type = DateTimeDt.class)
    @Extension(definedLocally = false, isModifier = false, url = CuraDischargeSummaryCommunicationRequestFHIR.EXTURL_ADMISSION)
    @Description(value = "The date and time when the patient was admitted.")
    protected DateTimeDt ourAdmission;

    /**
     * Declared under the parent's element name with max = 0 and order = -2, so the parent's
     * category element is replaced by one that allows no occurrences.
     */
    @Child(max = 0, min = 0, name = "category", order = -2)
    @Deprecated
    protected IElement ourCategory;

    /**
     * Throws rather than exposing the parent's category field, which the zero-occurrence element
     * above makes unusable. The matching setter below throws as well.
     */
    @Override
    @Deprecated
    public CodeableConceptDt getCategory() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CommunicationRequest setCategory(CodeableConceptDt category) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Required extension (min = 1) holding the message text. getFieldValuesForSearchParam returns
     * its toString form, not getValueAsString.
     */
    @Child(max = 1, min = 1, name = CuraDischargeSummaryCommunicationRequestFHIR.FIELD_CLINICALINFORMATION, type = StringDt.class)
    @Extension(definedLocally = false, isModifier = false, url = CuraDischargeSummaryCommunicationRequestFHIR.EXTURL_CLINICALINFORMATION)
    @Description(value = "The main contents of the message.")
    protected StringDt ourClinicalInformation;

    /**
     * The type list names the six resource classes this single optional reference may target. It
     * is read from the extension under EXTURL_COMMUNICATIONMESSAGECOPY.
     */
    @Child(max = 1, min = 0, name = CuraDischargeSummaryCommunicationRequestFHIR.FIELD_COMMUNICATIONMESSAGECOPY,
            type = {CuraDeviceFHIR.class, CuraOrganizationFHIR.class,
                CuraExternalOrganizationFHIR.class, CuraCitizenFHIR.class, CuraPractitionerFHIR.class, CuraRelatedPersonFHIR.class})
    @Extension(definedLocally = false, isModifier = false, url = CuraDischargeSummaryCommunicationRequestFHIR.EXTURL_COMMUNICATIONMESSAGECOPY)
    @Description(value = "The entity to receive message copy")
    protected ResourceReferenceDt ourCommunicationMessageCopy;

    @Child(max = 1, min = 0, name = CuraDischargeSummaryCommunicationRequestFHIR.FIELD_CONSENTPROXYNAME, type = StringDt.class)
    @Extension(definedLocally = false, isModifier = false, url = CuraDischargeSummaryCommunicationRequestFHIR.EXTURL_CONSENTPROXYNAME)
    @Description(value = "The name of the person giving consent as a proxy for the actual citizen.")
    protected StringDt ourConsentProxyName;

    /**
     * A single coding rather than a CodeableConcept. Search renders it as system|code, plus a
     * second form when the system is null.
     */
    @Child(max = 1, min = 0, name = CuraDischargeSummaryCommunicationRequestFHIR.FIELD_CONSENTTYPE, type = CodingDt.class)
    @Extension(definedLocally = false, isModifier = false, url = CuraDischargeSummaryCommunicationRequestFHIR.EXTURL_CONSENTTYPE)
    @Description(value = "The type of consent given when sending this communication request. If empty, consent was not needed.")
    protected CodingDt ourConsentType;

    /**
     * Required boolean extension. Search returns its getValueAsString result, and an unset value
     * is filtered out of the results.
     */
    @Child(max = 1, min = 1, name = CuraDischargeSummaryCommunicationRequestFHIR.FIELD_CORRECTION, type = BooleanDt.class)
    @Extension(definedLocally = false, isModifier = false, url = CuraDischargeSummaryCommunicationRequestFHIR.EXTURL_CORRECTION)
    @Description(value = "Indicates whether this message is a correction of a previous message.")
    protected BooleanDt ourCorrection;

    /**
     * Nested composite type. Its sub-fields are searched through dotted parameter names that
     * getFieldValuesForSearchParam strips down before delegating.
     */
    @Child(max = 1, min = 0, name = CuraDischargeSummaryCommunicationRequestFHIR.FIELD_DIAGNOSE, type = DiagnoseDt.class)
    @Extension(definedLocally = false, isModifier = false, url = CuraDischargeSummaryCommunicationRequestFHIR.EXTURL_DIAGNOSE)
    @Description(value = "Field for the main and possibly other diagnoses related to the discharge summary.")
    protected DiagnoseDt ourDiagnose;

    @Child(max = 1, min = 0, name = CuraDischargeSummaryCommunicationRequestFHIR.FIELD_DISCHARGE, type = DateTimeDt.class)
    @Extension(definedLocally = false, isModifier = false, url = CuraDischargeSummaryCommunicationRequestFHIR.EXTURL_DISCHARGE)
    @Description(value = "The date and time when the patient was discharged.")
    protected DateTimeDt ourDischarge;

    /**
     * Zero-occurrence replacement of the parent's encounter element. The inherited encounter
     * getter and setter below both throw.
     */
    @Child(max = 0, min = 0, name = "encounter", order = -2)
    @Deprecated
    protected IElement ourEncounter;

    @Override
    @Deprecated
    public ResourceReferenceDt getEncounter() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CommunicationRequest setEncounter(ResourceReferenceDt encounter) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Replaces the parent's list-valued identifier with a single IdentifierDt (max = 1). The
     * inherited list methods further down throw, so _getIdentifier and _setIdentifier are the only
     * access.
     */
    @Child(max = 1, min = 0, name = CuraDischargeSummaryCommunicationRequestFHIR.FIELD_IDENTIFIER, order = -2, type = IdentifierDt.class)
    @Description(value = "A unique ID of this request for reference purposes. It must be provided if user wants it returned as part of any output, otherwise it will be autogenerated, if needed, by CDS system. Does not need to be the actual ID of the source system.")
    protected IdentifierDt ourIdentifier;

    /**
     * Zero-occurrence replacement of the parent's medium element. Its list accessors throw further
     * down.
     */
    @Child(max = 0, min = 0, name = "medium", order = -2)
    @Deprecated
    protected IElement ourMedium;

    /**
     * The target type is this same class, so this optional reference links one discharge-summary
     * request to another.
     */
    @Child(max = 1, min = 0, name = CuraDischargeSummaryCommunicationRequestFHIR.FIELD_NEXTCOMMUNICATIONMESSAGEREFERENCE,
            type = CuraDischargeSummaryCommunicationRequestFHIR.class)
    @Extension(definedLocally = false, isModifier = false, url = CuraDischargeSummaryCommunicationRequestFHIR.EXTURL_NEXTCOMMUNICATIONMESSAGEREFERENCE)
    @Description(value = "A reference to next communication message")
    protected ResourceReferenceDt ourNextCommunicationMessageReference;

    /**
     * Replaces the parent's repeating payload with at most one _Payload block, whose content is
     * restricted to a string.
     */
    @Child(max = 1, min = 0, name = CuraDischargeSummaryCommunicationRequestFHIR.FIELD_PAYLOAD, order = -2, type = _Payload.class)
    @Description(value = "Text, attachment, or resource to be communicated to the recipient.")
    protected _Payload ourPayload;

    /**
     * Required reference to a practitioner, carried as an extension in addition to the core sender
     * organization.
     */
    @Child(max = 1, min = 1, name = CuraDischargeSummaryCommunicationRequestFHIR.FIELD_PRACTITIONERSENDER, type = CuraPractitionerFHIR.class)
    @Extension(definedLocally = false, isModifier = false, url = CuraDischargeSummaryCommunicationRequestFHIR.EXTURL_PRACTITIONERSENDER)
    @Description(value = "A reference to practitioner")
    protected ResourceReferenceDt ourPractitionerSender;

    /**
     * Zero-occurrence replacement of the parent's priority element.
     */
    @Child(max = 0, min = 0, name = "priority", order = -2)
    @Deprecated
    protected IElement ourPriority;

    @Override
    @Deprecated
    public CodeableConceptDt getPriority() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CommunicationRequest setPriority(CodeableConceptDt priority) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Zero-occurrence replacement of the parent's reason element. Every inherited reason accessor
     * below throws.
     */
    @Child(max = 0, min = 0, name = "reason", order = -2)
    @Deprecated
    protected IElement ourReason;

    @Override
    @Deprecated
    public List<CodeableConceptDt> getReason() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CodeableConceptDt getReasonFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CodeableConceptDt addReason() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CommunicationRequest addReason(CodeableConceptDt theReason) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CommunicationRequest setReason(List<CodeableConceptDt> reason) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * The parent allows several recipients. Here exactly one reference is required (min = max =
     * 1), and the list-based recipient methods throw.
     */
    @Child(max = 1, min = 1, name = CuraDischargeSummaryCommunicationRequestFHIR.FIELD_RECIPIENT, order = -2, type = CuraExternalOrganizationFHIR.class)
    @Description(value = "The entity (e.g. external organization) which is the intended target of the communication")
    protected ResourceReferenceDt ourRecipient;

    /**
     * A list of at most two references. setValuesFromMap fills it from all values found under
     * EXTURL_RELATIVES at once, not just the first.
     */
    @Child(max = 2, min = 0, name = CuraDischargeSummaryCommunicationRequestFHIR.FIELD_RELATIVES, type = CuraRelatedPersonFHIR.class)
    @Extension(definedLocally = false, isModifier = false, url = CuraDischargeSummaryCommunicationRequestFHIR.EXTURL_RELATIVES)
    @Description(value = "A list of up to 2 of the citizens related persons.")
    protected List<ResourceReferenceDt> ourRelatives;

    /**
     * Optional reference that may point to either of the two listed resource types.
     */
    @Child(max = 1, min = 0, name = CuraDischargeSummaryCommunicationRequestFHIR.FIELD_REQUESTDETAIL,
            type = {CuraRehabilitationPlanFHIR.class, CuraReferralFHIR.class})
    @Extension(definedLocally = false, isModifier = false, url = CuraDischargeSummaryCommunicationRequestFHIR.EXTURL_REQUESTDETAIL)
    @Description(value = "The communication request that was responsible for producing this communication.")
    protected ResourceReferenceDt ourRequestDetail;

    /**
     * Nested composite type. Its own getFieldValuesForSearchParam answers the dotted
     * requestReferral.* search names.
     */
    @Child(max = 1, min = 0, name = CuraDischargeSummaryCommunicationRequestFHIR.FIELD_REQUESTREFERRAL,
            type = CuraDischargeSummaryCommunicationRequest_RequestReferralDt.class)
    @Extension(definedLocally = false, isModifier = false, url = CuraDischargeSummaryCommunicationRequestFHIR.EXTURL_REQUESTREFERRAL)
    @Description(value = "Information about the request referral")
    protected CuraDischargeSummaryCommunicationRequest_RequestReferralDt ourRequestReferral;

    /**
     * Replaces the parent's requestedOn element. The Date-based and element-based inherited
     * accessors throw, so use _getRequestedOn and _setRequestedOn.
     */
    @Child(max = 1, min = 0, name = CuraDischargeSummaryCommunicationRequestFHIR.FIELD_REQUESTEDON, order = -2, type = DateTimeDt.class)
    @Description(value = "The time when the request was made.")
    protected DateTimeDt ourRequestedOn;

    /**
     * Each overload that reads or writes requestedOn through the parent's API throws, whatever
     * precision argument is given.
     */
    @Override
    @Deprecated
    public Date getRequestedOn() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CommunicationRequest setRequestedOnWithSecondsPrecision(Date theDate) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CommunicationRequest setRequestedOn(Date theDate, TemporalPrecisionEnum thePrecision) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CommunicationRequest setRequestedOn(DateTimeDt requestedOn) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Zero-occurrence replacement of the parent's requester element.
     */
    @Child(max = 0, min = 0, name = "requester", order = -2)
    @Deprecated
    protected IElement ourRequester;

    @Override
    @Deprecated
    public ResourceReferenceDt getRequester() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CommunicationRequest setRequester(ResourceReferenceDt requester) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Zero-occurrence replacement of the parent's scheduled element.
     */
    @Child(max = 0, min = 0, name = "scheduled", order = -2)
    @Deprecated
    protected IElement ourScheduled;

    @Override
    @Deprecated
    public IDatatype getScheduled() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CommunicationRequest setScheduled(IDatatype scheduled) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Required single organization reference that replaces the parent's sender. The inherited
     * getSender and setSender throw.
     */
    @Child(max = 1, min = 1, name = CuraDischargeSummaryCommunicationRequestFHIR.FIELD_SENDER, order = -2, type = CuraOrganizationFHIR.class)
    @Description(value = "The entity (e.g. organization) which is to be the source of the communication")
    protected ResourceReferenceDt ourSender;

    /**
     * The status is a modifier element declared as CodeDt. The field is a BoundCodeDt bound to
     * CommunicationRequestStatusEnum's value set, which both _getStatus and setValuesFromMap
     * supply.
     */
    @Child(max = 1, min = 1, modifier = true, name = CuraDischargeSummaryCommunicationRequestFHIR.FIELD_STATUS, order = -2, type = CodeDt.class)
    @Description(value = "The status of the proposal or order.")
    protected BoundCodeDt<CommunicationRequestStatusEnum> ourStatus;

    /**
     * Optional free-text extension. Search returns its toString form.
     */
    @Child(max = 1, min = 0, name = CuraDischargeSummaryCommunicationRequestFHIR.FIELD_STATUSDETAILS, type = StringDt.class)
    @Extension(definedLocally = false, isModifier = false, url = CuraDischargeSummaryCommunicationRequestFHIR.EXTURL_STATUSDETAILS)
    @Description(value = "Status details message")
    protected StringDt ourStatusDetails;

    /**
     * Required citizen reference. PatientAware's patient reference reads and writes this same
     * field.
     */
    @Child(max = 1, min = 1, name = CuraDischargeSummaryCommunicationRequestFHIR.FIELD_SUBJECT, order = -2, type = CuraCitizenFHIR.class)
    @Description(value = "The patient who is the focus of this communication request.")
    protected ResourceReferenceDt ourSubject;

    /**
     * All fields start as null. They are filled by setValuesFromMap or created on demand by the
     * underscore getters.
     */
    public CuraDischargeSummaryCommunicationRequestFHIR() {
        super();
    }

    /**
     * Returns true only when the parent reports empty and ElementUtil finds all 21 own fields
     * empty. The zero-occurrence IElement fields are not checked. A new field must be added both
     * here and in getAllPopulatedChildElementsOfType, or a resource holding only that field would
     * be reported empty and lose it.
     */
    @Override
    public boolean isEmpty() {

        // When the parent already has content, the else branch returns false without looking at
        // the own fields.
        if (super.isEmpty()) {

            if (!ElementUtil.isEmpty(ourAdmission, ourDischarge, ourRelatives, ourDiagnose, ourRequestReferral, ourClinicalInformation, ourStatusDetails,
                    ourNextCommunicationMessageReference, ourCommunicationMessageCopy, ourPractitionerSender, ourCorrection, ourRequestDetail, ourConsentType,
                    ourConsentProxyName, ourIdentifier, ourSender, ourRecipient, ourPayload, ourStatus, ourRequestedOn, ourSubject)) {
                return false;
            }

        } else {
            return false;
        }

        return true;
    }

    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(final Class<T> theType) {

        // Uses the same 21 fields as isEmpty, in the same order, so HAPI's traversal of child
        // elements finds values in every replaced element and every extension field.
        return ElementUtil.allPopulatedChildElements(theType, ourAdmission, ourDischarge, ourRelatives, ourDiagnose, ourRequestReferral, ourClinicalInformation,
                ourStatusDetails, ourNextCommunicationMessageReference, ourCommunicationMessageCopy, ourPractitionerSender, ourCorrection, ourRequestDetail,
                ourConsentType, ourConsentProxyName, ourIdentifier, ourSender, ourRecipient, ourPayload, ourStatus, ourRequestedOn, ourSubject);
    }

    /**
     * Creates and stores an empty DateTimeDt on the first call, so the result is never null.
     * Reading therefore also leaves the field non-null, which later null checks in
     * getFieldValuesForSearchParam accept and its final filter cleans up.
     */
    public DateTimeDt _getAdmission() {
        if (ourAdmission == null) {
            ourAdmission = new DateTimeDt();
        }

        return ourAdmission;
    }

    /**
     * Stores the given element itself, null included, and returns this for chaining. Passing null
     * clears the field, so the next _getAdmission creates a fresh empty one.
     */
    public CuraDischargeSummaryCommunicationRequestFHIR _setAdmission(final DateTimeDt theValue) {
        ourAdmission = theValue;
        return this;
    }

    /**
     * The medium element allows no occurrences here, so adding or reading a first medium throws.
     */
    @Override
    @Deprecated
    public CodeableConceptDt addMedium() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CodeableConceptDt getMediumFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * The same lazy pattern: the first read stores an empty StringDt for the required clinical
     * information, so later reads edit that stored element.
     */
    public StringDt _getClinicalInformation() {
        if (ourClinicalInformation == null) {
            ourClinicalInformation = new StringDt();
        }

        return ourClinicalInformation;
    }

    public CuraDischargeSummaryCommunicationRequestFHIR _setClinicalInformation(final StringDt theValue) {
        ourClinicalInformation = theValue;
        return this;
    }

    /**
     * Returns the stored reference, creating an empty ResourceReferenceDt first if none exists.
     * Setting its reference then changes this resource directly.
     */
    public ResourceReferenceDt _getCommunicationMessageCopy() {
        if (ourCommunicationMessageCopy == null) {
            ourCommunicationMessageCopy = new ResourceReferenceDt();
        }

        return ourCommunicationMessageCopy;
    }

    public CuraDischargeSummaryCommunicationRequestFHIR _setCommunicationMessageCopy(final ResourceReferenceDt theValue) {
        ourCommunicationMessageCopy = theValue;
        return this;
    }

    public StringDt _getConsentProxyName() {
        if (ourConsentProxyName == null) {
            ourConsentProxyName = new StringDt();
        }

        return ourConsentProxyName;
    }

    public CuraDischargeSummaryCommunicationRequestFHIR _setConsentProxyName(final StringDt theValue) {
        ourConsentProxyName = theValue;
        return this;
    }

    /**
     * The lazily created CodingDt has neither system nor code. Searching it then yields
     * "null|null" and "|null", and neither exact string is removed by the final filter.
     */
    public CodingDt _getConsentType() {
        if (ourConsentType == null) {
            ourConsentType = new CodingDt();
        }

        return ourConsentType;
    }

    public CuraDischargeSummaryCommunicationRequestFHIR _setConsentType(final CodingDt theValue) {
        ourConsentType = theValue;
        return this;
    }

    /**
     * The lazily created BooleanDt holds no value until one is set, and search then drops its
     * result through the final filter.
     */
    public BooleanDt _getCorrection() {
        if (ourCorrection == null) {
            ourCorrection = new BooleanDt();
        }

        return ourCorrection;
    }

    public CuraDischargeSummaryCommunicationRequestFHIR _setCorrection(final BooleanDt theValue) {
        ourCorrection = theValue;
        return this;
    }

    public DateTimeDt _getDischarge() {
        if (ourDischarge == null) {
            ourDischarge = new DateTimeDt();
        }

        return ourDischarge;
    }

    public CuraDischargeSummaryCommunicationRequestFHIR _setDischarge(final DateTimeDt theValue) {
        ourDischarge = theValue;
        return this;
    }

    /**
     * The first call stores an empty DiagnoseDt, so search delegates to it even before any
     * diagnose data is set.
     */
    public DiagnoseDt _getDiagnose() {
        if (ourDiagnose == null) {
            ourDiagnose = new DiagnoseDt();
        }

        return ourDiagnose;
    }

    public CuraDischargeSummaryCommunicationRequestFHIR _setDiagnose(final DiagnoseDt theValue) {
        ourDiagnose = theValue;
        return this;
    }

    /**
     * Every list-style identifier accessor inherited from the parent throws. The single identifier
     * is reached through _getIdentifier below.
     */
    @Override
    @Deprecated
    public IdentifierDt addIdentifier() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public IdentifierDt getIdentifierFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public List<IdentifierDt> getIdentifier() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CommunicationRequest setIdentifier(List<IdentifierDt> identifier) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CommunicationRequest addIdentifier(IdentifierDt theIdentifier) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * The single identifier is created empty on first read. Search renders it as system|value.
     */
    public IdentifierDt _getIdentifier() {
        if (ourIdentifier == null) {
            ourIdentifier = new IdentifierDt();
        }

        return ourIdentifier;
    }

    public CuraDischargeSummaryCommunicationRequestFHIR _setIdentifier(final IdentifierDt theValue) {
        ourIdentifier = theValue;
        return this;
    }

    @Override
    @Deprecated
    public List<CodeableConceptDt> getMedium() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CommunicationRequest setMedium(List<CodeableConceptDt> medium) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CommunicationRequest addMedium(CodeableConceptDt theMedium) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * A lazily created, empty reference to the next request. Search reads its reference value,
     * which is dropped when unset.
     */
    public ResourceReferenceDt _getNextCommunicationMessageReference() {
        if (ourNextCommunicationMessageReference == null) {
            ourNextCommunicationMessageReference = new ResourceReferenceDt();
        }

        return ourNextCommunicationMessageReference;
    }

    public CuraDischargeSummaryCommunicationRequestFHIR _setNextCommunicationMessageReference(final ResourceReferenceDt theValue) {
        ourNextCommunicationMessageReference = theValue;
        return this;
    }

    /**
     * Creates an empty nested _Payload on first read, whose content in turn is created by its own
     * _getContent.
     */
    public _Payload _getPayload() {
        if (ourPayload == null) {
            ourPayload = new _Payload();
        }

        return ourPayload;
    }

    public CuraDischargeSummaryCommunicationRequestFHIR _setPayload(final _Payload theValue) {
        ourPayload = theValue;
        return this;
    }

    /**
     * The parent's list-based payload API throws for every call, because this class holds a single
     * _Payload instead.
     */
    @Override
    @Deprecated
    public List<Payload> getPayload() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CommunicationRequest setPayload(List<Payload> payload) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Payload addPayload() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CommunicationRequest addPayload(Payload theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Payload getPayloadFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Returns the required practitioner reference, creating an empty one if none is set yet.
     */
    public ResourceReferenceDt _getPractitionerSender() {
        if (ourPractitionerSender == null) {
            ourPractitionerSender = new ResourceReferenceDt();
        }

        return ourPractitionerSender;
    }

    public CuraDischargeSummaryCommunicationRequestFHIR _setPractitionerSender(final ResourceReferenceDt theValue) {
        ourPractitionerSender = theValue;
        return this;
    }

    /**
     * Returns the single recipient, created empty on first read. The inherited list-based
     * recipient methods below throw.
     */
    public ResourceReferenceDt _getRecipient() {
        if (ourRecipient == null) {
            ourRecipient = new ResourceReferenceDt();
        }

        return ourRecipient;
    }

    public CuraDischargeSummaryCommunicationRequestFHIR _setRecipient(final ResourceReferenceDt theValue) {
        ourRecipient = theValue;
        return this;
    }

    @Override
    @Deprecated
    public ResourceReferenceDt addRecipient() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public List<ResourceReferenceDt> getRecipient() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CommunicationRequest setRecipient(List<ResourceReferenceDt> recipient) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    public List<ResourceReferenceDt> _getRelatives() {
        if (ourRelatives == null) {
            ourRelatives = new ArrayList<>();
        }

        return ourRelatives;
    }

    /**
     * Stores the caller's list object itself, so later changes to that list show in this resource.
     */
    public CuraDischargeSummaryCommunicationRequestFHIR _setRelatives(final List<ResourceReferenceDt> theValue) {
        ourRelatives = theValue;
        return this;
    }

    public ResourceReferenceDt _getRequestDetail() {
        if (ourRequestDetail == null) {
            ourRequestDetail = new ResourceReferenceDt();
        }

        return ourRequestDetail;
    }

    public CuraDischargeSummaryCommunicationRequestFHIR _setRequestDetail(final ResourceReferenceDt theValue) {
        ourRequestDetail = theValue;
        return this;
    }

    /**
     * Creates the nested referral composite on first read so its fields can be filled in place.
     */
    public CuraDischargeSummaryCommunicationRequest_RequestReferralDt _getRequestReferral() {
        if (ourRequestReferral == null) {
            ourRequestReferral = new CuraDischargeSummaryCommunicationRequest_RequestReferralDt();
        }

        return ourRequestReferral;
    }

    public CuraDischargeSummaryCommunicationRequestFHIR _setRequestReferral(final CuraDischargeSummaryCommunicationRequest_RequestReferralDt theValue) {
        ourRequestReferral = theValue;
        return this;
    }

    /**
     * Returns the stored requestedOn element, creating an empty DateTimeDt if none is set yet.
     */
    public DateTimeDt _getRequestedOn() {
        if (ourRequestedOn == null) {
            ourRequestedOn = new DateTimeDt();
        }

        return ourRequestedOn;
    }

    public CuraDischargeSummaryCommunicationRequestFHIR _setRequestedOn(final DateTimeDt theValue) {
        ourRequestedOn = theValue;
        return this;
    }

    public ResourceReferenceDt _getSender() {
        if (ourSender == null) {
            ourSender = new ResourceReferenceDt();
        }

        return ourSender;
    }

    public CuraDischargeSummaryCommunicationRequestFHIR _setSender(final ResourceReferenceDt theValue) {
        ourSender = theValue;
        return this;
    }

    /**
     * A new BoundCodeDt must carry CommunicationRequestStatusEnum's VALUESET_BINDER, so
     * setValueAsEnum and getValueAsEnum can convert between codes and enum constants.
     */
    public BoundCodeDt<CommunicationRequestStatusEnum> _getStatus() {

        if (ourStatus == null) {
            ourStatus = new BoundCodeDt<CommunicationRequestStatusEnum>(CommunicationRequestStatusEnum.VALUESET_BINDER);
        }

        return ourStatus;
    }

    /**
     * The given code is stored as is. No binder is checked or added here.
     */
    public CuraDischargeSummaryCommunicationRequestFHIR _setStatus(BoundCodeDt<CommunicationRequestStatusEnum> theValue) {
        ourStatus = theValue;
        return this;
    }

    /**
     * All parent status accessors throw. The bound code is read and written only through
     * _getStatus and _setStatus.
     */
    @Override
    @Deprecated
    public String getStatus() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public BoundCodeDt getStatusElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CommunicationRequest setStatus(BoundCodeDt status) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CommunicationRequest setStatus(CommunicationRequestStatusEnum status) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    public StringDt _getStatusDetails() {
        if (ourStatusDetails == null) {
            ourStatusDetails = new StringDt();
        }

        return ourStatusDetails;
    }

    public CuraDischargeSummaryCommunicationRequestFHIR _setStatusDetails(final StringDt theValue) {
        ourStatusDetails = theValue;
        return this;
    }

    /**
     * Creates the subject reference on first read. getPatientReference relies on this, so that it
     * never dereferences null.
     */
    public ResourceReferenceDt _getSubject() {
        if (ourSubject == null) {
            ourSubject = new ResourceReferenceDt();
        }

        return ourSubject;
    }

    public CuraDischargeSummaryCommunicationRequestFHIR _setSubject(final ResourceReferenceDt theValue) {
        ourSubject = theValue;
        return this;
    }

    /**
     * Further inherited element and reference accessors throw, for the same reason as the earlier
     * overrides.
     */
    @Override
    @Deprecated
    public DateTimeDt getRequestedOnElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ResourceReferenceDt getSender() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CommunicationRequest setSender(ResourceReferenceDt sender) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ResourceReferenceDt getSubject() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CommunicationRequest setSubject(ResourceReferenceDt subject) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Loads the resource from a generic map in a fixed order. The id and contained resources come
     * first, then each extension field from values grouped under its URL, then the replaced core
     * elements from plain keys. Extensions with any other URL are passed on last. Every field is
     * assigned, so a key missing from the map replaces the old value with whatever the helper
     * returns for null input.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void setValuesFromMap(Map<String, Object> by) {

        // The id is derived from the whole map by the helper, not from a single fixed key.
        setId(ValueFromObjectUtil.getIdFromObject(by));

        // Contained resources come from the "contained" entry and are set before any field, so
        // that references read below are populated after them.
        setContained(ValueFromObjectUtil.createContainedFromObject(by.get("contained")));

        // hasExtension guards every use of extensions below. When the map has no extension entry,
        // the cast yields null and each extension field is read from a null value.
        boolean hasExtension = by.get("extension") != null;
        // The extension entry must be a MultiValuedMap from URL to values. Any other type makes
        // this cast throw ClassCastException.
        MultiValuedMap<String, Object> extensions = (MultiValuedMap<String, Object>) by.get("extension");

        // Checks the values under EXTURL_ADMISSION against a maximum of one before only the first
        // is taken. With no extension entry, the check receives null.
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? extensions.get(EXTURL_ADMISSION) : null, EXTURL_ADMISSION, 1);

        // containsKey is tested before iterator().next() because MultiValuedMap.get returns an
        // empty collection for a missing key, and next() on it would throw NoSuchElementException.
        // Passing this as the last argument gives the helper the owning resource.
        ourAdmission = ValueFromObjectUtil.getValueFromObject(by,
                hasExtension && extensions.containsKey(EXTURL_ADMISSION)
                        ? extensions.get(EXTURL_ADMISSION).iterator().next()
                        : null,
                DateTimeDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? extensions.get(EXTURL_DISCHARGE) : null, EXTURL_DISCHARGE, 1);

        ourDischarge = ValueFromObjectUtil.getValueFromObject(by,
                hasExtension && extensions.containsKey(EXTURL_DISCHARGE)
                        ? extensions.get(EXTURL_DISCHARGE).iterator().next()
                        : null,
                DateTimeDt.class, this);

        // Relatives are the one extension passed as a whole collection. Every value under the URL
        // goes to the list helper, with no single-value check at this step.
        ourRelatives = ValueFromObjectUtil.getValueFromObjectInList(by,
                hasExtension && extensions.containsKey(EXTURL_RELATIVES)
                        ? extensions.get(EXTURL_RELATIVES)
                        : null,
                ResourceReferenceDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? extensions.get(EXTURL_DIAGNOSE) : null, EXTURL_DIAGNOSE, 1);

        ourDiagnose = ValueFromObjectUtil.getValueFromObject(by,
                hasExtension && extensions.containsKey(EXTURL_DIAGNOSE)
                        ? extensions.get(EXTURL_DIAGNOSE).iterator().next()
                        : null,
                DiagnoseDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? extensions.get(EXTURL_REQUESTREFERRAL) : null,
                EXTURL_REQUESTREFERRAL, 1);

        ourRequestReferral = ValueFromObjectUtil.getValueFromObject(by,
                hasExtension && extensions.containsKey(EXTURL_REQUESTREFERRAL)
                        ? extensions.get(EXTURL_REQUESTREFERRAL).iterator().next()
                        : null,
                CuraDischargeSummaryCommunicationRequest_RequestReferralDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? extensions.get(EXTURL_CLINICALINFORMATION)
                : null, EXTURL_CLINICALINFORMATION, 1);

        // Read in the same way as the optional extensions, even though the element is required:
        // the helper gets null when the URL is absent.
        ourClinicalInformation = ValueFromObjectUtil.getValueFromObject(by,
                hasExtension && extensions.containsKey(EXTURL_CLINICALINFORMATION)
                        ? extensions.get(EXTURL_CLINICALINFORMATION).iterator()
                                .next()
                        : null,
                StringDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? extensions.get(EXTURL_STATUSDETAILS) : null,
                EXTURL_STATUSDETAILS, 1);

        ourStatusDetails = ValueFromObjectUtil.getValueFromObject(by,
                hasExtension && extensions.containsKey(EXTURL_STATUSDETAILS)
                        ? extensions.get(EXTURL_STATUSDETAILS).iterator().next()
                        : null,
                StringDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? extensions.get(EXTURL_NEXTCOMMUNICATIONMESSAGEREFERENCE) : null,
                EXTURL_NEXTCOMMUNICATIONMESSAGEREFERENCE, 1);

        ourNextCommunicationMessageReference = ValueFromObjectUtil.getValueFromObject(by,
                hasExtension && extensions.containsKey(EXTURL_NEXTCOMMUNICATIONMESSAGEREFERENCE)
                        ? extensions.get(EXTURL_NEXTCOMMUNICATIONMESSAGEREFERENCE).iterator().next()
                        : null,
                ResourceReferenceDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? extensions.get(EXTURL_COMMUNICATIONMESSAGECOPY) : null,
                EXTURL_COMMUNICATIONMESSAGECOPY, 1);

        ourCommunicationMessageCopy = ValueFromObjectUtil.getValueFromObject(by,
                hasExtension && extensions.containsKey(EXTURL_COMMUNICATIONMESSAGECOPY)
                        ? extensions.get(EXTURL_COMMUNICATIONMESSAGECOPY).iterator().next()
                        : null,
                ResourceReferenceDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? extensions.get(EXTURL_PRACTITIONERSENDER) : null,
                EXTURL_PRACTITIONERSENDER, 1);

        ourPractitionerSender = ValueFromObjectUtil.getValueFromObject(by,
                hasExtension && extensions.containsKey(EXTURL_PRACTITIONERSENDER)
                        ? extensions.get(EXTURL_PRACTITIONERSENDER).iterator().next()
                        : null,
                ResourceReferenceDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? extensions.get(EXTURL_CORRECTION) : null,
                EXTURL_CORRECTION, 1);

        // The correction flag follows the same single-value pattern and is converted to a
        // BooleanDt by the helper.
        ourCorrection = ValueFromObjectUtil.getValueFromObject(by,
                hasExtension && extensions.containsKey(EXTURL_CORRECTION)
                        ? extensions.get(EXTURL_CORRECTION).iterator().next()
                        : null,
                BooleanDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? extensions.get(EXTURL_REQUESTDETAIL) : null,
                EXTURL_REQUESTDETAIL, 1);

        ourRequestDetail = ValueFromObjectUtil.getValueFromObject(by,
                hasExtension && extensions.containsKey(EXTURL_REQUESTDETAIL)
                        ? extensions.get(EXTURL_REQUESTDETAIL).iterator().next()
                        : null,
                ResourceReferenceDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? extensions.get(EXTURL_CONSENTTYPE) : null,
                EXTURL_CONSENTTYPE, 1);

        ourConsentType = ValueFromObjectUtil.getValueFromObject(by,
                hasExtension && extensions.containsKey(EXTURL_CONSENTTYPE)
                        ? extensions.get(EXTURL_CONSENTTYPE).iterator().next()
                        : null,
                CodingDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? extensions.get(EXTURL_CONSENTPROXYNAME) : null,
                EXTURL_CONSENTPROXYNAME, 1);

        ourConsentProxyName = ValueFromObjectUtil.getValueFromObject(by,
                hasExtension && extensions.containsKey(EXTURL_CONSENTPROXYNAME)
                        ? extensions.get(EXTURL_CONSENTPROXYNAME).iterator()
                                .next()
                        : null,
                StringDt.class, this);

        // Replaced core elements are read from their plain field key. A List value contributes its
        // element 0, and any other value is used directly. For example, identifier given as the
        // one-item list [x] yields x, and a bare x also yields x.
        ValueFromObjectUtil.validateMaxSizeOfList(by.get(FIELD_IDENTIFIER), FIELD_IDENTIFIER, 1);

        ourIdentifier = ValueFromObjectUtil.getValueFromObject(by,
                by.get(FIELD_IDENTIFIER) instanceof List ? ((List<?>) by.get(FIELD_IDENTIFIER)).get(0) : by.get(FIELD_IDENTIFIER), IdentifierDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(by.get(FIELD_SENDER), FIELD_SENDER, 1);

        ourSender = ValueFromObjectUtil.getValueFromObject(by,
                by.get(FIELD_SENDER) instanceof List ? ((List<?>) by.get(FIELD_SENDER)).get(0) : by.get(FIELD_SENDER), ResourceReferenceDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(by.get(FIELD_RECIPIENT), FIELD_RECIPIENT, 1);

        ourRecipient = ValueFromObjectUtil.getValueFromObject(by,
                by.get(FIELD_RECIPIENT) instanceof List ? ((List<?>) by.get(FIELD_RECIPIENT)).get(0) : by.get(FIELD_RECIPIENT), ResourceReferenceDt.class,
                this);

        ValueFromObjectUtil.validateMaxSizeOfList(by.get(FIELD_PAYLOAD), FIELD_PAYLOAD, 1);

        // The payload value goes through the same helper as the other elements, with
        // _Payload.class as the target type and this resource passed as the parent.
        ourPayload = ValueFromObjectUtil.getValueFromObject(by,
                by.get(FIELD_PAYLOAD) instanceof List ? ((List<?>) by.get(FIELD_PAYLOAD)).get(0) : by.get(FIELD_PAYLOAD), _Payload.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(by.get(FIELD_STATUS), FIELD_STATUS, 1);

        // Status is converted with the bound-code helper and the value-set binder, so the stored
        // BoundCodeDt can map its code to CommunicationRequestStatusEnum. No parent resource is
        // passed for this element.
        ourStatus = ValueFromObjectUtil.getValueFromObjectInBoundCode(
                by.get(FIELD_STATUS) instanceof List ? ((List<?>) by.get(FIELD_STATUS)).get(0) : by.get(FIELD_STATUS),
                CommunicationRequestStatusEnum.VALUESET_BINDER);

        ValueFromObjectUtil.validateMaxSizeOfList(by.get(FIELD_REQUESTEDON), FIELD_REQUESTEDON, 1);

        ourRequestedOn = ValueFromObjectUtil.getValueFromObject(by,
                by.get(FIELD_REQUESTEDON) instanceof List ? ((List<?>) by.get(FIELD_REQUESTEDON)).get(0) : by.get(FIELD_REQUESTEDON), DateTimeDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(by.get(FIELD_SUBJECT), FIELD_SUBJECT, 1);

        ourSubject = ValueFromObjectUtil.getValueFromObject(by,
                by.get(FIELD_SUBJECT) instanceof List ? ((List<?>) by.get(FIELD_SUBJECT)).get(0) : by.get(FIELD_SUBJECT), ResourceReferenceDt.class, this);

        // The 14 URLs listed are exactly the extension URLs read above. Any extension in the map
        // under another URL is left to this helper, which receives this resource as both element
        // and parent. A new extension field must be added to this list as well.
        ValueFromObjectUtil.handleUnknownExtensions(this, this,
                Arrays.asList(EXTURL_ADMISSION, EXTURL_DISCHARGE, EXTURL_RELATIVES, EXTURL_DIAGNOSE, EXTURL_REQUESTREFERRAL, EXTURL_CLINICALINFORMATION,
                        EXTURL_STATUSDETAILS, EXTURL_NEXTCOMMUNICATIONMESSAGEREFERENCE, EXTURL_COMMUNICATIONMESSAGECOPY, EXTURL_PRACTITIONERSENDER,
                        EXTURL_CORRECTION, EXTURL_REQUESTDETAIL, EXTURL_CONSENTTYPE, EXTURL_CONSENTPROXYNAME),
                by);
    }

    /*
     * (non-Javadoc)
     * @see com.privivio.cura.services.api.resources.fhir.PatientAware#getPatientReference()
     */
    @Override
    public IdDt getPatientReference() {
        // Goes through _getSubject, so on a resource with no subject this read creates an empty
        // subject reference as a side effect.
        return _getSubject().getReference();
    }

    /*
     * (non-Javadoc)
     * @see com.privivio.cura.services.api.resources.fhir.PatientAware#setPatientReference(ca.uhn.fhir.model.primitive.IdDt)
     */
    @Override
    public void setPatientReference(IdDt patientReference) {
        // Sets only the reference id on the subject, creating the subject if needed. Other parts
        // of an existing subject reference are kept.
        _getSubject().setReference(patientReference);
    }

    /**
     * Maps a search parameter name to string values from the matching field. An unknown name, or a
     * null field, adds nothing. Each call builds a new list, which the caller owns.
     */
    public List<String> getFieldValuesForSearchParam(final String theParam) {
        List<String> values = new ArrayList<>();

        switch (theParam) {
        case FIELD_ADMISSION:
            if (ourAdmission != null) {
                values.add(ourAdmission.getValueAsString());
            }
            break;
        case FIELD_DISCHARGE:
            if (ourDischarge != null) {
                values.add(ourDischarge.getValueAsString());
            }
            break;
        case FIELD_RELATIVES:
            if (ourRelatives != null) {
                // Adds one entry per relative, each the reference id value of that relative.
                for (ResourceReferenceDt resourceReferenceDt : ourRelatives) {
                    values.add(resourceReferenceDt.getReference().getValue());
                }
            }
            break;
        // The "diagnose." prefix (nine characters) is cut before delegating. For example,
        // "diagnose.otherDiagnoseDetails.diagnoseDate" becomes "otherDiagnoseDetails.diagnoseDate"
        // for DiagnoseDt.
        case "diagnose.mainDiagnoseDetails.diagnoseCode":
        case "diagnose.mainDiagnoseDetails.diagnoseText":
        case "diagnose.otherDiagnoseDetails.diagnoseCode":
        case "diagnose.otherDiagnoseDetails.diagnoseDate":
        case "diagnose.otherDiagnoseDetails.diagnoseText":
        case "diagnose.otherDiagnoseDetails.diagnoseTypeCode":
        case "diagnose.otherDiagnoseDetails.diagnoseDescriptionCode":
            if (ourDiagnose != null) {
                values.addAll(ourDiagnose.getFieldValuesForSearchParam(theParam.substring((FIELD_DIAGNOSE + ".").length())));
            }
            break;
        // The "requestReferral." prefix is sixteen characters, so "requestReferral.diagnoseCode"
        // reaches the nested type as "diagnoseCode".
        case "requestReferral.received":
        case "requestReferral.identifier":
        case "requestReferral.diagnoseCode":
        case "requestReferral.diagnoseText":
        case "requestReferral.diagnoseTypeCode":
            if (ourRequestReferral != null) {
                values.addAll(
                        ourRequestReferral.getFieldValuesForSearchParam(theParam.substring((FIELD_REQUESTREFERRAL + ".").length())));
            }
            break;
        // StringDt.toString is used here, unlike the getValueAsString calls for dates and
        // booleans.
        case FIELD_CLINICALINFORMATION:
            if (ourClinicalInformation != null) {
                values.add(ourClinicalInformation.toString());
            }
            break;
        case FIELD_STATUSDETAILS:
            if (ourStatusDetails != null) {
                values.add(ourStatusDetails.toString());
            }
            break;
        case FIELD_NEXTCOMMUNICATIONMESSAGEREFERENCE:
            if (ourNextCommunicationMessageReference != null) {
                values.add(ourNextCommunicationMessageReference.getReference().getValue());
            }
            break;
        case FIELD_COMMUNICATIONMESSAGECOPY:
            if (ourCommunicationMessageCopy != null) {
                values.add(ourCommunicationMessageCopy.getReference().getValue());
            }
            break;
        case FIELD_PRACTITIONERSENDER:
            if (ourPractitionerSender != null) {
                values.add(ourPractitionerSender.getReference().getValue());
            }
            break;
        case FIELD_CORRECTION:
            if (ourCorrection != null) {
                values.add(ourCorrection.getValueAsString());
            }
            break;
        case FIELD_REQUESTDETAIL:
            if (ourRequestDetail != null) {
                values.add(ourRequestDetail.getReference().getValue());
            }
            break;
        case FIELD_CONSENTTYPE:
            if (ourConsentType != null) {
                // The system is read once and used twice. With system "S" and code "C" the result
                // is "S|C". With no system, string concatenation gives "null|C", and "|C" is added
                // as well, so a value with an empty system is also present.
                String system = ourConsentType.getSystem();
                values.add(system + "|" + ourConsentType.getCode());
                if (system == null) {
                    values.add("|" + ourConsentType.getCode());
                }
            }
            break;
        case FIELD_CONSENTPROXYNAME:
            if (ourConsentProxyName != null) {
                values.add(ourConsentProxyName.toString());
            }
            break;
        case FIELD_IDENTIFIER:
            if (ourIdentifier != null) {
                // Formatted as system|value. A null system is written as the text "null" by
                // concatenation, so "null|V" remains in the result.
                values.add(ourIdentifier.getSystem() + "|" + ourIdentifier.getValue());
            }
            break;
        case FIELD_SENDER:
            if (ourSender != null) {
                values.add(ourSender.getReference().getValue());
            }
            break;
        case FIELD_RECIPIENT:
            if (ourRecipient != null) {
                values.add(ourRecipient.getReference().getValue());
            }
            break;
        // The full "payload.content" name is passed on unchanged, because _Payload's own switch
        // matches that dotted name and not just "content".
        case FIELD_PAYLOAD + "." + _Payload.FIELD_CONTENT:
            if (ourPayload != null) {
                values.addAll(ourPayload.getFieldValuesForSearchParam(theParam));
            }
            break;
        case FIELD_STATUS:
            if (ourStatus != null) {
                // The raw code string of the bound status is returned, not its enum constant.
                values.add(ourStatus.getValue());
            }
            break;
        case FIELD_REQUESTEDON:
            if (ourRequestedOn != null) {
                values.add(ourRequestedOn.getValueAsString());
            }
            break;
        case FIELD_SUBJECT:
        // "patient" is an alias for subject, in line with the PatientAware methods that use the
        // same field.
        case "patient":
            if (ourSubject != null) {
                values.add(ourSubject.getReference().getValue());
            }
            break;
        // Matches the resource's own id. The check skips resources whose id is empty.
        case "_id":
            if (!getId().isEmpty()) {
                values.add(getId().getValue());
            }
            break;
        }

        // Drops every null, the exact string "null" and the empty string. For example, a reference
        // with no id yields null and disappears, while "null|C" stays because only an exact match
        // is removed.
        values.removeAll(Arrays.asList(null, "null", ""));
        return values;
    }

    /**
     * Instances are equal when they are the same object, or when both have exactly this class and
     * equal non-empty ids. Two distinct instances with empty ids are never equal, even if all
     * their fields match.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // getClass is compared instead of instanceof, so an instance of a subclass never equals an
        // instance of this class.
        if ((o == null) || (getClass() != (o.getClass()))) {
            return false;
        }
        if (getId().isEmpty()) {
            return false;
        }
        CuraDischargeSummaryCommunicationRequestFHIR fhir = (CuraDischargeSummaryCommunicationRequestFHIR) o;
        return Objects.equals(getId(), fhir.getId());
    }

    @Override
    public int hashCode() {
        // Uses the id alone, matching equals. All instances with an empty id share one hash code
        // but never compare equal.
        return Objects.hashCode(getId());
    }

    @Override
    public CuraDischargeSummaryCommunicationRequest wrap() {
        // Each call builds a new wrapper around this same resource object, so changes made through
        // the wrapper reach this instance.
        return new CuraDischargeSummaryCommunicationRequest(this);
    }

    /**
     * A nested block that replaces the parent's payload, with content restricted to a single
     * string. It is filled from the same kind of map as the enclosing resource.
     */
    @Block
    public static class _Payload extends CommunicationRequest.Payload implements CuraFhirDataType {

        /**
         * Used as both the element name and the second part of the "payload.content" search name.
         */
        public static final String FIELD_CONTENT = "content";

        /**
         * order = -2 makes this StringDt take the place of the parent's choice-typed content
         * element, and min = 1 marks it as required.
         */
        @Child(max = 1, min = 1, name = FIELD_CONTENT, order = -2, type = StringDt.class)
        @Description(value = "The communicated content (or for multi-part communications, one portion of the communication)")
        protected StringDt ourContent;

        public _Payload() {
            super();
        }

        @Override
        public boolean isEmpty() {
            // Empty only when the parent block has nothing and the content string is empty too.
            return super.isEmpty() && ElementUtil.isEmpty(ourContent);
        }

        @Override
        public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(final Class<T> theType) {
            return ElementUtil.allPopulatedChildElements(theType, ourContent);
        }

        /**
         * Creates an empty StringDt on first read, so content can be set in place through the
         * returned element.
         */
        public StringDt _getContent() {
            if (ourContent == null) {
                ourContent = new StringDt();
            }

            return ourContent;
        }

        public _Payload _setContent(final StringDt theValue) {
            ourContent = theValue;
            return this;
        }

        /**
         * The inherited choice-typed content accessors throw. Content is read and written only as
         * StringDt through _getContent and _setContent.
         */
        @Override
        @Deprecated
        public IDatatype getContent() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public Payload setContent(IDatatype content) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        /**
         * Fills the block from its map. The id part of the map's id becomes the element id, and
         * content is then read from "contentString" or, failing that, "content". The enclosing
         * resource is passed as parent to every helper call.
         */
        @Override
        public void setValuesFromMap(Map<String, Object> by, BaseResource parent) {

            setElementSpecificId(ValueFromObjectUtil.getIdFromObject(by).getIdPart());

            boolean hasExtension = by.get("extension") != null;

            // Content is taken from "contentString" only while no content is stored, so a block
            // that already has content keeps it.
            if (ourContent == null) {
                ValueFromObjectUtil.validateMaxSizeOfList(by.get("contentString"), "contentString", 1);

                ourContent = ValueFromObjectUtil.getValueFromObject(by,
                        by.get("contentString") instanceof List ? ((List<?>) by.get("contentString")).get(0) : by.get("contentString"), StringDt.class,
                        parent);
            }
            // Tried only if the first attempt left content null. For example, a map holding both
            // "contentString" A and "content" B yields A, and B is used only when no A is present.
            if (ourContent == null) {
                ValueFromObjectUtil.validateMaxSizeOfList(by.get("content"), "content", 1);

                ourContent = ValueFromObjectUtil.getValueFromObject(by,
                        by.get("content") instanceof List ? ((List<?>) by.get("content")).get(0) : by.get("content"), StringDt.class, parent);
            }

            // The known-URL list is empty, so every extension in the block's map is passed on to
            // the helper, with the enclosing resource as parent.
            ValueFromObjectUtil.handleUnknownExtensions(this, parent, Collections.emptyList(), by);
        }

        /**
         * Expects the full dotted "payload.content" name, which the enclosing resource passes
         * through unchanged. Any other name gives an empty list.
         */
        public List<String> getFieldValuesForSearchParam(final String theParam) {
            List<String> values = new ArrayList<>();

            switch (theParam) {
            case FIELD_PAYLOAD + "." + FIELD_CONTENT:
                if (ourContent != null) {
                    values.add(ourContent.toString());
                }
                break;
            }

            // The same filter as in the enclosing class: null, "null" and "" are removed before
            // returning.
            values.removeAll(Arrays.asList(null, "null", ""));
            return values;
        }
    }

    public static final String EXTURL_ADMISSION = "http://curafhir.dk/x/CuraDischargeSummaryCommunicationRequest/admission";

    public static final String EXTURL_DISCHARGE = "http://curafhir.dk/x/CuraDischargeSummaryCommunicationRequest/discharge";

    public static final String EXTURL_RELATIVES = "http://curafhir.dk/x/CuraDischargeSummaryCommunicationRequest/relatives";

    public static final String EXTURL_DIAGNOSE = "http://curafhir.dk/x/CuraDischargeSummaryCommunicationRequest/diagnose";

    public static final String EXTURL_REQUESTREFERRAL = "http://curafhir.dk/x/CuraDischargeSummaryCommunicationRequest/requestReferral";

    public static final String EXTURL_CLINICALINFORMATION = "http://curafhir.dk/x/CuraDischargeSummaryCommunicationRequest/clinicalInformation";

    public static final String EXTURL_STATUSDETAILS = "http://curafhir.dk/x/CuraDischargeSummaryCommunicationRequest/statusDetails";

    public static final String EXTURL_NEXTCOMMUNICATIONMESSAGEREFERENCE = "http://curafhir.dk/x/CuraDischargeSummaryCommunicationRequest/nextCommunicationMessageReference";

    public static final String EXTURL_COMMUNICATIONMESSAGECOPY = "http://curafhir.dk/x/CuraDischargeSummaryCommunicationRequest/communicationMessageCopy";

    public static final String EXTURL_PRACTITIONERSENDER = "http://curafhir.dk/x/CuraDischargeSummaryCommunicationRequest/practitionerSender";

    public static final String EXTURL_CORRECTION = "http://curafhir.dk/x/CuraDischargeSummaryCommunicationRequest/correction";

    public static final String EXTURL_REQUESTDETAIL = "http://curafhir.dk/x/CuraDischargeSummaryCommunicationRequest/requestDetail";

    public static final String EXTURL_CONSENTTYPE = "http://curafhir.dk/x/CuraDischargeSummaryCommunicationRequest/consentType";

    public static final String EXTURL_CONSENTPROXYNAME = "http://curafhir.dk/x/CuraDischargeSummaryCommunicationRequest/consentProxyName";

}
// CHECKSTYLE:ON
