/*
 * Fixes the generic assessment-conditions service to ICS conditions by binding the full, level-1
 * and level-2 ICS value sets, the referenced-conditions type, the mapper and a localized
 * functional-area label. Two base operations are extended. A new condition gets a professional
 * note prefilled from feature configuration, and the overview first loads the top-level codings of
 * the child-development value set into a field. getAreConditionsScorable reads that field, which
 * is set only in getAssessmentConditionsForOverview, so the overview call has to come first.
 * Versioned condition reads go through the separate online FHIR wrapper.
 */
package com.privivio.cura.client.core.domain.assessmentconditions;

import com.privivio.cura.client.core.domain.assessmentconditions.dto.AssessmentConditionsOverviewDTO;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.ICSConditionAreaDTO;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.ICSConditionDTO;
import com.privivio.cura.client.core.domain.assessmentconditions.mappers.ICSConditionsMapper;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.configuration.FeatureConfigurationService;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.FhirServiceOnlineWrapper;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.TimestampService;
import com.privivio.cura.client.core.service.fhir.ValueSetService;
import com.privivio.cura.client.core.service.fhir.model.ValueSet;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException;
import com.privivio.cura.kotlin.modules.assessmentmodule.IReferencedConditionsServiceAPI;
import com.privivio.cura.kotlin.modules.assessmentmodule.referencedconditions.dto.ReferencedConditionsType;
import com.privivio.cura.services.api.realvaluesets.ICSConditionChildDevelopmentValueSet;
import com.privivio.cura.services.api.realvaluesets.ICSConditionValueSet;
import com.privivio.cura.services.api.realvaluesets.ICSConditionValueSetLevel1;
import com.privivio.cura.services.api.realvaluesets.ICSConditionValueSetLevel2;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.ICSCondition;
import com.privivio.cura.services.api.resources.wrapper.ICSConditionArea;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.inject.Inject;

