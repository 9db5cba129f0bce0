/*
 * Supplies follow-up handling for single functioning conditions. It binds the shared condition
 * follow-up base class to the FSIIIFunctioningCondition wrapper, names the key for its follow-up
 * count, and uses the same simplification flag as the area variant to switch it on or off. All
 * five constructor dependencies pass straight to the base class.
 */
package com.privivio.cura.client.core.domain.assessmentconditions;

import com.privivio.cura.client.core.service.configuration.FeatureConfigurationService;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.FhirServiceOnlineWrapper;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.security.LoginHierarchyService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.services.api.resources.wrapper.FSIIIFunctioningCondition;

import javax.inject.Inject;

public class FSIIIFunctioningConditionFollowupService extends AssessmentConditionFollowupService<FSIIIFunctioningCondition>  {
    @Inject
    public FSIIIFunctioningConditionFollowupService(FhirServiceWrapper fhirServiceWrapper, FhirServiceOnlineWrapper fhirServiceOnlineWrapper, UserContext userContext, LoginHierarchyService loginHierarchyService, FeatureConfigurationService featureConfigurationService) {
        super(fhirServiceWrapper, fhirServiceOnlineWrapper, userContext, loginHierarchyService, featureConfigurationService);
    }

    @Override
    protected Class<FSIIIFunctioningCondition> getFhirWrapperDefinition() {
        return FSIIIFunctioningCondition.class;
    }

    @Override
    protected String getFollowupCountTaldaVanConstant() {
        // A fixed string literal, the same on every call, that identifies the follow-up count for
        // this condition type.
        return "followupGetFSIIIFunctioningConditionsCount";
    }

    @Override
    public Boolean isAssessmentConditionDisabled() throws ServiceException {
        // The condition counts as disabled exactly when the simplification flag is off. A failure
        // while reading the configuration surfaces as ServiceException.
        return !featureConfigurationService.getFeatureConfiguration().getClinicalImpressionConfiguration().isFSIIISimplificationLive();
    }
}
