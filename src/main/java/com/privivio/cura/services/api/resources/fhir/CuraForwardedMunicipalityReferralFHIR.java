/*
 * Defines a forwarded municipality referral as a HAPI FHIR DSTU2 Communication whose children
 * replace the parent's through Child.REPLACE_PARENT; the parent's category, encounter, medium,
 * reason and received are removed by declaring them with max 0. Callers read and write fields only
 * through the underscore-prefixed lazy getters and fluent setters, because the inherited
 * Communication accessors are overridden to throw UnsupportedOperationException. setValuesFromMap
 * fills every field from a generic map, with profile extensions taken from a multi-valued map
 * keyed by extension URL. getFieldValuesForSearchParam turns a search parameter name into string
 * values, passing sender-details and payload lookups down to those types. Equality and hashing
 * rest only on the resource id.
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
import ca.uhn.fhir.model.dstu2.composite.IdentifierDt;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.dstu2.resource.Communication;
import ca.uhn.fhir.model.dstu2.valueset.CommunicationStatusEnum;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.CodeDt;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.fhir.common.CuraSenderDetailsDt;
import com.privivio.cura.services.api.resources.wrapper.CuraForwardedMunicipalityReferral;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

import static com.privivio.cura.services.api.resources.ValueFromObjectUtil.createContainedFromObject;
import static com.privivio.cura.services.api.resources.ValueFromObjectUtil.getIdFromObject;
import static com.privivio.cura.services.api.resources.ValueFromObjectUtil.getValueFromObject;
import static com.privivio.cura.services.api.resources.ValueFromObjectUtil.getValueFromObjectInBoundCode;
import static com.privivio.cura.services.api.resources.ValueFromObjectUtil.getValueFromObjectInList;
import static com.privivio.cura.services.api.resources.ValueFromObjectUtil.handleUnknownExtensions;
import static com.privivio.cura.services.api.resources.ValueFromObjectUtil.validateMaxSizeOfList;

/**
 * A sub type of {@link Communication} which represents messages send from an organization to another.
 */
@ResourceDef(id = CuraForwardedMunicipalityReferralFHIR.FHIR_ID, name = CuraForwardedMunicipalityReferralFHIR.FHIR_NAME, profile = CuraForwardedMunicipalityReferralFHIR.FHIR_PROFILE)
@Description("Communication for a forwarded municipality referral.")
public class CuraForwardedMunicipalityReferralFHIR extends Communication implements CuraFhirResource, PatientAware {

    /**
     * Serves as the resource definition id and as the last path segment of the profile URL and the
     * status-details extension URL, so renaming it changes all three.
     */
    public static final String FHIR_ID = "CuraForwardedMunicipalityReferral";
    public static final String FHIR_NAME = "Communication";
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/" + FHIR_ID;
    /**
     * The sender-details URL is not scoped under FHIR_ID, unlike the status-details URL below, so
     * other resources can share the same extension.
     */
    public static final String EXTURL_SENDERDETAILS = "http://curafhir.dk/x/" + "senderDetails";
    public static final String EXTURL_STATUSDETAILS = "http://curafhir.dk/x/" + FHIR_ID + "/statusDetails";
    public static final String FIELD_SENDERDETAILS = "senderDetails";
    public static final String FIELD_STATUSDETAILS = "statusDetails";
    public static final String FIELD_IDENTIFIER = "identifier";
    public static final String FIELD_SENDER = "sender";
    public static final String FIELD_RECIPIENT = "recipient";
    public static final String FIELD_PAYLOAD = "payload";
    public static final String FIELD_STATUS = "status";
    public static final String FIELD_SENT = "sent";
    public static final String FIELD_SUBJECT = "subject";
    public static final String FIELD_REQUESTDETAIL = "requestDetail";

    /**
     * Declaring a parent child again with max 0 removes it from this profile's model. The same
     * holds for encounter, medium, reason and received below. None of these five fields is ever
     * assigned here.
     */
    @Child(name = "category", order = Child.REPLACE_PARENT, min = 0, max = 0)
    @Deprecated
    protected IElement ourCategory;

    @Child(name = "encounter", order = Child.REPLACE_PARENT, min = 0, max = 0)
    @Deprecated
    protected IElement ourEncounter;

    @Child(name = "medium", order = Child.REPLACE_PARENT, min = 0, max = 0)
    @Deprecated
    protected IElement ourMedium;

