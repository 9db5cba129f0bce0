/*
 * Wraps the cura_table_spinner_view layout around a root CuraSpinnerView, using the same entry
 * points as the other bindings. Both inflate paths finish in bind, which checks for null and then
 * casts. The view is exposed both as text1 and through getRoot, as one and the same object.
 */
package com.privivio.cura.client.androidcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privivio.cura.client.androidcore.R;
import com.privivio.cura.client.core.uihelpers.CuraSpinnerView;

public final class CuraTableSpinnerViewBinding implements ViewBinding {
  @NonNull
  private final CuraSpinnerView rootView;

  @NonNull
  public final CuraSpinnerView text1;

  private CuraTableSpinnerViewBinding(@NonNull CuraSpinnerView rootView,
      @NonNull CuraSpinnerView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public CuraSpinnerView getRoot() {
    return rootView;
  }

  @NonNull
  public static CuraTableSpinnerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CuraTableSpinnerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cura_table_spinner_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CuraTableSpinnerViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the only view, so text1 is the root cast rather than a child found by id. A root
    // of another type throws ClassCastException here.
    CuraSpinnerView text1 = (CuraSpinnerView) rootView;

    return new CuraTableSpinnerViewBinding((CuraSpinnerView) rootView, text1);
  }
}
