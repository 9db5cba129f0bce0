/*
 * Gives typed access to the related person item: its root LinearLayout, a name TextView and a
 * notified CheckBox. inflate builds the layout and hands the root to bind, which can also wrap an
 * existing view holding this layout. bind throws, naming the first of the two ids it cannot find.
 * The root is reachable both through getRoot and through the public
 * reportOfAdmissionRelatedPersonLayout field, which hold the same object.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivio.cura.client.androidcomponents.R;

public final class ItemReportOfAdmissionRelatedPersonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout reportOfAdmissionRelatedPersonLayout;

  @NonNull
  public final TextView reportOfAdmissionRelatedPersonName;

  /**
   * Callers read and set the checkbox's checked state; nothing in this class touches it.
   */
  @NonNull
  public final CheckBox reportOfAdmissionRelatedPersonNotifiedCheckbox;

  private ItemReportOfAdmissionRelatedPersonBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout reportOfAdmissionRelatedPersonLayout,
      @NonNull TextView reportOfAdmissionRelatedPersonName,
      @NonNull CheckBox reportOfAdmissionRelatedPersonNotifiedCheckbox) {
    this.rootView = rootView;
    this.reportOfAdmissionRelatedPersonLayout = reportOfAdmissionRelatedPersonLayout;
    this.reportOfAdmissionRelatedPersonName = reportOfAdmissionRelatedPersonName;
    this.reportOfAdmissionRelatedPersonNotifiedCheckbox = reportOfAdmissionRelatedPersonNotifiedCheckbox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReportOfAdmissionRelatedPersonBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportOfAdmissionRelatedPersonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root comes back unattached because attachToRoot is false. A true attachToParent then
    // adds it, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.item_report_of_admission_related_person, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReportOfAdmissionRelatedPersonBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The cast happens before either lookup, so a non-LinearLayout root fails with
      // ClassCastException instead of a missing-view message.
      LinearLayout reportOfAdmissionRelatedPersonLayout = (LinearLayout) rootView;

      // Name is checked before the checkbox, so when both are missing the message names the name
      // view.
      id = R.id.report_of_admission_related_person_name;
      TextView reportOfAdmissionRelatedPersonName = ViewBindings.findChildViewById(rootView, id);
      if (reportOfAdmissionRelatedPersonName == null) {
        break missingId;
      }

      id = R.id.report_of_admission_related_person_notified_checkbox;
      CheckBox reportOfAdmissionRelatedPersonNotifiedCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (reportOfAdmissionRelatedPersonNotifiedCheckbox == null) {
        break missingId;
      }

      return new ItemReportOfAdmissionRelatedPersonBinding((LinearLayout) rootView,
          reportOfAdmissionRelatedPersonLayout, reportOfAdmissionRelatedPersonName,
          reportOfAdmissionRelatedPersonNotifiedCheckbox);
    }
    // Only a break reaches this, with id holding the failed lookup. Its resource name goes into
    // the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
