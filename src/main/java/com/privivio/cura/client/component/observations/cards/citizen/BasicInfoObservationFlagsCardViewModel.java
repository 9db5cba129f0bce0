/*
 * Concrete observation-flags card for the basic-info flags of the current citizen. It is built by
 * injection with ten dependencies, all passed on to the base class. Its background load asks the
 * dynamic observation service for that citizen's basic-info flags. It turns them into items with
 * the base wrap method, using the current feature configuration.
 */
package com.privivio.cura.client.component.observations.cards.citizen;

import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.configuration.FeatureConfigurationService;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.observation.DynamicObservationService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.services.api.helpondemand.HelpIdEnum;
import com.privivio.cura.services.api.resources.wrapper.CuraObservationFlag;

import java.util.List;

import javax.inject.Inject;

public class BasicInfoObservationFlagsCardViewModel extends AbstractObservationFlagsCardViewModel {

    /**
     * The annotated constructor lets the injector build this class. The factory in this package
     * calls it through newInstance.
     */
    @Inject
    public BasicInfoObservationFlagsCardViewModel(CuraBus curaBus,
                                                  AsyncExecutor asyncExecutor,
                                                  DialogService dialogService,
                                                  CitizenContext citizenContext,
                                                  DynamicObservationService dynamicObservationService,
                                                  NavigationService navigationService,
                                                  ResourceManager resourceManager,
                                                  UserAuthorizer userAuthorizer,
                                                  UserContext userContext,
                                                  FeatureConfigurationService featureConfigurationService) {
        super(curaBus, asyncExecutor, dialogService, citizenContext, dynamicObservationService, navigationService, resourceManager, userAuthorizer, userContext,featureConfigurationService);
    }

    @Override
    public HelpIdEnum getHelpId() {
        // Help topic that this card points to.
        return HelpIdEnum.CITIZEN_ABOUT_THE_HOME_CARD_APP;
    }

    @Override
    protected List<DynamicObservationFlagItemViewModel> getDataInBackground() throws ServiceException {
        // Reads the citizen reference when the load runs, so each load fetches flags for whichever
        // citizen is current at that moment. A ServiceException from the service is thrown on to
        // the caller.
        List<CuraObservationFlag> basicInfoObservationFlags = dynamicObservationService.getBasicInfoObservationFlagsForCitizen(citizenContext.getCurrentCitizenReference());
        // Feature configuration is fetched on every load rather than held in a field, and that one
        // instance is shared by every item built in this load.
        return wrap(basicInfoObservationFlags,featureConfigurationService.getFeatureConfiguration());
    }
}
