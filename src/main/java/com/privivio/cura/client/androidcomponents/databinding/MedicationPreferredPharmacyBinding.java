/*
 * Inflates the medication_preferred_pharmacy layout and binds its LinearLayout root and one
 * TextView child. The root does double duty: bind casts it once as the container field and again
 * as rootView, so generalMedicationCardPreferredPharmacyContainer and getRoot return the same
 * object. Only the TextView is searched for; if it is absent, bind throws with its resource name.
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

public final class MedicationPreferredPharmacyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same instance as rootView, not a separate child; changes to it affect the whole inflated
   * layout.
   */
  @NonNull
  public final LinearLayout generalMedicationCardPreferredPharmacyContainer;

  @NonNull
  public final TextView generalMedicationCardPreferredPharmacyField;

  private MedicationPreferredPharmacyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout generalMedicationCardPreferredPharmacyContainer,
      @NonNull TextView generalMedicationCardPreferredPharmacyField) {
    this.rootView = rootView;
    this.generalMedicationCardPreferredPharmacyContainer = generalMedicationCardPreferredPharmacyContainer;
    this.generalMedicationCardPreferredPharmacyField = generalMedicationCardPreferredPharmacyField;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MedicationPreferredPharmacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MedicationPreferredPharmacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, with parent used only for layout parameters; attachment, when asked
    // for, happens through addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.medication_preferred_pharmacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MedicationPreferredPharmacyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast rather than looked up because the container is the root itself; a root of any other
      // type throws ClassCastException here before any child lookup.
      LinearLayout generalMedicationCardPreferredPharmacyContainer = (LinearLayout) rootView;

      id = R.id.general_medication_card_preferred_pharmacy_field;
      TextView generalMedicationCardPreferredPharmacyField = ViewBindings.findChildViewById(rootView, id);
      if (generalMedicationCardPreferredPharmacyField == null) {
        break missingId;
      }

      return new MedicationPreferredPharmacyBinding((LinearLayout) rootView,
          generalMedicationCardPreferredPharmacyContainer,
          generalMedicationCardPreferredPharmacyField);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
