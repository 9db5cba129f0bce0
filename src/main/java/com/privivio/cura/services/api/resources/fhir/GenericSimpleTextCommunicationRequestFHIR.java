/*
 * Models a CommunicationRequest profile for a text message, built on HAPI FHIR's DSTU2 structures.
 * The message points at a chat message resource and at a citizen recipient. Its own fields replace
 * the parent's children, and each inherited accessor that would bypass them throws, so callers use
 * the underscore getters and setters. setValuesFromMap fills the fields from a parsed map:
 * extension values are looked up by URL, plain fields by key, and any other extensions go to
 * ValueFromObjectUtil. getFieldValuesForSearchParam turns one field into search strings, passing
 * payload text to the nested _Payload block, and equality rests on the resource id alone.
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
import ca.uhn.fhir.model.dstu2.composite.ContainedDt;
import ca.uhn.fhir.model.dstu2.composite.IdentifierDt;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.dstu2.resource.CommunicationRequest;
import ca.uhn.fhir.model.dstu2.valueset.CommunicationRequestStatusEnum;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.CodeDt;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.model.primitive.IntegerDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.wrapper.GenericSimpleTextCommunicationRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * A generic FHIR resource for SMS's.
 */
@ResourceDef(
        name = GenericSimpleTextCommunicationRequestFHIR.FHIR_NAME,
        id = GenericSimpleTextCommunicationRequestFHIR.FHIR_ID,
        profile = GenericSimpleTextCommunicationRequestFHIR.FHIR_PROFILE
)
@Description(value = "Generic SMS message (the message created in Cura)")
public class GenericSimpleTextCommunicationRequestFHIR extends CommunicationRequest implements CuraFhirResource, PatientAware {

    /**
     * FHIR_ID is the base of both the profile URL and every extension URL below, so renaming it
     * changes all of them at once.
     */
    public static final String FHIR_ID = "GenericSimpleTextCommunicationRequest";
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/" + FHIR_ID;
    public static final String FHIR_NAME = "CommunicationRequest";

    /**
     * Each extension URL appends one field name to the same prefix built from FHIR_ID;
     * setValuesFromMap looks these exact strings up in the parsed extension map.
     */
    public static final String EXTURL_SOURCE = "http://curafhir.dk/x/" + FHIR_ID + "/source";
    public static final String EXTURL_SOURCEVERSION = "http://curafhir.dk/x/" + FHIR_ID + "/sourceVersion";
    public static final String EXTURL_TYPE = "http://curafhir.dk/x/" + FHIR_ID + "/type";
    public static final String EXTURL_EXECUTED = "http://curafhir.dk/x/" + FHIR_ID + "/executed";

    /**
     * Keys that setValuesFromMap reads from the parsed map; setValuesFromMap does not use
     * FIELD_EXECUTED, FIELD_SOURCE, FIELD_SOURCEVERSION or FIELD_TYPE, because those four values
     * arrive as extensions keyed by URL.
     */
    public static final String FIELD_EXECUTED = "executed";
    public static final String FIELD_IDENTIFIER = "identifier";
    public static final String FIELD_PAYLOAD = "payload";
    public static final String FIELD_RECIPIENT = "recipient";
    public static final String FIELD_SCHEDULED = "scheduled";
    public static final String FIELD_SOURCE = "source";
    public static final String FIELD_SOURCEVERSION = "sourceVersion";
    public static final String FIELD_STATUS = "status";
    public static final String FIELD_TYPE = "type";


    /**
     * Required extension whose reference target is limited to CuraChatMessageFHIR;
     * getFieldValuesForSearchParam answers the "source" parameter with its reference value.
     */
    @Child(name = "source", min = 1, max = 1, type = {CuraChatMessageFHIR.class})
    @Description(shortDefinition = "", value = "The resource to which this communication request refers")
    @Extension(url = EXTURL_SOURCE, isModifier = false, definedLocally = false)
    protected ResourceReferenceDt ourSource;

    /**
     * Required extension holding the version of the referenced source resource, kept as an integer
     * and searched as its string form.
     */
    @Child(name = "sourceVersion", min = 1, max = 1, type = {IntegerDt.class})
    @Description(shortDefinition = "", value = "The version of the resource to which this communication request refers")
    @Extension(url = EXTURL_SOURCEVERSION, isModifier = false, definedLocally = false)
    protected IntegerDt ourSourceVersion;

