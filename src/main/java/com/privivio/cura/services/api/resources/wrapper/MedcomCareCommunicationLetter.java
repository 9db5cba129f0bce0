/*
 * Wraps a Communication resource object that carries the care communication letter profile, and
 * exposes its custom and standard elements through typed getters and chainable setters that turn
 * wrapper types, enums and Java values into library datatypes and back. Each instance works on the
 * fhir object kept by FhirWrapper, and the constructor makes sure the profile is present before
 * any accessor runs. The static constants name each searchable element three ways: an element
 * name, a search parameter string with a matching @SearchParamDefinition, and a typed client
 * parameter built from that string. A lazily built static map links those names to the client
 * parameters, so a caller holding only a parameter name can get the typed object through
 * getClientParam. The nested Payload class wraps the payload element in the same way.
 */
package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.IdentifierDt;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.dstu2.valueset.CommunicationStatusEnum;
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
import com.privivio.cura.services.api.resources.fhir.MedcomCareCommunicationLetterFHIR;
import com.privivio.cura.services.api.resources.wrapper.common.Identifier;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.resources.wrapper.common.StructuredSpecificRecipient;
import com.privivio.cura.services.api.resources.wrapper.common.StructuredSpecificSender;
import com.privivio.cura.services.api.resources.wrapper.interfaces.MedcomLetterCommunication;
import com.privivio.cura.services.api.valuesets.CareCommunicationType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Holds the typed view of one letter and its shared search metadata; instance methods touch only
 * the wrapped fhir object, while the static members are shared by all instances.
 */
@SuppressWarnings("deprecation")
public class MedcomCareCommunicationLetter extends FhirWrapper<MedcomCareCommunicationLetterFHIR> implements MedcomLetterCommunication {
  /**
   * Resource type name, used as the prefix of every Include value below, giving for example
   * "Communication:sender".
   */
  public static final String FHIR_NAME = "Communication";
  /**
   * Value returned by getFhirId; it is kept apart from FHIR_NAME, so the type name stays
   * "Communication" while this id names the profiled letter.
   */
  public static final String FHIR_ID = "MedcomCareCommunicationLetter";
  /**
   * registerProfile adds or requires this profile. If it is changed, resources stored with the old
   * value still hold a non-empty profile list without the new one, and wrapping them will throw.
   */
  public static final String FHIR_PROFILE = "http://curafhir.dk/p/MedcomCareCommunicationLetter";
  
  public static final String VS_CARECOMMUNICATIONTYPE = "http://curafhir.dk/vs/care-communication-type";
  public static final String VS_STATUS = "http://hl7.org/fhir/ValueSet/communication-status";
  
  /**
   * Element names of the profiled resource. They are reused as keys in clientParamMap, as the
   * first part of the dotted search names and after the colon in the Include values, so renaming
   * one changes all three.
   */
  public static final String FIELD_CARECOMMUNICATIONSUBJECT = "careCommunicationSubject";
  public static final String FIELD_MESSAGESEGMENT = "messageSegment";
  public static final String FIELD_PREVIOUSMESSAGESEGMENTS = "previousMessageSegments";
  public static final String FIELD_CARECOMMUNICATIONTHREADID = "careCommunicationThreadId";
  public static final String FIELD_ATTACHMENTS = "attachments";
  public static final String FIELD_CARECOMMUNICATIONTYPE = "careCommunicationType";
  public static final String FIELD_STATUSDETAILS = "statusDetails";
  public static final String FIELD_STRUCTUREDSPECIFICSENDER = "structuredSpecificSender";
  public static final String FIELD_STRUCTUREDSPECIFICRECIPIENT = "structuredSpecificRecipient";
  public static final String FIELD_SPECIFICSENDER = "specificSender";
  public static final String FIELD_SPECIFICRECIPIENT = "specificRecipient";
  public static final String FIELD_IDENTIFIER = "identifier";
  public static final String FIELD_CATEGORY = "category";
  public static final String FIELD_SENDER = "sender";
  public static final String FIELD_RECIPIENT = "recipient";
  public static final String FIELD_PAYLOAD = "payload";
  public static final String FIELD_STATUS = "status";
  public static final String FIELD_SENT = "sent";
  public static final String FIELD_SUBJECT = "subject";
  public static final String FIELD_REQUESTDETAIL = "requestDetail";
  
