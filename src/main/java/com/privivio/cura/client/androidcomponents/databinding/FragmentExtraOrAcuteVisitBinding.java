/*
 * Wraps the inflated visit-form layout so callers reach its widgets through typed final fields
 * instead of repeated ID lookups. Either inflate overload inflates the layout resource and passes
 * the root to bind. bind finds each required child by ID and hands them all to the private
 * constructor. If any child is missing, bind throws NullPointerException naming that resource, so
 * a binding never holds a null view. Fields are set once at construction and never reassigned.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.uihelpers.widget.DateAndTimePicker;
import com.privivio.cura.client.core.uihelpers.widget.FloatingLabelView;
import com.privivio.cura.client.core.uihelpers.widget.InfixSearchComponent;

/**
 * The constructor is private, so bind is the only way to get an instance, and every field has
 * already passed bind's null check.
 */
public final class FragmentExtraOrAcuteVisitBinding implements ViewBinding {
  /**
   * This is the layout's root view itself, not a child found by ID. It is exposed only through
   * getRoot.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView extraOrAcuteCreatedTimestamp;

  @NonNull
  public final LinearLayout extraOrAcuteIsacuteEnabledLayout;

  @NonNull
  public final TextView extraOrAcuteUpdatedTimestamp;

  @NonNull
  public final Button extraOrAcuteVisitActivities;

  @NonNull
  public final FloatingLabelView extraOrAcuteVisitActivitiesError;

  @NonNull
  public final LinearLayout extraOrAcuteVisitActivitiesList;

  @NonNull
  public final EditText extraOrAcuteVisitBand;

  @NonNull
  public final EditText extraOrAcuteVisitComment;

  @NonNull
  public final RadioButton extraOrAcuteVisitDuration15;

  @NonNull
  public final RadioButton extraOrAcuteVisitDuration30;

  @NonNull
  public final RadioButton extraOrAcuteVisitDuration45;

  @NonNull
  public final RadioButton extraOrAcuteVisitDuration60;

  @NonNull
  public final FloatingLabelView extraOrAcuteVisitDurationLabel;

  @NonNull
  public final RadioButton extraOrAcuteVisitDurationOther;

  @NonNull
  public final EditText extraOrAcuteVisitDurationOtherNumber;

  @NonNull
  public final FloatingLabelView extraOrAcuteVisitDurationOtherNumberLabel;

  @NonNull
  public final FloatingLabelView extraOrAcuteVisitMeetingType;

  @NonNull
  public final Button extraOrAcuteVisitSelectBand;

  @NonNull
  public final DateAndTimePicker extraOrAcuteVisitStartdate;

  @NonNull
  public final InfixSearchComponent extraOrAcuteVisitSupplier;

  @NonNull
  public final RadioButton radioMeetingNormal;

  @NonNull
  public final RadioButton radioMeetingPhone;

  @NonNull
  public final RadioButton radioMeetingVideo;

  /**
   * The constructor only stores references and does no checking of its own. bind has already
   * guaranteed that every argument is non-null and of the declared type.
   */
  private FragmentExtraOrAcuteVisitBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView extraOrAcuteCreatedTimestamp,
      @NonNull LinearLayout extraOrAcuteIsacuteEnabledLayout,
      @NonNull TextView extraOrAcuteUpdatedTimestamp, @NonNull Button extraOrAcuteVisitActivities,
      @NonNull FloatingLabelView extraOrAcuteVisitActivitiesError,
      @NonNull LinearLayout extraOrAcuteVisitActivitiesList, @NonNull EditText extraOrAcuteVisitBand,
      @NonNull EditText extraOrAcuteVisitComment, @NonNull RadioButton extraOrAcuteVisitDuration15,
      @NonNull RadioButton extraOrAcuteVisitDuration30, @NonNull RadioButton extraOrAcuteVisitDuration45,
      @NonNull RadioButton extraOrAcuteVisitDuration60,
      @NonNull FloatingLabelView extraOrAcuteVisitDurationLabel,
      @NonNull RadioButton extraOrAcuteVisitDurationOther,
      @NonNull EditText extraOrAcuteVisitDurationOtherNumber,
      @NonNull FloatingLabelView extraOrAcuteVisitDurationOtherNumberLabel,
      @NonNull FloatingLabelView extraOrAcuteVisitMeetingType,
      @NonNull Button extraOrAcuteVisitSelectBand,
      @NonNull DateAndTimePicker extraOrAcuteVisitStartdate,
      @NonNull InfixSearchComponent extraOrAcuteVisitSupplier,
      @NonNull RadioButton radioMeetingNormal, @NonNull RadioButton radioMeetingPhone,
      @NonNull RadioButton radioMeetingVideo) {
    this.rootView = rootView;
    this.extraOrAcuteCreatedTimestamp = extraOrAcuteCreatedTimestamp;
    this.extraOrAcuteIsacuteEnabledLayout = extraOrAcuteIsacuteEnabledLayout;
    this.extraOrAcuteUpdatedTimestamp = extraOrAcuteUpdatedTimestamp;
    this.extraOrAcuteVisitActivities = extraOrAcuteVisitActivities;
    this.extraOrAcuteVisitActivitiesError = extraOrAcuteVisitActivitiesError;
    this.extraOrAcuteVisitActivitiesList = extraOrAcuteVisitActivitiesList;
    this.extraOrAcuteVisitBand = extraOrAcuteVisitBand;
    this.extraOrAcuteVisitComment = extraOrAcuteVisitComment;
    this.extraOrAcuteVisitDuration15 = extraOrAcuteVisitDuration15;
    this.extraOrAcuteVisitDuration30 = extraOrAcuteVisitDuration30;
    this.extraOrAcuteVisitDuration45 = extraOrAcuteVisitDuration45;
    this.extraOrAcuteVisitDuration60 = extraOrAcuteVisitDuration60;
    this.extraOrAcuteVisitDurationLabel = extraOrAcuteVisitDurationLabel;
    this.extraOrAcuteVisitDurationOther = extraOrAcuteVisitDurationOther;
    this.extraOrAcuteVisitDurationOtherNumber = extraOrAcuteVisitDurationOtherNumber;
    this.extraOrAcuteVisitDurationOtherNumberLabel = extraOrAcuteVisitDurationOtherNumberLabel;
    this.extraOrAcuteVisitMeetingType = extraOrAcuteVisitMeetingType;
    this.extraOrAcuteVisitSelectBand = extraOrAcuteVisitSelectBand;
    this.extraOrAcuteVisitStartdate = extraOrAcuteVisitStartdate;
    this.extraOrAcuteVisitSupplier = extraOrAcuteVisitSupplier;
    this.radioMeetingNormal = radioMeetingNormal;
    this.radioMeetingPhone = radioMeetingPhone;
    this.radioMeetingVideo = radioMeetingVideo;
  }

  /**
   * Covariant return: callers get the NestedScrollView type directly without casting the View that
   * ViewBinding declares.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout parameters are not resolved against any container, and the
   * view is left detached for the caller to place, for example as a fragment's content view.
   */
  @NonNull
  public static FragmentExtraOrAcuteVisitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExtraOrAcuteVisitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. With true it would return the parent instead of
    // the layout's root, and bind needs that root. The parent is still passed so that the root's
    // layout parameters are generated for it.
    View root = inflater.inflate(R.layout.fragment_extra_or_acute_visit, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException. Attaching
    // happens before bind, so a parent can end up holding the view even when bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind looks up children in a fixed order and stops at the first one that is absent, so only one
   * missing ID is ever reported, even if several are missing.
   */
  @NonNull
  public static FragmentExtraOrAcuteVisitBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break out of this labelled block skips the successful return and falls through to the
    // error path below.
    missingId: {
      id = R.id.extra_or_acute_created_timestamp;
      // findChildViewById is generic, so the cast happens at this assignment. A view that has the
      // ID but a different class throws ClassCastException here rather than taking the missing-ID
      // path.
      TextView extraOrAcuteCreatedTimestamp = ViewBindings.findChildViewById(rootView, id);
      if (extraOrAcuteCreatedTimestamp == null) {
        break missingId;
      }

      id = R.id.extra_or_acute_isacute_enabled_layout;
      LinearLayout extraOrAcuteIsacuteEnabledLayout = ViewBindings.findChildViewById(rootView, id);
      if (extraOrAcuteIsacuteEnabledLayout == null) {
        break missingId;
      }

      id = R.id.extra_or_acute_updated_timestamp;
      TextView extraOrAcuteUpdatedTimestamp = ViewBindings.findChildViewById(rootView, id);
      if (extraOrAcuteUpdatedTimestamp == null) {
        break missingId;
      }

      id = R.id.extra_or_acute_visit_activities;
      Button extraOrAcuteVisitActivities = ViewBindings.findChildViewById(rootView, id);
      if (extraOrAcuteVisitActivities == null) {
        break missingId;
      }

      id = R.id.extra_or_acute_visit_activities_error;
      FloatingLabelView extraOrAcuteVisitActivitiesError = ViewBindings.findChildViewById(rootView, id);
      if (extraOrAcuteVisitActivitiesError == null) {
        break missingId;
      }

      id = R.id.extra_or_acute_visit_activities_list;
      LinearLayout extraOrAcuteVisitActivitiesList = ViewBindings.findChildViewById(rootView, id);
      if (extraOrAcuteVisitActivitiesList == null) {
        break missingId;
      }

      id = R.id.extra_or_acute_visit_band;
      EditText extraOrAcuteVisitBand = ViewBindings.findChildViewById(rootView, id);
      if (extraOrAcuteVisitBand == null) {
        break missingId;
      }

      id = R.id.extra_or_acute_visit_comment;
      EditText extraOrAcuteVisitComment = ViewBindings.findChildViewById(rootView, id);
      if (extraOrAcuteVisitComment == null) {
        break missingId;
      }

      id = R.id.extra_or_acute_visit_duration_15;
      RadioButton extraOrAcuteVisitDuration15 = ViewBindings.findChildViewById(rootView, id);
      if (extraOrAcuteVisitDuration15 == null) {
        break missingId;
      }

      id = R.id.extra_or_acute_visit_duration_30;
      RadioButton extraOrAcuteVisitDuration30 = ViewBindings.findChildViewById(rootView, id);
      if (extraOrAcuteVisitDuration30 == null) {
        break missingId;
      }

      id = R.id.extra_or_acute_visit_duration_45;
      RadioButton extraOrAcuteVisitDuration45 = ViewBindings.findChildViewById(rootView, id);
      if (extraOrAcuteVisitDuration45 == null) {
        break missingId;
      }

      id = R.id.extra_or_acute_visit_duration_60;
      RadioButton extraOrAcuteVisitDuration60 = ViewBindings.findChildViewById(rootView, id);
      if (extraOrAcuteVisitDuration60 == null) {
        break missingId;
      }

      id = R.id.extra_or_acute_visit_duration_label;
      FloatingLabelView extraOrAcuteVisitDurationLabel = ViewBindings.findChildViewById(rootView, id);
      if (extraOrAcuteVisitDurationLabel == null) {
        break missingId;
      }

      id = R.id.extra_or_acute_visit_duration_other;
      RadioButton extraOrAcuteVisitDurationOther = ViewBindings.findChildViewById(rootView, id);
      if (extraOrAcuteVisitDurationOther == null) {
        break missingId;
      }

      id = R.id.extra_or_acute_visit_duration_other_number;
      EditText extraOrAcuteVisitDurationOtherNumber = ViewBindings.findChildViewById(rootView, id);
      if (extraOrAcuteVisitDurationOtherNumber == null) {
        break missingId;
      }

      id = R.id.extra_or_acute_visit_duration_other_number_label;
      FloatingLabelView extraOrAcuteVisitDurationOtherNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (extraOrAcuteVisitDurationOtherNumberLabel == null) {
        break missingId;
      }

      id = R.id.extra_or_acute_visit_meetingType;
      FloatingLabelView extraOrAcuteVisitMeetingType = ViewBindings.findChildViewById(rootView, id);
      if (extraOrAcuteVisitMeetingType == null) {
        break missingId;
      }

      id = R.id.extra_or_acute_visit_select_band;
      Button extraOrAcuteVisitSelectBand = ViewBindings.findChildViewById(rootView, id);
      if (extraOrAcuteVisitSelectBand == null) {
        break missingId;
      }

      id = R.id.extra_or_acute_visit_startdate;
      DateAndTimePicker extraOrAcuteVisitStartdate = ViewBindings.findChildViewById(rootView, id);
      if (extraOrAcuteVisitStartdate == null) {
        break missingId;
      }

      id = R.id.extra_or_acute_visit_supplier;
      InfixSearchComponent extraOrAcuteVisitSupplier = ViewBindings.findChildViewById(rootView, id);
      if (extraOrAcuteVisitSupplier == null) {
        break missingId;
      }

      id = R.id.radio_meeting_normal;
      RadioButton radioMeetingNormal = ViewBindings.findChildViewById(rootView, id);
      if (radioMeetingNormal == null) {
        break missingId;
      }

      id = R.id.radio_meeting_phone;
      RadioButton radioMeetingPhone = ViewBindings.findChildViewById(rootView, id);
      if (radioMeetingPhone == null) {
        break missingId;
      }

      id = R.id.radio_meeting_video;
      RadioButton radioMeetingVideo = ViewBindings.findChildViewById(rootView, id);
      if (radioMeetingVideo == null) {
        break missingId;
      }

      // The cast of rootView is checked only after every child has been found. A root that is not
      // a NestedScrollView throws ClassCastException at this point.
      return new FragmentExtraOrAcuteVisitBinding((NestedScrollView) rootView,
          extraOrAcuteCreatedTimestamp, extraOrAcuteIsacuteEnabledLayout,
          extraOrAcuteUpdatedTimestamp, extraOrAcuteVisitActivities, extraOrAcuteVisitActivitiesError,
          extraOrAcuteVisitActivitiesList, extraOrAcuteVisitBand, extraOrAcuteVisitComment,
          extraOrAcuteVisitDuration15, extraOrAcuteVisitDuration30, extraOrAcuteVisitDuration45,
          extraOrAcuteVisitDuration60, extraOrAcuteVisitDurationLabel, extraOrAcuteVisitDurationOther,
          extraOrAcuteVisitDurationOtherNumber, extraOrAcuteVisitDurationOtherNumberLabel,
          extraOrAcuteVisitMeetingType, extraOrAcuteVisitSelectBand, extraOrAcuteVisitStartdate,
          extraOrAcuteVisitSupplier, radioMeetingNormal, radioMeetingPhone, radioMeetingVideo);
    }
    // The numeric ID is turned into its full resource name for the message. For example, a missing
    // radio_meeting_video gives a name ending in ":id/radio_meeting_video". The local variable
    // shares its name with the block label, which Java allows because labels and variables live in
    // separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is built with concat, so it reads "Missing required view with ID: " followed by
    // the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
