/*
 * Fragment for viewing and editing the potential-problems text of a health area, backed by the
 * PotentialProblemsEditViewModel from the service locator. It binds the area name, description and
 * timestamp, sets the toolbar title (with a history number when read-only), and handles save and
 * history menu actions. Unlike the health area edit fragment, it always inflates its menu and
 * offers no pin action.
 */
package com.privivio.cura.client.component.clinicalimpression.healthconditions;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.clinicalimpression.healthconditions.viewmodel.PotentialProblemsEditViewModel;
import com.privivio.cura.client.component.general.StandardFragment;
import com.privivio.cura.client.component.ioc.ServiceLocator;
import com.privivio.cura.client.core.navigation.NavigationParameter;
import com.privivio.cura.client.core.uihelpers.ActionBarIcon;
import com.privivio.cura.client.core.uihelpers.HistoryActionIconAdapter;
import com.privivio.cura.client.core.uihelpers.ReadOnlyAdapter;
import com.privivio.cura.client.core.uihelpers.VisibilityAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ActivityTitleAdapter;
import com.privivio.cura.client.core.uihelpers.widget.EditTextAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesModel;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesPage;
import com.privivio.cura.client.core.util.viewmodel.VersionedDialogViewModel;

public class HealthAreaEditPotentialProblemsFragment extends StandardFragment<PotentialProblemsEditViewModel, NavigationParameter> implements UnsavedChangesPage {

    public HealthAreaEditPotentialProblemsFragment() {
        super(R.layout.fragment_potential_problems_edit);
    }

    @Override
    protected void installViewAdapters(final View view, PotentialProblemsEditViewModel viewModel) {
        // Read-only mode disables the whole potential_problems container, including the
        // description field.
        ReadOnlyAdapter.installDisablingWhenReadOnly(view,
                R.id.potential_problems,
                this.viewModel.getReadOnlyViewModel());

        TextViewAdapter.installViewModel(view,
                R.id.potential_problem_area,
                this.viewModel.getAreaName());

        EditTextAdapter.installViewModel(view,
                R.id.potential_problem_description,
                this.viewModel.getDescription());

        TextViewAdapter.installViewModel(view,
                R.id.potential_problems_user_timestamp,
                this.viewModel.getClientUpdatedTimestamp());

        // The same potential_problems container is also bound to a visibility model, so it can be
        // hidden as well as disabled.
        VisibilityAdapter.installViewModel(view,
                R.id.potential_problems,
                this.viewModel.getPotentialProblemsFinishedVisibilityViewModel());

        VisibilityAdapter.installViewModel(view,
                R.id.potential_problems_finished_description,
                this.viewModel.getPotentialProblemsDescriptionVisibilityViewModel());
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The history number is added to the title only in read-only mode.
        if (viewModel.isReadOnly()) {
            // The cast requires the host activity to be an AppCompatActivity.
            ActivityTitleAdapter.installTitleViewModelWithHistory((AppCompatActivity) getActivity(),
                    R.id.action_context_toolbar,
                    viewModel.getTitleViewModel(),
                    viewModel.getHistoryNumberViewModel());
        } else {
            ActivityTitleAdapter.installTitleViewModel(((AppCompatActivity) getActivity()),
                    R.id.action_context_toolbar,
                    viewModel.getTitleViewModel());
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns true after saving so the item is not handled again elsewhere.
        if (item.getItemId() == R.id.save_action) {
            viewModel.saveChanges();
            return true;
        }

        // Requires the view model to implement VersionedDialogViewModel, or the cast throws.
        if (HistoryActionIconAdapter.handlePossibleHistoryAction(item.getItemId(), (VersionedDialogViewModel) viewModel)) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected PotentialProblemsEditViewModel getViewModel() {
        return ServiceLocator.get().getPotentialProblemsEditViewModel();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The menu is inflated in every mode; the save item's icon and visibility come from the
        // view model.
        inflater.inflate(R.menu.menu_edit_with_history, menu);

        ActionBarIcon.setEditSaveIcon(
                this, R.id.save_action, menu, viewModel);

        ActionBarIcon.setVisibility(
                this, R.id.save_action, menu, viewModel.getEditSaveVisibility());

        HistoryActionIconAdapter.addHistoryIcons(this, menu, (VersionedDialogViewModel) viewModel);
    }

    @Override
    public UnsavedChangesModel getModelForHandlingUnsavedChanges() {
        return viewModel;
    }
}
