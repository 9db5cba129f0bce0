/*
 * Binds a small layout of three TextViews named for whole, half and quarter pills under a
 * LinearLayout root. inflate builds the tree and hands it to bind, which looks each view up by id,
 * throws naming the first one it cannot find, and otherwise builds the holder. Callers then set
 * the texts through the public final fields.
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

public final class MedicationDetailedDispensationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView medicationDetailedDispensationHalfPills;

  @NonNull
  public final TextView medicationDetailedDispensationQuarterPills;

  @NonNull
  public final TextView medicationDetailedDispensationWholePills;

  /**
   * The constructor is private, so each instance comes from bind and all three text views are
   * non-null.
   */
  private MedicationDetailedDispensationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView medicationDetailedDispensationHalfPills,
      @NonNull TextView medicationDetailedDispensationQuarterPills,
      @NonNull TextView medicationDetailedDispensationWholePills) {
    this.rootView = rootView;
    this.medicationDetailedDispensationHalfPills = medicationDetailedDispensationHalfPills;
    this.medicationDetailedDispensationQuarterPills = medicationDetailedDispensationQuarterPills;
    this.medicationDetailedDispensationWholePills = medicationDetailedDispensationWholePills;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MedicationDetailedDispensationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MedicationDetailedDispensationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root take its layout parameters from it; attaching is left to the
    // addView that follows.
    View root = inflater.inflate(R.layout.medication_detailed_dispensation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MedicationDetailedDispensationBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing child can be reported by name.
    int id;
    // Lookups run half, quarter, whole, so if both the half and the whole view are missing, the
    // message names the half view.
    missingId: {
      id = R.id.medication_detailed_dispensation_half_pills;
      TextView medicationDetailedDispensationHalfPills = ViewBindings.findChildViewById(rootView, id);
      if (medicationDetailedDispensationHalfPills == null) {
        break missingId;
      }

      id = R.id.medication_detailed_dispensation_quarter_pills;
      TextView medicationDetailedDispensationQuarterPills = ViewBindings.findChildViewById(rootView, id);
      if (medicationDetailedDispensationQuarterPills == null) {
        break missingId;
      }

      id = R.id.medication_detailed_dispensation_whole_pills;
      TextView medicationDetailedDispensationWholePills = ViewBindings.findChildViewById(rootView, id);
      if (medicationDetailedDispensationWholePills == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws a
      // ClassCastException.
      return new MedicationDetailedDispensationBinding((LinearLayout) rootView,
          medicationDetailedDispensationHalfPills, medicationDetailedDispensationQuarterPills,
          medicationDetailedDispensationWholePills);
    }
    // id still holds the value that failed, so getResourceName reports the missing view's own
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
