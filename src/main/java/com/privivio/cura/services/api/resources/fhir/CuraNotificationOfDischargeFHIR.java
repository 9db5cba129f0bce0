/*
 * Models a hospital discharge notification as a FHIR DSTU2 Communication resource whose own fields
 * replace or shadow the inherited Communication elements. setValuesFromMap fills the fields from a
 * parsed map, reading the custom elements from an "extension" multi-valued map keyed by URL and
 * the core elements from plain keys. getFieldValuesForSearchParam turns one named field into
 * search strings, and _Payload does the same for its single content string. The inherited
 * Communication accessors all throw UnsupportedOperationException, so the underscore-prefixed
 * accessors are the only working way to read or write the fields. Equality and hashing depend only
 * on the resource id.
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
import com.privivio.cura.services.api.resources.wrapper.CuraNotificationOfDischarge;
import com.privivio.cura.services.api.valuesets.DischargePatientStatus;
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
 * The resource name stays "Communication", so the resource keeps the base resource type, while
 * FHIR_PROFILE tells this profile apart from a plain Communication.
 */
@ResourceDef(
		profile = CuraNotificationOfDischargeFHIR.FHIR_PROFILE,
		id = CuraNotificationOfDischargeFHIR.FHIR_ID,
		name = CuraNotificationOfDischargeFHIR.FHIR_NAME)
@Description(shortDefinition = "", value = "Communication of MedCom message Notification of Discharge (XDIS17).")
public class CuraNotificationOfDischargeFHIR extends Communication implements CuraFhirResource, PatientAware {

	/*
	 * FHIR resource constants
	 */
	public static final String FHIR_ID = "CuraNotificationOfDischarge";
	/**
	 * FHIR_ID is part of the profile URL and of most extension URLs below, so renaming it changes
	 * all of them at once.
	 */
	public static final String FHIR_PROFILE = "http://curafhir.dk/p/" + FHIR_ID;
	public static final String FHIR_NAME = "Communication";

	/*
	 * Extension URLs
	 */
	public static final String EXTURL_AUTOMATICADMISSIONREPORTRECIPIENT = "http://curafhir.dk/x/" + FHIR_ID
			+ "/automaticAdmissionReportRecipient";
	/**
	 * Every extension URL here is the profile's extension base plus FHIR_ID plus the field name.
	 * EXTURL_SENDERDETAILS and EXTURL_TOPICID are the only exceptions, because they carry no
	 * FHIR_ID segment.
	 */
	public static final String EXTURL_DISCHARGEDATE = "http://curafhir.dk/x/" + FHIR_ID + "/dischargeDate";
	public static final String EXTURL_HOSPITALNOTIFICATIONTYPE = "http://curafhir.dk/x/" + FHIR_ID
			+ "/hospitalNotificationType";
	public static final String EXTURL_HOSPITALNOTIFICATIONVERSION = "http://curafhir.dk/x/" + FHIR_ID
			+ "/hospitalNotificationVersion";
	public static final String EXTURL_NOTIFICATIONSTATUS = "http://curafhir.dk/x/" + FHIR_ID + "/notificationStatus";
	public static final String EXTURL_PATIENTSTATUS = "http://curafhir.dk/x/" + FHIR_ID + "/patientStatus";
	/**
	 * This URL and EXTURL_TOPICID do not include FHIR_ID, so renaming FHIR_ID leaves them
	 * unchanged.
	 */
	public static final String EXTURL_SENDERDETAILS = "http://curafhir.dk/x/senderDetails";
	public static final String EXTURL_SERVICEPROVIDER = "http://curafhir.dk/x/" + FHIR_ID + "/serviceProvider";
	public static final String EXTURL_SHOULDSENDAUTOMATICADMISSIONREPORT = "http://curafhir.dk/x/" + FHIR_ID
			+ "/shouldSendAutomaticAdmissionReport";
	public static final String EXTURL_TOPICID = "http://curafhir.dk/x/topicID";

	/*
	 * Element key constants
	 */
	public static final String FIELD_AUTOMATICADMISSIONREPORTRECIPIENT = "automaticAdmissionReportRecipient";
	public static final String FIELD_DISCHARGEDATE = "dischargeDate";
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

	@Child(
			name = FIELD_AUTOMATICADMISSIONREPORTRECIPIENT,
			max = 1,
			type = {CuraExternalOrganizationFHIR.class})
	@Description(
			shortDefinition = "",
			value = "The entity (e.g. person, organization, clinical information system, or device) that "
					+ "should receive the automatic admission report")
	@Extension(url = EXTURL_AUTOMATICADMISSIONREPORTRECIPIENT, definedLocally = false, isModifier = false)
	protected ResourceReferenceDt ourAutomaticAdmissionReportRecipient;

	/**
	 * order -2 is HAPI's REPLACE_PARENT value, so this declaration replaces the inherited category
	 * element. With min and max both 0, the profile allows no category value, and the field is
	 * never assigned.
	 */
	@Child(name = "category", order = -2, max = 0, min = 0)
	@Deprecated
	protected ca.uhn.fhir.model.api.IElement ourCategory;

	/**
	 * The discharge time travels as an extension. It is searched as the DateTimeDt string text and
	 * not as a parsed date.
	 */
	@Child(name = FIELD_DISCHARGEDATE, max = 1, type = {DateTimeDt.class})
	@Description(shortDefinition = "", value = "When was the patient discharged from hospital.")
	@Extension(url = EXTURL_DISCHARGEDATE, definedLocally = false, isModifier = false)
	protected DateTimeDt ourDischargeDate;

	@Child(name = "encounter", order = -2, max = 0, min = 0)
	@Deprecated
	protected ca.uhn.fhir.model.api.IElement ourEncounter;

	/**
	 * The declared FHIR type is a plain code, while the Java field binds it to the
	 * HospitalNotificationType value set through its binder.
	 */
	@Child(name = FIELD_HOSPITALNOTIFICATIONTYPE, max = 1, type = {CodeDt.class})
	@Description(
			shortDefinition = "",
			value = "The type of hospital notification received e.g. admitted, acute_outpatient")
	@Extension(url = EXTURL_HOSPITALNOTIFICATIONTYPE, definedLocally = false, isModifier = false)
	protected BoundCodeDt<HospitalNotificationType> ourHospitalNotificationType;

	/**
	 * This field follows the same pattern as the notification type, but it is bound to
	 * HospitalNotificationVersion.
	 */
	@Child(name = FIELD_HOSPITALNOTIFICATIONVERSION, max = 1, type = {CodeDt.class})
	@Description(
			shortDefinition = "",
			value =
					"The type of the originally received medcom communication,"
							+ " XDIS for old standard, FDIS for new standard")
	@Extension(url = EXTURL_HOSPITALNOTIFICATIONVERSION, definedLocally = false, isModifier = false)
	protected BoundCodeDt<HospitalNotificationVersion> ourHospitalNotificationVersion;

