/*
 * Holds typed references to one extra-or-acute visit row with a RelativeLayout root. The row's
 * children are an action menu, text and important-info containers, an Iconics icon and several
 * TextViews. inflate builds it from R.layout.item_user_extra_or_acute_visit and passes it to bind.
 * bind resolves the menu first, wrapping it in ThreeDotMenuBinding, then looks up the remaining
 * eight views in a fixed order. The object is constructed only when all nine references are
 * present.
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

public final class ItemUserExtraOrAcuteVisitBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested binding for the included menu layout; its inner views are reached through it rather
   * than through ids on this row.
   */
  @NonNull
  public final ThreeDotMenuBinding actionMenu;

  /**
   * The field and its id are spelled extraOrActuteVisitTextBlock and
   * extra_or_actute_visit_text_block. Any rename has to keep the two in step, or bind will report
   * the id as missing.
   */
  @NonNull
  public final LinearLayout extraOrActuteVisitTextBlock;

  @NonNull
  public final TextView extraOrAcuteAddress;

  @NonNull
  public final TextView extraOrAcuteEndTime;

  /**
   * Typed as IconicsImageView, so the view found for this id must be that class or a subclass.
   */
  @NonNull
  public final IconicsImageView extraOrAcuteImportantIcon;

  @NonNull
  public final LinearLayout extraOrAcuteImportantLayout;

  @NonNull
  public final TextView extraOrAcuteItemDateMessage;

  @NonNull
  public final TextView extraOrAcuteItemType;

  @NonNull
  public final TextView extraOrAcuteStartTime;

  private ItemUserExtraOrAcuteVisitBinding(@NonNull RelativeLayout rootView,
      @NonNull ThreeDotMenuBinding actionMenu,
      @NonNull LinearLayout extraOrActuteVisitTextBlock, @NonNull TextView extraOrAcuteAddress,
      @NonNull TextView extraOrAcuteEndTime,
      @NonNull IconicsImageView extraOrAcuteImportantIcon,
      @NonNull LinearLayout extraOrAcuteImportantLayout,
      @NonNull TextView extraOrAcuteItemDateMessage, @NonNull TextView extraOrAcuteItemType,
      @NonNull TextView extraOrAcuteStartTime) {
    this.rootView = rootView;
    this.actionMenu = actionMenu;
    this.extraOrActuteVisitTextBlock = extraOrActuteVisitTextBlock;
    this.extraOrAcuteAddress = extraOrAcuteAddress;
    this.extraOrAcuteEndTime = extraOrAcuteEndTime;
    this.extraOrAcuteImportantIcon = extraOrAcuteImportantIcon;
    this.extraOrAcuteImportantLayout = extraOrAcuteImportantLayout;
    this.extraOrAcuteItemDateMessage = extraOrAcuteItemDateMessage;
    this.extraOrAcuteItemType = extraOrAcuteItemType;
    this.extraOrAcuteStartTime = extraOrAcuteStartTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserExtraOrAcuteVisitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserExtraOrAcuteVisitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets the row root. If attachToParent is true, parent must be
    // non-null for the following addView call.
    View root = inflater.inflate(R.layout.item_user_extra_or_acute_visit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserExtraOrAcuteVisitBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block, leaving its id for the error message.
    int id;
    // The menu is checked first, so a layout missing both the menu and any later view reports
    // action_menu.
    missingId: {
      id = R.id.action_menu;
      View actionMenu = ViewBindings.findChildViewById(rootView, id);
      if (actionMenu == null) {
        break missingId;
      }
      // Only the menu's root is found by id; ThreeDotMenuBinding.bind resolves its contents before
      // the next lookup starts.
      ThreeDotMenuBinding binding_actionMenu = ThreeDotMenuBinding.bind(actionMenu);

      id = R.id.extra_or_actute_visit_text_block;
      LinearLayout extraOrActuteVisitTextBlock = ViewBindings.findChildViewById(rootView, id);
      if (extraOrActuteVisitTextBlock == null) {
        break missingId;
      }

      id = R.id.extra_or_acute_address;
      TextView extraOrAcuteAddress = ViewBindings.findChildViewById(rootView, id);
      if (extraOrAcuteAddress == null) {
        break missingId;
      }

      id = R.id.extra_or_acute_end_time;
      TextView extraOrAcuteEndTime = ViewBindings.findChildViewById(rootView, id);
      if (extraOrAcuteEndTime == null) {
        break missingId;
      }

      id = R.id.extra_or_acute_important_icon;
      // The lookup infers the result type from the variable. A view of another class under this id
      // is not turned into null; it fails at this assignment with ClassCastException.
      IconicsImageView extraOrAcuteImportantIcon = ViewBindings.findChildViewById(rootView, id);
      if (extraOrAcuteImportantIcon == null) {
        break missingId;
      }

      id = R.id.extra_or_acute_important_layout;
      LinearLayout extraOrAcuteImportantLayout = ViewBindings.findChildViewById(rootView, id);
      if (extraOrAcuteImportantLayout == null) {
        break missingId;
      }

      id = R.id.extra_or_acute_item_date_message;
      TextView extraOrAcuteItemDateMessage = ViewBindings.findChildViewById(rootView, id);
      if (extraOrAcuteItemDateMessage == null) {
        break missingId;
      }

      id = R.id.extra_or_acute_item_type;
      TextView extraOrAcuteItemType = ViewBindings.findChildViewById(rootView, id);
      if (extraOrAcuteItemType == null) {
        break missingId;
      }

      id = R.id.extra_or_acute_start_time;
      TextView extraOrAcuteStartTime = ViewBindings.findChildViewById(rootView, id);
      if (extraOrAcuteStartTime == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the RelativeLayout cast is the last check on
      // the root.
      return new ItemUserExtraOrAcuteVisitBinding((RelativeLayout) rootView, binding_actionMenu,
          extraOrActuteVisitTextBlock, extraOrAcuteAddress, extraOrAcuteEndTime,
          extraOrAcuteImportantIcon, extraOrAcuteImportantLayout, extraOrAcuteItemDateMessage,
          extraOrAcuteItemType, extraOrAcuteStartTime);
    }
    // id names the lookup that failed. For example, if only the end time view is absent, the first
    // three checks pass and the message names extra_or_acute_end_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
