/*
 * Binds an auxiliary row whose LinearLayout root shows a code, a delivered value and a
 * description. Both inflate methods end in bind, which requires the three TextViews and otherwise
 * throws, naming the first missing id. reportOfAdmissionAuxiliaryLayout is the root view itself,
 * so it and getRoot refer to the same object.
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

public final class ItemReportOfAdmissionAuxiliaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView reportOfAdmissionAuxiliaryCode;

  @NonNull
  public final TextView reportOfAdmissionAuxiliaryDelivered;

  @NonNull
  public final TextView reportOfAdmissionAuxiliaryDescription;

  /**
   * Set from the root in bind, not looked up by id.
   */
  @NonNull
  public final LinearLayout reportOfAdmissionAuxiliaryLayout;

  private ItemReportOfAdmissionAuxiliaryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView reportOfAdmissionAuxiliaryCode,
      @NonNull TextView reportOfAdmissionAuxiliaryDelivered,
      @NonNull TextView reportOfAdmissionAuxiliaryDescription,
      @NonNull LinearLayout reportOfAdmissionAuxiliaryLayout) {
    this.rootView = rootView;
    this.reportOfAdmissionAuxiliaryCode = reportOfAdmissionAuxiliaryCode;
    this.reportOfAdmissionAuxiliaryDelivered = reportOfAdmissionAuxiliaryDelivered;
    this.reportOfAdmissionAuxiliaryDescription = reportOfAdmissionAuxiliaryDescription;
    this.reportOfAdmissionAuxiliaryLayout = reportOfAdmissionAuxiliaryLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReportOfAdmissionAuxiliaryBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportOfAdmissionAuxiliaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent; attaching happens only through addView, after
    // inflation.
    View root = inflater.inflate(R.layout.item_report_of_admission_auxiliary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReportOfAdmissionAuxiliaryBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      // Lookups run in the order code, delivered, description; with only the description absent,
      // id ends as R.id.report_of_admission_auxiliary_description and that name goes into the
      // message.
      id = R.id.report_of_admission_auxiliary_code;
      TextView reportOfAdmissionAuxiliaryCode = ViewBindings.findChildViewById(rootView, id);
      if (reportOfAdmissionAuxiliaryCode == null) {
        break missingId;
      }

      id = R.id.report_of_admission_auxiliary_delivered;
      TextView reportOfAdmissionAuxiliaryDelivered = ViewBindings.findChildViewById(rootView, id);
      if (reportOfAdmissionAuxiliaryDelivered == null) {
        break missingId;
      }

      id = R.id.report_of_admission_auxiliary_description;
      TextView reportOfAdmissionAuxiliaryDescription = ViewBindings.findChildViewById(rootView, id);
      if (reportOfAdmissionAuxiliaryDescription == null) {
        break missingId;
      }

      // The same rootView is cast twice, once for the root field and once for the layout field; a
      // non-LinearLayout root throws ClassCastException only here, after all three lookups
      // succeed.
      return new ItemReportOfAdmissionAuxiliaryBinding((LinearLayout) rootView,
          reportOfAdmissionAuxiliaryCode, reportOfAdmissionAuxiliaryDelivered,
          reportOfAdmissionAuxiliaryDescription, (LinearLayout) rootView);
    }
    // getResourceName gives the entry in package:type/entry form, which the exception message
    // carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
