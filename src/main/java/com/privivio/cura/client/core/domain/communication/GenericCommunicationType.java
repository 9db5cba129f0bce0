/*
 * Classifies communication wrapper objects into a flat set of types, each holding a resource key
 * used to look up its display name. The two getGenericCommunicationType overloads test the runtime
 * class of an incoming communication or an outgoing letter request, and for some classes also a
 * field such as a date, a plan type, a notification version or an automatic flag. FDIS hospital
 * notifications are refined further through the private switch in getHospitalNotificationType. The
 * static EnumSets group constants for membership tests, and getCommunicationTypeStringWithStatus
 * turns a type plus a status into display text.
 */
package com.privivio.cura.client.core.domain.communication;

import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.services.api.resources.wrapper.CuraClinicalEmail;
import com.privivio.cura.services.api.resources.wrapper.CuraCommunicationRequest;
import com.privivio.cura.services.api.resources.wrapper.CuraDischargeSummaryCommunicationRequest;
import com.privivio.cura.services.api.resources.wrapper.CuraForwardEmergencyMunicipalityReferral;
import com.privivio.cura.services.api.resources.wrapper.CuraForwardMunicipalityReferral;
import com.privivio.cura.services.api.resources.wrapper.CuraForwardReferral;
import com.privivio.cura.services.api.resources.wrapper.CuraForwardRehabilitationPlan;
import com.privivio.cura.services.api.resources.wrapper.CuraMunicipalityLetterRequest;
import com.privivio.cura.services.api.resources.wrapper.CuraMunicipalityReferral;
import com.privivio.cura.services.api.resources.wrapper.CuraNotificationOfAdmission;
import com.privivio.cura.services.api.resources.wrapper.CuraNotificationOfDischarge;
import com.privivio.cura.services.api.resources.wrapper.CuraNotificationOfEndedTreatment;
import com.privivio.cura.services.api.resources.wrapper.CuraProgressOfCarePlan;
import com.privivio.cura.services.api.resources.wrapper.CuraReferral;
import com.privivio.cura.services.api.resources.wrapper.CuraRehabilitationPlan;
import com.privivio.cura.services.api.resources.wrapper.CuraReportOfDischarge;
import com.privivio.cura.services.api.resources.wrapper.MedComEmergencyMunicipalityLetterReq;
import com.privivio.cura.services.api.resources.wrapper.MedComEmergencyMunicipalityReferral;
import com.privivio.cura.services.api.resources.wrapper.MedcomCareCommunication;
import com.privivio.cura.services.api.resources.wrapper.MedcomFs3DataExchangeSet;
import com.privivio.cura.services.api.resources.wrapper.MedcomFs3DataExchangeSetLetterRequest;
import com.privivio.cura.services.api.resources.wrapper.MedcomHomeCareObservationComReq;
import com.privivio.cura.services.api.resources.wrapper.interfaces.IncomingCommunication;
import com.privivio.cura.services.api.resources.wrapper.interfaces.MedcomLetterCommunicationRequest;
import com.privivio.cura.services.api.valuesets.CommunicationRequestTypeValueSet;
import com.privivio.cura.services.api.valuesets.HospitalNotificationType;
import com.privivio.cura.services.api.valuesets.HospitalNotificationVersion;
import com.privivio.cura.services.api.valuesets.RehabilitationPlanTypeValueSet;

import java.util.EnumSet;

/**
 * Enumeration of communication types
 */
public enum GenericCommunicationType {
    /**
     * Each constructor argument is a key passed to ResourceManager.getResource, not display text,
     * so renaming a key means changing the resource bundle too.
     */
    CLINICAL_EMAIL("clinical_email"),
    CARE_COMMUNICATION("care_communication"),


    NOTIFICATION_OF_ADMISSION("notification_of_admission"),
    MEDCOM_HOSPITAL_NOTIFICATION("medcom_hospital_notification"),

    HOSPITAL_NOTIFICATION_ACUTE_OUTPATIENT("hospital_notification_fdis_acute_outpatient"),
    HOSPITAL_NOTIFICATION_ADMITTED("hospital_notification_fdis_admitted"),
    HOSPITAL_NOTIFICATION_END_LEAVE("hospital_notification_fdis_end_leave"),
    HOSPITAL_NOTIFICATION_DECEASED("hospital_notification_fdis_deceased"),

    REPORT_OF_ADMISSION_PREPARED("admission_report_prepared"),
    REPORT_OF_ADMISSION_MANUAL("admission_report_manual"),
    REPORT_OF_ADMISSION_AUTOMATIC("admission_report_auto"),
    PLAN_FOR_PROGRESS_OF_CARE("progress_of_care_plan"),
    NOTIFICATION_OF_TREATMENT_ENDED("notification_of_treatment_ended"),
    NOTIFICATION_OF_TREATMENT_RESUMED("notification_of_treatment_resumed"),
    REPORT_OF_DISCHARGE("report_of_discharge"),

