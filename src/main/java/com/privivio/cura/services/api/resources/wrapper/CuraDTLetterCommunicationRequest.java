/*
 * Wraps a CuraDTLetterCommunicationRequestFHIR model, a CommunicationRequest carrying extra letter
 * elements, behind typed getters and chainable setters. These convert between plain Java values or
 * project wrapper types and the HAPI FHIR DSTU2 datatypes that the model stores. Construction
 * always ends in a profile check, so an instance either carries FHIR_PROFILE or is never created.
 * Search support is three layers built on the same strings: annotated SP_ name constants, HAPI
 * client parameter objects, and a static map from name to parameter that is built lazily and read
 * by getClientParam. The nested Payload wrapper does the same for the payload element and adds its
 * own entries to that shared map.
 */
package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.dstu2.composite.AttachmentDt;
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
import com.privivio.cura.services.api.resources.fhir.CuraDTLetterCommunicationRequestFHIR;
import com.privivio.cura.services.api.resources.wrapper.common.CuraUnfinished;
import com.privivio.cura.services.api.resources.wrapper.common.Identifier;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.resources.wrapper.interfaces.SupportsCuraUnfinished;
import com.privivio.cura.services.api.resources.wrapper.interfaces.SupportsLetterCommunicationRequest;
import com.privivio.cura.services.api.valuesets.CommunicationRequestDestinationValueSet;
import com.privivio.cura.services.api.valuesets.CommunicationRequestResponseTypeValueSet;
import com.privivio.cura.services.api.valuesets.Doc2MailDistributionChannel;
import com.privivio.cura.services.api.valuesets.Doc2MailMailPriority;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * The only instance state used here is the inherited fhir model. Every getter reads from it and
 * every setter writes into it, then returns this so that calls can be chained, as in new
 * CuraDTLetterCommunicationRequest().setLetterName(n).setStatus(s).
 */
public class CuraDTLetterCommunicationRequest  extends FhirWrapper<CuraDTLetterCommunicationRequestFHIR> implements SupportsCuraUnfinished,SupportsLetterCommunicationRequest{

  /**
   * Returned by getFhirId; it matches the class's simple name rather than the base resource type.
   */
  public static final String FHIR_ID="CuraDTLetterCommunicationRequest";         
  /**
   * Returned by getFhirName. It is the base FHIR resource type, and it prefixes every annotation
   * name and path below.
   */
  public static final String FHIR_NAME="CommunicationRequest";         
  /**
   * The profile URL that registerProfile adds to an empty meta.profile list, or requires to be
   * present when the list is not empty.
   */
  public static final String FHIR_PROFILE="http://curafhir.dk/p/CuraDTLetterCommunicationRequest";
  

 /* ===============
   *  DocumentPayload
   * =============== 
  */

 public static final String FIELD_DOCUMENTPAYLOAD="documentPayload";
 @SearchParamDefinition(name = "CommunicationRequest-documentPayload", path = "CommunicationRequest.documentPayload")
 public static final String SP_DOCUMENTPAYLOAD = FIELD_DOCUMENTPAYLOAD;
 /**
  * The eight sub-keys of documentPayload follow the elements of an Attachment: contentType, data,
  * hash, title, url, size, language and creation.
  */
 @SearchParamDefinition(name = "CommunicationRequest-documentPayload-contentType", path = "CommunicationRequest.documentPayload.contentType")
 public static final String SP_DOCUMENTPAYLOAD_CONTENTTYPE = FIELD_DOCUMENTPAYLOAD+".contentType";
 /**
  * The data sub-key is paired with a TokenClientParam further down, so it is matched as a token
  * and not as free text.
  */
 @SearchParamDefinition(name = "CommunicationRequest-documentPayload-data", path = "CommunicationRequest.documentPayload.data")
 public static final String SP_DOCUMENTPAYLOAD_DATA = FIELD_DOCUMENTPAYLOAD+".data";
 @SearchParamDefinition(name = "CommunicationRequest-documentPayload-hash", path = "CommunicationRequest.documentPayload.hash")
 public static final String SP_DOCUMENTPAYLOAD_HASH = FIELD_DOCUMENTPAYLOAD+".hash";
 @SearchParamDefinition(name = "CommunicationRequest-documentPayload-title", path = "CommunicationRequest.documentPayload.title")
 public static final String SP_DOCUMENTPAYLOAD_TITLE = FIELD_DOCUMENTPAYLOAD+".title";
 @SearchParamDefinition(name = "CommunicationRequest-documentPayload-url", path = "CommunicationRequest.documentPayload.url")
 public static final String SP_DOCUMENTPAYLOAD_URL = FIELD_DOCUMENTPAYLOAD+".url";
 /**
  * Size is numeric in an Attachment but gets no number param here. Its client parameter below is a
  * TokenClientParam, so a query passes the size as a token value.
  */
 @SearchParamDefinition(name = "CommunicationRequest-documentPayload-size", path = "CommunicationRequest.documentPayload.size")
 public static final String SP_DOCUMENTPAYLOAD_SIZE = FIELD_DOCUMENTPAYLOAD+".size";
 @SearchParamDefinition(name = "CommunicationRequest-documentPayload-language", path = "CommunicationRequest.documentPayload.language")
 public static final String SP_DOCUMENTPAYLOAD_LANGUAGE = FIELD_DOCUMENTPAYLOAD+".language";
 /**
  * Creation is the only documentPayload sub-key backed by a DateClientParam, which allows
  * date-range criteria on it.
  */
 @SearchParamDefinition(name = "CommunicationRequest-documentPayload-creation", path = "CommunicationRequest.documentPayload.creation")
 public static final String SP_DOCUMENTPAYLOAD_CREATION = FIELD_DOCUMENTPAYLOAD+".creation";

/* ===============
 *  LetterName
 * =============== 
*/

public static final String FIELD_LETTERNAME="letterName";
/**
 * A single string element, with no sub-keys, so the key equals the field name.
 */
@SearchParamDefinition(name = "CommunicationRequest-letterName", path = "CommunicationRequest.letterName")
public static final String SP_LETTERNAME = FIELD_LETTERNAME;

/* ===============
 *  SubjectTitle
 * =============== 
*/

public static final String FIELD_SUBJECTTITLE="subjectTitle";
/**
 * As with letterName, the key is the bare field name and is backed by a StringClientParam.
 */
@SearchParamDefinition(name = "CommunicationRequest-subjectTitle", path = "CommunicationRequest.subjectTitle")
public static final String SP_SUBJECTTITLE = FIELD_SUBJECTTITLE;

/* ===============
 *  StatusDetails
 * =============== 
*/

public static final String FIELD_STATUSDETAILS="statusDetails";
/**
 * A free-text status note kept apart from the coded status, and searched as a string.
 */
@SearchParamDefinition(name = "CommunicationRequest-statusDetails", path = "CommunicationRequest.statusDetails")
public static final String SP_STATUSDETAILS = FIELD_STATUSDETAILS;

   /**
    * Element name of the unfinished marker, which is read and written through CuraUnfinished in
    * getUnfinished and setUnfinished.
    */
   public static final String FIELD_UNFINISHED="unfinished";
  /**
   * The key joins with a hyphen (unfinished-practitioner), while its annotation path and
   * SP_UNFINISHED_DATE use dots. Map lookups match the exact string, so unfinished.practitioner
   * finds nothing.
   */
  @SearchParamDefinition(name = "CommunicationRequest-unfinished-practitioner", path = "CommunicationRequest.unfinished.practitioner")
  public static final String SP_UNFINISHED_PRACTITIONER = "unfinished-practitioner";
  /**
   * Written as a literal rather than built from FIELD_UNFINISHED; it equals FIELD_UNFINISHED plus
   * .date, so the dotted form applies here.
   */
  @SearchParamDefinition(name = "CommunicationRequest-unfinished-date", path = "CommunicationRequest.unfinished.date")
  public static final String SP_UNFINISHED_DATE = "unfinished.date";
  
   /**
    * Element names of the remaining fields. Each SP_ key below either reuses one verbatim or
    * extends it with a dotted sub-path.
    */
   public static final String FIELD_DESTINATION="destination";
   public static final String FIELD_RESPONSETYPE="responseType";
   public static final String FIELD_RESPONSEADDRESS="responseAddress";
   public static final String FIELD_RESPONSESUBJECT="responseSubject";
   public static final String FIELD_ADDRETURNADDRESS="addReturnAddress";
   public static final String FIELD_LETTERCONTEXT="letterContext";
   public static final String FIELD_UNITSENDER="unitSender";
   public static final String FIELD_MAILPRIORITY="mailPriority";
   public static final String FIELD_DISTRIBUTIONCHANNEL="distributionChannel";
   public static final String FIELD_DOCUMENTTYPE="documentType";
   public static final String FIELD_LETTERATTACHMENT="letterAttachment";
   public static final String FIELD_UNITRECEIVER="unitReceiver";
   public static final String FIELD_IDENTIFIER="identifier";
   public static final String FIELD_CATEGORY="category";
   public static final String FIELD_SENDER="sender";
   public static final String FIELD_RECIPIENT="recipient";
   public static final String FIELD_PAYLOAD="payload";
   public static final String FIELD_MEDIUM="medium";
   public static final String FIELD_REQUESTER="requester";
   public static final String FIELD_STATUS="status";
   public static final String FIELD_REASON="reason";
   public static final String FIELD_REQUESTEDON="requestedOn";
   public static final String FIELD_SUBJECT="subject";
  
   /* ==============================================
    * ENUMS VALUE SETS
    * ============================================== 
    */
 
     @SearchParamDefinition(name = "CommunicationRequest-destination", path = "CommunicationRequest.destination")
     public static final String SP_DESTINATION = FIELD_DESTINATION;
   /**
    * URL of the value set for destination codes. setDestination binds codes through
    * CommunicationRequestDestinationValueSet.VALUESET_BINDER, not through this string.
    */
   public static final String VS_DESTINATION="http://curafhir.dk/vs/communicationRequestDestination-valueSet";  
   
     @SearchParamDefinition(name = "CommunicationRequest-responseType", path = "CommunicationRequest.responseType")
     public static final String SP_RESPONSETYPE = FIELD_RESPONSETYPE;
   /**
    * URL of the value set for response type codes; the accessors use the
    * CommunicationRequestResponseTypeValueSet enum.
    */
   public static final String VS_RESPONSETYPE="http://curafhir.dk/vs/communicationRequestResponseType-valueSet";  
   
