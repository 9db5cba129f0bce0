/*
 * Builds the display form of a case from a CuraCase. It reads the display text of the first coding
 * of the case type and of the custom status, and the display names of both care managers and the
 * managing organization.
 */
package com.privivio.cura.client.core.domain.request;

import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.dto.DTOMapper;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.services.api.resources.wrapper.CuraCase;

public class CaseDisplayDTOMapper extends DTOMapper<CaseDisplayDTO, CuraCase> {

    public CaseDisplayDTOMapper() {
    }

    /**
     * Delegates to mapStatic, so callers without a mapper instance, such as CaseHistoryService,
     * get the same result.
     */
    @Override
    public CaseDisplayDTO map(CuraCase curaCase) {
        return mapStatic(curaCase);
    }

    public static CaseDisplayDTO mapStatic(CuraCase curaCase) {
        CaseDisplayDTO caseDisplayDTO = new CaseDisplayDTO();
        // id and citizenId are fields inherited from DTO. They wrap the case id and the id of the
        // citizen reference as FHIRId.
        caseDisplayDTO.id = new FHIRId(curaCase.getId());
        caseDisplayDTO.citizenId = new FHIRId(curaCase.getCitizen().getId());
        caseDisplayDTO.displayText = curaCase.getType().getCodingFirstRep().getDisplay();
        caseDisplayDTO.comment = curaCase.getComment();
        caseDisplayDTO.customStatus = curaCase.getStatusCustom().getCodingFirstRep().getDisplay();
        caseDisplayDTO.responsible = curaCase.getCareManager().getDisplay();
        caseDisplayDTO.secondaryResponsible = curaCase.getSecondaryCareManager().getDisplay();
        caseDisplayDTO.organization = curaCase.getManagingOrganization().getDisplay();
        return caseDisplayDTO;
    }

    @Override
    public CuraCase map(CaseDisplayDTO dto, CuraCase fhirWrapper) throws ServiceException {
        return null;
    }
}
