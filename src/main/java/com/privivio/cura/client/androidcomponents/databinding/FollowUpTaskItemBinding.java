/*
 * Holds typed references to the views of the follow_up_task_item layout so callers can reach each
 * one without doing their own lookups. An instance comes from inflate, which inflates the layout
 * and hands its root to bind, or from calling bind directly on a root that is already inflated.
 * bind looks up each required child by id in a fixed order and passes them all to the private
 * constructor. All fields are final and set once, so a binding reflects exactly the views found
 * when it was made. If any required child is absent, bind throws instead of returning a partial
 * binding.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mikepenz.iconics.view.IconicsImageView;
import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.uihelpers.widget.CuraSpinner;
import com.privivio.cura.client.core.uihelpers.widget.DateAndTimePicker;
import com.privivio.cura.client.core.uihelpers.widget.FloatingLabelView;
import com.privivio.cura.client.core.uihelpers.widget.InfixSearchComponent;

public final class FollowUpTaskItemBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind passes the same cast root view for this
   * field and for followUpTaskItem, so the two always refer to one object.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not looked up by id: bind casts the root itself into this field, so it always equals getRoot()
   * rather than being a child of it.
   */
  @NonNull
  public final LinearLayout followUpTaskItem;

  @NonNull
  public final IconicsImageView followUpTaskRemoveButton;

  @NonNull
  public final DateAndTimePicker observationEditorFollowupDeadline;

  @NonNull
  public final EditText observationEditorFollowupDescription;

  @NonNull
  public final FloatingLabelView observationEditorFollowupDescriptionContainer;

  @NonNull
  public final EditText observationEditorFollowupWarningOffset;

  @NonNull
  public final FloatingLabelView observationEditorFollowupWarningOffsetContainer;

  @NonNull
  public final CheckBox observationFollowupCreateTask;

  @NonNull
  public final FloatingLabelView observationFollowupCreateTaskForPractitionerRole;

  @NonNull
  public final EditText observationFollowupCreateTaskForPractitionerRoleRoles;

  /**
   * Distinct from observationFollowupCreateTaskForUserrole below even though the two names differ
   * only in letter case; this one is the FloatingLabelView, that one the CuraSpinner, and each is
   * bound to its own id.
   */
  @NonNull
  public final FloatingLabelView observationFollowupCreateTaskForUserRole;

  @NonNull
  public final CuraSpinner observationFollowupCreateTaskForUserrole;

  @NonNull
  public final LinearLayout observationFollowupLayout;

  @NonNull
  public final InfixSearchComponent observationFollowupOrganization;

  @NonNull
  public final Button observationFollowupPractitionerRoleAdjustButton;

  @NonNull
  public final LinearLayout observationFollowupPractitionerRoleRolesAndAdjustButton;

  @NonNull
  public final LinearLayout observationFollowupTaskRoleSection;

  @NonNull
  public final TextView warningMessage;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found and is non-null; the constructor only stores references and does no lookups of its
   * own.
   */
  private FollowUpTaskItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout followUpTaskItem, @NonNull IconicsImageView followUpTaskRemoveButton,
      @NonNull DateAndTimePicker observationEditorFollowupDeadline,
      @NonNull EditText observationEditorFollowupDescription,
      @NonNull FloatingLabelView observationEditorFollowupDescriptionContainer,
      @NonNull EditText observationEditorFollowupWarningOffset,
      @NonNull FloatingLabelView observationEditorFollowupWarningOffsetContainer,
      @NonNull CheckBox observationFollowupCreateTask,
      @NonNull FloatingLabelView observationFollowupCreateTaskForPractitionerRole,
      @NonNull EditText observationFollowupCreateTaskForPractitionerRoleRoles,
      @NonNull FloatingLabelView observationFollowupCreateTaskForUserRole,
      @NonNull CuraSpinner observationFollowupCreateTaskForUserrole,
      @NonNull LinearLayout observationFollowupLayout,
      @NonNull InfixSearchComponent observationFollowupOrganization,
      @NonNull Button observationFollowupPractitionerRoleAdjustButton,
      @NonNull LinearLayout observationFollowupPractitionerRoleRolesAndAdjustButton,
      @NonNull LinearLayout observationFollowupTaskRoleSection, @NonNull TextView warningMessage) {
    this.rootView = rootView;
    this.followUpTaskItem = followUpTaskItem;
    this.followUpTaskRemoveButton = followUpTaskRemoveButton;
    this.observationEditorFollowupDeadline = observationEditorFollowupDeadline;
    this.observationEditorFollowupDescription = observationEditorFollowupDescription;
    this.observationEditorFollowupDescriptionContainer = observationEditorFollowupDescriptionContainer;
    this.observationEditorFollowupWarningOffset = observationEditorFollowupWarningOffset;
    this.observationEditorFollowupWarningOffsetContainer = observationEditorFollowupWarningOffsetContainer;
    this.observationFollowupCreateTask = observationFollowupCreateTask;
    this.observationFollowupCreateTaskForPractitionerRole = observationFollowupCreateTaskForPractitionerRole;
    this.observationFollowupCreateTaskForPractitionerRoleRoles = observationFollowupCreateTaskForPractitionerRoleRoles;
    this.observationFollowupCreateTaskForUserRole = observationFollowupCreateTaskForUserRole;
    this.observationFollowupCreateTaskForUserrole = observationFollowupCreateTaskForUserrole;
    this.observationFollowupLayout = observationFollowupLayout;
    this.observationFollowupOrganization = observationFollowupOrganization;
    this.observationFollowupPractitionerRoleAdjustButton = observationFollowupPractitionerRoleAdjustButton;
    this.observationFollowupPractitionerRoleRolesAndAdjustButton = observationFollowupPractitionerRoleRolesAndAdjustButton;
    this.observationFollowupTaskRoleSection = observationFollowupTaskRoleSection;
    this.warningMessage = warningMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere; the caller must add getRoot() to a view hierarchy itself.
   */
  @NonNull
  public static FollowUpTaskItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FollowUpTaskItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot even when attaching, so that inflate returns the layout's own
    // root rather than the parent; the parent is still given so that layout params suited to that
    // container are created for the root.
    View root = inflater.inflate(R.layout.follow_up_task_item, parent, false);
    // A non-null parent is required whenever attachToParent is true, because addView is called on
    // it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The binding is built from the freshly inflated root, so a layout lacking any required id
    // fails here with the exception thrown by bind.
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout; otherwise the cast at the top of the block throws
   * ClassCastException before any child lookup is tried.
   */
  @NonNull
  public static FollowUpTaskItemBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // The root is cast first, so a wrong root type is reported before any missing child.
      LinearLayout followUpTaskItem = (LinearLayout) rootView;

      // Each step assigns id before its lookup, so that when a lookup returns null and control
      // jumps past the block, id still holds the id that failed.
      id = R.id.follow_up_task_remove_button;
      IconicsImageView followUpTaskRemoveButton = ViewBindings.findChildViewById(rootView, id);
      if (followUpTaskRemoveButton == null) {
        break missingId;
      }

      id = R.id.observation_editor_followup_deadline;
      DateAndTimePicker observationEditorFollowupDeadline = ViewBindings.findChildViewById(rootView, id);
      if (observationEditorFollowupDeadline == null) {
        break missingId;
      }

      id = R.id.observation_editor_followup_description;
      EditText observationEditorFollowupDescription = ViewBindings.findChildViewById(rootView, id);
      if (observationEditorFollowupDescription == null) {
        break missingId;
      }

      id = R.id.observation_editor_followup_description_container;
      FloatingLabelView observationEditorFollowupDescriptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (observationEditorFollowupDescriptionContainer == null) {
        break missingId;
      }

      id = R.id.observation_editor_followup_warning_offset;
      EditText observationEditorFollowupWarningOffset = ViewBindings.findChildViewById(rootView, id);
      if (observationEditorFollowupWarningOffset == null) {
        break missingId;
      }

      id = R.id.observation_editor_followup_warning_offset_container;
      FloatingLabelView observationEditorFollowupWarningOffsetContainer = ViewBindings.findChildViewById(rootView, id);
      if (observationEditorFollowupWarningOffsetContainer == null) {
        break missingId;
      }

      id = R.id.observation_followup_create_task;
      CheckBox observationFollowupCreateTask = ViewBindings.findChildViewById(rootView, id);
      if (observationFollowupCreateTask == null) {
        break missingId;
      }

      id = R.id.observation_followup_create_task_for_practitioner_role;
      FloatingLabelView observationFollowupCreateTaskForPractitionerRole = ViewBindings.findChildViewById(rootView, id);
      if (observationFollowupCreateTaskForPractitionerRole == null) {
        break missingId;
      }

      id = R.id.observation_followup_create_task_for_practitioner_role_roles;
      EditText observationFollowupCreateTaskForPractitionerRoleRoles = ViewBindings.findChildViewById(rootView, id);
      if (observationFollowupCreateTaskForPractitionerRoleRoles == null) {
        break missingId;
      }

      id = R.id.observation_followup_create_task_for_user_role;
      FloatingLabelView observationFollowupCreateTaskForUserRole = ViewBindings.findChildViewById(rootView, id);
      if (observationFollowupCreateTaskForUserRole == null) {
        break missingId;
      }

      id = R.id.observation_followup_create_task_for_userrole;
      CuraSpinner observationFollowupCreateTaskForUserrole = ViewBindings.findChildViewById(rootView, id);
      if (observationFollowupCreateTaskForUserrole == null) {
        break missingId;
      }

      id = R.id.observation_followup_layout;
      LinearLayout observationFollowupLayout = ViewBindings.findChildViewById(rootView, id);
      if (observationFollowupLayout == null) {
        break missingId;
      }

      id = R.id.observation_followup_organization;
      InfixSearchComponent observationFollowupOrganization = ViewBindings.findChildViewById(rootView, id);
      if (observationFollowupOrganization == null) {
        break missingId;
      }

      id = R.id.observation_followup_practitioner_role_adjust_button;
      Button observationFollowupPractitionerRoleAdjustButton = ViewBindings.findChildViewById(rootView, id);
      if (observationFollowupPractitionerRoleAdjustButton == null) {
        break missingId;
      }

      id = R.id.observation_followup_practitioner_role_roles_and_adjust_button;
      LinearLayout observationFollowupPractitionerRoleRolesAndAdjustButton = ViewBindings.findChildViewById(rootView, id);
      if (observationFollowupPractitionerRoleRolesAndAdjustButton == null) {
        break missingId;
      }

      id = R.id.observation_followup_task_role_section;
      LinearLayout observationFollowupTaskRoleSection = ViewBindings.findChildViewById(rootView, id);
      if (observationFollowupTaskRoleSection == null) {
        break missingId;
      }

      id = R.id.warning_message;
      TextView warningMessage = ViewBindings.findChildViewById(rootView, id);
      if (warningMessage == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; rootView is cast again for the private root
      // field, which yields the same object already held in followUpTaskItem.
      return new FollowUpTaskItemBinding((LinearLayout) rootView, followUpTaskItem,
          followUpTaskRemoveButton, observationEditorFollowupDeadline,
          observationEditorFollowupDescription, observationEditorFollowupDescriptionContainer,
          observationEditorFollowupWarningOffset, observationEditorFollowupWarningOffsetContainer,
          observationFollowupCreateTask, observationFollowupCreateTaskForPractitionerRole,
          observationFollowupCreateTaskForPractitionerRoleRoles, observationFollowupCreateTaskForUserRole,
          observationFollowupCreateTaskForUserrole, observationFollowupLayout,
          observationFollowupOrganization, observationFollowupPractitionerRoleAdjustButton,
          observationFollowupPractitionerRoleRolesAndAdjustButton,
          observationFollowupTaskRoleSection, warningMessage);
    }
    // Turns the numeric id into its resource name, in package:type/entry form, so the message is
    // readable. For example, if every view up to the warning offset exists but
    // observation_editor_followup_warning_offset_container does not, the message names that
    // container and the later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, which keeps the @NonNull return contract of bind and of
    // both inflate methods.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
