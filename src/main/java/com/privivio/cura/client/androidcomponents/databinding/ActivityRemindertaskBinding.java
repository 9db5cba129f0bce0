/*
 * Inflates or binds the activity_remindertask layout. Its root must be a
 * CitizenContextHeaderLayout, and it exposes no child views. inflate creates the tree and always
 * passes it to bind, which rejects null and casts the root.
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

public final class ActivityRemindertaskBinding implements ViewBinding {
  @NonNull
  private final CitizenContextHeaderLayout rootView;

  private ActivityRemindertaskBinding(@NonNull CitizenContextHeaderLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CitizenContextHeaderLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRemindertaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRemindertaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without being attached, so the parent only supplies layout params. When
    // attachToParent is true, the next step adds the view to parent, so parent must not be null in
    // that case.
    View root = inflater.inflate(R.layout.activity_remindertask, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRemindertaskBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type throws ClassCastException here.
    return new ActivityRemindertaskBinding((CitizenContextHeaderLayout) rootView);
  }
}
