/*
 * Wraps one received message, whose type is bound to both FhirWrapper and IncomingCommunication,
 * so the shared communication list can show it next to outgoing requests. The constructor derives
 * the generic communication type from the wrapper and caches the topic id and, for care
 * communications only, the thread id. Most later methods either read the wrapper directly or
 * switch on that derived type and cast the wrapper to the matching concrete class. Status,
 * cancellation and correction come from the notification status that only admission and discharge
 * notifications carry. The newest-in-thread flag is the one piece of mutable state and is set from
 * outside.
 */
package com.privivio.cura.client.core.domain.communication;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.CuraClinicalEmail;
import com.privivio.cura.services.api.resources.wrapper.CuraExternalOrganization;
import com.privivio.cura.services.api.resources.wrapper.CuraMunicipalityReferral;
import com.privivio.cura.services.api.resources.wrapper.CuraNotificationOfAdmission;
import com.privivio.cura.services.api.resources.wrapper.CuraNotificationOfDischarge;
import com.privivio.cura.services.api.resources.wrapper.CuraNotificationOfEndedTreatment;
import com.privivio.cura.services.api.resources.wrapper.CuraProgressOfCarePlan;
import com.privivio.cura.services.api.resources.wrapper.CuraReferral;
import com.privivio.cura.services.api.resources.wrapper.CuraRehabilitationPlan;
import com.privivio.cura.services.api.resources.wrapper.CuraReportOfDischarge;
import com.privivio.cura.services.api.resources.wrapper.MedComEmergencyMunicipalityReferral;
import com.privivio.cura.services.api.resources.wrapper.MedcomCareCommunication;
import com.privivio.cura.services.api.resources.wrapper.MedcomFs3DataExchangeSet;
import com.privivio.cura.services.api.resources.wrapper.common.Identifier;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.resources.wrapper.interfaces.AdmissionNotificationCommunication;
import com.privivio.cura.services.api.resources.wrapper.interfaces.IncomingCommunication;
import com.privivio.cura.services.api.valuesets.HospitalNotificationType;
import com.privivio.cura.services.api.valuesets.HospitalNotificationVersion;
import com.privivio.cura.services.api.valuesets.NotificationStatus;

import java.io.Serializable;
import java.util.Date;

public class IncomingCommunicationModel<C extends FhirWrapper & IncomingCommunication> extends GenericCommunication implements Serializable {

    /**
     * The one source for every getter; getMessageWrapper, getIncomingCommunication and getResource
     * all return this same object.
     */
    private final C incomingCommunication;
    private final String topicId;
    /**
     * Set only in the constructor and only for a MedcomCareCommunication; every other message kind
     * keeps null.
     */
    private String threadId;
    /**
     * Stays null until setIsNewestMessageInThread is called; nothing in this class computes it.
     */
    private Boolean isNewestMessageInThread;

    public IncomingCommunicationModel(C incomingCommunication) {
        // The type passed up is what getMessagePayload, isCancelled and isCorrection switch on, so
        // it must agree with the wrapper's concrete class for their casts to succeed.
        super(GenericCommunicationType.getGenericCommunicationType(incomingCommunication));
        this.incomingCommunication = incomingCommunication;
        this.topicId = incomingCommunication.getTopicID();
        if (incomingCommunication instanceof MedcomCareCommunication) {
            this.threadId = ((MedcomCareCommunication) incomingCommunication).getCareCommunicationThreadId();
        }
    }
    
    @Override
    public String getOrganizationName() {
        CuraExternalOrganization senderResource = getSenderResource();
        if (senderResource != null) {
            return senderResource.getName();
        }
        // A message with no sender gives the placeholder "-" instead of null, so a display has
        // text to show.
        return "-";
    }

    @Override
    public IdDt getOrganizationId() {
        // Like getOrganizationName, a message without a sender organization is guarded; it gives
        // null.
        CuraExternalOrganization senderResource = getSenderResource();
        return senderResource != null ? senderResource.getId() : null;
    }

