/*
 * Gives typed access to the views of the fragment_case_waits layout, whose root is a
 * NestedScrollView. Both inflate overloads inflate the layout and pass its root to bind. bind
 * looks up the three required children by id and builds an instance only when every one is found;
 * otherwise it throws. Callers then reach the scroll view through getRoot and the children through
 * the public final fields, which the private constructor sets only from bind.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.uihelpers.widget.FloatingLabelView;

public final class FragmentCaseWaitsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final FloatingLabelView activityCaseWaitings;

  @NonNull
  public final Button addWaits;

  @NonNull
  public final LinearLayout caseWaitsTableList;

  private FragmentCaseWaitsBinding(@NonNull NestedScrollView rootView,
      @NonNull FloatingLabelView activityCaseWaitings, @NonNull Button addWaits,
      @NonNull LinearLayout caseWaitsTableList) {
    this.rootView = rootView;
    this.activityCaseWaitings = activityCaseWaitings;
    this.addWaits = addWaits;
    this.caseWaitsTableList = caseWaitsTableList;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCaseWaitsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCaseWaitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, so parent only supplies layout parameters;
    // attaching happens separately through addView when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_case_waits, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCaseWaitsBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block so its id can be reported.
    int id;
    // id holds the lookup in progress, so after a break it names the first absent view in this
    // order: if add_waits and case_waits_table_list were both missing, the message names
    // add_waits.
    missingId: {
      id = R.id.activity_case_waitings;
      FloatingLabelView activityCaseWaitings = ViewBindings.findChildViewById(rootView, id);
      if (activityCaseWaitings == null) {
        break missingId;
      }

      id = R.id.add_waits;
      Button addWaits = ViewBindings.findChildViewById(rootView, id);
      if (addWaits == null) {
        break missingId;
      }

      id = R.id.case_waits_table_list;
      LinearLayout caseWaitsTableList = ViewBindings.findChildViewById(rootView, id);
      if (caseWaitsTableList == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a NestedScrollView, and that happens
      // only after all three lookups have passed.
      return new FragmentCaseWaitsBinding((NestedScrollView) rootView, activityCaseWaitings,
          addWaits, caseWaitsTableList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
