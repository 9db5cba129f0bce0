/*
 * Wraps a HAPI FHIR DSTU2 Communication resource, held as a CuraNotificationOfDischargeFHIR,
 * behind typed getters and setters that convert between plain Java values (String, Date, Boolean,
 * enums, wrapper objects) and FHIR datatypes. Each setter passes null straight through, otherwise
 * builds a new datatype or unwraps a wrapper with getBaseDt, and returns this so calls can be
 * chained; getters read the stored element and unwrap its value or wrap it again. Construction
 * writes or checks the profile URL in the resource metadata before any accessor is used. Static
 * constants name the elements, declare search parameters and build client params, which a lazily
 * built shared map looks up by search-parameter name for getClientParam.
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
import com.privivio.cura.services.api.resources.fhir.CuraNotificationOfDischargeFHIR;
import com.privivio.cura.services.api.resources.wrapper.common.CuraSenderDetails;
import com.privivio.cura.services.api.resources.wrapper.common.Identifier;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.resources.wrapper.interfaces.AdmissionCommunication;
import com.privivio.cura.services.api.resources.wrapper.interfaces.AdmissionNotificationCommunication;
import com.privivio.cura.services.api.resources.wrapper.interfaces.IncomingCommunication;
import com.privivio.cura.services.api.valuesets.DischargePatientStatus;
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

import org.hl7.fhir.instance.model.api.IPrimitiveType;

/**
 * A notification of discharging from a hospital.
 */
