/*
 * Binds the configuration_about_the_app_activity layout, whose root is a ProtectionLayout
 * containing a LinearLayout. inflate creates the layout and passes it to bind. With only one child
 * to find, bind checks it directly instead of using a labelled block. It then exposes the root
 * twice, through getRoot and through the protectionLayout field.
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

public final class ConfigurationAboutTheAppActivityBinding implements ViewBinding {
  @NonNull
  private final ProtectionLayout rootView;

  @NonNull
  public final LinearLayout configurationAboutTheAppLayout;

  /**
   * Holds the same object as rootView; it is set from the cast in bind.
   */
  @NonNull
  public final ProtectionLayout protectionLayout;

  private ConfigurationAboutTheAppActivityBinding(@NonNull ProtectionLayout rootView,
      @NonNull LinearLayout configurationAboutTheAppLayout,
      @NonNull ProtectionLayout protectionLayout) {
    this.rootView = rootView;
    this.configurationAboutTheAppLayout = configurationAboutTheAppLayout;
    this.protectionLayout = protectionLayout;
  }

  @Override
  @NonNull
  public ProtectionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfigurationAboutTheAppActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfigurationAboutTheAppActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only for layout params and attaches below on request; attachToParent true with
    // a null parent throws at addView.
    View root = inflater.inflate(R.layout.configuration_about_the_app_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfigurationAboutTheAppActivityBinding bind(@NonNull View rootView) {
    // Only the inner LinearLayout is looked up; the root needs no lookup because bind received it.
    int id = R.id.configuration_about_the_app_layout;
    LinearLayout configurationAboutTheAppLayout = ViewBindings.findChildViewById(rootView, id);
    if (configurationAboutTheAppLayout == null) {
      // Reports the missing id as its full package:id/name resource name.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if the root is not a ProtectionLayout.
    ProtectionLayout protectionLayout = (ProtectionLayout) rootView;

    return new ConfigurationAboutTheAppActivityBinding((ProtectionLayout) rootView,
        configurationAboutTheAppLayout, protectionLayout);
  }
}
