/*
 * Builds DynamicObservationViewModel instances from collaborators supplied by dependency
 * injection. The @Inject constructor takes seventeen services and keeps each one in a final field,
 * and create() passes all seventeen to a new view model. The provider holds no other state, so the
 * same collaborators are shared by every view model it creates while each view model is a separate
 * object.
 */
package com.privivio.cura.client.component.observations.dynamicobservation;

import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.domain.attachment.AttachmentService;
import com.privivio.cura.client.core.navigation.CitizenSwitcherService;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.configuration.FeatureConfigurationService;
import com.privivio.cura.client.core.service.fhir.CitizenService;
import com.privivio.cura.client.core.service.fhir.FHIRServiceOfflineWrapper;
import com.privivio.cura.client.core.service.fhir.OrganizationService;
import com.privivio.cura.client.core.service.fhir.TimestampService;
import com.privivio.cura.client.core.service.fhir.observation.DynamicObservationProvider;
import com.privivio.cura.client.core.service.fhir.observation.DynamicObservationService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;

import javax.inject.Inject;

public class DynamicObservationViewModelProvider {

    /**
     * These fields hold the injected collaborators exactly as received; nothing in this class
     * reads them except create(), which forwards them.
     */
    private final ResourceManager resourceManager;
    private final AsyncExecutor asyncExecutor;
    private final DialogService dialogService;
    private final CitizenContext citizenContext;
    private final UserAuthorizer userAuthorizer;
    private final UserContext userContext;
    private final NavigationService navigationService;
    private final CitizenSwitcherService citizenSwitcherService;
    private final CuraBus curaBus;
    private final TimestampService timestampService;
    private final DynamicObservationService dynamicObservationService;
    private final OrganizationService organizationService;
    private final CitizenService citizenService;
    private final FHIRServiceOfflineWrapper fhirServiceOfflineWrapper;
    private final AttachmentService attachmentService;
    private final DynamicObservationProvider dynamicObservationProvider;
    private final FeatureConfigurationService featureConfigurationService;

    @Inject
    public DynamicObservationViewModelProvider(ResourceManager resourceManager,
                                               AsyncExecutor asyncExecutor,
                                               DialogService dialogService,
                                               CitizenContext citizenContext,
                                               UserAuthorizer userAuthorizer,
                                               UserContext userContext,
                                               NavigationService navigationService,
                                               CitizenSwitcherService citizenSwitcherService,
                                               CuraBus curaBus,
                                               TimestampService timestampService,
                                               DynamicObservationService dynamicObservationService,
                                               OrganizationService organizationService,
                                               CitizenService citizenService,
                                               FHIRServiceOfflineWrapper fhirServiceOfflineWrapper,
                                               AttachmentService attachmentService,
                                               DynamicObservationProvider dynamicObservationProvider,
                                               FeatureConfigurationService featureConfigurationService) {
        this.resourceManager = resourceManager;
        this.asyncExecutor = asyncExecutor;
        this.dialogService = dialogService;
        this.citizenContext = citizenContext;
        this.userAuthorizer = userAuthorizer;
        this.userContext = userContext;
        this.navigationService = navigationService;
        this.citizenSwitcherService = citizenSwitcherService;
        this.curaBus = curaBus;
        this.timestampService = timestampService;
        this.dynamicObservationService = dynamicObservationService;
        this.organizationService = organizationService;
        this.citizenService = citizenService;
        this.fhirServiceOfflineWrapper = fhirServiceOfflineWrapper;
        this.attachmentService = attachmentService;
        this.dynamicObservationProvider = dynamicObservationProvider;
        this.featureConfigurationService = featureConfigurationService;
    }


    /**
     * Each call returns a new view model. The arguments follow the view model constructor's order,
     * starting with userAuthorizer and userContext and ending with featureConfigurationService,
     * not the field order above, so moving a parameter in that constructor means reordering this
     * list too.
     */
    public DynamicObservationViewModel create() {
        return new DynamicObservationViewModel(
                userAuthorizer,
                userContext,
                curaBus,
                dynamicObservationService,
                organizationService,
                citizenService,
                fhirServiceOfflineWrapper,
                resourceManager,
                timestampService,
                citizenContext,
                navigationService,
                citizenSwitcherService,
                asyncExecutor,
                dialogService,
                attachmentService,
                dynamicObservationProvider,
                featureConfigurationService
        );


    }
}
