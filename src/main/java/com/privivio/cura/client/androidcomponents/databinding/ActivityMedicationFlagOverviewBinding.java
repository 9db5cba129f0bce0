/*
 * Binds the activity_medication_flag_overview layout, whose root is a ProtectionLayout, to typed
 * fields for two Toolbars and an AppBarLayout. inflate builds the tree without attaching it,
 * optionally adds it to the parent, and passes it to bind. bind resolves each child by id and
 * builds the binding only when all are found; otherwise it throws, naming the missing id. The root
 * is exposed twice, through getRoot and through the public protectionLayout field.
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

public final class ActivityMedicationFlagOverviewBinding implements ViewBinding {
  @NonNull
  private final ProtectionLayout rootView;

  /**
   * Resolved from R.id.action_context_toolbar; it is not null once bind returns.
   */
  @NonNull
  public final Toolbar actionContextToolbar;

  @NonNull
  public final Toolbar actionContextToolbarUser;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Same object as rootView, not a looked-up child.
   */
  @NonNull
  public final ProtectionLayout protectionLayout;

  private ActivityMedicationFlagOverviewBinding(@NonNull final ProtectionLayout rootView,
      @NonNull final Toolbar actionContextToolbar,
      @NonNull final Toolbar actionContextToolbarUser, @NonNull final AppBarLayout appBarLayout,
      @NonNull final ProtectionLayout protectionLayout) {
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
  public static ActivityMedicationFlagOverviewBinding inflate(
      @NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMedicationFlagOverviewBinding inflate(
      @NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
      final boolean attachToParent) {
    // The parent supplies layout params only; with attachToParent true, parent must be non-null.
    final View root = inflater.inflate(R.layout.activity_medication_flag_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMedicationFlagOverviewBinding bind(@NonNull final View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    missingId: {
      // id is updated before each lookup so that, after a break, it holds the id that was not
      // found. For example, if action_context_toolbar_user is absent, id is
      // R.id.action_context_toolbar_user and the message names that resource.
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

      // The root needs no lookup; it is cast directly and throws ClassCastException if it is not a
      // ProtectionLayout.
      final ProtectionLayout protectionLayout = (ProtectionLayout) rootView;

      return new ActivityMedicationFlagOverviewBinding((ProtectionLayout) rootView,
          actionContextToolbar, actionContextToolbarUser, appBarLayout, protectionLayout);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