  /**
   * Each SP_ constant pairs an annotation naming the search parameter and its path with the string
   * value that the client parameter objects below are built from. Top-level values equal the
   * element name, so SP_CARECOMMUNICATIONSUBJECT is "careCommunicationSubject".
   */
  @SearchParamDefinition(name = "Communication-careCommunicationSubject", path = "Communication.careCommunicationSubject")
  public static final String SP_CARECOMMUNICATIONSUBJECT = FIELD_CARECOMMUNICATIONSUBJECT;
  @SearchParamDefinition(name = "Communication-messageSegment", path = "Communication.messageSegment")
  public static final String SP_MESSAGESEGMENT = FIELD_MESSAGESEGMENT;
  @SearchParamDefinition(name = "Communication-previousMessageSegments", path = "Communication.previousMessageSegments")
  public static final String SP_PREVIOUSMESSAGESEGMENTS = FIELD_PREVIOUSMESSAGESEGMENTS;
  @SearchParamDefinition(name = "Communication-careCommunicationThreadId", path = "Communication.careCommunicationThreadId")
  public static final String SP_CARECOMMUNICATIONTHREADID = FIELD_CARECOMMUNICATIONTHREADID;
  @SearchParamDefinition(name = "Communication-attachments", path = "Communication.attachments")
  public static final String SP_ATTACHMENTS = FIELD_ATTACHMENTS;
  @SearchParamDefinition(name = "Communication-careCommunicationType", path = "Communication.careCommunicationType")
  public static final String SP_CARECOMMUNICATIONTYPE = FIELD_CARECOMMUNICATIONTYPE;
  @SearchParamDefinition(name = "Communication-statusDetails", path = "Communication.statusDetails")
  public static final String SP_STATUSDETAILS = FIELD_STATUSDETAILS;
  /**
   * Nested names append the dotted path to the element name.
   * SP_STRUCTUREDSPECIFICSENDER_CARECOMCARETEAM_NAME becomes
   * "structuredSpecificSender.careComCareTeam.name", while the annotation's name uses hyphens for
   * the same path.
   */
  @SearchParamDefinition(name = "Communication-structuredSpecificSender-careComCareTeam", path = "Communication.structuredSpecificSender.careComCareTeam")
  public static final String SP_STRUCTUREDSPECIFICSENDER_CARECOMCARETEAM = FIELD_STRUCTUREDSPECIFICSENDER + ".careComCareTeam";
  @SearchParamDefinition(name = "Communication-structuredSpecificSender-careComCareTeam-name", path = "Communication.structuredSpecificSender.careComCareTeam.name")
  public static final String SP_STRUCTUREDSPECIFICSENDER_CARECOMCARETEAM_NAME = FIELD_STRUCTUREDSPECIFICSENDER + ".careComCareTeam.name";
  @SearchParamDefinition(name = "Communication-structuredSpecificSender-careComCareTeam-organization", path = "Communication.structuredSpecificSender.careComCareTeam.organization")
  public static final String SP_STRUCTUREDSPECIFICSENDER_CARECOMCARETEAM_ORGANIZATION = FIELD_STRUCTUREDSPECIFICSENDER + ".careComCareTeam.organization";
  @SearchParamDefinition(name = "Communication-structuredSpecificSender-careComPractitioner", path = "Communication.structuredSpecificSender.careComPractitioner")
  public static final String SP_STRUCTUREDSPECIFICSENDER_CARECOMPRACTITIONER = FIELD_STRUCTUREDSPECIFICSENDER + ".careComPractitioner";
  @SearchParamDefinition(name = "Communication-structuredSpecificSender-careComPractitioner-name", path = "Communication.structuredSpecificSender.careComPractitioner.name")
  public static final String SP_STRUCTUREDSPECIFICSENDER_CARECOMPRACTITIONER_NAME = FIELD_STRUCTUREDSPECIFICSENDER + ".careComPractitioner.name";
  @SearchParamDefinition(name = "Communication-structuredSpecificSender-careComPractitioner-Organization", path = "Communication.structuredSpecificSender.careComPractitioner.Organization")
  public static final String SP_STRUCTUREDSPECIFICSENDER_CARECOMPRACTITIONER_ORGANIZATION = FIELD_STRUCTUREDSPECIFICSENDER + ".careComPractitioner.Organization";
  /**
   * The practitioner code chain goes down to the single coding fields (system, version, code,
   * display, userSelected) and the concept text, one search name per level.
   */
  @SearchParamDefinition(name = "Communication-structuredSpecificSender-careComPractitioner-code", path = "Communication.structuredSpecificSender.careComPractitioner.code")
  public static final String SP_STRUCTUREDSPECIFICSENDER_CARECOMPRACTITIONER_CODE = FIELD_STRUCTUREDSPECIFICSENDER + ".careComPractitioner.code";
  @SearchParamDefinition(name = "Communication-structuredSpecificSender-careComPractitioner-code-coding", path = "Communication.structuredSpecificSender.careComPractitioner.code.coding")
  public static final String SP_STRUCTUREDSPECIFICSENDER_CARECOMPRACTITIONER_CODE_CODING = FIELD_STRUCTUREDSPECIFICSENDER + ".careComPractitioner.code.coding";
  @SearchParamDefinition(name = "Communication-structuredSpecificSender-careComPractitioner-code-coding-system", path = "Communication.structuredSpecificSender.careComPractitioner.code.coding.system")
  public static final String SP_STRUCTUREDSPECIFICSENDER_CARECOMPRACTITIONER_CODE_CODING_SYSTEM = FIELD_STRUCTUREDSPECIFICSENDER + ".careComPractitioner.code.coding.system";
  @SearchParamDefinition(name = "Communication-structuredSpecificSender-careComPractitioner-code-coding-version", path = "Communication.structuredSpecificSender.careComPractitioner.code.coding.version")
  public static final String SP_STRUCTUREDSPECIFICSENDER_CARECOMPRACTITIONER_CODE_CODING_VERSION = FIELD_STRUCTUREDSPECIFICSENDER + ".careComPractitioner.code.coding.version";
  @SearchParamDefinition(name = "Communication-structuredSpecificSender-careComPractitioner-code-coding-code", path = "Communication.structuredSpecificSender.careComPractitioner.code.coding.code")
  public static final String SP_STRUCTUREDSPECIFICSENDER_CARECOMPRACTITIONER_CODE_CODING_CODE = FIELD_STRUCTUREDSPECIFICSENDER + ".careComPractitioner.code.coding.code";
  @SearchParamDefinition(name = "Communication-structuredSpecificSender-careComPractitioner-code-coding-display", path = "Communication.structuredSpecificSender.careComPractitioner.code.coding.display")
  public static final String SP_STRUCTUREDSPECIFICSENDER_CARECOMPRACTITIONER_CODE_CODING_DISPLAY = FIELD_STRUCTUREDSPECIFICSENDER + ".careComPractitioner.code.coding.display";
  @SearchParamDefinition(name = "Communication-structuredSpecificSender-careComPractitioner-code-coding-userSelected", path = "Communication.structuredSpecificSender.careComPractitioner.code.coding.userSelected")
  public static final String SP_STRUCTUREDSPECIFICSENDER_CARECOMPRACTITIONER_CODE_CODING_USERSELECTED = FIELD_STRUCTUREDSPECIFICSENDER + ".careComPractitioner.code.coding.userSelected";
  @SearchParamDefinition(name = "Communication-structuredSpecificSender-careComPractitioner-code-text", path = "Communication.structuredSpecificSender.careComPractitioner.code.text")
  public static final String SP_STRUCTUREDSPECIFICSENDER_CARECOMPRACTITIONER_CODE_TEXT = FIELD_STRUCTUREDSPECIFICSENDER + ".careComPractitioner.code.text";
  /**
   * Recipient names mirror the sender block entry for entry with the recipient prefix, so any
   * change to one block needs the same change here.
   */
  @SearchParamDefinition(name = "Communication-structuredSpecificRecipient-careComCareTeam", path = "Communication.structuredSpecificRecipient.careComCareTeam")
  public static final String SP_STRUCTUREDSPECIFICRECIPIENT_CARECOMCARETEAM = FIELD_STRUCTUREDSPECIFICRECIPIENT + ".careComCareTeam";
  @SearchParamDefinition(name = "Communication-structuredSpecificRecipient-careComCareTeam-name", path = "Communication.structuredSpecificRecipient.careComCareTeam.name")
  public static final String SP_STRUCTUREDSPECIFICRECIPIENT_CARECOMCARETEAM_NAME = FIELD_STRUCTUREDSPECIFICRECIPIENT + ".careComCareTeam.name";
  @SearchParamDefinition(name = "Communication-structuredSpecificRecipient-careComCareTeam-organization", path = "Communication.structuredSpecificRecipient.careComCareTeam.organization")
  public static final String SP_STRUCTUREDSPECIFICRECIPIENT_CARECOMCARETEAM_ORGANIZATION = FIELD_STRUCTUREDSPECIFICRECIPIENT + ".careComCareTeam.organization";
  @SearchParamDefinition(name = "Communication-structuredSpecificRecipient-careComPractitioner", path = "Communication.structuredSpecificRecipient.careComPractitioner")
  public static final String SP_STRUCTUREDSPECIFICRECIPIENT_CARECOMPRACTITIONER = FIELD_STRUCTUREDSPECIFICRECIPIENT + ".careComPractitioner";
  @SearchParamDefinition(name = "Communication-structuredSpecificRecipient-careComPractitioner-name", path = "Communication.structuredSpecificRecipient.careComPractitioner.name")
  public static final String SP_STRUCTUREDSPECIFICRECIPIENT_CARECOMPRACTITIONER_NAME = FIELD_STRUCTUREDSPECIFICRECIPIENT + ".careComPractitioner.name";
  @SearchParamDefinition(name = "Communication-structuredSpecificRecipient-careComPractitioner-Organization", path = "Communication.structuredSpecificRecipient.careComPractitioner.Organization")
  public static final String SP_STRUCTUREDSPECIFICRECIPIENT_CARECOMPRACTITIONER_ORGANIZATION = FIELD_STRUCTUREDSPECIFICRECIPIENT + ".careComPractitioner.Organization";
  @SearchParamDefinition(name = "Communication-structuredSpecificRecipient-careComPractitioner-code", path = "Communication.structuredSpecificRecipient.careComPractitioner.code")
  public static final String SP_STRUCTUREDSPECIFICRECIPIENT_CARECOMPRACTITIONER_CODE = FIELD_STRUCTUREDSPECIFICRECIPIENT + ".careComPractitioner.code";
  @SearchParamDefinition(name = "Communication-structuredSpecificRecipient-careComPractitioner-code-coding", path = "Communication.structuredSpecificRecipient.careComPractitioner.code.coding")
  public static final String SP_STRUCTUREDSPECIFICRECIPIENT_CARECOMPRACTITIONER_CODE_CODING = FIELD_STRUCTUREDSPECIFICRECIPIENT + ".careComPractitioner.code.coding";
  @SearchParamDefinition(name = "Communication-structuredSpecificRecipient-careComPractitioner-code-coding-system", path = "Communication.structuredSpecificRecipient.careComPractitioner.code.coding.system")
  public static final String SP_STRUCTUREDSPECIFICRECIPIENT_CARECOMPRACTITIONER_CODE_CODING_SYSTEM = FIELD_STRUCTUREDSPECIFICRECIPIENT + ".careComPractitioner.code.coding.system";
  @SearchParamDefinition(name = "Communication-structuredSpecificRecipient-careComPractitioner-code-coding-version", path = "Communication.structuredSpecificRecipient.careComPractitioner.code.coding.version")
  public static final String SP_STRUCTUREDSPECIFICRECIPIENT_CARECOMPRACTITIONER_CODE_CODING_VERSION = FIELD_STRUCTUREDSPECIFICRECIPIENT + ".careComPractitioner.code.coding.version";
  @SearchParamDefinition(name = "Communication-structuredSpecificRecipient-careComPractitioner-code-coding-code", path = "Communication.structuredSpecificRecipient.careComPractitioner.code.coding.code")
  public static final String SP_STRUCTUREDSPECIFICRECIPIENT_CARECOMPRACTITIONER_CODE_CODING_CODE = FIELD_STRUCTUREDSPECIFICRECIPIENT + ".careComPractitioner.code.coding.code";
  @SearchParamDefinition(name = "Communication-structuredSpecificRecipient-careComPractitioner-code-coding-display", path = "Communication.structuredSpecificRecipient.careComPractitioner.code.coding.display")
  public static final String SP_STRUCTUREDSPECIFICRECIPIENT_CARECOMPRACTITIONER_CODE_CODING_DISPLAY = FIELD_STRUCTUREDSPECIFICRECIPIENT + ".careComPractitioner.code.coding.display";
  @SearchParamDefinition(name = "Communication-structuredSpecificRecipient-careComPractitioner-code-coding-userSelected", path = "Communication.structuredSpecificRecipient.careComPractitioner.code.coding.userSelected")
  public static final String SP_STRUCTUREDSPECIFICRECIPIENT_CARECOMPRACTITIONER_CODE_CODING_USERSELECTED = FIELD_STRUCTUREDSPECIFICRECIPIENT + ".careComPractitioner.code.coding.userSelected";
  @SearchParamDefinition(name = "Communication-structuredSpecificRecipient-careComPractitioner-code-text", path = "Communication.structuredSpecificRecipient.careComPractitioner.code.text")
  public static final String SP_STRUCTUREDSPECIFICRECIPIENT_CARECOMPRACTITIONER_CODE_TEXT = FIELD_STRUCTUREDSPECIFICRECIPIENT + ".careComPractitioner.code.text";
  @SearchParamDefinition(name = "Communication-specificSender", path = "Communication.specificSender")
  public static final String SP_SPECIFICSENDER = FIELD_SPECIFICSENDER;
  @SearchParamDefinition(name = "Communication-specificRecipient", path = "Communication.specificRecipient")
  public static final String SP_SPECIFICRECIPIENT = FIELD_SPECIFICRECIPIENT;
  /**
   * Identifier names follow the structure of an identifier: use, type and its codings, system,
   * value, period and assigner, each built as "identifier." plus the subpath, for example
   * "identifier.system".
   */
  @SearchParamDefinition(name = "Communication-identifier", path = "Communication.identifier")
  public static final String SP_IDENTIFIER = FIELD_IDENTIFIER;
  @SearchParamDefinition(name = "Communication-identifier-use", path = "Communication.identifier.use")
  public static final String SP_IDENTIFIER_USE = FIELD_IDENTIFIER + ".use";
  @SearchParamDefinition(name = "Communication-identifier-type", path = "Communication.identifier.type")
  public static final String SP_IDENTIFIER_TYPE = FIELD_IDENTIFIER + ".type";
  @SearchParamDefinition(name = "Communication-identifier-type-coding", path = "Communication.identifier.type.coding")
  public static final String SP_IDENTIFIER_TYPE_CODING = FIELD_IDENTIFIER + ".type.coding";
  @SearchParamDefinition(name = "Communication-identifier-type-coding-system", path = "Communication.identifier.type.coding.system")
  public static final String SP_IDENTIFIER_TYPE_CODING_SYSTEM = FIELD_IDENTIFIER + ".type.coding.system";
  @SearchParamDefinition(name = "Communication-identifier-type-coding-version", path = "Communication.identifier.type.coding.version")
  public static final String SP_IDENTIFIER_TYPE_CODING_VERSION = FIELD_IDENTIFIER + ".type.coding.version";
  @SearchParamDefinition(name = "Communication-identifier-type-coding-code", path = "Communication.identifier.type.coding.code")
  public static final String SP_IDENTIFIER_TYPE_CODING_CODE = FIELD_IDENTIFIER + ".type.coding.code";
  @SearchParamDefinition(name = "Communication-identifier-type-coding-display", path = "Communication.identifier.type.coding.display")
  public static final String SP_IDENTIFIER_TYPE_CODING_DISPLAY = FIELD_IDENTIFIER + ".type.coding.display";
  @SearchParamDefinition(name = "Communication-identifier-type-coding-userSelected", path = "Communication.identifier.type.coding.userSelected")
  public static final String SP_IDENTIFIER_TYPE_CODING_USERSELECTED = FIELD_IDENTIFIER + ".type.coding.userSelected";
  @SearchParamDefinition(name = "Communication-identifier-type-text", path = "Communication.identifier.type.text")
  public static final String SP_IDENTIFIER_TYPE_TEXT = FIELD_IDENTIFIER + ".type.text";
  @SearchParamDefinition(name = "Communication-identifier-system", path = "Communication.identifier.system")
  public static final String SP_IDENTIFIER_SYSTEM = FIELD_IDENTIFIER + ".system";
  @SearchParamDefinition(name = "Communication-identifier-value", path = "Communication.identifier.value")
  public static final String SP_IDENTIFIER_VALUE = FIELD_IDENTIFIER + ".value";
  @SearchParamDefinition(name = "Communication-identifier-period", path = "Communication.identifier.period")
  public static final String SP_IDENTIFIER_PERIOD = FIELD_IDENTIFIER + ".period";
  @SearchParamDefinition(name = "Communication-identifier-period-start", path = "Communication.identifier.period.start")
  public static final String SP_IDENTIFIER_PERIOD_START = "identifier-period-start";
  @SearchParamDefinition(name = "Communication-identifier-period-end", path = "Communication.identifier.period.end")
  public static final String SP_IDENTIFIER_PERIOD_END = "identifier-period-end";
  @SearchParamDefinition(name = "Communication-identifier-assigner", path = "Communication.identifier.assigner")
  public static final String SP_IDENTIFIER_ASSIGNER = FIELD_IDENTIFIER + ".assigner";
  /**
   * Category names cover the codeable concept: the concept itself, each coding field and the free
   * text, built as "category." plus the subpath.
   */
  @SearchParamDefinition(name = "Communication-category", path = "Communication.category")
  public static final String SP_CATEGORY = FIELD_CATEGORY;
  @SearchParamDefinition(name = "Communication-category-coding", path = "Communication.category.coding")
  public static final String SP_CATEGORY_CODING = FIELD_CATEGORY + ".coding";
  @SearchParamDefinition(name = "Communication-category-coding-system", path = "Communication.category.coding.system")
  public static final String SP_CATEGORY_CODING_SYSTEM = FIELD_CATEGORY + ".coding.system";
  @SearchParamDefinition(name = "Communication-category-coding-version", path = "Communication.category.coding.version")
  public static final String SP_CATEGORY_CODING_VERSION = FIELD_CATEGORY + ".coding.version";
  @SearchParamDefinition(name = "Communication-category-coding-code", path = "Communication.category.coding.code")
  public static final String SP_CATEGORY_CODING_CODE = FIELD_CATEGORY + ".coding.code";
  @SearchParamDefinition(name = "Communication-category-coding-display", path = "Communication.category.coding.display")
  public static final String SP_CATEGORY_CODING_DISPLAY = FIELD_CATEGORY + ".coding.display";
  @SearchParamDefinition(name = "Communication-category-coding-userSelected", path = "Communication.category.coding.userSelected")
  public static final String SP_CATEGORY_CODING_USERSELECTED = FIELD_CATEGORY + ".coding.userSelected";
  @SearchParamDefinition(name = "Communication-category-text", path = "Communication.category.text")
  public static final String SP_CATEGORY_TEXT = FIELD_CATEGORY + ".text";
  /**
   * Top-level standard elements: sender, recipient, status, sent time, subject and request detail
   * each search under their own element name.
   */
  @SearchParamDefinition(name = "Communication-sender", path = "Communication.sender")
  public static final String SP_SENDER = FIELD_SENDER;
  @SearchParamDefinition(name = "Communication-recipient", path = "Communication.recipient")
  public static final String SP_RECIPIENT = FIELD_RECIPIENT;
  @SearchParamDefinition(name = "Communication-status", path = "Communication.status")
  public static final String SP_STATUS = FIELD_STATUS;
  @SearchParamDefinition(name = "Communication-sent", path = "Communication.sent")
  public static final String SP_SENT = FIELD_SENT;
  @SearchParamDefinition(name = "Communication-subject", path = "Communication.subject")
  public static final String SP_SUBJECT = FIELD_SUBJECT;
  @SearchParamDefinition(name = "Communication-requestDetail", path = "Communication.requestDetail")
  public static final String SP_REQUESTDETAIL = FIELD_REQUESTDETAIL;
  
