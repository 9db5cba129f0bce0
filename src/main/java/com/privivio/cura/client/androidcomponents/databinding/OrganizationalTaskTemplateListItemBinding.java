/*
 * Binds a list row with a LinearLayout root holding four TextViews (title, organization name,
 * start and end date-time) and an embedded three-dot menu. bind looks up the children by id in
 * this order: end date-time, menu, organization name, start date-time, title. It stops at the
 * first missing one and reports its id. The menu is found as a plain View and wrapped by
 * ThreeDotMenuBinding.bind, so that field holds a nested binding rather than a view. Any failure
 * inside that call surfaces before the remaining TextViews are checked.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.androidcore.databinding.ThreeDotMenuBinding;

public final class OrganizationalTaskTemplateListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView organizationalTaskTemplateItemEndDateTime;

  /**
   * Nested binding built from the view found under organizational_task_template_item_menu; the
   * menu's own views are reached through this object.
   */
  @NonNull
  public final ThreeDotMenuBinding organizationalTaskTemplateItemMenu;

  @NonNull
  public final TextView organizationalTaskTemplateItemOrganizationName;

  @NonNull
  public final TextView organizationalTaskTemplateItemStartDateTime;

  @NonNull
  public final TextView organizationalTaskTemplateItemTitle;

  private OrganizationalTaskTemplateListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView organizationalTaskTemplateItemEndDateTime,
      @NonNull ThreeDotMenuBinding organizationalTaskTemplateItemMenu,
      @NonNull TextView organizationalTaskTemplateItemOrganizationName,
      @NonNull TextView organizationalTaskTemplateItemStartDateTime,
      @NonNull TextView organizationalTaskTemplateItemTitle) {
    this.rootView = rootView;
    this.organizationalTaskTemplateItemEndDateTime = organizationalTaskTemplateItemEndDateTime;
    this.organizationalTaskTemplateItemMenu = organizationalTaskTemplateItemMenu;
    this.organizationalTaskTemplateItemOrganizationName = organizationalTaskTemplateItemOrganizationName;
    this.organizationalTaskTemplateItemStartDateTime = organizationalTaskTemplateItemStartDateTime;
    this.organizationalTaskTemplateItemTitle = organizationalTaskTemplateItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the row root carries no container layout params
   * until it is added.
   */
  @NonNull
  public static OrganizationalTaskTemplateListItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attachToRoot false and added to parent only afterwards.
   * attachToParent true with a null parent therefore fails at addView.
   */
  @NonNull
  public static OrganizationalTaskTemplateListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.organizational_task_template_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrganizationalTaskTemplateListItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.organizational_task_template_item_end_date_time;
      TextView organizationalTaskTemplateItemEndDateTime = ViewBindings.findChildViewById(rootView, id);
      if (organizationalTaskTemplateItemEndDateTime == null) {
        break missingId;
      }

      id = R.id.organizational_task_template_item_menu;
      // Typed as View because it is only handed to the nested binding's bind; a null result still
      // breaks out with the menu id.
      View organizationalTaskTemplateItemMenu = ViewBindings.findChildViewById(rootView, id);
      if (organizationalTaskTemplateItemMenu == null) {
        break missingId;
      }
      // Runs before the later lookups, so an exception thrown by ThreeDotMenuBinding.bind reaches
      // the caller instead of a missing-view report for the TextViews that follow.
      ThreeDotMenuBinding binding_organizationalTaskTemplateItemMenu = ThreeDotMenuBinding.bind(organizationalTaskTemplateItemMenu);

      id = R.id.organizational_task_template_item_organization_name;
      TextView organizationalTaskTemplateItemOrganizationName = ViewBindings.findChildViewById(rootView, id);
      if (organizationalTaskTemplateItemOrganizationName == null) {
        break missingId;
      }

      id = R.id.organizational_task_template_item_start_date_time;
      TextView organizationalTaskTemplateItemStartDateTime = ViewBindings.findChildViewById(rootView, id);
      if (organizationalTaskTemplateItemStartDateTime == null) {
        break missingId;
      }

      id = R.id.organizational_task_template_item_title;
      TextView organizationalTaskTemplateItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (organizationalTaskTemplateItemTitle == null) {
        break missingId;
      }

      // Requires a LinearLayout root; any other type throws ClassCastException here, after every
      // lookup has passed.
      return new OrganizationalTaskTemplateListItemBinding((LinearLayout) rootView,
          organizationalTaskTemplateItemEndDateTime, binding_organizationalTaskTemplateItemMenu,
          organizationalTaskTemplateItemOrganizationName,
          organizationalTaskTemplateItemStartDateTime, organizationalTaskTemplateItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
