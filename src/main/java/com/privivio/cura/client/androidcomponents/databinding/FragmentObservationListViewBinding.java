/*
 * Binds the fragment_observation_list_view layout to final fields: a LinearLayout root containing
 * a period TextView, its FloatingLabelView and a RecyclerView. Both inflate overloads inflate the
 * layout without letting the inflater attach it and defer to bind. bind checks the three ids in
 * order and throws, naming the first absent one, if any is missing.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.uihelpers.widget.FloatingLabelView;

public final class FragmentObservationListViewBinding implements ViewBinding {
  /**
   * Private root exposed by getRoot; the cast in bind assumes the layout root is a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dynamicObservationDrillDownPeriod;

  @NonNull
  public final FloatingLabelView dynamicObservationDrillDownPeriodLabel;

  @NonNull
  public final RecyclerView observationsListView;

  private FragmentObservationListViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dynamicObservationDrillDownPeriod,
      @NonNull FloatingLabelView dynamicObservationDrillDownPeriodLabel,
      @NonNull RecyclerView observationsListView) {
    this.rootView = rootView;
    this.dynamicObservationDrillDownPeriod = dynamicObservationDrillDownPeriod;
    this.dynamicObservationDrillDownPeriodLabel = dynamicObservationDrillDownPeriodLabel;
    this.observationsListView = observationsListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentObservationListViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are dropped and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentObservationListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_observation_list_view, parent, false);
    // Attached by hand so bind still receives the inflated root; parent must be non-null when
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentObservationListViewBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first required view that is missing.
    int id;
    // Because id is set before each lookup, a break leaves it holding the failed id. For example,
    // if only observations_list_view is absent, the first two lookups pass and the message reports
    // id/observations_list_view with its package prefix.
    missingId: {
      id = R.id.dynamic_observation_drill_down_period;
      TextView dynamicObservationDrillDownPeriod = ViewBindings.findChildViewById(rootView, id);
      if (dynamicObservationDrillDownPeriod == null) {
        break missingId;
      }

      id = R.id.dynamic_observation_drill_down_period_label;
      FloatingLabelView dynamicObservationDrillDownPeriodLabel = ViewBindings.findChildViewById(rootView, id);
      if (dynamicObservationDrillDownPeriodLabel == null) {
        break missingId;
      }

      id = R.id.observations_list_view;
      RecyclerView observationsListView = ViewBindings.findChildViewById(rootView, id);
      if (observationsListView == null) {
        break missingId;
      }

      // Reached only when all three views were found.
      return new FragmentObservationListViewBinding((LinearLayout) rootView,
          dynamicObservationDrillDownPeriod, dynamicObservationDrillDownPeriodLabel,
          observationsListView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
