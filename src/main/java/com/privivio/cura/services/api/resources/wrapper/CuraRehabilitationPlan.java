/*
 * Wraps a CuraRehabilitationPlanFHIR object, a FHIR DSTU2 Communication holding a rehabilitation
 * plan, behind typed getters and chainable setters that convert plain Java values, enums and
 * wrapper objects to HAPI datatypes and back. Both constructors end with a FHIR object that lists
 * this class's profile URL, which is added when no profile is present; otherwise they throw.
 * Paired static constants name each search parameter and build its client param. A lazily built
 * static map joins the names to the params, so search code can look one up by string. The nested
 * Payload wrapper adds its content parameter to that map.
 */
package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.dstu2.composite.IdentifierDt;
import ca.uhn.fhir.model.dstu2.valueset.CommunicationStatusEnum;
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
import com.privivio.cura.services.api.resources.fhir.CuraRehabilitationPlanFHIR;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.resources.wrapper.common.CuraSenderDetails;
import com.privivio.cura.services.api.resources.wrapper.common.Diagnosis;
import com.privivio.cura.services.api.resources.wrapper.common.Identifier;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.resources.wrapper.interfaces.IncomingCommunication;
import com.privivio.cura.services.api.valuesets.RehabilitationPlanSubTypeValueSet;
import com.privivio.cura.services.api.valuesets.RehabilitationPlanTypeValueSet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Implements IncomingCommunication, so the overridden accessors (topic, sender details,
 * identifiers, sender, sent, received, citizen) are the shared ones and the rest are
 * plan-specific. The class keeps no instance fields of its own. Every read and write goes through
 * the inherited fhir object.
 */
public class CuraRehabilitationPlan extends FhirWrapper<CuraRehabilitationPlanFHIR> implements IncomingCommunication {

    /**
     * Base FHIR resource type. Every search definition name and path below, and every Include
     * string, starts with this same word, so changing it means changing those literals too.
     */
    public static final String FHIR_NAME = "Communication";
    /**
     * Type identifier returned by getFhirId, separate from the base resource type in FHIR_NAME.
     */
    public static final String FHIR_ID    = "CuraRehabilitationPlan";
    /**
     * Profile URL that registerProfile adds to a resource whose meta lists no profiles, and
     * requires on any resource that already lists some.
     */
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraRehabilitationPlan";
    // Value set URLs
    public static final String VS_STATUS = "http://hl7.org/fhir/ValueSet/communication-status";
    /**
     * The getters and setters for type and subType bind codes through each enum's VALUESET_BINDER,
     * not through these URLs.
     */
    public static final String VS_TYPE = "http://curafhir.dk/vs/rehabilitationPlanTypeValueSet";
    public static final String VS_SUBTYPE = "http://curafhir.dk/vs/rehabilitationPlanSubTypeValueSet";

    // Field names
    public static final String FIELD_TOPICID = "topicID";
    /**
     * These element names carry no path, while the SP_ search keys for nested elements carry
     * dotted paths, so the two sets must not be swapped.
     */
    public static final String FIELD_TYPE = "type";
    public static final String FIELD_SUBTYPE= "subType";
    public static final String FIELD_SENDERDETAILS = "senderDetails";
    public static final String FIELD_STATUSDETAILS = "statusDetails";
    public static final String FIELD_ISFORWARDABLE = "isForwardable";
    public static final String FIELD_DIAGNOSIS = "diagnosis";
    public static final String FIELD_REASONFORMISSINGACTION = "reasonForMissingAction";
    public static final String FIELD_IDENTIFIER = "identifier";
    public static final String FIELD_SENDER = "sender";
    public static final String FIELD_RECIPIENT = "recipient";
    public static final String FIELD_STATUS = "status";
    public static final String FIELD_PAYLOAD = "payload";
    public static final String FIELD_SENT = "sent";
    public static final String FIELD_RECEIVED = "received";
    public static final String FIELD_SUBJECT = "subject";
    public static final String FIELD_REQUESTDETAIL = "requestDetail";

    /**
     *    Unique id for the topic that this record belongs to.
     * Type: String
     * Cardinality: 1..1
     */
    @SearchParamDefinition(name="Communication-topicID",
            path="Communication.topicID")
    public static final String SP_TOPICID = "topicID";

    /**
     * Each client param is built from its own SP_ key, so its name matches the key under which
     * initClientParamMap stores it. The same pairing holds for every constant pair below.
     */
    public static final StringClientParam TOPICID = new StringClientParam(SP_TOPICID);

    /**
     * The general type of this rehabilitation plan.
     * Type: RehabilitationPlanTypeValueSet
     * Cardinality: 1..1
     */
    @SearchParamDefinition(name="Communication-type",
            path="Communication.type")
    public static final String SP_TYPE = "type";

    /**
     * This is a StringClientParam, so criteria built from it are string criteria, even though
     * setType stores a bound code.
     */
    public static final StringClientParam TYPE = new StringClientParam(SP_TYPE);

    /**
     * The subtype of this rehabilitation plan.
     * Type: RehabilitationPlanSubTypeValueSet
     * Cardinality: 1..1
     */
    @SearchParamDefinition(name="Communication-subType",
            path="Communication.subType")
    public static final String SP_SUBTYPE = "subType";

    public static final StringClientParam SUBTYPE = new StringClientParam(SP_SUBTYPE);

    /**
     * Fixed name of the sender's organisation, e.g. "Stadens hjemmepleje".
     * Type: String
     * Cardinality: 1..1
     */
    @SearchParamDefinition(name="Communication-senderDetails-name",
            path="Communication.senderDetails.name")
    public static final String SP_SENDERDETAILS_NAME = "senderDetails.name";

    /**
     * Dotted keys mirror the element path after the resource type. For example, the path
     * Communication.senderDetails.name becomes the key senderDetails.name.
     */
    public static final StringClientParam SENDERDETAILS_NAME = new StringClientParam(SP_SENDERDETAILS_NAME);

    /**
     * Fixed identifier of the sender's organisation, e.g. municipality (cvr) or home care center (cpr).
     */
    @SearchParamDefinition(name="Communication-senderDetails-identifier",
            path="Communication.senderDetails.identifier")
    public static final String SP_SENDERDETAILS_IDENTIFIER = "senderDetails.identifier";

    /**
     * Token param for the sender's identifier as a whole. The child keys that follow narrow a
     * search to one part of it, such as its system or value.
     */
    public static final TokenClientParam SENDERDETAILS_IDENTIFIER = new TokenClientParam(SP_SENDERDETAILS_IDENTIFIER);

    /**
     * The purpose of this identifier.
     * Type: String
     * Cardinality: 0..1
     */
    @SearchParamDefinition(name="Communication-senderDetails-identifier-use",
            path="Communication.senderDetails.identifier.use")
    public static final String SP_SENDERDETAILS_IDENTIFIER_USE = "senderDetails.identifier.use";

    public static final StringClientParam SENDERDETAILS_IDENTIFIER_USE = new StringClientParam(SP_SENDERDETAILS_IDENTIFIER_USE);

    /**
     * Description of identifier.
     */
    @SearchParamDefinition(name="Communication-senderDetails-identifier-type",
            path="Communication.senderDetails.identifier.type")
    public static final String SP_SENDERDETAILS_IDENTIFIER_TYPE = "senderDetails.identifier.type";

    public static final TokenClientParam SENDERDETAILS_IDENTIFIER_TYPE = new TokenClientParam(SP_SENDERDETAILS_IDENTIFIER_TYPE);

