/*
 * Shows a list of case types the user can tick, with a save action in the toolbar, all bound to a
 * view model taken from the service locator. On creation the view model is either restored from
 * the saved bundle or initialized from the current activity's navigation parameter. Only after
 * that is the list installed over its case types. Saving instance state writes the model's state
 * back under the same key, and the save item calls the view model's done method.
 */
package com.privivio.cura.client.component.request.casetypeselector;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.ioc.ServiceLocator;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.navigation.NavigationParameter;
import com.privivio.cura.client.core.uihelpers.ActionBarIcon;
import com.privivio.cura.client.core.uihelpers.widget.LinearLayoutListAdapter;
import com.privivio.cura.client.core.util.viewmodel.OKableDialogViewModel;
import com.privivio.cura.client.core.util.viewmodel.ReadOnlyViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;

public class RequestCaseTypeSelectorFragment extends Fragment {

    /**
     * Bundle key for the view model's serializable state; onSaveInstanceState writes it and
     * onCreateView reads it back, so both must use this one key.
     */
    private static final String MODEL_OBJECT = "RequestCaseTypeFragment";
    private RequestCaseTypeDialogViewModel viewModel;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             final ViewGroup container,
                             final Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_case_type_selector,
                container, false);

        viewModel = ServiceLocator.get().getRequestCaseTypeDialogViewModel();
        // A non-null bundle means the fragment is being recreated, so the model resumes from its
        // saved state instead of re-reading the navigation parameter.
        if (savedInstanceState != null) {
            viewModel.restoreInstanceState(savedInstanceState.getSerializable(MODEL_OBJECT));
        } else {
            final NavigationParameter navigationParameter = ActivityBase.getCurrentActivity().getNavigationParameter();
            viewModel.initialize(navigationParameter);
        }

        // Installed after initialize or restore, so getCaseTypes already holds the loaded case
        // types; each row is built by RequestCaseTypeSelectorItemViewAction.
        LinearLayoutListAdapter.installAdapter(
                v,
                R.id.case_types_list,
                viewModel.getCaseTypes(),
                new RequestCaseTypeSelectorItemViewAction());

        // Without this the fragment's onCreateOptionsMenu and onOptionsItemSelected are not
        // called, and the save action would not appear.
        setHasOptionsMenu(true);


        return v;
    }

    @Override
    public void onSaveInstanceState(@NonNull final Bundle outState) {
        outState.putSerializable(MODEL_OBJECT, viewModel.getSaveInstanceState());
        super.onSaveInstanceState(outState);
    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the save item is consumed here; every other item falls through to the default
        // handling.
        if (item.getItemId() == R.id.save_action){
           viewModel.doneSelectingCases();
           return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_save_action, menu);
        // The anonymous OKableDialogViewModel only exposes the done button model, so the save icon
        // follows that button's state; no read-only model is supplied, hence the null.
        ActionBarIcon.setSaveIcon(this, R.id.save_action, menu, new OKableDialogViewModel() {
            @Override
            public ButtonViewModel getActionButtonModel() {
                return viewModel.getDoneButtonViewModel();
            }

            @Override
            public ReadOnlyViewModel getReadOnlyViewModel() {
                return null;
            }
        });
    }
}
