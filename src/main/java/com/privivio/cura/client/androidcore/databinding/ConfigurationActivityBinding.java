/*
 * Inflates or wraps the configuration_activity layout and exposes its views as typed fields. Both
 * inflate overloads end in bind, which looks up the one required child by id and casts the root.
 * The root ProtectionLayout is held privately for getRoot and publicly as protectionLayout. If the
 * linear layout is absent, bind throws a NullPointerException naming its id; a root of another
 * type fails the cast with ClassCastException.
 */
package com.privivio.cura.client.androidcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.insets.ProtectionLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivio.cura.client.androidcore.R;

public final class ConfigurationActivityBinding implements ViewBinding {
  @NonNull
  private final ProtectionLayout rootView;

  @NonNull
  public final LinearLayout configurationActivityLayout;

  @NonNull
  public final ProtectionLayout protectionLayout;

  private ConfigurationActivityBinding(@NonNull ProtectionLayout rootView,
      @NonNull LinearLayout configurationActivityLayout,
      @NonNull ProtectionLayout protectionLayout) {
    this.rootView = rootView;
    this.configurationActivityLayout = configurationActivityLayout;
    this.protectionLayout = protectionLayout;
  }

  @Override
  @NonNull
  public ProtectionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfigurationActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfigurationActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout parameters for it, while false keeps the view
    // detached so that attaching depends only on attachToParent. When attachToParent is true,
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.configuration_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfigurationActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.configuration_activity_layout;
      LinearLayout configurationActivityLayout = ViewBindings.findChildViewById(rootView, id);
      if (configurationActivityLayout == null) {
        break missingId;
      }

      // This view is the root itself, so it is obtained by a cast rather than by an id lookup
      // among the children.
      ProtectionLayout protectionLayout = (ProtectionLayout) rootView;

      return new ConfigurationActivityBinding((ProtectionLayout) rootView,
          configurationActivityLayout, protectionLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