    /**
     * A reference to a code defined by a terminology system.
     */
    @SearchParamDefinition(name="Communication-senderDetails-identifier-type-coding",
            path="Communication.senderDetails.identifier.type.coding")
    public static final String SP_SENDERDETAILS_IDENTIFIER_TYPE_CODING = "senderDetails.identifier.type.coding";

    public static final TokenClientParam SENDERDETAILS_IDENTIFIER_TYPE_CODING = new TokenClientParam(SP_SENDERDETAILS_IDENTIFIER_TYPE_CODING);

    /**
     * Identity of the terminology system.
     * Type: URI
     * Cardinality: 0..1
     */
    @SearchParamDefinition(name="Communication-senderDetails-identifier-type-coding-system",
            path="Communication.senderDetails.identifier.type.coding.system")
    public static final String SP_SENDERDETAILS_IDENTIFIER_TYPE_CODING_SYSTEM = "senderDetails.identifier.type.coding.system";

    /**
     * Every system element in this class gets a UriClientParam, so system criteria are built as
     * URI matches rather than string matches.
     */
    public static final UriClientParam SENDERDETAILS_IDENTIFIER_TYPE_CODING_SYSTEM = new UriClientParam(SP_SENDERDETAILS_IDENTIFIER_TYPE_CODING_SYSTEM);

    /**
     * Version of the system - if relevant.
     * Type: String
     * Cardinality: 0..1
     */
    @SearchParamDefinition(name="Communication-senderDetails-identifier-type-coding-version",
            path="Communication.senderDetails.identifier.type.coding.version")
    public static final String SP_SENDERDETAILS_IDENTIFIER_TYPE_CODING_VERSION = "senderDetails.identifier.type.coding.version";

    public static final StringClientParam SENDERDETAILS_IDENTIFIER_TYPE_CODING_VERSION = new StringClientParam(SP_SENDERDETAILS_IDENTIFIER_TYPE_CODING_VERSION);

    /**
     * Symbol in syntax defined by the system.
     * Type: String
     * Cardinality: 0..1
     */
    @SearchParamDefinition(name="Communication-senderDetails-identifier-type-coding-code",
            path="Communication.senderDetails.identifier.type.coding.code")
    public static final String SP_SENDERDETAILS_IDENTIFIER_TYPE_CODING_CODE = "senderDetails.identifier.type.coding.code";

    public static final StringClientParam SENDERDETAILS_IDENTIFIER_TYPE_CODING_CODE = new StringClientParam(SP_SENDERDETAILS_IDENTIFIER_TYPE_CODING_CODE);

    /**
     * Representation defined by the system.
     * Type: String
     * Cardinality: 0..1
     */
    @SearchParamDefinition(name="Communication-senderDetails-identifier-type-coding-display",
            path="Communication.senderDetails.identifier.type.coding.display")
    public static final String SP_SENDERDETAILS_IDENTIFIER_TYPE_CODING_DISPLAY = "senderDetails.identifier.type.coding.display";

    public static final StringClientParam SENDERDETAILS_IDENTIFIER_TYPE_CODING_DISPLAY = new StringClientParam(SP_SENDERDETAILS_IDENTIFIER_TYPE_CODING_DISPLAY);

    /**
     * If this coding was chosen directly by the user.
     * Type: Boolean
     * Cardinality: 0..1
     */
    @SearchParamDefinition(name="Communication-senderDetails-identifier-type-coding-userSelected",
            path="Communication.senderDetails.identifier.type.coding.userSelected")
    public static final String SP_SENDERDETAILS_IDENTIFIER_TYPE_CODING_USERSELECTED = "senderDetails.identifier.type.coding.userSelected";

    /**
     * Boolean elements here, such as userSelected and isForwardable, are searched as tokens, the
     * form FHIR search uses for booleans.
     */
    public static final TokenClientParam SENDERDETAILS_IDENTIFIER_TYPE_CODING_USERSELECTED = new TokenClientParam(SP_SENDERDETAILS_IDENTIFIER_TYPE_CODING_USERSELECTED);

    /**
     * Plain text representation of the concept.
     * Type: String
     * Cardinality: 0..1
     */
    @SearchParamDefinition(name="Communication-senderDetails-identifier-type-text",
            path="Communication.senderDetails.identifier.type.text")
    public static final String SP_SENDERDETAILS_IDENTIFIER_TYPE_TEXT = "senderDetails.identifier.type.text";

    public static final StringClientParam SENDERDETAILS_IDENTIFIER_TYPE_TEXT = new StringClientParam(SP_SENDERDETAILS_IDENTIFIER_TYPE_TEXT);

    /**
     * The namespace for the identifier value.
     * Type: URI
     * Cardinality: 0..1
     */
    @SearchParamDefinition(name="Communication-senderDetails-identifier-system",
            path="Communication.senderDetails.identifier.system")
    public static final String SP_SENDERDETAILS_IDENTIFIER_SYSTEM = "senderDetails.identifier.system";

    public static final UriClientParam SENDERDETAILS_IDENTIFIER_SYSTEM = new UriClientParam(SP_SENDERDETAILS_IDENTIFIER_SYSTEM);

    /**
     * The value that is unique.
     * Type: String
     * Cardinality: 0..1
     */
    @SearchParamDefinition(name="Communication-senderDetails-identifier-value",
            path="Communication.senderDetails.identifier.value")
    public static final String SP_SENDERDETAILS_IDENTIFIER_VALUE = "senderDetails.identifier.value";

    public static final StringClientParam SENDERDETAILS_IDENTIFIER_VALUE = new StringClientParam(SP_SENDERDETAILS_IDENTIFIER_VALUE);

    /**
     * Time period when id is/was valid for use.
     */
    @SearchParamDefinition(name="Communication-senderDetails-identifier-period",
            path="Communication.senderDetails.identifier.period")
    public static final String SP_SENDERDETAILS_IDENTIFIER_PERIOD = "senderDetails.identifier.period";

    /**
     * Date params cover this period, both of its ends, and the sent and received timestamps.
     */
    public static final DateClientParam SENDERDETAILS_IDENTIFIER_PERIOD = new DateClientParam(SP_SENDERDETAILS_IDENTIFIER_PERIOD);

    /**
     * Starting time with inclusive boundary.
     * Type: DateTime
     * Cardinality: 0..1
     */
    @SearchParamDefinition(name="Communication-senderDetails-identifier-period-start",
            path="Communication.senderDetails.identifier.period.start")
    public static final String SP_SENDERDETAILS_IDENTIFIER_PERIOD_START = "senderDetails-identifier-period-start";

    /**
     * Its key is spelled with hyphens, senderDetails-identifier-period-start, unlike the dotted
     * path in its definition, so a map lookup must use that exact spelling. The period end key,
     * and both keys for the plan's own identifier period, follow the same hyphen pattern.
     */
    public static final DateClientParam SENDERDETAILS_IDENTIFIER_PERIOD_START = new DateClientParam(SP_SENDERDETAILS_IDENTIFIER_PERIOD_START);

    /**
     * End time with inclusive boundary, if not ongoing.
     * Type: DateTime
     * Cardinality: 0..1
     */
    @SearchParamDefinition(name="Communication-senderDetails-identifier-period-end",
            path="Communication.senderDetails.identifier.period.end")
    public static final String SP_SENDERDETAILS_IDENTIFIER_PERIOD_END = "senderDetails-identifier-period-end";

    public static final DateClientParam SENDERDETAILS_IDENTIFIER_PERIOD_END = new DateClientParam(SP_SENDERDETAILS_IDENTIFIER_PERIOD_END);

