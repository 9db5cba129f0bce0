/*
 * Wraps a view inflated from item_report_of_admission_health_condition_area and exposes its code
 * and notes text views plus the root layout. inflate builds the view tree, and bind checks that
 * both required children exist before the holder is made, throwing with the missing id otherwise.
 * The holder cannot be changed once built.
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

public final class ItemReportOfAdmissionHealthConditionAreaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView reportOfAdmissionHealthConditionAreaCode;

  /**
   * Same object as rootView; bind takes it from a cast of the root rather than from a child
   * lookup.
   */
  @NonNull
  public final LinearLayout reportOfAdmissionHealthConditionAreaLayout;

  @NonNull
  public final TextView reportOfAdmissionHealthConditionAreaNotes;

  private ItemReportOfAdmissionHealthConditionAreaBinding(@NonNull LinearLayout rootView,
      @NonNull TextView reportOfAdmissionHealthConditionAreaCode,
      @NonNull LinearLayout reportOfAdmissionHealthConditionAreaLayout,
      @NonNull TextView reportOfAdmissionHealthConditionAreaNotes) {
    this.rootView = rootView;
    this.reportOfAdmissionHealthConditionAreaCode = reportOfAdmissionHealthConditionAreaCode;
    this.reportOfAdmissionHealthConditionAreaLayout = reportOfAdmissionHealthConditionAreaLayout;
    this.reportOfAdmissionHealthConditionAreaNotes = reportOfAdmissionHealthConditionAreaNotes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReportOfAdmissionHealthConditionAreaBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the new root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportOfAdmissionHealthConditionAreaBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater returns the new root instead of the parent. Adding the root below
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_report_of_admission_health_condition_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReportOfAdmissionHealthConditionAreaBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      // The code view is checked before the root is cast, so a missing code view is reported even
      // when the root would not cast. The cast below does not change id.
      id = R.id.report_of_admission_health_condition_area_code;
      TextView reportOfAdmissionHealthConditionAreaCode = ViewBindings.findChildViewById(rootView, id);
      if (reportOfAdmissionHealthConditionAreaCode == null) {
        break missingId;
      }

      LinearLayout reportOfAdmissionHealthConditionAreaLayout = (LinearLayout) rootView;

      // A null notes lookup breaks out with id now holding the notes entry, so the message names
      // notes, not code.
      id = R.id.report_of_admission_health_condition_area_notes;
      TextView reportOfAdmissionHealthConditionAreaNotes = ViewBindings.findChildViewById(rootView, id);
      if (reportOfAdmissionHealthConditionAreaNotes == null) {
        break missingId;
      }

      return new ItemReportOfAdmissionHealthConditionAreaBinding((LinearLayout) rootView,
          reportOfAdmissionHealthConditionAreaCode, reportOfAdmissionHealthConditionAreaLayout,
          reportOfAdmissionHealthConditionAreaNotes);
    }
    // Only reached via a break. For a missing notes view, the message reads "Missing required view
    // with ID: " followed by the notes entry's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
