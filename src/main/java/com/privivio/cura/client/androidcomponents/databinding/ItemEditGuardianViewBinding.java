/*
 * Wraps the item_edit_guardian_view layout in typed fields: an areas EditText and a guardianship
 * Spinner, each with a FloatingLabelView, plus start and end DateAndTimePickers, all under a root
 * LinearLayout. inflate builds the tree and hands it to bind. bind finds each child, returns a
 * binding only when all are present, and otherwise throws a NullPointerException that names the
 * first missing id.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.uihelpers.widget.DateAndTimePicker;
import com.privivio.cura.client.core.uihelpers.widget.FloatingLabelView;

/**
 * Helper to bind UI items with the data views.
 */
public final class ItemEditGuardianViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText guardianAreas;

  @NonNull
  public final FloatingLabelView guardianAreasLabel;

  @NonNull
  public final DateAndTimePicker guardianEndDate;

  @NonNull
  public final Spinner guardianGuardianship;

  @NonNull
  public final FloatingLabelView guardianGuardianshipLabel;

  @NonNull
  public final DateAndTimePicker guardianStartDate;

  /**
   * The constructor is reachable only from bind, which has already null-checked every view passed
   * in.
   */
  private ItemEditGuardianViewBinding(@NonNull LinearLayout rootView,
      @NonNull EditText guardianAreas, @NonNull FloatingLabelView guardianAreasLabel,
      @NonNull DateAndTimePicker guardianEndDate, @NonNull Spinner guardianGuardianship,
      @NonNull FloatingLabelView guardianGuardianshipLabel,
      @NonNull DateAndTimePicker guardianStartDate) {
    this.rootView = rootView;
    this.guardianAreas = guardianAreas;
    this.guardianAreasLabel = guardianAreasLabel;
    this.guardianEndDate = guardianEndDate;
    this.guardianGuardianship = guardianGuardianship;
    this.guardianGuardianshipLabel = guardianGuardianshipLabel;
    this.guardianStartDate = guardianStartDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditGuardianViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditGuardianViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false makes root the layout's top view rather than the parent. addView below
    // then attaches it when requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_edit_guardian_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditGuardianViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      // Lookups run in constructor order, so if guardian_areas and guardian_start_date are both
      // absent, only guardian_areas is reported.
      id = R.id.guardian_areas;
      EditText guardianAreas = ViewBindings.findChildViewById(rootView, id);
      if (guardianAreas == null) {
        break missingId;
      }

      id = R.id.guardian_areas_label;
      FloatingLabelView guardianAreasLabel = ViewBindings.findChildViewById(rootView, id);
      if (guardianAreasLabel == null) {
        break missingId;
      }

      id = R.id.guardian_end_date;
      DateAndTimePicker guardianEndDate = ViewBindings.findChildViewById(rootView, id);
      if (guardianEndDate == null) {
        break missingId;
      }

      id = R.id.guardian_guardianship;
      // The generic lookup casts to Spinner. A view with this id but of another class fails here
      // with a ClassCastException instead of a null.
      Spinner guardianGuardianship = ViewBindings.findChildViewById(rootView, id);
      if (guardianGuardianship == null) {
        break missingId;
      }

      id = R.id.guardian_guardianship_label;
      FloatingLabelView guardianGuardianshipLabel = ViewBindings.findChildViewById(rootView, id);
      if (guardianGuardianshipLabel == null) {
        break missingId;
      }

      id = R.id.guardian_start_date;
      DateAndTimePicker guardianStartDate = ViewBindings.findChildViewById(rootView, id);
      if (guardianStartDate == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all lookups pass, so a missing child is
      // reported before a wrong root type.
      return new ItemEditGuardianViewBinding((LinearLayout) rootView, guardianAreas,
          guardianAreasLabel, guardianEndDate, guardianGuardianship, guardianGuardianshipLabel,
          guardianStartDate);
    }
    // Reached only through a break. For a missing guardian_end_date, the message ends in
    // id/guardian_end_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
