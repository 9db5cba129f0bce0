/*
 * Binds the choose_sks_codes_activity layout, whose root is a CitizenContextHeaderLayout and which
 * exposes no child views. inflate builds the tree, and bind only wraps the root after a null
 * check.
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

public final class ChooseSksCodesActivityBinding implements ViewBinding {
  @NonNull
  private final CitizenContextHeaderLayout rootView;

  private ChooseSksCodesActivityBinding(@NonNull CitizenContextHeaderLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CitizenContextHeaderLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseSksCodesActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Neither attached nor given a parent, so the root's layout_ attributes yield no layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseSksCodesActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.choose_sks_codes_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseSksCodesActivityBinding bind(@NonNull View rootView) {
    // A run-time check behind the @NonNull annotation, which the language does not enforce; the
    // message names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast fails with ClassCastException if the given view is not a
    // CitizenContextHeaderLayout.
    return new ChooseSksCodesActivityBinding((CitizenContextHeaderLayout) rootView);
  }
}
