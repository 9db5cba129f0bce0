/*
 * Carries one questionnaire response as a plain data holder with public mutable fields, plus
 * getters for the status and the authored date.
 */
package com.privivio.cura.client.core.domain.externalreporting.nab;

import ca.uhn.fhir.model.dstu2.valueset.CommunicationStatusEnum;
import ca.uhn.fhir.model.dstu2.valueset.QuestionnaireResponseStatusEnum;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.privivio.cura.client.core.domain.common.TimestampDTO;
import com.privivio.cura.client.core.dto.DTO;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;
import com.privivio.cura.services.api.resources.wrapper.CuraQuestionnaireResponse;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.Date;
import java.util.List;

public class QuestionnaireResponseDTO extends DTO {
    public QuestionnaireResponseStatusEnum getQuestionnaireStatus() {
        return this.questionnaireStatus;
    }

    /**
     * Returns the stored Date itself, so a caller that changes it also changes this DTO.
     */
    public Date getAuthoredDate() {
        return this.authoredDate;
    }

    public ObjectNode questionnaireAnswers;
    public CommunicationStatusEnum communicationStatus;
    public QuestionnaireResponseStatusEnum questionnaireStatus;
    public Date authoredDate;
    public Reference<CuraPractitioner> author;
    public String communicationReason;
    public String authorName;
    public boolean isCitizenAnonymous;
    public TimestampDTO createdTimestamp;
    public TimestampDTO updatedTimestamp;
    /**
     * Sits beside questionnaireAnswers, which holds the answers as a JSON object; nothing in this
     * class keeps the two in step.
     */
    public List<QuestionnaireAnswer> questionnaireAnswerList;
    public CuraQuestionnaireResponse resource;
}
