/*
 * Models a chat message as a FHIR DSTU2 Communication subtype from the HAPI FHIR library, with its
 * own single-valued child fields and two extensions. setValuesFromMap fills those fields from a
 * parsed key/value map through ValueFromObjectUtil, and getFieldValuesForSearchParam turns them
 * back into strings for search matching. The inherited Communication accessors overridden here
 * throw, so callers must use the underscore-prefixed getters and setters, whose getters create an
 * empty value on first access. Equality and hashing depend only on the resource id. The nested
 * _Payload block holds the message text and follows the same loading and search pattern.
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
import ca.uhn.fhir.model.primitive.UriDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.wrapper.CuraChatMessage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * The resource name stays the base "Communication", while the profile URL and id tell this shape
 * apart from a plain Communication.
 */
@ResourceDef(name = CuraChatMessageFHIR.FHIR_NAME, profile = CuraChatMessageFHIR.FHIR_PROFILE, id = CuraChatMessageFHIR.FHIR_ID)
@Description(shortDefinition = "", value = "The message used for communication between Citizen and Practitioner.)")
public class CuraChatMessageFHIR extends Communication implements CuraFhirResource, PatientAware {
    public static final String FHIR_NAME = "Communication";
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraChatMessage";
    public static final String FHIR_ID = "CuraChatMessage";

    /**
     * These names serve both as keys read from the value map in setValuesFromMap and as search
     * parameter names matched in getFieldValuesForSearchParam, so renaming one changes both the
     * accepted input and the searchable name.
     */
    public static final String FIELD_RECEIVED = "received";
    public static final String FIELD_SUBJECT = "subject";
    public static final String FIELD_PAYLOAD = "payload";
    public static final String FIELD_SENT = "sent";
    public static final String FIELD_REQUESTDETAIL = "requestDetail";
    public static final String FIELD_SENDER = "sender";
    public static final String FIELD_RECIPIENT = "recipient";

    /**
     * The extension URLs are the keys looked up in the "extension" multi-valued map during
     * loading, and they are passed to handleUnknownExtensions as the known URLs.
     */
    public static final String EXTURL_INSTANTIATESURI = "http://curafhir.dk/x/CuraChatMessage/instantiatesUri";
    public static final String FIELD_INSTANTIATESURI = "instantiatesUri";
    public static final String EXTURL_LINKTITLE = "http://curafhir.dk/x/CuraChatMessage/linkTitle";
    public static final String FIELD_LINKTITLE = "linkTitle";

    /**
     * Carried as an extension rather than a core Communication element; at most one value is
     * accepted.
     */
    @Child(name = "instantiatesUri", min = 0, max = 1, type = UriDt.class)
    @Extension(url = EXTURL_INSTANTIATESURI, isModifier = false, definedLocally = false)
    @Description(shortDefinition = "", value = "The URL pointing to an externally maintained protocol, guideline, orderset or other definition that is adhered to in"
        + " whole or in part by this Communication.")
    protected UriDt ourInstantiatesUri;

    @Child(name = "linkTitle", min = 0, max = 1, type = StringDt.class)
    @Extension(url = EXTURL_LINKTITLE, isModifier = false, definedLocally = false)
    @Description(shortDefinition = "", value = "The title of external link.")
    protected StringDt ourLinkTitle;

    /**
     * The type list restricts which resource kinds the reference may target; unlike the base
     * Communication, where recipient is a list, every child here has max = 1.
     */
    @Child(name = "sender", order = -2, min = 1, max = 1, type = {CuraCitizenFHIR.class, CuraPractitionerFHIR.class, CuraRelatedPersonFHIR.class})
    @Description(shortDefinition = "", value = "The citizen or practitioner or related person which was the source of the communication.")
    protected ResourceReferenceDt ourSender;

    @Child(name = "recipient", order = -2, min = 1, max = 1, type = {CuraCitizenFHIR.class, CuraPractitionerFHIR.class, CuraOrganizationFHIR.class})
    @Description(shortDefinition = "", value = "The citizen or practitioner or organization who is the intended target of the communication.")
    protected ResourceReferenceDt ourRecipient;

