/*
 * Binds the views of the driving-list visit card layout to typed fields, so callers can fill a
 * card without repeated view lookups. Callers either inflate the layout through one of the two
 * inflate overloads, which both end in bind, or pass an already inflated view straight to bind.
 * bind finds eighteen children by ID in alphabetical ID order and wraps two included sub-layouts
 * in their own binding objects. Only then does it call the private constructor, so a binding
 * exists only when every lookup succeeded. The first missing view stops the lookups, and an
 * exception naming that view's resource is thrown.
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
import com.privivio.cura.client.androidcore.databinding.CardStatusIconBinding;
import com.privivio.cura.client.androidcore.databinding.CitizenNameIdentifierAndOnelineAddressBinding;

/**
 * Instances come only from bind, because the constructor is private, and every field is final, so
 * a binding stays tied to the one view tree it was built from.
 */
public final class CardItemDrivingListVisitBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot; its RelativeLayout type is fixed by the cast in
   * bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView deliveryListPhoneMeeting;

  @NonNull
  public final TextView deliveryListVideoMeeting;

  @NonNull
  public final TextView deliveryNoConsentGiven;

  @NonNull
  public final TextView drivingListActivities;

  /**
   * Holds the binding of an included sub-layout rather than a raw view, so its inner views are
   * reached through this object.
   */
  @NonNull
  public final CitizenNameIdentifierAndOnelineAddressBinding drivingListCitizenName;

  @NonNull
  public final LinearLayout drivingListContents;

  /**
   * Also a nested binding for an included layout, built in bind from the view with ID
   * driving_list_delivery_status_icon.
   */
  @NonNull
  public final CardStatusIconBinding drivingListDeliveryStatusIcon;

  @NonNull
  public final TextView drivingListDescription;

  @NonNull
  public final TextView drivingListEnd;

  @NonNull
  public final TextView drivingListImportantObservationInfo;

  @NonNull
  public final TextView drivingListImportantReminderInfo;

  @NonNull
  public final TextView drivingListLocation;

  @NonNull
  public final TextView drivingListOtherPractitioners;

  @NonNull
  public final IconicsImageView drivingListShowBriefIcon;

  @NonNull
  public final TextView drivingListStart;

  @NonNull
  public final TextView drivingListStartDash;

  @NonNull
  public final LinearLayout noResuscitationCardLine;

  @NonNull
  public final IconicsImageView noResuscitationIcon;

  /**
   * Only stores references; all existence and type checks already happened in bind, which is why
   * every parameter can be marked NonNull.
   */
  private CardItemDrivingListVisitBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView deliveryListPhoneMeeting, @NonNull TextView deliveryListVideoMeeting,
      @NonNull TextView deliveryNoConsentGiven, @NonNull TextView drivingListActivities,
      @NonNull CitizenNameIdentifierAndOnelineAddressBinding drivingListCitizenName,
      @NonNull LinearLayout drivingListContents,
      @NonNull CardStatusIconBinding drivingListDeliveryStatusIcon,
      @NonNull TextView drivingListDescription, @NonNull TextView drivingListEnd,
      @NonNull TextView drivingListImportantObservationInfo,
      @NonNull TextView drivingListImportantReminderInfo, @NonNull TextView drivingListLocation,
      @NonNull TextView drivingListOtherPractitioners,
      @NonNull IconicsImageView drivingListShowBriefIcon, @NonNull TextView drivingListStart,
      @NonNull TextView drivingListStartDash, @NonNull LinearLayout noResuscitationCardLine,
      @NonNull IconicsImageView noResuscitationIcon) {
    this.rootView = rootView;
    this.deliveryListPhoneMeeting = deliveryListPhoneMeeting;
    this.deliveryListVideoMeeting = deliveryListVideoMeeting;
    this.deliveryNoConsentGiven = deliveryNoConsentGiven;
    this.drivingListActivities = drivingListActivities;
    this.drivingListCitizenName = drivingListCitizenName;
    this.drivingListContents = drivingListContents;
    this.drivingListDeliveryStatusIcon = drivingListDeliveryStatusIcon;
    this.drivingListDescription = drivingListDescription;
    this.drivingListEnd = drivingListEnd;
    this.drivingListImportantObservationInfo = drivingListImportantObservationInfo;
    this.drivingListImportantReminderInfo = drivingListImportantReminderInfo;
    this.drivingListLocation = drivingListLocation;
    this.drivingListOtherPractitioners = drivingListOtherPractitioners;
    this.drivingListShowBriefIcon = drivingListShowBriefIcon;
    this.drivingListStart = drivingListStart;
    this.drivingListStartDash = drivingListStartDash;
    this.noResuscitationCardLine = noResuscitationCardLine;
    this.noResuscitationIcon = noResuscitationIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardItemDrivingListVisitBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container; use the
    // three-argument form when the card is placed inside a list or other parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardItemDrivingListVisitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is fixed to false here so the root receives layout params from parent without
    // being added, and bind then works on the layout's own root rather than on parent.
    View root = inflater.inflate(R.layout.card_item_driving_list_visit, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is then called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardItemDrivingListVisitBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID of the lookup
    // that failed.
    int id;
    // Each step sets id before searching, and any null result breaks out of this block, so only
    // the first absent view in this order is reported; for example, with both the description and
    // the location missing, the message names driving_list_description.
    missingId: {
      id = R.id.delivery_list_phone_meeting;
      // findChildViewById searches below rootView, not rootView itself, and its generic result is
      // cast at this assignment, so a view with this ID but another class fails with
      // ClassCastException instead of the missing-view error.
      TextView deliveryListPhoneMeeting = ViewBindings.findChildViewById(rootView, id);
      if (deliveryListPhoneMeeting == null) {
        break missingId;
      }

      id = R.id.delivery_list_video_meeting;
      TextView deliveryListVideoMeeting = ViewBindings.findChildViewById(rootView, id);
      if (deliveryListVideoMeeting == null) {
        break missingId;
      }

      id = R.id.delivery_no_consent_given;
      TextView deliveryNoConsentGiven = ViewBindings.findChildViewById(rootView, id);
      if (deliveryNoConsentGiven == null) {
        break missingId;
      }

      id = R.id.driving_list_activities;
      TextView drivingListActivities = ViewBindings.findChildViewById(rootView, id);
      if (drivingListActivities == null) {
        break missingId;
      }

      id = R.id.driving_list_citizen_name;
      View drivingListCitizenName = ViewBindings.findChildViewById(rootView, id);
      if (drivingListCitizenName == null) {
        break missingId;
      }
      // The included container is wrapped as soon as it is found, before the remaining IDs are
      // checked, and its inner views are then reached through this nested binding.
      CitizenNameIdentifierAndOnelineAddressBinding binding_drivingListCitizenName = CitizenNameIdentifierAndOnelineAddressBinding.bind(drivingListCitizenName);

      id = R.id.driving_list_contents;
      LinearLayout drivingListContents = ViewBindings.findChildViewById(rootView, id);
      if (drivingListContents == null) {
        break missingId;
      }

      id = R.id.driving_list_delivery_status_icon;
      View drivingListDeliveryStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (drivingListDeliveryStatusIcon == null) {
        break missingId;
      }
      CardStatusIconBinding binding_drivingListDeliveryStatusIcon = CardStatusIconBinding.bind(drivingListDeliveryStatusIcon);

      id = R.id.driving_list_description;
      TextView drivingListDescription = ViewBindings.findChildViewById(rootView, id);
      if (drivingListDescription == null) {
        break missingId;
      }

      id = R.id.driving_list_end;
      TextView drivingListEnd = ViewBindings.findChildViewById(rootView, id);
      if (drivingListEnd == null) {
        break missingId;
      }

      id = R.id.driving_list_important_observation_info;
      TextView drivingListImportantObservationInfo = ViewBindings.findChildViewById(rootView, id);
      if (drivingListImportantObservationInfo == null) {
        break missingId;
      }

      id = R.id.driving_list_important_reminder_info;
      TextView drivingListImportantReminderInfo = ViewBindings.findChildViewById(rootView, id);
      if (drivingListImportantReminderInfo == null) {
        break missingId;
      }

      id = R.id.driving_list_location;
      TextView drivingListLocation = ViewBindings.findChildViewById(rootView, id);
      if (drivingListLocation == null) {
        break missingId;
      }

      id = R.id.driving_list_other_practitioners;
      TextView drivingListOtherPractitioners = ViewBindings.findChildViewById(rootView, id);
      if (drivingListOtherPractitioners == null) {
        break missingId;
      }

      id = R.id.driving_list_show_brief_icon;
      IconicsImageView drivingListShowBriefIcon = ViewBindings.findChildViewById(rootView, id);
      if (drivingListShowBriefIcon == null) {
        break missingId;
      }

      id = R.id.driving_list_start;
      TextView drivingListStart = ViewBindings.findChildViewById(rootView, id);
      if (drivingListStart == null) {
        break missingId;
      }

      id = R.id.driving_list_start_dash;
      TextView drivingListStartDash = ViewBindings.findChildViewById(rootView, id);
      if (drivingListStartDash == null) {
        break missingId;
      }

      id = R.id.no_resuscitation_card_line;
      LinearLayout noResuscitationCardLine = ViewBindings.findChildViewById(rootView, id);
      if (noResuscitationCardLine == null) {
        break missingId;
      }

      id = R.id.no_resuscitation_icon;
      IconicsImageView noResuscitationIcon = ViewBindings.findChildViewById(rootView, id);
      if (noResuscitationIcon == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here, after all lookups have passed.
      return new CardItemDrivingListVisitBinding((RelativeLayout) rootView,
          deliveryListPhoneMeeting, deliveryListVideoMeeting, deliveryNoConsentGiven,
          drivingListActivities, binding_drivingListCitizenName, drivingListContents,
          binding_drivingListDeliveryStatusIcon, drivingListDescription, drivingListEnd,
          drivingListImportantObservationInfo, drivingListImportantReminderInfo, drivingListLocation,
          drivingListOtherPractitioners, drivingListShowBriefIcon, drivingListStart,
          drivingListStartDash, noResuscitationCardLine, noResuscitationIcon);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its full resource
    // name, for example one ending in id/driving_list_end, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a layout that lacks a required view; no partly filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
