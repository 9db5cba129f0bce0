/*
 * Binds the fragment_lasting_warning layout, exposing a container and the TextView for the warning
 * message under a scrolling root. inflate builds the tree and bind looks up both children by id,
 * throwing a NullPointerException that names the first id not found.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivio.cura.client.androidcomponents.R;

public final class FragmentLastingWarningBinding implements ViewBinding {
  private final NestedScrollView rootView;

  /**
   * Non-null once bind returns, like the message field, because bind refuses to build the object
   * otherwise.
   */
  public final LinearLayout lastingWarningLayout;

  public final TextView lastingWarningMessage;

  private FragmentLastingWarningBinding(NestedScrollView rootView,
      LinearLayout lastingWarningLayout, TextView lastingWarningMessage) {
    this.rootView = rootView;
    this.lastingWarningLayout = lastingWarningLayout;
    this.lastingWarningMessage = lastingWarningMessage;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLastingWarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLastingWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root, not the parent, comes back; attaching is done by
    // addView when requested.
    View root = inflater.inflate(R.layout.fragment_lasting_warning, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true and needs parent to be non-null then.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLastingWarningBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The layout is looked up before the message, so if both are missing the exception names
      // lasting_warning_layout.
      id = R.id.lasting_warning_layout;
      LinearLayout lastingWarningLayout = ViewBindings.findChildViewById(rootView, id);
      if (lastingWarningLayout == null) {
        break missingId;
      }

      id = R.id.lasting_warning_message;
      TextView lastingWarningMessage = ViewBindings.findChildViewById(rootView, id);
      if (lastingWarningMessage == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the cast requires the root to be a
      // NestedScrollView.
      return new FragmentLastingWarningBinding((NestedScrollView) rootView, lastingWarningLayout,
          lastingWarningMessage);
    }
    // id still holds whichever of the two ids failed, as each step set it just before its lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
