/*
 * Inflates the activity_citizen_calendar layout and binds two Toolbars and an AppBarLayout under a
 * ProtectionLayout root, which is also exposed as protectionLayout. bind resolves the three child
 * ids in order, uses the root for the last field, and throws naming the first id whose lookup
 * returned null. Instances come only from inflate or bind, since the constructor is private.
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

public final class ActivityCitizenCalendarBinding implements ViewBinding {
  @NonNull
  private final ProtectionLayout rootView;

  @NonNull
  public final Toolbar actionContextToolbar;

  @NonNull
  public final Toolbar actionContextTopToolbar;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ProtectionLayout protectionLayout;

  private ActivityCitizenCalendarBinding(@NonNull ProtectionLayout rootView,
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
  public static ActivityCitizenCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCitizenCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here regardless, so the returned view is the layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_citizen_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCitizenCalendarBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Lookups run action_context_toolbar, action_context_top_toolbar, then appBarLayout, and that
    // is the precedence for the reported id.
    missingId: {
      Toolbar actionContextToolbar = ViewBindings.findChildViewById(rootView, id = R.id.action_context_toolbar);
      if (actionContextToolbar == null) {
        break missingId;
      }

      Toolbar actionContextTopToolbar = ViewBindings.findChildViewById(rootView, id = R.id.action_context_top_toolbar);
      if (actionContextTopToolbar == null) {
        break missingId;
      }

      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id = R.id.appBarLayout);
      if (appBarLayout == null) {
        break missingId;
      }

      // The root fills this field without a lookup, so it cannot send control to the missing-view
      // path.
      ProtectionLayout protectionLayout = (ProtectionLayout) rootView;

      // rootView and protectionLayout end up as the same object, so getRoot() and the field are
      // interchangeable.
      return new ActivityCitizenCalendarBinding((ProtectionLayout) rootView, actionContextToolbar,
          actionContextTopToolbar, appBarLayout, protectionLayout);
    }
    // If only the app bar is absent, id was last set to R.id.appBarLayout and its full resource
    // name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
