/*
 * Inflates the medication_on_behalf_of_fragment layout and exposes its LinearLayout root plus its
 * single InfixSearchComponent child as typed fields. Both inflate overloads end in bind, which
 * performs the lookup and throws when the child is absent, so a returned binding always holds
 * non-null views.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.uihelpers.widget.InfixSearchComponent;

public final class MedicationOnBehalfOfFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final InfixSearchComponent medicationOnBehalfOfInfix;

  private MedicationOnBehalfOfFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull InfixSearchComponent medicationOnBehalfOfInfix) {
    this.rootView = rootView;
    this.medicationOnBehalfOfInfix = medicationOnBehalfOfInfix;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MedicationOnBehalfOfFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MedicationOnBehalfOfFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always left to the explicit addView below, so the parent here only supplies
    // layout parameters; passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.medication_on_behalf_of_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MedicationOnBehalfOfFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ID is stored before the search so that, if the view is missing, the break leaves id
      // pointing at it for the error message.
      id = R.id.medication_on_behalf_of_infix;
      InfixSearchComponent medicationOnBehalfOfInfix = ViewBindings.findChildViewById(rootView, id);
      if (medicationOnBehalfOfInfix == null) {
        break missingId;
      }

      return new MedicationOnBehalfOfFragmentBinding((LinearLayout) rootView,
          medicationOnBehalfOfInfix);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
