/*
 * Binds the floating edit-text layout, collecting a Button, an EditText and a FloatingLabelView
 * under a RelativeLayout root. Both inflate overloads hand off to bind. bind finds the three
 * children in order and throws with the resource name of the first one missing, so a returned
 * binding has all three set.
 */
package com.privivio.cura.client.androidcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivio.cura.client.androidcore.R;
import com.privivio.cura.client.core.uihelpers.widget.FloatingLabelView;

public final class FloatingEditTextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final EditText editText;

  @NonNull
  public final FloatingLabelView floatingLabelView;

  private FloatingEditTextBinding(@NonNull RelativeLayout rootView, @NonNull Button button,
      @NonNull EditText editText, @NonNull FloatingLabelView floatingLabelView) {
    this.rootView = rootView;
    this.button = button;
    this.editText = editText;
    this.floatingLabelView = floatingLabelView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatingEditTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatingEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params. Attaching, if asked for, happens through the addView below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.floating_edit_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatingEditTextBinding bind(@NonNull View rootView) {
    int id;
    // The order is button, edit_text, floating_label_view, and each assignment to id comes before
    // its lookup, so after a break id names the view that failed. For example, a layout with a
    // button but no edit text reports edit_text.
    missingId: {
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.edit_text;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.floating_label_view;
      FloatingLabelView floatingLabelView = ViewBindings.findChildViewById(rootView, id);
      if (floatingLabelView == null) {
        break missingId;
      }

      // The root is cast only once all three children exist, so a root that is not a
      // RelativeLayout throws ClassCastException here instead of the missing-view exception.
      return new FloatingEditTextBinding((RelativeLayout) rootView, button, editText,
          floatingLabelView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
