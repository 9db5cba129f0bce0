/*
 * Wraps the help_on_demand_user_activity layout, whose root is a UserContextHeaderLayout, and
 * exposes only that root, since no child views are bound. inflate builds the tree and passes it to
 * bind, which checks for null and casts.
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

public final class HelpOnDemandUserActivityBinding implements ViewBinding {
  @NonNull
  private final UserContextHeaderLayout rootView;

  private HelpOnDemandUserActivityBinding(@NonNull UserContextHeaderLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public UserContextHeaderLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HelpOnDemandUserActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelpOnDemandUserActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.help_on_demand_user_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpOnDemandUserActivityBinding bind(@NonNull View rootView) {
    // Casting null succeeds without error, so this check is what keeps getRoot from ever returning
    // null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than UserContextHeaderLayout throws ClassCastException.
    return new HelpOnDemandUserActivityBinding((UserContextHeaderLayout) rootView);
  }
}