     @SearchParamDefinition(name = "CommunicationRequest-responseAddress", path = "CommunicationRequest.responseAddress")
     public static final String SP_RESPONSEADDRESS = FIELD_RESPONSEADDRESS;
   
     @SearchParamDefinition(name = "CommunicationRequest-responseSubject", path = "CommunicationRequest.responseSubject")
     public static final String SP_RESPONSESUBJECT = FIELD_RESPONSESUBJECT;
     @SearchParamDefinition(name = "CommunicationRequest-addReturnAddress", path = "CommunicationRequest.addReturnAddress")
     public static final String SP_ADDRETURNADDRESS = FIELD_ADDRETURNADDRESS;
     @SearchParamDefinition(name = "CommunicationRequest-letterContext", path = "CommunicationRequest.letterContext")
     public static final String SP_LETTERCONTEXT = FIELD_LETTERCONTEXT;
     @SearchParamDefinition(name = "CommunicationRequest-unitSender", path = "CommunicationRequest.unitSender")
     public static final String SP_UNITSENDER = FIELD_UNITSENDER;
     @SearchParamDefinition(name = "CommunicationRequest-mailPriority", path = "CommunicationRequest.mailPriority")
     public static final String SP_MAILPRIORITY = FIELD_MAILPRIORITY;
   /**
    * URL of the value set for mail priority codes. getMailPriority and setMailPriority carry the
    * matching enum type.
    */
   public static final String VS_MAILPRIORITY="http://curafhir.dk/vs/doc-to-mail-priority-valueset";  
   
     @SearchParamDefinition(name = "CommunicationRequest-distributionChannel", path = "CommunicationRequest.distributionChannel")
     public static final String SP_DISTRIBUTIONCHANNEL = FIELD_DISTRIBUTIONCHANNEL;
   /**
    * URL of the value set for distribution channel codes, which pairs with the distribution
    * channel enum used by the accessors.
    */
   public static final String VS_DISTRIBUTIONCHANNEL="http://curafhir.dk/vs/doc-to-mail-distribution-channel-valueset";  
   
     @SearchParamDefinition(name = "CommunicationRequest-documentType", path = "CommunicationRequest.documentType")
     public static final String SP_DOCUMENTTYPE = FIELD_DOCUMENTTYPE;
     @SearchParamDefinition(name = "CommunicationRequest-letterAttachment", path = "CommunicationRequest.letterAttachment")
     public static final String SP_LETTERATTACHMENT = FIELD_LETTERATTACHMENT;
     @SearchParamDefinition(name = "CommunicationRequest-letterAttachment-contentType", path = "CommunicationRequest.letterAttachment.contentType")
     public static final String SP_LETTERATTACHMENT_CONTENTTYPE = FIELD_LETTERATTACHMENT+".contentType";
     @SearchParamDefinition(name = "CommunicationRequest-letterAttachment-data", path = "CommunicationRequest.letterAttachment.data")
     public static final String SP_LETTERATTACHMENT_DATA = FIELD_LETTERATTACHMENT+".data";
     @SearchParamDefinition(name = "CommunicationRequest-letterAttachment-hash", path = "CommunicationRequest.letterAttachment.hash")
     public static final String SP_LETTERATTACHMENT_HASH = FIELD_LETTERATTACHMENT+".hash";
     @SearchParamDefinition(name = "CommunicationRequest-letterAttachment-title", path = "CommunicationRequest.letterAttachment.title")
     public static final String SP_LETTERATTACHMENT_TITLE = FIELD_LETTERATTACHMENT+".title";
     @SearchParamDefinition(name = "CommunicationRequest-letterAttachment-url", path = "CommunicationRequest.letterAttachment.url")
     public static final String SP_LETTERATTACHMENT_URL = FIELD_LETTERATTACHMENT+".url";
     @SearchParamDefinition(name = "CommunicationRequest-letterAttachment-size", path = "CommunicationRequest.letterAttachment.size")
     public static final String SP_LETTERATTACHMENT_SIZE = FIELD_LETTERATTACHMENT+".size";
     @SearchParamDefinition(name = "CommunicationRequest-letterAttachment-language", path = "CommunicationRequest.letterAttachment.language")
     public static final String SP_LETTERATTACHMENT_LANGUAGE = FIELD_LETTERATTACHMENT+".language";
     @SearchParamDefinition(name = "CommunicationRequest-letterAttachment-creation", path = "CommunicationRequest.letterAttachment.creation")
     public static final String SP_LETTERATTACHMENT_CREATION = FIELD_LETTERATTACHMENT+".creation";
     @SearchParamDefinition(name = "CommunicationRequest-unitReceiver", path = "CommunicationRequest.unitReceiver")
     public static final String SP_UNITRECEIVER = FIELD_UNITRECEIVER;
     /**
      * The identifier keys map the parts of an Identifier: use, type (broken down down to its
      * coding), system, value, period and assigner.
      */
     @SearchParamDefinition(name = "CommunicationRequest-identifier", path = "CommunicationRequest.identifier")
     public static final String SP_IDENTIFIER = FIELD_IDENTIFIER;
     @SearchParamDefinition(name = "CommunicationRequest-identifier-use", path = "CommunicationRequest.identifier.use")
     public static final String SP_IDENTIFIER_USE = FIELD_IDENTIFIER+".use";
     @SearchParamDefinition(name = "CommunicationRequest-identifier-type", path = "CommunicationRequest.identifier.type")
     public static final String SP_IDENTIFIER_TYPE = FIELD_IDENTIFIER+".type";
     @SearchParamDefinition(name = "CommunicationRequest-identifier-type-coding", path = "CommunicationRequest.identifier.type.coding")
     public static final String SP_IDENTIFIER_TYPE_CODING = FIELD_IDENTIFIER+".type.coding";
     @SearchParamDefinition(name = "CommunicationRequest-identifier-type-coding-system", path = "CommunicationRequest.identifier.type.coding.system")
     public static final String SP_IDENTIFIER_TYPE_CODING_SYSTEM = FIELD_IDENTIFIER+".type.coding.system";
     @SearchParamDefinition(name = "CommunicationRequest-identifier-type-coding-version", path = "CommunicationRequest.identifier.type.coding.version")
     public static final String SP_IDENTIFIER_TYPE_CODING_VERSION = FIELD_IDENTIFIER+".type.coding.version";
     @SearchParamDefinition(name = "CommunicationRequest-identifier-type-coding-code", path = "CommunicationRequest.identifier.type.coding.code")
     public static final String SP_IDENTIFIER_TYPE_CODING_CODE = FIELD_IDENTIFIER+".type.coding.code";
     @SearchParamDefinition(name = "CommunicationRequest-identifier-type-coding-display", path = "CommunicationRequest.identifier.type.coding.display")
     public static final String SP_IDENTIFIER_TYPE_CODING_DISPLAY = FIELD_IDENTIFIER+".type.coding.display";
     @SearchParamDefinition(name = "CommunicationRequest-identifier-type-coding-userSelected", path = "CommunicationRequest.identifier.type.coding.userSelected")
     public static final String SP_IDENTIFIER_TYPE_CODING_USERSELECTED = FIELD_IDENTIFIER+".type.coding.userSelected";
     @SearchParamDefinition(name = "CommunicationRequest-identifier-type-text", path = "CommunicationRequest.identifier.type.text")
     public static final String SP_IDENTIFIER_TYPE_TEXT = FIELD_IDENTIFIER+".type.text";
     @SearchParamDefinition(name = "CommunicationRequest-identifier-system", path = "CommunicationRequest.identifier.system")
     public static final String SP_IDENTIFIER_SYSTEM = FIELD_IDENTIFIER+".system";
     @SearchParamDefinition(name = "CommunicationRequest-identifier-value", path = "CommunicationRequest.identifier.value")
     public static final String SP_IDENTIFIER_VALUE = FIELD_IDENTIFIER+".value";
     @SearchParamDefinition(name = "CommunicationRequest-identifier-period", path = "CommunicationRequest.identifier.period")
     public static final String SP_IDENTIFIER_PERIOD = FIELD_IDENTIFIER+".period";
     /**
      * The period start and end keys are hyphenated literals, not FIELD_IDENTIFIER plus
      * .period.start. A lookup must pass identifier-period-start exactly.
      */
     @SearchParamDefinition(name = "CommunicationRequest-identifier-period-start", path = "CommunicationRequest.identifier.period.start")
     public static final String SP_IDENTIFIER_PERIOD_START = "identifier-period-start";
     @SearchParamDefinition(name = "CommunicationRequest-identifier-period-end", path = "CommunicationRequest.identifier.period.end")
     public static final String SP_IDENTIFIER_PERIOD_END = "identifier-period-end";
     @SearchParamDefinition(name = "CommunicationRequest-identifier-assigner", path = "CommunicationRequest.identifier.assigner")
     public static final String SP_IDENTIFIER_ASSIGNER = FIELD_IDENTIFIER+".assigner";
   