    @Child(name = "reason", order = Child.REPLACE_PARENT, min = 0, max = 0)
    @Deprecated
    protected IElement ourReason;

    @Child(name = "received", order = Child.REPLACE_PARENT, min = 0, max = 0)
    @Deprecated
    protected IElement ourReceived;

    /**
     * Carried as an extension, not a core Communication element, so setValuesFromMap reads it from
     * the extension map under EXTURL_SENDERDETAILS and not from a top-level key.
     */
    @Description(shortDefinition = "", value = "Name and identifier of the sender of the message.")
    @Child(name = FIELD_SENDERDETAILS, type = CuraSenderDetailsDt.class, min = 0, max = 1)
    @Extension(url = EXTURL_SENDERDETAILS, definedLocally = false, isModifier = false)
    protected CuraSenderDetailsDt ourSenderDetails;

    /**
     * Free text that explains the status code. Like senderDetails it is read from the extension
     * map, here under EXTURL_STATUSDETAILS.
     */
    @Description(shortDefinition = "", value = "Descriptive text explaining the status code")
    @Child(name = FIELD_STATUSDETAILS, type = StringDt.class, min = 0, max = 1)
    @Extension(url = EXTURL_STATUSDETAILS, definedLocally = false, isModifier = false)
    protected StringDt ourStatusDetails;

    /**
     * Unlike the single-valued children, the identifier list has no upper bound, and
     * setValuesFromMap reads it through the list-aware helper without a size check.
     */
    @Description(shortDefinition = "", value = "Identifiers associated with this Communication that are defined by business processes and/ or used to refer to it when a direct URL reference to the resource itself is not appropriate (e.g. in CDA documents, or in written / printed documentation).")
    @Child(name = FIELD_IDENTIFIER, type = IdentifierDt.class, order = Child.REPLACE_PARENT, min = 0, max = Child.MAX_UNLIMITED)
    protected List<IdentifierDt> ourIdentifier;

    /**
     * The parent allows other sender types, but here the reference is restricted to a Cura
     * organization.
     */
    @Description(shortDefinition = "", value = "Cura organization is responsible for forwarding municipality referral.")
    @Child(name = FIELD_SENDER, type = CuraOrganizationFHIR.class, order = Child.REPLACE_PARENT, min = 0, max = 1)
    protected ResourceReferenceDt ourSender;

    /**
     * The parent's recipient is a list, but this profile allows at most one, which is why
     * addRecipient and the list-based recipient accessors throw.
     */
    @Description(shortDefinition = "", value = "The organization which was the target of the forwarded communication.")
    @Child(name = FIELD_RECIPIENT, type = CuraExternalOrganizationFHIR.class, order = Child.REPLACE_PARENT, min = 0, max = 1)
    protected ResourceReferenceDt ourRecipient;

    /**
     * The parent's payload is a repeating element. This profile requires exactly one, typed as the
     * nested _Payload block.
     */
    @Description(shortDefinition = "", value = "Contains the HTML version of the communication.")
    @Child(name = FIELD_PAYLOAD, type = CuraForwardedMunicipalityReferralFHIR._Payload.class, order = Child.REPLACE_PARENT, min = 1, max = 1)
    protected _Payload ourPayload;

    /**
     * Marked as a modifier, so the status changes the meaning of the resource. The value is bound
     * to CommunicationStatusEnum through the binder used in _getStatus and in setValuesFromMap.
     */
    @Description(shortDefinition = "", value = "The status of the communication, A description of the status can be looked up in statusDetails.")
    @Child(name = FIELD_STATUS, type = CodeDt.class, order = Child.REPLACE_PARENT, min = 0, max = 1, modifier = true)
    protected BoundCodeDt<CommunicationStatusEnum> ourStatus;

    /**
     * Required here, where the parent treats it as optional.
     */
    @Description(shortDefinition = "", value = "The time when this communication was sent.")
    @Child(name = FIELD_SENT, type = DateTimeDt.class, order = Child.REPLACE_PARENT, min = 1, max = 1)
    protected DateTimeDt ourSent;

    /**
     * Required, and it doubles as the patient reference behind the PatientAware methods and the
     * "patient" search alias.
     */
    @Description(shortDefinition = "", value = "The patient who was the focus of this communication.")
    @Child(name = FIELD_SUBJECT, type = CuraCitizenFHIR.class, order = Child.REPLACE_PARENT, min = 1, max = 1)
    protected ResourceReferenceDt ourSubject;

