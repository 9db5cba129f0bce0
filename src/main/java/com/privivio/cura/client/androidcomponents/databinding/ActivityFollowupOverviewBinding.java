/*
 * Inflates the activity_followup_overview layout, whose root is a ProtectionLayout, and binds two
 * Toolbars and an AppBarLayout found beneath it. inflate builds the tree and passes its root to
 * bind, which resolves each child in turn and throws on the first that is absent, so a returned
 * binding always has every field set.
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

public final class ActivityFollowupOverviewBinding implements ViewBinding {
  @NonNull
  private final ProtectionLayout rootView;

  @NonNull
  public final Toolbar actionContextToolbar;

  @NonNull
  public final Toolbar actionContextToolbarUser;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Not a child: bind casts the root itself into this field, so it equals what getRoot returns.
   */
  @NonNull
  public final ProtectionLayout protectionLayout;

  private ActivityFollowupOverviewBinding(@NonNull ProtectionLayout rootView,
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
  public static ActivityFollowupOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFollowupOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root because attachToRoot is false; parent only lends layout params
    // unless attachToParent asks for the addView below, which then needs parent non-null.
    View root = inflater.inflate(R.layout.activity_followup_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFollowupOverviewBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its id for the error message.
    int id;
    // Each step writes id before the lookup, so after a break id names the culprit; with both
    // toolbars present and the app bar absent, the message is built from R.id.appBarLayout.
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

      // Cast only after the children resolve; a root of another type throws ClassCastException
      // instead of the missing-view error.
      ProtectionLayout protectionLayout = (ProtectionLayout) rootView;

      return new ActivityFollowupOverviewBinding((ProtectionLayout) rootView, actionContextToolbar,
          actionContextToolbarUser, appBarLayout, protectionLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
