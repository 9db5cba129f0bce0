/*
 * Shows one triage plan for editing. It binds the parts of a TriagePlanEditDialogViewModel to the
 * widgets of the triage_plan_edit_fragment layout, and hands status color, reasons, conditions and
 * actions to separate picker activities whose results return to the same view model. Three result
 * launchers are created in the constructor. installViewAdapters later connects buttons to them,
 * each with a supplier that reads the current selection when the button is clicked. The toolbar
 * menu offers save, close, clone, related-record navigation and history actions; the view model
 * carries them out and decides which ones are visible. The view model is fetched from the
 * ServiceLocator and also serves as the model for unsaved-change handling.
 */
package com.privivio.cura.client.component.triage.editdialog;

import android.content.Intent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.general.StandardFragment;
import com.privivio.cura.client.component.ioc.ServiceLocator;
import com.privivio.cura.client.component.treepicker.TreePickerActivity;
import com.privivio.cura.client.component.treepicker.navigation.TreePickerData;
import com.privivio.cura.client.component.triage.TriagePlanUIUtil;
import com.privivio.cura.client.component.triage.navigation.TriagePlanActionResult;
import com.privivio.cura.client.component.triage.navigation.TriagePlanColorAndCriteriaResult;
import com.privivio.cura.client.core.navigation.NavigationParameter;
import com.privivio.cura.client.core.uihelpers.ActionBarIcon;
import com.privivio.cura.client.core.uihelpers.HistoryActionIconAdapter;
import com.privivio.cura.client.core.uihelpers.IconicsFont;
import com.privivio.cura.client.core.uihelpers.VisibilityAndEnablementAdapter;
import com.privivio.cura.client.core.uihelpers.adapter.FragmentChangeActivityTitleAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ActivityTitleAdapter;
import com.privivio.cura.client.core.uihelpers.widget.BackgroundAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ButtonAdapter;
import com.privivio.cura.client.core.uihelpers.widget.DateAndTimePickerAdapter;
import com.privivio.cura.client.core.uihelpers.widget.EditTextAdapter;
import com.privivio.cura.client.core.uihelpers.widget.FloatingLabelAdapter;
import com.privivio.cura.client.core.uihelpers.widget.IconicsImageViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.InfixSearchComponentAdapter;
import com.privivio.cura.client.core.uihelpers.widget.LinearLayoutListAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TimestampAdapter;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesModel;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesPage;

/**
 * The type parameters tie the base fragment to this view model and to a plain NavigationParameter.
 * Implementing UnsavedChangesPage lets code that knows that interface reach the view model through
 * getModelForHandlingUnsavedChanges.
 */
public class TriagePlanEditDialogFragment extends StandardFragment<TriagePlanEditDialogViewModel, NavigationParameter> implements UnsavedChangesPage {

    /**
     * There is one launcher per result type. This one is shared by the status button and the
     * reasons edit button, because both open TriagePlanEditColorDialogActivity and get back a
     * TriagePlanColorAndCriteriaResult.
     */
    private final ActivityResultLauncher<Intent> statusColorLauncher;
    private final ActivityResultLauncher<Intent> conditionLauncher;
    private final ActivityResultLauncher<Intent> actionLauncher;

    public TriagePlanEditDialogFragment() {
        super(R.layout.triage_plan_edit_fragment);
        // The callbacks read the viewModel field only when a result arrives, not during
        // construction, so the field only needs to be set by the time a picker returns.
        statusColorLauncher = ButtonAdapter.installLauncher(this, TriagePlanColorAndCriteriaResult.class, i -> viewModel.update(i));
        // Tree picker results arrive as TreePickerData and go to updateConditions, a method
        // separate from the update overloads used by the other two launchers.
        conditionLauncher = ButtonAdapter.installLauncher(this, TreePickerData.class, i -> viewModel.updateConditions(i));
        actionLauncher = ButtonAdapter.installLauncher(this, TriagePlanActionResult.class, i -> viewModel.update(i));
    }

