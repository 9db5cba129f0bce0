/*
 * Builds the ICS condition-area service by fixing the generic area service to the ICS area
 * resource, its level-1 area value set, its DTO and its mapper. Most behaviour comes from the base
 * class, which asks this subclass for the resource class and the value-set class. Versioned reads
 * are the exception: they go through a separate online FHIR wrapper that the base class never
 * receives.
 */
package com.privivio.cura.client.core.domain.assessmentconditions;

import com.privivio.cura.client.core.domain.assessmentconditions.dto.ICSConditionAreaDTO;
import com.privivio.cura.client.core.domain.assessmentconditions.mappers.AssessmentConditionsAreaMapper;
import com.privivio.cura.client.core.domain.assessmentconditions.mappers.ICSConditionsAreaMapper;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.FhirServiceOnlineWrapper;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.TimestampService;
import com.privivio.cura.client.core.service.fhir.ValueSetService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.services.api.realvaluesets.ICSConditionValueSetLevel1;
import com.privivio.cura.services.api.resources.wrapper.ICSCondition;
import com.privivio.cura.services.api.resources.wrapper.ICSConditionArea;

import javax.inject.Inject;

public class ICSConditionsAreaService extends
    AssessmentConditionsAreaService<ICSConditionArea, ICSConditionValueSetLevel1,
        ICSConditionAreaDTO, ICSCondition> {


    /**
     * Only readAreaWithVersion uses this wrapper, so no other operation of this service depends on
     * it.
     */
    private final FhirServiceOnlineWrapper fhirServiceOnlineWrapper;

    @Inject
    public ICSConditionsAreaService(
        FhirServiceWrapper fhirServiceWrapper,
        FhirServiceOnlineWrapper fhirServiceOnlineWrapper,
        ValueSetService valueSetService,
        TimestampService timestampService,
        UserContext userContext,
        ResourceManager resourceManager) {
        // The base class gets the five shared dependencies, but not the online wrapper.
        super(fhirServiceWrapper,
            valueSetService, timestampService, userContext, resourceManager);
        this.fhirServiceOnlineWrapper = fhirServiceOnlineWrapper;
    }

    @Override
    public ICSConditionAreaDTO readAreaWithVersion(FHIRId versionedIdToRead)
        throws ServiceException {
        // Fetches the exact version named by the versioned id rather than the latest one, typed as
        // ICSConditionArea through getFhirWrapperDefinition.
        ICSConditionArea area = this.fhirServiceOnlineWrapper
            .vReadWithId(getFhirWrapperDefinition(), versionedIdToRead.getIdDt());
        // The client timestamps come from the same resource that was just read, so the DTO carries
        // that version's times.
        return mapper.mapToAreaDTO(area, timestampService.getClientTimestamps(area));
    }

    @Override
    protected Class<ICSConditionArea> getFhirWrapperDefinition() {
        return ICSConditionArea.class;
    }

    @Override
    protected AssessmentConditionsAreaMapper<ICSConditionArea, ICSConditionValueSetLevel1,
        ICSConditionAreaDTO> getMapper() {
        // Each call returns a new mapper instance, and no mapper is cached here.
        return new ICSConditionsAreaMapper();
    }

    @Override
    protected Class<ICSConditionValueSetLevel1> getAreaValueSetDefinition() {
        // Areas are coded from the level-1 ICS value set, the same class this service names in its
        // type parameters.
        return ICSConditionValueSetLevel1.class;
    }

}
