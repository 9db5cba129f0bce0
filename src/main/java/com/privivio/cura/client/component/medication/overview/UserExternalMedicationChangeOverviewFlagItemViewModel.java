/*
 * Turns one change flag item model into a single label view model, filling it with either the
 * flag's description or its header.
 */
package com.privivio.cura.client.component.medication.overview;

import com.privivio.cura.client.component.medication.overview.model.UserExternalMedicationChangeOverviewFlagItemModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;

public class UserExternalMedicationChangeOverviewFlagItemViewModel  {

    private final LabelWidgetViewModel descriptionModel;

    public UserExternalMedicationChangeOverviewFlagItemViewModel(UserExternalMedicationChangeOverviewFlagItemModel flagItemModel,
                                                                 boolean shouldShowDescriptionInstead) {
        descriptionModel = new LabelWidgetViewModel();
        // The choice between description and header is made once, at construction, and the label
        // is not refreshed later. Showing the other text requires building a new instance.
        if (shouldShowDescriptionInstead) {
            descriptionModel.setValue(flagItemModel.getDescription());
        } else {
            descriptionModel.setValue(flagItemModel.getHeader());
        }
    }

    public LabelWidgetViewModel getDescriptionModel() {
        return descriptionModel;
    }
}
