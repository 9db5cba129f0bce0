/*
 * Holds typed references to the views of the preventive_home_care_card_item layout, so callers can
 * fill in a card without repeating id lookups. Both inflate overloads build the view tree from
 * that layout and pass its root to bind. bind resolves each required child by id and either
 * returns a fully populated instance or throws. The root must be a LinearLayout, and it is stored
 * twice: as rootView, which getRoot returns, and as preventiveHomeCareContentLayout. Every field
 * is final and non-null, so an instance keeps pointing at the tree it was bound to.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivio.cura.client.androidcomponents.R;

public final class PreventiveHomeCareCardItemBinding implements ViewBinding {
  /**
   * Same object as preventiveHomeCareContentLayout, because bind passes the root view for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout notesLayout;

  /**
   * Not looked up by id: bind assigns the root view itself here, so this is identical to
   * getRoot().
   */
  @NonNull
  public final LinearLayout preventiveHomeCareContentLayout;

  @NonNull
  public final LinearLayout preventiveHomeCareEndDateLayout;

  @NonNull
  public final TextView preventiveHomeCareHeader;

  @NonNull
  public final TextView preventiveHomeCareNextActionDate;

  @NonNull
  public final TextView preventiveHomeCareNextActionDateLabel;

  @NonNull
  public final LinearLayout preventiveHomeCareNextActionDateLayout;

  @NonNull
  public final TextView preventiveHomeCareNote;

  @NonNull
  public final TextView preventiveHomeCareNoteLabel;

  @NonNull
  public final TextView preventiveHomeCarePeriodEnd;

  @NonNull
  public final TextView preventiveHomeCarePeriodStart;

  @NonNull
  public final TextView preventiveHomeCareResponsibleEmployee;

  @NonNull
  public final LinearLayout preventiveHomeCareStartDateLayout;

  @NonNull
  public final LinearLayout preventiveHomeResponsibleEmployeeLayout;

  @NonNull
  public final LinearLayout preventivePeriodLayout;

  /**
   * Private, so instances come only from bind, which has already checked every child argument
   * against null.
   */
  private PreventiveHomeCareCardItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout notesLayout, @NonNull LinearLayout preventiveHomeCareContentLayout,
      @NonNull LinearLayout preventiveHomeCareEndDateLayout,
      @NonNull TextView preventiveHomeCareHeader,
      @NonNull TextView preventiveHomeCareNextActionDate,
      @NonNull TextView preventiveHomeCareNextActionDateLabel,
      @NonNull LinearLayout preventiveHomeCareNextActionDateLayout,
      @NonNull TextView preventiveHomeCareNote, @NonNull TextView preventiveHomeCareNoteLabel,
      @NonNull TextView preventiveHomeCarePeriodEnd,
      @NonNull TextView preventiveHomeCarePeriodStart,
      @NonNull TextView preventiveHomeCareResponsibleEmployee,
      @NonNull LinearLayout preventiveHomeCareStartDateLayout,
      @NonNull LinearLayout preventiveHomeResponsibleEmployeeLayout,
      @NonNull LinearLayout preventivePeriodLayout) {
    this.rootView = rootView;
    this.notesLayout = notesLayout;
    this.preventiveHomeCareContentLayout = preventiveHomeCareContentLayout;
    this.preventiveHomeCareEndDateLayout = preventiveHomeCareEndDateLayout;
    this.preventiveHomeCareHeader = preventiveHomeCareHeader;
    this.preventiveHomeCareNextActionDate = preventiveHomeCareNextActionDate;
    this.preventiveHomeCareNextActionDateLabel = preventiveHomeCareNextActionDateLabel;
    this.preventiveHomeCareNextActionDateLayout = preventiveHomeCareNextActionDateLayout;
    this.preventiveHomeCareNote = preventiveHomeCareNote;
    this.preventiveHomeCareNoteLabel = preventiveHomeCareNoteLabel;
    this.preventiveHomeCarePeriodEnd = preventiveHomeCarePeriodEnd;
    this.preventiveHomeCarePeriodStart = preventiveHomeCarePeriodStart;
    this.preventiveHomeCareResponsibleEmployee = preventiveHomeCareResponsibleEmployee;
    this.preventiveHomeCareStartDateLayout = preventiveHomeCareStartDateLayout;
    this.preventiveHomeResponsibleEmployeeLayout = preventiveHomeResponsibleEmployeeLayout;
    this.preventivePeriodLayout = preventivePeriodLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreventiveHomeCareCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreventiveHomeCareCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout params for
    // parent's type without adding the view. Attaching is done separately below, so bind always
    // receives the inflated root and never the parent.
    View root = inflater.inflate(R.layout.preventive_home_care_card_item, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreventiveHomeCareCardItemBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    // Labeled block: each null result breaks out to the throw after the block, while full success
    // returns from inside it, so the throw is reached only when a view is missing.
    missingId: {
      id = R.id.notes_layout;
      LinearLayout notesLayout = ViewBindings.findChildViewById(rootView, id);
      if (notesLayout == null) {
        break missingId;
      }

      // The root itself serves as the content layout. This cast throws ClassCastException if the
      // bound view is not a LinearLayout, before any later lookup runs.
      LinearLayout preventiveHomeCareContentLayout = (LinearLayout) rootView;

      id = R.id.preventive_home_care_end_date_layout;
      LinearLayout preventiveHomeCareEndDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (preventiveHomeCareEndDateLayout == null) {
        break missingId;
      }

      id = R.id.preventive_home_care_header;
      TextView preventiveHomeCareHeader = ViewBindings.findChildViewById(rootView, id);
      if (preventiveHomeCareHeader == null) {
        break missingId;
      }

      id = R.id.preventive_home_care_next_action_date;
      TextView preventiveHomeCareNextActionDate = ViewBindings.findChildViewById(rootView, id);
      if (preventiveHomeCareNextActionDate == null) {
        break missingId;
      }

      id = R.id.preventive_home_care_next_action_date_label;
      TextView preventiveHomeCareNextActionDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (preventiveHomeCareNextActionDateLabel == null) {
        break missingId;
      }

      id = R.id.preventive_home_care_next_action_date_layout;
      LinearLayout preventiveHomeCareNextActionDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (preventiveHomeCareNextActionDateLayout == null) {
        break missingId;
      }

      id = R.id.preventive_home_care_note;
      TextView preventiveHomeCareNote = ViewBindings.findChildViewById(rootView, id);
      if (preventiveHomeCareNote == null) {
        break missingId;
      }

      id = R.id.preventive_home_care_note_label;
      TextView preventiveHomeCareNoteLabel = ViewBindings.findChildViewById(rootView, id);
      if (preventiveHomeCareNoteLabel == null) {
        break missingId;
      }

      id = R.id.preventive_home_care_period_end;
      TextView preventiveHomeCarePeriodEnd = ViewBindings.findChildViewById(rootView, id);
      if (preventiveHomeCarePeriodEnd == null) {
        break missingId;
      }

      id = R.id.preventive_home_care_period_start;
      TextView preventiveHomeCarePeriodStart = ViewBindings.findChildViewById(rootView, id);
      if (preventiveHomeCarePeriodStart == null) {
        break missingId;
      }

      id = R.id.preventive_home_care_responsible_employee;
      TextView preventiveHomeCareResponsibleEmployee = ViewBindings.findChildViewById(rootView, id);
      if (preventiveHomeCareResponsibleEmployee == null) {
        break missingId;
      }

      id = R.id.preventive_home_care_start_date_layout;
      LinearLayout preventiveHomeCareStartDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (preventiveHomeCareStartDateLayout == null) {
        break missingId;
      }

      id = R.id.preventive_home_responsible_employee_layout;
      LinearLayout preventiveHomeResponsibleEmployeeLayout = ViewBindings.findChildViewById(rootView, id);
      if (preventiveHomeResponsibleEmployeeLayout == null) {
        break missingId;
      }

      id = R.id.preventive_period_layout;
      LinearLayout preventivePeriodLayout = ViewBindings.findChildViewById(rootView, id);
      if (preventivePeriodLayout == null) {
        break missingId;
      }

      // The root is cast again for rootView, so rootView and preventiveHomeCareContentLayout refer
      // to the same view.
      return new PreventiveHomeCareCardItemBinding((LinearLayout) rootView, notesLayout,
          preventiveHomeCareContentLayout, preventiveHomeCareEndDateLayout,
          preventiveHomeCareHeader, preventiveHomeCareNextActionDate,
          preventiveHomeCareNextActionDateLabel, preventiveHomeCareNextActionDateLayout,
          preventiveHomeCareNote, preventiveHomeCareNoteLabel, preventiveHomeCarePeriodEnd,
          preventiveHomeCarePeriodStart, preventiveHomeCareResponsibleEmployee,
          preventiveHomeCareStartDateLayout, preventiveHomeResponsibleEmployeeLayout,
          preventivePeriodLayout);
    }
    // getResourceName returns the full package:type/entry form, so a missing header produces a
    // message ending in id/preventive_home_care_header, preceded by the package name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
