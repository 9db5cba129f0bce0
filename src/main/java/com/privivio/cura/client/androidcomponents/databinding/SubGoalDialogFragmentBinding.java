/*
 * Binds the sub goal dialog fragment layout, rooted in a NestedScrollView, to eight typed child
 * views plus a nested binding for an included timestamp section. inflate creates the tree and
 * hands it to bind. bind looks up each id in field order and constructs the instance only once all
 * nine are found, otherwise throwing with the first missing id. The timestamp section is found as
 * a plain View and then wrapped by TimestampLayoutBinding.bind, so callers reach it through that
 * nested object rather than through fields here.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.androidcore.databinding.TimestampLayoutBinding;
import com.privivio.cura.client.core.uihelpers.widget.ClearableEditText;
import com.privivio.cura.client.core.uihelpers.widget.DateAndTimePicker;
import com.privivio.cura.client.core.uihelpers.widget.InfixSearchComponent;

/**
 * Wraps and provides accessor to access the individual UI-components holding
 * the information in a given layout-file
 *
 * Layout file
 * sub_goal_dialog_fragment.xml
 */
public final class SubGoalDialogFragmentBinding implements ViewBinding {
  /**
   * Typed NestedScrollView to match bind's cast; returned unchanged by getRoot.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout subGoalDialogContent;

  @NonNull
  public final DateAndTimePicker subGoalDialogEndDate;

  @NonNull
  public final DateAndTimePicker subGoalDialogFollowupDate;

  @NonNull
  public final FrameLayout subGoalDialogInlineObservation;

  @NonNull
  public final DateAndTimePicker subGoalDialogStartDate;

  @NonNull
  public final InfixSearchComponent subGoalDialogSupplier;

  @NonNull
  public final EditText subGoalDialogSupplierAssessment;

  @NonNull
  public final ClearableEditText subGoalDialogTitle;

  /**
   * A binding rather than a view: it wraps the view found under timestamp_layout.
   */
  @NonNull
  public final TimestampLayoutBinding timestampLayout;

  /**
   * Only bind invokes this, after every lookup has succeeded and the nested binding has been
   * built.
   */
  private SubGoalDialogFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout subGoalDialogContent,
      @NonNull DateAndTimePicker subGoalDialogEndDate,
      @NonNull DateAndTimePicker subGoalDialogFollowupDate,
      @NonNull FrameLayout subGoalDialogInlineObservation,
      @NonNull DateAndTimePicker subGoalDialogStartDate,
      @NonNull InfixSearchComponent subGoalDialogSupplier,
      @NonNull EditText subGoalDialogSupplierAssessment,
      @NonNull ClearableEditText subGoalDialogTitle, @NonNull TimestampLayoutBinding timestampLayout) {
    this.rootView = rootView;
    this.subGoalDialogContent = subGoalDialogContent;
    this.subGoalDialogEndDate = subGoalDialogEndDate;
    this.subGoalDialogFollowupDate = subGoalDialogFollowupDate;
    this.subGoalDialogInlineObservation = subGoalDialogInlineObservation;
    this.subGoalDialogStartDate = subGoalDialogStartDate;
    this.subGoalDialogSupplier = subGoalDialogSupplier;
    this.subGoalDialogSupplierAssessment = subGoalDialogSupplierAssessment;
    this.subGoalDialogTitle = subGoalDialogTitle;
    this.timestampLayout = timestampLayout;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates detached with no parent, so no container layout params are applied.
   */
  @NonNull
  public static SubGoalDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Pass a non-null parent whenever attachToParent is true, because it is then the target of
   * addView.
   */
  @NonNull
  public static SubGoalDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the NestedScrollView itself, which is what bind must
    // receive for its cast and lookups.
    View root = inflater.inflate(R.layout.sub_goal_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks run in field order from content to timestamp. If content, end date and follow-up date
   * are found but the inline observation frame is missing, the lookups stop there and the
   * exception names that id.
   */
  @NonNull
  public static SubGoalDialogFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any break jumps past the return to the throw, leaving id at the lookup that failed.
    missingId: {
      id = R.id.sub_goal_dialog_content;
      LinearLayout subGoalDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (subGoalDialogContent == null) {
        break missingId;
      }

      id = R.id.sub_goal_dialog_end_date;
      DateAndTimePicker subGoalDialogEndDate = ViewBindings.findChildViewById(rootView, id);
      if (subGoalDialogEndDate == null) {
        break missingId;
      }

      id = R.id.sub_goal_dialog_followup_date;
      DateAndTimePicker subGoalDialogFollowupDate = ViewBindings.findChildViewById(rootView, id);
      if (subGoalDialogFollowupDate == null) {
        break missingId;
      }

      id = R.id.sub_goal_dialog_inline_observation;
      FrameLayout subGoalDialogInlineObservation = ViewBindings.findChildViewById(rootView, id);
      if (subGoalDialogInlineObservation == null) {
        break missingId;
      }

      id = R.id.sub_goal_dialog_start_date;
      DateAndTimePicker subGoalDialogStartDate = ViewBindings.findChildViewById(rootView, id);
      if (subGoalDialogStartDate == null) {
        break missingId;
      }

      id = R.id.sub_goal_dialog_supplier;
      InfixSearchComponent subGoalDialogSupplier = ViewBindings.findChildViewById(rootView, id);
      if (subGoalDialogSupplier == null) {
        break missingId;
      }

      id = R.id.sub_goal_dialog_supplier_assessment;
      EditText subGoalDialogSupplierAssessment = ViewBindings.findChildViewById(rootView, id);
      if (subGoalDialogSupplierAssessment == null) {
        break missingId;
      }

      id = R.id.sub_goal_dialog_title;
      ClearableEditText subGoalDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (subGoalDialogTitle == null) {
        break missingId;
      }

      id = R.id.timestamp_layout;
      // Fetched as a plain View because the included layout is wrapped by its own binding below
      // instead of being stored directly.
      View timestampLayout = ViewBindings.findChildViewById(rootView, id);
      if (timestampLayout == null) {
        break missingId;
      }
      // Runs only after the include itself was found; any requirements on the views inside it are
      // checked within that nested bind, not in this method.
      TimestampLayoutBinding binding_timestampLayout = TimestampLayoutBinding.bind(timestampLayout);

      // The cast to NestedScrollView comes last, so a root of another class fails with
      // ClassCastException after all lookups pass.
      return new SubGoalDialogFragmentBinding((NestedScrollView) rootView, subGoalDialogContent,
          subGoalDialogEndDate, subGoalDialogFollowupDate, subGoalDialogInlineObservation,
          subGoalDialogStartDate, subGoalDialogSupplier, subGoalDialogSupplierAssessment,
          subGoalDialogTitle, binding_timestampLayout);
    }
    // Converts the failing id to its resource name, so the exception below names the view as
    // declared in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