     /**
      * The category, medium and reason keys each map a CodeableConcept: the whole concept, then
      * coding and its system, version, code, display and userSelected, and finally text.
      */
     @SearchParamDefinition(name = "CommunicationRequest-category", path = "CommunicationRequest.category")
     public static final String SP_CATEGORY = FIELD_CATEGORY;
     @SearchParamDefinition(name = "CommunicationRequest-category-coding", path = "CommunicationRequest.category.coding")
     public static final String SP_CATEGORY_CODING = FIELD_CATEGORY+".coding";
     @SearchParamDefinition(name = "CommunicationRequest-category-coding-system", path = "CommunicationRequest.category.coding.system")
     public static final String SP_CATEGORY_CODING_SYSTEM = FIELD_CATEGORY+".coding.system";
     @SearchParamDefinition(name = "CommunicationRequest-category-coding-version", path = "CommunicationRequest.category.coding.version")
     public static final String SP_CATEGORY_CODING_VERSION = FIELD_CATEGORY+".coding.version";
     @SearchParamDefinition(name = "CommunicationRequest-category-coding-code", path = "CommunicationRequest.category.coding.code")
     public static final String SP_CATEGORY_CODING_CODE = FIELD_CATEGORY+".coding.code";
     @SearchParamDefinition(name = "CommunicationRequest-category-coding-display", path = "CommunicationRequest.category.coding.display")
     public static final String SP_CATEGORY_CODING_DISPLAY = FIELD_CATEGORY+".coding.display";
     @SearchParamDefinition(name = "CommunicationRequest-category-coding-userSelected", path = "CommunicationRequest.category.coding.userSelected")
     public static final String SP_CATEGORY_CODING_USERSELECTED = FIELD_CATEGORY+".coding.userSelected";
     @SearchParamDefinition(name = "CommunicationRequest-category-text", path = "CommunicationRequest.category.text")
     public static final String SP_CATEGORY_TEXT = FIELD_CATEGORY+".text";
     @SearchParamDefinition(name = "CommunicationRequest-sender", path = "CommunicationRequest.sender")
     public static final String SP_SENDER = FIELD_SENDER;
     @SearchParamDefinition(name = "CommunicationRequest-recipient", path = "CommunicationRequest.recipient")
     public static final String SP_RECIPIENT = FIELD_RECIPIENT;
   
     @SearchParamDefinition(name = "CommunicationRequest-medium", path = "CommunicationRequest.medium")
     public static final String SP_MEDIUM = FIELD_MEDIUM;
     @SearchParamDefinition(name = "CommunicationRequest-medium-coding", path = "CommunicationRequest.medium.coding")
     public static final String SP_MEDIUM_CODING = FIELD_MEDIUM+".coding";
     @SearchParamDefinition(name = "CommunicationRequest-medium-coding-system", path = "CommunicationRequest.medium.coding.system")
     public static final String SP_MEDIUM_CODING_SYSTEM = FIELD_MEDIUM+".coding.system";
     @SearchParamDefinition(name = "CommunicationRequest-medium-coding-version", path = "CommunicationRequest.medium.coding.version")
     public static final String SP_MEDIUM_CODING_VERSION = FIELD_MEDIUM+".coding.version";
     @SearchParamDefinition(name = "CommunicationRequest-medium-coding-code", path = "CommunicationRequest.medium.coding.code")
     public static final String SP_MEDIUM_CODING_CODE = FIELD_MEDIUM+".coding.code";
     @SearchParamDefinition(name = "CommunicationRequest-medium-coding-display", path = "CommunicationRequest.medium.coding.display")
     public static final String SP_MEDIUM_CODING_DISPLAY = FIELD_MEDIUM+".coding.display";
     @SearchParamDefinition(name = "CommunicationRequest-medium-coding-userSelected", path = "CommunicationRequest.medium.coding.userSelected")
     public static final String SP_MEDIUM_CODING_USERSELECTED = FIELD_MEDIUM+".coding.userSelected";
     @SearchParamDefinition(name = "CommunicationRequest-medium-text", path = "CommunicationRequest.medium.text")
     public static final String SP_MEDIUM_TEXT = FIELD_MEDIUM+".text";
     @SearchParamDefinition(name = "CommunicationRequest-requester", path = "CommunicationRequest.requester")
     public static final String SP_REQUESTER = FIELD_REQUESTER;
   
     @SearchParamDefinition(name = "CommunicationRequest-status", path = "CommunicationRequest.status")
     public static final String SP_STATUS = FIELD_STATUS;
   /**
    * The standard HL7 value set for CommunicationRequest status. The accessors use HAPI's own
    * CommunicationRequestStatusEnum.
    */
   public static final String VS_STATUS="http://hl7.org/fhir/ValueSet/communication-request-status";  
   
     @SearchParamDefinition(name = "CommunicationRequest-reason", path = "CommunicationRequest.reason")
     public static final String SP_REASON = FIELD_REASON;
     @SearchParamDefinition(name = "CommunicationRequest-reason-coding", path = "CommunicationRequest.reason.coding")
     public static final String SP_REASON_CODING = FIELD_REASON+".coding";
     @SearchParamDefinition(name = "CommunicationRequest-reason-coding-system", path = "CommunicationRequest.reason.coding.system")
     public static final String SP_REASON_CODING_SYSTEM = FIELD_REASON+".coding.system";
     @SearchParamDefinition(name = "CommunicationRequest-reason-coding-version", path = "CommunicationRequest.reason.coding.version")
     public static final String SP_REASON_CODING_VERSION = FIELD_REASON+".coding.version";
     @SearchParamDefinition(name = "CommunicationRequest-reason-coding-code", path = "CommunicationRequest.reason.coding.code")
     public static final String SP_REASON_CODING_CODE = FIELD_REASON+".coding.code";
     @SearchParamDefinition(name = "CommunicationRequest-reason-coding-display", path = "CommunicationRequest.reason.coding.display")
     public static final String SP_REASON_CODING_DISPLAY = FIELD_REASON+".coding.display";
     @SearchParamDefinition(name = "CommunicationRequest-reason-coding-userSelected", path = "CommunicationRequest.reason.coding.userSelected")
     public static final String SP_REASON_CODING_USERSELECTED = FIELD_REASON+".coding.userSelected";
     @SearchParamDefinition(name = "CommunicationRequest-reason-text", path = "CommunicationRequest.reason.text")
     public static final String SP_REASON_TEXT = FIELD_REASON+".text";
     @SearchParamDefinition(name = "CommunicationRequest-requestedOn", path = "CommunicationRequest.requestedOn")
     public static final String SP_REQUESTEDON = FIELD_REQUESTEDON;
     @SearchParamDefinition(name = "CommunicationRequest-subject", path = "CommunicationRequest.subject")
     public static final String SP_SUBJECT = FIELD_SUBJECT;
   
   /**
    * Stays null until the first call to getClientParamMap. It is filled once by initClientParamMap
    * and is then handed out only as an unmodifiable view.
    */
   private static Map<String,IParam> clientParamMap;
   
   
   /* ==============================================
    * SEARCH CLIENT PARAMS
    * ============================================== 
    */
   
   
   //== Field documentPayload
   
   public static final TokenClientParam DOCUMENTPAYLOAD=new TokenClientParam(FIELD_DOCUMENTPAYLOAD);
   /**
    * The class of each parameter decides how the HAPI generic client builds criteria: string
    * matching for StringClientParam, token systems and codes for TokenClientParam, URIs for
    * UriClientParam and date comparisons for DateClientParam.
    */
   public static final StringClientParam DOCUMENTPAYLOAD_CONTENTTYPE=new StringClientParam(FIELD_DOCUMENTPAYLOAD+".contentType");
   /**
    * Data and hash get token params, so a query compares exact values rather than doing a string
    * prefix match.
    */
   public static final TokenClientParam DOCUMENTPAYLOAD_DATA=new TokenClientParam(FIELD_DOCUMENTPAYLOAD+".data");
   public static final TokenClientParam DOCUMENTPAYLOAD_HASH=new TokenClientParam(FIELD_DOCUMENTPAYLOAD+".hash");
   public static final StringClientParam DOCUMENTPAYLOAD_TITLE=new StringClientParam(FIELD_DOCUMENTPAYLOAD+".title");
   /**
    * The URL of the attachment is searched as a URI.
    */
   public static final UriClientParam DOCUMENTPAYLOAD_URL=new UriClientParam(FIELD_DOCUMENTPAYLOAD+".url");
   /**
    * Size is searched as a token, the same as the SP_DOCUMENTPAYLOAD_SIZE entry it is mapped
    * under.
    */
   public static final TokenClientParam DOCUMENTPAYLOAD_SIZE=new TokenClientParam(FIELD_DOCUMENTPAYLOAD+".size");
   public static final StringClientParam DOCUMENTPAYLOAD_LANGUAGE=new StringClientParam(FIELD_DOCUMENTPAYLOAD+".language");
   /**
    * Creation allows date comparisons, such as a before or after bound on the attachment's
    * creation time.
    */
   public static final DateClientParam DOCUMENTPAYLOAD_CREATION=new DateClientParam(FIELD_DOCUMENTPAYLOAD+".creation");
   
   
   //== Field letterName
   
   public static final StringClientParam LETTERNAME=new StringClientParam(FIELD_LETTERNAME);
   
   
   //== Field subjectTitle
   
   public static final StringClientParam SUBJECTTITLE=new StringClientParam(FIELD_SUBJECTTITLE);
   
   
   //== Field statusDetails
   
   public static final StringClientParam STATUSDETAILS=new StringClientParam(FIELD_STATUSDETAILS);
   
   
   //== Field unfinished
   public static final FhirReferenceClientParam UNFINISHED_PRACTITIONER=new FhirReferenceClientParam("unfinished-practitioner");
   /**
    * The literal matches SP_UNFINISHED_DATE, so initClientParamMap registers this param under its
    * own name.
    */
   public static final DateClientParam UNFINISHED_DATE=new DateClientParam("unfinished.date");
    
   
   //== Field destination
   
   public static final StringClientParam DESTINATION=new StringClientParam(FIELD_DESTINATION);
   
   
   //== Field responseType
   
   public static final StringClientParam RESPONSETYPE=new StringClientParam(FIELD_RESPONSETYPE);
   
   
   //== Field responseAddress
   
   public static final StringClientParam RESPONSEADDRESS=new StringClientParam(FIELD_RESPONSEADDRESS);
   
   
   //== Field responseSubject
   
   public static final StringClientParam RESPONSESUBJECT=new StringClientParam(FIELD_RESPONSESUBJECT);
   /**
    * The boolean addReturnAddress is searched as a token, which means a query passes true or false
    * as the code.
    */
   public static final TokenClientParam ADDRETURNADDRESS=new TokenClientParam(FIELD_ADDRETURNADDRESS);
   
   
   //== Field letterContext
   
   public static final FhirReferenceClientParam LETTERCONTEXT=new FhirReferenceClientParam(FIELD_LETTERCONTEXT);
   /**
    * unitSender is a plain string element, so it gets a string param. unitReceiver is a reference
    * and gets a FhirReferenceClientParam.
    */
   public static final StringClientParam UNITSENDER=new StringClientParam(FIELD_UNITSENDER);
   
   
   //== Field mailPriority
   
   public static final StringClientParam MAILPRIORITY=new StringClientParam(FIELD_MAILPRIORITY);
   
   
   //== Field distributionChannel
   
