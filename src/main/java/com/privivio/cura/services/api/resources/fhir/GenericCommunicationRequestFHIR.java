/*
 * Defines a HAPI FHIR DSTU2 CommunicationRequest profile that carries a message subject, a draft
 * marker, reason codes and references as extensions, and swaps the parent's sender, recipient,
 * payload, medium, requester, status, requestedOn and subject children for its own fields. Data
 * comes in through setValuesFromMap, which fills each field from a parsed map, with payload
 * entries built through the nested _Payload block. It goes out through
 * getFieldValuesForSearchParam, which flattens one field into strings for a search path. Callers
 * use the underscore accessors, because the overridden parent accessors listed here all throw
 * UnsupportedOperationException. Equality and hashing rest on the resource id alone.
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
import ca.uhn.fhir.model.dstu2.composite.AttachmentDt;
import ca.uhn.fhir.model.dstu2.composite.BoundCodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.CodingDt;
import ca.uhn.fhir.model.dstu2.composite.IdentifierDt;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.dstu2.resource.CommunicationRequest;
import ca.uhn.fhir.model.dstu2.valueset.CommunicationRequestStatusEnum;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.CodeDt;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.fhir.common.CuraUnfinishedDt;
import com.privivio.cura.services.api.resources.wrapper.GenericCommunicationRequest;
import com.privivio.cura.services.api.valuesets.CommunicationChannelValueSet;
import com.privivio.cura.services.api.valuesets.CommunicationReasonValueSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * The resource type name stays the base CommunicationRequest, while the profile built from FHIR_ID
 * marks this variant. Each parent child is either suppressed with max 0 or replaced by a
 * same-named field declared below.
 */
@Description(shortDefinition = "",
        value = "Generic Communication Request for sending messages using the specified channel (medium).\n"
                + "Created and named as generic because the CuraCommunicationRequest is only usable for MedCom communication (emessages integration).")
@ResourceDef(name = GenericCommunicationRequestFHIR.FHIR_NAME,
        id = GenericCommunicationRequestFHIR.FHIR_ID, profile = GenericCommunicationRequestFHIR.FHIR_PROFILE)
public class GenericCommunicationRequestFHIR extends CommunicationRequest implements CuraFhirResource, PatientAware {
    /**
     * Builds the profile string and the three resource-specific extension URLs, so renaming it
     * changes every one of them.
     */
    public static final String FHIR_ID = "GenericCommunicationRequest";
    /**
     * Kept equal to the base FHIR type so the resource serializes and resolves as a standard
     * CommunicationRequest.
     */
    public static final String FHIR_NAME = "CommunicationRequest";
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/" + FHIR_ID;
    public static final String EXTURL_MESSAGESUBJECT = "http://curafhir.dk/x/" + FHIR_ID + "/messageSubject";
    public static final String EXTURL_REASONCODE = "http://curafhir.dk/x/" + FHIR_ID + "/reasonCode";
    public static final String EXTURL_REASONREFERENCE = "http://curafhir.dk/x/" + FHIR_ID + "/reasonReference";
    /**
     * Unlike the other extension URLs, this one does not include FHIR_ID.
     */
    public static final String EXTURL_UNFINISHED = "http://curafhir.dk/x/unfinished";

    public static final String FIELD_REASONCODE = "reasonCode";
    public static final String FIELD_REASONREFERENCE = "reasonReference";
    public static final String FIELD_SENDER = "sender";
    public static final String FIELD_PAYLOAD = "payload";
    public static final String FIELD_RECIPIENT = "recipient";
    public static final String FIELD_MEDIUM = "medium";
    public static final String FIELD_REQUESTER = "requester";
    public static final String FIELD_STATUS = "status";
    public static final String FIELD_REQUESTEDON = "requestedOn";
    public static final String FIELD_SUBJECT = "subject";
    public static final String FIELD_MESSAGESUBJECT = "messageSubject";
    public static final String FIELD_UNFINISHED = "unfinished";

    // Parent children that are not supported by this profile
    @Child(name = "category", min = 0, max = 0, order = Child.REPLACE_PARENT)
    @Deprecated
    protected IElement ourCategory;

    /**
     * With min and max both 0 and REPLACE_PARENT, the parent's element is declared to allow no
     * value. The field is never assigned here, and the parent's getter for it is overridden to
     * throw.
     */
    @Child(name = "encounter", min = 0, max = 0, order = Child.REPLACE_PARENT)
    @Deprecated
    protected IElement ourEncounter;

