/*
 * Holds typed references to the views of one pathway activity row. These are its name, the period
 * start, end and separator labels, the provider label and supplier, a state icon, and an
 * appointments list with a label for when there are none. inflate builds the
 * pathway_details_activity_item_view layout and passes it to bind. bind looks up the eleven child
 * views by id in a fixed order and, if all are found, hands them with the root to the private
 * constructor. Any absent id stops the process with a NullPointerException naming that id.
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

public final class PathwayDetailsActivityItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityName;

  @NonNull
  public final LinearLayout activityPeriod;

  @NonNull
  public final TextView activityPeriodEnd;

  @NonNull
  public final TextView activityPeriodSepLabel;

  @NonNull
  public final TextView activityPeriodStart;

  @NonNull
  public final TextView activityPeriodStartLabel;

  @NonNull
  public final TextView activityProviderLabel;

  @NonNull
  public final IconicsImageView activityStateIcon;

  @NonNull
  public final TextView activitySupplier;

  @NonNull
  public final LinearLayout appointmentsTableList;

  @NonNull
  public final TextView noAppointmentsLabel;

  /**
   * Holds the same LinearLayout as rootView, so this field and getRoot() return one object.
   */
  @NonNull
  public final LinearLayout pathwayDetailsActivityItemView;

  /**
   * Only bind calls this constructor, and only after every lookup has returned a non-null view,
   * which is what backs the NonNull annotations on the fields.
   */
  private PathwayDetailsActivityItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityName, @NonNull LinearLayout activityPeriod,
      @NonNull TextView activityPeriodEnd, @NonNull TextView activityPeriodSepLabel,
      @NonNull TextView activityPeriodStart, @NonNull TextView activityPeriodStartLabel,
      @NonNull TextView activityProviderLabel, @NonNull IconicsImageView activityStateIcon,
      @NonNull TextView activitySupplier, @NonNull LinearLayout appointmentsTableList,
      @NonNull TextView noAppointmentsLabel, @NonNull LinearLayout pathwayDetailsActivityItemView) {
    this.rootView = rootView;
    this.activityName = activityName;
    this.activityPeriod = activityPeriod;
    this.activityPeriodEnd = activityPeriodEnd;
    this.activityPeriodSepLabel = activityPeriodSepLabel;
    this.activityPeriodStart = activityPeriodStart;
    this.activityPeriodStartLabel = activityPeriodStartLabel;
    this.activityProviderLabel = activityProviderLabel;
    this.activityStateIcon = activityStateIcon;
    this.activitySupplier = activitySupplier;
    this.appointmentsTableList = appointmentsTableList;
    this.noAppointmentsLabel = noAppointmentsLabel;
    this.pathwayDetailsActivityItemView = pathwayDetailsActivityItemView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PathwayDetailsActivityItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PathwayDetailsActivityItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params here; the explicit addView below runs only
    // when attachToParent is true and then requires parent to be non-null.
    View root = inflater.inflate(R.layout.pathway_details_activity_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PathwayDetailsActivityItemViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes its id into id before searching, so a break leaves id holding the first
    // view that was not found. For example, if activity_name is found but activity_period is not,
    // the block exits with id equal to R.id.activity_period and the remaining nine lookups never
    // run.
    missingId: {
      id = R.id.activity_name;
      TextView activityName = ViewBindings.findChildViewById(rootView, id);
      if (activityName == null) {
        break missingId;
      }

      id = R.id.activity_period;
      LinearLayout activityPeriod = ViewBindings.findChildViewById(rootView, id);
      if (activityPeriod == null) {
        break missingId;
      }

      id = R.id.activity_period_end;
      TextView activityPeriodEnd = ViewBindings.findChildViewById(rootView, id);
      if (activityPeriodEnd == null) {
        break missingId;
      }

      id = R.id.activity_period_sep_label;
      TextView activityPeriodSepLabel = ViewBindings.findChildViewById(rootView, id);
      if (activityPeriodSepLabel == null) {
        break missingId;
      }

      id = R.id.activity_period_start;
      TextView activityPeriodStart = ViewBindings.findChildViewById(rootView, id);
      if (activityPeriodStart == null) {
        break missingId;
      }

      id = R.id.activity_period_start_label;
      TextView activityPeriodStartLabel = ViewBindings.findChildViewById(rootView, id);
      if (activityPeriodStartLabel == null) {
        break missingId;
      }

      id = R.id.activity_provider_label;
      TextView activityProviderLabel = ViewBindings.findChildViewById(rootView, id);
      if (activityProviderLabel == null) {
        break missingId;
      }

      id = R.id.activity_state_icon;
      // findChildViewById returns the view typed as the variable's declared type. A view with this
      // id that is not an IconicsImageView therefore throws ClassCastException at this assignment
      // instead of yielding null.
      IconicsImageView activityStateIcon = ViewBindings.findChildViewById(rootView, id);
      if (activityStateIcon == null) {
        break missingId;
      }

      id = R.id.activity_supplier;
      TextView activitySupplier = ViewBindings.findChildViewById(rootView, id);
      if (activitySupplier == null) {
        break missingId;
      }

      id = R.id.appointments_table_list;
      LinearLayout appointmentsTableList = ViewBindings.findChildViewById(rootView, id);
      if (appointmentsTableList == null) {
        break missingId;
      }

      id = R.id.no_appointments_label;
      TextView noAppointmentsLabel = ViewBindings.findChildViewById(rootView, id);
      if (noAppointmentsLabel == null) {
        break missingId;
      }

      // The root itself serves as the row view, so it needs no id search and cannot cause a break.
      // The cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout pathwayDetailsActivityItemView = (LinearLayout) rootView;

      return new PathwayDetailsActivityItemViewBinding((LinearLayout) rootView, activityName,
          activityPeriod, activityPeriodEnd, activityPeriodSepLabel, activityPeriodStart,
          activityPeriodStartLabel, activityProviderLabel, activityStateIcon, activitySupplier,
          appointmentsTableList, noAppointmentsLabel, pathwayDetailsActivityItemView);
    }
    // Reached only through a break; getResourceName turns the last assigned id into its full name
    // of the form package:id/entry, such as one ending in id/activity_period, which the exception
    // message then carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
