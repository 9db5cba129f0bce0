/*
 * Holds one concern questionnaire response for the client: the author, dates, status, the answers
 * flattened into a JSON object by link id, and the status of the linked communication.
 * ConcernReportingMapper fills most of these fields.
 */
package com.privivio.cura.client.core.domain.externalreporting.concern;

import ca.uhn.fhir.model.dstu2.valueset.CommunicationStatusEnum;
import ca.uhn.fhir.model.dstu2.valueset.QuestionnaireResponseStatusEnum;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.common.TimestampDTO;
import com.privivio.cura.client.core.dto.DTO;
import com.privivio.cura.services.api.resources.wrapper.ConcernQuestionnaireResponse;

import java.util.Date;

public class ConcernQuestionnaireResponseDTO extends DTO {
    public String reportId;
    public String communicationReason;
    public FHIRId author;
    public String authorName;
    public Date authoredDate;
    public TimestampDTO createdTimestamp;
    public TimestampDTO updatedTimestamp;
    public QuestionnaireResponseStatusEnum questionnaireStatus;
    public ObjectNode questionnaireAnswers;
    public ConcernQuestionnaireResponse resource;
    /**
     * Set from the linked communication when a list is read, defaulting to IN_PROGRESS when the
     * Optional is empty. It is not written back to the resource.
     */
    public CommunicationStatusEnum communicationStatus;

    public QuestionnaireResponseStatusEnum getQuestionnaireStatus() {
        return questionnaireStatus;
    }

    public Date getAuthoredDate() {
        return authoredDate;
    }
}
