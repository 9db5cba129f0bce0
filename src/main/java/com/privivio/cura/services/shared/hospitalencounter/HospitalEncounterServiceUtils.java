/*
 * Provides the ordering and consistency rules used when handling hospital encounter messages. The
 * comparator from createIncomingCommunicationComparator sorts incoming communications by sent
 * time. Ties are broken by the class's position in COMMUNICATION_MESSAGE_PROCESSING_ORDER, then by
 * notification status through createNotificationStatusComparator, then by admission type, and
 * finally by id. getUpdatedEncounterModel merges new encounter data into an existing model, and
 * the two isSynced methods check whether an admission flag's code or status matches what an
 * encounter's modifier or status implies.
 */
package com.privivio.cura.services.shared.hospitalencounter;

import ca.uhn.fhir.model.dstu2.valueset.FlagStatusEnum;

import com.privivio.cura.services.api.resources.wrapper.CuraNotificationOfAdmission;
import com.privivio.cura.services.api.resources.wrapper.CuraNotificationOfDischarge;
import com.privivio.cura.services.api.resources.wrapper.CuraNotificationOfEndedTreatment;
import com.privivio.cura.services.api.resources.wrapper.CuraProgressOfCarePlan;
import com.privivio.cura.services.api.resources.wrapper.CuraReportOfDischarge;
import com.privivio.cura.services.api.resources.wrapper.interfaces.IncomingCommunication;
import com.privivio.cura.services.api.valuesets.FlagCodeValueSet;
import com.privivio.cura.services.api.valuesets.HospitalNotificationType;
import com.privivio.cura.services.api.valuesets.HospitalNotificationVersion;
import com.privivio.cura.services.api.valuesets.NotificationStatus;
import com.privivio.cura.services.api.valuesets.PatientStatusModifierValueSet;

