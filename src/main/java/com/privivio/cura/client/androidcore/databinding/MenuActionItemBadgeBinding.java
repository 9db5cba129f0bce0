/*
 * Inflates or wraps the menu_action_item_badge layout and exposes its FrameLayout root plus a
 * TextView badge and an ImageView badge icon. Inflation goes through bind, which resolves both
 * children by ID in turn. It either returns a complete binding or throws naming the first ID it
 * could not find.
 */
package com.privivio.cura.client.androidcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivio.cura.client.androidcore.R;

public final class MenuActionItemBadgeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView menuBadge;

  @NonNull
  public final ImageView menuBadgeIcon;

  private MenuActionItemBadgeBinding(@NonNull FrameLayout rootView, @NonNull TextView menuBadge,
      @NonNull ImageView menuBadgeIcon) {
    this.rootView = rootView;
    this.menuBadge = menuBadge;
    this.menuBadgeIcon = menuBadgeIcon;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuActionItemBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuActionItemBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.menu_action_item_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuActionItemBadgeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching, so breaking out of this block leaves id at
    // the missing view. For example, if menu_badge is found but menu_badge_icon is not, the
    // message names menu_badge_icon.
    missingId: {
      id = R.id.menu_badge;
      TextView menuBadge = ViewBindings.findChildViewById(rootView, id);
      if (menuBadge == null) {
        break missingId;
      }

      id = R.id.menu_badge_icon;
      ImageView menuBadgeIcon = ViewBindings.findChildViewById(rootView, id);
      if (menuBadgeIcon == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a FrameLayout fails with
      // ClassCastException here.
      return new MenuActionItemBadgeBinding((FrameLayout) rootView, menuBadge, menuBadgeIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
