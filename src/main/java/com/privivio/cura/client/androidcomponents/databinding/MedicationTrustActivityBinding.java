/*
 * Inflates the medication_trust_activity layout and wraps its root, a UserContextHeaderLayout,
 * with no child views bound; inflate delegates to bind, which only checks for null and casts.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.usercontext.UserContextHeaderLayout;

public final class MedicationTrustActivityBinding implements ViewBinding {
  @NonNull
  private final UserContextHeaderLayout rootView;

  private MedicationTrustActivityBinding(@NonNull UserContextHeaderLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public UserContextHeaderLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MedicationTrustActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MedicationTrustActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and then calling addView keeps attachment optional while still letting parent
    // supply layout parameters; attaching requires a non-null parent.
    View root = inflater.inflate(R.layout.medication_trust_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MedicationTrustActivityBinding bind(@NonNull View rootView) {
    // With no child lookups, this check is the only validation; a root of another type fails at
    // the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new MedicationTrustActivityBinding((UserContextHeaderLayout) rootView);
  }
}
