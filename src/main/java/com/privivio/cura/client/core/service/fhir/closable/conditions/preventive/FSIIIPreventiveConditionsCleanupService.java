/*
 * Binds the generic assessment-condition cleanup flow to preventive conditions and their areas.
 * The constructor hands every injected service to the base class, and each override supplies one
 * piece the base class needs: wrapper and value-set class tokens, the closable type, abatement
 * dates, follow-up organizations as typed references, the two mappers and a feature-flag check.
 * Closing is not done here; it is delegated in bulk to the condition and area services the base
 * class keeps from the constructor. The class adds no fields of its own.
 */
package com.privivio.cura.client.core.service.fhir.closable.conditions.preventive;

import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.domain.affiliationcleanup.ClosableTypeEnum;
import com.privivio.cura.client.core.domain.assessmentconditions.FSIIIPreventiveConditionsAreaService;
import com.privivio.cura.client.core.domain.assessmentconditions.FSIIIPreventiveConditionsService;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.FSIIIPreventiveConditionAreaDTO;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.FSIIIPreventiveConditionDTO;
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
import com.privivio.cura.services.api.realvaluesets.FSIIIPreventiveConditionValueSet;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.FSIIIPreventiveCondition;
import com.privivio.cura.services.api.resources.wrapper.FSIIIPreventiveConditionArea;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.Date;
import java.util.List;
import java.util.Optional;

/**
 * {@link AssessmentConditionsCleanupService} implementation for {@link FSIIIPreventiveCondition}s.
 */
public class FSIIIPreventiveConditionsCleanupService extends AssessmentConditionsCleanupService<FSIIIPreventiveConditionsService,
        FSIIIPreventiveConditionsAreaService,
        FSIIIPreventiveConditionDTO, FSIIIPreventiveConditionAreaDTO,
        FSIIIPreventiveCondition, FSIIIPreventiveConditionArea,
        FSIIIPreventiveConditionValueSet> {

    /**
     * Forwards every dependency unchanged; later overrides reach the two preventive services only
     * through the base class fields conditionsService and conditionsAreaService.
     */
    public FSIIIPreventiveConditionsCleanupService(FSIIIPreventiveConditionsService preventiveConditionsService, FSIIIPreventiveConditionsAreaService preventiveConditionsAreaService,
                                                   FeatureConfigurationService featureConfigurationService, ValueSetService valueSetService, FhirServiceWrapper fhirServiceWrapper, UserContext userContext,
                                                   UserAuthorizer userAuthorizer, OrganizationService organizationService) {
        super(preventiveConditionsService, preventiveConditionsAreaService, featureConfigurationService, valueSetService, fhirServiceWrapper, userContext, userAuthorizer, organizationService);
    }

    /**
     * Class tokens give the generic base class the concrete wrapper types at runtime, since its
     * type parameters are erased.
     */
    @Override
    protected Class<FSIIIPreventiveCondition> getFhirWrapperDefinitionForCondition() {
        return FSIIIPreventiveCondition.class;
    }

    @Override
    protected Class<FSIIIPreventiveConditionArea> getFhirWrapperDefinitionForArea() {
        return FSIIIPreventiveConditionArea.class;
    }

    /**
     * Matches the constant both preventive mappers stamp on their DTOs, so results from this
     * service and from its mappers carry the same type.
     */
    @Override
    public ClosableTypeEnum getType() {
        return ClosableTypeEnum.FSIII_PREVENTIVE_CONDITION;
    }

    /**
     * Abatement is read through the DTO getter, while the follow-up values in this class are read
     * as public fields.
     */
    @Override
    protected Date getConditionAbatement(FSIIIPreventiveConditionDTO preventiveConditionDTO) {
        return preventiveConditionDTO.getAbatementDate();
    }

    @Override
    protected Date getAreaAbatement(FSIIIPreventiveConditionAreaDTO preventiveConditionAreaDTO) {
        return preventiveConditionAreaDTO.getAbatementDate();
    }

    /**
     * A null followUpOrganization yields Optional.empty() without calling toReference; a set one
     * is converted into a Reference typed to CuraOrganization, giving Optional.of(that reference).
     */
    @Override
    protected Optional<Reference<CuraOrganization>> getResponsibleFollowupOrganizationForCondition(FSIIIPreventiveConditionDTO preventiveConditionDTO) {
        return Optional.ofNullable(preventiveConditionDTO.followUpOrganization)
                .map(orgnisationDTO -> ReferenceDTO.toReference(CuraOrganization.class, orgnisationDTO));
    }

    /**
     * Same rule as for conditions: no organization gives an empty Optional, otherwise the
     * ReferenceDTO is converted to a CuraOrganization reference.
     */
    @Override
    protected Optional<Reference<CuraOrganization>> getResponsibleFollowupOrganizationForArea(FSIIIPreventiveConditionAreaDTO preventiveConditionAreaDTO) {
        return Optional.ofNullable(preventiveConditionAreaDTO.followUpOrganization)
                .map(organizationDTO -> ReferenceDTO.toReference(CuraOrganization.class, organizationDTO));
    }

    /**
     * The whole list and one abatement date go to the condition service in a single call, so every
     * listed condition is closed with the same date; ServiceException and PlatformServiceException
     * from that service propagate unchanged.
     */
    @Override
    protected void closeAllConditions(List<FSIIIPreventiveConditionDTO> conditionsToClose, Date abatementDate) throws ServiceException, PlatformServiceException {
        conditionsService.closeAllConditions(conditionsToClose, abatementDate);
    }

    /**
     * Same bulk delegation as for conditions, but to the area service, again with one date for
     * every area in the list.
     */
    @Override
    protected void closeAllAreas(List<FSIIIPreventiveConditionAreaDTO> areasToClose, Date abatementDate) throws ServiceException, PlatformServiceException {
        conditionsAreaService.closeAllAreas(areasToClose, abatementDate);
    }

    /**
     * A new mapper is built on each call; the mappers declare no fields, so a fresh instance
     * behaves like any other.
     */
    @Override
    protected AssessmentConditionsCloseableResourceMapper<FSIIIPreventiveConditionDTO> getConditionMapper() {
        return new FSIIIPreventiveConditionsClosableResourceMapper();
    }

    @Override
    protected AssessmentConditionsAreaCloseableResourceMapper<FSIIIPreventiveConditionAreaDTO> getAreaMapper() {
        return new FSIIIPreventiveConditionsAreaCloseableResourceMapper();
    }

    /**
     * Negates the enabled flag from the clinical impression configuration: enabled true gives
     * disabled false. The negation is autoboxed, so this never returns null.
     */
    @Override
    protected Boolean isAssessmentConditionDisabled() throws ServiceException {
        return !featureConfigurationService.getFeatureConfiguration().getClinicalImpressionConfiguration().isFSIIIPreventiveAssessmentEnabled();
    }

    /**
     * Class token for the preventive condition value set that the generic base class works with.
     */
    @Override
    protected Class<FSIIIPreventiveConditionValueSet> getFullValueSetDefinition() {
        return FSIIIPreventiveConditionValueSet.class;
    }

}
