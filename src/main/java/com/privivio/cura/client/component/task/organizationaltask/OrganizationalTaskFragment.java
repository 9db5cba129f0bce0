/*
 * Organizational task form. It binds the title, description, date and time pickers, organization
 * search, delivery status and the all-day or duration radio buttons to
 * OrganizationalTaskViewModel, along with save, take and release menu items. The view model is
 * fetched from ServiceLocator in onCreateView, and the menu methods and
 * getModelForHandlingUnsavedChanges rely on it. Its state round-trips through the Bundle under
 * MODEL_OBJECT: it is saved in onSaveInstanceState and restored on recreation instead of being
 * reinitialized from the navigation parameter.
 */
package com.privivio.cura.client.component.task.organizationaltask;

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
import com.privivio.cura.client.core.uihelpers.CuraFont;
import com.privivio.cura.client.core.uihelpers.MenuItemAdapter;
import com.privivio.cura.client.core.uihelpers.ReadOnlyAdapter;
import com.privivio.cura.client.core.uihelpers.VisibilityAdapter;
import com.privivio.cura.client.core.uihelpers.widget.DateAndTimePickerAdapter;
import com.privivio.cura.client.core.uihelpers.widget.DeliveryStatusSwitcherAdapter;
import com.privivio.cura.client.core.uihelpers.widget.EditTextAdapter;
import com.privivio.cura.client.core.uihelpers.widget.InfixSearchComponentAdapter;
import com.privivio.cura.client.core.uihelpers.widget.RadioButtonAdapter;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesModel;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesPage;

public class OrganizationalTaskFragment extends Fragment implements UnsavedChangesPage {

    private OrganizationalTaskViewModel viewModel;
    /**
     * Bundle key made of the class name plus State. Saving and restoring must use this same key.
     */
    private static final String MODEL_OBJECT = OrganizationalTaskFragment.class.getName() + "State";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_organizational_task, container, true);
        // Must be set before any menu callback, since onCreateOptionsMenu and
        // onOptionsItemSelected use this field without a null check.
        viewModel = ServiceLocator.get().getOrganizationalTaskViewModel();

        EditTextAdapter.installViewModel(view, R.id.organizational_task_title, viewModel.getTitleViewModel());
        EditTextAdapter.installViewModel(view, R.id.organizational_task_description, viewModel.getDescriptionModel());

        // The start and end time block is shown or hidden as a whole by the view model.
        VisibilityAdapter.installViewModel(view, R.id.organizational_task_start_end_time,
                viewModel.getShowStartAndEndTime());
        DateAndTimePickerAdapter.installViewModel(view, R.id.organizational_task_date,
                viewModel.getStartDateViewModel());
        DateAndTimePickerAdapter.installViewModel(view, R.id.organizational_task_start_time,
                viewModel.getStartTimeViewModel());
        DateAndTimePickerAdapter.installViewModel(view, R.id.organizational_task_end_time,
                viewModel.getEndTimeViewModel());

        InfixSearchComponentAdapter.installViewModel(view,
                R.id.organizational_task_organization_search_component, viewModel.getOrganizationSearchViewModel());

        VisibilityAdapter.installViewModel(view, R.id.organizational_task_delivery,
                viewModel.getShowDeliveryStateViewModel());
        DeliveryStatusSwitcherAdapter.installViewModel(view, R.id.organizational_task_delivery_status,
                viewModel.getDeliveryStatusSwitcherViewModel());
        RadioButtonAdapter.installViewModel(view, R.id.organizational_task_radio_all_day,
                viewModel.getAllDayViewModel());
        RadioButtonAdapter.installViewModel(view, R.id.organizational_task_radio_specific_duration,
                viewModel.getSpecificDurationViewModel());

        // A non-null Bundle means the fragment is being recreated, so the serialized state
        // replaces a fresh initialize. Otherwise the view model starts from the activity's
        // navigation parameter.
        if (savedInstanceState != null) {
            viewModel.restoreInstanceState(savedInstanceState.getSerializable(MODEL_OBJECT));
        } else {
            viewModel.initialize(ActivityBase.getNavigationParameter(getActivity()));
        }

        // Switches the view background between the read-only dialog color and the normal window
        // color according to the read-only view model.
        ReadOnlyAdapter.installBackgroundColorChange(view, viewModel.getReadOnlyViewModel(),
                com.privivio.cura.client.androidcore.R.color.curaReadOnlyDialogBackground,
                com.privivio.cura.client.androidcore.R.color.curaWindowBackground);

        // Without this flag onCreateOptionsMenu would not be called for the fragment.
        setHasOptionsMenu(true);
        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_organizational_task, menu);
        // The save item's icon comes from the view model. Each of the three items has its
        // visibility bound to its own view model.
        ActionBarIcon.setEditSaveIcon(this, R.id.save_action, menu, viewModel);
        MenuItemAdapter.installVisibilityModel(this, menu, R.id.save_action,
                viewModel.getSaveEditMenuVisibility());
        ActionBarIcon.setIcon(this, R.id.take_task, menu, CuraFont.Icon.Cura_Tray_plus);
        MenuItemAdapter.installVisibilityModel(this, menu, R.id.take_task,
                viewModel.getTakeTaskShownViewModel());
        ActionBarIcon.setIcon(this, R.id.release_task, menu, CuraFont.Icon.Cura_Tray_minus);
        MenuItemAdapter.installVisibilityModel(this, menu, R.id.release_task,
                viewModel.getReleaseTaskShownViewModel());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // Each known item triggers its view model action and returns true to mark the click as
        // handled. Any other item goes to the base Fragment.
        if (itemId == R.id.save_action) {
            viewModel.saveChanges();
            return true;
        } else if (itemId == R.id.take_task) {
            viewModel.takeTask();
            return true;
        } else if (itemId == R.id.release_task) {
            viewModel.releaseTask();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Writes the view model's serializable state under MODEL_OBJECT, which onCreateView reads
        // back on recreation.
        outState.putSerializable(MODEL_OBJECT, viewModel.getSaveInstanceState());
        super.onSaveInstanceState(outState);
    }

    @Override
    public UnsavedChangesModel getModelForHandlingUnsavedChanges() {
        // The unsaved-changes handling works on the same view model the form is bound to.
        return viewModel;
    }
}
