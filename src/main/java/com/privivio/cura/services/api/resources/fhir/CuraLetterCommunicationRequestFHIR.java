/*
 * Models an outgoing letter as a HAPI FHIR DSTU2 CommunicationRequest profile. Each base element
 * is declared again as a field of its own, and letter-specific data is carried in extension
 * fields. Instances are filled either through the underscore-prefixed accessors, whose getters
 * create an empty element on first use, or from a parsed key/value map through setValuesFromMap.
 * That method reads base elements by name and reads extensions from a multi-valued map keyed by
 * extension URL. getFieldValuesForSearchParam turns a search parameter name into the string values
 * held by the matching field, handing nested parameters to the payload block and other element
 * types. Many inherited CommunicationRequest accessors are overridden to throw, so reads and
 * writes go through the fields declared here, and equality and hashing are based on the resource
 * id.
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
import ca.uhn.fhir.model.dstu2.composite.AttachmentDt;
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
import com.privivio.cura.services.api.resources.fhir.common.CuraReplacementFieldDt;
import com.privivio.cura.services.api.resources.fhir.common.CuraUnfinishedDt;
import com.privivio.cura.services.api.resources.fhir.common.LetterGenerationContextDt;
import com.privivio.cura.services.api.resources.wrapper.CuraLetterCommunicationRequest;
import com.privivio.cura.services.api.valuesets.CommunicationRequestDestinationValueSet;
import com.privivio.cura.services.api.valuesets.CommunicationRequestResponseTypeValueSet;
import com.privivio.cura.services.api.valuesets.Doc2MailDistributionChannel;
import com.privivio.cura.services.api.valuesets.Doc2MailMailPriority;
import com.privivio.cura.services.api.valuesets.LetterTemplateCategoryValueSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * The resource name stays the base type name, so serialized output is still a
 * CommunicationRequest, while the id and profile constants mark this class apart from the stock
 * HAPI model class. PatientAware is satisfied through the subject field.
 */
@ResourceDef(name = CuraLetterCommunicationRequestFHIR.FHIR_NAME, id = CuraLetterCommunicationRequestFHIR.FHIR_ID,
    profile = CuraLetterCommunicationRequestFHIR.FHIR_PROFILE)
