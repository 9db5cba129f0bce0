/*
 * Binds the item_overview_list layout, a RelativeLayout root holding an action button, two
 * LinearLayout containers and an included citizen-info block, to typed fields. inflate creates the
 * tree and passes it to bind. bind finds each child by id, and wraps the included block's view in
 * ItemOverviewListCitizenInfoBinding through that class's own bind. Any missing view ends in a
 * NullPointerException naming its id, so a returned binding has every field set.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivio.cura.client.androidcomponents.R;

public final class ItemOverviewListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button overviewItemActionButton;

  /**
   * A nested binding rather than a view; its getRoot gives the included view and its own fields
   * reach the views inside it.
   */
  @NonNull
  public final ItemOverviewListCitizenInfoBinding overviewItemCitizenInfo;

  @NonNull
  public final LinearLayout overviewItemContentList;

  @NonNull
  public final LinearLayout overviewItemHorizontalContainer;

  /**
   * Same object as rootView, exposed under its own field name.
   */
  @NonNull
  public final RelativeLayout overviewItemLayout;

  private ItemOverviewListBinding(@NonNull RelativeLayout rootView,
      @NonNull Button overviewItemActionButton,
      @NonNull ItemOverviewListCitizenInfoBinding overviewItemCitizenInfo,
      @NonNull LinearLayout overviewItemContentList,
      @NonNull LinearLayout overviewItemHorizontalContainer,
      @NonNull RelativeLayout overviewItemLayout) {
    this.rootView = rootView;
    this.overviewItemActionButton = overviewItemActionButton;
    this.overviewItemCitizenInfo = overviewItemCitizenInfo;
    this.overviewItemContentList = overviewItemContentList;
    this.overviewItemHorizontalContainer = overviewItemHorizontalContainer;
    this.overviewItemLayout = overviewItemLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOverviewListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOverviewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the root comes back; parent only supplies layout params unless
    // attachToParent is true, in which case parent must be non-null.
    View root = inflater.inflate(R.layout.item_overview_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOverviewListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup, so a break leaves id at the first missing view; e.g. if
    // the content list is absent, id is R.id.overview_item_content_list and the message names it.
    missingId: {
      id = R.id.overview_item_action_button;
      Button overviewItemActionButton = ViewBindings.findChildViewById(rootView, id);
      if (overviewItemActionButton == null) {
        break missingId;
      }

      id = R.id.overview_item_citizen_info;
      View overviewItemCitizenInfo = ViewBindings.findChildViewById(rootView, id);
      if (overviewItemCitizenInfo == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so a view missing inside the included
      // block throws from there, naming the inner id, ahead of a missing content list or container
      // here.
      ItemOverviewListCitizenInfoBinding binding_overviewItemCitizenInfo = ItemOverviewListCitizenInfoBinding.bind(overviewItemCitizenInfo);

      id = R.id.overview_item_content_list;
      LinearLayout overviewItemContentList = ViewBindings.findChildViewById(rootView, id);
      if (overviewItemContentList == null) {
        break missingId;
      }

      id = R.id.overview_item_horizontal_container;
      LinearLayout overviewItemHorizontalContainer = ViewBindings.findChildViewById(rootView, id);
      if (overviewItemHorizontalContainer == null) {
        break missingId;
      }

      // Taken from the root with a cast rather than looked up, so no id is checked for it.
      RelativeLayout overviewItemLayout = (RelativeLayout) rootView;

      return new ItemOverviewListBinding((RelativeLayout) rootView, overviewItemActionButton,
          binding_overviewItemCitizenInfo, overviewItemContentList, overviewItemHorizontalContainer,
          overviewItemLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