    /**
     * Organization that issued id (may be just text).
     * Type: Reference [Organization, Practitioner, PractitionerRole]
     * Cardinality: 0..1
     */
    @SearchParamDefinition(name="Communication-senderDetails-identifier-assigner",
            path="Communication.senderDetails.identifier.assigner")
    public static final String SP_SENDERDETAILS_IDENTIFIER_ASSIGNER = "senderDetails.identifier.assigner";

    /**
     * Reference param for the assigner. INCLUDE_SENDERDETAILS_IDENTIFIER_ASSIGNER names the same
     * path, so a search can ask for the referenced resource alongside each match.
     */
    public static final FhirReferenceClientParam SENDERDETAILS_IDENTIFIER_ASSIGNER = new FhirReferenceClientParam(SP_SENDERDETAILS_IDENTIFIER_ASSIGNER);

    /**
     * May be filled when status = suspended (not required when denied triaged).
     */
    @SearchParamDefinition(name="Communication-statusDetails",
            path="Communication.statusDetails")
    public static final String SP_STATUSDETAILS = "statusDetails";

    /**
     * Free-text status details, searched as a string and written through setStatusDetails.
     */
    public static final StringClientParam STATUSDETAILS = new StringClientParam(SP_STATUSDETAILS);

    /**
     * May a query generated from this record be forwarded to receivers other than the municipality.
     * Type: Boolean
     * Cardinality: 1..1
     */
    @SearchParamDefinition(name="Communication-isForwardable",
            path="Communication.isForwardable")
    public static final String SP_ISFORWARDABLE = "isForwardable";

    /**
     * Token param for the boolean written by setIsForwardable.
     */
    public static final TokenClientParam ISFORWARDABLE = new TokenClientParam(SP_ISFORWARDABLE);

    /**
     * Diagnosis type: may contain the primary and / or secondary diagnoses depending on the context of the plan.
     */
    @SearchParamDefinition(name="Communication-diagnosis-diagnosisType",
            path="Communication.diagnosis.diagnosisType")
    public static final String SP_DIAGNOSIS_DIAGNOSISTYPE = "diagnosis.diagnosisType";

    /**
     * The diagnosis keys form a tree under diagnosis.diagnosisType. It has a primaryDiagnosis
     * branch and a secondaryDiagnoses branch, each with diagnosisCode, typeCode and text leaves.
     * The key diagnosis.text sits beside the type node.
     */
    public static final TokenClientParam DIAGNOSIS_DIAGNOSISTYPE = new TokenClientParam(SP_DIAGNOSIS_DIAGNOSISTYPE);

    /**
     * The primary diagnosis.
     */
    @SearchParamDefinition(name="Communication-diagnosis-diagnosisType-primaryDiagnosis",
            path="Communication.diagnosis.diagnosisType.primaryDiagnosis")
    public static final String SP_DIAGNOSIS_DIAGNOSISTYPE_PRIMARYDIAGNOSIS = "diagnosis.diagnosisType.primaryDiagnosis";

    public static final TokenClientParam DIAGNOSIS_DIAGNOSISTYPE_PRIMARYDIAGNOSIS = new TokenClientParam(SP_DIAGNOSIS_DIAGNOSISTYPE_PRIMARYDIAGNOSIS);

    /**
     * Diagnosis code.
     * Type: String
     * Cardinality: 1..1
     */
    @SearchParamDefinition(name="Communication-diagnosis-diagnosisType-primaryDiagnosis-diagnosisCode",
            path="Communication.diagnosis.diagnosisType.primaryDiagnosis.diagnosisCode")
    public static final String SP_DIAGNOSIS_DIAGNOSISTYPE_PRIMARYDIAGNOSIS_DIAGNOSISCODE = "diagnosis.diagnosisType.primaryDiagnosis.diagnosisCode";

    public static final StringClientParam DIAGNOSIS_DIAGNOSISTYPE_PRIMARYDIAGNOSIS_DIAGNOSISCODE = new StringClientParam(SP_DIAGNOSIS_DIAGNOSISTYPE_PRIMARYDIAGNOSIS_DIAGNOSISCODE);

    /**
     * Diagnosis type code: 1=primary.
     * Type: String
     * Cardinality: 1..1
     */
    @SearchParamDefinition(name="Communication-diagnosis-diagnosisType-primaryDiagnosis-typeCode",
            path="Communication.diagnosis.diagnosisType.primaryDiagnosis.typeCode")
    public static final String SP_DIAGNOSIS_DIAGNOSISTYPE_PRIMARYDIAGNOSIS_TYPECODE = "diagnosis.diagnosisType.primaryDiagnosis.typeCode";

    public static final StringClientParam DIAGNOSIS_DIAGNOSISTYPE_PRIMARYDIAGNOSIS_TYPECODE = new StringClientParam(SP_DIAGNOSIS_DIAGNOSISTYPE_PRIMARYDIAGNOSIS_TYPECODE);

    /**
     * Free text diagnosis description.
     * Type: String
     * Cardinality: 0..1
     */
    @SearchParamDefinition(name="Communication-diagnosis-diagnosisType-primaryDiagnosis-text",
            path="Communication.diagnosis.diagnosisType.primaryDiagnosis.text")
    public static final String SP_DIAGNOSIS_DIAGNOSISTYPE_PRIMARYDIAGNOSIS_TEXT = "diagnosis.diagnosisType.primaryDiagnosis.text";

    public static final StringClientParam DIAGNOSIS_DIAGNOSISTYPE_PRIMARYDIAGNOSIS_TEXT = new StringClientParam(SP_DIAGNOSIS_DIAGNOSISTYPE_PRIMARYDIAGNOSIS_TEXT);

    /**
     * The secondary diagnoses of the patient.
     */
    @SearchParamDefinition(name="Communication-diagnosis-diagnosisType-secondaryDiagnoses",
            path="Communication.diagnosis.diagnosisType.secondaryDiagnoses")
    public static final String SP_DIAGNOSIS_DIAGNOSISTYPE_SECONDARYDIAGNOSES = "diagnosis.diagnosisType.secondaryDiagnoses";

    /**
     * Secondary diagnoses take the same three leaf params as the primary one; only the branch name
     * in the key tells them apart.
     */
    public static final TokenClientParam DIAGNOSIS_DIAGNOSISTYPE_SECONDARYDIAGNOSES = new TokenClientParam(SP_DIAGNOSIS_DIAGNOSISTYPE_SECONDARYDIAGNOSES);

    /**
     * Diagnosis code.
     * Type: String
     * Cardinality: 1..1
     */
    @SearchParamDefinition(name="Communication-diagnosis-diagnosisType-secondaryDiagnoses-diagnosisCode",
            path="Communication.diagnosis.diagnosisType.secondaryDiagnoses.diagnosisCode")
    public static final String SP_DIAGNOSIS_DIAGNOSISTYPE_SECONDARYDIAGNOSES_DIAGNOSISCODE = "diagnosis.diagnosisType.secondaryDiagnoses.diagnosisCode";

    public static final StringClientParam DIAGNOSIS_DIAGNOSISTYPE_SECONDARYDIAGNOSES_DIAGNOSISCODE = new StringClientParam(SP_DIAGNOSIS_DIAGNOSISTYPE_SECONDARYDIAGNOSES_DIAGNOSISCODE);

    /**
     * Diagnosis type code.
     * Type: String
     * Cardinality: 1..1
     */
    @SearchParamDefinition(name="Communication-diagnosis-diagnosisType-secondaryDiagnoses-typeCode",
            path="Communication.diagnosis.diagnosisType.secondaryDiagnoses.typeCode")
    public static final String SP_DIAGNOSIS_DIAGNOSISTYPE_SECONDARYDIAGNOSES_TYPECODE = "diagnosis.diagnosisType.secondaryDiagnoses.typeCode";

