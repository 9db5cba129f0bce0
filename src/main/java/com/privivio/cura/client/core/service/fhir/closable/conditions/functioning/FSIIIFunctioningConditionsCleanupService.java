/*
 * Binds the generic assessment-conditions cleanup to FSIII functioning conditions and their areas.
 * Each override supplies one type-specific piece: the wrapper and value-set classes, the abatement
 * dates, the follow-up organizations as references, the mappers, and the calls that close
 * conditions and areas. Closing is delegated to the two injected domain services. Whether the
 * cleanup applies at all depends on the feature configuration's FSIII simplification switch.
 */
package com.privivio.cura.client.core.service.fhir.closable.conditions.functioning;

import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.domain.affiliationcleanup.ClosableTypeEnum;
import com.privivio.cura.client.core.domain.assessmentconditions.FSIIIFunctioningConditionsAreaService;
import com.privivio.cura.client.core.domain.assessmentconditions.FSIIIFunctioningConditionsService;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.FSIIIFunctioningConditionAreaDTO;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.FSIIIFunctioningConditionDTO;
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
import com.privivio.cura.services.api.realvaluesets.FSIIIFunctioningConditionValueSet;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.FSIIIFunctioningCondition;
import com.privivio.cura.services.api.resources.wrapper.FSIIIFunctioningConditionArea;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.Date;
import java.util.List;
import java.util.Optional;

public class FSIIIFunctioningConditionsCleanupService extends AssessmentConditionsCleanupService<
        FSIIIFunctioningConditionsService,
        FSIIIFunctioningConditionsAreaService,
        FSIIIFunctioningConditionDTO,
        FSIIIFunctioningConditionAreaDTO,
        FSIIIFunctioningCondition,
        FSIIIFunctioningConditionArea,
        FSIIIFunctioningConditionValueSet> {

    /**
     * Passes all eight dependencies to the base class unchanged, in the same order. The overrides
     * below reach the services through the base class.
     */
    public FSIIIFunctioningConditionsCleanupService(FSIIIFunctioningConditionsService conditionsService,
                                                    FSIIIFunctioningConditionsAreaService conditionsAreaService,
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
     * Gives the base class the wrapper class for single conditions, since the generic type cannot
     * be recovered at run time. The area variant below does the same for areas.
     */
    @Override
    protected Class<FSIIIFunctioningCondition> getFhirWrapperDefinitionForCondition() {
        return FSIIIFunctioningCondition.class;
    }

    @Override
    protected Class<FSIIIFunctioningConditionArea> getFhirWrapperDefinitionForArea() {
        return FSIIIFunctioningConditionArea.class;
    }

    /**
     * Uses the same type tag as both mappers, so the entries this service produces match its own
     * type.
     */
    @Override
    public ClosableTypeEnum getType() {
        return ClosableTypeEnum.FSIII_FUNCTIONING_CONDITION;
    }

    /**
     * Reads the abatement date through the DTO's accessor. The base class decides what a null or a
     * set date means.
     */
    @Override
    protected Date getConditionAbatement(FSIIIFunctioningConditionDTO condition) {
        return condition.getAbatementDate();
    }

    @Override
    protected Date getAreaAbatement(FSIIIFunctioningConditionAreaDTO area) {
        return area.getAbatementDate();
    }

    /**
     * Gives an empty Optional when the condition has no follow-up organization, so
     * ReferenceDTO.toReference is never called with null. Otherwise the DTO becomes a typed
     * CuraOrganization reference.
     */
    @Override
    protected Optional<Reference<CuraOrganization>> getResponsibleFollowupOrganizationForCondition(FSIIIFunctioningConditionDTO condition) {
        return Optional.ofNullable(condition.followUpOrganization)
                .map(dto -> ReferenceDTO.toReference(CuraOrganization.class, dto));
    }

    /**
     * Same conversion as for conditions, applied to the area's follow-up organization.
     */
    @Override
    protected Optional<Reference<CuraOrganization>> getResponsibleFollowupOrganizationForArea(FSIIIFunctioningConditionAreaDTO area) {
        return Optional.ofNullable(area.followUpOrganization)
                .map(dto -> ReferenceDTO.toReference(CuraOrganization.class, dto));
    }

    /**
     * Passes the whole list and one date to the conditions service in a single call. The date is
     * not changed here.
     */
    @Override
    protected void closeAllConditions(List<FSIIIFunctioningConditionDTO> conditions, Date date) throws PlatformServiceException {
        conditionsService.closeAllConditions(conditions, date);
    }

    /**
     * Unlike the condition variant, this may also throw ServiceException, which the area service
     * declares.
     */
    @Override
    protected void closeAllAreas(List<FSIIIFunctioningConditionAreaDTO> areas, Date date) throws PlatformServiceException, ServiceException {
        conditionsAreaService.closeAllAreas(areas, date);
    }

    /**
     * Builds a new stateless mapper on each call instead of keeping a shared one.
     */
    @Override
    protected AssessmentConditionsCloseableResourceMapper<FSIIIFunctioningConditionDTO> getConditionMapper() {
        return new FSIIIFunctioningConditionsClosableResourceMapper();
    }

    @Override
    protected AssessmentConditionsAreaCloseableResourceMapper<FSIIIFunctioningConditionAreaDTO> getAreaMapper() {
        return new FSIIIFunctioningConditionsAreaCloseableResourceMapper();
    }

    /**
     * Returns true, meaning disabled, exactly when FSIII simplification is not live. With the flag
     * set to true the result is false and cleanup goes ahead. Reading the configuration can throw
     * ServiceException.
     */
    @Override
    protected Boolean isAssessmentConditionDisabled() throws ServiceException {
        return !featureConfigurationService.getFeatureConfiguration().getClinicalImpressionConfiguration().isFSIIISimplificationLive();
    }

    /**
     * Names the complete value-set class for functioning conditions, for the base class to
     * resolve.
     */
    @Override
    protected Class<FSIIIFunctioningConditionValueSet> getFullValueSetDefinition() {
        return FSIIIFunctioningConditionValueSet.class;
    }
}
