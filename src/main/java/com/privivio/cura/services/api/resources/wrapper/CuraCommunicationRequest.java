/*
 * Presents a CuraCommunicationRequestFHIR resource through a typed Java API. Each getter reads an
 * element from the wrapped fhir object and turns the HAPI datatype into a plain Java value, an
 * enum, or a Reference, Identifier, Coding or Payload wrapper. Each setter converts back, and a
 * null argument clears the element. The constructors ensure the resource declares FHIR_PROFILE, or
 * they throw. Repeating elements have get, set and add methods: get returns a read-only snapshot,
 * set replaces the whole list and add appends one entry. Static SP_, client-param and Include
 * constants describe searches, and a lazily built, class-wide map resolves search parameter names
 * to client params, including the nested Payload's content parameter.
 */
package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.IDatatype;
import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.IdentifierDt;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.dstu2.valueset.CommunicationRequestStatusEnum;
import ca.uhn.fhir.model.primitive.BooleanDt;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.rest.gclient.DateClientParam;
import ca.uhn.fhir.rest.gclient.IParam;
import ca.uhn.fhir.rest.gclient.StringClientParam;
import ca.uhn.fhir.rest.gclient.TokenClientParam;
import ca.uhn.fhir.rest.gclient.UriClientParam;

import com.privivio.cura.services.api.clientparam.FhirReferenceClientParam;
import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.CuraCommunicationRequestFHIR;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.resources.wrapper.common.CuraUnfinished;
import com.privivio.cura.services.api.resources.wrapper.common.Identifier;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.resources.wrapper.interfaces.MedcomLetterCommunicationRequest;
import com.privivio.cura.services.api.resources.wrapper.interfaces.MedcomLetterCommunicationRequestWithHandledComment;
import com.privivio.cura.services.api.resources.wrapper.interfaces.SupportsCuraUnfinished;
import com.privivio.cura.services.api.valuesets.ClinicalEmailStatusValueSet;
import com.privivio.cura.services.api.valuesets.CommunicationRequestTypeValueSet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.hl7.fhir.instance.model.api.IPrimitiveType;

/**
 * Generated class for accessing resource CuraCommunicationRequest.
 */
public class CuraCommunicationRequest extends FhirWrapper<CuraCommunicationRequestFHIR> implements SupportsCuraUnfinished, MedcomLetterCommunicationRequest, MedcomLetterCommunicationRequestWithHandledComment {

    /**
     * Resource type name returned by getFhirName(). Each Include constant further down begins with
     * this same text followed by a colon.
     */
    public static final String FHIR_NAME = "CommunicationRequest";

    /**
     * Name of this profile-specific wrapper, returned by getFhirId(). It differs from FHIR_NAME,
     * so code that needs the plain resource type must read FHIR_NAME instead.
     */
    public static final String FHIR_ID = "CuraCommunicationRequest";

    /**
     * registerProfile() adds this URI to the meta of an untagged resource and requires it on a
     * resource that is already tagged. Changing the string would make resources tagged only with
     * the old URI throw when they are wrapped.
     */
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraCommunicationRequest";

    /**
     * Element name strings, one per element. For top-level elements they carry the same text as
     * the matching SP_ constant; for example, FIELD_STATUS and SP_STATUS are both "status".
     */
    public static final String FIELD_AUTOMATIC = "automatic";
    public static final String FIELD_AUXILIARIES = "auxiliaries";
    public static final String FIELD_AUXILIARIESCOMMENT = "auxiliariesComment";
    public static final String FIELD_CATEGORY = "category";
    public static final String FIELD_CAUSEOFADMISSION = "causeOfAdmission";
    public static final String FIELD_CONSENTPROXYNAME = "consentProxyName";
    public static final String FIELD_CONSENTTYPE = "consentType";
    public static final String FIELD_CONTACTINFORMATION = "contactInformation";
    public static final String FIELD_CONVERSATIONIDENTIFIER = "conversationIdentifier";
    public static final String FIELD_DEPOTMEDICATION = "depotMedication";
    public static final String FIELD_DOSISDISPENSED = "dosisDispensed";
    public static final String FIELD_DRUGALLERGYFLAG = "drugAllergyFlag";
    public static final String FIELD_DRUGALLERGYINTOLERANCE = "drugAllergyIntolerance";
    public static final String FIELD_EMAILSTATUS = "emailStatus";
    public static final String FIELD_FUNCTIONINGCONDITIONS = "functioningConditions";
    public static final String FIELD_FUTURESENDDATE = "futureSendDate";
    public static final String FIELD_GENERALPRACTITIONER = "generalPractitioner";
    /**
     * handledComment is the element behind getHandledComment and setHandledComment, which
     * implement MedcomLetterCommunicationRequestWithHandledComment.
     */
    public static final String FIELD_HANDLEDCOMMENT = "handledComment";
    public static final String FIELD_HEALTHCONDITIONS = "healthConditions";
    public static final String FIELD_IDENTIFIER = "identifier";
    public static final String FIELD_INFORMEDLIST = "informedList";
    public static final String FIELD_LOCALMEDICATION = "localMedication";
    public static final String FIELD_MEDICINECOMMENT = "medicineComment";
    /**
     * This spelling also appears in the accessor names, in SP_MEDICINERESPONSIBLITY and in the
     * client param, so any lookup keyed by this text must use it exactly as written.
     */
    public static final String FIELD_MEDICINERESPONSIBLITY = "medicineResponsiblity";
    public static final String FIELD_MEDIUM = "medium";
    public static final String FIELD_OBSERVATION = "observation";
    public static final String FIELD_PAYLOAD = "payload";
    public static final String FIELD_PNADMINISTRATION = "pnAdministration";
    public static final String FIELD_PREFERREDPHARMACY = "preferredPharmacy";
    public static final String FIELD_PRIORITY = "priority";
    public static final String FIELD_REASON = "reason";
    public static final String FIELD_RECIPIENT = "recipient";
    public static final String FIELD_RELATIVES = "relatives";
    public static final String FIELD_RELATIVESCOMMENT = "relativesComment";
    public static final String FIELD_REQUESTEDON = "requestedOn";
    public static final String FIELD_REQUESTER = "requester";
    public static final String FIELD_RISKOFCONTAGION = "riskOfContagion";
    public static final String FIELD_SCHEDULED = "scheduled";
    public static final String FIELD_SENDER = "sender";
    public static final String FIELD_SERVICES = "services";
    public static final String FIELD_SERVICESCOMMENT = "servicesComment";
    public static final String FIELD_STATUS = "status";
    public static final String FIELD_STATUSDETAILS = "statusDetails";
    public static final String FIELD_SUBJECT = "subject";
    public static final String FIELD_SUBJECTTITLE = "subjectTitle";
    public static final String FIELD_TOPICID = "topicID";
    public static final String FIELD_TYPE = "type";
    /**
     * unfinished has no SP_ constant of its own. Searches reach its parts through
     * SP_UNFINISHED_DATE and SP_UNFINISHED_PRACTITIONER.
     */
    public static final String FIELD_UNFINISHED = "unfinished";
    
    /**
     * Each SP_ value is the key used for this parameter in clientParamMap. The HAPI annotation
     * ties a parameter name to an element path; the name is the resource type followed by the path
     * with dots turned into hyphens.
     */
    @SearchParamDefinition(name="CommunicationRequest-automatic", path="CommunicationRequest.automatic")
    public static final String SP_AUTOMATIC = "automatic";
    
    @SearchParamDefinition(name="CommunicationRequest-auxiliaries", path="CommunicationRequest.auxiliaries")
    public static final String SP_AUXILIARIES = "auxiliaries";
    
    @SearchParamDefinition(name="CommunicationRequest-auxiliariesComment", path="CommunicationRequest.auxiliariesComment")
    public static final String SP_AUXILIARIESCOMMENT = "auxiliariesComment";
    
    /**
     * category gets the full set of CodeableConcept parameters: the concept itself, its coding,
     * each coding part and its text.
     */
    @SearchParamDefinition(name="CommunicationRequest-category", path="CommunicationRequest.category")
    public static final String SP_CATEGORY = "category";
    
    /**
     * category.coding and its code, display, system, userSelected and version children let a
     * search target one part of the concept. Their client params are token, URI or string params,
     * depending on the part.
     */
    @SearchParamDefinition(name="CommunicationRequest-category-coding", path="CommunicationRequest.category.coding")
    public static final String SP_CATEGORY_CODING = "category.coding";
    
    @SearchParamDefinition(name="CommunicationRequest-category-coding-code", path="CommunicationRequest.category.coding.code")
    public static final String SP_CATEGORY_CODING_CODE = "category.coding.code";
    
    @SearchParamDefinition(name="CommunicationRequest-category-coding-display", path="CommunicationRequest.category.coding.display")
    public static final String SP_CATEGORY_CODING_DISPLAY = "category.coding.display";
    
    @SearchParamDefinition(name="CommunicationRequest-category-coding-system", path="CommunicationRequest.category.coding.system")
    public static final String SP_CATEGORY_CODING_SYSTEM = "category.coding.system";
    
    @SearchParamDefinition(name="CommunicationRequest-category-coding-userSelected", path="CommunicationRequest.category.coding.userSelected")
    public static final String SP_CATEGORY_CODING_USERSELECTED = "category.coding.userSelected";
    
    @SearchParamDefinition(name="CommunicationRequest-category-coding-version", path="CommunicationRequest.category.coding.version")
    public static final String SP_CATEGORY_CODING_VERSION = "category.coding.version";
    
    /**
     * category.text searches the free-text part of the concept rather than any coding. Its client
     * param is a string param.
     */
    @SearchParamDefinition(name="CommunicationRequest-category-text", path="CommunicationRequest.category.text")
    public static final String SP_CATEGORY_TEXT = "category.text";
    
    /**
     * Plain string elements such as causeOfAdmission get a single parameter with no child paths.
     */
    @SearchParamDefinition(name="CommunicationRequest-causeOfAdmission", path="CommunicationRequest.causeOfAdmission")
    public static final String SP_CAUSEOFADMISSION = "causeOfAdmission";
    
    @SearchParamDefinition(name="CommunicationRequest-consentProxyName", path="CommunicationRequest.consentProxyName")
    public static final String SP_CONSENTPROXYNAME = "consentProxyName";
    
    /**
     * consentType has coding-level children but no consentType.coding or consentType.text entries.
     * This matches getConsentType() returning a single Coding rather than a CodeableConceptDt.
     */
    @SearchParamDefinition(name="CommunicationRequest-consentType", path="CommunicationRequest.consentType")
    public static final String SP_CONSENTTYPE = "consentType";
    
    @SearchParamDefinition(name="CommunicationRequest-consentType-code", path="CommunicationRequest.consentType.code")
    public static final String SP_CONSENTTYPE_CODE = "consentType.code";
    
    @SearchParamDefinition(name="CommunicationRequest-consentType-display", path="CommunicationRequest.consentType.display")
    public static final String SP_CONSENTTYPE_DISPLAY = "consentType.display";
    
    @SearchParamDefinition(name="CommunicationRequest-consentType-system", path="CommunicationRequest.consentType.system")
    public static final String SP_CONSENTTYPE_SYSTEM = "consentType.system";
    
    @SearchParamDefinition(name="CommunicationRequest-consentType-userSelected", path="CommunicationRequest.consentType.userSelected")
    public static final String SP_CONSENTTYPE_USERSELECTED = "consentType.userSelected";
    
    @SearchParamDefinition(name="CommunicationRequest-consentType-version", path="CommunicationRequest.consentType.version")
    public static final String SP_CONSENTTYPE_VERSION = "consentType.version";
    
    /**
     * Reference elements such as contactInformation get one parameter each. Their client params
     * are FhirReferenceClientParam, and most also have an Include constant.
     */
    @SearchParamDefinition(name="CommunicationRequest-contactInformation", path="CommunicationRequest.contactInformation")
    public static final String SP_CONTACTINFORMATION = "contactInformation";
    
    @SearchParamDefinition(name="CommunicationRequest-conversationIdentifier", path="CommunicationRequest.conversationIdentifier")
    public static final String SP_CONVERSATIONIDENTIFIER = "conversationIdentifier";
    
    @SearchParamDefinition(name="CommunicationRequest-depotMedication", path="CommunicationRequest.depotMedication")
    public static final String SP_DEPOTMEDICATION = "depotMedication";
    
    @SearchParamDefinition(name="CommunicationRequest-dosisDispensed", path="CommunicationRequest.dosisDispensed")
    public static final String SP_DOSISDISPENSED = "dosisDispensed";
    
    /**
     * drugAllergyFlag and drugAllergyIntolerance hold single references, unlike the list-valued
     * reference elements around them.
     */
    @SearchParamDefinition(name="CommunicationRequest-drugAllergyFlag", path="CommunicationRequest.drugAllergyFlag")
    public static final String SP_DRUGALLERGYFLAG = "drugAllergyFlag";
    
    @SearchParamDefinition(name="CommunicationRequest-drugAllergyIntolerance", path="CommunicationRequest.drugAllergyIntolerance")
    public static final String SP_DRUGALLERGYINTOLERANCE = "drugAllergyIntolerance";
    
    @SearchParamDefinition(name="CommunicationRequest-emailStatus", path="CommunicationRequest.emailStatus")
    public static final String SP_EMAILSTATUS = "emailStatus";
    
    @SearchParamDefinition(name="CommunicationRequest-functioningConditions", path="CommunicationRequest.functioningConditions")
    public static final String SP_FUNCTIONINGCONDITIONS = "functioningConditions";
    
    @SearchParamDefinition(name="CommunicationRequest-futureSendDate", path="CommunicationRequest.futureSendDate")
    public static final String SP_FUTURESENDDATE = "futureSendDate";
    
    @SearchParamDefinition(name="CommunicationRequest-generalPractitioner", path="CommunicationRequest.generalPractitioner")
    public static final String SP_GENERALPRACTITIONER = "generalPractitioner";
    
    @SearchParamDefinition(name="CommunicationRequest-handledComment", path="CommunicationRequest.handledComment")
    public static final String SP_HANDLEDCOMMENT = "handledComment";
    
