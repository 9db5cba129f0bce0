/*
 * Binds the item_condition_expanded_header layout: a LinearLayout root with a mapping icon, a
 * title and a three-dot menu. bind finds the icon, the menu view and the title in that order and
 * throws on the first absent one. The menu view is wrapped in a ThreeDotMenuBinding so callers use
 * its views through that nested binding.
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

import com.mikepenz.iconics.view.IconicsImageView;
import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.androidcore.databinding.ThreeDotMenuBinding;

public final class ItemConditionExpandedHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IconicsImageView conditionActivitiesMappingIcon;

  /**
   * A nested binding built from the view found with condition_menu_button, rather than the View
   * itself.
   */
  @NonNull
  public final ThreeDotMenuBinding conditionMenuButton;

  @NonNull
  public final TextView title;

  private ItemConditionExpandedHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull IconicsImageView conditionActivitiesMappingIcon,
      @NonNull ThreeDotMenuBinding conditionMenuButton, @NonNull TextView title) {
    this.rootView = rootView;
    this.conditionActivitiesMappingIcon = conditionActivitiesMappingIcon;
    this.conditionMenuButton = conditionMenuButton;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConditionExpandedHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConditionExpandedHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so it hands back the header root; addView below attaches it
    // when asked.
    View root = inflater.inflate(R.layout.item_condition_expanded_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConditionExpandedHeaderBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the missing view.
    int id;
    missingId: {
      id = R.id.condition_activities_mapping_icon;
      IconicsImageView conditionActivitiesMappingIcon = ViewBindings.findChildViewById(rootView, id);
      if (conditionActivitiesMappingIcon == null) {
        break missingId;
      }

      id = R.id.condition_menu_button;
      View conditionMenuButton = ViewBindings.findChildViewById(rootView, id);
      if (conditionMenuButton == null) {
        break missingId;
      }
      // Wrapping happens only after the null check, so ThreeDotMenuBinding.bind never receives a
      // missing view.
      ThreeDotMenuBinding binding_conditionMenuButton = ThreeDotMenuBinding.bind(conditionMenuButton);

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Unlike the compact overview binding, the root is not exposed as a public field; callers
      // reach it only through getRoot.
      return new ItemConditionExpandedHeaderBinding((LinearLayout) rootView,
          conditionActivitiesMappingIcon, binding_conditionMenuButton, title);
    }
    // When the title is absent, id is R.id.title and the message ends with its resource name, in
    // the form package:id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
