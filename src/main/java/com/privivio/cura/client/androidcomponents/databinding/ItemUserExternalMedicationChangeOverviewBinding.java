/*
 * Holds a typed reference to a change overview layout whose root is itself the LinearLayout
 * exposed as changeFlagList. bind needs no child lookups and can only fail on a null root or a
 * root of the wrong type.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privivio.cura.client.androidcomponents.R;

public final class ItemUserExternalMedicationChangeOverviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind casts the root to fill both fields.
   */
  @NonNull
  public final LinearLayout changeFlagList;

  private ItemUserExternalMedicationChangeOverviewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout changeFlagList) {
    this.rootView = rootView;
    this.changeFlagList = changeFlagList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserExternalMedicationChangeOverviewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserExternalMedicationChangeOverviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_user_external_medication_change_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserExternalMedicationChangeOverviewBinding bind(@NonNull View rootView) {
    // An explicit check despite the @NonNull annotation, so a null root fails here with the
    // message "rootView" instead of failing later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException at this cast.
    LinearLayout changeFlagList = (LinearLayout) rootView;

    return new ItemUserExternalMedicationChangeOverviewBinding((LinearLayout) rootView,
        changeFlagList);
  }
}
