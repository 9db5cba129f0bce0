/*
 * Exposes the partial analysis text field, its floating label and an included timestamp block from
 * the area edit fragment layout, which is rooted in a NestedScrollView. Inflate builds the tree
 * and hands it to bind. Bind resolves the three ids in order and constructs the binding only when
 * all of them are present.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.androidcore.databinding.TimestampLayoutBinding;
import com.privivio.cura.client.core.uihelpers.widget.FloatingLabelView;

/**
 * Fields are final and public, so callers read views directly; the binding performs no lookups
 * after construction.
 */
public final class AssessmentConditionsFfbEditAreaFragmentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final EditText ffbConditionsPartialAnalysis;

  @NonNull
  public final FloatingLabelView ffbConditionsPartialAnalysisLabel;

  /**
   * Separate binding for the included timestamp view, built from the view found under
   * R.id.timestamp_layout.
   */
  @NonNull
  public final TimestampLayoutBinding timestampLayout;

  private AssessmentConditionsFfbEditAreaFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull EditText ffbConditionsPartialAnalysis,
      @NonNull FloatingLabelView ffbConditionsPartialAnalysisLabel,
      @NonNull TimestampLayoutBinding timestampLayout) {
    this.rootView = rootView;
    this.ffbConditionsPartialAnalysis = ffbConditionsPartialAnalysis;
    this.ffbConditionsPartialAnalysisLabel = ffbConditionsPartialAnalysisLabel;
    this.timestampLayout = timestampLayout;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AssessmentConditionsFfbEditAreaFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssessmentConditionsFfbEditAreaFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but unattached applies the parent's layout params yet returns this
    // layout's root; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.assessment_conditions_ffb_edit_area_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the edit field, then its label, then the timestamp include, and reports the first one
   * that is absent. A layout missing both the label and the include therefore names only the
   * label.
   */
  @NonNull
  public static AssessmentConditionsFfbEditAreaFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.ffb_conditions_partial_analysis;
      EditText ffbConditionsPartialAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (ffbConditionsPartialAnalysis == null) {
        break missingId;
      }

      id = R.id.ffb_conditions_partial_analysis_label;
      FloatingLabelView ffbConditionsPartialAnalysisLabel = ViewBindings.findChildViewById(rootView, id);
      if (ffbConditionsPartialAnalysisLabel == null) {
        break missingId;
      }

      id = R.id.timestamp_layout;
      View timestampLayout = ViewBindings.findChildViewById(rootView, id);
      if (timestampLayout == null) {
        break missingId;
      }
      // The include's root view is handed to its own binding class rather than stored raw.
      TimestampLayoutBinding binding_timestampLayout = TimestampLayoutBinding.bind(timestampLayout);

      return new AssessmentConditionsFfbEditAreaFragmentBinding((NestedScrollView) rootView,
          ffbConditionsPartialAnalysis, ffbConditionsPartialAnalysisLabel,
          binding_timestampLayout);
    }
    // Only reached by a break, when id still holds the unresolved view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
