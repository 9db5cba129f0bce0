/*
 * Wraps a FHIR Communication resource profiled as an admission notification in typed getters and
 * setters, and publishes the search parameter names, fluent client parameters and include
 * specifications used to query it. Each constructor ends by calling registerProfile, which adds
 * the main profile to the resource metadata or rejects a resource whose declared profiles leave it
 * out. Every accessor reads or writes one element of the wrapped resource, held by the base class
 * as fhir, and converts between plain Java values or enums and FHIR datatypes. Setters return this
 * so calls can be chained. A static map from search parameter name to client parameter is built on
 * first request under a class lock and handed out read-only. The nested Payload class wraps the
 * payload element in the same way.
 */
package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.dstu2.composite.BoundCodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.IdentifierDt;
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
import com.privivio.cura.services.api.resources.fhir.CuraNotificationOfAdmissionFHIR;
import com.privivio.cura.services.api.resources.wrapper.common.CuraSenderDetails;
import com.privivio.cura.services.api.resources.wrapper.common.Identifier;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.resources.wrapper.interfaces.AdmissionCommunication;
import com.privivio.cura.services.api.resources.wrapper.interfaces.AdmissionNotificationCommunication;
import com.privivio.cura.services.api.resources.wrapper.interfaces.IncomingCommunication;
import com.privivio.cura.services.api.valuesets.AdmissionPatientStatus;
import com.privivio.cura.services.api.valuesets.HospitalNotificationType;
import com.privivio.cura.services.api.valuesets.HospitalNotificationVersion;
import com.privivio.cura.services.api.valuesets.NotificationStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * HAPI/FHIR <b>Communication</b> Resource
 * (Admission notification)
 */
