/*
 * Binds the unsaved-changes dialog layout, which exposes no child views, only its LinearLayout
 * root. Both inflate overloads end in bind, which just wraps the root after a null check.
 */
package com.privivio.cura.client.androidcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privivio.cura.client.androidcore.R;

public final class DialogUnsavedChangesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private DialogUnsavedChangesBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUnsavedChangesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUnsavedChangesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_unsaved_changes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUnsavedChangesBinding bind(@NonNull View rootView) {
    // No child lookup dereferences rootView, so this check is what stops a null root from
    // producing a binding. Casting null would otherwise pass silently.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DialogUnsavedChangesBinding((LinearLayout) rootView);
  }
}
