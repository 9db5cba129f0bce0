/*
 * Models an outgoing FS3 data exchange letter as a HAPI FHIR DSTU2 Communication profile. The
 * class keeps its data in its own fields and underscore-prefixed accessors, and the inherited
 * Communication accessors throw. Data enters through setValuesFromMap, which reads a parsed
 * key-value map field by field. It leaves through getFieldValuesForSearchParam, which turns stored
 * fields into strings for search matching. The nested _Payload block holds the letter's content
 * string, follows the same map-reading and search pattern, and receives its search key from the
 * parent unchanged. Lazy getters create empty elements on first call, so calling one changes what
 * isEmpty and the search method later see.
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

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.fhir.common.CuraSenderDetailsDt;
import com.privivio.cura.services.api.resources.wrapper.MedcomFs3DataExchangeSetLetter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * FHIR resource type Communication with profile MedcomFs3DataExchangeSetLetter
 */
@ResourceDef(
    id = MedcomFs3DataExchangeSetLetterFHIR.FHIR_ID,
    name = MedcomFs3DataExchangeSetLetterFHIR.FHIR_NAME,
    profile = MedcomFs3DataExchangeSetLetterFHIR.FHIR_PROFILE
)
@Description("A template for an outgoing FS3 data exchange set, that has not yet been sent from Cura.")
public class MedcomFs3DataExchangeSetLetterFHIR extends Communication implements CuraFhirResource, PatientAware {
  /**
   * FHIR_ID is built into both the profile URL and the status-details extension URL, so changing
   * it changes both.
   */
  public static final String FHIR_ID = "MedcomFs3DataExchangeSetLetter";
  public static final String FHIR_NAME = "Communication";
  public static final String FHIR_PROFILE = "http://curafhir.dk/p/" + FHIR_ID;
  /**
   * These field-name constants serve both as map keys in setValuesFromMap and as search parameter
   * names in getFieldValuesForSearchParam, so renaming one changes both input parsing and search.
   */
  public static final String FIELD_STATUSDETAILS = "statusDetails";
  public static final String FIELD_SENDERDETAILS = "senderDetails";
  public static final String FIELD_IDENTIFIER = "identifier";
  public static final String FIELD_SENDER = "sender";
  public static final String FIELD_RECIPIENT = "recipient";
  public static final String FIELD_PAYLOAD = "payload";
  public static final String FIELD_STATUS = "status";
  public static final String FIELD_SENT = "sent";
  public static final String FIELD_RECEIVED = "received";
  public static final String FIELD_SUBJECT = "subject";
  public static final String FIELD_REQUESTDETAIL = "requestDetail";
  public static final String EXTURL_STATUSDETAILS = "http://curafhir.dk/x/" + FHIR_ID + "/"
      + FIELD_STATUSDETAILS;
  /**
   * Unlike the status-details URL, this URL has no FHIR_ID segment, so it is not scoped to this
   * profile.
   */
  public static final String EXTURL_SENDERDETAILS = "http://curafhir.dk/x/" + FIELD_SENDERDETAILS;

  /**
   * Stored as an extension under EXTURL_STATUSDETAILS rather than as a core Communication element,
   * with at most one value.
   */
  @Child(name = FIELD_STATUSDETAILS, type = StringDt.class, min = 0, max = 1)
  @Description(shortDefinition = "", value = "Status details message")
  @Extension(url = EXTURL_STATUSDETAILS, isModifier = false, definedLocally = false)
  protected StringDt ourStatusDetails;

  @Child(name = FIELD_SENDERDETAILS, type = CuraSenderDetailsDt.class, min = 0, max = 1)
  @Description(shortDefinition = "", value = "Name and identifier of the sender of the message.")
  @Extension(url = EXTURL_SENDERDETAILS, isModifier = false, definedLocally = false)
  protected CuraSenderDetailsDt ourSenderDetails;

  /**
   * This is the only repeating field, and setValuesFromMap reads it as a whole list without the
   * single-element check the other fields get.
   */
  @Child(name = FIELD_IDENTIFIER, type = IdentifierDt.class, min = 0, max = Child.MAX_UNLIMITED, order = -2)
  @Description(shortDefinition = "", value = "Contains any identifiers associated with this communication.")
  protected java.util.List<IdentifierDt> ourIdentifier;

