/*
 * Binds the scheduled medication administration layout, whose root is a LinearLayout holding two
 * IconicsImageView controls, a LinearLayout table and a TextView. The inflate methods build the
 * tree and pass its root to bind. bind looks up the four children in order and throws on the first
 * one absent, so a returned instance has every field set.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mikepenz.iconics.view.IconicsImageView;
import com.privivio.cura.client.androidcomponents.R;

public final class FragmentScheduledMedicationAdministrationBinding implements ViewBinding {
  /**
   * Typed LinearLayout because bind casts the root to that class; a root of any other class throws
   * ClassCastException there.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * IconicsImageView comes from the Iconics library; the generic lookup in bind casts to it at
   * assignment.
   */
  @NonNull
  public final IconicsImageView changeDateBackwards;

  @NonNull
  public final IconicsImageView changeDateForwards;

  @NonNull
  public final LinearLayout scheduledAdministrationDosageTable;

  @NonNull
  public final TextView selectedDate;

  /**
   * Private, so instances exist only after bind has checked all four views for null.
   */
  private FragmentScheduledMedicationAdministrationBinding(@NonNull LinearLayout rootView,
      @NonNull IconicsImageView changeDateBackwards,
      @NonNull IconicsImageView changeDateForwards,
      @NonNull LinearLayout scheduledAdministrationDosageTable, @NonNull TextView selectedDate) {
    this.rootView = rootView;
    this.changeDateBackwards = changeDateBackwards;
    this.changeDateForwards = changeDateForwards;
    this.scheduledAdministrationDosageTable = scheduledAdministrationDosageTable;
    this.selectedDate = selectedDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScheduledMedicationAdministrationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScheduledMedicationAdministrationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns the layout root; with attachToParent true, parent must be
    // non-null for the addView that follows.
    View root = inflater.inflate(R.layout.fragment_scheduled_medication_administration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScheduledMedicationAdministrationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; its id is then reported below.
    int id;
    // id tracks the view being searched, so after a break it names the missing one; for example,
    // an absent selected_date leaves id at R.id.selected_date after three successful lookups.
    missingId: {
      id = R.id.change_date_backwards;
      IconicsImageView changeDateBackwards = ViewBindings.findChildViewById(rootView, id);
      if (changeDateBackwards == null) {
        break missingId;
      }

      id = R.id.change_date_forwards;
      IconicsImageView changeDateForwards = ViewBindings.findChildViewById(rootView, id);
      if (changeDateForwards == null) {
        break missingId;
      }

      id = R.id.scheduled_administration_dosage_table;
      LinearLayout scheduledAdministrationDosageTable = ViewBindings.findChildViewById(rootView, id);
      if (scheduledAdministrationDosageTable == null) {
        break missingId;
      }

      id = R.id.selected_date;
      TextView selectedDate = ViewBindings.findChildViewById(rootView, id);
      if (selectedDate == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the root cast happens here.
      return new FragmentScheduledMedicationAdministrationBinding((LinearLayout) rootView,
          changeDateBackwards, changeDateForwards, scheduledAdministrationDosageTable, selectedDate);
    }
    // Builds the exception text from the resource name of the first missing id; views after it are
    // never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
