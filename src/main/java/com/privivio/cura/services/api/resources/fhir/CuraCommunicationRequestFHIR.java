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
import ca.uhn.fhir.model.dstu2.composite.PeriodDt;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.dstu2.resource.CommunicationRequest;
import ca.uhn.fhir.model.dstu2.valueset.CommunicationRequestStatusEnum;
import ca.uhn.fhir.model.primitive.BooleanDt;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.CodeDt;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.fhir.common.CuraUnfinishedDt;
import com.privivio.cura.services.api.resources.wrapper.CuraCommunicationRequest;
import com.privivio.cura.services.api.valuesets.ClinicalEmailStatusValueSet;
import com.privivio.cura.services.api.valuesets.CommunicationRequestTypeValueSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

@ResourceDef(
     name = CuraCommunicationRequestFHIR.FHIR_NAME,
     id = CuraCommunicationRequestFHIR.FHIR_ID,
     profile = CuraCommunicationRequestFHIR.FHIR_PROFILE
)
@Description(value = "A template for an outgoing clinical email or report, that has not yet been sent from Cura.")
@SuppressWarnings("ALL")
public class CuraCommunicationRequestFHIR extends CommunicationRequest implements CuraFhirResource, PatientAware {

    public static final String FHIR_NAME = "CommunicationRequest";
    public static final String FHIR_ID = "CuraCommunicationRequest";
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/" + FHIR_ID;
    public static final String FIELD_AUTOMATIC = "automatic";
    public static final String FIELD_CATEGORY = "category";
    public static final String FIELD_PAYLOAD = "payload";
    public static final String FIELD_REQUESTEDON = "requestedOn";
    public static final String FIELD_REQUESTER = "requester";
    public static final String FIELD_STATUS = "status";
    public static final String FIELD_SENDER = "sender";
    public static final String FIELD_MEDIUM = "medium";
    public static final String FIELD_PRIORITY = "priority";
    public static final String FIELD_REASON = "reason";
    public static final String FIELD_SUBJECT = "subject";
    public static final String FIELD_IDENTIFIER = "identifier";
    public static final String FIELD_CONVERSATIONIDENTIFIER = "conversationIdentifier";
    public static final String FIELD_FUTURESENDDATE = "futureSendDate";
    public static final String FIELD_EMAILSTATUS = "emailStatus";
    public static final String FIELD_OBSERVATION = "observation";
    public static final String FIELD_STATUSDETAILS = "statusDetails";
    public static final String FIELD_HANDLEDCOMMENT = "handledComment";
    public static final String FIELD_TOPICID = "topicID";
    public static final String FIELD_SCHEDULED = "scheduled";
    public static final String FIELD_RECIPIENT = "recipient";
    public static final String FIELD_TYPE = "type";
    public static final String FIELD_CONSENTTYPE = "consentType";
    public static final String FIELD_CONSENTPROXYNAME = "consentProxyName";
    public static final String FIELD_UNFINISHED = "unfinished";
    public static final String FIELD_PNADMINISTRATION = "pnAdministration";

    /**
     * Extension URLs are matched exactly when parsing. Topic ID and unfinished use shorter URLs
     * that are not under the CuraCommunicationRequest path.
     */
    public static final String EXTURL_UNFINISHED = "http://curafhir.dk/x/unfinished";
    public static final String EXTURL_PNADMINISTRATION = "http://curafhir.dk/x/CuraCommunicationRequest/pnAdministration";

    // extensions
    public static final String EXTURL_AUTOMATIC = "http://curafhir.dk/x/CuraCommunicationRequest/automatic";
    public static final String FIELD_CONTACTINFORMATION = "contactInformation";
    public static final String EXTURL_CONTACTINFORMATION = "http://curafhir.dk/x/CuraCommunicationRequest/contactInformation";
    public static final String FIELD_RELATIVES = "relatives";
    public static final String EXTURL_RELATIVES = "http://curafhir.dk/x/CuraCommunicationRequest/relatives";
    public static final String FIELD_INFORMEDLIST = "informedList";
    public static final String EXTURL_INFORMEDLIST = "http://curafhir.dk/x/CuraCommunicationRequest/informedList";
    public static final String FIELD_RELATIVESCOMMENT = "relativesComment";
    public static final String EXTURL_RELATIVESCOMMENT = "http://curafhir.dk/x/CuraCommunicationRequest/relativesComment";
    public static final String FIELD_AUXILIARIES = "auxiliaries";
    public static final String EXTURL_AUXILIARIES = "http://curafhir.dk/x/CuraCommunicationRequest/auxiliaries";
    public static final String FIELD_AUXILIARIESCOMMENT = "auxiliariesComment";
    public static final String EXTURL_AUXILIARIESCOMMENT = "http://curafhir.dk/x/CuraCommunicationRequest/auxiliariesComment";
    public static final String FIELD_SERVICES = "services";
    public static final String EXTURL_SERVICES = "http://curafhir.dk/x/CuraCommunicationRequest/services";
    public static final String FIELD_SERVICESCOMMENT = "servicesComment";
    public static final String EXTURL_SERVICESCOMMENT = "http://curafhir.dk/x/CuraCommunicationRequest/servicesComment";
    public static final String FIELD_LOCALMEDICATION = "localMedication";
    public static final String EXTURL_LOCALMEDICATION = "http://curafhir.dk/x/CuraCommunicationRequest/localMedication";
    public static final String FIELD_DRUGALLERGYINTOLERANCE = "drugAllergyIntolerance";
    public static final String EXTURL_DRUGALLERGYINTOLERANCE = "http://curafhir.dk/x/CuraCommunicationRequest/drugAllergyIntolerance";
    public static final String FIELD_DRUGALLERGYFLAG = "drugAllergyFlag";
    public static final String EXTURL_DRUGALLERGYFLAG = "http://curafhir.dk/x/CuraCommunicationRequest/drugAllergyFlag";
    public static final String FIELD_MEDICINECOMMENT = "medicineComment";
    public static final String EXTURL_MEDICINECOMMENT = "http://curafhir.dk/x/CuraCommunicationRequest/medicineComment";
    public static final String FIELD_DEPOTMEDICATION = "depotMedication";
    public static final String EXTURL_DEPOTMEDICATION = "http://curafhir.dk/x/CuraCommunicationRequest/depotMedication";
    public static final String FIELD_PREFERREDPHARMACY = "preferredPharmacy";
    public static final String EXTURL_PREFERREDPHARMACY = "http://curafhir.dk/x/CuraCommunicationRequest/preferredPharmacy";
    public static final String FIELD_GENERALPRACTITIONER = "generalPractitioner";
    public static final String EXTURL_GENERALPRACTITIONER = "http://curafhir.dk/x/CuraCommunicationRequest/generalPractitioner";
    public static final String FIELD_CAUSEOFADMISSION = "causeOfAdmission";
    public static final String EXTURL_CAUSEOFADMISSION = "http://curafhir.dk/x/CuraCommunicationRequest/causeOfAdmission";
    public static final String FIELD_RISKOFCONTAGION = "riskOfContagion";
    public static final String EXTURL_RISKOFCONTAGION = "http://curafhir.dk/x/CuraCommunicationRequest/riskOfContagion";
    public static final String FIELD_FUNCTIONINGCONDITIONS = "functioningConditions";
    public static final String EXTURL_FUNCTIONINGCONDITIONS = "http://curafhir.dk/x/CuraCommunicationRequest/functioningConditions";
    public static final String FIELD_HEALTHCONDITIONS = "healthConditions";
    public static final String EXTURL_HEALTHCONDITIONS = "http://curafhir.dk/x/CuraCommunicationRequest/healthConditions";
    public static final String FIELD_DOSISDISPENSED = "dosisDispensed";
    public static final String EXTURL_DOSISDISPENSED = "http://curafhir.dk/x/CuraCommunicationRequest/dosisDispensed";
    public static final String FIELD_MEDICINERESPONSIBLITY = "medicineResponsiblity";
    public static final String EXTURL_MEDICINERESPONSIBLITY = "http://curafhir.dk/x/CuraCommunicationRequest/medicineResponsiblity";
    public static final String FIELD_SUBJECTTITLE = "subjectTitle";
    public static final String EXTURL_SUBJECTTITLE = "http://curafhir.dk/x/CuraCommunicationRequest/subjectTitle";
    public static final String EXTURL_STATUSDETAILS = "http://curafhir.dk/x/CuraCommunicationRequest/statusDetails";
    public static final String EXTURL_HANDLEDCOMMENT = "http://curafhir.dk/x/CuraCommunicationRequest/handledComment";
    public static final String EXTURL_TOPICID = "http://curafhir.dk/x/topicID";
    public static final String EXTURL_CONVERSATIONIDENTIFIER = "http://curafhir.dk/x/CuraCommunicationRequest/conversationIdentifier";
    public static final String EXTURL_FUTURESENDDATE = "http://curafhir.dk/x/CuraCommunicationRequest/futureSendDate";
    public static final String EXTURL_EMAILSTATUS = "http://curafhir.dk/x/CuraCommunicationRequest/emailStatus";
    public static final String EXTURL_OBSERVATION = "http://curafhir.dk/x/CuraCommunicationRequest/observation";
    public static final String EXTURL_TYPE = "http://curafhir.dk/x/CuraCommunicationRequest/type";
    public static final String EXTURL_CONSENTTYPE = "http://curafhir.dk/x/CuraCommunicationRequest/consentType";
    public static final String EXTURL_CONSENTPROXYNAME = "http://curafhir.dk/x/CuraCommunicationRequest/consentProxyName";

    @Extension(url = EXTURL_PNADMINISTRATION, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "A list of PN administrations from within the last 24 hours.")
    @Child(name = FIELD_PNADMINISTRATION, type = CuraMedicationAdministrationFHIR.class, max = Child.MAX_UNLIMITED)
    protected List<ResourceReferenceDt> ourPnAdministration;

    @Extension(url = EXTURL_AUTOMATIC, definedLocally = false, isModifier = false)
    @Child(name = FIELD_AUTOMATIC, type = BooleanDt.class, max = 1)
    @Description(shortDefinition = "", value = "Indicates whether the report of admission was automatically generated or not.")
    protected BooleanDt ourAutomatic;

    @Extension(url = EXTURL_CONTACTINFORMATION, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "A list of contact points.")
    @Child(name = FIELD_CONTACTINFORMATION, type = CuraOrganizationFHIR.class, max = Child.MAX_UNLIMITED)
    protected List<ResourceReferenceDt> ourContactInformation;

    /**
     * At most 5 related persons per request, per the annotation. The informed list below has the
     * same cap.
     */
    @Extension(url = EXTURL_RELATIVES, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "A list of up to 5 of the citizens related persons.")
    @Child(name = FIELD_RELATIVES, type = CuraRelatedPersonFHIR.class, max = 5)
    protected List<ResourceReferenceDt> ourRelatives;

    @Extension(url = EXTURL_INFORMEDLIST, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "List containing those relatives that have been informed of the admission.")
    @Child(name = FIELD_INFORMEDLIST, type = CuraRelatedPersonFHIR.class, max = 5)
    protected List<ResourceReferenceDt> ourInformedList;

    @Extension(url = EXTURL_RELATIVESCOMMENT, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "An extra comment regarding the relatives.")
    @Child(name = FIELD_RELATIVESCOMMENT, type = StringDt.class, max = 1)
    protected StringDt ourRelativesComment;

    /**
     * Capped at 63 entries by the model annotation.
     */
    @Extension(url = EXTURL_AUXILIARIES, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "Those activities that are of the auxiliary type.")
    @Child(name = FIELD_AUXILIARIES, type = CuraGrantedProcedureRequestFHIR.class, max = 63)
    protected List<ResourceReferenceDt> ourAuxiliaries;

