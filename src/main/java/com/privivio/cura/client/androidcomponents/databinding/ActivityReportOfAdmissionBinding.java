/*
 * Gives typed access to the root of the activity_report_of_admission layout, which is a
 * CitizenContextHeaderLayout with no bound children. The one-argument inflate passes a null parent
 * and false. The three-argument inflate inflates the tree and hands it to bind, which checks for
 * null before it casts.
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

public final class ActivityReportOfAdmissionBinding implements ViewBinding {
  @NonNull
  private final CitizenContextHeaderLayout rootView;

  private ActivityReportOfAdmissionBinding(@NonNull CitizenContextHeaderLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CitizenContextHeaderLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportOfAdmissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportOfAdmissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent is used only for layout params. Attaching
    // is left to the addView call below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_report_of_admission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportOfAdmissionBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This cast fails with ClassCastException if the layout's root is not a
    // CitizenContextHeaderLayout.
    return new ActivityReportOfAdmissionBinding((CitizenContextHeaderLayout) rootView);
  }
}
