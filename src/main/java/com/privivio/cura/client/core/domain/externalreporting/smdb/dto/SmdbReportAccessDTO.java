/*
 * Extends the report DTO with the questionnaire response resource and the id of the chain's
 * initial questionnaire, and is built by copying an existing report.
 */
package com.privivio.cura.client.core.domain.externalreporting.smdb.dto;

import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.services.api.resources.wrapper.SmdbQuestionnaireResponse;

public class SmdbReportAccessDTO extends SmdbReportDTO {

    public SmdbQuestionnaireResponse resource;

    public FHIRId initial;

    /**
     * Copies field references, so the questionnaire groups are shared with source; resource and
     * initial start as null.
     */
    public SmdbReportAccessDTO(SmdbReportDTO source){

        this.firstGroupOfQuestionnaires = source.firstGroupOfQuestionnaires;
        this.supplierQuestionnaires = source.supplierQuestionnaires;
        this.lastGroupOfQuestionnaires = source.lastGroupOfQuestionnaires;
        this.requestedDate = source.requestedDate;
        this.abortedDate = source.abortedDate;
        this.closedDate = source.closedDate;
        this.status = source.status;
        this.updatedTimestamp = source.updatedTimestamp;
        this.createdTimestamp = source.createdTimestamp;
    }


}
