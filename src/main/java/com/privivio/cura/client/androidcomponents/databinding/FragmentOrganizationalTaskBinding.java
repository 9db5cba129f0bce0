/*
 * Holds typed references to the views of the fragment_organizational_task layout, so callers reach
 * each view through a field instead of repeated id lookups. Callers either call an inflate
 * overload, which builds the view tree and then binds it, or pass an already inflated tree
 * straight to bind. Both paths end in bind, which looks up all eleven required children and hands
 * them to the private constructor, or throws at the first one that is absent. Every field is final
 * and set once, and getRoot returns the NestedScrollView at the top of the layout.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.androidcore.databinding.DeliveryStatusSwitcherBinding;
import com.privivio.cura.client.core.uihelpers.widget.DateAndTimePicker;
import com.privivio.cura.client.core.uihelpers.widget.InfixSearchComponent;

/**
 * Instances can only come from bind, because the constructor is private; views are public final
 * fields, so callers read them directly and cannot swap them.
 */
public final class FragmentOrganizationalTaskBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, so the ViewBinding contract returns the layout's
   * outermost view typed as NestedScrollView rather than plain View.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final DateAndTimePicker organizationalTaskDate;

  @NonNull
  public final LinearLayout organizationalTaskDelivery;

  /**
   * Holds the binding of the included delivery status switcher rather than its root view, so that
   * layout's own children are reached through this nested object.
   */
  @NonNull
  public final DeliveryStatusSwitcherBinding organizationalTaskDeliveryStatus;

  @NonNull
  public final EditText organizationalTaskDescription;

  @NonNull
  public final DateAndTimePicker organizationalTaskEndTime;

  @NonNull
  public final InfixSearchComponent organizationalTaskOrganizationSearchComponent;

  @NonNull
  public final RadioButton organizationalTaskRadioAllDay;

  @NonNull
  public final RadioButton organizationalTaskRadioSpecificDuration;

  @NonNull
  public final LinearLayout organizationalTaskStartEndTime;

  @NonNull
  public final DateAndTimePicker organizationalTaskStartTime;

  @NonNull
  public final EditText organizationalTaskTitle;

  private FragmentOrganizationalTaskBinding(@NonNull NestedScrollView rootView,
      @NonNull DateAndTimePicker organizationalTaskDate,
      @NonNull LinearLayout organizationalTaskDelivery,
      @NonNull DeliveryStatusSwitcherBinding organizationalTaskDeliveryStatus,
      @NonNull EditText organizationalTaskDescription,
      @NonNull DateAndTimePicker organizationalTaskEndTime,
      @NonNull InfixSearchComponent organizationalTaskOrganizationSearchComponent,
      @NonNull RadioButton organizationalTaskRadioAllDay,
      @NonNull RadioButton organizationalTaskRadioSpecificDuration,
      @NonNull LinearLayout organizationalTaskStartEndTime,
      @NonNull DateAndTimePicker organizationalTaskStartTime,
      @NonNull EditText organizationalTaskTitle) {
    this.rootView = rootView;
    this.organizationalTaskDate = organizationalTaskDate;
    this.organizationalTaskDelivery = organizationalTaskDelivery;
    this.organizationalTaskDeliveryStatus = organizationalTaskDeliveryStatus;
    this.organizationalTaskDescription = organizationalTaskDescription;
    this.organizationalTaskEndTime = organizationalTaskEndTime;
    this.organizationalTaskOrganizationSearchComponent = organizationalTaskOrganizationSearchComponent;
    this.organizationalTaskRadioAllDay = organizationalTaskRadioAllDay;
    this.organizationalTaskRadioSpecificDuration = organizationalTaskRadioSpecificDuration;
    this.organizationalTaskStartEndTime = organizationalTaskStartEndTime;
    this.organizationalTaskStartTime = organizationalTaskStartTime;
    this.organizationalTaskTitle = organizationalTaskTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout parameters from the XML are not applied; use the
   * three-argument form when the view will sit in a known ViewGroup.
   */
  @NonNull
  public static FragmentOrganizationalTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrganizationalTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters are built for it, and attachToRoot
    // stays false so that inflate returns the layout root rather than the parent; bind needs that
    // root.
    View root = inflater.inflate(R.layout.fragment_organizational_task, parent, false);
    // When attachToParent is true the parent must be non-null, otherwise addView throws a
    // NullPointerException before any binding happens.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrganizationalTaskBinding bind(@NonNull View rootView) {
    // Each lookup first stores its id here, so after a break out of the labeled block this
    // variable names the view that was not found.
    int id;
    missingId: {
      id = R.id.organizational_task_date;
      DateAndTimePicker organizationalTaskDate = ViewBindings.findChildViewById(rootView, id);
      if (organizationalTaskDate == null) {
        break missingId;
      }

      id = R.id.organizational_task_delivery;
      LinearLayout organizationalTaskDelivery = ViewBindings.findChildViewById(rootView, id);
      if (organizationalTaskDelivery == null) {
        break missingId;
      }

      id = R.id.organizational_task_delivery_status;
      View organizationalTaskDeliveryStatus = ViewBindings.findChildViewById(rootView, id);
      if (organizationalTaskDeliveryStatus == null) {
        break missingId;
      }
      // The included layout is wrapped as soon as its root is found, before the remaining lookups
      // run.
      DeliveryStatusSwitcherBinding bindingOrganizationalTaskDeliveryStatus = DeliveryStatusSwitcherBinding.bind(organizationalTaskDeliveryStatus);

      id = R.id.organizational_task_description;
      EditText organizationalTaskDescription = ViewBindings.findChildViewById(rootView, id);
      if (organizationalTaskDescription == null) {
        break missingId;
      }

      id = R.id.organizational_task_end_time;
      DateAndTimePicker organizationalTaskEndTime = ViewBindings.findChildViewById(rootView, id);
      if (organizationalTaskEndTime == null) {
        break missingId;
      }

      id = R.id.organizational_task_organization_search_component;
      InfixSearchComponent organizationalTaskOrganizationSearchComponent = ViewBindings.findChildViewById(rootView, id);
      if (organizationalTaskOrganizationSearchComponent == null) {
        break missingId;
      }

      id = R.id.organizational_task_radio_all_day;
      RadioButton organizationalTaskRadioAllDay = ViewBindings.findChildViewById(rootView, id);
      if (organizationalTaskRadioAllDay == null) {
        break missingId;
      }

      id = R.id.organizational_task_radio_specific_duration;
      RadioButton organizationalTaskRadioSpecificDuration = ViewBindings.findChildViewById(rootView, id);
      if (organizationalTaskRadioSpecificDuration == null) {
        break missingId;
      }

      id = R.id.organizational_task_start_end_time;
      LinearLayout organizationalTaskStartEndTime = ViewBindings.findChildViewById(rootView, id);
      if (organizationalTaskStartEndTime == null) {
        break missingId;
      }

      id = R.id.organizational_task_start_time;
      DateAndTimePicker organizationalTaskStartTime = ViewBindings.findChildViewById(rootView, id);
      if (organizationalTaskStartTime == null) {
        break missingId;
      }

      id = R.id.organizational_task_title;
      EditText organizationalTaskTitle = ViewBindings.findChildViewById(rootView, id);
      if (organizationalTaskTitle == null) {
        break missingId;
      }

      // The cast assumes the bound view is the layout root; passing any other view type throws
      // ClassCastException here, even after every child was found.
      return new FragmentOrganizationalTaskBinding((NestedScrollView) rootView,
          organizationalTaskDate, organizationalTaskDelivery, bindingOrganizationalTaskDeliveryStatus,
          organizationalTaskDescription, organizationalTaskEndTime,
          organizationalTaskOrganizationSearchComponent, organizationalTaskRadioAllDay,
          organizationalTaskRadioSpecificDuration, organizationalTaskStartEndTime,
          organizationalTaskStartTime, organizationalTaskTitle);
    }
    // Reached only through a break. For example, if every view but the title is present, ten
    // lookups succeed, id still holds R.id.organizational_task_title, and the message ends with
    // its full resource name in the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported, so fixing it can expose another missing id on the
    // next bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