    @Extension(url = EXTURL_AUXILIARIESCOMMENT, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "An extra comment regarding the auxiliaries.")
    @Child(name = FIELD_AUXILIARIESCOMMENT, type = StringDt.class, max = 1)
    protected StringDt ourAuxiliariesComment;

    @Extension(url = EXTURL_SERVICES, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "All those activities that are not an auxiliary.")
    @Child(name = FIELD_SERVICES, type = CuraGrantedProcedureRequestFHIR.class, max = Child.MAX_UNLIMITED)
    protected List<ResourceReferenceDt> ourServices;

    @Extension(url = EXTURL_SERVICESCOMMENT, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "An extra comment regarding the services.")
    @Child(name = FIELD_SERVICESCOMMENT, type = StringDt.class, max = 1)
    protected StringDt ourServicesComment;

    @Extension(url = EXTURL_LOCALMEDICATION, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "A list of local medication orders.")
    @Child(name = FIELD_LOCALMEDICATION, type = CuraMedicationOrderFHIR.class, max = Child.MAX_UNLIMITED)
    protected List<ResourceReferenceDt> ourLocalMedication;

    @Extension(url = EXTURL_DRUGALLERGYINTOLERANCE, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "Drug intolerance")
    @Child(name = FIELD_DRUGALLERGYINTOLERANCE, type = CuraDrugAllergyIntoleranceFHIR.class, max = 1)
    protected ResourceReferenceDt ourDrugAllergyIntolerance;

    @Extension(url = EXTURL_DRUGALLERGYFLAG, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "Drug intolerance flag")
    @Child(name = FIELD_DRUGALLERGYFLAG, type = CuraDrugAllergyFlagFHIR.class, max = 1)
    protected ResourceReferenceDt ourDrugAllergyFlag;

    @Extension(url = EXTURL_MEDICINECOMMENT, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "An extra comment regarding the medication.")
    @Child(name = FIELD_MEDICINECOMMENT, type = StringDt.class, max = 1)
    protected StringDt ourMedicineComment;

    @Extension(url = EXTURL_DEPOTMEDICATION, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "Serialized version of administered depot medication from within the last 24 hours.")
    @Child(name = FIELD_DEPOTMEDICATION, type = StringDt.class, max = 1)
    protected StringDt ourDepotMedication;

    @Extension(url = EXTURL_PREFERREDPHARMACY, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "The citizens preferred pharmacy.")
    @Child(name = FIELD_PREFERREDPHARMACY, type = CuraExternalOrganizationFHIR.class, max = 1)
    protected ResourceReferenceDt ourPreferredPharmacy;

    @Extension(url = EXTURL_GENERALPRACTITIONER, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "The citizens general practitioner.")
    @Child(name = FIELD_GENERALPRACTITIONER, type = CuraExternalOrganizationFHIR.class, max = 1)
    protected ResourceReferenceDt ourGeneralPractitioner;

    @Extension(url = EXTURL_CAUSEOFADMISSION, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "A comment describing the cause of admission.")
    @Child(name = FIELD_CAUSEOFADMISSION, type = StringDt.class, max = 1)
    protected StringDt ourCauseOfAdmission;

    @Extension(url = EXTURL_RISKOFCONTAGION, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "A comment describing any possible risk of contagion.")
    @Child(name = FIELD_RISKOFCONTAGION, type = StringDt.class, max = 1)
    protected StringDt ourRiskOfContagion;

    @Extension(url = EXTURL_FUNCTIONINGCONDITIONS, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "Up to 7 functioning conditions describing the citizens ability to function.")
    @Child(name = FIELD_FUNCTIONINGCONDITIONS, type = CuraFunctioningConditionFHIR.class, max = 7)
    protected List<ResourceReferenceDt> ourFunctioningConditions;

    @Extension(url = EXTURL_HEALTHCONDITIONS, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "Health conditions describing the citizens health condition.")
    @Child(name = FIELD_HEALTHCONDITIONS, type = CuraHealthConditionFHIR.class, max = Child.MAX_UNLIMITED)
    protected List<ResourceReferenceDt> ourHealthConditions;

    @Extension(url = EXTURL_DOSISDISPENSED, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "Indicates whether the citizen has dosis dispensed medication or not.")
    @Child(name = FIELD_DOSISDISPENSED, type = BooleanDt.class, max = 1)
    protected BooleanDt ourDosisDispensed;

    @Extension(url = EXTURL_MEDICINERESPONSIBLITY, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "Indicates whether or not the system has medicine responsibility for the citizen.")
    @Child(name = FIELD_MEDICINERESPONSIBLITY, type = BooleanDt.class, max = 1)
    protected BooleanDt ourMedicineResponsiblity;

    @Extension(url = EXTURL_SUBJECTTITLE, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "Email subject title")
    @Child(name = FIELD_SUBJECTTITLE, type = StringDt.class, max = 1)
    protected StringDt ourSubjectTitle;

    @Extension(url = EXTURL_STATUSDETAILS, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "Status details message")
    @Child(name = FIELD_STATUSDETAILS, type = StringDt.class, max = 1)
    protected StringDt ourStatusDetails;

    @Extension(url = EXTURL_HANDLEDCOMMENT, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "An optional comment provided by the user when handling a failed message by other means than resending it.")
    @Child(name = FIELD_HANDLEDCOMMENT, type = StringDt.class, max = 1)
    protected StringDt ourHandledComment;

    @Extension(url = EXTURL_TOPICID, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "Optional topicID, that links various messages together.")
    @Child(name = FIELD_TOPICID, type = StringDt.class, max = 1)
    protected StringDt ourTopicID;

    @Extension(url = EXTURL_CONVERSATIONIDENTIFIER, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "This element would be used to keep track of which messages are related; i.e. part of the same thread.")
    @Child(name = FIELD_CONVERSATIONIDENTIFIER, type = StringDt.class, max = 1)
    protected StringDt ourConversationIdentifier;

    @Extension(url = EXTURL_FUTURESENDDATE, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "This field is not used in Cura.")
    @Child(name = FIELD_FUTURESENDDATE, type = DateTimeDt.class, max = 1)
    protected DateTimeDt ourFutureSendDate;

    @Extension(url = EXTURL_EMAILSTATUS, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "The status (original or correction) of the clinical email.")
    @Child(name = FIELD_EMAILSTATUS, type = CodeDt.class, max = 1)
    protected BoundCodeDt<ClinicalEmailStatusValueSet> ourEmailStatus;

    @Extension(url = EXTURL_OBSERVATION, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "This field is not used in Cura.")
    @Child(name = FIELD_OBSERVATION, max = 1, type = CuraDynamicObservationFHIR.class)
    protected ResourceReferenceDt ourObservation;

    /**
     * Declared with max 0 and REPLACE_PARENT, so the inherited encounter child is hidden from the
     * model; its getter and setter throw.
     */
    @Deprecated
    @Child(name = "encounter", order = Child.REPLACE_PARENT, max = 0)
    protected IElement ourEncounter;

    @Extension(url = EXTURL_TYPE, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "The type of the message in the communication request.")
    @Child(name = FIELD_TYPE, type = CodeDt.class, min = 1, max = 1)
    protected BoundCodeDt<CommunicationRequestTypeValueSet> ourType;

    @Extension(url = EXTURL_CONSENTTYPE, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "The type of consent given when sending this communication request. If empty, consent was not needed.")
    @Child(name = FIELD_CONSENTTYPE, type = CodingDt.class, max = 1)
    protected CodingDt ourConsentType;

    @Extension(url = EXTURL_CONSENTPROXYNAME, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "The name of the person giving consent as a proxy for the actual citizen.")
    @Child(name = FIELD_CONSENTPROXYNAME, type = StringDt.class, max = 1)
    protected StringDt ourConsentProxyName;

    @Extension(url = EXTURL_UNFINISHED, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "Contains information about the last user that marked the communication request as unfinished")
    @Child(name = FIELD_UNFINISHED, type = CuraUnfinishedDt.class, max = 1)
    protected CuraUnfinishedDt ourUnfinished;

    /**
     * The fields marked REPLACE_PARENT take the place of the same-named children of the parent
     * CommunicationRequest. The parent's accessors for them are overridden below to throw, so only
     * the underscore-prefixed accessors reach these fields.
     */
    @Description(shortDefinition = "", value = "A unique ID of this request for reference purposes. It must be provided if user wants it returned as part of any output, otherwise it will be autogenerated, if needed, by CDS system. Does not need to be the actual ID of the source system.")
    @Child(name = FIELD_IDENTIFIER, order = Child.REPLACE_PARENT, type = IdentifierDt.class, max = Child.MAX_UNLIMITED)
    protected List<IdentifierDt> ourIdentifier;

    @Description(shortDefinition = "", value = "The type of message to be sent such as alert, notification, reminder, instruction, etc.")
    @Child(name = FIELD_CATEGORY, order = Child.REPLACE_PARENT, type = CodeableConceptDt.class, max = 1)
    protected CodeableConceptDt ourCategory;

    @Description(shortDefinition = "", value = "Cura organization is responsible for creating communication request")
    @Child(name = FIELD_SENDER, order = Child.REPLACE_PARENT, type = CuraOrganizationFHIR.class, max = 1)
    protected ResourceReferenceDt ourSender;

    @Description(shortDefinition = "", value = "The entity (e.g. person, organization, clinical information system, or device) which is the intended target of the communication. Can be empty in case of prepared admission report, where the recipient will be the sender of the received notification of admission.")
    @Child(name = FIELD_RECIPIENT, order = Child.REPLACE_PARENT, type = CuraExternalOrganizationFHIR.class, max = 1)
    protected ResourceReferenceDt ourRecipient;

    @Description(shortDefinition = "", value = "Text, attachment(s), or resource(s) to be communicated to the recipient")
    @Child(name = FIELD_PAYLOAD, order = Child.REPLACE_PARENT, type = _Payload.class, max = Child.MAX_UNLIMITED)
    protected List<_Payload> ourPayload;

    @Description(shortDefinition = "", value = "A channel that was used for this communication (e.g. email, fax).")
    @Child(name = FIELD_MEDIUM, order = Child.REPLACE_PARENT, type = CodeableConceptDt.class, max = Child.MAX_UNLIMITED)
    protected List<CodeableConceptDt> ourMedium;

    @Description(shortDefinition = "", value = "The responsible person who authorizes this order, e.g. physician. This may be different than the author of the order statement, e.g. clerk, who may have entered the statement into the order entry application.")
    @Child(name = FIELD_REQUESTER, order = Child.REPLACE_PARENT, type = CuraPractitionerFHIR.class, max = 1)
    protected ResourceReferenceDt ourRequester;

    @Description(shortDefinition = "", value = "The status of the proposal or order.")
    @Child(name = FIELD_STATUS, order = Child.REPLACE_PARENT, type = CodeDt.class, min = 1, max = 1, modifier = true)
    protected BoundCodeDt<CommunicationRequestStatusEnum> ourStatus;

    @Description(shortDefinition = "", value = "The time when this communication is to occur.")
    @Child(name = FIELD_SCHEDULED, order = Child.REPLACE_PARENT, type = {DateTimeDt.class, PeriodDt.class}, max = 1)
    protected IDatatype ourScheduled;

    @Description(shortDefinition = "", value = "The reason or justification for the communication request.")
    @Child(name = FIELD_REASON, order = Child.REPLACE_PARENT, type = CodeableConceptDt.class, max = Child.MAX_UNLIMITED)
    protected List<CodeableConceptDt> ourReason;

    @Description(shortDefinition = "", value = "The time when the request was made.")
    @Child(name = FIELD_REQUESTEDON, order = Child.REPLACE_PARENT, type = DateTimeDt.class, max = 1)
    protected DateTimeDt ourRequestedOn;