    @SearchParamDefinition(name="CommunicationRequest-healthConditions", path="CommunicationRequest.healthConditions")
    public static final String SP_HEALTHCONDITIONS = "healthConditions";
    
    /**
     * The identifier parameters mirror the parts of an Identifier: assigner, period, system, type
     * with its coding and text, use and value.
     */
    @SearchParamDefinition(name="CommunicationRequest-identifier", path="CommunicationRequest.identifier")
    public static final String SP_IDENTIFIER = "identifier";
    
    @SearchParamDefinition(name="CommunicationRequest-identifier-assigner", path="CommunicationRequest.identifier.assigner")
    public static final String SP_IDENTIFIER_ASSIGNER = "identifier.assigner";
    
    /**
     * identifier.period keeps the dotted form, while its start and end children below use hyphens.
     */
    @SearchParamDefinition(name="CommunicationRequest-identifier-period", path="CommunicationRequest.identifier.period")
    public static final String SP_IDENTIFIER_PERIOD = "identifier.period";
    
    /**
     * Unlike most siblings, the value is hyphenated ("identifier-period-end"). clientParamMap and
     * IDENTIFIER_PERIOD_END both use this form, so getClientParam("identifier.period.end") returns
     * null.
     */
    @SearchParamDefinition(name="CommunicationRequest-identifier-period-end", path="CommunicationRequest.identifier.period.end")
    public static final String SP_IDENTIFIER_PERIOD_END = "identifier-period-end";
    
    /**
     * Hyphenated in the same way as SP_IDENTIFIER_PERIOD_END: "identifier-period-start" is the
     * lookup key and the client param name.
     */
    @SearchParamDefinition(name="CommunicationRequest-identifier-period-start", path="CommunicationRequest.identifier.period.start")
    public static final String SP_IDENTIFIER_PERIOD_START = "identifier-period-start";
    
    @SearchParamDefinition(name="CommunicationRequest-identifier-system", path="CommunicationRequest.identifier.system")
    public static final String SP_IDENTIFIER_SYSTEM = "identifier.system";
    
    @SearchParamDefinition(name="CommunicationRequest-identifier-type", path="CommunicationRequest.identifier.type")
    public static final String SP_IDENTIFIER_TYPE = "identifier.type";
    
    @SearchParamDefinition(name="CommunicationRequest-identifier-type-coding", path="CommunicationRequest.identifier.type.coding")
    public static final String SP_IDENTIFIER_TYPE_CODING = "identifier.type.coding";
    
    @SearchParamDefinition(name="CommunicationRequest-identifier-type-coding-code", path="CommunicationRequest.identifier.type.coding.code")
    public static final String SP_IDENTIFIER_TYPE_CODING_CODE = "identifier.type.coding.code";
    
    @SearchParamDefinition(name="CommunicationRequest-identifier-type-coding-display", path="CommunicationRequest.identifier.type.coding.display")
    public static final String SP_IDENTIFIER_TYPE_CODING_DISPLAY = "identifier.type.coding.display";
    
    @SearchParamDefinition(name="CommunicationRequest-identifier-type-coding-system", path="CommunicationRequest.identifier.type.coding.system")
    public static final String SP_IDENTIFIER_TYPE_CODING_SYSTEM = "identifier.type.coding.system";
    
    @SearchParamDefinition(name="CommunicationRequest-identifier-type-coding-userSelected", path="CommunicationRequest.identifier.type.coding.userSelected")
    public static final String SP_IDENTIFIER_TYPE_CODING_USERSELECTED = "identifier.type.coding.userSelected";
    
    @SearchParamDefinition(name="CommunicationRequest-identifier-type-coding-version", path="CommunicationRequest.identifier.type.coding.version")
    public static final String SP_IDENTIFIER_TYPE_CODING_VERSION = "identifier.type.coding.version";
    
    @SearchParamDefinition(name="CommunicationRequest-identifier-type-text", path="CommunicationRequest.identifier.type.text")
    public static final String SP_IDENTIFIER_TYPE_TEXT = "identifier.type.text";
    
    @SearchParamDefinition(name="CommunicationRequest-identifier-use", path="CommunicationRequest.identifier.use")
    public static final String SP_IDENTIFIER_USE = "identifier.use";
    
    @SearchParamDefinition(name="CommunicationRequest-identifier-value", path="CommunicationRequest.identifier.value")
    public static final String SP_IDENTIFIER_VALUE = "identifier.value";
    
    /**
     * informedList and relatives both point at CuraRelatedPerson resources but are separate
     * elements with separate parameters.
     */
    @SearchParamDefinition(name="CommunicationRequest-informedList", path="CommunicationRequest.informedList")
    public static final String SP_INFORMEDLIST = "informedList";
    
    @SearchParamDefinition(name="CommunicationRequest-localMedication", path="CommunicationRequest.localMedication")
    public static final String SP_LOCALMEDICATION = "localMedication";
    
    @SearchParamDefinition(name="CommunicationRequest-medicineComment", path="CommunicationRequest.medicineComment")
    public static final String SP_MEDICINECOMMENT = "medicineComment";
    
    @SearchParamDefinition(name="CommunicationRequest-medicineResponsiblity", path="CommunicationRequest.medicineResponsiblity")
    public static final String SP_MEDICINERESPONSIBLITY = "medicineResponsiblity";
    
    /**
     * medium repeats, and each entry is a CodeableConceptDt, so its parameters are shaped like
     * those for category, priority and reason.
     */
    @SearchParamDefinition(name="CommunicationRequest-medium", path="CommunicationRequest.medium")
    public static final String SP_MEDIUM = "medium";
    
    @SearchParamDefinition(name="CommunicationRequest-medium-coding", path="CommunicationRequest.medium.coding")
    public static final String SP_MEDIUM_CODING = "medium.coding";
    
    @SearchParamDefinition(name="CommunicationRequest-medium-coding-code", path="CommunicationRequest.medium.coding.code")
    public static final String SP_MEDIUM_CODING_CODE = "medium.coding.code";
    
    @SearchParamDefinition(name="CommunicationRequest-medium-coding-display", path="CommunicationRequest.medium.coding.display")
    public static final String SP_MEDIUM_CODING_DISPLAY = "medium.coding.display";
    
    @SearchParamDefinition(name="CommunicationRequest-medium-coding-system", path="CommunicationRequest.medium.coding.system")
    public static final String SP_MEDIUM_CODING_SYSTEM = "medium.coding.system";
    
    @SearchParamDefinition(name="CommunicationRequest-medium-coding-userSelected", path="CommunicationRequest.medium.coding.userSelected")
    public static final String SP_MEDIUM_CODING_USERSELECTED = "medium.coding.userSelected";
    
    @SearchParamDefinition(name="CommunicationRequest-medium-coding-version", path="CommunicationRequest.medium.coding.version")
    public static final String SP_MEDIUM_CODING_VERSION = "medium.coding.version";
    
    @SearchParamDefinition(name="CommunicationRequest-medium-text", path="CommunicationRequest.medium.text")
    public static final String SP_MEDIUM_TEXT = "medium.text";
    
    @SearchParamDefinition(name="CommunicationRequest-observation", path="CommunicationRequest.observation")
    public static final String SP_OBSERVATION = "observation";
    
    @SearchParamDefinition(name="CommunicationRequest-pnAdministration", path="CommunicationRequest.pnAdministration")
    public static final String SP_PNADMINISTRATION = "pnAdministration";
    
    @SearchParamDefinition(name="CommunicationRequest-preferredPharmacy", path="CommunicationRequest.preferredPharmacy")
    public static final String SP_PREFERREDPHARMACY = "preferredPharmacy";
    
    /**
     * priority, like category, is a single CodeableConceptDt that getPriority() returns without a
     * wrapper.
     */
    @SearchParamDefinition(name="CommunicationRequest-priority", path="CommunicationRequest.priority")
    public static final String SP_PRIORITY = "priority";
    
    @SearchParamDefinition(name="CommunicationRequest-priority-coding", path="CommunicationRequest.priority.coding")
    public static final String SP_PRIORITY_CODING = "priority.coding";
    
    @SearchParamDefinition(name="CommunicationRequest-priority-coding-code", path="CommunicationRequest.priority.coding.code")
    public static final String SP_PRIORITY_CODING_CODE = "priority.coding.code";
    
    @SearchParamDefinition(name="CommunicationRequest-priority-coding-display", path="CommunicationRequest.priority.coding.display")
    public static final String SP_PRIORITY_CODING_DISPLAY = "priority.coding.display";
    
    @SearchParamDefinition(name="CommunicationRequest-priority-coding-system", path="CommunicationRequest.priority.coding.system")
    public static final String SP_PRIORITY_CODING_SYSTEM = "priority.coding.system";
    
    @SearchParamDefinition(name="CommunicationRequest-priority-coding-userSelected", path="CommunicationRequest.priority.coding.userSelected")
    public static final String SP_PRIORITY_CODING_USERSELECTED = "priority.coding.userSelected";
    
    @SearchParamDefinition(name="CommunicationRequest-priority-coding-version", path="CommunicationRequest.priority.coding.version")
    public static final String SP_PRIORITY_CODING_VERSION = "priority.coding.version";
    
    @SearchParamDefinition(name="CommunicationRequest-priority-text", path="CommunicationRequest.priority.text")
    public static final String SP_PRIORITY_TEXT = "priority.text";
    
    /**
     * reason repeats like medium, and getReasons() returns its entries without wrappers.
     */
    @SearchParamDefinition(name="CommunicationRequest-reason", path="CommunicationRequest.reason")
    public static final String SP_REASON = "reason";
    
    @SearchParamDefinition(name="CommunicationRequest-reason-coding", path="CommunicationRequest.reason.coding")
    public static final String SP_REASON_CODING = "reason.coding";
    
    @SearchParamDefinition(name="CommunicationRequest-reason-coding-code", path="CommunicationRequest.reason.coding.code")
    public static final String SP_REASON_CODING_CODE = "reason.coding.code";
    
    @SearchParamDefinition(name="CommunicationRequest-reason-coding-display", path="CommunicationRequest.reason.coding.display")
    public static final String SP_REASON_CODING_DISPLAY = "reason.coding.display";
    
    @SearchParamDefinition(name="CommunicationRequest-reason-coding-system", path="CommunicationRequest.reason.coding.system")
    public static final String SP_REASON_CODING_SYSTEM = "reason.coding.system";
    
    @SearchParamDefinition(name="CommunicationRequest-reason-coding-userSelected", path="CommunicationRequest.reason.coding.userSelected")
    public static final String SP_REASON_CODING_USERSELECTED = "reason.coding.userSelected";
    
    @SearchParamDefinition(name="CommunicationRequest-reason-coding-version", path="CommunicationRequest.reason.coding.version")
    public static final String SP_REASON_CODING_VERSION = "reason.coding.version";
    
    @SearchParamDefinition(name="CommunicationRequest-reason-text", path="CommunicationRequest.reason.text")
    public static final String SP_REASON_TEXT = "reason.text";
    
    @SearchParamDefinition(name="CommunicationRequest-recipient", path="CommunicationRequest.recipient")
    public static final String SP_RECIPIENT = "recipient";
    
    @SearchParamDefinition(name="CommunicationRequest-relatives", path="CommunicationRequest.relatives")
    public static final String SP_RELATIVES = "relatives";
    
    @SearchParamDefinition(name="CommunicationRequest-relativesComment", path="CommunicationRequest.relativesComment")
    public static final String SP_RELATIVESCOMMENT = "relativesComment";
    
    /**
     * requestedOn is a date element. Its client param REQUESTEDON is a date param, which allows
     * range comparisons.
     */
    @SearchParamDefinition(name="CommunicationRequest-requestedOn", path="CommunicationRequest.requestedOn")
    public static final String SP_REQUESTEDON = "requestedOn";
    
    @SearchParamDefinition(name="CommunicationRequest-requester", path="CommunicationRequest.requester")
    public static final String SP_REQUESTER = "requester";
    
    @SearchParamDefinition(name="CommunicationRequest-riskOfContagion", path="CommunicationRequest.riskOfContagion")
    public static final String SP_RISKOFCONTAGION = "riskOfContagion";
    
    /**
     * scheduled holds an IDatatype whose concrete type is not fixed here. The parameter is a token
     * param, while its start and end children are date params.
     */
    @SearchParamDefinition(name="CommunicationRequest-scheduled", path="CommunicationRequest.scheduled")
    public static final String SP_SCHEDULED = "scheduled";
    
    /**
     * scheduled.end and scheduled.start search within the scheduled value. Searches on them only
     * match when the stored datatype has such parts.
     */
    @SearchParamDefinition(name="CommunicationRequest-scheduled-end", path="CommunicationRequest.scheduled.end")
    public static final String SP_SCHEDULED_END = "scheduled.end";
    
    @SearchParamDefinition(name="CommunicationRequest-scheduled-start", path="CommunicationRequest.scheduled.start")
    public static final String SP_SCHEDULED_START = "scheduled.start";
    
    @SearchParamDefinition(name="CommunicationRequest-sender", path="CommunicationRequest.sender")
    public static final String SP_SENDER = "sender";
    
    @SearchParamDefinition(name="CommunicationRequest-services", path="CommunicationRequest.services")
    public static final String SP_SERVICES = "services";
    
    @SearchParamDefinition(name="CommunicationRequest-servicesComment", path="CommunicationRequest.servicesComment")
    public static final String SP_SERVICESCOMMENT = "servicesComment";
    
    @SearchParamDefinition(name="CommunicationRequest-status", path="CommunicationRequest.status")
    public static final String SP_STATUS = "status";
    
    @SearchParamDefinition(name="CommunicationRequest-statusDetails", path="CommunicationRequest.statusDetails")
    public static final String SP_STATUSDETAILS = "statusDetails";
    
    /**
     * subject is the element read and written by getCitizen and setCitizen; no accessor is named
     * after subject.
     */
    @SearchParamDefinition(name="CommunicationRequest-subject", path="CommunicationRequest.subject")
    public static final String SP_SUBJECT = "subject";
    
    @SearchParamDefinition(name="CommunicationRequest-subjectTitle", path="CommunicationRequest.subjectTitle")
    public static final String SP_SUBJECTTITLE = "subjectTitle";
    