    /**
     * The reference may point to either of the two listed request resource types.
     */
    @Description(shortDefinition = "", value = "The communication request that was responsible for producing this communication.")
    @Child(name = FIELD_REQUESTDETAIL, type = {CuraForwardMunicipalityReferralFHIR.class, CuraCommunicationRequestFHIR.class}, order = Child.REPLACE_PARENT, min = 0, max = 1)
    protected ResourceReferenceDt ourRequestDetail;

    /**
     * Empty only when the inherited elements and every profile field are empty. A new field must
     * be added here and to the list in getAllPopulatedChildElementsOfType, or serialization and
     * emptiness checks will not see it.
     */
    @Override
    public boolean isEmpty() {
        return super.isEmpty() && ElementUtil.isEmpty(ourSenderDetails,ourStatusDetails,ourIdentifier,ourSender,ourRecipient,ourPayload,ourStatus,ourSent,ourSubject,ourRequestDetail);
    }

    /**
     * Passes the same ten profile fields as isEmpty, so HAPI finds nested elements of the
     * requested type inside them. Parent children are not included.
     */
    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
        return (List<T>) ElementUtil.allPopulatedChildElements(theType,ourSenderDetails,ourStatusDetails,ourIdentifier,ourSender,ourRecipient,ourPayload,ourStatus,ourSent,ourSubject,ourRequestDetail);
    }

    /**
     * Each underscore getter creates an empty instance on first call and stores it, so the result
     * is never null and can be changed in place. Calling a getter also makes the field non-null,
     * which changes the null checks in getFieldValuesForSearchParam.
     */
    public CuraSenderDetailsDt _getSenderDetails() {
        if (ourSenderDetails == null) {
            ourSenderDetails = new CuraSenderDetailsDt();
        }
        return ourSenderDetails;
    }

    /**
     * Each underscore setter stores the given value as is and returns this for chaining. Passing
     * null clears the field, and the next getter call then recreates an empty value.
     */
    public CuraForwardedMunicipalityReferralFHIR _setSenderDetails(CuraSenderDetailsDt theValue) {
        ourSenderDetails = theValue;
        return this;
    }

    public StringDt _getStatusDetails() {
        if (ourStatusDetails == null) {
            ourStatusDetails = new StringDt();
        }
        return ourStatusDetails;
    }

    public CuraForwardedMunicipalityReferralFHIR _setStatusDetails(StringDt theValue) {
        ourStatusDetails = theValue;
        return this;
    }

    /**
     * Hands back the stored list itself, so adding to it adds identifiers to the resource. This is
     * the way to add identifiers now that addIdentifier throws.
     */
    public List<IdentifierDt> _getIdentifier() {
        if (ourIdentifier == null) {
            ourIdentifier = new ArrayList<>();
        }
        return ourIdentifier;
    }

    public CuraForwardedMunicipalityReferralFHIR _setIdentifier(List<IdentifierDt> theValue) {
        ourIdentifier = theValue;
        return this;
    }

    public ResourceReferenceDt _getSender() {
        if (ourSender == null) {
            ourSender = new ResourceReferenceDt();
        }
        return ourSender;
    }

    public CuraForwardedMunicipalityReferralFHIR _setSender(ResourceReferenceDt theValue) {
        ourSender = theValue;
        return this;
    }

    public ResourceReferenceDt _getRecipient() {
        if (ourRecipient == null) {
            ourRecipient = new ResourceReferenceDt();
        }
        return ourRecipient;
    }

    public CuraForwardedMunicipalityReferralFHIR _setRecipient(ResourceReferenceDt theValue) {
        ourRecipient = theValue;
        return this;
    }

    public _Payload _getPayload() {
        if (ourPayload == null) {
            ourPayload = new _Payload();
        }
        return ourPayload;
    }

    public CuraForwardedMunicipalityReferralFHIR _setPayload(_Payload theValue) {
        ourPayload = theValue;
        return this;
    }

    /**
     * A new status code is created with the CommunicationStatusEnum binder, so values set on it
     * are checked against that value set.
     */
    public BoundCodeDt<CommunicationStatusEnum> _getStatus() {
        if (ourStatus == null) {
            ourStatus = new BoundCodeDt<>(CommunicationStatusEnum.VALUESET_BINDER);
        }
        return ourStatus;
    }

    public CuraForwardedMunicipalityReferralFHIR _setStatus(BoundCodeDt<CommunicationStatusEnum> theValue) {
        ourStatus = theValue;
        return this;
    }

    public DateTimeDt _getSent() {
        if (ourSent == null) {
            ourSent = new DateTimeDt();
        }
        return ourSent;
    }

    public CuraForwardedMunicipalityReferralFHIR _setSent(DateTimeDt theValue) {
        ourSent = theValue;
        return this;
    }

    public ResourceReferenceDt _getSubject() {
        if (ourSubject == null) {
            ourSubject = new ResourceReferenceDt();
        }
        return ourSubject;
    }

    public CuraForwardedMunicipalityReferralFHIR _setSubject(ResourceReferenceDt theValue) {
        ourSubject = theValue;
        return this;
    }

    public ResourceReferenceDt _getRequestDetail() {
        if (ourRequestDetail == null) {
            ourRequestDetail = new ResourceReferenceDt();
        }
        return ourRequestDetail;
    }

    public CuraForwardedMunicipalityReferralFHIR _setRequestDetail(ResourceReferenceDt theValue) {
        ourRequestDetail = theValue;
        return this;
    }

    /**
     * Every profile field is reassigned on each call, so a second call replaces the earlier values
     * rather than merging with them. Id and contained resources are set first, and this resource
     * is passed to each helper as the owning resource.
     */
    @Override
    public void setValuesFromMap(Map<String, Object> valueMap) {
        setId(getIdFromObject(valueMap));
        setContained(createContainedFromObject(valueMap.get("contained")));

        // The "extension" entry is cast to a MultiValuedMap keyed by extension URL. The collection
        // under this URL is checked against a limit of one, and its first element is then taken by
        // iteration. If the map or the key is absent, null is passed on to the helper.
        validateMaxSizeOfList(valueMap.get("extension") != null? ((MultiValuedMap<String,?>)valueMap.get("extension")).get(EXTURL_SENDERDETAILS): null,EXTURL_SENDERDETAILS,1);
        ourSenderDetails = getValueFromObject(valueMap,valueMap.get("extension") != null && ((MultiValuedMap<String,?>)valueMap.get("extension")).containsKey(EXTURL_SENDERDETAILS)? ((List<?>)((MultiValuedMap<String,?>)valueMap.get("extension")).get(EXTURL_SENDERDETAILS)).iterator().next(): null, CuraSenderDetailsDt.class,this);
        validateMaxSizeOfList(valueMap.get("extension") != null? ((MultiValuedMap<String,?>)valueMap.get("extension")).get(EXTURL_STATUSDETAILS): null,EXTURL_STATUSDETAILS,1);
        ourStatusDetails = getValueFromObject(valueMap,valueMap.get("extension") != null && ((MultiValuedMap<String,?>)valueMap.get("extension")).containsKey(EXTURL_STATUSDETAILS)? ((List<?>)((MultiValuedMap<String,?>)valueMap.get("extension")).get(EXTURL_STATUSDETAILS)).iterator().next(): null, StringDt.class,this);
        // Identifiers are converted as a whole list, so any number of entries is accepted here,
        // unlike the single-valued fields that follow.
        ourIdentifier = getValueFromObjectInList(valueMap,valueMap.get(FIELD_IDENTIFIER),IdentifierDt.class,this);
        // Each single-valued field may arrive either as one object or as a list. A list is checked
        // against a maximum size of one and its first element is used. For example, a sender given
        // as a one-item list is unwrapped, while a plain map value is passed through unchanged.
        validateMaxSizeOfList(valueMap.get(FIELD_SENDER),FIELD_SENDER, 1);
        ourSender = getValueFromObject(valueMap,valueMap.get(FIELD_SENDER) instanceof List? ((List<?>)valueMap.get(FIELD_SENDER)).get(0): valueMap.get(FIELD_SENDER), ResourceReferenceDt.class,this);
        validateMaxSizeOfList(valueMap.get(FIELD_RECIPIENT),FIELD_RECIPIENT, 1);
        ourRecipient = getValueFromObject(valueMap,valueMap.get(FIELD_RECIPIENT) instanceof List? ((List<?>)valueMap.get(FIELD_RECIPIENT)).get(0): valueMap.get(FIELD_RECIPIENT), ResourceReferenceDt.class,this);
        validateMaxSizeOfList(valueMap.get(FIELD_PAYLOAD),FIELD_PAYLOAD, 1);
        ourPayload = getValueFromObject(valueMap,valueMap.get(FIELD_PAYLOAD) instanceof List? ((List<?>)valueMap.get(FIELD_PAYLOAD)).get(0): valueMap.get(FIELD_PAYLOAD), CuraForwardedMunicipalityReferralFHIR._Payload.class,this);
        validateMaxSizeOfList(valueMap.get(FIELD_STATUS),FIELD_STATUS, 1);
        // Status is converted through the bound-code helper with the status binder, not the
        // generic object helper, so the result is a BoundCodeDt tied to CommunicationStatusEnum.
        ourStatus = getValueFromObjectInBoundCode(valueMap.get(FIELD_STATUS) instanceof List? ((List<?>)valueMap.get(FIELD_STATUS)).get(0): valueMap.get(FIELD_STATUS), CommunicationStatusEnum.VALUESET_BINDER);
        validateMaxSizeOfList(valueMap.get(FIELD_SENT),FIELD_SENT, 1);
        ourSent = getValueFromObject(valueMap,valueMap.get(FIELD_SENT) instanceof List? ((List<?>)valueMap.get(FIELD_SENT)).get(0): valueMap.get(FIELD_SENT), DateTimeDt.class,this);
        validateMaxSizeOfList(valueMap.get(FIELD_SUBJECT),FIELD_SUBJECT, 1);
        ourSubject = getValueFromObject(valueMap,valueMap.get(FIELD_SUBJECT) instanceof List? ((List<?>)valueMap.get(FIELD_SUBJECT)).get(0): valueMap.get(FIELD_SUBJECT), ResourceReferenceDt.class,this);
        validateMaxSizeOfList(valueMap.get(FIELD_REQUESTDETAIL),FIELD_REQUESTDETAIL, 1);
        ourRequestDetail = getValueFromObject(valueMap,valueMap.get(FIELD_REQUESTDETAIL) instanceof List? ((List<?>)valueMap.get(FIELD_REQUESTDETAIL)).get(0): valueMap.get(FIELD_REQUESTDETAIL), ResourceReferenceDt.class,this);
        // Runs last and is given both known extension URLs, so the helper can treat every other
        // URL in the map as unknown. Any new extension must be added to this list.
        handleUnknownExtensions(this, this, Arrays.asList(EXTURL_SENDERDETAILS,EXTURL_STATUSDETAILS), valueMap);
    }

    /**
     * Goes through _getSubject, so reading the patient reference on a resource with no subject
     * creates and stores an empty subject reference.
     */
    @Override
    public IdDt getPatientReference() {
        return this._getSubject().getReference();
    }

    /**
     * Writes into the existing subject reference, creating it first if needed, rather than
     * replacing the whole reference element.
     */
    @Override
    public void setPatientReference(IdDt patientId) {
        _getSubject().setReference(patientId);
    }

    /**
     * Every inherited Communication accessor from here on throws, because it would read or write
     * the parent's storage, which the REPLACE_PARENT children have replaced. Callers must use the
     * matching underscore accessor instead.
     */
    @Override
    @Deprecated
    public CodeableConceptDt addMedium() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CodeableConceptDt addReason() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CodeableConceptDt getCategory() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CodeableConceptDt getMediumFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CodeableConceptDt getReasonFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Use _getIdentifier().add(...) to add identifiers on this type.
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

    /**
     * Recipient is single-valued here, so there is no add form; use _setRecipient or
     * _getRecipient.
     */
    @Override
    @Deprecated
    public ResourceReferenceDt addRecipient() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ResourceReferenceDt getEncounter() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ResourceReferenceDt getRequestDetail() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ResourceReferenceDt getSender() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ResourceReferenceDt getSubject() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Communication addIdentifier(IdentifierDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Communication addMedium(CodeableConceptDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * The payload is a single _Payload held in ourPayload; use _setPayload or _getPayload.
     */
    @Override
    @Deprecated
    public Communication addPayload(Communication.Payload theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Communication addReason(CodeableConceptDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Communication setCategory(CodeableConceptDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Communication setEncounter(ResourceReferenceDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Communication setIdentifier(List<IdentifierDt> theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Communication setMedium(List<CodeableConceptDt> theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Communication setPayload(List<Communication.Payload> theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Communication setReason(List<CodeableConceptDt> theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Communication setReceived(DateTimeDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Communication setReceived( Date theDate,  TemporalPrecisionEnum thePrecision) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Communication setReceivedWithSecondsPrecision( Date theDate) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Communication setRecipient(List<ResourceReferenceDt> theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Communication setRequestDetail(ResourceReferenceDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Communication setSender(ResourceReferenceDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Communication setSent(DateTimeDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Communication setSent( Date theDate,  TemporalPrecisionEnum thePrecision) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Communication setSentWithSecondsPrecision( Date theDate) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Both status setters throw; set the code through _getStatus() or replace it with _setStatus.
     */
    @Override
    @Deprecated
    public Communication setStatus( CommunicationStatusEnum theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Communication setStatus(BoundCodeDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Communication setSubject(ResourceReferenceDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Communication.Payload addPayload() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Communication.Payload getPayloadFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public BoundCodeDt getStatusElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public DateTimeDt getReceivedElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public DateTimeDt getSentElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Read the status code through _getStatus().getValue().
     */
    @Override
    @Deprecated
    public String getStatus() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Date getReceived() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Date getSent() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public List<IdentifierDt> getIdentifier() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public List<CodeableConceptDt> getMedium() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public List<Communication.Payload> getPayload() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public List<CodeableConceptDt> getReason() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public List<ResourceReferenceDt> getRecipient() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Wraps this resource in its wrapper type, which receives this instance.
     */
    @Override
    public CuraForwardedMunicipalityReferral wrap() {
        return new CuraForwardedMunicipalityReferral(this);
    }

    /**
     * Builds the string values that one search parameter matches on. Unknown names give an empty
     * list, and each case first checks that its field is non-null, so an unset field adds nothing.
     */
    public List<String> getFieldValuesForSearchParam(String searchParamName) {
        List<String> values = new ArrayList<>();
        switch (searchParamName) {
            case FIELD_IDENTIFIER:
                if (ourIdentifier != null) {
                    for (IdentifierDt id : ourIdentifier) {
                        // Each identifier becomes system and value joined by a pipe. For example,
                        // system "S" with value "7" gives "S|7".
                        values.add(id.getSystem() + "|" + id.getValue());
                    }
                }
                break;
            // Both sender-details parameters strip the "senderDetails." prefix by cutting at the
            // field name's length plus one. "senderDetails.name" becomes "name" before it is
            // passed to the sender-details type.
            case FIELD_SENDERDETAILS+".identifier":
            case FIELD_SENDERDETAILS+".name":
                if(ourSenderDetails != null) {
                    values.addAll(ourSenderDetails.getFieldValuesForSearchParam(searchParamName.substring(FIELD_SENDERDETAILS.length()+1)));
                }
                break;
            case FIELD_STATUS:
                if(ourStatus != null)
                    values.add(ourStatus.getValue());
                break;
            case FIELD_STATUSDETAILS:
                if(ourStatusDetails != null)
                    values.add(ourStatusDetails.toString());
                break;
            case FIELD_SENDER:
                if(ourSender != null)
                    values.add(ourSender.getReference().getValue());
                break;
            case FIELD_RECIPIENT:
                if(ourRecipient != null)
                    values.add(ourRecipient.getReference().getValue());
                break;
            // Unlike sender details, the full "payload.content" name is passed on unchanged,
            // because _Payload matches on the combined FIELD_PAYLOAD + "." + FIELD_CONTENT key.
            case FIELD_PAYLOAD+".content":
                if(ourPayload != null)
                    values.addAll(ourPayload.getFieldValuesForSearchParam(searchParamName));
                break;
            case FIELD_SUBJECT:
            // "patient" is an alias for subject, so both names return the same subject reference
            // value.
            case "patient":
                if(ourSubject != null)
                    values.add(ourSubject.getReference().getValue());
                break;
            case FIELD_SENT:
                // The sent time is indexed in its string form as held by DateTimeDt, including
                // whatever precision it was set with.
                if(ourSent != null)
                    values.add(ourSent.getValueAsString());
                break;
            case FIELD_REQUESTDETAIL:
                if(ourRequestDetail != null)
                    values.add(ourRequestDetail.getReference().getValue());
                break;
            // Uses the resource id from the base class and adds it only when the id is non-empty.
            case "_id": if(!getId().isEmpty()) values.add(getId().getValue()); break;
            default:
                break;
        }
        // removeAll drops every occurrence of null, the literal text "null" and the empty string,
        // so callers get only meaningful values.
        values.removeAll(Arrays.asList(null, "null", ""));
        return values;
    }

    /**
     * Two distinct instances are equal only when they are of exactly the same class and share an
     * id. If this resource's id is empty, equals returns false for any object other than itself.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if(getId().isEmpty()) return false;
        CuraForwardedMunicipalityReferralFHIR fhir = (CuraForwardedMunicipalityReferralFHIR) o;
        return Objects.equals(this.getId(), fhir.getId());
    }

    /**
     * Depends only on the id, so changing a resource's id while it sits in a hash-based set or map
     * leaves it stored under its old hash.
     */
    @Override
    public int hashCode() {
        return Objects.hashCode(this.getId());
    }

    /**
     * The payload block for this profile, holding one required string content in place of the
     * parent's content choice. The parent's content accessors throw, as on the outer class.
     */
    @Block
    public static class _Payload extends Communication.Payload implements CuraFhirDataType {
        public static final String FIELD_CONTENT = "content";

        @Description(shortDefinition = "", value = "The HTML view of the communication.")
        @Child(name = FIELD_CONTENT, type = StringDt.class, order = Child.REPLACE_PARENT, min = 1, max = 1)
        protected StringDt ourContent;

        @Override
        public boolean isEmpty() {
            return super.isEmpty() && ElementUtil.isEmpty(ourContent);
        }

        @Override
        public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
            return (List<T>) ElementUtil.allPopulatedChildElements(theType,ourContent);
        }

        public StringDt _getContent() {
            if (ourContent == null) {
                ourContent = new StringDt();
            }
            return ourContent;
        }

        public _Payload _setContent(StringDt theValue) {
            ourContent = theValue;
            return this;
        }

        /**
         * The element id is set from the id part of the map's id. Content is read from
         * "contentString" first and then from "content" only if that gave null. For example, a map
         * holding both keys uses contentString. Because each read is guarded by a null check,
         * content already set before this call is kept rather than replaced.
         */
        @Override
        public void setValuesFromMap(Map<String, Object> valueMap, BaseResource mainResource) {
            setElementSpecificId(getIdFromObject(valueMap).getIdPart());
            if (ourContent == null) {
                validateMaxSizeOfList(valueMap.get("contentString"), "contentString", 1);
                ourContent = getValueFromObject(valueMap, valueMap.get("contentString") instanceof List ? ((List<?>) valueMap.get("contentString")).get(0) : valueMap.get("contentString"), StringDt.class, mainResource);
            }
            if (ourContent == null) {
                validateMaxSizeOfList(valueMap.get(FIELD_CONTENT), FIELD_CONTENT, 1);
                ourContent = getValueFromObject(valueMap, valueMap.get(FIELD_CONTENT) instanceof List ? ((List<?>) valueMap.get(FIELD_CONTENT)).get(0) : valueMap.get(FIELD_CONTENT), StringDt.class, mainResource);
            }
            // No extension URLs are known on the payload, so the empty list is passed and every
            // extension in the map reaches the unknown-extension handling, with the main resource
            // as owner.
            handleUnknownExtensions(this,mainResource,Collections.emptyList(),valueMap);
        }

        /**
         * Answers only the combined "payload.content" name. Any other name gives an empty list.
         */
        public List<String> getFieldValuesForSearchParam(String searchParamName) {
            List<String> values = new ArrayList<>();
            switch (searchParamName) {
                case FIELD_PAYLOAD + "." + FIELD_CONTENT: if(ourContent != null) values.add(ourContent.toString()); break;
                default:
                    break;
            }
            values.removeAll(Arrays.asList(null, "null", ""));
            return values;
        }

        /**
         * Both parent content accessors throw; use _getContent and _setContent, which hold the
         * StringDt directly.
         */
        @Override
        @Deprecated
        public IDatatype getContent() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public Communication.Payload setContent( IDatatype theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }
    }
}
