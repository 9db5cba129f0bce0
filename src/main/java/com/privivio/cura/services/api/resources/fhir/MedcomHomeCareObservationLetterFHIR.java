/*
 * Models a home care observation letter as a profiled HAPI FHIR DSTU2 Communication: it swaps
 * several parent children for single-valued, Cura-typed references and codes, and adds eight
 * extension-backed fields. Data enters through setValuesFromMap, which reads plain keys and an
 * extension multimap keyed by URL, and leaves through the underscore accessors and
 * getFieldValuesForSearchParam, which flattens fields into search strings. The overridden
 * Communication accessors all throw, so the fields can only be reached through the underscore
 * getters and setters, and those getters create empty elements on demand. Equality and hashing use
 * the resource id alone. The nested _Payload block carries a single string content with its own
 * map loading and search lookup.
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
import ca.uhn.fhir.model.dstu2.resource.Communication;
import ca.uhn.fhir.model.dstu2.valueset.CommunicationStatusEnum;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.CodeDt;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.wrapper.MedcomHomeCareObservationLetter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

@SuppressWarnings("ALL")
@ResourceDef(name = MedcomHomeCareObservationLetterFHIR.FHIR_NAME, id = MedcomHomeCareObservationLetterFHIR.FHIR_ID, profile = MedcomHomeCareObservationLetterFHIR.FHIR_PROFILE)
@Description(value="Represent a request for sending a HomeCareObservation with the information required to send the message")
public class MedcomHomeCareObservationLetterFHIR extends Communication implements CuraFhirResource, PatientAware {

    public static final String FHIR_NAME = "Communication";
    public static final String FHIR_ID = "MedcomHomeCareObservationLetter";
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/MedcomHomeCareObservationLetter";
	/**
	 * Extension URLs under which the eight non-core fields are serialized; setValuesFromMap uses
	 * the same strings as keys into the extension multimap and as the known list passed to
	 * handleUnknownExtensions.
	 */
	public static final String EXTURL_AUTHOR = "http://curafhir.dk/x/MedcomHomeCareObservationLetter/author";
	public static final String EXTURL_AUTHORROLE = "http://curafhir.dk/x/MedcomHomeCareObservationLetter/authorRole";
	public static final String EXTURL_CONSENTPROXYNAME = "http://curafhir.dk/x/MedcomHomeCareObservationLetter/consentProxyName";
	public static final String EXTURL_CONSENTTYPE = "http://curafhir.dk/x/MedcomHomeCareObservationLetter/consentType";
	public static final String EXTURL_HANDLEDCOMMENT = "http://curafhir.dk/x/MedcomHomeCareObservationLetter/handledComment";
	public static final String EXTURL_OBSERVATION = "http://curafhir.dk/x/MedcomHomeCareObservationLetter/observation";
	public static final String EXTURL_REQUESTEDON = "http://curafhir.dk/x/MedcomHomeCareObservationLetter/requestedOn";
	public static final String EXTURL_STATUSDETAILS = "http://curafhir.dk/x/MedcomHomeCareObservationLetter/statusDetails";
	public static final String FIELD_AUTHOR = "author";
	public static final String FIELD_AUTHORROLE = "authorRole";
	public static final String FIELD_CONSENTPROXYNAME = "consentProxyName";
	public static final String FIELD_CONSENTTYPE = "consentType";
	public static final String FIELD_HANDLEDCOMMENT = "handledComment";
	public static final String FIELD_IDENTIFIER = "identifier";
	public static final String FIELD_OBSERVATION = "observation";
	public static final String FIELD_PAYLOAD = "payload";
	public static final String FIELD_RECIPIENT = "recipient";
	public static final String FIELD_REQUESTDETAIL = "requestDetail";
	public static final String FIELD_REQUESTEDON = "requestedOn";
	public static final String FIELD_SENDER = "sender";
	public static final String FIELD_SENT = "sent";
	public static final String FIELD_STATUS = "status";
	public static final String FIELD_STATUSDETAILS = "statusDetails";
	public static final String FIELD_SUBJECT = "subject";

    /**
     * Required (min 1) reference to a CuraPractitionerFHIR, carried as an extension rather than a
     * core Communication child.
     */
    @Child(name = FIELD_AUTHOR, type = {CuraPractitionerFHIR.class}, min = 1, max = 1)
    @Extension(url = EXTURL_AUTHOR, isModifier = false, definedLocally = false)
    @Description(shortDefinition = "", value = "The user that was the author of the message")
    protected ResourceReferenceDt ourAuthor;

    /**
     * Required coded role, also extension-backed; getFieldValuesForSearchParam turns it into
     * system|code strings.
     */
    @Child(name = FIELD_AUTHORROLE, type = {CodingDt.class}, min = 1, max = 1)
    @Extension(url = EXTURL_AUTHORROLE, isModifier = false, definedLocally = false)
    @Description(shortDefinition = "", value = "The role of the user when the message was sent")
    protected CodingDt ourAuthorRole;

    /**
     * REPLACE_PARENT with max 0 removes the inherited category child from the model, and
     * getCategory and setCategory below throw; encounter, medium, reason and received are hidden
     * the same way.
     */
    @Child(name = "category", order = Child.REPLACE_PARENT, min = 0, max = 0)
    @Deprecated
    protected IElement ourCategory;

    @Child(name = FIELD_CONSENTPROXYNAME, type = {StringDt.class}, min = 0, max = 1)
    @Extension(url = EXTURL_CONSENTPROXYNAME, isModifier = false, definedLocally = false)
    @Description(shortDefinition = "", value = "The name of the person giving consent as a proxy for the actual citizen.")
    protected StringDt ourConsentProxyName;

    /**
     * Optional coding; per its description, an empty value means no consent was needed, so absence
     * is meaningful rather than missing data.
     */
    @Child(name = FIELD_CONSENTTYPE, type = {CodingDt.class}, min = 0, max = 1)
    @Extension(url = EXTURL_CONSENTTYPE, isModifier = false, definedLocally = false)
    @Description(shortDefinition = "", value = "The type of consent given when sending this communication request. If empty, consent was not needed.")
    protected CodingDt ourConsentType;

    @Child(name = "encounter", order = Child.REPLACE_PARENT, min = 0, max = 0)
    @Deprecated
    protected IElement ourEncounter;

    @Child(name = FIELD_HANDLEDCOMMENT, type = {StringDt.class}, min = 0, max = 1)
    @Extension(url = EXTURL_HANDLEDCOMMENT, isModifier = false, definedLocally = false)
    @Description(shortDefinition = "", value = "An optional comment provided by the user when handling a failed message by other means than resending it.")
    protected StringDt ourHandledComment;

    /**
     * Replaces the parent identifier list with this class's own list, so the inherited identifier
     * accessors are bypassed and throw instead.
     */
    @Child(name = FIELD_IDENTIFIER, order = Child.REPLACE_PARENT, min = 0, max = Child.MAX_UNLIMITED, type = {IdentifierDt.class})
    @Description(shortDefinition = "", value = "The identifiers associated with the HomeCareObservation. ")
    protected List<IdentifierDt> ourIdentifier;

    @Child(name = "medium", order = Child.REPLACE_PARENT, min = 0, max = 0)
    @Deprecated
    protected IElement ourMedium;

    @Child(name = FIELD_OBSERVATION, type = {CuraDynamicObservationFHIR.class}, min = 0, max = 1)
    @Extension(url = EXTURL_OBSERVATION, isModifier = false, definedLocally = false)
    @Description(shortDefinition = "", value = "The cura observation to be sent as part of the home care observation message.")
    protected ResourceReferenceDt ourObservation;

    /**
     * A single _Payload (max 1) in place of the parent's repeating payload list.
     */
    @Child(name = FIELD_PAYLOAD, order = Child.REPLACE_PARENT, type = {_Payload.class}, min = 0, max = 1)
    @Description(shortDefinition = "", value = "Text, attachment(s), or resource(s) that was communicated to the recipient.")
    protected _Payload ourPayload;

    @Child(name = "reason", order = Child.REPLACE_PARENT, min = 0, max = 0)
    @Deprecated
    protected IElement ourReason;

    @Child(name = "received", order = Child.REPLACE_PARENT, min = 0, max = 0)
    @Deprecated
    protected IElement ourReceived;

    /**
     * The inherited recipient list is narrowed to exactly one reference, to a
     * CuraExternalOrganizationFHIR.
     */
    @Child(name = FIELD_RECIPIENT, order = Child.REPLACE_PARENT, type = {CuraExternalOrganizationFHIR.class}, min = 1, max = 1)
    @Description(shortDefinition = "", value = "The external receiver organization")
    protected ResourceReferenceDt ourRecipient;

    /**
     * Either of two request types is accepted as the target; min is 1 even though the description
     * says it stays empty for incoming messages.
     */
    @Child(name = FIELD_REQUESTDETAIL, order = Child.REPLACE_PARENT, type = {MedcomHomeCareObservationComReqFHIR.class, CuraCommunicationRequestFHIR.class}, min = 1, max = 1)
    @Description(shortDefinition = "", value = "The communication request that was responsible for producing this communication. Will be empty for incoming messages.")
    protected ResourceReferenceDt ourRequestDetail;

    @Child(name = FIELD_REQUESTEDON, type = {DateTimeDt.class}, min = 0, max = 1)
    @Extension(url = EXTURL_REQUESTEDON, isModifier = false, definedLocally = false)
    @Description(shortDefinition = "", value = "The time when the request was made.")
    protected DateTimeDt ourRequestedOn;

    @Child(name = FIELD_SENDER, order = Child.REPLACE_PARENT, type = {CuraOrganizationFHIR.class}, min = 1, max = 1)
    @Description(shortDefinition = "", value = "Cura organization from which the HomeCareObservation was sent")
    protected ResourceReferenceDt ourSender;

    @Child(name = FIELD_SENT, order = Child.REPLACE_PARENT, type = {DateTimeDt.class}, min = 0, max = 1)
    @Description(shortDefinition = "", value = "The time when this communication was sent.")
    protected DateTimeDt ourSent;

    /**
     * Bound to CommunicationStatusEnum and marked as a modifier, so the status changes how the
     * rest of the resource should be read.
     */
    @Child(name = FIELD_STATUS, order = Child.REPLACE_PARENT, type = {CodeDt.class}, min = 1, max = 1, modifier = true)
    @Description(shortDefinition = "", value = "The status of the communication, A description of the status can be looked up in statusDetails.")
    protected BoundCodeDt<CommunicationStatusEnum> ourStatus;

    @Child(name = FIELD_STATUSDETAILS, type = {StringDt.class}, min = 0, max = 1)
    @Extension(url = EXTURL_STATUSDETAILS, isModifier = false, definedLocally = false)
    @Description(shortDefinition = "", value = "Descriptive text explaining the status code")
    protected StringDt ourStatusDetails;

    /**
     * Narrowed to a CuraCitizenFHIR; the same reference backs getPatientReference and
     * setPatientReference.
     */
    @Child(name = FIELD_SUBJECT, order = Child.REPLACE_PARENT, type = {CuraCitizenFHIR.class}, min = 1, max = 1)
    @Description(shortDefinition = "", value = "The patient who was the focus of this communication.")
    protected ResourceReferenceDt ourSubject;

    @Override
    public boolean isEmpty() {
        // Empty only when the parent part and all sixteen own fields are null or empty; a field
        // added to the class must be listed here and in the next method too, or it is ignored.
        return super.isEmpty() && ElementUtil.isEmpty(ourAuthor, ourAuthorRole, ourObservation, ourStatusDetails, ourRequestedOn, ourConsentType, ourConsentProxyName, ourHandledComment, ourIdentifier, ourSender, ourRecipient, ourPayload, ourStatus, ourSent, ourSubject, ourRequestDetail);
    }

    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
        // Scans the same sixteen fields for populated children of the requested type; the list
        // must match the one in isEmpty.
        return (List<T>)ElementUtil.allPopulatedChildElements(theType, ourAuthor, ourAuthorRole, ourObservation, ourStatusDetails, ourRequestedOn, ourConsentType, ourConsentProxyName, ourHandledComment, ourIdentifier, ourSender, ourRecipient, ourPayload, ourStatus, ourSent, ourSubject, ourRequestDetail);
    }

    /**
     * Like every underscore getter here, never returns null: a missing element is created empty
     * and stored, so even a read leaves the field non-null, and later search lookups then see an
     * element whose values may be null.
     */
    public ResourceReferenceDt _getAuthor() {
        if(ourAuthor == null) {
            ourAuthor = new ResourceReferenceDt();
        }
        return ourAuthor;
    }

    /**
     * Setters store the argument as given, null included, which clears the field; they return this
     * so calls can be chained.
     */
    public MedcomHomeCareObservationLetterFHIR _setAuthor(ResourceReferenceDt theValue) {
        ourAuthor = theValue;
        return this;
    }

    public CodingDt _getAuthorRole() {
        if(ourAuthorRole == null) {
            ourAuthorRole = new CodingDt();
        }
        return ourAuthorRole;
    }

    public MedcomHomeCareObservationLetterFHIR _setAuthorRole(CodingDt theValue) {
        ourAuthorRole = theValue;
        return this;
    }

    public ResourceReferenceDt _getObservation() {
        if(ourObservation == null) {
            ourObservation = new ResourceReferenceDt();
        }
        return ourObservation;
    }

    public MedcomHomeCareObservationLetterFHIR _setObservation(ResourceReferenceDt theValue) {
        ourObservation = theValue;
        return this;
    }

    public StringDt _getStatusDetails() {
        if(ourStatusDetails == null) {
            ourStatusDetails = new StringDt();
        }
        return ourStatusDetails;
    }

    public MedcomHomeCareObservationLetterFHIR _setStatusDetails(StringDt theValue) {
        ourStatusDetails = theValue;
        return this;
    }

    /**
     * The lazily created DateTimeDt holds no date until one is set, so getValueAsString on it
     * yields nothing usable and search filtering drops it.
     */
    public DateTimeDt _getRequestedOn() {
        if(ourRequestedOn == null) {
            ourRequestedOn = new DateTimeDt();
        }
        return ourRequestedOn;
    }

    public MedcomHomeCareObservationLetterFHIR _setRequestedOn(DateTimeDt theValue) {
        ourRequestedOn = theValue;
        return this;
    }

    public CodingDt _getConsentType() {
        if(ourConsentType == null) {
            ourConsentType = new CodingDt();
        }
        return ourConsentType;
    }

    public MedcomHomeCareObservationLetterFHIR _setConsentType(CodingDt theValue) {
        ourConsentType = theValue;
        return this;
    }

    public StringDt _getConsentProxyName() {
        if(ourConsentProxyName == null) {
            ourConsentProxyName = new StringDt();
        }
        return ourConsentProxyName;
    }

    public MedcomHomeCareObservationLetterFHIR _setConsentProxyName(StringDt theValue) {
        ourConsentProxyName = theValue;
        return this;
    }

    public StringDt _getHandledComment() {
        if(ourHandledComment == null) {
            ourHandledComment = new StringDt();
        }
        return ourHandledComment;
    }

    public MedcomHomeCareObservationLetterFHIR _setHandledComment(StringDt theValue) {
        ourHandledComment = theValue;
        return this;
    }

    /**
     * Returns the live list, so adding to it changes the resource directly; a new ArrayList is
     * stored on first use.
     */
    public List<IdentifierDt> _getIdentifier() {
        if(ourIdentifier == null) {
            ourIdentifier = new ArrayList<>();
        }
        return ourIdentifier;
    }

    /**
     * The caller's list itself becomes the field, so later changes to it show up in this resource.
     */
    public MedcomHomeCareObservationLetterFHIR _setIdentifier(List<IdentifierDt> theValue) {
        ourIdentifier = theValue;
        return this;
    }

    public ResourceReferenceDt _getSender() {
        if(ourSender == null) {
            ourSender = new ResourceReferenceDt();
        }
        return ourSender;
    }

    public MedcomHomeCareObservationLetterFHIR _setSender(ResourceReferenceDt theValue) {
        ourSender = theValue;
        return this;
    }

    public ResourceReferenceDt _getRecipient() {
        if(ourRecipient == null) {
            ourRecipient = new ResourceReferenceDt();
        }
        return ourRecipient;
    }

    public MedcomHomeCareObservationLetterFHIR _setRecipient(ResourceReferenceDt theValue) {
        ourRecipient = theValue;
        return this;
    }

    public _Payload _getPayload() {
        if(ourPayload == null) {
            ourPayload = new _Payload();
        }
        return ourPayload;
    }

    public MedcomHomeCareObservationLetterFHIR _setPayload(_Payload theValue) {
        ourPayload = theValue;
        return this;
    }

    /**
     * A new status is built with the CommunicationStatusEnum binder so codes set through it map to
     * that value set.
     */
    public BoundCodeDt<CommunicationStatusEnum> _getStatus() {
        if(ourStatus == null) {
            ourStatus = new BoundCodeDt<>(CommunicationStatusEnum.VALUESET_BINDER);
        }
        return ourStatus;
    }

    public MedcomHomeCareObservationLetterFHIR _setStatus(BoundCodeDt<CommunicationStatusEnum> theValue) {
        ourStatus = theValue;
        return this;
    }

    public DateTimeDt _getSent() {
        if(ourSent == null) {
            ourSent = new DateTimeDt();
        }
        return ourSent;
    }

    public MedcomHomeCareObservationLetterFHIR _setSent(DateTimeDt theValue) {
        ourSent = theValue;
        return this;
    }

    public ResourceReferenceDt _getSubject() {
        if(ourSubject == null) {
            ourSubject = new ResourceReferenceDt();
        }
        return ourSubject;
    }

    public MedcomHomeCareObservationLetterFHIR _setSubject(ResourceReferenceDt theValue) {
        ourSubject = theValue;
        return this;
    }

    public ResourceReferenceDt _getRequestDetail() {
        if(ourRequestDetail == null) {
            ourRequestDetail = new ResourceReferenceDt();
        }
        return ourRequestDetail;
    }

    public MedcomHomeCareObservationLetterFHIR _setRequestDetail(ResourceReferenceDt theValue) {
        ourRequestDetail = theValue;
        return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void setValuesFromMap(Map<String,Object> valueMap) {
        // The id and contained resources are set first; each field assignment that follows passes
        // this resource to getValueFromObject along with the whole map.
        setId(ValueFromObjectUtil.getIdFromObject(valueMap));
        setContained(ValueFromObjectUtil.createContainedFromObject(valueMap.get("contained")));
        // Extensions arrive as a MultiValuedMap from URL to values; when the key is missing,
        // hasExtensions is false and every extension lookup below gets null.
        boolean hasExtensions = valueMap.get("extension") != null;
        MultiValuedMap<String,Object> extensions = hasExtensions ?(MultiValuedMap<String,Object>)valueMap.get("extension"):null;
        // Each extension field repeats one pattern: its values are checked against a maximum of 1,
        // then the first value is taken; the containsKey guard keeps iterator().next() from
        // running on a URL with no values.
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtensions ? extensions.get(EXTURL_AUTHOR) :null, EXTURL_AUTHOR, 1);
	    ourAuthor = ValueFromObjectUtil.getValueFromObject(valueMap, (hasExtensions && extensions.containsKey(EXTURL_AUTHOR) ? extensions.get(EXTURL_AUTHOR).iterator().next() : null), ResourceReferenceDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtensions ? extensions.get(EXTURL_AUTHORROLE) :null, EXTURL_AUTHORROLE, 1);
	    ourAuthorRole = ValueFromObjectUtil.getValueFromObject(valueMap, (hasExtensions && extensions.containsKey(EXTURL_AUTHORROLE) ? extensions.get(EXTURL_AUTHORROLE).iterator().next() : null), CodingDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtensions ? extensions.get(EXTURL_OBSERVATION) :null, EXTURL_OBSERVATION, 1);
	    ourObservation = ValueFromObjectUtil.getValueFromObject(valueMap, (hasExtensions && extensions.containsKey(EXTURL_OBSERVATION) ? extensions.get(EXTURL_OBSERVATION).iterator().next() : null), ResourceReferenceDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtensions ? extensions.get(EXTURL_STATUSDETAILS) :null, EXTURL_STATUSDETAILS, 1);
	    ourStatusDetails = ValueFromObjectUtil.getValueFromObject(valueMap, (hasExtensions && extensions.containsKey(EXTURL_STATUSDETAILS) ? extensions.get(EXTURL_STATUSDETAILS).iterator().next() : null), StringDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtensions ? extensions.get(EXTURL_REQUESTEDON) :null, EXTURL_REQUESTEDON, 1);
	    ourRequestedOn = ValueFromObjectUtil.getValueFromObject(valueMap, (hasExtensions && extensions.containsKey(EXTURL_REQUESTEDON) ? extensions.get(EXTURL_REQUESTEDON).iterator().next() : null), DateTimeDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtensions ? extensions.get(EXTURL_CONSENTTYPE) :null, EXTURL_CONSENTTYPE, 1);
	    ourConsentType = ValueFromObjectUtil.getValueFromObject(valueMap, (hasExtensions && extensions.containsKey(EXTURL_CONSENTTYPE) ? extensions.get(EXTURL_CONSENTTYPE).iterator().next() : null), CodingDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtensions ? extensions.get(EXTURL_CONSENTPROXYNAME) :null, EXTURL_CONSENTPROXYNAME, 1);
	    ourConsentProxyName = ValueFromObjectUtil.getValueFromObject(valueMap, (hasExtensions && extensions.containsKey(EXTURL_CONSENTPROXYNAME) ? extensions.get(EXTURL_CONSENTPROXYNAME).iterator().next() : null), StringDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtensions ? extensions.get(EXTURL_HANDLEDCOMMENT) :null, EXTURL_HANDLEDCOMMENT, 1);
	    ourHandledComment = ValueFromObjectUtil.getValueFromObject(valueMap, (hasExtensions && extensions.containsKey(EXTURL_HANDLEDCOMMENT) ? extensions.get(EXTURL_HANDLEDCOMMENT).iterator().next() : null), StringDt.class, this);
	    // Identifiers are read as a list from the plain identifier key; unlike the other core
	    // children, no size limit applies.
	    ourIdentifier = ValueFromObjectUtil.getValueFromObjectInList(valueMap, valueMap.get("identifier"), IdentifierDt.class, this);
        // Each core child may arrive as a single object or as a list, is checked against a maximum
        // of 1, and a list contributes its element 0.
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_SENDER), FIELD_SENDER, 1);
	    ourSender = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_SENDER) instanceof List? ((List<Object>) valueMap.get(FIELD_SENDER)).get(0) : valueMap.get(FIELD_SENDER), ResourceReferenceDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_RECIPIENT), FIELD_RECIPIENT, 1);
	    ourRecipient = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_RECIPIENT) instanceof List? ((List<Object>) valueMap.get(FIELD_RECIPIENT)).get(0) : valueMap.get(FIELD_RECIPIENT), ResourceReferenceDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_PAYLOAD), FIELD_PAYLOAD, 1);
	    ourPayload = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_PAYLOAD) instanceof List? ((List<Object>) valueMap.get(FIELD_PAYLOAD)).get(0) : valueMap.get(FIELD_PAYLOAD), _Payload.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_STATUS), FIELD_STATUS, 1);
	    // Status goes through the bound-code helper with the status binder instead of
	    // getValueFromObject, so neither the map nor this resource is passed.
	    ourStatus = ValueFromObjectUtil.getValueFromObjectInBoundCode(valueMap.get(FIELD_STATUS) instanceof List? ((List<Object>) valueMap.get(FIELD_STATUS)).get(0) : valueMap.get(FIELD_STATUS), CommunicationStatusEnum.VALUESET_BINDER);
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_SENT), FIELD_SENT, 1);
	    ourSent = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_SENT) instanceof List? ((List<Object>) valueMap.get(FIELD_SENT)).get(0) : valueMap.get(FIELD_SENT), DateTimeDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_SUBJECT), FIELD_SUBJECT, 1);
	    ourSubject = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_SUBJECT) instanceof List? ((List<Object>) valueMap.get(FIELD_SUBJECT)).get(0) : valueMap.get(FIELD_SUBJECT), ResourceReferenceDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_REQUESTDETAIL), FIELD_REQUESTDETAIL, 1);
	    ourRequestDetail = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_REQUESTDETAIL) instanceof List? ((List<Object>) valueMap.get(FIELD_REQUESTDETAIL)).get(0) : valueMap.get(FIELD_REQUESTDETAIL), ResourceReferenceDt.class, this);
	    // The eight extension URLs consumed above are named so handleUnknownExtensions treats only
	    // the remaining extensions as unknown.
	    ValueFromObjectUtil.handleUnknownExtensions(this, this, Arrays.asList(EXTURL_AUTHOR, EXTURL_AUTHORROLE, EXTURL_OBSERVATION, EXTURL_STATUSDETAILS, EXTURL_REQUESTEDON, EXTURL_CONSENTTYPE, EXTURL_CONSENTPROXYNAME, EXTURL_HANDLEDCOMMENT), valueMap);
    }

    @Override
    public IdDt getPatientReference() {
        // Goes through _getSubject, so asking for the patient reference creates an empty subject
        // when none exists.
        return _getSubject().getReference();
    }

    @Override
    public void setPatientReference(IdDt id) {
        // Writes into the subject reference, creating the subject first if needed.
        _getSubject().setReference(id);
    }

    /**
     * Maps a search parameter name to the string values it matches; an unrecognised name falls
     * through the switch and returns an empty list.
     */
    public List<String> getFieldValuesForSearchParam(String searchParam) {
        List<String> list = new ArrayList<>();
	    switch (searchParam) {
		case FIELD_AUTHOR: {
			if(ourAuthor != null) {
				// A reference created empty by a getter yields a null value here, which the filter
				// at the end removes.
				list.add(ourAuthor.getReference().getValue());
			}
			break;
		}
		case FIELD_AUTHORROLE: {
			if(ourAuthorRole != null) {
				String system = ourAuthorRole.getSystem();
				// Coded values become system|code, for example system urn:x and code A give
				// urn:x|A; with a null system the concatenation yields null|A, and the next branch
				// also adds |A.
				list.add(system+"|"+ourAuthorRole.getCode());
				if(system == null) {
					list.add("|"+ourAuthorRole.getCode());
				}
			}
			break;
		}
		case FIELD_CONSENTTYPE: {
			if(ourConsentType != null) {
				String system = ourConsentType.getSystem();
				list.add(system+"|"+ourConsentType.getCode());
				if(system == null) {
					list.add("|"+ourConsentType.getCode());
				}
			}
			break;
		}
		case FIELD_CONSENTPROXYNAME: {
			if(ourConsentProxyName != null) {
				list.add(ourConsentProxyName.toString());
			}
			break;
		}
		case FIELD_HANDLEDCOMMENT: {
			if(ourHandledComment != null) {
				list.add(ourHandledComment.toString());
			}
			break;
		}
		case FIELD_IDENTIFIER: {
			if(ourIdentifier != null) {
				for(IdentifierDt f : ourIdentifier) {
					// One system|value entry per identifier; a null system or value appears as the
					// text null within the entry, which the final filter does not strip because it
					// is not exactly null.
					list.add(f.getSystem()+"|"+f.getValue());
				}
			}
			break;
		}
		case FIELD_OBSERVATION: {
			if(ourObservation != null) {
				list.add(ourObservation.getReference().getValue());
			}
			break;
		}
		case FIELD_STATUSDETAILS: {
			if(ourStatusDetails != null) {
				list.add(ourStatusDetails.toString());
			}
			break;
		}
		case FIELD_REQUESTEDON: {
			if(ourRequestedOn != null) {
				// Dates are returned in their FHIR string form at the precision stored in the
				// element.
				list.add(ourRequestedOn.getValueAsString());
			}
			break;
		}
		case FIELD_SENDER: {
			if(ourSender != null) {
				list.add(ourSender.getReference().getValue());
			}
			break;
		}
		case FIELD_RECIPIENT: {
			if(ourRecipient != null) {
				list.add(ourRecipient.getReference().getValue());
			}
			break;
		}
		case FIELD_REQUESTDETAIL: {
			if(ourRequestDetail != null) {
				list.add(ourRequestDetail.getReference().getValue());
			}
			break;
		}
		// The payload search name is passed to _Payload unchanged, and _Payload matches the same
		// string.
		case "payload.content": {
			if(ourPayload != null) {
				list.addAll(ourPayload.getFieldValuesForSearchParam(searchParam));
			}
			break;
		}
		case FIELD_STATUS: {
			if(ourStatus != null) {
				// The raw code string of the bound status.
				list.add(ourStatus.getValue());
			}
			break;
		}
		// Both subject and patient search names resolve to the subject reference, in line with
		// PatientAware.
		case FIELD_SUBJECT:
		case "patient": {
			if(ourSubject != null) {
				list.add(ourSubject.getReference().getValue());
			}
			break;
		}
		case FIELD_SENT: {
			if(ourSent != null) {
				list.add(ourSent.getValueAsString());
			}
			break;
		}
		case "_id": {
			// The id is added only when it is not empty.
			if(!getId().isEmpty()) {
				list.add(getId().getValue());
			}
			break;
		}
	}

        // Drops every null, literal null and empty string, so a missing or empty element
        // contributes nothing; a real value equal to the text null is dropped as well.
        list.removeAll(Arrays.asList(null, "null", ""));

        return list;
    }
    
    /**
     * The inherited Communication accessors would read the parent's own fields, which the
     * REPLACE_PARENT children replace, so each override here throws UnsupportedOperationException
     * and callers must use the underscore accessors.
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
     * Identifiers are added through _getIdentifier().add(...) instead.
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
     * Recipient is single-valued here; set it with _setRecipient or fill _getRecipient.
     */
    @Override
	@Deprecated
	public ResourceReferenceDt addRecipient() {
    	throw new UnsupportedOperationException("Deprecated method");
	}
    
    /**
     * Encounter, like received, medium and reason, is hidden with max 0 and has no replacement
     * accessor.
     */
    @Override
	@Deprecated
	public ResourceReferenceDt getEncounter() {
    	throw new UnsupportedOperationException("Deprecated method");
	}
    
    /**
     * Request detail, sender and subject use _getRequestDetail, _getSender and _getSubject.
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
	public Communication addIdentifier(IdentifierDt theValue) {
    	throw new UnsupportedOperationException("Deprecated method");
	}
    
    @Override
	@Deprecated
	public Communication addMedium(CodeableConceptDt theValue) {
    	throw new UnsupportedOperationException("Deprecated method");
	}
    
    /**
     * Payload is one _Payload, reached through _getPayload and _setPayload.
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
	public Communication setIdentifier(List theValue) {
    	throw new UnsupportedOperationException("Deprecated method");
	}
    
    @Override
	@Deprecated
	public Communication setMedium(List theValue) {
    	throw new UnsupportedOperationException("Deprecated method");
	}
    
    @Override
	@Deprecated
	public Communication setPayload(List theValue) {
    	throw new UnsupportedOperationException("Deprecated method");
	}
    
    @Override
	@Deprecated
	public Communication setReason(List theValue) {
    	throw new UnsupportedOperationException("Deprecated method");
	}
    
    /**
     * The received time is hidden, so all three received setters throw.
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
	public Communication setRecipient(List theValue) {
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
    
    /**
     * The sent time is set through _setSent or _getSent; the Date-based convenience setters are
     * blocked too.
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
     * Status changes go through _getStatus or _setStatus so the value keeps its
     * CommunicationStatusEnum binding.
     */
    @Override
	@Deprecated
	public Communication setStatus(CommunicationStatusEnum theValue) {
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
     * The status code can be read with _getStatus().getValue().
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
    
    /**
     * The sent date can be read through _getSent().getValue().
     */
    @Override
	@Deprecated
	public Date getSent() {
    	throw new UnsupportedOperationException("Deprecated method");
	}
    
    /**
     * The raw list accessors throw as well, so code handling a plain Communication cannot iterate
     * these fields.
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

    @Override
	public MedcomHomeCareObservationLetter wrap() {
		// Each call builds a new wrapper around this same instance.
		return new MedcomHomeCareObservationLetter(this);
	}

    /**
     * Equality is based on the resource id only; resources without an id are never equal to another object.
     * @return true if this and the object have the same id.
     */
    @Override
    public boolean equals(Object o) {
        // The identity check comes before the id check, so an instance without an id is still
        // equal to itself.
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        if(getId().isEmpty()) {
            return false;
        }
        MedcomHomeCareObservationLetterFHIR that = (MedcomHomeCareObservationLetterFHIR) o;
        // Two letters with equal ids are equal even if every other field differs.
        return Objects.equals(getId(), that.getId());
    }

    /**
     * @return the hash value from id.
     */
    @Override
    public int hashCode() {
        // The hash depends only on the id, so changing the id while the object sits in a
        // hash-based collection makes it unreachable there.
        return Objects.hashCode(getId());
    }

    /**
     * A payload block whose content is narrowed to a single string; the parent's choice-typed
     * content accessors throw.
     */
    @Block
    public static class _Payload extends Communication.Payload implements CuraFhirDataType {
    
    	public static final String FIELD_CONTENT = "content";

    	/**
    	 * Required string content that replaces the parent's choice-typed content child.
    	 */
    	@Child(name = FIELD_CONTENT, order = Child.REPLACE_PARENT, type = {StringDt.class}, min = 1, max = 1, modifier = false)
        @Description(shortDefinition = "", value = "The html content that was communicated")
        protected StringDt ourContent;
    	
    	@Override
        public boolean isEmpty() {
            // Empty only when both the parent part and the content are empty.
            return super.isEmpty() && ElementUtil.isEmpty(ourContent);
        }
    
        @Override
        public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
            return (List<T>)ElementUtil.allPopulatedChildElements(theType, ourContent);
        }

        /**
         * Returns the stored content, creating and storing an empty StringDt first when there is
         * none.
         */
        public StringDt _getContent() {
            if(ourContent == null) {
                ourContent = new StringDt();
            }
            return ourContent;
        }

        public _Payload _setContent(StringDt theValue) {
            ourContent = theValue;
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        public void setValuesFromMap(Map<String, Object> valueMap, BaseResource parentResource) {
            // Only the id part of the map's id becomes the element-specific id.
            setElementSpecificId(ValueFromObjectUtil.getIdFromObject(valueMap).getIdPart());
            // The typed choice name "contentString" takes precedence over the plain "content" key
            if(ourContent == null) {
                // Checked against a maximum of 1, then a list gives its element 0, as in the
                // parent loader.
                ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("contentString"), "contentString", 1);
        	    ourContent = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get("contentString") instanceof List? ((List<Object>) valueMap.get("contentString")).get(0) : valueMap.get("contentString"), StringDt.class, parentResource);
            }
            // Reached only when contentString produced nothing, so if both keys are present the
            // content key is ignored; on a payload that already holds content, neither key is read
            // and the old content stays.
            if(ourContent == null) {
                ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("content"), "content", 1);
        	    ourContent = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get("content") instanceof List? ((List<Object>) valueMap.get("content")).get(0) : valueMap.get("content"), StringDt.class, parentResource);
            }
            // No known extension URLs are passed, so every extension in the map goes to the
            // unknown-extension handling, which also receives the parent resource.
            ValueFromObjectUtil.handleUnknownExtensions(this, parentResource, Collections.EMPTY_LIST, valueMap);
        }

        /**
         * Only payload.content is recognised; any other name returns an empty list.
         */
        public List<String> getFieldValuesForSearchParam(String searchParam) {
            List<String> list = new ArrayList<>();
    	    switch (searchParam) {
    		case "payload.content": {
    			if(ourContent != null) {
    				list.add(ourContent.toString());
    			}
    			break;
    		}
    	}
    
            // Applies the same null, literal null and empty-string filter as the parent lookup.
            list.removeAll(Arrays.asList(null, "null", ""));
    
            return list;
        }

        /**
         * Use _getContent instead; the parent's content getter and setter are blocked.
         */
        @Override
		@Deprecated
        public IDatatype getContent() {
        	throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
		@Deprecated
        public Communication.Payload setContent(IDatatype content) {
        	throw new UnsupportedOperationException("Deprecated method");
        }

    }

}
