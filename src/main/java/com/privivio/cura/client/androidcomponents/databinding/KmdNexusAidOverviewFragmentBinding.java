/*
 * Holds a typed reference to a layout rooted in a NestedScrollView that contains one RecyclerView.
 * inflate builds it from R.layout.kmd_nexus_aid_overview_fragment and passes it to bind. bind
 * finds the list by id and then constructs the object with the root cast to NestedScrollView.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivio.cura.client.androidcomponents.R;

public final class KmdNexusAidOverviewFragmentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The one child reference; bind guarantees it is present, so callers can set an adapter on it
   * without a null check.
   */
  @NonNull
  public final RecyclerView kmdNexusAidOverviewList;

  private KmdNexusAidOverviewFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView kmdNexusAidOverviewList) {
    this.rootView = rootView;
    this.kmdNexusAidOverviewList = kmdNexusAidOverviewList;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static KmdNexusAidOverviewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KmdNexusAidOverviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the scroll view root. A true attachToParent requires a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.kmd_nexus_aid_overview_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KmdNexusAidOverviewFragmentBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      id = R.id.kmd_nexus_aid_overview_list;
      // The RecyclerView is searched for below the root, so the scroll view's own id cannot
      // satisfy this lookup.
      RecyclerView kmdNexusAidOverviewList = ViewBindings.findChildViewById(rootView, id);
      if (kmdNexusAidOverviewList == null) {
        break missingId;
      }

      return new KmdNexusAidOverviewFragmentBinding((NestedScrollView) rootView,
          kmdNexusAidOverviewList);
    }
    // The only failure path reports kmd_nexus_aid_overview_list, in
    // package:id/kmd_nexus_aid_overview_list form. A root of the wrong type fails earlier, at the
    // cast in the return, with ClassCastException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
