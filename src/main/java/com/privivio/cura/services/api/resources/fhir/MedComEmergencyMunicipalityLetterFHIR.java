/*
 * Models an emergency municipality letter as a HAPI FHIR DSTU2 Communication resource with its own
 * profile. It replaces the inherited Communication fields with its own annotated children, plus a
 * locally mapped extension for status details. A generic parameter map fills an instance through
 * setValuesFromMap, which checks each single-valued field, unwraps one-element lists and hands
 * conversion to ValueFromObjectUtil; the nested _Payload block is filled the same way. Callers
 * read and write fields through the underscore-prefixed lazy getters and fluent setters, because
 * every inherited Communication accessor overridden here throws UnsupportedOperationException.
 * getFieldValuesForSearchParam turns populated fields into search strings, and equality rests only
 * on a non-empty resource id.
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
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.wrapper.MedComEmergencyMunicipalityLetter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * The annotation registers the class with HAPI under the Communication resource name but with its
 * own id and profile constants, so it serializes as a plain Communication that declares this
 * profile.
 */
@ResourceDef(name = "Communication", id = MedComEmergencyMunicipalityLetterFHIR.FHIR_ID, profile = MedComEmergencyMunicipalityLetterFHIR.FHIR_PROFILE)
@Description(value = "Communication representing an emergency municipality letter based on the Medcom standard \"Det gode afslutningsnotat fra kommunens akutfunktion\" known as XDIS22.", shortDefinition = "")
public class MedComEmergencyMunicipalityLetterFHIR extends Communication implements CuraFhirResource, PatientAware {

    /**
     * FHIR_ID is also part of EXTURL_STATUSDETAILS, so changing it changes the extension URL that
     * setValuesFromMap looks up and that the statusDetails child is bound to.
     */
    public static final String FHIR_ID = "MedComEmergencyMunicipalityLetter";
    public static final String FHIR_NAME = "Communication";
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/MedComEmergencyMunicipalityLetter";

    public static final String FIELD_IDENTIFIER = "identifier";
    public static final String FIELD_PAYLOAD = "payload";
    public static final String FIELD_SUBJECT = "subject";
    public static final String FIELD_RECEIVED = "received";
    public static final String FIELD_REQUESTDETAIL = "requestDetail";
    public static final String FIELD_SENT = "sent";
    public static final String FIELD_RECIPIENT = "recipient";
    public static final String FIELD_SENDER = "sender";
    public static final String FIELD_STATUS = "status";

    /**
     * The statusDetails value travels as an extension under this URL rather than as a native
     * element; setValuesFromMap reads it from the extension map and excludes it from
     * unknown-extension handling.
     */
    public static final String EXTURL_STATUSDETAILS = "http://curafhir.dk/x/" + FHIR_ID + "/statusDetails";
    public static final String FIELD_STATUSDETAILS = "statusDetails";

    /**
     * Declaring inherited children with both min and max set to 0 removes category, encounter,
     * medium and reason from this profile's model; nothing in this class ever assigns these
     * fields.
     */
    @Child(max = 0, min = 0, name = "category", order = -2)
    @Deprecated
    protected IElement ourCategory;
    @Child(max = 0, min = 0, name = "encounter", order = -2)
    @Deprecated
    protected IElement ourEncounter;
    @Child(max = 0, min = 0, name = "medium", order = -2)
    @Deprecated
    protected IElement ourMedium;
    @Child(max = 0, min = 0, name = "reason", order = -2)
    @Deprecated
    protected IElement ourReason;

    /**
     * Identifier is required and unbounded, unlike the single-valued children below, so
     * setValuesFromMap fills it through the list variant of the conversion helper.
     */
    @Child(max = -1, min = 1, name = "identifier", order = -2, type = {
            ca.uhn.fhir.model.dstu2.composite.IdentifierDt.class})
    @Description(shortDefinition = "", value = "Identifiers associated with this Communication that are defined by business processes and/ or used to refer to it when a direct URL reference to the resource itself is not appropriate (e.g. in CDA documents, or in written / printed documentation).")
    protected List<ca.uhn.fhir.model.dstu2.composite.IdentifierDt> ourIdentifier;

