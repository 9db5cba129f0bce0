/*
 * Specialises the shared follow-up service for training condition areas. It supplies the area
 * wrapper class and a disabled check based on the same training-assessment feature flag that the
 * training-condition follow-up service uses. The superclass carries out the follow-up work.
 */
package com.privivio.cura.client.core.domain.assessmentconditions;

import com.privivio.cura.client.core.service.configuration.FeatureConfigurationService;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.FhirServiceOnlineWrapper;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.security.LoginHierarchyService;
import com.privivio.cura.services.api.resources.wrapper.FSIIITrainingConditionArea;

import javax.inject.Inject;

/**
 * The constructor takes the login hierarchy first, unlike the condition follow-up service. Its
 * factory must pass arguments in this order.
 */
public class FSIIITrainingConditionsAreaFollowupService extends AssessmentConditionAreaFollowupService<FSIIITrainingConditionArea> {

    @Inject
    public FSIIITrainingConditionsAreaFollowupService(LoginHierarchyService loginHierarchyService,
            FhirServiceWrapper fhirServiceWrapper, FhirServiceOnlineWrapper fhirServiceOnlineWrapper,
            FeatureConfigurationService featureConfigurationService) {
        super(loginHierarchyService, fhirServiceWrapper, fhirServiceOnlineWrapper, featureConfigurationService);
    }

    @Override
    protected Class<FSIIITrainingConditionArea> getFhirWrapperDefinition() {
        // Tells the superclass to load and parse training condition areas with this wrapper class.
        return FSIIITrainingConditionArea.class;
    }

    @Override
    public Boolean isAssessmentConditionDisabled() throws ServiceException {
        // Returns true, meaning disabled, exactly when the training assessment is switched off in
        // the clinical-impression configuration. Areas and conditions are therefore turned on and
        // off together by this one flag.
        return !featureConfigurationService.getFeatureConfiguration().getClinicalImpressionConfiguration()
                .isFSIIITrainingAssessmentEnabled();
    }
}
