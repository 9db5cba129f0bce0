/*
 * Binds the allergy edit views to a view model obtained from the service locator, and saves
 * changes when the save action is chosen in the options menu. On a fresh start the view model is
 * initialized from the current activity's navigation parameter. After recreation it is instead
 * restored from the serializable state that onSaveInstanceState wrote under MODEL_OBJECT. The same
 * view model is handed to unsaved-changes handling and is used to pick the save icon.
 */
package com.privivio.cura.client.component.allergies;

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
import com.privivio.cura.client.core.uihelpers.ReadOnlyAdapter;
import com.privivio.cura.client.core.uihelpers.VisibilityAdapter;
import com.privivio.cura.client.core.uihelpers.widget.DateAndTimePickerAdapter;
import com.privivio.cura.client.core.uihelpers.widget.EditTextAdapter;
import com.privivio.cura.client.core.uihelpers.widget.RadioButtonAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesModel;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesPage;

public class AllergiesEditFragment extends Fragment implements UnsavedChangesPage {

    /**
     * Bundle key for the view model's saved state. It is written in onSaveInstanceState and read
     * back in onCreateView.
     */
    private static final String MODEL_OBJECT = "AllergiesEditViewModel";

    private AllergiesEditViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu is not called and the save action never appears.
        setHasOptionsMenu(true);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The view model is obtained on every view creation; one of the two branches below then
        // sets it up.
        viewModel = ServiceLocator.get().getAllergiesEditViewModel();

        // A non-null bundle means the fragment is being recreated, so the saved state is used
        // instead of the navigation parameter.
        if (savedInstanceState != null) {
            viewModel.restoreInstanceState(savedInstanceState.getSerializable(MODEL_OBJECT));
        } else {
            viewModel.initialize(ActivityBase.getCurrentActivity().getNavigationParameter());
        }
        View fragmentView = inflater.inflate(R.layout.fragment_allergies_overview, container, false);

        // Ties the enabled state of the fragment's views to the view model's read-only state.
        ReadOnlyAdapter.installDisablingWhenReadOnly(fragmentView, viewModel.getReadOnlyViewModel());
        EditTextAdapter.installViewModel(fragmentView, R.id.allergies_overview_description_field, viewModel.getAllergyDescriptionModel());
        DateAndTimePickerAdapter.installViewModel(fragmentView, R.id.allergies_overview_recorded_date_picker, viewModel.getRecordedDateModel());

        // Known and no-known allergy each have their own radio button model, bound to separate
        // views.
        RadioButtonAdapter.installViewModel(fragmentView, R.id.allergies_overview_known_allergies_field, viewModel.getKnownAllergyModel());
        RadioButtonAdapter.installViewModel(fragmentView, R.id.allergies_overview_no_known_allergies_field, viewModel.getNoKnownAllergyModel());
        // The description label uses the description field's own visibility model, so the label
        // shows and hides together with the field.
        VisibilityAdapter.installViewModel(fragmentView, R.id.allergies_overview_description_label, viewModel.getAllergyDescriptionModel().getVisibilityAndEnablementViewModel());
        TextViewAdapter.installViewModel(fragmentView, R.id.allergies_overview_user_timestamp, viewModel.getClientUpdatedTimestamp());
        // Switches the background between the read-only dialog color and the normal window color
        // as the read-only state changes.
        ReadOnlyAdapter.installBackgroundColorChange(fragmentView, this.viewModel.getReadOnlyViewModel(),
                com.privivio.cura.client.androidcore.R.color.curaReadOnlyDialogBackground,
                com.privivio.cura.client.androidcore.R.color.curaWindowBackground);

        return fragmentView;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the save action is handled here; every other item goes to the base class.
        if (item.getItemId() == R.id.save_action) {
            viewModel.saveChanges();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.menu_save_action, menu);
        // Which icon the save action shows depends on the view model.
        ActionBarIcon.setEditSaveIcon(this, R.id.save_action, menu, viewModel);
    }

    @Override
    public UnsavedChangesModel getModelForHandlingUnsavedChanges() {
        return viewModel;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Pairs with the restore in onCreateView, which reads this value back under the same key.
        outState.putSerializable(MODEL_OBJECT, viewModel.getSaveInstanceState());
    }
}
