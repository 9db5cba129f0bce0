/*
 * Binds the activity_report_of_admission_html layout, whose root is a CitizenContextHeaderLayout
 * and which has no child fields. inflate builds the view and passes it to bind. bind throws
 * NullPointerException on a null root and otherwise casts the root and stores it.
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

public final class ActivityReportOfAdmissionHtmlBinding implements ViewBinding {
  @NonNull
  private final CitizenContextHeaderLayout rootView;

  private ActivityReportOfAdmissionHtmlBinding(@NonNull CitizenContextHeaderLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CitizenContextHeaderLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportOfAdmissionHtmlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportOfAdmissionHtmlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view itself, so the parent only sets layout params. With
    // attachToParent true, addView below does the attaching, and a null parent would fail there.
    View root = inflater.inflate(R.layout.activity_report_of_admission_html, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportOfAdmissionHtmlBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a CitizenContextHeaderLayout makes this cast throw ClassCastException.
    return new ActivityReportOfAdmissionHtmlBinding((CitizenContextHeaderLayout) rootView);
  }
}
