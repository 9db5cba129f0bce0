/*
 * Models a progress-of-care-plan message as a HAPI FHIR DSTU2 Communication resource. Its children
 * are redeclared with Child.REPLACE_PARENT, so the resource definition uses this class's own
 * fields in place of the inherited ones, and five extra values are carried as extensions under the
 * URL constants. Data comes in through setValuesFromMap, which reads a generic map whose
 * "extension" entry is a MultiValuedMap keyed by URL, checks each single-valued entry for at most
 * one element and converts it with ValueFromObjectUtil. Callers then read and write through the
 * underscore-prefixed accessors, because every inherited Communication accessor overridden here
 * throws UnsupportedOperationException. getFieldValuesForSearchParam flattens fields to strings
 * for searching, and the nested _Payload block holds one string content.
 */
package com.privivio.cura.services.api.resources.fhir;

import ca.uhn.fhir.model.api.IDatatype;
import ca.uhn.fhir.model.api.IElement;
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
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.fhir.common.CuraSenderDetailsDt;
import com.privivio.cura.services.api.resources.wrapper.CuraProgressOfCarePlan;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * Communication of MedCom message Progress of Care plan (XDIS21).
 */
@ResourceDef(name = "Communication",
  id = "CuraProgressOfCarePlan",
  profile = "http://curafhir.dk/p/CuraProgressOfCarePlan")
