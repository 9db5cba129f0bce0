/*
 * Aggregate for one request's case management view: the request with its cases, case histories,
 * waiting periods, decisions and attachments.
 */
package com.privivio.cura.client.core.domain.casemanagement.dto;

import com.privivio.cura.client.core.domain.request.CaseDTO;
import com.privivio.cura.client.core.domain.request.CaseHistoryDTO;
import com.privivio.cura.client.core.domain.request.dto.useroverview.caseoverview.WaitingPeriodDTO;
import com.privivio.cura.client.core.dto.DTO;

import java.util.List;

public class CaseManagementDTO extends DTO {
    public RequestDTO request;
    public List<CaseDTO> cases;
    public List<CaseHistoryDTO> caseHistories;
    public List<WaitingPeriodDTO> waitingPeriods;
    public List<DecisionDTO> decisions;
    public List<CaseAttachmentDTO> attachments;
}