    @Child(name = "identifier", min = 0, max = 0, order = Child.REPLACE_PARENT)
    @Deprecated
    protected IElement ourIdentifier;

    @Child(name = "priority", min = 0, max = 0, order = Child.REPLACE_PARENT)
    @Deprecated
    protected IElement ourPriority;

    @Child(name = "reason", min = 0, max = 0, order = Child.REPLACE_PARENT)
    @Deprecated
    protected IElement ourReason;

    @Child(name = "scheduled", min = 0, max = 0, order = Child.REPLACE_PARENT)
    @Deprecated
    protected IElement ourScheduled;

    /**
     * At most one value, stored as a string extension. Its search path is "messageSubject".
     */
    @Child(name = "messageSubject", min = 0, max = 1, type = { StringDt.class })
    @Extension(url = EXTURL_MESSAGESUBJECT, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "The subject of the message being communicated")
    protected StringDt ourMessageSubject;

    /**
     * Marks a draft. Its date and practitioner parts are searched through the "unfinished."
     * prefixed paths.
     */
    @Child(name = "unfinished", min = 0, max = 1, type = { CuraUnfinishedDt.class })
    @Extension(url = EXTURL_UNFINISHED, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "",
            value = "Setting this extension marks the resource as being an unfinished draft")
    protected CuraUnfinishedDt ourUnfinished;

    /**
     * Declared with CodeDt as its model type but held as a BoundCodeDt, so the stored code is
     * bound to CommunicationReasonValueSet.
     */
    @Child(name = "reasonCode", min = 0, max = 1, type = { CodeDt.class })
    @Extension(url = EXTURL_REASONCODE, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "",
            value = "Describes why the request is being made in coded or textual form.")
    protected BoundCodeDt<CommunicationReasonValueSet> ourReasonCode;

    /**
     * Extension list whose references are limited by the annotation to the two listed resource
     * types. Any number of entries is allowed.
     */
    @Child(name = "reasonReference", min = 0, max = Child.MAX_UNLIMITED, type = { UseOfForceQuestionnaireFHIR.class,
            CuraRequestOrderFHIR.class })
    @Extension(url = EXTURL_REASONREFERENCE, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "",
            value = "Indicates another resource whose existence justifies this request.")
    protected List<ResourceReferenceDt> ourReasonReference;

    /**
     * Single reference, limited to an organization or a practitioner. It replaces the parent's
     * sender child.
     */
    @Child(name = "sender", min = 0, max = 1, order = Child.REPLACE_PARENT,
            type = { CuraOrganizationFHIR.class, CuraPractitionerFHIR.class })
    @Description(shortDefinition = "", value = "The communication sender organization")
    protected ResourceReferenceDt ourSender;

    /**
     * Unbounded list of organization references. It replaces the parent's recipient, whose add and
     * set methods throw.
     */
    @Child(name = "recipient", min = 0, max = Child.MAX_UNLIMITED, order = Child.REPLACE_PARENT,
            type = { CuraOrganizationFHIR.class })
    @Description(shortDefinition = "", value = "The communication recipient organization")
    protected List<ResourceReferenceDt> ourRecipient;

    /**
     * Holds the nested _Payload type rather than the parent's Payload, so each element gets the
     * wider content types of that block.
     */
    @Child(name = "payload", min = 0, max = Child.MAX_UNLIMITED, order = Child.REPLACE_PARENT,
            type = { _Payload.class })
    @Description(shortDefinition = "",
            value = "The message content being communicated. The first payload element is considered the primary message content regardless of type.")
    protected List<_Payload> ourPayload;

    /**
     * Each entry is a codeable concept bound to CommunicationChannelValueSet. Search indexes every
     * coding of every entry.
     */
    @Child(name = "medium", min = 0, max = Child.MAX_UNLIMITED, order = Child.REPLACE_PARENT,
            type = { CodeableConceptDt.class })
    @Description(shortDefinition = "",
            value = "Communication channel(s) to use for completing the request")
    protected List<BoundCodeableConceptDt<CommunicationChannelValueSet>> ourMedium;

    @Child(name = "requester", min = 0, max = 1, order = Child.REPLACE_PARENT,
            type = { CuraPractitionerFHIR.class })
    @Description(shortDefinition = "", value = "An individual who requested a communication")
    protected ResourceReferenceDt ourRequester;

