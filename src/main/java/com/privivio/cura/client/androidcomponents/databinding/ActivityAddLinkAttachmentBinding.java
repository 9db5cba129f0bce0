/*
 * Binds the activity_add_link_attachment layout, exposing only its LinearLayout root through
 * getRoot. No child views are looked up, so bind succeeds for any non-null LinearLayout.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privivio.cura.client.androidcomponents.R;

public final class ActivityAddLinkAttachmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityAddLinkAttachmentBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddLinkAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddLinkAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root pick up layout params suited to
    // that parent, while the returned view stays the root.
    View root = inflater.inflate(R.layout.activity_add_link_attachment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddLinkAttachmentBinding bind(@NonNull View rootView) {
    // Rejects null early with the message "rootView", so the cast below only ever sees a real
    // view.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityAddLinkAttachmentBinding((LinearLayout) rootView);
  }
}
