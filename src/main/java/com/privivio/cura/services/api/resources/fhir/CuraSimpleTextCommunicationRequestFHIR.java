/*
 * Maps a single text-message communication request between a generic value map and a strongly
 * typed FHIR DSTU2 resource, and exposes its values for searching. setValuesFromMap pulls four
 * single-valued extensions out of an "extension" multimap and five core elements out of plain map
 * keys, then hands the rest to unknown-extension handling; the nested _Payload block parses its
 * content the same way. Elements are held in single-valued fields that replace the parent's
 * list-based children; the inherited accessors for those children and for the excluded elements
 * throw. Getters create empty elements on first use, and getFieldValuesForSearchParam reads the
 * fields back as strings for indexing.
 */
package com.privivio.cura.services.api.resources.fhir;

import static com.privivio.cura.services.api.resources.ValueFromObjectUtil.createContainedFromObject;
import static com.privivio.cura.services.api.resources.ValueFromObjectUtil.getIdFromObject;
import static com.privivio.cura.services.api.resources.ValueFromObjectUtil.getValueFromObject;
import static com.privivio.cura.services.api.resources.ValueFromObjectUtil.getValueFromObjectInBoundCode;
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

import com.privivio.cura.services.api.resources.wrapper.CuraSimpleTextCommunicationRequest;
import com.privivio.cura.services.api.valuesets.ModificationMessageType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * The resource id, name and profile come from the constants below, so changing one of them changes
 * how the type is registered and which profile URL it claims.
 */
@ResourceDef(id = CuraSimpleTextCommunicationRequestFHIR.FHIR_ID, name = CuraSimpleTextCommunicationRequestFHIR.FHIR_NAME, profile = CuraSimpleTextCommunicationRequestFHIR.FHIR_PROFILE)
@Description(value = "SMS message (the message created in Cura)")
public class CuraSimpleTextCommunicationRequestFHIR extends CommunicationRequest implements CuraFhirResource, PatientAware{

    public static final String FHIR_ID = "CuraSimpleTextCommunicationRequest";
    public static final String FHIR_NAME = "CommunicationRequest";
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraSimpleTextCommunicationRequest";
    
    /**
     * Each URL is used twice: as the key looked up in the "extension" multimap in
     * setValuesFromMap, and in the list of known URLs passed to handleUnknownExtensions. A new
     * extension needs both.
     */
    public static final String EXTURL_APPOINTMENT = "http://curafhir.dk/x/CuraSimpleTextCommunicationRequest/appointment";
    public static final String EXTURL_APPOINTMENTVERSION = "http://curafhir.dk/x/CuraSimpleTextCommunicationRequest/appointmentVersion";
    public static final String EXTURL_TYPE = "http://curafhir.dk/x/CuraSimpleTextCommunicationRequest/type";
    public static final String EXTURL_EXECUTED = "http://curafhir.dk/x/CuraSimpleTextCommunicationRequest/executed";

    public static final String FIELD_APPOINTMENT = "appointment";
    public static final String FIELD_APPOINTMENTVERSION = "appointmentVersion";
    public static final String FIELD_EXECUTED = "executed";
    public static final String FIELD_IDENTIFIER = "identifier";
    public static final String FIELD_PAYLOAD = "payload";
    public static final String FIELD_RECIPIENT = "recipient";
    public static final String FIELD_SCHEDULED = "scheduled";
    public static final String FIELD_STATUS = "status";
    public static final String FIELD_TYPE = "type";
    
    /**
     * Carried as an extension rather than a core element, with exactly one occurrence required by
     * the annotation.
     */
    @Child(name = FIELD_APPOINTMENT, max = 1, min = 1, type = CuraAppointmentFHIR.class)
    @Description(shortDefinition = "", value = "The appointment to which this communication request refers")
    @Extension(url = EXTURL_APPOINTMENT, definedLocally = false, isModifier = false)
    protected ResourceReferenceDt ourAppointment;    
    
    /**
     * The appointment version is kept as an integer beside the appointment reference; both come
     * from the same extension multimap.
     */
    @Child(name = FIELD_APPOINTMENTVERSION, max = 1, min = 1, type = IntegerDt.class)
    @Description(shortDefinition = "", value = "The version of the appointment to which this communication request refers")
    @Extension(url = EXTURL_APPOINTMENTVERSION, definedLocally = false, isModifier = false)
    protected IntegerDt ourAppointmentVersion;
    
