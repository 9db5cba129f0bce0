/*
 * Binds the waits overview layout: a FloatingLabelView, an add button, a LinearLayout table, and
 * the root itself. bind looks up the three children in order and throws on the first one missing,
 * and both inflate methods finish by calling bind. The root is exposed twice, through getRoot and
 * through the requestWaitsDialog field, and both refer to the same NestedScrollView object.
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

public final class FragmentRequestWaitsOverviewBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final FloatingLabelView activityRequestWaiting;

  @NonNull
  public final Button addWaits;

  /**
   * Same object as rootView; bind sets it by casting the root rather than by looking up an id.
   */
  @NonNull
  public final NestedScrollView requestWaitsDialog;

  @NonNull
  public final LinearLayout requestWaitsTable;

  private FragmentRequestWaitsOverviewBinding(@NonNull NestedScrollView rootView,
      @NonNull FloatingLabelView activityRequestWaiting, @NonNull Button addWaits,
      @NonNull NestedScrollView requestWaitsDialog, @NonNull LinearLayout requestWaitsTable) {
    this.rootView = rootView;
    this.activityRequestWaiting = activityRequestWaiting;
    this.addWaits = addWaits;
    this.requestWaitsDialog = requestWaitsDialog;
    this.requestWaitsTable = requestWaitsTable;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRequestWaitsOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRequestWaitsOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, inflate returns the layout root for bind; attaching happens next, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_request_waits_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRequestWaitsOverviewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; its id is then reported below.
    int id;
    missingId: {
      id = R.id.activity_request_waiting;
      FloatingLabelView activityRequestWaiting = ViewBindings.findChildViewById(rootView, id);
      if (activityRequestWaiting == null) {
        break missingId;
      }

      id = R.id.add_waits;
      Button addWaits = ViewBindings.findChildViewById(rootView, id);
      if (addWaits == null) {
        break missingId;
      }

      // No lookup happens here, because the root itself carries this reference, so id is left
      // unchanged and a missing table below is still reported under its own id. A root that is not
      // a NestedScrollView throws ClassCastException at this line, before the table is searched.
      NestedScrollView requestWaitsDialog = (NestedScrollView) rootView;

      id = R.id.request_waits_table;
      LinearLayout requestWaitsTable = ViewBindings.findChildViewById(rootView, id);
      if (requestWaitsTable == null) {
        break missingId;
      }

      // Reached only after the label, the button and the table were all found.
      return new FragmentRequestWaitsOverviewBinding((NestedScrollView) rootView,
          activityRequestWaiting, addWaits, requestWaitsDialog, requestWaitsTable);
    }
    // Reports only the first missing id; for example, if add_waits is absent, the table is never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
