/*
 * Wraps the bulletin board activity list layout, whose root is a UserContextHeaderLayout, and
 * binds no child views. Both inflate overloads route through bind, so the null check and root cast
 * run on every path.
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

public final class BulletinBoardActivityListViewBinding implements ViewBinding {
  @NonNull
  private final UserContextHeaderLayout rootView;

  private BulletinBoardActivityListViewBinding(@NonNull UserContextHeaderLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public UserContextHeaderLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BulletinBoardActivityListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BulletinBoardActivityListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false attach flag keeps inflate returning the new root; the parent only supplies layout
    // params here.
    View root = inflater.inflate(R.layout.bulletin_board_activity_list_view, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BulletinBoardActivityListViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another type throws ClassCastException.
    return new BulletinBoardActivityListViewBinding((UserContextHeaderLayout) rootView);
  }
}
