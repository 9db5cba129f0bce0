/*
 * Inflates the multiple_replacement_cpr_dialog_fragment layout and binds its ScrollView root and a
 * RecyclerView inside it. Both inflate overloads feed bind, which throws a NullPointerException
 * naming the RecyclerView's resource if it is not found, so callers receive either a complete
 * binding or an exception.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivio.cura.client.androidcomponents.R;

public final class MultipleReplacementCprDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final RecyclerView multipleCprViews;

  private MultipleReplacementCprDialogFragmentBinding(@NonNull ScrollView rootView,
      @NonNull RecyclerView multipleCprViews) {
    this.rootView = rootView;
    this.multipleCprViews = multipleCprViews;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MultipleReplacementCprDialogFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root is inflated without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultipleReplacementCprDialogFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView below; parent here only contributes layout parameters, and
    // attaching with a null parent fails at addView.
    View root = inflater.inflate(R.layout.multiple_replacement_cpr_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultipleReplacementCprDialogFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.multiple_cpr_views;
      RecyclerView multipleCprViews = ViewBindings.findChildViewById(rootView, id);
      if (multipleCprViews == null) {
        break missingId;
      }

      // The root cast expects the layout's top element to be a ScrollView; any other type throws
      // ClassCastException.
      return new MultipleReplacementCprDialogFragmentBinding((ScrollView) rootView,
          multipleCprViews);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
