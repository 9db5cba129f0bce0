/*
 * Serializable, field-only view of one use-of-force questionnaire response. It holds its schema
 * type, response and use-of-force status, the organization and citizen it belongs to, its date
 * range, and the answers as one string. It also holds attachments, nested child questionnaires of
 * the same type, the status-change history, a previous id, and created and updated timestamps.
 */
package com.privivio.cura.client.core.domain.useofforce.dto;

import ca.uhn.fhir.model.dstu2.valueset.QuestionnaireResponseStatusEnum;

import com.privivio.cura.client.core.domain.attachment.AttachmentReferenceDTO;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.common.TimestampDTO;
import com.privivio.cura.services.api.valuesets.UseOfForceStatusEnum;
import com.privivio.cura.services.api.valuesets.UseOfForceTypeEnum;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class UseOfForceQuestionnaireDTO implements Serializable {

    public FHIRId id;
    public UseOfForceTypeEnum type;
    public QuestionnaireResponseStatusEnum status;
    public UseOfForceStatusEnum useOfForceStatus;
    public String statusComment;
    public FHIRId organizationId;
    public FHIRId citizenId;
    public String paragraph;
    public Date startDate;
    public Date endDate;
    public String answers;
    public List<AttachmentReferenceDTO> attachments;
    /**
     * Children are the same DTO type, so serializing a questionnaire also serializes its whole
     * child tree.
     */
    public List<UseOfForceQuestionnaireDTO> childQuestionnaires;
    /**
     * Defaults to false; nothing in this class derives it from type.
     */
    public boolean isDeprecated;
    public List<HistoryOfStatusChangesDTO> statusChanges;
    public FHIRId previousId;
  public TimestampDTO updatedTimestamp;
  public TimestampDTO createdTimestamp;

}