    /**
     * Payload is narrowed to exactly one _Payload block, in place of the base class's repeating
     * Payload list.
     */
    @Child(max = 1, min = 1, name = "payload", order = -2, type = {_Payload.class})
    @Description(shortDefinition = "", value = "Text, attachment(s), or resource(s) that was communicated to the recipient.")
    protected _Payload ourPayload;

    /**
     * The subject may only reference a CuraCitizenFHIR; the same reference serves as the patient
     * reference for PatientAware.
     */
    @Child(max = 1, min = 1, name = "subject", order = -2, type = {CuraCitizenFHIR.class})
    @Description(shortDefinition = "", value = "The patient who was the focus of this communication.")
    protected ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt ourSubject;

    @Child(max = 1, min = 0, name = "received", order = -2, type = {
            ca.uhn.fhir.model.primitive.DateTimeDt.class})
    @Description(shortDefinition = "", value = "The time when this communication arrived at the destination.")
    protected DateTimeDt ourReceived;

    /**
     * requestDetail is required and may point at either of two request resource types.
     */
    @Child(max = 1, min = 1, name = "requestDetail", order = -2, type = {
            MedComEmergencyMunicipalityLetterReqFHIR.class, CuraCommunicationRequestFHIR.class})
    @Description(shortDefinition = "", value = "The communication request that was responsible for producing this communication.")
    protected ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt ourRequestDetail;

    @Child(max = 1, min = 1, name = "sent", order = -2, type = {
            ca.uhn.fhir.model.primitive.DateTimeDt.class})
    @Description(shortDefinition = "", value = "The time when this communication was sent.")
    protected DateTimeDt ourSent;

    @Child(max = 1, min = 1, name = "recipient", order = -2, type = {
            CuraExternalOrganizationFHIR.class})
    @Description(shortDefinition = "", value = "The external receiver organization")
    protected ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt ourRecipient;

    @Child(max = 1, min = 1, name = "sender", order = -2, type = {
            CuraOrganizationFHIR.class})
    @Description(shortDefinition = "", value = "Cura organization is responsible for sending MedCom emergency municipality letter.")
    protected ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt ourSender;

    /**
     * Status is a required modifier element; it is held as a BoundCodeDt so its code is tied to
     * the CommunicationStatusEnum value set.
     */
    @Child(max = 1, min = 1, modifier = true, name = "status", order = -2, type = {
            ca.uhn.fhir.model.primitive.CodeDt.class})
    @Description(shortDefinition = "", value = "The status of the communication, A description of the status can be looked up in statusDetails.")
    protected BoundCodeDt<CommunicationStatusEnum> ourStatus;

    @Child(max = 1, min = 0, name = FIELD_STATUSDETAILS, type = {StringDt.class})
    @Extension(definedLocally = false, isModifier = false, url = EXTURL_STATUSDETAILS)
    @Description(shortDefinition = "", value = "Descriptive text explaining the status code")
    protected StringDt ourStatusDetails;


