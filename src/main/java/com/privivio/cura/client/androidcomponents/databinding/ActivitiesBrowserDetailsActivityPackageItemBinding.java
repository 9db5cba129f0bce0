/*
 * Binds the single-TextView layout activities_browser_details_activity_package_item, where the
 * root itself is the only view of interest. No child lookup is needed, and both getRoot and the
 * public field return the same TextView.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privivio.cura.client.androidcomponents.R;

public final class ActivitiesBrowserDetailsActivityPackageItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView activitiesBrowserDetailsActivityPackagesListItem;

  private ActivitiesBrowserDetailsActivityPackageItemBinding(@NonNull TextView rootView,
      @NonNull TextView activitiesBrowserDetailsActivityPackagesListItem) {
    this.rootView = rootView;
    this.activitiesBrowserDetailsActivityPackagesListItem = activitiesBrowserDetailsActivityPackagesListItem;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitiesBrowserDetailsActivityPackageItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitiesBrowserDetailsActivityPackageItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; the caller's attachToParent flag decides whether the view is
    // added to parent.
    View root = inflater.inflate(R.layout.activities_browser_details_activity_package_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitiesBrowserDetailsActivityPackageItemBinding bind(@NonNull View rootView) {
    // An explicit guard takes the place of the lookups other bindings use, rejecting a null root
    // with the message rootView despite the annotation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException here; the same object is then stored
    // in both fields.
    TextView activitiesBrowserDetailsActivityPackagesListItem = (TextView) rootView;

    return new ActivitiesBrowserDetailsActivityPackageItemBinding((TextView) rootView,
        activitiesBrowserDetailsActivityPackagesListItem);
  }
}