    public static final StringClientParam DIAGNOSIS_DIAGNOSISTYPE_SECONDARYDIAGNOSES_TYPECODE = new StringClientParam(SP_DIAGNOSIS_DIAGNOSISTYPE_SECONDARYDIAGNOSES_TYPECODE);

    /**
     * Free text diagnosis description.
     * Type: String
     * Cardinality: 0..1
     */
    @SearchParamDefinition(name="Communication-diagnosis-diagnosisType-secondaryDiagnoses-text",
            path="Communication.diagnosis.diagnosisType.secondaryDiagnoses.text")
    public static final String SP_DIAGNOSIS_DIAGNOSISTYPE_SECONDARYDIAGNOSES_TEXT = "diagnosis.diagnosisType.secondaryDiagnoses.text";

    public static final StringClientParam DIAGNOSIS_DIAGNOSISTYPE_SECONDARYDIAGNOSES_TEXT = new StringClientParam(SP_DIAGNOSIS_DIAGNOSISTYPE_SECONDARYDIAGNOSES_TEXT);

    /**
     * Free text diagnosis description.
     * Type: String
     * Cardinality: 0..1
     */
    @SearchParamDefinition(name="Communication-diagnosis-text",
            path="Communication.diagnosis.text")
    public static final String SP_DIAGNOSIS_TEXT = "diagnosis.text";

    public static final StringClientParam DIAGNOSIS_TEXT = new StringClientParam(SP_DIAGNOSIS_TEXT);

    /**
     * Coded reason why an original action was not performed or is missing.
     */
    @SearchParamDefinition(name="Communication-reasonForMissingAction",
            path="Communication.reasonForMissingAction")
    public static final String SP_REASONFORMISSINGACTION = "reasonForMissingAction";

    /**
     * Token param for the coded reason as a whole. The system, version, code, display and
     * userSelected keys below address its coding parts one by one, and setReasonForMissingAction
     * fills them.
     */
    public static final TokenClientParam REASONFORMISSINGACTION = new TokenClientParam(SP_REASONFORMISSINGACTION);

    /**
     * Identity of the terminology system.
     * Type: URI
     * Cardinality: 0..1
     */
    @SearchParamDefinition(name="Communication-reasonForMissingAction-system",
            path="Communication.reasonForMissingAction.system")
    public static final String SP_REASONFORMISSINGACTION_SYSTEM = "reasonForMissingAction.system";

    public static final UriClientParam REASONFORMISSINGACTION_SYSTEM = new UriClientParam(SP_REASONFORMISSINGACTION_SYSTEM);

    /**
     * Version of the system - if relevant.
     * Type: String
     * Cardinality: 0..1
     */
    @SearchParamDefinition(name="Communication-reasonForMissingAction-version",
            path="Communication.reasonForMissingAction.version")
    public static final String SP_REASONFORMISSINGACTION_VERSION = "reasonForMissingAction.version";

    public static final StringClientParam REASONFORMISSINGACTION_VERSION = new StringClientParam(SP_REASONFORMISSINGACTION_VERSION);

    /**
     * Symbol in syntax defined by the system.
     * Type: String
     * Cardinality: 0..1
     */
    @SearchParamDefinition(name="Communication-reasonForMissingAction-code",
            path="Communication.reasonForMissingAction.code")
    public static final String SP_REASONFORMISSINGACTION_CODE = "reasonForMissingAction.code";

    public static final StringClientParam REASONFORMISSINGACTION_CODE = new StringClientParam(SP_REASONFORMISSINGACTION_CODE);

    /**
     * Representation defined by the system.
     * Type: String
     * Cardinality: 0..1
     */
    @SearchParamDefinition(name="Communication-reasonForMissingAction-display",
            path="Communication.reasonForMissingAction.display")
    public static final String SP_REASONFORMISSINGACTION_DISPLAY = "reasonForMissingAction.display";

    public static final StringClientParam REASONFORMISSINGACTION_DISPLAY = new StringClientParam(SP_REASONFORMISSINGACTION_DISPLAY);

    /**
     * If this coding was chosen directly by the user.
     * Type: Boolean
     * Cardinality: 0..1
     */
    @SearchParamDefinition(name="Communication-reasonForMissingAction-userSelected",
            path="Communication.reasonForMissingAction.userSelected")
    public static final String SP_REASONFORMISSINGACTION_USERSELECTED = "reasonForMissingAction.userSelected";

    public static final TokenClientParam REASONFORMISSINGACTION_USERSELECTED = new TokenClientParam(SP_REASONFORMISSINGACTION_USERSELECTED);

    /**
     * Citizen identifiers.
     * TODO is this field required?
     */
    @SearchParamDefinition(name="Communication-identifier",
            path="Communication.identifier")
    public static final String SP_IDENTIFIER = "identifier";

    /**
     * Same layout as the sender details identifier params, but rooted at the plan's own identifier
     * list, which getIdentifiers, setIdentifiers and addIdentifier maintain.
     */
    public static final TokenClientParam IDENTIFIER = new TokenClientParam(SP_IDENTIFIER);

    /**
     * The purpose of this identifier.
     * Type: String
     * Cardinality: 0..1
     */
    @SearchParamDefinition(name="Communication-identifier-use",
            path="Communication.identifier.use")
    public static final String SP_IDENTIFIER_USE = "identifier.use";

    public static final StringClientParam IDENTIFIER_USE = new StringClientParam(SP_IDENTIFIER_USE);

    /**
     * Description of identifier.
     */
    @SearchParamDefinition(name="Communication-identifier-type",
            path="Communication.identifier.type")
    public static final String SP_IDENTIFIER_TYPE = "identifier.type";

    public static final TokenClientParam IDENTIFIER_TYPE = new TokenClientParam(SP_IDENTIFIER_TYPE);

    /**
     * A reference to a code defined by a terminology system.
     */
    @SearchParamDefinition(name="Communication-identifier-type-coding",
            path="Communication.identifier.type.coding")
    public static final String SP_IDENTIFIER_TYPE_CODING = "identifier.type.coding";

    public static final TokenClientParam IDENTIFIER_TYPE_CODING = new TokenClientParam(SP_IDENTIFIER_TYPE_CODING);

    /**
     * Identity of the terminology system.
     * Type: URI
     * Cardinality: 0..1
     */
    @SearchParamDefinition(name="Communication-identifier-type-coding-system",
            path="Communication.identifier.type.coding.system")
    public static final String SP_IDENTIFIER_TYPE_CODING_SYSTEM = "identifier.type.coding.system";

    public static final UriClientParam IDENTIFIER_TYPE_CODING_SYSTEM = new UriClientParam(SP_IDENTIFIER_TYPE_CODING_SYSTEM);

    /**
     * Version of the system - if relevant.
     * Type: String
     * Cardinality: 0..1
     */
    @SearchParamDefinition(name="Communication-identifier-type-coding-version",
            path="Communication.identifier.type.coding.version")
    public static final String SP_IDENTIFIER_TYPE_CODING_VERSION = "identifier.type.coding.version";

    public static final StringClientParam IDENTIFIER_TYPE_CODING_VERSION = new StringClientParam(SP_IDENTIFIER_TYPE_CODING_VERSION);

    /**
     * Symbol in syntax defined by the system.
     * Type: String
     * Cardinality: 0..1
     */
    @SearchParamDefinition(name="Communication-identifier-type-coding-code",
            path="Communication.identifier.type.coding.code")
    public static final String SP_IDENTIFIER_TYPE_CODING_CODE = "identifier.type.coding.code";

