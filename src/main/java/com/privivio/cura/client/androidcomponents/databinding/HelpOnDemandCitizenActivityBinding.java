/*
 * Wraps the root of an activity layout, which is a CitizenContextHeaderLayout, and binds no child
 * views. inflate builds the tree and passes the root to bind. bind only rejects null and casts the
 * root, and getRoot returns it.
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

public final class HelpOnDemandCitizenActivityBinding implements ViewBinding {
  @NonNull
  private final CitizenContextHeaderLayout rootView;

  private HelpOnDemandCitizenActivityBinding(@NonNull CitizenContextHeaderLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CitizenContextHeaderLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HelpOnDemandCitizenActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelpOnDemandCitizenActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent only when attachToParent is true, and a non-null parent is then
    // required.
    View root = inflater.inflate(R.layout.help_on_demand_citizen_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpOnDemandCitizenActivityBinding bind(@NonNull View rootView) {
    // Casting null would succeed and yield null, so this check keeps the binding from holding a
    // null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a CitizenContextHeaderLayout.
    return new HelpOnDemandCitizenActivityBinding((CitizenContextHeaderLayout) rootView);
  }
}