    @Child(name = "payload", order = -2, min = 1, max = 1, type = _Payload.class)
    @Description(shortDefinition = "", value = "Text that was communicated to the recipient.")
    protected _Payload ourPayload;

    @Child(name = "sent", order = -2, min = 1, max = 1, type = DateTimeDt.class)
    @Description(shortDefinition = "", value = "The time when this message was sent.")
    protected DateTimeDt ourSent;

    @Child(name = "received", order = -2, min = 0, max = 1, type = DateTimeDt.class)
    @Description(shortDefinition = "", value = "The time when this message was received.")
    protected DateTimeDt ourReceived;

    @Child(name = "subject", order = -2, min = 1, max = 1, type = CuraCitizenFHIR.class)
    @Description(shortDefinition = "", value = "The citizen associated with the message.")
    protected ResourceReferenceDt ourSubject;

    @Child(name = "requestDetail", order = -2, min = 1, max = 1, type = CuraChatFHIR.class)
    @Description(shortDefinition = "", value = "The chat that the message belongs to.")
    protected ResourceReferenceDt ourRequestDetail;

    /**
     * These inherited Communication children are declared with max = 0 to exclude them from this
     * profile; they are never assigned here and are left out of isEmpty and
     * getAllPopulatedChildElementsOfType.
     */
    @Child(name = "category", order = -2, min = 0, max = 0)
    @Deprecated
    protected IElement ourCategory;

    @Child(name = "encounter", order = -2, min = 0, max = 0)
    @Deprecated
    protected IElement ourEncounter;

    @Child(name = "identifier", order = -2, min = 0, max = 0)
    @Deprecated
    protected IElement ourIdentifier;

    @Child(name = "medium", order = -2, min = 0, max = 0)
    @Deprecated
    protected IElement ourMedium;

    @Child(name = "reason", order = -2, min = 0, max = 0)
    @Deprecated
    protected IElement ourReason;

    @Child(name = "status", order = -2, min = 0, max = 0)
    @Deprecated
    protected IElement ourStatus;

    public CuraChatMessageFHIR() {
        super();
    }