    /**
     * Flagged as a modifier, so its value changes how the rest of the resource is read. The codes
     * are bound to CommunicationRequestStatusEnum.
     */
    @Child(name = "status", min = 0, max = 1, order = Child.REPLACE_PARENT, modifier = true,
            type = { CodeDt.class })
    @Description(shortDefinition = "",
            value = "The status of the communication request.\n" + "REQUESTED means this communicationRequest will be picked up by the integration and send.\n"
                    + "PLANNED means this communicationRequest is not sent, and won't be so until status changes to REQUESTED\n"
                    + "COMPLETED means this communicationRequest has been sent successfully\n"
                    + "FAILED is never used for communicationRequests\n" + "The rest are not currently used")
    protected BoundCodeDt<CommunicationRequestStatusEnum> ourStatus;

    @Child(name = "requestedOn", min = 0, max = 1, order = Child.REPLACE_PARENT,
            type = { DateTimeDt.class })
    @Description(shortDefinition = "", value = "The time when the request was made.")
    protected DateTimeDt ourRequestedOn;

    /**
     * Holds the reference used by the PatientAware methods below, which read and write its
     * reference id.
     */
    @Child(name = "subject", min = 0, max = 1, order = Child.REPLACE_PARENT,
            type = { CuraCitizenFHIR.class })
    @Description(shortDefinition = "", value = "The patient who is the focus of this communication request.")
    protected ResourceReferenceDt ourSubject;
    /**
     * True only when the inherited elements and every field declared here are empty. A field
     * created empty by a lazy getter still counts as empty.
     */
    @Override
    public boolean isEmpty() {
        return super.isEmpty()
                && ElementUtil.isEmpty(ourMessageSubject, ourUnfinished, ourReasonCode, ourReasonReference, ourSender, ourRecipient, ourPayload, ourMedium,
                        ourRequester, ourStatus, ourRequestedOn, ourSubject);
    }

    /**
     * Lists the same twelve own fields as isEmpty. A new child field needs adding to both methods,
     * or it is left out of emptiness checks and child traversal.
     */
    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(final Class<T> theType) {
        return ElementUtil.allPopulatedChildElements(theType, ourMessageSubject, ourUnfinished, ourReasonCode, ourReasonReference, ourSender, ourRecipient, ourPayload, ourMedium, ourRequester, ourStatus, ourRequestedOn, ourSubject);
    }

    /**
     * Lazy getter, the pattern for every _get method here. It stores a new empty element on first
     * call, so reading a missing field makes it non-null from then on.
     */
    public StringDt _getMessageSubject() {
        if (ourMessageSubject == null) {
            ourMessageSubject = new StringDt();
        }
        return ourMessageSubject;
    }

    /**
     * Fluent setter that assigns the argument directly. Passing null clears the field, and the
     * next _get call then recreates an empty element.
     */
    public GenericCommunicationRequestFHIR _setMessageSubject(StringDt value) {
        this.ourMessageSubject = value;
        return this;
    }

    public CuraUnfinishedDt _getUnfinished() {
        if (ourUnfinished == null) {
            ourUnfinished = new CuraUnfinishedDt();
        }
        return ourUnfinished;
    }

    public GenericCommunicationRequestFHIR _setUnfinished(CuraUnfinishedDt value) {
        this.ourUnfinished = value;
        return this;
    }

    /**
     * The new element carries the value-set binder, so codes written through it are tied to
     * CommunicationReasonValueSet.
     */
    public BoundCodeDt<CommunicationReasonValueSet> _getReasonCode() {
        if (ourReasonCode == null) {
            ourReasonCode = new BoundCodeDt<>(CommunicationReasonValueSet.VALUESET_BINDER);
        }
        return ourReasonCode;
    }

    public GenericCommunicationRequestFHIR _setReasonCode(BoundCodeDt<CommunicationReasonValueSet> value) {
        this.ourReasonCode = value;
        return this;
    }

    /**
     * Returns the live list, so callers add references by mutating it. No copy is made.
     */
    public List<ResourceReferenceDt> _getReasonReference() {
        if (ourReasonReference == null) {
            ourReasonReference = new ArrayList<>();
        }
        return ourReasonReference;
    }

    public GenericCommunicationRequestFHIR _setReasonReference(List<ResourceReferenceDt> value) {
        this.ourReasonReference = value;
        return this;
    }

    public ResourceReferenceDt _getSender() {
        if (ourSender == null) {
            ourSender = new ResourceReferenceDt();
        }
        return ourSender;
    }

    public GenericCommunicationRequestFHIR _setSender(ResourceReferenceDt value) {
        this.ourSender = value;
        return this;
    }

