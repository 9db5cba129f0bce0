/*
 * Builds the waiting-period overview view and binds it to a RequestWaitingPeriodOverviewViewModel
 * fetched from the ServiceLocator. onCreateView inflates the layout and installs adapters. These
 * adapters render the waiting periods as a table and tie the background colours, the add button
 * and its visibility to the view model. It then restores saved state or initializes the model from
 * the current activity's navigation parameter. The save menu item clicks the model's save button,
 * state is serialized under one bundle key, and the model is unregistered when the view is
 * destroyed. The hosting activity reads the model through getViewModel.
 */
package com.privivio.cura.client.component.request.waits.requestWaitsOverview;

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
import com.privivio.cura.client.component.request.RequestWaitingTimesTableView;
import com.privivio.cura.client.component.request.waits.requestWaits.RequestWaitPeriodItemViewModel;
import com.privivio.cura.client.component.request.waits.requestWaits.RequestWaitingPeriodOverviewViewModel;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.uihelpers.ActionBarIcon;
import com.privivio.cura.client.core.uihelpers.ReadOnlyAdapter;
import com.privivio.cura.client.core.uihelpers.VisibilityAndEnablementAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ButtonAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TableLayoutListAdapter;

public class RequestWaitPeriodOverviewFragment extends Fragment {

    private RequestWaitingPeriodOverviewViewModel viewModel;

    /**
     * Bundle key under which onSaveInstanceState stores the view model's serializable state and
     * restoreState reads it back.
     */
    private static final String MODEL_OBJECT = "RequestWaitPeriodOverviewFragment";

    @Override
    public View onCreateView(LayoutInflater inflate, ViewGroup container, Bundle savedInstanceState) {
        View view = inflate.inflate(R.layout.fragment_request_waits_overview, container, false);

        // The model must be assigned before installAdaptors and restoreState below, since both
        // read this field.
        viewModel = ServiceLocator.get().getRequestWaitingPeriodOverviewViewModel();

        // Without this call the fragment's onCreateOptionsMenu is not invoked, and the save action
        // would not appear.
        setHasOptionsMenu(true);
        LinearLayout contentView = view.findViewById(R.id.request_waits_table);
        // The table factory builds rows for RequestWaitPeriodItemViewModel items and is also
        // handed the model's read-only view model.
        TableLayoutListAdapter.PopulateTableProvider<RequestWaitPeriodItemViewModel> tableViewFactory =
                new RequestWaitingTimesTableView(getContext(), contentView, viewModel.getReadOnlyViewModel());
        installAdaptors(view, contentView, tableViewFactory);
        restoreState(savedInstanceState);
        return view;
    }

    private void installAdaptors(View view, LinearLayout contentView, TableLayoutListAdapter.PopulateTableProvider<RequestWaitPeriodItemViewModel> tableViewFactory) {
        // Binds the model's waiting-period list to the table container; tableViewFactory populates
        // the rows for it.
        TableLayoutListAdapter.installAdapter(contentView, viewModel.getWaitingPeriods(), tableViewFactory);

        // The dialog root and, below, the table container both switch between the same two
        // background colours according to the read-only view model.
        ReadOnlyAdapter.installBackgroundColorChange(
                view.findViewById(R.id.request_waits_dialog),
                viewModel.getReadOnlyViewModel(),
                com.privivio.cura.client.androidcore.R.color.curaReadOnlyDialogBackground,
                com.privivio.cura.client.androidcore.R.color.curaWindowBackground
        );

        ReadOnlyAdapter.installBackgroundColorChange(
                contentView,
                viewModel.getReadOnlyViewModel(),
                com.privivio.cura.client.androidcore.R.color.curaReadOnlyDialogBackground,
                com.privivio.cura.client.androidcore.R.color.curaWindowBackground
        );

        // The add_waits button is wired to three models: its click action, hiding while read-only,
        // and a separate visibility and enablement model, all acting on the same view.
        ButtonAdapter.installViewModel(view, R.id.add_waits, viewModel.getAddWaitsButton());
        ReadOnlyAdapter.installHidingWhenReadOnly(view, R.id.add_waits, viewModel.getReadOnlyViewModel());
        VisibilityAndEnablementAdapter.installViewModel(view, R.id.add_waits, viewModel.getAddWaitingTimeVisibilityEnablement());
    }

    private void restoreState(Bundle savedInstanceState) {
        // A non-null bundle means the fragment is being recreated, so the model is rebuilt from
        // the value saved in onSaveInstanceState. Otherwise it starts from the navigation
        // parameter of the activity that ActivityBase reports as current.
        if (savedInstanceState != null) {
            viewModel.restoreInstanceState(savedInstanceState.getSerializable(MODEL_OBJECT));
        } else {
            viewModel.initialize(ActivityBase.getCurrentActivity().getNavigationParameter());
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();

        // Only the save item is handled here: it triggers the same action as the model's save
        // button, and returning true marks the event as consumed. Other items go to the
        // superclass.
        if (itemId == R.id.save_action) {
            viewModel.getSaveButton().click();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_save_action, menu);
        // The menu resource is inflated first so that the save_action item exists when
        // ActionBarIcon sets its icon from the view model.
        ActionBarIcon.setSaveIcon(this, R.id.save_action, menu, viewModel);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // The value stored here under MODEL_OBJECT is exactly what restoreInstanceState receives
        // when the fragment is recreated.
        outState.putSerializable(MODEL_OBJECT, viewModel.getSaveInstanceState());
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroyView() {
        // Each onCreateView fetches and binds a model, and each destroyed view unregisters it,
        // before the superclass tears the view down.
        viewModel.unregister();
        super.onDestroyView();
    }

    /**
     * Read by the hosting activity; returns null until onCreateView has run.
     */
    public RequestWaitingPeriodOverviewViewModel getViewModel() {
        return viewModel;
    }
}