    @SearchParamDefinition(name="CommunicationRequest-topicID", path="CommunicationRequest.topicID")
    public static final String SP_TOPICID = "topicID";
    
    /**
     * type holds a bound code from CommunicationRequestTypeValueSet, but TYPE is a string param.
     */
    @SearchParamDefinition(name="CommunicationRequest-type", path="CommunicationRequest.type")
    public static final String SP_TYPE = "type";
    
    /**
     * unfinished.date addresses the date inside the element returned by getUnfinished().
     */
    @SearchParamDefinition(name="CommunicationRequest-unfinished-date", path="CommunicationRequest.unfinished.date")
    public static final String SP_UNFINISHED_DATE = "unfinished.date";
    
    /**
     * The value uses a hyphen ("unfinished-practitioner"); it is the clientParamMap key and the
     * UNFINISHED_PRACTITIONER name. INCLUDE_UNFINISHED_PRACTITIONER writes the path with a dot.
     */
    @SearchParamDefinition(name="CommunicationRequest-unfinished-practitioner", path="CommunicationRequest.unfinished.practitioner")
    public static final String SP_UNFINISHED_PRACTITIONER = "unfinished-practitioner";
    
    /**
     * URI of the value set for emailStatus. setEmailStatus binds codes through
     * ClinicalEmailStatusValueSet.VALUESET_BINDER, not through this string.
     */
    public static final String VS_EMAILSTATUS = "http://curafhir.dk/vs/clinicalEmail-status-valueSet";

    /**
     * URI of the value set for status. getStatus and setStatus convert codes through
     * CommunicationRequestStatusEnum and its VALUESET_BINDER.
     */
    public static final String VS_STATUS = "http://hl7.org/fhir/ValueSet/communication-request-status";

    /**
     * URI of the value set for type, paired with the CommunicationRequestTypeValueSet enum used by
     * getType and setType.
     */
    public static final String VS_TYPE = "http://curafhir.dk/vs/communication-request-type-valueSet";

    /**
     * Constructs new empty CuraCommunicationRequest.
     */
    public CuraCommunicationRequest() {
        // Passing null lets the other constructor create a fresh CuraCommunicationRequestFHIR. A
        // new empty wrapper therefore still has a backing resource, and registerProfile() tags it
        // with FHIR_PROFILE.
        this(null);
    }

    /** 
     * Wraps a CuraCommunicationRequestFHIR.
     * @param fhir CuraCommunicationRequestFHIR to wrap.
     */
    public CuraCommunicationRequest(CuraCommunicationRequestFHIR fhir) {
        // A null argument is replaced with a new empty resource before it reaches the superclass,
        // so registerProfile() on the next line always has a resource to read.
        super(fhir == null ? new CuraCommunicationRequestFHIR() : fhir);
        // Must follow super(...), because registerProfile() reads fhir.getMeta(). Depending on the
        // existing profiles, it either tags the resource or throws, which aborts construction.
        registerProfile();
    }

    /**
     * Makes sure the wrapped resource declares FHIR_PROFILE. An untagged resource gets tagged, and
     * a resource tagged only with other profiles is rejected. Example: profiles [] become
     * [FHIR_PROFILE], [FHIR_PROFILE, X] stay as they are, and [X] throws.
     */
    private void registerProfile() {
        // Pulls the URI strings out of the meta's profile primitives so they can be compared with
        // the String returned by getFhirProfile().
        List<String> profiles = fhir.getMeta().getProfile().stream().map(IPrimitiveType::getValue).collect(Collectors.toList());
        // The profile is added only when no profile is present at all, so wrapping a resource that
        // already carries FHIR_PROFILE adds no duplicate.
        if (profiles.isEmpty()) {
            // getFhirProfile() returns the static FHIR_PROFILE, so it gives the right value even
            // though the constructor has not finished.
            fhir.getMeta().addProfile(getFhirProfile());
        }
        else if (!profiles.contains(getFhirProfile())) {
            // Thrown inside the constructor, so no wrapper is created for a resource whose
            // profiles list other URIs but not FHIR_PROFILE. The message lists the profiles found.
            throw new IllegalStateException("Main profile not among profiles " + profiles);
        }
    }
    
    /**
     * Return a reference to this resource
     *
     * @return a reference to this resource
     */
    @Override
    public Reference<CuraCommunicationRequest> getReference() {
        // Builds a new Reference around this wrapper on every call, so two calls return two
        // distinct Reference objects.
        return new Reference<>(this);
    }
    
    /**
     * These three accessors return the class constants, so code holding only a FhirWrapper can
     * read the concrete type's resource name, wrapper id and profile.
     */
    @Override
    public String getFhirName() {
        return FHIR_NAME;
    }

    @Override
    public String getFhirId() {
        return FHIR_ID;
    }

    /**
     * Also called by registerProfile() during construction. It returns a static constant, which is
     * available before any instance state is set.
     */
    @Override
    public String getFhirProfile() {
        return FHIR_PROFILE;
    }

    /**
     * Gets the unfinished element.
     *
     * @return unfinished element value.
     */
    @Override
    public CuraUnfinished getUnfinished() {
        // Wraps whatever _getUnfinished() returns in a new CuraUnfinished on every call. Repeated
        // calls give different wrapper objects.
        return new CuraUnfinished(fhir._getUnfinished());
    }

    /**
     * Sets the unfinished element.
     *
     * @param theValue the element value.
     * @return this object.
     */
    @Override
    public CuraCommunicationRequest setUnfinished(CuraUnfinished theValue) {
        // A null argument clears the element. Otherwise the wrapper's base datatype is stored, not
        // the CuraUnfinished wrapper itself.
        fhir._setUnfinished((theValue == null) ? null : theValue.getBaseDt());
        return this;
    }

    /**
     * Gets the unmodifiable list of pnAdministration references.
     *
     * @return list of pnAdministration references.
     */
    public List<Reference<CuraMedicationAdministration>> getPnAdministrations() {
        // Reads the resource's pnAdministration list of ResourceReferenceDt entries; the loop
        // below rewraps each one as a typed Reference.
        List<ResourceReferenceDt> baseDts = ((CuraCommunicationRequestFHIR) fhir)._getPnAdministration();
        // A new list is filled on each call, so the result is a snapshot: entries appended to the
        // resource afterwards do not show up in it.
        List<Reference<CuraMedicationAdministration>> wrappers = new ArrayList<>();
        for (ResourceReferenceDt baseDt : baseDts) {
            // Null entries stay null at the same index instead of being skipped, so positions
            // match the underlying list. For example, [r1, null, r2] becomes [Ref(r1), null,
            // Ref(r2)].
            wrappers.add((baseDt == null) ? null : new Reference<>(baseDt));
        }
        // Read-only view: add or remove on the result throws UnsupportedOperationException. Use
        // addPnAdministration or setPnAdministrations to change the element.
        return Collections.unmodifiableList(wrappers);
    }

    

    /**
     * Sets the pnAdministration element to a supplied list.
     *
     * @param wrappers the list of Reference<CuraMedicationAdministration> value.
     * @return this object.
     */
    public CuraCommunicationRequest setPnAdministrations(List<Reference<CuraMedicationAdministration>> wrappers) {
        // A null list clears the element through _setPnAdministration(null). An empty list instead
        // stores an empty list.
        if (wrappers == null) {
            ((CuraCommunicationRequestFHIR) fhir)._setPnAdministration(null);
            // Returns at once, so the conversion loop below never sees a null list.
            return this;
        }
        // Builds the new base list in the caller's order. The caller's own list is only read,
        // never kept.
        List<ResourceReferenceDt> baseDts = new ArrayList<>();
        for (Reference<CuraMedicationAdministration> wrapper : wrappers) {
            // A null wrapper becomes a null entry, so a list of three wrappers with one null gives
            // three base entries, one of them null.
            baseDts.add((wrapper == null) ? null : wrapper.getBaseDt());
        }
        ((CuraCommunicationRequestFHIR) fhir)._setPnAdministration(baseDts);
        // The whole element is replaced and earlier entries are dropped. To keep them, use
        // addPnAdministration.
        return this;
    }

    /**
     * Adds a value to the pnAdministration element to a supplied list.
     * @param wrapper the Reference<CuraMedicationAdministration> to add.
     * @return this object.
     */
    public CuraCommunicationRequest addPnAdministration(Reference<CuraMedicationAdministration> wrapper) {
        ((CuraCommunicationRequestFHIR) fhir)._getPnAdministration().add((wrapper == null) ? null : wrapper.getBaseDt());
        // The line above appends the argument's base ResourceReferenceDt, or a null entry when the
        // argument is null. Returning this allows chained calls such as
        // addPnAdministration(a).addPnAdministration(b).
        return this;
    }

    /**
     * Gets the automatic element.
     *
     * @return automatic element value.
     */
    public Boolean getAutomatic() {
        // Returns the Boolean inside the BooleanDt, which is null when the element holds no value,
        // so callers should not unbox it without checking.
        return fhir._getAutomatic().getValue();
    }

    /**
     * Sets the automatic element.
     *
     * @param theValue the element value.
     * @return this object.
     */
    public CuraCommunicationRequest setAutomatic(Boolean theValue) {
        // Null clears the element rather than storing an empty BooleanDt; true or false is wrapped
        // in a new BooleanDt.
        fhir._setAutomatic((theValue == null) ? null : new BooleanDt(theValue));
        return this;
    }

    /**
     * Gets the unmodifiable list of contactInformation references.
     *
     * @return list of contactInformation references.
     */
    public List<Reference<CuraOrganization>> getContactInformations() {
        // Same conversion as getPnAdministrations. The element type CuraOrganization comes only
        // from the declared return type.
        List<ResourceReferenceDt> baseDts = ((CuraCommunicationRequestFHIR) fhir)._getContactInformation();
        List<Reference<CuraOrganization>> wrappers = new ArrayList<>();
        for (ResourceReferenceDt baseDt : baseDts) {
            wrappers.add((baseDt == null) ? null : new Reference<>(baseDt));
        }
        // Returns a read-only snapshot; later addContactInformation calls do not change a list
        // already returned.
        return Collections.unmodifiableList(wrappers);
    }

    

    /**
     * Sets the contactInformation element to a supplied list.
     *
     * @param wrappers the list of Reference<CuraOrganization> value.
     * @return this object.
     */
    public CuraCommunicationRequest setContactInformations(List<Reference<CuraOrganization>> wrappers) {
        // Null clears contactInformation; an empty list leaves it present but with no entries.
        if (wrappers == null) {
            ((CuraCommunicationRequestFHIR) fhir)._setContactInformation(null);
            return this;
        }
        List<ResourceReferenceDt> baseDts = new ArrayList<>();
        for (Reference<CuraOrganization> wrapper : wrappers) {
            // Each wrapper contributes its base ResourceReferenceDt, or null when the wrapper
            // itself is null.
            baseDts.add((wrapper == null) ? null : wrapper.getBaseDt());
        }
        ((CuraCommunicationRequestFHIR) fhir)._setContactInformation(baseDts);
        // Replaces every existing contactInformation entry with the converted list.
        return this;
    }

    /**
     * Adds a value to the contactInformation element to a supplied list.
     * @param wrapper the Reference<CuraOrganization> to add.
     * @return this object.
     */
    public CuraCommunicationRequest addContactInformation(Reference<CuraOrganization> wrapper) {
        ((CuraCommunicationRequestFHIR) fhir)._getContactInformation().add((wrapper == null) ? null : wrapper.getBaseDt());
        // The preceding append adds one entry at the end, after any existing ones, so order of
        // insertion is preserved.
        return this;
    }

    /**
     * Gets the unmodifiable list of relatives references.
     *
     * @return list of relatives references.
     */
    public List<Reference<CuraRelatedPerson>> getRelatives() {
        // getRelatives and getInformedLists both yield CuraRelatedPerson references but read
        // separate elements, _getRelatives() and _getInformedList().
        List<ResourceReferenceDt> baseDts = ((CuraCommunicationRequestFHIR) fhir)._getRelatives();
        List<Reference<CuraRelatedPerson>> wrappers = new ArrayList<>();
        for (ResourceReferenceDt baseDt : baseDts) {
            wrappers.add((baseDt == null) ? null : new Reference<>(baseDt));
        }
        // The snapshot keeps null entries in place, so an index in it matches the same index in
        // the element.
        return Collections.unmodifiableList(wrappers);
    }

    

    /**
     * Sets the relatives element to a supplied list.
     *
     * @param wrappers the list of Reference<CuraRelatedPerson> value.
     * @return this object.
     */
    public CuraCommunicationRequest setRelatives(List<Reference<CuraRelatedPerson>> wrappers) {
        // Null clears relatives without touching informedList, even though both hold the same kind
        // of reference.
        if (wrappers == null) {
            ((CuraCommunicationRequestFHIR) fhir)._setRelatives(null);
            return this;
        }
        List<ResourceReferenceDt> baseDts = new ArrayList<>();
        for (Reference<CuraRelatedPerson> wrapper : wrappers) {
            baseDts.add((wrapper == null) ? null : wrapper.getBaseDt());
        }
        ((CuraCommunicationRequestFHIR) fhir)._setRelatives(baseDts);
        // The previous relatives are discarded in favour of the converted list.
        return this;
    }

    /**
     * Adds a value to the relatives element to a supplied list.
     * @param wrapper the Reference<CuraRelatedPerson> to add.
     * @return this object.
     */
    public CuraCommunicationRequest addRelatives(Reference<CuraRelatedPerson> wrapper) {
        ((CuraCommunicationRequestFHIR) fhir)._getRelatives().add((wrapper == null) ? null : wrapper.getBaseDt());
        // addRelatives appends one reference per call. Adding the same reference twice stores it
        // twice, because nothing checks for duplicates.
        return this;
    }

    /**
     * Gets the unmodifiable list of informedList references.
     *
     * @return list of informedList references.
     */
    public List<Reference<CuraRelatedPerson>> getInformedLists() {
        // informedList is read from its own element; the same conversion to typed references
        // applies.
        List<ResourceReferenceDt> baseDts = ((CuraCommunicationRequestFHIR) fhir)._getInformedList();
        List<Reference<CuraRelatedPerson>> wrappers = new ArrayList<>();
        for (ResourceReferenceDt baseDt : baseDts) {
            wrappers.add((baseDt == null) ? null : new Reference<>(baseDt));
        }
        // Read-only; change the element with addInformedList or setInformedLists.
        return Collections.unmodifiableList(wrappers);
    }

    

