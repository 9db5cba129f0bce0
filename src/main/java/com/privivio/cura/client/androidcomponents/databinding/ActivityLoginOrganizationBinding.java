/*
 * Binds the activity_login_organization layout to typed fields for a toolbar, an app bar and a
 * coordinator layout. inflate builds the tree and hands its root to bind. bind finds the three
 * views among the root's children in that order, throws with the resource name of the first one
 * missing, and otherwise returns an instance holding them. The root must be a ProtectionLayout and
 * is kept both as rootView for getRoot and as protectionLayout.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.insets.ProtectionLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.privivio.cura.client.androidcomponents.R;

/**
 * Generated class from Android Jetpack ViewBinding.
 */
public final class ActivityLoginOrganizationBinding implements ViewBinding {
  @NonNull
  private final ProtectionLayout rootView;

  @NonNull
  public final Toolbar actionContextToolbar;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Found among the root's children, not the root. It is the third lookup in bind, so its ID
   * appears in the error only when the toolbar and app bar were both found.
   */
  @NonNull
  public final CoordinatorLayout mainCoordinatorLayout;

  @NonNull
  public final ProtectionLayout protectionLayout;

  private ActivityLoginOrganizationBinding(@NonNull ProtectionLayout rootView,
      @NonNull Toolbar actionContextToolbar, @NonNull AppBarLayout appBarLayout,
      @NonNull CoordinatorLayout mainCoordinatorLayout,
      @NonNull ProtectionLayout protectionLayout) {
    this.rootView = rootView;
    this.actionContextToolbar = actionContextToolbar;
    this.appBarLayout = appBarLayout;
    this.mainCoordinatorLayout = mainCoordinatorLayout;
    this.protectionLayout = protectionLayout;
  }

  @Override
  @NonNull
  public ProtectionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginOrganizationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginOrganizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login_organization, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginOrganizationBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup, so when a lookup returns null and breaks
    // out of this block, id still names that view for the message below. For example, a layout
    // missing only the app bar reports appBarLayout.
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

      id = R.id.mainCoordinatorLayout;
      CoordinatorLayout mainCoordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainCoordinatorLayout == null) {
        break missingId;
      }

      ProtectionLayout protectionLayout = (ProtectionLayout) rootView;

      return new ActivityLoginOrganizationBinding((ProtectionLayout) rootView, actionContextToolbar,
          appBarLayout, mainCoordinatorLayout, protectionLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
