/*
 * Android fragment for the user-wide external medication change overview, taking its view model
 * from the service locator. Each overview row inflates its item layout and installs a nested list
 * adapter that renders that row's flag item view models into the change_flag_list container. Each
 * flag row inflates its own layout and binds the flag's label view model to the
 * medication_change_description text view, while grouping, headers and buttons come from the
 * abstract base fragment.
 */
package com.privivio.cura.client.component.medication.overview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.context.overview.AbstractUserOverviewFragment;
import com.privivio.cura.client.component.ioc.ServiceLocator;
import com.privivio.cura.client.core.uihelpers.widget.LinearLayoutListAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;

public class UserExternalMedicationChangeOverviewFragment extends AbstractUserOverviewFragment<UserExternalMedicationChangeOverviewDialogViewModel, UserExternalMedicationChangeOverviewItemViewModel> {

    @Override
    public UserExternalMedicationChangeOverviewDialogViewModel initializeViewModel() {
        // Gets the dialog view model from the service locator instead of creating it here.
        return ServiceLocator.get().getUserExternalMedicationChangeOverviewDialogViewModel();
    }

    @Override
    protected LinearLayoutListAdapter.CreateListItemViewAction<UserExternalMedicationChangeOverviewItemViewModel> getListItemCreateViewAction() {
        return new UserExternalMedicationChangeItemCreateViewAction();
    }

    private class UserExternalMedicationChangeItemCreateViewAction implements LinearLayoutListAdapter.CreateListItemViewAction<UserExternalMedicationChangeOverviewItemViewModel> {

        @Override
        public View createView(ViewGroup viewGroup, LayoutInflater layoutInflater, UserExternalMedicationChangeOverviewItemViewModel userExternalMedicationChangeOverviewItemViewModel) {
            // The inflated row is not attached to the parent here, because the list adapter
            // performs the attachment.
            View itemView = layoutInflater.inflate(R.layout.item_user_external_medication_change_overview, viewGroup, false);
            // Each overview row carries its own nested list of flag items, rendered by the flag
            // item creator below.
            LinearLayoutListAdapter.installAdapter(itemView, R.id.change_flag_list, userExternalMedicationChangeOverviewItemViewModel.getFlagItemViewModels(), new UserExternalMedicationChangeFlagItemCreateViewAction());
            return itemView;
        }
    }

    private class UserExternalMedicationChangeFlagItemCreateViewAction implements LinearLayoutListAdapter.CreateListItemViewAction<UserExternalMedicationChangeOverviewFlagItemViewModel> {

        @Override
        public View createView(ViewGroup viewGroup, LayoutInflater layoutInflater, UserExternalMedicationChangeOverviewFlagItemViewModel flagItemViewModel) {
            View flagItemView = layoutInflater.inflate(R.layout.item_user_external_medication_change_flag_overview, viewGroup, false);
            // The label view model supplies the text of the flag row's description view.
            TextViewAdapter.installViewModel(flagItemView, R.id.medication_change_description, flagItemViewModel.getDescriptionModel());
            return flagItemView;
        }
    }
}
