/*
 * Holds one BOFORM questionnaire response for the client: its dates, status, type code and
 * underlying resource, with the answers flattened into a JSON object keyed by question link id.
 * BoformReportingMapper fills it and writes it back.
 */
package com.privivio.cura.client.core.domain.externalreporting.boform.dto;

import ca.uhn.fhir.model.dstu2.valueset.QuestionnaireResponseStatusEnum;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.privivio.cura.client.core.domain.common.TimestampDTO;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.client.core.dto.DTO;
import com.privivio.cura.services.api.realvaluesets.BoformQuestionnaireType;
import com.privivio.cura.services.api.resources.wrapper.BoformQuestionnaireResponse;

import java.util.Date;

public class BoformQuestionnaireResponseDTO extends DTO {
    public Date enrollmentDate;
    public Date printingDate;
    public TimestampDTO createdTimestamp;
    public TimestampDTO updatedTimestamp;
    public QuestionnaireResponseStatusEnum questionnaireStatus;
    public CodeDTO<BoformQuestionnaireType> questionnaireType;
    public BoformQuestionnaireResponse resource;
    /**
     * Flat object from question link id to a single number, boolean or text answer.
     */
    public ObjectNode questionnaireAnswers;

    public QuestionnaireResponseStatusEnum getQuestionnaireStatus() {
        return questionnaireStatus;
    }
}
