/*
 * Wraps a layout whose root is a UserContextHeaderLayout and which exposes no child views. bind
 * does no lookups: it rejects a null root and casts it, so a root of another type throws
 * ClassCastException.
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

public final class MedicationOnBehalfOfActivityBinding implements ViewBinding {
  @NonNull
  private final UserContextHeaderLayout rootView;

  private MedicationOnBehalfOfActivityBinding(@NonNull UserContextHeaderLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public UserContextHeaderLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MedicationOnBehalfOfActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MedicationOnBehalfOfActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.medication_on_behalf_of_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MedicationOnBehalfOfActivityBinding bind(@NonNull View rootView) {
    // Needed because no lookup precedes the constructor, and casting null succeeds in Java, so
    // without this check a binding with a null root could be created.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The whole layout is reached through getRoot, typed as UserContextHeaderLayout.
    return new MedicationOnBehalfOfActivityBinding((UserContextHeaderLayout) rootView);
  }
}
