/*
 * Wraps the activity_register_followup layout so callers can reach its root
 * CitizenContextHeaderLayout through typed fields. A caller either calls inflate, which builds the
 * view tree and passes it to bind, or calls bind directly on a root that already exists. bind
 * rejects a null root and casts it, and the private constructor stores the result.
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

public final class ActivityRegisterFollowupBinding implements ViewBinding {
  @NonNull
  private final CitizenContextHeaderLayout rootView;

  /**
   * Refers to the same object as rootView, because bind casts the root a second time instead of
   * searching for a child.
   */
  @NonNull
  public final CitizenContextHeaderLayout registerFollowupLayout;

  private ActivityRegisterFollowupBinding(@NonNull CitizenContextHeaderLayout rootView,
      @NonNull CitizenContextHeaderLayout registerFollowupLayout) {
    this.rootView = rootView;
    this.registerFollowupLayout = registerFollowupLayout;
  }

  @Override
  @NonNull
  public CitizenContextHeaderLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterFollowupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterFollowupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed here only so the root gets layout params that suit it. Attaching is
    // done by hand below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_register_followup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterFollowupBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // If the root is any type other than CitizenContextHeaderLayout, this cast throws
    // ClassCastException.
    CitizenContextHeaderLayout registerFollowupLayout = (CitizenContextHeaderLayout) rootView;

    return new ActivityRegisterFollowupBinding((CitizenContextHeaderLayout) rootView,
        registerFollowupLayout);
  }
}
