/*
 * Wraps the triage_plan_edit_color_activity layout, exposing only its CitizenContextHeaderLayout
 * root. The single-argument inflate calls the three-argument one with no parent. That one
 * inflates, adds the view to parent when asked, and hands it to bind, which null-checks and casts
 * the root.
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

public final class TriagePlanEditColorActivityBinding implements ViewBinding {
  @NonNull
  private final CitizenContextHeaderLayout rootView;

  private TriagePlanEditColorActivityBinding(@NonNull CitizenContextHeaderLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CitizenContextHeaderLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TriagePlanEditColorActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TriagePlanEditColorActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.triage_plan_edit_color_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the inflated root whether or not it was attached, so the holder never wraps
    // the parent.
    return bind(root);
  }

  @NonNull
  public static TriagePlanEditColorActivityBinding bind(@NonNull View rootView) {
    // The @NonNull annotation gives no run-time guarantee, so this check turns a null argument
    // into an exception naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the layout root to be a CitizenContextHeaderLayout; otherwise
    // ClassCastException is thrown.
    return new TriagePlanEditColorActivityBinding((CitizenContextHeaderLayout) rootView);
  }
}
