/*
 * Holds typed references to the views of one card layout whose root is a LinearLayout, with ten
 * required children, two of them wrapped in their own nested bindings. A caller gets an instance
 * from inflate, which inflates the layout and may add it to a parent, or from bind, which takes a
 * root that is already inflated. Both routes end in bind, which checks each child id in a fixed
 * order and either builds the instance in one step or throws, naming the first id it could not
 * find. All fields are final and set once.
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

public final class CardItemCitizenUnsynchronizedDataBinding implements ViewBinding {
  /**
   * The root that bind received; bind casts it to LinearLayout only after every child lookup has
   * passed, so a root of another type fails with ClassCastException and not with a missing-view
   * error.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding rather than a view, built by passing the found child to the nested class's
   * own bind; its inner views are reached through this object.
   */
  @NonNull
  public final ThreeDotMenuBinding citizenUnsynchronizedDataCardItemButton;

  @NonNull
  public final ContextCardItemTypeIconBinding citizenUnsynchronizedDataCardItemIcon;

  @NonNull
  public final TextView citizenUnsynchronizedDataCardItemLastSynced;

  @NonNull
  public final TextView citizenUnsynchronizedDataCardItemModifiedTime;

  @NonNull
  public final TextView citizenUnsynchronizedDataCardItemOtherResources;

  @NonNull
  public final TextView citizenUnsynchronizedDataCardItemOtherResourcesTitle;

  @NonNull
  public final TextView citizenUnsynchronizedDataCardItemStatus;

  @NonNull
  public final TextView citizenUnsynchronizedDataCardItemStatusFix;

  /**
   * Typed as LinearLayout, unlike its TextView neighbours, so the view carrying this id in the
   * layout must be a LinearLayout or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout citizenUnsynchronizedDataCardItemStatusFixLayout;

  @NonNull
  public final TextView citizenUnsynchronizedDataCardItemType;

  /**
   * Private, so bind is the only way to build an instance, and it calls this only once every
   * lookup has succeeded.
   */
  private CardItemCitizenUnsynchronizedDataBinding(@NonNull LinearLayout rootView,
      @NonNull ThreeDotMenuBinding citizenUnsynchronizedDataCardItemButton,
      @NonNull ContextCardItemTypeIconBinding citizenUnsynchronizedDataCardItemIcon,
      @NonNull TextView citizenUnsynchronizedDataCardItemLastSynced,
      @NonNull TextView citizenUnsynchronizedDataCardItemModifiedTime,
      @NonNull TextView citizenUnsynchronizedDataCardItemOtherResources,
      @NonNull TextView citizenUnsynchronizedDataCardItemOtherResourcesTitle,
      @NonNull TextView citizenUnsynchronizedDataCardItemStatus,
      @NonNull TextView citizenUnsynchronizedDataCardItemStatusFix,
      @NonNull LinearLayout citizenUnsynchronizedDataCardItemStatusFixLayout,
      @NonNull TextView citizenUnsynchronizedDataCardItemType) {
    this.rootView = rootView;
    this.citizenUnsynchronizedDataCardItemButton = citizenUnsynchronizedDataCardItemButton;
    this.citizenUnsynchronizedDataCardItemIcon = citizenUnsynchronizedDataCardItemIcon;
    this.citizenUnsynchronizedDataCardItemLastSynced = citizenUnsynchronizedDataCardItemLastSynced;
    this.citizenUnsynchronizedDataCardItemModifiedTime = citizenUnsynchronizedDataCardItemModifiedTime;
    this.citizenUnsynchronizedDataCardItemOtherResources = citizenUnsynchronizedDataCardItemOtherResources;
    this.citizenUnsynchronizedDataCardItemOtherResourcesTitle = citizenUnsynchronizedDataCardItemOtherResourcesTitle;
    this.citizenUnsynchronizedDataCardItemStatus = citizenUnsynchronizedDataCardItemStatus;
    this.citizenUnsynchronizedDataCardItemStatusFix = citizenUnsynchronizedDataCardItemStatusFix;
    this.citizenUnsynchronizedDataCardItemStatusFixLayout = citizenUnsynchronizedDataCardItemStatusFixLayout;
    this.citizenUnsynchronizedDataCardItemType = citizenUnsynchronizedDataCardItemType;
  }

  /**
   * Returns the same object bind received, typed as LinearLayout so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's own layout parameters from the layout file are dropped and nothing
   * is attached.
   */
  @NonNull
  public static CardItemCitizenUnsynchronizedDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardItemCitizenUnsynchronizedDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters are built for it; false stops the
    // inflater from attaching, which would make it return the parent instead of the layout root,
    // so attaching is done by addView below.
    View root = inflater.inflate(R.layout.card_item_citizen_unsynchronized_data, parent, false);
    // With attachToParent true, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first missing id in lookup order, or ClassCastException
   * if the root or a found view has an unexpected type.
   */
  @NonNull
  public static CardItemCitizenUnsynchronizedDataBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The id is stored before each lookup so that after a break it still holds the one that
      // failed; if both the status and type views are absent, the checks stop at status and the
      // message names that id.
      id = R.id.citizen_unsynchronized_data_card_item_button;
      View citizenUnsynchronizedDataCardItemButton = ViewBindings.findChildViewById(rootView, id);
      if (citizenUnsynchronizedDataCardItemButton == null) {
        break missingId;
      }
      // The nested binding is built as soon as its host view is found, before any of the later ids
      // are checked.
      ThreeDotMenuBinding binding_citizenUnsynchronizedDataCardItemButton = ThreeDotMenuBinding.bind(citizenUnsynchronizedDataCardItemButton);

      id = R.id.citizen_unsynchronized_data_card_item_icon;
      View citizenUnsynchronizedDataCardItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (citizenUnsynchronizedDataCardItemIcon == null) {
        break missingId;
      }
      ContextCardItemTypeIconBinding binding_citizenUnsynchronizedDataCardItemIcon = ContextCardItemTypeIconBinding.bind(citizenUnsynchronizedDataCardItemIcon);

      id = R.id.citizen_unsynchronized_data_card_item_last_synced;
      // The target type comes from the assignment, so a view with this id that is not a TextView
      // throws ClassCastException here instead of breaking out.
      TextView citizenUnsynchronizedDataCardItemLastSynced = ViewBindings.findChildViewById(rootView, id);
      if (citizenUnsynchronizedDataCardItemLastSynced == null) {
        break missingId;
      }

      id = R.id.citizen_unsynchronized_data_card_item_modified_time;
      TextView citizenUnsynchronizedDataCardItemModifiedTime = ViewBindings.findChildViewById(rootView, id);
      if (citizenUnsynchronizedDataCardItemModifiedTime == null) {
        break missingId;
      }

      id = R.id.citizen_unsynchronized_data_card_item_other_resources;
      TextView citizenUnsynchronizedDataCardItemOtherResources = ViewBindings.findChildViewById(rootView, id);
      if (citizenUnsynchronizedDataCardItemOtherResources == null) {
        break missingId;
      }

      id = R.id.citizen_unsynchronized_data_card_item_other_resources_title;
      TextView citizenUnsynchronizedDataCardItemOtherResourcesTitle = ViewBindings.findChildViewById(rootView, id);
      if (citizenUnsynchronizedDataCardItemOtherResourcesTitle == null) {
        break missingId;
      }

      id = R.id.citizen_unsynchronized_data_card_item_status;
      TextView citizenUnsynchronizedDataCardItemStatus = ViewBindings.findChildViewById(rootView, id);
      if (citizenUnsynchronizedDataCardItemStatus == null) {
        break missingId;
      }

      id = R.id.citizen_unsynchronized_data_card_item_status_fix;
      TextView citizenUnsynchronizedDataCardItemStatusFix = ViewBindings.findChildViewById(rootView, id);
      if (citizenUnsynchronizedDataCardItemStatusFix == null) {
        break missingId;
      }

      id = R.id.citizen_unsynchronized_data_card_item_status_fix_layout;
      LinearLayout citizenUnsynchronizedDataCardItemStatusFixLayout = ViewBindings.findChildViewById(rootView, id);
      if (citizenUnsynchronizedDataCardItemStatusFixLayout == null) {
        break missingId;
      }

      id = R.id.citizen_unsynchronized_data_card_item_type;
      TextView citizenUnsynchronizedDataCardItemType = ViewBindings.findChildViewById(rootView, id);
      if (citizenUnsynchronizedDataCardItemType == null) {
        break missingId;
      }

      return new CardItemCitizenUnsynchronizedDataBinding((LinearLayout) rootView,
          binding_citizenUnsynchronizedDataCardItemButton, binding_citizenUnsynchronizedDataCardItemIcon,
          citizenUnsynchronizedDataCardItemLastSynced, citizenUnsynchronizedDataCardItemModifiedTime,
          citizenUnsynchronizedDataCardItemOtherResources,
          citizenUnsynchronizedDataCardItemOtherResourcesTitle,
          citizenUnsynchronizedDataCardItemStatus, citizenUnsynchronizedDataCardItemStatusFix,
          citizenUnsynchronizedDataCardItemStatusFixLayout,
          citizenUnsynchronizedDataCardItemType);
    }
    // Turns the numeric id into its full resource name, in the form package:type/entry, so the
    // message names the view as the layout file does.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as an unchecked exception, so callers get no compile-time prompt to handle a
    // missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
