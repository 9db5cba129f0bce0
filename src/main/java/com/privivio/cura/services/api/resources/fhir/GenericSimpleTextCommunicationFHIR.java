/*
 * Models a DSTU2 Communication resource that records one text message sent to a citizen: exactly
 * one recipient, one text payload, a sent time and a reference to the request that produced it.
 * The four fields replace the base resource's same-named children, and the base Communication
 * accessors are overridden to throw, so all reads and writes go through the underscore-prefixed
 * accessors. setValuesFromMap fills the fields from a generic key/value map, and the nested
 * _Payload fills its text the same way. getFieldValuesForSearchParam turns the fields into search
 * strings, and the recipient reference also serves as the patient reference. Equality and hash
 * code depend on the resource id alone.
 */
package com.privivio.cura.services.api.resources.fhir;

import ca.uhn.fhir.model.api.IDatatype;
import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.TemporalPrecisionEnum;
import ca.uhn.fhir.model.api.annotation.Block;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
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
import com.privivio.cura.services.api.resources.wrapper.GenericSimpleTextCommunication;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Serialized as an ordinary Communication resource, while the profile and id annotations identify
 * this restricted model.
 */
@ResourceDef(name = "Communication", profile = "http://curafhir.dk/p/GenericSimpleTextCommunication", id = "GenericSimpleTextCommunication")
@Description( value = "SMS message (the receipt stating that a GenericSimpleTextCommunicationRequest has been sent/failed)")
public class GenericSimpleTextCommunicationFHIR extends Communication implements CuraFhirResource, PatientAware {

   public final static String
         FHIR_PROFILE = "http://curafhir.dk/p/GenericSimpleTextCommunication",
         FHIR_ID = "GenericSimpleTextCommunication",
         FHIR_NAME = "Communication";


   /**
    * In HAPI an order of -2 (Child.REPLACE_PARENT) makes this field take the place of the base
    * class's recipient element, and min/max of 1 narrows the base list to exactly one reference to
    * a CuraCitizenFHIR.
    */
   @Description(value = "The entity (e.g. person) who is the intended target of the communication", shortDefinition = "")
   @Child(name = "recipient", type = CuraCitizenFHIR.class, order = -2, min = 1, max = 1)
   protected ResourceReferenceDt ourRecipient;

   /**
    * The FIELD_ constants serve as the map keys read in setValuesFromMap.
    */
   public static final String FIELD_RECIPIENT = "recipient";

   /**
    * Replaces the base payload list with a single _Payload block whose content is plain text.
    */
   @Description(value = "Text that was communicated to the recipient.", shortDefinition = "")
   @Child(name = "payload", type = _Payload.class, order = -2, min = 1, max = 1)
   protected _Payload ourPayload;

   public static final String FIELD_PAYLOAD = "payload";

   @Description(value = "The time when this communication was sent.", shortDefinition = "")
   @Child(name = "sent", type = DateTimeDt.class, order = -2, min = 1, max = 1)
   protected DateTimeDt ourSent;

   public static final String FIELD_SENT = "sent";

   /**
    * Points to the GenericSimpleTextCommunicationRequestFHIR whose processing produced this
    * communication, replacing the base requestDetail element.
    */
   @Description(value = "The generic communication request that was responsible for producing this communication.", shortDefinition = "")
   @Child(name = "requestDetail", type = GenericSimpleTextCommunicationRequestFHIR.class, order = -2, min = 1, max = 1)
   protected ResourceReferenceDt ourRequestDetail;

   public static final String FIELD_REQUESTDETAIL = "requestDetail";

   @Override
   public boolean isEmpty() {
      // Counts as empty only if the base resource is empty and each of the four fields is null or
      // empty, so an element made by a lazy getter but never filled still leaves the resource
      // empty.
      return super.isEmpty() && ElementUtil.isEmpty(ourRecipient, ourPayload, ourSent, ourRequestDetail);
   }

