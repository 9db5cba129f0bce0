/*
 * Builds a read-only display model for a task about a received communication. The constructor
 * copies the sender, generic type, receive date and communication id from the task, and composes a
 * localized type label in steps. Each step may replace or extend the label that the previous step
 * produced. Care communications get a received-status suffix, and hospital notifications get a
 * text specific to the notification type. Cancellation and correction status is added last.
 * Rehabilitation plan messages also get a localized subtype label. The receive date is both stored
 * here and passed to the superclass.
 */
package com.privivio.cura.client.component.task.items.models;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.domain.communication.GenericCommunicationStatus;
import com.privivio.cura.client.core.domain.communication.GenericCommunicationType;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.model.tasks.TaskIncomingCommunication;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.services.api.resources.wrapper.CuraRehabilitationPlan;
import com.privivio.cura.services.api.valuesets.HospitalNotificationType;

import java.util.Date;
import java.util.Objects;

public class IncomingCommunicationTaskModel extends AbstractSimpleTaskModel
        implements CommunicationTaskModel {

    /**
     * Prefix of the hospital notification resource keys. The constructor appends "_" and the
     * lower-cased enum name, so a notification type named FOO is looked up as
     * "hospital_notification_fdis_foo".
     */
    private static final String HOSPITAL_NOTIFICATION = "hospital_notification_fdis";
    /**
     * Resource keys of the localized rehabilitation plan subtype labels, used by the subtype
     * switch in the constructor.
     */
    private static final String REHABILITATION_PLAN_SUBTYPE_ADVANCED = "rehabilitation_plan_subtype_advanced";
    private static final String REHABILITATION_PLAN_SUBTYPE_BASIC = "rehabilitation_plan_subtype_basic";


    protected String category;
    private final String sender;
    private final GenericCommunicationType genericCommunicationType;
    /**
     * Not final because the constructor builds it in several steps, each reading the value left by
     * the one before.
     */
    protected String communicationType;
    /**
     * Stays null unless the communication is a rehabilitation plan message whose plan has a
     * non-null subtype.
     */
    protected String communicationSubType;
    private final boolean isCancellation;
    private final boolean isCorrection;
    private final Date receivedOn;
    private final IdDt communicationId;

    public IncomingCommunicationTaskModel(TaskIncomingCommunication task, ResourceManager resourceManager, UserContext userContext) {
        // The receive date is handed to the superclass along with the task; the same value is
        // stored again in receivedOn further down.
        super(task,
                task.getReceiveDate(),
                userContext);

        this.sender = task.getSenderInformation();

        this.genericCommunicationType = task.getGenericCommunicationType();
        // Default label: the localized text for the generic type's resource key. The branches
        // below may overwrite it.
        this.communicationType = resourceManager.getResource(this.genericCommunicationType.getResourceKey());

        // Care communications rebuild the label with a received-status suffix in brackets, so type
        // text "T" and status text "S" give "T (S)".
        if (GenericCommunicationType.CARE_COMMUNICATION.equals(genericCommunicationType)) {
            String status = GenericCommunicationStatus.getCommunicationStatusString(resourceManager, GenericCommunicationStatus.RECEIVED);
            communicationType = resourceManager.getResource(this.genericCommunicationType.getResourceKey()) + " (" + status + ")";
        }

        // The task subject's resource must be a CuraRehabilitationPlan here, because the cast
        // throws for any other resource type.
        if (GenericCommunicationType.REHABILITATION_PLAN_MESSAGES.contains(genericCommunicationType)) {
            CuraRehabilitationPlan rehabilitationPlan = (CuraRehabilitationPlan) task.getSubject().getResource();
            // A null subtype leaves communicationSubType null. A subtype other than BASIC or
            // ADVANCED sets it to an empty string.
            if (rehabilitationPlan.getSubType() != null) {
                switch (rehabilitationPlan.getSubType()) {
                    case BASIC:
                        communicationSubType = resourceManager.getResource(REHABILITATION_PLAN_SUBTYPE_BASIC);
                        break;
                    case ADVANCED:
                        communicationSubType = resourceManager.getResource(REHABILITATION_PLAN_SUBTYPE_ADVANCED);
                        break;
                    default:
                        communicationSubType = "";
                        break;
                }
            }
        } else if (GenericCommunicationType.HOSPITAL_NOTIFICATION.contains(genericCommunicationType)) {
            HospitalNotificationType hospitalNotificationType = task.getHospitalNotificationType();
            Objects.nonNull(hospitalNotificationType);
            // Without a notification type the generic label set earlier is kept. With one, the
            // label is replaced outright, not suffixed.
            if (hospitalNotificationType != null) {
                communicationType = resourceManager.getResource(HOSPITAL_NOTIFICATION + "_" + task.getHospitalNotificationType().name().toLowerCase());
            }
        }
        
        // Status decoration runs after the type-specific branches so that it wraps whichever label
        // they produced.
        this.isCancellation = task.isCancellation();
        if (isCancellation) {
            // The cancellation status is applied to the label as built so far.
            communicationType = GenericCommunicationStatus.addCommunicationStatusString(resourceManager, GenericCommunicationStatus.CANCELLED, communicationType);

        }

        // Checked independently of cancellation. A task that is both gets the cancelled status
        // first and the corrected status applied on top of that result.
        this.isCorrection = task.isCorrection();
        if (isCorrection) {
            communicationType = GenericCommunicationStatus.addCommunicationStatusString(resourceManager, GenericCommunicationStatus.CORRECTED, communicationType);

        }

        receivedOn = task.getReceiveDate();
        communicationId = task.getCommunicationId();
    }


    public boolean isCancellationMessage() {
        return isCancellation;
    }

    public String getSender() {
        return this.sender;
    }

    public Date getReceivedOn() {
        return receivedOn;
    }

    public String getCategory() {
        return this.category;
    }

    /**
     * Returns null when no subtype was resolved, or an empty string for an unknown plan subtype.
     */
    public String getCommunicationSubType() {
        return communicationSubType;
    }

    /**
     * Returns the fully composed label, including any received, cancelled or corrected status
     * text.
     */
    @Override
    public String getCommunicationTypeString() {
        return this.communicationType;
    }

    @Override
    public IdDt getCommunicationId() {
        return communicationId;
    }

    @Override
    public GenericCommunicationType getGenericCommunicationType() {
        return this.genericCommunicationType;
    }
}
