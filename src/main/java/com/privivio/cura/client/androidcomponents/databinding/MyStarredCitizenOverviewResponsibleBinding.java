/*
 * Inflates the my_starred_citizen_overview_responsible layout and binds its RelativeLayout root
 * and one TextView. bind is shared by both inflate overloads; it looks the TextView up by ID and,
 * when absent, throws a NullPointerException carrying the ID's resource name, so the returned
 * binding's fields are never null.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivio.cura.client.androidcomponents.R;

public final class MyStarredCitizenOverviewResponsibleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dutyDistributionPractitionerName;

  private MyStarredCitizenOverviewResponsibleBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView dutyDistributionPractitionerName) {
    this.rootView = rootView;
    this.dutyDistributionPractitionerName = dutyDistributionPractitionerName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyStarredCitizenOverviewResponsibleBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates unattached with no parent, leaving the root without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyStarredCitizenOverviewResponsibleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater never attaches; the addView below does so on request and
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.my_starred_citizen_overview_responsible, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyStarredCitizenOverviewResponsibleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Assigned before the search so that the break leaves id naming this view for the error
      // message.
      id = R.id.duty_distribution_practitioner_name;
      TextView dutyDistributionPractitionerName = ViewBindings.findChildViewById(rootView, id);
      if (dutyDistributionPractitionerName == null) {
        break missingId;
      }

      return new MyStarredCitizenOverviewResponsibleBinding((RelativeLayout) rootView,
          dutyDistributionPractitionerName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