   public static final StringClientParam DISTRIBUTIONCHANNEL=new StringClientParam(FIELD_DISTRIBUTIONCHANNEL);
   
   
   //== Field documentType
   
   public static final StringClientParam DOCUMENTTYPE=new StringClientParam(FIELD_DOCUMENTTYPE);
   /**
    * The whole letterAttachment element gets a token param. Its sub-params below repeat the
    * Attachment pattern used for documentPayload.
    */
   public static final TokenClientParam LETTERATTACHMENT=new TokenClientParam(FIELD_LETTERATTACHMENT);
   public static final StringClientParam LETTERATTACHMENT_CONTENTTYPE=new StringClientParam(FIELD_LETTERATTACHMENT+".contentType");
   public static final TokenClientParam LETTERATTACHMENT_DATA=new TokenClientParam(FIELD_LETTERATTACHMENT+".data");
   public static final TokenClientParam LETTERATTACHMENT_HASH=new TokenClientParam(FIELD_LETTERATTACHMENT+".hash");
   public static final StringClientParam LETTERATTACHMENT_TITLE=new StringClientParam(FIELD_LETTERATTACHMENT+".title");
   public static final UriClientParam LETTERATTACHMENT_URL=new UriClientParam(FIELD_LETTERATTACHMENT+".url");
   public static final TokenClientParam LETTERATTACHMENT_SIZE=new TokenClientParam(FIELD_LETTERATTACHMENT+".size");
   public static final StringClientParam LETTERATTACHMENT_LANGUAGE=new StringClientParam(FIELD_LETTERATTACHMENT+".language");
   public static final DateClientParam LETTERATTACHMENT_CREATION=new DateClientParam(FIELD_LETTERATTACHMENT+".creation");
   
   
   //== Field unitReceiver
   
   public static final FhirReferenceClientParam UNITRECEIVER=new FhirReferenceClientParam(FIELD_UNITRECEIVER);
   
   
   //== Field identifier
   
   public static final TokenClientParam IDENTIFIER=new TokenClientParam(FIELD_IDENTIFIER);
   /**
    * Identifier use is a code, but it is searched here with a string param.
    */
   public static final StringClientParam IDENTIFIER_USE=new StringClientParam(FIELD_IDENTIFIER+".use");
   
   /**
    * The identifier type as a whole is searched as a token, while its coding parts below each have
    * their own param.
    */
   public static final TokenClientParam IDENTIFIER_TYPE=new TokenClientParam(FIELD_IDENTIFIER+".type");
   
   /**
    * A coding sub-param sits beside the type-level token. The system is a URI, version, code and
    * display are strings, and userSelected is a token.
    */
   public static final TokenClientParam IDENTIFIER_TYPE_CODING=new TokenClientParam(FIELD_IDENTIFIER+".type.coding");
   public static final UriClientParam IDENTIFIER_TYPE_CODING_SYSTEM=new UriClientParam(FIELD_IDENTIFIER+".type.coding.system");
   public static final StringClientParam IDENTIFIER_TYPE_CODING_VERSION=new StringClientParam(FIELD_IDENTIFIER+".type.coding.version");
   public static final StringClientParam IDENTIFIER_TYPE_CODING_CODE=new StringClientParam(FIELD_IDENTIFIER+".type.coding.code");
   public static final StringClientParam IDENTIFIER_TYPE_CODING_DISPLAY=new StringClientParam(FIELD_IDENTIFIER+".type.coding.display");
   public static final TokenClientParam IDENTIFIER_TYPE_CODING_USERSELECTED=new TokenClientParam(FIELD_IDENTIFIER+".type.coding.userSelected");
   public static final StringClientParam IDENTIFIER_TYPE_TEXT=new StringClientParam(FIELD_IDENTIFIER+".type.text");
   public static final UriClientParam IDENTIFIER_SYSTEM=new UriClientParam(FIELD_IDENTIFIER+".system");
   public static final StringClientParam IDENTIFIER_VALUE=new StringClientParam(FIELD_IDENTIFIER+".value");
   /**
    * Identifier period gets a date param covering the whole period. The start and end params that
    * follow use the hyphenated names.
    */
   public static final DateClientParam IDENTIFIER_PERIOD=new DateClientParam(FIELD_IDENTIFIER+".period");
   /**
    * Built from the same literal as SP_IDENTIFIER_PERIOD_START, so the param name and the map key
    * agree.
    */
   public static final DateClientParam IDENTIFIER_PERIOD_START = new DateClientParam("identifier-period-start");
   public static final DateClientParam IDENTIFIER_PERIOD_END = new DateClientParam("identifier-period-end");
   /**
    * The assigner is a reference and is searched with the project's reference param.
    */
   public static final FhirReferenceClientParam IDENTIFIER_ASSIGNER=new FhirReferenceClientParam(FIELD_IDENTIFIER+".assigner");
   
   
   //== Field category
   
   public static final TokenClientParam CATEGORY=new TokenClientParam(FIELD_CATEGORY);
   
   /**
    * The category coding params follow the same type pattern as the identifier type coding.
    */
   public static final TokenClientParam CATEGORY_CODING=new TokenClientParam(FIELD_CATEGORY+".coding");
   public static final UriClientParam CATEGORY_CODING_SYSTEM=new UriClientParam(FIELD_CATEGORY+".coding.system");
   public static final StringClientParam CATEGORY_CODING_VERSION=new StringClientParam(FIELD_CATEGORY+".coding.version");
   public static final StringClientParam CATEGORY_CODING_CODE=new StringClientParam(FIELD_CATEGORY+".coding.code");
   public static final StringClientParam CATEGORY_CODING_DISPLAY=new StringClientParam(FIELD_CATEGORY+".coding.display");
   public static final TokenClientParam CATEGORY_CODING_USERSELECTED=new TokenClientParam(FIELD_CATEGORY+".coding.userSelected");
   public static final StringClientParam CATEGORY_TEXT=new StringClientParam(FIELD_CATEGORY+".text");
   /**
    * sender can hold an organization or a practitioner reference (see setSenderAsOrganization and
    * setSenderAsPractitioner), and this one param searches either.
    */
   public static final FhirReferenceClientParam SENDER=new FhirReferenceClientParam(FIELD_SENDER);
   
   
   //== Field recipient
   
   public static final FhirReferenceClientParam RECIPIENT=new FhirReferenceClientParam(FIELD_RECIPIENT);
   
   
   //== Field medium
   
   public static final TokenClientParam MEDIUM=new TokenClientParam(FIELD_MEDIUM);
   
   /**
    * The medium coding params mirror those of category.
    */
   public static final TokenClientParam MEDIUM_CODING=new TokenClientParam(FIELD_MEDIUM+".coding");
   public static final UriClientParam MEDIUM_CODING_SYSTEM=new UriClientParam(FIELD_MEDIUM+".coding.system");
   public static final StringClientParam MEDIUM_CODING_VERSION=new StringClientParam(FIELD_MEDIUM+".coding.version");
   public static final StringClientParam MEDIUM_CODING_CODE=new StringClientParam(FIELD_MEDIUM+".coding.code");
   public static final StringClientParam MEDIUM_CODING_DISPLAY=new StringClientParam(FIELD_MEDIUM+".coding.display");
   public static final TokenClientParam MEDIUM_CODING_USERSELECTED=new TokenClientParam(FIELD_MEDIUM+".coding.userSelected");
   public static final StringClientParam MEDIUM_TEXT=new StringClientParam(FIELD_MEDIUM+".text");
   /**
    * Requester search. The matching accessors are typed to CuraPractitioner references.
    */
   public static final FhirReferenceClientParam REQUESTER=new FhirReferenceClientParam(FIELD_REQUESTER);
   
   
   //== Field status
   
   public static final StringClientParam STATUS=new StringClientParam(FIELD_STATUS);
   
   
   //== Field reason
   
   public static final TokenClientParam REASON=new TokenClientParam(FIELD_REASON);
   
   /**
    * The reason coding params mirror those of category and medium.
    */
   public static final TokenClientParam REASON_CODING=new TokenClientParam(FIELD_REASON+".coding");
   public static final UriClientParam REASON_CODING_SYSTEM=new UriClientParam(FIELD_REASON+".coding.system");
   public static final StringClientParam REASON_CODING_VERSION=new StringClientParam(FIELD_REASON+".coding.version");
   public static final StringClientParam REASON_CODING_CODE=new StringClientParam(FIELD_REASON+".coding.code");
   public static final StringClientParam REASON_CODING_DISPLAY=new StringClientParam(FIELD_REASON+".coding.display");
   public static final TokenClientParam REASON_CODING_USERSELECTED=new TokenClientParam(FIELD_REASON+".coding.userSelected");
   public static final StringClientParam REASON_TEXT=new StringClientParam(FIELD_REASON+".text");
   /**
    * requestedOn is stored as a DateTimeDt, so it is searched with a date param.
    */
   public static final DateClientParam REQUESTEDON=new DateClientParam(FIELD_REQUESTEDON);
   /**
    * Searches the subject element. Its Java accessors are named getCitizen and setCitizen.
    */
   public static final FhirReferenceClientParam SUBJECT=new FhirReferenceClientParam(FIELD_SUBJECT);
   
   
   /* ==============================================
    * INCLUDES
    * ============================================== 
    */
   
   public static final Include INCLUDE_UNFINISHED_PRACTITIONER = new Include("CommunicationRequest:unfinished.practitioner");
   
    /**
     * Each Include names a reference path that a search can pull in along with the match.
     * INCLUDE_UNFINISHED_PRACTITIONER uses a dot in its path, whereas its search key uses a
     * hyphen.
     */
    public static final Include INCLUDE_LETTERCONTEXT = new Include("CommunicationRequest:letterContext");
    
    public static final Include INCLUDE_UNITRECEIVER = new Include("CommunicationRequest:unitReceiver");
    
    public static final Include INCLUDE_SENDER = new Include("CommunicationRequest:sender");
    
    public static final Include INCLUDE_RECIPIENT = new Include("CommunicationRequest:recipient");
    
    public static final Include INCLUDE_REQUESTER = new Include("CommunicationRequest:requester");
    