    /**
     * The only optional extension (min 0); it stays null unless the extension map holds its URL.
     */
    @Child(name = FIELD_EXECUTED, max = 1, min = 0, type = DateTimeDt.class)
    @Description(shortDefinition = "", value = "The time when the communication request was executed.")
    @Extension(url = EXTURL_EXECUTED, definedLocally = false, isModifier = false)
    protected DateTimeDt ourExecuted;
    
    /**
     * Replaces the parent's repeating identifier with a single required one; the list-based
     * identifier accessors further down throw instead.
     */
    @Child(name = FIELD_IDENTIFIER, order = Child.REPLACE_PARENT, max = 1, min = 1, type = IdentifierDt.class)
    @Description(shortDefinition = "", value = "A unique ID of this request for reference purposes.")
    protected IdentifierDt ourIdentifier;
    
    /**
     * Single required recipient that replaces the parent's list. getPatientReference and
     * setPatientReference read and write its reference.
     */
    @Child(name = FIELD_RECIPIENT, order = Child.REPLACE_PARENT, max = 1, min = 1, type = CuraCitizenFHIR.class)
    @Description(shortDefinition = "", value = "The entity (e.g. person) who is the intended target of the communication")
    protected ResourceReferenceDt ourRecipient;
    
    /**
     * Holds at most one payload, of the local _Payload type instead of the parent's Payload.
     */
    @Child(name = FIELD_PAYLOAD, order = Child.REPLACE_PARENT, max = 1, min = 0, type = _Payload.class)
    @Description(shortDefinition = "", value = "Text to be communicated to the recipient.")
    protected _Payload ourPayload;

    /**
     * Status is flagged as a modifier element and is bound to the standard communication request
     * status codes through its binder.
     */
    @Child(name = FIELD_STATUS, order = Child.REPLACE_PARENT, modifier = true, max = 1, min = 0, type = CodeDt.class)
    @Description(shortDefinition = "", value = "The status of the communication request.")
    protected BoundCodeDt<CommunicationRequestStatusEnum> ourStatus;
    
    /**
     * Replaces the parent's choice-typed scheduled element with a plain date-time;
     * setValuesFromMap accepts it under two map keys.
     */
    @Child(name = FIELD_SCHEDULED, order = Child.REPLACE_PARENT, max = 1, min = 0, type = DateTimeDt.class)
    @Description(shortDefinition = "", value = "The time when this communication is to occur.")
    protected DateTimeDt ourScheduled;
    
    /**
     * Type is bound to the ModificationMessageType value set and arrives through an extension.
     */
    @Child(name = FIELD_TYPE, max = 1, min = 1, type = CodeDt.class)
    @Description(shortDefinition = "", value = "The modification message type of the communication request.")
    @Extension(url = EXTURL_TYPE, definedLocally = false, isModifier = false)
    protected BoundCodeDt<ModificationMessageType> ourType;

    // Parent elements that are excluded from this profile
    @Child(name = "category", order = Child.REPLACE_PARENT, max = 0, min = 0)
    @Deprecated
    protected IElement ourCategory;

    /**
     * Like category above, this element and the ones after it are declared with a maximum of zero.
     * They are never assigned in this class, and their inherited accessors below throw.
     */
    @Child(name = "encounter", order = Child.REPLACE_PARENT, max = 0, min = 0)
    @Deprecated
    protected IElement ourEncounter;

    @Child(name = "medium", order = Child.REPLACE_PARENT, max = 0, min = 0)
    @Deprecated
    protected IElement ourMedium;

    @Child(name = "priority", order = Child.REPLACE_PARENT, max = 0, min = 0)
    @Deprecated
    protected IElement ourPriority;

    @Child(name = "reason", order = Child.REPLACE_PARENT, max = 0, min = 0)
    @Deprecated
    protected IElement ourReason;

    @Child(name = "requestedOn", order = Child.REPLACE_PARENT, max = 0, min = 0)
    @Deprecated
    protected IElement ourRequestedOn;

    @Child(name = "requester", order = Child.REPLACE_PARENT, max = 0, min = 0)
    @Deprecated
    protected IElement ourRequester;

