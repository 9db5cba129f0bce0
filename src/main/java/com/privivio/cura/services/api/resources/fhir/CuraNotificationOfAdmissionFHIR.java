/*
 * Models a hospital notification of admission as a HAPI FHIR DSTU2 Communication subtype. The
 * profile's own data is held as extension fields, and the core Communication elements are replaced
 * by fields of this class. Data comes in either through the underscore-prefixed lazy getters and
 * fluent setters, or all at once through setValuesFromMap, which reads a parsed map keyed by
 * element names and extension URLs. getFieldValuesForSearchParam reads the same fields back as
 * strings for search and hands the nested sender-details and payload parameters to those types.
 * The inherited Communication accessors all throw, so callers must use the underscore accessors;
 * equality and hashing depend on the resource id alone.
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
import ca.uhn.fhir.model.dstu2.composite.BoundCodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.CodingDt;
import ca.uhn.fhir.model.dstu2.composite.IdentifierDt;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.dstu2.resource.Communication;
import ca.uhn.fhir.model.dstu2.valueset.CommunicationStatusEnum;
import ca.uhn.fhir.model.primitive.BooleanDt;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.CodeDt;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.fhir.common.CuraSenderDetailsDt;
import com.privivio.cura.services.api.resources.wrapper.CuraNotificationOfAdmission;
import com.privivio.cura.services.api.valuesets.AdmissionPatientStatus;
import com.privivio.cura.services.api.valuesets.HospitalNotificationType;
import com.privivio.cura.services.api.valuesets.HospitalNotificationVersion;
import com.privivio.cura.services.api.valuesets.NotificationStatus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * Registers the class under the base resource name Communication, with its own id and profile, so
 * the parser handles instances as a profiled Communication. The nested _Payload block takes the
 * place of the stock payload type.
 */
@ResourceDef(name = CuraNotificationOfAdmissionFHIR.FHIR_NAME,
             id = CuraNotificationOfAdmissionFHIR.FHIR_ID,
             profile = CuraNotificationOfAdmissionFHIR.FHIR_PROFILE)
@Description("Communication of MedCom message Notification of Admission (XDIS20).")
public class CuraNotificationOfAdmissionFHIR extends Communication implements CuraFhirResource, PatientAware {

   public static final String FHIR_NAME = "Communication";
   public static final String FHIR_ID = "CuraNotificationOfAdmission";
   /**
    * The profile is built by appending FHIR_ID to a fixed prefix. Renaming FHIR_ID therefore
    * changes the profile and every extension URL below that embeds it.
    */
   public static final String FHIR_PROFILE = "http://curafhir.dk/p/" + FHIR_ID;

   public static final String EXTURL_ADMISSIONDATE = "http://curafhir.dk/x/" + FHIR_ID + "/admissionDate";
   public static final String EXTURL_AUTOMATICADMISSIONREPORTRECIPIENT = "http://curafhir.dk/x/" + FHIR_ID + "/automaticAdmissionReportRecipient";
   public static final String EXTURL_HOSPITALNOTIFICATIONTYPE = "http://curafhir.dk/x/" + FHIR_ID + "/hospitalNotificationType";
   public static final String EXTURL_HOSPITALNOTIFICATIONVERSION = "http://curafhir.dk/x/" + FHIR_ID + "/hospitalNotificationVersion";
   public static final String EXTURL_NOTIFICATIONSTATUS = "http://curafhir.dk/x/" + FHIR_ID + "/notificationStatus";
   public static final String EXTURL_PATIENTSTATUS = "http://curafhir.dk/x/" + FHIR_ID + "/patientStatus";
   /**
    * Unlike most extension URLs here, this one has no FHIR_ID segment, so it is not scoped under
    * this resource's id.
    */
   public static final String EXTURL_SENDERDETAILS = "http://curafhir.dk/x/senderDetails";
   public static final String EXTURL_SERVICEPROVIDER = "http://curafhir.dk/x/" + FHIR_ID + "/serviceProvider";
   public static final String EXTURL_SHOULDSENDAUTOMATICADMISSIONREPORT = "http://curafhir.dk/x/" + FHIR_ID + "/shouldSendAutomaticAdmissionReport";
   /**
    * Like the sender-details URL, the topicID URL has no FHIR_ID segment.
    */
   public static final String EXTURL_TOPICID = "http://curafhir.dk/x/topicID";

   public static final String FIELD_ADMISSIONDATE = "admissionDate";
   public static final String FIELD_AUTOMATICADMISSIONREPORTRECIPIENT = "automaticAdmissionReportRecipient";
   public static final String FIELD_HOSPITALNOTIFICATIONTYPE = "hospitalNotificationType";
   public static final String FIELD_HOSPITALNOTIFICATIONVERSION = "hospitalNotificationVersion";
   public static final String FIELD_IDENTIFIER = "identifier";
   public static final String FIELD_NOTIFICATIONSTATUS = "notificationStatus";
   public static final String FIELD_PATIENTSTATUS = "patientStatus";
   public static final String FIELD_PAYLOAD = "payload";
   public static final String FIELD_RECEIVED = "received";
   public static final String FIELD_RECIPIENT = "recipient";
   public static final String FIELD_SENDER = "sender";
   public static final String FIELD_SENDERDETAILS = "senderDetails";
   public static final String FIELD_SENT = "sent";
   public static final String FIELD_SERVICEPROVIDER = "serviceProvider";
   public static final String FIELD_SHOULDSENDAUTOMATICADMISSIONREPORT = "shouldSendAutomaticAdmissionReport";
   public static final String FIELD_SUBJECT = "subject";
   public static final String FIELD_TOPICID = "topicID";

   /**
    * REPLACE_PARENT makes this list take the place of the inherited identifier element of the same
    * name. For that reason the inherited identifier accessors further down throw, and callers go
    * through _getIdentifier.
    */
   @Child(name = CuraNotificationOfAdmissionFHIR.FIELD_IDENTIFIER, order = Child.REPLACE_PARENT, type = {IdentifierDt.class}, min = 0, max = Child.MAX_UNLIMITED)
   @Description(shortDefinition = "", value = "Identifiers associated with this Communication such as internal Cura id and episode of care id")
   protected List<IdentifierDt> ourIdentifier;

   /**
    * Serialized as an extension under its own URL rather than as a core element. The lazy getter
    * binds it to HospitalNotificationType's value-set binder.
    */
   @Child(name = CuraNotificationOfAdmissionFHIR.FIELD_HOSPITALNOTIFICATIONTYPE, type = {CodeDt.class}, min = 0, max = 1)
   @Extension(url = CuraNotificationOfAdmissionFHIR.EXTURL_HOSPITALNOTIFICATIONTYPE, definedLocally = false, isModifier = false)
   @Description(shortDefinition = "", value = "The type of hospital notification received e.g. admitted, acute_outpatient.")
   protected BoundCodeDt<HospitalNotificationType> ourHospitalNotificationType;

