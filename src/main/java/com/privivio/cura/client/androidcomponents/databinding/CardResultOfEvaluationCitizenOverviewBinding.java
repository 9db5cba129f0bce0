/*
 * Gives typed access to the card_result_of_evaluation_citizen_overview layout: an
 * ExpandableTextView summary and two TextViews for a pathway type and its title inside a
 * LinearLayout root. bind resolves the three descendants in order, reuses the root as
 * resultOfEvaluationItem, and throws on the first missing view. Both inflate overloads route
 * through bind.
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
import com.privivio.cura.client.core.uihelpers.ExpandableTextView;

public final class CardResultOfEvaluationCitizenOverviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the project's ExpandableTextView, so the view with this id in the layout must be that
   * class or a subclass for bind to succeed.
   */
  @NonNull
  public final ExpandableTextView resultOfEvaluationExpandableSummary;

  @NonNull
  public final LinearLayout resultOfEvaluationItem;

  @NonNull
  public final TextView resultOfEvaluationPathwayType;

  @NonNull
  public final TextView resultOfEvaluationPathwayTypeTitle;

  private CardResultOfEvaluationCitizenOverviewBinding(@NonNull LinearLayout rootView,
      @NonNull ExpandableTextView resultOfEvaluationExpandableSummary,
      @NonNull LinearLayout resultOfEvaluationItem,
      @NonNull TextView resultOfEvaluationPathwayType,
      @NonNull TextView resultOfEvaluationPathwayTypeTitle) {
    this.rootView = rootView;
    this.resultOfEvaluationExpandableSummary = resultOfEvaluationExpandableSummary;
    this.resultOfEvaluationItem = resultOfEvaluationItem;
    this.resultOfEvaluationPathwayType = resultOfEvaluationPathwayType;
    this.resultOfEvaluationPathwayTypeTitle = resultOfEvaluationPathwayTypeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardResultOfEvaluationCitizenOverviewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardResultOfEvaluationCitizenOverviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs layout parameters; attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.card_result_of_evaluation_citizen_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardResultOfEvaluationCitizenOverviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.result_of_evaluation_expandable_summary;
      // The result type is inferred from this declaration, so a view of another class under this
      // id throws ClassCastException instead of the missing-view exception.
      ExpandableTextView resultOfEvaluationExpandableSummary = ViewBindings.findChildViewById(rootView, id);
      if (resultOfEvaluationExpandableSummary == null) {
        break missingId;
      }

      // Cast between lookups without touching id, so a wrong root type fails here with
      // ClassCastException before the pathway views are checked.
      LinearLayout resultOfEvaluationItem = (LinearLayout) rootView;

      id = R.id.result_of_evaluation_pathway_type;
      TextView resultOfEvaluationPathwayType = ViewBindings.findChildViewById(rootView, id);
      if (resultOfEvaluationPathwayType == null) {
        break missingId;
      }

      id = R.id.result_of_evaluation_pathway_type_title;
      TextView resultOfEvaluationPathwayTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (resultOfEvaluationPathwayTypeTitle == null) {
        break missingId;
      }

      // The root appears twice, as rootView and as resultOfEvaluationItem, both the same
      // LinearLayout.
      return new CardResultOfEvaluationCitizenOverviewBinding((LinearLayout) rootView,
          resultOfEvaluationExpandableSummary, resultOfEvaluationItem,
          resultOfEvaluationPathwayType, resultOfEvaluationPathwayTypeTitle);
    }
    // Example: with the summary present but result_of_evaluation_pathway_type missing, id holds
    // that value and the message ends with id/result_of_evaluation_pathway_type; the title is
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
