/*
 * Wraps the cura_spinner_view layout, whose root is a CuraSpinnerView. inflate creates the view
 * detached, attaches it to parent only when asked, and bind casts it. text1 and the private root
 * refer to the same view, so a change made through either is visible through both.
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

public final class CuraSpinnerViewBinding implements ViewBinding {
  @NonNull
  private final CuraSpinnerView rootView;

  @NonNull
  public final CuraSpinnerView text1;

  private CuraSpinnerViewBinding(@NonNull CuraSpinnerView rootView,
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
  public static CuraSpinnerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CuraSpinnerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching, so the addView below is the only attach. A null
    // parent is allowed when attachToParent is false.
    View root = inflater.inflate(R.layout.cura_spinner_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CuraSpinnerViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    CuraSpinnerView text1 = (CuraSpinnerView) rootView;

    return new CuraSpinnerViewBinding((CuraSpinnerView) rootView, text1);
  }
}