    /**
     * Sets the informedList element to a supplied list.
     *
     * @param wrappers the list of Reference<CuraRelatedPerson> value.
     * @return this object.
     */
    public CuraCommunicationRequest setInformedLists(List<Reference<CuraRelatedPerson>> wrappers) {
        // A null list clears informedList; any other list, empty included, replaces it.
        if (wrappers == null) {
            ((CuraCommunicationRequestFHIR) fhir)._setInformedList(null);
            return this;
        }
        List<ResourceReferenceDt> baseDts = new ArrayList<>();
        for (Reference<CuraRelatedPerson> wrapper : wrappers) {
            baseDts.add((wrapper == null) ? null : wrapper.getBaseDt());
        }
        ((CuraCommunicationRequestFHIR) fhir)._setInformedList(baseDts);
        // The stored list is a new one built here, so later changes to the caller's list do not
        // reach the resource.
        return this;
    }

    /**
     * Adds a value to the informedList element to a supplied list.
     * @param wrapper the Reference<CuraRelatedPerson> to add.
     * @return this object.
     */
    public CuraCommunicationRequest addInformedList(Reference<CuraRelatedPerson> wrapper) {
        ((CuraCommunicationRequestFHIR) fhir)._getInformedList().add((wrapper == null) ? null : wrapper.getBaseDt());
        // Duplicates are not filtered, so calling addInformedList twice with the same reference
        // adds it twice.
        return this;
    }

    /**
     * Gets the relativesComment element.
     *
     * @return relativesComment element value.
     */
    public String getRelativesComment() {
        // Returns the text held in the StringDt supplied by _getRelativesComment().
        return fhir._getRelativesComment().getValue();
    }

    /**
     * Sets the relativesComment element.
     *
     * @param theValue the element value.
     * @return this object.
     */
    public CuraCommunicationRequest setRelativesComment(String theValue) {
        // Null clears the element; any other string, however short, is wrapped in a new StringDt.
        fhir._setRelativesComment((theValue == null) ? null : new StringDt(theValue));
        return this;
    }

    /**
     * Gets the unmodifiable list of auxiliaries references.
     *
     * @return list of auxiliaries references.
     */
    public List<Reference<CuraGrantedProcedureRequest>> getAuxiliaries() {
        // auxiliaries and services both reference CuraGrantedProcedureRequest resources but are
        // kept in separate elements, each with its own comment field.
        List<ResourceReferenceDt> baseDts = ((CuraCommunicationRequestFHIR) fhir)._getAuxiliaries();
        List<Reference<CuraGrantedProcedureRequest>> wrappers = new ArrayList<>();
        for (ResourceReferenceDt baseDt : baseDts) {
            wrappers.add((baseDt == null) ? null : new Reference<>(baseDt));
        }
        // Snapshot view; use addAuxiliaries or setAuxiliaries to change the element.
        return Collections.unmodifiableList(wrappers);
    }

    

    /**
     * Sets the auxiliaries element to a supplied list.
     *
     * @param wrappers the list of Reference<CuraGrantedProcedureRequest> value.
     * @return this object.
     */
    public CuraCommunicationRequest setAuxiliaries(List<Reference<CuraGrantedProcedureRequest>> wrappers) {
        // Null clears auxiliaries; auxiliariesComment is left alone.
        if (wrappers == null) {
            ((CuraCommunicationRequestFHIR) fhir)._setAuxiliaries(null);
            return this;
        }
        List<ResourceReferenceDt> baseDts = new ArrayList<>();
        for (Reference<CuraGrantedProcedureRequest> wrapper : wrappers) {
            baseDts.add((wrapper == null) ? null : wrapper.getBaseDt());
        }
        ((CuraCommunicationRequestFHIR) fhir)._setAuxiliaries(baseDts);
        // The converted list replaces all earlier auxiliaries entries.
        return this;
    }

    /**
     * Adds a value to the auxiliaries element to a supplied list.
     * @param wrapper the Reference<CuraGrantedProcedureRequest> to add.
     * @return this object.
     */
    public CuraCommunicationRequest addAuxiliaries(Reference<CuraGrantedProcedureRequest> wrapper) {
        ((CuraCommunicationRequestFHIR) fhir)._getAuxiliaries().add((wrapper == null) ? null : wrapper.getBaseDt());
        // One entry is appended per call; the method name is addAuxiliaries even though it takes
        // one reference.
        return this;
    }

    /**
     * Gets the auxiliariesComment element.
     *
     * @return auxiliariesComment element value.
     */
    public String getAuxiliariesComment() {
        // Free-text companion to the auxiliaries list, stored as a separate StringDt element.
        return fhir._getAuxiliariesComment().getValue();
    }

    /**
     * Sets the auxiliariesComment element.
     *
     * @param theValue the element value.
     * @return this object.
     */
    public CuraCommunicationRequest setAuxiliariesComment(String theValue) {
        // Null clears the comment; auxiliaries itself is not touched.
        fhir._setAuxiliariesComment((theValue == null) ? null : new StringDt(theValue));
        return this;
    }

    /**
     * Gets the unmodifiable list of services references.
     *
     * @return list of services references.
     */
    public List<Reference<CuraGrantedProcedureRequest>> getServices() {
        // Reads services, which are separate from auxiliaries though the referenced type is the
        // same.
        List<ResourceReferenceDt> baseDts = ((CuraCommunicationRequestFHIR) fhir)._getServices();
        List<Reference<CuraGrantedProcedureRequest>> wrappers = new ArrayList<>();
        for (ResourceReferenceDt baseDt : baseDts) {
            wrappers.add((baseDt == null) ? null : new Reference<>(baseDt));
        }
        // Read-only snapshot of the services references.
        return Collections.unmodifiableList(wrappers);
    }

    

    /**
     * Sets the services element to a supplied list.
     *
     * @param wrappers the list of Reference<CuraGrantedProcedureRequest> value.
     * @return this object.
     */
    public CuraCommunicationRequest setServices(List<Reference<CuraGrantedProcedureRequest>> wrappers) {
        // A null list clears services; an empty one stores no entries.
        if (wrappers == null) {
            ((CuraCommunicationRequestFHIR) fhir)._setServices(null);
            return this;
        }
        List<ResourceReferenceDt> baseDts = new ArrayList<>();
        for (Reference<CuraGrantedProcedureRequest> wrapper : wrappers) {
            baseDts.add((wrapper == null) ? null : wrapper.getBaseDt());
        }
        ((CuraCommunicationRequestFHIR) fhir)._setServices(baseDts);
        // Every earlier services entry is replaced.
        return this;
    }

    /**
     * Adds a value to the services element to a supplied list.
     * @param wrapper the Reference<CuraGrantedProcedureRequest> to add.
     * @return this object.
     */
    public CuraCommunicationRequest addServices(Reference<CuraGrantedProcedureRequest> wrapper) {
        ((CuraCommunicationRequestFHIR) fhir)._getServices().add((wrapper == null) ? null : wrapper.getBaseDt());
        // Appends after existing entries; a null argument adds a null entry.
        return this;
    }

    /**
     * Gets the servicesComment element.
     *
     * @return servicesComment element value.
     */
    public String getServicesComment() {
        // Text stored next to the services list, read from its own StringDt.
        return fhir._getServicesComment().getValue();
    }

    /**
     * Sets the servicesComment element.
     *
     * @param theValue the element value.
     * @return this object.
     */
    public CuraCommunicationRequest setServicesComment(String theValue) {
        // Null clears servicesComment.
        fhir._setServicesComment((theValue == null) ? null : new StringDt(theValue));
        return this;
    }

    /**
     * Gets the unmodifiable list of localMedication references.
     *
     * @return list of localMedication references.
     */
    public List<Reference<CuraMedicationOrder>> getLocalMedications() {
        // localMedication references CuraMedicationOrder resources; the conversion is the same as
        // for the other reference lists.
        List<ResourceReferenceDt> baseDts = ((CuraCommunicationRequestFHIR) fhir)._getLocalMedication();
        List<Reference<CuraMedicationOrder>> wrappers = new ArrayList<>();
        for (ResourceReferenceDt baseDt : baseDts) {
            wrappers.add((baseDt == null) ? null : new Reference<>(baseDt));
        }
        // Snapshot; entries added later are not reflected.
        return Collections.unmodifiableList(wrappers);
    }

    

    /**
     * Sets the localMedication element to a supplied list.
     *
     * @param wrappers the list of Reference<CuraMedicationOrder> value.
     * @return this object.
     */
    public CuraCommunicationRequest setLocalMedications(List<Reference<CuraMedicationOrder>> wrappers) {
        // Null clears localMedication.
        if (wrappers == null) {
            ((CuraCommunicationRequestFHIR) fhir)._setLocalMedication(null);
            return this;
        }
        List<ResourceReferenceDt> baseDts = new ArrayList<>();
        for (Reference<CuraMedicationOrder> wrapper : wrappers) {
            baseDts.add((wrapper == null) ? null : wrapper.getBaseDt());
        }
        ((CuraCommunicationRequestFHIR) fhir)._setLocalMedication(baseDts);
        // The whole localMedication list is replaced by the converted one.
        return this;
    }

    /**
     * Adds a value to the localMedication element to a supplied list.
     * @param wrapper the Reference<CuraMedicationOrder> to add.
     * @return this object.
     */
    public CuraCommunicationRequest addLocalMedication(Reference<CuraMedicationOrder> wrapper) {
        ((CuraCommunicationRequestFHIR) fhir)._getLocalMedication().add((wrapper == null) ? null : wrapper.getBaseDt());
        // Appends one medication order reference.
        return this;
    }

    /**
     * Gets the drugAllergyIntolerance element.
     *
     * @return drugAllergyIntolerance element wrapped.
     */
    public Reference<CuraDrugAllergyIntolerance> getDrugAllergyIntolerance() {
        // Always returns a new Reference, even when the element is unset, so the result is never
        // null and callers must inspect the reference instead.
        return new Reference<>(fhir._getDrugAllergyIntolerance());
    }

    /**
     * Sets the drugAllergyIntolerance element.
     *
     * @param theValue the wrapped element value.
     * @return this object.
     */
    public CuraCommunicationRequest setDrugAllergyIntolerance(Reference<CuraDrugAllergyIntolerance> theValue) {
        // Null clears the element; otherwise only the base ResourceReferenceDt is stored.
        fhir._setDrugAllergyIntolerance((theValue == null) ? null : theValue.getBaseDt());
        return this;
    }

    /**
     * Gets the drugAllergyFlag element.
     *
     * @return drugAllergyFlag element wrapped.
     */
    public Reference<CuraDrugAllergyFlag> getDrugAllergyFlag() {
        // As with getDrugAllergyIntolerance, a new non-null Reference is built on each call.
        return new Reference<>(fhir._getDrugAllergyFlag());
    }

    /**
     * Sets the drugAllergyFlag element.
     *
     * @param theValue the wrapped element value.
     * @return this object.
     */
    public CuraCommunicationRequest setDrugAllergyFlag(Reference<CuraDrugAllergyFlag> theValue) {
        // Null clears drugAllergyFlag; otherwise the wrapper's base reference is stored.
        fhir._setDrugAllergyFlag((theValue == null) ? null : theValue.getBaseDt());
        return this;
    }

    /**
     * Gets the medicineComment element.
     *
     * @return medicineComment element value.
     */
    public String getMedicineComment() {
        // Returns the medicineComment text from its StringDt.
        return fhir._getMedicineComment().getValue();
    }

    /**
     * Sets the medicineComment element.
     *
     * @param theValue the element value.
     * @return this object.
     */
    public CuraCommunicationRequest setMedicineComment(String theValue) {
        // Null clears the comment rather than storing an empty StringDt.
        fhir._setMedicineComment((theValue == null) ? null : new StringDt(theValue));
        return this;
    }

    /**
     * Gets the depotMedication element.
     *
     * @return depotMedication element value.
     */
    public String getDepotMedication() {
        // depotMedication is plain text here, not a reference, unlike localMedication.
        return fhir._getDepotMedication().getValue();
    }

    /**
     * Sets the depotMedication element.
     *
     * @param theValue the element value.
     * @return this object.
     */
    public CuraCommunicationRequest setDepotMedication(String theValue) {
        // Null clears depotMedication; a string is wrapped in a new StringDt.
        fhir._setDepotMedication((theValue == null) ? null : new StringDt(theValue));
        return this;
    }

    /**
     * Gets the preferredPharmacy element.
     *
     * @return preferredPharmacy element wrapped.
     */
    public Reference<CuraExternalOrganization> getPreferredPharmacy() {
        // preferredPharmacy and generalPractitioner both point at CuraExternalOrganization but are
        // separate elements. The returned Reference is never null.
        return new Reference<>(fhir._getPreferredPharmacy());
    }

    /**
     * Sets the preferredPharmacy element.
     *
     * @param theValue the wrapped element value.
     * @return this object.
     */
    public CuraCommunicationRequest setPreferredPharmacy(Reference<CuraExternalOrganization> theValue) {
        // Null clears preferredPharmacy.
        fhir._setPreferredPharmacy((theValue == null) ? null : theValue.getBaseDt());
        return this;
    }

    /**
     * Gets the generalPractitioner element.
     *
     * @return generalPractitioner element wrapped.
     */
    public Reference<CuraExternalOrganization> getGeneralPractitioner() {
        // A new Reference is built on each call, so identity comparisons between two results fail.
        return new Reference<>(fhir._getGeneralPractitioner());
    }

    /**
     * Sets the generalPractitioner element.
     *
     * @param theValue the wrapped element value.
     * @return this object.
     */
    public CuraCommunicationRequest setGeneralPractitioner(Reference<CuraExternalOrganization> theValue) {
        // Null clears generalPractitioner; otherwise the base reference is stored.
        fhir._setGeneralPractitioner((theValue == null) ? null : theValue.getBaseDt());
        return this;
    }

