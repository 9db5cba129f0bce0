/*
 * Supplies the data for the subgoals card and is annotated as requiring the purpose-and-goals
 * functional profile. getDataInBackground asks the subgoal service for the current citizen's
 * active subgoals. It wraps each one in an item view model that shares this card's resource
 * manager, observation selector, navigation service and authorizer. The load is timed with a
 * performance and audit log entry. getWrappersUsed names the three resource wrapper types the card
 * reports as the source of its data.
 */
package com.privivio.cura.client.component.subgoals;

import ca.uhn.fhir.model.dstu2.resource.BaseResource;

import com.privivio.cura.client.component.citizencontext.card.AbstractCitizenContextCardListViewModel;
import com.privivio.cura.client.component.observations.dynamicobservation.DynamicObservationSelectObservationViewModel;
import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.authorization.annotation.RequiresFunctionalProfile;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.domain.initiativesubgoal.InitiativeSubGoalService;
import com.privivio.cura.client.core.logging.perf.PerfToken;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.client.curacore.logging.perf.CuraPerfKey;
import com.privivio.cura.services.api.helpondemand.HelpIdEnum;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.CuraDynamicObservation;
import com.privivio.cura.services.api.resources.wrapper.CuraInitiativeGoal;
import com.privivio.cura.services.api.resources.wrapper.CuraInitiativeSubGoal;
import com.privivio.cura.services.api.valuesets.FunctionalProfile;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import javax.inject.Inject;

@RequiresFunctionalProfile(FunctionalProfile.PURPOSE_AND_GOALS)
public class SubgoalsCardViewModel extends AbstractCitizenContextCardListViewModel<SubgoalsCardItemViewModel> {

    /**
     * resourceManager, navigationService, selectObservationViewModel and userAuthorizer are only
     * handed on to each item view model built in getDataInBackground. subGoalService is the one
     * field used directly, to load the data.
     */
    private final ResourceManager resourceManager;
    private final NavigationService navigationService;
    private final DynamicObservationSelectObservationViewModel selectObservationViewModel;
    private final InitiativeSubGoalService subGoalService;
    private final UserAuthorizer userAuthorizer;

    @Inject
    public SubgoalsCardViewModel(DialogService dialogService, AsyncExecutor asyncExecutor, CitizenContext citizenContext, CuraBus curaBus, UserAuthorizer userAuthorizer, UserContext userContext, ResourceManager resourceManager, DynamicObservationSelectObservationViewModel selectObservationViewModel, InitiativeSubGoalService subGoalService, NavigationService navigationService) {
        // The base class receives the shared bus, executor, dialog service, citizen context and
        // user context. userAuthorizer is kept here instead, though the members injector also sets
        // an authorizer on the base class after construction.
        super(curaBus, asyncExecutor, dialogService, citizenContext, userContext);
        this.resourceManager = resourceManager;
        this.navigationService = navigationService;
        this.selectObservationViewModel = selectObservationViewModel;
        this.subGoalService = subGoalService;
        this.userAuthorizer = userAuthorizer;
    }

    @Override
    public HelpIdEnum getHelpId() {
        return HelpIdEnum.CITIZEN_SUB_GOAL_CARD_APP;
    }

    @Override
    protected List<SubgoalsCardItemViewModel> getDataInBackground() throws ServiceException {
        // perfToken is declared outside the try so the finally block can end the measurement
        // whether the load succeeds or throws.
        PerfToken perfToken = null;
        List<SubgoalsCardItemViewModel> subgoals;
        try {
            perfToken = curaLogger.beginPerfMeasurementAndAuditLog(CuraPerfKey.SUBGOALS_CARD_LOAD);
            // The stream keeps the order returned by the service, with one item view model per
            // subgoal. An empty result from the service gives an empty list.
            subgoals = subGoalService.getActiveSubgoalsForCitizenCard(citizenContext.getCurrentCitizenId()).stream().map(subgoal -> new SubgoalsCardItemViewModel(subgoal, resourceManager, selectObservationViewModel, navigationService, userAuthorizer)).collect(Collectors.toList());
            // Success is recorded, with the list attached, only once every item has been mapped.
            // If the service throws a ServiceException, this line is skipped, the finally block
            // still ends the measurement, and the exception reaches the caller.
            PerfToken.success(perfToken, subgoals);
        } finally {
            PerfToken.end(perfToken, curaLogger);
        }
        return subgoals;
    }

    @Override
    protected List<Class<? extends FhirWrapper<? extends BaseResource>>> getWrappersUsed() {
        // Subgoal, goal and dynamic observation wrappers are the resource types this card reports
        // as used.
        return Arrays.asList(CuraInitiativeSubGoal.class, CuraInitiativeGoal.class, CuraDynamicObservation.class);
    }
}
