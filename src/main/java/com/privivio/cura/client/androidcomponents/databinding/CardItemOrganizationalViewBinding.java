/*
 * Maps the organizational task card layout to typed fields, including the root layout itself and
 * an included three-dot menu with its own nested binding. Both inflate overloads end in bind. bind
 * finds eight children by ID in alphabetical ID order, reuses the root for the layout field, and
 * only then calls the private constructor. If any lookup returns null, bind stops there and
 * throws, naming that ID's resource.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mikepenz.iconics.view.IconicsImageView;
import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.androidcore.databinding.ThreeDotMenuBinding;

/**
 * Only bind creates instances; all fields are final and reference views inside the bound tree.
 */
public final class CardItemOrganizationalViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IconicsImageView itemRecurringTaskIcon;

  @NonNull
  public final LinearLayout organizationalTaskCardItem;

  @NonNull
  public final TextView organizationalTaskItemEndDate;

  /**
   * Refers to the root itself, the same object as rootView.
   */
  @NonNull
  public final RelativeLayout organizationalTaskItemLayout;

  /**
   * Nested binding for the included menu, built from the view with ID
   * organizational_task_item_menu.
   */
  @NonNull
  public final ThreeDotMenuBinding organizationalTaskItemMenu;

  @NonNull
  public final TextView organizationalTaskItemOrganization;

  @NonNull
  public final TextView organizationalTaskItemOwners;

  @NonNull
  public final TextView organizationalTaskItemStartDate;

  @NonNull
  public final TextView organizationalTaskItemTitle;

  private CardItemOrganizationalViewBinding(@NonNull RelativeLayout rootView,
      @NonNull IconicsImageView itemRecurringTaskIcon,
      @NonNull LinearLayout organizationalTaskCardItem,
      @NonNull TextView organizationalTaskItemEndDate,
      @NonNull RelativeLayout organizationalTaskItemLayout,
      @NonNull ThreeDotMenuBinding organizationalTaskItemMenu,
      @NonNull TextView organizationalTaskItemOrganization,
      @NonNull TextView organizationalTaskItemOwners,
      @NonNull TextView organizationalTaskItemStartDate,
      @NonNull TextView organizationalTaskItemTitle) {
    this.rootView = rootView;
    this.itemRecurringTaskIcon = itemRecurringTaskIcon;
    this.organizationalTaskCardItem = organizationalTaskCardItem;
    this.organizationalTaskItemEndDate = organizationalTaskItemEndDate;
    this.organizationalTaskItemLayout = organizationalTaskItemLayout;
    this.organizationalTaskItemMenu = organizationalTaskItemMenu;
    this.organizationalTaskItemOrganization = organizationalTaskItemOrganization;
    this.organizationalTaskItemOwners = organizationalTaskItemOwners;
    this.organizationalTaskItemStartDate = organizationalTaskItemStartDate;
    this.organizationalTaskItemTitle = organizationalTaskItemTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardItemOrganizationalViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardItemOrganizationalViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so parent supplies only layout params; when attaching is
    // requested, the root is added below and parent must not be null.
    View root = inflater.inflate(R.layout.card_item_organizational_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardItemOrganizationalViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in alphabetical ID order, so only the alphabetically first absent view is
    // reported; for example, with both the end date and the title missing,
    // organizational_task_item_end_date is named.
    missingId: {
      id = R.id.item_recurring_task_icon;
      // The generic result is cast to IconicsImageView at this assignment, so a view with this ID
      // of another class throws ClassCastException rather than the missing-view error.
      IconicsImageView itemRecurringTaskIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemRecurringTaskIcon == null) {
        break missingId;
      }

      id = R.id.organizational_task_card_item;
      LinearLayout organizationalTaskCardItem = ViewBindings.findChildViewById(rootView, id);
      if (organizationalTaskCardItem == null) {
        break missingId;
      }

      id = R.id.organizational_task_item_end_date;
      TextView organizationalTaskItemEndDate = ViewBindings.findChildViewById(rootView, id);
      if (organizationalTaskItemEndDate == null) {
        break missingId;
      }

      // Taken from the root without a search, because findChildViewById only looks below the root;
      // id still holds the end date's ID here but is reassigned before the next search.
      RelativeLayout organizationalTaskItemLayout = (RelativeLayout) rootView;

      id = R.id.organizational_task_item_menu;
      View organizationalTaskItemMenu = ViewBindings.findChildViewById(rootView, id);
      if (organizationalTaskItemMenu == null) {
        break missingId;
      }
      // Built only after its container was found, so the nested bind never receives null from this
      // method.
      ThreeDotMenuBinding binding_organizationalTaskItemMenu = ThreeDotMenuBinding.bind(organizationalTaskItemMenu);

      id = R.id.organizational_task_item_organization;
      TextView organizationalTaskItemOrganization = ViewBindings.findChildViewById(rootView, id);
      if (organizationalTaskItemOrganization == null) {
        break missingId;
      }

      id = R.id.organizational_task_item_owners;
      TextView organizationalTaskItemOwners = ViewBindings.findChildViewById(rootView, id);
      if (organizationalTaskItemOwners == null) {
        break missingId;
      }

      id = R.id.organizational_task_item_start_date;
      TextView organizationalTaskItemStartDate = ViewBindings.findChildViewById(rootView, id);
      if (organizationalTaskItemStartDate == null) {
        break missingId;
      }

      id = R.id.organizational_task_item_title;
      TextView organizationalTaskItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (organizationalTaskItemTitle == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; organizationalTaskItemLayout and the root are
      // passed as the same object.
      return new CardItemOrganizationalViewBinding((RelativeLayout) rootView, itemRecurringTaskIcon,
          organizationalTaskCardItem, organizationalTaskItemEndDate, organizationalTaskItemLayout,
          binding_organizationalTaskItemMenu, organizationalTaskItemOrganization,
          organizationalTaskItemOwners, organizationalTaskItemStartDate, organizationalTaskItemTitle);
    }
    // Reached only through a break; getResourceName turns the failing numeric ID into its readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
