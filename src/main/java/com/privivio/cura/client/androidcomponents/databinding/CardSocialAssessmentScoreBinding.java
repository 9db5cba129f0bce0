/*
 * Gives typed access to the card_social_assessment_score layout: a theme name, a subthemes list,
 * three RatingViews for score, previous and goal, and the TextViews lastModified and
 * previousModified. bind looks up all seven descendants in alphabetical id order and throws on the
 * first missing one. Only after every lookup succeeds does it cast the root to LinearLayout, in
 * the constructor call. Both inflate overloads route through bind.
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
import com.privivio.cura.client.core.uihelpers.rating.RatingView;

public final class CardSocialAssessmentScoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * goal, previous and score share the RatingView type, so only their ids tell them apart, and
   * bind matches each id to one field.
   */
  @NonNull
  public final RatingView goal;

  @NonNull
  public final TextView lastModified;

  @NonNull
  public final RatingView previous;

  @NonNull
  public final TextView previousModified;

  @NonNull
  public final RatingView score;

  @NonNull
  public final TextView subthemesList;

  @NonNull
  public final TextView themeName;

  private CardSocialAssessmentScoreBinding(@NonNull LinearLayout rootView,
      @NonNull RatingView goal, @NonNull TextView lastModified, @NonNull RatingView previous,
      @NonNull TextView previousModified, @NonNull RatingView score,
      @NonNull TextView subthemesList, @NonNull TextView themeName) {
    this.rootView = rootView;
    this.goal = goal;
    this.lastModified = lastModified;
    this.previous = previous;
    this.previousModified = previousModified;
    this.score = score;
    this.subthemesList = subthemesList;
    this.themeName = themeName;
  }

  /**
   * No public field points to the root, so this is the only way to reach it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardSocialAssessmentScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardSocialAssessmentScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached with parent used for layout parameters; addView runs only when asked and
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.card_social_assessment_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardSocialAssessmentScoreBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is updated before every lookup, and the labeled break leaves it pointing at the failed
      // one.
      id = R.id.goal;
      RatingView goal = ViewBindings.findChildViewById(rootView, id);
      if (goal == null) {
        break missingId;
      }

      id = R.id.last_modified;
      TextView lastModified = ViewBindings.findChildViewById(rootView, id);
      if (lastModified == null) {
        break missingId;
      }

      id = R.id.previous;
      RatingView previous = ViewBindings.findChildViewById(rootView, id);
      if (previous == null) {
        break missingId;
      }

      id = R.id.previous_modified;
      TextView previousModified = ViewBindings.findChildViewById(rootView, id);
      if (previousModified == null) {
        break missingId;
      }

      id = R.id.score;
      RatingView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      id = R.id.subthemes_list;
      TextView subthemesList = ViewBindings.findChildViewById(rootView, id);
      if (subthemesList == null) {
        break missingId;
      }

      id = R.id.theme_name;
      TextView themeName = ViewBindings.findChildViewById(rootView, id);
      if (themeName == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup succeeded, so a root that is not a
      // LinearLayout fails with ClassCastException rather than a missing-view error.
      return new CardSocialAssessmentScoreBinding((LinearLayout) rootView, goal, lastModified,
          previous, previousModified, score, subthemesList, themeName);
    }
    // Example: if goal and last_modified are found but previous is not, id holds R.id.previous and
    // the message ends with id/previous; later ids are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
