/*
 * Wraps the activity_duty_distribution layout, whose root must be a ProtectionLayout, and exposes
 * its two toolbars, its app bar and the root itself as final fields. inflate inflates the layout
 * and passes the root to bind, which looks up each required child before constructing, so a
 * binding is created only when all of them are present.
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

public final class ActivityDutyDistributionBinding implements ViewBinding {
  @NonNull
  private final ProtectionLayout rootView;

  @NonNull
  public final Toolbar actionContextToolbar;

  @NonNull
  public final Toolbar actionContextToolbarUser;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Same object as rootView; bind casts the root for it instead of searching the children.
   */
  @NonNull
  public final ProtectionLayout protectionLayout;

  private ActivityDutyDistributionBinding(@NonNull ProtectionLayout rootView,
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
  public static ActivityDutyDistributionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDutyDistributionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root, not parent; parent only
    // shapes layout params, and attaching happens next when requested, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_duty_distribution, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDutyDistributionBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Children are checked in order and the first one missing wins: with both toolbars present
      // but appBarLayout missing, id ends as R.id.appBarLayout and that name is reported.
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

      // The root serves as this view directly; a root of another type throws ClassCastException.
      ProtectionLayout protectionLayout = (ProtectionLayout) rootView;

      return new ActivityDutyDistributionBinding((ProtectionLayout) rootView, actionContextToolbar,
          actionContextToolbarUser, appBarLayout, protectionLayout);
    }
    // Reached only by a break; getResourceName turns the numeric id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
