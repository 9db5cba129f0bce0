/*
 * Binds the risk_behaviour_assessment_indicator_view layout: a LinearLayout root with a plain View
 * colour bar, a LinearLayout content area and a TextView. The inflate overloads inflate the layout
 * and pass its root to bind. bind looks up the three ids in order and builds the binding only when
 * each is found. Otherwise it throws a NullPointerException naming the first missing id's
 * resource.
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

public final class RiskBehaviourAssessmentIndicatorViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View riskBehaviourAssessmentColorBar;

  @NonNull
  public final LinearLayout riskBehaviourAssessmentContent;

  @NonNull
  public final TextView riskBehaviourAssessmentText;

  private RiskBehaviourAssessmentIndicatorViewBinding(@NonNull LinearLayout rootView,
      @NonNull View riskBehaviourAssessmentColorBar,
      @NonNull LinearLayout riskBehaviourAssessmentContent,
      @NonNull TextView riskBehaviourAssessmentText) {
    this.rootView = rootView;
    this.riskBehaviourAssessmentColorBar = riskBehaviourAssessmentColorBar;
    this.riskBehaviourAssessmentContent = riskBehaviourAssessmentContent;
    this.riskBehaviourAssessmentText = riskBehaviourAssessmentText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RiskBehaviourAssessmentIndicatorViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent with attachToParent set to false yields a detached root without parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RiskBehaviourAssessmentIndicatorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced false so inflate returns this layout's root for bind. The root is
    // attached afterwards only when attachToParent is true, and a null parent then fails at
    // addView.
    View root = inflater.inflate(R.layout.risk_behaviour_assessment_indicator_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RiskBehaviourAssessmentIndicatorViewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Checks the colour bar, then the content, then the text. For example, if the content is
    // missing, id holds risk_behaviour_assessment_content at the break, and the text view is never
    // looked up.
    missingId: {
      id = R.id.risk_behaviour_assessment_color_bar;
      View riskBehaviourAssessmentColorBar = ViewBindings.findChildViewById(rootView, id);
      if (riskBehaviourAssessmentColorBar == null) {
        break missingId;
      }

      id = R.id.risk_behaviour_assessment_content;
      // findChildViewById is generic, so the declared type here drives the cast. A view of another
      // type under this id fails with ClassCastException at this assignment.
      LinearLayout riskBehaviourAssessmentContent = ViewBindings.findChildViewById(rootView, id);
      if (riskBehaviourAssessmentContent == null) {
        break missingId;
      }

      id = R.id.risk_behaviour_assessment_text;
      TextView riskBehaviourAssessmentText = ViewBindings.findChildViewById(rootView, id);
      if (riskBehaviourAssessmentText == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new RiskBehaviourAssessmentIndicatorViewBinding((LinearLayout) rootView,
          riskBehaviourAssessmentColorBar, riskBehaviourAssessmentContent,
          riskBehaviourAssessmentText);
    }
    // id names the lookup that returned null, and getResourceName makes it readable in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
