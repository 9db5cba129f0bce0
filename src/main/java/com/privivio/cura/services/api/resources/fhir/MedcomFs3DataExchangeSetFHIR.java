/*
 * Models a custom FHIR DSTU2 Communication resource that records the result of sending an FS3 data
 * exchange set. Topic id, sender details and status details are carried as extensions;
 * identifiers, sender, payload, status, sent and received times and the subject citizen replace
 * the parent's own elements. Because the values live in this class's fields, the parent's
 * generated accessors throw UnsupportedOperationException, and callers must use the
 * underscore-prefixed accessors instead; these create an empty value on first read.
 * setValuesFromMap fills every field from a parsed map, getFieldValuesForSearchParam turns fields
 * into strings for search matching, and equality and hashing rest on the resource id alone.
 */
package com.privivio.cura.services.api.resources.fhir;

import static com.privivio.cura.services.api.resources.ValueFromObjectUtil.createContainedFromObject;
import static com.privivio.cura.services.api.resources.ValueFromObjectUtil.getIdFromObject;
import static com.privivio.cura.services.api.resources.ValueFromObjectUtil.getValueFromObject;
import static com.privivio.cura.services.api.resources.ValueFromObjectUtil.getValueFromObjectInBoundCode;
import static com.privivio.cura.services.api.resources.ValueFromObjectUtil.getValueFromObjectInList;
import static com.privivio.cura.services.api.resources.ValueFromObjectUtil.handleUnknownExtensions;
import static com.privivio.cura.services.api.resources.ValueFromObjectUtil.validateMaxSizeOfList;

import ca.uhn.fhir.model.api.IDatatype;
import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.TemporalPrecisionEnum;
import ca.uhn.fhir.model.api.annotation.Block;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.api.annotation.ResourceDef;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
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

import com.privivio.cura.services.api.resources.fhir.common.CuraSenderDetailsDt;
import com.privivio.cura.services.api.resources.wrapper.MedcomFs3DataExchangeSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * Registered under the Communication resource name, but with its own definition id and profile
 * url, so the profile url tells this shape apart from a plain Communication.
 */
@ResourceDef(
    name = "Communication",
    id = MedcomFs3DataExchangeSetFHIR.FHIR_ID,
    profile = MedcomFs3DataExchangeSetFHIR.FHIR_PROFILE
)
@Description("The result of sending an FS3 data exchange set.")
public class MedcomFs3DataExchangeSetFHIR extends Communication implements CuraFhirResource, PatientAware {

