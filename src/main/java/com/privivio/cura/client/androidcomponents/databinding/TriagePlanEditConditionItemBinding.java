/*
 * Binds the triage_plan_edit_condition_item layout, a LinearLayout root holding a TextView and an
 * IconicsImageView, each exposed as a public final field. inflate inflates the root detached, adds
 * it to parent if asked, then calls bind. bind resolves both children by id, stopping at the first
 * absent one to throw a NullPointerException with its resource name.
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

import com.mikepenz.iconics.view.IconicsImageView;
import com.privivio.cura.client.androidcomponents.R;

public final class TriagePlanEditConditionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The child under R.id.triage_plan_condition_code; both child fields are non-null in any
   * constructed holder.
   */
  @NonNull
  public final TextView triagePlanConditionCode;

  @NonNull
  public final IconicsImageView triagePlanConditionRemoveButton;

  private TriagePlanEditConditionItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView triagePlanConditionCode,
      @NonNull IconicsImageView triagePlanConditionRemoveButton) {
    this.rootView = rootView;
    this.triagePlanConditionCode = triagePlanConditionCode;
    this.triagePlanConditionRemoveButton = triagePlanConditionRemoveButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TriagePlanEditConditionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TriagePlanEditConditionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the item as the returned root, and passing parent
    // still lets its layout params apply.
    View root = inflater.inflate(R.layout.triage_plan_edit_condition_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TriagePlanEditConditionItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.triage_plan_condition_code;
      // The text view is checked before the remove button; if both are missing, only the text
      // view's id is reported.
      TextView triagePlanConditionCode = ViewBindings.findChildViewById(rootView, id);
      if (triagePlanConditionCode == null) {
        break missingId;
      }

      id = R.id.triage_plan_condition_remove_button;
      // For example, if the code text view exists but this image view does not, id stays
      // R.id.triage_plan_condition_remove_button at the break, and the message names it.
      IconicsImageView triagePlanConditionRemoveButton = ViewBindings.findChildViewById(rootView, id);
      if (triagePlanConditionRemoveButton == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new TriagePlanEditConditionItemBinding((LinearLayout) rootView,
          triagePlanConditionCode, triagePlanConditionRemoveButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