    @Description(shortDefinition = "", value = "The patient who is the focus of this communication request.")
    @Child(name = FIELD_SUBJECT, order = Child.REPLACE_PARENT, type = CuraCitizenFHIR.class, min = 1, max = 1)
    protected ResourceReferenceDt ourSubject;

    @Description(shortDefinition = "", value = "Characterizes how quickly the proposed act must be initiated. Includes concepts such as stat, urgent, routine.")
    @Child(name = FIELD_PRIORITY, order = Child.REPLACE_PARENT, type = CodeableConceptDt.class, max = 1)
    protected CodeableConceptDt ourPriority;

    @Override
    public boolean isEmpty() {
        return super.isEmpty() && ElementUtil.isEmpty(ourUnfinished, ourPnAdministration, ourAutomatic, ourContactInformation, ourRelatives, ourInformedList, ourRelativesComment,
                ourAuxiliaries, ourAuxiliariesComment, ourServices, ourServicesComment, ourLocalMedication, ourDrugAllergyIntolerance, ourDrugAllergyFlag, ourMedicineComment, ourDepotMedication, ourPreferredPharmacy, ourGeneralPractitioner,
                ourCauseOfAdmission, ourRiskOfContagion, ourFunctioningConditions, ourHealthConditions, ourDosisDispensed, ourMedicineResponsiblity, ourSubjectTitle,
                ourStatusDetails, ourHandledComment, ourTopicID, ourConversationIdentifier, ourFutureSendDate, ourEmailStatus, ourObservation, ourType, ourConsentType, ourConsentProxyName,
                ourIdentifier, ourCategory, ourSender, ourRecipient, ourPayload, ourMedium, ourRequester, ourStatus, ourScheduled, ourReason, ourRequestedOn, ourSubject, ourPriority);
    }

    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
        return ElementUtil.allPopulatedChildElements(theType, ourUnfinished, ourPnAdministration, ourAutomatic, ourContactInformation, ourRelatives, ourInformedList, ourRelativesComment,
                ourAuxiliaries, ourAuxiliariesComment, ourServices, ourServicesComment, ourLocalMedication, ourDrugAllergyIntolerance, ourDrugAllergyFlag, ourMedicineComment, ourDepotMedication, ourPreferredPharmacy, ourGeneralPractitioner,
                ourCauseOfAdmission, ourRiskOfContagion, ourFunctioningConditions, ourHealthConditions, ourDosisDispensed, ourMedicineResponsiblity, ourSubjectTitle,
                ourStatusDetails, ourHandledComment, ourTopicID, ourConversationIdentifier, ourFutureSendDate, ourEmailStatus, ourObservation, ourType, ourConsentType, ourConsentProxyName,
                ourIdentifier, ourCategory, ourSender, ourRecipient, ourPayload, ourMedium, ourRequester, ourStatus, ourScheduled, ourReason, ourRequestedOn, ourSubject, ourPriority);
    }

    /**
     * Gets the value(s) for <b>Unfinished</b> (Contains information about the last user that marked the communication request as unfinished).
     * creating it if it does not exist. Will not return <code>null</code>.
     */
    public CuraUnfinishedDt _getUnfinished() {
        if (ourUnfinished == null) {
            ourUnfinished = new CuraUnfinishedDt();
        }
        return ourUnfinished;
    }

    /**
     * Sets the value(s) for <b>Unfinished</b> (Contains information about the last user that marked the communication request as unfinished)
     */
    public CuraCommunicationRequestFHIR _setUnfinished(CuraUnfinishedDt theValue) {
        ourUnfinished = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>PnAdministration</b> (A list of PN administrations from within the last 24 hours.).
     * creating it if it does not exist. Will not return <code>null</code>.
     */
    public List<ResourceReferenceDt> _getPnAdministration() {
        if (ourPnAdministration == null) {
            ourPnAdministration = new ArrayList<>();
        }
        return ourPnAdministration;
    }

    /**
     * Sets the value(s) for <b>PnAdministration</b> (A list of PN administrations from within the last 24 hours.)
     */
    public CuraCommunicationRequestFHIR _setPnAdministration(List<ResourceReferenceDt> theValue) {
        ourPnAdministration = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>Automatic</b> (Indicates whether the report of admission was automatically generated or not.).
     * creating it if it does not exist. Will not return <code>null</code>.
     */
    public BooleanDt _getAutomatic() {
        if (ourAutomatic == null) {
            ourAutomatic = new BooleanDt();
        }
        return ourAutomatic;
    }

    /**
     * Sets the value(s) for <b>Automatic</b> (Indicates whether the report of admission was automatically generated or not.)
     */
    public CuraCommunicationRequestFHIR _setAutomatic(BooleanDt theValue) {
        ourAutomatic = theValue;
        return this;
    }


    /**
     * Gets the value(s) for <b>Contact_information</b> (A list of contact points.).
     * creating it if it does not exist. Will not return <code>null</code>.
     */
    public List<ResourceReferenceDt> _getContactInformation() {
        if (ourContactInformation == null) {
            ourContactInformation = new ArrayList<>();
        }
        return ourContactInformation;
    }

    /**
     * Sets the value(s) for <b>Contact_information</b> (A list of contact points.)
     */
    public CuraCommunicationRequestFHIR _setContactInformation(List<ResourceReferenceDt> theValue) {
        ourContactInformation = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>Relatives</b> (A list of up to 5 of the citizens related persons.).
     * creating it if it does not exist. Will not return <code>null</code>.
     */
    public List<ResourceReferenceDt> _getRelatives() {
        if (ourRelatives == null) {
            ourRelatives = new ArrayList<>();
        }
        return ourRelatives;
    }

    /**
     * Sets the value(s) for <b>Relatives</b> (A list of up to 5 of the citizens related persons.)
     */
    public CuraCommunicationRequestFHIR _setRelatives(List<ResourceReferenceDt> theValue) {
        ourRelatives = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>InformedList</b> (List containing those relatives that have been informed of the admission.).
     * creating it if it does not exist. Will not return <code>null</code>.
     */
    public List<ResourceReferenceDt> _getInformedList() {
        if (ourInformedList == null) {
            ourInformedList = new ArrayList<>();
        }
        return ourInformedList;
    }

    /**
     * Sets the value(s) for <b>InformedList</b> (List containing those relatives that have been informed of the admission.)
     */
    public CuraCommunicationRequestFHIR _setInformedList(List<ResourceReferenceDt> theValue) {
        ourInformedList = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>RelativesComment</b> (An extra comment regarding the relatives.).
     * creating it if it does not exist. Will not return <code>null</code>.
     */
    public StringDt _getRelativesComment() {
        if (ourRelativesComment == null) {
            ourRelativesComment = new StringDt();
        }
        return ourRelativesComment;
    }

    /**
     * Sets the value(s) for <b>RelativesComment</b> (An extra comment regarding the relatives.)
     */
    public CuraCommunicationRequestFHIR _setRelativesComment(StringDt theValue) {
        ourRelativesComment = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>Auxiliaries</b> (Those activities that are of the auxiliary type.).
     * creating it if it does not exist. Will not return <code>null</code>.
     */
    public List<ResourceReferenceDt> _getAuxiliaries() {
        if (ourAuxiliaries == null) {
            ourAuxiliaries = new ArrayList<>();
        }
        return ourAuxiliaries;
    }

    /**
     * Sets the value(s) for <b>Auxiliaries</b> (Those activities that are of the auxiliary type.)
     */
    public CuraCommunicationRequestFHIR _setAuxiliaries(List<ResourceReferenceDt> theValue) {
        ourAuxiliaries = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>AuxiliariesComment</b> (An extra comment regarding the auxiliaries.).
     * creating it if it does not exist. Will not return <code>null</code>.
     */
    public StringDt _getAuxiliariesComment() {
        if (ourAuxiliariesComment == null) {
            ourAuxiliariesComment = new StringDt();
        }
        return ourAuxiliariesComment;
    }

    /**
     * Sets the value(s) for <b>AuxiliariesComment</b> (An extra comment regarding the auxiliaries.)
     */
    public CuraCommunicationRequestFHIR _setAuxiliariesComment(StringDt theValue) {
        ourAuxiliariesComment = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>Services</b> (All those activities that are not an auxiliary.).
     * creating it if it does not exist. Will not return <code>null</code>.
     */
    public List<ResourceReferenceDt> _getServices() {
        if (ourServices == null) {
            ourServices = new ArrayList<>();
        }
        return ourServices;
    }

    /**
     * Sets the value(s) for <b>Services</b> (All those activities that are not an auxiliary.)
     */
    public CuraCommunicationRequestFHIR _setServices(List<ResourceReferenceDt> theValue) {
        ourServices = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>ServicesComment</b> (An extra comment regarding the services.).
     * creating it if it does not exist. Will not return <code>null</code>.
     */
    public StringDt _getServicesComment() {
        if (ourServicesComment == null) {
            ourServicesComment = new StringDt();
        }
        return ourServicesComment;
    }

    /**
     * Sets the value(s) for <b>ServicesComment</b> (An extra comment regarding the services.)
     */
    public CuraCommunicationRequestFHIR _setServicesComment(StringDt theValue) {
        ourServicesComment = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>LocalMedication</b> (A list of local medication orders.).
     * creating it if it does not exist. Will not return <code>null</code>.
     */
    public List<ResourceReferenceDt> _getLocalMedication() {
        if (ourLocalMedication == null) {
            ourLocalMedication = new ArrayList<>();
        }
        return ourLocalMedication;
    }

    /**
     * Sets the value(s) for <b>LocalMedication</b> (A list of local medication orders.)
     */
    public CuraCommunicationRequestFHIR _setLocalMedication(List<ResourceReferenceDt> theValue) {
        ourLocalMedication = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>DrugAllergyIntolerance</b> (Drug intolerance).
     * creating it if it does not exist. Will not return <code>null</code>.
     */
    public ResourceReferenceDt _getDrugAllergyIntolerance() {
        if (ourDrugAllergyIntolerance == null) {
            ourDrugAllergyIntolerance = new ResourceReferenceDt();
        }
        return ourDrugAllergyIntolerance;
    }

    /**
     * Sets the value(s) for <b>DrugAllergyIntolerance</b> (Drug intolerance)
     */
    public CuraCommunicationRequestFHIR _setDrugAllergyIntolerance(ResourceReferenceDt theValue) {
        ourDrugAllergyIntolerance = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>DrugAllergyFlag</b> (Drug intolerance flag).
     * creating it if it does not exist. Will not return <code>null</code>.
     */
    public ResourceReferenceDt _getDrugAllergyFlag() {
        if (ourDrugAllergyFlag == null) {
            ourDrugAllergyFlag = new ResourceReferenceDt();
        }
        return ourDrugAllergyFlag;
    }

    /**
     * Sets the value(s) for <b>DrugAllergyFlag</b> (Drug intolerance flag)
     */
    public CuraCommunicationRequestFHIR _setDrugAllergyFlag(ResourceReferenceDt theValue) {
        ourDrugAllergyFlag = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>MedicineComment</b> (An extra comment regarding the medication.).
     * creating it if it does not exist. Will not return <code>null</code>.
     */
    public StringDt _getMedicineComment() {
        if (ourMedicineComment == null) {
            ourMedicineComment = new StringDt();
        }
        return ourMedicineComment;
    }

    /**
     * Sets the value(s) for <b>MedicineComment</b> (An extra comment regarding the medication.)
     */
    public CuraCommunicationRequestFHIR _setMedicineComment(StringDt theValue) {
        ourMedicineComment = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>DepotMedication</b> (Serialized version of administered depot medication from within the last 24 hours.).
     * creating it if it does not exist. Will not return <code>null</code>.
     */
    public StringDt _getDepotMedication() {
        if (ourDepotMedication == null) {
            ourDepotMedication = new StringDt();
        }
        return ourDepotMedication;
    }

    /**
     * Sets the value(s) for <b>DepotMedication</b> (Serialized version of administered depot medication from within the last 24 hours.)
     */
    public CuraCommunicationRequestFHIR _setDepotMedication(StringDt theValue) {
        ourDepotMedication = theValue;
        return this;
    }
    /**
     * Gets the value(s) for <b>PreferredPharmacy</b> (The citizens preferred pharmacy.).
     * creating it if it does not exist. Will not return <code>null</code>.
     */
    public ResourceReferenceDt _getPreferredPharmacy() {
        if (ourPreferredPharmacy == null) {
            ourPreferredPharmacy = new ResourceReferenceDt();
        }
        return ourPreferredPharmacy;
    }

    /**
     * Sets the value(s) for <b>PreferredPharmacy</b> (The citizens preferred pharmacy.)
     */
    public CuraCommunicationRequestFHIR _setPreferredPharmacy(ResourceReferenceDt theValue) {
        ourPreferredPharmacy = theValue;
        return this;
    }
    /**
     * Gets the value(s) for <b>GeneralPractitioner</b> (The citizens general practitioner.).
     * creating it if it does not exist. Will not return <code>null</code>.
     */
    public ResourceReferenceDt _getGeneralPractitioner() {
        if (ourGeneralPractitioner == null) {
            ourGeneralPractitioner = new ResourceReferenceDt();
        }
        return ourGeneralPractitioner;
    }

    /**
     * Sets the value(s) for <b>GeneralPractitioner</b> (The citizens general practitioner.)
     */
    public CuraCommunicationRequestFHIR _setGeneralPractitioner(ResourceReferenceDt theValue) {
        ourGeneralPractitioner = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>CauseOfAdmission</b> (A comment describing the cause of admission.).
     * creating it if it does not exist. Will not return <code>null</code>.
     */
    public StringDt _getCauseOfAdmission() {
        if (ourCauseOfAdmission == null) {
            ourCauseOfAdmission = new StringDt();
        }
        return ourCauseOfAdmission;
    }

    /**
     * Sets the value(s) for <b>CauseOfAdmission</b> (A comment describing the cause of admission.)
     */
    public CuraCommunicationRequestFHIR _setCauseOfAdmission(StringDt theValue) {
        ourCauseOfAdmission = theValue;
        return this;
    }
    /**
     * Gets the value(s) for <b>RiskOfContagion</b> (A comment describing any possible risk of contagion.).
     * creating it if it does not exist. Will not return <code>null</code>.
     */
    public StringDt _getRiskOfContagion() {
        if (ourRiskOfContagion == null) {
            ourRiskOfContagion = new StringDt();
        }
        return ourRiskOfContagion;
    }

    /**
     * Sets the value(s) for <b>RiskOfContagion</b> (A comment describing any possible risk of contagion.)
     */
    public CuraCommunicationRequestFHIR _setRiskOfContagion(StringDt theValue) {
        ourRiskOfContagion = theValue;
        return this;
    }
    /**
     * Gets the value(s) for <b>FunctioningConditions</b> (Up to 7 functioning conditions describing the citizens ability to function.).
     * creating it if it does not exist. Will not return <code>null</code>.
     */
    public List<ResourceReferenceDt> _getFunctioningConditions() {
        if (ourFunctioningConditions == null) {
            ourFunctioningConditions = new ArrayList<>();
        }
        return ourFunctioningConditions;
    }

    /**
     * Sets the value(s) for <b>FunctioningConditions</b> (Up to 7 functioning conditions describing the citizens ability to function.)
     */
    public CuraCommunicationRequestFHIR _setFunctioningConditions(List<ResourceReferenceDt> theValue) {
        ourFunctioningConditions = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>HealthConditions</b> (Health conditions describing the citizens health condition.).
     * creating it if it does not exist. Will not return <code>null</code>.
     */
    public List<ResourceReferenceDt> _getHealthConditions() {
        if (ourHealthConditions == null) {
            ourHealthConditions = new ArrayList<>();
        }
        return ourHealthConditions;
    }

    /**
     * Sets the value(s) for <b>HealthConditions</b> (Health conditions describing the citizens health condition.)
     */
    public CuraCommunicationRequestFHIR _setHealthConditions(List<ResourceReferenceDt> theValue) {
        ourHealthConditions = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>DosisDispensed</b> (Indicates whether the citizen has dosis dispensed medication or not.).
     * creating it if it does not exist. Will not return <code>null</code>.
     */
    public BooleanDt _getDosisDispensed() {
        if (ourDosisDispensed == null) {
            ourDosisDispensed = new BooleanDt();
        }
        return ourDosisDispensed;
    }

    /**
     * Sets the value(s) for <b>DosisDispensed</b> (Indicates whether the citizen has dosis dispensed medication or not.)
     */
    public CuraCommunicationRequestFHIR _setDosisDispensed(BooleanDt theValue) {
        ourDosisDispensed = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>MedicineResponsiblity</b> (Indicates whether or not the system has medicine responsibility for the citizen.).
     * creating it if it does not exist. Will not return <code>null</code>.
     */
    public BooleanDt _getMedicineResponsiblity() {
        if (ourMedicineResponsiblity == null) {
            ourMedicineResponsiblity = new BooleanDt();
        }
        return ourMedicineResponsiblity;
    }

    /**
     * Sets the value(s) for <b>MedicineResponsiblity</b> (Indicates whether or not the system has medicine responsibility for the citizen.)
     */
    public CuraCommunicationRequestFHIR _setMedicineResponsiblity(BooleanDt theValue) {
        ourMedicineResponsiblity = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>SubjectTitle</b> (Email subject title).
     * creating it if it does not exist. Will not return <code>null</code>.
     */
    public StringDt _getSubjectTitle() {
        if (ourSubjectTitle == null) {
            ourSubjectTitle = new StringDt();
        }
        return ourSubjectTitle;
    }

    /**
     * Sets the value(s) for <b>SubjectTitle</b> (Email subject title)
     */
    public CuraCommunicationRequestFHIR _setSubjectTitle(StringDt theValue) {
        ourSubjectTitle = theValue;
        return this;
    }
    /**
     * Gets the value(s) for <b>StatusDetails</b> (Status details message).
     * creating it if it does not exist. Will not return <code>null</code>.
     */
    public StringDt _getStatusDetails() {
        if (ourStatusDetails == null) {
            ourStatusDetails = new StringDt();
        }
        return ourStatusDetails;
    }

    /**
     * Sets the value(s) for <b>StatusDetails</b> (Status details message)
     */
    public CuraCommunicationRequestFHIR _setStatusDetails(StringDt theValue) {
        ourStatusDetails = theValue;
        return this;
    }

    public StringDt _getHandledComment() {
        if (ourHandledComment == null) {
            ourHandledComment = new StringDt();
        }
        return ourHandledComment;
    }

    public CuraCommunicationRequestFHIR _setHandledComment(StringDt theHandledComment) {
        this.ourHandledComment = theHandledComment;
        return this;
    }

   /**
     * Gets the value(s) for <b>TopicID</b> (Optional topicID, that links various messages together.).
     * creating it if it does not exist. Will not return <code>null</code>.
     */
    public StringDt _getTopicID() {
        if (ourTopicID == null) {
            ourTopicID = new StringDt();
        }
        return ourTopicID;
    }

    /**
     * Sets the value(s) for <b>TopicID</b> (Optional topicID, that links various messages together.)
     */
    public CuraCommunicationRequestFHIR _setTopicID(StringDt theValue) {
        ourTopicID = theValue;
        return this;
    }


   /**
     * Gets the value(s) for <b>ConversationIdentifier</b> (This element would be used to keep track of which messages are related; i.e. part of the same thread.).
     * creating it if it does not exist. Will not return <code>null</code>.
     */
    public StringDt _getConversationIdentifier() {
        if (ourConversationIdentifier == null) {
            ourConversationIdentifier = new StringDt();
        }
        return ourConversationIdentifier;
    }

    /**
     * Sets the value(s) for <b>ConversationIdentifier</b> (This element would be used to keep track of which messages are related; i.e. part of the same thread.)
     */
    public CuraCommunicationRequestFHIR _setConversationIdentifier(StringDt theValue) {
        ourConversationIdentifier = theValue;
        return this;
    }
   /**
     * Gets the value(s) for <b>FutureSendDate</b> (This field is not used in Cura.).
     * creating it if it does not exist. Will not return <code>null</code>.
     */
    public DateTimeDt _getFutureSendDate() {
        if (ourFutureSendDate == null) {
            ourFutureSendDate = new DateTimeDt();
        }
        return ourFutureSendDate;
    }

    /**
     * Sets the value(s) for <b>FutureSendDate</b> (This field is not used in Cura.)
     */
    public CuraCommunicationRequestFHIR _setFutureSendDate(DateTimeDt theValue) {
        ourFutureSendDate = theValue;
        return this;
    }

   /**
     * Gets the value(s) for <b>EmailStatus</b> (The status (original or correction) of the clinical email.).
     * creating it if it does not exist. Will not return <code>null</code>.
     */
    public BoundCodeDt<ClinicalEmailStatusValueSet> _getEmailStatus() {
        if (ourEmailStatus == null) {
            // The lazily created code is bound to the email-status value set binder.
            ourEmailStatus = new BoundCodeDt<ClinicalEmailStatusValueSet>(ClinicalEmailStatusValueSet.VALUESET_BINDER);
        }
        return ourEmailStatus;
    }

    /**
     * Sets the value(s) for <b>EmailStatus</b> (The status (original or correction) of the clinical email.)
     */
    public CuraCommunicationRequestFHIR _setEmailStatus(BoundCodeDt<ClinicalEmailStatusValueSet> theValue) {
        ourEmailStatus = theValue;
        return this;
    }

    /**
     * Sets the value for Observation.
     */
    public CuraCommunicationRequestFHIR _setObservation(ResourceReferenceDt theReference) {
        ourObservation = theReference;
        return this;
    }

    /**
     * Gets the value(s) for observation (This field is not used in Cura).
     */
    public ResourceReferenceDt _getObservation() {
        if (ourObservation == null) {
            ourObservation = new ResourceReferenceDt();
        }
        return ourObservation;
    }


    /**
     * Gets the value(s) for <b>Type</b> (the type of the message in the communication request.).
     * creating it if it does not exist. Will not return <code>null</code>.
     */
    public BoundCodeDt<CommunicationRequestTypeValueSet> _getType() {
        if (ourType == null) {
            ourType = new BoundCodeDt<CommunicationRequestTypeValueSet>(CommunicationRequestTypeValueSet.VALUESET_BINDER);
        }
        return ourType;
    }

    /**
     * Sets the value(s) for <b>Type</b> (the type of the message in the communication request.)
     */
    public CuraCommunicationRequestFHIR _setType(BoundCodeDt<CommunicationRequestTypeValueSet> theValue) {
        ourType = theValue;
        return this;
    }

    /**
     * Sets the value for consentType
     */
    public CuraCommunicationRequestFHIR _setConsentType(CodingDt theConsentType) {
        ourConsentType = theConsentType;
        return this;
    }

    /**
     * Gets the value(s) for consent type (The type of consent given when sending this communication request. If empty, consent was not needed).
     */
    public CodingDt _getConsentType() {
        if (ourConsentType == null) {
            ourConsentType = new CodingDt();
        }
        return ourConsentType;
    }

    /**
     * Sets the value for consentProxyName
     */
    public CuraCommunicationRequestFHIR _setConsentProxyName(StringDt theConsentProxyName) {
        ourConsentProxyName = theConsentProxyName;
        return this;
    }

    /**
     * Gets the value(s) for consent proxy name (The name of the person giving consent as a proxy for the actual citizen).
     */
    public StringDt _getConsentProxyName() {
        if (ourConsentProxyName == null) {
            ourConsentProxyName = new StringDt();
        }
        return ourConsentProxyName;
    }


    /**
     * Gets the value(s) for <b>Identifier</b> (A unique ID of this request for reference purposes. It must be provided if user wants it returned as part of any output, otherwise it will be autogenerated, if needed, by CDS system. Does not need to be the actual ID of the source system.).
     * creating it if it does not exist. Will not return <code>null</code>.
     */
    public List<IdentifierDt> _getIdentifier() {
        if (ourIdentifier == null) {
            ourIdentifier = new ArrayList<IdentifierDt>();
        }
        return ourIdentifier;
    }

    /**
     * Sets the value(s) for <b>Identifier</b> (A unique ID of this request for reference purposes. It must be provided if user wants it returned as part of any output, otherwise it will be autogenerated, if needed, by CDS system. Does not need to be the actual ID of the source system.)
     */
    public CuraCommunicationRequestFHIR _setIdentifier(List<IdentifierDt> theValue) {
        ourIdentifier = theValue;
        return this;
    }

    
    /**
     * Gets the value(s) for <b>Category</b> (The type of message to be sent such as alert, notification, reminder, instruction, etc.).
     * creating it if it does not exist. Will not return <code>null</code>.
     */
    public CodeableConceptDt _getCategory() {
        if (ourCategory == null) {
            ourCategory = new CodeableConceptDt();
        }
        return ourCategory;
    }

    /**
     * Sets the value(s) for <b>Category</b> (The type of message to be sent such as alert, notification, reminder, instruction, etc.)
     */
    public CuraCommunicationRequestFHIR _setCategory(CodeableConceptDt theValue) {
        ourCategory = theValue;
        return this;
    }
    
    
    /**
     * Gets the value(s) for <b>Sender</b> (Cura organization is responsible for creating communication request).
     * creating it if it does not exist. Will not return <code>null</code>.
     */
    public ResourceReferenceDt _getSender() {
        if (ourSender == null) {
            ourSender = new ResourceReferenceDt();
        }
        return ourSender;
    }

    /**
     * Sets the value(s) for <b>Sender</b> (Cura organization is responsible for creating communication request)
     */
    public CuraCommunicationRequestFHIR _setSender(ResourceReferenceDt theValue) {
        ourSender = theValue;
        return this;
    }
    
    /**
     * Gets the value(s) for <b>Recipient</b> (The entity (e.g. person, organization, clinical information system, or device) which is the intended target of the communication.).
     * creating it if it does not exist. Will not return <code>null</code>.
     */
    public ResourceReferenceDt _getRecipient() {
        if (ourRecipient == null) {
            ourRecipient = new ResourceReferenceDt();
        }
        return ourRecipient;
    }

    /**
     * Sets the value(s) for <b>Recipient</b> (The entity (e.g. person, organization, clinical information system, or device) which is the intended target of the communication.)
     */
    public CuraCommunicationRequestFHIR _setRecipient(ResourceReferenceDt theValue) {
        ourRecipient = theValue;
        return this;
    }
    
    /**
     * Gets the value(s) for <b>Payload</b> (Text, attachment(s), or resource(s) to be communicated to the recipient).
     * creating it if it does not exist. Will not return <code>null</code>.
     */
    public List<_Payload> _getPayload() {
        if (ourPayload == null) {
            ourPayload = new ArrayList<_Payload>();
        }
        return ourPayload;
    }

    /**
     * Sets the value(s) for <b>Payload</b> (Text, attachment(s), or resource(s) to be communicated to the recipient)
     */
    public CuraCommunicationRequestFHIR _setPayload(List<_Payload> theValue) {
        ourPayload = theValue;
        return this;
    }
    
    
    /**
     * Gets the value(s) for <b>Medium</b> (A channel that was used for this communication (e.g. email, fax).).
     * creating it if it does not exist. Will not return <code>null</code>.
     */
    public List<CodeableConceptDt> _getMedium() {
        if (ourMedium == null) {
            ourMedium = new ArrayList<CodeableConceptDt>();
        }
        return ourMedium;
    }

    /**
     * Sets the value(s) for <b>Medium</b> (A channel that was used for this communication (e.g. email, fax).)
     */
    public CuraCommunicationRequestFHIR _setMedium(List<CodeableConceptDt> theValue) {
        ourMedium = theValue;
        return this;
    }
    
    /**
     * Gets the value(s) for <b>Requester</b> (The responsible person who authorizes this order, e.g. physician. This may be different than the author of the order statement, e.g. clerk, who may have entered the statement into the order entry application.).
     * creating it if it does not exist. Will not return <code>null</code>.
     */
    public ResourceReferenceDt _getRequester() {
        if (ourRequester == null) {
            ourRequester = new ResourceReferenceDt();
        }
        return ourRequester;
    }

    /**
     * Sets the value(s) for <b>Requester</b> (The responsible person who authorizes this order, e.g. physician. This may be different than the author of the order statement, e.g. clerk, who may have entered the statement into the order entry application.)
     */
    public CuraCommunicationRequestFHIR _setRequester(ResourceReferenceDt theValue) {
        ourRequester = theValue;
        return this;
    }

    
    /**
     * Gets the value(s) for <b>Status</b> (The status of the proposal or order.).
     * creating it if it does not exist. Will not return <code>null</code>.
     */
    public BoundCodeDt<CommunicationRequestStatusEnum> _getStatus() {
        if (ourStatus == null) {
            // The lazily created status is bound to the standard CommunicationRequest status
            // binder.
            ourStatus = new BoundCodeDt<CommunicationRequestStatusEnum>(CommunicationRequestStatusEnum.VALUESET_BINDER);
        }
        return ourStatus;
    }

    /**
     * Sets the value(s) for <b>Status</b> (The status of the proposal or order.)
     */
    public CuraCommunicationRequestFHIR _setStatus(BoundCodeDt<CommunicationRequestStatusEnum> theValue) {
        ourStatus = theValue;
        return this;
    }
    

    /**
     * Gets the value(s) for <b>Scheduled</b> (The time when this communication is to occur.).
     * May return <code>null</code>.
     */
    public IDatatype _getScheduled() {
        // This is the only getter here that does not create its value lazily, because the choice
        // type cannot be picked without input. It returns null when scheduled is unset.
        return this.ourScheduled;
    }

    /**
     * Sets the value(s) for <b>Scheduled</b> (The time when this communication is to occur.)
     */
    public CuraCommunicationRequestFHIR _setScheduled(IDatatype theValue) {
        ourScheduled = theValue;
        return this;
    }
    
    /**
     * Gets the value(s) for <b>Reason</b> (The reason or justification for the communication request.).
     * creating it if it does not exist. Will not return <code>null</code>.
     */
    public List<CodeableConceptDt> _getReason() {
        if (ourReason == null) {
            ourReason = new ArrayList<>();
        }
        return ourReason;
    }

    /**
     * Sets the value(s) for <b>Reason</b> (The reason or justification for the communication request.)
     */
    public CuraCommunicationRequestFHIR _setReason(List<CodeableConceptDt> theValue) {
        ourReason = theValue;
        return this;
    }
    
    
    
    
    /**
     * Gets the value(s) for <b>RequestedOn</b> (The time when the request was made.).
     * creating it if it does not exist. Will not return <code>null</code>.
     */
    public DateTimeDt _getRequestedOn() {
        if (ourRequestedOn == null) {
            ourRequestedOn = new DateTimeDt();
        }
        return ourRequestedOn;
    }

    /**
     * Sets the value(s) for <b>RequestedOn</b> (The time when the request was made.)
     */
    public CuraCommunicationRequestFHIR _setRequestedOn(DateTimeDt theValue) {
        ourRequestedOn = theValue;
        return this;
    }
    
    /**
     * Gets the value(s) for <b>Subject</b> (The patient who is the focus of this communication request.).
     * creating it if it does not exist. Will not return <code>null</code>.
     */
    public ResourceReferenceDt _getSubject() {
        if (ourSubject == null) {
            ourSubject = new ResourceReferenceDt();
        }
        return ourSubject;
    }

    /**
     * Sets the value(s) for <b>Subject</b> (The patient who is the focus of this communication request.)
     */
    public CuraCommunicationRequestFHIR _setSubject(ResourceReferenceDt theValue) {
        ourSubject = theValue;
        return this;
    }

    
    
    /**
     * Gets the value(s) for <b>Priority</b> (Characterizes how quickly the proposed act must be initiated. Includes concepts such as stat, urgent, routine.).
     * creating it if it does not exist. Will not return <code>null</code>.
     */
    public CodeableConceptDt _getPriority() {
        if (ourPriority == null) {
            ourPriority = new CodeableConceptDt();
        }
        return ourPriority;
    }

    /**
     * Sets the value(s) for <b>Priority</b> (Characterizes how quickly the proposed act must be initiated. Includes concepts such as stat, urgent, routine.)
     */
    public CuraCommunicationRequestFHIR _setPriority(CodeableConceptDt theValue) {
        ourPriority = theValue;
        return this;
    }
    
    @Override
    public void setValuesFromMap(Map<String, Object> valueMap) {
        // The id and contained resources are set first, ahead of the other fields; the later reads
        // receive valueMap and this resource as arguments.
        setId(ValueFromObjectUtil.getIdFromObject(valueMap));
        setContained(ValueFromObjectUtil.createContainedFromObject(valueMap.get("contained")));
        // Extensions arrive as a multi-valued map keyed by extension URL, so one URL can carry
        // several values. A null map makes every extension lookup below yield null, so an input
        // without extensions still parses.
        MultiValuedMap<String, Object> extensionMap = valueMap.get("extension") != null ?
                (MultiValuedMap<String, Object>) valueMap.get("extension") : null;
        // Single-valued extensions are first checked to hold at most one value. Only then is the
        // first value taken with iterator().next(), which is guarded by containsKey so an absent
        // URL gives null instead of failing.
        ValueFromObjectUtil.validateMaxSizeOfList(extensionMap != null ? extensionMap.get(EXTURL_UNFINISHED) : null, EXTURL_UNFINISHED, 1);
        ourUnfinished = ValueFromObjectUtil.getValueFromObject(valueMap, extensionMap != null && extensionMap.containsKey(EXTURL_UNFINISHED) ? extensionMap.get(EXTURL_UNFINISHED).iterator().next() : null, CuraUnfinishedDt.class, this);
        // List-valued extensions are passed whole, with no size check here. The max counts on the
        // @Child annotations, such as 5 relatives or 7 functioning conditions, are not enforced by
        // this method.
        ourPnAdministration = ValueFromObjectUtil.getValueFromObjectInList(valueMap, extensionMap != null && extensionMap.containsKey(EXTURL_PNADMINISTRATION) ? extensionMap.get(EXTURL_PNADMINISTRATION) : null, ResourceReferenceDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(extensionMap != null ? extensionMap.get(EXTURL_AUTOMATIC) : null, EXTURL_AUTOMATIC, 1);
        ourAutomatic = ValueFromObjectUtil.getValueFromObject(valueMap, extensionMap != null && extensionMap.containsKey(EXTURL_AUTOMATIC) ? extensionMap.get(EXTURL_AUTOMATIC).iterator().next() : null, BooleanDt.class, this);
        ourContactInformation = ValueFromObjectUtil.getValueFromObjectInList(valueMap, extensionMap != null && extensionMap.containsKey(EXTURL_CONTACTINFORMATION) ? extensionMap.get(EXTURL_CONTACTINFORMATION) : null, ResourceReferenceDt.class, this);
        ourRelatives = ValueFromObjectUtil.getValueFromObjectInList(valueMap, extensionMap != null && extensionMap.containsKey(EXTURL_RELATIVES) ? extensionMap.get(EXTURL_RELATIVES) : null, ResourceReferenceDt.class, this);
        ourInformedList = ValueFromObjectUtil.getValueFromObjectInList(valueMap, extensionMap != null && extensionMap.containsKey(EXTURL_INFORMEDLIST) ? extensionMap.get(EXTURL_INFORMEDLIST) : null, ResourceReferenceDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(extensionMap != null ? extensionMap.get(EXTURL_RELATIVESCOMMENT) : null, EXTURL_RELATIVESCOMMENT, 1);
        ourRelativesComment = ValueFromObjectUtil.getValueFromObject(valueMap, extensionMap != null && extensionMap.containsKey(EXTURL_RELATIVESCOMMENT) ? extensionMap.get(EXTURL_RELATIVESCOMMENT).iterator().next() : null, StringDt.class, this);
        ourAuxiliaries = ValueFromObjectUtil.getValueFromObjectInList(valueMap, extensionMap != null && extensionMap.containsKey(EXTURL_AUXILIARIES) ? extensionMap.get(EXTURL_AUXILIARIES) : null, ResourceReferenceDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(extensionMap != null ? extensionMap.get(EXTURL_AUXILIARIESCOMMENT) : null, EXTURL_AUXILIARIESCOMMENT, 1);
        ourAuxiliariesComment = ValueFromObjectUtil.getValueFromObject(valueMap, extensionMap != null && extensionMap.containsKey(EXTURL_AUXILIARIESCOMMENT) ? extensionMap.get(EXTURL_AUXILIARIESCOMMENT).iterator().next() : null, StringDt.class, this);
        ourServices = ValueFromObjectUtil.getValueFromObjectInList(valueMap, extensionMap != null && extensionMap.containsKey(EXTURL_SERVICES) ? extensionMap.get(EXTURL_SERVICES) : null, ResourceReferenceDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(extensionMap != null ? extensionMap.get(EXTURL_SERVICESCOMMENT) : null, EXTURL_SERVICESCOMMENT, 1);
        ourServicesComment = ValueFromObjectUtil.getValueFromObject(valueMap, extensionMap != null && extensionMap.containsKey(EXTURL_SERVICESCOMMENT) ? extensionMap.get(EXTURL_SERVICESCOMMENT).iterator().next() : null, StringDt.class, this);
        ourLocalMedication = ValueFromObjectUtil.getValueFromObjectInList(valueMap, extensionMap != null && extensionMap.containsKey(EXTURL_LOCALMEDICATION) ? extensionMap.get(EXTURL_LOCALMEDICATION) : null, ResourceReferenceDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(extensionMap != null ? extensionMap.get(EXTURL_DRUGALLERGYINTOLERANCE) : null, EXTURL_DRUGALLERGYINTOLERANCE, 1);
        ourDrugAllergyIntolerance = ValueFromObjectUtil.getValueFromObject(valueMap, extensionMap != null && extensionMap.containsKey(EXTURL_DRUGALLERGYINTOLERANCE) ? extensionMap.get(EXTURL_DRUGALLERGYINTOLERANCE).iterator().next() : null, ResourceReferenceDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(extensionMap != null ? extensionMap.get(EXTURL_DRUGALLERGYFLAG) : null, EXTURL_DRUGALLERGYFLAG, 1);
        ourDrugAllergyFlag = ValueFromObjectUtil.getValueFromObject(valueMap, extensionMap != null && extensionMap.containsKey(EXTURL_DRUGALLERGYFLAG) ? extensionMap.get(EXTURL_DRUGALLERGYFLAG).iterator().next() : null, ResourceReferenceDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(extensionMap != null ? extensionMap.get(EXTURL_MEDICINECOMMENT) : null, EXTURL_MEDICINECOMMENT, 1);
        ourMedicineComment = ValueFromObjectUtil.getValueFromObject(valueMap, extensionMap != null && extensionMap.containsKey(EXTURL_MEDICINECOMMENT) ? extensionMap.get(EXTURL_MEDICINECOMMENT).iterator().next() : null, StringDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(extensionMap != null ? extensionMap.get(EXTURL_DEPOTMEDICATION) : null, EXTURL_DEPOTMEDICATION, 1);
        ourDepotMedication = ValueFromObjectUtil.getValueFromObject(valueMap, extensionMap != null && extensionMap.containsKey(EXTURL_DEPOTMEDICATION) ? extensionMap.get(EXTURL_DEPOTMEDICATION).iterator().next() : null, StringDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(extensionMap != null ? extensionMap.get(EXTURL_PREFERREDPHARMACY) : null, EXTURL_PREFERREDPHARMACY, 1);
        ourPreferredPharmacy = ValueFromObjectUtil.getValueFromObject(valueMap, extensionMap != null && extensionMap.containsKey(EXTURL_PREFERREDPHARMACY) ? extensionMap.get(EXTURL_PREFERREDPHARMACY).iterator().next() : null, ResourceReferenceDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(extensionMap != null ? extensionMap.get(EXTURL_GENERALPRACTITIONER) : null, EXTURL_GENERALPRACTITIONER, 1);
        ourGeneralPractitioner = ValueFromObjectUtil.getValueFromObject(valueMap, extensionMap != null && extensionMap.containsKey(EXTURL_GENERALPRACTITIONER) ? extensionMap.get(EXTURL_GENERALPRACTITIONER).iterator().next() : null, ResourceReferenceDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(extensionMap != null ? extensionMap.get(EXTURL_CAUSEOFADMISSION) : null, EXTURL_CAUSEOFADMISSION, 1);
        ourCauseOfAdmission = ValueFromObjectUtil.getValueFromObject(valueMap, extensionMap != null && extensionMap.containsKey(EXTURL_CAUSEOFADMISSION) ? extensionMap.get(EXTURL_CAUSEOFADMISSION).iterator().next() : null, StringDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(extensionMap != null ? extensionMap.get(EXTURL_RISKOFCONTAGION) : null, EXTURL_RISKOFCONTAGION, 1);
        ourRiskOfContagion = ValueFromObjectUtil.getValueFromObject(valueMap, extensionMap != null && extensionMap.containsKey(EXTURL_RISKOFCONTAGION) ? extensionMap.get(EXTURL_RISKOFCONTAGION).iterator().next() : null, StringDt.class, this);
        ourFunctioningConditions = ValueFromObjectUtil.getValueFromObjectInList(valueMap, extensionMap != null && extensionMap.containsKey(EXTURL_FUNCTIONINGCONDITIONS) ? extensionMap.get(EXTURL_FUNCTIONINGCONDITIONS) : null, ResourceReferenceDt.class, this);
        ourHealthConditions = ValueFromObjectUtil.getValueFromObjectInList(valueMap, extensionMap != null && extensionMap.containsKey(EXTURL_HEALTHCONDITIONS) ? extensionMap.get(EXTURL_HEALTHCONDITIONS) : null, ResourceReferenceDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(extensionMap != null ? extensionMap.get(EXTURL_DOSISDISPENSED) : null, EXTURL_DOSISDISPENSED, 1);
        ourDosisDispensed = ValueFromObjectUtil.getValueFromObject(valueMap, extensionMap != null && extensionMap.containsKey(EXTURL_DOSISDISPENSED) ? extensionMap.get(EXTURL_DOSISDISPENSED).iterator().next() : null, BooleanDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(extensionMap != null ? extensionMap.get(EXTURL_MEDICINERESPONSIBLITY) : null, EXTURL_MEDICINERESPONSIBLITY, 1);
        ourMedicineResponsiblity = ValueFromObjectUtil.getValueFromObject(valueMap, extensionMap != null && extensionMap.containsKey(EXTURL_MEDICINERESPONSIBLITY) ? extensionMap.get(EXTURL_MEDICINERESPONSIBLITY).iterator().next() : null, BooleanDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(extensionMap != null ? extensionMap.get(EXTURL_SUBJECTTITLE) : null, EXTURL_SUBJECTTITLE, 1);
        ourSubjectTitle = ValueFromObjectUtil.getValueFromObject(valueMap, extensionMap != null && extensionMap.containsKey(EXTURL_SUBJECTTITLE) ? extensionMap.get(EXTURL_SUBJECTTITLE).iterator().next() : null, StringDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(extensionMap != null ? extensionMap.get(EXTURL_STATUSDETAILS) : null, EXTURL_STATUSDETAILS, 1);
        ourStatusDetails = ValueFromObjectUtil.getValueFromObject(valueMap, extensionMap != null && extensionMap.containsKey(EXTURL_STATUSDETAILS) ? extensionMap.get(EXTURL_STATUSDETAILS).iterator().next() : null, StringDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(extensionMap != null ? extensionMap.get(EXTURL_HANDLEDCOMMENT) : null, EXTURL_HANDLEDCOMMENT, 1);
        ourHandledComment = ValueFromObjectUtil.getValueFromObject(valueMap, extensionMap != null && extensionMap.containsKey(EXTURL_HANDLEDCOMMENT) ? extensionMap.get(EXTURL_HANDLEDCOMMENT).iterator().next() : null, StringDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(extensionMap != null ? extensionMap.get(EXTURL_TOPICID) : null, EXTURL_TOPICID, 1);
        ourTopicID = ValueFromObjectUtil.getValueFromObject(valueMap, extensionMap != null && extensionMap.containsKey(EXTURL_TOPICID) ? extensionMap.get(EXTURL_TOPICID).iterator().next() : null, StringDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(extensionMap != null ? extensionMap.get(EXTURL_CONVERSATIONIDENTIFIER) : null, EXTURL_CONVERSATIONIDENTIFIER, 1);
        ourConversationIdentifier = ValueFromObjectUtil.getValueFromObject(valueMap, extensionMap != null && extensionMap.containsKey(EXTURL_CONVERSATIONIDENTIFIER) ? extensionMap.get(EXTURL_CONVERSATIONIDENTIFIER).iterator().next() : null, StringDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(extensionMap != null ? extensionMap.get(EXTURL_FUTURESENDDATE) : null, EXTURL_FUTURESENDDATE, 1);
        ourFutureSendDate = ValueFromObjectUtil.getValueFromObject(valueMap, extensionMap != null && extensionMap.containsKey(EXTURL_FUTURESENDDATE) ? extensionMap.get(EXTURL_FUTURESENDDATE).iterator().next() : null, DateTimeDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(extensionMap != null ? extensionMap.get(EXTURL_EMAILSTATUS) : null, EXTURL_EMAILSTATUS, 1);
        // Bound codes are built against their value-set binder and do not take the value map or
        // this resource. They differ from the other fields, which go through getValueFromObject.
        ourEmailStatus = ValueFromObjectUtil.getValueFromObjectInBoundCode(extensionMap != null && extensionMap.containsKey(EXTURL_EMAILSTATUS) ? extensionMap.get(EXTURL_EMAILSTATUS).iterator().next() : null, ClinicalEmailStatusValueSet.VALUESET_BINDER);
        ValueFromObjectUtil.validateMaxSizeOfList(extensionMap != null ? extensionMap.get(EXTURL_OBSERVATION) : null, EXTURL_OBSERVATION, 1);
        ourObservation = ValueFromObjectUtil.getValueFromObject(valueMap, extensionMap != null && extensionMap.containsKey(EXTURL_OBSERVATION) ? extensionMap.get(EXTURL_OBSERVATION).iterator().next() : null, ResourceReferenceDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(extensionMap != null ? extensionMap.get(EXTURL_TYPE) : null, EXTURL_TYPE, 1);
        ourType = ValueFromObjectUtil.getValueFromObjectInBoundCode(extensionMap != null && extensionMap.containsKey(EXTURL_TYPE) ? extensionMap.get(EXTURL_TYPE).iterator().next() : null,  CommunicationRequestTypeValueSet.VALUESET_BINDER);
        ValueFromObjectUtil.validateMaxSizeOfList(extensionMap != null ? extensionMap.get(EXTURL_CONSENTTYPE) : null, EXTURL_CONSENTTYPE, 1);
        ourConsentType = ValueFromObjectUtil.getValueFromObject(valueMap, extensionMap != null && extensionMap.containsKey(EXTURL_CONSENTTYPE) ? extensionMap.get(EXTURL_CONSENTTYPE).iterator().next() : null, CodingDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(extensionMap != null ? extensionMap.get(EXTURL_CONSENTPROXYNAME) : null, EXTURL_CONSENTPROXYNAME, 1);
        ourConsentProxyName = ValueFromObjectUtil.getValueFromObject(valueMap, extensionMap != null && extensionMap.containsKey(EXTURL_CONSENTPROXYNAME) ? extensionMap.get(EXTURL_CONSENTPROXYNAME).iterator().next() : null, StringDt.class, this);
        // Core fields are read from top-level keys of the value map, not from extensions. A key
        // may hold a single object or a list; when it holds a list, only element 0 is used after
        // the size check has passed.
        ourIdentifier = ValueFromObjectUtil.getValueFromObjectInList(valueMap, valueMap.get(FIELD_IDENTIFIER), IdentifierDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_CATEGORY), FIELD_CATEGORY, 1);
        // The instanceof List test lets callers send either a bare value or a one-element list for
        // a max-1 field. A list with more than one element is rejected by the check on the line
        // above.
        ourCategory = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_CATEGORY) instanceof List ? ((List)valueMap.get(FIELD_CATEGORY)).get(0) : valueMap.get(FIELD_CATEGORY), CodeableConceptDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_SENDER), FIELD_SENDER, 1);
        ourSender = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_SENDER) instanceof List ? ((List)valueMap.get(FIELD_SENDER)).get(0) : valueMap.get(FIELD_SENDER), ResourceReferenceDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_RECIPIENT), FIELD_RECIPIENT, 1);
        ourRecipient = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_RECIPIENT) instanceof List ? ((List)valueMap.get(FIELD_RECIPIENT)).get(0) : valueMap.get(FIELD_RECIPIENT), ResourceReferenceDt.class, this);
        ourPayload = ValueFromObjectUtil.getValueFromObjectInList(valueMap, valueMap.get(FIELD_PAYLOAD), _Payload.class, this);
        ourMedium = ValueFromObjectUtil.getValueFromObjectInList(valueMap, valueMap.get(FIELD_MEDIUM), CodeableConceptDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_REQUESTER), FIELD_REQUESTER, 1);
        ourRequester = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_REQUESTER) instanceof List ? ((List)valueMap.get(FIELD_REQUESTER)).get(0) : valueMap.get(FIELD_REQUESTER), ResourceReferenceDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_STATUS), FIELD_STATUS, 1);
        ourStatus = ValueFromObjectUtil.getValueFromObjectInBoundCode(valueMap.get(FIELD_STATUS) instanceof List ? ((List)valueMap.get(FIELD_STATUS)).get(0) : valueMap.get(FIELD_STATUS), CommunicationRequestStatusEnum.VALUESET_BINDER);
        // The scheduled value is a choice of period or date-time, so each block below runs only
        // while nothing has been found yet. The first match wins, in this order:
        // "scheduledPeriod", then "scheduledDateTime", then plain "scheduled" read as a period,
        // then plain "scheduled" read as a date-time. Reordering the blocks changes which type is
        // kept when the map holds more than one key.
        if (ourScheduled == null) {
            ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_SCHEDULED + "Period"), FIELD_SCHEDULED + "Period", 1);
            ourScheduled = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_SCHEDULED + "Period") instanceof List ? ((List)valueMap.get(FIELD_SCHEDULED + "Period")).get(0) : valueMap.get(FIELD_SCHEDULED + "Period"), PeriodDt.class, this);
        }
        if (ourScheduled == null) {
            ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_SCHEDULED + "DateTime"), FIELD_SCHEDULED + "DateTime", 1);
            ourScheduled = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_SCHEDULED + "DateTime") instanceof List ? ((List)valueMap.get(FIELD_SCHEDULED + "DateTime")).get(0) : valueMap.get(FIELD_SCHEDULED + "DateTime"), DateTimeDt.class, this);
        }
        // Plain "scheduled" is tried as a period before a date-time. A date-time value under this
        // key is only read if the period attempt leaves the field null.
        if (ourScheduled == null) {
            ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_SCHEDULED), FIELD_SCHEDULED, 1);
            ourScheduled = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_SCHEDULED) instanceof List ? ((List)valueMap.get(FIELD_SCHEDULED)).get(0) : valueMap.get(FIELD_SCHEDULED), PeriodDt.class, this);
        }
        if (ourScheduled == null) {
            ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_SCHEDULED), FIELD_SCHEDULED, 1);
            ourScheduled = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_SCHEDULED) instanceof List ? ((List)valueMap.get(FIELD_SCHEDULED)).get(0) : valueMap.get(FIELD_SCHEDULED), DateTimeDt.class, this);
        }
        ourReason = ValueFromObjectUtil.getValueFromObjectInList(valueMap, valueMap.get(FIELD_REASON), CodeableConceptDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_REQUESTEDON), FIELD_REQUESTEDON, 1);
        ourRequestedOn = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_REQUESTEDON) instanceof List ? ((List)valueMap.get(FIELD_REQUESTEDON)).get(0) : valueMap.get(FIELD_REQUESTEDON), DateTimeDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_SUBJECT), FIELD_SUBJECT, 1);
        ourSubject = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_SUBJECT) instanceof List ? ((List)valueMap.get(FIELD_SUBJECT)).get(0) : valueMap.get(FIELD_SUBJECT), ResourceReferenceDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_PRIORITY), FIELD_PRIORITY, 1);
        ourPriority = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_PRIORITY) instanceof List ? ((List)valueMap.get(FIELD_PRIORITY)).get(0) : valueMap.get(FIELD_PRIORITY), CodeableConceptDt.class, this);
        // Every extension URL read above must be listed here, or handleUnknownExtensions will
        // treat it as unknown. A new extension field needs both a read above and an entry in this
        // list.
        ValueFromObjectUtil.handleUnknownExtensions(this, this, Arrays.asList(new String[]{EXTURL_UNFINISHED, EXTURL_PNADMINISTRATION, EXTURL_AUTOMATIC, EXTURL_CONTACTINFORMATION, EXTURL_RELATIVES, EXTURL_INFORMEDLIST, EXTURL_RELATIVESCOMMENT, EXTURL_AUXILIARIES, EXTURL_AUXILIARIESCOMMENT,
                EXTURL_SERVICES, EXTURL_SERVICESCOMMENT, EXTURL_LOCALMEDICATION, EXTURL_DRUGALLERGYINTOLERANCE, EXTURL_DRUGALLERGYFLAG, EXTURL_MEDICINECOMMENT, EXTURL_DEPOTMEDICATION, EXTURL_PREFERREDPHARMACY, EXTURL_GENERALPRACTITIONER,
                EXTURL_CAUSEOFADMISSION, EXTURL_RISKOFCONTAGION, EXTURL_FUNCTIONINGCONDITIONS, EXTURL_HEALTHCONDITIONS, EXTURL_DOSISDISPENSED, EXTURL_MEDICINERESPONSIBLITY, EXTURL_SUBJECTTITLE, EXTURL_STATUSDETAILS, EXTURL_HANDLEDCOMMENT,
                EXTURL_TOPICID, EXTURL_CONVERSATIONIDENTIFIER, EXTURL_FUTURESENDDATE, EXTURL_EMAILSTATUS, EXTURL_OBSERVATION, EXTURL_TYPE, EXTURL_CONSENTTYPE, EXTURL_CONSENTPROXYNAME}), valueMap);
    }
    
    /**
     * The patient reference is the subject reference. Calling this creates an empty subject if
     * none exists, so a later isEmpty check can see a present but empty element.
     */
    @Override
    public IdDt getPatientReference() {
        return _getSubject().getReference();
    }

    @Override
    public void setPatientReference(IdDt id) {
        // Writing the patient reference creates the subject on demand before setting it.
        _getSubject().setReference(id);
    }

    /**
     * Returns the string values indexed for a search parameter. Coded values use the form
     * "system|code", and references use their reference string. Unknown parameter names give an
     * empty list.
     */
    public List<String> getFieldValuesForSearchParam(String searchParam) {
        List<String> values = new ArrayList<>();
        switch (searchParam) {
            // Both "subject" and "patient" search on the same subject reference.
            case "subject":
            case "patient":
                if(ourSubject != null) {
                    values.add(ourSubject.getReference().getValue());
                }
                break;
            case "priority":
                if (ourPriority != null) {
                    // When a coding has no system, it is added twice: once as "null|code" from the
                    // string concatenation and once as "|code". The "null|code" entry is kept,
                    // because the final removeAll drops only the exact strings null, "null" and
                    // "".
                    ourPriority.getCoding().stream().forEach(code -> {
                        String system = code.getSystem();
                        values.add(system + "|" + code.getCode());
                        if (system == null) {
                            values.add("|" + code.getCode()); // add code with null system also
                        }
                    });
                }
                break;
            case "_id":
                if(!getId().isEmpty()) {
                    values.add(getId().getValue());
                }
                break;
            case "identifier":
                if(ourIdentifier != null) {
                    IdentifierDt id;
                    // The loop adds each identifier in the for-update clause, after the body has
                    // assigned id. This gives "system|value" per identifier, for example
                    // "urn:x|42".
                    for(Iterator identIter = ourIdentifier.iterator(); identIter.hasNext(); values.add(id.getSystem() + "|" + id.getValue())) {
                        id = (IdentifierDt)identIter.next();
                    }
                }
                break;
            case "type":
                if(ourType != null) {
                    values.add(ourType.getValue());
                }
                break;
            case "category":
                if (ourCategory != null) {
                    ourCategory.getCoding().stream().forEach(code -> {
                        String system = code.getSystem();
                        values.add(system + "|" + code.getCode());
                        if (system == null) {
                            values.add("|" + code.getCode()); // add code with null system also
                        }
                    });
                }
                break;
            case "emailStatus":
                if (ourEmailStatus != null) {
                    values.add(ourEmailStatus.getValue());
                }
                break;
            case "drugAllergyFlag":
                if (ourDrugAllergyFlag != null) {
                    values.add(ourDrugAllergyFlag.getReference().getValue());
                }
                break;
            case "drugAllergyIntolerance":
                if (ourDrugAllergyIntolerance != null) {
                    values.add(ourDrugAllergyIntolerance.getReference().getValue());
                }
                break;
            case "generalPractitioner":
                if (ourGeneralPractitioner != null) {
                    values.add(ourGeneralPractitioner.getReference().getValue());
                }
                break;
            case "riskOfContagion":
                if (ourRiskOfContagion != null) {
                    values.add(ourRiskOfContagion.toString());
                }
                break;
            case "handledComment":
                if (ourHandledComment != null) {
                    values.add(ourHandledComment.toString());
                }
                break;
            case "conversationIdentifier":
                if (ourConversationIdentifier != null) {
                    values.add(ourConversationIdentifier.toString());
                }
                break;
            case "consentType":
                if (ourConsentType != null) {
                    String system = ourConsentType.getSystem();
                    values.add(system + "|" + ourConsentType.getCode());
                    if (system == null) {
                        values.add("|" + ourConsentType.getCode()); // add code with null system also
                    }
                }
                break;
            case "consentProxyName":
                if (ourConsentProxyName != null) {
                    values.add(ourConsentProxyName.toString());
                }
                break;
            // Both unfinished parameters are passed on to the unfinished element with the
            // "unfinished." prefix removed. For example, "unfinished.date" is passed on as "date".
            case "unfinished.practitioner":
            case "unfinished.date":
                if (ourUnfinished != null) {
                    values.addAll(ourUnfinished.getFieldValuesForSearchParam(searchParam.substring("unfinished.".length())));
                }
                break;
            // Payload content is collected from every payload entry. Each entry filters out its
            // own blank values as well.
            case "payload.content":
                if (ourPayload != null) {
                    for (_Payload payload : ourPayload) {
                        values.addAll(payload.getFieldValuesForSearchParam(searchParam));
                    }
                }
                break;
            case "sender":
                if(ourSender != null) {
                    values.add(ourSender.getReference().getValue());
                }
                break;
            case "recipient":
                if(ourRecipient != null) {
                    values.add(ourRecipient.getReference().getValue());
                }
                break;
            case "requester":
                if(ourRequester != null) {
                    values.add(ourRequester.getReference().getValue());
                }
                break;
            case "medicineComment":
                if(ourMedicineComment != null) {
                    values.add(ourMedicineComment.toString());
                }
                break;
            case "depotMedication":
                if(ourDepotMedication != null) {
                    values.add(ourDepotMedication.toString());
                }
                break;
            case "relatives":
                if(ourRelatives != null) {
                    ResourceReferenceDt relative;
                    for(Iterator relatIter = ourRelatives.iterator(); relatIter.hasNext(); values.add(relative.getReference().getValue())) {
                        relative = (ResourceReferenceDt) relatIter.next();
                    }
                }
                break;
            case "contactInformation":
                if(ourContactInformation != null) {
                    ResourceReferenceDt organization;
                    for(Iterator orgIter = ourContactInformation.iterator(); orgIter.hasNext(); values.add(organization.getReference().getValue())) {
                        organization = (ResourceReferenceDt) orgIter.next();
                    }
                }
                break;
            case "informedList":
                if(ourInformedList != null) {
                    ResourceReferenceDt person;
                    for(Iterator personIter = ourInformedList.iterator(); personIter.hasNext(); values.add(person.getReference().getValue())) {
                        person = (ResourceReferenceDt) personIter.next();
                    }
                }
                break;
            case "relativesComment":
                if(ourRelativesComment != null) {
                    values.add(ourRelativesComment.toString());
                }
                break;
            case "auxiliaries":
                if(ourAuxiliaries != null) {
                    ResourceReferenceDt auxiliary;
                    for(Iterator auxIter = ourAuxiliaries.iterator(); auxIter.hasNext(); values.add(auxiliary.getReference().getValue())) {
                        auxiliary = (ResourceReferenceDt) auxIter.next();
                    }
                }
                break;
            case "auxiliariesComment":
                if(ourAuxiliariesComment != null) {
                    values.add(ourAuxiliariesComment.toString());
                }
                break;
            case "subjectTitle":
                if(ourSubjectTitle != null) {
                    values.add(ourSubjectTitle.toString());
                }
                break;
            case "reason":
                if(ourReason != null) {
                    CodeableConceptDt reason;
                    // For each reason, all of its codings are added in the for-update clause. A
                    // reason with several codings contributes several values.
                    for (Iterator reasonIter = ourReason.iterator(); reasonIter.hasNext(); reason.getCoding().forEach(code -> {
                        String system = code.getSystem();
                        values.add(system + "|" + code.getCode());
                        if (system == null) {
                            values.add("|" + code.getCode()); // add code with null system also
                        }
                    })) {
                        reason = (CodeableConceptDt) reasonIter.next();
                    }
                }
                break;
            case "scheduled":
                if(ourScheduled != null) {
                    // Scheduled is indexed through toString() of whichever type is held, a period
                    // or a date-time.
                    values.add(ourScheduled.toString());
                }
                break;
            case "requestedOn":
                if(ourRequestedOn != null) {
                    values.add(ourRequestedOn.getValueAsString());
                }
                break;
            case "pnAdministration":
                if (ourPnAdministration != null) {
                    ResourceReferenceDt medicationAdministration;
                    for(Iterator administrationIter = ourPnAdministration.iterator(); administrationIter.hasNext(); values.add(medicationAdministration.getReference().getValue())) {
                        medicationAdministration = (ResourceReferenceDt) administrationIter.next();
                    }
                }
                break;
            case "healthConditions":
                if (ourHealthConditions != null) {
                    ResourceReferenceDt condition;
                    for (Iterator condIter = ourHealthConditions.iterator(); condIter.hasNext(); values.add(condition.getReference().getValue())) {
                        condition = (ResourceReferenceDt) condIter.next();
                    }
                }
                break;
            case "functioningConditions":
                if (ourFunctioningConditions != null) {
                    ResourceReferenceDt condition;
                    for (Iterator condIter = ourFunctioningConditions.iterator(); condIter.hasNext(); values.add(condition.getReference().getValue())) {
                        condition = (ResourceReferenceDt) condIter.next();
                    }
                }
                break;
            case "dosisDispensed":
                if (ourDosisDispensed != null) {
                    values.add(ourDosisDispensed.getValueAsString());
                }
                break;
            case "medicineResponsiblity":
                if (ourMedicineResponsiblity != null) {
                    values.add(ourMedicineResponsiblity.getValueAsString());
                }
                break;
            case "statusDetails":
                if (ourStatusDetails != null) {
                    values.add(ourStatusDetails.toString());
                }
                break;
            case "causeOfAdmission":
                if (ourCauseOfAdmission != null) {
                    values.add(ourCauseOfAdmission.toString());
                }
                break;
            case "services":
                if (ourServices != null) {
                    ResourceReferenceDt medicationOrder;
                    for (Iterator orderIter = ourServices.iterator(); orderIter.hasNext(); values.add(medicationOrder.getReference().getValue())) {
                        medicationOrder = (ResourceReferenceDt) orderIter.next();
                    }
                }
                break;
            case "localMedication":
                if (ourLocalMedication != null) {
                    ResourceReferenceDt medicationOrder;
                    for (Iterator orderIter = ourLocalMedication.iterator(); orderIter.hasNext(); values.add(medicationOrder.getReference().getValue())) {
                        medicationOrder = (ResourceReferenceDt) orderIter.next();
                    }
                }
                break;
            case "preferredPharmacy":
                if (ourPreferredPharmacy != null) {
                    values.add(ourPreferredPharmacy.getReference().getValue());
                }
                break;
            case "servicesComment":
                if (ourServicesComment != null) {
                    values.add(ourServicesComment.toString());
                }
                break;
            case "topicID":
                if (ourTopicID != null) {
                    values.add(ourTopicID.toString());
                }
                break;
            case "observation":
                if (ourObservation != null) {
                    values.add(ourObservation.getReference().getValue());
                }
                break;
            case "medium":
                if (ourMedium != null) {
                    CodeableConceptDt medium;
                    for (Iterator mediumIter = ourMedium.iterator(); mediumIter.hasNext(); medium.getCoding().forEach(code -> {
                        String system = code.getSystem();
                        values.add(system + "|" + code.getCode());
                        if (system == null) {
                            values.add("|" + code.getCode()); // add code with null system also
                        }
                    })) {
                        medium = (CodeableConceptDt) mediumIter.next();
                    }
                }
                break;
            case "status":
                if(ourStatus != null) {
                    values.add(ourStatus.getValue());
                }
                break;
            case "futureSendDate":
                if(ourFutureSendDate != null) {
                    values.add(ourFutureSendDate.getValueAsString());
                }
                break;
            case "automatic":
                if(ourAutomatic != null) {
                    values.add(ourAutomatic.getValueAsString());
                }
                break;
        }
        // Drops null, the literal "null" and the empty string. This covers references or strings
        // that were never set, such as an empty element created by a lazy getter, so no blank
        // value is indexed.
        values.removeAll(Arrays.asList(new String[] { null, "null", "" }));
        return values;
    }

    @Override
    public CuraCommunicationRequest wrap() {
        // Returns a wrapper around this instance.
        return new CuraCommunicationRequest(this);
    }
    
    /**
     * Payload block whose content is limited to a string, replacing the parent's open content
     * type.
     */
    @Block
    public static class _Payload extends CommunicationRequest.Payload implements CuraFhirDataType {
        public static final String FIELD_CONTENT = "content";

        @Child(name = FIELD_CONTENT, order = Child.REPLACE_PARENT, max = 1, min = 1, type = {StringDt.class})
        @Description(shortDefinition = "", value = "The communicated content (or for multi-part communications, one portion of the communication)")
        protected StringDt ourContent;

        @Override
        public boolean isEmpty() {
            return super.isEmpty() && ElementUtil.isEmpty(ourContent);
        }

        @Override
        public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
            return ElementUtil.allPopulatedChildElements(theType, ourContent);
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

        @Override
        public void setValuesFromMap(Map<String, Object> valueMap, BaseResource parentResource) {
            // The element id is taken from the map's id part. It is set before the content fields
            // are read.
            setElementSpecificId(ValueFromObjectUtil.getIdFromObject(valueMap).getIdPart());
            // "contentString" is tried first, then plain "content"; the second is read only if the
            // first produced nothing.
            if (ourContent == null) {
                ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_CONTENT + "String"), FIELD_CONTENT + "String", 1);
                ourContent = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_CONTENT + "String") instanceof List ? ((List)valueMap.get(FIELD_CONTENT + "String")).get(0) : valueMap.get(FIELD_CONTENT + "String"), StringDt.class, parentResource);
            }
            if (ourContent == null) {
                ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_CONTENT), FIELD_CONTENT, 1);
                ourContent = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_CONTENT) instanceof List ? ((List)valueMap.get(FIELD_CONTENT)).get(0) : valueMap.get(FIELD_CONTENT), StringDt.class, parentResource);
            }
            // The payload declares no extensions of its own, so every extension on it is passed to
            // unknown-extension handling with the parent resource as context.
            ValueFromObjectUtil.handleUnknownExtensions(this, parentResource, Collections.emptyList(), valueMap);
        }

        @SuppressWarnings("unchecked")
        public List<String> getFieldValuesForSearchParam(String searchParam) {
            List<String> values = new ArrayList<>();
            // Only "payload.content" yields values; any other parameter gives an empty list.
            switch (searchParam) {
                case "payload.content":
                    if(ourContent != null) {
                        values.add(ourContent.toString());
                    }
                    break;
            }
            values.removeAll(Arrays.asList(new String[] { null, "null", "" }));
            return values;
        }

        @Override
        @Deprecated
        public IDatatype getContent() {
            // The parent's content accessors take an untyped value. Use _getContent and
            // _setContent instead.
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public Payload setContent(IDatatype theContent) {
            throw new UnsupportedOperationException("Deprecated method");
        }
    }

    @Override
    @Deprecated
    public IDatatype getScheduled() {
        // Parent accessors for fields replaced above always throw. The underscore-prefixed
        // accessors are the only way to reach these fields.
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

    @Override
    @Deprecated
    public CommunicationRequest addPayload(Payload thePayload) {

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
    public CommunicationRequest setIdentifier(List theValue) {

        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CommunicationRequest setMedium(List theValue) {

        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CommunicationRequest setPayload(List theValue) {

        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CommunicationRequest setPriority(CodeableConceptDt theValue) {

        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CommunicationRequest setReason(List theValue) {

        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CommunicationRequest setRecipient(List theValue) {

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

    @Override
    @Deprecated
    public CommunicationRequest setStatus(CommunicationRequestStatusEnum theValue) {

        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CommunicationRequest setStatus(BoundCodeDt theValue) {

        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CommunicationRequest setSubject(ResourceReferenceDt theValue) {

        throw new UnsupportedOperationException("Deprecated method");
    }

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

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // A request without an id is never equal to another instance, even one that is also
        // without an id; only the same reference matches, through the first check. Two requests
        // with equal ids are equal regardless of their other fields.
        if (getId().isEmpty()) {
            return false;
        }
        CuraCommunicationRequestFHIR that = (CuraCommunicationRequestFHIR) o;
        return Objects.equals(getId(), that.getId());
    }

    @Override
    public int hashCode() {

        // Hashes on the id alone, consistent with equals. All id-less instances therefore share
        // the same hash.
        return Objects.hashCode(getId());
    }
}
