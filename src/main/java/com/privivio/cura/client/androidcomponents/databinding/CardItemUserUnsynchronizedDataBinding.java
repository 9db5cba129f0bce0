/*
 * Gives typed, final references to the views of the unsynchronized data card, built from
 * R.layout.card_item_user_unsynchronized_data. inflate creates the tree and passes its root to
 * bind, which can also take a tree inflated elsewhere. bind makes twelve lookups by id in fixed
 * order, wraps the button and icon includes in ThreeDotMenuBinding and
 * ContextCardItemTypeIconBinding, casts the LinearLayout root into userUnsynchronizedDataCardItem,
 * and hands all of it to the private constructor. The first missing child stops bind with a
 * NullPointerException naming that id, and a root of another type fails the cast with
 * ClassCastException.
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
import com.privivio.cura.client.androidcore.databinding.ContextCardItemTypeIconBinding;
import com.privivio.cura.client.androidcore.databinding.ThreeDotMenuBinding;

public final class CardItemUserUnsynchronizedDataBinding implements ViewBinding {
  /**
   * Root of the card that getRoot returns; userUnsynchronizedDataCardItem holds the very same
   * view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout userUnsynchronizedDataCardCitizenLine;

  /**
   * Not a child lookup: bind stores the cast root here, so this field and getRoot give one object.
   */
  @NonNull
  public final LinearLayout userUnsynchronizedDataCardItem;

  /**
   * Nested binding for the menu include rather than a View; its views are reached through its own
   * fields, its top view through its getRoot.
   */
  @NonNull
  public final ThreeDotMenuBinding userUnsynchronizedDataCardItemButton;

  @NonNull
  public final TextView userUnsynchronizedDataCardItemCitizen;

  /**
   * Nested binding for the included type icon, handled the same way as the button binding.
   */
  @NonNull
  public final ContextCardItemTypeIconBinding userUnsynchronizedDataCardItemIcon;

  @NonNull
  public final TextView userUnsynchronizedDataCardItemLastSynced;

  @NonNull
  public final TextView userUnsynchronizedDataCardItemModifiedTime;

  @NonNull
  public final TextView userUnsynchronizedDataCardItemOtherResources;

  @NonNull
  public final TextView userUnsynchronizedDataCardItemOtherResourcesTitle;

  @NonNull
  public final TextView userUnsynchronizedDataCardItemStatus;

  @NonNull
  public final TextView userUnsynchronizedDataCardItemStatusFix;

  @NonNull
  public final LinearLayout userUnsynchronizedDataCardItemStatusFixLayout;

  @NonNull
  public final TextView userUnsynchronizedDataCardItemType;

  /**
   * Private and called only from bind once all twelve lookups found a view, so every field is set
   * and non-null from the start.
   */
  private CardItemUserUnsynchronizedDataBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout userUnsynchronizedDataCardCitizenLine,
      @NonNull LinearLayout userUnsynchronizedDataCardItem,
      @NonNull ThreeDotMenuBinding userUnsynchronizedDataCardItemButton,
      @NonNull TextView userUnsynchronizedDataCardItemCitizen,
      @NonNull ContextCardItemTypeIconBinding userUnsynchronizedDataCardItemIcon,
      @NonNull TextView userUnsynchronizedDataCardItemLastSynced,
      @NonNull TextView userUnsynchronizedDataCardItemModifiedTime,
      @NonNull TextView userUnsynchronizedDataCardItemOtherResources,
      @NonNull TextView userUnsynchronizedDataCardItemOtherResourcesTitle,
      @NonNull TextView userUnsynchronizedDataCardItemStatus,
      @NonNull TextView userUnsynchronizedDataCardItemStatusFix,
      @NonNull LinearLayout userUnsynchronizedDataCardItemStatusFixLayout,
      @NonNull TextView userUnsynchronizedDataCardItemType) {
    this.rootView = rootView;
    this.userUnsynchronizedDataCardCitizenLine = userUnsynchronizedDataCardCitizenLine;
    this.userUnsynchronizedDataCardItem = userUnsynchronizedDataCardItem;
    this.userUnsynchronizedDataCardItemButton = userUnsynchronizedDataCardItemButton;
    this.userUnsynchronizedDataCardItemCitizen = userUnsynchronizedDataCardItemCitizen;
    this.userUnsynchronizedDataCardItemIcon = userUnsynchronizedDataCardItemIcon;
    this.userUnsynchronizedDataCardItemLastSynced = userUnsynchronizedDataCardItemLastSynced;
    this.userUnsynchronizedDataCardItemModifiedTime = userUnsynchronizedDataCardItemModifiedTime;
    this.userUnsynchronizedDataCardItemOtherResources = userUnsynchronizedDataCardItemOtherResources;
    this.userUnsynchronizedDataCardItemOtherResourcesTitle = userUnsynchronizedDataCardItemOtherResourcesTitle;
    this.userUnsynchronizedDataCardItemStatus = userUnsynchronizedDataCardItemStatus;
    this.userUnsynchronizedDataCardItemStatusFix = userUnsynchronizedDataCardItemStatusFix;
    this.userUnsynchronizedDataCardItemStatusFixLayout = userUnsynchronizedDataCardItemStatusFixLayout;
    this.userUnsynchronizedDataCardItemType = userUnsynchronizedDataCardItemType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardItemUserUnsynchronizedDataBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout attributes are dropped, so the caller must supply
    // layout params when adding it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardItemUserUnsynchronizedDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent but not attached, so the inflater returns the card root that bind
    // needs rather than parent.
    View root = inflater.inflate(R.layout.card_item_user_unsynchronized_data, parent, false);
    // A true flag needs a non-null parent because addView is called on it; if bind then throws,
    // the root stays attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardItemUserUnsynchronizedDataBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup so the code after the labeled block can name the missing
    // view.
    int id;
    // Every failed check breaks out of this block to the throw at the end; the block only finishes
    // normally through the return.
    missingId: {
      id = R.id.user_unsynchronized_data_card_citizen_line;
      LinearLayout userUnsynchronizedDataCardCitizenLine = ViewBindings.findChildViewById(rootView, id);
      if (userUnsynchronizedDataCardCitizenLine == null) {
        break missingId;
      }

      // The root itself is this item, so it is cast rather than looked up; id keeps the citizen
      // line value, which never reaches the message because no break follows the cast.
      LinearLayout userUnsynchronizedDataCardItem = (LinearLayout) rootView;

      id = R.id.user_unsynchronized_data_card_item_button;
      // Found as a plain View because it is the top of an included layout, then wrapped in its
      // typed binding only after the null check.
      View userUnsynchronizedDataCardItemButton = ViewBindings.findChildViewById(rootView, id);
      if (userUnsynchronizedDataCardItemButton == null) {
        break missingId;
      }
      ThreeDotMenuBinding binding_userUnsynchronizedDataCardItemButton = ThreeDotMenuBinding.bind(userUnsynchronizedDataCardItemButton);

      id = R.id.user_unsynchronized_data_card_item_citizen;
      TextView userUnsynchronizedDataCardItemCitizen = ViewBindings.findChildViewById(rootView, id);
      if (userUnsynchronizedDataCardItemCitizen == null) {
        break missingId;
      }

      id = R.id.user_unsynchronized_data_card_item_icon;
      // Same pattern as the button: a plain View lookup, then a ContextCardItemTypeIconBinding
      // built on it.
      View userUnsynchronizedDataCardItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (userUnsynchronizedDataCardItemIcon == null) {
        break missingId;
      }
      ContextCardItemTypeIconBinding binding_userUnsynchronizedDataCardItemIcon = ContextCardItemTypeIconBinding.bind(userUnsynchronizedDataCardItemIcon);

      id = R.id.user_unsynchronized_data_card_item_last_synced;
      TextView userUnsynchronizedDataCardItemLastSynced = ViewBindings.findChildViewById(rootView, id);
      if (userUnsynchronizedDataCardItemLastSynced == null) {
        break missingId;
      }

      id = R.id.user_unsynchronized_data_card_item_modified_time;
      TextView userUnsynchronizedDataCardItemModifiedTime = ViewBindings.findChildViewById(rootView, id);
      if (userUnsynchronizedDataCardItemModifiedTime == null) {
        break missingId;
      }

      id = R.id.user_unsynchronized_data_card_item_other_resources;
      TextView userUnsynchronizedDataCardItemOtherResources = ViewBindings.findChildViewById(rootView, id);
      if (userUnsynchronizedDataCardItemOtherResources == null) {
        break missingId;
      }

      id = R.id.user_unsynchronized_data_card_item_other_resources_title;
      TextView userUnsynchronizedDataCardItemOtherResourcesTitle = ViewBindings.findChildViewById(rootView, id);
      if (userUnsynchronizedDataCardItemOtherResourcesTitle == null) {
        break missingId;
      }

      id = R.id.user_unsynchronized_data_card_item_status;
      TextView userUnsynchronizedDataCardItemStatus = ViewBindings.findChildViewById(rootView, id);
      if (userUnsynchronizedDataCardItemStatus == null) {
        break missingId;
      }

      // Lookup order decides what is reported: if both status_fix and type were missing, the
      // message would name status_fix, the earlier one.
      id = R.id.user_unsynchronized_data_card_item_status_fix;
      TextView userUnsynchronizedDataCardItemStatusFix = ViewBindings.findChildViewById(rootView, id);
      if (userUnsynchronizedDataCardItemStatusFix == null) {
        break missingId;
      }

      id = R.id.user_unsynchronized_data_card_item_status_fix_layout;
      LinearLayout userUnsynchronizedDataCardItemStatusFixLayout = ViewBindings.findChildViewById(rootView, id);
      if (userUnsynchronizedDataCardItemStatusFixLayout == null) {
        break missingId;
      }

      id = R.id.user_unsynchronized_data_card_item_type;
      TextView userUnsynchronizedDataCardItemType = ViewBindings.findChildViewById(rootView, id);
      if (userUnsynchronizedDataCardItemType == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; the root is cast again for rootView, giving the
      // same object as userUnsynchronizedDataCardItem.
      return new CardItemUserUnsynchronizedDataBinding((LinearLayout) rootView,
          userUnsynchronizedDataCardCitizenLine, userUnsynchronizedDataCardItem,
          binding_userUnsynchronizedDataCardItemButton, userUnsynchronizedDataCardItemCitizen,
          binding_userUnsynchronizedDataCardItemIcon, userUnsynchronizedDataCardItemLastSynced,
          userUnsynchronizedDataCardItemModifiedTime, userUnsynchronizedDataCardItemOtherResources,
          userUnsynchronizedDataCardItemOtherResourcesTitle, userUnsynchronizedDataCardItemStatus,
          userUnsynchronizedDataCardItemStatusFix, userUnsynchronizedDataCardItemStatusFixLayout,
          userUnsynchronizedDataCardItemType);
    }
    // getResourceName yields the package:type/entry form, so a missing last synced view produces a
    // message ending in id/user_unsynchronized_data_card_item_last_synced.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is signalled as NullPointerException, so callers that want to recover from a layout
    // mismatch must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