    NOTIFICATION_OF_DISCHARGE("notification_of_discharge"),
    HOSPITAL_NOTIFICATION_DISCHARGED("hospital_notification_fdis_discharged"),


    HOSPITAL_NOTIFICATION_START_LEAVE("hospital_notification_fdis_start_leave"),

    REHABILITATION_PLAN("rehabilitation_plan"),

    REHABILITATION_PLAN_GENERALIZED("rehabilitation_plan_generalized"),
    REHABILITATION_PLAN_SPECIALIZED("rehabilitation_plan_specialized"),
    REHABILITATION_PLAN_REHABILITATION("rehabilitation_plan_rehabilitation"),
    /*Forwarded*/
    FORWARD_REHABILITATION_PLAN("forward_rehabilitation_plan"),

    MUNICIPALITY_REFERRAL("municipality_referral"),
    FORWARD_MUNICIPALITY_REFERRAL("forward_municipality_referral"),
    MUNICIPALITY_LETTER("municipality_letter_request"),

    EMERGENCY_MUNICIPALITY_REFERRAL("emergency_municipality_referral"),

    FORWARD_EMERGENCY_MUNICIPALITY_REFERRAL("forward_emergency_municipality_referral"),
    EMERGENCY_MUNICIPALITY_LETTER("emergency_municipality_letter_request"),

    REFERRAL("referral"),
    FORWARD_REFERRAL("forward_referral"),

    DISCHARGE_SUMMARY("discharge_summary"),
    FS3_DATA_EXCHANGE_SET_LETTER("fs3_data_exchange_set_letter"),
    FS3_DATA_EXCHANGE_SET("fs3_data_exchange_set"),

    DIGITAL_POST("digital_post"),

    RECEIVED_DIGITAL_POST_ORGANIZATION("received_digital_post_organization"),
    RECEIVED_DIGITAL_POST_CITIZEN("received_digital_post_citizen"),

    LETTER("letter"),
    RECORD_ACCESS_LETTER("record_access_letter"),
    HOME_CARE_OBSERVATION("home_care_observation")

    ;

    private String subTypeResourceKey;
    /** A key to fetch the display name of this via the ResourceManager. */
    private final String resourceKey;

    /**
     * Runs once per constant when the enum class loads; the key is final and cannot change
     * afterwards.
     */
    GenericCommunicationType(String resourceKey) {
        this.resourceKey = resourceKey;
    }

    public String getResourceKey() {
        return resourceKey;
    }

    /**
     * Holds the general rehabilitation plan and its three typed variants, which are exactly the
     * four values the rehabilitation branch of getGenericCommunicationType can return.
     */
    public final static EnumSet<GenericCommunicationType> REHABILITATION_PLAN_MESSAGES =
            EnumSet.of(REHABILITATION_PLAN, REHABILITATION_PLAN_GENERALIZED,
                    REHABILITATION_PLAN_REHABILITATION, REHABILITATION_PLAN_SPECIALIZED
            );

    /**
     * HOSPITAL_NOTIFICATION_DISCHARGED and HOSPITAL_NOTIFICATION_DECEASED are not members, so a
     * contains test on either returns false.
     */
    public final static EnumSet<GenericCommunicationType> HOSPITAL_HOMECARE_MESSAGES =
            EnumSet.of(
                    NOTIFICATION_OF_ADMISSION, PLAN_FOR_PROGRESS_OF_CARE,
                    NOTIFICATION_OF_TREATMENT_ENDED, NOTIFICATION_OF_TREATMENT_RESUMED,
                    REPORT_OF_DISCHARGE, NOTIFICATION_OF_DISCHARGE, HOSPITAL_NOTIFICATION_ADMITTED, HOSPITAL_NOTIFICATION_ACUTE_OUTPATIENT,
                    HOSPITAL_NOTIFICATION_START_LEAVE, HOSPITAL_NOTIFICATION_END_LEAVE
            );

    /**
     * Holds both non-FDIS notifications and five of the six FDIS results of
     * getHospitalNotificationType; HOSPITAL_NOTIFICATION_DECEASED is not a member.
     */
    public final static EnumSet<GenericCommunicationType> HOSPITAL_NOTIFICATION =
            EnumSet.of(
                    NOTIFICATION_OF_ADMISSION, NOTIFICATION_OF_DISCHARGE,
                    HOSPITAL_NOTIFICATION_ADMITTED, HOSPITAL_NOTIFICATION_ACUTE_OUTPATIENT, HOSPITAL_NOTIFICATION_START_LEAVE,
                    HOSPITAL_NOTIFICATION_END_LEAVE, HOSPITAL_NOTIFICATION_DISCHARGED
            );