public class CuraNotificationOfDischarge extends FhirWrapper<CuraNotificationOfDischargeFHIR>
        implements IncomingCommunication, AdmissionCommunication, AdmissionNotificationCommunication {

    /**
     * Resource type name returned by getFhirName; every search-parameter name, annotation path and
     * include string below starts with this Communication type.
     */
    public static final String FHIR_NAME = "Communication";
    /**
     * Profile URL that registerProfile adds to meta.profile when the wrapped resource lists none,
     * or requires to be present when it lists some; getFhirProfile returns it.
     */
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraNotificationOfDischarge";
    /**
     * Returned by getFhirId; unlike FHIR_NAME it names this profile rather than the base resource
     * type.
     */
    public static final String FHIR_ID = "CuraNotificationOfDischarge";

    // Field ids
    public static final String FIELD_TOPICID = "topicID";
    /**
     * Element names as strings, one per accessor pair; note the subject element is read and
     * written through getCitizen and setCitizen rather than accessors named after it.
     */
    public static final String FIELD_PATIENTSTATUS = "patientStatus";
    public static final String FIELD_DISCHARGEDATE = "dischargeDate";
    public static final String FIELD_SENDERDETAILS = "senderDetails";
    public static final String FIELD_HOSPITALNOTIFICATIONTYPE = "hospitalNotificationType";
    public static final String FIELD_HOSPITALNOTIFICATIONVERSION = "hospitalNotificationVersion";
    public static final String FIELD_SERVICEPROVIDER = "serviceProvider";
    public static final String FIELD_SHOULDSENDAUTOMATICADMISSIONREPORT = "shouldSendAutomaticAdmissionReport";
    public static final String FIELD_AUTOMATICADMISSIONREPORTRECIPIENT = "automaticAdmissionReportRecipient";
    public static final String FIELD_NOTIFICATIONSTATUS = "notificationStatus";
    public static final String FIELD_IDENTIFIER = "identifier";
    public static final String FIELD_SENDER = "sender";
    public static final String FIELD_RECIPIENT = "recipient";
    public static final String FIELD_PAYLOAD = "payload";
    public static final String FIELD_SENT = "sent";
    public static final String FIELD_RECEIVED = "received";
    public static final String FIELD_SUBJECT = "subject";

    // Search parameter constants
    @SearchParamDefinition(name="Communication-topicID", path="Communication.topicID")
    public static final String SP_TOPICID = "topicID";
    /**
     * Each SP_ constant carries a HAPI SearchParamDefinition giving a qualified name and a dotted
     * element path; the constant's own value is the key used in clientParamMap and the name passed
     * to the matching client param further down, so changing one value changes both the map key
     * and the query parameter.
     */
    @SearchParamDefinition(name="Communication-patientStatus", path="Communication.patientStatus")
    public static final String SP_PATIENTSTATUS = "patientStatus";
    /**
     * Nested paths such as patientStatus.coding.code let a search target one part of a composite
     * element instead of the whole concept.
     */
    @SearchParamDefinition(name="Communication-patientStatus-coding", path="Communication.patientStatus.coding")
    public static final String SP_PATIENTSTATUS_CODING = "patientStatus.coding";
    @SearchParamDefinition(name="Communication-patientStatus-coding-version", path="Communication.patientStatus.coding.version")
    public static final String SP_PATIENTSTATUS_CODING_VERSION = "patientStatus.coding.version";
    @SearchParamDefinition(name="Communication-patientStatus-coding-code", path="Communication.patientStatus.coding.code")
    public static final String SP_PATIENTSTATUS_CODING_CODE = "patientStatus.coding.code";
    @SearchParamDefinition(name="Communication-patientStatus-coding-display", path="Communication.patientStatus.coding.display")
    public static final String SP_PATIENTSTATUS_CODING_DISPLAY = "patientStatus.coding.display";
    @SearchParamDefinition(name="Communication-patientStatus-coding-userSelected", path="Communication.patientStatus.coding.userSelected")
    public static final String SP_PATIENTSTATUS_CODING_USERSELECTED = "patientStatus.coding.userSelected";
    @SearchParamDefinition(name="Communication-patientStatus-text", path="Communication.patientStatus.text")
    public static final String SP_PATIENTSTATUS_TEXT = "patientStatus.text";
    @SearchParamDefinition(name="Communication-patientStatus-coding-system", path="Communication.patientStatus.coding.system")
    public static final String SP_PATIENTSTATUS_CODING_SYSTEM = "patientStatus.coding.system";
    @SearchParamDefinition(name="Communication-dischargeDate", path="Communication.dischargeDate")
    public static final String SP_DISCHARGEDATE = "dischargeDate";
    @SearchParamDefinition(name="Communication-senderDetails-name", path="Communication.senderDetails.name")
    public static final String SP_SENDERDETAILS_NAME = "senderDetails.name";
    @SearchParamDefinition(name="Communication-senderDetails-identifier-use", path="Communication.senderDetails.identifier.use")
    public static final String SP_SENDERDETAILS_IDENTIFIER_USE = "senderDetails.identifier.use";
    @SearchParamDefinition(name="Communication-senderDetails-identifier-type", path="Communication.senderDetails.identifier.type")
    public static final String SP_SENDERDETAILS_IDENTIFIER_TYPE = "senderDetails.identifier.type";
    @SearchParamDefinition(name="Communication-senderDetails-identifier-type-coding", path="Communication.senderDetails.identifier.type.coding")
    public static final String SP_SENDERDETAILS_IDENTIFIER_TYPE_CODING = "senderDetails.identifier.type.coding";
    @SearchParamDefinition(name="Communication-senderDetails-identifier-type-coding-version", path="Communication.senderDetails.identifier.type.coding.version")
    public static final String SP_SENDERDETAILS_IDENTIFIER_TYPE_CODING_VERSION = "senderDetails.identifier.type.coding.version";
    @SearchParamDefinition(name="Communication-senderDetails-identifier-type-coding-code", path="Communication.senderDetails.identifier.type.coding.code")
    public static final String SP_SENDERDETAILS_IDENTIFIER_TYPE_CODING_CODE = "senderDetails.identifier.type.coding.code";
    @SearchParamDefinition(name="Communication-senderDetails-identifier-type-coding-display", path="Communication.senderDetails.identifier.type.coding.display")
    public static final String SP_SENDERDETAILS_IDENTIFIER_TYPE_CODING_DISPLAY = "senderDetails.identifier.type.coding.display";
    @SearchParamDefinition(name="Communication-senderDetails-identifier-type-coding-userSelected", path="Communication.senderDetails.identifier.type.coding.userSelected")
    public static final String SP_SENDERDETAILS_IDENTIFIER_TYPE_CODING_USERSELECTED = "senderDetails.identifier.type.coding.userSelected";
    @SearchParamDefinition(name="Communication-senderDetails-identifier-type-text", path="Communication.senderDetails.identifier.type.text")
    public static final String SP_SENDERDETAILS_IDENTIFIER_TYPE_TEXT = "senderDetails.identifier.type.text";
    @SearchParamDefinition(name="Communication-senderDetails-identifier-type-coding-system", path="Communication.senderDetails.identifier.type.coding.system")
    public static final String SP_SENDERDETAILS_IDENTIFIER_TYPE_CODING_SYSTEM = "senderDetails.identifier.type.coding.system";
    @SearchParamDefinition(name="Communication-senderDetails-identifier", path="Communication.senderDetails.identifier")
    public static final String SP_SENDERDETAILS_IDENTIFIER = "senderDetails.identifier";
    @SearchParamDefinition(name="Communication-senderDetails-identifier-system", path="Communication.senderDetails.identifier.system")
    public static final String SP_SENDERDETAILS_IDENTIFIER_SYSTEM = "senderDetails.identifier.system";
    @SearchParamDefinition(name="Communication-senderDetails-identifier-value", path="Communication.senderDetails.identifier.value")
    public static final String SP_SENDERDETAILS_IDENTIFIER_VALUE = "senderDetails.identifier.value";
    @SearchParamDefinition(name="Communication-senderDetails-identifier-period", path="Communication.senderDetails.identifier.period")
    public static final String SP_SENDERDETAILS_IDENTIFIER_PERIOD = "senderDetails.identifier.period";
    @SearchParamDefinition(name="Communication-senderDetails-identifier-period-start", path="Communication.senderDetails.identifier.period.start")
    public static final String SP_SENDERDETAILS_IDENTIFIER_PERIOD_START = "senderDetails-identifier-period-start";
    @SearchParamDefinition(name="Communication-senderDetails-identifier-period-end", path="Communication.senderDetails.identifier.period.end")
    public static final String SP_SENDERDETAILS_IDENTIFIER_PERIOD_END = "senderDetails-identifier-period-end";
    @SearchParamDefinition(name="Communication-senderDetails-identifier-assigner", path="Communication.senderDetails.identifier.assigner")
    public static final String SP_SENDERDETAILS_IDENTIFIER_ASSIGNER = "senderDetails.identifier.assigner";
    @SearchParamDefinition(name="Communication-hospitalNotificationType", path="Communication.hospitalNotificationType")
    public static final String SP_HOSPITALNOTIFICATIONTYPE = "hospitalNotificationType";
    @SearchParamDefinition(name="Communication-hospitalNotificationVersion", path="Communication.hospitalNotificationVersion")
    public static final String SP_HOSPITALNOTIFICATIONVERSION = "hospitalNotificationVersion";
    @SearchParamDefinition(name="Communication-serviceProvider", path="Communication.serviceProvider")
    public static final String SP_SERVICEPROVIDER = "serviceProvider";
    @SearchParamDefinition(name="Communication-shouldSendAutomaticAdmissionReport", path="Communication.shouldSendAutomaticAdmissionReport")
    public static final String SP_SHOULDSENDAUTOMATICADMISSIONREPORT = "shouldSendAutomaticAdmissionReport";
    @SearchParamDefinition(name="Communication-automaticAdmissionReportRecipient", path="Communication.automaticAdmissionReportRecipient")
    public static final String SP_AUTOMATICADMISSIONREPORTRECIPIENT = "automaticAdmissionReportRecipient";
    @SearchParamDefinition(name="Communication-notificationStatus", path="Communication.notificationStatus")
    public static final String SP_NOTIFICATIONSTATUS = "notificationStatus";
    @SearchParamDefinition(name="Communication-identifier", path="Communication.identifier")
    public static final String SP_IDENTIFIER = "identifier";
    @SearchParamDefinition(name="Communication-identifier-type-coding-version", path="Communication.identifier.type.coding.version")
    public static final String SP_IDENTIFIER_TYPE_CODING_VERSION = "identifier.type.coding.version";
    @SearchParamDefinition(name="Communication-identifier-type-coding-code", path="Communication.identifier.type.coding.code")
    public static final String SP_IDENTIFIER_TYPE_CODING_CODE = "identifier.type.coding.code";
    @SearchParamDefinition(name="Communication-identifier-type-coding-display", path="Communication.identifier.type.coding.display")
    public static final String SP_IDENTIFIER_TYPE_CODING_DISPLAY = "identifier.type.coding.display";
    @SearchParamDefinition(name="Communication-identifier-type-coding-userSelected", path="Communication.identifier.type.coding.userSelected")
    public static final String SP_IDENTIFIER_TYPE_CODING_USERSELECTED = "identifier.type.coding.userSelected";
    @SearchParamDefinition(name="Communication-identifier-type-text", path="Communication.identifier.type.text")
    public static final String SP_IDENTIFIER_TYPE_TEXT = "identifier.type.text";
    @SearchParamDefinition(name="Communication-identifier-type", path="Communication.identifier.type")
    public static final String SP_IDENTIFIER_TYPE = "identifier.type";
    @SearchParamDefinition(name="Communication-identifier-type-coding", path="Communication.identifier.type.coding")
    public static final String SP_IDENTIFIER_TYPE_CODING = "identifier.type.coding";
    @SearchParamDefinition(name="Communication-identifier-type-coding-system", path="Communication.identifier.type.coding.system")
    public static final String SP_IDENTIFIER_TYPE_CODING_SYSTEM = "identifier.type.coding.system";
    @SearchParamDefinition(name="Communication-identifier-system", path="Communication.identifier.system")
    public static final String SP_IDENTIFIER_SYSTEM = "identifier.system";
    @SearchParamDefinition(name="Communication-identifier-use", path="Communication.identifier.use")
    public static final String SP_IDENTIFIER_USE = "identifier.use";
    @SearchParamDefinition(name="Communication-identifier-value", path="Communication.identifier.value")
    public static final String SP_IDENTIFIER_VALUE = "identifier.value";
    @SearchParamDefinition(name="Communication-identifier-period", path="Communication.identifier.period")
    public static final String SP_IDENTIFIER_PERIOD = "identifier.period";
    @SearchParamDefinition(name="Communication-identifier-period-start", path="Communication.identifier.period.start")
    public static final String SP_IDENTIFIER_PERIOD_START = "identifier-period-start";
    @SearchParamDefinition(name="Communication-identifier-period-end", path="Communication.identifier.period.end")
    public static final String SP_IDENTIFIER_PERIOD_END = "identifier-period-end";
    @SearchParamDefinition(name="Communication-identifier-assigner", path="Communication.identifier.assigner")
    public static final String SP_IDENTIFIER_ASSIGNER = "identifier.assigner";
    @SearchParamDefinition(name="Communication-sender", path="Communication.sender")
    public static final String SP_SENDER = "sender";
    @SearchParamDefinition(name="Communication-recipient", path="Communication.recipient")
    public static final String SP_RECIPIENT = "recipient";
    @SearchParamDefinition(name="Communication-sent", path="Communication.sent")
    public static final String SP_SENT = "sent";
    @SearchParamDefinition(name="Communication-received", path="Communication.received")
    public static final String SP_RECEIVED = "received";
    @SearchParamDefinition(name="Communication-subject", path="Communication.subject")
    public static final String SP_SUBJECT = "subject";

    // Value Set constants
    public static final String VS_PATIENTSTATUS = "http://curafhir.dk/vs/discharge-patient-status";
    /**
     * Value set URLs for the coded elements; the enums passed to the setters bind to their codes
     * through VALUESET_BINDER rather than through these strings.
     */
    public static final String VS_HOSPITALNOTIFICATIONTYPE = "http://curafhir.dk/vs/hospital-notification-type";
    public static final String VS_HOSPITALNOTIFICATIONVERSION = "http://curafhir.dk/vs/hospital-notification-version";
    public static final String VS_NOTIFICATIONSTATUS = "http://curafhir.dk/vs/notification-status";

    // Client param constants
    public static final StringClientParam TOPICID = new StringClientParam(SP_TOPICID);
    /**
     * Each constant wraps an SP_ name in a HAPI fluent-client param whose class fixes how values
     * are matched: token, string, URI, date, or reference through FhirReferenceClientParam.
     */
    public static final TokenClientParam PATIENTSTATUS = new TokenClientParam(SP_PATIENTSTATUS);
    public static final TokenClientParam PATIENTSTATUS_CODING = new TokenClientParam(SP_PATIENTSTATUS_CODING);
    public static final StringClientParam PATIENTSTATUS_CODING_VERSION = new StringClientParam(SP_PATIENTSTATUS_CODING_VERSION);
    public static final StringClientParam PATIENTSTATUS_CODING_CODE = new StringClientParam(SP_PATIENTSTATUS_CODING_CODE);
    public static final StringClientParam PATIENTSTATUS_CODING_DISPLAY = new StringClientParam(SP_PATIENTSTATUS_CODING_DISPLAY);
    public static final TokenClientParam PATIENTSTATUS_CODING_USERSELECTED = new TokenClientParam(SP_PATIENTSTATUS_CODING_USERSELECTED);
    public static final StringClientParam PATIENTSTATUS_TEXT = new StringClientParam(SP_PATIENTSTATUS_TEXT);
    public static final UriClientParam PATIENTSTATUS_CODING_SYSTEM = new UriClientParam(SP_PATIENTSTATUS_CODING_SYSTEM);
    /**
     * Date params accept comparisons such as before or after a given instant when building a
     * query.
     */
    public static final DateClientParam DISCHARGEDATE = new DateClientParam(SP_DISCHARGEDATE);
    public static final StringClientParam SENDERDETAILS_NAME = new StringClientParam(SP_SENDERDETAILS_NAME);
    public static final StringClientParam SENDERDETAILS_IDENTIFIER_USE = new StringClientParam(SP_SENDERDETAILS_IDENTIFIER_USE);
    public static final TokenClientParam SENDERDETAILS_IDENTIFIER_TYPE = new TokenClientParam(SP_SENDERDETAILS_IDENTIFIER_TYPE);
    public static final TokenClientParam SENDERDETAILS_IDENTIFIER_TYPE_CODING = new TokenClientParam(SP_SENDERDETAILS_IDENTIFIER_TYPE_CODING);
    public static final StringClientParam SENDERDETAILS_IDENTIFIER_TYPE_CODING_VERSION = new StringClientParam(SP_SENDERDETAILS_IDENTIFIER_TYPE_CODING_VERSION);
    public static final StringClientParam SENDERDETAILS_IDENTIFIER_TYPE_CODING_CODE = new StringClientParam(SP_SENDERDETAILS_IDENTIFIER_TYPE_CODING_CODE);
    public static final StringClientParam SENDERDETAILS_IDENTIFIER_TYPE_CODING_DISPLAY = new StringClientParam(SP_SENDERDETAILS_IDENTIFIER_TYPE_CODING_DISPLAY);
    public static final TokenClientParam SENDERDETAILS_IDENTIFIER_TYPE_CODING_USERSELECTED = new TokenClientParam(SP_SENDERDETAILS_IDENTIFIER_TYPE_CODING_USERSELECTED);
    public static final StringClientParam SENDERDETAILS_IDENTIFIER_TYPE_TEXT = new StringClientParam(SP_SENDERDETAILS_IDENTIFIER_TYPE_TEXT);
    public static final UriClientParam SENDERDETAILS_IDENTIFIER_TYPE_CODING_SYSTEM = new UriClientParam(SP_SENDERDETAILS_IDENTIFIER_TYPE_CODING_SYSTEM);
    public static final TokenClientParam SENDERDETAILS_IDENTIFIER = new TokenClientParam(SP_SENDERDETAILS_IDENTIFIER);
    public static final UriClientParam SENDERDETAILS_IDENTIFIER_SYSTEM = new UriClientParam(SP_SENDERDETAILS_IDENTIFIER_SYSTEM);
    public static final StringClientParam SENDERDETAILS_IDENTIFIER_VALUE = new StringClientParam(SP_SENDERDETAILS_IDENTIFIER_VALUE);
    public static final DateClientParam SENDERDETAILS_IDENTIFIER_PERIOD = new DateClientParam(SP_SENDERDETAILS_IDENTIFIER_PERIOD);
    public static final DateClientParam SENDERDETAILS_IDENTIFIER_PERIOD_START = new DateClientParam(SP_SENDERDETAILS_IDENTIFIER_PERIOD_START);
    public static final DateClientParam SENDERDETAILS_IDENTIFIER_PERIOD_END = new DateClientParam(SP_SENDERDETAILS_IDENTIFIER_PERIOD_END);
    /**
     * Reference params here point at other resources, so their matches can be pulled into results
     * with the Include constants below.
     */
    public static final FhirReferenceClientParam SENDERDETAILS_IDENTIFIER_ASSIGNER = new FhirReferenceClientParam(SP_SENDERDETAILS_IDENTIFIER_ASSIGNER);
    public static final StringClientParam HOSPITALNOTIFICATIONTYPE = new StringClientParam(SP_HOSPITALNOTIFICATIONTYPE);
    public static final StringClientParam HOSPITALNOTIFICATIONVERSION = new StringClientParam(SP_HOSPITALNOTIFICATIONVERSION);
    public static final FhirReferenceClientParam SERVICEPROVIDER = new FhirReferenceClientParam(SP_SERVICEPROVIDER);
    public static final TokenClientParam SHOULDSENDAUTOMATICADMISSIONREPORT = new TokenClientParam(SP_SHOULDSENDAUTOMATICADMISSIONREPORT);
    public static final FhirReferenceClientParam AUTOMATICADMISSIONREPORTRECIPIENT = new FhirReferenceClientParam(SP_AUTOMATICADMISSIONREPORTRECIPIENT);
    public static final StringClientParam NOTIFICATIONSTATUS = new StringClientParam(SP_NOTIFICATIONSTATUS);
    public static final TokenClientParam IDENTIFIER = new TokenClientParam(SP_IDENTIFIER);
    public static final StringClientParam IDENTIFIER_TYPE_CODING_VERSION = new StringClientParam(SP_IDENTIFIER_TYPE_CODING_VERSION);
    public static final StringClientParam IDENTIFIER_TYPE_CODING_CODE = new StringClientParam(SP_IDENTIFIER_TYPE_CODING_CODE);
    public static final StringClientParam IDENTIFIER_TYPE_CODING_DISPLAY = new StringClientParam(SP_IDENTIFIER_TYPE_CODING_DISPLAY);
    public static final TokenClientParam IDENTIFIER_TYPE_CODING_USERSELECTED = new TokenClientParam(SP_IDENTIFIER_TYPE_CODING_USERSELECTED);
    public static final StringClientParam IDENTIFIER_TYPE_TEXT = new StringClientParam(SP_IDENTIFIER_TYPE_TEXT);
    public static final TokenClientParam IDENTIFIER_TYPE = new TokenClientParam(SP_IDENTIFIER_TYPE);
    public static final TokenClientParam IDENTIFIER_TYPE_CODING = new TokenClientParam(SP_IDENTIFIER_TYPE_CODING);
    public static final UriClientParam IDENTIFIER_TYPE_CODING_SYSTEM = new UriClientParam(SP_IDENTIFIER_TYPE_CODING_SYSTEM);
    public static final UriClientParam IDENTIFIER_SYSTEM = new UriClientParam(SP_IDENTIFIER_SYSTEM);
    public static final StringClientParam IDENTIFIER_USE = new StringClientParam(SP_IDENTIFIER_USE);
    public static final StringClientParam IDENTIFIER_VALUE = new StringClientParam(SP_IDENTIFIER_VALUE);
    public static final DateClientParam IDENTIFIER_PERIOD = new DateClientParam(SP_IDENTIFIER_PERIOD);
    public static final DateClientParam IDENTIFIER_PERIOD_START = new DateClientParam(SP_IDENTIFIER_PERIOD_START);
    public static final DateClientParam IDENTIFIER_PERIOD_END = new DateClientParam(SP_IDENTIFIER_PERIOD_END);
    public static final FhirReferenceClientParam IDENTIFIER_ASSIGNER = new FhirReferenceClientParam(SP_IDENTIFIER_ASSIGNER);
    public static final FhirReferenceClientParam SENDER = new FhirReferenceClientParam(SP_SENDER);
    public static final FhirReferenceClientParam RECIPIENT = new FhirReferenceClientParam(SP_RECIPIENT);
    public static final DateClientParam SENT = new DateClientParam(SP_SENT);
    public static final DateClientParam RECEIVED = new DateClientParam(SP_RECEIVED);
    public static final FhirReferenceClientParam SUBJECT = new FhirReferenceClientParam(SP_SUBJECT);

    /**
     * Include objects for _include on reference elements, so a search can return the referenced
     * resources alongside the notification; each string is the resource type, a colon and the
     * element path.
     */
    public static final Include INCLUDE_SENDERDETAILS_IDENTIFIER_ASSIGNER = new Include("Communication:senderDetails.identifier.assigner");
    public static final Include INCLUDE_SERVICEPROVIDER = new Include("Communication:serviceProvider");
    public static final Include INCLUDE_AUTOMATICADMISSIONREPORTRECIPIENT = new Include("Communication:automaticAdmissionReportRecipient");
    public static final Include INCLUDE_SENDER = new Include("Communication:sender");
    public static final Include INCLUDE_RECIPIENT = new Include("Communication:recipient");
    public static final Include INCLUDE_SUBJECT = new Include("Communication:subject");

    // Constructors
    public CuraNotificationOfDischarge() {
        // Delegates with null so the one-argument constructor creates an empty resource and
        // registers the profile on it.
        this(null);
    }

    /**
     * All construction goes through here, so the profile check in registerProfile runs for every
     * instance.
     */
    public CuraNotificationOfDischarge(CuraNotificationOfDischargeFHIR base) {
        // A null base is replaced by a new empty resource, so the superclass never receives null.
        super(base == null ? new CuraNotificationOfDischargeFHIR() : base);
        // Runs after super so fhir is already set; a resource that lists profiles but not
        // FHIR_PROFILE throws IllegalStateException here, so a Communication of another profile
        // cannot be wrapped.
        registerProfile();
    }

    /**
     * Ensures meta.profile names this profile. Example: an empty list becomes [FHIR_PROFILE]; [X,
     * FHIR_PROFILE] passes unchanged; [X] alone, with X any other URL, throws.
     */
    private void registerProfile() {
        // Collects the plain string value of each profile URI so the list can be tested with
        // String equality against getFhirProfile.
        List<String> profiles = fhir.getMeta().getProfile().stream().map(IPrimitiveType::getValue).collect(Collectors
                .toList());
        // Only the empty case writes; a non-empty list is never modified, even when it holds
        // profiles besides this one.
        if (profiles.isEmpty()) {
            fhir.getMeta().addProfile(getFhirProfile());
        } else {
            // The message includes the whole list found, showing which profiles the resource
            // claimed instead.
            if (!profiles.contains(getFhirProfile())) {
                throw new IllegalStateException("Main profile not among profiles " + profiles);
            }
        }
    }

    // Methods from FhirWrapper
    @Override
    public Reference<CuraNotificationOfDischarge> getReference() {
        // A new Reference is built on each call, pointing at this wrapper.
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
     * Reads the value out of the stored StringDt and hands back the plain String.
     */
    @Override
    public String getTopicID() {
        return fhir._getTopicID().getValue();
    }

    @Override
    public CuraNotificationOfDischarge setTopicID(String theValue) {
        // Null is passed to the model as null rather than as a StringDt holding null.
        fhir._setTopicID(theValue == null ? null : new StringDt(theValue));
        return this;
    }

    /**
     * The element is a CodeableConcept bound to DischargePatientStatus, which can hold a set of
     * codes; this getter exposes at most one of them.
     */
    public DischargePatientStatus getPatientStatus() {
        // An empty enum set yields null rather than letting iterator().next() throw
        // NoSuchElementException.
        if (fhir._getPatientStatus().getValueAsEnum().isEmpty()) {
            return null;
        } else {
            // Takes the first element the set's iterator returns; any further codes in the concept
            // are not visible through this getter.
            return fhir._getPatientStatus().getValueAsEnum().iterator().next();
        }
    }

    /**
     * Builds a concept holding exactly the one given status through the enum's binder and stores
     * it in place of the previous concept; e.g. setting a status and then calling getPatientStatus
     * returns that same constant.
     */
    public CuraNotificationOfDischarge setPatientStatus(DischargePatientStatus theValue) {
        fhir._setPatientStatus(theValue == null ? null : new BoundCodeableConceptDt<>
                (DischargePatientStatus.VALUESET_BINDER, Collections.singleton(theValue)));
        return this;
    }

    /**
     * Returns the Date inside the stored DateTimeDt.
     */
    public Date getDischargeDate() {
        return fhir._getDischargeDate().getValue();
    }

    public CuraNotificationOfDischarge setDischargeDate(Date theValue) {
        // Null passes through as null instead of a DateTimeDt without a value.
        fhir._setDischargeDate(theValue == null ? null : new DateTimeDt(theValue));
        return this;
    }

    @Override
    public CuraSenderDetails getSenderDetails() {
        // Makes a new CuraSenderDetails around whatever _getSenderDetails returns, on every call.
        return new CuraSenderDetails(fhir._getSenderDetails());
    }

    @Override
    public CuraNotificationOfDischarge setSenderDetails(CuraSenderDetails theValue) {
        // Stores the wrapper's underlying datatype obtained through getBaseDt.
        fhir._setSenderDetails(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    @Override
    public HospitalNotificationType getHospitalNotificationType() {
        // isEmpty separates an unset code, returned as null, from a set one converted back to the
        // enum through its binder.
        if (fhir._getHospitalNotificationType().isEmpty()) {
            return null;
        } else {
            return fhir._getHospitalNotificationType().getValueAsEnum();
        }
    }

    @Override
    public CuraNotificationOfDischarge setHospitalNotificationType(HospitalNotificationType theValue) {
        // The binder maps the enum constant to its code, so only codes known to
        // HospitalNotificationType are written this way.
        fhir._setHospitalNotificationType(theValue == null ? null : new BoundCodeDt<>
                (HospitalNotificationType.VALUESET_BINDER, theValue));
        return this;
    }

    @Override
    public HospitalNotificationVersion getHospitalNotificationVersion() {
        // Same null-on-empty conversion as getHospitalNotificationType, using the version enum.
        if (fhir._getHospitalNotificationVersion().isEmpty()) {
            return null;
        } else {
            return fhir._getHospitalNotificationVersion().getValueAsEnum();
        }
    }

    @Override
    public CuraNotificationOfDischarge setHospitalNotificationVersion(HospitalNotificationVersion theValue) {
        // Binds the version enum to its code, the same way setHospitalNotificationType does.
        fhir._setHospitalNotificationVersion(theValue == null ? null : new BoundCodeDt<>
                (HospitalNotificationVersion.VALUESET_BINDER, theValue));
        return this;
    }

    /**
     * Wraps the stored reference datatype in a new typed Reference to CuraExternalOrganization on
     * each call.
     */
    public Reference<CuraExternalOrganization> getServiceProvider() {
        return new Reference<>(fhir._getServiceProvider());
    }

    @Override
    public CuraNotificationOfDischarge setServiceProvider(Reference<CuraExternalOrganization> theValue) {
        // Stores the reference's underlying datatype; null clears the element.
        fhir._setServiceProvider(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    @Override
    public Boolean getShouldSendAutomaticAdmissionReport() {
        // Returns the boxed Boolean from the BooleanDt, so an unset flag can come back as null
        // rather than false.
        return fhir._getShouldSendAutomaticAdmissionReport().getValue();
    }

    @Override
    public CuraNotificationOfDischarge setShouldSendAutomaticAdmissionReport(Boolean theValue) {
        // Null is stored as null rather than false, keeping an undecided flag distinct from an
        // explicit no.
        fhir._setShouldSendAutomaticAdmissionReport(theValue == null ? null : new BooleanDt(theValue));
        return this;
    }

    @Override
    public Reference<CuraExternalOrganization> getAutomaticAdmissionReportRecipient() {
        // A new typed Reference is built around the stored datatype on each call.
        return new Reference<>(fhir._getAutomaticAdmissionReportRecipient());
    }

    @Override
    public CuraNotificationOfDischarge setAutomaticAdmissionReportRecipient(Reference<CuraExternalOrganization>
                                                                                    theValue) {
        // Unwraps the reference through getBaseDt before storing it.
        fhir._setAutomaticAdmissionReportRecipient(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    @Override
    public NotificationStatus getNotificationStatus() {
        // Uses the same null-on-empty check as the two notification code getters above.
        if (fhir._getNotificationStatus().isEmpty()) {
            return null;
        } else {
            return fhir._getNotificationStatus().getValueAsEnum();
        }
    }

    @Override
    public CuraNotificationOfDischarge setNotificationStatus(NotificationStatus theValue) {
        // Binds the status enum to its code before storing it.
        fhir._setNotificationStatus(theValue == null ? null : new BoundCodeDt<>
                (NotificationStatus.VALUESET_BINDER, theValue));
        return this;
    }

    @Override
    public List<Identifier> getIdentifiers() {
        // Identifiers are kept as a list of IdentifierDt; each entry is wrapped in a new
        // Identifier.
        List<IdentifierDt> fhirList = fhir._getIdentifier();
        List<Identifier> curaList = new ArrayList<>();
        for (IdentifierDt identifierDt : fhirList) {
            // A null entry stays null at the same index, so positions match the stored list.
            curaList.add(identifierDt == null ? null : (new Identifier(identifierDt)));
        }
        // The result is a read-only snapshot in a new list, so it does not reflect later
        // additions; use addIdentifier or setIdentifiers to change the stored identifiers.
        return Collections.unmodifiableList(curaList);
    }

    @Override
    public CuraNotificationOfDischarge setIdentifiers(List<Identifier> curaList) {
        // Null passes through to the model instead of being turned into an empty list.
        if (curaList == null) {
            fhir._setIdentifier(null);
            return this;
        }
        // Builds a new list of base datatypes in the given order, keeping null entries, so later
        // changes to curaList do not alter the stored list.
        List<IdentifierDt> fhirList = new ArrayList<>();
        for (Identifier identifier : curaList) {
            fhirList.add(identifier == null ? null : identifier.getBaseDt());
        }
        fhir._setIdentifier(fhirList);
        return this;
    }

    @Override
    public CuraNotificationOfDischarge addIdentifier(Identifier curaObj) {
        // Appends to the list returned by _getIdentifier; a null argument adds a null entry rather
        // than being skipped.
        fhir._getIdentifier().add(curaObj == null ? null : curaObj.getBaseDt());
        return this;
    }

    /**
     * Creates an empty Identifier, appends it through addIdentifier(Identifier) and returns that
     * same wrapper.
     */
    public Identifier addIdentifier() {
        Identifier curaObj = new Identifier();
        addIdentifier(curaObj);
        return curaObj;
    }

    @Override
    public Reference<CuraExternalOrganization> getSender() {
        // A new typed Reference to the sending organization is built on each call.
        return new Reference<>(fhir._getSender());
    }

    @Override
    public CuraNotificationOfDischarge setSender(Reference<CuraExternalOrganization> theValue) {
        // Stores the sender reference's underlying datatype; null clears it.
        fhir._setSender(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    /**
     * Wraps the stored recipient reference in a new typed Reference on each call.
     */
    public Reference<CuraExternalOrganization> getRecipient() {
        return new Reference<>(fhir._getRecipient());
    }

    public CuraNotificationOfDischarge setRecipient(Reference<CuraExternalOrganization> theValue) {
        // Unwraps the recipient reference through getBaseDt; null clears the element.
        fhir._setRecipient(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    /**
     * Wraps the stored payload element in a new Payload on each call.
     */
    public Payload getPayload() {
        return new Payload(fhir._getPayload());
    }

    public CuraNotificationOfDischarge setPayload(Payload theValue) {
        // Stores the payload's underlying element; null clears it.
        fhir._setPayload(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    @Override
    public Date getSent() {
        // Returns the Date held in the sent DateTimeDt.
        return fhir._getSent().getValue();
    }

    @Override
    public CuraNotificationOfDischarge setSent(Date theValue) {
        // Null passes through rather than a DateTimeDt without a value.
        fhir._setSent(theValue == null ? null : new DateTimeDt(theValue));
        return this;
    }

    @Override
    public Date getReceived() {
        // Returns the Date held in the received DateTimeDt.
        return fhir._getReceived().getValue();
    }

    @Override
    public CuraNotificationOfDischarge setReceived(Date theValue) {
        // Same null handling as setSent.
        fhir._setReceived(theValue == null ? null : new DateTimeDt(theValue));
        return this;
    }

    @Override
    public Reference<CuraCitizen> getCitizen() {
        // The citizen is held in the resource's subject element, so searches for it go through
        // SP_SUBJECT and INCLUDE_SUBJECT.
        return new Reference<>(fhir._getSubject());
    }

    @Override
    public CuraNotificationOfDischarge setCitizen(Reference<CuraCitizen> theValue) {
        // Writes the citizen reference into the subject element.
        fhir._setSubject(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    @Override
    public List<String> getFieldValuesForSearchParam(String searchParam) {
        // Delegates to the FHIR model, which resolves the search-parameter name to the values of
        // the matching field.
        return fhir.getFieldValuesForSearchParam(searchParam);
    }

    /**
     * Shared by all instances, left null until the first getClientParamMap call builds it.
     */
    private static Map<String, IParam> clientParamMap;

    private static void initClientParamMap() {
        // A fresh HashMap replaces any earlier one; this is reached only through the synchronized
        // getClientParamMap, which calls it while the field is still null.
        clientParamMap = new HashMap<>();
        // "_id" is the standard FHIR resource-id parameter and maps to the shared param declared
        // on FhirWrapper.
        clientParamMap.put("_id", FhirWrapper.RES_ID);
        clientParamMap.put(SP_TOPICID, TOPICID);
        clientParamMap.put(SP_PATIENTSTATUS, PATIENTSTATUS);
        clientParamMap.put(SP_PATIENTSTATUS_CODING, PATIENTSTATUS_CODING);
        clientParamMap.put(SP_PATIENTSTATUS_CODING_VERSION, PATIENTSTATUS_CODING_VERSION);
        clientParamMap.put(SP_PATIENTSTATUS_CODING_CODE, PATIENTSTATUS_CODING_CODE);
        clientParamMap.put(SP_PATIENTSTATUS_CODING_DISPLAY, PATIENTSTATUS_CODING_DISPLAY);
        clientParamMap.put(SP_PATIENTSTATUS_CODING_USERSELECTED, PATIENTSTATUS_CODING_USERSELECTED);
        clientParamMap.put(SP_PATIENTSTATUS_TEXT, PATIENTSTATUS_TEXT);
        clientParamMap.put(SP_PATIENTSTATUS_CODING_SYSTEM, PATIENTSTATUS_CODING_SYSTEM);
        clientParamMap.put(SP_DISCHARGEDATE, DISCHARGEDATE);
        clientParamMap.put(SP_SENDERDETAILS_NAME, SENDERDETAILS_NAME);
        clientParamMap.put(SP_SENDERDETAILS_IDENTIFIER_USE, SENDERDETAILS_IDENTIFIER_USE);
        clientParamMap.put(SP_SENDERDETAILS_IDENTIFIER_TYPE, SENDERDETAILS_IDENTIFIER_TYPE);
        clientParamMap.put(SP_SENDERDETAILS_IDENTIFIER_TYPE_CODING, SENDERDETAILS_IDENTIFIER_TYPE_CODING);
        clientParamMap.put(SP_SENDERDETAILS_IDENTIFIER_TYPE_CODING_VERSION, SENDERDETAILS_IDENTIFIER_TYPE_CODING_VERSION);
        clientParamMap.put(SP_SENDERDETAILS_IDENTIFIER_TYPE_CODING_CODE, SENDERDETAILS_IDENTIFIER_TYPE_CODING_CODE);
        clientParamMap.put(SP_SENDERDETAILS_IDENTIFIER_TYPE_CODING_DISPLAY , SENDERDETAILS_IDENTIFIER_TYPE_CODING_DISPLAY );
        clientParamMap.put(SP_SENDERDETAILS_IDENTIFIER_TYPE_CODING_USERSELECTED, SENDERDETAILS_IDENTIFIER_TYPE_CODING_USERSELECTED);
        clientParamMap.put(SP_SENDERDETAILS_IDENTIFIER_TYPE_TEXT, SENDERDETAILS_IDENTIFIER_TYPE_TEXT);
        clientParamMap.put(SP_SENDERDETAILS_IDENTIFIER_TYPE_CODING_SYSTEM, SENDERDETAILS_IDENTIFIER_TYPE_CODING_SYSTEM);
        clientParamMap.put(SP_SENDERDETAILS_IDENTIFIER, SENDERDETAILS_IDENTIFIER);
        clientParamMap.put(SP_SENDERDETAILS_IDENTIFIER_SYSTEM, SENDERDETAILS_IDENTIFIER_SYSTEM);
        clientParamMap.put(SP_SENDERDETAILS_IDENTIFIER_VALUE, SENDERDETAILS_IDENTIFIER_VALUE);
        clientParamMap.put(SP_SENDERDETAILS_IDENTIFIER_PERIOD, SENDERDETAILS_IDENTIFIER_PERIOD);
        clientParamMap.put(SP_SENDERDETAILS_IDENTIFIER_PERIOD_START, SENDERDETAILS_IDENTIFIER_PERIOD_START);
        clientParamMap.put(SP_SENDERDETAILS_IDENTIFIER_PERIOD_END, SENDERDETAILS_IDENTIFIER_PERIOD_END);
        clientParamMap.put(SP_SENDERDETAILS_IDENTIFIER_ASSIGNER, SENDERDETAILS_IDENTIFIER_ASSIGNER);
        clientParamMap.put(SP_HOSPITALNOTIFICATIONTYPE, HOSPITALNOTIFICATIONTYPE);
        clientParamMap.put(SP_HOSPITALNOTIFICATIONVERSION, HOSPITALNOTIFICATIONVERSION);
        clientParamMap.put(SP_SERVICEPROVIDER, SERVICEPROVIDER);
        clientParamMap.put(SP_SHOULDSENDAUTOMATICADMISSIONREPORT, SHOULDSENDAUTOMATICADMISSIONREPORT);
        clientParamMap.put(SP_AUTOMATICADMISSIONREPORTRECIPIENT, AUTOMATICADMISSIONREPORTRECIPIENT);
        clientParamMap.put(SP_NOTIFICATIONSTATUS, NOTIFICATIONSTATUS);
        clientParamMap.put(SP_IDENTIFIER, IDENTIFIER);
        clientParamMap.put(SP_IDENTIFIER_TYPE_CODING_VERSION, IDENTIFIER_TYPE_CODING_VERSION);
        clientParamMap.put(SP_IDENTIFIER_TYPE_CODING_CODE, IDENTIFIER_TYPE_CODING_CODE);
        clientParamMap.put(SP_IDENTIFIER_TYPE_CODING_DISPLAY, IDENTIFIER_TYPE_CODING_DISPLAY);
        clientParamMap.put(SP_IDENTIFIER_TYPE_CODING_USERSELECTED, IDENTIFIER_TYPE_CODING_USERSELECTED);
        clientParamMap.put(SP_IDENTIFIER_TYPE_TEXT, IDENTIFIER_TYPE_TEXT);
        clientParamMap.put(SP_IDENTIFIER_TYPE, IDENTIFIER_TYPE);
        clientParamMap.put(SP_IDENTIFIER_TYPE_CODING, IDENTIFIER_TYPE_CODING);
        clientParamMap.put(SP_IDENTIFIER_TYPE_CODING_SYSTEM, IDENTIFIER_TYPE_CODING_SYSTEM);
        clientParamMap.put(SP_IDENTIFIER_SYSTEM, IDENTIFIER_SYSTEM);
        clientParamMap.put(SP_IDENTIFIER_USE, IDENTIFIER_USE);
        clientParamMap.put(SP_IDENTIFIER_VALUE, IDENTIFIER_VALUE);
        clientParamMap.put(SP_IDENTIFIER_PERIOD, IDENTIFIER_PERIOD);
        clientParamMap.put(SP_IDENTIFIER_PERIOD_START, IDENTIFIER_PERIOD_START);
        clientParamMap.put(SP_IDENTIFIER_PERIOD_END, IDENTIFIER_PERIOD_END);
        clientParamMap.put(SP_IDENTIFIER_ASSIGNER, IDENTIFIER_ASSIGNER);
        clientParamMap.put(SP_SENDER, SENDER);
        clientParamMap.put(SP_RECIPIENT, RECIPIENT);
        clientParamMap.put(SP_SENT, SENT);
        clientParamMap.put(SP_RECEIVED, RECEIVED);
        clientParamMap.put(SP_SUBJECT, SUBJECT);

        // The nested Payload's content param is registered here too, so the name "payload.content"
        // resolves through this class's map.
        clientParamMap.put(Payload.SP_CONTENT, Payload.CONTENT);
    }

    /**
     * synchronized so two threads cannot both see null and each build the map; the unmodifiable
     * view keeps callers from adding or removing entries.
     */
    public static synchronized Map<String, IParam> getClientParamMap() {
        if (clientParamMap == null) {
            initClientParamMap();
        }
        // A new view object wraps the same shared map on each call.
        return Collections.unmodifiableMap(clientParamMap);
    }

    @Override
    public IParam getClientParam(String searchParam) {
        // Returns null for a name that is not registered, as Map.get does; e.g. "sent" gives SENT,
        // "foo" gives null.
        return getClientParamMap().get(searchParam);
    }


    /**
     * Wraps the resource's payload element, whose only accessor pair handles a single content
     * string.
     */
    public static class Payload extends DtWrapper<CuraNotificationOfDischargeFHIR._Payload> {

        /**
         * Element name of the content string inside the payload.
         */
        public static final String FIELD_CONTENT = "content";

        // Search parameter constants
        @SearchParamDefinition(name = "Communication-payload-content", path = "Communication.payload.content")
        public static final String SP_CONTENT = "payload.content";

        // Client param constants
        public static final StringClientParam CONTENT = new StringClientParam(SP_CONTENT);

        // Constructors
        public Payload() {
            // Delegates with null so a new empty payload element is created.
            this(null);
        }

        public Payload(CuraNotificationOfDischargeFHIR._Payload base) {
            // Same null replacement as the outer constructor, but with no profile check, since a
            // payload is a datatype rather than a resource.
            super(base == null ? new CuraNotificationOfDischargeFHIR._Payload() : base);
        }

        public String getContent() {
            // Returns the String held in the stored StringDt.
            return fhir._getContent().getValue();
        }

        public Payload setContent(String theValue) {
            // Null passes through as null instead of a StringDt without a value.
            fhir._setContent(theValue == null ? null : new StringDt(theValue));
            return this;
        }
    }

}
