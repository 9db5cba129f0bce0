/*
 * Binds the triage_plan_edit_color_fragment layout: a NestedScrollView root with three
 * GridLayouts, three IconicsButtons and one TextView label. Each child is held in a public final
 * field. inflate inflates the root, optionally adds it to parent, and passes it to bind. bind
 * looks up all seven children by id in alphabetical field order and constructs the holder only
 * when every lookup succeeds. Otherwise it throws a NullPointerException naming the first id it
 * failed to find.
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

import com.mikepenz.iconics.view.IconicsButton;
import com.privivio.cura.client.androidcomponents.R;

public final class TriagePlanEditColorFragmentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The child under R.id.triage_plan_green_criterias; no field of a constructed holder is null.
   */
  @NonNull
  public final GridLayout triagePlanGreenCriterias;

  @NonNull
  public final GridLayout triagePlanRedCriterias;

  /**
   * The three status buttons and the three grids are separate fields, so a caller reaches each one
   * directly and never searches the grids for them.
   */
  @NonNull
  public final IconicsButton triagePlanStatusGreen;

  @NonNull
  public final TextView triagePlanStatusGreenLabel;

  @NonNull
  public final IconicsButton triagePlanStatusRed;

  @NonNull
  public final IconicsButton triagePlanStatusYellow;

  @NonNull
  public final GridLayout triagePlanYellowCriterias;

  private TriagePlanEditColorFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull GridLayout triagePlanGreenCriterias, @NonNull GridLayout triagePlanRedCriterias,
      @NonNull IconicsButton triagePlanStatusGreen,
      @NonNull TextView triagePlanStatusGreenLabel, @NonNull IconicsButton triagePlanStatusRed,
      @NonNull IconicsButton triagePlanStatusYellow,
      @NonNull GridLayout triagePlanYellowCriterias) {
    this.rootView = rootView;
    this.triagePlanGreenCriterias = triagePlanGreenCriterias;
    this.triagePlanRedCriterias = triagePlanRedCriterias;
    this.triagePlanStatusGreen = triagePlanStatusGreen;
    this.triagePlanStatusGreenLabel = triagePlanStatusGreenLabel;
    this.triagePlanStatusRed = triagePlanStatusRed;
    this.triagePlanStatusYellow = triagePlanStatusYellow;
    this.triagePlanYellowCriterias = triagePlanYellowCriterias;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static TriagePlanEditColorFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TriagePlanEditColorFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, supplies layout params for the root even though inflation never
    // attaches; attaching happens only in the step below.
    View root = inflater.inflate(R.layout.triage_plan_edit_color_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TriagePlanEditColorFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.triage_plan_green_criterias;
      // Seven lookups run in sequence, and each failed one breaks out at once, so later children
      // are not searched after a miss.
      GridLayout triagePlanGreenCriterias = ViewBindings.findChildViewById(rootView, id);
      if (triagePlanGreenCriterias == null) {
        break missingId;
      }

      id = R.id.triage_plan_red_criterias;
      GridLayout triagePlanRedCriterias = ViewBindings.findChildViewById(rootView, id);
      if (triagePlanRedCriterias == null) {
        break missingId;
      }

      id = R.id.triage_plan_status_green;
      IconicsButton triagePlanStatusGreen = ViewBindings.findChildViewById(rootView, id);
      if (triagePlanStatusGreen == null) {
        break missingId;
      }

      // For example, if the green and red grids and the green button are found but this label is
      // absent, the block breaks with id holding R.id.triage_plan_status_green_label. The red
      // button, yellow button and yellow grid are then never looked up, and the exception names
      // the label.
      id = R.id.triage_plan_status_green_label;
      TextView triagePlanStatusGreenLabel = ViewBindings.findChildViewById(rootView, id);
      if (triagePlanStatusGreenLabel == null) {
        break missingId;
      }

      id = R.id.triage_plan_status_red;
      IconicsButton triagePlanStatusRed = ViewBindings.findChildViewById(rootView, id);
      if (triagePlanStatusRed == null) {
        break missingId;
      }

      id = R.id.triage_plan_status_yellow;
      IconicsButton triagePlanStatusYellow = ViewBindings.findChildViewById(rootView, id);
      if (triagePlanStatusYellow == null) {
        break missingId;
      }

      id = R.id.triage_plan_yellow_criterias;
      GridLayout triagePlanYellowCriterias = ViewBindings.findChildViewById(rootView, id);
      if (triagePlanYellowCriterias == null) {
        break missingId;
      }

      // The cast assumes a NestedScrollView root and throws ClassCastException for any other
      // class.
      return new TriagePlanEditColorFragmentBinding((NestedScrollView) rootView,
          triagePlanGreenCriterias, triagePlanRedCriterias, triagePlanStatusGreen,
          triagePlanStatusGreenLabel, triagePlanStatusRed, triagePlanStatusYellow,
          triagePlanYellowCriterias);
    }
    // Reached only by a break, so id is always the failing lookup; getResourceName converts it to
    // its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
