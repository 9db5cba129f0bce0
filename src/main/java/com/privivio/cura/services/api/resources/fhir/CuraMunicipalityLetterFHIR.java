/*
 * Models a letter to an external organization as a HAPI FHIR DSTU2 Communication resource that
 * carries its own profile. Its annotated fields take the place of the base Communication children,
 * so data lives in these fields and not in the parent's storage. Callers read and write it through
 * the underscore accessors, because the inherited Communication accessors all throw.
 * setValuesFromMap fills the fields from a generic value map, getFieldValuesForSearchParam turns
 * them into search strings, and equality depends only on the resource id.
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

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.wrapper.CuraMunicipalityLetter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

@ResourceDef(name = CuraMunicipalityLetterFHIR.FHIR_NAME, id = CuraMunicipalityLetterFHIR.FHIR_ID, profile = CuraMunicipalityLetterFHIR.FHIR_PROFILE)
@Description(value = "Letter to be sent to external organization.")
public class CuraMunicipalityLetterFHIR extends Communication implements CuraFhirResource, PatientAware {
    /**
     * URL of the one extension this class declares. setValuesFromMap reads it into the status
     * details and also passes it as a known URL, so the unknown-extension handling leaves it
     * alone.
     */
    public static final String EXTURL_STATUSDETAILS = "http://curafhir.dk/x/CuraMunicipalityLetter/statusDetails";

    /**
     * The name is the base type Communication, so HAPI treats this class as a Communication
     * resource. The id and profile values give it its own profile identity.
     */
    public static final String FHIR_ID = "CuraMunicipalityLetter";
    public static final String FHIR_NAME = "Communication";
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraMunicipalityLetter";

    // Fields for searching

    public static final String FIELD_IDENTIFIER = "identifier";
    /**
     * Search keys that getFieldValuesForSearchParam accepts. Payload content is searched under the
     * joined key "payload.content", not under "payload" alone.
     */
    public static final String FIELD_PAYLOAD = "payload";
    public static final String FIELD_RECEIVED = "received";
    public static final String FIELD_RECIPIENT = "recipient";
    public static final String FIELD_REQUESTDETAIL = "requestDetail";
    public static final String FIELD_SENDER = "sender";
    public static final String FIELD_SENT = "sent";
    public static final String FIELD_STATUS = "status";
    public static final String FIELD_STATUSDETAILS = "statusDetails";
    public static final String FIELD_SUBJECT = "subject";

    /**
     * Order -2 is Child.REPLACE_PARENT, so this definition replaces the base Communication
     * recipient. The list becomes a single required reference, and its type is limited to external
     * organizations.
     */
    @Description(shortDefinition = "", value = "The external receiver organization")
    @Child(name = "recipient", order = -2, min = 1, max = 1, type = {CuraExternalOrganizationFHIR.class})
    protected ResourceReferenceDt ourRecipient;

    /**
     * Required single send time, replacing the base child of the same name.
     */
    @Description(shortDefinition = "", value = "The time when this communication was sent.")
    @Child(name = "sent", order = -2, min = 1, max = 1, type = {DateTimeDt.class})
    protected DateTimeDt ourSent;

    /**
     * Optional arrival time. It is the only direct field here, apart from status details, with min
     * 0.
     */
    @Description(shortDefinition = "", value = "The time when this communication arrived at the destination.")
    @Child(name = "received", order = -2, min = 0, max = 1, type = {DateTimeDt.class})
    protected DateTimeDt ourReceived;

    /**
     * A modifier element bound to the Communication status value set through the binder used in
     * _getStatus and setValuesFromMap.
     */
    @Description(shortDefinition = "", value = "The status of the communication, A description of the status can be looked up in statusDetails.")
    @Child(name = "status", order = -2, min = 1, max = 1, type = {CodeDt.class}, modifier = true)
    protected BoundCodeDt<CommunicationStatusEnum> ourStatus;

    /**
     * Required reference to the sending organization, replacing the base sender.
     */
    @Description(shortDefinition = "", value = "Cura organization is responsible for sending municipality letter")
    @Child(name = "sender", order = -2, min = 1, max = 1, type = CuraOrganizationFHIR.class)
    protected ResourceReferenceDt ourSender;

    /**
     * At least one identifier is required, with no upper limit. The search output joins each
     * identifier as system|value.
     */
    @Description(shortDefinition = "", value = "Identifiers associated with this Communication that are defined by business processes and/ or used to refer to it when a direct URL reference to the resource itself is not appropriate (e.g. in CDA documents, or in written / printed documentation).")
    @Child(name = "identifier", order = -2, min = 1, max = Child.MAX_UNLIMITED, type = {IdentifierDt.class})
    protected List<IdentifierDt> ourIdentifier;

    /**
     * Set and read as an extension at EXTURL_STATUSDETAILS, not as a core element. It has no order
     * value because it replaces no base child.
     */
    @Description(shortDefinition = "", value = "Descriptive text explaining the status code")
    @Child(name = "statusDetails", min = 0, max = 1, type = {StringDt.class})
    @Extension(url = CuraMunicipalityLetterFHIR.EXTURL_STATUSDETAILS, isModifier = false, definedLocally = false)
    protected StringDt ourStatusDetails;

    /**
     * A single required payload of the nested _Payload block, where the base Communication allows
     * a list.
     */
    @Description(shortDefinition = "", value = "Text, attachment(s), or resource(s) that was communicated to the recipient.")
    @Child(name = "payload", order = -2, min = 1, max = 1, type = {_Payload.class})
    protected _Payload ourPayload;

    /**
     * The single required request reference may point to either of two request resource types.
     */
    @Description(shortDefinition = "", value = "The communication request that was responsible for producing this communication.")
    @Child(name = "requestDetail", order = -2, min = 1, max = 1, type = {CuraMunicipalityLetterRequestFHIR.class, CuraCommunicationRequestFHIR.class})
    protected ResourceReferenceDt ourRequestDetail;

    /**
     * The citizen the letter concerns. getPatientReference and setPatientReference use this field
     * as the patient link.
     */
    @Description(shortDefinition = "", value = "The patient who was the focus of this communication.")
    @Child(name = "subject", order = -2, min = 1, max = 1, type = {CuraCitizenFHIR.class})
    protected ResourceReferenceDt ourSubject;

    /**
     * Every field starts as null, and the underscore getters create each one the first time they
     * are called.
     */
    public CuraMunicipalityLetterFHIR() {
    }

    @Override
    public boolean isEmpty() {
        // True only when the base resource and all ten declared fields are empty. ElementUtil
        // checks each element's own emptiness, so an empty element made by a lazy getter still
        // counts as empty. A new field must be added here, in getAllPopulatedChildElementsOfType
        // and in setValuesFromMap to take part.
        return super.isEmpty() && ElementUtil.isEmpty(ourStatusDetails, ourIdentifier, ourSender, ourRecipient, ourPayload, ourStatus, ourSent, ourReceived, ourSubject, ourRequestDetail);
    }

    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
        // Lists only this class's ten fields, so base children that this class has replaced add
        // nothing. The field list must match the one in isEmpty.
        return ElementUtil.allPopulatedChildElements(theType, ourStatusDetails, ourIdentifier, ourSender, ourRecipient, ourPayload, ourStatus, ourSent, ourReceived, ourSubject, ourRequestDetail);
    }

    // Getters and setters
    public StringDt _getStatusDetails() {
        // Lazy creation means this getter never returns null. A caller can write into the returned
        // element directly.
        if (ourStatusDetails == null) {
            ourStatusDetails = new StringDt();
        }
        return ourStatusDetails;
    }

    /**
     * Accepts null. The next _getStatusDetails call then puts a fresh empty StringDt in its place.
     * Like every setter here, it returns this for chaining.
     */
    public CuraMunicipalityLetterFHIR _setStatusDetails(StringDt theValue) {
        ourStatusDetails = theValue;
        return this;
    }

    public List<IdentifierDt> _getIdentifier() {
        // Returns the live list, so identifiers added to it are stored on the letter. The
        // inherited addIdentifier cannot be used because it throws.
        if (ourIdentifier == null) {
            ourIdentifier = new ArrayList<>();
        }
        return ourIdentifier;
    }

    /**
     * Replaces the whole list. The list passed in is stored as it is, not copied.
     */
    public CuraMunicipalityLetterFHIR _setIdentifier(List<IdentifierDt> theValue) {
        ourIdentifier = theValue;
        return this;
    }

    public ResourceReferenceDt _getSender() {
        // Creates an empty reference on first access. Writing the target through getReference()
        // then fills it in place.
        if (ourSender == null) {
            ourSender = new ResourceReferenceDt();
        }
        return ourSender;
    }

    /**
     * Chainable setter for the sender reference.
     */
    public CuraMunicipalityLetterFHIR _setSender(ResourceReferenceDt theValue) {
        ourSender = theValue;
        return this;
    }

    public ResourceReferenceDt _getRecipient() {
        // Lazy creation as with the other references. Use this instead of the inherited
        // getRecipient, which throws.
        if (ourRecipient == null) {
            ourRecipient = new ResourceReferenceDt();
        }
        return ourRecipient;
    }

    /**
     * Stores one reference. The single-valued recipient here replaces the base list.
     */
    public CuraMunicipalityLetterFHIR _setRecipient(ResourceReferenceDt theValue) {
        ourRecipient = theValue;
        return this;
    }

    public _Payload _getPayload() {
        // Creates an empty payload block on demand. Its content is then set through _setContent or
        // _getContent.
        if (ourPayload == null) {
            ourPayload = new _Payload();
        }
        return ourPayload;
    }

    /**
     * Chainable setter for the payload block.
     */
    public CuraMunicipalityLetterFHIR _setPayload(_Payload theValue) {
        ourPayload = theValue;
        return this;
    }

    public BoundCodeDt<CommunicationStatusEnum> _getStatus() {
        if (ourStatus == null) {
            // The new code is built with the CommunicationStatusEnum binder, so enum values and
            // code strings convert through that value set.
            ourStatus = new BoundCodeDt<>(CommunicationStatusEnum.VALUESET_BINDER);
        }
        return ourStatus;
    }

    /**
     * Takes a bound code, which should be bound to the same status value set.
     */
    public CuraMunicipalityLetterFHIR _setStatus(BoundCodeDt<CommunicationStatusEnum> theValue) {
        ourStatus = theValue;
        return this;
    }

    public DateTimeDt _getSent() {
        // Lazy send time. Its string form is what the "sent" search key returns.
        if (ourSent == null) {
            ourSent = new DateTimeDt();
        }
        return ourSent;
    }

    /**
     * Chainable setter. The inherited setSent overloads throw, so this is the only setter for the
     * send time.
     */
    public CuraMunicipalityLetterFHIR _setSent(DateTimeDt theValue) {
        ourSent = theValue;
        return this;
    }

    public DateTimeDt _getReceived() {
        // Lazy arrival time. Calling it on a letter with no arrival time leaves an empty
        // DateTimeDt, which still counts as empty.
        if (ourReceived == null) {
            ourReceived = new DateTimeDt();
        }
        return ourReceived;
    }

    /**
     * Chainable setter for the arrival time.
     */
    public CuraMunicipalityLetterFHIR _setReceived(DateTimeDt theValue) {
        ourReceived = theValue;
        return this;
    }

    public ResourceReferenceDt _getSubject() {
        // Lazy subject reference, shared with the patient-reference methods.
        if (ourSubject == null) {
            ourSubject = new ResourceReferenceDt();
        }
        return ourSubject;
    }

    /**
     * Chainable setter for the subject.
     */
    public CuraMunicipalityLetterFHIR _setSubject(ResourceReferenceDt theValue) {
        ourSubject = theValue;
        return this;
    }

    public ResourceReferenceDt _getRequestDetail() {
        // Lazy request reference. The inherited getRequestDetail throws, so use this getter.
        if (ourRequestDetail == null) {
            ourRequestDetail = new ResourceReferenceDt();
        }
        return ourRequestDetail;
    }

    /**
     * Chainable setter for the request reference.
     */
    public CuraMunicipalityLetterFHIR _setRequestDetail(ResourceReferenceDt theValue) {
        ourRequestDetail = theValue;
        return this;
    }

    /**
     * Get values (from a valueMap) for each field in the subclass
     */
    @Override
    public void setValuesFromMap(Map<String, Object> valueMap) {
        // Id and contained resources
        setId(ValueFromObjectUtil.getIdFromObject(valueMap));
        // Sets the id and contained resources before any field is read from the map.
        setContained(ValueFromObjectUtil.createContainedFromObject(valueMap.get("contained")));

        // EXTENSIONS
        ValueFromObjectUtil.validateMaxSizeOfList((valueMap.get("extension") != null) ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_STATUSDETAILS) : null, EXTURL_STATUSDETAILS, 1);
        // The "extension" entry is cast to a MultiValuedMap keyed by URL. Only the first value
        // under EXTURL_STATUSDETAILS is used; if the entry or the key is missing, null is passed
        // instead. For example, a map whose extension key holds ["Sent"] passes "Sent" for
        // conversion to a StringDt.
        ourStatusDetails = ValueFromObjectUtil.getValueFromObject(valueMap,
                (valueMap.get("extension") != null && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(EXTURL_STATUSDETAILS)) ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_STATUSDETAILS).iterator().next() : null, StringDt.class,
                this);

        // FIELDS
        ourIdentifier = ValueFromObjectUtil.getValueFromObjectInList(valueMap, valueMap.get("identifier"), IdentifierDt.class, this);

        // Each single-valued field follows the same pattern: a size check with limit 1, then the
        // value itself or, when the map holds a List, its element 0. So "sender": ref and
        // "sender": [ref] both pass ref. A List value must hold at least one element for get(0) to
        // succeed.
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("sender"), "sender", 1);
        ourSender = ValueFromObjectUtil.getValueFromObject(valueMap, ((valueMap.get("sender") instanceof List) ? ((List<Object>) valueMap.get("sender")).get(0) : valueMap.get("sender")), ResourceReferenceDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("recipient"), "recipient", 1);
        // Same single-value pattern for the recipient reference.
        ourRecipient = ValueFromObjectUtil.getValueFromObject(valueMap, ((valueMap.get("recipient") instanceof List) ? ((List<Object>) valueMap.get("recipient")).get(0) : valueMap.get("recipient")), ResourceReferenceDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("payload"), "payload", 1);
        // The payload is converted as a _Payload with this letter as its parent, which leads to
        // _Payload.setValuesFromMap.
        ourPayload = ValueFromObjectUtil.getValueFromObject(valueMap, ((valueMap.get("payload") instanceof List) ? ((List<Object>) valueMap.get("payload")).get(0) : valueMap.get("payload")), _Payload.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("status"), "status", 1);
        // Status is converted through the bound-code helper with the status binder, instead of
        // getValueFromObject. Neither the map nor this resource is passed to it.
        ourStatus = ValueFromObjectUtil.getValueFromObjectInBoundCode(((valueMap.get("status") instanceof List) ? ((List<Object>) valueMap.get("status")).get(0) : valueMap.get("status")), CommunicationStatusEnum.VALUESET_BINDER);

        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("sent"), "sent", 1);
        // The send time goes through the same size check and first-element pattern as the other
        // single fields.
        ourSent = ValueFromObjectUtil.getValueFromObject(valueMap, ((valueMap.get("sent") instanceof List) ? ((List<Object>) valueMap.get("sent")).get(0) : valueMap.get("sent")), DateTimeDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("received"), "received", 1);
        // The arrival time is converted like the send time, even though the element is optional.
        ourReceived = ValueFromObjectUtil.getValueFromObject(valueMap, ((valueMap.get("received") instanceof List) ? ((List<Object>) valueMap.get("received")).get(0) : valueMap.get("received")), DateTimeDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("subject"), "subject", 1);
        // The subject is read the same way. Its reference is what getPatientReference later
        // returns.
        ourSubject = ValueFromObjectUtil.getValueFromObject(valueMap, ((valueMap.get("subject") instanceof List) ? ((List<Object>) valueMap.get("subject")).get(0) : valueMap.get("subject")), ResourceReferenceDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("requestDetail"), "requestDetail", 1);
        // Last field read before unknown extensions are handled, with the status-details URL
        // marked as known.
        ourRequestDetail = ValueFromObjectUtil.getValueFromObject(valueMap, ((valueMap.get("requestDetail") instanceof List) ? ((List<Object>) valueMap.get("requestDetail")).get(0) : valueMap.get("requestDetail")), ResourceReferenceDt.class, this);

        // Handle unknown extensions
        ValueFromObjectUtil.handleUnknownExtensions(this, this, Arrays.asList(new String[] {EXTURL_STATUSDETAILS}), valueMap);
    }

    @Override
    public IdDt getPatientReference() {
        // Goes through the lazy getter, so reading the patient reference on a letter with no
        // subject first creates an empty subject.
        return this._getSubject().getReference();
    }

    @Override
    public void setPatientReference(IdDt id) {
        // Writes into the existing or newly created subject, keeping any other data the subject
        // already holds.
        this._getSubject().setReference(id);
    }

    /**
     * Get values for a parameter for a subclass
     */
    public List<String> getFieldValuesForSearchParam(String searchParam) {
        // Starts empty, so a search key that no case matches returns an empty list.
        List<String> fieldValues = new ArrayList<>();

        switch (searchParam) {
            case CuraMunicipalityLetterFHIR.FIELD_IDENTIFIER: {
                if (ourIdentifier != null) {
                    for (IdentifierDt identifier : ourIdentifier) {
                        // Each identifier becomes system|value. String joining turns a missing
                        // part into the text "null": system "urn:x" and value "7" give "urn:x|7",
                        // and a missing system gives "null|7".
                        fieldValues.add(identifier.getSystem() + "|" + identifier.getValue());
                    }
                }

                break;
            }
            // The switch key is the joined "payload.content". The same key is passed on unchanged,
            // because the payload's own switch matches that joined form.
            case CuraMunicipalityLetterFHIR.FIELD_PAYLOAD + "." + _Payload.FIELD_CONTENT: {
                if (ourPayload != null) {
                    fieldValues.addAll(ourPayload.getFieldValuesForSearchParam(searchParam));
                }

                break;
            }
            case CuraMunicipalityLetterFHIR.FIELD_RECEIVED: {
                if (ourReceived != null) {
                    // A date-time becomes its string form. An empty value is dropped by the final
                    // filter.
                    fieldValues.add(ourReceived.getValueAsString());
                }

                break;
            }
            case CuraMunicipalityLetterFHIR.FIELD_RECIPIENT: {
                if (ourRecipient != null) {
                    // Adds the referenced id text. An empty reference contributes nothing once the
                    // final filter runs.
                    fieldValues.add(ourRecipient.getReference().getValue());
                }

                break;
            }
            case CuraMunicipalityLetterFHIR.FIELD_REQUESTDETAIL: {
                if (ourRequestDetail != null) {
                    // The request reference is handled the same way as the other reference fields.
                    fieldValues.add(ourRequestDetail.getReference().getValue());
                }

                break;
            }
            case CuraMunicipalityLetterFHIR.FIELD_SENDER: {
                if (ourSender != null) {
                    // The sender reference is handled the same way as the recipient.
                    fieldValues.add(ourSender.getReference().getValue());
                }

                break;
            }
            case CuraMunicipalityLetterFHIR.FIELD_SENT: {
                if (ourSent != null) {
                    // The send time is handled the same way as the arrival time.
                    fieldValues.add(ourSent.getValueAsString());
                }

                break;
            }
            case CuraMunicipalityLetterFHIR.FIELD_STATUS: {
                if (ourStatus != null) {
                    // Adds the raw status code string from the bound code.
                    fieldValues.add(ourStatus.getValue());
                }

                break;
            }
            case CuraMunicipalityLetterFHIR.FIELD_STATUSDETAILS: {
                if (ourStatusDetails != null) {
                    // Status details text comes from toString on the StringDt.
                    fieldValues.add(ourStatusDetails.toString());
                }

                break;
            }
            case CuraMunicipalityLetterFHIR.FIELD_SUBJECT:
            // "patient" is an alias that returns the same subject reference as "subject".
            case "patient": {
                if (ourSubject != null) {
                    fieldValues.add(ourSubject.getReference().getValue());
                }

                break;
            }
            case "_id": {
                // "_id" returns the resource id value, but only when the id is not empty.
                if (!getId().isEmpty()) {
                    fieldValues.add(getId().getValue());
                }

                break;
            }
            default:
                break;
        }

        // Removes every null entry, every literal "null" string and every empty string.
        // "null|null" from an identifier with neither part set is not an exact match, so it stays.
        fieldValues.removeAll(Arrays.asList(null, "null", ""));

        return fieldValues;
    }

    @Block
    public static class _Payload extends Communication.Payload implements CuraFhirDataType {
        public static final String FIELD_CONTENT = "content";

        @Description(shortDefinition = "", value = "The xml content that was communicated")
        @Child(name = "content", order = -2, min = 1, max = 1, type = {StringDt.class})
        protected StringDt ourContent;

        @Override
        public boolean isEmpty() {
            // Empty only when the base payload and the content string are both empty.
            return super.isEmpty() && ElementUtil.isEmpty(ourContent);
        }

        @Override
        public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
            // Only the content string is reported as a populated child.
            return ElementUtil.allPopulatedChildElements(theType, ourContent);
        }

        // Getters and setters
        public StringDt _getContent() {
            // Lazy creation, so this getter never returns null.
            if (ourContent == null) {
                ourContent = new StringDt();
            }
            return ourContent;
        }

        /**
         * Chainable setter that returns the payload block, not the letter.
         */
        public _Payload _setContent(StringDt theValue) {
            ourContent = theValue;
            return this;
        }

        /**
         * Get values for a parameter for a subclass
         */
        public List<String> getFieldValuesForSearchParam(String searchParam) {
            // Only the joined key "payload.content" yields a value, so a bare "content" key
            // returns an empty list.
            List<String> fieldValues = new ArrayList<>();

            switch (searchParam) {
                case CuraMunicipalityLetterFHIR.FIELD_PAYLOAD + "." + _Payload.FIELD_CONTENT: {
                    if (ourContent != null) {
                        // The content text comes from toString on the StringDt and goes through
                        // the same null, "null" and empty-string filter as the letter's search
                        // values.
                        fieldValues.add(ourContent.toString());
                    }

                    break;
                }
                default:
                    break;
            }

            fieldValues.removeAll(Arrays.asList(null, "null", ""));

            return fieldValues;
        }

        @Override
        public void setValuesFromMap(Map<String, Object> valueMap, BaseResource parentResource) {
            // Element id from the value map
            setElementSpecificId(ValueFromObjectUtil.getIdFromObject(valueMap).getIdPart());

            // FIELDS
            // The content may be given as "contentString" or as "content"
            if (ourContent == null) {
                // "contentString" is tried first. "content" is read only if content is still null
                // afterwards. If the map holds both keys and the first lookup yields an element,
                // that one wins. If content was already set before this call, neither key is read.
                ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("contentString"), "contentString", 1);
                ourContent = ValueFromObjectUtil.getValueFromObject(valueMap,
                        ((valueMap.get("contentString") instanceof List) ? ((List<Object>) valueMap.get("contentString")).get(0) : valueMap.get("contentString")), StringDt.class,
                        parentResource);
            }
            if (ourContent == null) {
                // Fallback key, with the same size check and first-element handling as
                // "contentString".
                ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("content"), "content", 1);
                ourContent = ValueFromObjectUtil.getValueFromObject(valueMap,
                        ((valueMap.get("content") instanceof List) ? ((List<Object>) valueMap.get("content")).get(0) : valueMap.get("content")), StringDt.class,
                        parentResource);
            }

            // Handle unknown extensions
            ValueFromObjectUtil.handleUnknownExtensions(this, parentResource, Collections.emptyList(), valueMap);
        }

        @Override
        @Deprecated
        public IDatatype getContent() {
            // Content is read only through _getContent. This inherited accessor throws instead.
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public Communication.Payload setContent(IDatatype theContent) {
            // Content is set only through _setContent. This inherited setter throws instead.
            throw new UnsupportedOperationException("Deprecated method");
        }

    }

    // Unsupported inherited methods

    @Override
    @Deprecated
    public CodeableConceptDt addMedium() {
        // Every inherited Communication accessor below throws UnsupportedOperationException,
        // because the data lives in this class's own fields, which the base methods do not read or
        // write.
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
     * The identifier list is reached only through _getIdentifier, so the base add and first-rep
     * helpers throw.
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
     * The recipient is a single reference here, so the base list-style adder throws.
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

    /**
     * Use _getRequestDetail, _getSender and _getSubject instead of these base getters.
     */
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
    public Communication addIdentifier(IdentifierDt theIdentifier) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Communication addMedium(CodeableConceptDt theMedium) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * The payload is a single _Payload set through _setPayload, so both base payload adders throw.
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

    @Override
    @Deprecated
    public Communication setCategory(CodeableConceptDt theCategory) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Communication setEncounter(ResourceReferenceDt theEncounter) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Communication setIdentifier(List theIdentifier) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Communication setMedium(List theMedium) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Communication setPayload(List thePayload) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Communication setReason(List theReason) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Both base setters for the arrival time throw. _setReceived is the only way to write it.
     */
    @Override
    @Deprecated
    public Communication setReceived(DateTimeDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Communication setReceived(Date theDate, TemporalPrecisionEnum thePrecision) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Communication setReceivedWithSecondsPrecision(Date theDate) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Communication setRecipient(List theRecipient) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Communication setRequestDetail(ResourceReferenceDt theRequestDetail) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Communication setSender(ResourceReferenceDt theSender) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * The send time is written only through _setSent.
     */
    @Override
    @Deprecated
    public Communication setSent(DateTimeDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Communication setSent(Date theDate, TemporalPrecisionEnum thePrecision) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Communication setSentWithSecondsPrecision(Date theDate) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Both base status setters throw. Status is set with _setStatus or through _getStatus.
     */
    @Override
    @Deprecated
    public Communication setStatus(CommunicationStatusEnum theStatus) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Communication setStatus(BoundCodeDt theStatus) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Communication setSubject(ResourceReferenceDt theSubject) {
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

    /**
     * The base element getters throw. _getStatus, _getReceived and _getSent return the stored
     * elements.
     */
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

    /**
     * Each base list getter throws, including the ones for medium and reason, which this profile
     * removes.
     */
    @Override
    @Deprecated
    public List getIdentifier() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public List getMedium() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public List getPayload() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public List getReason() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public List getRecipient() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * max 0 with REPLACE_PARENT removes the base category element from this profile. This field
     * and the three after it hold no data and are not listed in isEmpty.
     */
    @Deprecated
    @Child(name = "category", max = 0, min = 0, order = -2)
    protected IElement ourCategory;

    /**
     * Removes the base encounter element in the same way.
     */
    @Deprecated
    @Child(name = "encounter", max = 0, min = 0, order = -2)
    protected IElement ourEncounter;

    /**
     * Removes the base medium element in the same way.
     */
    @Deprecated
    @Child(name = "medium", max = 0, min = 0, order = -2)
    protected IElement ourMedium;

    /**
     * Removes the base reason element in the same way.
     */
    @Deprecated
    @Child(name = "reason", max = 0, min = 0, order = -2)
    protected IElement ourReason;

    // NON FHIR METHODS

    @Override
    public CuraMunicipalityLetter wrap() {
        // Wraps this resource in its matching wrapper type.
        return new CuraMunicipalityLetter(this);
    }

    @Override
    public boolean equals(Object o) {
        // The same instance is always equal to itself, even when it has no id.
        if (this == o)
            return true;
        // Only the id of this object is checked for emptiness. Two separate letters without ids
        // are never equal, and a letter of a different class never is either.
        if (o == null || getClass() != o.getClass() || getId().isEmpty())
            return false;
        CuraMunicipalityLetterFHIR that = (CuraMunicipalityLetterFHIR) o;
        // Letters of the same class with equal ids are equal, whatever their other fields hold.
        return Objects.equals(getId(), that.getId());
    }

    @Override
    public int hashCode() {
        // Hashes only the id, in line with equals, so changing a letter's id after placing it in a
        // hash set or map leaves it under its old hash.
        return Objects.hashCode(getId());
    }
}