    @Child(name = "sender", order = Child.REPLACE_PARENT, max = 0, min = 0)
    @Deprecated
    protected IElement ourSender;

    @Child(name = "subject", order = Child.REPLACE_PARENT, max = 0, min = 0)
    @Deprecated
    protected IElement ourSubject;
    
    /**
     * Counts as empty only when the parent finds no content and all nine profile fields are null
     * or empty. An element created by a lazy getter but never filled still counts as empty here.
     */
    @Override
    public boolean isEmpty() {
        return super.isEmpty() && ElementUtil.isEmpty(ourAppointment, ourAppointmentVersion, ourType, ourExecuted, ourIdentifier, ourRecipient, ourPayload, ourStatus, ourScheduled);
    }

    /**
     * Lists populated children from the same nine fields that isEmpty checks. A new field must be
     * added to both calls, or it will be missed when empty-checking or walking the element tree.
     */
    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(final Class<T> theType) {
        return ElementUtil.allPopulatedChildElements(theType, ourAppointment, ourAppointmentVersion, ourType, ourExecuted, ourIdentifier, ourRecipient, ourPayload, ourStatus, ourScheduled);
    }
    
    /**
     * Each underscore getter follows the same pattern: on first call it stores a new empty
     * element, so it never returns null. Even a plain read leaves the field non-null afterwards,
     * which changes the null checks in getFieldValuesForSearchParam.
     */
    public ResourceReferenceDt _getAppointment() {
        if (ourAppointment == null) {
            ourAppointment = new ResourceReferenceDt();
        }
        return ourAppointment;
    }

    /**
     * Each setter returns this, so calls can be chained. Passing null clears the field, and the
     * next getter call replaces it with a fresh empty element.
     */
    public CuraSimpleTextCommunicationRequestFHIR _setAppointment(final ResourceReferenceDt theValue) {
        ourAppointment = theValue;
        return this;
    }

    public IntegerDt _getAppointmentVersion() {
        if (ourAppointmentVersion == null) {
            ourAppointmentVersion = new IntegerDt();
        }
        return ourAppointmentVersion;
    }

    public CuraSimpleTextCommunicationRequestFHIR _setAppointmentVersion(final IntegerDt theValue) {
        ourAppointmentVersion = theValue;
        return this;
    }
    
    /**
     * A fresh type code is created with the ModificationMessageType binder, so codes set on it are
     * tied to that value set.
     */
    public BoundCodeDt<ModificationMessageType> _getType() {
        if (ourType == null) {
            ourType = new BoundCodeDt<>(ModificationMessageType.VALUESET_BINDER);
        }
        return ourType;
    }

    public CuraSimpleTextCommunicationRequestFHIR _setType(final BoundCodeDt<ModificationMessageType> theValue) {
        ourType = theValue;
        return this;
    }
    
    /**
     * Reading executed this way creates an empty date-time, which getFieldValuesForSearchParam
     * then reports as unset.
     */
    public DateTimeDt _getExecuted() {
        if (ourExecuted == null) {
            ourExecuted = new DateTimeDt();
        }
        return ourExecuted;
    }

    public CuraSimpleTextCommunicationRequestFHIR _setExecuted(final DateTimeDt theValue) {
        ourExecuted = theValue;
        return this;
    }
    
    /**
     * Returns the single identifier that replaces the parent's list.
     */
    public IdentifierDt _getIdentifier() {
        if (ourIdentifier == null) {
            ourIdentifier = new IdentifierDt();
        }
        return ourIdentifier;
    }

    public CuraSimpleTextCommunicationRequestFHIR _setIdentifier(final IdentifierDt theValue) {
        ourIdentifier = theValue;
        return this;
    }
    
    /**
     * Returns the recipient, which getPatientReference and setPatientReference share.
     */
    public ResourceReferenceDt _getRecipient() {
        if (ourRecipient == null) {
            ourRecipient = new ResourceReferenceDt();
        }
        return ourRecipient;
    }

    public CuraSimpleTextCommunicationRequestFHIR _setRecipient(final ResourceReferenceDt theValue) {
        ourRecipient = theValue;
        return this;
    }
    
