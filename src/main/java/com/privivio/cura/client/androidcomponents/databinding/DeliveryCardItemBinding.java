/*
 * Gives typed access to the delivery_card_item layout: a LinearLayout root with twelve TextViews,
 * one LinearLayout and two included sub-layouts, an action menu and a status icon, whose bindings
 * come from the androidcore databinding package. inflate builds the tree, optionally attaches it
 * and calls bind, which finds every view by ID and either returns the binding or throws a
 * NullPointerException naming the first missing ID. Once built, all fields are final and non-null,
 * so callers can fill texts and toggle views without null checks.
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
import com.privivio.cura.client.androidcore.databinding.CardStatusIconBinding;
import com.privivio.cura.client.androidcore.databinding.ThreeDotMenuBinding;

public final class DeliveryCardItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Binding of the included action menu, taken from the androidcore databinding package rather
   * than built from a plain view.
   */
  @NonNull
  public final ThreeDotMenuBinding actionMenu;

  @NonNull
  public final TextView deliveryListActivities;

  @NonNull
  public final TextView deliveryListDelegation;

  @NonNull
  public final TextView deliveryListDescription;

  @NonNull
  public final TextView deliveryListEnd;

  @NonNull
  public final TextView deliveryListLocation;

  @NonNull
  public final TextView deliveryListOtherPractitioners;

  @NonNull
  public final TextView deliveryListPhoneMeeting;

  @NonNull
  public final TextView deliveryListPractitionername;

  @NonNull
  public final TextView deliveryListStart;

  @NonNull
  public final TextView deliveryListStartDash;

  /**
   * Status icon include, likewise wrapped in a CardStatusIconBinding instead of being exposed as a
   * plain view.
   */
  @NonNull
  public final CardStatusIconBinding deliveryListStatusIcon;

  @NonNull
  public final TextView deliveryListVideoMeeting;

  @NonNull
  public final TextView deliveryNoConsentGiven;

  /**
   * Container LinearLayout found among the root's descendants, distinct from the root returned by
   * getRoot.
   */
  @NonNull
  public final LinearLayout drivingListContents;

  /**
   * Only bind calls this, after all fifteen lookups have succeeded, which is what keeps every
   * field non-null.
   */
  private DeliveryCardItemBinding(@NonNull LinearLayout rootView,
      @NonNull ThreeDotMenuBinding actionMenu,
      @NonNull TextView deliveryListActivities,
      @NonNull TextView deliveryListDelegation,
      @NonNull TextView deliveryListDescription,
      @NonNull TextView deliveryListEnd,
      @NonNull TextView deliveryListLocation,
      @NonNull TextView deliveryListOtherPractitioners,
      @NonNull TextView deliveryListPhoneMeeting,
      @NonNull TextView deliveryListPractitionername,
      @NonNull TextView deliveryListStart,
      @NonNull TextView deliveryListStartDash,
      @NonNull CardStatusIconBinding deliveryListStatusIcon,
      @NonNull TextView deliveryListVideoMeeting,
      @NonNull TextView deliveryNoConsentGiven,
      @NonNull LinearLayout drivingListContents) {
    this.rootView = rootView;
    this.actionMenu = actionMenu;
    this.deliveryListActivities = deliveryListActivities;
    this.deliveryListDelegation = deliveryListDelegation;
    this.deliveryListDescription = deliveryListDescription;
    this.deliveryListEnd = deliveryListEnd;
    this.deliveryListLocation = deliveryListLocation;
    this.deliveryListOtherPractitioners = deliveryListOtherPractitioners;
    this.deliveryListPhoneMeeting = deliveryListPhoneMeeting;
    this.deliveryListPractitionername = deliveryListPractitionername;
    this.deliveryListStart = deliveryListStart;
    this.deliveryListStartDash = deliveryListStartDash;
    this.deliveryListStatusIcon = deliveryListStatusIcon;
    this.deliveryListVideoMeeting = deliveryListVideoMeeting;
    this.deliveryNoConsentGiven = deliveryNoConsentGiven;
    this.drivingListContents = drivingListContents;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeliveryCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-derived layout parameters and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeliveryCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.delivery_card_item, parent, false);
    // A true attachToParent with a null parent fails at addView; the inflate call itself never
    // attaches, so the root is added exactly once here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeliveryCardItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in alphabetical ID order; the first null breaks out of this block, so later
    // views are not searched once one is missing.
    missingId: {
      id = R.id.action_menu;
      View actionMenu = ViewBindings.findChildViewById(rootView, id);
      ThreeDotMenuBinding actionMenuBinding;
      // Includes are found as plain views and then bound, so a missing include is reported under
      // its own ID, not that of a view inside it.
      if (actionMenu != null) {
        actionMenuBinding = ThreeDotMenuBinding.bind(actionMenu);
      }
      else {
        break missingId;
      }

      id = R.id.delivery_list_activities;
      TextView deliveryListActivities = ViewBindings.findChildViewById(rootView, id);
      if (deliveryListActivities == null) {
        break missingId;
      }

      id = R.id.delivery_list_delegation;
      TextView deliveryListDelegation = ViewBindings.findChildViewById(rootView, id);
      if (deliveryListDelegation == null) {
        break missingId;
      }

      id = R.id.delivery_list_description;
      TextView deliveryListDescription = ViewBindings.findChildViewById(rootView, id);
      if (deliveryListDescription == null) {
        break missingId;
      }

      id = R.id.delivery_list_end;
      TextView deliveryListEnd = ViewBindings.findChildViewById(rootView, id);
      if (deliveryListEnd == null) {
        break missingId;
      }

      id = R.id.delivery_list_location;
      TextView deliveryListLocation = ViewBindings.findChildViewById(rootView, id);
      if (deliveryListLocation == null) {
        break missingId;
      }

      id = R.id.delivery_list_other_practitioners;
      TextView deliveryListOtherPractitioners = ViewBindings.findChildViewById(rootView, id);
      if (deliveryListOtherPractitioners == null) {
        break missingId;
      }

      id = R.id.delivery_list_phone_meeting;
      TextView deliveryListPhoneMeeting = ViewBindings.findChildViewById(rootView, id);
      if (deliveryListPhoneMeeting == null) {
        break missingId;
      }

      id = R.id.delivery_list_practitionername;
      TextView deliveryListPractitionername = ViewBindings.findChildViewById(rootView, id);
      if (deliveryListPractitionername == null) {
        break missingId;
      }

      id = R.id.delivery_list_start;
      TextView deliveryListStart = ViewBindings.findChildViewById(rootView, id);
      if (deliveryListStart == null) {
        break missingId;
      }

      id = R.id.delivery_list_start_dash;
      TextView deliveryListStartDash = ViewBindings.findChildViewById(rootView, id);
      if (deliveryListStartDash == null) {
        break missingId;
      }

      // Same include pattern as the action menu; id still names the status icon if it is absent.
      id = R.id.delivery_list_status_icon;
      View deliveryListStatusIcon = ViewBindings.findChildViewById(rootView, id);
      CardStatusIconBinding deliveryListStatusIconBinding;
      if (deliveryListStatusIcon != null) {
        deliveryListStatusIconBinding = CardStatusIconBinding.bind(deliveryListStatusIcon);
      }
      else {
        break missingId;
      }

      id = R.id.delivery_list_video_meeting;
      TextView deliveryListVideoMeeting = ViewBindings.findChildViewById(rootView, id);
      if (deliveryListVideoMeeting == null) {
        break missingId;
      }

      // delivery_no_consent_given sorts after every delivery_list ID, which is why it is looked up
      // after the video meeting view.
      id = R.id.delivery_no_consent_given;
      TextView deliveryNoConsentGiven = ViewBindings.findChildViewById(rootView, id);
      if (deliveryNoConsentGiven == null) {
        break missingId;
      }

      // drivingListContents is the only plain child typed as a LinearLayout; the generic return of
      // findChildViewById lets it be assigned without an explicit cast.
      id = R.id.driving_list_contents;
      LinearLayout drivingListContents = ViewBindings.findChildViewById(rootView, id);
      if (drivingListContents == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout, otherwise ClassCastException is thrown before any
      // binding exists.
      return new DeliveryCardItemBinding((LinearLayout) rootView, actionMenuBinding,
          deliveryListActivities, deliveryListDelegation, deliveryListDescription,
          deliveryListEnd, deliveryListLocation, deliveryListOtherPractitioners,
          deliveryListPhoneMeeting, deliveryListPractitionername, deliveryListStart,
          deliveryListStartDash, deliveryListStatusIconBinding, deliveryListVideoMeeting,
          deliveryNoConsentGiven, drivingListContents);
    }
    // Example: if every lookup up to delivery_list_start_dash succeeds and the status icon is
    // absent, id holds R.id.delivery_list_status_icon and its full resource name ends up in the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
