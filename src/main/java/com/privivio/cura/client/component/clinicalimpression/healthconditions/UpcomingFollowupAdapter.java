/*
 * Binds an upcoming-follow-up view model to its date-picker widget and its search widget.
 */
package com.privivio.cura.client.component.clinicalimpression.healthconditions;

import android.view.View;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.followup.UpcomingFollowupViewModel;
import com.privivio.cura.client.core.uihelpers.widget.DateAndTimePickerAdapter;
import com.privivio.cura.client.core.uihelpers.widget.InfixSearchComponentAdapter;

public class UpcomingFollowupAdapter {
    public static void install(View parent, int id, UpcomingFollowupViewModel viewModel) {
        // Finds the container by id first, so the widgets are then looked up inside that container
        // rather than in the outer view.
        install(parent.findViewById(id), viewModel);
    }

    public static void install(View parent, UpcomingFollowupViewModel viewModel) {
        // Both widgets are located by fixed ids under the given view, so that view must contain
        // followup_date and followup_org.
        DateAndTimePickerAdapter.installViewModel(parent, R.id.followup_date, viewModel.getFollowupDatePickerViewModel());
        InfixSearchComponentAdapter.installViewModelWithSuggestions(parent, R.id.followup_org, viewModel.getFollowUpInfixSearchViewModel());
    }
}
