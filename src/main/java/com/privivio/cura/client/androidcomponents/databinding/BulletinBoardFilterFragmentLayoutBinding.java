/*
 * Binds the bulletin board filter fragment layout: a NestedScrollView root with one required
 * checkbox, allOrganizations. inflate builds the tree and hands it to bind. bind finds the
 * checkbox by id below the root and throws with the id's resource name if it is absent.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.uihelpers.widget.CuraCheckbox;

public final class BulletinBoardFilterFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CuraCheckbox allOrganizations;

  /**
   * The constructor is private, so instances come only from bind once the checkbox has been found.
   */
  private BulletinBoardFilterFragmentLayoutBinding(@NonNull NestedScrollView rootView,
      @NonNull CuraCheckbox allOrganizations) {
    this.rootView = rootView;
    this.allOrganizations = allOrganizations;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static BulletinBoardFilterFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BulletinBoardFilterFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bulletin_board_filter_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BulletinBoardFilterFragmentLayoutBinding bind(@NonNull View rootView) {
    // Looks up the required child; if it is missing it is reported by its resource name.
    int id;
    // With only one lookup, the block keeps the same shape: a break skips the return and falls
    // through to the error with id already set.
    missingId: {
      id = R.id.all_organizations;
      CuraCheckbox allOrganizations = ViewBindings.findChildViewById(rootView, id);
      if (allOrganizations == null) {
        break missingId;
      }

      return new BulletinBoardFilterFragmentLayoutBinding((NestedScrollView) rootView,
          allOrganizations);
    }
    // Example: a layout lacking all_organizations ends here with id equal to
    // R.id.all_organizations, and the message names it in package:id/all_organizations form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