    @Override
    public boolean isEmpty() {
        // A field added to this class must also be listed here and in
        // getAllPopulatedChildElementsOfType, or a message holding only that field would count as
        // empty and be skipped when child elements are walked.
        return super.isEmpty() && ElementUtil.isEmpty(ourInstantiatesUri, ourLinkTitle, ourSender, ourRecipient, ourPayload, ourSent, ourReceived, ourSubject,
            ourRequestDetail);
    }

    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
        // Only the fields declared here are walked, so the inherited Communication children are
        // not visited through this method.
        return ElementUtil.allPopulatedChildElements(theType, ourInstantiatesUri, ourLinkTitle, ourSender, ourRecipient, ourPayload, ourSent, ourReceived,
            ourSubject, ourRequestDetail);
    }


    /**
     * The URL pointing to an externally maintained protocol, guideline, orderset or other definition that is adhered to in whole or in part by this Communication.
     */
    public UriDt _getInstantiatesUri() {
        // Lazy creation means this getter never returns null, but calling it leaves a non-null,
        // empty field behind, which later passes the null checks in getFieldValuesForSearchParam.
        if (ourInstantiatesUri == null) {
            ourInstantiatesUri = new UriDt();
        }
        return ourInstantiatesUri;
    }
    /**
     * Returns this for chaining; passing null clears the field, and the next _getInstantiatesUri
     * call then creates a fresh empty UriDt.
     */
    public CuraChatMessageFHIR _setInstantiatesUri(UriDt theValue) {
        ourInstantiatesUri = theValue;

        return this;
    }


    /**
     * The title of external link.
     */
    public StringDt _getLinkTitle() {
        if (ourLinkTitle == null) {
            ourLinkTitle = new StringDt();
        }
        return ourLinkTitle;
    }
    public CuraChatMessageFHIR _setLinkTitle(StringDt theValue) {
        ourLinkTitle = theValue;

        return this;
    }


    /**
     * The citizen or practitioner or related person which was the source of the communication.
     */
    public ResourceReferenceDt _getSender() {
        if (ourSender == null) {
            ourSender = new ResourceReferenceDt();
        }
        return ourSender;
    }
    public CuraChatMessageFHIR _setSender(ResourceReferenceDt theValue) {
        ourSender = theValue;

        return this;
    }


    /**
     * The citizen or practitioner or organization who is the intended target of the communication.
     */
    public ResourceReferenceDt _getRecipient() {
        if (ourRecipient == null) {
            ourRecipient = new ResourceReferenceDt();
        }
        return ourRecipient;
    }
    public CuraChatMessageFHIR _setRecipient(ResourceReferenceDt theValue) {
        ourRecipient = theValue;

        return this;
    }


    /**
     * Text that was communicated to the recipient.
     */
    public _Payload _getPayload() {
        if (ourPayload == null) {
            ourPayload = new _Payload();
        }
        return ourPayload;
    }
    public CuraChatMessageFHIR _setPayload(_Payload theValue) {
        ourPayload = theValue;

        return this;
    }


    /**
     * The time when this message was sent.
     */
    public DateTimeDt _getSent() {
        if (ourSent == null) {
            ourSent = new DateTimeDt();
        }
        return ourSent;
    }
    public CuraChatMessageFHIR _setSent(DateTimeDt theValue) {
        ourSent = theValue;

        return this;
    }


    /**
     * The time when this message was received.
     */
    public DateTimeDt _getReceived() {
        if (ourReceived == null) {
            ourReceived = new DateTimeDt();
        }
        return ourReceived;
    }
    public CuraChatMessageFHIR _setReceived(DateTimeDt theValue) {
        ourReceived = theValue;

        return this;
    }


    /**
     * The citizen associated with the message.
     */
    public ResourceReferenceDt _getSubject() {
        if (ourSubject == null) {
            ourSubject = new ResourceReferenceDt();
        }
        return ourSubject;
    }
    public CuraChatMessageFHIR _setSubject(ResourceReferenceDt theValue) {
        ourSubject = theValue;

        return this;
    }


    /**
     * The chat that the message belongs to.
     */
    public ResourceReferenceDt _getRequestDetail() {
        if (ourRequestDetail == null) {
            ourRequestDetail = new ResourceReferenceDt();
        }
        return ourRequestDetail;
    }
    public CuraChatMessageFHIR _setRequestDetail(ResourceReferenceDt theValue) {
        ourRequestDetail = theValue;

        return this;
    }


    @Override
    public void setValuesFromMap(Map<String, Object> valueMap) {
        // The id is set first, before the children that receive this resource as their owning
        // resource.
        setId(ValueFromObjectUtil.getIdFromObject(valueMap));

        // The extension entry, when present, is cast to a MultiValuedMap keyed by extension URL,
        // and each known URL is looked up in it below.
        boolean hasExtensions = (valueMap.get("extension") != null);

        setContained(ValueFromObjectUtil.createContainedFromObject(valueMap.get("contained")));

        // The collection found under the URL is checked against a limit of 1 before only its first
        // element is taken on the next line.
        ValueFromObjectUtil.validateMaxSizeOfList((hasExtensions ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_INSTANTIATESURI) : null), EXTURL_INSTANTIATESURI, 1);
        // Without an "extension" entry or a matching key, null goes to getValueFromObject, and
        // whatever it returns replaces the current value.
        ourInstantiatesUri = ValueFromObjectUtil.getValueFromObject(valueMap, (hasExtensions && ((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_INSTANTIATESURI) ? ((List) ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_INSTANTIATESURI)).iterator().next() : null), UriDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList((hasExtensions ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_LINKTITLE) : null), EXTURL_LINKTITLE, 1);
        ourLinkTitle = ValueFromObjectUtil.getValueFromObject(valueMap, (hasExtensions && ((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_LINKTITLE) ? ((List) ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_LINKTITLE)).iterator().next() : null), StringDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_SENDER), FIELD_SENDER, 1);
        // A single-valued field may arrive either as a list or as a bare object; for a list only
        // element 0 is used, after the size check above with limit 1. Each assignment overwrites
        // the field with what getValueFromObject returns, so loading replaces earlier state rather
        // than merging into it.
        ourSender = ValueFromObjectUtil.getValueFromObject(valueMap, (valueMap.get(FIELD_SENDER) instanceof List ? ((List) valueMap.get(FIELD_SENDER)).get(0) : valueMap.get(FIELD_SENDER)), ResourceReferenceDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_RECIPIENT), FIELD_RECIPIENT, 1);
        ourRecipient = ValueFromObjectUtil.getValueFromObject(valueMap, (valueMap.get(FIELD_RECIPIENT) instanceof List ? ((List) valueMap.get(FIELD_RECIPIENT)).get(0) : valueMap.get(FIELD_RECIPIENT)), ResourceReferenceDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_PAYLOAD), FIELD_PAYLOAD, 1);
        // The payload map is turned into a _Payload through ValueFromObjectUtil, with this
        // resource passed along as the owner.
        ourPayload = ValueFromObjectUtil.getValueFromObject(valueMap, (valueMap.get(FIELD_PAYLOAD) instanceof List ? ((List) valueMap.get(FIELD_PAYLOAD)).get(0) : valueMap.get(FIELD_PAYLOAD)), _Payload.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_SENT), FIELD_SENT, 1);
        ourSent = ValueFromObjectUtil.getValueFromObject(valueMap, (valueMap.get(FIELD_SENT) instanceof List ? ((List) valueMap.get(FIELD_SENT)).get(0) : valueMap.get(FIELD_SENT)), DateTimeDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_RECEIVED), FIELD_RECEIVED, 1);
        ourReceived = ValueFromObjectUtil.getValueFromObject(valueMap, (valueMap.get(FIELD_RECEIVED) instanceof List ? ((List) valueMap.get(FIELD_RECEIVED)).get(0) : valueMap.get(FIELD_RECEIVED)), DateTimeDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_SUBJECT), FIELD_SUBJECT, 1);
        ourSubject = ValueFromObjectUtil.getValueFromObject(valueMap, (valueMap.get(FIELD_SUBJECT) instanceof List ? ((List) valueMap.get(FIELD_SUBJECT)).get(0) : valueMap.get(FIELD_SUBJECT)), ResourceReferenceDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_REQUESTDETAIL), FIELD_REQUESTDETAIL, 1);
        ourRequestDetail = ValueFromObjectUtil.getValueFromObject(valueMap, (valueMap.get(FIELD_REQUESTDETAIL) instanceof List ? ((List) valueMap.get(FIELD_REQUESTDETAIL)).get(0) : valueMap.get(FIELD_REQUESTDETAIL)), ResourceReferenceDt.class, this);

        // Runs last and names the two known extension URLs, so that only other extension entries
        // are handled as unknown.
        ValueFromObjectUtil.handleUnknownExtensions(this, this, Arrays.asList(EXTURL_INSTANTIATESURI, EXTURL_LINKTITLE), valueMap);
    }

    @Override
    public IdDt getPatientReference() {
        // The patient reference is the subject; because _getSubject creates an empty subject when
        // none exists, reading this can itself add an empty subject element.
        return this._getSubject().getReference();
    }

    @Override
    public void setPatientReference(IdDt id) {
        // Writes into the existing subject, or into a newly created one, keeping any other content
        // of that reference.
        this._getSubject().setReference(id);
    }

    /**
     * Returns the string values stored under a search parameter name, zero or one entry per field,
     * and an empty list for names not listed in the switch.
     */
    public List<String> getFieldValuesForSearchParam(String searchParameterName) {

        List<String> searchValues = new ArrayList<>();
        switch (searchParameterName) {
            // The key is the dotted "payload.content", and the same name is handed to _Payload,
            // whose switch matches that dotted form.
            case FIELD_PAYLOAD + ".content":
                if (ourPayload != null) {
                    searchValues.addAll(ourPayload.getFieldValuesForSearchParam(searchParameterName));
                }
                break;
            case "_id":
                // Messages without an id add nothing, so they cannot match an _id search.
                if (!getId().isEmpty()) {
                    searchValues.add(getId().getValue());
                }
                break;

            case FIELD_RECEIVED:
                if (ourReceived != null) {
                    searchValues.add(ourReceived.getValueAsString());
                }
                break;

            case FIELD_SUBJECT:
            // "patient" is an alias for subject, matching getPatientReference, which also reads
            // the subject.
            case "patient":
                if (ourSubject != null) {
                    // A subject that exists but has no reference gives a null value here, which
                    // the filter below removes.
                    searchValues.add(ourSubject.getReference().getValue());
                }
                break;

            case FIELD_SENT:
                if (ourSent != null) {
                    searchValues.add(ourSent.getValueAsString());
                }
                break;

            case FIELD_REQUESTDETAIL:
                if (ourRequestDetail != null) {
                    searchValues.add(ourRequestDetail.getReference().getValue());
                }
                break;

            case FIELD_SENDER:
                if (ourSender != null) {
                    searchValues.add(ourSender.getReference().getValue());
                }
                break;

            case FIELD_RECIPIENT:
                if (ourRecipient != null) {
                    searchValues.add(ourRecipient.getReference().getValue());
                }
                break;


            case FIELD_INSTANTIATESURI:
                if (ourInstantiatesUri != null) {
                    searchValues.add(ourInstantiatesUri.getValue());
                }
                break;

            case FIELD_LINKTITLE:
                if (ourLinkTitle != null) {
                    searchValues.add(ourLinkTitle.toString());
                }
                break;

        }

        // removeAll deletes every occurrence of null, the literal "null" and the empty string. For
        // example, after _getSent() has created an empty DateTimeDt, the sent case adds its null
        // string value, and the result becomes an empty list.
        searchValues.removeAll(Arrays.asList(null, "null", ""));

        return searchValues;

    }

    /**
     * This and the overrides below disable inherited Communication accessors, so the base getters
     * and setters fail at runtime instead of reading or writing the base class's storage; the
     * underscore-prefixed methods are the supported path.
     */
    @Deprecated
    @Override
    public CodeableConceptDt addMedium() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public CodeableConceptDt addReason() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public CodeableConceptDt getCategory() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public CodeableConceptDt getMediumFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public CodeableConceptDt getReasonFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public IdentifierDt addIdentifier() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public IdentifierDt getIdentifierFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * The base lets recipients be added to a list; here recipient is single-valued through
     * _getRecipient and _setRecipient.
     */
    @Deprecated
    @Override
    public ResourceReferenceDt addRecipient() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public ResourceReferenceDt getEncounter() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public ResourceReferenceDt getRequestDetail() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public ResourceReferenceDt getSender() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public ResourceReferenceDt getSubject() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Communication addIdentifier(IdentifierDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Communication addMedium(CodeableConceptDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Payload is a single _Payload here, so the base list-style payload methods are disabled along
     * with the rest.
     */
    @Deprecated
    @Override
    public Communication addPayload(Communication.Payload theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Communication addReason(CodeableConceptDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Communication setCategory(CodeableConceptDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Communication setEncounter(ResourceReferenceDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Communication setIdentifier(List theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Communication setMedium(List theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Communication setPayload(List theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Communication setReason(List theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Received and sent time are kept in ourReceived and ourSent, which these base setters do not
     * reach; use _setReceived and _setSent.
     */
    @Deprecated
    @Override
    public Communication setReceived(DateTimeDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Communication setReceived(Date theValue, TemporalPrecisionEnum thePrecision) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Communication setReceivedWithSecondsPrecision(Date theDate) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Communication setRecipient(List theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Communication setRequestDetail(ResourceReferenceDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Communication setSender(ResourceReferenceDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Communication setSent(DateTimeDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Communication setSent(Date theValue, TemporalPrecisionEnum thePrecision) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Communication setSentWithSecondsPrecision(Date theDate) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Communication setStatus(CommunicationStatusEnum theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Communication setStatus(BoundCodeDt value) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Communication setSubject(ResourceReferenceDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Communication.Payload addPayload() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Communication.Payload getPayloadFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public BoundCodeDt getStatusElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public DateTimeDt getReceivedElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public DateTimeDt getSentElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public String getStatus() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Base getters for received and sent time also throw; read the DateTimeDt through _getReceived
     * or _getSent instead.
     */
    @Deprecated
    @Override
    public Date getReceived() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Date getSent() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public List getIdentifier() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public List getMedium() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public List getPayload() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public List getReason() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public List getRecipient() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Returns a new CuraChatMessage built around this instance on every call.
     */
    @Override
    public CuraChatMessage wrap() {
        return new CuraChatMessage(this);
    }


    /**
     * Equality uses only the resource id, and classes must match exactly, so a subclass instance
     * never equals this class.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if ((o == null) || (getClass() != o.getClass())) {
            return false;
        }
        // Without an id an instance equals only itself; two unsaved messages with identical
        // content but empty ids compare unequal.
        if (this.getId().isEmpty()) {
            return false;
        }
        CuraChatMessageFHIR that = (CuraChatMessageFHIR) o;
        return Objects.equals(getId(), that.getId());
    }

    @Override
    public int hashCode() {
        // Hashing the same id that equals compares keeps equal instances in the same hash bucket;
        // instances without an id share the hash of their empty id, but the check above still
        // keeps them unequal.
        return Objects.hashCode(this.getId());
    }


    /**
     * Block type for the message body, which holds only the text content.
     */
    @Block
    public static class _Payload extends Communication.Payload implements CuraFhirDataType {
        /**
         * Declared with min = 1; the lazy getter below still creates an empty StringDt when none
         * is set.
         */
        @Child(name = "content", order = -2, min = 1, max = 1, type = StringDt.class)
        @Description(shortDefinition = "", value = "The text of the message.")
        protected StringDt ourContent;

        public _Payload() {
            super();
        }

        public static final String FIELD_CONTENT = "content";

        @Override
        public boolean isEmpty() {
            // ourContent is the only field this block adds to the emptiness test and to the walk
            // of child elements.
            return super.isEmpty() && ElementUtil.isEmpty(ourContent);
        }

        @Override
        public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
            return ElementUtil.allPopulatedChildElements(theType, ourContent);
        }


        /**
         * The text of the message.
         */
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


        @Override
        public void setValuesFromMap(Map<String, Object> valueMap, BaseResource mainResource) {

            // The element-level id is taken from the id part of the id found in the map.
            setElementSpecificId(ValueFromObjectUtil.getIdFromObject(valueMap).getIdPart());

            // The text is read from "contentString" first, and "content" is tried only if that
            // gave null. Because both steps check for null, content already present before the
            // call is kept, and neither key is read.
            if (ourContent == null) {
                ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("contentString"), "contentString", 1);
                ourContent = ValueFromObjectUtil.getValueFromObject(valueMap, (valueMap.get("contentString") instanceof List ? ((List) valueMap.get("contentString")).get(0) : valueMap.get("contentString")), StringDt.class, mainResource);
            }

            if (ourContent == null) {
                ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_CONTENT), FIELD_CONTENT, 1);
                ourContent = ValueFromObjectUtil.getValueFromObject(valueMap, (valueMap.get(FIELD_CONTENT) instanceof List ? ((List) valueMap.get(FIELD_CONTENT)).get(0) : valueMap.get(FIELD_CONTENT)), StringDt.class, mainResource);
            }

            // No extension URLs are known for this block, and unknown extensions are handled with
            // reference to the owning resource passed in.
            ValueFromObjectUtil.handleUnknownExtensions(this, mainResource, Collections.emptyList(), valueMap);
        }

        public List<String> getFieldValuesForSearchParam(String searchParameterName) {

            List<String> searchValues = new ArrayList<>();
            switch (searchParameterName) {
                // Only the dotted "payload.content" name that the enclosing resource forwards is
                // answered here; any other name gives an empty list.
                case FIELD_PAYLOAD + ".content":
                    if (ourContent != null) {
                        searchValues.add(ourContent.toString());
                    }
                    break;

            }

            // The same filter as the enclosing resource, so missing or empty text contributes no
            // search value.
            searchValues.removeAll(Arrays.asList(null, "null", ""));

            return searchValues;


        }

        /**
         * The base getter and setter for content are disabled here; use _getContent and
         * _setContent, which work with a StringDt.
         */
        @Deprecated
        @Override
        public IDatatype getContent() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public Communication.Payload setContent(IDatatype theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }

    }
}
