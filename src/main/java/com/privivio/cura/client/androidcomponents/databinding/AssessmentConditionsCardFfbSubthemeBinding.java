/*
 * Binds the one-view assessment_conditions_card_ffb_subtheme layout. inflate builds the view tree
 * and hands it to bind, which finds the subtheme_text TextView under the root LinearLayout and
 * keeps both in final fields for the caller.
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

public final class AssessmentConditionsCardFfbSubthemeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView subthemeText;

  private AssessmentConditionsCardFfbSubthemeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView subthemeText) {
    this.rootView = rootView;
    this.subthemeText = subthemeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssessmentConditionsCardFfbSubthemeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssessmentConditionsCardFfbSubthemeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so parent can still size the root. When attachToParent is true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.assessment_conditions_card_ffb_subtheme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssessmentConditionsCardFfbSubthemeBinding bind(@NonNull View rootView) {
    // A null result means the layout lacks the subtheme_text child. bind then throws
    // NullPointerException naming that id's resource name instead of returning a half-filled
    // binding.
    TextView subthemeText = ViewBindings.findChildViewById(rootView, R.id.subtheme_text);
    if (subthemeText != null) {
      return new AssessmentConditionsCardFfbSubthemeBinding((LinearLayout) rootView,
          subthemeText);
    }
    String missingId = rootView.getResources().getResourceName(R.id.subtheme_text);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
