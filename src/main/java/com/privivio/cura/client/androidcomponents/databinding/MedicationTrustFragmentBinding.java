/*
 * Inflates the medication_trust_fragment layout and binds its LinearLayout root and one
 * RecyclerView child. The inflate overloads feed into bind, which finds the RecyclerView under the
 * root and throws with its resource name if it is absent, so a returned binding never holds null
 * views.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivio.cura.client.androidcomponents.R;

public final class MedicationTrustFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView fmkAuthorizationsOnUserList;

  private MedicationTrustFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView fmkAuthorizationsOnUserList) {
    this.rootView = rootView;
    this.fmkAuthorizationsOnUserList = fmkAuthorizationsOnUserList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MedicationTrustFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the inflated root receives no layout parameters from a
    // container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MedicationTrustFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.medication_trust_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MedicationTrustFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Setting id before the search means the break below leaves it holding the missing view's ID
      // for the error message.
      id = R.id.fmk_authorizations_on_user_list;
      RecyclerView fmkAuthorizationsOnUserList = ViewBindings.findChildViewById(rootView, id);
      if (fmkAuthorizationsOnUserList == null) {
        break missingId;
      }

      return new MedicationTrustFragmentBinding((LinearLayout) rootView,
          fmkAuthorizationsOnUserList);
    }
    // getResourceName converts the numeric ID into its package:type/entry name so the exception
    // text names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