    public List<ResourceReferenceDt> _getRecipient() {
        if (ourRecipient == null) {
            ourRecipient = new ArrayList<>();
        }
        return ourRecipient;
    }

    public GenericCommunicationRequestFHIR _setRecipient(List<ResourceReferenceDt> value) {
        this.ourRecipient = value;
        return this;
    }

    public List<_Payload> _getPayload() {
        if (ourPayload == null) {
            ourPayload = new ArrayList<>();
        }
        return ourPayload;
    }

    public GenericCommunicationRequestFHIR _setPayload(List<_Payload> value) {
        this.ourPayload = value;
        return this;
    }

    public List<BoundCodeableConceptDt<CommunicationChannelValueSet>> _getMedium() {
        if (ourMedium == null) {
            ourMedium = new ArrayList<>();
        }
        return ourMedium;
    }

    public GenericCommunicationRequestFHIR _setMedium(List<BoundCodeableConceptDt<CommunicationChannelValueSet>> value) {
        this.ourMedium = value;
        return this;
    }

    public ResourceReferenceDt _getRequester() {
        if (ourRequester == null) {
            ourRequester = new ResourceReferenceDt();
        }
        return ourRequester;
    }

    public GenericCommunicationRequestFHIR _setRequester(ResourceReferenceDt value) {
        this.ourRequester = value;
        return this;
    }

    /**
     * Creates the status element bound to CommunicationRequestStatusEnum, matching the element
     * that setValuesFromMap builds from input.
     */
    public BoundCodeDt<CommunicationRequestStatusEnum> _getStatus() {
        if (ourStatus == null) {
            ourStatus = new BoundCodeDt<>(CommunicationRequestStatusEnum.VALUESET_BINDER);
        }
        return ourStatus;
    }

    public GenericCommunicationRequestFHIR _setStatus(BoundCodeDt<CommunicationRequestStatusEnum> value) {
        this.ourStatus = value;
        return this;
    }

    public DateTimeDt _getRequestedOn() {
        if (ourRequestedOn == null) {
            ourRequestedOn = new DateTimeDt();
        }
        return ourRequestedOn;
    }

    public GenericCommunicationRequestFHIR _setRequestedOn(DateTimeDt value) {
        this.ourRequestedOn = value;
        return this;
    }

    /**
     * Used by both PatientAware methods, so either one creates an empty subject when none exists.
     */
    public ResourceReferenceDt _getSubject() {
        if (ourSubject == null) {
            ourSubject = new ResourceReferenceDt();
        }
        return ourSubject;
    }

    public GenericCommunicationRequestFHIR _setSubject(ResourceReferenceDt value) {
        this.ourSubject = value;
        return this;
    }

