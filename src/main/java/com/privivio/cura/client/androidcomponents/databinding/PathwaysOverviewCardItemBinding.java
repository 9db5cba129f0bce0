/*
 * Binds one card of the pathways overview, a LinearLayout with three text views for a pathway's
 * name, start date and supplier. inflate creates the pathways_overview_card_item layout and hands
 * it to bind. bind looks up the three texts by id in that order and throws a NullPointerException
 * naming the first id it could not find.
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

import com.privivio.cura.client.androidcomponents.R;

public final class PathwaysOverviewCardItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView pathwayName;

  @NonNull
  public final TextView pathwayStartDate;

  @NonNull
  public final TextView pathwaySupplier;

  private PathwaysOverviewCardItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView pathwayName, @NonNull TextView pathwayStartDate,
      @NonNull TextView pathwaySupplier) {
    this.rootView = rootView;
    this.pathwayName = pathwayName;
    this.pathwayStartDate = pathwayStartDate;
    this.pathwaySupplier = pathwaySupplier;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PathwaysOverviewCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PathwaysOverviewCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since the view is added with addView after
    // inflating detached.
    View root = inflater.inflate(R.layout.pathways_overview_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PathwaysOverviewCardItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If pathway_start_date is missing, id stays at R.id.pathway_start_date when the block exits,
    // so the message names that entry and pathway_supplier is never searched.
    missingId: {
      id = R.id.pathway_name;
      TextView pathwayName = ViewBindings.findChildViewById(rootView, id);
      if (pathwayName == null) {
        break missingId;
      }

      id = R.id.pathway_start_date;
      TextView pathwayStartDate = ViewBindings.findChildViewById(rootView, id);
      if (pathwayStartDate == null) {
        break missingId;
      }

      id = R.id.pathway_supplier;
      TextView pathwaySupplier = ViewBindings.findChildViewById(rootView, id);
      if (pathwaySupplier == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, but only once all three
      // texts were found.
      return new PathwaysOverviewCardItemBinding((LinearLayout) rootView, pathwayName,
          pathwayStartDate, pathwaySupplier);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
