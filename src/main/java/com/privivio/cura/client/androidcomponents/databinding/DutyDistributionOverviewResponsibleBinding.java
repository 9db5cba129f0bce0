/*
 * Binds the responsible-practitioner row of the duty distribution overview: a RelativeLayout root
 * with a name text view and an IconicsImageView. bind resolves the name first and the icon second,
 * returning an instance only when both exist. Otherwise it throws NullPointerException naming the
 * absent id.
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

import com.mikepenz.iconics.view.IconicsImageView;
import com.privivio.cura.client.androidcomponents.R;

public final class DutyDistributionOverviewResponsibleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dutyDistributionPractitionerName;

  @NonNull
  public final IconicsImageView dutyDistributionTrashCan;

  /**
   * Private; bind is the only creator, so both fields are non-null once an instance exists.
   */
  private DutyDistributionOverviewResponsibleBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView dutyDistributionPractitionerName,
      @NonNull IconicsImageView dutyDistributionTrashCan) {
    this.rootView = rootView;
    this.dutyDistributionPractitionerName = dutyDistributionPractitionerName;
    this.dutyDistributionTrashCan = dutyDistributionTrashCan;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DutyDistributionOverviewResponsibleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DutyDistributionOverviewResponsibleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation so that bind receives this layout's root; attaching afterwards
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.duty_distribution_overview_responsible, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DutyDistributionOverviewResponsibleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out skips the return, and id was set just before the failed lookup, so the error
    // names that view. For example, if only the trash can is missing, id is
    // duty_distribution_trash_can when the throw runs.
    missingId: {
      id = R.id.duty_distribution_practitioner_name;
      TextView dutyDistributionPractitionerName = ViewBindings.findChildViewById(rootView, id);
      if (dutyDistributionPractitionerName == null) {
        break missingId;
      }

      id = R.id.duty_distribution_trash_can;
      IconicsImageView dutyDistributionTrashCan = ViewBindings.findChildViewById(rootView, id);
      if (dutyDistributionTrashCan == null) {
        break missingId;
      }

      // Throws ClassCastException if bind is handed a view that is not a RelativeLayout.
      return new DutyDistributionOverviewResponsibleBinding((RelativeLayout) rootView,
          dutyDistributionPractitionerName, dutyDistributionTrashCan);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
