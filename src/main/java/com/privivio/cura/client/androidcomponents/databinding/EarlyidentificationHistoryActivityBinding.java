/*
 * Binds the earlyidentification_history_activity layout, whose root is a
 * CitizenContextHeaderLayout and which exposes no child views, so the binding carries only that
 * root. Both inflate overloads inflate the layout and hand it to bind, which checks it for null
 * and wraps it.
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

public final class EarlyidentificationHistoryActivityBinding implements ViewBinding {
  @NonNull
  private final CitizenContextHeaderLayout rootView;

  private EarlyidentificationHistoryActivityBinding(@NonNull CitizenContextHeaderLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CitizenContextHeaderLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EarlyidentificationHistoryActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot stays false, so the inflated view, not the parent, is returned and bound; passing
   * attachToParent true requires a non-null parent.
   */
  @NonNull
  public static EarlyidentificationHistoryActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.earlyidentification_history_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EarlyidentificationHistoryActivityBinding bind(@NonNull View rootView) {
    // This check is explicit because no lookup touches rootView here; a null would otherwise pass
    // the cast below and yield a binding with a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the view is not a CitizenContextHeaderLayout.
    return new EarlyidentificationHistoryActivityBinding((CitizenContextHeaderLayout) rootView);
  }
}
