/*
 * Binds a dialog layout with a date-and-time picker, a text description and an editable remark
 * under a NestedScrollView root. inflate builds the tree and passes it to bind, which finds the
 * three views by id in that order, throws naming the first missing id, and otherwise wraps the
 * root and the views in a holder whose fields are all final.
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

public final class MedicationAdministrationAdministerPackedItemDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The lookup result is assigned to this project widget type, so a layout element with this id
   * but of another class fails with a ClassCastException at that assignment in bind.
   */
  @NonNull
  public final DateAndTimePicker dateAndTime;

  @NonNull
  public final TextView description;

  @NonNull
  public final EditText remark;

  private MedicationAdministrationAdministerPackedItemDialogFragmentBinding(
      @NonNull NestedScrollView rootView, @NonNull DateAndTimePicker dateAndTime,
      @NonNull TextView description, @NonNull EditText remark) {
    this.rootView = rootView;
    this.dateAndTime = dateAndTime;
    this.description = description;
    this.remark = remark;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MedicationAdministrationAdministerPackedItemDialogFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MedicationAdministrationAdministerPackedItemDialogFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent supplies layout parameters only; attachment, if requested, is done by addView
    // below.
    View root = inflater.inflate(R.layout.medication_administration_administer_packed_item_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MedicationAdministrationAdministerPackedItemDialogFragmentBinding bind(
      @NonNull View rootView) {
    // id holds the last looked-up view id so a missing child can be reported by name.
    int id;
    // A missing view breaks to the error path below; the order picker, description, remark decides
    // which id is reported when several are absent.
    missingId: {
      id = R.id.date_and_time;
      DateAndTimePicker dateAndTime = ViewBindings.findChildViewById(rootView, id);
      if (dateAndTime == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.remark;
      EditText remark = ViewBindings.findChildViewById(rootView, id);
      if (remark == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a NestedScrollView, else a
      // ClassCastException is thrown here.
      return new MedicationAdministrationAdministerPackedItemDialogFragmentBinding(
          (NestedScrollView) rootView, dateAndTime, description, remark);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
