/*
 * Builds the display list of flag view models for one external medication change row. The
 * constructor wraps each flag item model in a flag view model and gives every one the same custom
 * highlight flag. It then fills the observable list with them, sorted alphabetically by
 * description text. Callers only get the list through the observable view from the getter.
 */
package com.privivio.cura.client.component.medication.overview;

import com.privivio.cura.client.component.medication.overview.model.UserExternalMedicationChangeOverviewFlagItemModel;
import com.privivio.cura.client.component.medication.overview.model.UserExternalMedicationChangeOverviewItemModel;
import com.privivio.cura.client.core.util.AlphabeticComparator;
import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.ObservableItems;

import java.util.ArrayList;
import java.util.List;

public class UserExternalMedicationChangeOverviewItemViewModel {
    private final ObservableArrayList<UserExternalMedicationChangeOverviewFlagItemViewModel> flagItemViewModels = new ObservableArrayList<>();

    public UserExternalMedicationChangeOverviewItemViewModel(UserExternalMedicationChangeOverviewItemModel userExternalMedicationChangeOverviewItemModel, boolean customHighlight) {

        List<UserExternalMedicationChangeOverviewFlagItemViewModel> flagItems = new ArrayList<>();
        for (UserExternalMedicationChangeOverviewFlagItemModel flagItemModel : userExternalMedicationChangeOverviewItemModel.getFlagItems()) {
            flagItems.add(new UserExternalMedicationChangeOverviewFlagItemViewModel(flagItemModel, customHighlight));
        }

        // Sorting happens on this single fill. Adding flags later would need the same comparator
        // to keep the order.
        flagItemViewModels.replaceAllSorted(flagItems, new AlphabeticComparator<UserExternalMedicationChangeOverviewFlagItemViewModel>() {
            @Override
            protected String getCompareText(UserExternalMedicationChangeOverviewFlagItemViewModel itemViewModel) {
                // The sort key is the value of each flag view model's description model, not its
                // header.
                return itemViewModel.getDescriptionModel().getValue();
            }
        });
    }


    /**
     * Callers get the observable view of the list, not the mutable list that the constructor
     * filled.
     */
    public ObservableItems<UserExternalMedicationChangeOverviewFlagItemViewModel> getFlagItemViewModels() {
        return flagItemViewModels.getObservableItems();
    }
}
