/*
 * Supplies the condition-level operations for FSIII training conditions, one level below the areas
 * handled by the area service. Two kinds of work meet here: protected overrides give the
 * superclass FHIR search includes, the FHIR wrapper class, the referenced-conditions type and a
 * display text, while the public close and read methods call kmpServiceAPI and map its replies
 * through kmpMapper. Both collaborators and resourceManager are inherited and set in the
 * constructor, and apart from them the class holds no state.
 */
package com.privivio.cura.client.core.domain.assessmentconditions;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.domain.assessmentconditions.dto.FSIIITrainingConditionAreaDTO;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.FSIIITrainingConditionDTO;
import com.privivio.cura.client.core.domain.assessmentconditions.mappers.FSIIITrainingConditionsKMPMapper;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.TimestampService;
import com.privivio.cura.client.core.service.fhir.ValueSetService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.kotlin.basictypes.types.Id;
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException;
import com.privivio.cura.kotlin.modules.assessmentmodule.IFSIIITrainingConditionsServiceAPI;
import com.privivio.cura.kotlin.modules.assessmentmodule.referencedconditions.dto.ReferencedConditionsType;
import com.privivio.cura.services.api.realvaluesets.FSIIITrainingConditionValueSet;
import com.privivio.cura.services.api.realvaluesets.FSIIITrainingConditionValueSetLevel1;
import com.privivio.cura.services.api.realvaluesets.FSIIITrainingConditionValueSetLevel2;
import com.privivio.cura.services.api.resources.wrapper.FSIIITrainingCondition;

import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import javax.inject.Inject;

public class FSIIITrainingConditionsService extends AssessmentConditionsKMPService<FSIIITrainingConditionValueSet, com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.FSIIITrainingConditionValueSet,
                                                                                  FSIIITrainingConditionValueSetLevel1, com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.FSIIITrainingConditionValueSetLevel1,
                                                                                  FSIIITrainingConditionValueSetLevel2, com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.FSIIITrainingConditionValueSetLevel2,
                                                                                  FSIIITrainingConditionDTO, com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto.FSIIITrainingConditionDTO,
                                                                                  FSIIITrainingConditionAreaDTO, com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto.FSIIITrainingConditionAreaDTO,
                                                                                  FSIIITrainingCondition, IFSIIITrainingConditionsServiceAPI, FSIIITrainingConditionsKMPMapper>
        implements CloseableAssessmentConditionsService<FSIIITrainingConditionValueSetLevel1, FSIIITrainingConditionValueSetLevel2, FSIIITrainingConditionDTO> {

    /**
     * Adds AssessmentConditionMappingService to the dependencies used by the area service and,
     * like it, creates its own FSIIITrainingConditionsKMPMapper.
     */
    @Inject
    public FSIIITrainingConditionsService(FhirServiceWrapper fhirServiceWrapper, ValueSetService valueSetService, TimestampService timestampService,
                                          UserContext userContext, ResourceManager resourceManager, AssessmentConditionMappingService assessmentConditionMappingService,
                                          IFSIIITrainingConditionsServiceAPI fsiiiTrainingConditionsService) {
        super(fhirServiceWrapper, valueSetService, timestampService, userContext, resourceManager, assessmentConditionMappingService, fsiiiTrainingConditionsService,
              new FSIIITrainingConditionsKMPMapper());
    }

    @Override
    protected List<Include> getConditionIncludes() {
        // Arrays.asList gives a fixed-size list, so callers can read the two includes but cannot
        // add or remove any.
        return Arrays.asList(FSIIITrainingCondition.INCLUDE_UNFINISHED_PRACTITIONER, FSIIITrainingCondition.INCLUDE_FOLLOWUP_RESPONSIBLEFOLLOWUPORGANIZATION);
    }

    @Override
    protected Class<FSIIITrainingCondition> getFhirWrapperDefinition() {
        // Tells the superclass which wrapper class to use for FHIR condition resources of this
        // kind.
        return FSIIITrainingCondition.class;
    }

    @Override
    public FSIIITrainingConditionDTO closeCondition(FSIIITrainingConditionDTO closeableCondition) throws PlatformServiceException {
        // Only the condition's id is sent to the API, so other changes on the passed DTO are not
        // saved here; the returned DTO is rebuilt from the API's reply.
        var closeConditionK = kmpServiceAPI.closeCondition(closeableCondition.id.toId());
        return kmpMapper.mapToJava(closeConditionK);
    }

    @Override
    public List<FSIIITrainingConditionDTO> closeAllConditions(List<FSIIITrainingConditionDTO> conditions, Date closedDate) throws PlatformServiceException {
        // The whole DTO list is converted to Kotlin objects and closed in one API call; the reply
        // is mapped back into a new Java list.
        var closeConditions = kmpServiceAPI.closeConditions(kmpMapper.mapToKotlin(conditions));
        return kmpMapper.mapToJava(closeConditions);
    }

    @Override
    public List<FSIIITrainingConditionDTO> readConditions(List<IdDt> conditionIds) throws ServiceException, PlatformServiceException {
        // Each IdDt is reduced to its id part, which drops any resource type, base URL and
        // version, and then rebuilt as an Id of type "Condition" with null as the third argument;
        // for example "Condition/42/_history/3" becomes an Id with type "Condition" and id "42".
        var ids = conditionIds.stream().map(f -> new Id("Condition", f.getIdPart(), null)).collect(Collectors.toList());
        var conditions = kmpServiceAPI.readConditions(ids);
        return kmpMapper.mapToJava(conditions);
    }

    @Override
    protected ReferencedConditionsType getReferencedConditionsType() {
        // Marks these conditions as the FSIII training kind for the superclass's
        // referenced-condition handling.
        return ReferencedConditionsType.FSIII_TRAINING_CONDITIONS;
    }

    @Override
    protected String getFunctionalAreaDisplay() {
        // The text comes from the resource manager by key, so it depends on the loaded resources
        // rather than being fixed in code.
        return resourceManager.getResource("assessment_conditions_functional_area_training");
    }
}