	/**
	 * max = -1 means an unbounded list. Unlike the other core elements, setValuesFromMap applies
	 * no size check to identifiers.
	 */
	@Child(name = FIELD_IDENTIFIER, order = -2, min = 0, max = -1, type = {IdentifierDt.class})
	@Description(
			shortDefinition = "",
			value =
					"Identifiers associated with this Communication such as internal Cura id and episode of care id")
	protected List<IdentifierDt> ourIdentifier;

	/**
	 * medium is replaced and disallowed in the same way as category.
	 */
	@Child(name = "medium", order = -2, max = 0, min = 0)
	@Deprecated
	protected ca.uhn.fhir.model.api.IElement ourMedium;

	/**
	 * This is a coded extension bound to NotificationStatus. It is read with
	 * getValueFromObjectInBoundCode and not with the generic converter.
	 */
	@Child(name = FIELD_NOTIFICATIONSTATUS, max = 1, type = {CodeDt.class})
	@Description(shortDefinition = "", value = "Notification status reported by hospital.")
	@Extension(url = EXTURL_NOTIFICATIONSTATUS, definedLocally = false, isModifier = false)
	protected BoundCodeDt<NotificationStatus> ourNotificationStatus;

	/**
	 * The patient status is a CodeableConcept and not a plain code, so search returns one entry
	 * per coding and not a single value.
	 */
	@Child(name = FIELD_PATIENTSTATUS, max = 1, type = {CodeableConceptDt.class})
	@Description(shortDefinition = "", value = "Patient status reported by hospital.")
	@Extension(url = EXTURL_PATIENTSTATUS, definedLocally = false, isModifier = false)
	protected BoundCodeableConceptDt<DischargePatientStatus> ourPatientStatus;

	/**
	 * This replaces the parent's repeating payload with exactly one _Payload. The parent's
	 * addPayload, getPayload and setPayload accessors all throw.
	 */
	@Child(name = FIELD_PAYLOAD, order = -2, type = {CuraNotificationOfDischargeFHIR._Payload.class}, min = 1, max = 1)
	@Description(
			shortDefinition = "",
			value = "Text, attachment(s), or resource(s) that was communicated to the recipient.")
	protected CuraNotificationOfDischargeFHIR._Payload ourPayload;

	/**
	 * reason is replaced and disallowed in the same way as category.
	 */
	@Child(name = "reason", order = -2, max = 0, min = 0)
	@Deprecated
	protected ca.uhn.fhir.model.api.IElement ourReason;

	/**
	 * min = 1 marks received as required in the profile. The class itself never checks that it is
	 * present.
	 */
	@Child(name = FIELD_RECEIVED, order = -2, min = 1, max = 1, type = {DateTimeDt.class})
	@Description(shortDefinition = "", value = "The time when this communication arrived at the destination.")
	protected DateTimeDt ourReceived;

	/**
	 * This narrows the parent's repeating recipient to at most one reference, of type
	 * CuraExternalOrganizationFHIR.
	 */
	@Child(
			name = FIELD_RECIPIENT,
			order = -2,
			min = 0,
			max = 1,
			type = {CuraExternalOrganizationFHIR.class})
	@Description(
			shortDefinition = "",
			value =
					"The entity (e.g. person, organization, clinical information system,"
							+ " or device) which was the target of"
							+ " the communication. If receipts need to be tracked by individual,"
							+ " a separate resource instance will need to be created for each recipient. "
							+ "\u00a0Multiple recipient communications"
							+ " are intended where either a receipt(s) is not tracked (e.g. a mass mail-out) or is captured"
							+ " in aggregate (all emails confirmed received by a particular time).")
	protected ResourceReferenceDt ourRecipient;

	/**
	 * requestDetail is replaced and disallowed in the same way as category.
	 */
	@Child(name = "requestDetail", order = -2, max = 0, min = 0)
	@Deprecated
	protected ca.uhn.fhir.model.api.IElement ourRequestDetail;

	/**
	 * The sender is a single reference to an external organization. Use _getSender and _setSender,
	 * because the inherited accessors throw.
	 */
	@Child(name = FIELD_SENDER, order = -2, min = 0, max = 1, type = {CuraExternalOrganizationFHIR.class})
	@Description(
			shortDefinition = "",
			value =
					"The entity (e.g. person, organization, clinical information system,"
							+ " or device) which was the source of the communication.")
	protected ResourceReferenceDt ourSender;

	/**
	 * senderDetails is a composite datatype carried as an extension. Its search keys are
	 * "senderDetails.name" and "senderDetails.identifier".
	 */
	@Child(name = FIELD_SENDERDETAILS, max = 1, type = {CuraSenderDetailsDt.class})
	@Description(shortDefinition = "", value = "Name and identifier of the sender of the message.")
	@Extension(url = EXTURL_SENDERDETAILS, definedLocally = false, isModifier = false)
	protected CuraSenderDetailsDt ourSenderDetails;

	/**
	 * sent is required by the profile (min = 1) and is read from the "sent" key of the input map.
	 */
	@Child(name = FIELD_SENT, order = -2, min = 1, max = 1, type = {DateTimeDt.class})
	@Description(shortDefinition = "", value = "The time when this communication was sent.")
	protected DateTimeDt ourSent;

	/**
	 * The treating organization is carried as an extension reference and not through any core
	 * Communication element.
	 */
	@Child(name = FIELD_SERVICEPROVIDER, max = 1, type = {CuraExternalOrganizationFHIR.class})
	@Description(
			shortDefinition = "",
			value =
					"The entity (e.g. person, organization, clinical information"
							+ " system, or device) where the citizen is being treated")
	@Extension(url = EXTURL_SERVICEPROVIDER, definedLocally = false, isModifier = false)
	protected ResourceReferenceDt ourServiceProvider;

	/**
	 * The BooleanDt is indexed through its value text, so an unset value gives null, and the final
	 * cleanup in search removes it.
	 */
	@Child(name = FIELD_SHOULDSENDAUTOMATICADMISSIONREPORT, max = 1, type = {BooleanDt.class})
	@Description(
			shortDefinition = "",
			value =
					"Whether or not an automatic admission report"
							+ " should be send as a response to this Hospital Notification")
	@Extension(url = EXTURL_SHOULDSENDAUTOMATICADMISSIONREPORT, definedLocally = false, isModifier = false)
	protected BooleanDt ourShouldSendAutomaticAdmissionReport;

	/**
	 * status is replaced and disallowed, and the status accessors throw.
	 */
	@Child(name = "status", order = -2, max = 0, min = 0)
	@Deprecated
	protected ca.uhn.fhir.model.api.IElement ourStatus;