    /**
     * Combines base-class emptiness with every child field declared here; a new child must be
     * added both here and in getAllPopulatedChildElementsOfType, or it would be ignored by
     * emptiness checks and child traversal.
     */
    @Override
    public boolean isEmpty() {
        return super.isEmpty() && ElementUtil.isEmpty(ourStatusDetails, ourIdentifier, ourSender, ourRecipient, ourPayload, ourStatus, ourSent, ourReceived, ourSubject, ourRequestDetail);
    }

    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
        // The field list must stay in step with isEmpty above so that traversal and emptiness
        // agree on which children exist.
        return ElementUtil.allPopulatedChildElements(theType, ourStatusDetails, ourIdentifier, ourSender, ourRecipient, ourPayload, ourStatus, ourSent, ourReceived, ourSubject, ourRequestDetail);
    }

    /**
     * Lazy getter: on first access it stores an empty StringDt so callers can chain calls without
     * null checks. After that the field is non-null, which the null checks in
     * getFieldValuesForSearchParam then see.
     */
    public StringDt _getStatusDetails() {
        if (ourStatusDetails == null) {
            ourStatusDetails = new StringDt();
        }
        return ourStatusDetails;
    }

    /**
     * Stores the given object as is, and passing null clears the extension; returning this allows
     * fluent chaining like the other setters.
     */
    public MedComEmergencyMunicipalityLetterFHIR _setStatusDetails(StringDt values) {
        ourStatusDetails = values;
        return this;
    }

    /**
     * Returns the live backing list, so identifiers added to it become part of the resource
     * directly.
     */
    public List<ca.uhn.fhir.model.dstu2.composite.IdentifierDt> _getIdentifier() {
        if (ourIdentifier == null) {
            ourIdentifier = new ArrayList<>();
        }
        return ourIdentifier;
    }

    /**
     * Replaces the whole identifier list; a null argument leaves the field null until
     * _getIdentifier recreates an empty list.
     */
    public MedComEmergencyMunicipalityLetterFHIR _setIdentifier(List<ca.uhn.fhir.model.dstu2.composite.IdentifierDt> values) {
        ourIdentifier = values;
        return this;
    }

    /**
     * Same lazy pattern as the other getters: a sender reference is created on demand, so reading
     * it also makes the field non-null.
     */
    public ResourceReferenceDt _getSender() {
        if (ourSender == null) {
            ourSender = new ResourceReferenceDt();
        }
        return ourSender;
    }

    public MedComEmergencyMunicipalityLetterFHIR _setSender(ResourceReferenceDt values) {
        ourSender = values;
        return this;
    }

    public ResourceReferenceDt _getRecipient() {
        if (ourRecipient == null) {
            ourRecipient = new ResourceReferenceDt();
        }
        return ourRecipient;
    }

    public MedComEmergencyMunicipalityLetterFHIR _setRecipient(ResourceReferenceDt values) {
        ourRecipient = values;
        return this;
    }

    /**
     * Creates an empty _Payload block on first access; content is then set through the block's own
     * _setContent.
     */
    public _Payload _getPayload() {
        if (ourPayload == null) {
            ourPayload = new _Payload();
        }
        return ourPayload;
    }

    public MedComEmergencyMunicipalityLetterFHIR _setPayload(_Payload values) {
        ourPayload = values;
        return this;
    }

    /**
     * A new status is created bound to the value set binder, so a code set on it later is checked
     * against CommunicationStatusEnum.
     */
    public BoundCodeDt<CommunicationStatusEnum> _getStatus() {
        if (ourStatus == null) {
            ourStatus = new BoundCodeDt<CommunicationStatusEnum>(CommunicationStatusEnum.VALUESET_BINDER);
        }
        return ourStatus;
    }

    public MedComEmergencyMunicipalityLetterFHIR _setStatus(BoundCodeDt<CommunicationStatusEnum> theValue) {
        ourStatus = theValue;
        return this;
    }

    public DateTimeDt _getSent() {
        if (ourSent == null) {
            ourSent = new DateTimeDt();
        }
        return ourSent;
    }

    public MedComEmergencyMunicipalityLetterFHIR _setSent(DateTimeDt theValue) {
        ourSent = theValue;
        return this;
    }

    public DateTimeDt _getReceived() {
        if (ourReceived == null) {
            ourReceived = new DateTimeDt();
        }
        return ourReceived;
    }

    public MedComEmergencyMunicipalityLetterFHIR _setReceived(DateTimeDt theValue) {
        ourReceived = theValue;
        return this;
    }

    /**
     * Also used by getPatientReference and setPatientReference, which therefore always work on a
     * non-null subject.
     */
    public ResourceReferenceDt _getSubject() {
        if (ourSubject == null) {
            ourSubject = new ResourceReferenceDt();
        }
        return ourSubject;
    }

    public MedComEmergencyMunicipalityLetterFHIR _setSubject(ResourceReferenceDt values) {
        ourSubject = values;
        return this;
    }

    public ResourceReferenceDt _getRequestDetail() {
        if (ourRequestDetail == null) {
            ourRequestDetail = new ResourceReferenceDt();
        }
        return ourRequestDetail;
    }

    public MedComEmergencyMunicipalityLetterFHIR _setRequestDetail(ResourceReferenceDt values) {
        ourRequestDetail = values;
        return this;
    }


    /**
     * Order matters: id and contained resources are set first, then statusDetails from the
     * extension map, then each declared field. Unknown extensions are handled last, after the
     * known URL has been consumed.
     */
    @Override
    public void setValuesFromMap(Map<String, Object> paramsMap) {
        this.setId(ValueFromObjectUtil.getIdFromObject(paramsMap));
        this.setContained(ValueFromObjectUtil.createContainedFromObject(paramsMap.get("contained")));

        // The extension entry is read as a MultiValuedMap keyed by URL; at most one statusDetails
        // value is allowed, and null is passed to the check when the map has no extension entry.
        ValueFromObjectUtil.validateMaxSizeOfList((paramsMap.get("extension") != null) ? ((MultiValuedMap<String, Object>) paramsMap.get("extension")).get(EXTURL_STATUSDETAILS) : null, EXTURL_STATUSDETAILS, 1);
        // When the extension map holds the statusDetails URL, its first value is converted to a
        // StringDt. Otherwise null is passed, so the field ends up with whatever the helper
        // returns for null input.
        this.ourStatusDetails = ValueFromObjectUtil.getValueFromObject(paramsMap, (((paramsMap.get("extension") != null) && ((MultiValuedMap<String, Object>) paramsMap.get("extension")).containsKey(EXTURL_STATUSDETAILS)) ? ((List<Object>) ((MultiValuedMap<String, Object>) paramsMap.get("extension")).get(EXTURL_STATUSDETAILS)).iterator().next() : null), StringDt.class, this);


        // Identifier
        this.ourIdentifier = ValueFromObjectUtil.getValueFromObjectInList(paramsMap, paramsMap.get(FIELD_IDENTIFIER), IdentifierDt.class, this);

        // Sender
        ValueFromObjectUtil.validateMaxSizeOfList(paramsMap.get(FIELD_SENDER), FIELD_SENDER, 1);
        // Every single-valued field below follows this pattern: check there is at most one raw
        // value, then take element 0 if it is a List, else the value itself. So sender given as a
        // one-item list or as a bare map both yield the same reference.
        this.ourSender = ValueFromObjectUtil.getValueFromObject(paramsMap, (paramsMap.get(FIELD_SENDER) instanceof List) ? ((List<?>) paramsMap.get(FIELD_SENDER)).get(0) : paramsMap.get(FIELD_SENDER), ResourceReferenceDt.class, this);

        // Recipient
        ValueFromObjectUtil.validateMaxSizeOfList(paramsMap.get(FIELD_RECIPIENT), FIELD_RECIPIENT, 1);
        this.ourRecipient = ValueFromObjectUtil.getValueFromObject(paramsMap, (paramsMap.get(FIELD_RECIPIENT) instanceof List) ? ((List<?>) paramsMap.get(FIELD_RECIPIENT)).get(0) : paramsMap.get(FIELD_RECIPIENT), ResourceReferenceDt.class, this);

        // Payload
        ValueFromObjectUtil.validateMaxSizeOfList(paramsMap.get(FIELD_PAYLOAD), FIELD_PAYLOAD, 1);
        // The payload map is converted into a _Payload, whose own setValuesFromMap receives this
        // resource for extension handling.
        this.ourPayload = ValueFromObjectUtil.getValueFromObject(paramsMap, (paramsMap.get(FIELD_PAYLOAD) instanceof List) ? ((List<?>) paramsMap.get(FIELD_PAYLOAD)).get(0) : paramsMap.get(FIELD_PAYLOAD), _Payload.class, this);

        // Status
        ValueFromObjectUtil.validateMaxSizeOfList(paramsMap.get(FIELD_STATUS), FIELD_STATUS, 1);
        // Status uses the bound-code helper with the value set binder instead of the generic
        // converter, so the result is a BoundCodeDt and not a plain code.
        this.ourStatus = ValueFromObjectUtil.getValueFromObjectInBoundCode((paramsMap.get(FIELD_STATUS) instanceof List) ? ((List<?>) paramsMap.get(FIELD_STATUS)).get(0) : paramsMap.get(FIELD_STATUS), CommunicationStatusEnum.VALUESET_BINDER);

        // sent
        ValueFromObjectUtil.validateMaxSizeOfList(paramsMap.get(FIELD_SENT), FIELD_SENT, 1);
        // sent and received are both converted to DateTimeDt; received is optional in the model,
        // so an absent key is expected for it.
        this.ourSent = ValueFromObjectUtil.getValueFromObject(paramsMap, (paramsMap.get(FIELD_SENT) instanceof List) ? ((List<?>) paramsMap.get(FIELD_SENT)).get(0) : paramsMap.get(FIELD_SENT), DateTimeDt.class, this);

        // received
        ValueFromObjectUtil.validateMaxSizeOfList(paramsMap.get(FIELD_RECEIVED), FIELD_RECEIVED, 1);
        this.ourReceived = ValueFromObjectUtil.getValueFromObject(paramsMap, (paramsMap.get(FIELD_RECEIVED) instanceof List) ? ((List<?>) paramsMap.get(FIELD_RECEIVED)).get(0) : paramsMap.get(FIELD_RECEIVED), DateTimeDt.class, this);


        // subject
        ValueFromObjectUtil.validateMaxSizeOfList(paramsMap.get(FIELD_SUBJECT), FIELD_SUBJECT, 1);
        // The subject conversion also sets the patient reference exposed through PatientAware.
        this.ourSubject = ValueFromObjectUtil.getValueFromObject(paramsMap, (paramsMap.get(FIELD_SUBJECT) instanceof List) ? ((List<?>) paramsMap.get(FIELD_SUBJECT)).get(0) : paramsMap.get(FIELD_SUBJECT), ResourceReferenceDt.class, this);

        // requestDetail
        ValueFromObjectUtil.validateMaxSizeOfList(paramsMap.get(FIELD_REQUESTDETAIL), FIELD_REQUESTDETAIL, 1);
        this.ourRequestDetail = ValueFromObjectUtil.getValueFromObject(paramsMap, (paramsMap.get(FIELD_REQUESTDETAIL) instanceof List) ? ((List<?>) paramsMap.get(FIELD_REQUESTDETAIL)).get(0) : paramsMap.get(FIELD_REQUESTDETAIL), ResourceReferenceDt.class, this);

        // The statusDetails URL is passed as already known, so only other extensions in the map go
        // through unknown-extension handling.
        ValueFromObjectUtil.handleUnknownExtensions(this, this, Arrays.asList(EXTURL_STATUSDETAILS), paramsMap);
    }


    /**
     * Goes through _getSubject, so asking for the patient reference on a letter without a subject
     * creates an empty subject reference.
     */
    @Override
    public IdDt getPatientReference() {
        return this._getSubject().getReference();
    }

    @Override
    public void setPatientReference(IdDt idDt) {
        // Replaces only the reference id on the subject and leaves any other data on that
        // reference unchanged.
        this._getSubject().setReference(idDt);
    }


    /**
     * Maps a search parameter name to this resource's string values for it; an unrecognized name
     * matches no case and yields an empty list.
     */
    public List<String> getFieldValuesForSearchParam(String searchParam) {
        List<String> values = new ArrayList<>();

        switch (searchParam) {
            case "_id":
                // The resource id is added only when set; getValue returns the id's full string
                // form.
                if (!this.getId().isEmpty()) {
                    values.add(this.getId().getValue());
                }
                break;
            case "payload.content":
                // Passes the same parameter name to the payload block, which is the only place
                // that case is answered.
                if (this.ourPayload != null) {
                    values.addAll(this.ourPayload.getFieldValuesForSearchParam(searchParam));
                }
                break;
            // The subject and patient parameters both resolve to the subject reference value.
            case FIELD_SUBJECT:
            case "patient":
                if (this.ourSubject != null) {
                    values.add(this.ourSubject.getReference().getValue());
                }
                break;
            case FIELD_IDENTIFIER:
                if (this.ourIdentifier != null) {
                    for (IdentifierDt identifier : this.ourIdentifier) {
                        // Each identifier becomes a system-pipe-value token; for example system
                        // "sys" and value "42" give "sys|42", and a missing system gives
                        // "null|42".
                        values.add(identifier.getSystem() + "|" + identifier.getValue());
                    }
                }
                break;
            case MedComEmergencyMunicipalityLetterFHIR.FIELD_REQUESTDETAIL:
                if (this.ourRequestDetail != null) {
                    values.add(this.ourRequestDetail.getReference().getValue());
                }
                break;
            case MedComEmergencyMunicipalityLetterFHIR.FIELD_RECIPIENT:
                if (this.ourRecipient != null) {
                    values.add(this.ourRecipient.getReference().getValue());
                }
                break;
            case MedComEmergencyMunicipalityLetterFHIR.FIELD_RECEIVED:
                if (this.ourReceived != null) {
                    // getValueAsString yields the FHIR date-time text, or null for an empty value;
                    // the null is dropped by the filter at the end.
                    values.add(this.ourReceived.getValueAsString());
                }
                break;
            case MedComEmergencyMunicipalityLetterFHIR.FIELD_SENT:
                if (this.ourSent != null) {
                    values.add(this.ourSent.getValueAsString());
                }
                break;
            case MedComEmergencyMunicipalityLetterFHIR.FIELD_STATUS:
                if (this.ourStatus != null) {
                    // Adds the raw code string held by the bound code.
                    values.add(this.ourStatus.getValue());
                }
                break;
            case MedComEmergencyMunicipalityLetterFHIR.FIELD_SENDER:
                if (this.ourSender != null) {
                    values.add(this.ourSender.getReference().getValue());
                }
                break;
            case MedComEmergencyMunicipalityLetterFHIR.FIELD_STATUSDETAILS:
                if (this.ourStatusDetails != null) {
                    // Uses toString on the StringDt rather than getValue.
                    values.add(this.ourStatusDetails.toString());
                }
                break;

        }

        // Removes every null, literal "null" and empty string, not just the first match; for
        // example [a, null, "", b] becomes [a, b].
        values.removeAll(Arrays.asList(null, "null", ""));
        return values;

    }

    /**
     * Every inherited Communication accessor overridden below throws, so maintainers must use the
     * underscore getters and setters, which operate on this class's own fields.
     */
    @Override
    @Deprecated
    public CodeableConceptDt addMedium() {throw new UnsupportedOperationException("Deprecated method");}

    @Override
    @Deprecated
    public CodeableConceptDt addReason() {throw new UnsupportedOperationException("Deprecated method");}

    @Override
    @Deprecated
    public CodeableConceptDt getCategory() {throw new UnsupportedOperationException("Deprecated method");}

    @Override
    @Deprecated
    public CodeableConceptDt getMediumFirstRep() {throw new UnsupportedOperationException("Deprecated method");}

    @Override
    @Deprecated
    public CodeableConceptDt getReasonFirstRep() {throw new UnsupportedOperationException("Deprecated method");}

    @Override
    @Deprecated
    public IdentifierDt addIdentifier() {throw new UnsupportedOperationException("Deprecated method");}

    @Override
    @Deprecated
    public IdentifierDt getIdentifierFirstRep() {throw new UnsupportedOperationException("Deprecated method");}

    @Override
    @Deprecated
    public ResourceReferenceDt addRecipient() {throw new UnsupportedOperationException("Deprecated method");}

    @Override
    @Deprecated
    public ResourceReferenceDt getEncounter() {throw new UnsupportedOperationException("Deprecated method");}

    @Override
    @Deprecated
    public ResourceReferenceDt getRequestDetail() {throw new UnsupportedOperationException("Deprecated method");}

    @Override
    @Deprecated
    public ResourceReferenceDt getSender() {throw new UnsupportedOperationException("Deprecated method");}

    @Override
    @Deprecated
    public ResourceReferenceDt getSubject() {throw new UnsupportedOperationException("Deprecated method");}

    @Override
    @Deprecated
    public Communication addIdentifier(IdentifierDt theValue) {throw new UnsupportedOperationException("Deprecated method");}

    @Override
    @Deprecated
    public Communication addMedium(CodeableConceptDt theValue) {throw new UnsupportedOperationException("Deprecated method");}

    /**
     * The base payload list operations throw too; the single payload is managed only through
     * _getPayload and _setPayload.
     */
    @Override
    @Deprecated
    public Communication addPayload(Payload theValue) {throw new UnsupportedOperationException("Deprecated method");}

    @Override
    @Deprecated
    public Communication addReason(CodeableConceptDt theValue) {throw new UnsupportedOperationException("Deprecated method");}

    @Override
    @Deprecated
    public Communication setCategory(CodeableConceptDt theValue) {throw new UnsupportedOperationException("Deprecated method");}

    @Override
    @Deprecated
    public Communication setEncounter(ResourceReferenceDt theValue) {throw new UnsupportedOperationException("Deprecated method");}

    @Override
    @Deprecated
    public Communication setIdentifier(List theValue) {throw new UnsupportedOperationException("Deprecated method");}

    @Override
    @Deprecated
    public Communication setMedium(List theValue) {throw new UnsupportedOperationException("Deprecated method");}

    @Override
    @Deprecated
    public Communication setPayload(List theValue) {throw new UnsupportedOperationException("Deprecated method");}

    @Override
    @Deprecated
    public Communication setReason(List theValue) {throw new UnsupportedOperationException("Deprecated method");}

    @Override
    @Deprecated
    public Communication setReceived(DateTimeDt theValue) {throw new UnsupportedOperationException("Deprecated method");}

    @Override
    @Deprecated
    public Communication setReceived(Date theDate, TemporalPrecisionEnum thePrecision) {throw new UnsupportedOperationException("Deprecated method");}

    @Override
    @Deprecated
    public Communication setReceivedWithSecondsPrecision(Date theDate) {throw new UnsupportedOperationException("Deprecated method");}

    @Override
    @Deprecated
    public Communication setRecipient(List theValue) {throw new UnsupportedOperationException("Deprecated method");}

    @Override
    @Deprecated
    public Communication setRequestDetail(ResourceReferenceDt theValue) {throw new UnsupportedOperationException("Deprecated method");}

    @Override
    @Deprecated
    public Communication setSender(ResourceReferenceDt theValue) {throw new UnsupportedOperationException("Deprecated method");}

    @Override
    @Deprecated
    public Communication setSent(DateTimeDt theValue) {throw new UnsupportedOperationException("Deprecated method");}

    @Override
    @Deprecated
    public Communication setSent(Date theDate, TemporalPrecisionEnum thePrecision) {throw new UnsupportedOperationException("Deprecated method");}

    @Override
    @Deprecated
    public Communication setSentWithSecondsPrecision(Date theDate) {throw new UnsupportedOperationException("Deprecated method");}

    @Override
    @Deprecated
    public Communication setStatus(CommunicationStatusEnum theValue) {throw new UnsupportedOperationException("Deprecated method");}

    /**
     * Both status setters throw; status is set through _setStatus with a BoundCodeDt.
     */
    @Override
    @Deprecated
    public Communication setStatus(BoundCodeDt theValue) {throw new UnsupportedOperationException("Deprecated method");}

    @Override
    @Deprecated
    public Communication setSubject(ResourceReferenceDt theValue) {throw new UnsupportedOperationException("Deprecated method");}

    @Override
    @Deprecated
    public Payload addPayload() {throw new UnsupportedOperationException("Deprecated method");}

    @Override
    @Deprecated
    public Payload getPayloadFirstRep() {throw new UnsupportedOperationException("Deprecated method");}

    @Override
    @Deprecated
    public BoundCodeDt getStatusElement() {throw new UnsupportedOperationException("Deprecated method");}

    @Override
    @Deprecated
    public DateTimeDt getReceivedElement() {throw new UnsupportedOperationException("Deprecated method");}

    @Override
    @Deprecated
    public DateTimeDt getSentElement() {throw new UnsupportedOperationException("Deprecated method");}

    @Override
    @Deprecated
    public String getStatus() {throw new UnsupportedOperationException("Deprecated method");}

    @Override
    @Deprecated
    public Date getReceived() {throw new UnsupportedOperationException("Deprecated method");}

    @Override
    @Deprecated
    public Date getSent() {throw new UnsupportedOperationException("Deprecated method");}

    /**
     * The list getters throw; identifiers are read through _getIdentifier, and recipient is a
     * single reference read through _getRecipient.
     */
    @Override
    @Deprecated
    public List getIdentifier() {throw new UnsupportedOperationException("Deprecated method");}

    @Override
    @Deprecated
    public List getMedium() {throw new UnsupportedOperationException("Deprecated method");}

    @Override
    @Deprecated
    public List getPayload() {throw new UnsupportedOperationException("Deprecated method");}

    @Override
    @Deprecated
    public List getReason() {throw new UnsupportedOperationException("Deprecated method");}

    @Override
    @Deprecated
    public List getRecipient() {throw new UnsupportedOperationException("Deprecated method");}

    /**
     * Wraps this same instance, so changes made through the wrapper act on this resource.
     */
    @Override
    public MedComEmergencyMunicipalityLetter wrap() {
        return new MedComEmergencyMunicipalityLetter(this);
    }

    /**
     * Two distinct instances are equal only if they are of the exact same class, this id is
     * non-empty and the ids match. Two instances without ids are unequal unless they are the same
     * object.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        return o != null && getClass() == o.getClass() && !this.getId().isEmpty() && Objects.equals(this.getId(), ((MedComEmergencyMunicipalityLetterFHIR) o).getId());
    }

    @Override
    public int hashCode() {
        // Hashing on the id alone keeps hashCode consistent with equals, since equal objects must
        // share an id.
        return Objects.hashCode(this.getId());
    }

    /**
     * Payload block narrowed to a single required content string, replacing the base Payload's
     * content choice.
     */
    @Block
    public static class _Payload extends Payload implements CuraFhirDataType {

        public static final String FIELD_CONTENT = "content";

        /**
         * The content is held as plain text in a StringDt.
         */
        @Child(max = 1, min = 1, name = FIELD_CONTENT, order = -2, type = {StringDt.class})
        @Description(shortDefinition = "", value = "The xml content that was communicated")
        protected ca.uhn.fhir.model.primitive.StringDt ourContent;

        /**
         * Combines the base block's emptiness with the content field declared here.
         */
        @Override
        public boolean isEmpty() {
            return super.isEmpty() && ElementUtil.isEmpty(ourContent);
        }

        /**
         * Content is the only child returned, so traversal never reaches the base Payload's
         * content.
         */
        @Override
        public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
            return ElementUtil.allPopulatedChildElements(theType, ourContent);
        }

        /**
         * Lazy getter like those on the resource: reading the content creates an empty StringDt if
         * none is set.
         */
        public StringDt _getContent() {
            if (ourContent == null) {
                ourContent = new StringDt();
            }
            return ourContent;
        }

        public _Payload _setContent(StringDt values) {
            ourContent = values;
            return this;
        }

        /**
         * Fills the block from its map, giving the block an element id from the id part of the
         * map's id entry. Extensions are attached relative to the owning resource passed in.
         */
        @Override
        public void setValuesFromMap(Map<String, Object> paramsMap, BaseResource resource) {
            this.setElementSpecificId(ValueFromObjectUtil.getIdFromObject(paramsMap).getIdPart());


            // The content is read first from "contentString" and, only if that yields null, from
            // "content". So a map carrying both "a" under contentString and "b" under content ends
            // with "a". If the content was already set before the call, both keys are ignored.
            if (ourContent == null) {
                // Both contentString and content are accepted
                ValueFromObjectUtil.validateMaxSizeOfList(paramsMap.get("contentString"), "contentString", 1);
                this.ourContent = ValueFromObjectUtil.getValueFromObject(paramsMap, (paramsMap.get("contentString") instanceof List) ? ((List<?>) paramsMap.get("contentString")).get(0) : paramsMap.get("contentString"), StringDt.class, resource);
            }
            if (ourContent == null) {
                // Both contentString and content are accepted
                ValueFromObjectUtil.validateMaxSizeOfList(paramsMap.get(FIELD_CONTENT), FIELD_CONTENT, 1);
                this.ourContent = ValueFromObjectUtil.getValueFromObject(paramsMap, (paramsMap.get(FIELD_CONTENT) instanceof List) ? ((List<?>) paramsMap.get(FIELD_CONTENT)).get(0) : paramsMap.get(FIELD_CONTENT), StringDt.class, resource);
            }
            // No extension URLs are known at block level, so every extension in the map goes
            // through unknown-extension handling against the owning resource.
            ValueFromObjectUtil.handleUnknownExtensions(this, resource, Collections.emptyList(), paramsMap);

        }

        /**
         * Only the payload.content parameter produces a value here; any other name returns an
         * empty list.
         */
        public List<String> getFieldValuesForSearchParam(String searchParam) {
            List<String> values = new ArrayList<>();

            switch (searchParam) {
                case "payload.content":
                    if (this.ourContent != null) {
                        values.add(this.ourContent.toString());
                    }
                    break;
            }

            // The same filter as on the resource drops null, "null" and empty strings, so a block
            // with empty content adds nothing.
            values.removeAll(Arrays.asList(null, "null", ""));
            return values;

        }

        /**
         * The base content accessors throw; content is read and written only as a StringDt through
         * _getContent and _setContent.
         */
        @Override
        @Deprecated
        public IDatatype getContent() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public Payload setContent(IDatatype theContent) {
            throw new UnsupportedOperationException("Deprecated method");
        }
    }
}
