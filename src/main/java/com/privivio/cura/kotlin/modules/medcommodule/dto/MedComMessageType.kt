/*
 * Classifies MedCom messages into an enum whose entries each carry a resource key and a MedCom
 * standard code, such as "XDIS16" or "FDIS20". One overload handles incoming communications and
 * the other handles outgoing communication requests; each picks an entry by testing the object's
 * runtime class in a fixed order and sometimes also reads one of its fields. Admission and
 * discharge notifications in the FDIS version pass their notification type to a private helper,
 * which picks among the FDIS20 entries. A class not listed in a function makes it throw
 * IllegalStateException.
 */
package com.privivio.cura.kotlin.modules.medcommodule.dto

import com.privivio.cura.kotlin.cura.model.CuraClinicalEmail
import com.privivio.cura.kotlin.cura.model.CuraCommunicationRequest
import com.privivio.cura.kotlin.cura.model.CuraDischargeSummaryCommunicationRequest
import com.privivio.cura.kotlin.cura.model.CuraForwardEmergencyMunicipalityReferral
import com.privivio.cura.kotlin.cura.model.CuraForwardMunicipalityReferral
import com.privivio.cura.kotlin.cura.model.CuraForwardReferral
import com.privivio.cura.kotlin.cura.model.CuraForwardRehabilitationPlan
import com.privivio.cura.kotlin.cura.model.CuraMunicipalityLetterRequest
import com.privivio.cura.kotlin.cura.model.CuraMunicipalityReferral
import com.privivio.cura.kotlin.cura.model.CuraNotificationOfAdmission
import com.privivio.cura.kotlin.cura.model.CuraNotificationOfDischarge
import com.privivio.cura.kotlin.cura.model.CuraNotificationOfEndedTreatment
import com.privivio.cura.kotlin.cura.model.CuraProgressOfCarePlan
import com.privivio.cura.kotlin.cura.model.CuraReferral
import com.privivio.cura.kotlin.cura.model.CuraRehabilitationPlan
import com.privivio.cura.kotlin.cura.model.CuraReportOfDischarge
import com.privivio.cura.kotlin.cura.model.IMedComCommunicationRequest
import com.privivio.cura.kotlin.cura.model.IMedComIncomingCommunication
import com.privivio.cura.kotlin.cura.model.MedComEmergencyMunicipalityLetterReq
import com.privivio.cura.kotlin.cura.model.MedComEmergencyMunicipalityReferral
import com.privivio.cura.kotlin.cura.model.MedcomCareCommunication
import com.privivio.cura.kotlin.cura.model.MedcomFs3DataExchangeSet
import com.privivio.cura.kotlin.cura.model.MedcomFs3DataExchangeSetLetterRequest
import com.privivio.cura.kotlin.valuesets.CommunicationRequestTypeValueSet
import com.privivio.cura.kotlin.valuesets.HospitalNotificationType
import com.privivio.cura.kotlin.valuesets.HospitalNotificationVersion
import com.privivio.cura.kotlin.valuesets.RehabilitationPlanTypeValueSet

/**
 * resourceKey does not always follow the entry name: REPORT_OF_ADMISSION_AUTOMATIC uses
 * "admission_report_auto" and MUNICIPALITY_LETTER uses "municipality_letter_request".
 * medComStandard is shared by several entries (seven use "FDIS20" and five use "GGOP"), so a
 * standard code alone cannot pick out one entry.
 */
