/*
 * Binds the assessment_conditions_card_condition layout: a LinearLayout root holding a content
 * container, a ViewStub for condition details and a header text. inflate creates the layout and
 * hands its root to bind. bind searches for the three children in order, throwing a
 * NullPointerException with the resource name of the first missing one. Its structure matches the
 * card area binding, with condition IDs in place of area IDs.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivio.cura.client.androidcomponents.R;

public final class AssessmentConditionsCardConditionBinding implements ViewBinding {
  /**
   * Root of the condition card; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout conditionContent;

  /**
   * Holds the stub, not the inflated details. After the stub is inflated it is replaced in the
   * hierarchy, and this reference no longer points at anything visible.
   */
  @NonNull
  public final ViewStub conditionDetails;

  @NonNull
  public final TextView conditionHeader;

  private AssessmentConditionsCardConditionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout conditionContent, @NonNull ViewStub conditionDetails,
      @NonNull TextView conditionHeader) {
    this.rootView = rootView;
    this.conditionContent = conditionContent;
    this.conditionDetails = conditionDetails;
    this.conditionHeader = conditionHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssessmentConditionsCardConditionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument inflate with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssessmentConditionsCardConditionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root; the parent only influences its
    // layout params.
    View root = inflater.inflate(R.layout.assessment_conditions_card_condition, parent, false);
    // A non-null parent is needed whenever this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssessmentConditionsCardConditionBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // Before each search, the ID about to be searched for is stored in id, so a break out of the
    // block leaves it naming the absent view. If condition_header is the only one missing, content
    // and details are found and the error names condition_header.
    missingId: {
      id = R.id.condition_content;
      LinearLayout conditionContent = ViewBindings.findChildViewById(rootView, id);
      if (conditionContent == null) {
        break missingId;
      }

      id = R.id.condition_details;
      ViewStub conditionDetails = ViewBindings.findChildViewById(rootView, id);
      if (conditionDetails == null) {
        break missingId;
      }

      id = R.id.condition_header;
      TextView conditionHeader = ViewBindings.findChildViewById(rootView, id);
      if (conditionHeader == null) {
        break missingId;
      }

      // All three children exist at this point; a root that is not a LinearLayout throws
      // ClassCastException.
      return new AssessmentConditionsCardConditionBinding((LinearLayout) rootView, conditionContent,
          conditionDetails, conditionHeader);
    }
    // Turns the missing numeric ID into package:id/entry form so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
