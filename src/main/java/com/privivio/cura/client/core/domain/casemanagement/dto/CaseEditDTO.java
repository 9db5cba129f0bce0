/*
 * Editable view of a case, mapped to and from CuraCase by CaseEditDTOMapper; the id and citizen id
 * come from DTO.
 */
package com.privivio.cura.client.core.domain.casemanagement.dto;

import ca.uhn.fhir.model.dstu2.valueset.EpisodeOfCareStatusEnum;

import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.common.ReferenceDTO;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.client.core.dto.DTO;
import com.privivio.cura.services.api.realvaluesets.CuraCaseTypes;
import com.privivio.cura.services.api.realvaluesets.RequestTaskCaseCustomerStatus;

import java.util.Date;

public class CaseEditDTO extends DTO {

    public FHIRId requestId;
    // Primary handler
    public ReferenceDTO caseHandler;
    // Optional
    public ReferenceDTO secondaryCaseHandler;
    public boolean canChangeCaseType;
    public CodeDTO<CuraCaseTypes> caseType;
    // Optional
    public CodeDTO<CuraCaseTypes> caseSupertype;
    /**
     * Standard episode status, kept separate from the code-based customStatus.
     */
    public EpisodeOfCareStatusEnum status;
    public CodeDTO<RequestTaskCaseCustomerStatus> customStatus;
    public String comment;
    public ReferenceDTO managingOrganization;
    /**
     * When read from a case, startDate falls back to the creation timestamp if the case has no
     * period start.
     */
    public Date startDate;
    // Optional
    public Date endDate;
}
