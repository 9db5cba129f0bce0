package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.IDatatype;
import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.dstu2.composite.BoundCodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.dstu2.valueset.CommunicationRequestStatusEnum;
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
import com.privivio.cura.services.api.resources.fhir.GenericCommunicationRequestFHIR;
import com.privivio.cura.services.api.resources.wrapper.common.CuraUnfinished;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.resources.wrapper.interfaces.SupportsCuraUnfinished;
import com.privivio.cura.services.api.valuesets.CommunicationChannelValueSet;
import com.privivio.cura.services.api.valuesets.CommunicationReasonValueSet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Wrapper around GenericCommunicationRequestFHIR that exposes its fields as Cura types and
 * value-set enums. Every instance carries FHIR_PROFILE in its meta profiles, which the constructor
 * enforces. Getters and setters read and write the wrapped resource directly, and every setter
 * returns this so calls can be chained.
 */
public class GenericCommunicationRequest extends FhirWrapper<GenericCommunicationRequestFHIR> implements SupportsCuraUnfinished {
   /**
    * The official FHIR name for this resource.
    */
   public static final String FHIR_NAME = "CommunicationRequest";
   /**
    * GenericCommunicationRequest
    */
   public static final String FHIR_ID = "GenericCommunicationRequest";
   /**
    * The resources used for Cura are normally labelled by a profile, i.e. a URI that describes the context and purpose. For this resource
    * the cura profile is "http://curafhir.dk/p/GenericCommunicationRequest".
    */
   public static final String FHIR_PROFILE = "http://curafhir.dk/p/" + FHIR_ID;
   /**
    * When a field contains coded content the prescribed codes are listed in a so-called valueset. This is the enumeration of medium types that
    * can be indicated: "http://curafhir.dk/vs/communication-channel-valueSet"
    */
   public static final String VS_MEDIUM = "http://curafhir.dk/vs/communication-channel-valueSet";
   /**
    * When a field contains coded content the prescribed codes are listed in a so-called valueset. This is the enumeration of reason codes that
    * can be indicated: "http://curafhir.dk/vs/communication-reason-valueSet"
    */
   public static final String VS_REASONCODE = "http://curafhir.dk/vs/communication-reason-valueSet";
   /**
    * When a field contains coded content the prescribed codes are listed in a so-called valueset. This is the enumeration of status types that
    * can be indicated: "http://hl7.org/fhir/ValueSet/communication-request-status"
    */
   public static final String VS_STATUS = "http://hl7.org/fhir/ValueSet/communication-request-status";

   /**
    *
    * Base FHIR object: GenericCommunicationRequestFHIR, field: GenericCommunicationRequestFHIR- CommunicationRequest.medium.coding
    */
   @SearchParamDefinition(name = "CommunicationRequest-medium-coding", path = "CommunicationRequest.medium.coding")
   public static final String SP_MEDIUM_CODING = "medium.coding";

   /**
    *
    * Base FHIR object: GenericCommunicationRequestFHIR, field: GenericCommunicationRequestFHIR- CommunicationRequest.medium.coding.code
    */
   @SearchParamDefinition(name = "CommunicationRequest-medium-coding-code", path = "CommunicationRequest.medium.coding.code")
   public static final String SP_MEDIUM_CODING_CODE = "medium.coding.code";

   /**
    *
    * Base FHIR object: GenericCommunicationRequestFHIR, field: GenericCommunicationRequestFHIR- CommunicationRequest.medium.coding.display
    */
   @SearchParamDefinition(name = "CommunicationRequest-medium-coding-display", path = "CommunicationRequest.medium.coding.display")
   public static final String SP_MEDIUM_CODING_DISPLAY = "medium.coding.display";

   /**
    *
    * Base FHIR object: GenericCommunicationRequestFHIR, field: GenericCommunicationRequestFHIR- CommunicationRequest.medium.coding.system
    */
   @SearchParamDefinition(name = "CommunicationRequest-medium-coding-system", path = "CommunicationRequest.medium.coding.system")
   public static final String SP_MEDIUM_CODING_SYSTEM = "medium.coding.system";

   /**
    *
    * Base FHIR object: GenericCommunicationRequestFHIR, field:
    * GenericCommunicationRequestFHIR- CommunicationRequest.medium.coding.userSelected
    */
   @SearchParamDefinition(name = "CommunicationRequest-medium-coding-userSelected", path = "CommunicationRequest.medium.coding.userSelected")
   public static final String SP_MEDIUM_CODING_USERSELECTED = "medium.coding.userSelected";

   /**
    *
    * Base FHIR object: GenericCommunicationRequestFHIR, field: GenericCommunicationRequestFHIR- CommunicationRequest.medium.coding.version
    */
   @SearchParamDefinition(name = "CommunicationRequest-medium-coding-version", path = "CommunicationRequest.medium.coding.version")
   public static final String SP_MEDIUM_CODING_VERSION = "medium.coding.version";

   /**
    *
    * Base FHIR object: GenericCommunicationRequestFHIR, field: GenericCommunicationRequestFHIR- CommunicationRequest.medium.text
    */
   @SearchParamDefinition(name = "CommunicationRequest-medium-text", path = "CommunicationRequest.medium.text")
   public static final String SP_MEDIUM_TEXT = "medium.text";

