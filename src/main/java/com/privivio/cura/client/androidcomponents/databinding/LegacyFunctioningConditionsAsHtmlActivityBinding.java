/*
 * Wraps the legacy_functioning_conditions_as_html_activity layout, whose top view is a
 * CitizenContextHeaderLayout, and binds no child views. inflate builds the tree and passes it to
 * bind, which only checks for null and casts the root. Callers reach any inner views through
 * getRoot.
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

public final class LegacyFunctioningConditionsAsHtmlActivityBinding implements ViewBinding {
  @NonNull
  private final CitizenContextHeaderLayout rootView;

  private LegacyFunctioningConditionsAsHtmlActivityBinding(
      @NonNull CitizenContextHeaderLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CitizenContextHeaderLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LegacyFunctioningConditionsAsHtmlActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LegacyFunctioningConditionsAsHtmlActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; a true attachToParent needs a non-null parent,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.legacy_functioning_conditions_as_html_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LegacyFunctioningConditionsAsHtmlActivityBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so this explicit check turns a null argument into a
    // NullPointerException labelled rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast is the only check on the layout's shape; a root of any other type throws
    // ClassCastException here.
    return new LegacyFunctioningConditionsAsHtmlActivityBinding(
        (CitizenContextHeaderLayout) rootView);
  }
}