    /**
     * Rebuilds every field from a parsed map, replacing current values rather than merging.
     * Extensions are read from a MultiValuedMap under the "extension" key, indexed by URL.
     * Single-valued children accept either a bare value or a list, and only the list's first
     * element is used.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void setValuesFromMap(Map<String, Object> theInput) {
        // The id and contained resources come first, before any field is set from the map.
        this.setId(ValueFromObjectUtil.getIdFromObject(theInput));
        this.setContained(ValueFromObjectUtil.createContainedFromObject(theInput.get("contained")));
        // When the map has no "extension" entry, mapping is null, and each extension lookup below
        // passes null to the util instead of a value.
        MultiValuedMap<String, Object> mapping = theInput.get("extension") != null ? (MultiValuedMap<String, Object>) theInput.get("extension") : null;
        String messageSubjectKey = EXTURL_MESSAGESUBJECT;
        // The extension is checked against a maximum of one value. Then its first value, or null
        // when the key is absent, is converted to a StringDt.
        ValueFromObjectUtil.validateMaxSizeOfList(mapping != null ? mapping.get(messageSubjectKey) : null, messageSubjectKey, 1);
        this.ourMessageSubject = ValueFromObjectUtil.getValueFromObject(theInput,
                        (mapping != null && mapping.containsKey(messageSubjectKey) ? mapping.get(messageSubjectKey).iterator().next() : null),
                        StringDt.class, this);
        String unfinishedKey = EXTURL_UNFINISHED;
        ValueFromObjectUtil.validateMaxSizeOfList(mapping != null ? mapping.get(unfinishedKey) : null, unfinishedKey, 1);
        this.ourUnfinished = ValueFromObjectUtil.getValueFromObject(theInput,
                        (mapping != null && mapping.containsKey(unfinishedKey) ? mapping.get(unfinishedKey).iterator().next() : null),
                        CuraUnfinishedDt.class, this);
        String reasonCodeKey = EXTURL_REASONCODE;
        ValueFromObjectUtil.validateMaxSizeOfList(mapping != null ? mapping.get(reasonCodeKey) : null, reasonCodeKey, 1);
        // The code is read from the first extension value and bound to the reason value set. This
        // call is not given theInput.
        this.ourReasonCode = ValueFromObjectUtil.getValueFromObjectInBoundCode(
                        (mapping != null && mapping.containsKey(reasonCodeKey) ? mapping.get(reasonCodeKey).iterator().next() : null),
                        CommunicationReasonValueSet.VALUESET_BINDER);
        String reasonReferenceKey = EXTURL_REASONREFERENCE;
        // The whole collection stored under the URL is passed on, so any number of reason
        // references is accepted.
        this.ourReasonReference = ValueFromObjectUtil.getValueFromObjectInList(theInput,
                        (mapping != null && mapping.containsKey(reasonReferenceKey) ? mapping.get(reasonReferenceKey) : null), ResourceReferenceDt.class,
                        this);
        // A single-valued child is checked against a maximum of one entry before its first element
        // is taken. An empty list would make get(0) throw IndexOutOfBoundsException.
        ValueFromObjectUtil.validateMaxSizeOfList(theInput.get("sender"), "sender", 1);
        // Unwraps a one-element list to its item. Any other value, including null, is passed on as
        // it is.
        Object item = theInput.get("sender") instanceof List ? ((List<Object>) theInput.get("sender")).get(0)
                : theInput.get("sender");
        this.ourSender = ValueFromObjectUtil.getValueFromObject(theInput, item, ResourceReferenceDt.class, this);
        this.ourRecipient = ValueFromObjectUtil.getValueFromObjectInList(theInput, theInput.get("recipient"),
                        ResourceReferenceDt.class, this);
        this.ourPayload = ValueFromObjectUtil.getValueFromObjectInList(theInput, theInput.get("payload"), _Payload.class,
                        this);
        // The raw medium value is converted into concepts bound to CommunicationChannelValueSet.
        this.ourMedium = ValueFromObjectUtil.getValueFromObjectInListBoundCodeableConcept(theInput.get("medium"),
                        CommunicationChannelValueSet.VALUESET_BINDER);
        ValueFromObjectUtil.validateMaxSizeOfList(theInput.get("requester"), "requester", 1);
        Object requesterItem = theInput.get("requester") instanceof List ? ((List<Object>) theInput.get("requester")).get(0)
                : theInput.get("requester");
        this.ourRequester = ValueFromObjectUtil.getValueFromObject(theInput, requesterItem, ResourceReferenceDt.class, this);
        // Converted through the bound-code helper with the status enum binder, so ourStatus holds
        // a bound code rather than a plain string.
        ValueFromObjectUtil.validateMaxSizeOfList(theInput.get("status"), "status", 1);
        Object statusItem = theInput.get("status") instanceof List ? ((List<Object>) theInput.get("status")).get(0)
                : theInput.get("status");
        this.ourStatus = ValueFromObjectUtil.getValueFromObjectInBoundCode(statusItem,
                        CommunicationRequestStatusEnum.VALUESET_BINDER);
        ValueFromObjectUtil.validateMaxSizeOfList(theInput.get("requestedOn"), "requestedOn", 1);
        Object requestedOnItem = theInput.get("requestedOn") instanceof List
                ? ((List<Object>) theInput.get("requestedOn")).get(0)
                : theInput.get("requestedOn");
        this.ourRequestedOn = ValueFromObjectUtil.getValueFromObject(theInput, requestedOnItem, DateTimeDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(theInput.get("subject"), "subject", 1);
        Object subjectItem = theInput.get("subject") instanceof List ? ((List<Object>) theInput.get("subject")).get(0)
                : theInput.get("subject");
        this.ourSubject = ValueFromObjectUtil.getValueFromObject(theInput, subjectItem, ResourceReferenceDt.class, this);

        // Runs last and is given the four extension URLs already mapped to fields above, together
        // with the raw input.
        ValueFromObjectUtil.handleUnknownExtensions(this, this, Arrays.asList(EXTURL_MESSAGESUBJECT, EXTURL_UNFINISHED, EXTURL_REASONCODE, EXTURL_REASONREFERENCE), theInput);
    }

    /**
     * Goes through _getSubject, so asking a request without a subject for its patient creates an
     * empty subject first.
     */
    @Override
    public IdDt getPatientReference() {
        return _getSubject().getReference();
    }

