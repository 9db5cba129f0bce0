/*
 * Holds a typed reference to a single flag row, a RelativeLayout with one description TextView.
 * inflate builds it from R.layout.item_user_external_medication_change_flag_overview and passes it
 * to bind. bind verifies that one child before constructing the object.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivio.cura.client.androidcomponents.R;

public final class ItemUserExternalMedicationChangeFlagOverviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The only child reference; bind fails if it is absent, so a constructed binding always has it.
   */
  @NonNull
  public final TextView medicationChangeDescription;

  private ItemUserExternalMedicationChangeFlagOverviewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView medicationChangeDescription) {
    this.rootView = rootView;
    this.medicationChangeDescription = medicationChangeDescription;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserExternalMedicationChangeFlagOverviewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserExternalMedicationChangeFlagOverviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to parent only when attachToParent is true, and then parent must be
    // non-null. In either case bind receives the row root, not the parent.
    View root = inflater.inflate(R.layout.item_user_external_medication_change_flag_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserExternalMedicationChangeFlagOverviewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block, leaving its id for the error message.
    int id;
    // With a single lookup, the block either returns a binding or leaves with id set to
    // R.id.medication_change_description.
    missingId: {
      id = R.id.medication_change_description;
      TextView medicationChangeDescription = ViewBindings.findChildViewById(rootView, id);
      if (medicationChangeDescription == null) {
        break missingId;
      }

      return new ItemUserExternalMedicationChangeFlagOverviewBinding((RelativeLayout) rootView,
          medicationChangeDescription);
    }
    // The resource name is resolved from the root's own Resources, so the message shows the id in
    // package:id/medication_change_description form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
