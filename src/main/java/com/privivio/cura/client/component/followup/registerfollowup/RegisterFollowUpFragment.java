/*
 * Binds the register-followup layout to a RegisterFollowupViewModel taken from the service
 * locator. The base fragment calls installViewAdapters with the inflated view and the view model.
 * Each adapter links one widget or list to a model property: group name, topic list, result
 * radios, reason text, dates, propagation checkbox and organization search. The list creators
 * inflate one row per item, and each topic row nests a second list of sub-activity rows. The same
 * view model also serves as the model for unsaved-changes handling.
 */
package com.privivio.cura.client.component.followup.registerfollowup;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.general.StandardFragment;
import com.privivio.cura.client.component.ioc.ServiceLocator;
import com.privivio.cura.client.core.navigation.CreateNavigationParameter;
import com.privivio.cura.client.core.uihelpers.VisibilityAndEnablementAdapter;
import com.privivio.cura.client.core.uihelpers.widget.CompoundButtonAdapter;
import com.privivio.cura.client.core.uihelpers.widget.DateAndTimePickerAdapter;
import com.privivio.cura.client.core.uihelpers.widget.EditTextAdapter;
import com.privivio.cura.client.core.uihelpers.widget.InfixSearchComponentAdapter;
import com.privivio.cura.client.core.uihelpers.widget.LinearLayoutListAdapter;
import com.privivio.cura.client.core.uihelpers.widget.RadioButtonAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ViewClickAdapter;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesModel;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesPage;

public class RegisterFollowUpFragment extends StandardFragment<RegisterFollowupViewModel, CreateNavigationParameter> implements UnsavedChangesPage {
    public RegisterFollowUpFragment() {
        super(R.layout.fragment_register_followup);
    }

    @Override
    protected void installViewAdapters(View v, RegisterFollowupViewModel viewModel) {
        TextViewAdapter.installViewModel(v, R.id.register_followup_group_label, viewModel.getGroupLabel());
        TextViewAdapter.installViewModel(v, R.id.register_followup_group_name, viewModel.getGroupName());
        // Visibility of the group name is driven by its own model, separate from the text bound on
        // the line above.
        VisibilityAndEnablementAdapter.installViewModels(v, viewModel.getGroupNameVisibilityViewModel(), R.id.register_followup_group_name);
        // Builds one row per topic name view model with RegisterFollowupItemsViewCreator.
        LinearLayoutListAdapter.installAdapter(v, R.id.register_followup_items, viewModel.getTopicNameViewModels(), new RegisterFollowupItemsViewCreator());
        // Builds one radio row per result option. Clicking the row runs that option's click
        // action, which selects its radio.
        LinearLayoutListAdapter.installAdapter(v, R.id.register_followup_reason_radios, viewModel.getResultRadios(), new RegisterFollowupResultRadioViewModelCreateListItemViewAction());
        EditTextAdapter.installViewModel(v, R.id.register_followup_reason, viewModel.getReasonVWVM());
        DateAndTimePickerAdapter.installViewModel(v, R.id.register_followup_performed_date, viewModel.getPerformedDate());
        DateAndTimePickerAdapter.installViewModel(v, R.id.register_followup_next_followup, viewModel.getNextFollowupDate());
        CompoundButtonAdapter.installViewModel(v, R.id.propagate_followup, viewModel.getPropagateFollowupCheckBoxModel());
        InfixSearchComponentAdapter.installViewModelWithSuggestions(v, R.id.register_followup_organization, viewModel.getFollowupOrganizationSearchViewModel());
        // One visibility model controls both the next-followup date picker and the organization
        // search, so the two are shown and hidden together.
        VisibilityAndEnablementAdapter.installViewModels(v, viewModel.getNextFollowupVisibilityViewModel(), R.id.register_followup_next_followup, R.id.register_followup_organization);
    }

    @Override
    protected RegisterFollowupViewModel getViewModel() {
        return ServiceLocator.get().getRegisterFollowupViewModel();
    }

    @Override
    public UnsavedChangesModel getModelForHandlingUnsavedChanges() {
        // Returns the inherited viewModel field, so unsaved-changes checks read the same instance
        // the widgets above are bound to.
        return viewModel;
    }

    /**
     * Builds one result row: title and description texts, the radio, and a click listener that
     * runs the view model's click action.
     */
    private static class RegisterFollowupResultRadioViewModelCreateListItemViewAction implements LinearLayoutListAdapter.CreateListItemViewAction<RegisterFollowupResultRadioViewModel> {
        @Override
        public View createView(ViewGroup parent, LayoutInflater inflater, RegisterFollowupResultRadioViewModel viewModel) {
            View view = inflater.inflate(R.layout.item_register_followup_radio, parent, false);
            TextViewAdapter.installViewModel((TextView) view.findViewById(R.id.item_register_followup_radio_title), viewModel.getTitle());
            TextViewAdapter.installViewModel((TextView) view.findViewById(R.id.item_register_followup_radio_description), viewModel.getDescription());
            RadioButtonAdapter.installViewModel(view, R.id.register_followup_radio, viewModel.getRadio());
            // The listener sits on the view with id item_register_followup_radio_with_description
            // inside the row, not only on the radio button.
            ViewClickAdapter.installClickListener(view, R.id.item_register_followup_radio_with_description, viewModel.getClickAction());
            return view;
        }
    }

    /**
     * Builds a topic row from the topic name plus a nested list of that topic's sub-activity
     * names.
     */
    private static class RegisterFollowupItemsViewCreator implements LinearLayoutListAdapter.CreateListItemViewAction<RegisterFollowupViewModel.TopicNameViewModel> {
        @Override
        public View createView(ViewGroup parent, LayoutInflater inflater, RegisterFollowupViewModel.TopicNameViewModel viewModel) {
            View view = inflater.inflate(R.layout.item_register_followup_name_of_related, parent, false);
            TextViewAdapter.installViewModel(view, R.id.item_register_followup_name_of_related_for_text, viewModel.getTopicNameTextViewModel());
            // Sub-activities reuse TopicNameViewModel, but their rows are built by a different
            // creator that shows only the name.
            LinearLayoutListAdapter.installAdapter(view, R.id.item_register_followup_subactivities, viewModel.getSubactivityNameViewModels(), new RegisterFollowupSubActivityItemsViewCreator());
            return view;
        }
    }

    /**
     * Binds only the name text, so no sub-activity list of these models is ever rendered.
     */
    private static class RegisterFollowupSubActivityItemsViewCreator implements LinearLayoutListAdapter.CreateListItemViewAction<RegisterFollowupViewModel.TopicNameViewModel> {
        @Override
        public View createView(ViewGroup parent, LayoutInflater inflater, RegisterFollowupViewModel.TopicNameViewModel viewModel) {
            View view = inflater.inflate(R.layout.item_register_followup_name_of_related_subactivities, parent, false);
            TextViewAdapter.installViewModel(view, R.id.item_register_followup_name_of_related_subactivity, viewModel.getTopicNameTextViewModel());
            return view;
        }
    }
}
