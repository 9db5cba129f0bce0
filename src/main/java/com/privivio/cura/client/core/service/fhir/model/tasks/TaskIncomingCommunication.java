/*
 * Wraps a simple task around a received communication and the external organization that sent it,
 * and answers questions about that communication. The communication's generic type is derived once
 * in the constructor and handed to the communication base class, and later checks read it back
 * through the inherited genericCommunicationType field. Status and notification-type queries
 * inspect the communication's runtime class and cast it to match. A static switch maps each
 * generic communication type to the request type it is assessed under.
 */
package com.privivio.cura.client.core.service.fhir.model.tasks;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.domain.communication.GenericCommunicationType;
import com.privivio.cura.client.core.domain.practitioner.Practitioner;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraClinicalEmail;
import com.privivio.cura.services.api.resources.wrapper.CuraExternalOrganization;
import com.privivio.cura.services.api.resources.wrapper.CuraNotificationOfAdmission;
import com.privivio.cura.services.api.resources.wrapper.CuraNotificationOfDischarge;
import com.privivio.cura.services.api.resources.wrapper.CuraSimpleTask;
import com.privivio.cura.services.api.resources.wrapper.interfaces.AdmissionNotificationCommunication;
import com.privivio.cura.services.api.resources.wrapper.interfaces.IncomingCommunication;
import com.privivio.cura.services.api.valuesets.ClinicalEmailStatusValueSet;
import com.privivio.cura.services.api.valuesets.HospitalNotificationType;
import com.privivio.cura.services.api.valuesets.NotificationStatus;
import com.privivio.cura.services.api.valuesets.RequestType;

import java.util.Date;

public class TaskIncomingCommunication extends AbstractCommunicationTask {
    private final IncomingCommunication incomingCommunication;
    private final CuraExternalOrganization sender;

    public TaskIncomingCommunication(CuraSimpleTask task, Practitioner assignedPractitioner, CuraCitizen citizen, IncomingCommunication incomingCommunication, CuraExternalOrganization sender) {
        // The generic type is computed inside the super call because no statement may run before
        // super; the same communication is then stored below.
        super(task,assignedPractitioner,citizen, GenericCommunicationType.getGenericCommunicationType(incomingCommunication));
        this.incomingCommunication = incomingCommunication;
        this.sender = sender;
    }

    @Override
    public IdDt getCommunicationId() {
        return incomingCommunication.getId();
    }

    public Date getReceiveDate() {
        return incomingCommunication.getReceived();
    }

    public String getSenderInformation() {
        // The sender must be non-null, and its name is the only sender detail this class exposes.
        return sender.getName();
    }

    public ClinicalEmailStatusValueSet getClinicalEmailStatus() {
        // This type check guards the cast below: only CLINICAL_EMAIL is accepted, and any other
        // type throws IllegalStateException naming the actual type.
        if(genericCommunicationType != GenericCommunicationType.CLINICAL_EMAIL) {
            throw new IllegalStateException("May only be called for clinical email tasks and not " + genericCommunicationType);
        }
        return ((CuraClinicalEmail)incomingCommunication).getEmailStatus();
    }

    public boolean isCancellation() {
        // Only admission and discharge notifications carry a notification status, and both are
        // read through the shared AdmissionNotificationCommunication interface. Any other
        // communication counts as not cancelled.
        if(incomingCommunication instanceof CuraNotificationOfAdmission || incomingCommunication instanceof CuraNotificationOfDischarge) {
            AdmissionNotificationCommunication admissionNotificationCommunication = (AdmissionNotificationCommunication) incomingCommunication;
            return NotificationStatus.CANCELLED == admissionNotificationCommunication.getNotificationStatus();
        }
        else {
            return false;
        }
    }

    public boolean isCorrection() {
        // For example, a discharge notification with status CORRECTED gives true here and false
        // from isCancellation, while a clinical email gives false from both.
        if(incomingCommunication instanceof CuraNotificationOfAdmission || incomingCommunication instanceof CuraNotificationOfDischarge) {
            AdmissionNotificationCommunication admissionNotificationCommunication = (AdmissionNotificationCommunication) incomingCommunication;
            return NotificationStatus.CORRECTED == admissionNotificationCommunication.getNotificationStatus();
        }
        else {
            return false;
        }
    }

    public HospitalNotificationType getHospitalNotificationType() {
        if(incomingCommunication instanceof CuraNotificationOfAdmission) {
            return ((CuraNotificationOfAdmission)incomingCommunication).getHospitalNotificationType();
        }
        else if(incomingCommunication instanceof CuraNotificationOfDischarge) {
            return ((CuraNotificationOfDischarge)incomingCommunication).getHospitalNotificationType();
        }
        else {
            // Returns null for every other kind of communication, so callers must handle a missing
            // type.
            return null;
        }
    }

    public static RequestType getRequestTypeForCommunication(GenericCommunicationType genericCommunicationType) {
        // A null argument throws NullPointerException from the enum switch, and any constant not
        // listed here reaches default and throws IllegalArgumentException.
        switch (genericCommunicationType) {
            case PLAN_FOR_PROGRESS_OF_CARE:
            case REPORT_OF_DISCHARGE:
            case NOTIFICATION_OF_TREATMENT_ENDED:
            case NOTIFICATION_OF_TREATMENT_RESUMED:
            case NOTIFICATION_OF_ADMISSION:
            case HOSPITAL_NOTIFICATION_ADMITTED:
            case HOSPITAL_NOTIFICATION_ACUTE_OUTPATIENT:
            case HOSPITAL_NOTIFICATION_DISCHARGED:
            case HOSPITAL_NOTIFICATION_END_LEAVE:
            case HOSPITAL_NOTIFICATION_START_LEAVE:
            case HOSPITAL_NOTIFICATION_DECEASED:
            case NOTIFICATION_OF_DISCHARGE:
                // All twelve hospital admission, discharge, leave, treatment and progress-plan
                // types collapse to one request type, so HOSPITAL_NOTIFICATION_DECEASED, for
                // example, also maps to DISCHARGE_FROM_HOSPITAL.
                return RequestType.DISCHARGE_FROM_HOSPITAL;
            case REHABILITATION_PLAN:
            case REHABILITATION_PLAN_GENERALIZED:
            case REHABILITATION_PLAN_REHABILITATION:
            case REHABILITATION_PLAN_SPECIALIZED:
                return RequestType.REHABILITATION;
            case REFERRAL:
                return RequestType.REFERRAL;
            case MUNICIPALITY_REFERRAL:
                return RequestType.MUNICIPALITY_REFERRAL;
            case EMERGENCY_MUNICIPALITY_REFERRAL:
                return RequestType.EMERGENCY_MUNICIPALITY_REFERRAL;
            case CLINICAL_EMAIL:
            case CARE_COMMUNICATION:
                // Clinical emails and care communications are both treated as correspondence.
                return RequestType.CORRESPONDENCE;
            case FS3_DATA_EXCHANGE_SET:
                return RequestType.FS3_DATA_EXCHANGE_SET;
            default:
                throw new IllegalArgumentException("This message type cannot be assessed " + genericCommunicationType);
        }
    }

    public IncomingCommunication getIncomingCommunication() {
        return this.incomingCommunication;
    }
}
