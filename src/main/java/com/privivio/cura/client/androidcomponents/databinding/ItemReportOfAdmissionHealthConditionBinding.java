/*
 * Wraps a view inflated from item_report_of_admission_health_condition and exposes its code and
 * notes text views and the root layout. bind can be reached through either inflate overload or
 * called directly on an existing view. It confirms that both children exist and throws, naming the
 * first one that does not.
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

public final class ItemReportOfAdmissionHealthConditionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView reportOfAdmissionHealthConditionCode;

  /**
   * Not looked up by id: it is the root cast to LinearLayout, the same object that getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout reportOfAdmissionHealthConditionLayout;

  @NonNull
  public final TextView reportOfAdmissionHealthConditionNotes;

  private ItemReportOfAdmissionHealthConditionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView reportOfAdmissionHealthConditionCode,
      @NonNull LinearLayout reportOfAdmissionHealthConditionLayout,
      @NonNull TextView reportOfAdmissionHealthConditionNotes) {
    this.rootView = rootView;
    this.reportOfAdmissionHealthConditionCode = reportOfAdmissionHealthConditionCode;
    this.reportOfAdmissionHealthConditionLayout = reportOfAdmissionHealthConditionLayout;
    this.reportOfAdmissionHealthConditionNotes = reportOfAdmissionHealthConditionNotes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReportOfAdmissionHealthConditionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the result stands alone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportOfAdmissionHealthConditionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root because attachment is off here; the parent only informs the layout
    // parameters.
    View root = inflater.inflate(R.layout.item_report_of_admission_health_condition, parent, false);
    if (attachToParent) {
      // Needs a non-null parent; with attachToParent true and parent null, this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReportOfAdmissionHealthConditionBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.report_of_admission_health_condition_code;
      // findChildViewById returns null when no descendant of the root carries the id, which sends
      // control past the block to the throw.
      TextView reportOfAdmissionHealthConditionCode = ViewBindings.findChildViewById(rootView, id);
      if (reportOfAdmissionHealthConditionCode == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException, but only after the
      // code view has been found.
      LinearLayout reportOfAdmissionHealthConditionLayout = (LinearLayout) rootView;

      id = R.id.report_of_admission_health_condition_notes;
      TextView reportOfAdmissionHealthConditionNotes = ViewBindings.findChildViewById(rootView, id);
      if (reportOfAdmissionHealthConditionNotes == null) {
        break missingId;
      }

      return new ItemReportOfAdmissionHealthConditionBinding((LinearLayout) rootView,
          reportOfAdmissionHealthConditionCode, reportOfAdmissionHealthConditionLayout,
          reportOfAdmissionHealthConditionNotes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
