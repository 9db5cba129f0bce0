/*
 * Shows the form for ending an activity: an end-date picker, a closing-reason combobox and an
 * open-aid remark whose visibility follows the view model. onCreateView takes the view model from
 * ServiceLocator. On first creation it initializes the view model from the host activity's
 * navigation parameter; after recreation it restores the view model from the Serializable saved
 * under CLOSE_ACTIVITY_VIEW_MODEL in onSaveInstanceState. The toolbar save item clicks the view
 * model's save button, and the same view model answers unsaved-changes requests.
 */
package com.privivio.cura.client.component.activities.activityoverview.closeactivity;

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
import com.privivio.cura.client.core.uihelpers.VisibilityAndEnablementAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ComboboxAdapter;
import com.privivio.cura.client.core.uihelpers.widget.DateAndTimePickerAdapter;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesModel;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesPage;

import java.io.Serializable;

public class CloseActivityFragment extends Fragment implements UnsavedChangesPage {
    private CloseActivityViewModel viewModel;
    /**
     * Bundle key that onSaveInstanceState writes and initViewModel reads, so both sides must use
     * this same constant.
     */
    public static final String CLOSE_ACTIVITY_VIEW_MODEL = "CloseActivity";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Without this flag the fragment's onCreateOptionsMenu is not called and the save action
        // never appears.
        setHasOptionsMenu(true);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This must run before the adapters below, because each adapter reads a sub-model from
        // viewModel and would otherwise get a null field.
        initViewModel(savedInstanceState);
        final View inflate = inflater.inflate(R.layout.fragment_close_service, container, false);
        // The three adapters bind the layout widgets to the view model's sub-models, so values
        // entered by the user flow straight into the view model.
        DateAndTimePickerAdapter.installViewModel(inflate, R.id.activity_period_end, viewModel.getPeriodEndViewModel());
        ComboboxAdapter.installViewModel(inflate, R.id.activity_close_service_reason, viewModel.getActivityClosingReasonComboViewModel(), getResources().getString(R.string.activity_ending_reason));
        VisibilityAndEnablementAdapter.installViewModel(inflate, R.id.open_aid_remark, viewModel.getOpenAidRemarkVisibilityViewModel());
        return inflate;
    }

    private void initViewModel(Bundle savedInstanceState) {
        viewModel = ServiceLocator.get().getCloseActivityViewModel();
        // A non-null bundle means the fragment is being recreated, so the earlier form state is
        // restored instead of being reloaded from the navigation parameter.
        if (savedInstanceState != null) {
            final Serializable serializable = savedInstanceState.getSerializable(CLOSE_ACTIVITY_VIEW_MODEL);
            viewModel.restoreInstanceState(serializable);
        } else
            viewModel.initialize(ActivityBase.getNavigationParameter(getActivity()));
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The state is whatever the view model produces, and it includes the
        // CloseActivityPersistentModel built by its getExtraViewState.
        final Serializable saveInstanceState = viewModel.getSaveInstanceState();
        outState.putSerializable(CLOSE_ACTIVITY_VIEW_MODEL, saveInstanceState);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_save_action, menu);
        // Hands the save menu item and viewModel to ActionBarIcon, which sets up the save icon.
        ActionBarIcon.setSaveIcon(this, R.id.save_action, menu, viewModel);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returning true consumes the tap. Other items fall through to the default handling.
        if (item.getItemId() == R.id.save_action) {
            viewModel.getSaveButtonViewModel().click();
            return true;
        } else return super.onOptionsItemSelected(item);
    }

    @Override
    public UnsavedChangesModel getModelForHandlingUnsavedChanges() {
        return viewModel;
    }
}
