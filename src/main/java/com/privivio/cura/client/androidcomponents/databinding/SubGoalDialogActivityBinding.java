/*
 * Wraps the sub goal dialog activity layout, whose root is a CitizenContextHeaderLayout and which
 * has no bound children, so callers get only that root from getRoot. inflate builds the tree and
 * passes it to bind, which checks the root and casts it.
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
 * Wraps and provides accessor to access the individual UI-components holding
 * the information in a given layout-file
 *
 * Layout file
 * sub_goal_dialog_activity.xml
 */
public final class SubGoalDialogActivityBinding implements ViewBinding {
  @NonNull
  private final CitizenContextHeaderLayout rootView;

  private SubGoalDialogActivityBinding(@NonNull CitizenContextHeaderLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CitizenContextHeaderLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubGoalDialogActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubGoalDialogActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the CitizenContextHeaderLayout as the view returned to bind; attaching,
    // when requested, uses parent.addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.sub_goal_dialog_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * No child lookups happen here. A null root throws NullPointerException before the cast, and a
   * root of another class throws ClassCastException.
   */
  @NonNull
  public static SubGoalDialogActivityBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SubGoalDialogActivityBinding((CitizenContextHeaderLayout) rootView);
  }
}