  /**
   * Typed client parameters, one per search name. The class follows the element's kind:
   * StringClientParam for text and several code fields, TokenClientParam for coded and identifier
   * elements, UriClientParam for system fields, DateClientParam for dates and periods, and
   * FhirReferenceClientParam for references.
   */
  public static final StringClientParam CARECOMMUNICATIONSUBJECT = new StringClientParam(FIELD_CARECOMMUNICATIONSUBJECT);
  /**
   * Message segment, previous segments and attachments are references to other profiled resources,
   * so they use the reference parameter type.
   */
  public static final FhirReferenceClientParam MESSAGESEGMENT = new FhirReferenceClientParam(SP_MESSAGESEGMENT);
  public static final FhirReferenceClientParam PREVIOUSMESSAGESEGMENTS = new FhirReferenceClientParam(SP_PREVIOUSMESSAGESEGMENTS);
  public static final StringClientParam CARECOMMUNICATIONTHREADID = new StringClientParam(FIELD_CARECOMMUNICATIONTHREADID);
  public static final FhirReferenceClientParam ATTACHMENTS = new FhirReferenceClientParam(SP_ATTACHMENTS);
  /**
   * The care communication type is a bound code, yet it is searched through a string parameter
   * here, as is statusDetails.
   */
  public static final StringClientParam CARECOMMUNICATIONTYPE = new StringClientParam(FIELD_CARECOMMUNICATIONTYPE);
  public static final StringClientParam STATUSDETAILS = new StringClientParam(FIELD_STATUSDETAILS);
  /**
   * For each structured party the team or practitioner element itself is a token, its name a
   * string and its organization a reference; the practitioner's code adds a token, a URI for the
   * system and strings for the other coding fields.
   */
  public static final TokenClientParam STRUCTUREDSPECIFICSENDER_CARECOMCARETEAM = new TokenClientParam(SP_STRUCTUREDSPECIFICSENDER_CARECOMCARETEAM);
  public static final StringClientParam STRUCTUREDSPECIFICSENDER_CARECOMCARETEAM_NAME = new StringClientParam(SP_STRUCTUREDSPECIFICSENDER_CARECOMCARETEAM_NAME);
  public static final FhirReferenceClientParam STRUCTUREDSPECIFICSENDER_CARECOMCARETEAM_ORGANIZATION = new FhirReferenceClientParam(SP_STRUCTUREDSPECIFICSENDER_CARECOMCARETEAM_ORGANIZATION);
  public static final TokenClientParam STRUCTUREDSPECIFICSENDER_CARECOMPRACTITIONER = new TokenClientParam(SP_STRUCTUREDSPECIFICSENDER_CARECOMPRACTITIONER);
  public static final StringClientParam STRUCTUREDSPECIFICSENDER_CARECOMPRACTITIONER_NAME = new StringClientParam(SP_STRUCTUREDSPECIFICSENDER_CARECOMPRACTITIONER_NAME);
  public static final FhirReferenceClientParam STRUCTUREDSPECIFICSENDER_CARECOMPRACTITIONER_ORGANIZATION = new FhirReferenceClientParam(SP_STRUCTUREDSPECIFICSENDER_CARECOMPRACTITIONER_ORGANIZATION);
  public static final TokenClientParam STRUCTUREDSPECIFICSENDER_CARECOMPRACTITIONER_CODE = new TokenClientParam(SP_STRUCTUREDSPECIFICSENDER_CARECOMPRACTITIONER_CODE);
  public static final TokenClientParam STRUCTUREDSPECIFICSENDER_CARECOMPRACTITIONER_CODE_CODING = new TokenClientParam(SP_STRUCTUREDSPECIFICSENDER_CARECOMPRACTITIONER_CODE_CODING);
  public static final UriClientParam STRUCTUREDSPECIFICSENDER_CARECOMPRACTITIONER_CODE_CODING_SYSTEM = new UriClientParam(SP_STRUCTUREDSPECIFICSENDER_CARECOMPRACTITIONER_CODE_CODING_SYSTEM);
  public static final StringClientParam STRUCTUREDSPECIFICSENDER_CARECOMPRACTITIONER_CODE_CODING_VERSION = new StringClientParam(SP_STRUCTUREDSPECIFICSENDER_CARECOMPRACTITIONER_CODE_CODING_VERSION);
  public static final StringClientParam STRUCTUREDSPECIFICSENDER_CARECOMPRACTITIONER_CODE_CODING_CODE = new StringClientParam(SP_STRUCTUREDSPECIFICSENDER_CARECOMPRACTITIONER_CODE_CODING_CODE);
  public static final StringClientParam STRUCTUREDSPECIFICSENDER_CARECOMPRACTITIONER_CODE_CODING_DISPLAY = new StringClientParam(SP_STRUCTUREDSPECIFICSENDER_CARECOMPRACTITIONER_CODE_CODING_DISPLAY);
  public static final TokenClientParam STRUCTUREDSPECIFICSENDER_CARECOMPRACTITIONER_CODE_CODING_USERSELECTED = new TokenClientParam(SP_STRUCTUREDSPECIFICSENDER_CARECOMPRACTITIONER_CODE_CODING_USERSELECTED);
  public static final StringClientParam STRUCTUREDSPECIFICSENDER_CARECOMPRACTITIONER_CODE_TEXT = new StringClientParam(SP_STRUCTUREDSPECIFICSENDER_CARECOMPRACTITIONER_CODE_TEXT);
  public static final TokenClientParam STRUCTUREDSPECIFICRECIPIENT_CARECOMCARETEAM = new TokenClientParam(SP_STRUCTUREDSPECIFICRECIPIENT_CARECOMCARETEAM);
  public static final StringClientParam STRUCTUREDSPECIFICRECIPIENT_CARECOMCARETEAM_NAME = new StringClientParam(SP_STRUCTUREDSPECIFICRECIPIENT_CARECOMCARETEAM_NAME);
  public static final FhirReferenceClientParam STRUCTUREDSPECIFICRECIPIENT_CARECOMCARETEAM_ORGANIZATION = new FhirReferenceClientParam(SP_STRUCTUREDSPECIFICRECIPIENT_CARECOMCARETEAM_ORGANIZATION);
  public static final TokenClientParam STRUCTUREDSPECIFICRECIPIENT_CARECOMPRACTITIONER = new TokenClientParam(SP_STRUCTUREDSPECIFICRECIPIENT_CARECOMPRACTITIONER);
  public static final StringClientParam STRUCTUREDSPECIFICRECIPIENT_CARECOMPRACTITIONER_NAME = new StringClientParam(SP_STRUCTUREDSPECIFICRECIPIENT_CARECOMPRACTITIONER_NAME);
  public static final FhirReferenceClientParam STRUCTUREDSPECIFICRECIPIENT_CARECOMPRACTITIONER_ORGANIZATION = new FhirReferenceClientParam(SP_STRUCTUREDSPECIFICRECIPIENT_CARECOMPRACTITIONER_ORGANIZATION);
  public static final TokenClientParam STRUCTUREDSPECIFICRECIPIENT_CARECOMPRACTITIONER_CODE = new TokenClientParam(SP_STRUCTUREDSPECIFICRECIPIENT_CARECOMPRACTITIONER_CODE);
  public static final TokenClientParam STRUCTUREDSPECIFICRECIPIENT_CARECOMPRACTITIONER_CODE_CODING = new TokenClientParam(SP_STRUCTUREDSPECIFICRECIPIENT_CARECOMPRACTITIONER_CODE_CODING);
  public static final UriClientParam STRUCTUREDSPECIFICRECIPIENT_CARECOMPRACTITIONER_CODE_CODING_SYSTEM = new UriClientParam(SP_STRUCTUREDSPECIFICRECIPIENT_CARECOMPRACTITIONER_CODE_CODING_SYSTEM);
  public static final StringClientParam STRUCTUREDSPECIFICRECIPIENT_CARECOMPRACTITIONER_CODE_CODING_VERSION = new StringClientParam(SP_STRUCTUREDSPECIFICRECIPIENT_CARECOMPRACTITIONER_CODE_CODING_VERSION);
  public static final StringClientParam STRUCTUREDSPECIFICRECIPIENT_CARECOMPRACTITIONER_CODE_CODING_CODE = new StringClientParam(SP_STRUCTUREDSPECIFICRECIPIENT_CARECOMPRACTITIONER_CODE_CODING_CODE);
  public static final StringClientParam STRUCTUREDSPECIFICRECIPIENT_CARECOMPRACTITIONER_CODE_CODING_DISPLAY = new StringClientParam(SP_STRUCTUREDSPECIFICRECIPIENT_CARECOMPRACTITIONER_CODE_CODING_DISPLAY);
  public static final TokenClientParam STRUCTUREDSPECIFICRECIPIENT_CARECOMPRACTITIONER_CODE_CODING_USERSELECTED = new TokenClientParam(SP_STRUCTUREDSPECIFICRECIPIENT_CARECOMPRACTITIONER_CODE_CODING_USERSELECTED);
  public static final StringClientParam STRUCTUREDSPECIFICRECIPIENT_CARECOMPRACTITIONER_CODE_TEXT = new StringClientParam(SP_STRUCTUREDSPECIFICRECIPIENT_CARECOMPRACTITIONER_CODE_TEXT);
  /**
   * The specific sender and recipient are plain strings, unlike the structured variants above, so
   * a single string parameter covers each.
   */
  public static final StringClientParam SPECIFICSENDER = new StringClientParam(SP_SPECIFICSENDER);
  public static final StringClientParam SPECIFICRECIPIENT = new StringClientParam(SP_SPECIFICRECIPIENT);
  /**
   * Identifier parameters: token for the whole identifier and its type, URI for the system,
   * strings for value and text fields, dates for the period, and a reference for the assigner.
   */
  public static final TokenClientParam IDENTIFIER = new TokenClientParam(SP_IDENTIFIER);
  public static final StringClientParam IDENTIFIER_USE = new StringClientParam(SP_IDENTIFIER_USE);
  public static final TokenClientParam IDENTIFIER_TYPE = new TokenClientParam(SP_IDENTIFIER_TYPE);
  public static final TokenClientParam IDENTIFIER_TYPE_CODING = new TokenClientParam(SP_IDENTIFIER_TYPE_CODING);
  public static final UriClientParam IDENTIFIER_TYPE_CODING_SYSTEM = new UriClientParam(SP_IDENTIFIER_TYPE_CODING_SYSTEM);
  public static final StringClientParam IDENTIFIER_TYPE_CODING_VERSION = new StringClientParam(SP_IDENTIFIER_TYPE_CODING_VERSION);
  public static final StringClientParam IDENTIFIER_TYPE_CODING_CODE = new StringClientParam(SP_IDENTIFIER_TYPE_CODING_CODE);
  public static final StringClientParam IDENTIFIER_TYPE_CODING_DISPLAY = new StringClientParam(SP_IDENTIFIER_TYPE_CODING_DISPLAY);
  public static final TokenClientParam IDENTIFIER_TYPE_CODING_USERSELECTED = new TokenClientParam(SP_IDENTIFIER_TYPE_CODING_USERSELECTED);
  public static final StringClientParam IDENTIFIER_TYPE_TEXT = new StringClientParam(SP_IDENTIFIER_TYPE_TEXT);
  public static final UriClientParam IDENTIFIER_SYSTEM = new UriClientParam(SP_IDENTIFIER_SYSTEM);
  public static final StringClientParam IDENTIFIER_VALUE = new StringClientParam(SP_IDENTIFIER_VALUE);
  public static final DateClientParam IDENTIFIER_PERIOD = new DateClientParam(SP_IDENTIFIER_PERIOD);
  public static final DateClientParam IDENTIFIER_PERIOD_START = new DateClientParam(SP_IDENTIFIER_PERIOD_START);
  public static final DateClientParam IDENTIFIER_PERIOD_END = new DateClientParam(SP_IDENTIFIER_PERIOD_END);
  public static final FhirReferenceClientParam IDENTIFIER_ASSIGNER = new FhirReferenceClientParam(SP_IDENTIFIER_ASSIGNER);
  /**
   * Category parameters follow the same coding pattern as the identifier type: token, URI for
   * system, strings for version, code, display and text.
   */
  public static final TokenClientParam CATEGORY = new TokenClientParam(SP_CATEGORY);
  public static final TokenClientParam CATEGORY_CODING = new TokenClientParam(SP_CATEGORY_CODING);
  public static final UriClientParam CATEGORY_CODING_SYSTEM = new UriClientParam(SP_CATEGORY_CODING_SYSTEM);
  public static final StringClientParam CATEGORY_CODING_VERSION = new StringClientParam(SP_CATEGORY_CODING_VERSION);
  public static final StringClientParam CATEGORY_CODING_CODE = new StringClientParam(SP_CATEGORY_CODING_CODE);
  public static final StringClientParam CATEGORY_CODING_DISPLAY = new StringClientParam(SP_CATEGORY_CODING_DISPLAY);
  public static final TokenClientParam CATEGORY_CODING_USERSELECTED = new TokenClientParam(SP_CATEGORY_CODING_USERSELECTED);
  public static final StringClientParam CATEGORY_TEXT = new StringClientParam(SP_CATEGORY_TEXT);
  /**
   * Sender, recipient, subject and request detail are references, so results can also be joined to
   * their targets with the Include values below.
   */
  public static final FhirReferenceClientParam SENDER = new FhirReferenceClientParam(SP_SENDER);
  public static final FhirReferenceClientParam RECIPIENT = new FhirReferenceClientParam(SP_RECIPIENT);
  /**
   * Status is searched as a string parameter, even though the element is stored as a bound code
   * with CommunicationStatusEnum.
   */
  public static final StringClientParam STATUS = new StringClientParam(SP_STATUS);
  /**
   * The sent time is a date parameter, so date comparisons are possible on it.
   */
  public static final DateClientParam SENT = new DateClientParam(SP_SENT);
  public static final FhirReferenceClientParam SUBJECT = new FhirReferenceClientParam(SP_SUBJECT);
  public static final FhirReferenceClientParam REQUESTDETAIL = new FhirReferenceClientParam(SP_REQUESTDETAIL);
  
