/*
 * Wraps the inflated activity_citizen_context layout, whose root must be a ProtectionLayout, and
 * exposes its toolbar, app bar, banner text, coordinator, pager and tabs as final fields. Callers
 * get an instance from inflate, which inflates the layout and hands its root to bind, or from bind
 * directly on an existing view tree. bind looks up each required child before it constructs
 * anything, so a binding is created only when all of its views are present.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.insets.ProtectionLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.privivio.cura.client.androidcomponents.R;

public final class ActivityCitizenContextBinding implements ViewBinding {
  @NonNull
  private final ProtectionLayout rootView;

  @NonNull
  public final Toolbar actionContextTopToolbar;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView citizenContextBanner;

  @NonNull
  public final CoordinatorLayout mainCoordinatorLayout;

  @NonNull
  public final ViewPager2 pager;

  /**
   * Same object as the root returned by getRoot; bind casts rootView for it rather than searching
   * the children.
   */
  @NonNull
  public final ProtectionLayout protectionLayout;

  @NonNull
  public final TabLayout tabs;

  private ActivityCitizenContextBinding(@NonNull ProtectionLayout rootView,
      @NonNull Toolbar actionContextTopToolbar, @NonNull AppBarLayout appBarLayout,
      @NonNull TextView citizenContextBanner, @NonNull CoordinatorLayout mainCoordinatorLayout,
      @NonNull ViewPager2 pager, @NonNull ProtectionLayout protectionLayout,
      @NonNull TabLayout tabs) {
    this.rootView = rootView;
    this.actionContextTopToolbar = actionContextTopToolbar;
    this.appBarLayout = appBarLayout;
    this.citizenContextBanner = citizenContextBanner;
    this.mainCoordinatorLayout = mainCoordinatorLayout;
    this.pager = pager;
    this.protectionLayout = protectionLayout;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public ProtectionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCitizenContextBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached anywhere and gets no layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCitizenContextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so layout params can be derived from it; attachToRoot stays false
    // because LayoutInflater would otherwise return parent instead of the layout's own root, which
    // bind needs.
    View root = inflater.inflate(R.layout.activity_citizen_context, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; a null parent throws
      // NullPointerException here, before any binding exists.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCitizenContextBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookups run in field order and the first absent view stops the search; for example, with
      // the toolbar present but appBarLayout absent, id ends as R.id.appBarLayout and that is the
      // name reported.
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

      id = R.id.citizen_context_banner;
      TextView citizenContextBanner = ViewBindings.findChildViewById(rootView, id);
      if (citizenContextBanner == null) {
        break missingId;
      }

      id = R.id.mainCoordinatorLayout;
      CoordinatorLayout mainCoordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainCoordinatorLayout == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // No lookup is needed because the root itself is this view; a root of another type throws
      // ClassCastException here.
      ProtectionLayout protectionLayout = (ProtectionLayout) rootView;

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      return new ActivityCitizenContextBinding((ProtectionLayout) rootView,
          actionContextTopToolbar, appBarLayout, citizenContextBanner, mainCoordinatorLayout,
          pager, protectionLayout, tabs);
    }
    // Runs only after a break; getResourceName turns the numeric id into its full resource name,
    // so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
