/*
 * Inflates the multiplatform_ui_dialog_activity layout and binds its ProtectionLayout root with a
 * Toolbar, an AppBarLayout and a ComposeView found beneath it. bind checks the three children in a
 * fixed order and stops at the first absent one, reporting that one's resource name in a
 * NullPointerException. The protectionLayout field is the root itself, so it and getRoot return
 * the same object.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.core.view.insets.ProtectionLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.privivio.cura.client.androidcomponents.R;

public final class MultiplatformUiDialogActivityBinding implements ViewBinding {
  @NonNull
  private final ProtectionLayout rootView;

  @NonNull
  public final Toolbar actionContextTopToolbar;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ComposeView multiplatformUiDialogComposeView;

  /**
   * Alias of rootView, filled by a cast rather than a lookup.
   */
  @NonNull
  public final ProtectionLayout protectionLayout;

  private MultiplatformUiDialogActivityBinding(@NonNull ProtectionLayout rootView,
      @NonNull Toolbar actionContextTopToolbar, @NonNull AppBarLayout appBarLayout,
      @NonNull ComposeView multiplatformUiDialogComposeView,
      @NonNull ProtectionLayout protectionLayout) {
    this.rootView = rootView;
    this.actionContextTopToolbar = actionContextTopToolbar;
    this.appBarLayout = appBarLayout;
    this.multiplatformUiDialogComposeView = multiplatformUiDialogComposeView;
    this.protectionLayout = protectionLayout;
  }

  @Override
  @NonNull
  public ProtectionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultiplatformUiDialogActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultiplatformUiDialogActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached by the inflater itself; addView below attaches only when asked and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.multiplatform_ui_dialog_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultiplatformUiDialogActivityBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run toolbar, app bar, then compose view; because id is overwritten before each
    // search, the error names the first view missing, e.g. if both the app bar and compose view
    // are absent, the app bar is reported.
    missingId: {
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

      id = R.id.multiplatform_ui_dialog_compose_view;
      ComposeView multiplatformUiDialogComposeView = ViewBindings.findChildViewById(rootView, id);
      if (multiplatformUiDialogComposeView == null) {
        break missingId;
      }

      // This cast happens only after all three lookups succeed, so a root of the wrong type
      // surfaces here as ClassCastException rather than as a missing-view error.
      ProtectionLayout protectionLayout = (ProtectionLayout) rootView;

      return new MultiplatformUiDialogActivityBinding((ProtectionLayout) rootView,
          actionContextTopToolbar, appBarLayout, multiplatformUiDialogComposeView, protectionLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
