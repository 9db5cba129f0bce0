/*
 * Binds the extra-or-acute card layout, whose RelativeLayout root also serves as one of its named
 * fields, together with an included three-dot menu. inflate hands the new root to bind. bind finds
 * three children by ID and reuses the root directly, then builds the binding. If any lookup fails,
 * it throws naming the first missing ID.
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

public final class CardItemExtraOrAcuteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout extraOrAcuteCardItem;

  @NonNull
  public final TextView extraOrAcuteCardItemDuration;

  /**
   * Same object as rootView; bind fills it from the root itself instead of a lookup.
   */
  @NonNull
  public final RelativeLayout extraOrAcuteItemLayout;

  @NonNull
  public final ThreeDotMenuBinding extraOrAcuteItemMenu;

  private CardItemExtraOrAcuteBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout extraOrAcuteCardItem,
      @NonNull TextView extraOrAcuteCardItemDuration,
      @NonNull RelativeLayout extraOrAcuteItemLayout,
      @NonNull ThreeDotMenuBinding extraOrAcuteItemMenu) {
    this.rootView = rootView;
    this.extraOrAcuteCardItem = extraOrAcuteCardItem;
    this.extraOrAcuteCardItemDuration = extraOrAcuteCardItemDuration;
    this.extraOrAcuteItemLayout = extraOrAcuteItemLayout;
    this.extraOrAcuteItemMenu = extraOrAcuteItemMenu;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardItemExtraOrAcuteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardItemExtraOrAcuteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the root takes parent's layout params; parent must be
    // non-null if attachToParent is true, since it is then used directly.
    View root = inflater.inflate(R.layout.card_item_extra_or_acute, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardItemExtraOrAcuteBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before searching, so a break leaves the ID of the first absent view
    // in id.
    missingId: {
      id = R.id.extra_or_acute_card_item;
      LinearLayout extraOrAcuteCardItem = ViewBindings.findChildViewById(rootView, id);
      if (extraOrAcuteCardItem == null) {
        break missingId;
      }

      id = R.id.extra_or_acute_card_item_duration;
      TextView extraOrAcuteCardItemDuration = ViewBindings.findChildViewById(rootView, id);
      if (extraOrAcuteCardItemDuration == null) {
        break missingId;
      }

      // Not searched, because findChildViewById looks only below the root and this view is the
      // root; id is left unchanged, so this field can never be the one reported as missing.
      RelativeLayout extraOrAcuteItemLayout = (RelativeLayout) rootView;

      id = R.id.extra_or_acute_item_menu;
      View extraOrAcuteItemMenu = ViewBindings.findChildViewById(rootView, id);
      if (extraOrAcuteItemMenu == null) {
        break missingId;
      }
      // Nested binding over the included menu, built only once its container was found.
      ThreeDotMenuBinding binding_extraOrAcuteItemMenu = ThreeDotMenuBinding.bind(extraOrAcuteItemMenu);

      return new CardItemExtraOrAcuteBinding((RelativeLayout) rootView, extraOrAcuteCardItem,
          extraOrAcuteCardItemDuration, extraOrAcuteItemLayout, binding_extraOrAcuteItemMenu);
    }
    // Runs only after a break, with id set to the first absent view's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
