/*
 * Binds the item_condition_compact_overview layout: a LinearLayout root with a mapping icon, a
 * title, a three-dot menu and an optional nested LinearLayout. bind resolves the icon, the menu
 * view and the title in that order, throwing on the first absent one. It wraps the menu view in a
 * ThreeDotMenuBinding so its inner views are reached through that nested binding. The optional
 * view is looked up without touching id, so its absence never reaches the error path.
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

public final class ItemConditionCompactOverviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IconicsImageView conditionActivitiesMappingIcon;

  @NonNull
  public final LinearLayout conditionLine;

  @NonNull
  public final ThreeDotMenuBinding conditionMenuButton;

  @NonNull
  public final TextView conditionTitle;

  /**
   * May be null, so callers must check it before use, unlike every other field here.
   */
  @Nullable
  public final LinearLayout linearLayout;

  private ItemConditionCompactOverviewBinding(@NonNull LinearLayout rootView,
      @NonNull IconicsImageView conditionActivitiesMappingIcon,
      @NonNull LinearLayout conditionLine, @NonNull ThreeDotMenuBinding conditionMenuButton,
      @NonNull TextView conditionTitle, @Nullable LinearLayout linearLayout) {
    this.rootView = rootView;
    this.conditionActivitiesMappingIcon = conditionActivitiesMappingIcon;
    this.conditionLine = conditionLine;
    this.conditionMenuButton = conditionMenuButton;
    this.conditionTitle = conditionTitle;
    this.linearLayout = linearLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConditionCompactOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConditionCompactOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_condition_compact_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConditionCompactOverviewBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the missing view.
    int id;
    missingId: {
      id = R.id.condition_activities_mapping_icon;
      IconicsImageView conditionActivitiesMappingIcon = ViewBindings.findChildViewById(rootView, id);
      if (conditionActivitiesMappingIcon == null) {
        break missingId;
      }

      // conditionLine is the root itself, cast between lookups, so a root that is not a
      // LinearLayout throws ClassCastException here after the icon was found.
      LinearLayout conditionLine = (LinearLayout) rootView;

      id = R.id.condition_menu_button;
      // Looked up as a plain View, because its typed access comes from the nested
      // ThreeDotMenuBinding built from it below.
      View conditionMenuButton = ViewBindings.findChildViewById(rootView, id);
      if (conditionMenuButton == null) {
        break missingId;
      }
      ThreeDotMenuBinding binding_conditionMenuButton = ThreeDotMenuBinding.bind(conditionMenuButton);

      id = R.id.condition_title;
      TextView conditionTitle = ViewBindings.findChildViewById(rootView, id);
      if (conditionTitle == null) {
        break missingId;
      }

      // Optional view; may be absent in some layout variants.
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, R.id.linearLayout);

      // The root is cast again for rootView, so rootView and conditionLine are the same object.
      return new ItemConditionCompactOverviewBinding((LinearLayout) rootView,
          conditionActivitiesMappingIcon, conditionLine, binding_conditionMenuButton, conditionTitle,
          linearLayout);
    }
    // id is never set for linearLayout, so this line only ever names the icon, the menu button or
    // the title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