   /**
    * Field reference constant used for references to the 'messageSubject' field in the 'GenericCommunicationRequest' class.
    */
   public static final String FIELD_MESSAGESUBJECT = "messageSubject";
   /**
    * Field reference constant used for references to the 'unfinished' field in the 'GenericCommunicationRequest' class.
    */
   public static final String FIELD_UNFINISHED = "unfinished";
   /**
    * Field reference constant used for references to the 'reasonCode' field in the 'GenericCommunicationRequest' class.
    */
   public static final String FIELD_REASONCODE = "reasonCode";
   /**
    * Field reference constant used for references to the 'reasonReference' field in the 'GenericCommunicationRequest' class.
    */
   public static final String FIELD_REASONREFERENCE = "reasonReference";
   /**
    * Field reference constant used for references to the 'sender' field in the 'GenericCommunicationRequest' class.
    */
   public static final String FIELD_SENDER = "sender";
   /**
    * Field reference constant used for references to the 'recipient' field in the 'GenericCommunicationRequest' class.
    */
   public static final String FIELD_RECIPIENT = "recipient";
   /**
    * Field reference constant used for references to the 'payload' field in the 'GenericCommunicationRequest' class.
    */
   public static final String FIELD_PAYLOAD = "payload";
   /**
    * Field reference constant used for references to the 'medium' field in the 'GenericCommunicationRequest' class.
    */
   public static final String FIELD_MEDIUM = "medium";
   /**
    * Field reference constant used for references to the 'requester' field in the 'GenericCommunicationRequest' class.
    */
   public static final String FIELD_REQUESTER = "requester";
   /**
    * Field reference constant used for references to the 'status' field in the 'GenericCommunicationRequest' class.
    */
   public static final String FIELD_STATUS = "status";
   /**
    * Field reference constant used for references to the 'requestedOn' field in the 'GenericCommunicationRequest' class.
    */
   public static final String FIELD_REQUESTEDON = "requestedOn";
   /**
    * Field reference constant used for references to the 'subject' field in the 'GenericCommunicationRequest' class.
    */
   public static final String FIELD_SUBJECT = "subject";
   /**
    *
    * Base FHIR object: GenericCommunicationRequestFHIR, field: GenericCommunicationRequestFHIR- CommunicationRequest.messageSubject
    */
   @SearchParamDefinition(name = "CommunicationRequest-messageSubject", path = "CommunicationRequest.messageSubject")
   public static final String SP_MESSAGESUBJECT = "messageSubject";
   /**
    *
    * Base FHIR object: GenericCommunicationRequestFHIR, field: GenericCommunicationRequestFHIR- CommunicationRequest.reasonCode
    */
   @SearchParamDefinition(name = "CommunicationRequest-reasonCode", path = "CommunicationRequest.reasonCode")
   public static final String SP_REASONCODE = "reasonCode";
   /**
    *
    * Base FHIR object: GenericCommunicationRequestFHIR, field: GenericCommunicationRequestFHIR- CommunicationRequest.reasonReference
    */
   @SearchParamDefinition(name = "CommunicationRequest-reasonReference", path = "CommunicationRequest.reasonReference")
   public static final String SP_REASONREFERENCE = "reasonReference";
   /**
    *
    * Base FHIR object: GenericCommunicationRequestFHIR, field: GenericCommunicationRequestFHIR- CommunicationRequest.sender
    */
   @SearchParamDefinition(name = "CommunicationRequest-sender", path = "CommunicationRequest.sender")
   public static final String SP_SENDER = "sender";
   /**
    *
    * Base FHIR object: GenericCommunicationRequestFHIR, field: GenericCommunicationRequestFHIR- CommunicationRequest.recipient
    */
   @SearchParamDefinition(name = "CommunicationRequest-recipient", path = "CommunicationRequest.recipient")
   public static final String SP_RECIPIENT = "recipient";
   /**
    *
    * Base FHIR object: GenericCommunicationRequestFHIR, field: GenericCommunicationRequestFHIR- CommunicationRequest.medium
    */
   @SearchParamDefinition(name = "CommunicationRequest-medium", path = "CommunicationRequest.medium")
   public static final String SP_MEDIUM = "medium";
   /**
    *
    * Base FHIR object: GenericCommunicationRequestFHIR, field: GenericCommunicationRequestFHIR- CommunicationRequest.requester
    */
   @SearchParamDefinition(name = "CommunicationRequest-requester", path = "CommunicationRequest.requester")
   public static final String SP_REQUESTER = "requester";
   /**
    *
    * Base FHIR object: GenericCommunicationRequestFHIR, field: GenericCommunicationRequestFHIR- CommunicationRequest.status
    */
   @SearchParamDefinition(name = "CommunicationRequest-status", path = "CommunicationRequest.status")
   public static final String SP_STATUS = "status";
   /**
    *
    * Base FHIR object: GenericCommunicationRequestFHIR, field: GenericCommunicationRequestFHIR- CommunicationRequest.requestedOn
    */
   @SearchParamDefinition(name = "CommunicationRequest-requestedOn", path = "CommunicationRequest.requestedOn")
   public static final String SP_REQUESTEDON = "requestedOn";
   /**
    *
    * Base FHIR object: GenericCommunicationRequestFHIR, field: GenericCommunicationRequestFHIR- CommunicationRequest.subject
    */
   @SearchParamDefinition(name = "CommunicationRequest-subject", path = "CommunicationRequest.subject")
   public static final String SP_SUBJECT = "subject";
   /**
    *
    * Base FHIR object: GenericCommunicationRequestFHIR, field: GenericCommunicationRequestFHIR- CommunicationRequest.unfinished.date
    */
   @SearchParamDefinition(name = "CommunicationRequest-unfinished-date", path = "CommunicationRequest.unfinished.date")
   public static final String SP_UNFINISHED_DATE = "unfinished.date";
   /**
    *
    * Base FHIR object: GenericCommunicationRequestFHIR, field: GenericCommunicationRequestFHIR- CommunicationRequest.unfinished.practitioner
    */
   @SearchParamDefinition(name = "CommunicationRequest-unfinished-practitioner", path = "CommunicationRequest.unfinished.practitioner")
   public static final String SP_UNFINISHED_PRACTITIONER = "unfinished-practitioner";

