/*
 * Maps between CuraRehabilitationPlan and RehabilitationPlanDTO for DTOService. Reading copies the
 * id, type and subtype, but writing back copies only the subtype.
 */
package com.privivio.cura.client.core.domain.rehabilitationplan;

import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.dto.DTOMapper;
import com.privivio.cura.services.api.resources.wrapper.CuraRehabilitationPlan;

public class RehabilitationPlanMapper extends DTOMapper<RehabilitationPlanDTO, CuraRehabilitationPlan> {


    @Override
    public RehabilitationPlanDTO map(CuraRehabilitationPlan curaRehabilitationPlan) {
        RehabilitationPlanDTO rehabilitationPlanDTO = new RehabilitationPlanDTO();
        rehabilitationPlanDTO.id = new FHIRId(curaRehabilitationPlan.getId());
        rehabilitationPlanDTO.type = curaRehabilitationPlan.getType();
        rehabilitationPlanDTO.subType = curaRehabilitationPlan.getSubType();

        return rehabilitationPlanDTO;
    }

    /**
     * The type and id on the given plan are left unchanged, so editing the type in the DTO has no
     * effect when the plan is saved.
     */
    @Override
    public CuraRehabilitationPlan map(RehabilitationPlanDTO rehabilitationPlanDTO, CuraRehabilitationPlan curaRehabilitationPlan) {
        curaRehabilitationPlan.setSubType(rehabilitationPlanDTO.subType);

        return curaRehabilitationPlan;
    }
}
