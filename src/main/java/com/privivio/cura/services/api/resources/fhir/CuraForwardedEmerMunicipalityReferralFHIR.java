package com.privivio.cura.services.api.resources.fhir;

import static com.privivio.cura.services.api.resources.ValueFromObjectUtil.createContainedFromObject;
import static com.privivio.cura.services.api.resources.ValueFromObjectUtil.getIdFromObject;
import static com.privivio.cura.services.api.resources.ValueFromObjectUtil.getValueFromObject;
import static com.privivio.cura.services.api.resources.ValueFromObjectUtil.getValueFromObjectInBoundCode;
import static com.privivio.cura.services.api.resources.ValueFromObjectUtil.getValueFromObjectInList;
import static com.privivio.cura.services.api.resources.ValueFromObjectUtil.handleUnknownExtensions;
import static com.privivio.cura.services.api.resources.ValueFromObjectUtil.validateMaxSizeOfList;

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
import com.privivio.cura.services.api.resources.wrapper.CuraForwardedEmerMunicipalityReferral;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * HAPI/FHIR <b>Communication</b>. Communication for a forwarded emergency municipality referral
 * <p>
 * <b>Definition:</b>
 * HAPIFhir Communication Class for use in Message.
 * </p>
 *
 */
@ResourceDef(name = CuraForwardedEmerMunicipalityReferralFHIR.FHIR_NAME, profile = CuraForwardedEmerMunicipalityReferralFHIR.FHIR_PROFILE, id = CuraForwardedEmerMunicipalityReferralFHIR.FHIR_ID)
@Description(value =
        "Communication for a forwarded emergency municipality referral.")