import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class HospitalEncounterServiceUtils {

    /**
     * Position in this list decides type order in the comparator. Lookup is by exact runtime class
     * through indexOf, so a class not in the list, including a subclass of a listed one, gets -1
     * and sorts before every listed type.
     */
    public static final List<Class<? extends IncomingCommunication>> COMMUNICATION_MESSAGE_PROCESSING_ORDER = Collections.unmodifiableList(
            Arrays.asList(CuraNotificationOfAdmission.class,
                    CuraProgressOfCarePlan.class,
                    CuraNotificationOfEndedTreatment.class,
                    CuraReportOfDischarge.class,
                    CuraNotificationOfDischarge.class));

    // Acute outpatient should be processed first
    public static final List<HospitalNotificationType> HOSPITAL_NOTIFICATION_ADMISSION_PROCESSING_ORDER = Collections.unmodifiableList(
            Arrays.asList(HospitalNotificationType.ACUTE_OUTPATIENT,
                    HospitalNotificationType.ADMITTED));

    private HospitalEncounterServiceUtils() {
        // Utility class
    }

    /**
     * Returns a new stateless comparator on each call. Each tie-breaker is tried only when all
     * earlier keys compare equal. For example, an admission and a discharge with the same sent
     * time compare by list positions 0 and 4, so the admission comes first.
     */
    public static Comparator<IncomingCommunication> createIncomingCommunicationComparator() {
        return new Comparator<IncomingCommunication>() {

            @Override
            public int compare(IncomingCommunication message1, IncomingCommunication message2) {

                // Sent time is the primary key, and message1's sent value must be non-null since
                // compareTo is called on it.
                int sentDateOrder = message1.getSent().compareTo(message2.getSent());

                if (sentDateOrder != 0)
                    return sentDateOrder;

                // Next order message types, so that progress of care always comes after admission
                int messageOrder = Integer.compare(COMMUNICATION_MESSAGE_PROCESSING_ORDER.indexOf(message1.getClass()),
                        COMMUNICATION_MESSAGE_PROCESSING_ORDER.indexOf(message2.getClass()));

                if (messageOrder != 0) // Always process by type
                    return messageOrder;

                // Same type, order by notification status
                if (message1 instanceof CuraNotificationOfAdmission && message2 instanceof CuraNotificationOfAdmission)
                    messageOrder = createNotificationStatusComparator().compare(((CuraNotificationOfAdmission) message1).getNotificationStatus(),
                            ((CuraNotificationOfAdmission) message2).getNotificationStatus());
                else if (message1 instanceof CuraNotificationOfDischarge && message2 instanceof CuraNotificationOfDischarge)
                    messageOrder = createNotificationStatusComparator().compare(((CuraNotificationOfDischarge) message1).getNotificationStatus(),
                            ((CuraNotificationOfDischarge) message2).getNotificationStatus());
                // messageOrder is still 0 here when the two messages are not both admissions or
                // both discharges, so such pairs fall through to the next checks.
                if (messageOrder != 0)
                    return messageOrder;

                // special handling to order acute outpatient before admitted notifications
                if (message1 instanceof CuraNotificationOfAdmission && message2 instanceof CuraNotificationOfAdmission) {

                    CuraNotificationOfAdmission first = (CuraNotificationOfAdmission) message1;
                    CuraNotificationOfAdmission second = (CuraNotificationOfAdmission) message2;

                    // Type order is applied when both admissions are FDIS version and either
                    // acute outpatient or admitted. Other admissions sort before those, and
                    // among themselves the id decides.
                    if (isAcuteOutpatientOrAdmission(first) && isAcuteOutpatientOrAdmission(second)) {

                        // Both are FDIS acute outpatient or admitted, so both indexes are 0 or 1:
                        // acute outpatient (0) sorts before admitted (1), and two of the same type
                        // give 0 and go on to the id comparison.
                        messageOrder = Integer.compare(HOSPITAL_NOTIFICATION_ADMISSION_PROCESSING_ORDER.indexOf(first.getHospitalNotificationType()),
                                HOSPITAL_NOTIFICATION_ADMISSION_PROCESSING_ORDER.indexOf(second.getHospitalNotificationType()));
                    } else if (isAcuteOutpatientOrAdmission(first) != isAcuteOutpatientOrAdmission(second)) {
                        messageOrder = isAcuteOutpatientOrAdmission(first) ? 1 : -1;
                    }

                }


                // Still 0 for same-type, same-status pairs that are not admissions, and for
                // admissions that the FDIS type rule did not separate.
                if (messageOrder != 0)
                    return messageOrder;

                // Still the same notification type and same status. Sort by id
                return message1.getId().getIdPart().compareTo(message2.getId().getIdPart());
            }
        };
    }

    /**
     * Splits admissions into those ordered by HOSPITAL_NOTIFICATION_ADMISSION_PROCESSING_ORDER and
     * all others; any non-FDIS version, or any other notification type, gives false.
     */
    private static boolean isAcuteOutpatientOrAdmission(CuraNotificationOfAdmission curaNotificationOfAdmission) {
        return curaNotificationOfAdmission.getHospitalNotificationVersion() == HospitalNotificationVersion.FDIS &&
                (curaNotificationOfAdmission.getHospitalNotificationType() == HospitalNotificationType.ACUTE_OUTPATIENT ||
                        curaNotificationOfAdmission.getHospitalNotificationType() == HospitalNotificationType.ADMITTED);
    }

    /**
     * Compares statuses by the integer NotificationStatus.getOrderValue gives each, lower first. A
     * new instance is created on every call, including once for each compared admission or
     * discharge pair inside the message comparator.
     */
    public static Comparator<NotificationStatus> createNotificationStatusComparator() {
        return new Comparator<NotificationStatus>() {
            @Override
            public int compare(NotificationStatus type1, NotificationStatus type2) {

                // Order is mapped in the enum.
                return Integer.compare(NotificationStatus.getOrderValue(type1), NotificationStatus.getOrderValue(type2));
            }
        };
    }

    /**
     * Returns updatedData when there is no old model, and null when there is no update. Otherwise
     * it passes status, the admission, discharge and treatment dates, the expected dates, the
     * modifier and the organization from updatedData to oldEncounter's chained setters, and
     * returns the chain's result.
     */
    public static HospitalEncounterModel getUpdatedEncounterModel(HospitalEncounterModel oldEncounter, HospitalEncounterModel updatedData) {
        if (oldEncounter == null)
            return updatedData;
        else if (updatedData == null)
            return null;
        else {
            // When both arguments are the same object the copy would change nothing, so it is
            // skipped and that instance is returned as is.
            if (oldEncounter != updatedData) {
                return oldEncounter.setStatus(updatedData.getStatus())
                        .setAdmissionCreatedDate(updatedData.getAdmissionCreatedDate())
                        .setAdmissionDate(updatedData.getAdmissionDate())
                        .setDischargeDate(updatedData.getDischargeDate())
                        .setPatientStatusModifier(updatedData.getPatientStatusModifier())
                        .setTreatmentEndDate(updatedData.getTreatmentEndDate())
                        .setExpectedDischargeDate(updatedData.getExpectedDischargeDate())
                        .setExpectedTreatmentEndDate(updatedData.getExpectedTreatmentEndDate())
                        .setTreatmentResumedDate(updatedData.getTreatmentResumedDate())
                        .setOrganization(updatedData.getOrganization());
            }

            return oldEncounter;
        }
    }

    /**
     * Acute outpatient expects the acute-outpatient code, on leave expects the on-leave code, and
     * transferred, dead and no modifier all expect the plain admitted code; for example DEAD with
     * CITIZEN_ADMITTED gives true. Any other modifier returns false, and a null modifier makes the
     * switch throw NullPointerException.
     */
    public static boolean isAdmissionFlagCodeSyncedWithHospitalEncounterModifier(PatientStatusModifierValueSet patientStatusModifier, FlagCodeValueSet flagCodeValueSet) {
        FlagCodeValueSet expected;

        switch (patientStatusModifier) {
            case ACUTE_OUTPATIENT:
                expected = FlagCodeValueSet.CITIZEN_ACUTE_OUTPATIENT;
                break;
            case ON_LEAVE:
                expected = FlagCodeValueSet.CITIZEN_ON_LEAVE_FROM_ADMISSION;
                break;
            case TRANSFERRED:
            case DEAD:
            case NO_MODIFIER:
                expected = FlagCodeValueSet.CITIZEN_ADMITTED;
                break;
            default:
                return false;
        }

        return expected == flagCodeValueSet;
    }

    /**
     * An active encounter expects an active flag, and a discharged or cancelled one expects an
     * inactive flag; a null status makes the switch throw NullPointerException.
     */
    public static boolean isAdmissionFlagStatusSyncedWithHospitalEncounterStatus(HospitalEncounterType hospitalEncounterStatus, FlagStatusEnum flagStatus) {
        FlagStatusEnum expected;

        switch (hospitalEncounterStatus) {
            case ACTIVE:
                expected = FlagStatusEnum.ACTIVE;
                break;
            case DISCHARGED:
            case CANCELLED:
                expected = FlagStatusEnum.INACTIVE;
                break;
            default:
                return false;
        }

        return expected == flagStatus;
    }
}