    /**
     * Creates a new empty _Payload on demand. Its content stays unset until _setContent or
     * setValuesFromMap fills it.
     */
    public _Payload _getPayload() {
        if (ourPayload == null) {
            ourPayload = new _Payload();
        }
        return ourPayload;
    }
    
    public CuraSimpleTextCommunicationRequestFHIR _setPayload(final _Payload theValue) {
        ourPayload = theValue;
        return this;
    }
    
    /**
     * The created code carries the standard status binder, matching what setValuesFromMap builds.
     */
    public BoundCodeDt<CommunicationRequestStatusEnum> _getStatus() {
        if (ourStatus == null) {
            ourStatus = new BoundCodeDt<>(CommunicationRequestStatusEnum.VALUESET_BINDER);
        }
        return ourStatus;
    }

    public CuraSimpleTextCommunicationRequestFHIR _setStatus(final BoundCodeDt<CommunicationRequestStatusEnum> theValue) {
        ourStatus = theValue;
        return this;
    }

    /**
     * Returns the plain date-time that stands in for the parent's choice-typed scheduled element.
     */
    public DateTimeDt _getScheduled() {
        if (ourScheduled == null) {
            ourScheduled = new DateTimeDt();
        }
        return ourScheduled;
    }

    public CuraSimpleTextCommunicationRequestFHIR _setScheduled(final DateTimeDt theValue) {
        ourScheduled = theValue;
        return this;
    }
    