  /**
   * Include values take the form type name, colon, search path. INCLUDE_MESSAGESEGMENT is
   * "Communication:messageSegment" and asks that the referenced segment be returned together with
   * the letter.
   */
  public static final Include INCLUDE_MESSAGESEGMENT = new Include(FHIR_NAME + ":" + FIELD_MESSAGESEGMENT);
  public static final Include INCLUDE_PREVIOUSMESSAGESEGMENTS = new Include(FHIR_NAME + ":" + FIELD_PREVIOUSMESSAGESEGMENTS);
  public static final Include INCLUDE_ATTACHMENTS = new Include(FHIR_NAME + ":" + FIELD_ATTACHMENTS);
  /**
   * Includes for organizations inside the structured parties put the dotted SP path after the
   * colon, giving for example
   * "Communication:structuredSpecificSender.careComCareTeam.organization".
   */
  public static final Include INCLUDE_STRUCTUREDSPECIFICSENDER_CARECOMCARETEAM_ORGANIZATION = new Include(FHIR_NAME + ":" + SP_STRUCTUREDSPECIFICSENDER_CARECOMCARETEAM_ORGANIZATION);
  public static final Include INCLUDE_STRUCTUREDSPECIFICSENDER_CARECOMPRACTITIONER_ORGANIZATION = new Include(FHIR_NAME + ":" + SP_STRUCTUREDSPECIFICSENDER_CARECOMPRACTITIONER_ORGANIZATION);
  public static final Include INCLUDE_STRUCTUREDSPECIFICRECIPIENT_CARECOMCARETEAM_ORGANIZATION = new Include(FHIR_NAME + ":" + SP_STRUCTUREDSPECIFICRECIPIENT_CARECOMCARETEAM_ORGANIZATION);
  public static final Include INCLUDE_STRUCTUREDSPECIFICRECIPIENT_CARECOMPRACTITIONER_ORGANIZATION = new Include(FHIR_NAME + ":" + SP_STRUCTUREDSPECIFICRECIPIENT_CARECOMPRACTITIONER_ORGANIZATION);
  public static final Include INCLUDE_SENDER = new Include(FHIR_NAME + ":" + FIELD_SENDER);
  public static final Include INCLUDE_RECIPIENT = new Include(FHIR_NAME + ":" + FIELD_RECIPIENT);
  public static final Include INCLUDE_SUBJECT = new Include(FHIR_NAME + ":" + FIELD_SUBJECT);
  public static final Include INCLUDE_REQUESTDETAIL = new Include(FHIR_NAME + ":" + FIELD_REQUESTDETAIL);
  

