/*
 * Adapts the FSIII health condition area operations of the Java client onto a Kotlin-side service
 * API. Each method converts its Java inputs, either FHIRId values or Java area DTOs, into the
 * Kotlin forms. It then hands the work to the injected service API and maps the Kotlin DTOs that
 * come back into Java area DTOs. The service API and the mapper are passed to the superclass in
 * the constructor and reached afterwards through its kmpServiceAPI and kmpMapper fields, so every
 * method relies on that constructor call.
 */
package com.privivio.cura.client.core.domain.assessmentconditions;

import com.privivio.cura.client.core.domain.assessmentconditions.dto.FSIIIHealthConditionAreaDTO;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.FSIIIHealthConditionDTO;
import com.privivio.cura.client.core.domain.assessmentconditions.mappers.FSIIIHealthConditionsKMPMapper;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.TimestampService;
import com.privivio.cura.client.core.service.fhir.ValueSetService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException;
import com.privivio.cura.kotlin.modules.assessmentmodule.IFSIIIHealthConditionsAreaServiceAPI;
import com.privivio.cura.services.api.realvaluesets.FSIIIHealthConditionValueSet;
import com.privivio.cura.services.api.realvaluesets.FSIIIHealthConditionValueSetLevel1;
import com.privivio.cura.services.api.realvaluesets.FSIIIHealthConditionValueSetLevel2;
import com.privivio.cura.services.api.resources.wrapper.FSIIIHealthCondition;
import com.privivio.cura.services.api.resources.wrapper.FSIIIHealthConditionArea;

import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import javax.inject.Inject;

/**
 * The type parameters come mostly in pairs, each Java client type followed by the same-named
 * Kotlin-module type it maps to, which is why both packages are written out in full; the last
 * three fix the FHIR wrapper, the service API and the mapper the superclass works with.
 */
public class FSIIIHealthConditionsAreaService extends
        AssessmentConditionsAreaKMPService<FSIIIHealthConditionValueSet,
                com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.FSIIIHealthConditionValueSet,
                FSIIIHealthConditionValueSetLevel1,
                com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.FSIIIHealthConditionValueSetLevel1,
                FSIIIHealthConditionValueSetLevel2,
                com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.FSIIIHealthConditionValueSetLevel2,
                FSIIIHealthConditionDTO,
                com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto.FSIIIHealthConditionDTO,
                FSIIIHealthConditionAreaDTO,
                com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto.FSIIIHealthConditionAreaDTO,
                FSIIIHealthConditionArea,
                com.privivio.cura.kotlin.cura.model.FSIIIHealthConditionArea,
                FSIIIHealthCondition,
                IFSIIIHealthConditionsAreaServiceAPI,
                FSIIIHealthConditionsKMPMapper>
        implements CloseableAssessmentConditionsAreaService<FSIIIHealthConditionValueSetLevel1, FSIIIHealthConditionAreaDTO> {

    /**
     * A new FSIIIHealthConditionsKMPMapper is created here rather than injected, so each service
     * instance converts with its own mapper.
     */
    @Inject
    public FSIIIHealthConditionsAreaService(FhirServiceWrapper fhirServiceWrapper, ValueSetService valueSetService, TimestampService timestampService, UserContext userContext, ResourceManager resourceManager, IFSIIIHealthConditionsAreaServiceAPI fsiiiHealthConditionsAreaService) {
        super(fhirServiceWrapper, valueSetService, timestampService, userContext, resourceManager, fsiiiHealthConditionsAreaService, new FSIIIHealthConditionsKMPMapper());
    }

    @Override
    public FSIIIHealthConditionAreaDTO closeArea(FSIIIHealthConditionAreaDTO area) throws PlatformServiceException {
        // Only the area's id is sent, so the returned DTO reflects what the Kotlin service
        // answers, not the other fields of the argument; a null area or a null id throws
        // NullPointerException before any call is made.
        com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto.FSIIIHealthConditionAreaDTO dto = kmpServiceAPI.closeArea(area.id.toId());
        return kmpMapper.mapToJava(dto);
    }

    @Override
    public void closeAllAreas(FHIRId citizenId) throws PlatformServiceException {
        // Closes by citizen rather than by a list of areas, so the Kotlin service decides which
        // areas are affected, and nothing is returned to the caller.
        kmpServiceAPI.closeAreasForCitizen(citizenId.toId());
    }

    @Override
    public List<FSIIIHealthConditionAreaDTO> readAreas(List<FHIRId> ids) throws ServiceException, PlatformServiceException {
        // Ids are converted one by one in input order and sent in a single call; an empty id list
        // becomes an empty Kotlin list.
        List<com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto.FSIIIHealthConditionAreaDTO> list = kmpServiceAPI.readAreas(ids.stream().map(FHIRId::toId).collect(Collectors.toList()));
        return kmpMapper.mapToJavaAreas(list);
    }

    @Override
    public List<FSIIIHealthConditionAreaDTO> getAreasForCitizen(FHIRId citizenId) throws ServiceException, PlatformServiceException {
        // The citizen id is converted with toId(), and the Kotlin result list is mapped back as a
        // whole.
        List<com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto.FSIIIHealthConditionAreaDTO> areasForCitizen = kmpServiceAPI.getAreasForCitizen(citizenId.toId());
        return kmpMapper.mapToJavaAreas(areasForCitizen);
    }

    @Override
    public List<FSIIIHealthConditionAreaDTO> closeAllAreas(List<FSIIIHealthConditionAreaDTO> areas, Date closedDate) throws ServiceException, PlatformServiceException {
        // Unlike the single-area close, the full DTOs are mapped and sent, so the Kotlin service
        // receives their field values and not only their ids.
        List<com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto.FSIIIHealthConditionAreaDTO> list = kmpMapper.mapToKotlinAreas(areas);
        List<com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto.FSIIIHealthConditionAreaDTO> fsiiiHealthConditionAreaDTOS = kmpServiceAPI.closeAreas(list);
        return kmpMapper.mapToJavaAreas(fsiiiHealthConditionAreaDTOS);
    }
}