    /**
     * Holds the four FORWARD_ constants, all of which come only from the letter request overload
     * below.
     */
    public final static EnumSet<GenericCommunicationType> FORWARDABLE_MESSAGES =
            EnumSet.of(
                    FORWARD_REFERRAL, FORWARD_MUNICIPALITY_REFERRAL,
                    FORWARD_EMERGENCY_MUNICIPALITY_REFERRAL, FORWARD_REHABILITATION_PLAN
            );

    /**
     * Tests classes in order and returns on the first match, so if one tested class extends
     * another, the earlier branch wins. It returns null when no branch matches, and also when a
     * rehabilitation plan has a type outside the three checked values, so callers must handle
     * null.
     */
    public static GenericCommunicationType getGenericCommunicationType(IncomingCommunication incomingCommunication) {
        if (incomingCommunication instanceof CuraNotificationOfEndedTreatment) {
            // A null resumed date means treatment has ended; any date, past or future, gives
            // NOTIFICATION_OF_TREATMENT_RESUMED.
            if(((CuraNotificationOfEndedTreatment) incomingCommunication).getTreatmentResumedDate() == null){
                return NOTIFICATION_OF_TREATMENT_ENDED;
            }else{
                return NOTIFICATION_OF_TREATMENT_RESUMED;
            }
        } else if (incomingCommunication instanceof CuraProgressOfCarePlan) {
            return PLAN_FOR_PROGRESS_OF_CARE;
        } else if (incomingCommunication instanceof CuraReportOfDischarge) {
            return REPORT_OF_DISCHARGE;
        } else if (incomingCommunication instanceof CuraRehabilitationPlan) {
            CuraRehabilitationPlan rehabilitationPlan = (CuraRehabilitationPlan) incomingCommunication;
            // The null check must come first, because the equals calls below would throw on a null
            // type.
            if(rehabilitationPlan.getType() == null){
                return REHABILITATION_PLAN;
            } else if(rehabilitationPlan.getType().equals(RehabilitationPlanTypeValueSet.SPECIALIZED)){
                return REHABILITATION_PLAN_SPECIALIZED;
            }else if(rehabilitationPlan.getType().equals(RehabilitationPlanTypeValueSet.REHABILITATION)){
                return REHABILITATION_PLAN_REHABILITATION;
            }else if(rehabilitationPlan.getType().equals(RehabilitationPlanTypeValueSet.GENERALIZED)){
                return REHABILITATION_PLAN_GENERALIZED;
            }
        } else if (incomingCommunication instanceof CuraReferral) {
            return REFERRAL;
        } else if (incomingCommunication instanceof CuraNotificationOfDischarge) {
            CuraNotificationOfDischarge notificationOfDischarge = (CuraNotificationOfDischarge) incomingCommunication;
            // Only the FDIS version is refined by its notification type; any other version,
            // including null, gives NOTIFICATION_OF_DISCHARGE.
            if (notificationOfDischarge.getHospitalNotificationVersion() == HospitalNotificationVersion.FDIS) {
                // The result follows the notification's own type, not the wrapper class, so a
                // discharge wrapper whose type is END_LEAVE yields
                // HOSPITAL_NOTIFICATION_END_LEAVE.
                return getHospitalNotificationType(notificationOfDischarge.getHospitalNotificationType());
            } else {
                return NOTIFICATION_OF_DISCHARGE;
            }
        } else if (incomingCommunication instanceof CuraNotificationOfAdmission) {
            CuraNotificationOfAdmission notificationOfAdmission = (CuraNotificationOfAdmission) incomingCommunication;
            // Same rule as the discharge branch: FDIS defers to getHospitalNotificationType, so an
            // FDIS admission wrapper with type START_LEAVE returns
            // HOSPITAL_NOTIFICATION_START_LEAVE.
            if (notificationOfAdmission.getHospitalNotificationVersion() == HospitalNotificationVersion.FDIS) {
                return  getHospitalNotificationType(notificationOfAdmission.getHospitalNotificationType());
            } else {
                return NOTIFICATION_OF_ADMISSION;
            }
        } else if (incomingCommunication instanceof CuraClinicalEmail) {
            return CLINICAL_EMAIL;
        } else if (incomingCommunication instanceof CuraDischargeSummaryCommunicationRequest) {
            return DISCHARGE_SUMMARY;
        } else if (incomingCommunication instanceof CuraMunicipalityReferral) {
            return MUNICIPALITY_REFERRAL;
        } else if (incomingCommunication instanceof MedComEmergencyMunicipalityReferral) {
            return EMERGENCY_MUNICIPALITY_REFERRAL;
        } else if (incomingCommunication instanceof MedcomFs3DataExchangeSet) {
            return FS3_DATA_EXCHANGE_SET;
        }else if (incomingCommunication instanceof MedcomCareCommunication) {
            return CARE_COMMUNICATION;
        }

        // Reached for any class not tested above and for an unmatched rehabilitation plan type.
        return null;
    }
    
