/*
 * Inflates or wraps the risk_behaviour_assessment_small_indicator_view layout and exposes its
 * LinearLayout root with three children: a plain View color bar, an inner LinearLayout content
 * area and a TextView text. Construction passes through bind, which resolves the children by ID in
 * a fixed order. It stops at the first one that is absent and reports it by resource name in a
 * NullPointerException.
 */
package com.privivio.cura.client.androidcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivio.cura.client.androidcore.R;

public final class RiskBehaviourAssessmentSmallIndicatorViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View riskBehaviourAssessmentColorBar;

  @NonNull
  public final LinearLayout riskBehaviourAssessmentContent;

  @NonNull
  public final TextView riskBehaviourAssessmentText;

  private RiskBehaviourAssessmentSmallIndicatorViewBinding(@NonNull LinearLayout rootView,
      @NonNull View riskBehaviourAssessmentColorBar,
      @NonNull LinearLayout riskBehaviourAssessmentContent,
      @NonNull TextView riskBehaviourAssessmentText) {
    this.rootView = rootView;
    this.riskBehaviourAssessmentColorBar = riskBehaviourAssessmentColorBar;
    this.riskBehaviourAssessmentContent = riskBehaviourAssessmentContent;
    this.riskBehaviourAssessmentText = riskBehaviourAssessmentText;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RiskBehaviourAssessmentSmallIndicatorViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RiskBehaviourAssessmentSmallIndicatorViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets parent supply layout params while the returned
    // view stays the layout root, which bind expects to be a LinearLayout.
    View root = inflater.inflate(R.layout.risk_behaviour_assessment_small_indicator_view, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RiskBehaviourAssessmentSmallIndicatorViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order color bar, content, text, and id is set before each one. A break
    // therefore leaves id holding the ID that was not found; for example, a missing text view
    // yields its name even though the first two lookups succeeded.
    missingId: {
      id = R.id.risk_behaviour_assessment_color_bar;
      View riskBehaviourAssessmentColorBar = ViewBindings.findChildViewById(rootView, id);
      if (riskBehaviourAssessmentColorBar == null) {
        break missingId;
      }

      id = R.id.risk_behaviour_assessment_content;
      LinearLayout riskBehaviourAssessmentContent = ViewBindings.findChildViewById(rootView, id);
      if (riskBehaviourAssessmentContent == null) {
        break missingId;
      }

      id = R.id.risk_behaviour_assessment_text;
      TextView riskBehaviourAssessmentText = ViewBindings.findChildViewById(rootView, id);
      if (riskBehaviourAssessmentText == null) {
        break missingId;
      }

      return new RiskBehaviourAssessmentSmallIndicatorViewBinding((LinearLayout) rootView,
          riskBehaviourAssessmentColorBar, riskBehaviourAssessmentContent,
          riskBehaviourAssessmentText);
    }
    // getResourceName turns the numeric ID into its package:type/entry name so the exception
    // message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
