/*
 * Binds activity_municipality_letter_request, whose root is a CitizenContextHeaderLayout, exposing
 * only that root. inflate creates the view tree detached, optionally adds it to the given parent,
 * and then calls bind, which validates and casts the root.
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

public final class ActivityMunicipalityLetterRequestBinding implements ViewBinding {
  @NonNull
  private final CitizenContextHeaderLayout rootView;

  private ActivityMunicipalityLetterRequestBinding(
      @NonNull final CitizenContextHeaderLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CitizenContextHeaderLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMunicipalityLetterRequestBinding inflate(
      @NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMunicipalityLetterRequestBinding inflate(
      @NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
      final boolean attachToParent) {
    // attachToRoot is always false here. With attachToParent true the root is added afterwards,
    // and a null parent then fails at addView.
    final View root = inflater.inflate(R.layout.activity_municipality_letter_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMunicipalityLetterRequestBinding bind(@NonNull final View rootView) {
    // Guards the null case explicitly rather than relying on the annotation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityMunicipalityLetterRequestBinding((CitizenContextHeaderLayout) rootView);
  }
}