public class ICSConditionsService extends
    AssessmentConditionsService<ICSConditionValueSet, ICSConditionValueSetLevel1,
        ICSConditionValueSetLevel2,
        ICSCondition, ICSConditionAreaDTO, ICSConditionDTO> {

    /**
     * Holds the top-level codings of the child-development value set, refreshed on every overview
     * request and used to decide which areas are scorable.
     */
    List<Coding<ICSConditionChildDevelopmentValueSet>> scorableConditions;
    private final FhirServiceOnlineWrapper fhirServiceOnlineWrapper;
    private final FeatureConfigurationService featureConfigurationService;

    @Inject
    public ICSConditionsService(FhirServiceWrapper fhirServiceWrapper,
                                FhirServiceOnlineWrapper fhirServiceOnlineWrapper,
                                ValueSetService valueSetService,
                                TimestampService timestampService,
                                UserContext userContext,
                                ResourceManager resourceManager,
                                AssessmentConditionMappingService assessmentConditionMappingService,
                                IReferencedConditionsServiceAPI referencedConditionsService,
                                FeatureConfigurationService featureConfigurationService) {
        super(fhirServiceWrapper,
                valueSetService,
                timestampService,
                userContext,
                resourceManager,
                assessmentConditionMappingService,
                referencedConditionsService);
        // The online wrapper is not passed to the base class and is used here only by
        // readConditionWithVersion.
        this.fhirServiceOnlineWrapper = fhirServiceOnlineWrapper;
        this.featureConfigurationService = featureConfigurationService;
    }

    @Override
    public ICSConditionDTO initializeCondition(FHIRId citizenId, String conditionCode)
            throws ServiceException, PlatformServiceException {

        // The base class builds the DTO first, so any note it set stays unless the configuration
        // supplies text.
        ICSConditionDTO dto = super.initializeCondition(citizenId, conditionCode);

        // The feature configuration is read on every call, so configuration changes apply to the
        // next initialized condition.
        String notesFromProfessionalText = featureConfigurationService
            .getFeatureConfiguration()
            .getClinicalImpressionConfiguration()
            .getPrefillNotesFromProfessionalICSConditions();
        // A null or empty configured text leaves noteFromProfessional as the base class produced
        // it. Any non-empty text replaces it.
        if (!(notesFromProfessionalText == null || notesFromProfessionalText.isEmpty())) {
            dto.noteFromProfessional = notesFromProfessionalText;
        }

        return dto;
    }

    @Override
    public AssessmentConditionsOverviewDTO<ICSConditionValueSet, ICSConditionValueSetLevel1,
            ICSConditionValueSetLevel2, ICSConditionAreaDTO, ICSConditionDTO>
        getAssessmentConditionsForOverview(FHIRId citizenId)
            throws ServiceException, PlatformServiceException {

        // The scorable codings are loaded before the base overview runs, so scorability checks
        // made during this overview see the current value set.
        scorableConditions = valueSetService
            .getValueSetByDefinition(ICSConditionChildDevelopmentValueSet.class).getTopLevelCodings();

        return super.getAssessmentConditionsForOverview(citizenId);
    }

    @Override
    public ICSConditionDTO readConditionWithVersion(FHIRId versionedIdToRead)
        throws ServiceException {
        // Reads the exact version named by the id through the online wrapper, passing the
        // condition includes so referenced resources can come back with it.
        ICSCondition condition = this.fhirServiceOnlineWrapper
            .vReadWithId(getFhirWrapperDefinition(), versionedIdToRead.getIdDt(),
                getConditionIncludes());
        // The mapper receives the full ICS value set, not just one level, so it can resolve codes
        // at any level.
        ValueSet valueSetByDefinition = this.valueSetService
            .getValueSetByDefinition(getFullValueSetDefinition());
        return mapper.mapToConditionDTO(condition, timestampService.getClientTimestamps(condition),
            valueSetByDefinition);
    }

    @Override
    protected Map<String, FhirWrapper> getAreaCodeToConditionAreaForCitizen(FHIRId citizenId)
            throws ServiceException {
        // Searches areas by the citizen's id made unqualified and versionless, which matches a
        // reference whatever its version or base.
        return this.fhirServiceWrapper
            .searchForType(ICSConditionArea.class,
                ICSConditionArea.PATIENT.hasId(citizenId.getIdDt().toUnqualifiedVersionless()))
            .stream().collect(Collectors.toMap(area -> area.getCode().getCodingFirstRep().getCode(),
                area -> area));
    }

    @Override
    protected boolean getAreConditionsScorable(Coding<ICSConditionValueSetLevel1> areaCode) {
        // Matching relies on Coding.equals, because the list holds child-development codings while
        // the argument is a level-1 coding. For example, an area whose coding equals one top-level
        // child-development coding counts as scorable.
        return scorableConditions.contains(areaCode);
    }

    @Override
    protected Coding<ICSConditionValueSetLevel1> getAreaCodeFromCondition(ICSCondition condition) {
        // A condition's area coding is the level-1 code that links it to its area.
        return condition.getArea();
    }

    @Override
    protected Class<ICSCondition> getFhirWrapperDefinition() {
        return ICSCondition.class;
    }

    @Override
    protected Class<ICSConditionValueSet> getFullValueSetDefinition() {
        return ICSConditionValueSet.class;
    }

    @Override
    protected Class<ICSConditionValueSetLevel1> getAreaValueSetDefinition() {
        return ICSConditionValueSetLevel1.class;
    }

    @Override
    protected Class<ICSConditionValueSetLevel2> getConditionValueSetDefinition() {
        return ICSConditionValueSetLevel2.class;
    }

    @Override
    protected ReferencedConditionsType getReferencedConditionsType() {
        // This tells the base class to work with the ICS kind of referenced conditions.
        return ReferencedConditionsType.ICS_CONDITIONS;
    }

    @Override
    protected ICSConditionsMapper getMapper() {
        // Each call creates a new mapper, as in the area service.
        return new ICSConditionsMapper();
    }

    @Override
    protected String getFunctionalAreaDisplay() {
        // The label comes from the resource manager under a fixed key, so its text follows
        // whatever the resource manager returns for that key.
        return resourceManager.getResource("assessment_conditions_functional_area_ics");
    }
}
