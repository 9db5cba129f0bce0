/*
 * Adapts FSIII health condition operations onto the Kotlin-side condition service API. Java DTOs
 * or ids are converted, the injected API does the work, and the mapper turns the Kotlin results
 * back into Java condition DTOs. Besides closing and reading conditions, it answers the hook
 * methods the superclass calls. These supply the FHIR includes to fetch with a condition, the
 * wrapper class to use, the referenced-conditions type it stands for, and the display text for its
 * functional area.
 */
package com.privivio.cura.client.core.domain.assessmentconditions;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.domain.assessmentconditions.dto.FSIIIHealthConditionAreaDTO;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.FSIIIHealthConditionDTO;
import com.privivio.cura.client.core.domain.assessmentconditions.mappers.FSIIIHealthConditionsKMPMapper;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.TimestampService;
import com.privivio.cura.client.core.service.fhir.ValueSetService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.kotlin.basictypes.types.Id;
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException;
import com.privivio.cura.kotlin.modules.assessmentmodule.IFSIIIHealthConditionsServiceAPI;
import com.privivio.cura.kotlin.modules.assessmentmodule.referencedconditions.dto.ReferencedConditionsType;
import com.privivio.cura.services.api.realvaluesets.FSIIIHealthConditionValueSet;
import com.privivio.cura.services.api.realvaluesets.FSIIIHealthConditionValueSetLevel1;
import com.privivio.cura.services.api.realvaluesets.FSIIIHealthConditionValueSetLevel2;
import com.privivio.cura.services.api.resources.wrapper.FSIIIHealthCondition;

import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import javax.inject.Inject;

/**
 * The type parameters mostly pair each Java client type with its same-named Kotlin-module type,
 * followed by the FHIR wrapper, the service API and the mapper used by the superclass.
 */
public class FSIIIHealthConditionsService extends
        AssessmentConditionsKMPService<FSIIIHealthConditionValueSet,
                com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.FSIIIHealthConditionValueSet,
                FSIIIHealthConditionValueSetLevel1,
                com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.FSIIIHealthConditionValueSetLevel1,
                FSIIIHealthConditionValueSetLevel2,
                com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.FSIIIHealthConditionValueSetLevel2,
                FSIIIHealthConditionDTO,
                com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto.FSIIIHealthConditionDTO,
                FSIIIHealthConditionAreaDTO,
                com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto.FSIIIHealthConditionAreaDTO,
                FSIIIHealthCondition,
                IFSIIIHealthConditionsServiceAPI,
                FSIIIHealthConditionsKMPMapper>
        implements CloseableAssessmentConditionsService<
                FSIIIHealthConditionValueSetLevel1,
                FSIIIHealthConditionValueSetLevel2,
                FSIIIHealthConditionDTO> {

    /**
     * Needs an AssessmentConditionMappingService on top of the area service's dependencies and
     * passes it to the superclass; a new mapper is created for each instance.
     */
    @Inject
    public FSIIIHealthConditionsService(FhirServiceWrapper fhirServiceWrapper,
                                        ValueSetService valueSetService,
                                        TimestampService timestampService,
                                        UserContext userContext,
                                        ResourceManager resourceManager,
                                        AssessmentConditionMappingService assessmentConditionMappingService,
                                        IFSIIIHealthConditionsServiceAPI fsiiiHealthConditionsService) {
        super(fhirServiceWrapper, valueSetService, timestampService, userContext, resourceManager, assessmentConditionMappingService, fsiiiHealthConditionsService, new FSIIIHealthConditionsKMPMapper());
    }

    @Override
    public FSIIIHealthConditionDTO closeCondition(FSIIIHealthConditionDTO closeableCondition) throws PlatformServiceException {
        // Only the id is sent, so the returned DTO is built from the Kotlin service's answer and
        // not from the other fields of the argument; a null condition or id throws
        // NullPointerException first.
        com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto.FSIIIHealthConditionDTO dto = kmpServiceAPI.closeCondition(closeableCondition.id.toId());
        return kmpMapper.mapToJava(dto);
    }

    @Override
    public List<FSIIIHealthConditionDTO> closeAllConditions(List<FSIIIHealthConditionDTO> conditions, Date closedDate) throws PlatformServiceException {
        // Whole DTOs are mapped and sent in a single call, and the returned list is the Kotlin
        // service's result mapped back, not the input list.
        List<com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto.FSIIIHealthConditionDTO> list = kmpServiceAPI.closeConditions(kmpMapper.mapToKotlin(conditions));
        return kmpMapper.mapToJava(list);
    }

    @Override
    public List<FSIIIHealthConditionDTO> readConditions(List<IdDt> ids) throws ServiceException, PlatformServiceException {
        // Each IdDt is reduced to its id part and retyped as a Condition id, dropping any type,
        // version or base in the input; for example Condition/42/_history/3 gives an Id with type
        // Condition and id 42.
        List<Id> list = ids.stream().map(dt -> new Id("Condition", dt.getIdPart(), null)).collect(Collectors.toList());
        List<com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto.FSIIIHealthConditionDTO> fsiiiHealthConditionDTOS = kmpServiceAPI.readConditions(list);
        return kmpMapper.mapToJava(fsiiiHealthConditionDTOS);
    }

    @Override
    protected List<Include> getConditionIncludes() {
        // Arrays.asList returns a fixed-size list, so a caller that tries to add or remove
        // includes gets UnsupportedOperationException.
        return Arrays.asList(
                FSIIIHealthCondition.INCLUDE_UNFINISHED_PRACTITIONER,
                FSIIIHealthCondition.INCLUDE_FOLLOWUP_RESPONSIBLEFOLLOWUPORGANIZATION);
    }

    @Override
    protected Class<FSIIIHealthCondition> getFhirWrapperDefinition() {
        // Tells the superclass which FHIR wrapper class represents an FSIII health condition.
        return FSIIIHealthCondition.class;
    }

    @Override
    protected ReferencedConditionsType getReferencedConditionsType() {
        // Marks these conditions as the FSIII health kind wherever the superclass needs a
        // ReferencedConditionsType.
        return ReferencedConditionsType.FSIII_HEALTH_CONDITIONS;
    }

    @Override
    protected String getFunctionalAreaDisplay() {
        // The label is looked up through the ResourceManager on each call rather than stored, so
        // it follows whatever text the manager returns at that time.
        return resourceManager.getResource("assessment_conditions_functional_area_health");
    }

}