public class CuraForwardedEmerMunicipalityReferralFHIR
        extends Communication
        implements CuraFhirResource, PatientAware {

    /** Profile name for the Fhir Resource Communication for a forwarded emergency municipality referral.  */
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraForwardedEmerMunicipalityReferral";

    /** Resource name for the Fhir Resource Communication for a forwarded emergency municipality referral. */
    public static final String FHIR_NAME = "Communication";

    /** Resource ID for the Fhir Resource Communication for a forwarded emergency municipality referral. */
    public static final String FHIR_ID = "CuraForwardedEmerMunicipalityReferral";

    /** Cura Fhir Sender Extension. Note: CuraSenderDetailsDt. */
    public static final String EXTURL_SENDERDETAILS = "http://curafhir.dk/x/senderDetails";

    /** Cura status Details Extension. Note: StringDt. */
    public static final String EXTURL_STATUSDETAILS = "http://curafhir.dk/x/" + FHIR_ID + "/statusDetails";

    /** SearchParam name senderDetails. */
    public static final String FIELD_SENDERDETAILS = "senderDetails";

    /** SearchParam name statusDetails. */
    public static final String FIELD_STATUSDETAILS = "statusDetails";

    /** SearchParam name identifier. Uses resource.get("identifier"). */
    public static final String FIELD_IDENTIFIER = "identifier"; // Identifiers

    /** SearchParam name sender. Node in resource.get("sender"). */
    public static final String FIELD_SENDER = "sender";

    /** SearchParam name recipient. Node in resource.get("recipient"). */
    public static final String FIELD_RECIPIENT = "recipient";

    /** SearchParam name payload. Node in resource.get("payload"). */
    public static final String FIELD_PAYLOAD = "payload";

    /** SearchParam name status. Located in resource.get("status")  */
    public static final String FIELD_STATUS = "status";

    /** SearchParam name sent date/time. resource.get("sent").get(0) */
    public static final String FIELD_SENT = "sent";

    /** SearchParam name resource subject. Normally citizen in node "subject" */
    public static final String FIELD_SUBJECT = "subject";

    /** SearchParam name request detail. Reference to the request behind this communication. */
    public static final String FIELD_REQUESTDETAIL = "requestDetail";

    /** The identifier. */
    @Child(name = "identifier", min = 0, max = Child.MAX_UNLIMITED, order = Child.REPLACE_PARENT, type = IdentifierDt.class)
    @Description(shortDefinition = "", value = "Identifiers associated with this Communication that are defined by business processes and/ or used to refer to it when a direct URL reference to the resource itself is not appropriate (e.g. in CDA documents, or in written / printed documentation).")
    protected List<IdentifierDt> ourIdentifier;

    /** The sender details. */
    @Child(name = "senderDetails", min = 0, max = 1, type = CuraSenderDetailsDt.class)
    @Description(shortDefinition = "", value = "Name and identifier of the sender of the message.")
    @Extension(url = CuraForwardedEmerMunicipalityReferralFHIR.EXTURL_SENDERDETAILS, definedLocally = false, isModifier = false)
    protected CuraSenderDetailsDt ourSenderDetails;

    /** The status details. */
    @Child(name = "statusDetails", min = 0, max = 1, type = StringDt.class)
    @Description(shortDefinition = "", value = "Descriptive text explaining the status code")
    @Extension(url = CuraForwardedEmerMunicipalityReferralFHIR.EXTURL_STATUSDETAILS, definedLocally = false, isModifier = false)
    protected StringDt ourStatusDetails;

    /** The sender. */
    @Child(name = "sender", min = 1, max = 1, order = Child.REPLACE_PARENT, type = {
            CuraOrganizationFHIR.class })
    @Description(shortDefinition = "", value = "The organization that forwarded the emergency municipality referral.")
    protected ResourceReferenceDt ourSender;

    /** The recipient. */
    @Child(name = "recipient", min = 1, max = 1, order = Child.REPLACE_PARENT, type = {
            CuraExternalOrganizationFHIR.class })
    @Description(shortDefinition = "", value = "The organization which was the target of the forwarded communication.")
    protected ResourceReferenceDt ourRecipient;

    /** The payload. */
    @Child(name = "payload", type = _Payload.class, min = 1, max = 1, order = Child.REPLACE_PARENT)
    @Description(shortDefinition = "", value = "Contains the HTML version of the forwarded communication.")
    protected _Payload ourPayload;

    /** The status. */
    @Child(name = "status", min = 1, max = 1, order = Child.REPLACE_PARENT, type = CodeDt.class, modifier = true)
    @Description(shortDefinition = "", value = "The status of the communication, A description of the status can be looked up in statusDetails.")
    protected BoundCodeDt<CommunicationStatusEnum> ourStatus;

    /** The sent. */
    @Child(name = "sent", min = 1, max = 1, order = Child.REPLACE_PARENT, type = DateTimeDt.class)
    @Description(shortDefinition = "", value = "The time when this communication was sent.")
    protected DateTimeDt ourSent;

    /** The subject. */
    @Child(name = "subject", min = 1, max = 1, order = Child.REPLACE_PARENT, type = {
            CuraCitizenFHIR.class })
    @Description(shortDefinition = "", value = "The patient who was the focus of this communication.")
    protected ResourceReferenceDt ourSubject;

    /**
     * The request detail. Reference to the forward emergency municipality referral
     * or communication request that produced this communication.
     */
    @Child(name = "requestDetail", min = 0, max = 1, order = Child.REPLACE_PARENT, type = {
            CuraForwardEmergencyMunicipalityReferralFHIR.class, CuraCommunicationRequestFHIR.class })
    @Description(shortDefinition = "", value = "The communication request that was responsible for producing this communication.")
    protected ResourceReferenceDt ourRequestDetail;

    /*
     * The following is to remove unused properties that are inherited from communication
     */
    @Deprecated
    @Child(name = "encounter", max = 0, min = 0, order = Child.REPLACE_PARENT)
    protected IElement ourEncounter;

    /**
     * Each max = 0 child with REPLACE_PARENT removes an element that Communication declares, so
     * the resource model of this profile has no encounter, category, medium, reason or received.
     */
    @Deprecated
    @Child(name = "category", max = 0, min = 0, order = Child.REPLACE_PARENT)
    protected IElement ourCategory;

    @Deprecated
    @Child(name = "medium", max = 0, min = 0, order = Child.REPLACE_PARENT)
    protected IElement ourMedium;

    @Deprecated
    @Child(name = "reason", max = 0, min = 0, order = Child.REPLACE_PARENT)
    protected IElement ourReason;

    @Deprecated
    @Child(name = "received", max = 0, min = 0, order = Child.REPLACE_PARENT)
    protected IElement ourReceived;

    /**
     * True if the fhirobject has no values.
     *
     * @return true if object is empty
     */
    @Override
    public boolean isEmpty() {
        // Empty only when both the inherited Communication elements and every element declared
        // here are empty. A field created by a lazy getter but never filled still counts as empty
        // for ElementUtil, so calling a getter alone does not make the resource non-empty.
        return super.isEmpty() && ElementUtil.isEmpty(ourSenderDetails, ourStatusDetails, ourIdentifier, ourSender, ourRecipient,
                ourPayload, ourStatus, ourSent, ourSubject, ourRequestDetail);
    }

    /**
     * Gets all populated child elements of the given type.
     *
     * @param theType the element type
     * @return the populated child elements
     */
    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
        // Lists the fields declared in this class. Any new @Child field must be added here and to
        // isEmpty, or it is skipped when HAPI walks populated children.
        return ElementUtil.allPopulatedChildElements(theType, ourSenderDetails,
                ourStatusDetails, ourIdentifier, ourSender, ourRecipient, ourPayload, ourStatus, ourSent, ourSubject, ourRequestDetail);
    }

    /**
     * Gets the value of senderDetail.
     *
     * @return a CuraSenderDetailsDt
     */
    public CuraSenderDetailsDt _getSenderDetails() {
        // Lazy creation: the getter never returns null, but calling it leaves a non-null empty
        // element in the field. Code that tests the field for null, such as
        // getFieldValuesForSearchParam, then sees it as present.
        if (ourSenderDetails == null) {
            ourSenderDetails = new CuraSenderDetailsDt();
        }
        return ourSenderDetails;
    }

    /**
     * Sets the value of senderDetail to an object.
     *
     * @param theSenderDetail the object to set
     * @return this
     */
    public CuraForwardedEmerMunicipalityReferralFHIR _setSenderDetails(CuraSenderDetailsDt theSenderDetail) {
        ourSenderDetails = theSenderDetail;
        return this;
    }

    /**
     * Gets the value of status details.
     *
     * @return a StringDt
     */
    public StringDt _getStatusDetails() {
        // Same lazy rule as the other getters: after this call ourStatusDetails is never null,
        // even if no text was set.
        if (ourStatusDetails == null) {
            ourStatusDetails = new StringDt();
        }
        return ourStatusDetails;
    }

    /**
     * Sets the status details.
     *
     * @param theStatusDetails the object to set
     * @return the communication object
     */
    public CuraForwardedEmerMunicipalityReferralFHIR _setStatusDetails(StringDt theStatusDetails) {
        ourStatusDetails = theStatusDetails;
        return this;
    }

    /**
     * Gets the value of identifier.
     *
     * @return a list of identifierDt
     */
    public List<IdentifierDt> _getIdentifier() {
        // Returns the live list, so callers can add identifiers to it directly.
        if (ourIdentifier == null) {
            ourIdentifier = new ArrayList<>();
        }
        return ourIdentifier;
    }

    /**
     * Sets the identifiers.
     *
     * @param theidentifier the list of objects to set
     * @return this
     */
    public CuraForwardedEmerMunicipalityReferralFHIR _setIdentifier(List<IdentifierDt> theidentifier) {
        // Stores the given list itself. A null argument is allowed and makes the next
        // _getIdentifier call start a new empty list.
        ourIdentifier = theidentifier;
        return this;
    }

    /**
     * Gets the value of sender.
     *
     * @return a ResourceReferenceDt
     */
    public ResourceReferenceDt _getSender() {
        if (ourSender == null) {
            ourSender = new ResourceReferenceDt();
        }
        return ourSender;
    }

    /**
     * Sets the value of sender.
     *
     * @param theSender the object to set
     * @return this
     */
    public CuraForwardedEmerMunicipalityReferralFHIR _setSender(ResourceReferenceDt theSender) {
        ourSender = theSender;
        return this;
    }

    /**
     * Gets the value of recipient.
     *
     * @return a ResourceReferenceDt
     */
    public ResourceReferenceDt _getRecipient() {
        if (ourRecipient == null) {
            ourRecipient = new ResourceReferenceDt();
        }
        return ourRecipient;
    }

    /**
     * Sets the value of recipient.
     *
     * @param theRecipient the object to set
     * @return this
     */
    public CuraForwardedEmerMunicipalityReferralFHIR _setRecipient(ResourceReferenceDt theRecipient) {
        ourRecipient = theRecipient;
        return this;
    }

    /**
     * Gets the value of payload. Payload is the content of the communication.
     *
     * @return a _Payload element
     */
    public _Payload _getPayload() {
        // Same lazy rule: an empty _Payload is created on first access and kept.
        if (ourPayload == null) {
            ourPayload = new _Payload();
        }
        return ourPayload;
    }

    /**
     * Sets the payload.
     *
     * @param thePayload the payload to set
     * @return this
     */
    public CuraForwardedEmerMunicipalityReferralFHIR _setPayload(_Payload thePayload) {
        ourPayload = thePayload;
        return this;
    }


    /**
     * Gets the value of status.
     *
     * @return a BoundCodeDt
     */
    public BoundCodeDt<CommunicationStatusEnum> _getStatus() {
        if (ourStatus == null) {
            // A new status is bound to CommunicationStatusEnum.VALUESET_BINDER, so codes set on it
            // are read against the Communication status value set.
            ourStatus = new BoundCodeDt<>(CommunicationStatusEnum.VALUESET_BINDER);
        }
        return ourStatus;
    }

    /**
     * Sets the status.
     *
     * @param theStatus the status to set
     * @return this
     */
    public CuraForwardedEmerMunicipalityReferralFHIR _setStatus(BoundCodeDt<CommunicationStatusEnum> theStatus) {
        ourStatus = theStatus;
        return this;
    }

    /**
     * Gets the value of the sent date/time.
     *
     * @return a DateTimeDt
     */
    public DateTimeDt _getSent() {
        if (ourSent == null) {
            ourSent = new DateTimeDt();
        }
        return ourSent;
    }

    /**
     * Sets the sent DateTimeDt.
     *
     * @param theSent the dateTimeDt to set
     * @return a communication
     */
    public CuraForwardedEmerMunicipalityReferralFHIR _setSent(DateTimeDt theSent) {
        ourSent = theSent;
        return this;
    }

    /**
     * Gets the value of subject. The patientId.
     * @return a ResourceReferenceDt
     */
    public ResourceReferenceDt _getSubject() {
        if (ourSubject == null) {
            ourSubject = new ResourceReferenceDt();
        }
        return ourSubject;
    }

    /**
     * Sets the value of subject.
     *
     * @param theSubject the subject to set
     * @return communication
     */
    public CuraForwardedEmerMunicipalityReferralFHIR _setSubject(ResourceReferenceDt theSubject) {
        ourSubject = theSubject;
        return this;
    }


    /**
     * Gets the value of requestDetail.
     *
     * @return a ResourceReferenceDt
     */
    public ResourceReferenceDt _getRequestDetail() {
        // Same lazy rule: the reference is created on first access and kept, even though
        // requestDetail may occur zero times.
        if (ourRequestDetail == null) {
            ourRequestDetail = new ResourceReferenceDt();
        }
        return ourRequestDetail;
    }

    /**
     * Sets the value of ourrequestDetail.
     *
     * @param theRequestDetail the requestDetail to set
     * @return this
     */
    public CuraForwardedEmerMunicipalityReferralFHIR _setRequestDetail(ResourceReferenceDt theRequestDetail) {
        ourRequestDetail = theRequestDetail;
        return this;
    }




    /**
     * Sets the values of the communication.
     *
     * @param theValues the values to set
     */
    @Override
    public void setValuesFromMap(Map<String, Object> theValues) {

        // The id and contained resources are set before the fields, so the fields are read after
        // the contained resources are in place.
        setId(getIdFromObject(theValues));
        setContained(createContainedFromObject(theValues.get("contained")));

        // get the extensions
        MultiValuedMap tmpExt = (MultiValuedMap) theValues.get("extension");
        // should be one item :
        Collection tmpObject;

        // setting extensions
        tmpObject = tmpExt == null ? null : tmpExt.get(CuraForwardedEmerMunicipalityReferralFHIR.EXTURL_SENDERDETAILS);
        // At most one senderDetails extension is accepted. The check runs before the first value
        // is taken, so any extra occurrences are handled by validateMaxSizeOfList rather than
        // being dropped silently.
        validateMaxSizeOfList(tmpObject, CuraForwardedEmerMunicipalityReferralFHIR.EXTURL_SENDERDETAILS, 1);
        // With no extension map, or no entry for this URL, null is passed on. Otherwise the single
        // collected value is taken from the collection, which is cast to List.
        ourSenderDetails = getValueFromObject(theValues, (tmpObject == null || !tmpExt.containsKey(CuraForwardedEmerMunicipalityReferralFHIR.EXTURL_SENDERDETAILS)) ? null : ((List) tmpObject).iterator().next(), CuraSenderDetailsDt.class, this);

        tmpObject = tmpExt == null ? null : tmpExt.get(CuraForwardedEmerMunicipalityReferralFHIR.EXTURL_STATUSDETAILS);
        // statusDetails follows the same rule as senderDetails: it may occur at most once and its
        // first value is used.
        validateMaxSizeOfList(tmpObject, CuraForwardedEmerMunicipalityReferralFHIR.EXTURL_STATUSDETAILS, 1);
        ourStatusDetails = getValueFromObject(theValues, (tmpObject == null || !tmpExt.containsKey(CuraForwardedEmerMunicipalityReferralFHIR.EXTURL_STATUSDETAILS)) ? null : ((List) tmpObject).iterator().next(), StringDt.class, this);


        // set values
        ourIdentifier = getValueFromObjectInList(theValues, theValues.get(FIELD_IDENTIFIER), IdentifierDt.class, this); // List
        // Each single-valued field may arrive either as one value or as a list. The size check
        // limits a list to one item before get(0) takes it, and a plain value is passed through as
        // is.
        validateMaxSizeOfList(theValues.get(FIELD_SENDER), FIELD_SENDER, 1);
        ourSender = getValueFromObject(theValues, (theValues.get(FIELD_SENDER) instanceof List) ? ((List) theValues.get(FIELD_SENDER)).get(0) : theValues.get(FIELD_SENDER), ResourceReferenceDt.class, this);

        validateMaxSizeOfList(theValues.get(FIELD_RECIPIENT), FIELD_RECIPIENT, 1);
        ourRecipient = getValueFromObject(theValues, (theValues.get(FIELD_RECIPIENT) instanceof List) ? ((List) theValues.get(FIELD_RECIPIENT)).get(0) : theValues.get(FIELD_RECIPIENT), ResourceReferenceDt.class, this);

        validateMaxSizeOfList(theValues.get(FIELD_PAYLOAD), FIELD_PAYLOAD, 1);
        ourPayload = getValueFromObject(theValues, (theValues.get(FIELD_PAYLOAD) instanceof List) ? ((List) theValues.get(FIELD_PAYLOAD)).get(0) : theValues.get(FIELD_PAYLOAD), _Payload.class, this);

        validateMaxSizeOfList(theValues.get(FIELD_STATUS), FIELD_STATUS, 1);
        // Status is not read through getValueFromObject. It is built directly as a bound code with
        // the status value set binder, so it keeps the same binding as _getStatus.
        ourStatus = getValueFromObjectInBoundCode((theValues.get(FIELD_STATUS) instanceof List) ? ((List) theValues.get(FIELD_STATUS)).get(0) : theValues.get(FIELD_STATUS), CommunicationStatusEnum.VALUESET_BINDER);

        validateMaxSizeOfList(theValues.get(FIELD_SENT), FIELD_SENT, 1);
        ourSent = getValueFromObject(theValues, (theValues.get(FIELD_SENT) instanceof List) ? ((List) theValues.get(FIELD_SENT)).get(0) : theValues.get(FIELD_SENT), DateTimeDt.class, this);

        validateMaxSizeOfList(theValues.get(FIELD_SUBJECT), FIELD_SUBJECT, 1);
        ourSubject = getValueFromObject(theValues, (theValues.get(FIELD_SUBJECT) instanceof List) ? ((List) theValues.get(FIELD_SUBJECT)).get(0) : theValues.get(FIELD_SUBJECT),
                ResourceReferenceDt.class, this);

        // requestDetail is optional (min 0), but it goes through the same at-most-one check as the
        // required fields.
        validateMaxSizeOfList(theValues.get(FIELD_REQUESTDETAIL), FIELD_REQUESTDETAIL, 1);
        ourRequestDetail = getValueFromObject(theValues,
                (theValues.get(FIELD_REQUESTDETAIL) instanceof List) ?
                        ((List) theValues.get(FIELD_REQUESTDETAIL)).get(0) : theValues.get(FIELD_REQUESTDETAIL), ResourceReferenceDt.class, this);

        // Handle unknown extensions (unless previously extracted)
        handleUnknownExtensions(this, this, Arrays.asList(EXTURL_SENDERDETAILS, EXTURL_STATUSDETAILS), theValues);
    }

    @Override
    public IdDt getPatientReference() {
        // Goes through _getSubject, so reading the patient reference creates an empty subject when
        // none was set. The method therefore never fails on a missing subject.
        return _getSubject().getReference();
    }

    @Override
    public void setPatientReference(IdDt patientId) {
        // Also creates the subject reference on demand, so a patient can be set on a resource that
        // has no subject yet.
        _getSubject().setReference(patientId);
    }

    /**
     * Gets the field values for search param.
     *
     * @param thePath the path to search
     * @return the field values for search param. Returns a list of the searchparamtypes.
     */
    public List<String> getFieldValuesForSearchParam(String thePath) {
        // Returns the string values indexed for one search parameter path. An unknown path gives
        // an empty list rather than an error.
        List<String> result = new ArrayList<>();
        switch (thePath) {
            case CuraForwardedEmerMunicipalityReferralFHIR.FIELD_STATUS:
                if (ourStatus != null) {
                    result.add(ourStatus.getValue());
                }
                break;
            case CuraForwardedEmerMunicipalityReferralFHIR.FIELD_IDENTIFIER:
                if (ourIdentifier != null) {
                    for (IdentifierDt identifierDt : ourIdentifier) {
                        // Token form "system|value". For example, system "urn:a" with value "42"
                        // gives "urn:a|42".
                        result.add(identifierDt.getSystem() + "|" + identifierDt.getValue());
                    }
                }
                break;
            case CuraForwardedEmerMunicipalityReferralFHIR.FIELD_SENDER:
                if (ourSender != null) {
                    result.add(ourSender.getReference().getValue());
                }
                break;
            case CuraForwardedEmerMunicipalityReferralFHIR.FIELD_RECIPIENT:
                if (ourRecipient != null) {
                    result.add(ourRecipient.getReference().getValue());
                }
                break;
            // The full path "payload.content" is passed on unchanged, because _Payload matches on
            // the same full string.
            case CuraForwardedEmerMunicipalityReferralFHIR.FIELD_PAYLOAD + ".content":
                if (ourPayload != null) {
                    result.addAll(ourPayload.getFieldValuesForSearchParam(thePath));
                }
                break;
            case CuraForwardedEmerMunicipalityReferralFHIR.FIELD_SENT:
                if (ourSent != null) {
                    result.add(ourSent.getValueAsString());
                }
                break;
            // "patient" is an alias for subject, and both return the subject reference.
            case "patient":
            case CuraForwardedEmerMunicipalityReferralFHIR.FIELD_SUBJECT:
                if (ourSubject != null) {
                    result.add(ourSubject.getReference().getValue());
                }
                break;
            case "_id":
                // The id is only added when it is non-empty, so an unsaved resource yields no _id
                // value.
                if (!getId().isEmpty()) {
                    result.add(getId().getValue());
                }
                break;
            case CuraForwardedEmerMunicipalityReferralFHIR.FIELD_STATUSDETAILS:
                if (ourStatusDetails != null) {
                    // Uses toString of the StringDt, not getValue.
                    result.add(ourStatusDetails.toString());
                }
                break;
            case CuraForwardedEmerMunicipalityReferralFHIR.FIELD_REQUESTDETAIL:
                if (ourRequestDetail != null) {
                    result.add(ourRequestDetail.getReference().getValue());
                }
                break;
            case CuraForwardedEmerMunicipalityReferralFHIR.FIELD_SENDERDETAILS + ".identifier":
            case CuraForwardedEmerMunicipalityReferralFHIR.FIELD_SENDERDETAILS + ".name":
                if (ourSenderDetails != null) {
                    // Strips the "senderDetails." prefix before delegating. "senderDetails" is 13
                    // characters, so the substring starts at index 14, and "senderDetails.name"
                    // becomes "name".
                    result.addAll(ourSenderDetails.getFieldValuesForSearchParam(thePath.substring(CuraForwardedEmerMunicipalityReferralFHIR.FIELD_SENDERDETAILS.length() + 1)));
                }
                break;
            default:
                break;
        }

        // Drops null references, literal "null" strings and blanks, so absent or lazily created
        // empty elements add no search values.
        result.removeAll(Arrays.asList(null,"null",""));

        return result;
    }

    @Override
    public CuraForwardedEmerMunicipalityReferral wrap() {
        return new CuraForwardedEmerMunicipalityReferral(this);
    }

    /**
     * Gets the hash code.
     *
     * @return the hash code
     */
    @Override
    public int hashCode() {
        // The hash is based on the id only, which matches equals.
        return Objects.hashCode(getId());
    }
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // A resource with an empty id equals only itself. Two unsaved resources are never equal,
        // even when their contents match.
        if (o == null || getClass() != o.getClass() || getId().isEmpty()) return false;
        CuraForwardedEmerMunicipalityReferralFHIR that = (CuraForwardedEmerMunicipalityReferralFHIR) o;
        return Objects.equals(getId(), that.getId());
    }





    /**
     * PayloadComponent for Communication.
     */
    @Block()
    public static class _Payload extends Communication.Payload implements CuraFhirDataType {

        /** SearchParam name content. Node in resource.get("payload").get("content"). */
        public static final String FIELD_CONTENT = "content";

        /** Content payload for communication. */
        @Child(name = "content", order = Child.REPLACE_PARENT, min = 1, max = 1, type = StringDt.class)
        @Description(shortDefinition = "", value = "The HTML view of the communication.")
        protected StringDt ourContent;

        /**
         * True if the element has no values.
         *
         * @return true if the element is empty
         */
        @Override
        public boolean isEmpty() {
            return super.isEmpty() && ElementUtil.isEmpty(ourContent);
        }

        /**
         * Gets all populated child elements of the given type.
         *
         * @param theType the element type
         * @return the list
         */
        @Override
        public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
            return ElementUtil.allPopulatedChildElements(theType, ourContent);
        }

        /**
         * Gets the value of content in the payload.
         *
         * @return a StringDt object
         */
        public StringDt _getContent() {
            if (ourContent == null) {
                ourContent = new StringDt();
            }
            return ourContent;
        }

        /**
         * Sets the value of content in the payload.
         *
         * @param theContent a StringDt object to set
         * @return the payload content object
         */
        public _Payload _setContent(StringDt theContent) {
            ourContent = theContent;
            return this;
        }

        /**
         * Sets the values from Valuemap. The content is read from "contentString" and,
         * if absent, from "content".
         *
         * @param theValue the value
         * @param fhirResource the fhir resource
         */
        @Override
        public void setValuesFromMap(Map<String, Object> theValue, BaseResource fhirResource) {

            // Only the id part is kept as the element-specific id.
            setElementSpecificId(getIdFromObject(theValue).getIdPart());

            // "contentString" takes precedence. The null guard also keeps content that was already
            // set before this call.
            if (ourContent == null) {
                validateMaxSizeOfList(theValue.get("contentString"), "contentString", 1);
                ourContent = getValueFromObject(theValue, (theValue.get("contentString") instanceof List) ? ((List) theValue.get("contentString")).get(0) : theValue.get("contentString"), StringDt.class, fhirResource);
            }

            // "content" is read only when "contentString" gave no value. Both keys may occur at
            // most once.
            if (ourContent == null) {
                validateMaxSizeOfList(theValue.get(FIELD_CONTENT), FIELD_CONTENT, 1);
                ourContent = getValueFromObject(theValue, (theValue.get(FIELD_CONTENT) instanceof List) ? ((List) theValue.get(FIELD_CONTENT)).get(0) : theValue.get(FIELD_CONTENT), StringDt.class, fhirResource);
            }


            // Handle unknown extensions (unless previously extracted)
            handleUnknownExtensions(this, fhirResource, Arrays.<String>asList(), theValue);
        }

        /**
         * Gets the field values for search param.
         *
         * @param thePath the path to search
         * @return the field values for search param. Returns list.
         */
        public List<String> getFieldValuesForSearchParam(String thePath) {
            List<String> result = new ArrayList<>();
            switch (thePath) {
                // Only the full path "payload.content" matches. Any other path, including plain
                // "content", returns an empty list.
                case CuraForwardedEmerMunicipalityReferralFHIR.FIELD_PAYLOAD + ".content":
                    if (ourContent != null) {
                        result.add(ourContent.toString());
                    }
                    break;
            }

            // Same filtering as the resource: null, "null" and "" values are removed.
            result.removeAll(Arrays.asList(null,"null",""));
            return result;
        }

        /**
         * Deprecated call; use _getContent instead.
         *
         * @deprecated
         * Use _getContent instead.
         *
         * @throws UnsupportedOperationException
         * throws UnsupportedOperationException
         * @return throw unsupportedOperationException
         */
        @Override
        @Deprecated
        public IDatatype getContent() {
            // The inherited getter is blocked so that content is reached only through _getContent,
            // which returns a StringDt.
            throw new UnsupportedOperationException("Deprecated method");
        }

        /**
         * Deprecated call; use _setContent instead.
         *
         * @throws UnsupportedOperationException
         * throws UnsupportedOperationException
         * @return throw unsupportedOperationException
         */
        @Override
        @Deprecated
        public Payload setContent(IDatatype exchangeContent) {
            // Blocked for the same reason; use _setContent.
            throw new UnsupportedOperationException("Deprecated method");
        }

    }

    /**
     * Deprecated call.
     *
     * @deprecated - do not use this.
     *
     * @throws UnsupportedOperationException
     * throws an UnsupportedOperationException
     * @return throw unsupportedOperationException
     */
    @Override
    @Deprecated
    public CodeableConceptDt getCategory() {
        // The inherited Communication accessors below all throw. This forces callers onto the
        // underscore accessors, which use the fields declared in this class instead of the
        // parent's.
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Deprecated call.
     *
     * @deprecated - do not use this.
     *
     * @throws UnsupportedOperationException
     * throws an UnsupportedOperationException
     * @return throw unsupportedOperationException
     */
    @Override
    @Deprecated
    public ResourceReferenceDt getEncounter() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Deprecated call.
     *
     * @deprecated - do not use this.
     *
     * @throws UnsupportedOperationException
     * throws an UnsupportedOperationException
     * @return throw unsupportedOperationException
     */
    @Override
    @Deprecated
    public CodeableConceptDt getMediumFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }


    /**
     * Deprecated call.
     *
     * @deprecated - do not use this.
     *
     * @throws UnsupportedOperationException
     * throws an UnsupportedOperationException
     * @return throw unsupportedOperationException
     */
    @Override
    @Deprecated
    public List getIdentifier() {
        // Blocked so that identifiers are read through _getIdentifier and the ourIdentifier field.
        throw new UnsupportedOperationException("Deprecated method");
    }
    /**
     * Deprecated call.
     *
     * @deprecated - do not use this.
     *
     * @throws UnsupportedOperationException
     * throws an UnsupportedOperationException
     * @return throw unsupportedOperationException
     */
    @Override
    @Deprecated
    public CodeableConceptDt getReasonFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Deprecated call.
     *
     * @deprecated - do not use this.
     *
     * @throws UnsupportedOperationException
     * throws an UnsupportedOperationException
     * @return throw unsupportedOperationException
     */
    @Override
    @Deprecated
    public ResourceReferenceDt getRequestDetail() {
        // Blocked; use _getRequestDetail, which is restricted to the two referral and request
        // resource types.
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Deprecated call.
     *
     * @deprecated - do not use this.
     *
     * @throws UnsupportedOperationException
     * throws an UnsupportedOperationException
     * @return throw unsupportedOperationException
     */
    @Override
    @Deprecated
    public ResourceReferenceDt getSender() {
        // Blocked; use _getSender.
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Deprecated call.
     *
     * @deprecated - do not use this.
     *
     * @throws UnsupportedOperationException
     * throws an UnsupportedOperationException
     * @return throw unsupportedOperationException
     */
    @Override
    @Deprecated
    public ResourceReferenceDt getSubject() {
        // Blocked; use _getSubject or getPatientReference.
        throw new UnsupportedOperationException("Deprecated method");
    }
    /**
     * Deprecated call.
     *
     * @deprecated - do not use this.
     *
     * @throws UnsupportedOperationException
     * throws an UnsupportedOperationException
     * @return throw unsupportedOperationException
     */
    @Override
    @Deprecated
    public Payload getPayloadFirstRep() {
        // The payload is single-valued here (max 1), so the list-style payload accessors of
        // Communication are blocked.
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Deprecated call.
     *
     * @deprecated - do not use this.
     *
     * @throws UnsupportedOperationException
     * throws an UnsupportedOperationException
     * return throw unsupportedOperationException
     */
    @Override
    @Deprecated
    public BoundCodeDt getStatusElement() {
        // Blocked; use _getStatus, which returns the status as
        // BoundCodeDt<CommunicationStatusEnum>.
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Deprecated call.
     *
     * @deprecated - do not use this.
     *
     * @throws UnsupportedOperationException
     * throws an UnsupportedOperationException
     * return throw unsupportedOperationException
     */
    @Override
    @Deprecated
    public DateTimeDt getReceivedElement() {
        // received is removed from this profile, so its accessors and setters always throw.
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Deprecated call.
     *
     * @deprecated - do not use this.
     *
     * @throws UnsupportedOperationException
     * throws an UnsupportedOperationException
     * return throw unsupportedOperationException
     */
    @Override
    @Deprecated
    public DateTimeDt getSentElement() {
        // Blocked; use _getSent.
        throw new UnsupportedOperationException("Deprecated method");
    }
    /**
     * Deprecated call.
     *
     * @deprecated - do not use this.
     *
     * @throws UnsupportedOperationException
     * throws an UnsupportedOperationException
     * return throw unsupportedOperationException
     */
    @Override
    @Deprecated
    public String getStatus() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Deprecated call.
     *
     * @deprecated - do not use this.
     *
     * @throws UnsupportedOperationException
     * throws an UnsupportedOperationException
     * return throw unsupportedOperationException
     */
    @Override
    @Deprecated
    public Date getReceived() {
        throw new UnsupportedOperationException("Deprecated method");
    }
    /**
     * Deprecated call.
     *
     * @deprecated - do not use this.
     *
     * @throws UnsupportedOperationException
     * throws an UnsupportedOperationException
     * return throw unsupportedOperationException
     */
    @Override
    @Deprecated
    public Date getSent() {
        throw new UnsupportedOperationException("Deprecated method");
    }



    /**
     * Deprecated call.
     *
     * @deprecated - do not use this.
     *
     * @throws UnsupportedOperationException
     * throws an UnsupportedOperationException
     * return throw unsupportedOperationException
     */
    @Override
    @Deprecated
    public List getMedium() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Deprecated call.
     *
     * @deprecated - do not use this.
     *
     * @throws UnsupportedOperationException
     * throws an UnsupportedOperationException
     * return throw unsupportedOperationException
     */
    @Override
    @Deprecated
    public List getPayload() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Deprecated call.
     *
     * @deprecated - do not use this.
     *
     * @throws UnsupportedOperationException
     * throws an UnsupportedOperationException
     * return throw unsupportedOperationException
     */
    @Override
    @Deprecated
    public List getReason() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Deprecated call.
     *
     * @deprecated - do not use this.
     *
     * @throws UnsupportedOperationException
     * throws an UnsupportedOperationException
     * return throw unsupportedOperationException
     */
    @Override
    @Deprecated
    public List getRecipient() {
        // The recipient is a single reference here, not a list; use _getRecipient.
        throw new UnsupportedOperationException("Deprecated method");
    }



    /**
     * Deprecated call.
     *
     * @deprecated - do not use this.
     *
     * @throws UnsupportedOperationException
     * throws an UnsupportedOperationException
     * @return throw unsupportedOperationException
     */
    @Override
    @Deprecated
    public Communication setSent(Date theValue, TemporalPrecisionEnum thePrecision) {
        // Blocked; set sent through _setSent or _getSent.
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Deprecated call.
     *
     * @deprecated - do not use this.
     *
     * @throws UnsupportedOperationException
     * throws an UnsupportedOperationException
     * @return throw unsupportedOperationException
     */
    @Override
    @Deprecated
    public Communication setSent(DateTimeDt theSent) {
        throw new UnsupportedOperationException("Deprecated method");
    }
    /**
     * Deprecated call.
     *
     * @deprecated - do not use this.
     *
     * @throws UnsupportedOperationException
     * throws an UnsupportedOperationException
     * @return throw unsupportedOperationException
     */
    @Override
    @Deprecated
    public Communication setSubject(ResourceReferenceDt theSubject) {
        throw new UnsupportedOperationException("Deprecated method");
    }
    /**
     * Deprecated call.
     *
     * @deprecated - do not use this.
     *
     * @throws UnsupportedOperationException
     * throws an UnsupportedOperationException
     * @return throw unsupportedOperationException
     */
    @Override
    @Deprecated
    public Communication setStatus(BoundCodeDt theElement) {
        // Blocked; use _setStatus so the value stays a bound code.
        throw new UnsupportedOperationException("Deprecated method");
    }
    /**
     * Deprecated call.
     *
     * @deprecated - do not use this.
     *
     * @throws UnsupportedOperationException
     * throws an UnsupportedOperationException
     * @return throw unsupportedOperationException
     */
    @Override
    @Deprecated
    public Communication setStatus(CommunicationStatusEnum theElement) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Deprecated call.
     *
     * @deprecated - do not use this.
     *
     * @throws UnsupportedOperationException
     * throws an UnsupportedOperationException
     * @return throw unsupportedOperationException
     */
    @Override
    @Deprecated
    public Communication setSentWithSecondsPrecision(Date theSent) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Deprecated call.
     *
     * @deprecated - do not use this.
     *
     * @throws UnsupportedOperationException
     * throws an UnsupportedOperationException
     * @return throw unsupportedOperationException
     */
    @Override
    @Deprecated
    public Payload addPayload() {
        // Blocked because the payload may occur only once; use _setPayload.
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Deprecated call.
     *
     * @deprecated - do not use this.
     *
     * @throws UnsupportedOperationException
     * throws an UnsupportedOperationException
     * @return throw unsupportedOperationException
     */
    @Override
    @Deprecated
    public Communication setSender(ResourceReferenceDt theSender) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Deprecated call.
     *
     * @deprecated - do not use this.
     *
     * @throws UnsupportedOperationException
     * throws an UnsupportedOperationException
     * @return throw unsupportedOperationException
     */
    @Override
    @Deprecated
    public Communication setRequestDetail(ResourceReferenceDt theRequestDetail) {
        throw new UnsupportedOperationException("Deprecated method");
    }
    /**
     * Deprecated call.
     *
     * @deprecated - do not use this.
     *
     * @throws UnsupportedOperationException
     * throws an UnsupportedOperationException
     * @return throw unsupportedOperationException
     */
    @Override
    @Deprecated
    public Communication setRecipient(List theRecipient) {
        // Blocked; a list of recipients does not fit the single recipient field, so use
        // _setRecipient.
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Deprecated call.
     *
     * @deprecated - do not use this.
     *
     * @throws UnsupportedOperationException
     * throws an UnsupportedOperationException
     * @return throw unsupportedOperationException
     */
    @Override
    @Deprecated
    public Communication setReason(List theReason) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Deprecated call.
     *
     * @deprecated - do not use this.
     *
     * @throws UnsupportedOperationException
     * throws an UnsupportedOperationException
     * @return throw unsupportedOperationException
     */
    @Override
    @Deprecated
    public Communication setReceived(DateTimeDt theReceived) {
        throw new UnsupportedOperationException("Deprecated method");
    }
    /**
     * Deprecated call.
     *
     * @deprecated - do not use this.
     *
     * @throws UnsupportedOperationException
     * throws an UnsupportedOperationException
     * @return throw unsupportedOperationException
     */
    @Override
    @Deprecated
    public Communication setReceived(Date theDate, TemporalPrecisionEnum thePrecision) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Deprecated call.
     *
     * @deprecated - do not use this.
     *
     * @throws UnsupportedOperationException
     * throws an UnsupportedOperationException
     * @return throw unsupportedOperationException
     */
    @Override
    @Deprecated
    public Communication setReceivedWithSecondsPrecision(Date theDate) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Deprecated call.
     *
     * @deprecated - do not use this.
     *
     * @throws UnsupportedOperationException
     * throws an UnsupportedOperationException
     * @return throw unsupportedOperationException
     */
    @Override
    @Deprecated
    public Communication setCategory(CodeableConceptDt theCategory) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Deprecated call.
     *
     * @deprecated - do not use this.
     *
     * @throws UnsupportedOperationException
     * throws an UnsupportedOperationException
     * @return throw unsupportedOperationException
     */
    @Override
    @Deprecated
    public Communication setMedium(List theMedium) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Deprecated call.
     *
     * @deprecated - do not use this.
     *
     * @throws UnsupportedOperationException
     * throws an UnsupportedOperationException
     * @return throw unsupportedOperationException
     */
    @Override
    @Deprecated
    public Communication setIdentifier(List theIdentifier) {
        // Blocked; use _setIdentifier or add to the list returned by _getIdentifier.
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Deprecated call.
     *
     * @deprecated - do not use this.
     *
     * @throws UnsupportedOperationException
     * throws an UnsupportedOperationException
     * @return throw unsupportedOperationException
     */
    @Override
    @Deprecated
    public Communication setPayload(List thePayload) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Deprecated call.
     *
     * @deprecated - do not use this.
     *
     * @throws UnsupportedOperationException
     * throws an UnsupportedOperationException
     * @return throw unsupportedOperationException
     */
    @Override
    @Deprecated
    public Communication setEncounter(ResourceReferenceDt theEncounter) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Deprecated call.
     *
     * @deprecated - do not use this.
     *
     * @throws UnsupportedOperationException
     * throws an UnsupportedOperationException
     * @return throw unsupportedOperationException
     */
    @Override
    @Deprecated
    public Communication addIdentifier(IdentifierDt theIdentifier) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Deprecated call.
     *
     * @deprecated - do not use this.
     *
     * @throws UnsupportedOperationException
     * throws an UnsupportedOperationException
     * @return throw unsupportedOperationException
     */
    @Override
    @Deprecated
    public Communication addMedium(CodeableConceptDt theMedium) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Deprecated call.
     *
     * @deprecated - do not use this.
     *
     * @throws UnsupportedOperationException
     * throws an UnsupportedOperationException
     * @return throw unsupportedOperationException
     */
    @Override
    @Deprecated
    public ResourceReferenceDt addRecipient() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Blocked for the same reason as addPayload(): the payload is single-valued.
     */
    @Override
    @Deprecated
    public Communication addPayload(Payload thePayload) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Communication addReason(CodeableConceptDt theReason) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * medium and reason are removed from this profile, so the add methods for them throw.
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

    /**
     * Blocked; add identifiers to the list returned by _getIdentifier.
     */
    @Override
    @Deprecated
    public IdentifierDt addIdentifier() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Blocked; read the first identifier from _getIdentifier.
     */
    @Override
    @Deprecated
    public IdentifierDt getIdentifierFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }



}
