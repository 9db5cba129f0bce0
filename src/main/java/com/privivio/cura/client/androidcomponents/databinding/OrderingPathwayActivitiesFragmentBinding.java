/*
 * Binds ordering_pathway_activities_fragment, whose root is a NestedScrollView, to typed fields
 * for an activity list, an organization search component and a start date picker. inflate creates
 * the tree and passes its root to bind. bind casts the root, then finds the three children in that
 * order, throwing with the resource name of the first one missing. The root is kept both as
 * rootView for getRoot and as orderingPathwayActivitiesFragment.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.uihelpers.widget.DateAndTimePicker;
import com.privivio.cura.client.core.uihelpers.widget.InfixSearchComponent;

/**
 * Generated class from Android Jetpack ViewBinding.
 */
public final class OrderingPathwayActivitiesFragmentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Same object as rootView, because bind casts the root once and passes it for both.
   */
  @NonNull
  public final NestedScrollView orderingPathwayActivitiesFragment;

  @NonNull
  public final LinearLayout orderingPathwayActivitiesList;

  @NonNull
  public final InfixSearchComponent orderingPathwayActivitiesOrganization;

  @NonNull
  public final DateAndTimePicker orderingPathwayActivitiesStartDate;

  private OrderingPathwayActivitiesFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull NestedScrollView orderingPathwayActivitiesFragment,
      @NonNull LinearLayout orderingPathwayActivitiesList,
      @NonNull InfixSearchComponent orderingPathwayActivitiesOrganization,
      @NonNull DateAndTimePicker orderingPathwayActivitiesStartDate) {
    this.rootView = rootView;
    this.orderingPathwayActivitiesFragment = orderingPathwayActivitiesFragment;
    this.orderingPathwayActivitiesList = orderingPathwayActivitiesList;
    this.orderingPathwayActivitiesOrganization = orderingPathwayActivitiesOrganization;
    this.orderingPathwayActivitiesStartDate = orderingPathwayActivitiesStartDate;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderingPathwayActivitiesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderingPathwayActivitiesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on: the parent only supplies layout parameters, and a true flag
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.ordering_pathway_activities_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderingPathwayActivitiesFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes first, so a root that is not a NestedScrollView throws ClassCastException
      // before any ID is checked.
      NestedScrollView orderingPathwayActivitiesFragment = (NestedScrollView) rootView;

      // id is set before each lookup so that after a break it still holds the ID that failed. For
      // example, with the list present but the organization component missing, the message names
      // ordering_pathway_activities_organization.
      id = R.id.ordering_pathway_activities_list;
      LinearLayout orderingPathwayActivitiesList = ViewBindings.findChildViewById(rootView, id);
      if (orderingPathwayActivitiesList == null) {
        break missingId;
      }

      id = R.id.ordering_pathway_activities_organization;
      InfixSearchComponent orderingPathwayActivitiesOrganization = ViewBindings.findChildViewById(rootView, id);
      if (orderingPathwayActivitiesOrganization == null) {
        break missingId;
      }

      id = R.id.ordering_pathway_activities_start_date;
      DateAndTimePicker orderingPathwayActivitiesStartDate = ViewBindings.findChildViewById(rootView, id);
      if (orderingPathwayActivitiesStartDate == null) {
        break missingId;
      }

      return new OrderingPathwayActivitiesFragmentBinding((NestedScrollView) rootView,
          orderingPathwayActivitiesFragment, orderingPathwayActivitiesList,
          orderingPathwayActivitiesOrganization, orderingPathwayActivitiesStartDate);
    }
    // getResourceName turns the numeric ID into its resource name for the message. Lookups stop at
    // the first miss, so at most one view is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
