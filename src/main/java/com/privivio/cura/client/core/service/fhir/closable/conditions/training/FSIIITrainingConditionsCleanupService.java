/*
 * Binds the generic assessment-condition cleanup flow to training conditions and their areas. The
 * constructor hands every injected service to the base class, and each override supplies one piece
 * the base class needs: wrapper and value-set class tokens, the closable type, abatement dates,
 * follow-up organizations as typed references, the two training mappers and a feature-flag check.
 * Closing is delegated in bulk to the condition and area services kept by the base class. The
 * class adds no fields, and its logic matches the preventive variant except for the types and the
 * flag it reads.
 */
package com.privivio.cura.client.core.service.fhir.closable.conditions.training;

import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.domain.affiliationcleanup.ClosableTypeEnum;
import com.privivio.cura.client.core.domain.assessmentconditions.FSIIITrainingConditionsAreaService;
import com.privivio.cura.client.core.domain.assessmentconditions.FSIIITrainingConditionsService;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.FSIIITrainingConditionAreaDTO;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.FSIIITrainingConditionDTO;
import com.privivio.cura.client.core.domain.common.ReferenceDTO;
import com.privivio.cura.client.core.service.configuration.FeatureConfigurationService;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.OrganizationService;
import com.privivio.cura.client.core.service.fhir.ValueSetService;
import com.privivio.cura.client.core.service.fhir.closable.conditions.AssessmentConditionsAreaCloseableResourceMapper;
import com.privivio.cura.client.core.service.fhir.closable.conditions.AssessmentConditionsCleanupService;
import com.privivio.cura.client.core.service.fhir.closable.conditions.AssessmentConditionsCloseableResourceMapper;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException;
import com.privivio.cura.services.api.realvaluesets.FSIIITrainingConditionValueSet;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.FSIIITrainingCondition;
import com.privivio.cura.services.api.resources.wrapper.FSIIITrainingConditionArea;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.Date;
import java.util.List;
import java.util.Optional;

/**
 * {@link AssessmentConditionsCleanupService} implementation for {@link FSIIITrainingCondition}s.
 */
public class FSIIITrainingConditionsCleanupService extends AssessmentConditionsCleanupService<FSIIITrainingConditionsService, FSIIITrainingConditionsAreaService, FSIIITrainingConditionDTO,
        FSIIITrainingConditionAreaDTO, FSIIITrainingCondition, FSIIITrainingConditionArea, FSIIITrainingConditionValueSet> {

    /**
     * Forwards every dependency unchanged; overrides below reach the training services only
     * through the base class fields conditionsService and conditionsAreaService.
     */
    public FSIIITrainingConditionsCleanupService(FSIIITrainingConditionsService trainingConditionsService, FSIIITrainingConditionsAreaService trainingConditionsAreaService,
                                                 FeatureConfigurationService featureConfigurationService, ValueSetService valueSetService, FhirServiceWrapper fhirServiceWrapper, UserContext userContext,
                                                 UserAuthorizer userAuthorizer, OrganizationService organizationService) {
        super(trainingConditionsService, trainingConditionsAreaService, featureConfigurationService, valueSetService, fhirServiceWrapper, userContext, userAuthorizer, organizationService);
    }

    /**
     * Class tokens give the generic base class the concrete training wrapper types at runtime,
     * since its type parameters are erased.
     */
    @Override
    protected Class<FSIIITrainingCondition> getFhirWrapperDefinitionForCondition() {
        return FSIIITrainingCondition.class;
    }

    @Override
    protected Class<FSIIITrainingConditionArea> getFhirWrapperDefinitionForArea() {
        return FSIIITrainingConditionArea.class;
    }

    /**
     * Matches the constant both training mappers set, so results from this service and its mappers
     * share one type.
     */
    @Override
    public ClosableTypeEnum getType() {
        return ClosableTypeEnum.FSIII_TRAINING_CONDITION;
    }

    /**
     * Abatement is read through the DTO getter, while the follow-up values here are read as public
     * fields.
     */
    @Override
    protected Date getConditionAbatement(FSIIITrainingConditionDTO trainingConditionDTO) {
        return trainingConditionDTO.getAbatementDate();
    }

    @Override
    protected Date getAreaAbatement(FSIIITrainingConditionAreaDTO trainingConditionAreaDTO) {
        return trainingConditionAreaDTO.getAbatementDate();
    }

    /**
     * A null followUpOrganization gives Optional.empty() and skips toReference; otherwise the
     * ReferenceDTO becomes a Reference typed to CuraOrganization wrapped in an Optional.
     */
    @Override
    protected Optional<Reference<CuraOrganization>> getResponsibleFollowupOrganizationForCondition(FSIIITrainingConditionDTO trainingConditionDTO) {
        return Optional.ofNullable(trainingConditionDTO.followUpOrganization)
                .map(orgnisationDTO -> ReferenceDTO.toReference(CuraOrganization.class, orgnisationDTO));
    }

    /**
     * Same rule for areas: no organization gives empty, otherwise the DTO is converted to a
     * CuraOrganization reference.
     */
    @Override
    protected Optional<Reference<CuraOrganization>> getResponsibleFollowupOrganizationForArea(FSIIITrainingConditionAreaDTO trainingConditionAreaDTO) {
        return Optional.ofNullable(trainingConditionAreaDTO.followUpOrganization)
                .map(organizationDTO -> ReferenceDTO.toReference(CuraOrganization.class, organizationDTO));
    }

    /**
     * The list and one abatement date go to the condition service in one call, so each listed
     * condition closes with the same date; its exceptions propagate unchanged.
     */
    @Override
    protected void closeAllConditions(List<FSIIITrainingConditionDTO> conditionsToClose, Date abatementDate) throws ServiceException, PlatformServiceException {
        conditionsService.closeAllConditions(conditionsToClose, abatementDate);
    }

    /**
     * Same bulk delegation for areas, through the area service, with a single shared date.
     */
    @Override
    protected void closeAllAreas(List<FSIIITrainingConditionAreaDTO> areasToClose, Date abatementDate) throws ServiceException, PlatformServiceException {
        conditionsAreaService.closeAllAreas(areasToClose, abatementDate);
    }

    /**
     * A new mapper is built on each call; the mappers declare no fields, so any instance behaves
     * the same.
     */
    @Override
    protected AssessmentConditionsCloseableResourceMapper<FSIIITrainingConditionDTO> getConditionMapper() {
        return new FSIIITrainingConditionsClosableResourceMapper();
    }

    @Override
    protected AssessmentConditionsAreaCloseableResourceMapper<FSIIITrainingConditionAreaDTO> getAreaMapper() {
        return new FSIIITrainingConditionsAreaCloseableResourceMapper();
    }

    /**
     * Negates the training flag from the clinical impression configuration: enabled true gives
     * disabled false; the autoboxed result is never null.
     */
    @Override
    protected Boolean isAssessmentConditionDisabled() throws ServiceException {
        return !featureConfigurationService.getFeatureConfiguration().getClinicalImpressionConfiguration().isFSIIITrainingAssessmentEnabled();

    }

    /**
     * Class token for the training condition value set that the generic base class works with.
     */
    @Override
    protected Class<FSIIITrainingConditionValueSet> getFullValueSetDefinition() {
        return FSIIITrainingConditionValueSet.class;
    }

}
