/*
 * Holds typed, non-null references to the single-visit layout's root NestedScrollView and 29 of
 * its child views: a date-and-time picker, radio buttons, text inputs, labelled containers and a
 * checkbox. Both inflate overloads inflate the layout without attaching it, add it to the parent
 * only when asked, and hand the root to bind. bind looks up each child by id in a fixed sequence
 * and builds the binding only when every one is found. The first missing view stops it with a
 * NullPointerException that names its resource. Nothing here reads or changes what the views show.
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
import com.privivio.cura.client.core.uihelpers.widget.CuraCheckbox;
import com.privivio.cura.client.core.uihelpers.widget.DateAndTimePicker;
import com.privivio.cura.client.core.uihelpers.widget.FloatingLabelView;

public final class FragmentSingleVisitBinding implements ViewBinding {
  /**
   * Private and reached through getRoot; it is the same view that bind received, cast to
   * NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Typed as the project's DateAndTimePicker; if the view at this id has another class, bind fails
   * with ClassCastException rather than with the missing-view message.
   */
  @NonNull
  public final DateAndTimePicker appointmentForAssessmentVisitStartdate;

  /**
   * The radio_* buttons are stored as independent fields; this class neither groups them nor
   * records which one is checked.
   */
  @NonNull
  public final RadioButton radioAdultdaycare;

  @NonNull
  public final RadioButton radioCitizenhome;

  @NonNull
  public final RadioButton radioHospital;

  @NonNull
  public final RadioButton radioMeetingNormal;

  @NonNull
  public final RadioButton radioMeetingPhone;

  @NonNull
  public final RadioButton radioMeetingVideo;

  @NonNull
  public final RadioButton radioOther;

  /**
   * A plain Button, kept apart from the LinearLayout singleVisitActivitiesList below; the binding
   * only holds the reference and attaches no click handling.
   */
  @NonNull
  public final Button singleVisitActivities;

  @NonNull
  public final LinearLayout singleVisitActivitiesList;

  @NonNull
  public final EditText singleVisitComment;

  @NonNull
  public final EditText singleVisitDescription;

  /**
   * The four fixed-duration buttons sit beside singleVisitDurationOther and its EditText; the
   * binding stores no chosen duration, so a caller must inspect each button's state.
   */
  @NonNull
  public final RadioButton singleVisitDuration15;

  @NonNull
  public final RadioButton singleVisitDuration30;

  @NonNull
  public final RadioButton singleVisitDuration45;

  @NonNull
  public final RadioButton singleVisitDuration60;

  /**
   * Each FloatingLabelView has its own id, separate from the inputs it may surround, so both the
   * container and its EditText can be reached directly.
   */
  @NonNull
  public final FloatingLabelView singleVisitDurationLabel;

  @NonNull
  public final RadioButton singleVisitDurationOther;

  @NonNull
  public final EditText singleVisitDurationOtherNumber;

  @NonNull
  public final FloatingLabelView singleVisitDurationOtherNumberLabel;

  @NonNull
  public final FloatingLabelView singleVisitMeetingplace;

  /**
   * CuraCheckbox is a project widget; it and the label, text and layout fields after it are four
   * separate references, and each must exist in the layout.
   */
  @NonNull
  public final CuraCheckbox singleVisitNeedForTranslator;

  @NonNull
  public final TextView singleVisitNeedForTranslatorLabel;

  @NonNull
  public final LinearLayout singleVisitNeedForTranslatorLayout;

  @NonNull
  public final TextView singleVisitNeedForTranslatorText;

  @NonNull
  public final EditText singleVisitPlace;

  @NonNull
  public final FloatingLabelView singleVisitPlaceLayout;

  /**
   * Only a TextView reference; no timestamp is formatted or set here.
   */
  @NonNull
  public final TextView singleVisitUserTimestamp;

  @NonNull
  public final FloatingLabelView singleVisitsMeetingType;

  /**
   * Private, so instances come only from bind. Twelve RadioButton parameters and several EditText
   * and FloatingLabelView ones share types, so a swapped argument in bind would still compile but
   * would bind fields to the wrong views.
   */
  private FragmentSingleVisitBinding(@NonNull NestedScrollView rootView,
      @NonNull DateAndTimePicker appointmentForAssessmentVisitStartdate,
      @NonNull RadioButton radioAdultdaycare, @NonNull RadioButton radioCitizenhome,
      @NonNull RadioButton radioHospital, @NonNull RadioButton radioMeetingNormal,
      @NonNull RadioButton radioMeetingPhone, @NonNull RadioButton radioMeetingVideo,
      @NonNull RadioButton radioOther, @NonNull Button singleVisitActivities,
      @NonNull LinearLayout singleVisitActivitiesList, @NonNull EditText singleVisitComment,
      @NonNull EditText singleVisitDescription, @NonNull RadioButton singleVisitDuration15,
      @NonNull RadioButton singleVisitDuration30, @NonNull RadioButton singleVisitDuration45,
      @NonNull RadioButton singleVisitDuration60,
      @NonNull FloatingLabelView singleVisitDurationLabel,
      @NonNull RadioButton singleVisitDurationOther,
      @NonNull EditText singleVisitDurationOtherNumber,
      @NonNull FloatingLabelView singleVisitDurationOtherNumberLabel,
      @NonNull FloatingLabelView singleVisitMeetingplace,
      @NonNull CuraCheckbox singleVisitNeedForTranslator,
      @NonNull TextView singleVisitNeedForTranslatorLabel,
      @NonNull LinearLayout singleVisitNeedForTranslatorLayout,
      @NonNull TextView singleVisitNeedForTranslatorText, @NonNull EditText singleVisitPlace,
      @NonNull FloatingLabelView singleVisitPlaceLayout, @NonNull TextView singleVisitUserTimestamp,
      @NonNull FloatingLabelView singleVisitsMeetingType) {
    this.rootView = rootView;
    this.appointmentForAssessmentVisitStartdate = appointmentForAssessmentVisitStartdate;
    this.radioAdultdaycare = radioAdultdaycare;
    this.radioCitizenhome = radioCitizenhome;
    this.radioHospital = radioHospital;
    this.radioMeetingNormal = radioMeetingNormal;
    this.radioMeetingPhone = radioMeetingPhone;
    this.radioMeetingVideo = radioMeetingVideo;
    this.radioOther = radioOther;
    this.singleVisitActivities = singleVisitActivities;
    this.singleVisitActivitiesList = singleVisitActivitiesList;
    this.singleVisitComment = singleVisitComment;
    this.singleVisitDescription = singleVisitDescription;
    this.singleVisitDuration15 = singleVisitDuration15;
    this.singleVisitDuration30 = singleVisitDuration30;
    this.singleVisitDuration45 = singleVisitDuration45;
    this.singleVisitDuration60 = singleVisitDuration60;
    this.singleVisitDurationLabel = singleVisitDurationLabel;
    this.singleVisitDurationOther = singleVisitDurationOther;
    this.singleVisitDurationOtherNumber = singleVisitDurationOtherNumber;
    this.singleVisitDurationOtherNumberLabel = singleVisitDurationOtherNumberLabel;
    this.singleVisitMeetingplace = singleVisitMeetingplace;
    this.singleVisitNeedForTranslator = singleVisitNeedForTranslator;
    this.singleVisitNeedForTranslatorLabel = singleVisitNeedForTranslatorLabel;
    this.singleVisitNeedForTranslatorLayout = singleVisitNeedForTranslatorLayout;
    this.singleVisitNeedForTranslatorText = singleVisitNeedForTranslatorText;
    this.singleVisitPlace = singleVisitPlace;
    this.singleVisitPlaceLayout = singleVisitPlaceLayout;
    this.singleVisitUserTimestamp = singleVisitUserTimestamp;
    this.singleVisitsMeetingType = singleVisitsMeetingType;
  }

  /**
   * Returns the view bind received; the covariant return type narrows ViewBinding's View to
   * NestedScrollView.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSingleVisitBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null with false means no parent is involved, so the root's layout_* attributes are
    // not turned into LayoutParams at this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSingleVisitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false, so the inflater can build LayoutParams from it without
    // attaching; the inflated root, not the parent, goes to bind either way.
    View root = inflater.inflate(R.layout.fragment_single_visit, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here, before any
      // lookup runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSingleVisitBinding bind(@NonNull View rootView) {
    // The id of the last looked-up view is kept so a missing one can be reported by name.
    int id;
    missingId: {
      // Lookups run in alphabetical order of the field names; when several views are missing, the
      // earliest one in that order is the one reported.
      id = R.id.appointment_for_assessment_visit_startdate;
      // findChildViewById is generic, so the type comes from the variable; a view of another class
      // at this id throws ClassCastException instead of taking the break path.
      DateAndTimePicker appointmentForAssessmentVisitStartdate = ViewBindings.findChildViewById(rootView, id);
      if (appointmentForAssessmentVisitStartdate == null) {
        break missingId;
      }

      id = R.id.radio_adultdaycare;
      RadioButton radioAdultdaycare = ViewBindings.findChildViewById(rootView, id);
      if (radioAdultdaycare == null) {
        break missingId;
      }

      id = R.id.radio_citizenhome;
      RadioButton radioCitizenhome = ViewBindings.findChildViewById(rootView, id);
      if (radioCitizenhome == null) {
        break missingId;
      }

      id = R.id.radio_hospital;
      RadioButton radioHospital = ViewBindings.findChildViewById(rootView, id);
      if (radioHospital == null) {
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

      id = R.id.radio_other;
      RadioButton radioOther = ViewBindings.findChildViewById(rootView, id);
      if (radioOther == null) {
        break missingId;
      }

      id = R.id.single_visit_activities;
      Button singleVisitActivities = ViewBindings.findChildViewById(rootView, id);
      if (singleVisitActivities == null) {
        break missingId;
      }

      id = R.id.single_visit_activities_list;
      LinearLayout singleVisitActivitiesList = ViewBindings.findChildViewById(rootView, id);
      if (singleVisitActivitiesList == null) {
        break missingId;
      }

      id = R.id.single_visit_comment;
      EditText singleVisitComment = ViewBindings.findChildViewById(rootView, id);
      if (singleVisitComment == null) {
        break missingId;
      }

      id = R.id.single_visit_description;
      EditText singleVisitDescription = ViewBindings.findChildViewById(rootView, id);
      if (singleVisitDescription == null) {
        break missingId;
      }

      id = R.id.single_visit_duration_15;
      RadioButton singleVisitDuration15 = ViewBindings.findChildViewById(rootView, id);
      if (singleVisitDuration15 == null) {
        break missingId;
      }

      id = R.id.single_visit_duration_30;
      RadioButton singleVisitDuration30 = ViewBindings.findChildViewById(rootView, id);
      if (singleVisitDuration30 == null) {
        break missingId;
      }

      id = R.id.single_visit_duration_45;
      RadioButton singleVisitDuration45 = ViewBindings.findChildViewById(rootView, id);
      if (singleVisitDuration45 == null) {
        break missingId;
      }

      id = R.id.single_visit_duration_60;
      RadioButton singleVisitDuration60 = ViewBindings.findChildViewById(rootView, id);
      if (singleVisitDuration60 == null) {
        break missingId;
      }

      // Every lookup is relative to rootView, so a view with the same id outside this hierarchy is
      // never picked up.
      id = R.id.single_visit_duration_label;
      FloatingLabelView singleVisitDurationLabel = ViewBindings.findChildViewById(rootView, id);
      if (singleVisitDurationLabel == null) {
        break missingId;
      }

      id = R.id.single_visit_duration_other;
      RadioButton singleVisitDurationOther = ViewBindings.findChildViewById(rootView, id);
      if (singleVisitDurationOther == null) {
        break missingId;
      }

      id = R.id.single_visit_duration_other_number;
      EditText singleVisitDurationOtherNumber = ViewBindings.findChildViewById(rootView, id);
      if (singleVisitDurationOtherNumber == null) {
        break missingId;
      }

      // The other-duration number and its label use distinct ids; if either is missing, bind stops
      // even when the radio button above was found.
      id = R.id.single_visit_duration_other_number_label;
      FloatingLabelView singleVisitDurationOtherNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (singleVisitDurationOtherNumberLabel == null) {
        break missingId;
      }

      id = R.id.single_visit_meetingplace;
      FloatingLabelView singleVisitMeetingplace = ViewBindings.findChildViewById(rootView, id);
      if (singleVisitMeetingplace == null) {
        break missingId;
      }

      id = R.id.single_visit_need_for_translator;
      CuraCheckbox singleVisitNeedForTranslator = ViewBindings.findChildViewById(rootView, id);
      if (singleVisitNeedForTranslator == null) {
        break missingId;
      }

      id = R.id.single_visit_need_for_translator_label;
      TextView singleVisitNeedForTranslatorLabel = ViewBindings.findChildViewById(rootView, id);
      if (singleVisitNeedForTranslatorLabel == null) {
        break missingId;
      }

      // Declared as LinearLayout; if the layout uses another ViewGroup at this id, the cast fails
      // here instead of the null check.
      id = R.id.single_visit_need_for_translator_layout;
      LinearLayout singleVisitNeedForTranslatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (singleVisitNeedForTranslatorLayout == null) {
        break missingId;
      }

      id = R.id.single_visit_need_for_translator_text;
      TextView singleVisitNeedForTranslatorText = ViewBindings.findChildViewById(rootView, id);
      if (singleVisitNeedForTranslatorText == null) {
        break missingId;
      }

      id = R.id.single_visit_place;
      EditText singleVisitPlace = ViewBindings.findChildViewById(rootView, id);
      if (singleVisitPlace == null) {
        break missingId;
      }

      id = R.id.single_visit_place_layout;
      FloatingLabelView singleVisitPlaceLayout = ViewBindings.findChildViewById(rootView, id);
      if (singleVisitPlaceLayout == null) {
        break missingId;
      }

      id = R.id.single_visit_user_timestamp;
      TextView singleVisitUserTimestamp = ViewBindings.findChildViewById(rootView, id);
      if (singleVisitUserTimestamp == null) {
        break missingId;
      }

      // The entry name mixes underscores and camel case (single_visits_meetingType); the layout id
      // must match it exactly, or this lookup returns null.
      id = R.id.single_visits_meetingType;
      FloatingLabelView singleVisitsMeetingType = ViewBindings.findChildViewById(rootView, id);
      if (singleVisitsMeetingType == null) {
        break missingId;
      }

      // rootView is cast only after all 29 lookups succeed, so a wrong root type shows up as
      // ClassCastException, not as the missing-view message.
      return new FragmentSingleVisitBinding((NestedScrollView) rootView,
          appointmentForAssessmentVisitStartdate, radioAdultdaycare, radioCitizenhome, radioHospital,
          radioMeetingNormal, radioMeetingPhone, radioMeetingVideo, radioOther,
          singleVisitActivities, singleVisitActivitiesList, singleVisitComment,
          singleVisitDescription, singleVisitDuration15, singleVisitDuration30,
          singleVisitDuration45, singleVisitDuration60, singleVisitDurationLabel,
          singleVisitDurationOther, singleVisitDurationOtherNumber,
          singleVisitDurationOtherNumberLabel, singleVisitMeetingplace,
          singleVisitNeedForTranslator, singleVisitNeedForTranslatorLabel,
          singleVisitNeedForTranslatorLayout, singleVisitNeedForTranslatorText, singleVisitPlace,
          singleVisitPlaceLayout, singleVisitUserTimestamp, singleVisitsMeetingType);
    }
    // Example: if single_visit_place is absent, id holds R.id.single_visit_place, and the message
    // ends with its full name in the form package:id/single_visit_place.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null is what lets callers treat every public field as
    // non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
