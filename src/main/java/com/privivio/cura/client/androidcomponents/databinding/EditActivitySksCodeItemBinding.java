/*
 * Binds the edit_activity_sks_code_item layout, which consists of a single TextView. That view is
 * both the root and sksCodeDisplayText, and bind checks it for null before casting it.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privivio.cura.client.androidcomponents.R;

public final class EditActivitySksCodeItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Same object as the root, offered as a field so callers can address the text directly.
   */
  @NonNull
  public final TextView sksCodeDisplayText;

  private EditActivitySksCodeItemBinding(@NonNull TextView rootView,
      @NonNull TextView sksCodeDisplayText) {
    this.rootView = rootView;
    this.sksCodeDisplayText = sksCodeDisplayText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static EditActivitySksCodeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot false makes the inflater return the TextView itself. Passing attachToParent true
   * then adds it to parent, which must not be null.
   */
  @NonNull
  public static EditActivitySksCodeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.edit_activity_sks_code_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditActivitySksCodeItemBinding bind(@NonNull View rootView) {
    // Without this check, a null would pass both casts and yield a binding whose root and text
    // field are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView fails here with ClassCastException.
    TextView sksCodeDisplayText = (TextView) rootView;

    return new EditActivitySksCodeItemBinding((TextView) rootView, sksCodeDisplayText);
  }
}