   /**
    * Stays null until getClientParamMap first builds it.
    */
   private static Map<String, IParam> clientParamMap;

   /**
    * Each client parameter is built from its SP_ constant, and the same constant is its key in
    * clientParamMap. Renaming one without the other breaks lookups.
    */
   public static final StringClientParam MESSAGESUBJECT = new StringClientParam(SP_MESSAGESUBJECT);
   public static final FhirReferenceClientParam UNFINISHED_PRACTITIONER = new FhirReferenceClientParam(SP_UNFINISHED_PRACTITIONER);
   public static final DateClientParam UNFINISHED_DATE = new DateClientParam(SP_UNFINISHED_DATE);
   public static final StringClientParam REASONCODE = new StringClientParam(SP_REASONCODE);
   public static final FhirReferenceClientParam REASONREFERENCE = new FhirReferenceClientParam(SP_REASONREFERENCE);
   public static final FhirReferenceClientParam SENDER = new FhirReferenceClientParam(SP_SENDER);
   public static final FhirReferenceClientParam RECIPIENT = new FhirReferenceClientParam(SP_RECIPIENT);
   public static final TokenClientParam MEDIUM = new TokenClientParam(SP_MEDIUM);
   public static final TokenClientParam MEDIUM_CODING = new TokenClientParam(SP_MEDIUM_CODING);
   public static final UriClientParam MEDIUM_CODING_SYSTEM = new UriClientParam(SP_MEDIUM_CODING_SYSTEM);
   public static final StringClientParam MEDIUM_CODING_VERSION = new StringClientParam(SP_MEDIUM_CODING_VERSION);
   public static final StringClientParam MEDIUM_CODING_CODE = new StringClientParam(SP_MEDIUM_CODING_CODE);
   public static final StringClientParam MEDIUM_CODING_DISPLAY = new StringClientParam(SP_MEDIUM_CODING_DISPLAY);
   public static final TokenClientParam MEDIUM_CODING_USERSELECTED = new TokenClientParam(SP_MEDIUM_CODING_USERSELECTED);
   public static final StringClientParam MEDIUM_TEXT = new StringClientParam(SP_MEDIUM_TEXT);
   public static final FhirReferenceClientParam REQUESTER = new FhirReferenceClientParam(SP_REQUESTER);
   public static final StringClientParam STATUS = new StringClientParam(SP_STATUS);
   public static final DateClientParam REQUESTEDON = new DateClientParam(SP_REQUESTEDON);
   public static final FhirReferenceClientParam SUBJECT = new FhirReferenceClientParam(SP_SUBJECT);

   /**
    * When used as an include definition can be combined with _include to include the reference to the field "CommunicationRequest.unfinished.practitioner" in the result.
    */
   public static final Include INCLUDE_UNFINISHED_PRACTITIONER = new Include("CommunicationRequest:unfinished.practitioner");

   /**
    * When used as an include definition can be combined with _include to include the reference to the field "CommunicationRequest.reasonReference" in the result.
    */
   public static final Include INCLUDE_REASONREFERENCE = new Include("CommunicationRequest:reasonReference");

   /**
    * When used as an include definition can be combined with _include to include the reference to the field "CommunicationRequest.sender" in the result.
    */
   public static final Include INCLUDE_SENDER = new Include("CommunicationRequest:sender");

   /**
    * When used as an include definition can be combined with _include to include the reference to the field "CommunicationRequest.recipient" in the result.
    */
   public static final Include INCLUDE_RECIPIENT = new Include("CommunicationRequest:recipient");

   /**
    * When used as an include definition can be combined with _include to include the reference to the field "CommunicationRequest.requester" in the result.
    */
   public static final Include INCLUDE_REQUESTER = new Include("CommunicationRequest:requester");

   /**
    * When used as an include definition can be combined with _include to include the reference to the field "CommunicationRequest.subject" in the result.
    */
   public static final Include INCLUDE_SUBJECT = new Include("CommunicationRequest:subject");