@Description(value = "Communication of MedCom message Progress of Care Plan (XDIS21).")
public class CuraProgressOfCarePlanFHIR
  extends Communication
  implements CuraFhirResource,
             PatientAware
{
  public static final String FHIR_ID = "CuraProgressOfCarePlan";
  public static final String FHIR_NAME = "Communication";
  public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraProgressOfCarePlan";
  public static final String EXTURL_ADMISSIONDATE = "http://curafhir.dk/x/CuraProgressOfCarePlan/admissionDate";
  public static final String EXTURL_EXPECTEDTREATMENTENDEDDATE = "http://curafhir.dk/x/CuraProgressOfCarePlan/expectedTreatmentEndedDate";
  public static final String EXTURL_EXPECTEDDISCHARGEDATE = "http://curafhir.dk/x/CuraProgressOfCarePlan/expectedDischargeDate";
  public static final String EXTURL_SENDERDETAILS = "http://curafhir.dk/x/senderDetails";
  public static final String EXTURL_TOPICID = "http://curafhir.dk/x/topicID";
  public static final String FIELD_IDENTIFIER = "identifier"; // Annotated field
  public static final String FIELD_SUBJECT = "subject"; // Annotated field
  public static final String FIELD_SENDER = "sender"; // Annotated field
  public static final String FIELD_RECIPIENT = "recipient"; // Annotated field
  public static final String FIELD_PAYLOAD = "payload"; // Annotated field
  public static final String FIELD_SENT = "sent"; // Annotated field
  public static final String FIELD_RECEIVED = "received"; // Annotated field
  public static final String FIELD_TOPICID = "topicID"; // Annotated field
  public static final String FIELD_ADMISSIONDATE = "admissionDate"; // Annotated field
  public static final String FIELD_EXPECTEDTREATMENTENDEDDATE = "expectedTreatmentEndedDate"; // Annotated field
  public static final String FIELD_EXPECTEDDISCHARGEDATE = "expectedDischargeDate"; // Annotated field
  public static final String FIELD_SENDERDETAILS = "senderDetails"; // Annotated field

  //region Unwrapped annotated fields
  @Child(name = "identifier",
    order = Child.REPLACE_PARENT,
    type = IdentifierDt.class,
    min = 0,
    max = Child.MAX_UNLIMITED)
  @Description(shortDefinition = "",
    value = "Identifiers associated with this Communication such as internal Cura id and episode of care id.")
  protected java.util.List<IdentifierDt> ourIdentifier;
  
  /**
   * Declared as an extension rather than a core Communication element, so it is written under the
   * given URL; min 0 and max 1 make it an optional single value, which setValuesFromMap enforces
   * with validateMaxSizeOfList(..., 1).
   */
  @Child(name = "topicID",
    type = StringDt.class,
    min = 0,
    max = 1)
  @Description(shortDefinition = "",
    value = "TopicID is used to group messages together. E.g. could the communications relating to the same hospital admission " +
            "have the same TopicID.")
  @Extension(url = "http://curafhir.dk/x/topicID",
    definedLocally = false,
    isModifier = false)
  protected StringDt ourTopicID;
  
  @Child(name = "admissionDate",
    type = DateTimeDt.class,
    min = 0,
    max = 1)
  @Description(shortDefinition = "",
    value = "When was the patient admitted to hospital.")
  @Extension(url = "http://curafhir.dk/x/CuraProgressOfCarePlan/admissionDate",
    definedLocally = false,
    isModifier = false)
  protected DateTimeDt ourAdmissionDate;
  
  /**
   * A composite extension value, whose own getFieldValuesForSearchParam answers the
   * senderDetails.* search names after the prefix is stripped.
   */
  @Child(name = "senderDetails",
    type = CuraSenderDetailsDt.class,
    min = 0,
    max = 1)
  @Description(shortDefinition = "",
    value = "Name and identifier of the sender of the message.")
  @Extension(url = "http://curafhir.dk/x/senderDetails",
    definedLocally = false,
    isModifier = false)
  protected CuraSenderDetailsDt ourSenderDetails;
  
  @Child(name = "expectedTreatmentEndedDate",
    type = DateTimeDt.class,
    min = 0,
    max = 1)
  @Description(shortDefinition = "",
    value = "When is the treatment at hospital expected to end.")
  @Extension(url = "http://curafhir.dk/x/CuraProgressOfCarePlan/expectedTreatmentEndedDate",
    definedLocally = false,
    isModifier = false)
  protected DateTimeDt ourExpectedTreatmentEndedDate;
  
  @Child(name = "expectedDischargeDate",
    type = DateTimeDt.class,
    min = 0,
    max = 1)
  @Description(shortDefinition = "",
    value = "When is the patient expected to be discharged from hospital.")
  @Extension(url = "http://curafhir.dk/x/CuraProgressOfCarePlan/expectedDischargeDate",
    definedLocally = false,
    isModifier = false)
  protected DateTimeDt ourExpectedDischargeDate;


  /**
   * Replaces the parent's subject with a required (min 1) reference typed to CuraCitizenFHIR;
   * getPatientReference and setPatientReference both go through this field.
   */
  @Child(name = "subject", order = Child.REPLACE_PARENT, type = CuraCitizenFHIR.class, min = 1, max = 1)
  @Description(shortDefinition = "", value = "The patient who was the focus of this communication.")
  protected ResourceReferenceDt ourSubject;

  /**
   * Sender and recipient are each narrowed to a single reference to CuraExternalOrganizationFHIR,
   * so setValuesFromMap accepts at most one entry for them and the inherited list-based recipient
   * accessors throw.
   */
  @Child(name = "sender", order = Child.REPLACE_PARENT, type = CuraExternalOrganizationFHIR.class, min = 0, max = 1)
  @Description(shortDefinition = "", value = "The entity (e.g. person, organization, clinical information system, or device) which was the source of the communication.")
  protected ResourceReferenceDt ourSender;

  @Child(name = "recipient", order = Child.REPLACE_PARENT, type = CuraExternalOrganizationFHIR.class, min = 0, max = 1)
  @Description(shortDefinition = "",
    value = "The entity (e.g. person, organization, clinical information system, or device) which was the target of the communication. If receipts need to be tracked by individual, a separate resource instance will need to be created for each recipient. \u00a0Multiple recipient communications are intended where either a receipt(s) is not tracked (e.g. a mass mail-out) or is captured in aggregate (all emails confirmed received by a particular time).")
  protected ResourceReferenceDt ourRecipient;

  /**
   * Exactly one payload block of the local _Payload type replaces the parent's repeating Payload
   * list; addPayload, getPayload and setPayload from the parent all throw.
   */
  @Child(name = "payload", order = Child.REPLACE_PARENT, type = _Payload.class, min = 1, max = 1)
  @Description(shortDefinition = "", value = "Text, attachment(s), or resource(s) that was communicated to the recipient.")
  protected _Payload ourPayload;

  /**
   * Both timestamps are required here (min 1), unlike the optional elements they replace.
   */
  @Child(name = "sent", order = Child.REPLACE_PARENT, type = DateTimeDt.class, min = 1, max = 1)
  @Description(shortDefinition = "", value = "The time when this communication was sent.")
  protected DateTimeDt ourSent;

  @Child(name = "received", order = Child.REPLACE_PARENT, type = DateTimeDt.class, min = 1, max = 1)
  @Description(shortDefinition = "", value = "The time when this communication arrived at the destination.")
  protected DateTimeDt ourReceived;

  /**
   * Redeclaring these inherited children with max 0 and REPLACE_PARENT removes them from this
   * resource's definition; nothing in this class assigns these fields, and their parent accessors
   * throw.
   */
  @Child(name = "encounter", order = Child.REPLACE_PARENT, min = 0, max = 0)
  @Deprecated
  protected IElement ourEncounter;

  @Child(name = "medium", order = Child.REPLACE_PARENT, min = 0, max = 0)
  @Deprecated
  protected IElement ourMedium;

  @Child(name = "requestDetail", order = Child.REPLACE_PARENT, min = 0, max = 0)
  @Deprecated
  protected IElement ourRequestDetail;

  @Child(name = "reason", order = Child.REPLACE_PARENT, min = 0, max = 0)
  @Deprecated
  protected IElement ourReason;

  @Child(name = "status", order = Child.REPLACE_PARENT, min = 0, max = 0)
  @Deprecated
  protected IElement ourStatus;

  @Child(name = "category", order = Child.REPLACE_PARENT, min = 0, max = 0)
  @Deprecated
  protected IElement ourCategory;
  //endregion

  @Override
  public boolean isEmpty() {
    // Empty only when the parent part and every own field are empty; a field added to the class
    // must be added here and to the list in getAllPopulatedChildElementsOfType, or these checks
    // will not see it.
    return super.isEmpty() && ElementUtil.isEmpty(
        ourTopicID, ourAdmissionDate, ourExpectedTreatmentEndedDate, ourExpectedDischargeDate, ourSenderDetails, ourIdentifier,
          // -- Unwrapped
          ourSender, ourRecipient, ourPayload, ourSent, ourReceived, ourSubject // -- Unwrapped
    );
  }

  @Override
  public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
    // Walks the same fields as isEmpty and collects every populated child element of the requested
    // type from them.
    return ElementUtil
        .allPopulatedChildElements(
            theType, ourTopicID, ourAdmissionDate, ourExpectedTreatmentEndedDate, ourExpectedDischargeDate, ourSenderDetails, ourIdentifier,
            // -- Unwrapped
            ourSender, ourRecipient, ourPayload, ourSent, ourReceived, ourSubject // -- Unwrapped
        );
  }

  //region Unwrapped annotated fields
  public StringDt _getTopicID()
  {
    // Lazy getter: the first call stores a new empty StringDt, so it never returns null, but
    // merely calling it makes ourTopicID non-null and therefore passes the null checks in
    // getFieldValuesForSearchParam.
    if (ourTopicID == null)
      ourTopicID = new StringDt();
    return ourTopicID;
  }

  /**
   * Stores the value as given, including null, which clears the extension; returns this so setter
   * calls can be chained.
   */
  public CuraProgressOfCarePlanFHIR _setTopicID(StringDt value)
  {
    ourTopicID = value;
    return this;
  }

  public DateTimeDt _getAdmissionDate()
  {
    // Same lazy pattern as _getTopicID; the three date getters each create an empty DateTimeDt on
    // first read.
    if (ourAdmissionDate == null)
      ourAdmissionDate = new DateTimeDt();
    return ourAdmissionDate;
  }

  public CuraProgressOfCarePlanFHIR _setAdmissionDate(DateTimeDt value)
  {
    ourAdmissionDate = value;
    return this;
  }

  public DateTimeDt _getExpectedTreatmentEndedDate()
  {
    if (ourExpectedTreatmentEndedDate == null)
      ourExpectedTreatmentEndedDate = new DateTimeDt();
    return ourExpectedTreatmentEndedDate;
  }

  public CuraProgressOfCarePlanFHIR _setExpectedTreatmentEndedDate(DateTimeDt value)
  {
    ourExpectedTreatmentEndedDate = value;
    return this;
  }

  public DateTimeDt _getExpectedDischargeDate()
  {
    if (ourExpectedDischargeDate == null)
      ourExpectedDischargeDate = new DateTimeDt();
    return ourExpectedDischargeDate;
  }

  public CuraProgressOfCarePlanFHIR _setExpectedDischargeDate(DateTimeDt value)
  {
    ourExpectedDischargeDate = value;
    return this;
  }

  public CuraSenderDetailsDt _getSenderDetails()
  {
    // Creates an empty sender-details composite on first read, which callers fill in place.
    if (ourSenderDetails == null)
      ourSenderDetails = new CuraSenderDetailsDt();
    return ourSenderDetails;
  }

  public CuraProgressOfCarePlanFHIR _setSenderDetails(CuraSenderDetailsDt value)
  {
    ourSenderDetails = value;
    return this;
  }

  public java.util.List<IdentifierDt> _getIdentifier()
  {
    // The returned list is the stored list itself, so identifiers are added by calling
    // _getIdentifier().add(...), since the inherited addIdentifier throws.
    if (ourIdentifier == null)
      ourIdentifier = new java.util.ArrayList<>();
    return ourIdentifier;
  }

  public CuraProgressOfCarePlanFHIR _setIdentifier(java.util.List<IdentifierDt> value)
  {
    // Keeps the caller's list reference rather than copying it, so later changes to that list
    // change this resource.
    ourIdentifier = value;
    return this;
  }

  //endregion

  //region Getters/setters for unwrapped fields
  public ResourceReferenceDt _getSender() {
    // Same lazy creation for the single-valued references, payload and timestamps below, so
    // _getX() is always safe to chain, e.g. _getSender().setReference(...).
    if (ourSender == null) ourSender = new ResourceReferenceDt();
    return ourSender;
  }

  public CuraProgressOfCarePlanFHIR _setSender(ResourceReferenceDt value) {
    ourSender = value;
    return this;
  }

  public ResourceReferenceDt _getRecipient() {
    if (ourRecipient == null) ourRecipient = new ResourceReferenceDt();
    return ourRecipient;
  }

  public CuraProgressOfCarePlanFHIR _setRecipient(ResourceReferenceDt value) {
    ourRecipient = value;
    return this;
  }

  public _Payload _getPayload() {
    if (ourPayload == null) ourPayload = new _Payload();
    return ourPayload;
  }

  public CuraProgressOfCarePlanFHIR _setPayload(_Payload value) {
    ourPayload = value;
    return this;
  }

  public DateTimeDt _getSent() {
    if (ourSent == null) ourSent = new DateTimeDt();
    return ourSent;
  }

  public CuraProgressOfCarePlanFHIR _setSent(DateTimeDt value) {
    ourSent = value;
    return this;
  }

  public DateTimeDt _getReceived() {
    if (ourReceived == null) ourReceived = new DateTimeDt();
    return ourReceived;
  }

  public CuraProgressOfCarePlanFHIR _setReceived(DateTimeDt value) {
    ourReceived = value;
    return this;
  }

  public ResourceReferenceDt _getSubject()
  {
    // getPatientReference goes through this getter, so reading the patient reference on a resource
    // without a subject creates an empty one.
    if (ourSubject == null) ourSubject = new ResourceReferenceDt();
    return ourSubject;
  }

  public CuraProgressOfCarePlanFHIR _setSubject(ResourceReferenceDt value)
  {
    ourSubject = value;
    return this;
  }
  //endregion

  //region Methods of CuraFHIRResource interface
  @Override
  public void setValuesFromMap(Map<String, Object> map) {
    // The id and contained resources are read first, from the map's id data and its "contained"
    // entry.
    setId(ValueFromObjectUtil.getIdFromObject(map));
    setContained(ValueFromObjectUtil.createContainedFromObject(map.get("contained")));

    // The "extension" entry, when present, is expected to be a MultiValuedMap of URL to values;
    // every cast below relies on that.
    boolean hasExtensionsInMap = map.get("extension") != null;
    // Rejects more than one value for this URL; without an extension map it validates null. The
    // value is then taken only when the URL key exists, so iterator().next() is not reached for a
    // missing key. Example: {topicID-url: ["A1"]} passes and "A1" is converted to a StringDt.
    ValueFromObjectUtil.validateMaxSizeOfList(hasExtensionsInMap ? ((MultiValuedMap<String, Object>)map.get("extension")).get(EXTURL_TOPICID)
        : null, EXTURL_TOPICID, 1);
    ourTopicID= ValueFromObjectUtil.getValueFromObject(
        map,
        hasExtensionsInMap && ((MultiValuedMap<String, Object>)map.get("extension")).containsKey(EXTURL_TOPICID) ?
            ((MultiValuedMap<String, Object>)map.get("extension")).get(EXTURL_TOPICID).iterator().next() : null,
        StringDt.class, this);
    // The same validate-then-take-first sequence is repeated for each remaining extension, each
    // converted to its own field type.
    ValueFromObjectUtil.validateMaxSizeOfList(hasExtensionsInMap ? ((MultiValuedMap<String, Object>)map.get("extension")).get(EXTURL_ADMISSIONDATE)
        : null, EXTURL_ADMISSIONDATE, 1);
    ourAdmissionDate= ValueFromObjectUtil.getValueFromObject(
        map,
        hasExtensionsInMap && ((MultiValuedMap<String, Object>)map.get("extension")).containsKey(EXTURL_ADMISSIONDATE) ?
            ((MultiValuedMap<String, Object>)map.get("extension")).get(EXTURL_ADMISSIONDATE).iterator().next() : null,
        DateTimeDt.class, this);
    ValueFromObjectUtil.validateMaxSizeOfList(hasExtensionsInMap ? ((MultiValuedMap<String, Object>)map.get("extension")).get(EXTURL_EXPECTEDTREATMENTENDEDDATE)
        : null, EXTURL_EXPECTEDTREATMENTENDEDDATE, 1);
    ourExpectedTreatmentEndedDate= ValueFromObjectUtil.getValueFromObject(
        map,
        hasExtensionsInMap && ((MultiValuedMap<String, Object>)map.get("extension")).containsKey(EXTURL_EXPECTEDTREATMENTENDEDDATE) ?
            ((MultiValuedMap<String, Object>)map.get("extension")).get(EXTURL_EXPECTEDTREATMENTENDEDDATE).iterator().next() : null,
        DateTimeDt.class, this);
    ValueFromObjectUtil.validateMaxSizeOfList(hasExtensionsInMap ? ((MultiValuedMap<String, Object>)map.get("extension")).get(EXTURL_EXPECTEDDISCHARGEDATE)
        : null, EXTURL_EXPECTEDDISCHARGEDATE, 1);
    ourExpectedDischargeDate= ValueFromObjectUtil.getValueFromObject(
        map,
        hasExtensionsInMap && ((MultiValuedMap<String, Object>)map.get("extension")).containsKey(EXTURL_EXPECTEDDISCHARGEDATE) ?
            ((MultiValuedMap<String, Object>)map.get("extension")).get(EXTURL_EXPECTEDDISCHARGEDATE).iterator().next() : null,
        DateTimeDt.class, this);
    ValueFromObjectUtil.validateMaxSizeOfList(hasExtensionsInMap ? ((MultiValuedMap<String, Object>)map.get("extension")).get(EXTURL_SENDERDETAILS)
        : null, EXTURL_SENDERDETAILS, 1);
    // Sender details are converted to the composite type, with this resource passed as the parent,
    // as for every field.
    ourSenderDetails= ValueFromObjectUtil.getValueFromObject(
        map,
        hasExtensionsInMap && ((MultiValuedMap<String, Object>)map.get("extension")).containsKey(EXTURL_SENDERDETAILS) ?
            ((MultiValuedMap<String, Object>)map.get("extension")).get(EXTURL_SENDERDETAILS).iterator().next() : null,
        CuraSenderDetailsDt.class, this);
    // Identifiers are converted as a whole list with no size limit, matching max = MAX_UNLIMITED
    // on the field.
    ourIdentifier = ValueFromObjectUtil.getValueFromObjectInList(map, map.get(FIELD_IDENTIFIER), IdentifierDt.class, this);

    // Top-level single-valued fields may arrive as a bare object or as a list; the list is first
    // checked for at most one element and then element 0 is used. Example: sender: [ref] and
    // sender: ref give the same result.
    ValueFromObjectUtil.validateMaxSizeOfList(map.get(FIELD_SENDER), FIELD_SENDER, 1);
    ourSender = ValueFromObjectUtil.getValueFromObject(
        map,
        map.get(FIELD_SENDER) instanceof java.util.List ? ((java.util.List<?>)map.get(FIELD_SENDER)).get(0) :
        map.get(FIELD_SENDER),
        ResourceReferenceDt.class, this);

    // Recipient follows the same bare-object-or-single-element-list rule as sender.
    ValueFromObjectUtil.validateMaxSizeOfList(map.get(FIELD_RECIPIENT), FIELD_RECIPIENT, 1);
    ourRecipient = ValueFromObjectUtil.getValueFromObject(
        map,
        map.get(FIELD_RECIPIENT) instanceof java.util.List ? ((java.util.List<?>)map.get(FIELD_RECIPIENT)).get(0) :
        map.get(FIELD_RECIPIENT),
        ResourceReferenceDt.class, this);

    ValueFromObjectUtil.validateMaxSizeOfList(map.get(FIELD_PAYLOAD), FIELD_PAYLOAD, 1);
    // The payload map is converted into a _Payload, whose own setValuesFromMap reads the content.
    ourPayload = ValueFromObjectUtil.getValueFromObject(
        map,
        map.get(FIELD_PAYLOAD) instanceof java.util.List ? ((java.util.List<?>)map.get(FIELD_PAYLOAD)).get(0) :
        map.get(FIELD_PAYLOAD),
        _Payload.class, this);

    ValueFromObjectUtil.validateMaxSizeOfList(map.get(FIELD_SENT), FIELD_SENT, 1);
    ourSent = ValueFromObjectUtil.getValueFromObject(
        map,
        map.get(FIELD_SENT) instanceof java.util.List ? ((java.util.List<?>)map.get(FIELD_SENT)).get(0) :
        map.get(FIELD_SENT),
        DateTimeDt.class, this);

    ValueFromObjectUtil.validateMaxSizeOfList(map.get(FIELD_RECEIVED), FIELD_RECEIVED, 1);
    ourReceived = ValueFromObjectUtil.getValueFromObject(
        map,
        map.get(FIELD_RECEIVED) instanceof java.util.List ? ((java.util.List<?>)map.get(FIELD_RECEIVED)).get(0) :
        map.get(FIELD_RECEIVED),
        DateTimeDt.class, this);
    // Subject follows the same rule; its min 1 is declared on the field but is not checked here.
    ValueFromObjectUtil.validateMaxSizeOfList(map.get(FIELD_SUBJECT), FIELD_SUBJECT, 1);
    ourSubject = ValueFromObjectUtil.getValueFromObject(
      map, map.get(FIELD_SUBJECT) instanceof java.util.List ? ((java.util.List<?>)map.get(FIELD_SUBJECT)).get(0) : map.get(FIELD_SUBJECT),
      ResourceReferenceDt.class, this);
    // Runs after all known fields are read; the five URLs passed are the ones already consumed
    // above, so the utility handles only the remaining extension entries.
    ValueFromObjectUtil.handleUnknownExtensions(this, this,
          Arrays.asList(EXTURL_TOPICID, EXTURL_ADMISSIONDATE, EXTURL_EXPECTEDTREATMENTENDEDDATE, EXTURL_EXPECTEDDISCHARGEDATE, EXTURL_SENDERDETAILS
        ),
        map);
  }

  @Override
  public IdDt getPatientReference() {
    // Reads through _getSubject, so a missing subject is created as an empty reference before its
    // reference id is returned.
    return _getSubject().getReference();
  }

  @Override
  public void setPatientReference(IdDt reference) {
    _getSubject().setReference(reference);
  }

  /**
   * Returns the string values a search parameter matches in this resource; an unknown name hits no
   * case and yields an empty list. "patient" and "subject" are aliases for the subject reference.
   */
  public List<String> getFieldValuesForSearchParam(String paramName){
    List<String> ret = new ArrayList<>();
    switch (paramName){
      case "patient":
      case "subject":
        if ( ourSubject != null ) ret.add(ourSubject.getReference().getValue());
      break;

      case "topicID":
        // topicID is turned into text with toString, while the date fields below use
        // getValueAsString.
        if (ourTopicID != null)
          ret.add(ourTopicID.toString());
      break;

      case "admissionDate":
        if (ourAdmissionDate != null)
          ret.add(ourAdmissionDate.getValueAsString());
      break;

      // substring(14) strips the 14-character prefix "senderDetails.", so "senderDetails.name" is
      // passed on as "name" and "senderDetails.identifier" as "identifier".
      case "senderDetails.name":
      case "senderDetails.identifier":
        if (ourSenderDetails != null)
          ret.addAll(ourSenderDetails.getFieldValuesForSearchParam(paramName.substring(14)));
      break;

      case "identifier":
        if (ourIdentifier != null)
          for (IdentifierDt identifier : ourIdentifier)
            ret.add(identifier.getSystem() + "|" + identifier.getValue());
      break;

      case "expectedTreatmentEndedDate":
        if (ourExpectedTreatmentEndedDate != null)
          ret.add(ourExpectedTreatmentEndedDate.getValueAsString());
      break;

      case "expectedDischargeDate":
        if (ourExpectedDischargeDate != null)
          ret.add(ourExpectedDischargeDate.getValueAsString());
      break;

      // The field-name constants serve as case labels here, so these search names are "sender",
      // "recipient", "sent" and "received".
      case FIELD_SENDER:
        if (ourSender != null)
          ret.add(ourSender.getReference().getValue());
        break;

      case FIELD_RECIPIENT:
        if (ourRecipient != null)
          ret.add(ourRecipient.getReference().getValue());
        break;

      case "payload.content":
        // The full name "payload.content" is passed on unchanged, because _Payload matches on that
        // same full string.
        if (ourPayload != null)
          ret.addAll(ourPayload.getFieldValuesForSearchParam(paramName));
        break;

      case FIELD_SENT:
        if (ourSent != null)
          ret.add(ourSent.getValueAsString());
        break;

      case FIELD_RECEIVED:
        if (ourReceived != null)
          ret.add(ourReceived.getValueAsString());
        break;

      case "_id":
        // The resource id is reported only when one is set.
        if (!getId().isEmpty())
          ret.add(getId().getValue());
      break;

    }
    // removeAll drops every occurrence of null, the literal "null" and the empty string, so values
    // of empty elements never reach the caller; e.g. ["A1", "", null] becomes ["A1"].
    ret.removeAll(Arrays.asList(null, "null", ""));
    return ret;
  }
  //endregion

  //region Miscellaneous getters/setters/methods for unneeded fields
  @Deprecated
  @Override
  public ResourceReferenceDt getEncounter() {
    // Every inherited Communication accessor overridden from here on throws, so code holding this
    // type must use the underscore-prefixed accessors instead.
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public CodeableConceptDt getCategory() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public CodeableConceptDt addMedium(){
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public CodeableConceptDt addReason() {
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

  @Deprecated
  @Override
  public CodeableConceptDt getReasonFirstRep() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  /**
   * Use _getIdentifier().add(...) to add identifiers on this resource.
   */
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

  /**
   * The sender and subject references are read through _getSender and _getSubject instead.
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
  public Communication addIdentifier(IdentifierDt value) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public Communication addMedium(CodeableConceptDt value) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  /**
   * Payload is a single _Payload here; use _getPayload or _setPayload.
   */
  @Deprecated
  @Override
  public Communication addPayload(Payload value) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public Communication addReason(CodeableConceptDt value) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public Communication setCategory(CodeableConceptDt theCategory) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public Communication setEncounter(ResourceReferenceDt theEncounter) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public Communication setIdentifier(java.util.List<IdentifierDt> theIdentifier) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public Communication setMedium(java.util.List<CodeableConceptDt> theMedium) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public Communication setPayload(java.util.List<Payload> thePayload) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public Communication setReason(java.util.List<CodeableConceptDt> theReason) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  /**
   * Timestamps are set through _setReceived and _setSent, or by changing the DateTimeDt that
   * _getReceived or _getSent returns.
   */
  @Deprecated
  @Override
  public Communication setReceived(DateTimeDt theReceived) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public Communication setReceived(java.util.Date theDate, ca.uhn.fhir.model.api.TemporalPrecisionEnum thePrecision) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public Communication setReceivedWithSecondsPrecision(java.util.Date theDate) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public Communication setRecipient(java.util.List<ResourceReferenceDt> theRecipient) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public Communication setRequestDetail(ResourceReferenceDt theRequestDetail) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public Communication setSender(ResourceReferenceDt theSender) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public Communication setSent(DateTimeDt theSent) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public Communication setSent(java.util.Date theDate, ca.uhn.fhir.model.api.TemporalPrecisionEnum thePrecision) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public Communication setSentWithSecondsPrecision(java.util.Date theDate) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public Communication setStatus(CommunicationStatusEnum theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public Communication setStatus(BoundCodeDt<CommunicationStatusEnum> theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public Communication setSubject(ResourceReferenceDt theSubject) {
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
  //endregion

  //region Deprecated getters/methods for wrapped fields
  @Deprecated
  @Override
  public BoundCodeDt<CommunicationStatusEnum> getStatusElement() {
    // The wrapped-field getters below throw as well; status is not modelled at all, while sent,
    // received, identifier, payload and recipient have underscore getters.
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
  public java.util.Date getReceived() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public java.util.Date getSent() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public java.util.List<IdentifierDt> getIdentifier() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public java.util.List<CodeableConceptDt> getMedium() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public java.util.List<Payload> getPayload() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public java.util.List<CodeableConceptDt> getReason() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  /**
   * Recipient is single-valued here; use _getRecipient.
   */
  @Deprecated
  @Override
  public java.util.List<ResourceReferenceDt> getRecipient() {
    throw new UnsupportedOperationException("Deprecated method");
  }
  //endregion

  //region Wrapping methods
  @Override
  public CuraProgressOfCarePlan wrap() {
    // Hands this instance to the CuraProgressOfCarePlan wrapper.
    return new CuraProgressOfCarePlan(this);
  }
  //endregion

  //region Equals/hashcode method
  @Override
  public boolean equals(Object o)
  {
    // Equality is identity or an equal non-empty id of an object of exactly the same class; a
    // resource with no id equals only itself.
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    if (getId().isEmpty()) return false;
    CuraProgressOfCarePlanFHIR that = (CuraProgressOfCarePlanFHIR) o;
    return Objects.equals(getId(), that.getId());
  }

  @Override
  public int hashCode()
  {
    // Hashes the id alone, which agrees with equals because equal resources have equal ids.
    return Objects.hashCode(getId());
  }
  //endregion

  //region Child classes/blocks for nested data
  @Block
  public static class _Payload extends Communication.Payload implements CuraFhirDataType {
    /**
     * Payload block narrowed to one required string content in place of the parent's choice-typed
     * content.
     */
    public static final String FIELD_CONTENT = "content";

    @Child(name = FIELD_CONTENT,
      order = Child.REPLACE_PARENT,
      type = StringDt.class,
      min = 1,
      max = 1)
    @Description(
      shortDefinition = "",
      value = "A communicated content (or for multi-part communications, one portion of the communication)"
    )
    protected StringDt ourContent;

    @Override
    public boolean isEmpty() {
      // Empty only when the parent part and ourContent are both empty.
      return super.isEmpty() && ElementUtil.isEmpty(ourContent );
    }

    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(final Class<T> theType) {
      return ElementUtil.allPopulatedChildElements(theType, ourContent
        );
    }

    //region Getters/setters for unwrapped fields

    public StringDt _getContent() {
      if (ourContent == null) ourContent = new StringDt();
      return ourContent;
    }

    public _Payload _setContent(StringDt value) {
      ourContent = value;
      return this;
    }
    //endregion

    //region Methods of CuraFHIRDataType interface
    @Override
    public void setValuesFromMap(Map<String, Object> map, BaseResource parent) {
      // The element id is set from the id part of the map's id data.
      setElementSpecificId(ValueFromObjectUtil.getIdFromObject(map).getIdPart());
      map.get("extension");

      // Tries the "contentString" key first and falls back to "content" only if nothing was set;
      // both steps are skipped when ourContent is already set. Example: {contentString: "Hi"} is
      // read by the first step, {content: "Hi"} by the second.
      if (ourContent == null) {
        ValueFromObjectUtil.validateMaxSizeOfList(map.get("contentString"), "contentString", 1);
        ourContent = ValueFromObjectUtil.getValueFromObject(
            map,
            map.get("contentString") instanceof java.util.List ?
                    ((java.util.List<?>) map.get("contentString")).get(0) :
                map.get("contentString"),
            StringDt.class, parent);
      }

      if (ourContent == null) {
        ValueFromObjectUtil.validateMaxSizeOfList(map.get("content"), "content", 1);
        ourContent = ValueFromObjectUtil.getValueFromObject(
            map,
            map.get("content") instanceof java.util.List ?
                    ((java.util.List<?>) map.get("content")).get(0) :
                map.get("content"),
            StringDt.class, parent);
      }
      // No extension URLs are known for this block, so every extension entry is passed to the
      // handler, with the owning resource as parent.
      ValueFromObjectUtil.handleUnknownExtensions(this, parent, Collections.emptyList(), map);
    }

    /**
     * Answers only the full name "payload.content" and returns an empty list for any other name.
     */
    public List<String> getFieldValuesForSearchParam(String paramName){
      List<String> ret = new ArrayList<>();
      switch (paramName){
        case "payload.content":
          if (ourContent != null)
            ret.add(ourContent.toString());
          break;
      }

      // Drops null, "null" and empty strings in the same way as the outer resource's search
      // method.
      ret.removeAll(Arrays.asList(null, "null", ""));
      return ret;
    }
    //endregion

    //region Miscellaneous getters/setters/methods for unneeded fields
    @Deprecated
    @Override
    public IDatatype getContent(){
      // The parent's content accessors throw; read and write the text through _getContent and
      // _setContent.
      throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Payload setContent(IDatatype value){
      throw new UnsupportedOperationException("Deprecated method");
    }
    //endregion

  }
  //endregion
  
}
