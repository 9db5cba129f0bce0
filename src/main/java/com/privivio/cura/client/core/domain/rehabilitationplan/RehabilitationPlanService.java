/*
 * Saves and reads rehabilitation plans through the injected DTOService. Both methods pass the
 * single RehabilitationPlanMapper built in the constructor, so reads and writes follow the same
 * field rules. As a result, a save changes only the plan's subtype on the resource.
 */
package com.privivio.cura.client.core.domain.rehabilitationplan;

import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.dto.DTOService;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.CitizenService;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.services.api.resources.wrapper.CuraRehabilitationPlan;

import java.util.Collections;

import javax.inject.Inject;

public class RehabilitationPlanService {

    private final DTOService<RehabilitationPlanDTO, CuraRehabilitationPlan> dtoService;

    private final FhirServiceWrapper fhirServiceWrapper;

    private final RehabilitationPlanMapper rehabilitationPlanMapper;

    @Inject
    public RehabilitationPlanService(
        DTOService dtoService,
        CitizenService citizenService,
        FhirServiceWrapper fhirServiceWrapper
    ) {
        this.dtoService = dtoService;
        this.fhirServiceWrapper = fhirServiceWrapper;
        this.rehabilitationPlanMapper = new RehabilitationPlanMapper();
    }

    public FHIRId saveRehabilitationPlan(RehabilitationPlanDTO rehabilitationPlanDTO) throws ServiceException {
        // Returns the id that DTOService gives for the saved plan; the mapper writes only the
        // subtype onto the CuraRehabilitationPlan.
        return dtoService.save(rehabilitationPlanDTO, CuraRehabilitationPlan.class, rehabilitationPlanMapper);
    }


    public RehabilitationPlanDTO getRehabilitationPlan(FHIRId fhirId) throws ServiceException {
        // Reads the plan with the given id and maps its id, type and subtype into a new DTO,
        // passing an empty list as the last argument.
        return dtoService.readWithId(CuraRehabilitationPlan.class, fhirId, rehabilitationPlanMapper, Collections.emptyList());
    }
}