    /**
     * Binds each widget to its part of the view model. A caption label is bound only to the
     * visibility part of its field's view model, so a hidden start, end or close reason also hides
     * its label.
     */
    @Override
    protected void installViewAdapters(View view, TriagePlanEditDialogViewModel viewModel) {
        TextViewAdapter.installViewModel(view, R.id.triage_plan_start, viewModel.getStartViewModel());
        TextViewAdapter.installViewModel(view, R.id.triage_plan_end, viewModel.getEndViewModel());
        TextViewAdapter.installViewModel(view, R.id.triage_plan_close_reason, viewModel.getCloseReason());
        VisibilityAndEnablementAdapter.installViewModel(view, R.id.triage_plan_close_reason_label, viewModel.getCloseReason().getVisibilityAndEnablementViewModel());
        VisibilityAndEnablementAdapter.installViewModel(view, R.id.triage_plan_start_label, viewModel.getStartViewModel().getVisibilityAndEnablementViewModel());
        VisibilityAndEnablementAdapter.installViewModel(view, R.id.triage_plan_end_label, viewModel.getEndViewModel().getVisibilityAndEnablementViewModel());

        // Status color
        BackgroundAdapter.installViewModel(view, R.id.triage_plan_status_button, viewModel.getTriageColor(), TriagePlanUIUtil::getBackground);
        // The status button id is bound three times: its background is derived from the triage
        // color through TriagePlanUIUtil.getBackground, its text comes from the color text, and
        // its enablement comes from the general enablement view model.
        ButtonAdapter.installViewModel(view, R.id.triage_plan_status_button, viewModel.getTriageColorText());
        VisibilityAndEnablementAdapter.installViewModel(view, R.id.triage_plan_status_button, viewModel.getEnablementViewModel());
        FloatingLabelAdapter.installViewModel(view, R.id.triage_plan_status_label, viewModel.getTriageColor().getValueViewModel());
        // The supplier runs at click time, so the color dialog receives whatever color and
        // criteria the view model holds at that moment rather than the values present when the
        // screen was bound.
        ButtonAdapter.installNavigateForResult(view, R.id.triage_plan_status_button, statusColorLauncher, TriagePlanEditColorDialogActivity.class, () -> viewModel.getCurrentColorAndCriteria());

        // Reasons
        TextViewAdapter.installViewModel(view, R.id.triage_plan_reasons, viewModel.getTriageReasons());
        // Editing reasons opens the same color dialog through the same launcher, so reasons come
        // back inside the color and criteria result. This button uses the no-read-mode enablement,
        // unlike the status button above.
        ButtonAdapter.installNavigateForResult(view, R.id.triage_plan_reasons_edit, statusColorLauncher, TriagePlanEditColorDialogActivity.class, () -> viewModel.getCurrentColorAndCriteria());
        VisibilityAndEnablementAdapter.installViewModel(view, R.id.triage_plan_reasons_edit, viewModel.getEnablementNoReadModeViewModel());

        // Conditions
        LinearLayoutListAdapter.installAdapter(view, R.id.triage_plan_legacy_health_conditions, viewModel.getLegacyHealthConditions(), (parent, layoutInflater, model) -> {
            // All four condition lists use this same row factory: a
            // triage_plan_edit_condition_item that shows the label and a minus-circle icon bound
            // to the row's deleteViewModel. A change to the row must be repeated in all four
            // lambdas. Inflating with attachToRoot false returns the row itself rather than the
            // parent, which is what the factory must return.
            View root = layoutInflater.inflate(R.layout.triage_plan_edit_condition_item, parent, false);
            TextViewAdapter.installViewModel(root, R.id.triage_plan_condition_code, model.label);
            IconicsImageViewAdapter.installColoredIcon(root, R.id.triage_plan_condition_remove_button, IconicsFont.cmd_minus_circle, com.privivio.cura.client.androidcore.R.color.curaTextColorSecondary, model.deleteViewModel);
            return root;
        });
        LinearLayoutListAdapter.installAdapter(view, R.id.triage_plan_legacy_functioning_conditions, viewModel.getLegacyFunctioningConditions(), (parent, layoutInflater, model) -> {
            View root = layoutInflater.inflate(R.layout.triage_plan_edit_condition_item, parent, false);
            TextViewAdapter.installViewModel(root, R.id.triage_plan_condition_code, model.label);
            IconicsImageViewAdapter.installColoredIcon(root, R.id.triage_plan_condition_remove_button, IconicsFont.cmd_minus_circle, com.privivio.cura.client.androidcore.R.color.curaTextColorSecondary, model.deleteViewModel);
            return root;
        });
        LinearLayoutListAdapter.installAdapter(view, R.id.triage_plan_health_conditions, viewModel.getHealthConditions(), (parent, layoutInflater, model) -> {
            View root = layoutInflater.inflate(R.layout.triage_plan_edit_condition_item, parent, false);
            TextViewAdapter.installViewModel(root, R.id.triage_plan_condition_code, model.label);
            IconicsImageViewAdapter.installColoredIcon(root, R.id.triage_plan_condition_remove_button, IconicsFont.cmd_minus_circle, com.privivio.cura.client.androidcore.R.color.curaTextColorSecondary, model.deleteViewModel);
            return root;
        });
        LinearLayoutListAdapter.installAdapter(view, R.id.triage_plan_functioning_conditions, viewModel.getFunctioningConditions(), (parent, layoutInflater, model) -> {
            View root = layoutInflater.inflate(R.layout.triage_plan_edit_condition_item, parent, false);
            TextViewAdapter.installViewModel(root, R.id.triage_plan_condition_code, model.label);
            IconicsImageViewAdapter.installColoredIcon(root, R.id.triage_plan_condition_remove_button, IconicsFont.cmd_minus_circle, com.privivio.cura.client.androidcore.R.color.curaTextColorSecondary, model.deleteViewModel);
            return root;
        });
        VisibilityAndEnablementAdapter.installViewModel(view, R.id.triage_plan_legacy_health_conditions_label, viewModel.getLegacyHealthConditionLabelsVisibilityViewModel());
        VisibilityAndEnablementAdapter.installViewModel(view, R.id.triage_plan_legacy_functioning_conditions_label, viewModel.getLegacyFunctioningConditionLabelsVisibilityViewModel());
        // The health and functioning labels share one visibility view model, so they show and hide
        // together, while each legacy list label has its own.
        VisibilityAndEnablementAdapter.installViewModel(view, R.id.triage_plan_health_conditions_label, viewModel.getConditionLabelsVisibilityViewModel());
        VisibilityAndEnablementAdapter.installViewModel(view, R.id.triage_plan_functioning_conditions_label, viewModel.getConditionLabelsVisibilityViewModel());
        // Conditions are added through the general TreePickerActivity, seeded at click time with
        // getCurrentConditions. Its result returns through conditionLauncher.
        ButtonAdapter.installNavigateForResult(view, R.id.triage_plan_add_condition, conditionLauncher, TreePickerActivity.class, () -> viewModel.getCurrentConditions());
        VisibilityAndEnablementAdapter.installViewModel(view, R.id.triage_plan_add_condition, viewModel.getEnablementNoReadModeViewModel());

        // Actions
        LinearLayoutListAdapter.installAdapter(view, R.id.triage_plan_actions, viewModel.getTriageActions(), (parent, layoutInflater, model) -> {
            // Action rows differ from condition rows only by the extra editable comment, which is
            // bound to the row's own comment view model.
            View root = layoutInflater.inflate(R.layout.triage_plan_edit_action_item, parent, false);
            TextViewAdapter.installViewModel(root, R.id.triage_plan_action_code, model.label);
            IconicsImageViewAdapter.installColoredIcon(root, R.id.triage_plan_action_remove_button, IconicsFont.cmd_minus_circle, com.privivio.cura.client.androidcore.R.color.curaTextColorSecondary, model.deleteViewModel);
            EditTextAdapter.installViewModel(root, R.id.triage_plan_action_comment, model.comment);
            return root;
        });
        // A placeholder whose visibility comes from its own view model, shown when the actions
        // list has nothing selected.
        VisibilityAndEnablementAdapter.installViewModel(view, R.id.triage_plan_activity_nothing_selected, viewModel.getTriageActionsNoneSelected());
        // The action dialog receives the current actions at click time, and its
        // TriagePlanActionResult goes back through actionLauncher to an update overload.
        ButtonAdapter.installNavigateForResult(view, R.id.triage_plan_add_action, actionLauncher, TriagePlanEditActionDialogActivity.class, () -> viewModel.getCurrentActions());
        VisibilityAndEnablementAdapter.installViewModel(view, R.id.triage_plan_add_action, viewModel.getEnablementNoReadModeViewModel());

        DateAndTimePickerAdapter.installViewModel(view, R.id.triage_plan_followup_date, viewModel.getFollowupDateViewModel());
        InfixSearchComponentAdapter.installViewModelWithSuggestions(view, R.id.triage_plan_followup_organization, viewModel.getFollowUpOrganization());
        EditTextAdapter.installViewModel(view, R.id.triage_plan_comment, viewModel.getComment());
        EditTextAdapter.installViewModel(view, R.id.triage_plan_overall_comment, viewModel.getOverallComment());
        // The created and updated stamps take the whole view model rather than a single field.
        TimestampAdapter.installCreatedAndUpdated(view, R.id.timestamp_layout, viewModel);
    }

