/*
 * Binds a layout whose root is itself the collapse/expand icon, so no child lookup is needed.
 * inflate creates the layout and passes the result to bind. bind casts the given view and stores
 * it both as the root and as the icon field.
 */
package com.privivio.cura.client.androidcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mikepenz.iconics.view.IconicsImageView;
import com.privivio.cura.client.androidcore.R;

public final class CollapseExpandCardIconBinding implements ViewBinding {
  @NonNull
  private final IconicsImageView rootView;

  @NonNull
  public final IconicsImageView collapseExpandCardIcon;

  private CollapseExpandCardIconBinding(@NonNull IconicsImageView rootView,
      @NonNull IconicsImageView collapseExpandCardIcon) {
    this.rootView = rootView;
    this.collapseExpandCardIcon = collapseExpandCardIcon;
  }

  @Override
  @NonNull
  public IconicsImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static CollapseExpandCardIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollapseExpandCardIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.collapse_expand_card_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollapseExpandCardIconBinding bind(@NonNull View rootView) {
    // Explicit null check despite the annotation, so a null view fails here with the message
    // rootView instead of producing a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This is the same object as the root. The cast throws ClassCastException if the layout root
    // is not an IconicsImageView.
    IconicsImageView collapseExpandCardIcon = (IconicsImageView) rootView;

    return new CollapseExpandCardIconBinding((IconicsImageView) rootView, collapseExpandCardIcon);
  }
}
