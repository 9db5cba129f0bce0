/*
 * Exposes the DateAndTimePicker, InfixSearchComponent and CheckBox of the
 * component_upcoming_followup layout as typed fields. The inflate overloads inflate the layout and
 * pass its root to bind. bind finds the three children by id in a fixed order and creates the
 * binding. bind works the same on a tree inflated elsewhere, provided its root is a
 * ConstraintLayout.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.uihelpers.widget.DateAndTimePicker;
import com.privivio.cura.client.core.uihelpers.widget.InfixSearchComponent;

public final class ComponentUpcomingFollowupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DateAndTimePicker followupDate;

  @NonNull
  public final InfixSearchComponent followupOrg;

  @NonNull
  public final CheckBox propagateFollowup;

  private ComponentUpcomingFollowupBinding(@NonNull ConstraintLayout rootView,
      @NonNull DateAndTimePicker followupDate, @NonNull InfixSearchComponent followupOrg,
      @NonNull CheckBox propagateFollowup) {
    this.rootView = rootView;
    this.followupDate = followupDate;
    this.followupOrg = followupOrg;
    this.propagateFollowup = propagateFollowup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentUpcomingFollowupBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the returned root has no container layout params until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentUpcomingFollowupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_upcoming_followup, parent, false);
    if (attachToParent) {
      // Attaching is done here rather than by the inflater, so attachToParent true requires a
      // non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentUpcomingFollowupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run date, then org, then checkbox; id is updated before each one, so the first
      // missing view is the one named in the error.
      id = R.id.followup_date;
      DateAndTimePicker followupDate = ViewBindings.findChildViewById(rootView, id);
      if (followupDate == null) {
        break missingId;
      }

      id = R.id.followup_org;
      InfixSearchComponent followupOrg = ViewBindings.findChildViewById(rootView, id);
      if (followupOrg == null) {
        break missingId;
      }

      id = R.id.propagate_followup;
      CheckBox propagateFollowup = ViewBindings.findChildViewById(rootView, id);
      if (propagateFollowup == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here instead of the
      // missing-id error.
      return new ComponentUpcomingFollowupBinding((ConstraintLayout) rootView, followupDate,
          followupOrg, propagateFollowup);
    }
    // Only reached via break; the failed id's resource name becomes the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
