/*
 * Binds the dosage dispense history screen, whose layout root is a CitizenContextHeaderLayout with
 * no child views exposed here. inflate creates the view and passes it to bind, which only checks
 * for null and casts.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.citizencontext.CitizenContextHeaderLayout;

public final class DosageDispenseHistoryActivityBinding implements ViewBinding {
  @NonNull
  private final CitizenContextHeaderLayout rootView;

  private DosageDispenseHistoryActivityBinding(@NonNull CitizenContextHeaderLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CitizenContextHeaderLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DosageDispenseHistoryActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DosageDispenseHistoryActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dosage_dispense_history_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DosageDispenseHistoryActivityBinding bind(@NonNull View rootView) {
    // No child lookup touches rootView before the cast, and casting null would succeed. Without
    // this check, a null argument would yield a binding whose root is null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout's top element must be a CitizenContextHeaderLayout, or this cast throws a
    // ClassCastException.
    return new DosageDispenseHistoryActivityBinding((CitizenContextHeaderLayout) rootView);
  }
}
