/*
 * Holds the values shown for one external communication task in a list, as plain mutable
 * properties with no validation. ExternalCommunicationTaskDisplayDTOMapper fills the fields from a
 * task and its resources, and any field it does not set stays null.
 */
package com.privivio.cura.client.core.service.fhir.communication;

import com.privivio.cura.client.core.domain.citizenmasterdata.CitizenMasterdataDTO;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.services.api.valuesets.RehabilitationPlanSubTypeValueSet;

import java.util.Date;

public class ExternalCommunicationTaskDisplayDTO {
    private FHIRId taskId;
    private FHIRId correspondenceId;
    /**
     * Holds the name of the communication type's enum constant, not a display label.
     */
    private String communicationType;
    private String recipientOfficialName;
    private String recipientSsn;
    /**
     * The street and the zip code come from the same address: the temporary one while it is in
     * effect, otherwise the permanent one.
     */
    private String recipientAddressStreetAndNumber;
    private String recipientAddressZipCode;
    /**
     * Set from the communication model's subject, then overwritten with the care communication
     * subject for care communications.
     */
    private String communicationSubject;
    private String managingOrganizationDisplayName;
    /**
     * Filled from the model's send/receive date.
     */
    private Date receivedDate;
    /**
     * mapWithAdmission replaces this with master data built with admission flags; the recipient
     * fields keep the values taken from the earlier mapping.
     */
    private CitizenMasterdataDTO citizen;
    /**
     * Set only for rehabilitation plans of the generalized type; null for every other
     * communication.
     */
    private RehabilitationPlanSubTypeValueSet rehabilitationPlanSubType;
    /**
     * For care communications, holds the value-set display value, or an empty string when the code
     * is not found; it stays null for other kinds of communication.
     */
    private String category;

    public String getRecipientAddressZipCode() {
        return recipientAddressZipCode;
    }

    public void setRecipientAddressZipCode(String recipientAddressZipCode) {
        this.recipientAddressZipCode = recipientAddressZipCode;
    }

    public String getCommunicationType() {
        return communicationType;
    }

    public void setCommunicationType(String communicationType) {
        this.communicationType = communicationType;
    }

    public String getCommunicationSubject() {
        return communicationSubject;
    }

    public void setCommunicationSubject(String communicationSubject) {
        this.communicationSubject = communicationSubject;
    }

    public Date getReceivedDate() {
        return receivedDate;
    }

    public void setReceivedDate(Date receivedDate) {
        this.receivedDate = receivedDate;
    }

    public String getRecipientOfficialName() {
        return recipientOfficialName;
    }

    public void setRecipientOfficialName(String recipientOfficialName) {
        this.recipientOfficialName = recipientOfficialName;
    }

    public String getRecipientAddressStreetAndNumber() {
        return recipientAddressStreetAndNumber;
    }

    public void setRecipientAddressStreetAndNumber(String recipientAddressStreetAndNumber) {
        this.recipientAddressStreetAndNumber = recipientAddressStreetAndNumber;
    }

    public String getRecipientSsn() {
        return recipientSsn;
    }

    public void setRecipientSsn(String recipientSsn) {
        this.recipientSsn = recipientSsn;
    }

    public String getManagingOrganizationDisplayName() {
        return managingOrganizationDisplayName;
    }

    public void setManagingOrganizationDisplayName(String managingOrganizationDisplayName) {
        this.managingOrganizationDisplayName = managingOrganizationDisplayName;
    }

    public CitizenMasterdataDTO getCitizen() {
        return citizen;
    }

    public void setCitizen(CitizenMasterdataDTO citizen) {
        this.citizen = citizen;
    }

    public FHIRId getCorrespondenceId() {
        return correspondenceId;
    }

    public void setCorrespondenceId(FHIRId correspondenceId) {
        this.correspondenceId = correspondenceId;
    }

    public FHIRId getTaskId() {
        return taskId;
    }

    public void setTaskId(FHIRId taskId) {
        this.taskId = taskId;
    }

    public RehabilitationPlanSubTypeValueSet getRehabilitationPlanSubType() {
        return rehabilitationPlanSubType;
    }

    public void setRehabilitationPlanSubType(RehabilitationPlanSubTypeValueSet rehabilitationPlanSubType) {
        this.rehabilitationPlanSubType = rehabilitationPlanSubType;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }
}