    public static final StringClientParam IDENTIFIER_TYPE_CODING_CODE = new StringClientParam(SP_IDENTIFIER_TYPE_CODING_CODE);

    /**
     * Representation defined by the system.
     * Type: String
     * Cardinality: 0..1
     */
    @SearchParamDefinition(name="Communication-identifier-type-coding-display",
            path="Communication.identifier.type.coding.display")
    public static final String SP_IDENTIFIER_TYPE_CODING_DISPLAY = "identifier.type.coding.display";

    public static final StringClientParam IDENTIFIER_TYPE_CODING_DISPLAY = new StringClientParam(SP_IDENTIFIER_TYPE_CODING_DISPLAY);

    /**
     * If this coding was chosen directly by the user.
     * Type: Boolean
     * Cardinality: 0..1
     */
    @SearchParamDefinition(name="Communication-identifier-type-coding-userSelected",
            path="Communication.identifier.type.coding.userSelected")
    public static final String SP_IDENTIFIER_TYPE_CODING_USERSELECTED = "identifier.type.coding.userSelected";

    public static final TokenClientParam IDENTIFIER_TYPE_CODING_USERSELECTED = new TokenClientParam(SP_IDENTIFIER_TYPE_CODING_USERSELECTED);

    /**
     * Plain text representation of the concept.
     * Type: String
     * Cardinality: 0..1
     */
    @SearchParamDefinition(name="Communication-identifier-type-text",
            path="Communication.identifier.type.text")
    public static final String SP_IDENTIFIER_TYPE_TEXT = "identifier.type.text";

    public static final StringClientParam IDENTIFIER_TYPE_TEXT = new StringClientParam(SP_IDENTIFIER_TYPE_TEXT);

    /**
     * The namespace for the identifier value.
     * Type: URI
     * Cardinality: 0..1
     */
    @SearchParamDefinition(name="Communication-identifier-system",
            path="Communication.identifier.system")
    public static final String SP_IDENTIFIER_SYSTEM = "identifier.system";

    public static final UriClientParam IDENTIFIER_SYSTEM = new UriClientParam(SP_IDENTIFIER_SYSTEM);

    /**
     * The value that is unique.
     * Type: String
     * Cardinality: 0..1
     */
    @SearchParamDefinition(name="Communication-identifier-value",
            path="Communication.identifier.value")
    public static final String SP_IDENTIFIER_VALUE = "identifier.value";

    public static final StringClientParam IDENTIFIER_VALUE = new StringClientParam(SP_IDENTIFIER_VALUE);

    /**
     * Time period when id is/was valid for use.
     */
    @SearchParamDefinition(name="Communication-identifier-period",
            path="Communication.identifier.period")
    public static final String SP_IDENTIFIER_PERIOD = "identifier.period";

    public static final DateClientParam IDENTIFIER_PERIOD = new DateClientParam(SP_IDENTIFIER_PERIOD);

    /**
     * Starting time with inclusive boundary.
     * Type: DateTime
     * Cardinality: 0..1
     */
    @SearchParamDefinition(name="Communication-identifier-period-start",
            path="Communication.identifier.period.start")
    public static final String SP_IDENTIFIER_PERIOD_START = "identifier-period-start";

    /**
     * Hyphenated like the sender details period start, so the map stores it under
     * identifier-period-start, not a dotted key.
     */
    public static final DateClientParam IDENTIFIER_PERIOD_START = new DateClientParam(SP_IDENTIFIER_PERIOD_START);

    /**
     * End time with inclusive boundary, if not ongoing.
     * Type: DateTime
     * Cardinality: 0..1
     */
    @SearchParamDefinition(name="Communication-identifier-period-end",
            path="Communication.identifier.period.end")
    public static final String SP_IDENTIFIER_PERIOD_END = "identifier-period-end";

    public static final DateClientParam IDENTIFIER_PERIOD_END = new DateClientParam(SP_IDENTIFIER_PERIOD_END);

    /**
     * Organization that issued id (may be just text).
     * Type: Reference [Organization, Practitioner, PractitionerRole]
     * Cardinality: 0..1
     */
    @SearchParamDefinition(name="Communication-identifier-assigner",
            path="Communication.identifier.assigner")
    public static final String SP_IDENTIFIER_ASSIGNER = "identifier.assigner";

    public static final FhirReferenceClientParam IDENTIFIER_ASSIGNER = new FhirReferenceClientParam(SP_IDENTIFIER_ASSIGNER);

    /**
     * The municipality initiating a query related to the plan.
     * Type: Reference [Organization]
     * Cardinality: 1..1
     */
    @SearchParamDefinition(name="Communication-sender",
            path="Communication.sender")
    public static final String SP_SENDER = "sender";

    /**
     * Sender, recipient, subject and requestDetail each use a reference param and each have a
     * matching Include constant below.
     */
    public static final FhirReferenceClientParam SENDER = new FhirReferenceClientParam(SP_SENDER);

    /**
     * The organisation receiving the query.
     * Type: Reference [Organization]
     * Cardinality: 1..1
     */
    @SearchParamDefinition(name="Communication-recipient",
            path="Communication.recipient")
    public static final String SP_RECIPIENT = "recipient";

    public static final FhirReferenceClientParam RECIPIENT = new FhirReferenceClientParam(SP_RECIPIENT);

    /**
     *
     * The status of receipt..
     * Type: String
     * Cardinality: 1..1
     */
    @SearchParamDefinition(name="Communication-status",
            path="Communication.status")
    public static final String SP_STATUS = "status";

    /**
     * A string param, although setStatus stores a bound CommunicationStatusEnum code.
     */
    public static final StringClientParam STATUS = new StringClientParam(SP_STATUS);

    /**
     * The timestamp for sending the records. ISO format without milliseconds, e.g. 2020-10-27T10:22:49Z
     * Type: DateTime
     * Cardinality: 0..1
     */
    @SearchParamDefinition(name="Communication-sent",
            path="Communication.sent")
    public static final String SP_SENT = "sent";

    /**
     * Date param for the element that setSent fills by wrapping a java.util.Date in a DateTimeDt.
     */
    public static final DateClientParam SENT = new DateClientParam(SP_SENT);

    /**
     * The  timestamp for receiving the records. ISO format without milliseconds, e.g. 2020-10-27T10:22:49Z
     * Type: DateTime
     * Cardinality: 0..1
     */
    @SearchParamDefinition(name="Communication-received",
            path="Communication.received")
    public static final String SP_RECEIVED = "received";

    public static final DateClientParam RECEIVED = new DateClientParam(SP_RECEIVED);

    /**
     * The Borgerservice citizen this case belongs to. Contain the citizenID set by Borgerservice.
     * Type: Reference [Patient]
     * Cardinality: 1..1
     */
    @SearchParamDefinition(name="Communication-subject",
            path="Communication.subject")
    public static final String SP_SUBJECT = "subject";

    /**
     * The search key is subject, but the wrapper exposes this element as getCitizen and
     * setCitizen, so the key and the accessor names differ.
     */
    public static final FhirReferenceClientParam SUBJECT = new FhirReferenceClientParam(SP_SUBJECT);

    /**
     * The municipality's version.
     * Type: Reference [CommunicationRequest]
     * Cardinality: 1..1
     */
    @SearchParamDefinition(name="Communication-requestDetail",
            path="Communication.requestDetail")
    public static final String SP_REQUESTDETAIL = "requestDetail";

    /**
     * Reference param for requestDetail, which getRequestDetail and setRequestDetail wrap as a
     * Reference to CuraCommunicationRequest.
     */
    public static final FhirReferenceClientParam REQUESTDETAIL = new FhirReferenceClientParam(SP_REQUESTDETAIL);

