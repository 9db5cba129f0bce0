/*
 * Binds the close-pathway layout, whose root is a CitizenContextHeaderLayout, and exposes that
 * root both through getRoot and as a named field. inflate loads the layout and passes its root to
 * bind, which checks and casts the root because there are no child views to look up.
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

public final class ClosePathwayActivityBinding implements ViewBinding {
  @NonNull
  private final CitizenContextHeaderLayout rootView;

  /**
   * This is the same object as rootView, because both are set from one cast in bind.
   */
  @NonNull
  public final CitizenContextHeaderLayout closePathwayLayout;

  private ClosePathwayActivityBinding(@NonNull CitizenContextHeaderLayout rootView,
      @NonNull CitizenContextHeaderLayout closePathwayLayout) {
    this.rootView = rootView;
    this.closePathwayLayout = closePathwayLayout;
  }

  @Override
  @NonNull
  public CitizenContextHeaderLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClosePathwayActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClosePathwayActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with false and attached by hand, so bind receives the layout root
    // rather than the parent. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.close_pathway_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClosePathwayActivityBinding bind(@NonNull View rootView) {
    // Casting null does not throw, so this check keeps a null root from producing a binding that
    // holds null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    CitizenContextHeaderLayout closePathwayLayout = (CitizenContextHeaderLayout) rootView;

    return new ClosePathwayActivityBinding((CitizenContextHeaderLayout) rootView, closePathwayLayout);
  }
}