    /**
     * Writes the id into the subject's reference, creating the subject if none exists.
     */
    @Override
    public void setPatientReference(IdDt id) {
        _getSubject().setReference(id);
    }

    /**
     * Turns the field matching a search path into index strings. An unknown path, or a field that
     * is null, gives an empty list. References give their reference id values, and codes give
     * their raw code.
     */
    public List<String> getFieldValuesForSearchParam(String thePath) {
        List<String> returnValue = new ArrayList<>();

        switch (thePath) {
            case "messageSubject":
                if (ourMessageSubject != null) {
                    returnValue.add(ourMessageSubject.toString());
                }
                break;
            // Both paths go to the unfinished element with the 11-character "unfinished." prefix
            // removed, so "unfinished.date" is passed on as "date".
            case "unfinished.date":
            case "unfinished.practitioner":
                if (ourUnfinished != null) {
                    returnValue.addAll(ourUnfinished.getFieldValuesForSearchParam(thePath.substring(11)));
                }
                break;
            // A bound code with no value adds null here, which the final removal drops.
            case "reasonCode":
                if (ourReasonCode != null) {
                    returnValue.add(ourReasonCode.getValue());
                }
                break;
            case "reasonReference":
                // Each list element is asked for its reference id. A null id value adds null,
                // which is removed at the end.
                if (ourReasonReference != null) {
                    for (ResourceReferenceDt reference : ourReasonReference) {
                        returnValue.add(reference.getReference().getValue());
                    }
                }
                break;
            case "sender":
                if (ourSender != null) {
                    returnValue.add(ourSender.getReference().getValue());
                }
                break;
            case "recipient":
                if (ourRecipient != null) {
                    for (ResourceReferenceDt reference : ourRecipient) {
                        returnValue.add(reference.getReference().getValue());
                    }
                }
                break;
            // The full path is passed unchanged to each payload element, which matches on
            // "payload.content".
            case "payload.content":
                if (ourPayload != null) {
                    for (_Payload payload : ourPayload) {
                        returnValue.addAll(payload.getFieldValuesForSearchParam(thePath));
                    }
                }
                break;
            // Every coding of every medium entry is emitted as "system|code".
            case "medium":
                if (ourMedium != null) {
                    for (BoundCodeableConceptDt<?> bound : ourMedium) {
                        for (CodingDt coding : bound.getCoding()) {
                            // For system "S" and code "c" this yields "S|c". With a null system,
                            // string concatenation yields "null|c" and the check below also adds
                            // "|c". Only exact "null" strings are removed at the end, so both
                            // remain.
                            returnValue.add(coding.getSystemElement().getValue() + "|" + coding.getCodeElement().getValue());
                            // Without a system, the bare code is indexed as well
                            if (coding.getSystemElement().getValue() == null) {
                                returnValue.add("|" + coding.getCodeElement().getValue());
                            }
                        }
                    }
                }

                break;
            case "requester":
                if (ourRequester != null) {
                    returnValue.add(ourRequester.getReference().getValue());
                }
                break;
            case "status":
                if (ourStatus != null) {
                    returnValue.add(ourStatus.getValue());
                }
                break;
            case "requestedOn":
                if (ourRequestedOn != null) {
                    returnValue.add(ourRequestedOn.getValueAsString());
                }
                break;
            // "patient" is an alias for "subject", so both paths index the same reference.
            case "patient":
            case "subject":
                if (ourSubject != null) {
                    returnValue.add(ourSubject.getReference().getValue());
                }
                break;
            // Reads the resource id and adds its value only when the id is not empty.
            case "_id":
                if (!getId().isEmpty()) {
                    returnValue.add(getId().getValue());
                }
                break;
            default:
                break;
        }

        // Removes every null, literal "null" and empty string, whichever case added them.
        returnValue.removeAll(Arrays.asList(null, "null", ""));

        return returnValue;
    }

