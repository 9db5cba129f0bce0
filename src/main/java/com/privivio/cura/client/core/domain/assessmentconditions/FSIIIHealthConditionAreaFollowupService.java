/*
 * Follow-up service for FSIII health condition areas. It reuses the generic area follow-up logic
 * of the superclass, with FSIIIHealthConditionArea as the wrapper type, and can be switched off by
 * configuration.
 */
package com.privivio.cura.client.core.domain.assessmentconditions;

import com.privivio.cura.client.core.service.configuration.FeatureConfigurationService;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.FhirServiceOnlineWrapper;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.security.LoginHierarchyService;
import com.privivio.cura.services.api.resources.wrapper.FSIIIHealthConditionArea;

import javax.inject.Inject;

public class FSIIIHealthConditionAreaFollowupService extends AssessmentConditionAreaFollowupService<FSIIIHealthConditionArea> {

    @Inject
    public FSIIIHealthConditionAreaFollowupService(LoginHierarchyService loginHierarchyService, FhirServiceWrapper fhirServiceWrapper, FhirServiceOnlineWrapper fhirServiceOnlineWrapper, FeatureConfigurationService featureConfigurationService) {
        super(loginHierarchyService, fhirServiceWrapper, fhirServiceOnlineWrapper, featureConfigurationService);
    }

    @Override
    protected Class<FSIIIHealthConditionArea> getFhirWrapperDefinition() {
        return FSIIIHealthConditionArea.class;
    }

    /**
     * The feature configuration is read on every call, so the answer follows the current setting.
     * The service counts as disabled whenever FSIII simplification is not live. The negation
     * always yields a non-null Boolean.
     */
    @Override
    public Boolean isAssessmentConditionDisabled() throws ServiceException {
        return !featureConfigurationService.getFeatureConfiguration().getClinicalImpressionConfiguration().isFSIIISimplificationLive();
    }
}
