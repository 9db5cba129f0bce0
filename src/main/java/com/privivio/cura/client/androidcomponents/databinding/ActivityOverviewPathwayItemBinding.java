/*
 * Holds typed references to the views of the activity_overview_pathway_item layout, so callers can
 * reach the pathway name, period, follow-up, provider, state icon and three-dot menu without their
 * own id lookups. An instance comes only from inflate or bind. inflate builds the view tree from
 * the layout and hands its root to bind. bind looks up each child by id in a fixed order and
 * either passes all of them to the private constructor or throws, naming the first id it could not
 * find. The instance only holds the views, and the caller fills them.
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

public final class ActivityOverviewPathwayItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as the root view: bind casts rootView to LinearLayout and passes it both here
   * and as rootView, so this field needs no id lookup of its own.
   */
  @NonNull
  public final LinearLayout activityItemLayout;

  @NonNull
  public final IconicsImageView deliveryInstructionsIcon;

  @NonNull
  public final LinearLayout pathwayAllText;

  @NonNull
  public final LinearLayout pathwayFollowup;

  @NonNull
  public final TextView pathwayFollowupBy;

  @NonNull
  public final TextView pathwayFollowupDate;

  @NonNull
  public final TextView pathwayFollowupOrg;

  @NonNull
  public final TextView pathwayHeadsup;

  @NonNull
  public final LinearLayout pathwayMainView;

  /**
   * Holds a nested binding rather than a bare view, so callers reach the menu's own children
   * through this object.
   */
  @NonNull
  public final ThreeDotMenuBinding pathwayMenu;

  @NonNull
  public final LinearLayout pathwayMenuLayout;

  @NonNull
  public final TextView pathwayName;

  @NonNull
  public final LinearLayout pathwayOverviewActivitiesList;

  @NonNull
  public final LinearLayout pathwayPeriod;

  @NonNull
  public final TextView pathwayPeriodEnd;

  @NonNull
  public final TextView pathwayPeriodSepLabel;

  @NonNull
  public final TextView pathwayPeriodStart;

  @NonNull
  public final TextView pathwayPeriodStartLabel;

  @NonNull
  public final TextView pathwayProviderLabel;

  @NonNull
  public final LinearLayout pathwayProviderLayout;

  @NonNull
  public final IconicsImageView pathwayStateIcon;

  @NonNull
  public final TextView pathwaySupplier;

  /**
   * Private, so every instance comes through bind, which has already checked each argument for
   * null; the constructor only stores the references of one inflated tree.
   */
  private ActivityOverviewPathwayItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityItemLayout, @NonNull IconicsImageView deliveryInstructionsIcon,
      @NonNull LinearLayout pathwayAllText, @NonNull LinearLayout pathwayFollowup,
      @NonNull TextView pathwayFollowupBy, @NonNull TextView pathwayFollowupDate,
      @NonNull TextView pathwayFollowupOrg, @NonNull TextView pathwayHeadsup,
      @NonNull LinearLayout pathwayMainView, @NonNull ThreeDotMenuBinding pathwayMenu,
      @NonNull LinearLayout pathwayMenuLayout, @NonNull TextView pathwayName,
      @NonNull LinearLayout pathwayOverviewActivitiesList, @NonNull LinearLayout pathwayPeriod,
      @NonNull TextView pathwayPeriodEnd, @NonNull TextView pathwayPeriodSepLabel,
      @NonNull TextView pathwayPeriodStart, @NonNull TextView pathwayPeriodStartLabel,
      @NonNull TextView pathwayProviderLabel, @NonNull LinearLayout pathwayProviderLayout,
      @NonNull IconicsImageView pathwayStateIcon, @NonNull TextView pathwaySupplier) {
    this.rootView = rootView;
    this.activityItemLayout = activityItemLayout;
    this.deliveryInstructionsIcon = deliveryInstructionsIcon;
    this.pathwayAllText = pathwayAllText;
    this.pathwayFollowup = pathwayFollowup;
    this.pathwayFollowupBy = pathwayFollowupBy;
    this.pathwayFollowupDate = pathwayFollowupDate;
    this.pathwayFollowupOrg = pathwayFollowupOrg;
    this.pathwayHeadsup = pathwayHeadsup;
    this.pathwayMainView = pathwayMainView;
    this.pathwayMenu = pathwayMenu;
    this.pathwayMenuLayout = pathwayMenuLayout;
    this.pathwayName = pathwayName;
    this.pathwayOverviewActivitiesList = pathwayOverviewActivitiesList;
    this.pathwayPeriod = pathwayPeriod;
    this.pathwayPeriodEnd = pathwayPeriodEnd;
    this.pathwayPeriodSepLabel = pathwayPeriodSepLabel;
    this.pathwayPeriodStart = pathwayPeriodStart;
    this.pathwayPeriodStartLabel = pathwayPeriodStartLabel;
    this.pathwayProviderLabel = pathwayProviderLabel;
    this.pathwayProviderLayout = pathwayProviderLayout;
    this.pathwayStateIcon = pathwayStateIcon;
    this.pathwaySupplier = pathwaySupplier;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the inflated LinearLayout, the same object that activityItemLayout holds.
    return rootView;
  }

  @NonNull
  public static ActivityOverviewPathwayItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOverviewPathwayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches by hand afterwards. A given parent still
    // lets the inflater build layout params that fit it, and the value passed to bind stays the
    // inflated root rather than the parent.
    View root = inflater.inflate(R.layout.activity_overview_pathway_item, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOverviewPathwayItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labelled block lets any failed lookup jump to the shared error path below with id still
    // holding the failing id; only a complete set of views reaches the return inside the block.
    missingId: {
      // Cast without a check, so the root must be a LinearLayout, or a ClassCastException is
      // thrown here before any lookup.
      LinearLayout activityItemLayout = (LinearLayout) rootView;

      id = R.id.delivery_instructions_icon;
      // findChildViewById searches the root's descendants for the id and returns the match as the
      // declared type; a null result ends the block with id left at this value.
      IconicsImageView deliveryInstructionsIcon = ViewBindings.findChildViewById(rootView, id);
      if (deliveryInstructionsIcon == null) {
        break missingId;
      }

      id = R.id.pathway_all_text;
      LinearLayout pathwayAllText = ViewBindings.findChildViewById(rootView, id);
      if (pathwayAllText == null) {
        break missingId;
      }

      id = R.id.pathway_followup;
      LinearLayout pathwayFollowup = ViewBindings.findChildViewById(rootView, id);
      if (pathwayFollowup == null) {
        break missingId;
      }

      id = R.id.pathway_followup_by;
      TextView pathwayFollowupBy = ViewBindings.findChildViewById(rootView, id);
      if (pathwayFollowupBy == null) {
        break missingId;
      }

      id = R.id.pathway_followup_date;
      TextView pathwayFollowupDate = ViewBindings.findChildViewById(rootView, id);
      if (pathwayFollowupDate == null) {
        break missingId;
      }

      id = R.id.pathway_followup_org;
      TextView pathwayFollowupOrg = ViewBindings.findChildViewById(rootView, id);
      if (pathwayFollowupOrg == null) {
        break missingId;
      }

      id = R.id.pathway_headsup;
      TextView pathwayHeadsup = ViewBindings.findChildViewById(rootView, id);
      if (pathwayHeadsup == null) {
        break missingId;
      }

      id = R.id.pathway_main_view;
      LinearLayout pathwayMainView = ViewBindings.findChildViewById(rootView, id);
      if (pathwayMainView == null) {
        break missingId;
      }

      id = R.id.pathway_menu;
      // Fetched as a plain View because the next line wraps it in the menu's own binding class
      // instead of storing it directly.
      View pathwayMenu = ViewBindings.findChildViewById(rootView, id);
      if (pathwayMenu == null) {
        break missingId;
      }
      // Bound right after its null check, so the field exposes the menu's children rather than the
      // bare view.
      ThreeDotMenuBinding binding_pathwayMenu = ThreeDotMenuBinding.bind(pathwayMenu);

      id = R.id.pathway_menu_layout;
      LinearLayout pathwayMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (pathwayMenuLayout == null) {
        break missingId;
      }

      id = R.id.pathway_name;
      TextView pathwayName = ViewBindings.findChildViewById(rootView, id);
      if (pathwayName == null) {
        break missingId;
      }

      id = R.id.pathway_overview_activities_list;
      LinearLayout pathwayOverviewActivitiesList = ViewBindings.findChildViewById(rootView, id);
      if (pathwayOverviewActivitiesList == null) {
        break missingId;
      }

      id = R.id.pathway_period;
      LinearLayout pathwayPeriod = ViewBindings.findChildViewById(rootView, id);
      if (pathwayPeriod == null) {
        break missingId;
      }

      id = R.id.pathway_period_end;
      TextView pathwayPeriodEnd = ViewBindings.findChildViewById(rootView, id);
      if (pathwayPeriodEnd == null) {
        break missingId;
      }

      id = R.id.pathway_period_sep_label;
      TextView pathwayPeriodSepLabel = ViewBindings.findChildViewById(rootView, id);
      if (pathwayPeriodSepLabel == null) {
        break missingId;
      }

      id = R.id.pathway_period_start;
      TextView pathwayPeriodStart = ViewBindings.findChildViewById(rootView, id);
      if (pathwayPeriodStart == null) {
        break missingId;
      }

      id = R.id.pathway_period_start_label;
      TextView pathwayPeriodStartLabel = ViewBindings.findChildViewById(rootView, id);
      if (pathwayPeriodStartLabel == null) {
        break missingId;
      }

      id = R.id.pathway_provider_label;
      TextView pathwayProviderLabel = ViewBindings.findChildViewById(rootView, id);
      if (pathwayProviderLabel == null) {
        break missingId;
      }

      id = R.id.pathway_provider_layout;
      LinearLayout pathwayProviderLayout = ViewBindings.findChildViewById(rootView, id);
      if (pathwayProviderLayout == null) {
        break missingId;
      }

      id = R.id.pathway_state_icon;
      IconicsImageView pathwayStateIcon = ViewBindings.findChildViewById(rootView, id);
      if (pathwayStateIcon == null) {
        break missingId;
      }

      id = R.id.pathway_supplier;
      TextView pathwaySupplier = ViewBindings.findChildViewById(rootView, id);
      if (pathwaySupplier == null) {
        break missingId;
      }

      // Reached only after all twenty-one lookups succeed; the same root object is passed twice,
      // as the root and as activityItemLayout.
      return new ActivityOverviewPathwayItemBinding((LinearLayout) rootView, activityItemLayout,
          deliveryInstructionsIcon, pathwayAllText, pathwayFollowup, pathwayFollowupBy,
          pathwayFollowupDate, pathwayFollowupOrg, pathwayHeadsup, pathwayMainView,
          binding_pathwayMenu, pathwayMenuLayout, pathwayName, pathwayOverviewActivitiesList,
          pathwayPeriod, pathwayPeriodEnd, pathwayPeriodSepLabel, pathwayPeriodStart,
          pathwayPeriodStartLabel, pathwayProviderLabel, pathwayProviderLayout, pathwayStateIcon,
          pathwaySupplier);
    }
    // Turns the numeric id into its resource name in package:type/entry form, so a layout without
    // pathway_supplier, for example, gives a message ending in id/pathway_supplier.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports only the first missing id; lookups after it never run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
