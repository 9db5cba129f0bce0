/*
 * Gives typed access to the pathway details screen, a NestedScrollView whose content holds a
 * pathway name, an IconicsImageView and two LinearLayout containers, one of them the activities
 * list. bind finds the four children by id in a fixed order and stops at the first absent one,
 * reporting its resource name in a NullPointerException. inflate builds pathway_details_fragment
 * and delegates to bind, so both entry points share that check.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mikepenz.iconics.view.IconicsImageView;
import com.privivio.cura.client.androidcomponents.R;

public final class PathwayDetailsFragmentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout activitiesList;

  @NonNull
  public final LinearLayout pathwayDetailsContainer;

  @NonNull
  public final TextView pathwayName;

  @NonNull
  public final IconicsImageView showObservationViewIcon;

  private PathwayDetailsFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout activitiesList, @NonNull LinearLayout pathwayDetailsContainer,
      @NonNull TextView pathwayName, @NonNull IconicsImageView showObservationViewIcon) {
    this.rootView = rootView;
    this.activitiesList = activitiesList;
    this.pathwayDetailsContainer = pathwayDetailsContainer;
    this.pathwayName = pathwayName;
    this.showObservationViewIcon = showObservationViewIcon;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PathwayDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PathwayDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, because addView is called on it after
    // inflation.
    View root = inflater.inflate(R.layout.pathway_details_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PathwayDetailsFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Trace: with activities_list and pathway_details_container present but pathway_name absent,
    // id ends as R.id.pathway_name and show_observation_view_icon is never looked up.
    missingId: {
      id = R.id.activities_list;
      LinearLayout activitiesList = ViewBindings.findChildViewById(rootView, id);
      if (activitiesList == null) {
        break missingId;
      }

      id = R.id.pathway_details_container;
      LinearLayout pathwayDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (pathwayDetailsContainer == null) {
        break missingId;
      }

      id = R.id.pathway_name;
      TextView pathwayName = ViewBindings.findChildViewById(rootView, id);
      if (pathwayName == null) {
        break missingId;
      }

      id = R.id.show_observation_view_icon;
      IconicsImageView showObservationViewIcon = ViewBindings.findChildViewById(rootView, id);
      if (showObservationViewIcon == null) {
        break missingId;
      }

      // The root is cast only after all four children are found, so a root that is not a
      // NestedScrollView but also lacks a child reports the missing id rather than a
      // ClassCastException.
      return new PathwayDetailsFragmentBinding((NestedScrollView) rootView, activitiesList,
          pathwayDetailsContainer, pathwayName, showObservationViewIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
