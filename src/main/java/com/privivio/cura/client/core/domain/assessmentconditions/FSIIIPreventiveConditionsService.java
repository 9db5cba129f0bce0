/*
 * Adapts the preventive-condition kind of assessment condition to a shared Kotlin multiplatform
 * service by pairing each Java value set, DTO and wrapper type with its Kotlin counterpart. Close
 * and read requests go to the injected Kotlin condition API, and its results are turned back into
 * Java DTOs by the mapper. The rest of the shared flow lives in the superclass. This class
 * supplies only the type parameters and the preventive-specific hooks: the FHIR includes, the
 * wrapper class, the referenced-conditions type and the functional-area label.
 */
package com.privivio.cura.client.core.domain.assessmentconditions;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.domain.assessmentconditions.dto.FSIIIPreventiveConditionAreaDTO;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.FSIIIPreventiveConditionDTO;
import com.privivio.cura.client.core.domain.assessmentconditions.mappers.FSIIIPreventiveConditionsKMPMapper;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.TimestampService;
import com.privivio.cura.client.core.service.fhir.ValueSetService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.kotlin.basictypes.types.Id;
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException;
import com.privivio.cura.kotlin.modules.assessmentmodule.IFSIIIPreventiveConditionsServiceAPI;
import com.privivio.cura.kotlin.modules.assessmentmodule.referencedconditions.dto.ReferencedConditionsType;
import com.privivio.cura.services.api.realvaluesets.FSIIIPreventiveConditionValueSet;
import com.privivio.cura.services.api.realvaluesets.FSIIIPreventiveConditionValueSetLevel1;
import com.privivio.cura.services.api.realvaluesets.FSIIIPreventiveConditionValueSetLevel2;
import com.privivio.cura.services.api.resources.wrapper.FSIIIPreventiveCondition;

import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import javax.inject.Inject;

/**
 * Each pair of type arguments names a Java type and its Kotlin counterpart, in the order the
 * superclass expects. Swapping a pair, or putting the Kotlin type first, changes which side the
 * mapper converts from and to.
 */
public class FSIIIPreventiveConditionsService extends AssessmentConditionsKMPService<
        FSIIIPreventiveConditionValueSet, com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.FSIIIPreventiveConditionValueSet,                // Java | Kotlin PCWV
        FSIIIPreventiveConditionValueSetLevel1, com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.FSIIIPreventiveConditionValueSetLevel1,    // Java | Kotlin L1WV,
        FSIIIPreventiveConditionValueSetLevel2, com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.FSIIIPreventiveConditionValueSetLevel2,    // Java | Kotlin L2WV,
        FSIIIPreventiveConditionDTO, com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto.FSIIIPreventiveConditionDTO,                          // Java | Kotlin Condition
        FSIIIPreventiveConditionAreaDTO, com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto.FSIIIPreventiveConditionAreaDTO,                  // Java | Kotlin ConditionArea
        FSIIIPreventiveCondition, IFSIIIPreventiveConditionsServiceAPI,                    // Java wrapper | Kotlin Condition service
        FSIIIPreventiveConditionsKMPMapper>
        implements CloseableAssessmentConditionsService<FSIIIPreventiveConditionValueSetLevel1,
                FSIIIPreventiveConditionValueSetLevel2,
                FSIIIPreventiveConditionDTO> {

    /**
     * A new mapper is created for each service instance rather than injected. The Kotlin API is
     * passed to the superclass, and the methods below reach it through the kmpServiceAPI field.
     */
    @Inject
    public FSIIIPreventiveConditionsService(FhirServiceWrapper fhirService, ValueSetService valueSetService, TimestampService timestampService, UserContext userContext, ResourceManager resourceManager, AssessmentConditionMappingService assessmentConditionMappingService, IFSIIIPreventiveConditionsServiceAPI fsiiiPreventiveConditionsServiceAPI) {
        super(fhirService, valueSetService, timestampService, userContext, resourceManager, assessmentConditionMappingService, fsiiiPreventiveConditionsServiceAPI, new FSIIIPreventiveConditionsKMPMapper());
    }

    @Override
    public FSIIIPreventiveConditionDTO closeCondition(FSIIIPreventiveConditionDTO closeableCondition) throws PlatformServiceException {
        // Only the condition's id is sent, converted to the Kotlin Id type. Any unsaved edits on
        // the passed DTO are not part of the request. The returned DTO is rebuilt from what the
        // Kotlin service reports.
        var kotlinCloseableIndicatorCondition = kmpServiceAPI.closeCondition(closeableCondition.id.toId());
        return kmpMapper.mapToJava(kotlinCloseableIndicatorCondition);
    }

    @Override
    public List<FSIIIPreventiveConditionDTO> closeAllConditions(List<FSIIIPreventiveConditionDTO> conditions, Date encounterClosedDate) throws PlatformServiceException {
        // The whole list is mapped to Kotlin and closed in a single call, and the result list is
        // mapped back to Java.
        var kotlinCloseableIndicatorConditions = kmpServiceAPI.closeConditions(kmpMapper.mapToKotlin(conditions));

        return kmpMapper.mapToJava(kotlinCloseableIndicatorConditions);
    }

    @Override
    public List<FSIIIPreventiveConditionDTO> readConditions(List<IdDt> fhirResources) throws ServiceException, PlatformServiceException {
        // Each FHIR id is reduced to its bare id part under the fixed resource type "Condition",
        // so any base URL or version in the IdDt is dropped. For example,
        // "Condition/123/_history/2" becomes Id("Condition", "123", null).
        List<Id> modelAPIIds = fhirResources.stream()
                .map(resourceIdDt -> new Id("Condition", resourceIdDt.getIdPart(), null))
                .collect(Collectors.toList());
        var kotlinConditions = kmpServiceAPI.readConditions(modelAPIIds);
        return kmpMapper.mapToJava(kotlinConditions);
    }

    /**
     * The unfinished-practitioner include is listed first, followed by the include for the
     * organization responsible for follow-up.
     */
    @Override
    protected List<Include> getConditionIncludes() {
        // Include the Organization of responsible followup
        var includeResponsibleFollowupOrganization = FSIIIPreventiveCondition.INCLUDE_FOLLOWUP_RESPONSIBLEFOLLOWUPORGANIZATION;
        return Arrays.asList(FSIIIPreventiveCondition.INCLUDE_UNFINISHED_PRACTITIONER, includeResponsibleFollowupOrganization);
    }

    /**
     * Tells the superclass which FHIR wrapper class to load and parse preventive conditions as.
     */
    @Override
    protected Class<FSIIIPreventiveCondition> getFhirWrapperDefinition() {
        return FSIIIPreventiveCondition.class;
    }

    /**
     * Tags these conditions as preventive when the superclass looks up or links referenced
     * conditions.
     */
    @Override
    protected ReferencedConditionsType getReferencedConditionsType() {
        return ReferencedConditionsType.FSIII_PREVENTIVE_CONDITIONS;
    }

    @Override
    protected String getFunctionalAreaDisplay() {
        // The functional-area label is read from the resource manager under a fixed key, so the
        // displayed text follows the loaded resources.
        return resourceManager.getResource("assessment_conditions_functional_area_preventive");
    }
}
