/*
 * Copies the five audit answers of an IndividualAudit into public fields for the client.
 */
package com.privivio.cura.client.core.domain.order.followup;

import com.privivio.cura.services.api.resources.wrapper.common.IndividualAudit;

public class IndividualAuditDTO {
    /**
     * Boxed so that an unanswered question stays null; EditFollowUpDTOMapper hides the audit when
     * this field is null.
     */
    public Boolean isCitizenDoingFine;
    public Boolean wasForceUsed;
    public String conclusion;
    public String citizenWellBeingComment;
    public String followUpOnUseOfForce;

    private IndividualAuditDTO() {
    }

    public IndividualAuditDTO(IndividualAudit individualAudit) {
        isCitizenDoingFine = individualAudit.getCitizenDoingFine();
        wasForceUsed = individualAudit.getForceUsed();
        conclusion = individualAudit.getConclusion();
        citizenWellBeingComment = individualAudit.getCitizenWellBeingComment();
        followUpOnUseOfForce = individualAudit.getFollowUpOnUseOfForce();
    }
}