	/**
	 * The subject is required and must point to a CuraCitizenFHIR. getPatientReference and
	 * setPatientReference work through this field.
	 */
	@Child(
			name = FIELD_SUBJECT,
			order = -2,
			min = 1,
			max = 1,
			type = {CuraCitizenFHIR.class})
	@Description(shortDefinition = "", value = "The patient who was the focus of this communication.")
	protected ResourceReferenceDt ourSubject;

	/**
	 * topicID is a shared extension URL holding a plain string, and it is searched through
	 * StringDt.toString().
	 */
	@Child(name = FIELD_TOPICID, max = 1, type = {StringDt.class})
	@Description(
			shortDefinition = "",
			value =
					"TopicID is used to group messages together. E.g. the communications"
							+ " relating to the same hospital admission/encounter will have the same TopicID.")
	@Extension(url = EXTURL_TOPICID, definedLocally = false, isModifier = false)
	protected StringDt ourTopicID;

	/**
	 * The resource counts as empty only when the parent reports empty and every own field is
	 * empty. A new field must be added to this list and to getAllPopulatedChildElementsOfType, or
	 * a resource holding only that field is treated as empty.
	 */
	@Override
	public boolean isEmpty() {
		return super.isEmpty()
				&& ElementUtil.isEmpty(
						ourTopicID,
						ourPatientStatus,
						ourDischargeDate,
						ourSenderDetails,
						ourHospitalNotificationType,
						ourHospitalNotificationVersion,
						ourServiceProvider,
						ourShouldSendAutomaticAdmissionReport,
						ourAutomaticAdmissionReportRecipient,
						ourNotificationStatus,
						ourIdentifier,
						ourSender,
						ourRecipient,
						ourPayload,
						ourSent,
						ourReceived,
						ourSubject);
	}

