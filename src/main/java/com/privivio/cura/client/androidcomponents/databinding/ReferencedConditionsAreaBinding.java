/*
 * Gives typed access to the five required children of the referenced_conditions_area layout, whose
 * root is a LinearLayout. The inflate overloads inflate the layout and defer to bind. bind finds
 * each child by id beneath the root in a fixed order and passes them, with the root cast to
 * LinearLayout, to the private constructor. A missing child ends bind with a NullPointerException
 * naming the first absent id. Otherwise the returned object simply holds final references for the
 * caller.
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

public final class ReferencedConditionsAreaBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is not one of the looked-up children, since bind obtains it by casting
   * the view it was given.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IconicsImageView areaCollapseIcon;

  @NonNull
  public final TextView areaHeader;

  @NonNull
  public final LinearLayout areaHeaderContainer;

  @NonNull
  public final LinearLayout referencedConditionsAreaList;

  /**
   * Declared as a ViewSwitcher, so bind succeeds only if the view under this id is of that class
   * or a subclass. A view of another class fails the assignment in bind with ClassCastException.
   */
  @NonNull
  public final ViewSwitcher referencedConditionsAreaSwitcher;

  private ReferencedConditionsAreaBinding(@NonNull LinearLayout rootView,
      @NonNull IconicsImageView areaCollapseIcon, @NonNull TextView areaHeader,
      @NonNull LinearLayout areaHeaderContainer, @NonNull LinearLayout referencedConditionsAreaList,
      @NonNull ViewSwitcher referencedConditionsAreaSwitcher) {
    this.rootView = rootView;
    this.areaCollapseIcon = areaCollapseIcon;
    this.areaHeader = areaHeader;
    this.areaHeaderContainer = areaHeaderContainer;
    this.referencedConditionsAreaList = referencedConditionsAreaList;
    this.referencedConditionsAreaSwitcher = referencedConditionsAreaSwitcher;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReferencedConditionsAreaBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReferencedConditionsAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params. Adding the view is a separate step, which
    // fails if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.referenced_conditions_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReferencedConditionsAreaBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      // Because lookups stop at the first failure, this is the id reported whenever the collapse
      // icon is missing, whatever else is also absent.
      id = R.id.area_collapse_icon;
      IconicsImageView areaCollapseIcon = ViewBindings.findChildViewById(rootView, id);
      if (areaCollapseIcon == null) {
        break missingId;
      }

      id = R.id.area_header;
      TextView areaHeader = ViewBindings.findChildViewById(rootView, id);
      if (areaHeader == null) {
        break missingId;
      }

      id = R.id.area_header_container;
      LinearLayout areaHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (areaHeaderContainer == null) {
        break missingId;
      }

      id = R.id.referenced_conditions_area_list;
      LinearLayout referencedConditionsAreaList = ViewBindings.findChildViewById(rootView, id);
      if (referencedConditionsAreaList == null) {
        break missingId;
      }

      id = R.id.referenced_conditions_area_switcher;
      ViewSwitcher referencedConditionsAreaSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (referencedConditionsAreaSwitcher == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the inflated root is a LinearLayout.
      return new ReferencedConditionsAreaBinding((LinearLayout) rootView, areaCollapseIcon,
          areaHeader, areaHeaderContainer, referencedConditionsAreaList,
          referencedConditionsAreaSwitcher);
    }
    // This is reached only via a break. id then holds the last id assigned, which is the one whose
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
