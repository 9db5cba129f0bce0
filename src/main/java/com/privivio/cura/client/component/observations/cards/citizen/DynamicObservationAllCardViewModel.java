/*
 * Card variant that loads the current citizen's dynamic observations using a date 14 days before
 * the end of today. It reuses the parent's conversion, sorting and notification counting, and it
 * opts into the empty label whose text the parent constructor sets.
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
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.services.api.helpondemand.HelpIdEnum;

import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class DynamicObservationAllCardViewModel extends DynamicObservationAbstractCardViewModel {

    /**
     * Only forwards its dependencies; all setup, including the empty-list text, happens in the
     * parent constructor.
     */
    @Inject
    public DynamicObservationAllCardViewModel(DynamicObservationService dynamicObservationService, NavigationService navigationService,
                                              CitizenContext citizenContext, ResourceManager resourceManager, AsyncExecutor asyncExecutor,
                                              DialogService dialogService, CuraBus bus, UserAuthorizer userAuthorizer,
                                              UserContext userContext, FeatureConfigurationService featureConfigurationService) {
        super(dynamicObservationService, navigationService, citizenContext, resourceManager, asyncExecutor, dialogService, bus, userAuthorizer, userContext, featureConfigurationService);
    }

    @Override
    public HelpIdEnum getHelpId() {
        // Links the help widget to the entry for this all-observations card.
        return HelpIdEnum.CITIZEN_DYNAMIC_OBSERVATION_ALL_CARD_APP;
    }

    @Override
    protected List<DynamicObservationItemViewModel> getDataInBackground() throws ServiceException {
        // Steps: take the current time, move it to the last moment of that day, align it, then
        // shift it back. For example, an aligned value on the 20th becomes the 6th after addDays
        // with -14.
        Date currentDate = new Date();
        Date lastMomentInTheDay = DateUtil.createAlignedDateToLastMomentOfDay(currentDate);
        Date alingedDate = DateUtil.createAlignedDate(lastMomentInTheDay);
        // Look back 14 days from the end of today
        Date alignedDateWithTimeWindow = DateUtil.addDays(alingedDate, -14);
        // The same shifted date is passed as both date arguments, together with true. Any
        // ServiceException from the service propagates out of this method.
        return convertToModels(dynamicObservationService.getDynamicObservationsForCitizen(citizenContext.getCurrentCitizenReference(), alignedDateWithTimeWindow, alignedDateWithTimeWindow, true), featureConfigurationService.getFeatureConfiguration());
    }

    @Override
    protected boolean shouldShowEmptyLabel() {
        // Returns true, so the empty label is used when the list has no items.
        return true;
    }

}
