/*
 * Wraps the activity_group_session_delivery_remark layout as a ViewBinding. Its root is a
 * ProtectionLayout, and it exposes two Toolbars and an AppBarLayout found under that root. The
 * inflate overloads lead into bind, which resolves every child once and fails fast when one is
 * absent. The protectionLayout field refers to the same object as getRoot.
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

public final class ActivityGroupSessionDeliveryRemarkBinding implements ViewBinding {
  @NonNull
  private final ProtectionLayout rootView;

  @NonNull
  public final Toolbar actionContextToolbar;

  @NonNull
  public final Toolbar actionContextToolbarUser;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ProtectionLayout protectionLayout;

  private ActivityGroupSessionDeliveryRemarkBinding(@NonNull ProtectionLayout rootView,
      @NonNull Toolbar actionContextToolbar, @NonNull Toolbar actionContextToolbarUser,
      @NonNull AppBarLayout appBarLayout, @NonNull ProtectionLayout protectionLayout) {
    this.rootView = rootView;
    this.actionContextToolbar = actionContextToolbar;
    this.actionContextToolbarUser = actionContextToolbarUser;
    this.appBarLayout = appBarLayout;
    this.protectionLayout = protectionLayout;
  }

  @NonNull
  @Override
  public ProtectionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupSessionDeliveryRemarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupSessionDeliveryRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding afterwards keeps root as the inflated view, which
    // bind needs. Attaching during inflation would hand back parent instead. A true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_group_session_delivery_remark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupSessionDeliveryRemarkBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its id for the error below.
    int id;
    missingId: {
      // Children are checked in this order. If the main toolbar is missing, neither of the later
      // views is looked up.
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

      // No lookup is needed here because the root is this view. A root of another type makes the
      // cast throw ClassCastException.
      ProtectionLayout protectionLayout = (ProtectionLayout) rootView;

      return new ActivityGroupSessionDeliveryRemarkBinding((ProtectionLayout) rootView,
          actionContextToolbar, actionContextToolbarUser, appBarLayout, protectionLayout);
    }
    // The name comes back as package:type/entry. For example, a layout missing the app bar yields
    // a message ending in id/appBarLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
