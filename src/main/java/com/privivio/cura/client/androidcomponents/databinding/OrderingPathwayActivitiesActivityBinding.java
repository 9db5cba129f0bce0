/*
 * Wraps the root of ordering_pathway_activities_activity, which must be a
 * CitizenContextHeaderLayout, with no child view fields. inflate creates the tree and hands the
 * root to bind, which rejects null and casts it, and getRoot returns it.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.citizencontext.CitizenContextHeaderLayout;

/**
 * Generated class from Android Jetpack ViewBinding.
 */
public final class OrderingPathwayActivitiesActivityBinding implements ViewBinding {
  @NonNull
  private final CitizenContextHeaderLayout rootView;

  private OrderingPathwayActivitiesActivityBinding(@NonNull CitizenContextHeaderLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CitizenContextHeaderLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderingPathwayActivitiesActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent, the root is not attached and gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderingPathwayActivitiesActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ordering_pathway_activities_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderingPathwayActivitiesActivityBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here. Null is caught above, because
    // casting null would succeed and store it.
    return new OrderingPathwayActivitiesActivityBinding((CitizenContextHeaderLayout) rootView);
  }
}
