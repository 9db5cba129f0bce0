/*
 * Binds the organizational task template form to its view model. Each widget in the layout is
 * wired to one sub-model through the matching adapter, and the two time pickers are switched to
 * time-only mode. The save action in the options menu follows the view model's edit/save state and
 * its own visibility model. The view model comes from ServiceLocator and is also handed out as the
 * unsaved-changes model, so the hosting activity's lookup of this fragment ends at that view
 * model.
 */
package com.privivio.cura.client.component.task.organizationaltask.template;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.activities.healthcarerelatedpicker.HealthcareRelatedPickerAdapter;
import com.privivio.cura.client.component.general.StandardFragment;
import com.privivio.cura.client.component.ioc.ServiceLocator;
import com.privivio.cura.client.core.navigation.NavigationParameter;
import com.privivio.cura.client.core.uihelpers.ActionBarIcon;
import com.privivio.cura.client.core.uihelpers.MenuItemAdapter;
import com.privivio.cura.client.core.uihelpers.ReadOnlyAdapter;
import com.privivio.cura.client.core.uihelpers.VisibilityAdapter;
import com.privivio.cura.client.core.uihelpers.widget.DateAndTimePicker;
import com.privivio.cura.client.core.uihelpers.widget.DateAndTimePickerAdapter;
import com.privivio.cura.client.core.uihelpers.widget.EditTextAdapter;
import com.privivio.cura.client.core.uihelpers.widget.InfixSearchComponentAdapter;
import com.privivio.cura.client.core.uihelpers.widget.RadioButtonAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.WeekDayPickerAdapter;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesModel;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesPage;

public class OrganizationalTaskTemplateFragment extends StandardFragment<OrganizationalTaskTemplateViewModel, NavigationParameter> implements UnsavedChangesPage {

    public OrganizationalTaskTemplateFragment() {
        super(R.layout.fragment_organizational_task_template);
    }

    @Override
    protected void installViewAdapters(View rootView, OrganizationalTaskTemplateViewModel model) {
        // Sub-models are read from the viewModel field, not from the model parameter.
        EditTextAdapter.installViewModel(rootView, R.id.organizational_task_title, viewModel.getTitleViewModel());

        EditTextAdapter.installViewModel(rootView, R.id.organizational_task_description, viewModel.getDescriptionModel());

        DateAndTimePickerAdapter.installViewModel(rootView, R.id.organizational_task_template_start_date, viewModel.getStartDateViewModel());
        DateAndTimePickerAdapter.installViewModel(rootView, R.id.organizational_task_template_end_date, viewModel.getEndDateViewModel());

        InfixSearchComponentAdapter.installViewModel(rootView, R.id.organizational_task_organization_search_component, viewModel.getOrganizationSearchViewModel());

        VisibilityAdapter.installViewModel(rootView, R.id.organizational_task_start_end_time, viewModel.getShowStartAndEndTime());

        DateAndTimePickerAdapter.installViewModel(rootView, R.id.organizational_task_template_start_time, viewModel.getStartTimeViewModel());
        // The adapter binds only the value, so the widget itself is fetched to switch it to
        // TIME_MODE; if the layout lacks this id, findViewById returns null and setMode throws a
        // NullPointerException.
        DateAndTimePicker startTimePicker = rootView.findViewById(R.id.organizational_task_template_start_time);
        startTimePicker.setMode(DateAndTimePicker.DateAndTimePickerMode.TIME_MODE);

        // The warning for a start time in the past has its own visibility model, separate from the
        // start time picker's value.
        VisibilityAdapter.installViewModel(rootView, R.id.organizational_task_template_start_time_in_the_past, viewModel.getStartDateInThePastVisibilityViewModel());

        DateAndTimePickerAdapter.installViewModel(rootView, R.id.organizational_task_template_end_time, viewModel.getEndTimeViewModel());
        DateAndTimePicker endTimePicker = rootView.findViewById(R.id.organizational_task_template_end_time);
        endTimePicker.setMode(DateAndTimePicker.DateAndTimePickerMode.TIME_MODE);

        // All-day and specific-duration options are bound to two separate models rather than to
        // one shared group model.
        RadioButtonAdapter.installViewModel(rootView, R.id.organizational_task_template_radio_all_day, viewModel.getAllDayViewModel());
        RadioButtonAdapter.installViewModel(rootView, R.id.organizational_task_template_radio_specific_duration, viewModel.getSpecificDurationViewModel());

        HealthcareRelatedPickerAdapter.installViewModel(rootView, R.id.organizational_task_template_healthcare_related_picker, viewModel.getHealthcareRelatedPickerViewModel());

        // The week day picker's view gets two adapters: this one binds the selected days, and the
        // next one shows or hides the same view.
        WeekDayPickerAdapter.installViewModel(rootView, R.id.organizational_task_template_week_day_picker, viewModel.getWeekDayPickerViewModel());

        VisibilityAdapter.installViewModel(rootView, R.id.organizational_task_template_week_day_picker, viewModel.getWeekDayPickerVisibilityViewModel());

        // The summary text model is nested in the healthcare-related picker model, so this text
        // view shows whatever summary that picker model holds.
        TextViewAdapter.installViewModel(rootView, R.id.organizational_task_template_summary_text, viewModel.getHealthcareRelatedPickerViewModel().getSummaryText());

        // The read-only dialog background color is passed first and the normal window background
        // second; the read-only model switches the root view between them.
        ReadOnlyAdapter.installBackgroundColorChange(rootView, viewModel.getReadOnlyViewModel(),
                com.privivio.cura.client.androidcore.R.color.curaReadOnlyDialogBackground,
                com.privivio.cura.client.androidcore.R.color.curaWindowBackground);

        // Requests the options menu so that onCreateOptionsMenu runs. That method reads viewModel,
        // which this method has already used.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        // The menu must be inflated first, because the next two calls look up R.id.save_action in
        // it.
        menuInflater.inflate(R.menu.menu_organizational_task_template, menu);
        ActionBarIcon.setEditSaveIcon(this, R.id.save_action, menu, viewModel);
        MenuItemAdapter.installVisibilityModel(this, menu, R.id.save_action, viewModel.getSaveEditMenuVisibility());
    }

    @Override
    protected OrganizationalTaskTemplateViewModel getViewModel() {
        // The view model instance comes from the ServiceLocator, not from a constructor here.
        return ServiceLocator.get().getOrganizationalTaskTemplateViewModel();
    }

    @Override
    public UnsavedChangesModel getModelForHandlingUnsavedChanges() {
        // Returning viewModel as UnsavedChangesModel compiles only because
        // OrganizationalTaskTemplateViewModel is an UnsavedChangesModel. The unsaved-changes check
        // therefore runs against the same object the form is bound to.
        return viewModel;
    }

}
