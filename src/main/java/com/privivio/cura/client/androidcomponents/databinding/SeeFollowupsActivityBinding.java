/*
 * Binds the see_followups_activity layout, whose root is a CitizenContextHeaderLayout and which
 * exposes no child views. The inflate overloads inflate the layout and pass its root to bind,
 * which only null-checks and casts the root.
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

public final class SeeFollowupsActivityBinding implements ViewBinding {
  @NonNull
  private final CitizenContextHeaderLayout rootView;

  private SeeFollowupsActivityBinding(@NonNull CitizenContextHeaderLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CitizenContextHeaderLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeeFollowupsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeeFollowupsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot set to false, inflate returns the CitizenContextHeaderLayout root that
    // bind expects. addView runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.see_followups_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeeFollowupsActivityBinding bind(@NonNull View rootView) {
    // No child ids are looked up, so this explicit check is the only missing-view failure, and its
    // message is simply "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException.
    return new SeeFollowupsActivityBinding((CitizenContextHeaderLayout) rootView);
  }
}