    /**
     * Gets the causeOfAdmission element.
     *
     * @return causeOfAdmission element value.
     */
    public String getCauseOfAdmission() {
        // Reads causeOfAdmission as plain text.
        return fhir._getCauseOfAdmission().getValue();
    }

    /**
     * Sets the causeOfAdmission element.
     *
     * @param theValue the element value.
     * @return this object.
     */
    public CuraCommunicationRequest setCauseOfAdmission(String theValue) {
        // Null clears causeOfAdmission.
        fhir._setCauseOfAdmission((theValue == null) ? null : new StringDt(theValue));
        return this;
    }

    /**
     * Gets the riskOfContagion element.
     *
     * @return riskOfContagion element value.
     */
    public String getRiskOfContagion() {
        // riskOfContagion is stored as text, not as a code or boolean.
        return fhir._getRiskOfContagion().getValue();
    }

    /**
     * Sets the riskOfContagion element.
     *
     * @param theValue the element value.
     * @return this object.
     */
    public CuraCommunicationRequest setRiskOfContagion(String theValue) {
        // Null clears riskOfContagion.
        fhir._setRiskOfContagion((theValue == null) ? null : new StringDt(theValue));
        return this;
    }

    /**
     * Gets the unmodifiable list of functioningConditions references.
     *
     * @return list of functioningConditions references.
     */
    public List<Reference<CuraFunctioningCondition>> getFunctioningConditionses() {
        // Reads functioningConditions and wraps each entry as a Reference to
        // CuraFunctioningCondition; the getter name is getFunctioningConditionses.
        List<ResourceReferenceDt> baseDts = ((CuraCommunicationRequestFHIR) fhir)._getFunctioningConditions();
        List<Reference<CuraFunctioningCondition>> wrappers = new ArrayList<>();
        for (ResourceReferenceDt baseDt : baseDts) {
            wrappers.add((baseDt == null) ? null : new Reference<>(baseDt));
        }
        // Snapshot view of the references.
        return Collections.unmodifiableList(wrappers);
    }

    

    /**
     * Sets the functioningConditions element to a supplied list.
     *
     * @param wrappers the list of Reference<CuraFunctioningCondition> value.
     * @return this object.
     */
    public CuraCommunicationRequest setFunctioningConditionses(List<Reference<CuraFunctioningCondition>> wrappers) {
        // A null list clears functioningConditions.
        if (wrappers == null) {
            ((CuraCommunicationRequestFHIR) fhir)._setFunctioningConditions(null);
            return this;
        }
        List<ResourceReferenceDt> baseDts = new ArrayList<>();
        for (Reference<CuraFunctioningCondition> wrapper : wrappers) {
            baseDts.add((wrapper == null) ? null : wrapper.getBaseDt());
        }
        ((CuraCommunicationRequestFHIR) fhir)._setFunctioningConditions(baseDts);
        // Replaces every previous functioningConditions entry.
        return this;
    }

    /**
     * Adds a value to the functioningConditions element to a supplied list.
     * @param wrapper the Reference<CuraFunctioningCondition> to add.
     * @return this object.
     */
    public CuraCommunicationRequest addFunctioningConditions(Reference<CuraFunctioningCondition> wrapper) {
        ((CuraCommunicationRequestFHIR) fhir)._getFunctioningConditions().add((wrapper == null) ? null : wrapper.getBaseDt());
        // Appends one reference; the adder is addFunctioningConditions while the list methods end
        // in -ses.
        return this;
    }

    /**
     * Gets the unmodifiable list of healthConditions references.
     *
     * @return list of healthConditions references.
     */
    public List<Reference<CuraHealthCondition>> getHealthConditionses() {
        // healthConditions is kept separately from functioningConditions and holds
        // CuraHealthCondition references.
        List<ResourceReferenceDt> baseDts = ((CuraCommunicationRequestFHIR) fhir)._getHealthConditions();
        List<Reference<CuraHealthCondition>> wrappers = new ArrayList<>();
        for (ResourceReferenceDt baseDt : baseDts) {
            wrappers.add((baseDt == null) ? null : new Reference<>(baseDt));
        }
        // Snapshot; nulls kept at their positions.
        return Collections.unmodifiableList(wrappers);
    }

    

    /**
     * Sets the healthConditions element to a supplied list.
     *
     * @param wrappers the list of Reference<CuraHealthCondition> value.
     * @return this object.
     */
    public CuraCommunicationRequest setHealthConditionses(List<Reference<CuraHealthCondition>> wrappers) {
        // A null list clears healthConditions.
        if (wrappers == null) {
            ((CuraCommunicationRequestFHIR) fhir)._setHealthConditions(null);
            return this;
        }
        List<ResourceReferenceDt> baseDts = new ArrayList<>();
        for (Reference<CuraHealthCondition> wrapper : wrappers) {
            baseDts.add((wrapper == null) ? null : wrapper.getBaseDt());
        }
        ((CuraCommunicationRequestFHIR) fhir)._setHealthConditions(baseDts);
        // The converted list replaces the element.
        return this;
    }

    /**
     * Adds a value to the healthConditions element to a supplied list.
     * @param wrapper the Reference<CuraHealthCondition> to add.
     * @return this object.
     */
    public CuraCommunicationRequest addHealthConditions(Reference<CuraHealthCondition> wrapper) {
        ((CuraCommunicationRequestFHIR) fhir)._getHealthConditions().add((wrapper == null) ? null : wrapper.getBaseDt());
        // Appends one health condition reference.
        return this;
    }

    /**
     * Gets the dosisDispensed element.
     *
     * @return dosisDispensed element value.
     */
    public Boolean getDosisDispensed() {
        // Returns the Boolean of dosisDispensed, null when unset, so avoid unboxing it without a
        // check.
        return fhir._getDosisDispensed().getValue();
    }

    /**
     * Sets the dosisDispensed element.
     *
     * @param theValue the element value.
     * @return this object.
     */
    public CuraCommunicationRequest setDosisDispensed(Boolean theValue) {
        // Null clears dosisDispensed; true or false is wrapped in a new BooleanDt.
        fhir._setDosisDispensed((theValue == null) ? null : new BooleanDt(theValue));
        return this;
    }

    /**
     * Gets the medicineResponsiblity element.
     *
     * @return medicineResponsiblity element value.
     */
    public Boolean getMedicineResponsiblity() {
        // Returns the Boolean of medicineResponsiblity, which may be null.
        return fhir._getMedicineResponsiblity().getValue();
    }

    /**
     * Sets the medicineResponsiblity element.
     *
     * @param theValue the element value.
     * @return this object.
     */
    public CuraCommunicationRequest setMedicineResponsiblity(Boolean theValue) {
        // Null clears the element.
        fhir._setMedicineResponsiblity((theValue == null) ? null : new BooleanDt(theValue));
        return this;
    }

    /**
     * Gets the subjectTitle element.
     *
     * @return subjectTitle element value.
     */
    public String getSubjectTitle() {
        // subjectTitle is a text element, unrelated to the subject reference handled by
        // getCitizen.
        return fhir._getSubjectTitle().getValue();
    }

    /**
     * Sets the subjectTitle element.
     *
     * @param theValue the element value.
     * @return this object.
     */
    public CuraCommunicationRequest setSubjectTitle(String theValue) {
        // Null clears subjectTitle.
        fhir._setSubjectTitle((theValue == null) ? null : new StringDt(theValue));
        return this;
    }

    /**
     * Gets the statusDetails element.
     *
     * @return statusDetails element value.
     */
    @Override
    public String getStatusDetails() {
        // Implements an interface accessor and reads the statusDetails text; it is separate from
        // the coded status element.
        return fhir._getStatusDetails().getValue();
    }

    /**
     * Sets the statusDetails element.
     *
     * @param theValue the element value.
     * @return this object.
     */
    @Override
    public CuraCommunicationRequest setStatusDetails(String theValue) {
        // Null clears statusDetails; status is left unchanged.
        fhir._setStatusDetails((theValue == null) ? null : new StringDt(theValue));
        return this;
    }

    /**
     * Gets the handledComment element.
     *
     * @return handledComment element value.
     */
    @Override
	public String getHandledComment() {
        // Implements MedcomLetterCommunicationRequestWithHandledComment by reading the
        // handledComment text.
        return fhir._getHandledComment().getValue();
    }

    /**
     * Sets the handledComment element.
     *
     * @param theValue the element value.
     * @return this object.
     */
    @Override
	public CuraCommunicationRequest setHandledComment(String theValue) {
        // Null clears handledComment.
        fhir._setHandledComment((theValue == null) ? null : new StringDt(theValue));
        return this;
    }

    /**
     * Gets the topicID element.
     *
     * @return topicID element value.
     */
    public String getTopicID() {
        // Returns topicID text; SP_TOPICID and TOPICID search it as a string.
        return fhir._getTopicID().getValue();
    }

    /**
     * Sets the topicID element.
     *
     * @param theValue the element value.
     * @return this object.
     */
    public CuraCommunicationRequest setTopicID(String theValue) {
        // Null clears topicID.
        fhir._setTopicID((theValue == null) ? null : new StringDt(theValue));
        return this;
    }

    /**
     * Gets the conversationIdentifier element.
     *
     * @return conversationIdentifier element value.
     */
    public String getConversationIdentifier() {
        // Returns conversationIdentifier as plain text, not as an Identifier.
        return fhir._getConversationIdentifier().getValue();
    }

    /**
     * Sets the conversationIdentifier element.
     *
     * @param theValue the element value.
     * @return this object.
     */
    public CuraCommunicationRequest setConversationIdentifier(String theValue) {
        // Null clears conversationIdentifier.
        fhir._setConversationIdentifier((theValue == null) ? null : new StringDt(theValue));
        return this;
    }

    /**
     * Gets the futureSendDate element.
     *
     * @return futureSendDate element value.
     */
    public Date getFutureSendDate() {
        // Returns the Date inside the DateTimeDt; the stored precision and time zone are not part
        // of the result.
        return fhir._getFutureSendDate().getValue();
    }

    /**
     * Sets the futureSendDate element.
     *
     * @param theValue the element value.
     * @return this object.
     */
    public CuraCommunicationRequest setFutureSendDate(Date theValue) {
        // Wraps the Date in a new DateTimeDt; null clears futureSendDate.
        fhir._setFutureSendDate((theValue == null) ? null : new DateTimeDt(theValue));
        return this;
    }

    /**
     * Gets the emailStatus element.
     *
     * @return emailStatus element value.
     */
    public ClinicalEmailStatusValueSet getEmailStatus() {
        // isEmpty() is checked first so that an absent code yields null without calling
        // getValueAsEnum(); a present code is converted by the bound value set's binder.
        return fhir._getEmailStatus().isEmpty() ? null : fhir._getEmailStatus().getValueAsEnum();
    }

    /**
     * Sets the emailStatus element.
     *
     * @param theValue the element value.
     * @return this object.
     */
    public CuraCommunicationRequest setEmailStatus(ClinicalEmailStatusValueSet theValue) {
        // Wraps the enum in a BoundCodeDt tied to ClinicalEmailStatusValueSet.VALUESET_BINDER, so
        // the stored code comes from that binder. Null clears the element.
        fhir._setEmailStatus((theValue == null) ? null : new BoundCodeDt<>(ClinicalEmailStatusValueSet.VALUESET_BINDER, theValue));
        return this;
    }

    /**
     * Gets the observation element.
     *
     * @return observation element wrapped.
     */
    public Reference<CuraDynamicObservation> getObservation() {
        // Wraps the observation reference; the result is never null.
        return new Reference<>(fhir._getObservation());
    }

    /**
     * Sets the observation element.
     *
     * @param theValue the wrapped element value.
     * @return this object.
     */
    public CuraCommunicationRequest setObservation(Reference<CuraDynamicObservation> theValue) {
        // Null clears observation.
        fhir._setObservation((theValue == null) ? null : theValue.getBaseDt());
        return this;
    }

    /**
     * Gets the type element.
     *
     * @return type element value.
     */
    public CommunicationRequestTypeValueSet getType() {
        // Empty type yields null; otherwise the code is turned into a
        // CommunicationRequestTypeValueSet constant.
        return fhir._getType().isEmpty() ? null : fhir._getType().getValueAsEnum();
    }

    /**
     * Sets the type element.
     *
     * @param theValue the element value.
     * @return this object.
     */
    public CuraCommunicationRequest setType(CommunicationRequestTypeValueSet theValue) {
        // Binds the enum through CommunicationRequestTypeValueSet.VALUESET_BINDER; null clears
        // type.
        fhir._setType((theValue == null) ? null : new BoundCodeDt<>(CommunicationRequestTypeValueSet.VALUESET_BINDER, theValue));
        return this;
    }

    /**
     * Gets the consentType element.
     *
     * @return consentType element wrapped.
     */
    public Coding getConsentType() {
        // A new Coding wrapper around the element is built on each call; the declared return type
        // is the raw Coding.
        return new Coding<>(fhir._getConsentType());
    }

    /**
     * Sets the consentType element.
     *
     * @param theValue the wrapped element value.
     * @return this object.
     */
    public CuraCommunicationRequest setConsentType(Coding theValue) {
        // Null clears consentType; otherwise the Coding's base datatype is stored.
        fhir._setConsentType((theValue == null) ? null : theValue.getBaseDt());
        return this;
    }

    /**
     * Gets the consentProxyName element.
     *
     * @return consentProxyName element value.
     */
    public String getConsentProxyName() {
        // Returns consentProxyName text.
        return fhir._getConsentProxyName().getValue();
    }

    /**
     * Sets the consentProxyName element.
     *
     * @param theValue the element value.
     * @return this object.
     */
    public CuraCommunicationRequest setConsentProxyName(String theValue) {
        // Null clears consentProxyName.
        fhir._setConsentProxyName((theValue == null) ? null : new StringDt(theValue));
        return this;
    }

    /**
     * Gets the unmodifiable list of identifier elements.
     *
     * @return list of identifier wrappers.
     */
    public List<Identifier> getIdentifiers() {
        // Reads the identifier list, whose entries are IdentifierDt, and wraps each one as an
        // Identifier.
        List<IdentifierDt> baseDts = ((CuraCommunicationRequestFHIR) fhir)._getIdentifier();
        List<Identifier> wrappers = new ArrayList<>();
        for (IdentifierDt baseDt : baseDts) {
            // Null entries stay null, so positions match the underlying list.
            wrappers.add((baseDt == null) ? null : new Identifier(baseDt));
        }
        // Read-only snapshot; add through addIdentifier.
        return Collections.unmodifiableList(wrappers);
    }

    