   @Child(name = CuraNotificationOfAdmissionFHIR.FIELD_HOSPITALNOTIFICATIONVERSION, type = {CodeDt.class}, min = 0, max = 1)
   @Extension(url = CuraNotificationOfAdmissionFHIR.EXTURL_HOSPITALNOTIFICATIONVERSION, definedLocally = false, isModifier = false)
   @Description(shortDefinition = "", value = "The version of the originally received medcom communication, XDIS for old standard, FDIS for new standard")
   protected BoundCodeDt<HospitalNotificationVersion> ourHospitalNotificationVersion;

   /**
    * A CodeableConcept rather than a plain code, so it can carry several codings. Search indexing
    * emits one system|code entry per coding.
    */
   @Child(name = CuraNotificationOfAdmissionFHIR.FIELD_PATIENTSTATUS, type = {CodeableConceptDt.class}, min = 0, max = 1)
   @Extension(url = CuraNotificationOfAdmissionFHIR.EXTURL_PATIENTSTATUS, definedLocally = false, isModifier = false)
   @Description(shortDefinition = "", value = "Patient status reported by hospital.")
   protected BoundCodeableConceptDt<AdmissionPatientStatus> ourPatientStatus;

   /**
    * Indexed for search through its toString form. setValuesFromMap reads it from the extension
    * map, not from a top-level key.
    */
   @Child(name = CuraNotificationOfAdmissionFHIR.FIELD_TOPICID, type = {StringDt.class}, min = 0, max = 1)
   @Extension(url = CuraNotificationOfAdmissionFHIR.EXTURL_TOPICID, definedLocally = false, isModifier = false)
   @Description(shortDefinition = "", value = "TopicID is used to group messages together. E.g. The communications relating to the same hospital admission/encounter will have the same TopicID.")
   protected StringDt ourTopicID;

   /**
    * Indexed for search through getValueAsString.
    */
   @Child(name = CuraNotificationOfAdmissionFHIR.FIELD_ADMISSIONDATE, type = {DateTimeDt.class}, min = 0, max = 1)
   @Extension(url = CuraNotificationOfAdmissionFHIR.EXTURL_ADMISSIONDATE, definedLocally = false, isModifier = false)
   @Description(shortDefinition = "", value = "When the patient was admitted to hospital or had their admission status changed.")
   protected DateTimeDt ourAdmissionDate;

   /**
    * A composite with its own search handling. The senderDetails.name and senderDetails.identifier
    * parameters are delegated to it after their prefix is removed.
    */
   @Child(name = CuraNotificationOfAdmissionFHIR.FIELD_SENDERDETAILS, type = {CuraSenderDetailsDt.class}, min = 0, max = 1)
   @Extension(url = CuraNotificationOfAdmissionFHIR.EXTURL_SENDERDETAILS, definedLocally = false, isModifier = false)
   @Description(shortDefinition = "", value = "Name and identifier of the sender of the message.")
   protected CuraSenderDetailsDt ourSenderDetails;

   /**
    * The declared type CuraExternalOrganizationFHIR limits what the reference may point to. Search
    * indexes the reference string.
    */
   @Child(name = CuraNotificationOfAdmissionFHIR.FIELD_SERVICEPROVIDER, type = {CuraExternalOrganizationFHIR.class}, min = 0, max = 1)
   @Extension(url = CuraNotificationOfAdmissionFHIR.EXTURL_SERVICEPROVIDER, definedLocally = false, isModifier = false)
   @Description(shortDefinition = "", value = "The entity (e.g. person, organization, clinical information system, or device) where the citizen is being treated")
   protected ResourceReferenceDt ourServiceProvider;

   /**
    * Read from the extension map as a BooleanDt. Search indexes it through getValueAsString.
    */
   @Child(name = CuraNotificationOfAdmissionFHIR.FIELD_SHOULDSENDAUTOMATICADMISSIONREPORT, type = {BooleanDt.class}, min = 0, max = 1)
   @Extension(url = CuraNotificationOfAdmissionFHIR.EXTURL_SHOULDSENDAUTOMATICADMISSIONREPORT, definedLocally = false, isModifier = false)
   @Description(shortDefinition = "", value = "Whether or not an automatic admission report should be send as a response to this Hospital Notification")
   protected BooleanDt ourShouldSendAutomaticAdmissionReport;

   /**
    * Like the service provider, a reference limited to CuraExternalOrganizationFHIR and indexed by
    * its reference string.
    */
   @Child(name = CuraNotificationOfAdmissionFHIR.FIELD_AUTOMATICADMISSIONREPORTRECIPIENT, type = {CuraExternalOrganizationFHIR.class}, min = 0, max = 1)
   @Extension(url = CuraNotificationOfAdmissionFHIR.EXTURL_AUTOMATICADMISSIONREPORTRECIPIENT, definedLocally = false, isModifier = false)
   @Description(shortDefinition = "", value = "The entity (e.g. person, organization, clinical information system, or device) that should receive the automatic admission report")
   protected ResourceReferenceDt ourAutomaticAdmissionReportRecipient;

   @Child(name = CuraNotificationOfAdmissionFHIR.FIELD_NOTIFICATIONSTATUS, type = {CodeDt.class}, min = 0, max = 1)
   @Extension(url = CuraNotificationOfAdmissionFHIR.EXTURL_NOTIFICATIONSTATUS, definedLocally = false, isModifier = false)
   @Description(shortDefinition = "", value = "Notification status reported by hospital.")
   protected BoundCodeDt<NotificationStatus> ourNotificationStatus;

   /**
    * Replaces the inherited sender with a single reference to CuraExternalOrganizationFHIR.
    * setValuesFromMap reads it from the top-level "sender" key.
    */
   @Child(name = CuraNotificationOfAdmissionFHIR.FIELD_SENDER, type = {CuraExternalOrganizationFHIR.class}, order = Child.REPLACE_PARENT, min = 0, max = 1)
   @Description(shortDefinition = "", value = "The entity (e.g. person, organization, clinical information system, or device) which was the source of the communication.")
   protected ResourceReferenceDt ourSender;

   /**
    * Replaces the inherited recipient list with at most one reference. For that reason the
    * list-style recipient accessors further down throw.
    */
   @Child(name = CuraNotificationOfAdmissionFHIR.FIELD_RECIPIENT, type = {CuraExternalOrganizationFHIR.class}, order = Child.REPLACE_PARENT, min = 0, max = 1)
   @Description(shortDefinition = "",
                value = "The entity (e.g. person, organization, clinical information system, or device) which was the target of the communication. If receipts need to be tracked by individual, a separate resource instance will need to be created for each recipient. \u00a0Multiple recipient communications are intended where either a receipt(s) is not tracked (e.g. a mass mail-out) or is captured in aggregate (all emails confirmed received by a particular time).")
   protected ResourceReferenceDt ourRecipient;

