/*
 * Wraps the earlyidentification_fragment layout in an object that holds typed references to its
 * views, so callers reach them through fields instead of repeated id lookups. Callers either
 * inflate the layout through one of the inflate overloads, both of which end in bind, or call bind
 * on a view tree they already have. bind resolves every required child by id once. If a child is
 * absent, it throws a NullPointerException naming the first absent id; otherwise it builds an
 * instance whose fields never change afterwards.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.androidcore.databinding.TimestampLayoutBinding;
import com.privivio.cura.client.core.uihelpers.widget.DateAndTimePicker;
import com.privivio.cura.client.core.uihelpers.widget.FloatingLabelView;
import com.privivio.cura.client.core.uihelpers.widget.InfixSearchComponent;

public final class EarlyidentificationFragmentBinding implements ViewBinding {
  /**
   * Top of the inflated tree; getRoot hands it out, and it is the same object as
   * createServiceParentLayout.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Not looked up by id: bind fills it by casting the root itself, so this field and getRoot
   * always refer to one view.
   */
  @NonNull
  public final NestedScrollView createServiceParentLayout;

  @NonNull
  public final EditText earlyidentificationComment;

  @NonNull
  public final FloatingLabelView earlyidentificationCommentLayout;

  @NonNull
  public final TextView earlyidentificationConditions;

  @NonNull
  public final DateAndTimePicker earlyidentificationExecutionDate;

  @NonNull
  public final InfixSearchComponent earlyidentificationManagingOrganization;

  @NonNull
  public final LinearLayout earlyidentificationManualTaskLayout;

  @NonNull
  public final LinearLayout earlyidentificationRegisteredIdentifications;

  @NonNull
  public final CheckBox earlyidentificationShouldCreateTask;

  @NonNull
  public final TextView earlyidentificationTaskCreated;

  /**
   * Holds a nested binding rather than a view: bind finds the timestamp view and wraps it with
   * TimestampLayoutBinding.bind, so callers reach the timestamp through this object.
   */
  @NonNull
  public final TimestampLayoutBinding earlyidentificationTimestamp;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found; the constructor only stores the references.
   */
  private EarlyidentificationFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull NestedScrollView createServiceParentLayout, @NonNull EditText earlyidentificationComment,
      @NonNull FloatingLabelView earlyidentificationCommentLayout,
      @NonNull TextView earlyidentificationConditions,
      @NonNull DateAndTimePicker earlyidentificationExecutionDate,
      @NonNull InfixSearchComponent earlyidentificationManagingOrganization,
      @NonNull LinearLayout earlyidentificationManualTaskLayout,
      @NonNull LinearLayout earlyidentificationRegisteredIdentifications,
      @NonNull CheckBox earlyidentificationShouldCreateTask,
      @NonNull TextView earlyidentificationTaskCreated,
      @NonNull TimestampLayoutBinding earlyidentificationTimestamp) {
    this.rootView = rootView;
    this.createServiceParentLayout = createServiceParentLayout;
    this.earlyidentificationComment = earlyidentificationComment;
    this.earlyidentificationCommentLayout = earlyidentificationCommentLayout;
    this.earlyidentificationConditions = earlyidentificationConditions;
    this.earlyidentificationExecutionDate = earlyidentificationExecutionDate;
    this.earlyidentificationManagingOrganization = earlyidentificationManagingOrganization;
    this.earlyidentificationManualTaskLayout = earlyidentificationManualTaskLayout;
    this.earlyidentificationRegisteredIdentifications = earlyidentificationRegisteredIdentifications;
    this.earlyidentificationShouldCreateTask = earlyidentificationShouldCreateTask;
    this.earlyidentificationTaskCreated = earlyidentificationTaskCreated;
    this.earlyidentificationTimestamp = earlyidentificationTimestamp;
  }

  /**
   * Returns the root as its concrete NestedScrollView type, which satisfies ViewBinding while
   * sparing callers a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent: the root takes no layout parameters from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static EarlyidentificationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always gets attachToRoot false, so parent only supplies layout parameters for the
   * root. When attachToParent is true, addView attaches the root here, and parent must then be
   * non-null. Either way bind receives the inflated root itself; inflating with attachToRoot true
   * would return the parent instead.
   */
  @NonNull
  public static EarlyidentificationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.earlyidentification_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects rootView to be the NestedScrollView root of this layout, since the casts throw
   * ClassCastException otherwise. Lookups run in a fixed order and stop at the first null, so only
   * one id is reported even if several views are absent. For example, with the comment found but
   * the comment layout absent, id holds earlyidentification_comment_layout when the block is left.
   */
  @NonNull
  public static EarlyidentificationFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported after the block.
    int id;
    missingId: {
      // The root itself serves as this field, so no lookup or null check is needed; a tree with
      // another root type fails on this cast before any lookup runs.
      NestedScrollView createServiceParentLayout = (NestedScrollView) rootView;

      id = R.id.earlyidentification_comment;
      // findChildViewById searches the descendants of rootView and returns null when no view
      // carries the id; each null leaves the labeled block at once.
      EditText earlyidentificationComment = ViewBindings.findChildViewById(rootView, id);
      if (earlyidentificationComment == null) {
        break missingId;
      }

      id = R.id.earlyidentification_comment_layout;
      FloatingLabelView earlyidentificationCommentLayout = ViewBindings.findChildViewById(rootView, id);
      if (earlyidentificationCommentLayout == null) {
        break missingId;
      }

      id = R.id.earlyidentification_conditions;
      TextView earlyidentificationConditions = ViewBindings.findChildViewById(rootView, id);
      if (earlyidentificationConditions == null) {
        break missingId;
      }

      id = R.id.earlyidentification_execution_date;
      DateAndTimePicker earlyidentificationExecutionDate = ViewBindings.findChildViewById(rootView, id);
      if (earlyidentificationExecutionDate == null) {
        break missingId;
      }

      id = R.id.earlyidentification_managing_organization;
      InfixSearchComponent earlyidentificationManagingOrganization = ViewBindings.findChildViewById(rootView, id);
      if (earlyidentificationManagingOrganization == null) {
        break missingId;
      }

      id = R.id.earlyidentification_manual_task_layout;
      LinearLayout earlyidentificationManualTaskLayout = ViewBindings.findChildViewById(rootView, id);
      if (earlyidentificationManualTaskLayout == null) {
        break missingId;
      }

      id = R.id.earlyidentification_registered_identifications;
      LinearLayout earlyidentificationRegisteredIdentifications = ViewBindings.findChildViewById(rootView, id);
      if (earlyidentificationRegisteredIdentifications == null) {
        break missingId;
      }

      id = R.id.earlyidentification_should_create_task;
      CheckBox earlyidentificationShouldCreateTask = ViewBindings.findChildViewById(rootView, id);
      if (earlyidentificationShouldCreateTask == null) {
        break missingId;
      }

      id = R.id.earlyidentification_task_created;
      TextView earlyidentificationTaskCreated = ViewBindings.findChildViewById(rootView, id);
      if (earlyidentificationTaskCreated == null) {
        break missingId;
      }

      id = R.id.earlyidentification_timestamp;
      // Taken as a plain View because its typed access comes from TimestampLayoutBinding below,
      // not from this class.
      View earlyidentificationTimestamp = ViewBindings.findChildViewById(rootView, id);
      if (earlyidentificationTimestamp == null) {
        break missingId;
      }
      // Reached only once the view is known to be non-null; the resulting nested binding, not the
      // raw view, is what gets stored.
      TimestampLayoutBinding binding_earlyidentificationTimestamp = TimestampLayoutBinding.bind(earlyidentificationTimestamp);

      // Reached only when every lookup succeeded, so none of the @NonNull arguments can be null
      // here.
      return new EarlyidentificationFragmentBinding((NestedScrollView) rootView,
          createServiceParentLayout, earlyidentificationComment, earlyidentificationCommentLayout,
          earlyidentificationConditions, earlyidentificationExecutionDate,
          earlyidentificationManagingOrganization, earlyidentificationManualTaskLayout,
          earlyidentificationRegisteredIdentifications, earlyidentificationShouldCreateTask,
          earlyidentificationTaskCreated, binding_earlyidentificationTimestamp);
    }
    // Reached only through a break, so id holds the id whose lookup failed. getResourceName turns
    // it into a readable name of the form package:id/earlyidentification_comment for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The absent view is reported as a NullPointerException, and no partial binding is ever
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
