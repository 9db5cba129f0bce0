/*
 * Holds one overview table row: the full questionnaire DTO plus display values, namely type and
 * status ordinals, citizen name and CPR, and the author, last-updater and sender references.
 */
package com.privivio.cura.client.core.domain.useofforce.overview;

import com.privivio.cura.client.core.domain.common.ReferenceDTO;
import com.privivio.cura.client.core.domain.useofforce.dto.UseOfForceQuestionnaireDTO;

/** A row in the use of force overview */
public class UseOfForceOverviewRowDTO {
    public Integer typeOrdinal;
    public Integer useOfForceStatusOrdinal;
    public String citizenName;
    public String citizenCPR;
    public ReferenceDTO author;
    public ReferenceDTO lastUpdater;
    public ReferenceDTO senderOrganization;
    public UseOfForceQuestionnaireDTO questionnaire;
}