    /**
     * Replaces the id, the contained resources and every profile field from a generic map. It
     * expects the "extension" entry, when present, to be a MultiValuedMap keyed by extension URL.
     * For the other elements it accepts either a single value or a List whose first element is
     * used.
     */
    @Override
    public void setValuesFromMap(final Map<String, Object> valueMap) {
        // The id is set first, before any field is parsed.
        setId(getIdFromObject(valueMap));

        // Contained resources are rebuilt from the "contained" entry before the elements that may
        // refer to them are read.
        setContained(createContainedFromObject(valueMap.get("contained")));

        // Computed once and checked before every cast, so a map without an "extension" entry skips
        // each extension lookup and passes null instead.
        final boolean extActual = valueMap.get("extension") != null;

        // The values stored under the URL are passed with a limit of 1 before the first of them is
        // taken, so the size rule is applied first. When there is no extension map, null is
        // passed.
        validateMaxSizeOfList(
                extActual ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_APPOINTMENT) : null, EXTURL_APPOINTMENT, 1);
        // MultiValuedMap.get returns an empty collection for a missing key, so the containsKey
        // check is what keeps iterator().next() from throwing. With no mapping, null is handed to
        // getValueFromObject.
        ourAppointment = getValueFromObject(valueMap, extActual && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(EXTURL_APPOINTMENT) ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_APPOINTMENT).iterator().next() : null, ResourceReferenceDt.class, this);

        validateMaxSizeOfList(
                extActual ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_APPOINTMENTVERSION) : null, EXTURL_APPOINTMENTVERSION, 1);
        // Same lookup as the appointment, read as an IntegerDt.
        ourAppointmentVersion = getValueFromObject(valueMap, extActual && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(EXTURL_APPOINTMENTVERSION) ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_APPOINTMENTVERSION).iterator().next() : null, IntegerDt.class, this);
        
        validateMaxSizeOfList(
                extActual ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_TYPE) : null, EXTURL_TYPE, 1);
        // Bound codes go through getValueFromObjectInBoundCode with the value set binder, and
        // neither the map nor this resource is passed.
        ourType = getValueFromObjectInBoundCode(extActual && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(EXTURL_TYPE) ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_TYPE).iterator().next() : null, ModificationMessageType.VALUESET_BINDER);
        
        validateMaxSizeOfList(
                extActual ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_EXECUTED) : null, EXTURL_EXECUTED, 1);
        // Executed uses the same first-value lookup; it is optional, so a missing URL only leaves
        // the value unset.
        ourExecuted = getValueFromObject(valueMap, extActual && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(EXTURL_EXECUTED) ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_EXECUTED).iterator().next() : null, DateTimeDt.class, this);
        
        // Core elements come from plain keys. If the value is a List, element 0 is used, and the
        // size check with limit 1 runs before it. Otherwise the raw value is used as is.
        validateMaxSizeOfList(valueMap.get(FIELD_IDENTIFIER), FIELD_IDENTIFIER, 1);
        ourIdentifier = getValueFromObject(valueMap, valueMap.get(FIELD_IDENTIFIER) instanceof List ? ((List) valueMap.get(FIELD_IDENTIFIER)).get(0) : valueMap.get(FIELD_IDENTIFIER), IdentifierDt.class, this);
        
        // The recipient is read the same way, so a one-element list and a bare value give the same
        // result.
        validateMaxSizeOfList(valueMap.get(FIELD_RECIPIENT), FIELD_RECIPIENT, 1);
        ourRecipient = getValueFromObject(valueMap, valueMap.get(FIELD_RECIPIENT) instanceof List ? ((List) valueMap.get(FIELD_RECIPIENT)).get(0) : valueMap.get(FIELD_RECIPIENT), ResourceReferenceDt.class, this);

        // The payload object is converted to the local _Payload type, with this resource passed
        // along.
        validateMaxSizeOfList(valueMap.get(FIELD_PAYLOAD), FIELD_PAYLOAD, 1);
        ourPayload = getValueFromObject(valueMap, valueMap.get(FIELD_PAYLOAD) instanceof List ? ((List<?>) valueMap.get(FIELD_PAYLOAD)).get(0) : valueMap.get(FIELD_PAYLOAD), _Payload.class, this);
        
        validateMaxSizeOfList(valueMap.get(FIELD_STATUS), FIELD_STATUS, 1);
        // Status, like type, is converted into a bound code using the standard status binder.
        ourStatus = getValueFromObjectInBoundCode(valueMap.get(FIELD_STATUS) instanceof List ? ((List) valueMap.get(FIELD_STATUS)).get(0) : valueMap.get(FIELD_STATUS), CommunicationRequestStatusEnum.VALUESET_BINDER);
        
        // Scheduled is looked up under "scheduledDateTime" first. The "scheduled" key below is
        // read only when that lookup leaves the field null. For example, a map holding only
        // "scheduled" still fills the field through the second block.
        if (ourScheduled == null) {
            validateMaxSizeOfList(valueMap.get(FIELD_SCHEDULED + "DateTime"), FIELD_SCHEDULED + "DateTime", 1);
            ourScheduled = getValueFromObject(valueMap, valueMap.get(FIELD_SCHEDULED + "DateTime") instanceof List ? ((List<?>) valueMap.get(FIELD_SCHEDULED + "DateTime")).get(0) : valueMap.get(FIELD_SCHEDULED + "DateTime"), DateTimeDt.class, this);
        }
        
        // Second fallback. When both keys are present and the first produced a value, "scheduled"
        // is never read or size-checked.
        if (ourScheduled == null) {
            validateMaxSizeOfList(valueMap.get(FIELD_SCHEDULED), FIELD_SCHEDULED, 1);
            ourScheduled = getValueFromObject(valueMap, valueMap.get(FIELD_SCHEDULED) instanceof List ? ((List<?>) valueMap.get(FIELD_SCHEDULED)).get(0) : valueMap.get(FIELD_SCHEDULED), DateTimeDt.class, this);
        }
        
        // Runs last and gets the four URLs consumed above. A new extension URL left out of this
        // list would be passed to unknown-extension handling.
        handleUnknownExtensions(this, this, Arrays.asList(
                EXTURL_APPOINTMENT,
                EXTURL_APPOINTMENTVERSION,
                EXTURL_TYPE,
                EXTURL_EXECUTED
                ), valueMap);
    }

    /**
     * Goes through the lazy getter, so asking for the patient reference on a resource without a
     * recipient creates an empty recipient as a side effect.
     */
    @Override
    public IdDt getPatientReference() {
        return _getRecipient().getReference();
    }

    /**
     * Writes into the recipient reference, creating the recipient first when it is absent.
     */
    @Override
    public void setPatientReference(final IdDt id) {
        _getRecipient().setReference(id);
    }

    /**
     * Returns the string values a search parameter matches. An unknown name gives an empty list.
     * searchParam must not be null, because switching on a null String throws a
     * NullPointerException.
     */
    public List<String> getFieldValuesForSearchParam(final String searchParam) {
        final List<String> list;
        list = new ArrayList<>();
        switch (searchParam) {
            // The resource id is added only when it is non-empty.
            case "_id":
                if (!getId().isEmpty()){
                    list.add(getId().getValue());
                }
                break;
            // Each case checks only that the field is non-null. A field created empty by a lazy
            // getter adds a null value, which the removeAll at the end then drops.
            case FIELD_APPOINTMENT : if (ourAppointment != null){
                list.add(ourAppointment.getReference().getValue());
            }
            break;
            // The version is added in its string form.
            case FIELD_APPOINTMENTVERSION: if (ourAppointmentVersion!= null){
                list.add(ourAppointmentVersion.getValueAsString());
            }
            break;
            // Adds the raw code string of the status.
            case FIELD_STATUS : if (ourStatus!= null){
                list.add(ourStatus.getValue());
            }
            break;
            case FIELD_RECIPIENT : if (ourRecipient!= null){
                list.add(ourRecipient.getReference().getValue());
            }
            break;     
            // Identifiers are indexed as system and value joined by a pipe. For example, system
            // "urn:a" and value "7" give "urn:a|7".
            case FIELD_IDENTIFIER : if (ourIdentifier!= null){
                list.add(ourIdentifier.getSystem()+"|"+ourIdentifier.getValue());
            }
            break;
            case FIELD_TYPE: if (ourType!= null){
                list.add(ourType.getValue());
            }
            break;
            // Scheduled and executed are indexed by their date-time string form.
            case FIELD_SCHEDULED: if (ourScheduled!= null){
                list.add(ourScheduled.getValueAsString());
            }
            break;
            case FIELD_EXECUTED: if (ourExecuted!= null){
                list.add(ourExecuted.getValueAsString());
            }
            break;
            // Only the dotted name "payload.content" reaches the payload; a bare "payload" hits
            // the default branch.
            case "payload.content" : if (ourPayload!=null){
                list.addAll(ourPayload.getFieldValuesForSearchParam(searchParam));
            }
            break;
            
            // An unknown parameter name falls through with the list still empty.
            default:
                break;
        }

        // Strips every null, literal "null" and empty string, so unset fields give no entries; the
        // result can be an empty list.
        list.removeAll(Arrays.asList(null, "null", ""));
        return list;
    }
    
    /**
     * The inherited accessors from here on throw UnsupportedOperationException, so all reads and
     * writes go through the underscore methods. This one is replaced by _getScheduled.
     */
    @Deprecated
    @Override
    public ca.uhn.fhir.model.api.IDatatype getScheduled() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Medium is an excluded element, so both adding and reading it fail.
     */
    @Deprecated
    @Override
    public ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt addMedium() {
        throw new UnsupportedOperationException("Deprecated method");
    }
   
    @Deprecated
    @Override
    public ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt addReason() {
        throw new UnsupportedOperationException("Deprecated method");
    }
    
    @Deprecated
    @Override
    public ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt getCategory() {
        throw new UnsupportedOperationException("Deprecated method");
    }
    
    @Deprecated
    @Override
    public ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt getMediumFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }
    
    @Deprecated
    @Override
    public ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt getPriority() {
        throw new UnsupportedOperationException("Deprecated method");
    }
 
    @Deprecated
    @Override
    public ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt getReasonFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Identifier is single-valued here, so the list-based add, get-first and set methods all
     * throw; _getIdentifier and _setIdentifier replace them.
     */
    @Deprecated
    @Override
    public ca.uhn.fhir.model.dstu2.composite.IdentifierDt addIdentifier() {
        throw new UnsupportedOperationException("Deprecated method");
    }
    
    @Deprecated
    @Override
    public ca.uhn.fhir.model.dstu2.composite.IdentifierDt getIdentifierFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }
    
    /**
     * Recipient is single-valued; use _getRecipient or setPatientReference instead.
     */
    @Deprecated
    @Override
    public ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt addRecipient() {
        throw new UnsupportedOperationException("Deprecated method");
    }
    
    @Deprecated
    @Override
    public ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt getEncounter() {
        throw new UnsupportedOperationException("Deprecated method");
    }
    
    @Deprecated
    @Override
    public ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt getRequester() {
        throw new UnsupportedOperationException("Deprecated method");
    }
    
    @Deprecated
    @Override
    public ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt getSender() {
        throw new UnsupportedOperationException("Deprecated method");
    }
    
    @Deprecated
    @Override
    public ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt getSubject() {
        throw new UnsupportedOperationException("Deprecated method");
    }
    
    @Deprecated
    @Override
    public CommunicationRequest addIdentifier(ca.uhn.fhir.model.dstu2.composite.IdentifierDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public CommunicationRequest addMedium(ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }
    
    /**
     * Payload of the parent type is rejected; the local _Payload is reached through _getPayload
     * and _setPayload.
     */
    @Deprecated
    @Override
    public CommunicationRequest addPayload(ca.uhn.fhir.model.dstu2.resource.CommunicationRequest.Payload theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }
    
    @Deprecated
    @Override
    public CommunicationRequest addReason(ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }
    
    @Deprecated
    @Override
    public CommunicationRequest setCategory(ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }
  
    @Deprecated
    @Override
    public CommunicationRequest setEncounter(ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }
    
    @Deprecated
    @Override
    public CommunicationRequest setIdentifier(List theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }
    
    @Deprecated
    @Override
    public CommunicationRequest setMedium(List theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }
    
    @Deprecated
    @Override
    public CommunicationRequest setPayload(List theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }
    
    @Deprecated
    @Override
    public CommunicationRequest setPriority(ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }
    
    @Deprecated
    @Override
    public CommunicationRequest setReason(List theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }
    
    @Deprecated
    @Override
    public CommunicationRequest setRecipient(List theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }
    
    /**
     * RequestedOn is excluded from the profile, so all three of its setters throw.
     */
    @Deprecated
    @Override
    public CommunicationRequest setRequestedOn(DateTimeDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }
 
    @Deprecated
    @Override
    public CommunicationRequest setRequestedOn(Date theDate, TemporalPrecisionEnum thePrecision) {
        throw new UnsupportedOperationException("Deprecated method");
    }
  
    @Deprecated
    @Override
    public CommunicationRequest setRequestedOnWithSecondsPrecision(Date theDate) {
        throw new UnsupportedOperationException("Deprecated method");
    }
    
    @Deprecated
    @Override
    public CommunicationRequest setRequester(ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }
   
    @Deprecated
    @Override
    public CommunicationRequest setScheduled(ca.uhn.fhir.model.api.IDatatype theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }
    
    @Deprecated
    @Override
    public CommunicationRequest setSender(ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }
   
    /**
     * Both status setters throw; _setStatus takes a bound code built with the status binder.
     */
    @Deprecated
    @Override
    public CommunicationRequest setStatus(ca.uhn.fhir.model.dstu2.valueset.CommunicationRequestStatusEnum theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }
   
    @Deprecated
    @Override
    public CommunicationRequest setStatus(ca.uhn.fhir.model.primitive.BoundCodeDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }
   
    @Deprecated
    @Override
    public CommunicationRequest setSubject(ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Adding a parent-type payload is blocked for the same reason as addPayload with an argument.
     */
    @Deprecated
    @Override
    public Payload addPayload() {
        throw new UnsupportedOperationException("Deprecated method");
    }
    
    @Deprecated
    @Override
    public Payload getPayloadFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }
    
    @Deprecated
    @Override
    public ca.uhn.fhir.model.primitive.BoundCodeDt getStatusElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }
    
    @Deprecated
    @Override
    public DateTimeDt getRequestedOnElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }
    
    /**
     * The string status getter throws; read the code through _getStatus().getValue() instead.
     */
    @Deprecated
    @Override
    public String getStatus() {
        throw new UnsupportedOperationException("Deprecated method");
    }
    
    @Deprecated
    @Override
    public Date getRequestedOn() {
        throw new UnsupportedOperationException("Deprecated method");
    }
    
    /**
     * The list getters throw, including those for elements this profile keeps as single values.
     */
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
    
    /**
     * Last of the blocked list accessors; the recipient is read through _getRecipient.
     */
    @Deprecated
    @Override
    public List getRecipient() {
        throw new UnsupportedOperationException("Deprecated method");
    }
    
    /**
     * Returns a new CuraSimpleTextCommunicationRequest built around this resource.
     */
    @Override
    public CuraSimpleTextCommunicationRequest wrap() {
        return new CuraSimpleTextCommunicationRequest(this);
    }
    
    /**
     * Payload block whose content is a required plain string, replacing the parent's choice-typed
     * content.
     */
    @Block
    public static class _Payload extends Payload implements CuraFhirDataType {

        public static final String FIELD_CONTENT = "content";
        
        /**
         * Exactly one string content is required by the annotation.
         */
        @Child(name = FIELD_CONTENT, order = Child.REPLACE_PARENT, max = 1, min = 1, type = StringDt.class)
        @Description(shortDefinition = "", value = "The communicated content (or for multi-part communications, one portion of the communication)")
        protected StringDt ourContent;
        
        /**
         * Empty when the parent finds nothing and the content is null or empty.
         */
        @Override
        public boolean isEmpty() {
            return super.isEmpty() && ElementUtil.isEmpty(ourContent);
        }

        /**
         * Returns the content as the block's only child that can be populated.
         */
        @Override
        public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(final Class<T> theType) {
            return ElementUtil.allPopulatedChildElements(theType, ourContent);
        }
        
        /**
         * Creates an empty string on first call, which makes ourContent non-null from then on.
         */
        public StringDt _getContent() {
            if (ourContent == null) {
                ourContent = new StringDt();
            }
            return ourContent;
        }

        /**
         * Returns the payload itself for chaining.
         */
        public _Payload _setContent(final StringDt theValue) {
            ourContent = theValue;
            return this;
        }
        
        /**
         * Fills this block from its own map; parentResource is passed on to value conversion and
         * to extension handling.
         */
        @Override
        public void setValuesFromMap(final Map<String, Object> valueMap, final BaseResource parentResource) {
            // Only the id part of the parsed id becomes the element id.
            setElementSpecificId(getIdFromObject(valueMap).getIdPart());
            valueMap.get("extension");
           
            // Content is tried first under the typed key "contentString", with the size check
            // limited to 1.
            if (ourContent == null) {
                validateMaxSizeOfList(valueMap.get("contentString"), "contentString", 1);
                ourContent = getValueFromObject(valueMap, valueMap.get("contentString") instanceof List ? ((List) valueMap.get("contentString")).get(0) : valueMap.get("contentString"), StringDt.class, parentResource);
            }

             // Falls back to the plain "content" key only when the typed key left content null.
             if (ourContent == null) {
                validateMaxSizeOfList(valueMap.get("content"), "content", 1);
                ourContent = getValueFromObject(valueMap, valueMap.get("content") instanceof List ? ((List) valueMap.get("content")).get(0) : valueMap.get("content"), StringDt.class, parentResource);
            }
            
            // No extensions are known for this block, so an empty list is passed and every
            // extension is handed to that handling.
            handleUnknownExtensions(this, parentResource, Collections.emptyList(), valueMap);
        }

        /**
         * Only "payload.content" produces a value; the outer resource calls this with the same
         * name.
         */
        public List<String> getFieldValuesForSearchParam(String searchParam) {
            final List<String> list;
            list = new ArrayList<>();
            switch (searchParam) {
                // The content is added in its string form.
                case "payload.content" : if (ourContent!= null){
                    list.add(ourContent.toString());
                }
                break;
                default:
                    break;
            }

            // The same filtering as the outer method, so an unset content yields an empty list.
            list.removeAll(Arrays.asList(null, "null", ""));
            return list;
        }

        /**
         * The choice-typed content accessors throw; use _getContent and _setContent.
         */
        @Deprecated
        @Override
        public IDatatype getContent() {
            throw new UnsupportedOperationException("Deprecated method");
        }
        
        /**
         * Setting content through the parent's type is blocked as well.
         */
        @Deprecated
        @Override
        public Payload setContent(IDatatype theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }
    }
    
    /**
     * Equality is by resource id alone, and only for instances of exactly the same class.
     */
    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        // A resource without an id is equal only to itself, so two unsaved instances holding the
        // same data are not equal.
        if (getId().isEmpty()) {
            return false;
        }

        // For example, two instances whose ids are both "abc" are equal even if their fields
        // differ.
        CuraSimpleTextCommunicationRequestFHIR fhir = (CuraSimpleTextCommunicationRequestFHIR) o;
        return Objects.equals(getId(), fhir.getId());
    }

    /**
     * Hashes the same id that equals compares, so equal resources always have equal hash codes.
     */
    @Override
    public int hashCode() {
        return Objects.hashCode(getId());
    }
}
