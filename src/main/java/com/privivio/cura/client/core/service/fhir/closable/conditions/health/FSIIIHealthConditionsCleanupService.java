/*
 * Binds the generic assessment-conditions cleanup to FSIII health conditions and their areas. The
 * overrides supply the wrapper and value-set classes, the abatement dates and the follow-up
 * organization references. They also supply the condition and area mappers, and closing goes to
 * the two injected health services. The same FSIII simplification feature flag as the functioning
 * variant decides whether this cleanup is disabled.
 */
package com.privivio.cura.client.core.service.fhir.closable.conditions.health;

import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.domain.affiliationcleanup.ClosableTypeEnum;
import com.privivio.cura.client.core.domain.assessmentconditions.FSIIIHealthConditionsAreaService;
import com.privivio.cura.client.core.domain.assessmentconditions.FSIIIHealthConditionsService;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.FSIIIHealthConditionAreaDTO;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.FSIIIHealthConditionDTO;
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
import com.privivio.cura.services.api.realvaluesets.FSIIIHealthConditionValueSet;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.FSIIIHealthCondition;
import com.privivio.cura.services.api.resources.wrapper.FSIIIHealthConditionArea;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.Date;
import java.util.List;
import java.util.Optional;

public class FSIIIHealthConditionsCleanupService extends AssessmentConditionsCleanupService<
        FSIIIHealthConditionsService,
        FSIIIHealthConditionsAreaService,
        FSIIIHealthConditionDTO,
        FSIIIHealthConditionAreaDTO,
        FSIIIHealthCondition,
        FSIIIHealthConditionArea,
        FSIIIHealthConditionValueSet> {

    /**
     * Forwards every dependency to the base class in the order its constructor takes them.
     */
    public FSIIIHealthConditionsCleanupService(FSIIIHealthConditionsService conditionsService,
                                               FSIIIHealthConditionsAreaService conditionsAreaService,
                                               FeatureConfigurationService featureConfigurationService,
                                               ValueSetService valueSetService,
                                               FhirServiceWrapper fhirServiceWrapper,
                                               UserContext userContext,
                                               UserAuthorizer userAuthorizer,
                                               OrganizationService organizationService) {
        super(conditionsService,
                conditionsAreaService,
                featureConfigurationService,
                valueSetService,
                fhirServiceWrapper,
                userContext,
                userAuthorizer,
                organizationService);
    }

    /**
     * Supplies the condition wrapper class so the base can work with the right resource type. The
     * area override below gives the area class.
     */
    @Override
    protected Class<FSIIIHealthCondition> getFhirWrapperDefinitionForCondition() {
        return FSIIIHealthCondition.class;
    }

    @Override
    protected Class<FSIIIHealthConditionArea> getFhirWrapperDefinitionForArea() {
        return FSIIIHealthConditionArea.class;
    }

    /**
     * The tag returned here matches the one both health mappers put on their entries.
     */
    @Override
    public ClosableTypeEnum getType() {
        return ClosableTypeEnum.FSIII_HEALTH_CONDITION;
    }

    @Override
    protected Date getConditionAbatement(FSIIIHealthConditionDTO condition) {
        return condition.getAbatementDate();
    }

    @Override
    protected Date getAreaAbatement(FSIIIHealthConditionAreaDTO area) {
        return area.getAbatementDate();
    }

    /**
     * A missing follow-up organization gives an empty Optional. A present one becomes a
     * CuraOrganization reference.
     */
    @Override
    protected Optional<Reference<CuraOrganization>> getResponsibleFollowupOrganizationForCondition(FSIIIHealthConditionDTO condition) {
        return Optional.ofNullable(condition.followUpOrganization)
                .map(dto -> ReferenceDTO.toReference(CuraOrganization.class, dto));
    }

    /**
     * Same null-safe conversion for the area's follow-up organization.
     */
    @Override
    protected Optional<Reference<CuraOrganization>> getResponsibleFollowupOrganizationForArea(FSIIIHealthConditionAreaDTO area) {
        return Optional.ofNullable(area.followUpOrganization)
                .map(dto -> ReferenceDTO.toReference(CuraOrganization.class, dto));
    }

    /**
     * Unlike the functioning variant, this declares ServiceException too, as the health conditions
     * service requires. The list and date go through unchanged.
     */
    @Override
    protected void closeAllConditions(List<FSIIIHealthConditionDTO> conditions, Date date) throws ServiceException, PlatformServiceException {
        conditionsService.closeAllConditions(conditions, date);
    }

    /**
     * Closes all given areas with one call to the area service, using the same date for each.
     */
    @Override
    protected void closeAllAreas(List<FSIIIHealthConditionAreaDTO> areas, Date date) throws PlatformServiceException, ServiceException {
        conditionsAreaService.closeAllAreas(areas, date);
    }

    /**
     * A new mapper per call. The mappers hold no fields, so no state is shared.
     */
    @Override
    protected AssessmentConditionsCloseableResourceMapper<FSIIIHealthConditionDTO> getConditionMapper() {
        return new FSIIIHealthConditionsClosableResourceMapper();
    }

    @Override
    protected AssessmentConditionsAreaCloseableResourceMapper<FSIIIHealthConditionAreaDTO> getAreaMapper() {
        return new FSIIIHealthConditionsAreaCloseableResourceMapper();
    }

    /**
     * Disabled whenever the FSIII simplification flag is false. This is the same switch the
     * functioning cleanup checks, so both are turned on or off together.
     */
    @Override
    protected Boolean isAssessmentConditionDisabled() throws ServiceException {
        return !featureConfigurationService.getFeatureConfiguration().getClinicalImpressionConfiguration().isFSIIISimplificationLive();
    }

    /**
     * Names the complete health-condition value-set class for the base class.
     */
    @Override
    protected Class<FSIIIHealthConditionValueSet> getFullValueSetDefinition() {
        return FSIIIHealthConditionValueSet.class;
    }

}
