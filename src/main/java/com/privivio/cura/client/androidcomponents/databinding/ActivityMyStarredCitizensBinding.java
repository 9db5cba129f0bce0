/*
 * Binds the activity_my_starred_citizens layout: a ProtectionLayout root holding two Toolbars and
 * an AppBarLayout found by id. Inflation runs through the three-argument inflate, which creates
 * the tree detached, optionally adds it to parent and then calls bind. bind either returns a
 * binding with every field non-null or throws a NullPointerException naming the first id it could
 * not find.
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

public final class ActivityMyStarredCitizensBinding implements ViewBinding {
  @NonNull
  private final ProtectionLayout rootView;

  @NonNull
  public final Toolbar actionContextToolbar;

  @NonNull
  public final Toolbar actionContextToolbarUser;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Refers to the root view itself, the same object getRoot returns.
   */
  @NonNull
  public final ProtectionLayout protectionLayout;

  private ActivityMyStarredCitizensBinding(@NonNull final ProtectionLayout rootView,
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
  public static ActivityMyStarredCitizensBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyStarredCitizensBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Passing parent with attach set to false gives the root the parent's layout params; a null
    // parent with attachToParent true fails at addView.
    final View root = inflater.inflate(R.layout.activity_my_starred_citizens, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyStarredCitizensBinding bind(@NonNull final View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    // The labeled block lets any failed lookup jump to the error path with id still set to the
    // view it was looking for. For example, a missing appBarLayout leaves id at R.id.appBarLayout.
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

      // This casts the root rather than looking it up, so it cannot be missing, but a root of
      // another type throws ClassCastException.
      final ProtectionLayout protectionLayout = (ProtectionLayout) rootView;

      return new ActivityMyStarredCitizensBinding((ProtectionLayout) rootView,
          actionContextToolbar, actionContextToolbarUser, appBarLayout, protectionLayout);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