   /**
    * Required (min 1). A single _Payload replaces the inherited list of Payload, so addPayload and
    * setPayload(List) throw.
    */
   @Child(name = CuraNotificationOfAdmissionFHIR.FIELD_PAYLOAD, type = {_Payload.class}, order = Child.REPLACE_PARENT, min = 1, max = 1)
   @Description(shortDefinition = "", value = "Text, attachment(s), or resource(s) that was communicated to the recipient.")
   protected _Payload ourPayload;

   /**
    * Required (min 1). The inherited setSent variants throw; values are set through _getSent or
    * _setSent.
    */
   @Child(name = CuraNotificationOfAdmissionFHIR.FIELD_SENT, type = {DateTimeDt.class}, order = Child.REPLACE_PARENT, min = 1, max = 1)
   @Description(shortDefinition = "", value = "The time when this communication was sent.")
   protected DateTimeDt ourSent;

   /**
    * Required (min 1), handled in the same way as sent.
    */
   @Child(name = CuraNotificationOfAdmissionFHIR.FIELD_RECEIVED, type = {DateTimeDt.class}, order = Child.REPLACE_PARENT, min = 1, max = 1)
   @Description(shortDefinition = "", value = "The time when this communication arrived at the destination.")
   protected DateTimeDt ourReceived;

   /**
    * Required (min 1) and limited to CuraCitizenFHIR. The PatientAware methods read and write this
    * reference.
    */
   @Child(name = CuraNotificationOfAdmissionFHIR.FIELD_SUBJECT, type = {CuraCitizenFHIR.class}, order = Child.REPLACE_PARENT, min = 1, max = 1)
   @Description(shortDefinition = "", value = "The patient who was the focus of this communication.")
   protected ResourceReferenceDt ourSubject;

   /**
    * Fields with max 0 replace the parent elements of the same name and allow no occurrences. This
    * hides status, category, encounter, medium, reason and requestDetail. None of them has a
    * replacement accessor, and they are left out of isEmpty and
    * getAllPopulatedChildElementsOfType.
    */
   @Child(name = "status", order = Child.REPLACE_PARENT, min = 0, max = 0)
   @Deprecated
   protected IElement ourStatus;

   @Child(name = "category", order = Child.REPLACE_PARENT, min = 0, max = 0)
   @Deprecated
   protected IElement ourCategory;

   @Child(name = "encounter", order = Child.REPLACE_PARENT, min = 0, max = 0)
   @Deprecated
   protected IElement ourEncounter;

   @Child(name = "medium", order = Child.REPLACE_PARENT, min = 0, max = 0)
   @Deprecated
   protected IElement ourMedium;

   @Child(name = "reason", order = Child.REPLACE_PARENT, min = 0, max = 0)
   @Deprecated
   protected IElement ourReason;

   @Child(name = "requestDetail", order = Child.REPLACE_PARENT, min = 0, max = 0)
   @Deprecated
   protected IElement ourRequestDetail;

   /**
    * True only when the parent reports empty and every listed field is empty. A new field must be
    * added here and in getAllPopulatedChildElementsOfType. Otherwise an instance holding only that
    * field would be reported as empty to callers that rely on these methods.
    */
   @Override
   public boolean isEmpty() {
      return super.isEmpty() && ElementUtil.isEmpty(ourTopicID, ourPatientStatus, ourAdmissionDate, ourSenderDetails, ourHospitalNotificationType, ourHospitalNotificationVersion, ourServiceProvider, ourShouldSendAutomaticAdmissionReport, ourAutomaticAdmissionReportRecipient, ourNotificationStatus, ourIdentifier, ourSender, ourRecipient, ourPayload, ourSent, ourReceived, ourSubject);
   }