@Description(value = "An outgoing Cura letter", shortDefinition = "")
public class CuraLetterCommunicationRequestFHIR extends CommunicationRequest
    implements CuraFhirResource, PatientAware {

  /**
   * Used only inside the ResourceDef annotation above; renaming it changes the resource type name
   * HAPI reads and writes.
   */
  public static final String FHIR_NAME = "CommunicationRequest";

  public static final String FHIR_ID = "CuraLetterCommunicationRequest";

  public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraLetterCommunicationRequest";

  /**
   * Each extension URL constant is used in three places: its field's Extension annotation, its
   * lookup key in setValuesFromMap, and the list of handled URLs passed to
   * handleUnknownExtensions. Editing one value therefore changes what is serialized and what is
   * parsed back at the same time.
   */
  public static final String EXTURL_DOCUMENTPAYLOAD
      = "http://curafhir.dk/x/CuraLetterCommunicationRequest/documentPayload";

  public static final String EXTURL_TEMPLATEID
      = "http://curafhir.dk/x/CuraLetterCommunicationRequest/templateId";

  public static final String EXTURL_TEMPLATECATEGORY
      = "http://curafhir.dk/x/templateCategory";

  public static final String EXTURL_REPLACEMENTFIELD
      = "http://curafhir.dk/x/CuraLetterCommunicationRequest/replacementField";

  public static final String EXTURL_SUBJECTTITLE
      = "http://curafhir.dk/x/CuraLetterCommunicationRequest/subjectTitle";

  public static final String EXTURL_TOPICID
      = "http://curafhir.dk/x/topicID";

  public static final String EXTURL_STATUSDETAILS
      = "http://curafhir.dk/x/CuraLetterCommunicationRequest/statusDetails";

  public static final String EXTURL_UNFINISHED
      = "http://curafhir.dk/x/unfinished";

  public static final String EXTURL_DESTINATION
      = "http://curafhir.dk/x/CuraLetterCommunicationRequest/destination";

  public static final String EXTURL_RESPONSETYPE
      = "http://curafhir.dk/x/CuraLetterCommunicationRequest/responseType";

  public static final String EXTURL_RESPONSEADDRESS
      = "http://curafhir.dk/x/CuraLetterCommunicationRequest/responseAddress";

  public static final String EXTURL_RESPONSESUBJECT
      = "http://curafhir.dk/x/CuraLetterCommunicationRequest/responseSubject";

  public static final String EXTURL_ADDRETURNADDRESS
      = "http://curafhir.dk/x/addReturnAddress";

  public static final String EXTURL_LETTERTEMPLATE
      = "http://curafhir.dk/x/CuraLetterCommunicationRequest/letterTemplate";

  public static final String EXTURL_LETTERTEMPLATENAME
      = "http://curafhir.dk/x/CuraLetterCommunicationRequest/letterTemplateName";

  public static final String EXTURL_LETTERCONTEXT
      = "http://curafhir.dk/x/CuraLetterCommunicationRequest/letterContext";

  public static final String EXTURL_UNITSENDER
      = "http://curafhir.dk/x/CuraLetterCommunicationRequest/unitSender";

  public static final String EXTURL_MAILPRIORITY
      = "http://curafhir.dk/x/CuraLetterCommunicationRequest/mailPriority";

  public static final String EXTURL_DISTRIBUTIONCHANNEL
      = "http://curafhir.dk/x/CuraLetterCommunicationRequest/distributionChannel";

  public static final String EXTURL_DOCUMENTTYPE
      = "http://curafhir.dk/x/CuraLetterCommunicationRequest/documentType";

  public static final String EXTURL_LETTERATTACHMENT
      = "http://curafhir.dk/x/CuraLetterCommunicationRequest/letterAttachment";

  public static final String EXTURL_UNITRECEIVER
      = "http://curafhir.dk/x/CuraLetterCommunicationRequest/unitReceiver";

  public static final String EXTURL_LETTERGENERATIONCONTEXT
      = "http://curafhir.dk/x/CuraLetterCommunicationRequest/letterGenerationContext";

  public static final String EXTURL_RECORDACCESS
      = "http://curafhir.dk/x/CuraLetterCommunicationRequest/recordAccess";

  /**
   * The FIELD_ names are the search parameter names accepted by getFieldValuesForSearchParam. They
   * must stay compile-time constants because they are used as switch case labels, some joined with
   * a suffix such as ".key".
   */
  public static final String FIELD_CATEGORY = "category";

  public static final String FIELD_IDENTIFIER = "identifier";

  public static final String FIELD_MEDIUM = "medium";

  public static final String FIELD_SENDER = "sender";

  public static final String FIELD_RECIPIENT = "recipient";

  public static final String FIELD_PAYLOAD = "payload";

  public static final String FIELD_REQUESTER = "requester";

  public static final String FIELD_STATUS = "status";

  public static final String FIELD_SCHEDULED = "scheduled";

  public static final String FIELD_REASON = "reason";

  public static final String FIELD_REQUESTEDON = "requestedOn";

  public static final String FIELD_SUBJECT = "subject";

  /**
   * The names from here on match the Child names of the extension fields, not the extension URLs.
   */
  public static final String FIELD_DOCUMENTPAYLOAD = "documentPayload";

  public static final String FIELD_TEMPLATEID = "templateId";

  public static final String FIELD_TEMPLATECATEGORY = "templateCategory";

  public static final String FIELD_REPLACEMENTFIELD = "replacementField";

  public static final String FIELD_SUBJECTTITLE = "subjectTitle";

  public static final String FIELD_TOPICID = "topicID";

  public static final String FIELD_STATUSDETAILS = "statusDetails";

  public static final String FIELD_UNFINISHED = "unfinished";

  public static final String FIELD_DESTINATION = "destination";

  public static final String FIELD_RESPONSETYPE = "responseType";

  public static final String FIELD_RESPONSEADDRESS = "responseAddress";

  public static final String FIELD_RESPONSESUBJECT = "responseSubject";

  public static final String FIELD_ADDRETURNADDRESS = "addReturnAddress";

  public static final String FIELD_LETTERTEMPLATE = "letterTemplate";

  public static final String FIELD_LETTERTEMPLATENAME = "letterTemplateName";

  public static final String FIELD_LETTERCONTEXT = "letterContext";

  public static final String FIELD_UNITSENDER = "unitSender";

  public static final String FIELD_MAILPRIORITY = "mailPriority";

  public static final String FIELD_DISTRIBUTIONCHANNEL = "distributionChannel";

  public static final String FIELD_DOCUMENTTYPE = "documentType";

  public static final String FIELD_LETTERATTACHMENT = "letterAttachment";

  public static final String FIELD_UNITRECEIVER = "unitReceiver";

  public static final String FIELD_LETTERGENERATIONCONTEXT = "letterGenerationContext";

  public static final String FIELD_RECORDACCESS = "recordAccess";

  /**
   * Child.REPLACE_PARENT makes this field stand in for the parent's category element in HAPI's
   * model of the resource. The parent's getter and setter for it are overridden further down to
   * throw, so _getCategory and _setCategory are the accessors to use.
   */
  @Child(name = "category", order = Child.REPLACE_PARENT, max = 1, min = 0, type = CodeableConceptDt.class)
  @Description(shortDefinition = "", value = "The type of message to be sent such as alert, notification, reminder, instruction, etc.")
  protected CodeableConceptDt ourCategory;

  /**
   * Unbounded list; in search each identifier is reported as its system and value joined by a
   * vertical bar.
   */
  @Child(name = "identifier", order = Child.REPLACE_PARENT, max = Child.MAX_UNLIMITED, min = 0, type = IdentifierDt.class)
  @Description(shortDefinition = "", value = "A unique ID of this request for reference purposes. It must be provided if user wants it returned as part of any output, otherwise it will be autogenerated, if needed, by CDS system. Does not need to be the actual ID of the source system.")
  protected List<IdentifierDt> ourIdentifier;

  @Child(name = "medium", order = Child.REPLACE_PARENT, max = Child.MAX_UNLIMITED, min = 0, type = CodeableConceptDt.class)
  @Description(shortDefinition = "", value = "A channel that was used for this communication (e.g. email, fax).")
  protected List<CodeableConceptDt> ourMedium;

  /**
   * The reference may point only at the two resource classes listed in the type attribute; HAPI
   * uses this list to decide which resource types the reference can resolve to.
   */
  @Child(name = "sender", order = Child.REPLACE_PARENT, max = 1, min = 0, type = {CuraOrganizationFHIR.class,
      CuraPractitionerFHIR.class})
  @Description(shortDefinition = "", value = "The entity (e.g. person, organization, clinical information system, or device) which is to be the source of the communication")
  protected ResourceReferenceDt ourSender;

  /**
   * Unbounded list of references to any of the six listed recipient classes. Search reports the
   * reference value of each entry.
   */
  @Child(name = "recipient", order = Child.REPLACE_PARENT, max = Child.MAX_UNLIMITED, min = 0, type = {
      CuraExternalOrganizationFHIR.class,
      CuraPractitionerFHIR.class,
      CuraCitizenFHIR.class,
      CuraRelatedPersonFHIR.class,
      GuardianFHIR.class,
      PartRepresentativeFHIR.class
  })
  @Description(shortDefinition = "", value = "The entity (e.g. person, organization, clinical information system, or device) which is the intended target of the communication")
  protected List<ResourceReferenceDt> ourRecipient;

  /**
   * Uses the _Payload block below rather than the parent's Payload, so payload content is limited
   * to one attachment per entry.
   */
  @Child(name = "payload", order = Child.REPLACE_PARENT, max = Child.MAX_UNLIMITED, min = 0, type = _Payload.class)
  @Description(shortDefinition = "", value = "Text, attachment(s), or resource(s) to be communicated to the recipient")
  protected List<_Payload> ourPayload;

  @Child(name = "requester", order = Child.REPLACE_PARENT, max = 1, min = 0, type = {
      CuraPractitionerFHIR.class
  })
  @Description(shortDefinition = "", value = "The responsible person who authorizes this order, e.g. physician. This may be different than the author of the order statement, e.g. clerk, who may have entered the statement into the order entry application.")
  protected ResourceReferenceDt ourRequester;

  /**
   * Marked as a modifier element, so a reader that ignores it may misread the resource. _getStatus
   * and the parser bind it to CommunicationRequestStatusEnum's value set binder.
   */
  @Child(name = "status", order = Child.REPLACE_PARENT, modifier = true, max = 1, min = 0, type = CodeDt.class)
  @Description(shortDefinition = "", value = "The status of the proposal or order.")
  protected BoundCodeDt<CommunicationRequestStatusEnum> ourStatus;

  /**
   * Choice element: it holds either a DateTimeDt or a PeriodDt. For that reason it is typed as
   * IDatatype and has no lazily created default.
   */
  @Child(name = "scheduled", order = Child.REPLACE_PARENT, max = 1, min = 0, type = {
      DateTimeDt.class,
      PeriodDt.class
  })
  @Description(shortDefinition = "", value = "The time when this communication is to occur.")
  protected IDatatype ourScheduled;

  @Child(name = "reason", order = Child.REPLACE_PARENT, max = Child.MAX_UNLIMITED, min = 0, type = CodeableConceptDt.class)
  @Description(shortDefinition = "", value = "The reason or justification for the communication request.")
  protected List<CodeableConceptDt> ourReason;

  @Child(name = "requestedOn", order = Child.REPLACE_PARENT, max = 1, min = 0, type = DateTimeDt.class)
  @Description(shortDefinition = "", value = "The time when the request was made.")
  protected DateTimeDt ourRequestedOn;

  /**
   * This reference is what getPatientReference and setPatientReference read and write, and search
   * answers both "subject" and "patient" from it.
   */
  @Child(name = "subject", order = Child.REPLACE_PARENT, max = 1, min = 0, type = {
      CuraCitizenFHIR.class
  })
  @Description(shortDefinition = "", value = "The patient who is the focus of this communication request.")
  protected ResourceReferenceDt ourSubject;

  // Parent elements excluded from this profile (max = 0)
  @Child(name = "encounter", order = Child.REPLACE_PARENT, max = 0, min = 0)
  @Deprecated
  protected IElement ourEncounter;

  /**
   * Like encounter above, max = 0 drops the element from this profile. Nothing assigns the field,
   * and getPriority and setPriority below throw.
   */
  @Child(name = "priority", order = Child.REPLACE_PARENT, max = 0, min = 0)
  @Deprecated
  protected IElement ourPriority;

  /**
   * Extension holding the letter document itself as an attachment; search reports it through the
   * attachment's toString.
   */
  @Child(name = "documentPayload", max = 1, min = 0, type = {AttachmentDt.class})
  @Extension(isModifier = false, definedLocally = false, url = CuraLetterCommunicationRequestFHIR.EXTURL_DOCUMENTPAYLOAD)
  @Description(shortDefinition = "", value = "The actual letter resource. Pdf is required for the doc2mail integration and the web UI, but there's no validation of the format.")
  protected AttachmentDt ourDocumentPayload;

  @Child(name = "templateId", max = 1, min = 0, type = {StringDt.class})
  @Extension(isModifier = false, definedLocally = false, url = CuraLetterCommunicationRequestFHIR.EXTURL_TEMPLATEID)
  @Description(shortDefinition = "", value = "The ID of the template, is one was used to generate the letter")
  protected StringDt ourTemplateId;

  /**
   * The only extension field here declared with min = 1. Its code is bound to
   * LetterTemplateCategoryValueSet by _getTemplateCategory and by the parser.
   */
  @Child(name = "templateCategory", min = 1, max = 1, type = {CodeDt.class})
  @Extension(isModifier = false, definedLocally = false, url = CuraLetterCommunicationRequestFHIR.EXTURL_TEMPLATECATEGORY)
  @Description(shortDefinition = "", value = "The category of the letter.")
  protected BoundCodeDt<LetterTemplateCategoryValueSet> ourTemplateCategory;

  /**
   * Repeating extension parsed as a whole list with no size check. Search reaches it through
   * "replacementField.key" and "replacementField.value", which are handed on to each entry.
   */
  @Child(name = "replacementField", max = Child.MAX_UNLIMITED, min = 0, type = {CuraReplacementFieldDt.class})
  @Extension(isModifier = false, definedLocally = false, url = CuraLetterCommunicationRequestFHIR.EXTURL_REPLACEMENTFIELD)
  @Description(shortDefinition = "", value = "The list of replacement-fields and the values they hold. If the letter should not be edited in the Web UI, this is not required.")
  protected List<CuraReplacementFieldDt> ourReplacementField;

  @Child(name = "subjectTitle", max = 1, min = 0, type = {StringDt.class})
  @Extension(isModifier = false, definedLocally = false, url = CuraLetterCommunicationRequestFHIR.EXTURL_SUBJECTTITLE)
  @Description(shortDefinition = "", value = "The subject of the letter")
  protected StringDt ourSubjectTitle;

  @Child(name = "topicID", max = 1, min = 0, type = {StringDt.class})
  @Extension(isModifier = false, definedLocally = false, url = CuraLetterCommunicationRequestFHIR.EXTURL_TOPICID)
  @Description(shortDefinition = "", value = "If this is part of a conversation, this will contain an ID unique to "
      + "that conversation. This will never happen though, so just leave this empty.")
  protected StringDt ourTopicID;

  @Child(name = "statusDetails", max = 1, min = 0, type = {StringDt.class})
  @Extension(isModifier = false, definedLocally = false, url = CuraLetterCommunicationRequestFHIR.EXTURL_STATUSDETAILS)
  @Description(shortDefinition = "", value = "Used when sending the letter. Contains information about "
      + "the status of the letter, which is fetched from the doc2mail webservice")
  protected StringDt ourStatusDetails;

  /**
   * Search reaches this through "unfinished.date" and "unfinished.practitioner", handed on to
   * CuraUnfinishedDt with the prefix removed.
   */
  @Child(name = "unfinished", max = 1, min = 0, type = {CuraUnfinishedDt.class})
  @Extension(isModifier = false, definedLocally = false, url = CuraLetterCommunicationRequestFHIR.EXTURL_UNFINISHED)
  @Description(shortDefinition = "", value = "If this resource is pinned, this field contains a reference to the practitioner who pinned it")
  protected CuraUnfinishedDt ourUnfinished;

  /**
   * Code bound to CommunicationRequestDestinationValueSet; search reports the raw code string.
   */
  @Child(name = "destination", max = 1, min = 0, type = {CodeDt.class})
  @Extension(isModifier = false, definedLocally = false, url = CuraLetterCommunicationRequestFHIR.EXTURL_DESTINATION)
  @Description(shortDefinition = "", value = "Information about where the doc2mail integration"
      + " should send it, i.e. printed or electronically etc.")
  protected BoundCodeDt<CommunicationRequestDestinationValueSet> ourDestination;

  @Child(name = "responseType", max = 1, min = 0, type = {CodeDt.class})
  @Extension(isModifier = false, definedLocally = false, url = CuraLetterCommunicationRequestFHIR.EXTURL_RESPONSETYPE)
  @Description(shortDefinition = "", value = "Deprecated - Don't use this field. Describes what kind of response we expect from the recipient")
  protected BoundCodeDt<CommunicationRequestResponseTypeValueSet> ourResponseType;

  @Child(name = "responseAddress", max = 1, min = 0, type = {StringDt.class})
  @Extension(isModifier = false, definedLocally = false, url = CuraLetterCommunicationRequestFHIR.EXTURL_RESPONSEADDRESS)
  @Description(shortDefinition = "", value = "Specifies which DKAL response mailbox to use")
  protected StringDt ourResponseAddress;

  @Child(name = "responseSubject", max = 1, min = 0, type = {StringDt.class})
  @Extension(isModifier = false, definedLocally = false, url = CuraLetterCommunicationRequestFHIR.EXTURL_RESPONSESUBJECT)
  @Description(shortDefinition = "", value = "Indicates which DKAL answer topic to use")
  protected StringDt ourResponseSubject;

  /**
   * Search reports this through getValueAsString, so a set value yields "true" or "false".
   */
  @Child(name = "addReturnAddress", max = 1, min = 0, type = {BooleanDt.class})
  @Extension(isModifier = false, definedLocally = false, url = CuraLetterCommunicationRequestFHIR.EXTURL_ADDRETURNADDRESS)
  @Description(shortDefinition = "", value = "Specifies whether to add the configured return address to document.")
  protected BooleanDt ourAddReturnAddress;

  /**
   * Reference typed to the basic letter template class; search reports its reference value.
   */
  @Child(name = "letterTemplate", max = 1, min = 0, type = {CuraLetterTemplateBasicFHIR.class})
  @Extension(isModifier = false, definedLocally = false, url = CuraLetterCommunicationRequestFHIR.EXTURL_LETTERTEMPLATE)
  @Description(shortDefinition = "", value = "The template used to generate the payload (if any).")
  protected ResourceReferenceDt ourLetterTemplate;

  @Child(name = "letterTemplateName", max = 1, min = 0, type = {StringDt.class})
  @Extension(isModifier = false, definedLocally = false, url = CuraLetterCommunicationRequestFHIR.EXTURL_LETTERTEMPLATENAME)
  @Description(shortDefinition = "", value = "The name of the letter template used to generate the payload of the letter (if any).")
  protected StringDt ourLetterTemplateName;

  /**
   * Repeating extension whose references may target any of the six listed classes. The parser
   * reads the whole collection without a size check.
   */
  @Child(name = "letterContext", max = Child.MAX_UNLIMITED, min = 0, type = {
      CuraAppointmentFHIR.class,
      CuraHousingStayFHIR.class,
      CuraRequestDecisionFHIR.class,
      CuraCaseFHIR.class,
      CuraGrantedProcedureRequestFHIR.class,
      CuraRequestOrderFHIR.class,
  })
  @Extension(isModifier = false, definedLocally = false, url = CuraLetterCommunicationRequestFHIR.EXTURL_LETTERCONTEXT)
  @Description(shortDefinition = "", value = "A reference to context in which this letter was sent")
  protected List<ResourceReferenceDt> ourLetterContext;

  @Child(name = "unitSender", max = 1, min = 0, type = {StringDt.class})
  @Extension(isModifier = false, definedLocally = false, url = CuraLetterCommunicationRequestFHIR.EXTURL_UNITSENDER)
  @Description(shortDefinition = "", value = "Sender from unit certificates configuration.")
  protected StringDt ourUnitSender;

  /**
   * Code bound to the mail priority value set; search reports the raw code.
   */
  @Child(name = "mailPriority", max = 1, min = 0, type = {CodeDt.class})
  @Extension(isModifier = false, definedLocally = false, url = CuraLetterCommunicationRequestFHIR.EXTURL_MAILPRIORITY)
  @Description(shortDefinition = "", value = "A = Prioritaire, B= Economique.")
  protected BoundCodeDt<Doc2MailMailPriority> ourMailPriority;

  /**
   * Code bound to the distribution channel value set; search reports the raw code.
   */
  @Child(name = "distributionChannel", max = 1, min = 0, type = {CodeDt.class})
  @Extension(isModifier = false, definedLocally = false, url = CuraLetterCommunicationRequestFHIR.EXTURL_DISTRIBUTIONCHANNEL)
  @Description(shortDefinition = "", value = "KMDPRINT, EBOKS, EBOKSKMDPRINT.")
  protected BoundCodeDt<Doc2MailDistributionChannel> ourDistributionChannel;

  @Child(name = "documentType", max = 1, min = 0, type = {StringDt.class})
  @Extension(isModifier = false, definedLocally = false, url = CuraLetterCommunicationRequestFHIR.EXTURL_DOCUMENTTYPE)
  @Description(shortDefinition = "", value = "Navnet på den dokumenttype, som skal benyttes ved udskriften. Bemærk det skal matche en foruddefineret dokumenttype i Doc2Mail.")
  protected StringDt ourDocumentType;

  /**
   * Repeating attachment extension, parsed without a size limit. Search reports each attachment's
   * toString.
   */
  @Child(name = "letterAttachment", max = Child.MAX_UNLIMITED, min = 0, type = {AttachmentDt.class})
  @Extension(isModifier = false, definedLocally = false, url = CuraLetterCommunicationRequestFHIR.EXTURL_LETTERATTACHMENT)
  @Description(shortDefinition = "", value = "Letter attachment.")
  protected List<AttachmentDt> ourLetterAttachment;

  @Child(name = "unitReceiver", max = 1, min = 0, type = {CuraOrganizationFHIR.class})
  @Extension(isModifier = false, definedLocally = false, url = CuraLetterCommunicationRequestFHIR.EXTURL_UNITRECEIVER)
  @Description(shortDefinition = "", value = "Cura organization responsible for receiving the communication response")
  protected ResourceReferenceDt ourUnitReceiver;

  /**
   * Search reaches this through "letterGenerationContext.field.key" and
   * "letterGenerationContext.field.value". Those arrive at LetterGenerationContextDt as
   * "field.key" and "field.value".
   */
  @Child(name = "letterGenerationContext", max = 1, min = 0, type = {LetterGenerationContextDt.class})
  @Extension(isModifier = false, definedLocally = false, url = CuraLetterCommunicationRequestFHIR.EXTURL_LETTERGENERATIONCONTEXT)
  @Description(shortDefinition = "", value = "If the letter does not have a playload we can, instead put in pointers to information that would be needed to generate the pdf payload.\n"
      + "                    If this field is set the pdf will automatically be generated before the letter is sent, stored in the payload field and thus overriding whatever\n"
      + "                    else is in the payload.")
  protected LetterGenerationContextDt ourLetterGenerationContext;

  /**
   * Single reference typed to RecordAccessFHIR; search reports its reference value.
   */
  @Child(name = "recordAccess", max = 1, min = 0, type = {RecordAccessFHIR.class})
  @Extension(isModifier = false, definedLocally = false, url = CuraLetterCommunicationRequestFHIR.EXTURL_RECORDACCESS)
  @Description(shortDefinition = "", value = "Record access data generated for a citizen.")
  protected ResourceReferenceDt ourRecordAccess;

  /**
   * Every field starts as null; the underscore getters create elements on demand.
   */
  public CuraLetterCommunicationRequestFHIR() {
    super();
  }

  /**
   * The resource counts as empty only when the parent reports empty and every field declared here
   * is empty. A new field must be added to this call as well, or a resource holding only that
   * field would still report itself empty.
   */
  @Override
  public boolean isEmpty() {
    return super.isEmpty() && ElementUtil.isEmpty(ourCategory, ourIdentifier, ourMedium, ourSender, ourRecipient, ourPayload,
        ourRequester, ourStatus, ourScheduled, ourReason, ourRequestedOn, ourSubject,
        ourDocumentPayload, ourTemplateId, ourTemplateCategory, ourReplacementField, ourSubjectTitle, ourTopicID,
        ourStatusDetails, ourUnfinished, ourDestination, ourResponseType, ourResponseAddress, ourResponseSubject,
        ourAddReturnAddress, ourLetterTemplate, ourLetterTemplateName, ourLetterContext, ourUnitSender,
        ourMailPriority, ourDistributionChannel, ourDocumentType, ourLetterAttachment, ourUnitReceiver,
        ourLetterGenerationContext, ourRecordAccess);
  }

  /**
   * HAPI walks child elements through this method, for example when gathering contained or
   * referenced resources. A new field left out of this list would be invisible to that walk. The
   * two excluded parent elements are not listed because they never hold a value.
   */
  @Override
  @SuppressWarnings("unchecked")
  public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
    return ElementUtil.allPopulatedChildElements(theType, ourDocumentPayload, ourTemplateId, ourTemplateCategory,
        ourReplacementField, ourSubjectTitle, ourTopicID, ourStatusDetails, ourUnfinished, ourDestination,
        ourResponseType, ourResponseAddress, ourResponseSubject, ourAddReturnAddress, ourLetterTemplate,
        ourLetterTemplateName, ourLetterContext, ourUnitSender, ourMailPriority, ourDistributionChannel,
        ourDocumentType, ourLetterAttachment, ourUnitReceiver, ourLetterGenerationContext, ourRecordAccess,
        ourIdentifier, ourCategory, ourSender, ourRecipient, ourPayload, ourMedium, ourRequester, ourStatus,
        ourScheduled, ourReason, ourRequestedOn, ourSubject);
  }

  /**
   * Block class for child element: CommunicationRequest.payload
   */
  @Block
  public static class _Payload extends Payload implements CuraFhirDataType {


    /**
     * Combined with the outer FIELD_PAYLOAD it forms the search name "payload.content".
     */
    public static final String FIELD_CONTENT = "content";

    /**
     * Declared with min = 1 and max = 1: each payload entry carries exactly one attachment,
     * replacing the parent's choice-typed content.
     */
    @Child(name = "content", order = Child.REPLACE_PARENT, max = 1, min = 1, type = {AttachmentDt.class

    })
    @Description(shortDefinition = "", value = "The communicated content (or for multi-part communications, one portion of the communication)")
    protected AttachmentDt ourContent;

    public _Payload() {
      super();
    }

    /**
     * Empty only when the parent block state and the content attachment are both empty.
     */
    @Override
    public boolean isEmpty() {
      return super.isEmpty() && ElementUtil.isEmpty(ourContent);
    }

    /**
     * The content attachment is the only child this block reports to HAPI's element walk.
     */
    @Override
    @SuppressWarnings("unchecked")
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
      return ElementUtil.allPopulatedChildElements(theType, ourContent);
    }

    /**
     * Creates and stores an empty attachment on first call. Calling it makes ourContent non-null
     * even when nothing is ever written into it, which search and isEmpty will then see.
     */
    public AttachmentDt _getContent() {
      if (ourContent == null) {
        ourContent = new AttachmentDt();
      }
      return ourContent;
    }

    /**
     * Returns this block so calls can be chained. Passing null clears the content, and the next
     * _getContent call will create a new empty attachment.
     */
    public _Payload _setContent(AttachmentDt theValue) {
      ourContent = theValue;
      return this;
    }

    /**
     * Fills the block from one parsed map entry. parentResource is passed through so nested values
     * can be resolved against the enclosing resource. Keys are read as "contentAttachment" first
     * and then "content".
     */
    @Override
    @SuppressWarnings("unchecked")
    public void setValuesFromMap(Map<String, Object> valueMap, BaseResource parentResource) {
      // The block's own element id comes from the same map, keeping its id when it is read back.
      setElementSpecificId(ValueFromObjectUtil.getIdFromObject(valueMap).getIdPart());

      // Runs only while ourContent is still null, so content already set on a reused block is
      // never overwritten here.
      if (ourContent == null) {
        ValueFromObjectUtil
            .validateMaxSizeOfList(valueMap.get("contentAttachment"), "contentAttachment", 1);

        // A map value may be a single object or a list. For a list only element 0 is read, which
        // is why the size check with a limit of 1 comes first; an empty list would throw
        // IndexOutOfBoundsException on get(0).
        ourContent = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap
            .get("contentAttachment") instanceof List ? ((List<Object>) valueMap.get("contentAttachment")).get(0)
            : valueMap.get("contentAttachment"), AttachmentDt.class, parentResource);
      }
      // Fallback for input that uses the plain "content" key. It is reached only if the
      // "contentAttachment" attempt left the field null, so when both keys are present
      // "contentAttachment" wins.
      if (ourContent == null) {
        ValueFromObjectUtil
            .validateMaxSizeOfList(valueMap.get("content"), "content", 1);

        ourContent = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get("content") instanceof List
            ? ((List<Object>) valueMap.get("content")).get(0)
            : valueMap.get("content"), AttachmentDt.class, parentResource);
      }

      // An empty list of known URLs is passed because this block declares no extensions of its
      // own, so every extension in the map is treated as unknown.
      ValueFromObjectUtil
          .handleUnknownExtensions(this, parentResource, Collections.emptyList(), valueMap);
    }

    /**
     * Recognizes only the full name "payload.content", which the outer resource passes through
     * unchanged. Any other name yields an empty list.
     */
    public List<String> getFieldValuesForSearchParam(String searchParam) {
      List<String> results = new ArrayList<>();
      switch (searchParam) {
        // The char '.' joined to a String constant still gives a compile-time constant,
        // "payload.content", which a case label requires.
        case FIELD_PAYLOAD + '.' + FIELD_CONTENT:
          if (ourContent != null) {
            results.add(ourContent.toString());
          }
          break;
        default:
          break;
      }
      // removeAll drops every occurrence of a null entry, the text "null" and the empty string, so
      // unset values never show up as search values.
      results.removeAll(Arrays.asList(null, "null", ""));
      return results;
    }

    /**
     * Throws because content is held in the typed ourContent field; use _getContent instead.
     */
    @Override
    @Deprecated
    public IDatatype getContent() {
      throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Throws for the same reason; use _setContent, which accepts only an AttachmentDt.
     */
    @Override
    @Deprecated
    public Payload setContent(IDatatype theValue) {
      throw new UnsupportedOperationException("Deprecated method");
    }
  }

  /**
   * Lazy getter pattern used by the single-valued accessors below: the first call stores and
   * returns a new empty element, and later calls return that same instance. Search checks fields
   * for null, so a field created only by a getter still counts as present there.
   */
  public AttachmentDt _getDocumentPayload() {
    if (ourDocumentPayload == null) {
      ourDocumentPayload = new AttachmentDt();
    }
    return ourDocumentPayload;
  }

  /**
   * Setters return this for chaining. Assigning null resets the field, so the next getter call
   * creates a fresh empty element.
   */
  public CuraLetterCommunicationRequestFHIR _setDocumentPayload(AttachmentDt theValue) {
    ourDocumentPayload = theValue;
    return this;
  }

  public StringDt _getTemplateId() {
    if (ourTemplateId == null) {
      ourTemplateId = new StringDt();
    }
    return ourTemplateId;
  }

  public CuraLetterCommunicationRequestFHIR _setTemplateId(StringDt theValue) {
    ourTemplateId = theValue;
    return this;
  }

  /**
   * The bound code is created with the value set binder, so codes set through it are checked
   * against LetterTemplateCategoryValueSet's enum mapping.
   */
  public BoundCodeDt<LetterTemplateCategoryValueSet> _getTemplateCategory() {
    if (ourTemplateCategory == null) {
      ourTemplateCategory = new BoundCodeDt<LetterTemplateCategoryValueSet>(LetterTemplateCategoryValueSet.VALUESET_BINDER);
    }
    return ourTemplateCategory;
  }

  public CuraLetterCommunicationRequestFHIR _setTemplateCategory(BoundCodeDt<LetterTemplateCategoryValueSet> theValue) {
    ourTemplateCategory = theValue;
    return this;
  }

  /**
   * List getters create an empty mutable ArrayList on first call. Elements added to the returned
   * list go straight into the resource.
   */
  public List<CuraReplacementFieldDt> _getReplacementField() {
    if (ourReplacementField == null) {
      ourReplacementField = new ArrayList<CuraReplacementFieldDt>();
    }
    return ourReplacementField;
  }

  /**
   * The caller's list is stored by reference, not copied, so later changes the caller makes to it
   * are seen by this resource.
   */
  public CuraLetterCommunicationRequestFHIR _setReplacementField(List<CuraReplacementFieldDt> theValue) {
    ourReplacementField = theValue;
    return this;
  }

  public StringDt _getSubjectTitle() {
    if (ourSubjectTitle == null) {
      ourSubjectTitle = new StringDt();
    }
    return ourSubjectTitle;
  }

  public CuraLetterCommunicationRequestFHIR _setSubjectTitle(StringDt theValue) {
    ourSubjectTitle = theValue;
    return this;
  }

  public StringDt _getTopicID() {
    if (ourTopicID == null) {
      ourTopicID = new StringDt();
    }
    return ourTopicID;
  }

  public CuraLetterCommunicationRequestFHIR _setTopicID(StringDt theValue) {
    ourTopicID = theValue;
    return this;
  }

  public StringDt _getStatusDetails() {
    if (ourStatusDetails == null) {
      ourStatusDetails = new StringDt();
    }
    return ourStatusDetails;
  }

  public CuraLetterCommunicationRequestFHIR _setStatusDetails(StringDt theValue) {
    ourStatusDetails = theValue;
    return this;
  }

  public CuraUnfinishedDt _getUnfinished() {
    if (ourUnfinished == null) {
      ourUnfinished = new CuraUnfinishedDt();
    }
    return ourUnfinished;
  }

  public CuraLetterCommunicationRequestFHIR _setUnfinished(CuraUnfinishedDt theValue) {
    ourUnfinished = theValue;
    return this;
  }

  /**
   * Binds the new code to the destination value set, the same binder setValuesFromMap uses for
   * this field.
   */
  public BoundCodeDt<CommunicationRequestDestinationValueSet> _getDestination() {
    if (ourDestination == null) {
      ourDestination = new BoundCodeDt<CommunicationRequestDestinationValueSet>(CommunicationRequestDestinationValueSet.VALUESET_BINDER);
    }
    return ourDestination;
  }

  public CuraLetterCommunicationRequestFHIR _setDestination(BoundCodeDt<CommunicationRequestDestinationValueSet> theValue) {
    ourDestination = theValue;
    return this;
  }

  /**
   * Binds the new code to the response type value set, matching the binder used when parsing.
   */
  public BoundCodeDt<CommunicationRequestResponseTypeValueSet> _getResponseType() {
    if (ourResponseType == null) {
      ourResponseType = new BoundCodeDt<CommunicationRequestResponseTypeValueSet>(CommunicationRequestResponseTypeValueSet.VALUESET_BINDER);
    }
    return ourResponseType;
  }

  public CuraLetterCommunicationRequestFHIR _setResponseType(BoundCodeDt<CommunicationRequestResponseTypeValueSet> theValue) {
    ourResponseType = theValue;
    return this;
  }

  public StringDt _getResponseAddress() {
    if (ourResponseAddress == null) {
      ourResponseAddress = new StringDt();
    }
    return ourResponseAddress;
  }

  public CuraLetterCommunicationRequestFHIR _setResponseAddress(StringDt theValue) {
    ourResponseAddress = theValue;
    return this;
  }

  public StringDt _getResponseSubject() {
    if (ourResponseSubject == null) {
      ourResponseSubject = new StringDt();
    }
    return ourResponseSubject;
  }

  public CuraLetterCommunicationRequestFHIR _setResponseSubject(StringDt theValue) {
    ourResponseSubject = theValue;
    return this;
  }

  /**
   * A new BooleanDt holds no value, so search on addReturnAddress returns nothing until a value is
   * set.
   */
  public BooleanDt _getAddReturnAddress() {
    if (ourAddReturnAddress == null) {
      ourAddReturnAddress = new BooleanDt();
    }
    return ourAddReturnAddress;
  }

  public CuraLetterCommunicationRequestFHIR _setAddReturnAddress(BooleanDt theValue) {
    ourAddReturnAddress = theValue;
    return this;
  }

  /**
   * Reference getters return an empty ResourceReferenceDt on first call. Its reference value is
   * null, which search filters out.
   */
  public ResourceReferenceDt _getLetterTemplate() {
    if (ourLetterTemplate == null) {
      ourLetterTemplate = new ResourceReferenceDt();
    }
    return ourLetterTemplate;
  }

  public CuraLetterCommunicationRequestFHIR _setLetterTemplate(ResourceReferenceDt theValue) {
    ourLetterTemplate = theValue;
    return this;
  }

  public StringDt _getLetterTemplateName() {
    if (ourLetterTemplateName == null) {
      ourLetterTemplateName = new StringDt();
    }
    return ourLetterTemplateName;
  }

  public CuraLetterCommunicationRequestFHIR _setLetterTemplateName(StringDt theValue) {
    ourLetterTemplateName = theValue;
    return this;
  }

  /**
   * The returned list is the live list of context references; add entries to it directly.
   */
  public List<ResourceReferenceDt> _getLetterContext() {
    if (ourLetterContext == null) {
      ourLetterContext = new ArrayList<ResourceReferenceDt>();
    }
    return ourLetterContext;
  }

  public CuraLetterCommunicationRequestFHIR _setLetterContext(List<ResourceReferenceDt> theValue) {
    ourLetterContext = theValue;
    return this;
  }

  public StringDt _getUnitSender() {
    if (ourUnitSender == null) {
      ourUnitSender = new StringDt();
    }
    return ourUnitSender;
  }

  public CuraLetterCommunicationRequestFHIR _setUnitSender(StringDt theValue) {
    ourUnitSender = theValue;
    return this;
  }

  /**
   * Binds the new code to the mail priority value set, matching the parser's binder.
   */
  public BoundCodeDt<Doc2MailMailPriority> _getMailPriority() {
    if (ourMailPriority == null) {
      ourMailPriority = new BoundCodeDt<Doc2MailMailPriority>(Doc2MailMailPriority.VALUESET_BINDER);
    }
    return ourMailPriority;
  }

  public CuraLetterCommunicationRequestFHIR _setMailPriority(BoundCodeDt<Doc2MailMailPriority> theValue) {
    ourMailPriority = theValue;
    return this;
  }

  /**
   * Binds the new code to the distribution channel value set, matching the parser's binder.
   */
  public BoundCodeDt<Doc2MailDistributionChannel> _getDistributionChannel() {
    if (ourDistributionChannel == null) {
      ourDistributionChannel = new BoundCodeDt<Doc2MailDistributionChannel>(Doc2MailDistributionChannel.VALUESET_BINDER);
    }
    return ourDistributionChannel;
  }

  public CuraLetterCommunicationRequestFHIR _setDistributionChannel(BoundCodeDt<Doc2MailDistributionChannel> theValue) {
    ourDistributionChannel = theValue;
    return this;
  }

  public StringDt _getDocumentType() {
    if (ourDocumentType == null) {
      ourDocumentType = new StringDt();
    }
    return ourDocumentType;
  }

  public CuraLetterCommunicationRequestFHIR _setDocumentType(StringDt theValue) {
    ourDocumentType = theValue;
    return this;
  }

  public List<AttachmentDt> _getLetterAttachment() {
    if (ourLetterAttachment == null) {
      ourLetterAttachment = new ArrayList<AttachmentDt>();
    }
    return ourLetterAttachment;
  }

  public CuraLetterCommunicationRequestFHIR _setLetterAttachment(List<AttachmentDt> theValue) {
    ourLetterAttachment = theValue;
    return this;
  }

  public ResourceReferenceDt _getUnitReceiver() {
    if (ourUnitReceiver == null) {
      ourUnitReceiver = new ResourceReferenceDt();
    }
    return ourUnitReceiver;
  }

  public CuraLetterCommunicationRequestFHIR _setUnitReceiver(ResourceReferenceDt theValue) {
    ourUnitReceiver = theValue;
    return this;
  }

  /**
   * Creates an empty generation context on first call; after that the field is non-null for
   * search.
   */
  public LetterGenerationContextDt _getLetterGenerationContext() {
    if (ourLetterGenerationContext == null) {
      ourLetterGenerationContext = new LetterGenerationContextDt();
    }
    return ourLetterGenerationContext;
  }

  public CuraLetterCommunicationRequestFHIR _setLetterGenerationContext(LetterGenerationContextDt theValue) {
    ourLetterGenerationContext = theValue;
    return this;
  }

  public ResourceReferenceDt _getRecordAccess() {
    if (ourRecordAccess == null) {
      ourRecordAccess = new ResourceReferenceDt();
    }
    return ourRecordAccess;
  }

  public CuraLetterCommunicationRequestFHIR _setRecordAccess(ResourceReferenceDt theValue) {
    ourRecordAccess = theValue;
    return this;
  }

  /**
   * Replaces the parent's identifier accessors, which throw further down.
   */
  public List<IdentifierDt> _getIdentifier() {
    if (ourIdentifier == null) {
      ourIdentifier = new ArrayList<IdentifierDt>();
    }
    return ourIdentifier;
  }

  public CuraLetterCommunicationRequestFHIR _setIdentifier(List<IdentifierDt> theValue) {
    ourIdentifier = theValue;
    return this;
  }

  public CodeableConceptDt _getCategory() {
    if (ourCategory == null) {
      ourCategory = new CodeableConceptDt();
    }
    return ourCategory;
  }

  public CuraLetterCommunicationRequestFHIR _setCategory(CodeableConceptDt theValue) {
    ourCategory = theValue;
    return this;
  }

  /**
   * Replaces the parent's getSender, which throws further down.
   */
  public ResourceReferenceDt _getSender() {
    if (ourSender == null) {
      ourSender = new ResourceReferenceDt();
    }
    return ourSender;
  }

  public CuraLetterCommunicationRequestFHIR _setSender(ResourceReferenceDt theValue) {
    ourSender = theValue;
    return this;
  }

  public List<ResourceReferenceDt> _getRecipient() {
    if (ourRecipient == null) {
      ourRecipient = new ArrayList<ResourceReferenceDt>();
    }
    return ourRecipient;
  }

  public CuraLetterCommunicationRequestFHIR _setRecipient(List<ResourceReferenceDt> theValue) {
    ourRecipient = theValue;
    return this;
  }

  /**
   * List of _Payload blocks; the parent's addPayload and getPayload throw, so entries are added
   * through this list.
   */
  public List<_Payload> _getPayload() {
    if (ourPayload == null) {
      ourPayload = new ArrayList<_Payload>();
    }
    return ourPayload;
  }

  public CuraLetterCommunicationRequestFHIR _setPayload(List<_Payload> theValue) {
    ourPayload = theValue;
    return this;
  }

  public List<CodeableConceptDt> _getMedium() {
    if (ourMedium == null) {
      ourMedium = new ArrayList<CodeableConceptDt>();
    }
    return ourMedium;
  }

  public CuraLetterCommunicationRequestFHIR _setMedium(List<CodeableConceptDt> theValue) {
    ourMedium = theValue;
    return this;
  }

  public ResourceReferenceDt _getRequester() {
    if (ourRequester == null) {
      ourRequester = new ResourceReferenceDt();
    }
    return ourRequester;
  }

  public CuraLetterCommunicationRequestFHIR _setRequester(ResourceReferenceDt theValue) {
    ourRequester = theValue;
    return this;
  }

  /**
   * Binds a new status code to CommunicationRequestStatusEnum's value set, the same binder used
   * when parsing "status".
   */
  public BoundCodeDt<CommunicationRequestStatusEnum> _getStatus() {
    if (ourStatus == null) {
      ourStatus = new BoundCodeDt<CommunicationRequestStatusEnum>(CommunicationRequestStatusEnum.VALUESET_BINDER);
    }
    return ourStatus;
  }

  public CuraLetterCommunicationRequestFHIR _setStatus(BoundCodeDt<CommunicationRequestStatusEnum> theValue) {
    ourStatus = theValue;
    return this;
  }

  /**
   * Unlike the other getters this can return null and never creates a value, because the choice
   * between DateTimeDt and PeriodDt cannot be made here.
   */
  public IDatatype _getScheduled() {
    return ourScheduled;
  }

  /**
   * Takes any IDatatype, and nothing here checks that it is a DateTimeDt or a PeriodDt.
   */
  public CuraLetterCommunicationRequestFHIR _setScheduled(IDatatype theValue) {
    ourScheduled = theValue;
    return this;
  }

  public List<CodeableConceptDt> _getReason() {
    if (ourReason == null) {
      ourReason = new ArrayList<CodeableConceptDt>();
    }
    return ourReason;
  }

  public CuraLetterCommunicationRequestFHIR _setReason(List<CodeableConceptDt> theValue) {
    ourReason = theValue;
    return this;
  }

  /**
   * A new DateTimeDt holds no date, so search on requestedOn yields nothing until a date is set.
   */
  public DateTimeDt _getRequestedOn() {
    if (ourRequestedOn == null) {
      ourRequestedOn = new DateTimeDt();
    }
    return ourRequestedOn;
  }

  public CuraLetterCommunicationRequestFHIR _setRequestedOn(DateTimeDt theValue) {
    ourRequestedOn = theValue;
    return this;
  }

  /**
   * Shared with getPatientReference and setPatientReference, which both go through this getter and
   * so create the subject reference if it was missing.
   */
  public ResourceReferenceDt _getSubject() {
    if (ourSubject == null) {
      ourSubject = new ResourceReferenceDt();
    }
    return ourSubject;
  }

  public CuraLetterCommunicationRequestFHIR _setSubject(ResourceReferenceDt theValue) {
    ourSubject = theValue;
    return this;
  }

  /**
   * Rebuilds the resource from a parsed key/value map. It sets id and contained resources, then
   * each extension field keyed by URL, then the base elements keyed by name, and finally hands on
   * extensions it does not recognize. Each field except scheduled is assigned again on every call,
   * so a reused instance loses earlier values for keys that are absent from the map.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void setValuesFromMap(Map<String, Object> valueMap) {
    // The id is read from the map itself, and equals and hashCode depend on it.
    setId(ValueFromObjectUtil.getIdFromObject(valueMap));
    // Contained resources are built before any field, because references parsed later may point
    // into them.
    setContained(ValueFromObjectUtil.createContainedFromObject(valueMap.get("contained")));

    // Without an "extension" key every extension lookup below receives null, so all extension
    // fields end up with whatever getValueFromObject returns for null input.
    final boolean hasExtensions = valueMap.get("extension") != null;

    // Pattern for each single-valued extension: check the collection under the URL against a limit
    // of 1, then take its first element with iterator().next(). The containsKey guard keeps next()
    // from being called when the URL is missing.
    ValueFromObjectUtil
        .validateMaxSizeOfList(
            hasExtensions ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_DOCUMENTPAYLOAD) : null,
            EXTURL_DOCUMENTPAYLOAD, 1);

    // The extension value is cast to List before iterating. containsKey ensures the collection
    // exists before the first element is taken.
    ourDocumentPayload = ValueFromObjectUtil.getValueFromObject(valueMap,
        hasExtensions && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(EXTURL_DOCUMENTPAYLOAD)
                ? ((List<Object>) ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_DOCUMENTPAYLOAD)).iterator().next()
                : null, AttachmentDt.class, this);

    ValueFromObjectUtil
        .validateMaxSizeOfList(
            hasExtensions ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_TEMPLATEID) : null,
            EXTURL_TEMPLATEID, 1);

    ourTemplateId = ValueFromObjectUtil.getValueFromObject(valueMap,
        hasExtensions && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(EXTURL_TEMPLATEID)
                ? ((List<Object>) ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_TEMPLATEID)).iterator().next()
                : null, StringDt.class, this);

    ValueFromObjectUtil
        .validateMaxSizeOfList(
            hasExtensions ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_TEMPLATECATEGORY) : null,
            EXTURL_TEMPLATECATEGORY, 1);

    // Coded extensions go through getValueFromObjectInBoundCode with the field's value set binder
    // instead of getValueFromObject.
    ourTemplateCategory = ValueFromObjectUtil.getValueFromObjectInBoundCode(
        hasExtensions && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(EXTURL_TEMPLATECATEGORY)
                ? ((List<Object>) ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_TEMPLATECATEGORY)).iterator()
                .next()
                : null, LetterTemplateCategoryValueSet.VALUESET_BINDER);

    // Repeating extension: the whole collection under the URL is handed to
    // getValueFromObjectInList, so no size check precedes it.
    ourReplacementField = ValueFromObjectUtil.getValueFromObjectInList(valueMap,
        hasExtensions && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(EXTURL_REPLACEMENTFIELD)
                ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_REPLACEMENTFIELD)
                : null, CuraReplacementFieldDt.class, this);

    ValueFromObjectUtil
        .validateMaxSizeOfList(
            hasExtensions ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_SUBJECTTITLE) : null,
            EXTURL_SUBJECTTITLE, 1);

    ourSubjectTitle = ValueFromObjectUtil.getValueFromObject(valueMap,
        hasExtensions && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(EXTURL_SUBJECTTITLE)
                ? ((List<Object>) ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_SUBJECTTITLE)).iterator().next()
                : null, StringDt.class, this);

    ValueFromObjectUtil
        .validateMaxSizeOfList(
            hasExtensions ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_TOPICID) : null,
            EXTURL_TOPICID, 1);

    ourTopicID = ValueFromObjectUtil.getValueFromObject(valueMap,
        hasExtensions && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(EXTURL_TOPICID)
                ? ((List<Object>) ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_TOPICID)).iterator().next()
                : null, StringDt.class, this);

    ValueFromObjectUtil
        .validateMaxSizeOfList(
            hasExtensions ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_STATUSDETAILS) : null,
            EXTURL_STATUSDETAILS, 1);

    ourStatusDetails = ValueFromObjectUtil.getValueFromObject(valueMap,
        hasExtensions && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(EXTURL_STATUSDETAILS)
                ? ((List<Object>) ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_STATUSDETAILS)).iterator().next()
                : null, StringDt.class, this);

    ValueFromObjectUtil
        .validateMaxSizeOfList(
            hasExtensions ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_UNFINISHED) : null,
            EXTURL_UNFINISHED, 1);

    // The unfinished block is parsed as a CuraUnfinishedDt with this resource as parent, so nested
    // references can be resolved against it.
    ourUnfinished = ValueFromObjectUtil.getValueFromObject(valueMap,
        hasExtensions && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(EXTURL_UNFINISHED)
                ? ((List<Object>) ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_UNFINISHED)).iterator().next()
                : null, CuraUnfinishedDt.class, this);

    ValueFromObjectUtil
        .validateMaxSizeOfList(
            hasExtensions ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_DESTINATION) : null,
            EXTURL_DESTINATION, 1);

    ourDestination = ValueFromObjectUtil.getValueFromObjectInBoundCode(
        hasExtensions && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(EXTURL_DESTINATION)
                ? ((List<Object>) ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_DESTINATION)).iterator().next()
                : null, CommunicationRequestDestinationValueSet.VALUESET_BINDER);

    ValueFromObjectUtil
        .validateMaxSizeOfList(
            hasExtensions ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_RESPONSETYPE) : null,
            EXTURL_RESPONSETYPE, 1);

    ourResponseType = ValueFromObjectUtil.getValueFromObjectInBoundCode(
        hasExtensions && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(EXTURL_RESPONSETYPE)
                ? ((List<Object>) ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_RESPONSETYPE)).iterator().next()
                : null, CommunicationRequestResponseTypeValueSet.VALUESET_BINDER);

    ValueFromObjectUtil
        .validateMaxSizeOfList(
            hasExtensions ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_RESPONSEADDRESS) : null,
            EXTURL_RESPONSEADDRESS, 1);

    ourResponseAddress = ValueFromObjectUtil.getValueFromObject(valueMap,
        hasExtensions && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(EXTURL_RESPONSEADDRESS)
                ? ((List<Object>) ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_RESPONSEADDRESS)).iterator().next()
                : null, StringDt.class, this);

    ValueFromObjectUtil
        .validateMaxSizeOfList(
            hasExtensions ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_RESPONSESUBJECT) : null,
            EXTURL_RESPONSESUBJECT, 1);

    ourResponseSubject = ValueFromObjectUtil.getValueFromObject(valueMap,
        hasExtensions && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(EXTURL_RESPONSESUBJECT)
                ? ((List<Object>) ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_RESPONSESUBJECT)).iterator().next()
                : null, StringDt.class, this);

    ValueFromObjectUtil
        .validateMaxSizeOfList(
            hasExtensions ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_ADDRETURNADDRESS) : null,
            EXTURL_ADDRETURNADDRESS, 1);

    ourAddReturnAddress = ValueFromObjectUtil.getValueFromObject(valueMap,
        hasExtensions && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(EXTURL_ADDRETURNADDRESS)
                ? ((List<Object>) ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_ADDRETURNADDRESS)).iterator()
                .next()
                : null, BooleanDt.class, this);

    ValueFromObjectUtil
        .validateMaxSizeOfList(
            hasExtensions ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_LETTERTEMPLATE) : null,
            EXTURL_LETTERTEMPLATE, 1);

    // Reference-typed extension, parsed as a ResourceReferenceDt with this resource as context.
    ourLetterTemplate = ValueFromObjectUtil.getValueFromObject(valueMap,
        hasExtensions && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(EXTURL_LETTERTEMPLATE)
                ? ((List<Object>) ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_LETTERTEMPLATE)).iterator()
                .next()
                : null, ResourceReferenceDt.class, this);

    ValueFromObjectUtil
        .validateMaxSizeOfList(
            hasExtensions ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_LETTERTEMPLATENAME) : null,
            EXTURL_LETTERTEMPLATENAME, 1);

    ourLetterTemplateName = ValueFromObjectUtil.getValueFromObject(valueMap,
        hasExtensions && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(EXTURL_LETTERTEMPLATENAME)
                ? ((List<Object>) ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_LETTERTEMPLATENAME)).iterator()
                .next()
                : null, StringDt.class, this);

    // Repeating reference extension; every entry under the URL becomes one ResourceReferenceDt in
    // the list.
    ourLetterContext = ValueFromObjectUtil.getValueFromObjectInList(valueMap,
        hasExtensions && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(EXTURL_LETTERCONTEXT)
                ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_LETTERCONTEXT)
                : null, ResourceReferenceDt.class, this);

    ValueFromObjectUtil
        .validateMaxSizeOfList(
            hasExtensions ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_UNITSENDER) : null,
            EXTURL_UNITSENDER, 1);

    ourUnitSender = ValueFromObjectUtil.getValueFromObject(valueMap,
        hasExtensions && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(EXTURL_UNITSENDER)
                ? ((List<Object>) ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_UNITSENDER)).iterator().next()
                : null, StringDt.class, this);

    ValueFromObjectUtil
        .validateMaxSizeOfList(
            hasExtensions ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_MAILPRIORITY) : null,
            EXTURL_MAILPRIORITY, 1);

    ourMailPriority = ValueFromObjectUtil.getValueFromObjectInBoundCode(
        hasExtensions && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(EXTURL_MAILPRIORITY)
                ? ((List<Object>) ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_MAILPRIORITY)).iterator().next()
                : null, Doc2MailMailPriority.VALUESET_BINDER);

    ValueFromObjectUtil
        .validateMaxSizeOfList(
            hasExtensions ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_DISTRIBUTIONCHANNEL) : null,
            EXTURL_DISTRIBUTIONCHANNEL, 1);

    ourDistributionChannel = ValueFromObjectUtil.getValueFromObjectInBoundCode(
        hasExtensions && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(EXTURL_DISTRIBUTIONCHANNEL)
                ? ((List<Object>) ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_DISTRIBUTIONCHANNEL)).iterator()
                .next()
                : null, Doc2MailDistributionChannel.VALUESET_BINDER);

    ValueFromObjectUtil
        .validateMaxSizeOfList(
            hasExtensions ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_DOCUMENTTYPE) : null,
            EXTURL_DOCUMENTTYPE, 1);

    ourDocumentType = ValueFromObjectUtil.getValueFromObject(valueMap,
        hasExtensions && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(EXTURL_DOCUMENTTYPE)
                ? ((List<Object>) ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_DOCUMENTTYPE)).iterator().next()
                : null, StringDt.class, this);

    // Repeating attachment extension, parsed like letterContext but into AttachmentDt entries.
    ourLetterAttachment = ValueFromObjectUtil.getValueFromObjectInList(valueMap,
        hasExtensions && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(EXTURL_LETTERATTACHMENT)
                ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_LETTERATTACHMENT)
                : null, AttachmentDt.class, this);

    ValueFromObjectUtil
        .validateMaxSizeOfList(
            hasExtensions ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_UNITRECEIVER) : null,
            EXTURL_UNITRECEIVER, 1);

    ourUnitReceiver = ValueFromObjectUtil.getValueFromObject(valueMap,
        hasExtensions && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(EXTURL_UNITRECEIVER)
                ? ((List<Object>) ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_UNITRECEIVER)).iterator().next()
                : null, ResourceReferenceDt.class, this);

    ValueFromObjectUtil
        .validateMaxSizeOfList(
            hasExtensions ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_LETTERGENERATIONCONTEXT) : null,
            EXTURL_LETTERGENERATIONCONTEXT, 1);

    // Single generation context block; the size check before it allows at most one entry under its
    // URL.
    ourLetterGenerationContext = ValueFromObjectUtil.getValueFromObject(valueMap,
        hasExtensions && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(EXTURL_LETTERGENERATIONCONTEXT)
                ? ((List<Object>) ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_LETTERGENERATIONCONTEXT)).iterator()
                .next()
                : null, LetterGenerationContextDt.class, this);

    ValueFromObjectUtil
        .validateMaxSizeOfList(
            hasExtensions ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_RECORDACCESS) : null,
            EXTURL_RECORDACCESS, 1);

    ourRecordAccess = ValueFromObjectUtil.getValueFromObject(valueMap,
        hasExtensions && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(EXTURL_RECORDACCESS)
                ? ((List<Object>) ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_RECORDACCESS)).iterator().next()
                : null, ResourceReferenceDt.class, this);

    // Base elements are read from plain keys of the map rather than from the extension map.
    ourIdentifier = ValueFromObjectUtil.getValueFromObjectInList(valueMap, valueMap.get("identifier"), IdentifierDt.class,
        this);

    // Pattern for each single-valued base element: check the value against a limit of 1, then use
    // element 0 if it is a List or the object itself otherwise. An empty list would throw
    // IndexOutOfBoundsException on get(0).
    ValueFromObjectUtil
        .validateMaxSizeOfList(valueMap.get("category"), "category", 1);

    ourCategory = ValueFromObjectUtil.getValueFromObject(valueMap,
        valueMap.get("category") instanceof List ? ((List<Object>) valueMap.get("category")).get(0) : valueMap.get("category"),
        CodeableConceptDt.class, this);

    ValueFromObjectUtil
        .validateMaxSizeOfList(valueMap.get("sender"), "sender", 1);

    ourSender = ValueFromObjectUtil.getValueFromObject(valueMap,
        valueMap.get("sender") instanceof List ? ((List<Object>) valueMap.get("sender")).get(0) : valueMap.get("sender"),
        ResourceReferenceDt.class, this);

    ourRecipient = ValueFromObjectUtil.getValueFromObjectInList(valueMap, valueMap.get("recipient"), ResourceReferenceDt.class,
        this);

    // Each payload entry is built as a _Payload, whose own setValuesFromMap resolves the
    // "contentAttachment" or "content" key.
    ourPayload = ValueFromObjectUtil.getValueFromObjectInList(valueMap, valueMap.get("payload"), _Payload.class, this);

    ourMedium = ValueFromObjectUtil.getValueFromObjectInList(valueMap, valueMap.get("medium"), CodeableConceptDt.class, this);

    ValueFromObjectUtil
        .validateMaxSizeOfList(valueMap.get("requester"), "requester", 1);

    ourRequester = ValueFromObjectUtil.getValueFromObject(valueMap,
        valueMap.get("requester") instanceof List ? ((List<Object>) valueMap.get("requester")).get(0) : valueMap.get("requester"),
        ResourceReferenceDt.class, this);

    ValueFromObjectUtil
        .validateMaxSizeOfList(valueMap.get("status"), "status", 1);

    // Status is parsed as a bound code with the standard status binder, accepting either a single
    // value or a one-element list.
    ourStatus = ValueFromObjectUtil.getValueFromObjectInBoundCode(valueMap.get("status") instanceof List
            ? ((List<Object>) valueMap.get("status")).get(0)
            : valueMap.get("status"),
        CommunicationRequestStatusEnum.VALUESET_BINDER);

    // Scheduled is resolved by trying four readings in turn: "scheduledPeriod" as PeriodDt,
    // "scheduledDateTime" as DateTimeDt, then plain "scheduled" as PeriodDt and as DateTimeDt.
    // Each step runs only while the field is still null. Unlike the other fields, a value already
    // present on a reused instance is kept.
    if (ourScheduled == null) {
      ValueFromObjectUtil
          .validateMaxSizeOfList(valueMap.get("scheduledPeriod"), "scheduledPeriod", 1);

      ourScheduled = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap
          .get("scheduledPeriod") instanceof List ? ((List<Object>) valueMap.get("scheduledPeriod")).get(0)
          : valueMap.get("scheduledPeriod"), PeriodDt.class, this);
    }
    // Reached only when no period was produced, so a map carrying both keys keeps the period.
    if (ourScheduled == null) {
      ValueFromObjectUtil
          .validateMaxSizeOfList(valueMap.get("scheduledDateTime"), "scheduledDateTime", 1);

      ourScheduled = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap
          .get("scheduledDateTime") instanceof List ? ((List<Object>) valueMap.get("scheduledDateTime")).get(0)
          : valueMap.get("scheduledDateTime"), DateTimeDt.class, this);
    }
    // The plain "scheduled" key is tried as a period before it is tried as a date-time below.
    if (ourScheduled == null) {
      ValueFromObjectUtil
          .validateMaxSizeOfList(valueMap.get("scheduled"), "scheduled", 1);

      ourScheduled = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get("scheduled") instanceof List
          ? ((List<Object>) valueMap.get("scheduled")).get(0)
          : valueMap.get("scheduled"), PeriodDt.class, this);
    }
    // Last attempt: the same "scheduled" value read as a DateTimeDt, used when the period reading
    // left the field null.
    if (ourScheduled == null) {
      ValueFromObjectUtil
          .validateMaxSizeOfList(valueMap.get("scheduled"), "scheduled", 1);

      ourScheduled = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get("scheduled") instanceof List
          ? ((List<Object>) valueMap.get("scheduled")).get(0)
          : valueMap.get("scheduled"), DateTimeDt.class, this);
    }
    ourReason = ValueFromObjectUtil.getValueFromObjectInList(valueMap, valueMap.get("reason"), CodeableConceptDt.class, this);

    ValueFromObjectUtil
        .validateMaxSizeOfList(valueMap.get("requestedOn"), "requestedOn", 1);

    ourRequestedOn = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get("requestedOn") instanceof List
            ? ((List<Object>) valueMap.get("requestedOn")).get(0)
            : valueMap.get("requestedOn"),
        DateTimeDt.class, this);

    ValueFromObjectUtil
        .validateMaxSizeOfList(valueMap.get("subject"), "subject", 1);

    ourSubject = ValueFromObjectUtil.getValueFromObject(valueMap,
        valueMap.get("subject") instanceof List ? ((List<Object>) valueMap.get("subject")).get(0) : valueMap.get("subject"),
        ResourceReferenceDt.class, this);

    // Lists all 24 extension URLs handled above so that only other extensions are treated as
    // unknown. A new extension field must be added here as well as parsed above.
    ValueFromObjectUtil
        .handleUnknownExtensions(this, this, Arrays.asList(EXTURL_DOCUMENTPAYLOAD, EXTURL_TEMPLATEID, EXTURL_TEMPLATECATEGORY,
            EXTURL_REPLACEMENTFIELD, EXTURL_SUBJECTTITLE, EXTURL_TOPICID, EXTURL_STATUSDETAILS, EXTURL_UNFINISHED, EXTURL_DESTINATION,
            EXTURL_RESPONSETYPE, EXTURL_RESPONSEADDRESS, EXTURL_RESPONSESUBJECT, EXTURL_ADDRETURNADDRESS, EXTURL_LETTERTEMPLATE,
            EXTURL_LETTERTEMPLATENAME, EXTURL_LETTERCONTEXT, EXTURL_UNITSENDER, EXTURL_MAILPRIORITY, EXTURL_DISTRIBUTIONCHANNEL,
            EXTURL_DOCUMENTTYPE, EXTURL_LETTERATTACHMENT, EXTURL_UNITRECEIVER, EXTURL_LETTERGENERATIONCONTEXT, EXTURL_RECORDACCESS),
            valueMap);
  }

  /**
   * Goes through _getSubject, so asking a resource without a subject for its patient installs an
   * empty subject reference and returns its unset reference id.
   */
  @Override
  public IdDt getPatientReference() {
    return _getSubject().getReference();
  }

  /**
   * Writes into the subject reference, creating it first if needed; other parts of that reference
   * are left as they were.
   */
  @Override
  public void setPatientReference(IdDt id) {
    _getSubject().setReference(id);
  }

  /**
   * Maps a search parameter name to the string values of the matching field. Nested names are
   * handed on to the element type with the prefix cut off, except payload, which keeps the full
   * name. An unknown name matches no case and yields an empty list, and a null name throws
   * NullPointerException from the string switch.
   */
  public List<String> getFieldValuesForSearchParam(String searchParam) {
    List<String> results = new ArrayList<>();
    switch (searchParam) {
      case FIELD_SUBJECT:
      // "patient" is an alias answered from the same subject reference.
      case "patient":
        if (ourSubject != null) {
          results.add(ourSubject.getReference().getValue());
        }
        break;
      case FIELD_DOCUMENTPAYLOAD:
        if (ourDocumentPayload != null) {
          results.add(ourDocumentPayload.toString());
        }
        break;
      case FIELD_TEMPLATEID:
        if (ourTemplateId != null) {
          results.add(ourTemplateId.toString());
        }
        break;
      case FIELD_TEMPLATECATEGORY:
        if (ourTemplateCategory != null) {
          results.add(ourTemplateCategory.getValue());
        }
        break;
      // Both replacement field sub-parameters are handed to every CuraReplacementFieldDt entry,
      // and the results of all entries are gathered into one list.
      case FIELD_REPLACEMENTFIELD + ".key":
      case FIELD_REPLACEMENTFIELD + ".value":
        if (ourReplacementField != null) {
          for (CuraReplacementFieldDt value : ourReplacementField) {
            // The prefix "replacementField." is cut off, so "replacementField.key" reaches each
            // entry as "key" and "replacementField.value" as "value".
            results.addAll(value.getFieldValuesForSearchParam(searchParam.substring((FIELD_REPLACEMENTFIELD + '.').length())));
          }
        }
        break;
      case FIELD_SUBJECTTITLE:
        if (ourSubjectTitle != null) {
          results.add(ourSubjectTitle.toString());
        }
        break;
      case FIELD_TOPICID:
        if (ourTopicID != null) {
          results.add(ourTopicID.toString());
        }
        break;
      case FIELD_STATUSDETAILS:
        if (ourStatusDetails != null) {
          results.add(ourStatusDetails.toString());
        }
        break;
      // Cutting off "unfinished." turns "unfinished.date" into "date" and
      // "unfinished.practitioner" into "practitioner" before handing them on.
      case FIELD_UNFINISHED + ".date":
      case FIELD_UNFINISHED + ".practitioner":
        if (ourUnfinished != null) {
          results.addAll(ourUnfinished.getFieldValuesForSearchParam(searchParam.substring((FIELD_UNFINISHED + '.').length())));
        }
        break;
      case FIELD_DESTINATION:
        if (ourDestination != null) {
          results.add(ourDestination.getValue());
        }
        break;
      case FIELD_RESPONSETYPE:
        if (ourResponseType != null) {
          results.add(ourResponseType.getValue());
        }
        break;
      case FIELD_RESPONSEADDRESS:
        if (ourResponseAddress != null) {
          results.add(ourResponseAddress.toString());
        }
        break;
      case FIELD_RESPONSESUBJECT:
        if (ourResponseSubject != null) {
          results.add(ourResponseSubject.toString());
        }
        break;
      // getValueAsString yields "true" or "false"; an unset value is filtered out at the end.
      case FIELD_ADDRETURNADDRESS:
        if (ourAddReturnAddress != null) {
          results.add(ourAddReturnAddress.getValueAsString());
        }
        break;
      // Reference fields report the reference value; an unset reference gives null, which the
      // final filter removes.
      case FIELD_LETTERTEMPLATE:
        if (ourLetterTemplate != null) {
          results.add(ourLetterTemplate.getReference().getValue());
        }
        break;
      case FIELD_LETTERTEMPLATENAME:
        if (ourLetterTemplateName != null) {
          results.add(ourLetterTemplateName.toString());
        }
        break;
      // One result per context reference, in list order; null values from unset references are
      // filtered later.
      case FIELD_LETTERCONTEXT:
        if (ourLetterContext != null) {
          for (ResourceReferenceDt value : ourLetterContext) {
            results.add(value.getReference().getValue());
          }
        }
        break;
      case FIELD_UNITSENDER:
        if (ourUnitSender != null) {
          results.add(ourUnitSender.toString());
        }
        break;
      case FIELD_MAILPRIORITY:
        if (ourMailPriority != null) {
          results.add(ourMailPriority.getValue());
        }
        break;
      case FIELD_DISTRIBUTIONCHANNEL:
        if (ourDistributionChannel != null) {
          results.add(ourDistributionChannel.getValue());
        }
        break;
      case FIELD_DOCUMENTTYPE:
        if (ourDocumentType != null) {
          results.add(ourDocumentType.toString());
        }
        break;
      case FIELD_LETTERATTACHMENT:
        if (ourLetterAttachment != null) {
          for (AttachmentDt value : ourLetterAttachment) {
            results.add(value.toString());
          }
        }
        break;
      case FIELD_UNITRECEIVER:
        if (ourUnitReceiver != null) {
          results.add(ourUnitReceiver.getReference().getValue());
        }
        break;
      // Only the ".field." sub-parameters are handled. Cutting off "letterGenerationContext."
      // leaves "field.key" or "field.value" for LetterGenerationContextDt.
      case FIELD_LETTERGENERATIONCONTEXT + ".field.key":
      case FIELD_LETTERGENERATIONCONTEXT + ".field.value":
        if (ourLetterGenerationContext != null) {
          results.addAll(ourLetterGenerationContext.getFieldValuesForSearchParam(searchParam.substring((FIELD_LETTERGENERATIONCONTEXT + '.')
              .length())));
        }
        break;
      case FIELD_RECORDACCESS:
        if (ourRecordAccess != null) {
          results.add(ourRecordAccess.getReference().getValue());
        }
        break;
      // Reported as system, a vertical bar, then value. With no system set, the text becomes
      // "null|" followed by the value, and that entry is not removed by the final filter.
      case FIELD_IDENTIFIER:
        if (ourIdentifier != null) {
          for (IdentifierDt value : ourIdentifier) {
            results.add(value.getSystem() + "|" + value.getValue());
          }
        }
        break;
      // Each coding is reported as system|code. When the system is null, "null|code" is added
      // along with an extra "|code", so a search that gives an empty system matches. For example,
      // a coding with no system and code "x" adds "null|x" and "|x".
      case FIELD_CATEGORY:
        if (ourCategory != null) {
          for (CodingDt value : ourCategory.getCoding()) {
            String system = value.getSystem();
            results.add(system + "|" + value.getCode());
            if (system == null) {
              results.add("|" + value.getCode());
            }
          }
        }
        break;
      case FIELD_SENDER:
        if (ourSender != null) {
          results.add(ourSender.getReference().getValue());
        }
        break;
      case FIELD_RECIPIENT:
        if (ourRecipient != null) {
          for (ResourceReferenceDt value : ourRecipient) {
            results.add(value.getReference().getValue());
          }
        }
        break;
      // Payload is the one nested parameter handed on with the full name "payload.content",
      // because _Payload matches on that full string.
      case FIELD_PAYLOAD + '.' + _Payload.FIELD_CONTENT:
        if (ourPayload != null) {
          for (_Payload value : ourPayload) {
            results.addAll(value.getFieldValuesForSearchParam(searchParam));
          }
        }
        break;
      // Same system|code scheme as category, applied to every coding of every medium entry.
      case FIELD_MEDIUM:
        if (ourMedium != null) {
          for (CodeableConceptDt value : ourMedium) {
            for (CodingDt coding : value.getCoding()) {
              String system = coding.getSystem();
              results.add(system + "|" + coding.getCode());
              if (system == null) {
                results.add("|" + coding.getCode());
              }
            }
          }
        }
        break;
      case FIELD_REQUESTER:
        if (ourRequester != null) {
          results.add(ourRequester.getReference().getValue());
        }
        break;
      case FIELD_STATUS:
        if (ourStatus != null) {
          results.add(ourStatus.getValue());
        }
        break;
      // Same system|code scheme, applied to every coding of each reason.
      case FIELD_REASON:
        if (ourReason != null) {
          for (CodeableConceptDt value : ourReason) {
            for (CodingDt coding : value.getCoding()) {
              String system = coding.getSystem();
              results.add(system + "|" + coding.getCode());
              if (system == null) {
                results.add("|" + coding.getCode());
              }
            }
          }
        }
        break;
      // getValueAsString gives the date-time in its serialized text form; an unset date gives null
      // and is filtered out.
      case FIELD_REQUESTEDON:
        if (ourRequestedOn != null) {
          results.add(ourRequestedOn.getValueAsString());
        }
        break;
      // Reports the scheduled value through toString, whichever of DateTimeDt or PeriodDt it
      // holds.
      case FIELD_SCHEDULED:
        if (ourScheduled != null) {
          results.add(ourScheduled.toString());
        }
        break;
      // The resource id is reported only when one is set, so a search by id on an unsaved resource
      // yields nothing.
      case "_id":
        if (!getId().isEmpty()) {
          results.add(getId().getValue());
        }
        break;
    }
    // Every null, "null" and empty-string entry is removed, so callers never see placeholders from
    // unset elements.
    results.removeAll(Arrays.asList(null, "null", ""));
    return results;
  }

  /**
   * These parent accessors work on the parent's own copies of elements that this class replaces
   * with Child.REPLACE_PARENT, so they throw instead of quietly returning the parent's values. Use
   * the underscore-prefixed accessors above.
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

  /**
   * Priority is excluded from this profile (max = 0), so there is no replacement accessor to use
   * instead.
   */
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

  /**
   * Encounter is excluded from this profile, so this accessor and setEncounter have no
   * replacement.
   */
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
   * Use _getSubject, or getPatientReference for just the reference id.
   */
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
   * Takes the parent's Payload type, which cannot hold the _Payload shape; add entries to
   * _getPayload() instead.
   */
  @Override
  @Deprecated
  public CommunicationRequest addPayload(Payload theValue) {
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
  public CommunicationRequest setIdentifier(List<IdentifierDt> theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public CommunicationRequest setMedium(List<CodeableConceptDt> theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public CommunicationRequest setPayload(List<Payload> theValue) {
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

  /**
   * Every setRequestedOn variant throws; set the date on the element from _getRequestedOn or
   * through _setRequestedOn.
   */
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
   * Both status setters throw; use _setStatus or set the code on the bound element from
   * _getStatus.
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

  /**
   * Use _getStatus().getValue() for the status code string.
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

  /**
   * The raw-typed list getters throw as well, since the lists live in the fields declared here.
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
   * Wraps this instance in CuraLetterCommunicationRequest, passing the instance itself into the
   * wrapper's constructor.
   */
  @Override
  public CuraLetterCommunicationRequest wrap() {
    return new CuraLetterCommunicationRequest(this);
  }

  /**
   * Equality is based on the resource id: the same instance is always equal to itself, but a
   * different instance is equal only if it has the same class, this resource has a non-empty id,
   * and the ids are equal. Two distinct instances without ids are never equal.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // The empty-id check keeps unsaved resources from all comparing equal to each other through
    // their empty ids.
    if (o == null || getClass() != o.getClass() || getId().isEmpty()) {
      return false;
    }

    CuraLetterCommunicationRequestFHIR that = (CuraLetterCommunicationRequestFHIR) o;
    return Objects.equals(getId(), that.getId());
  }

  /**
   * Consistent with equals, since equal resources share an id. The hash changes when setId is
   * called, so a resource stored in a hash-based collection before its id is set cannot be found
   * there afterward.
   */
  @Override
  public int hashCode() {
    return Objects.hashCode(getId());
  }
}
