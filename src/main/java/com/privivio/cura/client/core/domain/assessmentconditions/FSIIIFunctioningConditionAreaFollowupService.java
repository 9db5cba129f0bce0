/*
 * Supplies follow-up handling for functioning condition areas. It binds the shared area follow-up
 * base class to the FSIIIFunctioningConditionArea wrapper type and switches it on or off with a
 * feature flag. The four constructor dependencies pass straight to the base class. The flag is
 * asked of featureConfigurationService on every call.
 */
package com.privivio.cura.client.core.domain.assessmentconditions;

import com.privivio.cura.client.core.service.configuration.FeatureConfigurationService;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.FhirServiceOnlineWrapper;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.security.LoginHierarchyService;
import com.privivio.cura.services.api.resources.wrapper.FSIIIFunctioningConditionArea;

import javax.inject.Inject;

public class FSIIIFunctioningConditionAreaFollowupService extends AssessmentConditionAreaFollowupService<FSIIIFunctioningConditionArea>  {

    @Inject
    public FSIIIFunctioningConditionAreaFollowupService(LoginHierarchyService loginHierarchyService, FhirServiceWrapper fhirServiceWrapper, FhirServiceOnlineWrapper fhirServiceOnlineWrapper, FeatureConfigurationService featureConfigurationService) {
        super(loginHierarchyService, fhirServiceWrapper, fhirServiceOnlineWrapper, featureConfigurationService);
    }

    @Override
    protected Class<FSIIIFunctioningConditionArea> getFhirWrapperDefinition() {
        // The base class gets this wrapper class as the concrete type it works with.
        return FSIIIFunctioningConditionArea.class;
    }

    @Override
    public Boolean isAssessmentConditionDisabled() throws ServiceException {
        // Inverts the flag, so the area follow-up counts as disabled whenever FSIII simplification
        // is not live. A failure while reading the configuration surfaces as ServiceException.
        return !featureConfigurationService.getFeatureConfiguration().getClinicalImpressionConfiguration().isFSIIISimplificationLive();
    }

}
