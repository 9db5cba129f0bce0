/*
 * Binds the screenlock_activity layout: a CoordinatorLayout root holding an androidx Toolbar and a
 * Material AppBarLayout. The inflate overloads inflate the layout and pass its root to bind. bind
 * looks up the toolbar first and then the app bar, and throws a NullPointerException naming the
 * first id it cannot find.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.privivio.cura.client.androidcomponents.R;

public final class ScreenlockActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Typed as the androidx appcompat Toolbar. A view of another Toolbar class under this id fails
   * the cast in bind.
   */
  @NonNull
  public final Toolbar actionContextToolbar;

  @NonNull
  public final AppBarLayout appBarLayout;

  private ScreenlockActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Toolbar actionContextToolbar, @NonNull AppBarLayout appBarLayout) {
    this.rootView = rootView;
    this.actionContextToolbar = actionContextToolbar;
    this.appBarLayout = appBarLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenlockActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenlockActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot set to false returns the CoordinatorLayout root itself, and
    // addView attaches it only on request.
    View root = inflater.inflate(R.layout.screenlock_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenlockActivityBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // id tracks the lookup in progress, so a break always carries the id that failed.
    missingId: {
      id = R.id.action_context_toolbar;
      Toolbar actionContextToolbar = ViewBindings.findChildViewById(rootView, id);
      if (actionContextToolbar == null) {
        break missingId;
      }

      // This id's resource entry is appBarLayout, so that is the name reported if the view is
      // missing.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // A root that is not a CoordinatorLayout throws ClassCastException here.
      return new ScreenlockActivityBinding((CoordinatorLayout) rootView, actionContextToolbar,
          appBarLayout);
    }
    // Turns the failed id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