   /**
    * Pulls in the resource referenced by subject, the citizen exposed by getCitizen.
    */
   public static final Include INCLUDE_SUBJECT = new Include("CommunicationRequest:subject");
   
   
   /* ============================================== 
    * CONSTRUCTOR 
    * ============================================== 
    */
   public CuraDTLetterCommunicationRequest() {
     // Passing null sends the no-arg constructor down the same path as wrapping, where the null
     // branch supplies a fresh empty model and the profile is then added.
     this(null);
   }
 
   public CuraDTLetterCommunicationRequest(CuraDTLetterCommunicationRequestFHIR value) {
        // The null check sits inside the super call because Java requires super to run first. The
        // inherited fhir field is therefore never null after this line.
        super(value==null? new CuraDTLetterCommunicationRequestFHIR():value);
        // Must run after super, since it reads fhir.getMeta(). A wrapped model without the
        // expected profile fails here, before the caller gets an instance.
        registerProfile();
   }
   
   /**
    * Brings meta.profile into line with getFhirProfile. If there are no profiles, it adds the
    * expected one. If there are some, it requires the expected one to be among them. Example: []
    * becomes [FHIR_PROFILE]; [FHIR_PROFILE, P] passes untouched; [P] alone throws. Because
    * getFhirProfile is virtual and called from the constructor, an override in a subclass decides
    * which profile is checked.
    */
   private void registerProfile() {
        // Copies the string values out of the profile datatypes so that the contains check below
        // compares plain strings.
        List<String> profiles=fhir.getMeta().getProfile().stream().map(p->p.getValue()).collect(Collectors.toList());
        if (profiles.isEmpty()) {
                // Only the empty case writes to the model. A list that already holds the expected
                // profile is left as it is, so wrapping twice adds no duplicate.
                fhir.getMeta().addProfile(getFhirProfile());
                
        } else {
                //Test profile strings
                if (!profiles.contains(getFhirProfile())) {
                        // The message includes the profile list that was found, to show what the
                        // model carried instead.
                        throw new IllegalStateException("Main profile not among profiles "+profiles);
                }
        }
   }
   
   
   /**
    * A new Reference is built around this wrapper on each call.
    */
   public Reference<CuraDTLetterCommunicationRequest> getReference() {
        return new Reference<CuraDTLetterCommunicationRequest>(this);
    }
 
   /**
    * Returns the base resource type CommunicationRequest, not the class-specific FHIR_ID.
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
    * The value that registerProfile adds or checks during construction.
    */
   @Override
   public String getFhirProfile() {
        return FHIR_PROFILE;
   }

/* ============================================== 
 * FIELD DOCUMENTPAYLOAD GETTERS+SETTERS
 * ============================================== 
 */
 
    public AttachmentDt getDocumentPayload() {
      // Returns the model's AttachmentDt as is, with no wrapping or copying here.
      return fhir._getDocumentPayload();
    }
      
      /**
       * Hands the datatype straight to the model; passing null is forwarded unchanged.
       */
      public CuraDTLetterCommunicationRequest setDocumentPayload(AttachmentDt theValue) {
        this.fhir._setDocumentPayload(theValue);
        return this;
      }   

/* ============================================== 
 * FIELD LETTERNAME GETTERS+SETTERS
 * ============================================== 
 */
 
    public String getLetterName() {
      // Unwraps the StringDt held by the model and returns only its string value.
      return fhir._getLetterName().getValue();
    }
      
      public CuraDTLetterCommunicationRequest setLetterName(String theValue) {
        // A null argument stores null for the element, and any other value is wrapped in a new
        // StringDt. The same pattern is used by every string, Boolean and Date setter below.
        this.fhir._setLetterName((theValue==null?null:new StringDt(theValue)));
        return this;
      }   

/* ============================================== 
 * FIELD SUBJECTTITLE GETTERS+SETTERS
 * ============================================== 
 */
 
    public String getSubjectTitle() {
      return fhir._getSubjectTitle().getValue();
    }
      
      public CuraDTLetterCommunicationRequest setSubjectTitle(String theValue) {
        this.fhir._setSubjectTitle((theValue==null?null:new StringDt(theValue)));
        return this;
      }   

/* ============================================== 
 * FIELD STATUSDETAILS GETTERS+SETTERS
 * ============================================== 
 */
 
    public String getStatusDetails() {
      return fhir._getStatusDetails().getValue();
    }
      
      public CuraDTLetterCommunicationRequest setStatusDetails(String theValue) {
        this.fhir._setStatusDetails((theValue==null?null:new StringDt(theValue)));
        return this;
      }   

/* ============================================== 
 * FIELD UNFINISHED GETTERS+SETTERS
 * ============================================== 
 */
 
    public CuraUnfinished getUnfinished() {
        // Builds a new CuraUnfinished around the model's element on each call, so two calls give
        // two separate wrapper objects.
        return new CuraUnfinished(fhir._getUnfinished());
    }
        
    public CuraDTLetterCommunicationRequest setUnfinished(CuraUnfinished theValue) {
        // Stores the base datatype taken from the wrapper, or null to clear the element.
        this.fhir._setUnfinished(theValue==null?null:theValue.getBaseDt());
        return this;
    }   
    

/* ============================================== 
 * FIELD DESTINATION GETTERS+SETTERS
 * ============================================== 
 */
 
    public CommunicationRequestDestinationValueSet getDestination() {
        // An empty bound code is reported as null rather than passed to getValueAsEnum. The enum
        // getters for response type, mail priority, distribution channel and status follow the
        // same rule.
        return fhir._getDestination().isEmpty()?null:fhir._getDestination().getValueAsEnum();      
    }
      
    public CuraDTLetterCommunicationRequest setDestination(CommunicationRequestDestinationValueSet theValue) {
        // Wraps the enum in a BoundCodeDt tied to the value set's binder, which converts between
        // the enum constant and its code string.
        this.fhir._setDestination(theValue==null?null:new BoundCodeDt<CommunicationRequestDestinationValueSet>(CommunicationRequestDestinationValueSet.VALUESET_BINDER, theValue));
        return this;
    }   

/* ============================================== 
 * FIELD RESPONSETYPE GETTERS+SETTERS
 * ============================================== 
 */
 
    public CommunicationRequestResponseTypeValueSet getResponseType() {
        // Returns null when no response type code is set; otherwise it returns the bound enum.
        return fhir._getResponseType().isEmpty()?null:fhir._getResponseType().getValueAsEnum();      
    }
      
    public CuraDTLetterCommunicationRequest setResponseType(CommunicationRequestResponseTypeValueSet theValue) {
        // Null clears the element; any other value is bound through
        // CommunicationRequestResponseTypeValueSet.VALUESET_BINDER.
        this.fhir._setResponseType(theValue==null?null:new BoundCodeDt<CommunicationRequestResponseTypeValueSet>(CommunicationRequestResponseTypeValueSet.VALUESET_BINDER, theValue));
        return this;
    }   

/* ============================================== 
 * FIELD RESPONSEADDRESS GETTERS+SETTERS
 * ============================================== 
 */
 
    public String getResponseAddress() {
      // Returns the plain string taken from the model's StringDt.
      return fhir._getResponseAddress().getValue();
    }
      
    public CuraDTLetterCommunicationRequest setResponseAddress(String theValue) {
        // Null clears the response address; any other value is wrapped in a StringDt.
        this.fhir._setResponseAddress((theValue==null?null:new StringDt(theValue)));
        return this;
    }   

/* ============================================== 
 * FIELD RESPONSESUBJECT GETTERS+SETTERS
 * ============================================== 
 */
 
    public String getResponseSubject() {
      return fhir._getResponseSubject().getValue();
    }
      
    public CuraDTLetterCommunicationRequest setResponseSubject(String theValue) {
        this.fhir._setResponseSubject((theValue==null?null:new StringDt(theValue)));
        return this;
    }   

/* ============================================== 
 * FIELD ADDRETURNADDRESS GETTERS+SETTERS
 * ============================================== 
 */
 
    public Boolean getAddReturnAddress() {
      // Returns the boxed Boolean from the BooleanDt, so callers should allow for null rather than
      // unboxing directly.
      return fhir._getAddReturnAddress().getValue();
    }
      
    public CuraDTLetterCommunicationRequest setAddReturnAddress(Boolean theValue) {
        // Null clears the flag; true or false is wrapped in a new BooleanDt.
        this.fhir._setAddReturnAddress((theValue==null?null:new BooleanDt(theValue)));
        return this;
    }   

/* ============================================== 
 * FIELD LETTERCONTEXT GETTERS+SETTERS
 * ============================================== 
 */
 
    public List<Reference> getLetterContexts() {
        // Walks the model's list and wraps each element in a raw Reference, keeping null entries
        // in their positions. Example: a model list [a, null] becomes [Reference(a), null].
        List<ResourceReferenceDt> tempList = fhir._getLetterContext();
        List<Reference> resultList = new ArrayList<Reference>();

        for (ResourceReferenceDt item : tempList) {                
           resultList.add((item==null?null:new Reference(item)));                       
        }
        // The result is a new list behind an unmodifiable view. Adding to it throws
        // UnsupportedOperationException, and later changes made through the addLetterContextAs
        // methods do not show up in a list already returned.
        return Collections.unmodifiableList(resultList);
    }
    
    /**
     * Replaces the whole letterContext list with a new list built from the references' base
     * datatypes. The caller's List object itself is not stored.
     */
    public CuraDTLetterCommunicationRequest setLetterContexts(List<Reference> theValues) {
        // Null is passed to the model as a clear, while an empty list reaches the model as a new
        // empty ArrayList. The two are different calls to _setLetterContext.
        if (theValues==null) {
                fhir._setLetterContext(null);
                return this;
        }
        List<ResourceReferenceDt> tempList= new ArrayList<ResourceReferenceDt>();
        for (Reference item : theValues) {
          // A null element stays null in the stored list instead of being skipped.
          tempList.add(item==null?null:item.getBaseDt());
        }   
        fhir._setLetterContext(tempList);
        return this;
    }   
    
    
    /**
     * Appends to the list the model getter returns, so the entry ends up in the resource only if
     * that list is the stored one. The type argument only restricts callers at compile time: every
     * addLetterContextAs method appends in the same way.
     */
    public CuraDTLetterCommunicationRequest addLetterContextAsAppointment(Reference<CuraAppointment> theObj) {
        fhir._getLetterContext().add(theObj==null?null:theObj.getBaseDt());
        return this;
    } 
    