	@Override
	@SuppressWarnings("unchecked")
	public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
		// The same seventeen fields as in isEmpty, walked by HAPI to collect populated children of
		// the requested type. The list must stay in step with isEmpty.
		return ElementUtil.allPopulatedChildElements(
				theType,
				ourTopicID,
				ourPatientStatus,
				ourDischargeDate,
				ourSenderDetails,
				ourHospitalNotificationType,
				ourHospitalNotificationVersion,
				ourServiceProvider,
				ourShouldSendAutomaticAdmissionReport,
				ourAutomaticAdmissionReportRecipient,
				ourNotificationStatus,
				ourIdentifier,
				ourSender,
				ourRecipient,
				ourPayload,
				ourSent,
				ourReceived,
				ourSubject);
	}

	/**
	 * Each _get accessor creates an empty element on first call and stores it. After a read, the
	 * field is non-null, so the null checks in getFieldValuesForSearchParam pass and rely on the
	 * final cleanup to drop the empty value.
	 */
	public StringDt _getTopicID() {
		if (ourTopicID == null) {
			ourTopicID = new StringDt();
		}
		return ourTopicID;
	}

	/**
	 * Sets the value for getTopicID()
	 *
	 * <p>
	 * <b>Definition:</b> TopicID is used to group messages together. E.g. the communications relating to the same hospital
	 * admission/encounter will have the same TopicID.
	 * </p>
	 */
	public CuraNotificationOfDischargeFHIR _setTopicID(StringDt theValue) {
		// The setters store the given object, null included, and return this so calls can be
		// chained.
		ourTopicID = theValue;
		return this;
	}

	public BoundCodeableConceptDt<DischargePatientStatus> _getPatientStatus() {
		if (ourPatientStatus == null) {
			// The binder is passed so the codes of this concept can be matched against
			// DischargePatientStatus values.
			ourPatientStatus = new BoundCodeableConceptDt<DischargePatientStatus>(DischargePatientStatus.VALUESET_BINDER);
		}
		return ourPatientStatus;
	}

	/**
	 * Sets the value for getPatientStatus()
	 *
	 * <p>
	 * <b>Definition:</b> Patient status reported by hospital.
	 * </p>
	 */
	public CuraNotificationOfDischargeFHIR _setPatientStatus(BoundCodeableConceptDt<DischargePatientStatus> theValue) {
		ourPatientStatus = theValue;
		return this;
	}

	/**
	 * Lazily creates an empty DateTimeDt so callers can set its value in place.
	 */
	public DateTimeDt _getDischargeDate() {
		if (ourDischargeDate == null) {
			ourDischargeDate = new DateTimeDt();
		}
		return ourDischargeDate;
	}

	/**
	 * Sets the value for getDischargeDate()
	 *
	 * <p>
	 * <b>Definition:</b> When was the patient discharged from hospital.
	 * </p>
	 */
	public CuraNotificationOfDischargeFHIR _setDischargeDate(DateTimeDt theValue) {
		ourDischargeDate = theValue;
		return this;
	}

	/**
	 * The returned composite is the stored instance, so changing it changes the resource.
	 */
	public CuraSenderDetailsDt _getSenderDetails() {
		if (ourSenderDetails == null) {
			ourSenderDetails = new CuraSenderDetailsDt();
		}
		return ourSenderDetails;
	}

	/**
	 * Sets the value for getSenderDetails()
	 *
	 * <p>
	 * <b>Definition:</b> Name and identifier of the sender of the message.
	 * </p>
	 */
	public CuraNotificationOfDischargeFHIR _setSenderDetails(CuraSenderDetailsDt theValue) {
		ourSenderDetails = theValue;
		return this;
	}

	public BoundCodeDt<HospitalNotificationType> _getHospitalNotificationType() {
		if (ourHospitalNotificationType == null) {
			// A lazily created code keeps the HospitalNotificationType binder so enum-based access
			// works on the new element.
			ourHospitalNotificationType = new BoundCodeDt<HospitalNotificationType>(HospitalNotificationType.VALUESET_BINDER);
		}
		return ourHospitalNotificationType;
	}

	/**
	 * Sets the value for getHospitalNotificationType()
	 *
	 * <p>
	 * <b>Definition:</b> The type of hospital notification received e.g. admitted, acute_outpatient
	 * </p>
	 */
	public CuraNotificationOfDischargeFHIR _setHospitalNotificationType(BoundCodeDt<HospitalNotificationType> theValue) {
		ourHospitalNotificationType = theValue;
		return this;
	}

	public BoundCodeDt<HospitalNotificationVersion> _getHospitalNotificationVersion() {
		if (ourHospitalNotificationVersion == null) {
			// Lazily creates the version code with the HospitalNotificationVersion binder.
			ourHospitalNotificationVersion = new BoundCodeDt<HospitalNotificationVersion>(HospitalNotificationVersion.VALUESET_BINDER);
		}
		return ourHospitalNotificationVersion;
	}

	/**
	 * Sets the value for getHospitalNotificationVersion()
	 *
	 * <p>
	 * <b>Definition:</b> The type of the originally received medcom communication, XDIS for old standard, FDIS for new standard
	 * </p>
	 */
	public CuraNotificationOfDischargeFHIR _setHospitalNotificationVersion(
			BoundCodeDt<HospitalNotificationVersion> theValue) {
		ourHospitalNotificationVersion = theValue;
		return this;
	}

	/**
	 * Writes go through the returned reference, for example
	 * _getServiceProvider().setReference(id).
	 */
	public ResourceReferenceDt _getServiceProvider() {
		if (ourServiceProvider == null) {
			ourServiceProvider = new ResourceReferenceDt();
		}
		return ourServiceProvider;
	}

	/**
	 * Sets the value for getServiceProvider()
	 *
	 * <p>
	 * <b>Definition:</b> The entity (e.g. person, organization, clinical information system, or device) where the citizen is being treated
	 * </p>
	 */
	public CuraNotificationOfDischargeFHIR _setServiceProvider(ResourceReferenceDt theValue) {
		ourServiceProvider = theValue;
		return this;
	}

	public BooleanDt _getShouldSendAutomaticAdmissionReport() {
		if (ourShouldSendAutomaticAdmissionReport == null) {
			// The new BooleanDt has no value until one is set, so search yields nothing for it.
			ourShouldSendAutomaticAdmissionReport = new BooleanDt();
		}
		return ourShouldSendAutomaticAdmissionReport;
	}

	/**
	 * Sets the value for getShouldSendAutomaticAdmissionReport()
	 *
	 * <p>
	 * <b>Definition:</b> Whether or not an automatic admission report should be send as a response to this Hospital Notification
	 * </p>
	 */
	public CuraNotificationOfDischargeFHIR _setShouldSendAutomaticAdmissionReport(BooleanDt theValue) {
		ourShouldSendAutomaticAdmissionReport = theValue;
		return this;
	}

	/**
	 * Lazily creates an empty reference for the admission report recipient.
	 */
	public ResourceReferenceDt _getAutomaticAdmissionReportRecipient() {
		if (ourAutomaticAdmissionReportRecipient == null) {
			ourAutomaticAdmissionReportRecipient = new ResourceReferenceDt();
		}
		return ourAutomaticAdmissionReportRecipient;
	}

	/**
	 * Sets the value for getAutomaticAdmissionReportRecipient()
	 *
	 * <p>
	 * <b>Definition:</b> The entity (e.g. person, organization, clinical information system, or device) that should receive the automatic
	 * admission report
	 * </p>
	 */
	public CuraNotificationOfDischargeFHIR _setAutomaticAdmissionReportRecipient(ResourceReferenceDt theValue) {
		ourAutomaticAdmissionReportRecipient = theValue;
		return this;
	}

	public BoundCodeDt<NotificationStatus> _getNotificationStatus() {
		if (ourNotificationStatus == null) {
			// Lazily creates the status code with the NotificationStatus binder.
			ourNotificationStatus = new BoundCodeDt<NotificationStatus>(NotificationStatus.VALUESET_BINDER);
		}
		return ourNotificationStatus;
	}

	/**
	 * Sets the value for getNotificationStatus()
	 *
	 * <p>
	 * <b>Definition:</b> Notification status reported by hospital.
	 * </p>
	 */
	public CuraNotificationOfDischargeFHIR _setNotificationStatus(BoundCodeDt<NotificationStatus> theValue) {
		ourNotificationStatus = theValue;
		return this;
	}

	/**
	 * Returns the stored list itself, creating an empty ArrayList if none exists. Add identifiers
	 * through this list, because addIdentifier throws.
	 */
	public List<IdentifierDt> _getIdentifier() {
		if (ourIdentifier == null) {
			ourIdentifier = new ArrayList<IdentifierDt>();
		}
		return ourIdentifier;
	}

	/**
	 * Sets the value for getIdentifier()
	 *
	 * <p>
	 * <b>Definition:</b> Identifiers associated with this Communication such as internal Cura id and episode of care id
	 * </p>
	 */
	public CuraNotificationOfDischargeFHIR _setIdentifier(List<IdentifierDt> theValue) {
		// A null argument clears the identifiers, and the next _getIdentifier call then creates a
		// new empty list.
		ourIdentifier = theValue;
		return this;
	}

	/**
	 * Lazily creates an empty sender reference.
	 */
	public ResourceReferenceDt _getSender() {
		if (ourSender == null) {
			ourSender = new ResourceReferenceDt();
		}
		return ourSender;
	}

	/**
	 * Sets the value for getSender()
	 *
	 * <p>
	 * <b>Definition:</b> The entity (e.g. person, organization, clinical information system, or device) which was the source of the
	 * communication.
	 * </p>
	 */
	public CuraNotificationOfDischargeFHIR _setSender(ResourceReferenceDt theValue) {
		ourSender = theValue;
		return this;
	}

	/**
	 * Lazily creates an empty recipient reference.
	 */
	public ResourceReferenceDt _getRecipient() {
		if (ourRecipient == null) {
			ourRecipient = new ResourceReferenceDt();
		}
		return ourRecipient;
	}

	/**
	 * Sets the value for getRecipient()
	 *
	 * <p>
	 * <b>Definition:</b> The entity (e.g. person, organization, clinical information system, or device) which was the target of the
	 * communication. If receipts need to be tracked by individual, a separate resource instance will need to be created for each recipient.
	 *  Multiple recipient communications are intended where either a receipt(s) is not tracked (e.g. a mass mail-out) or is captured in
	 * aggregate (all emails confirmed received by a particular time).
	 * </p>
	 */
	public CuraNotificationOfDischargeFHIR _setRecipient(ResourceReferenceDt theValue) {
		ourRecipient = theValue;
		return this;
	}

	/**
	 * Lazily creates an empty _Payload, whose content is null until set or loaded.
	 */
	public CuraNotificationOfDischargeFHIR._Payload _getPayload() {
		if (ourPayload == null) {
			ourPayload = new CuraNotificationOfDischargeFHIR._Payload();
		}
		return ourPayload;
	}

	/**
	 * Sets the value(s) for getPayload()
	 *
	 * <p>
	 * <b>Definition:</b> Text, attachment(s), or resource(s) that was communicated to the recipient.
	 * </p>
	 */
	public CuraNotificationOfDischargeFHIR _setPayload(CuraNotificationOfDischargeFHIR._Payload theValue) {
		ourPayload = theValue;
		return this;
	}

	/**
	 * Lazily creates an empty sent time.
	 */
	public DateTimeDt _getSent() {
		if (ourSent == null) {
			ourSent = new DateTimeDt();
		}
		return ourSent;
	}

	public CuraNotificationOfDischargeFHIR _setSent(DateTimeDt theValue) {
		ourSent = theValue;
		return this;
	}

	/**
	 * Lazily creates an empty received time.
	 */
	public DateTimeDt _getReceived() {
		if (ourReceived == null) {
			ourReceived = new DateTimeDt();
		}
		return ourReceived;
	}

	public CuraNotificationOfDischargeFHIR _setReceived(DateTimeDt theValue) {
		ourReceived = theValue;
		return this;
	}

	/**
	 * Lazily creates an empty subject reference.
	 */
	public ResourceReferenceDt _getSubject() {
		if (ourSubject == null) {
			ourSubject = new ResourceReferenceDt();
		}
		return ourSubject;
	}

	public CuraNotificationOfDischargeFHIR _setSubject(ResourceReferenceDt theValue) {
		ourSubject = theValue;
		return this;
	}

	/**
	 * The fields are assigned in a fixed order: id, then contained resources, then the ten
	 * extension fields, then the core fields, and unknown extensions last. Each extension follows
	 * the same steps. It looks up the URL in the "extension" MultiValuedMap, checks that the
	 * collection holds at most one entry, and converts the first entry. If "extension" is absent,
	 * null is passed for both the check and the value.
	 */
	@Override
	public void setValuesFromMap(Map<String, Object> valueMap) {
		// The id is set before any field so that it is in place when each conversion is given this
		// resource as its parent argument.
		setId(ValueFromObjectUtil.getIdFromObject(valueMap));
		// Contained resources are loaded before the fields, and the field conversions below
		// receive this resource as their parent.
		setContained(ValueFromObjectUtil.createContainedFromObject(valueMap.get("contained")));
		// extensionList holds the whole collection under one URL, used only for the size check.
		// The value converted below is the first element of that collection.
		Object extensionList =
				valueMap.get("extension") != null ? ((MultiValuedMap<String, ?>) valueMap.get("extension")).get(EXTURL_TOPICID) : null;
		ValueFromObjectUtil.validateMaxSizeOfList(extensionList, EXTURL_TOPICID, 1);
		// The field is overwritten on every call, including when the URL is absent and null is
		// passed in.
		ourTopicID = ValueFromObjectUtil.getValueFromObject(
				valueMap,
				valueMap.get("extension") != null && ((MultiValuedMap<String, ?>) valueMap.get("extension")).containsKey(EXTURL_TOPICID) ? ((List<?>) ((MultiValuedMap<String, ?>) valueMap.get("extension"))
						.get(EXTURL_TOPICID)).iterator().next() : null,
				StringDt.class,
				this);
		extensionList = valueMap.get("extension") != null ? ((MultiValuedMap<String, ?>) valueMap.get("extension")).get(EXTURL_PATIENTSTATUS) : null;
		ValueFromObjectUtil.validateMaxSizeOfList(extensionList, EXTURL_PATIENTSTATUS, 1);
		// Coded extensions use the bound-codeable-concept converter with the value-set binder and
		// take neither the map nor the parent resource.
		ourPatientStatus = ValueFromObjectUtil.getValueFromObjectInBoundCodeableConcept(
				valueMap.get("extension") != null && ((MultiValuedMap<String, ?>) valueMap.get("extension")).containsKey(EXTURL_PATIENTSTATUS) ? ((List<?>) ((MultiValuedMap<String, ?>) valueMap.get("extension")).get(EXTURL_PATIENTSTATUS))
						.iterator().next() : null,
				DischargePatientStatus.VALUESET_BINDER);
		extensionList = valueMap.get("extension") != null ? ((MultiValuedMap<String, ?>) valueMap.get("extension")).get(EXTURL_DISCHARGEDATE) : null;
		ValueFromObjectUtil.validateMaxSizeOfList(extensionList, EXTURL_DISCHARGEDATE, 1);
		// Converted with the generic converter into a DateTimeDt.
		ourDischargeDate = ValueFromObjectUtil.getValueFromObject(
				valueMap,
				valueMap.get("extension") != null && ((MultiValuedMap<String, ?>) valueMap.get("extension")).containsKey(EXTURL_DISCHARGEDATE) ? ((List<?>) ((MultiValuedMap<String, ?>) valueMap.get("extension"))
						.get(EXTURL_DISCHARGEDATE)).iterator().next() : null,
				DateTimeDt.class,
				this);
		extensionList = valueMap.get("extension") != null ? ((MultiValuedMap<String, ?>) valueMap.get("extension")).get(EXTURL_SENDERDETAILS) : null;
		ValueFromObjectUtil.validateMaxSizeOfList(extensionList, EXTURL_SENDERDETAILS, 1);
		// Converted into the CuraSenderDetailsDt composite.
		ourSenderDetails = ValueFromObjectUtil.getValueFromObject(
				valueMap,
				valueMap.get("extension") != null && ((MultiValuedMap<String, ?>) valueMap.get("extension")).containsKey(EXTURL_SENDERDETAILS) ? ((List<?>) ((MultiValuedMap<String, ?>) valueMap.get("extension")).get(EXTURL_SENDERDETAILS))
						.iterator().next() : null,
				CuraSenderDetailsDt.class,
				this);
		extensionList = valueMap.get("extension") != null ? ((MultiValuedMap<String, ?>) valueMap.get("extension")).get(EXTURL_HOSPITALNOTIFICATIONTYPE) : null;
		ValueFromObjectUtil.validateMaxSizeOfList(extensionList, EXTURL_HOSPITALNOTIFICATIONTYPE, 1);
		// Converted with the bound-code converter and the HospitalNotificationType binder.
		ourHospitalNotificationType = ValueFromObjectUtil.getValueFromObjectInBoundCode(
				valueMap.get("extension") != null && ((MultiValuedMap<String, ?>) valueMap.get("extension")).containsKey(EXTURL_HOSPITALNOTIFICATIONTYPE) ? ((List<?>) ((MultiValuedMap<String, ?>) valueMap.get("extension")).get(EXTURL_HOSPITALNOTIFICATIONTYPE))
						.iterator().next() : null,
				HospitalNotificationType.VALUESET_BINDER);
		extensionList = valueMap.get("extension") != null ? ((MultiValuedMap<String, ?>) valueMap.get("extension")).get(EXTURL_HOSPITALNOTIFICATIONVERSION) : null;
		ValueFromObjectUtil.validateMaxSizeOfList(extensionList, EXTURL_HOSPITALNOTIFICATIONVERSION, 1);
		// Uses the same bound-code conversion, with the version binder.
		ourHospitalNotificationVersion = ValueFromObjectUtil.getValueFromObjectInBoundCode(
				valueMap.get("extension") != null && ((MultiValuedMap<String, ?>) valueMap.get("extension")).containsKey(EXTURL_HOSPITALNOTIFICATIONVERSION) ? ((List<?>) ((MultiValuedMap<String, ?>) valueMap.get("extension")).get(EXTURL_HOSPITALNOTIFICATIONVERSION))
						.iterator().next() : null,
				HospitalNotificationVersion.VALUESET_BINDER);
		extensionList = valueMap.get("extension") != null ? ((MultiValuedMap<String, ?>) valueMap.get("extension")).get(EXTURL_SERVICEPROVIDER) : null;
		ValueFromObjectUtil.validateMaxSizeOfList(extensionList, EXTURL_SERVICEPROVIDER, 1);
		// Converted into a ResourceReferenceDt for the service provider.
		ourServiceProvider = ValueFromObjectUtil.getValueFromObject(
				valueMap,
				valueMap.get("extension") != null && ((MultiValuedMap<String, ?>) valueMap.get("extension")).containsKey(EXTURL_SERVICEPROVIDER) ? ((List<?>) ((MultiValuedMap<String, ?>) valueMap.get("extension")).get(EXTURL_SERVICEPROVIDER))
						.iterator().next() : null,
				ResourceReferenceDt.class,
				this);
		extensionList = valueMap.get("extension") != null ? ((MultiValuedMap<String, ?>) valueMap.get("extension")).get(EXTURL_SHOULDSENDAUTOMATICADMISSIONREPORT) : null;
		ValueFromObjectUtil.validateMaxSizeOfList(extensionList, EXTURL_SHOULDSENDAUTOMATICADMISSIONREPORT, 1);
		// Converted into a BooleanDt.
		ourShouldSendAutomaticAdmissionReport = ValueFromObjectUtil.getValueFromObject(
				valueMap,
				valueMap.get("extension") != null && ((MultiValuedMap<String, ?>) valueMap.get("extension")).containsKey(EXTURL_SHOULDSENDAUTOMATICADMISSIONREPORT) ? ((List<?>) ((MultiValuedMap<String, ?>) valueMap.get("extension"))
						.get(EXTURL_SHOULDSENDAUTOMATICADMISSIONREPORT)).iterator().next() : null,
				BooleanDt.class,
				this);
		extensionList = valueMap.get("extension") != null ? ((MultiValuedMap<String, ?>) valueMap.get("extension")).get(EXTURL_AUTOMATICADMISSIONREPORTRECIPIENT) : null;
		ValueFromObjectUtil.validateMaxSizeOfList(extensionList, EXTURL_AUTOMATICADMISSIONREPORTRECIPIENT, 1);
		// Converted into a ResourceReferenceDt for the admission report recipient.
		ourAutomaticAdmissionReportRecipient = ValueFromObjectUtil.getValueFromObject(
				valueMap,
				valueMap.get("extension") != null && ((MultiValuedMap<String, ?>) valueMap.get("extension")).containsKey(EXTURL_AUTOMATICADMISSIONREPORTRECIPIENT) ? ((List<?>) ((MultiValuedMap<String, ?>) valueMap.get("extension"))
						.get(EXTURL_AUTOMATICADMISSIONREPORTRECIPIENT)).iterator().next() : null,
				ResourceReferenceDt.class,
				this);
		extensionList = valueMap.get("extension") != null ? ((MultiValuedMap<String, ?>) valueMap.get("extension")).get(EXTURL_NOTIFICATIONSTATUS) : null;
		ValueFromObjectUtil.validateMaxSizeOfList(extensionList, EXTURL_NOTIFICATIONSTATUS, 1);
		// This is the last extension read, converted with the NotificationStatus binder.
		ourNotificationStatus = ValueFromObjectUtil.getValueFromObjectInBoundCode(
				valueMap.get("extension") != null && ((MultiValuedMap<String, ?>) valueMap.get("extension")).containsKey(EXTURL_NOTIFICATIONSTATUS) ? ((List<?>) ((MultiValuedMap<String, ?>) valueMap.get("extension")).get(EXTURL_NOTIFICATIONSTATUS))
						.iterator().next() : null,
				NotificationStatus.VALUESET_BINDER);
		// Identifiers are converted as a whole list, with no size limit.
		ourIdentifier = ValueFromObjectUtil.getValueFromObjectInList(valueMap, valueMap.get("identifier"), IdentifierDt.class, this);
		// Core elements may come as a single object or as a list. A list is first checked for at
		// most one entry and then its first element is used. A non-list value is passed through
		// unchanged.
		ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("sender"), "sender", 1);
		ourSender = ValueFromObjectUtil.getValueFromObject(
				valueMap, valueMap.get("sender") instanceof List ? ((List<?>) valueMap.get("sender")).get(0) : valueMap.get("sender"), ResourceReferenceDt.class, this);
		ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("recipient"), "recipient", 1);
		ourRecipient = ValueFromObjectUtil.getValueFromObject(
				valueMap, valueMap.get("recipient") instanceof List ? ((List<?>) valueMap.get("recipient")).get(0) : valueMap.get("recipient"), ResourceReferenceDt.class, this);
		// The payload goes through the same single-or-list rule and is converted into _Payload,
		// whose own setValuesFromMap reads the content.
		ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("payload"), "payload", 1);
		ourPayload = ValueFromObjectUtil.getValueFromObject(
				valueMap, valueMap.get("payload") instanceof List ? ((List<?>) valueMap.get("payload")).get(0) : valueMap.get("payload"), CuraNotificationOfDischargeFHIR._Payload.class, this);
		ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("sent"), "sent", 1);
		// The sent value follows the same single-or-list rule.
		ourSent = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get("sent") instanceof List ? ((List<?>) valueMap.get("sent")).get(0) : valueMap.get("sent"), DateTimeDt.class, this);
		ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("received"), "received", 1);
		ourReceived = ValueFromObjectUtil.getValueFromObject(
				valueMap, valueMap.get("received") instanceof List ? ((List<?>) valueMap.get("received")).get(0) : valueMap.get("received"), DateTimeDt.class, this);
		ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("subject"), "subject", 1);
		// The subject is converted last among the core elements.
		ourSubject = ValueFromObjectUtil.getValueFromObject(
				valueMap, valueMap.get("subject") instanceof List ? ((List<?>) valueMap.get("subject")).get(0) : valueMap.get("subject"), ResourceReferenceDt.class, this);
		// The list names the ten extension URLs already mapped above. Extensions under any other
		// URL go to handleUnknownExtensions. A new extension field must also be added here.
		ValueFromObjectUtil.handleUnknownExtensions(
				this,
				this,
				Arrays.asList(
						EXTURL_TOPICID,
						EXTURL_PATIENTSTATUS,
						EXTURL_DISCHARGEDATE,
						EXTURL_SENDERDETAILS,
						EXTURL_HOSPITALNOTIFICATIONTYPE,
						EXTURL_HOSPITALNOTIFICATIONVERSION,
						EXTURL_SERVICEPROVIDER,
						EXTURL_SHOULDSENDAUTOMATICADMISSIONREPORT,
						EXTURL_AUTOMATICADMISSIONREPORTRECIPIENT,
						EXTURL_NOTIFICATIONSTATUS),
				valueMap);
	}

	/**
	 * Returns the id of the patient this resource is related to
	 * 
	 * @return The subject/patient resource reference
	 */
	@Override
	public IdDt getPatientReference() {
		// Because _getSubject creates an empty reference when none exists, this read leaves a
		// non-null ourSubject behind.
		return _getSubject().getReference();
	}

	/**
	 * Sets the id of the patient this resource is related to
	 * 
	 * @param id The resource reference
	 */
	@Override
	public void setPatientReference(IdDt id) {
		// This writes into the subject reference in place and keeps any other data already on it.
		_getSubject().setReference(id);
	}

	/**
	 * Returns the string values of one field for a search parameter name, and an empty list for
	 * unknown names. References give their reference text, and date-times their value text. The
	 * list is built first and cleaned of null and empty entries at the end.
	 */
	public List<String> getFieldValuesForSearchParam(String searchParam) {
		List<String> list = new ArrayList<>();
		switch (searchParam) {
			case FIELD_AUTOMATICADMISSIONREPORTRECIPIENT:
				if (ourAutomaticAdmissionReportRecipient != null) {
					// This returns the reference value string, which is null for a lazily created
					// empty reference and is then removed by the cleanup.
					list.add(ourAutomaticAdmissionReportRecipient.getReference().getValue());
				}
				break;
			case FIELD_DISCHARGEDATE:
				if (ourDischargeDate != null) {
					list.add(ourDischargeDate.getValueAsString());
				}
				break;
			case FIELD_HOSPITALNOTIFICATIONTYPE:
				if (ourHospitalNotificationType != null) {
					list.add(ourHospitalNotificationType.getValue());
				}
				break;
			case FIELD_HOSPITALNOTIFICATIONVERSION:
				if (ourHospitalNotificationVersion != null) {
					list.add(ourHospitalNotificationVersion.getValue());
				}
				break;
			// "_id" reads the resource id, and an empty id adds nothing.
			case "_id":
				if (!getId().isEmpty()) {
					list.add(getId().getValue());
				}
				break;
			case FIELD_IDENTIFIER:
				if (ourIdentifier != null) {
					for (IdentifierDt identifier : ourIdentifier) {
						// Each identifier becomes "system|value". For example, system S and value
						// 42 give "S|42".
						list.add(identifier.getSystem() + "|" + identifier.getValue());
					}
				}
				break;
			case FIELD_NOTIFICATIONSTATUS:
				if (ourNotificationStatus != null) {
					list.add(ourNotificationStatus.getValue());
				}
				break;
			case FIELD_PATIENTSTATUS:
				if (ourPatientStatus != null) {
					List<CodingDt> codingList = ourPatientStatus.getCoding();
					for (CodingDt coding : codingList) {
						String system = coding.getSystem();
						// Each coding adds "system|code". When the system is null, "|code" is
						// added as well, so a coding with code C yields both a "null|C" entry and
						// "|C".
						list.add(system + "|" + coding.getCode());
						if (system == null) {
							list.add("|" + coding.getCode());
						}
					}
				}
				break;
			// This literal must equal _Payload's FIELD_PAYLOAD + "." + FIELD_CONTENT, because the
			// payload repeats the same switch.
			case "payload.content":
				if (ourPayload != null) {
					list.addAll(ourPayload.getFieldValuesForSearchParam(searchParam));
				}
				break;
			case FIELD_RECEIVED:
				if (ourReceived != null) {
					list.add(ourReceived.getValueAsString());
				}
				break;
			case FIELD_SENDER:
				if (ourSender != null) {
					list.add(ourSender.getReference().getValue());
				}
				break;
			// Both sender detail keys are passed on without their prefix. For
			// "senderDetails.name", the prefix is 13 characters plus the dot, so substring(14)
			// gives "name".
			case FIELD_SENDERDETAILS + ".name":
			case FIELD_SENDERDETAILS + ".identifier":
				if (ourSenderDetails != null) {
					list.addAll(ourSenderDetails.getFieldValuesForSearchParam(searchParam.substring(FIELD_SENDERDETAILS.length() + 1)));
				}
				break;
			case FIELD_SENT:
				if (ourSent != null) {
					list.add(ourSent.getValueAsString());
				}
				break;
			case FIELD_SERVICEPROVIDER:
				if (ourServiceProvider != null) {
					list.add(ourServiceProvider.getReference().getValue());
				}
				break;
			case FIELD_RECIPIENT:
				if (ourRecipient != null) {
					list.add(ourRecipient.getReference().getValue());
				}
				break;
			case FIELD_SHOULDSENDAUTOMATICADMISSIONREPORT:
				if (ourShouldSendAutomaticAdmissionReport != null) {
					// The plain value text of the BooleanDt ("true" or "false") is indexed.
					list.add(ourShouldSendAutomaticAdmissionReport.getValueAsString());
				}
				break;
			// "patient" is an alias for the subject reference.
			case "patient":
			case FIELD_SUBJECT:
				if (ourSubject != null) {
					list.add(ourSubject.getReference().getValue());
				}
				break;
			case FIELD_TOPICID:
				if (ourTopicID != null) {
					list.add(ourTopicID.toString());
				}
				break;
			default:
				// Empty list in case of invalid search param
				break;
		}

		// removeAll drops every null, "null" and "" entry. This covers elements that exist but
		// hold no value, such as lazily created ones.
		list.removeAll(Arrays.asList((String) null, "null", ""));
		return list;
	}

	/**
	 * This and every inherited Communication accessor overridden below throws
	 * UnsupportedOperationException. Use the underscore-prefixed accessors instead.
	 */
	@Override
	@Deprecated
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

	@Override
	@Deprecated
	public ResourceReferenceDt getEncounter() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public ResourceReferenceDt getRequestDetail() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	/**
	 * The sender can only be read through _getSender.
	 */
	@Override
	@Deprecated
	public ResourceReferenceDt getSender() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	/**
	 * The subject can only be read through _getSubject or getPatientReference.
	 */
	@Override
	@Deprecated
	public ResourceReferenceDt getSubject() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	@Override
	public Communication addIdentifier(IdentifierDt identifier) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public Communication addMedium(CodeableConceptDt medium) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public Communication addPayload(Communication.Payload payload) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	@Override
	public Communication addReason(CodeableConceptDt reason) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	@Override
	public Communication setCategory(CodeableConceptDt category) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	@Override
	public Communication setEncounter(ResourceReferenceDt encounter) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	@Override
	public Communication setIdentifier(List identifiers) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	@Override
	public Communication setMedium(List medium) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	@Override
	public Communication setPayload(List payloads) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	@Override
	public Communication setReason(List reasons) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	@Override
	public Communication setReceived(DateTimeDt received) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	@Override
	public Communication setReceived(Date received, TemporalPrecisionEnum precision) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	@Override
	public Communication setReceivedWithSecondsPrecision(Date received) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	@Override
	public Communication setRecipient(List recipients) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	@Override
	public Communication setRequestDetail(ResourceReferenceDt requestDetail) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	/*
	 * Use _setSender by the Cura profile instead
	 */
	@Deprecated
	@Override
	public Communication setSender(ResourceReferenceDt sender) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	/*
	 * Use _setSent by the Cura profile instead
	 */
	@Deprecated
	@Override
	public Communication setSent(DateTimeDt sent) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	/*
	 * Use _setSent by the Cura profile instead
	 */
	@Deprecated
	@Override
	public Communication setSent(Date sent, TemporalPrecisionEnum precision) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	/*
	 * Use _setSent by the Cura profile instead
	 */
	@Deprecated
	@Override
	public Communication setSentWithSecondsPrecision(Date sent) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	@Override
	public Communication setStatus(CommunicationStatusEnum status) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	@Override
	public Communication setStatus(BoundCodeDt status) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	/*
	 * Use _setSubject by the Cura profile instead
	 */
	@Deprecated
	@Override
	public Communication setSubject(ResourceReferenceDt subject) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	@Override
	public Communication.Payload addPayload() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	/*
	 * Use _getPayload by the Cura profile instead
	 */
	@Override
	@Deprecated
	public Communication.Payload getPayloadFirstRep() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	@Override
	public BoundCodeDt getStatusElement() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	/*
	 * Use _getReceived by the Cura profile instead
	 */
	@Deprecated
	@Override
	public DateTimeDt getReceivedElement() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	/*
	 * Use _getSent by the Cura profile instead
	 */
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

	/*
	 * Use _getReceived by the Cura profile instead
	 */
	@Override
	@Deprecated
	public Date getReceived() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	/*
	 * Use _getSent by the Cura profile instead
	 */
	@Deprecated
	@Override
	public Date getSent() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	/**
	 * The identifiers can only be read through _getIdentifier, which returns the typed list.
	 */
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

	/*
	 * Use _getPayload by the Cura profile instead
	 */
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
	 * The recipient can only be read through _getRecipient, which returns a single reference and
	 * not a list.
	 */
	@Deprecated
	@Override
	public List getRecipient() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	public CuraNotificationOfDischarge wrap() {
		// Each call builds a new CuraNotificationOfDischarge around this same instance.
		return new CuraNotificationOfDischarge(this);
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		// A resource with an empty id equals only itself, so two id-less resources with the same
		// content are never equal.
		if (getId().isEmpty()) return false;
		CuraNotificationOfDischargeFHIR that = (CuraNotificationOfDischargeFHIR) o;
		return Objects.equals(getId(), that.getId());
	}

	@Override
	public int hashCode() {
		// Hashes only the id, which matches equals. Changing the id after putting the resource in
		// a hash-based collection changes its bucket.
		return Objects.hashCode(getId());
	}

	/**
	 * Replaces the inherited payload block with one whose content is a single string.
	 */
	@Block
	public static class _Payload extends Communication.Payload implements CuraFhirDataType {

		public static final String FIELD_CONTENT = "content";

		/**
		 * order -2 replaces the parent's content choice element, and only StringDt is allowed
		 * here.
		 */
		@Child(name = FIELD_CONTENT, order = -2, min = 1, max = 1, type = {StringDt.class})
		@Description(
				shortDefinition = "",
				value = "A communicated content (or for multi-part communications, one portion of the communication)")
		protected StringDt ourContent;

		@Override
		public boolean isEmpty() {
			// The payload is empty only when the parent block and the content are both empty.
			return super.isEmpty() && ElementUtil.isEmpty(ourContent);
		}

		@Override
		@SuppressWarnings("unchecked")
		public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
			// The content is the only child reported to HAPI's element walk.
			return ElementUtil.allPopulatedChildElements(theType, ourContent);
		}

		/**
		 * Lazily creates an empty content string.
		 */
		public StringDt _getContent() {
			if (ourContent == null) {
				ourContent = new StringDt();
			}
			return ourContent;
		}

		public CuraNotificationOfDischargeFHIR._Payload _setContent(StringDt theValue) {
			ourContent = theValue;
			return this;
		}

		@Override
		public void setValuesFromMap(Map<String, Object> valueMap, BaseResource parentResource) {
			// The block gets an element id taken from the id part of the map's id.
			setElementSpecificId(ValueFromObjectUtil.getIdFromObject(valueMap).getIdPart());
			Object contentList = valueMap.get("contentString");
			// "contentString" is tried first, and "content" is read only if that leaves the
			// content null. For example, with both keys present, a non-null value from
			// "contentString" wins. If the content was already set before the call, neither key is
			// read.
			if (ourContent == null) {
				ValueFromObjectUtil.validateMaxSizeOfList(contentList, "contentString", 1);
				ourContent = ValueFromObjectUtil.getValueFromObject(
						valueMap, valueMap.get("contentString") instanceof List ? ((List<?>) valueMap.get("contentString")).get(0) : valueMap.get("contentString"), StringDt.class, parentResource);
			}
			if (ourContent == null) {
				contentList = valueMap.get("content");
				ValueFromObjectUtil.validateMaxSizeOfList(contentList, "content", 1);
				ourContent = ValueFromObjectUtil.getValueFromObject(
						valueMap, valueMap.get("content") instanceof List ? ((List<?>) valueMap.get("content")).get(0) : valueMap.get("content"), StringDt.class, parentResource);
			}
			// No extension URLs are known for the payload, so every extension on it goes to the
			// unknown-extension handling, with the parent resource as context.
			ValueFromObjectUtil.handleUnknownExtensions(this, parentResource, Collections.emptyList(), valueMap);
		}

		public List<String> getFieldValuesForSearchParam(String searchParam) {
			List<String> list = new ArrayList<>();
			switch (searchParam) {
				// This matches "payload.content", the key the parent passes on unchanged.
				case FIELD_PAYLOAD + "." + FIELD_CONTENT:
					if (ourContent != null) {
						list.add(ourContent.toString());
					}
					break;
				default:
					// Empty list in case of invalid search param
					break;
			}

			// The same cleanup as in the parent removes null, "null" and empty strings.
			list.removeAll(Arrays.asList((String) null, "null", ""));
			return list;
		}

		/**
		 * The raw content accessors throw, so use _getContent and _setContent instead.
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
