/*
 * Holds the observable list of sub-goal selection item view models shown by the sub-goal list
 * dialog. It is either built from DTOs by initialize or replaced wholesale by setItemViewModels
 * after the dialog is restored. Every item shares the injected observation selection view model.
 */
package com.privivio.cura.client.component.subgoals;

import com.privivio.cura.client.component.observations.dynamicobservation.DynamicObservationSelectObservationViewModel;
import com.privivio.cura.client.core.domain.initiativesubgoal.InitiativeSubGoalCitizenCardItemDTO;
import com.privivio.cura.client.core.util.ObservableArrayList;

import java.util.List;
import java.util.stream.Collectors;

import javax.inject.Inject;

public class SubGoalListViewModel {
    private ObservableArrayList<SubgoalSelectionItemViewModel> itemViewModels = new ObservableArrayList<>();
    private final DynamicObservationSelectObservationViewModel selectObservationViewModel;

    @Inject
    public SubGoalListViewModel(DynamicObservationSelectObservationViewModel selectObservationViewModel) {
        this.selectObservationViewModel = selectObservationViewModel;
    }

    /**
     * Appends rather than replaces, so calling it twice lists each sub-goal twice. A null list
     * throws at stream(), and an empty list adds nothing.
     */
    public void initialize(List<InitiativeSubGoalCitizenCardItemDTO> subGoalList) {
        List<SubgoalSelectionItemViewModel> items = subGoalList.stream()
            .map(i -> new SubgoalSelectionItemViewModel(i, selectObservationViewModel))
            .collect(Collectors.toList());
        itemViewModels.addAll(items);
    }

    /**
     * Swaps the list reference, so any adapter already bound to the old list's items stops seeing
     * changes. The fragment calls this before binding.
     */
    public void setItemViewModels(ObservableArrayList<SubgoalSelectionItemViewModel> itemViewModels) {
        this.itemViewModels = itemViewModels;
    }

    public ObservableArrayList<SubgoalSelectionItemViewModel> getItemViewModels() {
        return itemViewModels;
    }
}
