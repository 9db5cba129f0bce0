/*
 * Binds the activity_login_role layout to typed fields for its toolbar and app bar. inflate
 * creates the view tree and passes the root to bind. bind looks up the toolbar, then the app bar,
 * among the root's children, and throws a NullPointerException naming the first missing resource.
 * The root, which must be a ProtectionLayout, is stored as rootView for getRoot and again as
 * protectionLayout.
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

/**
 * Generated class from Android Jetpack ViewBinding.
 */
public final class ActivityLoginRoleBinding implements ViewBinding {
  @NonNull
  private final ProtectionLayout rootView;

  @NonNull
  public final Toolbar actionContextToolbar;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ProtectionLayout protectionLayout;

  private ActivityLoginRoleBinding(@NonNull ProtectionLayout rootView,
      @NonNull Toolbar actionContextToolbar, @NonNull AppBarLayout appBarLayout,
      @NonNull ProtectionLayout protectionLayout) {
    this.rootView = rootView;
    this.actionContextToolbar = actionContextToolbar;
    this.appBarLayout = appBarLayout;
    this.protectionLayout = protectionLayout;
  }

  @Override
  @NonNull
  public ProtectionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginRoleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This is false regardless of attachToParent, because the parent only supplies layout
    // parameters and addView below does the attaching; attachToParent true with a null parent
    // fails there.
    View root = inflater.inflate(R.layout.activity_login_role, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginRoleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.action_context_toolbar;
      Toolbar actionContextToolbar = ViewBindings.findChildViewById(rootView, id);
      if (actionContextToolbar == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // This throws ClassCastException if the root is not a ProtectionLayout, and only after both
      // lookups have passed.
      ProtectionLayout protectionLayout = (ProtectionLayout) rootView;

      return new ActivityLoginRoleBinding((ProtectionLayout) rootView, actionContextToolbar,
          appBarLayout, protectionLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
