/*
 * Builds one citizen row for the starred-citizens card. The base class gets a MinifiedCitizen plus
 * triage and risk data. This class adds a list of task view models, a nurse icon and an
 * unsynchronized notice. All of this state is set in the constructor, and the getters only expose
 * it.
 */
package com.privivio.cura.client.component.dutydistribution;

import com.privivio.cura.client.component.citizeninfo.CitizenListItemViewModel;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.domain.citizen.Citizen;
import com.privivio.cura.client.core.domain.citizen.MinifiedCitizen;
import com.privivio.cura.client.core.navigation.CitizenSwitcherService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.CareHomeTaskHelper;
import com.privivio.cura.client.core.service.fhir.triage.dto.TriagePlanIndicationDTO;
import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.ObservableItems;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablement;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.kotlin.valuesets.RiskBehaviourColorValueSet;
import com.privivio.cura.services.api.resources.wrapper.CuraCareHomeTask;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public class MyStarredCitizensCardListItemViewModel extends CitizenListItemViewModel {

  private final ObservableArrayList<TaskViewModel> tasksForCitizen = new ObservableArrayList<>();
  private final VisibilityAndEnablementViewModel nurseIconVisibilityViewModel;

  private final VisibilityAndEnablementViewModel showUnsynchronizedMessageVM;

  public MyStarredCitizensCardListItemViewModel(
      Citizen citizen,
      TriagePlanIndicationDTO triagePlanIndicationDTO,
      RiskBehaviourColorValueSet riskBehaviourColorVS,
      ResourceManager resourceManager,
      boolean showUnsyncedMessage,
      Set<CuraCareHomeTask> tasks,
      boolean hasNurseActivities,
      CitizenContext citizenContext,
      CitizenSwitcherService citizenSwitcherService) {
    super(
        new MinifiedCitizen(citizen),
        citizenContext,
        citizenSwitcherService,
        triagePlanIndicationDTO,
        riskBehaviourColorVS,
        resourceManager);

    // The nurse icon starts INVISIBLE rather than GONE, and keeps that state when the
    // unsynchronized path returns early.
    this.nurseIconVisibilityViewModel =
        new VisibilityAndEnablementViewModel(VisibilityAndEnablement.INVISIBLE);
    this.showUnsynchronizedMessageVM = new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE);

    // When unsynchronized data is flagged, only the notice is shown. Neither tasks nor
    // hasNurseActivities is read on this path, so the task list stays empty.
    if (showUnsyncedMessage) {
      showUnsynchronizedMessageVM.setVisibleAndEnabled();
      return;
    }

    // Copied because a Set has no order that can be sorted. The copy also leaves the caller's set
    // unchanged, and is then sorted ascending by CareHomeTaskHelper's comparator.
    final List<CuraCareHomeTask> sortedTasks = new ArrayList<>(tasks);

    Collections.sort(sortedTasks, CareHomeTaskHelper.getCareHomeTaskAscendingComparator());

    // The argument is true, which means GONE, only when there are no nurse activities.
    nurseIconVisibilityViewModel.setGone(!hasNurseActivities);
    final List<TaskViewModel> taskViewModels = new ArrayList<>();

    for (final CuraCareHomeTask sortedTask : sortedTasks) {

      // Copies each task's code text, actual start and end dates and status into a TaskViewModel,
      // keeping the sorted order.
      taskViewModels.add(
          new TaskViewModel(
              sortedTask.getCode().getText(),
              sortedTask.getActualStartDate(),
              sortedTask.getActualEndDate(),
              sortedTask.getTaskStatus()));
    }

    // The observable list is filled with one replaceAll call after all task view models are built,
    // rather than item by item.
    tasksForCitizen.replaceAll(taskViewModels);
  }

  public ObservableItems<TaskViewModel> getTasksForCitizen() {
    return tasksForCitizen.getObservableItems();
  }

  public VisibilityAndEnablementViewModel getNurseIconVisibilityViewModel() {
    return nurseIconVisibilityViewModel;
  }

  public VisibilityAndEnablementViewModel getShowUnsynchronizedMessageVM() {
    return showUnsynchronizedMessageVM;
  }
}