    /**
     * Sets the identifier element to a supplied list.
     *
     * @param wrappers the list of Identifier value.
     * @return this object.
     */
    public CuraCommunicationRequest setIdentifiers(List<Identifier> wrappers) {
        // A null list clears identifier.
        if (wrappers == null) {
            ((CuraCommunicationRequestFHIR) fhir)._setIdentifier(null);
            return this;
        }
        List<IdentifierDt> baseDts = new ArrayList<>();
        for (Identifier wrapper : wrappers) {
            // Each Identifier contributes its base IdentifierDt, or null for a null wrapper.
            baseDts.add((wrapper == null) ? null : wrapper.getBaseDt());
        }
        ((CuraCommunicationRequestFHIR) fhir)._setIdentifier(baseDts);
        // All earlier identifiers are replaced.
        return this;
    }

    /**
     * Adds a value to the identifier element to a supplied list.
     * @param wrapper the Identifier to add.
     * @return this object.
     */
    public CuraCommunicationRequest addIdentifier(Identifier wrapper) {
        ((CuraCommunicationRequestFHIR) fhir)._getIdentifier().add((wrapper == null) ? null : wrapper.getBaseDt());
        // Appends one identifier; duplicates are not checked.
        return this;
    }

    /**
     * Adds a default value to the identifier element to a supplied list.
     * @return the default value added.
     */
    public Identifier addIdentifier() {
        // Starts from an empty Identifier, so the caller fills in its parts after this call.
        Identifier wrapper = new Identifier();
        // Uses the single-argument addIdentifier to append the new wrapper's base element.
        addIdentifier(wrapper);
        // Returns the wrapper whose base element was just appended.
        return wrapper;
    }

    /**
     * Gets the category element.
     *
     * @return category element value.
     */
    public CodeableConceptDt getCategory() {
        // Returns the CodeableConceptDt itself without a wrapper, so changes to the returned
        // object act on that same object.
        return fhir._getCategory();
    }

    /**
     * Sets the category element.
     *
     * @param theValue the element value.
     * @return this object.
     */
    public CuraCommunicationRequest setCategory(CodeableConceptDt theValue) {
        // Passes the argument straight to _setCategory, null included; there is no null mapping
        // here, unlike the reference setters.
        fhir._setCategory(theValue);
        return this;
    }

    /**
     * Gets the sender element.
     *
     * @return sender element wrapped.
     */
    @Override
    public Reference<CuraOrganization> getSender() {
        // Overrides an interface accessor, though setSender has no @Override. The reference is
        // rebuilt on each call.
        return new Reference<>(fhir._getSender());
    }

    /**
     * Sets the sender element.
     *
     * @param theValue the wrapped element value.
     * @return this object.
     */
    public CuraCommunicationRequest setSender(Reference<CuraOrganization> theValue) {
        // Null clears sender.
        fhir._setSender((theValue == null) ? null : theValue.getBaseDt());
        return this;
    }

    /**
     * Gets the recipient element.
     *
     * @return recipient element wrapped.
     */
    @Override
	public Reference<CuraExternalOrganization> getRecipient() {
        // Implements the interface getter for recipient, typed as CuraExternalOrganization while
        // sender is CuraOrganization.
        return new Reference<>(fhir._getRecipient());
    }

    /**
     * Sets the recipient element.
     *
     * @param theValue the wrapped element value.
     * @return this object.
     */
    @Override
	public CuraCommunicationRequest setRecipient(Reference<CuraExternalOrganization> theValue) {
        // Implements the interface setter; null clears recipient.
        fhir._setRecipient((theValue == null) ? null : theValue.getBaseDt());
        return this;
    }

    /**
     * Gets the unmodifiable list of payload elements.
     *
     * @return list of payload wrappers.
     */
    public List<Payload> getPayloads() {
        // Reads the _Payload entries and wraps each one in the nested Payload class below.
        List<CuraCommunicationRequestFHIR._Payload> baseDts = ((CuraCommunicationRequestFHIR) fhir)._getPayload();
        List<Payload> wrappers = new ArrayList<>();
        for (CuraCommunicationRequestFHIR._Payload baseDt : baseDts) {
            // Null entries stay null; every other entry gets a new Payload wrapper.
            wrappers.add((baseDt == null) ? null : new Payload(baseDt));
        }
        // Snapshot; use addPayload or setPayloads to change payload.
        return Collections.unmodifiableList(wrappers);
    }

    

    /**
     * Sets the payload element to a supplied list.
     *
     * @param wrappers the list of Payload value.
     * @return this object.
     */
    public CuraCommunicationRequest setPayloads(List<Payload> wrappers) {
        // A null list clears payload.
        if (wrappers == null) {
            ((CuraCommunicationRequestFHIR) fhir)._setPayload(null);
            return this;
        }
        List<CuraCommunicationRequestFHIR._Payload> baseDts = new ArrayList<>();
        for (Payload wrapper : wrappers) {
            // Each Payload contributes its base _Payload.
            baseDts.add((wrapper == null) ? null : wrapper.getBaseDt());
        }
        ((CuraCommunicationRequestFHIR) fhir)._setPayload(baseDts);
        // Replaces all previous payload entries.
        return this;
    }

    /**
     * Adds a value to the payload element to a supplied list.
     * @param wrapper the Payload to add.
     * @return this object.
     */
    public CuraCommunicationRequest addPayload(Payload wrapper) {
        ((CuraCommunicationRequestFHIR) fhir)._getPayload().add((wrapper == null) ? null : wrapper.getBaseDt());
        // Appends one payload, or a null entry for a null argument.
        return this;
    }

    /**
     * Adds a default value to the payload element to a supplied list.
     * @return the default value added.
     */
    public Payload addPayload() {
        // A new Payload, whose constructor creates a new _Payload, is appended and returned so
        // setContent can be called on it.
        Payload wrapper = new Payload();
        addPayload(wrapper);
        return wrapper;
    }

    /**
     * Gets an unmodifiable list of medium elements.
     *
     * @return list of medium values.
     */
    public List<CodeableConceptDt> getMediums() {
        // Unlike the reference lists, entries are not wrapped: the ternary adds baseDt either way,
        // so the list holds the same CodeableConceptDt objects that _getMedium() returned.
        List<CodeableConceptDt> baseDts = ((CuraCommunicationRequestFHIR) fhir)._getMedium();
        List<CodeableConceptDt> wrappers = new ArrayList<>();
        for (CodeableConceptDt baseDt : baseDts) {
            wrappers.add((baseDt == null) ? null : baseDt);
        }
        // The list itself is read-only, but the concept objects inside it are not copied.
        return Collections.unmodifiableList(wrappers);
    }

    

    /**
     * Sets the medium element to a supplied list.
     *
     * @param wrappers the list of CodeableConceptDt value.
     * @return this object.
     */
    public CuraCommunicationRequest setMediums(List<CodeableConceptDt> wrappers) {
        // A null list clears medium.
        if (wrappers == null) {
            ((CuraCommunicationRequestFHIR) fhir)._setMedium(null);
            return this;
        }
        List<CodeableConceptDt> baseDts = new ArrayList<>();
        for (CodeableConceptDt wrapper : wrappers) {
            // Entries, null included, are copied into a new list unchanged.
            baseDts.add(wrapper);
        }
        ((CuraCommunicationRequestFHIR) fhir)._setMedium(baseDts);
        // Replaces all previous medium entries.
        return this;
    }

    /**
     * Adds a value to the medium element to a supplied list.
     * @param wrapper the CodeableConceptDt to add.
     * @return this object.
     */
    public CuraCommunicationRequest addMedium(CodeableConceptDt wrapper) {
        ((CuraCommunicationRequestFHIR) fhir)._getMedium().add(wrapper);
        // Appends the given concept object itself, with no conversion.
        return this;
    }

    /**
     * Adds a default value to the medium element to a supplied list.
     * @return the default value added.
     */
    public CodeableConceptDt addMedium() {
        // Appends a new empty CodeableConceptDt and returns that same object, so codings added to
        // it afterwards belong to the appended entry.
        CodeableConceptDt wrapper = new CodeableConceptDt();
        addMedium(wrapper);
        return wrapper;
    }

    /**
     * Gets the requester element.
     *
     * @return requester element wrapped.
     */
    public Reference<CuraPractitioner> getRequester() {
        // Returns a new Reference to the requesting CuraPractitioner; it is never null.
        return new Reference<>(fhir._getRequester());
    }

    /**
     * Sets the requester element.
     *
     * @param theValue the wrapped element value.
     * @return this object.
     */
    public CuraCommunicationRequest setRequester(Reference<CuraPractitioner> theValue) {
        // Null clears requester.
        fhir._setRequester((theValue == null) ? null : theValue.getBaseDt());
        return this;
    }

    /**
     * Gets the status element.
     *
     * @return status element value.
     */
    @Override
	public CommunicationRequestStatusEnum getStatus() {
        // Empty status yields null; otherwise the code is converted to a
        // CommunicationRequestStatusEnum constant.
        return fhir._getStatus().isEmpty() ? null : fhir._getStatus().getValueAsEnum();
    }

    /**
     * Sets the status element.
     *
     * @param theValue the element value.
     * @return this object.
     */
    @Override
	public CuraCommunicationRequest setStatus(CommunicationRequestStatusEnum theValue) {
        // Binds through CommunicationRequestStatusEnum.VALUESET_BINDER; null clears status.
        fhir._setStatus((theValue == null) ? null : new BoundCodeDt<>(CommunicationRequestStatusEnum.VALUESET_BINDER, theValue));
        return this;
    }

    /**
     * Gets the scheduled element.
     *
     * @return scheduled element value.
     */
    public IDatatype getScheduled() {
        // Returns the raw IDatatype; callers must check its concrete class before reading values
        // from it.
        return fhir._getScheduled();
    }

    /**
     * Sets the scheduled element.
     *
     * @param theValue the element value.
     * @return this object.
     */
    public CuraCommunicationRequest setScheduled(IDatatype theValue) {
        // Accepts any IDatatype and passes it unchanged to _setScheduled, null included.
        fhir._setScheduled(theValue);
        return this;
    }

    /**
     * Gets an unmodifiable list of reason elements.
     *
     * @return list of reason values.
     */
    public List<CodeableConceptDt> getReasons() {
        // As in getMediums, entries are added unwrapped; the ternary yields baseDt in both
        // branches.
        List<CodeableConceptDt> baseDts = ((CuraCommunicationRequestFHIR) fhir)._getReason();
        List<CodeableConceptDt> wrappers = new ArrayList<>();
        for (CodeableConceptDt baseDt : baseDts) {
            wrappers.add((baseDt == null) ? null : baseDt);
        }
        // Read-only list of the same CodeableConceptDt objects.
        return Collections.unmodifiableList(wrappers);
    }

    

    /**
     * Sets the reason element to a supplied list.
     *
     * @param wrappers the list of CodeableConceptDt value.
     * @return this object.
     */
    public CuraCommunicationRequest setReasons(List<CodeableConceptDt> wrappers) {
        // A null list clears reason.
        if (wrappers == null) {
            ((CuraCommunicationRequestFHIR) fhir)._setReason(null);
            return this;
        }
        List<CodeableConceptDt> baseDts = new ArrayList<>();
        for (CodeableConceptDt wrapper : wrappers) {
            // Copied as is, nulls included.
            baseDts.add(wrapper);
        }
        ((CuraCommunicationRequestFHIR) fhir)._setReason(baseDts);
        // Replaces all earlier reasons.
        return this;
    }

    /**
     * Adds a value to the reason element to a supplied list.
     * @param wrapper the CodeableConceptDt to add.
     * @return this object.
     */
    public CuraCommunicationRequest addReason(CodeableConceptDt wrapper) {
        ((CuraCommunicationRequestFHIR) fhir)._getReason().add(wrapper);
        // Appends the given concept directly.
        return this;
    }

    /**
     * Adds a default value to the reason element to a supplied list.
     * @return the default value added.
     */
    public CodeableConceptDt addReason() {
        // A new empty concept is appended by the next line and then returned for the caller to
        // fill.
        CodeableConceptDt wrapper = new CodeableConceptDt();
        addReason(wrapper);
        return wrapper;
    }

    /**
     * Gets the requestedOn element.
     *
     * @return requestedOn element value.
     */
    @Override
	public Date getRequestedOn() {
        // Implements the interface getter; returns the Date from the DateTimeDt without its
        // precision.
        return fhir._getRequestedOn().getValue();
    }

    /**
     * Sets the requestedOn element.
     *
     * @param theValue the element value.
     * @return this object.
     */
    public CuraCommunicationRequest setRequestedOn(Date theValue) {
        // Wraps the Date in a new DateTimeDt; null clears requestedOn.
        fhir._setRequestedOn((theValue == null) ? null : new DateTimeDt(theValue));
        return this;
    }

    /**
     * Gets the subject element.
     *
     * @return subject element wrapped.
     */
    @Override
    public Reference<CuraCitizen> getCitizen() {
        // Reads the subject element, though the accessor is named citizen. SP_SUBJECT, SUBJECT and
        // INCLUDE_SUBJECT all address this element.
        return new Reference<>(fhir._getSubject());
    }

    /**
     * Sets the subject element.
     *
     * @param theValue the wrapped element value.
     * @return this object.
     */
    public CuraCommunicationRequest setCitizen(Reference<CuraCitizen> theValue) {
        // Writes subject; null clears it.
        fhir._setSubject((theValue == null) ? null : theValue.getBaseDt());
        return this;
    }

    /**
     * Gets the priority element.
     *
     * @return priority element value.
     */
    public CodeableConceptDt getPriority() {
        // Returns the priority concept directly, with no wrapper, like getCategory.
        return fhir._getPriority();
    }

