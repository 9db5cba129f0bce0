/*
 * Binds a FollowUpTaskViewModel to an Android view tree by handing each widget id and its matching
 * sub-model to the shared ui-helper adapters. The root gets the add-task button and a
 * LinearLayoutListAdapter over the follow-up task items. CreateFollowUpTaskViewAction is passed as
 * the factory for item views: it inflates one follow_up_task_item layout and wires its check box,
 * role picker, practitioner roles field, organization search, deadline, warning offset,
 * description, remove icon and warning text. The adapter keeps no state of its own.
 */
package com.privivio.cura.client.component.observations.dynamicobservation;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mikepenz.iconics.typeface.library.community.material.CommunityMaterial;
import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.uihelpers.VisibilityAdapter;
import com.privivio.cura.client.core.uihelpers.VisibilityAndEnablementAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ButtonAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ComboboxAdapter;
import com.privivio.cura.client.core.uihelpers.widget.CompoundButtonAdapter;
import com.privivio.cura.client.core.uihelpers.widget.DateAndTimePickerAdapter;
import com.privivio.cura.client.core.uihelpers.widget.EditTextAdapter;
import com.privivio.cura.client.core.uihelpers.widget.FloatingLabelAdapter;
import com.privivio.cura.client.core.uihelpers.widget.IconicsImageViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.InfixSearchComponentAdapter;
import com.privivio.cura.client.core.uihelpers.widget.LinearLayoutListAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ViewClickAdapter;

public class FollowUpTaskAdapter {

    /**
     * A new instance is needed per call because CreateFollowUpTaskViewAction is an inner,
     * non-static class and requires an enclosing FollowUpTaskAdapter; nothing from earlier calls
     * is kept.
     */
    public static void installViewModel(View root, FollowUpTaskViewModel followUpTaskViewModel) {
        new FollowUpTaskAdapter().installInternal(root, followUpTaskViewModel);
    }

    private void installInternal(View root, FollowUpTaskViewModel followUpTaskViewModel) {

        ButtonAdapter.installViewModel(root, R.id.add_follow_up_task, followUpTaskViewModel.getAddFollowUpTaskButtonViewModel());

        // The item list and the view factory below are the only links between the items and their
        // views; this class never reads the items itself.
        LinearLayoutListAdapter.installAdapter(root, R.id.follow_up_task_items, followUpTaskViewModel.getFollowUpTaskItems(), new CreateFollowUpTaskViewAction());

    }


    private class CreateFollowUpTaskViewAction implements LinearLayoutListAdapter.CreateListItemViewAction<FollowUpTaskItemViewModel> {

        @Override
        public View createView(ViewGroup root, LayoutInflater inflater, FollowUpTaskItemViewModel viewModel) {

            // attachToRoot is false, so the view comes back unattached while still using the
            // parent's layout params; the list adapter decides where it goes.
            View followupItemView = inflater.inflate(R.layout.follow_up_task_item, root, false);

            // The whole follow-up block shows or hides with the visibility model owned by the
            // check box model, not with a separate one.
            VisibilityAdapter.installViewModel(followupItemView, R.id.observation_followup_layout, viewModel.getFollowupCheckViewModel().getVisibilityAndEnablementViewModel());

            // The same check box id receives two bindings: its checked state here and its label,
            // from a separate label model, next.
            CompoundButtonAdapter.installViewModel(followupItemView, R.id.observation_followup_create_task, viewModel.getFollowupCheckViewModel());

            CompoundButtonAdapter.installLabelViewModel(followupItemView, R.id.observation_followup_create_task, viewModel.getFollowupCheckLabelModel());

            // The label and the combobox read the same role model: the floating label follows its
            // value model, while the combobox gets the whole model plus an empty string argument.
            FloatingLabelAdapter.installViewModel(followupItemView, R.id.observation_followup_create_task_for_user_role, viewModel.getFollowupTaskForUserRoleViewModel().getValueViewModel());

            ComboboxAdapter.installViewModel(followupItemView, R.id.observation_followup_create_task_for_userrole, viewModel.getFollowupTaskForUserRoleViewModel(), "");

            // The practitioner roles field gets both a text binding and a click action on the same
            // id.
            EditTextAdapter.installViewModel(followupItemView, R.id.observation_followup_create_task_for_practitioner_role_roles, viewModel.getFollowupTaskPractitionerRolesEditTextViewModel());

            ViewClickAdapter.installClickListener(followupItemView, R.id.observation_followup_create_task_for_practitioner_role_roles, viewModel.getFollowupTaskPractitionerRolesViewModelClickAction());

            // Visibility and enablement here target the practitioner_role id, which differs from
            // the practitioner_role_roles text field bound above.
            VisibilityAndEnablementAdapter.installViewModel(followupItemView, R.id.observation_followup_create_task_for_practitioner_role, viewModel.getPractitionerRolesVisibilityAndEnablementViewModel());

            // Button behaviour and button text come from two separate models that are bound to the
            // same adjust button id.
            ButtonAdapter.installViewModel(followupItemView, R.id.observation_followup_practitioner_role_adjust_button, viewModel.getAdjustPractitionerRolesToggleButtonViewModel());

            TextViewAdapter.installViewModel(followupItemView, R.id.observation_followup_practitioner_role_adjust_button, viewModel.getAdjustPractitionerRolesToggleTextViewModel());

            // The organization search is installed with suggestions, and its visibility is then
            // tied to the organization model's own visibility model.
            InfixSearchComponentAdapter.installViewModelWithSuggestions(followupItemView, R.id.observation_followup_organization, viewModel.getFollowupOrganizationViewModel());

            VisibilityAdapter.installViewModel(followupItemView, R.id.observation_followup_organization, viewModel.getFollowupOrganizationViewModel().getVisibilityAndEnablementViewModel());

            // Deadline, warning offset and description each pair an input binding with a
            // visibility model. For the offset and the description, the visibility goes on a
            // _container id rather than on the input id.
            DateAndTimePickerAdapter.installViewModel(followupItemView, R.id.observation_editor_followup_deadline, viewModel.getDeadlineViewModel());

            VisibilityAdapter.installViewModel(followupItemView, R.id.observation_editor_followup_deadline, viewModel.getDeadlineVisibilityAndEnablementViewModel());

            EditTextAdapter.installViewModel(followupItemView, R.id.observation_editor_followup_warning_offset, viewModel.getWarningOffsetViewModel());

            VisibilityAdapter.installViewModel(followupItemView, R.id.observation_editor_followup_warning_offset_container, viewModel.getWarningOffsetVisibilityAndEnablementViewModel());

            EditTextAdapter.installViewModel(followupItemView, R.id.observation_editor_followup_description, viewModel.getDescriptionViewModel());

            VisibilityAdapter.installViewModel(followupItemView, R.id.observation_editor_followup_description_container, viewModel.getDescriptionVisibilityAndEnablementViewModel());

            // The remove icon is drawn in the secondary text color from the androidcore resources,
            // and the button model is passed along with it.
            IconicsImageViewAdapter.installColoredIcon(followupItemView, R.id.follow_up_task_remove_button, CommunityMaterial.Icon3.cmd_minus_circle, com.privivio.cura.client.androidcore.R.color.curaTextColorSecondary, viewModel.getRemoveFollowUpTaskButtonViewModel());

            TextViewAdapter.installViewModel(followupItemView, R.id.warning_message, viewModel.getWarningTextViewModel());

            // Returned unattached; attaching it is left to LinearLayoutListAdapter.
            return followupItemView;
        }

    }


}