enum class MedComMessageType(val resourceKey: String, val medComStandard: String) {
    CLINICAL_EMAIL("clinical_email", "XDIS91"),
    CARE_COMMUNICATION("care_communication", "FDIS91"),
    HOSPITAL_NOTIFICATION("hospital_notification_fdis", "FDIS20"),
    HOSPITAL_NOTIFICATION_ACUTE_OUTPATIENT("hospital_notification_fdis_acute_outpatient", "FDIS20"),
    HOSPITAL_NOTIFICATION_ADMITTED("hospital_notification_fdis_admitted", "FDIS20"),
    HOSPITAL_NOTIFICATION_END_LEAVE("hospital_notification_fdis_end_leave", "FDIS20"),
    HOSPITAL_NOTIFICATION_DECEASED("hospital_notification_fdis_deceased", "FDIS20"),
    HOSPITAL_NOTIFICATION_DISCHARGED("hospital_notification_fdis_discharged", "FDIS20"),
    HOSPITAL_NOTIFICATION_START_LEAVE("hospital_notification_fdis_start_leave", "FDIS20"),
    NOTIFICATION_OF_ADMISSION("notification_of_admission", "XDIS20"),
    NOTIFICATION_OF_DISCHARGE("notification_of_discharge", "XDIS17"),
    PROGRESS_OF_CARE_PLAN("progress_of_care_plan", "XDIS21"),
    NOTIFICATION_OF_TREATMENT_ENDED("notification_of_treatment_ended", "XDIS19"),
    /**
     * Shares "XDIS19" with NOTIFICATION_OF_TREATMENT_ENDED. The incoming lookup tells the two
     * apart only by whether a resumed date is set.
     */
    NOTIFICATION_OF_TREATMENT_RESUMED("notification_of_treatment_resumed", "XDIS19"),
    REPORT_OF_ADMISSION_PREPARED("admission_report_prepared", "XDIS16"),
    REPORT_OF_ADMISSION_MANUAL("admission_report_manual", "XDIS16"),
    REPORT_OF_ADMISSION_AUTOMATIC("admission_report_auto", "XDIS16"),
    REPORT_OF_DISCHARGE("report_of_discharge", "XDIS16"),
    REHABILITATION_PLAN("rehabilitation_plan", "GGOP"),
    REHABILITATION_PLAN_GENERALIZED("rehabilitation_plan_generalized", "GGOP"),
    REHABILITATION_PLAN_SPECIALIZED("rehabilitation_plan_specialized", "GGOP"),
    REHABILITATION_PLAN_REHABILITATION("rehabilitation_plan_rehabilitation", "GGOP"),
    FORWARD_REHABILITATION_PLAN("forward_rehabilitation_plan", "GGOP"),
    MUNICIPALITY_REFERRAL("municipality_referral", "XREF15"),
    FORWARD_MUNICIPALITY_REFERRAL("forward_municipality_referral", "XREF15"),
    MUNICIPALITY_LETTER("municipality_letter_request", "XDIS15"),
    EMERGENCY_MUNICIPALITY_REFERRAL("emergency_municipality_referral", "XREF22"),
    FORWARD_EMERGENCY_MUNICIPALITY_REFERRAL("forward_emergency_municipality_referral", "XREF22"),
    EMERGENCY_MUNICIPALITY_LETTER("emergency_municipality_letter_request", "XDIS22"),
    REFERRAL("referral", "XREF01"),
    FORWARD_REFERRAL("forward_referral", "XREF01"),
    DISCHARGE_SUMMARY("discharge_summary", "XDIS01"),
    FS3_DATA_EXCHANGE_SET_LETTER("fs3_data_exchange_set_letter", "FS3X100"),
    FS3_DATA_EXCHANGE_SET("fs3_data_exchange_set", "FS3X100");

