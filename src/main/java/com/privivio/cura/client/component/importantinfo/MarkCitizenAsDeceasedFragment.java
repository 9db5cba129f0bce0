/*
 * Binds the mark-as-deceased form to its view model. onCreateView gets the view model from the
 * ServiceLocator and connects the note field and the date-and-time picker to their widget view
 * models. Both fields are disabled, and the background colour changes, while the view model is
 * read-only. It then either restores serialized state or initializes from the current activity's
 * navigation parameter. The save menu item calls saveChanges, onSaveInstanceState writes the state
 * that onCreateView reads back, and the view model also serves as the unsaved-changes model.
 */
package com.privivio.cura.client.component.importantinfo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.importantinfo.model.MarkCitizenAsDeceasedViewModel;
import com.privivio.cura.client.component.ioc.ServiceLocator;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.navigation.NavigationParameter;
import com.privivio.cura.client.core.uihelpers.ActionBarIcon;
import com.privivio.cura.client.core.uihelpers.ReadOnlyAdapter;
import com.privivio.cura.client.core.uihelpers.widget.DateAndTimePickerAdapter;
import com.privivio.cura.client.core.uihelpers.widget.EditTextAdapter;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesModel;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesPage;

public class MarkCitizenAsDeceasedFragment extends Fragment implements UnsavedChangesPage {
    /**
     * Bundle key shared by onSaveInstanceState, which writes the view model state, and
     * onCreateView, which reads it back; the two must stay identical.
     */
    private static final String MODEL_OBJECT = "DeceaseCitizenFragment";

    /**
     * Assigned only in onCreateView; the menu callbacks and onSaveInstanceState dereference it
     * without a check.
     */
    MarkCitizenAsDeceasedViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, Android does not call onCreateOptionsMenu or onOptionsItemSelected on this
        // fragment.
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mark_as_deceased, container, true);

        // Fetched before the adapters are installed, because each adapter below binds to one of
        // its widget view models.
        viewModel = ServiceLocator.get().getMarkCitizenAsDeceasedViewModel();

        EditTextAdapter.installViewModel(view, R.id.decease_citizen_note, viewModel.getDeceaseCitizenNoteViewModel());

        DateAndTimePickerAdapter.installViewModel(view, R.id.decease_citizen_date, viewModel.getDeceaseCitizenDateViewModel());

        // Both fields take the same read-only view model, so they are disabled and enabled
        // together.
        ReadOnlyAdapter.installDisablingWhenReadOnly(view, R.id.decease_citizen_date, viewModel.getReadOnlyViewModel());
        ReadOnlyAdapter.installDisablingWhenReadOnly(view, R.id.decease_citizen_note, viewModel.getReadOnlyViewModel());
        // Colours the root view from the read-only state, passing the read-only dialog background
        // and the normal window background resources.
        ReadOnlyAdapter.installBackgroundColorChange(view, viewModel.getReadOnlyViewModel(), com.privivio.cura.client.androidcore.R.color.curaReadOnlyDialogBackground, com.privivio.cura.client.androidcore.R.color.curaWindowBackground);
        // Read on every call but used only when there is no saved state.
        NavigationParameter navigationParameter = ActivityBase.getCurrentActivity().getNavigationParameter();
        // A non-null bundle means the fragment is being recreated. Restoring from it instead of
        // calling initialize keeps the edits the user had made.
        if (savedInstanceState != null) {
            viewModel.restoreInstanceState(savedInstanceState.getSerializable(MODEL_OBJECT));
        } else {
            viewModel.initialize(navigationParameter);
        }

        return view;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the save item is handled here; returning true consumes the click, and any other
        // item falls through to the default handling.
        if (item.getItemId() == R.id.save_action) {
            viewModel.saveChanges();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_save_action, menu);
        // Passes the view model so that ActionBarIcon can set the save item's icon from its state.
        ActionBarIcon.setEditSaveIcon(this, R.id.save_action, menu, viewModel);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Stored before super is called, under the same MODEL_OBJECT key that onCreateView reads.
        outState.putSerializable(MODEL_OBJECT, viewModel.getSaveInstanceState());
        super.onSaveInstanceState(outState);
    }

    @Override
    public UnsavedChangesModel getModelForHandlingUnsavedChanges() {
        // The view model itself implements UnsavedChangesModel, so no adapter object is needed.
        return viewModel;
    }
}
