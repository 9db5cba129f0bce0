/*
 * Inflates the activity_case_type layout and binds a header LinearLayout, a ViewSwitcher, a case
 * type name TextView, a collapse/expand icon and a menu view, the last wrapped in its own
 * ThreeDotMenuBinding. bind looks the five ids up in a fixed order and stops at the first missing
 * one, throwing with that id's resource name. Only when all are found does it build the holder.
 * The root LinearLayout is kept privately and returned by getRoot.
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
import com.privivio.cura.client.androidcore.databinding.ThreeDotMenuBinding;

public final class ActivityCaseTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout activitiesCaseTypeHeaderLayout;

  @NonNull
  public final ViewSwitcher activitiesSwitcher;

  @NonNull
  public final ThreeDotMenuBinding activityCasetypeMenu;

  @NonNull
  public final TextView caseTypeName;

  @NonNull
  public final IconicsImageView collapseExpandAreaIcon;

  private ActivityCaseTypeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activitiesCaseTypeHeaderLayout,
      @NonNull ViewSwitcher activitiesSwitcher,
      @NonNull ThreeDotMenuBinding activityCasetypeMenu, @NonNull TextView caseTypeName,
      @NonNull IconicsImageView collapseExpandAreaIcon) {
    this.rootView = rootView;
    this.activitiesCaseTypeHeaderLayout = activitiesCaseTypeHeaderLayout;
    this.activitiesSwitcher = activitiesSwitcher;
    this.activityCasetypeMenu = activityCasetypeMenu;
    this.caseTypeName = caseTypeName;
    this.collapseExpandAreaIcon = collapseExpandAreaIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCaseTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCaseTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind gets the layout root; attaching is then done explicitly and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_case_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCaseTypeBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // The order of lookups decides which id is reported when several are missing: header,
    // switcher, menu, name, then icon.
    missingId: {
      LinearLayout activitiesCaseTypeHeaderLayout = ViewBindings.findChildViewById(rootView, id = R.id.activities_case_type_header_layout);
      if (activitiesCaseTypeHeaderLayout == null) {
        break missingId;
      }

      ViewSwitcher activitiesSwitcher = ViewBindings.findChildViewById(rootView, id = R.id.activities_switcher);
      if (activitiesSwitcher == null) {
        break missingId;
      }

      // Typed only as View because the menu's own binding, not this class, resolves its children.
      View activityCasetypeMenu = ViewBindings.findChildViewById(rootView, id = R.id.activity_casetype_menu);
      if (activityCasetypeMenu == null) {
        break missingId;
      }
      // The menu's children are reached through this nested binding, stored as
      // activityCasetypeMenu, rather than as fields of this class.
      ThreeDotMenuBinding binding_activityCasetypeMenu = ThreeDotMenuBinding.bind(activityCasetypeMenu);

      TextView caseTypeName = ViewBindings.findChildViewById(rootView, id = R.id.case_type_name);
      if (caseTypeName == null) {
        break missingId;
      }

      IconicsImageView collapseExpandAreaIcon = ViewBindings.findChildViewById(rootView, id = R.id.collapse_expand_area_icon);
      if (collapseExpandAreaIcon == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only at construction; every other argument was already
      // checked non-null above.
      return new ActivityCaseTypeBinding((LinearLayout) rootView, activitiesCaseTypeHeaderLayout,
          activitiesSwitcher, binding_activityCasetypeMenu, caseTypeName, collapseExpandAreaIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
