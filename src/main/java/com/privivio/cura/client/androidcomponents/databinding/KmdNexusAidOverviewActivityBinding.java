/*
 * Wraps a layout whose root is a CitizenContextHeaderLayout and that exposes no child references.
 * inflate builds it from R.layout.kmd_nexus_aid_overview_activity, and bind only checks the root
 * and casts it.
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

public final class KmdNexusAidOverviewActivityBinding implements ViewBinding {
  /**
   * The only state; getRoot returns it with its concrete type, so callers reach the header
   * layout's own methods without casting.
   */
  @NonNull
  private final CitizenContextHeaderLayout rootView;

  private KmdNexusAidOverviewActivityBinding(@NonNull CitizenContextHeaderLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CitizenContextHeaderLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KmdNexusAidOverviewActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KmdNexusAidOverviewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.kmd_nexus_aid_overview_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KmdNexusAidOverviewActivityBinding bind(@NonNull View rootView) {
    // Explicit null check, so a null root fails with the message "rootView" rather than at the
    // cast or later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    return new KmdNexusAidOverviewActivityBinding((CitizenContextHeaderLayout) rootView);
  }
}