    /**
     * Unlike the incoming overload, this one never returns null and throws for any class it does
     * not recognise. The compiler picks the overload from the argument's static type, not from its
     * runtime class.
     */
    public static GenericCommunicationType getGenericCommunicationType(MedcomLetterCommunicationRequest request) {
        if (request instanceof CuraCommunicationRequest) {
            CuraCommunicationRequest communicationRequest = (CuraCommunicationRequest) request;
            // A CuraCommunicationRequest whose type is neither CLINICAL_EMAIL nor
            // REPORT_OF_ADMISSION leaves this branch without returning and ends in the
            // IllegalStateException below.
            if (communicationRequest.getType() == CommunicationRequestTypeValueSet.CLINICAL_EMAIL) {
                return CLINICAL_EMAIL;
            } else if(communicationRequest.getType() == CommunicationRequestTypeValueSet.REPORT_OF_ADMISSION){
                // The automatic flag is a nullable Boolean; testing for null first prevents
                // unboxing a null, and null counts as manual, the same as false.
                if(communicationRequest.getAutomatic() != null && communicationRequest.getAutomatic()){
                    return REPORT_OF_ADMISSION_AUTOMATIC;
                }else{
                    return REPORT_OF_ADMISSION_MANUAL;
                }
            }
        } else if (request instanceof CuraDischargeSummaryCommunicationRequest) {
            return DISCHARGE_SUMMARY;
        } else if (request instanceof CuraMunicipalityLetterRequest) {
            return MUNICIPALITY_LETTER;
        } else if (request instanceof MedComEmergencyMunicipalityLetterReq) {
            return EMERGENCY_MUNICIPALITY_LETTER;
        } else if (request instanceof CuraForwardReferral) {
            return FORWARD_REFERRAL;
        } else if (request instanceof CuraForwardMunicipalityReferral) {
            return FORWARD_MUNICIPALITY_REFERRAL;
        } else if (request instanceof CuraForwardEmergencyMunicipalityReferral) {
            return FORWARD_EMERGENCY_MUNICIPALITY_REFERRAL;
        }else if (request instanceof CuraForwardRehabilitationPlan) {
            return FORWARD_REHABILITATION_PLAN;
        }else if (request instanceof MedcomFs3DataExchangeSetLetterRequest) {
            return FS3_DATA_EXCHANGE_SET_LETTER;
        }else if(request instanceof MedcomHomeCareObservationComReq){
            return HOME_CARE_OBSERVATION;
        }

        // Reached by unknown request classes and by CuraCommunicationRequest objects of an
        // unhandled type.
        throw new IllegalStateException("Unknown instance of MedcomLetterCommunicationRequest");
    }

    /**
     * Maps each of six FDIS notification types to its own constant. A null hnType throws
     * NullPointerException at the switch, and any other enum value hits the default branch, which
     * throws IllegalStateException naming that value.
     */
    private static GenericCommunicationType getHospitalNotificationType(HospitalNotificationType hnType) {
        switch (hnType) {
            case ADMITTED:          return HOSPITAL_NOTIFICATION_ADMITTED;
            case ACUTE_OUTPATIENT:  return HOSPITAL_NOTIFICATION_ACUTE_OUTPATIENT;
            case START_LEAVE:       return HOSPITAL_NOTIFICATION_START_LEAVE;
            case END_LEAVE:         return HOSPITAL_NOTIFICATION_END_LEAVE;
            case DISCHARGED:        return HOSPITAL_NOTIFICATION_DISCHARGED;
            case DEAD:              return HOSPITAL_NOTIFICATION_DECEASED;
            default:
                throw new IllegalStateException("Not a known type of Hospital Notification. Type was: " + hnType);
        }
    }

    /**
     * Looks up the type's display name through its resource key, then passes that name together
     * with the status to GenericCommunicationStatus.addCommunicationStatusString, which builds the
     * returned string; a null dataRepresentationType throws before any lookup.
     */
    public static String getCommunicationTypeStringWithStatus(ResourceManager resourceManager,
                                                              GenericCommunicationType dataRepresentationType,
                                                              GenericCommunicationStatus genericCommunicationStatus) {
        return GenericCommunicationStatus.addCommunicationStatusString(resourceManager, genericCommunicationStatus,
                resourceManager.getResource(dataRepresentationType.getResourceKey()));
    }
}
