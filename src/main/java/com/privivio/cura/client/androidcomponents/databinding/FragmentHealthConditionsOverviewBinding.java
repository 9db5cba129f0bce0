/*
 * Binds the fragment_health_conditions_overview layout, holding its list container and its
 * scrolling root. inflate builds the tree and passes the root to bind, which requires exactly one
 * child id and throws a NullPointerException naming that id when it is absent.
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

public final class FragmentHealthConditionsOverviewBinding implements ViewBinding {
  private final NestedScrollView rootView;

  public final LinearLayout healthConditionOverviewList;

  /**
   * Refers to the same object as rootView: bind fills it with the root itself rather than with a
   * child lookup.
   */
  public final NestedScrollView healthConditionOverviewScroll;

  private FragmentHealthConditionsOverviewBinding(NestedScrollView rootView,
      LinearLayout healthConditionOverviewList, NestedScrollView healthConditionOverviewScroll) {
    this.rootView = rootView;
    this.healthConditionOverviewList = healthConditionOverviewList;
    this.healthConditionOverviewScroll = healthConditionOverviewScroll;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHealthConditionsOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHealthConditionsOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.fragment_health_conditions_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHealthConditionsOverviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.health_condition_overview_list;
      LinearLayout healthConditionOverviewList = ViewBindings.findChildViewById(rootView, id);
      if (healthConditionOverviewList == null) {
        break missingId;
      }

      // Taken from the root by a cast, not a lookup, so it can never trigger the missing-id error;
      // a root of another type throws ClassCastException instead.
      NestedScrollView healthConditionOverviewScroll = (NestedScrollView) rootView;

      return new FragmentHealthConditionsOverviewBinding((NestedScrollView) rootView,
          healthConditionOverviewList, healthConditionOverviewScroll);
    }
    // id can only be R.id.health_condition_overview_list here, since that is the block's single
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
