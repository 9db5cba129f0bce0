/*
 * Specialises the shared assessment-condition follow-up service for training conditions. It
 * supplies the FHIR wrapper class, the name of the follow-up count constant, and a disabled check
 * driven by the training-assessment feature flag. The superclass performs the follow-up work using
 * these hooks.
 */
package com.privivio.cura.client.core.domain.assessmentconditions;

import com.privivio.cura.client.core.service.configuration.FeatureConfigurationService;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.FhirServiceOnlineWrapper;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.security.LoginHierarchyService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.services.api.resources.wrapper.FSIIITrainingCondition;

import javax.inject.Inject;

/**
 * Adds no state of its own. Every dependency is handed to the superclass, and the overrides below
 * read featureConfigurationService from there.
 */
public class FSIIITrainingConditionFollowupService extends AssessmentConditionFollowupService<FSIIITrainingCondition> {

    @Inject
    public FSIIITrainingConditionFollowupService(FhirServiceWrapper fhirService, FhirServiceOnlineWrapper fhirServiceOnlineWrapper,
            UserContext userContext, LoginHierarchyService loginHierarchyService,
            FeatureConfigurationService featureConfigurationService) {
        super(fhirService, fhirServiceOnlineWrapper, userContext, loginHierarchyService, featureConfigurationService);
    }

    @Override
    protected Class<FSIIITrainingCondition> getFhirWrapperDefinition() {
        return FSIIITrainingCondition.class;
    }

    @Override
    protected String getFollowupCountTaldaVanConstant() {
        // The returned string is passed on as is to the superclass, which uses it as the name of
        // the count query for training-condition follow-ups.
        return "followupGetFSIIITrainingConditionsCount";
    }

    @Override
    protected Boolean isAssessmentConditionDisabled() throws ServiceException {
        // Inverts the feature flag: it returns true, meaning disabled, when the training
        // assessment is not enabled in the clinical-impression configuration. It returns false
        // when the assessment is enabled.
        return !featureConfigurationService.getFeatureConfiguration().getClinicalImpressionConfiguration()
                .isFSIIITrainingAssessmentEnabled();
    }
}
