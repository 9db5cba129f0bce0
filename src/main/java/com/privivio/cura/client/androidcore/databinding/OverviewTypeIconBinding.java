/*
 * Wraps the overview_type_icon layout, whose single view is an IconicsImageView acting both as
 * root and as the iconForTextview reference. Both inflate overloads hand the inflated view to
 * bind, which null-checks and casts it.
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

public final class OverviewTypeIconBinding implements ViewBinding {
  @NonNull
  private final IconicsImageView rootView;

  /**
   * Refers to the same object as rootView, so changes made through either field affect one view.
   */
  @NonNull
  public final IconicsImageView iconForTextview;

  private OverviewTypeIconBinding(@NonNull IconicsImageView rootView,
      @NonNull IconicsImageView iconForTextview) {
    this.rootView = rootView;
    this.iconForTextview = iconForTextview;
  }

  @NonNull
  @Override
  public IconicsImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static OverviewTypeIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OverviewTypeIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.overview_type_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OverviewTypeIconBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The one view is passed twice, once as root and once as iconForTextview. A view that is not
    // an IconicsImageView fails the cast.
    return new OverviewTypeIconBinding((IconicsImageView) rootView,
        (IconicsImageView) rootView);
  }
}
