/*
 * Adapts an API from the Kotlin assessment module to the Java
 * CloseableAssessmentConditionsAreaService interface for functioning condition areas. Each
 * override follows the same path. It turns the Java inputs (FHIRId values or DTO lists) into their
 * Kotlin-side form, calls kmpServiceAPI, and maps any returned Kotlin DTOs back with kmpMapper.
 * Neither field is declared here; both come from the base class, which receives the injected API
 * and a mapper made per instance.
 */
package com.privivio.cura.client.core.domain.assessmentconditions;

import com.privivio.cura.client.core.domain.assessmentconditions.dto.FSIIIFunctioningConditionAreaDTO;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.FSIIIFunctioningConditionDTO;
import com.privivio.cura.client.core.domain.assessmentconditions.mappers.FSIIIFunctioningConditionsKMPMapper;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.TimestampService;
import com.privivio.cura.client.core.service.fhir.ValueSetService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException;
import com.privivio.cura.kotlin.modules.assessmentmodule.IFSIIIFunctioningConditionsAreaServiceAPI;
import com.privivio.cura.services.api.realvaluesets.FSIIIFunctioningConditionValueSet;
import com.privivio.cura.services.api.realvaluesets.FSIIIFunctioningConditionValueSetLevel1;
import com.privivio.cura.services.api.realvaluesets.FSIIIFunctioningConditionValueSetLevel2;
import com.privivio.cura.services.api.resources.wrapper.FSIIIFunctioningCondition;
import com.privivio.cura.services.api.resources.wrapper.FSIIIFunctioningConditionArea;

import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import javax.inject.Inject;

/**
 * The generic arguments pair each Java value set, DTO and wrapper type with its Kotlin-module
 * counterpart of the same simple name. The fully qualified names are what tell the two apart.
 */
public class FSIIIFunctioningConditionsAreaService extends AssessmentConditionsAreaKMPService<
        FSIIIFunctioningConditionValueSet,
        com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.FSIIIFunctioningConditionValueSet,
        FSIIIFunctioningConditionValueSetLevel1,
        com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.FSIIIFunctioningConditionValueSetLevel1,
        FSIIIFunctioningConditionValueSetLevel2,
        com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.FSIIIFunctioningConditionValueSetLevel2,
        FSIIIFunctioningConditionDTO,
        com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto.FSIIIFunctioningConditionDTO,
        FSIIIFunctioningConditionAreaDTO,
        com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto.FSIIIFunctioningConditionAreaDTO,
        FSIIIFunctioningConditionArea,
        com.privivio.cura.kotlin.cura.model.FSIIIFunctioningConditionArea,
        FSIIIFunctioningCondition,
        IFSIIIFunctioningConditionsAreaServiceAPI,
        FSIIIFunctioningConditionsKMPMapper>
        implements CloseableAssessmentConditionsAreaService<FSIIIFunctioningConditionValueSetLevel1, FSIIIFunctioningConditionAreaDTO> {

    @Inject
    public FSIIIFunctioningConditionsAreaService(FhirServiceWrapper fhirServiceWrapper, ValueSetService valueSetService, TimestampService timestampService, UserContext userContext, ResourceManager resourceManager, IFSIIIFunctioningConditionsAreaServiceAPI fsiiiFunctioningConditionsAreaService) {
        // The mapper is created here rather than injected, so each service instance owns its own
        // FSIIIFunctioningConditionsKMPMapper.
        super(fhirServiceWrapper, valueSetService, timestampService, userContext, resourceManager, fsiiiFunctioningConditionsAreaService, new FSIIIFunctioningConditionsKMPMapper());
    }

    @Override
    public FSIIIFunctioningConditionAreaDTO closeArea(FSIIIFunctioningConditionAreaDTO area) throws PlatformServiceException {
        // Only the area's id reaches the API, so a null area or a null id fails before any call is
        // made. The returned DTO is built from the API's result, not from the argument.
        var res = kmpServiceAPI.closeArea(area.id.toId());
        return this.kmpMapper.mapToJava(res);
    }

    @Override
    public void closeAllAreas(FHIRId citizenId) throws PlatformServiceException {
        // Closes by citizen id alone and returns nothing, so the caller cannot see which areas
        // were affected.
        kmpServiceAPI.closeAreasForCitizen(citizenId.toId());
    }

    @Override
    public List<FSIIIFunctioningConditionAreaDTO> readAreas(List<FHIRId> ids) throws ServiceException, PlatformServiceException {
        // Each FHIRId becomes a plain id, keeping list order. An empty list is passed on to the
        // API as an empty list rather than answered locally.
        List<com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto.FSIIIFunctioningConditionAreaDTO> areas = kmpServiceAPI.readAreas(ids.stream().map(FHIRId::toId).collect(Collectors.toList()));
        return kmpMapper.mapToJavaAreas(areas);
    }

    @Override
    public List<FSIIIFunctioningConditionAreaDTO> getAreasForCitizen(FHIRId citizenId) throws ServiceException, PlatformServiceException {
        // The citizen's areas come back as Kotlin DTOs and are mapped to Java DTOs in one pass.
        List<com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto.FSIIIFunctioningConditionAreaDTO> areasForCitizen = kmpServiceAPI.getAreasForCitizen(citizenId.toId());
        return kmpMapper.mapToJavaAreas(areasForCitizen);
    }

    @Override
    public List<FSIIIFunctioningConditionAreaDTO> closeAllAreas(List<FSIIIFunctioningConditionAreaDTO> areas, Date closedDate) throws ServiceException, PlatformServiceException {
        // The whole list is converted before the API call, so a mapping failure stops the method
        // before anything is closed.
        var kotlinAreas = kmpMapper.mapToKotlinAreas(areas);
        var closedAreas = kmpServiceAPI.closeAreas(kotlinAreas);
        // The returned list reflects what the API reports as closed, not the input DTOs.
        return kmpMapper.mapToJavaAreas(closedAreas);
    }
}
