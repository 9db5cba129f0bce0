/*
 * Binds the activity_request_overview layout, which has a ProtectionLayout root holding two
 * Toolbars and an AppBarLayout, each exposed as a field. inflate builds the tree and always hands
 * it to bind. bind looks up every required child by id, casts the root, and stores all five
 * references through the private constructor. If any child is missing, bind throws
 * NullPointerException with the id's resource name instead of returning a partial binding.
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

public final class ActivityRequestOverviewBinding implements ViewBinding {
  @NonNull
  private final ProtectionLayout rootView;

  @NonNull
  public final Toolbar actionContextToolbar;

  @NonNull
  public final Toolbar actionContextToolbarUser;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Refers to the same object as rootView; bind fills it by casting the root, not by looking up a
   * child.
   */
  @NonNull
  public final ProtectionLayout protectionLayout;

  private ActivityRequestOverviewBinding(@NonNull ProtectionLayout rootView,
      @NonNull Toolbar actionContextToolbar, @NonNull Toolbar actionContextToolbarUser,
      @NonNull AppBarLayout appBarLayout, @NonNull ProtectionLayout protectionLayout) {
    this.rootView = rootView;
    this.actionContextToolbar = actionContextToolbar;
    this.actionContextToolbarUser = actionContextToolbarUser;
    this.appBarLayout = appBarLayout;
    this.protectionLayout = protectionLayout;
  }

  @Override
  @NonNull
  public ProtectionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRequestOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRequestOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is not attached here. If attachToParent is true, it is attached below, and that
    // step needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_request_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRequestOverviewBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id and report it below.
    int id;
    // id is set before each lookup, so when the block breaks, id holds the first missing view. For
    // example, if action_context_toolbar is found but action_context_toolbar_user is not, the
    // message names action_context_toolbar_user and appBarLayout is never searched.
    missingId: {
      id = R.id.action_context_toolbar;
      Toolbar actionContextToolbar = ViewBindings.findChildViewById(rootView, id);
      if (actionContextToolbar == null) {
        break missingId;
      }

      id = R.id.action_context_toolbar_user;
      Toolbar actionContextToolbarUser = ViewBindings.findChildViewById(rootView, id);
      if (actionContextToolbarUser == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // The root fills both rootView and protectionLayout, and a root that is not a
      // ProtectionLayout throws ClassCastException.
      ProtectionLayout protectionLayout = (ProtectionLayout) rootView;

      return new ActivityRequestOverviewBinding((ProtectionLayout) rootView, actionContextToolbar,
          actionContextToolbarUser, appBarLayout, protectionLayout);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