    /**
     * Resolves the sender reference to an organization resource; null when the wrapper has no
     * sender reference at all.
     */
    public CuraExternalOrganization getSenderResource() {
        Reference<CuraExternalOrganization> sender = getMessageWrapper().getSender();
        if (sender != null) {
            return sender.getResource(CuraExternalOrganization.class);
        }
        return null;
    }

    /**
     * True only for an admission or discharge notification whose version is FDIS; other versions
     * and every other message kind give false.
     */
    public boolean isMedcomHospitalNotification() {
        if (incomingCommunication instanceof CuraNotificationOfAdmission) {
            return ((CuraNotificationOfAdmission) incomingCommunication).getHospitalNotificationVersion() == HospitalNotificationVersion.FDIS;
        } else if (incomingCommunication instanceof CuraNotificationOfDischarge) {
            return ((CuraNotificationOfDischarge) incomingCommunication).getHospitalNotificationVersion() == HospitalNotificationVersion.FDIS;
        } else {
            return false;
        }
    }

    /**
     * Null for any message that is neither an admission nor a discharge notification.
     */
    public HospitalNotificationType getHospitalNotificationType(){
        if (incomingCommunication instanceof CuraNotificationOfAdmission) {
           return ((CuraNotificationOfAdmission) incomingCommunication).getHospitalNotificationType();
        } else if (incomingCommunication instanceof CuraNotificationOfDischarge) {
            return ((CuraNotificationOfDischarge) incomingCommunication).getHospitalNotificationType();
        } else {
            return null;
        }
    }

    @Override
    public Date getSendReceiveDate() {
        // Care communications are dated by their sent time and every other kind by its received
        // time; getCommunicationMessageProcessingDate differs by always using the sent time.
        if (getMessageWrapper() instanceof MedcomCareCommunication) {
            return getMessageWrapper().getSent();
        }
        return getMessageWrapper().getReceived();
    }

    public Date getSentDate() {
        return getMessageWrapper().getSent();
    }

    public Reference<CuraExternalOrganization> getSenderReference() {
        return getMessageWrapper().getSender();
    }

    @Override
    public IdDt getId() {
        return incomingCommunication.getId();
    }

    /**
     * Only clinical emails and care communications carry a subject here; every other kind gives
     * null.
     */
    @Override
    public String getSubject() {
        if (incomingCommunication instanceof CuraClinicalEmail) {
            return ((CuraClinicalEmail) incomingCommunication).getEmailSubject();
        } else if (incomingCommunication instanceof MedcomCareCommunication) {
            return ((MedcomCareCommunication) incomingCommunication).getCareCommunicationSubject();
        }
        return null;
    }

    /**
     * Only clinical emails have a body; care communications and all other kinds give null.
     */
    @Override
    public String getBody() {
        if (incomingCommunication instanceof CuraClinicalEmail) {
            return ((CuraClinicalEmail) incomingCommunication).getEmailBody();
        }
        return null;
    }

    /**
     * Incoming messages have no failure state, so they report an empty string rather than null.
     */
    @Override
    public String getFailureDetails() {
        return "";
    }

    /**
     * Both checks read the same single notification status, so at most one can match; any message
     * that is not an admission or discharge notification ends up RECEIVED.
     */
    @Override
    public GenericCommunicationStatus getStatus() {
        if (this.isCancelled()) {
            return GenericCommunicationStatus.CANCELLED;
        } else if (this.isCorrection()) {
            return GenericCommunicationStatus.CORRECTED;
        } else {
            return GenericCommunicationStatus.RECEIVED;
        }
    }

    @Override
    public FhirWrapper<?> getResource() {
        return incomingCommunication;
    }

    @Override
    public CommunicationDirection getCommunicationDirection() {
        return CommunicationDirection.INCOMING;
    }

    public String getTopicID() {
        return topicId;
    }

    public String getThreadId() {
        return threadId;
    }

    public Boolean getIsNewestMessageInThread() {
        return isNewestMessageInThread;
    }

    public void setIsNewestMessageInThread(Boolean isNewestMessageInThread) {
        this.isNewestMessageInThread = isNewestMessageInThread;
    }

