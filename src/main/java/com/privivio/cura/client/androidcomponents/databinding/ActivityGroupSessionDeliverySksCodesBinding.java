/*
 * Wraps the activity_group_session_delivery_sks_codes layout as a ViewBinding. Its root is a
 * ProtectionLayout, and it holds two Toolbars and an AppBarLayout resolved under that root. Both
 * inflate overloads end in bind, which finds each child by id once and throws if any is absent, so
 * every public field is non-null after construction. The protectionLayout field is the same object
 * as the root.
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

public final class ActivityGroupSessionDeliverySksCodesBinding implements ViewBinding {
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

  private ActivityGroupSessionDeliverySksCodesBinding(@NonNull ProtectionLayout rootView,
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
  public static ActivityGroupSessionDeliverySksCodesBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupSessionDeliverySksCodesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach false so the returned view is the layout root, not
    // parent. Attaching happens afterwards by hand. A true attachToParent requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_group_session_delivery_sks_codes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupSessionDeliverySksCodesBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its id for the error below.
    int id;
    missingId: {
      // The lookup order decides which id the error reports when several children are absent: the
      // earliest one in this sequence wins.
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

      // The root serves as protectionLayout too. The cast throws ClassCastException if the layout
      // root is not a ProtectionLayout.
      ProtectionLayout protectionLayout = (ProtectionLayout) rootView;

      return new ActivityGroupSessionDeliverySksCodesBinding((ProtectionLayout) rootView,
          actionContextToolbar, actionContextToolbarUser, appBarLayout, protectionLayout);
    }
    // The message uses the package:type/entry name. For example, a missing main toolbar gives a
    // message ending in id/action_context_toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
