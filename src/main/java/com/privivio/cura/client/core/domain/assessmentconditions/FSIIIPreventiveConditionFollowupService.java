/*
 * Supplies the follow-up superclass with three FSIII preventive settings. These are the FHIR
 * wrapper class, the fixed key string used for the follow-up count, and whether the preventive
 * assessment is switched off in the feature configuration.
 */
package com.privivio.cura.client.core.domain.assessmentconditions;

import com.privivio.cura.client.core.service.configuration.FeatureConfigurationService;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.FhirServiceOnlineWrapper;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.security.LoginHierarchyService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.services.api.resources.wrapper.FSIIIPreventiveCondition;

import javax.inject.Inject;

/**
 * Follow-up ("Til opfølgning") service for FSIII preventive conditions.
 */
public class FSIIIPreventiveConditionFollowupService extends AssessmentConditionFollowupService<FSIIIPreventiveCondition> {

    /**
     * All five dependencies go straight to the superclass; isAssessmentConditionDisabled later
     * reads featureConfigurationService through it.
     */
    @Inject
    public FSIIIPreventiveConditionFollowupService(FhirServiceWrapper fhirServiceWrapper,
                                                   FhirServiceOnlineWrapper fhirServiceOnlineWrapper,
                                                   UserContext userContext,
                                                   LoginHierarchyService loginHierarchyService,
                                                   FeatureConfigurationService featureConfigurationService) {
        super(fhirServiceWrapper, fhirServiceOnlineWrapper, userContext, loginHierarchyService, featureConfigurationService);
    }

    @Override
    protected Class<FSIIIPreventiveCondition> getFhirWrapperDefinition() {
        return FSIIIPreventiveCondition.class;
    }

    @Override
    protected String getFollowupCountTaldaVanConstant() {
        // A fixed key handed to the superclass for the follow-up count; changing the string
        // changes what the superclass is given.
        return "followupGetFSIIIPreventiveConditionsCount";
    }

    @Override
    protected Boolean isAssessmentConditionDisabled() throws ServiceException {
        // Negates the configuration flag so that true means disabled; when
        // isFSIIIPreventiveAssessmentEnabled() is false this returns true, and the configuration
        // is fetched again on every call rather than stored here.
        return !featureConfigurationService.getFeatureConfiguration().getClinicalImpressionConfiguration().isFSIIIPreventiveAssessmentEnabled();
    }

}