public class CuraNotificationOfAdmission
		extends
		FhirWrapper<CuraNotificationOfAdmissionFHIR>
		implements
        IncomingCommunication,
		AdmissionCommunication,
		AdmissionNotificationCommunication
{

	@SearchParamDefinition(name="Communication-admissionDate", path="Communication.admissionDate")
	public static final String SP_ADMISSIONDATE = "admissionDate";
	@SearchParamDefinition(name="Communication-automaticAdmissionReportRecipient", path="Communication.automaticAdmissionReportRecipient")
	public static final String SP_AUTOMATICADMISSIONREPORTRECIPIENT = "automaticAdmissionReportRecipient";
	@SearchParamDefinition(name="Communication-hospitalNotificationType", path="Communication.hospitalNotificationType")
	public static final String SP_HOSPITALNOTIFICATIONTYPE = "hospitalNotificationType";
	@SearchParamDefinition(name="Communication-hospitalNotificationVersion", path="Communication.hospitalNotificationVersion")
	public static final String SP_HOSPITALNOTIFICATIONVERSION = "hospitalNotificationVersion";
	@SearchParamDefinition(name="Communication-identifier", path="Communication.identifier")
	public static final String SP_IDENTIFIER = "identifier";
	/**
	 * Nested elements are addressed by dotted names such as identifier.assigner, which follow the
	 * dotted path in the annotation after the resource type.
	 */
	@SearchParamDefinition(name="Communication-identifier-assigner", path="Communication.identifier.assigner")
	public static final String SP_IDENTIFIER_ASSIGNER = "identifier.assigner";
	@SearchParamDefinition(name="Communication-identifier-period", path="Communication.identifier.period")
	public static final String SP_IDENTIFIER_PERIOD = "identifier.period";
	/**
	 * The period end and start names use hyphens instead of dots, unlike their annotation paths
	 * and the names around them. IDENTIFIER_PERIOD_END, IDENTIFIER_PERIOD_START and their map keys
	 * carry these exact hyphenated strings.
	 */
	@SearchParamDefinition(name="Communication-identifier-period-end", path="Communication.identifier.period.end")
	public static final String SP_IDENTIFIER_PERIOD_END = "identifier-period-end";
	@SearchParamDefinition(name="Communication-identifier-period-start", path="Communication.identifier.period.start")
	public static final String SP_IDENTIFIER_PERIOD_START = "identifier-period-start";
	@SearchParamDefinition(name="Communication-identifier-system", path="Communication.identifier.system")
	public static final String SP_IDENTIFIER_SYSTEM = "identifier.system";
	@SearchParamDefinition(name="Communication-identifier-type", path="Communication.identifier.type")
	public static final String SP_IDENTIFIER_TYPE = "identifier.type";
	/**
	 * The coding subtree of identifier.type goes one level deeper than the others, down to code,
	 * display, system, userSelected and version.
	 */
	@SearchParamDefinition(name="Communication-identifier-type-coding", path="Communication.identifier.type.coding")
	public static final String SP_IDENTIFIER_TYPE_CODING = "identifier.type.coding";
	@SearchParamDefinition(name="Communication-identifier-type-coding-code", path="Communication.identifier.type.coding.code")
	public static final String SP_IDENTIFIER_TYPE_CODING_CODE = "identifier.type.coding.code";
	@SearchParamDefinition(name="Communication-identifier-type-coding-display", path="Communication.identifier.type.coding.display")
	public static final String SP_IDENTIFIER_TYPE_CODING_DISPLAY = "identifier.type.coding.display";
	@SearchParamDefinition(name="Communication-identifier-type-coding-system", path="Communication.identifier.type.coding.system")
	public static final String SP_IDENTIFIER_TYPE_CODING_SYSTEM = "identifier.type.coding.system";
	@SearchParamDefinition(name="Communication-identifier-type-coding-userSelected", path="Communication.identifier.type.coding.userSelected")
	public static final String SP_IDENTIFIER_TYPE_CODING_USERSELECTED = "identifier.type.coding.userSelected";
	@SearchParamDefinition(name="Communication-identifier-type-coding-version", path="Communication.identifier.type.coding.version")
	public static final String SP_IDENTIFIER_TYPE_CODING_VERSION = "identifier.type.coding.version";
	@SearchParamDefinition(name="Communication-identifier-type-text", path="Communication.identifier.type.text")
	public static final String SP_IDENTIFIER_TYPE_TEXT = "identifier.type.text";
	@SearchParamDefinition(name="Communication-identifier-use", path="Communication.identifier.use")
	public static final String SP_IDENTIFIER_USE = "identifier.use";
	@SearchParamDefinition(name="Communication-identifier-value", path="Communication.identifier.value")
	public static final String SP_IDENTIFIER_VALUE = "identifier.value";
	@SearchParamDefinition(name="Communication-notificationStatus", path="Communication.notificationStatus")
	public static final String SP_NOTIFICATIONSTATUS = "notificationStatus";
	/**
	 * The patientStatus names search the coded concept written by setPatientStatus, down to its
	 * coding parts and its text.
	 */
	@SearchParamDefinition(name="Communication-patientStatus", path="Communication.patientStatus")
	public static final String SP_PATIENTSTATUS = "patientStatus";
	@SearchParamDefinition(name="Communication-patientStatus-coding", path="Communication.patientStatus.coding")
	public static final String SP_PATIENTSTATUS_CODING = "patientStatus.coding";
	@SearchParamDefinition(name="Communication-patientStatus-coding-code", path="Communication.patientStatus.coding.code")
	public static final String SP_PATIENTSTATUS_CODING_CODE = "patientStatus.coding.code";
	@SearchParamDefinition(name="Communication-patientStatus-coding-display", path="Communication.patientStatus.coding.display")
	public static final String SP_PATIENTSTATUS_CODING_DISPLAY = "patientStatus.coding.display";
	@SearchParamDefinition(name="Communication-patientStatus-coding-system", path="Communication.patientStatus.coding.system")
	public static final String SP_PATIENTSTATUS_CODING_SYSTEM = "patientStatus.coding.system";
	@SearchParamDefinition(name="Communication-patientStatus-coding-userSelected", path="Communication.patientStatus.coding.userSelected")
	public static final String SP_PATIENTSTATUS_CODING_USERSELECTED = "patientStatus.coding.userSelected";
	@SearchParamDefinition(name="Communication-patientStatus-coding-version", path="Communication.patientStatus.coding.version")
	public static final String SP_PATIENTSTATUS_CODING_VERSION = "patientStatus.coding.version";
	@SearchParamDefinition(name="Communication-patientStatus-text", path="Communication.patientStatus.text")
	public static final String SP_PATIENTSTATUS_TEXT = "patientStatus.text";
	@SearchParamDefinition(name="Communication-received", path="Communication.received")
	public static final String SP_RECEIVED = "received";
	@SearchParamDefinition(name="Communication-recipient", path="Communication.recipient")
	public static final String SP_RECIPIENT = "recipient";
	@SearchParamDefinition(name="Communication-sender", path="Communication.sender")
	public static final String SP_SENDER = "sender";
	/**
	 * The senderDetails.identifier names repeat the identifier subtree one level down, under the
	 * element read by getSenderDetails.
	 */
	@SearchParamDefinition(name="Communication-senderDetails-identifier", path="Communication.senderDetails.identifier")
	public static final String SP_SENDERDETAILS_IDENTIFIER = "senderDetails.identifier";
	@SearchParamDefinition(name="Communication-senderDetails-identifier-assigner", path="Communication.senderDetails.identifier.assigner")
	public static final String SP_SENDERDETAILS_IDENTIFIER_ASSIGNER = "senderDetails.identifier.assigner";
	@SearchParamDefinition(name="Communication-senderDetails-identifier-period", path="Communication.senderDetails.identifier.period")
	public static final String SP_SENDERDETAILS_IDENTIFIER_PERIOD = "senderDetails.identifier.period";
	/**
	 * As with the top-level identifier, the sender details period end and start names are
	 * hyphenated while their annotation paths use dots.
	 */
	@SearchParamDefinition(name="Communication-senderDetails-identifier-period-end", path="Communication.senderDetails.identifier.period.end")
	public static final String SP_SENDERDETAILS_IDENTIFIER_PERIOD_END = "senderDetails-identifier-period-end";
	@SearchParamDefinition(name="Communication-senderDetails-identifier-period-start", path="Communication.senderDetails.identifier.period.start")
	public static final String SP_SENDERDETAILS_IDENTIFIER_PERIOD_START = "senderDetails-identifier-period-start";
	@SearchParamDefinition(name="Communication-senderDetails-identifier-system", path="Communication.senderDetails.identifier.system")
	public static final String SP_SENDERDETAILS_IDENTIFIER_SYSTEM = "senderDetails.identifier.system";
	@SearchParamDefinition(name="Communication-senderDetails-identifier-type", path="Communication.senderDetails.identifier.type")
	public static final String SP_SENDERDETAILS_IDENTIFIER_TYPE = "senderDetails.identifier.type";
	@SearchParamDefinition(name="Communication-senderDetails-identifier-type-coding", path="Communication.senderDetails.identifier.type.coding")
	public static final String SP_SENDERDETAILS_IDENTIFIER_TYPE_CODING = "senderDetails.identifier.type.coding";
	@SearchParamDefinition(name="Communication-senderDetails-identifier-type-coding-code", path="Communication.senderDetails.identifier.type.coding.code")
	public static final String SP_SENDERDETAILS_IDENTIFIER_TYPE_CODING_CODE = "senderDetails.identifier.type.coding.code";
	@SearchParamDefinition(name="Communication-senderDetails-identifier-type-coding-display", path="Communication.senderDetails.identifier.type.coding.display")
	public static final String SP_SENDERDETAILS_IDENTIFIER_TYPE_CODING_DISPLAY = "senderDetails.identifier.type.coding.display";
	@SearchParamDefinition(name="Communication-senderDetails-identifier-type-coding-system", path="Communication.senderDetails.identifier.type.coding.system")
	public static final String SP_SENDERDETAILS_IDENTIFIER_TYPE_CODING_SYSTEM = "senderDetails.identifier.type.coding.system";
	@SearchParamDefinition(name="Communication-senderDetails-identifier-type-coding-userSelected", path="Communication.senderDetails.identifier.type.coding.userSelected")
	public static final String SP_SENDERDETAILS_IDENTIFIER_TYPE_CODING_USERSELECTED = "senderDetails.identifier.type.coding.userSelected";
	@SearchParamDefinition(name="Communication-senderDetails-identifier-type-coding-version", path="Communication.senderDetails.identifier.type.coding.version")
	public static final String SP_SENDERDETAILS_IDENTIFIER_TYPE_CODING_VERSION = "senderDetails.identifier.type.coding.version";
	@SearchParamDefinition(name="Communication-senderDetails-identifier-type-text", path="Communication.senderDetails.identifier.type.text")
	public static final String SP_SENDERDETAILS_IDENTIFIER_TYPE_TEXT = "senderDetails.identifier.type.text";
	@SearchParamDefinition(name="Communication-senderDetails-identifier-use", path="Communication.senderDetails.identifier.use")
	public static final String SP_SENDERDETAILS_IDENTIFIER_USE = "senderDetails.identifier.use";
	@SearchParamDefinition(name="Communication-senderDetails-identifier-value", path="Communication.senderDetails.identifier.value")
	public static final String SP_SENDERDETAILS_IDENTIFIER_VALUE = "senderDetails.identifier.value";
	/**
	 * The name of the sender details, searched through the StringClientParam SENDERDETAILS_NAME.
	 */
	@SearchParamDefinition(name="Communication-senderDetails-name", path="Communication.senderDetails.name")
	public static final String SP_SENDERDETAILS_NAME = "senderDetails.name";
	@SearchParamDefinition(name="Communication-sent", path="Communication.sent")
	public static final String SP_SENT = "sent";
	@SearchParamDefinition(name="Communication-serviceProvider", path="Communication.serviceProvider")
	public static final String SP_SERVICEPROVIDER = "serviceProvider";
	/**
	 * The flag written by setShouldSendAutomaticAdmissionReport; its client parameter is a
	 * TokenClientParam.
	 */
	@SearchParamDefinition(name="Communication-shouldSendAutomaticAdmissionReport", path="Communication.shouldSendAutomaticAdmissionReport")
	public static final String SP_SHOULDSENDAUTOMATICADMISSIONREPORT = "shouldSendAutomaticAdmissionReport";
	/**
	 * The accessors for this element are named getCitizen and setCitizen, but they read and write
	 * subject.
	 */
	@SearchParamDefinition(name="Communication-subject", path="Communication.subject")
	public static final String SP_SUBJECT = "subject";
	/**
	 * Searched through the StringClientParam TOPICID, the first entry after _id in the client
	 * parameter map.
	 */
	@SearchParamDefinition(name="Communication-topicID", path="Communication.topicID")
	public static final String SP_TOPICID = "topicID";


	/**
	 * Returned by getFhirId. getFhirName returns FHIR_NAME, the base resource type that the search
	 * parameter and include names are prefixed with.
	 */
	public static final String FHIR_ID = "CuraNotificationOfAdmission";
	public static final String FHIR_NAME = "Communication";
	/**
	 * Returned by getFhirProfile and required by registerProfile in the resource metadata.
	 * Changing it changes which existing resources the wrapping constructor accepts, since any
	 * resource that declares profiles without this one is rejected.
	 */
	public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraNotificationOfAdmission";
	/**
	 * FIELD_ constants name the wrapped elements and mostly equal the top-level SP_ names.
	 * FIELD_PAYLOAD has no top-level search parameter of its own, because payload content is
	 * searched through Payload.SP_CONTENT.
	 */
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
	/**
	 * The element behind getCitizen and setCitizen.
	 */
	public static final String FIELD_SUBJECT = "subject";
	public static final String FIELD_TOPICID = "topicID";
	/**
	 * Value set URIs for the four coded elements. The setters bind codes through each enum's
	 * VALUESET_BINDER rather than through these strings.
	 */
	public static final String VS_HOSPITALNOTIFICATIONTYPE = "http://curafhir.dk/vs/hospital-notification-type";
	public static final String VS_HOSPITALNOTIFICATIONVERSION = "http://curafhir.dk/vs/hospital-notification-version";
	public static final String VS_NOTIFICATIONSTATUS = "http://curafhir.dk/vs/notification-status";
	public static final String VS_PATIENTSTATUS = "http://curafhir.dk/vs/admission-patient-status";

	/**
	 * <b>Fluent Client</b> search parameter constant for <b>topicID</b>
	 */
	public static final StringClientParam TOPICID = new StringClientParam(SP_TOPICID);

	/**
	 * <b>Fluent Client</b> search parameter constant for <b>patientStatus</b>
	 */
	public static final TokenClientParam PATIENTSTATUS = new TokenClientParam(SP_PATIENTSTATUS);

  /**
   * <b>Fluent Client</b> search parameter constant for <b>patientStatus.coding</b>
   */
  public static final TokenClientParam PATIENTSTATUS_CODING = new TokenClientParam(SP_PATIENTSTATUS_CODING);

  /**
   * <b>Fluent Client</b> search parameter constant for <b>patientStatus.coding.system</b>
   */
  public static final UriClientParam PATIENTSTATUS_CODING_SYSTEM = new UriClientParam(SP_PATIENTSTATUS_CODING_SYSTEM);

  /**
   * <b>Fluent Client</b> search parameter constant for <b>patientStatus.coding.version</b>
   */
  public static final StringClientParam PATIENTSTATUS_CODING_VERSION = new StringClientParam(SP_PATIENTSTATUS_CODING_VERSION);

  /**
   * <b>Fluent Client</b> search parameter constant for <b>patientStatus.coding.code</b>
   */
  public static final StringClientParam PATIENTSTATUS_CODING_CODE = new StringClientParam(SP_PATIENTSTATUS_CODING_CODE);

  /**
   * <b>Fluent Client</b> search parameter constant for <b>patientStatus.coding.display</b>
   */
  public static final StringClientParam PATIENTSTATUS_CODING_DISPLAY = new StringClientParam(SP_PATIENTSTATUS_CODING_DISPLAY);

  /**
   * <b>Fluent Client</b> search parameter constant for <b>patientStatus.coding.userSelected</b>
   */
  public static final TokenClientParam PATIENTSTATUS_CODING_USERSELECTED = new TokenClientParam(SP_PATIENTSTATUS_CODING_USERSELECTED);

  /**
   * <b>Fluent Client</b> search parameter constant for <b>patientStatus.text</b>
   */
  public static final StringClientParam PATIENTSTATUS_TEXT = new StringClientParam(SP_PATIENTSTATUS_TEXT);

  /**
   * <b>Fluent Client</b> search parameter constant for <b>admissionDate</b>
   */
  public static final DateClientParam ADMISSIONDATE = new DateClientParam(SP_ADMISSIONDATE);

  /**
   * <b>Fluent Client</b> search parameter constant for <b>senderDetails.name</b>
   */
  public static final StringClientParam SENDERDETAILS_NAME = new StringClientParam(SP_SENDERDETAILS_NAME);

  /**
   * <b>Fluent Client</b> search parameter constant for <b>senderDetails.identifier</b>
   */
  public static final TokenClientParam SENDERDETAILS_IDENTIFIER = new TokenClientParam(SP_SENDERDETAILS_IDENTIFIER);

  /**
   * <b>Fluent Client</b> search parameter constant for <b>senderDetails.identifier.use</b>
   */
  public static final StringClientParam SENDERDETAILS_IDENTIFIER_USE = new StringClientParam(SP_SENDERDETAILS_IDENTIFIER_USE);

  /**
   * <b>Fluent Client</b> search parameter constant for <b>senderDetails.identifier.type</b>
   */
  public static final TokenClientParam SENDERDETAILS_IDENTIFIER_TYPE = new TokenClientParam(SP_SENDERDETAILS_IDENTIFIER_TYPE);

  /**
   * <b>Fluent Client</b> search parameter constant for <b>senderDetails.identifier.type.coding</b>
   */
  public static final TokenClientParam SENDERDETAILS_IDENTIFIER_TYPE_CODING = new TokenClientParam(SP_SENDERDETAILS_IDENTIFIER_TYPE_CODING);

  /**
   * <b>Fluent Client</b> search parameter constant for <b>senderDetails.identifier.type.coding.system</b>
   */
  public static final UriClientParam SENDERDETAILS_IDENTIFIER_TYPE_CODING_SYSTEM = new UriClientParam(SP_SENDERDETAILS_IDENTIFIER_TYPE_CODING_SYSTEM);

  /**
   * <b>Fluent Client</b> search parameter constant for <b>senderDetails.identifier.type.coding.version</b>
   */
  public static final StringClientParam SENDERDETAILS_IDENTIFIER_TYPE_CODING_VERSION = new StringClientParam(SP_SENDERDETAILS_IDENTIFIER_TYPE_CODING_VERSION);

  /**
   * <b>Fluent Client</b> search parameter constant for <b>senderDetails.identifier.type.coding.code</b>
   */
  public static final StringClientParam SENDERDETAILS_IDENTIFIER_TYPE_CODING_CODE = new StringClientParam(SP_SENDERDETAILS_IDENTIFIER_TYPE_CODING_CODE);

  /**
   * <b>Fluent Client</b> search parameter constant for <b>senderDetails.identifier.type.coding.display</b>
   */
  public static final StringClientParam SENDERDETAILS_IDENTIFIER_TYPE_CODING_DISPLAY = new StringClientParam(SP_SENDERDETAILS_IDENTIFIER_TYPE_CODING_DISPLAY);

  /**
   * <b>Fluent Client</b> search parameter constant for <b>senderDetails.identifier.type.coding.userSelected</b>
   */
  public static final TokenClientParam SENDERDETAILS_IDENTIFIER_TYPE_CODING_USERSELECTED = new TokenClientParam(SP_SENDERDETAILS_IDENTIFIER_TYPE_CODING_USERSELECTED);

  /**
   * <b>Fluent Client</b> search parameter constant for <b>senderDetails.identifier.type.text</b>
   */
  public static final StringClientParam SENDERDETAILS_IDENTIFIER_TYPE_TEXT = new StringClientParam(SP_SENDERDETAILS_IDENTIFIER_TYPE_TEXT);

  /**
   * <b>Fluent Client</b> search parameter constant for <b>senderDetails.identifier.system</b>
   */
  public static final UriClientParam SENDERDETAILS_IDENTIFIER_SYSTEM = new UriClientParam(SP_SENDERDETAILS_IDENTIFIER_SYSTEM);

  /**
   * <b>Fluent Client</b> search parameter constant for <b>senderDetails.identifier.value</b>
   */
  public static final StringClientParam SENDERDETAILS_IDENTIFIER_VALUE = new StringClientParam(SP_SENDERDETAILS_IDENTIFIER_VALUE);

  /**
   * <b>Fluent Client</b> search parameter constant for <b>senderDetails.identifier.period</b>
   */
  public static final DateClientParam SENDERDETAILS_IDENTIFIER_PERIOD = new DateClientParam(SP_SENDERDETAILS_IDENTIFIER_PERIOD);

  /**
   * <b>Fluent Client</b> search parameter constant for <b>senderDetails-identifier-period-start</b>
   */
  public static final DateClientParam SENDERDETAILS_IDENTIFIER_PERIOD_START = new DateClientParam(SP_SENDERDETAILS_IDENTIFIER_PERIOD_START);

  /**
   * <b>Fluent Client</b> search parameter constant for <b>senderDetails-identifier-period-end</b>
   */
  public static final DateClientParam SENDERDETAILS_IDENTIFIER_PERIOD_END = new DateClientParam(SP_SENDERDETAILS_IDENTIFIER_PERIOD_END);

  /**
   * <b>Fluent Client</b> search parameter constant for <b>senderDetails.identifier.assigner</b>
   */
  public static final FhirReferenceClientParam SENDERDETAILS_IDENTIFIER_ASSIGNER = new FhirReferenceClientParam(SP_SENDERDETAILS_IDENTIFIER_ASSIGNER);

  /**
   * <b>Fluent Client</b> search parameter constant for <b>hospitalNotificationType</b>
   */
  public static final StringClientParam HOSPITALNOTIFICATIONTYPE = new StringClientParam(SP_HOSPITALNOTIFICATIONTYPE);

  /**
   * <b>Fluent Client</b> search parameter constant for <b>hospitalNotificationVersion</b>
   */
  public static final StringClientParam HOSPITALNOTIFICATIONVERSION = new StringClientParam(SP_HOSPITALNOTIFICATIONVERSION);

  /**
   * <b>Fluent Client</b> search parameter constant for <b>serviceProvider</b>
   */
  public static final FhirReferenceClientParam SERVICEPROVIDER = new FhirReferenceClientParam(SP_SERVICEPROVIDER);

	/**
	 * <b>Fluent Client</b> search parameter constant for <b>shouldSendAutomaticAdmissionReport</b>
	 */
	public static final TokenClientParam SHOULDSENDAUTOMATICADMISSIONREPORT = new TokenClientParam(SP_SHOULDSENDAUTOMATICADMISSIONREPORT);

  /**
   * <b>Fluent Client</b> search parameter constant for <b>automaticAdmissionReportRecipient</b>
   */
  public static final FhirReferenceClientParam AUTOMATICADMISSIONREPORTRECIPIENT = new FhirReferenceClientParam(SP_AUTOMATICADMISSIONREPORTRECIPIENT);

  /**
   * <b>Fluent Client</b> search parameter constant for <b>notificationStatus</b>
   */
  public static final StringClientParam NOTIFICATIONSTATUS = new StringClientParam(SP_NOTIFICATIONSTATUS);

  /**
   * <b>Fluent Client</b> search parameter constant for <b>identifier</b>
   */
  public static final TokenClientParam IDENTIFIER = new TokenClientParam(SP_IDENTIFIER);

  /**
   * <b>Fluent Client</b> search parameter constant for <b>identifier.use</b>
   */
  public static final StringClientParam IDENTIFIER_USE = new StringClientParam(SP_IDENTIFIER_USE);

  /**
   * <b>Fluent Client</b> search parameter constant for <b>identifier.type</b>
   */
  public static final TokenClientParam IDENTIFIER_TYPE = new TokenClientParam(SP_IDENTIFIER_TYPE);

  /**
   * <b>Fluent Client</b> search parameter constant for <b>identifier.type.coding</b>
   */
  public static final TokenClientParam IDENTIFIER_TYPE_CODING = new TokenClientParam(SP_IDENTIFIER_TYPE_CODING);

  /**
   * <b>Fluent Client</b> search parameter constant for <b>identifier.type.coding.system</b>
   */
  public static final UriClientParam IDENTIFIER_TYPE_CODING_SYSTEM = new UriClientParam(SP_IDENTIFIER_TYPE_CODING_SYSTEM);

  /**
   * <b>Fluent Client</b> search parameter constant for <b>identifier.type.coding.version</b>
   */
  public static final StringClientParam IDENTIFIER_TYPE_CODING_VERSION = new StringClientParam(SP_IDENTIFIER_TYPE_CODING_VERSION);

  /**
   * <b>Fluent Client</b> search parameter constant for <b>identifier.type.coding.code</b>
   */
  public static final StringClientParam IDENTIFIER_TYPE_CODING_CODE = new StringClientParam(SP_IDENTIFIER_TYPE_CODING_CODE);

  /**
   * <b>Fluent Client</b> search parameter constant for <b>identifier.type.coding.display</b>
   */
  public static final StringClientParam IDENTIFIER_TYPE_CODING_DISPLAY = new StringClientParam(SP_IDENTIFIER_TYPE_CODING_DISPLAY);

  /**
   * <b>Fluent Client</b> search parameter constant for <b>identifier.type.coding.userSelected</b>
   */
  public static final TokenClientParam IDENTIFIER_TYPE_CODING_USERSELECTED = new TokenClientParam(SP_IDENTIFIER_TYPE_CODING_USERSELECTED);

  /**
   * <b>Fluent Client</b> search parameter constant for <b>identifier.type.text</b>
   */
  public static final StringClientParam IDENTIFIER_TYPE_TEXT = new StringClientParam(SP_IDENTIFIER_TYPE_TEXT);

  /**
   * <b>Fluent Client</b> search parameter constant for <b>identifier.system</b>
   */
  public static final UriClientParam IDENTIFIER_SYSTEM = new UriClientParam(SP_IDENTIFIER_SYSTEM);

  /**
   * <b>Fluent Client</b> search parameter constant for <b>identifier.value</b>
   */
  public static final StringClientParam IDENTIFIER_VALUE = new StringClientParam(SP_IDENTIFIER_VALUE);

  /**
   * <b>Fluent Client</b> search parameter constant for <b>identifier.period</b>
   */
  public static final DateClientParam IDENTIFIER_PERIOD = new DateClientParam(SP_IDENTIFIER_PERIOD);

  /**
   * <b>Fluent Client</b> search parameter constant for <b>identifier-period-start</b>
   */
  public static final DateClientParam IDENTIFIER_PERIOD_START = new DateClientParam(SP_IDENTIFIER_PERIOD_START);

  /**
   * <b>Fluent Client</b> search parameter constant for <b>identifier-period-end</b>
   */
  public static final DateClientParam IDENTIFIER_PERIOD_END = new DateClientParam(SP_IDENTIFIER_PERIOD_END);

  /**
   * <b>Fluent Client</b> search parameter constant for <b>identifier.assigner</b>
   */
  public static final FhirReferenceClientParam IDENTIFIER_ASSIGNER = new FhirReferenceClientParam(SP_IDENTIFIER_ASSIGNER);

  /**
   * <b>Fluent Client</b> search parameter constant for <b>sender</b>
   */
  public static final FhirReferenceClientParam SENDER = new FhirReferenceClientParam(SP_SENDER);

  /**
   * <b>Fluent Client</b> search parameter constant for <b>recipient</b>
   */
  public static final FhirReferenceClientParam RECIPIENT = new FhirReferenceClientParam(SP_RECIPIENT);

  /**
   * <b>Fluent Client</b> search parameter constant for <b>sent</b>
   */
  public static final DateClientParam SENT = new DateClientParam(SP_SENT);

  /**
   * <b>Fluent Client</b> search parameter constant for <b>received</b>
   */
  public static final DateClientParam RECEIVED = new DateClientParam(SP_RECEIVED);

  /**
   * <b>Fluent Client</b> search parameter constant for <b>subject</b>
   */
  public static final FhirReferenceClientParam SUBJECT = new FhirReferenceClientParam(SP_SUBJECT);

  /**
   * Include specifications for _include searches, each built as the resource type, a colon and a
   * reference-valued path. With one added to a search, the referenced resources come back
   * alongside the matching notifications.
   */
  public static final Include INCLUDE_SENDERDETAILS_IDENTIFIER_ASSIGNER = new Include("Communication:senderDetails.identifier.assigner");
  /**
   * Matches the element read by getServiceProvider and written by setServiceProvider.
   */
  public static final Include INCLUDE_SERVICEPROVIDER = new Include("Communication:serviceProvider");
  /**
   * Matches the element behind the automatic admission report recipient accessors.
   */
  public static final Include INCLUDE_AUTOMATICADMISSIONREPORTRECIPIENT = new Include("Communication:automaticAdmissionReportRecipient");
  /**
   * Sender, recipient and subject here correspond to the Reference getters getSender, getRecipient
   * and getCitizen.
   */
  public static final Include INCLUDE_SENDER = new Include("Communication:sender");
  public static final Include INCLUDE_RECIPIENT = new Include("Communication:recipient");
  public static final Include INCLUDE_SUBJECT = new Include("Communication:subject");
	
	
	
	/**
	 * Create a new wrapper around a default FHIR resource.
	 *
	 * * DO NOT USE TO WRAP AN EXISTING FHIR RESOURCE!
	 */
	public CuraNotificationOfAdmission() {
		// Delegates with null, so the one-argument constructor creates a fresh resource. That path
		// also runs registerProfile, which finds an empty profile list and adds FHIR_PROFILE.
		this(null);
	}
	
	/**
	 * Create a new wrapper around an existing instance of the FHIR resource. 
	 */
	public CuraNotificationOfAdmission(CuraNotificationOfAdmissionFHIR fhir) {
		// A null argument is replaced by a new default resource before super runs, so the base
		// class always receives a resource to wrap.
		super(fhir==null ? new CuraNotificationOfAdmissionFHIR() : fhir);
		
		// Runs after super so that fhir is already set. It can throw IllegalStateException, so
		// wrapping a resource whose profile list lacks the main profile fails at construction time
		// and no wrapper is returned.
		registerProfile();
	}
	
	/**
	 * Makes the resource declare the main profile. A resource with no profiles gets FHIR_PROFILE
	 * added. One that declares only some other profile URI throws. One that lists FHIR_PROFILE
	 * among others is left unchanged, so no duplicate is added.
	 */
	private void registerProfile() {
		// Collects the profile values as plain strings so they can be compared with getFhirProfile
		// by equals. getFhirProfile is a virtual call, so a subclass override decides which
		// profile is checked and added here.
		List<String> profiles =
			fhir.getMeta().getProfile()
			.stream().map(p -> p.getValue())
			.collect(Collectors.toList());
		
		// An empty list is the only case in which the metadata is changed. A non-empty list is
		// only checked, never added to.
		if(profiles.isEmpty()) {
			// No profiles set. Manually add main profile.
			fhir.getMeta().addProfile(getFhirProfile());
		} else {
			// A profile is declared, ensure main profile is included
			if(!profiles.contains(getFhirProfile())) {
				// The message shows the whole list of declared profiles, so the rejected resource
				// can be identified from the exception alone.
				throw new IllegalStateException("Main profile not among profiles "+profiles);
			}
		}
	}
	
	
	/**
	 * Returns a Reference typed to this wrapper class.
	 */
	@Override
	public Reference<CuraNotificationOfAdmission> getReference() {
		// A new Reference is built on every call, so two calls never return the same object.
		return new Reference<>(this);
	}
	
	/**
	 * Returns the base resource type rather than the profile-specific FHIR_ID.
	 */
	@Override
	public String getFhirName() {
		// Always Communication, the prefix used in the include specifications and the search
		// parameter annotations.
		return FHIR_NAME;
	}
	
	/**
	 * Returns the profile-specific name, as opposed to the resource type from getFhirName.
	 */
	@Override
	public String getFhirId() {
		return FHIR_ID;
	}
	
	/**
	 * Returns the profile URI that registerProfile checks for and adds.
	 */
	@Override
	public String getFhirProfile() {
		return FHIR_PROFILE;
	}

		//#########
		//# FIELD #
		//# topicID #
		//######################
		//## Communication.topicID

		@Override
		public String getTopicID() {
			// Reads the string straight from the resource element. The wrapper keeps no copy of
			// its own, so a value written through setTopicID shows up here at once.
			return fhir._getTopicID().getValue();
		}
		
		@Override
		public CuraNotificationOfAdmission setTopicID(String theValue) {
			// A null argument is passed on as null, not as an empty StringDt. Any other value is
			// wrapped in a new StringDt before being stored.
			fhir._setTopicID(theValue == null ? null : new StringDt(theValue));
			return this;
		}

		//#########
		//# FIELD #
		//# patientStatus #
		//#############################
		//## Communication.patientStatus

		public AdmissionPatientStatus getPatientStatus() {
			// An empty enum set yields null instead of letting iterator().next() throw
			// NoSuchElementException.
			if(fhir._getPatientStatus().getValueAsEnum().isEmpty()) return null;
			
			// When several statuses are present, only the first one the set's iterator yields is
			// returned. setPatientStatus always writes exactly one, so a status written through
			// this wrapper reads back unchanged.
			return fhir._getPatientStatus().getValueAsEnum().iterator().next();
		}
		
		public CuraNotificationOfAdmission setPatientStatus(AdmissionPatientStatus theValue) {
			// Wraps the single status in a singleton set, bound through
			// AdmissionPatientStatus.VALUESET_BINDER, and replaces the whole concept with it. A
			// null argument passes null through.
			fhir._setPatientStatus(theValue == null ? null : new BoundCodeableConceptDt<AdmissionPatientStatus>(AdmissionPatientStatus.VALUESET_BINDER, 	Collections.singleton(theValue)));
			return this;
		}

		//#########
		//# FIELD #
		//# admissionDate #
		//#########################
		//## Communication.admissionDate

		public Date getAdmissionDate() {
			// Returns the Date held by the admission date element.
			return fhir._getAdmissionDate().getValue();
		}
		
		public CuraNotificationOfAdmission setAdmissionDate(Date theValue) {
			// Builds a new DateTimeDt from the Date. A null argument passes null to the setter.
			fhir._setAdmissionDate(theValue == null ? null : new DateTimeDt(theValue));
			return this;
		}

		//#########
		//# FIELD #
		//# senderDetails #
		//#########################
		//## Communication.senderDetails



		/**
		 * Get the sender details for a Notification of Admission.
		 */
		@Override
		public CuraSenderDetails getSenderDetails() {
			// Each call builds a new CuraSenderDetails around the element from _getSenderDetails.
			// The wrapper therefore holds no state between calls.
			return new CuraSenderDetails(fhir._getSenderDetails());
		}

		@Override
		public CuraNotificationOfAdmission setSenderDetails(CuraSenderDetails theValue) {
			// Stores the base element of the given wrapper, as returned by getBaseDt. A null
			// argument passes null through.
			fhir._setSenderDetails(theValue == null ? null : theValue.getBaseDt());
			return this;
		}


		//#########
		//# FIELD #
		//# hospitalNotificationType #
		//###################################
		//## Communication.hospitalNotificationType

		@Override
		public HospitalNotificationType getHospitalNotificationType() {
			// An empty code is reported as null rather than converted to an enum.
			if(fhir._getHospitalNotificationType().isEmpty()) return null;
			
			// Converts the stored code to a HospitalNotificationType through the binding the
			// setter attached.
			return fhir._getHospitalNotificationType().getValueAsEnum();
		}
		
		@Override
		public CuraNotificationOfAdmission setHospitalNotificationType(HospitalNotificationType theValue) {
			// Binds the enum through HospitalNotificationType.VALUESET_BINDER in a new
			// BoundCodeDt, so the getter can convert it back. A null argument passes null through.
			fhir._setHospitalNotificationType(theValue == null ? null : new BoundCodeDt<HospitalNotificationType>(HospitalNotificationType.VALUESET_BINDER, 	theValue));
			return this;
		}

		//#########
		//# FIELD #
		//# hospitalNotificationVersion #
		//#######################################
		//## Communication.hospitalNotificationVersion

		@Override
		public HospitalNotificationVersion getHospitalNotificationVersion() {
			// An empty code is reported as null, the same guard as for the notification type.
			if(fhir._getHospitalNotificationVersion().isEmpty()) return null;
			
			// Converts the stored code to a HospitalNotificationVersion enum constant.
			return fhir._getHospitalNotificationVersion().getValueAsEnum();
		}
		
		@Override
		public CuraNotificationOfAdmission setHospitalNotificationVersion(HospitalNotificationVersion theValue) {
			// Binds the enum through HospitalNotificationVersion.VALUESET_BINDER in a new
			// BoundCodeDt. A null argument passes null through.
			fhir._setHospitalNotificationVersion(theValue == null ? null : new BoundCodeDt<HospitalNotificationVersion>(HospitalNotificationVersion.VALUESET_BINDER, 	theValue));
			return this;
		}

		//#########
		//# FIELD #
		//# serviceProvider #
		//####################################
		//## Communication.serviceProvider

		public Reference<CuraExternalOrganization> getServiceProvider() {
			// Each call wraps the serviceProvider element in a new Reference typed to
			// CuraExternalOrganization.
			return new Reference<>(fhir._getServiceProvider());
		}
		
		@Override
		public CuraNotificationOfAdmission setServiceProvider(Reference<CuraExternalOrganization> theValue) {
			// Stores the Reference's base element. A null argument passes null through.
			fhir._setServiceProvider(theValue == null ? null : theValue.getBaseDt());
			return this;
		}

		//#########
		//# FIELD #
		//# shouldSendAutomaticAdmissionReport #
		//#########################################################
		//## Communication.shouldSendAutomaticAdmissionReport

		@Override
		public Boolean getShouldSendAutomaticAdmissionReport() {
			// Returns the boxed Boolean from the element's getValue.
			return fhir._getShouldSendAutomaticAdmissionReport().getValue();
		}
		
		@Override
		public CuraNotificationOfAdmission setShouldSendAutomaticAdmissionReport(Boolean theValue) {
			// A non-null flag is wrapped in a new BooleanDt. A null argument passes null through
			// instead of false.
			fhir._setShouldSendAutomaticAdmissionReport(theValue == null ? null : new BooleanDt(theValue));
			return this;
		}

		//#########
		//# FIELD #
		//# automaticAdmissionReportRecipient #
		//################################################################
		//## Communication.automaticAdmissionReportRecipient

		@Override
		public Reference<CuraExternalOrganization> getAutomaticAdmissionReportRecipient() {
			// Each call wraps the recipient element in a new Reference typed to
			// CuraExternalOrganization.
			return new Reference<>(fhir._getAutomaticAdmissionReportRecipient());
		}
		
		@Override
		public CuraNotificationOfAdmission setAutomaticAdmissionReportRecipient(Reference<CuraExternalOrganization> theValue) {
			// Stores the Reference's base element. A null argument passes null through.
			fhir._setAutomaticAdmissionReportRecipient(theValue == null ? null : theValue.getBaseDt());
			return this;
		}

		//#########
		//# FIELD #
		//# notificationStatus #
		//##############################
		//## Communication.notificationStatus

		@Override
		public NotificationStatus getNotificationStatus() {
			// An empty status code is reported as null before any enum conversion is tried.
			if(fhir._getNotificationStatus().isEmpty()) return null;
			
			// Converts the stored code to a NotificationStatus enum constant.
			return fhir._getNotificationStatus().getValueAsEnum();
		}
		
		@Override
		public CuraNotificationOfAdmission setNotificationStatus(NotificationStatus theValue) {
			// Binds the enum through NotificationStatus.VALUESET_BINDER in a new BoundCodeDt. A
			// null argument passes null through.
			fhir._setNotificationStatus(theValue == null ? null : new BoundCodeDt<NotificationStatus>(NotificationStatus.VALUESET_BINDER, 	theValue));
			return this;
		}

		//#########
		//# FIELD #
		//# identifier #
		//#################################
		//## Communication.identifier

		@Override
		public List<Identifier> getIdentifiers() {
			// Reads the resource's own identifier list, which is used only as a source for the
			// copy built below.
			List<IdentifierDt> list = fhir._getIdentifier();
			// A fresh list keeps the result apart from the resource's list, so it never shares
			// structure with it.
			List<Identifier> cura = new ArrayList<>();
			// Keeps the base order and maps each element to a new wrapper. A null entry stays
			// null. For example, a base list [a, null] gives [Identifier(a), null].
			for(IdentifierDt id : list) {
				cura.add(id==null ? null : new Identifier(id));
			}
			// The result is read-only, so add or remove calls on it throw
			// UnsupportedOperationException. Use addIdentifier or setIdentifiers to change the
			// stored identifiers.
			return Collections.unmodifiableList(cura);
		}
		
		@Override
		public CuraNotificationOfAdmission setIdentifiers(List<Identifier> curaList) {
			// A null list passes null to _setIdentifier rather than an empty list. An empty list
			// is stored as an empty list.
			if(curaList == null) {
				fhir._setIdentifier(null);
				return this;
			}
			
			// Builds a new base list rather than reusing the caller's list, so later changes to
			// curaList do not alter the stored list.
			List<IdentifierDt> list = new ArrayList<>();
			// Converts each wrapper to its base element in order. A null entry becomes a null
			// entry in the stored list.
			for(Identifier id : curaList) {
				list.add(id == null ? null : id.getBaseDt());
			}
	        // Replaces the whole identifier list in one call, so identifiers stored earlier are
	        // dropped.
	        fhir._setIdentifier(list);
	        return this;
		}
		
		@Override
		public CuraNotificationOfAdmission addIdentifier(Identifier curaObj) {
			// Appends to the list returned by _getIdentifier instead of rebuilding it through
			// _setIdentifier, so earlier identifiers stay in place. A null argument appends a null
			// entry.
			fhir._getIdentifier().add(curaObj == null ? null : curaObj.getBaseDt());
	        return this;		
		}
		
		/**
		 * Add a new empty {@link Identifier} and return the newly created object.
		 * The empty object is added to the FHIR resource and may be edited afterwards.
		 */
		public Identifier addIdentifier() {
			// Starts from an empty Identifier made by its no-argument constructor.
			Identifier i = new Identifier();
			// Goes through addIdentifier(Identifier), so the append follows the same path as
			// adding an identifier the caller built.
			addIdentifier(i);
			// Returns the same wrapper whose base element was appended, so the caller can edit it
			// without looking it up.
			return i;
		}


		//#########
		//# FIELD #
		//# sender #
		//#########################
		//## Communication.sender

		@Override
		public Reference<CuraExternalOrganization> getSender() {
			// Each call wraps the sender element in a new Reference typed to
			// CuraExternalOrganization.
			return new Reference<>(fhir._getSender());
		}
		
		@Override
		public CuraNotificationOfAdmission setSender(Reference<CuraExternalOrganization> theValue) {
			// Stores the Reference's base element. A null argument passes null through.
			fhir._setSender(theValue == null ? null : theValue.getBaseDt());
			return this;
		}

		//#########
		//# FIELD #
		//# recipient #
		//############################
		//## Communication.recipient

		public Reference<CuraExternalOrganization> getRecipient() {
			// Each call wraps the recipient element in a new Reference typed to
			// CuraExternalOrganization.
			return new Reference<>(fhir._getRecipient());
		}
		
		public CuraNotificationOfAdmission setRecipient(Reference<CuraExternalOrganization> theValue) {
			// Stores the Reference's base element. A null argument passes null through.
			fhir._setRecipient(theValue == null ? null : theValue.getBaseDt());
			return this;
		}

		//#########
		//# FIELD #
		//# payload #
		//#########################
		//## Communication.payload

		public Payload getPayload() {
			// Each call wraps the payload element in a new nested Payload wrapper.
			return new Payload(fhir._getPayload());
		}
		
		public CuraNotificationOfAdmission setPayload(Payload theValue) {
			// Stores the Payload's base element. A null argument passes null through.
			fhir._setPayload(theValue == null ? null : theValue.getBaseDt());
			return this;
		}

		//#########
		//# FIELD #
		//# sent #
		//#####################
		//## Communication.sent

		@Override
		public Date getSent() {
			// Returns the Date held by the sent element.
			return fhir._getSent().getValue();
		}
		
		@Override
		public CuraNotificationOfAdmission setSent(Date theValue) {
			// Builds a new DateTimeDt from the Date. A null argument passes null through.
			fhir._setSent(theValue == null ? null : new DateTimeDt(theValue));
			return this;
		}

		//#########
		//# FIELD #
		//# received #
		//#########################
		//## Communication.received

		@Override
		public Date getReceived() {
			// Returns the Date held by the received element.
			return fhir._getReceived().getValue();
		}
		
		@Override
		public CuraNotificationOfAdmission setReceived(Date theValue) {
			// Builds a new DateTimeDt from the Date. A null argument passes null through.
			fhir._setReceived(theValue == null ? null : new DateTimeDt(theValue));
			return this;
		}

		//#########
		//# FIELD #
		//# citizen #
		//######################
		//## Communication.subject

		@Override
		public Reference<CuraCitizen> getCitizen() {
			// The citizen is stored in the subject element and read back as a new Reference typed
			// to CuraCitizen.
			return new Reference<>(fhir._getSubject());
		}
		
		@Override
		public CuraNotificationOfAdmission setCitizen(Reference<CuraCitizen> theValue) {
			// Writes the subject element, which the subject search parameter and INCLUDE_SUBJECT
			// also refer to. A null argument passes null through.
			fhir._setSubject(theValue == null ? null : theValue.getBaseDt());
			return this;
		}


	/**
	 * Resolves a search parameter name to the field values used when matching it.
	 */
	@Override
	public List<String> getFieldValuesForSearchParam(String searchParam) {
		// Delegates entirely to the wrapped resource. The wrapper adds no conversion of its own.
		return fhir.getFieldValuesForSearchParam(searchParam);
	}
	
	
	/**
	 * Built lazily on first lookup, not in a static initializer. getClientParamMap is
	 * synchronized, so the map is built once and seen only when filled.
	 */
	private static Map<String, IParam> clientParamMap;
    /**
     * Fills the map from search parameter name to fluent client parameter. It assigns the empty
     * map to the field before filling it, so it must run only from the synchronized
     * getClientParamMap. Otherwise another reader could see a partly filled map.
     */
    private static void initClientParamMap() {
    	clientParamMap = new HashMap<>();
    	// Maps _id to RES_ID, so resource-id searches resolve through the same lookup as the named
    	// parameters.
    	clientParamMap.put("_id", RES_ID);
    	// Keys are the SP_ strings themselves, so the hyphenated period names must be looked up in
    	// that exact form.
    	clientParamMap.put(SP_TOPICID, TOPICID);
    	clientParamMap.put(SP_PATIENTSTATUS, PATIENTSTATUS);
    	clientParamMap.put(SP_PATIENTSTATUS_CODING, PATIENTSTATUS_CODING);
    	clientParamMap.put(SP_PATIENTSTATUS_CODING_SYSTEM, PATIENTSTATUS_CODING_SYSTEM);
    	clientParamMap.put(SP_PATIENTSTATUS_CODING_VERSION, PATIENTSTATUS_CODING_VERSION);
    	clientParamMap.put(SP_PATIENTSTATUS_CODING_CODE, PATIENTSTATUS_CODING_CODE);
    	clientParamMap.put(SP_PATIENTSTATUS_CODING_DISPLAY, PATIENTSTATUS_CODING_DISPLAY);
    	clientParamMap.put(SP_PATIENTSTATUS_CODING_USERSELECTED, PATIENTSTATUS_CODING_USERSELECTED);
    	clientParamMap.put(SP_PATIENTSTATUS_TEXT, PATIENTSTATUS_TEXT);
    	clientParamMap.put(SP_ADMISSIONDATE, ADMISSIONDATE);
    	clientParamMap.put(SP_SENDERDETAILS_NAME, SENDERDETAILS_NAME);
    	// The sender details identifier entries mirror the top-level identifier entries added
    	// further down.
    	clientParamMap.put(SP_SENDERDETAILS_IDENTIFIER, SENDERDETAILS_IDENTIFIER);
    	clientParamMap.put(SP_SENDERDETAILS_IDENTIFIER_USE, SENDERDETAILS_IDENTIFIER_USE);
    	clientParamMap.put(SP_SENDERDETAILS_IDENTIFIER_TYPE, SENDERDETAILS_IDENTIFIER_TYPE);
    	clientParamMap.put(SP_SENDERDETAILS_IDENTIFIER_TYPE_CODING, SENDERDETAILS_IDENTIFIER_TYPE_CODING);
    	clientParamMap.put(SP_SENDERDETAILS_IDENTIFIER_TYPE_CODING_SYSTEM, SENDERDETAILS_IDENTIFIER_TYPE_CODING_SYSTEM);
    	clientParamMap.put(SP_SENDERDETAILS_IDENTIFIER_TYPE_CODING_VERSION, SENDERDETAILS_IDENTIFIER_TYPE_CODING_VERSION);
    	clientParamMap.put(SP_SENDERDETAILS_IDENTIFIER_TYPE_CODING_CODE, SENDERDETAILS_IDENTIFIER_TYPE_CODING_CODE);
    	clientParamMap.put(SP_SENDERDETAILS_IDENTIFIER_TYPE_CODING_DISPLAY, SENDERDETAILS_IDENTIFIER_TYPE_CODING_DISPLAY);
    	clientParamMap.put(SP_SENDERDETAILS_IDENTIFIER_TYPE_CODING_USERSELECTED, SENDERDETAILS_IDENTIFIER_TYPE_CODING_USERSELECTED);
    	clientParamMap.put(SP_SENDERDETAILS_IDENTIFIER_TYPE_TEXT, SENDERDETAILS_IDENTIFIER_TYPE_TEXT);
    	clientParamMap.put(SP_SENDERDETAILS_IDENTIFIER_SYSTEM, SENDERDETAILS_IDENTIFIER_SYSTEM);
    	clientParamMap.put(SP_SENDERDETAILS_IDENTIFIER_VALUE, SENDERDETAILS_IDENTIFIER_VALUE);
    	clientParamMap.put(SP_SENDERDETAILS_IDENTIFIER_PERIOD, SENDERDETAILS_IDENTIFIER_PERIOD);
    	clientParamMap.put(SP_SENDERDETAILS_IDENTIFIER_PERIOD_START, SENDERDETAILS_IDENTIFIER_PERIOD_START);
    	clientParamMap.put(SP_SENDERDETAILS_IDENTIFIER_PERIOD_END, SENDERDETAILS_IDENTIFIER_PERIOD_END);
    	clientParamMap.put(SP_SENDERDETAILS_IDENTIFIER_ASSIGNER, SENDERDETAILS_IDENTIFIER_ASSIGNER);
    	// Both hospital notification entries map to StringClientParam instances, not token
    	// parameters.
    	clientParamMap.put(SP_HOSPITALNOTIFICATIONTYPE, HOSPITALNOTIFICATIONTYPE);
    	clientParamMap.put(SP_HOSPITALNOTIFICATIONVERSION, HOSPITALNOTIFICATIONVERSION);
    	clientParamMap.put(SP_SERVICEPROVIDER, SERVICEPROVIDER);
    	clientParamMap.put(SP_SHOULDSENDAUTOMATICADMISSIONREPORT, SHOULDSENDAUTOMATICADMISSIONREPORT);
    	clientParamMap.put(SP_AUTOMATICADMISSIONREPORTRECIPIENT, AUTOMATICADMISSIONREPORTRECIPIENT);
    	clientParamMap.put(SP_NOTIFICATIONSTATUS, NOTIFICATIONSTATUS);
    	// Top-level identifier entries, each keyed by the same dotted or hyphenated string as its
    	// SP_ constant.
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
    	clientParamMap.put(SP_IDENTIFIER_PERIOD_START, IDENTIFIER_PERIOD_START);
    	clientParamMap.put(SP_IDENTIFIER_PERIOD_END, IDENTIFIER_PERIOD_END);
    	clientParamMap.put(SP_IDENTIFIER_ASSIGNER, IDENTIFIER_ASSIGNER);
    	// Reference and date parameters for sender, recipient, sent, received and subject.
    	clientParamMap.put(SP_SENDER, SENDER);
    	clientParamMap.put(SP_RECIPIENT, RECIPIENT);
    	clientParamMap.put(SP_SENT, SENT);
    	clientParamMap.put(SP_RECEIVED, RECEIVED);
    	clientParamMap.put(SP_SUBJECT, SUBJECT);
    	// The nested Payload's content parameter is registered here too, so getClientParam on the
    	// outer wrapper resolves payload.content.
    	clientParamMap.put(Payload.SP_CONTENT, Payload.CONTENT);
    }
    /**
     * Looks a search parameter name up in the shared map.
     */
    @Override
	public IParam getClientParam(String searchParam) {
    	// Returns null for a name that is not a key, such as a misspelled name or a dotted form of
    	// one of the hyphenated period names.
    	return getClientParamMap().get(searchParam);
	}
    /**
     * Synchronized on the class, so the first caller builds the map and later callers on any
     * thread find it already filled.
     */
    public static synchronized Map<String, IParam> getClientParamMap() {
    	// The null check runs on every call, but the map is built only on the first one.
    	if(clientParamMap == null) initClientParamMap();
		// Wraps the shared map in a new read-only view on each call, so no caller can change the
		// parameters that other callers see.
		return Collections.unmodifiableMap(clientParamMap);
	}

	//######################
	//# NESTED WRAPPPER(S) #
	//######################
	
	//=== Communication::Payload ===
	public static class Payload
				extends
				DtWrapper<CuraNotificationOfAdmissionFHIR._Payload>
	{
		
		/**
		 * Element name of the text inside the payload.
		 */
		public static final String FIELD_CONTENT = "content";
	
		/**
		 * Search parameter for the payload text, named with the payload. prefix and registered in
		 * the outer class's client parameter map.
		 */
		@SearchParamDefinition(name="Communication-payload-content", path="Communication.payload.content")
		public static final String SP_CONTENT = "payload.content";
		/**
		 * Fluent client parameter for payload.content, the value stored under SP_CONTENT in the
		 * outer map.
		 */
		public static final StringClientParam CONTENT = new StringClientParam(SP_CONTENT);
	
		
		public Payload() {
			// Delegates with null, so a new empty _Payload is created.
			this(null);
		}
		
		public Payload(CuraNotificationOfAdmissionFHIR._Payload fhir) {
			// A null argument is replaced by a new _Payload before reaching the base class, so the
			// wrapper always has an element to read from.
			super(fhir==null ? new CuraNotificationOfAdmissionFHIR._Payload() : fhir);
		}

			//#########
			//# FIELD #
			//# content #
			//###########################
			//## Communication.payload.content

			public String getContent() {
				// Returns the string from the content element.
				return fhir._getContent().getValue();
			}
			
			public Payload setContent(String theValue) {
				// Non-null text is wrapped in a new StringDt. A null argument passes null through.
				fhir._setContent(theValue == null ? null : new StringDt(theValue));
				return this;
			}


	}

}