   public GenericCommunicationRequest() {
      // Delegates with null, so the no-arg form gets a fresh empty resource that already carries
      // the profile.
      this(null);
   }

   /**
    * Copy-constructor. Wraps the passed object in a GenericCommunicationRequest wrapper and registers the profile it supports.
    *
    * @param fhirObject to wrap.
    */
   public GenericCommunicationRequest(GenericCommunicationRequestFHIR fhirObject) {
      // A null argument is replaced by a new empty resource, so fhir is never null in any method
      // below and no getter needs a null check on it.
      super(fhirObject != null ? fhirObject : new GenericCommunicationRequestFHIR());
      registerProfile();
   }

   /**
    * Since the object wraps an otherwise empty object, this method ensures the correct profile is defined as a meta-tag on the resource.
    */
   private void registerProfile() {
      // Takes the profile URIs already on the resource as plain strings, so the main profile can
      // be found by simple string equality.
      List<String> curaProfiles = fhir.getMeta().getProfile().stream().map(type -> type.getValue()).collect(Collectors.toList());
      // A new empty resource, or one without profiles, is stamped with the Cura profile so it is
      // recognised as this resource type.
      if (curaProfiles.isEmpty()) {
         fhir.getMeta().addProfile(getFhirProfile());
      } else if (!curaProfiles.contains(getFhirProfile())) {
         // A resource that already lists profiles but not this one is rejected during
         // construction. Wrapping a resource that carries only other profiles therefore fails at
         // once rather than being silently relabelled.
         throw new IllegalStateException("Main profile not among profiles " + curaProfiles);
      }
   }

