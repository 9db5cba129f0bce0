/*
 * Inflates or wraps the tab layout and exposes its FrameLayout root together with a TextView badge
 * and an ImageView badge icon. Inflation goes through bind, which resolves tab_badge and then
 * tab_badge_icon. It throws a NullPointerException naming the first one that is absent.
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

public final class TabBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tabBadge;

  @NonNull
  public final ImageView tabBadgeIcon;

  private TabBinding(@NonNull FrameLayout rootView, @NonNull TextView tabBadge,
      @NonNull ImageView tabBadgeIcon) {
    this.rootView = rootView;
    this.tabBadge = tabBadge;
    this.tabBadgeIcon = tabBadgeIcon;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated unattached so root is the tab's FrameLayout. It is added to parent
    // afterwards only on request, and parent must then be non-null.
    View root = inflater.inflate(R.layout.tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks to the code after this block with id still holding that view's ID,
    // skipping any later lookups.
    missingId: {
      id = R.id.tab_badge;
      TextView tabBadge = ViewBindings.findChildViewById(rootView, id);
      if (tabBadge == null) {
        break missingId;
      }

      id = R.id.tab_badge_icon;
      ImageView tabBadgeIcon = ViewBindings.findChildViewById(rootView, id);
      if (tabBadgeIcon == null) {
        break missingId;
      }

      // A root that is not a FrameLayout makes this cast throw ClassCastException.
      return new TabBinding((FrameLayout) rootView, tabBadge, tabBadgeIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