    /**
     * Required code extension naming the message type; searched through the "type" parameter by
     * its raw code value.
     */
    @Child(name = "type", min = 1, max = 1, type = {CodeDt.class})
    @Description(shortDefinition = "", value = "The message type of the communication request.")
    @Extension(url = EXTURL_TYPE, isModifier = false, definedLocally = false)
    protected CodeDt ourType;

    /**
     * Optional extension, at most one value, for when the request was carried out.
     */
    @Child(name = "executed", min = 0, max = 1, type = {DateTimeDt.class})
    @Description(shortDefinition = "", value = "The time when the communication request was executed.")
    @Extension(url = EXTURL_EXECUTED, isModifier = false, definedLocally = false)
    protected DateTimeDt ourExecuted;

    /**
     * REPLACE_PARENT makes this single, required identifier take the place of the parent's
     * repeating identifier list.
     */
    @Child(name = "identifier", order = Child.REPLACE_PARENT, min = 1, max = 1, type = {IdentifierDt.class}) // Redefined
    @Description(shortDefinition = "", value = "A unique ID of this request for reference purposes.")
    protected IdentifierDt ourIdentifier;

    /**
     * Replaces the parent's recipient list with exactly one reference, limited to CuraCitizenFHIR;
     * the PatientAware methods read and write this reference.
     */
    @Child(name = "recipient", order = Child.REPLACE_PARENT, min = 1, max = 1, type = {CuraCitizenFHIR.class}) // Redefined
    @Description(shortDefinition = "", value = "The entity (e.g. person) who is the intended target of the communication")
    protected ResourceReferenceDt ourRecipient;

    /**
     * Holds at most one payload, of the _Payload type defined at the end of this class, instead of
     * the parent's list of Payload blocks.
     */
    @Child(name = "payload", order = Child.REPLACE_PARENT, min = 0, max = 1, type = {_Payload.class}) // Redefined
    @Description(shortDefinition = "", value = "Text to be communicated to the recipient.")
    protected _Payload ourPayload;

    /**
     * Marked as a modifier element, and bound to the CommunicationRequest status value set through
     * the binder used in _getStatus.
     */
    @Child(name = "status", order = Child.REPLACE_PARENT, min = 0, max = 1, modifier = true, type = {CodeDt.class}) // Redefined
    @Description(shortDefinition = "", value = "The status of the communication request.")
    protected BoundCodeDt<CommunicationRequestStatusEnum> ourStatus;

    /**
     * Replaces the parent's choice-typed scheduled element with a plain date-time;
     * setValuesFromMap accepts it under two keys.
     */
    @Child(name = "scheduled", order = Child.REPLACE_PARENT, min = 0, max = 1, type = {DateTimeDt.class}) // Redefined
    @Description(shortDefinition = "", value = "The time when this communication is to occur.")
    protected DateTimeDt ourScheduled;

    /**
     * Fields like this one with min and max both 0 redefine a parent child so that the profile
     * allows no occurrences; the matching parent accessors below throw.
     */
    @SuppressWarnings("unused")
    @Child(name = "category", order = Child.REPLACE_PARENT, max = 0, min = 0)
    @Deprecated
    protected IElement ourCategory;
    @SuppressWarnings("unused")
    @Child(name = "encounter", order = Child.REPLACE_PARENT, max = 0, min = 0)
    @Deprecated
    protected IElement ourEncounter;

    @SuppressWarnings("unused")
    @Child(name = "medium", order = Child.REPLACE_PARENT, max = 0, min = 0)
    @Deprecated
    protected IElement ourMedium;

    @SuppressWarnings("unused")
    @Child(name = "priority", order = Child.REPLACE_PARENT, max = 0, min = 0)
    @Deprecated
    protected IElement ourPriority;

    @SuppressWarnings("unused")
    @Child(name = "reason", order = Child.REPLACE_PARENT, max = 0, min = 0)
    @Deprecated
    protected IElement ourReason;

    @SuppressWarnings("unused")
    @Child(name = "requestedOn", order = Child.REPLACE_PARENT, max = 0, min = 0)
    @Deprecated
    protected IElement ourRequestedOn;

    @SuppressWarnings("unused")
    @Child(name = "requester", order = Child.REPLACE_PARENT, max = 0, min = 0)
    @Deprecated
    protected IElement ourRequester;