    /**
     * Same append as the appointment variant, taking a housing stay reference; a null argument
     * appends a null entry.
     */
    public CuraDTLetterCommunicationRequest addLetterContextAsHousingStay(Reference<CuraHousingStay> theObj) {
        fhir._getLetterContext().add(theObj==null?null:theObj.getBaseDt());
        return this;
    }
    
    /**
     * Appends a request decision reference to the letterContext list in the same way.
     */
    public CuraDTLetterCommunicationRequest addLetterContextAsRequestDecision(Reference<CuraRequestDecision> theObj) {
        fhir._getLetterContext().add(theObj==null?null:theObj.getBaseDt());
        return this;
    }
    
    /**
     * Appends a case reference to the letterContext list.
     */
    public CuraDTLetterCommunicationRequest addLetterContextAsCase(Reference<CuraCase> theObj) {
        fhir._getLetterContext().add(theObj==null?null:theObj.getBaseDt());
        return this;
    }
    
    /**
     * Appends a granted procedure request reference to the letterContext list.
     */
    public CuraDTLetterCommunicationRequest addLetterContextAsGrantedProcedureRequest(Reference<CuraGrantedProcedureRequest> theObj) {
        fhir._getLetterContext().add(theObj==null?null:theObj.getBaseDt());
        return this;
    }
    
    /**
     * Appends a request order reference to the letterContext list.
     */
    public CuraDTLetterCommunicationRequest addLetterContextAsRequestOrder(Reference<CuraRequestOrder> theObj) {
        fhir._getLetterContext().add(theObj==null?null:theObj.getBaseDt());
        return this;
    } 

/* ============================================== 
 * FIELD UNITSENDER GETTERS+SETTERS
 * ============================================== 
 */
 
    public String getUnitSender() {
      // Returns the string value of unitSender, a free-text element as opposed to the unitReceiver
      // reference.
      return fhir._getUnitSender().getValue();
    }
      
    public CuraDTLetterCommunicationRequest setUnitSender(String theValue) {
        this.fhir._setUnitSender((theValue==null?null:new StringDt(theValue)));
        return this;
    }   

/* ============================================== 
 * FIELD MAILPRIORITY GETTERS+SETTERS
 * ============================================== 
 */
 
    public Doc2MailMailPriority getMailPriority() {
        // Returns null when no mail priority code is set.
        return fhir._getMailPriority().isEmpty()?null:fhir._getMailPriority().getValueAsEnum();      
    }
      
    public CuraDTLetterCommunicationRequest setMailPriority(Doc2MailMailPriority theValue) {
        // The mail priority enum is bound through its own VALUESET_BINDER; null clears the
        // element.
        this.fhir._setMailPriority(theValue==null?null:new BoundCodeDt<Doc2MailMailPriority>(Doc2MailMailPriority.VALUESET_BINDER, theValue));
        return this;
    }   

/* ============================================== 
 * FIELD DISTRIBUTIONCHANNEL GETTERS+SETTERS
 * ============================================== 
 */
 
    public Doc2MailDistributionChannel getDistributionChannel() {
        // Returns null for an empty distribution channel code; otherwise it returns the bound
        // enum.
        return fhir._getDistributionChannel().isEmpty()?null:fhir._getDistributionChannel().getValueAsEnum();      
    }
      
    public CuraDTLetterCommunicationRequest setDistributionChannel(Doc2MailDistributionChannel theValue) {
        // Null clears the element; any other value is bound through the distribution channel
        // enum's VALUESET_BINDER.
        this.fhir._setDistributionChannel(theValue==null?null:new BoundCodeDt<Doc2MailDistributionChannel>(Doc2MailDistributionChannel.VALUESET_BINDER, theValue));
        return this;
    }   

/* ============================================== 
 * FIELD DOCUMENTTYPE GETTERS+SETTERS
 * ============================================== 
 */
 
    public String getDocumentType() {
      // documentType is stored as a free string rather than a coded value.
      return fhir._getDocumentType().getValue();
    }
      
    public CuraDTLetterCommunicationRequest setDocumentType(String theValue) {
        this.fhir._setDocumentType((theValue==null?null:new StringDt(theValue)));
        return this;
    }   
    
    /**
     * Returns a new unmodifiable list that holds the same AttachmentDt objects as the model list.
     * The list cannot be changed, but setting fields on one of its attachments changes that object
     * inside the resource.
     */
    public List<AttachmentDt> getLetterAttachments() {
            List<AttachmentDt> tempList = fhir._getLetterAttachment();
            List<AttachmentDt> resultList = new ArrayList<AttachmentDt>();

            for (AttachmentDt item : tempList) {          
             // The null check and cast have no effect, because each item is added as it is, nulls
             // included.
             resultList.add((AttachmentDt)(item==null?null:item));              
            }
            return Collections.unmodifiableList(resultList);
    }
    /**
     * Null clears the element, and a non-null list is copied into a new ArrayList before being
     * stored. The attachments themselves are stored as the same objects.
     */
    public CuraDTLetterCommunicationRequest setLetterAttachments(List<AttachmentDt> theValues) {
        if (theValues==null) {
                fhir._setLetterAttachment(null);
                return this;
        }
        List<AttachmentDt> tempList= new ArrayList<AttachmentDt>();
        for (AttachmentDt item : theValues) {
        tempList.add((AttachmentDt)(item));
        }   
        fhir._setLetterAttachment(tempList);
        return this;
    }   
    
    /**
     * Appends to the model's list as returned; a null argument appends a null entry.
     */
    public CuraDTLetterCommunicationRequest addLetterAttachment(AttachmentDt theObj) {
            fhir._getLetterAttachment().add((AttachmentDt)(theObj));
            return this;
    } 
    /**
     * Creates an empty attachment, appends it, and returns the same object, so the caller fills it
     * in after it has already been added.
     */
    public AttachmentDt addLetterAttachment() {
        AttachmentDt newEntry= new AttachmentDt();
            addLetterAttachment(newEntry);
            return newEntry;
    }   

/* ============================================== 
 * FIELD UNITRECEIVER GETTERS+SETTERS
 * ============================================== 
 */
 
    public Reference<CuraOrganization> getUnitReceiver() {
        // Always returns a new Reference typed to CuraOrganization, built around whatever the
        // model holds for unitReceiver.
        return new Reference<CuraOrganization>(fhir._getUnitReceiver());
    }
        
    public CuraDTLetterCommunicationRequest setUnitReceiver(Reference<CuraOrganization> theValue) {
        // Null clears unitReceiver; otherwise the reference's base datatype is stored.
        this.fhir._setUnitReceiver(theValue==null?null:theValue.getBaseDt());
        return this;
    }   
    

/* ============================================== 
 * FIELD IDENTIFIER GETTERS+SETTERS
 * ============================================== 
 */
 
    public List<Identifier> getIdentifiers() {
            // Each IdentifierDt is wrapped in a new Identifier, and nulls stay in place. The
            // result is an unmodifiable snapshot of the list.
            List<IdentifierDt> tempList = fhir._getIdentifier();
            List<Identifier> resultList = new ArrayList<Identifier>();

            for (IdentifierDt item : tempList) {          
             resultList.add((item==null?null:new Identifier(item)));                 
            }
            return Collections.unmodifiableList(resultList);
    }
    /**
     * Null clears the identifier list. Otherwise the base datatype of each wrapper is collected
     * into a new list, with null wrappers kept as null entries.
     */
    public CuraDTLetterCommunicationRequest setIdentifiers(List<Identifier> theValues) {
        if (theValues==null) {
                fhir._setIdentifier(null);
                return this;
        }
        List<IdentifierDt> tempList= new ArrayList<IdentifierDt>();
        for (Identifier item : theValues) {
        tempList.add(item==null?null:item.getBaseDt());
        }   
        fhir._setIdentifier(tempList);
        return this;
    }   
    
    /**
     * Appends the wrapper's base datatype to the list the model returns; a null wrapper appends
     * null.
     */
    public CuraDTLetterCommunicationRequest addIdentifier(Identifier theObj) {
            fhir._getIdentifier().add(theObj==null?null:theObj.getBaseDt());
            return this;
    } 
    /**
     * Returns the new Identifier wrapper whose base datatype was just appended, so it is filled in
     * after the fact, as with addLetterAttachment.
     */
    public Identifier addIdentifier() {
        Identifier newEntry= new Identifier();
            addIdentifier(newEntry);
            return newEntry;
    }   

/* ============================================== 
 * FIELD CATEGORY GETTERS+SETTERS
 * ============================================== 
 */
 
    public CodeableConceptDt getCategory() {
      // Returns the model's CodeableConceptDt unwrapped.
      return fhir._getCategory();
    }
      
      /**
       * Passes the concept straight to the model, including null.
       */
      public CuraDTLetterCommunicationRequest setCategory(CodeableConceptDt theValue) {
        this.fhir._setCategory(theValue);
        return this;
      }   

/* ============================================== 
 * FIELD SENDER GETTERS+SETTERS
 * ============================================== 
 */
 
    public Reference getSender() {
        // Returns a raw Reference, because sender may point at an organization or a practitioner
        // and no single type argument fits both.
        return new Reference (fhir._getSender());
    }
        
    /**
     * The two typed setters and the raw setSender all write the same sender element. They differ
     * only in the reference type each accepts at compile time.
     */
    public CuraDTLetterCommunicationRequest setSenderAsOrganization(Reference<CuraOrganization> theValue) {
        this.fhir._setSender(theValue==null?null:theValue.getBaseDt());
        return this;
    }   
    /**
     * Stores a practitioner reference as sender, replacing any organization reference already
     * there.
     */
    public CuraDTLetterCommunicationRequest setSenderAsPractitioner(Reference<CuraPractitioner> theValue) {
        this.fhir._setSender(theValue==null?null:theValue.getBaseDt());
        return this;
    }   
    /**
     * Accepts any Reference, so this is the one sender setter that skips the compile-time type
     * check.
     */
    public CuraDTLetterCommunicationRequest setSender(Reference theValue) {
        this.fhir._setSender(theValue==null?null:theValue.getBaseDt());
        return this;
    }   
    


/* ============================================== 
 * FIELD RECIPIENT GETTERS+SETTERS
 * ============================================== 
 */
 
