/*
 * Wraps the root of the consent_consent_overview_activity layout, a UserContextHeaderLayout, and
 * exposes no child views. inflate passes the inflated root to bind, which only checks the root for
 * null and casts it.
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

public final class ConsentConsentOverviewActivityBinding implements ViewBinding {
  @NonNull
  private final UserContextHeaderLayout rootView;

  private ConsentConsentOverviewActivityBinding(@NonNull UserContextHeaderLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public UserContextHeaderLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsentConsentOverviewActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsentConsentOverviewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.consent_consent_overview_activity, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsentConsentOverviewActivityBinding bind(@NonNull View rootView) {
    // With no child lookups, this is the only check bind makes. A null root fails here with a
    // NullPointerException whose message is rootView, before the cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a UserContextHeaderLayout throws ClassCastException here.
    return new ConsentConsentOverviewActivityBinding((UserContextHeaderLayout) rootView);
  }
}