    /**
     * From here on, each overridden parent accessor and mutator throws
     * UnsupportedOperationException, so code written against the base CommunicationRequest API
     * fails at runtime on this type. Use the underscore methods instead.
     */
    @Override
    @Deprecated
    public IDatatype getScheduled() {
        throw new UnsupportedOperationException("Deprecated method");
    }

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
    public CodeableConceptDt getPriority() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CodeableConceptDt getReasonFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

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
    public ResourceReferenceDt addRecipient() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ResourceReferenceDt getEncounter() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Requester, sender and subject are read only through _getRequester, _getSender and
     * _getSubject, which return the fields declared here.
     */
    @Override
    @Deprecated
    public ResourceReferenceDt getRequester() {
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
    public CommunicationRequest addIdentifier(IdentifierDt theIdentifier) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CommunicationRequest addMedium(CodeableConceptDt theMedium) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * The parent Payload type is refused here. Payload elements must be _Payload instances added
     * through _getPayload.
     */
    @Override
    @Deprecated
    public CommunicationRequest addPayload(Payload thePayload) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CommunicationRequest addReason(CodeableConceptDt theReason) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CommunicationRequest setCategory(CodeableConceptDt theCategory) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CommunicationRequest setEncounter(ResourceReferenceDt theEncounter) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CommunicationRequest setIdentifier(List theIdentifier) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CommunicationRequest setMedium(List theMedium) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CommunicationRequest setPayload(List thePayload) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CommunicationRequest setPriority(CodeableConceptDt thePriority) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CommunicationRequest setReason(List theReason) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CommunicationRequest setRecipient(List theRecipient) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CommunicationRequest setRequestedOn(DateTimeDt theRequestedOn) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CommunicationRequest setRequestedOn(Date theDate, TemporalPrecisionEnum thePrecision) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CommunicationRequest setRequestedOnWithSecondsPrecision(Date theDate) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CommunicationRequest setRequester(ResourceReferenceDt theRequester) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CommunicationRequest setScheduled(IDatatype theScheduled) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CommunicationRequest setSender(ResourceReferenceDt theSender) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CommunicationRequest setStatus(CommunicationRequestStatusEnum theStatus) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CommunicationRequest setStatus(BoundCodeDt theStatus) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CommunicationRequest setSubject(ResourceReferenceDt theSubject) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Payload elements are created by adding _Payload instances to the list from _getPayload.
     */
    @Override
    @Deprecated
    public Payload addPayload() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Payload getPayloadFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public BoundCodeDt getStatusElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public DateTimeDt getRequestedOnElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * The status code string is read from _getStatus().getValue().
     */
    @Override
    @Deprecated
    public String getStatus() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Date getRequestedOn() {
        throw new UnsupportedOperationException("Deprecated method");
    }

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
     * Returns a GenericCommunicationRequest built around this instance.
     */
    @Override
    public GenericCommunicationRequest wrap() {
        return new GenericCommunicationRequest(this);
    }

    /**
     * Two instances are equal only when they are the same object, or when both have this exact
     * class and equal ids.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        // A resource without an id equals nothing but itself, even if every field matches.
        if (getId().isEmpty()) {
            return false;
        }
        GenericCommunicationRequestFHIR that = (GenericCommunicationRequestFHIR) o;
        return Objects.equals(getId(), that.getId());
    }

    /**
     * Consistent with equals because it hashes only the id.
     */
    @Override
    public int hashCode() {
        return Objects.hashCode(getId());
    }

    /**
     * Payload block whose single content element can be a string, an attachment or one of the
     * listed questionnaire response resources. It is filled from the parent's input map and
     * searched under "payload.content".
     */
    @Block()
    public static class _Payload extends Payload implements CuraFhirDataType {
        public static final String FIELD_CONTENT = "content";

        /**
         * Required: min 1 and max 1. It replaces the parent's content child, whose getter and
         * setter throw.
         */
        @Child(name = "content", min = 1, max = 1, order = Child.REPLACE_PARENT,
                type = { StringDt.class, AttachmentDt.class, SmdbQuestionnaireResponseFHIR.class,
                        CuraQuestionnaireResponseFHIR.class, ConcernQuestionnaireResponseFHIR.class })
        @Description(shortDefinition = "", value = "A part of the message content")
        protected IDatatype ourContent;

        /**
         * True only when the inherited parts and the content are empty.
         */
        @Override
        public boolean isEmpty() {
            return super.isEmpty() && ElementUtil.isEmpty(ourContent);
        }

        @Override
        public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(final Class<T> theType) {
            return ElementUtil.allPopulatedChildElements(theType, ourContent);
        }

        /**
         * Unlike the outer getters, this one is not lazy and returns null when no content is set.
         */
        public IDatatype _getContent() {
            return ourContent;
        }

        public _Payload _setContent(IDatatype value) {
            this.ourContent = value;
            return this;
        }

        /**
         * Fills content from the first input key that yields a value. The keys are tried in order:
         * contentAttachment, contentReference, contentString, then plain "content" read as an
         * attachment, then a reference, then a string. Each step runs only while ourContent is
         * still null, so a value set before this call is kept.
         */
        @SuppressWarnings("unchecked")
        @Override
        public void setValuesFromMap(Map<String, Object> theInput, BaseResource theParentResource) {
            // The element id comes from the id part of the id found in the input.
            this.setElementSpecificId(ValueFromObjectUtil.getIdFromObject(theInput).getIdPart());
            // Typed keys are tried before the generic "content" key. An input with both
            // "contentString" and "content" therefore takes its content from "contentString".
            if (this.ourContent == null) {
                ValueFromObjectUtil.validateMaxSizeOfList(theInput.get("contentAttachment"), "contentAttachment", 1);
                Object item = theInput.get("contentAttachment") instanceof List
                        ? ((List<Object>) theInput.get("contentAttachment")).get(0)
                        : theInput.get("contentAttachment");
                this.ourContent = ValueFromObjectUtil.getValueFromObject(theInput, item, AttachmentDt.class,
                        theParentResource);
            }
            if (this.ourContent == null) {
                ValueFromObjectUtil.validateMaxSizeOfList(theInput.get("contentReference"), "contentReference", 1);
                Object item = theInput.get("contentReference") instanceof List
                        ? ((List<Object>) theInput.get("contentReference")).get(0)
                        : theInput.get("contentReference");
                this.ourContent = ValueFromObjectUtil.getValueFromObject(theInput, item, ResourceReferenceDt.class,
                        theParentResource);
            }
            if (this.ourContent == null) {
                ValueFromObjectUtil.validateMaxSizeOfList(theInput.get("contentString"), "contentString", 1);
                Object item = theInput.get("contentString") instanceof List
                        ? ((List<Object>) theInput.get("contentString")).get(0)
                        : theInput.get("contentString");
                this.ourContent = ValueFromObjectUtil.getValueFromObject(theInput, item, StringDt.class,
                        theParentResource);
            }
            // These three steps read the same "content" value as an attachment, then a reference,
            // then a string, and stop at the first conversion that leaves ourContent non-null.
            if (this.ourContent == null) {
                ValueFromObjectUtil.validateMaxSizeOfList(theInput.get("content"), "content", 1);
                Object item = theInput.get("content") instanceof List ? ((List<Object>) theInput.get("content")).get(0)
                                : theInput.get("content");
                this.ourContent = ValueFromObjectUtil.getValueFromObject(theInput, item, AttachmentDt.class,
                        theParentResource);
            }
            if (this.ourContent == null) {
                ValueFromObjectUtil.validateMaxSizeOfList(theInput.get("content"), "content", 1);
                Object item = theInput.get("content") instanceof List
                                ? ((List<Object>) theInput.get("content")).get(0)
                                : theInput.get("content");
                this.ourContent = ValueFromObjectUtil.getValueFromObject(theInput, item, ResourceReferenceDt.class,
                        theParentResource);
            }
            if (this.ourContent == null) {
                ValueFromObjectUtil.validateMaxSizeOfList(theInput.get("content"), "content", 1);
                Object item = theInput.get("content") instanceof List ? ((List<Object>) theInput.get("content")).get(0)
                                : theInput.get("content");
                this.ourContent = ValueFromObjectUtil.getValueFromObject(theInput, item, StringDt.class,
                        theParentResource);
            }

            // Given an empty list of known URLs, because this block maps no extensions itself. The
            // parent resource is passed as context.
            ValueFromObjectUtil.handleUnknownExtensions(this, theParentResource, Collections.emptyList(), theInput);
        }

        /**
         * Only "payload.content" is recognized. It adds the content's toString form, and any other
         * path gives an empty list.
         */
        public List<String> getFieldValuesForSearchParam(String thePath) {
            List<String> returnValue = new ArrayList<>();

            switch (thePath) {
                case "payload.content":
                    if (ourContent != null) {
                        returnValue.add(ourContent.toString());
                    }
                    break;
                default:
                    break;
            }

            // Drops null, "null" and empty strings, the same filter the outer resource applies.
            returnValue.removeAll(Arrays.asList(null, "null", ""));

            return returnValue;
        }

        /**
         * Content is reached through _getContent and _setContent, which use the wider content type
         * of this block.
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
