/*
 * Binds the citizen_context_html_activity layout to its root CitizenContextHeaderLayout without
 * exposing any child. Both inflate overloads end in bind, which rejects null and casts the root.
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

public final class CitizenContextHtmlActivityBinding implements ViewBinding {
  @NonNull
  private final CitizenContextHeaderLayout rootView;

  private CitizenContextHtmlActivityBinding(@NonNull CitizenContextHeaderLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CitizenContextHeaderLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CitizenContextHtmlActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CitizenContextHtmlActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout parameters; attaching is done by addView below when
    // requested, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.citizen_context_html_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CitizenContextHtmlActivityBinding bind(@NonNull View rootView) {
    // Guards the parameter at run time, which the annotation does not do.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The only type check made; any other root class throws ClassCastException.
    return new CitizenContextHtmlActivityBinding((CitizenContextHeaderLayout) rootView);
  }
}
