/*
 * Binds the views of the fragment_organizational_task_template layout into one object with a final
 * field for each of its fifteen required views plus the root. Both inflate overloads inflate the
 * layout detached, attach it by hand if asked, and funnel into bind; bind can also be used alone
 * on a tree that is already inflated. bind resolves each id in a fixed order, stops at the first
 * absent view and reports it by resource name, or else builds the instance through the private
 * constructor. getRoot returns the NestedScrollView at the top of the layout.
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
import com.privivio.cura.client.component.activities.healthcarerelatedpicker.HealthcareRelatedPickerView;
import com.privivio.cura.client.core.uihelpers.widget.DateAndTimePicker;
import com.privivio.cura.client.core.uihelpers.widget.FloatingLabelView;
import com.privivio.cura.client.core.uihelpers.widget.InfixSearchComponent;
import com.privivio.cura.client.core.uihelpers.widget.WeekDayPicker;

/**
 * The constructor is private and every field is final, so bind is the only place where the set of
 * required views is decided and checked.
 */
public final class FragmentOrganizationalTaskTemplateBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which is what a caller hands back as the content view.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Description, organization search, the start and end container and title share their ids with
   * FragmentOrganizationalTaskBinding, while the remaining fields use ids that carry a template
   * prefix.
   */
  @NonNull
  public final EditText organizationalTaskDescription;

  @NonNull
  public final InfixSearchComponent organizationalTaskOrganizationSearchComponent;

  @NonNull
  public final LinearLayout organizationalTaskStartEndTime;

  /**
   * Start and end each have a separate date picker and time picker, giving four DateAndTimePicker
   * fields, and bind requires all of them.
   */
  @NonNull
  public final DateAndTimePicker organizationalTaskTemplateEndDate;

  @NonNull
  public final DateAndTimePicker organizationalTaskTemplateEndTime;

  /**
   * If the view with this id in the layout is of another class, the typed assignment in bind
   * throws ClassCastException instead of the missing-view exception.
   */
  @NonNull
  public final HealthcareRelatedPickerView organizationalTaskTemplateHealthcareRelatedPicker;

  @NonNull
  public final RadioButton organizationalTaskTemplateRadioAllDay;

  @NonNull
  public final RadioButton organizationalTaskTemplateRadioSpecificDuration;

  @NonNull
  public final DateAndTimePicker organizationalTaskTemplateStartDate;

  @NonNull
  public final DateAndTimePicker organizationalTaskTemplateStartTime;

  @NonNull
  public final TextView organizationalTaskTemplateStartTimeInThePast;

  /**
   * The summary text and its FloatingLabelView label are separate views with separate ids, so both
   * must be present for bind to succeed.
   */
  @NonNull
  public final TextView organizationalTaskTemplateSummaryText;

  @NonNull
  public final FloatingLabelView organizationalTaskTemplateSummaryTextLabel;

  @NonNull
  public final WeekDayPicker organizationalTaskTemplateWeekDayPicker;

  @NonNull
  public final EditText organizationalTaskTitle;

  /**
   * Arguments follow the same order as the lookups in bind, which runs in order of id name, so
   * adding a view means inserting it at the matching place in the fields, this signature and the
   * constructor call in bind.
   */
  private FragmentOrganizationalTaskTemplateBinding(@NonNull NestedScrollView rootView,
      @NonNull EditText organizationalTaskDescription,
      @NonNull InfixSearchComponent organizationalTaskOrganizationSearchComponent,
      @NonNull LinearLayout organizationalTaskStartEndTime,
      @NonNull DateAndTimePicker organizationalTaskTemplateEndDate,
      @NonNull DateAndTimePicker organizationalTaskTemplateEndTime,
      @NonNull HealthcareRelatedPickerView organizationalTaskTemplateHealthcareRelatedPicker,
      @NonNull RadioButton organizationalTaskTemplateRadioAllDay,
      @NonNull RadioButton organizationalTaskTemplateRadioSpecificDuration,
      @NonNull DateAndTimePicker organizationalTaskTemplateStartDate,
      @NonNull DateAndTimePicker organizationalTaskTemplateStartTime,
      @NonNull TextView organizationalTaskTemplateStartTimeInThePast,
      @NonNull TextView organizationalTaskTemplateSummaryText,
      @NonNull FloatingLabelView organizationalTaskTemplateSummaryTextLabel,
      @NonNull WeekDayPicker organizationalTaskTemplateWeekDayPicker,
      @NonNull EditText organizationalTaskTitle) {
    this.rootView = rootView;
    this.organizationalTaskDescription = organizationalTaskDescription;
    this.organizationalTaskOrganizationSearchComponent = organizationalTaskOrganizationSearchComponent;
    this.organizationalTaskStartEndTime = organizationalTaskStartEndTime;
    this.organizationalTaskTemplateEndDate = organizationalTaskTemplateEndDate;
    this.organizationalTaskTemplateEndTime = organizationalTaskTemplateEndTime;
    this.organizationalTaskTemplateHealthcareRelatedPicker = organizationalTaskTemplateHealthcareRelatedPicker;
    this.organizationalTaskTemplateRadioAllDay = organizationalTaskTemplateRadioAllDay;
    this.organizationalTaskTemplateRadioSpecificDuration = organizationalTaskTemplateRadioSpecificDuration;
    this.organizationalTaskTemplateStartDate = organizationalTaskTemplateStartDate;
    this.organizationalTaskTemplateStartTime = organizationalTaskTemplateStartTime;
    this.organizationalTaskTemplateStartTimeInThePast = organizationalTaskTemplateStartTimeInThePast;
    this.organizationalTaskTemplateSummaryText = organizationalTaskTemplateSummaryText;
    this.organizationalTaskTemplateSummaryTextLabel = organizationalTaskTemplateSummaryTextLabel;
    this.organizationalTaskTemplateWeekDayPicker = organizationalTaskTemplateWeekDayPicker;
    this.organizationalTaskTitle = organizationalTaskTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent and no attaching; the root's XML layout parameters are not
   * applied without a parent.
   */
  @NonNull
  public static FragmentOrganizationalTaskTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrganizationalTaskTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attachToRoot false lets inflate build fitting layout
    // parameters yet still return the layout root, which bind expects instead of the parent.
    View root = inflater.inflate(R.layout.fragment_organizational_task_template, parent, false);
    // A true flag with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrganizationalTaskTemplateBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so whichever lookup breaks out leaves its own id here for the
    // error message.
    int id;
    // A single break out of this labeled block jumps to the error code below, avoiding nested ifs;
    // the label and the later String share the name missingId without conflict because Java keeps
    // labels in a separate namespace.
    missingId: {
      id = R.id.organizational_task_description;
      EditText organizationalTaskDescription = ViewBindings.findChildViewById(rootView, id);
      if (organizationalTaskDescription == null) {
        break missingId;
      }

      id = R.id.organizational_task_organization_search_component;
      InfixSearchComponent organizationalTaskOrganizationSearchComponent = ViewBindings.findChildViewById(rootView, id);
      if (organizationalTaskOrganizationSearchComponent == null) {
        break missingId;
      }

      id = R.id.organizational_task_start_end_time;
      LinearLayout organizationalTaskStartEndTime = ViewBindings.findChildViewById(rootView, id);
      if (organizationalTaskStartEndTime == null) {
        break missingId;
      }

      id = R.id.organizational_task_template_end_date;
      DateAndTimePicker organizationalTaskTemplateEndDate = ViewBindings.findChildViewById(rootView, id);
      if (organizationalTaskTemplateEndDate == null) {
        break missingId;
      }

      id = R.id.organizational_task_template_end_time;
      DateAndTimePicker organizationalTaskTemplateEndTime = ViewBindings.findChildViewById(rootView, id);
      if (organizationalTaskTemplateEndTime == null) {
        break missingId;
      }

      id = R.id.organizational_task_template_healthcare_related_picker;
      HealthcareRelatedPickerView organizationalTaskTemplateHealthcareRelatedPicker = ViewBindings.findChildViewById(rootView, id);
      if (organizationalTaskTemplateHealthcareRelatedPicker == null) {
        break missingId;
      }

      id = R.id.organizational_task_template_radio_all_day;
      RadioButton organizationalTaskTemplateRadioAllDay = ViewBindings.findChildViewById(rootView, id);
      if (organizationalTaskTemplateRadioAllDay == null) {
        break missingId;
      }

      id = R.id.organizational_task_template_radio_specific_duration;
      RadioButton organizationalTaskTemplateRadioSpecificDuration = ViewBindings.findChildViewById(rootView, id);
      if (organizationalTaskTemplateRadioSpecificDuration == null) {
        break missingId;
      }

      id = R.id.organizational_task_template_start_date;
      DateAndTimePicker organizationalTaskTemplateStartDate = ViewBindings.findChildViewById(rootView, id);
      if (organizationalTaskTemplateStartDate == null) {
        break missingId;
      }

      id = R.id.organizational_task_template_start_time;
      DateAndTimePicker organizationalTaskTemplateStartTime = ViewBindings.findChildViewById(rootView, id);
      if (organizationalTaskTemplateStartTime == null) {
        break missingId;
      }

      id = R.id.organizational_task_template_start_time_in_the_past;
      TextView organizationalTaskTemplateStartTimeInThePast = ViewBindings.findChildViewById(rootView, id);
      if (organizationalTaskTemplateStartTimeInThePast == null) {
        break missingId;
      }

      id = R.id.organizational_task_template_summary_text;
      TextView organizationalTaskTemplateSummaryText = ViewBindings.findChildViewById(rootView, id);
      if (organizationalTaskTemplateSummaryText == null) {
        break missingId;
      }

      id = R.id.organizational_task_template_summary_text_label;
      FloatingLabelView organizationalTaskTemplateSummaryTextLabel = ViewBindings.findChildViewById(rootView, id);
      if (organizationalTaskTemplateSummaryTextLabel == null) {
        break missingId;
      }

      id = R.id.organizational_task_template_week_day_picker;
      WeekDayPicker organizationalTaskTemplateWeekDayPicker = ViewBindings.findChildViewById(rootView, id);
      if (organizationalTaskTemplateWeekDayPicker == null) {
        break missingId;
      }

      id = R.id.organizational_task_title;
      EditText organizationalTaskTitle = ViewBindings.findChildViewById(rootView, id);
      if (organizationalTaskTitle == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned a view; the root cast throws
      // ClassCastException if bind was given a view other than the NestedScrollView root.
      return new FragmentOrganizationalTaskTemplateBinding((NestedScrollView) rootView,
          organizationalTaskDescription, organizationalTaskOrganizationSearchComponent,
          organizationalTaskStartEndTime, organizationalTaskTemplateEndDate,
          organizationalTaskTemplateEndTime, organizationalTaskTemplateHealthcareRelatedPicker,
          organizationalTaskTemplateRadioAllDay, organizationalTaskTemplateRadioSpecificDuration,
          organizationalTaskTemplateStartDate, organizationalTaskTemplateStartTime,
          organizationalTaskTemplateStartTimeInThePast, organizationalTaskTemplateSummaryText,
          organizationalTaskTemplateSummaryTextLabel, organizationalTaskTemplateWeekDayPicker,
          organizationalTaskTitle);
    }
    // For example, if the week day picker is absent, thirteen lookups succeed, the fourteenth sets
    // id to R.id.organizational_task_template_week_day_picker and breaks, the title lookup never
    // runs, and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first absent view is named, so a layout missing several views fails once per fix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
