/*
 * Adapts the generic assessment-condition area follow-up service to FSIII preventive condition
 * areas. The constructor hands all four injected collaborators to the base class.
 * getFhirWrapperDefinition supplies the FSIIIPreventiveConditionArea class that matches the base
 * class type argument. The condition is reported as disabled whenever the feature configuration
 * has the FSIII preventive assessment switched off.
 */
package com.privivio.cura.client.core.domain.assessmentconditions;

import com.privivio.cura.client.core.service.configuration.FeatureConfigurationService;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.FhirServiceOnlineWrapper;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.security.LoginHierarchyService;
import com.privivio.cura.services.api.resources.wrapper.FSIIIPreventiveConditionArea;

import javax.inject.Inject;

public class FSIIIPreventiveConditionsAreaFollowupService extends
      AssessmentConditionAreaFollowupService<FSIIIPreventiveConditionArea> {

    @Inject
    public FSIIIPreventiveConditionsAreaFollowupService(LoginHierarchyService loginHierarchyService, FhirServiceWrapper fhirServiceWrapper,
                                                        FhirServiceOnlineWrapper fhirServiceOnlineWrapper, FeatureConfigurationService featureConfigurationService) {
        super(loginHierarchyService, fhirServiceWrapper, fhirServiceOnlineWrapper,featureConfigurationService);
    }

    @Override
    protected Class<FSIIIPreventiveConditionArea> getFhirWrapperDefinition() {
        return FSIIIPreventiveConditionArea.class;
    }

    @Override
    public Boolean isAssessmentConditionDisabled() throws ServiceException {
        // Returns the inverse of the enabled flag: when isFSIIIPreventiveAssessmentEnabled() is
        // true, this returns false. The configuration is read again on every call, and a
        // ServiceException thrown while loading it propagates to the caller.
        return !featureConfigurationService.getFeatureConfiguration().getClinicalImpressionConfiguration().isFSIIIPreventiveAssessmentEnabled();
    }
}