   /**
    * Walks the same field list as isEmpty, in the same order. The two lists must be kept in step.
    */
   @Override
   public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
      return ElementUtil.allPopulatedChildElements(theType, ourTopicID, ourPatientStatus, ourAdmissionDate, ourSenderDetails, ourHospitalNotificationType, ourHospitalNotificationVersion, ourServiceProvider, ourShouldSendAutomaticAdmissionReport, ourAutomaticAdmissionReportRecipient, ourNotificationStatus, ourIdentifier, ourSender, ourRecipient, ourPayload, ourSent, ourReceived, ourSubject);
   }

   /**
    * Lazy getter: on the first call it creates, stores and returns an empty element, so callers
    * can fill it in place, for example _getTopicID().setValue(...). After any such call the field
    * is no longer null, so the null checks in getFieldValuesForSearchParam treat it as present.
    */
   public StringDt _getTopicID() {
      if (ourTopicID == null) {
         ourTopicID = new StringDt();
      }
      return ourTopicID;
   }

   /**
    * Stores the argument as given; null clears the field. Returns this so setter calls can be
    * chained.
    */
   public CuraNotificationOfAdmissionFHIR _setTopicID(StringDt theValue) {
      ourTopicID = theValue;
      return this;
   }

   public BoundCodeableConceptDt<AdmissionPatientStatus> _getPatientStatus() {
      if (ourPatientStatus == null) {
         // The new concept is built with AdmissionPatientStatus's binder, so its codes are tied to
         // that value set.
         ourPatientStatus = new BoundCodeableConceptDt<>(AdmissionPatientStatus.VALUESET_BINDER);
      }
      return ourPatientStatus;
   }

   public CuraNotificationOfAdmissionFHIR _setPatientStatus(BoundCodeableConceptDt<AdmissionPatientStatus> theValue) {
      ourPatientStatus = theValue;
      return this;
   }

   public DateTimeDt _getAdmissionDate() {
      if (ourAdmissionDate == null) {
         ourAdmissionDate = new DateTimeDt();
      }
      return ourAdmissionDate;
   }

   public CuraNotificationOfAdmissionFHIR _setAdmissionDate(DateTimeDt theValue) {
      ourAdmissionDate = theValue;
      return this;
   }

   public CuraSenderDetailsDt _getSenderDetails() {
      if (ourSenderDetails == null) {
         ourSenderDetails = new CuraSenderDetailsDt();
      }
      return ourSenderDetails;
   }

   public CuraNotificationOfAdmissionFHIR _setSenderDetails(CuraSenderDetailsDt theValue) {
      ourSenderDetails = theValue;
      return this;
   }

   public BoundCodeDt<HospitalNotificationType> _getHospitalNotificationType() {
      if (ourHospitalNotificationType == null) {
         // The new code is bound through HospitalNotificationType's binder.
         ourHospitalNotificationType = new BoundCodeDt<>(HospitalNotificationType.VALUESET_BINDER);
      }
      return ourHospitalNotificationType;
   }

   public CuraNotificationOfAdmissionFHIR _setHospitalNotificationType(BoundCodeDt<HospitalNotificationType> theValue) {
      ourHospitalNotificationType = theValue;
      return this;
   }

   public BoundCodeDt<HospitalNotificationVersion> _getHospitalNotificationVersion() {
      if (ourHospitalNotificationVersion == null) {
         // The new code is bound through HospitalNotificationVersion's binder.
         ourHospitalNotificationVersion = new BoundCodeDt<>(HospitalNotificationVersion.VALUESET_BINDER);
      }
      return ourHospitalNotificationVersion;
   }

   public CuraNotificationOfAdmissionFHIR _setHospitalNotificationVersion(BoundCodeDt<HospitalNotificationVersion> theValue) {
      ourHospitalNotificationVersion = theValue;
      return this;
   }

   /**
    * Like every lazy getter here, this creates an empty ResourceReferenceDt if none is set.
    * Calling it only to read therefore leaves an empty reference stored.
    */
   public ResourceReferenceDt _getServiceProvider() {
      if (ourServiceProvider == null) {
         ourServiceProvider = new ResourceReferenceDt();
      }
      return ourServiceProvider;
   }

   public CuraNotificationOfAdmissionFHIR _setServiceProvider(ResourceReferenceDt theValue) {
      ourServiceProvider = theValue;
      return this;
   }

   public BooleanDt _getShouldSendAutomaticAdmissionReport() {
      if (ourShouldSendAutomaticAdmissionReport == null) {
         ourShouldSendAutomaticAdmissionReport = new BooleanDt();
      }
      return ourShouldSendAutomaticAdmissionReport;
   }

   public CuraNotificationOfAdmissionFHIR _setShouldSendAutomaticAdmissionReport(BooleanDt theValue) {
      ourShouldSendAutomaticAdmissionReport = theValue;
      return this;
   }

   public ResourceReferenceDt _getAutomaticAdmissionReportRecipient() {
      if (ourAutomaticAdmissionReportRecipient == null) {
         ourAutomaticAdmissionReportRecipient = new ResourceReferenceDt();
      }
      return ourAutomaticAdmissionReportRecipient;
   }

   public CuraNotificationOfAdmissionFHIR _setAutomaticAdmissionReportRecipient(ResourceReferenceDt theValue) {
      ourAutomaticAdmissionReportRecipient = theValue;
      return this;
   }

   public BoundCodeDt<NotificationStatus> _getNotificationStatus() {
      if (ourNotificationStatus == null) {
         // The new code is bound through NotificationStatus's binder.
         ourNotificationStatus = new BoundCodeDt<>(NotificationStatus.VALUESET_BINDER);
      }
      return ourNotificationStatus;
   }

   public CuraNotificationOfAdmissionFHIR _setNotificationStatus(BoundCodeDt<NotificationStatus> theValue) {
      ourNotificationStatus = theValue;
      return this;
   }

   /**
    * Returns the list held by the field itself, so adding to it changes the resource. It is the
    * supported way to add identifiers, since addIdentifier throws.
    */
   public List<IdentifierDt> _getIdentifier() {
      if (ourIdentifier == null) {
         ourIdentifier = new ArrayList<>();
      }
      return ourIdentifier;
   }

   public CuraNotificationOfAdmissionFHIR _setIdentifier(List<IdentifierDt> theValue) {
      // Assigns the given list reference itself, so later changes made through either reference
      // affect both.
      ourIdentifier = theValue;
      return this;
   }

   public ResourceReferenceDt _getSender() {
      if (ourSender == null) {
         ourSender = new ResourceReferenceDt();
      }
      return ourSender;
   }

   public CuraNotificationOfAdmissionFHIR _setSender(ResourceReferenceDt theValue) {
      ourSender = theValue;
      return this;
   }

   public ResourceReferenceDt _getRecipient() {
      if (ourRecipient == null) {
         ourRecipient = new ResourceReferenceDt();
      }
      return ourRecipient;
   }

   public CuraNotificationOfAdmissionFHIR _setRecipient(ResourceReferenceDt theValue) {
      ourRecipient = theValue;
      return this;
   }

   /**
    * Creates an empty _Payload when none is set. Content is then set through
    * _getPayload()._getContent() or _setContent.
    */
   public _Payload _getPayload() {
      if (ourPayload == null) {
         ourPayload = new _Payload();
      }
      return ourPayload;
   }

   public CuraNotificationOfAdmissionFHIR _setPayload(_Payload theValue) {
      ourPayload = theValue;
      return this;
   }

   public DateTimeDt _getSent() {
      if (ourSent == null) {
         ourSent = new DateTimeDt();
      }
      return ourSent;
   }

   public CuraNotificationOfAdmissionFHIR _setSent(DateTimeDt theValue) {
      ourSent = theValue;
      return this;
   }

   public DateTimeDt _getReceived() {
      if (ourReceived == null) {
         ourReceived = new DateTimeDt();
      }
      return ourReceived;
   }

   public CuraNotificationOfAdmissionFHIR _setReceived(DateTimeDt theValue) {
      ourReceived = theValue;
      return this;
   }

   public ResourceReferenceDt _getSubject() {
      if (ourSubject == null) {
         // Lazy creation here means the PatientAware methods below never see a null subject.
         ourSubject = new ResourceReferenceDt();
      }
      return ourSubject;
   }

   public CuraNotificationOfAdmissionFHIR _setSubject(ResourceReferenceDt theValue) {
      ourSubject = theValue;
      return this;
   }

   @Override
   public void setValuesFromMap(Map<String, Object> valueMap) {
      // The id and contained resources are set before any field is read. Each later
      // getValueFromObject call receives this resource as its last argument.
      setId(ValueFromObjectUtil.getIdFromObject(valueMap));
      setContained(ValueFromObjectUtil.createContainedFromObject(valueMap.get("contained")));
      // When present, the extension entry must be a MultiValuedMap keyed by extension URL; any
      // other type fails the cast with a ClassCastException. When it is absent, every
      // extension-backed field below receives null as its input.
      MultiValuedMap valueMapExtension = valueMap.get("extension") != null ? (MultiValuedMap)valueMap.get("extension") : null;
      // Each extension field follows the same two steps. First, the value list for its URL is
      // passed to validateMaxSizeOfList with a limit of 1. Then the first value is taken through
      // the list's iterator. A URL with no entry gives null.
      ValueFromObjectUtil.validateMaxSizeOfList(valueMapExtension != null ? valueMapExtension.get(CuraNotificationOfAdmissionFHIR.EXTURL_TOPICID) : null, CuraNotificationOfAdmissionFHIR.EXTURL_TOPICID, 1);
      ourTopicID = ValueFromObjectUtil.getValueFromObject(valueMap, valueMapExtension != null && valueMapExtension.containsKey(CuraNotificationOfAdmissionFHIR.EXTURL_TOPICID) ? ((List)valueMapExtension.get(CuraNotificationOfAdmissionFHIR.EXTURL_TOPICID)).iterator().next() : null, StringDt.class, this);
      ValueFromObjectUtil.validateMaxSizeOfList(valueMapExtension != null ? valueMapExtension.get(CuraNotificationOfAdmissionFHIR.EXTURL_PATIENTSTATUS) : null, CuraNotificationOfAdmissionFHIR.EXTURL_PATIENTSTATUS, 1);
      // Patient status is converted with its value-set binder rather than a target class. The
      // three bound codes for type, version and notification status are handled the same way
      // through getValueFromObjectInBoundCode.
      ourPatientStatus = ValueFromObjectUtil.getValueFromObjectInBoundCodeableConcept(valueMapExtension != null && valueMapExtension.containsKey(CuraNotificationOfAdmissionFHIR.EXTURL_PATIENTSTATUS) ? ((List)valueMapExtension.get(CuraNotificationOfAdmissionFHIR.EXTURL_PATIENTSTATUS)).iterator().next() : null, AdmissionPatientStatus.VALUESET_BINDER);
      ValueFromObjectUtil.validateMaxSizeOfList(valueMapExtension != null ? valueMapExtension.get(CuraNotificationOfAdmissionFHIR.EXTURL_ADMISSIONDATE) : null, CuraNotificationOfAdmissionFHIR.EXTURL_ADMISSIONDATE, 1);
      ourAdmissionDate = ValueFromObjectUtil.getValueFromObject(valueMap, valueMapExtension != null && valueMapExtension.containsKey(CuraNotificationOfAdmissionFHIR.EXTURL_ADMISSIONDATE) ? ((List)valueMapExtension.get(CuraNotificationOfAdmissionFHIR.EXTURL_ADMISSIONDATE)).iterator().next() : null, DateTimeDt.class, this);
      ValueFromObjectUtil.validateMaxSizeOfList(valueMapExtension != null ? valueMapExtension.get(CuraNotificationOfAdmissionFHIR.EXTURL_SENDERDETAILS) : null, CuraNotificationOfAdmissionFHIR.EXTURL_SENDERDETAILS, 1);
      // Sender details are read from the extension map, even though the field is indexed under
      // senderDetails.* search keys.
      ourSenderDetails = ValueFromObjectUtil.getValueFromObject(valueMap, valueMapExtension != null && valueMapExtension.containsKey(CuraNotificationOfAdmissionFHIR.EXTURL_SENDERDETAILS) ? ((List)valueMapExtension.get(CuraNotificationOfAdmissionFHIR.EXTURL_SENDERDETAILS)).iterator().next() : null, CuraSenderDetailsDt.class, this);
      ValueFromObjectUtil.validateMaxSizeOfList(valueMapExtension != null ? valueMapExtension.get(CuraNotificationOfAdmissionFHIR.EXTURL_HOSPITALNOTIFICATIONTYPE) : null, CuraNotificationOfAdmissionFHIR.EXTURL_HOSPITALNOTIFICATIONTYPE, 1);
      ourHospitalNotificationType = ValueFromObjectUtil.getValueFromObjectInBoundCode(valueMapExtension != null && valueMapExtension.containsKey(CuraNotificationOfAdmissionFHIR.EXTURL_HOSPITALNOTIFICATIONTYPE) ? ((List)valueMapExtension.get(CuraNotificationOfAdmissionFHIR.EXTURL_HOSPITALNOTIFICATIONTYPE)).iterator().next() : null, HospitalNotificationType.VALUESET_BINDER);
      ValueFromObjectUtil.validateMaxSizeOfList(valueMapExtension != null ? valueMapExtension.get(CuraNotificationOfAdmissionFHIR.EXTURL_HOSPITALNOTIFICATIONVERSION) : null, CuraNotificationOfAdmissionFHIR.EXTURL_HOSPITALNOTIFICATIONVERSION, 1);
      ourHospitalNotificationVersion = ValueFromObjectUtil.getValueFromObjectInBoundCode(valueMapExtension != null && valueMapExtension.containsKey(CuraNotificationOfAdmissionFHIR.EXTURL_HOSPITALNOTIFICATIONVERSION) ? ((List)valueMapExtension.get(CuraNotificationOfAdmissionFHIR.EXTURL_HOSPITALNOTIFICATIONVERSION)).iterator().next() : null, HospitalNotificationVersion.VALUESET_BINDER);
      ValueFromObjectUtil.validateMaxSizeOfList(valueMapExtension != null ? valueMapExtension.get(CuraNotificationOfAdmissionFHIR.EXTURL_SERVICEPROVIDER) : null, CuraNotificationOfAdmissionFHIR.EXTURL_SERVICEPROVIDER, 1);
      ourServiceProvider = ValueFromObjectUtil.getValueFromObject(valueMap, valueMapExtension != null && valueMapExtension.containsKey(CuraNotificationOfAdmissionFHIR.EXTURL_SERVICEPROVIDER) ? ((List)valueMapExtension.get(CuraNotificationOfAdmissionFHIR.EXTURL_SERVICEPROVIDER)).iterator().next() : null, ResourceReferenceDt.class, this);
      ValueFromObjectUtil.validateMaxSizeOfList(valueMapExtension != null ? valueMapExtension.get(CuraNotificationOfAdmissionFHIR.EXTURL_SHOULDSENDAUTOMATICADMISSIONREPORT) : null, CuraNotificationOfAdmissionFHIR.EXTURL_SHOULDSENDAUTOMATICADMISSIONREPORT, 1);
      ourShouldSendAutomaticAdmissionReport = ValueFromObjectUtil.getValueFromObject(valueMap, valueMapExtension != null && valueMapExtension.containsKey(CuraNotificationOfAdmissionFHIR.EXTURL_SHOULDSENDAUTOMATICADMISSIONREPORT) ? ((List)valueMapExtension.get(CuraNotificationOfAdmissionFHIR.EXTURL_SHOULDSENDAUTOMATICADMISSIONREPORT)).iterator().next() : null, BooleanDt.class, this);
      ValueFromObjectUtil.validateMaxSizeOfList(valueMapExtension != null ? valueMapExtension.get(CuraNotificationOfAdmissionFHIR.EXTURL_AUTOMATICADMISSIONREPORTRECIPIENT) : null, CuraNotificationOfAdmissionFHIR.EXTURL_AUTOMATICADMISSIONREPORTRECIPIENT, 1);
      ourAutomaticAdmissionReportRecipient = ValueFromObjectUtil.getValueFromObject(valueMap, valueMapExtension != null && valueMapExtension.containsKey(CuraNotificationOfAdmissionFHIR.EXTURL_AUTOMATICADMISSIONREPORTRECIPIENT) ? ((List)valueMapExtension.get(CuraNotificationOfAdmissionFHIR.EXTURL_AUTOMATICADMISSIONREPORTRECIPIENT)).iterator().next() : null, ResourceReferenceDt.class, this);
      ValueFromObjectUtil.validateMaxSizeOfList(valueMapExtension != null ? valueMapExtension.get(CuraNotificationOfAdmissionFHIR.EXTURL_NOTIFICATIONSTATUS) : null, CuraNotificationOfAdmissionFHIR.EXTURL_NOTIFICATIONSTATUS, 1);
      ourNotificationStatus = ValueFromObjectUtil.getValueFromObjectInBoundCode(valueMapExtension != null && valueMapExtension.containsKey(CuraNotificationOfAdmissionFHIR.EXTURL_NOTIFICATIONSTATUS) ? ((List)valueMapExtension.get(CuraNotificationOfAdmissionFHIR.EXTURL_NOTIFICATIONSTATUS)).iterator().next() : null, NotificationStatus.VALUESET_BINDER);
      // Identifiers are read as a whole list from the "identifier" key, with no size limit, unlike
      // the single-valued core elements that follow.
      ourIdentifier = ValueFromObjectUtil.getValueFromObjectInList(valueMap, valueMap.get("identifier"), IdentifierDt.class, this);
      // A single-valued core element may arrive as a list or as a single object. A list is passed
      // to validateMaxSizeOfList with a limit of 1 and then its element 0 is used; anything else
      // is passed through unchanged. For example, a one-element sender list yields that element,
      // and a bare map is converted directly.
      ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("sender"), "sender", 1);
      ourSender = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get("sender") instanceof List ? ((List)valueMap.get("sender")).get(0) : valueMap.get("sender"), ResourceReferenceDt.class, this);
      ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("recipient"), "recipient", 1);
      ourRecipient = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get("recipient") instanceof List ? ((List)valueMap.get("recipient")).get(0) : valueMap.get("recipient"), ResourceReferenceDt.class, this);
      ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("payload"), "payload", 1);
      // The payload is converted into this class's own _Payload type. _Payload's setValuesFromMap
      // then handles content and contentString.
      ourPayload = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get("payload") instanceof List ? ((List)valueMap.get("payload")).get(0) : valueMap.get("payload"), _Payload.class, this);
      ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("sent"), "sent", 1);
      ourSent = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get("sent") instanceof List ? ((List)valueMap.get("sent")).get(0) : valueMap.get("sent"), DateTimeDt.class, this);
      ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("received"), "received", 1);
      ourReceived = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get("received") instanceof List ? ((List)valueMap.get("received")).get(0) : valueMap.get("received"), DateTimeDt.class, this);
      ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("subject"), "subject", 1);
      ourSubject = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get("subject") instanceof List ? ((List)valueMap.get("subject")).get(0) : valueMap.get("subject"), ResourceReferenceDt.class, this);
      // All ten extension URLs handled above are passed as the known set. A new extension field
      // needs its URL added to this list as well as its own read step; otherwise it is not in the
      // known set.
      ValueFromObjectUtil.handleUnknownExtensions(this, this, Arrays.asList(CuraNotificationOfAdmissionFHIR.EXTURL_TOPICID, CuraNotificationOfAdmissionFHIR.EXTURL_PATIENTSTATUS, CuraNotificationOfAdmissionFHIR.EXTURL_ADMISSIONDATE, CuraNotificationOfAdmissionFHIR.EXTURL_SENDERDETAILS, CuraNotificationOfAdmissionFHIR.EXTURL_HOSPITALNOTIFICATIONTYPE, CuraNotificationOfAdmissionFHIR.EXTURL_HOSPITALNOTIFICATIONVERSION, CuraNotificationOfAdmissionFHIR.EXTURL_SERVICEPROVIDER, CuraNotificationOfAdmissionFHIR.EXTURL_SHOULDSENDAUTOMATICADMISSIONREPORT, CuraNotificationOfAdmissionFHIR.EXTURL_AUTOMATICADMISSIONREPORTRECIPIENT, CuraNotificationOfAdmissionFHIR.EXTURL_NOTIFICATIONSTATUS), valueMap);
   }

   @Override
   public IdDt getPatientReference() {
      // Reads through _getSubject, so on an instance without a subject this stores an empty
      // subject reference before returning its reference id.
      return _getSubject().getReference();
   }

   @Override
   public void setPatientReference(IdDt id) {
      // Writes into the subject reference, creating it first if absent.
      _getSubject().setReference(id);
   }

   /**
    * Maps a search-parameter name to the string values this instance holds for it. An unknown
    * name, or an unset field, gives an empty list. Reference fields are indexed by their reference
    * string, codes by their raw value, and dates by getValueAsString.
    */
   public List<String> getFieldValuesForSearchParam(String searchParam) {
      List<String> retVal = new ArrayList<>();
      switch (searchParam) {
         case CuraNotificationOfAdmissionFHIR.FIELD_TOPICID:
            if (ourTopicID != null) {
               retVal.add(ourTopicID.toString());
            }
            break;
         case CuraNotificationOfAdmissionFHIR.FIELD_PATIENTSTATUS:
            if (ourPatientStatus != null) {
               for (final CodingDt coding : ourPatientStatus.getCoding()) {
                  final String codingSystem = coding.getSystem();
                  // For example, a coding with system S and code A yields "S|A". With a null
                  // system it yields both "null|A" and "|A". The final filter does not remove
                  // "null|A", because it only drops exact matches.
                  retVal.add(codingSystem + "|" + coding.getCode());
                  if (codingSystem == null) {
                     retVal.add("|" + coding.getCode());
                  }
               }
            }
            break;
         case CuraNotificationOfAdmissionFHIR.FIELD_ADMISSIONDATE:
            if (ourAdmissionDate != null) {
               retVal.add(ourAdmissionDate.getValueAsString());
            }
            break;
         case CuraNotificationOfAdmissionFHIR.FIELD_HOSPITALNOTIFICATIONTYPE:
            if (ourHospitalNotificationType != null) {
               retVal.add(ourHospitalNotificationType.getValue());
            }
            break;
         // The two nested sender-details parameters have their "senderDetails." prefix removed
         // before being handed on. The name is 13 characters, plus 1 for the dot, giving
         // substring(14). So "senderDetails.name" becomes "name".
         case "senderDetails.name":
         case "senderDetails.identifier":
            if (ourSenderDetails != null) {
               retVal.addAll(ourSenderDetails.getFieldValuesForSearchParam(searchParam.substring(CuraNotificationOfAdmissionFHIR.FIELD_SENDERDETAILS.length() + 1)));
            }
            break;
         case CuraNotificationOfAdmissionFHIR.FIELD_SERVICEPROVIDER:
            if (ourServiceProvider != null) {
               retVal.add(ourServiceProvider.getReference().getValue());
            }
            break;
         case CuraNotificationOfAdmissionFHIR.FIELD_SHOULDSENDAUTOMATICADMISSIONREPORT:
            if (ourShouldSendAutomaticAdmissionReport != null) {
               retVal.add(ourShouldSendAutomaticAdmissionReport.getValueAsString());
            }
            break;
         case CuraNotificationOfAdmissionFHIR.FIELD_AUTOMATICADMISSIONREPORTRECIPIENT:
            if (ourAutomaticAdmissionReportRecipient != null) {
               retVal.add(ourAutomaticAdmissionReportRecipient.getReference().getValue());
            }
            break;
         case CuraNotificationOfAdmissionFHIR.FIELD_NOTIFICATIONSTATUS:
            if (ourNotificationStatus != null) {
               retVal.add(ourNotificationStatus.getValue());
            }
            break;
         case CuraNotificationOfAdmissionFHIR.FIELD_HOSPITALNOTIFICATIONVERSION:
            if (ourHospitalNotificationVersion != null) {
               retVal.add(ourHospitalNotificationVersion.getValue());
            }
            break;
         case CuraNotificationOfAdmissionFHIR.FIELD_IDENTIFIER:
            if (ourIdentifier != null) {
               for (final IdentifierDt identifier : ourIdentifier) {
                  // Each identifier becomes system|value. A null system gives "null|value", which
                  // the final filter keeps.
                  retVal.add(identifier.getSystem() + "|" + identifier.getValue());
               }
            }
            break;
         case CuraNotificationOfAdmissionFHIR.FIELD_SENDER:
            if (ourSender != null) {
               retVal.add(ourSender.getReference().getValue());
            }
            break;
         case CuraNotificationOfAdmissionFHIR.FIELD_RECIPIENT:
            if (ourRecipient != null) {
               retVal.add(ourRecipient.getReference().getValue());
            }
            break;
         case CuraNotificationOfAdmissionFHIR.FIELD_SENT:
            if (ourSent != null) {
               retVal.add(ourSent.getValueAsString());
            }
            break;
         case CuraNotificationOfAdmissionFHIR.FIELD_RECEIVED:
            if (ourReceived != null) {
               retVal.add(ourReceived.getValueAsString());
            }
            break;
         // The full dotted name is passed unchanged, because _Payload's switch also matches
         // "payload.content" rather than "content".
         case "payload.content":
            if (ourPayload != null) {
               retVal.addAll(ourPayload.getFieldValuesForSearchParam(searchParam));
            }
            break;
         // "subject" and "patient" are aliases that both index the subject reference.
         case "subject":
         case "patient":
            if (ourSubject != null) {
               retVal.add(ourSubject.getReference().getValue());
            }
            break;
         case "_id":
            // The id is added only when it is not empty.
            if (!getId().isEmpty()) {
               retVal.add(getId().getValue());
            }
            break;
         default:
            break;
      }
      // Drops every entry equal to null, the text "null" or the empty string. This removes values
      // produced by fields that exist but hold nothing.
      retVal.removeAll(Arrays.asList(null, "null", ""));
      return retVal;
   }

   // The inherited Communication accessors are unsupported; the underscore-prefixed accessors replace them.
   @Override
   @Deprecated
   public CodeableConceptDt addMedium() {
      // Medium is hidden by the max-0 ourMedium element and has no replacement accessor.
      throw new UnsupportedOperationException("Deprecated method");
   }

   @Override
   @Deprecated
   public CodeableConceptDt addReason() {
      // Reason is hidden by the max-0 ourReason element and has no replacement accessor.
      throw new UnsupportedOperationException("Deprecated method");
   }

   @Override
   @Deprecated
   public CodeableConceptDt getCategory() {
      // Category is hidden by the max-0 ourCategory element.
      throw new UnsupportedOperationException("Deprecated method");
   }

   @Override
   @Deprecated
   public CodeableConceptDt getMediumFirstRep() {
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
      // Add identifiers through _getIdentifier().add(...) instead.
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
      // Recipient is single-valued here; use _getRecipient or _setRecipient.
      throw new UnsupportedOperationException("Deprecated method");
   }

   @Override
   @Deprecated
   public ResourceReferenceDt getEncounter() {
      // Encounter is hidden by the max-0 ourEncounter element.
      throw new UnsupportedOperationException("Deprecated method");
   }

   @Override
   @Deprecated
   public ResourceReferenceDt getRequestDetail() {
      throw new UnsupportedOperationException("Deprecated method");
   }

   @Override
   @Deprecated
   public ResourceReferenceDt getSender() {
      // Use _getSender or _setSender.
      throw new UnsupportedOperationException("Deprecated method");
   }

   @Override
   @Deprecated
   public ResourceReferenceDt getSubject() {
      // Use _getSubject, _setSubject, or the PatientAware getPatientReference and
      // setPatientReference.
      throw new UnsupportedOperationException("Deprecated method");
   }

   @Override
   @Deprecated
   public Communication addIdentifier(IdentifierDt theValue) {
      throw new UnsupportedOperationException("Deprecated method");
   }

   @Override
   @Deprecated
   public Communication addMedium(CodeableConceptDt theValue) {
      throw new UnsupportedOperationException("Deprecated method");
   }

   @Override
   @Deprecated
   public Communication addPayload(Payload theValue) {
      // Payload is a single _Payload here; use _getPayload or _setPayload.
      throw new UnsupportedOperationException("Deprecated method");
   }

   @Override
   @Deprecated
   public Communication addReason(CodeableConceptDt theValue) {
      throw new UnsupportedOperationException("Deprecated method");
   }

   @Override
   @Deprecated
   public Communication setCategory(CodeableConceptDt theValue) {
      throw new UnsupportedOperationException("Deprecated method");
   }

   @Override
   @Deprecated
   public Communication setEncounter(ResourceReferenceDt theValue) {
      throw new UnsupportedOperationException("Deprecated method");
   }

   @Override
   @Deprecated
   public Communication setIdentifier(List theValue) {
      throw new UnsupportedOperationException("Deprecated method");
   }

   @Override
   @Deprecated
   public Communication setMedium(List theValue) {
      throw new UnsupportedOperationException("Deprecated method");
   }

   @Override
   @Deprecated
   public Communication setPayload(List theValue) {
      throw new UnsupportedOperationException("Deprecated method");
   }

   @Override
   @Deprecated
   public Communication setReason(List theValue) {
      throw new UnsupportedOperationException("Deprecated method");
   }

   @Override
   @Deprecated
   public Communication setReceived(DateTimeDt theValue) {
      // Use _setReceived, or _getReceived() and set its value in place.
      throw new UnsupportedOperationException("Deprecated method");
   }

   @Override
   @Deprecated
   public Communication setReceived(Date theDate, TemporalPrecisionEnum thePrecision) {
      throw new UnsupportedOperationException("Deprecated method");
   }

   @Override
   @Deprecated
   public Communication setReceivedWithSecondsPrecision(Date theDate) {
      throw new UnsupportedOperationException("Deprecated method");
   }

   @Override
   @Deprecated
   public Communication setRecipient(List theValue) {
      throw new UnsupportedOperationException("Deprecated method");
   }

   @Override
   @Deprecated
   public Communication setRequestDetail(ResourceReferenceDt theValue) {
      throw new UnsupportedOperationException("Deprecated method");
   }

   @Override
   @Deprecated
   public Communication setSender(ResourceReferenceDt theValue) {
      throw new UnsupportedOperationException("Deprecated method");
   }

   @Override
   @Deprecated
   public Communication setSent(DateTimeDt theValue) {
      // Use _setSent, or _getSent() and set its value in place.
      throw new UnsupportedOperationException("Deprecated method");
   }

   @Override
   @Deprecated
   public Communication setSent(Date theDate, TemporalPrecisionEnum thePrecision) {
      throw new UnsupportedOperationException("Deprecated method");
   }

   @Override
   @Deprecated
   public Communication setSentWithSecondsPrecision(Date theDate) {
      throw new UnsupportedOperationException("Deprecated method");
   }

   @Override
   @Deprecated
   public Communication setStatus(CommunicationStatusEnum theValue) {
      // Status is hidden by the max-0 ourStatus element and has no replacement accessor.
      throw new UnsupportedOperationException("Deprecated method");
   }

   @Override
   @Deprecated
   public Communication setStatus(BoundCodeDt theValue) {
      throw new UnsupportedOperationException("Deprecated method");
   }

   @Override
   @Deprecated
   public Communication setSubject(ResourceReferenceDt theValue) {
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
   public DateTimeDt getReceivedElement() {
      throw new UnsupportedOperationException("Deprecated method");
   }

   @Override
   @Deprecated
   public DateTimeDt getSentElement() {
      throw new UnsupportedOperationException("Deprecated method");
   }

   @Override
   @Deprecated
   public String getStatus() {
      // Status cannot be read, because the element is hidden.
      throw new UnsupportedOperationException("Deprecated method");
   }

   @Override
   @Deprecated
   public Date getReceived() {
      throw new UnsupportedOperationException("Deprecated method");
   }

   @Override
   @Deprecated
   public Date getSent() {
      throw new UnsupportedOperationException("Deprecated method");
   }

   @Override
   @Deprecated
   public List getIdentifier() {
      // Use _getIdentifier, which returns the typed list held by the field.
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

   @Override
   public CuraNotificationOfAdmission wrap() {
      // Builds a new CuraNotificationOfAdmission around this resource on every call, passing this
      // instance to its constructor.
      return new CuraNotificationOfAdmission(this);
   }

   @Override
   public boolean equals(Object obj) {
      // The identity check comes first, so an instance always equals itself even when its id is
      // empty.
      if (this == obj) {
         return true;
      }
      else if (obj != null && this.getClass() == obj.getClass() && !this.getId().isEmpty()) {
         // Only the exact same class with a non-empty id on this side gets here. Equality then
         // depends on the ids alone: two instances with the same id are equal even if every other
         // field differs.
         CuraNotificationOfAdmissionFHIR that = (CuraNotificationOfAdmissionFHIR) obj;
         return Objects.equals(getId(), that.getId());
      }
      else {
         return false;
      }
   }

   @Override
   public int hashCode() {
      // Hashes the id only, which keeps it consistent with equals, since equal instances share an
      // id.
      return Objects.hashCode(getId());
   }

   /**
    * A block type that replaces Communication.Payload. Its content is limited to one required
    * string instead of the parent's choice of types.
    */
   @Block
   public static class _Payload extends Communication.Payload implements CuraFhirDataType {

      public static final String FIELD_CONTENT = "content";

      /**
       * REPLACE_PARENT puts this string in place of the inherited content element. For that reason
       * the inherited getContent and setContent throw.
       */
      @Child(name = FIELD_CONTENT, order = Child.REPLACE_PARENT, type = StringDt.class,
         min = 1, max = 1)
      @Description(shortDefinition = "",
         value = "A communicated content (or for multi-part communications, one portion of the communication)")
      protected StringDt ourContent;

      @Override
      public boolean isEmpty() {
         // Content is the only own field checked, and getAllPopulatedChildElementsOfType walks the
         // same single field.
         return super.isEmpty() && ElementUtil.isEmpty(ourContent);
      }

      @Override
      public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
         return ElementUtil.allPopulatedChildElements(theType, ourContent);
      }

      /**
       * Lazy getter: it stores an empty StringDt on the first call, so callers can set the text in
       * place.
       */
      public StringDt _getContent() {
         if (ourContent == null) {
            ourContent = new StringDt();
         }
         return ourContent;
      }

      public CuraNotificationOfAdmissionFHIR._Payload _setContent(StringDt theValue) {
         ourContent = theValue;
         return this;
      }

      @Override
      public void setValuesFromMap(Map<String, Object> valueMap, BaseResource parentResource) {
         // The element-specific id is taken from the id part of the map's id.
         setElementSpecificId(ValueFromObjectUtil.getIdFromObject(valueMap).getIdPart());
         // "contentString" takes precedence over "content"
         if (ourContent == null) {
            ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("contentString"), "contentString", 1);
            ourContent = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get("contentString") instanceof List ? ((List)valueMap.get("contentString")).get(0) : valueMap.get("contentString"), StringDt.class, parentResource);
         }
         // Runs only if the contentString step left content null. If content was already set
         // before this method was called, both steps are skipped and the existing value stays.
         if (ourContent == null) {
            ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("content"), "content", 1);
            ourContent = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get("content") instanceof List ? ((List)valueMap.get("content")).get(0) : valueMap.get("content"), StringDt.class, parentResource);
         }
         // An empty known-URL list is passed, so every extension on the payload map is handled as
         // unknown against the parent resource.
         ValueFromObjectUtil.handleUnknownExtensions(this, parentResource, Collections.emptyList(), valueMap);
      }

      /**
       * Recognizes only the full name "payload.content"; any other name, including a bare
       * "content", gives an empty list.
       */
      public List<String> getFieldValuesForSearchParam(String searchParam) {
         List<String> retVal = new ArrayList<>();
         switch (searchParam) {
            case "payload.content":
               if (ourContent != null) {
                  retVal.add(ourContent.toString());
               }
               break;
            default:
               break;
         }
         // Applies the same null, "null" and empty-string filter as the resource's own search
         // method.
         retVal.removeAll(Arrays.asList(null, "null", ""));
         return retVal;
      }

      @Override
      @Deprecated
      public IDatatype getContent() {
         // Content is accessed through _getContent and _setContent.
         throw new UnsupportedOperationException("Deprecated method");
      }

      @Override
      @Deprecated
      public Payload setContent(IDatatype theValue) {
         throw new UnsupportedOperationException("Deprecated method");
      }
   }
}
