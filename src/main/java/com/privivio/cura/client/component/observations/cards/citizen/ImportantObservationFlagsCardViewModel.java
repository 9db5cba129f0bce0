/*
 * Card view model for a citizen's important observation flags. It extends
 * AbstractObservationFlagsCardViewModel and fills in three of its hooks: the help id, the data
 * query and the card notification count. getDataInBackground asks DynamicObservationService for
 * the current citizen's important flags and wraps them together with the feature configuration,
 * and setNotificationsAndHighlight turns the resulting rows into the card's notification count.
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

import java.util.List;

import javax.inject.Inject;

public class ImportantObservationFlagsCardViewModel extends AbstractObservationFlagsCardViewModel {


    /**
     * Passes all ten dependencies to the superclass in the same order they arrive;
     * ImportantObservationFlagsCardViewModel_Factory calls this constructor and sets the
     * member-injected fields afterwards.
     */
    @Inject
    public ImportantObservationFlagsCardViewModel(CuraBus bus, AsyncExecutor executor,
                                                  DialogService dialogService,
                                                  CitizenContext citizenContext,
                                                  DynamicObservationService dynamicObservationService,
                                                  NavigationService navigationService,
                                                  ResourceManager resourceManager,
                                                  UserAuthorizer userAuthorizer,
                                                  UserContext userContext,
                                                  FeatureConfigurationService featureConfigurationService) {

        super(bus, executor, dialogService,
                citizenContext, dynamicObservationService, navigationService,
                resourceManager, userAuthorizer, userContext, featureConfigurationService);
    }

    @Override
    public HelpIdEnum getHelpId() {
        return HelpIdEnum.CITIZEN_IMPORTANT_OBSERVATIONS_CARD_APP;
    }

    @Override
    protected void setNotificationsAndHighlight(List<DynamicObservationFlagItemViewModel> rows) {
        // The count signals presence, not quantity: five rows give 1 and no rows give 0, so the
        // value set here is never above 1. The rows list must not be null, because isEmpty() is
        // called on it directly.
        setCardNotificationCount(rows.isEmpty() ? 0 : 1);
    }

    @Override
    protected List<DynamicObservationFlagItemViewModel> getDataInBackground() throws ServiceException {
        // Uses the citizen that citizenContext holds at the moment of the call, so the result
        // follows whichever citizen is current when this runs; any ServiceException thrown here is
        // not caught and propagates to the caller.
        return wrap(dynamicObservationService.getImportantObservationFlagsForCitizen(citizenContext.getCurrentCitizenReference()), featureConfigurationService.getFeatureConfiguration());
    }
}
