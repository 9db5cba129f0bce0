/*
 * Binds one row of a message list: a RelativeLayout root with seven plain child views and a nested
 * three-dot menu that is wrapped in its own binding. inflate creates the row and passes it to
 * bind, which looks up the eight ids in a fixed order, wraps the menu through
 * ThreeDotMenuBinding.bind, and throws naming the first missing id. A returned binding has every
 * field set, and the menu's own children are reached through medcomMessageListItemDotMenu rather
 * than through this class.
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

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.androidcore.databinding.ThreeDotMenuBinding;

public final class MedcomMessageListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout medcomMessageListItemContent;

  @NonNull
  public final TextView medcomMessageListItemDate;

  /**
   * Unlike the other fields this holds a binding, not a view; its root is the view found under
   * this row by the dot-menu id.
   */
  @NonNull
  public final ThreeDotMenuBinding medcomMessageListItemDotMenu;

  /**
   * Typed as plain View, so the lookup accepts whatever view class the layout uses for this id.
   */
  @NonNull
  public final View medcomMessageListItemIndentation;

  @NonNull
  public final TextView medcomMessageListItemSubTitle;

  @NonNull
  public final TextView medcomMessageListItemSubject;

  @NonNull
  public final TextView medcomMessageListItemTypeAndStatus;

  @NonNull
  public final TextView medcomMessageListOrganizationName;

  private MedcomMessageListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout medcomMessageListItemContent,
      @NonNull TextView medcomMessageListItemDate,
      @NonNull ThreeDotMenuBinding medcomMessageListItemDotMenu,
      @NonNull View medcomMessageListItemIndentation,
      @NonNull TextView medcomMessageListItemSubTitle,
      @NonNull TextView medcomMessageListItemSubject,
      @NonNull TextView medcomMessageListItemTypeAndStatus,
      @NonNull TextView medcomMessageListOrganizationName) {
    this.rootView = rootView;
    this.medcomMessageListItemContent = medcomMessageListItemContent;
    this.medcomMessageListItemDate = medcomMessageListItemDate;
    this.medcomMessageListItemDotMenu = medcomMessageListItemDotMenu;
    this.medcomMessageListItemIndentation = medcomMessageListItemIndentation;
    this.medcomMessageListItemSubTitle = medcomMessageListItemSubTitle;
    this.medcomMessageListItemSubject = medcomMessageListItemSubject;
    this.medcomMessageListItemTypeAndStatus = medcomMessageListItemTypeAndStatus;
    this.medcomMessageListOrganizationName = medcomMessageListOrganizationName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MedcomMessageListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MedcomMessageListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent supplies the row's layout parameters; the addView below attaches it only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.medcom_message_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MedcomMessageListItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing child can be reported by name.
    int id;
    // Lookups run in this fixed order, which decides which id is reported: if both the date and
    // the subject are missing, the message names the date because it is checked first.
    missingId: {
      id = R.id.medcom_message_list_item_content;
      LinearLayout medcomMessageListItemContent = ViewBindings.findChildViewById(rootView, id);
      if (medcomMessageListItemContent == null) {
        break missingId;
      }

      id = R.id.medcom_message_list_item_date;
      TextView medcomMessageListItemDate = ViewBindings.findChildViewById(rootView, id);
      if (medcomMessageListItemDate == null) {
        break missingId;
      }

      id = R.id.medcom_message_list_item_dot_menu;
      // Fetched as a plain View because it is handed straight to the nested binding rather than
      // stored as a typed widget.
      View medcomMessageListItemDotMenu = ViewBindings.findChildViewById(rootView, id);
      if (medcomMessageListItemDotMenu == null) {
        break missingId;
      }
      // The wrap happens right after the lookup, so anything thrown by the nested bind leaves this
      // method directly, before the remaining ids are checked and without going through the
      // missing-id path below.
      ThreeDotMenuBinding binding_medcomMessageListItemDotMenu = ThreeDotMenuBinding.bind(medcomMessageListItemDotMenu);

      id = R.id.medcom_message_list_item_indentation;
      View medcomMessageListItemIndentation = ViewBindings.findChildViewById(rootView, id);
      if (medcomMessageListItemIndentation == null) {
        break missingId;
      }

      id = R.id.medcom_message_list_item_sub_title;
      TextView medcomMessageListItemSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (medcomMessageListItemSubTitle == null) {
        break missingId;
      }

      id = R.id.medcom_message_list_item_subject;
      TextView medcomMessageListItemSubject = ViewBindings.findChildViewById(rootView, id);
      if (medcomMessageListItemSubject == null) {
        break missingId;
      }

      id = R.id.medcom_message_list_item_type_and_status;
      TextView medcomMessageListItemTypeAndStatus = ViewBindings.findChildViewById(rootView, id);
      if (medcomMessageListItemTypeAndStatus == null) {
        break missingId;
      }

      id = R.id.medcom_message_list_organization_name;
      TextView medcomMessageListOrganizationName = ViewBindings.findChildViewById(rootView, id);
      if (medcomMessageListOrganizationName == null) {
        break missingId;
      }

      // The constructor receives the nested binding, not the raw menu view, and the cast requires
      // the layout's root to be a RelativeLayout or a ClassCastException is thrown.
      return new MedcomMessageListItemBinding((RelativeLayout) rootView,
          medcomMessageListItemContent, medcomMessageListItemDate, binding_medcomMessageListItemDotMenu,
          medcomMessageListItemIndentation, medcomMessageListItemSubTitle,
          medcomMessageListItemSubject, medcomMessageListItemTypeAndStatus,
          medcomMessageListOrganizationName);
    }
    // id still holds the value set just before the failed lookup, so the message names exactly
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
