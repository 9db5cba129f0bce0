/*
 * Binds the health area edit layout to typed fields: an icon, a text input, a date picker,
 * descriptive texts, two containers, and the included follow-up section wrapped in its own
 * binding. Both inflate overloads build the tree and defer to bind, which checks eight children in
 * field order and throws with the name of the first missing one. The result is immutable and tied
 * to the root it was bound from.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mikepenz.iconics.view.IconicsImageView;
import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.uihelpers.widget.DateAndTimePicker;

public final class FragmentHealthAreaEditBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Unlike the other fields, its id has no health_ prefix; bind looks it up first, so a layout
   * without it is reported as eye_icon before any other view is checked.
   */
  @NonNull
  public final IconicsImageView eyeIcon;

  @NonNull
  public final LinearLayout healthArea;

  @NonNull
  public final EditText healthAreaCitizenWishGoal;

  @NonNull
  public final TextView healthAreaFinishedDescription;

  /**
   * Exposes the included follow-up section as a binding, handled the same way as in the functional
   * area edit binding.
   */
  @NonNull
  public final ComponentUpcomingFollowupBinding healthAreaFollowup;

  @NonNull
  public final DateAndTimePicker healthAreaRecordedDate;

  @NonNull
  public final TextView healthAreaUserTimestamp;

  @NonNull
  public final LinearLayout healthReadableArea;

  private FragmentHealthAreaEditBinding(@NonNull NestedScrollView rootView,
      @NonNull IconicsImageView eyeIcon, @NonNull LinearLayout healthArea,
      @NonNull EditText healthAreaCitizenWishGoal,
      @NonNull TextView healthAreaFinishedDescription,
      @NonNull ComponentUpcomingFollowupBinding healthAreaFollowup,
      @NonNull DateAndTimePicker healthAreaRecordedDate, @NonNull TextView healthAreaUserTimestamp,
      @NonNull LinearLayout healthReadableArea) {
    this.rootView = rootView;
    this.eyeIcon = eyeIcon;
    this.healthArea = healthArea;
    this.healthAreaCitizenWishGoal = healthAreaCitizenWishGoal;
    this.healthAreaFinishedDescription = healthAreaFinishedDescription;
    this.healthAreaFollowup = healthAreaFollowup;
    this.healthAreaRecordedDate = healthAreaRecordedDate;
    this.healthAreaUserTimestamp = healthAreaUserTimestamp;
    this.healthReadableArea = healthReadableArea;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHealthAreaEditBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHealthAreaEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is carried out by addView below, not by the inflater, and needs a non-null
    // parent when true.
    View root = inflater.inflate(R.layout.fragment_health_area_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHealthAreaEditBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // First lookup; each id is assigned before its check so a break carries the missing view's
      // id out of the block.
      id = R.id.eye_icon;
      IconicsImageView eyeIcon = ViewBindings.findChildViewById(rootView, id);
      if (eyeIcon == null) {
        break missingId;
      }

      id = R.id.health_area;
      LinearLayout healthArea = ViewBindings.findChildViewById(rootView, id);
      if (healthArea == null) {
        break missingId;
      }

      id = R.id.health_area_citizen_wish_goal;
      EditText healthAreaCitizenWishGoal = ViewBindings.findChildViewById(rootView, id);
      if (healthAreaCitizenWishGoal == null) {
        break missingId;
      }

      id = R.id.health_area_finished_description;
      TextView healthAreaFinishedDescription = ViewBindings.findChildViewById(rootView, id);
      if (healthAreaFinishedDescription == null) {
        break missingId;
      }

      id = R.id.health_area_followup;
      View healthAreaFollowup = ViewBindings.findChildViewById(rootView, id);
      if (healthAreaFollowup == null) {
        break missingId;
      }
      // Only a non-null include root reaches this wrap, and it becomes a binding before
      // health_area_recorded_date is checked.
      ComponentUpcomingFollowupBinding binding_healthAreaFollowup = ComponentUpcomingFollowupBinding.bind(healthAreaFollowup);

      id = R.id.health_area_recorded_date;
      DateAndTimePicker healthAreaRecordedDate = ViewBindings.findChildViewById(rootView, id);
      if (healthAreaRecordedDate == null) {
        break missingId;
      }

      id = R.id.health_area_user_timestamp;
      TextView healthAreaUserTimestamp = ViewBindings.findChildViewById(rootView, id);
      if (healthAreaUserTimestamp == null) {
        break missingId;
      }

      id = R.id.health_readable_area;
      LinearLayout healthReadableArea = ViewBindings.findChildViewById(rootView, id);
      if (healthReadableArea == null) {
        break missingId;
      }

      // All eight children have been found by this point; the cast of rootView still fails with
      // ClassCastException if the layout root is not a NestedScrollView.
      return new FragmentHealthAreaEditBinding((NestedScrollView) rootView, eyeIcon, healthArea,
          healthAreaCitizenWishGoal, healthAreaFinishedDescription, binding_healthAreaFollowup,
          healthAreaRecordedDate, healthAreaUserTimestamp, healthReadableArea);
    }
    // getResourceName gives the package:id/name form, so a missing recorded date yields a message
    // ending in id/health_area_recorded_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