    public List<Reference> getRecipients() {
        // Same wrapping and snapshot rules as getLetterContexts: raw Reference wrappers, nulls
        // kept, unmodifiable result.
        List<ResourceReferenceDt> tempList = fhir._getRecipient();
        List<Reference> resultList = new ArrayList<Reference>();

        for (ResourceReferenceDt item : tempList) {                
           resultList.add((item==null?null:new Reference(item)));                       
        }
        return Collections.unmodifiableList(resultList);
    }
    
    /**
     * Null clears the recipient list; otherwise a new list of base datatypes replaces the old one.
     */
    public CuraDTLetterCommunicationRequest setRecipients(List<Reference> theValues) {
        if (theValues==null) {
                fhir._setRecipient(null);
                return this;
        }
        List<ResourceReferenceDt> tempList= new ArrayList<ResourceReferenceDt>();
        for (Reference item : theValues) {
          tempList.add(item==null?null:item.getBaseDt());
        }   
        fhir._setRecipient(tempList);
        return this;
    }   
    
    
    /**
     * Like the letterContext adds, each addRecipientAs method appends to the model's list in the
     * same way, and the type argument only narrows what callers may pass.
     */
    public CuraDTLetterCommunicationRequest addRecipientAsExternalOrganization(Reference<CuraExternalOrganization> theObj) {
        fhir._getRecipient().add(theObj==null?null:theObj.getBaseDt());
        return this;
    } 
    
    public CuraDTLetterCommunicationRequest addRecipientAsPractitioner(Reference<CuraPractitioner> theObj) {
        fhir._getRecipient().add(theObj==null?null:theObj.getBaseDt());
        return this;
    }
    
    public CuraDTLetterCommunicationRequest addRecipientAsCitizen(Reference<CuraCitizen> theObj) {
        fhir._getRecipient().add(theObj==null?null:theObj.getBaseDt());
        return this;
    }
    
    public CuraDTLetterCommunicationRequest addRecipientAsRelatedPerson(Reference<CuraRelatedPerson> theObj) {
        fhir._getRecipient().add(theObj==null?null:theObj.getBaseDt());
        return this;
    }
    
    /**
     * Guardian and PartRepresentative are referenced without the prefix the other wrapper types
     * carry; they are used exactly as named.
     */
    public CuraDTLetterCommunicationRequest addRecipientAsGuardian(Reference<Guardian> theObj) {
        fhir._getRecipient().add(theObj==null?null:theObj.getBaseDt());
        return this;
    }
    
    public CuraDTLetterCommunicationRequest addRecipientAsPartRepresentative(Reference<PartRepresentative> theObj) {
        fhir._getRecipient().add(theObj==null?null:theObj.getBaseDt());
        return this;
    } 

/* ============================================== 
 * FIELD PAYLOAD GETTERS+SETTERS
 * ============================================== 
 */
 
    public Payload getPayload() {
      // Wraps the model's payload element in a new Payload on each call.
      return new Payload(fhir._getPayload());
    }
      
      public CuraDTLetterCommunicationRequest setPayload(Payload theValue) {
        // Null clears payload; otherwise the wrapper's base _Payload is stored.
        this.fhir._setPayload(theValue==null?null:theValue.getBaseDt());
        return this;
      }   

/* ============================================== 
 * FIELD MEDIUM GETTERS+SETTERS
 * ============================================== 
 */
 
    public List<CodeableConceptDt> getMediums() {
            // Same snapshot rules as getLetterAttachments. The list cannot be changed, but its
            // CodeableConceptDt items are the model's own objects.
            List<CodeableConceptDt> tempList = fhir._getMedium();
            List<CodeableConceptDt> resultList = new ArrayList<CodeableConceptDt>();

            for (CodeableConceptDt item : tempList) {          
             resultList.add((CodeableConceptDt)(item==null?null:item));              
            }
            return Collections.unmodifiableList(resultList);
    }
    /**
     * Null clears the medium list; a non-null list is copied element by element into a new
     * ArrayList.
     */
    public CuraDTLetterCommunicationRequest setMediums(List<CodeableConceptDt> theValues) {
        if (theValues==null) {
                fhir._setMedium(null);
                return this;
        }
        List<CodeableConceptDt> tempList= new ArrayList<CodeableConceptDt>();
        for (CodeableConceptDt item : theValues) {
        tempList.add((CodeableConceptDt)(item));
        }   
        fhir._setMedium(tempList);
        return this;
    }   
    
    /**
     * Appends to the model's medium list; a null argument appends a null entry.
     */
    public CuraDTLetterCommunicationRequest addMedium(CodeableConceptDt theObj) {
            fhir._getMedium().add((CodeableConceptDt)(theObj));
            return this;
    } 
    /**
     * Creates a CodeableConceptDt, appends it and returns it so that the caller can fill in its
     * codings.
     */
    public CodeableConceptDt addMedium() {
        CodeableConceptDt newEntry= new CodeableConceptDt();
            addMedium(newEntry);
            return newEntry;
    }   

/* ============================================== 
 * FIELD REQUESTER GETTERS+SETTERS
 * ============================================== 
 */
 
    public Reference<CuraPractitioner> getRequester() {
        // Always wraps the model's requester in a new Reference typed to CuraPractitioner.
        return new Reference<CuraPractitioner>(fhir._getRequester());
    }
        
    /**
     * Null clears the requester; otherwise the reference's base datatype is stored.
     */
    public CuraDTLetterCommunicationRequest setRequester(Reference<CuraPractitioner> theValue) {
        this.fhir._setRequester(theValue==null?null:theValue.getBaseDt());
        return this;
    }   
    

/* ============================================== 
 * FIELD STATUS GETTERS+SETTERS
 * ============================================== 
 */
 
    public CommunicationRequestStatusEnum getStatus() {
        // Returns null for an empty status, or the CommunicationRequestStatusEnum constant for the
        // stored code.
        return fhir._getStatus().isEmpty()?null:fhir._getStatus().getValueAsEnum();      
    }
      
    public CuraDTLetterCommunicationRequest setStatus(CommunicationRequestStatusEnum theValue) {
        // Binds the enum through HAPI's CommunicationRequestStatusEnum.VALUESET_BINDER, the binder
        // for the standard status value set.
        this.fhir._setStatus(theValue==null?null:new BoundCodeDt<CommunicationRequestStatusEnum>(CommunicationRequestStatusEnum.VALUESET_BINDER, theValue));
        return this;
    }   

/* ============================================== 
 * FIELD REASON GETTERS+SETTERS
 * ============================================== 
 */
 
    public List<CodeableConceptDt> getReasons() {
            // Returns an unmodifiable snapshot list of the model's own reason concepts.
            List<CodeableConceptDt> tempList = fhir._getReason();
            List<CodeableConceptDt> resultList = new ArrayList<CodeableConceptDt>();

            for (CodeableConceptDt item : tempList) {          
             resultList.add((CodeableConceptDt)(item==null?null:item));              
            }
            return Collections.unmodifiableList(resultList);
    }
    /**
     * Null clears reasons; a non-null list is copied into a new ArrayList before being stored.
     */
    public CuraDTLetterCommunicationRequest setReasons(List<CodeableConceptDt> theValues) {
        if (theValues==null) {
                fhir._setReason(null);
                return this;
        }
        List<CodeableConceptDt> tempList= new ArrayList<CodeableConceptDt>();
        for (CodeableConceptDt item : theValues) {
        tempList.add((CodeableConceptDt)(item));
        }   
        fhir._setReason(tempList);
        return this;
    }   
    
    /**
     * Appends to the model's reason list as returned.
     */
    public CuraDTLetterCommunicationRequest addReason(CodeableConceptDt theObj) {
            fhir._getReason().add((CodeableConceptDt)(theObj));
            return this;
    } 
    /**
     * Adds an empty reason concept and returns it for the caller to fill in.
     */
    public CodeableConceptDt addReason() {
        CodeableConceptDt newEntry= new CodeableConceptDt();
            addReason(newEntry);
            return newEntry;
    }   

/* ============================================== 
 * FIELD REQUESTEDON GETTERS+SETTERS
 * ============================================== 
 */
 
    public Date getRequestedOn() {
      // Returns the java.util.Date held by the model's DateTimeDt.
      return fhir._getRequestedOn().getValue();
    }
      
    public CuraDTLetterCommunicationRequest setRequestedOn(Date theValue) {
        // Null clears requestedOn; any other Date is wrapped in a new DateTimeDt.
        this.fhir._setRequestedOn((theValue==null?null:new DateTimeDt(theValue)));
        return this;
    }   

/* ============================================== 
 * FIELD SUBJECT GETTERS+SETTERS
 * ============================================== 
 */
 
    public Reference<CuraCitizen> getCitizen() {
        // Reads the subject element and types it as a CuraCitizen reference.
        return new Reference<CuraCitizen>(fhir._getSubject());
    }
        
    public CuraDTLetterCommunicationRequest setCitizen(Reference<CuraCitizen> theValue) {
        // Writes the subject element; SP_SUBJECT and SUBJECT are the search counterparts for this
        // field.
        this.fhir._setSubject(theValue==null?null:theValue.getBaseDt());
        return this;
    }   
    
    @Override
    public List<String> getFieldValuesForSearchParam(String searchParam) {
        // Extracting values for a search parameter is left entirely to the model class.
        return fhir.getFieldValuesForSearchParam(searchParam);
    }
    
    /* ==============================================
     *  CLIENT PARAMS
     * ============================================== 
     */
    