   @Override
   public Reference<GenericCommunicationRequest> getReference() {
      // The reference points to this wrapper.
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
    * Getter for string field 'messageSubject'.
    *
    * @return the field value.
    **/

   public String getMessageSubject() {
      return fhir._getMessageSubject().getValue();
   }

   /**
    * Setter for string field 'messageSubject'.
    *
    * @param theValue the value to set.
    **/

   public GenericCommunicationRequest setMessageSubject(String theValue) {
      // Null clears the field rather than storing an empty string.
      this.fhir._setMessageSubject(theValue == null ? null : new StringDt(theValue));
      return this;
   }

   /**
    * Getter for backbone element 'unfinished'.
    *
    * @return the field value.
    **/
   @Override
   public CuraUnfinished getUnfinished() {
      // Returns a new wrapper on every call, around whatever backbone is stored.
      return new CuraUnfinished(fhir._getUnfinished());
   }

   /**
    * Setter for backbone element 'unfinished'.
    *
    * @param theValue the value to set.
    **/
   @Override
   public GenericCommunicationRequest setUnfinished(CuraUnfinished theValue) {
      // Null clears the unfinished element.
      this.fhir._setUnfinished(theValue == null ? null : theValue.getBaseDt());
      return this;
   }

   /**
    * Getter for code field 'reasonCode' with bindings to the valueset.
    *
    * @return the field value.
    **/
   @SuppressWarnings("unchecked")
   public CommunicationReasonValueSet getReasonCode() {
      // An empty status is reported as null before any cast is attempted.
      if (fhir._getReasonCode().isEmpty()) {
         return null;
      }
      // The value comes back through the bound code typed by the CommunicationReasonValueSet
      // binder that setReasonCode uses.
      return (CommunicationReasonValueSet) fhir._getReasonCode().getValueAsEnum();
   }

   /**
    * Setter for code field 'reasonCode' with bindings to the valueset.
    *
    * @param theValue the value to set.
    **/

   public GenericCommunicationRequest setReasonCode(CommunicationReasonValueSet theValue) {
      // Null clears the reason code. Otherwise the code is bound to the reason value set.
      this.fhir._setReasonCode(theValue == null ? null : new BoundCodeDt<>(CommunicationReasonValueSet.VALUESET_BINDER, theValue));
      return this;
   }

   /**
    * Getter for reference array field 'reasonReference'. Cura wrapped. Can be one of: <br />
    *
    * <ul>
    * <li>UseOfForceQuestionnaire</li>
    * <li>CuraRequestOrder</li>
    * </ul>
    *
    *
    * @return the field value.
    **/
   public List<Reference> getReasonReferences() {
      // Builds a new list on every call. It is unmodifiable, so adding or removing through it
      // throws; use the setter or an add method instead. Null entries in the stored list stay null
      // at the same positions.
      List<ResourceReferenceDt> localValue = fhir._getReasonReference();
      List<Reference> curaValues = new ArrayList<>();
      for (ResourceReferenceDt localEntry : localValue) {
         curaValues.add(localEntry == null ? null : new Reference(localEntry));
      }
      return Collections.unmodifiableList(curaValues);
   }

   /**
    * Setter for reference array field 'reasonReference'. Cura wrapped. Can be one of: <br />
    *
    * <ul>
    * <li>UseOfForceQuestionnaire</li>
    * <li>CuraRequestOrder</li>
    * </ul>
    *
    * @param curaValues to set
    **/

   public GenericCommunicationRequest setReasonReferences(List<Reference> curaValues) {
      // Null clears the field. Any other list replaces every stored reference, and a null entry in
      // it is kept as a null element.
      if (curaValues == null) {
         fhir._setReasonReference(null);
         return this;
      }
      List<ResourceReferenceDt> localValues = new ArrayList<>();
      for (Reference curaEntry : curaValues) {
         localValues.add(curaEntry == null ? null : curaEntry.getBaseDt());
      }
      fhir._setReasonReference(localValues);
      return this;
   }

   /**
    * Adds one value of 'UseOfForceQuestionnaire' to the 'reasonReference' array field.
    *
    * @param reasonReference the value to add to the array.
    **/
   public GenericCommunicationRequest addReasonReferenceAsUseOfForceQuestionnaire(Reference<UseOfForceQuestionnaire> reasonReference) {
      // Appends straight to the stored reason list. A null argument adds a null element.
      fhir._getReasonReference().add(reasonReference == null ? null : reasonReference.getBaseDt());
      return this;
   }

   /**
    * Adds one value of 'CuraRequestOrder' to the 'reasonReference' array field.
    *
    * @param reasonReference the value to add to the array.
    **/
   public GenericCommunicationRequest addReasonReferenceAsRequestOrder(Reference<CuraRequestOrder> reasonReference) {
      // Same list as the questionnaire variant. Only the generic type of the parameter differs,
      // not what is stored.
      fhir._getReasonReference().add(reasonReference == null ? null : reasonReference.getBaseDt());
      return this;
   }
   /**
    * Getter for reference field 'sender'. Cura wrapped. The FHIR and cura types can be found among the values: <br />
    *
    * <ul>
    * <li>Organization</li>
    * <li>Practitioner</li>
    * </ul>
    *
    *
    * @return the field value.
    **/

   @SuppressWarnings({ "rawtypes", "unchecked" })
   public Reference getSender() {
      // Always returns a Reference object, even when no sender is set, so callers cannot test the
      // result for null to detect an absent sender.
      return new Reference(fhir._getSender());
   }

   /**
    * Setter for reference field 'sender' using Organization wrapper.
    *
    * @param theValue the value to set.
    **/
   public GenericCommunicationRequest setSenderAsOrganization(Reference<CuraOrganization> theValue) {
      // Same stored field as setSenderAsPractitioner and setSender. Only the parameter type
      // differs, and null clears the sender.
      this.fhir._setSender(theValue == null ? null : theValue.getBaseDt());
      return this;
   }

   /**
    * Setter for reference field 'sender' using Practitioner wrapper.
    *
    * @param theValue the value to set.
    **/
   public GenericCommunicationRequest setSenderAsPractitioner(Reference<CuraPractitioner> theValue) {
      this.fhir._setSender(theValue == null ? null : theValue.getBaseDt());
      return this;
   }

   /**
    * Setter for the generic cura-wrapped reference field 'sender'.
    *
    * @param theValue An wrapped representation of the field.
    */
   public GenericCommunicationRequest setSender(Reference theValue) {
      this.fhir._setSender(theValue == null ? null : theValue.getBaseDt());
      return this;
   }

   /**
    * Getter for reference array field 'recipient'. Cura wrapped.
    *
    *
    * @return the field value.
    **/
   public List<Reference<CuraOrganization>> getRecipients() {
      // Same copying rules as getReasonReferences: a new unmodifiable list, with null entries
      // preserved.
      List<ResourceReferenceDt> localValue = fhir._getRecipient();
      List<Reference<CuraOrganization>> curaValues = new ArrayList<>();
      for (ResourceReferenceDt localEntry : localValue) {
         curaValues.add(localEntry == null ? null : new Reference(localEntry));
      }
      return Collections.unmodifiableList(curaValues);
   }

   /**
    * Setter for reference array field 'recipient'. Cura wrapped. The valid values are: <br />
    *
    * <ul>
    * <li>Organization</li>
    * </ul>
    *
    * @param curaValues to set
    **/

   public GenericCommunicationRequest setRecipients(List<Reference<CuraOrganization>> curaValues) {
      // Null clears the recipients. Otherwise the whole list is replaced.
      if (curaValues == null) {
         fhir._setRecipient(null);
         return this;
      }
      List<ResourceReferenceDt> localValues = new ArrayList<>();
      for (Reference<CuraOrganization> curaEntry : curaValues) {
         localValues.add(curaEntry == null ? null : curaEntry.getBaseDt());
      }
      fhir._setRecipient(localValues);
      return this;
   }

   /**
    * Adds one value to the 'recipient' array field.
    *
    * @param reference the value to add to the array.
    **/
   public GenericCommunicationRequest addRecipient(Reference<CuraOrganization> reference) {
      // Appends to the stored recipient list. A null argument adds a null element.
      fhir._getRecipient().add(reference == null ? null : reference.getBaseDt());
      return this;
   }
   /**
    * Getter for backbone array field 'payload'.
    *
    *
    * @return the field value.
    **/
   public List<Payload> getPayloads() {
      // Wraps each stored payload in a new Payload on every call. The returned list is
      // unmodifiable, and null entries stay null.
      List<GenericCommunicationRequestFHIR._Payload> localValue = fhir._getPayload();
      List<Payload> curaValues = new ArrayList<>();
      for (GenericCommunicationRequestFHIR._Payload localEntry : localValue) {
         curaValues.add(localEntry == null ? null : new Payload(localEntry));
      }
      return Collections.unmodifiableList(curaValues);
   }

   /**
    * Setter for backbone array field 'payload'.
    *
    * @param curaValues to set
    **/

   public GenericCommunicationRequest setPayloads(List<Payload> curaValues) {
      // Null clears the payloads. Otherwise the stored list is replaced in full.
      if (curaValues == null) {
         fhir._setPayload(null);
         return this;
      }
      List<GenericCommunicationRequestFHIR._Payload> localValues = new ArrayList<>();
      for (Payload curaEntry : curaValues) {
         localValues.add(curaEntry == null ? null : curaEntry.getBaseDt());
      }
      fhir._setPayload(localValues);
      return this;
   }

   /**
    * Adds one value of 'Payload' to the 'payload' array field.
    *
    * @param payload the value to add to the array.
    **/
   public GenericCommunicationRequest addPayload(Payload payload) {
      // Appends to the stored payload list. A null argument adds a null element.
      fhir._getPayload().add(payload == null ? null : payload.getBaseDt());
      return this;
   }

   /**
    * Constructs and adds an object of type 'Payload' to the 'payload' array field.
    *
    * @return The 'Payload' object that was just created and added to the array.
    **/
   public Payload addPayload() {
      // Starts as an empty payload. It is returned so the caller can fill it in after it has been
      // appended.
      Payload obj = new Payload();
      addPayload(obj);
      return obj;
   }

   /**
    * Getter for code array field 'medium' with bindings to the valueset.
    *
    *
    * @return the field value.
    **/
   public List<CommunicationChannelValueSet> getMediums() {
      List<BoundCodeableConceptDt<CommunicationChannelValueSet>> localValue = fhir._getMedium();
      List<CommunicationChannelValueSet> curaValues = new ArrayList<>();
      for (BoundCodeableConceptDt<CommunicationChannelValueSet> localEntry : localValue) {
         CommunicationChannelValueSet curaValue = null;
         // An entry that is null or has no codes yields null instead of being skipped, so index i
         // of the result still matches index i of the stored medium list. Only the first code of
         // each concept is read and any further codes are ignored.
         if (localEntry != null && !localEntry.getValueAsEnum().isEmpty()) {
            curaValue = localEntry.getValueAsEnum().iterator().next();
         }
         curaValues.add(curaValue);
      }
      return Collections.unmodifiableList(curaValues);
   }

   /**
    * Setter for code array field 'medium' with bindings to the valueset.
    *
    * @param curaValues to set
    **/

   public GenericCommunicationRequest setMediums(List<CommunicationChannelValueSet> curaValues) {
      // Null clears the whole medium list. A non-null list replaces the stored list in full,
      // including when it is empty.
      if (curaValues == null) {
         fhir._setMedium(null);
         return this;
      }
      List<BoundCodeableConceptDt<CommunicationChannelValueSet>> localValues = new ArrayList<>();
      for (CommunicationChannelValueSet curaEntry : curaValues) {
         // Each enum value becomes a concept holding exactly one code, which is the form
         // getMediums reads back. A null entry stays a null element.
         localValues.add(curaEntry == null ? null : new BoundCodeableConceptDt<CommunicationChannelValueSet>(CommunicationChannelValueSet.VALUESET_BINDER, Collections.singleton(curaEntry)));
      }
      fhir._setMedium(localValues);
      return this;
   }

   /**
    * Adds one value to the 'medium' array field.
    *
    * @param medium the value to add to the array.
    **/
   public GenericCommunicationRequest addMedium(CommunicationChannelValueSet medium) {
      // Appends to the stored list. A null argument adds a null element rather than being ignored.
      fhir._getMedium().add(medium == null ? null : new BoundCodeableConceptDt<CommunicationChannelValueSet>(CommunicationChannelValueSet.VALUESET_BINDER, Collections.singleton(medium)));
      return this;
   }
   /**
    * Getter for reference field 'requester'. Cura wrapped.
    *
    *
    * @return the field value.
    **/
   public Reference<CuraPractitioner> getRequester() {
      // Always returns a Reference object, including when the requester is unset.
      return new Reference(fhir._getRequester());
   }

   /**
    * Setter for reference field 'requester'. CuraPractitioner wrapped.
    *
    * @param theValue the value to set.
    **/

   public GenericCommunicationRequest setRequester(Reference<CuraPractitioner> theValue) {
      this.fhir._setRequester(theValue == null ? null : theValue.getBaseDt());
      return this;
   }

   /**
    * Getter for code field 'status' with bindings to the valueset.
    *
    * @return the field value.
    **/
   @SuppressWarnings("unchecked")
   public CommunicationRequestStatusEnum getStatus() {
      // An empty status is reported as null before any cast is attempted.
      if (fhir._getStatus().isEmpty()) {
         return null;
      }
      return (CommunicationRequestStatusEnum) fhir._getStatus().getValueAsEnum();
   }

   /**
    * Setter for code field 'status' with bindings to the valueset.
    *
    * @param theValue the value to set.
    **/

   public GenericCommunicationRequest setStatus(CommunicationRequestStatusEnum theValue) {
      // Null clears the status. Otherwise the code is bound to the request-status value set.
      this.fhir._setStatus(theValue == null ? null : new BoundCodeDt<>(CommunicationRequestStatusEnum.VALUESET_BINDER, theValue));
      return this;
   }

   /**
    * Getter for date field 'requestedOn'.
    *
    * @return the field value.
    **/

   public Date getRequestedOn() {
      return fhir._getRequestedOn().getValue();
   }

   /**
    * Setter for date field 'requestedOn'.
    *
    * @param theValue the value to set.
    **/

   public GenericCommunicationRequest setRequestedOn(Date theValue) {
      // Null clears the date. Otherwise the date is stored as a DateTimeDt.
      this.fhir._setRequestedOn(theValue == null ? null : new DateTimeDt(theValue));
      return this;
   }

   /**
    * Getter for reference field 'subject' as citizen. Cura wrapped.
    *
    *
    * @return the field value.
    **/
   public Reference<CuraCitizen> getCitizen() {
      // Reads the subject field. Always returns a Reference object, even when no subject is set.
      return new Reference(fhir._getSubject());
   }

   /**
    * Setter for reference field 'subject' as citizen. CuraCitizen wrapped.
    *
    * @param theValue the value to set.
    **/

   public GenericCommunicationRequest setCitizen(Reference<CuraCitizen> theValue) {
      // Writes the subject field. Null clears it.
      this.fhir._setSubject(theValue == null ? null : theValue.getBaseDt());
      return this;
   }

   /**
    * The lookup is done entirely by the wrapped resource.
    */
   @Override
   public List<String> getFieldValuesForSearchParam(String sp) {
      return fhir.getFieldValuesForSearchParam(sp);
   }

   /**
    * Maps each search parameter name to its client parameter. Payload parameters are included so
    * that searches on payload.content paths resolve through the same lookup. "_id" goes to the
    * shared resource id parameter. Keys must stay distinct, because a repeated key would replace
    * the earlier entry.
    */
   private static void initClientParamMap() {
      clientParamMap = new HashMap<>();
      clientParamMap.put("_id", FhirWrapper.RES_ID);
      clientParamMap.put(SP_MESSAGESUBJECT, MESSAGESUBJECT);
      // The key is the SP_UNFINISHED_PRACTITIONER string exactly as it is declared, so lookups
      // must use that same string.
      clientParamMap.put(SP_UNFINISHED_PRACTITIONER, UNFINISHED_PRACTITIONER);
      clientParamMap.put(SP_UNFINISHED_DATE, UNFINISHED_DATE);
      clientParamMap.put(SP_REASONCODE, REASONCODE);
      clientParamMap.put(SP_REASONREFERENCE, REASONREFERENCE);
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
      clientParamMap.put(SP_REQUESTEDON, REQUESTEDON);
      clientParamMap.put(SP_SUBJECT, SUBJECT);
      clientParamMap.put(Payload.SP_CONTENT, Payload.CONTENT);
      clientParamMap.put(Payload.SP_CONTENT_CONTENTTYPE, Payload.CONTENT_CONTENTTYPE);
      clientParamMap.put(Payload.SP_CONTENT_LANGUAGE, Payload.CONTENT_LANGUAGE);
      clientParamMap.put(Payload.SP_CONTENT_DATA, Payload.CONTENT_DATA);
      clientParamMap.put(Payload.SP_CONTENT_URL, Payload.CONTENT_URL);
      clientParamMap.put(Payload.SP_CONTENT_SIZE, Payload.CONTENT_SIZE);
      clientParamMap.put(Payload.SP_CONTENT_HASH, Payload.CONTENT_HASH);
      clientParamMap.put(Payload.SP_CONTENT_TITLE, Payload.CONTENT_TITLE);
      clientParamMap.put(Payload.SP_CONTENT_CREATION, Payload.CONTENT_CREATION);
   }

   /**
    * Builds the map on the first call and reuses it afterwards. Callers get an unmodifiable view,
    * so any put on the result throws.
    */
   public static synchronized Map<String, IParam> getClientParamMap() {
      if (clientParamMap == null) {
         initClientParamMap();
      }
      return Collections.unmodifiableMap(clientParamMap);
   }

   @Override
   public IParam getClientParam(String sp) {
      // Returns null for a name that is not in the map, for example a misspelt parameter.
      return getClientParamMap().get(sp);
   }

   /**
    * Wrapper for one payload backbone element. Its search parameters are also registered in the
    * outer clientParamMap.
    */
   public static class Payload extends DtWrapper<GenericCommunicationRequestFHIR._Payload> {

      /**
       * Field reference constant used for references to the 'content' field in the 'Payload' class.
       */
      public static final String FIELD_CONTENT = "content";
      /**
       *
       * Base FHIR object: GenericCommunicationRequestFHIR, field: GenericCommunicationRequestFHIR- payload.content
       */
      @SearchParamDefinition(name = "CommunicationRequest-payload-content", path = "CommunicationRequest.payload.content")
      public static final String SP_CONTENT = "payload.content";
      /**
       *
       * Base FHIR object: GenericCommunicationRequestFHIR, field: GenericCommunicationRequestFHIR- payload.content.contentType
       */
      @SearchParamDefinition(name = "CommunicationRequest-payload-content-contentType", path = "CommunicationRequest.payload.content.contentType")
      public static final String SP_CONTENT_CONTENTTYPE = "payload.content.contentType";
      /**
       *
       * Base FHIR object: GenericCommunicationRequestFHIR, field: GenericCommunicationRequestFHIR- payload.content.creation
       */
      @SearchParamDefinition(name = "CommunicationRequest-payload-content-creation", path = "CommunicationRequest.payload.content.creation")
      public static final String SP_CONTENT_CREATION = "payload.content.creation";
      /**
       *
       * Base FHIR object: GenericCommunicationRequestFHIR, field: GenericCommunicationRequestFHIR- payload.content.data
       */
      @SearchParamDefinition(name = "CommunicationRequest-payload-content-data", path = "CommunicationRequest.payload.content.data")
      public static final String SP_CONTENT_DATA = "payload.content.data";
      /**
       *
       * Base FHIR object: GenericCommunicationRequestFHIR, field: GenericCommunicationRequestFHIR- payload.content.hash
       */
      @SearchParamDefinition(name = "CommunicationRequest-payload-content-hash", path = "CommunicationRequest.payload.content.hash")
      public static final String SP_CONTENT_HASH = "payload.content.hash";
      /**
       *
       * Base FHIR object: GenericCommunicationRequestFHIR, field: GenericCommunicationRequestFHIR- payload.content.language
       */
      @SearchParamDefinition(name = "CommunicationRequest-payload-content-language", path = "CommunicationRequest.payload.content.language")
      public static final String SP_CONTENT_LANGUAGE = "payload.content.language";
      /**
       *
       * Base FHIR object: GenericCommunicationRequestFHIR, field: GenericCommunicationRequestFHIR- payload.content.size
       */
      @SearchParamDefinition(name = "CommunicationRequest-payload-content-size", path = "CommunicationRequest.payload.content.size")
      public static final String SP_CONTENT_SIZE = "payload.content.size";
      /**
       *
       * Base FHIR object: GenericCommunicationRequestFHIR, field: GenericCommunicationRequestFHIR- payload.content.title
       */
      @SearchParamDefinition(name = "CommunicationRequest-payload-content-title", path = "CommunicationRequest.payload.content.title")
      public static final String SP_CONTENT_TITLE = "payload.content.title";
      /**
       *
       * Base FHIR object: GenericCommunicationRequestFHIR, field: GenericCommunicationRequestFHIR- payload.content.url
       */
      @SearchParamDefinition(name = "CommunicationRequest-payload-content-url", path = "CommunicationRequest.payload.content.url")
      public static final String SP_CONTENT_URL = "payload.content.url";
      /**
       * Client parameters for the payload.content paths. Each one is built from its SP_ constant,
       * and that same constant is its key in the outer map.
       */
      public static final TokenClientParam CONTENT = new TokenClientParam(SP_CONTENT);
      public static final StringClientParam CONTENT_CONTENTTYPE = new StringClientParam(SP_CONTENT_CONTENTTYPE);
      public static final StringClientParam CONTENT_LANGUAGE = new StringClientParam(SP_CONTENT_LANGUAGE);
      public static final TokenClientParam CONTENT_DATA = new TokenClientParam(SP_CONTENT_DATA);
      public static final UriClientParam CONTENT_URL = new UriClientParam(SP_CONTENT_URL);
      public static final TokenClientParam CONTENT_SIZE = new TokenClientParam(SP_CONTENT_SIZE);
      public static final TokenClientParam CONTENT_HASH = new TokenClientParam(SP_CONTENT_HASH);
      public static final StringClientParam CONTENT_TITLE = new StringClientParam(SP_CONTENT_TITLE);
      public static final DateClientParam CONTENT_CREATION = new DateClientParam(SP_CONTENT_CREATION);

      public Payload() {
         this(null);
      }

      /**
       * Copy-constructor. Wraps the passed object.
       *
       * @param fhirObject to wrap.
       */
      public Payload(GenericCommunicationRequestFHIR._Payload fhirObject) {
         // A null argument is replaced by a new empty payload, so fhir is never null in this
         // wrapper.
         super(fhirObject != null ? fhirObject : new GenericCommunicationRequestFHIR._Payload());
      }

      /**
       * Getter for the generic field 'content'.
       *
       * @return the field value.
       */
      public IDatatype getContent() {
         // Content may be any datatype and is returned exactly as stored, with no conversion.
         return fhir._getContent();
      }

      /**
       * Setter for the generic field 'content'.
       *
       * @param theValue the value to set.
       */
      public Payload setContent(IDatatype theValue) {
         // Stored as given. Null is passed on unchanged.
         fhir._setContent(theValue);
         return this;
      }


   }
}
