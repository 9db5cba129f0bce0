/*
 * Binds the close-activity layout, whose root is itself a CitizenContextHeaderLayout, and exposes
 * that root both through getRoot and as a named field. inflate loads the layout and passes its
 * root to bind, which only checks and casts the root because there are no children to look up.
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

public final class CloseActivityActivityBinding implements ViewBinding {
  @NonNull
  private final CitizenContextHeaderLayout rootView;

  /**
   * This is the same object as rootView, because bind assigns both from one cast.
   */
  @NonNull
  public final CitizenContextHeaderLayout closeActivityLayout;

  private CloseActivityActivityBinding(@NonNull CitizenContextHeaderLayout rootView,
      @NonNull CitizenContextHeaderLayout closeActivityLayout) {
    this.rootView = rootView;
    this.closeActivityLayout = closeActivityLayout;
  }

  @Override
  @NonNull
  public CitizenContextHeaderLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CloseActivityActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CloseActivityActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with false and attached by hand, so bind gets the layout root and not
    // the parent. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.close_activity_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloseActivityActivityBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null root would yield a binding whose
    // fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    CitizenContextHeaderLayout closeActivityLayout = (CitizenContextHeaderLayout) rootView;

    return new CloseActivityActivityBinding((CitizenContextHeaderLayout) rootView, closeActivityLayout);
  }
}
