/*
 * Exposes typed references to the private appointment layout: comment and description fields, four
 * fixed duration radio buttons plus an "other" button with its number field, their labels, a start
 * date picker and a nested timestamp binding. Unlike the cart binding, every view is required.
 * bind either returns an instance with all fields non-null or throws a NullPointerException naming
 * the first absent id. Both inflate methods end in bind, and the root must be a NestedScrollView.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.androidcore.databinding.TimestampLayoutBinding;
import com.privivio.cura.client.core.uihelpers.widget.DateAndTimePicker;
import com.privivio.cura.client.core.uihelpers.widget.FloatingLabelView;

/**
 * Fields are final and non-null after construction, so callers need no null checks as long as they
 * obtain instances through bind or inflate.
 */
public final class FragmentPrivateAppointmentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final EditText privateVisitComment;

  @NonNull
  public final EditText privateVisitDescription;

  @NonNull
  public final RadioButton privateVisitDuration15;

  @NonNull
  public final RadioButton privateVisitDuration30;

  @NonNull
  public final RadioButton privateVisitDuration45;

  @NonNull
  public final RadioButton privateVisitDuration60;

  @NonNull
  public final FloatingLabelView privateVisitDurationLabel;

  @NonNull
  public final RadioButton privateVisitDurationOther;

  @NonNull
  public final EditText privateVisitDurationOtherNumber;

  @NonNull
  public final FloatingLabelView privateVisitDurationOtherNumberLabel;

  @NonNull
  public final DateAndTimePicker privateVisitStartdate;

  /**
   * Nested binding for the included timestamp layout, built from the root view of that include.
   */
  @NonNull
  public final TimestampLayoutBinding timestampLayout;

  /**
   * Private; bind calls it only after every lookup has succeeded.
   */
  private FragmentPrivateAppointmentBinding(@NonNull NestedScrollView rootView,
      @NonNull EditText privateVisitComment, @NonNull EditText privateVisitDescription,
      @NonNull RadioButton privateVisitDuration15, @NonNull RadioButton privateVisitDuration30,
      @NonNull RadioButton privateVisitDuration45, @NonNull RadioButton privateVisitDuration60,
      @NonNull FloatingLabelView privateVisitDurationLabel,
      @NonNull RadioButton privateVisitDurationOther,
      @NonNull EditText privateVisitDurationOtherNumber,
      @NonNull FloatingLabelView privateVisitDurationOtherNumberLabel,
      @NonNull DateAndTimePicker privateVisitStartdate,
      @NonNull TimestampLayoutBinding timestampLayout) {
    this.rootView = rootView;
    this.privateVisitComment = privateVisitComment;
    this.privateVisitDescription = privateVisitDescription;
    this.privateVisitDuration15 = privateVisitDuration15;
    this.privateVisitDuration30 = privateVisitDuration30;
    this.privateVisitDuration45 = privateVisitDuration45;
    this.privateVisitDuration60 = privateVisitDuration60;
    this.privateVisitDurationLabel = privateVisitDurationLabel;
    this.privateVisitDurationOther = privateVisitDurationOther;
    this.privateVisitDurationOtherNumber = privateVisitDurationOtherNumber;
    this.privateVisitDurationOtherNumberLabel = privateVisitDurationOtherNumberLabel;
    this.privateVisitStartdate = privateVisitStartdate;
    this.timestampLayout = timestampLayout;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrivateAppointmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrivateAppointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and, when asked, adds the root to the parent itself. attachToParent true
    // therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_private_appointment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the ids in a fixed order and stops at the first absent one, so only one missing view is
   * reported even when several are absent.
   */
  @NonNull
  public static FragmentPrivateAppointmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is assigned before each lookup so that, on break, it still holds the id that failed. For
    // example, if private_visit_duration_30 is absent, the checks stop there and the 45, 60 and
    // later views are never searched.
    missingId: {
      id = R.id.private_visit_comment;
      EditText privateVisitComment = ViewBindings.findChildViewById(rootView, id);
      if (privateVisitComment == null) {
        break missingId;
      }

      id = R.id.private_visit_description;
      EditText privateVisitDescription = ViewBindings.findChildViewById(rootView, id);
      if (privateVisitDescription == null) {
        break missingId;
      }

      id = R.id.private_visit_duration_15;
      RadioButton privateVisitDuration15 = ViewBindings.findChildViewById(rootView, id);
      if (privateVisitDuration15 == null) {
        break missingId;
      }

      id = R.id.private_visit_duration_30;
      RadioButton privateVisitDuration30 = ViewBindings.findChildViewById(rootView, id);
      if (privateVisitDuration30 == null) {
        break missingId;
      }

      id = R.id.private_visit_duration_45;
      RadioButton privateVisitDuration45 = ViewBindings.findChildViewById(rootView, id);
      if (privateVisitDuration45 == null) {
        break missingId;
      }

      id = R.id.private_visit_duration_60;
      RadioButton privateVisitDuration60 = ViewBindings.findChildViewById(rootView, id);
      if (privateVisitDuration60 == null) {
        break missingId;
      }

      id = R.id.private_visit_duration_label;
      FloatingLabelView privateVisitDurationLabel = ViewBindings.findChildViewById(rootView, id);
      if (privateVisitDurationLabel == null) {
        break missingId;
      }

      id = R.id.private_visit_duration_other;
      RadioButton privateVisitDurationOther = ViewBindings.findChildViewById(rootView, id);
      if (privateVisitDurationOther == null) {
        break missingId;
      }

      id = R.id.private_visit_duration_other_number;
      EditText privateVisitDurationOtherNumber = ViewBindings.findChildViewById(rootView, id);
      if (privateVisitDurationOtherNumber == null) {
        break missingId;
      }

      id = R.id.private_visit_duration_other_number_label;
      FloatingLabelView privateVisitDurationOtherNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (privateVisitDurationOtherNumberLabel == null) {
        break missingId;
      }

      id = R.id.private_visit_startdate;
      DateAndTimePicker privateVisitStartdate = ViewBindings.findChildViewById(rootView, id);
      if (privateVisitStartdate == null) {
        break missingId;
      }

      // The include is checked as a plain View before binding, so an absent include is reported by
      // its own id rather than failing inside TimestampLayoutBinding.bind.
      id = R.id.timestamp_layout;
      View timestampLayout = ViewBindings.findChildViewById(rootView, id);
      if (timestampLayout == null) {
        break missingId;
      }
      TimestampLayoutBinding binding_timestampLayout = TimestampLayoutBinding.bind(timestampLayout);

      // Reached only when all twelve lookups succeeded. The cast throws ClassCastException for any
      // root that is not a NestedScrollView.
      return new FragmentPrivateAppointmentBinding((NestedScrollView) rootView, privateVisitComment,
          privateVisitDescription, privateVisitDuration15, privateVisitDuration30,
          privateVisitDuration45, privateVisitDuration60, privateVisitDurationLabel,
          privateVisitDurationOther, privateVisitDurationOtherNumber,
          privateVisitDurationOtherNumberLabel, privateVisitStartdate, binding_timestampLayout);
    }
    // getResourceName turns the numeric id into its full resource name, of the form
    // package:id/entry, so the message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps the @NonNull contract of bind, which never returns a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
