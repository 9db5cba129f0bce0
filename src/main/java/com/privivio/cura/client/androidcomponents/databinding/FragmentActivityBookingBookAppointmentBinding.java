/*
 * Binds the views of the fragment_activity_booking_book_appointment layout to typed final fields,
 * so callers reach each widget without doing their own lookups. Callers either inflate the layout
 * through one of the two inflate methods, which both end in bind, or pass an already inflated root
 * straight to bind. bind does twenty-one lookups in a fixed order, the last being the included
 * timestamp layout. The first view it cannot find aborts the whole binding with an exception
 * naming that ID. Once built, an instance holds fixed references and does not follow later changes
 * to the view tree.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.privivio.cura.client.androidcore.databinding.TimestampLayoutBinding;
import com.privivio.cura.client.core.uihelpers.widget.CuraCheckbox;
import com.privivio.cura.client.core.uihelpers.widget.DateAndTimePicker;
import com.privivio.cura.client.core.uihelpers.widget.FloatingLabelView;
import com.privivio.cura.client.core.uihelpers.widget.InfixSearchComponent;

public final class FragmentActivityBookingBookAppointmentBinding implements ViewBinding {
  /**
   * The layout's top-level view. It is typed as NestedScrollView because bind casts the root it
   * receives to that type, and getRoot returns it.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final EditText activityBookingActivityName;

  @NonNull
  public final DateAndTimePicker activityBookingAppointmentEnddate;

  @NonNull
  public final DateAndTimePicker activityBookingAppointmentStartdate;

  @NonNull
  public final EditText activityBookingComment;

  @NonNull
  public final InfixSearchComponent activityBookingLocation;

  @NonNull
  public final LinearLayout activityBookingLocationSearchLayout;

  @NonNull
  public final FloatingLabelView activityBookingMeetingType;

  @NonNull
  public final FloatingLabelView activityBookingMeetingplace;

  @NonNull
  public final CuraCheckbox activityBookingNeedForTranslator;

  @NonNull
  public final TextView activityBookingNeedForTranslatorLabel;

  @NonNull
  public final LinearLayout activityBookingNeedForTranslatorLayout;

  @NonNull
  public final TextView activityBookingNeedForTranslatorText;

  @NonNull
  public final CuraCheckbox activityBookingOwnLocationCheckbox;

  @NonNull
  public final LinearLayout activityBookingSelectedLocations;

  @NonNull
  public final CuraCheckbox activityBookingTransportationOrdered;

  @NonNull
  public final RadioButton radioCitizenhome;

  @NonNull
  public final RadioButton radioLocation;

  @NonNull
  public final RadioButton radioMeetingNormal;

  @NonNull
  public final RadioButton radioMeetingPhone;

  @NonNull
  public final RadioButton radioMeetingVideo;

  /**
   * Nested binding of the layout included under R.id.timestamp_layout. bind finds that view as a
   * plain View and passes it to TimestampLayoutBinding.bind, so its subviews are reached through
   * this object rather than through fields here.
   */
  @NonNull
  public final TimestampLayoutBinding timestampLayout;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * argument for null. The constructor itself only stores the references.
   */
  private FragmentActivityBookingBookAppointmentBinding(@NonNull NestedScrollView rootView,
      @NonNull EditText activityBookingActivityName,
      @NonNull DateAndTimePicker activityBookingAppointmentEnddate,
      @NonNull DateAndTimePicker activityBookingAppointmentStartdate,
      @NonNull EditText activityBookingComment,
      @NonNull InfixSearchComponent activityBookingLocation,
      @NonNull LinearLayout activityBookingLocationSearchLayout,
      @NonNull FloatingLabelView activityBookingMeetingType,
      @NonNull FloatingLabelView activityBookingMeetingplace,
      @NonNull CuraCheckbox activityBookingNeedForTranslator,
      @NonNull TextView activityBookingNeedForTranslatorLabel,
      @NonNull LinearLayout activityBookingNeedForTranslatorLayout,
      @NonNull TextView activityBookingNeedForTranslatorText,
      @NonNull CuraCheckbox activityBookingOwnLocationCheckbox,
      @NonNull LinearLayout activityBookingSelectedLocations,
      @NonNull CuraCheckbox activityBookingTransportationOrdered,
      @NonNull RadioButton radioCitizenhome, @NonNull RadioButton radioLocation,
      @NonNull RadioButton radioMeetingNormal, @NonNull RadioButton radioMeetingPhone,
      @NonNull RadioButton radioMeetingVideo, @NonNull TimestampLayoutBinding timestampLayout) {
    this.rootView = rootView;
    this.activityBookingActivityName = activityBookingActivityName;
    this.activityBookingAppointmentEnddate = activityBookingAppointmentEnddate;
    this.activityBookingAppointmentStartdate = activityBookingAppointmentStartdate;
    this.activityBookingComment = activityBookingComment;
    this.activityBookingLocation = activityBookingLocation;
    this.activityBookingLocationSearchLayout = activityBookingLocationSearchLayout;
    this.activityBookingMeetingType = activityBookingMeetingType;
    this.activityBookingMeetingplace = activityBookingMeetingplace;
    this.activityBookingNeedForTranslator = activityBookingNeedForTranslator;
    this.activityBookingNeedForTranslatorLabel = activityBookingNeedForTranslatorLabel;
    this.activityBookingNeedForTranslatorLayout = activityBookingNeedForTranslatorLayout;
    this.activityBookingNeedForTranslatorText = activityBookingNeedForTranslatorText;
    this.activityBookingOwnLocationCheckbox = activityBookingOwnLocationCheckbox;
    this.activityBookingSelectedLocations = activityBookingSelectedLocations;
    this.activityBookingTransportationOrdered = activityBookingTransportationOrdered;
    this.radioCitizenhome = radioCitizenhome;
    this.radioLocation = radioLocation;
    this.radioMeetingNormal = radioMeetingNormal;
    this.radioMeetingPhone = radioMeetingPhone;
    this.radioMeetingVideo = radioMeetingVideo;
    this.timestampLayout = timestampLayout;
  }

  /**
   * Returns the same NestedScrollView that bind received, the view a fragment would hand back as
   * its content.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere. Same as calling inflate(inflater, null, false).
   */
  @NonNull
  public static FragmentActivityBookingBookAppointmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it. When attachToParent is true the parent must be non-null,
   * because addView is called on it.
   */
  @NonNull
  public static FragmentActivityBookingBookAppointmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching is wanted, so inflate returns the
    // layout's own root rather than the parent. A non-null parent still supplies the layout params
    // for that root.
    View root = inflater.inflate(R.layout.fragment_activity_booking_book_appointment, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflating keeps root pointing at the inflated view, which is what
      // bind needs.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds each required view under rootView by ID and builds the binding, throwing
   * NullPointerException for the first ID with no matching view. rootView must be a
   * NestedScrollView, or the cast in the final return throws ClassCastException.
   */
  @NonNull
  public static FragmentActivityBookingBookAppointmentBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the ID of the missing view in id.
    int id;
    // Each successful lookup falls through to the next one. The return at the end of the block is
    // reached only when all twenty-one lookups succeed, and any break jumps to the error code
    // after the block.
    missingId: {
      id = R.id.activity_booking_activity_name;
      // ViewBindings.findChildViewById searches the descendants of rootView, and the result is
      // cast to the declared type. A view with this ID but a different class therefore fails with
      // ClassCastException rather than giving null.
      EditText activityBookingActivityName = ViewBindings.findChildViewById(rootView, id);
      if (activityBookingActivityName == null) {
        break missingId;
      }

      id = R.id.activity_booking_appointment_enddate;
      DateAndTimePicker activityBookingAppointmentEnddate = ViewBindings.findChildViewById(rootView, id);
      if (activityBookingAppointmentEnddate == null) {
        break missingId;
      }

      id = R.id.activity_booking_appointment_startdate;
      DateAndTimePicker activityBookingAppointmentStartdate = ViewBindings.findChildViewById(rootView, id);
      if (activityBookingAppointmentStartdate == null) {
        break missingId;
      }

      id = R.id.activity_booking_comment;
      EditText activityBookingComment = ViewBindings.findChildViewById(rootView, id);
      if (activityBookingComment == null) {
        break missingId;
      }

      id = R.id.activity_booking_location;
      InfixSearchComponent activityBookingLocation = ViewBindings.findChildViewById(rootView, id);
      if (activityBookingLocation == null) {
        break missingId;
      }

      id = R.id.activity_booking_location_search_layout;
      LinearLayout activityBookingLocationSearchLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityBookingLocationSearchLayout == null) {
        break missingId;
      }

      id = R.id.activity_booking_meetingType;
      FloatingLabelView activityBookingMeetingType = ViewBindings.findChildViewById(rootView, id);
      if (activityBookingMeetingType == null) {
        break missingId;
      }

      id = R.id.activity_booking_meetingplace;
      FloatingLabelView activityBookingMeetingplace = ViewBindings.findChildViewById(rootView, id);
      if (activityBookingMeetingplace == null) {
        break missingId;
      }

      id = R.id.activity_booking_need_for_translator;
      CuraCheckbox activityBookingNeedForTranslator = ViewBindings.findChildViewById(rootView, id);
      if (activityBookingNeedForTranslator == null) {
        break missingId;
      }

      id = R.id.activity_booking_need_for_translator_label;
      TextView activityBookingNeedForTranslatorLabel = ViewBindings.findChildViewById(rootView, id);
      if (activityBookingNeedForTranslatorLabel == null) {
        break missingId;
      }

      id = R.id.activity_booking_need_for_translator_layout;
      LinearLayout activityBookingNeedForTranslatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityBookingNeedForTranslatorLayout == null) {
        break missingId;
      }

      id = R.id.activity_booking_need_for_translator_text;
      TextView activityBookingNeedForTranslatorText = ViewBindings.findChildViewById(rootView, id);
      if (activityBookingNeedForTranslatorText == null) {
        break missingId;
      }

      id = R.id.activity_booking_own_location_checkbox;
      CuraCheckbox activityBookingOwnLocationCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (activityBookingOwnLocationCheckbox == null) {
        break missingId;
      }

      id = R.id.activity_booking_selected_locations;
      LinearLayout activityBookingSelectedLocations = ViewBindings.findChildViewById(rootView, id);
      if (activityBookingSelectedLocations == null) {
        break missingId;
      }

      id = R.id.activity_booking_transportation_ordered;
      CuraCheckbox activityBookingTransportationOrdered = ViewBindings.findChildViewById(rootView, id);
      if (activityBookingTransportationOrdered == null) {
        break missingId;
      }

      id = R.id.radio_citizenhome;
      RadioButton radioCitizenhome = ViewBindings.findChildViewById(rootView, id);
      if (radioCitizenhome == null) {
        break missingId;
      }

      id = R.id.radio_location;
      RadioButton radioLocation = ViewBindings.findChildViewById(rootView, id);
      if (radioLocation == null) {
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

      id = R.id.timestamp_layout;
      // Kept as a plain View because the included layout is used through its own binding class
      // below, not directly.
      View timestampLayout = ViewBindings.findChildViewById(rootView, id);
      if (timestampLayout == null) {
        break missingId;
      }
      // Only reached after the included view itself was found, so the argument here is never null.
      TimestampLayoutBinding binding_timestampLayout = TimestampLayoutBinding.bind(timestampLayout);

      // Arguments follow the constructor's parameter order. The cast of rootView happens only
      // here, after all lookups have passed.
      return new FragmentActivityBookingBookAppointmentBinding((NestedScrollView) rootView,
          activityBookingActivityName, activityBookingAppointmentEnddate,
          activityBookingAppointmentStartdate, activityBookingComment, activityBookingLocation,
          activityBookingLocationSearchLayout, activityBookingMeetingType,
          activityBookingMeetingplace, activityBookingNeedForTranslator,
          activityBookingNeedForTranslatorLabel, activityBookingNeedForTranslatorLayout,
          activityBookingNeedForTranslatorText, activityBookingOwnLocationCheckbox,
          activityBookingSelectedLocations, activityBookingTransportationOrdered, radioCitizenhome,
          radioLocation, radioMeetingNormal, radioMeetingPhone, radioMeetingVideo,
          binding_timestampLayout);
    }
    // id still holds the ID of the lookup that failed. For example, if no view with
    // R.id.activity_booking_comment exists, the three lookups before it succeed and the break
    // leaves id at that value. getResourceName then turns it into the full resource name used in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required view fails at bind time, instead of leaving a null field to
    // fail later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