   @Override
   public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
      // Searches only the four fields declared here, so populated children of the base
      // Communication are not returned.
      return ElementUtil.allPopulatedChildElements(theType, ourRecipient, ourPayload, ourSent, ourRequestDetail);
   }

   /**
    * Creates and stores an empty reference on first call, so even a read leaves the field
    * non-null; the other underscore getters behave the same way.
    */
   public ResourceReferenceDt _getRecipient() {
      if (ourRecipient == null)
         ourRecipient = new ResourceReferenceDt();
      return ourRecipient;
   }

   /**
    * Accepts null, which clears the field, and returns this so that calls can be chained.
    */
   public GenericSimpleTextCommunicationFHIR _setRecipient(ResourceReferenceDt theValue) {
      ourRecipient = theValue;
      return this;
   }

   public _Payload _getPayload() {
      if (ourPayload == null)
         ourPayload = new _Payload();
      return ourPayload;
   }

   public GenericSimpleTextCommunicationFHIR _setPayload(_Payload theValue) {
      ourPayload = theValue;
      return this;
   }

   public DateTimeDt _getSent() {
      if (ourSent == null)
         ourSent = new DateTimeDt();
      return ourSent;
   }

   public GenericSimpleTextCommunicationFHIR _setSent(DateTimeDt theValue) {
      ourSent = theValue;
      return this;
   }

   public ResourceReferenceDt _getRequestDetail() {
      if (ourRequestDetail == null)
         ourRequestDetail = new ResourceReferenceDt();
      return ourRequestDetail;
   }

   public GenericSimpleTextCommunicationFHIR _setRequestDetail(ResourceReferenceDt theValue) {
      ourRequestDetail = theValue;
      return this;
   }

   @Override
   public void setValuesFromMap(Map<String, Object> valueMap) {
      // The id and contained resources are set first, then each field, and unknown extensions are
      // handled last, once all known fields are assigned.
      setId(ValueFromObjectUtil.getIdFromObject(valueMap));
      setContained(ValueFromObjectUtil.createContainedFromObject(valueMap.get("contained")));
      valueMap.get("extension");
      // Each field may arrive as a single object or as a list with at most one entry; for a list
      // the first element is converted, so both {"recipient": {...}} and {"recipient": [{...}]}
      // yield the same reference.
      ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_RECIPIENT), FIELD_RECIPIENT, 1);
      ourRecipient = ValueFromObjectUtil.getValueFromObject(valueMap, (valueMap.get(FIELD_RECIPIENT) instanceof List) ? ((List<Object>) valueMap.get(FIELD_RECIPIENT)).get(0) : valueMap.get(FIELD_RECIPIENT), ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt.class, this);

      ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_PAYLOAD), FIELD_PAYLOAD, 1);
      // Passing this as the parent lets the payload conversion resolve against the resource that
      // will own it.
      ourPayload = ValueFromObjectUtil.getValueFromObject(valueMap, (valueMap.get(FIELD_PAYLOAD) instanceof List) ? ((List<Object>) valueMap.get(FIELD_PAYLOAD)).get(0) : valueMap.get(FIELD_PAYLOAD), GenericSimpleTextCommunicationFHIR._Payload.class, this);

      ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_SENT), FIELD_SENT, 1);
      ourSent = ValueFromObjectUtil.getValueFromObject(valueMap, (valueMap.get(FIELD_SENT) instanceof List) ? ((List<Object>) valueMap.get(FIELD_SENT)).get(0) : valueMap.get(FIELD_SENT), DateTimeDt.class, this);

      ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_REQUESTDETAIL), FIELD_REQUESTDETAIL, 1);
      ourRequestDetail = ValueFromObjectUtil.getValueFromObject(valueMap, (valueMap.get(FIELD_REQUESTDETAIL) instanceof List) ? ((List<Object>) valueMap.get(FIELD_REQUESTDETAIL)).get(0) : valueMap.get(FIELD_REQUESTDETAIL), ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt.class, this);

      // The empty list means no extension URLs are declared as known for this resource, and this
      // is passed as both the element and its parent resource.
      ValueFromObjectUtil.handleUnknownExtensions(this, this, Collections.emptyList(), valueMap);
   }

   @Override
   public IdDt getPatientReference() {
      // Reading through _getRecipient creates an empty recipient if none exists, so the returned
      // id can be empty but the recipient field is no longer null.
      return _getRecipient().getReference();
   }

   @Override
   public void setPatientReference(IdDt id) {
      // Writes into the recipient reference, creating it first if needed, so setting the patient
      // also sets the recipient.
      _getRecipient().setReference(id);
   }

   /**
    * Returns the string values matching a search parameter name; an unrecognised name falls
    * through the switch and yields an empty list.
    */
   public List<String> getFieldValuesForSearchParam(String searchParam) {
      List<String> list = new ArrayList<>();
      switch (searchParam) {
         case "_id":
            // Only a non-empty id is added, so a resource without an id gives an empty list for
            // _id.
            if (!getId().isEmpty()) {
               list.add(getId().getValue());
            }
            break;
         case "payload.content":
            if (ourPayload != null) {
               // Delegates to the payload, which uses the same parameter name to pick its content.
               list.addAll(ourPayload.getFieldValuesForSearchParam(searchParam));
            }
            break;
         case "sent":
            if (ourSent != null) {
               list.add(ourSent.getValueAsString());
            }
            break;
         case "recipient":
            if (ourRecipient != null) {
               // A recipient made by _getRecipient but never filled has a null reference value;
               // that null is removed below instead of being returned.
               list.add(ourRecipient.getReference().getValue());
            }
            break;
         case "requestDetail":
            if (ourRequestDetail != null) {
               list.add(ourRequestDetail.getReference().getValue());
            }
            break;
      }
      // Drops null, the literal "null" and "" from the result; for example a sent field whose
      // value converts to "null" leaves the list empty rather than holding a meaningless entry.
      list.removeAll(Arrays.asList(null, "null", ""));
      return list;
   }

   /**
    * Block holding the single text content of the communication, replacing the base payload's
    * content choice with a StringDt.
    */
   @Block
   public static class _Payload extends Communication.Payload implements CuraFhirDataType {
      /**
       * Order -2 replaces the base payload's content element, and min/max of 1 allow exactly one
       * string.
       */
      @Description(value = "The communicated content (or for multi-part communications, one portion of the communication)", shortDefinition = "")
      @Child(name = "content", type = StringDt.class, order = -2, min = 1, max = 1)
      protected StringDt ourContent;

      public static final String FIELD_CONTENT = "content";

      @Override
      public boolean isEmpty() {
         // Empty only when the base payload is empty and the content is null or empty.
         return super.isEmpty() && ElementUtil.isEmpty(ourContent);
      }

      @Override
      public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
         return ElementUtil.allPopulatedChildElements(theType, ourContent);
      }

      public StringDt _getContent() {
         if (ourContent == null)
            ourContent = new StringDt();
         return ourContent;
      }

      public _Payload _setContent(StringDt theValue) {
         ourContent = theValue;
         return this;
      }

      @Override
      public void setValuesFromMap(Map<String, Object> valueMap, BaseResource parentResource) {
         // The block takes only the id part of the id read from the map as its element-specific
         // id.
         setElementSpecificId(ValueFromObjectUtil.getIdFromObject(valueMap).getIdPart());
         valueMap.get("extension");

         // The key "contentString" is tried first, following the FHIR JSON naming of the
         // content[x] choice with a string type; if content was already set before the call,
         // neither key is read.
         if (ourContent == null) {
            ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_CONTENT + "String"), FIELD_CONTENT + "String", 1);
            ourContent = ValueFromObjectUtil.getValueFromObject(valueMap, (valueMap.get(FIELD_CONTENT + "String") instanceof List) ? ((List<Object>) valueMap.get(FIELD_CONTENT + "String")).get(0) : valueMap.get(FIELD_CONTENT + "String"), StringDt.class, parentResource);
         }

         // Reached only when the contentString attempt left the content null, so a map such as
         // {"content": "Hello"} is still accepted; when both keys are present, contentString is
         // converted and content is ignored.
         if (ourContent == null) {
            ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_CONTENT), FIELD_CONTENT, 1);
            ourContent = ValueFromObjectUtil.getValueFromObject(valueMap, (valueMap.get(FIELD_CONTENT) instanceof List) ? ((List<Object>) valueMap.get(FIELD_CONTENT)).get(0) : valueMap.get(FIELD_CONTENT), StringDt.class, parentResource);
         }

         // The parent resource is passed instead of this block, so extensions are handled against
         // the owning resource as well as the block.
         ValueFromObjectUtil.handleUnknownExtensions(this, parentResource, Collections.emptyList(), valueMap);
      }

      /**
       * Answers only "payload.content"; any other name returns an empty list, and the same null,
       * "null" and "" filtering as the parent is applied.
       */
      public List<String> getFieldValuesForSearchParam(String searchParam) {
         List<String> list = new ArrayList<>();
         switch (searchParam) {
            case "payload.content":
               if (ourContent != null) {
                  list.add(ourContent.toString());
               }
               break;
         }
         list.removeAll(Arrays.asList(null, "null", ""));
         return list;
      }

      /**
       * The base accessors for the choice-typed content throw, so the text must be read through
       * _getContent and written through _setContent.
       */
      @Override
      @Deprecated
      public IDatatype getContent() {
         throw new UnsupportedOperationException("Deprecated method");
      }

      @Override
      @Deprecated
      public Communication.Payload setContent(IDatatype content) {
         throw new UnsupportedOperationException("Deprecated method");
      }
   }

   /**
    * Each inherited Communication accessor from here down throws UnsupportedOperationException, so
    * code that uses the generic Communication API fails at once instead of reading or writing base
    * fields that this model does not use.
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
   
   /**
    * The base requestDetail getter and setter throw as well; _getRequestDetail and
    * _setRequestDetail operate on the field declared in this class.
    */
   @Deprecated
   @Override
   public ResourceReferenceDt getRequestDetail() {
      throw new UnsupportedOperationException("Deprecated method");
   }
   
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
   public Communication addIdentifier(IdentifierDt theValue) {
      throw new UnsupportedOperationException("Deprecated method");
   }
   
   @Deprecated
   @Override
   public Communication addMedium(CodeableConceptDt theValue) {
      throw new UnsupportedOperationException("Deprecated method");
   }
   
   @Deprecated
   @Override
   public Communication addPayload(Communication.Payload theValue) {
      throw new UnsupportedOperationException("Deprecated method");
   }
   
   @Deprecated
   @Override
   public Communication addReason(CodeableConceptDt theValue) {
      throw new UnsupportedOperationException("Deprecated method");
   }
   
   @Deprecated
   @Override
   public Communication setCategory(CodeableConceptDt theValue) {
      throw new UnsupportedOperationException("Deprecated method");
   }
   
   @Deprecated
   @Override
   public Communication setEncounter(ResourceReferenceDt theValue) {
      throw new UnsupportedOperationException("Deprecated method");
   }
   
   @Deprecated
   @Override
   public Communication setIdentifier(List theValue) {
      throw new UnsupportedOperationException("Deprecated method");
   }
   
   @Deprecated
   @Override
   public Communication setMedium(List theValue) {
      throw new UnsupportedOperationException("Deprecated method");
   }
   
   @Deprecated
   @Override
   public Communication setPayload(List theValue) {
      throw new UnsupportedOperationException("Deprecated method");
   }
   
   @Deprecated
   @Override
   public Communication setReason(List theValue) {
      throw new UnsupportedOperationException("Deprecated method");
   }
   
   @Deprecated
   @Override
   public Communication setReceived(DateTimeDt theValue) {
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
   public Communication setRecipient(List theValue) {
      throw new UnsupportedOperationException("Deprecated method");
   }
   
   @Deprecated
   @Override
   public Communication setRequestDetail(ResourceReferenceDt theValue) {
      throw new UnsupportedOperationException("Deprecated method");
   }
   
   @Deprecated
   @Override
   public Communication setSender(ResourceReferenceDt theValue) {
      throw new UnsupportedOperationException("Deprecated method");
   }
   
   @Deprecated
   @Override
   public Communication setSent(DateTimeDt theValue) {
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
   public Communication setStatus(CommunicationStatusEnum theValue) {
      throw new UnsupportedOperationException("Deprecated method");
   }
   
   @Deprecated
   @Override
   public Communication setStatus(BoundCodeDt theValue) {
      throw new UnsupportedOperationException("Deprecated method");
   }
   
   @Deprecated
   @Override
   public Communication setSubject(ResourceReferenceDt theValue) {
      throw new UnsupportedOperationException("Deprecated method");
   }
   
   @Deprecated
   @Override
   public Communication.Payload addPayload() {
      throw new UnsupportedOperationException("Deprecated method");
   }
   
   @Deprecated
   @Override
   public Communication.Payload getPayloadFirstRep() {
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
   
   /**
    * The base sent getters throw; the sent time is read through _getSent, which returns the
    * DateTimeDt field declared here.
    */
   @Deprecated
   @Override
   public Date getSent() {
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
   public List getPayload() {
      throw new UnsupportedOperationException("Deprecated method");
   }
   
   @Deprecated
   @Override
   public List getReason() {
      throw new UnsupportedOperationException("Deprecated method");
   }
   
   /**
    * Recipient access through the base list throws; the single reference is available through
    * _getRecipient or, as a patient id, through getPatientReference.
    */
   @Deprecated
   @Override
   public List getRecipient() {
      throw new UnsupportedOperationException("Deprecated method");
   }

   
   /**
    * Two instances are equal only if they are the same object, or share the same class and have
    * equal ids; a resource with an empty id equals nothing but itself.
    */
   @Override
   public boolean equals(Object o) {
      if (this == o) return true;
      if (o == null || getClass() != o.getClass() || getId().isEmpty()) return false;
      GenericSimpleTextCommunicationFHIR that = (GenericSimpleTextCommunicationFHIR) o;
      return Objects.equals(getId(), that.getId());
   }

   @Override
   public int hashCode() {
      // Hashes the id alone, matching equals, so the hash changes if the id is set or replaced
      // after the object is placed in a hash-based collection.
      return Objects.hashCode(getId());
   }

   @Override
   public GenericSimpleTextCommunication wrap() { return new GenericSimpleTextCommunication(this); }

   /**
    * These fields declare base Communication child names with a maximum of zero occurrences and
    * replace the parent's elements; none of them is assigned anywhere in this class.
    */
   @Child(name = "sender", order = -2, min = 0, max = 0)
   @Deprecated
   protected IElement ourSender;
   
   @Child(name = "subject", order = -2, min = 0, max = 0)
   @Deprecated
   protected IElement ourSubject;
   
   @Child(name = "medium", order = -2, min = 0, max = 0)
   @Deprecated
   protected IElement ourMedium;
   
   @Child(name = "reason", order = -2, min = 0, max = 0)
   @Deprecated
   protected IElement ourReason;
   
   @Child(name = "received", order = -2, min = 0, max = 0)
   @Deprecated
   protected IElement ourReceived;
   
   @Child(name = "category", order = -2, min = 0, max = 0)
   @Deprecated
   protected IElement ourCategory;
   
   @Child(name = "status", order = -2, min = 0, max = 0)
   @Deprecated
   protected IElement ourStatus;
   
   @Child(name = "encounter", order = -2, min = 0, max = 0)
   @Deprecated
   protected IElement ourEncounter;
   
   @Child(name = "identifier", order = -2, min = 0, max = 0)
   @Deprecated
   protected IElement ourIdentifier;
}
