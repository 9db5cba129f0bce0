/*
 * Maps a CuraCase to an editable DTO and writes an edited DTO back onto an existing CuraCase. The
 * read direction fills only core fields. The write direction overwrites most case fields from the
 * DTO and returns the same target.
 */
package com.privivio.cura.client.core.domain.casemanagement.dto;

import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.client.core.dto.DTOMapper;
import com.privivio.cura.services.api.resources.wrapper.CuraCase;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;
import com.privivio.cura.services.api.resources.wrapper.CuraRequest;
import com.privivio.cura.services.api.resources.wrapper.common.Period;

public class CaseEditDTOMapper extends DTOMapper<CaseEditDTO, CuraCase> {

    @Override
    public CaseEditDTO map(CuraCase curaCase) {
        CaseEditDTO caseEditDTO = new CaseEditDTO();
        caseEditDTO.id = new FHIRId(curaCase.getId());
        caseEditDTO.citizenId = new FHIRId(curaCase.getCitizen().getId());
        caseEditDTO.requestId = new FHIRId(curaCase.getRequest().getId());
        caseEditDTO.caseType = CodeDTO.mapDTO(curaCase.getType());
        caseEditDTO.comment = curaCase.getComment();
        caseEditDTO.customStatus = CodeDTO.mapDTO(curaCase.getStatusCustom());
        caseEditDTO.status = curaCase.getStatus();
        handleDatesFromCuraCase(curaCase, caseEditDTO);
        return caseEditDTO;
    }

    @Override
    public CuraCase map(CaseEditDTO source, CuraCase target) {
        target.setRequest(source.requestId.getReference(CuraRequest.class));
        target.setType(CodeDTO.mapCodeableConcept(source.caseType));
        target.setStatusCustom(CodeDTO.mapCodeableConcept(source.customStatus));
        target.setStatus(source.status);
        target.setManagingOrganization(source.managingOrganization.id.getReference(CuraOrganization.class));
        target.setComment(source.comment);
        // The period is replaced as a whole, so a null endDate removes any end the case had.
        target.setPeriod(new Period().setStart(source.startDate).setEnd(source.endDate));
        // A missing handler in the DTO clears the care manager on the case rather than keeping the
        // old one.
        if (source.caseHandler == null) {
            target.setCareManager(null);
        } else {
            target.setCareManager(source.caseHandler.id.getReference(CuraPractitioner.class));
        }
        if (source.secondaryCaseHandler == null) {
            target.setSecondaryCareManager(null);
        } else {
            target.setSecondaryCareManager(source.secondaryCaseHandler.id.getReference(CuraPractitioner.class));
        }
        // Unlike the handlers, a null supertype leaves the case's existing supertype untouched.
        if (source.caseSupertype != null) {
            target.setSupertype(CodeDTO.mapCodeableConcept(source.caseSupertype));
        }
        return target;
    }

    /**
     * Same fallback as the read mapper: with no period start, the creation timestamp becomes
     * startDate and endDate stays null.
     */
    private void handleDatesFromCuraCase(CuraCase curaCase, CaseEditDTO caseEditDTO) {
        if (curaCase.getPeriod() == null || curaCase.getPeriod().getStart() == null) {
            caseEditDTO.startDate = curaCase.getClientCreateOrServerCreateTimestamp().getInstant();
            return;
        }
        caseEditDTO.startDate = curaCase.getPeriod().getStart();
        caseEditDTO.endDate = curaCase.getPeriod().getEnd();
    }
}
