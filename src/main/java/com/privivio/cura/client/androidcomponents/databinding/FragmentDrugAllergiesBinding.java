/*
 * Gives typed access to the views of the fragment_drug_allergies layout: a description text field
 * with its label, two radio buttons, a second label, a date picker and a timestamp text view. The
 * inflate overloads build the view tree from the layout resource and pass its root to bind. bind
 * finds each of the seven views by id in a fixed order and hands them to the private constructor.
 * If any view is absent, bind stops at it and throws with its resource name. The tree's root must
 * be a NestedScrollView.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

/**
 * The FragmentDrugAllergiesBinding class is a ViewBinding implementation.
 */
public final class FragmentDrugAllergiesBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts whatever root it receives to this type.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final EditText drugAllergiesOverviewDescriptionField;

  @NonNull
  public final FloatingLabelView drugAllergiesOverviewDescriptionLabel;

  /**
   * This radio button and the next one are separate fields. Nothing here links their checked
   * states; that depends on how the layout groups them.
   */
  @NonNull
  public final RadioButton drugAllergiesOverviewKnownAllergiesField;

  @NonNull
  public final RadioButton drugAllergiesOverviewNoKnownAllergiesField;

  @NonNull
  public final FloatingLabelView drugAllergiesOverviewNoKnownLabel;

  @NonNull
  public final DateAndTimePicker drugAllergiesOverviewRecordedDatePicker;

  @NonNull
  public final TextView drugAllergiesOverviewUserTimestamp;

  /**
   * Called only from bind, after every view has been null-checked, so the fields always hold real
   * views.
   */
  private FragmentDrugAllergiesBinding(@NonNull NestedScrollView rootView,
      @NonNull EditText drugAllergiesOverviewDescriptionField,
      @NonNull FloatingLabelView drugAllergiesOverviewDescriptionLabel,
      @NonNull RadioButton drugAllergiesOverviewKnownAllergiesField,
      @NonNull RadioButton drugAllergiesOverviewNoKnownAllergiesField,
      @NonNull FloatingLabelView drugAllergiesOverviewNoKnownLabel,
      @NonNull DateAndTimePicker drugAllergiesOverviewRecordedDatePicker,
      @NonNull TextView drugAllergiesOverviewUserTimestamp) {
    this.rootView = rootView;
    this.drugAllergiesOverviewDescriptionField = drugAllergiesOverviewDescriptionField;
    this.drugAllergiesOverviewDescriptionLabel = drugAllergiesOverviewDescriptionLabel;
    this.drugAllergiesOverviewKnownAllergiesField = drugAllergiesOverviewKnownAllergiesField;
    this.drugAllergiesOverviewNoKnownAllergiesField = drugAllergiesOverviewNoKnownAllergiesField;
    this.drugAllergiesOverviewNoKnownLabel = drugAllergiesOverviewNoKnownLabel;
    this.drugAllergiesOverviewRecordedDatePicker = drugAllergiesOverviewRecordedDatePicker;
    this.drugAllergiesOverviewUserTimestamp = drugAllergiesOverviewUserTimestamp;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDrugAllergiesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned tree is unattached and the caller must place getRoot into a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDrugAllergiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root that bind expects. The parent,
    // if given, still supplies layout parameters, and attaching happens in the next step.
    View root = inflater.inflate(R.layout.fragment_drug_allergies, parent, false);
    // When attachToParent is true, parent must not be null, since addView is invoked on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDrugAllergiesBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    // Lookups run in the order of the fields. The first null result breaks out of the block, and
    // the remaining views are not searched for.
    missingId: {
      id = R.id.drug_allergies_overview_description_field;
      EditText drugAllergiesOverviewDescriptionField = ViewBindings.findChildViewById(rootView, id);
      if (drugAllergiesOverviewDescriptionField == null) {
        break missingId;
      }

      id = R.id.drug_allergies_overview_description_label;
      FloatingLabelView drugAllergiesOverviewDescriptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (drugAllergiesOverviewDescriptionLabel == null) {
        break missingId;
      }

      id = R.id.drug_allergies_overview_known_allergies_field;
      RadioButton drugAllergiesOverviewKnownAllergiesField = ViewBindings.findChildViewById(rootView, id);
      if (drugAllergiesOverviewKnownAllergiesField == null) {
        break missingId;
      }

      id = R.id.drug_allergies_overview_no_known_allergies_field;
      RadioButton drugAllergiesOverviewNoKnownAllergiesField = ViewBindings.findChildViewById(rootView, id);
      if (drugAllergiesOverviewNoKnownAllergiesField == null) {
        break missingId;
      }

      id = R.id.drug_allergies_overview_no_known_label;
      FloatingLabelView drugAllergiesOverviewNoKnownLabel = ViewBindings.findChildViewById(rootView, id);
      if (drugAllergiesOverviewNoKnownLabel == null) {
        break missingId;
      }

      id = R.id.drug_allergies_overview_recorded_date_picker;
      DateAndTimePicker drugAllergiesOverviewRecordedDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (drugAllergiesOverviewRecordedDatePicker == null) {
        break missingId;
      }

      id = R.id.drug_allergies_overview_user_timestamp;
      TextView drugAllergiesOverviewUserTimestamp = ViewBindings.findChildViewById(rootView, id);
      if (drugAllergiesOverviewUserTimestamp == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned a view. The cast fails with a
      // ClassCastException if the root is not a NestedScrollView.
      return new FragmentDrugAllergiesBinding((NestedScrollView) rootView,
          drugAllergiesOverviewDescriptionField, drugAllergiesOverviewDescriptionLabel,
          drugAllergiesOverviewKnownAllergiesField, drugAllergiesOverviewNoKnownAllergiesField,
          drugAllergiesOverviewNoKnownLabel, drugAllergiesOverviewRecordedDatePicker,
          drugAllergiesOverviewUserTimestamp);
    }
    // For example, if drug_allergies_overview_recorded_date_picker is absent, the first five
    // lookups succeed and id holds that picker's id. The message then ends with its resource name,
    // of the form package:id/drug_allergies_overview_recorded_date_picker.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
