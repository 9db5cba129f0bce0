/*
 * Binds the social_assesment_layout_expanded layout, a LinearLayout root whose fields cover three
 * RatingViews (goal, previous, score), paired title and content TextViews for citizen, others and
 * social-worker input, modification texts, and a subthemes title and list. Either inflate overload
 * builds the tree and hands it to bind. bind resolves all thirteen children by id in one fixed
 * pass and either returns a binding holding every one or throws, naming the first id that could
 * not be found. The fields are final, so a binding always reflects the view tree it was built
 * from.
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

public final class SocialAssesmentLayoutExpandedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contentInfoFromCitizen;

  @NonNull
  public final TextView contentInfoFromOthers;

  @NonNull
  public final TextView contentInfoFromSocialWorker;

  /**
   * goal, previous and score are the layout's RatingViews; the other children are plain TextViews.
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

  /**
   * titleFromSocial pairs with contentInfoFromSocialWorker, so the field names do not match one to
   * one across each title and content pair.
   */
  @NonNull
  public final TextView titleFromCitizen;

  @NonNull
  public final TextView titleFromOthers;

  @NonNull
  public final TextView titleFromSocial;

  @NonNull
  public final TextView titleSubthemes;

  /**
   * The root itself, under the layout's own name; it is never looked up as a child.
   */
  @NonNull
  public final LinearLayout wholeExpandedView;

  private SocialAssesmentLayoutExpandedBinding(@NonNull LinearLayout rootView,
      @NonNull TextView contentInfoFromCitizen, @NonNull TextView contentInfoFromOthers,
      @NonNull TextView contentInfoFromSocialWorker, @NonNull RatingView goal,
      @NonNull TextView lastModified, @NonNull RatingView previous,
      @NonNull TextView previousModified, @NonNull RatingView score,
      @NonNull TextView subthemesList, @NonNull TextView titleFromCitizen,
      @NonNull TextView titleFromOthers, @NonNull TextView titleFromSocial,
      @NonNull TextView titleSubthemes, @NonNull LinearLayout wholeExpandedView) {
    this.rootView = rootView;
    this.contentInfoFromCitizen = contentInfoFromCitizen;
    this.contentInfoFromOthers = contentInfoFromOthers;
    this.contentInfoFromSocialWorker = contentInfoFromSocialWorker;
    this.goal = goal;
    this.lastModified = lastModified;
    this.previous = previous;
    this.previousModified = previousModified;
    this.score = score;
    this.subthemesList = subthemesList;
    this.titleFromCitizen = titleFromCitizen;
    this.titleFromOthers = titleFromOthers;
    this.titleFromSocial = titleFromSocial;
    this.titleSubthemes = titleSubthemes;
    this.wholeExpandedView = wholeExpandedView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SocialAssesmentLayoutExpandedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SocialAssesmentLayoutExpandedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the parent only provides layout params; the explicit addView
    // attaches it next and needs a non-null parent.
    View root = inflater.inflate(R.layout.social_assesment_layout_expanded, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SocialAssesmentLayoutExpandedBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Lookups follow the field order shown, and the first null leaves the block with id set to
    // that child's id. For example, if goal and score are both absent, the three content views are
    // found first, then the break at goal means only goal is reported.
    missingId: {
      id = R.id.content_info_from_citizen;
      TextView contentInfoFromCitizen = ViewBindings.findChildViewById(rootView, id);
      if (contentInfoFromCitizen == null) {
        break missingId;
      }

      id = R.id.content_info_from_others;
      TextView contentInfoFromOthers = ViewBindings.findChildViewById(rootView, id);
      if (contentInfoFromOthers == null) {
        break missingId;
      }

      id = R.id.content_info_from_social_worker;
      TextView contentInfoFromSocialWorker = ViewBindings.findChildViewById(rootView, id);
      if (contentInfoFromSocialWorker == null) {
        break missingId;
      }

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

      id = R.id.title_from_citizen;
      TextView titleFromCitizen = ViewBindings.findChildViewById(rootView, id);
      if (titleFromCitizen == null) {
        break missingId;
      }

      id = R.id.title_from_others;
      TextView titleFromOthers = ViewBindings.findChildViewById(rootView, id);
      if (titleFromOthers == null) {
        break missingId;
      }

      id = R.id.title_from_social;
      TextView titleFromSocial = ViewBindings.findChildViewById(rootView, id);
      if (titleFromSocial == null) {
        break missingId;
      }

      id = R.id.title_subthemes;
      TextView titleSubthemes = ViewBindings.findChildViewById(rootView, id);
      if (titleSubthemes == null) {
        break missingId;
      }

      // The root doubles as wholeExpandedView, so it is cast rather than searched; a root that is
      // not a LinearLayout fails here with ClassCastException.
      LinearLayout wholeExpandedView = (LinearLayout) rootView;

      // rootView is passed both as the root and as wholeExpandedView, so getRoot() and
      // wholeExpandedView return one object.
      return new SocialAssesmentLayoutExpandedBinding((LinearLayout) rootView, contentInfoFromCitizen,
          contentInfoFromOthers, contentInfoFromSocialWorker, goal, lastModified, previous,
          previousModified, score, subthemesList, titleFromCitizen, titleFromOthers, titleFromSocial,
          titleSubthemes, wholeExpandedView);
    }
    // Reached only by a break, so id holds the id of the child whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
