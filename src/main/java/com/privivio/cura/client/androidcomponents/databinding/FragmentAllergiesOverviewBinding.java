/*
 * Binds the allergies overview layout to typed view references. inflate builds the tree from
 * R.layout.fragment_allergies_overview and hands its root to bind. bind looks up seven required
 * child views by id and passes them, with the root cast to NestedScrollView, to the private
 * constructor. Callers can also call bind directly on a tree inflated elsewhere, and both paths
 * end in bind. The final fields tie each binding to the one tree it was built from.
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

public final class FragmentAllergiesOverviewBinding implements ViewBinding {
  /**
   * Root of the tree; every other field is a view that bind found beneath it.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final EditText allergiesOverviewDescriptionField;

  @NonNull
  public final FloatingLabelView allergiesOverviewDescriptionLabel;

  @NonNull
  public final RadioButton allergiesOverviewKnownAllergiesField;

  @NonNull
  public final RadioButton allergiesOverviewNoKnownAllergiesField;

  @NonNull
  public final FloatingLabelView allergiesOverviewNotKnownCaveLabel;

  @NonNull
  public final DateAndTimePicker allergiesOverviewRecordedDatePicker;

  @NonNull
  public final TextView allergiesOverviewUserTimestamp;

  private FragmentAllergiesOverviewBinding(@NonNull NestedScrollView rootView,
      @NonNull EditText allergiesOverviewDescriptionField,
      @NonNull FloatingLabelView allergiesOverviewDescriptionLabel,
      @NonNull RadioButton allergiesOverviewKnownAllergiesField,
      @NonNull RadioButton allergiesOverviewNoKnownAllergiesField,
      @NonNull FloatingLabelView allergiesOverviewNotKnownCaveLabel,
      @NonNull DateAndTimePicker allergiesOverviewRecordedDatePicker,
      @NonNull TextView allergiesOverviewUserTimestamp) {
    this.rootView = rootView;
    this.allergiesOverviewDescriptionField = allergiesOverviewDescriptionField;
    this.allergiesOverviewDescriptionLabel = allergiesOverviewDescriptionLabel;
    this.allergiesOverviewKnownAllergiesField = allergiesOverviewKnownAllergiesField;
    this.allergiesOverviewNoKnownAllergiesField = allergiesOverviewNoKnownAllergiesField;
    this.allergiesOverviewNotKnownCaveLabel = allergiesOverviewNotKnownCaveLabel;
    this.allergiesOverviewRecordedDatePicker = allergiesOverviewRecordedDatePicker;
    this.allergiesOverviewUserTimestamp = allergiesOverviewUserTimestamp;
  }

  /**
   * Narrows ViewBinding's View return type to NestedScrollView, so callers need no cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root gets no layout params from one and is not attached anywhere.
   */
  @NonNull
  public static FragmentAllergiesOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attachment is always off in the inflate call and is done by addView instead.
   * LayoutInflater.inflate returns the parent rather than the layout root when it attaches, so
   * this way bind always receives the layout root. A true attachToParent needs a non-null parent,
   * since addView is called on it.
   */
  @NonNull
  public static FragmentAllergiesOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_allergies_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllergiesOverviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A missing view breaks out of this block with id still holding that view's id, while a
    // complete run returns inside it, so the code after the block runs only on failure. Lookups
    // follow field order and stop at the first null. For example, if both the label and the date
    // picker were absent, the exception names only the label.
    missingId: {
      id = R.id.allergies_overview_description_field;
      EditText allergiesOverviewDescriptionField = ViewBindings.findChildViewById(rootView, id);
      if (allergiesOverviewDescriptionField == null) {
        break missingId;
      }

      id = R.id.allergies_overview_description_label;
      FloatingLabelView allergiesOverviewDescriptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (allergiesOverviewDescriptionLabel == null) {
        break missingId;
      }

      id = R.id.allergies_overview_known_allergies_field;
      RadioButton allergiesOverviewKnownAllergiesField = ViewBindings.findChildViewById(rootView, id);
      if (allergiesOverviewKnownAllergiesField == null) {
        break missingId;
      }

      id = R.id.allergies_overview_no_known_allergies_field;
      RadioButton allergiesOverviewNoKnownAllergiesField = ViewBindings.findChildViewById(rootView, id);
      if (allergiesOverviewNoKnownAllergiesField == null) {
        break missingId;
      }

      id = R.id.allergies_overview_not_known_cave_label;
      FloatingLabelView allergiesOverviewNotKnownCaveLabel = ViewBindings.findChildViewById(rootView, id);
      if (allergiesOverviewNotKnownCaveLabel == null) {
        break missingId;
      }

      id = R.id.allergies_overview_recorded_date_picker;
      DateAndTimePicker allergiesOverviewRecordedDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (allergiesOverviewRecordedDatePicker == null) {
        break missingId;
      }

      id = R.id.allergies_overview_user_timestamp;
      TextView allergiesOverviewUserTimestamp = ViewBindings.findChildViewById(rootView, id);
      if (allergiesOverviewUserTimestamp == null) {
        break missingId;
      }

      // Throws ClassCastException if bind is given a tree whose root is not a NestedScrollView.
      return new FragmentAllergiesOverviewBinding((NestedScrollView) rootView,
          allergiesOverviewDescriptionField, allergiesOverviewDescriptionLabel,
          allergiesOverviewKnownAllergiesField, allergiesOverviewNoKnownAllergiesField,
          allergiesOverviewNotKnownCaveLabel, allergiesOverviewRecordedDatePicker,
          allergiesOverviewUserTimestamp);
    }
    // getResourceName turns the int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