    @SuppressWarnings("unused")
    @Child(name = "sender", order = Child.REPLACE_PARENT, max = 0, min = 0)
    @Deprecated
    protected IElement ourSender;

    @SuppressWarnings("unused")
    @Child(name = "subject", order = Child.REPLACE_PARENT, max = 0, min = 0)
    @Deprecated
    protected IElement ourSubject;

    public GenericSimpleTextCommunicationRequestFHIR() {
        super();
    }

    @Override
    public boolean isEmpty() {
        // The resource counts as empty only when the inherited parts and all nine of its own
        // fields are empty; a field left null counts as empty.
        return super.isEmpty()
                && ElementUtil.isEmpty(
                ourSource,
                ourSourceVersion,
                ourType,
                ourExecuted,
                ourIdentifier,
                ourRecipient,
                ourPayload,
                ourStatus,
                ourScheduled);
    }

    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
        // Lists the same nine fields as isEmpty, so a new field must be added to both calls or it
        // will be skipped when HAPI walks the populated children.
        return ElementUtil.allPopulatedChildElements(theType,
                ourSource,
                ourSourceVersion,
                ourType,
                ourExecuted,
                ourIdentifier,
                ourRecipient,
                ourPayload,
                ourStatus,
                ourScheduled);
    }

    /**
     * Lazy getter: the first call stores a new empty element, so it never returns null, and
     * changes to the returned object change this resource. The other underscore getters follow the
     * same pattern.
     */
    public ResourceReferenceDt _getSource() {
        if (ourSource == null) {
            ourSource = new ResourceReferenceDt();
        }
        return ourSource;
    }

    /**
     * Setter that stores the given value as is, null included, and returns this so calls can be
     * chained; the other underscore setters work the same way.
     */
    public GenericSimpleTextCommunicationRequestFHIR _setSource(ResourceReferenceDt theValue) {
        this.ourSource = theValue;
        return this;
    }

    public IntegerDt _getSourceVersion() {
        if (ourSourceVersion == null) {
            ourSourceVersion = new IntegerDt();
        }
        return ourSourceVersion;
    }

    public GenericSimpleTextCommunicationRequestFHIR _setSourceVersion(IntegerDt theValue) {
        this.ourSourceVersion = theValue;
        return this;
    }

    public CodeDt _getType() {
        if (ourType == null) {
            ourType = new CodeDt();
        }
        return ourType;
    }

    public GenericSimpleTextCommunicationRequestFHIR _setType(CodeDt theValue) {
        this.ourType = theValue;
        return this;
    }

    public DateTimeDt _getExecuted() {
        if (ourExecuted == null) {
            ourExecuted = new DateTimeDt();
        }
        return ourExecuted;
    }

    public GenericSimpleTextCommunicationRequestFHIR _setExecuted(DateTimeDt theValue) {
        this.ourExecuted = theValue;
        return this;
    }

    public IdentifierDt _getIdentifier() {
        if (ourIdentifier == null) {
            ourIdentifier = new IdentifierDt();
        }
        return ourIdentifier;
    }

    public GenericSimpleTextCommunicationRequestFHIR _setIdentifier(IdentifierDt theValue) {
        this.ourIdentifier = theValue;
        return this;
    }

    public ResourceReferenceDt _getRecipient() {
        if (ourRecipient == null) {
            ourRecipient = new ResourceReferenceDt();
        }
        return ourRecipient;
    }

    public GenericSimpleTextCommunicationRequestFHIR _setRecipient(ResourceReferenceDt theValue) {
        this.ourRecipient = theValue;
        return this;
    }

    public _Payload _getPayload() {
        if (ourPayload == null) {
            ourPayload = new _Payload();
        }
        return ourPayload;
    }

    public GenericSimpleTextCommunicationRequestFHIR _setPayload(_Payload theValue) {
        this.ourPayload = theValue;
        return this;
    }

    /**
     * The new status code is created with the CommunicationRequestStatusEnum binder, so its enum
     * view resolves against that value set.
     */
    public BoundCodeDt<CommunicationRequestStatusEnum> _getStatus() {
        if (ourStatus == null) {
            ourStatus = new BoundCodeDt<>(CommunicationRequestStatusEnum.VALUESET_BINDER);
        }
        return ourStatus;
    }

    public GenericSimpleTextCommunicationRequestFHIR _setStatus(BoundCodeDt<CommunicationRequestStatusEnum> theValue) {
        this.ourStatus = theValue;
        return this;
    }

    public DateTimeDt _getScheduled() {
        if (ourScheduled == null) {
            ourScheduled = new DateTimeDt();
        }
        return ourScheduled;
    }

    public GenericSimpleTextCommunicationRequestFHIR _setScheduled(DateTimeDt theValue) {
        this.ourScheduled = theValue;
        return this;
    }

    /**
     * Fills the id, contained resources and every field from a parsed map, replacing whatever the
     * fields held before, except scheduled, which is only filled while still null.
     * Extension-backed fields come from the MultiValuedMap under "extension", keyed by URL; plain
     * fields come from top-level keys, where a list value contributes only its first element.
     */
    @Override
    public void setValuesFromMap(Map<String, Object> valueMap) {
        IdDt resourceId = ValueFromObjectUtil.getIdFromObject(valueMap);
        this.setId(resourceId);

        // Contained resources are set before any field is read, and this resource is passed to
        // each value lookup afterwards.
        ContainedDt contained = ValueFromObjectUtil.createContainedFromObject(valueMap.get("contained"));
        this.setContained(contained);

        // True when the map has a non-null "extension" entry; each block below then casts that
        // entry to a MultiValuedMap, so a value of another type throws ClassCastException.
        boolean hasExtensions = valueMap.get("extension") != null ? true : false;

        // The source of the communication request
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtensions ?
                ((MultiValuedMap<String, Object>)valueMap.get("extension")).
                        get(EXTURL_SOURCE) : null, EXTURL_SOURCE, 1);
        // MultiValuedMap.get returns an empty collection for a missing key, and calling next on
        // its iterator would throw, so the containsKey check falls back to null instead. Only the
        // first value stored under the URL is used.
        ResourceReferenceDt source = ValueFromObjectUtil.getValueFromObject(valueMap,
                (hasExtensions && ((MultiValuedMap<String, Object>)valueMap.get("extension")).containsKey(
                        EXTURL_SOURCE)) ?
                        ((MultiValuedMap<String, Object>)valueMap.get("extension")).
                                get(EXTURL_SOURCE).iterator().next() : null,
                ResourceReferenceDt.class, this);
        this._setSource(source);

        // The source version
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtensions ?
                ((MultiValuedMap<String, Object>)valueMap.get("extension")).
                        get(EXTURL_SOURCEVERSION) : null, EXTURL_SOURCEVERSION, 1);
        // Same lookup as for source: the first value under the source-version URL, or null when
        // the URL or the whole extension map is absent.
        IntegerDt sourceVersion = ValueFromObjectUtil.getValueFromObject(valueMap,
                (hasExtensions && ((MultiValuedMap<String, Object>)valueMap.get("extension")).containsKey(
                        EXTURL_SOURCEVERSION)) ?
                        ((MultiValuedMap<String, Object>)valueMap.get("extension")).
                                get(EXTURL_SOURCEVERSION).iterator().next() : null,
                IntegerDt.class, this);
        this._setSourceVersion(sourceVersion);

        // The message type
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtensions ?
                ((MultiValuedMap<String, Object>)valueMap.get("extension")).
                        get(EXTURL_TYPE) : null, EXTURL_TYPE, 1);
        // Same lookup for the message-type extension, converted to a CodeDt.
        CodeDt type = ValueFromObjectUtil.getValueFromObject(valueMap,
                (hasExtensions && ((MultiValuedMap<String, Object>)valueMap.get("extension")).containsKey(
                        EXTURL_TYPE)) ?
                        ((MultiValuedMap<String, Object>)valueMap.get("extension")).
                                get(EXTURL_TYPE).iterator().next() : null,
                CodeDt.class, this);
        this._setType(type);

        // The executed date-time
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtensions ?
                ((MultiValuedMap<String, Object>)valueMap.get("extension")).
                        get(EXTURL_EXECUTED) : null, EXTURL_EXECUTED, 1);
        // Same lookup for the executed extension, converted to a DateTimeDt.
        DateTimeDt executed = ValueFromObjectUtil.getValueFromObject(valueMap,
                (hasExtensions && ((MultiValuedMap<String, Object>)valueMap.get("extension")).containsKey(
                        EXTURL_EXECUTED)) ?
                        ((MultiValuedMap<String, Object>)valueMap.get("extension")).
                                get(EXTURL_EXECUTED).iterator().next() : null,
                DateTimeDt.class, this);
        this._setExecuted(executed);


        // A value may arrive as a single object or as a list. For example, a one-element list [x]
        // and a bare x both pass x on to be converted.
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_IDENTIFIER), FIELD_IDENTIFIER, 1);
        IdentifierDt identifier = ValueFromObjectUtil.getValueFromObject(valueMap,
                valueMap.get(FIELD_IDENTIFIER) instanceof List ?
                        ((List<?>)valueMap.get(FIELD_IDENTIFIER)).get(0) :
                        valueMap.get(FIELD_IDENTIFIER),
                IdentifierDt.class, this);
        this._setIdentifier(identifier);

        // The recipient is read the same way as the identifier, and the result also becomes the
        // patient reference returned by getPatientReference.
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_RECIPIENT), FIELD_RECIPIENT, 1);
        ResourceReferenceDt recipient = ValueFromObjectUtil.getValueFromObject(valueMap,
                valueMap.get(FIELD_RECIPIENT) instanceof List ?
                        ((List<?>)valueMap.get(FIELD_RECIPIENT)).get(0) : valueMap.get(FIELD_RECIPIENT),
                ResourceReferenceDt.class, this);
        this._setRecipient(recipient);


        // The raw payload object, or the first list element, is converted into a _Payload.
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_PAYLOAD), FIELD_PAYLOAD, 1);
        _Payload payload = ValueFromObjectUtil.getValueFromObject(valueMap,
                valueMap.get(FIELD_PAYLOAD) instanceof List ?
                        ((List<?>)valueMap.get(FIELD_PAYLOAD)).get(0) : valueMap.get(FIELD_PAYLOAD),
                _Payload.class, this);
        this._setPayload(payload);


        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_STATUS), FIELD_STATUS, 1);
        // Status uses the bound-code variant, which takes only the raw value and the value set
        // binder, not the map or this resource.
        BoundCodeDt<CommunicationRequestStatusEnum> status =
                ValueFromObjectUtil.getValueFromObjectInBoundCode(
                        valueMap.get(FIELD_STATUS) instanceof List ?
                                ((List<?>)valueMap.get(FIELD_STATUS)).get(0) : valueMap.get(FIELD_STATUS),
                        CommunicationRequestStatusEnum.VALUESET_BINDER);
        this._setStatus(status);


        // "scheduledDateTime" is tried first. The check on null means both blocks run only when
        // scheduled was unset on entry.
        if(ourScheduled == null) {
            ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("scheduledDateTime"), "scheduledDateTime", 1);
            DateTimeDt scheduled = ValueFromObjectUtil.getValueFromObject(valueMap,
                    valueMap.get("scheduledDateTime") instanceof List ?
                            ((List<?>)valueMap.get("scheduledDateTime")).get(0) :
                            valueMap.get("scheduledDateTime"),
                    DateTimeDt.class, this);
            this._setScheduled(scheduled);
        }

        // The plain "scheduled" key is consulted only if the step before left ourScheduled null.
        // If both keys are present, the "scheduledDateTime" value wins.
        if(ourScheduled == null) {
            ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_SCHEDULED), FIELD_SCHEDULED, 1);
            DateTimeDt scheduled = ValueFromObjectUtil.getValueFromObject(valueMap,
                    valueMap.get(FIELD_SCHEDULED) instanceof List ?
                            ((List<?>)valueMap.get(FIELD_SCHEDULED)).get(0) :
                            valueMap.get(FIELD_SCHEDULED),
                    DateTimeDt.class, this);
            this._setScheduled(scheduled);
        }

        // Runs last, with the four extension URLs handled above passed as the known set, so only
        // extensions under other URLs are left for this call.
        ValueFromObjectUtil.handleUnknownExtensions(
                this,
                this,
                Arrays.asList(
                        EXTURL_SOURCE,
                        EXTURL_SOURCEVERSION,
                        EXTURL_TYPE,
                        EXTURL_EXECUTED),
                valueMap);
    }

    @Override
    public IdDt getPatientReference() {
        return this._getRecipient().getReference();
    }

    @Override
    public void setPatientReference(IdDt id) {
        // Writes into the lazily created recipient, keeping any other parts of an existing
        // reference and changing only its target id.
        this._getRecipient().setReference(id);
    }


    /**
     * Get the values of the field matching the given search parameter.
     */
    public List<String> getFieldValuesForSearchParam(String searchParam) {
        // The result holds zero or one value for this resource's own fields and whatever _Payload
        // returns for payload text; an unknown parameter name gives an empty list.
        List<String> r = new ArrayList<>();

        switch(searchParam)
        {
            case "payload.content":
                // Fields are tested directly against null rather than through the underscore
                // getters, so a search never creates empty elements on the resource.
                if(ourPayload != null) {
                    r.addAll(ourPayload.getFieldValuesForSearchParam(searchParam));
                }
                break;

            case "_id":
                // For "_id", the full id value is added when the id is not empty.
                if(!this.getId().isEmpty()) {
                    r.add(this.getId().getValue());
                }
                break;

            case "source":
                if(ourSource != null) {
                    r.add(ourSource.getReference().getValue());
                }
                break;

            case "sourceVersion":
                if(ourSourceVersion != null) {
                    r.add(ourSourceVersion.getValueAsString());
                }
                break;

            case "identifier":
                if(ourIdentifier != null) {
                    // Joined as system|value. For example, system "urn:a" and value "42" give
                    // "urn:a|42", and a null system gives "null|42", which the final filter keeps
                    // because it drops only exact matches.
                    r.add(ourIdentifier.getSystem() + "|" + ourIdentifier.getValue());
                }
                break;

            case "recipient":
                if(ourRecipient != null) {
                    r.add(ourRecipient.getReference().getValue());
                }
                break;

            case "status":
                if(ourStatus != null) {
                    // The status is added as its raw code string; a code with no value adds null,
                    // which the filter below removes.
                    r.add(ourStatus.getValue());
                }
                break;

            case "scheduled":
                if(ourScheduled != null) {
                    r.add(ourScheduled.getValueAsString());
                }
                break;

            case "executed":
                if(ourExecuted != null) {
                    r.add(ourExecuted.getValueAsString());
                }
                break;

            case "type":
                if(ourType != null) {
                    r.add(ourType.getValue());
                }
                break;

        }
        // Drops every null, literal "null" and empty string, for example from a reference with no
        // target, so callers see only real values.
        r.removeAll(Arrays.asList(null, "null", ""));
        return r;
    }

    /**
     * Each inherited accessor from here on throws, so parent-style access to a redefined or
     * prohibited child fails at once; the underscore methods must be used instead.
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
    public CommunicationRequest addIdentifier(IdentifierDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CommunicationRequest addMedium(CodeableConceptDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Adding or replacing payloads through the parent's list API throws as well, because this
     * profile keeps one _Payload in its own field.
     */
    @Override
    @Deprecated
    public CommunicationRequest addPayload(CommunicationRequest.Payload theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CommunicationRequest addReason(CodeableConceptDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CommunicationRequest setCategory(CodeableConceptDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CommunicationRequest setEncounter(ResourceReferenceDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CommunicationRequest setIdentifier(List<IdentifierDt > theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CommunicationRequest setMedium(List<CodeableConceptDt> theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CommunicationRequest setPayload(List<CommunicationRequest.Payload> theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CommunicationRequest setPriority(CodeableConceptDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CommunicationRequest setReason(List<CodeableConceptDt> theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CommunicationRequest setRecipient(List<ResourceReferenceDt> theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CommunicationRequest setRequestedOn(DateTimeDt theValue) {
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
    public CommunicationRequest setRequester(ResourceReferenceDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CommunicationRequest setScheduled(IDatatype theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CommunicationRequest setSender(ResourceReferenceDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Both parent status setters throw; _setStatus is the only way to set the bound status code.
     */
    @Override
    @Deprecated
    public CommunicationRequest setStatus(CommunicationRequestStatusEnum theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CommunicationRequest setStatus(BoundCodeDt<CommunicationRequestStatusEnum> theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CommunicationRequest setSubject(ResourceReferenceDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CommunicationRequest.Payload addPayload() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CommunicationRequest.Payload getPayloadFirstRep() {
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

    /**
     * These raw-typed list getters throw too, because the single-valued fields above do not back
     * the parent's lists.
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
     * Wrap this resource in a corresponding API object.
     *
     * @return the resource wrapper
     */
    @Override
    public GenericSimpleTextCommunicationRequest wrap() {
        // The wrapper gets this instance, not a copy.
        return new GenericSimpleTextCommunicationRequest(this);
    }

    @Override
    public boolean equals(Object o) {
        // Equality needs the exact same runtime class and a non-empty id on this object, and then
        // compares the ids alone. As a result, two distinct unsaved instances are never equal,
        // even with identical content.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if(this.getId().isEmpty()) return false;
        GenericSimpleTextCommunicationRequestFHIR that = (GenericSimpleTextCommunicationRequestFHIR) o;
        return Objects.equals(this.getId(), that.getId());
    }

    @Override
    public int hashCode() {
        // Hashes only the id, matching equals; objects with equal ids share a hash code.
        return Objects.hashCode(this.getId());
    }

    /**
     * Nested block replacing the parent's Payload, with its content narrowed to a single required
     * string.
     */
    @Block
    public static class _Payload extends CommunicationRequest.Payload implements CuraFhirDataType {

        /**
         * Key read from the map as the fallback after "contentString".
         */
        public static final String FIELD_CONTENT = "content";

        /**
         * Replaces the parent's choice-typed content with one plain string.
         */
        @Child(name = "content", order = Child.REPLACE_PARENT, min = 1, max = 1, type = {StringDt.class}) // Redefined
        @Description(shortDefinition = "", value = "The communicated content (or for multi-part communications, one portion of the communication)")
        protected StringDt ourContent;

        @Override
        public boolean isEmpty() {
            // Empty when the inherited parts and ourContent are all empty.
            return super.isEmpty()
                    && ElementUtil.isEmpty(ourContent);
        }

        @Override
        public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
            // Reports only ourContent as a populated child.
            return ElementUtil.allPopulatedChildElements(theType, ourContent);
        }

        /**
         * Lazy getter, like the resource's own: it creates and stores an empty string element on
         * first use, so it never returns null.
         */
        public StringDt _getContent() {
            if (ourContent == null) {
                ourContent = new StringDt();
            }
            return ourContent;
        }

        public GenericSimpleTextCommunicationRequestFHIR._Payload _setContent(StringDt theValue) {
            this.ourContent = theValue;
            return this;
        }

        @Override
        public void setValuesFromMap(Map<String, Object> valueMap, BaseResource parentResource) {
            // Only the id part of the parsed id is kept, and it becomes the element-specific id of
            // this block.
            String resourceId = ValueFromObjectUtil.getIdFromObject(valueMap).getIdPart();
            this.setElementSpecificId(resourceId);


            if (valueMap.get("extension") != null) {
                // The payload defines no extensions of its own
            }

            // "contentString" is tried first. As with scheduled on the resource, both attempts run
            // only while ourContent is null.
            if(ourContent == null) {
                ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("contentString"), "contentString", 1);
                StringDt content = ValueFromObjectUtil.getValueFromObject(valueMap,
                        valueMap.get("contentString") instanceof List ?
                                ((List<?>) valueMap.get("contentString")).get(0) : valueMap.get("contentString"),
                        StringDt.class, parentResource);
                this._setContent(content);
            }

            // The plain "content" key is used only when the "contentString" step left ourContent
            // null.
            if(ourContent == null) {
                ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("content"), "content", 1);
                StringDt content = ValueFromObjectUtil.getValueFromObject(valueMap,
                        valueMap.get("content") instanceof List ?
                                ((List<?>) valueMap.get("content")).get(0) : valueMap.get("content"),
                        StringDt.class, parentResource);
                this._setContent(content);
            }

            // An empty known-URL list is passed, so every extension on the payload goes to this
            // call, with parentResource as the resource context.
            ValueFromObjectUtil.handleUnknownExtensions(
                    this,
                    parentResource,
                    Collections.emptyList(),
                    valueMap);
        }

        /**
         * Answers only "payload.content", returning the content's string form, and drops null,
         * "null" and empty entries. Any other parameter gives an empty list.
         */
        public List<String> getFieldValuesForSearchParam(String searchParam) {
            List<String> r = new ArrayList<>();

            switch(searchParam)
            {
                case "payload.content":
                    if(ourContent != null) {
                        r.add(ourContent.toString());
                    }
                    break;

            }
            r.removeAll(Arrays.asList(null, "null", ""));
            return r;
        }

        /**
         * The parent's choice-typed content accessors throw; _getContent and _setContent are the
         * replacements.
         */
        @Deprecated
        @Override
        public IDatatype getContent() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public CommunicationRequest.Payload setContent(IDatatype theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }

    }

}
