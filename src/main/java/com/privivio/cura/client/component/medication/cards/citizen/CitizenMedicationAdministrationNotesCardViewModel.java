/*
 * Card view model that fetches the current citizen's administration-note observations from a start
 * date 14 days back and turns them into item view models. It shows a localized message when there
 * are none, and touching the header opens the observation drill-down filtered to administration
 * notes. The class fills hooks of DynamicObservationAbstractCardViewModel: the data query, help
 * id, header navigation and the empty-label switch.
 */
package com.privivio.cura.client.component.medication.cards.citizen;

import com.privivio.cura.client.component.observations.cards.citizen.DynamicObservationAbstractCardViewModel;
import com.privivio.cura.client.component.observations.cards.citizen.DynamicObservationItemViewModel;
import com.privivio.cura.client.component.observations.drilldown.DynamicObservationDrillDownCardNavigationParameter;
import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.navigation.NavigationTarget;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.configuration.FeatureConfigurationService;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.observation.DynamicObservationService;
import com.privivio.cura.client.core.service.fhir.observation.ObservationCategory;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.services.api.helpondemand.HelpIdEnum;

import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class CitizenMedicationAdministrationNotesCardViewModel extends DynamicObservationAbstractCardViewModel {
    @Inject
    public CitizenMedicationAdministrationNotesCardViewModel(DynamicObservationService dynamicObservationService,
                                                             NavigationService navigationService, CitizenContext citizenContext,
                                                             ResourceManager resourceManager, AsyncExecutor asyncExecutor, DialogService dialogService,
                                                             CuraBus bus, UserAuthorizer userAuthorizer, UserContext userContext,
                                                             FeatureConfigurationService featureConfigurationService) {
        super(dynamicObservationService, navigationService, citizenContext, resourceManager, asyncExecutor, dialogService, bus, userAuthorizer, userContext, featureConfigurationService);
        // Sets the empty-state text in the constructor, so it is in place before any data arrives.
        // It pairs with shouldShowEmptyLabel returning true.
        getEmptyViewModel().setValue(resourceManager.getResource("medication_administration_note_is_empty"));
    }

    @Override
    public HelpIdEnum getHelpId() {
        return HelpIdEnum.CITIZEN_MEDICATION_ADMINISTRATION_NOTES_CARD_APP;
    }

    @Override
    protected List<DynamicObservationItemViewModel> getDataInBackground() throws ServiceException {
        // Builds the query's lower bound in three steps. The current time is first pushed to the
        // last moment of today, then realigned by createAlignedDate, then moved back 14 days. For
        // example, a call at 10:00 on any day yields a date 14 days before that day.
        Date startDateTime = DateUtil.createAlignedDateToLastMomentOfDay(new Date());
        startDateTime = DateUtil.createAlignedDate(startDateTime);
        startDateTime = DateUtil.addDays(startDateTime, -14);

        // Only entries from the computed start date for the citizen currently held in
        // CitizenContext are requested. The feature configuration goes into the conversion, so it
        // can change how items are built. A ServiceException from the service is not caught here
        // and passes to the caller.
        return convertToModels(dynamicObservationService.getAdministrationNotesForCitizen(citizenContext.getCurrentCitizenReference(), startDateTime), featureConfigurationService.getFeatureConfiguration());
    }

    @Override
    public void onTouchHeader() {
        // Passes ADMINISTRATION_NOTE as the drill-down parameter, so the detail screen is scoped
        // to the same category this card lists.
        navigationService.navigate(new NavigationTarget(NavigationNameValue.DYNAMIC_OBSERVATION_DRILL_DOWN), new DynamicObservationDrillDownCardNavigationParameter(ObservationCategory.ADMINISTRATION_NOTE));
    }

    @Override
    protected boolean shouldShowEmptyLabel() {
        // Fixed at true, so the message set in the constructor stays eligible to show whenever the
        // loaded list is empty.
        return true;
    }
}
