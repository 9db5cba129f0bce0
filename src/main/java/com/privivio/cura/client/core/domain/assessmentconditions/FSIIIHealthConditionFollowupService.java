/*
 * Follow-up service for individual FSIII health conditions. The superclass runs the follow-up
 * logic, and this class supplies the wrapper type, the count key, and the configuration check that
 * can switch it off.
 */
package com.privivio.cura.client.core.domain.assessmentconditions;

import com.privivio.cura.client.core.service.configuration.FeatureConfigurationService;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.FhirServiceOnlineWrapper;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.security.LoginHierarchyService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.services.api.resources.wrapper.FSIIIHealthCondition;

import javax.inject.Inject;

public class FSIIIHealthConditionFollowupService extends AssessmentConditionFollowupService<FSIIIHealthCondition> {

    @Inject
    public FSIIIHealthConditionFollowupService(FhirServiceWrapper fhirServiceWrapper, FhirServiceOnlineWrapper fhirServiceOnlineWrapper, UserContext userContext, LoginHierarchyService loginHierarchyService, FeatureConfigurationService featureConfigurationService) {
        super(fhirServiceWrapper, fhirServiceOnlineWrapper, userContext, loginHierarchyService, featureConfigurationService);
    }

    @Override
    protected Class<FSIIIHealthCondition> getFhirWrapperDefinition() {
        return FSIIIHealthCondition.class;
    }

    /**
     * Returns the key the superclass uses for the follow-up count. It is a plain string, so a
     * mistyped key is not caught at compile time.
     */
    @Override
    protected String getFollowupCountTaldaVanConstant() {
        return "followupGetFSIIIHealthConditionsCount";
    }

    /**
     * Follows the same rule as the area follow-up service. It is disabled exactly when FSIII
     * simplification is not live, and the configuration is read fresh on each call.
     */
    @Override
    public Boolean isAssessmentConditionDisabled() throws ServiceException {
        return !featureConfigurationService.getFeatureConfiguration().getClinicalImpressionConfiguration().isFSIIISimplificationLive();
    }

}
