/*
 * Wraps the bulletin board create and edit layout, whose root is a UserContextHeaderLayout, with
 * no child views bound. Callers get the tree through getRoot after calling inflate or bind.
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

public final class BulletinBoardCreateEditBinding implements ViewBinding {
  @NonNull
  private final UserContextHeaderLayout rootView;

  private BulletinBoardCreateEditBinding(@NonNull UserContextHeaderLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public UserContextHeaderLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BulletinBoardCreateEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root takes no layout params from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BulletinBoardCreateEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bulletin_board_create_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BulletinBoardCreateEditBinding bind(@NonNull View rootView) {
    // The annotation is not checked at run time, so a null root is rejected here with the
    // parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast fails with ClassCastException if the root is another view type.
    return new BulletinBoardCreateEditBinding((UserContextHeaderLayout) rootView);
  }
}
