/*
 * Binds an info line layout made of an Iconics icon and a text view inside a LinearLayout root.
 * The root is exposed twice, as rootView and as infoLineRootLayout, both pointing at the same
 * view. Either inflate overload hands the inflated root to bind, which looks up the icon and the
 * text by id and throws, naming the id, when one is missing.
 */
package com.privivio.cura.client.androidcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mikepenz.iconics.view.IconicsImageView;
import com.privivio.cura.client.androidcore.R;

public final class ItemInfoLineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IconicsImageView infoLineIcon;

  @NonNull
  public final LinearLayout infoLineRootLayout;

  @NonNull
  public final TextView infoLineText;

  private ItemInfoLineBinding(@NonNull LinearLayout rootView,
      @NonNull IconicsImageView infoLineIcon, @NonNull LinearLayout infoLineRootLayout,
      @NonNull TextView infoLineText) {
    this.rootView = rootView;
    this.infoLineIcon = infoLineIcon;
    this.infoLineRootLayout = infoLineRootLayout;
    this.infoLineText = infoLineText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInfoLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInfoLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params. The view is attached below on
    // request, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_info_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInfoLineBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.info_line_icon;
      IconicsImageView infoLineIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoLineIcon == null) {
        break missingId;
      }

      // The root layout needs no lookup, since it is the bound view itself cast to LinearLayout. A
      // wrong root type therefore surfaces as ClassCastException here, not as a missing-view
      // error.
      LinearLayout infoLineRootLayout = (LinearLayout) rootView;

      id = R.id.info_line_text;
      TextView infoLineText = ViewBindings.findChildViewById(rootView, id);
      if (infoLineText == null) {
        break missingId;
      }

      return new ItemInfoLineBinding((LinearLayout) rootView, infoLineIcon, infoLineRootLayout,
          infoLineText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