    /**
     * In history mode the title and history number go on the activity's action_context_toolbar.
     * Otherwise the title is managed by the fragment-change adapter.
     */
    @Override
    protected void configureTitleAdaptersWhenAttachedToParentActivity() {
        if (viewModel.isHistoryMode()) {
            // The cast requires the hosting activity to be an AppCompatActivity; any other host
            // throws ClassCastException here.
            ActivityTitleAdapter.installTitleViewModelWithHistory((AppCompatActivity) getActivity(), R.id.action_context_toolbar, viewModel.getTitleViewModel(), viewModel.getHistoryNumberViewModel());
        } else {
            FragmentChangeActivityTitleAdapter.installViewModel(this, getView(), viewModel.getTitleViewModel());
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Save reports the item as handled directly. Close, clone and the two related-navigation
        // items run their view model action and then fall through, so the superclass decides the
        // return value for them.
        if (item.getItemId() == R.id.save_action) {
            viewModel.saveChanges();
            return true;
        } else if (item.getItemId() == R.id.triage_plan_close_action) {
            viewModel.closeTriagePlan();
        } else if (item.getItemId() == R.id.triage_plan_clone_action) {
            viewModel.cloneTriagePlan();
        } else if (item.getItemId() == R.id.triage_plan_show_related_observations_action) {
            viewModel.showRelatedObservations();
        } else if (item.getItemId() == R.id.triage_plan_show_related_early_identifications_action) {
            viewModel.showRelatedEarlyIdentifications();
        } else if (HistoryActionIconAdapter.handlePossibleHistoryAction(item.getItemId(), viewModel)) {
            // handlePossibleHistoryAction both runs and reports the history action. Returning true
            // here marks the item as consumed.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The view model is taken from the ServiceLocator rather than created by this fragment.
     */
    @Override
    protected TriagePlanEditDialogViewModel getViewModel() {
        return ServiceLocator.get().getTriagePlanEditDialogViewModel();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Both menu resources are inflated into the same menu, and this must happen before the
        // ActionBarIcon calls below, which find their items by id.
        inflater.inflate(R.menu.menu_save_action, menu);
        inflater.inflate(R.menu.menu_triage_plan, menu);
        // The save icon is chosen from the whole view model, while each visibility call below
        // takes its own dedicated view model.
        ActionBarIcon.setEditSaveIcon(this, R.id.save_action, menu, viewModel);
        ActionBarIcon.setVisibility(this, R.id.save_action, menu, viewModel.getEditSaveVisibility());
        ActionBarIcon.setVisibility(this, R.id.triage_plan_close_action, menu, viewModel.getCloseActionVisibility());
        ActionBarIcon.setVisibility(this, R.id.triage_plan_clone_action, menu, viewModel.getCloneActionVisibility());
        ActionBarIcon.setVisibility(this, R.id.triage_plan_show_related_observations_action, menu, viewModel.getNavigateToRelatedObservations());
        ActionBarIcon.setVisibility(this, R.id.triage_plan_show_related_early_identifications_action, menu, viewModel.getNavigateToRelatedEarlyIdentifications());
        HistoryActionIconAdapter.addHistoryIcons(this, menu, viewModel);
    }

    /**
     * Returning the screen's own view model means unsaved-change handling sees the same state the
     * widgets edit.
     */
    @Override
    public UnsavedChangesModel getModelForHandlingUnsavedChanges() {
        return viewModel;
    }

}
