/*
 * Binds the fetch_more_correspondence_letters_view layout: inflate creates its LinearLayout root,
 * and bind finds two IconicsButtons and one TextView under it in declaration order and stores them
 * with the root in final fields. A missing id ends binding with an exception naming the first one
 * not found, so a returned object holds all three views. The class sets no text or listeners;
 * callers act through the public fields.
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

import com.mikepenz.iconics.view.IconicsButton;
import com.privivio.cura.client.androidcomponents.R;

public final class FetchMoreCorrespondenceLettersViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both button fields share the IconicsButton type, so only their ids, ending 1_more_month and
   * 6_more_months, tell them apart.
   */
  @NonNull
  public final IconicsButton correspondenceLetterOverview1MoreMonth;

  @NonNull
  public final IconicsButton correspondenceLetterOverview6MoreMonths;

  @NonNull
  public final TextView correspondenceLetterOverviewPeriod;

  private FetchMoreCorrespondenceLettersViewBinding(@NonNull LinearLayout rootView,
      @NonNull IconicsButton correspondenceLetterOverview1MoreMonth,
      @NonNull IconicsButton correspondenceLetterOverview6MoreMonths,
      @NonNull TextView correspondenceLetterOverviewPeriod) {
    this.rootView = rootView;
    this.correspondenceLetterOverview1MoreMonth = correspondenceLetterOverview1MoreMonth;
    this.correspondenceLetterOverview6MoreMonths = correspondenceLetterOverview6MoreMonths;
    this.correspondenceLetterOverviewPeriod = correspondenceLetterOverviewPeriod;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FetchMoreCorrespondenceLettersViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FetchMoreCorrespondenceLettersViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the new root for bind rather than parent; when
    // attachToParent is true, parent must be non-null because addView is then called on it.
    View root = inflater.inflate(R.layout.fetch_more_correspondence_letters_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FetchMoreCorrespondenceLettersViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // A null lookup leaves id at the view being sought and jumps to the throw; e.g. if the
    // 6-more-months button is missing, the period TextView is never searched and the message names
    // that button's id.
    missingId: {
      id = R.id.correspondence_letter_overview_1_more_month;
      IconicsButton correspondenceLetterOverview1MoreMonth = ViewBindings.findChildViewById(rootView, id);
      if (correspondenceLetterOverview1MoreMonth == null) {
        break missingId;
      }

      id = R.id.correspondence_letter_overview_6_more_months;
      IconicsButton correspondenceLetterOverview6MoreMonths = ViewBindings.findChildViewById(rootView, id);
      if (correspondenceLetterOverview6MoreMonths == null) {
        break missingId;
      }

      id = R.id.correspondence_letter_overview_period;
      TextView correspondenceLetterOverviewPeriod = ViewBindings.findChildViewById(rootView, id);
      if (correspondenceLetterOverviewPeriod == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all three lookups succeed, so a root of another type
      // throws ClassCastException instead of the missing-view message.
      return new FetchMoreCorrespondenceLettersViewBinding((LinearLayout) rootView,
          correspondenceLetterOverview1MoreMonth, correspondenceLetterOverview6MoreMonths,
          correspondenceLetterOverviewPeriod);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
