/*
 * Binds the card_dynamic_observations_citizen_graph layout, whose LinearLayout root has no
 * required children and is exposed both through getRoot and as dynamicObservationsGraphs. Unlike
 * the lookup-based bindings, bind here never searches for views, so it cannot fail on a missing
 * id.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privivio.cura.client.androidcomponents.R;

public final class CardDynamicObservationsCitizenGraphBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dynamicObservationsGraphs;

  private CardDynamicObservationsCitizenGraphBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dynamicObservationsGraphs) {
    this.rootView = rootView;
    this.dynamicObservationsGraphs = dynamicObservationsGraphs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardDynamicObservationsCitizenGraphBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardDynamicObservationsCitizenGraphBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_dynamic_observations_citizen_graph, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardDynamicObservationsCitizenGraphBinding bind(@NonNull View rootView) {
    // Casting null succeeds silently, so without this check a binding holding null fields would be
    // built. The exception message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the graphs container, so both fields point to one view.
    LinearLayout dynamicObservationsGraphs = (LinearLayout) rootView;

    return new CardDynamicObservationsCitizenGraphBinding((LinearLayout) rootView,
        dynamicObservationsGraphs);
  }
}
