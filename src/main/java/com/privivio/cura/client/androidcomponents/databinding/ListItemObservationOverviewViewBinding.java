/*
 * Wraps a list-row layout for an observation overview and gives typed, non-null handles to four of
 * its child views, so callers avoid repeated lookups. Both inflate overloads end in bind, which
 * finds each child by id under the root, stops at the first one it cannot find and throws naming
 * that id, or else builds the binding around the root cast to LinearLayout. Use inflate to create
 * a new row view and bind to wrap a view that already exists.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mikepenz.iconics.view.IconicsImageView;
import com.privivio.cura.client.androidcomponents.R;

public final class ListItemObservationOverviewViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView observationCitizen;

  @NonNull
  public final TextView observationTitle;

  @NonNull
  public final IconicsImageView preliminaryIcon;

  @NonNull
  public final RelativeLayout viewholderObs;

  /**
   * The constructor is private, so every instance comes from bind and has already passed all four
   * lookups.
   */
  private ListItemObservationOverviewViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView observationCitizen, @NonNull TextView observationTitle,
      @NonNull IconicsImageView preliminaryIcon, @NonNull RelativeLayout viewholderObs) {
    this.rootView = rootView;
    this.observationCitizen = observationCitizen;
    this.observationTitle = observationTitle;
    this.preliminaryIcon = preliminaryIcon;
    this.viewholderObs = viewholderObs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemObservationOverviewViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemObservationOverviewViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while asking not to attach still lets the root's layout parameters come from
    // the parent; the view is then added by hand just below, so it is added at most once.
    View root = inflater.inflate(R.layout.list_item_observation_overview_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemObservationOverviewViewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing child can be reported by name.
    int id;
    // Each failed lookup breaks out of this labelled block straight to the error path below; only
    // when all four views are found does the return inside the block run.
    missingId: {
      id = R.id.observation_citizen;
      TextView observationCitizen = ViewBindings.findChildViewById(rootView, id);
      if (observationCitizen == null) {
        break missingId;
      }

      id = R.id.observation_title;
      TextView observationTitle = ViewBindings.findChildViewById(rootView, id);
      if (observationTitle == null) {
        break missingId;
      }

      id = R.id.preliminary_icon;
      IconicsImageView preliminaryIcon = ViewBindings.findChildViewById(rootView, id);
      if (preliminaryIcon == null) {
        break missingId;
      }

      id = R.id.viewholder_obs;
      RelativeLayout viewholderObs = ViewBindings.findChildViewById(rootView, id);
      if (viewholderObs == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other root type
      // fails here with a ClassCastException.
      return new ListItemObservationOverviewViewBinding((LinearLayout) rootView,
          observationCitizen, observationTitle, preliminaryIcon, viewholderObs);
    }
    // getResourceName turns the numeric id into its resource name for the message, so a missing
    // icon is reported by a name ending in id/preliminary_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
