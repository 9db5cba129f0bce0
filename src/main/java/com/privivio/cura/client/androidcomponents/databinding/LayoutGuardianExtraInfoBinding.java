/*
 * Binds the layout_guardian_extra_info layout, a LinearLayout root holding two TextViews,
 * guardian_period and guardianship_type, to final fields. inflate builds the tree and then calls
 * bind, or a caller can run bind directly on an existing tree. bind fails fast with a
 * NullPointerException naming the first id it cannot find, so a returned binding always holds both
 * views.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivio.cura.client.androidcomponents.R;

public final class LayoutGuardianExtraInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView guardianPeriod;

  @NonNull
  public final TextView guardianshipType;

  /**
   * Private, so instances come only from bind, after both views have been found.
   */
  private LayoutGuardianExtraInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView guardianPeriod, @NonNull TextView guardianshipType) {
    this.rootView = rootView;
    this.guardianPeriod = guardianPeriod;
    this.guardianshipType = guardianshipType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGuardianExtraInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuardianExtraInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params, and attaching is done by addView below.
    // attachToParent set to true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_guardian_extra_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuardianExtraInfoBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    // guardian_period is checked before guardianship_type, so if both are missing, the message
    // names guardian_period.
    missingId: {
      id = R.id.guardian_period;
      TextView guardianPeriod = ViewBindings.findChildViewById(rootView, id);
      if (guardianPeriod == null) {
        break missingId;
      }

      id = R.id.guardianship_type;
      TextView guardianshipType = ViewBindings.findChildViewById(rootView, id);
      if (guardianshipType == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new LayoutGuardianExtraInfoBinding((LinearLayout) rootView, guardianPeriod,
          guardianshipType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
