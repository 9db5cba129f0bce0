/*
 * Binds the trust-editing view model to its layout. On view creation it takes the view model from
 * the service locator. It then restores that view model from saved state, or initialises it from
 * the activity's navigation parameter. After that it wires the practitioner search and the start
 * and end date pickers. The save menu item calls saveChanges, and the same view model serves as
 * the model for unsaved-changes handling.
 */
package com.privivio.cura.client.component.medication.onbehalfof;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.ioc.ServiceLocator;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.uihelpers.ActionBarIcon;
import com.privivio.cura.client.core.uihelpers.widget.DateAndTimePickerAdapter;
import com.privivio.cura.client.core.uihelpers.widget.InfixSearchComponentAdapter;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesModel;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesPage;

public class EditTrustFragment extends Fragment implements UnsavedChangesPage {

    /**
     * Bundle key for the view model's saved state; using the class name keeps it distinct from
     * other fragments' keys.
     */
    private static final String MODEL_OBJECT = EditTrustFragment.class.getName();
    private EditTrustViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        View view = layoutInflater.inflate(R.layout.medication_edit_trust_fragment, container, true);

        viewModel = ServiceLocator.get().getEditTrustViewModel();
        // Saved state takes priority, so a recreated fragment keeps the user's edits instead of
        // reloading from the navigation parameter.
        if (savedInstanceState != null) {
            viewModel.restoreInstanceState(savedInstanceState.getSerializable(MODEL_OBJECT));
        } else {
            viewModel.initialize(ActivityBase.getNavigationParameter(getActivity()));
        }
        InfixSearchComponentAdapter.installViewModel(view, R.id.medication_add_authorization_infix, viewModel.getPractitionerSearchViewModel());
        DateAndTimePickerAdapter.installViewModel(view, R.id.authorization_start_date, viewModel.getStartDate());
        DateAndTimePickerAdapter.installViewModel(view, R.id.authorization_end_date, viewModel.getEndDate());
        // Needed for onCreateOptionsMenu to be called, which adds the save item.
        setHasOptionsMenu(true);

        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.menu_medication_on_behalf_of, menu);
        // Links the save menu item to the view model.
        ActionBarIcon.setSaveIcon(this, R.id.medication_on_behalf_of_save_menu, menu, viewModel);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.medication_on_behalf_of_save_menu) {
            // Consumes the event; other items fall through to the default handling.
            viewModel.saveChanges();
            return true;
        }

        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Pairs with the restore branch in onCreateView, which reads from the same key.
        outState.putSerializable(MODEL_OBJECT, viewModel.getSaveInstanceState());
        super.onSaveInstanceState(outState);
    }

    @Override
    public UnsavedChangesModel getModelForHandlingUnsavedChanges() {
        return viewModel;
    }
}
