/*
 * Binds the activity_overview_activity_item layout, whose root is a LinearLayout, to one typed
 * field per named child view plus a nested ThreeDotMenuBinding. The inflate overloads inflate the
 * layout unattached, optionally add it to a parent, and hand the root to bind. bind looks up each
 * child by id in a fixed order, stores them through the private constructor, and fails on the
 * first id that is absent. Callers then read the public final fields; the binding holds no state
 * beyond references into the one view tree it was built from.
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

public final class ActivityOverviewActivityItemBinding implements ViewBinding {
  /**
   * This is the same object as activityItemLayout, since bind casts the one root view for both
   * fields.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each child field is set once, in the constructor, from a view bind found under rootView, so
   * none is null in a built binding; field names are the layout ids in camel case, e.g.
   * activity_aid_information becomes activityAidInformation.
   */
  @NonNull
  public final TextView activityAidInformation;

  @NonNull
  public final TextView activityAmountTypes;

  @NonNull
  public final LinearLayout activityFollowup;

  @NonNull
  public final TextView activityFollowupBy;

  @NonNull
  public final TextView activityFollowupDate;

  @NonNull
  public final TextView activityFollowupOrg;

  @NonNull
  public final TextView activityHeadsup;

  @NonNull
  public final LinearLayout activityHeadsupSection;

  /**
   * Typed as plain View, so only View methods such as setVisibility are available without a cast.
   */
  @NonNull
  public final View activityInPathwaysIndent;

  /**
   * Not a child lookup: this refers to rootView itself, so changes made through either field
   * affect the same LinearLayout.
   */
  @NonNull
  public final LinearLayout activityItemLayout;

  /**
   * A nested binding rather than a view: it wraps the view with id activity_menu, and its
   * getRoot() reaches that view while its own fields come from ThreeDotMenuBinding.bind.
   */
  @NonNull
  public final ThreeDotMenuBinding activityMenu;

  @NonNull
  public final LinearLayout activityMenuLayout;

  @NonNull
  public final TextView activityName;

  @NonNull
  public final LinearLayout activityPause;

  @NonNull
  public final TextView activityPausePeriod;

  @NonNull
  public final TextView activityPauseReason;

  @NonNull
  public final LinearLayout activityPeriod;

  @NonNull
  public final TextView activityPeriodEnd;

  @NonNull
  public final TextView activityPeriodSepLabel;

  @NonNull
  public final TextView activityPeriodStart;

  @NonNull
  public final TextView activityPeriodStartLabel;

  @NonNull
  public final TextView activityProviderLabel;

  @NonNull
  public final LinearLayout activityRate;

  @NonNull
  public final TextView activityRateLabel;

  @NonNull
  public final TextView activityRateValue;

  @NonNull
  public final IconicsImageView activityStateIcon;

  @NonNull
  public final TextView activitySupplier;

  @NonNull
  public final IconicsImageView activityWaitingListIcon;

  @NonNull
  public final IconicsImageView deliveryInstructionActivityIcon;

  @NonNull
  public final IconicsImageView relatedConditionsIcon;

  /**
   * Private, so only bind creates instances and every instance has passed all lookups. Many
   * parameters share the type TextView, so the argument order in the call inside bind must match
   * this list exactly; a swap would still compile and wire the wrong views.
   */
  private ActivityOverviewActivityItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityAidInformation, @NonNull TextView activityAmountTypes,
      @NonNull LinearLayout activityFollowup, @NonNull TextView activityFollowupBy,
      @NonNull TextView activityFollowupDate, @NonNull TextView activityFollowupOrg,
      @NonNull TextView activityHeadsup, @NonNull LinearLayout activityHeadsupSection,
      @NonNull View activityInPathwaysIndent, @NonNull LinearLayout activityItemLayout,
      @NonNull ThreeDotMenuBinding activityMenu, @NonNull LinearLayout activityMenuLayout,
      @NonNull TextView activityName, @NonNull LinearLayout activityPause,
      @NonNull TextView activityPausePeriod, @NonNull TextView activityPauseReason,
      @NonNull LinearLayout activityPeriod, @NonNull TextView activityPeriodEnd,
      @NonNull TextView activityPeriodSepLabel, @NonNull TextView activityPeriodStart,
      @NonNull TextView activityPeriodStartLabel, @NonNull TextView activityProviderLabel,
      @NonNull LinearLayout activityRate, @NonNull TextView activityRateLabel,
      @NonNull TextView activityRateValue, @NonNull IconicsImageView activityStateIcon,
      @NonNull TextView activitySupplier, @NonNull IconicsImageView activityWaitingListIcon,
      @NonNull IconicsImageView deliveryInstructionActivityIcon,
      @NonNull IconicsImageView relatedConditionsIcon) {
    this.rootView = rootView;
    this.activityAidInformation = activityAidInformation;
    this.activityAmountTypes = activityAmountTypes;
    this.activityFollowup = activityFollowup;
    this.activityFollowupBy = activityFollowupBy;
    this.activityFollowupDate = activityFollowupDate;
    this.activityFollowupOrg = activityFollowupOrg;
    this.activityHeadsup = activityHeadsup;
    this.activityHeadsupSection = activityHeadsupSection;
    this.activityInPathwaysIndent = activityInPathwaysIndent;
    this.activityItemLayout = activityItemLayout;
    this.activityMenu = activityMenu;
    this.activityMenuLayout = activityMenuLayout;
    this.activityName = activityName;
    this.activityPause = activityPause;
    this.activityPausePeriod = activityPausePeriod;
    this.activityPauseReason = activityPauseReason;
    this.activityPeriod = activityPeriod;
    this.activityPeriodEnd = activityPeriodEnd;
    this.activityPeriodSepLabel = activityPeriodSepLabel;
    this.activityPeriodStart = activityPeriodStart;
    this.activityPeriodStartLabel = activityPeriodStartLabel;
    this.activityProviderLabel = activityProviderLabel;
    this.activityRate = activityRate;
    this.activityRateLabel = activityRateLabel;
    this.activityRateValue = activityRateValue;
    this.activityStateIcon = activityStateIcon;
    this.activitySupplier = activitySupplier;
    this.activityWaitingListIcon = activityWaitingListIcon;
    this.deliveryInstructionActivityIcon = deliveryInstructionActivityIcon;
    this.relatedConditionsIcon = relatedConditionsIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOverviewActivityItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOverviewActivityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here so that the call returns the layout's own root rather
    // than the parent; a non-null parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.activity_overview_activity_item, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOverviewActivityItemBinding bind(@NonNull View rootView) {
    // The first missing child view leaves the block with its id, which is reported below.
    int id;
    // Each lookup assigns id before searching, so after any break id names the view that failed.
    // Example: if activity_followup_by is absent, the four lookups before it succeed, id is
    // R.id.activity_followup_by when the break jumps to the report after the block, and no later
    // id is ever checked.
    missingId: {
      id = R.id.activity_aid_information;
      // findChildViewById searches the descendants of rootView for the id; the result is cast to
      // the declared local type, so a view with the right id but another class throws
      // ClassCastException here instead of going to the missing-id report.
      TextView activityAidInformation = ViewBindings.findChildViewById(rootView, id);
      if (activityAidInformation == null) {
        break missingId;
      }

      id = R.id.activity_amount_types;
      TextView activityAmountTypes = ViewBindings.findChildViewById(rootView, id);
      if (activityAmountTypes == null) {
        break missingId;
      }

      id = R.id.activity_followup;
      LinearLayout activityFollowup = ViewBindings.findChildViewById(rootView, id);
      if (activityFollowup == null) {
        break missingId;
      }

      id = R.id.activity_followup_by;
      TextView activityFollowupBy = ViewBindings.findChildViewById(rootView, id);
      if (activityFollowupBy == null) {
        break missingId;
      }

      id = R.id.activity_followup_date;
      TextView activityFollowupDate = ViewBindings.findChildViewById(rootView, id);
      if (activityFollowupDate == null) {
        break missingId;
      }

      id = R.id.activity_followup_org;
      TextView activityFollowupOrg = ViewBindings.findChildViewById(rootView, id);
      if (activityFollowupOrg == null) {
        break missingId;
      }

      id = R.id.activity_headsup;
      TextView activityHeadsup = ViewBindings.findChildViewById(rootView, id);
      if (activityHeadsup == null) {
        break missingId;
      }

      id = R.id.activity_headsup_section;
      LinearLayout activityHeadsupSection = ViewBindings.findChildViewById(rootView, id);
      if (activityHeadsupSection == null) {
        break missingId;
      }

      id = R.id.activity_in_pathways_indent;
      View activityInPathwaysIndent = ViewBindings.findChildViewById(rootView, id);
      if (activityInPathwaysIndent == null) {
        break missingId;
      }

      // No lookup is done because the root itself is this view; id is not updated, so a failure
      // here cannot be reported by id, and a root that is not a LinearLayout throws
      // ClassCastException.
      LinearLayout activityItemLayout = (LinearLayout) rootView;

      id = R.id.activity_menu;
      View activityMenu = ViewBindings.findChildViewById(rootView, id);
      if (activityMenu == null) {
        break missingId;
      }
      // Any exception thrown by ThreeDotMenuBinding.bind leaves this method directly, not through
      // the missing-id report below.
      ThreeDotMenuBinding binding_activityMenu = ThreeDotMenuBinding.bind(activityMenu);

      id = R.id.activity_menu_layout;
      LinearLayout activityMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityMenuLayout == null) {
        break missingId;
      }

      id = R.id.activity_name;
      TextView activityName = ViewBindings.findChildViewById(rootView, id);
      if (activityName == null) {
        break missingId;
      }

      id = R.id.activity_pause;
      LinearLayout activityPause = ViewBindings.findChildViewById(rootView, id);
      if (activityPause == null) {
        break missingId;
      }

      id = R.id.activity_pause_period;
      TextView activityPausePeriod = ViewBindings.findChildViewById(rootView, id);
      if (activityPausePeriod == null) {
        break missingId;
      }

      id = R.id.activity_pause_reason;
      TextView activityPauseReason = ViewBindings.findChildViewById(rootView, id);
      if (activityPauseReason == null) {
        break missingId;
      }

      id = R.id.activity_period;
      LinearLayout activityPeriod = ViewBindings.findChildViewById(rootView, id);
      if (activityPeriod == null) {
        break missingId;
      }

      id = R.id.activity_period_end;
      TextView activityPeriodEnd = ViewBindings.findChildViewById(rootView, id);
      if (activityPeriodEnd == null) {
        break missingId;
      }

      id = R.id.activity_period_sep_label;
      TextView activityPeriodSepLabel = ViewBindings.findChildViewById(rootView, id);
      if (activityPeriodSepLabel == null) {
        break missingId;
      }

      id = R.id.activity_period_start;
      TextView activityPeriodStart = ViewBindings.findChildViewById(rootView, id);
      if (activityPeriodStart == null) {
        break missingId;
      }

      id = R.id.activity_period_start_label;
      TextView activityPeriodStartLabel = ViewBindings.findChildViewById(rootView, id);
      if (activityPeriodStartLabel == null) {
        break missingId;
      }

      id = R.id.activity_provider_label;
      TextView activityProviderLabel = ViewBindings.findChildViewById(rootView, id);
      if (activityProviderLabel == null) {
        break missingId;
      }

      id = R.id.activity_rate;
      LinearLayout activityRate = ViewBindings.findChildViewById(rootView, id);
      if (activityRate == null) {
        break missingId;
      }

      id = R.id.activity_rate_label;
      TextView activityRateLabel = ViewBindings.findChildViewById(rootView, id);
      if (activityRateLabel == null) {
        break missingId;
      }

      id = R.id.activity_rate_value;
      TextView activityRateValue = ViewBindings.findChildViewById(rootView, id);
      if (activityRateValue == null) {
        break missingId;
      }

      id = R.id.activity_state_icon;
      IconicsImageView activityStateIcon = ViewBindings.findChildViewById(rootView, id);
      if (activityStateIcon == null) {
        break missingId;
      }

      id = R.id.activity_supplier;
      TextView activitySupplier = ViewBindings.findChildViewById(rootView, id);
      if (activitySupplier == null) {
        break missingId;
      }

      id = R.id.activity_waiting_list_icon;
      IconicsImageView activityWaitingListIcon = ViewBindings.findChildViewById(rootView, id);
      if (activityWaitingListIcon == null) {
        break missingId;
      }

      id = R.id.delivery_instruction_activity_icon;
      IconicsImageView deliveryInstructionActivityIcon = ViewBindings.findChildViewById(rootView, id);
      if (deliveryInstructionActivityIcon == null) {
        break missingId;
      }

      id = R.id.related_conditions_icon;
      IconicsImageView relatedConditionsIcon = ViewBindings.findChildViewById(rootView, id);
      if (relatedConditionsIcon == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the arguments follow the constructor's parameter
      // order one for one.
      return new ActivityOverviewActivityItemBinding((LinearLayout) rootView,
          activityAidInformation, activityAmountTypes, activityFollowup, activityFollowupBy,
          activityFollowupDate, activityFollowupOrg, activityHeadsup, activityHeadsupSection,
          activityInPathwaysIndent, activityItemLayout, binding_activityMenu, activityMenuLayout,
          activityName, activityPause, activityPausePeriod, activityPauseReason, activityPeriod,
          activityPeriodEnd, activityPeriodSepLabel, activityPeriodStart, activityPeriodStartLabel,
          activityProviderLabel, activityRate, activityRateLabel, activityRateValue,
          activityStateIcon, activitySupplier, activityWaitingListIcon,
          deliveryInstructionActivityIcon, relatedConditionsIcon);
    }
    // getResourceName turns the numeric id left by the failed lookup into its resource name, so
    // the message names the missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking any required id therefore fails fast with NullPointerException, and no
    // partially filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
