/*
 * Wraps the bulletin board filter activity layout, whose root is a UserContextHeaderLayout; no
 * child views are bound. Both inflate overloads end in bind, which checks the root for null and
 * casts it.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.usercontext.UserContextHeaderLayout;

public final class BulletinBoardFilterActivityLayoutBinding implements ViewBinding {
  @NonNull
  private final UserContextHeaderLayout rootView;

  private BulletinBoardFilterActivityLayoutBinding(@NonNull UserContextHeaderLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public UserContextHeaderLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BulletinBoardFilterActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BulletinBoardFilterActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to addView, so the inflated root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.bulletin_board_filter_activity_layout, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BulletinBoardFilterActivityLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a UserContextHeaderLayout.
    return new BulletinBoardFilterActivityLayoutBinding((UserContextHeaderLayout) rootView);
  }
}
