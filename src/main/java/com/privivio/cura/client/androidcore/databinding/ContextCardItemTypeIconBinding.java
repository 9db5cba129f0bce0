/*
 * Wraps the context_card_item_type_icon layout, whose whole content is one IconicsImageView
 * serving as the root. Both inflate overloads inflate the view detached, add it to parent on
 * request, and hand it to bind. bind only null-checks and casts, so there is no child to look up
 * and no missing-id path.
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

public final class ContextCardItemTypeIconBinding implements ViewBinding {
  @NonNull
  private final IconicsImageView rootView;

  private ContextCardItemTypeIconBinding(@NonNull IconicsImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public IconicsImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContextCardItemTypeIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContextCardItemTypeIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.context_card_item_type_icon, parent, false);
    // parent may be null only while attachToParent is false, because this branch calls addView on
    // it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContextCardItemTypeIconBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ContextCardItemTypeIconBinding((IconicsImageView) rootView);
  }
}