    @Override
    public Date getCommunicationMessageProcessingDate() {
        return getSentDate();
    }

    /**
     * Scans the identifiers in order and returns the value of the first one in the external
     * system; later entries in that system are ignored, and null comes back when none matches.
     */
    public String getExternalTopicID() {
        for (Identifier identifier : incomingCommunication.getIdentifiers()) {
            if("http://external.cura.privivio.com".equals(identifier.getSystem())) {
                return identifier.getValue();
            }
        }
        return null;
    }

    /**
     * Same scan as getExternalTopicID, but for the Cura identifier system.
     */
    public String getCuraSystemIdentifier() {
        for (Identifier identifier : incomingCommunication.getIdentifiers()) {
            if("http://cura.privivio.com".equals(identifier.getSystem())) {
                return identifier.getValue();
            }
        }
        return null;
    }

    /**
     * Returns the wrapper with its full generic type C, whereas getIncomingCommunication narrows
     * it to the interface.
     */
    public C getMessageWrapper() {
        return incomingCommunication;
    }

    public IncomingCommunication getIncomingCommunication(){
        return incomingCommunication;
    }

    /**
     * Picks the concrete wrapper class from the generic type and returns its payload content;
     * several types share one class, e.g. all four rehabilitation plan types read a
     * CuraRehabilitationPlan.
     */
    public String getMessagePayload() {
        switch (getCommunicationType()) {
            case CLINICAL_EMAIL:
                return ((CuraClinicalEmail) incomingCommunication).getPayload().getContent();
            case NOTIFICATION_OF_ADMISSION:
            case HOSPITAL_NOTIFICATION_ADMITTED:
            case HOSPITAL_NOTIFICATION_START_LEAVE:
            case HOSPITAL_NOTIFICATION_END_LEAVE:
            case HOSPITAL_NOTIFICATION_ACUTE_OUTPATIENT:
                return ((CuraNotificationOfAdmission) incomingCommunication).getPayload().getContent();
            case NOTIFICATION_OF_DISCHARGE:
            case HOSPITAL_NOTIFICATION_DISCHARGED:
                return ((CuraNotificationOfDischarge) incomingCommunication).getPayload().getContent();
            case NOTIFICATION_OF_TREATMENT_ENDED:
            case NOTIFICATION_OF_TREATMENT_RESUMED:
                return ((CuraNotificationOfEndedTreatment) incomingCommunication).getPayload().getContent();
            // A deceased notice may arrive as either an admission or a discharge notification, so
            // the class is checked at runtime; anything that is not an admission notification is
            // read as a discharge notification.
            case HOSPITAL_NOTIFICATION_DECEASED:
                if (incomingCommunication instanceof CuraNotificationOfAdmission) {
                    return ((CuraNotificationOfAdmission) incomingCommunication).getPayload().getContent();
                } else {
                    return ((CuraNotificationOfDischarge) incomingCommunication).getPayload().getContent();
                }
            case REFERRAL:
                return ((CuraReferral) incomingCommunication).getPayload().getContent();
            case MUNICIPALITY_REFERRAL:
                return ((CuraMunicipalityReferral) incomingCommunication).getPayload().getContent();
            case EMERGENCY_MUNICIPALITY_REFERRAL:
                return ((MedComEmergencyMunicipalityReferral) incomingCommunication).getPayload().getContent();
            case REPORT_OF_DISCHARGE:
                return ((CuraReportOfDischarge) incomingCommunication).getPayload().getContent();
            case REHABILITATION_PLAN:
            case REHABILITATION_PLAN_GENERALIZED:
            case REHABILITATION_PLAN_REHABILITATION:
            case REHABILITATION_PLAN_SPECIALIZED:
                return ((CuraRehabilitationPlan) incomingCommunication).getPayload().getContent();
            case PLAN_FOR_PROGRESS_OF_CARE:
                return ((CuraProgressOfCarePlan) incomingCommunication).getPayload().getContent();
            case FS3_DATA_EXCHANGE_SET:
                return ((MedcomFs3DataExchangeSet) incomingCommunication).getPayload().getContent();
            case CARE_COMMUNICATION:
                return ((MedcomCareCommunication) incomingCommunication).getPayload().getContent();
        }
        // Reached for any type with no case above, such as REPORT_OF_ADMISSION_MANUAL.
        throw new IllegalArgumentException("Unexpected communication type " + getCommunicationType());
    }