  /**
   * Starts an empty letter: the null goes to the other constructor, which makes a new resource
   * object and stamps the profile on it.
   */
  public MedcomCareCommunicationLetter() {
    this(null);
  }

  /**
   * Wraps an existing resource object, or a new one when dt is null. A non-null dt must have
   * either no profiles or a list that includes FHIR_PROFILE, or construction fails in
   * registerProfile.
   */
  public MedcomCareCommunicationLetter(MedcomCareCommunicationLetterFHIR dt) {
    super(dt == null ? new MedcomCareCommunicationLetterFHIR() : dt);
    // Must run after super, because registerProfile reads the fhir field that the superclass
    // constructor sets.
    registerProfile();
  }  

  /**
   * Enforces the profile rule. It collects the string value of every profile in the resource's
   * meta. An empty list gets FHIR_PROFILE added. A list that already holds FHIR_PROFILE, alone or
   * with others, is left unchanged. Any other list throws IllegalStateException. For example, a
   * resource with one unrelated profile is rejected, and the message lists that profile.
   */
  private void registerProfile() { 
      // Profiles are compared as plain strings taken from each URI element, so the match is exact
      // and case-sensitive.
      List<String> profileValues = fhir.getMeta().getProfile().stream().map(uriDt -> uriDt.getValue()).collect(Collectors.toList());
    	
      //no profiles yet: register our main profile url
      if (profileValues.isEmpty()) {
      	// Returning here skips the check below, which would pass anyway now that the profile has
      	// just been added.
      	fhir.getMeta().addProfile(getFhirProfile());
      	return;
      }
      
      // getFhirProfile is a public overridable method called during construction, so a subclass
      // override is used here before that subclass's own fields are initialised.
      if (!profileValues.contains(getFhirProfile())) {
          throw new IllegalStateException("Main profile not among profiles " + profileValues);
      }
  }  