    /**
     * Sets the priority element.
     *
     * @param theValue the element value.
     * @return this object.
     */
    public CuraCommunicationRequest setPriority(CodeableConceptDt theValue) {
        // Stores the argument as given, null included.
        fhir._setPriority(theValue);
        return this;
    }

    /**
     * Gets the field values for a given search param, if such is present.
     * 
     * @param searchParam e.g. SP_UNFINISHED_DATE
     * @return The values present in this resource.
     */
    @Override
    public List<String> getFieldValuesForSearchParam(String searchParam) {
        // Delegates the lookup by search parameter name to the resource class; for example,
        // SP_TOPICID names the topicID element.
        return ((CuraCommunicationRequestFHIR) fhir).getFieldValuesForSearchParam(searchParam);
    }

    // Client params.

    public static final FhirReferenceClientParam UNFINISHED_PRACTITIONER = new FhirReferenceClientParam("unfinished-practitioner");

    /**
     * Each client param's name equals the SP_ value it is keyed under in clientParamMap; for
     * example, UNFINISHED_DATE and SP_UNFINISHED_DATE are both "unfinished.date".
     */
    public static final DateClientParam UNFINISHED_DATE = new DateClientParam("unfinished.date");

    /**
     * Reference elements such as pnAdministration use FhirReferenceClientParam, so a search
     * matches on a reference to another resource.
     */
    public static final FhirReferenceClientParam PNADMINISTRATION = new FhirReferenceClientParam("pnAdministration");

    /**
     * Boolean elements are searched as tokens, as are dosisDispensed and medicineResponsiblity.
     */
    public static final TokenClientParam AUTOMATIC = new TokenClientParam("automatic");

    public static final FhirReferenceClientParam CONTACTINFORMATION = new FhirReferenceClientParam("contactInformation");

    public static final FhirReferenceClientParam RELATIVES = new FhirReferenceClientParam("relatives");

    public static final FhirReferenceClientParam INFORMEDLIST = new FhirReferenceClientParam("informedList");

    /**
     * Text elements use StringClientParam, for string matching on their content.
     */
    public static final StringClientParam RELATIVESCOMMENT = new StringClientParam("relativesComment");

    public static final FhirReferenceClientParam AUXILIARIES = new FhirReferenceClientParam("auxiliaries");

    public static final StringClientParam AUXILIARIESCOMMENT = new StringClientParam("auxiliariesComment");

    public static final FhirReferenceClientParam SERVICES = new FhirReferenceClientParam("services");

    public static final StringClientParam SERVICESCOMMENT = new StringClientParam("servicesComment");

    /**
     * localMedication is searched by reference, while depotMedication, a text element, is searched
     * as a string.
     */
    public static final FhirReferenceClientParam LOCALMEDICATION = new FhirReferenceClientParam("localMedication");

    public static final FhirReferenceClientParam DRUGALLERGYINTOLERANCE = new FhirReferenceClientParam("drugAllergyIntolerance");

    public static final FhirReferenceClientParam DRUGALLERGYFLAG = new FhirReferenceClientParam("drugAllergyFlag");

    public static final StringClientParam MEDICINECOMMENT = new StringClientParam("medicineComment");

    public static final StringClientParam DEPOTMEDICATION = new StringClientParam("depotMedication");

    public static final FhirReferenceClientParam PREFERREDPHARMACY = new FhirReferenceClientParam("preferredPharmacy");

    public static final FhirReferenceClientParam GENERALPRACTITIONER = new FhirReferenceClientParam("generalPractitioner");

    public static final StringClientParam CAUSEOFADMISSION = new StringClientParam("causeOfAdmission");

    public static final StringClientParam RISKOFCONTAGION = new StringClientParam("riskOfContagion");

    /**
     * functioningConditions and healthConditions are separate reference parameters.
     */
    public static final FhirReferenceClientParam FUNCTIONINGCONDITIONS = new FhirReferenceClientParam("functioningConditions");

    public static final FhirReferenceClientParam HEALTHCONDITIONS = new FhirReferenceClientParam("healthConditions");

    public static final TokenClientParam DOSISDISPENSED = new TokenClientParam("dosisDispensed");

    public static final TokenClientParam MEDICINERESPONSIBLITY = new TokenClientParam("medicineResponsiblity");

    public static final StringClientParam SUBJECTTITLE = new StringClientParam("subjectTitle");

    /**
     * statusDetails is free text, separate from the STATUS parameter.
     */
    public static final StringClientParam STATUSDETAILS = new StringClientParam("statusDetails");

    public static final StringClientParam HANDLEDCOMMENT = new StringClientParam("handledComment");

    public static final StringClientParam TOPICID = new StringClientParam("topicID");

    public static final StringClientParam CONVERSATIONIDENTIFIER = new StringClientParam("conversationIdentifier");

    /**
     * Date elements use DateClientParam, which supports before and after comparisons.
     */
    public static final DateClientParam FUTURESENDDATE = new DateClientParam("futureSendDate");

    /**
     * Although emailStatus is a bound code, it is searched as a string param, as are TYPE and
     * STATUS.
     */
    public static final StringClientParam EMAILSTATUS = new StringClientParam("emailStatus");

    public static final FhirReferenceClientParam OBSERVATION = new FhirReferenceClientParam("observation");

    public static final StringClientParam TYPE = new StringClientParam("type");

    /**
     * consentType itself is a token param; its system is a URI param and its other parts are
     * string or token params.
     */
    public static final TokenClientParam CONSENTTYPE = new TokenClientParam("consentType");

    public static final UriClientParam CONSENTTYPE_SYSTEM = new UriClientParam("consentType.system");

    public static final StringClientParam CONSENTTYPE_VERSION = new StringClientParam("consentType.version");

    public static final StringClientParam CONSENTTYPE_CODE = new StringClientParam("consentType.code");

    public static final StringClientParam CONSENTTYPE_DISPLAY = new StringClientParam("consentType.display");

    public static final TokenClientParam CONSENTTYPE_USERSELECTED = new TokenClientParam("consentType.userSelected");

    public static final StringClientParam CONSENTPROXYNAME = new StringClientParam("consentProxyName");

    /**
     * identifier is a token param; IDENTIFIER_USE is a string param and IDENTIFIER_SYSTEM a URI
     * param.
     */
    public static final TokenClientParam IDENTIFIER = new TokenClientParam("identifier");

    public static final StringClientParam IDENTIFIER_USE = new StringClientParam("identifier.use");

    public static final TokenClientParam IDENTIFIER_TYPE = new TokenClientParam("identifier.type");

    public static final TokenClientParam IDENTIFIER_TYPE_CODING = new TokenClientParam("identifier.type.coding");

    public static final UriClientParam IDENTIFIER_TYPE_CODING_SYSTEM = new UriClientParam("identifier.type.coding.system");

    public static final StringClientParam IDENTIFIER_TYPE_CODING_VERSION = new StringClientParam("identifier.type.coding.version");

    public static final StringClientParam IDENTIFIER_TYPE_CODING_CODE = new StringClientParam("identifier.type.coding.code");

    public static final StringClientParam IDENTIFIER_TYPE_CODING_DISPLAY = new StringClientParam("identifier.type.coding.display");

    public static final TokenClientParam IDENTIFIER_TYPE_CODING_USERSELECTED = new TokenClientParam("identifier.type.coding.userSelected");

    public static final StringClientParam IDENTIFIER_TYPE_TEXT = new StringClientParam("identifier.type.text");

    public static final UriClientParam IDENTIFIER_SYSTEM = new UriClientParam("identifier.system");

    public static final StringClientParam IDENTIFIER_VALUE = new StringClientParam("identifier.value");

    /**
     * identifier.period uses a dot while its start and end use hyphens, matching the SP_ keys they
     * are stored under.
     */
    public static final DateClientParam IDENTIFIER_PERIOD = new DateClientParam("identifier.period");

    public static final DateClientParam IDENTIFIER_PERIOD_START = new DateClientParam("identifier-period-start");

    public static final DateClientParam IDENTIFIER_PERIOD_END = new DateClientParam("identifier-period-end");

    public static final FhirReferenceClientParam IDENTIFIER_ASSIGNER = new FhirReferenceClientParam("identifier.assigner");

    /**
     * category and category.coding are tokens; their system, version, code, display and text parts
     * follow the same pattern as consentType.
     */
    public static final TokenClientParam CATEGORY = new TokenClientParam("category");

    public static final TokenClientParam CATEGORY_CODING = new TokenClientParam("category.coding");

    public static final UriClientParam CATEGORY_CODING_SYSTEM = new UriClientParam("category.coding.system");

    public static final StringClientParam CATEGORY_CODING_VERSION = new StringClientParam("category.coding.version");

    public static final StringClientParam CATEGORY_CODING_CODE = new StringClientParam("category.coding.code");

    public static final StringClientParam CATEGORY_CODING_DISPLAY = new StringClientParam("category.coding.display");

    public static final TokenClientParam CATEGORY_CODING_USERSELECTED = new TokenClientParam("category.coding.userSelected");

    public static final StringClientParam CATEGORY_TEXT = new StringClientParam("category.text");

    public static final FhirReferenceClientParam SENDER = new FhirReferenceClientParam("sender");

    public static final FhirReferenceClientParam RECIPIENT = new FhirReferenceClientParam("recipient");

    /**
     * medium follows the same CodeableConcept parameter layout as category.
     */
    public static final TokenClientParam MEDIUM = new TokenClientParam("medium");

    public static final TokenClientParam MEDIUM_CODING = new TokenClientParam("medium.coding");

    public static final UriClientParam MEDIUM_CODING_SYSTEM = new UriClientParam("medium.coding.system");

    public static final StringClientParam MEDIUM_CODING_VERSION = new StringClientParam("medium.coding.version");

    public static final StringClientParam MEDIUM_CODING_CODE = new StringClientParam("medium.coding.code");

    public static final StringClientParam MEDIUM_CODING_DISPLAY = new StringClientParam("medium.coding.display");

    public static final TokenClientParam MEDIUM_CODING_USERSELECTED = new TokenClientParam("medium.coding.userSelected");

    public static final StringClientParam MEDIUM_TEXT = new StringClientParam("medium.text");

    public static final FhirReferenceClientParam REQUESTER = new FhirReferenceClientParam("requester");

    /**
     * status is a string param, though its element is a bound code.
     */
    public static final StringClientParam STATUS = new StringClientParam("status");

    /**
     * scheduled is a token param, while SCHEDULED_START and SCHEDULED_END are date params.
     */
    public static final TokenClientParam SCHEDULED = new TokenClientParam("scheduled");

    public static final DateClientParam SCHEDULED_START = new DateClientParam("scheduled.start");

    public static final DateClientParam SCHEDULED_END = new DateClientParam("scheduled.end");

    /**
     * reason uses the same CodeableConcept parameter layout as medium.
     */
    public static final TokenClientParam REASON = new TokenClientParam("reason");

    public static final TokenClientParam REASON_CODING = new TokenClientParam("reason.coding");

    public static final UriClientParam REASON_CODING_SYSTEM = new UriClientParam("reason.coding.system");

    public static final StringClientParam REASON_CODING_VERSION = new StringClientParam("reason.coding.version");

    public static final StringClientParam REASON_CODING_CODE = new StringClientParam("reason.coding.code");

    public static final StringClientParam REASON_CODING_DISPLAY = new StringClientParam("reason.coding.display");

    public static final TokenClientParam REASON_CODING_USERSELECTED = new TokenClientParam("reason.coding.userSelected");

    public static final StringClientParam REASON_TEXT = new StringClientParam("reason.text");

    /**
     * requestedOn searches the date set by setRequestedOn.
     */
    public static final DateClientParam REQUESTEDON = new DateClientParam("requestedOn");

    /**
     * subject is the element written by setCitizen.
     */
    public static final FhirReferenceClientParam SUBJECT = new FhirReferenceClientParam("subject");

    /**
     * priority uses the same CodeableConcept parameter layout.
     */
    public static final TokenClientParam PRIORITY = new TokenClientParam("priority");

    public static final TokenClientParam PRIORITY_CODING = new TokenClientParam("priority.coding");

    public static final UriClientParam PRIORITY_CODING_SYSTEM = new UriClientParam("priority.coding.system");

    public static final StringClientParam PRIORITY_CODING_VERSION = new StringClientParam("priority.coding.version");

    public static final StringClientParam PRIORITY_CODING_CODE = new StringClientParam("priority.coding.code");

    public static final StringClientParam PRIORITY_CODING_DISPLAY = new StringClientParam("priority.coding.display");

    public static final TokenClientParam PRIORITY_CODING_USERSELECTED = new TokenClientParam("priority.coding.userSelected");

    public static final StringClientParam PRIORITY_TEXT = new StringClientParam("priority.text");

    // Include params.

    public static final Include INCLUDE_UNFINISHED_PRACTITIONER = new Include("CommunicationRequest:unfinished.practitioner");

    /**
     * Each Include names a reference path after the resource type and a colon, asking a server to
     * return the referenced resources along with the matches.
     */
    public static final Include INCLUDE_PNADMINISTRATION = new Include("CommunicationRequest:pnAdministration");

    public static final Include INCLUDE_CONTACTINFORMATION = new Include("CommunicationRequest:contactInformation");

    /**
     * relatives and informedList have separate includes, matching their separate elements.
     */
    public static final Include INCLUDE_RELATIVES = new Include("CommunicationRequest:relatives");

    public static final Include INCLUDE_INFORMEDLIST = new Include("CommunicationRequest:informedList");

    public static final Include INCLUDE_AUXILIARIES = new Include("CommunicationRequest:auxiliaries");

    public static final Include INCLUDE_SERVICES = new Include("CommunicationRequest:services");

    public static final Include INCLUDE_LOCALMEDICATION = new Include("CommunicationRequest:localMedication");

    public static final Include INCLUDE_DRUGALLERGYINTOLERANCE = new Include("CommunicationRequest:drugAllergyIntolerance");

    public static final Include INCLUDE_DRUGALLERGYFLAG = new Include("CommunicationRequest:drugAllergyFlag");

    public static final Include INCLUDE_PREFERREDPHARMACY = new Include("CommunicationRequest:preferredPharmacy");

    public static final Include INCLUDE_GENERALPRACTITIONER = new Include("CommunicationRequest:generalPractitioner");

