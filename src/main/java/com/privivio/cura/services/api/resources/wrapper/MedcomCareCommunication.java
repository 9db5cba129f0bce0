package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.IdentifierDt;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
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
import com.privivio.cura.services.api.resources.fhir.MedcomCareCommunicationFHIR;
import com.privivio.cura.services.api.resources.wrapper.common.CuraSenderDetails;
import com.privivio.cura.services.api.resources.wrapper.common.Identifier;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.resources.wrapper.common.StructuredSpecificRecipient;
import com.privivio.cura.services.api.resources.wrapper.common.StructuredSpecificSender;
import com.privivio.cura.services.api.resources.wrapper.interfaces.IncomingCommunication;
import com.privivio.cura.services.api.valuesets.CareCommunicationPriority;
import com.privivio.cura.services.api.valuesets.CareCommunicationStatus;
import com.privivio.cura.services.api.valuesets.CareCommunicationType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Typed wrapper around a MedCom care communication resource. Constructing it ensures that the
 * resource carries FHIR_PROFILE. The class also defines the search parameters, client parameters
 * and includes for querying such resources.
 */
public class MedcomCareCommunication extends FhirWrapper<MedcomCareCommunicationFHIR> implements
        IncomingCommunication {

  public static final String FIELD_CATEGORY = "category";
  public static final String FIELD_PRIORITY = "priority";
  public static final String FIELD_CARECOMMUNICATIONSUBJECT = "careCommunicationSubject";
  public static final String FIELD_TOPICID = "topicID";
  public static final String FIELD_MESSAGESEGMENT = "messageSegment";
  public static final String FIELD_PREVIOUSMESSAGESEGMENTS = "previousMessageSegments";
  public static final String FIELD_ATTACHMENTS = "attachments";
  public static final String FIELD_CARECOMMUNICATIONTHREADID = "careCommunicationThreadId";
  public static final String FIELD_CARECOMMUNICATIONSTATUS = "careCommunicationStatus";
  public static final String FIELD_CARECOMMUNICATIONTYPE = "careCommunicationType";
  public static final String FIELD_STRUCTUREDSPECIFICSENDER = "structuredSpecificSender";
  public static final String FIELD_STRUCTUREDSPECIFICRECIPIENT = "structuredSpecificRecipient";
  public static final String FIELD_SPECIFICSENDER = "specificSender";
  public static final String FIELD_SPECIFICRECIPIENT = "specificRecipient";
  public static final String FIELD_IDENTIFIER = "identifier";
  public static final String FIELD_SENDER = "sender";
  public static final String FIELD_RECIPIENT = "recipient";
  public static final String FIELD_SENT = "sent";
  public static final String FIELD_RECEIVED = "received";
  public static final String FIELD_SUBJECT = "subject";
  public static final String FIELD_PAYLOAD = "payload";
  public static final String FIELD_SENDERDETAILS = "senderDetails";
  /**
   * Fully qualified FHIR resource name.
   */
  public static final String FHIR_NAME = "Communication";

  /**
   * FHIR ID of the MedCom care communication resource.
   */
  public static final String FHIR_ID = "MedcomCareCommunication";

  /**
   * Main profile of this resource; registered on construction when the resource has no profile.
   */
  public static final String FHIR_PROFILE = "http://curafhir.dk/p/MedcomCareCommunication";

  @SearchParamDefinition(name = "Communication-attachments", path = "Communication.attachments")
  public static final String SP_ATTACHMENTS = "attachments";
  @SearchParamDefinition(name = "Communication-careCommunicationStatus", path = "Communication.careCommunicationStatus")
  public static final String SP_CARECOMMUNICATIONSTATUS = "careCommunicationStatus";
  @SearchParamDefinition(name = "Communication-careCommunicationSubject", path = "Communication.careCommunicationSubject")
  public static final String SP_CARECOMMUNICATIONSUBJECT = "careCommunicationSubject";
  @SearchParamDefinition(name = "Communication-careCommunicationThreadId", path = "Communication.careCommunicationThreadId")
  public static final String SP_CARECOMMUNICATIONTHREADID = "careCommunicationThreadId";
  @SearchParamDefinition(name = "Communication-careCommunicationType", path = "Communication.careCommunicationType")
  public static final String SP_CARECOMMUNICATIONTYPE = "careCommunicationType";
  @SearchParamDefinition(name = "Communication-category", path = "Communication.category")
  public static final String SP_CATEGORY = "category";
  @SearchParamDefinition(name = "Communication-category-coding", path = "Communication.category.coding")
  public static final String SP_CATEGORY_CODING = "category.coding";
  @SearchParamDefinition(name = "Communication-category-coding-code", path = "Communication.category.coding.code")
  public static final String SP_CATEGORY_CODING_CODE = "category.coding.code";
  @SearchParamDefinition(name = "Communication-category-coding-display", path = "Communication.category.coding.display")
  public static final String SP_CATEGORY_CODING_DISPLAY = "category.coding.display";
  @SearchParamDefinition(name = "Communication-category-coding-system", path = "Communication.category.coding.system")
  public static final String SP_CATEGORY_CODING_SYSTEM = "category.coding.system";
  @SearchParamDefinition(name = "Communication-category-coding-userSelected", path = "Communication.category.coding.userSelected")
  public static final String SP_CATEGORY_CODING_USERSELECTED = "category.coding.userSelected";
  @SearchParamDefinition(name = "Communication-category-coding-version", path = "Communication.category.coding.version")
  public static final String SP_CATEGORY_CODING_VERSION = "category.coding.version";
  @SearchParamDefinition(name = "Communication-category-text", path = "Communication.category.text")
  public static final String SP_CATEGORY_TEXT = "category.text";
  @SearchParamDefinition(name = "Communication-identifier", path = "Communication.identifier")
  public static final String SP_IDENTIFIER = "identifier";
  @SearchParamDefinition(name = "Communication-identifier-assigner", path = "Communication.identifier.assigner")
  public static final String SP_IDENTIFIER_ASSIGNER = "identifier.assigner";
  @SearchParamDefinition(name = "Communication-identifier-period", path = "Communication.identifier.period")
  public static final String SP_IDENTIFIER_PERIOD = "identifier.period";
  /**
   * The value is hyphenated while the neighbouring names are dotted. IDENTIFIER_PERIOD_START/END
   * and the client-parameter map keys are built from these exact strings, so they must change
   * together.
   */
  @SearchParamDefinition(name = "Communication-identifier-period-end", path = "Communication.identifier.period.end")
  public static final String SP_IDENTIFIER_PERIOD_END = "identifier-period-end";
  @SearchParamDefinition(name = "Communication-identifier-period-start", path = "Communication.identifier.period.start")
  public static final String SP_IDENTIFIER_PERIOD_START = "identifier-period-start";
  @SearchParamDefinition(name = "Communication-identifier-system", path = "Communication.identifier.system")
  public static final String SP_IDENTIFIER_SYSTEM = "identifier.system";
  @SearchParamDefinition(name = "Communication-identifier-type", path = "Communication.identifier.type")
  public static final String SP_IDENTIFIER_TYPE = "identifier.type";
  @SearchParamDefinition(name = "Communication-identifier-type-coding", path = "Communication.identifier.type.coding")
  public static final String SP_IDENTIFIER_TYPE_CODING = "identifier.type.coding";
  @SearchParamDefinition(name = "Communication-identifier-type-coding-code", path = "Communication.identifier.type.coding.code")
  public static final String SP_IDENTIFIER_TYPE_CODING_CODE = "identifier.type.coding.code";
  @SearchParamDefinition(name = "Communication-identifier-type-coding-display", path = "Communication.identifier.type.coding.display")
  public static final String SP_IDENTIFIER_TYPE_CODING_DISPLAY = "identifier.type.coding.display";
  @SearchParamDefinition(name = "Communication-identifier-type-coding-system", path = "Communication.identifier.type.coding.system")
  public static final String SP_IDENTIFIER_TYPE_CODING_SYSTEM = "identifier.type.coding.system";
  @SearchParamDefinition(name = "Communication-identifier-type-coding-userSelected", path = "Communication.identifier.type.coding.userSelected")
  public static final String SP_IDENTIFIER_TYPE_CODING_USERSELECTED = "identifier.type.coding.userSelected";
  @SearchParamDefinition(name = "Communication-identifier-type-coding-version", path = "Communication.identifier.type.coding.version")
  public static final String SP_IDENTIFIER_TYPE_CODING_VERSION = "identifier.type.coding.version";
  @SearchParamDefinition(name = "Communication-identifier-type-text", path = "Communication.identifier.type.text")
  public static final String SP_IDENTIFIER_TYPE_TEXT = "identifier.type.text";
  @SearchParamDefinition(name = "Communication-identifier-use", path = "Communication.identifier.use")
  public static final String SP_IDENTIFIER_USE = "identifier.use";
  @SearchParamDefinition(name = "Communication-identifier-value", path = "Communication.identifier.value")
  public static final String SP_IDENTIFIER_VALUE = "identifier.value";
  @SearchParamDefinition(name = "Communication-messageSegment", path = "Communication.messageSegment")
  public static final String SP_MESSAGESEGMENT = "messageSegment";
  @SearchParamDefinition(name = "Communication-previousMessageSegments", path = "Communication.previousMessageSegments")
  public static final String SP_PREVIOUSMESSAGESEGMENTS = "previousMessageSegments";
  @SearchParamDefinition(name = "Communication-priority", path = "Communication.priority")
  public static final String SP_PRIORITY = "priority";
  @SearchParamDefinition(name = "Communication-received", path = "Communication.received")
  public static final String SP_RECEIVED = "received";
  @SearchParamDefinition(name = "Communication-recipient", path = "Communication.recipient")
  public static final String SP_RECIPIENT = "recipient";
  @SearchParamDefinition(name = "Communication-sender", path = "Communication.sender")
  public static final String SP_SENDER = "sender";
  @SearchParamDefinition(name = "Communication-senderDetails-identifier", path = "Communication.senderDetails.identifier")
  public static final String SP_SENDERDETAILS_IDENTIFIER = "senderDetails.identifier";
  @SearchParamDefinition(name = "Communication-senderDetails-identifier-assigner", path = "Communication.senderDetails.identifier.assigner")
  public static final String SP_SENDERDETAILS_IDENTIFIER_ASSIGNER = "senderDetails.identifier.assigner";
  @SearchParamDefinition(name = "Communication-senderDetails-identifier-period", path = "Communication.senderDetails.identifier.period")
  public static final String SP_SENDERDETAILS_IDENTIFIER_PERIOD = "senderDetails.identifier.period";
  /**
   * Hyphenated value, like the identifier period pair. SENDERDETAILS_IDENTIFIER_PERIOD_START/END
   * and the map keys depend on it.
   */
  @SearchParamDefinition(name = "Communication-senderDetails-identifier-period-end", path = "Communication.senderDetails.identifier.period"
          + ".end")
  public static final String SP_SENDERDETAILS_IDENTIFIER_PERIOD_END = "senderDetails-identifier-period-end";
  @SearchParamDefinition(name = "Communication-senderDetails-identifier-period-start", path = "Communication.senderDetails.identifier.period"
          + ".start")
  public static final String SP_SENDERDETAILS_IDENTIFIER_PERIOD_START = "senderDetails-identifier-period-start";
  @SearchParamDefinition(name = "Communication-senderDetails-identifier-system", path = "Communication.senderDetails.identifier.system")
  public static final String SP_SENDERDETAILS_IDENTIFIER_SYSTEM = "senderDetails.identifier.system";
  @SearchParamDefinition(name = "Communication-senderDetails-identifier-type", path = "Communication.senderDetails.identifier.type")
  public static final String SP_SENDERDETAILS_IDENTIFIER_TYPE = "senderDetails.identifier.type";
  @SearchParamDefinition(name = "Communication-senderDetails-identifier-type-coding", path = "Communication.senderDetails.identifier.type.coding")
  public static final String SP_SENDERDETAILS_IDENTIFIER_TYPE_CODING = "senderDetails.identifier.type.coding";
  @SearchParamDefinition(name = "Communication-senderDetails-identifier-type-coding-code", path = "Communication.senderDetails.identifier.type.coding.code")
  public static final String SP_SENDERDETAILS_IDENTIFIER_TYPE_CODING_CODE = "senderDetails.identifier.type.coding.code";
  @SearchParamDefinition(name = "Communication-senderDetails-identifier-type-coding-display", path = "Communication.senderDetails.identifier.type.coding.display")
  public static final String SP_SENDERDETAILS_IDENTIFIER_TYPE_CODING_DISPLAY = "senderDetails.identifier.type.coding.display";
  @SearchParamDefinition(name = "Communication-senderDetails-identifier-type-coding-system", path = "Communication.senderDetails.identifier.type.coding.system")
  public static final String SP_SENDERDETAILS_IDENTIFIER_TYPE_CODING_SYSTEM = "senderDetails.identifier.type.coding.system";
  @SearchParamDefinition(name = "Communication-senderDetails-identifier-type-coding-userSelected", path = "Communication.senderDetails.identifier.type.coding.userSelected")
  public static final String SP_SENDERDETAILS_IDENTIFIER_TYPE_CODING_USERSELECTED = "senderDetails.identifier.type.coding.userSelected";
  @SearchParamDefinition(name = "Communication-senderDetails-identifier-type-coding-version", path = "Communication.senderDetails.identifier.type.coding.version")
  public static final String SP_SENDERDETAILS_IDENTIFIER_TYPE_CODING_VERSION = "senderDetails.identifier.type.coding.version";
  @SearchParamDefinition(name = "Communication-senderDetails-identifier-type-text", path = "Communication.senderDetails.identifier.type.text")
  public static final String SP_SENDERDETAILS_IDENTIFIER_TYPE_TEXT = "senderDetails.identifier.type.text";
  @SearchParamDefinition(name = "Communication-senderDetails-identifier-use", path = "Communication.senderDetails.identifier.use")
  public static final String SP_SENDERDETAILS_IDENTIFIER_USE = "senderDetails.identifier.use";
  @SearchParamDefinition(name = "Communication-senderDetails-identifier-value", path = "Communication.senderDetails.identifier.value")
  public static final String SP_SENDERDETAILS_IDENTIFIER_VALUE = "senderDetails.identifier.value";
  @SearchParamDefinition(name = "Communication-senderDetails-name", path = "Communication.senderDetails.name")
  public static final String SP_SENDERDETAILS_NAME = "senderDetails.name";
  @SearchParamDefinition(name = "Communication-sent", path = "Communication.sent")
  public static final String SP_SENT = "sent";
  @SearchParamDefinition(name = "Communication-specificRecipient", path = "Communication.specificRecipient")
  public static final String SP_SPECIFICRECIPIENT = "specificRecipient";
  @SearchParamDefinition(name = "Communication-specificSender", path = "Communication.specificSender")
  public static final String SP_SPECIFICSENDER = "specificSender";
  @SearchParamDefinition(name = "Communication-structuredSpecificRecipient-careComCareTeam", path = "Communication" +
          ".structuredSpecificRecipient.careComCareTeam")
  public static final String SP_STRUCTUREDSPECIFICRECIPIENT_CARECOMCARETEAM = "structuredSpecificRecipient.careComCareTeam";
  @SearchParamDefinition(name = "Communication-structuredSpecificRecipient-careComCareTeam-name", path = "Communication" +
          ".structuredSpecificRecipient.careComCareTeam.name")
  public static final String SP_STRUCTUREDSPECIFICRECIPIENT_CARECOMCARETEAM_NAME = "structuredSpecificRecipient.careComCareTeam.name";
  @SearchParamDefinition(name = "Communication-structuredSpecificRecipient-careComCareTeam-organization", path = "Communication" +
          ".structuredSpecificRecipient.careComCareTeam.organization")
  public static final String SP_STRUCTUREDSPECIFICRECIPIENT_CARECOMCARETEAM_ORGANIZATION = "structuredSpecificRecipient.careComCareTeam" +
          ".organization";
  @SearchParamDefinition(name = "Communication-structuredSpecificRecipient-careComPractitioner", path = "Communication" +
          ".structuredSpecificRecipient.careComPractitioner")
  public static final String SP_STRUCTUREDSPECIFICRECIPIENT_CARECOMPRACTITIONER = "structuredSpecificRecipient.careComPractitioner";
  @SearchParamDefinition(name = "Communication-structuredSpecificRecipient-careComPractitioner-code", path = "Communication"
          + ".structuredSpecificRecipient.careComPractitioner.code")
  public static final String SP_STRUCTUREDSPECIFICRECIPIENT_CARECOMPRACTITIONER_CODE = "structuredSpecificRecipient.careComPractitioner.code";
  @SearchParamDefinition(name = "Communication-structuredSpecificRecipient-careComPractitioner-code-coding", path = "Communication" +
          ".structuredSpecificRecipient.careComPractitioner.code.coding")
  public static final String SP_STRUCTUREDSPECIFICRECIPIENT_CARECOMPRACTITIONER_CODE_CODING = "structuredSpecificRecipient.careComPractitioner" +
          ".code.coding";
  @SearchParamDefinition(name = "Communication-structuredSpecificRecipient-careComPractitioner-code-coding-code", path = "Communication" +
          ".structuredSpecificRecipient.careComPractitioner.code.coding.code")
  public static final String SP_STRUCTUREDSPECIFICRECIPIENT_CARECOMPRACTITIONER_CODE_CODING_CODE =
          "structuredSpecificRecipient.careComPractitioner.code.coding.code";
  @SearchParamDefinition(name = "Communication-structuredSpecificRecipient-careComPractitioner-code-coding-display", path = "Communication" +
          ".structuredSpecificRecipient.careComPractitioner.code.coding.display")
  public static final String SP_STRUCTUREDSPECIFICRECIPIENT_CARECOMPRACTITIONER_CODE_CODING_DISPLAY =
          "structuredSpecificRecipient.careComPractitioner.code.coding.display";
  @SearchParamDefinition(name = "Communication-structuredSpecificRecipient-careComPractitioner-code-coding-system", path = "Communication" +
          ".structuredSpecificRecipient.careComPractitioner.code.coding.system")
  public static final String SP_STRUCTUREDSPECIFICRECIPIENT_CARECOMPRACTITIONER_CODE_CODING_SYSTEM =
          "structuredSpecificRecipient.careComPractitioner.code.coding.system";
  @SearchParamDefinition(name = "Communication-structuredSpecificRecipient-careComPractitioner-code-coding-userSelected", path =
          "Communication.structuredSpecificRecipient.careComPractitioner" + ".code.coding.userSelected")
  public static final String SP_STRUCTUREDSPECIFICRECIPIENT_CARECOMPRACTITIONER_CODE_CODING_USERSELECTED =
          "structuredSpecificRecipient.careComPractitioner.code.coding" + ".userSelected";
  @SearchParamDefinition(name = "Communication-structuredSpecificRecipient-careComPractitioner-code-coding-version", path = "Communication" +
          ".structuredSpecificRecipient.careComPractitioner.code.coding.version")
  public static final String SP_STRUCTUREDSPECIFICRECIPIENT_CARECOMPRACTITIONER_CODE_CODING_VERSION =
          "structuredSpecificRecipient.careComPractitioner.code.coding.version";
  @SearchParamDefinition(name = "Communication-structuredSpecificRecipient-careComPractitioner-code-text", path = "Communication"
          + ".structuredSpecificRecipient.careComPractitioner.code.text")
  public static final String SP_STRUCTUREDSPECIFICRECIPIENT_CARECOMPRACTITIONER_CODE_TEXT = "structuredSpecificRecipient.careComPractitioner" +
          ".code.text";
  @SearchParamDefinition(name = "Communication-structuredSpecificRecipient-careComPractitioner-name", path = "Communication"
          + ".structuredSpecificRecipient.careComPractitioner.name")
  public static final String SP_STRUCTUREDSPECIFICRECIPIENT_CARECOMPRACTITIONER_NAME = "structuredSpecificRecipient.careComPractitioner.name";
  /**
   * "Organization" is capitalised in this path, unlike careComCareTeam.organization. The client
   * parameter, include and map key repeat the same spelling and must stay in step.
   */
  @SearchParamDefinition(name = "Communication-structuredSpecificRecipient-careComPractitioner-Organization", path = "Communication" +
          ".structuredSpecificRecipient.careComPractitioner.Organization")
  public static final String SP_STRUCTUREDSPECIFICRECIPIENT_CARECOMPRACTITIONER_ORGANIZATION = "structuredSpecificRecipient" +
          ".careComPractitioner.Organization";
  @SearchParamDefinition(name = "Communication-structuredSpecificSender-careComCareTeam", path = "Communication" +
          ".structuredSpecificSender.careComCareTeam")
  public static final String SP_STRUCTUREDSPECIFICSENDER_CARECOMCARETEAM = "structuredSpecificSender.careComCareTeam";
  @SearchParamDefinition(name = "Communication-structuredSpecificSender-careComCareTeam-name", path = "Communication" +
          ".structuredSpecificSender.careComCareTeam.name")
  public static final String SP_STRUCTUREDSPECIFICSENDER_CARECOMCARETEAM_NAME = "structuredSpecificSender" +
          ".careComCareTeam.name";
  @SearchParamDefinition(name = "Communication-structuredSpecificSender-careComCareTeam-organization", path = "Communication" +
          ".structuredSpecificSender.careComCareTeam.organization")
  public static final String SP_STRUCTUREDSPECIFICSENDER_CARECOMCARETEAM_ORGANIZATION = "structuredSpecificSender.careComCareTeam.organization";
  @SearchParamDefinition(name = "Communication-structuredSpecificSender-careComPractitioner", path = "Communication" +
          ".structuredSpecificSender.careComPractitioner")
  public static final String SP_STRUCTUREDSPECIFICSENDER_CARECOMPRACTITIONER = "structuredSpecificSender.careComPractitioner";
  @SearchParamDefinition(name = "Communication-structuredSpecificSender-careComPractitioner-code", path = "Communication" +
          ".structuredSpecificSender.careComPractitioner.code")
  public static final String SP_STRUCTUREDSPECIFICSENDER_CARECOMPRACTITIONER_CODE = "structuredSpecificSender.careComPractitioner.code";
  @SearchParamDefinition(name = "Communication-structuredSpecificSender-careComPractitioner-code-coding", path = "Communication" +
          ".structuredSpecificSender.careComPractitioner.code.coding")
  public static final String SP_STRUCTUREDSPECIFICSENDER_CARECOMPRACTITIONER_CODE_CODING = "structuredSpecificSender.careComPractitioner.code" +
          ".coding";
  @SearchParamDefinition(name = "Communication-structuredSpecificSender-careComPractitioner-code-coding-code", path = "Communication" +
          ".structuredSpecificSender.careComPractitioner.code.coding.code")
  public static final String SP_STRUCTUREDSPECIFICSENDER_CARECOMPRACTITIONER_CODE_CODING_CODE = "structuredSpecificSender.careComPractitioner.code" +
          ".coding.code";
  @SearchParamDefinition(name = "Communication-structuredSpecificSender-careComPractitioner-code-coding-display", path = "Communication" +
          ".structuredSpecificSender.careComPractitioner.code.coding.display")
  public static final String SP_STRUCTUREDSPECIFICSENDER_CARECOMPRACTITIONER_CODE_CODING_DISPLAY = "structuredSpecificSender.careComPractitioner" +
          ".code.coding.display";
  @SearchParamDefinition(name = "Communication-structuredSpecificSender-careComPractitioner-code-coding-system", path = "Communication" +
          ".structuredSpecificSender.careComPractitioner.code.coding.system")
  public static final String SP_STRUCTUREDSPECIFICSENDER_CARECOMPRACTITIONER_CODE_CODING_SYSTEM = "structuredSpecificSender.careComPractitioner" +
          ".code.coding.system";
  @SearchParamDefinition(name = "Communication-structuredSpecificSender-careComPractitioner-code-coding-userSelected", path = "Communication" +
          ".structuredSpecificSender.careComPractitioner.code.coding.userSelected")
  public static final String SP_STRUCTUREDSPECIFICSENDER_CARECOMPRACTITIONER_CODE_CODING_USERSELECTED = "structuredSpecificSender" +
          ".careComPractitioner.code.coding.userSelected";
  @SearchParamDefinition(name = "Communication-structuredSpecificSender-careComPractitioner-code-coding-version", path = "Communication" +
          ".structuredSpecificSender.careComPractitioner.code.coding.version")
  public static final String SP_STRUCTUREDSPECIFICSENDER_CARECOMPRACTITIONER_CODE_CODING_VERSION = "structuredSpecificSender.careComPractitioner" +
          ".code.coding.version";
  @SearchParamDefinition(name = "Communication-structuredSpecificSender-careComPractitioner-code-text", path = "Communication" +
          ".structuredSpecificSender.careComPractitioner.code.text")
  public static final String SP_STRUCTUREDSPECIFICSENDER_CARECOMPRACTITIONER_CODE_TEXT = "structuredSpecificSender.careComPractitioner.code.text";
  @SearchParamDefinition(name = "Communication-structuredSpecificSender-careComPractitioner-name", path = "Communication" +
          ".structuredSpecificSender.careComPractitioner.name")
  public static final String SP_STRUCTUREDSPECIFICSENDER_CARECOMPRACTITIONER_NAME = "structuredSpecificSender.careComPractitioner.name";
  @SearchParamDefinition(name = "Communication-structuredSpecificSender-careComPractitioner-Organization", path = "Communication" +
          ".structuredSpecificSender.careComPractitioner.Organization")
  public static final String SP_STRUCTUREDSPECIFICSENDER_CARECOMPRACTITIONER_ORGANIZATION = "structuredSpecificSender.careComPractitioner" +
          ".Organization";
  @SearchParamDefinition(name = "Communication-subject", path = "Communication.subject")
  public static final String SP_SUBJECT = "subject";
  @SearchParamDefinition(name = "Communication-topicID", path = "Communication.topicID")
  public static final String SP_TOPICID = "topicID";

  /**
   * The Value Set URI for valid values for the Communication Status.
   */
  public static final String VS_CARECOMMUNICATIONSTATUS = "http://curafhir.dk/vs/care-communication-status";

  /**
   * The Value Set URI for possible Care Communication Types.
   */
  public static final String VS_CARECOMMUNICATIONTYPE = "http://curafhir.dk/vs/care-communication-type";

  /**
   * The Value Set URI for valid values for the Communication Priority.
   */
  public static final String VS_PRIORITY = "http://curafhir.dk/vs/care-communication-priority";

  /**
   * Filled lazily by initClientParamMap on the first getClientParamMap call. It stays null until
   * then, so read it only through that method.
   */
  private static Map<String, IParam> clientParamMap;

  /**
   * A Client Parameter for the Communication Priority (valid values derived from the Value Set {@link MedcomCareCommunication#VS_PRIORITY}).
   * <p>
   * Path: Communication.priority
   * Type: String
   * </p>
   */
  public static final StringClientParam PRIORITY = new StringClientParam(SP_PRIORITY);

  /**
   * A Client Parameter for the Care Communication Subject.
   * <p>
   * Path: Communication.careCommunicationSubject
   * Type: String
   * </p>
   */
  public static final StringClientParam CARECOMMUNICATIONSUBJECT = new StringClientParam(SP_CARECOMMUNICATIONSUBJECT);

  /**
   * A Client Parameter for the Sender Details name.
   * <p>
   * Path: Communication.senderDetails.name
   * Type: String
   * </p>
   */
  public static final StringClientParam SENDERDETAILS_NAME = new StringClientParam(FIELD_SENDERDETAILS + ".name");

  /**
   * A Client Parameter unpacking the Sender Details identifier.
   * <p>
   * Path: Communication.senderDetails.identifier
   * Type: Token
   * </p>
   */
  public static final TokenClientParam SENDERDETAILS_IDENTIFIER = new TokenClientParam(FIELD_SENDERDETAILS + ".identifier");

  /**
   * A Client Parameter unpacking the Sender Details identifier use.
   * <p>
   * Path: Communication.senderDetails.identifier.use
   * Type: String
   * </p>
   */
  public static final StringClientParam SENDERDETAILS_IDENTIFIER_USE = new StringClientParam(FIELD_SENDERDETAILS + ".identifier.use");

  /**
   * A Client Parameter unpacking the Sender Details identifier type.
   * <p>
   * Path: Communication.senderDetails.identifier.type
   * Type: Token
   * </p>
   */
  public static final TokenClientParam SENDERDETAILS_IDENTIFIER_TYPE = new TokenClientParam(FIELD_SENDERDETAILS + ".identifier.type");

  /**
   * A Client Parameter unpacking the Sender Details identifier type coding.
   * <p>
   * Path: Communication.senderDetails.identifier.type.coding
   * Type: Token
   * </p>
   */
  public static final TokenClientParam SENDERDETAILS_IDENTIFIER_TYPE_CODING = new TokenClientParam(FIELD_SENDERDETAILS + ".identifier.type.coding");

  /**
   * A Client Parameter unpacking the Sender Details identifier type coding system.
   * <p>
   * Path: Communication.senderDetails.identifier.type.coding.system
   * Type: URI
   * </p>
   */
  public static final UriClientParam SENDERDETAILS_IDENTIFIER_TYPE_CODING_SYSTEM =
          new UriClientParam(FIELD_SENDERDETAILS + ".identifier.type.coding.system");

  /**
   * A Client Parameter unpacking the Sender Details identifier type coding version.
   * <p>
   * Path: Communication.senderDetails.identifier.type.coding.version
   * Type: String
   * </p>
   */
  public static final StringClientParam SENDERDETAILS_IDENTIFIER_TYPE_CODING_VERSION =
          new StringClientParam(FIELD_SENDERDETAILS + ".identifier.type.coding.version");

  /**
   * A Client Parameter unpacking the Sender Details identifier type coding code.
   * <p>
   * Path: Communication.senderDetails.identifier.type.coding.code
   * Type: String
   * </p>
   */
  public static final StringClientParam SENDERDETAILS_IDENTIFIER_TYPE_CODING_CODE =
          new StringClientParam(FIELD_SENDERDETAILS + ".identifier.type.coding.code");

  /**
   * A Client Parameter unpacking the Sender Details identifier type coding display.
   * <p>
   * Path: Communication.senderDetails.identifier.type.coding.display
   * Type: String
   * </p>
   */
  public static final StringClientParam SENDERDETAILS_IDENTIFIER_TYPE_CODING_DISPLAY =
          new StringClientParam(FIELD_SENDERDETAILS + ".identifier.type.coding.display");

  /**
   * A Client Parameter unpacking the Sender Details identifier type coding userSelected.
   * <p>
   * Path: Communication.senderDetails.identifier.type.coding.userSelected
   * Type: Token
   * </p>
   */
  public static final TokenClientParam SENDERDETAILS_IDENTIFIER_TYPE_CODING_USERSELECTED =
          new TokenClientParam(FIELD_SENDERDETAILS + ".identifier.type.coding.userSelected");

  /**
   * A Client Parameter unpacking the Sender Details identifier type text.
   * <p>
   * Path: Communication.senderDetails.identifier.type.text
   * Type: String
   * </p>
   */
  public static final StringClientParam SENDERDETAILS_IDENTIFIER_TYPE_TEXT = new StringClientParam(FIELD_SENDERDETAILS + ".identifier.type.text");

  /**
   * A Client Parameter unpacking the unique identifier system.
   * <p>
   * Path: Communication.senderDetails.identifier.system
   * Type: URI
   * </p>
   */
  public static final UriClientParam SENDERDETAILS_IDENTIFIER_SYSTEM = new UriClientParam(FIELD_SENDERDETAILS + ".identifier.system");

  /**
   * A Client Parameter unpacking the unique identifier value.
   * <p>
   * Path: Communication.senderDetails.identifier.value
   * Type: String
   * </p>
   */
  public static final StringClientParam SENDERDETAILS_IDENTIFIER_VALUE = new StringClientParam(FIELD_SENDERDETAILS + ".identifier.value");

  /**
   * A Client Parameter unpacking the unique identifier period.
   * <p>
   * Path: Communication.senderDetails.identifier.period
   * Type: Period
   * </p>
   */
  public static final DateClientParam SENDERDETAILS_IDENTIFIER_PERIOD = new DateClientParam(FIELD_SENDERDETAILS + ".identifier.period");

  /**
   * A Client Parameter unpacking the unique identifier period start.
   * <p>
   * Path: Communication.senderDetails.identifier.period.start
   * Type: Date
   * </p>
   */
  public static final DateClientParam SENDERDETAILS_IDENTIFIER_PERIOD_START = new DateClientParam(SP_SENDERDETAILS_IDENTIFIER_PERIOD_START);

  /**
   * A Client Parameter unpacking the unique identifier period end.
   * <p>
   * Path: Communication.senderDetails.identifier.period.end
   * Type: Date
   * </p>
   */
  public static final DateClientParam SENDERDETAILS_IDENTIFIER_PERIOD_END = new DateClientParam(SP_SENDERDETAILS_IDENTIFIER_PERIOD_END);

  /**
   * A Client Parameter unpacking the unique identifier assigner.
   * <p>
   * Path: Communication.senderDetails.identifier.assigner
   * Type: Reference
   * </p>
   */
  public static final FhirReferenceClientParam SENDERDETAILS_IDENTIFIER_ASSIGNER =
          new FhirReferenceClientParam(FIELD_SENDERDETAILS + ".identifier.assigner");

  /**
   * A Client Parameter for the Communication Topic ID.
   * <p>
   * Path: Communication.topicID
   * Type: String
   * </p>
   */
  public static final StringClientParam TOPICID = new StringClientParam(SP_TOPICID);

  /**
   * A Client Parameter for the message segment.
   * <p>
   * Path: Communication.messageSegment
   * Type: Reference
   * </p>
   */
  public static final FhirReferenceClientParam MESSAGESEGMENT = new FhirReferenceClientParam(SP_MESSAGESEGMENT);

  /**
   * A Client Parameter for the previous message segments.
   * <p>
   * Path: Communication.previousMessageSegments
   * Type: Reference (array)
   * </p>
   */
  public static final FhirReferenceClientParam PREVIOUSMESSAGESEGMENTS = new FhirReferenceClientParam(SP_PREVIOUSMESSAGESEGMENTS);

  /**
   * A Client Parameter for the attachments.
   * <p>
   * Path: Communication.attachments
   * Type: Reference (array)
   * </p>
   */
  public static final FhirReferenceClientParam ATTACHMENTS = new FhirReferenceClientParam(SP_ATTACHMENTS);

  /**
   * A Client Parameter for the Communication Thread ID.
   * <p>
   * Path: Communication.careCommunicationThreadId
   * Type: String
   * </p>
   */
  public static final StringClientParam CARECOMMUNICATIONTHREADID = new StringClientParam(SP_CARECOMMUNICATIONTHREADID);

  /**
   * A Client Parameter for the Communication Status (valid values derived from the Value Set {@link MedcomCareCommunication#VS_CARECOMMUNICATIONSTATUS}).
   * <p>
   * Path: Communication.careCommunicationStatus
   * Type: String
   * </p>
   */
  public static final StringClientParam CARECOMMUNICATIONSTATUS = new StringClientParam(SP_CARECOMMUNICATIONSTATUS);

  /**
   * A Client Parameter for the Communication Type (valid values derived from the Value Set {@link MedcomCareCommunication#VS_CARECOMMUNICATIONTYPE}).
   * <p>
   * Path: Communication.careCommunicationType
   * Type: String
   * </p>
   */
  public static final StringClientParam CARECOMMUNICATIONTYPE = new StringClientParam(SP_CARECOMMUNICATIONTYPE);

  /**
   * A Client Parameter for the structured specific sender.
   * <p>
   * Path: Communication.structuredSpecificSender.careComCareTeam
   * Type: Composite
   * </p>
   */
  public static final TokenClientParam STRUCTUREDSPECIFICSENDER_CARECOMCARETEAM = new TokenClientParam(FIELD_STRUCTUREDSPECIFICSENDER + ".careComCareTeam");

  /**
   * A Client Parameter unpacking the structured specific sender communication care team name.
   * <p>
   * Path: Communication.structuredSpecificSender.careComCareTeam.name
   * Type: String
   * </p>
   */
  public static final StringClientParam STRUCTUREDSPECIFICSENDER_CARECOMCARETEAM_NAME = new StringClientParam(FIELD_STRUCTUREDSPECIFICSENDER + "" +
          ".careComCareTeam.name");

  /**
   * A Client Parameter unpacking the structured specific sender communication care team organization.
   * <p>
   * Path: Communication.structuredSpecificSender.careComCareTeam.organization
   * Type: Reference
   * </p>
   */
  public static final FhirReferenceClientParam STRUCTUREDSPECIFICSENDER_CARECOMCARETEAM_ORGANIZATION =
          new FhirReferenceClientParam(FIELD_STRUCTUREDSPECIFICSENDER + ".careComCareTeam.organization");

  /**
   * A Client Parameter for the structured specific sender care com practitioner.
   * <p>
   * Path: Communication.structuredSpecificSender.careComPractitioner
   * Type: Composite
   * </p>
   */
  public static final TokenClientParam STRUCTUREDSPECIFICSENDER_CARECOMPRACTITIONER = new TokenClientParam(FIELD_STRUCTUREDSPECIFICSENDER + "" +
          ".careComPractitioner");

  /**
   * A Client Parameter unpacking the name of the structured specific sender communication practitioner.
   * <p>
   * Path: Communication.structuredSpecificSender.careComPractitioner.name
   * Type: String
   * </p>
   */
  public static final StringClientParam STRUCTUREDSPECIFICSENDER_CARECOMPRACTITIONER_NAME = new StringClientParam(FIELD_STRUCTUREDSPECIFICSENDER + "" +
          ".careComPractitioner.name");

  /**
   * A Client Parameter unpacking the structured specific sender communication practitioner organization.
   * <p>
   * Path: Communication.structuredSpecificSender.careComPractitioner.Organization
   * Type: Reference
   * </p>
   */
  public static final FhirReferenceClientParam STRUCTUREDSPECIFICSENDER_CARECOMPRACTITIONER_ORGANIZATION =
          new FhirReferenceClientParam(FIELD_STRUCTUREDSPECIFICSENDER + ".careComPractitioner.Organization");

  /**
   * A Client Parameter unpacking the structured specific sender communication practitioner code.
   * <p>
   * Path: Communication.structuredSpecificSender.careComPractitioner.code
   * Type: Token
   * </p>
   */
  public static final TokenClientParam STRUCTUREDSPECIFICSENDER_CARECOMPRACTITIONER_CODE =
          new TokenClientParam(FIELD_STRUCTUREDSPECIFICSENDER + ".careComPractitioner.code");

  /**
   * A Client Parameter unpacking the structured specific sender communication practitioner code coding.
   * <p>
   * Path: Communication.structuredSpecificSender.careComPractitioner.code.coding
   * Type: Token
   * </p>
   */
  public static final TokenClientParam STRUCTUREDSPECIFICSENDER_CARECOMPRACTITIONER_CODE_CODING =
          new TokenClientParam(FIELD_STRUCTUREDSPECIFICSENDER + ".careComPractitioner.code.coding");

  /**
   * A Client Parameter unpacking the structured specific sender communication practitioner code coding system.
   * <p>
   * Path: Communication.structuredSpecificSender.careComPractitioner.code.coding.system
   * Type: URI
   * </p>
   */
  public static final UriClientParam STRUCTUREDSPECIFICSENDER_CARECOMPRACTITIONER_CODE_CODING_SYSTEM =
          new UriClientParam(FIELD_STRUCTUREDSPECIFICSENDER + ".careComPractitioner.code.coding.system");

  /**
   * A Client Parameter unpacking the structured specific sender communication practitioner code coding version.
   * <p>
   * Path: Communication.structuredSpecificSender.careComPractitioner.code.coding.version
   * Type: String
   * </p>
   */
  public static final StringClientParam STRUCTUREDSPECIFICSENDER_CARECOMPRACTITIONER_CODE_CODING_VERSION =
          new StringClientParam(FIELD_STRUCTUREDSPECIFICSENDER + ".careComPractitioner.code.coding.version");

  /**
   * A Client Parameter unpacking the structured specific sender communication practitioner code coding code.
   * <p>
   * Path: Communication.structuredSpecificSender.careComPractitioner.code.coding.code
   * Type: String
   * </p>
   */
  public static final StringClientParam STRUCTUREDSPECIFICSENDER_CARECOMPRACTITIONER_CODE_CODING_CODE =
          new StringClientParam(FIELD_STRUCTUREDSPECIFICSENDER + ".careComPractitioner.code.coding.code");

  /**
   * A Client Parameter unpacking the structured specific sender communication practitioner code coding display.
   * <p>
   * Path: Communication.structuredSpecificSender.careComPractitioner.code.coding.display
   * Type: String
   * </p>
   */
  public static final StringClientParam STRUCTUREDSPECIFICSENDER_CARECOMPRACTITIONER_CODE_CODING_DISPLAY =
          new StringClientParam(FIELD_STRUCTUREDSPECIFICSENDER + ".careComPractitioner.code.coding.display");

  /**
   * A Client Parameter unpacking the structured specific sender communication practitioner code coding userSelected.
   * <p>
   * Path: Communication.structuredSpecificSender.careComPractitioner.code.coding.userSelected
   * Type: Token
   * </p>
   */
  public static final TokenClientParam STRUCTUREDSPECIFICSENDER_CARECOMPRACTITIONER_CODE_CODING_USERSELECTED =
          new TokenClientParam(FIELD_STRUCTUREDSPECIFICSENDER + ".careComPractitioner.code.coding.userSelected");

  /**
   * A Client Parameter unpacking the structured specific sender communication practitioner code text.
   * <p>
   * Path: Communication.structuredSpecificSender.careComPractitioner.code.text
   * Type: String
   * </p>
   */
  public static final StringClientParam STRUCTUREDSPECIFICSENDER_CARECOMPRACTITIONER_CODE_TEXT =
          new StringClientParam(FIELD_STRUCTUREDSPECIFICSENDER + ".careComPractitioner.code.text");

  /**
   * A Client Parameter for the structured specific recipient.
   * <p>
   * Path: Communication.structuredSpecificRecipient.careComCareTeam
   * Type: Composite
   * </p>
   */
  public static final TokenClientParam STRUCTUREDSPECIFICRECIPIENT_CARECOMCARETEAM = new TokenClientParam(FIELD_STRUCTUREDSPECIFICRECIPIENT + "" +
          ".careComCareTeam");

  /**
   * A Client Parameter unpacking the structured specific recipient communication care team name.
   * <p>
   * Path: Communication.structuredSpecificRecipient.careComCareTeam.name
   * Type: String
   * </p>
   */
  public static final StringClientParam STRUCTUREDSPECIFICRECIPIENT_CARECOMCARETEAM_NAME = new StringClientParam(FIELD_STRUCTUREDSPECIFICRECIPIENT + "" +
          ".careComCareTeam.name");

  /**
   * A Client Parameter unpacking the structured specific recipient communication care team organization.
   * <p>
   * Path: Communication.structuredSpecificRecipient.careComCareTeam.organization
   * Type: Reference
   * </p>
   */
  public static final FhirReferenceClientParam STRUCTUREDSPECIFICRECIPIENT_CARECOMCARETEAM_ORGANIZATION =
          new FhirReferenceClientParam(FIELD_STRUCTUREDSPECIFICRECIPIENT + ".careComCareTeam.organization");

  /**
   * A Client Parameter for the structured specific recipient care com practitioner.
   * <p>
   * Path: Communication.structuredSpecificRecipient.careComPractitioner
   * Type: Composite
   * </p>
   */
  public static final TokenClientParam STRUCTUREDSPECIFICRECIPIENT_CARECOMPRACTITIONER = new TokenClientParam(FIELD_STRUCTUREDSPECIFICRECIPIENT + ""
          + ".careComPractitioner");

  /**
   * A Client Parameter unpacking the name of the structured specific recipient communication practitioner.
   * <p>
   * Path: Communication.structuredSpecificRecipient.careComPractitioner.name
   * Type: String
   * </p>
   */
  public static final StringClientParam STRUCTUREDSPECIFICRECIPIENT_CARECOMPRACTITIONER_NAME =
          new StringClientParam(FIELD_STRUCTUREDSPECIFICRECIPIENT + ".careComPractitioner.name");

  /**
   * A Client Parameter unpacking the structured specific recipient communication practitioner organization.
   * <p>
   * Path: Communication.structuredSpecificRecipient.careComPractitioner.Organization
   * Type: Reference
   * </p>
   */
  public static final FhirReferenceClientParam STRUCTUREDSPECIFICRECIPIENT_CARECOMPRACTITIONER_ORGANIZATION =
          new FhirReferenceClientParam(FIELD_STRUCTUREDSPECIFICRECIPIENT + ".careComPractitioner.Organization");

  /**
   * A Client Parameter unpacking the structured specific recipient communication practitioner code.
   * <p>
   * Path: Communication.structuredSpecificRecipient.careComPractitioner.code
   * Type: Token
   * </p>
   */
  public static final TokenClientParam STRUCTUREDSPECIFICRECIPIENT_CARECOMPRACTITIONER_CODE =
          new TokenClientParam(FIELD_STRUCTUREDSPECIFICRECIPIENT + ".careComPractitioner.code");

  /**
   * A Client Parameter unpacking the structured specific recipient communication practitioner code coding.
   * <p>
   * Path: Communication.structuredSpecificRecipient.careComPractitioner.code.coding
   * Type: Token
   * </p>
   */
  public static final TokenClientParam STRUCTUREDSPECIFICRECIPIENT_CARECOMPRACTITIONER_CODE_CODING =
          new TokenClientParam(FIELD_STRUCTUREDSPECIFICRECIPIENT + ".careComPractitioner.code.coding");

  /**
   * A Client Parameter unpacking the structured specific recipient communication practitioner code coding system.
   * <p>
   * Path: Communication.structuredSpecificRecipient.careComPractitioner.code.coding.system
   * Type: URI
   * </p>
   */
  public static final UriClientParam STRUCTUREDSPECIFICRECIPIENT_CARECOMPRACTITIONER_CODE_CODING_SYSTEM =
          new UriClientParam(FIELD_STRUCTUREDSPECIFICRECIPIENT + ".careComPractitioner.code.coding.system");

  /**
   * A Client Parameter unpacking the structured specific recipient communication practitioner code coding version.
   * <p>
   * Path: Communication.structuredSpecificRecipient.careComPractitioner.code.coding.version
   * Type: String
   * </p>
   */
  public static final StringClientParam STRUCTUREDSPECIFICRECIPIENT_CARECOMPRACTITIONER_CODE_CODING_VERSION =
          new StringClientParam(FIELD_STRUCTUREDSPECIFICRECIPIENT + ".careComPractitioner.code.coding.version");

  /**
   * A Client Parameter unpacking the structured specific recipient communication practitioner code coding code.
   * <p>
   * Path: Communication.structuredSpecificRecipient.careComPractitioner.code.coding.code
   * Type: String
   * </p>
   */
  public static final StringClientParam STRUCTUREDSPECIFICRECIPIENT_CARECOMPRACTITIONER_CODE_CODING_CODE =
          new StringClientParam(FIELD_STRUCTUREDSPECIFICRECIPIENT + ".careComPractitioner.code.coding.code");

  /**
   * A Client Parameter unpacking the structured specific recipient communication practitioner code coding display.
   * <p>
   * Path: Communication.structuredSpecificRecipient.careComPractitioner.code.coding.display
   * Type: String
   * </p>
   */
  public static final StringClientParam STRUCTUREDSPECIFICRECIPIENT_CARECOMPRACTITIONER_CODE_CODING_DISPLAY =
          new StringClientParam(FIELD_STRUCTUREDSPECIFICRECIPIENT + ".careComPractitioner.code.coding.display");

  /**
   * A Client Parameter unpacking the structured specific recipient communication practitioner code coding userSelected.
   * <p>
   * Path: Communication.structuredSpecificRecipient.careComPractitioner.code.coding.userSelected
   * Type: Token
   * </p>
   */
  public static final TokenClientParam STRUCTUREDSPECIFICRECIPIENT_CARECOMPRACTITIONER_CODE_CODING_USERSELECTED =
          new TokenClientParam(FIELD_STRUCTUREDSPECIFICRECIPIENT + ".careComPractitioner.code.coding.userSelected");

  /**
   * A Client Parameter unpacking the structured specific recipient communication practitioner code text.
   * <p>
   * Path: Communication.structuredSpecificRecipient.careComPractitioner.code.text
   * Type: String
   * </p>
   */
  public static final StringClientParam STRUCTUREDSPECIFICRECIPIENT_CARECOMPRACTITIONER_CODE_TEXT =
          new StringClientParam(FIELD_STRUCTUREDSPECIFICRECIPIENT + ".careComPractitioner.code.text");

  /**
   * A Client Parameter for the specific sender.
   * <p>
   * Path: Communication.specificSender
   * Type: String
   * </p>
   */
  public static final StringClientParam SPECIFICSENDER = new StringClientParam(FIELD_SPECIFICSENDER);

  /**
   * A Client Parameter for the specific recipient.
   * <p>
   * Path: Communication.specificRecipient
   * Type: String
   * </p>
   */
  public static final StringClientParam SPECIFICRECIPIENT = new StringClientParam(FIELD_SPECIFICRECIPIENT);

  /**
   * A Client Parameter for the unique identifier.
   * <p>
   * Path: Communication.identifier
   * Type: Token
   * </p>
   */
  public static final TokenClientParam IDENTIFIER = new TokenClientParam(FIELD_IDENTIFIER);

  /**
   * A Client Parameter unpacking the identifier use.
   * <p>
   * Path: Communication.identifier.use
   * Type: String
   * </p>
   */
  public static final StringClientParam IDENTIFIER_USE = new StringClientParam(FIELD_IDENTIFIER + ".use");

  /**
   * A Client Parameter unpacking the identifier type.
   * <p>
   * Path: Communication.identifier.type
   * Type: Token
   * </p>
   */
  public static final TokenClientParam IDENTIFIER_TYPE = new TokenClientParam(FIELD_IDENTIFIER + ".type");

  /**
   * A Client Parameter unpacking the identifier type coding.
   * <p>
   * Path: Communication.identifier.type.coding
   * Type: Token
   * </p>
   */
  public static final TokenClientParam IDENTIFIER_TYPE_CODING = new TokenClientParam(FIELD_IDENTIFIER + ".type.coding");

  /**
   * A Client Parameter unpacking the identifier type coding system.
   * <p>
   * Path: Communication.identifier.type.coding.system
   * Type: URI
   * </p>
   */
  public static final UriClientParam IDENTIFIER_TYPE_CODING_SYSTEM = new UriClientParam(FIELD_IDENTIFIER + ".type.coding.system");

  /**
   * A Client Parameter unpacking the identifier type coding version.
   * <p>
   * Path: Communication.identifier.type.coding.version
   * Type: String
   * </p>
   */
  public static final StringClientParam IDENTIFIER_TYPE_CODING_VERSION = new StringClientParam(FIELD_IDENTIFIER + ".type.coding.version");

  /**
   * A Client Parameter unpacking the identifier type coding code.
   * <p>
   * Path: Communication.identifier.type.coding.code
   * Type: String
   * </p>
   */
  public static final StringClientParam IDENTIFIER_TYPE_CODING_CODE = new StringClientParam(FIELD_IDENTIFIER + ".type.coding.code");

  /**
   * A Client Parameter unpacking the identifier type coding display.
   * <p>
   * Path: Communication.identifier.type.coding.display
   * Type: String
   * </p>
   */
  public static final StringClientParam IDENTIFIER_TYPE_CODING_DISPLAY = new StringClientParam(FIELD_IDENTIFIER + ".type.coding.display");

  /**
   * A Client Parameter unpacking the identifier type coding userSelected.
   * <p>
   * Path: Communication.identifier.type.coding.userSelected
   * Type: Token
   * </p>
   */
  public static final TokenClientParam IDENTIFIER_TYPE_CODING_USERSELECTED = new TokenClientParam(FIELD_IDENTIFIER + ".type.coding.userSelected");

  /**
   * A Client Parameter unpacking the identifier type text.
   * <p>
   * Path: Communication.identifier.type.text
   * Type: String
   * </p>
   */
  public static final StringClientParam IDENTIFIER_TYPE_TEXT = new StringClientParam(FIELD_IDENTIFIER + ".type.text");

  /**
   * A Client Parameter unpacking the identifier system.
   * <p>
   * Path: Communication.identifier.system
   * Type: URI
   * </p>
   */
  public static final UriClientParam IDENTIFIER_SYSTEM = new UriClientParam(FIELD_IDENTIFIER + ".system");

  /**
   * A Client Parameter unpacking the identifier value.
   * <p>
   * Path: Communication.identifier.value
   * Type: String
   * </p>
   */
  public static final StringClientParam IDENTIFIER_VALUE = new StringClientParam(FIELD_IDENTIFIER + ".value");

  /**
   * A Client Parameter unpacking the identifier period.
   * <p>
   * Path: Communication.identifier.period
   * Type: Date
   * </p>
   */
  public static final DateClientParam IDENTIFIER_PERIOD = new DateClientParam(FIELD_IDENTIFIER + ".period");

  /**
   * A Client Parameter unpacking the identifier period start.
   * <p>
   * Path: Communication.identifier.period.start
   * Type: Date
   * </p>
   */
  public static final DateClientParam IDENTIFIER_PERIOD_START = new DateClientParam(SP_IDENTIFIER_PERIOD_START);

  /**
   * A Client Parameter unpacking the identifier period end.
   * <p>
   * Path: Communication.identifier.period.end
   * Type: Date
   * </p>
   */
  public static final DateClientParam IDENTIFIER_PERIOD_END = new DateClientParam(SP_IDENTIFIER_PERIOD_END);

  /**
   * A Client Parameter unpacking the identifier assigner.
   * <p>
   * Path: Communication.identifier.assigner
   * Type: Reference
   * </p>
   */
  public static final FhirReferenceClientParam IDENTIFIER_ASSIGNER = new FhirReferenceClientParam(FIELD_IDENTIFIER + ".assigner");

  /**
   * A Client Parameter unpacking the sender.
   * <p>
   * Path: Communication.sender
   * Type: Reference
   * </p>
   */
  public static final FhirReferenceClientParam SENDER = new FhirReferenceClientParam(SP_SENDER);

  /**
   * A Client Parameter unpacking the recipient.
   * <p>
   * Path: Communication.recipient
   * Type: Reference
   * </p>
   */
  public static final FhirReferenceClientParam RECIPIENT = new FhirReferenceClientParam(SP_RECIPIENT);

  /**
   * A Client Parameter unpacking the sent.
   * <p>
   * Path: Communication.sent
   * Type: Date
   * </p>
   */
  public static final DateClientParam SENT = new DateClientParam(SP_SENT);

  /**
   * A Client Parameter unpacking the received.
   * <p>
   * Path: Communication.received
   * Type: Date
   * </p>
   */
  public static final DateClientParam RECEIVED = new DateClientParam(SP_RECEIVED);

  /**
   * A Client Parameter unpacking the subject.
   * <p>
   * Path: Communication.subject
   * Type: Reference
   * </p>
   */
  public static final FhirReferenceClientParam SUBJECT = new FhirReferenceClientParam(SP_SUBJECT);

  /**
   * A Client Parameter unpacking the category.
   * <p>
   * Path: Communication.category
   * Type: Token
   * </p>
   */
  public static final TokenClientParam CATEGORY = new TokenClientParam(FIELD_CATEGORY);

  /**
   * A Client Parameter unpacking the category coding.
   * <p>
   * Path: Communication.category.coding
   * Type: Token
   * </p>
   */
  public static final TokenClientParam CATEGORY_CODING = new TokenClientParam(FIELD_CATEGORY + ".coding");

  /**
   * A Client Parameter unpacking the category coding system.
   * <p>
   * Path: Communication.category.coding.system
   * Type: URI
   * </p>
   */
  public static final UriClientParam CATEGORY_CODING_SYSTEM = new UriClientParam(FIELD_CATEGORY + ".coding.system");

  /**
   * A Client Parameter unpacking the category coding version.
   * <p>
   * Path: Communication.category.coding.version
   * Type: String
   * </p>
   */
  public static final StringClientParam CATEGORY_CODING_VERSION = new StringClientParam(FIELD_CATEGORY + ".coding.version");

  /**
   * A Client Parameter unpacking the category coding code.
   * <p>
   * Path: Communication.category.coding.code
   * Type: String
   * </p>
   */
  public static final StringClientParam CATEGORY_CODING_CODE = new StringClientParam(FIELD_CATEGORY + ".coding.code");

  /**
   * A Client Parameter unpacking the category coding display.
   * <p>
   * Path: Communication.category.coding.display
   * Type: String
   * </p>
   */
  public static final StringClientParam CATEGORY_CODING_DISPLAY = new StringClientParam(FIELD_CATEGORY + ".coding.display");

  /**
   * A Client Parameter unpacking the category coding userSelected.
   * <p>
   * Path: Communication.category.coding.userSelected
   * Type: Token
   * </p>
   */
  public static final TokenClientParam CATEGORY_CODING_USERSELECTED = new TokenClientParam(FIELD_CATEGORY + ".coding.userSelected");

  /**
   * A Client Parameter unpacking the category text.
   * <p>
   * Path: Communication.category.text
   * Type: String
   * </p>
   */
  public static final StringClientParam CATEGORY_TEXT = new StringClientParam(FIELD_CATEGORY + ".text");

  // reference-include

  public static final Include INCLUDE_SENDERDETAILS_IDENTIFIER_ASSIGNER = new Include("Communication:senderDetails.identifier.assigner");
  /**
   * Include names take the form "Communication:" followed by the search path of a reference
   * element. Only reference-typed paths are listed here.
   */
  public static final Include INCLUDE_MESSAGESEGMENT = new Include("Communication:messageSegment");
  public static final Include INCLUDE_PREVIOUSMESSAGESEGMENTS = new Include("Communication:previousMessageSegments");
  public static final Include INCLUDE_ATTACHMENTS = new Include("Communication:attachments");
  public static final Include INCLUDE_STRUCTUREDSPECIFICSENDER_CARECOMCARETEAM_ORGANIZATION = new Include("Communication:" +
          "structuredSpecificSender.careComCareTeam.organization");
  public static final Include INCLUDE_STRUCTUREDSPECIFICSENDER_CARECOMPRACTITIONER_ORGANIZATION = new Include("Communication:" +
          "structuredSpecificSender.careComPractitioner.Organization");
  public static final Include INCLUDE_STRUCTUREDSPECIFICRECIPIENT_CARECOMCARETEAM_ORGANIZATION = new Include("Communication:" +
          "structuredSpecificRecipient.careComCareTeam.organization");
  public static final Include INCLUDE_STRUCTUREDSPECIFICRECIPIENT_CARECOMPRACTITIONER_ORGANIZATION = new Include("Communication:" +
          "structuredSpecificRecipient.careComPractitioner.Organization");
  public static final Include INCLUDE_SENDER = new Include("Communication:sender");
  public static final Include INCLUDE_RECIPIENT = new Include("Communication:recipient");
  public static final Include INCLUDE_SUBJECT = new Include("Communication:subject");

  public MedcomCareCommunication() {
    this(null);
  }

  public MedcomCareCommunication(MedcomCareCommunicationFHIR fhir) {
    // A null argument gives a new, empty resource, so the wrapper never holds a null resource.
    // Profile registration below relies on that.
    super(fhir == null ? new MedcomCareCommunicationFHIR() : fhir);

    // getFhirProfile is an overridable method called from the constructor. An override in a
    // subclass runs before that subclass's own fields are initialised.
    registerProfile();

  }

  /**
   * Runs on every construction, so it must accept both a fresh resource and one read from
   * elsewhere. An empty profile list gets the main profile added. A non-empty list must already
   * contain it, or construction fails. Other profiles alongside it are kept as they are.
   */
  private void registerProfile() {
    // Profiles are compared by their string value, so the match must be exact to FHIR_PROFILE,
    // character for character.
    List<String> profileValues = fhir.getMeta().getProfile().stream().map(p -> p.getValue()).collect(Collectors.toList());
    if (profileValues.isEmpty()) {
      fhir.getMeta().addProfile(getFhirProfile());
    } else {
      // check that our main profile is among the profiles
      if (!profileValues.contains(getFhirProfile())) {
        // The exception escapes both constructors. A resource tagged only with unrelated profiles
        // cannot be wrapped by this class at all.
        throw new IllegalStateException("Main profile not among profiles " + profileValues);
      }
    }

  }

  @Override
  public Reference<MedcomCareCommunication> getReference() {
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

  /**
   * An empty code is reported as null rather than as an enum value. Callers must handle null.
   */
  public CareCommunicationPriority getPriority() {
    if (fhir._getPriority().isEmpty())
      return null;
    return fhir._getPriority().getValueAsEnum();
  }

  public MedcomCareCommunication setPriority(CareCommunicationPriority theValue) {
    // A null argument clears the element. Any other value is bound to the priority value set
    // through its binder.
    fhir._setPriority((theValue == null) ? (BoundCodeDt<CareCommunicationPriority>) null :
            new BoundCodeDt<>(CareCommunicationPriority.VALUESET_BINDER, theValue));
    return this;
  }

  public String getCareCommunicationSubject() {
    return fhir._getCareCommunicationSubject().getValue();
  }

  public MedcomCareCommunication setCareCommunicationSubject(String theValue) {
    fhir._setCareCommunicationSubject(theValue == null ? (StringDt) null :
            new StringDt(theValue));
    return this;
  }

  @Override
  public CuraSenderDetails getSenderDetails() {
    return new CuraSenderDetails(fhir._getSenderDetails());
  }

  @Override
  public MedcomCareCommunication setSenderDetails(CuraSenderDetails theValue) {
    // A null argument clears sender details.
    fhir._setSenderDetails(theValue == null ? null :
            theValue.getBaseDt());
    return this;
  }

  @Override
  public String getTopicID() {
    return fhir._getTopicID().getValue();
  }

  public MedcomCareCommunication setTopicID(String theValue) {
    fhir._setTopicID(theValue == null ? (StringDt) null :
            new StringDt(theValue));
    return this;
  }

  public Reference<MedcomCareCommunicationMessageSegment> getMessageSegment() {
    return new Reference<>(fhir._getMessageSegment());
  }

  public MedcomCareCommunication setMessageSegment(Reference<MedcomCareCommunicationMessageSegment> theValue) {
    fhir._setMessageSegment(theValue == null ? (ResourceReferenceDt) null :
            theValue.getBaseDt());
    return this;
  }

  /**
   * Returns a read-only copy built on each call. Changing the list needs
   * setPreviousMessageSegmentses or addPreviousMessageSegments. Null entries in the resource stay
   * null in the result.
   */
  public List<Reference<MedcomCareCommunicationMessageSegment>> getPreviousMessageSegmentses() {
    // always use getter, so that data structure is initialized
    List<ResourceReferenceDt> valuelist = fhir._getPreviousMessageSegments();
    List<Reference<MedcomCareCommunicationMessageSegment>> curaList = new ArrayList<>();
    for (ResourceReferenceDt value : valuelist) {
      curaList.add(value == null ? null : new Reference<>(value));
    }
    return Collections.unmodifiableList(curaList);
  }

  /**
   * A null list clears the element. Otherwise the stored list is replaced in full, in the given
   * order, with null entries kept as null.
   */
  public MedcomCareCommunication setPreviousMessageSegmentses(List<Reference<MedcomCareCommunicationMessageSegment>> curaList) {
    if (curaList == null) {
      fhir._setPreviousMessageSegments(null);
      return this;
    }
    List<ResourceReferenceDt> valuelist = new ArrayList<>();
    for (Reference<MedcomCareCommunicationMessageSegment> cura : curaList) {
      valuelist.add(cura == null ? null : cura.getBaseDt());
    }
    fhir._setPreviousMessageSegments(valuelist);
    return this;
  }

  /**
   * Appends to the resource's list, so existing entries are kept. A null argument appends a null
   * entry.
   */
  public MedcomCareCommunication addPreviousMessageSegments(Reference<MedcomCareCommunicationMessageSegment> theValue) {
    // always use getter, so that data structure is initialized
    fhir._getPreviousMessageSegments().add(theValue == null ? null :
            theValue.getBaseDt());
    return this;
  }

  /**
   * Read-only copy built on each call. Null entries are preserved as null.
   */
  public List<Reference<MedcomCareCommunicationAtchSeg>> getAttachmentses() {
    // always use getter, so that data structure is initialized
    List<ResourceReferenceDt> valuelist = fhir._getAttachments();
    List<Reference<MedcomCareCommunicationAtchSeg>> curaList = new ArrayList<>();
    for (ResourceReferenceDt value : valuelist) {
      curaList.add(value == null ? null : new Reference<>(value));
    }
    return Collections.unmodifiableList(curaList);
  }

  /**
   * A null list clears attachments. Otherwise the whole list is replaced, keeping order and null
   * entries.
   */
  public MedcomCareCommunication setAttachmentses(List<Reference<MedcomCareCommunicationAtchSeg>> curaList) {
    if (curaList == null) {
      fhir._setAttachments(null);
      return this;
    }
    List<ResourceReferenceDt> valuelist = new ArrayList<>();
    for (Reference<MedcomCareCommunicationAtchSeg> cura : curaList) {
      valuelist.add(cura == null ? null : cura.getBaseDt());
    }
    fhir._setAttachments(valuelist);
    return this;
  }

  /**
   * Appends one entry, and a null argument appends null.
   */
  public MedcomCareCommunication addAttachments(Reference<MedcomCareCommunicationAtchSeg> theValue) {
    // always use getter, so that data structure is initialized
    fhir._getAttachments().add(theValue == null ? null :
            theValue.getBaseDt());
    return this;
  }

  public String getCareCommunicationThreadId() {
    return fhir._getCareCommunicationThreadId().getValue();
  }

  public MedcomCareCommunication setCareCommunicationThreadId(String theValue) {
    fhir._setCareCommunicationThreadId(theValue == null ? (StringDt) null :
            new StringDt(theValue));
    return this;
  }

  /**
   * An empty status comes back as null rather than an enum value.
   */
  public CareCommunicationStatus getCareCommunicationStatus() {
    if (fhir._getCareCommunicationStatus().isEmpty())
      return null;
    return fhir._getCareCommunicationStatus().getValueAsEnum();
  }

  public MedcomCareCommunication setCareCommunicationStatus(CareCommunicationStatus theValue) {
    fhir._setCareCommunicationStatus((theValue == null) ? (BoundCodeDt<CareCommunicationStatus>) null :
            new BoundCodeDt<>(CareCommunicationStatus.VALUESET_BINDER, theValue));
    return this;
  }

  /**
   * An empty type comes back as null rather than an enum value.
   */
  public CareCommunicationType getCareCommunicationType() {
    if (fhir._getCareCommunicationType().isEmpty())
      return null;
    return fhir._getCareCommunicationType().getValueAsEnum();
  }

  public MedcomCareCommunication setCareCommunicationType(CareCommunicationType theValue) {
    fhir._setCareCommunicationType((theValue == null) ? (BoundCodeDt<CareCommunicationType>) null :
            new BoundCodeDt<>(CareCommunicationType.VALUESET_BINDER, theValue));
    return this;
  }

  /**
   * A new wrapper is created on each call.
   */
  public StructuredSpecificSender getStructuredSpecificSender() {
    return new StructuredSpecificSender(fhir._getStructuredSpecificSender());
  }

  public MedcomCareCommunication setStructuredSpecificSender(StructuredSpecificSender theValue) {
    fhir._setStructuredSpecificSender(theValue == null ? null :
            theValue.getBaseDt());
    return this;
  }

  /**
   * A new wrapper is created on each call.
   */
  public StructuredSpecificRecipient getStructuredSpecificRecipient() {
    return new StructuredSpecificRecipient(fhir._getStructuredSpecificRecipient());
  }

  public MedcomCareCommunication setStructuredSpecificRecipient(StructuredSpecificRecipient theValue) {
    fhir._setStructuredSpecificRecipient(theValue == null ? null :
            theValue.getBaseDt());
    return this;
  }

  public String getSpecificSender() {
    return fhir._getSpecificSender().getValue();
  }

  public MedcomCareCommunication setSpecificSender(String theValue) {
    fhir._setSpecificSender(theValue == null ? (StringDt) null :
            new StringDt(theValue));
    return this;
  }

  public String getSpecificRecipient() {
    return fhir._getSpecificRecipient().getValue();
  }

  public MedcomCareCommunication setSpecificRecipient(String theValue) {
    fhir._setSpecificRecipient(theValue == null ? (StringDt) null :
            new StringDt(theValue));
    return this;
  }

  /**
   * Read-only copy. Use setIdentifiers or addIdentifier to change the resource's identifiers.
   */
  @Override
  public List<Identifier> getIdentifiers() {
    // always use getter, so that data structure is initialized
    List<IdentifierDt> valuelist = fhir._getIdentifier();
    List<Identifier> curaList = new ArrayList<>();
    for (IdentifierDt value : valuelist) {
      curaList.add(value == null ? null : new Identifier(value));
    }
    return Collections.unmodifiableList(curaList);
  }

  @Override
  public MedcomCareCommunication setIdentifiers(List<Identifier> theValues) {
    if (theValues == null) {
      fhir._setIdentifier(null);
      return this;
    }
    List<IdentifierDt> valuelist = new ArrayList<>();
    for (Identifier theValue : theValues) {
      valuelist.add(theValue == null ? null : theValue.getBaseDt());
    }
    fhir._setIdentifier(valuelist);
    return this;
  }

  @Override
  public MedcomCareCommunication addIdentifier(Identifier theValue) {
    // always use getter, so that data structure is initialized
    fhir._getIdentifier().add(theValue == null ? null :
            theValue.getBaseDt());
    return this;
  }

  /**
   * Adds an empty identifier and returns it, so the caller fills in its fields after it is already
   * part of the resource.
   */
  public Identifier addIdentifier() {
    Identifier identifier = new Identifier();
    addIdentifier(identifier);
    return identifier;
  }

  /**
   * Returns the resource's own category element rather than a wrapper.
   */
  public CodeableConceptDt getCategory() {
    return fhir._getCategory();
  }

  public MedcomCareCommunication setCategory(CodeableConceptDt theValue) {
    fhir._setCategory(theValue);
    return this;
  }

  @Override
  public Reference<CuraExternalOrganization> getSender() {
    return new Reference<>(fhir._getSender());
  }

  @Override
  public MedcomCareCommunication setSender(Reference<CuraExternalOrganization> theValue) {
    fhir._setSender(theValue == null ? (ResourceReferenceDt) null :
            theValue.getBaseDt());
    return this;
  }

  public Reference<CuraExternalOrganization> getRecipient() {
    return new Reference<>(fhir._getRecipient());
  }

  public MedcomCareCommunication setRecipient(Reference<CuraExternalOrganization> theValue) {
    fhir._setRecipient(theValue == null ? (ResourceReferenceDt) null :
            theValue.getBaseDt());
    return this;
  }

  /**
   * A new Payload wrapper is created on each call around the resource's payload element.
   */
  public Payload getPayload() {
    return new Payload(fhir._getPayload());
  }

  public MedcomCareCommunication setPayload(Payload theValue) {
    // A null argument clears the payload.
    fhir._setPayload(theValue == null ? (MedcomCareCommunicationFHIR._Payload) null :
            theValue.getBaseDt());
    return this;
  }

  @Override
  public Date getSent() {
    // The timestamp is read through DateTimeDt, so its precision and time zone follow how it was
    // stored.
    return fhir._getSent().getValue();
  }

  @Override
  public MedcomCareCommunication setSent(Date theValue) {
    // A null argument clears the sent time.
    fhir._setSent(theValue == null ? (DateTimeDt) null :
            new DateTimeDt(theValue));
    return this;
  }

  @Override
  public Date getReceived() {
    return fhir._getReceived().getValue();
  }

  @Override
  public MedcomCareCommunication setReceived(Date theValue) {
    // A null argument clears the received time.
    fhir._setReceived(theValue == null ? (DateTimeDt) null :
            new DateTimeDt(theValue));
    return this;
  }

  /**
   * The citizen is stored in the FHIR subject element, so SUBJECT and INCLUDE_SUBJECT search and
   * include it.
   */
  @Override
  public Reference<CuraCitizen> getCitizen() {
    return new Reference<>(fhir._getSubject());
  }

  /**
   * Writes the FHIR subject element. A null argument clears it.
   */
  public MedcomCareCommunication setCitizen(Reference<CuraCitizen> theValue) {
    fhir._setSubject(theValue == null ? (ResourceReferenceDt) null :
            theValue.getBaseDt());
    return this;
  }

  @Override
  public List<String> getFieldValuesForSearchParam(String searchParam) {
    return fhir.getFieldValuesForSearchParam(searchParam);
  }

  /**
   * Every key must equal the search-parameter name used by the matching client parameter. A key
   * that drifts from its SP_ or FIELD_ spelling makes getClientParam return null for that name.
   */
  private static void initClientParamMap() {
    clientParamMap = new HashMap<>();

    // RES_ID is inherited, so "_id" resolves here as for the other wrapped resources.
    clientParamMap.put("_id", RES_ID);
    clientParamMap.put("priority", PRIORITY);
    clientParamMap.put("careCommunicationSubject", CARECOMMUNICATIONSUBJECT);
    clientParamMap.put("senderDetails.name", SENDERDETAILS_NAME);
    clientParamMap.put("senderDetails.identifier", SENDERDETAILS_IDENTIFIER);
    clientParamMap.put("senderDetails.identifier.use", SENDERDETAILS_IDENTIFIER_USE);
    clientParamMap.put("senderDetails.identifier.type", SENDERDETAILS_IDENTIFIER_TYPE);
    clientParamMap.put("senderDetails.identifier.type.coding", SENDERDETAILS_IDENTIFIER_TYPE_CODING);
    clientParamMap.put("senderDetails.identifier.type.coding.system", SENDERDETAILS_IDENTIFIER_TYPE_CODING_SYSTEM);
    clientParamMap.put("senderDetails.identifier.type.coding.version", SENDERDETAILS_IDENTIFIER_TYPE_CODING_VERSION);
    clientParamMap.put("senderDetails.identifier.type.coding.code", SENDERDETAILS_IDENTIFIER_TYPE_CODING_CODE);
    clientParamMap.put("senderDetails.identifier.type.coding.display", SENDERDETAILS_IDENTIFIER_TYPE_CODING_DISPLAY);
    clientParamMap.put("senderDetails.identifier.type.coding.userSelected", SENDERDETAILS_IDENTIFIER_TYPE_CODING_USERSELECTED);
    clientParamMap.put("senderDetails.identifier.type.text", SENDERDETAILS_IDENTIFIER_TYPE_TEXT);
    clientParamMap.put("senderDetails.identifier.system", SENDERDETAILS_IDENTIFIER_SYSTEM);
    clientParamMap.put("senderDetails.identifier.value", SENDERDETAILS_IDENTIFIER_VALUE);
    clientParamMap.put("senderDetails.identifier.period", SENDERDETAILS_IDENTIFIER_PERIOD);
    // The period start and end keys use hyphens, not dots, matching
    // SP_SENDERDETAILS_IDENTIFIER_PERIOD_START and _END. The plain period key above still uses
    // dots.
    clientParamMap.put("senderDetails-identifier-period-start", SENDERDETAILS_IDENTIFIER_PERIOD_START);
    clientParamMap.put("senderDetails-identifier-period-end", SENDERDETAILS_IDENTIFIER_PERIOD_END);
    clientParamMap.put("senderDetails.identifier.assigner", SENDERDETAILS_IDENTIFIER_ASSIGNER);
    clientParamMap.put("topicID", TOPICID);
    clientParamMap.put("messageSegment", MESSAGESEGMENT);
    clientParamMap.put("previousMessageSegments", PREVIOUSMESSAGESEGMENTS);
    clientParamMap.put("attachments", ATTACHMENTS);
    clientParamMap.put("careCommunicationThreadId", CARECOMMUNICATIONTHREADID);
    clientParamMap.put("careCommunicationStatus", CARECOMMUNICATIONSTATUS);
    clientParamMap.put("careCommunicationType", CARECOMMUNICATIONTYPE);
    clientParamMap.put("structuredSpecificSender.careComCareTeam", STRUCTUREDSPECIFICSENDER_CARECOMCARETEAM);
    clientParamMap.put("structuredSpecificSender.careComCareTeam.name", STRUCTUREDSPECIFICSENDER_CARECOMCARETEAM_NAME);
    clientParamMap.put("structuredSpecificSender.careComCareTeam.organization", STRUCTUREDSPECIFICSENDER_CARECOMCARETEAM_ORGANIZATION);
    clientParamMap.put("structuredSpecificSender.careComPractitioner", STRUCTUREDSPECIFICSENDER_CARECOMPRACTITIONER);
    clientParamMap.put("structuredSpecificSender.careComPractitioner.name", STRUCTUREDSPECIFICSENDER_CARECOMPRACTITIONER_NAME);
    clientParamMap.put("structuredSpecificSender.careComPractitioner.Organization", STRUCTUREDSPECIFICSENDER_CARECOMPRACTITIONER_ORGANIZATION);
    clientParamMap.put("structuredSpecificSender.careComPractitioner.code", STRUCTUREDSPECIFICSENDER_CARECOMPRACTITIONER_CODE);
    clientParamMap.put("structuredSpecificSender.careComPractitioner.code.coding", STRUCTUREDSPECIFICSENDER_CARECOMPRACTITIONER_CODE_CODING);
    clientParamMap.put("structuredSpecificSender.careComPractitioner.code.coding.system", STRUCTUREDSPECIFICSENDER_CARECOMPRACTITIONER_CODE_CODING_SYSTEM);
    clientParamMap.put("structuredSpecificSender.careComPractitioner.code.coding.version", STRUCTUREDSPECIFICSENDER_CARECOMPRACTITIONER_CODE_CODING_VERSION);
    clientParamMap.put("structuredSpecificSender.careComPractitioner.code.coding.code", STRUCTUREDSPECIFICSENDER_CARECOMPRACTITIONER_CODE_CODING_CODE);
    clientParamMap.put("structuredSpecificSender.careComPractitioner.code.coding.display", STRUCTUREDSPECIFICSENDER_CARECOMPRACTITIONER_CODE_CODING_DISPLAY);
    clientParamMap.put("structuredSpecificSender.careComPractitioner.code.coding.userSelected", STRUCTUREDSPECIFICSENDER_CARECOMPRACTITIONER_CODE_CODING_USERSELECTED);
    clientParamMap.put("structuredSpecificSender.careComPractitioner.code.text", STRUCTUREDSPECIFICSENDER_CARECOMPRACTITIONER_CODE_TEXT);
    clientParamMap.put("structuredSpecificRecipient.careComCareTeam", STRUCTUREDSPECIFICRECIPIENT_CARECOMCARETEAM);
    clientParamMap.put("structuredSpecificRecipient.careComCareTeam.name", STRUCTUREDSPECIFICRECIPIENT_CARECOMCARETEAM_NAME);
    clientParamMap.put("structuredSpecificRecipient.careComCareTeam.organization", STRUCTUREDSPECIFICRECIPIENT_CARECOMCARETEAM_ORGANIZATION);
    clientParamMap.put("structuredSpecificRecipient.careComPractitioner", STRUCTUREDSPECIFICRECIPIENT_CARECOMPRACTITIONER);
    clientParamMap.put("structuredSpecificRecipient.careComPractitioner.name", STRUCTUREDSPECIFICRECIPIENT_CARECOMPRACTITIONER_NAME);
    clientParamMap.put("structuredSpecificRecipient.careComPractitioner.Organization", STRUCTUREDSPECIFICRECIPIENT_CARECOMPRACTITIONER_ORGANIZATION);
    clientParamMap.put("structuredSpecificRecipient.careComPractitioner.code", STRUCTUREDSPECIFICRECIPIENT_CARECOMPRACTITIONER_CODE);
    clientParamMap.put("structuredSpecificRecipient.careComPractitioner.code.coding", STRUCTUREDSPECIFICRECIPIENT_CARECOMPRACTITIONER_CODE_CODING);
    clientParamMap.put("structuredSpecificRecipient.careComPractitioner.code.coding.system", STRUCTUREDSPECIFICRECIPIENT_CARECOMPRACTITIONER_CODE_CODING_SYSTEM);
    clientParamMap.put("structuredSpecificRecipient.careComPractitioner.code.coding.version", STRUCTUREDSPECIFICRECIPIENT_CARECOMPRACTITIONER_CODE_CODING_VERSION);
    clientParamMap.put("structuredSpecificRecipient.careComPractitioner.code.coding.code", STRUCTUREDSPECIFICRECIPIENT_CARECOMPRACTITIONER_CODE_CODING_CODE);
    clientParamMap.put("structuredSpecificRecipient.careComPractitioner.code.coding.display", STRUCTUREDSPECIFICRECIPIENT_CARECOMPRACTITIONER_CODE_CODING_DISPLAY);
    clientParamMap.put("structuredSpecificRecipient.careComPractitioner.code.coding.userSelected", STRUCTUREDSPECIFICRECIPIENT_CARECOMPRACTITIONER_CODE_CODING_USERSELECTED);
    clientParamMap.put("structuredSpecificRecipient.careComPractitioner.code.text", STRUCTUREDSPECIFICRECIPIENT_CARECOMPRACTITIONER_CODE_TEXT);
    clientParamMap.put("specificSender", SPECIFICSENDER);
    clientParamMap.put("specificRecipient", SPECIFICRECIPIENT);
    clientParamMap.put("identifier", IDENTIFIER);
    clientParamMap.put("identifier.use", IDENTIFIER_USE);
    clientParamMap.put("identifier.type", IDENTIFIER_TYPE);
    clientParamMap.put("identifier.type.coding", IDENTIFIER_TYPE_CODING);
    clientParamMap.put("identifier.type.coding.system", IDENTIFIER_TYPE_CODING_SYSTEM);
    clientParamMap.put("identifier.type.coding.version", IDENTIFIER_TYPE_CODING_VERSION);
    clientParamMap.put("identifier.type.coding.code", IDENTIFIER_TYPE_CODING_CODE);
    clientParamMap.put("identifier.type.coding.display", IDENTIFIER_TYPE_CODING_DISPLAY);
    clientParamMap.put("identifier.type.coding.userSelected", IDENTIFIER_TYPE_CODING_USERSELECTED);
    clientParamMap.put("identifier.type.text", IDENTIFIER_TYPE_TEXT);
    clientParamMap.put("identifier.system", IDENTIFIER_SYSTEM);
    clientParamMap.put("identifier.value", IDENTIFIER_VALUE);
    clientParamMap.put("identifier.period", IDENTIFIER_PERIOD);
    // Hyphenated like the sender-details period keys, matching SP_IDENTIFIER_PERIOD_START and
    // SP_IDENTIFIER_PERIOD_END.
    clientParamMap.put("identifier-period-start", IDENTIFIER_PERIOD_START);
    clientParamMap.put("identifier-period-end", IDENTIFIER_PERIOD_END);
    clientParamMap.put("identifier.assigner", IDENTIFIER_ASSIGNER);
    clientParamMap.put("category", CATEGORY);
    clientParamMap.put("category.coding", CATEGORY_CODING);
    clientParamMap.put("category.coding.system", CATEGORY_CODING_SYSTEM);
    clientParamMap.put("category.coding.version", CATEGORY_CODING_VERSION);
    clientParamMap.put("category.coding.code", CATEGORY_CODING_CODE);
    clientParamMap.put("category.coding.display", CATEGORY_CODING_DISPLAY);
    clientParamMap.put("category.coding.userSelected", CATEGORY_CODING_USERSELECTED);
    clientParamMap.put("category.text", CATEGORY_TEXT);
    clientParamMap.put("sender", SENDER);
    clientParamMap.put("recipient", RECIPIENT);
    clientParamMap.put("sent", SENT);
    clientParamMap.put("received", RECEIVED);
    clientParamMap.put("subject", SUBJECT);
    // The payload parameter lives on the nested Payload class. Its key equals Payload.SP_CONTENT,
    // which is "payload.content".
    clientParamMap.put("payload.content", Payload.CONTENT);

  }

  /**
   * Builds the map on first call and afterwards returns a read-only view of the same map. Callers
   * cannot add search parameters through it.
   */
  public static synchronized Map<String, IParam> getClientParamMap() {
    if (clientParamMap == null) {
      initClientParamMap();
    }
    return Collections.unmodifiableMap(clientParamMap);
  }

  @Override
  public IParam getClientParam(String searchParam) {
    // Returns null for any name that has no entry, including names that are spelled correctly but
    // use the wrong separator. For example, "identifier.period.start" finds nothing, because the
    // key is "identifier-period-start".
    return getClientParamMap().get(searchParam);
  }

  /**
   * Wrapper for the communication payload element. Its content search parameter is registered in
   * the outer class's client-parameter map under "payload.content".
   */
  public static class Payload extends DtWrapper<MedcomCareCommunicationFHIR._Payload> {

    public static final String FIELD_CONTENT = "content";
    /**
     * A Client Parameter unpacking the text content of the communication payload.
     * <p>
     * Path: Communication.payload.content
     * Type: String
     * </p>
     */
    public static final StringClientParam CONTENT = new StringClientParam(FIELD_PAYLOAD + ".content");

    @SearchParamDefinition(name = "Communication-payload-content", path = "Communication.payload.content")
    public static final String SP_CONTENT = FIELD_PAYLOAD + ".content";

    public Payload() {
      this(null);
    }

    public Payload(MedcomCareCommunicationFHIR._Payload fhir) {
      // A null argument gives a new, empty payload element, so the wrapper never holds null.
      super(fhir == null ? new MedcomCareCommunicationFHIR._Payload() : fhir);
    }

    public String getContent() {
      return fhir._getContent().getValue();
    }

    public Payload setContent(String theValue) {
      // A null argument clears the content.
      fhir._setContent(theValue == null ? (StringDt) null :
              new StringDt(theValue));
      return this;
    }

  }

}
