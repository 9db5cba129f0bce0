/*
 * Fragment that shows the SKS code picker and saves the choice. onCreateView takes the
 * ChooseSksCodesViewModel from ServiceLocator and binds its picker to the inflated layout. It then
 * either restores the view model from the saved bundle or initializes it from the activity's
 * navigation parameter. The save menu item calls saveChanges. onSaveInstanceState writes the view
 * model's state under CHOOSE_SKS_CODES_FRAGMENT, and the same view model is returned as the model
 * for unsaved-changes handling.
 */
package com.privivio.cura.client.component.delivery;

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
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesModel;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesPage;

/**
 * Lets the user pick SKS codes for a procedure of an appointment and save them.
 */
public class ChooseSksCodesFragment extends Fragment implements UnsavedChangesPage {
    /**
     * Bundle key for the view model's state. onSaveInstanceState writes under it and onCreateView
     * reads under it, so both sides must use this same constant.
     */
    public static final String CHOOSE_SKS_CODES_FRAGMENT = ChooseSksCodesFragment.class.getCanonicalName();

    private ChooseSksCodesViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // viewModel is only assigned here. The menu callbacks, onSaveInstanceState and
        // getModelForHandlingUnsavedChanges all dereference or return it, so they rely on
        // onCreateView having run first.
        viewModel = ServiceLocator.get().getChooseSksCodesViewModel();

        View mainView = inflater.inflate(R.layout.choose_sks_codes_fragment, container, false);

        SksPickerAdapter.install(mainView, viewModel.getSksPickerViewModel(), getContext().getString(R.string.delivery_overview_choose_sks_codes));

        // A non-null bundle means the fragment is being recreated. The view model then takes back
        // its serialized state instead of reloading from the navigation parameter.
        if (savedInstanceState != null) {
            viewModel.restoreInstanceState(savedInstanceState.getSerializable(CHOOSE_SKS_CODES_FRAGMENT));
        } else {
            viewModel.initialize(ActivityBase.getNavigationParameter(getActivity()));
        }

        //So that we may receive onOptionsItemSelected events
        setHasOptionsMenu(true);

        return mainView;
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_save_action, menu);

        ActionBarIcon.setEditSaveIcon(this, R.id.save_action, menu, viewModel);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only save_action is handled here, and returning true marks the event as consumed. Every
        // other item falls through to the superclass.
        if (item.getItemId() == R.id.save_action) {
            viewModel.saveChanges();

            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Stored under the key that onCreateView reads when the bundle is non-null.
        outState.putSerializable(CHOOSE_SKS_CODES_FRAGMENT, viewModel.getSaveInstanceState());

        super.onSaveInstanceState(outState);
    }

    @Override
    public UnsavedChangesModel getModelForHandlingUnsavedChanges() {
        return viewModel;
    }
}
