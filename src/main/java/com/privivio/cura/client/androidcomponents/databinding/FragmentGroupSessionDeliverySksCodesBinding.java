/*
 * Binds a layout whose only bound view is its scrolling root, so there are no child ids to check.
 * bind makes sure rootView is non-null, casts it, and stores it twice: as the private root and as
 * a public field.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.privivio.cura.client.androidcomponents.R;

public final class FragmentGroupSessionDeliverySksCodesBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * bind sets this to the root, so it duplicates getRoot().
   */
  @NonNull
  public final NestedScrollView groupSessionDeliveryCitizenRemark;

  private FragmentGroupSessionDeliverySksCodesBinding(@NonNull NestedScrollView rootView,
      @NonNull NestedScrollView groupSessionDeliveryCitizenRemark) {
    this.rootView = rootView;
    this.groupSessionDeliveryCitizenRemark = groupSessionDeliveryCitizenRemark;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGroupSessionDeliverySksCodesBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGroupSessionDeliverySksCodesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_group_session_delivery_sks_codes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGroupSessionDeliverySksCodesBinding bind(@NonNull View rootView) {
    // The annotation alone does not stop a null at run time, so this check turns it into a
    // NullPointerException naming rootView before any cast runs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    NestedScrollView groupSessionDeliveryCitizenRemark = (NestedScrollView) rootView;

    return new FragmentGroupSessionDeliverySksCodesBinding((NestedScrollView) rootView,
        groupSessionDeliveryCitizenRemark);
  }
}