    /**
     * An Include string is the resource type, a colon, then a reference path. Each constant here
     * names one of the reference elements above, so a search can return the referenced resource
     * with the match.
     */
    public static final Include INCLUDE_SENDERDETAILS_IDENTIFIER_ASSIGNER = new Include("Communication:senderDetails.identifier.assigner");

    public static final Include INCLUDE_SENDER = new Include("Communication:sender");

    public static final Include INCLUDE_RECIPIENT = new Include("Communication:recipient");

    public static final Include INCLUDE_SUBJECT = new Include("Communication:subject");

    public static final Include INCLUDE_REQUESTDETAIL = new Include("Communication:requestDetail");

    /**
     * Passing null makes the other constructor create an empty FHIR object, so a new plan starts
     * blank but already carries the profile.
     */
    public CuraRehabilitationPlan() {
        this(null);
    }

    /**
     * A null argument is replaced by a new CuraRehabilitationPlanFHIR before the super call, so
     * the superclass never receives null. registerProfile runs afterwards and may throw, in which
     * case construction fails and no wrapper exists.
     */
    public CuraRehabilitationPlan(CuraRehabilitationPlanFHIR fhir) {
        super(fhir==null? new CuraRehabilitationPlanFHIR() : fhir);
        registerProfile();
    }

    /**
     * Gathers the meta's profile URLs as strings and checks them against getFhirProfile(). With no
     * profiles, it adds the class profile. With profiles that include it, it changes nothing. With
     * profiles that lack it, it throws. For example, a meta listing one other profile URL causes
     * an IllegalStateException whose message shows that list.
     */
    private void registerProfile() {

        // Each profile entry is mapped to its string value, so the checks below compare URLs as
        // strings, not datatype objects.
        List<String> profiles = fhir.getMeta().getProfile().stream().map( profile -> profile.getValue()).collect(Collectors.toList());
        // An empty list gets the class profile added, which gives both a fresh object and a
        // profile-less incoming one the main profile.
        if (profiles.isEmpty()) {
            fhir.getMeta().addProfile(getFhirProfile());
        } else if (!profiles.contains(getFhirProfile())) {
            throw new IllegalStateException("Main profile not among profiles " + profiles);
        }
    }

