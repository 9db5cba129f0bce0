/*
 * Binds the triage_plan_edit_action_fragment layout: a NestedScrollView root containing two
 * GridLayouts and a TextView, each kept in a public final field. inflate produces the root and
 * passes it to bind. bind fetches the three children by id in a fixed order and builds the holder
 * only when all are present. The first absent child stops the search, and its resource name goes
 * into a NullPointerException.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.gridlayout.widget.GridLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivio.cura.client.androidcomponents.R;

public final class TriagePlanEditActionFragmentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The child under R.id.triage_plan_actions_mapped; every field is non-null once construction
   * succeeds.
   */
  @NonNull
  public final GridLayout triagePlanActionsMapped;

  @NonNull
  public final TextView triagePlanActionsMappedTitle;

  @NonNull
  public final GridLayout triagePlanActionsOther;

  private TriagePlanEditActionFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull GridLayout triagePlanActionsMapped,
      @NonNull TextView triagePlanActionsMappedTitle,
      @NonNull GridLayout triagePlanActionsOther) {
    this.rootView = rootView;
    this.triagePlanActionsMapped = triagePlanActionsMapped;
    this.triagePlanActionsMappedTitle = triagePlanActionsMappedTitle;
    this.triagePlanActionsOther = triagePlanActionsOther;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static TriagePlanEditActionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TriagePlanEditActionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached whatever the flag is, so parent only supplies layout params
    // unless attachToParent is true.
    View root = inflater.inflate(R.layout.triage_plan_edit_action_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TriagePlanEditActionFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.triage_plan_actions_mapped;
      // Lookups run in the same order as the constructor's arguments, so the first missing view
      // decides which id the exception names.
      GridLayout triagePlanActionsMapped = ViewBindings.findChildViewById(rootView, id);
      if (triagePlanActionsMapped == null) {
        break missingId;
      }

      id = R.id.triage_plan_actions_mapped_title;
      TextView triagePlanActionsMappedTitle = ViewBindings.findChildViewById(rootView, id);
      if (triagePlanActionsMappedTitle == null) {
        break missingId;
      }

      // For example, if the mapped grid and its title are found but this grid is absent, id still
      // holds R.id.triage_plan_actions_other at the break, and the message names that id.
      id = R.id.triage_plan_actions_other;
      GridLayout triagePlanActionsOther = ViewBindings.findChildViewById(rootView, id);
      if (triagePlanActionsOther == null) {
        break missingId;
      }

      // The cast requires the root to be a NestedScrollView; any other class throws
      // ClassCastException.
      return new TriagePlanEditActionFragmentBinding((NestedScrollView) rootView,
          triagePlanActionsMapped, triagePlanActionsMappedTitle, triagePlanActionsOther);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
