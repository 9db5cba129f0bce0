package com.privivio.cura.client.core.domain.externalreporting.smdb.dto;

import ca.uhn.fhir.model.dstu2.valueset.QuestionnaireResponseStatusEnum;

import com.privivio.cura.client.core.domain.common.TimestampDTO;
import com.privivio.cura.services.api.valuesets.SmdbQuestionnaireType;

import java.util.Date;
import java.util.List;
import java.util.TreeMap;

/**
 * One reporting request assembled from its questionnaire groups, each group keyed and ordered by
 * questionnaire type.
 */
public class SmdbReportDTO {

    /*
    Note that the firstGroupOfQuestionnaire may be incomplete because it might not contain all of the questionnaires
    that were sent to suppliers for this reporting request.
     */
    public TreeMap<SmdbQuestionnaireType, SmdbQuestionnaireResponseDTO> firstGroupOfQuestionnaires;

    /*
    As opposed to the firstGroupOfQuestionnaires, this list contains all suppliers questionnaires both current and historic.
     */
    public List<TreeMap<SmdbQuestionnaireType, SmdbQuestionnaireResponseDTO>> supplierQuestionnaires;

    public TreeMap<SmdbQuestionnaireType, SmdbQuestionnaireResponseDTO> lastGroupOfQuestionnaires;

    public TimestampDTO createdTimestamp;

    public TimestampDTO updatedTimestamp;

    public QuestionnaireResponseStatusEnum status;

    public Date requestedDate;

    public Date closedDate;

    public Date abortedDate;

    /**
     * Not carried over by the SmdbReportAccessDTO copy constructor.
     */
    public Date previousCompletedReportEndDate;

    public Date getRequestedDate() {
        return requestedDate;
    }
}