    @Override
    public Reference<CuraRehabilitationPlan> getReference() {
        // Reference built from this wrapper, pointing at this plan.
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

    @Override
    public String getFhirProfile() {
        return FHIR_PROFILE;
    }

    @Override
    public String getTopicID() {
        // Returns the primitive's plain value. The matching setter clears the element when given
        // null.
        return fhir._getTopicID().getValue();
    }

    /**
     * Null clears the element instead of storing an empty StringDt; any other value is wrapped in
     * a new StringDt. The method returns this so calls can be chained.
     */
    public CuraRehabilitationPlan setTopicID(String theValue) {
        fhir._setTopicID(theValue==null? null : new StringDt(theValue));
        return this;
    }

    /**
     * Returns null when the code element is empty, so the cast is skipped. Otherwise the bound
     * code converts its value through the type value set's binder, and the result is cast to
     * RehabilitationPlanTypeValueSet.
     */
    public RehabilitationPlanTypeValueSet getType() {
        if (fhir._getType().isEmpty()) {
            return null;
        }
        return (RehabilitationPlanTypeValueSet) fhir._getType().getValueAsEnum();
    }

    public CuraRehabilitationPlan setType(RehabilitationPlanTypeValueSet theValue) {
        // The BoundCodeDt carries RehabilitationPlanTypeValueSet.VALUESET_BINDER, which is what
        // lets getType turn the stored code back into the enum.
        fhir._setType(theValue==null? null : new BoundCodeDt<>(RehabilitationPlanTypeValueSet.VALUESET_BINDER, theValue));
        return this;
    }

    /**
     * Same empty check and enum cast as getType, using the subtype value set.
     */
    public RehabilitationPlanSubTypeValueSet getSubType() {
        if (fhir._getSubType().isEmpty()) {
            return null;
        }
        return (RehabilitationPlanSubTypeValueSet) fhir._getSubType().getValueAsEnum();
    }

    public CuraRehabilitationPlan setSubType(RehabilitationPlanSubTypeValueSet theValue) {
        // Binds the subtype enum through its own VALUESET_BINDER, so getSubType can convert the
        // code back. Null clears the element.
        fhir._setSubType(theValue==null? null : new BoundCodeDt<>(RehabilitationPlanSubTypeValueSet.VALUESET_BINDER, theValue));
        return this;
    }

    @Override
    public CuraSenderDetails getSenderDetails() {
        // Wraps whatever _getSenderDetails returns in a new CuraSenderDetails on each call, so two
        // calls give two distinct wrapper objects.
        return new CuraSenderDetails(fhir._getSenderDetails());
    }

    @Override
    public CuraRehabilitationPlan setSenderDetails(CuraSenderDetails theValue) {
        // Stores the wrapper's base datatype, not the wrapper itself. Null clears the element.
        fhir._setSenderDetails(theValue==null? null : theValue.getBaseDt());
        return this;
    }

    public String getStatusDetails() {
        return fhir._getStatusDetails().getValue();
    }

    public CuraRehabilitationPlan setStatusDetails(String theValue) {
        // Same null-clears rule as setTopicID, applied to the free-text status details.
        fhir._setStatusDetails(theValue==null? null : new StringDt(theValue));
        return this;
    }

    /**
     * Returns a boxed Boolean, matching setIsForwardable, which accepts null to clear the element.
     */
    public Boolean getIsForwardable() {
        return fhir._getIsForwardable().getValue();
    }

    public CuraRehabilitationPlan setIsForwardable(Boolean theValue) {
        // Null clears the element; any other value is wrapped in a new BooleanDt.
        fhir._setIsForwardable(theValue==null? null : new BooleanDt(theValue));
        return this;
    }

    public Diagnosis getDiagnosis() {
        // Builds a new Diagnosis wrapper around the underlying element on every call.
        return new Diagnosis(fhir._getDiagnosis());
    }

    public CuraRehabilitationPlan setDiagnosis(Diagnosis theValue) {
        // Stores the Diagnosis wrapper's base datatype. Null clears the element.
        fhir._setDiagnosis(theValue==null? null : theValue.getBaseDt());
        return this;
    }

    public Coding getReasonForMissingAction() {
        // Returns the coded reason as a Coding wrapper. Its parts line up with the
        // reasonForMissingAction system, version, code, display and userSelected search keys.
        return new Coding(fhir._getReasonForMissingAction());
    }

    public CuraRehabilitationPlan setReasonForMissingAction(Coding theValue) {
        // Unwraps the Coding to its base datatype before storing it. Null clears the element.
        fhir._setReasonForMissingAction(theValue==null? null : theValue.getBaseDt());
        return this;
    }

    @Override
    public List<Identifier> getIdentifiers() {
        // Converts each IdentifierDt to an Identifier and keeps a null entry as null, so positions
        // stay aligned: [dtA, null] becomes [Identifier(dtA), null]. The result is unmodifiable,
        // so adding through it throws UnsupportedOperationException; use addIdentifier instead.
        List<IdentifierDt> identifiers = fhir._getIdentifier();
        List<Identifier> res = new ArrayList<>();
        for (IdentifierDt dt : identifiers) {
            res.add(dt==null? null : new Identifier(dt));
        }
        return Collections.unmodifiableList(res);
    }

    @Override
    public CuraRehabilitationPlan setIdentifiers(List<Identifier> curaList) {

        // Null clears the whole list. An empty list instead stores an empty list, so the two
        // inputs are handled differently.
        if (curaList==null) { // tomt array ?
            fhir._setIdentifier(null);
            return this;
        }
        // Unwraps each wrapper to its base datatype in order; null entries pass through as null,
        // mirroring getIdentifiers.
        List<IdentifierDt> res = new ArrayList<>();
        for (Identifier obj : curaList) {
            res.add(obj==null? null : obj.getBaseDt());
        }
        fhir._setIdentifier(res);
        return this;
    }

    @Override
    public CuraRehabilitationPlan addIdentifier(Identifier curaObj) {
        // Appends to the list that _getIdentifier returns, instead of replacing the list through
        // _setIdentifier as setIdentifiers does. A null argument adds a null entry.
        fhir._getIdentifier().add(curaObj==null? null : curaObj.getBaseDt());
        return this;
    }

    /**
     * Creates an empty Identifier, appends it through addIdentifier(Identifier) and returns it for
     * the caller to fill in. It returns the new identifier, not this plan, so unlike the setters
     * it cannot be chained.
     */
    public Identifier addIdentifier() {
        Identifier res = new Identifier();
        addIdentifier(res);
        return res;
    }

    @Override
    public Reference<CuraExternalOrganization> getSender() {
        // Wraps the sender element in a fresh Reference to CuraExternalOrganization on each call.
        // getRecipient works the same way.
        return new Reference<>(fhir._getSender());
    }

    @Override
    public CuraRehabilitationPlan setSender(Reference<CuraExternalOrganization> theValue) {
        // Stores the reference's base datatype. Null clears the sender.
        fhir._setSender(theValue==null? null : theValue.getBaseDt());
        return this;
    }

    public Reference<CuraExternalOrganization> getRecipient() {
        return new Reference<>(fhir._getRecipient());
    }

    public CuraRehabilitationPlan setRecipient(Reference<CuraExternalOrganization> theValue) {
        // Same unwrap-or-clear rule as setSender, applied to the recipient element.
        fhir._setRecipient(theValue==null? null : theValue.getBaseDt());
        return this;
    }

    public Payload getPayload() {
        // Wraps the payload element in the nested Payload class, whose content is the only payload
        // part reachable through this wrapper.
        return new Payload(fhir._getPayload());
    }

    public CuraRehabilitationPlan setPayload(Payload theValue) {
        // Stores the Payload's base datatype. Null clears the payload.
        fhir._setPayload(theValue==null? null : theValue.getBaseDt());
        return this;
    }

    /**
     * Same empty check and cast as getType, here against the HAPI DSTU2 CommunicationStatusEnum.
     */
    public CommunicationStatusEnum getStatus() {
        if (fhir._getStatus().isEmpty()) {
            return null;
        }
        return (CommunicationStatusEnum) fhir._getStatus().getValueAsEnum();
    }

    public CuraRehabilitationPlan setStatus(CommunicationStatusEnum theValue) {
        // Binds the status through CommunicationStatusEnum.VALUESET_BINDER so getStatus can turn
        // the code back into the enum.
        fhir._setStatus(theValue==null? null : new BoundCodeDt<>(CommunicationStatusEnum.VALUESET_BINDER, theValue));
        return this;
    }

    @Override
    public Date getSent() {
        // Returns the Date held by the DateTimeDt element that setSent fills.
        return fhir._getSent().getValue();
    }

    @Override
    public CuraRehabilitationPlan setSent(Date theValue) {
        // Null clears the sent time; any other Date is wrapped in a new DateTimeDt.
        fhir._setSent(theValue==null? null : new DateTimeDt(theValue));
        return this;
    }

    @Override
    public Date getReceived() {
        return fhir._getReceived().getValue();
    }

    @Override
    public CuraRehabilitationPlan setReceived(Date theValue) {
        // Same null-clears rule as setSent, applied to the received time.
        fhir._setReceived(theValue==null? null : new DateTimeDt(theValue));
        return this;
    }

    @Override
    public Reference<CuraCitizen> getCitizen() {
        // Reads the FHIR subject element. Because the wrapper calls it citizen, a search on it
        // must use the key subject.
        return new Reference<>(fhir._getSubject());
    }

    public CuraRehabilitationPlan setCitizen(Reference<CuraCitizen> theValue) {
        // Writes the subject element from the reference's base datatype. Null clears it.
        fhir._setSubject(theValue==null? null : theValue.getBaseDt());
        return this;
    }

    public Reference<CuraCommunicationRequest> getRequestDetail() {
        // Builds a fresh Reference to CuraCommunicationRequest from the requestDetail element on
        // each call.
        return new Reference<>(fhir._getRequestDetail());
    }

    public CuraRehabilitationPlan setRequestDetail(Reference<CuraCommunicationRequest> theValue) {
        fhir._setRequestDetail(theValue==null? null : theValue.getBaseDt());
        return this;
    }

    @Override
    public List<String> getFieldValuesForSearchParam(String searchParam) {
        // Passes the search key straight to the FHIR object; this wrapper adds no mapping of its
        // own.
        return fhir.getFieldValuesForSearchParam(searchParam);
    }

    /**
     * Static and shared by all instances. It stays null until the first getClientParamMap call
     * builds it, and only initClientParamMap assigns it.
     */
    private static Map<String, IParam> clientParamMap;

    /**
     * Builds a new HashMap from each SP_ key to its client param, plus _id and the Payload content
     * key. Its only caller is the synchronized getClientParamMap, so the map is filled once, under
     * the class lock, before any lookup reads it.
     */
    private static void initClientParamMap() {

        clientParamMap = new HashMap<>();
        // _id is the standard FHIR search name for a resource's id. Its param comes from
        // FhirWrapper, not from this class.
        clientParamMap.put("_id", FhirWrapper.RES_ID);
        clientParamMap.put(SP_TOPICID, TOPICID);
        clientParamMap.put(SP_TYPE, TYPE);
        clientParamMap.put(SP_SUBTYPE, SUBTYPE);
        clientParamMap.put(SP_SENDERDETAILS_NAME, SENDERDETAILS_NAME);
        clientParamMap.put(SP_SENDERDETAILS_IDENTIFIER, SENDERDETAILS_IDENTIFIER);
        clientParamMap.put(SP_SENDERDETAILS_IDENTIFIER_USE, SENDERDETAILS_IDENTIFIER_USE);
        clientParamMap.put(SP_SENDERDETAILS_IDENTIFIER_TYPE, SENDERDETAILS_IDENTIFIER_TYPE);
        clientParamMap.put(SP_SENDERDETAILS_IDENTIFIER_TYPE_CODING, SENDERDETAILS_IDENTIFIER_TYPE_CODING);
        clientParamMap.put(SP_SENDERDETAILS_IDENTIFIER_TYPE_CODING_SYSTEM, SENDERDETAILS_IDENTIFIER_TYPE_CODING_SYSTEM);
        clientParamMap.put(SP_SENDERDETAILS_IDENTIFIER_TYPE_CODING_VERSION, SENDERDETAILS_IDENTIFIER_TYPE_CODING_VERSION);
        clientParamMap.put(SP_SENDERDETAILS_IDENTIFIER_TYPE_CODING_CODE, SENDERDETAILS_IDENTIFIER_TYPE_CODING_CODE);
        clientParamMap.put(SP_SENDERDETAILS_IDENTIFIER_TYPE_CODING_DISPLAY, SENDERDETAILS_IDENTIFIER_TYPE_CODING_DISPLAY);
        clientParamMap.put(SP_SENDERDETAILS_IDENTIFIER_TYPE_CODING_USERSELECTED, SENDERDETAILS_IDENTIFIER_TYPE_CODING_USERSELECTED);
        clientParamMap.put(SP_SENDERDETAILS_IDENTIFIER_TYPE_TEXT, SENDERDETAILS_IDENTIFIER_TYPE_TEXT);
        clientParamMap.put(SP_SENDERDETAILS_IDENTIFIER_SYSTEM, SENDERDETAILS_IDENTIFIER_SYSTEM);
        clientParamMap.put(SP_SENDERDETAILS_IDENTIFIER_VALUE, SENDERDETAILS_IDENTIFIER_VALUE);
        clientParamMap.put(SP_SENDERDETAILS_IDENTIFIER_PERIOD, SENDERDETAILS_IDENTIFIER_PERIOD);
        clientParamMap.put(SP_SENDERDETAILS_IDENTIFIER_PERIOD_START, SENDERDETAILS_IDENTIFIER_PERIOD_START);
        clientParamMap.put(SP_SENDERDETAILS_IDENTIFIER_PERIOD_END, SENDERDETAILS_IDENTIFIER_PERIOD_END);
        clientParamMap.put(SP_SENDERDETAILS_IDENTIFIER_ASSIGNER, SENDERDETAILS_IDENTIFIER_ASSIGNER);
        clientParamMap.put(SP_STATUSDETAILS, STATUSDETAILS);
        clientParamMap.put(SP_ISFORWARDABLE, ISFORWARDABLE);
        clientParamMap.put(SP_DIAGNOSIS_DIAGNOSISTYPE, DIAGNOSIS_DIAGNOSISTYPE);
        clientParamMap.put(SP_DIAGNOSIS_DIAGNOSISTYPE_PRIMARYDIAGNOSIS, DIAGNOSIS_DIAGNOSISTYPE_PRIMARYDIAGNOSIS);
        clientParamMap.put(SP_DIAGNOSIS_DIAGNOSISTYPE_PRIMARYDIAGNOSIS_DIAGNOSISCODE, DIAGNOSIS_DIAGNOSISTYPE_PRIMARYDIAGNOSIS_DIAGNOSISCODE);
        clientParamMap.put(SP_DIAGNOSIS_DIAGNOSISTYPE_PRIMARYDIAGNOSIS_TYPECODE, DIAGNOSIS_DIAGNOSISTYPE_PRIMARYDIAGNOSIS_TYPECODE);
        clientParamMap.put(SP_DIAGNOSIS_DIAGNOSISTYPE_PRIMARYDIAGNOSIS_TEXT, DIAGNOSIS_DIAGNOSISTYPE_PRIMARYDIAGNOSIS_TEXT);
        clientParamMap.put(SP_DIAGNOSIS_DIAGNOSISTYPE_SECONDARYDIAGNOSES, DIAGNOSIS_DIAGNOSISTYPE_SECONDARYDIAGNOSES);
        clientParamMap.put(SP_DIAGNOSIS_DIAGNOSISTYPE_SECONDARYDIAGNOSES_DIAGNOSISCODE, DIAGNOSIS_DIAGNOSISTYPE_SECONDARYDIAGNOSES_DIAGNOSISCODE);
        clientParamMap.put(SP_DIAGNOSIS_DIAGNOSISTYPE_SECONDARYDIAGNOSES_TYPECODE, DIAGNOSIS_DIAGNOSISTYPE_SECONDARYDIAGNOSES_TYPECODE);
        clientParamMap.put(SP_DIAGNOSIS_DIAGNOSISTYPE_SECONDARYDIAGNOSES_TEXT, DIAGNOSIS_DIAGNOSISTYPE_SECONDARYDIAGNOSES_TEXT);
        clientParamMap.put(SP_DIAGNOSIS_TEXT, DIAGNOSIS_TEXT);
        clientParamMap.put(SP_REASONFORMISSINGACTION, REASONFORMISSINGACTION);
        clientParamMap.put(SP_REASONFORMISSINGACTION_SYSTEM, REASONFORMISSINGACTION_SYSTEM);
        clientParamMap.put(SP_REASONFORMISSINGACTION_VERSION, REASONFORMISSINGACTION_VERSION);
        clientParamMap.put(SP_REASONFORMISSINGACTION_CODE, REASONFORMISSINGACTION_CODE);
        clientParamMap.put(SP_REASONFORMISSINGACTION_DISPLAY, REASONFORMISSINGACTION_DISPLAY);
        clientParamMap.put(SP_REASONFORMISSINGACTION_USERSELECTED, REASONFORMISSINGACTION_USERSELECTED);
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
        clientParamMap.put(SP_IDENTIFIER_PERIOD_START, IDENTIFIER_PERIOD_START);
        clientParamMap.put(SP_IDENTIFIER_PERIOD_END, IDENTIFIER_PERIOD_END);
        clientParamMap.put(SP_IDENTIFIER_ASSIGNER, IDENTIFIER_ASSIGNER);
        clientParamMap.put(SP_SENDER, SENDER);
        clientParamMap.put(SP_RECIPIENT, RECIPIENT);
        clientParamMap.put(SP_STATUS, STATUS);
        clientParamMap.put(SP_SENT, SENT);
        clientParamMap.put(SP_RECEIVED, RECEIVED);
        clientParamMap.put(SP_SUBJECT, SUBJECT);
        clientParamMap.put(SP_REQUESTDETAIL, REQUESTDETAIL);
        // Payload's key, payload.content, goes into this outer map, so getClientParam on a plan
        // also resolves the nested payload content.
        clientParamMap.put(CuraRehabilitationPlan.Payload.SP_CONTENT, CuraRehabilitationPlan.Payload.CONTENT);
    }

    /**
     * Synchronized lazy initialisation: the first caller builds the map and later callers reuse
     * it. The returned view is unmodifiable, so callers cannot add or remove search params.
     */
    public static synchronized Map<String, IParam> getClientParamMap() {
        if (clientParamMap == null) {
            initClientParamMap();
        }
        return Collections.unmodifiableMap(clientParamMap);
    }

    @Override
    public IParam getClientParam(String searchParam) {
        // Exact, case-sensitive lookup in the shared map. A name not registered above, such as
        // citizen instead of subject, returns null.
        return getClientParamMap().get(searchParam);
    }

    /**
     * Wraps the nested _Payload datatype of the plan's FHIR object through DtWrapper, with a
     * getter and setter for its content.
     */
    public static class Payload extends DtWrapper<CuraRehabilitationPlanFHIR._Payload> {

    /**
     * Element name only. The search key SP_CONTENT adds the payload. prefix.
     */
    public static final String FIELD_CONTENT = "content";
    @SearchParamDefinition(name="Communication-payload-content",
            path="Communication.payload.content")
    public static final String SP_CONTENT = "payload.content";

    /**
     * String param for payload content. initClientParamMap registers it in the outer class's map
     * under SP_CONTENT.
     */
    public static final StringClientParam CONTENT = new StringClientParam(SP_CONTENT);

        public Payload() {
            this(null);
        }

        /**
         * Null is replaced by a new _Payload, so the wrapper is never built around null, matching
         * the outer constructor.
         */
        public Payload(CuraRehabilitationPlanFHIR._Payload fhir) {
            super(fhir==null? new CuraRehabilitationPlanFHIR._Payload() : fhir);
        }
        /**
         * The script triggering the query.
         *
         * Type: String
         * Cardinality: 1..1
         */
        public String getContent() {
            // Returns the plain string value of the content element.
            return fhir._getContent().getValue();
        }

        public Payload setContent(String theValue) {
            // Null clears the content; any other value is wrapped in a new StringDt. The method
            // returns this Payload for chaining.
            fhir._setContent(theValue==null? null : new StringDt(theValue));
            return this;
        }
    }
}
