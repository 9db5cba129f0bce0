/*
 * Binds the preventive_home_care_fragment layout, whose root is a NestedScrollView, to typed
 * fields for its views. These are a filter text, created and updated timestamps, three
 * DateAndTimePicker date fields, a notes editor, responsible-employee name and title texts, and a
 * title message. The inflate overloads create the tree and delegate to bind. bind looks up all ten
 * children by id and constructs the binding only when every one is present; otherwise it throws,
 * naming the first missing id.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.uihelpers.widget.DateAndTimePicker;

public final class PreventiveHomeCareFragmentBinding implements ViewBinding {
  /**
   * Scrolling container returned by getRoot. The cast at the end of bind requires the bound root
   * to be a NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView preventiveFilter;

  @NonNull
  public final TextView preventiveHomeCareCreatedTimestamp;

  /**
   * Custom picker widget. If the view carrying this id is of another type, the typed assignment in
   * bind fails with ClassCastException instead of a missing-id error.
   */
  @NonNull
  public final DateAndTimePicker preventiveHomeCareEndDate;

  @NonNull
  public final DateAndTimePicker preventiveHomeCareNextActionDate;

  @NonNull
  public final EditText preventiveHomeCareNotes;

  @NonNull
  public final DateAndTimePicker preventiveHomeCareStartDate;

  @NonNull
  public final TextView preventiveHomeCareUpdatedTimestamp;

  @NonNull
  public final TextView preventiveResponsibleEmployeesName;

  @NonNull
  public final TextView preventiveResponsibleEmployeesTitle;

  @NonNull
  public final TextView preventiveTitleMessage;

  /**
   * Reached only through bind, after all ten lookups have returned non-null views.
   */
  private PreventiveHomeCareFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView preventiveFilter, @NonNull TextView preventiveHomeCareCreatedTimestamp,
      @NonNull DateAndTimePicker preventiveHomeCareEndDate,
      @NonNull DateAndTimePicker preventiveHomeCareNextActionDate,
      @NonNull EditText preventiveHomeCareNotes,
      @NonNull DateAndTimePicker preventiveHomeCareStartDate,
      @NonNull TextView preventiveHomeCareUpdatedTimestamp,
      @NonNull TextView preventiveResponsibleEmployeesName,
      @NonNull TextView preventiveResponsibleEmployeesTitle,
      @NonNull TextView preventiveTitleMessage) {
    this.rootView = rootView;
    this.preventiveFilter = preventiveFilter;
    this.preventiveHomeCareCreatedTimestamp = preventiveHomeCareCreatedTimestamp;
    this.preventiveHomeCareEndDate = preventiveHomeCareEndDate;
    this.preventiveHomeCareNextActionDate = preventiveHomeCareNextActionDate;
    this.preventiveHomeCareNotes = preventiveHomeCareNotes;
    this.preventiveHomeCareStartDate = preventiveHomeCareStartDate;
    this.preventiveHomeCareUpdatedTimestamp = preventiveHomeCareUpdatedTimestamp;
    this.preventiveResponsibleEmployeesName = preventiveResponsibleEmployeesName;
    this.preventiveResponsibleEmployeesTitle = preventiveResponsibleEmployeesTitle;
    this.preventiveTitleMessage = preventiveTitleMessage;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PreventiveHomeCareFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreventiveHomeCareFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflater returns the layout's own root and uses parent
    // only for layout params; attaching, if requested, happens next.
    View root = inflater.inflate(R.layout.preventive_home_care_fragment, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreventiveHomeCareFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Any null result breaks here to the throw below; the block returns only when all lookups
    // succeed.
    missingId: {
      id = R.id.preventive_filter;
      TextView preventiveFilter = ViewBindings.findChildViewById(rootView, id);
      if (preventiveFilter == null) {
        break missingId;
      }

      id = R.id.preventive_home_care_created_timestamp;
      TextView preventiveHomeCareCreatedTimestamp = ViewBindings.findChildViewById(rootView, id);
      if (preventiveHomeCareCreatedTimestamp == null) {
        break missingId;
      }

      id = R.id.preventive_home_care_end_date;
      DateAndTimePicker preventiveHomeCareEndDate = ViewBindings.findChildViewById(rootView, id);
      if (preventiveHomeCareEndDate == null) {
        break missingId;
      }

      id = R.id.preventive_home_care_next_action_date;
      DateAndTimePicker preventiveHomeCareNextActionDate = ViewBindings.findChildViewById(rootView, id);
      if (preventiveHomeCareNextActionDate == null) {
        break missingId;
      }

      id = R.id.preventive_home_care_notes;
      EditText preventiveHomeCareNotes = ViewBindings.findChildViewById(rootView, id);
      if (preventiveHomeCareNotes == null) {
        break missingId;
      }

      id = R.id.preventive_home_care_start_date;
      DateAndTimePicker preventiveHomeCareStartDate = ViewBindings.findChildViewById(rootView, id);
      if (preventiveHomeCareStartDate == null) {
        break missingId;
      }

      id = R.id.preventive_home_care_updated_timestamp;
      TextView preventiveHomeCareUpdatedTimestamp = ViewBindings.findChildViewById(rootView, id);
      if (preventiveHomeCareUpdatedTimestamp == null) {
        break missingId;
      }

      id = R.id.preventive_responsible_employees_name;
      TextView preventiveResponsibleEmployeesName = ViewBindings.findChildViewById(rootView, id);
      if (preventiveResponsibleEmployeesName == null) {
        break missingId;
      }

      id = R.id.preventive_responsible_employees_title;
      TextView preventiveResponsibleEmployeesTitle = ViewBindings.findChildViewById(rootView, id);
      if (preventiveResponsibleEmployeesTitle == null) {
        break missingId;
      }

      id = R.id.preventive_title_message;
      TextView preventiveTitleMessage = ViewBindings.findChildViewById(rootView, id);
      if (preventiveTitleMessage == null) {
        break missingId;
      }

      // The NestedScrollView cast runs only after every lookup succeeds, so a missing child is
      // reported before a wrong root type would be.
      return new PreventiveHomeCareFragmentBinding((NestedScrollView) rootView, preventiveFilter,
          preventiveHomeCareCreatedTimestamp, preventiveHomeCareEndDate,
          preventiveHomeCareNextActionDate, preventiveHomeCareNotes, preventiveHomeCareStartDate,
          preventiveHomeCareUpdatedTimestamp, preventiveResponsibleEmployeesName,
          preventiveResponsibleEmployeesTitle, preventiveTitleMessage);
    }
    // id still holds the failing lookup's id, which is turned into its package:id/name form for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