  /**
   * The FIELD_ constants serve both as child element names in the annotations and as the keys that
   * setValuesFromMap and getFieldValuesForSearchParam look up.
   */
  public static final String FHIR_ID = "MedcomFs3DataExchangeSet";
  public static final String FHIR_NAME = "Communication";
  public static final String FHIR_PROFILE = "http://curafhir.dk/p/MedcomFs3DataExchangeSet";
  /**
   * Each EXTURL_ value is the key under which an extension's values sit in the map's "extension"
   * MultiValuedMap; all three are passed to handleUnknownExtensions as already known.
   */
  public static final String EXTURL_STATUSDETAILS = "http://curafhir.dk/x/MedcomFs3DataExchangeSet/statusDetails";
  public static final String EXTURL_TOPICID = "http://curafhir.dk/x/topicID";
  public static final String EXTURL_SENDERDETAILS = "http://curafhir.dk/x/senderDetails";
  public static final String FIELD_PAYLOAD = "payload";
  public static final String FIELD_SUBJECT = "subject";
  public static final String FIELD_SENT = "sent";
  public static final String FIELD_SENDERDETAILS = "senderDetails";
  public static final String FIELD_TOPICID = "topicID";
  public static final String FIELD_STATUSDETAILS = "statusDetails";
  public static final String FIELD_IDENTIFIER = "identifier";
  public static final String FIELD_SENDER = "sender";
  public static final String FIELD_STATUS = "status";
  public static final String FIELD_RECEIVED = "received";
  /**
   * Stored as an extension rather than a parent element, with at most one value; setValuesFromMap
   * enforces that limit with validateMaxSizeOfList.
   */
  @Extension(
      url = MedcomFs3DataExchangeSetFHIR.EXTURL_TOPICID,
      definedLocally = false,
      isModifier = false
  )
  @Child(
      name = MedcomFs3DataExchangeSetFHIR.FIELD_TOPICID,
      type = StringDt.class,
      min = 0,
      max = 1
  )
  @Description(
      shortDefinition = "",
      value = "The topic id used to group messages together."
  )
  protected StringDt ourTopicID;
  /**
   * Sender details form a structured datatype held in one extension; its own search values are
   * reached through the senderDetails.name and senderDetails.identifier search params.
   */
  @Extension(
      url = MedcomFs3DataExchangeSetFHIR.EXTURL_SENDERDETAILS,
      definedLocally = false,
      isModifier = false
  )
  @Child(
      name = MedcomFs3DataExchangeSetFHIR.FIELD_SENDERDETAILS,
      type = CuraSenderDetailsDt.class,
      min = 0,
      max = 1
  )
  @Description(
      shortDefinition = "",
      value = "Structured information about the sender used for debugging purposes."
  )
  protected CuraSenderDetailsDt ourSenderDetails;
  @Extension(
      url = MedcomFs3DataExchangeSetFHIR.EXTURL_STATUSDETAILS,
      definedLocally = false,
      isModifier = false
  )
  @Child(
      name = MedcomFs3DataExchangeSetFHIR.FIELD_STATUSDETAILS,
      type = StringDt.class,
      min = 0,
      max = 1
  )
  @Description(
      shortDefinition = "",
      value = "Status details message"
  )
  protected StringDt ourStatusDetails;
  /**
   * REPLACE_PARENT makes this field stand in for the parent's element of the same name, so the
   * parent's identifier list is never filled; this is why the inherited identifier accessors
   * throw.
   */
  @Child(
      name = MedcomFs3DataExchangeSetFHIR.FIELD_IDENTIFIER,
      type = IdentifierDt.class,
      order = Child.REPLACE_PARENT,
      min = 0,
      max = Child.MAX_UNLIMITED
  )
  @Description(
      shortDefinition = "",
      value = "Contains any identifiers associated with this communication."
  )
  protected List<IdentifierDt> ourIdentifier;
  /**
   * Declared with the external organization resource type but stored as a reference, and given no
   * min or max, unlike the other replaced children.
   */
  @Child(
      name = MedcomFs3DataExchangeSetFHIR.FIELD_SENDER,
      type = CuraExternalOrganizationFHIR.class,
      order = Child.REPLACE_PARENT
  )
  @Description(
      shortDefinition = "",
      value = "Contains the CuraExternalOrganization that sent the message to Cura. Is found by searching in the FHIR server on a number of identifiers from the message.")
  protected ResourceReferenceDt ourSender;
  /**
   * The payload is required and single here, while the parent allows a list; the payload's type is
   * the nested _Payload block below.
   */
  @Child(
      name = MedcomFs3DataExchangeSetFHIR.FIELD_PAYLOAD,
      order = Child.REPLACE_PARENT,
      type = _Payload.class,
      min = 1,
      max = 1
  )
  @Description(
      shortDefinition = "",
      value = "Text, attachment(s), or resource(s) that was communicated to the recipient."
  )
  protected _Payload ourPayload;
  /**
   * Declared as CodeDt for the model but held as a BoundCodeDt, so the code carries the
   * CommunicationStatusEnum value set binder.
   */
  @Child(
      name = MedcomFs3DataExchangeSetFHIR.FIELD_STATUS,
      order = Child.REPLACE_PARENT,
      modifier = true,
      type = CodeDt.class,
      min = 0,
      max = 1
  )
  @Description(
      shortDefinition = "",
      value = "The status of the proposal or order."
  )
  protected BoundCodeDt<CommunicationStatusEnum> ourStatus;
  /**
   * Sent is required (min 1), whereas received, below, is optional.
   */
  @Child(
      name = MedcomFs3DataExchangeSetFHIR.FIELD_SENT,
      order = Child.REPLACE_PARENT,
      type = DateTimeDt.class,
      min = 1,
      max = 1
  )
  @Description(
      shortDefinition = "",
      value = "The time the external system sent this message."
  )
  protected DateTimeDt ourSent;
  @Child(
      name = MedcomFs3DataExchangeSetFHIR.FIELD_RECEIVED,
      order = Child.REPLACE_PARENT,
      type = DateTimeDt.class,
      min = 0,
      max = 1
  )
  @Description(
      shortDefinition = "",
      value = "The time that the integration server received the message."
  )
  protected DateTimeDt ourReceived;
  /**
   * The subject is required and also backs getPatientReference and setPatientReference.
   */
  @Child(
      name = MedcomFs3DataExchangeSetFHIR.FIELD_SUBJECT,
      order = Child.REPLACE_PARENT,
      type = CuraCitizenFHIR.class,
      min = 1,
      max = 1
  )
  @Description(
      shortDefinition = "",
      value = "The citizen that is the subject of the message."
  )
  protected ResourceReferenceDt ourSubject;
  /**
   * This and the five fields after it replace parent elements with min and max of zero, so the
   * profile allows none of them; they take no part in isEmpty or the child-element listing.
   */
  @Child(
      name = "category",
      order = Child.REPLACE_PARENT,
      max = 0,
      min = 0
  )
  @Deprecated
  protected IElement ourCategory;
  @Child(
      name = "recipient",
      order = Child.REPLACE_PARENT,
      max = 0,
      min = 0
  )
  @Deprecated
  protected IElement ourRecipient;
  @Child(
      name = "reason",
      order = Child.REPLACE_PARENT,
      max = 0,
      min = 0
  )
  @Deprecated
  protected IElement ourReason;
  @Child(
      name = "requestDetail",
      order = Child.REPLACE_PARENT,
      max = 0,
      min = 0
  )
  @Deprecated
  protected IElement ourRequestDetail;
  @Child(
      name = "encounter",
      order = Child.REPLACE_PARENT,
      max = 0,
      min = 0
  )
  @Deprecated
  protected IElement ourEncounter;
  @Child(
      name = "medium",
      order = Child.REPLACE_PARENT,
      max = 0,
      min = 0
  )
  @Deprecated
  protected IElement ourMedium;

