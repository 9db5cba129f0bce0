/*
 * Represents a HAPI FHIR DSTU2 CommunicationRequest under a custom profile. It replaces the base
 * resource's children with its own single-valued fields and adds extension children, most of them
 * lists of resource references and a few strings and one coding. Instances are filled either
 * through the lazily creating underscore getters and chaining setters, or in one pass by
 * setValuesFromMap. That method reads plain children from top-level FIELD_ keys and extension
 * children from a MultiValuedMap keyed by EXTURL_ URL. isEmpty, getAllPopulatedChildElementsOfType
 * and getFieldValuesForSearchParam read the same fields back. The overridden base accessors throw,
 * equality rests on the resource id, and the nested _Payload block carries one required string
 * content.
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
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.CodeDt;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.wrapper.MedcomFs3DataExchangeSetLetterRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

@Description("A template for an outgoing FS3 data exchange set, that has not yet been sent from Cura.")
@ResourceDef(
        name = "CommunicationRequest",
        profile = "http://curafhir.dk/p/MedcomFs3DataExchangeSetLetterRequest",
        id = "MedcomFs3DataExchangeSetLetterRequest"
)
public class MedcomFs3DataExchangeSetLetterRequestFHIR extends CommunicationRequest implements CuraFhirResource, PatientAware {

    public static final String FHIR_ID = "MedcomFs3DataExchangeSetLetterRequest";
    public static final String FHIR_NAME = "CommunicationRequest";
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/MedcomFs3DataExchangeSetLetterRequest";
    public static final String EXTURL_STATUSDETAILS = "http://curafhir.dk/x/MedcomFs3DataExchangeSetLetterRequest/statusDetails";
    public static final String EXTURL_HANDLEDCOMMENT = "http://curafhir.dk/x/MedcomFs3DataExchangeSetLetterRequest/handledComment";
    /**
     * Unlike every other extension URL here, this one sits directly under the /x/ path and not
     * under the profile's own path, so it does not follow the pattern of the surrounding
     * constants.
     */
    public static final String EXTURL_TOPICID = "http://curafhir.dk/x/topicID";
    public static final String EXTURL_COADDRESSCOMMENT = "http://curafhir.dk/x/MedcomFs3DataExchangeSetLetterRequest/coAddressComment";
    public static final String EXTURL_RELATIVES = "http://curafhir.dk/x/MedcomFs3DataExchangeSetLetterRequest/relatives";
    public static final String EXTURL_REQUESTS = "http://curafhir.dk/x/MedcomFs3DataExchangeSetLetterRequest/requests";
    public static final String EXTURL_DIAGNOSES = "http://curafhir.dk/x/MedcomFs3DataExchangeSetLetterRequest/diagnoses";
    public static final String EXTURL_FUNCTIONINGCONDITIONS = "http://curafhir.dk/x/MedcomFs3DataExchangeSetLetterRequest/functioningConditions";
    public static final String EXTURL_FUNCTIONINGGOALS = "http://curafhir.dk/x/MedcomFs3DataExchangeSetLetterRequest/functioningGoals";
    public static final String EXTURL_HEALTHCONDITIONS = "http://curafhir.dk/x/MedcomFs3DataExchangeSetLetterRequest/healthConditions";
    public static final String EXTURL_HEALTHGOALS = "http://curafhir.dk/x/MedcomFs3DataExchangeSetLetterRequest/healthGoals";
    public static final String EXTURL_CLINICALIMPRESSION = "http://curafhir.dk/x/MedcomFs3DataExchangeSetLetterRequest/clinicalImpression";
    public static final String EXTURL_ACTIVITIES = "http://curafhir.dk/x/MedcomFs3DataExchangeSetLetterRequest/activities";
    public static final String EXTURL_MAPPINGS = "http://curafhir.dk/x/MedcomFs3DataExchangeSetLetterRequest/mappings";
    public static final String EXTURL_OBSERVATIONS = "http://curafhir.dk/x/MedcomFs3DataExchangeSetLetterRequest/observations";
    public static final String EXTURL_GENERALINFORMATION = "http://curafhir.dk/x/MedcomFs3DataExchangeSetLetterRequest/generalInformation";
    public static final String EXTURL_CONSENTTYPE = "http://curafhir.dk/x/MedcomFs3DataExchangeSetLetterRequest/consentType";
    public static final String EXTURL_CONSENTPROXYNAME = "http://curafhir.dk/x/MedcomFs3DataExchangeSetLetterRequest/consentProxyName";
    public static final String EXTURL_RELATIVESCOMMENT = "http://curafhir.dk/x/MedcomFs3DataExchangeSetLetterRequest/relativesComment";
    public static final String FIELD_STATUSDETAILS = "statusDetails";
    public static final String FIELD_HANDLEDCOMMENT = "handledComment";
    public static final String FIELD_TOPICID = "topicID";
    public static final String FIELD_COADDRESSCOMMENT = "coAddressComment";
    public static final String FIELD_RELATIVES = "relatives";
    public static final String FIELD_RELATIVESCOMMENT = "relativesComment";
    public static final String FIELD_REQUESTS = "requests";
    public static final String FIELD_DIAGNOSES = "diagnoses";
    public static final String FIELD_FUNCTIONINGCONDITIONS = "functioningConditions";
    public static final String FIELD_FUNCTIONINGGOALS = "functioningGoals";
    public static final String FIELD_HEALTHCONDITIONS = "healthConditions";
    public static final String FIELD_HEALTHGOALS = "healthGoals";
    public static final String FIELD_CLINICALIMPRESSION = "clinicalImpression";
    public static final String FIELD_ACTIVITIES = "activities";
    public static final String FIELD_MAPPINGS = "mappings";
    public static final String FIELD_OBSERVATIONS = "observations";
    public static final String FIELD_GENERALINFORMATION = "generalInformation";
    public static final String FIELD_CONSENTTYPE = "consentType";
    public static final String FIELD_CONSENTPROXYNAME = "consentProxyName";
    public static final String FIELD_IDENTIFIER = "identifier";
    public static final String FIELD_SENDER = "sender";
    public static final String FIELD_RECIPIENT = "recipient";
    public static final String FIELD_PAYLOAD = "payload";
    public static final String FIELD_REQUESTER = "requester";
    public static final String FIELD_STATUS = "status";
    public static final String FIELD_REQUESTEDON = "requestedOn";
    public static final String FIELD_SUBJECT = "subject";
    /**
     * A single identifier takes the place of the parent's repeating identifier list.
     * Child.REPLACE_PARENT makes HAPI use this declaration instead of the inherited child of the
     * same name, and max = 1 narrows it to one value. This is why the list-style identifier
     * methods further down throw.
     */
    @Child(name = FIELD_IDENTIFIER, max = 1, order = Child.REPLACE_PARENT, type = IdentifierDt.class)
    @Description(shortDefinition = "",
            value = "A unique ID of this request for reference purposes.")
    protected IdentifierDt ourIdentifier;
    /**
     * The sender is required (min = 1), and the type list limits what the reference may point at
     * to CuraOrganizationFHIR. It is read and written only through _getSender and _setSender,
     * because the inherited sender accessors throw.
     */
    @Child(name = FIELD_SENDER, max = 1, order = Child.REPLACE_PARENT, min = 1, type = {CuraOrganizationFHIR.class})
    @Description(shortDefinition = "",
            value = "The entity (e.g. person, organization, clinical information system, or device) which is to be the source of the communication")
    protected ResourceReferenceDt ourSender;
    /**
     * The recipient is a single required reference here, although the base resource holds a list.
     * For that reason the list-based getRecipient, setRecipient and addRecipient throw, and the
     * field is reached only through _getRecipient and _setRecipient.
     */
    @Child(name = FIELD_RECIPIENT, max = 1, order = Child.REPLACE_PARENT, min = 1, type = {CuraExternalOrganizationFHIR.class})
    @Description(shortDefinition = "",
            value = "The entity (e.g. person, organization, clinical information system, or device) which is the intended target of the communication.")
    protected ResourceReferenceDt ourRecipient;
    /**
     * Holds at most one _Payload block, the nested type at the end of this class, in place of the
     * parent's list of CommunicationRequest.Payload elements.
     */
    @Child(name = FIELD_PAYLOAD, max = 1, order = Child.REPLACE_PARENT, type = _Payload.class)
    @Description(shortDefinition = "",
            value = "Text, attachment(s), or resource(s) to be communicated to the recipient")
    protected _Payload ourPayload;
    /**
     * The requester is optional here, and its reference target is limited to CuraPractitionerFHIR.
     */
    @Child(name = FIELD_REQUESTER, max = 1, order = Child.REPLACE_PARENT, type = {CuraPractitionerFHIR.class})
    @Description(shortDefinition = "",
            value = "The responsible person who authorizes this order, e.g. physician. This may be different than the author of the order statement, e.g. clerk, who may have entered the statement into the order entry application.")
    protected ResourceReferenceDt ourRequester;
    /**
     * Status is declared to HAPI with type CodeDt but stored as a BoundCodeDt tied to the
     * CommunicationRequestStatusEnum value set. min = 1 makes it required, and modifier = true
     * marks it as a modifier element in the FHIR sense, one that a reader may not ignore.
     */
    @Child(name = FIELD_STATUS, max = 1, min = 1, order = Child.REPLACE_PARENT, modifier = true, type = CodeDt.class)
    @Description(shortDefinition = "",
            value = "The status of the proposal or order.")
    protected BoundCodeDt<CommunicationRequestStatusEnum> ourStatus;
    /**
     * The request time is kept as a DateTimeDt in its own field. The base class's requestedOn
     * getters and setters, including the Date and precision variants, are overridden below to
     * throw.
     */
    @Child(name = FIELD_REQUESTEDON, max = 1, order = Child.REPLACE_PARENT, type = DateTimeDt.class)
    @Description(shortDefinition = "",
            value = "The time when the request was made.")
    protected DateTimeDt ourRequestedOn;
    /**
     * A required reference to the citizen, limited to CuraCitizenFHIR. getPatientReference and
     * setPatientReference read and write its reference, and the search parameter names subject and
     * patient both resolve to it.
     */
    @Child(name = FIELD_SUBJECT, max = 1, min = 1, order = Child.REPLACE_PARENT, type = {CuraCitizenFHIR.class})
    @Description(shortDefinition = "",
            value = "The patient who is the focus of this communication request.")
    protected ResourceReferenceDt ourSubject;
    /**
     * This is the first extension child. Each extension here is declared with definedLocally =
     * false and isModifier = false, serialised under its EXTURL_ URL, and read back by
     * setValuesFromMap from the extension map under that same URL.
     */
    @Child(name = FIELD_STATUSDETAILS, max = 1, type = StringDt.class)
    @Description(shortDefinition = "",
            value = "Status details message")
    @Extension(url = EXTURL_STATUSDETAILS,
            definedLocally = false,
            isModifier = false)
    protected StringDt ourStatusDetails;
    /**
     * A single-string extension. Like the other max = 1 extensions, setValuesFromMap passes its
     * raw values through the size check and then keeps only the first value stored under its URL.
     */
    @Child(name = FIELD_HANDLEDCOMMENT, max = 1, type = StringDt.class)
    @Description(shortDefinition = "",
            value = "An optional comment provided by the user when handling a failed message by other means than resending it.")
    @Extension(url = EXTURL_HANDLEDCOMMENT,
            definedLocally = false,
            isModifier = false)
    protected StringDt ourHandledComment;
    /**
     * A single-string extension under the shared topic URL. It can be searched by the name
     * topicID, which matches its toString text.
     */
    @Child(name = FIELD_TOPICID, max = 1, type = StringDt.class)
    @Description(shortDefinition = "",
            value = "TopicID is used to group messages together. E.g. could the communications relating to the same hospital admission have the same TopicID.")
    @Extension(url = EXTURL_TOPICID,
            definedLocally = false,
            isModifier = false)
    protected StringDt ourTopicID;
    /**
     * An optional comment string, searchable by its field name through toString like the other
     * comment extensions.
     */
    @Child(name = FIELD_COADDRESSCOMMENT, max = 1, type = StringDt.class)
    @Description(shortDefinition = "",
            value = "An optional comment regarding the citizen CO-address.")
    @Extension(url = EXTURL_COADDRESSCOMMENT,
            definedLocally = false,
            isModifier = false)
    protected StringDt ourCoAddressComment;
    /**
     * This is the first list extension (Child.MAX_UNLIMITED). setValuesFromMap hands the whole
     * collection stored under the URL to getValueFromObjectInList without a size check.
     * getFieldValuesForSearchParam then gives one reference string per element, in list order.
     */
    @Child(name = FIELD_RELATIVES, max = Child.MAX_UNLIMITED, type = CuraRelatedPersonFHIR.class)
    @Description(shortDefinition = "",
            value = "A list of the citizen's related persons.")
    @Extension(url = EXTURL_RELATIVES,
            definedLocally = false,
            isModifier = false)
    protected List<ResourceReferenceDt> ourRelatives;
    /**
     * A single-string extension that sits alongside the relatives list but is read, validated and
     * searched independently of it.
     */
    @Child(name = FIELD_RELATIVESCOMMENT, max = 1, type = StringDt.class)
    @Description(shortDefinition = "",
            value = "An optional comment regarding the citizen relatives.")
    @Extension(url = EXTURL_RELATIVESCOMMENT,
            definedLocally = false,
            isModifier = false)
    protected StringDt ourRelativesComment;
    /**
     * This is the only extension child with min = 1, so a resource that follows the profile is
     * expected to reference at least one request. It is filled and searched in the same way as the
     * other reference lists.
     */
    @Child(name = FIELD_REQUESTS, min = 1, max = Child.MAX_UNLIMITED, type = CuraRequestFHIR.class)
    @Description(shortDefinition = "",
            value = "A list of the citizen's requests. Citizen must have at least one in order to create request.")
    @Extension(url = EXTURL_REQUESTS,
            definedLocally = false,
            isModifier = false)
    protected List<ResourceReferenceDt> ourRequests;
    /**
     * A list of references whose target is limited to CuraDiagnosisConditionFHIR. It is read as a
     * whole collection and searched one reference per element.
     */
    @Child(name = FIELD_DIAGNOSES, max = Child.MAX_UNLIMITED, type = CuraDiagnosisConditionFHIR.class)
    @Description(shortDefinition = "",
            value = "A list of the citizen's open diagnoses.")
    @Extension(url = EXTURL_DIAGNOSES,
            definedLocally = false,
            isModifier = false)
    protected List<ResourceReferenceDt> ourDiagnoses;
    /**
     * A list of references to CuraFunctioningConditionFHIR resources, handled like every other
     * list extension.
     */
    @Child(name = FIELD_FUNCTIONINGCONDITIONS, max = Child.MAX_UNLIMITED, type = CuraFunctioningConditionFHIR.class)
    @Description(shortDefinition = "",
            value = "A list of the citizen's open functioning conditions describing the citizens ability to function.")
    @Extension(url = EXTURL_FUNCTIONINGCONDITIONS,
            definedLocally = false,
            isModifier = false)
    protected List<ResourceReferenceDt> ourFunctioningConditions;
    /**
     * A list of references to CuraFunctioningGoalFHIR resources. Nothing in this class links its
     * entries to those in the functioning conditions list.
     */
    @Child(name = FIELD_FUNCTIONINGGOALS, max = Child.MAX_UNLIMITED, type = CuraFunctioningGoalFHIR.class)
    @Description(shortDefinition = "",
            value = "A list of the citizen's open functioning goals.")
    @Extension(url = EXTURL_FUNCTIONINGGOALS,
            definedLocally = false,
            isModifier = false)
    protected List<ResourceReferenceDt> ourFunctioningGoals;
    /**
     * A list of references to CuraHealthConditionFHIR resources, handled like every other list
     * extension.
     */
    @Child(name = FIELD_HEALTHCONDITIONS, max = Child.MAX_UNLIMITED, type = CuraHealthConditionFHIR.class)
    @Description(shortDefinition = "",
            value = "A list of the citizen's open health conditions.")
    @Extension(url = EXTURL_HEALTHCONDITIONS,
            definedLocally = false,
            isModifier = false)
    protected List<ResourceReferenceDt> ourHealthConditions;
    /**
     * A list of references to CuraHealthGoalFHIR resources, handled like every other list
     * extension.
     */
    @Child(name = FIELD_HEALTHGOALS, max = Child.MAX_UNLIMITED, type = CuraHealthGoalFHIR.class)
    @Description(shortDefinition = "",
            value = "A list of the citizen's open health goals.")
    @Extension(url = EXTURL_HEALTHGOALS,
            definedLocally = false,
            isModifier = false)
    protected List<ResourceReferenceDt> ourHealthGoals;
    /**
     * A single reference extension. Unlike the list extensions, setValuesFromMap checks its raw
     * values with a limit of 1 and then reads only the first one.
     */
    @Child(name = FIELD_CLINICALIMPRESSION, max = 1, type = CuraClinicalImpressionResultFHIR.class)
    @Description(shortDefinition = "",
            value = "The citizen's clinical impression result.")
    @Extension(url = EXTURL_CLINICALIMPRESSION,
            definedLocally = false,
            isModifier = false)
    protected ResourceReferenceDt ourClinicalImpression;
    /**
     * A list of references limited to CuraGrantedProcedureRequestFHIR.
     */
    @Child(name = FIELD_ACTIVITIES, max = Child.MAX_UNLIMITED, type = CuraGrantedProcedureRequestFHIR.class)
    @Description(shortDefinition = "",
            value = "All open SEL and SUL activities.")
    @Extension(url = EXTURL_ACTIVITIES,
            definedLocally = false,
            isModifier = false)
    protected List<ResourceReferenceDt> ourActivities;
    /**
     * A list of references to CuraConditionActivityMappingFHIR resources. It is stored
     * independently of the activities list, and nothing here keeps the two lists in step.
     */
    @Child(name = FIELD_MAPPINGS, max = Child.MAX_UNLIMITED, type = CuraConditionActivityMappingFHIR.class)
    @Description(shortDefinition = "",
            value = "All condition mappings related to the added activities.")
    @Extension(url = EXTURL_MAPPINGS,
            definedLocally = false,
            isModifier = false)
    protected List<ResourceReferenceDt> ourMappings;
    /**
     * A list of references to CuraDynamicObservationFHIR resources, handled like every other list
     * extension.
     */
    @Child(name = FIELD_OBSERVATIONS, max = Child.MAX_UNLIMITED, type = CuraDynamicObservationFHIR.class)
    @Description(shortDefinition = "",
            value = "All user selected observations.")
    @Extension(url = EXTURL_OBSERVATIONS,
            definedLocally = false,
            isModifier = false)
    protected List<ResourceReferenceDt> ourObservations;
    /**
     * A single reference extension pointing at a CuraGeneralAssessmentFHIR. It is read and
     * searched like clinicalImpression.
     */
    @Child(name = FIELD_GENERALINFORMATION, max = 1, type = CuraGeneralAssessmentFHIR.class)
    @Description(shortDefinition = "",
            value = "The citizen's general assessment.")
    @Extension(url = EXTURL_GENERALINFORMATION,
            definedLocally = false,
            isModifier = false)
    protected ResourceReferenceDt ourGeneralInformation;
    /**
     * Stored as a CodingDt rather than a string, so searching on it yields system|code pairs
     * instead of plain text.
     */
    @Child(name = FIELD_CONSENTTYPE, max = 1, type = CodingDt.class)
    @Description(shortDefinition = "",
            value = "The type of consent given when sending this communication request. If empty, consent was not needed.")
    @Extension(url = EXTURL_CONSENTTYPE,
            definedLocally = false,
            isModifier = false)
    protected CodingDt ourConsentType;
    /**
     * A single-string extension that is searched through its toString text.
     */
    @Child(name = FIELD_CONSENTPROXYNAME, max = 1, type = StringDt.class)
    @Description(shortDefinition = "",
            value = "The name of the person giving consent as a proxy for the actual citizen.")
    @Extension(url = EXTURL_CONSENTPROXYNAME,
            definedLocally = false,
            isModifier = false)
    protected StringDt ourConsentProxyName;
    // Parent children hidden from this profile
    @Child(name = "category", max = 0, order = Child.REPLACE_PARENT)
    @Deprecated
    protected IElement ourCategory;
    /**
     * With max = 0 and Child.REPLACE_PARENT, these declarations remove the inherited children of
     * the same name from the profile. They are left out of isEmpty and
     * getAllPopulatedChildElementsOfType.
     */
    @Child(name = "encounter", max = 0, order = Child.REPLACE_PARENT)
    @Deprecated
    protected IElement ourEncounter;
    @Child(name = "medium", max = 0, order = Child.REPLACE_PARENT)
    @Deprecated
    protected IElement ourMedium;
    @Child(name = "priority", max = 0, order = Child.REPLACE_PARENT)
    @Deprecated
    protected IElement ourPriority;
    @Child(name = "reason", max = 0, order = Child.REPLACE_PARENT)
    @Deprecated
    protected IElement ourReason;
    @Child(name = "scheduled", max = 0, order = Child.REPLACE_PARENT)
    @Deprecated
    protected IElement ourScheduled;

    /**
     * Reports empty only when the base resource is empty and all 27 own children are empty.
     * ElementUtil.isEmpty counts null entries as empty. As a result, values that the underscore
     * getters created but that were never filled do not make the resource non-empty.
     */
    @Override
    public boolean isEmpty() {
        // A child missing from this argument list would be ignored by this check, so a resource
        // holding only that child would still report itself empty.
        return super.isEmpty() && ElementUtil.isEmpty(ourStatusDetails, ourHandledComment, ourTopicID, ourCoAddressComment, ourRelatives, ourRelativesComment, ourRequests, ourDiagnoses, ourFunctioningConditions, ourFunctioningGoals, ourHealthConditions, ourHealthGoals, ourClinicalImpression, ourActivities, ourMappings, ourObservations, ourGeneralInformation, ourConsentType, ourConsentProxyName, ourIdentifier, ourSender, ourRecipient, ourPayload, ourRequester, ourStatus, ourRequestedOn, ourSubject);
    }

    /**
     * Collects child elements of theType from the same 27 children as isEmpty. It does not consult
     * the parent's children, so a new child has to be added to this list as well or it will not be
     * visited.
     */
    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
        return ElementUtil.allPopulatedChildElements(theType, ourStatusDetails, ourHandledComment, ourTopicID, ourCoAddressComment, ourRelatives, ourRelativesComment, ourRequests, ourDiagnoses, ourFunctioningConditions, ourFunctioningGoals, ourHealthConditions, ourHealthGoals, ourClinicalImpression, ourActivities, ourMappings, ourObservations, ourGeneralInformation, ourConsentType, ourConsentProxyName, ourIdentifier, ourSender, ourRecipient, ourPayload, ourRequester, ourStatus, ourRequestedOn, ourSubject);
    }

    /**
     * Never returns null. The first call stores a new empty StringDt in the field, and from then
     * on the null checks in getFieldValuesForSearchParam pass for this field even if no value was
     * ever set. Every underscore getter in this class follows the same create-on-first-read rule.
     */
    public StringDt _getStatusDetails() {
        if (ourStatusDetails == null) {
            ourStatusDetails = new StringDt();
        }
        return ourStatusDetails;
    }

    /**
     * Stores the given value as it is, null included, and returns this so that calls can be
     * chained. Passing null clears the field until the next underscore getter creates a fresh
     * empty value.
     */
    public MedcomFs3DataExchangeSetLetterRequestFHIR _setStatusDetails(final StringDt theValue) {
        ourStatusDetails = theValue;
        return this;
    }

    public StringDt _getHandledComment() {
        if (ourHandledComment == null) {
            ourHandledComment = new StringDt();
        }
        return ourHandledComment;
    }

    public MedcomFs3DataExchangeSetLetterRequestFHIR _setHandledComment(final StringDt theValue) {
        ourHandledComment = theValue;
        return this;
    }

    public StringDt _getTopicID() {
        if (ourTopicID == null) {
            ourTopicID = new StringDt();
        }
        return ourTopicID;
    }

    public MedcomFs3DataExchangeSetLetterRequestFHIR _setTopicID(final StringDt theValue) {
        ourTopicID = theValue;
        return this;
    }

    public StringDt _getCoAddressComment() {
        if (ourCoAddressComment == null) {
            ourCoAddressComment = new StringDt();
        }
        return ourCoAddressComment;
    }

    public MedcomFs3DataExchangeSetLetterRequestFHIR _setCoAddressComment(final StringDt theValue) {
        ourCoAddressComment = theValue;
        return this;
    }

    /**
     * Returns the live backing list, creating an empty ArrayList first if the field is null.
     * Elements added to the returned list therefore become part of the resource immediately.
     */
    public List<ResourceReferenceDt> _getRelatives() {
        if (ourRelatives == null) {
            ourRelatives = new ArrayList<>();
        }
        return ourRelatives;
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later changes the caller makes to that
     * list show up in this resource. The other list setters behave the same way.
     */
    public MedcomFs3DataExchangeSetLetterRequestFHIR _setRelatives(final List<ResourceReferenceDt> theValue) {
        ourRelatives = theValue;
        return this;
    }

    public StringDt _getRelativesComment() {
        if (ourRelativesComment == null) {
            ourRelativesComment = new StringDt();
        }
        return ourRelativesComment;
    }

    public MedcomFs3DataExchangeSetLetterRequestFHIR _setRelativesComment(final StringDt theValue) {
        ourRelativesComment = theValue;
        return this;
    }

    /**
     * Returns the live requests list. An empty list here still leaves the profile's minimum of one
     * request unmet.
     */
    public List<ResourceReferenceDt> _getRequests() {
        if (ourRequests == null) {
            ourRequests = new ArrayList<>();
        }
        return ourRequests;
    }

    public MedcomFs3DataExchangeSetLetterRequestFHIR _setRequests(final List<ResourceReferenceDt> theValue) {
        ourRequests = theValue;
        return this;
    }

    public List<ResourceReferenceDt> _getDiagnoses() {
        if (ourDiagnoses == null) {
            ourDiagnoses = new ArrayList<>();
        }
        return ourDiagnoses;
    }

    public MedcomFs3DataExchangeSetLetterRequestFHIR _setDiagnoses(final List<ResourceReferenceDt> theValue) {
        ourDiagnoses = theValue;
        return this;
    }

    public List<ResourceReferenceDt> _getFunctioningConditions() {
        if (ourFunctioningConditions == null) {
            ourFunctioningConditions = new ArrayList<>();
        }
        return ourFunctioningConditions;
    }

    public MedcomFs3DataExchangeSetLetterRequestFHIR _setFunctioningConditions(final List<ResourceReferenceDt> theValue) {
        ourFunctioningConditions = theValue;
        return this;
    }

    public List<ResourceReferenceDt> _getFunctioningGoals() {
        if (ourFunctioningGoals == null) {
            ourFunctioningGoals = new ArrayList<>();
        }
        return ourFunctioningGoals;
    }

    public MedcomFs3DataExchangeSetLetterRequestFHIR _setFunctioningGoals(final List<ResourceReferenceDt> theValue) {
        ourFunctioningGoals = theValue;
        return this;
    }

    public List<ResourceReferenceDt> _getHealthConditions() {
        if (ourHealthConditions == null) {
            ourHealthConditions = new ArrayList<>();
        }
        return ourHealthConditions;
    }

    public MedcomFs3DataExchangeSetLetterRequestFHIR _setHealthConditions(final List<ResourceReferenceDt> theValue) {
        ourHealthConditions = theValue;
        return this;
    }

    public List<ResourceReferenceDt> _getHealthGoals() {
        if (ourHealthGoals == null) {
            ourHealthGoals = new ArrayList<>();
        }
        return ourHealthGoals;
    }

    public MedcomFs3DataExchangeSetLetterRequestFHIR _setHealthGoals(final List<ResourceReferenceDt> theValue) {
        ourHealthGoals = theValue;
        return this;
    }

    /**
     * Creates an empty reference on the first call. A caller that only reads this value still
     * leaves a non-null ourClinicalImpression behind, which then takes part in search.
     */
    public ResourceReferenceDt _getClinicalImpression() {
        if (ourClinicalImpression == null) {
            ourClinicalImpression = new ResourceReferenceDt();
        }
        return ourClinicalImpression;
    }

    public MedcomFs3DataExchangeSetLetterRequestFHIR _setClinicalImpression(final ResourceReferenceDt theValue) {
        ourClinicalImpression = theValue;
        return this;
    }

    public List<ResourceReferenceDt> _getActivities() {
        if (ourActivities == null) {
            ourActivities = new ArrayList<>();
        }
        return ourActivities;
    }

    public MedcomFs3DataExchangeSetLetterRequestFHIR _setActivities(final List<ResourceReferenceDt> theValue) {
        ourActivities = theValue;
        return this;
    }

    public List<ResourceReferenceDt> _getMappings() {
        if (ourMappings == null) {
            ourMappings = new ArrayList<>();
        }
        return ourMappings;
    }

    public MedcomFs3DataExchangeSetLetterRequestFHIR _setMappings(final List<ResourceReferenceDt> theValue) {
        ourMappings = theValue;
        return this;
    }

    public List<ResourceReferenceDt> _getObservations() {
        if (ourObservations == null) {
            ourObservations = new ArrayList<>();
        }
        return ourObservations;
    }

    public MedcomFs3DataExchangeSetLetterRequestFHIR _setObservations(final List<ResourceReferenceDt> theValue) {
        ourObservations = theValue;
        return this;
    }

    public ResourceReferenceDt _getGeneralInformation() {
        if (ourGeneralInformation == null) {
            ourGeneralInformation = new ResourceReferenceDt();
        }
        return ourGeneralInformation;
    }

    public MedcomFs3DataExchangeSetLetterRequestFHIR _setGeneralInformation(final ResourceReferenceDt theValue) {
        ourGeneralInformation = theValue;
        return this;
    }

    public CodingDt _getConsentType() {
        if (ourConsentType == null) {
            ourConsentType = new CodingDt();
        }
        return ourConsentType;
    }

    public MedcomFs3DataExchangeSetLetterRequestFHIR _setConsentType(final CodingDt theValue) {
        ourConsentType = theValue;
        return this;
    }

    public StringDt _getConsentProxyName() {
        if (ourConsentProxyName == null) {
            ourConsentProxyName = new StringDt();
        }
        return ourConsentProxyName;
    }

    public MedcomFs3DataExchangeSetLetterRequestFHIR _setConsentProxyName(final StringDt theValue) {
        ourConsentProxyName = theValue;
        return this;
    }

    public IdentifierDt _getIdentifier() {
        if (ourIdentifier == null) {
            ourIdentifier = new IdentifierDt();
        }
        return ourIdentifier;
    }

    public MedcomFs3DataExchangeSetLetterRequestFHIR _setIdentifier(final IdentifierDt theValue) {
        ourIdentifier = theValue;
        return this;
    }

    public ResourceReferenceDt _getSender() {
        if (ourSender == null) {
            ourSender = new ResourceReferenceDt();
        }
        return ourSender;
    }

    public MedcomFs3DataExchangeSetLetterRequestFHIR _setSender(final ResourceReferenceDt theValue) {
        ourSender = theValue;
        return this;
    }

    public ResourceReferenceDt _getRecipient() {
        if (ourRecipient == null) {
            ourRecipient = new ResourceReferenceDt();
        }
        return ourRecipient;
    }

    public MedcomFs3DataExchangeSetLetterRequestFHIR _setRecipient(final ResourceReferenceDt theValue) {
        ourRecipient = theValue;
        return this;
    }

    /**
     * Creates an empty _Payload on the first read. Its content is in turn created by
     * _Payload._getContent, so _getPayload()._getContent().setValue(text) fills the payload in one
     * chain.
     */
    public _Payload _getPayload() {
        if (ourPayload == null) {
            ourPayload = new _Payload();
        }
        return ourPayload;
    }

    public MedcomFs3DataExchangeSetLetterRequestFHIR _setPayload(final _Payload theValue) {
        ourPayload = theValue;
        return this;
    }

    public ResourceReferenceDt _getRequester() {
        if (ourRequester == null) {
            ourRequester = new ResourceReferenceDt();
        }
        return ourRequester;
    }

    public MedcomFs3DataExchangeSetLetterRequestFHIR _setRequester(final ResourceReferenceDt theValue) {
        ourRequester = theValue;
        return this;
    }

    /**
     * A status created here is bound to the same CommunicationRequestStatusEnum binder that
     * setValuesFromMap passes to getValueFromObjectInBoundCode. Statuses set through the enum and
     * statuses parsed from a map therefore share one binding.
     */
    public BoundCodeDt<CommunicationRequestStatusEnum> _getStatus() {
        if (ourStatus == null) {
            ourStatus = new BoundCodeDt<>(CommunicationRequestStatusEnum.VALUESET_BINDER);
        }
        return ourStatus;
    }

    public MedcomFs3DataExchangeSetLetterRequestFHIR _setStatus(final BoundCodeDt<CommunicationRequestStatusEnum> theValue) {
        ourStatus = theValue;
        return this;
    }

    public DateTimeDt _getRequestedOn() {
        if (ourRequestedOn == null) {
            ourRequestedOn = new DateTimeDt();
        }
        return ourRequestedOn;
    }

    public MedcomFs3DataExchangeSetLetterRequestFHIR _setRequestedOn(final DateTimeDt theValue) {
        ourRequestedOn = theValue;
        return this;
    }

    /**
     * Both patient reference methods go through this getter, so calling either of them creates the
     * subject reference when it is missing.
     */
    public ResourceReferenceDt _getSubject() {
        if (ourSubject == null) {
            ourSubject = new ResourceReferenceDt();
        }
        return ourSubject;
    }

    public MedcomFs3DataExchangeSetLetterRequestFHIR _setSubject(final ResourceReferenceDt theValue) {
        ourSubject = theValue;
        return this;
    }

    /**
     * Assigns each of the 27 own children from valueMap in turn, after the id and contained
     * resources. Whatever the helpers return for the map overwrites values set earlier, so calling
     * this on a filled instance does not merge the two. Unknown extensions are handed on at the
     * very end.
     */
    @Override
    public void setValuesFromMap(final Map<String, Object> valueMap) {
        // The id and contained resources are taken from the map before any child is read; the
        // contained resources come from the "contained" key.
        setId(ValueFromObjectUtil.getIdFromObject(valueMap));
        setContained(ValueFromObjectUtil.createContainedFromObject(valueMap.get("contained")));
        // When the map has no "extension" entry, every extension lookup below short-circuits to
        // null before casting. The extension entry, when present, must be a MultiValuedMap from
        // URL to values for the casts to succeed.
        final boolean hasExtensions = valueMap.get("extension") != null;
        // A scratch holder reused for the raw value of each max = 1 child. Each raw value is
        // passed with a limit of 1 to validateMaxSizeOfList before a single element is taken from
        // it.
        Object values;

        // In commons-collections4, MultiValuedMap.get returns an empty collection for a key it
        // does not hold, never null. values is therefore null only when the whole extension entry
        // is missing.
        values = hasExtensions ? ((MultiValuedMap<String, ?>) valueMap.get("extension")).get(EXTURL_STATUSDETAILS) : null;
        ValueFromObjectUtil.validateMaxSizeOfList(values, EXTURL_STATUSDETAILS, 1);
        // The containsKey guard keeps iterator().next() from throwing NoSuchElementException on an
        // absent URL. When the URL is present, only the first value stored under it is used.
        ourStatusDetails = ValueFromObjectUtil.getValueFromObject(valueMap, hasExtensions && ((MultiValuedMap<String, ?>) valueMap.get("extension")).containsKey(EXTURL_STATUSDETAILS) ? ((MultiValuedMap<String, ?>) valueMap.get("extension")).get(EXTURL_STATUSDETAILS).iterator().next() : null, StringDt.class, this);
        values = hasExtensions ? ((MultiValuedMap<String, ?>) valueMap.get("extension")).get(EXTURL_HANDLEDCOMMENT) : null;
        ValueFromObjectUtil.validateMaxSizeOfList(values, EXTURL_HANDLEDCOMMENT, 1);
        ourHandledComment = ValueFromObjectUtil.getValueFromObject(valueMap, hasExtensions && ((MultiValuedMap<String, ?>) valueMap.get("extension")).containsKey(EXTURL_HANDLEDCOMMENT) ? ((MultiValuedMap<String, ?>) valueMap.get("extension")).get(EXTURL_HANDLEDCOMMENT).iterator().next() : null, StringDt.class, this);
        values = hasExtensions ? ((MultiValuedMap<String, ?>) valueMap.get("extension")).get(EXTURL_TOPICID) : null;
        ValueFromObjectUtil.validateMaxSizeOfList(values, EXTURL_TOPICID, 1);
        ourTopicID = ValueFromObjectUtil.getValueFromObject(valueMap, hasExtensions && ((MultiValuedMap<String, ?>) valueMap.get("extension")).containsKey(EXTURL_TOPICID) ? ((MultiValuedMap<String, ?>) valueMap.get("extension")).get(EXTURL_TOPICID).iterator().next() : null, StringDt.class, this);
        values = hasExtensions ? ((MultiValuedMap<String, ?>) valueMap.get("extension")).get(EXTURL_COADDRESSCOMMENT) : null;
        ValueFromObjectUtil.validateMaxSizeOfList(values, EXTURL_COADDRESSCOMMENT, 1);
        ourCoAddressComment = ValueFromObjectUtil.getValueFromObject(valueMap, hasExtensions && ((MultiValuedMap<String, ?>) valueMap.get("extension")).containsKey(EXTURL_COADDRESSCOMMENT) ? ((MultiValuedMap<String, ?>) valueMap.get("extension")).get(EXTURL_COADDRESSCOMMENT).iterator().next() : null, StringDt.class, this);
        // List extensions skip the size check. They hand the whole collection under the URL, or
        // null when the URL is absent, to getValueFromObjectInList, together with this as the
        // owning resource.
        ourRelatives = ValueFromObjectUtil.getValueFromObjectInList(valueMap, hasExtensions && ((MultiValuedMap<String, ?>) valueMap.get("extension")).containsKey(EXTURL_RELATIVES) ? ((MultiValuedMap<String, ?>) valueMap.get("extension")).get(EXTURL_RELATIVES) : null, ResourceReferenceDt.class, this);
        values = hasExtensions ? ((MultiValuedMap<String, ?>) valueMap.get("extension")).get(EXTURL_RELATIVESCOMMENT) : null;
        ValueFromObjectUtil.validateMaxSizeOfList(values, EXTURL_RELATIVESCOMMENT, 1);
        ourRelativesComment = ValueFromObjectUtil.getValueFromObject(valueMap, hasExtensions && ((MultiValuedMap<String, ?>) valueMap.get("extension")).containsKey(EXTURL_RELATIVESCOMMENT) ? ((MultiValuedMap<String, ?>) valueMap.get("extension")).get(EXTURL_RELATIVESCOMMENT).iterator().next() : null, StringDt.class, this);
        ourRequests = ValueFromObjectUtil.getValueFromObjectInList(valueMap, hasExtensions && ((MultiValuedMap<String, ?>) valueMap.get("extension")).containsKey(EXTURL_REQUESTS) ? ((MultiValuedMap<String, ?>) valueMap.get("extension")).get(EXTURL_REQUESTS) : null, ResourceReferenceDt.class, this);
        ourDiagnoses = ValueFromObjectUtil.getValueFromObjectInList(valueMap, hasExtensions && ((MultiValuedMap<String, ?>) valueMap.get("extension")).containsKey(EXTURL_DIAGNOSES) ? ((MultiValuedMap<String, ?>) valueMap.get("extension")).get(EXTURL_DIAGNOSES) : null, ResourceReferenceDt.class, this);
        ourFunctioningConditions = ValueFromObjectUtil.getValueFromObjectInList(valueMap, hasExtensions && ((MultiValuedMap<String, ?>) valueMap.get("extension")).containsKey(EXTURL_FUNCTIONINGCONDITIONS) ? ((MultiValuedMap<String, ?>) valueMap.get("extension")).get(EXTURL_FUNCTIONINGCONDITIONS) : null, ResourceReferenceDt.class, this);
        ourFunctioningGoals = ValueFromObjectUtil.getValueFromObjectInList(valueMap, hasExtensions && ((MultiValuedMap<String, ?>) valueMap.get("extension")).containsKey(EXTURL_FUNCTIONINGGOALS) ? ((MultiValuedMap<String, ?>) valueMap.get("extension")).get(EXTURL_FUNCTIONINGGOALS) : null, ResourceReferenceDt.class, this);
        ourHealthConditions = ValueFromObjectUtil.getValueFromObjectInList(valueMap, hasExtensions && ((MultiValuedMap<String, ?>) valueMap.get("extension")).containsKey(EXTURL_HEALTHCONDITIONS) ? ((MultiValuedMap<String, ?>) valueMap.get("extension")).get(EXTURL_HEALTHCONDITIONS) : null, ResourceReferenceDt.class, this);
        ourHealthGoals = ValueFromObjectUtil.getValueFromObjectInList(valueMap, hasExtensions && ((MultiValuedMap<String, ?>) valueMap.get("extension")).containsKey(EXTURL_HEALTHGOALS) ? ((MultiValuedMap<String, ?>) valueMap.get("extension")).get(EXTURL_HEALTHGOALS) : null, ResourceReferenceDt.class, this);
        values = hasExtensions ? ((MultiValuedMap<String, ?>) valueMap.get("extension")).get(EXTURL_CLINICALIMPRESSION) : null;
        ValueFromObjectUtil.validateMaxSizeOfList(values, EXTURL_CLINICALIMPRESSION, 1);
        // Single reference extensions follow the same check-then-first-value pattern as the string
        // ones, only with ResourceReferenceDt as the target type.
        ourClinicalImpression = ValueFromObjectUtil.getValueFromObject(valueMap, hasExtensions && ((MultiValuedMap<String, ?>) valueMap.get("extension")).containsKey(EXTURL_CLINICALIMPRESSION) ? ((MultiValuedMap<String, ?>) valueMap.get("extension")).get(EXTURL_CLINICALIMPRESSION).iterator().next() : null, ResourceReferenceDt.class, this);
        ourActivities = ValueFromObjectUtil.getValueFromObjectInList(valueMap, hasExtensions && ((MultiValuedMap<String, ?>) valueMap.get("extension")).containsKey(EXTURL_ACTIVITIES) ? ((MultiValuedMap<String, ?>) valueMap.get("extension")).get(EXTURL_ACTIVITIES) : null, ResourceReferenceDt.class, this);
        ourMappings = ValueFromObjectUtil.getValueFromObjectInList(valueMap, hasExtensions && ((MultiValuedMap<String, ?>) valueMap.get("extension")).containsKey(EXTURL_MAPPINGS) ? ((MultiValuedMap<String, ?>) valueMap.get("extension")).get(EXTURL_MAPPINGS) : null, ResourceReferenceDt.class, this);
        ourObservations = ValueFromObjectUtil.getValueFromObjectInList(valueMap, hasExtensions && ((MultiValuedMap<String, ?>) valueMap.get("extension")).containsKey(EXTURL_OBSERVATIONS) ? ((MultiValuedMap<String, ?>) valueMap.get("extension")).get(EXTURL_OBSERVATIONS) : null, ResourceReferenceDt.class, this);
        values = hasExtensions ? ((MultiValuedMap<String, ?>) valueMap.get("extension")).get(EXTURL_GENERALINFORMATION) : null;
        ValueFromObjectUtil.validateMaxSizeOfList(values, EXTURL_GENERALINFORMATION, 1);
        ourGeneralInformation = ValueFromObjectUtil.getValueFromObject(valueMap, hasExtensions && ((MultiValuedMap<String, ?>) valueMap.get("extension")).containsKey(EXTURL_GENERALINFORMATION) ? ((MultiValuedMap<String, ?>) valueMap.get("extension")).get(EXTURL_GENERALINFORMATION).iterator().next() : null, ResourceReferenceDt.class, this);
        values = hasExtensions ? ((MultiValuedMap<String, ?>) valueMap.get("extension")).get(EXTURL_CONSENTTYPE) : null;
        ValueFromObjectUtil.validateMaxSizeOfList(values, EXTURL_CONSENTTYPE, 1);
        // The consent type is built from the first value under its URL as a CodingDt, the only
        // coding-typed child in this class.
        ourConsentType = ValueFromObjectUtil.getValueFromObject(valueMap, hasExtensions && ((MultiValuedMap<String, ?>) valueMap.get("extension")).containsKey(EXTURL_CONSENTTYPE) ? ((MultiValuedMap<String, ?>) valueMap.get("extension")).get(EXTURL_CONSENTTYPE).iterator().next() : null, CodingDt.class, this);
        values = hasExtensions ? ((MultiValuedMap<String, ?>) valueMap.get("extension")).get(EXTURL_CONSENTPROXYNAME) : null;
        ValueFromObjectUtil.validateMaxSizeOfList(values, EXTURL_CONSENTPROXYNAME, 1);
        ourConsentProxyName = ValueFromObjectUtil.getValueFromObject(valueMap, hasExtensions && ((MultiValuedMap<String, ?>) valueMap.get("extension")).containsKey(EXTURL_CONSENTPROXYNAME) ? ((MultiValuedMap<String, ?>) valueMap.get("extension")).get(EXTURL_CONSENTPROXYNAME).iterator().next() : null, StringDt.class, this);
        // From here on the plain children are read from top-level keys named by the FIELD_
        // constants, not from the extension map. Each raw value may be a single object or a List.
        values = valueMap.get(FIELD_IDENTIFIER);
        ValueFromObjectUtil.validateMaxSizeOfList(values, FIELD_IDENTIFIER, 1);
        // A List value is reduced to its element at index 0, which assumes the list is not empty.
        // Any other value, null included, goes to getValueFromObject unchanged, so a missing key
        // is passed on as null.
        ourIdentifier = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_IDENTIFIER) instanceof List ? ((List<?>) valueMap.get(FIELD_IDENTIFIER)).get(0) : valueMap.get(FIELD_IDENTIFIER), IdentifierDt.class, this);
        values = valueMap.get(FIELD_SENDER);
        ValueFromObjectUtil.validateMaxSizeOfList(values, FIELD_SENDER, 1);
        ourSender = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_SENDER) instanceof List ? ((List<?>) valueMap.get(FIELD_SENDER)).get(0) : valueMap.get(FIELD_SENDER), ResourceReferenceDt.class, this);
        values = valueMap.get(FIELD_RECIPIENT);
        ValueFromObjectUtil.validateMaxSizeOfList(values, FIELD_RECIPIENT, 1);
        ourRecipient = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_RECIPIENT) instanceof List ? ((List<?>) valueMap.get(FIELD_RECIPIENT)).get(0) : valueMap.get(FIELD_RECIPIENT), ResourceReferenceDt.class, this);
        values = valueMap.get(FIELD_PAYLOAD);
        ValueFromObjectUtil.validateMaxSizeOfList(values, FIELD_PAYLOAD, 1);
        // The payload's raw value goes to the same helper with _Payload as the target class and
        // this as the owning resource.
        ourPayload = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_PAYLOAD) instanceof List ? ((List<?>) valueMap.get(FIELD_PAYLOAD)).get(0) : valueMap.get(FIELD_PAYLOAD), _Payload.class, this);
        values = valueMap.get(FIELD_REQUESTER);
        ValueFromObjectUtil.validateMaxSizeOfList(values, FIELD_REQUESTER, 1);
        ourRequester = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_REQUESTER) instanceof List ? ((List<?>) valueMap.get(FIELD_REQUESTER)).get(0) : valueMap.get(FIELD_REQUESTER), ResourceReferenceDt.class, this);
        values = valueMap.get(FIELD_STATUS);
        ValueFromObjectUtil.validateMaxSizeOfList(values, FIELD_STATUS, 1);
        // Status is the only child built by getValueFromObjectInBoundCode. That helper receives
        // neither valueMap nor this, only the raw value and the status value set binder.
        ourStatus = ValueFromObjectUtil.getValueFromObjectInBoundCode(valueMap.get(FIELD_STATUS) instanceof List ? ((List<?>) valueMap.get(FIELD_STATUS)).get(0) : valueMap.get(FIELD_STATUS), CommunicationRequestStatusEnum.VALUESET_BINDER);
        values = valueMap.get(FIELD_REQUESTEDON);
        ValueFromObjectUtil.validateMaxSizeOfList(values, FIELD_REQUESTEDON, 1);
        ourRequestedOn = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_REQUESTEDON) instanceof List ? ((List<?>) valueMap.get(FIELD_REQUESTEDON)).get(0) : valueMap.get(FIELD_REQUESTEDON), DateTimeDt.class, this);
        values = valueMap.get(FIELD_SUBJECT);
        ValueFromObjectUtil.validateMaxSizeOfList(values, FIELD_SUBJECT, 1);
        ourSubject = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_SUBJECT) instanceof List ? ((List<?>) valueMap.get(FIELD_SUBJECT)).get(0) : valueMap.get(FIELD_SUBJECT), ResourceReferenceDt.class, this);
        // Runs after all known children have been read and receives every EXTURL_ constant of this
        // class as the list of known URLs. A new extension therefore has to be added to this list
        // as well as read above.
        ValueFromObjectUtil.handleUnknownExtensions(this, this, Arrays.asList(EXTURL_STATUSDETAILS, EXTURL_HANDLEDCOMMENT, EXTURL_TOPICID, EXTURL_COADDRESSCOMMENT, EXTURL_RELATIVES, EXTURL_RELATIVESCOMMENT, EXTURL_REQUESTS, EXTURL_DIAGNOSES, EXTURL_FUNCTIONINGCONDITIONS, EXTURL_FUNCTIONINGGOALS, EXTURL_HEALTHCONDITIONS, EXTURL_HEALTHGOALS, EXTURL_CLINICALIMPRESSION, EXTURL_ACTIVITIES, EXTURL_MAPPINGS, EXTURL_OBSERVATIONS, EXTURL_GENERALINFORMATION, EXTURL_CONSENTTYPE, EXTURL_CONSENTPROXYNAME), valueMap);
    }

    /**
     * Reads through _getSubject, so calling it on a resource without a subject first creates an
     * empty subject reference. The subject field is not null afterwards.
     */
    @Override
    public IdDt getPatientReference() {
        return _getSubject().getReference();
    }

    /**
     * Writes the id into the subject's reference, creating the subject if it is missing. Other
     * parts of an existing subject reference are left untouched.
     */
    @Override
    public void setPatientReference(final IdDt id) {
        _getSubject().setReference(id);
    }

    /**
     * Maps a search parameter name to the string values this resource holds for it; unknown names
     * give an empty list. References give their reference value, strings their toString,
     * identifier and consent type a system|value pair, and requestedOn its string form. List
     * children contribute one entry per element, in list order.
     */
    @SuppressWarnings("SuspiciousMethodCalls")
    public List<String> getFieldValuesForSearchParam(final String searchParam) {
        final List<String> list = new ArrayList<>();

        switch (searchParam) {
            // subject and patient are two names for the same lookup. A subject without a reference
            // value yields nothing usable, and such entries are removed by the cleanup at the end.
            case FIELD_SUBJECT:
            case "patient":
                if (ourSubject != null) {
                    list.add(ourSubject.getReference().getValue());
                }
                break;

            // _id uses the resource id from the base class and adds nothing when that id is empty.
            case "_id":
                if (!getId().isEmpty()) {
                    list.add(getId().getValue());
                }
                break;

            // Joins system and value with |. A null part turns into the text "null": for example,
            // a null system and the value "42" give "null|42". The cleanup does not remove this,
            // because it drops only exact matches.
            case FIELD_IDENTIFIER:
                if (ourIdentifier != null) {
                    list.add(ourIdentifier.getSystem() + "|" + ourIdentifier.getValue());
                }
                break;

            // Adds the status as its raw code string, taken from the BoundCodeDt value.
            case FIELD_STATUS:
                if (ourStatus != null) {
                    list.add(ourStatus.getValue());
                }
                break;

            case FIELD_STATUSDETAILS:
                if (ourStatusDetails != null) {
                    list.add(ourStatusDetails.toString());
                }
                break;

            case FIELD_TOPICID:
                if (ourTopicID != null) {
                    list.add(ourTopicID.toString());
                }
                break;

            case FIELD_HANDLEDCOMMENT:
                if (ourHandledComment != null) {
                    list.add(ourHandledComment.toString());
                }
                break;

            case FIELD_SENDER:
                if (ourSender != null) {
                    list.add(ourSender.getReference().getValue());
                }
                break;

            case FIELD_RECIPIENT:
                if (ourRecipient != null) {
                    list.add(ourRecipient.getReference().getValue());
                }
                break;

            // The search name is passed unchanged to _Payload, whose switch matches the same full
            // "payload.content" string and returns its own cleaned list.
            case "payload.content":
                if (ourPayload != null) {
                    list.addAll(ourPayload.getFieldValuesForSearchParam(searchParam));
                }
                break;

            // Adds the date-time as a string. A DateTimeDt without a value yields null, which the
            // cleanup drops.
            case FIELD_REQUESTEDON:
                if (ourRequestedOn != null) {
                    list.add(ourRequestedOn.getValueAsString());
                }
                break;

            case FIELD_REQUESTER:
                if (ourRequester != null) {
                    list.add(ourRequester.getReference().getValue());
                }
                break;

            case FIELD_COADDRESSCOMMENT:
                if (ourCoAddressComment != null) {
                    list.add(ourCoAddressComment.toString());
                }
                break;

            case FIELD_RELATIVESCOMMENT:
                if (ourRelativesComment != null) {
                    list.add(ourRelativesComment.toString());
                }
                break;

            // Each list case emits references in list order and keeps duplicates. Only null,
            // "null" and empty entries are removed at the end.
            case FIELD_RELATIVES:
                if (ourRelatives != null) {
                    for (final ResourceReferenceDt ref : ourRelatives) {
                        list.add(ref.getReference().getValue());
                    }
                }
                break;

            case FIELD_REQUESTS:
                if (ourRequests != null) {
                    for (final ResourceReferenceDt ref : ourRequests) {
                        list.add(ref.getReference().getValue());
                    }
                }
                break;

            case FIELD_FUNCTIONINGCONDITIONS:
                if (ourFunctioningConditions != null) {
                    for (final ResourceReferenceDt ref : ourFunctioningConditions) {
                        list.add(ref.getReference().getValue());
                    }
                }
                break;

            case FIELD_FUNCTIONINGGOALS:
                if (ourFunctioningGoals != null) {
                    for (final ResourceReferenceDt ref : ourFunctioningGoals) {
                        list.add(ref.getReference().getValue());
                    }
                }
                break;

            case FIELD_DIAGNOSES:
                if (ourDiagnoses != null) {
                    for (final ResourceReferenceDt ref : ourDiagnoses) {
                        list.add(ref.getReference().getValue());
                    }
                }
                break;

            case FIELD_HEALTHCONDITIONS:
                if (ourHealthConditions != null) {
                    for (final ResourceReferenceDt ref : ourHealthConditions) {
                        list.add(ref.getReference().getValue());
                    }
                }
                break;

            case FIELD_HEALTHGOALS:
                if (ourHealthGoals != null) {
                    for (final ResourceReferenceDt ref : ourHealthGoals) {
                        list.add(ref.getReference().getValue());
                    }
                }
                break;

            case FIELD_CLINICALIMPRESSION:
                if (ourClinicalImpression != null) {
                    list.add(ourClinicalImpression.getReference().getValue());
                }
                break;

            case FIELD_ACTIVITIES:
                if (ourActivities != null) {
                    for (final ResourceReferenceDt ref : ourActivities) {
                        list.add(ref.getReference().getValue());
                    }
                }
                break;

            case FIELD_MAPPINGS:
                if (ourMappings != null) {
                    for (final ResourceReferenceDt ref : ourMappings) {
                        list.add(ref.getReference().getValue());
                    }
                }
                break;

            case FIELD_OBSERVATIONS:
                if (ourObservations != null) {
                    for (final ResourceReferenceDt ref : ourObservations) {
                        list.add(ref.getReference().getValue());
                    }
                }
                break;

            case FIELD_GENERALINFORMATION:
                if (ourGeneralInformation != null) {
                    list.add(ourGeneralInformation.getReference().getValue());
                }
                break;

            // Always adds system|code. When the system is null it also adds |code, so a coding
            // with no system and code "A" yields both "null|A" and "|A". The value is then also
            // available in the bare |code form.
            case FIELD_CONSENTTYPE:
                if (ourConsentType != null) {
                    final String system = ourConsentType.getSystem();
                    list.add(system + "|" + ourConsentType.getCode());
                    if (system == null) {
                        list.add("|" + ourConsentType.getCode());
                    }
                }
                break;

            case FIELD_CONSENTPROXYNAME:
                if (ourConsentProxyName != null) {
                    list.add(ourConsentProxyName.toString());
                }
                break;
        }
        // Arrays.asList(null, "null", "") builds a three-element list, and removeAll drops every
        // occurrence of each of those values. Text that merely contains "null", such as "null|42",
        // stays in the result.
        list.removeAll(Arrays.asList(null, "null", ""));

        return list;
    }

    /**
     * Each base CommunicationRequest accessor overridden from here on throws
     * UnsupportedOperationException, since this profile keeps its data in its own fields. Code
     * that reaches the class through the base type has to use the underscore accessors, or it
     * fails at run time.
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

    /**
     * The identifier is single-valued here, so the list-style identifier methods of the base class
     * are blocked. Use _getIdentifier and _setIdentifier instead.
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

    /**
     * getSubject, getSender and getRequester all throw, so generic code calling them on this type
     * fails. getPatientReference and the underscore getters are the ways to read these references.
     */
    @Override
    @Deprecated
    public ResourceReferenceDt getSubject() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CommunicationRequest addIdentifier(final IdentifierDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CommunicationRequest addMedium(final CodeableConceptDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Adding base-class Payload objects is blocked because the profile holds one _Payload, set
     * through _setPayload or created by _getPayload.
     */
    @Override
    @Deprecated
    public CommunicationRequest addPayload(final CommunicationRequest.Payload theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CommunicationRequest addReason(final CodeableConceptDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CommunicationRequest setCategory(final CodeableConceptDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CommunicationRequest setEncounter(final ResourceReferenceDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CommunicationRequest setIdentifier(final List theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @SuppressWarnings("rawtypes")
    @Override
    @Deprecated
    public CommunicationRequest setMedium(final List theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @SuppressWarnings("rawtypes")
    @Override
    @Deprecated
    public CommunicationRequest setPayload(final List theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CommunicationRequest setPriority(final CodeableConceptDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @SuppressWarnings("rawtypes")
    @Override
    @Deprecated
    public CommunicationRequest setReason(final List theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CommunicationRequest setRecipient(final List theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Both requestedOn setters and the seconds-precision variant throw; _setRequestedOn or
     * _getRequestedOn is the way to change the time.
     */
    @Override
    @Deprecated
    public CommunicationRequest setRequestedOn(final DateTimeDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CommunicationRequest setRequestedOn(final Date theValue, final TemporalPrecisionEnum thePrecision) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CommunicationRequest setRequestedOnWithSecondsPrecision(final Date theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CommunicationRequest setRequester(final ResourceReferenceDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CommunicationRequest setScheduled(final IDatatype theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CommunicationRequest setSender(final ResourceReferenceDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Both status setters throw. The status is set through _getStatus().setValueAsEnum(...) or by
     * passing a BoundCodeDt to _setStatus.
     */
    @Override
    @Deprecated
    public CommunicationRequest setStatus(final CommunicationRequestStatusEnum theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CommunicationRequest setStatus(final BoundCodeDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CommunicationRequest setSubject(final ResourceReferenceDt theValue) {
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

    /**
     * The base getters for status and requestedOn, which return plain values, throw as well. Read
     * them through _getStatus().getValue() and _getRequestedOn() instead.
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
     * Creates a new MedcomFs3DataExchangeSetLetterRequest around this instance on every call, so
     * two calls give two separate wrapper objects.
     */
    @Override
    public MedcomFs3DataExchangeSetLetterRequest wrap() {
        return new MedcomFs3DataExchangeSetLetterRequest(this);
    }

    /**
     * Equality depends only on the resource id, within exactly this class. An instance with an
     * empty id equals nothing but itself, so two new requests with identical content are not equal
     * until they carry the same id.
     */
    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        // The getClass comparison means that an instance of a subclass never equals an instance of
        // this class, even when the ids match.
        if (o == null || getClass() != o.getClass() || getId().isEmpty()) {
            return false;
        }
        final MedcomFs3DataExchangeSetLetterRequestFHIR that = (MedcomFs3DataExchangeSetLetterRequestFHIR) o;

        return Objects.equals(getId(), that.getId());
    }

    /**
     * Hashes the same id that equals compares, so equal resources get equal hash codes. Changing
     * the id while the object sits in a hash-based collection would leave it filed under its old
     * hash.
     */
    @Override
    public int hashCode() {
        return Objects.hashCode(getId());
    }

    /**
     * A payload block narrowed to one required string content in place of the parent's typed
     * content. It is filled through _getContent and _setContent or through its own
     * setValuesFromMap. Its search value is reached from the outer class's payload.content case.
     */
    @Block
    public static class _Payload extends CommunicationRequest.Payload implements CuraFhirDataType {
        public static final String FIELD_CONTENT = "content";
        /**
         * With Child.REPLACE_PARENT and type StringDt, this declaration limits the inherited
         * content to a single string, and min = 1 makes it required.
         */
        @Child(name = FIELD_CONTENT, max = 1, order = Child.REPLACE_PARENT, min = 1, type = StringDt.class)
        @Description(shortDefinition = "",
                value = "The communicated content (or for multi-part communications, one portion of the communication)")
        protected StringDt ourContent;

        /**
         * Empty when both the base block and ourContent are empty. A payload created by
         * _getPayload but never filled therefore still leaves the outer resource empty.
         */
        @Override
        public boolean isEmpty() {
            return super.isEmpty() && ElementUtil.isEmpty(ourContent);
        }

        @Override
        public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
            return ElementUtil.allPopulatedChildElements(theType, ourContent);
        }

        /**
         * Creates an empty StringDt on the first call, so the payload.content search case sees a
         * non-null field afterwards even if no text was set.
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
         * Unlike the outer version, this method takes the owning resource and passes it to the
         * helpers in place of this, since a block has no resource of its own.
         */
        @Override
        public void setValuesFromMap(final Map<String, Object> valueMap, final BaseResource parentResource) {
            // Sets the element id from the id part of whatever id getIdFromObject finds in the
            // map, not from a full resource id.
            setElementSpecificId(ValueFromObjectUtil.getIdFromObject(valueMap).getIdPart());
            final boolean hasExtensions = valueMap.get("extension") != null;
            Object values;
            // "contentString", the FHIR JSON choice name for string content, is tried first. If
            // ourContent already held a value before the call, neither key is read and the old
            // value is kept.
            if (ourContent == null) {
                values = valueMap.get("contentString");
                ValueFromObjectUtil.validateMaxSizeOfList(values, "contentString", 1);
                ourContent = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get("contentString") instanceof List ? ((List<?>) valueMap.get("contentString")).get(0) : valueMap.get("contentString"), StringDt.class, parentResource);
            }
            // The plain "content" key is read only as a fallback, when "contentString" produced
            // nothing. It uses the same index-0 rule for List values.
            if (ourContent == null) {
                values = valueMap.get("content");
                ValueFromObjectUtil.validateMaxSizeOfList(values, "content", 1);
                ourContent = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get("content") instanceof List ? ((List<?>) valueMap.get("content")).get(0) : valueMap.get("content"), StringDt.class, parentResource);
            }

            // Passes an empty known list because the block defines no extensions of its own. Every
            // extension in its map is handed over as unknown, with parentResource as the owner.
            ValueFromObjectUtil.handleUnknownExtensions(this, parentResource, Collections.emptyList(), valueMap);
        }

        /**
         * Answers only "payload.content", the full dotted name that the outer class forwards. Any
         * other name, including a plain "content", yields an empty list.
         */
        @SuppressWarnings("SuspiciousMethodCalls")
        public List<String> getFieldValuesForSearchParam(final String searchParam) {
            final List<String> list = new ArrayList<>();

            switch (searchParam) {
                case "payload.content":
                    if (ourContent != null) {
                        list.add(ourContent.toString());
                    }
                    break;
            }
            // The same cleanup as in the outer class removes null, "null" and empty text.
            list.removeAll(Arrays.asList(null, "null", ""));

            return list;
        }

        /**
         * The parent's IDatatype-based content accessors throw. The content is reachable only as a
         * StringDt through _getContent and _setContent.
         */
        @Override
        @Deprecated
        public IDatatype getContent() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public CommunicationRequest.Payload setContent(final IDatatype theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }
    }
}
