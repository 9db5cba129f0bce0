/*
 * Hosts the early-identification creation screen. It takes its view model from the ServiceLocator,
 * initializes it from the navigation parameter on first creation, or restores its serialized state
 * and collapses the categories after the screen is recreated. It then binds the category list to
 * the layout. The continue menu action saves the changes. Instance state is written under
 * MODEL_OBJECT, and the view model is exposed for unsaved-changes handling.
 */
package com.privivio.cura.client.component.earlyidentification.create;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.mikepenz.iconics.typeface.library.community.material.CommunityMaterial;
import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.ioc.ServiceLocator;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.uihelpers.ActionBarIcon;
import com.privivio.cura.client.core.uihelpers.widget.LinearLayoutListAdapter;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesModel;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesPage;

public class EarlyIdentificationCreateFragment extends Fragment implements UnsavedChangesPage {

    /**
     * Bundle key under which the view model's state is written in onSaveInstanceState and read
     * back in onCreateView.
     */
    protected static final String MODEL_OBJECT = "EarlyIdentificationCreateFragment";
    protected EarlyIdentificationCreateViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call, onCreateOptionsMenu would not be called and the continue action would
        // not appear.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        viewModel = ServiceLocator.get().getEarlyIdentificationCreateViewModel();
        View view = inflater.inflate(R.layout.earlyidentification_create_fragment, container, true);

        if (savedInstanceState == null) {
            // First creation run initilization of viewmodel
            viewModel.initialize(ActivityBase.getNavigationParameter(getActivity()));
        } else {
            // Restoring comes before collapsing, so the collapse acts on the restored categories.
            viewModel.restoreInstanceState(savedInstanceState.getSerializable(MODEL_OBJECT));
            viewModel.collapseCategoriesAfterRotating();
        }

        // Viewmodel is initialized or restored at this point
        LinearLayoutListAdapter.installAdapter(view, R.id.earlyidentification_category_list,
                viewModel.getEarlyIdentificationCategoryViewModels(), new EarlyIdentificationCreateCategoryViewAction());

        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_continue_action, menu);
        ActionBarIcon.setIcon(this, R.id.continue_action, menu, CommunityMaterial.Icon.cmd_arrow_right);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem itemSelected) {
        // Only the continue item is handled here; returning true marks it as consumed, and any
        // other item goes to the superclass.
        if (itemSelected.getItemId() == R.id.continue_action) {
            viewModel.saveChanges();
            return true;
        }

        return super.onOptionsItemSelected(itemSelected);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Must use the same key as the restore step in onCreateView, or the state saved here would
        // never be found.
        outState.putSerializable(MODEL_OBJECT, viewModel.getSaveInstanceState());
        super.onSaveInstanceState(outState);
    }

    @Override
    public UnsavedChangesModel getModelForHandlingUnsavedChanges() {
        return viewModel;
    }
}
