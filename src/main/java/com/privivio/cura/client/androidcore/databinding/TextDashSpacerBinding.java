/*
 * Wraps the text_dash_spacer layout, whose root is a single TextView with no children bound. Both
 * inflate overloads end in bind, which rejects null and casts the view.
 */
package com.privivio.cura.client.androidcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privivio.cura.client.androidcore.R;

public final class TextDashSpacerBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private TextDashSpacerBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TextDashSpacerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextDashSpacerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.text_dash_spacer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextDashSpacerBinding bind(@NonNull View rootView) {
    // The @NonNull annotation does not stop a null at run time, so this check throws a
    // NullPointerException carrying the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any view other than a TextView fails this cast.
    return new TextDashSpacerBinding((TextView) rootView);
  }
}
