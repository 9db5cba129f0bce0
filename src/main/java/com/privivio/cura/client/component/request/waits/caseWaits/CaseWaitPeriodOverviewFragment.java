/*
 * Builds the overview view and wires it to the view model obtained from the service locator: the
 * waits table, its read-only background colour, the add button and a save item in the options
 * menu. On first creation the view model is initialized from the current activity's navigation
 * parameter. After recreation it is restored from the serializable state this fragment saved under
 * MODEL_OBJECT. The view model's bus registration is released when the view is destroyed.
 */
package com.privivio.cura.client.component.request.waits.caseWaits;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.ioc.ServiceLocator;
import com.privivio.cura.client.component.request.CaseWaitingTimesTableView;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.uihelpers.ActionBarIcon;
import com.privivio.cura.client.core.uihelpers.ReadOnlyAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ButtonAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TableLayoutListAdapter;

import java.io.Serializable;

public class CaseWaitPeriodOverviewFragment extends Fragment {
    private CaseWaitingPeriodOverviewViewModel viewModel;
    private static final String MODEL_OBJECT = "CaseWaitPeriodOverviewFragment";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_case_waits, container, false);

        viewModel = ServiceLocator.get().getCaseWaitingPeriodOverviewViewModel();

        LinearLayout tableLayout = (LinearLayout) view.findViewById(R.id.case_waits_table_list);
        CaseWaitingTimesTableView tableView = new CaseWaitingTimesTableView(getContext(), tableLayout,viewModel.getReadOnlyViewModel());
        TableLayoutListAdapter.installAdapter(tableLayout, viewModel.getWaitingPeriods(), tableView);
        ReadOnlyAdapter.installBackgroundColorChange(tableLayout, viewModel.getReadOnlyViewModel(),
                com.privivio.cura.client.androidcore.R.color.curaReadOnlyDialogBackground,
                com.privivio.cura.client.androidcore.R.color.curaWindowBackground);

        ButtonAdapter.installViewModel(view,R.id.add_waits, viewModel.getAddWaitsButton());
        setHasOptionsMenu(true);

        // A saved bundle means the screen is being recreated, so the state stored in
        // onSaveInstanceState is restored instead of initializing again from the navigation
        // parameter.
        if (savedInstanceState != null) {
            Serializable persistentViewModel = savedInstanceState.getSerializable(MODEL_OBJECT);
            viewModel.restoreInstanceState(persistentViewModel);
        } else {
            viewModel.initialize(ActivityBase.getCurrentActivity().getNavigationParameter());
        }

        return  view;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == R.id.save_action) {
            // The menu item does nothing itself; it clicks the view model's save button model and
            // reports the item as handled.
            viewModel.getSaveButton().click();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_save_action, menu);
        ActionBarIcon.setSaveIcon(this, R.id.save_action, menu, viewModel);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Stored under the same key that onCreateView reads on recreation.
        outState.putSerializable(MODEL_OBJECT, viewModel.getSaveInstanceState());
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroyView() {
        // The view model registers itself with the bus in its constructor, and unregistering here
        // stops it from receiving deletion events after the view is gone.
        viewModel.unregister();
        super.onDestroyView();
    }

    public CaseWaitingPeriodOverviewViewModel getViewModel() {
        return viewModel;
    }
}
