/*
 * Bridges the Java client's FSIII preventive condition area DTOs to a Kotlin module API. Each
 * method follows the same pattern. Identifiers are first converted with FHIRId.toId, or DTOs are
 * mapped to their Kotlin form with kmpMapper. The call then goes to kmpServiceAPI, and the results
 * are mapped back to Java DTOs with kmpMapper. Both fields come from the base class, which
 * receives them through the constructor. Failures raised by the Kotlin API surface as
 * PlatformServiceException.
 */
package com.privivio.cura.client.core.domain.assessmentconditions;

import com.privivio.cura.client.core.domain.assessmentconditions.dto.FSIIIPreventiveConditionAreaDTO;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.FSIIIPreventiveConditionDTO;
import com.privivio.cura.client.core.domain.assessmentconditions.mappers.FSIIIPreventiveConditionsKMPMapper;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.TimestampService;
import com.privivio.cura.client.core.service.fhir.ValueSetService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException;
import com.privivio.cura.kotlin.modules.assessmentmodule.IFSIIIPreventiveConditionsAreaServiceAPI;
import com.privivio.cura.services.api.realvaluesets.FSIIIPreventiveConditionValueSet;
import com.privivio.cura.services.api.realvaluesets.FSIIIPreventiveConditionValueSetLevel1;
import com.privivio.cura.services.api.realvaluesets.FSIIIPreventiveConditionValueSetLevel2;
import com.privivio.cura.services.api.resources.wrapper.FSIIIPreventiveCondition;
import com.privivio.cura.services.api.resources.wrapper.FSIIIPreventiveConditionArea;

import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import javax.inject.Inject;

/**
 * Except for the last three, the type arguments come in pairs, with the Java-side type first and
 * its Kotlin-module counterpart second. The pairs cover the value set, its level 1, its level 2,
 * the condition DTO, the area DTO and the area resource. The remaining arguments are the condition
 * wrapper, the API interface and the mapper.
 */
public class FSIIIPreventiveConditionsAreaService extends AssessmentConditionsAreaKMPService<FSIIIPreventiveConditionValueSet, com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.FSIIIPreventiveConditionValueSet, FSIIIPreventiveConditionValueSetLevel1, com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.FSIIIPreventiveConditionValueSetLevel1, FSIIIPreventiveConditionValueSetLevel2, com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.FSIIIPreventiveConditionValueSetLevel2, FSIIIPreventiveConditionDTO, com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto.FSIIIPreventiveConditionDTO, FSIIIPreventiveConditionAreaDTO, com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto.FSIIIPreventiveConditionAreaDTO , FSIIIPreventiveConditionArea, com.privivio.cura.kotlin.cura.model.FSIIIPreventiveConditionArea, FSIIIPreventiveCondition, IFSIIIPreventiveConditionsAreaServiceAPI, FSIIIPreventiveConditionsKMPMapper>
        implements CloseableAssessmentConditionsAreaService<FSIIIPreventiveConditionValueSetLevel1, FSIIIPreventiveConditionAreaDTO> {

    @Inject
    public FSIIIPreventiveConditionsAreaService(FhirServiceWrapper fhirServiceWrapper,
                                                ValueSetService valueSetService,
                                                TimestampService timestampService,
                                                UserContext userContext,
                                                ResourceManager resourceManager,
                                                IFSIIIPreventiveConditionsAreaServiceAPI kmpServiceAPI
                                                ) {
        // Each service instance receives its own new FSIIIPreventiveConditionsKMPMapper, which the
        // base class keeps as kmpMapper.
        super(fhirServiceWrapper, valueSetService, timestampService, userContext, resourceManager, kmpServiceAPI, new FSIIIPreventiveConditionsKMPMapper());
    }

    @Override
    public FSIIIPreventiveConditionAreaDTO closeArea(FSIIIPreventiveConditionAreaDTO selectedArea) throws PlatformServiceException {
        // Only the area's id is sent to the API; any other fields of selectedArea are not read.
        // The returned DTO is built from the API's answer rather than from the argument.
        var kmpDTO = this.kmpServiceAPI.closeArea(selectedArea.id.toId());
        return this.kmpMapper.mapToJava(kmpDTO);
    }

    @Override
    public void closeAllAreas(FHIRId citizenId) throws PlatformServiceException {
        // Closes every area of the citizen in a single API call, passing only the citizen id.
        // Nothing is mapped back and nothing is returned.
        this.kmpServiceAPI.closeAreasForCitizen(citizenId.toId());
    }

    @Override
    public List<FSIIIPreventiveConditionAreaDTO> readAreas(List<FHIRId> area) throws ServiceException, PlatformServiceException {
        // Each FHIRId is converted in list order, so the request keeps the caller's order. An
        // empty list is passed on to the API as an empty list.
        var kmpAreas = kmpServiceAPI.readAreas(area.stream().map(FHIRId::toId).collect(Collectors.toList()));
        return kmpMapper.mapToJavaAreas(kmpAreas);
    }

    @Override
    public List<FSIIIPreventiveConditionAreaDTO> getAreasForCitizen(FHIRId citizenId) throws ServiceException, PlatformServiceException {
        // Passes only the citizen's id; whatever areas the API returns are mapped to Java DTOs in
        // a single batch.
        var kmpAreas = kmpServiceAPI.getAreasForCitizen(citizenId.toId());

        return kmpMapper.mapToJavaAreas(kmpAreas);
    }

    @Override
    public List<FSIIIPreventiveConditionAreaDTO> closeAllAreas(List<FSIIIPreventiveConditionAreaDTO> areas, Date closedDate)
            throws ServiceException, PlatformServiceException {
        // Converts the whole DTOs to their Kotlin form, so the API receives full area data and not
        // just ids. The result is the list of areas that the API returns, not the list that was
        // passed in.
        var kmpAreas = kmpMapper.mapToKotlinAreas(areas);
        var kmpAreasResult = kmpServiceAPI.closeAreas(kmpAreas);
        return kmpMapper.mapToJavaAreas(kmpAreasResult);
    }
}
