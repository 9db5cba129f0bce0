/*
 * Holds typed references to the views of the area_general_information layout: a collapse/expand
 * icon, a list container, a ViewSwitcher, a header row and an area name text. An instance comes
 * either from inflate, which builds the layout and passes its root on to bind, or from bind called
 * on a view tree that already exists. bind looks up each required child by ID in a fixed order and
 * throws a NullPointerException naming the first one it cannot find, so a returned instance has
 * every field set. The root must be a LinearLayout, because bind casts it.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mikepenz.iconics.view.IconicsImageView;
import com.privivio.cura.client.androidcomponents.R;

public final class AreaGeneralInformationBinding implements ViewBinding {
  /**
   * Top view of the layout, handed out by getRoot; the other fields are views found beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IconicsImageView collapseExpandProblemAreaIcon;

  @NonNull
  public final LinearLayout generalInformationAreaList;

  @NonNull
  public final ViewSwitcher generalInformationAreaSwitcher;

  @NonNull
  public final LinearLayout generalInformationHeader;

  @NonNull
  public final TextView generalInformationOverviewAreaName;

  private AreaGeneralInformationBinding(@NonNull LinearLayout rootView,
      @NonNull IconicsImageView collapseExpandProblemAreaIcon,
      @NonNull LinearLayout generalInformationAreaList,
      @NonNull ViewSwitcher generalInformationAreaSwitcher,
      @NonNull LinearLayout generalInformationHeader,
      @NonNull TextView generalInformationOverviewAreaName) {
    this.rootView = rootView;
    this.collapseExpandProblemAreaIcon = collapseExpandProblemAreaIcon;
    this.generalInformationAreaList = generalInformationAreaList;
    this.generalInformationAreaSwitcher = generalInformationAreaSwitcher;
    this.generalInformationHeader = generalInformationHeader;
    this.generalInformationOverviewAreaName = generalInformationOverviewAreaName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AreaGeneralInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no container-specific layout params and the root stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AreaGeneralInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params that suit it; attaching
    // is held back here and done by addView below, so the root returned is the layout's own top
    // view in both cases.
    View root = inflater.inflate(R.layout.area_general_information, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AreaGeneralInformationBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // id is assigned before each lookup, so a null result that breaks out of the block leaves id
    // holding that view's ID for the error below. Example: the icon is found, id becomes
    // general_information_area_list, that lookup returns null, and the break skips the remaining
    // three lookups.
    missingId: {
      id = R.id.collapse_expand_problem_area_icon;
      IconicsImageView collapseExpandProblemAreaIcon = ViewBindings.findChildViewById(rootView, id);
      if (collapseExpandProblemAreaIcon == null) {
        break missingId;
      }

      id = R.id.general_information_area_list;
      LinearLayout generalInformationAreaList = ViewBindings.findChildViewById(rootView, id);
      if (generalInformationAreaList == null) {
        break missingId;
      }

      id = R.id.general_information_area_switcher;
      ViewSwitcher generalInformationAreaSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (generalInformationAreaSwitcher == null) {
        break missingId;
      }

      id = R.id.generalInformationHeader;
      LinearLayout generalInformationHeader = ViewBindings.findChildViewById(rootView, id);
      if (generalInformationHeader == null) {
        break missingId;
      }

      id = R.id.general_information_overview_area_name;
      TextView generalInformationOverviewAreaName = ViewBindings.findChildViewById(rootView, id);
      if (generalInformationOverviewAreaName == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new AreaGeneralInformationBinding((LinearLayout) rootView,
          collapseExpandProblemAreaIcon, generalInformationAreaList,
          generalInformationAreaSwitcher, generalInformationHeader,
          generalInformationOverviewAreaName);
    }
    // getResourceName turns the numeric ID into a package:id/entry name, so the message identifies
    // the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