    private static void initClientParamMap() {
          // Builds the map from search-parameter name to client param. The order of puts does not
          // matter, since the keys are distinct strings and a HashMap keeps no order.
          clientParamMap = new HashMap<String,IParam>();
          // The resource id is mapped under _id to RES_ID, so it resolves like the fields below.
          clientParamMap.put("_id", RES_ID);
   
          clientParamMap.put(SP_DOCUMENTPAYLOAD, DOCUMENTPAYLOAD);     
          clientParamMap.put(SP_DOCUMENTPAYLOAD_CONTENTTYPE, DOCUMENTPAYLOAD_CONTENTTYPE);     
          clientParamMap.put(SP_DOCUMENTPAYLOAD_DATA, DOCUMENTPAYLOAD_DATA);     
          clientParamMap.put(SP_DOCUMENTPAYLOAD_HASH, DOCUMENTPAYLOAD_HASH);     
          clientParamMap.put(SP_DOCUMENTPAYLOAD_TITLE, DOCUMENTPAYLOAD_TITLE);     
          clientParamMap.put(SP_DOCUMENTPAYLOAD_URL, DOCUMENTPAYLOAD_URL);     
          clientParamMap.put(SP_DOCUMENTPAYLOAD_SIZE, DOCUMENTPAYLOAD_SIZE);     
          clientParamMap.put(SP_DOCUMENTPAYLOAD_LANGUAGE, DOCUMENTPAYLOAD_LANGUAGE);     
          clientParamMap.put(SP_DOCUMENTPAYLOAD_CREATION, DOCUMENTPAYLOAD_CREATION);     
      
          clientParamMap.put(SP_LETTERNAME, LETTERNAME);     
      
          clientParamMap.put(SP_SUBJECTTITLE, SUBJECTTITLE);     
      
          clientParamMap.put(SP_STATUSDETAILS, STATUSDETAILS);     
      
          // Registered under the hyphenated key, so getClientParam("unfinished-practitioner")
          // finds UNFINISHED_PRACTITIONER.
          clientParamMap.put(SP_UNFINISHED_PRACTITIONER, UNFINISHED_PRACTITIONER);
          clientParamMap.put(SP_UNFINISHED_DATE, UNFINISHED_DATE);
   
          clientParamMap.put(SP_DESTINATION, DESTINATION);     
      
          clientParamMap.put(SP_RESPONSETYPE, RESPONSETYPE);     
      
          clientParamMap.put(SP_RESPONSEADDRESS, RESPONSEADDRESS);     
      
          clientParamMap.put(SP_RESPONSESUBJECT, RESPONSESUBJECT);     
          clientParamMap.put(SP_ADDRETURNADDRESS, ADDRETURNADDRESS);     
          clientParamMap.put(SP_LETTERCONTEXT, LETTERCONTEXT);     
          clientParamMap.put(SP_UNITSENDER, UNITSENDER);     
          clientParamMap.put(SP_MAILPRIORITY, MAILPRIORITY);     
      
          clientParamMap.put(SP_DISTRIBUTIONCHANNEL, DISTRIBUTIONCHANNEL);     
      
          clientParamMap.put(SP_DOCUMENTTYPE, DOCUMENTTYPE);     
          clientParamMap.put(SP_LETTERATTACHMENT, LETTERATTACHMENT);     
          clientParamMap.put(SP_LETTERATTACHMENT_CONTENTTYPE, LETTERATTACHMENT_CONTENTTYPE);     
          clientParamMap.put(SP_LETTERATTACHMENT_DATA, LETTERATTACHMENT_DATA);     
          clientParamMap.put(SP_LETTERATTACHMENT_HASH, LETTERATTACHMENT_HASH);     
          clientParamMap.put(SP_LETTERATTACHMENT_TITLE, LETTERATTACHMENT_TITLE);     
          clientParamMap.put(SP_LETTERATTACHMENT_URL, LETTERATTACHMENT_URL);     
          clientParamMap.put(SP_LETTERATTACHMENT_SIZE, LETTERATTACHMENT_SIZE);     
          clientParamMap.put(SP_LETTERATTACHMENT_LANGUAGE, LETTERATTACHMENT_LANGUAGE);     
          clientParamMap.put(SP_LETTERATTACHMENT_CREATION, LETTERATTACHMENT_CREATION);     
      
          clientParamMap.put(SP_UNITRECEIVER, UNITRECEIVER);     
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
          // Both period-bound params use their hyphenated keys, which differ from the dotted
          // SP_IDENTIFIER_PERIOD key just above.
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
          clientParamMap.put(SP_STATUS, STATUS);     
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
          // The payload parameters come from the nested Payload class, with keys prefixed
          // payload.content. The outer class defines no SP_ key for payload itself.
          clientParamMap.put(Payload.SP_CONTENT, Payload.CONTENT);     
          clientParamMap.put(Payload.SP_CONTENT_CONTENTTYPE, Payload.CONTENT_CONTENTTYPE);     
          clientParamMap.put(Payload.SP_CONTENT_DATA, Payload.CONTENT_DATA);     
          clientParamMap.put(Payload.SP_CONTENT_HASH, Payload.CONTENT_HASH);     
          clientParamMap.put(Payload.SP_CONTENT_TITLE, Payload.CONTENT_TITLE);     
          clientParamMap.put(Payload.SP_CONTENT_URL, Payload.CONTENT_URL);     
          clientParamMap.put(Payload.SP_CONTENT_SIZE, Payload.CONTENT_SIZE);     
          clientParamMap.put(Payload.SP_CONTENT_LANGUAGE, Payload.CONTENT_LANGUAGE);     
          clientParamMap.put(Payload.SP_CONTENT_CREATION, Payload.CONTENT_CREATION);     
    
    }
    
    /**
     * Builds the map at most once. synchronized on the class makes a concurrent first call wait
     * instead of building a second map.
     */
    public static synchronized Map<String,IParam> getClientParamMap() {
                // A null field means the map has not been built yet; after the first call it is
                // never null again.
                if (clientParamMap==null) {
                  initClientParamMap();
                }
                // Each call wraps the same map in a new unmodifiable view, so callers can read it
                // but cannot put or remove entries.
                return Collections.unmodifiableMap(clientParamMap);
    }
    
    @Override
    public IParam getClientParam(String searchParam) {
          // Unknown names return null, following HashMap.get. Example: "letterName" returns
          // LETTERNAME, while "lettername" returns null because keys are case-sensitive.
          return getClientParamMap().get(searchParam);
    
    }
        
    /**
     * Wraps the model's nested _Payload through DtWrapper. Its own search constants are merged
     * into the outer class's clientParamMap.
     */
    public  static class Payload extends DtWrapper<CuraDTLetterCommunicationRequestFHIR._Payload> {
      /**
       * Element name of the attachment inside payload, read and written by getContent and
       * setContent.
       */
      public static final String FIELD_CONTENT="content";
      /**
       * The keys here are full literals starting with payload.content, not built from
       * FIELD_CONTENT, so they do not collide with the outer documentPayload or letterAttachment
       * keys.
       */
      @SearchParamDefinition(name = "CommunicationRequest-payload-content", path = "CommunicationRequest.payload.content")
      public static final String SP_CONTENT = "payload.content";
      @SearchParamDefinition(name = "CommunicationRequest-payload-content-contentType", path = "CommunicationRequest.payload.content.contentType")
      public static final String SP_CONTENT_CONTENTTYPE = "payload.content.contentType";
      @SearchParamDefinition(name = "CommunicationRequest-payload-content-data", path = "CommunicationRequest.payload.content.data")
      public static final String SP_CONTENT_DATA = "payload.content.data";
      @SearchParamDefinition(name = "CommunicationRequest-payload-content-hash", path = "CommunicationRequest.payload.content.hash")
      public static final String SP_CONTENT_HASH = "payload.content.hash";
      @SearchParamDefinition(name = "CommunicationRequest-payload-content-title", path = "CommunicationRequest.payload.content.title")
      public static final String SP_CONTENT_TITLE = "payload.content.title";
      @SearchParamDefinition(name = "CommunicationRequest-payload-content-url", path = "CommunicationRequest.payload.content.url")
      public static final String SP_CONTENT_URL = "payload.content.url";
      @SearchParamDefinition(name = "CommunicationRequest-payload-content-size", path = "CommunicationRequest.payload.content.size")
      public static final String SP_CONTENT_SIZE = "payload.content.size";
      @SearchParamDefinition(name = "CommunicationRequest-payload-content-language", path = "CommunicationRequest.payload.content.language")
      public static final String SP_CONTENT_LANGUAGE = "payload.content.language";
      @SearchParamDefinition(name = "CommunicationRequest-payload-content-creation", path = "CommunicationRequest.payload.content.creation")
      public static final String SP_CONTENT_CREATION = "payload.content.creation";
      /**
       * Each param is built from its SP_ string, so the param name and its map key are the same
       * text.
       */
      public static final TokenClientParam CONTENT=new TokenClientParam(SP_CONTENT);
         public static final StringClientParam CONTENT_CONTENTTYPE=new StringClientParam(SP_CONTENT_CONTENTTYPE);
         public static final TokenClientParam CONTENT_DATA=new TokenClientParam(SP_CONTENT_DATA);
         public static final TokenClientParam CONTENT_HASH=new TokenClientParam(SP_CONTENT_HASH);
         public static final StringClientParam CONTENT_TITLE=new StringClientParam(SP_CONTENT_TITLE);
         public static final UriClientParam CONTENT_URL=new UriClientParam(SP_CONTENT_URL);
         public static final TokenClientParam CONTENT_SIZE=new TokenClientParam(SP_CONTENT_SIZE);
         public static final StringClientParam CONTENT_LANGUAGE=new StringClientParam(SP_CONTENT_LANGUAGE);
         public static final DateClientParam CONTENT_CREATION=new DateClientParam(SP_CONTENT_CREATION);
      
      /**
       * The no-arg constructor delegates to the wrapping constructor, where a null value becomes a
       * new empty _Payload.
       */
      public Payload() {
        this(null);
      }
      
      public Payload(CuraDTLetterCommunicationRequestFHIR._Payload value) {
        // As in the outer class, the null check sits inside super so the wrapped model is never
        // null. No profile check is made for this nested element.
        super(value==null? new CuraDTLetterCommunicationRequestFHIR._Payload():value);
      }
      
      
      /* ============================================== 
       * FIELD CONTENT GETTERS+SETTERS
       * ============================================== 
       */
       
          public AttachmentDt getContent() {
            // Returns the content attachment of the payload as the model supplies it.
            return fhir._getContent();
          }
            
            /**
             * Passes the attachment to the model, including null, and returns this Payload so
             * setters chain on the nested wrapper.
             */
            public Payload setContent(AttachmentDt theValue) {
              this.fhir._setContent(theValue);
              return this;
            }   
    }
    
}