  /**
   * The declared child type limits the reference target to a Cura organization, while the field
   * itself holds only the reference.
   */
  @Child(name = FIELD_SENDER, type = CuraOrganizationFHIR.class, min = 0, max = 1, order = -2)
  @Description(shortDefinition = "", value = "Cura organization is responsible for sending MedCom fs3 data exchange letter.")
  protected ResourceReferenceDt ourSender;

  /**
   * A single reference, whereas the base Communication declares recipients as a list.
   */
  @Child(name = FIELD_RECIPIENT, type = CuraExternalOrganizationFHIR.class, min = 0, max = 1, order = -2)
  @Description(shortDefinition = "", value = "The external receiver organization")
  protected ResourceReferenceDt ourRecipient;

  /**
   * min = 1 makes the payload required, and it is a single _Payload here instead of the base
   * resource's payload list.
   */
  @Child(name = FIELD_PAYLOAD, type = _Payload.class, min = 1, max = 1, order = -2)
  @Description(shortDefinition = "", value = "Text, attachment(s), or resource(s) that was communicated to the recipient.")
  protected _Payload ourPayload;

  @Child(name = FIELD_STATUS, type = CodeDt.class, min = 0, max = 1, order = -2, modifier = true)
  @Description(shortDefinition = "", value = "The status of the proposal or order.")
  protected BoundCodeDt<CommunicationStatusEnum> ourStatus;

  /**
   * Declared required with min = 1, like payload and subject.
   */
  @Child(name = FIELD_SENT, type = DateTimeDt.class, min = 1, max = 1, order = -2)
  @Description(shortDefinition = "", value = "The time when this communication was sent.")
  protected DateTimeDt ourSent;

  @Child(name = FIELD_RECEIVED, type = DateTimeDt.class, min = 0, max = 1, order = -2)
  @Description(shortDefinition = "", value = "The time when this communication arrived at the destination.")
  protected DateTimeDt ourReceived;

  /**
   * The subject also serves as the patient reference through getPatientReference and
   * setPatientReference.
   */
  @Child(name = FIELD_SUBJECT, type = CuraCitizenFHIR.class, min = 1, max = 1, order = -2)
  @Description(shortDefinition = "", value = "The citizen that is the subject of the message.")
  protected ResourceReferenceDt ourSubject;

  /**
   * Accepts a reference to either of the two listed request resource types.
   */
  @Child(name = FIELD_REQUESTDETAIL, type = { MedcomFs3DataExchangeSetLetterRequestFHIR.class,
      CuraCommunicationRequestFHIR.class }, min = 0, max = 1, order = -2)
  @Description(shortDefinition = "", value = "The communication request that was responsible for producing this communication. Will be empty for incoming messages.")
  protected ResourceReferenceDt ourRequestDetail;


  /**
   * max = 0 keeps the inherited category element out of this profile, and the same pattern
   * excludes medium, reason and encounter below.
   */
  @Deprecated
  @Child(name = "category", min = 0, max = 0, order = -2)
  protected IElement ourCategory;

  @Deprecated
  @Child(name = "medium", min = 0, max = 0, order = -2)
  protected IElement ourMedium;
  @Deprecated
  @Child(name = "reason", min = 0, max = 0, order = -2)
  protected IElement ourReason;
  @Deprecated
  @Child(name = "encounter", min = 0, max = 0, order = -2)
  protected IElement ourEncounter;

  @Override
  public boolean isEmpty() {
    // The result is empty only when the base resource and all eleven fields declared here are
    // empty. A new field must be added both here and in getAllPopulatedChildElementsOfType, or
    // both methods will ignore it.
    return super.isEmpty() && ElementUtil
        .isEmpty(ourStatusDetails, ourSenderDetails, ourIdentifier, ourSender, ourRecipient, ourPayload, ourStatus,
            ourSent, ourReceived, ourSubject, ourRequestDetail);
  }