    public static final Include INCLUDE_FUNCTIONINGCONDITIONS = new Include("CommunicationRequest:functioningConditions");

    public static final Include INCLUDE_HEALTHCONDITIONS = new Include("CommunicationRequest:healthConditions");

    /**
     * Includes the CuraDynamicObservation referenced by observation.
     */
    public static final Include INCLUDE_OBSERVATION = new Include("CommunicationRequest:observation");

    public static final Include INCLUDE_SENDER = new Include("CommunicationRequest:sender");

    public static final Include INCLUDE_RECIPIENT = new Include("CommunicationRequest:recipient");

    public static final Include INCLUDE_REQUESTER = new Include("CommunicationRequest:requester");

    /**
     * subject is the element written by setCitizen.
     */
    public static final Include INCLUDE_SUBJECT = new Include("CommunicationRequest:subject");

    /**
     * Class-wide map, null until the first getClientParamMap() call and then reused by every
     * instance.
     */
    private static Map<String, IParam> clientParamMap;

    /**
     * Fills a new HashMap keyed by search parameter name. It is called from getClientParamMap()
     * while the class lock is held.
     */
    private static void initClientParamMap() {
        clientParamMap = new HashMap<String, IParam>();
        // "_id" maps to RES_ID, which this class inherits because it does not declare it.
        clientParamMap.put("_id", RES_ID);
        // Keys are the SP_ strings, so the hyphenated "unfinished-practitioner" is the key for
        // this entry.
        clientParamMap.put(SP_UNFINISHED_PRACTITIONER, UNFINISHED_PRACTITIONER);
        clientParamMap.put(SP_UNFINISHED_DATE, UNFINISHED_DATE);
        clientParamMap.put(SP_PNADMINISTRATION, PNADMINISTRATION);
        clientParamMap.put(SP_AUTOMATIC, AUTOMATIC);
        clientParamMap.put(SP_CONTACTINFORMATION, CONTACTINFORMATION);
        clientParamMap.put(SP_RELATIVES, RELATIVES);
        clientParamMap.put(SP_INFORMEDLIST, INFORMEDLIST);
        clientParamMap.put(SP_RELATIVESCOMMENT, RELATIVESCOMMENT);
        clientParamMap.put(SP_AUXILIARIES, AUXILIARIES);
        clientParamMap.put(SP_AUXILIARIESCOMMENT, AUXILIARIESCOMMENT);
        clientParamMap.put(SP_SERVICES, SERVICES);
        clientParamMap.put(SP_SERVICESCOMMENT, SERVICESCOMMENT);
        clientParamMap.put(SP_LOCALMEDICATION, LOCALMEDICATION);
        clientParamMap.put(SP_DRUGALLERGYINTOLERANCE, DRUGALLERGYINTOLERANCE);
        clientParamMap.put(SP_DRUGALLERGYFLAG, DRUGALLERGYFLAG);
        clientParamMap.put(SP_MEDICINECOMMENT, MEDICINECOMMENT);
        clientParamMap.put(SP_DEPOTMEDICATION, DEPOTMEDICATION);
        clientParamMap.put(SP_PREFERREDPHARMACY, PREFERREDPHARMACY);
        clientParamMap.put(SP_GENERALPRACTITIONER, GENERALPRACTITIONER);
        clientParamMap.put(SP_CAUSEOFADMISSION, CAUSEOFADMISSION);
        clientParamMap.put(SP_RISKOFCONTAGION, RISKOFCONTAGION);
        clientParamMap.put(SP_FUNCTIONINGCONDITIONS, FUNCTIONINGCONDITIONS);
        clientParamMap.put(SP_HEALTHCONDITIONS, HEALTHCONDITIONS);
        clientParamMap.put(SP_DOSISDISPENSED, DOSISDISPENSED);
        clientParamMap.put(SP_MEDICINERESPONSIBLITY, MEDICINERESPONSIBLITY);
        clientParamMap.put(SP_SUBJECTTITLE, SUBJECTTITLE);
        clientParamMap.put(SP_STATUSDETAILS, STATUSDETAILS);
        clientParamMap.put(SP_HANDLEDCOMMENT, HANDLEDCOMMENT);
        clientParamMap.put(SP_TOPICID, TOPICID);
        clientParamMap.put(SP_CONVERSATIONIDENTIFIER, CONVERSATIONIDENTIFIER);
        clientParamMap.put(SP_FUTURESENDDATE, FUTURESENDDATE);
        // emailStatus maps to a string param, not a token param.
        clientParamMap.put(SP_EMAILSTATUS, EMAILSTATUS);
        clientParamMap.put(SP_OBSERVATION, OBSERVATION);
        clientParamMap.put(SP_TYPE, TYPE);
        clientParamMap.put(SP_CONSENTTYPE, CONSENTTYPE);
        clientParamMap.put(SP_CONSENTTYPE_SYSTEM, CONSENTTYPE_SYSTEM);
        clientParamMap.put(SP_CONSENTTYPE_VERSION, CONSENTTYPE_VERSION);
        clientParamMap.put(SP_CONSENTTYPE_CODE, CONSENTTYPE_CODE);
        clientParamMap.put(SP_CONSENTTYPE_DISPLAY, CONSENTTYPE_DISPLAY);
        clientParamMap.put(SP_CONSENTTYPE_USERSELECTED, CONSENTTYPE_USERSELECTED);
        clientParamMap.put(SP_CONSENTPROXYNAME, CONSENTPROXYNAME);
        clientParamMap.put(SP_IDENTIFIER, IDENTIFIER);
        clientParamMap.put(SP_IDENTIFIER_USE, IDENTIFIER_USE);
        clientParamMap.put(SP_IDENTIFIER_TYPE, IDENTIFIER_TYPE);
        clientParamMap.put(SP_IDENTIFIER_TYPE_CODING, IDENTIFIER_TYPE_CODING);
        clientParamMap.put(SP_IDENTIFIER_TYPE_CODING_SYSTEM, IDENTIFIER_TYPE_CODING_SYSTEM);
        clientParamMap.put(SP_IDENTIFIER_TYPE_CODING_VERSION, IDENTIFIER_TYPE_CODING_VERSION);
        clientParamMap.put(SP_IDENTIFIER_TYPE_CODING_CODE, IDENTIFIER_TYPE_CODING_CODE);
        clientParamMap.put(SP_IDENTIFIER_TYPE_CODING_DISPLAY, IDENTIFIER_TYPE_CODING_DISPLAY);
        clientParamMap.put(SP_IDENTIFIER_TYPE_CODING_USERSELECTED, IDENTIFIER_TYPE_CODING_USERSELECTED);
        clientParamMap.put(SP_IDENTIFIER_TYPE_TEXT, IDENTIFIER_TYPE_TEXT);
        clientParamMap.put(SP_IDENTIFIER_SYSTEM, IDENTIFIER_SYSTEM);
        clientParamMap.put(SP_IDENTIFIER_VALUE, IDENTIFIER_VALUE);
        // identifier.period is keyed with a dot, while the start and end entries below use their
        // hyphenated names.
        clientParamMap.put(SP_IDENTIFIER_PERIOD, IDENTIFIER_PERIOD);
        clientParamMap.put(SP_IDENTIFIER_PERIOD_START, IDENTIFIER_PERIOD_START);
        clientParamMap.put(SP_IDENTIFIER_PERIOD_END, IDENTIFIER_PERIOD_END);
        clientParamMap.put(SP_IDENTIFIER_ASSIGNER, IDENTIFIER_ASSIGNER);
        clientParamMap.put(SP_CATEGORY, CATEGORY);
        clientParamMap.put(SP_CATEGORY_CODING, CATEGORY_CODING);
        clientParamMap.put(SP_CATEGORY_CODING_SYSTEM, CATEGORY_CODING_SYSTEM);
        clientParamMap.put(SP_CATEGORY_CODING_VERSION, CATEGORY_CODING_VERSION);
        clientParamMap.put(SP_CATEGORY_CODING_CODE, CATEGORY_CODING_CODE);
        clientParamMap.put(SP_CATEGORY_CODING_DISPLAY, CATEGORY_CODING_DISPLAY);
        clientParamMap.put(SP_CATEGORY_CODING_USERSELECTED, CATEGORY_CODING_USERSELECTED);
        clientParamMap.put(SP_CATEGORY_TEXT, CATEGORY_TEXT);
        clientParamMap.put(SP_SENDER, SENDER);
        clientParamMap.put(SP_RECIPIENT, RECIPIENT);
        clientParamMap.put(SP_MEDIUM, MEDIUM);
        clientParamMap.put(SP_MEDIUM_CODING, MEDIUM_CODING);
        clientParamMap.put(SP_MEDIUM_CODING_SYSTEM, MEDIUM_CODING_SYSTEM);
        clientParamMap.put(SP_MEDIUM_CODING_VERSION, MEDIUM_CODING_VERSION);
        clientParamMap.put(SP_MEDIUM_CODING_CODE, MEDIUM_CODING_CODE);
        clientParamMap.put(SP_MEDIUM_CODING_DISPLAY, MEDIUM_CODING_DISPLAY);
        clientParamMap.put(SP_MEDIUM_CODING_USERSELECTED, MEDIUM_CODING_USERSELECTED);
        clientParamMap.put(SP_MEDIUM_TEXT, MEDIUM_TEXT);
        clientParamMap.put(SP_REQUESTER, REQUESTER);
        // status maps to a string param.
        clientParamMap.put(SP_STATUS, STATUS);
        // scheduled maps to a token param, and its start and end to date params.
        clientParamMap.put(SP_SCHEDULED, SCHEDULED);
        clientParamMap.put(SP_SCHEDULED_START, SCHEDULED_START);
        clientParamMap.put(SP_SCHEDULED_END, SCHEDULED_END);
        clientParamMap.put(SP_REASON, REASON);
        clientParamMap.put(SP_REASON_CODING, REASON_CODING);
        clientParamMap.put(SP_REASON_CODING_SYSTEM, REASON_CODING_SYSTEM);
        clientParamMap.put(SP_REASON_CODING_VERSION, REASON_CODING_VERSION);
        clientParamMap.put(SP_REASON_CODING_CODE, REASON_CODING_CODE);
        clientParamMap.put(SP_REASON_CODING_DISPLAY, REASON_CODING_DISPLAY);
        clientParamMap.put(SP_REASON_CODING_USERSELECTED, REASON_CODING_USERSELECTED);
        clientParamMap.put(SP_REASON_TEXT, REASON_TEXT);
        clientParamMap.put(SP_REQUESTEDON, REQUESTEDON);
        clientParamMap.put(SP_SUBJECT, SUBJECT);
        clientParamMap.put(SP_PRIORITY, PRIORITY);
        clientParamMap.put(SP_PRIORITY_CODING, PRIORITY_CODING);
        clientParamMap.put(SP_PRIORITY_CODING_SYSTEM, PRIORITY_CODING_SYSTEM);
        clientParamMap.put(SP_PRIORITY_CODING_VERSION, PRIORITY_CODING_VERSION);
        clientParamMap.put(SP_PRIORITY_CODING_CODE, PRIORITY_CODING_CODE);
        clientParamMap.put(SP_PRIORITY_CODING_DISPLAY, PRIORITY_CODING_DISPLAY);
        clientParamMap.put(SP_PRIORITY_CODING_USERSELECTED, PRIORITY_CODING_USERSELECTED);
        clientParamMap.put(SP_PRIORITY_TEXT, PRIORITY_TEXT);
        // Registers the nested Payload's parameter under "payload.content", so the outer
        // getClientParam resolves it too.
        clientParamMap.put(Payload.SP_CONTENT, Payload.CONTENT);
    }

    /**
     * Synchronized on the class, so concurrent first calls cannot both run initClientParamMap().
     */
    public static synchronized Map<String, IParam> getClientParamMap() {
        // Lazy setup: the map is built once, on the first call, and never rebuilt.
        if (clientParamMap == null) {
            initClientParamMap();
        }
        // Returns a new read-only view over the one shared map on each call; put or remove on it
        // throws UnsupportedOperationException.
        return Collections.unmodifiableMap(clientParamMap);
    }

    /**
     * Gets the IClientParam with the given name.
     * 
     * @param searchParam the name of the parameter to search for.
     * @return the IClientParam with the given name.
     */
    @Override
    public IParam getClientParam(String searchParam) {
        // Returns null for any name that is not in the map, for example "identifier.period.end",
        // whose key is hyphenated.
        return getClientParamMap().get(searchParam);
    }

    /**
     * Wrapper for _Payload.
     */
    public static class Payload extends DtWrapper<CuraCommunicationRequestFHIR._Payload> {

        /**
         * Element name of the payload's content field.
         */
        public static final String FIELD_CONTENT = "content";

        /**
         * Prefixed with "payload." because the parameter is searched from the outer resource and
         * registered in its clientParamMap.
         */
        @SearchParamDefinition(name="CommunicationRequest-payload-content", path="CommunicationRequest.payload.content")
        public static final String SP_CONTENT = "payload.content";

        /**
         * Content is searched as a string param under "payload.content".
         */
        public static final StringClientParam CONTENT = new StringClientParam("payload.content");

        /**
         * Constructs an empty Payload.
         */
        public Payload() {
            // Passing null makes the other constructor create a new empty _Payload.
            this(null);
        }

        /**
         * Constructs Payload for given CuraCommunicationRequestFHIR._Payload.
         * @param dt the base _Payload DataFormat to wrap.
         */
        public Payload(CuraCommunicationRequestFHIR._Payload dt) {
            // A null argument is replaced with a new _Payload, so the wrapper always has a base
            // element.
            super(dt == null ? new CuraCommunicationRequestFHIR._Payload() : dt);
        }

        /**
         * Gets the content element.
         *
         * @return content element value.
         */
        public String getContent() {
            // Returns the content text from its StringDt.
            return fhir._getContent().getValue();
        }

        /**
         * Sets the content element.
         *
         * @param theValue the element value.
         * @return this object.
         */
        public Payload setContent(String theValue) {
            // Null clears content; returning this allows chaining, as in
            // addPayload().setContent(text).
            fhir._setContent((theValue == null) ? null : new StringDt(theValue));
            return this;
        }
    }
}