    /**
     * True only when an admission or discharge notification has status CANCELLED; for the deceased
     * type the class is checked first, and every other type gives false.
     */
    public boolean isCancelled() {
        switch (getCommunicationType()) {
            case NOTIFICATION_OF_ADMISSION:
            case HOSPITAL_NOTIFICATION_ADMITTED:
            case HOSPITAL_NOTIFICATION_START_LEAVE:
            case HOSPITAL_NOTIFICATION_END_LEAVE:
            case HOSPITAL_NOTIFICATION_ACUTE_OUTPATIENT:
                return NotificationStatus.CANCELLED == ((CuraNotificationOfAdmission) incomingCommunication).getNotificationStatus();
            case NOTIFICATION_OF_DISCHARGE:
            case HOSPITAL_NOTIFICATION_DISCHARGED:
                return NotificationStatus.CANCELLED == ((CuraNotificationOfDischarge) incomingCommunication).getNotificationStatus();
            case HOSPITAL_NOTIFICATION_DECEASED:
                if (incomingCommunication instanceof CuraNotificationOfAdmission) {
                    return NotificationStatus.CANCELLED == ((CuraNotificationOfAdmission) incomingCommunication).getNotificationStatus();
                } else if (incomingCommunication instanceof CuraNotificationOfDischarge) {
                    return NotificationStatus.CANCELLED == ((CuraNotificationOfDischarge) incomingCommunication).getNotificationStatus();
                }
                // Neither notification type: fall through to false
            default:
                return false;
        }
    }

    /**
     * Mirrors isCancelled for CORRECTED, including the deceased case falling through to false when
     * the wrapper is of neither notification class.
     */
    public boolean isCorrection() {
        switch (getCommunicationType()) {
            case NOTIFICATION_OF_ADMISSION:
            case HOSPITAL_NOTIFICATION_ADMITTED:
            case HOSPITAL_NOTIFICATION_START_LEAVE:
            case HOSPITAL_NOTIFICATION_END_LEAVE:
            case HOSPITAL_NOTIFICATION_ACUTE_OUTPATIENT:
                return NotificationStatus.CORRECTED == ((CuraNotificationOfAdmission) incomingCommunication).getNotificationStatus();
            case NOTIFICATION_OF_DISCHARGE:
            case HOSPITAL_NOTIFICATION_DISCHARGED:
                return NotificationStatus.CORRECTED == ((CuraNotificationOfDischarge) incomingCommunication).getNotificationStatus();
            case HOSPITAL_NOTIFICATION_DECEASED:
                if (incomingCommunication instanceof CuraNotificationOfAdmission) {
                    return NotificationStatus.CORRECTED == ((CuraNotificationOfAdmission) incomingCommunication).getNotificationStatus();
                } else if (incomingCommunication instanceof CuraNotificationOfDischarge) {
                    return NotificationStatus.CORRECTED == ((CuraNotificationOfDischarge) incomingCommunication).getNotificationStatus();
                }
            default:
                return false;
        }
    }

    /**
     * Returns the wrapper as an AdmissionNotificationCommunication when it is an admission or
     * discharge notification and throws IllegalArgumentException otherwise, so callers should use
     * it only for those two classes.
     */
    public AdmissionNotificationCommunication getHospitalNotificationCommunication() {
        if (getMessageWrapper() instanceof CuraNotificationOfAdmission) {
            return (CuraNotificationOfAdmission) getMessageWrapper();
        } else if (getMessageWrapper() instanceof CuraNotificationOfDischarge) {
            return (CuraNotificationOfDischarge) getMessageWrapper();
        } else {
            throw new IllegalArgumentException("Not a hospital notification message " + getCommunicationType());
        }
    }

}