  /**
   * Creates a new Reference around this wrapper on each call; callers pass it to setters on other
   * resources that point at this letter.
   */
  @Override
  public Reference<MedcomCareCommunicationLetter> getReference(){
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
   * Also consulted by registerProfile while the constructor runs, so it must not depend on
   * instance state.
   */
  @Override
  public String getFhirProfile() {
    return FHIR_PROFILE;
  }
  
  /**
   * Calls getValue directly on what _getCareCommunicationSubject returns, so that accessor has to
   * return a holder even when no subject is set; the String comes from that holder.
   */
  public String getCareCommunicationSubject() {
    return fhir._getCareCommunicationSubject().getValue();
  }

  /**
   * A null argument passes null to the setter and clears the element; any other value is wrapped
   * in a new StringDt. Every setter returns this so calls can be chained.
   */
  public MedcomCareCommunicationLetter setCareCommunicationSubject(String theValue) {
    this.fhir._setCareCommunicationSubject(theValue == null ? null : new StringDt(theValue));
    return this;
  }

  /**
   * Wraps whatever reference element the resource holds in a new typed Reference each call, so two
   * calls give different wrapper objects.
   */
  public Reference<MedcomCareCommunicationMessageSegment> getMessageSegment() {
    return new Reference<>(fhir._getMessageSegment());
  }

  /**
   * Stores the base reference element taken from the wrapper, or null to clear the link.
   */
  public MedcomCareCommunicationLetter setMessageSegment(Reference<MedcomCareCommunicationMessageSegment> theValue) {
    this.fhir._setMessageSegment(theValue == null ? null : theValue.getBaseDt());
    return this;
  }

  /**
   * Builds a fresh list of wrappers from the stored reference list and returns it read-only, so
   * adding or removing through the result throws UnsupportedOperationException; use the set and
   * add methods instead.
   */
  public List<Reference<MedcomCareCommunicationMessageSegment>> getPreviousMessageSegmentses() {
    List<ResourceReferenceDt> theBaseDts = fhir._getPreviousMessageSegments();
    List<Reference<MedcomCareCommunicationMessageSegment>> curaObjs = new ArrayList<>();
    for (ResourceReferenceDt baseDt : theBaseDts) {
      // A null entry in the stored list stays null at the same position instead of being wrapped
      // or skipped, so indexes match the underlying list.
      curaObjs.add(baseDt == null ? null : new Reference<MedcomCareCommunicationMessageSegment>(baseDt));
    }
    return Collections.unmodifiableList(curaObjs);
  }

  /**
   * A null list clears the element; otherwise each wrapper is unwrapped into a new list in the
   * same order, with null entries kept.
   */
  public MedcomCareCommunicationLetter setPreviousMessageSegmentses(List<Reference<MedcomCareCommunicationMessageSegment>> theValues) {
    if (theValues == null) {
      // The cast gives the null argument a fixed type, so the list-taking form of
      // _setPreviousMessageSegments is the one called.
      fhir._setPreviousMessageSegments((List<ResourceReferenceDt>)null);
      return this;
    }
    // A new list is built, so the caller's list object itself is never the one handed to the
    // resource.
    List<ResourceReferenceDt> baseDts = new ArrayList<>();
    for (Reference<MedcomCareCommunicationMessageSegment> obj : theValues) {
      baseDts.add(obj == null ? null : obj.getBaseDt());
    }
    fhir._setPreviousMessageSegments(baseDts);
    return this;
  }

  /**
   * Appends directly to the list returned by _getPreviousMessageSegments, so this only has an
   * effect if that accessor returns the resource's live, modifiable list.
   */
  public MedcomCareCommunicationLetter addPreviousMessageSegments(Reference<MedcomCareCommunicationMessageSegment> theValue) {
    fhir._getPreviousMessageSegments().add(theValue == null ? null : theValue.getBaseDt());
    return this;
  }

  /**
   * Same pattern as the subject getter: the holder from _getCareCommunicationThreadId is
   * dereferenced without a null check.
   */
  public String getCareCommunicationThreadId() {
    return fhir._getCareCommunicationThreadId().getValue();
  }

  public MedcomCareCommunicationLetter setCareCommunicationThreadId(String theValue) {
    this.fhir._setCareCommunicationThreadId(theValue == null ? null : new StringDt(theValue));
    return this;
  }

  /**
   * Same copy-and-wrap pattern as the previous segments: a read-only snapshot of attachment
   * references with null entries kept in place.
   */
  public List<Reference<MedcomCareCommunicationAtchSeg>> getAttachmentses() {
    List<ResourceReferenceDt> theBaseDts = fhir._getAttachments();
    List<Reference<MedcomCareCommunicationAtchSeg>> curaObjs = new ArrayList<>();
    for (ResourceReferenceDt baseDt : theBaseDts) {
      curaObjs.add(baseDt == null ? null : new Reference<MedcomCareCommunicationAtchSeg>(baseDt));
    }
    return Collections.unmodifiableList(curaObjs);
  }

  /**
   * Replaces the whole attachment list; null clears it, and an empty list stores an empty list.
   */
  public MedcomCareCommunicationLetter setAttachmentses(List<Reference<MedcomCareCommunicationAtchSeg>> theValues) {
    if (theValues == null) {
      fhir._setAttachments((List<ResourceReferenceDt>)null);
      return this;
    }
    List<ResourceReferenceDt> baseDts = new ArrayList<>();
    for (Reference<MedcomCareCommunicationAtchSeg> obj : theValues) {
      baseDts.add(obj == null ? null : obj.getBaseDt());
    }
    fhir._setAttachments(baseDts);
    return this;
  }

  /**
   * Appends one attachment reference to the live list, including null if a null wrapper is passed.
   */
  public MedcomCareCommunicationLetter addAttachments(Reference<MedcomCareCommunicationAtchSeg> theValue) {
    fhir._getAttachments().add(theValue == null ? null : theValue.getBaseDt());
    return this;
  }

  /**
   * Returns null for an empty code, so getValueAsEnum is only called when a code is present; the
   * result is cast to CareCommunicationType.
   */
  public CareCommunicationType getCareCommunicationType() {
    if (fhir._getCareCommunicationType().isEmpty()) {
      return null;
    }
    // The cast assumes that the binder used by setCareCommunicationType produced the stored value,
    // so the enum class matches.
    return (CareCommunicationType)fhir._getCareCommunicationType().getValueAsEnum();
  }

  public MedcomCareCommunicationLetter setCareCommunicationType(CareCommunicationType theValue) {
    // The enum value is stored in a BoundCodeDt tied to CareCommunicationType's binder, which is
    // what lets the getter turn the code back into the enum.
    this.fhir._setCareCommunicationType(theValue == null ? null : new BoundCodeDt<>(CareCommunicationType.VALUESET_BINDER, theValue));
    return this;
  }


  /**
   * Interface method: reads the status details string in the same way as the other string getters.
   */
  @Override
  public String getStatusDetails() {
    return fhir._getStatusDetails().getValue();
  }

  @Override
  public MedcomCareCommunicationLetter setStatusDetails(String theValue) {
    this.fhir._setStatusDetails(theValue == null ? null : new StringDt(theValue));
    return this;
  }

  /**
   * Returns a new StructuredSpecificSender wrapper around the resource's structured sender element
   * on every call.
   */
  public StructuredSpecificSender getStructuredSpecificSender() {
    return new StructuredSpecificSender(fhir._getStructuredSpecificSender());
  }

  /**
   * Stores the wrapper's base element, or null to remove the structured sender.
   */
  public MedcomCareCommunicationLetter setStructuredSpecificSender(StructuredSpecificSender theValue) {
    this.fhir._setStructuredSpecificSender(theValue == null ? null : theValue.getBaseDt());
    return this;
  }

  /**
   * Counterpart of getStructuredSpecificSender for the recipient element.
   */
  public StructuredSpecificRecipient getStructuredSpecificRecipient() {
    return new StructuredSpecificRecipient(fhir._getStructuredSpecificRecipient());
  }

  public MedcomCareCommunicationLetter setStructuredSpecificRecipient(StructuredSpecificRecipient theValue) {
    this.fhir._setStructuredSpecificRecipient(theValue == null ? null : theValue.getBaseDt());
    return this;
  }

  /**
   * Plain-text sender, kept apart from the structured sender above; the two are separate elements
   * and setting one does not change the other.
   */
  public String getSpecificSender() {
    return fhir._getSpecificSender().getValue();
  }

  public MedcomCareCommunicationLetter setSpecificSender(String theValue) {
    this.fhir._setSpecificSender(theValue == null ? null : new StringDt(theValue));
    return this;
  }

  /**
   * Plain-text recipient, read from its own element with the same holder dereference as the other
   * string getters.
   */
  public String getSpecificRecipient() {
    return fhir._getSpecificRecipient().getValue();
  }

  public MedcomCareCommunicationLetter setSpecificRecipient(String theValue) {
    this.fhir._setSpecificRecipient(theValue == null ? null : new StringDt(theValue));
    return this;
  }

  /**
   * Read-only snapshot of the identifiers, each wrapped in a new Identifier, with null entries
   * kept at their positions.
   */
  @Override
  public List<Identifier> getIdentifiers() {
    List<IdentifierDt> theBaseDts = fhir._getIdentifier();
    List<Identifier> curaObjs = new ArrayList<>();
    for (IdentifierDt baseDt : theBaseDts) {
      curaObjs.add(baseDt == null ? null : new Identifier(baseDt));
    }
    return Collections.unmodifiableList(curaObjs);
  }

  /**
   * Replaces every identifier: null clears the element, and otherwise base elements are collected
   * in order into a new list.
   */
  @Override
  public MedcomCareCommunicationLetter setIdentifiers(List<Identifier> theValues) {
    if (theValues == null) {
      fhir._setIdentifier((List<IdentifierDt>)null);
      return this;
    }
    List<IdentifierDt> baseDts = new ArrayList<>();
    for (Identifier obj : theValues) {
      baseDts.add(obj == null ? null : obj.getBaseDt());
    }
    fhir._setIdentifier(baseDts);
    return this;
  }

  /**
   * Appends one identifier's base element to the live identifier list and returns the letter for
   * chaining.
   */
  public MedcomCareCommunicationLetter addIdentifier(Identifier theValue) {
    fhir._getIdentifier().add(theValue == null ? null : theValue.getBaseDt());
    return this;
  }

  /**
   * Creates an empty Identifier, appends it through the overload above and returns the wrapper,
   * not the letter, so the caller can fill in its fields next.
   */
  public Identifier addIdentifier() {
    Identifier theValue = new Identifier();
    addIdentifier(theValue);
    return theValue;
  }

  /**
   * Category is passed through as the library's codeable concept type with no wrapper.
   */
  public CodeableConceptDt getCategory() {
    return fhir._getCategory();
  }

  /**
   * Stores the given concept as is; null is handed straight to _setCategory.
   */
  public MedcomCareCommunicationLetter setCategory(CodeableConceptDt theValue) {
    this.fhir._setCategory(theValue);
    return this;
  }

  /**
   * The sender is typed as a reference to CuraOrganization, while the recipient below targets
   * CuraExternalOrganization.
   */
  @Override
  public Reference<CuraOrganization> getSender() {
    return new Reference<>(fhir._getSender());
  }

  @Override
  public MedcomCareCommunicationLetter setSender(Reference<CuraOrganization> theValue) {
    this.fhir._setSender(theValue == null ? null : theValue.getBaseDt());
    return this;
  }

  /**
   * Wraps the recipient reference element in a new typed Reference on each call.
   */
  @Override
  public Reference<CuraExternalOrganization> getRecipient() {
    return new Reference<>(fhir._getRecipient());
  }

  @Override
  public MedcomCareCommunicationLetter setRecipient(Reference<CuraExternalOrganization> theValue) {
    this.fhir._setRecipient(theValue == null ? null : theValue.getBaseDt());
    return this;
  }

  /**
   * If _getPayload returns null, the Payload constructor makes a new payload element that is not
   * stored on the letter, so edits to it are lost unless it is passed to setPayload.
   */
  public Payload getPayload() {
    return new Payload(fhir._getPayload());
  }

  /**
   * Stores the payload wrapper's base element, or null to remove the payload.
   */
  public MedcomCareCommunicationLetter setPayload(Payload theValue) {
    this.fhir._setPayload(theValue == null ? null : theValue.getBaseDt());
    return this;
  }

  /**
   * Same empty check and enum cast as getCareCommunicationType, using CommunicationStatusEnum's
   * binder.
   */
  @Override
  public CommunicationStatusEnum getStatus() {
    if (fhir._getStatus().isEmpty()) {
      return null;
    }
    return (CommunicationStatusEnum)fhir._getStatus().getValueAsEnum();
  }

  @Override
  public MedcomCareCommunicationLetter setStatus(CommunicationStatusEnum theValue) {
    // Binding to CommunicationStatusEnum's binder lets getStatus convert the stored code back into
    // the enum.
    this.fhir._setStatus(theValue == null ? null : new BoundCodeDt<>(CommunicationStatusEnum.VALUESET_BINDER, theValue));
    return this;
  }

  /**
   * Returns the Date held by the sent element.
   */
  @Override
  public Date getSent() {
    return fhir._getSent().getValue();
  }

  @Override
  public MedcomCareCommunicationLetter setSent(Date theValue) {
    // A null Date clears the sent time; otherwise it is wrapped in a DateTimeDt.
    this.fhir._setSent(theValue == null ? null : new DateTimeDt(theValue));
    return this;
  }

  /**
   * The interface calls this the citizen, but it reads and writes the resource's subject element,
   * so SUBJECT and INCLUDE_SUBJECT are the matching search members.
   */
  @Override
  public Reference<CuraCitizen> getCitizen() {
    return new Reference<>(fhir._getSubject());
  }

  @Override
  public MedcomCareCommunicationLetter setCitizen(Reference<CuraCitizen> theValue) {
    this.fhir._setSubject(theValue == null ? null : theValue.getBaseDt());
    return this;
  }

  /**
   * Returns an untyped Reference because the request detail may point at either target type that
   * the two typed setters below accept.
   */
  @Override
  public Reference getRequestDetail() {
  	return new Reference<>(fhir._getRequestDetail());
  }
  
  /**
   * All three request detail setters write the same element; the typed forms only restrict at
   * compile time which kind of resource the reference points to.
   */
  public MedcomCareCommunicationLetter setRequestDetailAsMedcomCareCommunicationComReq(Reference<MedcomCareCommunicationComReq> theValue) {
    this.fhir._setRequestDetail(theValue == null ? null : theValue.getBaseDt());
    return this;
  }
  
  public MedcomCareCommunicationLetter setRequestDetailAsCommunicationRequest(Reference<CuraCommunicationRequest> theValue) {
    this.fhir._setRequestDetail(theValue == null ? null : theValue.getBaseDt());
    return this;
  }

  /**
   * Untyped interface form that accepts a reference to any target.
   */
  @Override
  public MedcomCareCommunicationLetter setRequestDetail(Reference theValue) {
    this.fhir._setRequestDetail(theValue == null ? null : theValue.getBaseDt());
    return this;
  }

  /**
   * Passes straight to the wrapped resource, which works out the values for the named search
   * parameter.
   */
  @Override
  public List<String> getFieldValuesForSearchParam(String paramName) {
    return fhir.getFieldValuesForSearchParam(paramName);
  }

  /**
   * Static map shared by all instances from search name to typed client parameter. It stays null
   * until the first getClientParamMap call fills it.
   */
  private static Map<String, IParam> clientParamMap;
  /**
   * Only called from the synchronized getClientParamMap, which is what prevents two threads from
   * building the map at the same time.
   */
  private static void initClientParamMap() {
    clientParamMap = new HashMap<>();
    // "_id" maps to RES_ID, which this class does not declare; it is a member it inherits.
    clientParamMap.put("_id", RES_ID);
    clientParamMap.put(FIELD_CARECOMMUNICATIONSUBJECT, CARECOMMUNICATIONSUBJECT);
    clientParamMap.put(FIELD_MESSAGESEGMENT, MESSAGESEGMENT);
    clientParamMap.put(FIELD_PREVIOUSMESSAGESEGMENTS, PREVIOUSMESSAGESEGMENTS);
    clientParamMap.put(FIELD_CARECOMMUNICATIONTHREADID, CARECOMMUNICATIONTHREADID);
    clientParamMap.put(FIELD_ATTACHMENTS, ATTACHMENTS);
    clientParamMap.put(FIELD_CARECOMMUNICATIONTYPE, CARECOMMUNICATIONTYPE);
    clientParamMap.put(FIELD_STATUSDETAILS, STATUSDETAILS);
    // Keys built by concatenation here equal the matching SP constants, for example
    // "structuredSpecificSender" + ".careComCareTeam" equals
    // SP_STRUCTUREDSPECIFICSENDER_CARECOMCARETEAM, so each key is the same string as its
    // parameter's name.
    clientParamMap.put(FIELD_STRUCTUREDSPECIFICSENDER + ".careComCareTeam", STRUCTUREDSPECIFICSENDER_CARECOMCARETEAM);
    clientParamMap.put(FIELD_STRUCTUREDSPECIFICSENDER + ".careComCareTeam" + ".name", STRUCTUREDSPECIFICSENDER_CARECOMCARETEAM_NAME);
    clientParamMap.put(SP_STRUCTUREDSPECIFICSENDER_CARECOMCARETEAM_ORGANIZATION, STRUCTUREDSPECIFICSENDER_CARECOMCARETEAM_ORGANIZATION);
    clientParamMap.put(FIELD_STRUCTUREDSPECIFICSENDER + ".careComPractitioner", STRUCTUREDSPECIFICSENDER_CARECOMPRACTITIONER);
    clientParamMap.put(FIELD_STRUCTUREDSPECIFICSENDER + ".careComPractitioner" + ".name", STRUCTUREDSPECIFICSENDER_CARECOMPRACTITIONER_NAME);
    clientParamMap.put(SP_STRUCTUREDSPECIFICSENDER_CARECOMPRACTITIONER_ORGANIZATION, STRUCTUREDSPECIFICSENDER_CARECOMPRACTITIONER_ORGANIZATION);
    clientParamMap.put(FIELD_STRUCTUREDSPECIFICSENDER + ".careComPractitioner" + ".code", STRUCTUREDSPECIFICSENDER_CARECOMPRACTITIONER_CODE);
    clientParamMap.put(SP_STRUCTUREDSPECIFICSENDER_CARECOMPRACTITIONER_CODE_CODING, STRUCTUREDSPECIFICSENDER_CARECOMPRACTITIONER_CODE_CODING);
    clientParamMap.put(SP_STRUCTUREDSPECIFICSENDER_CARECOMPRACTITIONER_CODE_CODING_SYSTEM, STRUCTUREDSPECIFICSENDER_CARECOMPRACTITIONER_CODE_CODING_SYSTEM);
    clientParamMap.put(SP_STRUCTUREDSPECIFICSENDER_CARECOMPRACTITIONER_CODE_CODING_VERSION, STRUCTUREDSPECIFICSENDER_CARECOMPRACTITIONER_CODE_CODING_VERSION);
    clientParamMap.put(SP_STRUCTUREDSPECIFICSENDER_CARECOMPRACTITIONER_CODE_CODING_CODE, STRUCTUREDSPECIFICSENDER_CARECOMPRACTITIONER_CODE_CODING_CODE);
    clientParamMap.put(SP_STRUCTUREDSPECIFICSENDER_CARECOMPRACTITIONER_CODE_CODING_DISPLAY, STRUCTUREDSPECIFICSENDER_CARECOMPRACTITIONER_CODE_CODING_DISPLAY);
    clientParamMap.put(SP_STRUCTUREDSPECIFICSENDER_CARECOMPRACTITIONER_CODE_CODING_USERSELECTED, STRUCTUREDSPECIFICSENDER_CARECOMPRACTITIONER_CODE_CODING_USERSELECTED);
    clientParamMap.put(SP_STRUCTUREDSPECIFICSENDER_CARECOMPRACTITIONER_CODE_TEXT, STRUCTUREDSPECIFICSENDER_CARECOMPRACTITIONER_CODE_TEXT);
    clientParamMap.put(FIELD_STRUCTUREDSPECIFICRECIPIENT + ".careComCareTeam", STRUCTUREDSPECIFICRECIPIENT_CARECOMCARETEAM);
    clientParamMap.put(FIELD_STRUCTUREDSPECIFICRECIPIENT + ".careComCareTeam" + ".name", STRUCTUREDSPECIFICRECIPIENT_CARECOMCARETEAM_NAME);
    clientParamMap.put(SP_STRUCTUREDSPECIFICRECIPIENT_CARECOMCARETEAM_ORGANIZATION, STRUCTUREDSPECIFICRECIPIENT_CARECOMCARETEAM_ORGANIZATION);
    clientParamMap.put(FIELD_STRUCTUREDSPECIFICRECIPIENT + ".careComPractitioner", STRUCTUREDSPECIFICRECIPIENT_CARECOMPRACTITIONER);
    clientParamMap.put(FIELD_STRUCTUREDSPECIFICRECIPIENT + ".careComPractitioner" + ".name", STRUCTUREDSPECIFICRECIPIENT_CARECOMPRACTITIONER_NAME);
    clientParamMap.put(SP_STRUCTUREDSPECIFICRECIPIENT_CARECOMPRACTITIONER_ORGANIZATION, STRUCTUREDSPECIFICRECIPIENT_CARECOMPRACTITIONER_ORGANIZATION);
    clientParamMap.put(FIELD_STRUCTUREDSPECIFICRECIPIENT + ".careComPractitioner" + ".code", STRUCTUREDSPECIFICRECIPIENT_CARECOMPRACTITIONER_CODE);
    clientParamMap.put(SP_STRUCTUREDSPECIFICRECIPIENT_CARECOMPRACTITIONER_CODE_CODING, STRUCTUREDSPECIFICRECIPIENT_CARECOMPRACTITIONER_CODE_CODING);
    clientParamMap.put(SP_STRUCTUREDSPECIFICRECIPIENT_CARECOMPRACTITIONER_CODE_CODING_SYSTEM, STRUCTUREDSPECIFICRECIPIENT_CARECOMPRACTITIONER_CODE_CODING_SYSTEM);
    clientParamMap.put(SP_STRUCTUREDSPECIFICRECIPIENT_CARECOMPRACTITIONER_CODE_CODING_VERSION, STRUCTUREDSPECIFICRECIPIENT_CARECOMPRACTITIONER_CODE_CODING_VERSION);
    clientParamMap.put(SP_STRUCTUREDSPECIFICRECIPIENT_CARECOMPRACTITIONER_CODE_CODING_CODE, STRUCTUREDSPECIFICRECIPIENT_CARECOMPRACTITIONER_CODE_CODING_CODE);
    clientParamMap.put(SP_STRUCTUREDSPECIFICRECIPIENT_CARECOMPRACTITIONER_CODE_CODING_DISPLAY, STRUCTUREDSPECIFICRECIPIENT_CARECOMPRACTITIONER_CODE_CODING_DISPLAY);
    clientParamMap.put(SP_STRUCTUREDSPECIFICRECIPIENT_CARECOMPRACTITIONER_CODE_CODING_USERSELECTED, STRUCTUREDSPECIFICRECIPIENT_CARECOMPRACTITIONER_CODE_CODING_USERSELECTED);
    clientParamMap.put(SP_STRUCTUREDSPECIFICRECIPIENT_CARECOMPRACTITIONER_CODE_TEXT, STRUCTUREDSPECIFICRECIPIENT_CARECOMPRACTITIONER_CODE_TEXT);
    clientParamMap.put(FIELD_SPECIFICSENDER, SPECIFICSENDER);
    clientParamMap.put(FIELD_SPECIFICRECIPIENT, SPECIFICRECIPIENT);
    // Top-level entries use FIELD_ constants and nested ones use SP_ constants; both give the same
    // strings as the parameters were built from.
    clientParamMap.put(FIELD_IDENTIFIER, IDENTIFIER);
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
    clientParamMap.put(FIELD_CATEGORY, CATEGORY);
    clientParamMap.put(SP_CATEGORY_CODING, CATEGORY_CODING);
    clientParamMap.put(SP_CATEGORY_CODING_SYSTEM, CATEGORY_CODING_SYSTEM);
    clientParamMap.put(SP_CATEGORY_CODING_VERSION, CATEGORY_CODING_VERSION);
    clientParamMap.put(SP_CATEGORY_CODING_CODE, CATEGORY_CODING_CODE);
    clientParamMap.put(SP_CATEGORY_CODING_DISPLAY, CATEGORY_CODING_DISPLAY);
    clientParamMap.put(SP_CATEGORY_CODING_USERSELECTED, CATEGORY_CODING_USERSELECTED);
    clientParamMap.put(SP_CATEGORY_TEXT, CATEGORY_TEXT);
    clientParamMap.put(FIELD_SENDER, SENDER);
    clientParamMap.put(FIELD_RECIPIENT, RECIPIENT);
    clientParamMap.put(FIELD_STATUS, STATUS);
    clientParamMap.put(FIELD_SENT, SENT);
    clientParamMap.put(FIELD_SUBJECT, SUBJECT);
    clientParamMap.put(FIELD_REQUESTDETAIL, REQUESTDETAIL);
    // The payload content key is "payload.content", the same string as Payload.SP_CONTENT; reading
    // Payload.CONTENT here loads the nested class if it is not yet loaded.
    clientParamMap.put(FIELD_PAYLOAD + ".content", Payload.CONTENT);
  }
  
  /**
   * Builds the map once on first use under the class lock, then returns a read-only view of the
   * shared map on every call.
   */
  public static synchronized Map<String, IParam> getClientParamMap() {
    if (clientParamMap == null) {
      initClientParamMap();
    }
    // A new unmodifiable view is made on each call, but all views read the same underlying map.
    return Collections.unmodifiableMap(clientParamMap);
  }

  /**
   * Looks the name up in the shared map. For example, "identifier.system" gives IDENTIFIER_SYSTEM,
   * a UriClientParam, and a name with no entry gives null.
   */
  @Override
  public IParam getClientParam(String searchParam) {
    return getClientParamMap().get(searchParam);
  }

  /**
   * Typed view of the letter's payload element; it exposes only the content text and its search
   * parameter.
   */
  public static class Payload extends DtWrapper<MedcomCareCommunicationLetterFHIR._Payload> {
    public static final String FIELD_CONTENT = "content";
    
    @SearchParamDefinition(name = "Communication-payload-content", path = "Communication.payload.content")
    public static final String SP_CONTENT = "payload.content";
    
    public static final StringClientParam CONTENT = new StringClientParam(SP_CONTENT);

    /**
     * Starts a standalone payload; the null makes the other constructor create a new payload
     * element.
     */
    public Payload() {
      this(null);
    }

    /**
     * Wraps the given payload element, or a new one when dt is null, so the wrapper always has an
     * element to read and write.
     */
    public Payload(MedcomCareCommunicationLetterFHIR._Payload dt) {
      super(dt == null ? new MedcomCareCommunicationLetterFHIR._Payload() : dt);
    }
    
    /**
     * Reads the content string through the holder that _getContent returns, dereferenced without a
     * null check.
     */
    public String getContent() {
      return fhir._getContent().getValue();
    }

    /**
     * A null argument clears the content; otherwise the text is wrapped in a new StringDt. Returns
     * this payload for chaining.
     */
    public Payload setContent(String theValue) {
      this.fhir._setContent(theValue == null ? null : new StringDt(theValue));
      return this;
    }
  }
}
