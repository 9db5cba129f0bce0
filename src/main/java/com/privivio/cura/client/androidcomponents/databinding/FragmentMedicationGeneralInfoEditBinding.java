/*
 * Inflates the medication general-info edit layout and binds its scroll-view root and three child
 * views (two edit fields and a timestamp text) into final fields. Both inflate overloads end in
 * bind, which finds each child by id and throws a NullPointerException naming the first id it
 * cannot find. The private constructor means instances come only from bind.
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

public final class FragmentMedicationGeneralInfoEditBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final EditText medicationGeneralInfoAdministationEdit;

  @NonNull
  public final EditText medicationGeneralInfoOrderingEdit;

  @NonNull
  public final TextView medicationGeneralInfoUserTimestamp;

  private FragmentMedicationGeneralInfoEditBinding(@NonNull NestedScrollView rootView,
      @NonNull EditText medicationGeneralInfoAdministationEdit,
      @NonNull EditText medicationGeneralInfoOrderingEdit,
      @NonNull TextView medicationGeneralInfoUserTimestamp) {
    this.rootView = rootView;
    this.medicationGeneralInfoAdministationEdit = medicationGeneralInfoAdministationEdit;
    this.medicationGeneralInfoOrderingEdit = medicationGeneralInfoOrderingEdit;
    this.medicationGeneralInfoUserTimestamp = medicationGeneralInfoUserTimestamp;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMedicationGeneralInfoEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root is inflated detached and must be attached by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMedicationGeneralInfoEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root itself; attaching
    // is done by hand below.
    View root = inflater.inflate(R.layout.fragment_medication_general_info_edit, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMedicationGeneralInfoEditBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Any failed lookup breaks out of this labeled block to the throw below, so only a complete
    // set of views reaches the return.
    missingId: {
      id = R.id.medication_general_info_administation_edit;
      EditText medicationGeneralInfoAdministationEdit = ViewBindings.findChildViewById(rootView, id);
      if (medicationGeneralInfoAdministationEdit == null) {
        break missingId;
      }

      id = R.id.medication_general_info_ordering_edit;
      EditText medicationGeneralInfoOrderingEdit = ViewBindings.findChildViewById(rootView, id);
      if (medicationGeneralInfoOrderingEdit == null) {
        break missingId;
      }

      id = R.id.medication_general_info_user_timestamp;
      TextView medicationGeneralInfoUserTimestamp = ViewBindings.findChildViewById(rootView, id);
      if (medicationGeneralInfoUserTimestamp == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a NestedScrollView; any other root type throws
      // ClassCastException here.
      return new FragmentMedicationGeneralInfoEditBinding((NestedScrollView) rootView,
          medicationGeneralInfoAdministationEdit, medicationGeneralInfoOrderingEdit,
          medicationGeneralInfoUserTimestamp);
    }
    // The int id is turned into its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