  /**
   * Returns true only when the parent's elements and all ten of this class's own fields are empty;
   * any new field must be added both here and in getAllPopulatedChildElementsOfType.
   */
  @Override
  public boolean isEmpty() {
    return super.isEmpty() && ElementUtil.isEmpty(ourTopicID, ourSenderDetails, ourStatusDetails, ourIdentifier, ourSender,
        ourPayload, ourStatus, ourSent, ourReceived, ourSubject);
  }

  /**
   * Lists the same ten fields as isEmpty, so the populated children reported match what isEmpty
   * checks.
   */
  @Override
  public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
    return ElementUtil.allPopulatedChildElements(theType, ourTopicID, ourSenderDetails, ourStatusDetails, ourIdentifier, ourSender,
        ourPayload, ourStatus, ourSent, ourReceived, ourSubject);
  }

  /**
   * Never returns null, because it stores a new empty StringDt on first call; after that the field
   * is no longer null, so the null checks in getFieldValuesForSearchParam stop skipping it.
   */
  public StringDt _getTopicID() {
    if (this.ourTopicID == null) {
      this.ourTopicID = new StringDt();
    }
    return this.ourTopicID;
  }

  /**
   * Returns this so setters can be chained; passing null clears the field.
   */
  public MedcomFs3DataExchangeSetFHIR _setTopicID(StringDt theTopicID) {
    this.ourTopicID = theTopicID;
    return this;
  }

  /**
   * Like the other underscore getters, this creates and keeps an empty value when none is set, so
   * a read alone changes the resource's state.
   */
  public CuraSenderDetailsDt _getSenderDetails() {
    if (this.ourSenderDetails == null) {
      this.ourSenderDetails = new CuraSenderDetailsDt();
    }
    return this.ourSenderDetails;
  }

  public MedcomFs3DataExchangeSetFHIR _setSenderDetails(CuraSenderDetailsDt theSenderDetails) {
    this.ourSenderDetails = theSenderDetails;
    return this;
  }

  public StringDt _getStatusDetails() {
    if (this.ourStatusDetails == null) {
      this.ourStatusDetails = new StringDt();
    }
    return this.ourStatusDetails;
  }

  public MedcomFs3DataExchangeSetFHIR _setStatusDetails(StringDt theStatusDetails) {
    this.ourStatusDetails = theStatusDetails;
    return this;
  }

  /**
   * Returns the stored list itself, so elements added to it become identifiers of this resource.
   */
  public List<IdentifierDt> _getIdentifier() {
    if (this.ourIdentifier == null) {
      this.ourIdentifier = new ArrayList<>();
    }
    return this.ourIdentifier;
  }

  public MedcomFs3DataExchangeSetFHIR _setIdentifier(List<IdentifierDt> theIdentifier) {
    this.ourIdentifier = theIdentifier;
    return this;
  }

  public ResourceReferenceDt _getSender() {
    if (this.ourSender == null) {
      this.ourSender = new ResourceReferenceDt();
    }
    return this.ourSender;
  }

  public MedcomFs3DataExchangeSetFHIR _setSender(ResourceReferenceDt theSender) {
    this.ourSender = theSender;
    return this;
  }

  public _Payload _getPayload() {
    if (this.ourPayload == null) {
      this.ourPayload = new _Payload();
    }
    return this.ourPayload;
  }

  public MedcomFs3DataExchangeSetFHIR _setPayload(_Payload thePayload) {
    this.ourPayload = thePayload;
    return this;
  }

  /**
   * A new status is created with the CommunicationStatusEnum binder, matching the binder
   * setValuesFromMap hands to getValueFromObjectInBoundCode.
   */
  public BoundCodeDt<CommunicationStatusEnum> _getStatus() {
    if (this.ourStatus == null) {
      this.ourStatus = new BoundCodeDt<>(CommunicationStatusEnum.VALUESET_BINDER);
    }
    return this.ourStatus;
  }

  public MedcomFs3DataExchangeSetFHIR _setStatus(BoundCodeDt<CommunicationStatusEnum> theStatus) {
    this.ourStatus = theStatus;
    return this;
  }

  public DateTimeDt _getSent() {
    if (this.ourSent == null) {
      this.ourSent = new DateTimeDt();
    }
    return this.ourSent;
  }

  public MedcomFs3DataExchangeSetFHIR _setSent(DateTimeDt theSent) {
    this.ourSent = theSent;
    return this;
  }

  public DateTimeDt _getReceived() {
    if (this.ourReceived == null) {
      this.ourReceived = new DateTimeDt();
    }
    return this.ourReceived;
  }

  public MedcomFs3DataExchangeSetFHIR _setReceived(DateTimeDt theSent) {
    this.ourReceived = theSent;
    return this;
  }

  public ResourceReferenceDt _getSubject() {
    if (this.ourSubject == null) {
      this.ourSubject = new ResourceReferenceDt();
    }
    return this.ourSubject;
  }

  public MedcomFs3DataExchangeSetFHIR _setSubject(ResourceReferenceDt theSubject) {
    this.ourSubject = theSubject;
    return this;
  }

  /**
   * Fills the fields in a fixed order: id and contained resources, then the three extensions, then
   * the plain fields, and finally any remaining extensions. Each field is assigned whatever the
   * helper returns, so a key missing from the map overwrites an earlier value rather than keeping
   * it.
   */
  @Override
  public void setValuesFromMap(Map<String, Object> map) {
    setId(getIdFromObject(map));
    setContained(createContainedFromObject(map.get("contained")));
    // The "extension" entry is cast to a MultiValuedMap keyed by extension url; isExtended guards
    // every such cast, and when it is false, null is passed both to the size check and as the
    // value.
    boolean isExtended = map.get("extension") != null;
    Collection<Object> extensionUrls = isExtended ? ((MultiValuedMap<String, Object>)map.get("extension")).get(
        EXTURL_TOPICID) : null;
    // Checks that at most one topic id extension is present before the first one is taken through
    // the iterator.
    validateMaxSizeOfList(extensionUrls,EXTURL_TOPICID, 1);
    // Only the first value stored under the topic id url is converted to StringDt; this resource
    // is passed as the parent for the conversion.
    ourTopicID = getValueFromObject(map, isExtended && ((MultiValuedMap<String, Object>)map.get("extension")).containsKey(
        EXTURL_TOPICID) ?
        ((List<Object>)((MultiValuedMap<String, Object>)map.get("extension")).get(
            EXTURL_TOPICID)).iterator().next() : null, StringDt.class, this);

    // The same three-step pattern (collect values for the url, check there is at most one, convert
    // the first) repeats for sender details and status details.
    extensionUrls = isExtended ? ((MultiValuedMap<String, Object>)map.get("extension")).get(
        EXTURL_SENDERDETAILS) : null;
    validateMaxSizeOfList(extensionUrls,EXTURL_SENDERDETAILS, 1);
    ourSenderDetails = getValueFromObject(map, isExtended && ((MultiValuedMap<String, Object>)map.get("extension")).containsKey(
        EXTURL_SENDERDETAILS) ? ((List<Object>)((MultiValuedMap<String, Object>)map.get(
        "extension")).get(EXTURL_SENDERDETAILS)).iterator().next() : null, CuraSenderDetailsDt.class, this);

    extensionUrls = isExtended ? ((MultiValuedMap<String, Object>)map.get("extension")).get(
        EXTURL_STATUSDETAILS) : null;
    validateMaxSizeOfList(extensionUrls,EXTURL_STATUSDETAILS, 1);
    ourStatusDetails = getValueFromObject(map, isExtended && ((MultiValuedMap<String, Object>)map.get("extension")).containsKey(
        EXTURL_STATUSDETAILS) ? ((List<Object>)((MultiValuedMap<String, Object>)map.get(
        "extension")).get(EXTURL_STATUSDETAILS)).iterator().next() : null, StringDt.class, this);

    // Identifiers may repeat, so the whole entry goes to the list helper with no size check.
    Object listElement = map.get(FIELD_IDENTIFIER);
    ourIdentifier = getValueFromObjectInList(map, listElement, IdentifierDt.class, this);

    // Single-valued fields accept either a bare value or a list; the size check runs first, so
    // that get(0) below reads the only element. For example, a sender given as a one-element list
    // [ref] yields ref, and a sender given as ref is used directly.
    validateMaxSizeOfList(map.get(FIELD_SENDER), FIELD_SENDER, 1);
    listElement = map.get(FIELD_SENDER);
    ourSender = getValueFromObject(map, listElement instanceof List ? ((List<?>) listElement).get(0) : listElement,
        ResourceReferenceDt.class, this);

    validateMaxSizeOfList(map.get(FIELD_PAYLOAD), FIELD_PAYLOAD, 1);
    listElement = map.get(FIELD_PAYLOAD);
    ourPayload = getValueFromObject(map, listElement instanceof List ? ((List<?>) listElement).get(0) : listElement,
        _Payload.class, this);

    validateMaxSizeOfList(map.get(FIELD_STATUS), FIELD_STATUS, 1);
    listElement = map.get(FIELD_STATUS);
    // Status goes through the bound-code helper with the value set binder instead of the generic
    // converter, and neither the map nor this resource is passed.
    ourStatus = getValueFromObjectInBoundCode(listElement instanceof List ? ((List<?>) listElement).get(0) : listElement,
        CommunicationStatusEnum.VALUESET_BINDER);

    validateMaxSizeOfList(map.get(FIELD_SENT), FIELD_SENT, 1);
    listElement = map.get(FIELD_SENT);
    ourSent = getValueFromObject(map, listElement instanceof List ? ((List<?>) listElement).get(0) : listElement,
        DateTimeDt.class, this);

    validateMaxSizeOfList(map.get(FIELD_RECEIVED), FIELD_RECEIVED, 1);
    listElement = map.get(FIELD_RECEIVED);
    ourReceived = getValueFromObject(map, listElement instanceof List ? ((List<?>) listElement).get(0) : listElement,
        DateTimeDt.class, this);

    validateMaxSizeOfList(map.get(FIELD_SUBJECT), FIELD_SUBJECT, 1);
    listElement = map.get(FIELD_SUBJECT);
    ourSubject = getValueFromObject(map, listElement instanceof List ? ((List<?>) listElement).get(0) : listElement,
        ResourceReferenceDt.class, this);
    // Runs last and is told the three extension urls already consumed above, so that only the
    // others are left for it to handle.
    handleUnknownExtensions(this, this, Arrays.asList(EXTURL_TOPICID, EXTURL_SENDERDETAILS,
        EXTURL_STATUSDETAILS), map);
  }

  /**
   * Reads through _getSubject, so asking for the patient reference on a resource without a subject
   * leaves an empty subject reference in place.
   */
  @Override
  public IdDt getPatientReference() {
    return _getSubject().getReference();
  }

  /**
   * Writes the id into the subject reference, creating the subject first if it is absent.
   */
  @Override
  public void setPatientReference(IdDt theId) {
    _getSubject().setReference(theId);
  }

  /**
   * Maps a search parameter name to this resource's matching string values; an unknown name
   * reaches the default case and yields an empty list.
   */
  public List<String> getFieldValuesForSearchParam(String searchParam) {
    List<String> options = new ArrayList<>();
    switch (searchParam) {
      case "_id":
        // The id is added only when it is non-empty.
        if (!this.getId().isEmpty()) {
          options.add(getId().getValue());
        }
        break;
      case "topicID":
        if (this.ourTopicID != null) {
          options.add(this.ourTopicID.toString());
        }
        break;
      // Both sender-details params are forwarded without their first 14 characters, the length of
      // "senderDetails." with its dot. For example, "senderDetails.name" becomes "name".
      case FIELD_SENDERDETAILS + ".name":
      case FIELD_SENDERDETAILS + ".identifier":
        if (this.ourSenderDetails != null) {
          options.addAll(this.ourSenderDetails.getFieldValuesForSearchParam(searchParam.substring(14)));
        }
        break;
      case "statusDetails":
        if (this.ourStatusDetails != null) {
          options.add(this.ourStatusDetails.toString());
        }
        break;
      // Each identifier is given as system and value joined by "|", one entry per identifier.
      case "identifier":
        if (this.ourIdentifier != null) {
          for (IdentifierDt dt : this.ourIdentifier) {
            options.add(dt.getSystem() + "|" + dt.getValue());
          }
        }
        break;
      case "status":
        if (this.ourStatus != null) {
          options.add(this.ourStatus.getValue());
        }
        break;
      // The sender's reference value is used as the search string.
      case "sender":
        if (this.ourSender != null) {
          options.add(this.ourSender.getReference().getValue());
        }
        break;
      case "sent":
        if (this.ourSent != null) {
          options.add(this.ourSent.getValueAsString());
        }
        break;
      case "received":
        if (this.ourReceived != null) {
          options.add(this.ourReceived.getValueAsString());
        }
        break;
      // "patient" and "subject" are aliases that both match the subject reference.
      case "patient":
      case "subject":
        if (this.ourSubject != null) {
          options.add(this.ourSubject.getReference().getValue());
        }
        break;
      // The full name "payload.content" is passed on, because the payload's own switch matches
      // that exact string.
      case "payload.content":
        if (this.ourPayload != null) {
          options.addAll(this.ourPayload.getFieldValuesForSearchParam(searchParam));
        }
        break;
      default:
        break;
    }

    // Removes null entries, the literal text "null" and empty strings before returning the list.
    options.removeAll(Arrays.asList(null, "null", ""));
    return options;
  }

  /**
   * Every inherited accessor for a replaced element throws from here on, because the parent's
   * fields stay unused; use the underscore-prefixed accessors instead.
   */
  @Deprecated
  @Override
  public ResourceReferenceDt getEncounter() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public CodeableConceptDt getCategory() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public CodeableConceptDt getReasonFirstRep() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public CodeableConceptDt addReason() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public CodeableConceptDt addMedium() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public ResourceReferenceDt addRecipient() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public ResourceReferenceDt getRequestDetail() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public CodeableConceptDt getMediumFirstRep() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  /**
   * Use _getSender instead, which reads this class's own sender field.
   */
  @Deprecated
  @Override
  public ResourceReferenceDt getSender() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  /**
   * Use _getSubject or getPatientReference instead.
   */
  @Deprecated
  @Override
  public ResourceReferenceDt getSubject() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public IdentifierDt getIdentifierFirstRep() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public IdentifierDt addIdentifier() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public Communication addPayload(Payload payload) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public Payload addPayload() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public Communication setIdentifier(List theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public Communication setSubject(ResourceReferenceDt theSubject) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public Communication setSender(ResourceReferenceDt theSender) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public Communication setStatus(BoundCodeDt theStatus) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public Payload getPayloadFirstRep() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public Communication setSent(DateTimeDt theSent) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public Communication setStatus(CommunicationStatusEnum theStatus) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public Communication setReceived(DateTimeDt theReceived) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public Communication setRequestDetail(ResourceReferenceDt theRequestDetail) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public Communication setEncounter(ResourceReferenceDt theEncounter) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public Communication setSentWithSecondsPrecision(Date theDate) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public Communication setSent(Date theDate, TemporalPrecisionEnum thePrecision) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public BoundCodeDt getStatusElement() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public DateTimeDt getReceivedElement() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public Communication addReason(CodeableConceptDt theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public Communication addMedium(CodeableConceptDt theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public Communication setMedium(List theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public Communication addIdentifier(IdentifierDt theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public Communication setRecipient(List theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  /**
   * Use _getStatus instead, which returns the bound code rather than a string.
   */
  @Deprecated
  @Override
  public String getStatus() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public Communication setReceivedWithSecondsPrecision(Date theDate) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public DateTimeDt getSentElement() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public Date getReceived() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public Communication setReceived(Date theDate, TemporalPrecisionEnum thePrecision) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public Date getSent() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public Communication setCategory(CodeableConceptDt theCategory) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public List getRecipient() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public List getReason() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public List getIdentifier() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public List getMedium() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public Communication setReason(List theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public List getPayload() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public Communication setPayload(List thePayload) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  /**
   * Passes this resource to the wrapper's constructor.
   */
  @Override
  public MedcomFs3DataExchangeSet wrap() {
    return new MedcomFs3DataExchangeSet(this);
  }

  /**
   * Two instances are equal only if they are of the same class and share a non-empty id; an
   * instance with an empty id equals only itself, through the identity check first.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    if (getId().isEmpty()) return false;
    MedcomFs3DataExchangeSetFHIR that = (MedcomFs3DataExchangeSetFHIR) o;
    return Objects.equals(getId(), that.getId());
  }

  @Override
  public int hashCode() {
    // Hashes only the id, consistent with equals: equal resources share an id and so share a hash.
    return Objects.hashCode(getId());
  }

  /**
   * A payload block that replaces the parent's content choice element with one required string,
   * the HTML text of the message.
   */
  @Block
  public static class _Payload extends Communication.Payload implements CuraFhirDataType {

    public static final String FIELD_CONTENT = "content";
    @Child(
        name = "content",
        type = StringDt.class,
        order = Child.REPLACE_PARENT,
        min = 1,
        max = 1
    )
    @Description(
        shortDefinition = "",
        value = "Contains the HTML version of the message to be displayed in the clients."
    )
    protected StringDt ourContent;

    @Override
    public boolean isEmpty() {
      // Empty only when the parent's payload elements and the content string are both empty.
      return super.isEmpty() && ElementUtil.isEmpty(ourContent);
    }

    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
      return ElementUtil.allPopulatedChildElements(theType, ourContent);
    }

    /**
     * Creates and keeps an empty StringDt when no content is set, so the result is never null.
     */
    public StringDt _getContent() {
      if (this.ourContent == null) {
        this.ourContent = new StringDt();
      }
      return this.ourContent;
    }

    public _Payload _setContent(StringDt theContent) {
      this.ourContent = theContent;
      return this;
    }

    /**
     * Reads content only while ourContent is null, so a payload that already holds content keeps
     * it. The element id is set from the id part of the map's id before any content is read.
     */
    @Override
    public void setValuesFromMap(Map<String, Object> map, BaseResource parentResource) {
      setElementSpecificId(getIdFromObject(map).getIdPart());
      Object extensionUrls = map.get("extension");
      if (ourContent == null) {
        // "contentString" is tried first, the name a choice-typed content element with a string
        // type takes in FHIR JSON.
        Object listElement = map.get("contentString");
        validateMaxSizeOfList(listElement, "contentString", 1);
        ourContent = getValueFromObject(map, listElement instanceof List ? ((List<?>) listElement).get(0) : listElement,
            StringDt.class, parentResource);
      }

      // Falls back to a plain "content" key only when "contentString" gave no value.
      if (ourContent == null) {
        Object listElement = map.get(FIELD_CONTENT);
        validateMaxSizeOfList(listElement, FIELD_CONTENT, 1);
        ourContent = getValueFromObject(map, listElement instanceof List ? ((List<?>) listElement).get(0) : listElement,
            StringDt.class, parentResource);
      }
      // The payload knows no extensions, so an empty list is passed; the parent resource is handed
      // on as well.
      handleUnknownExtensions(this, parentResource, Collections.emptyList(), map);
    }

    /**
     * Only "payload.content" yields a value; any other name returns an empty list.
     */
    public List<String> getFieldValuesForSearchParam(String searchParam) {
      List<String> options = new ArrayList<>();
      switch (searchParam) {
        case "payload.content":
          if (this.ourContent != null) {
            options.add(this.ourContent.toString());
          }
          break;
        default:
          break;
      }
      options.removeAll(Arrays.asList(null, "null", ""));
      return options;
    }

    /**
     * The parent's choice-typed content is blocked; use _getContent and _setContent instead.
     */
    @Deprecated
    @Override
    public Payload setContent(IDatatype theContent) {
      throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public IDatatype getContent() {
      throw new UnsupportedOperationException("Deprecated method");
    }
  }
}
