/*
 * Card model listing the current citizen's dynamic observations for the user's role from about the
 * last two weeks. It passes all services to DynamicObservationAbstractCardViewModel and only adds
 * the help id and the background query, whose result goes through the inherited convertToModels.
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

public class DynamicObservationRoleBasedCardViewModel extends DynamicObservationAbstractCardViewModel {

    /**
     * The super call takes bus before userAuthorizer, unlike this constructor's own parameter
     * order.
     */
    @Inject
    public DynamicObservationRoleBasedCardViewModel(DynamicObservationService dynamicObservationService, NavigationService navigationService, CitizenContext citizenContext,
                                             ResourceManager resourceManager, AsyncExecutor asyncExecutor, DialogService dialogService, UserAuthorizer userAuthorizer
            , UserContext userContext, CuraBus bus, FeatureConfigurationService featureConfigurationService) {
        super(dynamicObservationService, navigationService, citizenContext, resourceManager, asyncExecutor, dialogService, bus, userAuthorizer, userContext, featureConfigurationService);
    }

    @Override
    public HelpIdEnum getHelpId() {
        return HelpIdEnum.CITIZEN_DYNAMIC_OBSERVATION_ROLE_BASED_CARD_APP;
    }

    @Override
    protected List<DynamicObservationItemViewModel> getDataInBackground() throws ServiceException {
        // The cutoff is now, aligned to the day's last moment and passed through
        // createAlignedDate, then moved back 14 days.
        Date twoWeeksAgo = DateUtil.addDays(DateUtil.createAlignedDate(DateUtil.createAlignedDateToLastMomentOfDay(new Date())), -14);
        // The observations for the citizen reference, user role and cutoff are turned into item
        // models with the current feature configuration.
        return convertToModels(dynamicObservationService.getDynamicObservationsForCitizenAndRole(citizenContext.getCurrentCitizenReference(), userContext.getUserRole(), twoWeeksAgo), featureConfigurationService.getFeatureConfiguration());
    }
}
