/*
 * Exposes the seven required children of the fragment_observation_drill_down layout as final typed
 * fields under a LinearLayout root. Both inflate overloads inflate that layout without letting the
 * inflater attach it, then pass the root to bind. bind looks up each child by id in a fixed order
 * and constructs the binding only when none is null. Otherwise it throws a NullPointerException
 * naming the first absent id.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivio.cura.client.androidcomponents.R;

public final class FragmentObservationDrillDownBinding implements ViewBinding {
  /**
   * Private root returned by getRoot as a LinearLayout; bind casts the supplied view to that type
   * without checking it first.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is set once by the private constructor and never reassigned, and bind
   * guarantees that none is null.
   */
  @NonNull
  public final LinearLayout dynamicObservationDrillDownDetails;

  @NonNull
  public final CheckBox dynamicObservationDrillDownGraph;

  @NonNull
  public final LinearLayout dynamicObservationDrillDownGraphLayout;

  @NonNull
  public final LinearLayout dynamicObservationDrillDownListAndDetails;

  @NonNull
  public final RecyclerView dynamicObservationDrillDownTypeObservationList;

  @NonNull
  public final ViewSwitcher dynamicObservationDrillDownViewSwitcher;

  @NonNull
  public final Button dynamicObservationDrillShowListScreen;

  private FragmentObservationDrillDownBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dynamicObservationDrillDownDetails,
      @NonNull CheckBox dynamicObservationDrillDownGraph,
      @NonNull LinearLayout dynamicObservationDrillDownGraphLayout,
      @NonNull LinearLayout dynamicObservationDrillDownListAndDetails,
      @NonNull RecyclerView dynamicObservationDrillDownTypeObservationList,
      @NonNull ViewSwitcher dynamicObservationDrillDownViewSwitcher,
      @NonNull Button dynamicObservationDrillShowListScreen) {
    this.rootView = rootView;
    this.dynamicObservationDrillDownDetails = dynamicObservationDrillDownDetails;
    this.dynamicObservationDrillDownGraph = dynamicObservationDrillDownGraph;
    this.dynamicObservationDrillDownGraphLayout = dynamicObservationDrillDownGraphLayout;
    this.dynamicObservationDrillDownListAndDetails = dynamicObservationDrillDownListAndDetails;
    this.dynamicObservationDrillDownTypeObservationList = dynamicObservationDrillDownTypeObservationList;
    this.dynamicObservationDrillDownViewSwitcher = dynamicObservationDrillDownViewSwitcher;
    this.dynamicObservationDrillShowListScreen = dynamicObservationDrillShowListScreen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentObservationDrillDownBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not applied and the caller must
    // attach the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentObservationDrillDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because it would then return the parent rather than
    // the layout root that bind expects. The parent still supplies layout parameters for the root.
    View root = inflater.inflate(R.layout.fragment_observation_drill_down, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentObservationDrillDownBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first required view that is missing.
    int id;
    // id is updated before each lookup, so after a break it names the view that failed; when
    // several views are absent, the earliest one in this order is reported.
    missingId: {
      id = R.id.dynamic_observation_drill_down_details;
      // A view that exists under this id but is not a LinearLayout fails at this typed assignment
      // with ClassCastException instead.
      LinearLayout dynamicObservationDrillDownDetails = ViewBindings.findChildViewById(rootView, id);
      if (dynamicObservationDrillDownDetails == null) {
        break missingId;
      }

      id = R.id.dynamic_observation_drill_down_graph;
      CheckBox dynamicObservationDrillDownGraph = ViewBindings.findChildViewById(rootView, id);
      if (dynamicObservationDrillDownGraph == null) {
        break missingId;
      }

      id = R.id.dynamic_observation_drill_down_graph_layout;
      LinearLayout dynamicObservationDrillDownGraphLayout = ViewBindings.findChildViewById(rootView, id);
      if (dynamicObservationDrillDownGraphLayout == null) {
        break missingId;
      }

      id = R.id.dynamic_observation_drill_down_list_and_details;
      LinearLayout dynamicObservationDrillDownListAndDetails = ViewBindings.findChildViewById(rootView, id);
      if (dynamicObservationDrillDownListAndDetails == null) {
        break missingId;
      }

      id = R.id.dynamic_observation_drill_down_type_observation_list;
      RecyclerView dynamicObservationDrillDownTypeObservationList = ViewBindings.findChildViewById(rootView, id);
      if (dynamicObservationDrillDownTypeObservationList == null) {
        break missingId;
      }

      id = R.id.dynamic_observation_drill_down_view_switcher;
      ViewSwitcher dynamicObservationDrillDownViewSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (dynamicObservationDrillDownViewSwitcher == null) {
        break missingId;
      }

      id = R.id.dynamic_observation_drill_show_list_screen;
      Button dynamicObservationDrillShowListScreen = ViewBindings.findChildViewById(rootView, id);
      if (dynamicObservationDrillShowListScreen == null) {
        break missingId;
      }

      // Runs only once all seven lookups returned non-null; a root that is not a LinearLayout
      // throws ClassCastException at this cast.
      return new FragmentObservationDrillDownBinding((LinearLayout) rootView,
          dynamicObservationDrillDownDetails, dynamicObservationDrillDownGraph,
          dynamicObservationDrillDownGraphLayout, dynamicObservationDrillDownListAndDetails,
          dynamicObservationDrillDownTypeObservationList, dynamicObservationDrillDownViewSwitcher,
          dynamicObservationDrillShowListScreen);
    }
    // For example, if the ViewSwitcher lookup is the first to fail, the five before it succeeded,
    // the button lookup after it never runs, and id is
    // R.id.dynamic_observation_drill_down_view_switcher. The message then ends with
    // id/dynamic_observation_drill_down_view_switcher, prefixed by its package.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
