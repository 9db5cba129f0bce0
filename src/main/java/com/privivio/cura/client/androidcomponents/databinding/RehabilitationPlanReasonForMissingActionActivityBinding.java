/*
 * Binds the rehabilitation_plan_reason_for_missing_action_activity layout, whose root is a
 * CitizenContextHeaderLayout and which has no child fields. inflate creates the tree and calls
 * bind. bind guards against null and casts the root, so getRoot returns the only view the binding
 * holds.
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

public final class RehabilitationPlanReasonForMissingActionActivityBinding implements ViewBinding {
  @NonNull
  private final CitizenContextHeaderLayout rootView;

  private RehabilitationPlanReasonForMissingActionActivityBinding(
      @NonNull CitizenContextHeaderLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CitizenContextHeaderLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RehabilitationPlanReasonForMissingActionActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RehabilitationPlanReasonForMissingActionActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so root is always the inflated layout. Adding it to
    // parent is a separate step that needs a non-null parent.
    View root = inflater.inflate(R.layout.rehabilitation_plan_reason_for_missing_action_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RehabilitationPlanReasonForMissingActionActivityBinding bind(
      @NonNull View rootView) {
    // Casting null would pass without error, so this check stops a binding with a null root from
    // being returned. It throws with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a CitizenContextHeaderLayout throws ClassCastException.
    return new RehabilitationPlanReasonForMissingActionActivityBinding((CitizenContextHeaderLayout) rootView);
  }
}