  @Override
  public <T extends IElement> java.util.List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
    // Collects populated children of the requested type from the same eleven fields as isEmpty,
    // without adding anything from the base class.
    return ElementUtil
        .allPopulatedChildElements(theType, ourStatusDetails, ourSenderDetails, ourIdentifier, ourSender, ourRecipient,
            ourPayload, ourStatus, ourSent, ourReceived, ourSubject, ourRequestDetail);
  }

  /**
   * Gets the value(s) for <b>statusDetails</b> (Status details message),
   * creating it if it does not exist. Will not return <code>null</code>.
   */
  public StringDt _getStatusDetails() {
    // Because the getter creates the element lazily, calling it only to read leaves a non-null
    // empty element behind, and getFieldValuesForSearchParam then treats that field as present.
    if (ourStatusDetails == null) {
      ourStatusDetails = new StringDt();
    }
    return ourStatusDetails;
  }

  /**
   * Sets the value(s) for <b>statusDetails</b> (Status details message)
   */
  public MedcomFs3DataExchangeSetLetterFHIR _setStatusDetails(StringDt theValue) {
    // Accepts null, which clears the field, and returns this so calls can be chained.
    ourStatusDetails = theValue;
    return this;
  }

  /**
   * Gets the value(s) for <b>senderDetails</b> (Sender details), creating it
   * if it does not exist. Will not return <code>null</code>.
   */
  public CuraSenderDetailsDt _getSenderDetails() {
    if (ourSenderDetails == null) {
      ourSenderDetails = new CuraSenderDetailsDt();
    }
    return ourSenderDetails;
  }

  /**
   * Sets the value(s) for <b>senderDetails</b> (Sender details)
   */
  public MedcomFs3DataExchangeSetLetterFHIR _setSenderDetails(CuraSenderDetailsDt theValue) {
    ourSenderDetails = theValue;
    return this;
  }

  /**
   * Gets the value(s) for <b>identifier</b>. creating it if
   * it does
   * not exist. Will not return <code>null</code>.
   *
   * <p>
   * <b>Definition:</b> Contains any identifiers associated with this communication.
   * </p>
   */
  public java.util.List<IdentifierDt> _getIdentifier() {
    if (ourIdentifier == null) {
      // The stored list itself is returned, so adding identifiers to it changes this resource
      // directly.
      ourIdentifier = new java.util.ArrayList<IdentifierDt>();
    }
    return ourIdentifier;
  }

  /**
   * Sets the value(s) for <b>identifier</b>
   *
   * <p>
   * <b>Definition:</b> Contains any identifiers associated with this communication.
   * </p>
   */
  public MedcomFs3DataExchangeSetLetterFHIR _setIdentifier(java.util.List<IdentifierDt> theValue) {
    // Stores the caller's list rather than a new one, so later changes to that list show up here.
    ourIdentifier = theValue;
    return this;
  }

  /**
   * Gets the value(s) for <b>sender</b> (sender). creating it if it does
   * not exist. Will not return <code>null</code>.
   *
   * <p>
   * <b>Definition:</b> The Cura organization sending the message.
   * </p>
   */
  public ResourceReferenceDt _getSender() {
    if (ourSender == null) {
      ourSender = new ResourceReferenceDt();
    }
    return ourSender;
  }

  /**
   * Sets the value(s) for <b>sender</b> (sender)
   *
   * <p>
   * <b>Definition:</b> The Cura organization sending the message.
   * </p>
   */
  public MedcomFs3DataExchangeSetLetterFHIR _setSender(ResourceReferenceDt theValue) {
    ourSender = theValue;
    return this;
  }

  /**
   * Gets the value(s) for <b>recipient</b> (recipient). creating it if it
   * does
   * not exist. Will not return <code>null</code>.
   *
   * <p>
   * <b>Definition:</b> The external receiver organization.
   * </p>
   */
  public ResourceReferenceDt _getRecipient() {
    if (ourRecipient == null) {
      ourRecipient = new ResourceReferenceDt();
    }
    return ourRecipient;
  }

  /**
   * Sets the value(s) for <b>recipient</b> (recipient)
   *
   * <p>
   * <b>Definition:</b> The external receiver organization.
   * </p>
   */
  public MedcomFs3DataExchangeSetLetterFHIR _setRecipient(ResourceReferenceDt theValue) {
    ourRecipient = theValue;
    return this;
  }

  /**
   * Gets the value(s) for <b>payload</b> (payload). creating it if it does
   * not exist. Will not return <code>null</code>.
   *
   * <p>
   * <b>Definition:</b> Text, attachment(s), or resource(s) that was communicated
   * to the recipient.
   * </p>
   */
  public _Payload _getPayload() {
    if (ourPayload == null) {
      ourPayload = new _Payload();
    }
    return ourPayload;
  }

  /**
   * Sets the value(s) for <b>payload</b> (payload)
   *
   * <p>
   * <b>Definition:</b> Text, attachment(s), or resource(s) that was communicated
   * to the recipient.
   * </p>
   */
  public MedcomFs3DataExchangeSetLetterFHIR _setPayload(_Payload theValue) {
    ourPayload = theValue;
    return this;
  }

  /**
   * Gets the value(s) for <b>status</b>. creating it if it does not exist. Will not
   * return <code>null</code>.
   *
   * <p>
   * <b>Definition:</b> The current state of the communication.
   * </p>
   */
  public BoundCodeDt<CommunicationStatusEnum> _getStatus() {
    if (ourStatus == null) {
      // Binding the code to the Communication status value set lets the code be read as a
      // CommunicationStatusEnum.
      ourStatus = new BoundCodeDt<CommunicationStatusEnum>(CommunicationStatusEnum.VALUESET_BINDER);
    }
    return ourStatus;
  }

  /**
   * Sets the value(s) for <b>status</b>
   *
   * <p>
   * <b>Definition:</b> The current state of the communication.
   * </p>
   */
  public MedcomFs3DataExchangeSetLetterFHIR _setStatus(BoundCodeDt<CommunicationStatusEnum> theValue) {
    ourStatus = theValue;
    return this;
  }

  /**
   * Gets the value(s) for <b>sent</b> (When sent). creating it if it does
   * not exist. Will not return <code>null</code>.
   *
   * <p>
   * <b>Definition:</b> The time when this communication was sent.
   * </p>
   */
  public DateTimeDt _getSent() {
    if (ourSent == null) {
      ourSent = new DateTimeDt();
    }
    return ourSent;
  }

  /**
   * Sets the value(s) for <b>sent</b> (When sent)
   *
   * <p>
   * <b>Definition:</b> The time when this communication was sent.
   * </p>
   */
  public MedcomFs3DataExchangeSetLetterFHIR _setSent(DateTimeDt theValue) {
    ourSent = theValue;
    return this;
  }

  /**
   * Gets the value(s) for <b>received</b> (When received). creating it if
   * it does
   * not exist. Will not return <code>null</code>.
   *
   * <p>
   * <b>Definition:</b> The time when this communication was received.
   * </p>
   */
  public DateTimeDt _getReceived() {
    if (ourReceived == null) {
      ourReceived = new DateTimeDt();
    }
    return ourReceived;
  }

  /**
   * Sets the value(s) for <b>received</b> (When received)
   *
   * <p>
   * <b>Definition:</b> The time when this communication was received.
   * </p>
   */
  public MedcomFs3DataExchangeSetLetterFHIR _setReceived(DateTimeDt theValue) {
    ourReceived = theValue;
    return this;
  }

  /**
   * Gets the value(s) for <b>subject</b> (Focus of message). creating it
   * if it does
   * not exist. Will not return <code>null</code>.
   *
   * <p>
   * <b>Definition:</b> The citizen that this message relates to.
   * </p>
   */
  public ResourceReferenceDt _getSubject() {
    if (ourSubject == null) {
      // getPatientReference and setPatientReference both go through this getter, so either call
      // leaves a subject element in place.
      ourSubject = new ResourceReferenceDt();
    }
    return ourSubject;
  }

  /**
   * Sets the value(s) for <b>subject</b> (Focus of message)
   *
   * <p>
   * <b>Definition:</b> The citizen that this message relates to.
   * </p>
   */
  public MedcomFs3DataExchangeSetLetterFHIR _setSubject(ResourceReferenceDt theValue) {
    ourSubject = theValue;
    return this;
  }


  /**
   * Gets the value(s) for <b>requestDetail</b> (requested details). creating it
   * if it does
   * not exist. Will not return <code>null</code>.
   *
   * <p>
   * <b>Definition:</b> This links to the request that triggered this
   * communication.
   * </p>
   */
  public ResourceReferenceDt _getRequestDetail() {
    if (ourRequestDetail == null) {
      ourRequestDetail = new ResourceReferenceDt();
    }
    return ourRequestDetail;
  }

  /**
   * Sets the value(s) for <b>requestDetail</b> (requested details)
   *
   * <p>
   * <b>Definition:</b> This links to the request that triggered this
   * communication.
   * </p>
   */
  public MedcomFs3DataExchangeSetLetterFHIR _setRequestDetail(ResourceReferenceDt theValue) {
    ourRequestDetail = theValue;
    return this;
  }



  @Override
  public void setValuesFromMap(Map<String, Object> valueMap) {
    // Every field below is reassigned from the map, so a call replaces all earlier values instead
    // of merging with them.
    setId(ValueFromObjectUtil.getIdFromObject(valueMap));
    setContained(ValueFromObjectUtil.createContainedFromObject(valueMap.get("contained")));

    // Extensions arrive under the "extension" key as a multi-valued map keyed by URL. When that
    // key is missing, extensions stays null and both extension fields are read with a null source.
    MultiValuedMap<String, Object> extensions = valueMap.get("extension") != null ?
        (MultiValuedMap<String, Object>) valueMap.get("extension") :
        null;

    // The values under this URL are checked against a limit of 1 before the first one is taken.
    ValueFromObjectUtil.validateMaxSizeOfList(extensions != null ?
        extensions.get(EXTURL_STATUSDETAILS) :
        null, EXTURL_STATUSDETAILS, 1);
    // The containsKey test guards iterator().next() from being called for a URL that has no
    // entries.
    ourStatusDetails = ValueFromObjectUtil
        .getValueFromObject(valueMap, extensions != null && extensions.containsKey(EXTURL_STATUSDETAILS) ?
            extensions.get(EXTURL_STATUSDETAILS).iterator().next() :
            null, StringDt.class, this);
    ValueFromObjectUtil.validateMaxSizeOfList(extensions != null ?
        extensions.get(EXTURL_SENDERDETAILS) :
        null, EXTURL_SENDERDETAILS, 1);
    ourSenderDetails = ValueFromObjectUtil
        .getValueFromObject(valueMap, extensions != null && extensions.containsKey(EXTURL_SENDERDETAILS) ?
            extensions.get(EXTURL_SENDERDETAILS).iterator().next() :
            null, CuraSenderDetailsDt.class, this);
    // Identifiers are read as a whole list, so no size check or first-element extraction applies.
    ourIdentifier = ValueFromObjectUtil
        .getValueFromObjectInList(valueMap, valueMap.get(FIELD_IDENTIFIER), IdentifierDt.class, this);

    // Each single-valued field takes the same two steps: check any list against a maximum of one,
    // then pass element 0 of a list or the raw value otherwise. For example, a list holding one
    // reference and the bare reference yield the same source.
    ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_SENDER), FIELD_SENDER, 1);
    ourSender = ValueFromObjectUtil
        .getValueFromObject(valueMap, valueMap.get(FIELD_SENDER) instanceof List ?
            ((List<Object>) valueMap.get(FIELD_SENDER)).get(0) :
            valueMap.get(FIELD_SENDER), ResourceReferenceDt.class, this);

    ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_RECIPIENT), FIELD_RECIPIENT, 1);
    ourRecipient = ValueFromObjectUtil
        .getValueFromObject(valueMap, valueMap.get(FIELD_RECIPIENT) instanceof List ?
            ((List<Object>) valueMap.get(FIELD_RECIPIENT)).get(0) :
            valueMap.get(FIELD_RECIPIENT), ResourceReferenceDt.class, this);

    ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_PAYLOAD), FIELD_PAYLOAD, 1);
    ourPayload = ValueFromObjectUtil
        .getValueFromObject(valueMap, valueMap.get(FIELD_PAYLOAD) instanceof List ?
            ((List<Object>) valueMap.get(FIELD_PAYLOAD)).get(0) :
            valueMap.get(FIELD_PAYLOAD), _Payload.class, this);

    ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_STATUS), FIELD_STATUS, 1);
    // Status goes through the bound-code helper with the status binder instead of the generic
    // reader, and unlike the other fields it is not given the map or this resource.
    ourStatus = ValueFromObjectUtil
        .getValueFromObjectInBoundCode(valueMap.get(FIELD_STATUS) instanceof List ?
                ((List<Object>) valueMap.get(FIELD_STATUS)).get(0) :
                valueMap.get(FIELD_STATUS),
            CommunicationStatusEnum.VALUESET_BINDER);

    ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_SENT), FIELD_SENT, 1);
    ourSent = ValueFromObjectUtil
        .getValueFromObject(valueMap, valueMap.get(FIELD_SENT) instanceof List ?
            ((List<Object>) valueMap.get(FIELD_SENT)).get(0) :
            valueMap.get(FIELD_SENT), DateTimeDt.class, this);

    ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_RECEIVED), FIELD_RECEIVED, 1);
    ourReceived = ValueFromObjectUtil
        .getValueFromObject(valueMap, valueMap.get(FIELD_RECEIVED) instanceof List ?
            ((List<Object>) valueMap.get(FIELD_RECEIVED)).get(0) :
            valueMap.get(FIELD_RECEIVED), DateTimeDt.class, this);

    ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_SUBJECT), FIELD_SUBJECT, 1);
    ourSubject = ValueFromObjectUtil
        .getValueFromObject(valueMap, valueMap.get(FIELD_SUBJECT) instanceof List ?
            ((List<Object>) valueMap.get(FIELD_SUBJECT)).get(0) :
            valueMap.get(FIELD_SUBJECT), ResourceReferenceDt.class, this);

    ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_REQUESTDETAIL), FIELD_REQUESTDETAIL, 1);
    ourRequestDetail = ValueFromObjectUtil
        .getValueFromObject(valueMap, valueMap.get(FIELD_REQUESTDETAIL) instanceof List ?
            ((List<Object>) valueMap.get(FIELD_REQUESTDETAIL)).get(0) :
            valueMap.get(FIELD_REQUESTDETAIL), ResourceReferenceDt.class, this);

    // Runs last and passes the two extension URLs consumed above as the known ones.
    ValueFromObjectUtil
        .handleUnknownExtensions(this, this, Arrays.asList(EXTURL_STATUSDETAILS, EXTURL_SENDERDETAILS), valueMap);
  }

  @Override
  public IdDt getPatientReference() {
    // Reads through the lazy getter, so a letter without a subject gains an empty one.
    return _getSubject().getReference();
  }

  @Override
  public void setPatientReference(IdDt id) {
    // Writes the citizen reference into the subject, creating the subject first if it is absent.
    _getSubject().setReference(id);
  }

  /**
   * Returns zero or more strings for one search parameter name, and a name not listed in the
   * switch gives an empty list.
   */
  public List<String> getFieldValuesForSearchParam(String searchParam) {
    List<String> result = new ArrayList<>();
    switch (searchParam) {
      case FIELD_STATUSDETAILS:
        if (ourStatusDetails != null) {
          result.add(ourStatusDetails.toString());
        }
        break;
      case FIELD_IDENTIFIER:
        if (ourIdentifier != null) {
          for (IdentifierDt identifierDt : ourIdentifier) {
            // Formats each identifier as system|value, so system urn:a with value 7 gives urn:a|7.
            String value = identifierDt.getSystem() + "|" + identifierDt.getValue();
            result.add(value);
          }
        }
        break;
      case FIELD_SENDER:
        if (ourSender != null) {
          // Only the reference's id value is indexed, not any other part of the reference.
          result.add(ourSender.getReference().getValue());
        }
        break;
      case FIELD_SUBJECT:
      // "patient" is an alias for subject, matching the PatientAware view of this resource.
      case "patient":
        if (ourSubject != null) {
          result.add(ourSubject.getReference().getValue());
        }
        break;
      case FIELD_RECIPIENT:
        if (ourRecipient != null) {
          result.add(ourRecipient.getReference().getValue());
        }
        break;
      case FIELD_STATUS:
        if (ourStatus != null) {
          result.add(ourStatus.getValue());
        }
        break;
      case FIELD_SENT:
        if (ourSent != null) {
          result.add(ourSent.getValueAsString());
        }
        break;
      case FIELD_RECEIVED:
        if (ourReceived != null) {
          result.add(ourReceived.getValueAsString());
        }
        break;
      case FIELD_REQUESTDETAIL:
        if (ourRequestDetail != null) {
          result.add(ourRequestDetail.getReference().getValue());
        }
        break;
      // _id reads the resource id rather than a declared field, and an empty id adds nothing.
      case "_id":
        if (!getId().isEmpty()) {
          result.add(getId().getValue());
        }
        break;
      // The full key payload.content is passed on unchanged, because _Payload matches on that same
      // composite key.
      case FIELD_PAYLOAD + "." + _Payload.FIELD_CONTENT:
        if (ourPayload != null) {
          result.addAll(ourPayload.getFieldValuesForSearchParam(searchParam));
        }
        break;
      case FIELD_SENDERDETAILS + ".identifier":
      case FIELD_SENDERDETAILS + ".name":
        if (ourSenderDetails != null) {
          // Strips the 14-character prefix "senderDetails." before delegating, so
          // senderDetails.name reaches the sender details as name.
          result.addAll(ourSenderDetails.getFieldValuesForSearchParam(searchParam.substring((FIELD_SENDERDETAILS + ".").length())));
        }
        break;

      default:
        break;
    }
    // Removes null, the literal string "null" and empty strings, so unset values leave no blank
    // entries in the result.
    result.removeAll(Arrays.asList(null, "null", ""));
    return result;
  }

  /**
   * From here on the inherited Communication accessors throw, so callers must use the underscore
   * accessors. This block also covers category, medium, reason and encounter, which the profile
   * excludes.
   */
  @Deprecated
  @Override
  public CodeableConceptDt addMedium() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public CodeableConceptDt addReason() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public CodeableConceptDt getCategory() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public CodeableConceptDt getMediumFirstRep() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public CodeableConceptDt getReasonFirstRep() {
    throw new UnsupportedOperationException("Deprecated method");
  }


  @Deprecated
  @Override
  public IdentifierDt addIdentifier() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public IdentifierDt getIdentifierFirstRep() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public ResourceReferenceDt addRecipient() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public ResourceReferenceDt getEncounter() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public ResourceReferenceDt getRequestDetail() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  /**
   * Plain names such as getSender and getSubject throw even when data is present, because the data
   * lives in this class's own fields and not in the base class's.
   */
  @Deprecated
  @Override
  public ResourceReferenceDt getSender() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public ResourceReferenceDt getSubject() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public Communication addIdentifier(IdentifierDt identifier) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public Communication addMedium(CodeableConceptDt medium) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public Communication addPayload(Payload entry) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public Communication addReason(CodeableConceptDt resource) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public Communication setCategory(CodeableConceptDt resource) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public Communication setEncounter(ResourceReferenceDt resource) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public Communication setIdentifier(List<IdentifierDt> list) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public Communication setMedium(List<CodeableConceptDt> list) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public Communication setPayload(List<Payload> list) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public Communication setReason(List<CodeableConceptDt> list) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public Communication setReceived(DateTimeDt value) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public Communication setReceived(Date theDate, TemporalPrecisionEnum thePrecision) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public Communication setReceivedWithSecondsPrecision(Date theDate) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public Communication setRecipient(List<ResourceReferenceDt> list) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public Communication setRequestDetail(ResourceReferenceDt value) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public Communication setSender(ResourceReferenceDt value) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public Communication setSent(DateTimeDt value) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public Communication setSent(Date theDate, TemporalPrecisionEnum thePrecision) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public Communication setSentWithSecondsPrecision(Date theDate) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public Communication setStatus(CommunicationStatusEnum value) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public Communication setStatus(BoundCodeDt<CommunicationStatusEnum> value) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public Communication setSubject(ResourceReferenceDt value) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public Payload addPayload() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public Payload getPayloadFirstRep() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public BoundCodeDt<CommunicationStatusEnum> getStatusElement() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public DateTimeDt getReceivedElement() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public DateTimeDt getSentElement() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public String getStatus() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public Date getReceived() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public Date getSent() {
    throw new UnsupportedOperationException("Deprecated method");
  }


  @Deprecated
  @Override
  public List<IdentifierDt> getIdentifier() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public List<CodeableConceptDt> getMedium() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public List<Payload> getPayload() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public List<CodeableConceptDt> getReason() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public List<ResourceReferenceDt> getRecipient() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  public MedcomFs3DataExchangeSetLetter wrap() {
    // Returns a new wrapper around this instance on each call.
    return new MedcomFs3DataExchangeSetLetter(this);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o)
      return true;
    if (o == null || getClass() != o.getClass())
      return false;
    // An id-less resource equals only itself, so two letters without ids are never equal even when
    // their content matches.
    if (getId().isEmpty())
      return false;
    MedcomFs3DataExchangeSetLetterFHIR that = (MedcomFs3DataExchangeSetLetterFHIR) o;
    return Objects.equals(getId(), that.getId());
  }

  @Override
  public int hashCode() {
    // Hashes only the id, which matches equals comparing only ids.
    return Objects.hashCode(getId());
  }

  /**
   * The content block of the letter: it replaces the base Payload's typed content with a single
   * required string.
   */
  @Block
  public static class _Payload extends Payload implements CuraFhirDataType {
    public static final String FIELD_CONTENT = "content";

    @Child(name = FIELD_CONTENT, min = 1, max = 1, order = -2, type = StringDt.class)
    @Description(shortDefinition = "", value = "The xml content that was communicated")
    protected StringDt ourContent;

    @Override
    public boolean isEmpty() {
      // The block is empty only when both the base part and the content are empty.
      return super.isEmpty() && ElementUtil.isEmpty(ourContent);
    }

    @Override
    public <T extends IElement> java.util.List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
      return ElementUtil.allPopulatedChildElements(theType, ourContent);
    }

    /**
     * Gets the value(s) for <b>content</b> (Data to be transmitted).
     * creating it if it does
     * not exist. Will not return <code>null</code>.
     *
     * <p>
     * <b>Definition:</b>
     * The xml content that was communicated.
     * </p>
     */
    public StringDt _getContent() {
      if (ourContent == null) {
        ourContent = new StringDt();
      }
      return ourContent;
    }


    /**
     * Sets the value(s) for <b>content</b> (Data to be transmitted)
     *
     * <p>
     * <b>Definition:</b>
     * The xml content that was communicated.
     * </p>
     */
    public _Payload _setContent(StringDt theValue) {
      ourContent = theValue;
      return this;
    }

    @Override
    public void setValuesFromMap(Map<String, Object> valueMap, BaseResource parentResource) {
      // Only the id part of the parsed id is kept as the element id.
      setElementSpecificId(ValueFromObjectUtil.getIdFromObject(valueMap).getIdPart());

      MultiValuedMap<String, Object> extensions = valueMap.get("extension") != null ?
          (MultiValuedMap<String, Object>) valueMap.get("extension") :
          null;

      //Logic for parsing the value from either content or contentString. contentString is parsed first
      if (ourContent == null) {
        // Because of the null guard, a block that already holds content keeps it and neither key
        // is read. On a fresh block, contentString takes priority when both keys are present.
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("contentString"), "contentString", 1);
        ourContent = ValueFromObjectUtil
            .getValueFromObject(valueMap, valueMap.get("contentString") instanceof List ?
                ((List<Object>) valueMap.get("contentString")).get(0) :
                valueMap.get("contentString"), StringDt.class, parentResource);
      }
      if (ourContent == null) {
        // This fallback to the content key is reached only when the contentString step left
        // ourContent null.
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_CONTENT), FIELD_CONTENT, 1);
        ourContent = ValueFromObjectUtil
            .getValueFromObject(valueMap, valueMap.get(FIELD_CONTENT) instanceof List ?
                ((List<Object>) valueMap.get(FIELD_CONTENT)).get(0) :
                valueMap.get(FIELD_CONTENT), StringDt.class, parentResource);
      }

      // Unknown-extension handling runs against the parent resource, with no extension URLs named
      // as known.
      ValueFromObjectUtil.handleUnknownExtensions(this, parentResource, Collections.emptyList(), valueMap);
    }

    public List<String> getFieldValuesForSearchParam(String searchParam) {
      List<String> result = new ArrayList<>();
      switch (searchParam) {
        // Matches the parent's composite key payload.content rather than content alone, because
        // the parent forwards the key unchanged. Any other key yields an empty list.
        case FIELD_PAYLOAD + "." + FIELD_CONTENT:
          if (ourContent != null) {
            result.add(ourContent.toString());
          }
          break;
      }

      // Applies the same filter as the parent, so an unset content adds no entry.
      result.removeAll(Arrays.asList(null, "null", ""));
      return result;
    }

    /**
     * The base Payload's typed content accessors throw here, so _getContent and _setContent must
     * be used instead.
     */
    @Deprecated
    @Override
    public IDatatype getContent() {
      throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Payload setContent(IDatatype content) {
      throw new UnsupportedOperationException("Deprecated method");
    }

  }


}
