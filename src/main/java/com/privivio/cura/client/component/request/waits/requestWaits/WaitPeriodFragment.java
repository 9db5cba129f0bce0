/*
 * Shows the wait period edit screen. It binds the start date, end date and reason widgets to a
 * WaitPeriodEditViewModel obtained from the ServiceLocator. On a fresh start the view model is
 * initialized from the current activity's navigation parameter; after recreation its saved state
 * is restored instead. That state is written to the bundle under a single key in
 * onSaveInstanceState. Choosing the save menu item asks the view model to save its changes.
 */
package com.privivio.cura.client.component.request.waits.requestWaits;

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
import com.privivio.cura.client.component.request.waits.WaitPeriodEditViewModel;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.navigation.NavigationParameter;
import com.privivio.cura.client.core.uihelpers.ActionBarIcon;
import com.privivio.cura.client.core.uihelpers.VisibilityAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ComboboxAdapter;
import com.privivio.cura.client.core.uihelpers.widget.DateAndTimePickerAdapter;

import java.io.Serializable;

public class WaitPeriodFragment extends Fragment {
    
    /**
     * This key is used both when writing the view model's state in onSaveInstanceState and when
     * reading it back in onCreateView.
     */
    private static final String MODEL_OBJECT = "WaitPeriodFragment";

    private WaitPeriodEditViewModel viewModel;

    @Override
    public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.fragment_request_waits, container, false);

        viewModel = ServiceLocator.get().getWaitPeriodEditViewModel();

        DateAndTimePickerAdapter.installViewModel(root, R.id.wait_start_date, viewModel.getStartDateViewModel());
        DateAndTimePickerAdapter.installViewModel(root, R.id.wait_end_date, viewModel.getEndDateViewModel());
        // The end date field gets two bindings: the date picker value and a separate visibility
        // and enablement binding.
        VisibilityAdapter.installViewModel(root, R.id.wait_end_date, viewModel.getEndDateWidgetViewModel().getVisibilityAndEnablementViewModel());
        ComboboxAdapter.installViewModel(root, R.id.wait_reason, viewModel.getReasonComboboxModel(), getString(R.string.waits_reason));

        // The navigation parameter is fetched on both paths, but only the fresh-start branch uses
        // it.
        NavigationParameter navigationParameter = ActivityBase.getCurrentActivity().getNavigationParameter();
        Bundle state = savedInstanceState;
        // A non-null bundle means the fragment is being recreated. In that case the state saved
        // under MODEL_OBJECT is handed back to the view model instead of initializing it again.
        if (state != null) {
            viewModel.restoreInstanceState((Serializable)state.get(MODEL_OBJECT));
        }
        else {
            viewModel.initialize(navigationParameter);
        }

        // Android calls onCreateOptionsMenu and onOptionsItemSelected for this fragment only after
        // this opt-in.
        setHasOptionsMenu(true);
        return root;
    }

    @Override
    public void onSaveInstanceState (@NonNull Bundle outState) {
        Serializable modelState = viewModel.getSaveInstanceState();
        outState.putSerializable(MODEL_OBJECT, modelState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Consumes only the save item by returning true; every other item goes to the superclass.
        if (item.getItemId() == R.id.save_action) {
            viewModel.saveChanges();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        inflater.inflate(R.menu.menu_save_action, menu);
        // Receives the fragment, the save item id, the menu and the view model, so the save icon
        // is set up with the current view model.
        ActionBarIcon.setSaveIcon(this, R.id.save_action, menu, viewModel);
    }
}
