/*
 * Gives typed Java access to a CommunicationRequest letter resource that is held in the inherited
 * fhir field. Each getter reads a value from that resource and wraps it in a Cura wrapper
 * (Reference, Period, Coding, Identifier, ClinicalInformation, Payload) or unwraps a primitive
 * datatype. Each setter unwraps its argument through getBaseDt, writes it back, and returns this
 * so calls can be chained. Construction makes sure the resource's meta carries this class's
 * profile URL. Static constants list the search parameter names, typed client parameters and
 * include paths. A lazily built static map links each name to its client parameter, and
 * getClientParam looks names up in it.
 */
package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;

import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.MedComEmergencyMunicipalityLetterReqFHIR;
import com.privivio.cura.services.api.resources.fhir.common.MedcomEmergencyExternalReferenceDt;
import com.privivio.cura.services.api.resources.wrapper.common.ClinicalInformation;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.resources.wrapper.common.Identifier;
import com.privivio.cura.services.api.resources.wrapper.common.MedcomEmergencyExternalReference;
import com.privivio.cura.services.api.resources.wrapper.common.Period;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.resources.wrapper.interfaces.MedcomLetterCommunicationRequest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;

public class MedComEmergencyMunicipalityLetterReq
        extends FhirWrapper<MedComEmergencyMunicipalityLetterReqFHIR> implements MedcomLetterCommunicationRequest {

    /**
     * Resource type name returned by getFhirName; it is also the prefix of every search parameter
     * name and include path below.
     */
    public static final String FHIR_NAME = "CommunicationRequest";
    /**
     * Profile URL returned by getFhirProfile. registerProfile requires this exact string among the
     * resource's meta profiles, or adds it when there are none.
     */
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/MedComEmergencyMunicipalityLetterReq";
    /**
     * Short identifier returned by getFhirId; it is the simple class name, not a resource instance
     * id.
     */
    public static final String FHIR_ID = "MedComEmergencyMunicipalityLetterReq";

    public static final String VS_STATUS = "http://hl7.org/fhir/ValueSet/communication-request-status";

    // Field names (matches field names in FHIR!)
    public static final String FIELD_TREATMENTPERIOD = "treatmentPeriod";
    /**
     * Constants holding the resource's element names. The accessors for several of them have
     * different names: "subject" is read and written by getCitizen/setCitizen, and "extRef" by
     * getExtRefs/setExtRefs/addExtRef.
     */
    public static final String FIELD_RELATIVES = "relatives";
    public static final String FIELD_STATUSDETAILS = "statusDetails";
    public static final String FIELD_NEXTCOMMMSGREF = "nextCommMsgRef";
    public static final String FIELD_CORRECTION = "correction";
    public static final String FIELD_COMMMSGCOPY = "commMsgCopy";
    public static final String FIELD_CLINICALINFORMATION = "clinicalInformation";
    public static final String FIELD_REFERRALSOURCE = "referralSource";
    public static final String FIELD_TREATMENTNAME = "treatmentName";
    public static final String FIELD_EXTREF = "extRef";
    public static final String FIELD_ISFORCCRECIPIENT = "isForCCRecipient";
    public static final String FIELD_CCRECIPIENTREQUESTREFERENCE = "ccRecipientRequestReference";
    public static final String FIELD_CONSENTTYPE = "consentType";
    public static final String FIELD_CONSENTPROXYNAME = "consentProxyName";
    public static final String FIELD_RECIPIENT = "recipient";
    /**
     * Only one identifier is held, so getIdentifier returns a single Identifier and not a list.
     */
    public static final String FIELD_IDENTIFIER = "identifier";
    public static final String FIELD_SENDER = "sender";
    public static final String FIELD_PAYLOAD = "payload";
    public static final String FIELD_STATUS = "status";
    public static final String FIELD_REQUESTEDON = "requestedOn";
    /**
     * There is no getSubject here; getCitizen and setCitizen work on this element.
     */
    public static final String FIELD_SUBJECT = "subject";

    /**
     * Search parameter constants for easy access.
     */
    @SearchParamDefinition(name = "CommunicationRequest-treatmentPeriod", path = "CommunicationRequest.treatmentPeriod")
    public static final String SP_TREATMENTPERIOD = "treatmentPeriod";
    /**
     * Search parameter constants for easy access.
     */
    @SearchParamDefinition(name = "CommunicationRequest-treatmentPeriod-start", path = "CommunicationRequest.treatmentPeriod.start")
    public static final String SP_TREATMENTPERIOD_START = "treatmentPeriod.start";
    /**
     * Search parameter constants for easy access.
     */
    @SearchParamDefinition(name = "CommunicationRequest-treatmentPeriod-end", path = "CommunicationRequest.treatmentPeriod.end")
    public static final String SP_TREATMENTPERIOD_END = "treatmentPeriod.end";
    /**
     * Search parameter constants for easy access.
     */
    @SearchParamDefinition(name = "CommunicationRequest-relatives", path = "CommunicationRequest.relatives")
    public static final String SP_RELATIVES = "relatives";
    /**
     * Search parameter constants for easy access.
     */
    @SearchParamDefinition(name = "CommunicationRequest-statusDetails", path = "CommunicationRequest.statusDetails")
    public static final String SP_STATUSDETAILS = "statusDetails";
    /**
     * Search parameter constants for easy access.
     */
    @SearchParamDefinition(name = "CommunicationRequest-nextCommMsgRef", path = "CommunicationRequest.nextCommMsgRef")
    public static final String SP_NEXTCOMMMSGREF = "nextCommMsgRef";
    /**
     * Search parameter constants for easy access.
     */
    @SearchParamDefinition(name = "CommunicationRequest-correction", path = "CommunicationRequest.correction")
    public static final String SP_CORRECTION = "correction";
    /**
     * Search parameter constants for easy access.
     */
    @SearchParamDefinition(name = "CommunicationRequest-commMsgCopy", path = "CommunicationRequest.commMsgCopy")
    public static final String SP_COMMMSGCOPY = "commMsgCopy";
    /**
     * Search parameter constants for easy access.
     */
    @SearchParamDefinition(name = "CommunicationRequest-clinicalInformation-text", path = "CommunicationRequest.clinicalInformation.text")
    public static final String SP_CLINICALINFORMATION_TEXT = "clinicalInformation.text";
    /**
     * Search parameter constants for easy access.
     */
    @SearchParamDefinition(name = "CommunicationRequest-clinicalInformation-signedBy", path = "CommunicationRequest.clinicalInformation.signedBy")
    public static final String SP_CLINICALINFORMATION_SIGNEDBY = "clinicalInformation.signedBy";
    /**
     * Search parameter constants for easy access.
     */
    @SearchParamDefinition(name = "CommunicationRequest-clinicalInformation-signedByRole", path = "CommunicationRequest.clinicalInformation.signedByRole")
    public static final String SP_CLINICALINFORMATION_SIGNEDBYROLE = "clinicalInformation.signedByRole";
    /**
     * Search parameter constants for easy access.
     */
    @SearchParamDefinition(name = "CommunicationRequest-clinicalInformation-signedByRole-system", path = "CommunicationRequest.clinicalInformation.signedByRole.system")
    public static final String SP_CLINICALINFORMATION_SIGNEDBYROLE_SYSTEM = "clinicalInformation.signedByRole.system";
    /**
     * Search parameter constants for easy access.
     */
    @SearchParamDefinition(name = "CommunicationRequest-clinicalInformation-signedByRole-version", path = "CommunicationRequest.clinicalInformation.signedByRole.version")
    public static final String SP_CLINICALINFORMATION_SIGNEDBYROLE_VERSION = "clinicalInformation.signedByRole.version";
    /**
     * Search parameter constants for easy access.
     */
    @SearchParamDefinition(name = "CommunicationRequest-clinicalInformation-signedByRole-code", path = "CommunicationRequest.clinicalInformation.signedByRole.code")
    public static final String SP_CLINICALINFORMATION_SIGNEDBYROLE_CODE = "clinicalInformation.signedByRole.code";
    /**
     * Search parameter constants for easy access.
     */
    @SearchParamDefinition(name = "CommunicationRequest-clinicalInformation-signedByRole-display", path = "CommunicationRequest.clinicalInformation.signedByRole.display")
    public static final String SP_CLINICALINFORMATION_SIGNEDBYROLE_DISPLAY = "clinicalInformation.signedByRole.display";
    /**
     * Search parameter constants for easy access.
     */
    @SearchParamDefinition(name = "CommunicationRequest-clinicalInformation-signedByRole-userSelected", path = "CommunicationRequest.clinicalInformation.signedByRole.userSelected")
    public static final String SP_CLINICALINFORMATION_SIGNEDBYROLE_USERSELECTED = "clinicalInformation.signedByRole.userSelected";
    /**
     * Search parameter constants for easy access.
     */
    @SearchParamDefinition(name = "CommunicationRequest-referralSource", path = "CommunicationRequest.referralSource")
    public static final String SP_REFERRALSOURCE = "referralSource";
    /**
     * Search parameter constants for easy access.
     */
    @SearchParamDefinition(name = "CommunicationRequest-treatmentName", path = "CommunicationRequest.treatmentName")
    public static final String SP_TREATMENTNAME = "treatmentName";
    /**
     * Search parameter constants for easy access.
     */
    @SearchParamDefinition(name = "CommunicationRequest-extRef-description", path = "CommunicationRequest.extRef.description")
    public static final String SP_EXTREF_DESCRIPTION = "extRef.description";
    /**
     * Search parameter constants for easy access.
     */
    @SearchParamDefinition(name = "CommunicationRequest-extRef-url", path = "CommunicationRequest.extRef.url")
    public static final String SP_EXTREF_URL = "extRef.url";
    /**
     * Search parameter constants for easy access.
     */
    @SearchParamDefinition(name = "CommunicationRequest-isForCCRecipient", path = "CommunicationRequest.isForCCRecipient")
    public static final String SP_ISFORCCRECIPIENT = "isForCCRecipient";
    /**
     * Search parameter constants for easy access.
     */
    @SearchParamDefinition(name = "CommunicationRequest-ccRecipientRequestReference", path = "CommunicationRequest.ccRecipientRequestReference")
    public static final String SP_CCRECIPIENTREQUESTREFERENCE = "ccRecipientRequestReference";
    /**
     * Search parameter constants for easy access.
     */
    @SearchParamDefinition(name = "CommunicationRequest-consentType", path = "CommunicationRequest.consentType")
    public static final String SP_CONSENTTYPE = "consentType";
    /**
     * Search parameter constants for easy access.
     */
    @SearchParamDefinition(name = "CommunicationRequest-consentType-system", path = "CommunicationRequest.consentType.system")
    public static final String SP_CONSENTTYPE_SYSTEM = "consentType.system";
    /**
     * Search parameter constants for easy access.
     */
    @SearchParamDefinition(name = "CommunicationRequest-consentType-version", path = "CommunicationRequest.consentType.version")
    public static final String SP_CONSENTTYPE_VERSION = "consentType.version";
    /**
     * Search parameter constants for easy access.
     */
    @SearchParamDefinition(name = "CommunicationRequest-consentType-code", path = "CommunicationRequest.consentType.code")
    public static final String SP_CONSENTTYPE_CODE = "consentType.code";
    /**
     * Search parameter constants for easy access.
     */
    @SearchParamDefinition(name = "CommunicationRequest-consentType-display", path = "CommunicationRequest.consentType.display")
    public static final String SP_CONSENTTYPE_DISPLAY = "consentType.display";
    /**
     * Search parameter constants for easy access.
     */
    @SearchParamDefinition(name = "CommunicationRequest-consentType-userSelected", path = "CommunicationRequest.consentType.userSelected")
    public static final String SP_CONSENTTYPE_USERSELECTED = "consentType.userSelected";
    /**
     * Search parameter constants for easy access.
     */
    @SearchParamDefinition(name = "CommunicationRequest-consentProxyName", path = "CommunicationRequest.consentProxyName")
    public static final String SP_CONSENTPROXYNAME = "consentProxyName";
    /**
     * Search parameter constants for easy access.
     */
    @SearchParamDefinition(name = "CommunicationRequest-identifier", path = "CommunicationRequest.identifier")
    public static final String SP_IDENTIFIER = "identifier";
    /**
     * Search parameter constants for easy access.
     */
    @SearchParamDefinition(name = "CommunicationRequest-identifier-use", path = "CommunicationRequest.identifier.use")
    public static final String SP_IDENTIFIER_USE = "identifier.use";
    /**
     * Search parameter constants for easy access.
     */
    @SearchParamDefinition(name = "CommunicationRequest-identifier-type", path = "CommunicationRequest.identifier.type")
    public static final String SP_IDENTIFIER_TYPE = "identifier.type";
    /**
     * Search parameter constants for easy access.
     */
    @SearchParamDefinition(name = "CommunicationRequest-identifier-type-coding", path = "CommunicationRequest.identifier.type.coding")
    public static final String SP_IDENTIFIER_TYPE_CODING = "identifier.type.coding";
    /**
     * Search parameter constants for easy access.
     */
    @SearchParamDefinition(name = "CommunicationRequest-identifier-type-coding-system", path = "CommunicationRequest.identifier.type.coding.system")
    public static final String SP_IDENTIFIER_TYPE_CODING_SYSTEM = "identifier.type.coding.system";
    /**
     * Search parameter constants for easy access.
     */
    @SearchParamDefinition(name = "CommunicationRequest-identifier-type-coding-version", path = "CommunicationRequest.identifier.type.coding.version")
    public static final String SP_IDENTIFIER_TYPE_CODING_VERSION = "identifier.type.coding.version";
    /**
     * Search parameter constants for easy access.
     */
    @SearchParamDefinition(name = "CommunicationRequest-identifier-type-coding-code", path = "CommunicationRequest.identifier.type.coding.code")
    public static final String SP_IDENTIFIER_TYPE_CODING_CODE = "identifier.type.coding.code";
    /**
     * Search parameter constants for easy access.
     */
    @SearchParamDefinition(name = "CommunicationRequest-identifier-type-coding-display", path = "CommunicationRequest.identifier.type.coding.display")
    public static final String SP_IDENTIFIER_TYPE_CODING_DISPLAY = "identifier.type.coding.display";
    /**
     * Search parameter constants for easy access.
     */
    @SearchParamDefinition(name = "CommunicationRequest-identifier-type-coding-userSelected", path = "CommunicationRequest.identifier.type.coding.userSelected")
    public static final String SP_IDENTIFIER_TYPE_CODING_USERSELECTED = "identifier.type.coding.userSelected";
    /**
     * Search parameter constants for easy access.
     */
    @SearchParamDefinition(name = "CommunicationRequest-identifier-type-text", path = "CommunicationRequest.identifier.type.text")
    public static final String SP_IDENTIFIER_TYPE_TEXT = "identifier.type.text";
    /**
     * Search parameter constants for easy access.
     */
    @SearchParamDefinition(name = "CommunicationRequest-identifier-system", path = "CommunicationRequest.identifier.system")
    public static final String SP_IDENTIFIER_SYSTEM = "identifier.system";
    /**
     * Search parameter constants for easy access.
     */
    @SearchParamDefinition(name = "CommunicationRequest-identifier-value", path = "CommunicationRequest.identifier.value")
    public static final String SP_IDENTIFIER_VALUE = "identifier.value";
    /**
     * Search parameter constants for easy access.
     */
    @SearchParamDefinition(name = "CommunicationRequest-identifier-period", path = "CommunicationRequest.identifier.period")
    public static final String SP_IDENTIFIER_PERIOD = "identifier.period";
    /**
     * Search parameter constants for easy access.
     */
    @SearchParamDefinition(name = "CommunicationRequest-identifier-period-start", path = "CommunicationRequest.identifier.period.start")
    public static final String SP_IDENTIFIER_PERIOD_START = "identifier-period-start";
    /**
     * Search parameter constants for easy access.
     */
    @SearchParamDefinition(name = "CommunicationRequest-identifier-period-end", path = "CommunicationRequest.identifier.period.end")
    public static final String SP_IDENTIFIER_PERIOD_END = "identifier-period-end";
    /**
     * Search parameter constants for easy access.
     */
    @SearchParamDefinition(name = "CommunicationRequest-identifier-assigner", path = "CommunicationRequest.identifier.assigner")
    public static final String SP_IDENTIFIER_ASSIGNER = "identifier.assigner";
    /**
     * Search parameter constants for easy access.
     */
    @SearchParamDefinition(name = "CommunicationRequest-sender", path = "CommunicationRequest.sender")
    public static final String SP_SENDER = "sender";
    /**
     * Search parameter constants for easy access.
     */
    @SearchParamDefinition(name = "CommunicationRequest-recipient", path = "CommunicationRequest.recipient")
    public static final String SP_RECIPIENT = "recipient";
    /**
     * Search parameter constants for easy access.
     */
    @SearchParamDefinition(name = "CommunicationRequest-status", path = "CommunicationRequest.status")
    public static final String SP_STATUS = "status";
    /**
     * Search parameter constants for easy access.
     */
    @SearchParamDefinition(name = "CommunicationRequest-requestedOn", path = "CommunicationRequest.requestedOn")
    public static final String SP_REQUESTEDON = "requestedOn";
    /**
     * Search parameter constants for easy access.
     */
    @SearchParamDefinition(name = "CommunicationRequest-subject", path = "CommunicationRequest.subject")
    public static final String SP_SUBJECT = "subject";

    // Search parameters
    public static final com.privivio.cura.services.api.clientparam.FhirReferenceClientParam RECIPIENT = new com.privivio.cura.services.api.clientparam.FhirReferenceClientParam(
            "recipient");
    /**
     * Status is queried as a string parameter, although getStatus/setStatus use
     * CommunicationRequestStatusEnum. Callers pass the code text, for example the enum's code
     * string.
     */
    public static final ca.uhn.fhir.rest.gclient.StringClientParam STATUS = new ca.uhn.fhir.rest.gclient.StringClientParam(
            "status");
    /**
     * Date parameter for the requestedOn element, which getRequestedOn exposes as a
     * java.util.Date.
     */
    public static final ca.uhn.fhir.rest.gclient.DateClientParam REQUESTEDON = new ca.uhn.fhir.rest.gclient.DateClientParam(
            "requestedOn");
    /**
     * Reference parameter for the subject element that getCitizen reads, so a search by citizen
     * uses the name "subject".
     */
    public static final com.privivio.cura.services.api.clientparam.FhirReferenceClientParam SUBJECT = new com.privivio.cura.services.api.clientparam.FhirReferenceClientParam(
            "subject");
    /**
     * Reference parameters like this one use FhirReferenceClientParam, which belongs to this
     * codebase, not HAPI's own reference parameter class.
     */
    public static final com.privivio.cura.services.api.clientparam.FhirReferenceClientParam REFERRALSOURCE = new com.privivio.cura.services.api.clientparam.FhirReferenceClientParam(
            "referralSource");
    public static final com.privivio.cura.services.api.clientparam.FhirReferenceClientParam RELATIVES = new com.privivio.cura.services.api.clientparam.FhirReferenceClientParam(
            "relatives");
    /**
     * Assigner sits inside the identifier, so its name is the dotted path; the
     * SP_IDENTIFIER_ASSIGNER key in the map has the same string.
     */
    public static final com.privivio.cura.services.api.clientparam.FhirReferenceClientParam IDENTIFIER_ASSIGNER = new com.privivio.cura.services.api.clientparam.FhirReferenceClientParam(
            "identifier.assigner");
    public static final com.privivio.cura.services.api.clientparam.FhirReferenceClientParam SENDER = new com.privivio.cura.services.api.clientparam.FhirReferenceClientParam(
            "sender");
    /**
     * Points at another letter request; see getNextCommMsgRef, typed as a reference to this same
     * class.
     */
    public static final com.privivio.cura.services.api.clientparam.FhirReferenceClientParam NEXTCOMMMSGREF = new com.privivio.cura.services.api.clientparam.FhirReferenceClientParam(
            "nextCommMsgRef");
    /**
     * Search by the reference in clinicalInformation.signedBy; the nested dotted name is the map
     * key SP_CLINICALINFORMATION_SIGNEDBY.
     */
    public static final com.privivio.cura.services.api.clientparam.FhirReferenceClientParam CLINICALINFORMATION_SIGNEDBY = new com.privivio.cura.services.api.clientparam.FhirReferenceClientParam(
            "clinicalInformation.signedBy");
    public static final com.privivio.cura.services.api.clientparam.FhirReferenceClientParam COMMMSGCOPY = new com.privivio.cura.services.api.clientparam.FhirReferenceClientParam(
            "commMsgCopy");
    public static final com.privivio.cura.services.api.clientparam.FhirReferenceClientParam CCRECIPIENTREQUESTREFERENCE = new com.privivio.cura.services.api.clientparam.FhirReferenceClientParam(
            "ccRecipientRequestReference");
    /**
     * Date parameters exist for the whole treatment period and, separately, for its start and end,
     * under three distinct names.
     */
    public static final ca.uhn.fhir.rest.gclient.DateClientParam TREATMENTPERIOD = new ca.uhn.fhir.rest.gclient.DateClientParam(
            "treatmentPeriod");
    public static final ca.uhn.fhir.rest.gclient.DateClientParam TREATMENTPERIOD_START = new ca.uhn.fhir.rest.gclient.DateClientParam(
            "treatmentPeriod.start");
    public static final ca.uhn.fhir.rest.gclient.DateClientParam TREATMENTPERIOD_END = new ca.uhn.fhir.rest.gclient.DateClientParam(
            "treatmentPeriod.end");
    /**
     * Free-text status details, separate from the coded status searched by STATUS.
     */
    public static final ca.uhn.fhir.rest.gclient.StringClientParam STATUSDETAILS = new ca.uhn.fhir.rest.gclient.StringClientParam(
            "statusDetails");
    /**
     * Correction is a Boolean element but is searched as a token, as are the other Boolean
     * elements such as isForCCRecipient and the userSelected flags.
     */
    public static final ca.uhn.fhir.rest.gclient.TokenClientParam CORRECTION = new ca.uhn.fhir.rest.gclient.TokenClientParam(
            "correction");
    public static final ca.uhn.fhir.rest.gclient.StringClientParam CLINICALINFORMATION_TEXT = new ca.uhn.fhir.rest.gclient.StringClientParam(
            "clinicalInformation.text");
    /**
     * The signing role is a coding. It can be searched as one token, or by its system (URI),
     * version, code and display (strings) under the dotted names that follow.
     */
    public static final ca.uhn.fhir.rest.gclient.TokenClientParam CLINICALINFORMATION_SIGNEDBYROLE = new ca.uhn.fhir.rest.gclient.TokenClientParam(
            "clinicalInformation.signedByRole");
    public static final ca.uhn.fhir.rest.gclient.UriClientParam CLINICALINFORMATION_SIGNEDBYROLE_SYSTEM = new ca.uhn.fhir.rest.gclient.UriClientParam(
            "clinicalInformation.signedByRole.system");
    public static final ca.uhn.fhir.rest.gclient.StringClientParam CLINICALINFORMATION_SIGNEDBYROLE_VERSION = new ca.uhn.fhir.rest.gclient.StringClientParam(
            "clinicalInformation.signedByRole.version");
    public static final ca.uhn.fhir.rest.gclient.StringClientParam CLINICALINFORMATION_SIGNEDBYROLE_CODE = new ca.uhn.fhir.rest.gclient.StringClientParam(
            "clinicalInformation.signedByRole.code");
    public static final ca.uhn.fhir.rest.gclient.StringClientParam CLINICALINFORMATION_SIGNEDBYROLE_DISPLAY = new ca.uhn.fhir.rest.gclient.StringClientParam(
            "clinicalInformation.signedByRole.display");
    public static final ca.uhn.fhir.rest.gclient.TokenClientParam CLINICALINFORMATION_SIGNEDBYROLE_USERSELECTED = new ca.uhn.fhir.rest.gclient.TokenClientParam(
            "clinicalInformation.signedByRole.userSelected");
    /**
     * String parameter for the treatment name returned by getTreatmentName.
     */
    public static final ca.uhn.fhir.rest.gclient.StringClientParam TREATMENTNAME = new ca.uhn.fhir.rest.gclient.StringClientParam(
            "treatmentName");
    /**
     * External references form a list (getExtRefs). These two parameters search the description
     * and url of its entries.
     */
    public static final ca.uhn.fhir.rest.gclient.StringClientParam EXTREF_DESCRIPTION = new ca.uhn.fhir.rest.gclient.StringClientParam(
            "extRef.description");
    public static final ca.uhn.fhir.rest.gclient.UriClientParam EXTREF_URL = new ca.uhn.fhir.rest.gclient.UriClientParam(
            "extRef.url");
    /**
     * Token parameter for the Boolean that getIsForCCRecipient and setIsForCCRecipient handle.
     */
    public static final ca.uhn.fhir.rest.gclient.TokenClientParam ISFORCCRECIPIENT = new ca.uhn.fhir.rest.gclient.TokenClientParam(
            "isForCCRecipient");
    /**
     * Consent type is a single coding (getConsentType); its parts follow the same
     * system/version/code/display/userSelected pattern as the signing role.
     */
    public static final ca.uhn.fhir.rest.gclient.TokenClientParam CONSENTTYPE = new ca.uhn.fhir.rest.gclient.TokenClientParam(
            "consentType");
    public static final ca.uhn.fhir.rest.gclient.UriClientParam CONSENTTYPE_SYSTEM = new ca.uhn.fhir.rest.gclient.UriClientParam(
            "consentType.system");
    public static final ca.uhn.fhir.rest.gclient.StringClientParam CONSENTTYPE_VERSION = new ca.uhn.fhir.rest.gclient.StringClientParam(
            "consentType.version");
    public static final ca.uhn.fhir.rest.gclient.StringClientParam CONSENTTYPE_CODE = new ca.uhn.fhir.rest.gclient.StringClientParam(
            "consentType.code");
    public static final ca.uhn.fhir.rest.gclient.StringClientParam CONSENTTYPE_DISPLAY = new ca.uhn.fhir.rest.gclient.StringClientParam(
            "consentType.display");
    public static final ca.uhn.fhir.rest.gclient.TokenClientParam CONSENTTYPE_USERSELECTED = new ca.uhn.fhir.rest.gclient.TokenClientParam(
            "consentType.userSelected");
    /**
     * String parameter for the consent proxy name held as a StringDt.
     */
    public static final ca.uhn.fhir.rest.gclient.StringClientParam CONSENTPROXYNAME = new ca.uhn.fhir.rest.gclient.StringClientParam(
            "consentProxyName");
    /**
     * Token over the whole identifier. The parameters after it reach into use, type, type coding
     * parts, system, value and period.
     */
    public static final ca.uhn.fhir.rest.gclient.TokenClientParam IDENTIFIER = new ca.uhn.fhir.rest.gclient.TokenClientParam(
            "identifier");
    public static final ca.uhn.fhir.rest.gclient.StringClientParam IDENTIFIER_USE = new ca.uhn.fhir.rest.gclient.StringClientParam(
            "identifier.use");
    public static final ca.uhn.fhir.rest.gclient.TokenClientParam IDENTIFIER_TYPE = new ca.uhn.fhir.rest.gclient.TokenClientParam(
            "identifier.type");
    public static final ca.uhn.fhir.rest.gclient.TokenClientParam IDENTIFIER_TYPE_CODING = new ca.uhn.fhir.rest.gclient.TokenClientParam(
            "identifier.type.coding");
    public static final ca.uhn.fhir.rest.gclient.UriClientParam IDENTIFIER_TYPE_CODING_SYSTEM = new ca.uhn.fhir.rest.gclient.UriClientParam(
            "identifier.type.coding.system");
    public static final ca.uhn.fhir.rest.gclient.StringClientParam IDENTIFIER_TYPE_CODING_VERSION = new ca.uhn.fhir.rest.gclient.StringClientParam(
            "identifier.type.coding.version");
    public static final ca.uhn.fhir.rest.gclient.StringClientParam IDENTIFIER_TYPE_CODING_CODE = new ca.uhn.fhir.rest.gclient.StringClientParam(
            "identifier.type.coding.code");
    public static final ca.uhn.fhir.rest.gclient.StringClientParam IDENTIFIER_TYPE_CODING_DISPLAY = new ca.uhn.fhir.rest.gclient.StringClientParam(
            "identifier.type.coding.display");
    public static final ca.uhn.fhir.rest.gclient.TokenClientParam IDENTIFIER_TYPE_CODING_USERSELECTED = new ca.uhn.fhir.rest.gclient.TokenClientParam(
            "identifier.type.coding.userSelected");
    public static final ca.uhn.fhir.rest.gclient.StringClientParam IDENTIFIER_TYPE_TEXT = new ca.uhn.fhir.rest.gclient.StringClientParam(
            "identifier.type.text");
    public static final ca.uhn.fhir.rest.gclient.UriClientParam IDENTIFIER_SYSTEM = new ca.uhn.fhir.rest.gclient.UriClientParam(
            "identifier.system");
    public static final ca.uhn.fhir.rest.gclient.StringClientParam IDENTIFIER_VALUE = new ca.uhn.fhir.rest.gclient.StringClientParam(
            "identifier.value");
    /**
     * The period and its bounds are date parameters, unlike the string and URI parameters for the
     * other identifier parts.
     */
    public static final ca.uhn.fhir.rest.gclient.DateClientParam IDENTIFIER_PERIOD = new ca.uhn.fhir.rest.gclient.DateClientParam(
            "identifier.period");
    /**
     * This name and the next are hyphenated, unlike the dotted names around them.
     * SP_IDENTIFIER_PERIOD_START and SP_IDENTIFIER_PERIOD_END hold the same hyphenated strings, so
     * the map keys and these parameters agree.
     */
    public static final ca.uhn.fhir.rest.gclient.DateClientParam IDENTIFIER_PERIOD_START = new ca.uhn.fhir.rest.gclient.DateClientParam(
            "identifier-period-start");
    public static final ca.uhn.fhir.rest.gclient.DateClientParam IDENTIFIER_PERIOD_END = new ca.uhn.fhir.rest.gclient.DateClientParam(
            "identifier-period-end");

    /**
     * Include specifications in HAPI's "ResourceType:searchParam" form. They ask a search to
     * return the resources that the named reference element points to alongside the matches. There
     * is one for each reference element of this resource.
     */
    public static final ca.uhn.fhir.model.api.Include INCLUDE_RELATIVES = new ca.uhn.fhir.model.api.Include(
            "CommunicationRequest:relatives");
    public static final ca.uhn.fhir.model.api.Include INCLUDE_NEXTCOMMMSGREF = new ca.uhn.fhir.model.api.Include(
            "CommunicationRequest:nextCommMsgRef");
    public static final ca.uhn.fhir.model.api.Include INCLUDE_COMMMSGCOPY = new ca.uhn.fhir.model.api.Include(
            "CommunicationRequest:commMsgCopy");
    public static final ca.uhn.fhir.model.api.Include INCLUDE_CLINICALINFORMATION_SIGNEDBY = new ca.uhn.fhir.model.api.Include(
            "CommunicationRequest:clinicalInformation.signedBy");
    public static final ca.uhn.fhir.model.api.Include INCLUDE_REFERRALSOURCE = new ca.uhn.fhir.model.api.Include(
            "CommunicationRequest:referralSource");
    public static final ca.uhn.fhir.model.api.Include INCLUDE_CCRECIPIENTREQUESTREFERENCE = new ca.uhn.fhir.model.api.Include(
            "CommunicationRequest:ccRecipientRequestReference");

    /**
     * Includes for the sender, recipient and subject references, the last being the citizen read
     * by getCitizen.
     */
    public static final ca.uhn.fhir.model.api.Include INCLUDE_SENDER = new ca.uhn.fhir.model.api.Include(
            "CommunicationRequest:sender");
    public static final ca.uhn.fhir.model.api.Include INCLUDE_RECIPIENT = new ca.uhn.fhir.model.api.Include(
            "CommunicationRequest:recipient");
    public static final ca.uhn.fhir.model.api.Include INCLUDE_SUBJECT = new ca.uhn.fhir.model.api.Include(
            "CommunicationRequest:subject");

    /**
     * Shared by all instances and null until the first call of getClientParamMap, which builds it
     * through initClientParamMap. Nothing else assigns it.
     */
    private static java.util.Map<String, ca.uhn.fhir.rest.gclient.IParam> clientParamMap;

    /**
     * Delegates with null, which makes the other constructor create an empty resource and stamp
     * the profile on it.
     */
    public MedComEmergencyMunicipalityLetterReq() {
        this(null);
    }

    /**
     * Wraps the given resource object, or a new empty one when referral is null. Profile
     * registration then runs on it, so a resource carrying only other profiles makes construction
     * fail.
     */
    public MedComEmergencyMunicipalityLetterReq(MedComEmergencyMunicipalityLetterReqFHIR referral) {
        // The superclass must receive the resource first, because registerProfile reads the fhir
        // field that this call sets.
        super(referral == null ? new MedComEmergencyMunicipalityLetterReqFHIR() : referral);
        // Runs after the resource is in place. It either adds the profile or checks that it is
        // already there.
        registerProfile();
    }

    /**
     * Three cases, by the profile strings already in meta. With none, the profile is added. With
     * [X, FHIR_PROFILE] nothing changes. With [X] alone an IllegalStateException is thrown whose
     * message lists [X].
     */
    private void registerProfile() {
        // Profile entries are compared by their string values, so the contains check below matches
        // on the URL text.
        List<String> existingProfileList = fhir.getMeta().getProfile().stream()
                .map(p -> p.getValue())
                .collect(Collectors.toList());
        // An empty list is the case for a new resource from the no-argument constructor, so new
        // wrappers always end up tagged.
        if (existingProfileList.isEmpty()) {
            fhir.getMeta().addProfile(getFhirProfile());
        } else if (!existingProfileList.contains(getFhirProfile())) {
            // The message includes the whole list of profiles found, to show which profiles the
            // resource had instead.
            throw new IllegalStateException("Main profile not among profiles " + existingProfileList);
        }
    }

    /**
     * Each call builds a new Reference around this wrapper, so two calls give two distinct
     * Reference objects.
     */
    @Override
    public Reference<MedComEmergencyMunicipalityLetterReq> getReference() {
        return new Reference<>(this);
    }

    @Override
    public String getFhirName() {
        return FHIR_NAME;
    }

    @Override
    public String getFhirId() {
        return FHIR_ID;
    }

    /**
     * registerProfile calls this method to decide which profile is required or added, not the
     * constant directly.
     */
    @Override
    public String getFhirProfile() {
        return FHIR_PROFILE;
    }

    /**
     * Each call wraps the treatment period the resource returns in a new Period object.
     */
    public Period getTreatmentPeriod() {
        return new Period(fhir._getTreatmentPeriod());
    }

    public MedComEmergencyMunicipalityLetterReq setTreatmentPeriod(Period theValue) {
        // Null clears the period by passing null to the resource. Otherwise the underlying
        // datatype taken from the wrapper is stored.
        fhir._setTreatmentPeriod(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    /**
     * Converts each ResourceReferenceDt from the resource into a Reference, in order. Null entries
     * stay null, so [r1, null] becomes [Reference(r1), null].
     */
    public List<Reference<CuraRelatedPerson>> getRelatives() {
        List<ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt> fhirDts = fhir._getRelatives();
        List<Reference<CuraRelatedPerson>> curaList = new ArrayList<>();
        for (ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt dt : fhirDts) {
            curaList.add(dt == null ? null : new Reference(dt));
        }
        // The result is read-only, and add or remove on it throws UnsupportedOperationException.
        // Use setRelatives or addRelatives to change the relatives.
        return Collections.unmodifiableList(curaList);
    }

    /**
     * Null clears the list. Otherwise the whole list is replaced by the unwrapped datatypes of
     * theValue, keeping their order and any null entries.
     */
    public MedComEmergencyMunicipalityLetterReq setRelatives(
            List<Reference<CuraRelatedPerson>> theValue) {
        if (theValue == null) {
            fhir._setRelatives(null);
            return this;
        }
        // A new list is built, so changing theValue later does not alter which entries the
        // resource was given.
        List<ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt> fhirDtList = new ArrayList<>();
        for (Reference<CuraRelatedPerson> dtw : theValue) {
            fhirDtList.add(dtw == null ? null : dtw.getBaseDt());
        }
        fhir._setRelatives(fhirDtList);
        return this;
    }

    /**
     * Appends to the list the resource returns from _getRelatives, in place, rather than replacing
     * it. A null argument appends a null entry.
     */
    public MedComEmergencyMunicipalityLetterReq addRelatives(
            Reference<CuraRelatedPerson> dtw) {
        fhir._getRelatives().add(dtw == null ? null : dtw.getBaseDt());
        return this;
    }

    @Override
    public String getStatusDetails() {
        // Returns the plain string held in the resource's StringDt.
        return fhir._getStatusDetails().getValue();
    }

    @Override
    public MedComEmergencyMunicipalityLetterReq setStatusDetails(String theValue) {
        // Null is passed to the resource as null. Any other string is wrapped in a new StringDt.
        fhir._setStatusDetails(theValue == null ? null : new ca.uhn.fhir.model.primitive.StringDt(theValue));
        return this;
    }

    /**
     * The reference is typed to this same class: it points to a following letter request.
     */
    public Reference<MedComEmergencyMunicipalityLetterReq> getNextCommMsgRef() {
        return new Reference<>(fhir._getNextCommMsgRef());
    }

    public MedComEmergencyMunicipalityLetterReq setNextCommMsgRef(
            Reference<MedComEmergencyMunicipalityLetterReq> theValue) {
        fhir._setNextCommMsgRef(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    /**
     * Unwraps the BooleanDt the resource holds into a Boolean object, not a primitive.
     */
    public Boolean getCorrection() {
        return fhir._getCorrection().getValue();
    }

    public MedComEmergencyMunicipalityLetterReq setCorrection(Boolean theValue) {
        // Null passes null to the resource. Any other value is wrapped in a new BooleanDt.
        fhir._setCorrection(theValue == null ? null : new ca.uhn.fhir.model.primitive.BooleanDt(theValue));
        return this;
    }

    /**
     * The copy recipient is typed as an external organization, the same type as getRecipient.
     */
    public Reference<CuraExternalOrganization> getCommMsgCopy() {
        return new Reference<>(fhir._getCommMsgCopy());
    }

    public MedComEmergencyMunicipalityLetterReq setCommMsgCopy(Reference<CuraExternalOrganization> theValue) {
        fhir._setCommMsgCopy(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    /**
     * The clinical information datatype is wrapped whole. Its text, signer and signer role are
     * reached through ClinicalInformation, matching the clinicalInformation.* search names.
     */
    public ClinicalInformation getClinicalInformation() {
        return new ClinicalInformation(fhir._getClinicalInformation());
    }

    public MedComEmergencyMunicipalityLetterReq setClinicalInformation(
            ClinicalInformation theValue) {
        // Null clears the element. Otherwise the wrapper's underlying datatype is stored.
        fhir._setClinicalInformation(
                theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    /**
     * Points to a MedComEmergencyMunicipalityReferral, the resource that this letter request
     * relates to.
     */
    public Reference<MedComEmergencyMunicipalityReferral> getReferralSource() {
        return new Reference<>(fhir._getReferralSource());
    }

    public MedComEmergencyMunicipalityLetterReq setReferralSource(
            Reference<MedComEmergencyMunicipalityReferral> theValue) {
        fhir._setReferralSource(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    public String getTreatmentName() {
        // Returns the plain string held in the treatment name StringDt.
        return fhir._getTreatmentName().getValue();
    }

    public MedComEmergencyMunicipalityLetterReq setTreatmentName(String theValue) {
        fhir._setTreatmentName(theValue == null ? null : new ca.uhn.fhir.model.primitive.StringDt(theValue));
        return this;
    }

    /**
     * Same conversion as getRelatives: each MedcomEmergencyExternalReferenceDt becomes a wrapper
     * in order, nulls kept, and the list returned is read-only.
     */
    public List<MedcomEmergencyExternalReference> getExtRefs() {
        List<MedcomEmergencyExternalReferenceDt> fhirDts = fhir._getExtRef();
        List<MedcomEmergencyExternalReference> curaList = new ArrayList<>();
        for (MedcomEmergencyExternalReferenceDt dt : fhirDts) {
            curaList.add(dt == null ? null : new MedcomEmergencyExternalReference(dt));
        }
        return Collections.unmodifiableList(curaList);
    }

    /**
     * Null clears the external references. Otherwise they are all replaced by a new list of the
     * unwrapped datatypes, nulls and order kept.
     */
    public MedComEmergencyMunicipalityLetterReq setExtRefs(List<MedcomEmergencyExternalReference> theValue) {
        if (theValue == null) {
            fhir._setExtRef(null);
            return this;
        }
        List<MedcomEmergencyExternalReferenceDt> fhirDtList = new ArrayList<>();
        for (MedcomEmergencyExternalReference dtw : theValue) {
            fhirDtList.add(dtw == null ? null : dtw.getBaseDt());
        }
        fhir._setExtRef(fhirDtList);
        return this;
    }

    /**
     * Appends in place to the list from _getExtRef. A null argument appends a null entry.
     */
    public MedComEmergencyMunicipalityLetterReq addExtRef(MedcomEmergencyExternalReference dtw) {
        fhir._getExtRef().add(dtw == null ? null : dtw.getBaseDt());
        return this;
    }

    /**
     * Creates an empty external reference, appends the datatype from its getBaseDt, and returns
     * the wrapper so the caller can fill in description and url afterwards.
     */
    public MedcomEmergencyExternalReference addExtRef() {
        MedcomEmergencyExternalReference res = new MedcomEmergencyExternalReference();
        addExtRef(res);
        return res;
    }

    public Boolean getIsForCCRecipient() {
        // Unwraps the BooleanDt held for the isForCCRecipient element.
        return fhir._getIsForCCRecipient().getValue();
    }

    public MedComEmergencyMunicipalityLetterReq setIsForCCRecipient(Boolean theValue) {
        fhir._setIsForCCRecipient(theValue == null ? null : new ca.uhn.fhir.model.primitive.BooleanDt(theValue));
        return this;
    }

    /**
     * The reference is typed to this class, linking this request to another letter request (the
     * one that ccRecipientRequestReference names).
     */
    public Reference<MedComEmergencyMunicipalityLetterReq> getCcRecipientRequestReference() {
        return new Reference<>(fhir._getCcRecipientRequestReference());
    }

    public MedComEmergencyMunicipalityLetterReq setCcRecipientRequestReference(
            Reference<MedComEmergencyMunicipalityLetterReq> theValue) {
        fhir._setCcRecipientRequestReference(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    /**
     * Each call wraps the resource's consent type coding in a new Coding wrapper.
     */
    public Coding getConsentType() {
        return new Coding(fhir._getConsentType());
    }

    public MedComEmergencyMunicipalityLetterReq setConsentType(Coding theValue) {
        fhir._setConsentType(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    public String getConsentProxyName() {
        // Returns the plain string from the consent proxy name StringDt.
        return fhir._getConsentProxyName().getValue();
    }

    public MedComEmergencyMunicipalityLetterReq setConsentProxyName(String theValue) {
        fhir._setConsentProxyName(theValue == null ? null : new ca.uhn.fhir.model.primitive.StringDt(theValue));
        return this;
    }

    /**
     * Each call wraps the single identifier in a new Identifier wrapper.
     */
    public Identifier getIdentifier() {
        return new Identifier(fhir._getIdentifier());
    }

    public MedComEmergencyMunicipalityLetterReq setIdentifier(Identifier theValue) {
        fhir._setIdentifier(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    /**
     * The sender is typed as CuraOrganization, unlike the recipient and copy recipient, which are
     * CuraExternalOrganization.
     */
    @Override
    public Reference<CuraOrganization> getSender() {
        return new Reference<>(fhir._getSender());
    }

    public MedComEmergencyMunicipalityLetterReq setSender(Reference<CuraOrganization> theValue) {
        fhir._setSender(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    @Override
    public Reference<CuraExternalOrganization> getRecipient() {
        return new Reference<>(fhir._getRecipient());
    }

    /**
     * Null clears the recipient. Otherwise the reference's underlying datatype is stored.
     */
    @Override
    public MedComEmergencyMunicipalityLetterReq setRecipient(Reference<CuraExternalOrganization> theValue) {
        fhir._setRecipient(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    /**
     * Each call wraps the resource's payload in a new Payload, the nested class below.
     */
    public Payload getPayload() {
        return new Payload(fhir._getPayload());
    }

    public MedComEmergencyMunicipalityLetterReq setPayload(
            Payload theValue) {
        // Null clears the payload. Otherwise the _Payload datatype from the wrapper is stored.
        fhir._setPayload(
                theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    /**
     * The code is checked for emptiness first, so a resource without a status gives null rather
     * than whatever getValueAsEnum would return for an empty code.
     */
    @Override
    public ca.uhn.fhir.model.dstu2.valueset.CommunicationRequestStatusEnum getStatus() {
        return fhir._getStatus().isEmpty() ? null : fhir._getStatus().getValueAsEnum();
    }

    @Override
    public MedComEmergencyMunicipalityLetterReq setStatus(ca.uhn.fhir.model.dstu2.valueset.CommunicationRequestStatusEnum theValue) {
        // The enum is stored as a BoundCodeDt tied to CommunicationRequestStatusEnum's
        // VALUESET_BINDER, so the code and its value set stay linked. Null clears the status.
        fhir._setStatus(theValue == null ? null : new ca.uhn.fhir.model.primitive.BoundCodeDt<>(ca.uhn.fhir.model.dstu2.valueset.CommunicationRequestStatusEnum.VALUESET_BINDER, theValue));
        return this;
    }

    @Override
    public java.util.Date getRequestedOn() {
        // Returns the Date held by the resource's DateTimeDt.
        return fhir._getRequestedOn().getValue();
    }

    public MedComEmergencyMunicipalityLetterReq setRequestedOn(java.util.Date theValue) {
        // Null clears the date. Otherwise the Date is wrapped in a new DateTimeDt.
        fhir._setRequestedOn(theValue == null ? null : new ca.uhn.fhir.model.primitive.DateTimeDt(theValue));
        return this;
    }

    /**
     * Reads the resource's subject element. The name "citizen" comes from the interface method
     * this overrides.
     */
    @Override
    public Reference<CuraCitizen> getCitizen() {
        return new Reference<>(fhir._getSubject());
    }

    /**
     * Writes the subject element. Null clears it.
     */
    public MedComEmergencyMunicipalityLetterReq setCitizen(Reference<CuraCitizen> theValue) {
        fhir._setSubject(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    /**
     * Delegates to the resource, which works out the field values that match the given search
     * parameter name.
     */
    @Override
    public List<String> getFieldValuesForSearchParam(String paramName) {
        return fhir.getFieldValuesForSearchParam(paramName);
    }

    /**
     * Builds a new map on each call. It is called only from the synchronized getClientParamMap,
     * and only when the field is null. Keys are the SP_ strings, so a search name such as
     * "treatmentPeriod.start" maps to the DateClientParam of the same name.
     */
    private static void initClientParamMap() {
        clientParamMap = new HashMap<>();
        // "_id" is the standard resource-id search name, mapped to RES_ID rather than to a
        // parameter declared in this class.
        clientParamMap.put("_id", RES_ID);
        clientParamMap.put(SP_TREATMENTPERIOD, TREATMENTPERIOD);
        clientParamMap.put(SP_TREATMENTPERIOD_START, TREATMENTPERIOD_START);
        clientParamMap.put(SP_TREATMENTPERIOD_END, TREATMENTPERIOD_END);
        clientParamMap.put(SP_RELATIVES, RELATIVES);
        clientParamMap.put(SP_STATUSDETAILS, STATUSDETAILS);
        clientParamMap.put(SP_NEXTCOMMMSGREF, NEXTCOMMMSGREF);
        clientParamMap.put(SP_CORRECTION, CORRECTION);
        clientParamMap.put(SP_COMMMSGCOPY, COMMMSGCOPY);
        clientParamMap.put(SP_CLINICALINFORMATION_TEXT, CLINICALINFORMATION_TEXT);
        clientParamMap.put(SP_CLINICALINFORMATION_SIGNEDBY, CLINICALINFORMATION_SIGNEDBY);
        clientParamMap.put(SP_CLINICALINFORMATION_SIGNEDBYROLE, CLINICALINFORMATION_SIGNEDBYROLE);
        clientParamMap.put(SP_CLINICALINFORMATION_SIGNEDBYROLE_SYSTEM, CLINICALINFORMATION_SIGNEDBYROLE_SYSTEM);
        clientParamMap.put(SP_CLINICALINFORMATION_SIGNEDBYROLE_VERSION, CLINICALINFORMATION_SIGNEDBYROLE_VERSION);
        clientParamMap.put(SP_CLINICALINFORMATION_SIGNEDBYROLE_CODE, CLINICALINFORMATION_SIGNEDBYROLE_CODE);
        clientParamMap.put(SP_CLINICALINFORMATION_SIGNEDBYROLE_DISPLAY, CLINICALINFORMATION_SIGNEDBYROLE_DISPLAY);
        clientParamMap.put(SP_CLINICALINFORMATION_SIGNEDBYROLE_USERSELECTED, CLINICALINFORMATION_SIGNEDBYROLE_USERSELECTED);
        clientParamMap.put(SP_REFERRALSOURCE, REFERRALSOURCE);
        clientParamMap.put(SP_TREATMENTNAME, TREATMENTNAME);
        clientParamMap.put(SP_EXTREF_DESCRIPTION, EXTREF_DESCRIPTION);
        clientParamMap.put(SP_EXTREF_URL, EXTREF_URL);
        clientParamMap.put(SP_ISFORCCRECIPIENT, ISFORCCRECIPIENT);
        clientParamMap.put(SP_CCRECIPIENTREQUESTREFERENCE, CCRECIPIENTREQUESTREFERENCE);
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
        clientParamMap.put(SP_IDENTIFIER_PERIOD, IDENTIFIER_PERIOD);
        // These keys are the hyphenated strings "identifier-period-start" and
        // "identifier-period-end". Lookups with dotted names for these two return null.
        clientParamMap.put(SP_IDENTIFIER_PERIOD_START, IDENTIFIER_PERIOD_START);
        clientParamMap.put(SP_IDENTIFIER_PERIOD_END, IDENTIFIER_PERIOD_END);
        clientParamMap.put(SP_IDENTIFIER_ASSIGNER, IDENTIFIER_ASSIGNER);
        clientParamMap.put(SP_SENDER, SENDER);
        clientParamMap.put(SP_RECIPIENT, RECIPIENT);
        clientParamMap.put(SP_STATUS, STATUS);
        clientParamMap.put(SP_REQUESTEDON, REQUESTEDON);
        clientParamMap.put(SP_SUBJECT, SUBJECT);
        // The key is written as a literal. It equals Payload.SP_CONTENT, the same name that
        // Payload.CONTENT was built from.
        clientParamMap.put("payload.content", Payload.CONTENT);
    }

    /**
     * Builds the map on first use. The method is synchronized, so the map is built once and seen
     * only when filled. Callers get a read-only view, so they cannot change the shared map.
     */
    public static synchronized java.util.Map<String, ca.uhn.fhir.rest.gclient.IParam> getClientParamMap() {
        // Builds the map on the first call only. The 52 entries are "_id", the 50 SP_ names and
        // "payload.content".
        if (clientParamMap == null) {
            initClientParamMap();
        }
        return Collections.unmodifiableMap(clientParamMap);
    }

    /**
     * Looks up the name in the shared map, building it if needed. Unknown names return null:
     * "status" gives STATUS, while "statuses" gives null.
     */
    @Override
    public ca.uhn.fhir.rest.gclient.IParam getClientParam(String paramName) {
        return getClientParamMap().get(paramName);
    }

    /**
     * Wraps the resource's _Payload datatype, whose single content string is read and written
     * here. The no-argument constructor creates an empty _Payload.
     */
    public static class Payload
            extends DtWrapper<MedComEmergencyMunicipalityLetterReqFHIR._Payload> {

        /**
         * Element name inside the payload. The search name SP_CONTENT adds the "payload." prefix.
         */
        public static final String FIELD_CONTENT = "content";
        /**
         * Search parameter constants for easy access.
         */
        @SearchParamDefinition(name = "CommunicationRequest-payload-content", path = "CommunicationRequest.payload.content")
        public static final String SP_CONTENT = "payload.content";

        /**
         * Built from SP_CONTENT, so its name matches the outer map key "payload.content".
         */
        public static final ca.uhn.fhir.rest.gclient.StringClientParam CONTENT = new ca.uhn.fhir.rest.gclient.StringClientParam(
                SP_CONTENT);

        public Payload() {
            // Delegates with null, so the other constructor supplies a new empty _Payload.
            this(null);
        }

        public Payload(MedComEmergencyMunicipalityLetterReqFHIR._Payload fhir) {
            // Wraps the given _Payload, or a new empty one when fhir is null.
            super(fhir == null ? new MedComEmergencyMunicipalityLetterReqFHIR._Payload() : fhir);
        }

        public String getContent() {
            // Returns the plain string from the content StringDt.
            return fhir._getContent().getValue();
        }

        public Payload setContent(String theValue) {
            // Null clears the content. Otherwise the string is wrapped in a new StringDt. Returns
            // this Payload for chaining, not the outer request.
            fhir._setContent(theValue == null ? null : new ca.uhn.fhir.model.primitive.StringDt(theValue));
            return this;
        }

    }

}
