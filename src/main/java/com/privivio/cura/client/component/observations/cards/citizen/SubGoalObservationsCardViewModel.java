/*
 * Builds the list behind a citizen card that shows observations recorded against sub-goals, with
 * each item labelled by its sub-goal and its parent goal. In the background step it fetches the
 * citizen's sub-goal observations since a cut-off date. It then loads the referenced sub-goals in
 * one batched call and their parent goals in a second call, because the goal ids are only known
 * once the sub-goals have come back. The inherited convertToModels turns the observations into
 * item view models, which are then enriched from the two lookup maps and filtered. Touching the
 * header opens the observation drill-down for the sub-goal category.
 */
package com.privivio.cura.client.component.observations.cards.citizen;

import com.privivio.cura.client.component.observations.drilldown.DynamicObservationDrillDownCardNavigationParameter;
import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.authorization.annotation.RequiresFunctionalProfile;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.domain.initiativegoal.InitiativeGoalDTO;
import com.privivio.cura.client.core.domain.initiativegoal.InitiativeGoalService;
import com.privivio.cura.client.core.domain.initiativesubgoal.InitiativeSubGoalDTO;
import com.privivio.cura.client.core.domain.initiativesubgoal.InitiativeSubGoalService;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.navigation.NavigationTarget;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.configuration.FeatureConfigurationService;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.observation.DynamicObservationService;
import com.privivio.cura.client.core.service.fhir.observation.ObservationCategory;
import com.privivio.cura.client.core.service.fhir.observation.model.DynamicObservation;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.services.api.helpondemand.HelpIdEnum;
import com.privivio.cura.services.api.valuesets.FunctionalProfile;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

/**
 * Tags the card with the PURPOSE_AND_GOALS functional profile. Whatever reads this annotation
 * decides what happens for users without that profile.
 */
@RequiresFunctionalProfile(FunctionalProfile.PURPOSE_AND_GOALS)

public class SubGoalObservationsCardViewModel extends DynamicObservationAbstractCardViewModel {

  InitiativeSubGoalService initiativeSubGoalService;
  InitiativeGoalService initiativeGoalService;

  /**
   * Ten of the twelve dependencies go straight to the superclass, and only the two goal services
   * are kept in this class.
   */
  @Inject
  public SubGoalObservationsCardViewModel(DynamicObservationService dynamicObservationService, NavigationService navigationService, CitizenContext citizenContext, ResourceManager resourceManager, AsyncExecutor asyncExecutor, DialogService dialogService, InitiativeSubGoalService initiativeSubGoalService, InitiativeGoalService initiativeGoalService, CuraBus bus, UserAuthorizer userAuthorizer, UserContext userContext, FeatureConfigurationService featureConfigurationService) {
    super(dynamicObservationService, navigationService, citizenContext, resourceManager, asyncExecutor, dialogService, bus, userAuthorizer, userContext, featureConfigurationService);
    this.initiativeSubGoalService = initiativeSubGoalService;
    this.initiativeGoalService = initiativeGoalService;
  }

  @Override
  protected List<DynamicObservationItemViewModel> getDataInBackground() throws ServiceException {
    // Observations from the last 14 days
    Date statusesDate = DateUtil.addDays(DateUtil.createAlignedDate(DateUtil.createAlignedDateToLastMomentOfDay(new Date())), -14);

    List<DynamicObservation> dynamicObservations = dynamicObservationService.getSubgoalObservationsForCitizen(citizenContext.getCurrentCitizenReference(), statusesDate);

    // These raw sets collect the ids to request. Because a HashSet keeps one of each set of equal
    // ids, several observations on one sub-goal lead to a single requested id.
    Set subGoalIds = new HashSet<>();
    Set goalIds = new HashSet<>();

    for (DynamicObservation dynamicObservation : dynamicObservations) {
      // The whole id object is collected here, while the lookups further down use getIdPart(). The
      // service request and the map keys therefore rely on two forms of the same id.
      subGoalIds.add(dynamicObservation.getContext().getReference().getId());
    }

    // With no observations, both service calls still run, each with an empty list, and the loop
    // below then yields an empty result.
    List<InitiativeSubGoalDTO> subGoalsByIds = initiativeSubGoalService.getSubgoalsByIds(new ArrayList<>(subGoalIds));

    Map<String, InitiativeSubGoalDTO> subGoalMap = new HashMap<>();
    Map<String, InitiativeGoalDTO> goalMap = new HashMap<>();

    for (InitiativeSubGoalDTO initiativeSubGoal : subGoalsByIds) {
      // Sub-goals are keyed by their id part. If the service returns the same key twice, the last
      // sub-goal put wins.
      subGoalMap.put(initiativeSubGoal.id.getIdPart(), initiativeSubGoal);
      // Parent goal ids come only from the returned sub-goals, which is why the goal request has
      // to wait for the sub-goal response.
      goalIds.add(initiativeSubGoal.goalId.getIdDt());
    }

    List<InitiativeGoalDTO> goalsByIds = initiativeGoalService.getGoalDTOsByIds(new ArrayList<>(goalIds));

    for (InitiativeGoalDTO initiativeGoalDTO : goalsByIds) {
      goalMap.put(initiativeGoalDTO.id.getIdPart(), initiativeGoalDTO);
    }

    // The superclass does the conversion using the current feature configuration. Enrichment and
    // filtering then act on the converted list, not on the raw observations.
    List<DynamicObservationItemViewModel> viewModels = convertToModels(dynamicObservations, featureConfigurationService.getFeatureConfiguration());
    List<DynamicObservationItemViewModel> resultList = new ArrayList<>();

    // The result keeps the order of viewModels, and only observations whose sub-goal and goal came
    // back from the service are kept.
    for (DynamicObservationItemViewModel viewModel : viewModels) {
      // The lookup uses the getIdPart() form, the same form used for the keys of subGoalMap.
      InitiativeSubGoalDTO initiativeSubGoalDTO = subGoalMap.get(viewModel.getDynamicObservation().getContext().getReference().getId().getIdPart());
      if (initiativeSubGoalDTO == null) {
        continue;
      }
      // Like the sub-goal, a goal the service did not return leaves the observation out of the list.
      InitiativeGoalDTO initiativeGoalDTO = goalMap.get(initiativeSubGoalDTO.goalId.getIdPart());
      if (initiativeGoalDTO == null) {
        continue;
      }
      String goalDescription = initiativeGoalDTO.description;
      String subgoalDescription = initiativeSubGoalDTO.description;
      // The sub-goal description is passed first and the goal description second.
      viewModel.setSubheaderInfo(subgoalDescription, goalDescription);
      // The item's standard action is swapped for one tied to this sub-goal's id.
      viewModel.replaceStandardActionWithSubgoalAction(initiativeSubGoalDTO.id);
      resultList.add(viewModel);
    }

    return resultList;
  }

  @Override
  public HelpIdEnum getHelpId() {
    return HelpIdEnum.CITIZEN_DYNAMIC_OBSERVATION_ALL_CARD_APP;
  }

  @Override
  protected boolean shouldShowEmptyLabel() {
    // Returns true in every case. The base class decides what the empty label shows and when it
    // appears.
    return true;
  }

  @Override
  public void onTouchHeader() {
    // Opens the drill-down with the SUB_GOAL category, matching the kind of observations this card
    // lists.
    navigationService.navigate(new NavigationTarget(NavigationNameValue.DYNAMIC_OBSERVATION_DRILL_DOWN), new DynamicObservationDrillDownCardNavigationParameter(ObservationCategory.SUB_GOAL));
  }

}
