/*
 * Connects the FSIII functioning condition screens to a Kotlin-side service API. The superclass
 * receives the FHIR, value-set, timestamp, user-context, resource and mapping services, together
 * with the injected kmpServiceAPI and a new FSIIIFunctioningConditionsKMPMapper. Close and read
 * requests are forwarded to kmpServiceAPI, and each result goes back through kmpMapper.mapToJava,
 * so callers only ever handle Java DTOs. The remaining overrides supply the wrapper class, the
 * include list, the referenced-conditions type and the area label that the inherited logic uses.
 */
package com.privivio.cura.client.core.domain.assessmentconditions;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.domain.assessmentconditions.dto.FSIIIFunctioningConditionAreaDTO;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.FSIIIFunctioningConditionDTO;
import com.privivio.cura.client.core.domain.assessmentconditions.mappers.FSIIIFunctioningConditionsKMPMapper;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.TimestampService;
import com.privivio.cura.client.core.service.fhir.ValueSetService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.kotlin.basictypes.types.Id;
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException;
import com.privivio.cura.kotlin.modules.assessmentmodule.IFSIIIFunctioningConditionsServiceAPI;
import com.privivio.cura.kotlin.modules.assessmentmodule.referencedconditions.dto.ReferencedConditionsType;
import com.privivio.cura.services.api.realvaluesets.FSIIIFunctioningConditionValueSet;
import com.privivio.cura.services.api.realvaluesets.FSIIIFunctioningConditionValueSetLevel1;
import com.privivio.cura.services.api.realvaluesets.FSIIIFunctioningConditionValueSetLevel2;
import com.privivio.cura.services.api.resources.wrapper.FSIIIFunctioningCondition;

import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import javax.inject.Inject;

/**
 * Most type arguments come in pairs: a Java type followed by the Kotlin type with the same simple
 * name. The pairs are followed by the FHIR wrapper, the API interface and the mapper.
 * CloseableAssessmentConditionsService is parameterised with the Java level-1, level-2 and DTO
 * types only.
 */
public class FSIIIFunctioningConditionsService
        extends AssessmentConditionsKMPService<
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

                FSIIIFunctioningCondition,
                IFSIIIFunctioningConditionsServiceAPI,
                FSIIIFunctioningConditionsKMPMapper
        >
        implements CloseableAssessmentConditionsService<
                FSIIIFunctioningConditionValueSetLevel1,
                FSIIIFunctioningConditionValueSetLevel2,
                FSIIIFunctioningConditionDTO> {


    /**
     * Every dependency is passed straight to the superclass. The mapper is created here rather
     * than injected, so each service instance gets its own mapper.
     */
    @Inject
    public FSIIIFunctioningConditionsService(
            FhirServiceWrapper fhirWrapper,
            ValueSetService valueSetService,
            TimestampService timestampService,
            UserContext userContext,
            ResourceManager resourceManager,
            AssessmentConditionMappingService assessmentConditionMappingService,
            IFSIIIFunctioningConditionsServiceAPI kmpServiceAPI
    ) {
        super(
                fhirWrapper,
                valueSetService,
                timestampService,
                userContext,
                resourceManager,
                assessmentConditionMappingService,
                kmpServiceAPI,
                new FSIIIFunctioningConditionsKMPMapper());
    }

    /**
     * Lists the referenced resources to fetch together with each condition: the unfinished
     * practitioner and the follow-up responsible organization. Arrays.asList returns a fixed-size
     * list, so callers cannot add entries to it.
     */
    @Override
    protected List<Include> getConditionIncludes() {
        return Arrays.asList(
                FSIIIFunctioningCondition.INCLUDE_UNFINISHED_PRACTITIONER,
                FSIIIFunctioningCondition.INCLUDE_FOLLOWUP_RESPONSIBLEFOLLOWUPORGANIZATION
        );
    }

    @Override
    protected Class<FSIIIFunctioningCondition> getFhirWrapperDefinition() {
        return FSIIIFunctioningCondition.class;
    }


    /**
     * Tells the shared referenced-conditions logic which kind of condition this service handles.
     */
    @Override
    protected ReferencedConditionsType getReferencedConditionsType() {
        return ReferencedConditionsType.FSIII_FUNCTIONING_CONDITIONS;
    }

    /**
     * Looks up the localized label for the functional area by key, through the inherited
     * resourceManager.
     */
    @Override
    protected String getFunctionalAreaDisplay() {
        return resourceManager.getResource(
                "assessment_conditions_functional_area_functioning"
        );
    }

    /**
     * Only the condition's id is sent: closeableCondition.id is converted with toId(), and the
     * rest of the DTO is ignored. The returned Kotlin DTO is mapped back to Java, so the caller
     * gets the closed state as the API reports it, not the object that was passed in. A null id
     * fails at toId() before the API is called.
     */
    @Override
    public FSIIIFunctioningConditionDTO closeCondition(FSIIIFunctioningConditionDTO closeableCondition) throws PlatformServiceException {
        com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto.FSIIIFunctioningConditionDTO dto =
                kmpServiceAPI.closeCondition(closeableCondition.id.toId());

        FSIIIFunctioningConditionDTO mappedResult = kmpMapper.mapToJava(dto);

        return mappedResult;
    }

    /**
     * Converts the whole list to Kotlin DTOs, closes all of them in a single API call, and maps
     * the returned list back to Java DTOs.
     */
    @Override
    public List<FSIIIFunctioningConditionDTO> closeAllConditions(List<FSIIIFunctioningConditionDTO> conditions, Date dateTime) throws PlatformServiceException {
        List<com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto.FSIIIFunctioningConditionDTO> dtos =
                (List<com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto.FSIIIFunctioningConditionDTO>)
                        kmpServiceAPI.closeConditions(kmpMapper.mapToKotlin(conditions));

        List<FSIIIFunctioningConditionDTO> mappedResult = (List<FSIIIFunctioningConditionDTO>) kmpMapper.mapToJava(dtos);

        return mappedResult;
    }

    /**
     * Builds one Kotlin Id of type "Condition" from the id part of each IdDt, then reads all of
     * them in a single call. For example, IdDt "Condition/42/_history/3" becomes Id("Condition",
     * "42", null), so any base URL or version is dropped. An empty input list still reaches the
     * API as an empty id list.
     */
    @Override
    public List<FSIIIFunctioningConditionDTO> readConditions(List<IdDt> conditionIds) throws ServiceException, PlatformServiceException {
        List<Id> idList = conditionIds
                .stream()
                .map(conditionId -> new Id("Condition", conditionId.getIdPart(), null))
                .collect(Collectors.toList());

        List<com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto.FSIIIFunctioningConditionDTO> dtos =
                kmpServiceAPI.readConditions(idList);

        List<FSIIIFunctioningConditionDTO> mappedResult = kmpMapper.mapToJava(dtos);

        return mappedResult;
    }

}
