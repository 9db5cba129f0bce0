/*
 * Inflates the activity_flexview layout, whose root is a ProtectionLayout, and binds two Toolbars
 * and an AppBarLayout found beneath it. inflate builds the view tree and hands its root to bind,
 * which looks each child up in a fixed order and throws on the first one missing, so a returned
 * binding has every field set.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.insets.ProtectionLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.privivio.cura.client.androidcomponents.R;

public final class ActivityFlexviewBinding implements ViewBinding {
  @NonNull
  private final ProtectionLayout rootView;

  @NonNull
  public final Toolbar actionContextToolbar;

  @NonNull
  public final Toolbar actionContextTopToolbar;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Not a child view: bind casts the root itself into this field, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final ProtectionLayout protectionLayout;

  private ActivityFlexviewBinding(@NonNull ProtectionLayout rootView,
      @NonNull Toolbar actionContextToolbar, @NonNull Toolbar actionContextTopToolbar,
      @NonNull AppBarLayout appBarLayout, @NonNull ProtectionLayout protectionLayout) {
    this.rootView = rootView;
    this.actionContextToolbar = actionContextToolbar;
    this.actionContextTopToolbar = actionContextTopToolbar;
    this.appBarLayout = appBarLayout;
    this.protectionLayout = protectionLayout;
  }

  @Override
  @NonNull
  public ProtectionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFlexviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFlexviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout root instead of parent; parent still
    // supplies layout params. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_flexview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFlexviewBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its id for the error message.
    int id;
    // Lookups run toolbar, top toolbar, then app bar; if, say, the first two resolve but the app
    // bar does not, id still holds R.id.appBarLayout when the block is left.
    missingId: {
      id = R.id.action_context_toolbar;
      Toolbar actionContextToolbar = ViewBindings.findChildViewById(rootView, id);
      if (actionContextToolbar == null) {
        break missingId;
      }

      id = R.id.action_context_top_toolbar;
      Toolbar actionContextTopToolbar = ViewBindings.findChildViewById(rootView, id);
      if (actionContextTopToolbar == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      ProtectionLayout protectionLayout = (ProtectionLayout) rootView;

      return new ActivityFlexviewBinding((ProtectionLayout) rootView, actionContextToolbar,
          actionContextTopToolbar, appBarLayout, protectionLayout);
    }
    // getResourceName turns that id into a package:type/entry string, so the example above yields
    // a message ending in id/appBarLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
