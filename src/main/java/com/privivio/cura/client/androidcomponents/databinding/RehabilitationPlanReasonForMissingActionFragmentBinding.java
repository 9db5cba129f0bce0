/*
 * Binds the rehabilitation_plan_reason_for_missing_action_fragment layout: a NestedScrollView root
 * and a Spinner inside it. inflate creates the tree and delegates to bind. bind casts the root
 * first, then looks up the Spinner and throws if it is absent. createPathwayParentLayout and
 * rootView point at the same view.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivio.cura.client.androidcomponents.R;

public final class RehabilitationPlanReasonForMissingActionFragmentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Same object as rootView, obtained in bind by casting the root.
   */
  @NonNull
  public final NestedScrollView createPathwayParentLayout;

  @NonNull
  public final Spinner missingActionReason;

  private RehabilitationPlanReasonForMissingActionFragmentBinding(
      @NonNull NestedScrollView rootView, @NonNull NestedScrollView createPathwayParentLayout,
      @NonNull Spinner missingActionReason) {
    this.rootView = rootView;
    this.createPathwayParentLayout = createPathwayParentLayout;
    this.missingActionReason = missingActionReason;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static RehabilitationPlanReasonForMissingActionFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RehabilitationPlanReasonForMissingActionFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false ensures bind receives the inflated root and not the parent. With
    // attachToParent true, the root is added afterward, so parent must not be null.
    View root = inflater.inflate(R.layout.rehabilitation_plan_reason_for_missing_action_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RehabilitationPlanReasonForMissingActionFragmentBinding bind(
      @NonNull View rootView) {
    // The cast comes before the lookup, so a root of another type fails with ClassCastException
    // before the Spinner is checked.
    NestedScrollView createPathwayParentLayout = (NestedScrollView) rootView;

    Spinner missingActionReason = ViewBindings.findChildViewById(rootView, R.id.missing_action_reason);
    // A missing id throws NullPointerException whose message names the resource, of the form
    // package:id/missing_action_reason.
    if (missingActionReason == null) {
      String missingId = rootView.getResources().getResourceName(R.id.missing_action_reason);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new RehabilitationPlanReasonForMissingActionFragmentBinding((NestedScrollView) rootView,
        createPathwayParentLayout, missingActionReason);
  }
}