    companion object {
        /**
         * The `when` tests its `is` branches from top to bottom and the first match wins. An
         * object that matches two listed types therefore gets the entry of the earlier branch.
         * Kotlin picks this overload over the request overload by the argument's declared type.
         */
        fun getMedComMessageType(incomingCommunication: IMedComIncomingCommunication): MedComMessageType {
            return when (incomingCommunication) {
                is CuraNotificationOfEndedTreatment -> {
                    // A null treatmentResumedDate gives TREATMENT_ENDED, and any non-null date
                    // gives TREATMENT_RESUMED. So an ended-treatment message that carries a
                    // resumed date is reported as resumed.
                    if (incomingCommunication.treatmentResumedDate == null) NOTIFICATION_OF_TREATMENT_ENDED else NOTIFICATION_OF_TREATMENT_RESUMED
                }
                is CuraProgressOfCarePlan -> {
                    PROGRESS_OF_CARE_PLAN
                }
                is CuraReportOfDischarge -> {
                    REPORT_OF_DISCHARGE
                }
                is CuraRehabilitationPlan -> {
                    // The type is read once into a local, so every comparison below sees the same
                    // value.
                    val type = incomingCommunication.type
                    // A null type falls back to the generic REHABILITATION_PLAN, and SPECIALIZED,
                    // REHABILITATION and GENERALIZED each get their own entry. Any other value set
                    // member throws, and the message names the class, not the type value.
                    if (type == null) REHABILITATION_PLAN else if (type == RehabilitationPlanTypeValueSet.SPECIALIZED) REHABILITATION_PLAN_SPECIALIZED else if (type == RehabilitationPlanTypeValueSet.REHABILITATION) REHABILITATION_PLAN_REHABILITATION else if (type == RehabilitationPlanTypeValueSet.GENERALIZED) REHABILITATION_PLAN_GENERALIZED else throw IllegalStateException(
                        "Unexpected type of incoming communication. Value: ${incomingCommunication::class}"
                    )
                }
                is CuraReferral -> {
                    REFERRAL
                }
                is CuraNotificationOfDischarge -> {
                    // Only the FDIS version goes to the FDIS20 subtypes. Every other version,
                    // including null, gives the single NOTIFICATION_OF_DISCHARGE entry ("XDIS17").
                    if(incomingCommunication.hospitalNotificationVersion == HospitalNotificationVersion.FDIS) {
                        // This throws a plain Exception, not IllegalStateException. A caller that
                        // catches only IllegalStateException will not catch a missing notification
                        // type.
                        val type = incomingCommunication.hospitalNotificationType
                            ?: throw Exception("Required value for field hospitalNotificationType of type: ${HospitalNotificationType::class.simpleName} not found.")
                        getHospitalNotificationType(type)
                    } else {
                        NOTIFICATION_OF_DISCHARGE
                    }
                }
                is CuraNotificationOfAdmission -> {
                    // Same split as for discharge: FDIS goes to the FDIS20 subtypes, and any other
                    // version gives NOTIFICATION_OF_ADMISSION ("XDIS20"). Both message kinds share
                    // the helper, so an FDIS admission notification whose type is DISCHARGED gets
                    // HOSPITAL_NOTIFICATION_DISCHARGED.
                    if(incomingCommunication.hospitalNotificationVersion == HospitalNotificationVersion.FDIS) {
                        val type = incomingCommunication.hospitalNotificationType
                            ?: throw Exception("Required value for field hospitalNotificationType of type: ${HospitalNotificationType::class.simpleName} not found.")
                        getHospitalNotificationType(type)
                    } else {
                        NOTIFICATION_OF_ADMISSION
                    }
                }
                is CuraClinicalEmail -> {
                    CLINICAL_EMAIL
                }
                is CuraMunicipalityReferral -> {
                    MUNICIPALITY_REFERRAL
                }
                is MedComEmergencyMunicipalityReferral -> {
                    EMERGENCY_MUNICIPALITY_REFERRAL
                }
                is MedcomFs3DataExchangeSet -> {
                    FS3_DATA_EXCHANGE_SET
                }
                is MedcomCareCommunication -> {
                    CARE_COMMUNICATION
                }
                else -> {
                    throw IllegalStateException("Unexpected type of incoming communication. Value: ${incomingCommunication::class}")
                }
            }
        }

        /**
         * This is the outgoing counterpart. It is picked at compile time by the argument's
         * declared type, and its `when` also matches the first listed type.
         */
        fun getMedComMessageType(communicationRequest: IMedComCommunicationRequest): MedComMessageType {
            return when (communicationRequest) {
                is CuraCommunicationRequest -> {
                    // A generic communication request is accepted only for the CLINICAL_EMAIL and
                    // REPORT_OF_ADMISSION types. Any other type value, or null, throws below.
                    if (communicationRequest.type == CommunicationRequestTypeValueSet.CLINICAL_EMAIL) {
                        CLINICAL_EMAIL
                    } else if (communicationRequest.type == CommunicationRequestTypeValueSet.REPORT_OF_ADMISSION) {
                        // A missing automatic flag counts as manual. Example: automatic = null
                        // gives REPORT_OF_ADMISSION_MANUAL, false also gives MANUAL, and true
                        // gives REPORT_OF_ADMISSION_AUTOMATIC.
                        if (communicationRequest.automatic == null) {
                            REPORT_OF_ADMISSION_MANUAL
                        } else {
                            // This line is reached only when the check above found automatic
                            // non-null.
                            if (communicationRequest.automatic!!) {
                                REPORT_OF_ADMISSION_AUTOMATIC
                            } else {
                                REPORT_OF_ADMISSION_MANUAL
                            }
                        }
                    } else {
                        throw IllegalStateException("Unexpected type of communication request. Value: ${communicationRequest::class}")
                    }
                }
                is CuraDischargeSummaryCommunicationRequest -> {
                    DISCHARGE_SUMMARY
                }
                is CuraMunicipalityLetterRequest -> {
                    MUNICIPALITY_LETTER
                }
                is MedComEmergencyMunicipalityLetterReq -> {
                    EMERGENCY_MUNICIPALITY_LETTER
                }
                is CuraForwardReferral -> {
                    FORWARD_REFERRAL
                }
                is CuraForwardMunicipalityReferral -> {
                    FORWARD_MUNICIPALITY_REFERRAL
                }
                is CuraForwardEmergencyMunicipalityReferral -> {
                    FORWARD_EMERGENCY_MUNICIPALITY_REFERRAL
                }
                is CuraForwardRehabilitationPlan -> {
                    FORWARD_REHABILITATION_PLAN
                }
                is MedcomFs3DataExchangeSetLetterRequest -> {
                    FS3_DATA_EXCHANGE_SET_LETTER
                }
                else -> {
                    throw IllegalStateException("Unexpected type of communication request. Value: ${communicationRequest::class}")
                }
            }
        }

        /**
         * This `when` is used as an expression and has no else branch, so it must cover every
         * HospitalNotificationType. Adding a new value to that enum stops this from compiling
         * until a branch is added for it.
         */
        private fun getHospitalNotificationType(type: HospitalNotificationType): MedComMessageType {
            return when (type) {
                HospitalNotificationType.ADMITTED -> {
                    HOSPITAL_NOTIFICATION_ADMITTED
                }
                HospitalNotificationType.ACUTE_OUTPATIENT -> {
                    HOSPITAL_NOTIFICATION_ACUTE_OUTPATIENT
                }
                HospitalNotificationType.START_LEAVE -> {
                    HOSPITAL_NOTIFICATION_START_LEAVE
                }
                HospitalNotificationType.END_LEAVE -> {
                    HOSPITAL_NOTIFICATION_END_LEAVE
                }
                HospitalNotificationType.DISCHARGED -> {
                    HOSPITAL_NOTIFICATION_DISCHARGED
                }
                // The value set names this DEAD, while the message entry and its resource key use
                // "deceased".
                HospitalNotificationType.DEAD -> {
                    HOSPITAL_NOTIFICATION_DECEASED
                }
            }
        }
    }
}
