/*
 * Supplies the area-level operations for FSIII training conditions: closing, reading and listing
 * the areas that group a citizen's conditions. Each method converts its Java-side input (FHIRId
 * values or area DTOs) into the form the Kotlin service API takes, calls kmpServiceAPI, and turns
 * the reply back into FSIIITrainingConditionAreaDTO objects with kmpMapper. Both collaborators are
 * inherited from AssessmentConditionsAreaKMPService and set once in the constructor. The class
 * keeps no state of its own, so the methods can be called in any order.
 */
package com.privivio.cura.client.core.domain.assessmentconditions;

import com.privivio.cura.client.core.domain.assessmentconditions.dto.FSIIITrainingConditionAreaDTO;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.FSIIITrainingConditionDTO;
import com.privivio.cura.client.core.domain.assessmentconditions.mappers.FSIIITrainingConditionsKMPMapper;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.TimestampService;
import com.privivio.cura.client.core.service.fhir.ValueSetService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException;
import com.privivio.cura.kotlin.modules.assessmentmodule.IFSIIITrainingConditionsAreaServiceAPI;
import com.privivio.cura.services.api.realvaluesets.FSIIITrainingConditionValueSet;
import com.privivio.cura.services.api.realvaluesets.FSIIITrainingConditionValueSetLevel1;
import com.privivio.cura.services.api.realvaluesets.FSIIITrainingConditionValueSetLevel2;
import com.privivio.cura.services.api.resources.wrapper.FSIIITrainingCondition;
import com.privivio.cura.services.api.resources.wrapper.FSIIITrainingConditionArea;

import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import javax.inject.Inject;

/**
 * The generic arguments come in pairs of a Java type and its Kotlin counterpart (value sets at
 * three levels, condition DTO, area DTO and area model), followed by the FHIR wrapper, the API
 * interface and the mapper that converts between the two sides.
 */
public class FSIIITrainingConditionsAreaService extends AssessmentConditionsAreaKMPService<FSIIITrainingConditionValueSet, com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.FSIIITrainingConditionValueSet,
                                                                                          FSIIITrainingConditionValueSetLevel1, com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.FSIIITrainingConditionValueSetLevel1,
                                                                                          FSIIITrainingConditionValueSetLevel2, com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.FSIIITrainingConditionValueSetLevel2,
                                                                                          FSIIITrainingConditionDTO, com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto.FSIIITrainingConditionDTO,
                                                                                          FSIIITrainingConditionAreaDTO, com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto.FSIIITrainingConditionAreaDTO,
                                                                                          FSIIITrainingConditionArea, com.privivio.cura.kotlin.cura.model.FSIIITrainingConditionArea,
                                                                                          FSIIITrainingCondition, IFSIIITrainingConditionsAreaServiceAPI, FSIIITrainingConditionsKMPMapper>
        implements CloseableAssessmentConditionsAreaService<FSIIITrainingConditionValueSetLevel1, FSIIITrainingConditionAreaDTO>{
    // Every instance gets its own new FSIIITrainingConditionsKMPMapper, while the injected API is
    // handed to the superclass as its kmp service.
    @Inject
    public FSIIITrainingConditionsAreaService(FhirServiceWrapper fhirServiceWrapper, ValueSetService valueSetService, TimestampService timestampService,
                                                UserContext userContext, ResourceManager resourceManager, IFSIIITrainingConditionsAreaServiceAPI fsiiiTrainingConditionsAreaService) {
        super(fhirServiceWrapper, valueSetService, timestampService, userContext, resourceManager, fsiiiTrainingConditionsAreaService, new FSIIITrainingConditionsKMPMapper());
    }

    @Override
    public FSIIITrainingConditionAreaDTO closeArea(FSIIITrainingConditionAreaDTO area) throws PlatformServiceException {
        // Only the area's id is sent to the API, so other edits made to the passed DTO are not
        // saved by this call; callers should use the returned DTO, which is rebuilt from the API's
        // reply.
        var closedArea = kmpServiceAPI.closeArea(area.id.toId());
        return kmpMapper.mapToJava(closedArea);
    }

    @Override
    public void closeAllAreas(FHIRId citizenId) throws PlatformServiceException {
        // Closes the areas by citizen id alone and returns nothing, so callers that need the
        // closed areas must read them again.
        kmpServiceAPI.closeAreasForCitizen(citizenId.toId());
    }

    @Override
    public List<FSIIITrainingConditionAreaDTO> readAreas(List<FHIRId> ids) throws ServiceException, PlatformServiceException {
        // Each FHIRId is converted with toId, keeping the order of the input; an empty list goes
        // to the API as an empty list.
        var areas = kmpServiceAPI.readAreas(ids.stream().map(FHIRId::toId).collect(Collectors.toList()));
        return kmpMapper.mapToJavaAreas(areas);
    }

    @Override
    public List<FSIIITrainingConditionAreaDTO> getAreasForCitizen(FHIRId citizenId) throws ServiceException, PlatformServiceException {
        // Lookup is by citizen id; the Kotlin areas returned are mapped back in one pass with
        // mapToJavaAreas.
        var areas = kmpServiceAPI.getAreasForCitizen(citizenId.toId());
        return kmpMapper.mapToJavaAreas(areas);
    }

    @Override
    public List<FSIIITrainingConditionAreaDTO> closeAllAreas(List<FSIIITrainingConditionAreaDTO> areas, Date closedDate) throws ServiceException, PlatformServiceException {
        // Unlike closeArea, which sends only an id, this converts the whole area DTOs to Kotlin
        // objects before handing them to the API.
        var areafromapi = kmpMapper.mapToKotlinAreas(areas);
        var closedAreas = kmpServiceAPI.closeAreas(areafromapi);
        return kmpMapper.mapToJavaAreas(closedAreas);
    }

}
